package com.pelrador.moc;
import android.graphics.Bitmap;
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
import com.soltevio.Vibrate.Vibrate;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import erp80.library.erpgrid;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.widget.Button;
import erp80.library.erprun;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import android.view.ViewGroup;
import android.widget.ScrollView;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import erp80.library.erppopupselect;
import android.widget.TextView;
import anywheresoftware.b4a.objects.RuntimePermissions;
import erp80.library.erpcodebar;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import android.widget.ImageView;
import erp80.library.erpcodebar3;

/**
 * B4A class module: the runtime finds its subs by name through htSubs and reads its public fields
 * directly. Fields get their values in _class_globals, not here, so they stay null until
 * innerInitialize has run.
 */
/**
 * Builds one scrolling page: a panel of field labels and comboboxes, an expansion panel with grid
 * tabs and options, and a panel holding two grids.
 */
/**
 * Drives the toolbar menu and bottom button bar of a paged form. mobject maps field names to view
 * indexes inside svp, whose tags hold comboboxes. Every public method here returns an empty
 * string.
 */
/**
 * Custom view whose base panel holds a draggable barcode scanner view. Most handlers catch their
 * own exceptions, log them through _logerror2 and return "".
 */
/**
 * Window class whose routines run as resumable state machines. Each awaited call stores the next
 * state, returns, and is re-entered through resume with the result.
 */
/**
 * B4A class whose panel _svp2 holds two grids as view tags: view 0 is the KJ grid read as input
 * and view 1 is the KK grid that CreateMOCKK fills.
 */
// Resumable handlers for item clicks, the toolbar and fetching new document numbers.
/**
 * Page class whose panel _svp2 holds grids as view tags. Child 0 is the grid whose cell edits go
 * through MOCKJ_CellRunCode, and child 1 is the grid whose rows mRefreshSum recalculates.
 */
/**
 * Pages through the records listed in _allrecnid using a pager of three reusable pages, with a
 * pull-down panel that starts a refresh.
 */
/**
 * Page with two grids in svp2, both filled from one GetGrid reply. It also runs a pull-to-refresh
 * panel driven by timer_refresh and a CB038 lookup for a chosen grid row.
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance. The first innerInitialize fills it and later instances reuse it
     * rather than scanning the class again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;        //The base panel(根panel)
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth;                      //The normal view width(正常视图的宽度)   
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;                //The load waiting top(读取资料显示的top)     
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
    /**
     * Negative once the refresh wait has ended; otherwise a counter that rises in steps of 30.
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
    public Vibrate _pvibrate = null;
    public AHPageContainer _mpagecontainer = null;
    public LabelWrapper _pannewlab = null;
    public Timer _pantime = null;
    //Barcode控件
    public erpcodebar2 _zxslv = null;
	/**
	 * Chooses where the "not yet issued" notice appears: the label when true, a toast otherwise.
	 */
	public boolean _atscancard = false;
    public boolean _m_stopscancode = false;
    public byte _nofractionation = 0;
    public boolean _mnocheckready = false;
/**
 * These four fields are set from the selected document type in mGetNewNumbers.
 */
public boolean _m_matchorders = false;
    /**
     * Only the exact value "N" selects the query that takes column 9 and the AF002 join from
     * INVCB.CB034. Any other value takes them from KB010.
     */
    public String _m_exceed = "";
    /**
     * When non-empty, this replaces the KK008 value of every written line, and _m_depotcaption
     * replaces its AF002 caption.
     */
    public String _m_depotno = "";
    public String _m_depotcaption = "";
    public AHViewPager _mviewpager = null;
    public List _pagelist = null;
    public List _pagetitle = null;
	/**
	 * Maps a view pager page index to the m_arylimit entry whose flags apply on that page.
	 */
	public anywheresoftware.b4a.objects.collections.List _pagelimit=null;
    public List _pageflag = null;
    /**
     * Page order with the current page first. It is rebuilt on page change as 0..n-1 with the
     * current page swapped to the front. The entries are bytes, so the page count must stay below
     * 128.
     */
    public byte[] _pageindex = null;
	/**
	 * Edit mode flag. 1 makes cmdCancel take down the scanner and restore the pager. cmdCancel
	 * sets 0 when records remain and 127 when none are left.
	 */
//编辑状态 1:cmdNew
	/**
	 * Zero means not editing. 1 and 2 both send scanned codes to item selection. On Back, 1
	 * cancels at once and any other positive value asks for confirmation first.
	 */
	public byte _m_isedit = 0;
    public String _showbackstr = "";
    public List _m_objary = null;
//控制项目Map
    /**
     * Maps a field name to the child index of its view inside _svp. _class_getobjvalue expects the
     * view at that index to carry an erpcombobox tag.
     */
    public Map _mobject = null;
/**
 * Must hold at least 53 entries; the first grid reads entries 1 to 18 and 22, the second reads the
 * same slots shifted by 30.
 */
public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
	/**
	 * Element 0 holds the index of the current record and elements 1 to Size-1 hold record keys,
	 * so Size-1 is the record count.
	 */
    /**
     * Slot 0 holds the index of the record on screen. Records start at index 1, so the record
     * count is getSize() - 1.
     */
    /**
     * Slot 0 holds the current position and slots 1 onward hold the record ids, so a list with n
     * records has n + 1 elements.
     */
    public List _allrecnid = null;
	/**
	 * Each entry is a string of Y/N flags, one character per command position in the order New,
	 * Brow, Edit, Delete, Approved, UnApproved, Invalid, Print.
	 */
	public String[] _m_arylimit=null;
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public String _mmockbtag = "";
    public int _m_lastrow = 0;
    public boolean _mrunnow = false;
    public erpsystem _merp = null;         //erpsystem
    public B4XViewWrapper.XUI _xui = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;

    private void innerInitialize(BA parentBA) throws Exception {
        // A BA is created only once per instance, so calling this again does not reset the event
        // context.
        if (this.ba == null) {
            this.ba = new BA(parentBA, this, htSubs, "com.pelrador.moc.mocg04");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell (debug) mode the globals sub is invoked through reflection.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            // The return stops the raiseEvent2 below from running class_globals a second time.
            getClass().getMethod("_class_globals", mocg04.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * resume runs the sub until its first wait. The wrapper returned lets the caller wait for it
     * to finish. Other wrapper-returning commands below follow the same pattern.
     */
    public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean flag) throws Exception {
        ResumableSub_butButtomBar bar = new ResumableSub_butButtomBar(this, button, flag);
        bar.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), bar);
    }

    /**
     * Nothing is returned, so the caller cannot wait for this sub to finish.
     */
    public void _butbuttombar1_click() throws Exception {
        new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
    }

    public void _butbuttombar1_longclick() throws Exception {
        new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
        ResumableSub_CheckCodeType type = new ResumableSub_CheckCodeType(this, code);
        type.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), type);
    }

    public String _class_data(String key, Object value) throws Exception {
        return "";
    }

    public String _class_dismiss() throws Exception {
        return "";
    }

    /**
     * Returns "" when no combo box matches and also when any lookup fails. The exception is logged
     * rather than thrown.
     */
    public String _class_getobjvalue(String name) throws Exception {
        new erpcombobox();
        try {
            // A mapped name is trusted here. If the view at that index has a different tag, the
            // cast throws and the method returns "" without trying the search below.
            if (_mobject.ContainsKey(name)) {
                int index = (int) BA.ObjectToNumber(_mobject.Get(name));
                return ((erpcombobox) _svp.GetView(index).getTag())._gettext();
            }
            // A bare name such as "qty" becomes ".qty". It then matches only the part after a dot
            // in a qualified combo name, not any name that happens to contain "qty".
            if (name.indexOf(".") == -1) {
                name = "." + name;
            }
            new ConcreteViewWrapper();
            // Fall back to searching every combo box in the panel by name.
            BA.IterableList views = _svp.GetAllViewsRecursive();
            int size = views.getSize();
            for (int index = 0; index < size; index++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(index));
                if (view.getTag() instanceof erpcombobox) {
                    erpcombobox combo = (erpcombobox) view.getTag();
                    // Substring match: the first combo in view order whose name contains the key
                    // wins, so overlapping names depend on layout order.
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
     * Resets every field to its starting state. Arrays start with length 0, so the Arrays.fill
     * calls have nothing to fill.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        Colors colors = Common.Colors;
        // -1 is the ARGB value of opaque white (0xFFFFFFFF).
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
        Arrays.fill(_mopennameary = new String[0], "");
        _mopennamelen = 0;
        _mshowbackstr = "";
        _mwaitrefresh = 0;
        _mposition = 0;
        _thewincaption = "\u9886\u6599";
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
        _pvibrate = new Vibrate();
        _mpagecontainer = new AHPageContainer();
        _pannewlab = new LabelWrapper();
        _pantime = new Timer();
        _zxslv = new erpcodebar2();
        _atscancard = false;
        _m_stopscancode = false;
        _nofractionation = 0;
        _mnocheckready = false;
        _m_matchorders = false;
        _m_exceed = "";
        _m_depotno = "";
        _m_depotcaption = "";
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
        _m_programid = "MOCG04";
        _m_bootgrid = "MOCKI";
        _allrecnid = new List();
        Arrays.fill(_m_arylimit = new String[0], "");
        // Fixed at ten flags, unlike the other arrays, which start empty.
        _m_arylog = new boolean[10];
        _m_isselectopen = false;
        _m_isexpansion = 0;
        _m_selectgrid = 0;
        _mmockbtag = "";
        _m_lastrow = 0;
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

    public Common.ResumableSubWrapper _cmdapproved(String value, boolean flag) throws Exception {
        ResumableSub_cmdApproved approved = new ResumableSub_cmdApproved(this, value, flag);
        approved.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                approved);
    }

    public Common.ResumableSubWrapper _cmdbrow(String records, String extra, boolean flag) throws Exception {
        ResumableSub_cmdBrow brow = new ResumableSub_cmdBrow(this, records, extra, flag);
        brow.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), brow);
    }

    public Common.ResumableSubWrapper _cmdcancel(boolean flag) throws Exception {
        ResumableSub_cmdCancel cancel = new ResumableSub_cmdCancel(this, flag);
        cancel.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cancel);
    }

    public Common.ResumableSubWrapper _cmdcreatesum(boolean flag, boolean flag2) throws Exception {
        ResumableSub_cmdCreateSum sum = new ResumableSub_cmdCreateSum(this, flag, flag2);
        sum.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sum);
    }

    public Common.ResumableSubWrapper _cmddelete(boolean flag) throws Exception {
        ResumableSub_cmdDelete delete = new ResumableSub_cmdDelete(this, flag);
        delete.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), delete);
    }

    public void _cmddeletelot() throws Exception {
        new ResumableSub_cmdDeleteLot(this).resume(ba, null);
    }

    public void _cmdedit(boolean flag) throws Exception {
        new ResumableSub_cmdEdit(this, flag).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdinvalid(boolean flag) throws Exception {
        ResumableSub_cmdInvalid invalid = new ResumableSub_cmdInvalid(this, flag);
        invalid.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), invalid);
    }

    public void _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        new ResumableSub_cmdMenu_ItemClicked(this, item).resume(ba, null);
    }

    /**
     * Only 0 (first) and 3 (last) are handled. Any other value returns "" and leaves the position
     * and the shown record unchanged.
     */
    public String _cmdmove(byte direction) throws Exception {
        try {
            Byte boxedDirection = direction;
            Byte moveFirst = (byte) 0;
            Byte moveLast = (byte) 3;
            Object[] cases = new Object[2];
            cases[0] = moveFirst;
            // Starts at 1 so the loop below skips the position slot.
            int index = 1;
            cases[1] = moveLast;
            // Element 0 of _allrecnid holds the current position in the record list.
            int caseIndex = BA.switchObjectToInt(boxedDirection, cases);
            if (caseIndex != 0) {
                if (caseIndex != 1) {
                    return "";
                }
                List records = _allrecnid;
                // Last record. For a list of position plus three ids, this sets slot 0 to 3.
                records.Set(0, records.getSize() - 1);
            } else {
                // First record is always slot 1, because slot 0 is the position.
                _allrecnid.Set(0, 1);
            }
            List records = _allrecnid;
            // Reads the id at the stored position, for example slot 3 for "move last".
            String current = BA.ObjectToString(records.Get((int) BA.ObjectToNumber(records.Get(0))));
            // Character 8 separates ids in the string passed to _cmdbrow.
            String separator = BA.ObjectToString(Common.Chr(8));
            StringBuilderWrapper builder = new StringBuilderWrapper();
            builder.Initialize();
            int last = _allrecnid.getSize() - 1;
            // Every id gets a separator in front, including the first. For ids A, B, C this builds
            // "\bA\bB\bC".
            for (; index <= last; index++) {
                builder.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(index)));
            }
            // Sends "<current id>\t<all ids>", for example "C\t\bA\bB\bC" when moving to the last
            // of three records. The result is not waited for.
            _cmdbrow(current + "\t" + builder.ToString(), "", false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _cmdnew(boolean flag) throws Exception {
        new ResumableSub_cmdNew(this, flag).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdopen(String recordId) throws Exception {
        ResumableSub_cmdOpen open = new ResumableSub_cmdOpen(this, recordId);
        open.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), open);
    }

    public Common.ResumableSubWrapper _cmdprint(boolean flag, boolean flag2, String value) throws Exception {
        ResumableSub_cmdPrint print = new ResumableSub_cmdPrint(this, flag, flag2, value);
        print.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), print);
    }

    public Common.ResumableSubWrapper _cmdrefresh() throws Exception {
        ResumableSub_cmdRefresh refresh = new ResumableSub_cmdRefresh(this);
        refresh.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), refresh);
    }

    public Common.ResumableSubWrapper _cmdsave(boolean flag) throws Exception {
        ResumableSub_cmdSave save = new ResumableSub_cmdSave(this, flag);
        save.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), save);
    }

    public Common.ResumableSubWrapper _cmdunapproved(boolean flag) throws Exception {
        ResumableSub_cmdUnApproved approved = new ResumableSub_cmdUnApproved(this, flag);
        approved.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                approved);
    }

    public Common.ResumableSubWrapper _createmockk() throws Exception {
        ResumableSub_CreateMOCKK mockk = new ResumableSub_CreateMOCKK(this);
        mockk.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), mockk);
    }

    public void _createmockk_click() throws Exception {
        new ResumableSub_CreateMOCKK_Click(this).resume(ba, null);
    }

/**
 * When _arycreate is true, _mobject is reset and filled with key to child index in the page panel.
 * Those indexes hold only while views are added in exactly this order.
 */
public ScrollViewWrapper _createpage(int _tag,int _height,boolean _arycreate) throws Exception{
String[] _aryt = new String[0];
Arrays.fill(_aryt,"");
LabelWrapper _label = new LabelWrapper();
ScrollViewWrapper _scrollview = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(this.ba).Scale;
try {
if (_arycreate) {
_mobject.Initialize();
}
_scrollview.Initialize2(this.ba,_height,"ScrollView1");
_scrollview.setColor(Colors.White);
PanelWrapper _ppanel = new PanelWrapper();
_ppanel.Initialize(this.ba,"");
_ppanel.setTag(_tag);
_scrollview.getPanel().AddView(_ppanel.getObject(),0,0,_mwidth,_mheight);
// Top-space values are unscaled units multiplied by the device scale, unlike field widths, which
// are fractions of _mwidth.
int _ypos = (int) (Double.parseDouble(_mtopspace[0])*_scale);
int _fontsize = (int) (erppublic._fontzoom*15.0F);
int _lastindex = _m_objary.getSize()-1;
int _xpos = 0;
int _viewid = -1;
int _itemheight = 0;
// one label and one combobox per tab-separated field definition
for (int _i = 0;_i <= _lastindex;_i++) {
// Each definition needs at least 36 tab-separated columns because column 35 is read; fewer throws
// and ends the build in the catch.
_aryt = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_itemheight = (int) (Double.parseDouble(_aryt[4])*_scale);
// Widths and spacings are fractions of the page width, e.g. 0.25 of a 720-pixel page gives 180.
int _left = (int) (_mwidth*Double.parseDouble(_aryt[31]));
int _lblwidth = (int) (_mwidth*Double.parseDouble(_aryt[2]));
int _lblspacing = (int) (_mwidth*Double.parseDouble(_aryt[33]));
int _cbbwidth = (int) (_mwidth*Double.parseDouble(_aryt[3]));
int _cbbspacing = (int) (_mwidth*Double.parseDouble(_aryt[34]));
// On a wrap, _left stays an offset from the left edge. Otherwise it is shifted past the previous
// field's combobox.
if (_xpos+_lblwidth+_cbbwidth+_left+_lblspacing+_cbbspacing > _mwidth) {
// wrap to the next row
_ypos = (int) ((_ypos+_itemheight)+Double.parseDouble(_aryt[35])*_scale);
} else {
_left = _xpos+_left;
}
// A zero label width adds no label and does not advance _viewid, keeping the stored indexes
// aligned with the panel's children.
if (_lblwidth > 0) {
// Initialize makes a new native label each time; the wrapper only points at the latest one.
_label.Initialize(this.ba,"");
_ppanel.AddView(_label.getObject(),_left,_ypos,_lblwidth,_itemheight);
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
float _lblfont = _fontsize;
erppublic._getmaxfontsize2(this.ba,_label,_lblwidth,Common.DipToCurrent(40),_aryt[29],_lblfont,0,
(byte) (int) Double.parseDouble(_aryt[16]),_lblfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence(_aryt[29]));
_viewid++;
_left = _left+_lblwidth+_lblspacing;
}
erpcombobox _combobox = new erpcombobox();
// The event name uses underscores in place of dots, while the _mobject key keeps the raw field
// name.
_combobox._initialize(this.ba,this,_aryt[0].replace(".","_"),true,_scrollview.getObject());
_ppanel.AddView(_combobox._getbase().getObject(),_left,_ypos,_cbbwidth,_itemheight);
_viewid++;
_xpos = _left+_cbbwidth+_cbbspacing;
_combobox._setall(_m_programid,_fontsize,_aryt,_m_arylimit[2]);
if (_arycreate) {
_mobject.Put(_aryt[0],_viewid);
}
}
// With an empty field list, _aryt is still the empty array, so this index throws and the catch
// returns the partly built page.
int _expandtop = (int) ((_ypos+_itemheight)+Double.parseDouble(_aryt[35])*_scale);
ImageViewWrapper _imageview = new ImageViewWrapper();
// The approval image is added only when at least four coordinates are given. Its left is a width
// fraction; top and size are scaled units.
if (_mapprovedxy.length > 3) {
_imageview.Initialize(this.ba,"");
_imageview.setGravity(Gravity.FILL);
_imageview.setTag("N");
View _approvedview = _imageview.getObject();
int _approvedleft = (int) (_mwidth*Double.parseDouble(_mapprovedxy[0]));
int _approvedtop = (int) (Double.parseDouble(_mapprovedxy[1])*(double) Common.GetDeviceLayoutValues(this.ba).Scale);
int _approvedwidth = (int) (Double.parseDouble(_mapprovedxy[2])*(double) Common.GetDeviceLayoutValues(this.ba).Scale);
int _approvedheight = (int) (Double.parseDouble(_mapprovedxy[3])*(double) Common.GetDeviceLayoutValues(this.ba).Scale);
_ppanel.AddView(_approvedview,_approvedleft,_approvedtop,_approvedwidth,_approvedheight);
_viewid++;
if (_arycreate) {
_mobject.Put("Approved",_viewid);
}
}
// expansion panel with the grid tabs and the requisition options
PanelWrapper _pexpand = new PanelWrapper();
_pexpand.Initialize(this.ba,"");
_pexpand.setColor(Colors.RGB(255,249,233));
// The tag keeps 180dip plus the field-derived top even when the expansion mode later moves the
// panel. It is read back to size the page panel.
_pexpand.setTag(Common.DipToCurrent(180)+_expandtop);
CSBuilder _csb = new CSBuilder();
int _tableft = Common.DipToCurrent(5);
int _tabarea = _mwidth-Common.DipToCurrent(120);
int _tabgap = Common.DipToCurrent(25);
// The two tabs share the area left of the expansion toggle, e.g. 720 - 120 = 600, less a 25 gap, /
// 2.2 gives 261 each.
int _tabwidth = (int) ((_tabarea-_tabgap)/2.2);
// Both tabs raise the same event; their tags differ so one handler can tell them apart.
_label.Initialize(this.ba,"GRID");
_label.setTextColor(Colors.RGB(102,102,102));
_csb.Initialize();
erppublic._setlabeltintlist(this.ba,_label,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,
Colors.ARGB(100,50,130,246));
_label.setGravity(Gravity.CENTER);
_label.setTypeface(TypefaceWrapper.getFONTAWESOME());
_label.setTextSize(erppublic._getmaxfontsize(this.ba,_tabwidth-Common.DipToCurrent(10),
Common.DipToCurrent(35),Common.Chr(61842) + "\u9886\u6599\u5de5\u5355",erppublic._fontzoom*15.0F,0,(byte) 0,
erppublic._fontzoom*17.0F));
if (_m_selectgrid == 0) {
_label.setText(BA.ObjectToCharSequence(_csb.Color(Colors.Red)
.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
.Append(BA.ObjectToCharSequence("\u9886\u6599\u5de5\u5355")).PopAll().getObject()));
} else {
_label.setText(BA.ObjectToCharSequence(_csb.Color(Colors.LightGray)
.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
.Append(BA.ObjectToCharSequence("\u9886\u6599\u5de5\u5355")).PopAll().getObject()));
}
_label.setTag("1MOCKJ");
_pexpand.AddView(_label.getObject(),_tableft,Common.DipToCurrent(5),_tabwidth,Common.DipToCurrent(35));
int _tab2left = _tableft+_tabwidth+Common.DipToCurrent(5);
_label.Initialize(this.ba,"GRID");
_label.setTextColor(Colors.RGB(102,102,102));
_csb.Initialize();
erppublic._setlabeltintlist(this.ba,_label,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,
Colors.ARGB(100,50,130,246));
_label.setGravity(Gravity.CENTER);
_label.setTypeface(TypefaceWrapper.getFONTAWESOME());
_label.setTextSize(erppublic._getmaxfontsize(this.ba,_tabwidth-Common.DipToCurrent(10),
Common.DipToCurrent(35),Common.Chr(61842) + "\u7528\u6599\u7edf\u8ba1",erppublic._fontzoom*15.0F,0,(byte) 0,
erppublic._fontzoom*17.0F));
if (_m_selectgrid == 1) {
_label.setText(BA.ObjectToCharSequence(_csb.Color(Colors.Red)
.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
.Append(BA.ObjectToCharSequence("\u7528\u6599\u7edf\u8ba1")).PopAll().getObject()));
} else {
_label.setText(BA.ObjectToCharSequence(_csb.Color(Colors.LightGray)
.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
.Append(BA.ObjectToCharSequence("\u7528\u6599\u7edf\u8ba1")).PopAll().getObject()));
}
_label.setTag("0MOCKK");
_pexpand.AddView(_label.getObject(),_tab2left,Common.DipToCurrent(5),_tabwidth,Common.DipToCurrent(35));
// The 90dip label plus the 30dip arrow fill exactly the 120dip reserved at the right edge.
int _expleft = _mwidth-Common.DipToCurrent(120);
int _expwidth = Common.DipToCurrent(90);
_label.Initialize(this.ba,"Expansion");
_label.setTextColor(Colors.RGB(102,102,102));
_label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(this.ba,_label,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,
Colors.ARGB(100,50,130,246));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_label.setTextSize(erppublic._getmaxfontsize(this.ba,_expwidth,Common.DipToCurrent(45),
_label.getText(),15.0F,0,(byte) 0,17.0F));
_pexpand.AddView(_label.getObject(),_expleft,0,_expwidth,Common.DipToCurrent(45));
_imageview.Initialize(this.ba,"");
_imageview.setGravity(Gravity.FILL);
_imageview.setBitmap(erppublic._getbmpfromxml(this.ba,"image_down_arrow_tiny").getObject());
_pexpand.AddView(_imageview.getObject(),_expleft+_expwidth,Common.DipToCurrent(10),
Common.DipToCurrent(30),Common.DipToCurrent(30));
// 0: fixed top from mTopSpace(1), 2: at the very top, otherwise below the fields
if (_m_isexpansion == 0) {
_expandtop = (int) (Double.parseDouble(_mtopspace[1])*_scale);
} else if (_m_isexpansion == 2) {
_expandtop = 0;
}
_ppanel.AddView(_pexpand.getObject(),0,_expandtop,_mwidth,Common.DipToCurrent(180));
LabelWrapper _divider = new LabelWrapper();
_divider.Initialize(this.ba,"");
_divider.setColor(Colors.RGB(221,221,221));
_pexpand.AddView(_divider.getObject(),0,0,_mwidth,Common.DipToCurrent(1));
// For a 720-pixel page the option columns are 7 margin, 108 label and 237 combobox. The second
// column's combobox starts at 474 and ends at 711.
int _margin = (int) (_mwidth*0.01);
int _optlblwidth = (int) (_mwidth*0.15);
int _optcbbwidth = (int) (_mwidth*0.33);
int _row1top = Common.DipToCurrent(45);
_label.Initialize(this.ba,"");
// Option rows reuse the item height of the last field definition.
_pexpand.AddView(_label.getObject(),_margin,_row1top,_optlblwidth,_itemheight);
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
float _optlblfloat = _optlblwidth;
float _optfont = _fontsize;
erppublic._getmaxfontsize2(this.ba,_label,_optlblfloat,Common.DipToCurrent(40),"\u9886\u6599\u65b9\u5f0f",_optfont,
0,(byte) 0,_optfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence("\u9886\u6599\u65b9\u5f0f"));
erpcombobox _cbbkj005 = new erpcombobox();
_cbbkj005._initialize(this.ba,this,"KJ005",false,_scrollview.getObject());
int _col1 = _margin+_optlblwidth+_margin;
_pexpand.AddView(_cbbkj005._getbase().getObject(),_col1,_row1top,_optcbbwidth,_itemheight);
_cbbkj005._setstyle((byte) 1);
_cbbkj005._setformat("1:\u6210\u5957\u9886\u6599,2:\u8865\u8db3\u5df2\u9886\u5957\u6570,3:\u8865\u8db3\u9700\u9886\u7528\u91cf");
// Each fixed-list combobox starts on its first entry.
_cbbkj005._setselectedindex(0);
_label.Initialize(this.ba,"");
int _col2label = _col1+_optcbbwidth;
_pexpand.AddView(_label.getObject(),_col2label,_row1top,_optlblwidth,Common.DipToCurrent(40));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(this.ba,_label,_optlblfloat,Common.DipToCurrent(40),"\u6750\u6599\u7c7b\u578b",_optfont,
0,(byte) 0,_optfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence("\u6750\u6599\u7c7b\u578b"));
erpcombobox _cbbkj013 = new erpcombobox();
_cbbkj013._initialize(this.ba,this,"KJ013",false,_scrollview.getObject());
int _col2 = _col2label+_optlblwidth+_margin;
_pexpand.AddView(_cbbkj013._getbase().getObject(),_col2,_row1top,_optcbbwidth,_itemheight);
_cbbkj013._setstyle((byte) 1);
_cbbkj013._setformat("1:\u76f4\u63a5\u6750\u6599,2:\u95f4\u63a5\u6750\u6599,3:\u4f9b\u5e94\u5546\u4f9b\u6599,5:\u5ba2\u6237\u4f9b\u6599,*:\u5168\u90e8");
_cbbkj013._setselectedindex(0);
int _row2top = _row1top+Common.DipToCurrent(45);
_label.Initialize(this.ba,"");
_pexpand.AddView(_label.getObject(),_margin,_row2top,_optlblwidth,Common.DipToCurrent(40));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(this.ba,_label,_optlblfloat,Common.DipToCurrent(40),"\u4ed3\u5e93\u9009\u62e9",_optfont,
0,(byte) 0,_optfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence("\u4ed3\u5e93\u9009\u62e9"));
erpcombobox _cbbkj008 = new erpcombobox();
_cbbkj008._initialize(this.ba,this,"KJ008",false,_scrollview.getObject());
_pexpand.AddView(_cbbkj008._getbase().getObject(),_col1,_row2top,_optcbbwidth,_itemheight);
_cbbkj008._setstyle((byte) 1);
_cbbkj008._setformat("1:\u7b5b\u9009\u6761\u4ef6,2:\u6307\u5b9a\u4ed3\u5e93,3:\u4e3b\u8981\u4ed3\u5e93");
_cbbkj008._setselectedindex(0);
_label.Initialize(this.ba,"");
_pexpand.AddView(_label.getObject(),_col2label,_row2top,_optlblwidth,Common.DipToCurrent(40));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(this.ba,_label,_optlblfloat,Common.DipToCurrent(40),"\u6307\u5b9a\u4ed3\u5e93",_optfont,
0,(byte) 0,_optfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence("\u6307\u5b9a\u4ed3\u5e93"));
erpcombobox _cbbkj009 = new erpcombobox();
_cbbkj009._initialize(this.ba,this,"KJ009",false,_scrollview.getObject());
_pexpand.AddView(_cbbkj009._getbase().getObject(),_col2,_row2top,_optcbbwidth,_itemheight);
_cbbkj009._setstyle((byte) 2);
_cbbkj009._setopen("0:CMSG04:CMSAF");
int _row3top = _row2top+Common.DipToCurrent(45);
ButtonWrapper _btn = new ButtonWrapper();
_btn.Initialize(this.ba,"CreateMOCKK");
_btn.setTextSize(erppublic._fontzoom*18.0F);
_btn.setText(BA.ObjectToCharSequence("\u751f\u6210\u9886\u6599\u5355"));
// Raised 4dip and 8dip taller, so the button stays centred on a row of the item height.
_pexpand.AddView(_btn.getObject(),_col1,_row3top-Common.DipToCurrent(4),_optcbbwidth,
_itemheight+Common.DipToCurrent(8));
// This index is that of the expansion panel in the page panel, counted after the field views and
// the optional image.
_viewid++;
if (_arycreate) {
_mobject.Put("Expansion",_viewid);
}
// both grids share one panel below the expansion panel
int _gridtop = _expandtop+Common.DipToCurrent(180);
_ppanel.setHeight((int) BA.ObjectToNumber(_pexpand.getTag()));
PanelWrapper _gridpan = new PanelWrapper();
_gridpan.Initialize(this.ba,"GridPan");
// The grid height leaves 100dip plus the 180dip expansion panel out of the page height.
int _gridheight = _mheight-Common.DipToCurrent(100)-Common.DipToCurrent(180);
erpgrid _gridj = new erpgrid();
_gridj._initialize(this.ba,this,"MOCKJ",true,_scrollview.getObject());
_gridpan.AddView(_gridj._getbase().getObject(),0,0,_mwidth,_gridheight);
// The first grid is visible only when _m_selectgrid is 0 and the second only when it is 2; any
// other value hides both.
if (_m_selectgrid != 0) {
_gridj._setvisible(false);
}
_gridj._setloadmoldtype((byte) 10);
// Redraw is suspended while the stored layout is read and resumed afterwards.
_gridj._setredraw(false);
_gridj._setshowno(true);
_gridj._readgrid(_m_programid,"MOCKJ",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],
_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],
_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_gridj._setredraw(true);
erpgrid _gridk = new erpgrid();
_gridk._initialize(this.ba,this,"MOCKK",true,_scrollview.getObject());
// Both grids take the same rectangle, so visibility alone decides which one shows.
_gridpan.AddView(_gridk._getbase().getObject(),0,0,_mwidth,_gridheight);
if (_m_selectgrid != 2) {
_gridk._setvisible(false);
}
_gridk._setloadmoldtype((byte) 10);
_gridk._setredraw(false);
_gridk._setshowno(true);
_gridk._readgrid(_m_programid,"MOCKK",_mgridary[31],_mgridary[32],_mgridary[33],_mgridary[34],_mgridary[35],
_mgridary[36],_mgridary[37],_mgridary[38],_mgridary[39],_mgridary[40],_mgridary[41],_mgridary[42],
_mgridary[43],_mgridary[44],_mgridary[45],_mgridary[46],_mgridary[47],_mgridary[48],_mgridary[52]);
_gridk._setredraw(true);
_scrollview.getPanel().AddView(_gridpan.getObject(),0,_gridtop,_mwidth,_gridheight);
// The scroll content ends at the bottom of the grid panel.
_scrollview.getPanel().setHeight(_gridtop+_gridheight);
Reflection _ref = new Reflection();
_ref.Target = _scrollview.getObject();
// Touch events on the scroll view go through reflection to the ScrollView1_Touch sub.
_ref.SetOnTouchListener(this.ba,"ScrollView1_Touch");
return _scrollview;
} catch (Exception e) {
// Any failure is logged and the view is still returned, partly built, or uninitialized if the
// failure came before Initialize2.
this.ba.setLastException(e);
erppublic._logerror2(this.ba,Common.LastException(this.ba));
return _scrollview;
}
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _prop) throws Exception{
_mbase = _base;
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
// _mheight is used later to place the expansion bar when scrolling.
_mheight = _mbase.getHeight();
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _expansion_click() throws Exception{
PanelWrapper _pnl1 = null;
PanelWrapper _pnl2 = null;
PanelWrapper _pnl3 = null;
ScrollViewWrapper _scv = null;
LabelWrapper _lbl1 = null;
ImageViewWrapper _iv = null;
int _i = 0;
int _top1 = 0;
int _intgo = 0;
try { 
_pnl1 = new PanelWrapper();
_pnl2 = new PanelWrapper();
_pnl3 = new PanelWrapper();
_scv = new ScrollViewWrapper();
_lbl1 = new LabelWrapper();
_iv = new ImageViewWrapper();
_i = 0;
_top1 = 0;
final int step5 = 1;
final int limit5 = (int) (_pageindex.length-1);
// Cycles the expansion panel through its three display states
if (_m_isexpansion==0) { 
_m_isexpansion = (int) (1);
 }else if(_m_isexpansion==1) { 
_m_isexpansion = (int) (2);
 }else {
_m_isexpansion = (int) (0);
 };
// The state changes once before any page is touched, so all pages share it, even when _pageindex
// is empty. An error mid-loop leaves the earlier pages already resized.
final int _expansionindex = (int) (BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
{
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// Each _pageindex entry is an index into _pagelist.
_scv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (java.lang.Object)(_pagelist.Get((int) (_pageindex[_i]))));
_pnl1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_scv.getPanel().GetView((int) (0)).getObject()));
_pnl2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_scv.getPanel().GetView((int) (1)).getObject()));
// Layout this relies on: scroll panel child 0 is the header and child 1 the grid panel. The header
// child at the "Expansion" index is the bar, with its label at 2 and arrow at 3.
_pnl3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_pnl1.GetView(_expansionindex).getObject()));
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (2)).getObject()));
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (java.lang.Object)(_pnl3.GetView((int) (3)).getObject()));
// The bar's tag holds the top used in state 1, where the bar sits 180dip above it.
_top1 = (int)(BA.ObjectToNumber(_pnl3.getTag()));
switch (_m_isexpansion) {
case 0:
_lbl1.setText(BA.ObjectToCharSequence("显示更多信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (java.lang.Object)(_iv.getObject())),"image_down_arrow_tiny",360);
// Top spacing is a dip string scaled by device density. A non-numeric entry throws and is logged.
_pnl3.setTop((int) (Double.parseDouble(_mtopspace[(int) (1)])*Common.GetDeviceLayoutValues(ba).Scale));
_pnl1.setHeight(_pnl3.getTop()+Common.DipToCurrent((int) (180)));
 break;
case 1:
_lbl1.setText(BA.ObjectToCharSequence("收起更多信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (java.lang.Object)(_iv.getObject())),"image_down_arrow_tiny",(float) (180));
_pnl3.setTop((int) (_top1-Common.DipToCurrent((int) (180))));
_pnl1.setHeight(_top1);
 break;
case 2:
_lbl1.setText(BA.ObjectToCharSequence("显示基本信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (java.lang.Object)(_iv.getObject())),"image_down_arrow_tiny",(float) (90));
_pnl3.setTop((int) (0));
_pnl1.setHeight(_pnl3.getTop()+Common.DipToCurrent((int) (180)));
 break;
}
;
_pnl2.setTop(_pnl1.getHeight());
_scv.getPanel().setHeight(_pnl2.getTop()+_pnl2.getHeight());
// In every state the header height minus 180dip is the bar's top, so this scrolls the bar to
// 100dip above the bottom of a _mheight-tall view. E.g. bar at 900 and height 800 with 100dip =
// 100 gives 200. A negative value means the bar already fits, so it is clamped to 0.
_intgo = (int) (_pnl1.getHeight()-Common.DipToCurrent((int) (180))-(_mheight-Common.DipToCurrent((int) (100))));
if (_intgo<0) { 
_intgo = (int) (0);};
// Deferred through the message queue, so the scroll runs after this handler has resized the page.
Common.CallSubDelayed3(ba,this,"Scroll2Pos",(Object)(_scv),(Object)(_intgo));
}
};
 }catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _finish() throws Exception{
try { 
if (_mbase.IsInitialized()) { 
_mbase.RemoveAllViews();
 };
// Re-initialized after clearing so _getbase and _flash still find an empty, usable panel.
_mbase.Initialize(ba,"");
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _flash() throws Exception{
try { 
if (_mbase.IsInitialized()) { 
_mbase.BringToFront();
_mbase.RequestFocus();
};
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getapplicatype(String _key,String _value,erppublic._ftypereturn _result) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_key,_value,_result);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
// Created lazily with the default colour when no designer base was supplied.
if (!_mbase.IsInitialized()) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
 };
return _mbase;
}
public String  _getobjectvalue(String _key,byte _mode) throws Exception{
try { 
// _mobject maps a key to the index of its view inside _svp, and that view's tag is the combo box.
int _index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_key))));
erpcombobox _combo = (erpcombobox) _svp.GetView(_index).getTag();
// 0 = text, 1 = title, otherwise the secondary tag
if (_mode==0) { 
return _combo._gettext();
 };
if (_mode==1) { 
return _combo._gettitle();
 };
return BA.ObjectToString(_combo._tag2);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
// Failures are logged with the key and yield "".
Common.LogImpl("5832719",_key+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
 }
}
public String  _grid_click() throws Exception{
LabelWrapper _lbl = null;
String _tag = "";
PanelWrapper _pnl = null;
CSBuilder _cs = null;
ScrollViewWrapper _scv = null;
PanelWrapper _pnl1 = null;
PanelWrapper _pnl2 = null;
PanelWrapper _pnl3 = null;
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
int _expansionindex = 0;
int _lastpage = 0;
int _i = 0;
try { 
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(Common.Sender(ba)));
// Tag format: first char "1" if selected, else "0", followed by the grid code. An empty tag makes
// substring throw, and this is logged.
_tag = BA.ObjectToString(_lbl.getTag());
// A tag starting with "1" marks the grid that is already shown
if (_tag.substring(0, 1).equals("1")) { 
return "";
 };
_pnl = new PanelWrapper();
_cs = new CSBuilder();
_scv = new ScrollViewWrapper();
_pnl1 = new PanelWrapper();
_pnl2 = new PanelWrapper();
_expansionindex = (int) (BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
_lastpage = (int) (_pagetitle.getSize()-1);
new erpgrid();
// Every page in the container is updated, not just the visible one.
for (_i = 0; _i <= _lastpage; _i++) {
_scv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (java.lang.Object)(_mpagecontainer.GetPageObject(_i)));
_pnl1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_scv.getPanel().GetView((int) (0)).getObject()));
_pnl2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_scv.getPanel().GetView((int) (1)).getObject()));
_pnl3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_pnl1.GetView(_expansionindex).getObject()));
// Label 0 of the bar pairs with grid 0 (MOCKJ) and label 1 with grid 1 (MOCKK). An unknown code
// changes nothing.
switch (BA.switchObjectToInt(_tag.substring(1),"MOCKJ","MOCKK")) {
case 0:
_m_selectgrid = (byte) (0);
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (0)).getObject()));
_cs.Initialize();
_lbl1.setText(BA.ObjectToCharSequence(_cs.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(-16777216).Append(BA.ObjectToCharSequence("领料工单")).PopAll().getObject()));
// Tags are checked first, so a grid's visibility flips only when its selection really changes.
if (BA.ObjectToString(_lbl1.getTag()).substring(0, 1).equals("0")) { 
_lbl1.setTag((Object)("1MOCKJ"));
((erpgrid) _pnl2.GetView((int) (0)).getTag())._setvisible(true);
 };
_lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (1)).getObject()));
_cs.Initialize();
_lbl2.setText(BA.ObjectToCharSequence(_cs.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(-12303292).Append(BA.ObjectToCharSequence("用料统计")).PopAll().getObject()));
if (BA.ObjectToString(_lbl2.getTag()).substring(0, 1).equals("1")) { 
_lbl2.setTag((Object)("0MOCKK"));
((erpgrid) _pnl2.GetView((int) (1)).getTag())._setvisible(false);
 };
 break;
case 1:
_m_selectgrid = (byte) (1);
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (0)).getObject()));
_cs.Initialize();
_lbl1.setText(BA.ObjectToCharSequence(_cs.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(-12303292).Append(BA.ObjectToCharSequence("领料工单")).PopAll().getObject()));
if (BA.ObjectToString(_lbl1.getTag()).substring(0, 1).equals("1")) { 
_lbl1.setTag((Object)("0MOCKJ"));
((erpgrid) _pnl2.GetView((int) (0)).getTag())._setvisible(false);
 };
_lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (1)).getObject()));
_cs.Initialize();
_lbl2.setText(BA.ObjectToCharSequence(_cs.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(-16777216).Append(BA.ObjectToCharSequence("用料统计")).PopAll().getObject()));
if (BA.ObjectToString(_lbl2.getTag()).substring(0, 1).equals("0")) { 
_lbl2.setTag((Object)("1MOCKK"));
((erpgrid) _pnl2.GetView((int) (1)).getTag())._setvisible(true);
 };
 break;
}
;
}
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// Runs outside the try because the catch block logs through ba.
innerInitialize(_ba);
try { 
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _invcb_cb038_click() throws Exception{
ResumableSub_INVCB_CB038_Click rsub = new ResumableSub_INVCB_CB038_Click(this);
rsub.resume(ba, null);
}
public void  _ki001_itemclick(Object _index,Object _value) throws Exception{
ResumableSub_KI001_ItemClick rsub = new ResumableSub_KI001_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}
// Draws the pull-to-refresh indicator: a circle, an arc growing with the pull distance and, unless arc-only, its arrowhead
public String  _mdrawarrow(int _pos,boolean _arconly) throws Exception{
// Degrees-to-radians factor; every angle below is in degrees.
float _radian = (float) (3.1415913F / 180.0);
CanvasWrapper _cvs = new CanvasWrapper();
CanvasWrapper.PathWrapper _arc = new CanvasWrapper.PathWrapper();
CanvasWrapper.PathWrapper _head = new CanvasWrapper.PathWrapper();
// The canvas is square with side _mrefreshtop, so this is both centre coordinate and circle
// radius.
float _center = (float) (_mrefreshtop / 2.0);
try { 
_cvs.Initialize(_iv_refresh.getObject());
_cvs.setAntiAlias(true);
_cvs.DrawCircle(_center,_center,_center,-1,true,1.0F);
float _posf = _pos;
// A pull that has not passed the centre line shows only the background circle.
if (_posf < _center) { 
return "";
 };
// Pull distance past the centre in pixels; at 76 the arc reaches full length and opacity.
int _offset = (int) (_posf - _center);
int _startangle = 0;
int _sweep = 0;
float _ratio = 0;
if (_offset < 76) { 
// The 0.01 term truncates away for any offset under 100, so the start angle stays 240 in this
// branch.
_startangle = (int) (240 + 0.01 * _offset);
// E.g. offset 20 gives sweep 330, so the arc runs from 260 to 350 degrees with ratio about 0.26.
_sweep = _offset * 4 + 250;
_ratio = (float) (_offset / 76.0);
 }else {
_startangle = (int) (240 + _offset * 0.01);
// E.g. offset 100 gives start 241 and sweep 551, so the arc runs from 341 to 651 degrees.
_sweep = _startangle + 310;
_ratio = 1.0F;
 };
int _endangle = _sweep + _offset;
int _angle = _startangle + _offset;
boolean _first = true;
// Sweep always exceeds the start angle, so at least one point is added and _arc is always
// initialized. Angle 0 is straight below the centre and angles grow clockwise on screen, 15
// degrees apart on a 10dip radius.
while (_angle <= _endangle) {
double _rad = _angle * _radian;
float _x = (float) (Common.DipToCurrent(10) * -Common.Sin(_rad) + _center);
float _y = (float) (_center + Common.Cos(_rad) * Common.DipToCurrent(10));
if (_first) { 
_arc.Initialize(_x,_y);
_first = false;
 }else {
_arc.LineTo(_x,_y);
 };
_angle += 15;
}
if (!_arconly) { 
// The tip sits 5 degrees past the arc end at 11dip. The base is 20 degrees back, and its corners
// spread up to 5dip either side of the arc as _ratio reaches 1.
double _tiprad = (_endangle + 5) * _radian;
_head.Initialize((float) (-Common.Sin(_tiprad) * Common.DipToCurrent(11) + _center),(float) (Common.Cos(_tiprad) * Common.DipToCurrent(11) + _center));
float _inner = Common.DipToCurrent(10) - Common.DipToCurrent(5) * _ratio;
double _baserad = (_endangle - 20) * _radian;
_head.LineTo((float) (-Common.Sin(_baserad) * _inner + _center),(float) (Common.Cos(_baserad) * _inner + _center));
float _outer = Common.DipToCurrent(10) + Common.DipToCurrent(5) * _ratio;
_head.LineTo((float) (-Common.Sin(_baserad) * _outer + _center),(float) (_center + Common.Cos(_baserad) * _outer));
if (_offset < 76) { 
// Alpha runs from 100 to 250 for offsets 0 to 75, inside the 0-255 range.
int _alpha = _offset * 2 + 100;
_cvs.DrawPath(_arc.getObject(),Colors.ARGB(_alpha,255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.ARGB(_alpha,255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.RGB(255,95,0),true,Common.DipToCurrent(3));
return "";
 };
// Arc-only mode draws just the arc, fully opaque.
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
	/**
	 * mode 0 and 2 disable the item, 1 and 3 enable it, and above 3 the permission flags or record
	 * state decide. Menu item indexes follow the command order up to Print, then drop by one
	 * because cmdPreview has no item of its own, so cmdTop uses item 8.
	 */

    /*
     * value rounded to the item's decimal places (INVCB.CB044 / CB048); roundUp rounds up instead.
     */
    public double _mgetdecimallen(double value, double decimals, boolean roundUp) throws Exception {
        int digits = (int) decimals;
        if (roundUp) {
            double scale = Math.pow(10, digits);
            return Math.ceil(value * scale - 1e-9) / scale;
        }
        return Common.Round2(value, digits);
    }

    public Common.ResumableSubWrapper _mgetnewnumbers(String type) throws Exception {
        ResumableSub_mGetNewNumbers numbers = new ResumableSub_mGetNewNumbers(this, type);
        numbers.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), numbers);
    }

    public Common.ResumableSubWrapper _mrefreshsum(int row) throws Exception {
        ResumableSub_mRefreshSum sum = new ResumableSub_mRefreshSum(this, row);
        sum.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sum);
    }

    public Common.ResumableSubWrapper _mselectitem(int row, String item, boolean byHand, boolean isCop) throws Exception {
        ResumableSub_mSelectItem select = new ResumableSub_mSelectItem(this, row, item, byHand, isCop);
        select.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), select);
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

    public Common.ResumableSubWrapper _mockj_cellruncode(erppublic._ftypecells cell, erppublic._ftypecancel cancel) throws Exception {
        ResumableSub_MOCKJ_CellRunCode run = new ResumableSub_MOCKJ_CellRunCode(this, cell, cancel);
        run.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), run);
    }

    public void _mviewpager_pagechanged(int position) throws Exception {
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    public void _resize(int width, int height) throws Exception {
        new ResumableSub_Resize(this, width, height).resume(ba, null);
    }

    public void _refrshpnend() throws Exception {
        new ResumableSub_RefrshPnEnd(this).resume(ba, null);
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

    public boolean _scrollview1_touch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception {
        try {
            // Returning false during a dropdown or while editing leaves the event to the scroll
            // view, so no refresh can start.
            if (_mdropdown) {
                return false;
            }
            if (_m_isedit != 0) {
                return false;
            }
            // action 0: down, 1: up, 2: move
            if (action == 0) {
                // A touch down sets a fresh baseline and stops any pending refresh timer.
                _endy = y;
                _starty = y;
                _timer_refresh.setEnabled(false);
                return false;
            }
            if (action != 1) {
                if (action == 2) {
                    // An _endy of 0 is taken to mean no baseline yet, so this move only sets the
                    // start and reports no drag.
                    if (_endy == 0.0F) {
                        _starty = _endy = y + _pn_refresh.getTop();
                        _movey = 0.0F;
                    } else {
                        _movey = (_endy = y + _pn_refresh.getTop()) - _starty;
                    }
                    // Only a downward drag at scroll offset 0 is consumed. Any other move is left
                    // to the scroll view.
                    if (_mposition == 0 && _movey > 0.0F) {
                        _refrshpnshow();
                        return true;
                    }
                }
            } else {
                // On release the position is offset by the top of _svp, not of the refresh panel
                // as in the move case.
                float moved = _movey = (_endy = y + _svp.getTop()) - _starty;
                // Returning true here keeps the scroll view from also handling the release that
                // ends a refresh pull.
                if (_mposition == 0 && moved > 0.0F) {
                    _refrshpnend();
                    return true;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return false;
    }

    public void _repaint(erppublic._ftypeparameter parameter) throws Exception {
        new ResumableSub_Repaint(this, parameter).resume(ba, null);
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

	public String _setbuttonandmenuenabled(String _cmd,byte _mode) throws Exception{
de.amberhome.actionbarhelper.MenuItemWrapper _mymenuitem = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_new = null;
boolean _b = false;
de.amberhome.actionbarhelper.MenuItemWrapper _m_del = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_approved = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_unapproved = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_invalid = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_print = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_first = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_last = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_refresh = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_save = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_cancel = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_appsum = null;
_mymenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
try {
 // Each m_arylimit entry holds one Y/N permission flag per command position
switch (BA.switchObjectToInt(_cmd,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdCreateSum")) {
case 0: {
_m_new = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (0))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
// New and Open always read entry 0, so they ignore which page is showing.
_b = _m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
// The icon is rebuilt only when the enabled state flips, so repeated calls in the same state skip
// loading the drawable. The icon is drawn from the same flag, so it matches the enabled state.
if (_m_new.getEnabled()!=_b) { 
_m_new.setEnabled(_b);
_m_new.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_new",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 1: {
_m_new = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (1))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_new.getEnabled()!=_b) { 
_m_new.setEnabled(_b);
_m_new.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_open",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 2: {
_m_new = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (2))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
// The entry comes from pagelimit at the current page. For example, page 2 with pagelimit(2)=3
// reads character 2 of m_arylimit(3). A short flag string or a bad index throws, the catch below
// logs it, and the item keeps its old state.
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_new.getEnabled()!=_b) { 
_m_new.setEnabled(_b);
_m_new.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_edit",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 3: {
_m_del = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (3))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_del.getEnabled()!=_b) { 
_m_del.setEnabled(_b);
_m_del.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_delete",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 4: {
_m_approved = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (4))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_approved.getEnabled()!=_b) { 
_m_approved.setEnabled(_b);
_m_approved.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_approved",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 5: {
_m_unapproved = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (5))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_unapproved.getEnabled()!=_b) { 
_m_unapproved.setEnabled(_b);
_m_unapproved.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_unapproved",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 6: {
_m_invalid = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (6))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_invalid.getEnabled()!=_b) { 
_m_invalid.setEnabled(_b);
_m_invalid.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_invalid",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 7: 
case 8: {
// cmdPreview shares this case but changes nothing; only cmdPrint updates item 7.
if ((_cmd).equals("cmdPrint")) { 
_m_print = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (7))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (7),(int) (8)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_print.getEnabled()!=_b) { 
_m_print.setEnabled(_b);
_m_print.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_print",_b,(int) (48),(int) (48)).getObject()));
 };
 };
 break; }
case 9: {
_m_first = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (8))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
// Top is enabled only while the first allrecnid entry is above 1.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1) { 
_b = Common.True;};
 };
 };
if (_m_first.getEnabled()!=_b) { 
_m_first.setEnabled(_b);
_m_first.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_top",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 10: {
_m_last = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (9))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
// Last is enabled while entry 0 is below size-1. With 6 entries, it is enabled for values up to 4.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_b = Common.True;};
 };
 };
if (_m_last.getEnabled()!=_b) { 
_m_last.setEnabled(_b);
_m_last.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_last",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 11: {
_m_refresh = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (10))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
// Refresh applies the same test as Last.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_b = Common.True;};
 };
 };
if (_m_refresh.getEnabled()!=_b) { 
_m_refresh.setEnabled(_b);
_m_refresh.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_refresh",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 12: {
_m_save = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (11))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
// Save, Cancel and Create Sum follow the edit state rather than the permission flags: only
// m_isedit 1 or 2 enables them.
if (_m_isedit==1 || _m_isedit==2) { 
_b = Common.True;
 };
 };
 };
if (_m_save.getEnabled()!=_b) { 
_m_save.setEnabled(_b);
_m_save.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_save",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 13: {
_m_cancel = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (12))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
if (_m_isedit==1 || _m_isedit==2) { 
_b = Common.True;
 };
 };
 };
if (_m_cancel.getEnabled()!=_b) { 
_m_cancel.setEnabled(_b);
_m_cancel.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_cancel",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 14: {
_m_appsum = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (13))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
if (_m_isedit==1 || _m_isedit==2) { 
_b = Common.True;
 };
 };
 };
if (_m_appsum.getEnabled()!=_b) { 
_m_appsum.setEnabled(_b);
_m_appsum.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"ic_refresh_file",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
}
;
 } 
       catch (Exception e) {
			// Errors are logged and swallowed, so callers cannot tell that the update failed.
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Sets the caption, text colour and tint of button id for action avalue. Only em sets the enabled
 * state. A missing permission only greys the text, so the button stays clickable whenever em is
 * true.
 */
public String _setbuttonbar(int _id,String _avalue,boolean _em) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybutton = null;
String _issum = "";
try { _issum = "N";
// issum is the tag of the view registered as "Approved". It stays "N" when the form has no such
// field.
if (_mobject.ContainsKey((Object)("Approved"))) { 
_issum = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());};
_mybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybutton = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.objects.ButtonWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_id).getObject())));
switch (BA.switchObjectToInt(_avalue,"New","Brow","Edit","Save","Cancel","Stop","Over","AutoSave")) {
case 0: {
_mybutton.setText(BA.ObjectToCharSequence("新建"));
if ((_m_arylimit[(int) (0)].substring((int) (0),(int) (1))).equals("Y") == false) { 
_mybutton.setTextColor(Colors.LightGray);
 }else {
_mybutton.setTextColor(Colors.Black);
 };
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 1: {
_mybutton.setText(BA.ObjectToCharSequence("打开"));
if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (1),(int) (2))).equals("Y") == false) { 
_mybutton.setTextColor(Colors.LightGray);
 }else {
// Allowed Open text is white on its teal tint, while the other allowed captions are black on light
// grey.
_mybutton.setTextColor(Colors.White);
 };
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(220,220,220),Colors.RGB(13,178,172),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 2: {
// Any tag other than "N" turns the Edit slot into an undo-approval button. That button checks flag
// 5 instead of flag 2, and it is tagged "UnApproved".
if ((_issum).equals("N") == false) { 
_mybutton.setText(BA.ObjectToCharSequence("撤审"));
if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6))).equals("Y") == false) { 
_mybutton.setTextColor(Colors.LightGray);
 }else {
_mybutton.setTextColor(Colors.Black);
 };
