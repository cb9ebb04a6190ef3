package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import android.widget.Button;
import anywheresoftware.b4a.objects.ButtonWrapper;
import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpinput;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import erp80.library.erprun;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erptoolbar;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import erp80.library.erppopupselect;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.RuntimePermissions;
import erp80.library.erpcodebar;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import android.graphics.Bitmap;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.streams.File;
import erp80.library.erpcodebar3;

/**
 * Paged form whose pages are scroll views; each scroll panel holds a header panel at child 0 and a
 * body panel at child 1. The header holds an expansion bar at the child index stored in _mobject
 * under "Expansion".
 */
/**
 * Keeps the base panel, the bottom button bar, the popup tool menu and the field panel _svp, whose
 * views are found by the indexes stored in _mobject.
 */
/**
 * Custom view whose longer actions run as resumable subs that pause at WaitFor and resume later,
 * so several of them can be in progress at once.
 */
/**
 * Form whose pages are browsed through a view pager; the record-browse flow below fills its pages
 * and list fields.
 */
/**
 * Form class whose record ids live in _allrecnid. Slot 0 holds the index of the current record and
 * slots 1..size-1 hold the ids, so the current id is always read as _allrecnid.Get(Get(0)).
 */
/**
 * Screen controller whose menu commands run as resumable subs; _mrunnow keeps a second save from
 * starting while one is still awaiting its result.
 */
/**
 * Form class whose cmdOpen loads one record into the combo boxes held as tags of the views in
 * _svp, then reloads the grid.
 */
/**
 * Form state for INVG05. The async routines below fill the grid layout arrays and check
 * permissions per page.
 */
/**
 * Toolbar clicks and document-number lookup, each run as a resumable state machine: every WaitFor
 * returns, and the sub resumes at the numbered state set just before it.
 */
/**
 * Screen controller; Repaint rebuilds the whole layout, and any failure in it is logged, not
 * thrown.
 */
/**
 * Custom view that lays out a toolbar, a bottom bar and a view pager whose pages are scroll views
 * holding a form and a grid.
 */
/**
 * Screen logic for an item grid. ShowImg loads a picture for a grid row into a combobox on _svp.
 * subCheckItemLot checks an item, and optionally a lot, against INVCB/INVCE and fills or clears
 * the row.
 */
/**
 * Page class that drives a toolbar, a view pager and an embedded barcode scanner, and reports
 * events back to _mcallback under the _meventname prefix.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase;
    public int _mleft;
    public int _mtop;
    public int _mwidth;
    public int _mheight;
    public List _m_objary;

    /**
     * Maps a field name to a view index on _svp. ShowImg reads "INVCB.CB038" from it and stops
     * when that index is negative.
     */
    public Map _mobject = null;
    public String[] _mgridary;
    public String[] _mtopspace;
    public String[] _mapprovedxy;
    public String _m_programid = "";
/**
 * Each row is a string of Y/N flags read by position: 0 new, 1 open, 2 edit, 3 delete, 4 approve,
 * 5 unapprove, 6 invalid, 7 print.
 */
public String[] _m_arylimit = null;
    public int _m_isexpansion;
    public byte _m_selectgrid;
    public String _meventname = "";
    public Object _mcallback = null;
    public int _defaultcolorconstant = 0;
    public PanelWrapper _svp = null;
    public ImageViewWrapper _iv_refresh = null;
    public int _mrefreshtop = 0;
    public AHPageContainer _mpagecontainer = null;
    /**
     * _pagelist, _pagetitle, _pagelimit and _pageflag are kept the same length: _cmdBrow adds and
     * removes entries in all four together.
     */
    public anywheresoftware.b4a.objects.collections.List _pagelist = null;
    public List _pagetitle = null;
    public byte[] _pageindex = null;
    public erpsystem _merp = null;
public PopupMenuWrapper _toolmenu1 = null;
public PanelWrapper _buttombar1 = null;
public AHViewPager _mviewpager = null;
/**
 * Maps a view pager page to a row of _m_arylimit, so per-record permissions follow the current
 * page.
 */
public List _pagelimit = null;
    /**
     * A byte, so it ranges from -128 to 127. The value 1 selects the embedded scanner toggle, and
     * values 1 to 126 make Back ask for confirmation.
     */
    /**
     * Edit state. Values of 0 or less mean not editing. Only 1 and 2 let CheckCodeType add scanned
     * items. Back cancels directly in mode 1 and asks for confirmation in any other positive mode.
     */
    public byte _m_isedit = 0;
    /**
     * Slot 0 holds the 1-based position of the current record, and slots 1..n hold the record ids,
     * so getSize()-1 is the record count.
     */
    public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public Common __c = null;
public PanelWrapper _svp2 = null;
public LabelWrapper _pannewlab = null;
public erpcodebar2 _zxslv = null;
    /**
     * True while the embedded scanner is shown; the CodeBar toolbar button flips it on each press
     * when _m_isedit is 1.
     */
    public boolean _atscancard = false;
public boolean _mtypebyin = false;
public boolean _mrunnow = false;
public erppublic _erppublic = null;
    public B4XViewWrapper.XUI _xui = null;
    public erp80.library.erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
    public anywheresoftware.b4a.objects.collections.List _pageflag = null;
    public String _m_bootgrid = "";
    public boolean _m_isselectopen = false;
public int _mloadtop = 0;
	public String _showbackstr = "";
