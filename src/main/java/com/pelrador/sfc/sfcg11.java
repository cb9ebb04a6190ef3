package com.pelrador.sfc;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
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
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

import java.util.Arrays;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;
import android.graphics.Bitmap;
import android.widget.Button;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import erp80.library.erprun;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import anywheresoftware.b4a.keywords.Bit;
import erp80.library.erpinput;
import erp80.library.erppopupselect;
import anywheresoftware.b4a.objects.RuntimePermissions;
import erp80.library.erpcodebar;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import erp80.library.erpcodebar3;

/**
 * Subs are found by method name through htSubs, so renaming an underscore method changes which
 * event or CallSub reaches it.
 */
/**
 * Custom view built on _mbase: a button bar (_buttombar1), a paged area (_mviewpager), and field
 * views in _svp whose tags are erpcombobox instances, found by name through _mobject.
 */
/**
 * Event logic for this B4A class. Each ResumableSub_* class runs one B4A sub as a state machine. A
 * "Wait For" stores the next state and returns from resume. The framework later calls resume again
 * with the awaited value in result[0], and the sub carries on from that stored state.
 */
/**
 * Host of two resumable subs: the LP006/LP015 grid check, and the back and menu key handling.
 */
/**
 * Holds the pager, per-page permission flags and shared ERP helpers that the approval routine
 * below reads through its parent field.
 */
/**
 * Holds the caller's callback target and event name, the program id, the permission flags and two
 * rates that gate the tag quantity change.
 */
/**
 * Page class whose menu drives record actions (new, browse, edit, delete, approve, invalidate,
 * print, move, save and others) on the grid named by _m_bootgrid.
 */
/**
 * Fills the comboboxes held in _svp from one query row and then loads the grid.
 */
/**
 * Page class whose long-running commands run as resumable subs, so they can wait on database work
 * without blocking the caller.
 */
// Shared fields and three resumable subs: the unapprove command, loading the grid settings
// and reading the applicable type.
/**
 * Form logic for work-order tags. Events go to _mcallback under names built from _meventname plus
 * "_GetValue" or "_Click".
 */
// Resumable subroutines that handle double-clicks on grid cells: one for the LP grid, which
// starts a change-of-tag action, and one for the LQ grid, which shows a tag.
// Resumable sub that posts the SFC LQ settings and fills the two grids on svp2 with the reply.
/**
 * Holds the event name and callback that the click handlers forward to, the panel whose first two
 * child views carry the grids, and the button that is guarded during tag creation.
 */
// Holds the print concentration setting handler and the print status check routine,
// which reports printer problems to the user.
/**
 * Custom view that overlays a tag-printing panel on its base panel. It keeps the combo boxes,
 * buttons and grid of that panel as fields so every call to TagShow can reload their contents.
 */
/**
 * Page with three grids in a view pager and a pull-down refresh indicator. Events go to _mcallback
 * through subs named after _meventname, for example _Click and _GetValue.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    /**
     * _meventname and _mcallback together choose which sub receives the status check. _mcallback
     * must be set before TagCheckPrintIsOK runs.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    /**
     * This is the start index of the last triple in _mopennameary, inclusive.
     */
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
    /**
     * Negative means the refresh has ended. Zero or more is the spin amount, raised by 30 on each
     * timer tick.
     */
    public int _mwaitrefresh = 0;
    public int _mposition = 0;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public PanelWrapper _pn_refresh = null;
    public ImageViewWrapper _iv_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
/**
 * These four lists stay parallel, with one entry per pager page.
 */
    /**
     * _pagelist, _pagetitle, _pagelimit and _pageflag are parallel lists: entry n of each
     * describes the same page, so they must always be changed together.
     */
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
/**
 * Order in which pages are loaded; each entry is a page position.
 */
    /**
     * Holds the page order with the current page in slot 0. The page-change handler rebuilds it.
     */
    public byte[] _pageindex = null;
	/**
	 * Above 0 means editing: 1 makes Back cancel at once, higher values ask first.
	 */
    /**
     * Edit state. Values from 1 to 126 make Back ask before throwing edits away.
     */
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public List _m_objary = null;
    public Map _mobject = null;
    /**
     * Holds per-grid settings. Indexes 1–3, 31–33 and 61–63 are sent when the grids are loaded.
     */
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
/**
 * Slot 0 holds the current location and slots 1 onward hold record ids.
 */
    /**
     * Slot 0 holds the current position, and the record identifiers start at index 1.
     */
/**
 * Element 0 is the current-record pointer; entries 1 onward are the record keys used for browsing.
 */
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
/**
 * Entry 2 holds per-order flags read by position.
 */
	/**
	 * Only index 2 is read here; it must have at least three elements or the change ends in the
	 * catch state.
	 */
	public String[] _m_arylimit = null;
	/**
	 * Indexed by _m_isedit; a true entry means that kind of action is written to the log.
	 */
	public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
/**
 * Minimum length of a successful create reply.
 */
    /**
     * Fixed width that tag numbers are padded to before the range queries.
     */
    public int _packagenolen = 0;
    public erpcombobox _mtagposition = null;
    public erpcombobox _mtagcolor = null;
    public erpcombobox _mtagsize = null;
    public ImageViewWrapper _mtagimg = null;
    public PanelWrapper _mtagappend = null;
	// 机台卷号等小键盘
	public erpcombobox _mbedno = null;
    public erpcombobox _mpackageno = null;
    public erpcombobox _mtagnote = null;
    public erpcombobox _mtagnumber = null;
    public erpcombobox _mtagpatch = null;
    public erpcombobox _mtagpackadd = null;
    public erpcombobox _mtagnumbersum = null;
    public erpcombobox _mtagmoldno = null;
    public erpcombobox _mtagmiss = null;
    public ButtonWrapper _mtagbut1 = null;
    public ButtonWrapper _mtagbut2 = null;
    public ButtonWrapper _mtagbut3 = null;
    /**
     * Its tag holds the running count of reprinted tags and must be numeric.
     */
    public ButtonWrapper _mtagbut4 = null;
    public ButtonWrapper _mtagbut5 = null;
    /**
     * The reprint button, disabled while printing.
     */
    public ButtonWrapper _mtagbut6 = null;
    public ButtonWrapper _mtagbut7 = null;
    public ButtonWrapper _mtagbut8 = null;
    public Timer _mtagtimer = null;
    /**
     * The grid, buttons and combo boxes are read and updated by the resumable subs through their
     * parent reference.
     */
    public erpgrid _mtaggrid = null;
    /**
     * When true, the tag timer uses the format matching the combobox text and skips the selection
     * popup.
     */
    public boolean _mjustprint = false;
/**
 * Negative blocks over-count; otherwise the rate is a fraction, with 0.1 meaning 10%.
 */
	/**
	 * Overwritten on every call from KA049 of the pack row. A negative value turns on the order
	 * lock prompt and the maximum quantity check.
	 */
	public double _pspilloverrate = 0;
    public double _psurplus = 0.0;
    public String[] _pka023ary = null;
	/**
	 * Multiplier on KA045 for the patch allowance; zero or below skips the patch check.
	 */
	public double _paa076 = 0;
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    /**
     * The BA is built once per instance. The sub table is static: the first instance fills it and
     * every later instance reuses it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.pelrador.sfc.sfcg11");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set by calling _class_globals through reflection, and the
        // event is not raised. Otherwise raising class_globals runs the same initializer, so field
        // defaults come from _class_globals either way.
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", sfcg11.class).invoke(this, new Object[]{null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Every ResumableSubWrapper method follows this shape. resume runs the sub up to its first
     * wait, and the wrapper is then returned so callers can wait for it to finish.
     */
    public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper _but, boolean _iswidth) throws Exception {
        ResumableSub_butButtomBar rsub = new ResumableSub_butButtomBar(this, _but, _iswidth);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * The void starters run the same kind of resumable sub but return nothing, so callers cannot
     * wait for them to finish.
     */
    public void _butbuttombar1_click() throws Exception {
        new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
    }

    public void _butbuttombar1_longclick() throws Exception {
        new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
        ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this, code);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _checklp015(String code, String value, erpgrid grid) throws Exception {
        ResumableSub_CheckLP015 rsub = new ResumableSub_CheckLP015(this, code, value, grid);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * "SetPrintBut" passes data as text to _tagbutupdatestate, and "PrintOK" passes it unchanged
     * to _tagprintok. Any other key is ignored, and the result is always "".
     */
    public String _class_data(String key, Object data) throws Exception {
        int index = BA.switchObjectToInt(key, "SetPrintBut", "PrintOK");
        if (index != 0) {
            if (index == 1) {
                _tagprintok(data);
            }
        } else {
            _tagbutupdatestate(BA.ObjectToString(data));
        }
        return "";
    }

    public String _class_dismiss() throws Exception {
        return "";
    }

    /**
     * Returns a combo box's text by name. A name registered in _mobject maps to a view index in
     * _svp, and that view's tag must be an erpcombobox. A bad index or tag throws, which is
     * logged, and "" is returned.
     */
    public String _class_getobjvalue(String name) throws Exception {
        new erpcombobox();
        try {
            if (_mobject.ContainsKey(name)) {
                int viewIndex = (int) BA.ObjectToNumber(_mobject.Get(name));
                return ((erpcombobox) _svp.GetView(viewIndex).getTag())._gettext();
            }
            // match on the name suffix after the dot
            if (name.indexOf(".") == -1) {
                // For example "LO001" becomes ".LO001", while "A.LO001" is left as it is.
                name = "." + name;
            }
            new ConcreteViewWrapper();
            BA.IterableList views = _svp.GetAllViewsRecursive();
            int size = views.getSize();
            // This is a substring match, and the first combo box in recursive view order wins. So
            // ".LO001" also matches a name such as "X.LO0010" if that box comes first.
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
     * Sets every field to its starting value. It is reached from innerInitialize, so it runs
     * before any other sub of a new instance.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        Colors colors = Common.Colors;
        _defaultcolorconstant = -1;
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _toolbar1 = new erptoolbar();
        _toolmenu1 = new PopupMenuWrapper();
        _buttombar1 = new PanelWrapper();
        _mloadtop = 0;
        _mgridjoina = "";
        _mopenfields = "";
        // The String and byte arrays start with length zero. They must be replaced with sized
        // arrays before any element is read or written.
        Arrays.fill(_mopennameary = new String[0], "");
        _mopennamelen = 0;
        _mshowbackstr = "";
        _mwaitrefresh = 0;
        _mposition = 0;
        _thewincaption = "\u540a\u724c";
        _sv = new ScrollViewWrapper();
        _svp = new PanelWrapper();
        _svp2 = new PanelWrapper();
        _pn_refresh = new PanelWrapper();
        _iv_refresh = new ImageViewWrapper();
        _timer_refresh = new Timer();
        _mrefreshtop = 0;
        _starty = 0.0F;
        _endy = 0.0F;
        _movey = 0.0F;
        _mdropdown = false;
        _mmaxwait = 0;
        _mpagecontainer = new AHPageContainer();
        _mviewpager = new AHViewPager();
        _pagelist = new List();
        _pagetitle = new List();
        _pagelimit = new List();
        _pageflag = new List();
        _pageindex = new byte[0];
        _m_isedit = 0;
        _showbackstr = "";
        _m_objary = new List();
        _mobject = new Map();
        Arrays.fill(_mgridary = new String[0], "");
        Arrays.fill(_mtopspace = new String[0], "");
        Arrays.fill(_mapprovedxy = new String[0], "");
        _m_programid = "SFCG11";
        _m_bootgrid = "SFCLO";
        _allrecnid = new List();
        Arrays.fill(_m_arylimit = new String[0], "");
        // _m_arylog is the only array with a fixed length: ten flags, all false.
        _m_arylog = new boolean[10];
        _m_isselectopen = false;
        _m_isexpansion = 0;
        _m_selectgrid = 0;
        _packagenolen = 0;
        _mtagposition = new erpcombobox();
        _mtagcolor = new erpcombobox();
        _mtagsize = new erpcombobox();
        _mtagimg = new ImageViewWrapper();
        _mtagappend = new PanelWrapper();
        _mbedno = new erpcombobox();
        _mpackageno = new erpcombobox();
        _mtagnote = new erpcombobox();
        _mtagnumber = new erpcombobox();
        _mtagpatch = new erpcombobox();
        _mtagpackadd = new erpcombobox();
        _mtagnumbersum = new erpcombobox();
        _mtagmoldno = new erpcombobox();
        _mtagmiss = new erpcombobox();
        _mtagbut1 = new ButtonWrapper();
        _mtagbut2 = new ButtonWrapper();
        _mtagbut3 = new ButtonWrapper();
        _mtagbut4 = new ButtonWrapper();
        _mtagbut5 = new ButtonWrapper();
        _mtagbut6 = new ButtonWrapper();
        _mtagbut7 = new ButtonWrapper();
        _mtagbut8 = new ButtonWrapper();
        _mtagtimer = new Timer();
        _mtaggrid = new erpgrid();
        _mjustprint = false;
        _pspilloverrate = 0.0;
        _psurplus = 0.0;
        Arrays.fill(_pka023ary = new String[0], "");
        _paa076 = 0.0;
        _mrunnow = false;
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

    public Common.ResumableSubWrapper _cmdapproved(String key, boolean confirm) throws Exception {
        ResumableSub_cmdApproved rsub = new ResumableSub_cmdApproved(this, key, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdbrow(String key, String filter, boolean refresh) throws Exception {
        ResumableSub_cmdBrow rsub = new ResumableSub_cmdBrow(this, key, filter, refresh);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdcancel(boolean confirm) throws Exception {
        ResumableSub_cmdCancel rsub = new ResumableSub_cmdCancel(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdchangetag(String code, String tag, String note) throws Exception {
        ResumableSub_cmdChangeTag rsub = new ResumableSub_cmdChangeTag(this, code, tag, note);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _cmdcheck() throws Exception {
        new ResumableSub_cmdCheck(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdcreatetag() throws Exception {
        ResumableSub_cmdCreateTag rsub = new ResumableSub_cmdCreateTag(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmddelete(boolean confirm) throws Exception {
        ResumableSub_cmdDelete rsub = new ResumableSub_cmdDelete(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _cmddeletelot() throws Exception {
        new ResumableSub_cmdDeleteLot(this).resume(ba, null);
    }

    public void _cmdedit(boolean confirm) throws Exception {
        new ResumableSub_cmdEdit(this, confirm).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdinvalid(boolean confirm) throws Exception {
        ResumableSub_cmdInvalid rsub = new ResumableSub_cmdInvalid(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        new ResumableSub_cmdMenu_ItemClicked(this, item).resume(ba, null);
    }

    // 0 moves to the first record, 3 to the last; element 0 of allrecnid holds the current index
    public String _cmdmove(byte direction) throws Exception {
        // Elements 1 to size-1 of _allrecnid are record ids, and element 0 is only the cursor.
        try {
            Byte boxedDirection = direction;
            Byte moveFirst = (byte) 0;
            Byte moveLast = (byte) 3;
            Object[] options = new Object[2];
            options[0] = moveFirst;
            // i starts at 1 here and is reused by the loop below, so the cursor in element 0 is
            // never appended to the key.
            int i = 1;
            options[1] = moveLast;
            // Only 0 and 3 are handled. Any other direction, such as 1 or 2, returns at once,
            // leaving the cursor unchanged and starting no browse.
            int index = BA.switchObjectToInt(boxedDirection, options);
            if (index != 0) {
                if (index != 1) {
                    return "";
                }
                List list = _allrecnid;
                // The last record sits at size-1 because element 0 is taken by the cursor.
                list.Set(0, list.getSize() - 1);
            } else {
                // Index 1 is the first record.
                _allrecnid.Set(0, 1);
            }
            List list = _allrecnid;
            // Needs at least one record after the cursor. With only the cursor present, direction
            // 3 sets it to 0, and the cursor value itself is read as the current id. An empty list
            // throws in Set, and the exception is logged.
            String current = BA.ObjectToString(list.Get((int) BA.ObjectToNumber(list.Get(0))));
            // Chr(8) goes in front of each record id in the key given to _cmdbrow.
            String separator = BA.ObjectToString(Common.Chr(8));
            StringBuilderWrapper builder = new StringBuilderWrapper();
            builder.Initialize();
            int last = _allrecnid.getSize() - 1;
            for (; i <= last; i++) {
                builder.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(i)));
            }
            // Example: for the list [2,"A","B","C"] with direction 3, the cursor becomes 3 and
            // current is "C". The key is "C", a tab, then Chr(8) before each of "A", "B" and "C".
            // The browse is started with refresh false and is not waited on.
            _cmdbrow(current + "\t" + builder.ToString(), "", false);
        } catch (Exception e) {
            // Any failure, including an empty list or a cursor that is not a number, is logged and
            // the method still returns "".
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _cmdnew(boolean confirm) throws Exception {
        ResumableSub_cmdNew rsub = new ResumableSub_cmdNew(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdopen(String key) throws Exception {
        ResumableSub_cmdOpen rsub = new ResumableSub_cmdOpen(this, key);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdprint(boolean showDialog, boolean justPrint, String option) throws Exception {
        ResumableSub_cmdPrint rsub = new ResumableSub_cmdPrint(this, showDialog, justPrint, option);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _cmdproduction() throws Exception {
        new ResumableSub_cmdProduction(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdrefresh() throws Exception {
        ResumableSub_cmdRefresh rsub = new ResumableSub_cmdRefresh(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdsave(boolean confirm) throws Exception {
        ResumableSub_cmdSave rsub = new ResumableSub_cmdSave(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Opens "SFCT07" through the callback's <eventname>_Click sub, passing the current LO001 and
     * LO002 values. Nothing is called unless the callback has that sub with exactly two
     * parameters.
     */
    public String _cmdtagview() throws Exception {
        try {
            String lotNo = _getobjectvalue("LO001", (byte) 0);
            String lotSeq = _getobjectvalue("LO002", (byte) 0);
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click", 2)) {
                erppublic._ftypeparameter parameter = new erppublic._ftypeparameter();
                parameter.Initialize();
                // Para0 to Para2 are fixed, and only Para3 and Para4 vary with the record shown.
                // Both are read before the sub check, so an empty field reaches the callback as
                // "".
                parameter.Para0 = "";
                parameter.Para1 = "0";
                parameter.Para2 = "0";
                parameter.Para3 = lotNo;
                parameter.Para4 = lotSeq;
                Common.CallSubNew3(ba, _mcallback, _meventname + "_Click", "SFCT07", parameter);
            }
        } catch (Exception e) {
            // Failures while reading the fields or calling the callback are logged rather than
            // thrown, so the caller always gets "".
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _cmdunapproved(boolean confirm) throws Exception {
        ResumableSub_cmdUnApproved rsub = new ResumableSub_cmdUnApproved(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

/**
 * Builds the page: fields in wrapped rows on _play, a header with three grid tabs and an expansion
 * toggle, then the three grids. When _isfirst is true, _mobject is reset and maps each field name,
 * "Approved" and "Expansion" to its child index in _play, counted in the order views are added
 * there.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper  _createpage(int _pwidth,int _pheight,boolean _isfirst) throws Exception{
String[] _colarray = null;
anywheresoftware.b4a.objects.LabelWrapper _lblqq = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.PanelWrapper _play = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
double _xscale = 0;
int _fontsize = 0;
int _xa = 0;
int _xl = 0;
int _yl = 0;
int _x3 = 0;
int _x4 = 0;
int _x = 0;
int _left = 0;
int _y = 0;
int _rowheight = 0;
int _icount = 0;
int _i = 0;
int _limit = 0;
erp80.library.erpcombobox _combo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgev = null;
anywheresoftware.b4a.agraham.reflection.Reflection _jo = null;
anywheresoftware.b4a.objects.PanelWrapper _gridpan = null;
erp80.library.erpgrid _sfclq = null;
erp80.library.erpgrid _sfclp = null;
erp80.library.erpgrid _sfclr = null;
anywheresoftware.b4a.objects.PanelWrapper _panhead = null;
int _xwidth = 0;
int _tpleft = 0;
int _tpos = 0;
int _tswidth = 0;
int _xheight = 0;
int _xtop = 0;
_colarray = new String[(int) (0)];
java.util.Arrays.fill(_colarray,"");
_lblqq = new anywheresoftware.b4a.objects.LabelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scale turns dip values from the records into pixels.
_xscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_isfirst==anywheresoftware.b4a.keywords.Common.True) {
_mobject.Initialize();
 };
_sv.Initialize2(ba,_pheight,"ScrollView1");
_sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_play = new anywheresoftware.b4a.objects.PanelWrapper();
_play.Initialize(ba,"");
_play.setTag((Object)(_pwidth));
_sv.getPanel().AddView(_play.getObject(),(int) (0),(int) (0),_mwidth,_mheight);
_y = (int) (Double.parseDouble(_mtopspace[(int) (0)])*_xscale);
_fontsize = (int) (erppublic._fontzoom*15.0F);
_limit = (int) (_m_objary.getSize()-1);
_x = 0;
_rowheight = 0;
_icount = -1;
for (_i = 0; _i <= _limit; _i++) {
// Each record is tab-separated. Index 0 is the field name, 29 the caption, and 2 and 3 the label
// and combo widths. Indexes 31, 33 and 34 are the gaps before the label, after it and after the
// combo. All widths and gaps are fractions of _mwidth; 4 is the row height and 35 the row spacing,
// both in dip.
_colarray = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_rowheight = (int) (Double.parseDouble(_colarray[(int) (4)])*_xscale);
_xa = (int) (_mwidth*Double.parseDouble(_colarray[(int) (31)]));
_xl = (int) (_mwidth*Double.parseDouble(_colarray[(int) (2)]));
_yl = (int) (_mwidth*Double.parseDouble(_colarray[(int) (33)]));
_x3 = (int) (_mwidth*Double.parseDouble(_colarray[(int) (3)]));
_x4 = (int) (_mwidth*Double.parseDouble(_colarray[(int) (34)]));
// continue on the current row if the field fits, otherwise start a new row
if (_x+_xl+_x3+_xa+_yl+_x4<=_mwidth) {
_left = (int) (_x+_xa);
 }else {
// Example: with _mwidth 1000, _x 400 and widths summing to 600, the field overflows and starts a
// new row at _xa. A first record too wide for the row also wraps and drops one row.
_left = _xa;
// The drop uses this record's row height and spacing, not those of the previous row.
_y = (int) (_y+_rowheight+Double.parseDouble(_colarray[(int) (35)])*_xscale);
 };
// A field with no label width gets no label and uses no child index.
if (_xl>0) {
// Re-initializing the same wrapper creates a new view on each pass; views already added stay in
// _play.
_lblqq.Initialize(ba,"");
_play.AddView(_lblqq.getObject(),_left,_y,_xl,_rowheight);
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_lblqq,_xl,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)40))),_colarray[(int) (29)],(float) (_fontsize),(int) (0),(byte) (int) (Double.parseDouble(_colarray[(int) (16)])),(float) (_fontsize));
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblqq.setText(BA.ObjectToCharSequence(_colarray[(int) (29)]));
// Each label and each combo takes one child index, and a field's map entry is its combo's index.
// Example: a first field with a caption gives label 0 and combo 1, so the map stores 1. Adding any
// other view to _play before these shifts every stored index.
_icount = (int) (_icount+1);
_left = (int) (_left+_xl+_yl);
 };
_combo = new erp80.library.erpcombobox();
// The combo's name has "." turned into "_", while the _mobject key keeps the original field name.
_combo._initialize(ba,this,_colarray[(int) (0)].replace(".","_"),anywheresoftware.b4a.keywords.Common.True,_sv.getObject());
_play.AddView(_combo._getbase().getObject(),_left,_y,_x3,_rowheight);
_icount = (int) (_icount+1);
_x = (int) (_left+_x3+_x4);
_combo._setall(_m_programid,_fontsize,_colarray,_m_arylimit[(int) (2)]);
if (_isfirst==anywheresoftware.b4a.keywords.Common.True) {
_mobject.Put((Object)(_colarray[(int) (0)]),(Object)(_icount));
 };
 }
;
// This uses the last record's row height and spacing. With an empty _m_objary, _colarray is still
// empty here, so the index fails and the catch returns the partly built view.
_xtop = (int) (_y+_rowheight+Double.parseDouble(_colarray[(int) (35)])*_xscale);
_imgev = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The approval image is added only when at least four values are given: x as a fraction of
// _mwidth, then top, width and height in dip.
if (_mapprovedxy.length>3) {
_imgev.Initialize(ba,"");
_imgev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgev.setTag((Object)("N"));
_play.AddView(_imgev.getObject(),(int) (_mwidth*Double.parseDouble(_mapprovedxy[(int) (0)])),(int) (Double.parseDouble(_mapprovedxy[(int) (1)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[(int) (2)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[(int) (3)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale));
_icount = (int) (_icount+1);
if (_isfirst==anywheresoftware.b4a.keywords.Common.True) {
_mobject.Put((Object)("Approved"),(Object)(_icount));
 };
 };
_panhead = new anywheresoftware.b4a.objects.PanelWrapper();
_panhead.Initialize(ba,"");
_panhead.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (249),(int) (233)));
// The tag holds the bottom of the field area plus the 45 dip header. It is taken before the switch
// below may move _xtop, and it later sets _play's height. Example: _xtop 300 at scale 2 gives 390.
_panhead.setTag((Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45))+_xtop));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_tpleft = anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5));
// The three tabs share the width left after 120 dip for the expansion toggle and 25 dip of
// margins. Dividing by 3.1 rather than 3 leaves some slack. Example: _mwidth 1080 at scale 2 gives
// (1080 - 240 - 50) / 3.1 = 254.
_xwidth = (int) ((_mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)120))-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)25)))/3.1);
_lblqq.Initialize(ba,"GRID");
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (102),(int) (102),(int) (102)));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lblqq,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblqq.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
_lblqq.setTextSize(erppublic._getmaxfontsize(ba,(int) (_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)10))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)),anywheresoftware.b4a.keywords.Common.Chr((int) (61842)) + "\u989c\u8272\u5c3a\u7801",erppublic._fontzoom*15.0F,(int) (0),(byte) (0),erppublic._fontzoom*17.0F));
// _m_selectgrid picks both the tab drawn in red and the grid left visible: 0, 1 and 2 map to
// SFCLQ, SFCLP and SFCLR. Any other value highlights no tab and hides all three grids.
if (_m_selectgrid==0) {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61842)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("\u989c\u8272\u5c3a\u7801")).PopAll().getObject()));
 }else {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61915)))).Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u989c\u8272\u5c3a\u7801")).PopAll().getObject()));
 };
// The tag is a one-character prefix followed by the name of the grid this tab belongs to.
_lblqq.setTag((Object)("1SFCLQ"));
_panhead.AddView(_lblqq.getObject(),_tpleft,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),_xwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)));
_tpleft = (int) (_tpleft+_xwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)));
_lblqq.Initialize(ba,"GRID");
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (102),(int) (102),(int) (102)));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lblqq,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblqq.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
_lblqq.setTextSize(erppublic._getmaxfontsize(ba,(int) (_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)10))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)),anywheresoftware.b4a.keywords.Common.Chr((int) (61842)) + "\u5206\u5305\u540a\u724c",erppublic._fontzoom*15.0F,(int) (0),(byte) (0),erppublic._fontzoom*17.0F));
if (_m_selectgrid==1) {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61842)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("\u5206\u5305\u540a\u724c")).PopAll().getObject()));
 }else {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61915)))).Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u5206\u5305\u540a\u724c")).PopAll().getObject()));
 };
_lblqq.setTag((Object)("0SFCLP"));
_panhead.AddView(_lblqq.getObject(),_tpleft,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),_xwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)));
_tpleft = (int) (_tpleft+_xwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)));
_lblqq.Initialize(ba,"GRID");
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (102),(int) (102),(int) (102)));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lblqq,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblqq.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
_lblqq.setTextSize(erppublic._getmaxfontsize(ba,(int) (_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)10))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)),anywheresoftware.b4a.keywords.Common.Chr((int) (61842)) + "\u51fa\u8d27\u4fe1\u606f",erppublic._fontzoom*15.0F,(int) (0),(byte) (0),erppublic._fontzoom*17.0F));
if (_m_selectgrid==2) {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61842)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("\u51fa\u8d27\u4fe1\u606f")).PopAll().getObject()));
 }else {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61915)))).Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u51fa\u8d27\u4fe1\u606f")).PopAll().getObject()));
 };
_lblqq.setTag((Object)("0SFCLR"));
_panhead.AddView(_lblqq.getObject(),_tpleft,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),_xwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)));
anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5));
// The toggle label, 90 dip wide, starts 120 dip from the right edge, and its 30 dip arrow follows
// it to the edge.
_tpos = (int) (_mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)120)));
_tswidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)90));
_lblqq.Initialize(ba,"Expansion");
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (102),(int) (102),(int) (102)));
_lblqq.setText(BA.ObjectToCharSequence("展开更多信息"));
erppublic._setlabeltintlist(ba,_lblqq,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblqq.setTextSize(erppublic._getmaxfontsize(ba,_tswidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)),_lblqq.getText(),15.0F,(int) (0),(byte) (0),17.0F));
_panhead.AddView(_lblqq.getObject(),_tpos,(int) (0),_tswidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)));
// This creates a new view; an approval image added earlier stays in _play under its own index.
_imgev.Initialize(ba,"");
_imgev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgev.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_panhead.AddView(_imgev.getObject(),(int) (_tpos+_tswidth),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)10)),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)30)),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)30)));
// the header sits below the fields unless the page is expanded or collapsed
switch (_m_isexpansion) {
// Mode 0 uses _mtopspace[1] as a fixed top and mode 2 puts the header at the very top. Any other
// value keeps it just below the last row.
case 0: {
_xtop = (int) (Double.parseDouble(_mtopspace[(int) (1)])*_xscale);
 break; }
case 2: {
_xtop = (int) (0);
 break; }
}
;
_play.AddView(_panhead.getObject(),(int) (0),_xtop,_mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize(_panhead.getObject());
// This draws a 1 dip light line along the header's top edge.
_canvas.DrawLine((float) (0),(float) (0),(float) (_mwidth),(float) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (221),(int) (221),(int) (221)),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)1))));
_icount = (int) (_icount+1);
if (_isfirst==anywheresoftware.b4a.keywords.Common.True) {
_mobject.Put((Object)("Expansion"),(Object)(_icount));
 };
_xtop = (int) (_xtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)));
// The height comes from the header tag, so _play's height never depends on the switch above.
_play.setHeight((int) (BA.ObjectToNumber(_panhead.getTag())));
_gridpan = new anywheresoftware.b4a.objects.PanelWrapper();
_gridpan.Initialize(ba,"GridPan");
// The grid area is _mheight less 100 dip and the 45 dip header.
_xheight = (int) (_mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)100))-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)));
// The three grids overlap at the same place in _gridpan, and only the selected one is visible.
_sfclq = new erp80.library.erpgrid();
_sfclq._initialize(ba,this,"SFCLQ",anywheresoftware.b4a.keywords.Common.True,_sv.getObject());
_gridpan.AddView(_sfclq._getbase().getObject(),(int) (0),(int) (0),_mwidth,_xheight);
if (_m_selectgrid!=0) {
_sfclq._setvisible(anywheresoftware.b4a.keywords.Common.False);
 };
_sfclq._setloadmoldtype((byte) (10));
// Redraw stays off while _readgrid loads the layout and is turned back on afterwards.
_sfclq._setredraw(anywheresoftware.b4a.keywords.Common.False);
_sfclq._setshowno(anywheresoftware.b4a.keywords.Common.True);
// Each grid reads its own block of _mgridary: entries base+1 to base+18 plus base+22. The base is
// 30 here, 0 for SFCLP and 60 for SFCLR, so the array needs at least 83 entries.
_sfclq._readgrid(_m_programid,"SFCLQ",_mgridary[(int) (31)],_mgridary[(int) (32)],_mgridary[(int) (33)],_mgridary[(int) (34)],_mgridary[(int) (35)],_mgridary[(int) (36)],_mgridary[(int) (37)],_mgridary[(int) (38)],_mgridary[(int) (39)],_mgridary[(int) (40)],_mgridary[(int) (41)],_mgridary[(int) (42)],_mgridary[(int) (43)],_mgridary[(int) (44)],_mgridary[(int) (45)],_mgridary[(int) (46)],_mgridary[(int) (47)],_mgridary[(int) (48)],_mgridary[(int) (52)]);
// Only SFCLQ gets a primary key, and its list begins with a comma.
_sfclq._setprimarykey(",LQ004,LQ005,LQ006");
_sfclq._setredraw(anywheresoftware.b4a.keywords.Common.True);
_sfclp = new erp80.library.erpgrid();
_sfclp._initialize(ba,this,"SFCLP",anywheresoftware.b4a.keywords.Common.True,_sv.getObject());
_gridpan.AddView(_sfclp._getbase().getObject(),(int) (0),(int) (0),_mwidth,_xheight);
if (_m_selectgrid!=1) {
_sfclp._setvisible(anywheresoftware.b4a.keywords.Common.False);
 };
_sfclp._setloadmoldtype((byte) (10));
_sfclp._setredraw(anywheresoftware.b4a.keywords.Common.False);
_sfclp._setshowno(anywheresoftware.b4a.keywords.Common.True);
_sfclp._readgrid(_m_programid,"SFCLP",_mgridary[(int) (1)],_mgridary[(int) (2)],_mgridary[(int) (3)],_mgridary[(int) (4)],_mgridary[(int) (5)],_mgridary[(int) (6)],_mgridary[(int) (7)],_mgridary[(int) (8)],_mgridary[(int) (9)],_mgridary[(int) (10)],_mgridary[(int) (11)],_mgridary[(int) (12)],_mgridary[(int) (13)],_mgridary[(int) (14)],_mgridary[(int) (15)],_mgridary[(int) (16)],_mgridary[(int) (17)],_mgridary[(int) (18)],_mgridary[(int) (22)]);
_sfclp._setredraw(anywheresoftware.b4a.keywords.Common.True);
_sfclr = new erp80.library.erpgrid();
_sfclr._initialize(ba,this,"SFCLR",anywheresoftware.b4a.keywords.Common.True,_sv.getObject());
_gridpan.AddView(_sfclr._getbase().getObject(),(int) (0),(int) (0),_mwidth,_xheight);
if (_m_selectgrid!=2) {
_sfclr._setvisible(anywheresoftware.b4a.keywords.Common.False);
 };
_sfclr._setloadmoldtype((byte) (10));
_sfclr._setredraw(anywheresoftware.b4a.keywords.Common.False);
_sfclr._setshowno(anywheresoftware.b4a.keywords.Common.True);
_sfclr._readgrid(_m_programid,"SFCLR",_mgridary[(int) (61)],_mgridary[(int) (62)],_mgridary[(int) (63)],_mgridary[(int) (64)],_mgridary[(int) (65)],_mgridary[(int) (66)],_mgridary[(int) (67)],_mgridary[(int) (68)],_mgridary[(int) (69)],_mgridary[(int) (70)],_mgridary[(int) (71)],_mgridary[(int) (72)],_mgridary[(int) (73)],_mgridary[(int) (74)],_mgridary[(int) (75)],_mgridary[(int) (76)],_mgridary[(int) (77)],_mgridary[(int) (78)],_mgridary[(int) (82)]);
_sfclr._setredraw(anywheresoftware.b4a.keywords.Common.True);
// The grids go on the scroll view's panel, not on _play, so they take no index in _mobject. The
// inner height then covers them exactly.
_sv.getPanel().AddView(_gridpan.getObject(),(int) (0),_xtop,_mwidth,_xheight);
_sv.getPanel().setHeight((int) (_xtop+_xheight));
_jo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo.Target = _sv.getObject();
// The touch handler is attached through reflection and raises ScrollView1_Touch.
_jo.SetOnTouchListener(ba,"ScrollView1_Touch");
return _sv;
 }
       catch (Exception e) {
			// Any failure is logged and the view built so far is returned, so the result is never
			// null.
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
return _sv;
 }
}

	public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
		this._mbase = _base;
		// Geometry is captured before repainting, because the repaint may read these values.
		_mleft = _mbase.getLeft();
		_mtop = _mbase.getTop();
		_mwidth = _mbase.getWidth();
		_mheight = _mbase.getHeight();
		_repaint(new erppublic._ftypeparameter());
		return "";
	}

	public boolean _edt_keypress(Object EventSender, int KeyCode, Object Event) throws Exception {
		try {

			switch (KeyCode) {
			// The back key is consumed on both down and up, so the panel hides once per press.
			// Returning true keeps the system from handling back as well.
			case KeyCodes.KEYCODE_BACK: {
				// act only on the key-up action (1)
				if ((int) BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Event))
						.RunMethod("getAction", (Object[]) Common.Null)) == 1) {
					_tagpanhide();
				}
				return true;
			}
			// Other keys return false so they reach their normal handlers.
			default:
				return false;
			}

		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			// After a failure the key is reported as not handled.
			return false;
		}

	}

	public String _expansion_click() throws Exception {

		PanelWrapper _plbase = new PanelWrapper();
		PanelWrapper _panel = new PanelWrapper();
		PanelWrapper _plselected = new PanelWrapper();

		ScrollViewWrapper _sv = new ScrollViewWrapper();

		LabelWrapper _label7 = new LabelWrapper();
		ImageViewWrapper _iview1 = new ImageViewWrapper();
		int _layoutheight = 0;
		int _i = 0;

		try {
			// With an empty _pageindex the loop body never runs, but the expansion state still
			// advances.
			int _limit = this._pageindex.length - 1;
			// cycle the expansion state: 0 -> 1 -> 2 -> 0
			if (this._m_isexpansion == 0) {
				this._m_isexpansion = 1;
			} else if (this._m_isexpansion == 1) {
				this._m_isexpansion = 2;
			} else {
				this._m_isexpansion = 0;
			}
			int _expansion = 0;
			_expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));

			_i = 0;
			for (_i = 0; _i <= _limit; _i++) {
				// _pageindex gives the order in which _pagelist entries are visited. Each entry
				// must be a ScrollView whose inner panel has the base panel at child 0 and the
				// selected panel at child 1.
				_sv = (ScrollViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) (this._pagelist.Get(this._pageindex[_i]))));
				_plbase = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_sv.getPanel().GetView((int) (0)).getObject())));
				_plselected = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_sv.getPanel().GetView((int) (1)).getObject())));
				// The "Expansion" entry of _mobject is the child index of the header panel inside
				// each base panel. Children 3 and 4 of that panel are the caption label and the
				// arrow icon.
				_panel = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_plbase.GetView((int) (_expansion)).getObject())));

				_label7 = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (3)).getObject())));
				_iview1 = (ImageViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_panel.GetView((int) (4)).getObject())));
				// The header panel's tag holds its full expanded height in pixels. State 1 uses it
				// to show the whole header.
				_layoutheight = (int) (BA.ObjectToNumber(_panel.getTag()));

				if (this._m_isexpansion == 1) {
					_label7.setText(BA.ObjectToCharSequence("隐藏所有信息"));
					erppublic._rotation(ba, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_iview1.getObject()))), "image_down_arrow_tiny",180);
					_panel.setTop(_layoutheight - Common.DipToCurrent(45));
					_plbase.setHeight(_layoutheight);
				} else if (this._m_isexpansion != 0) {
					_label7.setText(BA.ObjectToCharSequence("显示基本信息"));
					erppublic._rotation(ba, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_iview1.getObject()))), "image_down_arrow_tiny",90);
					_panel.setTop(0);
					_plbase.setHeight(_panel.getTop() + Common.DipToCurrent(45));
				} else {
					_label7.setText(BA.ObjectToCharSequence("显示更多信息"));
					erppublic._rotation(ba, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_iview1.getObject()))), "image_down_arrow_tiny",360);
					// _mtopspace[1] holds a dip value as text, scaled to pixels here. For example,
					// "120" at scale 2 gives 240 px. A non-numeric entry throws, and the exception
					// is logged.
					_panel.setTop((int)(Double.parseDouble(this._mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
					_plbase.setHeight(_panel.getTop() + Common.DipToCurrent(45));
				}
				// The selected panel is stacked directly under the base panel. The inner height is
				// then set to cover both, so the scroll range follows the new header size.
				_plselected.setTop(_plbase.getHeight());
				_sv.getPanel().setHeight(_plselected.getTop() + _plselected.getHeight());
				// The scroll target keeps the expanded header's bottom edge in view. For example,
				// at scale 2 with a header of 900 px, 45 dip = 90 px and a view height of 1000 px
				// with 100 dip = 200 px, the result is 900 - 90 - 800 = 10. Negative results are
				// clamped to 0.
				int _scrollpos = _plbase.getHeight() - Common.DipToCurrent(45) - (this._mheight - Common.DipToCurrent(100));
				_scrollpos = (int) (_scrollpos < 0 ? 0 : _scrollpos);
				// The scroll is posted rather than called directly, so it runs after the new top
				// and height values above have been applied.
				Common.CallSubDelayed3(ba, this, ("Scroll2Pos"),(Object)_sv, (Object)_scrollpos);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}

		return "";
	}

	public String _finish() throws Exception {
		try {
			if (this._mbase.IsInitialized()) {
				// After clearing, the wrapper is initialized again, so later IsInitialized checks
				// on _mbase succeed.
				this._mbase.RemoveAllViews();
			}
			this._mbase.Initialize(this.ba, "");
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _flash() throws Exception {
		try {
			if (this._mbase.IsInitialized()) {
				this._mbase.BringToFront();
				this._mbase.RequestFocus();
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public Common.ResumableSubWrapper _fungetobjary() throws Exception {
		// resume runs the sub until its first wait. The wrapper returned lets callers wait for it
		// to finish.
		ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getapplicatype(String _code, String _fid, erppublic._ftypereturn _tt)
			throws Exception {
		ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this, _code, _fid, _tt);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Lazily creates the base panel with the default color when none was assigned from the
	 * designer.
	 */
	public PanelWrapper _getbase() throws Exception {
		if (!(this._mbase.IsInitialized())) {
			this._mbase.Initialize(this.ba, "");
			this._mbase.setColor(this._defaultcolorconstant);
		}
		return this._mbase;
	}

	public String _getobjectvalue(String _key, byte _type) throws Exception {
		try {
			// _mobject maps a key to a child index in _svp, and that child's tag must be an
			// erpcombobox. Type 0 returns the text, 1 the title, and any other value returns _tag2
			// as a string.
			int _idx = (int)(BA.ObjectToNumber(this._mobject.Get((Object)(_key))));
			erpcombobox _ou = (erpcombobox)(this._svp.GetView(_idx).getTag());
			if (_type == 0) {
				return _ou._gettext();
			} else if (_type == 1) {
				return _ou._gettitle();
			} else {
				return BA.ObjectToString(_ou._tag2);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("7208975", _key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
			// A failure logs the key and returns "", so callers see the same result as an empty
			// value.
			return "";
		}
	}

	public String _grid_click() throws Exception {
		LabelWrapper _label = new LabelWrapper();
		String _gridname = "";
		PanelWrapper _panel = new PanelWrapper();
		ScrollViewWrapper _sv = new ScrollViewWrapper();
		PanelWrapper _panel1 = new PanelWrapper();
		PanelWrapper _panel2 = new PanelWrapper();
		CSBuilder _cs = new CSBuilder();
		erpgrid _mgrid = new erpgrid();
		int _psize = 0;
		int _i = 0;
		int _expansion = 0;
		try {
			_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (Common.Sender(this.ba))));
			_gridname = BA.ObjectToString(_label.getTag());
			// a tag starting with "1" marks the grid that is already shown
			if (_gridname.substring(0, 1).equals("1")) {
				return "";
			}
			_expansion = (int) BA.ObjectToNumber(this._mobject.Get("Expansion"));
			_psize = (int) (this._pagetitle.getSize() - 1);
			_mgrid = new erpgrid();
			_i = 0;
			int _limit = _psize;
			// Every page is updated, so the tab captions and grid visibility stay the same
			// whichever page is showing.
			for (_i = 0; _i <= _limit; _i++) {
				_sv = (ScrollViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) (this._mpagecontainer.GetPageObject((int) (_i)))));
				_panel1 = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_sv.getPanel().GetView((int) (0)).getObject())));
				_panel2 = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_sv.getPanel().GetView((int) (1)).getObject())));
				_panel = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_panel1.GetView((int) (_expansion)).getObject())));
				// Header labels 0, 1 and 2 pair with grids 0, 1 and 2 in the second panel. An
				// unknown name matches no case, so that page is left as it was.
				switch (BA.switchObjectToInt(_gridname.substring(1), "SFCLQ", "SFCLP", "SFCLR")) {
				case 0: {
					this._m_selectgrid = 0;
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (0)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.Red).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf192))))
									.Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("颜色尺码")).PopAll().getObject()));
					// A tag is rewritten and its grid's visibility changed only when the flag
					// actually flips. Grids already in the right state are left untouched.
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("0")) {
						_label.setTag("1SFCLQ");
						_mgrid = (erpgrid) (_panel2.GetView((int) (0)).getTag());
						_mgrid._setvisible(true);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (1)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("分包吊牌")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLP");
						_mgrid = (erpgrid) (_panel2.GetView((int) (1)).getTag());
						_mgrid._setvisible(false);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (2)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("出货信息")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLR");
						_mgrid = (erpgrid) (_panel2.GetView((int) (2)).getTag());
						_mgrid._setvisible(false);
					}
					break;
				}
				case 1: {
					this._m_selectgrid = 1;
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (0)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("颜色尺码")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLQ");
						_mgrid = (erpgrid) (_panel2.GetView((int) (0)).getTag());
						_mgrid._setvisible(false);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (1)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.Red).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf192))))
									.Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("分包吊牌")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("0")) {
						_label.setTag("1SFCLP");
						_mgrid = (erpgrid) (_panel2.GetView((int) (1)).getTag());
						_mgrid._setvisible(true);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (2)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("出货信息")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLR");
						_mgrid = (erpgrid) (_panel2.GetView((int) (2)).getTag());
						_mgrid._setvisible(false);
					}
					break;
				}
				case 2: {
					this._m_selectgrid = 2;
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (0)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("颜色尺码")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLQ");
						_mgrid = (erpgrid) (_panel2.GetView((int) (0)).getTag());
						_mgrid._setvisible(false);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (1)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("分包吊牌")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLP");
						_mgrid = (erpgrid) (_panel2.GetView((int) (1)).getTag());
						_mgrid._setvisible(false);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (2)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.Red).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf192))))
									.Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("出货信息")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("0")) {
						_label.setTag("1SFCLR");
						_mgrid = (erpgrid) (_panel2.GetView((int) (2)).getTag());
						_mgrid._setvisible(true);
					}
					break;
				}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _initialize(BA ba, Object _eventname, String _composenode) throws Exception {
		innerInitialize(ba);
		try {
			// The second argument is stored as the callback target and the third as the event-name
			// prefix.
			_meventname = _composenode;
			_mcallback = _eventname;
			_merp._initialize(this.ba, this, "");
		} catch (Exception e) {
			this.ba.setLastException(e);
			erppublic._logerror2(this.ba, Common.LastException(this.ba));
		}
		return "";
	}

	public String _invcb_cb038_click() throws Exception {
		String[] _param = null;
		erpcombobox _cb = null;
		PanelWrapper _plt = new PanelWrapper();
		try {
			// The callback is raised only when the target has a two-parameter "<event>_Click" sub.
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click", 2)) {
				_param = new String[3];
				Arrays.fill(_param, "");
				_param[0] = "KA001+KA002";
				_cb = (erpcombobox) (Common.Sender(this.ba));
				_plt = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_cb._getbase().getParent())));

				// The LO001 and LO002 entries of _mobject are child indexes of sibling comboboxes
				// in the same parent panel as the sender.
				_param[1] = ((erpcombobox) (_plt.GetView(
						(int) (BA.ObjectToNumber(this._mobject.Get("LO001")))).getTag()))._gettext();
				_param[2] = ((erpcombobox) (_plt.GetView(
						(int) (BA.ObjectToNumber(this._mobject.Get("LO002")))).getTag()))._gettext();
				// Nothing is raised until both combobox texts are non-empty. The three parts are
				// joined with tab separators.
				if (_param[1].length() > 0 && _param[2].length() > 0) {
					Common.CallSubNew3(ba, _mcallback, _meventname + "_Click", (Object)( "ShowImg"),
							(Object)(erppublic._join(ba, _param, (int) (0), (int) (-1), "\t", false)));
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * No wrapper is returned, so callers cannot wait for this sub to finish.
	 */
	public void _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}

public void _lo001_buttonclick(erppublic._ftypecancel _ttcancel) throws Exception{
ResumableSub_LO001_ButtonClick rsub = new ResumableSub_LO001_ButtonClick(this,_ttcancel);
rsub.resume(ba, null);
}

public String  _scrollview1_scrollchanged(int position) throws Exception{
ScrollViewWrapper _svp2 = null;
PanelWrapper _pn = null;
int _groupnum = 0;
int _r = 0;
int _temp = 0;
int _mch = 0;
try {
// Stored so the touch handler can tell whether the list is at the top.
_mposition = position;
_svp2 = new ScrollViewWrapper();
_svp2 = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(Common.Sender(ba)));
_pn = new PanelWrapper();
// The top of the second child minus 45dip is the highest top the expanded panel may take.
_groupnum = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_svp2.getPanel().GetView(1).getObject()))).getTop()-Common.DipToCurrent(45);
_pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_svp2.getPanel().GetView(0).getObject()));
// "Expansion" holds the child index of the expanded panel inside the first child.
_r = (int) (BA.ObjectToNumber(_mobject.Get("Expansion")));
_pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pn.GetView(_r).getObject()));
_mch = _mheight-Common.DipToCurrent(100);
// With _mheight 800 and a density of 1, _mch is 700. If _groupnum is 1000, position 100 puts the
// panel at 800, and position 400 caps it at 1000.
_temp = position+_mch;
// Keep the expanded group panel pinned within the visible area while scrolling
if (_groupnum>_mch) { 
if (_temp<_groupnum) { 
_pn.setTop(_temp);}
else {
_pn.setTop(_groupnum);};
 };
 } 
       catch (Exception e13) {
			// Errors are logged and swallowed; the caller always gets "".
			ba.setLastException(e13);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public boolean  _scrollview1_touch(Object action,int value,float x,float y,Object motionevent) throws Exception{
try {
// While the dropdown is open, every touch passes straight to the scroll view.
if (_mdropdown) { 
return false;};
// Ignore touches while editing
if (_m_isedit!=0) { 
return false;};
switch (value) {
case 0: {
// Finger pressed
_endy = y;
_starty = y;
_timer_refresh.setEnabled(false);
// Returning false lets the scroll view handle the press and scroll normally.
return false; }
case 1: {
// Finger lifted: finish the pull-to-refresh if pulled down at the top
_endy = y+_svp.getTop();
_movey = _endy-_starty;
if (_mposition==0 && _movey>0) { 
_refrshpnend();
// Returning true consumes the release so the scroll view does not act on it.
return true;
 };
break; }
case 2: {
// Finger moving: show the refresh panel when pulling down at the top
if (_endy==0) { 
_endy = y+_pn_refresh.getTop();
_starty = _endy;
_movey = 0.0F;
 }else {
_endy = y+_pn_refresh.getTop();
_movey = _endy-_starty;
 };
if (_mposition==0 && _movey>0) { 
_refrshpnshow();
return true;
 };
break; }
}
;
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return false;
}
public String  _setapproved(String sapp) throws Exception{
ImageViewWrapper _imgb = null;
try {
_imgb = new ImageViewWrapper();
// "Approved" holds the child index of the status image inside _svp.
_imgb = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get("Approved")))).getObject()));
if ((sapp).equals("Y")) { 
_imgb.setBitmap(erppublic._getbmpfromxml(ba,"erp_approved_ok").getObject());
 }else if((sapp).equals("V")) { 
_imgb.setBitmap(erppublic._getbmpfromxml(ba,"erp_invalid_no").getObject());
 }else {
_imgb.setBitmap((Bitmap)(Common.Null));
 };
// The raw code stays in the tag so the status can be read back from the view. Any code other than
// Y or V clears the image. A null code throws on equals and is only logged, leaving the image
// untouched.
_imgb.setTag(sapp);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
// mpage below 2: enabled only when 1; 2 and 3: enabled only when 3;
// 4 and above: decided by the rights string, the record position or the edit state.
public String  _setbuttonandmenuenabled(String scallsub,byte mpage) throws Exception{
MenuItemWrapper _m = null;
boolean _b1 = false;
_m = new MenuItemWrapper();
try {
switch (BA.switchObjectToInt(scallsub,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdTagAppend","cmdCheck","cmdTagView","cmdProduction")) {
case 0:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(0));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// New and browse always read row 0 of the rights array, characters 0 and 1, whatever page is
// shown.
_b1 = _m_arylimit[0].substring(0,1).equals("Y");
 }else {
// This is false for mpage 2 and true for mpage 3.
_b1 = mpage-2==1;
 };
// Enabled state and icon are rewritten only on a change, so repeated calls do not reload the 48x48
// icon.
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_b1,48,48).getObject());
 };
 break;
case 1:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(1));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[0].substring(1,2).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_b1,48,48).getObject());
 };
 break;
case 2:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(2));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// For edit through print, the rights row is picked by the current pager page through _pagelimit.
// The character checked matches the menu item index, so edit at index 2 reads substring(2,3). A
// row shorter than eight characters makes substring throw; the exception is logged and the item
// keeps its previous state.
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(2,3).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_b1,48,48).getObject());
 };
break;
case 3:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(3,4).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_b1,48,48).getObject());
 };
break;
case 4:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(4,5).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_b1,48,48).getObject());
 };
break;
case 5:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(5,6).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_b1,48,48).getObject());
 };
break;
case 6:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(6,7).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_b1,48,48).getObject());
 };
break;
case 7: 
case 8: 
// Preview shares the print rights; only the print item is updated
if ((scallsub).equals("cmdPrint")) { 
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(7));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(7,8).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_b1,48,48).getObject());
 };
break;
 };
// cmdPreview falls through to here and returns without touching any item.
return "";
case 9:
// From here on, the menu index is one less than the case number because print and preview share
// item 7.
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(8));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// Top is enabled only when the first element of _allrecnid is above 1.
_b1 = BA.ObjectToNumber(_allrecnid.Get(0))>1.0;
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_b1,48,48).getObject());
 };
 break;
case 10:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(9));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// Last is enabled while the first element of _allrecnid is below size minus 1. With 5 entries, a
// value of 4 or more disables it.
_b1 = BA.ObjectToNumber(_allrecnid.Get(0))<_allrecnid.getSize()-1;
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_b1,48,48).getObject());
 };
 break;
case 11:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(10));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// Refresh follows the same rule as Last.
_b1 = BA.ObjectToNumber(_allrecnid.Get(0))<_allrecnid.getSize()-1;
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_b1,48,48).getObject());
 };
 break;
case 12:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(11));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
// Save is enabled only when _m_isedit is 1 or 2. The same rule holds for every item down to
// cmdProduction.
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_b1,48,48).getObject());
 };
 break;
case 13:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(12));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_b1,48,48).getObject());
 };
 break;
case 14:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(13));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_printer",_b1,48,48).getObject());
 };
 break;
case 15:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(14));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"erp80_mocg04",_b1,48,48).getObject());
 };
 break;
case 16:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(15));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"erp80_sfct07",_b1,48,48).getObject());
 };
 break;
case 17:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(16));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"erp80_sfcg07",_b1,48,48).getObject());
 };
 break;
// An unrecognised command name changes no item.
default:
return "";}
;
 } 
       catch (Exception e95) {
			ba.setLastException(e95);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
	/**
	 * Sets the text, text colour, tint, tag and enabled state of the bar button at index id. A
	 * missing permission flag only greys the text; whether the button is enabled comes from
	 * isenabled alone. An unknown strButton returns before the tag or enabled state is touched.
	 * Errors are logged, not rethrown.
	 */
	public String _setbuttonbar(int id, String strButton, boolean isenabled) throws Exception
	{
		try {
			// 只允许当前页显示按钮及当前页权限设置
			String approved = "N";
			// "Approved" maps to a view index in _svp, and that view's tag holds the approval
			// state. With no such key, approved stays "N", so the Edit slot shows edit rather than
			// unapprove.
			if (_mobject.ContainsKey("Approved"))
				approved = BA.ObjectToString(_svp
						.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved")))
						.getTag());
			ButtonWrapper bA;
			bA = (ButtonWrapper) (Object) new ButtonWrapper();
			bA.setObject((Button) _buttombar1.GetView(id).getObject());
			switch (BA.switchObjectToInt(strButton, new Object[] {(Object) "New", (Object) "Brow",
					(Object) "Edit", (Object) "Save", (Object) "Cancel", (Object) "Stop", (Object) "AutoSave" })) {
			case 0:
				bA.setText(BA.ObjectToCharSequence(("新建")));
				// New always reads flag 0 of entry 0, whichever page is showing.
				if (_m_arylimit[0].substring(0, 1).equals("Y"))
					bA.setTextColor(Common.Colors.Black);
				else
					bA.setTextColor(Common.Colors.LightGray);
				erppublic._setbuttontintlist(ba,bA,Common.Colors.RGB(240,240,240),-1,0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 1:
				bA.setText(BA.ObjectToCharSequence(("打开")));
				// _pagelimit maps the current page to an entry of _m_arylimit, and each entry is a
				// string of Y flags. For example, page 1 with _pagelimit[1] = 2 reads
				// _m_arylimit[2], character 1.
				if (_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(1, 2).equals("Y"))
					bA.setTextColor(Common.Colors.White);
				else
					bA.setTextColor(Common.Colors.LightGray);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(220,220,220),Common.Colors.RGB(13,178,172),0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 2:
				if (!approved.equals("N")) {
					bA.setText(BA.ObjectToCharSequence(("撤审")));
					// Unapprove is gated by character 5 of the page entry, edit by character 2.
					if (_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
							.substring(5, 6).equals("Y"))
						bA.setTextColor(Common.Colors.Black);
					else
						bA.setTextColor(Common.Colors.LightGray);
					// The tag becomes "UnApproved" instead of "Edit", so anything reading the tag
					// sees the other action.
					strButton = "UnApproved";
				} else {
					bA.setText(BA.ObjectToCharSequence(("修改")));
					if (_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
							.substring(2, 3).equals("Y"))
						bA.setTextColor(Common.Colors.Black);
					else
						bA.setTextColor(Common.Colors.LightGray);
				}
				erppublic._setbuttontintlist(ba,bA,Common.Colors.RGB(240,240,240),-1,0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 3:
				bA.setText(BA.ObjectToCharSequence(("保存")));
				bA.setTextColor(Common.Colors.White);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(197,30,20),Common.Colors.RGB(224,46,36),0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 4:
				bA.setText(BA.ObjectToCharSequence(("放弃")));
				bA.setTextColor(Common.Colors.Black);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(240,240,240),-1,0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 5:
				bA.setText(BA.ObjectToCharSequence(("停止扫描")));
				bA.setTextColor(Common.Colors.Black);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(240,240,240),-1,0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 6:
				bA.setText(BA.ObjectToCharSequence(("自动保存")));
				bA.setTextColor(Common.Colors.LightGray);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(197,30,20),Common.Colors.RGB(224,46,36),0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			default:
				return "";
			}
			// Setting the tag after the switch keeps the name adjusted in case 2.
			bA.setTag(strButton);
			bA.setEnabled(isenabled);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Height and width changes repaint with a fresh default parameter. Left and top only move
	 * _mbase.
	 */
	public String _setheight(int height) throws Exception {
		_mheight = height;
		_mbase.setHeight(height);
		_repaint(new erppublic._ftypeparameter());
		return "";
	}

	public String _setleft(int left) throws Exception {
		_mleft = left;
		_mbase.setLeft(left);
		return "";
	}

	/**
	 * An empty objname resets every erpcombobox in the _svp tree to its default. A non-empty
	 * objname resets only its mapped view, and an unknown name or index -1 does nothing.
	 */
	public String _setobjecttodefault(String objname) throws Exception {
		try {
			erpcombobox comm;

			if (objname.length() > 0) {
				if (_mobject.ContainsKey(objname)) {
					int iret = (int) BA.ObjectToNumber(_mobject.Get(objname));
					if (iret > -1) {
						comm = (erpcombobox) _svp.GetView(
								iret).getTag();
						comm._settext(comm._getdefault());
					}
				}
			} else {
				ConcreteViewWrapper ConcreteViewWrapper;
				BA.IterableList groupLoop0 = _svp.GetAllViewsRecursive();
				int groupLen0 = groupLoop0.getSize();
				for (int index0 = 0; index0 < groupLen0; index0++) {
					ConcreteViewWrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
							(ConcreteViewWrapper) (Object) new ConcreteViewWrapper(),
							(View) groupLoop0.Get(index0));
					if (ConcreteViewWrapper.getTag() instanceof erpcombobox) {
						// 所有设置为新建标准值
						comm = (erpcombobox) ConcreteViewWrapper
								.getTag();
						comm._settext(comm._getdefault());
					}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _setobjectvalue(String objname, String value, String value2,
			boolean bFlagItem, boolean bFlagBack) throws Exception {
		try {
			// There is no ContainsKey check here, so an unknown objname ends in the logged
			// exception.
			int iret = (int) BA.ObjectToNumber(_mobject.Get(objname));
			erpcombobox comm = (erpcombobox) _svp.GetView(
					iret).getTag();
			comm._additem(value, value2, bFlagItem);
			if (bFlagBack)
				comm._setback(value);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _settop(int top) throws Exception {
		_mtop = top;
		_mbase.setTop(top);
		return "";
	}

	public String _setwidth(int width) throws Exception {
		_mwidth = width;
		_mbase.setWidth(width);
		_repaint(new erppublic._ftypeparameter());
		return "";
	}

	public void _sfclp_celldoubleclick(erppublic._ftypecells Cells,
			erppublic._ftypecancel Cancel) throws Exception {
		new ResumableSub_SFCLP_CellDoubleClick(this, Cells, Cancel)
				.resume(ba, null);
	}

	public void _sfclq_celldoubleclick(erppublic._ftypecells Cells,
			erppublic._ftypecancel Cancel) throws Exception {
		new ResumableSub_SFCLQ_CellDoubleClick(this, Cells, Cancel)
				.resume(ba, null);
	}

	public String _show(String[] ARYLIMIT, erppublic._ftypeparameter para)
			throws Exception {
		try {

			_m_programid = para.Para0;
			_m_arylimit = ARYLIMIT;
			// _mwidth of 0 means the geometry has not been captured yet. The first call copies it
			// from _mbase, and later calls keep what the setters stored.
			if (_mwidth == 0) {
				_mleft = _mbase.getLeft();
				_mtop = _mbase.getTop();
				_mwidth = _mbase.getWidth();
				_mheight = _mbase.getHeight();
			}
			_repaint(para);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public Common.ResumableSubWrapper _subrefreshsum(String botmsb,
			String isyy) throws Exception {
		ResumableSub_subRefreshSum rsub = new ResumableSub_subRefreshSum(this,
				botmsb, isyy);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _subsetsfclq2(String baseid,
			String baseidnumber, String conmold, String conspec2)
			throws Exception {
		ResumableSub_subSetSFCLQ2 rsub = new ResumableSub_subSetSFCLQ2(this,
				baseid, baseidnumber, conmold, conspec2);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _subsetsfclq3(String baseid,
			String baseidnumber, String inmc, String outmc) throws Exception {
		ResumableSub_subSetSFCLQ3 rsub = new ResumableSub_subSetSFCLQ3(this,
				baseid, baseidnumber, inmc, outmc);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _subsetsfclq5(String baseid,
			String baseidnumber, String conmold, String conbase)
			throws Exception {
		ResumableSub_subSetSFCLQ5 rsub = new ResumableSub_subSetSFCLQ5(this,
				baseid, baseidnumber, conmold, conbase);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _subsetsfclq6(String baseid,
			String baseidnumber, String conspec2, String conconver, double yxdw)
			throws Exception {
		ResumableSub_subSetSFCLQ6 rsub = new ResumableSub_subSetSFCLQ6(this,
				baseid, baseidnumber, conspec2, conconver, yxdw);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	/********************************************************************************
	 * 机台卷号选择
	 ********************************************************************************/

	public String _tagbut_click() throws Exception {
		try {
			ButtonWrapper but = (ButtonWrapper) (Object) new ButtonWrapper();
			erpcombobox comm;

			but.setObject((Button) Common.Sender(ba));
			String butvalue = but.getText();
			// Buttons whose tag is not one of these three are ignored.
			switch (BA.switchObjectToInt(but.getTag(), new Object[] {
			// 必须与按钮设置TAG一致
					(Object) "BedNo", (Object) "PackageNo",
					(Object) "TagNumber" })) {
			case 0:
				comm = _mbedno;
				break;
			case 1:
				comm = _mpackageno;
				break;
			case 2:
				comm = _mtagnumber;
				break;
			default:
				return "";
			}
			String _note = comm._gettext();
			// The button text decides the action: the delete label drops the last character
			// (nothing happens on empty text), the clear label empties the text, and any other
			// text is appended.
			if (butvalue.equals("删除")) {
				int len = _note.length();
				if (len > 0) {
					_note = _note.substring(0, len - 1);
				}
			} else if (butvalue.equals("清空"))
				_note = "";
			else
				_note = _note + butvalue;
			comm._settext(_note);
			// Moves the caret to the end of the edited text.
			comm._setselectionstart(_note.length());
			_subrefreshsum(_note, _mtagpatch._gettext());
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public void _tagbut1_click() throws Exception {
		new ResumableSub_TagBut1_Click(this).resume(ba, null);
	}

	public String _tagbut2_click() throws Exception {
		try {
			// Raises <mEventName>_Click on the callback with "ClosePrint" and this instance.
			Common.CallSubNew3(ba, _mcallback, _meventname + "_Click",
					"ClosePrint", this);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public void _tagbut3_click() throws Exception {
		new ResumableSub_TagBut3_Click(this).resume(ba, null);
	}

	public void _tagbut4_click() throws Exception {
		new ResumableSub_TagBut4_Click(this).resume(ba, null);
	}

	public void _tagbut5_click() throws Exception {
		new ResumableSub_TagBut5_Click(this).resume(ba, null);
	}

	public void _tagbut6_click() throws Exception {
		new ResumableSub_TagBut6_Click(this).resume(ba, null);
	}

	public void _tagbut7_click() throws Exception {
		new ResumableSub_TagBut7_Click(this).resume(ba, null);
	}

	public void _tagbut8_click() throws Exception {
		new ResumableSub_TagBut8_Click(this).resume(ba, null);
	}

	/**
	 * Printer states: "0" means Bluetooth is off and everything is disabled, "1" means the printer
	 * is not connected and only buttons 1 and 3 are enabled, "2" means connected. Any other value
	 * changes nothing, and nothing happens before the tag panel is initialized.
	 */
	public String _tagbutupdatestate(String strState) throws Exception {
		try {
			if (!_mtagappend.IsInitialized())
				return "";

			if (strState.equals("2")) {
				_mtagbut1.setEnabled(false);
				_mtagbut3.setEnabled(false);
				_mtagbut4.setTextColor(Common.Colors.Blue);
				// 根据当前模式设置打印按钮文字
				if (_mtagbut5.getTag().equals("cmdPrint"))
					_mtagbut4.setText(BA.ObjectToCharSequence(("打印吊牌")));
				else
					_mtagbut4.setText(BA.ObjectToCharSequence(("创建打印吊牌")));
				_mtagbut4.setEnabled(true);
				_mtagbut6.setEnabled(true);
				// The timer starts only when button 2 goes from disabled to enabled, so repeated
				// "2" calls do not reinitialise it. It ticks every 100 ms and raises mTagTimer
				// events.
				if (!_mtagbut2.getEnabled()) {
					_mtagbut2.setEnabled(true);
					_mtagtimer.Initialize(ba, "mTagTimer", 100L);
					_mtagtimer.setEnabled(true);
				}
			} else if (strState.equals("0")) {
				_mtagbut1.setEnabled(false);
				_mtagbut2.setEnabled(false);
				_mtagbut3.setEnabled(false);
				_mtagbut4.setTextColor(Common.Colors.Yellow);
				_mtagbut4.setText(BA.ObjectToCharSequence(("蓝牙尚未开启")));
				_mtagbut4.setEnabled(false);
				_mtagbut6.setEnabled(false);
			} else if (strState.equals("1")) {
				_mtagbut1.setEnabled(true);
				_mtagbut2.setEnabled(false);
				_mtagbut3.setEnabled(true);
				_mtagbut4.setTextColor(Common.Colors.Red);
				_mtagbut4.setText(BA.ObjectToCharSequence(("打印机未连接")));
				_mtagbut4.setEnabled(false);
				_mtagbut6.setEnabled(false);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}

		return "";
	}

	public Common.ResumableSubWrapper _tagcheckprintisok() throws Exception {
		ResumableSub_TagCheckPrintIsOK rsub = new ResumableSub_TagCheckPrintIsOK(
				this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public String _tagclose_click() throws Exception {
		_tagpanhide();
		return "";
	}

	public String _tagcolor_itemclick(Object mylist, Object position)
			throws Exception {
		_subrefreshsum(_mtagnumber._gettext(), _mtagpatch._gettext());
		return "";
	}

	public void _tagcreateandprint(String botmsb, String atubhsb)
			throws Exception {
		new ResumableSub_TagCreateAndPrint(this, botmsb, atubhsb).resume(ba,
				null);
	}

	public void _taglab_longclick() throws Exception {
		new ResumableSub_TagLab_LongClick(this).resume(ba, null);
	}

	public String _tagmoldno_itemclick(Object mylist, Object position)
			throws Exception {
		try {
			String _value = erppublic._getprintmoldno(ba,
					BA.ObjectToString(mylist));
			if (_value.length() == 0)
				return "";
			// _tag2 holds tab-separated records of six fields, the first being the mold number. A
			// match copies the first five fields into _tag4. For example, "A1\tb\tc\td\te\tf" with
			// value "A1" gives "A1\tb\tc\td\te". With no match, _tag4 keeps its old value.
			String _moldlist = BA.ObjectToString(_mtagmoldno._tag2);
			if (_moldlist.length() == 0)
				return "";
			int imaxi;
			// 每个模号占 6 个字段
			String[] _ary = Regex.Split("\t", _moldlist);
			imaxi = _ary.length - 1;
			for (int i = 0; i <= imaxi; i += 6) {
				if (_ary[i].equals(_value)) {
					_mtagmoldno._tag4 = _ary[i] + "\t" + _ary[i + 1] + "\t"
							+ _ary[i + 2] + "\t" + _ary[i + 3] + "\t"
							+ _ary[i + 4];
					break;
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _tagnumber_textchanged(String txtOld, String txtNew)
			throws Exception {
		// Before the patch box exists, "N" is passed in its place.
		if (_mtagpatch.IsInitialized())
			_subrefreshsum(txtNew, _mtagpatch._gettext());
		else
			_subrefreshsum(txtNew, "N");
		return "";
	}

	public void _tagpanhide() throws Exception {
		new ResumableSub_TagPanHide(this).resume(ba, null);
	}

	public String _tagposition_itemclick(Object mylist, Object position)
			throws Exception {
		_subrefreshsum(_mtagnumber._gettext(), _mtagpatch._gettext());
		return "";
	}

	public void _tagprint(int mData) throws Exception {
		new ResumableSub_TagPrint(this, mData).resume(ba, null);
	}

	public Common.ResumableSubWrapper _tagprint2(String billno)
			throws Exception {
		ResumableSub_TagPrint2 rsub = new ResumableSub_TagPrint2(this, billno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public void _tagprintok(Object billno) throws Exception {
		new ResumableSub_TagPrintOK(this, billno).resume(ba, null);
	}

    /**
     * Runs the first part of the sub at once. Callers receive a wrapper they can Wait For, which
     * completes when the sub calls ReturnFromResumableSub.
     */
    public Common.ResumableSubWrapper _tagshow(String _tagno, String _tagcode, String _tagsize, String _patch, String _sonstr) throws Exception {
        ResumableSub_TagShow rsub = new ResumableSub_TagShow(this, _tagno, _tagcode, _tagsize, _patch, _sonstr);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * The clicked value and text are ignored. The totals are always recomputed from the current
     * texts of both combo boxes.
     */
    public String _tagsize_itemclick(Object _value, Object _text) throws Exception {
        _subrefreshsum(_mtagnumber._gettext(), _mtagpatch._gettext());
        return "";
    }

    public void _timer_refresh_tick() throws Exception {
        ResumableSub_timer_refresh_Tick rsub = new ResumableSub_timer_refresh_Tick(this);
        rsub.resume(ba, null);
    }

    public Common.ResumableSubWrapper _toloadgrid(String _tagno, String _patch) throws Exception {
        ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this, _tagno, _patch);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _toolbar1_click(String _tagno, boolean _isreprint) throws Exception {
        ResumableSub_ToolBar1_click rsub = new ResumableSub_ToolBar1_click(this, _tagno, _isreprint);
        rsub.resume(ba, null);
    }

    /**
     * Only SCROLL2POS is routed here by name; every other sub name reports SubNotFound. The second
     * argument is read through Number, so any boxed numeric type works.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so that Sender inside the called sub returns the
        // object that raised the event.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    // Event target of "Wait For ... Complete"; the waiting subs receive the value themselves.
    public void _complete(boolean _resuboolean) throws Exception {
    }

    public void _loadandcheckmoc(String mType, String mNo) throws Exception {
        new ResumableSub_LoadAndCheckMoc(this, mType, mNo).resume(ba, null);
    }

    public void _mtagtimer_tick() throws Exception {
        new ResumableSub_mTagTimer_Tick(this).resume(ba, null);
    }

    public void _mviewpager_pagechanged(int _position) throws Exception {
        new ResumableSub_mViewPager_PageChanged(this, _position).resume(ba, null);
    }

    public Common.ResumableSubWrapper _readprintmold(String _mbootgrid, String _msongrid, String _mprogramid, erpcombobox _mcob, String _mdefno) throws Exception {
        ResumableSub_ReadPrintMold rsub = new ResumableSub_ReadPrintMold(this, _mbootgrid, _msongrid, _mprogramid, _mcob, _mdefno);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _refrshpnend() throws Exception {
        new ResumableSub_RefrshPnEnd(this).resume(ba, null);
    }

    public void _repaint(erppublic._ftypeparameter _mpara) throws Exception {
        new ResumableSub_Repaint(this, _mpara).resume(ba, null);
    }

    public void _resize(int _width, int _heigth) throws Exception {
        new ResumableSub_Resize(this, _width, _heigth).resume(ba, null);
    }


    /** Updates the tool menu titles and item states for the current record and edit mode, then shows it. */
    public String _openmenu(boolean batch) throws Exception {
        try {
            if (_m_isedit < 1) {
                if (batch && _m_isselectopen) {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3))).setTitle("\u6279\u91cf\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4))).setTitle("\u6279\u91cf\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5))).setTitle("\u6279\u91cf\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6))).setTitle("\u6279\u91cf\u4f5c\u5e9f");
                } else {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3))).setTitle("\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4))).setTitle("\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5))).setTitle("\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6))).setTitle("\u4f5c\u5e9f");
                }
                // entry 0 holds the current record position, the rest are record ids
                int lastIndex = _allrecnid.getSize() - 1;
                if (lastIndex > 0) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 1);
                    _setbuttonandmenuenabled("cmdCheck", (byte) 1);
                    _setbuttonandmenuenabled("cmdTagView", (byte) 1);
                    _setbuttonandmenuenabled("cmdProduction", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 0);
                    _setbuttonandmenuenabled("cmdCheck", (byte) 0);
                    _setbuttonandmenuenabled("cmdTagView", (byte) 0);
                    _setbuttonandmenuenabled("cmdProduction", (byte) 0);
                }
                _setbuttonandmenuenabled("cmdSave", (byte) 2);
                _setbuttonandmenuenabled("cmdCancel", (byte) 2);
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < lastIndex) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                // The approval state decides cmdEdit and cmdDelete last, so it overrides the
                // record-count settings above.
                String approvedState;
                if (_mapprovedxy.length > 3) {
                    approvedState = BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag());
                } else {
                    approvedState = "N";
                }
                if (approvedState.equals("Y")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                } else if (approvedState.equals("V")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 4);
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                }
            }
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _refrshpnshow() throws Exception {
        try {
            // the refresh panel follows the finger at a third of the drag distance
            int offset = (int) (_movey / 3.0);
            // For example, a 90 px drag gives an offset of 30, so the panel top becomes
            // -_mrefreshtop - 10dip + 30.
            _pn_refresh.setTop(-_mrefreshtop - Common.DipToCurrent(10) + offset);
            // The arrow is only redrawn while no dropdown is active.
            if (!_mdropdown) {
                _mdrawarrow(offset, false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
    public String _scroll2pos(ScrollViewWrapper scrollView, int position) throws Exception {
        try {
            // ScrollToNow jumps to the position without animating.
            scrollView.ScrollToNow(position);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
    // Draws the pull-to-refresh arrow; the arc grows with the pull distance
    public String _mdrawarrow(int pullDistance, boolean complete) throws Exception {
        double pi = 3.1415913F;
        float degToRad = (float) (pi / 180.0);
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.PathWrapper arc = new CanvasWrapper.PathWrapper();
        CanvasWrapper.PathWrapper head = new CanvasWrapper.PathWrapper();
        // The refresh image is treated as a square _mrefreshtop pixels wide, and the white disc
        // fills it.
        float radius = (float) (_mrefreshtop / 2.0);
        try {
            canvas.Initialize(_iv_refresh.getObject());
            canvas.setAntiAlias(true);
            canvas.DrawCircle(radius, radius, radius, -1, true, 1.0F);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
        float distance = pullDistance;
        // Until the pull passes the radius, only the disc is drawn.
        if (distance < radius) {
            return "";
        }
        int offset = (int) (distance - radius);
        int startAngle;
        int endAngle;
        float progress;
        // Below 76px past the radius, the arc grows 4 degrees per pixel and progress ramps toward
        // 1. From 76 on, the span stays at 310 degrees and the arc only rotates. For example,
        // offset 50 draws from 290 to 500 degrees, a span of 210, with progress about 0.66.
        if (offset < 76) {
            startAngle = (int) (240 + 0.01 * offset);
            endAngle = offset * 4 + 250;
            progress = (float) (offset / 76.0);
        } else {
            startAngle = (int) (240 + offset * 0.01);
            endAngle = startAngle + 310;
            progress = 1.0F;
        }
        int arcEnd = endAngle + offset;
        try {
            boolean first = true;
            // Points are placed every 15 degrees on a 10dip circle, so the last point can stop up
            // to 14 degrees short of arcEnd.
            for (int angle = startAngle + offset; angle <= arcEnd; angle += 15) {
                double rad = angle * degToRad;
                // With -sin and cos, angle 0 points straight down from the center, because y grows
                // downward.
                float x = (float) (Common.DipToCurrent(10) * -Common.Sin(rad) + radius);
                float y = (float) (radius + Common.Cos(rad) * Common.DipToCurrent(10));
                if (first) {
                    arc.Initialize(x, y);
                    first = false;
                } else {
                    arc.LineTo(x, y);
                }
            }
            // A completed refresh draws the arc with no arrowhead.
            if (!complete) {
                double tipRad = (arcEnd + 5) * degToRad;
                float tipX = (float) (-Common.Sin(tipRad) * Common.DipToCurrent(11) + radius);
                float tipY = (float) (Common.Cos(tipRad) * Common.DipToCurrent(11) + radius);
                head.Initialize(tipX, tipY);
                // The head's tip sits 5 degrees past the arc end at 11dip. Its base sits 20
                // degrees back and spans 10dip plus or minus 5dip times progress, so the head
                // widens as the pull grows.
                float innerRadius = Common.DipToCurrent(10) - Common.DipToCurrent(5) * progress;
                double baseRad = (arcEnd - 20) * degToRad;
                float innerX = (float) (-Common.Sin(baseRad) * innerRadius + radius);
                float innerY = (float) (Common.Cos(baseRad) * innerRadius + radius);
                head.LineTo(innerX, innerY);
                float outerRadius = Common.DipToCurrent(10) + Common.DipToCurrent(5) * progress;
                float outerX = (float) (-Common.Sin(baseRad) * outerRadius + radius);
                float outerY = (float) (radius + Common.Cos(baseRad) * outerRadius);
                head.LineTo(outerX, outerY);
                if (offset < 76) {
                    // Alpha rises from 100 at offset 0 to 250 at offset 75, staying within 0 to
                    // 255.
                    int alpha = offset * 2 + 100;
                    canvas.DrawPath(arc.getObject(), Colors.ARGB(alpha, 255, 95, 0), false, Common.DipToCurrent(3));
                    canvas.DrawPath(head.getObject(), Colors.ARGB(alpha, 255, 95, 0), true, Common.DipToCurrent(3));
                    return "";
                }
                canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
                canvas.DrawPath(head.getObject(), Colors.RGB(255, 95, 0), true, Common.DipToCurrent(3));
                return "";
            }
            canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
    }
    /**
     * Locks or unlocks all combo boxes and grids in the panel and optionally clears their contents.
     * Mode 0/1: set the lock state and remember it; mode 2/3: set the lock state only;
     * mode 4 and above: restore the remembered lock state.
     */
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            // Mode is a signed byte, so negative values also take this branch and unlock.
            if (mode < 2) {
                boolean locked;
                if (mode == 1) {
                    locked = true;
                } else {
                    locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    // The result is the index of the first true condition, so ImageView is tested
                    // before the tag type. An ImageView tagged with a combo box or grid is handled
                    // only as an image. Views matching none of the conditions are skipped.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // _tag3 remembers the lock state so that mode 4 and above can
                                // restore it later. Modes 2/3 deliberately leave it alone.
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox comboBox = (erpcombobox) view.getTag();
                            comboBox._tag3 = locked;
                            comboBox._setlocked(locked);
                            if (clear) {
                                comboBox._settext("");
                                comboBox._settitle("");
                                comboBox._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                boolean locked;
                // Mode 3 locks and mode 2 unlocks, as a temporary override of the remembered
                // state.
                if (mode - 2 == 1) {
                    locked = true;
                } else {
                    locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox comboBox = (erpcombobox) view.getTag();
                            comboBox._setlocked(locked);
                            if (clear) {
                                comboBox._settext("");
                                comboBox._settitle("");
                                comboBox._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else {
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // If mode 0/1 has never run on this grid, _tag3 holds whatever the
                                // grid started with.
                                grid._setlocked(grid._tag3);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox comboBox = (erpcombobox) view.getTag();
                            if (_m_isedit == 1) {
                                // In edit mode, fields with attribute K, U or A stay editable
                                if ("_K_U_A_".indexOf(comboBox._getattrib()) > 0) {
                                    comboBox._setlocked(false);
                                } else {
                                    comboBox._setlocked(comboBox._tag3);
                                }
                            } else {
                                comboBox._setlocked(comboBox._tag3);
                            }
                            if (clear) {
                                comboBox._settext("");
                                comboBox._settitle("");
                                comboBox._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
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
     * Creates one tag for every position/colour/size row of SFCLQ at its planned quantity (LQ007):
     * the rows go into the tag grid as cmdCreateTag fills them, are sent to SFC.aspx Append, and
     * the new tags are printed through the host's ToPrint (with the choice to print again).
     */
    public static class ResumableSub_TagCreateAndPrint extends BA.ResumableSub {
        public ResumableSub_TagCreateAndPrint(sfcg11 parent, String _mtype, String _mno) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
        }
        sfcg11 parent;
        String _mtype;
        String _mno;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;
        String[] _c = null;
        int[] _d = null;
        int _mrows = 0;
        int _mcols = 0;
        int _mrow = 0;
        int _i = 0;
        int _y = 0;
        int _x = 0;
        String _a = "";
        String _resustr = "";
        boolean _resuboolean = false;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            catchState = 20;
                            _run = new erprun();
                            _run._initialize(ba);
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT LQ004,LQ005,LQ006,LQ007 FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 ORDER BY LQ003", _sb.ToString()));
                            return;
                        case 1:
                            state = 2;
                            _listrs = (List) result[0];
                            _mrows = _listrs.getSize() - 1;
                            if (_mrows < 1) {
                                state = 21;
                                parent._merp._toastmessageshow2("\u6ca1\u6709\u627e\u5230\u5de5\u5355\u7684\u90e8\u4f4d\u3001\u989c\u8272\u548c\u5c3a\u7801", false);
                            }
                            break;
                        case 2:
                            state = 3;
                            _mcols = 13;
                            _d = new int[12];
                            _d[0] = parent._mtaggrid._getfieldsindex("LP004");
                            _d[1] = parent._mtaggrid._getfieldsindex("LP005");
                            _d[2] = parent._mtaggrid._getfieldsindex("LP006");
                            _d[3] = parent._mtaggrid._getfieldsindex("LP007");
                            _d[4] = parent._mtaggrid._getfieldsindex("LP008");
                            _d[5] = parent._mtaggrid._getfieldsindex("LP009");
                            _d[6] = parent._mtaggrid._getfieldsindex("LP010");
                            _d[7] = parent._mtaggrid._getfieldsindex("LP012");
                            _d[8] = parent._mtaggrid._getfieldsindex("LP015");
                            _d[9] = parent._mtaggrid._getfieldsindex("LP020");
                            _d[10] = parent._mtaggrid._getfieldsindex("LP022");
                            _d[11] = parent._mtaggrid._getfieldsindex("LP030");
                            _mrow = parent._mtaggrid._getrows();
                            parent._mtaggrid._appendmsflexgrid(_mrows);
                            parent._mtaggrid._setredraw(false);
                            // one grid row per SFCLQ row, filled as cmdCreateTag fills its rows
                            for (_y = 0; _y < _mrows; _y++) {
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_y + 1));
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[0], erppublic._getdati(ba, false, "", 4, ""));
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[1], BA.ObjectToString(_temprs.Get("1")));
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[2], BA.ObjectToString(_temprs.Get("2")));
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[3], BA.ObjectToString(_temprs.Get("0")));
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[4], parent._mpackageno._gettext());
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[5], parent._mbedno._gettext());
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[6], erppublic._val(ba, BA.ObjectToString(_temprs.Get("3"))));
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[7], parent._mtagnote._gettext());
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[8], BA.ObjectToString(_temprs.Get("2")));
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[9], BA.ObjectToString(parent._mtagnumber._tag2));
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[10], "N");
                                parent._mtaggrid._textmatrix(_mrow + _y, _d[11], "");
                                if (parent._mtagpackadd._gettext().equals("Y")) {
                                    parent._mpackageno._settext(BA.NumberToString(Double.parseDouble(erppublic._val(ba, parent._mpackageno._gettext())) + 1.0));
                                }
                            }
                            parent._mtaggrid._setredraw(true);
                            // flat upload array of _mrows+1 rows by 13 cells; row 0 stays blank
                            _c = new String[(_mrows + 1) * _mcols];
                            Arrays.fill(_c, "");
                            for (_y = 0; _y < _mrows; _y++) {
                                _i = _mcols * (_y + 1);
                                for (_x = 0; _x <= 11; _x++) {
                                    _c[_i + _d[_x]] = parent._mtaggrid._text(_mrow + _y, _d[_x]);
                                }
                            }
                            _sb.Initialize();
                            for (_x = 0; _x <= 11; _x++) {
                                _sb.Append(",").Append(BA.NumberToString(_d[_x]));
                            }
                            _a = _sb.ToString();
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._m_programid);
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(BA.NumberToString(parent._packagenolen));
                            _sb.Append("\t").Append("Y");
                            _sb.Append("\t").Append(BA.NumberToString(_mrows + 1));
                            _sb.Append("\t").Append(BA.NumberToString(_mcols));
                            _sb.Append("\t").Append(_a);
                            _sb.Append("\t").Append(erppublic._join(ba, _c, 0, -1, erppublic._vbback, true));
                            Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "Append", _sb.ToString()));
                            return;
                        case 3:
                            state = 4;
                            _resustr = (String) result[0];
                            // The reply starts with the 15-digit key of the new tags; anything else is the error text.
                            _c = Regex.Split("\t", _resustr);
                            if (_resustr.length() < parent._packagenolen || !(Common.IsNumber(_c[0]) && _c[0].length() == 15)) {
                                state = 21;
                                parent._merp._msgboxasync2(_resustr, "\u521b\u5efa\u540a\u724c\u9519\u8bef");
                                parent._mtaggrid._setrows(_mrow);
                            }
                            break;
                        case 4:
                            state = 5;
                            parent._mtagbut4.setTag(Double.parseDouble(erppublic._val(ba, BA.ObjectToString(parent._mtagbut4.getTag()))) + _mrows);
                            parent._mtagbut5.setText(BA.ObjectToCharSequence("\u5220\u6700\u540e1\u5f20\u540a\u724c"));
                            _a = _c[0];
                            _c = Regex.Split("\t", "\t" + parent._mtagmoldno._tag4);
                            _c[0] = _mtype + BA.ObjectToString(Common.Chr(8)) + _mno + BA.ObjectToString(Common.Chr(8)) + _a;
                            parent._mtagbut4.setText(BA.ObjectToCharSequence("\u6b63\u5728\u6253\u5370..."));
                            break;
                        case 5:
                            state = 6;
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToPrint", _c));
                            return;
                        case 6:
                            _resuboolean = (Boolean) result[0];
                            state = 8;
                            if (!_resuboolean) {
                                state = 7;
                                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u91cd\u65b0\u6253\u5370?",
                                        "\u6253\u5370\u673a\u9519\u8bef ", "\u91cd\u65b0\u6253\u5370", "\u653e\u5f03", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                return;
                            }
                            break;
                        case 7:
                            _answer = (Integer) result[0];
                            state = _answer == parent._merp._positive ? 5 : 8;
                            break;
                        case 8:
                            state = -1;
                            catchState = 0;
                            parent._mtagbut4.setText(BA.ObjectToCharSequence("\u521b\u5efa\u6253\u5370\u540a\u724c"));
                            break;
                        case 20:
                            state = -1;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 21:
                            state = -1;
                            catchState = 0;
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

    /** A long click on the "Format" label lets the user pick the print format again (the mTagTimer choice). */
    public static class ResumableSub_TagLab_LongClick extends BA.ResumableSub {
        public ResumableSub_TagLab_LongClick(sfcg11 parent) {
            this.parent = parent;
        }
        sfcg11 parent;
        LabelWrapper _lab = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = -1;
                            catchState = 1;
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
                            if (BA.ObjectToString(_lab.getTag()).equals("Format")) {
                                parent._mjustprint = false;
                                parent._mtagtimer.Initialize(ba, "mTagTimer", 100L);
                                parent._mtagtimer.setEnabled(true);
                            }
                            catchState = 0;
                            break;
                        case 1:
                            state = -1;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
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

    /**
     * Closes the tag panel: keeps its settings (SFCG11TAG: 2 pack-number add, 3 print total, 4 print
     * format), hides it, gives the Back key back to the host and reloads the form's grids.
     */
    public static class ResumableSub_TagPanHide extends BA.ResumableSub {
        public ResumableSub_TagPanHide(sfcg11 parent) {
            this.parent = parent;
        }
        sfcg11 parent;
        String[] _e = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            catchState = 2;
                            if (!parent._mtagappend.IsInitialized()) {
                                state = -1;
                                catchState = 0;
                                return;
                            }
                            parent._mtagtimer.setEnabled(false);
                            _e = new String[5];
                            Arrays.fill(_e, "");
                            _e[2] = parent._mtagpackadd._gettext();
                            _e[3] = parent._mtagnumbersum._gettext();
                            _e[4] = erppublic._getprintmoldno(ba, parent._mtagmoldno._gettext());
                            erppublic._writeini(ba, "SFCG11TAG", erppublic._join(ba, _e, 0, -1, "\t", false), File.getDirInternal(), erppublic._appset);
                            parent._mtagappend.setVisible(false);
                            Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", "");
                            Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("LO001", (byte) 0), parent._getobjectvalue("LO002", (byte) 0)));
                            return;
                        case 1:
                            state = -1;
                            catchState = 0;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 2:
                            state = -1;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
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

    /**
     * Handles the bottom-bar buttons, dispatching on the button tag. Completes with false when a
     * save or un-approve is still running. Otherwise it completes with true, including after a
     * logged exception.
     */
    public static class ResumableSub_butButtomBar extends BA.ResumableSub {
        public ResumableSub_butButtomBar(sfcg11 parent, ButtonWrapper _v, boolean _mislong) {
            this.parent = parent;
            this._v = _v;
            this._mislong = _mislong;
        }

        boolean _resuboolean = false;
        sfcg11 parent;
        ButtonWrapper _v;
        boolean _mislong;

        /**
         * A catchState of 0 means no try block is active, so the exception propagates. Otherwise
         * control jumps to the catch state, and the exception is kept for LastException.
         */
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
                            break;
                        case 1:
                            // try
                            this.state = 28;
                            // The try body runs with catchState 27. Any exception from a command
                            // ends up logged, and the sub still completes with true.
                            this.catchState = 27;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 27;
                            break;
                        case 4:
                            // ignore clicks while a save or un-approve is still running
                            this.state = 9;
                            if (parent._mrunnow) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 9;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 9:
                            this.state = 10;
                            break;
                        case 10:
                            this.state = 25;
                            // Tags not in this list fall through to the end with no action. The
                            // match is on the tag, not on the button text, so changing the text in
                            // states 18 and 24 does not affect dispatch.
                            switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel",
                                    "Stop", "UnApproved")) {
                                case 0:
                                    this.state = 12;
                                    break;
                                case 1:
                                    this.state = 14;
                                    break;
                                case 2:
                                    this.state = 16;
                                    break;
                                case 3:
                                    this.state = 18;
                                    break;
                                case 4:
                                    this.state = 20;
                                    break;
                                case 5:
                                    this.state = 22;
                                    break;
                                case 6:
                                    this.state = 24;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 12:
                            this.state = 25;
                            parent._cmdnew(false);
                            break;
                        case 14:
                            this.state = 25;
                            // Only browsing uses the long-click flag; every other command ignores
                            // it.
                            parent._cmdbrow("", "", _mislong);
                            break;
                        case 16:
                            this.state = 25;
                            parent._cmdedit(false);
                            break;
                        case 18:
                            this.state = 25;
                            _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
                            // Set before the wait so that clicks arriving while the save runs are
                            // rejected in state 4. State 29 clears it once the save completes.
                            parent._mrunnow = true;
                            Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                            this.state = 29;
                            return;
                        case 20:
                            this.state = 25;
                            parent._cmdcancel(false);
                            break;
                        case 22:
                            this.state = 25;
                            // Stop and Cancel share the same command; only the flag passed
                            // differs.
                            parent._cmdcancel(true);
                            break;
                        case 24:
                            this.state = 25;
                            _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
                            // Same guard as for Save. State 30 clears it after the un-approve
                            // completes.
                            parent._mrunnow = true;
                            Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
                            this.state = 30;
                            return;
                        case 25:
                            this.state = 28;
                            break;
                        case 27:
                            // catch
                            this.state = 28;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 28:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 29:
                            this.state = 25;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = false;
                            break;
                        case 30:
                            this.state = 25;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = false;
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
     * Normal click on a bottom-bar button; forwards with the long-click flag off.
     */
    public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
        public ResumableSub_butButtomBar1_Click(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // The sender is read before waiting. senderHolder is set again on every
                        // event call, so reading it after the resume could return a different
                        // object.
                        ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, false));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }

    /**
     * Long click on a bottom-bar button; same as the click handler except that the long-click flag
     * is on.
     */
    public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
        public ResumableSub_butButtomBar1_LongClick(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, true));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }

    /**
     * Interprets a scanned code. Completes with false only when _getcodetype returns an empty
     * string. It completes with true otherwise, including after a logged exception such as a short
     * or non-numeric code.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        public ResumableSub_CheckCodeType(sfcg11 parent, String _thecode) {
            this.parent = parent;
            this._thecode = _thecode;
        }

        sfcg11 parent;
        String _thecode;
        int _m_codetype = 0;
        String _m_codestr = "";
        String _codetext = "";
        int _tagsize = 0;
        String _tagcode = "";
        String _tagpatch = "";
        String _tagson = "";
        erprun _run = null;
        int _answer = 0;
        boolean _resuboolean = false;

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
                            _m_codetype = 0;
                            _m_codestr = "";
                            _codetext = "";
                            break;
                        case 1:
                            // try
                            this.state = 105;
                            this.catchState = 104;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 104;
                            // Expected shape is a three-digit type followed by a payload. For
                            // example, "015AB1205TG001P7" gives type 15 and payload
                            // "AB1205TG001P7".
                            _codetext = erppublic._getcodetype(ba, _thecode);
                            break;
                        case 4:
                            this.state = 7;
                            if (_codetext.length() == 0) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            // first three characters hold the code type, the rest its payload
                            this.state = 8;
                            // A text shorter than three characters, or a non-numeric prefix,
                            // throws here. The catch in state 104 logs it.
                            _m_codetype = (int) Double.parseDouble(_codetext.substring(0, 3));
                            _m_codestr = _codetext.substring(3);
                            _tagsize = 0;
                            _tagcode = "";
                            _tagpatch = "";
                            _tagson = "";
                            break;
                        case 8:
                            // types 10 to 20 are tags
                            this.state = 102;
                            // Types 10 to 20 are handled as tags. Every other type goes to the
                            // switch in state 52.
                            if (_m_codetype >= 10 && _m_codetype <= 20) {
                                this.state = 10;
                            } else {
                                this.state = 51;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            break;
                        case 11:
                            this.state = 16;
                            // For types 10 to 12 the tag code is the type number itself, e.g.
                            // "11". For types 13 to 20 it is the first four payload characters.
                            if (_m_codetype < 13) {
                                this.state = 13;
                            } else {
                                this.state = 15;
                            }
                            break;
                        case 13:
                            this.state = 16;
                            _tagcode = BA.NumberToString(_m_codetype);
                            break;
                        case 15:
                            this.state = 16;
                            _tagcode = _m_codestr.substring(0, 4);
                            break;
                        case 16:
                            this.state = 17;
                            _run = new erprun();
                            _run._initialize(ba);
                            // The query result overwrites _codetext in state 106. The branches in
                            // states 22 to 28 derive _codetext again from _m_codestr, so the
                            // lookup value is used only for the test in state 17.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + _tagcode));
                            this.state = 106;
                            return;
                        case 17:
                            this.state = 49;
                            // Tag handling continues only when the looked-up AB003 value occurs
                            // inside "_51_52_", e.g. "51" or "52". Otherwise the sub ends without
                            // action.
                            if ("_51_52_".indexOf(_codetext) > -1) {
                                this.state = 19;
                            } else {
                                this.state = 48;
                            }
                            break;
                        case 19:
                            this.state = 20;
                            break;
                        case 20:
                            this.state = 29;
                            if (_m_codetype == 20) {
                                this.state = 22;
                            } else if (_m_codetype == 15) {
                                this.state = 24;
                            } else if (_m_codetype == 16) {
                                this.state = 26;
                            } else {
                                this.state = 28;
                            }
                            break;
                        case 22:
                            this.state = 29;
                            // Type 20 layout: a four-character tag code followed by the tag
                            // number, with no patch or sub-part.
                            _codetext = _m_codestr.substring(4);
                            _tagpatch = "";
                            _tagson = "";
                            break;
                        case 24:
                            this.state = 29;
                            // Type 15 layout: tag code (4), tag-number length (2 digits), tag
                            // number, then the patch. For "AB1205TG001P7": length 5, tag number
                            // "TG001", patch "P7". A length longer than the rest of the payload
                            // throws here and is logged.
                            _tagsize = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                            _codetext = _m_codestr.substring(6);
                            _tagpatch = _codetext.substring(_tagsize);
                            _codetext = _codetext.substring(0, _tagsize);
                            break;
                        case 26:
                            this.state = 29;
                            // Type 16 layout: tag code (4), tag-number length (1 digit), tag
                            // number, patch length (1 digit), patch, then the remainder. For
                            // "AB123TG12P7X9": tag number "TG1", patch "P7", remainder "X9".
                            _tagsize = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                            _codetext = _m_codestr.substring(5);
                            _tagpatch = _codetext.substring(_tagsize);
                            _codetext = _codetext.substring(0, _tagsize);
                            // From here _tagpatch still holds the patch-length digit in front.
                            // _tagsize is reused for the patch length. For "2P7X9" the length is
                            // 2, the patch is "P7" and the remainder is "X9".
                            _tagsize = (int) Double.parseDouble(erppublic._val(ba, _tagpatch.substring(0, 1)));
                            _tagson = _tagpatch.substring(_tagsize + 1);
                            _tagpatch = _tagpatch.substring(1, _tagsize + 1);
                            break;
                        case 28:
                            this.state = 29;
                            // Types 10 to 14 and 17 to 19 take the whole payload as the tag
                            // number. _tagson keeps the empty value set in state 7.
                            _codetext = _m_codestr;
                            _tagpatch = "";
                            break;
                        case 29:
                            this.state = 46;
                            // Mode 1 checks the tag against the current document. Mode 2 does
                            // nothing. Any other mode either offers a quantity change or just
                            // browses.
                            if (parent._m_isedit == 1) {
                                this.state = 31;
                            } else if (parent._m_isedit != 2) {
                                this.state = 33;
                            }
                            break;
                        case 31:
                            this.state = 46;
                            parent._loadandcheckmoc(_tagcode, _codetext);
                            break;
                        case 33:
                            this.state = 34;
                            break;
                        case 34:
                            this.state = 45;
                            // The choice is offered only when the code carried a patch. Without
                            // one the tag is browsed directly.
                            if (_tagpatch.length() > 0) {
                                this.state = 36;
                            } else {
                                this.state = 44;
                            }
                            break;
                        case 36: {
                            this.state = 37;
                            // The dialog offers two choices. Only the positive answer leads to
                            // changing the tag; any other answer, including dismissal, browses it.
                            CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("请按提示选择需要操作的功能:",
                                    "是否变更吊牌数量?", "是的", "只看吊牌信息", "", bitmap, true));
                            this.state = 107;
                            return;
                        }
                        case 37:
                            this.state = 42;
                            if (_answer == parent._merp._positive) {
                                this.state = 39;
                            } else {
                                this.state = 41;
                            }
                            break;
                        case 39:
                            this.state = 42;
                            // The result of the change is stored in state 108 but does not alter
                            // the path; the sub still completes with true.
                            Common.WaitFor("complete", ba, this, parent._cmdchangetag(_tagcode, _codetext, _tagpatch));
                            this.state = 108;
                            return;
                        case 41:
                            this.state = 42;
                            parent._cmdbrow(_tagcode, _codetext, false);
                            break;
                        case 42:
                            this.state = 45;
                            break;
                        case 44:
                            this.state = 45;
                            parent._cmdbrow(_tagcode, _codetext, false);
                            break;
                        case 45:
                            this.state = 46;
                            break;
                        case 46:
                            this.state = 49;
                            break;
                        case 48:
                            this.state = 49;
                            break;
                        case 49:
                            this.state = 102;
                            break;
                        case 51:
                            this.state = 52;
                            break;
                        case 52:
                            this.state = 101;
                            // Type 13 is never reached here, because state 8 already sends types
                            // 10 to 20 down the tag path.
                            switch (_m_codetype) {
                                case 13:
                                    this.state = 54;
                                    break;
                                case 40:
                                    this.state = 70;
                                    break;
                                case 110:
                                    this.state = 94;
                                    break;
                                case 130:
                                    this.state = 96;
                                    break;
                                case 135:
                                    this.state = 98;
                                    break;
                                case 30:
                                    this.state = 56;
                                    break;
                                case 31:
                                    this.state = 58;
                                    break;
                                case 60:
                                    this.state = 60;
                                    break;
                                case 61:
                                    this.state = 62;
                                    break;
                                case 62:
                                    this.state = 64;
                                    break;
                                case 63:
                                    this.state = 66;
                                    break;
                                case 64:
                                    this.state = 68;
                                    break;
                                case 80:
                                    this.state = 74;
                                    break;
                                case 81:
                                    this.state = 72;
                                    break;
                                case 82:
                                    this.state = 76;
                                    break;
                                case 91:
                                    this.state = 78;
                                    break;
                                case 92:
                                    this.state = 80;
                                    break;
                                case 93:
                                    this.state = 82;
                                    break;
                                case 94:
                                    this.state = 84;
                                    break;
                                case 95:
                                    this.state = 86;
                                    break;
                                case 103:
                                    this.state = 88;
                                    break;
                                case 104:
                                    this.state = 90;
                                    break;
                                case 105:
                                    this.state = 92;
                                    break;
                                default:
                                    this.state = 100;
                                    break;
                            }
                            break;
                        case 54:
                        case 56:
                        case 58:
                        case 60:
                        case 62:
                        case 64:
                        case 66:
                        case 68:
                        case 70:
                        case 72:
                        case 74:
                        case 76:
                        case 78:
                        case 80:
                        case 82:
                        case 84:
                        case 86:
                        case 88:
                        case 90:
                        case 92:
                        case 94:
                        case 96:
                        case 98:
                        case 100:
                            this.state = 101;
                            break;
                        case 101:
                            this.state = 102;
                            break;
                        case 102:
                            this.state = 105;
                            break;
                        case 104:
                            // catch
                            this.state = 105;
                            this.catchState = 0;
                            // The exception is only logged and not rethrown; state 105 then
                            // completes the sub with true.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 105:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 106:
                            this.state = 17;
                            // Overwrites the parsed tag number with the query result. This is
                            // needed for the test in state 17, and the later branches re-derive
                            // the tag number.
                            _codetext = (String) result[0];
                            break;
                        case 107:
                            this.state = 37;
                            _answer = (Integer) result[0];
                            break;
                        case 108:
                            this.state = 42;
                            _resuboolean = (Boolean) result[0];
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

	// Syncs the LP006 and LP015 columns of each grid row; returns true on success, false on error
	public static class ResumableSub_CheckLP015 extends BA.ResumableSub {
		public ResumableSub_CheckLP015(sfcg11 parent,String _mtype,String _mno,erpgrid _mgrid) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mgrid = _mgrid;
		}
		sfcg11 parent;
		String _mtype;
		String _mno;
		erpgrid _mgrid;
		int _i = 0;
		int _j = 0;
		short _v = (short)0;
		short _w = (short)0;
		String _a = "";
		String _b = "";
		short _t = (short)0;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int step1;
		int limit1;

		/**
		 * Each case is one step. Returning after WaitFor suspends the sub, and resume is called
		 * again with the awaited value in result[0].
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;
                case 0:
                    state = 1;
                    _i = 0;
                    _j = 0;
                    _v = (short) (0);
                    _w = (short) (0);
                    _a = "";
                    _b = "";
                    _t = (short) (0);
                    break;
                case 1:
                    state = 37;
                    catchState = 36;
                    state = 3;
                    break;
                case 3:
                    state = 4;
                    catchState = 36;
                    // Column indexes are stored as short, so the comparisons with _t below work on
                    // these short values.
                    _v = (short) (_mgrid._getfieldsindex("LP006"));
                    _w = (short) (_mgrid._getfieldsindex("LP015"));
                    break;
                case 4:
                    state = 11;
                    // A zero column width marks a hidden column, and the hidden one is the one
                    // overwritten. When both are shown, _t stays -1 and the database decides.
                    if (_mgrid._getcolwidth2(_v)==0) {
                        state = 6;
                    }
                    else if (_mgrid._getcolwidth2(_w)==0) {
                        state = 8;
                    } else {
                        state = 10;
                    }
                    break;
                case 6:
                    state = 11;
                    _t = _v;
                    break;
                case 8:
                    state = 11;
                    _t = _w;
                    break;
                case 10:
                    state = 11;
                    _t = (short) (-1);
                    break;
                case 11:
                    state = 12;
                    // Rows 1 to rows-1 are visited and row 0 is skipped. With fewer than two rows
                    // the loop never runs and the sub returns true.
                    _j = _mgrid._getrows()-1;
                    break;
                case 12:
                    state = 34;
                    step1 = 1;
                    // The limit is taken once, so rows added during the loop are not visited.
                    limit1 = _j;
                    _i = 1 ;
                    state = 38;
                    break;
                case 14:
                    state = 15;
                    _a = _mgrid._text(_i,_v);
                    _b = _mgrid._text(_i,_w);
                    break;
                case 15:
                    state = 33;
                    if (!_a.equals(_b)) {
                        state = 17;
                    }
                    break;
                case 17:
                    state = 18;
                    break;
                case 18:
                    state = 27;
                    // _t is -1 only until the first differing row. That row's lookup then fixes
                    // the copy direction for every later row.
                    if (_t==-1) {
                        state = 20;
                    }
                    break;
                case 20:
                    state = 21;
                    _run = new erprun();
                    _sb = new StringBuilderWrapper();
                    _sb.Initialize();
                    _sb.Append("\t").Append(_mtype);
                    _sb.Append("\t").Append(_mno);
                    // The appended values follow the order of the @0, @1, @2 placeholders and must
                    // stay aligned with the query.
                    _sb.Append("\t").Append(_mgrid._getgridtext(_i,"LP003"));
                    _run._initialize(ba);
                    Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT LP006 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));

                    state = 40;
                    return;
                case 40:
                    state = 21;
                    _resustr = (String) result[0];
                    break;
                case 21:
                    state = 26;
                    // If the stored LP006 equals the grid's LP006, LP015 is copied over LP006;
                    // otherwise LP006 is copied over LP015. A null result throws here and ends in
                    // the error path.
                    if (_resustr.equals(_a)) {
                        state = 23;
                    }
                    else {
                        state = 25;
                    }
                    break;
                case 23:
                    state = 26;
                    _t = _v;
                    break;
                case 25:
                    state = 26;
                    _t = _w;
                    break;
                case 26:
                    state = 27;
                    break;
                case 27:
                    state = 32;
                    if (_t==_v) {
                        state = 29;
                    }
                    else {
                        state = 31;
                    }
                    break;
                case 29:
                    state = 32;
                    _mgrid._textmatrix(_i,_v,_b);
                    break;
                case 31:
                    state = 32;
                    _mgrid._textmatrix(_i,_w,_a);
                    break;
                case 32:
                    state = 33;
                    break;
                case 33:
                    state = 39;
                    break;
                case 34:
                    state = 37;
                    Common.ReturnFromResumableSub(this, true);
                    return;
                case 36:
                    state = 37;
                    catchState = 0;
                    // Rows already rewritten before the error keep their new values even though
                    // false is returned.
                    erppublic._logerror2(ba, Common.LastException(ba));
                    Common.ReturnFromResumableSub(this, false);
                    return;
                case 37:
                    state = -1;
                    catchState = 0;
                    break;
                case 38:
                    state = 34;
                    if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) state = 14;
                    if (true) break;

                case 39:
                    state = 38;
                    _i = ((int)(0 + _i + step1)) ;
                    if (true) break;
            }
        } catch (Exception e) {
			            // With catchState 0 the exception escapes. Otherwise execution jumps to
			            // the handler state, which reads it back via LastException.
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
 * Handles a key press. Back cancels or confirms an edit, or closes the tag panel; Menu opens the
 * menu.
 */
public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(sfcg11 parent,int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		sfcg11 parent;
		int _keycode;
		int _answer = 0;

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
                    state = 39;
                    catchState = 38;
                    state = 3;
                    break;
                case 3:
                    state = 4;
                    catchState = 38;
                    break;
                case 4:
                    state = 36;
                    // Keys other than back and menu do nothing.
                    if (_keycode==KeyCodes.KEYCODE_BACK) {
                        state = 6;
                    }
                    else if (_keycode==KeyCodes.KEYCODE_MENU) {
                        state = 35;
                    }
                    break;
                case 6:
                    state = 7;
                    break;
                case 7:
                    state = 33;
                    if (parent._m_isedit>0) {
                        state = 9;
                    }
                    else {
                        state = 24;
                    }
                    break;
                case 9:
                    state = 10;
                    break;
                case 10:
                    state = 22;
                    // Value 1 cancels without a prompt and skips the callback below. Any higher
                    // value asks for confirmation first.
                    if (parent._m_isedit==1) {
                        state = 12;
                    }
                    else {
                        state = 14;
                    }
                    break;
                case 12:
                    state = 22;
                    parent._cmdcancel(false);
                    break;
                case 14:
                    state = 15;
                    // The prompt asks whether to give up saving.
                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
                    state = 40;
                    return;
                case 40:
                    state = 15;
                    _answer = (Integer) result[0];
                    break;
                case 15:
                    state = 18;
                    // Choosing cancel leaves the edit untouched and skips the callback.
                    if (_answer==parent._merp._cancel) {
                        state = 17;
                    }
                    break;
                case 17:
                    state = 18;
                    return;
                case 18:
                    state = 21;
                    // The callback runs only if a Sub named <event>_Click taking two arguments
                    // exists, and it gets "ToolBar" and "Back".
                    if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
                        state = 20;
                    }
                    break;
                case 20:
                    state = 21;
                    Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
                    break;
                case 21:
                    state = 22;
                    break;
                case 22:
                    state = 33;
                    break;
                case 24:
                    state = 25;
                    break;
                case 25:
                    state = 32;
                    // When not editing, Back only closes the tag panel, and only if it is
                    // initialized and visible; otherwise the key has no effect.
                    if (parent._mtagappend.IsInitialized()) {
                        state = 27;
                    }
                    break;
                case 27:
                    state = 28;
                    break;
                case 28:
                    state = 31;
                    if (parent._mtagappend.getVisible()) {
                        state = 30;
                    }
                    break;
                case 30:
                    state = 31;
                    parent._tagclose_click();
                    return;
                case 31:
                    state = 32;
                    break;
                case 32:
                    state = 33;
                    break;
                case 33:
                    state = 36;
                    break;
                case 35:
                    state = 36;
                    parent._openmenu(false);
                    break;
                case 36:
                    state = 39;
                    break;
                case 38:
                    state = 39;
                    catchState = 0;
                    // Errors are logged and swallowed; nothing is rethrown to the caller.
                    erppublic._logerror2(ba, Common.LastException(ba));
                    break;
                case 39:
                    state = -1;
                    catchState = 0;
                    break;
            }
        } catch (Exception e) {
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
 * Approves records as of a date. It completes with True only when the server returns "1". It
 * completes with False on a missing right, a cancelled date, a blocked date, a missing setting
 * row, a server failure or any exception.
 */
public static class ResumableSub_cmdApproved extends BA.ResumableSub {
    public ResumableSub_cmdApproved(com.pelrador.sfc.sfcg11 parent,String _mdate,boolean _mnoshow) {
        this.parent = parent;
        this._mdate = _mdate;
        this._mnoshow = _mnoshow;
    }
    com.pelrador.sfc.sfcg11 parent;
    String _mdate;
    boolean _mnoshow;
    erprun _run = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    String _mlo001 = "";
    String _mlo002 = "";
    erpdatepicker _mdatesel = null;
    String _result = "";
    String _resustr = "";
    int _answer = 0;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    String _result1 = "";

    // State machine: each Wait For saves the next state and returns; the callback resumes here
    // with the awaited results in result[].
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
this.state = 51;
// Setting catchState to 50 here means any exception from state 3 onward completes the sub with
// False instead of propagating.
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 50;
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mlo001 = parent._getobjectvalue("LO001",(byte) (0));
_mlo002 = parent._getobjectvalue("LO002",(byte) (0));
if (true) break;

case 4:
// the fifth character of the page's permission flags marks approval rights
this.state = 7;
// The permission string must be at least five characters long. A shorter string throws, which is
// caught and ends in False.
if ((parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (4),(int) (5)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 7:
this.state = 16;
if (_mdate.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
// no date given: ask the user for one
this.state = 10;
_mdatesel = new erpdatepicker();
_mdatesel._initialize(ba, parent, "");
// This value only seeds the picker. The picked date replaces it, and an empty pick cancels.
_mdate = parent._erppublic._getdati(ba,parent.__c.False,"",4,"");
parent.__c.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
this.state = 52;
return;
case 52:
this.state = 10;
_result = (String) result[0];
_mdate = _result;
if (true) break;

case 10:
this.state = 15;
// An empty reply means the picker was dismissed, so nothing is approved.
if (_result.length()==0) { 
this.state=12;
}if (true) break;

case 12:
this.state = 15;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 17;
// After formatting, the first six characters are yyyyMM. The date must format to at least six
// characters or the substring below throws.
_mdate = parent._erppublic._formatdate(ba,_mdate,"yyyyMMdd","","");
_sb.Initialize();
// Parameters are tab-prefixed and bound in order: @0 is the yyyyMM part and @1 is the full
// yyyyMMdd date.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mdate.substring((int) (0),(int) (6)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mdate);
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1",_sb.ToString()));
this.state = 53;
return;
case 53:
this.state = 17;
_resustr = (String) result[0];
if (true) break;

case 17:
this.state = 24;
// Any nonzero count blocks approval. The message is skipped when _mnoshow is True, but the result
// is False either way.
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(0)) == false) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==parent.__c.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 54;
return;
case 54:
this.state = 23;
_answer = (int) (result[0]);
if (true) break;

case 23:
this.state = 24;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 24:
this.state = 25;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("SFCLP");
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 55;
return;
case 55:
this.state = 25;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 25:
this.state = 48;
// Only the entry at index 1 is read. A list with zero or one entry is reported as "no data found".
if (_listrs.getSize()>1) { 
this.state = 27;
}else {
this.state = 43;
}if (true) break;

case 27:
this.state = 28;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mlo001);
// Chr(8) rather than a tab joins LO001 and LO002, so they travel as one field of the tab-separated
// list.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(_mlo002);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mdate);
parent.__c.WaitFor("complete", ba, this, _run._asp5("G11","SFC","Approved",_sb.ToString()));
this.state = 56;
return;
case 56:
this.state = 28;
_result1 = (String) result[0];
if (true) break;

case 28:
this.state = 41;
// Only the exact string "1" counts as success. Any other reply is shown to the user as the failure
// text.
if ((_result1).equals("1")) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
if (_mnoshow==parent.__c.False) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._merp._toastmessageshow2("审核成功！",parent.__c.False);
// The refresh runs only on the interactive path. Silent callers (_mnoshow True) must refresh
// themselves.
parent._cmdrefresh();
 if (true) break;

case 34:
this.state = 41;
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 40;
if (_mnoshow==parent.__c.False) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 57;
return;
case 57:
this.state = 40;
_answer = (int) (result[0]);
 if (true) break;

case 40:
this.state = 41;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 41:
this.state = 48;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 47;
if (_mnoshow==parent.__c.False) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 58;
return;
case 58:
this.state = 47;
_answer = (int) (result[0]);
 if (true) break;

case 47:
this.state = 48;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 48:
this.state = 51;
 if (true) break;

case 50:
// any exception inside the try block ends here
this.state = 51;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 51:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        } catch (Exception e) {
            // catchState 0 means the failure happened outside the guarded region, so it is
            // rethrown. Otherwise execution resumes at the handler state.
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
 * Resumable body of cmdBrow. It checks the permission, builds the record list from a date and code
 * or from the selection grid, and fits the pager to at most three pages around the chosen record.
 * It then loads those pages and sets the buttons. It completes with true on success, and with
 * false on refusal, cancellation, no tag row or an error.
 */
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
int limitFind;
int limitLoad;
int limitAdd;
int limitRemove;
int limitIndex;
int stepFind;
int stepLoad;
int stepAdd;
int stepRemove;
int stepIndex;
com.pelrador.sfc.sfcg11 parent;
String _mcreatedatestr;
String _m_codeno;
boolean _mislong;
String[] _tmpstr = null;
erp80.library.erprun _run = null;
String _resustr = "";
int _answer = 0;
boolean _resuboolean = false;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
erp80.library.erpopengrid _mopen = null;
int _showtype = 0;
String _codeno = "";
int _i = 0;
int _mnum = 0;
int _cur = 0;
int _pagepos = 0;
int _location = 0;
int _panelheight = 0;
int _mpage = 0;
int[] _aryidx = null;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;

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
if (true) break;

case 1:
this.state = 112;
// From here on, any exception jumps to state 111, which logs it and returns false.
this.catchState = 111;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 111;
if (true) break;

case 4:
this.state = 7;
// Character 1 of the first limit string must be "Y". A string shorter than two characters throws
// and lands in the catch state.
if ((parent._m_arylimit[(int) (0)]/*String*/.substring((int) (1),(int) (2))).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
if (true) break;

case 7:
this.state = 8;
_tmpstr = new String[(int) (0)];
java.util.Arrays.fill(_tmpstr,"");
if (true) break;

case 8:
this.state = 37;
if (_mcreatedatestr.length()>0) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 24;
if (_m_codeno.length()>0) { 
this.state = 13;
}else {
this.state = 23;
}if (true) break;

case 13:
this.state = 14;
_run = new erp80.library.erprun();
_run._initialize(ba);
// Both parameters go in one tab-joined string that starts with a tab.
Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE LO001=@0 AND LO002=@1","\t"+_mcreatedatestr+"\t"+_m_codeno)));
this.state = 113;
return;
case 113:
this.state = 14;
_resustr = (String) result[0];
;
if (true) break;

case 14:
this.state = 21;
// No row for this date and code. The user is offered to create one, and browsing ends with false
// whether or not it is created.
if (_resustr.length()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否立即创建吊牌信息?","工单尚未创建吊牌","创建","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true)));
this.state = 114;
return;
case 114:
this.state = 17;
_answer = (Integer) result[0];
;
if (true) break;

case 17:
this.state = 20;
if (_answer==parent._merp._positive) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdnew(true)));
this.state = 115;
return;
case 115:
this.state = 20;
_resuboolean = (Boolean) result[0];
;
parent._loadandcheckmoc(_mcreatedatestr,_m_codeno);
if (true) break;

case 20:
this.state = 21;
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
if (true) break;

case 21:
this.state = 24;
// Builds [value, Chr(8)+value, " "] so one found record goes through the same parsing as a grid
// selection. Splitting the second field on Chr(8) gives an empty slot 0 followed by the value.
_tmpstr = Regex.Split("\t",_resustr+"\t"+BA.ObjectToString(Common.Chr((int) (8)))+_resustr+"\t ");
if (true) break;

case 23:
this.state = 24;
// The trailing space keeps a second field, because a split drops trailing empty strings and index
// 1 is read below.
_tmpstr = Regex.Split("\t",_mcreatedatestr+"\t ");
if (true) break;

case 24:
this.state = 37;
parent._m_isselectopen = false;
if (true) break;

case 26:
this.state = 27;
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen = new erp80.library.erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = (int) (1);
if (true) break;

case 27:
this.state = 30;
if (_mislong) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_showtype = Bit.Or(_showtype,(int) (32));
if (true) break;

case 30:
this.state = 31;
Common.WaitFor("complete", ba, this, (Object)(_mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","","","",parent._m_programid+"_cmdBrow",_showtype,true,parent._thewincaption,"",false,true,"",_mreturnvalue)));
this.state = 116;
return;
case 116:
this.state = 31;
_resustr = (String) result[0];
;
if (true) break;

case 31:
this.state = 36;
// A result shorter than two characters means nothing was chosen in the grid.
if (_resustr.length()<2) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
if (true) break;

case 36:
this.state = 37;
// The trailing space keeps index 1 present even when the second field is empty.
_tmpstr = Regex.Split("\t",_resustr+"\t ");
parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
if (true) break;

case 37:
this.state = 38;
_codeno = _tmpstr[(int) (0)];
_tmpstr = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_tmpstr[(int) (1)]);
_i = (int) (0);
_mnum = (int) (0);
_cur = (int) (0);
_pagepos = (int) (0);
_location = (int) (0);
// Slot 0 of the split is empty, so _mnum is the number of record ids. In _allrecnid that slot is
// reused for the location, which stays 1 until a match is found.
_mnum = _tmpstr.length-1;
parent._allrecnid.Initialize();
parent._allrecnid.AddAll(Common.ArrayToList(_tmpstr));
parent._allrecnid.Set((int) (0),(Object)(1));
_location = (int) (1);
if (true) break;

case 38:
// look for the selected code among the record ids
this.state = 45;
this.stepFind = 1;
this.limitFind = _mnum;
_i = (int) (1) ;
this.state = 117;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
// The first match wins and ends the search. With no match the location stays 1.
if ((_tmpstr[_i]).equals(_codeno)) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_location = _i;
parent._allrecnid.Set((int) (0),(Object)(_location));
this.state = 45;
if (true) break;

case 44:
this.state = 118;
if (true) break;

case 45:
this.state = 46;
// Paging stays off while pages are added, removed and reloaded. Only the success path turns it
// back on.
parent._mviewpager.setPagingEnabled(false);
_cur = parent._pagelist.getSize();
if (true) break;

case 46:
this.state = 69;
if (_mnum>_cur) { 
this.state = 48;
}else if(_cur>_mnum) { 
this.state = 64;
}if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 54;
// Both branches set three, so a growing page set is capped at three pages. Ten records with one
// page gives _mnum 3, and pages 1 and 2 are created. From here on, _mnum counts pages, not
// records.
if (_mnum-_cur>3) { 
this.state = 51;
}else if(_mnum>3) { 
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_mnum = (int) (3);
if (true) break;

case 53:
this.state = 54;
_mnum = (int) (3);
if (true) break;

case 54:
this.state = 55;
_panelheight = (int) (0);
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (0))));
if (true) break;

case 55:
this.state = 58;
if (parent._svp.IsInitialized()==false) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
if (true) break;

case 58:
this.state = 59;
_panelheight = parent._sv.getHeight();
if (true) break;

case 59:
// create the missing pages
this.state = 62;
this.stepAdd = 1;
this.limitAdd = _mnum-1;
_i = _cur ;
this.state = 119;
if (true) break;

case 61:
this.state = 120;
// Title, limit and flag entries are placeholders, overwritten once the page is loaded.
parent._pagelist.Add((Object)(parent._createpage(_i,_panelheight,false).getObject()));
parent._pagetitle.Add((Object)(_i));
parent._pagelimit.Add((Object)(_i));
parent._pageflag.Add((Object)(_i));
if (true) break;

case 62:
this.state = 69;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
// drop the surplus pages
this.state = 68;
this.stepRemove = 1;
this.limitRemove = _cur-1;
_i = _mnum ;
this.state = 121;
if (true) break;

case 67:
this.state = 122;
// Removing at _mnum each time drops the tail, because the list shrinks under the same index. With
// 3 pages and 1 record, index 1 is removed twice.
parent._pagelist.RemoveAt(_mnum);
parent._pagetitle.RemoveAt(_mnum);
parent._pagelimit.RemoveAt(_mnum);
parent._pageflag.RemoveAt(_mnum);
if (true) break;

case 68:
this.state = 69;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 69:
this.state = 92;
// The pages form a sliding window, and _cur becomes the record shown on page 0. Location 1 shows
// records from 1 on page 0. The last of ten records gives _cur 8 on page 2. Location 5 gives _cur
// 4 on page 1.
if (_location==1) { 
this.state = 71;
}else {
this.state = 77;
}if (true) break;

case 71:
this.state = 72;
_cur = (int) (1);
if (true) break;

case 72:
this.state = 75;
if (parent._mviewpager.getCurrentPage()!=0) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
parent._mviewpager.GotoPage((int) (0),false);
if (true) break;

case 75:
this.state = 92;
;
if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 91;
if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
this.state = 80;
}else {
this.state = 86;
}if (true) break;

case 80:
this.state = 81;
_cur = _location-2;
if (true) break;

case 81:
this.state = 84;
if (parent._mviewpager.getCurrentPage()!=2) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
parent._mviewpager.GotoPage((int) (2),false);
if (true) break;

case 84:
this.state = 91;
;
if (true) break;

case 86:
this.state = 87;
_cur = _location-1;
if (true) break;

case 87:
this.state = 90;
if (parent._mviewpager.getCurrentPage()!=1) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent._mviewpager.GotoPage((int) (1),false);
if (true) break;

case 90:
this.state = 91;
;
if (true) break;

case 91:
this.state = 92;
;
if (true) break;

case 92:
this.state = 93;
;
parent._toolbar1._settitel("正在加载.");
_mpage = parent._mviewpager.getCurrentPage();
parent._pageindex = new byte[_mnum];
_aryidx = new int[_mnum];
if (true) break;

case 93:
this.state = 96;
this.stepIndex = 1;
this.limitIndex = _mnum-1;
_i = (int) (0) ;
this.state = 123;
if (true) break;

case 95:
this.state = 124;
parent._pageindex[_i] = (byte) (_i);
_aryidx[_i] = _cur+_i;
if (true) break;

case 96:
this.state = 99;
if (_mpage!=0) { 
this.state = 98;
}if (true) break;

case 98:
// move the current page to the front so it is loaded first
this.state = 99;
// Slot 0 and the current page are swapped in both arrays, so the page on screen loads first. On
// page 2 with _cur 8, the order becomes pages 2,1,0 with records 10,9,8.
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
_i = _aryidx[(int) (0)];
_aryidx[(int) (0)] = _aryidx[_mpage];
_aryidx[_mpage] = _i;
if (true) break;

case 99:
this.state = 100;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),true);
_pagepos = parent._pageindex[(int) (0)];
_cur = _aryidx[(int) (0)];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(_pagepos)));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
// The tag records which _allrecnid slot this page shows. _sv, _svp and _svp2 are pointed at this
// page before each _cmdopen call.
parent._svp.setTag((Object)(_cur));
Common.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_cur)))));
this.state = 125;
return;
case 125:
this.state = 100;
if (!(result[0] instanceof com.zenbelio.lib.erppublic._ftypereturn)) {
Common.ProgressDialogHide();
parent._mviewpager.setPagingEnabled(true);
Common.ReturnFromResumableSub(this, false);
return;
}
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
parent._pagetitle.Set(_pagepos,(Object)(_cur));
parent._pagelimit.Set(_pagepos,(Object)(_resu.Limit));
parent._pageflag.Set(_pagepos,(Object)(_resu.FLag));
// Only the visible page loads under the progress dialog. The rest just add a dot to the toolbar
// title.
Common.ProgressDialogHide();
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(_mpage)));
if (true) break;

case 100:
// load the remaining pages
this.state = 103;
this.stepLoad = 1;
this.limitLoad = _mnum-1;
_i = (int) (1) ;
this.state = 126;
if (true) break;

case 102:
this.state = 127;
parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
_pagepos = parent._pageindex[_i];
_cur = _aryidx[_i];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(_pagepos)));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_cur));
Common.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_cur)))));
this.state = 128;
return;
case 128:
this.state = 127;
if (!(result[0] instanceof com.zenbelio.lib.erppublic._ftypereturn)) {
parent._mviewpager.setPagingEnabled(true);
Common.ReturnFromResumableSub(this, false);
return;
}
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
parent._pagetitle.Set(_pagepos,(Object)(_cur));
parent._pagelimit.Set(_pagepos,(Object)(_resu.Limit));
parent._pageflag.Set(_pagepos,(Object)(_resu.FLag));
if (true) break;

case 103:
this.state = 104;
// Shows position and total, for example "(5/10)" for the fifth of ten records. Slot 0 is not
// counted.
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
// Points the fields back at the visible page, since the loop leaves them on the last page loaded.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(parent._pageindex[(int) (0)])));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._mviewpager.setPagingEnabled(true);
parent._m_isedit = (byte) (0);
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
if (true) break;

case 104:
this.state = 109;
// Character 7 of the same string decides whether tagging and printing are enabled.
if ((parent._m_arylimit[(int) (0)]/*String*/.substring((int) (7),(int) (8))).equals("Y")) { 
this.state = 106;
}else {
this.state = 108;
}if (true) break;

case 106:
this.state = 109;
parent._setbuttonandmenuenabled("cmdTagAppend",(byte) (1));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (1));
if (true) break;

case 108:
this.state = 109;
parent._setbuttonandmenuenabled("cmdTagAppend",(byte) (0));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (0));
if (true) break;

case 109:
this.state = 112;
;
parent._setbuttonbar((int) (0),"Edit",true);
parent._setbuttonbar((int) (1),"Brow",true);
if (true) {
Common.ReturnFromResumableSub(this,true);return;};
if (true) break;

case 111:
this.state = 112;
// catchState is cleared first so a failure while logging propagates instead of coming back here.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
if (true) break;

case 112:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 117:
this.state = 45;
if (this.stepFind > 0 && _i <= this.limitFind || this.stepFind < 0 && _i >= this.limitFind) {
this.state = 40;
}if (true) break;

case 118:
this.state = 117;
_i = _i + this.stepFind;
if (true) break;

case 119:
this.state = 62;
if (this.stepAdd > 0 && _i <= this.limitAdd || this.stepAdd < 0 && _i >= this.limitAdd) {
this.state = 61;
}if (true) break;

case 120:
this.state = 119;
_i = _i + this.stepAdd;
if (true) break;

case 121:
this.state = 68;
if (this.stepRemove > 0 && _i <= this.limitRemove || this.stepRemove < 0 && _i >= this.limitRemove) {
this.state = 67;
}if (true) break;

case 122:
this.state = 121;
_i = _i + this.stepRemove;
if (true) break;

case 123:
this.state = 96;
if (this.stepIndex > 0 && _i <= this.limitIndex || this.stepIndex < 0 && _i >= this.limitIndex) {
this.state = 95;
}if (true) break;

case 124:
this.state = 123;
_i = _i + this.stepIndex;
if (true) break;

case 126:
this.state = 103;
if (this.stepLoad > 0 && _i <= this.limitLoad || this.stepLoad < 0 && _i >= this.limitLoad) {
this.state = 102;
}if (true) break;

case 127:
this.state = 126;
_i = _i + this.stepLoad;
if (true) break;

            }
        }
        catch (Exception e) {
            // With no catch state set, the exception escapes. Otherwise it is stored for
            // LastException and the loop resumes at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
    public ResumableSub_cmdBrow(com.pelrador.sfc.sfcg11 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
        this.parent = parent;
        this._mcreatedatestr = _mcreatedatestr;
        this._m_codeno = _m_codeno;
        this._mislong = _mislong;
    }
    int limit108;
    int limit133;
    int limit48;
    int limit70;
    int limit78;
    int step108;
    int step133;
    int step48;
    int step70;
    int step78;
    String[] _c = null;
    String _a = "";
    int _j = 0;
    int _z = 0;
    int _w = 0;
    int _h = 0;
    int[] _d = null;
}

// State machine of the resumable cancel routine; each Wait For suspends and resumes at a later state.
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
public ResumableSub_cmdCancel(com.pelrador.sfc.sfcg11 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.sfc.sfcg11 parent;
boolean _noshow;
int _answer = 0;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;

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
continue;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 25;
continue;

case 4:
this.state = 11;
// When _noshow is true the confirmation is skipped and the routine goes straight to restoring the
// browse state.
if (_noshow==Common.False) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
// Resumes at 27, which stores the dialog result before the answer is tested.
this.state = 27;
return;

case 7:
this.state = 10;
// Choosing cancel returns False and leaves the toolbar and edit state untouched.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 10:
this.state = 11;
continue;

case 11:
this.state = 12;
parent._toolbar1._enabled("New",Common.True);
parent._toolbar1._enabled("CodeBar",Common.True);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),Common.True);
parent._mviewpager.setPagingEnabled(Common.True);
parent._setbuttonandmenuenabled("cmdNew",(byte) (4));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
continue;

case 12:
this.state = 17;
// Edit is offered only when mode 1 is not active and records exist; otherwise New is offered.
if (parent._m_isedit!=(int) (1) && parent._allrecnid.getSize()!=0) { 
this.state = 16;
continue;
}
this.state = 14;
continue;

case 14:
this.state = 17;
parent._setbuttonbar((int) (0),"New",Common.True);
continue;

case 16:
this.state = 17;
parent._setbuttonbar((int) (0),"Edit",Common.True);
continue;

case 17:
this.state = 18;
parent._setbuttonbar((int) (1),"Brow",Common.True);
continue;

case 18:
this.state = 23;
// The first entry is the index, so more than one entry means at least one record. For
// [2,"A","B","C"] the title reads "Caption(2/3)" and record "B" is reopened.
if (parent._allrecnid.getSize()>1) { 
this.state = 20;
continue;
}
this.state = 22;
continue;

case 20:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = (byte) (0);
// the first entry holds the index of the record to reopen
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
this.state = 28;
return;

case 22:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption);
// With no record to reopen, 127 marks the form as having nothing loaded, unlike 0 after a reopen.
parent._m_isedit = (byte) (127);
continue;

case 23:
this.state = 26;
// Both the reopen and the empty branch reach this callback before returning True.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, Common.True);
return;

// Any exception in states 3 to 23 lands here, is logged and gives False.
case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, Common.False);
return;

case 26:
this.state = -1;
this.catchState = 0;
continue;

case 27:
this.state = 7;
_answer = (Integer) result[0];
continue;

// Navigation buttons are enabled only after the reopen finishes.
case 28:
this.state = 23;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
continue;

default:
continue;
            }
}
        }
        catch (Exception e) {
// With no catch state set, the exception goes to the caller.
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
	 * Resolves to false when the pack is missing, the user declines or cancels, permission or
	 * verification fails, a limit is exceeded, or an exception occurs. Resolves to true once the
	 * ChangeTag request has run, whatever it replied.
	 */
	public static class ResumableSub_cmdChangeTag extends BA.ResumableSub {
		public ResumableSub_cmdChangeTag(com.pelrador.sfc.sfcg11 parent,String _mtype,String _mno,String _mpackno) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mpackno = _mpackno;
		}
		com.pelrador.sfc.sfcg11 parent;
		String _mtype;
		String _mno;
		String _mpackno;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		double _w = 0;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		double _mold = 0;
		double _msum = 0;
		double _mmakesum = 0;
		double _mka023 = 0;
		double _mnew = 0;
		double _mlo010 = 0;
		String _mlp022 = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		int _answer = 0;
		boolean _tonext = false;
		anywheresoftware.b4a.objects.collections.Map _temprsa = null;
		com.zenbelio.lib.erppublic._ftypeparameter _mpara = null;
		com.zenbelio.lib.erppublic._ftypereturn _typeresu = null;
		erp80.library.erpinput _minput = null;
		com.zenbelio.lib.erppublic._ftypereturn _resu = null;
		String _resustr = "";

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
								state = 1;
								_sb = new StringBuilderWrapper();
								_w = 0;
								_run = new erprun();
								_temprs = new Map();
								_mold = 0;
								_msum = 0;
								_mmakesum = 0;
								_mka023 = 0;
								_mnew = 0;
								_mlo010 = 0;
								_mlp022 = "";
								continue;
							case 1:
								state = 81;
								// From here any exception resumes at state 80, which returns
								// false.
								catchState = 80;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 80;
								_run._initialize(ba);
								_sb.Initialize();
								// Each value is tab-prefixed, in the order of @0, @1 and @2.
								_sb.Append("\t").Append(_mtype);
								_sb.Append("\t").Append(_mno);
								_sb.Append("\t").Append(_mpackno);
								Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA040,LP007,LP005,LP006,LP008,LP009,LP010,LO003,KA045,KA049,KA023,LO010,LP022 FROM SFCLP LEFT JOIN SFCLO ON LO001=LP001 AND LO002=LP002 LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));
								state = 82;
								return;
							case 4:
								state = 7;
								// Index 0 is not a data row; the first record is at index 1, so
								// fewer than two entries means no pack.
								if (_listrs.getSize()<2) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("吊牌信息不存在！","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
								state = 83;
								return;
							case 7:
								state = 8;
								// Keys are column positions as text, in SELECT order: "6" is
								// LP010, "8" KA045, "9" KA049, "10" KA023, "11" LO010, "12" LP022.
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
								parent._pspilloverrate = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("9"))));
								continue;
							case 8:
								state = 30;
								if (parent._pspilloverrate<0) {
									state = 10;
								}
								continue;
							case 10:
								state = 11;
								_tonext = false;
								_sb.Initialize();
								_sb.Append("\t").Append(_mtype);
								_sb.Append("\t").Append(_mno);
								Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MAX(LP003),SUM(LP010),KA045+ISNULL(KA023,0) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1 GROUP BY KA045,KA023",_sb.ToString()));
								state = 84;
								return;
							case 11:
								state = 22;
								if (_listrs.getSize()>1) {
									state = 13;
								}
								continue;
							case 13:
								state = 14;
								_temprsa = new Map();
								_temprsa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
								continue;
							case 14:
								state = 21;
								// Passes only when this pack is the highest LP003 of the order;
								// any other pack goes to the force prompt.
								if (_temprsa.Get("0").equals(_mpackno)) {
									state = 16;
								}
								continue;
							case 16:
								state = 17;
								// Temporary use of _mmakesum for the aggregate limit; state 45
								// overwrites it with KA045.
								_mmakesum = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprsa.Get("2"))));
								continue;
							case 17:
								state = 20;
								// Example: limit 1000 and packs summing to 1000 pass without a
								// prompt; 990 triggers the prompt.
								if (Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprsa.Get("1"))))>=_mmakesum) {
									state = 19;
								}
								continue;
							case 19:
								state = 20;
								_tonext = true;
								continue;
							case 20:
								state = 21;
								continue;
							case 21:
								state = 22;
								continue;
							case 22:
								state = 29;
								if (_tonext==false) {
									state = 24;
								}
								continue;
							case 24:
								state = 25;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否强制变更吊牌数量?","本工单已设为禁止变更吊牌数量","继续变更","放弃","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
								state = 85;
								return;
							case 25:
								state = 28;
								// Any answer other than the positive button aborts with false.
								if (_answer!=parent._merp._positive) {
									state = 27;
								}
								continue;
							case 27:
								state = 28;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 28:
								state = 29;
								continue;
							case 29:
								state = 30;
								continue;
							case 30:
								state = 45;
								// The permission is the character _mid takes at position 1 of the
								// third limit entry; only "Y" allows the change.
								if (erppublic._mid(ba,parent._m_arylimit[2],1,1).equals("Y")==false) {
									state = 32;
									continue;
								}
								state = 34;
								continue;
							case 32:
								state = 45;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("缺少变更吊牌数量权限！","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
								state = 86;
								return;
							case 34:
								state = 35;
								_mpara = new com.zenbelio.lib.erppublic._ftypeparameter();
								_mpara.Initialize();
								_mpara.Para0 = "请按指纹确认变更吊牌数量";
								_mpara.Para1 = "是否确认变更吊牌数量?";
								// The caller must handle <event>_GetValue with "Biometric" and
								// answer with an _ftypereturn; Sure false aborts.
								Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Biometric",_mpara));
								state = 87;
								return;
							case 35:
								state = 44;
								if (_typeresu.Sure==false) {
									state = 37;
								}
								continue;
							case 37:
								state = 38;
								continue;
							case 38:
								state = 43;
								if (_typeresu.ReturnStr.length()>0) {
									state = 40;
									continue;
								}
								state = 42;
								continue;
							case 40:
								state = 43;
								parent._merp._toastmessageshow2(_typeresu.ReturnStr,false);
								continue;
							case 42:
								state = 43;
								parent._merp._toastmessageshow2("验证错误",false);
								continue;
							case 43:
								state = 44;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 44:
								state = 45;
								continue;
							case 45:
								state = 46;
								_mold = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("6"))));
								_msum = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("7"))));
								_mmakesum = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("8"))));
								_mka023 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("10"))));
								_mlo010 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("11"))));
								_mlp022 = BA.ObjectToString(_temprs.Get("12"));
								_sb.Initialize();
								_sb.Append("请输入新吊牌数量:").Append(Common.CRLF);
								_sb.Append("款号部位:").Append(BA.ObjectToString(_temprs.Get("0"))).Append("/").Append(BA.ObjectToString(_temprs.Get("1")));
								_sb.Append(Common.CRLF).Append("颜色尺码:").Append(BA.ObjectToString(_temprs.Get("2"))).Append("/");
								_sb.Append(BA.ObjectToString(_temprs.Get("3"))).Append("/").Append(BA.ObjectToString(_temprs.Get("4"))).Append("/").Append(BA.ObjectToString(_temprs.Get("5")));
								_minput = new erpinput();
								_minput._initialize(ba,parent,"");
								// The input is prefilled with the current pack quantity (LP010).
								Common.WaitFor("complete", ba, this, _minput._show(_sb.ToString(),(byte) 0,12290,"","","",0,BA.NumberToString(_mold),"","",true,"","","","","",Common.Null));
								state = 88;
								return;
							case 46:
								state = 49;
								if (_resu.Sure==false) {
									state = 48;
								}
								continue;
							case 48:
								state = 49;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 49:
								state = 50;
								// Text that _val cannot turn into a number makes parseDouble
								// throw, which ends in state 80.
								_mnew = Double.parseDouble(erppublic._val(ba,_resu.ReturnStr));
								continue;
							case 50:
								state = 61;
								// The patch check runs only when LP022 is "Y" and _paa076 is
								// positive.
								if (_mlp022.equals("Y")) {
									state = 52;
								}
								continue;
							case 52:
								state = 53;
								continue;
							case 53:
								state = 60;
								if (parent._paa076>0) {
									state = 55;
								}
								continue;
							case 55:
								state = 56;
								// remaining patch allowance after the change
								_w = _mmakesum*parent._paa076-(_mlo010+_mnew-_mold);
								continue;
							case 56:
								state = 59;
								// Example: KA045 1000, _paa076 0.05, LO010 30, old 20, new 45
								// gives 50 - (30 + 25) = -5, so the change fails showing 5.
								if (_w<0) {
									state = 58;
								}
								continue;
							case 58:
								state = 59;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"补片总数超出{0}",Common.Abs(_w)),"变更失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox8"),true));
								state = 89;
								return;
							case 59:
								state = 60;
								continue;
							case 60:
								state = 61;
								continue;
							case 61:
								state = 72;
								// The maximum check needs a negative rate and an increase;
								// lowering the quantity is never checked.
								if (parent._pspilloverrate<0) {
									state = 63;
								}
								continue;
							case 63:
								state = 64;
								continue;
							case 64:
								state = 71;
								if (_mnew>_mold) {
									state = 66;
								}
								continue;
							case 66:
								state = 67;
								continue;
							case 67:
								state = 70;
								// Example: LO003 1000, old 50, new 60, KA045 1000, KA023 5 gives
								// 1010 > 1005, so it fails. Scrap (KA023) raises the ceiling.
								if (_msum+(_mnew-_mold)>_mmakesum+_mka023) {
									state = 69;
								}
								continue;
							case 69:
								state = 70;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"变更后总数{0}超过允许的{1}(含报废数{2})最大数量！",new String[]{BA.NumberToString(_msum+(_mnew-_mold)),BA.NumberToString(_mmakesum+_mka023),BA.NumberToString(_mka023)}),"变更失败","知道了","","",erppublic._getbmpfromxml(ba,"erp_msgbox8"),true));
								state = 90;
								return;
							case 70:
								state = 71;
								continue;
							case 71:
								state = 72;
								continue;
							case 72:
								state = 73;
								Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM CMSAA WHERE AA062='Y'",""));
								state = 91;
								return;
							case 73:
								state = 78;
								// "1" is the only success reply; any other reply is shown as the
								// message text. Both branches reach state 78 and return true.
								if (_resustr.equals("1")) {
									state = 75;
									continue;
								}
								state = 77;
								continue;
							case 75:
								state = 78;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("已成功变更包号数量","信息","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox64"),true));
								state = 93;
								return;
							case 77:
								state = 78;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_resustr,"提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox8"),true));
								state = 94;
								return;
							case 78:
								state = 81;
								Common.ReturnFromResumableSub(this, true);
								return;
							case 80:
								state = 81;
								catchState = 0;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 81:
								state = -1;
								catchState = 0;
								continue;
							case 82:
								state = 4;
								_listrs = (List) result[0];
								continue;
							case 83:
								state = 7;
								// The missing pack box only informs; the answer is ignored and the
								// result is false.
								_answer = (Integer) result[0];
								Common.ReturnFromResumableSub(this, false);
								return;
							case 84:
								state = 11;
								_listrs = (List) result[0];
								continue;
							case 85:
								state = 25;
								_answer = (Integer) result[0];
								continue;
							case 86:
								state = 45;
								_answer = (Integer) result[0];
								Common.ReturnFromResumableSub(this, false);
								return;
							case 87:
								state = 35;
								_typeresu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
								continue;
							case 88:
								state = 46;
								_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
								continue;
							case 89:
								state = 59;
								_answer = (Integer) result[0];
								Common.ReturnFromResumableSub(this, false);
								return;
							case 90:
								state = 70;
								_answer = (Integer) result[0];
								Common.ReturnFromResumableSub(this, false);
								return;
							case 91:
								state = 73;
								_resustr = (String) result[0];
								_sb.Initialize();
								// The fields are tab-prefixed in this order; the last is the CMSAA
								// count from the previous step after _val.
								_sb.Append("\t").Append(parent._m_programid);
								_sb.Append("\t").Append(_mtype);
								_sb.Append("\t").Append(_mno);
								_sb.Append("\t").Append(_mpackno);
								_sb.Append("\t").Append(BA.NumberToString(_mold));
								_sb.Append("\t").Append(BA.NumberToString(_mnew));
								_sb.Append("\t").Append(BA.NumberToString(_msum));
								_sb.Append("\t").Append(BA.NumberToString(_mlo010));
								_sb.Append("\t").Append(BA.NumberToString(_mmakesum));
								_sb.Append("\t").Append(erppublic._val(ba,_resustr));
								_resustr = "";
								Common.WaitFor("complete", ba, this, _run._asp5("G11","SFC","ChangeTag",_sb.ToString()));
								state = 92;
								return;
							case 92:
								state = 73;
								_resustr = (String) result[0];
								continue;
							case 93:
								state = 78;
								_answer = (Integer) result[0];
								continue;
							case 94:
								state = 78;
								_answer = (Integer) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// outside the guarded block the exception propagates; inside it jumps to the catch state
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
 * State machine for the create-tag routine. Each WaitFor sets a 19x/20x/21x state, which copies
 * result[0] into a field and resumes at the step after the wait. Every abort path returns false;
 * only a completed creation returns true.
 */
public static class ResumableSub_cmdCreateTag extends BA.ResumableSub {
int limitSplitLoop;
int limitRepeatLoop;
int limitGridFillLoop;
int limitRowCopyLoop;
int limitColumnCopyLoop;
int limitIndexListLoop;
int limitSumLoop;
int stepSplitLoop;
int stepRepeatLoop;
int stepGridFillLoop;
int stepRowCopyLoop;
int stepColumnCopyLoop;
int stepIndexListLoop;
int stepSumLoop;
String _a = "";
int _i = 0;
int _y = 0;
int _z = 0;
double _v = 0;
String[] _c = null;
String[] _e = null;
StringBuilderWrapper _sb = null;
int _mrows = 0;
String _mbed = "";
String _mpack = "";
String _mtype = "";
String _mno = "";
erprun _run = null;
boolean _resuboolean = false;
String _resustr = "";
int _answer = 0;
double _resudouble = 0;
int _mcols = 0;
int _mrow = 0;
int[] _d = null;
int _x = 0;
sfcg11 parent;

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
break;

case 1:
//try
this.catchState = 188;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 188;
_a = "";
_i = 0;
_y = 0;
_z = 0;
_v = 0;
_c = new String[0];
Arrays.fill(_c, "");
_e = new String[0];
Arrays.fill(_e, "");
_sb = new StringBuilderWrapper();
_mrows = 1;
_mbed = "";
_mpack = "";
_mtype = "";
_mno = "";
_run = new erprun();
// Creation proceeds only if the print check reports true.
Common.WaitFor("complete", ba, this, parent._tagcheckprintisok());
this.state = 190;
return;

case 4:
this.state = 7;
if (!_resuboolean) {
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 10;
if (parent._mtagbut5.getTag().equals("cmdPrint")) {
this.state = 9;
}
break;

case 9:
this.state = 10;
// While the button is tagged "cmdPrint" it only prints, and creates nothing.
parent._tagprint(0);
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_mtype = parent._getobjectvalue("LO001", (byte) 0);
_mno = parent._getobjectvalue("LO002", (byte) 0);
_a = parent._mtagnumber._gettext();
break;

case 11:
this.state = 14;
if (_a.length() == 0) {
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._merp._msgboxasync2("\u5982:3-12-35\u8868\u793a\u7b2c3\u5e8a\u7b2c12\u5305\u53f735\u7247,10*5\u8868\u793a\u6bcf\u530510\u7247\u8fde\u7eed\u62535\u5f20\u540a\u724c,15+12+17\u8868\u793a3\u5305\u4e0d\u540c\u6570\u91cf,***\u4e09\u4e2a\u661f\u8868\u793a\u81ea\u52a8\u521b\u5efa\u540a\u724c",
        "\u8bf7\u8f93\u5165\u540a\u724c\u6570\u91cf");
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 15;
_run._initialize(ba);
break;

case 15:
this.state = 28;
// "***" creates the tags automatically from the order
if (_a.equals("***")) {
this.state = 17;
}
break;

case 17:
this.state = 18;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
// Query parameters are each prefixed by a tab, in the order @0, @1.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
        "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1", _sb.ToString()));
this.state = 191;
return;

case 18:
this.state = 27;
// Automatic creation is offered only while the order has no tag rows yet. Both outcomes end the
// routine with false.
if (Double.parseDouble(erppublic._val(ba, _resustr)) < 1.0) {
this.state = 20;
} else {
this.state = 26;
}
break;

case 20:
this.state = 21;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u5c06\u6240\u6709\u9ed8\u8ba4\u7684\u90e8\u4f4d\u3001\u989c\u8272\u548c\u5c3a\u7801\u6309\u8ba1\u5212\u6570\u751f\u6210\u540a\u724c",
        "\u662f\u5426\u81ea\u52a8\u751f\u6210\u540a\u724c\u4fe1\u606f",
        "\u662f\u7684", "\u653e\u5f03", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 192;
return;

case 21:
this.state = 24;
if (_answer == parent._merp._positive) {
this.state = 23;
}
break;

case 23:
this.state = 24;
parent._tagcreateandprint(_mtype, _mno);
break;

case 24:
this.state = 27;
Common.ReturnFromResumableSub(this, false);
return;

case 26:
this.state = 27;
parent._merp._msgboxasync2("\u56e0\u4e3a\u672c\u5355\u5df2\u6302\u8fc7\u540a\u724c\u4fe1\u606f\u4e86\uff01",
        "\u65e0\u6cd5\u81ea\u52a8\u751f\u6210\u540a\u724c\u4fe1\u606f");
break;

case 27:
this.state = 28;
Common.ReturnFromResumableSub(this, false);
return;

case 28:
this.state = 29;
// A non-zero result means the entered quantity exceeds the allowed rate.
Common.WaitFor("complete", ba, this, parent._subrefreshsum(_a, parent._mtagpatch._gettext()));
this.state = 193;
return;

case 29:
this.state = 48;
if (_resudouble != 0) {
this.state = 31;
}
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 47;
// Taken only when the single character that _mid takes from limit entry 2 (start 6, length 1) is
// "Y" and the rate is not negative. The user may then raise the order's rate and continue;
// otherwise creation stops.
if (erppublic._mid(ba, parent._m_arylimit[2], 6, 1).equals("Y") && parent._pspilloverrate >= 0) {
this.state = 34;
} else {
this.state = 40;
}
break;

case 34:
{
this.state = 35;
// The rate is shown as a percentage with up to 6 decimals, e.g. 0.125 shows as 12.5.
String message = erppublic._strformat(ba,
        "\u540a\u724c\u8d85\u6302\u7387{0}%\u5df2\u8d85\u8fc7\u5de5\u5355\u8bbe\u5b9a\u7684{1}%,\u662f\u5426\u53d8\u66f4\u5de5\u5355\u540a\u724c\u8d85\u6302\u7387\u540e\u7ee7\u7eed?",
        new String[]{Common.NumberFormat2(_resudouble * 100, 0, 6, 0, false),
        BA.NumberToString(BA.ObjectToNumber(parent._pspilloverrate < 0 ? (Object) Integer.valueOf(0)
        : (Object) Double.valueOf(parent._pspilloverrate)) * 100)});
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(message,
        "\u65e0\u6cd5\u521b\u5efa\u540a\u724c",
        "\u53d8\u66f4\u540e\u7ee7\u7eed", "\u653e\u5f03", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 194;
return;
}

case 35:
this.state = 38;
if (_answer != parent._merp._positive) {
this.state = 37;
}
break;

case 37:
this.state = 38;
Common.ReturnFromResumableSub(this, false);
return;

case 38:
this.state = 47;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(_resudouble));
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
// Stores the new rate on the order. The change is then logged, and the indicator is updated before
// creation continues at state 47.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
        "UPDATE MOCKA SET KA049=@0 WHERE KA001=@1 AND KA002=@2", _sb.ToString()));
this.state = 195;
return;

case 40:
this.state = 41;
break;

case 41:
this.state = 46;
// A negative rate blocks any over-count.
if (parent._pspilloverrate < 0) {
this.state = 43;
} else {
this.state = 45;
}
break;

case 43:
this.state = 46;
parent._merp._msgboxasync2("\u672c\u5de5\u5355\u5df2\u8bbe\u4e3a\u7981\u8d85\u6570\u91cf\uff01",
        "\u63d0\u793a");
break;

case 45:
this.state = 46;
parent._merp._msgboxasync2(erppublic._strformat(ba,
        "\u540a\u724c\u8d85\u6302\u7387{0}%\u5df2\u8d85\u8fc7\u5de5\u5355\u8bbe\u5b9a\u7684{1}%\uff01",
        new String[]{Common.NumberFormat2(_resudouble * 100, 0, 6, 0, false),
        BA.NumberToString(BA.ObjectToNumber(parent._pspilloverrate < 0 ? (Object) Integer.valueOf(0)
        : (Object) Double.valueOf(parent._pspilloverrate)) * 100)}),
        "\u65e0\u6cd5\u521b\u5efa\u540a\u724c");
break;

case 46:
this.state = 47;
Common.ReturnFromResumableSub(this, false);
return;

case 47:
this.state = 48;
break;

case 48:
this.state = 49;
// quantities: bed-package-count, count*repeat, parts joined by "+"
_c = Common.Regex.Split("\\+", _a);
_sb.Initialize();
break;

case 49:
this.state = 119;
// Sum mode collapses every "+" part into one tag. "15+12+17" yields a single count of 44, and
// "10*5" adds 50. The bed and package kept are those of the last part, because each iteration
// overwrites them.
if (parent._mtagnumbersum._gettext().equals("Y")) {
this.state = 51;
} else {
this.state = 80;
}
break;

case 51:
this.state = 52;
_v = 0;
break;

case 52:
this.state = 75;
this.stepSumLoop = 1;
this.limitSumLoop = _c.length - 1;
_i = 0;
this.state = 197;
break;

case 54:
this.state = 55;
_a = _c[_i];
// Appending "-0" keeps a trailing element so empty dash fields are not dropped by the split. _z
// then counts the dashes: "3-12-35" gives [3,12,35,0] and _z=3 (bed 3, package 12, count 35).
// "12-35" gives _z=2 (package only). "35" gives _z=1 (count only).
_e = Common.Regex.Split("-", _a + "-0");
_z = _e.length - 1;
break;

case 55:
this.state = 62;
if (_z > 2) {
this.state = 57;
} else if (_z == 2) {
this.state = 59;
} else {
this.state = 61;
}
break;

case 57:
this.state = 62;
_mbed = _e[0];
_mpack = _e[1];
_a = _e[2];
break;

case 59:
this.state = 62;
_mbed = "";
_mpack = _e[0];
_a = _e[1];
break;

case 61:
this.state = 62;
_a = _e[0];
_mbed = "";
_mpack = "";
break;

case 62:
this.state = 63;
_z = _a.indexOf("*");
break;

case 63:
this.state = 74;
if (_z > -1) {
this.state = 65;
} else {
this.state = 73;
}
break;

case 65:
this.state = 66;
// The repeat factor after "*" is forced to at least 1, so "10*0" counts as 10*1.
_mrows = (int) Double.parseDouble(erppublic._val(ba, _a.substring(_z + 1)));
break;

case 66:
this.state = 71;
if (_mrows < 1) {
this.state = 68;
}
break;

case 68:
this.state = 71;
_mrows = 1;
break;

case 71:
this.state = 74;
// Adds count times repeat, e.g. "10*5" adds 50.
_v = _v + Double.parseDouble(erppublic._val(ba, _a.substring(0, _z))) * _mrows;
break;

case 73:
this.state = 74;
_v = _v + Double.parseDouble(erppublic._val(ba, _a));
break;

case 74:
this.state = 198;
break;

case 75:
this.state = 78;
if (_v == 0) {
this.state = 77;
}
break;

case 77:
this.state = 78;
parent._merp._msgboxasync2("\u8bf7\u8f93\u5165\u540a\u724c\u6570\u91cf\uff01", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 78:
this.state = 119;
_sb.Append("\t").Append(_mbed);
_sb.Append("\t").Append(_mpack);
_sb.Append("\t").Append(BA.NumberToString(_v));
break;

case 80:
this.state = 81;
break;

case 81:
this.state = 118;
this.stepSplitLoop = 1;
this.limitSplitLoop = _c.length - 1;
_i = 0;
this.state = 199;
break;

case 83:
this.state = 84;
_a = _c[_i];
_e = Common.Regex.Split("-", _a + "-0");
_z = _e.length - 1;
break;

case 84:
this.state = 91;
if (_z > 2) {
this.state = 86;
} else if (_z == 2) {
this.state = 88;
} else {
this.state = 90;
}
break;

case 86:
this.state = 91;
_mbed = _e[0];
_mpack = _e[1];
_a = _e[2];
break;

case 88:
this.state = 91;
_mbed = "";
_mpack = _e[0];
_a = _e[1];
break;

case 90:
this.state = 91;
_a = _e[0];
_mbed = "";
_mpack = "";
break;

case 91:
this.state = 92;
_z = _a.indexOf("*");
break;

case 92:
this.state = 117;
if (_z > -1) {
this.state = 94;
} else {
this.state = 110;
}
break;

case 94:
this.state = 95;
_v = Double.parseDouble(erppublic._val(ba, _a.substring(0, _z)));
break;

case 95:
this.state = 98;
if (_v == 0) {
this.state = 97;
}
break;

case 97:
this.state = 98;
parent._merp._msgboxasync2("\u8bf7\u8f93\u5165\u540a\u724c\u6570\u91cf\uff01", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 98:
this.state = 99;
_mrows = (int) Double.parseDouble(erppublic._val(ba, _a.substring(_z + 1)));
_v = Double.parseDouble(erppublic._val(ba, _a.substring(0, _z)));
break;

case 99:
this.state = 104;
if (_mrows < 1) {
this.state = 101;
}
break;

case 101:
this.state = 104;
_mrows = 1;
break;

case 104:
this.state = 105;
_sb.Append("\t").Append(_mbed);
_sb.Append("\t").Append(_mpack);
_sb.Append("\t").Append(BA.NumberToString(_v));
// Only the first tag of a "count*repeat" part carries the typed bed and package. The repeats get
// blanks, so the grid fill falls back to the current combo values, which may be auto-incremented.
_mbed = "";
_mpack = "";
break;

case 105:
this.state = 108;
this.stepRepeatLoop = 1;
// _y runs from 2 to _mrows inclusive, adding _mrows-1 copies. With the tag above, "10*5" therefore
// makes 5 tags of 10.
this.limitRepeatLoop = _mrows;
_y = 2;
this.state = 201;
break;

case 107:
this.state = 202;
_sb.Append("\t").Append(_mbed);
_sb.Append("\t").Append(_mpack);
_sb.Append("\t").Append(BA.NumberToString(_v));
break;

case 108:
this.state = 117;
break;

case 110:
this.state = 111;
_v = Double.parseDouble(erppublic._val(ba, _a));
break;

case 111:
this.state = 116;
if (_v == 0) {
this.state = 113;
} else {
this.state = 115;
}
break;

case 113:
this.state = 116;
parent._merp._msgboxasync2("\u8bf7\u8f93\u5165\u540a\u724c\u6570\u91cf\uff01", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 115:
this.state = 116;
_sb.Append("\t").Append(_mbed);
_sb.Append("\t").Append(_mpack);
_sb.Append("\t").Append(BA.NumberToString(_v));
break;

case 116:
this.state = 117;
break;

case 117:
this.state = 200;
break;

case 118:
this.state = 119;
break;

case 119:
this.state = 120;
// each tag is a bed/package/count triple
_c = Common.Regex.Split("\t", _sb.ToString().substring(1));
// Three fields per tag, so 9 fields make 3 tags.
_mrows = (int) (_c.length / 3.0);
break;

case 120:
this.state = 129;
// Over 200 tags is refused outright. 31 to 200 needs explicit confirmation; 30 or fewer proceeds
// silently.
if (_mrows > 200) {
this.state = 122;
} else if (_mrows > 30) {
this.state = 124;
}
break;

case 122:
this.state = 129;
parent._merp._msgboxasync2("\u4e0d\u5141\u8bb8\u4e00\u6b21\u6253\u5370\u8d85200\u5f20\u540a\u724c\uff01",
        "\u6253\u5370\u5f20\u6570\u8d85\u9650");
Common.ReturnFromResumableSub(this, false);
return;

case 124:
{
this.state = 125;
String title = erppublic._strformat(ba, "\u786e\u5b9a\u8981\u6253{0}\u5f20\u540a\u724c\u5417?", _mrows);
String confirmText = erppublic._strformat(ba, "\u786e\u8ba4\u8981\u6253{0}\u5f20\u540a\u724c", _mrows);
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u8bf7\u6ce8\u610f\u786e\u8ba4\u662f\u5426\u8981\u4e00\u6b21\u6027\u6253\u5370\u8fd9\u4e48\u591a\u540a\u724c\uff01",
        title, confirmText, "\u641e\u9519\u4e86\u91cd\u8f93", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 203;
return;
}

case 125:
this.state = 128;
if (_answer != parent._merp._positive) {
this.state = 127;
}
break;

case 127:
this.state = 128;
Common.ReturnFromResumableSub(this, false);
return;

case 128:
this.state = 129;
break;

case 129:
this.state = 130;
_mcols = 13;
_mrow = 0;
// Grid column indexes of the twelve fields written per tag. They are also the offsets inside each
// 13-cell row of the upload array, so each index must stay below _mcols.
_d = new int[12];
_d[0] = parent._mtaggrid._getfieldsindex("LP004");
_d[1] = parent._mtaggrid._getfieldsindex("LP005");
_d[2] = parent._mtaggrid._getfieldsindex("LP006");
_d[3] = parent._mtaggrid._getfieldsindex("LP007");
_d[4] = parent._mtaggrid._getfieldsindex("LP008");
_d[5] = parent._mtaggrid._getfieldsindex("LP009");
_d[6] = parent._mtaggrid._getfieldsindex("LP010");
_d[7] = parent._mtaggrid._getfieldsindex("LP012");
_d[8] = parent._mtaggrid._getfieldsindex("LP015");
_d[9] = parent._mtaggrid._getfieldsindex("LP020");
_d[10] = parent._mtaggrid._getfieldsindex("LP022");
_d[11] = parent._mtaggrid._getfieldsindex("LP030");
// New rows start at the row count before appending. _y starts at -1 because it is incremented
// before the first write.
_mrow = parent._mtaggrid._getrows();
parent._mtaggrid._appendmsflexgrid(_mrows);
parent._mtaggrid._setredraw(false);
_y = -1;
break;

case 130:
this.state = 148;
// Steps through the triples: _c[_i] is the bed, _c[_i+1] the package and _c[_i+2] the count.
this.stepGridFillLoop = 3;
this.limitGridFillLoop = _c.length - 1;
_i = 0;
this.state = 204;
break;

case 132:
this.state = 133;
_y = _y + 1;
parent._mtaggrid._textmatrix(_mrow + _y, _d[0], erppublic._getdati(ba, false, "", 4, ""));
parent._mtaggrid._textmatrix(_mrow + _y, _d[1], parent._mtagcolor._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[2], parent._mtagsize._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[3], parent._mtagposition._gettext());
break;

case 133:
this.state = 138;
if (_c[_i + 1].length() > 0) {
this.state = 135;
} else {
this.state = 137;
}
break;

case 135:
this.state = 138;
// A typed package number is also stored in the combo, so later blank-package tags continue from
// it.
parent._mpackageno._settext(_c[_i + 1]);
parent._mtaggrid._textmatrix(_mrow + _y, _d[4], _c[_i + 1]);
break;

case 137:
this.state = 138;
parent._mtaggrid._textmatrix(_mrow + _y, _d[4], parent._mpackageno._gettext());
break;

case 138:
this.state = 143;
if (_c[_i].length() > 0) {
this.state = 140;
} else {
this.state = 142;
}
break;

case 140:
this.state = 143;
parent._mbedno._settext(_c[_i]);
parent._mtaggrid._textmatrix(_mrow + _y, _d[5], _c[_i]);
break;

case 142:
this.state = 143;
parent._mtaggrid._textmatrix(_mrow + _y, _d[5], parent._mbedno._gettext());
break;

case 143:
this.state = 144;
parent._mtaggrid._textmatrix(_mrow + _y, _d[6], _c[_i + 2]);
parent._mtaggrid._textmatrix(_mrow + _y, _d[7], parent._mtagnote._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[8], parent._mtagsize._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[9], BA.ObjectToString(parent._mtagnumber._tag2));
parent._mtaggrid._textmatrix(_mrow + _y, _d[10], parent._mtagpatch._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[11], "");
break;

case 144:
this.state = 147;
if (parent._mtagpackadd._gettext().equals("Y")) {
this.state = 146;
}
break;

case 146:
this.state = 147;
// With auto-increment on, each row advances the package for the next, e.g. "12" becomes "13".
parent._mpackageno._settext(BA.NumberToString(Double.parseDouble(erppublic._val(ba, parent._mpackageno._gettext())) + 1.0));
break;

case 147:
this.state = 205;
break;

case 148:
this.state = 149;
parent._mtaggrid._setredraw(true);
break;

case 149:
this.state = 152;
// Only "N" clears the package. Any other value leaves the next number in place for the next batch.
if (parent._mtagpackadd._gettext().equals("N")) {
this.state = 151;
}
break;

case 151:
this.state = 152;
parent._mpackageno._settext("");
break;

case 152:
this.state = 153;
parent._mtagnumber._settext("");
parent._mtagpatch._settext("N");
parent._mtagnote._settext("");
// Flat upload array of _mrows+1 rows by 13 cells; row 0 stays blank. For 2 tags it holds 39 cells,
// and tag 1 starts at offset 13.
_c = new String[(_mrows + 1) * _mcols];
Arrays.fill(_c, "");
break;

case 153:
this.state = 160;
this.stepRowCopyLoop = 1;
this.limitRowCopyLoop = _mrows - 1;
_y = 0;
this.state = 206;
break;

case 155:
this.state = 156;
// Cell offset is _mcols*(_y+1)+_d[_x]. Grid row _mrow+_y maps to array row _y+1.
_i = _mcols * (_y + 1);
break;

case 156:
this.state = 159;
this.stepColumnCopyLoop = 1;
this.limitColumnCopyLoop = 11;
_x = 0;
this.state = 208;
break;

case 158:
this.state = 209;
_c[_i + _d[_x]] = parent._mtaggrid._text(_mrow + _y, _d[_x]);
break;

case 159:
this.state = 207;
break;

case 160:
this.state = 161;
_sb.Initialize();
break;

case 161:
this.state = 164;
this.stepIndexListLoop = 1;
this.limitIndexListLoop = 11;
_x = 0;
this.state = 210;
break;

case 163:
this.state = 211;
// Produces a comma-led list of the column indexes, like ",a,b,...". The leading comma is sent as
// is.
_sb.Append(",").Append(BA.NumberToString(_d[_x]));
break;

case 164:
this.state = 165;
_a = _sb.ToString();
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(BA.NumberToString(parent._packagenolen));
_sb.Append("\t").Append("Y");
_sb.Append("\t").Append(BA.NumberToString(_mrows + 1));
_sb.Append("\t").Append(BA.NumberToString(_mcols));
_sb.Append("\t").Append(_a);
_sb.Append("\t").Append(erppublic._join(ba, _c, 0, -1, erppublic._vbback, true));
Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "Append", _sb.ToString()));
this.state = 212;
return;

case 165:
this.state = 174;
// A reply shorter than _packagenolen counts as failure. Otherwise its first tab field must be a
// 15-digit number; anything else is shown to the user as the error text.
if (_resustr.length() >= parent._packagenolen) {
this.state = 167;
} else {
this.state = 173;
}
break;

case 167:
this.state = 168;
_c = Common.Regex.Split("\t", _resustr);
break;

case 168:
this.state = 171;
if (!(Common.IsNumber(_c[0]) && _c[0].length() == 15)) {
this.state = 170;
}
break;

case 170:
this.state = 171;
parent._merp._msgboxasync2(_resustr, "\u521b\u5efa\u540a\u724c\u9519\u8bef");
parent._mtaggrid._setrows(parent._mtaggrid._getrows() - 1);
Common.ReturnFromResumableSub(this, false);
return;

case 171:
this.state = 174;
break;

case 173:
this.state = 174;
parent._merp._msgboxasync2("\u540a\u724c\u521b\u5efa\u5931\u8d25\uff01", "\u9519\u8bef");
parent._mtaggrid._setrows(parent._mtaggrid._getrows() - 1);
Common.ReturnFromResumableSub(this, false);
return;

case 174:
this.state = 175;
// The button tag accumulates the total number of tags created in this session.
parent._mtagbut4.setTag(Double.parseDouble(erppublic._val(ba, BA.ObjectToString(parent._mtagbut4.getTag()))) + _mrows);
_a = _c[0];
// The leading tab reserves element 0. It is then replaced by type, order number and the returned
// key, joined with Chr(8).
_c = Common.Regex.Split("\t", "\t" + parent._mtagmoldno._tag4);
_sb.Initialize();
_sb.Append(_mtype);
_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mno);
_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_a);
_c[0] = _sb.ToString();
parent._mtagbut4.setText(BA.ObjectToCharSequence("\u6b63\u5728\u6253\u5370..."));
break;

case 175:
//do while: print until it succeeds or the user gives up
this.state = 177;
break;

case 177:
this.state = 178;
// Raises <eventname>_Click on the callback with "ToPrint" and the print fields. It must report
// true for printing to count as done.
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToPrint", _c));
this.state = 213;
return;

case 178:
this.state = 181;
if (_resuboolean) {
this.state = 180;
}
break;

case 180:
this.state = 186;
break;

case 181:
this.state = 182;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u91cd\u65b0\u6253\u5370?",
        "\u6253\u5370\u673a\u9519\u8bef ", "\u91cd\u65b0\u6253\u5370",
        "\u653e\u5f03", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 214;
return;

case 182:
this.state = 185;
if (_answer != parent._merp._positive) {
this.state = 184;
}
break;

case 184:
this.state = 186;
break;

case 185:
this.state = 175;
break;

case 186:
this.state = 189;
parent._mtagbut4.setText(BA.ObjectToCharSequence("\u521b\u5efa\u6253\u5370\u540a\u724c"));
// Reached once the tags exist, whether printing succeeded or the user stopped retrying, so the
// result is true in both cases.
Common.ReturnFromResumableSub(this, true);
return;

case 188:
this.state = 189;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 189:
this.state = -1;
this.catchState = 0;
break;

case 190:
this.state = 4;
_resuboolean = (Boolean) result[0];
break;

case 191:
this.state = 18;
_resustr = (String) result[0];
break;

case 192:
this.state = 21;
_answer = (Integer) result[0];
break;

case 193:
this.state = 29;
_resudouble = (Double) result[0];
break;

case 194:
this.state = 35;
_answer = (Integer) result[0];
break;

case 195:
this.state = 47;
_resustr = (String) result[0];
Common.WaitFor("complete", ba, this, _run._cmdsavelog("1", "6", parent._m_programid, erppublic._landinguserno,
        _mtype + "-" + _mno, "KA049=[" + BA.NumberToString(_resudouble) + "]"));
this.state = 196;
return;

case 196:
this.state = 47;
_resuboolean = (Boolean) result[0];
parent._mtagmiss._settext(erppublic._strformat(ba, "\u53d8\u66f4\u8d85\u6302\u7387\u4e3a{0}", _resudouble));
parent._mtagmiss._settextcolor(Common.Colors.Black);
break;

case 197:
this.state = 75;
if ((stepSumLoop > 0 && _i <= limitSumLoop) || (stepSumLoop < 0 && _i >= limitSumLoop)) {
this.state = 54;
}
break;

case 198:
this.state = 197;
_i = _i + stepSumLoop;
break;

case 199:
this.state = 118;
if ((stepSplitLoop > 0 && _i <= limitSplitLoop) || (stepSplitLoop < 0 && _i >= limitSplitLoop)) {
this.state = 83;
}
break;

case 200:
this.state = 199;
_i = _i + stepSplitLoop;
break;

case 201:
this.state = 108;
if ((stepRepeatLoop > 0 && _y <= limitRepeatLoop) || (stepRepeatLoop < 0 && _y >= limitRepeatLoop)) {
this.state = 107;
}
break;

case 202:
this.state = 201;
_y = _y + stepRepeatLoop;
break;

case 203:
this.state = 125;
_answer = (Integer) result[0];
break;

case 204:
this.state = 148;
if ((stepGridFillLoop > 0 && _i <= limitGridFillLoop) || (stepGridFillLoop < 0 && _i >= limitGridFillLoop)) {
this.state = 132;
}
break;

case 205:
this.state = 204;
_i = _i + stepGridFillLoop;
break;

case 206:
this.state = 160;
if ((stepRowCopyLoop > 0 && _y <= limitRowCopyLoop) || (stepRowCopyLoop < 0 && _y >= limitRowCopyLoop)) {
this.state = 155;
}
break;

case 207:
this.state = 206;
_y = _y + stepRowCopyLoop;
break;

case 208:
this.state = 159;
if ((stepColumnCopyLoop > 0 && _x <= limitColumnCopyLoop) || (stepColumnCopyLoop < 0 && _x >= limitColumnCopyLoop)) {
this.state = 158;
}
break;

case 209:
this.state = 208;
_x = _x + stepColumnCopyLoop;
break;

case 210:
this.state = 164;
if ((stepIndexListLoop > 0 && _x <= limitIndexListLoop) || (stepIndexListLoop < 0 && _x >= limitIndexListLoop)) {
this.state = 163;
}
break;

case 211:
this.state = 210;
_x = _x + stepIndexListLoop;
break;

case 212:
this.state = 165;
_resustr = (String) result[0];
break;

case 213:
this.state = 178;
_resuboolean = (Boolean) result[0];
break;

case 214:
this.state = 182;
_answer = (Integer) result[0];
break;

default:
break;
}
}
catch (Exception e) {
// An exception in any step jumps to catchState, case 188, which logs it and finishes with false.
// Only when catchState is 0 (before the try starts or after 188/189 ran) is the exception
// rethrown.
if (catchState == 0)
    throw e;
else {
    state = catchState;
    ba.setLastException(e);
}
}
}
}
		public ResumableSub_cmdCreateTag(sfcg11 parent) {
			this.parent = parent;
		}
		int limit73;
		int step73;
		int limit107;
		int step107;
		int limit139;
		int step139;
		int limit187;
		int step187;
		int limit223;
		int step223;
		int limit225;
		int step225;
		int limit230;
		int step230;
}
public static class ResumableSub_cmdCheck extends BA.ResumableSub {
public ResumableSub_cmdCheck(sfcg11 parent) {
this.parent = parent;
}
sfcg11 parent;
String _mtype = "";
String _mno = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
String _resustr = "";
erppublic._ftypereturn _resu = null;

// State machine: each Wait For returns and resumes at the next state when the result arrives.
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

		switch (state) {
			case -1:
				return;
			case 0:
this.state = 1;
_mtype = "";
_mno = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
// Any exception from here until the reopen returns jumps to state 11, which logs it and ends the
// sub.
this.catchState = 11;
_mtype = parent._getobjectvalue("LO001",(byte) (0));
_mno = parent._getobjectvalue("LO002",(byte) (0));
_sb.Initialize();
// Each value is preceded by a tab, so program id P, type A and number 7 give "\tP\tA\t7".
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
_run._initialize(ba);
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在更新(请稍候)..."),parent.__c.False);
// This returns now; resume is called again at state 13 with the reply string in result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G11","SFC","CheckTag",_sb.ToString())));
this.state = 13;
return;
case 13:
this.state = 4;
_resustr = (String) (result[0]);
parent.__c.ProgressDialogHide();
// Element 0 of _allrecnid holds the index of the record to reopen. The check reply is evaluated
// only after this reopen completes.
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
this.state = 14;
return;

case 4:
//if
this.state = 9;
// The reply counts as success only when it is exactly "1"; any other text, including an empty one,
// shows the failure toast.
if ((_resustr).equals("1")) { 
this.state = 6;
}
else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._merp._toastmessageshow2("更新成功",parent.__c.False);
if (true) break;

case 8:
this.state = 9;
parent._merp._toastmessageshow2("更新失败",parent.__c.False);
if (true) break;

case 9:
this.state = 12;
;
if (true) break;

case 11:
//catch
this.state = 12;
// This is reset first, so an exception thrown while logging is rethrown instead of coming back
// here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 14:
this.state = 4;
_resu = (erppublic._ftypereturn) result[0];
;
if (true) break;
}
} 
       catch (Exception e) {
			// A catchState of 0 means no handler is active, so the exception leaves resume.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e);}
}
}
}

	// State machine of the resumable cmdDelete sub
	public static class ResumableSub_cmdDelete extends BA.ResumableSub {
		/**
		 * With _mnoshow true the delete runs silently: no messages, no confirmation prompt and no
		 * toast. Refusals still return False.
		 */
		public ResumableSub_cmdDelete(sfcg11 parent,boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		sfcg11 parent;
		boolean _mnoshow;
		int _i = 0;
		int _j = 0;
		String _a = "";
		String _b = "";
		String _mtype = "";
		String _mno = "";
		String _fkey = "";
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _resustr = "";
		int _answer = 0;
		erp80.library.erpcombobox _cob = null;
		anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
		anywheresoftware.b4a.BA.IterableList viewGroup;
		int viewIndex;
		int viewCount;
		int scanLimit;
		int recordLimit;
		int scanStep;
		int recordStep;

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
_i = 0;
_j = 0;
_a = "";
_b = "";
_mtype = "";
_mno = "";
_fkey = "";
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

 case 1:
this.state = 101;
// Any exception from state 3 onward lands in state 100, which logs it and returns False.
this.catchState = 100;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 100;
if (true) break;

case 4:
//if
this.state = 11;
// Deleting needs the fourth character of this page's permission string to be "Y". _pagelimit maps
// the current page to its index in _m_arylimit.
if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y")==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if (_mnoshow==Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 11:
//if
this.state = 18;
// A non-empty _showbackstr marks background data, which is read-only here.
if (parent._showbackstr.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 17;
if (_mnoshow==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
 if (true) break;

case 17:
this.state = 18;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 18:
this.state = 19;
_mtype = parent._getobjectvalue("LO001",(byte) (0));
_mno = parent._getobjectvalue("LO002",(byte) (0));
_run._initialize(ba);
_sb.Initialize();
// Each parameter value is preceded by a tab, giving @0 = type and @1 = number.
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LJ012 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 GROUP BY LJ012",_sb.ToString()));
this.state = 102;
return;
case 102:
this.state = 19;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// Row 0 of the result is never read. The scan covers indices 1.._j, and _j is also the count shown
// in the message. Example: 4 rows give _j = 3, so rows 1 to 3 are checked.
_j = (int) (_listrs.getSize()-1);
_sb.Initialize();
 if (true) break;

case 19:
//for
this.state = 26;
scanStep = 1;
scanLimit = (int) (_j);
_i = (int) (1) ;
this.state = 103;
if (true) break;

case 21:
this.state = 22;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(_i)));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 22:
//if
this.state = 25;
// Empty LJ012 values do not block the delete; any non-empty one does.
if (_a.length()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_sb.Append(BA.ObjectToString(Common.Chr((int) (10)))).Append(_a);
 if (true) break;

case 25:
this.state = 104;
 if (true) break;

case 104:
this.state = 103;
_i += scanStep;
if (true) break;

case 103:
this.state = 26;
if (scanStep > 0 && _i <= scanLimit || scanStep < 0 && _i >= scanLimit) this.state = 21;
if (true) break;

case 26:
//if
this.state = 33;
if (_sb.getLength()>0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
//if
this.state = 32;
if (_mnoshow==Common.False) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_b = erppublic._strformat(ba,"已有下列{0}张吊牌的扫描记录,不可删除:",_j)+_sb.ToString();
parent._merp._msgboxasync2(_b,"提示");
 if (true) break;

case 32:
this.state = 33;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 33:
this.state = 34;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1",_sb.ToString()));
this.state = 105;
return;
case 105:
this.state = 34;
_resustr = (String) result[0];
_i = (int)(Double.parseDouble(erppublic._val(ba,_resustr)));
 if (true) break;

case 34:
//if
this.state = 41;
// Any matching SFCLP row blocks the delete.
if (_i>0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
//if
this.state = 40;
if (_mnoshow==Common.False) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"已有{0}条吊牌记录，不可删除！",_i),"提示");
 if (true) break;

case 40:
this.state = 41;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 41:
//if
this.state = 48;
if (_mnoshow==Common.False) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否删除{0}-{1}吊牌资料？",new String[]{_mtype,_mno}),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
this.state = 106;
return;
case 106:
this.state = 44;
_answer = (Integer) result[0];
if (true) break;

case 44:
//if
this.state = 47;
// Any answer other than the positive button cancels without deleting.
if (_answer!=parent._merp._positive) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 49;
// mark the form as deleting
parent._m_isedit = (byte) (3);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
this.state = 107;
return;
case 107:
this.state = 49;
_resustr = (String) result[0];
if (true) break;

case 49:
//if
this.state = 54;
// When SYSTS defines no key for this table, LO001+LO002 is used.
if (_resustr.length()==0) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_fkey = "LO001+LO002";
 if (true) break;

case 53:
this.state = 54;
_fkey = _resustr;
 if (true) break;

case 54:
this.state = 55;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
// "LO001+LO002" becomes "LO001=? AND LO002=?". Only _mtype and _mno are passed as values, so a
// TS013 key must name exactly two fields, in that order.
_fkey = _fkey.replace("+","=? AND ")+"=?";
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
this.state = 108;
return;
case 108:
this.state = 55;
_resustr = (String) result[0];
if (true) break;

case 55:
//if
this.state = 58;
if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
    parent._m_isedit = (byte) (0);
    if (!_mnoshow) {
        parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
    }
    Common.ReturnFromResumableSub(this,false);
    return;
}
if (_mnoshow==Common.False) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),Common.False);
 if (true) break;

case 58:
//if
this.state = 77;
if (parent._m_arylog[parent._m_isedit]==Common.True) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_sb.Initialize();
// Log lines are separated by CR LF. The DELETE line records the entry that the pointer in element
// 0 refers to.
_sb.Append("KEY:").Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("LO001=["+_mtype+"]").Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("LO002=["+_mno+"]").Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
_cob = new erp80.library.erpcombobox();
 if (true) break;

case 61:
//for
this.state = 76;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewGroup.getSize();
this.state = 109;
if (true) break;

case 109:
this.state = 76;
if (viewIndex < viewCount) {
this.state = 63;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) viewGroup.Get(viewIndex));
}
if (true) break;

case 63:
this.state = 64;
if (true) break;

case 64:
//if
this.state = 75;
if (_v.getTag()!= null) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
//if
this.state = 74;
if (_v.getTag() instanceof erp80.library.erpcombobox) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_cob = (erp80.library.erpcombobox)(_v.getTag());
if (true) break;

case 70:
//if
this.state = 73;
// A combo is logged when its grid name occurs within "_SFCLO_". This is a substring match, not
// equality.
if ("_SFCLO_".indexOf(_cob._getgrid())>-1) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
_sb.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
 if (true) break;

case 73:
this.state = 74;
 if (true) break;

case 74:
this.state = 75;
 if (true) break;

case 75:
this.state = 110;
 if (true) break;

case 110:
this.state = 109;
viewIndex++;
if (true) break;

case 76:
this.state = 77;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
 if (true) break;

case 77:
this.state = 78;
// Element 0 of _allrecnid holds the index of the current record, and records sit at 1..size-1.
// Removing the current entry shifts later ones down, so the pointer then names the next record.
// Only when the last record was removed does it point past the end.
_i = (int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
parent._allrecnid.RemoveAt(_i);
_j = (int) (parent._allrecnid.getSize()-1);
 if (true) break;

case 78:
//if
this.state = 85;
// Example: [3,a,b,c] with pointer 3 becomes [3,a,b]. Since 3 > 2, the pointer moves back to 2.
// With no records left, _j is 0 and the pointer is left as it was.
if (_i>_j) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
//if
this.state = 84;
if (_j>=1) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
parent._allrecnid.Set((int) (0),(Object)(_j));
 if (true) break;

case 84:
this.state = 85;
 if (true) break;

case 85:
//if
this.state = 98;
// _j >= 1 means at least one record remains to browse; otherwise the form falls back to its empty
// state.
if (_j>=1) { 
this.state = 87;
}else {
this.state = 97;
}if (true) break;

case 87:
this.state = 88;
parent._m_isedit = (byte) (0);
if (true) break;

case 88:
//if
this.state = 95;
if (_mnoshow==Common.False) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 91;
// The browse string is the current record, then a tab, then every remaining record from index 1 in
// list order, each prefixed by Chr(8).
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(Common.Chr((int) (8)));
_sb.Initialize();
if (true) break;

case 91:
//for
this.state = 94;
recordStep = 1;
recordLimit = (int) (parent._allrecnid.getSize()-1);
_i = (int) (1) ;
this.state = 111;
if (true) break;

case 93:
this.state = 112;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
 if (true) break;

case 112:
this.state = 111;
_i += recordStep;
if (true) break;

case 111:
this.state = 94;
if (recordStep > 0 && _i <= recordLimit || recordStep < 0 && _i >= recordLimit) this.state = 93;
if (true) break;

case 94:
this.state = 95;
parent._cmdbrow(_a+Common.Chr((int) (9))+_sb.ToString(),"",Common.False);
 if (true) break;

case 95:
this.state = 98;
 if (true) break;

case 97:
this.state = 98;
// nothing left to browse: reset the form
parent._m_isedit = (byte) (127);
parent._setbuttonandmenuenabled("cmdEdit",(byte) (0));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (0));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._toolbar1._settitel(parent._thewincaption);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),Common.True);
parent._setbuttonbar(0,"New",Common.True);
 if (true) break;

case 98:
this.state = 101;
// True is returned only once the delete has run; every refusal, cancel or error returns False.
Common.ReturnFromResumableSub(this,Common.True);
return;

case 100:
this.state = 101;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,Common.False);
return;

case 101:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
}
} 
}
       catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates to the caller.
			if (this.catchState == 0)
				throw e;

			else {
				this.state = this.catchState;
				ba.setLastException(e);
			}
		}
    }
}
BA.IterableList groupViews;
int groupViewsLen;
int groupViewsIndex;
int limitSecondLoop;
int limitFirstLoop;
int stepSecondLoop;
int stepFirstLoop;
}
/**
 * Deletes the records whose ids are in entries 1 onward of _allrecnid, one at a time, after asking
 * the user once, then rebuilds the browse list and reports how many were deleted and how many
 * failed.
 */
public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
        public ResumableSub_cmdDeleteLot(sfcg11 parent) {
            this.parent = parent;
        }
        sfcg11 parent;
        int index = 0 ;
        int lastIndex = 0 ;
        int successCount = 0 ;
        int failCount = 0 ;
        String[] recIds = null ;
        int _answer = 0;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        String firstRecId = "";
        String separator = "";
        StringBuilderWrapper sb = null;
        int step5;
        int limit5;
        int step14;
        int limit14;
        int step34;
        int limit34;

        @Override
		public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
while (true) {
		switch (state) {
			case -1:
				return;
			case 0:
				state = 1;
				index = 0 ;
				lastIndex = 0 ;
				successCount = 0 ;
				failCount = 0 ;
continue;
			case 1:
				state = 43;
				this.catchState = 42;
				state = 3;
continue;
			case 3:
				{
				this.state = 4;
				this.catchState = 42;
				int size = parent._allrecnid.getSize();
				this.lastIndex = size-1 ;
				this.recIds = new String[size];
				// Slot 0 stays empty because entry 0 of the list holds a position, not an id; the
				// delete loop reads ids from this copy, not from the list, which is sized again
				// after the loop.
				Arrays.fill(this.recIds,"");
				if (true) break;
				}
			case 4:
				this.state = 7;
				step5 = 1;
				limit5 = lastIndex;
				index = 1 ;
				this.state = 44;
				if (true) break;
			case 6:
				this.state = 45;
				this.recIds[index] = BA.ObjectToString(parent._allrecnid.Get(index));
if (true) break;
			case 7:
				this.state = 8;
				// The count shown is size minus one, since entry 0 is not a record.
				Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",lastIndex),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
				this.state = 46;
				return;
			case 8:
				this.state = 11;
				// Any answer but positive ends the sub before anything is deleted or the title is
				// changed.
				if (_answer!=parent._merp._positive) { 
					this.state = 10;
;}
				if (true) break;
			case 10:
				this.state = 11;
				return;
			case 11:
				this.state = 12;
				successCount = 0 ;
				failCount = 0 ;
				if (true) break;
			case 12:
				this.state = 27;
				step14 = 1;
				limit14 = lastIndex;
				index = 1 ;
				this.state = 47;
				if (true) break;
			case 14:
				this.state = 15;
				// Each record must be opened before cmdDelete can act on it.
				Common.WaitFor("complete", ba, this, parent._cmdopen(recIds[index]));
				this.state = 49;
				return;
			case 15:
				this.state = 26;
				// A record that fails to open counts as a failure and is not deleted.
				if (_resureturn.Sure) { 
					this.state = 17;
;}
				else {
					this.state = 25;
;}
				if (true) break;
			case 17:
				this.state = 18;
				parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[] {BA.NumberToString(index),BA.NumberToString(lastIndex)}));
				// The True argument is passed for every record in the batch.
				// _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that
				// slot 0 points to, so it is set to the id just opened.
				parent._allrecnid.Set(0, parent._allrecnid.IndexOf(recIds[index]));
				Common.WaitFor("complete", ba, this, parent._cmddelete(Common.True));
				this.state = 50;
				return;
			case 18:
				this.state = 23;
				if (_resuboolean) { 
					this.state = 20;
;}
				else {
					this.state = 22;
;}
				if (true) break;
			case 20:
				this.state = 23;
				successCount = (int)(0 + successCount + 1) ;
				if (true) break;
			case 22:
				this.state = 23;
				failCount = (int)(0 + failCount + 1) ;
				if (true) break;
			case 23:
				this.state = 26;
				if (true) break;
			case 25:
				this.state = 26;
				failCount = (int)(0 + failCount + 1) ;
				if (true) break;
			case 26:
				this.state = 48;
				if (true) break;
			case 27:
				this.state = 28;
				// The list is sized again here rather than reusing the earlier value.
				lastIndex = (int)(parent._allrecnid.getSize()-1) ;
				if (true) break;
			case 28:
				this.state = 35;
				// The browse list is rebuilt when at least one id remains; with none, cmdBrow is
				// not called.
				if (lastIndex>=1) { 
					this.state = 30;
;}
				if (true) break;
			case 30:
				this.state = 31;
				// the first list entry holds the position of the record to show
				firstRecId = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
				separator = BA.ObjectToString(Common.Chr(8));
				sb = new StringBuilderWrapper();
				sb.Initialize();
				if (true) break;
			case 31:
				this.state = 34;
				step34 = 1;
				limit34 = lastIndex;
				index = 1 ;
				this.state = 51;
				if (true) break;
			case 33:
				this.state = 52;
				// The separator goes before every id, so the text starts with Chr(8).
				sb.Append(separator).Append(BA.ObjectToString(parent._allrecnid.Get(index)));
if (true) break;
			case 34:
				this.state = 35;
				// For a shown id X and remaining ids A and B, this passes X, a tab, Chr(8), A,
				// Chr(8), B.
				parent._cmdbrow(firstRecId+"\t"+sb.ToString(),"",Common.False);
				if (true) break;
			case 35:
				this.state = 40;
				// A failure count above zero picks the message that reports both counts.
				if (failCount>0) { 
					this.state = 37;
;}
				else {
					this.state = 39;
;}
				if (true) break;
			case 37:
				this.state = 40;
				parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[] {BA.NumberToString(successCount),BA.NumberToString(failCount)}),"提示");
				if (true) break;
			case 39:
				this.state = 40;
				parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",successCount),"提示");
				if (true) break;
			case 40:
				this.state = 43;
				parent._toolbar1._settitel(parent._thewincaption);
				if (true) break;
			case 42:
				this.state = 43;
				this.catchState = 0;
				// Any exception after state 1 lands here; it is logged and the toolbar title is
				// put back so the progress text does not stay.
				erppublic._logerror2(ba,Common.LastException(ba));
				parent._toolbar1._settitel(parent._thewincaption);
				if (true) break;
			case 43:
				this.state = -1;
				this.catchState = 0;
				if (true) break;
			case 44:
				this.state = 7;
				if (step5 > 0 && index <= limit5 || step5 < 0 && index >= limit5) {
					this.state = 6;
				}
				if (true) break;
			case 45:
				this.state = 44;
				index = ((int)(0 + index + step5)) ;
				if (true) break;
			case 46:
				this.state = 8;
				_answer = (Integer) result[0];
				if (true) break;
			case 47:
				this.state = 27;
				if (step14 > 0 && index <= limit14 || step14 < 0 && index >= limit14) {
					this.state = 14;
				}
				if (true) break;
			case 48:
				this.state = 47;
				index = ((int)(0 + index + step14)) ;
				if (true) break;
			case 49:
				this.state = 15;
				if (!(result[0] instanceof erppublic._ftypereturn)) {
					this.state = 25;
					break;
				}
				_resureturn = (erppublic._ftypereturn) result[0];
				if (true) break;
			case 50:
				this.state = 18;
				_resuboolean = (Boolean) result[0];
				if (true) break;
			case 51:
				this.state = 34;
				if (step34 > 0 && index <= limit34 || step34 < 0 && index >= limit34) {
					this.state = 33;
				}
				if (true) break;
			case 52:
				this.state = 51;
				index = ((int)(0 + index + step34)) ;
				if (true) break;
		}
}
}
catch (Exception e) {
			// With catchState 0 there is no handler left, so the exception goes to the caller.
			if (catchState == 0) throw e;
			else {
				state = catchState;ba.setLastException(e);
				}
}
			}
		}
}
/**
 * Opens the record shown for editing if the current page allows it, then puts the form into edit
 * mode.
 */
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
        public ResumableSub_cmdEdit(sfcg11 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        sfcg11 parent;
        erppublic._ftypereturn _resu = null;
        boolean _noshow;

        @Override
		public void resume(BA ba, Object[] result) throws Exception{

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
				state = 14;
				this.catchState = 13;
				state = 3;
continue;
			case 3:
				this.state = 4;
				this.catchState = 13;
				if (true) break;
			case 4:
				this.state = 11;
				// the third character of the page's permission string marks edit rights
if (!parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(2,3).equals("Y")) { 
					this.state = 6;
;}
				if (true) break;
			case 6:
				this.state = 7;
				if (true) break;
			case 7:
				this.state = 10;
				// When the check fails, the message appears only if _noshow is False; the sub
				// returns either way.
				if (_noshow==Common.False) { 
					this.state = 9;
;}
				if (true) break;
			case 9:
				this.state = 10;
				parent._merp._msgboxasync2("尚未开通此权限!","提示");
				if (true) break;
			case 10:
				this.state = 11;
				return;
			case 11:
				this.state = 14;
				// Entry 0 of _allrecnid holds the position of the id to open.
				Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
				this.state = 15;
				return;
			case 13:
				this.state = 14;
				this.catchState = 0;
				erppublic._logerror2(ba,Common.LastException(ba));
				if (true) break;
			case 14:
				this.state = -1;
				this.catchState = 0;
				if (true) break;
			case 15:
				this.state = 14;
				_resu = (erppublic._ftypereturn) result[0];
				parent._setbuttonbar(((int)(0)),"Cancel",Common.True);
				parent._setbuttonbar(((int)(1)),"Save",Common.True);
				parent._toolbar1._enabled("New",Common.False);
				parent._toolbar1._enabled("CodeBar",Common.False);
				// Value 2 marks edit mode for the rest of the form.
				parent._m_isedit = ((byte)(2));
				parent._msetobjlockedandenabled(parent._sv.getPanel(),"",((byte)(4)),Common.False);
				// Paging is switched off so the page cannot change while a record is being edited.
				parent._mviewpager.setPagingEnabled(Common.False);
				parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
				parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
				parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
				parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
				parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
				parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
				parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
				parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
				parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
				parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
				parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
				// Only Save and Cancel get state 3; every other command gets 2.
				parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
				parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
				parent._toolbar1._settitel(parent._thewincaption+"(修改)");
				// The callback is asked to handle the Back key while editing.
				Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",KeyCodes.KEYCODE_BACK);
				if (true) break;
			}
}
}
catch (Exception e) {
			if (catchState == 0) throw e;
			else {
				state = catchState;ba.setLastException(e);
				}
}
			}
		}
}

    /**
     * Resumable flow that invalidates the current record. It returns true on success and false on
     * refusal, cancellation, missing setup fields, no data, a server failure or an exception.
     * noshow suppresses every dialog, toast and refresh but not the checks themselves.
     */
    public static class ResumableSub_cmdInvalid extends BA.ResumableSub
    {
        int limit53;
        int step53;
        String _mkey = "";
        String _mapproved = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        int _answer = 0;
        List _listrs = null;
        String _a = "";
        int _i = 0;
        String _result1 = "";
        sfcg11 parent;
        boolean _mnoshow;

        public ResumableSub_cmdInvalid(sfcg11 parent, boolean noshow)
        {
            this.parent = parent;
            this._mnoshow = noshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception
        {
            while (true)
            {
                try
                {
                    while (true)
                    {
                        switch (state)
                        {
                            case -1:
                                // Reached normally only when the SYSTS lookup returns one row or
                                // fewer (state 22 goes to 69, 72, then -1), so that path ends with
                                // null rather than false; callers must treat null as a distinct
                                // "not done" result.
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 72;
                                // From here on, any exception jumps to state 71 and the sub
                                // returns false instead of propagating.
                                catchState = 71;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 71;
                                this._mkey = "";
                                this._mapproved = "";
                                this._run = new erprun();
                                this._sb = new StringBuilderWrapper();
                                this._temprs = new Map();
                                this._run._initialize(ba);
                                continue;
                            case 4:
                                state = 11;
                                // Background data is read-only
                                if (parent._showbackstr.length() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (!this._mnoshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
                                continue;
                            case 10:
                                state = 11;
                                // Reached from state 7 whether or not the message was shown, so
                                // background data always stops here with false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 11:
                                state = 14;
                                // Character 7 of the page's permission string grants invalidation
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                        .substring(6, 7).equals("Y")) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                parent._merp._toastmessageshow2("尚未开通权限", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 14:
                                state = 21;
                                if (!this._mnoshow) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                            {
                                state = 17;
                                CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?",
                                        "提示", "确实", "取消", "放弃", bitmap, true));
                                state = 73;
                                return;
                            }
                            case 17:
                                state = 20;
                                // Both the cancel and the abandon buttons land here; only the
                                // positive button continues to the invalidation.
                                if (this._answer != parent._merp._positive) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 22;
                                // Look up the table's key and approval fields
                                this._sb.Initialize();
                                this._sb.Append("\t").Append(parent._m_bootgrid);
                                this._sb.Append("\t").Append(parent._m_programid);
                                // The parameters are tab-separated and each is preceded by a tab.
                                // @0 takes the grid name and @1 takes the program id, in append
                                // order.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1), "SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1", _sb.ToString()));
                                state = 74;
                                return;
                            case 22:
                                state = 69;
                                // Row 0 of the result is never read and the first usable row is
                                // Get(1), so a size of 1 or less means no match.
                                if (this._listrs.getSize() > 1) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) this._listrs.Get(1));
                                // Result columns are keyed by their position as strings, so "0" is
                                // TS013 (key fields) and "1" is TS034 (approval field), in SELECT
                                // order.
                                this._mkey = BA.ObjectToString(this._temprs.Get("0"));
                                continue;
                            case 25:
                                state = 32;
                                // Without TS013 no record can be selected, so the flow stops
                                // before any data query.
                                if (this._mkey.length() == 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 31;
                                if (!this._mnoshow) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                parent._merp._msgboxasync2("找不到表格关键字段！", "提示");
                                continue;
                            case 31:
                                state = 32;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 32:
                                state = 33;
                                this._mapproved = BA.ObjectToString(this._temprs.Get("1"));
                                continue;
                            case 33:
                                state = 40;
                                // The approval field name is sent to the server with the request,
                                // so an empty TS034 stops the flow as well.
                                if (this._mapproved.length() == 0) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 39;
                                if (!this._mnoshow) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                state = 39;
                                parent._merp._msgboxasync2("找不到表格审核字段！", "提示");
                                continue;
                            case 39:
                                state = 40;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 40:
                                state = 41;
                                // Fetch the key values of the current record
                                this._sb.Initialize();
                                // _allrecnid holds the current record position at index 0, and the
                                // CreateDate value is stored at that position. If Get(0) is 3,
                                // Get(3) is sent as @0.
                                this._sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT " + this._mkey.replace("+", ",") + " FROM " + parent._m_bootgrid
                                        + " WHERE CreateDate=@0", _sb.ToString()));
                                state = 75;
                                return;
                            case 41:
                                state = 68;
                                if (this._listrs.getSize() > 1) {
                                    state = 43;
                                    continue;
                                }
                                // The record lookup found nothing, for example when the CreateDate
                                // no longer matches a stored record.
                                state = 63;
                                continue;
                            case 43:
                                state = 44;
                                this._sb.Initialize();
                                this._sb.Append("\t").Append(parent._m_programid);
                                this._sb.Append("\t").Append(this._mkey);
                                this._a = "";
                                this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) this._listrs.Get(1));
                                continue;
                            case 44:
                                state = 47;
                                this.step53 = 1;
                                // The limit is based on the size of the returned row, so every
                                // selected key column is included, not a fixed count.
                                this.limit53 = this._temprs.getSize() - 1;
                                this._i = 0;
                                state = 76;
                                continue;
                            case 46:
                                state = 77;
                                // Key values are joined with Chr(8)
                                this._a = this._a + BA.ObjectToString(Common.Chr(8))
                                        + BA.ObjectToString(this._temprs.Get("" + BA.NumberToString(this._i)));
                                continue;
                            case 47:
                                state = 48;
                                // Every value was prefixed with Chr(8), so substring(1) drops only
                                // the leading separator. For example, values A and B build
                                // Chr(8)+"A"+Chr(8)+"B" and send "A"+Chr(8)+"B".
                                this._sb.Append("\t").Append(this._a.substring(1));
                                this._sb.Append("\t").Append(this._mapproved);
                                // The request body is tab-separated: program id, key field list,
                                // key values joined by Chr(8), and the approval field name. Each
                                // value is preceded by its own tab, so the string starts with a
                                // tab.
                                Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "Invalid", _sb.ToString()));
                                state = 78;
                                return;
                            case 48:
                                state = 61;
                                // Only the exact string "1" counts as success. Any other reply is
                                // shown to the user as the failure text.
                                if (this._result1.equals("1")) {
                                    state = 50;
                                    continue;
                                }
                                state = 56;
                                continue;
                            case 50:
                                state = 51;
                                continue;
                            case 51:
                                state = 54;
                                if (!this._mnoshow) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 54;
                                parent._merp._toastmessageshow2("作废成功！", false);
                                // The refresh runs only when messages are shown. Silent callers
                                // (noshow true) get true back and must refresh the view
                                // themselves.
                                parent._cmdrefresh();
                                continue;
                            case 54:
                                state = 61;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 60;
                                if (!this._mnoshow) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                            {
                                state = 60;
                                CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2(this._result1, "作废失败", "确定", "", "", bitmap, true));
                                state = 79;
                                return;
                            }
                            case 60:
                                state = 61;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 61:
                                state = 68;
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 67;
                                if (!this._mnoshow) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                            {
                                state = 67;
                                CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", bitmap, true));
                                state = 80;
                                return;
                            }
                            case 67:
                                state = 68;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 72;
                                continue;
                            case 71:
                                state = 72;
                                this.catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 72:
                                state = -1;
                                this.catchState = 0;
                                continue;
                            case 73:
                                this.state = 17;
                                // The dialog completes with an Integer button code that is
                                // compared against _merp._positive in state 17.
                                this._answer = (Integer) result[0];
                                continue;
                            case 74:
                                this.state = 22;
                                this._listrs = (List) result[0];
                                continue;
                            case 75:
                                this.state = 41;
                                this._listrs = (List) result[0];
                                continue;
                            case 76:
                                state = 47;
                                // B4A For loop test for either step sign; with step53 fixed at 1
                                // it runs _i from 0 through limit53 inclusive, once per selected
                                // key column, and skips the body when the row has no columns.
                                if (this.step53 > 0 && this._i <= this.limit53 || this.step53 < 0 && this._i >= this.limit53) {
                                    state = 46;
                                }
                                continue;
                            case 77:
                                state = 76;
                                this._i = this._i + this.step53;
                                continue;
                            case 78:
                                this.state = 48;
                                // _asp5 completes with a String, either "1" or the message to
                                // display.
                                this._result1 = (String) result[0];
                                continue;
                            case 79:
                                this.state = 60;
                                // The answer from the error dialog is only awaited so that false
                                // is returned after the user closes it.
                                this._answer = (Integer) result[0];
                                continue;
                            case 80:
                                this.state = 67;
                                this._answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                catch (Exception e)
                {
                    // catchState is 0 only before the guarded steps start or after they finish, so
                    // exceptions outside the guarded steps propagate to the caller.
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
     * Dispatches an action bar menu click by item id. Most actions are started without waiting.
     * Only save and tag append are awaited, and their results are stored in _resuboolean.
     */
    public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub
    {
        boolean _resuboolean = false;
        sfcg11 parent;
        MenuItemWrapper _item;

        public ResumableSub_cmdMenu_ItemClicked(sfcg11 parent, MenuItemWrapper item)
        {
            this.parent = parent;
            this._item = item;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception
        {
            while (true)
            {
                try
                {
                    while (true)
                    {
                        switch (state)
                        {
                            // Unlike cmdInvalid, this sub passes no result, so it simply returns.
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 48;
                                catchState = 47;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 47;
                                continue;
                            case 4:
                                state = 45;
                                // switchObjectToInt returns the position of the id in the list, so
                                // ids 0 to 16 map directly to cases 0 to 16. Any other id gives no
                                // match, and the flow ends through state 45.
                                switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)) {
                                    case 0:
                                        state = 6;
                                        continue;
                                    case 1:
                                        state = 8;
                                        continue;
                                    case 2:
                                        state = 10;
                                        continue;
                                    case 3:
                                        state = 12;
                                        continue;
                                    case 4:
                                        state = 20;
                                        continue;
                                    case 5:
                                        state = 22;
                                        continue;
                                    case 6:
                                        state = 24;
                                        continue;
                                    case 7:
                                        state = 26;
                                        continue;
                                    case 8:
                                        state = 28;
                                        continue;
                                    case 9:
                                        state = 30;
                                        continue;
                                    case 10:
                                        state = 32;
                                        continue;
                                    case 11:
                                        state = 34;
                                        continue;
                                    case 12:
                                        state = 36;
                                        continue;
                                    case 13:
                                        state = 38;
                                        continue;
                                    case 14:
                                        state = 40;
                                        continue;
                                    case 15:
                                        state = 42;
                                        continue;
                                    case 16:
                                        state = 44;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 6:
                                state = 45;
                                parent._cmdnew(false);
                                continue;
                            case 8:
                                state = 45;
                                parent._cmdbrow("", "", false);
                                continue;
                            case 10:
                                state = 45;
                                parent._cmdedit(false);
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 18;
                                // Batch delete when the item is the batch entry and selection mode is open
                                if (_item.getTitle().indexOf("批量") > -1 && parent._m_isselectopen) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                state = 18;
                                parent._cmddeletelot();
                                continue;
                            case 17:
                                state = 18;
                                // Single-record delete is used whenever selection mode is off,
                                // even for the batch menu entry.
                                parent._cmddelete(false);
                                continue;
                            case 18:
                                state = 45;
                                continue;
                            case 20:
                                state = 45;
                                parent._cmdapproved("", false);
                                continue;
                            case 22:
                                state = 45;
                                parent._cmdunapproved(false);
                                continue;
                            case 24:
                                state = 45;
                                parent._cmdinvalid(false);
                                continue;
                            case 26:
                                state = 45;
                                parent._cmdprint(false, false, "");
                                continue;
                            case 28:
                                state = 45;
                                parent._cmdmove((byte) 0);
                                continue;
                            case 30:
                                state = 45;
                                parent._cmdmove((byte) 3);
                                continue;
                            case 32:
                                state = 45;
                                parent._cmdrefresh();
                                continue;
                            case 34:
                                state = 45;
                                // _mrunnow stays true for the whole save and is cleared in state
                                // 49 only after the save resumes with its result.
                                parent._mrunnow = true;
                                Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                                this.state = 49;
                                return;
                            case 36:
                                state = 45;
                                parent._cmdcancel(false);
                                continue;
                            case 38:
                                state = 45;
                                // The empty arguments and the "TagAppend" mode are passed to
                                // _tagshow as they stand. The click waits for it to finish before
                                // ending.
                                Common.WaitFor("complete", ba, this, parent._tagshow("", "", "", "", "TagAppend"));
                                this.state = 50;
                                return;
                            case 40:
                                state = 45;
                                parent._cmdcheck();
                                continue;
                            case 42:
                                state = 45;
                                parent._cmdtagview();
                                continue;
                            case 44:
                                state = 45;
                                parent._cmdproduction();
                                continue;
                            case 45:
                                state = 48;
                                continue;
                            case 47:
                                state = 48;
                                this.catchState = 0;
                                // Errors from any action are logged and swallowed here, so a menu
                                // click never throws to its caller.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 48:
                                state = -1;
                                this.catchState = 0;
                                continue;
                            case 49:
                                state = 45;
                                this._resuboolean = (Boolean) result[0];
                                parent._mrunnow = false;
                                continue;
                            case 50:
                                state = 45;
                                this._resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                catch (Exception e)
                {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Resumable routine that starts a new record: checks the permission, locks the toolbar,
    // asks whether the current fields should be cleared and resets the pages and button bar.
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        boolean _m_isclear = false;
        int _answer = 0;
        erpgrid _mgrid = null;
        sfcg11 parent;
        boolean _noshow;

        public ResumableSub_cmdNew(sfcg11 parent, boolean noShow) {
            this.parent = parent;
            _noshow = noShow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs states until one returns. The WaitFor in state 17 returns out of this
            // method, and the next call to resume starts again from the state saved here.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 51;
                                // From here on any exception jumps to state 50, which logs it and
                                // returns false instead of throwing.
                                catchState = 50;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 50;
                                continue;
                            case 4:
                                state = 11;
                                // first flag of the limit string grants the "new" right
                                if (!this.parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                // With noShow set, permission is refused without any message, and
                                // the sub still returns false.
                                if (!_noshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                continue;
                            case 10:
                                state = 11;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 11:
                                state = 12;
                                _m_isclear = true;
                                // New and paging are turned off before any dialog is awaited. If
                                // the page could be swiped while the prompt is open, state 25
                                // would read a different current page than the one the prompt was
                                // about.
                                this.parent._toolbar1._enabled("New", false);
                                this.parent._mviewpager.setPagingEnabled(false);
                                this.parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                continue;
                            case 12:
                                state = 25;
                                // Only with more than one record id is there anything worth
                                // keeping, so the prompt is skipped otherwise. The fields are then
                                // cleared, because _m_isclear is already true from state 11.
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 24;
                                // With noShow set the prompt is skipped and the fields are always
                                // cleared.
                                if (!_noshow) {
                                    state = 17;
                                    continue;
                                }
                                state = 23;
                                continue;
                            case 17:
                                {
                                    state = 18;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    // The answer arrives through result when resume is called
                                    // again. State 52 stores it and then moves to state 18.
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?",
                                            "\u63d0\u793a", "\u6e05\u7a7a", "\u4fdd\u7559", "", icon, true));
                                    state = 52;
                                    return;
                                }
                            case 18:
                                state = 21;
                                // Only the cancel result keeps the existing values. Any other
                                // answer clears them.
                                if (_answer == this.parent._merp._cancel) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                _m_isclear = false;
                                continue;
                            case 21:
                                state = 24;
                                continue;
                            case 23:
                                state = 24;
                                _m_isclear = true;
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 26;
                                // This assumes the current page is a ScrollView whose inner panel
                                // has at least two child panels. Any other layout fails a cast
                                // here and ends in state 50.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(this.parent._mviewpager.getCurrentPage()));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                // Edit mode is set before the fields are locked or enabled, and is
                                // not reset if a later step throws.
                                this.parent._m_isedit = 1;
                                this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 4, _m_isclear);
                                _mgrid = new erpgrid();
                                // The second child panel must hold erpgrid tags at views 0, 1 and
                                // 2. Each grid is marked as changed before it is cleared or
                                // extended.
                                _mgrid = (erpgrid) this.parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 26:
                                state = 31;
                                if (_m_isclear) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                // When clearing, the grid text is wiped. When keeping, state 30
                                // appends to the grid instead, so existing rows stay.
                                _mgrid._clearalltext(6);
                                continue;
                            case 30:
                                state = 31;
                                _mgrid._appendmsflexgrid(5);
                                continue;
                            case 31:
                                state = 32;
                                _mgrid = (erpgrid) this.parent._svp2.GetView(1).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 32:
                                state = 37;
                                if (_m_isclear) {
                                    state = 34;
                                    continue;
                                }
                                state = 36;
                                continue;
                            case 34:
                                state = 37;
                                _mgrid._clearalltext(6);
                                continue;
                            case 36:
                                state = 37;
                                _mgrid._appendmsflexgrid(5);
                                continue;
                            case 37:
                                state = 38;
                                _mgrid = (erpgrid) this.parent._svp2.GetView(2).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 38:
                                state = 43;
                                if (_m_isclear) {
                                    state = 40;
                                    continue;
                                }
                                state = 42;
                                continue;
                            case 40:
                                state = 43;
                                _mgrid._clearalltext(6);
                                continue;
                            case 42:
                                state = 43;
                                _mgrid._appendmsflexgrid(5);
                                continue;
                            case 43:
                                state = 48;
                                if (_m_isclear) {
                                    state = 45;
                                    continue;
                                }
                                state = 47;
                                continue;
                            case 45:
                                state = 48;
                                // When clearing, every field goes back to its default. When
                                // keeping, only the listed codes are reset and all other fields
                                // keep their values.
                                this.parent._setobjecttodefault("");
                                continue;
                            case 47:
                                state = 48;
                                this.parent._setobjecttodefault("LO001");
                                this.parent._setobjecttodefault("LO002");
                                this.parent._setobjecttodefault("LO003");
                                this.parent._setobjecttodefault("LO005");
                                this.parent._setobjecttodefault("LO006");
                                this.parent._setobjecttodefault("LO007");
                                this.parent._setobjecttodefault("LO008");
                                this.parent._setobjecttodefault("LO009");
                                continue;
                            case 48:
                                state = 51;
                                // Slot 0 becomes Cancel and slot 1 becomes Save, matching the only
                                // two commands left enabled above.
                                this.parent._setbuttonbar(0, "Cancel", true);
                                this.parent._setbuttonbar(1, "Save", true);
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "(\u65b0\u5efa)");
                                // 4 is the back key code
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_SetValue",
                                        "SetKeyEvent", 4);
                                // True tells the caller that a new record is now being edited.
                                // False is returned on a refused right or on any exception.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 50:
                                state = 51;
                                // catchState is reset first, so an exception thrown while logging
                                // is rethrown rather than re-entering this state.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 51:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 52:
                                state = 18;
                                // A null or non-integer result throws here and goes to state 50.
                                _answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside a guarded region the exception goes to the caller. Inside one, it is
                    // stored so LastException in state 50 can read it.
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
     * Runs cmdOpen as a state machine. Each Wait For saves the next state and returns, and resume
     * is called again later with the awaited result in result[0].
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        public ResumableSub_cmdOpen(sfcg11 parent, String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }
        /**
         * Each loop's bound and step are read once when the loop starts, so the loop covers the
         * _mopennamelen value seen at that moment.
         */
        int limit28;
        int limit46;
        int step28;
        int step46;
        sfcg11 parent;
        String _m_no;
        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        erprun _run = null;
        String cellText = "";
        int _i = 0;
        int _x = 0;
        erp80.library.erpcombobox _cob = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        boolean _resuboolean = false;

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
                                this._approvedcode = "";
                                this._mreturn = new erppublic._ftypereturn();
                                this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                                this._run = new erprun();
                                this.cellText = "";
                                this._i = 0;
                                this._x = 0;
                                this._cob = new erp80.library.erpcombobox();
                                continue;

                            case 1:
                                state = 56;
                                // From this point any exception is routed to state 55.
                                catchState = 55;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 55;
                                this._mreturn.Initialize();
                                _run._initialize(ba);
                                this._sb.Initialize();
                                _sb.Append("SELECT ").Append(parent._mopenfields);
                                // The table name is showbackstr followed by m_bootgrid, aliased
                                // back to m_bootgrid so the join text and the WHERE clause can use
                                // the bare name.
                                _sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                                _sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                                state = 57;
                                return;

                            case 57:
                                state = 4;
                                this._listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                                continue;

                            case 4:
                                state = 53;
                                // Only the row at index 1 is read. With one row or none, the views
                                // and the grid are left untouched, and the result still returns
                                // with Sure set and Limit and FLag at their initial values.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;

                            case 6:
                                state = 7;
                                this._temprs = new anywheresoftware.b4a.objects.collections.Map();
                                _temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get(1)));
                                // FLag comes from column 2 through _val and a double parse, and
                                // the int cast drops any fraction.
                                _mreturn.FLag = (int) (Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2")))));
                                continue;

                            case 7:
                                state = 14;
                                // The user match is tested first, so a row owned by the current
                                // user gets Limit 0 even when the group also matches. A group-only
                                // match gives 3 and anyone else gets 4.
                                if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                    state = 9;
                                } else if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                    state = 11;
                                } else {
                                    state = 13;
                                }
                                continue;

                            case 9:
                                state = 14;
                                _mreturn.Limit = 0;
                                continue;

                            case 11:
                                state = 14;
                                _mreturn.Limit = 3;
                                continue;

                            case 13:
                                state = 14;
                                _mreturn.Limit = 4;
                                continue;

                            case 14:
                                state = 15;
                                // Columns 0 to 2 of the row hold the group, user and flag, so view
                                // values start at column 3. _x always points at the last column
                                // already used.
                                this._x = 2;
                                continue;

                            case 15:
                                state = 52;
                                // Both branches fill the same views in the same order. One reads
                                // the row by position and the other by the key "x", so they agree
                                // only if the row's keys are "0", "1" and so on in column order.
                                if (erppublic._sdkversion > 19) {
                                    state = 17;
                                } else {
                                    state = 35;
                                }
                                continue;

                            case 17:
                                state = 18;
                                continue;

                            case 18:
                                state = 33;
                                // The loop visits _i = 3, 6, 9 and so on up to _mopennamelen
                                // inclusive, and it reads _i+1 and _i+2. So _mopennameary needs at
                                // least _mopennamelen + 3 entries. If _mopennamelen is below 3, no
                                // view is filled.
                                this.step28 = 3;
                                this.limit28 = parent._mopennamelen;
                                _i = 3;
                                this.state = 58;
                                continue;

                            case 58:
                                state = 33;
                                if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                    state = 20;
                                }
                                continue;

                            case 59:
                                state = 58;
                                _i = _i + step28;
                                continue;

                            case 20:
                                state = 21;
                                // The view's tag must be an erpcombobox; otherwise the cast throws
                                // and the sub ends in the error state.
                                this._cob = (erp80.library.erpcombobox) (parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
                                continue;

                            // Each triple in _mopennameary is read as follows: the view index is
                            // at _i, a "1" at _i+1 marks a text/value item pair, and a "1" at _i+2
                            // passes the single value through _val. An item pair uses two result
                            // columns and any other entry uses one.
                            case 21:
                                state = 32;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 23;
                                } else {
                                    state = 25;
                                }
                                continue;

                            case 23: {
                                state = 32;
                                // values are read by position here: text at x+1, value at x+2
                                int previousX = _x;
                                _x = previousX + 2;
                                this.cellText = BA.ObjectToString(_temprs.GetValueAt(previousX + 1));
                                _cob._additem(cellText, BA.ObjectToString(_temprs.GetValueAt(_x)), true);
                                continue;
                            }

                            case 25:
                                state = 26;
                                _x = _x + 1;
                                continue;

                            case 26:
                                state = 31;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 28;
                                } else {
                                    state = 30;
                                }
                                continue;

                            case 28:
                                state = 31;
                                this.cellText = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                                continue;

                            case 30:
                                state = 31;
                                cellText = BA.ObjectToString(_temprs.GetValueAt(_x));
                                continue;

                            case 31:
                                state = 32;
                                _cob._settext(cellText);
                                continue;

                            case 32:
                                state = 59;
                                // For an item pair _settext is skipped, but _setback still
                                // receives the display text.
                                _cob._setback(cellText);
                                continue;

                            case 33:
                                state = 52;
                                continue;

                            case 35:
                                state = 36;
                                continue;

                            case 36:
                                state = 51;
                                this.step46 = 3;
                                this.limit46 = parent._mopennamelen;
                                _i = 3;
                                this.state = 60;
                                continue;

                            case 60:
                                state = 51;
                                if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                                    state = 38;
                                }
                                continue;

                            case 61:
                                state = 60;
                                _i = _i + step46;
                                continue;

                            case 38:
                                state = 39;
                                this._cob = (erp80.library.erpcombobox) (parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
                                continue;

                            case 39:
                                state = 50;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 41;
                                } else {
                                    state = 43;
                                }
                                continue;

                            case 41:
                                state = 50;
                                // values are read by key here: text at x-1, value at x
                                _x = _x + 2;
                                this.cellText = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                                _cob._additem(cellText, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), true);
                                continue;

                            case 43:
                                state = 44;
                                _x = _x + 1;
                                continue;

                            case 44:
                                state = 49;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 46;
                                } else {
                                    state = 48;
                                }
                                continue;

                            case 46:
                                state = 49;
                                this.cellText = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                                continue;

                            case 48:
                                state = 49;
                                cellText = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                continue;

                            case 49:
                                state = 50;
                                _cob._settext(cellText);
                                continue;

                            case 50:
                                state = 61;
                                _cob._setback(cellText);
                                continue;

                            case 51:
                                state = 52;
                                continue;

                            case 52:
                                state = 53;
                                // The approved code from LO006 is applied before the grid loads.
                                _approvedcode = parent._getobjectvalue("LO006", (byte) 0);
                                parent._setapproved(_approvedcode);
                                // The sub waits for the grid to load from LO001 and LO002, so its
                                // caller resumes only after that.
                                Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("LO001", (byte) 0), parent._getobjectvalue("LO002", (byte) 0)));
                                state = 62;
                                return;

                            case 62:
                                state = 53;
                                this._resuboolean = (Boolean) result[0];
                                continue;

                            case 53:
                                state = 56;
                                _mreturn.Sure = true;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;

                            case 55:
                                state = 56;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // Any exception in the sub ends here. It is logged, and the sub
                                // returns the _ftypereturn with Sure still false.
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;

                            case 56:
                                state = -1;
                                this.catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active, the exception leaves resume. Otherwise control jumps
                    // to the handler state with the exception stored for LastException.
                    if (catchState == 0)
                        throw e;

                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /*
     * Resumable print routine. Asks whether tag information is to be printed and, if so,
     * shows the tag dialog. Otherwise lets the user choose a print layout, remembers that
     * choice, loads the data of the current record and hands it to the callback for preview.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {

        int limit37;
        int limit61;
        int limit82;
        int limit93;
        int step37;
        int step61;
        int step82;
        int step93;
        com.pelrador.sfc.sfcg11 parent;
        boolean _justprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0;
        erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _mcode = "";
        String[] _mcols = null;
        int _answer = 0;
        boolean _resuboolean = false;
        String _mlastselectindex = "";
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_mhandtop = "";
_mhandleft = "";
_motherpara = "";
_moption = 0;
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_mcode = "";
_mcols = new String[(int) (0)];
java.util.Arrays.fill(_mcols,"");
if (true) break;

case 1:
// errors from here on end the routine through state 74
this.state = 75;
this.catchState = 74;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 74;
CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("注意:只能打印已存在的吊牌(若要新建吊牌请选后面的新建打印吊牌菜单或者双击颜色尺码表格内的行)","是否打印吊牌信息?","是的","打印其它报表","",_icon,parent.__c.True));
this.state = 76;
return;

case 4:
this.state = 7;
if (_answer==parent._merp._positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, parent._tagshow("","","","","cmdPrint"));
this.state = 77;
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
// Each parameter is preceded by a tab, so the values bind to @0, @1 and @2 in order. For example,
// the string becomes "\t" + user + "\t" + program + "\tboxSelectMold".
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 78;
return;
case 78:
this.state = 8;
// The saved value is a position in the layout list, not a layout code. It is matched against the
// loop index further down.
_mlastselectindex = (String) result[0];
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("SFCLP");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
if (true) break;

case 8:
this.state = 13;
// Admin gets every matching layout. Other users only get layouts granted to them in ADMMC with
// MC004='Y'.
if ((parent._erppublic._landinguserno).equals("Admin")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001"),_sb.ToString()));
this.state = 79;
return;
case 79:
this.state = 13;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 12:
this.state = 13;
// the user number is passed as parameter @3
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001"),_sb.ToString()));
this.state = 80;
return;
case 80:
this.state = 13;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 13:
this.state = 14;
// the first row of the result list is the header
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 14:
this.state = 17;
// A list holding only the header row means no layout is available, so the routine ends with false.
if (_j<1) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
Common.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 18;
// mcols[i] holds the code from row i+1, so a position saved later can be mapped back to a code.
_mcols = new String[_j];
java.util.Arrays.fill(_mcols,"");
_sb.Initialize();
if (true) break;

case 18:
this.state = 33;
step37 = 1;
limit37 = (int) (_j-1);
_i = (int) (0) ;
this.state = 81;
if (true) break;

case 81:
this.state = 33;
if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) this.state = 20;
if (true) break;

case 82:
this.state = 81;
_i = ((int)(0 + _i + step37)) ;
if (true) break;

case 20:
this.state = 21;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (_i+1)));
_mcode = BA.ObjectToString(_temprs.Get((Object)("0")));
_mcols[_i] = _mcode;
// This builds ",code:name" pairs. The leading comma is cut off before the popup is shown, and at
// least one pair always exists here.
_sb.Append(",").Append(_mcode).Append(":").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
if (true) break;

case 21:
this.state = 32;
if (_mlastselectindex.length()>0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 31;
// The saved position is compared as text. Only the first match sets the default, so later rows
// cannot overwrite it.
if ((_mlastselectindex).equals(BA.NumberToString(_i))) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mlastselectno.length()==0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_mlastselectno = _mcode;
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 82;
 if (true) break;

case 33:
this.state = 34;
_mpopupselect = new erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
this.state = 83;
return;
case 83:
this.state = 34;
// An empty result means the popup was closed without a choice.
_mmoldno = (String) result[0];
if (true) break;

case 34:
this.state = 54;
if (_mmoldno.length()==0) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 54;
Common.ReturnFromResumableSub(this, false);
return;

case 38:
this.state = 39;
// Only the part before the first tab is used as the layout code.
_i = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))));
if (true) break;

case 39:
this.state = 42;
if (_i>-1) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_mmoldno = _mmoldno.substring((int) (0),_i);
 if (true) break;

case 42:
this.state = 53;
step61 = 1;
limit61 = (int) (_j-1);
_i = (int) (0) ;
this.state = 84;
if (true) break;

case 84:
this.state = 53;
if ((step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61)) this.state = 44;
if (true) break;

case 85:
this.state = 84;
_i = ((int)(0 + _i + step61)) ;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 52;
// The chosen code is searched for among the loaded codes. Its position, not the code, is what gets
// stored.
if ((_mmoldno).equals(_mcols[_i])) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
// remember the chosen layout: update the saved entry, insert it when none exists yet
_sb.Initialize();
// The parameter order (index, user, program, key) matches both the UPDATE and the INSERT column
// list, so one string serves both statements.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 86;
return;
case 86:
this.state = 48;
_resustr = (String) result[0];
if (true) break;

case 48:
this.state = 51;
// "0" means no row was updated, so a first entry is inserted for this user, program and key.
if ((_resustr).equals("0")) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 87;
return;
case 87:
this.state = 51;
_resustr = (String) result[0];
 if (true) break;

case 51:
this.state = 52;
// Once the match has been saved, the search loop ends.
this.state = 53;
if (true) break;

case 52:
this.state = 85;
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 55;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString()));
this.state = 88;
return;
case 88:
this.state = 55;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 55:
this.state = 60;
// Row 0 is the header, so fewer than 2 rows means the chosen layout no longer exists.
if (_listrs.getSize()<2) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 60;
Common.ReturnFromResumableSub(this, false);
return;

case 60:
this.state = 61;
// mcols is reused with six slots: 0 to 3 hold TE001, TE003, TE008 and TE005, slot 4 holds the
// field list, and slot 5 holds the joined values.
_mcols = new String[(int) (6)];
java.util.Arrays.fill(_mcols,"");
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
if (true) break;

case 61:
this.state = 64;
step82 = 1;
limit82 = (int) (3);
_i = (int) (0) ;
this.state = 89;
if (true) break;

case 89:
this.state = 64;
if ((step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82)) this.state = 63;
if (true) break;

case 90:
this.state = 89;
_i = ((int)(0 + _i + step82)) ;
if (true) break;

case 63:
this.state = 90;
// The result row is keyed by column position as text, "0" to "3", in select order.
_mcols[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
 if (true) break;

case 64:
this.state = 65;
// The field list is looked up by TE005, which also forms the end of the table name below.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_mcols[(int) (3)]));
this.state = 91;
return;
case 91:
this.state = 65;
_resustr = (String) result[0];
_mcols[(int) (4)] = _resustr;
_sb.Initialize();
// Element 0 of _allrecnid holds an index into the same list. The value at that index is the key
// used for CreateDate.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
// "+" separators become a column list. For example, "A+B" selects A,B from _showbackstr followed
// by TE005.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mcols[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_mcols[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 92;
return;
case 92:
this.state = 65;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_mprintary = new String[(int) (1)];
java.util.Arrays.fill(_mprintary,"");
// Row 1 is the first data row. A result with no data row throws here and ends the routine with
// false.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_mcols[(int) (5)] = "";
if (true) break;

case 65:
this.state = 68;
step93 = 1;
limit93 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 93;
if (true) break;

case 93:
this.state = 68;
if ((step93 > 0 && _i <= limit93) || (step93 < 0 && _i >= limit93)) this.state = 67;
if (true) break;

case 94:
this.state = 93;
_i = ((int)(0 + _i + step93)) ;
if (true) break;

case 67:
this.state = 94;
// Each value is prefixed with _vbback, and the first prefix is removed below.
_mcols[(int) (5)] = _mcols[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
 if (true) break;

case 68:
this.state = 69;
// substring(1) removes one leading character. If no values were read, the string is empty, the
// call throws, and the routine ends through the error state.
_mprintary[(int) (0)] = _mcols[(int) (5)].substring((int) (1));
_sb.Initialize();
// The callback reads these fields by position, so their order must not change.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? Integer.valueOf(1) : Integer.valueOf(0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(erppublic._join(ba,_mprintary,(int) (0),(int) (-1),BA.ObjectToString(parent.__c.Chr((int) (9))),parent.__c.False));
// The callback receives "ToPreview" and the tab-joined fields, and returns a message.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",_sb.ToString()));
this.state = 95;
return;
case 95:
this.state = 69;
_resustr = (String) result[0];
if (true) break;

case 69:
this.state = 72;
// A non-empty reply from the callback is shown to the user as a toast.
if (_resustr.length()>0) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
parent._merp._toastmessageshow2(_resustr,parent.__c.False);
 if (true) break;

case 72:
this.state = 75;
 if (true) break;

// Any exception after state 1 lands here and ends the routine with false.
case 74:
this.state = 75;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

case 75:
this.state = -1;
this.catchState = 0;
if (true) break;

case 76:
this.state = 4;
_answer = (Integer) result[0];
if (true) break;

case 77:
this.state = 7;
_resuboolean = (Boolean) result[0];
// After the tag dialog the routine ends with true, skipping the layout selection.
Common.ReturnFromResumableSub(this, true);
return;
                }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // With a catch state set, the exception resumes the routine at that state
                    // instead of propagating.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
        public ResumableSub_cmdPrint(sfcg11 parent, boolean _justprint, boolean _mlotprint, String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        boolean _mlotprint;
        String cellText = "";
        String[] parts = null;
    }
/**
 * Runs as a state machine: each WaitFor saves the next state and returns, and resume picks up
 * there with the awaited result.
 */
public static class ResumableSub_cmdProduction extends BA.ResumableSub {
public ResumableSub_cmdProduction(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
String _mtype = "";
String _mno = "";
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";
erppublic._ftypeparameter _mpara = null;
com.pelrador.sfc.sfcg11 parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _mtype = "";
                        _mno = "";
                        _run = new erprun();
                        _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                        continue;
                    case 1:
                        this.state = 13;
                        // Any exception from here on jumps to state 12, which logs it and ends the
                        // sub instead of propagating.
                        this.catchState = 12;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 12;
                        _mtype = parent._getobjectvalue("LO001",(byte) 0);
                        _mno = parent._getobjectvalue("LO002",(byte) 0);
                        _run._initialize(ba);
                        _sb.Initialize();
                        // Each value is prefixed with a tab; type "A" and number "5" give
                        // "\tA\t5".
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        // Count the capacity records for the selected type and number
                        Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM SFCLI WHERE LI001=@0 AND LI002=@1",_sb.ToString()));
                        // Resumes in state 14, which stores the count in _resustr and continues at
                        // state 4.
                        this.state = 14;
                        return;
                    case 4:
                        this.state = 7;
                        // A count below 1 means no matching SFCLI rows.
                        if (Double.parseDouble(erppublic._val(ba,_resustr)) < 1.0) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        parent._merp._msgboxasync2("\u5c1a\u65e0\u4ea7\u80fd\u4fe1\u606f","\u63d0\u793a");
                        // Returns without reaching state 13, so the callback below is never raised
                        // when there are no rows.
                        return;
                    case 7:
                        this.state = 10;
                        // The callback is raised only if the event sub exists and takes two
                        // arguments.
                        if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        this.state = 10;
                        _mpara = new erppublic._ftypeparameter();
                        _mpara.Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para1 = "0";
                        _mpara.Para2 = "0";
                        _mpara.Para3 = _mtype;
                        _mpara.Para4 = _mno;
                        Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SFCG07",_mpara);
                        continue;
                    case 10:
                        this.state = 13;
                        continue;
                    case 12:
                        this.state = 13;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        continue;
                    case 13:
                        this.state = -1;
                        this.catchState = 0;
                        continue;
                    case 14:
                        this.state = 4;
                        _resustr = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            // Outside a try region the exception goes to the caller. Inside one, execution resumes
            // at the handler state with the exception available through LastException.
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
 * Always completes with true, including after a logged error.
 */
public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
int loopLimit;
int loopStep;
String _firstid = "";
String _separator = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _ids = null;
int _i = 0;
boolean _resuboolean = false;
com.pelrador.sfc.sfcg11 parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 10;
                        this.catchState = 9;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 9;
                        _firstid = "";
                        // Element 0 holds an index into the same list. For [2, "A", "B", "C"], the
                        // first id is "B". An empty list throws here and goes to the error
                        // handler.
                        _firstid = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                        // Chr(8) separates ids so it cannot clash with the tab placed after the
                        // first id.
                        _separator = BA.ObjectToString(Common.Chr(8));
                        _ids = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                        _ids.Initialize();
                        continue;
                    case 4:
                        this.state = 7;
                        loopStep = 1;
                        // Element 0 is skipped because it is the index, not an id. With size 1,
                        // the limit is 0, the loop body never runs, and the id list stays empty.
                        loopLimit = parent._allrecnid.getSize()-1;
                        _i = 1;
                        this.state = 11;
                        continue;
                    case 6:
                        this.state = 12;
                        // Every id is preceded by the separator, including the one already used as
                        // first id. The example list gives "\bA\bB\bC".
                        _ids.Append(_separator).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                        continue;
                    case 7:
                        this.state = 10;
                        // Resumes in state 13 with the browse result.
                        Common.WaitFor("complete", ba, this, parent._cmdbrow(_firstid+"\t"+_ids.ToString(),"",false));
                        this.state = 13;
                        return;
                    case 9:
                        this.state = 10;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        continue;
                    case 10:
                        this.state = -1;
                        this.catchState = 0;
                        Common.ReturnFromResumableSub(this,true);
                        return;
                    case 11:
                        this.state = 7;
                        if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                            this.state = 6;
                        }
                        continue;
                    case 12:
                        this.state = 11;
                        _i += loopStep;
                        continue;
                    case 13:
                        this.state = 10;
                        _resuboolean = (Boolean) result[0];
                        // The wait flag is reset only after the browse completes. An exception
                        // before this point leaves it unchanged.
                        parent._mwaitrefresh = -1;
                        continue;
                    default:
                        continue;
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

public static class ResumableSub_cmdSave extends BA.ResumableSub {
com.pelrador.sfc.sfcg11 parent;
boolean _mnoshow;
BA.IterableList viewList;
int viewCount;
int viewIndex;
String _mtype = "";
String _mno = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb2 = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb3 = null;
int _madd = 0;
String _mcreatedate = "";
String _mgridname = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sblog = null;
String _a = "";
erp80.library.erprun _run = null;
erp80.library.erpgrid _msfcgrid = null;
String _resustr = "";
int _answer = 0;
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erp80.library.erpcombobox _cob = null;
String _mgrid = "";
anywheresoftware.b4a.objects.ConcreteViewWrapper _obj = null;
String _vbback = "";
boolean _resuboolean = false;
boolean _mfinderr = false;
double _mlo010 = 0;
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
double _msum = 0;
double _mmakesum = 0;
String _resuint = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

            case 0:
//C
this.state = 1;
_mtype = "";
_mno = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb3 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_madd = 0;
_mcreatedate = "";
_mgridname = "";
_sblog = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_a = "";
_run = new erp80.library.erprun();
_msfcgrid = new erp80.library.erpgrid();
 if (true) break;

case 1:
//try
this.state = 200;
this.catchState = 199;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 199;
_run._initialize(ba);
// Both keys are required. An empty order type or number stops the save before anything is read or
// written.
_mtype = parent._getobjectvalue("LO001",(byte) 0);
_mno = parent._getobjectvalue("LO002",(byte) 0);
if (true) break;

case 4:
//if
this.state = 7;
if (_mtype.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._merp._msgboxasync2("单别不能为空","提示");
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 7:
//if
this.state = 10;
if (_mno.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._merp._msgboxasync2("单号不能为空","提示");
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 10:
//C
this.state = 11;
_msfcgrid = (erp80.library.erpgrid) (parent._svp2.GetView((int) (0)).getTag());
// A non-empty result from checking the grid at view 0 blocks the save after the message is
// acknowledged.
Common.WaitFor("complete", ba, this, _msfcgrid._checkgridofsave());
this.state = 201;
return;

case 201:
//C
this.state = 11;
_resustr = (String) result[0];
if (true) break;

case 11:
//if
this.state = 14;
if (_resustr.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_resustr,"请检查颜色尺码表","知道了","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 202;
return;

case 202:
//C
this.state = 14;
_answer = (Integer) result[0];
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 14:
//C
this.state = 15;
_sb2.Initialize();
_sb3.Initialize();
_madd = (int) (-1);
_mgridname = "SFCLO";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erp80.library.erpcombobox();
_mgrid = "";
if (true) break;

case 15:
//if
this.state = 24;
// _m_arylog is indexed by the mode in _m_isedit, so it must have an entry for every mode value
// used here. The log is built only when that entry is true.
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
_sblog.Initialize();
// Log lines end in CR followed by LF (Chr(13) then "\n"), and every later log entry follows the
// same pattern.
_sblog.Append("KEY:").Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append(("LO001=["+(_mtype)+"]")).Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append(("LO002=["+(_mno)+"]"));
if (true) break;

case 18:
//if
this.state = 23;
if (parent._m_isedit==1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
//C
this.state = 23;
_sblog.Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append("INSERT:");
 if (true) break;

case 22:
//C
this.state = 23;
_sblog.Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append("EDIT:");
 if (true) break;

case 23:
//C
this.state = 24;
;
 if (true) break;

case 24:
//for
this.state = 75;
_obj = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
viewList = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewList.getSize();
this.state = 203;
if (true) break;

case 203:
//C
this.state = 75;
if (viewIndex < viewCount) {
this.state = 26;
_obj = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(viewList.Get(viewIndex)));}
if (true) break;

case 204:
//C
this.state = 203;
viewIndex++;
if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//if
this.state = 74;
if (_obj.getTag() instanceof erp80.library.erpcombobox) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
_cob = (erp80.library.erpcombobox)(_obj.getTag());
_mname = _cob._getname();
_mgrid = _cob._getgrid();
if (true) break;

case 30:
//if
this.state = 73;
if ((_mgrid).equals(_mgridname)) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_mattrib = _cob._getattrib();
if (true) break;

case 33:
//if
this.state = 72;
// The leading underscore keeps a listed one-letter attribute at index 1 or higher, so the test is
// "> 0". For example, "H" is found at 5. Controls whose attribute is not listed are never saved.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_mnew = _cob._gettext();
if (true) break;

case 36:
//if
this.state = 47;
if (_mnew.length()==0) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
if (true) break;

case 39:
//if
this.state = 46;
// required field left empty
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
_sb.Initialize();
_sb.Append("\t").Append(_cob._getgrid()).Append("\t").Append(parent._m_programid).Append("\t").Append(_mname);
// looks up the field's caption in the current language
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TT"+parent._erppublic._languagegrid+"04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2",_sb.ToString()));
this.state = 205;
return;

case 205:
//C
this.state = 42;
_resustr = (String) result[0];
if (true) break;

case 42:
//if
this.state = 45;
// When _mnoshow is true, an empty required field still fails the save with False, but focus and
// the message are skipped.
if (!_mnoshow) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
_cob._requestfocus();
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"请确保[{0}]({1})不能为空！",new String[]{_resustr,_mname}),"提示");
 if (true) break;

case 45:
//C
this.state = 46;
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 46:
//C
this.state = 47;
;
 if (true) break;

case 47:
//C
this.state = 48;
_mfieltype = _cob._getfieldtype();
if (true) break;

case 48:
//if
this.state = 53;
// Normalising the new value here means the comparison with the stored value and the UPDATE
// parameter both use the same form. Types in the first list go through _val. Types in the second
// list are cut to the control's max length.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) { 
this.state = 50;
}else if("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) { 
this.state = 52;
}if (true) break;

case 50:
//C
this.state = 53;
_mnew = parent._erppublic._val(ba,_mnew);
 if (true) break;

case 52:
//C
this.state = 53;
_mnew = parent._erppublic._left(ba,_mnew,_cob._getmaxlength());
 if (true) break;

case 53:
//C
this.state = 54;
_mold = _cob._getback();
if (true) break;

case 54:
//if
this.state = 71;
// In insert mode every listed field is queued even if it matches its stored value. The row was
// just inserted holding only keys, group, creator and edit date.
if ((_mnew).equals(_mold) == false || parent._m_isedit==1) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
// _madd starts at -1, so it ends at the number of queued fields minus one. For example, two
// changed fields give 1, and "> -1" later means at least one field is queued.
_madd = (int) (_madd+1);
_sb2.Append(",").Append(_mname).Append("=?");
if (true) break;

case 57:
//if
this.state = 60;
// _sb3 is a tab-separated parameter list matched to the "?" marks in _sb2. A tab inside a value
// would shift every later parameter.
if (_mnew.indexOf("\t")>-1) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
_mnew = _mnew.replace("\t","");
 if (true) break;

case 60:
//C
this.state = 61;
_sb3.Append("\t").Append(_mnew);
if (true) break;

case 61:
//if
this.state = 70;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
if (true) break;

case 64:
//if
this.state = 69;
if (parent._m_isedit==2) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
//C
this.state = 69;
_sblog.Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append(_mname).Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
 if (true) break;

case 68:
//C
this.state = 69;
_sblog.Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
 if (true) break;

case 69:
//C
this.state = 70;
;
 if (true) break;

case 70:
//C
this.state = 71;
;
 if (true) break;

case 71:
//C
this.state = 72;
;
 if (true) break;

case 72:
//C
this.state = 73;
;
 if (true) break;

case 73:
//C
this.state = 74;
;
 if (true) break;

case 74:
//C
this.state = 204;
;
if (true) break;

case 75:
//C
this.state = 76;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SFCLO.CreateDate FROM SFCLO WHERE LO001=@0 AND LO002=@1",_sb.ToString()));
this.state = 206;
return;

case 206:
//C
this.state = 76;
_resustr = (String) result[0];
if (true) break;

case 76:
//if
this.state = 107;
// A CreateDate lookup with a positive value means the LO001/LO002 row already exists. In insert
// mode that aborts the save and offers to open the existing record. In edit mode the value is kept
// as the row key.
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 78;
}else {
this.state = 90;
}if (true) break;

case 78:
//C
this.state = 79;
if (true) break;

case 79:
//if
this.state = 88;
if (parent._m_isedit==1) { 
this.state = 81;
}else {
this.state = 87;
}if (true) break;

case 81:
//C
this.state = 82;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("此工单已创建吊牌,是否立即打开?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 207;
return;

case 207:
//C
this.state = 82;
_answer = (Integer) result[0];
if (true) break;

case 82:
//if
this.state = 85;
if (_answer==parent._merp._positive) { 
this.state = 84;
}if (true) break;

case 84:
//C
this.state = 85;
parent._cmdbrow(_mtype,_mno,parent.__c.False);
 if (true) break;

case 85:
//C
this.state = 88;
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 87:
//C
this.state = 88;
_mcreatedate = _resustr;
 if (true) break;

case 88:
//C
this.state = 107;
;
 if (true) break;

case 90:
//C
this.state = 91;
if (true) break;

case 91:
//if
this.state = 94;
// If the row is missing in edit mode, the save is refused. Otherwise (insert mode) the row is
// created and then re-read to get its CreateDate.
if (parent._m_isedit==2) { 
this.state = 93;
}if (true) break;

case 93:
//C
this.state = 94;
parent._merp._msgboxasync2("吊牌信息不存在!","提示");
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 94:
//C
this.state = 95;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno).Append("\t").Append(parent._erppublic._landinggroup).Append("\t").Append(parent._erppublic._landinguserno).Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"INSERT INTO SFCLO(LO001,LO002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",_sb.ToString()));
this.state = 208;
return;

case 208:
//C
this.state = 95;
_resustr = (String) result[0];
if (true) break;

case 95:
//if
this.state = 106;
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 97;
}else {
this.state = 105;
}if (true) break;

case 97:
//C
this.state = 98;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CreateDate FROM SFCLO WHERE LO001=@0 AND LO002=@1",_sb.ToString()));
this.state = 209;
return;

case 209:
//C
this.state = 98;
_resustr = (String) result[0];
if (true) break;

case 98:
//if
this.state = 103;
// A reread that yields 0 means the inserted row was not found. The save stops with False.
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(0))) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
//C
this.state = 103;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("吊牌信息丢失!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 210;
return;

case 210:
//C
this.state = 103;
_answer = (Integer) result[0];
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 102:
//C
this.state = 103;
_mcreatedate = _resustr;
 if (true) break;

case 103:
//C
this.state = 106;
;
 if (true) break;

case 105:
//C
this.state = 106;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("吊牌信息创建失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 211;
return;

case 211:
//C
this.state = 106;
_answer = (Integer) result[0];
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 106:
//C
this.state = 107;
;
 if (true) break;

case 107:
//if
this.state = 116;
if (parent._m_isedit==1) { 
this.state = 109;
}if (true) break;

case 109:
//C
this.state = 110;
if (true) break;

case 110:
//if
this.state = 115;
// Element 0 of _allrecnid is treated as a position, and the new CreateDate is inserted at that
// position. For example, [1,"A"] becomes [1,new,"A"]. A list with one entry or none is rebuilt as
// [1,new].
if (parent._allrecnid.getSize()>1) { 
this.state = 112;
}else {
this.state = 114;
}if (true) break;

case 112:
//C
this.state = 115;
parent._allrecnid.InsertAt((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))),_mcreatedate);
 if (true) break;

case 114:
//C
this.state = 115;
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(1));
parent._allrecnid.Add((Object)(_mcreatedate));
 if (true) break;

case 115:
//C
this.state = 116;
;
if (true) break;

case 116:
//C
this.state = 117;
_a = _mtype+"\t"+_mno;
// Chr(8) separates the sections of the SaveGrid request
_vbback = BA.ObjectToString(parent.__c.Chr(((int)8)));
_sb.Initialize();
_msfcgrid = (erp80.library.erpgrid) (parent._svp2.GetView((int) (1)).getTag());
_msfcgrid._refresh();
if (true) break;

case 117:
//if
this.state = 122;
if (_msfcgrid._getischange()) { 
this.state = 119;
}else {
this.state = 121;
}if (true) break;

case 119:
//C
this.state = 122;
Common.WaitFor("complete", ba, this, parent._checklp015(_mtype,_mno,_msfcgrid));
this.state = 212;
return;

case 212:
//C
this.state = 122;
_resuboolean = (Boolean) result[0];
// The grid sections must be appended in the order view 1, view 0, view 2.
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback).Append(parent._mgridary[(int) (21)]).Append(_vbback).Append("SFCLP").Append(_vbback).Append(parent._mgridary[(int) (19)]).Append(_vbback).Append(parent._mgridary[(int) (20)]).Append(_vbback).Append(_msfcgrid._getsavestr(_a));
 if (true) break;

case 121:
//C
this.state = 122;
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
 if (true) break;

case 122:
//C
this.state = 123;
_msfcgrid = (erp80.library.erpgrid) (parent._svp2.GetView((int) (0)).getTag());
_msfcgrid._refresh();
if (true) break;

case 123:
//if
this.state = 128;
if (_msfcgrid._getischange()) { 
this.state = 125;
}else {
this.state = 127;
}if (true) break;

case 125:
//C
this.state = 128;
_sb.Append(_vbback).Append(parent._mgridary[(int) (51)]);
_sb.Append(_vbback).Append("SFCLQ");
_sb.Append(_vbback).Append(parent._mgridary[(int) (49)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (50)]);
_sb.Append(_vbback).Append(_msfcgrid._getsavestr(_a));
 if (true) break;

case 127:
//C
this.state = 128;
_sb.Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
 if (true) break;

case 128:
//C
this.state = 129;
_msfcgrid = (erp80.library.erpgrid) (parent._svp2.GetView((int) (2)).getTag());
_msfcgrid._refresh();
if (true) break;

case 129:
//if
this.state = 134;
if (_msfcgrid._getischange()) { 
this.state = 131;
}else {
this.state = 133;
}if (true) break;

case 131:
//C
this.state = 134;
_sb.Append(_vbback).Append(parent._mgridary[(int) (81)]);
_sb.Append(_vbback).Append("SFCLR");
_sb.Append(_vbback).Append(parent._mgridary[(int) (79)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (80)]);
_sb.Append(_vbback).Append(_msfcgrid._getsavestr(_a));
 if (true) break;

case 133:
//C
this.state = 134;
_sb.Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
 if (true) break;

case 134:
//if
this.state = 180;
// With no grid changed, the request is 16 separators plus "0," plus the program id, which is 18
// characters plus the id's length. Only a longer request is sent to SaveGrid.
if (_madd>-1 || _sb.getLength()>24) { 
this.state = 136;
}else {
this.state = 173;
}if (true) break;

case 136:
//C
this.state = 137;
if (true) break;

case 137:
//if
this.state = 144;
if (_sb.getLength()>24) { 
this.state = 139;
}if (true) break;

case 139:
//C
this.state = 140;
Common.WaitFor("complete", ba, this, _run._asp5("G11","SFC","SaveGrid",_sb.ToString()));
this.state = 213;
return;

case 213:
//C
this.state = 140;
_resustr = (String) result[0];
if (true) break;

case 140:
//if
this.state = 143;
// Any SaveGrid reply other than "1" is shown as a toast, and the header update still goes on.
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(1)) == false) { 
this.state = 142;
}if (true) break;

case 142:
//C
this.state = 143;
parent._merp._toastmessageshow2(_resustr,parent.__c.True);
 if (true) break;

case 143:
//C
this.state = 144;
;
 if (true) break;

case 144:
//C
this.state = 145;
_mfinderr = parent.__c.False;
// _sb is reused here to collect the result lines. Each line starts with "\n", which substring(1)
// strips before the toast.
_sb.Initialize();
if (true) break;

case 145:
//if
this.state = 160;
if (_madd>-1) { 
this.state = 147;
}if (true) break;

case 147:
//C
this.state = 148;
// The parameters in _sb3 must follow the order of the "?" marks: the field values first, then
// EditDate, then Modifier, then CreateDate for the WHERE clause. The "0" and the SQL text are
// appended after the parameters. FLag is incremented on every header update.
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
_sb2.Append(",Modifier=?");
_sb3.Append("\t").Append(parent._erppublic._landinguserno);
// Each fragment in _sb2 starts with a comma, so substring(1) drops the first one. For example,
// ",LO003=?,LO005=?" becomes "LO003=?,LO005=?".
_mname = "UPDATE "+_mgridname+" SET "+_sb2.ToString().substring((int) (1))+" WHERE CreateDate=?";
_sb3.Append("\t").Append(_mcreatedate);
_sb3.Append("\t").Append("0");
_sb3.Append("\t").Append(_mname);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ExecuteSql",_sb3.ToString()));
this.state = 214;
return;

case 214:
//C
this.state = 148;
_resustr = (String) result[0];
if (true) break;

case 148:
//if
this.state = 159;
// "0" means the update failed
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(0))) { 
this.state = 150;
}else {
this.state = 152;
}if (true) break;

case 150:
//C
this.state = 159;
_sb.Append("\n").Append(parent._erppublic._strformat(ba,"保存{0}档出现错误!",_mgridname));
_mfinderr = parent.__c.True;
 if (true) break;

case 152:
//C
this.state = 153;
if (true) break;

case 153:
//if
this.state = 158;
if (parent._m_isedit==2) { 
this.state = 155;
}else {
this.state = 157;
}if (true) break;

case 155:
//C
this.state = 158;
_sb.Append("\n").Append(parent._erppublic._strformat(ba,"已成功保存{0}档!",_mgridname));
 if (true) break;

case 157:
//C
this.state = 158;
_sb.Append("\n").Append(parent._erppublic._strformat(ba,"成功创建并保存{0}档!",_mgridname));
 if (true) break;

case 158:
//C
this.state = 159;
;
 if (true) break;

case 159:
//C
this.state = 160;
_sb2.Initialize();
_sb3.Initialize();
 if (true) break;

case 160:
//if
this.state = 171;
if (_mfinderr) { 
this.state = 162;
}else {
this.state = 164;
}if (true) break;

case 162:
//C
this.state = 171;
parent._merp._toastmessageshow2(_sb.ToString().substring(1),parent.__c.True);
 if (true) break;

case 164:
//C
this.state = 165;
if (true) break;

case 165:
//if
this.state = 170;
if (parent._m_isedit==1) { 
this.state = 167;
}else {
this.state = 169;
}if (true) break;

case 167:
//C
this.state = 170;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
 if (true) break;

case 169:
//C
this.state = 170;
parent._merp._toastmessageshow2("成功保存信息!",parent.__c.True);
 if (true) break;

case 170:
//C
this.state = 171;
;
 if (true) break;

case 171:
//C
this.state = 180;
;
 if (true) break;

case 173:
//C
this.state = 174;
if (true) break;

case 174:
//if
this.state = 179;
if (parent._m_isedit==1) { 
this.state = 176;
}else {
this.state = 178;
}if (true) break;

case 176:
//C
this.state = 179;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
 if (true) break;

case 178:
//C
this.state = 179;
parent._merp._toastmessageshow2("尚无修改无需保存!",parent.__c.True);
 if (true) break;

case 179:
//C
this.state = 180;
;
 if (true) break;

case 180:
//C
this.state = 181;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno).Append("\t").Append("Y");
// _mlo010 sums LP010 only over rows with LP022 = "Y". The next query sums LP010 over all rows of
// the order, together with MAX(KA045).
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SUM(LP010) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1 AND LP022=@2",_sb.ToString()));
this.state = 215;
return;

case 215:
//C
this.state = 181;
_resustr = (String) result[0];
_mlo010 = Double.parseDouble(parent._erppublic._val(ba,_resustr));
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT SUM(LP010),MAX(KA045) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1",_sb.ToString()));
this.state = 216;
return;

case 216:
//C
this.state = 181;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 181:
//if
this.state = 190;
// The row read from the list is at index 1, and its columns are keyed "0" and "1". The totals
// update runs only when the list holds more than one entry.
if (_listrs.getSize()>1) { 
this.state = 183;
}if (true) break;

case 183:
//C
this.state = 184;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_msum = Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
_mmakesum = Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("1")))));
 if (true) break;

case 184:
//if
this.state = 189;
if (_mmakesum==0) { 
this.state = 186;
}if (true) break;

case 186:
//C
this.state = 189;
// avoids dividing by zero below
_mmakesum = (double) (1);
 if (true) break;

case 189:
//C
this.state = 190;
_sb.Initialize();
_sb.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
_sb.Append("\t").Append(BA.NumberToString(_msum));
// The ratio keeps at most four decimals and uses no grouping. For example, 150 / 100 gives "1.5".
_sb.Append("\t").Append(parent.__c.NumberFormat2(_msum/(double)_mmakesum,(int) (0),(int) (4),(int) (0),parent.__c.False));
_sb.Append("\t").Append(BA.NumberToString(_mlo010));
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"UPDATE SFCLO SET EditDate=@0,LO003=@1,LO005=@2,LO010=@3 WHERE LO001=@4 AND LO002=@5",_sb.ToString()));
this.state = 217;
return;

case 217:
//C
this.state = 190;
_resuint = (String) result[0];
 if (true) break;

case 190:
//if
this.state = 197;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 192;
}if (true) break;

case 192:
//C
this.state = 193;
if (true) break;

case 193:
//if
this.state = 196;
if (_sblog.getLength()>0) { 
this.state = 195;
}if (true) break;

case 195:
//C
this.state = 196;
// The log is written once, after all header and grid saves. It is then cleared so it cannot be
// written again.
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mtype+"-"+_mno,_sblog.ToString());
_sblog.Initialize();
 if (true) break;

case 196:
//C
this.state = 197;
;
 if (true) break;

case 197:
//C
this.state = 200;
// Leaving edit mode must finish before the refresh reloads the record. Only after both does the
// screen go back to browse state, with mode 0, locked fields and paging enabled.
Common.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True));
this.state = 218;
return;

case 218:
//C
this.state = 200;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 219;
return;

case 219:
//C
this.state = 200;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
parent._m_isedit = (byte) (0);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.True);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
if (true) {
// True is returned only on this path. Every validation stop, abort and caught exception returns
// False.
Common.ReturnFromResumableSub(this,parent.__c.True);
return;};
 if (true) break;

case 199:
//C
this.state = 200;
this.catchState = 0;
// Any exception thrown between states 3 and 197 ends up here. It is logged and the save reports
// False without touching the screen state.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 200:
//C
this.state = -1;
this.catchState = 0;
if (true) break;
}
      } catch (Exception e) {
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
}
public ResumableSub_cmdSave(com.pelrador.sfc.sfcg11 parent,boolean mnoshow) {
this.parent = parent;
// Kept as a field so the flag survives across the suspensions of the save.
this._mnoshow = mnoshow;
}
BA.IterableList eachGroup;
int eachGroupLen;
int eachIndex;
}

    // Withdraws the approval of the current record; completes with true on success.
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
		public ResumableSub_cmdUnApproved(com.pelrador.sfc.sfcg11 parent,boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		com.pelrador.sfc.sfcg11 parent;
		boolean _mnoshow;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		String _mlo001 = "";
		String _mlo002 = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _result1 = "";
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
				while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
						state = 1;
						if (true) break;

					case 1:
						state = 34;
						// Any exception from states 3 to 31 resumes at state 33, which completes
						// with false without a message or an error log.
						catchState = 33;
						this.state = 3;
						if (true) break;

					case 3:
						this.state = 4;
						this.catchState = 33;
						_run = new erp80.library.erprun();
						this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						_mlo001 = parent._getobjectvalue("LO001",(byte) (0));
						_mlo002 = parent._getobjectvalue("LO002",(byte) (0));
						if (true) break;

					case 4:
						// position 5 of the page's limit string flags the unapprove permission
						this.state = 7;
						// The current page is mapped through _pagelimit to an index into
						// _m_arylimit. That entry must be at least six characters long; a shorter
						// one throws here, the catch handler takes over and the sub completes with
						// false.
						if ((parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]).substring((int) (5),(int) (6)).equals("Y") == false) { 
							this.state = 6;
						}if (true) break;

					case 6:
						this.state = 7;
						parent._merp._toastmessageshow2("尚未开通权限",anywheresoftware.b4a.keywords.Common.False);
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;

					case 7:
						this.state = 8;
						_run._initialize(ba);
						_sb.Initialize();
						_sb.Append("\t").Append("SFCLP");
						// Each parameter is prefixed with a tab; here the single value SFCLP binds
						// to @0.
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
						this.state = 35;
						return;
					case 35:
						this.state = 8;
						_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
						if (true) break;

					case 8:
						this.state = 31;
						// Entry 0 of the result list is not read as data; the first record is
						// taken from index 1, so at least two entries are needed.
						if (_listrs.getSize()>1) { 
							this.state = 10;
						}else {
							this.state = 26;
						}if (true) break;

					case 10:
						this.state = 11;
						_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
						_sb.Initialize();
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
						_sb.Append("\t").Append(_mlo001);
						// The two key values are joined by Chr(8), not a tab, so they travel as
						// one tab-separated parameter.
						_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))).Append(_mlo002);
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G11","SFC","UnApproved",_sb.ToString()));
						this.state = 36;
						return;
					case 36:
						this.state = 11;
						_result1 = (String) result[0];
						if (true) break;

					case 11:
						this.state = 24;
						// Only "1" counts as success; any other text is the server's failure
						// message and is shown as such.
						if ((_result1.equals("1"))) { 
							this.state = 13;
						}else {
							this.state = 19;
						}if (true) break;

					case 13:
						this.state = 14;
						if (true) break;

					case 14:
						this.state = 17;
						// With _mnoshow true, the toast and the refresh are skipped, but the log
						// below is still written and true is still returned.
						if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) { 
							this.state = 16;
						}if (true) break;

					case 16:
						this.state = 17;
						parent._merp._toastmessageshow2("撤审成功！",anywheresoftware.b4a.keywords.Common.False);
						parent._cmdrefresh();
						if (true) break;

					case 17:
						this.state = 24;
						// The record is logged as LO001-LO002 under the current user only after a
						// successful unapprove.
						_run._cmdsavelog("2","9",parent._m_programid,parent._erppublic._landinguserno,_mlo001+"-"+_mlo002,"");
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
						return;
					case 19:
						this.state = 20;
						if (true) break;

					case 20:
						this.state = 23;
						// With _mnoshow true, failures complete with false and show no dialog.
						if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) { 
							this.state = 22;
						}if (true) break;

					case 22:
						this.state = 23;
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",com.zenbelio.lib.erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
						this.state = 37;
						return;
					case 37:
						this.state = 23;
						_answer = (Integer) result[0];
						if (true) break;

					case 23:
						this.state = 24;
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;
					case 24:
						this.state = 31;
						if (true) break;

					case 26:
						this.state = 27;
						if (true) break;

					case 27:
						this.state = 30;
						if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) { 
							this.state = 29;
						}if (true) break;

					case 29:
						this.state = 30;
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",com.zenbelio.lib.erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
						this.state = 38;
						return;
					case 38:
						this.state = 30;
						_answer = (Integer) result[0];
						if (true) break;

					case 30:
						this.state = 31;
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;
					case 31:
						this.state = 34;
						if (true) break;

					case 33:
						this.state = 34;
						this.catchState = 0;
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;

					case 34:
						this.state = -1;
						this.catchState = 0;
						if (true) break;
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

    // Loads the grid layout settings of this program; completes with true on success.
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(com.pelrador.sfc.sfcg11 parent) {
			this.parent = parent;
		}
		com.pelrador.sfc.sfcg11 parent;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
				while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
						state = 1;
						this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
						_run = new erp80.library.erprun();
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						if (true) break;

					case 1:
						state = 10;
						catchState = 9;
						this.state = 3;
						if (true) break;

					case 3:
						this.state = 4;
						this.catchState = 9;
						_run._initialize(ba);
						// The list is emptied before the query, so it stays empty when no settings
						// row is found.
						parent._m_objary.Initialize();
						_sb.Initialize();
						_sb.Append("\t").Append("SFCG11");
						_sb.Append("\t").Append("0");
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
						this.state = 11;
						return;
					case 11:
						this.state = 4;
						_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
						if (true) break;

					case 4:
						this.state = 7;
						// Without a settings row, the join, field and name values keep their
						// previous contents, but the grid fields below are still requested.
						if (_listrs.getSize()>1) { 
							this.state = 6;
						}if (true) break;

					case 6:
						this.state = 7;
						_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
						parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get("0"));
						_sb.Initialize();
						// Builds "<grid>.GroupNo,<grid>.Creator,<grid>.FLag<col1>", using
						// _m_bootgrid as the prefix.
						_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
						_sb.Append(parent._m_bootgrid).Append(".Creator,");
						_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get("1")));
						parent._mopenfields = _sb.ToString();
						// Two leading commas add two empty entries in front. For example "A,B"
						// becomes ["", "", "A", "B"], and _mopennamelen is 3, the last index.
						parent._mopennameary = anywheresoftware.b4a.keywords.Common.Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get("2")));
						parent._mopennamelen = (int) (parent._mopennameary.length-1);
						parent._m_objary.Initialize();
						// Column 3 holds one object entry per line.
						parent._m_objary.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\n",BA.ObjectToString(_temprs.Get("3")))));
						parent._mtopspace = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temprs.Get("4")));
						parent._mapprovedxy = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temprs.Get("5")));
						if (true) break;

					case 7:
						this.state = 10;
						_sb.Initialize();
						// The first value is the twips-to-dip factor. It is followed by three
						// groups of program id, grid name and "1", for SFCLP, SFCLQ and SFCLR in
						// that order.
						_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._twipstodip));
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("SFCLP");
						_sb.Append("\t").Append("1");
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("SFCLQ");
						_sb.Append("\t").Append("1");
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("SFCLR");
						_sb.Append("\t").Append("1");
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
						this.state = 12;
						return;
					case 12:
						this.state = 10;
						_resustr = (String) result[0];
						// The appended space keeps an empty last field from being dropped, because
						// split discards trailing empty entries. The fields are separated by
						// Chr(8).
						parent._mgridary = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),_resustr+" ");
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
						return;
					case 9:
						this.state = 10;
						this.catchState = 0;
						// A failure anywhere in the load is logged and reported as false; fields
						// already assigned keep their new values.
						parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;

					case 10:
						this.state = -1;
						this.catchState = 0;
						if (true) break;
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

    // Reads the applicable type of a program and module; completes with it as a string.
    public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
		public ResumableSub_GetApplicaType(com.pelrador.sfc.sfcg11 parent,String _mprogramid,String _mmodulename,com.zenbelio.lib.erppublic._ftypereturn _mpara) {
			this.parent = parent;
			this._mprogramid = _mprogramid;
			this._mmodulename = _mmodulename;
			this._mpara = _mpara;
		}
		com.pelrador.sfc.sfcg11 parent;
		String _mprogramid;
		String _mmodulename;
		com.zenbelio.lib.erppublic._ftypereturn _mpara;
		String _mapptype = "";
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
				while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
						state = 1;
						_run = new erp80.library.erprun();
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
						// The global applicable type is the default, returned when no row matches
						// or the query fails.
						_mapptype = BA.NumberToString(parent._erppublic._applicatype);
						if (true) break;

					case 1:
						state = 12;
						catchState = 11;
						this.state = 3;
						if (true) break;

					case 3:
						this.state = 4;
						this.catchState = 11;
						_run._initialize(ba);
						_sb.Initialize();
						_sb.Append("\t").Append(_mprogramid);
						_sb.Append("\t").Append(_mmodulename);
						_sb.Append("\t").Append("Y");
						// Rows are sorted by MP007 descending, so index 1 is the match with the
						// highest MP007; only rows with MP005 = "Y" count.
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
						this.state = 13;
						return;
					case 13:
						this.state = 4;
						_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
						if (true) break;

					case 4:
						this.state = 9;
						if (_listrs.getSize()<2) { 
							this.state = 6;
						}else {
							this.state = 8;
						}if (true) break;

					case 6:
						this.state = 9;
						// No matching row clears ReturnStr, while the type keeps its default.
						_mpara.ReturnStr = "";
						if (true) break;

					case 8:
						this.state = 9;
						_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
						// Column 1 goes back through _mpara and column 0 becomes the returned
						// type.
						_mpara.ReturnStr = BA.ObjectToString(_temprs.Get("1"));
						_mapptype = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")));
						if (true) break;

					case 9:
						this.state = 12;
						if (true) break;

					case 11:
						this.state = 12;
						this.catchState = 0;
						// An exception is logged and not rethrown; the sub still completes
						// normally through state 12 with the current type.
						parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
						if (true) break;

					case 12:
						this.state = -1;
						this.catchState = 0;
						// Every path, including the error path, ends here, so the sub always
						// completes with a string.
						Common.ReturnFromResumableSub(this,_mapptype);
						return;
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

    // Click handler of the toolbar labels (ScanFind, ScanCodeBar, Back).
    public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
        LabelWrapper _v = null;
        RuntimePermissions _rp = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _result1 = "";
        sfcg11 parent;

        public ResumableSub_labToolBar1_click(sfcg11 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _v = new LabelWrapper();
                        // The sender must be a TextView-based label, because the tag and the view
                        // for animation both come from it.
                        _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
                        continue;
                    case 1:
                        {
                            state = 20;
                            // Any tag other than the three names maps to state 20 and ends the
                            // click with no effect.
                            int tagIndex = BA.switchObjectToInt(_v.getTag(), "ScanFind", "ScanCodeBar", "Back");
                            if (tagIndex == 0) {
                                state = 3;
                            } else if (tagIndex == 1) {
                                state = 5;
                            } else if (tagIndex == 2) {
                                state = 15;
                            }
                            continue;
                        }
                    case 3:
                        {
                            state = 20;
                            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            // ScanFind only animates, from light grey to -1, which is opaque
                            // white. It starts no scan and raises no event.
                            erppublic._tocoloranimated(ba, view, Colors.RGB(246, 246, 246), -1);
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            erppublic._tocoloranimated(ba, view, -1, Colors.RGB(213, 213, 213));
                            _rp = new RuntimePermissions();
                            // Ask the callback for the camera permission before scanning.
                            Common.WaitFor("complete", ba, this,
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue",
                                    "Permissions", "android.permission.CAMERA"));
                            // The callback must finish with a Boolean, which state 21 reads as the
                            // permission result.
                            state = 21;
                            return;
                        }
                    case 6:
                        // A denied permission ends the click without scanning and without any
                        // message.
                        state = 13;
                        if (_result) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        state = 9;
                        (_mscancodebar = new erpcodebar())._initialize(ba, parent, "");
                        Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                        state = 22;
                        return;
                    case 9:
                        state = 12;
                        // An empty scan result, such as a cancelled scan, shows nothing.
                        if (_result1.length() > 0) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        parent._merp._msgboxasync2(_result1, "\u6761\u7801");
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 20;
                        continue;
                    case 15:
                        {
                            state = 16;
                            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            erppublic._tocoloranimated(ba, view, -1, Colors.RGB(213, 213, 213));
                            continue;
                        }
                    case 16:
                        state = 19;
                        // The Back event is raised only if the callback defines a two-argument
                        // "_Click" sub. Otherwise Back only animates.
                        if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = -1;
                        continue;
                    case 21:
                        state = 6;
                        _result = (Boolean) result[0];
                        continue;
                    case 22:
                        state = 9;
                        _result1 = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Opens a grid of work orders without a SFCLO record and loads the chosen one.
    public static class ResumableSub_LO001_ButtonClick extends BA.ResumableSub {
        erpopengrid _mopen = null;
        String _resustr = "";
        String[] _c = null;
        sfcg11 parent;
        /**
         * This object is shared with the caller, which reads IsCancel after this sub first yields.
         */
        erppublic._ftypecancel _cancel;

        public ResumableSub_LO001_ButtonClick(sfcg11 parent, erppublic._ftypecancel cancel) {
            this.parent = parent;
            _cancel = cancel;
        }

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
                                state = 10;
                                // Any exception from opening the grid or loading the order lands
                                // in state 9, where it is logged instead of propagated.
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                // IsCancel must be set before the first WaitFor. The caller
                                // regains control at that await and reads the flag only then, so
                                // setting it after the grid closes would be too late.
                                _cancel.IsCancel = true;
                                (_mopen = new erpopengrid())._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("MOCG02", "MOCKA", "", "",
                                        "LEFT JOIN dbo.SFCLO SFCLO ON SFCLO.LO001=MOCKA.KA001 AND SFCLO.LO002=MOCKA.KA002",
                                        "SFCLO.LO001 IS NULL AND MOCKA.KA013<'T' AND MOCKA.KA016<>'V'", "",
                                        "SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", parent._m_programid + "_LI001", 0, false,
                                        "\u9009\u62e9\u5de5\u5355", "", false, false, "",
                                        (erppublic._ftypereturn) Common.Null));
                                state = 11;
                                return;
                            case 4:
                                state = 7;
                                // An empty result means the grid was closed without a choice, and
                                // nothing is loaded.
                                if (_resustr.length() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    // The trailing "\t " guarantees at least two fields.
                                    String[] fields = Regex.Split("\t", _resustr + "\t ");
                                    _c = fields;
                                    parent._loadandcheckmoc(fields[0], fields[1]);
                                    continue;
                                }
                            case 7:
                                state = 10;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 4;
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

    // Loads a work order into the form, runs the matching SFCLQ setup and opens the result.
    public static class ResumableSub_LoadAndCheckMoc extends BA.ResumableSub {
        int limit15;
        int step15;
        int _i = 0;
        erppublic._ftypereturn _mpara = null;
        String[] _c = null;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        String _mapptype = "";
        boolean _resuboolean = false;
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        sfcg11 parent;
        String _mtype;
        String _mno;

        public ResumableSub_LoadAndCheckMoc(sfcg11 parent, String mType, String mNo) {
            this.parent = parent;
            _mtype = mType;
            _mno = mNo;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _i = 0;
                        _mpara = new erppublic._ftypereturn();
                        Arrays.fill(_c = new String[0], "");
                        _run = new erprun();
                        _temprs = new Map();
                        _sb = new StringBuilderWrapper();
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append("V");
                        // Parameters are sent as one tab-led string, "\t" + mType + "\t" + mNo +
                        // "\tV", filling @0, @1 and @2 in that order.
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT KA001 [LO001],KA002 [LO002],CMSAB.AB002 [CMSAB.AB002],KA003 [MOCKA.KA003],KA006 [MOCKA.KA006],INVCB.CB002 [INVCB.CB002],INVCB.CB003 [INVCB.CB003],KA019 [MOCKA.KA019],KA045 [MOCKA.KA045],CB038 [INVCB.CB038],KA046 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN INVCE ON CE001=KA006 AND CE002=KA007 WHERE MOCKA.KA001=@0 AND MOCKA.KA002=@1 AND MOCKA.KA016<>@2",
                                _sb.ToString()));
                        state = 41;
                        return;
                    case 1:
                        state = 6;
                        // Row 0 holds the column names; no data row means nothing to load.
                        if (_listrs.getSize() < 2) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        // Returning here ends the sub; nothing resumes it from state 6.
                        return;
                    case 6:
                        state = 7;
                        // The first data row is a map keyed by column index as text, "0" to "10",
                        // in the order of the SELECT list above.
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        // There are twelve slots: indexes 0 to 10 take the 11 selected columns,
                        // and index 11 is kept for the quantity that only the type "6" branch
                        // fills.
                        Arrays.fill(_c = new String[12], "");
                        continue;
                    case 7:
                        state = 10;
                        step15 = 1;
                        // The limit is inclusive, so the loop copies indexes 0 through 10, one per
                        // selected column.
                        limit15 = 10;
                        _i = 0;
                        state = 42;
                        continue;
                    case 9:
                        state = 43;
                        // The key is the index as text, so for _i = 3 this reads "3", the KA003
                        // column.
                        _c[_i] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                        continue;
                    case 10:
                        // LO001 also takes the joined CMSAB.AB002 value from column 2.
                        parent._setobjectvalue("LO001", _c[0], _c[2], true, false);
                        parent._setobjectvalue("LO002", _c[1], "", true, false);
                        // Column 3 is a date and is formatted yyyy-MM-dd before display.
                        parent._setobjectvalue("MOCKA.KA003", erppublic._showdati(ba, _c[3], "yyyy-MM-dd"), "", true, false);
                        parent._setobjectvalue("MOCKA.KA006", _c[4], "", true, false);
                        parent._setobjectvalue("INVCB.CB002", _c[5], "", true, false);
                        parent._setobjectvalue("INVCB.CB003", _c[6], "", true, false);
                        parent._setobjectvalue("MOCKA.KA019", _c[7], "", true, false);
                        parent._setobjectvalue("MOCKA.KA045", _c[8], "", true, false);
                        parent._setobjectvalue("INVCB.CB038", _c[9], "", true, false);
                        parent._setobjectvalue("MOCKA.KA046", _c[10], "", true, false);
                        _mpara.Initialize();
                        state = 11;
                        Common.WaitFor("complete", ba, this,
                                parent._getapplicatype(parent._m_programid, "subSetSFCLQ", _mpara));
                        state = 44;
                        return;
                    case 11:
                        state = 36;
                        if (_mapptype.equals("2")) {
                            state = 13;
                            continue;
                        }
                        if (_mapptype.equals("3")) {
                            state = 15;
                            continue;
                        }
                        if (_mapptype.equals("6")) {
                            state = 17;
                            continue;
                        }
                        state = 35;
                        continue;
                    case 13:
                        state = 36;
                        Common.WaitFor("complete", ba, this,
                                parent._subsetsfclq2(_c[0], _c[1], _c[4], _mpara.ReturnStr));
                        state = 45;
                        return;
                    case 15:
                        state = 36;
                        Common.WaitFor("complete", ba, this,
                                parent._subsetsfclq3(_c[0], _c[1], _c[4], _mpara.ReturnStr));
                        state = 46;
                        return;
                    case 17:
                        state = 18;
                        // Initialize clears the builder so it can be reused, this time with only
                        // the two key parameters.
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT CB024,IL018 FROM MOCKA LEFT JOIN BOMIL ON IL001=KA006 LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",
                                _sb.ToString()));
                        state = 47;
                        return;
                    case 18:
                        state = 33;
                        // With no BOM/item row, type "6" skips its setup entirely but still goes
                        // on to the SFCLO check.
                        if (_listrs.getSize() > 1) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        continue;
                    case 21:
                        state = 32;
                        // Column "0" is CB024. Only the text "1" asks the user for a quantity; any
                        // other value uses 0.
                        if (_temprs.Get("0").equals("1")) {
                            state = 23;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 23:
                        state = 24;
                        (_minput = new erpinput())._initialize(ba, parent, "");
                        Common.WaitFor("complete", ba, this,
                                _minput._show("\u8bf7\u8f93\u5165\u6bcf\u758b\u5e03\u6bcf\u8f66\u523a\u7ee3\u6570\u91cf:",
                                (byte) 0, 12290, "", "", "", 0, "", "", "", true, "", "", "", "", "", Common.Null));
                        state = 48;
                        return;
                    case 24:
                        state = 29;
                        // Cancelling the input ends the whole load: no setup runs and the SFCLO
                        // check is skipped.
                        if (!_resu.Sure) {
                            state = 26;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 26:
                        state = 29;
                        return;
                    case 28:
                        state = 29;
                        // _c[11] must stay a numeric string here, because it is handed to
                        // Double.parseDouble below.
                        _c[11] = erppublic._val(ba, _resu.ReturnStr);
                        continue;
                    case 29:
                        state = 32;
                        continue;
                    case 31:
                        state = 32;
                        // "0" keeps Double.parseDouble valid when no quantity was asked for.
                        _c[11] = "0";
                        continue;
                    case 32:
                        state = 33;
                        Common.WaitFor("complete", ba, this,
                                parent._subsetsfclq6(_c[0], _c[1], _c[4], _mpara.ReturnStr,
                                Double.parseDouble(_c[11])));
                        state = 49;
                        return;
                    case 33:
                        state = 36;
                        continue;
                    case 35:
                        state = 36;
                        Common.WaitFor("complete", ba, this,
                                parent._subsetsfclq5(_c[0], _c[1], _c[4], _mpara.ReturnStr));
                        state = 50;
                        return;
                    case 36:
                        state = 37;
                        // This check runs after every setup variant and decides by the SFCLO row
                        // itself, not by the setup's returned flag.
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT LO001,LO002 FROM SFCLO WHERE LO001=@0 AND LO002=@1", _sb.ToString()));
                        state = 51;
                        return;
                    case 37:
                        state = 40;
                        // When no SFCLO row exists after setup, the load ends with no message.
                        if (_listrs.getSize() > 1) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 40;
                        parent._merp._msgboxasync2("\u672c\u5de5\u5355\u5df2\u521b\u5efa\u540a\u724c\u4fe1\u606f(\u7a0d\u540e\u81ea\u52a8\u6253\u5f00)",
                                "\u63d0\u793a");
                        // The record is opened right after the non-blocking message box is raised.
                        parent._cmdbrow(_mtype, _mno, false);
                        continue;
                    case 40:
                        state = -1;
                        continue;
                    case 41:
                        state = 1;
                        _listrs = (List) result[0];
                        continue;
                    case 42:
                        state = 10;
                        // The generic For condition takes the step's sign into account; with step
                        // 1 it runs while _i <= limit15.
                        if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) {
                            state = 9;
                        }
                        continue;
                    case 43:
                        state = 42;
                        _i += step15;
                        continue;
                    case 44:
                        state = 11;
                        _mapptype = (String) result[0];
                        continue;
                    case 45:
                        state = 36;
                        _resuboolean = (Boolean) result[0];
                        continue;
                    case 46:
                        state = 36;
                        _resuboolean = (Boolean) result[0];
                        continue;
                    case 47:
                        state = 18;
                        _listrs = (List) result[0];
                        continue;
                    case 48:
                        state = 24;
                        _resu = (erppublic._ftypereturn) result[0];
                        continue;
                    case 49:
                        state = 33;
                        _resuboolean = (Boolean) result[0];
                        continue;
                    case 50:
                        state = 36;
                        _resuboolean = (Boolean) result[0];
                        continue;
                    case 51:
                        state = 37;
                        _listrs = (List) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Runs the mTagTimer tick as a resumable state machine. Each WaitFor stores the next state and
     * returns, and resume continues from that state when the query or popup completes.
     */
    public static class ResumableSub_mTagTimer_Tick extends BA.ResumableSub {
        int moldLoopLimit;
        int tagLoopLimit;
        int moldLoopStep;
        int tagLoopStep;
        String _tmpmoldno = "";
        String _mmoldno = "";
        String _pre_moldno = "";
        String _pre_moldtext = "";
        String[] _tagarray = null;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        int _i = 0;
        int _endi = 0;
        erppopupselect _mpopupselect = null;
        List _listrs = null;
        String _result = "";
        sfcg11 parent;

        public ResumableSub_mTagTimer_Tick(sfcg11 parent) {
            this.parent = parent;
        }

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
                                _tmpmoldno = "";
                                _mmoldno = "";
                                _pre_moldno = "";
                                _pre_moldtext = "";
                                _tagarray = new String[0];
                                Arrays.fill(_tagarray, "");
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                _i = 0;
                                _endi = 0;
                                _mpopupselect = new erppopupselect();
                                continue;

                            case 1:
                                // try
                                state = 57;
                                catchState = 56;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 56;
                                // Disabling first makes each tick run once. The rest of the tick
                                // waits on a query and possibly a popup, and a second tick during
                                // that wait would start a parallel run.
                                parent._mtagtimer.setEnabled(false);
                                // tab-separated query parameters @0..@3
                                _sb.Initialize();
                                // Every value gets a leading tab, so the string starts with one.
                                // Case 8 appends @4 in the same way.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append("SFCLP");
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("LP011");
                                _run._initialize(ba);
                                continue;

                            case 4:
                                state = 9;
                                // The "Admin" user skips the ADMMC join and its MC conditions, so
                                // it sees every format that passes the remaining conditions.
                                if (erppublic._landinguserno.equals("Admin")) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;

                            case 6:
                                state = 9;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02,TE003,TE008,TE005 FROM SYSTE LEFT JOIN SYSTR ON TR001=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND TR016=@3 AND ISNULL(TR021,'0')>'0' AND ISNULL(TR021,'0')<>'2' ORDER BY TE001", _sb.ToString()));
                                state = 58;
                                return;

                            case 8:
                                state = 9;
                                // Adds @4, the user number that the second query matches against
                                // MC001.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02,TE003,TE008,TE005 FROM SYSTE LEFT JOIN " + erppublic._openusermdb + "..ADMMC ON MC003=TE001 LEFT JOIN SYSTR ON TR001=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND TR016=@3 AND MC001=@4 AND MC004='Y' AND TE003='3' AND TE023='N' AND ISNULL(TR021,'0')>'0' AND ISNULL(TR021,'0')<>'2' ORDER BY TE001", _sb.ToString()));
                                state = 59;
                                return;

                            case 9:
                                state = 10;
                                // _endi is the last row index. For example, four rows give 3, so
                                // rows 1 to 3 are listed.
                                _endi = _listrs.getSize() - 1;
                                _sb.Initialize();
                                _tmpmoldno = "";
                                _pre_moldno = parent._mtagmoldno._gettext();
                                continue;

                            case 10:
                                state = 23;
                                // At least one row after row 0 is needed. With none, a message is
                                // shown, the tick ends, and this method leaves the timer disabled.
                                if (_endi > 0) {
                                    state = 12;
                                    continue;
                                }
                                state = 22;
                                continue;

                            case 12:
                                state = 13;
                                continue;

                            case 13:
                                // for i = 1 to endi
                                state = 20;
                                moldLoopStep = 1;
                                moldLoopLimit = _endi;
                                // The loop starts at 1, so row 0 of the result is never offered as
                                // a format.
                                _i = 1;
                                state = 60;
                                continue;

                            case 15:
                                state = 16;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
                                _mmoldno = BA.ObjectToString(_temprs.Get("0"));
                                // Column "1" is the display name and column "0" the code. For
                                // example, name "Label" and code "M01" give "Label(M01)".
                                _tmpmoldno = BA.ObjectToString(_temprs.Get("1")) + "(" + _mmoldno + ")";
                                continue;

                            case 16:
                                state = 19;
                                // The combobox shows "name(code)", so a row matches when its
                                // rebuilt text equals the current text. On a match, _pre_moldno
                                // changes from that display text to the bare code.
                                if (_tmpmoldno.equals(_pre_moldno)) {
                                    state = 18;
                                }
                                continue;

                            case 18:
                                state = 19;
                                _pre_moldno = _mmoldno;
                                _pre_moldtext = _tmpmoldno;
                                continue;

                            case 19:
                                state = 61;
                                _sb.Append(",").Append(_mmoldno).Append(":").Append(_tmpmoldno);
                                continue;

                            case 20:
                                state = 23;
                                continue;

                            case 22:
                                state = 23;
                                parent._merp._msgboxasync2("请先开通打印模块使用权限!", "缺少打印模块");
                                return;

                            case 23:
                                state = 40;
                                // More than one listed row needs a choice. Exactly one row is
                                // applied directly when both its code and text are non-empty. A
                                // result with no usable rows has already ended at case 22.
                                if (_endi > 1) {
                                    state = 25;
                                    continue;
                                }
                                if (_tmpmoldno.length() > 0 && _mmoldno.length() > 0) {
                                    state = 37;
                                    continue;
                                }
                                state = 39;
                                continue;

                            case 25:
                                state = 26;
                                continue;

                            case 26:
                                state = 35;
                                // When just printing, no popup is shown, and the row matching the
                                // current combobox text is used.
                                if (parent._mjustprint) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;

                            case 28:
                                state = 35;
                                parent._mtagmoldno._settext(_pre_moldtext);
                                _mmoldno = _pre_moldno;
                                continue;

                            case 30:
                                state = 31;
                                _mpopupselect._initialize(ba, parent, "");
                                // substring(1) drops the leading comma. The list cannot be empty
                                // here, because _endi > 1. Items are "code:text", and _pre_moldno
                                // (the matched code, or the combobox text if nothing matched) is
                                // passed as the preselection.
                                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("选择打印格式", _sb.ToString().substring(1), _pre_moldno, false));
                                state = 62;
                                return;

                            case 31:
                                state = 34;
                                // An empty result leaves the combobox text unchanged and keeps
                                // _mmoldno as the listing loop left it.
                                if (_result.length() > 0) {
                                    state = 33;
                                }
                                continue;

                            case 33:
                                state = 34;
                                // The popup result is split on tab: index 0 becomes the code and
                                // index 1 the combobox text. A result without a tab throws here
                                // and is handled by the catch state.
                                _tagarray = Regex.Split("\t", _result);
                                parent._mtagmoldno._settext(_tagarray[1]);
                                _mmoldno = _tagarray[0];
                                continue;

                            case 34:
                                state = 35;
                                continue;

                            case 35:
                                state = 40;
                                continue;

                            case 37:
                                state = 40;
                                parent._mtagmoldno._settext(_tmpmoldno);
                                continue;

                            case 39:
                                state = 40;
                                return;

                            case 40:
                                state = 41;
                                _tmpmoldno = BA.ObjectToString(parent._mtagmoldno._tag2);
                                continue;

                            case 41:
                                state = 46;
                                // With no _tag2 there is nothing to match against, so the tick
                                // ends without setting _tag4.
                                if (_tmpmoldno.length() == 0) {
                                    state = 43;
                                }
                                continue;

                            case 43:
                                state = 46;
                                return;

                            case 46:
                                state = 47;
                                // _tag2 is read as consecutive six-field, tab-separated records,
                                // each starting with a format code. For example,
                                // "M01\ta\tb\tc\td\te\tM02\t..." gives records starting at indexes
                                // 0, 6 and 12.
                                _tagarray = Regex.Split("\t", _tmpmoldno);
                                continue;

                            case 47:
                                // for i = 0 to tagarray.length - 1 step 6
                                state = 54;
                                tagLoopStep = 6;
                                tagLoopLimit = _tagarray.length - 1;
                                _i = 0;
                                state = 63;
                                continue;

                            case 49:
                                state = 50;
                                continue;

                            case 50:
                                state = 53;
                                if (_tagarray[_i].equals(_mmoldno)) {
                                    state = 52;
                                }
                                continue;

                            case 52:
                                state = 53;
                                // Only fields 0 to 4 of the matching six-field record are copied
                                // into _tag4, and the sixth field is dropped. A last record with
                                // fewer than five fields throws here, and the catch state then
                                // ends the tick.
                                parent._mtagmoldno._tag4 = _tagarray[_i] + "\t" + _tagarray[_i + 1] + "\t" + _tagarray[_i + 2] + "\t" + _tagarray[_i + 3] + "\t" + _tagarray[_i + 4];
                                // leave the loop
                                state = 54;
                                continue;

                            case 53:
                                state = 64;
                                continue;

                            case 54:
                                state = 57;
                                continue;

                            case 56:
                                // catch
                                state = 57;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 57:
                                state = -1;
                                catchState = 0;
                                continue;

                            case 58:
                                state = 9;
                                // The query result arrives in result[0] after the WaitFor. Both
                                // query branches continue at case 9.
                                _listrs = (List) result[0];
                                continue;

                            case 59:
                                state = 9;
                                _listrs = (List) result[0];
                                continue;

                            case 60:
                                state = 20;
                                // This is a general for-loop test that handles both step signs.
                                // With step 1 it runs while _i <= _endi.
                                if (moldLoopStep > 0 && _i <= moldLoopLimit || moldLoopStep < 0 && _i >= moldLoopLimit) {
                                    state = 15;
                                }
                                continue;

                            case 61:
                                state = 60;
                                _i += moldLoopStep;
                                continue;

                            case 62:
                                state = 31;
                                _result = (String) result[0];
                                continue;

                            case 63:
                                state = 54;
                                if (tagLoopStep > 0 && _i <= tagLoopLimit || tagLoopStep < 0 && _i >= tagLoopLimit) {
                                    state = 49;
                                }
                                continue;

                            case 64:
                                state = 63;
                                _i += tagLoopStep;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves resume. Otherwise execution jumps to
                    // the catch case, and Common.LastException returns this exception.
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
     * Keeps three pages around the current record. Swiping to the last or first page loads the
     * following or preceding record into a recycled page and re-centres on page 1.
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        public ResumableSub_mViewPager_PageChanged(sfcg11 parent, int _position) {
            this.parent = parent;
            this._position = _position;
        }
        int loopLimit;
        int loopStep;
        sfcg11 parent;
        int _position;
        int _location = 0;
        int _mpage = 0;
        erppublic._ftypereturn _pageresult = null;
        int _i = 0;
        int _endi = 0;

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
                                // try
                                state = 38;
                                catchState = 37;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 37;
                                continue;

                            case 4:
                                state = 7;
                                // With paging disabled the handler does nothing: no record is
                                // loaded and the title is not updated.
                                if (!parent._mviewpager.getPagingEnabled()) {
                                    state = 6;
                                }
                                continue;

                            case 6:
                                state = 7;
                                return;

                            case 7:
                                state = 8;
                                _location = 0;
                                // _sv, _svp and _svp2 are class fields and are reassigned to the
                                // page at _position. _svp is the first child and _svp2 the second
                                // child of that page's panel. _svp's tag holds the record's index
                                // in _allrecnid.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._mpagecontainer.GetPageObject(_position));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                continue;

                            case 8:
                                // page 2: next record, page 0: previous record
                                state = 21;
                                if (_position == 2) {
                                    state = 10;
                                    continue;
                                }
                                if (_position == 0) {
                                    state = 16;
                                }
                                continue;

                            case 10:
                                state = 11;
                                // Index of the record after the one on page 2. For example, tag 3
                                // gives 4, which is loaded only while it is below _allrecnid's
                                // size.
                                _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) + 1.0);
                                continue;

                            case 11:
                                state = 14;
                                if (_location < parent._allrecnid.getSize()) {
                                    state = 13;
                                }
                                continue;

                            case 13:
                                state = 14;
                                // The page at index 0 is about to be dropped, so its view is
                                // reused for the new record. Its tag is set before loading so that
                                // it names the record being loaded.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(0));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                parent._svp.setTag(_location);
                                Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                                state = 39;
                                return;

                            case 14:
                                state = 21;
                                continue;

                            case 16:
                                state = 17;
                                _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) - 1.0);
                                continue;

                            case 17:
                                state = 20;
                                // Index 0 of _allrecnid is not a record, because case 35 stores
                                // the current position there, so moving back stops at 1.
                                if (_location > 0) {
                                    state = 19;
                                }
                                continue;

                            case 19:
                                state = 20;
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(2));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                parent._svp.setTag(_location);
                                Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                                state = 40;
                                return;

                            case 20:
                                state = 21;
                                continue;

                            case 21:
                                state = 22;
                                // After a reload, _svp is still the reused page that went off screen;
                                // the working views are pointed back at the page on screen, whose tag
                                // is the entry now shown.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                _location = (int) BA.ObjectToNumber(parent._svp.getTag());
                                _mpage = parent._mviewpager.getCurrentPage();
                                continue;

                            case 22:
                                state = 32;
                                // The index is rebuilt only when slot 0 does not already name the
                                // current page.
                                if (parent._pageindex[0] != _mpage) {
                                    state = 24;
                                }
                                continue;

                            case 24:
                                state = 25;
                                _i = 0;
                                _endi = parent._pagelist.getSize();
                                // The index starts in identity order, sized to the page list.
                                // Entries are bytes, so page numbers must stay below 128.
                                parent._pageindex = new byte[_endi];
                                continue;

                            case 25:
                                // for i = 0 to endi - 1
                                state = 28;
                                loopStep = 1;
                                loopLimit = _endi - 1;
                                _i = 0;
                                state = 41;
                                continue;

                            case 27:
                                state = 42;
                                parent._pageindex[_i] = (byte) _i;
                                continue;

                            case 28:
                                state = 31;
                                if (_mpage != 0) {
                                    state = 30;
                                }
                                continue;

                            case 30:
                                // swap the current page into slot 0
                                state = 31;
                                _i = parent._pageindex[0];
                                parent._pageindex[0] = (byte) _mpage;
                                // For example, three pages with current page 2 give [2, 1, 0].
                                parent._pageindex[_mpage] = (byte) _i;
                                continue;

                            case 31:
                                state = 32;
                                continue;

                            case 32:
                                state = 35;
                                // Outside edit mode, the first toolbar button is reset to an
                                // enabled "Edit".
                                if (parent._m_isedit == 0) {
                                    state = 34;
                                }
                                continue;

                            case 34:
                                state = 35;
                                parent._setbuttonbar(0, "Edit", true);
                                continue;

                            case 35:
                                state = 38;
                                // The title shows the position over the record count, and slot 0
                                // is not counted. For example, size 6 and _location 3 give
                                // "(3/5)".
                                parent._toolbar1._settitel(parent._thewincaption + "(" + BA.NumberToString(_location) + "/" + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                                // Slot 0 keeps the current position, which is why records are
                                // looked up from index 1.
                                parent._allrecnid.Set(0, _location);
                                continue;

                            case 37:
                                // catch
                                state = 38;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 38:
                                state = -1;
                                catchState = 0;
                                continue;

                            case 39:
                                // moved forward: append the loaded page, drop the first one
                                state = 14;
                                _pageresult = (erppublic._ftypereturn) result[0];
                                // After Add and RemoveAt(0), all four lists keep their length and
                                // stay aligned entry for entry. GotoPage(1, false) moves to the
                                // middle page without animation.
                                parent._pagelist.Add(parent._sv.getObject());
                                parent._pagelist.RemoveAt(0);
                                parent._pagetitle.Add(_location);
                                parent._pagetitle.RemoveAt(0);
                                parent._pagelimit.Add(_pageresult.Limit);
                                parent._pagelimit.RemoveAt(0);
                                parent._pageflag.Add(_pageresult.FLag);
                                parent._pageflag.RemoveAt(0);
                                parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                                parent._mviewpager.GotoPage(1, false);
                                continue;

                            case 40:
                                // moved back: insert the loaded page in front, drop the last one
                                state = 20;
                                _pageresult = (erppublic._ftypereturn) result[0];
                                parent._pagelist.InsertAt(0, parent._sv.getObject());
                                // After InsertAt(0) each list is one entry longer, so RemoveAt(3)
                                // drops the old last entry.
                                parent._pagelist.RemoveAt(3);
                                parent._pagetitle.InsertAt(0, _location);
                                parent._pagetitle.RemoveAt(3);
                                parent._pagelimit.InsertAt(0, _pageresult.Limit);
                                parent._pagelimit.RemoveAt(3);
                                parent._pageflag.InsertAt(0, _pageresult.FLag);
                                parent._pageflag.RemoveAt(3);
                                parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                                parent._mviewpager.GotoPage(1, false);
                                continue;

                            case 41:
                                state = 28;
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 27;
                                }
                                continue;

                            case 42:
                                state = 41;
                                _i += loopStep;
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
 * Fills a combo box with the rows of one query, without repeats, and stores their fields in its
 * tags. Returns True when it ends normally, or False after logging an exception.
 */
public static class ResumableSub_ReadPrintMold extends BA.ResumableSub {
public ResumableSub_ReadPrintMold(com.pelrador.sfc.sfcg11 parent,String _mbootgrid,String _msongrid,String _mprogramid,erp80.library.erpcombobox _mcob,String _mdefno) {
this.parent = parent;
this._mbootgrid = _mbootgrid;
this._msongrid = _msongrid;
this._mprogramid = _mprogramid;
this._mcob = _mcob;
this._mdefno = _mdefno;
}
com.pelrador.sfc.sfcg11 parent;
int loopLimit1;
int loopLimit2;
int loopStep1;
int loopStep2;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
int _z = 0;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _a = "";
String _b = "";
String _e = "";
String _f = "";
String[] _c = null;
int _i = 0;
int _j = 0;
String _resustr = "";
String _mbootgrid;
String _msongrid;
String _mprogramid;
erp80.library.erpcombobox _mcob;
String _mdefno;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
this._run = new erp80.library.erprun();
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;
case 1:
//try
this.state = 47;
// Exceptions thrown from here on go to state 46, which logs them and returns False instead of
// rethrowing.
this.catchState = 46;
this.state = 3;
if (true) break;
case 3:
//C
this.state = 4;
this.catchState = 46;
this._sb.Initialize();
// Each value is preceded by a tab, so the parameter string begins with a tab.
this._sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(this._mbootgrid);
this._sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(this._msongrid);
this._sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(this._mprogramid);
this._sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append("LP011");
this._run._initialize(ba);
if (true) break;
case 4:
//if
this.state = 9;
// The user "Admin" (case-sensitive) gets a query without the ADMMC join and its user filter.
// Everyone else gets a query that also binds their user number as @4.
if (com.zenbelio.lib.erppublic._landinguserno.equals("Admin")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(this._run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+com.zenbelio.lib.erppublic._languagegrid+"02,TE003,TE008,TE005 FROM SYSTE LEFT JOIN SYSTR ON TR001=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND TR016=@3 AND ISNULL(TR021,'0')>'0' AND ISNULL(TR021,'0')<>'2' ORDER BY TE001",this._sb.ToString())));
this.state = 48;
return;
case 48:
//C
this.state = 9;
this._listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;
case 8:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(this._run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+com.zenbelio.lib.erppublic._languagegrid+"02,TE003,TE008,TE005 FROM SYSTE LEFT JOIN "+com.zenbelio.lib.erppublic._openusermdb+".."+"ADMMC ON MC003=TE001 LEFT JOIN "+"SYSTR ON TR001=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND "+"TR016=@3 AND MC001=@4 AND MC004='Y' AND TE003='3' AND TE023='N' AND ISNULL(TR021,'0')>'0' AND ISNULL(TR021,'0')<>'2' ORDER BY TE001",this._sb.ToString()+anywheresoftware.b4a.keywords.Common.TAB+com.zenbelio.lib.erppublic._landinguserno)));
this.state = 49;
return;
case 49:
//C
this.state = 9;
this._listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 9:
//if
this.state = 44;
// Row 0 is never read, so this needs at least two rows. With one row or none, the combo box text
// and tags are left as they were.
if (this._listrs.getSize()>1) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 12;
this._mcob._settext("");
// _z is the index of the last used slot in _c. At -1 the array is empty and the inner search loop
// does not run.
this._z = (int) (-1);
this._temprs = new anywheresoftware.b4a.objects.collections.Map();
this._a = "";
this._b = "";
this._e = "";
this._f = "";
this._c = new String[(int) (0)];
java.util.Arrays.fill(this._c,"");
if (true) break;

case 12:
//for
this.state = 32;
this.loopStep1 = 1;
this.loopLimit1 = (int) (this._listrs.getSize()-1);
// The loop starts at 1, matching the skipped row 0.
this._i = (int) (1) ;
this.state = 50;
if (true) break;
case 50:
//C
this.state = 32;
if ((this.loopStep1>0 && this._i<=this.loopLimit1) || (this.loopStep1<0 && this._i>=this.loopLimit1)) this.state = 14;
if (true) break;
case 51:
//C
this.state = 50;
this._i = ((int)(0 + _i + loopStep1)) ;
if (true) break;

case 14:
//C
this.state = 15;
this._temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) this._listrs.Get(this._i));
this._a = "";
this._b = BA.ObjectToString(this._temprs.Get((Object)("0")));
this._a = BA.ObjectToString(this._temprs.Get((Object)("1")))+"("+this._b+")";
if (true) break;

case 15:
//for
this.state = 24;
this.loopStep2 = 1;
// This scans every slot in _c, not only the display texts. A match on any slot counts as a
// duplicate.
this.loopLimit2 = (int) (this._z);
this._j = (int) (0) ;
this.state = 52;
if (true) break;
case 52:
//C
this.state = 24;
if ((this.loopStep2>0 && this._j<=this.loopLimit2) || (this.loopStep2<0 && this._j>=this.loopLimit2)) this.state = 17;
if (true) break;
case 53:
//C
this.state = 52;
this._j = ((int)(0 + _j + loopStep2)) ;
if (true) break;

case 17:
//C
this.state = 18;
if (true) break;

case 18:
//if
this.state = 23;
if ((this._c[this._j]).equals(this._a)) { 
this.state = 20;
}if (true) break;

case 20:
//C
this.state = 23;
// the entry is already listed: leave the inner loop
this.state = 24;
if (true) break;

case 23:
//C
this.state = 53;
if (true) break;

case 24:
//if
this.state = 31;
// The loop ends with _j = _z + 1 only when nothing matched. A break leaves _j <= _z.
if (this._j>this._z) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
this._mcob._additem(this._a,"",anywheresoftware.b4a.keywords.Common.True);
// Each new entry takes 6 slots, from _z+1 to _z+6. For the first entry (_z = -1) the array grows
// to 6: 0 = code, 1 and 2 = row fields 2 and 3, 3 = field 4, 4 = the TF016 result, 5 = the display
// text.
this._c = com.zenbelio.lib.erppublic._redimstring(ba,this._c,(int) (this._z+7));
this._c[(int) (this._z+1)] = this._b;
this._c[(int) (this._z+6)] = this._a;
this._c[(int) (this._z+2)] = BA.ObjectToString(this._temprs.Get((Object)("2")));
this._c[(int) (this._z+3)] = BA.ObjectToString(this._temprs.Get((Object)("3")));
this._e = BA.ObjectToString(this._temprs.Get((Object)("4")));
this._c[(int) (this._z+4)] = this._e;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(this._run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TF016 FROM SYSTF WHERE TF001=@0",anywheresoftware.b4a.keywords.Common.TAB+this._e)));
this.state = 54;
return;
case 54:
//C
this.state = 27;
this._resustr = (String) result[0];
this._c[(int) (this._z+5)] = this._resustr;
if (true) break;

case 27:
//if
this.state = 30;
// After a match, _mdefno holds the display text, so later rows compare their code against that
// text.
if ((this._b).equals(this._mdefno)) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
this._mdefno = this._a;
// _f is the matched entry's fields joined by tabs, with the display text left out. It becomes
// _tag4.
this._f = this._b+anywheresoftware.b4a.keywords.Common.TAB+this._c[(int) (this._z+2)]+anywheresoftware.b4a.keywords.Common.TAB+this._c[(int) (this._z+3)]+anywheresoftware.b4a.keywords.Common.TAB+this._e+anywheresoftware.b4a.keywords.Common.TAB+this._resustr;
if (true) break;

case 30:
//C
this.state = 31;
// Only new entries advance _z, so skipped duplicates leave no gap in _c.
this._z = (int) (this._z+6);
if (true) break;

case 31:
//C
this.state = 51;
if (true) break;

case 32:
//if
this.state = 43;
if (this._z>-1) { 
this.state = 34;
}else {
this.state = 42;
}if (true) break;

case 34:
//C
this.state = 35;
if (true) break;

case 35:
//if
this.state = 40;
// A non-empty _mdefno is shown as is: either the matched display text or the value passed in when
// no row matched.
if (this._mdefno.length()>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
//C
this.state = 40;
this._mcob._settext(this._mdefno);
if (true) break;

case 39:
//C
this.state = 40;
// Slot 5 is the first entry's display text.
this._mcob._settext(this._c[(int) (5)]);
if (true) break;

case 40:
//C
this.state = 43;
this._mcob._tag2 = com.zenbelio.lib.erppublic._join(ba,this._c,(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.TAB,anywheresoftware.b4a.keywords.Common.False);
this._mcob._tag4 = this._f;
if (true) break;

case 42:
//C
this.state = 43;
// Reached when every row was skipped as a duplicate, so the tags are cleared.
this._mcob._tag2 = "";
this._mcob._tag4 = "";
if (true) break;

case 43:
//C
this.state = 44;
if (true) break;

case 44:
//C
this.state = 47;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

case 46:
//C
this.state = 47;
this.catchState = 0;
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 47:
//C
this.state = -1;
this.catchState = 0;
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
 * Ends a pull-down drag. It either starts a refresh or slides the refresh panel back out of view.
 */
public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
public ResumableSub_RefrshPnEnd(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg11 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;
case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;
case 3:
//C
this.state = 4;
this.catchState = 11;
// only a third of the drag distance counts
parent._movey = (float) (parent._movey / 3.0);
if (true) break;

case 4:
//if
this.state = 9;
// PerYToCurrent(10) is 10% of the screen height. Example: a 300 px drag counts as 100 px, which
// passes the 80 px threshold on an 800 px screen.
if (parent._movey>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
parent._mwaitrefresh = (int) (0);
parent._mmaxwait = (int) (1200);
// A 1 ms sleep yields to the message loop before the layout is animated.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 13;
return;
case 13:
//C
this.state = 9;
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),parent._mrefreshtop,parent._mrefreshtop);
// Paging stays off so a horizontal swipe cannot change pages while the refresh runs.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mdropdown = anywheresoftware.b4a.keywords.Common.True;
parent._timer_refresh.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// This yields once more so the animation and timer start before _cmdrefresh runs.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 14;
return;
case 14:
//C
this.state = 9;
parent._cmdrefresh();
if (true) break;

case 8:
//C
this.state = 9;
parent._mdropdown = anywheresoftware.b4a.keywords.Common.False;
// The current end position becomes the start of the next drag, and _endy is reset.
parent._starty = parent._endy;
parent._endy = (float) (0);
// The panel moves to its own height plus 10 dip above the top edge, which hides it fully.
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),-parent._mrefreshtop-anywheresoftware.b4a.keywords.Common.DipToCurrent(10),parent._mrefreshtop,parent._mrefreshtop);
if (true) break;

case 9:
//C
this.state = 12;
if (true) break;

case 11:
//C
this.state = 12;
this.catchState = 0;
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 12:
//C
this.state = -1;
this.catchState = 0;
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
  * Resumable state machine behind Repaint: it rebuilds the whole screen from scratch. Each Wait
  * For sets the state to resume at, returns, and is re-entered with the awaited value in
  * result[0].
  */
 public static class ResumableSub_Repaint extends BA.ResumableSub {
       int limit120;
       int limit68;
       int step120;
       int step68;
       String flagText = "";
       int _l1 = 0;
       MenuItemWrapper _mmenuitem = null;
       boolean _u = false;
       int _t = 0;
       Map _temprs = null;
       erprun _run = null;
       String _resustr = "";
       int _i = 0;
       boolean _resuboolean = false;
       ButtonWrapper _but = null;
       CanvasWrapper _canv = null;
       ColorDrawable _codr = null;
       List _listrs = null;
       boolean _resu = false;
       RuntimePermissions _rp = null;
       boolean _result = false;
       sfcg11 parent;
       erppublic._ftypeparameter _mpara;

       @Override
       public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
         try {
            switch (state) {
                case -1:
                    return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 75;
// From here on any exception jumps to state 74, which logs it and ends the sub. Screen parts not
// yet built stay missing.
this.catchState = 74;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 74;
flagText = "";
if (true) break;

case 4:
//if
this.state = 7;
if (parent._mbase.IsInitialized()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
// Clearing first lets Repaint run again without stacking a second toolbar, pager and button bar on
// top of the old ones.
parent._mbase.RemoveAllViews();
if (true) break;

case 7:
this.state = 8;
_l1 = 0;
parent._toolbar1._initialize(ba, parent, "ToolBar1");
// The page index is reset to a single page 0, matching the one page built below.
parent._pageindex = new byte[1];
parent._pageindex[0] = (byte) 0;
parent._mloadtop = 0;
parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop, erppublic._freeeditwidth, Common.DipToCurrent(50));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
parent._toolbar1._add(true, "More", "菜单", (byte) 0, "menu1");
parent._toolbar1._add(true, "CodeBar", "扫码", (byte) 0, "ic_scanning_black_24dp");
parent._toolbar1._add(true, "New", "新增", (byte) 0, "ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
// The popup menu is anchored to the "More" item, so that item must already be added to the
// toolbar.
parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
_u = false;
// Character 0 of the first limit string enables New and character 1 enables Open. The string needs
// at least two characters, or substring throws into the catch state.
_u = parent._m_arylimit[0].substring(0, 1).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("新建"), erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
_mmenuitem.setEnabled(_u);
_u = parent._m_arylimit[0].substring(1, 2).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("打开"), erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
_mmenuitem.setEnabled(_u);
_mmenuitem = parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("修改"), erppublic._getdrawfromxml2(ba, "icon_edit", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("删除"), erppublic._getdrawfromxml2(ba, "icon_delete", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("审核"), erppublic._getdrawfromxml2(ba, "icon_approved", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("撤审"), erppublic._getdrawfromxml2(ba, "icon_unapproved", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("作废"), erppublic._getdrawfromxml2(ba, "icon_invalid", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("打印"), erppublic._getdrawfromxml2(ba, "icon_print", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("首页"), erppublic._getdrawfromxml2(ba, "icon_top", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("尾页"), erppublic._getdrawfromxml2(ba, "icon_last", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("刷新"), erppublic._getdrawfromxml2(ba, "icon_refresh", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("保存"), erppublic._getdrawfromxml2(ba, "icon_save", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("放弃"), erppublic._getdrawfromxml2(ba, "icon_cancel", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(13, BA.ObjectToCharSequence("创建并打印吊牌"), erppublic._getdrawfromxml2(ba, "icon_printer", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(14, BA.ObjectToCharSequence("更新信息"), erppublic._getdrawfromxml2(ba, "erp80_mocg04", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(15, BA.ObjectToCharSequence("吊牌统计"), erppublic._getdrawfromxml2(ba, "erp80_sfct07", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(16, BA.ObjectToCharSequence("生产进度"), erppublic._getdrawfromxml2(ba, "erp80_sfcg07", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
// The content area starts below the 50dip toolbar. Later heights are measured from this offset.
parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
parent._m_isedit = (byte) 127;
parent._allrecnid.Initialize();
parent._allrecnid.Add(0);
_t = 0;
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
// Query parameters are passed as one string with each value prefixed by a tab, which fills @0
// here.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
this.state = 76;
return;
case 76:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
//if
this.state = 19;
// An empty result leaves m_arylog untouched.
if (_resustr.length() > 0) {
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
// Padding with eleven "N" keeps substring in range when m_arylog is longer than the returned
// flags. For example, "Y" becomes twelve characters, enough for indices up to 11. Missing
// positions read as off.
flagText = _resustr + "NNNNNNNNNNN";
if (true) break;

case 11:
//if
this.state = 18;
// Character 0 acts as a master switch. Only when it is "Y" are positions 1 to length-1 copied, and
// entry 0 of m_arylog is never set here.
if (flagText.substring(0, 1).equals("Y")) {
this.state = 13;
}
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//for
this.state = 17;
this.step68 = 1;
this.limit68 = parent._m_arylog.length - 1;
_i = 1;
this.state = 77;
if (true) break;

case 77:
this.state = 17;
if ((step68 > 0 && _i <= limit68) || (step68 < 0 && _i >= limit68)) this.state = 16;
if (true) break;

case 78:
this.state = 77;
_i += step68;
if (true) break;

case 16:
this.state = 78;
parent._m_arylog[_i] = flagText.substring(_i, _i + 1).equals("Y");
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
//if
this.state = 22;
// The object list is fetched only once. Later repaints reuse it.
if (!parent._m_objary.IsInitialized()) {
this.state = 21;
}
if (true) break;

case 21:
this.state = 22;
Common.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 79;
return;
case 79:
this.state = 22;
_resuboolean = (Boolean) result[0];
if (true) break;

case 22:
this.state = 23;
parent._pagelist.Initialize();
// Page height is the space between the toolbar and the 50dip bottom bar. With mheight 800 px and
// 50dip = 50 px, that is 800 - 50 - 50 = 700.
parent._sv = parent._createpage(0, parent._mheight - parent._mloadtop - Common.DipToCurrent(50), true);
// The page panel must hold at least two child views. Views 0 and 1 become svp and svp2.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
parent._pagelist.Add(parent._sv.getObject());
parent._pagetitle.Initialize();
parent._pagetitle.Add("0");
parent._pagelimit.Initialize();
parent._pagelimit.Add(0);
parent._pageflag.Initialize();
parent._pageflag.Add(0);
_i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
// Swiping is off, so the single page can only be changed from code.
parent._mviewpager.setPagingEnabled(false);
parent._mbase.AddView(parent._mviewpager.getObject(), 0, parent._mloadtop, parent._mwidth, _i);
parent._buttombar1.Initialize(ba, "");
_but = new ButtonWrapper();
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize(erppublic._fontzoom * 19.0F);
// Two buttons share the bar at half width each. They start 1 px down and are 1 px shorter, which
// leaves row 0 free for the separator line.
_l1 = (int) (parent._mwidth * 0.5);
parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
parent._setbuttonbar(0, "New", true);
// Initializing again creates a second button in the same wrapper. The first one stays in the bar.
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize(erppublic._fontzoom * 19.0F);
erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), Colors.Transparent, Colors.Transparent, Colors.Transparent, Colors.White, Colors.RGB(50, 130, 246));
parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
parent._setbuttonbar(1, "Brow", true);
parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i, parent._mwidth, Common.DipToCurrent(50));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
parent._pn_refresh.Initialize(ba, "");
parent._iv_refresh.Initialize(ba, "");
// Min followed by Max against the same 40dip always leaves mrefreshtop at 40dip.
parent._mrefreshtop = (int) Common.Min(Common.PerYToCurrent(5.0F, ba), Common.DipToCurrent(40));
parent._mrefreshtop = (int) Common.Max(parent._mrefreshtop, Common.DipToCurrent(40));
parent._pn_refresh.setElevation(Common.DipToCurrent(10));
_codr = new ColorDrawable();
// A corner radius equal to the side length draws the panel as a circle.
_codr.Initialize(Colors.White, parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView(parent._iv_refresh.getObject(), 0, 0, parent._mrefreshtop, parent._mrefreshtop);
// the refresh indicator starts hidden above the top edge
parent._mbase.AddView(parent._pn_refresh.getObject(), (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0), -parent._mrefreshtop * 2, parent._mrefreshtop, parent._mrefreshtop);
// The timer ticks every 100 ms. It is only set up here, not enabled.
parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
if (true) break;

case 23:
//for
this.state = 26;
// Starting at 3 with step 3 up to mopennamelen inclusive, every third entry's field name is
// replaced by its value from mobject. For mopennamelen 9, that covers 3, 6 and 9. The array must
// be longer than mopennamelen.
this.step120 = 3;
this.limit120 = parent._mopennamelen;
_i = 3;
this.state = 80;
if (true) break;

case 80:
this.state = 26;
if ((step120 > 0 && _i <= limit120) || (step120 < 0 && _i >= limit120)) this.state = 25;
if (true) break;

case 81:
this.state = 80;
_i += step120;
if (true) break;

case 25:
this.state = 81;
// Entries already replaced by an earlier repaint are not names; they are kept.
if (parent._mobject.ContainsKey(parent._mopennameary[_i])) {
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
}
if (true) break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT AA076 FROM CMSAA", ""));
this.state = 82;
return;
case 82:
this.state = 27;
_listrs = (List) result[0];
if (true) break;

case 27:
//if
this.state = 32;
// Data rows start at index 1, so a size of 1 or less means no value and AA076 falls back to 0.
if (_listrs.getSize() > 1) {
this.state = 29;
} else {
this.state = 31;
}
if (true) break;

case 29:
this.state = 32;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
parent._paa076 = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
if (true) break;

case 31:
this.state = 32;
parent._paa076 = 0.0;
if (true) break;

case 32:
this.state = 33;
// Two tab-prefixed values fill @0 and @1.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TT006 FROM SYSTT WHERE TT001=@0 AND TT003=@1", "\t" + "SFCLP" + "\t" + "LP003"));
this.state = 83;
return;
case 83:
this.state = 33;
_listrs = (List) result[0];
if (true) break;

case 33:
//if
this.state = 36;
if (_listrs.getSize() > 1) {
this.state = 35;
}
if (true) break;

case 35:
this.state = 36;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
parent._packagenolen = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
if (true) break;

case 36:
//if
this.state = 39;
// The package number length never drops below 3. This also covers the case where the query
// returned no row.
if (parent._packagenolen < 3) {
this.state = 38;
}
if (true) break;

case 38:
this.state = 39;
parent._packagenolen = 3;
if (true) break;

case 39:
//if
this.state = 72;
// Optional startup action chosen by Para1. "9" browses with Para3 and Para4 joined by a tab. "1"
// does nothing. "2" browses, shows tags and may print Para5. Any other value browses with Para3
// and Para4.
if (_mpara.IsInitialized) {
this.state = 41;
}
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
//if
this.state = 71;
if (_mpara.Para1.length() > 0) {
this.state = 44;
}
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
//if
this.state = 70;
if (_mpara.Para1.equals("9")) {
this.state = 47;
} else if (_mpara.Para1.equals("1")) {
this.state = 49;
} else if (_mpara.Para1.equals("2")) {
this.state = 51;
} else {
this.state = 69;
}
if (true) break;

case 47:
this.state = 70;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
this.state = 84;
return;
case 84:
this.state = 70;
_resu = (Boolean) result[0];
if (true) break;

case 49:
this.state = 70;
if (true) break;

case 51:
this.state = 52;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
this.state = 85;
return;
case 85:
this.state = 52;
_resu = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._tagshow("", "", "", "", "cmdPrint"));
this.state = 86;
return;
case 86:
this.state = 52;
_resuboolean = (Boolean) result[0];
if (true) break;

case 52:
//if
this.state = 67;
if (_mpara.Para5.length() > 0) {
this.state = 54;
}
if (true) break;

case 54:
this.state = 55;
// Set before printing, so the handlers that run during connect and print can see that this is a
// print-only run.
parent._mjustprint = true;
if (true) break;

case 55:
//if
this.state = 62;
// A disabled tag button triggers a permission request and a printer connect first. If the button
// is enabled, printing goes straight ahead.
if (!parent._mtagbut6.getEnabled()) {
this.state = 57;
}
if (true) break;

case 57:
this.state = 58;
_rp = new RuntimePermissions();
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Permissions", "android.permission.ACCESS_COARSE_LOCATION"));
this.state = 87;
return;
case 87:
this.state = 58;
_result = (Boolean) result[0];
if (true) break;

case 58:
//if
this.state = 61;
if (!_result) {
this.state = 60;
}
if (true) break;

case 60:
// without the permission the sub ends after the message
this.state = 61;
parent._merp._msgboxasync2("缺少蓝牙权限", "提示");
return;

case 61:
this.state = 62;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ConnectPrint", parent));
this.state = 88;
return;
case 88:
this.state = 62;
_resuboolean = (Boolean) result[0];
if (true) break;

case 62:
this.state = 63;
// The print waits for completion before the screen is closed below.
Common.WaitFor("complete", ba, this, parent._tagprint2(_mpara.Para5));
this.state = 89;
return;
case 89:
this.state = 63;
_resuboolean = (Boolean) result[0];
if (true) break;

case 63:
//if
this.state = 66;
// Sending ToolBar/Back closes the screen after printing. It is only sent when the owner has a
// two-parameter _Click handler, and it is not awaited.
if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
this.state = 65;
}
if (true) break;

case 65:
this.state = 66;
Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 70;
if (true) break;

case 69:
this.state = 70;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
this.state = 90;
return;
case 90:
this.state = 70;
_resu = (Boolean) result[0];
if (true) break;

case 70:
this.state = 71;
if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
this.state = 75;
if (true) break;

case 74:
//catch
this.state = 75;
this.catchState = 0;
// Errors are logged and swallowed. The caller is not told that Repaint stopped early.
erppublic._logerror2(ba, Common.LastException(ba));
if (true) break;

case 75:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
         } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates to the caller.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
         }
        }
    }
public ResumableSub_Repaint(com.pelrador.sfc.sfcg11 parent,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._mpara = _mpara;
}
String _a = "";
}
/**
 * Resize runs as a resumable sub. Its locals are fields so they survive each Sleep, and resume
 * switches on state to continue where it returned.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
	public ResumableSub_Resize(com.pelrador.sfc.sfcg11 parent,int _width,int _heigth) {
		this.parent = parent;
		this._width = _width;
		this._heigth = _heigth;
	}
	com.pelrador.sfc.sfcg11 parent;
	int _width;
	int _heigth;
	int limit26;
	int limit33;
	int limit73;
	int step26;
	int step33;
	int step73;
	int _i = 0;
	int _j = 0;
	int _h = 0;
	int _l = 0;
	int _w = 0;
	int _w1 = 0;
	int _w2 = 0;
	int _w3 = 0;
	int _t = 0;
	int _x = 0;
	int _y = 0;
	int _z = 0;
	anywheresoftware.b4a.objects.ButtonWrapper _but = null;
	erpgrid _mgrid = null;
	anywheresoftware.b4a.objects.LabelWrapper _lab = null;
	anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
	erpcombobox _cob = null;
	anywheresoftware.b4a.objects.PanelWrapper _p = null;
	double _mscale = 0;
	int _mtabindex = 0;
	anywheresoftware.b4a.objects.ScrollViewWrapper _tsv = null;
	anywheresoftware.b4a.objects.PanelWrapper _tsvp = null;
	anywheresoftware.b4a.objects.PanelWrapper _tsvp2 = null;
	String[] _c = null;
	int _theight = 0;
	int _h2 = 0;
	int[] _d = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
        try {
            switch (state) {
                case -1:
                return;

                case 0:
                this.state = 1;

                case 1:
                //try
                this.state = 37;
                // From here on, any exception jumps to state 36, which logs it and ends the sub.
                this.catchState = 36;
                this.state = 3;
                if (true) break;

                case 3:
                this.state = 4;
                this.catchState = 36;
                parent._mwidth = _width;
                parent._mheight = _heigth;
                parent._toolbar1._resize(parent._mwidth);
                parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),parent._mwidth,parent._mheight);
                // Centers the refresh panel horizontally; the half is truncated to whole pixels.
                parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/2d));
                // Yields once to the message loop; execution continues at state 38, where the
                // locals are set up.
                anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                this.state = 38;
                return;

            case 4:
            //for
            this.state = 11;
            this.step26 = 1;
            this.limit26 = _y;
            _j = (int) (0) ;
            this.state = 39;
            if (true) break;

            case 6:
            this.state = 7;
            if (true) break;

            case 7:
            this.state = 10;
            // Skips the current page, which is already in _d[0]. The current page must lie in
            // 0.._y, or one write too many lands past the end of _d. Example: with 3 pages and
            // current page 1, _d becomes {1, 0, 2}.
            if (_j!=_x) { 
            this.state = 9;
            }if (true) break;

            case 9:
            this.state = 10;
            // the current page comes first in _d, the other pages follow
            _d[(int) (_l=_l+1)] = _j;
            if (true) break;

            case 10:
            this.state = 40;
            if (true) break;

            case 11:
            this.state = 12;
            // _x now holds the last record index and bounds the field loop; the current page stays
            // in _d[0].
            _x = (int) (parent._m_objary.getSize()-1);
            if (true) break;

            case 12:
            //for
            this.state = 34;
            this.step33 = 1;
            this.limit33 = _y;
            _j = (int) (0) ;
            this.state = 41;
            if (true) break;

            case 14:
            this.state = 15;
            _tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
            // _pageindex maps a page position to its index in _pagelist. Each page is a ScrollView
            // whose panel holds the form panel as child 0 and the grid panel as child 1.
            _tsv = (anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_tsv, (android.widget.ScrollView)(parent._pagelist.Get((int)(parent._pageindex[(int) (_d[_j])])))));
            _tsv.setWidth(parent._mwidth);
            _tsv.setHeight(_h2);
            _tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
            _tsvp = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_tsvp, (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject())));
            _tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
            _tsvp2 = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_tsvp2, (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject())));
            _t = (int) (_tsvp2.getTop());
            _tsvp.setWidth(parent._mwidth);
            _p = new anywheresoftware.b4a.objects.PanelWrapper();
            _p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_p, (android.view.ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion")))))).getObject()));
            _p.setWidth(parent._mwidth);
            _l = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
            // Example at scale 1 and width 360: (360-120-25)/3.1 truncates to 69, so the three
            // labels sit at 5, 79 and 153.
            _w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)) - anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)3.1);
            // three labels side by side, then a label and an image aligned to the right
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
            _lab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_p.GetView((int) (1)).getObject())));
            _lab.SetLayout((int) (_w+_l+_l),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_p.GetView((int) (2)).getObject())));
            _lab.SetLayout((int) (_l+_w+_l+_w+_l),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_p.GetView((int) (3)).getObject())));
            // Label 3 and the image are anchored to the right edge, 120dip and 30dip from it, plus
            // the 5dip margin.
            _lab.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-_l));
            _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
            _img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img, (android.widget.ImageView)(_p.GetView((int) (4)).getObject())));
            _img.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_l));
            // The expansion panel sits 45dip above the grid panel.
            _p.setTop((int) (_t-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
            // two buttons sharing the bottom bar
            _l = (int) (parent._mwidth*0.5);
            _but = new anywheresoftware.b4a.objects.ButtonWrapper();
            _but = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_but, (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject())));
            // Each button takes half the width, from 1px below the top of the bar to its bottom.
            _but.SetLayout((int) (0),(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
            _but = new anywheresoftware.b4a.objects.ButtonWrapper();
            _but = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_but, (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject())));
            _but.SetLayout(_l,(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
            parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),parent._mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
            _tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
            // The three grids are the tags of the first three children of the grid panel, and all
            // get the same size.
            _mgrid = (erpgrid)(_tsvp2.GetView((int) (0)).getTag());
            _mgrid._resize(parent._mwidth,_theight);
            _mgrid = (erpgrid)(_tsvp2.GetView((int) (1)).getTag());
            _mgrid._resize(parent._mwidth,_theight);
            _mgrid = (erpgrid)(_tsvp2.GetView((int) (2)).getTag());
            _mgrid._resize(parent._mwidth,_theight);
            // The scroll content must reach the bottom of the grid so the whole grid can be
            // scrolled into view.
            _tsv.getPanel().setHeight((int) (_tsvp2.getTop()+_theight));
            // Starts at -1 because every use pre-increments, so the first field takes child 0.
            _mtabindex = (int) (-1);
            _t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
            _l = (int) (0);
            if (true) break;

            case 15:
            //for
            this.state = 27;
            this.step73 = 1;
            this.limit73 = _x;
            _i = (int) (0) ;
            this.state = 43;
            if (true) break;

            case 17:
            this.state = 18;
            // one tab-separated record per field: sizes are fractions of the width
            _c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
            // Columns 2, 3, 31, 33 and 34 are fractions of the width; columns 4 and 35 are scaled
            // by the device scale. A record with fewer than 36 columns or a non-numeric value
            // throws; state 36 logs it and stops, and later pages are not resized.
            _h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
            _z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
            _w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
            _w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
            _w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
            _w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
            if (true) break;

            case 18:
            this.state = 23;
            // Wraps when this record's left gap, label, label gap, combo and combo gap would pass
            // the right edge. Example: width 1000, _l 600 and parts 20+300+10+200+10 make 1140, so
            // a new row starts.
            if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
            this.state = 20;
            }else {
            this.state = 22;
            }if (true) break;

            case 20:
            this.state = 23;
            // start a new row
            _t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
            // The new row begins with this record's left gap. The row step uses this record's
            // height plus its column 35 gap.
            _l = (int) (_z);
            if (true) break;

            case 22:
            this.state = 23;
            _l = (int) (_l+_z);
            if (true) break;

            case 23:
            this.state = 26;
            if (_w>0) { 
            this.state = 25;
            }if (true) break;

            case 25:
            this.state = 26;
            _mtabindex = (int) (_mtabindex+1);
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            // Labels and combo boxes take consecutive child indexes of the form panel, starting at
            // 0. A label takes an index only when its width is above zero, so the child order must
            // match the records in _m_objary.
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_tsvp.GetView(_mtabindex).getObject())));
            _lab.SetLayout(_l,_t,_w,_h);
            _l = (int) (_l+_w+_w2);
            if (true) break;

            case 26:
            this.state = 44;
            _mtabindex = (int) (_mtabindex+1);
            _cob = (erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
            _cob._setlayout(_l,_t,_w1,_h);
            _l = (int) (_l+_w1+_w3);
            if (true) break;

            case 27:
            this.state = 30;
            // Only the length of _mapprovedxy decides whether the approved image is placed. It
            // goes at 42% of the width in a 50dip square.
            if (parent._mapprovedxy.length>3) { 
            this.state = 29;
            }if (true) break;

            case 29:
            this.state = 30;
            _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
            _img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img, (android.widget.ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved")))))).getObject()));
            _img.SetLayout((int) (parent._mwidth*0.42),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
            if (true) break;

            case 30:
            this.state = 33;
            // _j is 0 only for the current page. The pager is sized and the sub yields once before
            // the other pages are laid out.
            if (_j==0) { 
            this.state = 32;
            }if (true) break;

            case 32:
            this.state = 33;
            parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
            anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
            this.state = 45;
            return;

            case 33:
            this.state = 42;
            if (true) break;

            case 34:
            this.state = 37;
            if (true) break;

            case 36:
            this.state = 37;
            // catchState is reset so that a failure while logging is thrown to the caller instead
            // of coming back here.
            this.catchState = 0;
            anywheresoftware.b4a.keywords.Common.LogImpl("1245351",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
            if (true) break;

            case 37:
            this.state = -1;
            this.catchState = 0;
            if (true) break;

            case 38:
            this.state = 4;
            // local variables of the sub
            _i = 0;
            _j = 0;
            _h = 0;
            _l = 0;
            _w = 0;
            _w1 = 0;
            _w2 = 0;
            _w3 = 0;
            _t = 0;
            _x = 0;
            _y = 0;
            _z = 0;
            _but = new anywheresoftware.b4a.objects.ButtonWrapper();
            _mgrid = new erpgrid();
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
            _cob = new erpcombobox();
            _p = new anywheresoftware.b4a.objects.PanelWrapper();
            _mscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
            _mtabindex = 0;
            _tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
            _tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
            _tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
            _c = new String[0];
            Arrays.fill(_c, "");
            // Example: height 800 at scale 1 gives a grid height of 800-100-45 = 655.
            _theight = (int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
            parent._mloadtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
            // The pager fills the space between the 50dip top offset and the 50dip bottom bar.
            // Example: height 800 at scale 1 gives 700.
            _h2 = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
            _y = (int) (parent._pageindex.length-1);
            _d = new int[parent._pageindex.length];
            _x = parent._mviewpager.getCurrentPage();
            _d[0] = _x;
            _l = (int) (0);
            if (true) break;

            case 39:
            //for
            this.state = 11;
            if ((step26 > 0 && _j <= limit26) || (step26 < 0 && _j >= limit26)) this.state = 6;
            if (true) break;

            case 40:
            this.state = 39;
            _j = _j + step26 ;
            if (true) break;

            case 41:
            this.state = 34;
            if ((step33 > 0 && _j <= limit33) || (step33 < 0 && _j >= limit33)) this.state = 14;
            if (true) break;

            case 42:
            this.state = 41;
            _j = _j + step33 ;
            if (true) break;

            case 43:
            this.state = 27;
            if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 17;
            if (true) break;

            case 44:
            this.state = 43;
            _i = _i + step73 ;
            if (true) break;

            case 45:
            this.state = 33;
            if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}
public static class ResumableSub_SFCLP_CellDoubleClick extends BA.ResumableSub {
public ResumableSub_SFCLP_CellDoubleClick(com.pelrador.sfc.sfcg11 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cell = _cell;
this._cancel = _cancel;
}
com.pelrador.sfc.sfcg11 parent;
erppublic._ftypecells _cell;
erppublic._ftypecancel _cancel;
erpgrid _mgrid = null;
String _mpackno = "";
String _mtype = "";
String _mno = "";
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
// nothing to do while the form is being edited
state = 6;
if (parent._m_isedit!=(byte)(0)) { 
state = 3;
}if (true) break;

case 3:
state = 6;
if (true) return ;
if (true) break;

case 6:
state = 7;
if (true) break;

case 7:
state = 20;
// Setting catchState before entering state 9 means any failure from the grid lookup through the
// awaited change-tag call is logged in state 19 instead of being thrown.
this.catchState = 19;
state = 9;
if (true) break;

case 9:
state = 10;
this.catchState = 19;
// The LP grid is read from the tag of the view at index 1. The LQ handler uses index 0.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_mpackno = "";
if (true) break;

case 10:
state = 17;
// Rows at or below zero are ignored, which leaves the pack number empty.
if (_cell.Row>0) { 
state = 12;
}if (true) break;

case 12:
state = 13;
_mpackno = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LP003"));
if (true) break;

case 13:
state = 16;
// An empty LP003 value means there is no pack to change, so the tag change is skipped.
if (_mpackno.length()>0) { 
state = 15;
}if (true) break;

case 15:
state = 16;
_mtype = parent._getobjectvalue("LO001",(byte)(0));
_mno = parent._getobjectvalue("LO002",(byte)(0));
// Execution suspends here and resumes in state 21 when the change-tag sub raises "complete".
// result[0] then holds its Boolean outcome.
Common.WaitFor("complete", ba, this, parent._cmdchangetag(_mtype,_mno,_mpackno));
this.state = 21;
return;
case 21:
this.state = 16;
_resuboolean = (Boolean) result[0];
if (true) break;

case 16:
state = 17;
if (true) break;

case 17:
state = 20;
if (true) break;

case 19:
state = 20;
this.catchState = 0;
// The error is only logged, so a failed double-click ends quietly.
Common.LogImpl("4587536",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 20:
state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception propagates to the
            // caller. Otherwise control jumps to the catch state, with the exception kept as
            // LastException.
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_SFCLQ_CellDoubleClick extends BA.ResumableSub {
public ResumableSub_SFCLQ_CellDoubleClick(com.pelrador.sfc.sfcg11 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cell = _cell;
this._cancel = _cancel;
}
com.pelrador.sfc.sfcg11 parent;
erppublic._ftypecells _cell;
erppublic._ftypecancel _cancel;
erpgrid _mgrid = null;
String[] _celltexts = null;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
// nothing to do while the form is being edited
state = 6;
if (parent._m_isedit!=(byte)(0)) { 
state = 3;
}if (true) break;

case 3:
state = 6;
if (true) return ;
if (true) break;

case 6:
state = 7;
if (true) break;

case 7:
state = 16;
this.catchState = 15;
state = 9;
if (true) break;

case 9:
state = 10;
this.catchState = 15;
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_celltexts = new String[]{"","","",""};
if (true) break;

case 10:
state = 13;
if (_cell.Row>0) { 
state = 12;
}if (true) break;

case 12:
state = 13;
_celltexts[(int) (0)] = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LQ004"));
_celltexts[(int) (1)] = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LQ005"));
_celltexts[(int) (2)] = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LQ006"));
_celltexts[(int) (3)] = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LQ008"));
// The four LQ field texts are passed in order LQ004, LQ005, LQ006, LQ008.
Common.WaitFor("complete", ba, this, parent._tagshow(_celltexts[0],_celltexts[1],_celltexts[2],_celltexts[3],"TagAppend"));
this.state = 17;
return;
case 17:
this.state = 13;
_resuboolean = (Boolean) result[0];
if (true) break;

case 13:
state = 16;
if (true) break;

case 15:
state = 16;
this.catchState = 0;
Common.LogImpl("4653072",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 16:
state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_subRefreshSum extends BA.ResumableSub {
public ResumableSub_subRefreshSum(com.pelrador.sfc.sfcg11 parent,String _mstr,String _mlp022) {
this.parent = parent;
this._mstr = _mstr;
this._mlp022 = _mlp022;
}
int limit40;
int limit53;
int limit70;
int step40;
int step53;
int step70;
com.pelrador.sfc.sfcg11 parent;
String _mstr;
String _mlp022;
double _t = 0;
double _z = 0;
double _w = 0;
double _mlost = 0;
double _tlo003 = 0;
double _tka045 = 0;
double _tlq007 = 0;
double _tlq010 = 0;
double _tka023 = 0;
double _tlo010 = 0;
erprun _run = null;
StringBuilderWrapper _sb = null;
double _mvalue = 0;
String _mposicolorsize = "";
double _z2 = 0;
List _listrs = null;
Map _temprs = null;
int _i = 0;
String[] _c = null;
String[] _e = null;
String _a = "";
int _mrows = 0;
int _y = 0;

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
_t = 0;
_z = 0;
_w = 0;
_mlost = 0;
_tlo003 = 0;
_tka045 = 0;
_tlq007 = 0;
_tlq010 = 0;
_tka023 = 0;
_tlo010 = 0;
_run = new erprun();
_sb = new StringBuilderWrapper();
_mvalue = 0;
_mposicolorsize = "";
_z2 = 0;
continue;

case 1:
//try
this.state = 92;
this.catchState = 91;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 91;
// position, colour and size joined by tabs
_sb.Initialize();
_sb.Append(parent._mtagposition._gettext());
_sb.Append("\t").Append(parent._mtagcolor._gettext());
_sb.Append("\t").Append(parent._mtagsize._gettext());
_mposicolorsize = _sb.ToString();
// query parameters
_sb.Initialize();
_sb.Append("\t").Append(parent._getobjectvalue("LO001",(byte) (0)));
_sb.Append("\t").Append(parent._getobjectvalue("LO002",(byte) (0)));
_sb.Append("\t").Append(_mposicolorsize);
_run._initialize(ba);
// The sub suspends here, and state 93 resumes with the query rows in result[0].
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LO003,KA045,LQ007,LQ010,KA049,KA023,LO010 FROM SFCLQ LEFT JOIN SFCLO ON LO001=LQ001 AND LO002=LQ002 LEFT JOIN MOCKA ON KA001=LQ001 AND KA002=LQ002 WHERE LQ001=@0 AND LQ002=@1 AND LQ004=@2 AND LQ005=@3 AND LQ006=@4",_sb.ToString()));
this.state = 93;
return;

case 93:
this.state = 4;
_listrs = (List) result[0];
continue;

case 4:
//if
this.state = 7;
// Only row 1 of the result is read, so a result with fewer than 2 rows returns 0 without touching
// the label.
if (_listrs.getSize()<2) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 7:
this.state = 8;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_tlo003 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));
_tka045 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("1"))));
continue;

case 8:
//if
this.state = 13;
if (_tka045==0) { 
this.state = 10;
}
continue;

case 10:
this.state = 13;
// A zero KA045 becomes 1, which keeps the division in the over-quantity ratio below from dividing
// by zero.
_tka045 = 1;
continue;

case 13:
this.state = 14;
_tlq007 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2"))));
_tlq010 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("3"))));
parent._pspilloverrate = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("4"))));
_tka023 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("5"))));
_tlo010 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("6"))));
_mlost = _tlq007-_tlq010;
continue;

case 14:
//if
this.state = 25;
// A negative spillover rate means the extra allowance is looked up in _pka023ary rather than taken
// from the rate.
if (parent._pspilloverrate<0) { 
this.state = 16;
}
continue;

case 16:
this.state = 17;
continue;

case 17:
//for: entries of five, looking for this position/colour/size
this.state = 24;
this.step40 = 5;
this.limit40 = parent._pka023ary.length-1;
_i = 0;
this.state = 94;
continue;

case 94:
this.state = 24;
if ((this.step40 > 0 && _i <= this.limit40) || (this.step40 < 0 && _i >= this.limit40)) this.state = 19;
continue;

case 95:
this.state = 94;
_i += this.step40;
continue;

case 19:
this.state = 20;
continue;

case 20:
//if
this.state = 23;
if ((parent._pka023ary[_i]).equals(_mposicolorsize)) { 
this.state = 22;
}
continue;

case 22:
this.state = 23;
// Entry _i+3 of the matched group of five adds to the lost quantity, and _z2 is kept for the limit
// check further down.
_z2 = Double.parseDouble(erppublic._val(ba,parent._pka023ary[_i+3]));
_mlost = _mlost+_z2;
// leave the loop
this.state = 24;
continue;

case 23:
this.state = 95;
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 26;
_t = 0;
_c = Regex.Split("\\+",_mstr);
_e = new String[0];
Arrays.fill(_e,"");
_a = "";
_mrows = 0;
continue;

case 26:
//for: each "+"-separated part
this.state = 53;
this.step53 = 1;
this.limit53 = _c.length-1;
_i = 0;
this.state = 96;
continue;

case 96:
this.state = 53;
if ((this.step53 > 0 && _i <= this.limit53) || (this.step53 < 0 && _i >= this.limit53)) this.state = 28;
continue;

case 97:
this.state = 96;
_i += this.step53;
continue;

case 28:
this.state = 29;
_a = _c[_i];
// Appending "-0" gives every part at least two fields. "A-B-12*3" gives four fields, so field 2
// ("12*3") is used; "B-5" gives three, so field 1 ("5") is used; "7" gives two, so field 0 is
// used.
_e = Regex.Split("-",_a+"-0");
_z = _e.length-1;
continue;

case 29:
//if
this.state = 36;
if (_z>2) { 
this.state = 31;
}else if(_z==2) { 
this.state = 33;
}else {
this.state = 35;
}
continue;

case 31:
this.state = 36;
_a = _e[2];
continue;

case 33:
this.state = 36;
_a = _e[1];
continue;

case 35:
this.state = 36;
_a = _e[0];
continue;

case 36:
this.state = 37;
_z = _a.indexOf("*");
continue;

case 37:
//if: "quantity*rows"
this.state = 52;
if (_z>-1) { 
this.state = 39;
}else {
this.state = 51;
}
continue;

case 39:
this.state = 40;
_mrows = (int) Double.parseDouble(erppublic._val(ba,_a.substring((int) (_z+1))));
_w = Double.parseDouble(erppublic._val(ba,_a.substring(0,(int) _z)));
continue;

case 40:
//if
this.state = 45;
// A row count below 1, or one that parses to 0, is treated as 1, so the quantity still counts
// once.
if (_mrows<1) { 
this.state = 42;
}
continue;

case 42:
this.state = 45;
_mrows = 1;
continue;

case 45:
this.state = 46;
_t = _t+_w;
continue;

case 46:
//for
this.state = 49;
this.step70 = 1;
this.limit70 = _mrows;
_y = 2;
this.state = 98;
continue;

case 98:
this.state = 49;
if ((this.step70 > 0 && _y <= this.limit70) || (this.step70 < 0 && _y >= this.limit70)) this.state = 48;
continue;

case 99:
this.state = 98;
_y += this.step70;
continue;

case 48:
this.state = 99;
// Together with the addition before the loop this adds _w exactly _mrows times, so "12*3" adds 36.
_t = _t+_w;
continue;

case 49:
this.state = 52;
continue;

case 51:
this.state = 52;
_t = _t+Double.parseDouble(erppublic._val(ba,_a));
continue;

case 52:
this.state = 97;
continue;

case 53:
//if
this.state = 66;
if ((_mlp022).equals("Y")) { 
this.state = 55;
}
continue;

case 55:
this.state = 56;
continue;

case 56:
//if
this.state = 65;
if (parent._paa076>0 && _t>0) { 
this.state = 58;
}
continue;

case 58:
this.state = 59;
// Only when AA076 and the new quantity are both positive. Otherwise the "Y" case falls through to
// the surplus check below.
_mvalue = _tka045*parent._paa076-(_tlo010+_t);
continue;

case 59:
//if
this.state = 64;
if (_mvalue<0) { 
this.state = 61;
}else {
this.state = 63;
}
continue;

case 61:
this.state = 64;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u8865\u7247{0},\u8d85\u6302{1}(\u65e0\u6cd5\u5b58)",new String[]{BA.NumberToString(_t),BA.NumberToString(Common.Abs(_mvalue))}));
parent._mtagmiss._settextcolor(Colors.RGB(255,0,0));
continue;

case 63:
this.state = 64;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u8865\u7247{0},\u5269{1}\u53ef\u6302",new String[]{BA.NumberToString(_t),BA.NumberToString(_mvalue)}));
parent._mtagmiss._settextcolor(Colors.RGB(163,73,163));
continue;

case 64:
this.state = 65;
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 65:
this.state = 66;
continue;

case 66:
this.state = 67;
// Surplus is the remaining lost quantity minus the new quantity. A negative value means the new
// quantity is more than what is left.
parent._psurplus = _mlost-_t;
continue;

case 67:
//if
this.state = 89;
// A zero rate skips the limit checks even when the surplus is negative.
if (parent._psurplus<0 && parent._pspilloverrate!=0) { 
this.state = 69;
}else {
this.state = 88;
}
continue;

case 69:
this.state = 70;
// This is the planned quantity with a non-negative spillover allowance, minus what is already done
// plus the new quantity. For example, LQ007=100, rate 0.05, LQ010=90 and _t=20 give 105-110=-5.
_z = Common.Floor(_tlq007*(1+Common.Max(0,parent._pspilloverrate)))-(_tlq010+_t);
continue;

case 70:
//if
this.state = 86;
if (_z<0) { 
this.state = 72;
}else {
this.state = 85;
}
continue;

case 72:
this.state = 73;
continue;

case 73:
//if
this.state = 78;
if (parent._pspilloverrate<0) { 
this.state = 75;
}else {
this.state = 77;
}
continue;

case 75:
this.state = 78;
// With a negative rate the allowance comes from the matched array entry (_z2, which stays 0 if
// nothing matched) instead of the rate.
_w = Common.Floor(_tlq007+_z2)-(_tlq010+_t);
continue;

case 77:
this.state = 78;
_w = Common.Floor(_tka045*(1+Common.Max(0,parent._pspilloverrate)))-(_tlo003+_t);
continue;

case 78:
//if
this.state = 83;
if (_w<0) { 
this.state = 80;
}else {
this.state = 82;
}
continue;

case 80:
this.state = 83;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u65b0\u6302{0},\u8d85\u6302{1}(\u65e0\u6cd5\u5b58)",new String[]{BA.NumberToString(_t),BA.NumberToString(Common.Abs(_w))}));
parent._mtagmiss._settextcolor(Colors.RGB(255,0,0));
// Returns the over-quantity ratio rounded to 6 places. For example, LO003=100, _t=10 and KA045=100
// give 0.1. Every other path here returns _mvalue, which is still 0.
_mvalue = erppublic._funround(ba,(_tlo003+_t)/_tka045-1,(byte) (6));
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 82:
this.state = 83;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u65b0\u6302{0},\u8d85\u603b\u8ba1\u5212{1}\u5269{2}",new String[]{BA.NumberToString(_t),BA.NumberToString(Common.Abs(_z)),BA.NumberToString(_w)}));
parent._mtagmiss._settextcolor(Colors.RGB(0,0,255));
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 83:
this.state = 86;
continue;

case 85:
this.state = 86;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u65b0\u6302{0},\u5269\u8ba1\u5212\u5916{1}\u53ef\u6302",new String[]{BA.NumberToString(_t),BA.NumberToString(_z)}));
parent._mtagmiss._settextcolor(Colors.RGB(0,128,0));
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 86:
this.state = 89;
continue;

case 88:
this.state = 89;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u65b0\u6302{0},\u5269\u4f59{1}\u672a\u6302\u540a\u724c",new String[]{BA.NumberToString(_t),BA.NumberToString(parent._psurplus)}));
parent._mtagmiss._settextcolor(Colors.Black);
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 89:
this.state = 92;
continue;

case 91:
this.state = 92;
// The error is logged and the sub still returns _mvalue through state 92.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
continue;

case 92:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, _mvalue);
return;

default:
continue;
            }
        }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates to the
            // caller.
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
	 * Sends the SetSFCLQ request, then fills the grid tagged on view 0 of _svp2 from the first
	 * reply block and the grid on view 1 from the second. It completes with False for an empty
	 * reply or a second block without fields, otherwise with True.
	 */
	public static class ResumableSub_subSetSFCLQ2 extends BA.ResumableSub {
		public ResumableSub_subSetSFCLQ2(sfcg11 parent,String _mtype,String _mno,String _mitem,String _mpara) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mitem = _mitem;
			this._mpara = _mpara;
		}
		sfcg11 parent;
		String _mtype;
		String _mno;
		String _mitem;
		String _mpara;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		int _i = 0;
		int[] _c = null;
		String _resustr = "";
		String[] _e = null;
		String[] _d = null;
		int _j = 0;
		int _x = 0;
		int _y = 0;
		int _t = 0;
		int _u = 0;
		short _mshowzerosequin = 0;
		erpgrid _mgrid = null;
		int _answer = 0;
		int step37;
		int limit37;
		int step50;
		int limit50;
		int step80;
		int limit80;
		int step83;
		int limit83;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

				while (true) {
				try {
					switch (state) {
						case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
_i = 0;
_c = new int[0];
if (true) break;

case 1:
//try: errors go to state 70, normal flow ends at state 71
this.state = 71;
this.catchState = 70;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
// The request is five tab-led fields: the constant 2, then _mtype, _mno, _mitem and _mpara, in
// that order.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(2));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mitem);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
parent.__c.WaitFor("complete", ba, this, _run._asp5("G11","SFC","SetSFCLQ",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 4;
_resustr = (String) result[0];
;
if (true) break;

case 4:
//if
this.state = 9;
if (_resustr.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 9:
this.state = 10;
// blocks are separated by Chr(8), fields by tab
_e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
_d = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),_e[(int) (0)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+" ");
_j = 0;
_x = 0;
_y = 0;
_t = 0;
_u = 0;
_mshowzerosequin = (short) (0);
_mgrid = new erpgrid();
_mgrid = (erpgrid) (parent._svp2.GetView((int) (0)).getTag());
_c = new int[]{_mgrid._getfieldsindex("LQ004"),_mgrid._getfieldsindex("LQ005"),_mgrid._getfieldsindex("LQ006"),_mgrid._getfieldsindex("LQ007"),_mgrid._getfieldsindex("LQ008"),_mgrid._getfieldsindex("LQ012")};
_mgrid._setredraw(parent.__c.False);
_mgrid._setrows((int) (1));
// For example, 12 data fields give _j = 12, the loop runs with i = 1 and 7, and clearalltext gets
// 3.
_j = (int) (_d.length-2);
// six fields per row
_mgrid._clearalltext((int) (_j/6.0+1));
_y = 0;
_t = 0;
if (true) break;

case 10:
//for
this.state = 36;
step37 = (int) (6);
limit37 = _j;
_i = (int) (1) ;
this.state = 73;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 26;
// This is a string comparison, so only a value that _val renders exactly as "0" triggers the
// prompt. Field _t+4 is the fourth of the row and goes to the LQ007 column.
if ((parent._erppublic._val(ba,_d[(int) (_t+4)])).equals(BA.NumberToString(0))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//if
this.state = 25;
// The user is asked at most once per call. 1 means show, -1 means hide, 0 means not yet asked.
if (_mshowzerosequin==0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u8981\u663e\u793a\u8ba1\u5212\u6570\u4e3a0\u7684\u4fe1\u606f\u5417?","\u63d0\u9192","\u8981\u663e\u793a\u51fa\u6765","\u9690\u85cf\u5427","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 75;
return;
case 75:
this.state = 19;
_answer = (Integer) result[0];
;
if (true) break;

case 19:
//if
this.state = 24;
if (_answer==parent._merp._positive) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
_mshowzerosequin = (short) (1);
if (true) break;

case 23:
this.state = 24;
_mshowzerosequin = (short) (-1);
if (true) break;

case 24:
this.state = 25;
;
if (true) break;

case 25:
this.state = 26;
;
if (true) break;

case 26:
//if: rows with a zero plan quantity are skipped once the user chose to hide them
this.state = 35;
// Because of the short-circuit, parseDouble runs only after hiding was chosen. A value it cannot
// parse throws and lands in state 70.
if (_mshowzerosequin>-1 || (Double.parseDouble(parent._erppublic._val(ba,_d[(int) (_t+4)]))>0)) { 
this.state = 28;
}else {
this.state = 34;
}if (true) break;

case 28:
this.state = 29;
// _y counts only written rows, so hidden rows leave no gap in the grid.
_y = (int) (_y+1);
if (true) break;

case 29:
//for
this.state = 32;
step50 = (int) (1);
limit50 = (int) (5);
_x = (int) (0) ;
this.state = 76;
if (true) break;

case 31:
this.state = 77;
_mgrid._textmatrix(_y,_c[_x],_d[(int) (_t+1)]);
_t = (int) (_t+1);
if (true) break;
case 77:
this.state = 76;
_x = ((int)(0 + _x + this.step50));
if (true) break;

case 32:
this.state = 35;
;
if (true) break;

case 34:
this.state = 35;
// A hidden row still consumes its six fields, which keeps _t equal to _i - 1 for the next pass.
_t = (int) (_t+6);
if (true) break;

case 35:
this.state = 74;
;
if (true) break;

case 36:
this.state = 37;
;
_mgrid._setredraw(parent.__c.True);
if (true) break;

case 37:
//if
this.state = 40;
// checkautoset and setischange run only when at least one row was written.
if (_y>0) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
_mgrid._checkautoset((short) (-1));
_mgrid._setischange(parent.__c.True);
if (true) break;

case 40:
//if
this.state = 68;
if (_e.length>1) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
// If the reply had no Chr(8), _e[1] is the sentinel, _d gets two entries, and the branch at state
// 66 shows the whole reply as an error and returns False.
_d = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),_e[(int) (1)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+" ");
if (true) break;

case 43:
//if
this.state = 67;
if (_d.length>2) { 
this.state = 45;
}else {
this.state = 66;
}if (true) break;

case 45:
this.state = 46;
_mgrid = (erpgrid) (parent._svp2.GetView((int) (1)).getTag());
_c = new int[]{_mgrid._getfieldsindex("LP007"),_mgrid._getfieldsindex("LP005"),_mgrid._getfieldsindex("LP015"),_mgrid._getfieldsindex("LP010"),_mgrid._getfieldsindex("LP020"),_mgrid._getfieldsindex("LP006"),_mgrid._getfieldsindex("LP004")};
_mgrid._setredraw(parent.__c.False);
_j = (int) (_d.length-2);
// seven fields per row
_mgrid._clearalltext((int) (_j/7.0+1));
_y = 0;
_t = 0;
if (true) break;

case 46:
//for
this.state = 60;
step80 = (int) (7);
limit80 = _j;
_i = (int) (1) ;
this.state = 78;
if (true) break;

case 48:
this.state = 49;
_y = (int) (_y+1);
_u = (int) (0);
if (true) break;

case 49:
//for
this.state = 56;
step83 = (int) (1);
limit83 = (int) (6);
_x = (int) (0) ;
this.state = 80;
if (true) break;

case 51:
this.state = 52;
// Here _t is advanced before reading, so fields _t+1 to _t+7 map to the seven LP columns in _c
// order. Empty fields are not written.
_t = (int) (_t+1);
if (true) break;

case 52:
//if
this.state = 55;
if (_d[_t].length()>0) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_u = (int) (_u+1);
_mgrid._textmatrix(_y,_c[_x],_d[_t]);
if (true) break;

case 55:
this.state = 81;
;
if (true) break;

case 56:
//if: an empty row ends the loop
this.state = 59;
if (_u==0) { 
this.state = 58;
}if (true) break;

case 58:
// Jumping to state 60 ends the row loop, and _y has already counted this empty row.
this.state = 59;
this.state = 60;
;
if (true) break;

case 59:
this.state = 79;
;
if (true) break;

case 60:
this.state = 61;
;
_mgrid._setredraw(parent.__c.True);
if (true) break;

case 61:
//if
this.state = 64;
if (_y>0) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_mgrid._checkautoset((short) (-1));
_mgrid._setischange(parent.__c.True);
if (true) break;

case 64:
this.state = 67;
;
if (true) break;

case 66:
this.state = 67;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgboxasync2(_resustr,"\u9519\u8bef"));
this.state = 82;
return;
case 82:
this.state = 67;
_answer = (Integer) result[0];
;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 67:
this.state = 68;
;
if (true) break;

case 68:
this.state = 71;
;
if (true) break;

case 70:
this.state = 71;
this.catchState = 0;
// After logging, state 71 finishes the sub with True, the same as a normal run.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 71:
this.state = -1;
this.catchState = 0;
;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

case 73:
{
this.state = 36;
int step37 = this.step37;
int limit37 = this.limit37;
if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) {
this.state = 12;
}
if (true) break;
}

case 74:
this.state = 73;
_i = ((int)(0 + _i + this.step37));
;
if (true) break;

case 76:
{
this.state = 32;
int step50 = this.step50;
int limit50 = this.limit50;
if ((step50 > 0 && _x <= limit50) || (step50 < 0 && _x >= limit50)) {
this.state = 31;
}
if (true) break;
}

case 78:
{
this.state = 60;
int step80 = this.step80;
int limit80 = this.limit80;
if ((step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80)) {
this.state = 48;
}
if (true) break;
}

case 79:
this.state = 78;
_i = ((int)(0 + _i + this.step80));
;
if (true) break;

case 80:
{
this.state = 56;
int step83 = this.step83;
int limit83 = this.limit83;
if ((step83 > 0 && _x <= limit83) || (step83 < 0 && _x >= limit83)) {
this.state = 51;
}
if (true) break;
}

case 81:
this.state = 80;
_x = ((int)(0 + _x + this.step83));
;
if (true) break;
}
				} catch (Exception e) {
					// A catchState of 0 means the code is outside the try, so the exception goes
					// to the caller.
					if (this.catchState == 0) throw e;
					this.state = this.catchState;
					ba.setLastException(e);
				}
}
}
}

    // Resumable subroutine that calls SetSFCLQ on the server, splits the returned text into
    // rows (Chr(8)) and cells (tab), and fills the two grids held in the tags of svp2's views.
    public static class ResumableSub_subSetSFCLQ3 extends BA.ResumableSub {
        int limit37;
        int limit39;
        int limit66;
        int limit69;
        int step37;
        int step39;
        int step66;
        int step69;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _i = 0;
        int[] _colindex = null;
        String _resustr = "";
        String[] _rows = null;
        String[] _cells = null;
        int _lastindex = 0;
        int _col = 0;
        int _row = 0;
        int _cellpos = 0;
        int _filled = 0;
        erpgrid _mgrid = null;
        int _answer = 0;
        sfcg11 parent;
        String _mtype;
        String _mno;
        String _mitem;
        String _mpara;

        public ResumableSub_subSetSFCLQ3(sfcg11 parent, String mtype, String mno, String mitem, String mpara) {
            this.parent = parent;
            this._mtype = mtype;
            this._mno = mno;
            this._mitem = mitem;
            this._mpara = mpara;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs one state. WaitFor returns out of this method, and the next call
            // re-enters at state 53 (server reply) or 62 (message box answer) with the awaited
            // value in result[0].
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _i = 0;
                            _colindex = new int[0];
                            break;

                        case 1:
                            // try
                            state = 52;
                            // From here on any exception is routed to state 51, which logs it and
                            // falls through to state 52, so a failed run still finishes with true.
                            this.catchState = 51;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 51;
                            _run._initialize(ba);
                            _sb.Initialize();
                            // Every value is preceded by a tab, so the request starts with a tab;
                            // with type "A" it begins "\t3\tA\t".
                            _sb.Append("\t").Append(BA.NumberToString(3));
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(_mitem);
                            _sb.Append("\t").Append(_mpara);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp5("G11", "SFC", "SetSFCLQ", _sb.ToString()));
                            this.state = 53;
                            return;

                        case 4:
                            // if resustr.Length = 0
                            this.state = 9;
                            // An empty reply ends the sub with false before any grid is touched.
                            if (_resustr.length() == 0) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 9;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 9:
                            this.state = 10;
                            // The trailing Chr(8) plus space stops the split from dropping
                            // trailing empty rows. It also makes rows.Length at least 2 for any
                            // non-empty reply, so a reply without Chr(8) leaves rows(1) as just
                            // the space.
                            _rows = Regex.Split(BA.ObjectToString(Common.Chr(8)),
                                    _resustr + BA.ObjectToString(Common.Chr(8)) + " ");
                            // The same sentinel is used for cells: index 0 holds the text before
                            // the first tab and the last index holds the space, so data cells run
                            // from 1 to Length - 2.
                            _cells = Regex.Split("\t", _rows[0] + "\t ");
                            _lastindex = 0;
                            _col = 0;
                            _row = 0;
                            _cellpos = 0;
                            _filled = 0;
                            _mgrid = new erpgrid();
                            // The tags of svp2's views 0 and 1 must hold erpgrid objects; any
                            // other tag makes the cast throw and sends control to the catch state.
                            _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                            _colindex = new int[8];
                            // Each array position decides which grid column an incoming cell lands
                            // in, so this order must match the cell order of the reply; note that
                            // LQ012 precedes LQ011.
                            _colindex[0] = _mgrid._getfieldsindex("LQ004");
                            _colindex[1] = _mgrid._getfieldsindex("LQ005");
                            _colindex[2] = _mgrid._getfieldsindex("LQ006");
                            _colindex[3] = _mgrid._getfieldsindex("LQ007");
                            _colindex[4] = _mgrid._getfieldsindex("LQ008");
                            _colindex[5] = _mgrid._getfieldsindex("LQ012");
                            _colindex[6] = _mgrid._getfieldsindex("LQ011");
                            _colindex[7] = _mgrid._getfieldsindex("LQ014");
                            // Redraw stays off while cells are written and is turned back on in
                            // state 17.
                            _mgrid._setredraw(false);
                            // This is the count of data cells, e.g. 16 values split into 18 parts
                            // and give lastindex 16.
                            _lastindex = _cells.length - 2;
                            // This clears lastindex / 8 + 1 rows, e.g. 16 values give 3. The first
                            // row must hold a multiple of 8 values, or the last group reads past
                            // the array and ends in the catch state.
                            _mgrid._clearalltext((int) (_lastindex / 8.0 + 1.0));
                            _row = 0;
                            _cellpos = 0;
                            break;

                        case 10:
                            // for i = 1 to lastindex step 8
                            this.state = 17;
                            step37 = 8;
                            limit37 = _lastindex;
                            _i = 1;
                            this.state = 54;
                            break;

                        case 54:
                            this.state = 17;
                            // This is the shared For-loop test. With a positive step it runs while
                            // i <= limit, so a lastindex of 0 skips the loop and row stays 0.
                            if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) {
                                this.state = 12;
                            }
                            break;

                        case 55:
                            this.state = 54;
                            _i += step37;
                            break;

                        case 12:
                            this.state = 13;
                            _row++;
                            break;

                        case 13:
                            // for col = 0 to 7
                            this.state = 16;
                            step39 = 1;
                            limit39 = 7;
                            _col = 0;
                            this.state = 56;
                            break;

                        case 56:
                            this.state = 16;
                            if ((step39 > 0 && _col <= limit39) || (step39 < 0 && _col >= limit39)) {
                                this.state = 15;
                            }
                            break;

                        case 57:
                            this.state = 56;
                            _col += step39;
                            break;

                        case 15:
                            this.state = 57;
                            // cellpos is incremented before use and never reset between groups, so
                            // group r reads cells 8(r-1)+1 to 8r and index 0 is skipped.
                            _cellpos++;
                            // Values are written as they come, empty cells included, unlike the
                            // second grid.
                            _mgrid._textmatrix(_row, _colindex[_col], _cells[_cellpos]);
                            break;

                        case 16:
                            this.state = 55;
                            break;

                        case 17:
                            this.state = 18;
                            _mgrid._setredraw(true);
                            break;

                        case 18:
                            // if row > 0
                            this.state = 21;
                            // Auto-set and the change flag are applied only when at least one row
                            // was written.
                            if (_row > 0) {
                                this.state = 20;
                            }
                            break;

                        case 20:
                            this.state = 21;
                            _mgrid._checkautoset(-1);
                            _mgrid._setischange(true);
                            break;

                        case 21:
                            // if rows.Length > 1
                            this.state = 49;
                            if (_rows.length > 1) {
                                this.state = 23;
                            }
                            break;

                        case 23:
                            this.state = 24;
                            _cells = Regex.Split("\t", _rows[1] + "\t ");
                            break;

                        case 24:
                            // if cells.Length > 2
                            this.state = 48;
                            // Two parts mean the second row held no tab, as with the lone sentinel
                            // space. That case is treated as error text: the whole reply is shown
                            // in a message box and the sub returns false, after the first grid has
                            // already been filled.
                            if (_cells.length > 2) {
                                this.state = 26;
                            } else {
                                this.state = 47;
                            }
                            break;

                        case 26:
                            this.state = 27;
                            _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                            _colindex = new int[7];
                            _colindex[0] = _mgrid._getfieldsindex("LP007");
                            _colindex[1] = _mgrid._getfieldsindex("LP005");
                            _colindex[2] = _mgrid._getfieldsindex("LP015");
                            _colindex[3] = _mgrid._getfieldsindex("LP010");
                            _colindex[4] = _mgrid._getfieldsindex("LP020");
                            _colindex[5] = _mgrid._getfieldsindex("LP006");
                            _colindex[6] = _mgrid._getfieldsindex("LP004");
                            _mgrid._setredraw(false);
                            // This is the same count with groups of 7, e.g. 14 values give
                            // lastindex 14 and 3 cleared rows.
                            _lastindex = _cells.length - 2;
                            _mgrid._clearalltext((int) (_lastindex / 7.0 + 1.0));
                            _row = 0;
                            _cellpos = 0;
                            break;

                        case 27:
                            // for i = 1 to lastindex step 7
                            this.state = 41;
                            step66 = 7;
                            limit66 = _lastindex;
                            _i = 1;
                            this.state = 58;
                            break;

                        case 58:
                            this.state = 41;
                            if ((step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66)) {
                                this.state = 29;
                            }
                            break;

                        case 59:
                            this.state = 58;
                            _i += step66;
                            break;

                        case 29:
                            this.state = 30;
                            _row++;
                            // filled counts the non-empty cells in the current group of 7.
                            _filled = 0;
                            break;

                        case 30:
                            // for col = 0 to 6
                            this.state = 37;
                            step69 = 1;
                            limit69 = 6;
                            _col = 0;
                            this.state = 60;
                            break;

                        case 60:
                            this.state = 37;
                            if ((step69 > 0 && _col <= limit69) || (step69 < 0 && _col >= limit69)) {
                                this.state = 32;
                            }
                            break;

                        case 61:
                            this.state = 60;
                            _col += step69;
                            break;

                        case 32:
                            this.state = 33;
                            _cellpos++;
                            break;

                        case 33:
                            // if cells(cellpos).Length > 0
                            this.state = 36;
                            // Empty cells are skipped, leaving that grid cell as the clear left
                            // it.
                            if (_cells[_cellpos].length() > 0) {
                                this.state = 35;
                            }
                            break;

                        case 35:
                            this.state = 36;
                            _filled++;
                            _mgrid._textmatrix(_row, _colindex[_col], _cells[_cellpos]);
                            break;

                        case 36:
                            this.state = 61;
                            break;

                        case 37:
                            // if filled = 0, stop reading rows
                            this.state = 40;
                            // A group with all seven cells empty stops reading the second row. The
                            // row was already advanced for that group, so it still counts toward
                            // row > 0.
                            if (_filled == 0) {
                                this.state = 39;
                            }
                            break;

                        case 39:
                            this.state = 41;
                            break;

                        case 40:
                            this.state = 59;
                            break;

                        case 41:
                            this.state = 42;
                            _mgrid._setredraw(true);
                            break;

                        case 42:
                            // if row > 0
                            this.state = 45;
                            if (_row > 0) {
                                this.state = 44;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            _mgrid._checkautoset(-1);
                            _mgrid._setischange(true);
                            break;

                        case 45:
                            this.state = 48;
                            break;

                        case 47:
                            this.state = 48;
                            Common.WaitFor("complete", ba, this,
                                    parent._merp._msgboxasync2(_resustr, "\u9519\u8bef"));
                            this.state = 62;
                            return;

                        case 48:
                            this.state = 49;
                            break;

                        case 49:
                            this.state = 52;
                            break;

                        case 51:
                            // catch
                            this.state = 52;
                            // catchState is reset so that an exception thrown while logging
                            // propagates out of resume instead of looping back here.
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 52:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 53:
                            this.state = 4;
                            _resustr = (String) result[0];
                            break;

                        case 62:
                            this.state = 48;
                            _answer = (Integer) result[0];
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no try is active, so the exception leaves resume.
                    // Otherwise it is stored for LastException and control jumps to the catch
                    // state.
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
     * Completes with False on an empty reply or when no second record with fields came back.
     * Otherwise it completes with True, including after a logged exception.
     */
    public static class ResumableSub_subSetSFCLQ5 extends BA.ResumableSub {
        int limit37;
        int limit39;
        int limit66;
        int limit69;
        int step37;
        int step39;
        int step66;
        int step69;
        public ResumableSub_subSetSFCLQ5(sfcg11 parent, String _mtype, String _mno, String _mitem, String _mpara) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mitem = _mitem;
            this._mpara = _mpara;
        }
        sfcg11 parent;
        String _mtype;
        String _mno;
        String _mitem;
        String _mpara;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _i = 0;
        int[] _c = null;
        String _resustr = "";
        String[] _e = null;
        String[] _d = null;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _t = 0;
        int _u = 0;
        erpgrid _mgrid = null;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _i = 0;
                        _c = new int[0];
                        if (true) break;

                    case 1:
                        this.state = 52;
                        // From here on, exceptions jump to state 51 instead of propagating.
                        this.catchState = 51;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 51;
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append(parent.__c.TAB).Append(BA.NumberToString(5));
                        _sb.Append(parent.__c.TAB).Append(_mtype);
                        _sb.Append(parent.__c.TAB).Append(_mno);
                        _sb.Append(parent.__c.TAB).Append(_mitem);
                        _sb.Append(parent.__c.TAB).Append(_mpara);
                        // Each request value is preceded by a TAB, starting with the constant 5.
                        // The sub resumes at state 53 with the reply string in result(0).
                        parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G11","SFC","SetSFCLQ",_sb.ToString())));
                        this.state = 53;
                        return;

                    case 53:
                        this.state = 4;
                        _resustr = (String) result[0];
                        if (true) break;

                    case 4:
                        this.state = 9;
                        // An empty reply returns False without touching either grid.
                        if (_resustr.length()==0) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                        return;

                    case 9:
                        // Chr(8) and a space are appended so the split keeps trailing empty
                        // records and always gives at least two elements. A reply with no Chr(8)
                        // becomes the whole reply followed by the lone space.
                        this.state = 10;
                        // records are separated by Chr(8), fields by TAB
                        _e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
                        // Only the first record feeds the first grid. The appended TAB and space
                        // keep trailing empty fields, so _d always ends with the space. _d(0), the
                        // text before the first TAB, is never written because _t is raised before
                        // each read.
                        _d = parent.__c.Regex.Split(parent.__c.TAB,_e[(int) (0)]+parent.__c.TAB+" ");
                        _j = (int) (0);
                        _x = (int) (0);
                        _y = (int) (0);
                        _t = (int) (0);
                        _u = (int) (0);
                        _mgrid = new erpgrid();
                        _mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
                        // The order of _c is the order of the fields within each row of the reply,
                        // eight per row. LQ012 comes before LQ011 here, so swapping entries moves
                        // values into other columns.
                        _c = new int[8];
                        _c[0] = _mgrid._getfieldsindex("LQ004");
                        _c[1] = _mgrid._getfieldsindex("LQ005");
                        _c[2] = _mgrid._getfieldsindex("LQ006");
                        _c[3] = _mgrid._getfieldsindex("LQ007");
                        _c[4] = _mgrid._getfieldsindex("LQ008");
                        _c[5] = _mgrid._getfieldsindex("LQ012");
                        _c[6] = _mgrid._getfieldsindex("LQ011");
                        _c[7] = _mgrid._getfieldsindex("LQ014");
                        _mgrid._setredraw(parent.__c.False);
                        // _j counts the real fields by dropping _d(0) and the trailing space. For
                        // example, a leading TAB plus 16 fields splits into 18 parts, so _j is 16,
                        // the loop fills rows 1 and 2, and _clearalltext gets 16/8+1 = 3.
                        _j = (int) (_d.length-2);
                        _mgrid._clearalltext((int) (_j/(double)8+1));
                        _y = (int) (0);
                        _t = (int) (0);
                        if (true) break;

                    case 10:
                        this.state = 17;
                        step37 = 8;
                        // _i only counts rows, one per eight fields, while _t walks the fields.
                        // Each pass reads exactly eight, so _d must hold a multiple of eight
                        // fields for every index read.
                        limit37 = _j;
                        _i = (int) (1) ;
                        this.state = 54;
                        if (true) break;

                    case 54:
                        this.state = 17;
                        if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) this.state = 12;
                        if (true) break;

                    case 55:
                        this.state = 54;
                        _i = ((int)(0 + _i + step37)) ;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _y = (int) (_y+1);
                        if (true) break;

                    case 13:
                        this.state = 16;
                        step39 = 1;
                        limit39 = (int) (7);
                        _x = (int) (0) ;
                        this.state = 56;
                        if (true) break;

                    case 56:
                        this.state = 16;
                        if ((step39 > 0 && _x <= limit39) || (step39 < 0 && _x >= limit39)) this.state = 15;
                        if (true) break;

                    case 57:
                        this.state = 56;
                        _x = ((int)(0 + _x + step39)) ;
                        if (true) break;

                    case 15:
                        this.state = 57;
                        _t = (int) (_t+1);
                        // Every field is written, empty ones included, unlike the second grid.
                        _mgrid._textmatrix(_y,_c[_x],_d[_t]);
                        if (true) break;

                    case 16:
                        this.state = 55;
                        if (true) break;

                    case 17:
                        this.state = 18;
                        _mgrid._setredraw(parent.__c.True);
                        if (true) break;

                    case 18:
                        this.state = 21;
                        // _checkautoset and the change flag run only when at least one row was
                        // filled.
                        if (_y>0) {
                            this.state = 20;
                        }
                        if (true) break;

                    case 20:
                        this.state = 21;
                        _mgrid._checkautoset((int) (-1));
                        _mgrid._setischange(parent.__c.True);
                        if (true) break;

                    case 21:
                        this.state = 49;
                        if (_e.length>1) {
                            this.state = 23;
                        }
                        if (true) break;

                    case 23:
                        this.state = 24;
                        _d = parent.__c.Regex.Split(parent.__c.TAB,_e[(int) (1)]+parent.__c.TAB+" ");
                        if (true) break;

                    case 24:
                        this.state = 48;
                        // _e(1) always exists here because of the appended space. When the reply
                        // has a single record, _e(1) is just that space, which splits into two
                        // parts, so it takes the error branch.
                        if (_d.length>2) {
                            this.state = 26;
                        }else {
                            this.state = 47;
                        }
                        if (true) break;

                    case 26:
                        this.state = 27;
                        // The second record fills the grid held by the second child of svp2, seven
                        // fields per row. _c follows the reply's field order, not the LP
                        // numbering.
                        _mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
                        _c = new int[7];
                        _c[0] = _mgrid._getfieldsindex("LP007");
                        _c[1] = _mgrid._getfieldsindex("LP005");
                        _c[2] = _mgrid._getfieldsindex("LP015");
                        _c[3] = _mgrid._getfieldsindex("LP010");
                        _c[4] = _mgrid._getfieldsindex("LP020");
                        _c[5] = _mgrid._getfieldsindex("LP006");
                        _c[6] = _mgrid._getfieldsindex("LP004");
                        _mgrid._setredraw(parent.__c.False);
                        _j = (int) (_d.length-2);
                        _mgrid._clearalltext((int) (_j/(double)7+1));
                        _y = (int) (0);
                        _t = (int) (0);
                        if (true) break;

                    case 27:
                        this.state = 41;
                        step66 = 7;
                        limit66 = _j;
                        _i = (int) (1) ;
                        this.state = 58;
                        if (true) break;

                    case 58:
                        this.state = 41;
                        if ((step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66)) this.state = 29;
                        if (true) break;

                    case 59:
                        this.state = 58;
                        _i = ((int)(0 + _i + step66)) ;
                        if (true) break;

                    case 29:
                        this.state = 30;
                        _y = (int) (_y+1);
                        // _u counts the non-empty fields of this row. Empty fields are skipped and
                        // leave their cell untouched.
                        _u = (int) (0);
                        if (true) break;

                    case 30:
                        this.state = 37;
                        step69 = 1;
                        limit69 = (int) (6);
                        _x = (int) (0) ;
                        this.state = 60;
                        if (true) break;

                    case 60:
                        this.state = 37;
                        if ((step69 > 0 && _x <= limit69) || (step69 < 0 && _x >= limit69)) this.state = 32;
                        if (true) break;

                    case 61:
                        this.state = 60;
                        _x = ((int)(0 + _x + step69)) ;
                        if (true) break;

                    case 32:
                        this.state = 33;
                        _t = (int) (_t+1);
                        if (true) break;

                    case 33:
                        this.state = 36;
                        if (_d[_t].length()>0) {
                            this.state = 35;
                        }
                        if (true) break;

                    case 35:
                        this.state = 36;
                        _u = (int) (_u+1);
                        _mgrid._textmatrix(_y,_c[_x],_d[_t]);
                        if (true) break;

                    case 36:
                        this.state = 61;
                        if (true) break;

                    case 37:
                        this.state = 40;
                        // a row without any filled field ends the list
                        if (_u==0) {
                            this.state = 39;
                        }
                        if (true) break;

                    case 39:
                        this.state = 40;
                        this.state = 41;
                        if (true) break;

                    case 40:
                        this.state = 59;
                        if (true) break;

                    case 41:
                        this.state = 42;
                        _mgrid._setredraw(parent.__c.True);
                        if (true) break;

                    case 42:
                        this.state = 45;
                        // _y already counts the all-empty row that ended the loop, so this test
                        // passes even if nothing was written to this grid.
                        if (_y>0) {
                            this.state = 44;
                        }
                        if (true) break;

                    case 44:
                        this.state = 45;
                        _mgrid._checkautoset((int) (-1));
                        _mgrid._setischange(parent.__c.True);
                        if (true) break;

                    case 45:
                        this.state = 48;
                        if (true) break;

                    case 47:
                        this.state = 48;
                        // Without a second record that has fields, the raw reply is shown as the
                        // error text. The sub returns False once the box is closed, though the
                        // first grid is already filled.
                        parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgboxasync2(_resustr,"错误")));
                        this.state = 62;
                        return;

                    case 62:
                        this.state = 48;
                        _answer = (Integer) result[0];
                        parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                        return;

                    case 48:
                        this.state = 49;
                        if (true) break;

                    case 49:
                        this.state = 52;
                        if (true) break;

                    case 51:
                        this.state = 52;
                        this.catchState = 0;
                        // Any exception after the request is logged here, and the sub still ends
                        // with True.
                        parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                        if (true) break;

                    case 52:
                        this.state = -1;
                        this.catchState = 0;
                        parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                        return;
                }
            }
            catch (Exception e0) {
                if (catchState == 0)
                    throw e0;
                else {
                    this.state = catchState;
                    ba.setLastException(e0);
                }
            }

        }
    }
	}

    // Sends the SetSFCLQ request and fills the two grids of svp2 from the reply.
    public static class ResumableSub_subSetSFCLQ6 extends BA.ResumableSub {
        /**
         * Captures the request arguments, which the state machine reads after each wait resumes.
         */
        public ResumableSub_subSetSFCLQ6(com.pelrador.sfc.sfcg11 parent,String _mtype,String _mno,String _mitem,String _mpara,double _mhorsecount) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mitem = _mitem;
            this._mpara = _mpara;
            this._mhorsecount = _mhorsecount;
        }
        int limit36;
        int limit38;
        int limit65;
        int limit68;
        int step36;
        int step38;
        int step65;
        int step68;
        com.pelrador.sfc.sfcg11 parent;
        String _mtype;
        String _mno;
        String _mitem;
        String _mpara;
        double _mhorsecount;
        erp80.library.erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        int _i = 0;
        String _resustr = "";
        String[] _e = null;
        String[] _d = null;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _t = 0;
        int _u = 0;
        erp80.library.erpgrid _mgrid = null;
        int[] _c = null;
        int _answer = 0;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_i = (int) (0);
_c = new int[(int) (0)];
if (true) break;

case 1:
this.state = 52;
// From here on, any exception jumps to state 51, which logs it.
this.catchState = 51;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
_run._initialize(ba);
_sb.Initialize();
// the request parameters, each preceded by a tab
_sb.Append("\t").Append(BA.NumberToString(6));
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mitem);
_sb.Append("\t").Append(_mpara);
_sb.Append("\t").Append(BA.NumberToString(_mhorsecount));
// Resumes at state 53, where result[0] holds the reply text.
Common.WaitFor("complete", ba, this, _run._asp5("G11","SFC","SetSFCLQ",_sb.ToString()));
this.state = 53;
return;

case 53:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
this.state = 9;
// An empty reply returns false and leaves both grids untouched.
if (_resustr.length()==0) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 9;
Common.ReturnFromResumableSub(this, false);
return;

case 9:
this.state = 10;
// the reply holds blocks split by Chr(8), whose fields are split by tabs
_e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr(((int) (8)))),_resustr+BA.ObjectToString(parent.__c.Chr(((int) (8))))+" ");
// _d[0] is the text before the first tab and is never written; the last element is the appended
// filler.
_d = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr(((int) (9)))),_e[(int) (0)]+BA.ObjectToString(parent.__c.Chr(((int) (9))))+" ");
_j = (int) (0);
_x = (int) (0);
_y = (int) (0);
_t = (int) (0);
_u = (int) (0);
_mgrid = new erp80.library.erpgrid();
// The tag of the first child view of svp2 must be an erpgrid.
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
// Reply fields map to columns in this order: in each record, field 1 goes to LQ004 and field 6 to
// LQ012.
_c = new int[]{_mgrid._getfieldsindex("LQ004"),_mgrid._getfieldsindex("LQ005"),_mgrid._getfieldsindex("LQ006"),_mgrid._getfieldsindex("LQ007"),_mgrid._getfieldsindex("LQ008"),_mgrid._getfieldsindex("LQ012")};
// Redraw stays off while cells are written one by one and is turned back on at state 17.
_mgrid._setredraw(parent.__c.False);
// This is the index of the last real field. For example, 12 fields after _d[0] give a _d.length of
// 14 and a _j of 12, clearalltext gets 1+12/6 = 3, and rows 1 and 2 are filled.
_j = (int) (_d.length-2);
_mgrid._clearalltext((int) (1+_j/(double)_c.length));
_y = (int) (0);
_t = (int) (0);
if (true) break;

case 10:
this.state = 17;
// For _i = 1 To _j Step 6: _i only counts records, and fields are read through _t, so the fields
// are expected in whole groups of six.
this.step36 = _c.length;
this.limit36 = _j;
_i = (int) (1) ;
this.state = 54;
if (true) break;

case 54:
this.state = 17;
if ((step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36)) this.state = 12;
if (true) break;

case 55:
this.state = 54;
_i = ((int)(0 + _i + step36)) ;
if (true) break;

case 12:
this.state = 13;
_y = _y+1;
if (true) break;

case 13:
this.state = 16;
this.step38 = 1;
this.limit38 = (int) (_c.length-1);
_x = (int) (0) ;
this.state = 56;
if (true) break;

case 56:
this.state = 16;
if ((step38 > 0 && _x <= limit38) || (step38 < 0 && _x >= limit38)) this.state = 15;
if (true) break;

case 57:
this.state = 56;
_x = ((int)(0 + _x + step38)) ;
if (true) break;

case 15:
this.state = 57;
// _t is raised before the read, so the first record starts at _d[1].
_t=_t+1;
_mgrid._textmatrix(_y,_c[_x],_d[_t]);
if (true) break;

case 16:
this.state = 55;
if (true) break;

case 17:
this.state = 18;
_mgrid._setredraw(parent.__c.True);
if (true) break;

case 18:
this.state = 21;
// This runs only when at least one record was written.
if (_y>0) { 
this.state = 20;
}
if (true) break;

case 20:
this.state = 21;
_mgrid._checkautoset((int) (-1));
_mgrid._setischange(parent.__c.True);
if (true) break;

case 21:
this.state = 49;
if (_e.length>1) { 
this.state = 23;
}
if (true) break;

case 23:
this.state = 24;
_d = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr(((int) (9)))),_e[(int) (1)]+BA.ObjectToString(parent.__c.Chr(((int) (9))))+" ");
if (true) break;

case 24:
this.state = 48;
// Two or fewer elements mean the second block has no fields, as when the reply has no Chr(8); the
// reply text is then shown as an error.
if (_d.length>2) { 
this.state = 26;
}else {
this.state = 47;
}
if (true) break;

case 26:
this.state = 27;
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_c = new int[]{_mgrid._getfieldsindex("LP007"),_mgrid._getfieldsindex("LP005"),_mgrid._getfieldsindex("LP015"),_mgrid._getfieldsindex("LP010"),_mgrid._getfieldsindex("LP020"),_mgrid._getfieldsindex("LP006"),_mgrid._getfieldsindex("LP004")};
_mgrid._setredraw(parent.__c.False);
_j = (int) (_d.length-2);
_mgrid._clearalltext((int) (1+_j/7.0));
_y = (int) (0);
_t = (int) (0);
if (true) break;

case 27:
this.state = 41;
this.step65 = 7;
this.limit65 = _j;
_i = (int) (1) ;
this.state = 58;
if (true) break;

case 58:
this.state = 41;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 29;
if (true) break;

case 59:
this.state = 58;
_i = ((int)(0 + _i + step65)) ;
if (true) break;

case 29:
this.state = 30;
_y = _y+1;
// _u counts the non-empty fields of this record.
_u = (int) (0);
if (true) break;

case 30:
this.state = 37;
this.step68 = 1;
this.limit68 = (int) (_c.length-1);
_x = (int) (0) ;
this.state = 60;
if (true) break;

case 60:
this.state = 37;
if ((step68 > 0 && _x <= limit68) || (step68 < 0 && _x >= limit68)) this.state = 32;
if (true) break;

case 61:
this.state = 60;
_x = ((int)(0 + _x + step68)) ;
if (true) break;

case 32:
this.state = 33;
_t=_t+1;
if (true) break;

case 33:
this.state = 36;
// Empty fields are skipped, so their cells keep the cleared text.
if (_d[_t].length()>0) { 
this.state = 35;
}
if (true) break;

case 35:
this.state = 36;
_u = (int) (_u+1);
_mgrid._textmatrix(_y,_c[_x],_d[_t]);
if (true) break;

case 36:
this.state = 61;
if (true) break;

case 37:
this.state = 40;
if (_u==0) { 
this.state = 39;
}
if (true) break;

case 39:
// an empty row ends the filling
this.state = 40;
this.state = 41;
if (true) break;

case 40:
this.state = 59;
if (true) break;

case 41:
this.state = 42;
_mgrid._setredraw(parent.__c.True);
if (true) break;

case 42:
this.state = 45;
if (_y>0) { 
this.state = 44;
}
if (true) break;

case 44:
this.state = 45;
_mgrid._checkautoset((int) (-1));
_mgrid._setischange(parent.__c.True);
if (true) break;

case 45:
this.state = 48;
if (true) break;

case 47:
this.state = 48;
Common.WaitFor("complete", ba, this, parent._merp._msgboxasync2(_resustr,"错误"));
this.state = 62;
return;

case 62:
this.state = 48;
// The answer is not used; false is returned once the dialog is closed.
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 52;
if (true) break;

// A logged exception still passes through state 52, so the caller gets true.
case 51:
this.state = 52;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 52:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;
}
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception goes to the
                    // caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
}
}
}

// Checks the coarse location permission, then asks the callback to connect the printer.
public static class ResumableSub_TagBut1_Click extends BA.ResumableSub {

public ResumableSub_TagBut1_Click(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg11 parent;
RuntimePermissions _rp = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_rp = new RuntimePermissions();
// Asks the callback's <event>_GetValue for the permission and resumes at state 11 with its Boolean
// answer.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.ACCESS_COARSE_LOCATION"));
this.state = 11;
return;

case 11:
this.state = 4;
_result = (Boolean) result[0];
if (true) break;

case 4:
this.state = 7;
if (_result==parent.__c.False) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
// When permission is denied, the message is shown and ConnectPrint is never requested.
parent._merp._msgboxasync2("缺少蓝牙权限","提示");
return;

case 7:
this.state = 10;
// Passes this instance so the callback knows which control asked.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ConnectPrint",parent);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;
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

// Checks the coarse and fine location permissions, then asks the callback to find a printer.
public static class ResumableSub_TagBut3_Click extends BA.ResumableSub {

public ResumableSub_TagBut3_Click(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg11 parent;
RuntimePermissions _rp = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
if (true) break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
_rp = new RuntimePermissions();
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.ACCESS_COARSE_LOCATION"));
this.state = 15;
return;

case 15:
this.state = 4;
_result = (Boolean) result[0];
if (true) break;

case 4:
this.state = 7;
if (_result==parent.__c.False) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("缺少蓝牙权限","提示");
return;

case 7:
this.state = 8;
// Fine location is asked only after coarse location was granted, and either refusal stops before
// FindPrint.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.ACCESS_FINE_LOCATION"));
this.state = 16;
return;

case 16:
this.state = 8;
_result = (Boolean) result[0];
if (true) break;

case 8:
this.state = 11;
if (_result==parent.__c.False) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
parent._merp._msgboxasync2("缺少蓝牙权限","提示");
return;

case 11:
this.state = 14;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","FindPrint",parent);
if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;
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

// Creates a tag, keeping the button disabled while it runs.
public static class ResumableSub_TagBut4_Click extends BA.ResumableSub {

public ResumableSub_TagBut4_Click(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg11 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A click while the button is disabled means a tag creation is still waiting.
if (parent._mtagbut4.getEnabled()==parent.__c.False) { 
this.state = 3;
}
if (true) break;

case 3:
// the click is ignored while the button is disabled
this.state = 4;
return;

case 4:
this.state = -1;
parent._mtagbut4.setEnabled(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, parent._cmdcreatetag());
this.state = 5;
return;

case 5:
this.state = -1;
_resuboolean = (Boolean) result[0];
// The button is re-enabled only after _cmdcreatetag completes, so the next click starts a new
// creation.
parent._mtagbut4.setEnabled(parent.__c.True);
if (true) break;
}
}
}
}

    // Either offers to generate tags automatically or deletes the newest tag of the current order.
    public static class ResumableSub_TagBut5_Click extends BA.ResumableSub {
        public ResumableSub_TagBut5_Click(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mtype = "";
        String _mno = "";
        String _mkey = "";
        int _answer = 0;
        String _resustr = "";
        List _listrs = null;
        Map _temprs = null;
        String _a = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _mtype = "";
                            _mno = "";
                            _mkey = "";
                            break;

                        case 1:
                            // From here on any exception jumps to state 48, which logs it and ends
                            // the sub instead of propagating.
                            this.state = 49;
                            this.catchState = 48;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 48;
                            _mtype = parent._getobjectvalue("LO001", (byte) 0);
                            _mno = parent._getobjectvalue("LO002", (byte) 0);
                            break;

                        case 4:
                            this.state = 11;
                            // The caption on this button selects the mode: with the auto-generate
                            // caption it offers generation, with any other caption it deletes the
                            // newest tag.
                            if (parent._mtagbut5.getText().equals("自动生成吊牌")) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("将所有默认的部位、颜色和尺码按计划数生成吊牌", "是否自动生成吊牌信息", "是的", "放弃", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                            // Each WaitFor sets the state of the case that reads result[0] and
                            // returns; the sub continues there when "complete" fires.
                            this.state = 50;
                            return;
                        case 50:
                            this.state = 7;
                            _answer = (Integer) result[0];
                            break;

                        case 7:
                            this.state = 10;
                            if (_answer == parent._merp._positive) {
                                this.state = 9;
                            }
                            break;

                        case 9:
                            this.state = 10;
                            parent._tagcreateandprint(_mtype, _mno);
                            break;

                        // Returning here ends the generate path, so a click never both generates
                        // and deletes.
                        case 10:
                            this.state = 11;
                            return;

                        case 11:
                            this.state = 12;
                            _run._initialize(ba);
                            _sb.Initialize();
                            // Every query parameter is preceded by a TAB, in the order of the @
                            // placeholders: type "A" and number "7" give "\tA\t7".
                            _sb.Append(Common.TAB).Append(_mtype);
                            _sb.Append(Common.TAB).Append(_mno);
                            // The highest LP003 for this order is taken as the newest tag, the
                            // only one this button can delete.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT MAX(LP003) FROM SFCLP WHERE LP001=@0 AND LP002=@1", _sb.ToString()));
                            this.state = 51;
                            return;
                        case 51:
                            this.state = 12;
                            _resustr = (String) result[0];
                            break;

                        case 12:
                            this.state = 17;
                            // An empty result means no tag exists for the current type and number.
                            if (_resustr.length() == 0) {
                                this.state = 14;
                            } else {
                                this.state = 16;
                            }
                            break;

                        case 14:
                            this.state = 17;
                            parent._merp._toastmessageshow2("没有找到符合当前信息的吊牌", false);
                            // no tag found
                            return;

                        case 16:
                            this.state = 17;
                            _mkey = _resustr;
                            break;

                        case 17:
                            this.state = 18;
                            _sb.Initialize();
                            _sb.Append(Common.TAB).Append(_mtype);
                            _sb.Append(Common.TAB).Append(_mno);
                            _sb.Append(Common.TAB).Append(_mkey);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT Creator,CreateDate,LP007,LP005,LP006 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2", _sb.ToString()));
                            this.state = 52;
                            return;
                        case 52:
                            this.state = 18;
                            _listrs = (List) result[0];
                            break;

                        case 18:
                            this.state = 21;
                            // Entry 1 holds the row read below, so fewer than two entries means
                            // the tag row is gone.
                            if (_listrs.getSize() < 2) {
                                this.state = 20;
                            }
                            break;

                        case 20:
                            this.state = 21;
                            parent._merp._toastmessageshow2("吊牌信息丢失", false);
                            // tag key exists but its details could not be read
                            return;

                        case 21:
                            this.state = 22;
                            _temprs = new Map();
                            // Columns are keyed "0" to "4" in SELECT order: Creator, CreateDate,
                            // LP007, LP005, LP006.
                            _a = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1))).Get("0"));
                            break;

                        case 22:
                            this.state = 25;
                            // Only the account that created the tag may delete it.
                            if (!_a.equals(erppublic._landinguserno)) {
                                this.state = 24;
                            }
                            break;

                        case 24:
                            this.state = 25;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "无法删除非本人创建的吊牌(创建账号:{0})", _a), "删除失败");
                            return;

                        case 25:
                            this.state = 26;
                            // creation date without century, turned into hours since creation
                            _a = "20" + BA.ObjectToString(_temprs.Get("1"));
                            // The first 14 characters fill the 14 @ slots of the mask; a stored
                            // value shorter than 12 characters throws here and ends in the error
                            // log.
                            _a = erppublic._format2(ba, _a.substring(0, 14), "@@@@-@@-@@ @@:@@:@@");
                            // The age in hours is computed against the current time; the result is
                            // kept as text and parsed again below.
                            _a = BA.NumberToString(erppublic._datediff(ba, "h", _a, erppublic._getdati(ba, false, "", 6, "")));
                            break;

                        case 26:
                            this.state = 29;
                            // Exactly 3 hours is still allowed; anything above is refused.
                            if (Double.parseDouble(_a) > 3.0) {
                                this.state = 28;
                            }
                            break;

                        case 28:
                            this.state = 29;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "无法删除超过{0}小时的吊牌", _a), "只可删除3小时以内创建的吊牌");
                            return;

                        case 29:
                            this.state = 32;
                            // Deletion also requires that position, colour and size (LP007, LP005,
                            // LP006) all match the current combo box selections.
                            if (_temprs.Get("2").equals(parent._mtagposition._gettext())
                                    && _temprs.Get("3").equals(parent._mtagcolor._gettext())
                                    && _temprs.Get("4").equals(parent._mtagsize._gettext())) {
                                break;
                            }
                            this.state = 31;
                            break;

                        case 31:
                            this.state = 32;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "无法删除部位:{0},颜色:{1},尺寸:{2}的吊牌信息！",
                                    new String[]{BA.ObjectToString(_temprs.Get("2")), BA.ObjectToString(_temprs.Get("3")), BA.ObjectToString(_temprs.Get("4"))}),
                                    "只能删除当前部位、颜色和尺码的吊牌");
                            return;

                        case 32:
                            this.state = 33;
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba, "是否删除编号为{0}的吊牌信息?", _mkey), "警示", "确定删除", "取消", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                            this.state = 53;
                            return;
                        case 53:
                            this.state = 33;
                            _answer = (Integer) result[0];
                            break;

                        case 33:
                            this.state = 36;
                            // Only an explicit cancel aborts; any other answer goes on to delete.
                            if (_answer == parent._merp._cancel) {
                                this.state = 35;
                            }
                            break;

                        case 35:
                            this.state = 36;
                            return;

                        case 36:
                            this.state = 37;
                            _sb.Initialize();
                            // The delete call takes the program id ahead of the same type, number
                            // and key used by the queries.
                            _sb.Append(Common.TAB).Append(parent._m_programid);
                            _sb.Append(Common.TAB).Append(_mtype);
                            _sb.Append(Common.TAB).Append(_mno);
                            _sb.Append(Common.TAB).Append(_mkey);
                            Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "DeleteTag", _sb.ToString()));
                            this.state = 54;
                            return;
                        case 54:
                            this.state = 37;
                            _resustr = (String) result[0];
                            break;

                        case 37:
                            this.state = 46;
                            // A reply whose numeric value is 1 counts as success; any other reply
                            // is shown to the user as the error text.
                            if (erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                this.state = 39;
                            } else {
                                this.state = 45;
                            }
                            break;

                        case 39:
                            this.state = 40;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "成功删除编号为[{0}]的吊牌信息！", _mkey), "提示");
                            break;

                        case 40:
                            this.state = 43;
                            // The grid always keeps at least one row.
                            if (parent._mtaggrid._getrows() > 1) {
                                this.state = 42;
                            }
                            break;

                        case 42:
                            this.state = 43;
                            parent._mtaggrid._setrows(parent._mtaggrid._getrows() - 1);
                            break;

                        case 43:
                            this.state = 46;
                            // The tag of button 4 holds a tag count as text; each successful
                            // delete lowers it by one, so "5" becomes 4.0, even when the grid row
                            // count is left unchanged.
                            parent._mtagbut4.setTag(Double.parseDouble(erppublic._val(ba, BA.ObjectToString(parent._mtagbut4.getTag()))) - 1.0);
                            break;

                        case 45:
                            this.state = 46;
                            // The error box is shown without waiting, so the sub ends right after
                            // it.
                            parent._merp._msgboxasync2(_resustr, "删除错误");
                            break;

                        case 46:
                            this.state = 49;
                            break;

                        case 48:
                            this.state = 49;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 49:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    // A zero catch state means no handler is active, so the exception propagates;
                    // otherwise resume at the handler state with the exception recorded for
                    // LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Prints the tags and waits for the print to finish.
    public static class ResumableSub_TagBut6_Click extends BA.ResumableSub {
        public ResumableSub_TagBut6_Click(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        boolean _resuboolean = false;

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
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // Waits for the print to finish before the sub ends; errors are logged
                            // instead of thrown.
                            Common.WaitFor("complete", ba, this, parent._tagprint2(""));
                            this.state = 7;
                            return;
                        case 7:
                            this.state = 6;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Lets the user pick the print speed and stores it in the app settings.
    public static class ResumableSub_TagBut7_Click extends BA.ResumableSub {
        public ResumableSub_TagBut7_Click(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        String _a = "";
        erppopupselect _mpopupselect = null;
        String _result = "";
        String[] _c = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _a = "";
                            _mpopupselect = new erppopupselect();
                            break;

                        case 1:
                            this.state = 10;
                            this.catchState = 9;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 9;
                            _mpopupselect._initialize(ba, parent, "");
                            // The stored speed is passed to the popup as its current value; an
                            // empty default is used when none has been saved.
                            _a = erppublic._readini(ba, "PrintSpeed", "", File.getDirInternal(), erppublic._appset);
                            // Options are comma-separated "value:label" pairs, so the stored speed
                            // is one of 1.5, 2, 3, 4, 5 or 6.
                            Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("选择打印速度", "1.5:超慢,2:很慢,3:慢,4:一般,5:很快,6:最快", _a, false));
                            this.state = 11;
                            return;
                        case 11:
                            this.state = 4;
                            _result = (String) result[0];
                            break;

                        case 4:
                            this.state = 7;
                            // An empty result leaves the stored speed unchanged.
                            if (_result.length() > 0) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            // The appended TAB and space make the split always return at least two
                            // parts: "4" becomes "4\t " and splits to "4" and " ", so _c[0] is the
                            // text before the first TAB.
                            _c = Regex.Split("\t", _result + "\t ");
                            erppublic._writeini(ba, "PrintSpeed", _c[0], File.getDirInternal(), erppublic._appset);
                            break;

                        case 7:
                            this.state = 10;
                            break;

                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 10:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Asks for a print concentration (0-15) and stores it in the app settings.
    public static class ResumableSub_TagBut8_Click extends BA.ResumableSub {

        public ResumableSub_TagBut8_Click(sfcg11 parent) {
            this.parent = parent;
        }
        sfcg11 parent;
        String _a = "";
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                _a = "";
                                _minput = new erpinput();
                                continue;

                            case 1:
                                // try
                                this.state = 14;
                                // From here until the catch, any exception thrown while reading
                                // the setting, showing the input or parsing jumps to state 13.
                                // From there it is logged and the sub ends, instead of reaching
                                // the caller.
                                this.catchState = 13;
                                this.state = 3;
                                continue;

                            case 3:
                                this.state = 4;
                                this.catchState = 13;
                                // The stored setting, or "" when there is none, is passed to the
                                // input dialog, so the current value shows when the dialog opens.
                                _a = erppublic._readini(ba, "PrintConcentration", "", File.getDirInternal(), erppublic._appset);
                                _minput._initialize(ba, parent, "");
                                // Execution stops here and resumes at state 15 when the input
                                // raises "complete". Its result arrives in os[0].
                                Common.WaitFor("complete", ba, this, _minput._show("\u6253\u5370\u6d53\u5ea6(\u6de1\u81f3\u6df1:0-15)", (byte) 0, 2, "", "", "", 0, _a, "", "", true, "", "", "", "", "", Common.Null));
                                this.state = 15;
                                return;

                            case 15:
                                this.state = 4;
                                // The input's result must be an _ftypereturn. Another type makes
                                // this cast throw, and the catch state then handles it.
                                _resu = (erppublic._ftypereturn) os[0];
                                continue;

                            case 4:
                                // cancelled input ends the sub
                                this.state = 7;
                                if (!_resu.Sure) {
                                    this.state = 6;
                                }
                                continue;

                            case 6:
                                this.state = 7;
                                return;

                            case 7:
                                this.state = 8;
                                _i = 0;
                                // The cast truncates toward zero, so "7.9" gives 7 and "-0.5"
                                // gives 0. A value too large for an int gives Integer.MAX_VALUE,
                                // which the range check then rejects. Text that parseDouble cannot
                                // read throws here and is handled by the catch at state 13.
                                _i = (int) (Double.parseDouble(erppublic._val(ba, _resu.ReturnStr)));
                                continue;

                            case 8:
                                this.state = 11;
                                // An out-of-range number is dropped without any message. The
                                // stored setting then stays as it was.
                                if (_i >= 0 && _i <= 15) {
                                    this.state = 10;
                                }
                                continue;

                            case 10:
                                this.state = 11;
                                // The value is stored as integer text, such as "7", whatever
                                // decimal form the user typed.
                                erppublic._writeini(ba, "PrintConcentration", BA.NumberToString(_i), File.getDirInternal(), erppublic._appset);
                                continue;

                            case 11:
                                this.state = 14;
                                continue;

                            case 13:
                                // catch
                                this.state = 14;
                                // The catch state is cleared before logging, so an exception
                                // thrown by the logger itself is passed to the caller and does not
                                // loop back into this handler.
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 14:
                                this.state = -1;
                                this.catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                }
                catch (Exception e) {
                    // A catch state of 0 means no try block is active, so the exception is
                    // rethrown. Otherwise, execution jumps to the catch state, and the exception
                    // is saved so that LastException can read it there.
                    if (this.catchState == 0)
                        throw e;
                    else {
                        this.state = this.catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

    // Polls the printer state; returns true when it is ready, otherwise shows the error and returns false.
    public static class ResumableSub_TagCheckPrintIsOK extends BA.ResumableSub {

        public ResumableSub_TagCheckPrintIsOK(sfcg11 parent) {
            this.parent = parent;
        }
        sfcg11 parent;
        int _w = 0;
        int _resuint = 0;
        String _a = "";

        @Override
        public void resume(BA ba, Object[] os) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _w = 0;
                        continue;

                    case 1:
                        this.state = 48;
                        this.state = 3;
                        continue;

                    case 3:
                        this.state = 4;
                        // Each attempt raises the owner's "<event name>_Click" sub with
                        // "CheckPrintState" and 1000, then waits for its "complete" result. That
                        // result is the printer status code, and 0 means ready.
                        Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "CheckPrintState", 1000));
                        this.state = 49;
                        return;

                    case 49:
                        this.state = 4;
                        // The callback must return an Integer. A null or other type fails here,
                        // and this sub sets no catch state, so the exception goes up to its
                        // caller.
                        _resuint = (Integer) os[0];
                        continue;

                    case 4:
                        this.state = 47;
                        // Status 0 is the only value that counts as ready.
                        if (_resuint != 0) {
                            this.state = 6;
                            continue;
                        }
                        this.state = 46;
                        continue;

                    case 6:
                        this.state = 7;
                        continue;

                    case 7:
                        // retries the check until the attempts are used up
                        this.state = 44;
                        // _w starts at 0 and only increases after a non-zero result while it is
                        // still 2 or less. Calls 1 to 3 raise it to 3, so the message appears only
                        // when the fourth call is also non-zero. That gives four checks in all,
                        // with no pause between them.
                        if (_w > 2) {
                            this.state = 9;
                            continue;
                        }
                        this.state = 43;
                        continue;

                    case 9:
                        this.state = 10;
                        _a = "";
                        continue;

                    case 10:
                        // select on the error code
                        this.state = 41;
                        // The listed codes map by position to the indexes 0 to 13. For example,
                        // code 8 is index 6 and leads to state 24. Any other non-zero code, such
                        // as 6 or 7, takes the default branch and gets the generic message.
                        switch (BA.switchObjectToInt(_resuint, -99, 1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13, 16, 32)) {
                            case 0:
                                this.state = 12;
                                continue;
                            case 1:
                                this.state = 14;
                                continue;
                            case 2:
                                this.state = 16;
                                continue;
                            case 3:
                                this.state = 18;
                                continue;
                            case 4:
                                this.state = 20;
                                continue;
                            case 5:
                                this.state = 22;
                                continue;
                            case 6:
                                this.state = 24;
                                continue;
                            case 7:
                                this.state = 26;
                                continue;
                            case 8:
                                this.state = 28;
                                continue;
                            case 9:
                                this.state = 30;
                                continue;
                            case 10:
                                this.state = 32;
                                continue;
                            case 11:
                                this.state = 34;
                                continue;
                            case 12:
                                this.state = 36;
                                continue;
                            case 13:
                                this.state = 38;
                                continue;
                            default:
                                this.state = 40;
                                continue;
                        }

                    case 12:
                        this.state = 41;
                        _a = "\u8bf7\u68c0\u67e5\u6253\u5370\u673a\u662f\u5426\u652f\u6301\u6b64\u529f\u80fd!";
                        parent._merp._msgbox2async2(_a, "\u68c0\u6d4b\u72b6\u6001\u7801\u9519\u8bef", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 14:
                        this.state = 41;
                        // Every message puts the raw status code into {0}, so the user can report
                        // the exact code even when the default branch is taken.
                        _a = erppublic._strformat(ba, "\u8bf7\u5173\u95ed\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u76d6\u5b50\u5df2\u6253\u5f00", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 16:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u6e05\u7406\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u5361\u7eb8", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 18:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u5361\u7eb8\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 20:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u88c5\u7eb8\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u7f3a\u7eb8", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 22:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u88c5\u597d\u7eb8\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u7f3a\u7eb8\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 24:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u88c5\u78b3\u5e26\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 26:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u88c5\u597d\u78b3\u5e26\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 28:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u597d\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u5e76\u5361\u7eb8", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 30:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u597d\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u3001\u5361\u7eb8\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 32:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u597d\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u5e76\u7f3a\u7eb8", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 34:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u597d\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u3001\u7f3a\u7eb8\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 36:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u6309\u7ee7\u7eed\u6253\u5370\u952e\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u5df2\u6682\u505c\u6253\u5370", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 38:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u7b49\u6253\u5370\u5b8c\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6b63\u5728\u6253\u5370\u4e2d", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 40:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u51fa\u73b0\u672a\u77e5\u9519\u8bef", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 41:
                        this.state = 44;
                        // The message box is not awaited. The sub returns false as soon as the box
                        // is shown, so the caller goes on while the dialog is still open.
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 43:
                        this.state = 44;
                        _w++;
                        continue;

                    case 44:
                        this.state = 47;
                        continue;

                    case 46:
                        this.state = 47;
                        // true is returned only for a status of 0. A non-zero status never returns
                        // true, even when a later retry would have succeeded.
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 47:
                        this.state = 1;
                        continue;

                    case 48:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    default:
                        continue;
                }
            }
        }
    }

/**
 * Resumable tag-printing flow. Each WaitFor saves the next state and returns, and resume is called
 * again with the awaited value in result[0]. Rows move through LP011 values N (to print), W
 * (claimed for printing, stamped with EditDate and Modifier) and Y.
 */
public static class ResumableSub_TagPrint extends BA.ResumableSub {
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mtype = "";
String _mno = "";
int _w = 0;
String _b = "";
String[] _c = null;
String _meditdate = "";
erp80.library.erpinput _minput = null;
erppublic._ftypereturn _resu = null;
String _resustr = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
boolean _resuboolean = false;
com.pelrador.sfc.sfcg11 parent;
int _answer;
public ResumableSub_TagPrint(com.pelrador.sfc.sfcg11 parent,int _answer) {
this.parent = parent;
this._answer = _answer;
}

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
this._run = new erp80.library.erprun();
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
this._temprs = new anywheresoftware.b4a.objects.collections.Map();
this._mtype = "";
this._mno = "";
this._w = 0;
this._b = "";
this._c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
this._meditdate = "";
 if (true) break;

case 1:
//try
this.state = 115;
// Any exception from here on jumps to state 114, which logs it and ends the sub.
this.catchState = 114;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 114;
_mtype = parent._getobjectvalue("LO001",(byte) (0));
_mno = parent._getobjectvalue("LO002",(byte) (0));
_run._initialize(ba);
 if (true) break;

case 4:
//if
this.state = 7;
// The choice prompt appears only while _answer is 0. Any other preset value is used as the answer
// directly.
if (_answer==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否打印指定吊牌编号？","提示","手写打印吊牌","按默认打印","放弃打印",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 116;
return;
case 116:
//C
this.state = 7;
_answer = (Integer) result[0];
 if (true) break;

case 7:
//if
this.state = 10;
if (_answer==parent._merp._negative) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) return ;
 if (true) break;

case 10:
//if
this.state = 92;
if (_answer==parent._merp._positive) { 
this.state = 12;
}else {
this.state = 29;
}if (true) break;

case 12:
//C
this.state = 13;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _minput._show("请输入要打印的吊牌编号",(byte) (0),(int) (3),"","","",(int) (0),"","","",anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null));
this.state = 117;
return;
case 117:
//C
this.state = 13;
_resu = (erppublic._ftypereturn) result[0];
 if (true) break;

case 13:
//if
this.state = 16;
if (_resu.Sure==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
if (true) return ;
 if (true) break;

case 16:
//C
this.state = 17;
_b = _resu.ReturnStr;
 if (true) break;

case 17:
//if
this.state = 20;
// Short input is left-padded with zeros to exactly _packagenolen characters. With a length of 6,
// "12" becomes "000012". The pad holds four zeros, so at most four digits are added.
if (_b.length()<parent._packagenolen) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
_b = "0000"+_b;
_b = _b.substring((int) (_b.length()-parent._packagenolen));
 if (true) break;

case 20:
//C
this.state = 21;
_sb.Initialize();
_sb.Append("\t").Append("N");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_b);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003=@3",_sb.ToString()));
this.state = 118;
return;
case 118:
//C
this.state = 21;
_resustr = (String) result[0];
 if (true) break;

case 21:
//if
this.state = 24;
// A miss on a number starting with zero is retried once with that zero dropped. For example,
// "000012" retries as "00012".
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(1))==anywheresoftware.b4a.keywords.Common.False && _b.substring((int) (0),(int) (1)).equals("0")) { 
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 24;
_b = _b.substring((int) (1));
_sb.Initialize();
_sb.Append("\t").Append("N");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_b);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003=@3",_sb.ToString()));
this.state = 119;
return;
case 119:
//C
this.state = 24;
_resustr = (String) result[0];
 if (true) break;

case 24:
//if
this.state = 27;
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(1))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
parent._merp._msgboxasync2(erppublic._strformat(ba,"吊牌编号{0}不存在！",_b),"提示");
if (true) return ;
 if (true) break;

case 27:
//C
this.state = 92;
_sb.Initialize();
_sb.Append("\t").Append("Y");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_b);
// Every other tag of this order becomes Y, leaving the chosen tag as the only N row. _w = 1 is the
// count the claim step must then match.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003<>@3",_sb.ToString()));
this.state = 120;
return;
case 120:
//C
this.state = 92;
_resustr = (String) result[0];
_w = (int) (1);
 if (true) break;

case 29:
//C
this.state = 30;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("W");
// The default path first looks for rows still in W from an earlier run.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT COUNT(-1),MAX(EditDate),MAX(Modifier) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP011=@2",_sb.ToString()));
this.state = 121;
return;
case 121:
//C
this.state = 30;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 30:
//if
this.state = 53;
// A result list has more than one entry only when a data row exists. Entry 1 is read as that row,
// with keys "0", "1" and "2" for the count, latest EditDate and latest Modifier.
if (_listrs.getSize()>1) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_w = (int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")))));
 if (true) break;

case 33:
//if
this.state = 52;
if (_w!=0) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_b = BA.ObjectToString(_temprs.Get("2"));
 if (true) break;

case 36:
//if
this.state = 51;
// W rows left by the current user may be reset and reprinted. W rows left by another user stop the
// run.
if (_b.equals(erppublic._landinguserno)) { 
this.state = 38;
}else {
this.state = 50;
}if (true) break;

case 38:
//C
this.state = 39;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"发现有{0}条吊牌正在打印中,是否重新打印?",_w),"提示","重新打印","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 122;
return;
case 122:
//C
this.state = 39;
_answer = (Integer) result[0];
 if (true) break;

case 39:
//if
this.state = 48;
if (_answer==parent._merp._positive) { 
this.state = 41;
}else {
this.state = 47;
}if (true) break;

case 41:
//C
this.state = 42;
_sb.Initialize();
_sb.Append("\t").Append("N");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("W");
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
_sb.Append("\t").Append(_b);
// Only rows carrying the latest EditDate and Modifier go back to N, so the count can fall short of
// _w when several W batches exist. The shortfall is only toasted and printing goes on.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP011=@3 AND EditDate=@4 AND Modifier=@5",_sb.ToString()));
this.state = 123;
return;
case 123:
//C
this.state = 42;
_resustr = (String) result[0];
 if (true) break;

case 42:
//if
this.state = 45;
if ((double) _w!=Double.parseDouble(erppublic._val(ba,_resustr))) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
parent._merp._toastmessageshow2("更新信息条数异常",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 45:
//C
this.state = 48;
 if (true) break;

case 47:
//C
this.state = 48;
if (true) return ;
 if (true) break;

case 48:
//C
this.state = 51;
 if (true) break;

case 50:
//C
this.state = 51;
parent._merp._msgboxasync2(erppublic._strformat(ba,"发现有{0}条吊牌打印码尚未回写成功,请手动处理！",_w),"提示");
if (true) return ;
 if (true) break;

case 51:
//C
this.state = 52;
 if (true) break;

case 52:
//C
this.state = 53;
 if (true) break;

case 53:
//C
this.state = 54;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("N");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT COUNT(-1),MAX(EditDate),MAX(Modifier) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP011=@2",_sb.ToString()));
this.state = 124;
return;
case 124:
//C
this.state = 54;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 54:
//if
this.state = 57;
// Fewer than two entries means no data row, so the sub ends without a message.
if (_listrs.getSize()<2) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
if (true) return ;
 if (true) break;

case 57:
//C
this.state = 58;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_w = (int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")))));
 if (true) break;

case 58:
//if
this.state = 91;
// A zero N count lets the user reset some or all Y rows of this order back to N.
if (_w==0) { 
this.state = 60;
}else {
this.state = 86;
}if (true) break;

case 60:
//C
this.state = 61;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("吊牌已打印过,是否重新打印指定分钟以内创建的吊牌信息?","提示","输入分钟数","全部重新打印","放弃操作",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 125;
return;
case 125:
//C
this.state = 61;
_answer = (Integer) result[0];
 if (true) break;

case 61:
//if
this.state = 74;
// Positive asks for a minute window and negative ends the run. Any other answer reprints every Y
// row (_w = 0).
if (_answer==parent._merp._positive) { 
this.state = 63;
}else if(_answer==parent._merp._negative) { 
this.state = 71;
}else {
this.state = 73;
}if (true) break;

case 63:
//C
this.state = 64;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _minput._show("请输入重打几分钟以内创建的吊牌:",(byte) (0),(int) (2),"","","",(int) (0),"","2","",anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null));
this.state = 126;
return;
case 126:
//C
this.state = 64;
_resu = (erppublic._ftypereturn) result[0];
 if (true) break;

case 64:
//if
this.state = 69;
if (_resu.Sure==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
//C
this.state = 69;
if (true) return ;
 if (true) break;

case 68:
//C
this.state = 69;
_w = (int)(Double.parseDouble(erppublic._val(ba,_resu.ReturnStr)));
 if (true) break;

case 69:
//C
this.state = 74;
 if (true) break;

case 71:
//C
this.state = 74;
if (true) return ;
 if (true) break;

case 73:
//C
this.state = 74;
_w = (int) (0);
 if (true) break;

case 74:
//C
this.state = 75;
_sb.Initialize();
_sb.Append("\t").Append("N");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("Y");
 if (true) break;

case 75:
//if
this.state = 80;
// A positive _w limits the reset to rows created at or after now minus _w minutes. Otherwise all Y
// rows go back to N.
if (_w>0) { 
this.state = 77;
}else {
this.state = 79;
}if (true) break;

case 77:
//C
this.state = 80;
// This sets the shared DateTime format, which stays in effect for later callers. The stripping
// below relies on this exact pattern: its 19 characters lose 5 separators to leave 14 digits,
// dropping two leaves 12, and "000" makes 15.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// creation-time lower bound as yyMMddHHmmss000
_b = erppublic._dateadd(ba,"n",-(double) (_w),anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).replace("-", "");
_b = _b.replace(":", "");
_b = _b.replace(" ", "");
_b = _b.substring((int) (2))+"000";
_sb.Append("\t").Append(_b);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP011=@3 AND CreateDate>=@4",_sb.ToString()));
this.state = 127;
return;
case 127:
//C
this.state = 80;
_resustr = (String) result[0];
 if (true) break;

case 79:
//C
this.state = 80;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP011=@3",_sb.ToString()));
this.state = 128;
return;
case 128:
//C
this.state = 80;
_resustr = (String) result[0];
 if (true) break;

case 80:
//C
this.state = 81;
// _w becomes the number of rows set back to N, which the claim step must match.
_w = (int)(Double.parseDouble(erppublic._val(ba,_resustr)));
 if (true) break;

case 81:
//if
this.state = 84;
if (_w==0) { 
this.state = 83;
}if (true) break;

case 83:
//C
this.state = 84;
parent._merp._msgboxasync2(erppublic._strformat(ba,"没有找到{0}分钟以内新创建的吊牌信息！",_w),"提示");
if (true) return ;
 if (true) break;

case 84:
//C
this.state = 91;
 if (true) break;

case 86:
//C
this.state = 87;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否打印{0}张吊牌信息?",_w),"提示","立即打印 ","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 129;
return;
case 129:
//C
this.state = 87;
_answer = (Integer) result[0];
 if (true) break;

case 87:
//if
this.state = 90;
if (_answer!=parent._merp._positive) { 
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 90;
if (true) return ;
 if (true) break;

case 90:
//C
this.state = 91;
 if (true) break;

case 91:
//C
this.state = 92;
 if (true) break;

case 92:
//C
this.state = 93;
// Rows still N are claimed as W and stamped with this edit time and the login user. That stamp is
// how a later run finds and resets this exact batch. The updated count must equal _w, the number
// the branch above expected.
_meditdate = erppublic._getdati(ba,anywheresoftware.b4a.keywords.Common.False,"",(int) (0),"");
_sb.Initialize();
_sb.Append("\t").Append("W");
_sb.Append("\t").Append(_meditdate);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("N");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0,EditDate=@1,Modifier=@2 WHERE LP001=@3 AND LP002=@4 AND LP011=@5",_sb.ToString()));
this.state = 130;
return;
case 130:
//C
this.state = 93;
_resustr = (String) result[0];
 if (true) break;

case 93:
//if
this.state = 100;
// A mismatch means rows changed since they were counted. Declining leaves whatever was claimed in
// W, and the next default run reports those rows.
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(_w))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 95;
}if (true) break;

case 95:
//C
this.state = 96;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("更新打印码出现异常,是否强制执行?","警示","继续吧","取消返回","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 131;
return;
case 131:
//C
this.state = 96;
_answer = (Integer) result[0];
 if (true) break;

case 96:
//if
this.state = 99;
if (_answer!=parent._merp._positive) { 
this.state = 98;
}if (true) break;

case 98:
//C
this.state = 99;
if (true) return ;
 if (true) break;

case 99:
//C
this.state = 100;
 if (true) break;

case 100:
//C
this.state = 101;
// Counts print runs that reach this point.
parent._mtagbut4.setTag((Object)(BA.ObjectToNumber(parent._mtagbut4.getTag())+1));
// The leading tab yields an empty first element. That element is overwritten with mtype, mno and
// the edit time joined by Chr(8), so the tag4 fields follow from index 1. Tag4 "a<tab>b" gives
// [key, "a", "b"].
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t","\t"+parent._mtagmoldno._tag4);
_sb.Initialize();
_sb.Append(_mtype);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8))).Append(_mno);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8))).Append(_meditdate);
_c[(int) (0)] = _sb.ToString();
parent._mtagbut4.setText(BA.ObjectToCharSequence("正在打印..."));
parent._mtagbut4.setEnabled(false);
 if (true) break;

case 101:
//do while
this.state = 112;
while (anywheresoftware.b4a.keywords.Common.True) {
this.state = 103;
if (true) break;
}
if (true) break;

case 103:
//C
this.state = 104;
// The callback returns a boolean. True ends the loop, and false offers a retry that resends the
// same array.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPrint",_c));
this.state = 132;
return;
case 132:
//C
this.state = 104;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 104:
//if
this.state = 107;
if (_resuboolean==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 106;
}if (true) break;

case 106:
//C
this.state = 107;
this.state = 112;
if (true) break;

case 107:
//C
this.state = 108;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否重新打印?","打印机错误 ","重新打印","放弃","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 133;
return;
case 133:
//C
this.state = 108;
_answer = (Integer) result[0];
 if (true) break;

case 108:
//if
this.state = 111;
if (_answer!=parent._merp._positive) { 
this.state = 110;
}if (true) break;

case 110:
//C
this.state = 111;
this.state = 112;
if (true) break;

case 111:
//C
this.state = 101;
if (true) break;

case 112:
//C
this.state = 115;
// Reached after success or after the user declines a retry. In the latter case the claimed rows
// stay W.
parent._mtagbut4.setEnabled(true);
parent._mtagbut4.setText(BA.ObjectToCharSequence("打印吊牌"));
 if (true) break;

case 114:
//C
this.state = 115;
// Cleared first so an exception while logging is rethrown rather than landing here again.
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 115:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;

        }
        } catch (Exception e) {
            // Without a handler the exception leaves resume. Otherwise control jumps to the
            // handler state and the exception is stored for LastException.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}

    /**
     * Resumable body of TagPrint2. The switch runs as a state machine: each wait stores the state
     * to resume at, and cases 66-75 pick up the awaited result and move on. It ends with true
     * after the print loop and false on any refusal, cancel or exception.
     */
    public static class ResumableSub_TagPrint2 extends BA.ResumableSub {
        public ResumableSub_TagPrint2(sfcg11 parent,String _tagno) {
            this.parent = parent;
            this._tagno = _tagno;
        }
        sfcg11 parent;
        String _tagno;
        erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        String _mtype = "";
        String _mno = "";
        int _i = 0;
        String _startno = "";
        String _endno = "";
        String[] _arr = null;
        String _meditdate = "";
        boolean _resuboolean = false;
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        String _resustr = "";
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);return;
                        case 0:
                            state = 1;this._run = new erprun();
                            this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                            this._mtype = "";
                            this._mno = "";
                            this._i = 0;
                            this._startno = "";
                            this._endno = "";
                            this._arr = new String[(int) (0)];
                            java.util.Arrays.fill(_arr,"");
                            this._meditdate = "";
                            if (true) break;
                        case 1:
                            state = 65;
                            this.catchState = 64;
                            state = 3;
                            // From here until state 65, any exception jumps to case 64, which logs
                            // it and returns false instead of propagating.
                            if (true) break;
                        case 3:
                            state = 4;
                            this.catchState = 64;
                            // Printing continues only if _tagcheckprintisok completes with true.
                            // On false, the sub returns false before any update.
                            Common.WaitFor("complete", ba, this, parent._tagcheckprintisok());
                            state = 66;
                            return;
                        case 4:
                            state = 7;
                            if (_resuboolean == false) { 
                            state = 6 ; }
                            if (true) break;
                        case 6:
                            state = 7;
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 7:
                            state = 8;
                            this._mtype = parent._getobjectvalue("LO001",(byte) (0));
                            this._mno = parent._getobjectvalue("LO002",(byte) (0));
                            this._run._initialize(ba);
                            if (true) break;
                        case 8:
                            state = 17;
                            // An empty _tagno means the range comes from the user. Otherwise
                            // _tagno itself is parsed as the range.
                            if (_tagno.length()==0) { 
                            state = 10; }
                            else { 
                            state = 16; }
                            if (true) break;
                        case 10:
                            state = 11;
                            this._minput = new erpinput();
                            this._minput._initialize(ba,parent,"");
                            // Asks for a single tag or a range. If the user cancels, the sub
                            // returns false without touching any rows.
                            Common.WaitFor("complete", ba, this, _minput._show("请输入打印吊牌(如:9或9-9)",(byte) (0),(int) (3),"","","",0,"","","",true,"","","","","",(Object)(Common.Null)));
                            state = 67;
                            return;
                        case 11:
                            state = 14;
                            if (_resu.Sure==false) { 
                            state = 13; }
                            if (true) break;
                        case 13:
                            state = 14;
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 14:
                            state = 17;
                            _startno = _resu.ReturnStr;
                            if (true) break;
                        case 16:
                            state = 17;
                            _startno = _tagno;
                            if (true) break;
                        case 17:
                            state = 18;
                            // "3-7" gives start 3 and end 7. "9" gives start and end both 9. Parts
                            // after the second dash are ignored.
                            _arr = Common.Regex.Split("-",_startno);
                            if (true) break;
                        case 18:
                            state = 23;
                            if (_arr.length>1) { 
                            state = 20; }
                            else { 
                            state = 22; }
                            if (true) break;
                        case 20:
                            state = 23;
                            _startno = _arr[(int) (0)];
                            _endno = _arr[(int) (1)];
                            if (true) break;
                        case 22:
                            state = 23;
                            _startno = _arr[(int) (0)];
                            _endno = _arr[(int) (0)];
                            if (true) break;
                        case 23:
                            state = 26;
                            if (_startno.length()<parent._packagenolen) { 
                            state = 25; }
                            if (true) break;
                        case 25:
                            state = 26;
                            // Left-pads with zeros to _packagenolen characters. For example, with
                            // width 5, "9" becomes "00009". A value that is already at least as
                            // long is left unchanged, so both bounds share one width before the
                            // range query.
                            _startno = "0000"+_startno;
                            _startno = _startno.substring((int) (_startno.length()-parent._packagenolen));
                            if (true) break;
                        case 26:
                            state = 29;
                            if (_endno.length()<parent._packagenolen) { 
                            state = 28; }
                            if (true) break;
                        case 28:
                            state = 29;
                            _endno = "0000"+_endno;
                            _endno = _endno.substring((int) (_endno.length()-parent._packagenolen));
                            if (true) break;
                        case 29:
                            state = 30;
                            _sb.Initialize();
                            _sb.Append("\t").Append("Y");
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            // First resets the flag to "Y" for every row of this type and number,
                            // so that only the range chosen below ends up as "N".
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2",_sb.ToString()));
                            state = 68;
                            return;
                        case 30:
                            state = 33;
                            // Runs only once. If no rows matched and both bounds start with "0",
                            // one leading zero is stripped and the range is re-marked. Case 70
                            // resumes at 33, so there is no second retry.
                            if (_i<1 && _startno.substring((int) (0),(int) (1)).equals("0") && _endno.substring((int) (0),(int) (1)).equals("0")) { 
                            state = 32; }
                            if (true) break;
                        case 32:
                            state = 33;
                            _startno = _startno.substring((int) (1));
                            _endno = _endno.substring((int) (1));
                            _sb.Initialize();
                            _sb.Append("\t").Append("N");
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(_startno);
                            _sb.Append("\t").Append(_endno);
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003>=@3 AND LP003<=@4",_sb.ToString()));
                            state = 70;
                            return;
                        case 33:
                            state = 42;
                            // A count of zero means no rows exist in the range. The user is told
                            // and nothing more is updated.
                            if (_i<1) { 
                            state = 35; }
                            else { 
                            state = 37; }
                            if (true) break;
                        case 35:
                            state = 42;
                            parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"吊牌编号{0}至{1}不存在！",new String[]{_startno,_endno}),"提示");
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 37:
                            state = 38;
                            // Shows the range and the count of tags about to be reprinted.
                            // Anything but the positive answer returns false, and the range rows
                            // stay at "N".
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"是否补打{0}至{1}共{2}张吊牌?",new String[]{_startno,_endno,BA.NumberToString(_i)}),"提示","立即打印 ","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
                            state = 71;
                            return;
                        case 38:
                            state = 41;
                            if (_answer!=parent._merp._positive) { 
                            state = 40; }
                            if (true) break;
                        case 40:
                            state = 41;
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 41:
                            state = 42;
                            if (true) break;
                        case 42:
                            state = 43;
                            _meditdate = parent._erppublic._getdati(ba,false,"",(int) (0),"");
                            _sb.Initialize();
                            _sb.Append("\t").Append("W");
                            _sb.Append("\t").Append(_meditdate);
                            _sb.Append("\t").Append(parent._erppublic._landinguserno);
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append("N");
                            // Every row still at "N" becomes "W", stamped with the edit time and
                            // user. The affected count must equal _i from the range marking, or
                            // the user is asked whether to force on.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0,EditDate=@1,Modifier=@2 WHERE LP001=@3 AND LP002=@4 AND LP011=@5",_sb.ToString()));
                            state = 72;
                            return;
                        case 43:
                            state = 50;
                            // _val returns text, so the count is compared as a string. For
                            // example, "3" is compared with NumberToString(3).
                            if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(_i))==false) { 
                            state = 45; }
                            if (true) break;
                        case 45:
                            state = 46;
                            // The updated count did not match. Continuing prints anyway.
                            // Cancelling returns false with rows already changed to "W".
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("更新打印码出现异常,是否强制执行?","警示","继续吧","取消返回","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
                            state = 73;
                            return;
                        case 46:
                            state = 49;
                            if (_answer!=parent._merp._positive) { 
                            state = 48; }
                            if (true) break;
                        case 48:
                            state = 49;
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 49:
                            state = 50;
                            if (true) break;
                        case 50:
                            state = 51;
                            // The tag of _mtagbut4 keeps a running total of reprinted tags,
                            // increased by this batch's count.
                            parent._mtagbut4.setTag(BA.ObjectToNumber(parent._mtagbut4.getTag())+_i);
                            // The leading tab makes slot 0 an empty entry, so the values from
                            // _tag4 start at index 1. Slot 0 is then replaced with the header
                            // below.
                            _arr = Common.Regex.Split("\t","\t"+parent._mtagmoldno._tag4);
                            _sb.Initialize();
                            // Chr(8) separates type, number and edit time. For example, type A,
                            // number 12 and time T give "A\bB12\bT" with \b as Chr(8).
                            _sb.Append(_mtype).Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mno).Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_meditdate);
                            _arr[(int) (0)] = _sb.ToString();
                            // The button is disabled while printing so a second print cannot
                            // start. Case 62 restores its text and state.
                            parent._mtagbut6.setText(BA.ObjectToCharSequence("正在打印..."));
                            parent._mtagbut6.setEnabled(false);
                            if (true) break;
                        case 51:
                            state = 62;
                            // Print retry loop. It repeats until the callback returns true or the
                            // user declines a reprint. Either way it leaves through case 62, which
                            // re-enables the button and returns true.
                            if (Common.True) { 
                            state = 53; }
                            if (true) break;
                        case 53:
                            state = 54;
                            // The callback is named "<eventname>_Click" on _mcallback. It receives
                            // "ToPrint" and the array, and must complete with a Boolean.
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPrint",_arr));
                            state = 74;
                            return;
                        case 54:
                            state = 57;
                            if (_resuboolean==true) { 
                            state = 56; }
                            if (true) break;
                        case 56:
                            state = 57;
                            state = 62;
                            if (true) break;
                        case 57:
                            state = 58;
                            // The print callback returned false. The user may try again or give
                            // up.
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否重新打印?","打印机错误 ","重新打印","放弃","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
                            state = 75;
                            return;
                        case 58:
                            state = 61;
                            if (_answer!=parent._merp._positive) { 
                            state = 60; }
                            if (true) break;
                        case 60:
                            state = 61;
                            state = 62;
                            if (true) break;
                        case 61:
                            state = 51;
                            if (true) break;
                        case 62:
                            state = 65;
                            parent._mtagbut6.setEnabled(true);
                            parent._mtagbut6.setText(BA.ObjectToCharSequence("补打吊牌"));
                            Common.ReturnFromResumableSub(this,true);
                            return;
                        case 64:
                            // Clears the handler so that an exception in the logging itself
                            // propagates instead of looping.
                            state = 65;
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba,Common.LastException(ba));
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 65:
                            state = -1;
                            this.catchState = 0;
                            if (true) break;

                            case 66:
                                state = 4;
                                this._resuboolean = (Boolean) result[0];
                                ;
                            if (true) break;

                            case 67:
                                state = 11;
                                this._resu = (erppublic._ftypereturn) result[0];
                                ;
                            if (true) break;

                            case 68:
                                state = 30;
                                this._resustr = (String) result[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append("N");
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(_startno);
                                _sb.Append("\t").Append(_endno);
                                // Second step of the marking: all rows of this type and number
                                // were just reset to "Y", and now only those inside the range are
                                // set to "N". The count from the reset is overwritten. _i keeps
                                // the number of rows in the range.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003>=@3 AND LP003<=@4",_sb.ToString()));
                                state = 69;
                                return;

                            case 69:
                                state = 30;
                                this._resustr = (String) result[0];
                                _i = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
                            if (true) break;

                            case 70:
                                state = 33;
                                this._resustr = (String) result[0];
                                _i = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
                            if (true) break;

                            case 71:
                                state = 38;
                                this._answer = (Integer) result[0];
                            if (true) break;

                            case 72:
                                state = 43;
                                this._resustr = (String) result[0];
                            if (true) break;

                            case 73:
                                state = 46;
                                this._answer = (Integer) result[0];
                            if (true) break;

                            case 74:
                                state = 54;
                                this._resuboolean = (Boolean) result[0];
                            if (true) break;

                            case 75:
                                state = 58;
                                this._answer = (Integer) result[0];
                            if (true) break;

                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates.
                    // Otherwise the handler state runs on the next loop pass with the exception
                    // stored.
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
	 * Coroutine for a B4X Wait For sub. resume() is called again after each wait with the event
	 * result, and state and catchState choose where it continues.
	 */
	public static class ResumableSub_TagPrintOK extends BA.ResumableSub {
		public ResumableSub_TagPrintOK(com.pelrador.sfc.sfcg11 parent,Object value) {
			this.parent = parent;
			this._value = value;
		}
		com.pelrador.sfc.sfcg11 parent;
		Object _value;
		String[] _c = null;
		String[] _e = null;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		String _mtype = "";
		String _mno = "";
		String _meditdate = "";
		String _resustr = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		int _j = 0;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		int _i = 0;
		int limit31;
		int step31;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {

        switch (state) {
        case -1:
        return;

        case 0:
        this.state = 1;
        //Dim c(0) As String
        _c = new String[0];
        java.util.Arrays.fill(_c,"");
        //Dim e(0) As String
        _e = new String[0];
        java.util.Arrays.fill(_e,"");
        //Dim run As erprun
        _run = new erp80.library.erprun();
        //Dim sb As StringBuilder
        _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
        //Dim mtype,mno,meditdate As String
        _mtype = "";
        _mno = "";
        _meditdate = "";
        if (true) break;

        case 1:
        //try
        this.state = 10;
        // From here on, any exception jumps to state 9, which logs it and ends the sub.
        this.catchState = 9;
        this.state = 3;
        if (true) break;

        case 3:
        this.state = 4;
        // e(0) is split on Chr(8) into type, number and edit date. With fewer than three parts the
        // indexing throws, and state 9 handles it.
        this.catchState = 9;
        //e = Value
        _e = (String[])(_value);
        //c = Regex.Split(Chr(8),e(0))
        _c = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_e[(int) (0)]);
        //mtype=c(0)
        _mtype = _c[(int) (0)];
        //mno=c(1)
        _mno = _c[(int) (1)];
        //meditdate=c(2)
        _meditdate = _c[(int) (2)];
        //parameters of the update, separated by tabs
        _sb.Initialize();
        // Every value is preceded by a tab, so the string starts with one. The order must match @0
        // to @4: LP011 becomes "Y" only on rows still marked "W" with the same edit date.
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("W");
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_meditdate);
        //run.Initialize
        _run._initialize(ba);
        //Wait For run.ASP1(...) Complete
        parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP011=@3 AND EditDate=@4",_sb.ToString())));
        // Returning suspends the sub. The "complete" event resumes it in state 11 with its result
        // in result[0].
        this.state = 11;
        return;
        case 11:
        this.state = 4;
        _resustr = (String) result[0];
        //parameters of the query, separated by tabs
        _sb.Initialize();
        // The placeholders run @0 to @3 here, so the order is type, number, "Y", edit date. This
        // selects the rows just switched to "Y".
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_meditdate);
        //Wait For run.ASP0(...) Complete
        parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT LP003,LP010 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP011=@2 AND EditDate=@3",_sb.ToString())));
        this.state = 12;
        return;
        case 12:
        this.state = 4;
        _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
        //Dim j As Int =listrs.Size-1
        _j = (int) (_listrs.getSize()-1);
        _temprs = new anywheresoftware.b4a.objects.collections.Map();
        //sb.Initialize
        _sb.Initialize();
        //For i=1 To j
        if (true) break;

        case 4:
        //for
        this.state = 7;
        step31 = 1;
        limit31 = _j;
        _i = (int) (1) ;
        this.state = 13;
        if (true) break;

        case 13:
        this.state = 7;
        // The general For test. With step 1 the body runs while i <= limit.
        if ((step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31)) this.state = 6;
        if (true) break;

        case 14:
        this.state = 13;
        _i = ((int)(0 + _i + step31)) ;
        if (true) break;

        case 6:
        // Each row is a map keyed "0" and "1", which are LP003 and LP010 in select order. It is
        // appended as ",key=value".
        this.state = 14;
        //temprs = listrs.Get(i)
        _temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i))));
        //sb.Append(",").Append(temprs.Get("0")).Append("=").Append(temprs.Get("1"))
        _sb.Append(",").Append(BA.ObjectToString(_temprs.Get((Object)("0")))).Append("=").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
        if (true) break;

        case 7:
        // substring(1) drops the comma before the first pair, so ",A=3,B=5" is saved as "A=3,B=5".
        // The key is "type-no-editdate".
        this.state = 10;
        //run.cmdSaveLog(1,4,m_programid,erppublic.LandingUserNo,...)
        _run._cmdsavelog("1","4",parent._m_programid,parent._erppublic._landinguserno,_mtype+"-"+_mno+"-"+_meditdate,_sb.ToString().substring((int) (1)));
        if (true) break;

        case 9:
        this.state = 10;
        // This resets catchState so an exception raised while logging propagates instead of
        // re-entering state 9.
        this.catchState = 0;
        //erppublic.LogError2(LastException)
        parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
        if (true) break;

        case 10:
        this.state = -1;
        this.catchState = 0;
        //End Sub
        if (true) break;

            }
        }
        catch (Exception e) {
            // With a catch state set, the exception is stored for LastException and the loop
            // continues at that state.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
		}
	}

/**
 * Resumable form of TagShow. Every local is a field so it keeps its value across each WaitFor.
 * Each case is one step. A step either sets the next state and breaks, or starts an async call and
 * returns; resume is then called again with the reply in result[0].
 */
public static class ResumableSub_TagShow extends BA.ResumableSub {
sfcg11 parent;
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _w = 0;
int _t = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _tagsv = null;
flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
String _a = "";
String[] _e = null;
int _w1 = 0;
int _w2 = 0;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
float _z = 0f;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
boolean _resuboolean = false;
int _l = 0;
String[] _c = null;
float[] _d = null;
int[] _d2 = null;
int _s = 0;
anywheresoftware.b4a.objects.ButtonWrapper _mbut = null;
int _i = 0;
int _j = 0;
String _resustr = "";
erpcombobox _cob = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mbmp = null;
String _mtype = "";
String _mno = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _tposition;
String _ttagcolor;
String _tsize;
String _munit;
String _mprinttype;
int step230;
int limit230;
int step232;
int limit232;
int step251;
int limit251;
int step319;
int limit319;
int step327;
int limit327;
int step335;
int limit335;
int step352;
int limit352;
int step360;
int limit360;
int step363;
int limit363;

// Builds the tag panel on first use, then reloads its lists and totals for the current order.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Steps run in this loop until a step returns, either to wait for a reply or to finish.
    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_w = 0;
_t = 0;
break;

case 1:
// State 94 is overwritten at once. The lines that count are the jump to 3 and the catch state 93,
// which covers every step until 93 or 94 clears it.
this.state = 94;
this.catchState = 93;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 93;
_run._initialize(ba);
// The callback is asked to start the printer service before anything on the panel is built or
// loaded.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService","ErpPrinter");
break;

case 4:
// The panel and its children are built only on the first call. Later calls only detach it in step
// 40, re-attach it in step 41 and reload the data.
if (parent._mtagappend.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 40;
}break;

case 6:
this.state = 7;
parent._mtagappend.Initialize(ba,"");
_db = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_db.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mtagappend.setBackground((android.graphics.drawable.Drawable)(_db.getObject()));
_tagsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll panel's height is set only after the grid is placed, at the end of the build.
_tagsv.Initialize(ba,(int) (0));
parent._mtagappend.AddView((android.view.View)(_tagsv.getObject()),(int) (0),(int) (0),parent._mwidth,parent._mheight);
_gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
// Gestures on the overlay panel raise events with the TagAppend prefix.
_gd.SetOnGestureListener(ba,(android.view.View)(parent._mtagappend.getObject()),"TagAppend");
_a = "";
_e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
// Saved settings come back as one tab-separated string. With no saved value, _e stays the empty
// array created above.
_a = parent._erppublic._readini(ba,"SFCG11TAG","",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent._erppublic._appset);
break;

case 7:
this.state = 10;
if (_a.length()>0) { 
this.state = 9;
}break;

case 9:
this.state = 10;
_e = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_a);
break;

case 10:
this.state = 11;
// Entries 2, 3 and 4 are read below, so _e must have at least five entries after this call even
// when nothing was saved.
_e = parent._erppublic._redimstring(ba,_e,(int) (11));
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// The left 65% holds labels and combo boxes. The right part holds the picture and the side
// buttons. Example: width 1000 px gives _w = 650, and the picture spans 650 to 1000 minus 5dp.
_w = (int) (parent._mwidth*0.65);
_w1 = (int) (0);
_w2 = (int) (0);
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("部位"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0)));
// Label column: x 0, 60dp wide. Its field starts at 65dp and ends at _w. Rows step down by 45dp.
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_z = (float) (0);
// The font size is worked out once, for this label in a 50x23 dp box, and reused for every label
// and field in the form.
_z = parent._erppublic._getmaxfontsize(ba,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23))),_lab.getText(),(float) (18),(int) (0),(byte) (0),(float) (30));
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
parent._mtagposition._initialize(ba,parent,"TagPosition",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagposition._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagposition._setstyle((byte) (1));
parent._mtagposition._settextsize(_z);
parent._mtagposition._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._mtagposition._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Initialize gives the wrapper a new label view. The label added before stays in the panel.
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("颜色"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
parent._mtagcolor._initialize(ba,parent,"TagColor",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagcolor._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagcolor._setstyle((byte) (1));
parent._mtagcolor._settextsize(_z);
parent._mtagcolor._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._mtagcolor._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("尺码"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
parent._mtagsize._initialize(ba,parent,"TagSize",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagsize._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagsize._setstyle((byte) (1));
parent._mtagsize._settextsize(_z);
parent._mtagsize._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._mtagsize._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
parent._mtagimg.Initialize(ba,"");
parent._mtagimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The picture sits in the right column at the top, 120dp tall, beside the first rows of fields.
_tagsv.getPanel().AddView((android.view.View)(parent._mtagimg.getObject()),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"TagClose");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"image_close").getObject());
// Close icon: a 40dp square in the top right corner, raising TagClose events.
_tagsv.getPanel().AddView((android.view.View)(_img.getObject()),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// five printer buttons share one row
_w2 = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)5);
// Gaps are 5dp, so button k starts at k*_w2 + (k+1)*5dp. Example: width 1000 px at density 1 gives
// _w2 = 194, and the fifth button ends at 4*194+25+194 = 995.
parent._mtagbut1.Initialize(ba,"TagBut1");
parent._mtagbut1.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut1.setText(BA.ObjectToCharSequence("连接蓝牙"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
parent._mtagbut2.Initialize(ba,"TagBut2");
parent._mtagbut2.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut2.setText(BA.ObjectToCharSequence("断开连接"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut2.getObject()),(int) (_w2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
parent._mtagbut2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mtagbut3.Initialize(ba,"TagBut3");
parent._mtagbut3.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut3.setText(BA.ObjectToCharSequence("搜打印机"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut3.getObject()),(int) (_w2+_w2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
parent._mtagbut7.Initialize(ba,"TagBut7");
parent._mtagbut7.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut7.setText(BA.ObjectToCharSequence("打印速度"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut7.getObject()),(int) (_w2*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
parent._mtagbut8.Initialize(ba,"TagBut8");
parent._mtagbut8.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut8.setText(BA.ObjectToCharSequence("打印浓度"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut8.getObject()),(int) (_w2*4+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
// _w1 is the width of the right column. Buttons 5 and 6 fill it, less 5dp on each side.
_w1 = (int) (parent._mwidth-_w);
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"TagLab");
_lab.setText(BA.ObjectToCharSequence("格式"));
_lab.setTag((Object)("Format"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
parent._mtagmoldno._initialize(ba,parent,"TagMoldNo",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagmoldno._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagmoldno._setstyle((byte) (1));
parent._mtagmoldno._settextsize((float) (16));
parent._mtagmoldno._setenabled(anywheresoftware.b4a.keywords.Common.False);
parent._mtagmoldno._show();
// Fills the format combo box and waits for it to finish. Saved entry 4 is passed along with it.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._readprintmold(parent._m_bootgrid,"SFCLP",parent._m_programid,parent._mtagmoldno,_e[(int) (4)]));
this.state = 95;
return;

case 95:
this.state = 11;
// The reply to the format load is a Boolean.
_resuboolean = (Boolean) result[0];
parent._mtagbut5.Initialize(ba,"TagBut5");
parent._mtagbut5.setTextSize((float) (14*parent._erppublic._fontzoom));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut5.getObject()),(int) (_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("床号"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mbedno._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mbedno._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mbedno._setstyle((byte) (0));
parent._mbedno._settextsize(_z);
parent._mbedno._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0)));
parent._mbedno._show();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("备注"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnote._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagnote._getbase().getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent._mwidth*0.33+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnote._setstyle((byte) (0));
parent._mtagnote._settextsize((float) (18*parent._erppublic._fontzoom));
parent._mtagnote._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("包号"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mpackageno._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mpackageno._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mpackageno._setstyle((byte) (0));
parent._mpackageno._settextsize(_z);
parent._mpackageno._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0)));
parent._mpackageno._show();
parent._mtagpackadd._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagpackadd._getbase().getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagpackadd._setstyle((byte) (6));
parent._mtagpackadd._settextsize((float) (18*parent._erppublic._fontzoom));
parent._mtagpackadd._setcaption("包号累加");
break;

case 11:
this.state = 16;
// Saved entry 2 restores the value of the pack-number field. Saved entry 3 restores the value of
// the total field in step 17.
if (_e[(int) (2)].length()>0) { 
this.state = 13;
}break;

case 13:
this.state = 16;
parent._mtagpackadd._settext(_e[(int) (2)]);
break;

case 16:
this.state = 17;
parent._mtagpackadd._show();
parent._mtagbut6.Initialize(ba,"TagBut6");
parent._mtagbut6.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mtagbut6.setText(BA.ObjectToCharSequence("补打吊牌"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut6.getObject()),_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_w = (int) (parent._mwidth*0.74);
_l = (int) (0);
parent._mtagmiss._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagmiss._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagmiss._setstyle((byte) (0));
parent._mtagmiss._settextsize(_z);
parent._mtagmiss._setbackcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (250),(int) (128)));
parent._mtagmiss._setlocked(anywheresoftware.b4a.keywords.Common.True);
parent._mtagmiss._show();
parent._mtagnumbersum._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagnumbersum._getbase().getObject()),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnumbersum._setstyle((byte) (6));
parent._mtagnumbersum._settextsize((float) (18*parent._erppublic._fontzoom));
parent._mtagnumbersum._setcaption("打总数");
break;

case 17:
this.state = 22;
if (_e[(int) (3)].length()>0) { 
this.state = 19;
}break;

case 19:
this.state = 22;
parent._mtagnumbersum._settext(_e[(int) (3)]);
break;

case 22:
this.state = 23;
parent._mtagnumbersum._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("数量"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnumber._initialize(ba,parent,"TagNumber",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagnumber._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnumber._setstyle((byte) (0));
parent._mtagnumber._settextsize(_z);
parent._mtagnumber._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0)));
parent._mtagnumber._show();
parent._mtagpatch._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagpatch._getbase().getObject()),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagpatch._setstyle((byte) (6));
parent._mtagpatch._settextsize((float) (18*parent._erppublic._fontzoom));
parent._mtagpatch._setcaption("补片");
parent._mtagpatch._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new float[(int) (13)];
// The key font is sized so "ZZ" fits a 30dp square and is the same on every key.
_d[(int) (0)] = parent._erppublic._getmaxfontsize(ba,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),"ZZ",(float) (16),(int) (0),(byte) (0),(float) (30));
// column widths of the keypad: narrow gaps alternate with key widths
_d2 = new int[(int) (11)];
// The eleven widths add up to the full width: 6 gaps of 1%, plus 15%, 3 × 18% and 25%. Example:
// width 1000 gives 10,150,10,180,10,180,10,180,10,250,10.
_d2[(int) (0)] = (int) (parent._mwidth*0.01);
_d2[(int) (1)] = (int) (parent._mwidth*0.15);
_d2[(int) (2)] = (int) (parent._mwidth*0.01);
_d2[(int) (3)] = (int) (parent._mwidth*0.18);
_d2[(int) (4)] = (int) (parent._mwidth*0.01);
_d2[(int) (5)] = (int) (parent._mwidth*0.18);
_d2[(int) (6)] = (int) (parent._mwidth*0.01);
_d2[(int) (7)] = (int) (parent._mwidth*0.18);
_d2[(int) (8)] = (int) (parent._mwidth*0.01);
_d2[(int) (9)] = (int) (parent._mwidth*0.25);
_d2[(int) (10)] = (int) (parent._mwidth*0.01);
// Twenty labels fill 4 rows of 5 keys, read row by row. An empty label leaves a blank cell with no
// button.
_c = new String[]{"+","1","2","3","删除","-","4","5","6","清空","*","7","8","9","","/",",","0",".",""};
_s = (int) (0);
_mbut = new anywheresoftware.b4a.objects.ButtonWrapper();
// _s is raised before every cell, so starting at -1 makes the first cell read label 0.
_s = (int) (-1);
break;

case 23:
this.state = 34;
// Rows i = 1..4. Each row is 65dp tall and the next starts 70dp lower.
this.step230 = 1;
this.limit230 = (int) (4);
_i = (int) (1) ;
this.state = 96;
break;

case 25:
this.state = 26;
_l = (int) (0);
break;

case 26:
this.state = 33;
// Columns j = 0, 2, 4, 6, 8. Cell x = _l + _d2[j] and width _d2[j+1].
this.step232 = 2;
this.limit232 = (int) (9);
_j = (int) (0) ;
this.state = 98;
break;

case 28:
this.state = 29;
_s = (int) (_s+1);
break;

case 29:
this.state = 32;
if (_c[_s].length()>0) { 
this.state = 31;
}break;

case 31:
this.state = 32;
_mbut.Initialize(ba,"TagBut");
_mbut.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_mbut.setTextSize(_d[(int) (0)]);
_mbut.setText(BA.ObjectToCharSequence(_c[_s]));
_mbut.setTag((Object)("TagNumber"));
// All keys share the TagBut event and the tag "TagNumber", so a handler can tell them apart only
// by their text.
_tagsv.getPanel().AddView((android.view.View)(_mbut.getObject()),(int) (_l+_d2[_j]),_t,_d2[(int) (_j+1)],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
break;

case 32:
this.state = 99;
// _l moves past the gap and the key even for a blank cell, so the columns stay aligned in every
// row.
_l = (int) (_l+_d2[_j]+_d2[(int) (_j+1)]);
break;

case 33:
this.state = 97;
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
break;

case 34:
this.state = 35;
parent._mtagbut4.Initialize(ba,"TagBut4");
parent._mtagbut4.setTextSize((float) (20*parent._erppublic._fontzoom));
parent._mtagbut4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._mtagbut4.setText(BA.ObjectToCharSequence("打印机未连接"));
// Adding _d2[0..8] gives the x of the fifth key column. Button 4 takes that column's width from
// _d2[9].
_l = _d2[(int) (0)];
break;

case 35:
this.state = 38;
this.step251 = 1;
this.limit251 = (int) (8);
_i = (int) (1) ;
this.state = 100;
break;

case 37:
this.state = 101;
_l = (int) (_l+_d2[_i]);
break;

case 38:
this.state = 41;
// After four rows _t is 280dp below the first row, so _t-140dp is the top of row 3. The height of
// 135dp spans rows 3 and 4, where labels 14 and 19 are empty and leave the space free.
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut4.getObject()),_l,(int) (_t-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),_d2[(int) (9)],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135)));
parent._mtagbut4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_c = new String[(int) (12)];
java.util.Arrays.fill(_c,"");
// Both pipe lists hold two empty entries followed by twelve items. Keep the two counts equal when
// a column is added or removed.
_c[(int) (0)] = "||LP007|LP005|LP015|LP008|LP009|LP010|LP020|LP012|LP022|LP004|LP006|LP030";
_c[(int) (2)] = "||F    |F    |F    |F    |F    |F    |F    |F    |F    |F    |F    |F";
_c[(int) (8)] = "";
_sb.Initialize();
// Request layout: a leading tab, then every value separated by tabs, in this fixed order, with all
// twelve _c entries included even when empty.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(BA.NumberToString(parent._erppublic._twipstodip)).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("11").Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(parent._m_programid).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("SFCLP").Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (0)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (1)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (2)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (3)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (4)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (5)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (6)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (7)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (8)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (9)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (10)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (11)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString()));
this.state = 102;
return;

case 102:
this.state = 41;
_resustr = (String) result[0];
// A space is appended so the split does not drop empty fields at the end of the reply. readgrid
// reads up to index 22, so the reply must hold at least 23 fields.
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),_resustr+" ");
parent._mtaggrid._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.True,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtaggrid._getbase().getObject()),(int) (0),_t,parent._mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (360)));
parent._mtaggrid._setloadmoldtype((byte) (11));
// Redraw is off while the columns are loaded and turned back on once they are all in.
parent._mtaggrid._setredraw(anywheresoftware.b4a.keywords.Common.False);
parent._mtaggrid._setshowno(anywheresoftware.b4a.keywords.Common.True);
parent._mtaggrid._readgrid("","SFCLP",_c[(int) (1)],_c[(int) (2)],_c[(int) (3)],_c[(int) (4)],_c[(int) (5)],_c[(int) (6)],_c[(int) (7)],_c[(int) (8)],_c[(int) (9)],_c[(int) (10)],_c[(int) (11)],_c[(int) (12)],_c[(int) (13)],_c[(int) (14)],_c[(int) (15)],_c[(int) (16)],_c[(int) (17)],_c[(int) (18)],_c[(int) (22)]);
parent._mtaggrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (360)));
_tagsv.getPanel().setWidth(parent._mwidth);
// The scroll area ends 10dp below the bottom of the grid, so the whole grid can be scrolled into
// view.
_tagsv.getPanel().setHeight((int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The panel stays hidden until the lists below are loaded. Step 91 shows it.
parent._mtagappend.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 40:
this.state = 41;
// An Android view cannot have two parents. It must be removed before step 41 adds it to the base
// panel again, which also puts it above the other children.
parent._mtagappend.RemoveView();
break;

case 41:
this.state = 42;
parent._mbase.AddView((android.view.View)(parent._mtagappend.getObject()),(int) (0),(int) (0),parent._mwidth,parent._mheight);
// The order field holds the index of a view in _svp. That view's tag must be an erpcombobox; any
// other tag makes the cast fail, and the failure goes to step 93.
_w = (int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))));
_cob = (erpcombobox)(parent._svp.GetView(_w).getTag());
_mbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mbmp = _cob._getbitmap();
break;

case 42:
if (_mbmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 44;
}else {
this.state = 46;
}break;

case 44:
this.state = 47;
// The picture is scaled to the image view, which is 120dp tall, keeping its proportions.
parent._mtagimg.setBitmap(_mbmp.Resize((float) (parent._mtagimg.getWidth()),(float) (parent._mtagimg.getHeight()),anywheresoftware.b4a.keywords.Common.True).getObject());
break;

case 46:
this.state = 47;
parent._mtagimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
break;

case 47:
this.state = 48;
_mtype = parent._getobjectvalue("LO001",(byte) (0));
_mno = parent._getobjectvalue("LO002",(byte) (0));
_sb.Initialize();
// Parameters @0 and @1 come from this tab-separated string, which starts with a tab. The same
// string is sent with every later query, so _sb must not be rebuilt before step 75.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1",_sb.ToString()));
this.state = 103;
return;

case 103:
this.state = 48;
_resustr = (String) result[0];
break;

case 48:
// When tags already exist for the order, button 5 removes the last one. When none exist, it
// generates them.
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 50;
}else {
this.state = 52;
}break;

case 50:
this.state = 53;
parent._mtagbut5.setText(BA.ObjectToCharSequence("删最后1张吊牌"));
break;

case 52:
this.state = 53;
parent._mtagbut5.setText(BA.ObjectToCharSequence("自动生成吊牌"));
break;

case 53:
this.state = 54;
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
// Each distinct position is listed once, ordered by the highest LQ003 of its rows.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LQ004,MAX(LQ003) LQ003 FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 GROUP BY LQ004 ORDER BY LQ003",_sb.ToString()));
this.state = 104;
return;

case 104:
this.state = 54;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._mtagposition._clear();
break;

case 54:
this.state = 57;
this.step319 = 1;
// Loops over query replies start at index 1, so the first list entry is never added. An empty list
// gives a limit of -1 and adds nothing.
this.limit319 = _listrs.getSize()-1;
_i = (int) (1) ;
this.state = 105;
break;

case 56:
this.state = 106;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
// Row maps are keyed by the column position as a string: "0" is the first selected column.
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._mtagposition._add(_a,_a);
break;

case 57:
this.state = 58;
parent._mtagposition._settext(_tposition);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LQ005,MAX(LQ003) LQ003 FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 GROUP BY LQ005 ORDER BY LQ003",_sb.ToString()));
this.state = 107;
return;

case 107:
this.state = 58;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._mtagcolor._clear();
break;

case 58:
this.state = 61;
this.step327 = 1;
this.limit327 = _listrs.getSize()-1;
_i = (int) (1) ;
this.state = 108;
break;

case 60:
this.state = 109;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._mtagcolor._add(_a,_a);
break;

case 61:
this.state = 62;
parent._mtagcolor._settext(_ttagcolor);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LQ006,MAX(LQ003) LQ003 FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 GROUP BY LQ006 ORDER BY LQ003",_sb.ToString()));
this.state = 110;
return;

case 110:
this.state = 62;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._mtagsize._clear();
break;

case 62:
this.state = 65;
this.step335 = 1;
this.limit335 = _listrs.getSize()-1;
_i = (int) (1) ;
this.state = 111;
break;

case 64:
this.state = 112;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._mtagsize._add(_a,_a);
break;

case 65:
this.state = 66;
parent._mtagsize._settext(_tsize);
parent._mtagnumber._tag2 = _munit;
parent._mtagbut5.setTag((Object)(_mprinttype));
parent._mtagbut4.setTag((Object)(0));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT KA049 FROM MOCKA WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 113;
return;

case 113:
this.state = 66;
_resustr = (String) result[0];
// A reply that is empty or not a number goes through _val before it is parsed.
parent._pspilloverrate = Double.parseDouble(parent._erppublic._val(ba,_resustr));
break;

case 66:
this.state = 91;
// The group table is rebuilt only when the rate is negative. Otherwise _pka023ary keeps the array
// a previous call left in it.
if (parent._pspilloverrate<0) { 
this.state = 68;
}break;

case 68:
this.state = 69;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LQ004,LQ005,LQ006,MAX(LQ007),MAX(LQ010) FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 GROUP BY LQ004,LQ005,LQ006",_sb.ToString()));
this.state = 114;
return;

case 114:
this.state = 69;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// five slots per position/color/size group
_w = (int) ((_listrs.getSize()-1)*5);
break;

case 69:
if (_w>0) { 
this.state = 71;
}else {
this.state = 89;
}break;

case 71:
this.state = 72;
// Each group's slots: i holds "position\tcolor\tsize", i+1 the first maximum, i+2 the second
// maximum, and i+3 the summed quantity. Slot i+4 is not written here.
parent._pka023ary = new String[_w];
java.util.Arrays.fill(parent._pka023ary,"");
// _t is reused as the reply row index, starting at 1 to match slot 0.
_t = (int) (1);
break;

case 72:
this.state = 75;
this.step352 = 5;
this.limit352 = (int) (_w-1);
_i = (int) (0) ;
this.state = 115;
break;

case 74:
this.state = 116;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_t)));
// Keys are right-trimmed and tab-joined in the same way as in step 78. Otherwise equals would
// never match.
parent._pka023ary[_i] = parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("0"))))+"\t"+parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1"))))+"\t"+parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._pka023ary[(int) (_i+1)] = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("3"))));
parent._pka023ary[(int) (_i+2)] = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("4"))));
_t = (int) (_t+1);
break;

case 75:
this.state = 76;
// Quantities are grouped by the same three values in the same order as the group key above, so
// their keys can be compared.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP007,LP005,LP006,SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN SFCLP ON LP001=LJ001 AND LP002=LJ002 AND LP003=LJ012 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC004='2' GROUP BY LP007,LP005,LP006",_sb.ToString()));
this.state = 117;
return;

case 117:
this.state = 76;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 76:
this.state = 87;
this.step360 = 1;
this.limit360 = _listrs.getSize()-1;
// _t now walks the rows of the quantity reply.
_t = (int) (1) ;
this.state = 118;
break;

case 78:
this.state = 79;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_t)));
_a = parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("0"))))+"\t"+parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1"))))+"\t"+parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("2"))));
break;

case 79:
this.state = 86;
// Searches the group slots in steps of 5. A quantity whose key matches no group is not added
// anywhere.
this.step363 = 5;
this.limit363 = (int) (_w-1);
_i = (int) (0) ;
this.state = 120;
break;

case 81:
this.state = 82;
break;

case 82:
this.state = 85;
if (parent._pka023ary[_i].equals(_a)) { 
this.state = 84;
}break;

case 84:
this.state = 85;
// Slot i+3 starts as an empty string. _val turns it into a number before the first add, and the
// sum is stored back as text.
parent._pka023ary[(int) (_i+3)] = BA.NumberToString(Double.parseDouble(parent._erppublic._val(ba,parent._pka023ary[(int) (_i+3)]))+Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("3"))))));
// matching group found: leave the inner loop
this.state = 86;
break;

case 85:
this.state = 121;
break;

case 86:
this.state = 119;
break;

case 87:
this.state = 90;
break;

case 89:
this.state = 90;
// No groups leaves a zero-length array instead of the one from a previous call.
parent._pka023ary = new String[(int) (0)];
java.util.Arrays.fill(parent._pka023ary,"");
break;

case 90:
this.state = 91;
break;

case 91:
this.state = 94;
parent._mtagappend.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Totals are refreshed only after all fields are filled. The callback is then asked to check the
// printer connection and to take the back key.
parent._subrefreshsum(parent._mtagnumber._gettext(),parent._mtagpatch._gettext());
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","CheckPrintConnect",parent);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
break;

case 93:
this.state = 94;
this.catchState = 0;
// Any failure after step 3 is logged here, and the sub then finishes normally through step 94.
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 94:
this.state = -1;
this.catchState = 0;
// The caller always receives True, whether the steps completed or an exception was logged.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

case 96:
this.state = 34;
if ((this.step230 > 0 && _i <= this.limit230) || (this.step230 < 0 && _i >= this.limit230)) this.state = 25;
break;

case 97:
this.state = 96;
_i = _i + this.step230 ;
break;

case 98:
this.state = 33;
if ((this.step232 > 0 && _j <= this.limit232) || (this.step232 < 0 && _j >= this.limit232)) this.state = 28;
break;

case 99:
this.state = 98;
_j = _j + this.step232 ;
break;

case 100:
this.state = 38;
if ((this.step251 > 0 && _i <= this.limit251) || (this.step251 < 0 && _i >= this.limit251)) this.state = 37;
break;

case 101:
this.state = 100;
_i = _i + this.step251 ;
break;

case 105:
this.state = 57;
if ((this.step319 > 0 && _i <= this.limit319) || (this.step319 < 0 && _i >= this.limit319)) this.state = 56;
break;

case 106:
this.state = 105;
_i = _i + this.step319 ;
break;

case 108:
this.state = 61;
if ((this.step327 > 0 && _i <= this.limit327) || (this.step327 < 0 && _i >= this.limit327)) this.state = 60;
break;

case 109:
this.state = 108;
_i = _i + this.step327 ;
break;

case 111:
this.state = 65;
if ((this.step335 > 0 && _i <= this.limit335) || (this.step335 < 0 && _i >= this.limit335)) this.state = 64;
break;

case 112:
this.state = 111;
_i = _i + this.step335 ;
break;

case 115:
this.state = 75;
if ((this.step352 > 0 && _i <= this.limit352) || (this.step352 < 0 && _i >= this.limit352)) this.state = 74;
break;

case 116:
this.state = 115;
_i = _i + this.step352 ;
break;

case 118:
this.state = 87;
if ((this.step360 > 0 && _t <= this.limit360) || (this.step360 < 0 && _t >= this.limit360)) this.state = 78;
break;

case 119:
this.state = 118;
_t = _t + this.step360 ;
break;

case 120:
this.state = 86;
if ((this.step363 > 0 && _i <= this.limit363) || (this.step363 < 0 && _i >= this.limit363)) this.state = 81;
break;

case 121:
this.state = 120;
_i = _i + this.step363 ;
break;
}
        }
        catch (Exception e0) {
            // With no catch state set, the exception leaves the sub. Otherwise control moves to
            // the catch step, which logs the error.
            if (this.catchState == 0) {
                throw e0;
            }
            // Once catchState is 93, any failure in a later step lands in step 93. That step logs
            // it, and the sub still ends through step 94 returning True.
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
}
	public ResumableSub_TagShow(com.pelrador.sfc.sfcg11 parent,String _tposition,String _ttagcolor,String _tsize,String _munit,String _mprinttype) {
		this.parent = parent;
		this._tposition = _tposition;
		this._ttagcolor = _ttagcolor;
		this._tsize = _tsize;
		this._munit = _munit;
		this._mprinttype = _mprinttype;
	}
}

    public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
        sfcg11 parent;

        public ResumableSub_timer_refresh_Tick(sfcg11 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                break;

                            case 1:
                                // Try
                                this.state = 22;
                                // Exceptions from here on go to state 21, where they are logged.
                                // They do not stop the timer.
                                this.catchState = 21;
                                this.state = 3;
                                break;

                            case 3:
                                this.state = 4;
                                this.catchState = 21;
                                break;

                            case 4:
                                // A negative _mwaitrefresh means the refresh is over and the
                                // indicator should close. Zero or more means it is still spinning,
                                // and the value is the current spin amount.
                                if (parent._mwaitrefresh < 0) {
                                    this.state = 6;
                                } else {
                                    this.state = 12;
                                }
                                break;

                            case 6:
                                this.state = 7;
                                break;

                            case 7:
                                this.state = 10;
                                // The closing steps run only while _mdropdown is set. Clearing it
                                // below makes sure they run once per pull.
                                if (parent._mdropdown) {
                                    this.state = 9;
                                }
                                break;

                            case 9:
                                // Refresh finished: stop the timer and slide the indicator away
                                this.state = 10;
                                // The timer is stopped and the drag positions reset before the
                                // first Sleep. A tick that fires during the animation then cannot
                                // start the close a second time.
                                parent._mdropdown = false;
                                parent._timer_refresh.setEnabled(false);
                                parent._starty = parent._endy;
                                parent._endy = 0.0F;
                                // Sleep returns control to the message loop. The state set just
                                // after the call is where resume continues, so each animation step
                                // runs on a later pass.
                                Common.Sleep(ba, this, 1);
                                this.state = 23;
                                return;

                            case 23:
                                this.state = 10;
                                // The panel first settles at the top position, with the same value
                                // used for its width and height. It then slides up in the next
                                // step.
                                parent._pn_refresh.SetLayoutAnimated(100, parent._pn_refresh.getLeft(), parent._mrefreshtop, parent._mrefreshtop, parent._mrefreshtop);
                                Common.Sleep(ba, this, 1);
                                this.state = 24;
                                return;

                            case 24:
                                this.state = 10;
                                // Moves the square panel fully above the top edge with a further
                                // 10 dip margin, so no part of it stays visible.
                                parent._pn_refresh.SetLayoutAnimated(200, parent._pn_refresh.getLeft(), -parent._mrefreshtop - Common.DipToCurrent(10), parent._mrefreshtop, parent._mrefreshtop);
                                Common.Sleep(ba, this, 1);
                                this.state = 25;
                                return;

                            case 25:
                                this.state = 10;
                                // Resets the icon's spin to 0 so the next pull starts from an
                                // upright icon.
                                erppublic._rotation(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._iv_refresh.getObject()), "", 0.0F);
                                // Paging is turned back on here so that swiping between pages
                                // works again once the refresh has ended.
                                parent._mviewpager.setPagingEnabled(true);
                                // Tells the user the data has been refreshed.
                                parent._merp._toastmessageshow2("已刷新", false);
                                break;

                            case 10:
                                this.state = 19;
                                break;

                            case 12:
                                this.state = 13;
                                break;

                            case 13:
                                // Each tick checks the limit before adding 30. With _mmaxwait at
                                // 300, the value climbs 30, 60 … 300, 330; the next tick sees 330
                                // > 300 and sets -1, and the tick after that closes the indicator.
                                if (parent._mwaitrefresh > parent._mmaxwait) {
                                    this.state = 15;
                                } else {
                                    this.state = 17;
                                }
                                break;

                            case 15:
                                this.state = 18;
                                // -1 marks the wait as over. The next tick then goes down the
                                // finishing branch instead of spinning again.
                                parent._mwaitrefresh = -1;
                                break;

                            case 17:
                                // Still waiting: keep spinning the refresh icon
                                this.state = 18;
                                // Adding 30 each tick turns the icon a little further, so it keeps
                                // spinning while the wait lasts.
                                parent._mwaitrefresh += 30;
                                erppublic._rotation(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._iv_refresh.getObject()), "", parent._mwaitrefresh);
                                break;

                            case 18:
                                this.state = 19;
                                break;

                            case 19:
                                this.state = 22;
                                break;

                            case 21:
                                // Catch
                                this.state = 22;
                                this.catchState = 0;
                                // Errors in a tick are only logged, so the timer keeps running.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;

                            case 22:
                                this.state = -1;
                                this.catchState = 0;
                                break;

                            default:
                                break;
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

    public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        erpgrid _mgrid = null;
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";
        String _resustr = "";
        String[] _e = null;
        String[] _c = null;
        sfcg11 parent;
        String _mtype;
        String _mno;

        public ResumableSub_ToLoadGrid(sfcg11 parent, String mtype, String mno) {
            this.parent = parent;
            this._mtype = mtype;
            this._mno = mno;
        }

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
                                this.state = 1;
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                break;

                            case 1:
                                // Try
                                this.state = 18;
                                // From here on, any exception resumes at state 17 instead of
                                // leaving the sub. Once catchState is back to 0, exceptions are
                                // rethrown to the caller.
                                this.catchState = 17;
                                this.state = 3;
                                break;

                            case 3:
                                // Build the request and ask the server for the three grids
                                this.state = 4;
                                this.catchState = 17;
                                _mgrid = new erpgrid();
                                _mlastleft = 0;
                                _mlasttop = 0;
                                // Character 8 separates the fields. Every field is written with a
                                // separator in front, so the request starts with one.
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                _sb.Append(_vbback).Append(_mtype);
                                _sb.Append(_vbback).Append(_mno);
                                _sb.Append(_vbback).Append(parent._mshowbackstr);
                                _sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
                                // Entries 1–3, 31–33 and 61–63 of _mgridary describe the three
                                // grids in turn, each group followed by "1,". _mgridary must
                                // therefore have at least 64 entries.
                                _sb.Append(_vbback).Append(parent._mgridary[1]);
                                _sb.Append(_vbback).Append(parent._mgridary[2]);
                                _sb.Append(_vbback).Append(parent._mgridary[3]);
                                _sb.Append(_vbback).Append("1,");
                                _sb.Append(_vbback).Append(parent._mgridary[31]);
                                _sb.Append(_vbback).Append(parent._mgridary[32]);
                                _sb.Append(_vbback).Append(parent._mgridary[33]);
                                _sb.Append(_vbback).Append("1,");
                                _sb.Append(_vbback).Append(parent._mgridary[61]);
                                _sb.Append(_vbback).Append(parent._mgridary[62]);
                                _sb.Append(_vbback).Append(parent._mgridary[63]);
                                _sb.Append(_vbback).Append("1,");
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "GetSfcGrid", _sb.ToString()));
                                this.state = 19;
                                return;

                            case 19:
                                this.state = 4;
                                _resustr = (String) result[0];
                                break;

                            case 4:
                                this.state = 11;
                                // Answers shorter than 20 characters are not grid data. Those
                                // longer than 5 are shown to the user as a message, and all of
                                // them are replaced below by three bare separators, which clears
                                // all three grids.
                                if (_resustr.length() < 20) {
                                    this.state = 6;
                                }
                                break;

                            case 6:
                                this.state = 7;
                                break;

                            case 7:
                                this.state = 10;
                                if (_resustr.length() > 5) {
                                    this.state = 9;
                                }
                                break;

                            case 9:
                                // Short answer is an error message; show it and fall back to empty grids
                                this.state = 10;
                                parent._merp._toastmessageshow2(_resustr, true);
                                // Three separators give the split below enough empty sections to
                                // fill every grid with an empty row set.
                                _resustr = BA.ObjectToString(Common.Chr(8)) + BA.ObjectToString(Common.Chr(8)) + BA.ObjectToString(Common.Chr(8));
                                break;

                            case 10:
                                this.state = 11;
                                break;

                            case 11:
                                this.state = 12;
                                // The trailing separator plus a space keeps empty trailing
                                // sections: a regex split drops trailing empty strings, so
                                // "\b\b\b" split alone would give too few parts. Split with the
                                // suffix, it gives five parts ("", "", "", "", " "), and indexes 0
                                // to 2 stay valid.
                                _e = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + BA.ObjectToString(Common.Chr(8)) + " ");
                                break;

                            case 12:
                                this.state = 15;
                                // Fewer than three sections would make the indexing below fail.
                                // Three empty strings are used instead, so each grid is cleared.
                                if (_e.length < 3) {
                                    this.state = 14;
                                }
                                break;

                            case 14:
                                this.state = 15;
                                Arrays.fill(_e = new String[3], "");
                                break;

                            case 15:
                                // Fill the three grids, keeping their scroll positions
                                this.state = 18;
                                Arrays.fill(_c = new String[0], "");
                                // The answer's sections are not in page order: section 1 fills
                                // page 0, section 0 fills page 1, and section 2 fills page 2. Keep
                                // this mapping in step with the order the server writes them.
                                _c = Regex.Split("\t", _e[1]);
                                // Each page view in _svp2 carries its erpgrid in its tag. A
                                // missing or wrong tag throws here and lands in the catch.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mlastleft = _mgrid._getleftcol();
                                _mlasttop = _mgrid._gettoprow();
                                // Redraw stays off while the rows are replaced. Column and row
                                // positions are read beforehand and restored afterwards, so the
                                // user's scroll position survives the reload.
                                _mgrid._setredraw(false);
                                _mgrid._setrows(1);
                                _mgrid._addrow(_c);
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                _mgrid._settoprow(_mlasttop);
                                _c = Regex.Split("\t", _e[0]);
                                _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                _mlastleft = _mgrid._getleftcol();
                                _mlasttop = _mgrid._gettoprow();
                                _mgrid._setredraw(false);
                                _mgrid._setrows(1);
                                _mgrid._addrow(_c);
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                _mgrid._settoprow(_mlasttop);
                                _c = Regex.Split("\t", _e[2]);
                                _mgrid = (erpgrid) parent._svp2.GetView(2).getTag();
                                _mlastleft = _mgrid._getleftcol();
                                _mlasttop = _mgrid._gettoprow();
                                _mgrid._setredraw(false);
                                _mgrid._setrows(1);
                                _mgrid._addrow(_c);
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                _mgrid._settoprow(_mlasttop);
                                // True tells the caller all three grids were filled. The catch
                                // returns false after logging.
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            case 17:
                                // Catch
                                this.state = 18;
                                this.catchState = 0;
                                // A failed load leaves the grids as they were.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 18:
                                this.state = -1;
                                this.catchState = 0;
                                break;

                            default:
                                break;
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

    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        RuntimePermissions _rp = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        boolean _resuboolean = false;
        int _answer = 0;
        sfcg11 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(sfcg11 parent, String key, boolean islong) {
            this.parent = parent;
            this._key = key;
            this._islong = islong;
        }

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
                                break;

                            case 1:
                                // Try
                                state = 42;
                                this.catchState = 41;
                                this.state = 3;
                                break;

                            case 3:
                                state = 4;
                                this.catchState = 41;
                                break;

                            case 4:
                                state = 39;
                                // Keys not in this list fall through to state 39 and do nothing.
                                switch (BA.switchObjectToInt(_key, "New", "Brow", "More", "CodeBar", "Back")) {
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
                                        state = 12;
                                        break;
                                    case 4:
                                        state = 27;
                                        break;
                                }
                                break;

                            case 6:
                                state = 39;
                                parent._cmdnew(false);
                                break;

                            case 8:
                                state = 39;
                                // A long press is passed on, so browse and the menu can act
                                // differently from a short tap.
                                parent._cmdbrow("", "", _islong);
                                break;

                            case 10:
                                state = 39;
                                parent._openmenu(_islong);
                                break;

                            case 12:
                                // Ask the callback whether the camera permission is granted
                                state = 13;
                                _rp = new RuntimePermissions();
                                // The callback decides whether the camera may be used. Its
                                // _GetValue sub must answer with a Boolean, and a false answer
                                // skips scanning.
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Permissions", "android.permission.CAMERA"));
                                this.state = 43;
                                return;

                            case 43:
                                this.state = 13;
                                _result = (Boolean) result[0];
                                break;

                            case 13:
                                this.state = 25;
                                if (_result) {
                                    this.state = 15;
                                }
                                break;

                            case 15:
                                this.state = 16;
                                break;

                            case 16:
                                // The global setting chooses which scanner class is used. Both
                                // return the scanned text, and an empty string means nothing was
                                // scanned.
                                if (erppublic._defascancodebar) {
                                    this.state = 18;
                                } else {
                                    this.state = 20;
                                }
                                break;

                            case 18:
                                this.state = 21;
                                _mscancodebar = new erpcodebar();
                                _mscancodebar._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                                this.state = 44;
                                return;

                            case 44:
                                this.state = 21;
                                _resustr = (String) result[0];
                                break;

                            case 20:
                                this.state = 21;
                                _mscancodebar3 = new erpcodebar3();
                                _mscancodebar3._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                                this.state = 45;
                                return;

                            case 45:
                                this.state = 21;
                                _resustr = (String) result[0];
                                break;

                            case 21:
                                this.state = 24;
                                // An empty scan result ends the click without checking a code
                                // type.
                                if (_resustr.length() > 0) {
                                    this.state = 23;
                                }
                                break;

                            case 23:
                                this.state = 24;
                                Common.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
                                this.state = 46;
                                return;

                            case 46:
                                this.state = 24;
                                _resuboolean = (Boolean) result[0];
                                break;

                            case 24:
                                this.state = 25;
                                break;

                            case 25:
                                this.state = 39;
                                break;

                            case 27:
                                this.state = 28;
                                break;

                            case 28:
                                this.state = 35;
                                // Only values from 1 to 126 count as unsaved edits. 0, 127 and
                                // negatives go straight to cancel without asking.
                                if (parent._m_isedit > 0 && parent._m_isedit < 127) {
                                    this.state = 30;
                                }
                                break;

                            case 30:
                                // Unsaved edits: ask before discarding them
                                this.state = 31;
                                // The dialog asks whether to give up saving. Only the cancel
                                // answer is tested below.
                                CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", icon, true));
                                this.state = 47;
                                return;

                            case 47:
                                this.state = 31;
                                _answer = (Integer) result[0];
                                break;

                            case 31:
                                this.state = 34;
                                // Cancel ends the handler at once. Edits are kept, and the
                                // callback gets no Back click.
                                if (_answer == parent._merp._cancel) {
                                    this.state = 33;
                                }
                                break;

                            case 33:
                                this.state = 34;
                                return;

                            case 34:
                                this.state = 35;
                                // Edits are dropped before the Back event is raised, so the
                                // callback sees the page already reset.
                                parent._cmdcancel(true);
                                break;

                            case 35:
                                this.state = 38;
                                // The Back event is raised only if the callback has a matching sub
                                // taking two arguments. Otherwise Back does nothing more after
                                // cancelling.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                                    this.state = 37;
                                }
                                break;

                            case 37:
                                this.state = 38;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
                                break;

                            case 38:
                                this.state = 39;
                                break;

                            case 39:
                                this.state = 42;
                                break;

                            case 41:
                                // Catch
                                this.state = 42;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;

                            case 42:
                                this.state = -1;
                                this.catchState = 0;
                                break;

                            default:
                                break;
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