_avalue = "UnApproved";
 }else {
_mybutton.setText(BA.ObjectToCharSequence("修改"));
if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3))).equals("Y") == false) { 
_mybutton.setTextColor(Colors.LightGray);
 }else {
_mybutton.setTextColor(Colors.Black);
 };
 };
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 3: {
_mybutton.setText(BA.ObjectToCharSequence("保存"));
_mybutton.setTextColor(Colors.White);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(197,30,20),Colors.RGB(224,46,36),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 4: {
_mybutton.setText(BA.ObjectToCharSequence("放弃"));
_mybutton.setTextColor(Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 5: {
_mybutton.setText(BA.ObjectToCharSequence("停止扫描"));
_mybutton.setTextColor(Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 6: {
_mybutton.setText(BA.ObjectToCharSequence("停扫并生成领料单"));
_mybutton.setTextColor(Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 7: {
_mybutton.setText(BA.ObjectToCharSequence("自动保存"));
// AutoSave text is always light grey, whatever em says.
_mybutton.setTextColor(Colors.LightGray);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(197,30,20),Colors.RGB(224,46,36),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
default:
 // Unknown button values leave the tag and enabled state untouched
return "";
}
;
// The tag is written after the switch so the rewritten "UnApproved" action is stored. Click
// handling presumably reads this tag.
_mybutton.setTag((Object)(_avalue));
_mybutton.setEnabled(_em);
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Changing height triggers a repaint with default parameters.
 */
public String _setheight(int _h) throws Exception{
_mheight = _h;
_mbase.setHeight(_h);
_repaint(new com.zenbelio.lib.erppublic._ftypeparameter());
return "";
}
/**
 * Unlike the height setter, this only moves the base panel and does not repaint.
 */
public String _setleft(int _lf) throws Exception{
_mleft = _lf;
_mbase.setLeft(_lf);
return "";
}
/**
 * mpre names a key in mobject. An unknown name, or one mapped to -1, changes nothing.
 */
public String _setobjecttodefault(String _mpre) throws Exception{
int _id = 0;
erp80.library.erpcombobox _mycbo = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _mypnl = null;
anywheresoftware.b4a.BA.IterableList _views = null;
int _count = 0;
int _i = 0;
try { _mycbo = new erp80.library.erpcombobox();
if (_mpre.length()>0) { 
if (_mobject.ContainsKey((Object)(_mpre))) { 
_id = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_mpre))));
// -1 marks a registered name that has no view.
if (_id>-1) { 
_mycbo = (erp80.library.erpcombobox)(_svp.GetView(_id).getTag());
_mycbo._settext(_mycbo._getdefault());
 };
 };
 }else {
 // An empty name resets every combobox in the panel
_mypnl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// A recursive walk reaches comboboxes in nested panels. Views whose tag is not a combobox are
// skipped.
_views = _svp.GetAllViewsRecursive();
_count = _views.getSize();
for (_i = 0;_i < _count ;_i++){
_mypnl = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_i))));
if (_mypnl.getTag() instanceof erp80.library.erpcombobox) { 
_mycbo = (erp80.library.erpcombobox)(_mypnl.getTag());
_mycbo._settext(_mycbo._getdefault());
 };
 }
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * id is looked up in mobject to find the view index. That view's tag must be a combobox, otherwise
 * the cast throws and the error is only logged. v, t and push are passed to the combobox as given.
 */
public String _setobjectvalue(String _id,String _v,String _t,boolean _push,boolean _back) throws Exception{
int _m = 0;
erp80.library.erpcombobox _c = null;
try { _m = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_id))));
_c = (erp80.library.erpcombobox)(_svp.GetView(_m).getTag());
_c._additem(_v,_t,_push);
// When back is true, v is also passed to setback after it has been added.
if (_back==anywheresoftware.b4a.keywords.Common.True) { 
_c._setback(_v);};
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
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
        // Repaints with a fresh default parameter rather than the one last passed to _show.
        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    public String _show(String[] limits, erppublic._ftypeparameter parameter) throws Exception {
        try {
            _m_programid = parameter.Para0;
            _m_arylimit = limits;
            // Take the initial layout from the base panel on first show
            if (_mwidth == 0) {
                _mleft = _mbase.getLeft();
                _mtop = _mbase.getTop();
                _mwidth = _mbase.getWidth();
                _mheight = _mbase.getHeight();
            }
            _repaint(parameter);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _showimg(erpgrid grid, int row) throws Exception {
        new ResumableSub_ShowImg(this, grid, row).resume(ba, null);
    }

    public String _subshowlabel(String text, int color) throws Exception {
        try {
            // The text size is fitted to the current width and a 70 dip height, so long text
            // shrinks instead of overflowing the label.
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

    public Common.ResumableSubWrapper _toloadgrid(String gridId, String loadMode) throws Exception {
        ResumableSub_ToLoadGrid resumableSub = new ResumableSub_ToLoadGrid(this, gridId, loadMode);
        resumableSub.resume(ba, null);
        // Returns the running sub as a wrapper so a caller can Wait For its completion.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                resumableSub);
    }

    public void _toolbar1_click(String et, boolean flyout) throws Exception {
        new ResumableSub_ToolBar1_click(this, et, flyout).resume(ba, null);
    }

    public String _zxslv_ondrag(float dx, float dy) throws Exception {
        try {
            // Move the scanner view, keeping it inside the base panel
            erpcodebar2 scanner = _zxslv;
            scanner._setleft((int) Common.Max(0.0,
                    Common.Min(scanner._getleft() + dx, _mwidth - _zxslv._getwidth())));
            erpcodebar2 scannerView = _zxslv;
            scannerView._settop((int) Common.Max(0.0,
                    Common.Min(scannerView._gettop() + dy, _mheight - _zxslv._getheight())));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _zxslv_scanner_started() throws Exception {
        try {
            // Outside scan-card mode, a scanner that starts while visible is stopped and hidden
            // straight away.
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
            // In scan-card mode, a scanner that stops while visible is restarted, so scanning
            // stays continuous.
            if (_atscancard && _zxslv._getvisible()) {
                _zxslv._startscanner(false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _zxslv_scanresult(String contents, String formatName) throws Exception {
        new ResumableSub_zxslv_ScanResult(this, contents, formatName).resume(ba, null);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only SCROLL2POS is dispatched by name. Any other sub name gets SubNotFound.
        if (BA.fastSubCompare(sub, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(boolean result) throws Exception {}

    /**
     * Runs the bottom-bar command named by the button's tag and completes with true. It completes
     * with false only when another command is still running. Unknown tags do nothing and still
     * complete with true.
     */
    public static class ResumableSub_butButtomBar extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg04 parent;
        ButtonWrapper _v;
        boolean _mislong;

        public ResumableSub_butButtomBar(mocg04 parent, ButtonWrapper button, boolean isLong) {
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
                                // From here on, any exception jumps to state 33. That state logs
                                // the error, and the sub then completes with true.
                                state = 34;
                                catchState = 33;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 33;
                                continue;
                            case 4:
                                state = 9;
                                // Another command is still running
                                if (parent._mrunnow) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 9;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 31;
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
                                        state = 24;
                                        continue;
                                    case 5:
                                        state = 26;
                                        continue;
                                    case 6:
                                        state = 28;
                                        continue;
                                    case 7:
                                        state = 30;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 12:
                                state = 31;
                                parent._cmdnew(false);
                                continue;
                            case 14:
                                state = 31;
                                // Only Brow uses the long-press flag. The other commands ignore
                                // it.
                                parent._cmdbrow("", "", _mislong);
                                continue;
                            case 16:
                                state = 31;
                                parent._cmdedit(false);
                                continue;
                            case 18:
                                state = 19;
                                // _mrunnow is set before the first wait, so a tap during the save
                                // is rejected at state 4. The button text is changed while the
                                // save runs.
                                _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
                                parent._mrunnow = true;
                                continue;
                            case 19:
                                state = 22;
                                // In scan-card mode the save first waits for _cmdcreatesum and
                                // then _createmockk (states 35 and 36). Only after both does it go
                                // on to _cmdsave.
                                if (parent._atscancard) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                // State is set to 35 after WaitFor so the "complete" event resumes
                                // at the next step. The same pattern applies to 36 through 40.
                                Common.WaitFor("complete", ba, this, parent._cmdcreatesum(false, false));
                                state = 35;
                                return;
                            case 22:
                                state = 31;
                                Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                                state = 37;
                                return;
                            case 24:
                                state = 31;
                                parent._cmdcancel(false);
                                continue;
                            case 26:
                                state = 31;
                                _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u505c\u6b62"));
                                parent._mrunnow = true;
                                // Over toggles the CodeBar toolbar item, then waits for
                                // _cmdcreatesum and _createmockk before clearing _mrunnow.
                                parent._toolbar1_click("CodeBar", false);
                                Common.WaitFor("complete", ba, this, parent._cmdcreatesum(false, false));
                                state = 38;
                                return;
                            case 28:
                                state = 31;
                                parent._toolbar1_click("CodeBar", false);
                                continue;
                            case 30:
                                state = 31;
                                _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
                                parent._mrunnow = true;
                                Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
                                state = 40;
                                return;
                            case 31:
                                state = 34;
                                continue;
                            case 33:
                                state = 34;
                                // catchState is reset first, so an exception thrown while logging
                                // is rethrown rather than looping back here.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 34:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 35:
                                state = 22;
                                // The awaited sub's result arrives as result[0] and must be a
                                // Boolean. The value is stored but never changes the path taken.
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._createmockk());
                                state = 36;
                                return;
                            case 36:
                                state = 22;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 37:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                // _mrunnow is cleared only on these resumed paths. An exception
                                // raised during a wait jumps to state 33, which does not clear it.
                                parent._mrunnow = false;
                                continue;
                            case 38:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._createmockk());
                                state = 39;
                                return;
                            case 39:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                parent._mrunnow = false;
                                continue;
                            case 40:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                parent._mrunnow = false;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates to the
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

    public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg04 parent;

        public ResumableSub_butButtomBar1_Click(mocg04 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // The clicked view is read from Sender, so this sub must be started from a
                        // button event.
                        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        // Waits for the command to finish. Its Boolean result is stored and not
                        // otherwise used.
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(button, false));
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

    public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg04 parent;

        public ResumableSub_butButtomBar1_LongClick(mocg04 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        // Same as the click handler, except that isLong is true, which only
                        // changes the Brow command.
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(button, true));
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
	 * Parses a scanned code and acts on it. It returns False only when _getcodetype gives an empty
	 * value. In edit modes it returns _mselectitem's result, and otherwise True, even after a
	 * logged exception.
	 */
	public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
		public ResumableSub_CheckCodeType(com.pelrador.moc.mocg04 parent,
			String TheCode) {
			this.parent = parent;
			this.TheCode = TheCode;
		}
		com.pelrador.moc.mocg04 parent;
		String TheCode;
		int codeType =0 ;
		String CodeStr ="";
		String CodeValue ="";
		int k =0 ;
		String cprefix ="";
		String cpost ="";
		String cmiddle ="";
		erprun arun ;
		StringBuilderWrapper mf ;
		boolean Result;
		List ls;
		Map hs;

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
					codeType = (int) (0);
					CodeStr = "";
					CodeValue = "";
					 if (true) break;
				case 1:
					//try
					this.state = 105;
					// Any exception from here on jumps to state 104, is logged, and the sub still
					// returns True.
					this.catchState = 104;
					this.state = 3;
					if (true) break;
				case 3:
					this.state = 4;
					this.catchState = 104;
					CodeValue = erppublic._getcodetype(ba,TheCode);
					 if (true) break;
				case 4:
					//if
					this.state = 7;
					if (CodeValue.length()==0) { 
						this.state = 6;
					}if (true) break;
				case 6:
					this.state = 7;
					parent.__c.ReturnFromResumableSub(this, parent.__c.False);
					return;
				case 7:
					this.state = 8;
					// the first three characters give the code type, the rest is the code itself
					codeType = (int)(Double.parseDouble(CodeValue.substring((int) (0),(int) (3))));
					CodeStr = CodeValue.substring((int) (3));
					k = (int) (0);
					cprefix = "";
					cpost = "";
					cmiddle = "";
					 if (true) break;
				case 8:
					//if
					this.state = 102;
					// The range 10 to 20 is inclusive. Every other type goes to the select at
					// state 52.
					if (codeType>=10 && codeType<=20) { 
						this.state = 10;
					}else {
						this.state = 51;
					}if (true) break;
				case 10:
					this.state = 11;
					if (true) break;
				case 11:
					//if
					this.state = 16;
					// Types below 13 use the number itself as the prefix (12 gives "12"). Other
					// types take the first four characters of CodeStr, which must be at least that
					// long.
					if (codeType<13) { 
						this.state = 13;
					}else {
						this.state = 15;
					}if (true) break;
				case 13:
					this.state = 16;
					cprefix = BA.NumberToString(codeType);
					 if (true) break;
				case 15:
					this.state = 16;
					cprefix = CodeStr.substring((int) (0),(int) (4));
					 if (true) break;
				case 16:
					this.state = 17;
					arun = new erprun();
					mf = new StringBuilderWrapper();
					arun._initialize(ba);
					mf.Initialize();
					// Parameters are passed tab-separated with a leading tab, and the first one
					// fills @0.
					mf.Append("\t").Append(cprefix);
					parent.__c.WaitFor("complete", ba, this, (Object)(arun._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0",mf.ToString())));
					this.state = 106;
					return;
				case 106:
					this.state = 17;
					CodeValue = (String) result[0];
					;
					 if (true) break;
				case 17:
					//if
					this.state = 49;
					// AB003 values "51" and "52" pass. Any other value skips all handling and the
					// sub returns True.
					if (("_51_52_").indexOf(CodeValue)>-1) { 
						this.state = 19;
					}else {
						this.state = 48;
					}if (true) break;
				case 19:
					this.state = 20;
					if (true) break;
				case 20:
					//select
					this.state = 29;
					// Only 20, 15 and 16 have their own layouts. Types 10 to 14 and 17 to 19 take
					// the whole CodeStr.
					switch (BA.switchObjectToInt(codeType,(int) (20),(int) (15),(int) (16))) {
						case 0: {
							this.state = 22;
							break;
						}
						case 1: {
							this.state = 24;
							break;
						}
						case 2: {
							this.state = 26;
							break;
						}
						default: {
							this.state = 28;
							break;
						}
					}
					if (true) break;
				case 22:
					this.state = 29;
					CodeValue = CodeStr.substring((int) (4));
					cpost = "";
					cmiddle = "";
					 if (true) break;
				case 24:
					this.state = 29;
					// Two digits after the prefix give the code length k. For example,
					// "ABCD05XXXXXYYY" gives k 5, CodeValue "XXXXX" and cpost "YYY". If k exceeds
					// the remaining length, substring throws.
					k = (int)(Double.parseDouble(erppublic._val(ba,CodeStr.substring((int) (4),(int) (6)))));
					CodeValue = CodeStr.substring((int) (6));
					cpost = CodeValue.substring(k);
					CodeValue = CodeValue.substring((int) (0),k);
					 if (true) break;
				case 26:
					this.state = 29;
					// One digit gives the code length, and the next digit gives cpost's length.
					// For example, "ABCD3XYZ2PQRS" gives CodeValue "XYZ", cpost "PQ" and cmiddle
					// "RS".
					k = (int)(Double.parseDouble(erppublic._val(ba,CodeStr.substring((int) (4),(int) (5)))));
					CodeValue = CodeStr.substring((int) (5));
					cpost = CodeValue.substring(k);
					CodeValue = CodeValue.substring((int) (0),k);
					k = (int)(Double.parseDouble(erppublic._val(ba,cpost.substring((int) (0),(int) (1)))));
					cmiddle = cpost.substring((int) (k+1));
					cpost = cpost.substring((int) (1),(int) (k+1));
					 if (true) break;
				case 28:
					this.state = 29;
					CodeValue = CodeStr;
					cpost = "";
					 if (true) break;
				case 29:
					this.state = 46;
					// while adding or editing the code selects the item, otherwise the order is looked up
					if (parent._m_isedit==1 || parent._m_isedit==2) { 
						this.state = 31;
					}else {
						this.state = 33;
					}if (true) break;
				case 31:
					this.state = 46;
					// The item key is the prefix and the code joined by a tab. Its Boolean result
					// is passed straight back to the caller.
					parent.__c.WaitFor("complete", ba, this, (Object)(parent._mselectitem((int) (-1),cprefix+"\t"+CodeValue,parent.__c.False,parent.__c.False)));
					this.state = 107;
					return;
				case 107:
					this.state = 46;
					Result = (Boolean) result[0];
					parent.__c.ReturnFromResumableSub(this, Result);
					return;
				case 33:
					this.state = 34;
					// Re-initialising clears the parameter left over from the CMSAB query before
					// @0 and @1 are appended.
					mf.Initialize();
					mf.Append("\t").Append(cprefix);
					mf.Append("\t").Append(CodeValue);
					parent.__c.WaitFor("complete", ba, this, (Object)(arun._asp0(BA.NumberToString(0),"SELECT KJ001,KJ002 FROM MOCKJ WHERE KJ003=@0 AND KJ004=@1",mf.ToString())));
					this.state = 108;
					return;
				case 108:
					this.state = 34;
					ls = (List) result[0];
					;
					if (true) break;
				case 34:
					//if
					this.state = 45;
					// Entry 1 is read, so at least two entries are required. A list of size one or
					// less is treated as no match and shows the notice.
					if (ls.getSize()>1) { 
						this.state = 36;
					}else {
						this.state = 38;
					}if (true) break;
				case 36:
					this.state = 45;
					hs = new Map();
					hs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ls.Get((int) (1)));
					parent._cmdbrow(BA.ObjectToString(hs.Get((Object)("0"))),BA.ObjectToString(hs.Get((Object)("1"))),parent.__c.False);
					 if (true) break;
				case 38:
					this.state = 39;
					if (true) break;
				case 39:
					//if
					this.state = 44;
					if (parent._atscancard) { 
						this.state = 41;
					}else {
						this.state = 43;
					}if (true) break;
				case 41:
					this.state = 44;
					parent._subshowlabel("此工单尚未领料",parent.__c.Colors.Black);
					 if (true) break;
				case 43:
					this.state = 44;
					parent._merp._toastmessageshow2("此工单尚未领料",parent.__c.False);
					 if (true) break;
				case 44:
					this.state = 45;
					 if (true) break;
				case 45:
					this.state = 46;
					 if (true) break;
				case 46:
					this.state = 49;
					 if (true) break;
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
					//select
					this.state = 101;
					// Each branch of this select goes straight to state 101, so for these types
					// the sub just returns True.
					switch (BA.switchObjectToInt(codeType,(int) (13),(int) (40),(int) (110),(int) (130),(int) (135),(int) (30),(int) (31),(int) (60),(int) (61),(int) (62),(int) (63),(int) (64),(int) (80),(int) (81),(int) (82),(int) (91),(int) (92),(int) (93),(int) (94),(int) (95),(int) (103),(int) (104),(int) (105))) {
						case 0: {
							this.state = 54;
							break;
						}
						case 1: {
							this.state = 70;
							break;
						}
						case 2: {
							this.state = 94;
							break;
						}
						case 3: {
							this.state = 96;
							break;
						}
						case 4: {
							this.state = 98;
							break;
						}
						case 5: {
							this.state = 56;
							break;
						}
						case 6: {
							this.state = 58;
							break;
						}
						case 7: {
							this.state = 60;
							break;
						}
						case 8: {
							this.state = 62;
							break;
						}
						case 9: {
							this.state = 64;
							break;
						}
						case 10: {
							this.state = 66;
							break;
						}
						case 11: {
							this.state = 68;
							break;
						}
						case 12: {
							this.state = 74;
							break;
						}
						case 13: {
							this.state = 72;
							break;
						}
						case 14: {
							this.state = 76;
							break;
						}
						case 15: {
							this.state = 78;
							break;
						}
						case 16: {
							this.state = 80;
							break;
						}
						case 17: {
							this.state = 82;
							break;
						}
						case 18: {
							this.state = 84;
							break;
						}
						case 19: {
							this.state = 86;
							break;
						}
						case 20: {
							this.state = 88;
							break;
						}
						case 21: {
							this.state = 90;
							break;
						}
						case 22: {
							this.state = 92;
							break;
						}
						default: {
							this.state = 100;
							break;
						}
					}
					if (true) break;
				case 54:
					this.state = 101;
					 break;
				case 56:
					this.state = 101;
					break;
				case 58:
					this.state = 101;
					break;
				case 60:
					this.state = 101;
					break;
				case 62:
					this.state = 101;
					break;
				case 64:
					this.state = 101;
					break;
				case 66:
					this.state = 101;
					break;
				case 68:
					this.state = 101;
					break;
				case 70:
					this.state = 101;
					break;
				case 72:
					this.state = 101;
					break;
				case 74:
					this.state = 101;
					break;
				case 76:
					this.state = 101;
					break;
				case 78:
					this.state = 101;
					break;
				case 80:
					this.state = 101;
					break;
				case 82:
					this.state = 101;
					break;
				case 84:
					this.state = 101;
					break;
				case 86:
					this.state = 101;
					break;
				case 88:
					this.state = 101;
					break;
				case 90:
					this.state = 101;
					break;
				case 92:
					this.state = 101;
					break;
				case 94:
					this.state = 101;
					 break;
				case 96:
					this.state = 101;
					 break;
				case 98:
					this.state = 101;
					 break;
				case 100:
					this.state = 101;
					 break;
				case 101:
					this.state = 102;
					 break;
				case 102:
					this.state = 105;
					;
					 if (true) break;
				case 104:
					this.state = 105;
					this.catchState = 0;
					erppublic._logerror2(ba,parent.__c.LastException(ba));
					 if (true) break;
				case 105:
					this.state = -1;
					this.catchState = 0;
					parent.__c.ReturnFromResumableSub(this, parent.__c.True);
					return;
				default:
					break;
				}
			} catch (Exception e) {
				// A zero catchState means the failure happened outside the try region, so it
				// propagates to the caller.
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
	 * Handles hardware keys. Back only acts while editing, and Menu opens the menu. Other keys do
	 * nothing and no value is returned.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(com.pelrador.moc.mocg04 parent,
			int keyCode) {
			this.parent = parent;
			this.keyCode = keyCode;
		}
		com.pelrador.moc.mocg04 parent;
		int keyCode;
		int answer = 0;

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
					this.state = 31;
					this.catchState = 30;
					this.state = 3;
					if (true) break;
				case 3:
					this.state = 4;
					this.catchState = 30;
					if (true) break;
				case 4:
					//select
					this.state = 28;
					switch (BA.switchObjectToInt(keyCode,parent.__c.KeyCodes.KEYCODE_BACK,parent.__c.KeyCodes.KEYCODE_MENU)) {
						case 0: {
							this.state = 6;
							break;
						}
						case 1: {
							this.state = 27;
							break;
						}
					}
					if (true) break;
				case 6:
					this.state = 7;
					if (true) break;
				case 7:
					//if
					this.state = 25;
					// With _m_isedit at 0, Back is ignored here.
					if (parent._m_isedit>0) { 
						this.state = 9;
					}else {
						this.state = 24;
					}if (true) break;
				case 9:
					this.state = 10;
					if (true) break;
				case 10:
					//if
					this.state = 22;
					if (parent._m_isedit==1) { 
						this.state = 12;
					}else {
						this.state = 14;
					}if (true) break;
				case 12:
					this.state = 22;
					parent._cmdcancel(parent.__c.False);
					 if (true) break;
				case 14:
					this.state = 15;
					// ask before discarding unsaved changes
					parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
					this.state = 32;
					return;
				case 32:
					this.state = 15;
					answer = (Integer) result[0];
					;
					 if (true) break;
				case 15:
					//if
					this.state = 18;
					// Choosing cancel leaves edit mode untouched and raises no event.
					if (answer==parent._merp._cancel) { 
						this.state = 17;
					}if (true) break;
				case 17:
					this.state = 18;
					return;
				case 18:
					//if
					this.state = 21;
					// The check requires two parameters, matching the two values passed below, so
					// a handler with another signature is never called.
					if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) { 
						this.state = 20;
					}if (true) break;
				case 20:
					this.state = 21;
					parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
					 if (true) break;
				case 21:
					this.state = 22;
					 if (true) break;
				case 22:
					this.state = 25;
					;
					 if (true) break;
				case 24:
					this.state = 25;
					 if (true) break;
				case 25:
					this.state = 28;
					;
					 if (true) break;
				case 27:
					this.state = 28;
					// False is passed through to _openmenu as is.
					parent._openmenu(parent.__c.False);
					 if (true) break;
				case 28:
					this.state = 31;
					;
					 if (true) break;
				case 30:
					this.state = 31;
					this.catchState = 0;
					// The error is logged and the sub ends normally without rethrowing.
					erppublic._logerror2(ba,parent.__c.LastException(ba));
					 if (true) break;
				case 31:
					this.state = -1;
					this.catchState = 0;
					;
					 if (true) break;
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
	 * Approves the current record. It returns true only after the approval call reports success.
	 * Permission denial, an empty date, a date check failure, missing setup data, a failed call or
	 * any exception all return false.
	 */
	public static class ResumableSub_cmdApproved extends BA.ResumableSub {

		public ResumableSub_cmdApproved(com.pelrador.moc.mocg04 parent, String _mdate, boolean _mnoshow) {
			this.parent = parent;
			this._mdate = _mdate;
			this._mnoshow = _mnoshow;
		}

		com.pelrador.moc.mocg04 parent;
		String _mdate;
		boolean _mnoshow;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mki001 = "";
		String _mki002 = "";
		erpdatepicker _mdatesel = null;
		String _result = "";
		String _resustr = "";
		int _answer = 0;
		List _listrs = null;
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
								state = 1;
								continue;
							case 1:
								// The state is overwritten straight away. What matters is
								// catchState 50, which routes any exception from here on to the
								// false return.
								state = 51;
								catchState = 50;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 50;
								_run = new erprun();
								_sb = new StringBuilderWrapper();
								_temprs = new Map();
								_mki001 = parent._getobjectvalue("KI001", (byte) 0);
								_mki002 = parent._getobjectvalue("KI002", (byte) 0);
								continue;
							case 4:
								state = 7;
								// the fifth character of the current page's limit string is the approval permission flag
								if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
										.substring(4, 5).equals("Y")) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
								Common.ReturnFromResumableSub(this, false);
								return;
							case 7:
								state = 16;
								if (_mdate.length() == 0) {
									state = 9;
								}
								continue;
							case 9:
								state = 10;
								_mdatesel = new erpdatepicker();
								_mdatesel._initialize(ba, parent, "");
								_mdate = erppublic._getdati(ba, false, "", 4, "");
								Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
								state = 52;
								return;
							case 10:
								state = 15;
								// An empty picker result ends the sub with false before any query
								// runs.
								if (_result.length() == 0) {
									state = 12;
								}
								continue;
							case 12:
								state = 15;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 15:
								state = 16;
								continue;
							case 16:
								state = 17;
								_mdate = erppublic._formatdate(ba, _mdate, "yyyyMMdd", "", "");
								_sb.Initialize();
								// Each tab-prefixed value becomes the next @n parameter in order.
								// The first six characters of the yyyyMMdd date (yyyyMM) bind to
								// @0 and the full date to @1. A formatted date shorter than six
								// characters throws, and the catch ends the sub with false.
								_sb.Append("\t").Append(_mdate.substring(0, 6));
								_sb.Append("\t").Append(_mdate);
								_run._initialize(ba);
								Common.WaitFor("complete", ba, this,
										_run._asp1(BA.NumberToString(0), (byte) 1,
										"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
								state = 53;
								return;
							case 17:
								state = 24;
								// A count other than zero means the chosen date is not past AA011
								// or AA013, so approval is refused.
								if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
									state = 19;
								}
								continue;
							case 19:
								state = 20;
								continue;
							case 20:
								state = 23;
								// _mnoshow only suppresses the dialog. The sub still returns
								// false.
								if (!_mnoshow) {
									state = 22;
								}
								continue;
							case 22:
								{
									state = 23;
									CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
									Common.WaitFor("complete", ba, this,
											parent._merp._msgbox2async2("\u5ba1\u6838\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f",
											"\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
									state = 54;
									return;
								}
							case 23:
								state = 24;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 24:
								state = 25;
								_sb.Initialize();
								_sb.Append("\t").Append("MOCKK");
								// MOCKK binds to @0. The query takes at most one row.
								Common.WaitFor("complete", ba, this,
										_run._asp0(BA.NumberToString(1),
										"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",
										_sb.ToString()));
								state = 55;
								return;
							case 25:
								state = 48;
								// Only index 1 of the result list is read, so a list of one entry
								// or fewer counts as no matching data.
								if (_listrs.getSize() > 1) {
									state = 27;
									continue;
								}
								state = 43;
								continue;
							case 27:
								state = 28;
								// Keys "0" and "1" are column positions, holding TS013 and TS015
								// from the SELECT above.
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
										(java.util.Map) _listrs.Get(1));
								_sb.Initialize();
								_sb.Append("\t").Append(parent._m_programid);
								_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
								_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
								_sb.Append("\t").Append(_mki001);
								// Chr(8) joins KI001 and KI002 inside one parameter, since a tab
								// here would split them into two separate parameters.
								_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mki002);
								_sb.Append("\t").Append(_mdate);
								Common.WaitFor("complete", ba, this,
										_run._asp5("G04", "MOC", "Approved", _sb.ToString()));
								state = 56;
								return;
							case 28:
								state = 41;
								// Only "1" means success. Any other text is the failure message
								// that is shown to the user.
								if (_result1.equals("1")) {
									state = 30;
									continue;
								}
								state = 36;
								continue;
							case 30:
								state = 31;
								continue;
							case 31:
								state = 34;
								if (!_mnoshow) {
									state = 33;
								}
								continue;
							case 33:
								state = 34;
								parent._merp._toastmessageshow2("\u5ba1\u6838\u6210\u529f\uff01", false);
								// The refresh runs only when messages are shown. The log entry
								// below is written on every success.
								parent._cmdrefresh();
								continue;
							case 34:
								state = 41;
								// The log key is KI001 and KI002 joined by a hyphen.
								_run._cmdsavelog("2", "7", parent._m_programid, erppublic._landinguserno, _mki001 + "-" + _mki002,
										"");
								Common.ReturnFromResumableSub(this, true);
								return;
							case 36:
								state = 37;
								continue;
							case 37:
								state = 40;
								if (!_mnoshow) {
									state = 39;
								}
								continue;
							case 39:
								{
									state = 40;
									CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
									Common.WaitFor("complete", ba, this,
											parent._merp._msgbox2async2(_result1, "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "",
											"", icon, true));
									state = 57;
									return;
								}
							case 40:
								state = 41;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 41:
								state = 48;
								continue;
							case 43:
								state = 44;
								continue;
							case 44:
								state = 47;
								if (!_mnoshow) {
									state = 46;
								}
								continue;
							case 46:
								{
									state = 47;
									CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
									Common.WaitFor("complete", ba, this,
											parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01",
											"\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "", "", icon, true));
									state = 58;
									return;
								}
							case 47:
								state = 48;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 48:
								state = 51;
								continue;
							case 50:
								// any exception inside the try block ends the sub with false
								state = 51;
								catchState = 0;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 51:
								state = -1;
								catchState = 0;
								continue;
							case 52:
								state = 10;
								_result = (String) result[0];
								_mdate = _result;
								continue;
							case 53:
								state = 17;
								_resustr = (String) result[0];
								continue;
							case 54:
								state = 23;
								_answer = (Integer) result[0];
								continue;
							case 55:
								state = 25;
								_listrs = (List) result[0];
								continue;
							case 56:
								state = 28;
								_result1 = (String) result[0];
								continue;
							case 57:
								state = 40;
								_answer = (Integer) result[0];
								continue;
							case 58:
								state = 47;
								_answer = (Integer) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// catchState is 0 only before the try region starts and after it ends, so
					// exceptions there propagate to the caller.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

    // Browse mode: selects the records to show, sizes the page set (at most 3 pages)
    // and loads each visible page through _cmdopen.
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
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
        String[] _c = null;
        erprun _run = null;
        String _resustr = "";
        erppublic._ftypereturn _mreturnvalue = null;
        erpopengrid _mopen = null;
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
        erppublic._ftypereturn _resu = null;
        mocg04 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;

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
                                continue;
                            case 1:
                                state = 102;
                                catchState = 101;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 101;
                                continue;
                            case 4:
                                // second flag of the first limit string grants browsing
                                state = 7;
                                // A first limit string shorter than two characters throws here.
                                // The exception is caught, logged, and the sub returns false.
                                if (!this.parent._m_arylimit[0].substring(1, 2).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                // _c starts empty, and every path that reaches the record parsing
                                // replaces it. Failure paths return before that point.
                                Arrays.fill(_c = new String[0], "");
                                continue;
                            case 8:
                                state = 33;
                                if (_mcreatedatestr.length() > 0) {
                                    state = 10;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 20;
                                if (_m_codeno.length() > 0) {
                                    state = 13;
                                    continue;
                                }
                                state = 19;
                                continue;
                            case 13:
                                {
                                    state = 14;
                                    (_run = new erprun())._initialize(ba);
                                    // The parameters are passed as one tab-prefixed string, one
                                    // field for each @n placeholder in order.
                                    String sql = "SELECT CreateDate FROM " + this.parent._m_bootgrid
                                            + " WHERE KI001=@0 AND KI002=@1";
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1, sql,
                                                    "\t" + _mcreatedatestr + "\t" + _m_codeno));
                                    state = 103;
                                    return;
                                }
                            case 14:
                                state = 17;
                                // An empty result means no matching row. The sub returns false and
                                // leaves the pages and the record list untouched.
                                if (_resustr.length() == 0) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 17:
                                state = 20;
                                // Builds the same layout the grid returns: current record, then a
                                // Chr(8)-prefixed list. For a result "R" this gives _c = ["R",
                                // Chr(8)+"R", " "], so the list holds just that one record.
                                _c = Regex.Split("\t", _resustr + "\t" + BA.ObjectToString(Common.Chr(8))
                                        + _resustr + "\t ");
                                continue;
                            case 19:
                                state = 20;
                                // The trailing "\t " guarantees the split yields at least two
                                // elements, so _c[1] exists even when the list part is empty.
                                _c = Regex.Split("\t", _mcreatedatestr + "\t ");
                                continue;
                            case 20:
                                state = 33;
                                // A record found by date never counts as a grid selection.
                                this.parent._m_isselectopen = false;
                                continue;
                            case 22:
                                state = 23;
                                _mreturnvalue = new erppublic._ftypereturn();
                                (_mopen = new erpopengrid())._initialize(ba, this.parent, "");
                                _mreturnvalue.Initialize();
                                _showtype = 1;
                                continue;
                            case 23:
                                state = 26;
                                if (_mislong) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                // Bit 32 is added to the show type only when _mislong is set.
                                _showtype = Bit.Or(_showtype, 32);
                                continue;
                            case 26:
                                state = 27;
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("!" + this.parent._m_programid, this.parent._m_bootgrid,
                                                "", "", "", "", "", "", this.parent._m_programid + "_cmdBrow",
                                                _showtype, true, this.parent._thewincaption, "",
                                                false, true, "", _mreturnvalue));
                                state = 104;
                                return;
                            case 27:
                                state = 32;
                                // A result shorter than two characters is treated as "nothing
                                // chosen", and the sub returns false.
                                if (_resustr.length() < 2) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 32;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 32:
                                state = 33;
                                _c = Regex.Split("\t", _resustr + "\t ");
                                // Only a ReturnStr of exactly "1" marks the grid selection as
                                // open.
                                this.parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
                                continue;
                            case 33:
                                {
                                    // _c[0] is the current record, _c[1] the Chr(8)-separated record list
                                    state = 34;
                                    _a = _c[0];
                                    String[] ids = _c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[1]);
                                    _i = 0;
                                    _j = 0;
                                    _z = 0;
                                    _w = 0;
                                    _location = 0;
                                    // The list string starts with Chr(8), so ids[0] is an empty
                                    // leading slot and _j is the record count. For example,
                                    // Chr(8)+"A"+Chr(8)+"B" splits into ["", "A", "B"], giving _j
                                    // = 2.
                                    _j = ids.length - 1;
                                    this.parent._allrecnid.Initialize();
                                    this.parent._allrecnid.AddAll(Common.ArrayToList(_c));
                                    // Slot 0 of _allrecnid is reused to hold the 1-based position
                                    // of the current record. The default is 1 until a match is
                                    // found.
                                    this.parent._allrecnid.Set(0, 1);
                                    _location = 1;
                                    continue;
                                }
                            case 34:
                                state = 41;
                                this.step43 = 1;
                                limit43 = _j;
                                _i = 1;
                                state = 105;
                                continue;
                            case 36:
                                state = 37;
                                continue;
                            case 37:
                                state = 40;
                                // The first match wins and leaves the loop. If no id equals the
                                // current record, the position stays 1.
                                if (_c[_i].equals(_a)) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                _location = _i;
                                this.parent._allrecnid.Set(0, _location);
                                state = 41;
                                continue;
                            case 40:
                                state = 106;
                                continue;
                            case 41:
                                state = 42;
                                // Swiping stays disabled while pages are rebuilt and loaded. It is
                                // re-enabled only on the success path at the end.
                                this.parent._mviewpager.setPagingEnabled(false);
                                _z = this.parent._pagelist.getSize();
                                continue;
                            case 42:
                                state = 65;
                                // From here on _j is the number of pages to show, not the record
                                // count. The record count remains _allrecnid.getSize() - 1.
                                if (_j > _z) {
                                    state = 44;
                                    continue;
                                }
                                if (_z > _j) {
                                    state = 60;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 50;
                                // Both branches cap the page count at 3 whenever pages must be
                                // added.
                                if (_j - _z > 3) {
                                    state = 47;
                                    continue;
                                }
                                if (_j > 3) {
                                    state = 49;
                                }
                                continue;
                            case 47:
                                state = 50;
                                _j = 3;
                                continue;
                            case 49:
                                state = 50;
                                _j = 3;
                                continue;
                            case 50:
                                state = 51;
                                _h = 0;
                                // Page 0 must already exist. Its height is used for every new
                                // page.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(0));
                                continue;
                            case 51:
                                state = 54;
                                // Caches the two inner panels of page 0 only on the first run.
                                if (!this.parent._svp.IsInitialized()) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 54;
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                continue;
                            case 54:
                                state = 55;
                                _h = this.parent._sv.getHeight();
                                continue;
                            case 55:
                                // add the missing pages
                                state = 58;
                                this.step65 = 1;
                                limit65 = _j - 1;
                                _i = _z;
                                state = 107;
                                continue;
                            case 57:
                                state = 108;
                                // The four page lists must stay the same length and order. The
                                // added placeholders are overwritten once each page is loaded.
                                this.parent._pagelist.Add(this.parent._createpage(_i, _h, false).getObject());
                                this.parent._pagetitle.Add(_i);
                                this.parent._pagelimit.Add(_i);
                                this.parent._pageflag.Add(_i);
                                continue;
                            case 58:
                                state = 65;
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                // drop the surplus pages
                                state = 64;
                                this.step73 = 1;
                                limit73 = _z - 1;
                                _i = _j;
                                state = 109;
                                continue;
                            case 63:
                                state = 110;
                                // Removing repeatedly at the fixed index _j drops the tail one
                                // item at a time. It runs _z - _j times.
                                this.parent._pagelist.RemoveAt(_j);
                                this.parent._pagetitle.RemoveAt(_j);
                                this.parent._pagelimit.RemoveAt(_j);
                                this.parent._pageflag.RemoveAt(_j);
                                continue;
                            case 64:
                                state = 65;
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
                                continue;
                            case 65:
                                state = 88;
                                // Picks _z, the record shown on page 0, and which page is visible.
                                // The current record goes on page 0 when it is first, on page 2
                                // when it is last, and on page 1 otherwise.
                                if (_location == 1) {
                                    state = 67;
                                    continue;
                                }
                                state = 73;
                                continue;
                            case 67:
                                state = 68;
                                _z = 1;
                                continue;
                            case 68:
                                state = 71;
                                if (this.parent._mviewpager.getCurrentPage() != 0) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                this.parent._mviewpager.GotoPage(0, false);
                                continue;
                            case 71:
                                state = 88;
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 87;
                                // Example with 10 records at position 10: _z = 8, so pages show
                                // records 8, 9 and 10, and page 2 is current. At position 2 of 2
                                // the else branch gives _z = 1 with page 1 current.
                                if (_location > 2 && _location == this.parent._allrecnid.getSize() - 1) {
                                    state = 76;
                                    continue;
                                }
                                state = 82;
                                continue;
                            case 76:
                                state = 77;
                                _z = _location - 2;
                                continue;
                            case 77:
                                state = 80;
                                if (this.parent._mviewpager.getCurrentPage() != 2) {
                                    state = 79;
                                }
                                continue;
                            case 79:
                                state = 80;
                                this.parent._mviewpager.GotoPage(2, false);
                                continue;
                            case 80:
                                state = 87;
                                continue;
                            case 82:
                                state = 83;
                                // Example: position 5 gives _z = 4, so pages show records 4, 5 and
                                // 6, and page 1 is current.
                                _z = _location - 1;
                                continue;
                            case 83:
                                state = 86;
                                if (this.parent._mviewpager.getCurrentPage() != 1) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 86;
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 86:
                                state = 87;
                                continue;
                            case 87:
                                state = 88;
                                continue;
                            case 88:
                                state = 89;
                                this.parent._toolbar1._settitel("\u6b63\u5728\u52a0\u8f7d.");
                                _mpage = this.parent._mviewpager.getCurrentPage();
                                // Both arrays have one entry per page. A byte easily holds page
                                // numbers up to 3.
                                this.parent._pageindex = new byte[_j];
                                _d = new int[_j];
                                continue;
                            case 89:
                                state = 92;
                                this.step103 = 1;
                                limit103 = _j - 1;
                                _i = 0;
                                state = 111;
                                continue;
                            case 91:
                                state = 112;
                                this.parent._pageindex[_i] = (byte) _i;
                                // Page i shows record _z + i.
                                _d[_i] = _z + _i;
                                continue;
                            case 92:
                                state = 95;
                                if (_mpage != 0) {
                                    state = 94;
                                }
                                continue;
                            case 94:
                                // load the current page first: swap it with slot 0
                                state = 95;
                                // Swaps entry 0 with the visible page so the visible page loads
                                // first. For example, _mpage = 1 and _z = 4 turn [0,1,2]/[4,5,6]
                                // into [1,0,2]/[5,4,6].
                                _i = this.parent._pageindex[0];
                                this.parent._pageindex[0] = (byte) _mpage;
                                this.parent._pageindex[_mpage] = (byte) _i;
                                _i = _d[0];
                                _d[0] = _d[_mpage];
                                _d[_mpage] = _i;
                                continue;
                            case 95:
                                state = 96;
                                // The progress dialog covers only the first (visible) page. It is
                                // hidden as soon as that page has loaded.
                                Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("\u6b63\u5728\u52a0\u8f7d..."), true);
                                _w = this.parent._pageindex[0];
                                _z = _d[0];
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(_w));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                // The panel tag records which record index this page displays.
                                this.parent._svp.setTag(_z);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_z))));
                                state = 113;
                                return;
                            case 96:
                                state = 99;
                                this.step128 = 1;
                                limit128 = _j - 1;
                                _i = 1;
                                state = 114;
                                continue;
                            case 98:
                                state = 115;
                                // Adds one dot to the toolbar title per background page, as
                                // progress.
                                this.parent._toolbar1._settitel(this.parent._toolbar1._gettitel() + ".");
                                _w = this.parent._pageindex[_i];
                                _z = _d[_i];
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(_w));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._svp.setTag(_z);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_z))));
                                state = 116;
                                return;
                            case 99:
                                state = 102;
                                // The title shows the current position over the total record
                                // count, excluding slot 0.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.NumberToString(_location) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                // Leaves _sv, _svp and _svp2 pointing at the visible page. After
                                // the swap, that page is _pageindex[0], so later actions work on
                                // what the user sees.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(this.parent._pageindex[0]));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._mviewpager.setPagingEnabled(true);
                                this.parent._m_isedit = 0;
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCreateSum", (byte) 0);
                                this.parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 0);
                                this.parent._setbuttonbar(0, "Edit", true);
                                this.parent._setbuttonbar(1, "Brow", true);
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 101:
                                state = 102;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 102:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 103:
                                state = 14;
                                // Resumption states store the WaitFor result and continue at the
                                // step after the call.
                                _resustr = (String) os[0];
                                continue;
                            case 104:
                                state = 27;
                                _resustr = (String) os[0];
                                continue;
                            case 105:
                                state = 41;
                                if (step43 > 0 && _i <= limit43 || step43 < 0 && _i >= limit43) {
                                    state = 36;
                                }
                                continue;
                            case 106:
                                state = 105;
                                _i += this.step43;
                                continue;
                            case 107:
                                state = 58;
                                if (step65 > 0 && _i <= limit65 || step65 < 0 && _i >= limit65) {
                                    state = 57;
                                }
                                continue;
                            case 108:
                                state = 107;
                                _i += this.step65;
                                continue;
                            case 109:
                                state = 64;
                                if (step73 > 0 && _i <= limit73 || step73 < 0 && _i >= limit73) {
                                    state = 63;
                                }
                                continue;
                            case 110:
                                state = 109;
                                _i += this.step73;
                                continue;
                            case 111:
                                state = 92;
                                if (step103 > 0 && _i <= limit103 || step103 < 0 && _i >= limit103) {
                                    state = 91;
                                }
                                continue;
                            case 112:
                                state = 111;
                                _i += this.step103;
                                continue;
                            case 113:
                                state = 96;
                                // The page title is set to the loaded record index. The page's
                                // limit and flag come from the _cmdopen result.
                                if (!(os[0] instanceof erppublic._ftypereturn)) {
                                    Common.ProgressDialogHide();
                                    this.parent._mviewpager.setPagingEnabled(true);
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                                _resu = (erppublic._ftypereturn) os[0];
                                this.parent._pagetitle.Set(_w, _z);
                                this.parent._pagelimit.Set(_w, _resu.Limit);
                                this.parent._pageflag.Set(_w, _resu.FLag);
                                Common.ProgressDialogHide();
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(_mpage));
                                continue;
                            case 114:
                                state = 99;
                                if (step128 > 0 && _i <= limit128 || step128 < 0 && _i >= limit128) {
                                    state = 98;
                                }
                                continue;
                            case 115:
                                state = 114;
                                _i += this.step128;
                                continue;
                            case 116:
                                state = 115;
                                if (!(os[0] instanceof erppublic._ftypereturn)) {
                                    this.parent._mviewpager.setPagingEnabled(true);
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                                _resu = (erppublic._ftypereturn) os[0];
                                this.parent._pagetitle.Set(_w, _z);
                                this.parent._pagelimit.Set(_w, _resu.Limit);
                                this.parent._pageflag.Set(_w, _resu.FLag);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Before catchState is set, an exception is rethrown to the caller instead of
                    // being logged here.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
		public ResumableSub_cmdBrow(com.pelrador.moc.mocg04 parent, String _mcreatedatestr, String _m_codeno, boolean _mislong) {
			this.parent = parent;
			this._mcreatedatestr = _mcreatedatestr;
			this._m_codeno = _m_codeno;
			this._mislong = _mislong;
		}
    }

	/**
	 * Leaves the current entry. It completes with False if the user declines or an exception is
	 * logged, and True otherwise. noShow skips the confirmation.
	 */
	public static class ResumableSub_cmdCancel extends BA.ResumableSub {
		public ResumableSub_cmdCancel(mocg04 parent, boolean _noshow) {
			this.parent = parent;
			this._noshow = _noshow;
		}

		mocg04 parent;
		boolean _noshow;
		int _answer = 0;
		int _z = 0;

		erppublic._ftypereturn _resu = null;
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {

					switch (state) {
						case -1:
							// State -1 is reached only after the routine has finished, so it
							// completes with null.
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							this.state = 1;
							if (true)
								break;
						case 1:
							this.state = 34;
							// Every exception from here on lands in state 33, which logs it and
							// completes with False instead of propagating.
							this.catchState = 33;
							this.state = 3;
							if (true)
								break;
						case 3:
							this.state = 4;
							this.catchState = 33;
							// If Not(noShow) Then
						case 4:
							this.state = 11;
							// With noShow the confirmation is skipped and the answer stays 0.
							if (!_noshow) {
								this.state = 6;
							}
							if (true)
								break;
						case 6:
							this.state = 7;
							// Ask for confirmation and wait for the answer
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), anywheresoftware.b4a.keywords.Common.True));
							this.state = 35;
							return;
						case 35:
							this.state = 7;
							_answer = (Integer) result[0];
							// If Answer = merp.CANCEL Then Return False
						case 7:
							this.state = 10;
							// Declining leaves the toolbar, scanner and buttons exactly as they
							// were.
							if (_answer == parent._merp._cancel) {
								this.state = 9;
							}
							if (true)
								break;
						case 9:
							this.state = 10;
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
							return;
						case 10:
							this.state = 11;
						case 11:
							this.state = 12;
							// ToolBar1.Enabled("New") = True
							parent._toolbar1._enabled("New", anywheresoftware.b4a.keywords.Common.True);
							// ToolBar1.Enabled("CodeBar") = True
							parent._toolbar1._enabled("CodeBar", anywheresoftware.b4a.keywords.Common.True);
							// If m_isEdit=1 Then
						case 12:
							this.state = 19;
							// Only edit mode had the scanner and the new-entry label on screen, so
							// only then are they torn down.
							if (parent._m_isedit == 1) {
								this.state = 14;
							}
							if (true)
								break;
						case 14:
							this.state = 15;
							// atScanCard=False
							parent._atscancard = anywheresoftware.b4a.keywords.Common.False;
							// If  zxslv.GetVisible Then
							if (true)
								break;
						case 15:
							this.state = 18;
							if (parent._zxslv._getvisible()) {
								this.state = 17;
							}
							if (true)
								break;
						case 17:
							this.state = 18;
							// zxslv.StopScanner
							parent._zxslv._stopscanner();
							// zxslv.SetVisible(False)
							parent._zxslv._setvisible(anywheresoftware.b4a.keywords.Common.False);
						case 18:
							this.state = 19;
							// zxslv.RemoveView
							parent._zxslv._removeview();
							// pannewlab.Visible=False
							parent._pannewlab.setVisible(anywheresoftware.b4a.keywords.Common.False);
							// z=mloadtop
							_z = parent._mloadtop;
							// mviewpager.SetLayout( 0 ,z,mwidth,mheight  -DipToCurrent(50) -z)
							parent._mviewpager.SetLayout((int) 0, (int) (_z), parent._mwidth, (int) (parent._mheight - anywheresoftware.b4a.keywords.Common.DipToCurrent(50) - _z));
							// ToolBar1.Setcaption("CodeBar","扫描")
							parent._toolbar1._setcaption("CodeBar", "扫描");
						case 19:
							this.state = 20;
							// msetobjlockedandenabled(sv.Panel,"",3,True)
							parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 3, anywheresoftware.b4a.keywords.Common.True);
							// mviewpager.setPagingEnabled(True)
							parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
							// CallSub3(mCallBack,meventName & "_Click","StopService","ErpSound")
							anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", (Object) ("StopService"), (Object) ("ErpSound"));
							// setButtonAndMenuEnabled("cmdNew",4)
							parent._setbuttonandmenuenabled("cmdNew", (byte) 4);
							// setButtonAndMenuEnabled("cmdBrow",4)
							parent._setbuttonandmenuenabled("cmdBrow", (byte) 4);
							// setButtonAndMenuEnabled("cmdSave",2)
							parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
							// setButtonAndMenuEnabled("cmdCancel",2)
							parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
							// setButtonAndMenuEnabled("cmdCreateSum",2)
							parent._setbuttonandmenuenabled("cmdCreateSum", (byte) 2);
							// setButtonAndMenuEnabled("cmdReadyAdjust",2)
							parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 2);
							// If m_isEdit=1 Or allrecnid.Size=0 Then
						case 20:
							this.state = 25;
							// Edit is offered only when not in edit mode and records exist.
							// Otherwise the first button becomes New.
							if (parent._m_isedit != 1 && parent._allrecnid.getSize() != 0) {
								this.state = 24;
							} else {
							this.state = 22;
							}
							if (true)
								break;
						case 22:
							this.state = 25;
							// setButtonbar(0,"New",True)
							parent._setbuttonbar((int) (0), "New", anywheresoftware.b4a.keywords.Common.True);
							if (true)
								break;
						case 24:
							this.state = 25;
							// setButtonbar(0,"Edit",True)
							parent._setbuttonbar((int) (0), "Edit", anywheresoftware.b4a.keywords.Common.True);
						case 25:
							this.state = 26;
							// setButtonbar(1,"Brow",True)
							parent._setbuttonbar((int) (1), "Brow", anywheresoftware.b4a.keywords.Common.True);
							// If allrecnid.Size>1 Then
						case 26:
							this.state = 31;
							// A list of Size 1 holds only the index slot and no keys, so it counts
							// as empty.
							if (parent._allrecnid.getSize() > 1) {
								this.state = 28;
							} else {
							this.state = 30;
							}
							if (true)
								break;
						case 28:
							this.state = 31;
							// ToolBar1.SetTitel(thewincaption &"(" & allrecnid.get(0)&"/"&(allrecnid.Size-1)      &")" )
							parent._toolbar1._settitel(parent._thewincaption + "(" + BA.ObjectToString(parent._allrecnid.Get((int) (0))) + "/" + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
							// m_isEdit=0
							parent._m_isedit = (byte) (0);
							// Reopen the record at the index stored in allrecnid.Get(0)
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
							this.state = 36;
							return;
						case 36:
							this.state = 31;
							_resu = (erppublic._ftypereturn) result[0];
							// setButtonAndMenuEnabled("cmdTop",4)
							parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
							// setButtonAndMenuEnabled("cmdLast",4)
							parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
							// setButtonAndMenuEnabled("cmdRefresh",4)
							parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
							if (true)
								break;
						case 30:
							this.state = 31;
							// ToolBar1.SetTitel(thewincaption )
							parent._toolbar1._settitel(parent._thewincaption);
							// m_isEdit=127
							parent._m_isedit = (byte) (127);
						case 31:
							this.state = 34;
							// CallSub3(mCallBack,meventName & "_Click","SetOrientation","-2")
							anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", (Object) ("SetOrientation"), (Object) ("-2"));
							// CallSub3(mCallBack,meventName & "_SetValue","SetKeyEvent","")
							anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", (Object) ("SetKeyEvent"), (Object) (""));
							// Return True
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
							return;
						case 33:
							this.state = 34;
							this.catchState = 0;
							// LogError2(LastException)
							erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
							// Return False
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
							return;
						case 34:
							this.state = -1;
							this.catchState = 0;
						default:
							break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception goes to the
					// caller. Otherwise the loop resumes at the handler state.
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
	 * Sends the filled rows of the first grid to the server routine CreateSum. The tab-separated
	 * reply becomes the single data row of the second grid, coloured per the first reply field.
	 * onlyLoad and mNoShow are not read here.
	 */
	public static class ResumableSub_cmdCreateSum extends BA.ResumableSub {
		public ResumableSub_cmdCreateSum(mocg04 parent, boolean _onlyload, boolean _mnoshow) {
			this.parent = parent;
			this._onlyload = _onlyload;
			this._mnoshow = _mnoshow;
		}

		/**
		 * Loop bounds and steps are fields because each loop spans several states.
		 */
		int rowLimit;
		int colorLimit;
		int rowStep;
		int colorStep;
		String _a = "";
		String _b = "";
		int _i = 0;
		int _j = 0;
		int _r = 0;
		int _w = 0;
		String[] _c = null;
		erpgrid _mgrid = null;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int[] _d = null;
		mocg04 parent;
		boolean _onlyload;
		boolean _mnoshow;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {

					switch (state) {
						case -1:
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							this.state = 1;
							_a = "";
							_b = "";
							_i = 0;
							_j = 0;
							_r = 0;
							_w = 0;
							// Empty placeholder. The array is replaced by the 18 column indexes
							// before use.
							_c = new String[(int) (0)];
							Arrays.fill(_c, "");
							_mgrid = new erpgrid();
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							if (true)
								break;
						case 1:
							this.state = 22;
							this.catchState = 21;
							this.state = 3;
							if (true)
								break;
						case 3:
							this.state = 4;
							this.catchState = 21;
							// Column indexes of the first grid
							_mgrid = (erpgrid) parent._svp2.GetView((int) (0)).getTag();
							_r = _mgrid._getfieldsindex("KJ003");
							_w = _mgrid._getfieldsindex("KJ004");
							// The loop runs over rows 1 to j, so row 0 is never read. A grid with
							// fewer than two rows sends an empty list.
							_j = (int) (_mgrid._getrows() - 1);
							if (true)
								break;
						case 4:
							this.state = 11;
							this.rowStep = 1;
							this.rowLimit = _j;
							_i = (int) (1);
							this.state = 23;
							if (true)
								break;
						case 6:
							this.state = 7;
							_a = _mgrid._text(_i, _r);
							if (true)
								break;
						case 7:
							this.state = 10;
							// Rows with an empty KJ003 are left out together with their KJ004.
							if (_a.length() > 0) {
								this.state = 9;
							}
							if (true)
								break;
						case 9:
							this.state = 10;
							// Collect the non-empty KJ003 values with their KJ004 values
							_b = _b + "," + _a + "," + _mgrid._text(_i, _w);
							if (true)
								break;
						case 10:
							this.state = 24;
							if (true)
								break;
						case 11:
							this.state = 12;
							// Column indexes of the second grid sent with the request
							_mgrid = (erpgrid) parent._svp2.GetView((int) (1)).getTag();
							// The server reads these indexes by position, so the order of the 18
							// entries must not change.
							_c = new String[(int) (18)];
							Arrays.fill(_c, "");
							_c[(int) (0)] = BA.NumberToString(_mgrid._getfieldsindex("KB003"));
							_c[(int) (1)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB002"));
							_c[(int) (2)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB003"));
							_c[(int) (3)] = BA.NumberToString(_mgrid._getfieldsindex("KB004"));
							_c[(int) (4)] = BA.NumberToString(_mgrid._getfieldsindex("INVCE.CE003"));
							_c[(int) (5)] = BA.NumberToString(_mgrid._getfieldsindex("MOCKK.KK006"));
							_c[(int) (6)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB014"));
							_c[(int) (7)] = BA.NumberToString(_mgrid._getfieldsindex("KB008"));
							_c[(int) (8)] = BA.NumberToString(_mgrid._getfieldsindex("KB010"));
							_c[(int) (9)] = BA.NumberToString(_mgrid._getfieldsindex("CMSAF.AF002"));
							_c[(int) (10)] = BA.NumberToString(_mgrid._getfieldsindex("KB011"));
							_c[(int) (11)] = BA.NumberToString(_mgrid._getfieldsindex("OtherStock"));
							_c[(int) (12)] = BA.NumberToString(_mgrid._getfieldsindex("NoOtherStock"));
							_c[(int) (13)] = BA.NumberToString(_mgrid._getfieldsindex("KA001"));
							_c[(int) (14)] = BA.NumberToString(_mgrid._getfieldsindex("KB005"));
							_c[(int) (15)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB026"));
							_c[(int) (16)] = BA.NumberToString(_mgrid._getfieldsindex("KB020"));
							_c[(int) (17)] = BA.NumberToString(_mgrid._getfieldsindex("KB021"));
							_run._initialize(ba);
							_sb.Initialize();
							// Request layout: tab, pair list, tab, column count, tab, comma-joined
							// indexes. The leading tab makes the first field empty.
							_sb.Append("\t").Append(_b);
							_sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
							_sb.Append("\t").Append(erppublic._join(ba, _c, (int) (0), (int) (-1), ",", anywheresoftware.b4a.keywords.Common.True));
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G04", "MOC", "CreateSum", _sb.ToString()));
							this.state = 25;
							return;
						case 12:
							this.state = 19;
							// A reply of 10 characters or fewer is treated as no result. The grid
							// is left as it was and the routine still completes with True.
							if (_resustr.length() > 10) {
								this.state = 14;
							}
							if (true)
								break;
						case 14:
							this.state = 15;
							_c = Regex.Split("\t", _resustr);
							// Redraw is off while the rows are rebuilt. setrows(1) keeps one row,
							// so the reply becomes row 1.
							_mgrid._setredraw(anywheresoftware.b4a.keywords.Common.False);
							_mgrid._setrows((int) (1));
							_mgrid._addrow(_c);
							// The first field holds the row colors, one per line
							_c = Regex.Split("\n", _c[(int) (0)]);
							// The loop runs from 0 to w inclusive, so every line gets a colour.
							_w = (int) (_c.length - 1);
							_d = new int[_c.length];
							if (true)
								break;
						case 15:
							this.state = 18;
							this.colorStep = 1;
							this.colorLimit = _w;
							_i = (int) (0);
							this.state = 26;
							if (true)
								break;
						case 17:
							this.state = 27;
							// Colours arrive as decimal text and are truncated to int. Text that
							// is not a number throws and is routed to the logging handler.
							_d[_i] = (int) (Double.parseDouble(_c[_i]));
							if (true)
								break;
						case 18:
							this.state = 19;
							_mgrid._rowcolor((int) (1), _d);
							_mgrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
							if (true)
								break;
						case 19:
							this.state = 22;
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
							return;
						case 21:
							this.state = 22;
							this.catchState = 0;
							erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
							return;
						case 22:
							this.state = -1;
							this.catchState = 0;
							if (true)
								break;
						case 23:
							this.state = 11;
							// This generic step test stands for a plain for loop from 1 to j. With
							// a positive step it stops once i exceeds the limit.
							if ((this.rowStep > 0 && _i <= this.rowLimit) || (this.rowStep < 0 && _i >= this.rowLimit)) {
								this.state = 6;
							}
							if (true)
								break;
						case 24:
							this.state = 23;
							_i = (int) (_i + this.rowStep);
							if (true)
								break;
						case 25:
							this.state = 12;
							_resustr = (String) result[0];
							if (true)
								break;
						case 26:
							this.state = 18;
							if ((this.colorStep > 0 && _i <= this.colorLimit) || (this.colorStep < 0 && _i >= this.colorLimit)) {
								this.state = 17;
							}
							if (true)
								break;
						case 27:
							this.state = 26;
							_i = (int) (_i + this.colorStep);
							if (true)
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
	 * Resumable delete of the current document. Each case is one step and "state" names the next
	 * one. It returns True after deleting and False on refusal, cancel or error.
	 */
	public static class ResumableSub_cmdDelete extends BA.ResumableSub {
		com.pelrador.moc.mocg04 parent;
		boolean _mnoshow;
		int _i = 0;
		int _j = 0;
		String _a = "";
		String _b = "";
		String _mtype = "";
		String _mno = "";
		String _fkey = "";
		erprun _run = null;
		Map _temprs = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int _answer = 0;
		erppublic._ftypeparameter _mpara = null;
		erpcombobox _cob = null;
		ConcreteViewWrapper _v = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this,null);return;

							case 0:
								this.state = 1;
								_i = 0;
								_j = 0;
								_a = "";
								_b = "";
								_mtype = "";
								_mno = "";
								_fkey = "";
								_run = new erprun();
								_temprs = new Map();
								_sb = new StringBuilderWrapper();
								if (true) break;

							case 1:
								//try
								this.state = 90;
								// Any exception from here on lands in case 89.
								this.catchState = 89;
								this.state = 3;
								if (true) break;

							case 3:
								this.state = 4;
								this.catchState = 89;
								if (true) break;

							case 4:
								this.state = 11;
								// the fourth character of the current page's limit string grants deleting
								if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(3, 4).equals("Y")) { 
									this.state = 6;
								}if (true) break;

							case 6:
								this.state = 7;
								if (true) break;

							case 7:
								this.state = 10;
								// When _mnoshow is True, every message box and toast is skipped,
								// but refusals still return False.
								if (_mnoshow==parent.__c.False) { 
									this.state = 9;
								}if (true) break;

							case 9:
								this.state = 10;
								parent._merp._msgboxasync2("尚未开通此权限!","提示");
								if (true) break;

							case 10:
								this.state = 11;
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 11:
								this.state = 18;
								// A non-empty _showbackstr marks back-end data as read only, so
								// the delete is refused.
								if (parent._showbackstr.length()>0) { 
									this.state = 13;
								}if (true) break;

							case 13:
								this.state = 14;
								if (true) break;

							case 14:
								this.state = 17;
								if (_mnoshow==parent.__c.False) { 
									this.state = 16;
								}if (true) break;

							case 16:
								this.state = 17;
								parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
								if (true) break;

							case 17:
								this.state = 18;
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 18:
								this.state = 19;
								_mtype = parent._getobjectvalue("KI001",(byte) (0));
								_mno = parent._getobjectvalue("KI002",(byte) (0));
								_run._initialize(ba);
								_a = parent._getobjectvalue("KI006",(byte) (0));
								_b = parent._getobjectvalue("KI007",(byte) (0));
								if (true) break;

							case 19:
								this.state = 30;
								// When KI006 holds a value, the delete is blocked if PURED already
								// has rows for KI006/KI007.
								if (_a.length()>0) { 
									this.state = 21;
								}if (true) break;

							case 21:
								this.state = 22;
								_sb.Initialize();
								// Each query parameter is preceded by a tab, so "\tA\tB" binds A
								// to @0 and B to @1.
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append((_a));
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append((_b));
								parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM PURED WHERE ED001=@0 AND ED002=@1",_sb.ToString())));
								this.state = 91;
								return;
							case 91:
								this.state = 22;
								_resustr = (String) result[0];
								if (true) break;

							case 22:
								this.state = 29;
								// The count comes back as text, and _val turns it into a number
								// before comparing.
								if (Double.parseDouble(erppublic._val(ba,_resustr))>0.0) { 
									this.state = 24;
								}if (true) break;

							case 24:
								this.state = 25;
								parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("此领料单已生成请购单不能删除!,是否立即打开此请购单?","提示","打开请购单","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True)));
								this.state = 92;
								return;
							case 92:
								this.state = 25;
								_answer = (Integer) result[0];
								if (true) break;

							case 25:
								this.state = 28;
								if (_answer==parent._merp._positive) { 
									this.state = 27;
								}if (true) break;

							case 27:
								this.state = 28;
								_mpara = new erppublic._ftypeparameter();
								_mpara.Initialize();
								_mpara.Para0 = "";
								_mpara.Para1 = BA.NumberToString(0);
								_mpara.Para2 = BA.NumberToString(0);
								_mpara.Para3 = _a;
								_mpara.Para4 = _b;
								// Opens PURG04 through the caller's "<event>_Click" sub, passing
								// KI006/KI007 as Para3/Para4. The delete is still refused
								// afterwards.
								parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","PURG04",(Object)(_mpara));
								if (true) break;

							case 28:
								this.state = 29;
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 29:
								this.state = 30;
								if (true) break;

							case 30:
								this.state = 37;
								if (_mnoshow==parent.__c.False) { 
									this.state = 32;
								}if (true) break;

							case 32:
								this.state = 33;
								parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(erppublic._strformat(ba,"是否删除{0}-{1}单据资料？",new String[]{_mtype,_mno}),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
								this.state = 93;
								return;
							case 93:
								this.state = 33;
								_answer = (Integer) result[0];
								if (true) break;

							case 33:
								this.state = 36;
								if (_answer!=parent._merp._positive) { 
									this.state = 35;
								}if (true) break;

							case 35:
								this.state = 36;
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 36:
								this.state = 37;
								if (true) break;

							case 37:
								this.state = 38;
								// Mode 3 must be set before the log lookup at case 47, which
								// indexes _m_arylog by it.
								parent._m_isedit = (byte) (3);
								// TS013 holds the key fields of _m_bootgrid. A single parameter
								// also needs its leading tab.
								parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid)));
								this.state = 94;
								return;
							case 94:
								this.state = 38;
								_resustr = (String) result[0];
								if (true) break;

							case 38:
								this.state = 43;
								// With no TS013 row, the key falls back to KI001 plus KI002.
								if (_resustr.length()==0) { 
									this.state = 40;
								}else {
									this.state = 42;
								}if (true) break;

							case 40:
								this.state = 43;
								_fkey = "KI001+KI002";
								if (true) break;

							case 42:
								this.state = 43;
								_fkey = _resustr;
								if (true) break;

							case 43:
								this.state = 44;
								_sb.Initialize();
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
								// key fields "A+B" become the condition "A=? AND B=?"
								_fkey = _fkey.replace("+","=? AND ")+"=?";
								// Only KI001 and KI002 are bound, in that order, to the ?
								// placeholders of the key condition. For example, "KI001+KI002"
								// becomes "KI001=? AND KI002=?".
								parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString())));
								this.state = 95;
								return;
							case 95:
								this.state = 44;
								_resustr = (String) result[0];
								if (true) break;

							case 44:
								this.state = 47;
								if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
									parent._m_isedit = (byte) (0);
									if (!_mnoshow) {
										parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
									}
									Common.ReturnFromResumableSub(this,false);
									return;
								}
								if (_mnoshow==parent.__c.False) { 
									this.state = 46;
								}if (true) break;

							case 46:
								this.state = 47;
								parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),parent.__c.False);
								if (true) break;

							case 47:
								this.state = 66;
								// A log entry is written only when logging is enabled for mode 3.
								if (parent._m_arylog[parent._m_isedit]) { 
									this.state = 49;
								}if (true) break;

							case 49:
								this.state = 50;
								_sb.Initialize();
								// Log lines are separated by CR followed by CRLF.
								_sb.Append("KEY:").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append(parent.__c.CRLF);
								_sb.Append("KI001=["+_mtype+"]").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append(parent.__c.CRLF);
								_sb.Append("KI002=["+_mno+"]").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append(parent.__c.CRLF);
								// Element 0 of _allrecnid holds the index of the current record,
								// and the records sit at indexes 1 and up.
								_sb.Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
								_cob = new erpcombobox();
								if (true) break;

							case 50:
								//for each view on the scroll panel
								this.state = 65;
								_v = new ConcreteViewWrapper();
								this.viewGroup = parent._svp.GetAllViewsRecursive();
								this.viewIndex = 0;
								this.viewCount = viewGroup.getSize();
								this.state = 96;
								if (true) break;

							case 52:
								this.state = 53;
								if (true) break;

							case 53:
								this.state = 64;
								if (_v.getTag()!= null) { 
									this.state = 55;
								}if (true) break;

							case 55:
								this.state = 56;
								if (true) break;

							case 56:
								this.state = 63;
								if ((_v.getTag() instanceof erpcombobox)) { 
									this.state = 58;
								}if (true) break;

							case 58:
								this.state = 59;
								_cob = (erpcombobox)(_v.getTag());
								if (true) break;

							case 59:
								this.state = 62;
								// A combobox is logged only when its grid name occurs within
								// "_MOCKI_".
								if ("_MOCKI_".indexOf(_cob._getgrid())>-1) { 
									this.state = 61;
								}if (true) break;

							case 61:
								this.state = 62;
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append(parent.__c.CRLF).Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
								if (true) break;

							case 62:
								this.state = 63;
								if (true) break;

							case 63:
								this.state = 64;
								if (true) break;

							case 64:
								this.state = 97;
								if (true) break;

							case 65:
								this.state = 66;
								_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
								if (true) break;

							case 66:
								this.state = 67;
								// Drops the deleted record from the list; _j becomes the last
								// remaining index. For example, with [3,a,b,c] and index 3,
								// removing gives [3,a,b] and _j=2.
								_i = (int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
								parent._allrecnid.RemoveAt(_i);
								_j = (int) (parent._allrecnid.getSize()-1);
								if (true) break;

							case 67:
								this.state = 74;
								// If the deleted record was the last one, the pointer moves back
								// to the new last record, here 2. Otherwise the next record has
								// shifted into the same index.
								if (_i>_j) { 
									this.state = 69;
								}if (true) break;

							case 69:
								this.state = 70;
								if (true) break;

							case 70:
								this.state = 73;
								// With _j of 0 only the pointer remains, so it is left unchanged.
								if (_j>=1) { 
									this.state = 72;
								}if (true) break;

							case 72:
								this.state = 73;
								parent._allrecnid.Set((int) (0),(Object)(_j));
								if (true) break;

							case 73:
								this.state = 74;
								if (true) break;

							case 74:
								this.state = 87;
								// Records remain: return to browse mode (0) and show the current
								// one. Otherwise the list is empty.
								if (_j>=1) { 
									this.state = 76;
								}else {
									this.state = 86;
								}if (true) break;

							case 76:
								this.state = 77;
								parent._m_isedit = (byte) (0);
								if (true) break;

							case 77:
								this.state = 84;
								if (_mnoshow==parent.__c.False) { 
									this.state = 79;
								}if (true) break;

							case 79:
								this.state = 80;
								// Builds "current<TAB>" followed by every id, each preceded by
								// Chr(8). For example, pointer 1 with ids x,y gives "x\t\bx\by".
								_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
								_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
								_sb.Initialize();
								if (true) break;

							case 80:
								//for
								this.state = 83;
								this.loopStep = 1;
								// Loops from index 1 so the pointer in element 0 is skipped.
								this.loopLimit = (int) (parent._allrecnid.getSize()-1);
								_i = (int) (1) ;
								this.state = 98;
								if (true) break;

							case 82:
								this.state = 99;
								_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
								if (true) break;

							case 83:
								this.state = 84;
								parent._cmdbrow(_a+BA.ObjectToString(parent.__c.Chr((int) (9)))+_sb.ToString(),"",parent.__c.False);
								if (true) break;

							case 84:
								this.state = 87;
								if (true) break;

							case 86:
								this.state = 87;
								// With no records left, mode becomes 127. Edit and Delete get
								// state 0, the other commands get state 2, and the panel is
								// locked, leaving only New on the button bar.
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
								parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.True);
								parent._setbuttonbar(0,"New",parent.__c.True);
								if (true) break;

							case 87:
								this.state = 90;
								Common.ReturnFromResumableSub(this,parent.__c.True);return;

							case 89:
								this.state = 90;
								this.catchState = 0;
								erppublic._logerror2(ba,parent.__c.LastException(ba));
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 90:
								this.state = -1;
								this.catchState = 0;
								if (true) break;

							case 96:
								this.state = 65;
								if (this.viewIndex < this.viewCount) {
									this.state = 52;
									_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) viewGroup.Get(viewIndex));
								}
								if (true) break;

							case 97:
								this.state = 96;
								this.viewIndex++;
								if (true) break;

							case 98:
								this.state = 83;
								if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) {
									this.state = 82;
								}
								if (true) break;

							case 99:
								this.state = 98;
								_i = ((_i + this.loopStep)) ;
								if (true) break;

							default:
								if (true) break;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception propagates.
					// Otherwise the loop jumps to that state; inside the try this is 89, which
					// logs the error and returns False.
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		BA.IterableList viewGroup;
		int viewIndex;
		int viewCount;
		int loopStep;
		int loopLimit;
		public ResumableSub_cmdDelete(mocg04 parent, boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		BA.IterableList forEachGroup;
		int forEachLength;
		int forEachIndex;
	}

    // Deletes all open records after confirmation and reports how many succeeded and failed.
    public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {

        public ResumableSub_cmdDeleteLot(com.pelrador.moc.mocg04 parent) {
            this.parent = parent;
        }
        com.pelrador.moc.mocg04 parent;
        int limit14;
        int limit34;
        int limit5;
        int step14;
        int step34;
        int step5;
        int _i = 0;
        int _j = 0;
        int _s = 0;
        int _t = 0;
        String[] _c = null;
        int _answer = 0;

        StringBuilderWrapper _sb = null;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        java.lang.String _a = "";
        java.lang.String _b = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
try {
                switch (state) {
                    case -1:
return;

case 0:
state = 1;
_i = 0;
_j = 0;
_s = 0;
_t = 0;
if (true) break;

case 1:
//try
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
{
this.state = 4;
this.catchState = 42;
// Item 0 of allrecnid holds the position of the current record, so only items 1 to size-1 are
// record IDs. For example, a size of 4 gives _j = 3 IDs, and _c[0] stays "".
int size = parent._allrecnid.getSize();
_j = size - 1;
_c = new String[size];
Arrays.fill(_c,"");
if (true) break;
}

case 4:
//for
this.state = 7;
step5 = 1;
limit5 = _j;
// Starts at 1 to skip the position item. An empty list gives _j = -1, so the loop does not run.
_i = 1;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
 if (true) break;

case 7:
{
this.state = 8;
String s = erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",_j);
CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(s,"警示","确定","取消","",wrapper,true));
this.state = 46;
return;
}
case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
//if
this.state = 11;
// Any answer except positive ends here, before the title is changed and before anything is
// deleted.
if (_answer!=parent._merp._positive) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 12;
_s = 0;
_t = 0;
if (true) break;

case 12:
//for
this.state = 27;
step14 = 1;
limit14 = _j;
_i = 1;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
// cmddelete takes no ID, so each record is opened first to make it the one that gets deleted.
Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
this.state = 49;
return;
case 49:
this.state = 15;
if (!(result[0] instanceof erppublic._ftypereturn)) {
this.state = 25;
break;
}
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
//if
this.state = 26;
if (_resureturn.Sure) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_i),BA.NumberToString(_j)}));
// _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that
// slot 0 points to, so it is set to the id just opened.
parent._allrecnid.Set(0, parent._allrecnid.IndexOf(_c[_i]));
Common.WaitFor("complete", ba, this, parent._cmddelete(true));
this.state = 50;
return;
case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 18:
//if
this.state = 23;
if (_resuboolean) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_s++;
 if (true) break;