public anywheresoftware.b4a.objects.Timer _pantime = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public boolean[] _m_arylog = null;

    /**
     * Set by ShowImg to the row it was asked for, even when it then returns false.
     */
    public int _m_lastrow = 0;
	public PanelWrapper _pn_refresh = null;
	public Timer _timer_refresh = null;
	public String[] _mtypeary = null;
	public String _mshowbackstr = "";
	public int _mwaitrefresh = 0;
	public float _starty = 0f;
	public float _endy = 0f;
	public boolean _mdropdown = false;
	public int _mmaxwait = 0;
    /**
     * While true, codes from the embedded scanner are dropped without being checked.
     */
    public boolean _m_stopscancode = false;

    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.inv.invg05");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", invg05.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common.ResumableSubWrapper _additem(String item, String lot) throws Exception {
        ResumableSub_AddItem sub = new ResumableSub_AddItem(this, item, lot);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean isLong) throws Exception {
        ResumableSub_butButtomBar sub = new ResumableSub_butButtomBar(this, button, isLong);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public void _butbuttombar1_click() throws Exception {
        new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
    }

    public void _butbuttombar1_longclick() throws Exception {
        new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
        ResumableSub_CheckCodeType sub = new ResumableSub_CheckCodeType(this, code);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public String _class_globals() throws Exception {
        _mbase = new PanelWrapper();
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _m_objary = new List();
        _mobject = new Map();
        Arrays.fill(_mgridary = new String[0], "");
        Arrays.fill(_mtopspace = new String[0], "");
        Arrays.fill(_mapprovedxy = new String[0], "");
        _m_programid = "INVG05";
        Arrays.fill(_m_arylimit = new String[0], "");
        _m_isexpansion = 0;
        _m_selectgrid = 0;
        _meventname = "";
        _mcallback = new Object();
        _defaultcolorconstant = -1;
        _svp = new PanelWrapper();
        _iv_refresh = new ImageViewWrapper();
        _mrefreshtop = 0;
        _mpagecontainer = new AHPageContainer();
        _pagelist = new List();
        _pagetitle = new List();
        _pageindex = new byte[0];
        _merp = new erpsystem();
        _toolmenu1 = new PopupMenuWrapper();
        _buttombar1 = new PanelWrapper();
        _mviewpager = new AHViewPager();
        _pagelimit = new List();
        _m_isedit = 0;
        _allrecnid = new List();
        _svp2 = new PanelWrapper();
        _pannewlab = new LabelWrapper();
        _zxslv = new erpcodebar2();
        _atscancard = false;
        _mtypebyin = false;
        _mrunnow = false;
        _xui = new B4XViewWrapper.XUI();
        _toolbar1 = new erptoolbar();
        _thewincaption = "\u6750\u6599\u4ea4\u6613\u8868";
        _sv = new ScrollViewWrapper();
        _pageflag = new List();
        _m_bootgrid = "INVCO";
        _m_isselectopen = false;
        _mloadtop = 0;
        _showbackstr = "";
        _pantime = new Timer();
        _mgridjoina = "";
        _mopenfields = "";
        Arrays.fill(_mopennameary = new String[0], "");
        _mopennamelen = 0;
        _m_arylog = new boolean[10];
        _m_lastrow = 0;
        _pn_refresh = new PanelWrapper();
        _timer_refresh = new Timer();
        Arrays.fill(_mtypeary = new String[0], "");
        _mshowbackstr = "";
        _mwaitrefresh = 0;
        _starty = 0f;
        _endy = 0f;
        _mdropdown = false;
        _mmaxwait = 0;
        _m_stopscancode = false;
        return "";
    }

    public void _class_keycode(int keyCode) throws Exception {
        new ResumableSub_Class_KeyCode(this, keyCode).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdapproved(String date, boolean noShow) throws Exception {
        ResumableSub_cmdApproved sub = new ResumableSub_cmdApproved(this, date, noShow);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _cmdbrow(String createDates, String codeNo, boolean isLong) throws Exception {
        ResumableSub_cmdBrow sub = new ResumableSub_cmdBrow(this, createDates, codeNo, isLong);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _cmdcancel(boolean noShow) throws Exception {
        ResumableSub_cmdCancel sub = new ResumableSub_cmdCancel(this, noShow);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _cmddelete(boolean noShow) throws Exception {
        ResumableSub_cmdDelete sub = new ResumableSub_cmdDelete(this, noShow);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public void _cmddeletelot() throws Exception {
        new ResumableSub_cmdDeleteLot(this).resume(ba, null);
    }

    public void _cmdedit(boolean noShow) throws Exception {
        new ResumableSub_cmdEdit(this, noShow).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdinvalid(boolean noShow) throws Exception {
        ResumableSub_cmdInvalid sub = new ResumableSub_cmdInvalid(this, noShow);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public void _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        new ResumableSub_cmdMenu_ItemClicked(this, item).resume(ba, null);
    }

    /**
     * Moves to the first (0) or last (3) record. Index 0 of _allrecnid holds the current position,
     * the rest hold the record ids.
     */
    public String _cmdmove(byte moveType) throws Exception {
        try {
            switch (BA.switchObjectToInt(moveType, (byte) 0, (byte) 3)) {
                case 0:
                    // Position 1 is the first record, because slot 0 holds the position itself.
                    // With no ids in the list the read below fails and the error is only logged.
                    _allrecnid.Set(0, 1);
                    break;
                case 1:
                    // The last slot is size - 1.
                    _allrecnid.Set(0, _allrecnid.getSize() - 1);
                    break;
                default:
                    // Any other move type does nothing.
                    return "";
            }
            // Index 0 holds the position, so this reads the id at the position just set.
            String current = BA.ObjectToString(_allrecnid.Get((int) BA.ObjectToNumber(_allrecnid.Get(0))));
            String separator = BA.ObjectToString(Common.Chr(8));
            StringBuilderWrapper ids = new StringBuilderWrapper();
            ids.Initialize();
            int last = _allrecnid.getSize() - 1;
            for (int i = 1; i <= last; i++) {
                ids.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(i)));
            }
            // The argument is the current id, a tab, then every id each preceded by Chr(8). For
            // example, [1, "A", "B"] gives "A\tChr(8)AChr(8)B". The browse is started but not
            // waited for; it runs until its first wait before this method returns.
            _cmdbrow(current + "\t" + ids.ToString(), "", false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _cmdnew(boolean noShow, String type) throws Exception {
        new ResumableSub_cmdNew(this, noShow, type).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdopen(String createDate) throws Exception {
        ResumableSub_cmdOpen sub = new ResumableSub_cmdOpen(this, createDate);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _cmdprint(boolean justPrint, boolean lotPrint, String para) throws Exception {
        ResumableSub_cmdPrint sub = new ResumableSub_cmdPrint(this, justPrint, lotPrint, para);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _cmdrefresh() throws Exception {
        ResumableSub_cmdRefresh sub = new ResumableSub_cmdRefresh(this);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _cmdsave(boolean noShow) throws Exception {
        ResumableSub_cmdSave sub = new ResumableSub_cmdSave(this, noShow);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _cmdunapproved(boolean noShow) throws Exception {
        ResumableSub_cmdUnApproved sub = new ResumableSub_cmdUnApproved(this, noShow);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public void _co001_buttonclick(erppublic._ftypecancel cancel) throws Exception {
        new ResumableSub_CO001_ButtonClick(this, cancel).resume(ba, null);
    }

    /**
     * Builds the scrollable page: the field rows with their captions and combo boxes,
     * the approval image, the header with the grid and expansion buttons, and the grid.
     * When registerObjects is set, the index of each added view is recorded in _mobject.
     */
    public ScrollViewWrapper _createpage(int pageTag, int scrollHeight, boolean registerObjects) throws Exception {
        String[] r = new String[0];
        Arrays.fill(r, "");
        LabelWrapper lbl = new LabelWrapper();
        ScrollViewWrapper scvw = new ScrollViewWrapper();
        double scale = Common.GetDeviceLayoutValues(ba).Scale;
        try {
            if (registerObjects) {
                _mobject.Initialize();
            }
            scvw.Initialize2(ba, scrollHeight, "ScrollView1");
            scvw.setColor(Colors.White);
            PanelWrapper svpanel = new PanelWrapper();
            svpanel.Initialize(ba, "");
            svpanel.setTag(pageTag);
            scvw.getPanel().AddView(svpanel.getObject(), 0, 0, _mwidth, _mheight);
            int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
            int vt = (int) (erppublic._fontzoom * 15.0F);
            int rowHeight = 0;
            int nextLeft = 0;
            int pn2 = -1;
            for (int i = 0; i <= _m_objary.getSize() - 1; i++) {
                r = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(i)));
                rowHeight = (int) (Double.parseDouble(r[4]) * scale);
                int left = (int) (_mwidth * Double.parseDouble(r[31]));
                int captionWidth = (int) (_mwidth * Double.parseDouble(r[2]));
                int captionGap = (int) (_mwidth * Double.parseDouble(r[33]));
                int comboWidth = (int) (_mwidth * Double.parseDouble(r[3]));
                int comboGap = (int) (_mwidth * Double.parseDouble(r[34]));
                // start a new row when the field no longer fits beside the previous one
                if (nextLeft + captionWidth + comboWidth + left + captionGap + comboGap <= _mwidth) {
                    left = nextLeft + left;
                } else {
                    // The row advance uses the current field's height and its r[35] gap, not the
                    // previous row's.
                    top = (int) (top + rowHeight + Double.parseDouble(r[35]) * scale);
                }
                if (captionWidth > 0) {
                    // Initialize gives the reused wrapper a new label, so each caption is a
                    // separate view.
                    lbl.Initialize(ba, "");
                    svpanel.AddView(lbl.getObject(), left, top, captionWidth, rowHeight);
                    lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                    erppublic._getmaxfontsize2(ba, lbl, captionWidth, (float) Common.DipToCurrent(40), r[29], (float) vt, 0,
                            (byte) (int) Double.parseDouble(r[16]), (float) vt);
                    lbl.setTextColor(Colors.Black);
                    lbl.setText(BA.ObjectToCharSequence(r[29]));
                    // pn2 starts at -1 and rises once for each view added to svpanel, so the
                    // numbers stored in _mobject are svpanel child indexes. Any new AddView on
                    // svpanel needs a matching increment.
                    pn2++;
                    left = left + captionWidth + captionGap;
                }
                erpcombobox xrm = new erpcombobox();
                // The event name is r[0] with dots turned into underscores, while the _mobject key
                // keeps r[0] unchanged.
                xrm._initialize(ba, this, r[0].replace(".", "_"), true, scvw.getObject());
                svpanel.AddView(xrm._getbase().getObject(), left, top, comboWidth, rowHeight);
                pn2++;
                nextLeft = left + comboWidth + comboGap;
                xrm._setall(_m_programid, vt, r, _m_arylimit[2]);
                if (registerObjects) {
                    _mobject.Put(r[0], pn2);
                }
            }
            // With an empty _m_objary, r is still the empty array, so r[35] throws here. The catch
            // then logs it and returns the partly built view.
            int fieldsBottom = (int) (top + rowHeight + Double.parseDouble(r[35]) * scale);
            ImageViewWrapper iv = new ImageViewWrapper();
            // The approval image needs at least four values. The x position is a fraction of the
            // width, while y, width and height are scaled layout values.
            if (_mapprovedxy.length > 3) {
                iv.Initialize(ba, "");
                iv.setGravity(Gravity.FILL);
                iv.setTag("N");
                svpanel.AddView(iv.getObject(), (int) (_mwidth * Double.parseDouble(_mapprovedxy[0])),
                        (int) (Double.parseDouble(_mapprovedxy[1]) * scale),
                        (int) (Double.parseDouble(_mapprovedxy[2]) * scale),
                        (int) (Double.parseDouble(_mapprovedxy[3]) * scale));
                pn2++;
                if (registerObjects) {
                    _mobject.Put("Approved", pn2);
                }
            }
            PanelWrapper pln = new PanelWrapper();
            pln.Initialize(ba, "");
            pln.setColor(Colors.RGB(255, 249, 233));
            // The tag holds the header's bottom (fieldsBottom plus 45dip). svpanel's height is
            // read back from it below, so it must be set first.
            pln.setTag(Common.DipToCurrent(45) + fieldsBottom);
            CSBuilder cs = new CSBuilder();
            int gridLeft = Common.DipToCurrent(5);
            // Example at scale 1 with _mwidth 1000: (1000 - 120 - 25) / 1.1 gives 777.
            int gridWidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.1);
            lbl.Initialize(ba, "GRID");
            lbl.setTextColor(Colors.RGB(102, 102, 102));
            cs.Initialize();
            erppublic._setlabeltintlist(ba, lbl, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            lbl.setGravity(Gravity.CENTER);
            lbl.setTypeface(TypefaceWrapper.getFONTAWESOME());
            lbl.setTextSize(erppublic._getmaxfontsize(ba, gridWidth - Common.DipToCurrent(10), Common.DipToCurrent(35),
                    Common.Chr(61842) + "\u6750\u6599\u4EA4\u6613\u8868", erppublic._fontzoom * 15.0F, 0, (byte) 0, erppublic._fontzoom * 17.0F));
            // Icon colours follow _m_selectgrid, and the grid is hidden below on the same test, so
            // the two stay in step.
            if (_m_selectgrid == 0) {
                lbl.setText(BA.ObjectToCharSequence(cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                        .Color(Colors.Black).Append(BA.ObjectToCharSequence("\u6750\u6599\u4EA4\u6613\u8868")).PopAll()
                        .getObject()));
            } else {
                lbl.setText(BA.ObjectToCharSequence(cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                        .Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("\u6750\u6599\u4EA4\u6613\u8868")).PopAll()
                        .getObject()));
            }
            lbl.setTag(("1INVCP"));
            pln.AddView(lbl.getObject(), gridLeft, Common.DipToCurrent(5), gridWidth, Common.DipToCurrent(35));
            int expandLeft = _mwidth - Common.DipToCurrent(120);
            int expandWidth = Common.DipToCurrent(90);
            lbl.Initialize(ba, "Expansion");
            lbl.setTextColor(Colors.RGB(102, 102, 102));
            lbl.setText(BA.ObjectToCharSequence("\u5C55\u5F00\u66F4\u591A\u4FE1\u606F"));
            erppublic._setlabeltintlist(ba, lbl, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
            lbl.setTextSize(erppublic._getmaxfontsize(ba, expandWidth, Common.DipToCurrent(45), lbl.getText(), 15.0F, 0,
                    (byte) 0, 17.0F));
            pln.AddView(lbl.getObject(), expandLeft, 0, expandWidth, Common.DipToCurrent(45));
            // This re-initializes iv for the arrow, leaving the approval image already added to
            // svpanel.
            iv.Initialize(ba, "");
            iv.setGravity(Gravity.FILL);
            iv.setBitmap(erppublic._getbmpfromxml(ba, "image_down_arrow_tiny").getObject());
            pln.AddView(iv.getObject(), expandLeft + expandWidth, Common.DipToCurrent(10), Common.DipToCurrent(30),
                    Common.DipToCurrent(30));
            // the header sits below the fields unless the page is collapsed or fully expanded
            int headerTop = fieldsBottom;
            // 0 puts the header at the _mtopspace[1] offset and 2 puts it at the very top. Any
            // other value places it below the fields.
            if (_m_isexpansion == 0) {
                headerTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
            } else if (_m_isexpansion == 2) {
                headerTop = 0;
            }
            svpanel.AddView(pln.getObject(), 0, headerTop, _mwidth, Common.DipToCurrent(45));
            CanvasWrapper xc = new CanvasWrapper();
            xc.Initialize(pln.getObject());
            // A 1dip grey line along the top edge of the header separates it from the fields
            // above.
            xc.DrawLine(0f, 0f, (float) _mwidth, 0f, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
            pn2++;
            if (registerObjects) {
                _mobject.Put("Expansion", pn2);
            }
            int gridTop = headerTop + Common.DipToCurrent(45);
            // This uses fieldsBottom whatever headerTop was chosen, so a collapsed header does not
            // shrink svpanel.
            svpanel.setHeight((int) BA.ObjectToNumber(pln.getTag()));
            PanelWrapper pngrd = new PanelWrapper();
            pngrd.Initialize(ba, "GridPan");
            // Example at scale 1 with _mheight 800: the grid gets 800 - 145 = 655.
            int gridHeight = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
            erpgrid grd = new erpgrid();
            grd._initialize(ba, this, "INVCP", true, scvw.getObject());
            pngrd.AddView(grd._getbase().getObject(), 0, 0, _mwidth, gridHeight);
            if (_m_selectgrid != 0) {
                grd._setvisible(false);
            }
            grd._setloadmoldtype((byte) 10);
            // Redraw stays off while _readgrid fills the grid and is turned back on right after.
            grd._setredraw(false);
            grd._setshowno(true);
            // _mgridary needs at least 23 entries. Index 0 and indexes 19 to 21 are not passed.
            grd._readgrid(_m_programid, "INVCP", _mgridary[1], _mgridary[2], _mgridary[3], _mgridary[4], _mgridary[5], _mgridary[6], _mgridary[7], _mgridary[8], _mgridary[9], _mgridary[10], _mgridary[11], _mgridary[12], _mgridary[13], _mgridary[14], _mgridary[15], _mgridary[16], _mgridary[17], _mgridary[18], _mgridary[22]);
            grd._setredraw(true);
            scvw.getPanel().AddView(pngrd.getObject(), 0, gridTop, _mwidth, gridHeight);
            // The scroll height ends at the bottom of the grid, which sits 45dip below the
            // header's top.
            scvw.getPanel().setHeight(gridTop + gridHeight);
            Reflection rc = new Reflection();
            rc.Target = scvw.getObject();
            rc.SetOnTouchListener(ba, "ScrollView1_Touch");
            return scvw;
        } catch (Exception e) {
            // The error is logged without rethrowing, so callers always receive scvw.
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return scvw;
    }

    public String _designercreateview(PanelWrapper base, LabelWrapper lbl, Map props) throws Exception {
        _mbase = base;
        _mleft = new Double(_mbase.getLeft()).intValue();
        _mtop = new Double(_mbase.getTop()).intValue();
        _mwidth = new Double(_mbase.getWidth()).intValue();
        _mheight = new Double(_mbase.getHeight()).intValue();
        // Repaint runs only after the base bounds have been copied into the fields.
        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    /**
     * Advances the shared expansion mode and relayouts every page to match. Mode 1 shows the
     * expansion bar at its full top, mode 2 pins it to the top, and mode 0 places it at the top
     * space from _mtopspace[1].
     */
    public String _expansion_click() throws Exception {
        try {
            new PanelWrapper();
            new PanelWrapper();
            new PanelWrapper();
            new ScrollViewWrapper();
            new LabelWrapper();
            new ImageViewWrapper();
            int lastPage = _pageindex.length - 1;
            // Cycle the expansion state: 0 -> 1 -> 2 -> 0
            int state = _m_isexpansion;
            if (state == 0) {
                _m_isexpansion = 1;
            } else if (state == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            for (int page = 0; page <= lastPage; page++) {
                ScrollViewWrapper scroll = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _pagelist.Get(_pageindex[page]));
                PanelWrapper header = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(0).getObject());
                PanelWrapper body = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(1).getObject());
                PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) header.GetView(expansionIndex).getObject());
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) expansionPanel.GetView(1).getObject());
                ImageViewWrapper arrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) expansionPanel.GetView(2).getObject());
                // The bar's Tag holds its fully expanded top in pixels. Mode 1 uses that value as
                // the header height.
                int fullTop = (int) BA.ObjectToNumber(expansionPanel.getTag());
                int mode = _m_isexpansion;
                if (mode == 1) {
                    label.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 180.0F);
                    // The bar is 45dip high, so moving it up by 45dip puts its bottom edge exactly
                    // on fullTop, where the header now ends.
                    expansionPanel.setTop(fullTop - Common.DipToCurrent(45));
                    header.setHeight(fullTop);
                } else if (mode != 0) {
                    label.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 90.0F);
                    expansionPanel.setTop(0);
                    header.setHeight(expansionPanel.getTop() + Common.DipToCurrent(45));
                } else {
                    label.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 360.0F);
                    // _mtopspace[1] is a dip value held as text; the scale turns it into pixels,
                    // e.g. "120" at scale 2.0 gives a top of 240. Non-numeric text throws, and the
                    // catch logs it, leaving the remaining pages in their old layout.
                    double topSpace = Double.parseDouble(_mtopspace[1]);
                    float scale = Common.GetDeviceLayoutValues(ba).Scale;
                    expansionPanel.setTop((int) (topSpace * scale));
                    header.setHeight(expansionPanel.getTop() + Common.DipToCurrent(45));
                }
                // The body has to move before the scroll panel is resized, because the new panel
                // height is read from the body's top.
                body.setTop(header.getHeight());
                scroll.getPanel().setHeight(body.getTop() + body.getHeight());
                // Scrolls so the bar's top sits 100dip above the bottom of a view _mheight high.
                // With dip scale 1, header 1000 and _mheight 800, this gives 955 - 700 = 255; a
                // short header gives a negative value, which is clamped to 0.
                int scrollPos = header.getHeight() - Common.DipToCurrent(45) - (_mheight - Common.DipToCurrent(100));
                if (scrollPos < 0) {
                    scrollPos = 0;
                }
                // Deferred, so the scroll runs after this handler returns and the new heights are
                // in place.
                Common.CallSubDelayed3(ba, this, "Scroll2Pos", scroll, scrollPos);
            }
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
    }

    public String _finish() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            // Leaves _mbase initialized but empty, so a later _getbase returns it without
            // reapplying the default color.
            _mbase.Initialize(ba, "");
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _flash() throws Exception {
        try {
            // Does nothing if the base was never created.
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
        // Resumable subs run right away up to their first wait; the returned wrapper lets callers
        // wait for the rest.
        ResumableSub_funGetObjAry sub = new ResumableSub_funGetObjAry(this);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _getapplicatype(String appType, String appCode, erppublic._ftypereturn whatToGet)
            throws Exception {
        ResumableSub_GetApplicaType sub = new ResumableSub_GetApplicaType(this, appType, appCode, whatToGet);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public PanelWrapper _getbase() throws Exception {
        // The default color is applied only when the base is first created here.
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    // valueType: 0 = text, 1 = title, otherwise the secondary tag
    public String _getobjectvalue(String objectName, byte valueType) throws Exception {
        try {
            // _mobject maps object names to child indexes in _svp, and that child's Tag must be an
            // erpcombobox. On any failure the name and error are logged and "" is returned, so ""
            // can mean either an empty value or an error.
            int index = (int) BA.ObjectToNumber(_mobject.Get(objectName));
            erpcombobox comboBox = (erpcombobox) _svp.GetView(index).getTag();
            if (valueType == 0) {
                return comboBox._gettext();
            }
            if (valueType == 1) {
                return comboBox._gettitle();
            }
            return BA.ObjectToString(comboBox._tag2);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("5767183", objectName + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _grid_click() throws Exception {
        try {
            new LabelWrapper();
            // The sender's tag is a selected flag ('0' or '1') followed by the grid name.
            String tag = BA.ObjectToString(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(ba))).getTag());
            // A leading "1" marks the grid as already selected
            if (tag.substring(0, 1).equals("1")) {
                return "";
            }
            new PanelWrapper();
            CSBuilder builder = new CSBuilder();
            new ScrollViewWrapper();
            new PanelWrapper();
            new PanelWrapper();
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            // Pages are read by position from the page container over the _pagetitle count, not
            // through _pageindex.
            int lastPage = _pagetitle.getSize() - 1;
            new erpgrid();
            for (int page = 0; page <= lastPage; page++) {
                ScrollViewWrapper scroll = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _mpagecontainer.GetPageObject(page));
                PanelWrapper header = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(0).getObject());
                PanelWrapper body = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(1).getObject());
                PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) header.GetView(expansionIndex).getObject());
                // Only the INVCP grid is handled; any other name leaves the pages unchanged.
                if (BA.switchObjectToInt(tag.substring(1), "INVCP") == 0) {
                    _m_selectgrid = 0;
                    LabelWrapper titleLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (TextView) expansionPanel.GetView(0).getObject());
                    // One builder is reused across pages; Initialize clears the previous page's
                    // spans, and PopAll closes the open color spans.
                    builder.Initialize();
                    CSBuilder iconBuilder = builder.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)));
                    titleLabel.setText(BA.ObjectToCharSequence(iconBuilder.Color(-16777216)
                            .Append(BA.ObjectToCharSequence("\u6750\u6599\u4ea4\u6613\u8868")).PopAll().getObject()));
                    // The title label's own tag gates this, so the grid is shown and marked
                    // "1INVCP" only once and a repeat click does not toggle it back.
                    if (BA.ObjectToString(titleLabel.getTag()).substring(0, 1).equals("0")) {
                        titleLabel.setTag("1INVCP");
                        ((erpgrid) body.GetView(0).getTag())._setvisible(true);
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _initialize(BA ba, Object callback, String eventName) throws Exception {
        // Must run first so that this.ba is set before the fields below use it.
        innerInitialize(ba);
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

    public void _invcb_cb038_click() throws Exception {
        new ResumableSub_INVCB_CB038_Click(this).resume(ba, null);
    }

    public void _invcp_cellclick(erppublic._ftypecells cells, erppublic._ftypecancel cancel)
            throws Exception {
        new ResumableSub_INVCP_CellClick(this, cells, cancel).resume(ba, null);
    }

    public Common.ResumableSubWrapper _invcp_cellruncode(erppublic._ftypecells cells,
            erppublic._ftypecancel cancel) throws Exception {
        ResumableSub_INVCP_CellRunCode sub = new ResumableSub_INVCP_CellRunCode(this, cells, cancel);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public void _labtoolbar1_click() throws Exception {
        new ResumableSub_labToolBar1_click(this).resume(ba, null);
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

    public Common.ResumableSubWrapper _mgetnewnumbers(String objectName) throws Exception {
        ResumableSub_mGetNewNumbers sub = new ResumableSub_mGetNewNumbers(this, objectName);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _mrefreshitem(erpgrid grid, int action) throws Exception {
        ResumableSub_mRefreshItem sub = new ResumableSub_mRefreshItem(this, grid, action);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    /**
     * Recomputes the amount CP011 = quantity CP006 x unit price CP010 of one grid row, or of every
     * used row when row is below 1. grid Null means the INVCP grid of the current page.
     */
    public String _mrefreshsum(erpgrid grid, String key, int row) throws Exception {
        try {
            if (grid == null) {
                grid = (erpgrid) _svp2.GetView(0).getTag();
            }
            int qty = grid._getfieldsindex("CP006");
            int price = grid._getfieldsindex("CP010");
            int amount = grid._getfieldsindex("CP011");
            int freeRow = grid._getfreerowindex(false, false, false);
            int lastRow = (freeRow < 1 ? grid._getrows() : freeRow) - 1;
            int first = row > 0 ? row : 1;
            int last = row > 0 ? row : lastRow;
            for (int r = first; r <= last; r++) {
                grid._textmatrix(r, amount, BA.NumberToString(Double.parseDouble(erppublic._val(ba, grid._text(r, price)))
                        * Double.parseDouble(erppublic._val(ba, grid._text(r, qty)))));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /*
     * mode 0/1: unlock/lock all combos and grids and remember the state in their tag3;
     * mode 2/3: unlock/lock without remembering;
     * other modes: restore the remembered state (editable combos stay unlocked while editing).
     * When clear is set, the values of the views are reset as well.
     */
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            if (mode < 2) {
                boolean locked = mode == 1;
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    // switchObjectToInt returns the index of the first test that is true: 0 for an
                    // ImageView, 1 for a combo tag, 2 for a grid tag, and -1 for anything else. An
                    // ImageView whose tag is a combo is therefore handled as an image.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // Only modes 0 and 1 write tag3. Modes 2 and 3 leave it alone, so
                                // a later restore goes back to the state set by the last mode 0 or
                                // 1 call.
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._tag3 = locked;
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        // Only images with a tag are cleared. Untagged images keep their bitmap
                        // even when clear is set.
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                boolean locked = mode - 2 == 1;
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
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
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
                                grid._setlocked(grid._tag3);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            if (_m_isedit == 1) {
                                // attributes K, U and A stay editable while a record is edited
                                if ("_K_U_A_".indexOf(combo._getattrib()) > 0) {
                                    combo._setlocked(false);
                                } else {
                                    combo._setlocked(combo._tag3);
                                }
                            } else {
                                combo._setlocked(combo._tag3);
                            }
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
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

    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            // While a record is being edited, titles and enablement are left as they are, but the
            // menu is still shown.
            if (_m_isedit < 1) {
                // Items 3 to 6 get the batch titles only when batch is requested and a selection
                // is open. Otherwise they get the single-record titles.
                if (batch && _m_isselectopen) {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3)))
                            .setTitle("\u6279\u91cf\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4)))
                            .setTitle("\u6279\u91cf\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5)))
                            .setTitle("\u6279\u91cf\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6)))
                            .setTitle("\u6279\u91cf\u4f5c\u5e9f");
                } else {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3)))
                            .setTitle("\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4)))
                            .setTitle("\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5)))
                            .setTitle("\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6)))
                            .setTitle("\u4f5c\u5e9f");
                }
                // entry 0 holds the current record index, the rest are the record ids
                int recordCount = _allrecnid.getSize() - 1;
                if (recordCount > 0) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 0);
                }
                _setbuttonandmenuenabled("cmdSave", (byte) 2);
                _setbuttonandmenuenabled("cmdCancel", (byte) 2);
                // The index in entry 0 is 1-based. For example, with 5 ids (size 6), index 1 turns
                // cmdTop off and cmdLast on, and index 5 turns cmdLast off.
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < recordCount) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                String approved;
                // With 3 or fewer entries in _mapprovedxy, there is no approval view to read, and
                // the record is treated as not approved.
                if (_mapprovedxy.length > 3) {
                    // The tag holds the state last written by _setapproved.
                    approved = BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag());
                } else {
                    approved = "N";
                }
                // These calls run after the record-count block and override its cmdEdit and
                // cmdDelete settings.
                if (approved.equals("Y")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    // Index 7 of the first limit string controls printing. A string shorter than 8
                    // characters throws, and the catch below then skips _toolmenu1.Show().
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                } else if (approved.equals("V")) {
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
            // Any exception above is caught before this line, so the menu is not shown at all in
            // that case.
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _pantime_tick() throws Exception {
        try {
            // Disabling the timer first makes it fire once per enable.
            _pantime.setEnabled(false);
            _toolbar1_click("CodeBar", false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _repaint(erppublic._ftypeparameter parameter) throws Exception {
        new ResumableSub_Repaint(this, parameter).resume(ba, null);
    }

    public void _resize(int width, int height) throws Exception {
        new ResumableSub_Resize(this, width, height).resume(ba, null);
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

    public String _setapproved(String state) throws Exception {
        try {
            new ImageViewWrapper();
            ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getObject());
            // "Y" shows the approved image, "V" shows the invalid image, and any other state
            // clears the image.
            if (state.equals("Y")) {
                image.setBitmap(erppublic._getbmpfromxml(ba, "erp_approved_ok").getObject());
            } else if (state.equals("V")) {
                image.setBitmap(erppublic._getbmpfromxml(ba, "erp_invalid_no").getObject());
            } else {
                image.setBitmap((Bitmap) Common.Null);
            }
            // The state is kept in the tag because _openmenu reads it back from there to decide
            // which commands are enabled.
            image.setTag(state);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

// State < 2: enabled only when State = 1; State 2..3: enabled only when State = 3;
// State >= 4: enabled by the "Y"/"N" permission flags in _m_arylimit (or the record position / edit mode).
public String  _setbuttonandmenuenabled(String _btnname,byte _state) throws Exception{
MenuItemWrapper _mi1 = null;
boolean _b = false;
_mi1 = new MenuItemWrapper();
try {
_b = false;
// Menu items follow the case index up to print; preview has no item, so top to cancel sit one
// lower, e.g. cmdTop is case 9 but item 8.
switch (BA.switchObjectToInt(_btnname,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel")) {
case 0: {
_mi1.setObject(_toolmenu1.GetItem((int) (0)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
// New and open always read row 0; the others read the row picked by _pagelimit for the current
// page, e.g. page 1 mapped to 2 makes edit read flag 2 of _m_arylimit[2].
_b = ((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
// The icon is rebuilt only when the enabled state actually changes.
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 1: {
_mi1.setObject(_toolmenu1.GetItem((int) (1)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 2: {
_mi1.setObject(_toolmenu1.GetItem((int) (2)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 3: {
_mi1.setObject(_toolmenu1.GetItem((int) (3)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (3),(int) (4)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 4: {
_mi1.setObject(_toolmenu1.GetItem((int) (4)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (4),(int) (5)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 5: {
_mi1.setObject(_toolmenu1.GetItem((int) (5)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 6: {
_mi1.setObject(_toolmenu1.GetItem((int) (6)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (6),(int) (7)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 7: 
case 8: {
// Only the print item is handled; preview has no menu item here
if ((_btnname).equals("cmdPrint")) { 
_mi1.setObject(_toolmenu1.GetItem((int) (7)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (7),(int) (8)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_b,(int) (48),(int) (48)).getObject());
 };
 }else {
return "";
 };
break; }
case 9: {
_mi1.setObject(_toolmenu1.GetItem((int) (8)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Element 0 of _allrecnid holds the current position and records sit at 1 to size-1, so top is
// enabled away from record 1.
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 10: {
_mi1.setObject(_toolmenu1.GetItem((int) (9)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// With 6 entries the last record is 5, so this stays enabled while the position is below 5.
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 11: {
_mi1.setObject(_toolmenu1.GetItem((int) (10)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 12: {
_mi1.setObject(_toolmenu1.GetItem((int) (11)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Save is enabled while inserting or editing
if (_m_isedit==1 || _m_isedit==2) { 
_b = true;};
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 13: {
_mi1.setObject(_toolmenu1.GetItem((int) (12)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Cancel is enabled while inserting or editing
if (_m_isedit==1 || _m_isedit==2) { 
_b = true;};
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_b,(int) (48),(int) (48)).getObject());
 };
 break; }
default: {
// Unknown names change nothing.
return "";
 }
}
;
 } 
       catch (Exception e826) {
			// A short flag string or a bad page mapping ends here and is only logged; the menu
			// item keeps its previous state.
			ba.setLastException(e826);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}

// Sets caption, colours, tag and enabled state of the button at the given index of the bottom bar.
public String  _setbuttonbar(int _index,String _cmdname,boolean _enable) throws Exception{
ButtonWrapper _b = null;
String _bname = "";
String _ap = "";
_b = new ButtonWrapper();
_bname = "";
_ap = "N";
try {
// Without a registered "Approved" field the record counts as not approved.
if (_mobject.ContainsKey((Object)("Approved"))) { 
// The approval flag is the tag of the view at the registered index; any value other than "N"
// counts as approved.
_ap = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
 };
// The view at _index must be a Button, otherwise the cast fails, the error is logged and the
// button is left unchanged.
_b.setObject((Button)(_buttombar1.GetView(_index).getObject()));
switch (BA.switchObjectToInt(_cmdname,"New","Brow","Edit","Save","Cancel","Stop","Over","AutoSave")) {
case 0: {
_b.setText(BA.ObjectToCharSequence("新建"));
// Grey text only reflects the permission flag; whether the button can be pressed comes from
// _enable.
if (((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 1: {
_b.setText(BA.ObjectToCharSequence("打开"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (1),(int) (2)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.White);};
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 2: {
// An approved record turns the edit button into an unapprove button
if ((_ap).equals("N") == false) { 
_b.setText(BA.ObjectToCharSequence("撤审"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
// The tag written below then carries "UnApproved" instead of "Edit".
_cmdname = "UnApproved";
 }else {
_b.setText(BA.ObjectToCharSequence("修改"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
 };
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 3: {
_b.setText(BA.ObjectToCharSequence("保存"));
_b.setTextColor(Colors.White);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 4: {
_b.setText(BA.ObjectToCharSequence("放弃"));
_b.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
case 5: {
_b.setText(BA.ObjectToCharSequence("停止扫描"));
_b.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
case 6: {
_b.setText(BA.ObjectToCharSequence("停扫并生成调整单"));
_b.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
case 7: {
_b.setText(BA.ObjectToCharSequence("自动保存"));
// Auto save always shows grey text, whatever its permission.
_b.setTextColor(Colors.LightGray);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
default: {
// An unknown command returns before tag and enabled state are touched, so the button keeps its old
// ones.
return "";
 }
}
;
_bname = _cmdname;
// The tag is written after the switch so that the rewritten unapprove name is the one stored.
_b.setTag((Object)(_bname));
_b.setEnabled(_enable);
 } 
       catch (Exception e465) {
			ba.setLastException(e465);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setheight(int _i) throws Exception{
_mheight = _i;
_mbase.setHeight(_i);
// Only a height change calls _repaint; _setleft and _settop just move the base panel.
_repaint(new com.zenbelio.lib.erppublic._ftypeparameter());
return "";
}
public String  _setleft(int _i) throws Exception{
_mleft = _i;
_mbase.setLeft(_i);
return "";
}
// An empty name resets every combo box in the panel to its default value;
// otherwise only the combo box registered under that name is reset.
public String  _setobjecttodefault(String _objectname) throws Exception{
erpcombobox _combobox1 = null;
View _v1 = null;
ConcreteViewWrapper _apview = null;
try {
_combobox1 = new erpcombobox();

// A name not registered in _mobject does nothing.
if (_objectname.length()>0) { 
if (_mobject.ContainsKey((Object)(_objectname))) { 
final int _index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
// A negative index is skipped.
if (_index>-1) { 
_combobox1 = (erpcombobox)(_svp.GetView(_index).getTag());
_combobox1._settext(_combobox1._getdefault());
 };
 };
 }else {
{
final BA.IterableList group7 = _svp.GetAllViewsRecursive();
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_v1 = (View)(group7.Get(index7));
_apview = new ConcreteViewWrapper();
_apview = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_apview, _v1));
// Only views whose tag is an erpcombobox are reset; every other view in the panel is ignored.
if (_apview.getTag() instanceof erpcombobox) { 
_combobox1 = (erpcombobox)(_apview.getTag());
_combobox1._settext(_combobox1._getdefault());
 };
 }
};
 };
 } 
       catch (Exception e1016) {
			ba.setLastException(e1016);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setobjectvalue(String _objectname,String _value,String _desc,boolean _onlyadd,boolean _assignback) throws Exception{
int _index = 0;
erpcombobox _combobox1 = null;
try {
// The name must be registered in _mobject and its view must carry an erpcombobox tag; otherwise
// the error is only logged.
_index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
_combobox1 = (erpcombobox)(_svp.GetView(_index).getTag());
_combobox1._additem(_value,_desc,_onlyadd);
// When _assignback is set, the added value is also written back through _setback.
if (_assignback) { 
_combobox1._setback(_value);};
 } 
       catch (Exception e1072) {
			ba.setLastException(e1072);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _settop(int _i) throws Exception{
_mtop = _i;
_mbase.setTop(_i);
return "";
}

public String _setwidth(int width) throws Exception {
_mwidth = width;
_mbase.setWidth(width);
// The repaint gets a new, empty parameter, not the one last passed to show.
_repaint(new erppublic._ftypeparameter());
return "";
}

public String _show(String[] limits, erppublic._ftypeparameter parameter) throws Exception {
try {
_m_programid = parameter.Para0;
_m_arylimit = limits;
// Remember the original layout the first time the view is shown
if (_mwidth == 0) {
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
}
// Repaint runs on every show, but the bounds are captured only the first time.
_repaint(parameter);
} catch (Exception e) {
// Errors are logged, not rethrown, so show always returns "".
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public Common.ResumableSubWrapper _showimg(erpgrid grid, int row) throws Exception {
ResumableSub_ShowImg sub = new ResumableSub_ShowImg(this, grid, row);
sub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
}

public Common.ResumableSubWrapper _subcheckitemlot(erpgrid grid, String item, String lot, int row) throws Exception {
ResumableSub_subCheckItemLot sub = new ResumableSub_subCheckItemLot(this, grid, item, lot, row);
sub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
}

public String _subshowlabel(String text, int color) throws Exception {
try {
_pannewlab.setTextSize(erppublic._getmaxfontsize(ba, _mwidth, Common.DipToCurrent(70), text, 20.0F, 0,
(byte) 0, 50.0F));
_pannewlab.setText(BA.ObjectToCharSequence(text));
_pannewlab.setTextColor(color);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public void _timer_refresh_tick() throws Exception {
new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
}

public Common.ResumableSubWrapper _toloadgrid(String start, String end) throws Exception {
ResumableSub_ToLoadGrid sub = new ResumableSub_ToLoadGrid(this, start, end);
sub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
}

public void _toolbar1_click(String tag, boolean isLong) throws Exception {
new ResumableSub_ToolBar1_click(this, tag, isLong).resume(ba, null);
}

public String _zxslv_ondrag(float deltaX, float deltaY) throws Exception {
try {
// Keep the scanner view inside the bounds of the base panel
_zxslv._setleft((int) Common.Max(0.0,
Common.Min(_zxslv._getleft() + deltaX, _mwidth - _zxslv._getwidth())));
_zxslv._settop((int) Common.Max(0.0,
Common.Min(_zxslv._gettop() + deltaY, _mheight - _zxslv._getheight())));
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String _zxslv_scanner_started() throws Exception {
try {
// Outside card-scanning mode, a scanner that starts while visible is stopped and hidden at once.
if (!_atscancard && _zxslv._getvisible()) {
_zxslv._stopscanner();
_zxslv._setvisible(false);
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String _zxslv_scanner_stopped() throws Exception {
try {
// In card-scanning mode, a visible scanner is restarted after each stop, so scanning keeps going
// until the mode or visibility changes.
if (_atscancard && _zxslv._getvisible()) {
_zxslv._startscanner(false);
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public void _zxslv_scanresult(String text, String format) throws Exception {
new ResumableSub_zxslv_ScanResult(this, text, format).resume(ba, null);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so Common.Sender returns the caller. Only SCROLL2POS is
// handled, and any other name gets SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SCROLL2POS")) {
return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
}
return BA.SubDelegator.SubNotFound;
}

public void _complete(int result) throws Exception {}

/**
 * Adds or edits the item/lot row in the grid held as the tag of the first child of svp2. It
 * returns true even when an error was logged.
 */
public static class ResumableSub_AddItem extends BA.ResumableSub {
String _a = "";
erpgrid _mgrid = null;
int _mrow = 0;
String _b = "";
erpinput _minput = null;
erppublic._ftypereturn _resu = null;
int _answer = 0;
invg05 parent;
String _mitem;
String _mlot;

public ResumableSub_AddItem(invg05 parent, String item, String lot) {
this.parent = parent;
_mitem = item;
_mlot = lot;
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
state = 1;
_a = "";
_mgrid = new erpgrid();
_mrow = 0;
_b = "";
continue;
case 1:
state = 35;
catchState = 34;
state = 3;
continue;
case 3:
state = 4;
catchState = 34;
_mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
// The key joins item and lot with a tab to match the two fields, so item "A1" and lot "L9" give
// "A1\tL9". A result of -1 means no match.
_mrow = _mgrid._checkgetrow("CP004+CP005", _mitem + "\t" + _mlot, "\t");
continue;
case 4:
state = 7;
if (_mrow == -1) {
state = 6;
}
continue;
case 6:
// Item/lot not yet in the grid: check it first
state = 7;
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _mitem, _mlot, -1));
state = 36;
return;
case 7:
state = 32;
// Only rows above 0 get a quantity prompt. Rows 0 and -1 go straight to the end without a sum
// refresh.
if (_mrow > 0) {
state = 9;
}
continue;
case 9:
state = 10;
continue;
case 10:
state = 15;
if (parent._mtypebyin) {
state = 12;
continue;
}
state = 14;
continue;
case 12:
state = 15;
_b = "\u8bf7\u8f93\u5165\u6536\u5165\u6570\u91cf(\u53ef\u7b97\u5f0f)";
continue;
case 14:
state = 15;
_b = "\u8bf7\u8f93\u5165\u53d1\u51fa\u6570\u91cf(\u53ef\u7b97\u5f0f)";
continue;
case 15:
state = 16;
_minput = new erpinput();
continue;
case 16:
state = 31;
state = 18;
continue;
case 18:
// Ask for the quantity, prefilled with the current one
state = 19;
// The prompt is prefilled with the row's current CP006 value.
_a = _mgrid._getgridtext(_mrow, "CP006");
_minput._initialize(ba, parent, "");
Common.WaitFor("complete", ba, this,
_minput._show(_b, (byte) 0, 3, "", "", "", 0, _a, "", "", true, "Y", "",
"", "", "", Common.Null));
state = 37;
return;
case 19:
state = 30;
if (_resu.Sure) {
state = 21;
continue;
}
state = 23;
continue;
case 21:
state = 30;
// The entered text is converted with _val before it is stored in CP006.
_mgrid._textmatrix(_mrow, _mgrid._getfieldsindex("CP006"), erppublic._val(ba, _resu.ReturnStr));
state = 31;
continue;
case 23: {
state = 24;
erpsystem erp = parent._merp;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
Common.WaitFor("complete", ba, this,
erp._msgbox2async2("\u8bf7\u6309\u63d0\u793a\u9009\u62e9:",
"\u662f\u5426\u653e\u5f03\u5e76\u5220\u9664\u672c\u6761\u6750\u6599?",
"\u5220\u4e86\u91cd\u626b", "\u7ee7\u7eed\u8f93\u6570\u91cf",
"\u4fdd\u7559\u624b\u52a8\u6539", icon, true));
state = 38;
return;
}
case 24:
state = 29;
// Positive removes the row. Cancel goes back to the quantity prompt. Any other answer keeps the
// row as it is and leaves the loop.
if (_answer == parent._merp._positive) {
state = 26;
continue;
}
if (_answer != parent._merp._cancel) {
state = 28;
}
continue;
case 26:
state = 29;
_mgrid._removeitem(_mrow);
state = 31;
continue;
case 28:
state = 29;
state = 31;
continue;
case 29:
state = 30;
continue;
case 30:
// Ask again
state = 16;
continue;
case 31:
state = 32;
// Every exit from the prompt loop refreshes the sums, including after a removal, which still
// passes the old row index.
parent._mrefreshsum(_mgrid, "", _mrow);
continue;
case 32:
state = 35;
continue;
case 34:
state = 35;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
continue;
case 35:
state = -1;
catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;
case 36:
state = 7;
// The row from subcheckitemlot replaces -1, and checkautoset runs on it before the row test below.
_mrow = (Integer) result[0];
_mgrid._checkautoset(_mrow);
continue;
case 37:
state = 19;
_resu = (erppublic._ftypereturn) result[0];
continue;
case 38:
state = 24;
_answer = (Integer) result[0];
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
 * Dispatches on the button tag. While mrunnow is set, a click returns false at once without
 * running anything.
 */
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
boolean _resuboolean = false;
invg05 parent;
ButtonWrapper _v;
boolean _mislong;

public ResumableSub_butButtomBar(invg05 parent, ButtonWrapper button, boolean isLong) {
this.parent = parent;
_v = button;
_mislong = isLong;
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
state = 1;
continue;
case 1:
state = 30;
catchState = 29;
state = 3;
continue;
case 3:
state = 4;
catchState = 29;
continue;
case 4:
state = 9;
// Only Save and UnApproved set mrunnow, so other commands can still run while no save is pending.
if (parent._mrunnow) {
state = 6;
}
continue;
case 6:
// Another command is still running
state = 9;
Common.ReturnFromResumableSub(this, false);
return;
case 9:
state = 10;
continue;
case 10:
state = 27;
switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel",
"Over", "Stop", "UnApproved")) {
case 0:
state = 12;
continue;
case 1:
state = 14;
continue;
case 2:
state = 16;
continue;
case 3:
state = 18;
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
default:
continue;
}
case 12:
state = 27;
parent._cmdnew(false, "");
continue;
case 14:
state = 27;
parent._cmdbrow("", "", _mislong);
continue;
case 16:
state = 27;
parent._cmdedit(false);
continue;
case 18:
state = 27;
// The button text changes before the wait and is not restored here. mrunnow is cleared when the
// awaited result arrives.
_v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
state = 31;
return;
case 20:
state = 27;
parent._cmdcancel(false);
continue;
case 22:
state = 27;
// Over and Stop both run the same CodeBar toolbar action.
parent._toolbar1_click("CodeBar", false);
continue;
case 24:
state = 27;
parent._toolbar1_click("CodeBar", false);
continue;
case 26:
state = 27;
_v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
state = 32;
return;
case 27:
state = 30;
continue;
case 29:
state = 30;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
continue;
case 30:
state = -1;
catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;
case 31:
state = 27;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
continue;
case 32:
state = 27;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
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
 * Short click: passes the clicked button, taken from Common.Sender, to butbuttombar with isLong
 * false and waits for it.
 */
public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
boolean _resuboolean = false;
invg05 parent;

public ResumableSub_butButtomBar1_Click(invg05 parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
int current = this.state;
if (current == -1) {
return;
}
if (current == 0) {
break;
}
if (current != 1) {
continue;
}
this.state = -1;
_resuboolean = (Boolean) result[0];
}
this.state = -1;
ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
(Button) Common.Sender(ba));
Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, false));
this.state = 1;
}
}

/**
 * Long click: the same as the short click but with isLong true.
 */
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
boolean _resuboolean = false;
invg05 parent;

public ResumableSub_butButtomBar1_LongClick(invg05 parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
int current = this.state;
if (current == -1) {
return;
}
if (current == 0) {
break;
}
if (current != 1) {
continue;
}
this.state = -1;
_resuboolean = (Boolean) result[0];
}
this.state = -1;
ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
(Button) Common.Sender(ba));
Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, true));
this.state = 1;
}
}

    /**
     * Parses a scanned code: the first three characters give the code type,
     * the rest is decoded according to that type.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        int _m_codetype = 0;
        String _m_codestr = "";
        String _a = "";
        int _z = 0;
        String _b = "";
        String _d = "";
        String _e = "";
        boolean _resuboolean = false;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        invg05 parent;
        String _thecode;

        /**
         * The code is kept as given; it is split into type and remainder only after _getcodetype
         * has run.
         */
        public ResumableSub_CheckCodeType(invg05 parent, String theCode) {
            this.parent = parent;
            _thecode = theCode;
        }

        /**
         * Each call advances the state machine until it hits a wait or a return. After a wait, the
         * next call arrives with the awaited values in results.
         */
        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            // The outer loop lets the catch block re-enter the state switch at catchState after an
            // exception.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                // These three fields are reset so a reused instance does not carry
                                // values from an earlier scan.
                                state = 1;
                                _m_codetype = 0;
                                _m_codestr = "";
                                _a = "";
                                continue;
                            case 1:
                                // Any exception from here on jumps to state 98, which logs it and
                                // then finishes through state 99 with true. A too-short or
                                // non-numeric code therefore yields true, not false.
                                state = 99;
                                catchState = 98;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 98;
                                _a = erppublic._getcodetype(ba, _thecode);
                                continue;
                            case 4:
                                state = 7;
                                // An empty type is the only path that completes with false.
                                if (_a.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                // The type is the first three characters, parsed as a number and
                                // truncated to int, so "012" gives 12. A string shorter than three
                                // characters throws here and ends in the error path.
                                _m_codetype = (int) Double.parseDouble(_a.substring(0, 3));
                                _m_codestr = _a.substring(3);
                                _z = 0;
                                _b = "";
                                _d = "";
                                _e = "";
                                continue;
                            case 8:
                                {
                                    state = 96;
                                    int i = _m_codetype;
                                    // Types 10 to 20 inclusive are handled in this branch. Every
                                    // other type goes to the switch at state 46.
                                    if (i >= 10 && i <= 20) {
                                        state = 10;
                                        continue;
                                    }
                                    state = 45;
                                    continue;
                                }
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                {
                                    state = 22;
                                    int i = _m_codetype;
                                    // Types 10 to 12 use the type number itself as the lookup key,
                                    // so type 12 gives "12".
                                    if (i < 13) {
                                        state = 13;
                                        continue;
                                    }
                                    if (i == 13) {
                                        state = 15;
                                        continue;
                                    }
                                    state = 21;
                                    continue;
                                }
                            case 13:
                                state = 22;
                                _b = BA.NumberToString(_m_codetype);
                                continue;
                            case 15:
                                state = 16;
                                // Type 13 layout: two characters give a length z, then z units
                                // form _a, and the rest forms _b. For "03ABCXYZ", z is 3 and the
                                // bounds passed are 2 and 5. The "GBK" argument decides how
                                // _substring2 and _substring count those units.
                                _z = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(0, 2)));
                                _a = erppublic._substring2(ba, _m_codestr, 2, _z + 2, "GBK");
                                _b = erppublic._substring(ba, _m_codestr, _z + 2, "GBK");
                                continue;
                            case 16:
                                state = 19;
                                // Only edit modes 1 and 2 add the item. Type 13 always completes
                                // with true and never reaches the lookup at state 22.
                                if (parent._m_isedit != 1 && parent._m_isedit != 2) {
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 18:
                                state = 19;
                                // The routine suspends here and resumes at state 100. The boolean
                                // from _additem is stored but does not change the returned true.
                                Common.WaitFor("complete", ba, this, parent._additem(_a, _b));
                                state = 100;
                                return;
                            case 19:
                                state = 22;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 21:
                                state = 22;
                                // Types 14 to 20 use the first four characters of the remainder as
                                // the lookup key. A remainder shorter than four characters throws.
                                _b = _m_codestr.substring(0, 4);
                                continue;
                            case 22:
                                {
                                    state = 23;
                                    _run = new erprun();
                                    _sb = new StringBuilderWrapper();
                                    _run._initialize(ba);
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    // A new builder is used on every call, so the parameter text
                                    // is a tab followed by only the current key.
                                    wrapper.Append("\t").Append(_b);
                                    // The result of the lookup comes back in state 101 and
                                    // overwrites _a, which held the code type until now.
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT AB003 FROM CMSAB WHERE AB001=@0", _sb.ToString()));
                                    state = 101;
                                    return;
                                }
                            case 23:
                                state = 43;
                                // An empty lookup result also passes this test, because indexOf of
                                // an empty string is 0. A fragment such as "_5" passes too.
                                if ("_51_52_".indexOf(_a) > -1) {
                                    state = 25;
                                    continue;
                                }
                                state = 42;
                                continue;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                {
                                    state = 35;
                                    int i = _m_codetype;
                                    if (i == 20) {
                                        state = 28;
                                        continue;
                                    }
                                    if (i == 15) {
                                        state = 30;
                                        continue;
                                    }
                                    if (i == 16) {
                                        state = 32;
                                        continue;
                                    }
                                    state = 34;
                                    continue;
                                }
                            case 28:
                                state = 35;
                                // For type 20, everything after the four-character key becomes _a,
                                // and _d and _e are emptied.
                                _a = _m_codestr.substring(4);
                                _d = "";
                                _e = "";
                                continue;
                            case 30:
                                state = 35;
                                // Type 15 layout after the four-character key: two characters give
                                // a length z, the next z characters form _a, and the rest forms
                                // _d. For "ABCD03XYZ12", z is 3, _a is "XYZ" and _d is "12".
                                _z = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                                _d = (_a = _m_codestr.substring(6)).substring(_z);
                                _a = _a.substring(0, _z);
                                continue;
                            case 32:
                                {
                                    state = 35;
                                    // Type 16 layout after the key: one digit gives a length z and
                                    // the next z characters form _a. Then one digit gives a length
                                    // y, the next y characters form _d, and the rest forms _e. For
                                    // "ABCD2XY3PQRrest", _a is "XY", _d is "PQR" and _e is "rest".
                                    _z = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                                    _d = (_a = _m_codestr.substring(5)).substring(_z);
                                    _a = _a.substring(0, _z);
                                    // _z is reused for the second length, so the first length is
                                    // lost after this line.
                                    int i = _z = (int) Double.parseDouble(erppublic._val(ba, _d.substring(0, 1)));
                                    _e = _d.substring(i + 1);
                                    _d = _d.substring(1, _z + 1);
                                    continue;
                                }
                            case 34:
                                state = 35;
                                // Types 14, 17, 18 and 19 keep the whole remainder as _a.
                                _a = _m_codestr;
                                _d = "";
                                continue;
                            case 35:
                                state = 40;
                                if (parent._m_isedit != 1 && parent._m_isedit != 2) {
                                    state = 39;
                                    continue;
                                }
                                state = 37;
                                continue;
                            case 37:
                                state = 40;
                                continue;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 43;
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 96;
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 95;
                                switch (_m_codetype) {
                                    case 13:
                                        state = 48;
                                        continue;
                                    case 30:
                                        state = 50;
                                        continue;
                                    case 31:
                                        state = 52;
                                        continue;
                                    case 40:
                                        state = 64;
                                        continue;
                                    case 60:
                                        state = 54;
                                        continue;
                                    case 61:
                                        state = 56;
                                        continue;
                                    case 62:
                                        state = 58;
                                        continue;
                                    case 63:
                                        state = 60;
                                        continue;
                                    case 64:
                                        state = 62;
                                        continue;
                                    case 80:
                                        state = 68;
                                        continue;
                                    case 81:
                                        state = 66;
                                        continue;
                                    case 82:
                                        state = 70;
                                        continue;
                                    case 91:
                                        state = 72;
                                        continue;
                                    case 92:
                                        state = 74;
                                        continue;
                                    case 93:
                                        state = 76;
                                        continue;
                                    case 94:
                                        state = 78;
                                        continue;
                                    case 95:
                                        state = 80;
                                        continue;
                                    case 103:
                                        state = 82;
                                        continue;
                                    case 104:
                                        state = 84;
                                        continue;
                                    case 105:
                                        state = 86;
                                        continue;
                                    case 110:
                                        state = 88;
                                        continue;
                                    case 130:
                                        state = 90;
                                        continue;
                                    case 135:
                                        state = 92;
                                        continue;
                                    default:
                                        state = 94;
                                        continue;
                                }
                            case 48:
                            case 50:
                            case 52:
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
                                state = 95;
                                continue;
                            case 95:
                                state = 96;
                                continue;
                            case 96:
                                state = 99;
                                continue;
                            case 98:
                                state = 99;
                                catchState = 0;
                                // catchState is reset before logging, so an exception thrown while
                                // logging is rethrown instead of looping back here.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 99:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 100:
                                state = 19;
                                // This holds the result of the _additem wait. The flow then
                                // continues at state 19, which returns true.
                                _resuboolean = (Boolean) results[0];
                                continue;
                            case 101:
                                state = 23;
                                // The lookup result must be a String. A null would make the
                                // indexOf test at state 23 throw and end in the error path.
                                _a = (String) results[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active the exception propagates to the caller. Otherwise the
                    // routine resumes at the handler state, and the exception is recorded so
                    // LastException can read it there.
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
     * Handles the hardware keys: Back cancels or leaves the edit mode, Menu opens the menu.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        int _answer = 0;
        invg05 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(invg05 parent, int keyCode) {
            this.parent = parent;
            _keycode = keyCode;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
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
                                state = 31;
                                catchState = 30;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 30;
                                continue;
                            case 4:
                                // Keys other than Back and Menu leave this state with no action.
                                state = 28;
                                // 4 = KEYCODE_BACK
                                if (_keycode == 4) {
                                    state = 6;
                                    continue;
                                }
                                // 82 = KEYCODE_MENU
                                if (_keycode == 82) {
                                    state = 27;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 25;
                                // When not in edit mode, Back does nothing here.
                                if (this.parent._m_isedit > 0) {
                                    state = 9;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 22;
                                // Mode 1 cancels without a prompt and does not raise the callback,
                                // because state 22 skips state 18.
                                if (this.parent._m_isedit == 1) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                state = 22;
                                this.parent._cmdcancel(false);
                                continue;
                            case 14:
                                {
                                    state = 15;
                                    erpsystem system = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    // The routine suspends until the dialog closes. The button
                                    // code comes back as an Integer in state 32.
                                    Common.WaitFor("complete", ba, this,
                                            system._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", wrapper, true));
                                    state = 32;
                                    return;
                                }
                            case 15:
                                state = 18;
                                // Choosing the cancel button stops the routine here. Any other
                                // answer goes on to raise the callback.
                                if (_answer == this.parent._merp._cancel) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                return;
                            case 18:
                                state = 21;
                                // The callback is raised only if the target has a sub named after
                                // the event plus "_Click" that takes two arguments. Otherwise
                                // leaving edit mode raises nothing.
                                if (B4XViewWrapper.XUI.SubExists(ba, this.parent._mcallback,
                                        this.parent._meventname + "_Click", 2)) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                // The arguments passed are "ToolBar" and "Back".
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "ToolBar", "Back");
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 25;
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                state = 28;
                                this.parent._openmenu(false);
                                continue;
                            case 28:
                                state = 31;
                                continue;
                            case 30:
                                state = 31;
                                catchState = 0;
                                // Errors from key handling are logged and not rethrown, so the
                                // caller never sees them.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 31:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 32:
                                state = 15;
                                _answer = (Integer) results[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Same dispatch as in CheckCodeType: with no handler the exception propagates,
                    // otherwise control moves to the logging state.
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
 * Approval coroutine that completes with True only when the server reply is "1"; every guard
 * failure or exception completes with False.
 */
public static class ResumableSub_cmdApproved extends BA.ResumableSub {
public ResumableSub_cmdApproved(invg05 parent,String _mdate,boolean _mnoshow) {
this.parent = parent;
this._mdate = _mdate;
this._mnoshow = _mnoshow;
}
invg05 parent;
String _mdate;
boolean _mnoshow;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mco001 = "";
String _mco002 = "";
erpdatepicker _mdatesel = null;
String _result = "";
String _resustr = "";
int _answer = 0;
List _listrs = null;
String _result1 = "";

// Coroutine state machine: each Wait For returns here and continues at the state set before it.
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
//try
this.state = 51;
// Any exception thrown inside the try body resumes at state 50, which ends the sub with False
// instead of propagating.
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 50;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mco001 = parent._getobjectvalue("CO001",(byte) 0);
_mco002 = parent._getobjectvalue("CO002",(byte) 0);
if (true) break;

case 4:
//if
this.state = 7;
// Permission gate: the current page index maps through _pagelimit to a string in _m_arylimit, and
// its fifth character (index 4) must be "Y". A string shorter than five characters throws, which
// the catch state turns into a False result.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (4),(int) (5)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 7:
//if
this.state = 16;
if (_mdate.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_mdatesel = new erpdatepicker();
_mdatesel._initialize(ba,parent,"");
_mdate = parent._erppublic._getdati(ba,parent.__c.False,"",4,"");
parent.__c.WaitFor("complete", ba, this, (Object)(_mdatesel._getdate(_mdate)));
this.state = 52;
return;
case 52:
this.state = 10;
_result = (String) result[0];
_mdate = _result;
;
 if (true) break;

case 10:
//if
this.state = 15;
// An empty picker result means the user cancelled, and the sub returns False.
if (_result.length()==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 17;
_mdate = parent._erppublic._formatdate(ba,_mdate,"yyyyMMdd","","");
_sb.Initialize();
// After formatting to yyyyMMdd, the first six characters give year and month. @0 receives that
// yyyyMM value and @1 receives the full date.
_sb.Append("\t").Append(_mdate.substring((int) (0),(int) (6)));
_sb.Append("\t").Append(_mdate);
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1",_sb.ToString())));
this.state = 53;
return;
case 53:
this.state = 17;
_resustr = (String) result[0];
;
 if (true) break;

case 17:
//if
this.state = 24;
// Any count other than zero means the approval date is earlier than a stored limit, so approval
// stops with False.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))==false) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
//if
this.state = 23;
// When _mnoshow is True, no dialog is shown, but the returned value still reports the outcome.
if (_mnoshow==parent.__c.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 54;
return;
case 54:
this.state = 23;
_answer = (Integer) result[0];
;
 if (true) break;

case 23:
this.state = 24;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 24:
this.state = 25;
_sb.Initialize();
_sb.Append("\t").Append("INVCP");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString())));
this.state = 55;
return;
case 55:
this.state = 25;
_listrs = (List) result[0];
;
 if (true) break;

case 25:
//if
this.state = 48;
// The value row is read from index 1, so a list with one entry or fewer counts as no data found.
if (_listrs.getSize()>1) { 
this.state = 27;
}else {
this.state = 43;
}if (true) break;

case 27:
this.state = 28;
// Keys "0" and "1" hold the first and second selected columns, TS013 and TS015.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid).Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
// Chr(8) separates the two company codes
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1"))).Append("\t").Append(_mco001).Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(_mco002);
_sb.Append("\t").Append(_mdate);
// The call returns "1" on success. Any other string is treated as the failure text and shown to
// the user.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G05","INV","Approved",_sb.ToString())));
this.state = 56;
return;
case 56:
this.state = 28;
_result1 = (String) result[0];
;
 if (true) break;

case 28:
//if
this.state = 41;
if ((_result1).equals("1")) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
//if
this.state = 34;
if (_mnoshow==parent.__c.False) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._merp._toastmessageshow2("审核成功！",parent.__c.False);
// The list is refreshed only when feedback is shown, so silent callers must refresh on their own.
parent._cmdrefresh();
 if (true) break;

case 34:
this.state = 41;
;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
if (true) return;};
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
//if
this.state = 40;
if (_mnoshow==parent.__c.False) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(_result1,"审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 57;
return;
case 57:
this.state = 40;
_answer = (Integer) result[0];
;
 if (true) break;

case 40:
this.state = 41;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 41:
this.state = 48;
;
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
//if
this.state = 47;
if (_mnoshow==parent.__c.False) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("没有找到相关资料！","审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 58;
return;
case 58:
this.state = 47;
_answer = (Integer) result[0];
;
 if (true) break;

case 47:
this.state = 48;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 48:
this.state = 51;
;
 if (true) break;

case 50:
this.state = 51;
this.catchState = 0;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 51:
this.state = -1;
this.catchState = 0;
;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means the failure happened outside the try region, so it is
            // rethrown to the caller.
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
 * Resumable browse: returns True once pages are loaded, and False when the permission is missing,
 * nothing is chosen, the lookup finds nothing, or an exception is caught.
 */
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
public ResumableSub_cmdBrow(com.pelrador.inv.invg05 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
this.parent = parent;
this._mcreatedatestr = _mcreatedatestr;
this._m_codeno = _m_codeno;
this._mislong = _mislong;
}
com.pelrador.inv.invg05 parent;
String _mcreatedatestr;
String _m_codeno;
boolean _mislong;
String[] _c = null;
erp80.library.erprun _run = null;
String _resustr = "";
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
erp80.library.erpopengrid _mopen = null;
int _showtype = 0;
String _a = "";
int _i = 0;
int _j = 0;
int _z = 0;
int _w = 0;
int _location = 0;
int _h = 0;
int _mpage = 0;
int[] _d = null;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;
int limit103;
int limit128;
int limit43;
int limit65;
int limit73;
int step103;
int step128;
int step43;
int step65;
int step73;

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
//Try
this.state = 102;
this.catchState = 101;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 101;
if (true) break;

case 4:
//if
// browsing needs the permission flag at position 1 of the first limit entry
this.state = 7;
// An entry shorter than two characters throws here and ends in the catch state, which also returns
// False.
if ((parent._m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y")) == false) { 
this.state = 6;
} if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.False));
return;

case 7:
this.state = 8;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
if (true) break;

case 8:
//if
this.state = 33;
if (_mcreatedatestr.length()>0) { 
this.state = 10;
}else {
this.state = 22;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
//if
this.state = 20;
if (_m_codeno.length()>0) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
// look up the record list for the given date and code
this.state = 14;
_run = new erp80.library.erprun();
_run._initialize(ba);
// Parameters are sent as one tab-separated string with a leading tab, filling @0 and @1 in order;
// an empty reply means no match.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE CO001=@0 AND CO002=@1","\t"+_mcreatedatestr+"\t"+_m_codeno));
this.state = 103;
return;
case 103:
this.state = 14;
_resustr = (String) result[0];
if (true) break;

case 14:
//if
this.state = 17;
if (_resustr.length()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.False));
return;

case 17:
this.state = 20;
// Produces the same shape as the picker result: field 0 is the id, field 1 is Chr(8)+id. The
// trailing "\t " keeps the last field from being dropped by Split.
_c = Common.Regex.Split("\t",_resustr+"\t"+BA.ObjectToString(Common.Chr(8))+_resustr+"\t ");
if (true) break;

case 19:
this.state = 20;
_c = Common.Regex.Split("\t",_mcreatedatestr+"\t ");
if (true) break;

case 20:
this.state = 33;
// Records reached by date go through the direct path, so the picker's select flag is cleared.
parent._m_isselectopen = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 22:
this.state = 23;
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen = new erp80.library.erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = (int) (1);
if (true) break;

case 23:
//if
this.state = 26;
if (_mislong) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// Adds bit 0b100000 (32) to the show type, giving 33 for long mode.
_showtype = anywheresoftware.b4a.keywords.Common.Bit.Or(_showtype,Integer.parseInt("100000",2));
if (true) break;

case 26:
// let the user pick the records to browse
this.state = 27;
Common.WaitFor("complete", ba, this, _mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","INVCO.CO004='11'","","",parent._m_programid+"_cmdBrow",_showtype,anywheresoftware.b4a.keywords.Common.True,parent._thewincaption,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"",_mreturnvalue));
this.state = 104;
return;
case 104:
this.state = 27;
_resustr = (String) result[0];
if (true) break;

case 27:
//if
this.state = 32;
// A reply shorter than two characters is treated as cancelled.
if (_resustr.length()<2) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 32;
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.False));
return;

case 32:
this.state = 33;
_c = Common.Regex.Split("\t",_resustr+"\t ");
parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
if (true) break;

case 33:
// first field: current record id; second field: all record ids separated by Chr(8)
this.state = 34;
_a = _c[(int) (0)];
// The leading Chr(8) leaves element 0 empty; it becomes the position slot that is set below.
_c = Common.Regex.Split(BA.ObjectToString(Common.Chr(8)),_c[(int) (1)]);
_i = (int) (0);
_j = (int) (0);
_z = (int) (0);
_w = 0;
_location = 0;
_j = _c.length-1;
parent._allrecnid.Initialize();
parent._allrecnid.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_c));
// Defaults to position 1 when the current id is not found in the loop below.
parent._allrecnid.Set((int) (0),(Object)(1));
_location = (int) (1);
if (true) break;

case 34:
//for
this.state = 41;
this.step43 = 1;
this.limit43 = _j;
_i = (int) (1) ;
this.state = 105;
if (true) break;

case 105:
this.state = 41;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
//if
this.state = 40;
// Stops at the first matching id.
if ((_c[_i]).equals(_a)) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
_location = _i;
parent._allrecnid.Set((int) (0),(Object)(_location));
this.state = 41;
if (true) break;

case 40:
this.state = 106;
if (true) break;

case 106:
this.state = 105;
_i = _i + this.step43;
if (true) break;

case 41:
this.state = 42;
// Paging stays off while pages are rebuilt and loaded, and is switched back on at the end.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
_z = parent._pagelist.getSize();
if (true) break;

case 42:
//if
// grow or shrink the page list to the number of records (at most 3 pages)
this.state = 65;
// Fits the page count to the record count, with at most 3 pages. Example: 10 records and 1 page
// gives _j = 3, so pages 1 and 2 are added.
if (_j>_z) { 
this.state = 44;
}else if(_z>_j) { 
this.state = 60;
}if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
//if
this.state = 50;
if (_j-_z>3) { 
this.state = 47;
}else if(_j>3) { 
this.state = 49;
}if (true) break;

case 47:
this.state = 50;
_j = (int) (3);
if (true) break;

case 49:
this.state = 50;
_j = (int) (3);
if (true) break;

case 50:
this.state = 51;
_h = (int) (0);
// Page 0 is the template. Its height sizes the new pages, and its panels are used when _svp is not
// yet set.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._pagelist.Get((int) (0))));
if (true) break;

case 51:
//if
this.state = 54;
if (parent._svp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
if (true) break;

case 54:
this.state = 55;
_h = parent._sv.getHeight();
if (true) break;

case 55:
//for
this.state = 58;
this.step65 = 1;
this.limit65 = _j-1;
_i = _z ;
this.state = 107;
if (true) break;

case 107:
this.state = 58;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 57;
if (true) break;

case 57:
this.state = 108;
parent._pagelist.Add(parent._createpage(_i,_h,anywheresoftware.b4a.keywords.Common.False).getObject());
// Title, limit and flag start as the page index and are replaced once the page's record loads.
parent._pagetitle.Add((Object)(_i));
parent._pagelimit.Add((Object)(_i));
parent._pageflag.Add((Object)(_i));
if (true) break;

case 108:
this.state = 107;
_i = _i + this.step65;
if (true) break;

case 58:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
//for
this.state = 64;
this.step73 = 1;
this.limit73 = _z-1;
_i = _j ;
this.state = 109;
if (true) break;

case 109:
this.state = 64;
if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 63;
if (true) break;

case 63:
this.state = 110;
// Always removes at index _j, so z-j passes trim the tail. Example: z=3, j=1 removes index 1
// twice.
parent._pagelist.RemoveAt(_j);
parent._pagetitle.RemoveAt(_j);
parent._pagelimit.RemoveAt(_j);
parent._pageflag.RemoveAt(_j);
if (true) break;

case 110:
this.state = 109;
_i = _i + this.step73;
if (true) break;

case 64:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 65:
//if
// choose the first record id shown and the page that holds the current record
this.state = 88;
// _z becomes the record position shown on page 0. Example with 10 records: position 1 gives ids
// 1-3 on page 0, position 10 gives ids 8-10 on page 2, and position 5 gives ids 4-6 on page 1.
if (_location==1) { 
this.state = 67;
}else {
this.state = 73;
}if (true) break;

case 67:
this.state = 68;
_z = (int) (1);
if (true) break;

case 68:
//if
this.state = 71;
if (parent._mviewpager.getCurrentPage()!=_z-1) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
parent._mviewpager.GotoPage(_z-1,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 71:
this.state = 88;
if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
//if
this.state = 87;
if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
this.state = 76;
}else {
this.state = 82;
}if (true) break;

case 76:
this.state = 77;
_z = _location-2;
if (true) break;

case 77:
//if
this.state = 80;
if (parent._mviewpager.getCurrentPage()!=2) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;
parent._mviewpager.GotoPage(2,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 80:
this.state = 87;
if (true) break;

case 82:
this.state = 83;
_z = _location-1;
if (true) break;

case 83:
//if
this.state = 86;
if (parent._mviewpager.getCurrentPage()!=1) { 
this.state = 85;
}if (true) break;

case 85:
this.state = 86;
parent._mviewpager.GotoPage(1,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 88;
if (true) break;

case 88:
this.state = 89;
parent._toolbar1._settitel("正在加载.");
_mpage = parent._mviewpager.getCurrentPage();
// _pageindex is the load order of pages, and _d is the record position for each page (z+i).
parent._pageindex = new byte[_j];
_d = new int[_j];
if (true) break;

case 89:
//for
this.state = 92;
this.step103 = 1;
this.limit103 = _j-1;
_i = (int) (0) ;
this.state = 111;
if (true) break;

case 111:
this.state = 92;
if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 91;
if (true) break;

case 91:
this.state = 112;
parent._pageindex[_i] = (byte) (_i);
_d[_i] = _z+_i;
if (true) break;

case 112:
this.state = 111;
_i = _i + this.step103;
if (true) break;

case 92:
//if
this.state = 95;
if (_mpage!=0) { 
this.state = 94;
}if (true) break;

case 94:
// swap the current page to the front so it is loaded first
this.state = 95;
// Swaps the visible page into slot 0 so it loads first under the progress dialog; the others load
// afterwards.
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
_i = _d[(int) (0)];
_d[(int) (0)] = _d[_mpage];
_d[_mpage] = _i;
if (true) break;

case 95:
this.state = 96;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),anywheresoftware.b4a.keywords.Common.True);
_w = parent._pageindex[(int) (0)];
_z = _d[(int) (0)];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._pagelist.Get(_w)));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
// The panel tag carries the record position of the page being filled.
parent._svp.setTag((Object)(_z));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
this.state = 113;
return;
case 113:
this.state = 96;
if (!(result[0] instanceof com.zenbelio.lib.erppublic._ftypereturn)) {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent._mviewpager.setPagingEnabled(true);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;
}
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
// After loading, the page title holds the record position.
parent._pagetitle.Set(_w,(Object)(_z));
parent._pagelimit.Set(_w,(Object)(_resu.Limit));
parent._pageflag.Set(_w,(Object)(_resu.FLag));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._mpagecontainer.GetPageObject(_mpage)));
if (true) break;

case 96:
//for
this.state = 99;
this.step128 = 1;
this.limit128 = _j-1;
_i = (int) (1) ;
this.state = 114;
if (true) break;

case 114:
this.state = 99;
if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) this.state = 98;
if (true) break;

case 98:
this.state = 115;
// Adds one dot per page as a progress mark.
parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
_w = parent._pageindex[_i];
_z = _d[_i];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._pagelist.Get(_w)));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_z));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
this.state = 116;
return;
case 116:
this.state = 115;
if (!(result[0] instanceof com.zenbelio.lib.erppublic._ftypereturn)) {
parent._mviewpager.setPagingEnabled(true);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;
}
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w,(Object)(_z));
parent._pagelimit.Set(_w,(Object)(_resu.Limit));
parent._pageflag.Set(_w,(Object)(_resu.FLag));
if (true) break;

case 115:
this.state = 114;
_i = _i + this.step128;
if (true) break;

case 99:
this.state = 102;
// Example: position 5 of 10 records shows caption "(5/10)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
// Slot 0 holds the visible page after the swap, so the _sv/_svp/_svp2 fields end up on it.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._pagelist.Get((int) (parent._pageindex[(int) (0)]))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._m_isedit = (byte) (0);
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
parent._setbuttonbar((int) (0),"Edit",anywheresoftware.b4a.keywords.Common.True);
parent._setbuttonbar((int) (1),"Brow",anywheresoftware.b4a.keywords.Common.True);
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.True));
return;

case 101:
//Catch
this.state = 102;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.False));
return;

case 102:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
            } catch (Exception e) {
                // catchState 0 means no Try is active, so the exception goes to the caller.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}

   //取消
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
public ResumableSub_cmdCancel(com.pelrador.inv.invg05 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.inv.invg05 parent;
boolean _noshow;
int _answer = 0;
int _z = 0;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
            return;
            case 0:
this.state = 1;
break;

case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 33;
break;

case 4:
this.state = 11;
// With _noshow true the confirmation box is skipped and editing is abandoned at once.
if (!_noshow) { 
this.state = 6;
}
break;

case 6:
{
this.state = 7;
erpsystem msgSystem = parent._merp;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
Common.WaitFor("complete", ba, this, msgSystem._msgbox2async2("是否放弃保存?","提示","确定","取消","",icon,true));
this.state = 35;
return;
}

case 7:
this.state = 10;
// Pressing the cancel button on "是否放弃保存?" keeps the edit open, so the sub resolves to false and
// nothing is reset.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,false);
return;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
parent._toolbar1._enabled("New",true);
parent._toolbar1._enabled("CodeBar",true);
break;

case 12:
this.state = 19;
if (parent._m_isedit==1) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
parent._atscancard = false;
break;

case 15:
this.state = 18;
if (parent._zxslv._getvisible()) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
// The scanner is stopped before its view is hidden and removed.
parent._zxslv._stopscanner();
parent._zxslv._setvisible(false);
break;

case 18:
this.state = 19;
parent._zxslv._removeview();
parent._pannewlab.setVisible(false);
_z = parent._mloadtop;
// The pager takes back the area from _mloadtop down, minus 50 dip at the bottom. For example,
// height 800, top 100 and a scale of 1 give 650.
parent._mviewpager.SetLayout(0,_z,parent._mwidth,parent._mheight-Common.DipToCurrent(50)-_z);
parent._toolbar1._setcaption("CodeBar","扫描");
break;

case 19:
{
this.state = 20;
PanelWrapper panel = parent._sv.getPanel();
parent._msetobjlockedandenabled(panel,"",(byte) 3,true);
parent._mviewpager.setPagingEnabled(true);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StopService","ErpSound");
parent._setbuttonandmenuenabled("cmdNew",(byte) 4);
parent._setbuttonandmenuenabled("cmdBrow",(byte) 4);
parent._setbuttonandmenuenabled("cmdSave",(byte) 2);
parent._setbuttonandmenuenabled("cmdCancel",(byte) 2);
break;
}

case 20:
this.state = 25;
// The button shows Edit only outside edit mode 1 and when the list has entries. Otherwise it shows
// New.
if (parent._m_isedit!=1 && parent._allrecnid.getSize()!=0) { 
this.state = 24;
}
else {
this.state = 22;
}
break;

case 22:
this.state = 25;
parent._setbuttonbar(0,"New",true);
break;

case 24:
this.state = 25;
parent._setbuttonbar(0,"Edit",true);
break;

case 25:
this.state = 26;
parent._setbuttonbar(1,"Brow",true);
break;

case 26:
this.state = 31;
// Entry 0 is the current index, so more than one entry means at least one record exists.
if (parent._allrecnid.getSize()>1) { 
this.state = 28;
}
else {
this.state = 30;
}
break;

case 28:
this.state = 31;
// The count leaves out entry 0. For example, [2, a, b, c] shows "(2/3)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get(0))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = 0;
// 重新显示数据: entry 0 holds the index of the current record
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
this.state = 36;
return;

case 30:
this.state = 31;
parent._toolbar1._settitel(parent._thewincaption);
// 127 is neither 0 nor 1, so later checks against 1 do not treat it as edit mode.
parent._m_isedit = 127;
break;

case 31:
this.state = 34;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-2");
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this,true);
return;

case 33:
this.state = 34;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 34:
this.state = -1;
this.catchState = 0;
break;

case 35:
this.state = 7;
// result[0] is the button code from the async message box.
_answer = (Integer) result[0];
break;

case 36:
// After the record reloads, control joins the shared exit at state 31.
this.state = 31;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) 4);
parent._setbuttonandmenuenabled("cmdLast",(byte) 4);
parent._setbuttonandmenuenabled("cmdRefresh",(byte) 4);
break;

default:
break;
}
}
} catch (Exception e) {
// catchState 0 means no handler is active, so the error propagates. Otherwise state 33 logs it and
// resolves to false.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}

}
}
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {

        public ResumableSub_cmdDelete(invg05 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        invg05 parent;
        boolean _mnoshow;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _b = "";
        String _mtype = "";
        String _mno = "";
        String _fkey = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _answer = 0;
        String _resustr = "";
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;
        BA.IterableList allViews;
        int viewIndex;
        int allViewsLength;
        int loopLimit;
        int loopStep;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this,null);
                                return;
                            case 0:
                                state = 1;
                                _i = 0;
                                _j = 0;
                                _a = "";
                                _b = "";
                                _mtype = "";
                                _mno = "";
                                _fkey = "";
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                //try
                                state = 79;
                                // From here on, any exception resumes at state 78 instead of
                                // propagating.
                                catchState = 78;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 78;
                                continue;
                            case 4:
                                // the fourth permission flag of the current page allows deleting
                                state = 11;
                                // A flag string shorter than four characters throws here. The
                                // catch at state 78 then returns false without showing any
                                // message.
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(3,4).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (!_mnoshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                                continue;
                            case 10:
                                state = 11;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 11:
                                state = 18;
                                // A non-empty _showbackstr marks read-only background data, so the
                                // delete is refused.
                                if (parent._showbackstr.length()>0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                if (!_mnoshow) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
                                continue;
                            case 17:
                                state = 18;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 18:
                                state = 19;
                                // The key values are read before the prompt. They are used in the
                                // confirmation text, the DELETE parameters and the log.
                                _mtype = parent._getobjectvalue("CO001",(byte) 0);
                                _mno = parent._getobjectvalue("CO002",(byte) 0);
                                _run._initialize(ba);
                                continue;
                            case 19:
                                state = 26;
                                if (!_mnoshow) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                {
                                    state = 22;
                                    String s = erppublic._strformat(ba,"是否删除{0}-{1}单据资料？",new String[]{_mtype,_mno});
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
                                    // Resumes at state 80, which stores the button result and
                                    // continues at state 22.
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(s,"警示","确定","取消","",icon,true));
                                    state = 80;
                                    return;
                                }
                            case 22:
                                state = 25;
                                // Any answer other than the positive button, including closing the
                                // box, aborts with false.
                                if (_answer != parent._merp._positive) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                // look up the key fields of the table
                                state = 27;
                                parent._m_isedit = (byte) 3;
                                // Fetches the key field list for the table named by _m_bootgrid.
                                // Parameters are passed as a tab-prefixed, tab-separated string.
                                // The result arrives at state 81.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
                                state = 81;
                                return;
                            case 27:
                                state = 32;
                                // An empty TS013 falls back to the two default key fields.
                                if (_resustr.length()==0) {
                                    state = 29;
                                    continue;
                                }
                                state = 31;
                                continue;
                            case 29:
                                state = 32;
                                _fkey = "CO001+CO002";
                                continue;
                            case 31:
                                state = 32;
                                _fkey = _resustr;
                                continue;
                            case 32:
                                state = 33;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // Turns the "+"-separated key list into a parameterized WHERE
                                // clause, e.g. "CO001+CO002" becomes "CO001=? AND CO002=?". Only
                                // mtype and mno are supplied as parameters, in that order, so the
                                // key list must name exactly those two fields in that order.
                                _fkey = _fkey.replace("+","=? AND ")+"=?";
                                // The result string of the DELETE arrives at state 82. It is shown
                                // as the deleted-row count.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
                                state = 82;
                                return;
                            case 33:
                                state = 36;
                                if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
                                    parent._m_isedit = (byte) (0);
                                    if (!_mnoshow) {
                                        parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
                                    }
                                    Common.ReturnFromResumableSub(this,false);
                                    return;
                                }
                                if (!_mnoshow) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),false);
                                continue;
                            case 36:
                                state = 55;
                                // m_isedit is 3 at this point, so m_arylog needs at least four
                                // entries. The same value is passed as the log code at state 54.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                // build the log text of the deleted record
                                state = 39;
                                _sb.Initialize();
                                _sb.Append("KEY:");
                                // Each log line is separated by CR followed by LF.
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CO001=["+_mtype+"]");
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CO002=["+_mno+"]");
                                // This must run before the RemoveAt below, because it reads the id
                                // at the current position, which is about to be removed.
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                _cob = new erpcombobox();
                                continue;
                            case 39:
                                //for
                                state = 54;
                                _v = new ConcreteViewWrapper();
                                // Every view under _svp is visited at any depth. Only combo boxes
                                // of the matching grid add a name=[text] line to the log.
                                allViews = parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                allViewsLength = allViews.getSize();
                                state = 83;
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 53;
                                if (_v.getTag() != null) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 52;
                                if (_v.getTag() instanceof erpcombobox) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                _cob = (erpcombobox) _v.getTag();
                                continue;
                            case 48:
                                state = 51;
                                // True when the combo box's grid is a substring of "_INVCO_", such
                                // as "INVCO". An empty grid string also matches, because
                                // indexOf("") returns 0.
                                if ("_INVCO_".indexOf(_cob._getgrid())>-1) {
                                    state = 50;
                                }
                                continue;
                            case 50:
                                state = 51;
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 84;
                                continue;
                            case 54:
                                state = 55;
                                // The log key is "mtype-mno", and the body is the text built
                                // above.
                                _run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
                                continue;
                            case 55:
                                // the first entry holds the position of the current record
                                state = 56;
                                // Records sit at indexes 1 to size-1. For example, [3,a,b,c] at
                                // position 3 loses c and becomes [3,a,b], so j is 2. Since i > j,
                                // the position moves back to 2. [1,a] becomes [1], so j is 0 and
                                // no record is left.
                                _i = (int) BA.ObjectToNumber(parent._allrecnid.Get(0));
                                parent._allrecnid.RemoveAt(_i);
                                _j = parent._allrecnid.getSize()-1;
                                continue;
                            case 56:
                                state = 63;
                                // When the deleted record was the last one, the position steps
                                // back to the new last record.
                                if (_i>_j) {
                                    state = 58;
                                }
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 62;
                                // When j is 0, only the position entry remains, so it is left
                                // unchanged.
                                if (_j>=1) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                state = 62;
                                parent._allrecnid.Set(0,_j);
                                continue;
                            case 62:
                                state = 63;
                                continue;
                            case 63:
                                state = 76;
                                // Records remain, so the current record is displayed. With
                                // _mnoshow set, the list and position are updated but nothing is
                                // browsed.
                                if (_j>=1) {
                                    state = 65;
                                    continue;
                                }
                                state = 75;
                                continue;
                            case 65:
                                state = 66;
                                // m_isedit returns to 0 only when records remain. An empty list
                                // sets it to 127 instead.
                                parent._m_isedit = (byte) 0;
                                continue;
                            case 66:
                                state = 73;
                                if (!_mnoshow) {
                                    state = 68;
                                }
                                continue;
                            case 68:
                                state = 69;
                                // _a is the id at the new position. Every remaining id, from index
                                // 1 to the end, is then appended with a Chr(8) before each one.
                                _a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                                _b = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                continue;
                            case 69:
                                //for
                                state = 72;
                                loopStep = 1;
                                // The loop bound is inclusive, so the last record is included.
                                loopLimit = parent._allrecnid.getSize()-1;
                                _i = 1;
                                state = 85;
                                continue;
                            case 71:
                                state = 86;
                                _sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                                continue;
                            case 72:
                                state = 73;
                                // _cmdbrow receives the current id, a tab, then the
                                // Chr(8)-prefixed list of all ids.
                                parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
                                continue;
                            case 73:
                                state = 76;
                                continue;
                            case 75:
                                // the last record was deleted
                                state = 76;
                                // 127 marks that no record is current. The buttons are then set
                                // for an empty list, and the bar offers New.
                                parent._m_isedit = (byte) 127;
                                parent._setbuttonandmenuenabled("cmdEdit",(byte) 0);
                                parent._setbuttonandmenuenabled("cmdDelete",(byte) 0);
                                parent._setbuttonandmenuenabled("cmdApproved",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh",(byte) 2);
                                parent._toolbar1._settitel(parent._thewincaption);
                                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,true);
                                parent._setbuttonbar(0,"New",true);
                                continue;
                            case 76:
                                state = 79;
                                Common.ReturnFromResumableSub(this,true);
                                return;
                            case 78:
                                state = 79;
                                catchState = 0;
                                // Any exception inside the try is logged and the sub returns
                                // false. If it happens after the DELETE has run, the rows may
                                // already be gone even though false is returned.
                                erppublic._logerror2(ba,Common.LastException(ba));
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 79:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 80:
                                state = 22;
                                _answer = (Integer) result[0];
                                continue;
                            case 81:
                                state = 27;
                                _resustr = (String) result[0];
                                continue;
                            case 82:
                                state = 33;
                                _resustr = (String) result[0];
                                continue;
                            case 83:
                                state = 54;
                                if (viewIndex < allViewsLength) {
                                    state = 41;
                                    _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) allViews.Get(viewIndex));
                                }
                                continue;
                            case 84:
                                state = 83;
                                viewIndex++;
                                continue;
                            case 85:
                                state = 72;
                                if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
                                    state = 71;
                                }
                                continue;
                            case 86:
                                state = 85;
                                _i += loopStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState is 0 outside the try, so those exceptions are rethrown to the
                    // caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(com.pelrador.inv.invg05 parent) {
this.parent = parent;
}
com.pelrador.inv.invg05 parent;
String _a = "";
String _b = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _c = null;
int _i = 0;

int step7;
int limit7;

boolean _resuboolean = false;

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
//try
this.state = 10;
// Exceptions in states 3 to 13 jump to state 9, which logs them, so the sub still ends through
// state 10 and returns True.
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_a = "";
// Element 0 is read as a number and used as an index, so the first id is whichever element it
// points to. An empty list throws here and the error is logged in state 9.
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
_c = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_c.Initialize();
if (true) break;

case 4:
//for
this.state = 7;
step7 = 1;
limit7 = (int) (parent._allrecnid.getSize()-1);
_i = (int) (1) ;
this.state = 11;
if (true) break;

case 6:
this.state = 12;
_c.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 7:
this.state = 10;
;
// first id, a tab, then the remaining ids each prefixed by Chr(8)
parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_a+parent.__c.Chr((int) (9))+_c.ToString(),"",false));
// Suspends here; the browse result comes back later in result[0] when resuming at state 13.
this.state = 13;
return;
case 13:
this.state = 10;
_resuboolean = (Boolean) result[0];
;
// This is reached only after the browse call completes; if anything throws first, the wait flag is
// left unchanged.
parent._mwaitrefresh = (int) (-1);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}

case 11:
//if
this.state = 7;
// With only one element the limit is 0, so no ids are appended and the builder stays empty.
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step7)) ;
if (true) break;
}
} catch (Exception e) {
// A catch state of 0 means no try block is active, so the exception propagates to the caller.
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
     * Edit command as a resumable sub: each case is one step, and a WaitFor followed by return
     * parks the sub until the awaited call completes and resume is called again with its result.
     */
    public static class ResumableSub_cmdEdit extends BA.ResumableSub {
        public ResumableSub_cmdEdit(invg05 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        invg05 parent;
        boolean _noshow;
        erppublic._ftypereturn _resu = null;
        erpgrid _mgrid = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Loop until a case returns or state reaches -1. Any exception thrown inside a case is
            // routed to catchState when that is non-zero.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            this.state = 14;
                            // From here on, errors go to state 13, which logs them and ends the
                            // sub instead of propagating.
                            this.catchState = 13;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 13;
                            break;
                        case 4:
                            this.state = 11;
                            // The third character of the page's permission entry grants editing
                            if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                    .substring(2, 3).equals("Y")) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            this.state = 10;
                            // With _noshow set, a missing edit permission ends the sub silently,
                            // with no message box.
                            if (!_noshow) this.state = 9;
                            break;

                        case 9:
                            this.state = 10;
                            parent._merp._msgboxasync2("尚未开通此权限!","提示");
                            break;

                        case 10:
                            this.state = 11;
                            // Stops before the record is reopened, so the form never leaves browse
                            // mode without permission.
                            return;

                        case 11:
                            this.state = 14;
                            // Reload the current record before editing so the fields hold its
                            // stored values. Resumes in state 15 with an erppublic._ftypereturn.
                            Common.WaitFor("complete",ba,this,parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
                            this.state = 15;
                            return;

                        case 13:
                            this.state = 14;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            break;

                        case 14:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        case 15:
                            this.state = 14;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._setbuttonbar(0,"Cancel",true);
                            parent._setbuttonbar(1,"Save",true);
                            parent._toolbar1._enabled("New",false);
                            parent._toolbar1._enabled("CodeBar",true);
                            // Mode 2 is what this class uses for editing. It is set before the
                            // panel controls are unlocked.
                            parent._m_isedit = (byte)(2);
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),false);
                            // Page swiping is blocked while editing so the user cannot leave the
                            // page with unsaved changes.
                            parent._mviewpager.setPagingEnabled(false);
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
                            // Every command above gets mode 2; only Save and Cancel get mode 3,
                            // leaving them as the way out of edit mode.
                            parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
                            parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
                            // The grid object is stored as the tag of the first child view of
                            // _svp2, so that view must exist.
                            _mgrid = (erpgrid) (parent._svp2.GetView(0).getTag());
                            _mgrid._appendmsflexgrid(5);
                            parent._toolbar1._settitel(parent._thewincaption+"(修改)");
                            // Asks the owner, via the "<eventname>_SetValue" callback, to route
                            // the Back key to this form while editing.
                            Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",KeyCodes.KEYCODE_BACK);
                            break;
                    }
                }
                catch (Exception e) {
                    // With catchState 0 there is no handler left, so the exception goes to the
                    // caller.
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
     * Batch delete of every record currently open in the browse list. Each record is reopened and
     * deleted, success and failure are counted, the browse list is rebuilt from what remains, and
     * a summary is shown.
     */
    public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
        public ResumableSub_cmdDeleteLot(invg05 parent) {
            this.parent = parent;
        }
        invg05 parent;
        int step5;
        int limit5;
        int step14;
        int limit14;
        int step34;
        int limit34;

        int _idx = 0;
        int _last = 0;
        int _okCount = 0;
        int _failCount = 0;
        String[] _ids = null;
        int _answer = 0;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        String _firstId = "";
        String _sep = "";
        StringBuilderWrapper _sb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _idx = 0;
                            _last = 0;
                            _okCount = 0;
                            _failCount = 0;
                            break;

                        case 1:
                            this.state = 43;
                            this.catchState = 42;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 42;
                            // _last equals the number of records because slot 0 is the position
                            // entry, not an id. An empty list gives -1, so no loop runs.
                            _last = parent._allrecnid.getSize()-1;
                            // The ids are copied first so that changes to _allrecnid during
                            // deletes cannot shift the ids being visited. Slot 0 stays "".
                            _ids = new String[parent._allrecnid.getSize()];
                            Arrays.fill(_ids,"");
                            break;
                        case 4:
                            this.state = 7;
                            this.step5 = 1;
                            this.limit5 = _last;
                            _idx = 1 ;
                            this.state = 44;
                            break;
                        case 44:
                            this.state = 7;
                            if ((this.step5 > 0 && _idx <= this.limit5) || (this.step5 < 0 && _idx >= this.limit5)) this.state = 6;
                            break;
                        case 45:
                            this.state = 44;
                            _idx = _idx + this.step5;
                            break;

                        case 6:
                            this.state = 45;
                            _ids[_idx] = BA.ObjectToString(parent._allrecnid.Get(_idx));
                            break;
                        case 7:
                            this.state = 8;
                            // The prompt shows the record count (_last) and resumes in state 46
                            // with the button the user chose.
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",_last),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
                            this.state = 46;
                            return;
                        case 46:
                            this.state = 8;
                            _answer = (Integer) result[0];
                            break;

                        case 8:
                            this.state = 11;
                            // Any answer other than the positive button, including a dismissed
                            // dialog, ends the sub with nothing deleted.
                            if (_answer!=parent._merp._positive) {
                                this.state = 10;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            return;

                        case 11:
                            this.state = 12;
                            _okCount = 0;
                            _failCount = 0;
                            break;
                        case 12:
                            this.state = 27;
                            this.step14 = 1;
                            this.limit14 = _last;
                            _idx = 1 ;
                            this.state = 47;
                            break;
                        case 47:
                            this.state = 27;
                            if ((this.step14 > 0 && _idx <= this.limit14) || (this.step14 < 0 && _idx >= this.limit14)) this.state = 14;
                            break;
                        case 48:
                            this.state = 47;
                            _idx = _idx + this.step14;
                            break;

                        case 14:
                            this.state = 15;
                            // Each record is opened before cmdDelete, which acts on the open
                            // record.
                            Common.WaitFor("complete", ba, this, parent._cmdopen(_ids[_idx]));
                            this.state = 49;
                            return;
                        case 49:
                            this.state = 15;
                            if (!(result[0] instanceof erppublic._ftypereturn)) {
                                this.state = 25;
                                break;
                            }
                            _resureturn = (erppublic._ftypereturn) result[0];
                            break;

                        case 15:
                            this.state = 26;
                            // A record that fails to open is counted as a failure and is not
                            // deleted.
                            if (_resureturn.Sure) {
                                this.state = 17;
                            }
                            else {
                                this.state = 25;
                            }
                            break;
                        case 17:
                            this.state = 18;
                            // Progress in the title, e.g. "正在删除(3/5)..." for the third of five.
                            parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_idx),BA.NumberToString(_last)}));
                            // _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that
                            // slot 0 points to, so it is set to the id just opened.
                            parent._allrecnid.Set(0, parent._allrecnid.IndexOf(_ids[_idx]));
                            Common.WaitFor("complete", ba, this, parent._cmddelete(true));
                            this.state = 50;
                            return;
                        case 50:
                            this.state = 18;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 18:
                            this.state = 23;
                            // Example: 5 records where one fails to open and one delete returns
                            // false gives _okCount 3 and _failCount 2.
                            if (_resuboolean) {
                                this.state = 20;
                            }
                            else {
                                this.state = 22;
                            }
                            break;
                        case 20:
                            this.state = 23;
                            _okCount = _okCount+1;
                            break;
                        case 22:
                            this.state = 23;
                            _failCount = _failCount+1;
                            break;

                        case 23:
                            this.state = 26;
                            break;

                        case 25:
                            this.state = 26;
                            _failCount = _failCount+1;
                            break;

                        case 26:
                            this.state = 48;
                            break;
                        case 27:
                            this.state = 28;
                            // _last is reread because the list may have changed size during the
                            // deletes.
                            _last = parent._allrecnid.getSize()-1;
                            break;

                        case 28:
                            this.state = 35;
                            // The browse list is rebuilt when at least one record remains.
                            // Otherwise _cmdbrow is not called.
                            if (_last>=1) {
                                this.state = 30;
                            }
                            break;
                        case 30:
                            this.state = 31;
                            // Rebuild the browse list from the records that are still open
                            _firstId = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                            // Chr(8) separates the ids. A tab separates the first id from the
                            // list.
                            _sep = BA.ObjectToString(Common.Chr(8));
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            break;
                        case 31:
                            this.state = 34;
                            this.step34 = 1;
                            this.limit34 = _last;
                            _idx = 1 ;
                            this.state = 51;
                            break;
                        case 51:
                            this.state = 34;
                            if ((this.step34 > 0 && _idx <= this.limit34) || (this.step34 < 0 && _idx >= this.limit34)) this.state = 33;
                            break;
                        case 52:
                            this.state = 51;
                            _idx = _idx + this.step34;
                            break;

                        case 33:
                            this.state = 52;
                            // The separator is placed before every id, including the first.
                            _sb.Append(_sep).Append(BA.ObjectToString(parent._allrecnid.Get(_idx)));
                            break;
                        case 34:
                            this.state = 35;
                            // Example: remaining ids A and B with slot 0 pointing at 1 gives "A",
                            // a tab, then "\bA\bB".
                            parent._cmdbrow(_firstId+"\t"+_sb.ToString(),"",false);
                            break;

                        case 35:
                            this.state = 40;
                            // The summary includes the failure count only when at least one record
                            // failed.
                            if (_failCount>0) {
                                this.state = 37;
                            }
                            else {
                                this.state = 39;
                            }
                            break;
                        case 37:
                            this.state = 40;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_okCount),BA.NumberToString(_failCount)}),"提示");
                            break;
                        case 39:
                            this.state = 40;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",_okCount),"提示");
                            break;

                        case 40:
                            this.state = 43;
                            // Restores the caption that the progress text replaced.
                            parent._toolbar1._settitel(parent._thewincaption);
                            break;

                        case 42:
                            this.state = 43;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            // The caption is also restored on error, so the progress text does not
                            // stay in the title.
                            parent._toolbar1._settitel(parent._thewincaption);
                            break;

                        case 43:
                            this.state = -1;
                            this.catchState = 0;
                            break;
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
	 * Routes a menu tap to its command by item id. Ids outside 0 to 12 match no branch and end the
	 * sub without action. Any exception is logged through erppublic._logerror2 rather than
	 * rethrown.
	 */
	public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
		public ResumableSub_cmdMenu_ItemClicked(invg05 parent, MenuItemWrapper _item) {
			this.parent = parent;
			this._item = _item;
		}
		invg05 parent;
		MenuItemWrapper _item;
		boolean _resuboolean = false;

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
								this.state = 44;
								// From here on, an exception jumps to state 43 (log) instead of
								// leaving the sub.
								this.catchState = 43;
								this.state = 3;
								break;
							case 3:
								this.state = 4;
								this.catchState = 43;
								break;
							case 4:
								this.state = 41;
								switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)) {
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
										this.state = 12;
										break;
									}
									case 4: {
										this.state = 20;
										break;
									}
									case 5: {
										this.state = 22;
										break;
									}
									case 6: {
										this.state = 24;
										break;
									}
									case 7: {
										this.state = 26;
										break;
									}
									case 8: {
										this.state = 28;
										break;
									}
									case 9: {
										this.state = 30;
										break;
									}
									case 10: {
										this.state = 32;
										break;
									}
									case 11: {
										this.state = 34;
										break;
									}
									case 12: {
										this.state = 40;
										break;
									}
								}
								break;
							case 6:
								this.state = 41;
								parent._cmdnew(anywheresoftware.b4a.keywords.Common.False, "");
								break;
							case 8:
								this.state = 41;
								parent._cmdbrow("", "", anywheresoftware.b4a.keywords.Common.False);
								break;
							case 10:
								this.state = 41;
								parent._cmdedit(anywheresoftware.b4a.keywords.Common.False);
								break;
							case 12:
								this.state = 13;
								break;
							case 13:
								this.state = 18;
								// 标题含“批量”且已开启选择时执行批量删除
								if (_item.getTitle().indexOf("批量") > -1 && parent._m_isselectopen) {
									this.state = 15;
								}
								else {
									this.state = 17;
								}
								break;

							case 15:
								this.state = 18;
								parent._cmddeletelot();
								break;

							case 17:
								this.state = 18;
								parent._cmddelete(anywheresoftware.b4a.keywords.Common.False);
								break;

							case 18:
								this.state = 41;
								break;

							case 20:
								this.state = 41;
								parent._cmdapproved("", anywheresoftware.b4a.keywords.Common.False);
								break;
							case 22:
								this.state = 41;
								parent._cmdunapproved(anywheresoftware.b4a.keywords.Common.False);
								break;
							case 24:
								this.state = 41;
								parent._cmdinvalid(anywheresoftware.b4a.keywords.Common.False);
								break;
							case 26:
								this.state = 41;
								parent._cmdprint(anywheresoftware.b4a.keywords.Common.False, anywheresoftware.b4a.keywords.Common.False, "");
								break;
							case 28:
								this.state = 41;
								parent._cmdmove((byte) (0));
								break;
							case 30:
								this.state = 41;
								parent._cmdmove((byte) (3));
								break;
							case 32:
								this.state = 41;
								parent._cmdrefresh();
								break;
							case 34:
								this.state = 35;
								break;
							case 35:
								this.state = 38;
								// A tap while a save is pending is ignored; the flag clears only
								// once _cmdsave completes in state 45.
								if (parent._mrunnow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 37;
								}
								break;

							case 37:
								this.state = 38;
								parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
								Common.WaitFor("complete", ba, this, parent._cmdsave(false));
								this.state = 45;
								return;
							case 45:
								this.state = 38;
								_resuboolean = (Boolean) result[0];
								parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
								break;

							case 38:
								this.state = 41;
								break;

							case 40:
								this.state = 41;
								parent._cmdcancel(anywheresoftware.b4a.keywords.Common.False);
								break;
							case 41:
								this.state = 44;
								break;

							case 43:
								this.state = 44;
								this.catchState = 0;
								erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
								break;
							case 44:
								this.state = -1;
								this.catchState = 0;
								break;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception propagates;
					// otherwise the machine resumes at the handler state with the exception stored
					// for LastException.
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
	 * Voids the current record. Completes with false on every refusal, cancel, lookup miss, server
	 * failure or exception, and with true only when the server replies "1". With _mnoshow true,
	 * every dialog and toast is skipped, including the confirmation, but the checks still apply.
	 */
	public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
		public ResumableSub_cmdInvalid(invg05 parent, boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		invg05 parent;
		boolean _mnoshow;
		String _mkey = "";
		String _mapproved = "";
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mco001 = "";
		String _mco002 = "";
		int _answer = 0;
		List _listrs = null;
		int step;
		int limit;
		String _mlist = "";
		int _i = 0;
		String _result1 = "";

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
								break;
							case 1:
								this.state = 72;
								this.catchState = 71;
								this.state = 3;
								break;
							case 3:
								this.state = 4;
								this.catchState = 71;
								_mkey = "";
								_mapproved = "";
								_run = new erprun();
								_sb = new StringBuilderWrapper();
								_temprs = new Map();
								_mco001 = parent._getobjectvalue("CO001", (byte) (0));
								_mco002 = parent._getobjectvalue("CO002", (byte) (0));
								_run._initialize(ba);
								break;
							case 4:
								this.state = 11;
								// A non-empty _showbackstr marks the data as read-only, so voiding
								// is refused.
								if (parent._showbackstr.length() > 0) {
									this.state = 6;
								}
								break;

							case 6:
								this.state = 7;
								break;

							case 7:
								this.state = 10;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 9;
								}
								break;

							case 9:
								this.state = 10;
								parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
								break;

							case 10:
								this.state = 11;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 11:
								this.state = 14;
								// The permission string for the current page is chosen through
								// _pagelimit, and its character at index 6 must be "Y". For
								// example "NNNNNNY" allows voiding. A string shorter than 7
								// characters throws, which ends the sub with false.
								if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (6), (int) (7)).equals("Y") == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 13;
								}
								break;

							case 13:
								this.state = 14;
								parent._merp._toastmessageshow2("尚未开通权限", anywheresoftware.b4a.keywords.Common.False);
								Common.ReturnFromResumableSub(this, false);
								return;

							case 14:
								this.state = 21;
								// With _mnoshow true the confirmation is skipped, so _answer is
								// never compared.
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 16;
								}
								break;

							case 16:
								this.state = 17;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?", "提示", "确实", "取消", "放弃", erppublic._getbmpfromxml(ba, "erp_msgbox48"), true));
								this.state = 73;
								return;
							case 73:
								this.state = 17;
								_answer = (Integer) result[0];
								break;

							case 17:
								this.state = 20;
								if (_answer != parent._merp._positive) {
									this.state = 19;
								}
								break;

							case 19:
								this.state = 20;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 20:
								this.state = 21;
								break;

							case 21:
								this.state = 22;
								_sb.Initialize();
								// Each query parameter is preceded by a tab, so "\tX\tY" supplies
								// @0=X and @1=Y.
								_sb.Append("\t").Append(parent._m_bootgrid);
								_sb.Append("\t").Append(parent._m_programid);
								Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1", _sb.ToString()));
								this.state = 74;
								return;
							case 74:
								this.state = 22;
								_listrs = (List) result[0];
								break;

							case 22:
								this.state = 69;
								// Row 0 of a result is not data, so a size above 1 means at least
								// one row was found. With no row, the sub runs to its end and
								// completes with null rather than false.
								if (_listrs.getSize() > 1) {
									this.state = 24;
								}
								break;

							case 24:
								this.state = 25;
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1))));
								// Columns of a row are keyed by position as strings: "0" is TS013,
								// the key field list, and "1" is TS034, the approval field.
								_mkey = BA.ObjectToString(_temprs.Get((Object) ("0")));
								break;

							case 25:
								this.state = 32;
								if (_mkey.length() == 0) {
									this.state = 27;
								}
								break;

							case 27:
								this.state = 28;
								break;

							case 28:
								this.state = 31;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 30;
								}
								break;

							case 30:
								this.state = 31;
								parent._merp._msgboxasync2("找不到表格关键字段！", "提示");
								break;

							case 31:
								this.state = 32;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 32:
								this.state = 33;
								_mapproved = BA.ObjectToString(_temprs.Get((Object) ("1")));
								break;

							case 33:
								this.state = 40;
								if (_mapproved.length() == 0) {
									this.state = 35;
								}
								break;

							case 35:
								this.state = 36;
								break;

							case 36:
								this.state = 39;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 38;
								}
								break;

							case 38:
								this.state = 39;
								parent._merp._msgboxasync2("找不到表格审核字段！", "提示");
								break;

							case 39:
								this.state = 40;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 40:
								this.state = 41;
								_sb.Initialize();
								// Element 0 of _allrecnid holds the index of the current record in
								// the same list. For example, with [2, "a", "b"] the CreateDate
								// looked up is "b".
								_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
								// The key fields are stored joined by "+", so "TA001+TA002"
								// becomes the select list "TA001,TA002".
								Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT " + _mkey.replace("+", ",") + " FROM " + parent._m_bootgrid + " WHERE CreateDate=@0", _sb.ToString()));
								this.state = 75;
								return;
							case 75:
								this.state = 41;
								_listrs = (List) result[0];
								break;

							case 41:
								this.state = 68;
								if (_listrs.getSize() > 1) {
									this.state = 43;
								}
								else {
									this.state = 63;
								}
								break;

							case 43:
								this.state = 44;
								_sb.Initialize();
								_sb.Append("\t").Append(parent._m_programid);
								_sb.Append("\t").Append(_mkey);
								_mlist = "";
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1))));
								break;

							case 44:
								this.state = 47;
								step = 1;
								// Every column of the first matching row is collected, in column
								// order.
								limit = (int) (_temprs.getSize() - 1);
								_i = 0;
								this.state = 76;
								break;

							case 76:
								this.state = 47;
								if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 46;
								break;

							case 77:
								this.state = 76;
								_i = _i + step;
								break;

							case 46:
								this.state = 77;
								// 以 Chr(8) 连接主键各字段的值
								_mlist = _mlist + BA.ObjectToString(Common.Chr((int) (8))) + BA.ObjectToString(_temprs.Get((Object) ("" + BA.NumberToString(_i))));
								break;

							case 47:
								this.state = 48;
								// Dropping the first character removes the leading Chr(8), so
								// values "A" and "01" give "A" Chr(8) "01". A row with no columns
								// leaves an empty string here, which throws and ends the sub with
								// false.
								_sb.Append("\t").Append(_mlist.substring((int) (1)));
								_sb.Append("\t").Append(_mapproved);
								// Parameters sent, each preceded by a tab: program id, key field
								// list, key values and approval field.
								Common.WaitFor("complete", ba, this, _run._asp5("G05", "INV", "Invalid", _sb.ToString()));
								this.state = 78;
								return;
							case 78:
								this.state = 48;
								_result1 = (String) result[0];
								break;

							case 48:
								this.state = 61;
								// Only the exact reply "1" counts as success. Any other reply is
								// shown to the user as the failure text.
								if (_result1.equals("1")) {
									this.state = 50;
								}
								else {
									this.state = 56;
								}
								break;

							case 50:
								this.state = 51;
								break;

							case 51:
								this.state = 54;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 53;
								}
								break;

							case 53:
								this.state = 54;
								parent._merp._toastmessageshow2("作废成功！", anywheresoftware.b4a.keywords.Common.False);
								// The list is refreshed only when messages are shown; with
								// _mnoshow true the caller must refresh itself.
								parent._cmdrefresh();
								break;

							case 54:
								this.state = 61;
								Common.ReturnFromResumableSub(this, true);
								return;

							case 56:
								this.state = 57;
								break;

							case 57:
								this.state = 60;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 59;
								}
								break;

							case 59:
								this.state = 60;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "作废失败", "确定", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
								this.state = 79;
								return;
							case 79:
								this.state = 60;
								_answer = (Integer) result[0];
								break;

							case 60:
								this.state = 61;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 61:
								this.state = 68;
								break;

							case 63:
								this.state = 64;
								break;

							case 64:
								this.state = 67;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 66;
								}
								break;

							case 66:
								this.state = 67;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
								this.state = 80;
								return;
							case 80:
								this.state = 67;
								_answer = (Integer) result[0];
								break;

							case 67:
								this.state = 68;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 68:
								this.state = 69;
								break;

							case 69:
								this.state = 72;
								break;

							// Exceptions end the sub with false without being logged.
							case 71:
								this.state = 72;
								this.catchState = 0;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 72:
								this.state = -1;
								this.catchState = 0;
								break;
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
 * Resumable body of cmdNew. Each WaitFor stores a resume state (66 to 71) and returns, and the
 * next resume call re-enters at that state with the awaited value in result[0].
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
public ResumableSub_cmdNew(com.pelrador.inv.invg05 parent,boolean _noshow,String _mtype) {
this.parent = parent;
this._noshow = _noshow;
this._mtype = _mtype;
}
com.pelrador.inv.invg05 parent;
boolean _noshow;
String _mtype;
boolean _m_isclear = false;
String scanInterval = "";
erpcombobox _cob = null;
int _answer = 0;
erpgrid _mgrid = null;
erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
boolean _resuboolean = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// errors raised from here on continue at state 64
this.state = 65;
this.catchState = 64;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 64;
if (true) break;

case 4:
// without the permission flag the sub ends here
this.state = 11;
// Only the first character of element 0 is read. An empty string there throws, and that exception
// goes to the logging state.
if ((parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1))).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent.__c.Not(_noshow)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
if (true) return;
 if (true) break;

case 11:
this.state = 12;
_m_isclear = parent.__c.True;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-1");
if (true) break;

case 12:
this.state = 17;
if (parent._pannewlab.IsInitialized()==parent.__c.False) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._pannewlab.Initialize(ba,"");
parent._pannewlab.setTextColor(parent.__c.Colors.Black);
parent._pannewlab.setColor(parent.__c.Colors.Yellow);
parent._pannewlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._pannewlab.setVisible(parent.__c.False);
// The 300 ms timer is created only together with the label, so later calls reuse the same timer.
parent._pantime.Initialize(ba,"panTime",(long) (300));
// The label spans the full width at _mloadtop and is 70 dip high. The scanner below is offset by
// the same 70 dip.
parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,parent.__c.DipToCurrent((int) (70)));
 if (true) break;

case 16:
this.state = 17;
parent._pannewlab.setVisible(parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
scanInterval = "";
if (true) break;

case 18:
this.state = 23;
if (parent._zxslv.IsInitialized()==parent.__c.False) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
scanInterval = parent._erppublic._readini(ba,"ScanInterval","1000",parent.__c.File.getDirInternal(),parent._erppublic._appset);
parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
// The ini value defaults to "1000". It is parsed as a double and truncated, so "1500.7" gives
// 1500.
parent._zxslv._setinterval((int)(Double.parseDouble(parent._erppublic._val(ba,scanInterval))));
// The INVCB.CB038 map entry is the child index in _svp. That view's tag is the combobox the
// scanner is aligned to.
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
// Top is the toolbar bottom plus 70 dip. For example, toolbar top 0, height 56 and density 1 give
// a top of 126. Width runs from the combobox left edge to _freeeditwidth.
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70)),parent._erppublic._freeeditwidth-_cob._getleft(),_cob._getheight()+_cob._gettop());
parent._zxslv._setvisible(parent.__c.False);
 if (true) break;

case 22:
this.state = 23;
// The existing scanner view is taken out before it is added again at the current combobox
// position.
parent._zxslv._removeview();
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70)),parent._erppublic._freeeditwidth-_cob._getleft(),_cob._getheight()+_cob._gettop());
 if (true) break;

case 23:
this.state = 24;
parent._atscancard = parent.__c.False;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService","ErpSound");
parent._toolbar1._enabled("New",parent.__c.False);
// Paging is turned off before the current page is read, so the page stays fixed for the rest of
// the entry.
parent._mviewpager.setPagingEnabled(parent.__c.False);
// Every command except Save and Cancel gets the same mode during new-record entry.
parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
 if (true) break;

case 24:
// with more than one record, ask whether the fields are to be cleared
this.state = 35;
if (parent._allrecnid.getSize()>1) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 34;
if (_noshow==parent.__c.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 66;
return;
case 66:
this.state = 30;
// _answer stays 0 when the prompt is skipped.
_answer = (Integer) result[0];
;
if (true) break;

case 30:
this.state = 33;
// Only the cancel answer keeps the fields. With _noshow set, or one record or fewer, there is no
// prompt and the fields are cleared.
if (_answer==parent._merp._cancel) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_m_isclear = parent.__c.False;
 if (true) break;

case 33:
this.state = 34;
;
 if (true) break;

case 34:
this.state = 35;
;
 if (true) break;

case 35:
this.state = 36;
// The scroll view and both panels are taken again from the page currently shown, replacing any
// earlier references.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
parent._m_isedit = (byte) (1);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
_mgrid = new erpgrid();
// The grid is the first child of the second panel and is reached through its tag.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mgrid._setischange(parent.__c.True);
 if (true) break;

case 36:
this.state = 41;
if (_m_isclear) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
_mgrid._clearalltext((int) (6));
 if (true) break;

case 40:
this.state = 41;
_mgrid._appendmsflexgrid((int) (5));
 if (true) break;

case 41:
this.state = 46;
if (_m_isclear==parent.__c.True) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
parent._setobjecttodefault("");
 if (true) break;

// When fields are kept, only these fields are reset to defaults.
case 45:
this.state = 46;
parent._setobjecttodefault("CO001");
parent._setobjecttodefault("CO002");
parent._setobjecttodefault("CO013");
parent._setobjecttodefault("CO014");
parent._setobjecttodefault("CO002");
 if (true) break;

case 46:
this.state = 47;
_run = new erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AE001,AE002 FROM CMSAE ORDER BY AE001",""));
this.state = 67;
return;
case 67:
this.state = 47;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 47:
// row 0 of the result holds the column header
this.state = 50;
if (_listrs.getSize()>1) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// Keys "0" and "1" follow the column order AE001, AE002 of the query, so only the first row by
// AE001 is used.
parent._setobjectvalue("CO007",BA.ObjectToString(_temprs.Get((Object)("0"))),parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1")))),parent.__c.True,parent.__c.False);
 if (true) break;

case 50:
this.state = 51;
parent._setobjectvalue("CO003",parent._erppublic._getdati(ba,parent.__c.False,"",(int) (4),BA.NumberToString(0)),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CO024",BA.NumberToString(1),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CO009",BA.NumberToString(0),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CO011",BA.NumberToString(0),"",parent.__c.True,parent.__c.False);
 if (true) break;

case 51:
this.state = 62;
if (_mtype.length()>0) { 
this.state = 53;
}else {
this.state = 55;
}if (true) break;

case 53:
this.state = 62;
parent._setobjectvalue("CO001",_mtype,"",parent.__c.True,parent.__c.False);
parent.__c.WaitFor("complete", ba, this, parent._mgetnewnumbers(_mtype));
this.state = 68;
return;
case 68:
this.state = 62;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 55:
this.state = 56;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001 FROM CMSAB WHERE CMSAB.AB003=@0 AND CMSAB.AB058<>'Y'","\t"+"11"));
this.state = 69;
return;
case 69:
this.state = 56;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 56:
// a single matching type is taken as the default
this.state = 61;
// A size of 2 means the header plus one type. No type or several types lead to numbering with an
// empty type.
if (_listrs.getSize()==2) { 
this.state = 58;
}else {
this.state = 60;
}if (true) break;

case 58:
this.state = 61;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_mtype = BA.ObjectToString(_temprs.Get((Object)("0")));
parent.__c.WaitFor("complete", ba, this, parent._mgetnewnumbers(_mtype));
this.state = 70;
return;
case 70:
this.state = 61;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 60:
this.state = 61;
parent.__c.WaitFor("complete", ba, this, parent._mgetnewnumbers(""));
this.state = 71;
return;
case 71:
this.state = 61;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 61:
this.state = 62;
;
 if (true) break;

case 62:
this.state = 65;
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._settitel(parent._thewincaption+"(新建)");
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK);
// The timer is enabled last, so it starts only after the form is fully set up.
parent._pantime.setEnabled(parent.__c.True);
 if (true) break;

case 64:
this.state = 65;
// Cleared before logging so that an exception thrown while logging propagates instead of looping
// back here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 65:
this.state = -1;
this.catchState = 0;
 if (true) break;
            }
        }
        catch (Exception e) {
            // With catchState 0 there is no handler and the exception propagates; otherwise
            // control jumps to the logging state on the next loop pass.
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
     * Resumable state machine for cmdOpen. Every step runs with catchState 55, so any exception is
     * logged and the sub returns its _ftypereturn with Sure still false.
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        public ResumableSub_cmdOpen(com.pelrador.inv.invg05 parent,String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }
        int limit28;
        int limit46;
        int step28;
        int step46;
        com.pelrador.inv.invg05 parent;
        String _m_no;
        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        erp80.library.erprun _run = null;
        String _a = "";
        int _i = 0;
        int _x = 0;
        erp80.library.erpcombobox _cob = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

                    case 0:
state = 1;
_approvedcode = "";
_mreturn = new erppublic._ftypereturn();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_a = "";
_i = 0;
_x = 0;
_cob = new erp80.library.erpcombobox();
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("SELECT ").Append(parent._mopenfields);
// The table name is appended twice, once after _showbackstr and once as its own alias, so
// _mgridjoina and the WHERE clause can qualify columns with _m_bootgrid.
_sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
_sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
// The record number is bound to @0 and sent with a leading tab.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_sb.ToString(),"\t"+_m_no));
this.state = 57;
return;
case 57:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 4:
//if
this.state = 53;
// At least two elements are needed because element 1 is the record read and element 0 is never
// used. With fewer, nothing is filled, yet Sure is still set and the default Limit and FLag are
// returned.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
// Column "2" holds the flag, so field reading starts after it, with _x at 2.
_mreturn.FLag = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2"))))));
if (true) break;

case 7:
//if
this.state = 14;
// The user match is checked before the group match. The owner gets Limit 0, the same group gets 3,
// and anyone else gets 4.
if ((_temprs.Get((Object)("1"))).equals((Object)(parent._erppublic._landinguserno))) { 
this.state = 9;
}else if((_temprs.Get((Object)("0"))).equals((Object)(parent._erppublic._landinggroup))) { 
this.state = 11;
}else {
this.state = 13;
}
if (true) break;

case 9:
this.state = 14;
_mreturn.Limit = (int) (0);
 if (true) break;

case 11:
this.state = 14;
_mreturn.Limit = (int) (3);
 if (true) break;

case 13:
this.state = 14;
_mreturn.Limit = (int) (4);
 if (true) break;

case 14:
this.state = 15;
_x = (int) (2);
if (true) break;

case 15:
//if
this.state = 52;
// Both loops do the same work. Above SDK 19, columns are read by position with GetValueAt.
// Otherwise they are read by their string key, "3", "4" and so on, so both ways must agree on
// column order.
if (parent._erppublic._sdkversion>19) { 
this.state = 17;
}else {
this.state = 35;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
//for
this.state = 33;
this.step28 = 3;
this.limit28 = (int) (parent._mopennamelen);
// _mopennameary holds triples from index 3: a view index in _svp, a "1" combo flag, and a "1"
// numeric flag. The loop includes _mopennamelen itself, so the array must reach _mopennamelen+2.
_i = (int) (3) ;
this.state = 58;
if (true) break;

case 58:
this.state = 33;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 20;
if (true) break;

case 59:
this.state = 58;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 20:
this.state = 21;
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
 if (true) break;

case 21:
//if
this.state = 32;
if ((parent._mopennameary[(int) (_i+1)]).equals(BA.NumberToString(1))) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 32;
// A combo field uses two columns. For example, with _x=2, column 3 becomes the item text and
// column 4 its value, and _x ends at 4. No text is set here, but _setback still receives column 3.
_a = BA.ObjectToString(_temprs.GetValueAt((int) (_x+1)));
_x = (int) (_x+2);
_cob._additem(_a,BA.ObjectToString(_temprs.GetValueAt((int) (_x))),Common.True);
 if (true) break;

case 25:
this.state = 26;
// Any other field uses one column, passed through _val when its numeric flag is "1".
_x = (int) (_x+1);
 if (true) break;

case 26:
//if
this.state = 31;
if ((parent._mopennameary[(int) (_i+2)]).equals("1")) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_a = parent._erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt((int) (_x))));
 if (true) break;

case 30:
this.state = 31;
_a = BA.ObjectToString(_temprs.GetValueAt((int) (_x)));
 if (true) break;

case 31:
this.state = 32;
_cob._settext(_a);
 if (true) break;

case 32:
this.state = 59;
_cob._setback(_a);
 if (true) break;

case 33:
this.state = 52;
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
//for
this.state = 51;
this.step46 = 3;
this.limit46 = (int) (parent._mopennamelen);
_i = (int) (3) ;
this.state = 60;
if (true) break;

case 60:
this.state = 51;
if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46)) this.state = 38;
if (true) break;

case 61:
this.state = 60;
_i = ((int)(0 + _i + step46)) ;
if (true) break;

case 38:
this.state = 39;
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
 if (true) break;

case 39:
//if
this.state = 50;
if ((parent._mopennameary[(int) (_i+1)]).equals(BA.NumberToString(1))) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 50;
_x = (int) (_x+2);
// The key is built after the increment, so _x-1 and _x point to the same two columns as in the
// positional branch.
_a = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x-1))));
_cob._additem(_a,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)))),Common.True);
 if (true) break;

case 43:
this.state = 44;
_x = (int) (_x+1);
 if (true) break;

case 44:
//if
this.state = 49;
if ((parent._mopennameary[(int) (_i+2)]).equals("1")) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
_a = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)))));
 if (true) break;