case 22:
this.state = 23;
_t++;
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

// A record that fails to open counts as a failure, just like a failed delete.
case 25:
this.state = 26;
_t++;
 if (true) break;

case 26:
this.state = 48;
 if (true) break;

case 27:
this.state = 28;
// Counts the list again after the deletes, because the earlier _j can be out of date.
_j = parent._allrecnid.getSize()-1;
if (true) break;

case 28:
//if
this.state = 35;
// Rebrowses when at least one ID is left. For example, a size of 3 gives _j = 2.
if (_j>=1) { 
this.state = 30;
}if (true) break;

case 30:
// item 0 of allrecnid is used as the index of the current record
this.state = 31;
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get(0)))));
_b = BA.ObjectToString(Common.Chr(8));
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 31:
//for
this.state = 34;
step34 = 1;
limit34 = _j;
_i = 1;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
 if (true) break;

case 34:
this.state = 35;
// The browse key is the current record's ID, a tab, then every ID with Chr(8) before it. For
// example, if the current ID is "A" and the list holds "A" and "B", the key is "A", tab, Chr(8),
// "A", Chr(8), "B".
parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
 if (true) break;

case 35:
//if
this.state = 40;
if (_t>0) {
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_s),BA.NumberToString(_t)}),"提示");
 if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",_s),"提示");
 if (true) break;

case 40:
this.state = 43;
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

// On any exception, the error is logged and the window caption is restored, the same as on the
// normal path.
case 42:
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

case 44:
//for
this.state = 7;
if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {
this.state = 6;
}
if (true) break;

case 45:
this.state = 44;
_i += step5;
if (true) break;
case 47:
//for
this.state = 27;
if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
this.state = 14;
}
if (true) break;

case 48:
this.state = 47;
_i += step14;
if (true) break;
case 51:
//for
this.state = 34;
if (step34 > 0 && _i <= limit34 || step34 < 0 && _i >= limit34) {
this.state = 33;
}
if (true) break;

case 52:
this.state = 51;
_i += step34;
if (true) break;
default:
if (true) break;
}
}
catch (Exception e) {
// A catchState of 0 means the failure happened outside the try region, so it is rethrown.
if (catchState == 0) throw e;
state = catchState;
ba.setLastException(e);}
}

    }
}
// Opens the current record for editing when the page's rights allow it.
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(com.pelrador.moc.mocg04 parent,boolean Noshow) {
this.parent = parent;
this._noshow = Noshow;
}
com.pelrador.moc.mocg04 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;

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
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
//if
this.state = 11;
// The third character of the page's rights string must be "Y". A rights string shorter than 3
// characters throws here, and the error is only logged.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring(2,3).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// When Noshow is true, the refusal is silent.
if (_noshow==false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 14;
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get(0)))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar(0,"Cancel",true);
parent._setbuttonbar(1,"Save",true);
parent._toolbar1._enabled("New",false);
parent._toolbar1._enabled("CodeBar",false);
// edit mode
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),false);
// Paging stays off while editing so the user cannot swipe to another page mid-edit.
parent._mviewpager.setPagingEnabled(false);
// Browse and record commands get mode 2, and the edit-only commands below get mode 3.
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
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._setbuttonandmenuenabled("cmdCreateSum",(byte) (3));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (3));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// Passes the back key to the callback's _SetValue sub under "SetKeyEvent".
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",KeyCodes.KEYCODE_BACK);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;
default:
if (true) break;
}
}
catch (Exception e) {
if (catchState == 0) throw e;
state = catchState;
ba.setLastException(e);}
}
}
}
/**
 * Resumable body of cmdNew. Each WaitFor saves the next state and returns, and the callback
 * resumes at that state with the result in result[0]. After state 1, every exception goes to state
 * 62, where it is logged.
 */
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
public ResumableSub_cmdInvalid(mocg04 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
mocg04 parent;
boolean _mnoshow;
int loopLimit;
int loopStep;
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
break;

case 1:
this.state = 72;
// Setting catchState to 71 makes any exception thrown inside the body complete the sub with false
// instead of propagating.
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
_run._initialize(ba);
break;

case 4:
this.state = 11;
// A non-empty _showbackstr marks the data as read-only, so nothing is voided.
if (parent._showbackstr.length()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (_mnoshow==parent.__c.False) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
break;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
this.state = 14;
// character 6 of the current page's limit string is the void permission flag
if (!parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(6,7).equals("Y")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 21;
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?","提示","确实","取消","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
this.state = 73;
return;

case 17:
this.state = 20;
// Any answer other than positive, either cancel button, aborts the void.
if (_answer!=parent._merp._positive) { 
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
// Each parameter is tab-prefixed and bound in order, so this is @0 and the next is @1; keep the
// append order matching the placeholders.
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(parent._m_programid);
// look up the key and approval fields of the table
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
this.state = 74;
return;

case 22:
this.state = 69;
// Index 0 of the result list is not a data row; the first record sits at index 1, so a size of 1
// or less means nothing was found.
if (_listrs.getSize()>1) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mkey = BA.ObjectToString(_temprs.Get("0"));
break;

case 25:
this.state = 32;
if (_mkey.length()==0) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 31;
if (_mnoshow==parent.__c.False) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
parent._merp._msgboxasync2("找不到表格关键字段！","提示");
break;

case 31:
this.state = 32;
Common.ReturnFromResumableSub(this, false);
return;

case 32:
this.state = 33;
_mapproved = BA.ObjectToString(_temprs.Get("1"));
break;

case 33:
this.state = 40;
if (_mapproved.length()==0) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 39;
if (_mnoshow==parent.__c.False) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
parent._merp._msgboxasync2("找不到表格审核字段！","提示");
break;

case 39:
this.state = 40;
Common.ReturnFromResumableSub(this, false);
return;

case 40:
this.state = 41;
_sb.Initialize();
// Element 0 of _allrecnid holds the position of the current record; if it is 3, the value at index
// 3 becomes the CreateDate filter.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get(0))))));
// Key fields are stored joined by "+", so "TA001+TA002" becomes the column list "TA001,TA002".
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 75;
return;

case 41:
this.state = 68;
if (_listrs.getSize()>1) { 
this.state = 43;
}else {
this.state = 63;
}
break;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mkey);
_a = "";
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
break;

case 44:
this.state = 47;
this.loopStep = 1;
this.loopLimit = _temprs.getSize()-1;
_i = 0;
this.state = 76;
break;

case 46:
this.state = 77;
// key values joined with Chr(8)
_a = _a+BA.ObjectToString(parent.__c.Chr(8))+BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_i))));
break;

case 47:
this.state = 48;
// With an empty row, _a stays "" and substring(1) throws, which ends the sub with false.
_sb.Append("\t").Append(_a.substring(1));
_sb.Append("\t").Append(_mapproved);
// Server arguments in order: program id, key field names, key values, approval field.
Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","Invalid",_sb.ToString()));
this.state = 78;
return;

case 48:
this.state = 61;
// Only "1" means success; any other text is shown as the failure message.
if (_result1.equals("1")) { 
this.state = 50;
}else {
this.state = 56;
}
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 54;
if (_mnoshow==parent.__c.False) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
parent._merp._toastmessageshow2("作废成功！",parent.__c.False);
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
if (_mnoshow==parent.__c.False) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
this.state = 79;
return;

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
if (_mnoshow==parent.__c.False) { 
this.state = 66;
}
break;

case 66:
this.state = 67;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
this.state = 80;
return;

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

case 71:
this.state = 72;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

case 72:
this.state = -1;
this.catchState = 0;
break;

case 73:
this.state = 17;
_answer = (Integer) result[0];
break;

case 74:
this.state = 22;
_listrs = (List) result[0];
break;

case 75:
this.state = 41;
_listrs = (List) result[0];
break;

case 76:
this.state = 47;
if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) this.state = 46;
break;

case 77:
this.state = 76;
_i += this.loopStep;
break;

case 78:
this.state = 48;
_result1 = (String) result[0];
break;

case 79:
this.state = 60;
_answer = (Integer) result[0];
break;

case 80:
this.state = 67;
_answer = (Integer) result[0];
break;

default:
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

public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
    public ResumableSub_cmdMenu_ItemClicked(mocg04 parent,MenuItemWrapper _item) {
        this.parent = parent;
        this._item = _item;
    }
    mocg04 parent;
    MenuItemWrapper _item;
    boolean _resuboolean = false;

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
this.state = 50;
// From here until state 49 or 50, any exception jumps to state 49 to be logged instead of
// propagating.
this.catchState = 49;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 49;
if (true) break;

case 4:
this.state = 47;
// Item ids 0 to 13 pick the command by position; any other id matches no case, stays at state 47
// and does nothing.
switch (BA.switchObjectToInt(_item.getId() , 0,1,2,3,4,5,6,7,8,9,10,11,12,13)) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
case 6: {
this.state = 24;
if (true) break;
}
case 7: {
this.state = 26;
if (true) break;
}
case 8: {
this.state = 28;
if (true) break;
}
case 9: {
this.state = 30;
if (true) break;
}
case 10: {
this.state = 32;
if (true) break;
}
case 11: {
this.state = 34;
if (true) break;
}
case 12: {
this.state = 40;
if (true) break;
}
case 13: {
this.state = 42;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 47;
parent._cmdnew(false);
if (true) break;

case 8:
this.state = 47;
parent._cmdbrow("","",false);
if (true) break;

case 10:
this.state = 47;
parent._cmdedit(false);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// batch delete when the title says so and selection mode is open
if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._cmddeletelot();
if (true) break;

case 17:
this.state = 18;
parent._cmddelete(false);
if (true) break;

case 18:
this.state = 47;
if (true) break;

case 20:
this.state = 47;
parent._cmdapproved("",false);
if (true) break;

case 22:
this.state = 47;
parent._cmdunapproved(false);
if (true) break;

case 24:
this.state = 47;
parent._cmdinvalid(false);
if (true) break;

case 26:
this.state = 47;
parent._cmdprint(false,false,"");
if (true) break;

case 28:
this.state = 47;
parent._cmdmove((byte) 0);
if (true) break;

case 30:
this.state = 47;
parent._cmdmove((byte) 3);
if (true) break;

case 32:
this.state = 47;
parent._cmdrefresh();
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 38;
// guard against a second save while one is still running
if (!parent._mrunnow) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
// Set before waiting so clicks that arrive while the save is suspended are skipped by the check
// above.
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
this.state = 51;
// Suspends until _cmdsave raises "complete"; execution resumes at state 51 with the save result in
// result[0].
return;
case 51:
this.state = 38;
_resuboolean = (Boolean) result[0];
// Cleared only on this resume path, so the next save click can run.
parent._mrunnow = false;
if (true) break;

case 38:
this.state = 47;
if (true) break;

case 40:
this.state = 47;
parent._cmdcancel(false);
if (true) break;

case 42:
this.state = 47;
parent._cmdcreatesum(false,false);
if (true) break;

case 47:
this.state = 50;
if (true) break;

case 49:
this.state = 50;
// Reset first so that an exception thrown while logging is rethrown rather than looping back here.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
if (true) break;
}
            } catch (Exception e) {
                // A zero catch state means no handler is active, so the exception leaves resume to
                // the caller.
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                ba.setLastException(e);
            }
}
}
}

    public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
        int limit7;
        int step7;
        String _a = "";
        String _b = "";
        StringBuilderWrapper _c = null;
        int _i = 0;
        boolean _resuboolean = false;
        mocg04 parent;

        public ResumableSub_cmdRefresh(mocg04 mocg04) {
            this.parent = mocg04;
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
                                break;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                break;
                            case 3:
                                state = 4;
                                catchState = 9;
                                this._a = "";
                                // Element 0 of _allrecnid holds an index into the same list, and
                                // _a is the element at that index. For [2, "A", "B", "C"], _a is
                                // "B". An empty list throws here, and the error is logged.
                                this._a = BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))));
                                this._b = BA.ObjectToString(Common.Chr(8));
                                StringBuilderWrapper stringBuilderWrapper = new StringBuilderWrapper();
                                this._c = stringBuilderWrapper;
                                stringBuilderWrapper.Initialize();
                                break;
                            case 4:
                                state = 7;
                                this.step7 = 1;
                                this.limit7 = this.parent._allrecnid.getSize() - 1;
                                // The id list starts at element 1, so the pointer in element 0 is
                                // never sent as an id.
                                this._i = 1;
                                state = 11;
                                continue;
                            case 6:
                                state = 12;
                                this._c.Append(this._b).Append(BA.ObjectToString(this.parent._allrecnid.Get(this._i)));
                                continue;
                            case 7:
                                state = 10;
                                // For [2, "A", "B", "C"], this gives "B\t\bA\bB\bC", where \b is
                                // the backspace character. The id list always starts with a
                                // separator.
                                String s1 = this._a + "\t" + this._c.ToString();
                                Common.WaitFor("complete", ba, this, this.parent._cmdbrow(s1, "", false));
                                state = 13;
                                return;
                            case 9:
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;
                            case 10:
                                state = -1;
                                catchState = 0;
                                // Both the success path and the error path end here, so the caller
                                // always receives true whatever _cmdbrow returned.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 11:
                                state = 7;
                                int i = this.step7;
                                if ((i > 0 && this._i <= this.limit7) || (i < 0 && this._i >= this.limit7)) {
                                    state = 6;
                                    break;
                                }
                                break;
                            case 12:
                                this._i += this.step7;
                                state = 11;
                                break;
                            case 13:
                                state = 10;
                                this._resuboolean = ((Boolean) os[0]).booleanValue();
                                // This is reset to -1 only after the browse completes. After an
                                // exception it keeps its previous value.
                                this.parent._mwaitrefresh = -1;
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

public static class ResumableSub_cmdNew extends BA.ResumableSub {
anywheresoftware.b4a.keywords.Common __c = null;
public ResumableSub_cmdNew(com.pelrador.moc.mocg04 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.moc.mocg04 parent;
boolean _noshow;
boolean _m_isclear = false;
String _a = "";
erpcombobox _cob = null;
int _answer = 0;
erpgrid _mgrid = null;
erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _mtype = "";
boolean _resuboolean = false;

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
                this.state = 63;
                this.catchState = 62;
                this.state = 3;
                if (true) break;

            case 3:
                this.state = 4;
                this.catchState = 62;
                if (true) break;

            case 4:
                // no permission to create a new record
                this.state = 11;
                // Creating a record needs "Y" as the first character of the first limit entry. An
                // entry shorter than one character throws here, and the error only reaches the log
                // through state 62.
                if (parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y") == false) { 
                this.state = 6;
                } if (true) break;

            case 6:
                this.state = 7;
                if (true) break;

            case 7:
                this.state = 10;
                if (_noshow==__c.False) { 
                this.state = 9;
                } if (true) break;

            case 9:
                this.state = 10;
                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                 if (true) break;

            case 10:
                this.state = 11;
                // Leaves the sub without creating a record, so nothing after this point runs.
                if (true) return ;

            case 11:
                this.state = 12;
                // Clearing is the default; only a "keep" answer in the prompt turns it off.
                _m_isclear = __c.True;
                __c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-1");
                if (true) break;

            case 12:
                this.state = 17;
                // The label is created only once, hidden, with a 300 ms timer. Later calls just
                // show it again. The timer starts only at the end of a successful run.
                if (parent._pannewlab.IsInitialized()==__c.False) { 
                this.state = 14;
                }else {
                this.state = 16;
                } if (true) break;

            case 14:
                this.state = 17;
                parent._pannewlab.Initialize(ba,"");
                parent._pannewlab.setTextColor(__c.Colors.Black);
                parent._pannewlab.setColor(__c.Colors.Yellow);
                parent._pannewlab.setGravity(__c.Gravity.CENTER_VERTICAL);
                parent._pannewlab.setVisible(__c.False);
                parent._pantime.Initialize(ba,"panTime",(long) (300));
                parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,__c.DipToCurrent((int) (70)));
                 if (true) break;

            case 16:
                this.state = 17;
                parent._pannewlab.setVisible(__c.True);
                 if (true) break;

            case 17:
                this.state = 18;
                _a = "";
                if (true) break;

            case 18:
                this.state = 23;
                if (parent._zxslv.IsInitialized()==__c.False) { 
                this.state = 20;
                }else {
                this.state = 22;
                } if (true) break;

            case 20:
                // first use: create the barcode scanner view
                this.state = 23;
                // The scan interval comes from the ini file and defaults to "1000". It is parsed
                // as a double and cut to an int.
                _a = parent._erppublic._readini(ba,"ScanInterval","1000",__c.File.getDirInternal(),parent._erppublic._appset);
                parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
                parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
                parent._zxslv._setinterval((int)(Double.parseDouble(parent._erppublic._val(ba,_a))));
                _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038")))))).getTag();
                // The scanner is aligned with the combo box that _mobject maps to INVCB.CB038 and
                // sits 70dip below the toolbar, the same height as the label. Its height is the
                // combo's top plus its height, e.g. top 10 and height 40 give 50; its width runs
                // from the combo's left edge to _freeeditwidth.
                parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+__c.DipToCurrent((int) (70)),parent._erppublic._freeeditwidth-_cob._getleft(),_cob._getheight()+_cob._gettop());
                parent._zxslv._setvisible(__c.False);
                 if (true) break;

            case 22:
                this.state = 23;
                // The view is detached and added again with a fresh layout taken from the current
                // combo box.
                parent._zxslv._removeview();
                _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038")))))).getTag();
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+__c.DipToCurrent((int) (70)),parent._erppublic._freeeditwidth-_cob._getleft(),_cob._getheight()+_cob._gettop());
                if (true) break;

            case 23:
                this.state = 24;
                parent._atscancard = __c.False;
                __c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService","ErpSound");
                // Paging stays off while the new record is open, so the _sv taken from the current
                // page remains the one being edited.
                parent._toolbar1._enabled("New",__c.False);
                parent._mviewpager.setPagingEnabled(__c.False);
                // The browse and edit commands get mode 2, and the four entry commands below get
                // mode 3.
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
                parent._setbuttonandmenuenabled("cmdCreateSum",(byte) (3));
                parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (3));
                parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
                parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
                 if (true) break;

            case 24:
                this.state = 35;
                // The prompt appears only when _allrecnid holds more than one entry. With zero or
                // one entry, and also when _noshow is set, the fields are cleared without asking.
                if (parent._allrecnid.getSize()>1) { 
                this.state = 26;
                }if (true) break;

            case 26:
                this.state = 27;
                if (true) break;

            case 27:
                this.state = 34;
                if (_noshow==__c.False) { 
                this.state = 29;
                }if (true) break;

            case 29:
                // ask whether to clear or keep the current field values
                this.state = 30;
                __c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox32")),__c.True));
                this.state = 64;
                return;

            case 64:
                this.state = 30;
                _answer = (Integer) result[0];
                if (true) break;

            case 30:
                this.state = 33;
                // Only an answer equal to _merp._cancel keeps the values; any other answer clears
                // them.
                if (_answer==parent._merp._cancel) { 
                this.state = 32;
                }if (true) break;

            case 32:
                this.state = 33;
                _m_isclear = __c.False;
                 if (true) break;

            case 33:
                this.state = 34;
                 if (true) break;

            case 34:
                this.state = 35;
                 if (true) break;

            case 35:
                this.state = 36;
                // Rebinds _sv to the scroll view of the page shown now. Child 0 of its panel is
                // the header panel and child 1 holds the grids. States 20 and 22 run before this
                // and still use the _sv and _svp from an earlier call, so both must already be set
                // on the first call.
                parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage())));
                // sv的Panel
                parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                parent._m_isedit = (byte) (1);
                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
                _mgrid = new erpgrid();
                _mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
                _mgrid._setischange(__c.True);
                 if (true) break;

            case 36:
                this.state = 41;
                if (_m_isclear==__c.True) { 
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
                this.state = 42;
                _mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
                _mgrid._setischange(__c.True);
                 if (true) break;

            case 42:
                this.state = 47;
                if (_m_isclear==__c.True) { 
                this.state = 44;
                }else {
                this.state = 46;
                }if (true) break;

            case 44:
                this.state = 47;
                _mgrid._clearalltext((int) (6));
                if (true) break;

            case 46:
                this.state = 47;
                _mgrid._appendmsflexgrid((int) (5));
                 if (true) break;

            case 47:
                this.state = 52;
                if (_m_isclear==__c.True) { 
                this.state = 49;
                }else {
                this.state = 51;
                }if (true) break;

            case 49:
                this.state = 52;
                parent._setobjecttodefault("");
                if (true) break;

            case 51:
                this.state = 52;
                // When the values are kept, only these five keys go back to their defaults, so
                // every other field keeps its previous value.
                parent._setobjecttodefault("KI001");
                // 内容
                parent._setobjecttodefault("KI002");
                // 审核状态 KI012
                parent._setobjecttodefault("KI012");
                parent._setobjecttodefault("KI013");
                // 关闭状态 KI014
                parent._setobjecttodefault("KI014");
                 if (true) break;

            case 52:
                this.state = 53;
                _run = new erprun();
                _temprs = new anywheresoftware.b4a.objects.collections.Map();
                _run._initialize(ba);
                // Row 0 of the result is never read as data; the first data row is index 1, so at
                // least two rows are needed. Only the lowest AE001 is used, with column "0" as the
                // KI004 value and the trimmed column "1" as its display text.
                __c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AE001,AE002 FROM CMSAE ORDER BY AE001",""));
                this.state = 65;
                return;

            case 65:
                this.state = 53;
                _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                if (true) break;

            case 53:
                this.state = 56;
                if (_listrs.getSize()>1) { 
                this.state = 55;
                }if (true) break;

            case 55:
                this.state = 56;
                _temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
                parent._setobjectvalue("KI004",BA.ObjectToString(_temprs.Get((Object)("0"))),parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1")))),__c.True,__c.False);
                 if (true) break;

            case 56:
                this.state = 57;
                //格式
                __c.DateTime.setDateFormat("yyyy-MM-dd");
                // default date: tomorrow
                parent._setobjectvalue("KI003",__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),(int) (0),(int) (1))),"",__c.True,__c.False);
                // A new record starts as not approved.
                parent._setobjectvalue("KI012","N","",__c.True,__c.False);
                _mtype = "";
                // Both parameters travel in one string, each preceded by a tab, one for @0 and one
                // for @1.
                __c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002,AB017 FROM CMSAB WHERE CMSAB.AB003=@0 OR CMSAB.AB003=@1","\t"+"53"+"\t"+"54"));
                this.state = 66;
                return;

            case 66:
                this.state = 57;
                _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                if (true) break;

            case 57:
                this.state = 60;
                // The type is taken only when exactly one matching row follows row 0. With no
                // match or several matches, _mtype stays "" and numbering still runs with it.
                if (_listrs.getSize()==2) { 
                this.state = 59;
                }if (true) break;

            case 59:
                this.state = 60;
                _temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
                _mtype = BA.ObjectToString(_temprs.Get((Object)("0")));
                 if (true) break;

            case 60:
                this.state = 63;
                // Runs whether or not a type was found.
                __c.WaitFor("complete", ba, this, parent._mgetnewnumbers(_mtype));
                this.state = 67;
                return;

            case 67:
                this.state = 63;
                _resuboolean = (Boolean) result[0];
                parent._setbuttonbar((int) (0),"Cancel",__c.True);
                parent._setbuttonbar((int) (1),"Save",__c.True);
                parent._toolbar1._settitel(parent._thewincaption+"(新建)");
                __c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",__c.KeyCodes.KEYCODE_BACK);
                // The timer is enabled last, so a failure in any earlier step leaves it stopped.
                parent._pantime.setEnabled(__c.True);
                 if (true) break;

            // Logs the failure and ends. Steps already done before it, such as disabled commands
            // and paging, are not undone.
            case 62:
                this.state = 63;
                this.catchState = 0;
                parent._erppublic._logerror2(ba,__c.LastException(ba));
                if (true) break;

            case 63:
                this.state = -1;
                this.catchState = 0;
                if (true) return ;
            default:
            break; 
        }
      } catch (Exception e) {
        // With catchState 0 there is no handler, so the exception is rethrown to the caller.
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
 * Resumable print flow: pick a print template, remember the choice, load the current record's
 * print fields and pass them to the caller's "_Click" handler. It completes with False when no
 * module is found, the selection is cancelled, the template row is missing or any step throws;
 * otherwise it completes with null.
 */
public static class ResumableSub_cmdPrint extends BA.ResumableSub {
public ResumableSub_cmdPrint(com.pelrador.moc.mocg04 parent,boolean _justprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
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
String _mhandtop = "";
String _mhandleft = "";
String _motherpara = "";
long _moption = 0L;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mmoldno = "";
int _i = 0;
int _j = 0;
String _mlastselectno = "";
String _a = "";
String[] _c = null;
String _mlastselectindex = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
erp80.library.erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;
com.pelrador.moc.mocg04 parent;
boolean _justprint;
String _mpara;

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
_mhandtop = "";
_mhandleft = "";
_motherpara = "";
_moption = 0L;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_a = "";
_c = new String[0];
java.util.Arrays.fill(_c,"");
break;

case 1:
this.state = 71;
// From here on, any exception jumps to state 70, which completes the sub with False.
this.catchState = 70;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
// Parameters travel as one tab-separated string with a leading tab, in @0, @1, @2 order, so append
// order must match the placeholders.
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("boxSelectMold");
// index of the print template chosen last time
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 72;
return;

case 72:
this.state = 4;
_mlastselectindex = (String) result[0];
_sb.Initialize();
// These fill @0..@2 of the module query; the non-admin branch adds the user as @3.
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append("MOCKK");
_sb.Append("\t").Append(parent._m_programid);
break;

case 4:
this.state = 9;
// "Admin" gets every matching module without the ADMMC permission join.
if (erppublic._landinguserno.equals("Admin")) {
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString()));
this.state = 73;
return;

case 8:
this.state = 9;
// only the print modules the user is allowed to use
_sb.Append("\t").Append(erppublic._landinguserno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString()));
this.state = 74;
return;

case 73:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 74:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 9:
this.state = 10;
// Element 0 of the result list is skipped everywhere (rows are read at index i+1), so _j is the
// number of data rows.
_j = (int) (_listrs.getSize()-1);
break;

case 10:
this.state = 13;
if (_j<1) {
this.state = 12;
}
break;

case 12:
this.state = 13;
parent._merp._toastmessageshow2("没有找到可用的打印模块",Common.False);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 13:
this.state = 14;
// _c holds template numbers by their position in the popup, so the saved index can be mapped back.
_c = new String[_j];
java.util.Arrays.fill(_c,"");
_sb.Initialize();
break;

case 14:
this.state = 29;
this.step32 = 1;
this.limit32 = (int) (_j-1);
_i = (int) (0) ;
this.state = 75;
break;

case 75:
this.state = 29;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 16;
break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step32)) ;
break;

case 16:
this.state = 17;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (_i+1))));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
_c[_i] = _a;
// Builds ",no:name,no:name..." for the popup; the leading comma is dropped when shown.
_sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
break;

case 17:
this.state = 28;
if (_mlastselectindex.length()>0) {
this.state = 19;
}
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 27;
if (_mlastselectindex.equals(BA.NumberToString(_i))) {
this.state = 22;
}
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
// Only the first template whose position equals the stored index is preselected.
if (_mlastselectno.length()==0) {
this.state = 25;
}
break;

case 25:
this.state = 26;
_mlastselectno = _a;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 76;
break;

case 29:
this.state = 30;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(Common.False);
Common.WaitFor("complete", ba, this, (Object)(_mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,Common.False)));
this.state = 77;
return;

case 77:
this.state = 30;
_mmoldno = (String) result[0];
break;

case 30:
this.state = 50;
// cancelled selection: nothing to print
if (_mmoldno.length()==0) {
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
this.state = 50;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 34:
this.state = 35;
// The popup result may carry extra text after a tab; only the part before it is the template
// number.
_i = _mmoldno.indexOf("\t");
break;

case 35:
this.state = 38;
if (_i>-1) {
this.state = 37;
}
break;

case 37:
this.state = 38;
_mmoldno = _mmoldno.substring((int) (0),_i);
break;

case 38:
this.state = 49;
this.step56 = 1;
this.limit56 = (int) (_j-1);
_i = (int) (0) ;
this.state = 78;
break;

case 78:
this.state = 49;
if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 40;
break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step56)) ;
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 48;
// The stored value is the popup position, not the template number, so the number is looked up in
// _c.
if (_mmoldno.equals(_c[_i])) {
this.state = 43;
}
break;

case 43:
this.state = 44;
// remember the chosen template index
_sb.Initialize();
// The same string serves the UPDATE (@0=MJ004 first) and the INSERT, whose column list puts MJ004
// first to match.
_sb.Append("\t").Append(BA.NumberToString(_i));
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("boxSelectMold");
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 80;
return;

case 80:
this.state = 44;
_resustr = (String) result[0];
break;

case 44:
this.state = 47;
// no row updated: insert one
if (_resustr.equals("0")) {
this.state = 46;
}
break;

case 46:
this.state = 47;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 81;
return;

case 81:
this.state = 47;
_resustr = (String) result[0];
break;

case 47:
// Leaves the loop after the first matching template.
this.state = 48;
this.state = 49;
break;

case 48:
this.state = 79;
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 51;
_sb.Initialize();
_sb.Append("\t").Append(_mmoldno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString()));
this.state = 82;
return;

case 82:
this.state = 51;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 51:
this.state = 56;
// Fewer than two elements means no data row after element 0.
if (_listrs.getSize()<2) {
this.state = 53;
}
break;

case 53:
this.state = 56;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 56:
this.state = 57;
// _c is reused: 0-3 hold TE001, TE003, TE008, TE005; 4 the TF016 field list; 5 the joined record
// values.
_c = new String[(int) (6)];
java.util.Arrays.fill(_c,"");
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
break;

case 57:
this.state = 60;
this.step77 = 1;
this.limit77 = (int) (3);
_i = (int) (0) ;
this.state = 83;
break;

case 83:
this.state = 60;
if ((step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77)) this.state = 59;
break;

case 84:
this.state = 83;
_i = ((int)(0 + _i + step77)) ;
break;

case 59:
this.state = 84;
// Map keys are column positions as strings, "0" to "3".
_c[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
break;

case 60:
this.state = 61;
// _c[3] holds TE005, which names the table whose print fields are read.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_c[(int) (3)]));
this.state = 85;
return;

case 85:
this.state = 61;
_resustr = (String) result[0];
_c[(int) (4)] = _resustr;
_sb.Initialize();
// Element 0 of _allrecnid holds the index of the current record's CreateDate in the same list.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// Fields stored joined by "+" become a comma-separated select list; the table is _showbackstr
// followed by TE005.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_c[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_c[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 86;
return;

case 86:
this.state = 61;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_mprintary = new String[(int) (1)];
java.util.Arrays.fill(_mprintary,"");
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
_c[(int) (5)] = "";
break;

case 61:
this.state = 64;
this.step88 = 1;
this.limit88 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 87;
break;

case 87:
this.state = 64;
if ((step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88)) this.state = 63;
break;

case 88:
this.state = 87;
_i = ((int)(0 + _i + step88)) ;
break;

case 63:
this.state = 88;
// Every value is prefixed with _vbback, so the result starts with one extra separator.
_c[(int) (5)] = _c[(int) (5)]+erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
break;

case 64:
this.state = 65;
// Drops that leading separator character.
_mprintary[(int) (0)] = _c[(int) (5)].substring((int) (1));
_sb.Initialize();
_sb.Append("\t").Append(_c[(int) (0)]);
_sb.Append("\t").Append(_c[(int) (1)]);
_sb.Append("\t").Append(_c[(int) (2)]);
_sb.Append("\t").Append(_c[(int) (3)]);
_sb.Append("\t").Append(_c[(int) (4)]);
_sb.Append("\t").Append(_mprintary[(int) (0)]);
// The receiver reads these fields by position; booleans go as 1 or 0.
_sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? Integer.valueOf(1) : Integer.valueOf(0)));
_sb.Append("\t").Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
_sb.Append("\t").Append(BA.NumberToString(0));
_sb.Append("\t").Append(parent._showbackstr);
_sb.Append("\t").Append(BA.NumberToString(0));
_sb.Append("\t").Append(_mpara);
_sb.Append("\t").Append(_mhandtop);
_sb.Append("\t").Append(_mhandleft);
_sb.Append("\t").Append(_motherpara);
_sb.Append("\t").Append(erppublic._join(ba,_mprintary,(int) (0),(int) (-1),"\t",Common.False));
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",_sb.ToString()));
this.state = 89;
return;

case 89:
this.state = 65;
_resustr = (String) result[0];
break;

case 65:
this.state = 68;
if (_resustr.length()>0) {
this.state = 67;
}
break;

case 67:
this.state = 68;
parent._merp._toastmessageshow2(_resustr,Common.False);
break;

case 68:
this.state = 71;
break;

case 70:
this.state = 71;
this.catchState = 0;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 71:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
       public ResumableSub_cmdPrint(com.pelrador.moc.mocg04 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mlotprint = _mlotprint;
this._mpara = _mpara;
}
int limitFirstLoop;
int limitSecondLoop;
int limitThirdLoop;
int limitFourthLoop;
int stepFirstLoop;
int stepSecondLoop;
int stepThirdLoop;
int stepFourthLoop;
boolean _mlotprint;
}
public static class ResumableSub_cmdOpen extends BA.ResumableSub {
public ResumableSub_cmdOpen(com.pelrador.moc.mocg04 parent,String _m_no) {
this.parent = parent;
this._m_no = _m_no;
}
int limitModern;
int limitLegacy;
int stepModern;
int stepLegacy;
String _approvedcode = "";
erppublic._ftypereturn _mreturn = null;
StringBuilderWrapper _sb = null;
erprun _run = null;
String _a = "";
int _i = 0;
int _x = 0;
erpcombobox _cob = null;
List _listrs = null;
Map _temprs = null;
boolean _resuboolean = false;
com.pelrador.moc.mocg04 parent;
String _m_no;

// Resumable state machine: each case is one step of the sub; Wait For suspends by returning
// and resumes here with the awaited result in result[0].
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
_approvedcode = "";
_mreturn = new erppublic._ftypereturn();
_sb = new StringBuilderWrapper();
_run = new erprun();
_a = "";
_i = 0;
_x = 0;
_cob = new erpcombobox();
continue;

case 1:
//try
this.state = 56;
this.catchState = 55;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("SELECT ").Append(parent._mopenfields);
// _m_bootgrid is appended twice, once after the _showbackstr prefix as the table and once as its
// alias, so _mgridjoina and the WHERE clause can qualify columns with it.
_sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
_sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_sb.ToString(),"\t"+_m_no));
this.state = 57;
return;

case 57:
this.state = 4;
_listrs = (List) result[0];
continue;

case 4:
//if
this.state = 53;
// Entry 1 is the first record read, so a result with one entry or fewer skips all loading yet
// still returns Sure = true.
if (_listrs.getSize()>1) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
// Column "2" goes through _val and is parsed as a double, then truncated to int.
_mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2"))));
continue;

case 7:
//if
this.state = 14;
// The user check comes before the group check, so a user's own record gets Limit 0 even when the
// group also matches.
if (_temprs.Get("1").equals(erppublic._landinguserno)) {
this.state = 9;
continue;
}
if (_temprs.Get("0").equals(erppublic._landinggroup)) {
this.state = 11;
continue;
}
this.state = 13;
continue;

case 9:
this.state = 14;
// own record
_mreturn.Limit = 0;
continue;

case 11:
this.state = 14;
// same group
_mreturn.Limit = 3;
continue;

case 13:
this.state = 14;
_mreturn.Limit = 4;
continue;

case 14:
this.state = 15;
// Columns 0 to 2 hold group, user and flag. Each field advances _x before reading, so field values
// start at column 3.
_x = 2;
continue;

case 15:
//if: newer SDKs read the row by position, older ones by key
this.state = 52;
if (erppublic._sdkversion>19) {
this.state = 17;
continue;
}
this.state = 35;
continue;

case 17:
this.state = 18;
continue;

case 18:
//for
this.state = 33;
stepModern = 3;
// Each field takes three entries of _mopennameary: view index, pair flag and _val flag. Index _i+2
// is read, so the array needs at least _mopennamelen+3 entries.
limitModern = parent._mopennamelen;
_i = 3;
this.state = 58;
continue;

case 58:
this.state = 33;
if (stepModern > 0 && _i <= limitModern || stepModern < 0 && _i >= limitModern) {
this.state = 20;
}
continue;

case 59:
this.state = 58;
_i += stepModern;
continue;

case 20:
this.state = 21;
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
continue;

case 21:
//if
this.state = 32;
// A field flagged "1" uses two consecutive columns, _x-1 and _x. For example, with _x at 2 it
// reads columns 3 and 4. Any other field uses one column.
if (parent._mopennameary[_i+1].equals(BA.NumberToString(1))) {
this.state = 23;
continue;
}
this.state = 25;
continue;

case 23:
this.state = 32;
_x += 2;
// GetValueAt reads by position, so this relies on the map keeping its columns in query order.
_a = BA.ObjectToString(_temprs.GetValueAt(_x-1));
_cob._additem(_a,BA.ObjectToString(_temprs.GetValueAt(_x)),true);
continue;

case 25:
this.state = 26;
_x++;
continue;

case 26:
//if
this.state = 31;
if (parent._mopennameary[_i+2].equals("1")) {
this.state = 28;
continue;
}
this.state = 30;
continue;

case 28:
this.state = 31;
_a = erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt(_x)));
continue;

case 30:
this.state = 31;
_a = BA.ObjectToString(_temprs.GetValueAt(_x));
continue;

case 31:
this.state = 32;
_cob._settext(_a);
continue;

case 32:
this.state = 59;
// In the pair branch _a still holds the first of the two columns.
_cob._setback(_a);
continue;

case 33:
this.state = 52;
continue;

case 35:
this.state = 36;
continue;

case 36:
//for
this.state = 51;
stepLegacy = 3;
limitLegacy = parent._mopennamelen;
_i = 3;
this.state = 60;
continue;

case 60:
this.state = 51;
if (stepLegacy > 0 && _i <= limitLegacy || stepLegacy < 0 && _i >= limitLegacy) {
this.state = 38;
}
continue;

case 61:
this.state = 60;
_i += stepLegacy;
continue;

case 38:
this.state = 39;
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
continue;

case 39:
//if
this.state = 50;
if (parent._mopennameary[_i+1].equals(BA.NumberToString(1))) {
this.state = 41;
continue;
}
this.state = 43;
continue;

case 41:
this.state = 50;
_x += 2;
// Reads by string key "3", "4" and so on, the same column sequence the positional branch walks.
_a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x-1)));
_cob._additem(_a,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x))),true);
continue;

case 43:
this.state = 44;
_x++;
continue;

case 44:
//if
this.state = 49;
if (parent._mopennameary[_i+2].equals("1")) {
this.state = 46;
continue;
}
this.state = 48;
continue;

case 46:
this.state = 49;
_a = erppublic._val(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x))));
continue;

case 48:
this.state = 49;
_a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)));
continue;

case 49:
this.state = 50;
_cob._settext(_a);
continue;

case 50:
this.state = 61;
_cob._setback(_a);
continue;

case 51:
this.state = 52;
continue;

case 52:
this.state = 53;
_approvedcode = parent._getobjectvalue("KI012",(byte) (0));
parent._setapproved(_approvedcode);
Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("KI001",(byte) (0)),parent._getobjectvalue("KI002",(byte) (0))));
this.state = 62;
return;

case 62:
this.state = 53;
_resuboolean = (Boolean) result[0];
continue;

case 53:
this.state = 56;
_mreturn.Sure = true;
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 55:
//catch
this.state = 56;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
// On failure this returns the _ftypereturn with Sure still false.
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 56:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means the step is outside the try block, so the exception
            // propagates.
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
BA.IterableList viewGroup;
int viewGroupLength;
int viewIndex;
String _mtype = "";
String _mno = "";
String _mcoptype = "";
String _mcopno = "";
String _mcopkey = "";
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sb2 = null;
StringBuilderWrapper _sb3 = null;
int _madd = 0;
String _mcreatedate = "";
String _mgridname = "";
StringBuilderWrapper _sblog = null;
int _i = 0;
int _spare = 0;
String _saveKey = "";
String[] _ary = null;
erprun _run = null;
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
String _mgrid = "";
ConcreteViewWrapper _obj = null;
String _resustr = "";
int _answer = 0;
erpgrid _mmocgrid = null;
String _vbback = "";
boolean _mfinderr = false;
boolean _resuboolean = false;
mocg04 parent;
boolean _mnoshow;
public ResumableSub_cmdSave(mocg04 parent, boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}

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
_mtype = "";
_mno = "";
_mcoptype = "";
_mcopno = "";
_mcopkey = "";
_sb = new StringBuilderWrapper();
_sb2 = new StringBuilderWrapper();
_sb3 = new StringBuilderWrapper();
_madd = 0;
_mcreatedate = "";
_mgridname = "";
_sblog = new StringBuilderWrapper();
_i = 0;
_spare = 0;
_saveKey = "";
_ary = new String[0];
Arrays.fill(_ary,"");
_run = new erprun();
break;
case 1:
this.state = 180;
this.catchState = 179;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 179;
_run._initialize(ba);
_mtype = parent._getobjectvalue("KI001",(byte) (0));
_mno = parent._getobjectvalue("KI002",(byte) (0));
break;

case 4:
this.state = 7;
if (_mtype.length()==0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("单别不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 10;
if (_mno.length()==0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("单号不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_sb2.Initialize();
_sb3.Initialize();
_madd = (int) (-1);
_mgridname = "MOCKI";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erpcombobox();
_mgrid = "";
break;

case 11:
this.state = 20;
if (parent._m_arylog[parent._m_isedit]==Common.True) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_sblog.Initialize();
_sblog.Append("KEY:").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("KI001=["+_mtype+"]").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("KI002=["+_mno+"]");
break;

case 14:
if (parent._m_isedit==1) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("INSERT:");
break;

case 18:
this.state = 19;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("EDIT:");
break;

case 19:
this.state = 20;
break;

case 20:
// walk every view of the panel and collect the changed combo boxes of the header grid
_obj = new ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewGroupLength = viewGroup.getSize();
this.state = 181;
break;

case 181:
this.state = 71;
if (viewIndex < viewGroupLength) {
this.state = 22;
_obj = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(viewGroup.Get(viewIndex))));
}
break;

case 182:
this.state = 181;
viewIndex++;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 70;
if (_obj.getTag() instanceof erpcombobox) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_cob = (erpcombobox)(_obj.getTag());
_mname = _cob._getname();
_mgrid = _cob._getgrid();
break;

case 26:
this.state = 69;
if (_mgrid.equals(_mgridname)) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
_mattrib = _cob._getattrib();
break;

case 29:
this.state = 68;
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
_mnew = _cob._gettext();
break;

case 32:
this.state = 43;
if (_mnew.length()==0) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 42;
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cob._getgrid());
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mname);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TT"+parent._erppublic._languagegrid+"04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2",_sb.ToString()));
this.state = 183;
return;
case 183:
this.state = 38;
_resustr = (String) result[0];
break;

case 38:
this.state = 41;
if (_mnoshow==parent.__c.False) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_cob._requestfocus();
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"请确保[{0}]({1})不能为空！",new String[]{_resustr,_mname}),"提示");
break;

case 41:
this.state = 42;
Common.ReturnFromResumableSub(this, false);
return;

case 42:
this.state = 43;
break;

case 43:
this.state = 44;
_mfieltype = _cob._getfieldtype();
break;

case 44:
this.state = 49;
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) {
this.state = 46;
}else if ("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) {
this.state = 48;
}
break;

case 46:
this.state = 49;
_mnew = parent._erppublic._val(ba,_mnew);
break;

case 48:
this.state = 49;
_mnew = parent._erppublic._left(ba,_mnew,_cob._getmaxlength());
break;

case 49:
this.state = 50;
_mold = _cob._getback();
break;

case 50:
this.state = 67;
if (_mnew.equals(_mold)==parent.__c.False || parent._m_isedit==1) { 
this.state = 52;
}
break;

case 52:
this.state = 53;
_madd = (int) (_madd+1);
_sb2.Append(",").Append(_mname).Append("=?");
break;

case 53:
this.state = 56;
if (_mnew.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))))>-1) { 
this.state = 55;
}
break;

case 55:
this.state = 56;
_mnew = _mnew.replace(BA.ObjectToString(parent.__c.Chr((int) (9))),"");
break;

case 56:
this.state = 57;
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mnew);
break;

case 57:
this.state = 66;
if (parent._m_arylog[parent._m_isedit]==Common.True) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
break;

case 60:
if (parent._m_isedit==2) { 
this.state = 62;
}else {
this.state = 64;
}
break;

case 62:
this.state = 65;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_mname).Append("= From ["+_mold+"] To ["+_mnew+"]");
break;

case 64:
this.state = 65;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_mname).Append("=["+_mnew+"]");
break;

case 65:
this.state = 66;
break;

case 66:
this.state = 67;
break;

case 67:
this.state = 68;
break;

case 68:
this.state = 69;
break;

case 69:
this.state = 70;
break;

case 70:
this.state = 182;
break;

case 71:
this.state = 72;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MOCKI.CreateDate FROM MOCKI WHERE KI001=@0 AND KI002=@1",_sb.ToString()));
this.state = 184;
return;
case 184:
this.state = 72;
_resustr = (String) result[0];
break;

case 72:
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0.0) { 
this.state = 74;
}else {
this.state = 86;
}
break;

case 74:
this.state = 75;
break;

case 75:
if (parent._m_isedit==1) { 
this.state = 77;
}else {
this.state = 83;
}
break;

case 77:
this.state = 78;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("此领料单号已存在,是否立即打开?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 185;
return;
case 185:
this.state = 78;
_answer = (Integer) result[0];
break;

case 78:
this.state = 81;
if (_answer==parent._merp._positive) { 
this.state = 80;
}
break;

case 80:
this.state = 81;
parent._cmdbrow(_mtype,_mno,parent.__c.False);
break;

case 81:
this.state = 84;
Common.ReturnFromResumableSub(this, false);
return;

case 83:
this.state = 84;
_mcreatedate = _resustr;
break;

case 84:
this.state = 103;
break;

case 86:
this.state = 87;
break;

case 87:
this.state = 90;
if (parent._m_isedit==2) { 
this.state = 89;
}
break;

case 89:
this.state = 90;
parent._merp._msgboxasync2("领料信息不存在!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 90:
this.state = 91;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinggroup);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO MOCKI(KI001,KI002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",_sb.ToString()));
this.state = 186;
return;
case 186:
this.state = 91;
_resustr = (String) result[0];
break;

case 91:
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0.0) { 
this.state = 93;
}else {
this.state = 101;
}
break;

case 93:
this.state = 94;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM MOCKI WHERE KI001=@0 AND KI002=@1",_sb.ToString()));
this.state = 187;
return;
case 187:
this.state = 94;
_resustr = (String) result[0];
break;

case 94:
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 96;
}else {
this.state = 98;
}
break;

case 96:
this.state = 99;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("领料信息丢失!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 188;
return;
case 188:
this.state = 99;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 98:
this.state = 99;
_mcreatedate = _resustr;
break;

case 99:
this.state = 102;
break;

case 101:
this.state = 102;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("领料信息创建失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 189;
return;
case 189:
this.state = 102;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 102:
this.state = 103;
break;

case 103:
this.state = 112;
if (parent._m_isedit==1) { 
this.state = 105;
}
break;

case 105:
this.state = 106;
break;

case 106:
if (parent._allrecnid.getSize()>1) { 
this.state = 108;
}else {
this.state = 110;
}
break;

case 108:
this.state = 111;
parent._allrecnid.InsertAt((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))),_mcreatedate);
break;

case 110:
this.state = 111;
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(1));
parent._allrecnid.Add((Object)(_mcreatedate));
break;

case 111:
this.state = 112;
break;

case 112:
this.state = 113;
_mmocgrid = new erpgrid();
_saveKey = _mtype+"\t"+_mno;
_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
_sb.Initialize();
_mmocgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mmocgrid._refresh();
break;

case 113:
if (_mmocgrid._getischange()) { 
this.state = 115;
}else {
this.state = 117;
}
break;

case 115:
this.state = 118;
_sb.Append(_vbback).Append("0,").Append(parent._m_programid);
_sb.Append(_vbback).Append(parent._mgridary[(int) (21)]);
_sb.Append(_vbback).Append("MOCKJ");
_sb.Append(_vbback).Append(parent._mgridary[(int) (19)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (20)]);
_sb.Append(_vbback).Append(_mmocgrid._getsavestr(_saveKey));
break;

case 117:
this.state = 118;
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
break;

case 118:
this.state = 119;
_mmocgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_mmocgrid._refresh();
break;

case 119:
if (_mmocgrid._getischange()) { 
this.state = 121;
}else {
this.state = 123;
}
break;

case 121:
this.state = 124;
_sb.Append(_vbback).Append(parent._mgridary[(int) (51)]);
_sb.Append(_vbback).Append("MOCKK");
_sb.Append(_vbback).Append(parent._mgridary[(int) (49)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (50)]);
_sb.Append(_vbback).Append(_mmocgrid._getsavestr(_saveKey));
break;

case 123:
this.state = 124;
_sb.Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
break;

case 124:
if (_madd>-1 || _sb.getLength()>19) { 
this.state = 126;
}else {
this.state = 163;
}
break;

case 126:
this.state = 127;
break;

case 127:
this.state = 134;
if (_sb.getLength()>19) { 
this.state = 129;
}
break;

case 129:
this.state = 130;
Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","SaveGrid",_sb.ToString()));
this.state = 190;
return;
case 190:
this.state = 130;
_resustr = (String) result[0];
break;

case 130:
this.state = 133;
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(1))==parent.__c.False) { 
this.state = 132;
}
break;

case 132:
this.state = 133;
parent._merp._toastmessageshow2(_resustr,parent.__c.True);
break;

case 133:
this.state = 134;
break;

case 134:
this.state = 135;
_mfinderr = parent.__c.False;
_sb.Initialize();
break;

case 135:
this.state = 150;
if (_madd>-1) { 
this.state = 137;
}
break;

case 137:
this.state = 138;
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
_sb2.Append(",Modifier=?");
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_mname = "UPDATE "+_mgridname+" SET "+_sb2.ToString().substring((int) (1))+" WHERE CreateDate=?";
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcreatedate);
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mname);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ExecuteSql",_sb3.ToString()));
this.state = 191;
return;
case 191:
this.state = 138;
_resustr = (String) result[0];
break;

case 138:
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 140;
}else {
this.state = 142;
}
break;

case 140:
this.state = 149;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (10)))).Append(parent._erppublic._strformat(ba,"保存{0}档出现错误!",_mgridname));
_mfinderr = parent.__c.True;
break;

case 142:
this.state = 143;
break;

case 143:
if (parent._m_isedit==2) { 
this.state = 145;
}else {
this.state = 147;
}
break;

case 145:
this.state = 148;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (10)))).Append(parent._erppublic._strformat(ba,"已成功保存{0}档!",_mgridname));
break;

case 147:
this.state = 148;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (10)))).Append(parent._erppublic._strformat(ba,"成功创建并保存{0}档!",_mgridname));
break;

case 148:
this.state = 149;
break;

case 149:
this.state = 150;
_sb2.Initialize();
_sb3.Initialize();
break;

case 150:
if (_mfinderr) { 
this.state = 152;
}else {
this.state = 154;
}
break;

case 152:
this.state = 161;
parent._merp._toastmessageshow2(_sb.ToString().substring((int) (1)),parent.__c.True);
break;

case 154:
this.state = 155;
break;

case 155:
if (parent._m_isedit==1) { 
this.state = 157;
}else {
this.state = 159;
}
break;

case 157:
this.state = 160;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
break;

case 159:
this.state = 160;
parent._merp._toastmessageshow2("成功保存信息!",parent.__c.True);
break;

case 160:
this.state = 161;
break;

case 161:
this.state = 170;
break;

case 163:
this.state = 164;
break;

case 164:
if (parent._m_isedit==1) { 
this.state = 166;
}else {
this.state = 168;
}
break;

case 166:
this.state = 169;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
break;

case 168:
this.state = 169;
parent._merp._toastmessageshow2("尚无修改无需保存!",parent.__c.True);
break;

case 169:
this.state = 170;
break;

case 170:
this.state = 177;
if (parent._m_arylog[parent._m_isedit]==parent.__c.True) { 
this.state = 172;
}
break;

case 172:
this.state = 173;
break;

case 173:
this.state = 176;
if (_sblog.getLength()>0) { 
this.state = 175;
}
break;

case 175:
this.state = 176;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mtype+"-"+_mno,_sblog.ToString());
_sblog.Initialize();
break;

case 176:
this.state = 177;
break;

case 177:
this.state = 180;
Common.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True));
this.state = 192;
return;
case 192:
this.state = 180;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 193;
return;
case 193:
this.state = 180;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
parent._m_isedit = (byte) (0);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.True);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

case 179:
this.state = 180;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
break;

case 180:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

default:
break;
            }
}
        }
        catch (Exception e) {
if (catchState == 0) throw e;
this.state = catchState;
ba.setLastException(e);
}
}
}
}

    // Revokes the approval of the current record; completes with True on success, False otherwise.
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mki001 = "";
String _mki002 = "";
List _listrs = null;
String _result1 = "";
int _answer = 0;
mocg04 parent;
boolean _mnoshow;

public ResumableSub_cmdUnApproved(com.pelrador.moc.mocg04 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1: {
Common.ReturnFromResumableSub(this,null);
return;
}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 3;
// From here on, any exception jumps to case 33, which completes with False and shows nothing.
this.catchState = 33;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mki001 = parent._getobjectvalue("KI001", (byte) (0));
_mki002 = parent._getobjectvalue("KI002", (byte) (0));
if (true) break;

case 4:
// the sixth character of the page's permission code must be "Y"
this.state = 7;
// _pagelimit maps the current page to an index into _m_arylimit. An index out of range, or a code
// shorter than six characters, throws and ends in case 33 with False.
if ((parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]).substring((int) (5),(int) (6)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// This toast is shown even when _mnoshow is true.
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append("MOCKK");
// The single query parameter is the tab-prefixed program key.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 31;
// Row 1 is read, so at least two entries are needed. Otherwise the "no data" branch completes with
// False.
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._m_programid);
_sb.Append(parent.__c.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append(parent.__c.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append(parent.__c.TAB).Append(_mki001);
// Fields are separated by TAB, while Chr(8) joins KI001 and KI002 inside the last field.
_sb.Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mki002);
Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","UnApproved",_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
if (true) break;

case 11:
this.state = 24;
// Only the string "1" counts as success. Any other text is shown as the failure message.
if ((_result1).equals("1")) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// _mnoshow suppresses only the toast and the refresh. The log entry and the True result still
// happen.
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",parent.__c.False);
parent._cmdrefresh();
if (true) break;

case 17:
this.state = 24;
// The log entry is keyed by "KI001-KI002" and is written only on success.
_run._cmdsavelog("2","9",parent._m_programid,erppublic._landinguserno,_mki001+"-"+_mki002,"");
Common.ReturnFromResumableSub(this,parent.__c.True);
return;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==parent.__c.False) { 
this.state = 22;
}if (true) break;

case 22: {
this.state = 23;
CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",_icon,parent.__c.True));
this.state = 37;
return;
}
case 37:
this.state = 23;
_answer = (Integer) result[0];
if (true) break;

case 23:
this.state = 24;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 24:
this.state = 31;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mnoshow==parent.__c.False) { 
this.state = 29;
}if (true) break;

case 29: {
this.state = 30;
CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",_icon,parent.__c.True));
this.state = 38;
return;
}
case 38:
this.state = 30;
_answer = (Integer) result[0];
if (true) break;