case 48:
this.state = 49;
_a = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x))));
 if (true) break;

case 49:
this.state = 50;
_cob._settext(_a);
 if (true) break;

case 50:
this.state = 61;
_cob._setback(_a);
 if (true) break;

case 51:
this.state = 52;
 if (true) break;

case 52:
this.state = 53;
// The approved code is applied before the grid reload, which is keyed by CO001 and CO002. Its
// result is awaited before returning.
_approvedcode = parent._getobjectvalue("CO013",(byte) (0));
parent._setapproved(_approvedcode);
Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("CO001",(byte) (0)),parent._getobjectvalue("CO002",(byte) (0))));
this.state = 62;
return;
case 62:
this.state = 53;
_resuboolean = (Boolean) result[0];
if (true) break;

case 53:
this.state = 56;
_mreturn.Sure = Common.True;
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 55:
this.state = 56;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 56:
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
/**
 * State machine for cmdPrint: each WaitFor stores the next state and returns, and resume continues
 * there when the awaited call completes. The result is False on no module, cancel, missing module
 * row or any exception inside the try, otherwise null.
 */
public static class ResumableSub_cmdPrint extends BA.ResumableSub {
int limit1;
int limit2;
int limit3;
int limit4;
int loopStep1;
int loopStep2;
int loopStep3;
int loopStep4;
invg05 parent;
boolean _justprint;
String _mpara;
String _mhandtop = "";
String _mhandleft = "";
String _motherpara = "";
int _moption = 0;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mmoldno = "";
int _i = 0;
int _j = 0;
String _mlastselectno = "";
String _a = "";
String[] _c = null;
String _mlastselectindex = "";
List _listrs = null;
erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
// Normal completion returns null rather than True.
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mhandtop = BA.ObjectToString("");
_mhandleft = BA.ObjectToString("");
_motherpara = BA.ObjectToString("");
_moption = (int) (0);
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_a = "";
_c = new String[(int) (0)];
Arrays.fill(_c,"");
if (true) break;

case 1:
//try
this.state = 71;
// Any exception thrown before case 71 resumes at case 70, which returns False.
this.catchState = 70;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
// Query parameters are one string of values, each preceded by a tab, filling @0, @1 and so on in
// order: here the user, the program and the fixed key boxSelectMold.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
// last print format chosen by this user in this program
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 4;
// This is the row position of the earlier choice as text, compared with each loop index below, not
// a module number. An empty value gives no default.
_mlastselectindex = (String) result[0];
_sb.Initialize();
// Parameters for the module list: @0 and @1 are matched against TE005 and @2 against TE026. The
// non-admin query adds the user as @3.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("MOCKZ");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
if (true) break;

case 4:
//if
// Admin sees every print module, other users only the ones granted to them
this.state = 9;
if ((parent._erppublic._landinguserno).equals("Admin")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString()));
this.state = 73;
return;
case 73:
this.state = 9;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 9;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString()));
this.state = 74;
return;
case 74:
this.state = 9;
_listrs = (List) result[0];
if (true) break;