case 30:
this.state = 31;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
// Resetting catchState makes an exception raised after this point propagate instead of looping
// back here.
this.catchState = 0;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves resume.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
    }

    // Builds the KK grid lines from the filled KJ rows of the first grid, then refreshes the totals.
    public static class ResumableSub_CreateMOCKK extends BA.ResumableSub {
        mocg04 parent;
        int stepRow;
        int limitRow;
        int stepCol;
        int limitCol;
        int stepRecord;
        int limitRecord;
        int stepResult;
        int limitResult;
        int stepField;
        int limitField;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        double _q = 0;
        double _qq = 0;
        double _mkucun = 0;
        double _r = 0;
        int _s = 0;
        int _w = 0;
        double _t = 0;
        int _z = 0;
        String[] _c = null;
        short[] _d = null;
        String[] _e = null;
        String[] _f = null;
        String _a = "";
        String _b = "";
        String _mitem = "";
        String _mlot = "";
        erpgrid _mgrid = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        Map _temprsa = null;
        List _listrs = null;
        List _listrsa = null;
        boolean _resuboolena = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _i = 0;
                        _j = 0;
                        _x = 0;
                        _y = 0;
                        _z = 0;
                        _q = 0;
                        _qq = 0;
                        _mkucun = 0;
                        _r = 0;
                        _t = 0;
                        _s = 0;
                        _w = 0;
                        _c = new String[0];
                        Arrays.fill(_c, "");
                        _d = new short[0];
                        _e = new String[0];
                        Arrays.fill(_e, "");
                        _f = new String[0];
                        Arrays.fill(_f, "");
                        _a = "";
                        _b = "";
                        _mitem = "";
                        _mlot = "";
                        _mgrid = new erpgrid();
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _temprs = new Map();
                        _temprsa = new Map();
                        // Source grid. Row 0 is never read, so the copy loop runs from 1 to
                        // rows-1.
                        _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                        _y = _mgrid._getrows() - 1;
                        _x = 22;
                        // d has x+1 slots so that d[z] lines up with the column loop z = 1..22.
                        // d[0] stays unused for this grid.
                        _d = new short[_x + 1];
                        _d[1] = (short) _mgrid._getfieldsindex("KJ003");
                        _d[2] = (short) _mgrid._getfieldsindex("KJ004");
                        _d[3] = (short) _mgrid._getfieldsindex("KJ005");
                        _d[4] = (short) _mgrid._getfieldsindex("KJ006");
                        _d[5] = (short) _mgrid._getfieldsindex("KJ007");
                        _d[6] = (short) _mgrid._getfieldsindex("KJ008");
                        _d[7] = (short) _mgrid._getfieldsindex("KJ009");
                        _d[8] = (short) _mgrid._getfieldsindex("KJ010");
                        _d[9] = (short) _mgrid._getfieldsindex("KJ011");
                        _d[10] = (short) _mgrid._getfieldsindex("KJ012");
                        _d[11] = (short) _mgrid._getfieldsindex("KJ013");
                        _d[12] = (short) _mgrid._getfieldsindex("KJ014");
                        _d[13] = (short) _mgrid._getfieldsindex("KJ015");
                        _d[14] = (short) _mgrid._getfieldsindex("KJ016");
                        _d[15] = (short) _mgrid._getfieldsindex("KJ017");
                        _d[16] = (short) _mgrid._getfieldsindex("KJ018");
                        _d[17] = (short) _mgrid._getfieldsindex("KJ019");
                        _d[18] = (short) _mgrid._getfieldsindex("MOCKA.KA006");
                        _d[19] = (short) _mgrid._getfieldsindex("INVCB.CB002");
                        _d[20] = (short) _mgrid._getfieldsindex("INVCB.CB003");
                        _d[21] = (short) _mgrid._getfieldsindex("MOCKA.KA045");
                        _d[22] = (short) _mgrid._getfieldsindex("MOCKA.KA021");
                        // Sized as if every row were filled, 22 values each. For example, 10 data
                        // rows give 221 slots, and slot 0 is kept for the count.
                        _c = new String[_x * _y + 1];
                        Arrays.fill(_c, "");
                        _j = 0;
                        break;

                    // For i = 1 To y: copy every filled row of the first grid into c
                    case 1:
                        stepRow = 1;
                        limitRow = _y;
                        _i = 1;
                        this.state = 123;
                        break;

                    case 123:
                        this.state = 22;
                        if ((stepRow > 0 && _i <= limitRow) || (stepRow < 0 && _i >= limitRow)) this.state = 3;
                        break;

                    case 124:
                        this.state = 123;
                        _i += stepRow;
                        break;

                    case 3:
                        this.state = 4;
                        // KJ003 and KJ004 are the key of the row. A row missing either is skipped
                        // without advancing j, so the records in c stay contiguous.
                        _a = _mgrid._text(_i, _d[1]);
                        _b = _mgrid._text(_i, _d[2]);
                        break;

                    case 4:
                        this.state = 21;
                        if (_a.length() > 0 && _b.length() > 0) {
                            this.state = 10;
                        }
                        break;

                    // For z = 1 To x
                    case 10:
                        stepCol = 1;
                        limitCol = _x;
                        _z = 1;
                        this.state = 125;
                        break;

                    case 125:
                        this.state = 19;
                        if ((stepCol > 0 && _z <= limitCol) || (stepCol < 0 && _z >= limitCol)) this.state = 13;
                        break;

                    case 126:
                        this.state = 125;
                        _z += stepCol;
                        break;

                    case 13:
                        if (_z == 4) {
                            this.state = 15;
                        } else {
                            this.state = 17;
                        }
                        break;

                    case 15:
                        this.state = 18;
                        // Slot 4 (KJ006) is stored in numeric form because record offset +3 is
                        // later parsed as the quantity r when the KJ005 value starts with "1".
                        _c[_j + _z] = erppublic._val(ba, _mgrid._text(_i, _d[_z]));
                        break;

                    case 17:
                        this.state = 18;
                        _c[_j + _z] = _mgrid._text(_i, _d[_z]);
                        break;

                    case 18:
                        this.state = 126;
                        break;

                    case 19:
                        this.state = 21;
                        // Each record occupies c[j+1..j+22]. With three filled rows, j ends at 66
                        // and the records start at 1, 23 and 45.
                        _j += _x;
                        break;

                    case 21:
                        this.state = 124;
                        break;

                    case 22:
                        this.state = 23;
                        // c(0) holds the number of copied values
                        _c = erppublic._redimstring(ba, _c, _j + 1);
                        _c[0] = BA.NumberToString(_j);
                        _run._initialize(ba);
                        _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                        _j = (int) Double.parseDouble(erppublic._val(ba, _c[0]));
                        // The target grid uses slots 0..21. Slots 2..17 must follow the order of
                        // query columns 2..17, because the field loop copies result column s into
                        // d[s].
                        _d = new short[_x];
                        _d[0] = (short) _mgrid._getfieldsindex("KK004");
                        _d[1] = (short) _mgrid._getfieldsindex("KK005");
                        _d[2] = (short) _mgrid._getfieldsindex("INVCB.CB002");
                        _d[3] = (short) _mgrid._getfieldsindex("INVCB.CB003");
                        _d[4] = (short) _mgrid._getfieldsindex("INVCE.CE003");
                        _d[5] = (short) _mgrid._getfieldsindex("MOCKB.KB005");
                        _d[6] = (short) _mgrid._getfieldsindex("KB005-KB006");
                        _d[7] = (short) _mgrid._getfieldsindex("KK006");
                        _d[8] = (short) _mgrid._getfieldsindex("KK007");
                        _d[9] = (short) _mgrid._getfieldsindex("KK008");
                        _d[10] = (short) _mgrid._getfieldsindex("CMSAF.AF002");
                        _d[11] = (short) _mgrid._getfieldsindex("KK010");
                        _d[12] = (short) _mgrid._getfieldsindex("CMSAT.AT002");
                        _d[13] = (short) _mgrid._getfieldsindex("KK011");
                        _d[14] = (short) _mgrid._getfieldsindex("KK012");
                        _d[15] = (short) _mgrid._getfieldsindex("MOCKA.KA006");
                        _d[16] = (short) _mgrid._getfieldsindex("INVCB1.CB002");
                        _d[17] = (short) _mgrid._getfieldsindex("INVCB1.CB003");
                        _d[18] = (short) _mgrid._getfieldsindex("KK015");
                        _d[19] = (short) _mgrid._getfieldsindex("KK013");
                        _d[20] = (short) _mgrid._getfieldsindex("KK020");
                        _d[21] = (short) _mgrid._getfieldsindex("KK021");
                        // A result below 1 is replaced by row 1, which is appended first. From
                        // then on w is the next row to write.
                        _w = _mgrid._getfreerowindex(false, false, false);
                        break;

                    case 23:
                        this.state = 26;
                        if (_w < 1) {
                            this.state = 25;
                        }
                        break;

                    case 25:
                        this.state = 26;
                        _w = 1;
                        _mgrid._appendmsflexgrid(_w);
                        break;

                    // One record of 22 values per step
                    case 26:
                        // The stride is the literal 22 because _x is reused below as the
                        // result-row counter and no longer holds the record width.
                        stepRecord = 22;
                        limitRecord = _j;
                        _i = 1;
                        this.state = 127;
                        break;

                    case 127:
                        this.state = 122;
                        if ((stepRecord > 0 && _i <= limitRecord) || (stepRecord < 0 && _i >= limitRecord)) this.state = 28;
                        break;

                    case 128:
                        this.state = 127;
                        _i += stepRecord;
                        break;

                    case 28:
                        this.state = 29;
                        _y = 1;
                        _e = new String[2];
                        Arrays.fill(_e, "");
                        // _y is reused as the index of the last bound parameter. Each optional
                        // filter appends one "?" and grows e by one, so the two always match. With
                        // both filters added, y is 3 and e holds 4 values.
                        _a = "INVCB.CB026<>'G' AND KB001=? AND KB002=?";
                        _e[0] = _c[_i];
                        _e[1] = _c[_i + 1];
                        break;

                    case 29:
                        this.state = 32;
                        // Record offset +6 is KJ009. When it is filled, the lines are narrowed to
                        // that KB010.
                        if (_c[_i + 6].length() > 0) {
                            this.state = 31;
                        }
                        break;

                    case 31:
                        this.state = 32;
                        _a = _a + " AND KB010=?";
                        _y++;
                        _e = erppublic._redimstring(ba, _e, _y + 1);
                        _e[_y] = _c[_i + 6];
                        break;

                    case 32:
                        this.state = 35;
                        // Record offset +10 is KJ013. Unless it starts with "*", its first
                        // character alone is matched against KB012.
                        if (!erppublic._left(ba, _c[_i + 10], 1).equals("*")) {
                            this.state = 34;
                        }
                        break;

                    case 34:
                        this.state = 35;
                        _a = _a + " AND KB012=?";
                        _y++;
                        _e = erppublic._redimstring(ba, _e, _y + 1);
                        _e[_y] = erppublic._left(ba, _c[_i + 10], 1);
                        break;

                    case 35:
                        // Both queries return the same 30 columns in the same order. They differ
                        // only in column 9 and the CMSAF join, so every later numeric key means
                        // the same in either branch.
                        if (parent._m_exceed.equals("N")) {
                            this.state = 37;
                        } else {
                            this.state = 39;
                        }
                        break;

                    case 37:
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                        "SELECT KB003,KB004,INVCB.CB002,INVCB.CB003,CE003,KB005,ISNULL(KB005,0)-ISNULL(KB006,0),'0',KB008,INVCB.CB034,AF002,KB007,AT002,KB001,KB002,KA006,INVCB1.CB002,INVCB1.CB003,KB012,dbo.InventoryQuantity(KB003,KB004,KB010),KA045,KA021,KB006,INVCB.CB044,INVCB.CB026,INVCB.CB021,KB020,KB021,INVCB.CB048,KB023 FROM MOCKB LEFT JOIN MOCKA ON KA001=KB001 AND KA002=KB002 LEFT JOIN INVCB ON INVCB.CB001=KB003 LEFT JOIN INVCE ON CE001=KB003 AND CE002=KB004 LEFT JOIN CMSAT ON AT001=KB007 LEFT JOIN CMSAF ON AF001=INVCB.CB034 LEFT JOIN INVCB AS INVCB1 ON INVCB1.CB001=MOCKA.KA006 WHERE "
                                                + erppublic._replace3(ba, _a),
                                        erppublic._join(ba, _e, 0, -1, "\t", true)));
                        this.state = 129;
                        return;

                    case 129:
                        this.state = 40;
                        // The result rows are maps keyed by column position as a string, "0" to
                        // "29".
                        _listrs = (List) result[0];
                        break;

                    case 39:
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                        "SELECT KB003,KB004,INVCB.CB002,INVCB.CB003,CE003,KB005,ISNULL(KB005,0)-ISNULL(KB006,0),'0',KB008,KB010,AF002,KB007,AT002,KB001,KB002,KA006,INVCB1.CB002,INVCB1.CB003,KB012,dbo.InventoryQuantity(KB003,KB004,KB010),KA045,KA021,KB006,INVCB.CB044,INVCB.CB026,INVCB.CB021,KB020,KB021,INVCB.CB048,KB023 FROM MOCKB LEFT JOIN MOCKA ON KA001=KB001 AND KA002=KB002 LEFT JOIN INVCB ON INVCB.CB001=KB003 LEFT JOIN INVCE ON CE001=KB003 AND CE002=KB004 LEFT JOIN CMSAT ON AT001=KB007 LEFT JOIN CMSAF ON AF001=KB010 LEFT JOIN INVCB AS INVCB1 ON INVCB1.CB001=MOCKA.KA006 WHERE "
                                                + erppublic._replace3(ba, _a),
                                        erppublic._join(ba, _e, 0, -1, "\t", true)));
                        this.state = 130;
                        return;

                    case 130:
                        this.state = 40;
                        _listrs = (List) result[0];
                        break;

                    case 40:
                        this.state = 41;
                        _y = _listrs.getSize() - 1;
                        break;

                    // Row 0 of the result holds the column names
                    case 41:
                        stepResult = 1;
                        limitResult = _y;
                        _x = 1;
                        this.state = 131;
                        break;

                    case 131:
                        this.state = 121;
                        if ((stepResult > 0 && _x <= limitResult) || (stepResult < 0 && _x >= limitResult)) this.state = 43;
                        break;

                    case 132:
                        this.state = 131;
                        _x += stepResult;
                        break;

                    case 43:
                        this.state = 44;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_x));
                        // Column 29 is KB023. When it is non-zero, it replaces KB005 as the base
                        // quantity and also caps the KK013/KK021 value further down.
                        _qq = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("29"))));
                        break;

                    case 44:
                        // The first character of record offset +2 (KJ005) picks the formula for t
                        // (quantity) and r (ratio).
                        switch (BA.switchObjectToInt(erppublic._left(ba, _c[_i + 2], 1), "1", "2")) {
                            case 0:
                                this.state = 47;
                                break;
                            case 1:
                                this.state = 55;
                                break;
                            default:
                                this.state = 62;
                                break;
                        }
                        break;

                    case 47:
                        if (_qq != 0) {
                            this.state = 49;
                        } else {
                            this.state = 51;
                        }
                        break;

                    case 49:
                        this.state = 52;
                        _t = _qq;
                        break;

                    case 51:
                        this.state = 52;
                        _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("5"))));
                        break;

                    case 52:
                        this.state = 69;
                        // This branch computes t = base * KJ006 / KA045. For example, base 100,
                        // KJ006 5 and KA045 10 give t 50. The arithmetic is in double, so a zero
                        // KA045 yields an infinite or NaN value rather than an exception.
                        _r = Double.parseDouble(erppublic._val(ba, _c[_i + 3]));
                        _t = _t * _r / Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("20"))));
                        break;

                    case 55:
                        if (_qq != 0) {
                            this.state = 57;
                        } else {
                            this.state = 59;
                        }
                        break;

                    case 57:
                        this.state = 60;
                        _b = BA.NumberToString(_qq);
                        break;

                    case 59:
                        this.state = 60;
                        _b = erppublic._val(ba, BA.ObjectToString(_temprs.Get("5")));
                        break;

                    case 60:
                        this.state = 69;
                        _r = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("21"))));
                        // This branch computes t = base * KA021 / KA045 - KB006, then r = KA021 *
                        // t / base. For example, base 100, KA021 12, KA045 10 and KB006 20 give t
                        // 100 and r 12.
                        _t = Double.parseDouble(erppublic._val(ba, _b)) * _r
                                / Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("20"))))
                                - Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("22"))));
                        _r = _r * _t / Double.parseDouble(erppublic._val(ba, _b));
                        break;

                    case 62:
                        this.state = 63;
                        // This default branch keeps t as KB005-KB006 and scales KA045 by t over
                        // the base. For example, KA045 10, t 80 and base 100 give r 8.
                        _r = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("20"))));
                        _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("6"))));
                        break;

                    case 63:
                        if (_qq != 0) {
                            this.state = 65;
                        } else {
                            this.state = 67;
                        }
                        break;

                    case 65:
                        this.state = 69;
                        _r = _r * _t / _qq;
                        break;

                    case 67:
                        this.state = 69;
                        _r = _r * _t / Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("5"))));
                        break;

                    case 69:
                        this.state = 70;
                        _mitem = BA.ObjectToString(_temprs.Get("0"));
                        _mlot = BA.ObjectToString(_temprs.Get("1"));
                        break;

                    case 70:
                        // Items of type J are skipped
                        if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("24")), 1).equals("J")) {
                            // Going straight to the next result row leaves w unchanged, so a
                            // skipped item uses no grid line.
                            this.state = 132;
                        } else {
                            this.state = 74;
                        }
                        break;

                    case 74:
                        this.state = 75;
                        _mgrid._textmatrix(_w, _d[0], _mitem);
                        _mgrid._textmatrix(_w, _d[1], _mlot);
                        break;

                    // For s = 2 To 17
                    case 75:
                        stepField = 1;
                        limitField = 17;
                        _s = 2;
                        this.state = 133;
                        break;

                    case 133:
                        this.state = 78;
                        if ((stepField > 0 && _s <= limitField) || (stepField < 0 && _s >= limitField)) this.state = 77;
                        break;

                    case 134:
                        this.state = 133;
                        _s += stepField;
                        break;

                    case 77:
                        this.state = 134;
                        // Copies result columns 2..17 into the grid slots of the same number,
                        // including KK006 (column 7, the constant '0'), which is overwritten after
                        // this loop.
                        _mgrid._textmatrix(_w, _d[_s], erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_s)))));
                        break;

                    case 78:
                        this.state = 85;
                        if (parent._m_depotno.length() > 0) {
                            this.state = 81;
                        }
                        break;

                    case 81:
                        this.state = 85;
                        if (!_mgrid._text(_w, _d[9]).equals(parent._m_depotno)) {
                            this.state = 83;
                        }
                        break;

                    case 83:
                        this.state = 85;
                        // The depot is forced only when it differs from the one the query
                        // returned. The caption goes into the AF002 column of the same line.
                        _mgrid._textmatrix(_w, _d[9], parent._m_depotno);
                        _mgrid._textmatrix(_w, _d[10], parent._m_depotcaption);
                        break;

                    case 85:
                        this.state = 86;
                        _mgrid._textmatrixbycheck(_w, _d[18], BA.ObjectToString(_temprs.Get("18")));
                        // KK006 receives t, passed with column 23 (INVCB.CB044) through
                        // _mgetdecimallen.
                        _mgrid._textmatrix(_w, _d[7], BA.NumberToString(parent._mgetdecimallen(_t,
                                Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("23")))), false)));
                        // q (column 28, INVCB.CB048) is kept for both the KK013/KK021 value and
                        // the KK020 value written later for this line.
                        _q = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("28"))));
                        _b = BA.NumberToString(parent._mgetdecimallen(_t, _q, false));
                        break;

                    case 86:
                        this.state = 95;
                        if (_qq != 0) {
                            this.state = 89;
                        }
                        break;

                    case 89:
                        this.state = 95;
                        // KK013/KK021 never exceed a non-zero KB023. With KB023 0, no cap applies.
                        if (Double.parseDouble(_b) > _qq) {
                            this.state = 91;
                        }
                        break;

                    case 91:
                        this.state = 95;
                        _b = BA.NumberToString(_qq);
                        break;

                    case 95:
                        this.state = 96;
                        _mgrid._textmatrix(_w, _d[19], _b);
                        _mgrid._textmatrix(_w, _d[21], _b);
                        break;

                    case 96:
                        // Only items whose column 25 (INVCB.CB021) starts with "4" get a KK020
                        // looked up. All others get 0.
                        if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("25")), 1).equals("4")) {
                            this.state = 98;
                        } else {
                            this.state = 112;
                        }
                        break;

                    case 98:
                        this.state = 99;
                        _sb.Initialize();
                        // These are tab-separated values for @0..@3: KB001, KB002, then
                        // KB020/KB021 when KB020 is set, or else the line's own item and lot.
                        _sb.Append("\t").Append(_c[_i]);
                        _sb.Append("\t").Append(_c[_i + 1]);
                        _b = BA.ObjectToString(_temprs.Get("26"));
                        break;

                    case 99:
                        if (_b.length() > 0) {
                            this.state = 101;
                        } else {
                            this.state = 103;
                        }
                        break;

                    case 101:
                        this.state = 104;
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("27")));
                        break;

                    case 103:
                        this.state = 104;
                        _sb.Append("\t").Append(_mitem);
                        _sb.Append("\t").Append(_mlot);
                        break;

                    case 104:
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                        "SELECT ID007/ID008*ID009*KD041 FROM MOCKB LEFT JOIN MOCKA ON KA001=KB001 AND KA002=KB002 LEFT JOIN BOMID ON ID001=KA006 AND ID010=KB007 LEFT JOIN MOCKD ON KD001=KB001 AND KD002=KB002 WHERE KB001=@0 AND KB002=@1 AND ID003=@2 AND ID004=@3",
                                        _sb.ToString()));
                        this.state = 135;
                        return;

                    case 135:
                        this.state = 105;
                        _listrsa = (List) result[0];
                        break;

                    case 105:
                        // Row 0 holds column names, so a size of 1 or less means no matching BOMID
                        // row.
                        if (_listrsa.getSize() > 1) {
                            this.state = 107;
                        } else {
                            this.state = 109;
                        }
                        break;

                    case 107:
                        this.state = 113;
                        _temprsa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsa.Get(1));
                        _mgrid._textmatrix(_w, _d[20], BA.NumberToString(parent._mgetdecimallen(
                                Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprsa.Get("0")))) * _r, _q, false)));
                        break;

                    case 109:
                        this.state = 113;
                        _mgrid._textmatrix(_w, _d[20], BA.NumberToString(0));
                        break;

                    case 112:
                        this.state = 113;
                        _mgrid._textmatrix(_w, _d[20], BA.NumberToString(0));
                        break;

                    case 113:
                        this.state = 114;
                        _w++;
                        break;

                    case 114:
                        this.state = 132;
                        // Grows the target grid once the next line to write falls past its last
                        // row.
                        if (_w > _mgrid._getrows() - 1) {
                            this.state = 116;
                        }
                        break;

                    case 116:
                        this.state = 132;
                        _mgrid._appendmsflexgrid(_y);
                        break;

                    case 121:
                        this.state = 128;
                        break;

                    case 122:
                        this.state = -1;
                        // Runs only after every record has been processed. The sub then waits for
                        // _mrefreshsum and completes with true whatever that call reports.
                        _mgrid._checkautoset(-1);
                        Common.WaitFor("complete", ba, this, parent._mrefreshsum(-1));
                        this.state = 136;
                        return;

                    case 136:
                        this.state = -1;
                        _resuboolena = (Boolean) result[0];
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    default:
                        break;
                }
            }
        }
int limit111;
int limit147;
int limit38;
int limit43;
int limit87;
int step111;
int step147;
int step38;
int step43;
int step87;
public ResumableSub_CreateMOCKK(com.pelrador.moc.mocg04 parent) {
this.parent = parent;
}
    }

	/**
	 * Click handler written as a resumable state machine: each WaitFor stores the next state and
	 * returns, and resume() continues from that state when the dialog or call completes.
	 */
	public static class ResumableSub_CreateMOCKK_Click extends BA.ResumableSub {
		public ResumableSub_CreateMOCKK_Click(com.pelrador.moc.mocg04 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg04 parent;
		erpgrid _mgrid = null;
		int _answer = 0;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
this.state = 1;
_mgrid = new erpgrid();
// The material grid is taken from the tag of the second view in _svp2.
_mgrid = (erpgrid)(Object)(parent._svp2.GetView((int) (1)).getTag());
if (true) break;

case 1:
// the grid already holds material lines: ask before creating them again
this.state = 17;
if ((_mgrid._getgridtext((int) (1),"KK004").equals("") == false)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The answer comes back in result[0] when execution resumes at state 18.
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空?","领料表已有领料信息存在","清空重建","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 18;
return;
case 18:
this.state = 4;
_answer = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
// switchObjectToInt gives the index of the matching value, so case 0 means the answer equals
// _cancel, and the handler ends without creating anything.
switch (BA.switchObjectToInt(_answer,parent._merp._cancel)) {
case 0: {
this.state = 6;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 7;
return;

case 7:
this.state = 16;
switch (BA.switchObjectToInt(_answer,parent._merp._positive,parent._merp._cancel)) {
case 0: {
this.state = 9;
if (true) break;
}
case 1: {
this.state = 11;
if (true) break;
}
}
if (true) break;

case 9:
// clear the existing lines
this.state = 16;
_mgrid._clearalltext((int) (1));
if (true) break;

case 11:
// ask whether to append the new lines after the existing ones
this.state = 12;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否在已有的领料信息后添加当前新领料信息?","提示","继续添加","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 19;
return;
case 19:
this.state = 12;
_answer = (Integer) result[0];
if (true) break;

case 12:
this.state = 15;
switch (BA.switchObjectToInt(_answer,parent._merp._cancel)) {
case 0: {
this.state = 14;
if (true) break;
}
}
if (true) break;

case 14:
this.state = 15;
return;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = -1;
// Whenever the handler gets this far, _createmockk runs, whether the grid was empty, cleared or
// kept for appending.
Common.WaitFor("complete", ba, this, parent._createmockk());
this.state = 20;
return;
case 20:
this.state = -1;
_resuboolean = (Boolean) result[0];
if (true) break;

					}
				}
			}
		}

	/**
	 * Loads this screen's settings and grid field definitions. It returns True on success; any
	 * exception while catchState is 9 is logged and it returns False.
	 */
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(com.pelrador.moc.mocg04 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg04 parent;
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this,null);return;
						case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
// Reset here so a failed or empty settings query leaves an empty list rather than stale entries.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append("\t").Append("MOCG04");
_sb.Append("\t").Append("0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
this.state = 7;
// A size of 1 or less means only the header row came back, so the screen settings keep their
// previous values, but the grid fields are still loaded.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
// row 0 holds the column names, row 1 the screen settings
this.state = 7;
_temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// The stored text is prefixed with a space.
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
// Column 1 is appended directly after ".FLag", with no separator added.
_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// The two leading commas give two empty entries ahead of the names. For example, "A,B" becomes
// ",,A,B", which splits into four entries, and _mopennamelen is 3, the index of the last name.
parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
// Column 3 holds one object entry per line.
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
if (true) break;

case 7:
// load the field definitions of the MOCKJ and MOCKK grids
this.state = 10;
_sb.Initialize();
// The twips-to-dip factor goes first, then a program id, grid name and flag for each of the two
// grids.
_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._twipstodip));
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("MOCKJ");
_sb.Append("\t").Append("1");
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("MOCKK");
_sb.Append("\t").Append("1");
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
// The appended space keeps a final empty segment from being dropped by the split, so an empty
// reply still yields one element.
parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+" ");
Common.ReturnFromResumableSub(this,Common.True);
return;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,Common.False);
return;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

						}
					} 
					catch (Exception e) {
						if (catchState == 0) throw e;
						this.state = catchState;
						ba.setLastException(e);
					}
				}
			
		}
	}
/**
 * Looks up the application type for a program and module. The second column is passed back through
 * _mpara.ReturnStr.
 */
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
		public ResumableSub_GetApplicaType(com.pelrador.moc.mocg04 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
			this.parent = parent;
		this._mprogramid = _mprogramid;
		this._mmodulename = _mmodulename;
		this._mpara = _mpara;
		}
		com.pelrador.moc.mocg04 parent;
		String _mprogramid;
		String _mmodulename;
		erppublic._ftypereturn _mpara;
		erprun _run = null;
		Map _temprs = null;
		StringBuilderWrapper _sb = null;
		List _listrs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
this.state = 1;
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mprogramid);
_sb.Append("\t").Append(_mmodulename);
_sb.Append("\t").Append("Y");
// Rows are sorted by MP007 in descending order, so row 1 is the match with the highest MP007.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
this.state = 7;
return;
case 7:
this.state = 1;
_listrs = (List) result[0];
if (true) break;

case 1:
this.state = 6;
// Fewer than two rows means only the header row came back, with no match.
if (_listrs.getSize()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// no matching row: fall back to the default type
this.state = 6;
_mpara.ReturnStr = "";
Common.ReturnFromResumableSub(this,parent._erppublic._applicatype);
return;

case 5:
this.state = 6;
_temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
// Column 0 goes through _val before being returned as the type.
Common.ReturnFromResumableSub(this,parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
return;

case 6:
this.state = -1;
if (true) break;

					}
				}
			}
		}

	public static class ResumableSub_INVCB_CB038_Click extends BA.ResumableSub {
		public ResumableSub_INVCB_CB038_Click(com.pelrador.moc.mocg04 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg04 parent;
		erpcombobox _mcob = null;
		String _cbtext = "";
		erprun _run = null;
		String _resustr = "";
		String[] _rowvalues = null;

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
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
if (true) break;

case 4:
this.state = 21;
// Nothing happens unless the callback has a two-parameter <eventname>_Click sub.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mcob = (erpcombobox)(Common.Sender(ba));
_cbtext = _mcob._gettext();
if (true) break;

case 7:
this.state = 10;
// An empty selection ends the handler without raising the event.
if (_cbtext.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
return;

case 10:
// look up CB001 by the selected CB038 value
this.state = 11;
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CB001 FROM INVCB WHERE CB038=@0","\t"+_cbtext));
this.state = 25;
return;
case 25:
this.state = 11;
_resustr = (String) result[0];
if (true) break;

case 11:
this.state = 16;
// If no INVCB row matches, the event is not raised.
if (_resustr.length()==0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
return;

case 16:
this.state = 17;
// Joined with tabs, this gives "CB001", a tab, the found value, and a trailing tab.
_rowvalues = new String[3];
Arrays.fill(_rowvalues, "");
_rowvalues[0] = "CB001";
_rowvalues[1] = _resustr;
_rowvalues[2] = "";
if (true) break;

case 17:
// wait while the toolbar still shows the loading title
this.state = 20;
// The loop checks the title every 100 ms and stops as soon as the text is gone.
while (parent._toolbar1._gettitel().indexOf("正在加载")>-1) {
this.state = 19;
if (true) break;
}
if (true) break;

case 19:
this.state = 17;
Common.Sleep(ba,this,(int) (100));
this.state = 26;
return;
case 26:
this.state = 17;
if (true) break;

case 20:
this.state = 21;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ShowImg",parent._erppublic._join(ba,_rowvalues,(int) (0),(int) (-1),"\t",Common.False));
if (true) break;

case 21:
this.state = 24;
if (true) break;

// Errors are logged and not rethrown, so a failed lookup never reaches the callback.
case 23:
this.state = 24;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
if (true) break;

					}
				} 
				catch (Exception e) {
					if (catchState == 0) throw e;
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

public static class ResumableSub_KI001_ItemClick extends BA.ResumableSub {
public ResumableSub_KI001_ItemClick(com.pelrador.moc.mocg04 parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
int limit11;
int step11;
com.pelrador.moc.mocg04 parent;
Object _value;
Object _position;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erprun _run = null;
int _i = 0;
String _mno = "";
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erprun();
_run._initialize(ba);
if (true) break;

case 1:
//try
this.state = 20;
// Any exception inside the loop jumps to state 19. There it is logged and the handler ends.
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
_sb.Initialize();
// The request is tab-delimited, and every field carries a leading tab. For a value of 5101 the
// result is "\tMOCKI\t5101\tKI001\tKI002\t", ending in an empty field. mGetNewNumbers builds the
// same layout.
_sb.Append("\t").Append("MOCKI");
_sb.Append("\t").Append(BA.ObjectToString(_value));
_sb.Append("\t").Append("KI001");
_sb.Append("\t").Append("KI002");
_sb.Append("\t").Append("");
if (true) break;

case 4:
//for i = 1 to 3
this.state = 17;
step11 = 1;
limit11 = (int) (3);
_i = (int) (1) ;
this.state = 21;
if (true) break;

case 6:
this.state = 7;
// WaitFor plus return suspends the handler. It resumes at state 23 with the service reply in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","GetNewTypeNumber",_sb.ToString()));
this.state = 23;
return;
case 23:
this.state = 7;
_mno = (String) result[0];
if (true) break;

case 7:
//if
this.state = 16;
// An empty reply counts as a failed attempt. While _i is 2 or less, control drops through states
// 16 and 22 to the next pass with no message shown.
if (_mno.length()==0) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
if (_i>2) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// On the third empty result the user is told fetching the number failed, and once the box is
// closed the handler ends without setting KI002.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("获取单号失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
this.state = 24;
return;
case 24:
this.state = 13;
_answer = (Integer) result[0];
return;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
parent._setobjectvalue("KI002",_mno,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// leave the loop once a number was obtained
this.state = 17;
if (true) break;

case 16:
this.state = 22;
if (true) break;

case 17:
this.state = 20;
if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
if (true) break;

case 21:
this.state = 17;
// Loop test for "for i = 1 to 3" with step 1. This allows at most three calls to GetNewTypeNumber.
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 6;
if (true) break;

case 22:
this.state = 21;
_i = _i + step11 ;
if (true) break;
}
} 
       catch (Exception e) {
            if (catchState == 0) throw e;
state = catchState;
			ba.setLastException(e);
}
}
}
}

public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.moc.mocg04 parent) {
this.parent = parent;
}
com.pelrador.moc.mocg04 parent;
anywheresoftware.b4a.objects.LabelWrapper _v = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender must be a TextView, since the tag below decides the action. A sender of any other type
// fails this cast.
_v = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (true) break;

case 1:
//select on the label's tag
this.state = 20;
// A tag matching none of the three names goes to state 20 and does nothing.
switch (BA.switchObjectToInt(_v.getTag(),"ScanFind","ScanCodeBar","Back")) {
case 0: {
this.state = 3;
if (true) continue;
}
case 1: {
this.state = 5;
if (true) continue;
}
case 2: {
this.state = 15;
if (true) continue;
}
}
if (true) continue;

case 3:
// ScanFind only plays the color animation.
this.state = 20;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),Colors.RGB((int) (246),(int) (246),(int) (246)),Colors.White);
if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),Colors.White,Colors.RGB((int) (213),(int) (213),(int) (213)));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// ask the callback whether the camera permission is granted
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
//if
this.state = 13;
if (_result) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
//if
this.state = 12;
// An empty scan result is ignored, and anything else is shown as-is in a message box.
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
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),Colors.White,Colors.RGB((int) (213),(int) (213),(int) (213)));
if (true) break;

case 16:
//if
this.state = 19;
// Back is forwarded only if the callback has an _Click sub taking two parameters. Otherwise only
// the color animation runs.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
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
public ResumableSub_mGetNewNumbers(com.pelrador.moc.mocg04 parent,String _m_type) {
this.parent = parent;
this._m_type = _m_type;
}
com.pelrador.moc.mocg04 parent;
String _m_type;
erprun _run = null;
String _a = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
String _resustr = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_a = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 1:
//try
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
_run._initialize(ba);
if (true) break;

case 4:
//if no document type is given, let the user pick one
this.state = 13;
// An empty type opens the picker. A type passed in skips straight to the lookup.
if (_m_type.length()==0) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
// The picker offers only types whose AB003 is 53 or 54 and whose AB058 is not Y.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mopen._openshow("MOCG01","CMSAB","","","","(CMSAB.AB003='53' OR CMSAB.AB003='54') AND CMSAB.AB058<>'Y'","","SELECT AB001 FROM CMSAB WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",(int) (0),anywheresoftware.b4a.keywords.Common.False,"请选择领料单别","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",_mreturnvalue));
this.state = 25;
return;
case 25:
this.state = 7;
_resustr = (String) result[0];
if (true) break;

case 7:
//if
this.state = 12;
// An empty pick means the picker was dismissed, and the result is False with no fields changed.
if (_resustr.length()==0) { 
this.state = 9;
;}if (true) break;

case 9:
this.state = 12;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 12:
this.state = 13;
_m_type = _resustr;
 if (true) break;

case 13:
this.state = 14;
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002,AB003,AB019,AB040,AB057,AF002 FROM CMSAB LEFT JOIN CMSAF ON AF001=AB057 WHERE AB001=@0",_sb.ToString()));
this.state = 26;
return;
case 26:
this.state = 14;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 14:
//if
this.state = 17;
// The row at index 1 is the one read below, so fewer than two rows means the type was not found
// and the result is False.
if (_listrs.getSize()<2) { 
this.state = 16;
;}if (true) break;

case 16:
this.state = 17;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 17:
this.state = 18;
// Keys "0" to "6" follow the column order of the SELECT above: AB001, AB002, AB003, AB019, AB040,
// AB057, AF002. Reordering those columns changes which field each value lands in.
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
parent._setobjectvalue("KI001",BA.ObjectToString(_temprs.Get((Object)("0"))),BA.ObjectToString(_temprs.Get((Object)("1"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// Only the first two characters of AB003 go into KI011.
parent._setobjectvalue("KI011",parent._erppublic._left(ba,BA.ObjectToString(_temprs.Get((Object)("2"))),(int) (2)),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// Only a leading "Y" in AB019 turns order matching on. Any other value, including empty, turns it
// off.
parent._m_matchorders = parent._erppublic._left(ba,BA.ObjectToString(_temprs.Get((Object)("3"))),(int) (1)).equals("Y");
parent._m_exceed = BA.ObjectToString(_temprs.Get((Object)("4")));
parent._m_depotno = BA.ObjectToString(_temprs.Get((Object)("5")));
parent._m_depotcaption = parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("6"))));
_sb.Initialize();
_sb.Append("\t").Append("MOCKI");
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append("KI001");
_sb.Append("\t").Append("KI002");
_sb.Append("\t").Append("");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","GetNewTypeNumber",_sb.ToString()));
this.state = 27;
return;
case 27:
this.state = 18;
_a = (String) result[0];
if (true) break;

case 18:
//if
this.state = 21;
// If no number comes back, KI002 keeps its previous value and the result is still True.
if (_a.length()>0) { 
this.state = 20;
;}if (true) break;

case 20:
this.state = 21;
parent._setobjectvalue("KI002",_a,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 24;
if (true) break;

// An exception is logged here and control then reaches state 24. So a failure after the picker
// still returns True.
case 23:
this.state = 24;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;
            }
        } 
       catch (Exception e) {
            if (catchState == 0) throw e;
state = catchState;
			ba.setLastException(e);
}
        }
    }
}

    /**
     * Resumable state for MOCKJ_CellRunCode. It returns True when the cell was handled without an
     * exception and False after an exception has been logged. For KJ003/KJ004 it returns only once
     * the item selection has completed.
     */
    public static class ResumableSub_MOCKJ_CellRunCode extends BA.ResumableSub {
        public ResumableSub_MOCKJ_CellRunCode(com.pelrador.moc.mocg04 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cell = _cell;
            this._cancel = _cancel;
        }
        com.pelrador.moc.mocg04 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;

        String _a = "";
        erpgrid _mgrid = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // The outer loop re-enters the state machine after an exception. While catchState is
            // non-zero, the exception is routed to that state instead of being thrown out of
            // resume.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this,null);
                                return;
                            case 0:
                                this.state = 1;
                                _a = "";
                                _mgrid = new erpgrid();
                                continue;
                            case 1:
                                //try
                                this.state = 10;
                                // From here until state 10 clears it, catchState 9 covers both the
                                // field lookup and the code that runs after the item selection
                                // resumes, so an exception in either is logged and the sub returns
                                // False.
                                this.catchState = 9;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 9;
                                // Throws, and so ends in state 9, if child 0 of _svp2 is missing
                                // or its tag is not an erpgrid.
                                _a = (_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag()))._getfieldsname(_cell.Col);
                                continue;
                            case 4:
                                //if
                                this.state = 7;
                                if ((_a).equals("KJ003") || (_a).equals("KJ004")) { 
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                // KJ003/KJ004 cells cancel the default edit and open the item selection
                                this.state = 7;
                                _cancel.IsCancel = true;
                                // The sub suspends here and resumes at state 11 with the selection
                                // result. mSelectItem gets the cell row, an empty item, False for
                                // _mishand and True for _miscop.
                                Common.WaitFor("complete", ba, this, (Object)(parent._mselectitem(_cell.Row,"",parent.__c.False,parent.__c.True)));
                                this.state = 11;
                                return;
                            case 7:
                                this.state = 10;
                                // True is returned for every column, including columns other than
                                // KJ003/KJ004 that need no action.
                                Common.ReturnFromResumableSub(this,parent.__c.True);
                                return;
                            case 9:
                                //catch
                                this.state = 10;
                                // Cleared before returning so that a later exception is not routed
                                // back into the catch state.
                                this.catchState = 0;
                                erppublic._logerror2(ba,Common.LastException(ba));
                                Common.ReturnFromResumableSub(this,parent.__c.False);
                                return;
                            case 10:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            case 11:
                                this.state = 7;
                                // result[0] is unboxed into a boolean, so a null result throws
                                // here. Because catchState is still 9, it ends in the catch state
                                // and returns False.
                                _resuboolean = (Boolean) result[0];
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
     * Resumable state for mRefreshSum, which recalculates the amount columns of grid child 1. When
     * _row > 0 it does one row; otherwise it does rows 1 to the last used row. It always returns
     * True. No catch state is set, so an exception leaves the sub.
     */
    public static class ResumableSub_mRefreshSum extends BA.ResumableSub {
        public ResumableSub_mRefreshSum(com.pelrador.moc.mocg04 parent,int _row) {
            this.parent = parent;
            this._row = _row;
        }
        com.pelrador.moc.mocg04 parent;
        int _row;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _z = 0;
        int _s = 0;
        String _mtax = "";
        double _ltax = 0;
        double _mrate = 0;
        int[] _c = null;
        double[] _d = null;
        String[] _e = null;
        erpgrid _mgrid = null;
        erprun _run = null;
        String _resustr = "";
        int step22;
        int limit22;
        int step26;
        int limit26;
        int step35;
        int limit35;
        int step39;
        int limit39;
        int step40;
        int limit40;
        int step44;
        int limit44;
        int step53;
        int limit53;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        _i = 0;
                        _j = 0;
                        _x = 0;
                        _y = 0;
                        _z = 0;
                        _s = 0;
                        _mtax = "";
                        _ltax = 0;
                        _mrate = 0;
                        _c = new int[(int) (6)];
                        _d = new double[(int) (0)];
                        _e = new String[(int) (3)];
                        Arrays.fill(_e,"");
                        _mgrid = new erpgrid();
                        _run = new erprun();
                        _mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
                        // The order of _c is fixed. Entries 0..2 are KK013, KK024 and KK025: KK013
                        // times KK024 is written to KK025. Entries 3..5 are KK004, KK005 and
                        // KK007, passed in that order as @0, @1 and @2 of GetUnitPrice. Reordering
                        // the entries changes both the calculation and the query parameters.
                        _c[0] = _mgrid._getfieldsindex("KK013");
                        _c[1] = _mgrid._getfieldsindex("KK024");
                        _c[2] = _mgrid._getfieldsindex("KK025");
                        _c[3] = _mgrid._getfieldsindex("KK004");
                        _c[4] = _mgrid._getfieldsindex("KK005");
                        _c[5] = _mgrid._getfieldsindex("KK007");
                        _j = _c.length - 1;
                        // _d is sized to all six columns, but only entries 0..2 are used.
                        _d = new double[(int) (_c.length)];
                        // _z becomes the last row to process. It is one before the first free row,
                        // or the last grid row when the free-row index is below 1. For example, a
                        // free row of 5 gives rows 1..4.
                        _z = _mgrid._getfreerowindex(parent.__c.False,parent.__c.False,parent.__c.False);
                        if (true) break;

                        case 1:
                        //if
                        this.state = 6;
                        if (_z<1) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        };continue;
                        case 3:
                        this.state = 6;
                        _z = _mgrid._getrows()-1;
                        if (true) break;

                        case 5:
                        this.state = 6;
                        _z = _z-1;
                        if (true) break;

                        case 6:
                        this.state = 7;
                        // One erprun is initialised here and reused for every price query in this
                        // pass.
                        _run._initialize(ba);
                        if (true) break;

                        case 7:
                        //if
                        this.state = 54;
                        // Row 0 is never recalculated, because the single-row path needs _row > 0
                        // and the all-rows loop starts at 1.
                        if (_row>0) { 
                            this.state = 9;
                        }
                        else {
                            this.state = 30;
                        };continue;
                        case 9:
                        this.state = 10;
                        if (true) break;

                        case 10:
                        //for
                        this.state = 13;
                        step22 = 1;
                        // The limit is inclusive (_i <= limit22), so only _d[0] and _d[1] are read
                        // from the grid. _d[2] is computed, not read.
                        limit22 = (int) (1);
                        _i = (int) (0) ;
                        this.state = 55;
                        if (true) break;
                        case 55:
                        this.state = 13;
                        if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 12;
                        if (true) break;
                        case 56:
                        this.state = 55;
                        _i = ((int) (0 + _i + step22)) ;
                        if (true) break;
                        case 12:
                        this.state = 56;
                        _d[_i] = (double)(Double.parseDouble(erppublic._val(ba,_mgrid._text(_row,_c[_i]))));
                        if (true) break;
                        case 13:
                        //if
                        this.state = 24;
                        // Only a zero price triggers a server lookup. A non-zero price already in
                        // the row is kept as it is.
                        if (_d[(int) (1)]==0) { 
                            this.state = 15;
                        };
                        if (true) break;

                        case 15:
                        this.state = 16;
                        if (true) break;

                        case 16:
                        //for
                        this.state = 19;
                        step26 = 1;
                        limit26 = (int) (2);
                        _i = (int) (0) ;
                        this.state = 57;
                        if (true) break;
                        case 57:
                        this.state = 19;
                        if ((step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26)) this.state = 18;
                        if (true) break;
                        case 58:
                        this.state = 57;
                        _i = ((int) (0 + _i + step26)) ;
                        if (true) break;
                        case 18:
                        this.state = 58;
                        _e[_i] = _mgrid._text(_row,_c[_i+(int) (3)]);
                        if (true) break;
                        case 19:
                        // no unit price in the row: ask the server for it
                        this.state = 20;
                        // The three key texts in _e are joined with tabs into one parameter
                        // string, in @0, @1, @2 order. The sub suspends until the query completes
                        // and resumes at state 59.
                        Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT dbo.GetUnitPrice(@0,@1,@2,0)",erppublic._join(ba,_e,(int) (0),(int) (-1),"\t",parent.__c.True))));
                        this.state = 59;
                        return;
                        case 59:
                        this.state = 20;
                        _resustr = (String) result[0];
                        if (true) break;

                        case 20:
                        //if
                        this.state = 23;
                        // An empty reply leaves the price at 0, so the product written back is 0
                        // as well.
                        if (_resustr.length()>0) { 
                            this.state = 22;
                        };
                        if (true) break;

                        case 22:
                        this.state = 23;
                        // If the reply can't be parsed, Double.parseDouble throws and the pass
                        // stops, leaving any rows already written unchanged from this pass.
                        _d[(int) (1)] = (double)(Double.parseDouble(erppublic._val(ba,_resustr)));
                        if (true) break;

                        case 23:
                        this.state = 24;
                        if (true) break;

                        case 24:
                        this.state = 25;
                        // The product is rounded to exactly two decimals without grouping, so
                        // Double.parseDouble can read it back. For example, 4 × 2.5 formats as
                        // "10.00" and is stored as 10.0. With grouping on, 1234.5 would become
                        // "1,234.50", which Double.parseDouble rejects.
                        _d[(int) (2)] = (double)(Double.parseDouble(parent.__c.NumberFormat2((_d[(int) (0)]*_d[(int) (1)]),(int) (0),(int) (2),(int) (2),parent.__c.False)));
                        if (true) break;

                        case 25:
                        //for
                        this.state = 28;
                        step35 = 1;
                        limit35 = (int) (2);
                        _i = (int) (0) ;
                        this.state = 60;
                        if (true) break;
                        case 60:
                        this.state = 28;
                        if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 27;
                        if (true) break;
                        case 61:
                        this.state = 60;
                        _i = ((int) (0 + _i + step35)) ;
                        if (true) break;
                        case 27:
                        this.state = 61;
                        // All three values are written back, including a price fetched from the
                        // server.
                        _mgrid._textmatrixbycheck(_row,_c[_i],BA.NumberToString(_d[_i]));
                        if (true) break;
                        case 28:
                        this.state = 54;
                        if (true) break;

                        case 30:
                        this.state = 31;
                        if (true) break;

                        case 31:
                        //for
                        this.state = 53;
                        step39 = 1;
                        // The limit is _z, so when _z < 1 the loop body never runs and nothing is
                        // changed.
                        limit39 = (int) ((_z));
                        _s = (int) (1) ;
                        this.state = 62;
                        if (true) break;
                        case 62:
                        this.state = 53;
                        if ((step39 > 0 && _s <= limit39) || (step39 < 0 && _s >= limit39)) this.state = 33;
                        if (true) break;
                        case 63:
                        this.state = 62;
                        _s = ((int) (0 + _s + step39)) ;
                        if (true) break;
                        case 33:
                        this.state = 34;
                        if (true) break;

                        case 34:
                        //for
                        this.state = 37;
                        step40 = 1;
                        limit40 = (int) (1);
                        _i = (int) (0) ;
                        this.state = 64;
                        if (true) break;
                        case 64:
                        this.state = 37;
                        if ((step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40)) this.state = 36;
                        if (true) break;
                        case 65:
                        this.state = 64;
                        _i = ((int) (0 + _i + step40)) ;
                        if (true) break;
                        case 36:
                        this.state = 65;
                        // These are the same steps as the single-row path, with _s as the row.
                        // Every _d and _e entry read within a row is set earlier in that same row,
                        // so no value carries over between rows.
                        _d[_i] = (double)(Double.parseDouble(erppublic._val(ba,_mgrid._text(_s,_c[_i]))));
                        if (true) break;
                        case 37:
                        //if
                        this.state = 48;
                        if (_d[(int) (1)]==0) { 
                            this.state = 39;
                        };
                        if (true) break;

                        case 39:
                        this.state = 40;
                        if (true) break;

                        case 40:
                        //for
                        this.state = 43;
                        step44 = 1;
                        limit44 = (int) (2);
                        _i = (int) (0) ;
                        this.state = 66;
                        if (true) break;
                        case 66:
                        this.state = 43;
                        if ((step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44)) this.state = 42;
                        if (true) break;
                        case 67:
                        this.state = 66;
                        _i = ((int) (0 + _i + step44)) ;
                        if (true) break;
                        case 42:
                        this.state = 67;
                        _e[_i] = _mgrid._text(_s,_c[_i+(int) (3)]);
                        if (true) break;
                        case 43:
                        // no unit price in the row: ask the server for it
                        this.state = 44;
                        // Each unpriced row waits for its own query before the next row starts, so
                        // a pass makes one server round trip per unpriced row.
                        Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT dbo.GetUnitPrice(@0,@1,@2,0)",erppublic._join(ba,_e,(int) (0),(int) (-1),"\t",parent.__c.True))));
                        this.state = 68;
                        return;
                        case 68:
                        this.state = 44;
                        _resustr = (String) result[0];
                        if (true) break;

                        case 44:
                        //if
                        this.state = 47;
                        if (_resustr.length()>0) { 
                            this.state = 46;
                        };
                        if (true) break;

                        case 46:
                        this.state = 47;
                        _d[(int) (1)] = (double)(Double.parseDouble(erppublic._val(ba,_resustr)));
                        if (true) break;

                        case 47:
                        this.state = 48;
                        if (true) break;

                        case 48:
                        this.state = 49;
                        _d[(int) (2)] = (double)(Double.parseDouble(parent.__c.NumberFormat2((_d[(int) (0)]*_d[(int) (1)]),(int) (0),(int) (2),(int) (2),parent.__c.False)));
                        if (true) break;

                        case 49:
                        //for
                        this.state = 52;
                        step53 = 1;
                        limit53 = (int) (2);
                        _i = (int) (0) ;
                        this.state = 69;
                        if (true) break;
                        case 69:
                        this.state = 52;
                        if ((step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53)) this.state = 51;
                        if (true) break;
                        case 70:
                        this.state = 69;
                        _i = ((int) (0 + _i + step53)) ;
                        if (true) break;
                        case 51:
                        this.state = 70;
                        _mgrid._textmatrixbycheck(_s,_c[_i],BA.NumberToString(_d[_i]));
                        if (true) break;
                        case 52:
                        this.state = 63;
                        if (true) break;

                        case 53:
                        this.state = 54;
                        if (true) break;

                        case 54:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this,parent.__c.True);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

/**
 * Resumable body of mSelectItem. It adds one order, or every order sharing its KA034/KA035, to the
 * grid in _svp2, and completes with true, or with false when nothing was chosen, the last entry
 * was blank or an error occurred.
 */
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
mocg04 parent;
int _mrow;
String _mitem;
boolean _mishand;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
double _w = 0;
String _a = "";
String[] _c = null;
String[] _d = null;
short[] _e = null;
String[] _f = null;
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
boolean _mtonext = false;
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
List _listrs = null;
int _answer = 0;
erpgrid _mgrid = null;
PanelWrapper _p = null;
erpcombobox _cob = null;
String _resustr = "";
int step39;
int limit39;
int step71;
int limit71;
int step74;
int limit74;
int step107;
int limit107;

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
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_w = 0;
_a = "";
_c = new String[0];
Arrays.fill(_c,"");
_d = new String[0];
Arrays.fill(_d,"");
_e = new short[15];
_f = new String[5];
Arrays.fill(_f,"");
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_mtonext = false;
if (true) break;

case 1:
this.state = 145;
// Any exception from here to the end leads to case 144, which logs it and returns false.
this.catchState = 144;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 144;
_run._initialize(ba);
if (true) break;

case 4:
this.state = 13;
// An empty item means nothing was scanned, so the order is picked from a grid dialog instead.
if (_mitem.length()==0) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
// let the user pick the order from the open-grid dialog
Common.WaitFor("complete", ba, this, _mopen._openshow("MOCG02","MOCKA","","","","MOCKA.KA016<>'V'","","SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0",parent._m_programid+"_g_MOCKJ",0,true,"","",false,false,"",_mreturnvalue));
this.state = 146;
return;
case 146:
this.state = 7;
_mitem = (String) result[0];
if (true) break;

case 7:
this.state = 12;
// An empty or one-character result from the picker ends the sub with false and nothing is added.
if (_mitem.length()<2) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this,false);
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
// Only the first line, and its first two tab fields, identify the order used for the grouping
// lookup.
_c = Regex.Split("\n",_mitem);
_c = Regex.Split("\t",_c[0]);
_sb.Initialize();
// Query parameters are built as one string with each value preceded by a tab, in @0, @1 order.
_sb.Append("\t").Append(_c[0]);
_sb.Append("\t").Append(_c[1]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA034,KA035 FROM MOCKA WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 147;
return;
case 147:
this.state = 14;
_listrs = (List) result[0];
if (true) break;

case 14:
this.state = 35;
if (_listrs.getSize()>1) {
this.state = 16;
}
if (true) break;

case 16:
this.state = 17;
// Columns are read by position, "0" for KA034 and "1" for KA035, and become @0 and @1 of the
// grouping query.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(1)));
_sb.Initialize();
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 17:
this.state = 22;
// With applicatype 3 the KA013 filter is not applied; otherwise "3" is appended as @2.
if (parent._erppublic._applicatype==3) {
this.state = 19;
}
else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"Select KA001,KA002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA034=@0 And KA035=@1 And AB037=0",_sb.ToString()));
this.state = 148;
return;
case 148:
this.state = 22;
_listrs = (List) result[0];
if (true) break;

case 21:
this.state = 22;
_sb.Append("\t").Append("3");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA001,KA002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA034=@0 AND KA035=@1 AND MOCKA.KA013<@2 AND AB037=0",_sb.ToString()));
this.state = 149;
return;
case 149:
this.state = 22;
_listrs = (List) result[0];
if (true) break;

case 22:
this.state = 23;
// Row 0 of every result list is skipped and data starts at index 1. Here _j is the number of
// matching orders, and grouping is offered only when more than one order shares the same
// KA034/KA035.
_j = _listrs.getSize()-1;
if (true) break;

case 23:
this.state = 34;
if (_j>1) {
this.state = 25;
}
if (true) break;

case 25:
this.state = 26;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否将相同订单同时做领料动作?","提示","一起领掉","否","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 150;
return;
case 150:
this.state = 26;
_answer = (Integer) result[0];
if (true) break;

case 26:
this.state = 33;
if (_answer==parent._merp._positive) {
this.state = 28;
}
if (true) break;

case 28:
this.state = 29;
_a = "";
if (true) break;

case 29:
this.state = 32;
step39 = 1;
limit39 = _j;
// The loop runs from 1 to _j inclusive, so the scanned order is included along with the others
// that match.
_i = 1;
this.state = 151;
if (true) break;

case 151:
this.state = 32;
if ((step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39)) {
this.state = 31;
}
if (true) break;

case 152:
this.state = 151;
_i = _i + step39;
if (true) break;

case 31:
this.state = 152;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(_i)));
// Each order is prefixed with a newline; the substring(1) below drops the first one, so the result
// has the same "KA001\tKA002" lines as a scanned value.
_a = _a+"\n"+BA.ObjectToString(_temprs.Get("0"))+"\t"+BA.ObjectToString(_temprs.Get("1"));
if (true) break;

case 32:
this.state = 33;
_mitem = _a.substring(1);
if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 40;
if (_mitem.length()==0) {
this.state = 37;
}
if (true) break;

case 37:
this.state = 40;
Common.ReturnFromResumableSub(this,false);
return;

case 40:
this.state = 41;
_d = Regex.Split("\n",_mitem);
_j = _d.length;
_mgrid = new erpgrid();
_mgrid = (erpgrid)(parent._svp2.GetView(0).getTag());
_mgrid._refresh();
// Column positions for the fields written below. _e[n] must match the _temprs column or _f entry
// used with it.
_e[0] = (short) _mgrid._getfieldsindex("KJ003");
_e[1] = (short) _mgrid._getfieldsindex("KJ004");
_e[2] = (short) _mgrid._getfieldsindex("MOCKA.KA006");
_e[3] = (short) _mgrid._getfieldsindex("INVCB.CB002");
_e[4] = (short) _mgrid._getfieldsindex("INVCB.CB003");
_e[5] = (short) _mgrid._getfieldsindex("KJ005");
_e[6] = (short) _mgrid._getfieldsindex("KJ006");
_e[7] = (short) _mgrid._getfieldsindex("KJ008");
_e[8] = (short) _mgrid._getfieldsindex("KJ009");
_e[9] = (short) _mgrid._getfieldsindex("CMSAF.AF002");
_e[10] = (short) _mgrid._getfieldsindex("KJ011");
_e[11] = (short) _mgrid._getfieldsindex("KJ013");
_e[12] = (short) _mgrid._getfieldsindex("KJ007");
_e[13] = (short) _mgrid._getfieldsindex("MOCKA.KA045");
_e[14] = (short) _mgrid._getfieldsindex("MOCKA.KA021");
_c = Regex.Split("\n",_mitem);
// _j is the last index of _c, since the loops below are inclusive.
_j = _c.length-1;
_y = _mgrid._getrows()-1;
if (true) break;

case 41:
// drop orders that are already in the grid
this.state = 58;
step71 = 1;
limit71 = _y;
_i = 1;
this.state = 153;
if (true) break;

case 153:
this.state = 58;
if ((step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71)) {
this.state = 43;
}
if (true) break;

case 154:
this.state = 153;
_i = _i + step71;
if (true) break;

case 43:
this.state = 44;
_a = _mgrid._text(_i,_e[0])+"\t"+_mgrid._text(_i,_e[1]);
if (true) break;

case 44:
this.state = 57;
// An empty grid row still yields a single tab, so a length above 1 means the row holds an order.
if (_a.length()>1) {
this.state = 46;
}
else {
this.state = 56;
}if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 54;
step74 = 1;
limit74 = _j;
_x = 0;
this.state = 155;
if (true) break;

case 155:
this.state = 54;
if ((step74 > 0 && _x <= limit74) || (step74 < 0 && _x >= limit74)) {
this.state = 49;
}
if (true) break;

case 156:
this.state = 155;
_x = _x + step74;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 53;
if (_a.equals(_c[_x])) {
this.state = 52;
}
if (true) break;

case 52:
this.state = 53;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
// The vibration is stopped explicitly after the 500 ms pause.
Common.Sleep(ba,this,(int) (500));
this.state = 157;
return;
case 157:
this.state = 53;
parent._pvibrate.vibrateCancel(ba);
parent._subshowlabel(parent._erppublic._strformat(ba,"工单{0}已存在",_a.replace("\t","-")),Colors.Red);
// Duplicates are blanked rather than removed so indices in _c stay aligned; the write loop below
// skips blank entries.
_c[_x] = "";
if (true) break;

case 53:
this.state = 156;
if (true) break;

case 54:
this.state = 57;
if (true) break;

// The first row whose order columns are empty ends the scan, so filled rows are expected to be
// contiguous from row 1.
case 56:
this.state = 57;
this.state = 58;
if (true) break;

case 57:
this.state = 154;
if (true) break;

case 58:
this.state = 65;
// -1 asks for the first free row. When none exists (result below 1), one row is appended and the
// new last row is used.
if (_mrow==-1) {
this.state = 60;
}
if (true) break;

case 60:
this.state = 61;
_mrow = _mgrid._getfreerowindex(true,false,false);
if (true) break;

case 61:
this.state = 64;
if (_mrow<1) {
this.state = 63;
}
if (true) break;

case 63:
this.state = 64;
_mgrid._appendmsflexgrid(1);
_mrow = _mgrid._getrows()-1;
if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 66;
_p = new PanelWrapper();
_cob = new erpcombobox();
// The "Expansion" entry of _mobject is the index of the panel in _svp. Its combo boxes at views 6,
// 8, 10 and 12 supply the values copied into every added row.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion"))).getObject()));
_cob = (erpcombobox)(_p.GetView(6).getTag());
_f[0] = _cob._gettext();
_cob = (erpcombobox)(_p.GetView(8).getTag());
_f[1] = _cob._gettext();
_cob = (erpcombobox)(_p.GetView(10).getTag());
_f[2] = _cob._gettext();
_cob = (erpcombobox)(_p.GetView(12).getTag());
_f[3] = _cob._gettext();
_f[4] = _cob._gettitle();
if (true) break;

case 66:
this.state = 139;
step107 = 1;
limit107 = _j;
_i = 0;
this.state = 158;
if (true) break;

case 158:
this.state = 139;
if ((step107 > 0 && _i <= limit107) || (step107 < 0 && _i >= limit107)) {
this.state = 68;
}
if (true) break;

case 159:
this.state = 158;
_i = _i + step107;
if (true) break;

case 68:
this.state = 69;
if (true) break;

case 69:
this.state = 138;
if (_c[_i].length()>0) {
this.state = 71;
}
else {
this.state = 133;
}if (true) break;

case 71:
this.state = 72;
_d = Regex.Split("\t",_c[_i]);
_sb.Initialize();
_sb.Append("\t").Append(_d[0]);
_sb.Append("\t").Append(_d[1]);
_sb.Append("\t").Append("V");
_sb.Append("\t").Append(BA.NumberToString(parent._nofractionation));
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA006,CB002,CB003,ISNULL(KA045,0)-ISNULL(KA021,0),KA045,KA021,KA013 FROM MOCKA LEFT JOIN INVCB INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2 AND MOCKA.KA013<@3",_sb.ToString()));
this.state = 160;
return;
case 160:
this.state = 72;
_listrs = (List) result[0];
if (true) break;

case 72:
this.state = 83;
// When no order is found and _nofractionation is below 5, the lookup is repeated with 5 as @3, but
// only if MOCKK has no rows for this order.
if (_listrs.getSize()<2) {
this.state = 74;
}
if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 82;
if (parent._nofractionation<5) {
this.state = 77;
}
if (true) break;

case 77:
this.state = 78;
_sb.Initialize();
_sb.Append("\t").Append(_d[0]);
_sb.Append("\t").Append(_d[1]);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM MOCKK WHERE KK011=@0 AND KK012=@1",_sb.ToString()));
this.state = 161;
return;
case 161:
this.state = 78;
_resustr = (String) result[0];
if (true) break;

case 78:
this.state = 81;
// _val normalises the COUNT result, so "0" means no MOCKK rows.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) {
this.state = 80;
}
if (true) break;

case 80:
this.state = 81;
_sb.Initialize();
_sb.Append("\t").Append(_d[0]);
_sb.Append("\t").Append(_d[1]);
_sb.Append("\t").Append("V");
_sb.Append("\t").Append("5");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA006,CB002,CB003,ISNULL(KA045,0)-ISNULL(KA021,0),KA045,KA021,KA013 FROM MOCKA LEFT JOIN INVCB INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2 AND MOCKA.KA013<@3",_sb.ToString()));
this.state = 162;
return;
case 162:
this.state = 81;
_listrs = (List) result[0];
if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
this.state = 83;
if (true) break;

case 83:
this.state = 131;
if (_listrs.getSize()>1) {
this.state = 85;
}
else {
this.state = 130;
}if (true) break;

case 85:
this.state = 86;
// The skip flag is reset for each order, so one skipped order does not affect the next.
_mtonext = false;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(1)));
if (true) break;

case 86:
this.state = 103;
if (!parent._mnocheckready) {
this.state = 88;
}
if (true) break;

case 88:
this.state = 89;
if (true) break;

case 89:
this.state = 102;
// Only the first character of KA013 (column "6") is compared with 2. A value that does not parse
// throws, and case 144 then ends the sub with false.
if (Double.parseDouble(parent._erppublic._left(ba,BA.ObjectToString(_temprs.Get("6")),1)) < Double.parseDouble("2")) {
this.state = 91;
}
if (true) break;

case 91:
this.state = 92;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
Common.Sleep(ba,this,(int) (500));
this.state = 163;
return;
case 163:
this.state = 92;
parent._pvibrate.vibrateCancel(ba);
if (true) break;

case 92:
this.state = 101;
// Only a superuser whose user number equals ADMIN, ignoring case, may force the order through.
// Everyone else is told and the order is skipped.
if (parent._erppublic._landingsuperuser && parent._erppublic._landinguserno.toUpperCase().equals("ADMIN")) {
this.state = 94;
}
else {
this.state = 100;
}if (true) break;

case 94:
this.state = 95;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"工单{0}-{1}尚未备料是否继续？",new String[]{_d[0],_d[1]}),"提示","强制领料","跳过","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 164;
return;
case 164:
this.state = 95;
_answer = (Integer) result[0];
if (true) break;

case 95:
this.state = 98;
if (_answer!=parent._merp._positive) {
this.state = 97;
}
if (true) break;

case 97:
this.state = 98;
_mtonext = true;
if (true) break;

case 98:
this.state = 101;
if (true) break;

case 100:
this.state = 101;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"工单{0}-{1}尚未备料!",new String[]{_d[0],_d[1]}),"提示","知道了","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
this.state = 165;
return;
case 165:
this.state = 101;
_answer = (Integer) result[0];
_mtonext = true;
if (true) break;

case 101:
this.state = 102;
if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
// planned sets already issued
this.state = 110;
// Column "4" is KA045 and column "5" is KA021. When KA021 has reached KA045 the user must confirm
// before the order is added.
if (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("4")))) <= Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("5"))))) {
this.state = 105;
}
if (true) break;

case 105:
this.state = 106;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
Common.Sleep(ba,this,(int) (500));
this.state = 166;
return;
case 166:
this.state = 106;
parent._pvibrate.vibrateCancel(ba);
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"工单{0}-{1}领料套数已满，是否继续？",new String[]{_d[0],_d[1]}),"提示","继续吧","跳过","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 167;
return;
case 167:
this.state = 106;
_answer = (Integer) result[0];
if (true) break;

case 106:
this.state = 109;
if (_answer!=parent._merp._positive) {
this.state = 108;
}
if (true) break;

case 108:
this.state = 109;
_mtonext = true;
if (true) break;

case 109:
this.state = 110;
if (true) break;

case 110:
this.state = 128;
if (!_mtonext) {
this.state = 112;
}
else {
this.state = 127;
}if (true) break;

case 112:
this.state = 113;
_mgrid._textmatrix(_mrow,_e[0],_d[0]);
_mgrid._textmatrix(_mrow,_e[1],_d[1]);
_mgrid._textmatrix(_mrow,_e[2],BA.ObjectToString(_temprs.Get("0")));
_mgrid._textmatrix(_mrow,_e[3],parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get("1"))));
_mgrid._textmatrix(_mrow,_e[4],parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get("2"))));
_mgrid._textmatrix(_mrow,_e[13],parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("4"))));
_mgrid._textmatrix(_mrow,_e[14],parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("5"))));
_mgrid._textmatrixbycheck(_mrow,_e[5],_f[0]);
// Column "3" is ISNULL(KA045,0)-ISNULL(KA021,0). For example, 100 and 40 give 60, which is written
// to KJ006.
_w = Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("3"))));
_mgrid._textmatrix(_mrow,_e[6],BA.NumberToString(_w));
_mgrid._textmatrixbycheck(_mrow,_e[7],_f[2]);
_mgrid._textmatrix(_mrow,_e[8],_f[3]);
_mgrid._textmatrix(_mrow,_e[9],_f[4]);
_mgrid._textmatrixbycheck(_mrow,_e[10],"1");
_mgrid._textmatrixbycheck(_mrow,_e[11],_f[1]);
if (true) break;

case 113:
this.state = 118;
// A hand-entered item stores "N" in KJ007 and a scanned one stores "Y".
if (_mishand) {
this.state = 115;
}
else {
this.state = 117;
}if (true) break;

case 115:
this.state = 118;
_mgrid._textmatrix(_mrow,_e[12],"N");
if (true) break;

case 117:
this.state = 118;
_mgrid._textmatrix(_mrow,_e[12],"Y");
if (true) break;

case 118:
this.state = 121;
if (!_mgrid._rowisvisible(_mrow)) {
this.state = 120;
}
if (true) break;

case 120:
this.state = 121;
_mgrid._settoprow(_mrow);
if (true) break;

case 121:
this.state = 122;
// The next order goes into the following row. A row is appended when that passes the end, so _mrow
// always points at an existing row.
_mrow = _mrow + 1;
if (true) break;

case 122:
this.state = 125;
if (_mrow>_mgrid._getrows()-1) {
this.state = 124;
}
if (true) break;

case 124:
this.state = 125;
_mgrid._appendmsflexgrid(1);
if (true) break;

case 125:
this.state = 128;
parent._subshowlabel("扫描成功...",Colors.Black);
if (true) break;

case 127:
this.state = 128;
parent._subshowlabel("放弃操作...",Colors.Blue);
if (true) break;

case 128:
this.state = 131;
if (true) break;

case 130:
this.state = 131;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
Common.Sleep(ba,this,(int) (500));
this.state = 168;
return;
case 168:
this.state = 131;
parent._pvibrate.vibrateCancel(ba);
parent._subshowlabel(parent._erppublic._strformat(ba,"请检查工单{0}-{1}是否存在或已完工！",new String[]{_d[0],_d[1]}),Colors.Red);
if (true) break;

case 131:
this.state = 138;
if (true) break;

case 133:
this.state = 134;
if (true) break;

case 134:
this.state = 137;
// A blank entry at the last index returns false before the button bar update, even when earlier
// entries were written to the grid.
if (_i==_j) {
this.state = 136;
}
if (true) break;

case 136:
this.state = 137;
Common.ReturnFromResumableSub(this,false);
return;

case 137:
this.state = 138;
if (true) break;

case 138:
this.state = 159;
if (true) break;

case 139:
this.state = 142;
// In card-scan mode, button 0 of the bar is switched to "Over" after the orders are added.
if (parent._atscancard) {
this.state = 141;
}
if (true) break;

case 141:
this.state = 142;
parent._setbuttonbar(0,"Over",true);
if (true) break;

case 142:
this.state = 145;
Common.ReturnFromResumableSub(this,true);
return;