case 9:
this.state = 10;
// _j counts data rows only, because row 0 is the header.
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 10:
//if
this.state = 13;
if (_j<1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
if (true) break;

case 13:
this.state = 14;
// _c[i] keeps the module number of data row i+1, so position i links the popup choice back to the
// saved index.
_c = new String[_j];
Arrays.fill(_c,"");
_sb.Initialize();
if (true) break;

case 14:
//for
this.state = 29;
this.loopStep1 = 1;
this.limit1 = (int) (_j-1);
_i = (int) (0) ;
this.state = 75;
if (true) break;
case 75:
this.state = 29;
if ((this.loopStep1 > 0 && _i <= this.limit1) || (this.loopStep1 < 0 && _i >= this.limit1)) this.state = 16;
if (true) break;

case 16:
this.state = 17;
// row 0 of the result holds the column names
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i+1));
_a = BA.ObjectToString(_temprs.Get("0"));
_c[_i] = _a;
// Items are joined as ",number:name". The leading comma is cut before the popup is shown.
_sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 17:
//if
this.state = 28;
if (_mlastselectindex.length()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//if
this.state = 27;
// Because the saved choice is a position, it selects whichever module now sits at that position in
// the list.
if (_mlastselectindex.equals(BA.NumberToString(_i))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
//if
this.state = 26;
if (_mlastselectno.length()==0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mlastselectno = _a;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 76;
if (true) break;

case 76:
this.state = 75;
_i = (int) (_i + this.loopStep1);
if (true) break;

case 29:
this.state = 30;
_mpopupselect = new erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
// At least one item exists here, so substring(1) never runs on an empty string.
parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
this.state = 77;
return;
case 77:
this.state = 30;
_mmoldno = (String) result[0];
if (true) break;

case 30:
//if
this.state = 50;
// An empty result means the popup closed without a choice, so nothing is saved or printed.
if (_mmoldno.length()==0) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 50;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
if (true) break;

case 34:
this.state = 35;
// Only the text before the first tab is kept as the module number.
_i = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))));
if (true) break;

case 35:
//if
this.state = 38;
if (_i>-1) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_mmoldno = _mmoldno.substring((int) (0),_i);
if (true) break;

case 38:
//for
this.state = 49;
this.loopStep2 = 1;
this.limit2 = (int) (_j-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;
case 78:
this.state = 49;
if ((this.loopStep2 > 0 && _i <= this.limit2) || (this.loopStep2 < 0 && _i >= this.limit2)) this.state = 40;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
//if
this.state = 48;
// The position i, not the module number, is stored as MJ004. A number absent from _c saves
// nothing, but printing still goes ahead.
if (_mmoldno.equals(_c[_i])) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
// The order is @0 index, then user, program and key. The INSERT below reuses this same string,
// with its column list in that order.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 80;
return;
case 80:
this.state = 44;
_resustr = (String) result[0];
if (true) break;

case 44:
//if
// no row updated: store the choice as a new row
this.state = 47;
if ((_resustr).equals("0")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 81;
return;
case 81:
this.state = 47;
_resustr = (String) result[0];
if (true) break;

case 47:
this.state = 48;
// Leaves the loop after the first match, so at most one choice is saved per print.
this.state = 49;
if (true) break;

case 48:
this.state = 79;
if (true) break;

case 79:
this.state = 78;
_i = (int) (_i + this.loopStep2);
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 51;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString()));
this.state = 82;
return;
case 82:
this.state = 51;
_listrs = (List) result[0];
if (true) break;

case 51:
//if
this.state = 56;
// A result with only the header row means the chosen module is not in SYSTE.
if (_listrs.getSize()<2) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 56;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
if (true) break;

case 56:
this.state = 57;
_c = new String[(int) (6)];
Arrays.fill(_c,"");
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
if (true) break;

case 57:
//for
this.state = 60;
this.loopStep3 = 1;
this.limit3 = (int) (3);
_i = (int) (0) ;
this.state = 83;
if (true) break;
case 83:
this.state = 60;
if ((this.loopStep3 > 0 && _i <= this.limit3) || (this.loopStep3 < 0 && _i >= this.limit3)) this.state = 59;
if (true) break;

case 59:
this.state = 84;
// Columns come back under keys "0" to "3", so _c[0..3] = TE001, TE003, TE008, TE005. _c[4] and
// _c[5] are filled below.
_c[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
if (true) break;

case 84:
this.state = 83;
_i = (int) (_i + this.loopStep3);
if (true) break;

case 60:
this.state = 61;
// TE005 names the source table. Its TF016 is the print field list, with '+' between names.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_c[(int) (3)]));
this.state = 85;
return;
case 85:
this.state = 61;
_resustr = (String) result[0];
_c[(int) (4)] = _resustr;
_sb.Initialize();
// Element 0 of _allrecnid is the position of the current record in the same list. The value found
// there is matched against CreateDate.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// For example, the list A+B+C becomes SELECT A,B,C FROM the prefix plus the table name.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_c[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_c[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 86;
return;
case 86:
this.state = 61;
_listrs = (List) result[0];
_mprintary = new String[(int) (1)];
Arrays.fill(_mprintary,"");
// If no record matches, Get(1) throws and the catch returns False.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_c[(int) (5)] = "";
if (true) break;

case 61:
//for
this.state = 64;
this.loopStep4 = 1;
this.limit4 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 87;
if (true) break;
case 87:
this.state = 64;
if ((this.loopStep4 > 0 && _i <= this.limit4) || (this.loopStep4 < 0 && _i >= this.limit4)) this.state = 63;
if (true) break;

case 63:
this.state = 88;
// Every value gets _vbback in front of it, including the first.
_c[(int) (5)] = _c[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
if (true) break;

case 88:
this.state = 87;
_i = (int) (_i + this.loopStep4);
if (true) break;

case 64:
this.state = 65;
// substring(1) drops the first character of the leading separator. With no columns _c[5] is empty,
// this throws, and the result is False.
_mprintary[(int) (0)] = _c[(int) (5)].substring((int) (1));
_sb.Initialize();
// Preview fields, each after a tab and read by position: module number, TE003, TE008, table, field
// list, values, log flag, justprint flag, 0, prefix, 0, _mpara, the three hand/other values (empty
// here), then the values again joined from _mprintary.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((parent._m_arylog[(int) (4)] ? Integer.valueOf(1) : Integer.valueOf(0))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((_justprint ? Integer.valueOf(1) : Integer.valueOf(0))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._join(ba,_mprintary,(int) (0),(int) (-1),BA.ObjectToString(parent.__c.Chr((int) (9))),parent.__c.False));
// The caller's event _Click sub does the preview or print. Any non-empty text it returns is shown
// as a message.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",_sb.ToString()));
this.state = 89;
return;
case 89:
this.state = 65;
_resustr = (String) result[0];
if (true) break;

case 65:
//if
this.state = 68;
if (_resustr.length()>0) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 68;
parent._merp._toastmessageshow2(_resustr,parent.__c.False);
if (true) break;

case 68:
this.state = 71;
if (true) break;

case 70:
// catch
this.state = 71;
this.catchState = 0;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
if (true) break;

case 71:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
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
        public ResumableSub_cmdPrint(com.pelrador.inv.invg05 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;
        boolean _mlotprint;
}

    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList viewList;
        int viewCount;
        int viewIndex;
        String _mtype = "";
        String _mno = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sb2 = null;
        StringBuilderWrapper _sb3 = null;
        int _madd = 0;
        String _mcreatedate = "";
        String _mgridname = "";
        StringBuilderWrapper _sblog = null;
        int _i = 0;
        int _z = 0;
        String _a = "";
        erprun _run = null;
        String _resustr = "";
        String _mnew = "";
        String _mold = "";
        String _mname = "";
        String _mattrib = "";
        String _mfieltype = "";
        erpcombobox _cob = null;
        String _mgrid = "";
        ConcreteViewWrapper _obj = null;
        int _answer = 0;
        erpgrid _mmocgrid = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        invg05 parent;
        boolean _mnoshow;

        public ResumableSub_cmdSave(invg05 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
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
                                _mtype = "";
                                _mno = "";
                                _sb = new StringBuilderWrapper();
                                _sb2 = new StringBuilderWrapper();
                                _sb3 = new StringBuilderWrapper();
                                _madd = 0;
                                _mcreatedate = "";
                                _mgridname = "";
                                _sblog = new StringBuilderWrapper();
                                _i = 0;
                                _z = 0;
                                _a = "";
                                _run = new erprun();
                                continue;
                            case 1:
                                state = 186;
                                catchState = 185;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 185;
                                _run._initialize(ba);
                                _mtype = this.parent._getobjectvalue("CO001", (byte) 0);
                                _mno = this.parent._getobjectvalue("CO002", (byte) 0);
                                continue;
                            case 4:
                                // document type is required
                                state = 7;
                                if (_mtype.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                this.parent._merp._msgboxasync2("\u5355\u522b\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                // document number is required
                                state = 10;
                                if (_mno.length() == 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                this.parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                // the document date must not fall into a closed period
                                state = 11;
                                this.parent._mrefreshsum((erpgrid) Common.Null, "", -1);
                                _a = this.parent._getobjectvalue("CO003", (byte) 0);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_a.substring(0, 6));
                                _sb.Append("\t").Append(_a);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
                                state = 187;
                                return;
                            case 11:
                                state = 14;
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                this.parent._merp._msgboxasync2("\u5355\u636e\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f",
                                        "\u63d0\u9192");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 14:
                                state = 15;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                _madd = -1;
                                _mgridname = "INVCO";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 15:
                                state = 24;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                _sblog.Initialize();
                                _sblog.Append("KEY:");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CO001=[" + _mtype + "]");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CO002=[" + _mno + "]");
                                continue;
                            case 18:
                                state = 23;
                                if (this.parent._m_isedit == 1) {
                                    state = 20;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 20:
                                state = 23;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
                                continue;
                            case 22:
                                state = 23;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
                                continue;
                            case 23:
                                state = 24;
                                continue;
                            case 24:
                                // collect the changed header fields of all combo boxes
                                state = 75;
                                _obj = new ConcreteViewWrapper();
                                viewList = this.parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = viewList.getSize();
                                state = 188;
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 74;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                _cob = (erpcombobox) _obj.getTag();
                                _mname = _cob._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 30:
                                state = 73;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                state = 33;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 33:
                                state = 72;
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                _mnew = _cob._gettext();
                                continue;
                            case 36:
                                state = 47;
                                if (_mnew.length() == 0) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            case 39:
                                state = 46;
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                // look up the field caption for the "required" message
                                state = 42;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_cob._getgrid());
                                _sb.Append("\t").Append(this.parent._m_programid);
                                _sb.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(1), (byte) 1,
                                        "SELECT TT" + erppublic._languagegrid
                                        + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                state = 190;
                                return;
                            case 42:
                                state = 45;
                                if (!_mnoshow) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                _cob._requestfocus();
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                        new String[]{_resustr, _mname}), "\u63d0\u793a");
                                continue;
                            case 45:
                                state = 46;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 46:
                                state = 47;
                                continue;
                            case 47:
                                state = 48;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 48:
                                // numeric fields are normalised, text fields are cut to their maximum length
                                state = 53;
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 50;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 52;
                                }
                                continue;
                            case 50:
                                state = 53;
                                _mnew = erppublic._val(ba, _mnew);
                                continue;
                            case 52:
                                state = 53;
                                _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                continue;
                            case 53:
                                state = 54;
                                _mold = _cob._getback();
                                continue;
                            case 54:
                                state = 71;
                                if (_mnew.equals(_mold) && this.parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 56;
                                continue;
                            case 56:
                                state = 57;
                                _madd++;
                                _sb2.Append(",").Append(_mname).Append("=?");
                                continue;
                            case 57:
                                state = 60;
                                if (_mnew.indexOf("\t") > -1) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                state = 60;
                                _mnew = _mnew.replace("\t", "");
                                continue;
                            case 60:
                                state = 61;
                                _sb3.Append("\t").Append(_mnew);
                                continue;
                            case 61:
                                state = 70;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 69;
                                if (this.parent._m_isedit == 2) {
                                    state = 66;
                                    continue;
                                }
                                state = 68;
                                continue;
                            case 66:
                                state = 69;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("= From [").Append(_mold)
                                        .Append("] To [").Append(_mnew).Append("]");
                                continue;
                            case 68:
                                state = 69;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
                                continue;
                            case 69:
                                state = 70;
                                continue;
                            case 70:
                                state = 71;
                                continue;
                            case 71:
                                state = 72;
                                continue;
                            case 72:
                                state = 73;
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 189;
                                continue;
                            case 75:
                                // does the header record already exist?
                                state = 76;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT INVCO.CreateDate FROM INVCO WHERE CO001=@0 AND CO002=@1",
                                        _sb.ToString()));
                                state = 191;
                                return;
                            case 76:
                                state = 107;
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 78;
                                    continue;
                                }
                                state = 90;
                                continue;
                            case 78:
                                state = 79;
                                continue;
                            case 79:
                                state = 88;
                                if (this.parent._m_isedit == 1) {
                                    state = 81;
                                    continue;
                                }
                                state = 87;
                                continue;
                            case 81:
                                {
                                    state = 82;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u6b64\u4ea4\u6613\u5355\u53f7\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 192;
                                    return;
                                }
                            case 82:
                                state = 85;
                                if (_answer == this.parent._merp._positive) {
                                    state = 84;
                                }
                                continue;
                            case 84:
                                state = 85;
                                this.parent._cmdbrow(_mtype, _mno, false);
                                continue;
                            case 85:
                                state = 88;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 87:
                                state = 88;
                                _mcreatedate = _resustr;
                                continue;
                            case 88:
                                state = 107;
                                continue;
                            case 90:
                                state = 91;
                                continue;
                            case 91:
                                state = 94;
                                if (this.parent._m_isedit == 2) {
                                    state = 93;
                                }
                                continue;
                            case 93:
                                state = 94;
                                this.parent._merp._msgboxasync2("\u4ea4\u6613\u4fe1\u606f\u4e0d\u5b58\u5728!", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 94:
                                // create the header record
                                state = 95;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(erppublic._landinggroup);
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO INVCO(CO001,CO002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",
                                        _sb.ToString()));
                                state = 193;
                                return;
                            case 95:
                                state = 106;
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 97;
                                    continue;
                                }
                                state = 105;
                                continue;
                            case 97:
                                state = 98;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CreateDate FROM INVCO WHERE CO001=@0 AND CO002=@1", _sb.ToString()));
                                state = 194;
                                return;
                            case 98:
                                state = 103;
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 100;
                                    continue;
                                }
                                state = 102;
                                continue;
                            case 100:
                                {
                                    state = 103;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u4ea4\u6613\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 195;
                                    return;
                                }
                            case 102:
                                state = 103;
                                _mcreatedate = _resustr;
                                continue;
                            case 103:
                                state = 106;
                                continue;
                            case 105:
                                {
                                    state = 106;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u4ea4\u6613\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 196;
                                    return;
                                }
                            case 106:
                                state = 107;
                                continue;
                            case 107:
                                state = 116;
                                if (this.parent._m_isedit == 1) {
                                    state = 109;
                                }
                                continue;
                            case 109:
                                state = 110;
                                continue;
                            case 110:
                                state = 115;
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 112;
                                    continue;
                                }
                                state = 114;
                                continue;
                            case 112:
                                state = 115;
                                this.parent._allrecnid.InsertAt((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)),
                                        _mcreatedate);
                                continue;
                            case 114:
                                state = 115;
                                this.parent._allrecnid.Initialize();
                                this.parent._allrecnid.Add(1);
                                this.parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            case 116:
                                // build the detail grid save request
                                state = 117;
                                _mmocgrid = new erpgrid();
                                _a = _mtype + "\t" + _mno;
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                _mmocgrid = (erpgrid) this.parent._svp2.GetView(0).getTag();
                                _mmocgrid._refresh();
                                continue;
                            case 117:
                                state = 122;
                                if (_mmocgrid._getischange()) {
                                    state = 119;
                                    continue;
                                }
                                state = 121;
                                continue;
                            case 119:
                                state = 122;
                                _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid);
                                _sb.Append(_vbback).Append(this.parent._mgridary[21]);
                                _sb.Append(_vbback).Append("INVCP");
                                _sb.Append(_vbback).Append(this.parent._mgridary[19]);
                                _sb.Append(_vbback).Append(this.parent._mgridary[20]);
                                _sb.Append(_vbback).Append(_mmocgrid._getsavestr(_a));
                                continue;
                            case 121:
                                state = 122;
                                _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid).Append(_vbback)
                                        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 122:
                                state = 168;
                                if (_madd <= -1 && _sb.getLength() <= 14) {
                                    state = 161;
                                    continue;
                                }
                                state = 124;
                                continue;
                            case 124:
                                state = 125;
                                continue;
                            case 125:
                                state = 132;
                                if (_sb.getLength() > 14) {
                                    state = 127;
                                }
                                continue;
                            case 127:
                                state = 128;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "SaveGrid", _sb.ToString()));
                                state = 197;
                                return;
                            case 128:
                                state = 131;
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 130;
                                }
                                continue;
                            case 130:
                                state = 131;
                                this.parent._merp._toastmessageshow2(_resustr, true);
                                continue;
                            case 131:
                                state = 132;
                                continue;
                            case 132:
                                state = 133;
                                _mfinderr = false;
                                _sb.Initialize();
                                continue;
                            case 133:
                                state = 148;
                                if (_madd > -1) {
                                    state = 135;
                                }
                                continue;
                            case 135:
                                // update the changed header fields
                                state = 136;
                                _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                _sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                _sb2.Append(",Modifier=?");
                                _sb3.Append("\t").Append(erppublic._landinguserno);
                                _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                        + " WHERE CreateDate=?";
                                _sb3.Append("\t").Append(_mcreatedate);
                                _sb3.Append("\t").Append("0");
                                _sb3.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                state = 198;
                                return;
                            case 136:
                                state = 147;
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 138;
                                    continue;
                                }
                                state = 140;
                                continue;
                            case 138:
                                state = 147;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                _mfinderr = true;
                                continue;
                            case 140:
                                state = 141;
                                continue;
                            case 141:
                                state = 146;
                                if (this.parent._m_isedit == 2) {
                                    state = 143;
                                    continue;
                                }
                                state = 145;
                                continue;
                            case 143:
                                state = 146;
                                _sb.Append("\n").Append(erppublic._strformat(ba, "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!",
                                        _mgridname));
                                continue;
                            case 145:
                                state = 146;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 146:
                                state = 147;
                                continue;
                            case 147:
                                state = 148;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 148:
                                state = 159;
                                if (_mfinderr) {
                                    state = 150;
                                    continue;
                                }
                                state = 152;
                                continue;
                            case 150:
                                state = 159;
                                this.parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
                                continue;
                            case 152:
                                state = 153;
                                continue;
                            case 153:
                                state = 158;
                                if (this.parent._m_isedit == 1) {
                                    state = 155;
                                    continue;
                                }
                                state = 157;
                                continue;
                            case 155:
                                state = 158;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 157:
                                state = 158;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                continue;
                            case 158:
                                state = 159;
                                continue;
                            case 159:
                                state = 168;
                                continue;
                            case 161:
                                state = 162;
                                continue;
                            case 162:
                                state = 167;
                                if (this.parent._m_isedit == 1) {
                                    state = 164;
                                    continue;
                                }
                                state = 166;
                                continue;
                            case 164:
                                state = 167;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 166:
                                state = 167;
                                this.parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!",
                                        true);
                                continue;
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 175;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 170;
                                }
                                continue;
                            case 170:
                                state = 171;
                                continue;
                            case 171:
                                state = 174;
                                if (_sblog.getLength() > 0) {
                                    state = 173;
                                }
                                continue;
                            case 173:
                                state = 174;
                                _run._cmdsavelog("1", BA.NumberToString(this.parent._m_isedit), this.parent._m_programid,
                                        erppublic._landinguserno, _mtype + "-" + _mno, _sblog.ToString());
                                _sblog.Initialize();
                                continue;
                            case 174:
                                state = 175;
                                continue;
                            case 175:
                                // remember the mode before leaving edit mode
                                state = 176;
                                _i = this.parent._m_isedit;
                                Common.WaitFor("complete", ba, this, this.parent._cmdcancel(true));
                                state = 199;
                                return;
                            case 176:
                                state = 183;
                                if (_i == 1) {
                                    state = 178;
                                }
                                continue;
                            case 178:
                                {
                                    // offer to approve a newly created document right away
                                    state = 179;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u5ba1\u6838\u540e\u624d\u4f1a\u66f4\u65b0\u6750\u6599\u5e93\u5b58\u6570\u91cf",
                                            "\u662f\u5426\u7acb\u5373\u5ba1\u6838?", "\u7acb\u5373\u5ba1\u6838",
                                            "\u53d6\u6d88", "", icon, true));
                                    state = 201;
                                    return;
                                }
                            case 179:
                                state = 182;
                                if (_answer == this.parent._merp._positive) {
                                    state = 181;
                                }
                                continue;
                            case 181:
                                {
                                    state = 182;
                                    DateTime.setDateFormat("yyyy-MM-dd");
                                    String today = DateTime.Date(DateTime.getNow());
                                    Common.WaitFor("complete", ba, this, this.parent._cmdapproved(today, true));
                                    state = 202;
                                    return;
                                }
                            case 182:
                                state = 183;
                                continue;
                            case 183:
                                state = 186;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 185:
                                state = 186;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 186:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 187:
                                state = 11;
                                _resustr = (String) os[0];
                                continue;
                            case 188:
                                state = 75;
                                if (viewIndex < viewCount) {
                                    state = 26;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) viewList.Get(viewIndex));
                                }
                                continue;
                            case 189:
                                state = 188;
                                viewIndex++;
                                continue;
                            case 190:
                                state = 42;
                                _resustr = (String) os[0];
                                continue;
                            case 191:
                                state = 76;
                                _resustr = (String) os[0];
                                continue;
                            case 192:
                                state = 82;
                                _answer = (Integer) os[0];
                                continue;
                            case 193:
                                state = 95;
                                _resustr = (String) os[0];
                                continue;
                            case 194:
                                state = 98;
                                _resustr = (String) os[0];
                                continue;
                            case 195:
                                state = 103;
                                _answer = (Integer) os[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 196:
                                state = 106;
                                _answer = (Integer) os[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 197:
                                state = 128;
                                _resustr = (String) os[0];
                                continue;
                            case 198:
                                state = 136;
                                _resustr = (String) os[0];
                                continue;
                            case 199:
                                state = 176;
                                _resuboolean = (Boolean) os[0];
                                Common.WaitFor("complete", ba, this, this.parent._cmdrefresh());
                                state = 200;
                                return;
                            case 200:
                                // back to browse mode
                                state = 176;
                                _resuboolean = (Boolean) os[0];
                                this.parent._setbuttonbar(0, "Edit", true);
                                this.parent._setbuttonbar(1, "Brow", true);
                                this.parent._m_isedit = 0;
                                this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 3, false);
                                this.parent._mviewpager.setPagingEnabled(true);
                                Common.CallSubNew3(ba, this.parent._mcallback,
                                        this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                continue;
                            case 201:
                                state = 179;
                                _answer = (Integer) os[0];
                                continue;
                            case 202:
                                state = 182;
                                _resuboolean = (Boolean) os[0];
                                Common.WaitFor("complete", ba, this, this.parent._cmdrefresh());
                                state = 203;
                                return;
                            case 203:
                                state = 182;
                                _resuboolean = (Boolean) os[0];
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
     * Withdraws approval of the current record. It completes True only when the server replies
     * "1". With _mnoshow true, the toast, the message boxes and the refresh are skipped, but the
     * result is still returned.
     */
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
        public ResumableSub_cmdUnApproved(invg05 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        invg05 parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mco001 = "";
        int _answer = 0;
        String _mco002 = "";
        boolean _mnoshow;
        Map _temprs = null;
        List _listrs = null;
        String _result1 = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
      try {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
break;

case 1:
this.state = 34;
// From here on, any exception jumps to state 33, which completes with False instead of throwing.
this.catchState = 33;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mco001 = parent._getobjectvalue("CO001",(byte) (0));
_mco002 = parent._getobjectvalue("CO002",(byte) (0));
break;

case 4:
// the current page's permission flag sits at position 5
this.state = 7;
// The current page index selects an entry of _pagelimit, which indexes _m_arylimit. substring(5,6)
// throws if that string is shorter than six characters; the catch state then returns False.
if (!parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("INVCP");
// Parameters travel as one string, each value preceded by a tab. Here a single value fills @0.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString())));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (List) result[0];
break;

case 8:
this.state = 31;
// Only index 1 is ever read, so a size of 1 or less is treated as no record found.
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}
break;

case 10:
this.state = 11;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mco001);
// CO002 is preceded by a backspace character rather than a tab, unlike the values before it.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(_mco002);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G05","INV","UnApproved",_sb.ToString())));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
break;

case 11:
this.state = 24;
// Any reply other than "1" is shown to the user as the failure text.
if ((_result1).equals("1")) { 
this.state = 13;
}else {
this.state = 19;
}
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 17;
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",parent.__c.False);
// The refresh only runs when messages are shown. With _mnoshow true, the caller has to refresh.
parent._cmdrefresh();
break;

case 17:
this.state = 24;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
if (_mnoshow==parent.__c.False) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 37;
return;
case 37:
this.state = 23;
_answer = (Integer) result[0];
break;

case 23:
this.state = 24;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 24:
this.state = 31;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 30;
if (_mnoshow==parent.__c.False) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 38;
return;
case 38:
this.state = 30;
_answer = (Integer) result[0];
break;

case 30:
this.state = 31;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 31:
this.state = 34;
break;

case 33:
this.state = 34;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 34:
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
public static class ResumableSub_CO001_ButtonClick extends BA.ResumableSub {
    public ResumableSub_CO001_ButtonClick(invg05 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
invg05 parent;
erppublic._ftypecancel _cancel;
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
// Set before the await, so the click stays cancelled even if fetching new numbers fails.
_cancel.IsCancel = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._mgetnewnumbers("")));
this.state = 7;
return;
case 7:
this.state = 6;
_resuboolean = (Boolean) result[0];
break;

case 5:
this.state = 6;
this.catchState = 0;
// Errors are only logged; this routine ends without returning a value.
erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 6:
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
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
    public ResumableSub_funGetObjAry(invg05 parent) {
this.parent = parent;
}
invg05 parent;
StringBuilderWrapper _sb = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
      try {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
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
// Cleared before the query, so it stays empty when no SYSSB row exists.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("INVG05").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString())));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
this.state = 7;
if (_listrs.getSize()>1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
// For example, a _m_bootgrid of "T" and a column 1 of "2" give "T.GroupNo,T.Creator,T.FLag2".
_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// The ",," prefix puts two empty entries first, so names start at index 2. For example, "A,B"
// gives ["","","A","B"], and _mopennamelen is 3, the last index.
parent._mopennameary = parent.__c.Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = (int) (parent._mopennameary.length-1);
parent._m_objary.Initialize();
// One entry per line of column 3, split on line feed.
parent._m_objary.AddAll(parent.__c.ArrayToList(parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (10))),BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
break;

case 7:
this.state = 10;
// Grid fields are requested whether or not the SYSSB row was found.
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(erppublic._twipstodip)).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("INVCP").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("1");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString())));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
// The appended space keeps the last field non-empty. Java's split drops trailing empty strings,
// which would otherwise shorten _mgridary.
parent._mgridary = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+" ");
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