case 144:
this.state = 145;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 145:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
        }
        } catch (Exception e) {
            // catchState 0 means no handler is active for the current step, so the exception
            // propagates to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
        public ResumableSub_mSelectItem(com.pelrador.moc.mocg04 parent,int _mrow,String _mitem,boolean _mishand,boolean _miscop) {
            this.parent = parent;
            this._mrow = _mrow;
            this._mitem = _mitem;
            this._mishand = _mishand;
            this._miscop = _miscop;
        }
        boolean _miscop;
}

    /**
     * Runs after each page change. Swiping to an outer page loads the neighbouring record into the
     * page on the far side and rotates the three pages so the page swiped to is in the middle
     * again. It then updates the index, the button bar and the title. Errors are logged, not
     * rethrown.
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        mocg04 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(mocg04 parent, int position) {
            this.parent = parent;
            _position = position;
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
                                // Page changes are ignored while paging is disabled, which
                                // RefrshPnEnd does when it starts a refresh.
                                if (!this.parent._mviewpager.getPagingEnabled()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 8;
                                _location = 0;
                                // Wrap the page at the new position. Child 0 of its panel carries
                                // the record index in its tag, and child 1 is kept in _svp2.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(_position));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                continue;
                            case 8:
                                // page 2 moves to the next record, page 0 to the previous one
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
                                // The next record is the tag of the page swiped to plus one, e.g.
                                // tag 4 gives record 5.
                                _location = (int) (BA.ObjectToNumber(this.parent._svp.getTag()) + 1.0);
                                continue;
                            case 11:
                                state = 14;
                                // Stop at the end. The last record is at getSize() - 1, since slot
                                // 0 is not a record.
                                if (_location < this.parent._allrecnid.getSize()) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                // reuse the first page for the next record
                                state = 14;
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(0));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                // Tag before loading, so the page carries its index when it is
                                // shown.
                                this.parent._svp.setTag(_location);
                                // Suspends until _cmdopen completes. Its result arrives in os[0]
                                // at state 39.
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_location))));
                                state = 39;
                                return;
                            case 14:
                                state = 21;
                                continue;
                            case 16:
                                state = 17;
                                _location = (int) (BA.ObjectToNumber(this.parent._svp.getTag()) - 1.0);
                                continue;
                            case 17:
                                state = 20;
                                // Slot 0 is not a record, so going back stops at index 1.
                                if (_location > 0) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                // reuse the last page for the previous record
                                state = 20;
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(2));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._svp.setTag(_location);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_location))));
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
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(this.parent._mviewpager.getCurrentPage()));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                _location = (int) BA.ObjectToNumber(this.parent._svp.getTag());
                                _mpage = this.parent._mviewpager.getCurrentPage();
                                continue;
                            case 22:
                                state = 32;
                                // Rebuild only when the index does not already start with the
                                // current page.
                                if (this.parent._pageindex[0] != _mpage) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                _i = 0;
                                _j = this.parent._pagelist.getSize();
                                this.parent._pageindex = new byte[_j];
                                continue;
                            case 25:
                                state = 28;
                                this.loopStep = 1;
                                loopLimit = _j - 1;
                                _i = 0;
                                state = 41;
                                continue;
                            case 27:
                                state = 42;
                                this.parent._pageindex[_i] = (byte) _i;
                                continue;
                            case 28:
                                state = 31;
                                // Example with three pages and current page 1: the identity
                                // [0,1,2] becomes [1,0,2].
                                if (_mpage != 0) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                // swap the current page to the front of the index
                                state = 31;
                                _i = this.parent._pageindex[0];
                                this.parent._pageindex[0] = (byte) _mpage;
                                this.parent._pageindex[_mpage] = (byte) _i;
                                continue;
                            case 31:
                                state = 32;
                                continue;
                            case 32:
                                state = 35;
                                if (this.parent._m_isedit == 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                this.parent._setbuttonbar(0, "Edit", true);
                                continue;
                            case 35:
                                state = 38;
                                // Title shows position/count, e.g. record 3 with an _allrecnid of
                                // size 6 gives the caption followed by "(3/5)".
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.NumberToString(_location) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                // Keep the current index in slot 0, overwriting what slot 0 held.
                                this.parent._allrecnid.Set(0, _location);
                                continue;
                            case 37:
                                state = 38;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 38:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 39:
                                state = 14;
                                _resu = (erppublic._ftypereturn) os[0];
                                // The reused view is already in the list, so appending it and
                                // removing index 0 moves it to the end: [A,B,C] becomes [B,C,A].
                                // The title, limit and flag lists shift the same way, so all four
                                // stay aligned by page.
                                this.parent._pagelist.Add(this.parent._sv.getObject());
                                this.parent._pagelist.RemoveAt(0);
                                this.parent._pagetitle.Add(_location);
                                this.parent._pagetitle.RemoveAt(0);
                                this.parent._pagelimit.Add(_resu.Limit);
                                this.parent._pagelimit.RemoveAt(0);
                                this.parent._pageflag.Add(_resu.FLag);
                                this.parent._pageflag.RemoveAt(0);
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist,
                                        this.parent._pagetitle);
                                // Jump back to the middle page without animation so a page is
                                // ready for the next swipe either way.
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 40:
                                state = 20;
                                _resu = (erppublic._ftypereturn) os[0];
                                // Inserting the reused last page at the front and removing index 3
                                // moves it there: [A,B,C] becomes [C,A,B]. This relies on exactly
                                // three pages.
                                this.parent._pagelist.InsertAt(0, this.parent._sv.getObject());
                                this.parent._pagelist.RemoveAt(3);
                                this.parent._pagetitle.InsertAt(0, _location);
                                this.parent._pagetitle.RemoveAt(3);
                                this.parent._pagelimit.InsertAt(0, _resu.Limit);
                                this.parent._pagelimit.RemoveAt(3);
                                this.parent._pageflag.InsertAt(0, _resu.FLag);
                                this.parent._pageflag.RemoveAt(3);
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist,
                                        this.parent._pagetitle);
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 41:
                                state = 28;
                                if (this.loopStep > 0 && _i <= loopLimit || this.loopStep < 0 && _i >= loopLimit) {
                                    state = 27;
                                }
                                continue;
                            case 42:
                                state = 41;
                                _i += this.loopStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler set (0) the exception propagates. Otherwise it is stored and
                    // the switch resumes at the handler state.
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
     * Runs when the pull-down drag ends. It either starts a refresh or hides the refresh panel
     * again.
     */
    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        mocg04 parent;

        public ResumableSub_RefrshPnEnd(mocg04 parent) {
            this.parent = parent;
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
                                state = 12;
                                catchState = 11;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 11;
                                // The drag distance is damped to a third, and the field keeps the
                                // damped value. A refresh needs more than 10% of the activity
                                // height after damping, e.g. more than 300 px of drag on a 1000 px
                                // high activity.
                                this.parent._movey = (float) (this.parent._movey / 3.0);
                                continue;
                            case 4:
                                // pulled far enough: start the refresh, else slide the panel back
                                state = 9;
                                if (this.parent._movey > Common.PerYToCurrent(10.0F, ba)) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                // Reset the wait counter and set its limit before the timer is
                                // enabled at state 13.
                                this.parent._mwaitrefresh = 0;
                                this.parent._mmaxwait = 1200;
                                // Sleep(1) hands control back to the message loop so pending UI
                                // work runs before the panel animates.
                                Common.Sleep(ba, this, 1);
                                state = 13;
                                return;
                            case 8:
                                state = 9;
                                this.parent._mdropdown = false;
                                // The drag end becomes the next start, and endy is cleared for the
                                // next drag.
                                this.parent._starty = this.parent._endy;
                                this.parent._endy = 0.0F;
                                // Slide the panel above the top edge, 10 dip beyond its own
                                // height, so it is fully hidden.
                                this.parent._pn_refresh.SetLayoutAnimated(300, this.parent._pn_refresh.getLeft(),
                                        -this.parent._mrefreshtop - Common.DipToCurrent(10),
                                        this.parent._mrefreshtop, this.parent._mrefreshtop);
                                continue;
                            case 9:
                                state = 12;
                                continue;
                            case 11:
                                state = 12;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 12:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 13:
                                state = 9;
                                this.parent._pn_refresh.SetLayoutAnimated(300, this.parent._pn_refresh.getLeft(),
                                        Common.DipToCurrent(10),
                                        this.parent._mrefreshtop, this.parent._mrefreshtop);
                                // With paging off, mViewPager_PageChanged returns at once, so no
                                // page swap starts during the refresh.
                                this.parent._mviewpager.setPagingEnabled(false);
                                this.parent._mdropdown = true;
                                this.parent._timer_refresh.setEnabled(true);
                                // Yield again so the panel animation is under way before
                                // _cmdrefresh runs.
                                Common.Sleep(ba, this, 1);
                                state = 14;
                                return;
                            case 14:
                                state = 9;
                                this.parent._cmdrefresh();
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

// Resumable state machine for Repaint; it pauses at each Wait For and resumes with its result.
public static class ResumableSub_Repaint extends BA.ResumableSub {
int logLoopLimit;
int openNameLoopLimit;
int openNameLoopStep;
int logLoopStep;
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
mocg04 parent;
erppublic._ftypeparameter _mpara;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (this.state) {
case -1:
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 63;
// Any exception thrown while catchState is 62 is routed to state 62, which logs it and ends
// Repaint, so later steps are skipped.
this.catchState = 62;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 62;
_a = "";
break;

case 4:
this.state = 7;
if (this.parent._mbase.IsInitialized()) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// Clearing old views lets Repaint run again without stacking duplicate toolbars and bars.
this.parent._mbase.RemoveAllViews();
break;

case 7:
this.state = 8;
_l1 = 0;
this.parent._toolbar1._initialize(ba, this.parent, "ToolBar1");
this.parent._pageindex = new byte[1];
this.parent._pageindex[0] = 0;
this.parent._mloadtop = 0;
this.parent._mbase.AddView(this.parent._toolbar1._getbase().getObject(), 0, this.parent._mloadtop,
        erppublic._freeeditwidth, Common.DipToCurrent(50));
this.parent._toolbar1._settitel(this.parent._thewincaption);
this.parent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
this.parent._toolbar1._add(true, "More", "菜单", (byte) 0, "menu1");
this.parent._toolbar1._add(true, "CodeBar", "扫码", (byte) 0, "ic_scanning_black_24dp");
this.parent._toolbar1._add(true, "New", "新增", (byte) 0, "ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
this.parent._toolmenu1.Initialize(ba, "cmdMenu", this.parent._toolbar1._item("More").getObject());
_u = false;
// _m_arylimit[0] must have at least two characters. Position 0 enables "新建" and position 1 enables
// "打开"; a shorter string throws and is handled by the catch state.
_u = this.parent._m_arylimit[0].substring(0, 1).equals("Y");
_mmenuitem = this.parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("新建"),
        erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
_mmenuitem.setEnabled(_u);
_u = this.parent._m_arylimit[0].substring(1, 2).equals("Y");
_mmenuitem = this.parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("打开"),
        erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
_mmenuitem.setEnabled(_u);
// The remaining menu items always start disabled here, whatever the limits say.
_mmenuitem = this.parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("修改"),
        erppublic._getdrawfromxml2(ba, "icon_edit", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("删除"),
        erppublic._getdrawfromxml2(ba, "icon_delete", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("审核"),
        erppublic._getdrawfromxml2(ba, "icon_approved", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("撤审"),
        erppublic._getdrawfromxml2(ba, "icon_unapproved", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("作废"),
        erppublic._getdrawfromxml2(ba, "icon_invalid", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("打印"),
        erppublic._getdrawfromxml2(ba, "icon_print", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("首页"),
        erppublic._getdrawfromxml2(ba, "icon_top", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("尾页"),
        erppublic._getdrawfromxml2(ba, "icon_last", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("刷新"),
        erppublic._getdrawfromxml2(ba, "icon_refresh", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("保存"),
        erppublic._getdrawfromxml2(ba, "icon_save", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("放弃"),
        erppublic._getdrawfromxml2(ba, "icon_cancel", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = this.parent._toolmenu1.AddMenuItem(13, BA.ObjectToCharSequence("生成领料表"),
        erppublic._getdrawfromxml2(ba, "ic_refresh_file", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
this.parent._mloadtop = this.parent._mloadtop + Common.DipToCurrent(50);
this.parent._m_isedit = 127;
this.parent._allrecnid.Initialize();
// The record id list starts with a single 0 entry.
this.parent._allrecnid.Add(0);
_t = 0;
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this,
        _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0",
                "\t" + this.parent._m_programid));
// Resumes in state 64 with the query result string, then continues at state 8.
this.state = 64;
return;

case 8:
//if
this.state = 19;
if (_resustr.length() > 0) {
this.state = 10;
}
break;

case 10:
this.state = 11;
// Padding with eleven "N" keeps substring(_i, _i + 1) in range for up to eleven flags past the
// returned string, and missing flags read as off. For example, "Y" becomes "YNNNNNNNNNNN", 12
// characters, so indices 1 to 11 are valid. A longer _m_arylog than that throws and ends in the
// catch state.
_a = _resustr + "NNNNNNNNNNN";
break;

case 11:
//if
this.state = 18;
// The first character is a master switch: the per-item log flags are copied only when it is "Y",
// and _m_arylog[0] is never written here.
if (_a.substring(0, 1).equals("Y")) {
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
//for
this.state = 17;
logLoopStep = 1;
logLoopLimit = this.parent._m_arylog.length - 1;
_i = 1;
this.state = 65;
break;

case 16:
this.state = 66;
this.parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 19;
break;

case 19:
//if
this.state = 22;
if (!this.parent._m_objary.IsInitialized()) {
this.state = 21;
}
break;

case 21:
this.state = 22;
// Object data is loaded only once; its boolean result is stored but not checked.
Common.WaitFor("complete", ba, this, this.parent._fungetobjary());
this.state = 67;
return;

case 22:
this.state = 23;
this.parent._pagelist.Initialize();
// The page height leaves room for the toolbar above and the 50 dip bottom bar below. For example,
// 800 - 50 - 50 = 700 at a density of 1.
this.parent._sv = this.parent._createpage(0,
        this.parent._mheight - this.parent._mloadtop - Common.DipToCurrent(50), true);
// Children 0 and 1 of the page's inner panel must both be panels, or the cast fails.
this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
this.parent._pagelist.Add(this.parent._sv.getObject());
this.parent._pagetitle.Initialize();
this.parent._pagetitle.Add("0");
this.parent._pagelimit.Initialize();
this.parent._pagelimit.Add(0);
this.parent._pageflag.Initialize();
this.parent._pageflag.Add(0);
_i = this.parent._mheight - this.parent._mloadtop - Common.DipToCurrent(50);
this.parent._mpagecontainer.Initialize(ba);
this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
this.parent._mviewpager.Initialize2(ba, this.parent._mpagecontainer, "mViewPager");
// Swiping is turned off, so pages change only from code.
this.parent._mviewpager.setPagingEnabled(false);
this.parent._mbase.AddView(this.parent._mviewpager.getObject(), 0, this.parent._mloadtop,
        this.parent._mwidth, _i);
this.parent._buttombar1.Initialize(ba, "");
_but = new ButtonWrapper();
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize(erppublic._fontzoom * 19.0F);
// Each of the two buttons takes half the width.
_l1 = (int) (this.parent._mwidth * 0.5);
// The buttons start at y = 1 and are 1 pixel shorter, so the separator line drawn at y = 0 stays
// visible.
this.parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
this.parent._setbuttonbar(0, "New", true);
// Initialize creates a new button view; the first one stays in the bar at the left half.
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize(erppublic._fontzoom * 19.0F);
erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), 0, 0, 0,
        Colors.White, Colors.RGB(50, 130, 246));
this.parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
this.parent._setbuttonbar(1, "Brow", true);
this.parent._mbase.AddView(this.parent._buttombar1.getObject(), 0, this.parent._mloadtop + _i,
        this.parent._mwidth, Common.DipToCurrent(50));
_canv = new CanvasWrapper();
_canv.Initialize(this.parent._buttombar1.getObject());
_canv.DrawLine(0.0F, 0.0F, this.parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
this.parent._pn_refresh.Initialize(ba, "");
this.parent._iv_refresh.Initialize(ba, "");
this.parent._mrefreshtop = (int) Common.Min(Common.PerYToCurrent(5.0F, ba), Common.DipToCurrent(40));
this.parent._mrefreshtop = (int) Common.Max(this.parent._mrefreshtop, Common.DipToCurrent(40));
this.parent._pn_refresh.setElevation(Common.DipToCurrent(10));
_codr = new ColorDrawable();
// The corner radius equals the panel side, which rounds the square indicator.
_codr.Initialize(Colors.White, this.parent._mrefreshtop);
this.parent._pn_refresh.setBackground(_codr.getObject());
this.parent._pn_refresh.AddView(this.parent._iv_refresh.getObject(), 0, 0,
        this.parent._mrefreshtop, this.parent._mrefreshtop);
// The indicator is centred horizontally and starts two sizes above the top edge, out of view.
this.parent._mbase.AddView(this.parent._pn_refresh.getObject(),
        (int) ((this.parent._mbase.getWidth() - this.parent._mrefreshtop) / 2.0),
        -this.parent._mrefreshtop * 2, this.parent._mrefreshtop, this.parent._mrefreshtop);
// This sets a 100 ms interval; the timer is not enabled here.
this.parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
break;

case 23:
//for
this.state = 26;
// Every third entry of _mopennameary is replaced, from index 3 up to and including _mopennamelen.
// The array must therefore have more than _mopennamelen elements.
openNameLoopStep = 3;
openNameLoopLimit = this.parent._mopennamelen;
_i = 3;
this.state = 68;
break;

case 25:
this.state = 69;
// Entries already replaced by an earlier repaint are not names; they are kept.
if (this.parent._mobject.ContainsKey(this.parent._mopennameary[_i])) {
this.parent._mopennameary[_i] = BA.ObjectToString(this.parent._mobject.Get(this.parent._mopennameary[_i]));
}
break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT AA064,AA049 FROM CMSAA", ""));
this.state = 70;
return;

case 27:
//if
this.state = 43;
// Only row 1 of the result list is read, so the size must exceed 1. With no such row, the defaults
// in state 42 apply.
if (_listrs.getSize() > 1) {
this.state = 29;
} else {
this.state = 42;
}
break;

case 29:
this.state = 30;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
break;

case 30:
//if
this.state = 35;
// The row map is keyed by column position: "0" is the first selected column and "1" the second.
if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("0")), 1).equals("Y")) {
this.state = 32;
} else {
this.state = 34;
}
break;

case 32:
this.state = 35;
this.parent._mnocheckready = true;
break;

case 34:
this.state = 35;
this.parent._mnocheckready = false;
break;

case 35:
//if
this.state = 40;
if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("1")), 1).equals("Y")) {
this.state = 37;
} else {
this.state = 39;
}
break;

case 37:
this.state = 40;
this.parent._nofractionation = 3;
break;

case 39:
this.state = 40;
this.parent._nofractionation = 5;
break;

case 40:
this.state = 43;
break;

// When no row is returned, readiness checking stays on (false) and _nofractionation falls back to
// 5, the same as a non-"Y" value.
case 42:
this.state = 43;
this.parent._mnocheckready = false;
this.parent._nofractionation = 5;
break;

case 43:
//if
this.state = 60;
if (_mpara.IsInitialized) {
this.state = 45;
}
break;

case 45:
this.state = 46;
break;

case 46:
//if
this.state = 59;
if (_mpara.Para1.length() > 0) {
this.state = 48;
}
break;

case 48:
this.state = 49;
break;

case 49:
//select
this.state = 58;
// "9" passes Para3 and Para4 joined by a tab as one argument, and "1" and "2" do nothing. Any
// other non-empty value passes them separately.
if (_mpara.Para1.equals("9")) {
this.state = 51;
} else if (_mpara.Para1.equals("1")) {
this.state = 53;
} else if (_mpara.Para1.equals("2")) {
this.state = 55;
} else {
this.state = 57;
}
break;

case 51:
this.state = 58;
Common.WaitFor("complete", ba, this, this.parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
this.state = 71;
return;

case 53:
this.state = 58;
break;

case 55:
this.state = 58;
break;

case 57:
this.state = 58;
Common.WaitFor("complete", ba, this, this.parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
this.state = 72;
return;

case 58:
this.state = 59;
break;

case 59:
this.state = 60;
break;

case 60:
this.state = 63;
break;

case 62:
//catch
this.state = 63;
// catchState is cleared first, so an exception raised while logging propagates instead of looping
// back here.
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 63:
this.state = -1;
this.catchState = 0;
break;

case 64:
this.state = 8;
_resustr = (String) result[0];
break;

case 65:
this.state = 17;
if (logLoopStep > 0 && _i <= logLoopLimit || logLoopStep < 0 && _i >= logLoopLimit) {
this.state = 16;
}
break;

case 66:
this.state = 65;
_i += logLoopStep;
break;

case 67:
this.state = 22;
_resuboolean = (Boolean) result[0];
break;

case 68:
this.state = 26;
if (openNameLoopStep > 0 && _i <= openNameLoopLimit || openNameLoopStep < 0 && _i >= openNameLoopLimit) {
this.state = 25;
}
break;

case 69:
this.state = 68;
_i += openNameLoopStep;
break;

case 70:
this.state = 27;
_listrs = (List) result[0];
break;

case 71:
this.state = 58;
_resu = (Boolean) result[0];
break;

case 72:
this.state = 58;
_resu = (Boolean) result[0];
break;

default:
break;
}
} catch (Exception e) {
// With catchState 0 no handler is active, so the exception propagates to the caller.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
        int secondLoopLimit;
        int firstLoopLimit;
        int secondLoopStep;
        int firstLoopStep;
        public ResumableSub_Repaint(mocg04 parent, erppublic._ftypeparameter mpara) {
            this.parent = parent;
            _mpara = mpara;
        }
}
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(mocg04 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
mocg04 parent;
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
ButtonWrapper _but = null;
erpgrid _mgrid = null;
LabelWrapper _lab = null;
ImageViewWrapper _img = null;
erpcombobox _cob = null;
PanelWrapper _p = null;
double _mscale = 0;
int _mtabindex = 0;
ScrollViewWrapper _tsv = null;
PanelWrapper _tsvp = null;
PanelWrapper _tsvp2 = null;
String[] _c = null;
int _theight = 0;
int _h2 = 0;
int[] _d = null;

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
// errors inside the layout code are handled in state 36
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
parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/(double)2));
// Sleep(0) returns to the message loop so the toolbar and base changes are applied before the
// pages are laid out; execution resumes in state 38.
Common.Sleep(ba,this,(int) (0));
this.state = 38;
return;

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
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsv = new ScrollViewWrapper();
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[0];
Arrays.fill(_c,"");
// Grid height is the full height less 100dip and 45dip.
_theight = (int) (parent._mheight-Common.DipToCurrent((int) (100))-Common.DipToCurrent((int) (45)));
parent._mloadtop = Common.DipToCurrent((int) (50));
// Page height is the full height less the 50dip top offset and the 50dip bottom bar.
_h2 = (int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50)));
_y = (int) (parent._pageindex.length-1);
// _d is the page order: the current page first, then the rest in ascending order. For example,
// with 3 pages and current page 1, _d is [1,0,2]. An empty _pageindex makes the write to _d[0]
// throw, and that error is logged in state 36.
_d = new int[parent._pageindex.length];
// the current page is laid out first, the other pages follow
_x = parent._mviewpager.getCurrentPage();
_d[(int) (0)] = _x;
_l = (int) (0);
if (true) break;

case 4:
this.state = 11;
this.step26 = 1;
this.limit26 = _y;
_j = (int) (0) ;
this.state = 39;
if (true) break;

case 39:
this.state = 11;
if (this.step26 > 0 && _j <= this.limit26 || this.step26 < 0 && _j >= this.limit26) this.state = 6;
if (true) break;

case 40:
this.state = 39;
_j = ((int)(0 + _j + this.step26)) ;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// This relies on the current page being one of 0.._y. Only then does _d receive exactly one entry
// per page.
if (_j!=_x) {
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
// _x is reused here as the last index of the field definitions.
_x = (int) (parent._m_objary.getSize()-1);
if (true) break;

case 12:
this.state = 34;
this.step33 = 1;
this.limit33 = _y;
_j = (int) (0) ;
this.state = 41;
if (true) break;

case 41:
this.state = 34;
if (this.step33 > 0 && _j <= this.limit33 || this.step33 < 0 && _j >= this.limit33) this.state = 14;
if (true) break;

case 42:
this.state = 41;
_j = ((int)(0 + _j + this.step33)) ;
if (true) break;

case 14:
this.state = 15;
// _pageindex holds bytes, so page list positions above 127 would turn negative when cast to int.
_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (parent._pageindex[_d[_j]]))));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject()));
// The grid panel's top is read before any resize. Both the expansion panel and the grid are placed
// relative to it.
_t = _tsvp2.getTop();
_tsvp.setWidth(parent._mwidth);
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(parent._mwidth);
// header row of the expansion panel
_l = Common.DipToCurrent((int) (5));
// Two header labels split what remains after 120dip and 25dip. For example, width 1080 at scale 3
// gives (1080-360-75)/2.2 = 293.
_w = (int) ((parent._mwidth-Common.DipToCurrent((int) (120))-Common.DipToCurrent((int) (25)))/(double)2.2);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
_lab.SetLayout((int) (_w+_l+_l),Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (2)).getObject()));
_lab.setLeft((int) (parent._mwidth-Common.DipToCurrent((int) (120))-_l));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView((int) (3)).getObject()));
_img.setLeft((int) (parent._mwidth-Common.DipToCurrent((int) (30))-_l));
// The expansion panel sits 45dip above the grid panel.
_p.setTop((int) (_t-Common.DipToCurrent((int) (45))));
// two buttons share the bottom bar
_l = (int) (parent._mwidth*0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView((int) (0)).getObject()));
// A top of 1 and a height of 50dip-1 leave a 1px line above each button.
_but.SetLayout((int) (0),(int) (1),_l,(int) (Common.DipToCurrent((int) (50))-1));
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,(int) (Common.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-Common.DipToCurrent((int) (50))),parent._mwidth,Common.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize(parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (1)).getTag());
_mgrid._resize(parent._mwidth,_theight);
_tsv.getPanel().setHeight((int) (_tsvp2.getTop()+_theight));
// Field views are taken in order from the form panel. Each field uses an optional label and then
// one combobox, so the view order must match _m_objary.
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

case 43:
this.state = 27;
if (this.step69 > 0 && _i <= this.limit69 || this.step69 < 0 && _i >= this.limit69) this.state = 17;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + this.step69)) ;
if (true) break;

case 17:
this.state = 18;
// tab separated field definition: height and widths as fractions of the width
_c = Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
// Every definition needs at least 36 tab-separated fields. Indexes 2, 3, 4 and 31-35 are read, and
// a shorter line throws into state 36.
_h = (int) ((double)(Double.parseDouble(_c[(int) (4)]))*_mscale);
_z = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (31)])));
_w = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (2)])));
_w2 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (33)])));
_w1 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (3)])));
_w3 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 18:
this.state = 23;
// This wraps to a new row when the label, combobox and their margins would pass the width. For
// example, with width 1000 and _l=600, widths of 200 and 300 give 1100, which starts a new row.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) {
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
// the field does not fit: start a new row
this.state = 23;
// The next row starts below this height plus the spacing in field 35, scaled. _l then restarts at
// the field's left margin.
_t = (int) (_t+_h+(double)(Double.parseDouble(_c[(int) (35)]))*_mscale);
_l = _z;
if (true) break;

case 22:
this.state = 23;
_l = (int) (_l+_z);
if (true) break;

case 23:
this.state = 26;
// A label is placed only when its width is positive. The combobox is always placed and always
// consumes a view index.
if (_w>0) {
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mtabindex = (int) (_mtabindex+1);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_tsvp.GetView(_mtabindex).getObject()));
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
// The approved image is shown only when more than three approval entries exist. It is placed at
// 42% of the width.
if (parent._mapprovedxy.length>3) {
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.SetLayout((int) (parent._mwidth*0.42),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
if (true) break;

case 30:
this.state = 33;
// After the current page (j = 0) the pager is resized, and Sleep(0) lets it redraw before the
// remaining pages are laid out.
if (_j==0) {
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
Common.Sleep(ba,this,(int) (0));
this.state = 45;
return;
case 45:
this.state = 33;
if (true) break;

case 33:
this.state = 42;
if (true) break;

case 34:
this.state = 37;
if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
// Layout errors are only logged and never reach the caller.
Common.LogImpl("1507493",BA.ObjectToString(Common.LastException(ba)),(int) (0));
if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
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
     * Reads the order type and number from one grid row, fetches CB038 for them and stores it as
     * INVCB.CB038. Errors are logged and not rethrown.
     */
    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        public ResumableSub_ShowImg(com.pelrador.moc.mocg04 parent,erpgrid _mgrid,int _row) {
            this.parent = parent;
            this._mgrid = _mgrid;
            this._row = _row;
        }
        com.pelrador.moc.mocg04 parent;
        erpgrid _mgrid;
        int _row;
        String _mtype = "";
        String _mno = "";
        int[] _d = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            this._mtype = "";
                            this._mno = "";
                            this._d = new int[3];
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            break;

                        case 1:
                            // start of the guarded block
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // The row is stored before the lookup, so it stays set even when the
                            // lookup fails.
                            parent._m_lastrow = _row;
                            _d[0] = _mgrid._getfieldsindex("KJ003");
                            _d[1] = _mgrid._getfieldsindex("KJ004");
                            _mtype = _mgrid._text(_row,_d[0]);
                            _mno = _mgrid._text(_row,_d[1]);
                            _sb.Initialize();
                            // Each value is preceded by a tab, and the two values are sent in the
                            // order of @0 and @1.
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _run._initialize(ba);
                            // look up the item's CB038 value for the selected order type and number
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte)(1),"SELECT CB038 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",_sb.ToString())));
                            this.state = 7;
                            return;

                        case 7:
                            this.state = 6;
                            _resustr = (String) result[0];
                            // The reply is stored as is, even when empty. When the lookup throws,
                            // this call is skipped and the error is only logged.
                            parent._setobjectvalue("INVCB.CB038",_resustr,"",parent.__c.False,parent.__c.False);
                            break;

                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            erppublic._logerror2(ba, parent.__c.LastException(ba));
                            break;

                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A non-zero catchState sends the exception to that state, which logs it.
                    // Outside the guarded block it propagates to the caller.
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
     * Timer tick that turns the refresh icon while waiting and, once the wait ends, hides the
     * refresh panel.
     */
    public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
        public ResumableSub_timer_refresh_Tick(com.pelrador.moc.mocg04 parent) {
            this.parent = parent;
        }
        com.pelrador.moc.mocg04 parent;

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
                            // start of the guarded block
                            state = 22;
                            catchState = 21;
                            state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            catchState = 21;
                            break;

                        case 4:
                            this.state = 19;
                            // A negative mwaitrefresh means the wait is over. The panel is closed
                            // only on a tick where mdropdown is also True; otherwise the tick
                            // changes nothing.
                            if (parent._mwaitrefresh < 0) {
                                this.state = 6;
                            }
                            else {
                                this.state = 12;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            break;

                        case 7:
                            this.state = 10;
                            if (parent._mdropdown==parent.__c.True) {
                                this.state = 9;
                            }
                            break;

                        case 9:
                            // refresh finished: stop the timer and slide the refresh panel away
                            this.state = 10;
                            // The flag is cleared and the timer stopped before the first Sleep, so
                            // a tick arriving during the animation cannot start the close sequence
                            // a second time.
                            parent._mdropdown = parent.__c.False;
                            parent._timer_refresh.setEnabled(parent.__c.False);
                            parent._starty = parent._endy;
                            parent._endy = (float) (0);
                            // Each Sleep(1) returns to the message loop, so the previous layout
                            // change is applied before the next one starts.
                            parent.__c.Sleep(ba,this,(int) (1));
                            this.state = 23;
                            return;

                        case 23:
                            this.state = 10;
                            // The panel is first set to a square of side mrefreshtop at top
                            // mrefreshtop. It is then moved to top -mrefreshtop minus 10 dip, so
                            // its bottom edge ends 10 dip above the visible area.
                            parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
                            parent.__c.Sleep(ba,this,(int) (1));
                            this.state = 24;
                            return;

                        case 24:
                            this.state = 10;
                            parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
                            parent.__c.Sleep(ba,this,(int) (1));
                            this.state = 25;
                            return;

                        case 25:
                            this.state = 10;
                            // The icon rotation is reset to 0 so the next pull starts from angle
                            // 0.
                            erppublic._rotation(ba,(ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject()))),"",(float) (0));
                            parent._mviewpager.setPagingEnabled(parent.__c.True);
                            parent._merp._toastmessageshow2("已刷新",parent.__c.False);
                            break;

                        case 10:
                            this.state = 19;
                            break;

                        case 12:
                            this.state = 13;
                            break;

                        case 13:
                            this.state = 18;
                            if (parent._mwaitrefresh>parent._mmaxwait) {
                                this.state = 15;
                            }
                            else {
                                this.state = 17;
                            }
                            break;

                        case 15:
                            this.state = 18;
                            parent._mwaitrefresh = (int) (-1);
                            break;

                        case 17:
                            // keep spinning the refresh icon while waiting
                            this.state = 18;
                            // While waiting, mwaitrefresh grows by 30 per tick and also serves as
                            // the icon's rotation angle. With mmaxwait at 90 it goes 30, 60, 90,
                            // 120; the next tick sees 120 > 90 and sets it to -1.
                            parent._mwaitrefresh = parent._mwaitrefresh+(int) (30);
                            erppublic._rotation(ba,(ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject()))),"",(float) (parent._mwaitrefresh));
                            break;

                        case 18:
                            this.state = 19;
                            break;

                        case 19:
                            this.state = 22;
                            break;

                        case 21:
                            this.state = 22;
                            catchState = 0;
                            erppublic._logerror2(ba, parent.__c.LastException(ba));
                            break;

                        case 22:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                }
                catch(Exception e) {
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
     * Sends the grid request and splits the reply into rows by Chr(8) and fields by tab. The first
     * two rows go to the first two grids, and the sub completes with True or False.
     */
    public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
        public ResumableSub_ToLoadGrid(com.pelrador.moc.mocg04 parent,String _mtype,String _mno) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
        }
        com.pelrador.moc.mocg04 parent;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _mtype;
        String _mno;
        int _z = 0;
        int _j = 0;
        int _w = 0;
        String _resustr = "";
        String[] _rows = null;
        String[] _fields = null;
        erpgrid _mgrid = null;
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this,null);
                            return;

                        case 0:
                            this.state = 1;
                            _sb = new StringBuilderWrapper();
                            _run = new erprun();
                            _z = 0;
                            _j = 0;
                            _w = 0;
                            break;

                        case 1:
                            // start of the guarded block
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 17;
                            _mgrid = new erpgrid();
                            _mlastleft = 0;
                            _mlasttop = 0;
                            _vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
                            // request parameters are separated by Chr(8)
                            _sb.Initialize();
                            _sb.Append(_vbback).Append(_mtype);
                            _sb.Append(_vbback).Append(_mno);
                            _sb.Append(_vbback).Append(parent._mshowbackstr);
                            _sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
                            // mgridary must hold at least 34 entries, since indexes 1 to 3 and 31
                            // to 33 are read.
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
                            _sb.Append(_vbback).Append("1,");
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (31)]);
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (32)]);
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (33)]);
                            _sb.Append(_vbback).Append("1,");
                            _sb.Append(_vbback).Append("19");
                            _sb.Append(_vbback).Append(parent._mmockbtag);
                            _run._initialize(ba);
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G04","MOC","GetGrid",_sb.ToString())));
                            this.state = 19;
                            return;

                        case 19:
                            this.state = 4;
                            _resustr = (String) result[0];
                            break;

                        case 4:
                            this.state = 11;
                            // Any reply under 20 characters counts as carrying no grid data. Only
                            // those over 5 characters are shown as a message; replies of 0 to 5
                            // characters go straight to the split.
                            if (_resustr.length()<20) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            break;

                        case 7:
                            this.state = 10;
                            if (_resustr.length()>5) {
                                this.state = 9;
                            }
                            break;

                        case 9:
                            // short replies are error messages; show it and fall back to empty rows
                            this.state = 10;
                            parent._merp._toastmessageshow2(_resustr,parent.__c.True);
                            // Three Chr(8) make sure the split below yields at least two empty
                            // rows.
                            _resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
                            break;

                        case 10:
                            this.state = 11;
                            break;

                        case 11:
                            this.state = 12;
                            // Regex.Split drops trailing empty pieces, so a Chr(8) and a space are
                            // appended before splitting; this keeps empty rows at the end. For
                            // example, "a" becomes "a", Chr(8), " " and splits into "a" and " ".
                            // The fallback of three Chr(8) splits into four empty rows plus " ".
                            _rows = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
                            break;

                        case 12:
                            this.state = 15;
                            // Fewer than three pieces means the reply had no row separator at all;
                            // an empty reply, for example, gives only "" and " ". Three empty rows
                            // keep indexes 0 and 1 below valid.
                            if (_rows.length<3) {
                                this.state = 14;
                            }
                            break;

                        case 14:
                            this.state = 15;
                            _rows = new String[]{"","",""};
                            break;

                        case 15:
                            this.state = 18;
                            _fields = new String[(int) (0)];
                            Arrays.fill(_fields,"");
                            // first grid page gets the first row
                            _fields = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),_rows[(int) (0)]);
                            // svp2 needs two child views, each tagged with an erpgrid. Otherwise
                            // the cast or lookup throws, and the sub logs the error and returns
                            // False.
                            _mgrid = (erpgrid)parent._svp2.GetView((int) (0)).getTag();
                            // The scroll position is saved before the rows are replaced and
                            // restored afterwards, so a reload does not jump the view.
                            _mlastleft = _mgrid._getleftcol();
                            _mlasttop = _mgrid._gettoprow();
                            _mgrid._setredraw(parent.__c.False);
                            // The grid is cut back to one row before the new row is appended, so
                            // repeated loads do not pile up rows.
                            _mgrid._setrows((int) (1));
                            _mgrid._addrow(_fields);
                            _mgrid._setredraw(parent.__c.True);
                            _mgrid._setleftcol(_mlastleft);
                            _mgrid._settoprow(_mlasttop);
                            // second grid page gets the second row
                            _fields = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),_rows[(int) (1)]);
                            _mgrid = (erpgrid)parent._svp2.GetView((int) (1)).getTag();
                            _mlastleft = _mgrid._getleftcol();
                            _mlasttop = _mgrid._gettoprow();
                            _mgrid._setredraw(parent.__c.False);
                            _mgrid._setrows((int) (1));
                            _mgrid._addrow(_fields);
                            _mgrid._setredraw(parent.__c.True);
                            _mgrid._setleftcol(_mlastleft);
                            _mgrid._settoprow(_mlasttop);
                            // True means both grids were filled; False comes only from the error
                            // state.
                            parent.__c.ReturnFromResumableSub(this,parent.__c.True);
                            return;

                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            erppublic._logerror2(ba, parent.__c.LastException(ba));
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;

                        case 18:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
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

// Resumable state machine behind the toolbar click handler; errors go to the catch state and are logged.
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(com.pelrador.moc.mocg04 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
com.pelrador.moc.mocg04 parent;
String _key;
boolean _islong;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
int _z = 0;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;
boolean _resu = false;
int _answer = 0;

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
if (true) break;

case 1:
this.state = 53;
// Any exception from here on jumps to state 52, which logs it through _logerror2 and ends the sub
// instead of rethrowing.
this.catchState = 52;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 52;
if (true) break;

case 4:
this.state = 50;
// Maps the key to a case index 0 to 4; any other key leaves state 50, so the sub ends with no
// action.
switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
case 4: {
this.state = 38;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 50;
parent._cmdnew(parent.__c.False);
if (true) break;

case 8:
this.state = 50;
parent._cmdbrow("","",_islong);
if (true) break;

case 10:
this.state = 50;
parent._openmenu(_islong);
if (true) break;

case 12:
this.state = 13;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// The permission request is delegated to the callback's _GetValue sub.
this.parent.__c.WaitFor("complete", ba, this, this.parent.__c.CallSubNew3(ba,this.parent._mcallback,this.parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
// The sub pauses here; when the callback raises "complete", resume re-enters at state 54 with the
// permission result in result[0].
this.state = 54;
return;
case 54:
this.state = 13;
_result = (Boolean) result[0];
;
if (true) break;

case 13:
this.state = 16;
if (_result==this.parent.__c.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
this.parent.__c.Msgbox(BA.ObjectToCharSequence("无权限"),BA.ObjectToCharSequence("提示"),ba);
return;

case 16:
this.state = 36;
// Edit mode 1 toggles the embedded scanner panel on or off; any other mode runs a one-shot scan
// through erpcodebar or erpcodebar3.
if (parent._m_isedit==1) { 
this.state = 18;
}else {
this.state = 26;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (parent._atscancard) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
parent._atscancard = parent.__c.False;
parent._pannewlab.setVisible(parent.__c.False);
_z = parent._mloadtop;
// Restores the pager to _mloadtop, reversing the 70 dip shift made when scanning starts.
parent._mviewpager.SetLayout((int) (0),_z,parent._mwidth,(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))-_z));
parent._zxslv._setvisible(parent.__c.False);
parent._zxslv._stopscanner();
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 4,parent.__c.False);
parent._toolbar1._setcaption("CodeBar","扫描");
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
 if (true) break;

case 23:
this.state = 24;
parent._atscancard = parent.__c.True;
// Shifts the pager down 70 dip to make room for the prompt label; its height keeps 50 dip free at
// the bottom. At density 1 with _mloadtop 100, z is 170 and the height is _mheight - 220.
_z = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (70)));
parent._mviewpager.SetLayout((int) (0),_z,parent._mwidth,(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))-_z));
parent._subshowlabel("请扫描领料工单条码",parent.__c.Colors.Black);
parent._pannewlab.setVisible(parent.__c.True);
parent._zxslv._setvisible(parent.__c.True);
parent._zxslv._startscanner(parent.__c.False);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.False);
parent._toolbar1._setcaption("CodeBar","停止扫描");
parent._setbuttonbar((int) (0),"Stop",parent.__c.True);
 if (true) break;

case 24:
this.state = 36;
;
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 32;
if (parent._erppublic._defascancodebar) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
this.parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 55;
return;
case 55:
this.state = 32;
_resustr = (String) result[0];
;
 if (true) break;

case 31:
this.state = 32;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
this.parent.__c.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 56;
return;
case 56:
this.state = 32;
_resustr = (String) result[0];
;
 if (true) break;

case 32:
this.state = 35;
// An empty scan result skips the code check.
if (_resustr.length()>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
this.parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
this.state = 57;
return;
case 57:
this.state = 35;
_resu = (Boolean) result[0];
;
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 50;
;
 if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 46;
// Because _m_isedit is a byte, only 1 to 126 count as unsaved edits that need confirmation; 0, 127
// and negative values go straight to the Back callback.
if (parent._m_isedit>0 && parent._m_isedit<127) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
this.parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 58;
return;
case 58:
this.state = 42;
_answer = (Integer) result[0];
;
if (true) break;

case 42:
this.state = 45;
// Choosing cancel ends the sub here, so neither _cmdcancel nor the Back callback runs.
if (_answer==parent._merp._cancel) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
if (true) return ;
if (true) break;

case 45:
this.state = 46;
parent._cmdcancel(parent.__c.True);
 if (true) break;

case 46:
this.state = 49;
// Calls _Click only if the callback defines it with two parameters.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
 if (true) break;

case 49:
this.state = 50;
;
 if (true) break;

case 50:
this.state = 53;
;
 if (true) break;

case 52:
this.state = 53;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 53:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
}
} 
       catch (Exception e) {
			// A catchState of 0 means no handler is active, so the exception escapes to the
			// caller.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e); } 
}
}
}

// Resumable state machine behind the scanner result handler: pauses the scanner, checks the code, then resumes it.
public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
public ResumableSub_zxslv_ScanResult(com.pelrador.moc.mocg04 parent,String code,String style) {
this.parent = parent;
this.code = code;
this.style = style;
}
com.pelrador.moc.mocg04 parent;
String code;
String style;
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
if (true) break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
// Pauses the scanner so no further results arrive while the code is being checked.
parent._zxslv._setpause(parent.__c.True);
if (true) break;

case 4:
this.state = 11;
// With _m_stopscancode set, the code is ignored but the scanner is still unpaused below.
if (parent._m_stopscancode==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
this.parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(code));
this.state = 15;
return;
case 15:
this.state = 7;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 7:
this.state = 10;
if (_resuboolean) { 
this.state = 9;
}if (true) break;

// Vibrates and asks the callback to beep only when _checkcodetype accepts the code.
case 9:
this.state = 10;
parent._pvibrate.vibrateOnce(ba,(long) (100));
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,3000");
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 14;
;
// Reached whether or not the code was checked or accepted, so the scanner always resumes on the
// normal path.
parent._zxslv._setpause(parent.__c.False);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
}
} 
       catch (Exception e) {
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e); } 
}
}
}
}