case 9:
this.state = 10;
this.catchState = 0;
// A failure in either query is logged and completes with False.
erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 10:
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
/**
 * Has no try block, so exceptions reach the caller. MP004 is written into _mpara.ReturnStr, and
 * the numeric MP003 is the result.
 */
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
    public ResumableSub_GetApplicaType(invg05 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
this.parent = parent;
this._mprogramid = _mprogramid;
this._mmodulename = _mmodulename;
this._mpara = _mpara;
}
invg05 parent;
String _mprogramid;
String _mmodulename;
erppublic._ftypereturn _mpara;
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprogramid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmodulename);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString())));
this.state = 7;
return;
case 7:
this.state = 1;
_listrs = (List) result[0];
break;

case 1:
this.state = 6;
// With no data row, ReturnStr is cleared and the default erppublic._applicatype is returned.
if (_listrs.getSize()<2) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_mpara.ReturnStr = "";
parent.__c.ReturnFromResumableSub(this,erppublic._applicatype);return;

case 5:
this.state = 6;
// Because of ORDER BY MP007 DESC, this is the matching row with the highest MP007.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
parent.__c.ReturnFromResumableSub(this,erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));return;

case 6:
this.state = -1;
break;

default:
break;
            }
        }
    }
}

    // Click handler of the combobox: waits until the toolbar no longer reports loading,
    // then forwards the click to the callback with "ShowImg" and the combobox's tag4.
    public static class ResumableSub_INVCB_CB038_Click extends BA.ResumableSub {
        erpcombobox _mcob = null;
        invg05 parent;

        public ResumableSub_INVCB_CB038_Click(invg05 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Each pass runs one state and sets the next; a return suspends the sub and a later
            // resume call continues from the saved state.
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
                                state = 17;
                                // While catchState is 16, any exception thrown in the body is
                                // routed to the logging state 16 instead of escaping.
                                catchState = 16;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 16;
                                continue;
                            case 4:
                                state = 14;
                                // Nothing runs unless the callback has a sub named eventname plus
                                // "_Click" taking exactly two arguments.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // Sender is read before the first Sleep, because after resuming it
                                // no longer refers to the clicked combobox.
                                _mcob = (erpcombobox) Common.Sender(ba);
                                continue;
                            case 7:
                                state = 10;
                                // A combobox without an initialized bitmap ends the sub without
                                // calling back.
                                if (!_mcob._getbitmap().IsInitialized()) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                return;
                            case 10:
                                // loop while the toolbar title still contains the loading text
                                state = 13;
                                if (parent._toolbar1._gettitel().indexOf("\u6b63\u5728\u52a0\u8f7d") > -1) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 10;
                                // The toolbar title is checked again every 100 ms, and the
                                // callback is raised only once the searched text is gone.
                                Common.Sleep(ba, this, 100);
                                // Resuming lands in state 18, which only jumps back to the title
                                // check in state 10.
                                state = 18;
                                return;
                            case 13:
                                state = 14;
                                // The callback gets "ShowImg" as its first argument and the
                                // combobox's tag4 as its second.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ShowImg",
                                        _mcob._tag4);
                                continue;
                            case 14:
                                state = 17;
                                continue;
                            case 16:
                                state = 17;
                                catchState = 0;
                                // Exceptions end here: they are logged and the sub finishes
                                // without rethrowing.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 17:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 18:
                                state = 10;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates to
                    // the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    // Stored so that LastException in the handler state returns this exception.
                    ba.setLastException(e);
                }
            }
        }
    }

    // Cell click handler of the grid: shows the image of the clicked row unless it is the last row shown.
    public static class ResumableSub_INVCP_CellClick extends BA.ResumableSub {
        boolean _resuboolean = false;
        invg05 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;

        public ResumableSub_INVCP_CellClick(invg05 parent, erppublic._ftypecells cell,
                erppublic._ftypecancel cancel) {
            this.parent = parent;
            _cell = cell;
            _cancel = cancel;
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
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                continue;
                            case 4:
                                state = 7;
                                // A click on the row equal to _m_lastrow returns at once, so
                                // _showimg is not called again for that row.
                                if (_cell.Row == parent._m_lastrow) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 10;
                                // The sub suspends until _showimg raises "complete"; its first
                                // result value arrives in os[0] on resume.
                                Common.WaitFor("complete", ba, this,
                                        parent._showimg((erpgrid) Common.Sender(ba), _cell.Row));
                                state = 11;
                                return;
                            case 9:
                                state = 10;
                                catchState = 0;
                                // Failures in the click or in _showimg are logged here rather than
                                // thrown to the grid.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 10;
                                _resuboolean = (Boolean) os[0];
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

	public static class ResumableSub_INVCP_CellRunCode extends BA.ResumableSub {
		public ResumableSub_INVCP_CellRunCode(com.pelrador.inv.invg05 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}
		com.pelrador.inv.invg05 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		int limit22;
		int limit43;
		int step22;
		int step43;
		String _fieldsname = "";
		String[] _fieldsvalue = null;
		String[] _splitvalue = null;
		erp80.library.erpgrid _grid = null;
		int _i = 0;
		int _n = 0;
		erppublic._ftypereturn _astu50 = null;
		erp80.library.erpopengrid _openinvg = null;
		erp80.library.erprun _erpasp = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _parametr = null;
		anywheresoftware.b4a.objects.collections.Map _rst = null;
		int _ret = 0;
		anywheresoftware.b4a.objects.collections.List _rst2 = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
		try {
			switch (state) {
				case -1:
					if (true) Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					//C
					this.state = 1;
					_fieldsname = "";
					_fieldsvalue = new String[(int) (0)];
					java.util.Arrays.fill(_fieldsvalue,"");
					_splitvalue = new String[(int) (0)];
					java.util.Arrays.fill(_splitvalue,"");
					_grid = new erp80.library.erpgrid();
					_i = 0;
					_n = 0;
					_astu50 = new erppublic._ftypereturn();
					_openinvg = new erp80.library.erpopengrid();
					_erpasp = new erp80.library.erprun();
					_parametr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					_rst = new anywheresoftware.b4a.objects.collections.Map();
					if (true) break;
				case 1:
					//try
					this.state = 62;
					this.catchState = 61;
					this.state = 3;
					if (true) break;
				case 3:
					//C
					this.state = 4;
					this.catchState = 61;
					_grid = (erp80.library.erpgrid) parent._svp2.GetView((int) (0)).getTag();
					_fieldsname = _grid._getfieldsname(_cell.Col);
					if (true) break;
				case 4:
					//select
					this.state = 59;
					switch (BA.switchObjectToInt(_fieldsname,"CP004","CP005","CP006","CP007")) {
						case 0: {
							this.state = 6;
							if (true) break;
						}
						case 1: {
							this.state = 18;
							if (true) break;
						}
						case 2: {
							this.state = 39;
							if (true) break;
						}
						case 3: {
							this.state = 50;
							if (true) break;
						}
					}
					if (true) break;
				case 6:
					//C
					this.state = 7;
					_cancel.IsCancel = Common.True;
					_openinvg._initialize(ba,parent,"");
					_astu50.Initialize();
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG03","INVCB","","","","","","SELECT CB001 FROM INVCB WHERE CreateDate=@0",(parent._m_programid+"_Grid"),(int) (0),Common.True,"","",Common.False,Common.False,"",_astu50));
					this.state = 63;
					return;
				case 63:
					//C
					this.state = 7;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 7:
					//if
					this.state = 12;
					if (_fieldsname.length()<2) { 
						this.state = 9;
					}if (true) break;
				case 9:
					//C
					this.state = 12;
					if (true) Common.ReturnFromResumableSub(this,Common.False);return;
				case 12:
					//C
					this.state = 13;
					;
					_fieldsvalue = anywheresoftware.b4a.keywords.Common.Regex.Split(erppublic._vbcrlf,_fieldsname);
					_n = _fieldsvalue.length;
					_grid._setredraw(Common.False);
					_grid._appendmsflexgrid(_n);
					if (true) break;
				case 13:
					//for
					this.state = 16;
					step22 = 1;
					limit22 = (int) (_n-1);
					_i = (int) (0) ;
					this.state = 64;
					if (true) break;
				case 64:
					//C
					this.state = 16;
					if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 15;
					if (true) break;
				case 65:
					//C
					this.state = 64;
					_i = ((int)(0 + _i + step22)) ;
					if (true) break;
				case 15:
					//C
					this.state = 65;
					Common.WaitFor("complete", ba, this, parent._subcheckitemlot(_grid,_fieldsvalue[_i],"",(int) ((_cell.Row+_i))));
					this.state = 66;
					return;
				case 66:
					//C
					this.state = 65;
					_ret = (Integer) result[0];
					;
					if (true) break;
				case 16:
					//C
					this.state = 59;
					_grid._setredraw(Common.True);
					_grid._checkautoset((int) (-1));
					if (true) break;
				case 18:
					//C
					this.state = 19;
					_cancel.IsCancel = Common.True;
					_fieldsname = _grid._getgridtext(_cell.Row,"CP004").replace("'","''");
					_openinvg._initialize(ba,parent,"");
					_astu50.Initialize();
					if (true) break;
				case 19:
					//if
					this.state = 24;
					if (_fieldsname.length()>0) { 
						this.state = 21;
					}else {
						this.state = 23;
					}if (true) break;
				case 21:
					//C
					this.state = 24;
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG04","INVCE","","","LEFT JOIN INVCB ON CB001=CE001","INVCB.CB025<>'V' AND INVCE.CE001='"+_fieldsname+"'","","SELECT CE001,CE002 FROM INVCE WHERE CreateDate=@0",(parent._m_programid+"_Grid"),(int) (2),Common.True,"","",Common.False,Common.False,"",_astu50));
					this.state = 67;
					return;
				case 67:
					//C
					this.state = 24;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 23:
					//C
					this.state = 24;
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG04","INVCE","","","LEFT JOIN INVCB ON CB001=CE001","INVCB.CB025<>'V'","","SELECT CE001,CE002 FROM INVCE WHERE CreateDate=@0",(parent._m_programid+"_Grid"),(int) (2),Common.True,"","",Common.False,Common.False,"",_astu50));
					this.state = 68;
					return;
				case 68:
					//C
					this.state = 24;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 24:
					//if
					this.state = 37;
					if (_fieldsname.length()>0) { 
						this.state = 26;
					};
					if (true) break;
				case 26:
					//C
					this.state = 27;
					;
					_fieldsvalue = anywheresoftware.b4a.keywords.Common.Regex.Split(erppublic._vbcrlf,_fieldsname);
					_n = _fieldsvalue.length;
					if (true) break;
				case 27:
					//if
					this.state = 36;
					if (_n>1) { 
						this.state = 29;
					}else {
						this.state = 35;
					}if (true) break;
				case 29:
					//C
					this.state = 30;
					_grid._setredraw(Common.False);
					_grid._appendmsflexgrid((int) (_n+1));
					if (true) break;
				case 30:
					//for
					this.state = 33;
					step43 = 1;
					limit43 = (int) (_n-1);
					_i = (int) (0) ;
					this.state = 69;
					if (true) break;
				case 69:
					//C
					this.state = 33;
					if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 32;
					if (true) break;
				case 70:
					//C
					this.state = 69;
					_i = ((int)(0 + _i + step43)) ;
					if (true) break;
				case 32:
					//C
					this.state = 70;
					_splitvalue = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_fieldsvalue[_i]);
					Common.WaitFor("complete", ba, this, parent._subcheckitemlot(_grid,_splitvalue[(int) (0)],_splitvalue[(int) (1)],(int) ((_cell.Row+_i))));
					this.state = 71;
					return;
				case 71:
					//C
					this.state = 70;
					_ret = (Integer) result[0];
					;
					if (true) break;
				case 33:
					//C
					this.state = 36;
					_grid._setredraw(Common.True);
					_grid._checkautoset((int) (-1));
					if (true) break;
				case 35:
					//C
					this.state = 36;
					_fieldsvalue = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_fieldsvalue[(int) (0)]);
					Common.WaitFor("complete", ba, this, parent._subcheckitemlot(_grid,_fieldsvalue[(int) (0)],_fieldsvalue[(int) (1)],_cell.Row));
					this.state = 72;
					return;
				case 72:
					//C
					this.state = 36;
					_ret = (Integer) result[0];
					;
					_grid._checkautoset(_cell.Row);
					if (true) break;
				case 36:
					//C
					this.state = 37;
					if (true) break;
				case 37:
					//C
					this.state = 59;
					;
					if (true) break;
				case 39:
					//C
					this.state = 40;
					_cancel.IsCancel = Common.True;
					_fieldsvalue = new String[(int) (8)];
					java.util.Arrays.fill(_fieldsvalue,"");
					_fieldsvalue[(int) (4)] = _grid._getgridtext(_cell.Row,"CP004").replace("'","''");
					_fieldsvalue[(int) (5)] = _grid._getgridtext(_cell.Row,"CP005").replace("'","''");
					_fieldsvalue[(int) (6)] = _grid._getgridtext(_cell.Row,"CP012").replace("'","''");
					_fieldsvalue[(int) (7)] = _grid._getgridtext(_cell.Row,"CP013").replace("'","''");
					_openinvg._initialize(ba,parent,"");
					_astu50.Initialize();
					if (true) break;
				case 40:
					//if
					this.state = 45;
					if (_fieldsvalue[(int) (5)].length()>0) { 
						this.state = 42;
					}else {
						this.state = 44;
					}if (true) break;
				case 42:
					//C
					this.state = 45;
					_fieldsname = "CF001='"+_fieldsvalue[(int) (4)]+"' AND CF002='"+_fieldsvalue[(int) (5)]+"' AND CF003='"+_fieldsvalue[(int) (6)]+"' AND CF004='"+_fieldsvalue[(int) (7)]+"'";
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG04","INVCF","","","",_fieldsname,"","SELECT CF005 FROM INVCF WHERE CreateDate=@0",(parent._m_programid+"_Grid_INVCP"),(int) (0),Common.False,"","",Common.False,Common.False,"",_astu50));
					this.state = 73;
					return;
				case 73:
					//C
					this.state = 45;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 44:
					//C
					this.state = 45;
					_fieldsname = "CC001='"+_fieldsvalue[(int) (4)]+"' AND CC002='"+_fieldsvalue[(int) (6)]+"' AND CC003='"+_fieldsvalue[(int) (7)]+"'";
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG03","INVCC","","","",_fieldsname,"","SELECT CC008 FROM INVCC WHERE CreateDate=@0",(parent._m_programid+"_Grid_INVCP"),(int) (0),Common.False,"","",Common.False,Common.False,"",_astu50));
					this.state = 74;
					return;
				case 74:
					//C
					this.state = 45;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 45:
					//if
					this.state = 48;
					if (_fieldsname.length()>0) { 
						this.state = 47;
					};
					if (true) break;
				case 47:
					//C
					this.state = 48;
					_fieldsvalue = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_fieldsname);
					_grid._textmatrix(_cell.Row,_cell.Col,_fieldsvalue[(int) (0)]);
					_grid._textmatrix(_cell.Row,_grid._getfieldsindex("CP011"),BA.NumberToString(Double.parseDouble(erppublic._val(ba,_grid._text(_cell.Row,_grid._getfieldsindex("CP010"))))*Double.parseDouble(erppublic._val(ba,_fieldsvalue[(int) (0)]))));
					if (true) break;
				case 48:
					//C
					this.state = 59;
					;
					if (true) break;
				case 50:
					//C
					this.state = 51;
					_cancel.IsCancel = Common.True;
					_fieldsvalue = new String[(int) (5)];
					java.util.Arrays.fill(_fieldsvalue,"");
					_fieldsvalue[(int) (0)] = _grid._getgridtext(_cell.Row,"CP004").replace("'","''");
					_openinvg._initialize(ba,parent,"");
					_astu50.Initialize();
					Common.WaitFor("complete", ba, this, _openinvg._openshow("","INVCD","","","","CD001='"+_fieldsvalue[(int) (0)]+"'","","",(parent._m_programid+"_Grid"),(int) (0),Common.False,"","",Common.True,Common.False,"SELECT 0,1,INVCB.CB007,'=',1,INVCB.CB007,'Y','','' FROM INVCB AS INVCB WHERE INVCB.CB001='"+_fieldsvalue[(int) (0)]+"'",_astu50));
					this.state = 75;
					return;
				case 75:
					//C
					this.state = 51;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 51:
					//if
					this.state = 58;
					if (_fieldsname.length()>0) { 
						this.state = 53;
					};
					if (true) break;
				case 53:
					//C
					this.state = 54;
					_grid._textmatrix(_cell.Row,_cell.Col,_fieldsname);
					_erpasp._initialize(ba);
					_parametr.Initialize();
					_parametr.Append("\t").Append(_fieldsvalue[(int) (0)]);
					_parametr.Append("\t").Append(_grid._getgridtext(_cell.Row,"CP005"));
					_parametr.Append("\t").Append(_fieldsname);
					_parametr.Append("\t").Append(BA.NumberToString(0));
					Common.WaitFor("complete", ba, this, _erpasp._asp0(BA.NumberToString(0),"SELECT [dbo].[GetUnitPrice](@0,@1,@2,@3)",_parametr.ToString()));
					this.state = 76;
					return;
				case 76:
					//C
					this.state = 54;
					_rst2 = (anywheresoftware.b4a.objects.collections.List) result[0];
					;
					if (true) break;
				case 54:
					//if
					this.state = 57;
					if (_rst2.getSize()>1) { 
						this.state = 56;
					};
					if (true) break;
				case 56:
					//C
					this.state = 57;
					_rst = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _rst2.Get((int) (1)));
					_grid._textmatrix(_cell.Row,_grid._getfieldsindex("CP010"),erppublic._val(ba,BA.ObjectToString(_rst.Get((Object)("0")))));
					parent._mrefreshsum(_grid,"",_cell.Row);
					if (true) break;
				case 57:
					//C
					this.state = 58;
					;
					if (true) break;
				case 58:
					//C
					this.state = 59;
					;
					if (true) break;
				case 59:
					//C
					this.state = 62;
					if (true) Common.ReturnFromResumableSub(this,Common.True);return;
				case 61:
					//C
					this.state = 62;
					this.catchState = 0;
					;
					erppublic._logerror2(ba,Common.LastException(ba));
					if (true) Common.ReturnFromResumableSub(this,Common.False);return;
				case 62:
					//C
					this.state = -1;
					this.catchState = 0;
					;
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

public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.inv.invg05 parent) {
this.parent = parent;
}
com.pelrador.inv.invg05 parent;
LabelWrapper _v;
RuntimePermissions _rp;
boolean _result;
erp80.library.erpcodebar _mscancodebar;
String _result1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new LabelWrapper();
_v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) parent.__c.Sender(ba));
if (true) break;

case 1:
this.state = 20;
// Tags other than these three leave the state at 20, so the click does nothing.
switch (BA.switchObjectToInt(_v.getTag(),(Object)(("ScanFind")),(Object)(("ScanCodeBar")),(Object)(("Back")))) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
case 2: {
this.state = 15;
break;
}
}
if (true) break;

case 3:
this.state = 20;
// ScanFind only animates the label background here.
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.RGB((int) (246),(int) (246),(int) (246)),parent.__c.Colors.White);
 if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (213),(int) (213),(int) (213)));
_rp = new RuntimePermissions();
// the callback answers whether the camera permission is granted
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue",(Object)("Permissions"),(Object)("android.permission.CAMERA")));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
this.state = 13;
// Without camera permission the scan is skipped and nothing is shown.
if (_result==parent.__c.True) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
this.state = 12;
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1,"条码");
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 20;
 if (true) break;

case 15:
this.state = 16;
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (213),(int) (213),(int) (213)));
if (true) break;

case 16:
this.state = 19;
// The Back click is forwarded only if the callback has an _Click sub taking two arguments.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_mGetNewNumbers extends BA.ResumableSub {
public ResumableSub_mGetNewNumbers(com.pelrador.inv.invg05 parent,String _m_type) {
this.parent = parent;
this._m_type = _m_type;
}
com.pelrador.inv.invg05 parent;
String _m_type;
erprun _run;
String _sourcecode;
StringBuilderWrapper _sb;
Map _temprs;
erppublic._ftypereturn _mreturnvalue;
erpopengrid _mopen;
String _resustr;
List _listrs;

@Override
public void resume(BA ba, Object[] result) throws Exception{

  // after a caught exception the loop goes on at the catch state
  while (true) {
    try {

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_sourcecode = "";
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run._initialize(ba);
if (true) break;

case 4:
this.state = 13;
// With no type given, the user picks one from the grid, and closing it without a choice returns
// false.
if (_m_type.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
parent.__c.WaitFor("complete", ba, this, _mopen._openshow("INVG01","CMSAB","","","","CMSAB.AB003='11' AND CMSAB.AB058<>'Y'","","SELECT AB001 FROM CMSAB WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",(int) (9),parent.__c.False,"","",parent.__c.False,parent.__c.False,"",(erppublic._ftypereturn) parent.__c.Null));
this.state = 35;
return;
case 35:
this.state = 7;
_resustr = (String) result[0];
if (true) break;

case 7:
this.state = 12;
if (_resustr.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 12:
this.state = 13;
// The picked AB001 replaces the empty type before the lookup.
_m_type = _resustr;
 if (true) break;

case 13:
this.state = 14;
_sb.Initialize();
// Each parameter is preceded by a tab, so type "A1" is sent as "\tA1".
_sb.Append("\t").Append(_m_type);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002,AB010,AB054 FROM CMSAB WHERE AB001=@0",_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 14;
_listrs = (List) result[0];
if (true) break;

case 14:
this.state = 17;
// Row 1 is the first row read, so fewer than two entries means the type was not found and the sub
// returns false.
if (_listrs.getSize()<2) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 18;
// Keys "0" to "3" are the column positions of AB001, AB002, AB010 and AB054 in the query above.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_m_type = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._setobjectvalue("CO001",_m_type,BA.ObjectToString(_temprs.Get((Object)("1"))),parent.__c.True,parent.__c.False);
if (true) break;

case 18:
this.state = 23;
// A positive AB010 sets the inbound flag, and zero or a negative value clears it.
if (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2")))))>0.0) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._mtypebyin = parent.__c.True;
 if (true) break;

case 22:
this.state = 23;
parent._mtypebyin = parent.__c.False;
 if (true) break;

case 23:
this.state = 24;
_sourcecode = BA.ObjectToString(_temprs.Get((Object)("3")));
if (true) break;

case 24:
this.state = 27;
// AB054 must parse as a number. Text that does not parse throws here, jumps to the catch state, is
// logged, and the sub still returns true with CO024 unset.
if (_sourcecode.length()>0 && (double)(Double.parseDouble(_sourcecode))>(double)(Double.parseDouble("0"))) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
// Only the first character of AB054 is stored, so "25" sets CO024 to "2".
parent._setobjectvalue("CO024",_sourcecode.substring((int) (0),(int) (1)),"",parent.__c.True,parent.__c.False);
 if (true) break;

case 27:
this.state = 28;
// Six values go in this order: 0, boot grid, type, CO001, CO002 and an empty string. That gives
// "\t0\t<grid>\t<type>\tCO001\tCO002\t".
_sb.Initialize();
_sb.Append("\t").Append("0");
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append("CO001");
_sb.Append("\t").Append("CO002");
_sb.Append("\t").Append("");
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_sb.ToString()));
this.state = 37;
return;
case 37:
this.state = 28;
_resustr = (String) result[0];
if (true) break;

case 28:
this.state = 31;
// An empty result leaves CO002 as it was.
if (_resustr.length()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent._setobjectvalue("CO002",_resustr,"",parent.__c.True,parent.__c.False);
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

// Any exception raised after state 1 lands here. It is logged, then the sub falls through to state
// 34, so callers get true rather than false.
case 33:
this.state = 34;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 34:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
    catch (Exception e) {
			// A catchState of 0 means no handler is active, so the exception goes to the caller.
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
 * Resumable state machine that refills lookup columns of a grid row from the database; each query
 * suspends it and it resumes here. It completes with true on success, or false after the error is
 * logged.
 */
public static class ResumableSub_mRefreshItem extends BA.ResumableSub {
public ResumableSub_mRefreshItem(com.pelrador.inv.invg05 parent,final erpgrid _mgrid,final int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
int limit60;
int step60;
com.pelrador.inv.invg05 parent;
erpgrid _mgrid;
int _row;
String _a = "";
String _b = "";
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _z = 0;
int _s = 0;
String _mtax = "";
double _ltax = 0;
int[] _c = null;
double[] _d = null;
Map _temprs = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_a = "";
_b = "";
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_z = 0;
_s = 0;
_mtax = "";
_ltax = 0;
_c = new int[(int) (14)];
_d = new double[(int) (0)];
_temprs = new Map();
_run = new erprun();
_sb = new StringBuilderWrapper();
break;

case 1:
// From here on any exception jumps to state 46, so one failing query or cast ends the whole
// refresh and the remaining rows are left untouched.
this.catchState = 46;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 46;
// column indexes in the grid
_c[0] = _mgrid._getfieldsindex("CP006");
_c[1] = _mgrid._getfieldsindex("CP010");
_c[2] = _mgrid._getfieldsindex("CP011");
_c[3] = _mgrid._getfieldsindex("CP004");
_c[4] = _mgrid._getfieldsindex("CP005");
_c[5] = _mgrid._getfieldsindex("CP007");
_c[6] = _mgrid._getfieldsindex("INVCB.CB002");
_c[7] = _mgrid._getfieldsindex("INVCB.CB003");
_c[8] = _mgrid._getfieldsindex("INVCE.CE003");
_c[9] = _mgrid._getfieldsindex("INVCB.CB007");
_c[10] = _mgrid._getfieldsindex("CP012");
_c[11] = _mgrid._getfieldsindex("CMSAF.AF002");
_c[12] = _mgrid._getfieldsindex("CP022");
_c[13] = _mgrid._getfieldsindex("CP009");
_run._initialize(ba);
_j = 2;
_d = new double[2 + 1];
// last used row of the grid
_z = _mgrid._getfreerowindex(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
break;

case 4:
// A free-row index below 1 means all rows are treated as used, up to getrows()-1; otherwise
// refreshing stops one row above the free row. For example, free row 6 gives rows 1 to 5.
if (_z<1) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_z = (int) (_mgrid._getrows()-1);
break;

case 8:
this.state = 9;
_z = (int) (_z-1);
break;

case 9:
// a positive row refreshes that row only, otherwise every used row
if (_row>0) { 
this.state = 11;
}else {
this.state = 26;
}
break;

case 11:
this.state = 12;
_a = _mgrid._text(_row,_c[(int) (4)]);
_sb.Initialize();
// Parameters are tab-joined with a leading tab, in the order of @0 and @1: column 3 first, then
// column 4 only when it is non-empty.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mgrid._text(_row,_c[(int) (3)]));
break;

case 12:
// With column 4 empty, the query without the CE002 filter is used; it returns '' in positions 1
// and 5, which blanks grid columns 4 and 8.
if (_a.length()>0) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_a);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CE002,CB007,CB002,CB003,CE003,[dbo].[GetUnitPrice](CB00" +
"1,CE002,CB007,0),CB007,CB034,AF002,CE026,[dbo].[InventoryQuantity](CB001,CE0" +
"02,CB034) FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001" +
"=CB034 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 48;
return;

case 16:
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,'',CB007,CB002,CB003,'',[dbo].[GetUnitPrice](CB00" +
"1,CE002,CB007,0),CB007,CB034,AF002,CE026,[dbo].[InventoryQuantity](CB001,CE0" +
"02,CB034) FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001" +
"=CB034 WHERE CB001=@0",_sb.ToString()));
this.state = 49;
return;

// Both query variants resume into the same result handling.
case 48:
case 49:
this.state = 17;
_listrs = (List) result[0];
break;

case 17:
this.state = 24;
// Entry 0 of the result list is never read as data. Only entry 1 is used, so at least two entries
// are needed and any later ones are ignored.
if (_listrs.getSize()>1) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
// Map keys "0" to "11" are the positions of the SELECT columns. Positions 6 and 11 are passed
// through _val before they are written.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mgrid._textmatrix(_row,_c[(int) (3)],BA.ObjectToString(_temprs.Get((Object)("0"))));
_mgrid._textmatrix(_row,_c[(int) (4)],BA.ObjectToString(_temprs.Get((Object)("1"))));
_mgrid._textmatrix(_row,_c[(int) (5)],BA.ObjectToString(_temprs.Get((Object)("2"))));
_mgrid._textmatrix(_row,_c[(int) (6)],BA.ObjectToString(_temprs.Get((Object)("3"))));
_mgrid._textmatrix(_row,_c[(int) (7)],BA.ObjectToString(_temprs.Get((Object)("4"))));
_mgrid._textmatrix(_row,_c[(int) (8)],BA.ObjectToString(_temprs.Get((Object)("5"))));
_mgrid._textmatrix(_row,_c[(int) (1)],erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("6")))));
_mgrid._textmatrix(_row,_c[(int) (9)],BA.ObjectToString(_temprs.Get((Object)("7"))));
_b = _mgrid._text(_row,_c[(int) (10)]);
break;

case 20:
this.state = 23;
// Columns 10 and 11 are filled only while column 10 is blank, so a value already in the row is
// kept.
if (_b.length()==0) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
_mgrid._textmatrix(_row,_c[(int) (10)],BA.ObjectToString(_temprs.Get((Object)("8"))));
_mgrid._textmatrix(_row,_c[(int) (11)],BA.ObjectToString(_temprs.Get((Object)("9"))));
break;

case 23:
this.state = 24;
_mgrid._textmatrix(_row,_c[(int) (12)],BA.ObjectToString(_temprs.Get((Object)("10"))));
_mgrid._textmatrix(_row,_c[(int) (13)],erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("11")))));
break;

case 24:
this.state = 44;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 43;
step60 = 1;
limit60 = _z;
// The full pass starts at row 1, so row 0 is never refreshed. A _row of 0 or less selects this
// pass instead of a single row.
_s = (int) (1) ;
this.state = 50;
break;

case 50:
this.state = 43;
// With step 1, a limit _z below 1 skips the body entirely, and the sub still completes with true.
if ((step60 > 0 && _s <= limit60) || (step60 < 0 && _s >= limit60)) this.state = 29;
break;

case 51:
this.state = 50;
_s = ((int)(0 + _s + step60)) ;
break;

case 29:
this.state = 30;
_a = _mgrid._text(_s,_c[(int) (4)]);
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mgrid._text(_s,_c[(int) (3)]));
break;

case 30:
if (_a.length()>0) { 
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_a);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CE002,CB007,CB002,CB003,CE003,[dbo].[GetUnitPrice](CB00" +
"1,CE002,CB007,0),CB007,CB034,AF002,CE026,[dbo].[InventoryQuantity](CB001,CE0" +
"02,CB034) FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001" +
"=CB034 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 52;
return;

case 34:
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,'',CB007,CB002,CB003,'',[dbo].[GetUnitPrice](CB00" +
"1,CE002,CB007,0),CB007,CB034,AF002,CE026,[dbo].[InventoryQuantity](CB001,CE0" +
"02,CB034) FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001" +
"=CB034 WHERE CB001=@0",_sb.ToString()));
this.state = 53;
return;

case 52:
case 53:
this.state = 35;
_listrs = (List) result[0];
break;

case 35:
this.state = 42;
if (_listrs.getSize()>1) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mgrid._textmatrix(_s,_c[(int) (3)],BA.ObjectToString(_temprs.Get((Object)("0"))));
_mgrid._textmatrix(_s,_c[(int) (4)],BA.ObjectToString(_temprs.Get((Object)("1"))));
_mgrid._textmatrix(_s,_c[(int) (5)],BA.ObjectToString(_temprs.Get((Object)("2"))));
_mgrid._textmatrix(_s,_c[(int) (6)],BA.ObjectToString(_temprs.Get((Object)("3"))));
_mgrid._textmatrix(_s,_c[(int) (7)],BA.ObjectToString(_temprs.Get((Object)("4"))));
_mgrid._textmatrix(_s,_c[(int) (8)],BA.ObjectToString(_temprs.Get((Object)("5"))));
_mgrid._textmatrix(_s,_c[(int) (1)],erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("6")))));
_mgrid._textmatrix(_s,_c[(int) (9)],BA.ObjectToString(_temprs.Get((Object)("7"))));
_b = _mgrid._text(_s,_c[(int) (10)]);
break;

case 38:
this.state = 41;
if (_b.length()==0) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_mgrid._textmatrix(_s,_c[(int) (10)],BA.ObjectToString(_temprs.Get((Object)("8"))));
_mgrid._textmatrix(_s,_c[(int) (11)],BA.ObjectToString(_temprs.Get((Object)("9"))));
break;

case 41:
this.state = 42;
_mgrid._textmatrix(_s,_c[(int) (12)],BA.ObjectToString(_temprs.Get((Object)("10"))));
_mgrid._textmatrix(_s,_c[(int) (13)],erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("11")))));
break;

case 42:
this.state = 51;
break;

case 43:
this.state = 44;
break;

case 44:
this.state = 47;
Common.ReturnFromResumableSub(this, true);
return;

case 46:
this.state = 47;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 47:
this.state = -1;
this.catchState = 0;
break;

default:
break;
        }
        } catch (Exception e) {
            // Outside the guarded states the exception propagates to the caller instead of being
            // logged.
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    } 
}
}

public static class ResumableSub_Repaint extends BA.ResumableSub {
int openNameLimit;
int typeLimit;
int logLimit;
int openNameStep;
int typeStep;
int logStep;
String _a = "";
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
invg05 parent;
erppublic._ftypeparameter _mpara;

public ResumableSub_Repaint(invg05 parent, erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._mpara = _mpara;
}

// State machine of the resumable sub; each Wait For returns and resumes in the matching state.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
case -1:
return;

case 0:
state = 1;
break;

case 1:
// Any exception from here on goes to state 53, which logs it and ends the sub, so a partly built
// screen stays as it is.
state = 54;
this.catchState = 53;
state = 3;
break;

case 3:
state = 4;
this.catchState = 53;
_a = "";
break;

case 4:
state = 7;
if (parent._mbase.IsInitialized()) {
state = 6;
}
break;

case 6:
state = 7;
// Repaint can run again; clearing first keeps views from stacking on the previous layout.
parent._mbase.RemoveAllViews();
break;

case 7:
state = 8;
_l1 = 0;
parent._toolbar1._initialize(ba,parent,"ToolBar1");
parent._pageindex = new byte[]{(byte)(0)};
parent._mloadtop = 0;
parent._mbase.AddView(parent._toolbar1._getbase().getObject(),0,parent._mloadtop,parent._erppublic._freeeditwidth,Common.DipToCurrent(50));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(Common.False,"Back","\u8fd4\u56de",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(Common.True,"More","\u83dc\u5355",(byte) (0),"menu1");
parent._toolbar1._add(Common.True,"CodeBar","\u626b\u7801",(byte) (0),"ic_scanning_black_24dp");
parent._toolbar1._add(Common.True,"New","\u65b0\u589e",(byte) (0),"ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
// The popup is anchored to the "More" item, so that item must be added to the toolbar before this
// line.
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
_u = Common.False;
// Characters 0 and 1 of the first limit string enable New and Open; a string shorter than two
// characters throws and ends the repaint through the logging path.
_u = parent._m_arylimit[0].substring(0,1).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(0,BA.ObjectToCharSequence("\u65b0\u5efa"),parent._erppublic._getdrawfromxml2(ba,"icon_new",_u,48,48).getObject());
_mmenuitem.setEnabled(_u);
_u = parent._m_arylimit[0].substring(1,2).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(1,BA.ObjectToCharSequence("\u6253\u5f00"),parent._erppublic._getdrawfromxml2(ba,"icon_open",_u,48,48).getObject());
_mmenuitem.setEnabled(_u);
// Items 2 to 12 always start disabled here.
_mmenuitem = parent._toolmenu1.AddMenuItem(2,BA.ObjectToCharSequence("\u4fee\u6539"),parent._erppublic._getdrawfromxml2(ba,"icon_edit",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(3,BA.ObjectToCharSequence("\u5220\u9664"),parent._erppublic._getdrawfromxml2(ba,"icon_delete",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(4,BA.ObjectToCharSequence("\u5ba1\u6838"),parent._erppublic._getdrawfromxml2(ba,"icon_approved",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(5,BA.ObjectToCharSequence("\u64a4\u5ba1"),parent._erppublic._getdrawfromxml2(ba,"icon_unapproved",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(6,BA.ObjectToCharSequence("\u4f5c\u5e9f"),parent._erppublic._getdrawfromxml2(ba,"icon_invalid",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(7,BA.ObjectToCharSequence("\u6253\u5370"),parent._erppublic._getdrawfromxml2(ba,"icon_print",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(8,BA.ObjectToCharSequence("\u9996\u9875"),parent._erppublic._getdrawfromxml2(ba,"icon_top",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(9,BA.ObjectToCharSequence("\u5c3e\u9875"),parent._erppublic._getdrawfromxml2(ba,"icon_last",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(10,BA.ObjectToCharSequence("\u5237\u65b0"),parent._erppublic._getdrawfromxml2(ba,"icon_refresh",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(11,BA.ObjectToCharSequence("\u4fdd\u5b58"),parent._erppublic._getdrawfromxml2(ba,"icon_save",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(12,BA.ObjectToCharSequence("\u653e\u5f03"),parent._erppublic._getdrawfromxml2(ba,"icon_cancel",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
parent._mloadtop = parent._mloadtop+Common.DipToCurrent(50);
parent._m_isedit = (byte) 127;
parent._allrecnid.Initialize();
// Index 0 is filled with a placeholder 0.
parent._allrecnid.Add(0);
_t = 0;
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
// Resumes in state 55, where result[0] is read as a String.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
state = 55;
return;

case 8:
state = 19;
if (_resustr.length()>0) {
state = 10;
}
break;

case 10:
state = 11;
// pad so every flag position below can be read
_a = _resustr+"NNNNNNNNNNN";
break;

case 11:
state = 18;
// Only a leading "Y" turns logging on; the flags after it are copied only in that case, and
// otherwise the log array keeps its values.
if (_a.substring(0,1).equals("Y")) {
state = 13;
}
break;

case 13:
state = 14;
break;

case 14:
state = 17;
// Index 0 of the log array is never written; flag i comes from character i. With "Y" the padded
// text is 12 characters, enough for a log array of up to 12 entries.
logStep = 1;
logLimit = parent._m_arylog.length-1;
_i = 1;
state = 56;
break;

case 16:
state = 57;
parent._m_arylog[_i] = _a.substring(_i,_i+1).equals("Y");
break;

case 17:
state = 18;
break;

case 18:
state = 19;
break;

case 19:
state = 22;
if (!parent._m_objary.IsInitialized()) {
state = 21;
}
break;

case 21:
state = 22;
// The returned flag is stored but not checked; the build goes on either way.
Common.WaitFor("complete", ba, this, parent._fungetobjary());
state = 58;
return;

case 22:
state = 23;
parent._pagelist.Initialize();
// Page height leaves room for the toolbar above and the 50dip button bar below; with 800 px, 50 px
// load top and a density of 1 it is 700 px.
parent._sv = parent._createpage(0,parent._mheight-parent._mloadtop-Common.DipToCurrent(50),Common.True);
// This needs the page panel to hold at least two child views, in this order.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView(0).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView(1).getObject()));
parent._pagelist.Add(parent._sv.getObject());
parent._pagetitle.Initialize();
parent._pagetitle.Add("0");
parent._pagelimit.Initialize();
parent._pagelimit.Add(0);
parent._pageflag.Initialize();
parent._pageflag.Add(0);
_i = parent._mheight-parent._mloadtop-Common.DipToCurrent(50);
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
parent._mviewpager.setPagingEnabled(Common.False);
parent._mbase.AddView(parent._mviewpager.getObject(),0,parent._mloadtop,parent._mwidth,_i);
parent._buttombar1.Initialize(ba,"");
_but = new ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize(parent._erppublic._fontzoom*19.0F);
_l1 = (int) (parent._mwidth*0.5);
// The button starts at y 1 and is 1 px shorter, so the separator line drawn at y 0 stays visible.
parent._buttombar1.AddView(_but.getObject(),0,1,_l1,Common.DipToCurrent(50)-1);
parent._setbuttonbar(0,"New",Common.True);
// Initializing again gives the wrapper a second button; the first one stays in the bar.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize(parent._erppublic._fontzoom*19.0F);
parent._erppublic._setbuttontintlist(ba,_but,Colors.RGB(220,220,220),Colors.RGB(13,178,172),0,0,0,Colors.White,Colors.RGB(50,130,246));
parent._buttombar1.AddView(_but.getObject(),_l1,1,_l1,Common.DipToCurrent(50)-1);
parent._setbuttonbar(1,"Brow",Common.True);
parent._mbase.AddView(parent._buttombar1.getObject(),0,parent._mloadtop+_i,parent._mwidth,Common.DipToCurrent(50));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine(0.0F,0.0F,parent._mwidth,0.0F,Colors.RGB(237,237,237),1.0F);
parent._pn_refresh.Initialize(ba,"");
parent._iv_refresh.Initialize(ba,"");
parent._mrefreshtop = (int) (Common.Min(Common.PerYToCurrent(5.0F,ba),Common.DipToCurrent(40)));
// Min and then Max against the same 40dip always leaves exactly 40dip.
parent._mrefreshtop = (int) (Common.Max(parent._mrefreshtop,Common.DipToCurrent(40)));
parent._pn_refresh.setElevation(Common.DipToCurrent(10));
_codr = new ColorDrawable();
// A corner radius as large as the panel draws it as a circle.
_codr.Initialize(Colors.White,parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView(parent._iv_refresh.getObject(),0,0,parent._mrefreshtop,parent._mrefreshtop);
// the refresh indicator starts centred, above the visible area
parent._mbase.AddView(parent._pn_refresh.getObject(),(int) ((parent._mbase.getWidth()-parent._mrefreshtop)/2.0),-parent._mrefreshtop*2,parent._mrefreshtop,parent._mrefreshtop);
// This only sets the 100 ms interval; the timer is not enabled here.
parent._timer_refresh.Initialize(ba,"timer_refresh",100L);
break;

case 23:
state = 26;
// Every third entry from index 3 up to the length, inclusive, is replaced by the map value found
// under its current text.
openNameStep = 3;
openNameLimit = parent._mopennamelen;
_i = 3;
state = 59;
break;

case 25:
state = 60;
// Entries already replaced by an earlier repaint are not names; they are kept.
if (parent._mobject.ContainsKey(parent._mopennameary[_i])) {
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
}
break;

case 26:
state = 27;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB010 FROM CMSAB WHERE AB003='11'",""));
state = 61;
return;

case 27:
state = 34;
if (_l1>0) {
state = 29;
}
break;

case 29:
state = 30;
_t = 0;
break;

case 30:
state = 33;
typeStep = 2;
// _l1 now holds the type array length, no longer the button width.
typeLimit = _l1-1;
_i = 0;
state = 62;
break;

case 32:
state = 63;
// Incremented before the read, so row 0 of the result is skipped and rows start at 1.
_t = _t+1;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_t));
parent._mtypeary[_i] = BA.ObjectToString(_temprs.Get("0"));
parent._mtypeary[_i+1] = BA.ObjectToString(_temprs.Get("1"));
break;

case 33:
state = 34;
break;

case 34:
state = 51;
if (_mpara.IsInitialized) {
state = 36;
}
break;

case 36:
state = 37;
break;

case 37:
state = 50;
if (_mpara.Para1.length()>0) {
state = 39;
}
break;

case 39:
state = 40;
break;

case 40:
state = 49;
// "9" passes Para3 and Para4 joined by a tab as one argument, "1" and "2" do nothing, and any
// other value passes them separately.
switch (BA.switchObjectToInt(_mpara.Para1,"9","1","2")) {
case 0: {
state = 42;
break;
}
case 1: {
state = 44;
break;
}
case 2: {
state = 46;
break;
}
default: {
state = 48;
break;
}
}
break;

case 42:
state = 49;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3+"\t"+_mpara.Para4,"",Common.False));
state = 64;
return;

case 44:
state = 49;
break;

case 46:
state = 49;
break;

case 48:
state = 49;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3,_mpara.Para4,Common.False));
state = 65;
return;

case 49:
state = 50;
break;

case 50:
state = 51;
break;

case 51:
state = 54;
break;

case 53:
state = 54;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
break;

case 54:
state = -1;
this.catchState = 0;
break;

case 55:
state = 8;
_resustr = (String) result[0];
break;

case 56:
state = 17;
if ((logStep > 0 && _i <= logLimit) || (logStep < 0 && _i >= logLimit)) {
state = 16;
}
break;

case 57:
state = 56;
_i += logStep;
break;

case 58:
state = 22;
_resuboolean = (Boolean) result[0];
break;

case 59:
state = 26;
if ((openNameStep > 0 && _i <= openNameLimit) || (openNameStep < 0 && _i >= openNameLimit)) {
state = 25;
}
break;

case 60:
state = 59;
_i += openNameStep;
break;

case 61:
state = 27;
_listrs = (List) result[0];
// Two slots per row after the first. For example, 4 rows give 6 slots filled from rows 1 to 3. An
// empty list gives -2, and the array creation then throws into the logging path.
_l1 = (_listrs.getSize()-1)*2;
parent._mtypeary = new String[_l1];
Arrays.fill(parent._mtypeary,"");
break;

case 62:
state = 33;
if ((typeStep > 0 && _i <= typeLimit) || (typeStep < 0 && _i >= typeLimit)) {
state = 32;
}
break;

case 63:
state = 62;
_i += typeStep;
break;

case 64:
state = 49;
_resu = (Boolean) result[0];
break;

case 65:
state = 49;
_resu = (Boolean) result[0];
break;

default:
break;
}
        }
        catch (Exception e) {
    		// A zero catch state means the exception is outside the guarded section, so it is
    		// rethrown.
    		if (catchState == 0)
    			throw e;
    		state = catchState;
    		ba.setLastException(e);
        }
    }

}
}
/**
 * Resumable resize. The caller gets control back at the first Sleep, and the rest of the layout
 * runs on later message-loop turns.
 */
public static class ResumableSub_Resize extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_Resize(invg05 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
invg05 parent;
int _width;
int _heigth;
int limit26;
int limit33;
int limit69;
int step26;
int step33;
int step69;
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
erp80.library.erpgrid _mgrid = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
erp80.library.erpcombobox _cob = null;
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

/**
 * Any exception after catchState is set to 36 is logged in state 36 and ends the resize, leaving
 * the remaining pages at their old layout.
 */
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 37;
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
// Centers the refresh panel horizontally, e.g. width 1080 and panel 200 give left 440.
parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/(double)2));
// Yields once so the layout changes above are applied before the page sizes below are computed;
// resumes in state 38.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 38;
return;

case 4:
// the current page comes first in d, the other pages follow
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
if (_j != _x) {
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_l = (int) (_l+1);
_d[_l] = _j;
 if (true) break;

case 10:
this.state = 40;
if (true) break;

case 11:
this.state = 12;
// _x changes meaning here: from now on it is the last index into m_objary, and an empty list skips
// the field loop.
_x = (int) (parent._m_objary.getSize()-1);
if (true) break;

case 12:
this.state = 34;
this.step33 = 1;
this.limit33 = _y;
_j = (int) (0) ;
this.state = 41;
if (true) break;

case 14:
this.state = 15;
// d[j] is a pager position, which pageindex maps to the index of its scroll view in pagelist.
_tsv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (parent._pageindex[_d[_j]])))));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
// Child 0 of the scroll panel holds the form fields and child 1 holds the grid.
_tsvp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject())));
_tsvp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject())));
_t = (int) (_tsvp2.getTop());
_tsvp.setWidth(parent._mwidth);
// The "Expansion" entry of mobject is a child index inside the form panel, not a view.
_p = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion")))))).getObject()));
_p.setWidth(parent._mwidth);
_l = parent.__c.DipToCurrent((int) (5));
// For example, width 1080 at scale 3 gives (1080-360-75)/3.1 = 208, so the three labels start at
// 15, 238 and 461.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (120))-parent.__c.DipToCurrent((int) (25)))/(double)3.1);
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
_lab.SetLayout(_l,parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject())));
_lab.SetLayout((int) (_l+_w+_l),parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (2)).getObject())));
_lab.SetLayout((int) (_l+_w+_l+_w+_l),parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (3)).getObject())));
_lab.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent((int) (120))-_l));
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (4)).getObject())));
_img.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent((int) (30))-_l));
// Keeps the expansion panel directly above the grid panel.
_p.setTop((int) (_t-parent.__c.DipToCurrent((int) (45))));
// the two bottom bar buttons share the width equally
_l = (int) (parent._mwidth*0.5);
_but = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject())));
_but.SetLayout((int) (0),(int) (1),_l,(int) (parent.__c.DipToCurrent((int) (50))-1));
_but = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject())));
_but.SetLayout(_l,(int) (1),_l,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))),parent._mwidth,parent.__c.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
_mgrid = (erp80.library.erpgrid) (_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize(parent._mwidth,_theight);
// The inner panel must reach the grid's bottom edge or the scroll view cannot scroll to show all
// of it.
_tsv.getPanel().setHeight((int) (_tsvp2.getTop()+_theight));
// Starts at -1 because the form's children are consumed in order from index 0, one label (when
// present) then one combo box per entry.
_mtabindex = (int) (-1);
_t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
_l = (int) (0);
if (true) break;

case 15:
this.state = 27;
this.step69 = 1;
this.limit69 = _x;
_i = (int) (0) ;
this.state = 43;
if (true) break;

case 17:
this.state = 18;
// each entry holds the tab-separated layout values of one field
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
// Each entry needs at least 36 fields, because index 35 is read; a shorter entry throws and ends
// the resize.
_h = (int) ((double) (Double.parseDouble(_c[(int) (4)]))*_mscale);
_z = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (31)])));
_w = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (2)])));
_w2 = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (33)])));
_w1 = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (3)])));
_w3 = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 18:
// start a new row when the field does not fit in the remaining width
this.state = 23;
// For example, at width 1000 with field parts 20+200+10+250+20, two fields fill a row exactly
// because the test is strictly greater, and the third wraps with _l back at 20.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_t = (int) (_t+_h+(double) (Double.parseDouble(_c[(int) (35)]))*_mscale);
_l = _z;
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
// A label view exists only for entries with a positive label width, so the index advances only
// then.
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tsvp.GetView(_mtabindex).getObject())));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
 if (true) break;

case 26:
this.state = 44;
_mtabindex = (int) (_mtabindex+1);
_cob = (erp80.library.erpcombobox) (_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
if (true) break;

case 27:
this.state = 30;
// The approved image is placed only when more than three approval values exist.
if (parent._mapprovedxy.length>3) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved")))))).getObject()));
_img.SetLayout((int) (parent._mwidth*0.42),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (50)),parent.__c.DipToCurrent((int) (50)));
if (true) break;

case 30:
this.state = 33;
// The current page is laid out first so the pager can be shown and drawn before the other pages
// are processed.
if (_j==0) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
parent.__c.Sleep(ba,this,(int) (0));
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
this.catchState = 0;
parent.__c.LogImpl("1507491",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
if (true) break;

case 38:
this.state = 4;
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
_mgrid = new erp80.library.erpgrid();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cob = new erp80.library.erpcombobox();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
_tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
// The grid gets the height minus 145 dip, and the pager (h2) gets the space between the 50 dip top
// offset and the 50 dip bottom bar.
_theight = (int) (parent._mheight-parent.__c.DipToCurrent((int) (100))-parent.__c.DipToCurrent((int) (45)));
parent._mloadtop = parent.__c.DipToCurrent((int) (50));
_h2 = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
_y = (int) (parent._pageindex.length-1);
// An empty pageindex makes d[0] throw, which is logged and nothing is laid out. The current page
// must lie in 0..pageindex.length-1, or filling d runs past its end.
_d = new int[(int) (parent._pageindex.length)];
_x = parent._mviewpager.getCurrentPage();
_d[(int) (0)] = _x;
_l = (int) (0);
if (true) break;

case 39:
this.state = 11;
if (this.step26 > 0 && _j <= this.limit26 || this.step26 < 0 && _j >= this.limit26) {
this.state = 6;
}if (true) break;

case 40:
this.state = 39;
_j = ((int)(0 + _j + step26)) ;
if (true) break;

case 41:
this.state = 34;
if (this.step33 > 0 && _j <= this.limit33 || this.step33 < 0 && _j >= this.limit33) {
this.state = 14;
}if (true) break;

case 42:
this.state = 41;
_j = ((int)(0 + _j + step33)) ;
if (true) break;

case 43:
this.state = 27;
if (this.step69 > 0 && _i <= this.limit69 || this.step69 < 0 && _i >= this.limit69) {
this.state = 17;
}if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + step69)) ;
if (true) break;

case 45:
this.state = 33;
if (true) break;

            }
        }
        catch (Exception e) {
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

    /***************************************************************************** 照片  *******************************************************************************/

    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        /**
         * Returns true once the lookup has completed, even when no image came back. Returns false
         * for a negative view index, no matching record, no file name, or any exception.
         */
        public ResumableSub_ShowImg(com.pelrador.inv.invg05  parent,erpgrid _mgrid,int _row)
        {
            this.parent = parent;
            this._mgrid = _mgrid;
            this._row = _row;
        }
        com.pelrador.inv.invg05  parent;
        erpgrid _mgrid;
        int _row;
        String _mtype = "";
        String _mno = "";
        int[] _kindfield = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _filename2 = "";
        erpcombobox _mcob = null;
        String[] _args = null;
        int _viewindex = 0;
        List _listrs = null;
        Map _temprs = null;
        int _tpx = 0;
        String _resustr = "";
        byte[] _buffer = null;
        File.InputStreamWrapper _in = null;
        StringUtils _su = null;
        CanvasWrapper.BitmapWrapper _bmp = null;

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
                            _mtype = "";
                            _mno = "";
                            _kindfield = new int[(int) (3)];
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _filename2 = "";
                            _mcob = new erpcombobox();
                            _args = new String[(int) (0)];
                            java.util.Arrays.fill(_args,"");
                            if (true) break;

                        case 1:
                            // The state 29 is overwritten at once. What counts is catchState 28,
                            // so any exception raised from state 3 onward is logged in state 28
                            // and ends with false.
                            this.state = 29;
                            this.catchState = 28;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 28;
                            // Recorded before any check, so a failed lookup still moves the last
                            // row.
                            parent._m_lastrow = _row;
                            _viewindex = (int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))));
                            if (true) break;

                        case 4:
                            this.state = 7;
                            if (_viewindex<0) { 
                            this.state = 6;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            Common.ReturnFromResumableSub(this,(Object)(false));
                            return;

                        case 7:
                            this.state = 8;
                            // The view at this index must carry an erpcombobox tag. Any other tag
                            // throws and ends in state 28 with false.
                            _mcob = (erpcombobox) (parent._svp.GetView(_viewindex).getTag());
                            // clear the picture shown before the new one is loaded
                            _mcob._setbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                            _kindfield[(int) (0)] = _mgrid._getfieldsindex("CP004");
                            _kindfield[(int) (1)] = _mgrid._getfieldsindex("CP005");
                            _mtype = _mgrid._text(_row,_kindfield[(int) (0)]);
                            _mno = _mgrid._text(_row,_kindfield[(int) (1)]);
                            _sb.Initialize();
                            // Parameters go as a tab-separated string with a leading tab, one
                            // value per @n. For type "A" and number "001" the string is
                            // "\tA\t001".
                            _sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
                            _run._initialize(ba);
                            // State 30 is set after WaitFor so the next resume, carrying the query
                            // result, lands where _listrs is stored.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB038,CE018 FROM INVCE LEFT JOIN INVCB ON CB001=CE001 WHERE CE001=@0 AND CE002=@1"),_sb.ToString())));
                            this.state = 30;
                             return;
                        case 8:
                            this.state = 11;
                            // At least two entries are needed, because only the entry at index 1
                            // is read as data.
                            if (_listrs.getSize()<2) { 
                            this.state = 10;
                            }if (true) break;

                        case 10:
                            this.state = 11;
                            Common.ReturnFromResumableSub(this,(Object)(false));
                            return;

                        case 11:
                            this.state = 12;
                            _args = new String[(int) (9)];
                            java.util.Arrays.fill(_args,"");
                            _temprs = new Map();
                            // The row is keyed by column position: "0" is CB038, the item's file,
                            // and "1" is CE018, the lot's file.
                            _temprs = (Map) (_temprs.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
                            _filename2 = BA.ObjectToString(_temprs.Get((Object)("0")));
                            _args[(int) (0)] = BA.ObjectToString(_temprs.Get((Object)("1")));
                            if (true) break;

                        case 12:
                            this.state = 19;
                            // picture of the lot first, else the picture of the item
                            if (_args[(int) (0)].length()>0) { 
                            this.state = 14;
                            }else if(_filename2.length()>0) { 
                            this.state = 16;
                            }else {
                            this.state = 18;
                            }if (true) break;

                        case 14:
                            this.state = 19;
                            // args holds file name, table and field. The server call and tag4 both
                            // depend on this order.
                            _args[(int) (1)] = "INVCE";
                            _args[(int) (2)] = "CE018";
                            if (true) break;

                        case 16:
                            this.state = 19;
                            _args[(int) (0)] = _filename2;
                            _args[(int) (1)] = "INVCB";
                            _args[(int) (2)] = "CB038";
                            if (true) break;

                        case 18:
                            this.state = 19;
                            Common.ReturnFromResumableSub(this,(Object)(false));
                            return;

                        case 19:
                            this.state = 20;
                            _args[(int) (3)] = "N";
                            // The combobox size is passed in dp, not pixels. For a width of 300 px
                            // and Scale 2, args[4] is "150". Scale is cut to an int first, so at
                            // 1.5 it divides by 1.
                            _tpx = (int) (Common.GetDeviceLayoutValues(ba).Scale);
                            _args[(int) (4)] = BA.NumberToString((_mcob._getwidth())/(double)_tpx);
                            _args[(int) (5)] = BA.NumberToString((_mcob._getheight())/(double)_tpx);
                            _args[(int) (6)] = BA.NumberToString(0);
                            _args[(int) (7)] = BA.NumberToString(0);
                            // All nine entries are joined with tabs. args[8] is never set and goes
                            // as an empty value. The reply lands in state 31 as a Base64 string,
                            // which is empty when there is no picture.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetImage",erppublic._join(ba,_args,(int) (0),(int) (-1),"\t",true))));
                            this.state = 31;
                            return;
                        case 20:
                            this.state = 23;
                            // no picture of the lot: fall back to the item's picture
                            if (_resustr.length()==0 && _args[(int) (1)].equals("INVCE") && _filename2.length()>0) { 
                            this.state = 22;
                            }if (true) break;

                        case 22:
                            this.state = 23;
                            // Only entries 0 to 2 change. The size and flag entries from the first
                            // request are sent again unchanged.
                            _args[(int) (0)] = _filename2;
                            _args[(int) (1)] = "INVCB";
                            _args[(int) (2)] = "CB038";
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetImage",erppublic._join(ba,_args,(int) (0),(int) (-1),"\t",true))));
                            this.state = 32;
                            return;
                        case 23:
                            this.state = 26;
                            // Only a non-empty reply is decoded. Malformed Base64 or image data
                            // throws into state 28, and the picture stays cleared.
                            if (_resustr.length()>0) { 
                            this.state = 25;
                            }if (true) break;

                        case 25:
                            this.state = 26;
                            _buffer = new byte[(int) (0)];
                            _in = new File.InputStreamWrapper();
                            _su = new StringUtils();
                            _buffer = _su.DecodeBase64(_resustr);
                            _in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
                            _bmp = new CanvasWrapper.BitmapWrapper();
                            _bmp.Initialize2(_in.getObject());
                            _mcob._setgravity(Gravity.FILL);
                            _sb.Initialize();
                            _sb.Append(_args[(int) (2)]).Append("\t").Append(_mtype).Append("\t").Append(_mno);
                            // Records which table field and row key the shown picture came from,
                            // for example "CB038\tA\t001".
                            _mcob._tag4 = _sb.ToString();
                            _mcob._setbitmap(_bmp);
                            if (true) break;

                        case 26:
                            this.state = 29;
                            Common.ReturnFromResumableSub(this,(Object)(true));
                            return;

                        case 28:
                            this.state = 29;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            Common.ReturnFromResumableSub(this,(Object)(false));
                            return;

                        case 29:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        case 30:
                            this.state = 8;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 31:
                            this.state = 20;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 32:
                            this.state = 23;
                            _resustr = (String) result[0];
                            if (true) break;
                        }
                }
                catch (Exception e) {
                    // catchState 0 means the failing state lies outside the try block, so the
                    // exception leaves the sub. Otherwise control jumps to the catch state, and
                    // LastException can read the error.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Always returns a row index. This is the row passed in, or a newly taken free row when -1 was
     * passed. It is -1 only if an error occurs before a free row is taken.
     */
    public static class ResumableSub_subCheckItemLot extends BA.ResumableSub {
        public ResumableSub_subCheckItemLot(com.pelrador.inv.invg05  parent,erpgrid _mgrid,String _mitem,String _mlot,int _row)
        {
            this.parent = parent;
            this._mgrid = _mgrid;
            this._mitem = _mitem;
            this._mlot = _mlot;
            this._row = _row;
        }
        com.pelrador.inv.invg05  parent;
        erpgrid _mgrid;
        String _mitem;
        String _mlot;
        int _row;
        Map _temprs = null;
        boolean _resuboolean = false;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;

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
                            _temprs = new Map();
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            if (true) break;

                        case 1:
                            this.state = 28;
                            this.catchState = 27;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 27;
                            _run._initialize(ba);
                            _sb.Initialize();
                            // Holds the item as @0. The lot is appended as @1 only when one was
                            // given.
                            _sb.Append("\t").Append(_mitem);
                            if (true) break;

                        case 4:
                            this.state = 17;
                            if (_mlot.length()>0) { 
                            this.state = 6;
                            }else {
                            this.state = 12;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            _sb.Append("\t").Append(_mlot);
                            // The CE002 condition keeps only items that have this lot, so an item
                            // without the lot counts as not found.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB001,CE002 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0 AND CE002=@1"),_sb.ToString())));
                            this.state = 29;
                            return;
                        case 7:
                            this.state = 10;
                            if (_listrs.getSize()<2) { 
                            this.state = 9;
                            }if (true) break;

                        case 9:
                            this.state = 10;
                            // not found by item number: try CB006
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB001,CE002 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB006=@0 AND CE002=@1"),_sb.ToString())));
                            this.state = 30;
                            return;
                        case 10:
                            this.state = 17;
                            if (true) break;

                        case 12:
                            this.state = 13;
                            // Without a lot, the second column is an empty literal, so CP005 is
                            // written empty.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB001,'' FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0"),_sb.ToString())));
                            this.state = 31;
                            return;
                        case 13:
                            this.state = 16;
                            if (_listrs.getSize()<2) { 
                            this.state = 15;
                            }if (true) break;

                        case 15:
                            this.state = 16;
                            // Same CB006 fallback as the lot case, for the item alone.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB001,'' FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB006=@0"),_sb.ToString())));
                            this.state = 32;
                            return;
                        case 16:
                            this.state = 17;
                            if (true) break;

                        case 17:
                            this.state = 20;
                            // -1 asks for a new row. It is only resolved after the lookup, so a
                            // failed query never takes a row.
                            if (_row==-1) { 
                            this.state = 19;
                            }if (true) break;

                        case 19:
                            this.state = 20;
                            _row = _mgrid._getfreerowindex(true,false,false);
                            if (true) break;

                        case 20:
                            this.state = 25;
                            // As in ShowImg, entry 0 is never read as data. A size above 1 means a
                            // match.
                            if (_listrs.getSize()>1) { 
                            this.state = 22;
                            }else {
                            this.state = 24;
                            }if (true) break;

                        case 22:
                            this.state = 25;
                            _temprs = (Map) (_temprs.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
                            // Writes the values found in the database, not the text typed. A CB006
                            // match therefore puts the CB001 item number in CP004.
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("CP004"),BA.ObjectToString(_temprs.Get((Object)("0"))));
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("CP005"),BA.ObjectToString(_temprs.Get((Object)("1"))));
                            // The sum is refreshed only after the item refresh has finished, in
                            // state 33. Nothing is refreshed when the item is not found.
                            Common.WaitFor("complete", ba, this, parent._mrefreshitem(_mgrid,_row));
                            this.state = 33;
                            return;
                        case 24:
                            this.state = 25;
                            // No item matched, so the item and lot fields of the row are emptied
                            // and no value from an earlier entry stays behind.
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("CP004"),"");
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCB.CB002"),"");
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCB.CB003"),"");
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("CP005"),"");
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCE.CE003"),"");
                            if (true) break;

                        case 25:
                            this.state = 28;
                            if (true) break;

                        case 27:
                            this.state = 28;
                            this.catchState = 0;
                            // An error is only logged. The sub still ends in state 28 and returns
                            // the current _row.
                            parent._erppublic._logerror2(ba,Common.LastException(ba));
                            if (true) break;

                        case 28:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this,(Object)(_row));
                            return;

                        case 29:
                            this.state = 7;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 30:
                            this.state = 10;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 31:
                            this.state = 13;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 32:
                            this.state = 16;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 33:
                            this.state = 25;
                            _resuboolean = (Boolean) result[0];
                            parent._mrefreshsum(_mgrid,"",_row);
                            if (true) break;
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
	 * Runs on each timer tick to spin the refresh icon until the counter turns negative, then
	 * closes the panel once.
	 */
	public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {

		public ResumableSub_timer_refresh_Tick(invg05 parent) {
			this.parent = parent;
		}
		invg05 parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
			try {
			switch (state) {
				case -1:
					return;

				case 0:
					// C
					this.state = 1;
					if (true) break;

				case 1:
					// C
					this.state = 22;
					this.catchState = 21;
					this.state = 3;
					if (true) break;

				case 3:
					// C
					this.state = 4;
					this.catchState = 21;
					// '动画旋转直到刷新完成
					if (true) break;

				case 4:
					// If
					this.state = 19;
					// A negative counter means the refresh has finished or timed out. The closing
					// steps run only while _mdropdown is still set.
					if (parent._mwaitrefresh<0) {
						this.state = 6;
					}
					else {
						this.state = 12;
					}
					if (true) break;

				case 6:
					// C
					this.state = 7;
					// '停止计时器
					if (true) break;

				case 7:
					// If
					this.state = 10;
					if (parent._mdropdown==parent.__c.True) {
						this.state = 9;
					}
					if (true) break;

				case 9:
					// C
					this.state = 10;
					// '下拉控件
					parent._mdropdown = parent.__c.False;
					parent._timer_refresh.setEnabled(parent.__c.False);
					parent._starty = parent._endy;
					parent._endy = (float) (0);
					// Each Sleep(1) yields once, so each layout animation is issued on a separate
					// pass.
					parent.__c.Sleep(ba, this, 1);
					this.state = 23;
					return;
				case 23:
					// C
					this.state = 10;
					;
					parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
					parent.__c.Sleep(ba, this, 1);
					this.state = 24;
					return;
				case 24:
					// C
					this.state = 10;
					;
					// Moves the panel above the top edge by _mrefreshtop plus 10 dip.
					parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int) (-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
					parent.__c.Sleep(ba, this, 1);
					this.state = 25;
					return;
				case 25:
					// C
					this.state = 10;
					;
					// Resets the icon to 0 degrees, turns paging back on, then shows the done
					// message.
					parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject())),"",(float) (0));
					parent._mviewpager.setPagingEnabled(parent.__c.True);
					parent._merp._toastmessageshow2("已刷新",parent.__c.False);
					if (true) break;

				case 10:
					// C
					this.state = 19;
					;
					if (true) break;

				case 12:
					// C
					this.state = 13;
					// '继续转
					if (true) break;

				case 13:
					// If
					this.state = 18;
					if (parent._mwaitrefresh>parent._mmaxwait) {
						this.state = 15;
					}
					else {
						this.state = 17;
					}
					if (true) break;

				case 15:
					// C
					this.state = 18;
					// '超时
					parent._mwaitrefresh = (int) (-1);
					if (true) break;

				case 17:
					// C
					this.state = 18;
					// Each tick adds 30 to the counter and uses it as the rotation angle, so the
					// spinner turns to 30, 60, 90 and so on until the counter passes _mmaxwait.
					parent._mwaitrefresh = (int) (parent._mwaitrefresh+(30));
					// '转动
					parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject())),"",(float) (parent._mwaitrefresh));
					if (true) break;

				case 18:
					// C
					this.state = 19;
					;
					if (true) break;

				case 19:
					// C
					this.state = 22;
					;
					if (true) break;

				case 21:
					// C
					this.state = 22;
					this.catchState = 0;
					// 'log错误
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					if (true) break;

				case 22:
					// C
					this.state = -1;
					this.catchState = 0;
;
					if (true) break;
				}
			}
			catch (Exception e) {
				// an exception jumps to the catch state, if one is set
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
	 * Sends type and number to GetGridData, waits for "complete" and loads the first reply field
	 * into the grid.
	 */
	public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {

		public ResumableSub_ToLoadGrid(invg05 parent,String _mtype,String _mno) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
		}
		invg05 parent;
		String _mtype;
		String _mno;

		StringBuilderWrapper _sb = null;
		erprun _run = null;
		int pos = 0;
		int scratch = 0;
		int counter = 0;
		erpgrid _mgrid = null;
		int _mlastleft = 0;
		int _mlasttop = 0;
		String _vbback = "";
		String _resustr = "";
		String[] parts = null;
		String[] cells = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			try {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this,null);
					return;

				case 0:
					// C
					this.state = 1;
					_sb = new StringBuilderWrapper();
					_run = new erprun();
					pos = 0;
					scratch = 0;
					counter = 0;
					if (true) break;

				case 1:
					// C
					this.state = 18;
					this.catchState = 17;
					this.state = 3;
					if (true) break;

				case 3:
					// C
					this.state = 4;
					this.catchState = 17;
					_mgrid = new erpgrid();
					_mlastleft = 0;
					_mlasttop = 0;
					// request fields are separated by Chr(8)
					_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
					_sb.Initialize();
					// The request starts with a separator, so the first field is empty. The fixed
					// field order relies on the empty strings to hold their places.
					_sb.Append(_vbback).Append(BA.NumberToString(2));
					_sb.Append(_vbback).Append(_mtype);
					_sb.Append(_vbback).Append(_mno);
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append(parent._mshowbackstr);
					_sb.Append(_vbback).Append(BA.NumberToString(parent._erppublic._twipstodip));
					_sb.Append(_vbback).Append(BA.NumberToString(0));
					// _mgridary needs at least four entries; index 0 is not sent.
					_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
					_sb.Append(_vbback).Append("1,");
					_sb.Append(_vbback).Append("INVCP");
					_sb.Append(_vbback).Append("CP001=? AND CP002=?");
					// '说明：获取Grid数据
					_run._initialize(ba);
					parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
					this.state = 19;
					return;
				case 19:
					// C
					this.state = 4;
					_resustr = (String) result[0];
					;
					if (true) break;

				case 4:
					// If
					this.state = 11;
					// Replies under 20 characters count as no data; those of 5 characters or fewer
					// are dropped without any message.
					if (_resustr.length()<(int) (20)) {
						this.state = 6;
					}
					if (true) break;

				case 6:
					// C
					this.state = 7;
					if (true) break;

				case 7:
					// If
					this.state = 10;
					if (_resustr.length()>(int) (5)) {
						this.state = 9;
					}
					if (true) break;

				case 9:
					// C
					this.state = 10;
					parent._merp._toastmessageshow2(_resustr,parent.__c.True);
					// Replies of 6 to 19 characters are shown as a message. Any reply under 20
					// characters is then replaced by three separators, so parts[0] is empty and
					// the grid gets one row holding a single blank cell.
					_resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
					if (true) break;

				case 10:
					// C
					this.state = 11;
					;
					if (true) break;

				case 11:
					// C
					this.state = 12;
					// Appending Chr(8) and a space keeps trailing empty fields, which a plain
					// split would drop, so "a\tb" splits into "a\tb" and " ", and parts[0] holds
					// the first field.
					parts = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
					if (true) break;

				case 12:
					// If
					this.state = 15;
					if (parts.length<(int) (1)) {
						this.state = 14;
					}
					if (true) break;

				case 14:
					// C
					this.state = 15;
					parts = new String[(int) (3)];
					java.util.Arrays.fill(parts,"");
					if (true) break;

				case 15:
					// C
					this.state = 18;
					cells = new String[(int) (0)];
					java.util.Arrays.fill(cells,"");
					cells = parent.__c.Regex.Split("\t",parts[(int) (0)]);
					// The first child of _svp2 must carry its erpgrid as the tag. Otherwise the
					// cast throws and the catch path returns False.
					_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
					// The scroll column and row are saved before the rebuild and restored after
					// it, so a reload does not move the view.
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					// Redraw stays off while the grid is cut to one row and the data row is added.
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(cells);
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					// Returns True on success; the catch state logs the error and returns False.
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;
				case 17:
					// C
					this.state = 18;
					this.catchState = 0;
					// 'log错误
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					parent.__c.ReturnFromResumableSub(this,parent.__c.False);
					return;
				case 18:
					// C
					this.state = -1;
					this.catchState = 0;
;
					if (true) break;
				}
			}
			catch (Exception e) {
				// an exception jumps to the catch state, if one is set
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

    // Handles the toolbar buttons: new, browse, menu, barcode scanning and back.
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        RuntimePermissions _rp = null;
        boolean _result = false;
        int top = 0;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        boolean _resu = false;
        int _answer = 0;
        invg05 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(invg05 parent, String s, boolean z) {
            this.parent = parent;
            _key = s;
            _islong = z;
        }

        /**
         * Each time a Wait For completes, the state machine re-enters here. States 54 to 58 store
         * the awaited result and jump back into the flow.
         */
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
                                // From here on, any exception goes to state 52, which logs it and
                                // ends the sub instead of letting it reach the caller.
                                state = 53;
                                catchState = 52;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 52;
                                continue;
                            case 4: {
                                state = 50;
                                // The index follows the argument order: 0 New, 1 Brow, 2 More, 3
                                // CodeBar, 4 Back. Any other key gives -1.
                                int switchObjectToInt = BA.switchObjectToInt(_key, "New", "Brow", "More", "CodeBar",
                                        "Back");
                                if (switchObjectToInt != 0) {
                                    if (switchObjectToInt != 1) {
                                        if (switchObjectToInt != 2) {
                                            if (switchObjectToInt != 3) {
                                                if (switchObjectToInt != 4) {
                                                    // An unknown key leaves state at 50, so the sub ends
                                                    // without doing anything.
                                                    continue;
                                                }
                                                state = 38;
                                                continue;
                                            }
                                            state = 12;
                                            continue;
                                        }
                                        state = 10;
                                        continue;
                                    }
                                    state = 8;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                            case 6: {
                                state = 50;
                                invg05 invg05 = parent;
                                Common common = invg05.__c;
                                invg05._cmdnew(false, "");
                                continue;
                            }
                            case 8:
                                state = 50;
                                parent._cmdbrow("", "", _islong);
                                continue;
                            case 10:
                                state = 50;
                                parent._openmenu(_islong);
                                continue;
                            case 12: {
                                state = 13;
                                _rp = new RuntimePermissions();
                                Common common2 = parent.__c;
                                Common common3 = parent.__c;
                                // The camera permission is requested through the owner's _GetValue
                                // sub, and its result arrives in state 54. That result must be a
                                // Boolean, because state 54 casts os[0] to one.
                                Common.WaitFor("complete", ba, this,
                                        Common.CallSubNew3(ba, parent._mcallback,
                                        parent._meventname + "_GetValue", "Permissions",
                                        "android.permission.CAMERA"));
                                state = 54;
                                return;
                            }
                            case 13: {
                                state = 16;
                                boolean z = _result;
                                if (!z) {
                                    state = 15;
                                    break;
                                } else {
                                    break;
                                }
                            }
                            case 15: {
                                state = 16;
                                Common common4 = parent.__c;
                                // Returning here ends the handler, so without the permission no
                                // scanner is opened and the toolbar stays as it was.
                                Common.Msgbox(BA.ObjectToCharSequence("无权限"),
                                        BA.ObjectToCharSequence("提示"), ba);
                                return;
                            }
                            case 16:
                                state = 36;
                                // Only _m_isedit equal to 1 toggles the embedded scanner. Every
                                // other value, including 0 and negative values, opens a one-shot
                                // scanner instead.
                                if (parent._m_isedit == 1) {
                                    state = 18;
                                    break;
                                } else {
                                    state = 26;
                                    break;
                                }
                            case 18:
                                state = 19;
                                break;
                            case 19:
                                state = 24;
                                // Each press switches between scanning and not scanning. Both
                                // branches must update _atscancard, the pager layout, the scanner,
                                // the caption and the button bar together, or they fall out of
                                // step.
                                if (parent._atscancard) {
                                    state = 21;
                                    break;
                                } else {
                                    state = 23;
                                    break;
                                }
                            case 21: {
                                state = 24;
                                parent._atscancard = false;
                                parent._pannewlab.setVisible(false);
                                top = parent._mloadtop;
                                AHViewPager aHViewPager = parent._mviewpager;
                                int i = parent._mwidth;
                                int i2 = parent._mheight;
                                Common common5 = parent.__c;
                                // The pager goes back up to _mloadtop. Its height leaves 50dip at
                                // the bottom. For example, with _mheight 800, _mloadtop 60 and
                                // scale 1, the pager is 800 - 50 - 60 = 690 high.
                                aHViewPager.SetLayout(0, top, i, i2 - Common.DipToCurrent(50) - top);
                                erpcodebar2 erpcodebar2 = parent._zxslv;
                                Common common7 = parent.__c;
                                erpcodebar2._setvisible(false);
                                // The scanner is hidden before it is stopped, and the panel's
                                // controls are then passed to _msetobjlockedandenabled with mode
                                // 4.
                                parent._zxslv._stopscanner();
                                invg05 invg05 = parent;
                                PanelWrapper panel = invg05._sv.getPanel();
                                Common common8 = parent.__c;
                                invg05._msetobjlockedandenabled(panel, "", (byte) 4, false);
                                parent._toolbar1._setcaption("CodeBar", "扫描");
                                invg05 invg052 = parent;
                                Common common9 = invg052.__c;
                                invg052._setbuttonbar(0, "Cancel", true);
                                continue;
                            }
                            case 23: {
                                state = 24;
                                parent._atscancard = true;
                                // While scanning, the pager moves down 70dip under the label. With
                                // _mheight 800, _mloadtop 60 and scale 1, top is 130 and the
                                // height is 800 - 50 - 130 = 620.
                                top = parent._mloadtop + Common.DipToCurrent(70);
                                AHViewPager aHViewPager2 = parent._mviewpager;
                                int i3 = parent._mwidth;
                                int i4 = parent._mheight;
                                Common common10 = parent.__c;
                                aHViewPager2.SetLayout(0, top, i3, i4 - Common.DipToCurrent(50) - top);
                                invg05 invg053 = parent;
                                Common common12 = invg053.__c;
                                Colors colors = Common.Colors;
                                // -16777216 is 0xFF000000 as a signed ARGB int, which is opaque
                                // black.
                                invg053._subshowlabel("请扫描材料条码", -16777216);
                                parent._pannewlab.setVisible(true);
                                erpcodebar2 erpcodebar22 = parent._zxslv;
                                Common common13 = parent.__c;
                                erpcodebar22._setvisible(true);
                                erpcodebar2 erpcodebar23 = parent._zxslv;
                                Common common14 = parent.__c;
                                // The scanner is started after it is made visible, and the caption
                                // then changes so that the next press takes the branch above.
                                erpcodebar23._startscanner(false);
                                invg05 invg054 = parent;
                                PanelWrapper panel2 = invg054._sv.getPanel();
                                Common common15 = parent.__c;
                                invg054._msetobjlockedandenabled(panel2, "", (byte) 3, false);
                                parent._toolbar1._setcaption("CodeBar", "停止扫描");
                                invg05 invg055 = parent;
                                Common common16 = invg055.__c;
                                invg055._setbuttonbar(0, "Stop", true);
                                continue;
                            }
                            case 24:
                                state = 36;
                                break;
                            case 26:
                                state = 27;
                                break;
                            case 27: {
                                state = 32;
                                erppublic erppublic = parent._erppublic;
                                // _defascancodebar chooses which one-shot scanner class to use.
                                // Both report the scanned text as a String in os[0].
                                if (!erppublic._defascancodebar) {
                                    state = 31;
                                    break;
                                } else {
                                    state = 29;
                                    break;
                                }
                            }
                            case 29: {
                                state = 32;
                                _mscancodebar = new erpcodebar();
                                _mscancodebar._initialize(ba, parent, "");
                                Common common17 = parent.__c;
                                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                                state = 55;
                                return;
                            }
                            case 31: {
                                state = 32;
                                _mscancodebar3 = new erpcodebar3();
                                _mscancodebar3._initialize(ba, parent, "");
                                Common common18 = parent.__c;
                                Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                                state = 56;
                                return;
                            }
                            case 32:
                                state = 35;
                                // An empty result, such as a scan that returns no text, skips the
                                // code check.
                                if (_resustr.length() > 0) {
                                    state = 34;
                                    break;
                                } else {
                                    break;
                                }
                            case 34: {
                                state = 35;
                                Common common19 = parent.__c;
                                Common.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
                                state = 57;
                                return;
                            }
                            case 35:
                                state = 36;
                                break;
                            case 36:
                                state = 50;
                                break;
                            case 38:
                                state = 39;
                                break;
                            case 39:
                                state = 46;
                                // The confirm dialog appears only for values from 1 to 126. For 0,
                                // negative values and 127, Back goes straight to the owner's
                                // _Click event.
                                if (parent._m_isedit > 0 && ((int) parent._m_isedit) < 127) {
                                    state = 41;
                                    break;
                                } else {
                                    break;
                                }
                            case 41: {
                                state = 42;
                                Common common20 = parent.__c;
                                erpsystem erpsystem = parent._merp;
                                erppublic erppublic2 = parent._erppublic;
                                CanvasWrapper.BitmapWrapper _getbmpfromxml = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common common21 = parent.__c;
                                Common.WaitFor("complete", ba, this,
                                        erpsystem._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", _getbmpfromxml, true));
                                state = 58;
                                return;
                            }
                            case 42:
                                state = 45;
                                // Choosing cancel returns here. This keeps the edit and skips both
                                // _cmdcancel and the Back event.
                                if (_answer == parent._merp._cancel) {
                                    state = 44;
                                    break;
                                } else {
                                    break;
                                }
                            case 44:
                                state = 45;
                                return;
                            case 45: {
                                state = 46;
                                invg05 invg056 = parent;
                                Common common23 = invg056.__c;
                                // The edit is dropped first, and only after that does the owner
                                // receive the Back click.
                                invg056._cmdcancel(true);
                                break;
                            }
                            case 46: {
                                state = 49;
                                B4XViewWrapper.XUI xui = parent._xui;
                                // The owner's _Click sub is called only if it exists with two
                                // parameters, matching the two arguments passed below.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 48;
                                    break;
                                } else {
                                    break;
                                }
                            }
                            case 48: {
                                state = 49;
                                Common common24 = parent.__c;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar",
                                        "Back");
                                break;
                            }
                            case 49:
                                state = 50;
                                break;
                            case 50:
                                state = 53;
                                break;
                            case 52: {
                                state = 53;
                                this.catchState = 0;
                                erppublic erppublic3 = parent._erppublic;
                                Common common25 = parent.__c;
                                // Errors are logged rather than rethrown, and the sub then ends
                                // through state 53.
                                erppublic3._logerror2(ba, Common.LastException(ba));
                                break;
                            }
                            case 53:
                                state = -1;
                                this.catchState = 0;
                                break;
                            // These states take the awaited results. The casts require a Boolean
                            // in states 54 and 57, a String in 55 and 56, and an Integer in 58.
                            case 54:
                                state = 13;
                                _result = ((Boolean) os[0]).booleanValue();
                                break;
                            case 55:
                                state = 32;
                                _resustr = (String) os[0];
                                break;
                            case 56:
                                state = 32;
                                _resustr = (String) os[0];
                                break;
                            case 57:
                                state = 35;
                                _resu = ((Boolean) os[0]).booleanValue();
                                break;
                            case 58:
                                state = 42;
                                _answer = ((Integer) os[0]).intValue();
                                break;
                        }
                    }
                } catch (Exception e) {
                    // With no handler set, which is always the case once state 52 or 53 has
                    // cleared it, the exception goes to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Pauses the embedded scanner while a scanned code is checked.
    public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
        boolean _resuboolean = false;
        invg05 parent;
        String _code;
        String _style;

        public ResumableSub_zxslv_ScanResult(invg05 parent, String s, String s1) {
            this.parent = parent;
            _code = s;
            _style = s1;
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
                                state = 10;
                                // An exception in any state below goes to state 9, which logs it
                                // and ends the sub.
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3: {
                                state = 4;
                                catchState = 9;
                                erpcodebar2 erpcodebar2 = parent._zxslv;
                                Common common = parent.__c;
                                // The embedded scanner is paused before the code check is awaited,
                                // and the pause is cleared in state 7 once the check returns.
                                erpcodebar2._setpause(true);
                                continue;
                            }
                            case 4: {
                                state = 7;
                                // When _m_stopscancode is set, the code goes straight to state 7
                                // and the scanner is unpaused without a check.
                                boolean z = parent._m_stopscancode;
                                if (!z) {
                                    state = 6;
                                    break;
                                } else {
                                    break;
                                }
                            }
                            case 6: {
                                state = 7;
                                Common common2 = parent.__c;
                                Common.WaitFor("complete", ba, this, parent._checkcodetype(_code));
                                state = 11;
                                return;
                            }
                            case 7: {
                                state = 10;
                                erpcodebar2 erpcodebar22 = parent._zxslv;
                                Common common3 = parent.__c;
                                // The pause is cleared only on this path. State 9 ends the sub
                                // without reaching it.
                                erpcodebar22._setpause(false);
                                break;
                            }
                            case 9: {
                                state = 10;
                                this.catchState = 0;
                                erppublic erppublic = parent._erppublic;
                                Common common4 = parent.__c;
                                // A failure while checking the code is logged and not rethrown.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;
                            }
                            case 10:
                                state = -1;
                                this.catchState = 0;
                                break;
                            case 11:
                                state = 7;
                                // _checkcodetype must complete with a Boolean. The value is
                                // stored, and then the flow moves on to unpausing the scanner.
                                _resuboolean = ((Boolean) os[0]).booleanValue();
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
