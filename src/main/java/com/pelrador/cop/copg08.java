package com.pelrador.cop;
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

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Button;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import erp80.library.erppopupselect;
import android.widget.TextView;
import erp80.library.erpcodebar;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import erp80.library.erpcodebar3;

/**
 * Screen logic for one record form: it locks and clears the form's inputs, sets the tool menu from
 * the record list and approval state, and handles pull-to-refresh on the scroll view.
 */
/**
 * Panel component that holds a view pager, a bottom button bar and a popup toolbar menu, whose
 * states follow per-page permission strings.
 */
/**
 * Page-level controller that answers hardware keys and runs approval for the current view-pager
 * page. _pagelimit maps a page index to an index into _m_arylimit, whose entries are per-page
 * permission flag strings.
 */
/**
 * Page state is held in parallel lists indexed by page slot (_pagelist, _pagetitle, _pagelimit,
 * _pageflag). _allrecnid holds the current 1-based position at slot 0 and record ids from slot 1.
 */
/**
 * Screen class for one document type; its cmdDelete runs as a resumable state machine.
 */
/**
 * Page class whose batch-delete and edit commands run as resumable state machines, so they can
 * wait on dialogs and record loads without blocking the UI thread.
 */
/**
 * Form controller whose menu commands run as resumable subs. Each sub is a state machine: the
 * field state picks the next step, and a WaitFor stores a resume state and returns until the
 * awaited result arrives.
 */
/**
 * Form class whose print command runs as a resumable sub driven by the B4A runtime.
 */
/**
 * Page logic for a COP program. It raises click events on _mcallback as _meventname + "_Click".
 */
/**
 * Record pager screen. Slot 0 of _allrecnid holds the position of the shown record, so record ids
 * sit in slots 1 to size-1.
 */
/**
 * Window class holding the views, page lists and permission arrays that Repaint builds and fills.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

    /**
     * 窗口基础变量定义
     */
    public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;

//窗口底基板
//        ###########Start Global Variables########
	public PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public int _mleft = 0;
	public int _mtop = 0;
    public int _mwidth = 0;  //窗口宽度
    public int _mheight = 0;  //窗口高度
    public erptoolbar _toolbar1 = null;  //工具栏
    public PopupMenuWrapper _toolmenu1 = null;  //工具栏Menu1
    public PanelWrapper _buttombar1 = null;  //命令按钮条
    public int _mloadtop = 0;  //窗口内容顶点在base面板上的位置
	public String _mgridjoina = "";
	public String _mopenfields = "";

    /**
     * 程序用到的变量
     */
    public String[] _mopennameary = null;  //保存打开数字的字面量名称
    public int _mopennamelen = 0;  //数字打开控件长度
	public String _mshowbackstr = "";
	public int _lastflag = 0;
	public int _mwaitrefresh = 0;
    /**
     * This is the last offset from the scroll-changed event. The pull gesture only starts while it
     * is 0, that is, at the top.
     */
    public int _mposition = 0;
    public String _thewincaption = "";  //窗口标题文字
    public ScrollViewWrapper _sv = null;  //新建的窗口滚动页
    public PanelWrapper _svp = null;  //滚动页上面的面板
    public PanelWrapper _svp2 = null;  //滚动页上面的面板-2
    public PanelWrapper _pn_refresh = null;  //刷新动作页
    public ImageViewWrapper _iv_refresh = null;  //刷新图标
    public Timer _timer_refresh = null;  //刷新定时器
    public int _mrefreshtop = 0;  //下拉刷新图标尺寸
	public float _starty = 0.0F;
    /**
     * An _endy of 0 is read as "no touch-down seen yet", so the next move seeds the start point
     * instead of computing a distance.
     */
    public float _endy = 0.0F;
	public float _movey = 0.0F;
	public boolean _mdropdown = false;
	public int _mmaxwait = 0;
    public AHPageContainer _mpagecontainer = null;  //作为PagerAdapter提供分页的数据
    public AHViewPager _mviewpager = null;  //管理分页
	// 每个分页view的数据
//分页list
/**
 * These four lists run in parallel with one entry per pager page. Each page's first inner panel
 * carries that page's record position as its tag.
 */
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
    public List _pagetitle = null;  //分页标题
	/**
	 * For each pager page, the row of _m_arylimit that holds that page's permissions.
	 */
//分页模式
    /**
     * Maps each view pager page to an index into _m_arylimit, which is used to look up permissions
     * for the current page.
     */
    public List _pagelimit = null;
    public List _pageflag = null;  //分页标识
    public byte[] _pageindex = null;  //分页序号
    /**
     * A value of 1 means edit mode. Any non-zero value blocks the pull gesture, and the menu is
     * only rebuilt while it is below 1.
     */
	 /**
	  * Edit state read by the Back key: 0 or negative ignores Back, 1 cancels at once, and any
	  * larger value asks the user first.
	  */
    /**
     * The values used here are 0, 1 and 127. Only 1 blocks the Edit button on cancel, and 127 is
     * set when no record is loaded.
     */
//界面是否可用编辑
    /**
     * Edit mode. The delete flow sets it to 3 while deleting, to 0 when it returns to browsing,
     * and to 127 once no record is left.
     */
    public byte _m_isedit = 0;
	public String _showbackstr = "";
	public List _m_objary = null;
//物件字面量名对应类对象
	/**
	 * Maps field names to view indices in _svp.
	 */
	public Map _mobject = null;
	public String[] _mgridary = null;
	public String[] _mtopspace = null;
	public String[] _mapprovedxy = null;
    public String _m_programid = "";  //程序编号
	public String _m_bootgrid = "";
    /**
     * Entry 0 is the current position; the rest are record ids. A size of 1 therefore means there
     * are no records.
     */
    /**
     * Element 0 holds the position of the current record, and elements 1 onward hold record ids,
     * e.g. [2, A, B, C] means B is current.
     */
    /**
     * 控件辅助变量
     */
//保存本窗口打开窗口的序号
    /**
     * Item 0 is compared with 1 and with size minus one, so the list must hold at least one item
     * or _openmenu fails before the menu is shown.
     */
    public List _allrecnid = null;
//程序权限
    /**
     * Permission strings. Character 3 equal to "Y" grants delete.
     */
    public String[] _m_arylimit = null;
//日志记录权限
    /**
     * Indexed by _m_isedit to decide whether an action is written to the log.
     */
    public boolean[] _m_arylog = null;
    /**
     * Read by the delete command to choose between batch delete and single delete.
     */
    public boolean _m_isselectopen = false;
	public int _m_lastrow = 0;
	public int _m_isexpansion = 0;
	public byte _m_selectgrid = 0;
    /**
     * True while a save started from the menu is in progress. It is cleared only when that save
     * reports completion.
     */
    public boolean _mrunnow = false;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;
	public httputils2service _httputils2service = null;
	public dateutils _dateutils = null;

	private void innerInitialize(BA ba) throws Exception {
		// ba is created once per instance. The sub table htSubs is static, loaded by the first
		// instance only, then shared by all.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.pelrador.cop.copg08");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode _class_globals is run through reflection, and the class_globals event is
		// not raised.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", copg08.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Each resumable wrapper starts its sub at once. The sub runs until its first wait, then the
	 * wrapper is returned so callers can Wait For completion.
	 */
	public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean flag) throws Exception {
		ResumableSub_butButtomBar bar = new ResumableSub_butButtomBar(this, button, flag);
		bar.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), bar);
	}

	/**
	 * Click and long-click handlers return nothing, so their work cannot be awaited.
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

	public String _class_data(String name, Object data) throws Exception {
		return "";
	}

	/*
	 * 窗体关闭前触发事件
	 */
	public String _class_dismiss() throws Exception {
		return "";
	}

	//按名称取下拉框的文本，先查已登记的对象，再按名称查找所有子控件
	public String _class_getobjvalue(String name) throws Exception {
		new erpcombobox();
		try {
			// A registered name maps to a child index in _svp. The view at that index must carry
			// an erpcombobox tag, or the cast fails, is logged, and "" is returned without trying
			// the search below.
			if (_mobject.ContainsKey(name)) {
				int index = (int) BA.ObjectToNumber(_mobject.Get(name));
				return ((erpcombobox) _svp.GetView(index).getTag())._gettext();
			}
			// A bare name gets a "." prefix and is then matched as a substring. So "qty" matches
			// any combobox whose name contains ".qty", such as "grid.qty" or "grid.qty2". The
			// first hit in recursive view order wins.
			if (name.indexOf(".") == -1) {
				name = "." + name;
			}
			new ConcreteViewWrapper();
			BA.IterableList list = _svp.GetAllViewsRecursive();
			int size = list.getSize();
			for (int i = 0; i < size; i++) {
				ConcreteViewWrapper wrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) list.Get(i));
				if (wrapper.getTag() instanceof erpcombobox) {
					erpcombobox tag = (erpcombobox) wrapper.getTag();
					if (tag._getname().indexOf(name) > -1) {
						return tag._gettext();
					}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		// "" means either no match or a logged failure, and callers cannot tell which.
		return "";
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mbase = new PanelWrapper();
		Colors colors = Common.Colors;
		// -1 is the ARGB int of opaque white.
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
		// These arrays have zero length, so the fill does nothing. They must be reassigned before
		// any element is read.
		Arrays.fill(_mopennameary = new String[0], "");
		_mopennamelen = 0;
		_mshowbackstr = "";
		_lastflag = 0;
		_mwaitrefresh = 0;
		_mposition = 0;
		_thewincaption = "\u9500\u8d27";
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
		_m_programid = "COPG08";
		_m_bootgrid = "COPGP";
		_allrecnid = new List();
		Arrays.fill(_m_arylimit = new String[0], "");
		// There are ten log flags, all false at start. An index above 9 throws.
		_m_arylog = new boolean[10];
		_m_isselectopen = false;
		_m_lastrow = 0;
		_m_isexpansion = 0;
		_m_selectgrid = 0;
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

	public Common.ResumableSubWrapper _cmdbrow(String recnids, String extra, boolean flag) throws Exception {
		ResumableSub_cmdBrow brow = new ResumableSub_cmdBrow(this, recnids, extra, flag);
		brow.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), brow);
	}

	public Common.ResumableSubWrapper _cmdcancel(boolean flag) throws Exception {
		ResumableSub_cmdCancel cancel = new ResumableSub_cmdCancel(this, flag);
		cancel.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cancel);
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

	/*
	 * 移到第一条(0)或最后一条(3)记录，_allrecnid的第0项存放当前位置
	 */
	public String _cmdmove(byte direction) throws Exception {
		// Only directions 0 and 3 move. Any other value returns "" without browsing. An empty
		// _allrecnid makes Set(0) throw, which is logged here, and "" is returned.
		try {
			Byte boxed = direction;
			Object[] cases = new Object[2];
			cases[0] = (byte) 0;
			cases[1] = (byte) 3;
			int caseIndex = BA.switchObjectToInt(boxed, cases);
			if (caseIndex != 0) {
				if (caseIndex != 1) {
					return "";
				}
				List list = _allrecnid;
				// Slot 0 holds the position as a number, so the last record sits at size-1. For
				// example, size 4 gives position 3.
				list.Set(0, list.getSize() - 1);
			} else {
				// The first record id is at index 1 because slot 0 is taken by the position.
				_allrecnid.Set(0, 1);
			}
			List list = _allrecnid;
			// The current id is read through the stored position, so slot 0 must already hold a
			// valid index.
			String current = BA.ObjectToString(list.Get((int) BA.ObjectToNumber(list.Get(0))));
			String separator = BA.ObjectToString(Common.Chr(8));
			StringBuilderWrapper wrapper = new StringBuilderWrapper();
			wrapper.Initialize();
			int last = _allrecnid.getSize() - 1;
			// Every id, including the first, is preceded by Chr(8). With ids A, B, C and direction
			// 3, the call receives "C", a tab, then Chr(8)A Chr(8)B Chr(8)C.
			for (int i = 1; i <= last; i++) {
				wrapper.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(i)));
			}
			// The browse is started without waiting, so this method returns before it finishes.
			_cmdbrow(current + "\t" + wrapper.ToString(), "", false);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public void _cmdnew(boolean flag) throws Exception {
		new ResumableSub_cmdNew(this, flag).resume(ba, null);
	}

	public Common.ResumableSubWrapper _cmdopen(String value) throws Exception {
		ResumableSub_cmdOpen open = new ResumableSub_cmdOpen(this, value);
		open.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), open);
	}

	public Common.ResumableSubWrapper _cmdprint(boolean flag, boolean extraFlag, String value) throws Exception {
		ResumableSub_cmdPrint print = new ResumableSub_cmdPrint(this, flag, extraFlag, value);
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

	public Common.ResumableSubWrapper _cmdsavegrid(erpgrid grid, String value, String extra, int index) throws Exception {
		ResumableSub_cmdSaveGrid saveGrid = new ResumableSub_cmdSaveGrid(this, grid, value, extra, index);
		saveGrid.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), saveGrid);
	}

	public Common.ResumableSubWrapper _cmdunapproved(boolean flag) throws Exception {
		ResumableSub_cmdUnApproved approved = new ResumableSub_cmdUnApproved(this, flag);
		approved.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				approved);
	}

	//点击其它行时显示该行的图片
	public String _copgq_cellclick(erppublic._ftypecells mcells, erppublic._ftypecancel mcancel)
			throws Exception {
		try {
			// Clicking the row already shown skips reloading its image. _m_lastrow is not changed
			// here.
			if (mcells.Row == _m_lastrow) {
				return "";
			}
			// The sender must be the erpgrid that raised the event. Any other sender fails the
			// cast, which is logged.
			_showimg((erpgrid) Common.Sender(ba), mcells.Row);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public Common.ResumableSubWrapper _copgq_cellruncode(erppublic._ftypecells mcells,
			erppublic._ftypecancel mcancel) throws Exception {
		ResumableSub_COPGQ_CellRunCode code = new ResumableSub_COPGQ_CellRunCode(this, mcells, mcancel);
		code.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), code);
	}

public ScrollViewWrapper  _createpage(int _taga,int _height,boolean _iseventsstored) throws Exception{
String[] _split = new String[0];
Arrays.fill(_split, "");
LabelWrapper _lb = new LabelWrapper();
ScrollViewWrapper _sv = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
try {
 // event map holds the index of each stored control
 if (_iseventsstored) {
_mobject.Initialize();}
_sv.Initialize2(ba,_height,"ScrollView1");
_sv.setColor(Colors.White);
PanelWrapper _panel = new PanelWrapper();
_panel.Initialize(ba,"");
_panel.setTag(_taga);
_sv.getPanel().AddView(_panel.getObject(),0,0,_mwidth,_mheight);
int _y = (int) (Double.parseDouble(_mtopspace[0])*_scale);
int _s = (int) (erppublic._fontzoom*15.0F);
int _lastindex = _m_objary.getSize()-1;
int _i = 0;
int _height2 = 0;
int _x = 0;
// _id tracks the child index of each view added to _panel, starting at -1 so the first view is 0.
// Every _panel.AddView must be matched by one increment, or the indexes stored in _mobject shift.
int _id = -1;
 // each object row is a tab separated field description
while (_i <= _lastindex) {
// Each row needs at least 36 fields. Indexes 0, 2, 3, 4, 16, 29, 31, 33, 34 and 35 are read, and
// horizontal values are fractions of _mwidth.
_split = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_height2 = (int) (Double.parseDouble(_split[4])*_scale);
int _left = (int) (_mwidth*Double.parseDouble(_split[31]));
int _labelwidth = (int) (_mwidth*Double.parseDouble(_split[2]));
int _labelgap = (int) (_mwidth*Double.parseDouble(_split[33]));
int _boxwidth = (int) (_mwidth*Double.parseDouble(_split[3]));
int _boxgap = (int) (_mwidth*Double.parseDouble(_split[34]));
// _x is the right edge of the previous box plus its gap. For example, with _mwidth 1000, label
// 0.3, box 0.5 and left, label gap and box gap each 0.05, the first row is 950 wide and fits. The
// next identical row needs 950+950, so it wraps.
int _rowwidth = _x+_labelwidth+_boxwidth+_left+_labelgap+_boxgap;
if (_rowwidth<=_mwidth) {
_left = _x+_left;
 }else {
 // does not fit: start a new line
_y = (int) ((_y+_height2)+Double.parseDouble(_split[35])*_scale);
 }
if (_labelwidth>0) {
_lb.Initialize(ba,"");
_panel.AddView(_lb.getObject(),_left,_y,_labelwidth,_height2);
_lb.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_lb,_labelwidth,(float) Common.DipToCurrent(40),_split[29],(float) _s,0,(byte) (int) Double.parseDouble(_split[16]),(float) _s);
_lb.setTextColor(Colors.Black);
_lb.setText(BA.ObjectToCharSequence(_split[29]));
_id = _id+1;
_left = _left+_labelwidth+_labelgap;
 }
erpcombobox _cb = new erpcombobox();
_cb._initialize(ba,this,_split[0].replace(".","_"),true,_sv.getObject());
_panel.AddView(_cb._getbase().getObject(),_left,_y,_boxwidth,_height2);
_id = _id+1;
_x = _left+_boxwidth+_boxgap;
_cb._setall(_m_programid,_s,_split,_m_arylimit[2]);
if (_iseventsstored) {
_mobject.Put(_split[0],_id);}
_i = _i+1;
}
// With an empty _m_objary, _split is still the zero-length array, so this index throws and the
// catch returns the partly built view.
int _r = (int) ((_y+_height2)+Double.parseDouble(_split[35])*_scale);
ImageViewWrapper _im = new ImageViewWrapper();
if (_mapprovedxy.length>3) {
_im.Initialize(ba,"");
_im.setGravity(Gravity.FILL);
_im.setTag("N");
_panel.AddView(_im.getObject(),(int) (_mwidth*Double.parseDouble(_mapprovedxy[0])),(int) (Double.parseDouble(_mapprovedxy[1])*Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[2])*Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[3])*Common.GetDeviceLayoutValues(ba).Scale));
_id = _id+1;
if (_iseventsstored) {
_mobject.Put("Approved",_id);}
 }
 // header bar with the grid toggle and the expansion button
PanelWrapper _pcolserch = new PanelWrapper();
_pcolserch.Initialize(ba,"");
_pcolserch.setColor(Colors.RGB(255,249,233));
// The tag holds the content bottom plus the 45dip header. It is read back as the panel height
// before _r is overridden for the expansion modes.
_pcolserch.setTag(Common.DipToCurrent(45)+_r);
CSBuilder _cs = new CSBuilder();
int _gridleft = Common.DipToCurrent(5);
int _gridright = _mwidth-Common.DipToCurrent(120);
int _gridmargin = Common.DipToCurrent(25);
// For example, with _mwidth 1080 at scale 1, (960-25)/1.2 gives 779.
int _gridwidth = (int) ((double) (_gridright-_gridmargin)/1.2);
_lb.Initialize(ba,"GRID");
_lb.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lb,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lb.setGravity(Gravity.CENTER);
_lb.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lb.setTextSize(erppublic._getmaxfontsize(ba,_gridwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(0xF192) + "附加信息",erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
if (_m_selectgrid==0) {
_lb.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xF192))).Color(Colors.Black).Append(BA.ObjectToCharSequence("附加信息")).PopAll().getObject()));
 }else {
_lb.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xF1DB))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("附加信息")).PopAll().getObject()));
 }
_lb.setTag("1COPGQ");
_pcolserch.AddView(_lb.getObject(),_gridleft,Common.DipToCurrent(5),_gridwidth,Common.DipToCurrent(35));
int _x2 = _mwidth-Common.DipToCurrent(120);
int _expwidth = Common.DipToCurrent(90);
_lb.Initialize(ba,"Expansion");
_lb.setTextColor(Colors.RGB(102,102,102));
_lb.setText(BA.ObjectToCharSequence("展开更多信息"));
erppublic._setlabeltintlist(ba,_lb,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lb.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lb.setTextSize(erppublic._getmaxfontsize(ba,_expwidth,Common.DipToCurrent(45),_lb.getText(),15.0F,0,(byte) 0,17.0F));
_pcolserch.AddView(_lb.getObject(),_x2,0,_expwidth,Common.DipToCurrent(45));
// Initialize creates a new view. The approval image already added stays on _panel, and this arrow
// goes on the header, so it takes no _id.
_im.Initialize(ba,"");
_im.setGravity(Gravity.FILL);
_im.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_pcolserch.AddView(_im.getObject(),_x2+_expwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// Mode 0 puts the header at the fixed _mtopspace[1] offset and mode 2 puts it at the top. Any
// other value keeps it just below the fields.
if (_m_isexpansion==0) {
_r = (int) (Double.parseDouble(_mtopspace[1])*_scale);
 }else if(_m_isexpansion==2) {
_r = 0;
 }
_panel.AddView(_pcolserch.getObject(),0,_r,_mwidth,Common.DipToCurrent(45));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize(_pcolserch.getObject());
_canvas.DrawLine(0.0F,0.0F,(float) _mwidth,0.0F,Colors.RGB(221,221,221),Common.DipToCurrent(1));
_id = _id+1;
if (_iseventsstored) {
_mobject.Put("Expansion",_id);}
int _gridtop = _r+Common.DipToCurrent(45);
_panel.setHeight((int) (BA.ObjectToNumber(_pcolserch.getTag())));
PanelWrapper _pstart = new PanelWrapper();
_pstart.Initialize(ba,"GridPan");
int _h = _mheight-Common.DipToCurrent(100)-Common.DipToCurrent(45);
erpgrid _g0 = new erpgrid();
_g0._initialize(ba,this,"COPGQ",true,_sv.getObject());
_pstart.AddView(_g0._getbase().getObject(),0,0,_mwidth,_h);
// A nonzero _m_selectgrid hides the grid and matches the gray glyph drawn above.
if (_m_selectgrid!=0) {
_g0._setvisible(false);}
_g0._setloadmoldtype((byte) 10);
// The grid is read with redraw off, and it is switched back on after _readgrid. _mgridary needs at
// least 23 entries.
_g0._setredraw(false);
_g0._setshowno(true);
_g0._readgrid(_m_programid,"COPGQ",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_g0._setredraw(true);
// The grid sits on the scroll panel itself, below the header, not inside _panel.
_sv.getPanel().AddView(_pstart.getObject(),0,_gridtop,_mwidth,_h);
_sv.getPanel().setHeight(_gridtop+_h);
Reflection _jref = new Reflection();
_jref.Target = _sv.getObject();
_jref.SetOnTouchListener(ba,"ScrollView1_Touch");
return _sv;
 }
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return _sv;
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = _base;
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
// _createpage depends on the _mwidth and _mheight captured here.
_repaint(new erppublic._ftypeparameter());
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// The order lines of the grid for COP.aspx subCheckChange: every row holding an order line gives
// its line number GQ003, the order line GQ013,GQ014,GQ015 and the quantity GQ008 joined by ",",
// each row led by _sep.
public String  _funreadgrid(erpgrid _mgrid,String _sep) throws Exception{
StringBuilderWrapper _sb = new StringBuilderWrapper();
try {
_sb.Initialize();
int[] _d = new int[5];
_d[0] = _mgrid._getfieldsindex("GQ003");
_d[1] = _mgrid._getfieldsindex("GQ013");
_d[2] = _mgrid._getfieldsindex("GQ014");
_d[3] = _mgrid._getfieldsindex("GQ015");
_d[4] = _mgrid._getfieldsindex("GQ008");
int _last = _mgrid._getrows()-1;
for (int _i = 1; _i <= _last; _i++) {
if (_mgrid._text(_i,_d[1]).length()>0) {
_sb.Append(_sep).Append(_mgrid._text(_i,_d[0]));
for (int _j = 1; _j <= 4; _j++) {
_sb.Append(",").Append(_mgrid._text(_i,_d[_j]));
}
}
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return _sb.ToString();
}
public Common.ResumableSubWrapper  _getapplicatype(String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_mprogramid,_mmodulename,_mpara);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
if (!_mbase.IsInitialized()) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
 };
return _mbase;
}
// The value of the form field _key: 0 = text, 1 = title, otherwise the secondary tag.
public String  _getobjectvalue(String _key,byte _mode) throws Exception{
try { 
int _index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_key))));
erpcombobox _combo = (erpcombobox) _svp.GetView(_index).getTag();
if (_mode==0) { 
return _combo._gettext();
 };
if (_mode==1) { 
return _combo._gettitle();
 };
return BA.ObjectToString(_combo._tag2);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("5832719",_key+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
 }
}
public void  _gp001_buttonclick(erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_GP001_ButtonClick rsub = new ResumableSub_GP001_ButtonClick(this,_cancel);
rsub.resume(ba, null);
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
try { 
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}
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
public Common.ResumableSubWrapper  _mgetnewnumbers(String _m_type) throws Exception{
ResumableSub_mGetNewNumbers rsub = new ResumableSub_mGetNewNumbers(this,_m_type);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _mselectitem(long _mrow,String _mstr) throws Exception{
ResumableSub_mSelectItem rsub = new ResumableSub_mSelectItem(this,_mrow,_mstr);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

    // mode 0/1: set the lock and remember it in tag3; mode 2/3: set the lock only;
    // any other mode: restore the remembered lock (edit mode unlocks K/U/A fields).
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            // A negative mode also lands in this branch, unlocks the views, and records that in
            // tag3.
            if (mode < 2) {
                boolean locked;
                if (mode == 1) {
                    locked = true;
                } else {
                    locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList list = panel.GetAllViewsRecursive();
                int size = list.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) list.Get(i));
                    // The result is the index of the first true test, or -1 if none is true. An
                    // ImageView counts as an image even when its tag is a combo box or grid, and
                    // views matching nothing are skipped.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    // Text is cleared from the fixed-row count onward. The change
                                    // flag is reset afterwards so the clear itself does not leave
                                    // the grid marked as changed.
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
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        // Only image views with a tag are cleared. Untagged images on the panel
                        // keep their bitmap.
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                boolean locked;
                if (mode - 2 == 1) {
                    locked = true;
                } else {
                    locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList list = panel.GetAllViewsRecursive();
                int size = list.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) list.Get(i));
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
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else {
                new ConcreteViewWrapper();
                BA.IterableList list = panel.GetAllViewsRecursive();
                int size = list.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) list.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // Grids go back to their remembered lock even in edit mode. Only
                                // combo boxes get the edit-mode unlock.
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
                                // The check is greater than 0, not greater than or equal to 0. A
                                // single K, U or A matches, while an empty attribute matches at
                                // index 0 and so keeps the remembered lock.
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
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only logged and "" is still returned, so views handled before the failure
            // keep their new state.
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _mviewpager_pagechanged(int position) throws Exception {
        // This runs as a resumable sub, so the call can return before the page-change work
        // finishes. The same applies to the other resumable calls below.
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            // In edit mode the titles and button states are left as they are, and the menu is only
            // shown.
            if (_m_isedit < 1) {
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
                // For example, a size of 5 gives a lastIndex of 4. Then an item 0 of 1 disables
                // cmdTop and enables cmdLast, while an item 0 of 4 does the reverse. With a size
                // of 1, edit, delete and refresh are disabled. With an empty list, Get(0) throws,
                // the error is logged, and the menu is not shown.
                int lastIndex = _allrecnid.getSize() - 1;
                if (lastIndex > 0) {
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
                // The approval state decides cmdEdit and cmdDelete last, so its values replace the
                // record-count ones set above.
                String approvedState;
                // Without more than three entries, the record is treated as neither Y nor V and
                // gets the else-branch buttons.
                if (_mapprovedxy.length > 3) {
                    // This reads back the tag that _setapproved stores on the approval image.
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
                    // Character 8 of the first limit entry gates printing. A string shorter than 8
                    // throws here, so the menu is not shown.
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
            // Show runs after the state updates, so the menu opens with the current titles and
            // enabled states.
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _refrshpnend() throws Exception {
        new ResumableSub_RefrshPnEnd(this).resume(ba, null);
    }

    public String _refrshpnshow() throws Exception {
        try {
            // the refresh panel follows a third of the drag distance
            int offset = (int) (_movey / 3.0);
            // For example, with _mrefreshtop at 60 and _movey at 90, the offset is 30 and the top
            // becomes -40 minus 10dip. At zero drag, the panel sits fully above the view.
            _pn_refresh.setTop(-_mrefreshtop - Common.DipToCurrent(10) + offset);
            if (!_mdropdown) {
                // The arrow is only redrawn while no refresh is running.
                _mdrawarrow(offset, false);
            }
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
            // This jumps straight to the position without a smooth scroll.
            scrollView.ScrollToNow(position);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _scrollview1_scrollchanged(int position) throws Exception {
        try {
            // This offset is stored for the touch handler's top-of-list check.
            _mposition = position;
            new ScrollViewWrapper();
            ScrollViewWrapper scrollView = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                    (ScrollView) Common.Sender(ba));
            new PanelWrapper();
            // Child 1 of the scroll panel is the detail section and child 0 holds the main views.
            // The 45dip offset keeps the expansion panel clear of the detail top.
            int detailTop = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(1).getObject())).getTop() - Common.DipToCurrent(45);
            PanelWrapper mainPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(0).getObject());
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mainPanel.GetView(expansionIndex).getObject());
            // For example, with _mheight at 1000 px at density 1, visibleLimit is 900. With a
            // detailTop of 1455, a position of 300 gives a top of 1200, and a position of 700
            // gives 1600, which is clamped to 1455.
            int visibleLimit = _mheight - Common.DipToCurrent(100);
            int targetTop = position + visibleLimit;
            // keep the expansion panel pinned near the bottom, but not below the detail section
            if (detailTop > visibleLimit) {
                if (targetTop < detailTop) {
                    expansionPanel.setTop(targetTop);
                } else {
                    expansionPanel.setTop(detailTop);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public boolean _scrollview1_touch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception {
        try {
            // The touch is left to the scroll view while a refresh is running or the form is being
            // edited.
            if (_mdropdown) {
                return false;
            }
            if (_m_isedit != 0) {
                return false;
            }
            // Action values follow MotionEvent: 0 is down, 1 is up and 2 is move. On down, the
            // refresh timer is stopped and the start point is reset.
            if (action == 0) {
                _endy = y;
                _starty = y;
                _timer_refresh.setEnabled(false);
                return false;
            }
            if (action != 1) {
                if (action == 2) {
                    if (_endy == 0.0F) {
                        _starty = _endy = y + _pn_refresh.getTop();
                        _movey = 0.0F;
                    } else {
                        _movey = (_endy = y + _pn_refresh.getTop()) - _starty;
                    }
                    if (_mposition == 0 && _movey > 0.0F) {
                        _refrshpnshow();
                        // Returning true consumes the move, so the scroll view does not scroll
                        // while the panel is pulled.
                        return true;
                    }
                }
            } else {
                float move = _movey = (_endy = y + _svp.getTop()) - _starty;
                // On release, the refresh only fires if the finger ended below where it started
                // while the view was at the top.
                if (_mposition == 0 && move > 0.0F) {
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

    public String _setapproved(String state) throws Exception {
        try {
            new ImageViewWrapper();
            ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getObject());
            if (state.equals("Y")) {
                imageView.setBitmap(erppublic._getbmpfromxml(ba, "erp_approved_ok").getObject());
            } else if (state.equals("V")) {
                imageView.setBitmap(erppublic._getbmpfromxml(ba, "erp_invalid_no").getObject());
            } else {
                // Any state other than Y or V clears the image, but that state is still stored as
                // the tag.
                imageView.setBitmap((Bitmap) Common.Null);
            }
            // _openmenu reads this tag to decide which buttons to enable.
            imageView.setTag(state);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

	// Each character of a limit string is a "Y"/"N" permission flag for one command.
	public String _setbuttonandmenuenabled(String _menuit,byte _m_typeforupdaten) throws Exception{
boolean _isok = false;
MenuItemWrapper _menuitem = new MenuItemWrapper();
try {
switch (BA.switchObjectToInt(_menuit,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel")) {
case 0: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (0)));
// New reads row 0 of the limit array, not the current page's row, as the "New" button in
// _setbuttonbar does.
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
// The item is touched only when its state changes, so the icon is reloaded just on a transition.
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 1: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (1)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 2: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (2)));
if (_m_typeforupdaten>=4) { 
// The current page picks its row through _pagelimit. For example, if page 2 has a _pagelimit entry
// of 1, the flag is read from _m_arylimit[1].
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 3: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (3)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 4: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (4)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 5: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (5)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 6: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (6)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 7: 
case 8: {
 // "cmdPreview" has no menu item of its own
 if ((_menuit).equals("cmdPrint")) { 
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (7)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (7),(int) (8)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_isok,(int) (48),(int) (48)).getObject());
 };
 };
 break; }
case 9: {
// From here on, menu indices are one less than the switch case because cmdPreview has no item.
// cmdTop is item 8 and cmdCancel is item 12.
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (8)));
if (_m_typeforupdaten>=4) { 
// Element 0 of _allrecnid is compared as a position, and Top is enabled only when it is greater
// than 1.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1) { 
_isok = true;
 };
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 10: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (9)));
if (_m_typeforupdaten>=4) { 
// Enabled while element 0 is below the last index. With size 5, an element 0 of 3 gives 3 < 4 and
// enables the item, while 4 disables it. cmdRefresh uses the same test.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_isok = true;
 };
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 11: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (10)));
if (_m_typeforupdaten>=4) { 
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_isok = true;
 };
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 12: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (11)));
if (_m_typeforupdaten>=4) { 
// Save and Cancel are enabled only in edit states 1 and 2.
if (_m_isedit==1 || _m_isedit==2) { 
_isok = true;};
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 13: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (12)));
if (_m_typeforupdaten>=4) { 
if (_m_isedit==1 || _m_isedit==2) { 
_isok = true;};
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * Styles button _i of the bottom bar for command _btname. A permission flag only greys the text;
 * whether the button can be pressed comes from _isok alone.
 */
public String  _setbuttonbar(int _i,String _btname,boolean _isok) throws Exception{
ButtonWrapper _mbc = null;
String _tagtext = "";
String _mstatus = "";
try {
// approval status of the record, "N" when there is no "Approved" field
_mstatus = "N";
if (_mobject.ContainsKey((Object)("Approved"))) { 
// The view that "Approved" points to in _svp carries the approval status in its tag.
_mstatus = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
 };
_mbc = new ButtonWrapper();
_mbc = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(_buttombar1.GetView(_i).getObject()));
// The tag defaults to the command name and is overwritten only for the unapprove case.
_tagtext = _btname;
switch (BA.switchObjectToInt(_btname,"New","Brow","Edit","Save","Cancel","Stop","AutoSave")) {
case 0: {
_mbc.setText(BA.ObjectToCharSequence("新建"));
if (!(_m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y"))) { 
_mbc.setTextColor(Colors.LightGray);
 }else {
_mbc.setTextColor(Colors.Black);
 };
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 1: {
_mbc.setText(BA.ObjectToCharSequence("打开"));
if (!(_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (1),(int) (2)).equals("Y"))) { 
_mbc.setTextColor(Colors.LightGray);
 }else {
_mbc.setTextColor(Colors.White);
 };
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 2: {
// an approved record offers "unapprove" instead of "edit"
if ((_mstatus).equals("N") == false) { 
_mbc.setText(BA.ObjectToCharSequence("撤审"));
// Unapprove checks flag 5, the same position the cmdUnApproved menu item reads.
if (!(_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y"))) { 
_mbc.setTextColor(Colors.LightGray);
 }else {
_mbc.setTextColor(Colors.Black);
 };
_tagtext = "UnApproved";
 }else {
_mbc.setText(BA.ObjectToCharSequence("修改"));
if (!(_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y"))) { 
_mbc.setTextColor(Colors.LightGray);
 }else {
_mbc.setTextColor(Colors.Black);
 };
 };
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 3: {
_mbc.setText(BA.ObjectToCharSequence("保存"));
_mbc.setTextColor(Colors.White);
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 4: {
_mbc.setText(BA.ObjectToCharSequence("放弃"));
_mbc.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 5: {
_mbc.setText(BA.ObjectToCharSequence("停止扫描"));
_mbc.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 6: {
_mbc.setText(BA.ObjectToCharSequence("自动保存"));
_mbc.setTextColor(Colors.LightGray);
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
default: {
// Unknown names return here, so the button keeps its previous text, tag and enabled state.
return ""; }
}
;
_mbc.setTag((Object)(_tagtext));
_mbc.setEnabled(_isok);
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setheight(int _h) throws Exception{
_mheight = _h;
_mbase.setHeight(_h);
// Only size changes trigger a repaint, using default parameters. _setleft and _settop just move
// the panel.
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _setleft(int _l) throws Exception{
_mleft = _l;
_mbase.setLeft(_l);
return "";
}
// Resets the named combo box, or every combo box when the name is empty, to its default text.
public String  _setobjecttodefault(String _mobjname) throws Exception{
erpcombobox _mcb = null;
int _n = 0;
ConcreteViewWrapper _mviews = null;
BA.IterableList views;
int index;
int count;
try {
_mcb = new erpcombobox();
if (_mobjname.length()>0) { 
if (_mobject.ContainsKey((Object)(_mobjname))==true) { 
_n = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_mobjname))));
// A negative index in _mobject means the name has no view, so it is skipped. Names missing from
// the map are ignored as well.
if (_n>-1) { 
_mcb = (erpcombobox) (_svp.GetView(_n).getTag());
_mcb._settext(_mcb._getdefault());
 };
 };
 }else {
_mviews = new ConcreteViewWrapper();
views = _svp.GetAllViewsRecursive();
index = 0;
count = views.getSize();
for (; index < count;index++){
_mviews = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) views.Get(index));
// Every nested view is visited, and only views tagged with an erpcombobox are reset.
if (_mviews.getTag() instanceof erpcombobox) { 
_mcb = (erpcombobox) (_mviews.getTag());
_mcb._settext(_mcb._getdefault());
 };
 }
;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setobjectvalue(String _mobjname,String _itemvalue,String _mdefault,boolean _add,boolean _is_current_date) throws Exception{
int _n = 0;
erpcombobox _mcb = null;
try {
// Unlike _setobjecttodefault, the name is not checked against _mobject first. Any failure is
// logged rather than thrown.
_n = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_mobjname))));
_mcb = (erpcombobox) (_svp.GetView(_n).getTag());
_mcb._additem(_itemvalue,_mdefault,_add);
// When _is_current_date is set, the value is also passed to _setback.
if (_is_current_date==true) { 
_mcb._setback(_itemvalue);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _settop(int _t) throws Exception{
_mtop = _t;
_mbase.setTop(_t);
return "";
}
public String  _setwidth(int _w) throws Exception{
_mwidth = _w;
_mbase.setWidth(_w);
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _show(String[] _limits,erppublic._ftypeparameter _para) throws Exception{
try { 
_m_programid = _para.Para0;
_m_arylimit = _limits;
if (_mwidth==0) { 
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
_repaint(_para);
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _showimg(erpgrid _mgrid,int _row) throws Exception{
ResumableSub_ShowImg rsub = new ResumableSub_ShowImg(this,_mgrid,_row);
rsub.resume(ba, null);
}
public void  _subcheckmoc(String _mtype,String _mno) throws Exception{
ResumableSub_subCheckMoc rsub = new ResumableSub_subCheckMoc(this,_mtype,_mno);
rsub.resume(ba, null);
}
public void  _timer_refresh_tick() throws Exception{
ResumableSub_timer_refresh_Tick rsub = new ResumableSub_timer_refresh_Tick(this);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _toloadgrid(String _mtype,String _mno) throws Exception{
ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this,_mtype,_mno);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _toolbar1_click(String _key,boolean _islong) throws Exception{
ResumableSub_ToolBar1_click rsub = new ResumableSub_ToolBar1_click(this,_key,_islong);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SCROLL2POS")) {
return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
}
return BA.SubDelegator.SubNotFound;
}

/**
 * Runs the command named by the bottom-bar button's tag; completes with false only while another
 * save or unapprove is running, else with true.
 */
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(copg08 parent,ButtonWrapper _v,boolean _mislong) {
this.parent = parent;
this._v = _v;
this._mislong = _mislong;
}
boolean _resuboolean = false;
copg08 parent;
ButtonWrapper _v;
boolean _mislong;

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
                    continue;
                case 1:
                    this.state = 28;
                    this.catchState = 27;
                    this.state = 4;
                    continue;
                case 4:
                    this.state = 10;
                    if (parent._mrunnow) {
                        this.state = 6;
                    }
                    continue;
                case 6:
                    this.state = 10;
                    Common.ReturnFromResumableSub(this, false);
                    return;
                case 10:
                    this.state = 25;
                    switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel", "Stop", "UnApproved")) {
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
                        default:
                            continue;
                    }
                case 12:
                    this.state = 25;
                    parent._cmdnew(false);
                    continue;
                case 14:
                    this.state = 25;
                    parent._cmdbrow("", "", _mislong);
                    continue;
                case 16:
                    this.state = 25;
                    parent._cmdedit(false);
                    continue;
                case 18:
                    this.state = 25;
                    _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
                    parent._mrunnow = true;
                    Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                    this.state = 29;
                    return;
                case 20:
                    this.state = 25;
                    parent._cmdcancel(false);
                    continue;
                case 22:
                    this.state = 25;
                    parent._cmdcancel(true);
                    continue;
                case 24:
                    this.state = 25;
                    _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
                    parent._mrunnow = true;
                    Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
                    this.state = 30;
                    return;
                case 25:
                    this.state = 28;
                    continue;
                case 27:
                    this.state = 28;
                    this.catchState = 0;
                    erppublic._logerror2(ba, Common.LastException(ba));
                    continue;
                case 28:
                    this.state = -1;
                    this.catchState = 0;
                    Common.ReturnFromResumableSub(this, true);
                    return;
                case 29:
                    this.state = 25;
                    _resuboolean = (Boolean) result[0];
                    parent._mrunnow = false;
                    continue;
                case 30:
                    this.state = 25;
                    _resuboolean = (Boolean) result[0];
                    parent._mrunnow = false;
                    continue;
                default:
                    continue;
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

public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(copg08 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
copg08 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
                ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
                Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, false));
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                _resuboolean = (Boolean) result[0];
                continue;
            default:
                continue;
        }
    }
}
}

public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(copg08 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
copg08 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
                ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
                Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, true));
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                _resuboolean = (Boolean) result[0];
                continue;
            default:
                continue;
        }
    }
}
}

/**
 * Parses a scanned code (first three digits the code type, the rest its content). A work order
 * (document types 10 to 20 whose CMSAB.AB003 is 51 or 52): while adding or editing, its sales
 * order line (MOCKA KA034/KA035/KA036) is picked into the grid; otherwise subCheckMoc opens the
 * delivery of its order. Completes with false for a code of no known type, else true.
 */
public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
public ResumableSub_CheckCodeType(copg08 parent,String _thecode) {
this.parent = parent;
this._thecode = _thecode;
}
int _m_codetype = 0;
String _m_codestr = "";
String _text = "";
String _prefix = "";
boolean _resuboolean = false;
erprun _run = null;
List _listrs = null;
Map _temprs = null;
copg08 parent;
String _thecode;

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
                    _m_codetype = 0;
                    _m_codestr = "";
                    _text = "";
                    continue;
                case 1:
                    this.state = 30;
                    this.catchState = 29;
                    this.state = 3;
                    continue;
                case 3:
                    this.state = 4;
                    this.catchState = 29;
                    _text = erppublic._getcodetype(ba, _thecode);
                    continue;
                case 4:
                    this.state = 7;
                    if (_text.length() == 0) {
                        this.state = 6;
                    }
                    continue;
                case 6:
                    this.state = 7;
                    Common.ReturnFromResumableSub(this, false);
                    return;
                case 7:
                    this.state = 8;
                    _m_codetype = (int) Double.parseDouble(_text.substring(0, 3));
                    _m_codestr = _text.substring(3);
                    _prefix = "";
                    continue;
                case 8:
                    this.state = 28;
                    if (_m_codetype >= 10 && _m_codetype <= 20) {
                        this.state = 10;
                    }
                    continue;
                case 10:
                    this.state = 11;
                    if (_m_codetype < 13) {
                        _prefix = BA.NumberToString(_m_codetype);
                    } else {
                        _prefix = _m_codestr.substring(0, 4);
                    }
                    // type 20: the number follows the four-character prefix; other types: the whole content
                    if (_m_codetype == 20) {
                        _m_codestr = _m_codestr.substring(4);
                    }
                    _run = new erprun();
                    _run._initialize(ba);
                    Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + _prefix));
                    this.state = 31;
                    return;
                case 11:
                    this.state = 28;
                    if (_text.length() > 0 && "_51_52_".indexOf("_" + _text + "_") > -1) {
                        this.state = 13;
                    }
                    continue;
                case 13:
                    this.state = 28;
                    if (parent._m_isedit == 1 || parent._m_isedit == 2) {
                        this.state = 15;
                        continue;
                    }
                    parent._subcheckmoc(_prefix, _m_codestr);
                    continue;
                case 15:
                    this.state = 16;
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT KA034,KA035,KA036 FROM MOCKA WHERE KA001=@0 AND KA002=@1", "\t" + _prefix + "\t" + _m_codestr));
                    this.state = 32;
                    return;
                case 16:
                    this.state = 28;
                    if (_listrs.getSize() > 1) {
                        this.state = 18;
                        continue;
                    }
                    parent._merp._toastmessageshow2("\u6b64\u5de5\u5355\u6ca1\u6709\u8ba2\u5355\u8d44\u6599", false);
                    continue;
                case 18:
                    this.state = 28;
                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                    Common.WaitFor("complete", ba, this, parent._mselectitem(-1, BA.ObjectToString(_temprs.Get("0")) + "\t" + BA.ObjectToString(_temprs.Get("1")) + "\t" + BA.ObjectToString(_temprs.Get("2"))));
                    this.state = 33;
                    return;
                case 28:
                    this.state = 30;
                    continue;
                case 29:
                    this.state = 30;
                    this.catchState = 0;
                    erppublic._logerror2(ba, Common.LastException(ba));
                    continue;
                case 30:
                    this.state = -1;
                    this.catchState = 0;
                    Common.ReturnFromResumableSub(this, true);
                    return;
                case 31:
                    this.state = 11;
                    _text = (String) result[0];
                    continue;
                case 32:
                    this.state = 16;
                    _listrs = (List) result[0];
                    continue;
                case 33:
                    this.state = 28;
                    _resuboolean = (Boolean) result[0];
                    continue;
                default:
                    continue;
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
	 * Handles a key press as a resumable sub. The state field records where to continue after the
	 * message box completes.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
	       int _answer = 0;
	 public ResumableSub_Class_KeyCode(copg08 parent, int _keycode) {
		this.parent = parent;
		this._keycode = _keycode;
	}
	copg08 parent;
	int _keycode;
	
	@Override
	public void resume(BA ba, Object[] result) throws Exception{

	    // While catchState is non-zero, an exception jumps to that state instead of escaping. Once
	    // catchState is reset to 0, exceptions are rethrown to the caller.
	    while (true) {
	        try {
	            switch (state) {
	                case -1:
	                    return;

	                case 0:
	                    state = 1;
	                    break;

	                case 1:
	                    /* Try */
	                    catchState = 28;
	                    state = 3;
	                    break;

	                case 3:
	                    state = 4;
	                    catchState = 28;
	                    break;

	                case 4:
	                    /* Select on the pressed key */
	                    state = 26;
	                    // The break skips the menu test, so Back never also opens the menu. Keys
	                    // other than Back and Menu end with no action.
	                    if (_keycode == KeyCodes.KEYCODE_BACK) {
	                        state = 6;
	                        break;
	                    }
	                    if (_keycode == KeyCodes.KEYCODE_MENU) {
	                        state = 25;
	                    }
	                    break;

	                case 6:
	                    state = 7;
	                    break;

	                case 7:
	                    state = 23;
	                    // With _m_isedit at 0 or below, Back does nothing at all, and the callback
	                    // is not raised.
	                    if (parent._m_isedit > 0) {
	                        state = 9;
	                    }
	                    break;

	                case 9:
	                    state = 10;
	                    break;

	                case 10:
	                    state = 22;
	                    if (parent._m_isedit == 1) {
	                        state = 12;
	                        break;
	                    }
	                    state = 14;
	                    break;

	                case 12:
	                    state = 22;
	                    // Edit state 1 cancels without a prompt and without raising the callback.
	                    parent._cmdcancel(false);
	                    break;

	                case 14:
	                    {
	                        /* Ask whether to discard unsaved changes */
	                        state = 15;
	                        CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
	                        Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", icon, true));
	                        // State is set to 30 before returning, so the completed message box
	                        // resumes here with its button in result[0].
	                        this.state = 30;
	                        return;
	                    }

	                case 30:
	                    /* Resume */
	                    this.state = 15;
	                    _answer = (Integer) result[0];
	                    break;

	                case 15:
	                    state = 18;
	                    // Only an explicit cancel stops here. Any other answer goes on to raise
	                    // the Back callback.
	                    if (_answer == parent._merp._cancel) {
	                        state = 17;
	                    }
	                    break;

	                case 17:
	                    state = 18;
	                    // Leaving with state 18 ends this run; nothing resumes it, so no callback
	                    // follows.
	                    return;

	                case 18:
	                    state = 21;
	                    // The callback sub must exist with exactly two parameters, matching the
	                    // two arguments passed below; otherwise the event is skipped.
	                    if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
	                        state = 20;
	                    }
	                    break;

	                case 20:
	                    state = 21;
	                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
	                    break;

	                case 21:
	                    state = 22;
	                    break;

	                case 22:
	                    state = 23;
	                    break;

	                case 23:
	                    state = 26;
	                    break;

	                case 25:
	                    state = 26;
	                    parent._openmenu(false);
	                    break;

	                case 26:
	                    state = 29;
	                    break;

	                case 28:
	                    /* Catch */
	                    state = 29;
	                    catchState = 0;
	                    // Errors from the key handling are logged and not rethrown.
	                    erppublic._logerror2(ba, Common.LastException(ba));
	                    break;

	                case 29:
	                    /* End Try */
	                    state = -1;
	                    catchState = 0;
	                    break;

	                default:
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
	 * Approves the current record. It completes with true only when the server call returns "1",
	 * and with false on every other path, including exceptions. _mnoshow suppresses the dialogs
	 * and the success toast, but not the missing-permission toast or the date picker.
	 */
	public static class ResumableSub_cmdApproved extends BA.ResumableSub {
	       public ResumableSub_cmdApproved(copg08 parent, String _mdate, boolean _mnoshow) {
		this.parent = parent;
		this._mdate = _mdate;
		this._mnoshow = _mnoshow;
	}
	copg08 parent;
	String _mdate;
	boolean _mnoshow;
	erprun _run = null;
	 
	 StringBuilderWrapper _sb = null;
	 Map _temprs = null;
	 String _mgp001 = "";
	 String _mgp002 = "";
	erpdatepicker _mdatesel = null;
	 String _result = "";
	 String _resustr = "";
	 int _answer = 0;
	List _listrs = null;
	 String _result1 = "";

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
	                        break;

	                    case 1:
	                        /* Try */
	                        catchState = 50;
	                        state = 3;
	                        break;

	                    case 3:
	                        state = 4;
	                        catchState = 50;
	                        _run = new erprun();
	                        _sb = new StringBuilderWrapper();
	                        _temprs = new Map();
	                        // Both values are read before any check, so they come from the page as
	                        // it was when approval started.
	                        _mgp001 = parent._getobjectvalue("GP001", (byte) 0);
	                        _mgp002 = parent._getobjectvalue("GP002", (byte) 0);
	                        break;

	                    case 4:
	                        /* The fifth flag of the page's permission string allows approving */
	                        state = 7;
	                        // A permission string shorter than five characters, or a page index
	                        // missing from _pagelimit, throws here. Control then reaches the catch
	                        // state, which completes with false and shows no message.
	                        if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(4, 5).equals("Y")) {
	                            state = 6;
	                        }
	                        break;

	                    case 6:
	                        state = 7;
	                        parent._merp._toastmessageshow2("尚未开通权限", false);
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 7:
	                        state = 16;
	                        // A null date throws here and ends with false through the catch state.
	                        // Only an empty string opens the picker.
	                        if (_mdate.length() == 0) {
	                            state = 9;
	                        }
	                        break;

	                    case 9:
	                        /* No date given: let the user pick one */
	                        state = 10;
	                        (_mdatesel = new erpdatepicker())._initialize(ba, parent, "");
	                        _mdate = erppublic._getdati(ba, false, "", 4, "");
	                        Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
	                        this.state = 52;
	                        return;

	                    case 52:
	                        this.state = 10;
	                        _result = (String) result[0];
	                        _mdate = _result;
	                        break;

	                    case 10:
	                        state = 15;
	                        // An empty picker result ends the approval with false.
	                        if (_result.length() == 0) {
	                            state = 12;
	                        }
	                        break;

	                    case 12:
	                        state = 15;
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 15:
	                        state = 16;
	                        break;

	                    case 16:
	                        /* Count closed periods after the approval date */
	                        state = 17;
	                        // The date is normalised to yyyyMMdd. Its first six characters
	                        // (yyyyMM) fill @0 and the full eight fill @1, each prefixed by a tab
	                        // in parameter order.
	                        _mdate = erppublic._formatdate(ba, _mdate, "yyyyMMdd", "", "");
	                        _sb.Initialize();
	                        _sb.Append("\t").Append(_mdate.substring(0, 6));
	                        _sb.Append("\t").Append(_mdate);
	                        _run._initialize(ba);
	                        Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
	                        this.state = 53;
	                        return;

	                    case 53:
	                        this.state = 17;
	                        _resustr = (String) result[0];
	                        break;

	                    case 17:
	                        state = 24;
	                        // Any count other than 0 blocks approval. The message is shown only
	                        // when _mnoshow is false, and false is returned either way.
	                        if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
	                            state = 19;
	                        }
	                        break;

	                    case 19:
	                        state = 20;
	                        break;

	                    case 20:
	                        state = 23;
	                        if (!_mnoshow) {
	                            state = 22;
	                        }
	                        break;

	                    case 22:
	                        {
	                            state = 23;
	                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
	                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期", "提示", "确定", "", "", icon, true));
	                            this.state = 54;
	                            return;
	                        }

	                    case 54:
	                        this.state = 23;
	                        _answer = (Integer) result[0];
	                        break;

	                    case 23:
	                        state = 24;
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 24:
	                        /* Look up the approval settings of the program */
	                        state = 25;
	                        _sb.Initialize();
	                        // _sb is re-initialised before each query so earlier parameters do not
	                        // leak into this one.
	                        _sb.Append("\t").Append("COPGQ");
	                        Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", _sb.ToString()));
	                        this.state = 55;
	                        return;

	                    case 55:
	                        this.state = 25;
	                        _listrs = (List) result[0];
	                        break;

	                    case 25:
	                        state = 48;
	                        // The row at index 1 is read below, so the list needs at least two
	                        // entries. A list with one entry or none is reported as no data found.
	                        if (_listrs.getSize() > 1) {
	                            state = 27;
	                            break;
	                        }
	                        state = 43;
	                        break;

	                    case 27:
	                        state = 28;
	                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
	                        _sb.Initialize();
	                        _sb.Append("\t").Append(parent._m_programid);
	                        // The two selected columns are read by the keys "0" and "1" and passed
	                        // in that order after the program id.
	                        _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
	                        _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
	                        _sb.Append("\t").Append(_mgp001);
	                        // Chr(8) joins GP001 and GP002 inside a single tab-separated field, so
	                        // they travel as one parameter.
	                        _sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgp002);
	                        _sb.Append("\t").Append(_mdate);
	                        Common.WaitFor("complete", ba, this, _run._asp5("G08", "COP", "Approved", _sb.ToString()));
	                        this.state = 56;
	                        return;

	                    case 56:
	                        this.state = 28;
	                        _result1 = (String) result[0];
	                        break;

	                    case 28:
	                        state = 41;
	                        // Only the exact string "1" counts as success. Any other text is shown
	                        // verbatim as the failure message.
	                        if (_result1.equals("1")) {
	                            state = 30;
	                            break;
	                        }
	                        state = 36;
	                        break;

	                    case 30:
	                        state = 31;
	                        break;

	                    case 31:
	                        state = 34;
	                        if (!_mnoshow) {
	                            state = 33;
	                        }
	                        break;

	                    case 33:
	                        state = 34;
	                        parent._merp._toastmessageshow2("审核成功！", false);
	                        // The refresh is skipped as well when _mnoshow is true, so silent
	                        // callers must refresh themselves.
	                        parent._cmdrefresh();
	                        break;

	                    case 34:
	                        state = 41;
	                        Common.ReturnFromResumableSub(this, true);
	                        return;

	                    case 36:
	                        state = 37;
	                        break;

	                    case 37:
	                        state = 40;
	                        if (!_mnoshow) {
	                            state = 39;
	                        }
	                        break;

	                    case 39:
	                        {
	                            state = 40;
	                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
	                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "审核失败", "确定", "", "", icon, true));
	                            this.state = 57;
	                            return;
	                        }

	                    case 57:
	                        this.state = 40;
	                        _answer = (Integer) result[0];
	                        break;

	                    case 40:
	                        state = 41;
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 41:
	                        state = 48;
	                        break;

	                    case 43:
	                        state = 44;
	                        break;

	                    case 44:
	                        state = 47;
	                        if (!_mnoshow) {
	                            state = 46;
	                        }
	                        break;

	                    case 46:
	                        {
	                            state = 47;
	                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
	                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！", "审核失败", "确定", "", "", icon, true));
	                            this.state = 58;
	                            return;
	                        }

	                    case 58:
	                        this.state = 47;
	                        _answer = (Integer) result[0];
	                        break;

	                    case 47:
	                        state = 48;
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 48:
	                        state = 51;
	                        break;

	                    case 50:
	                        /* Catch */
	                        state = 51;
	                        catchState = 0;
	                        // Exceptions end the approval with false. They are neither shown nor
	                        // logged here.
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 51:
	                        /* End Try */
	                        state = -1;
	                        catchState = 0;
	                        break;

	                    default:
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
	 * State machine for the browse command. resume is entered again after every WaitFor, with the
	 * awaited value in result[0]. It returns True once the pages are loaded, and False when
	 * permission is missing, the lookup is empty, the pick is cancelled or any exception occurs.
	 */
	public static class ResumableSub_cmdBrow extends BA.ResumableSub {
		public ResumableSub_cmdBrow(com.pelrador.cop.copg08 parent) {
			this.parent = parent;
		}
		com.pelrador.cop.copg08 parent;
		String[] parts = null;
		erprun _run = null;
		String resultStr = "";
		com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
		erp80.library.erpopengrid _mopen = null;
		int _showtype = 0;
		String targetRecId = "";
		int index = 0;
		int lastIndex = 0;
		int pageNum = 0;
		int pageSlot = 0;
		int location = 0;
		int viewHeight = 0;
		int _mpage = 0;
		int[] pageOrder = null;
		com.zenbelio.lib.erppublic._ftypereturn _resu = null;
		String _mcreatedatestr;
		String _m_codeno;
		boolean _mislong;
		int recStep;
		int recLimit;
		int titleStep;
		int titleLimit;
		int addStep;
		int addLimit;
		int removeStep;
		int removeLimit;
		int pageStep;
		int pageLimit;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
		// Runs state after state until a case returns; a WaitFor case returns, and the next resume
		// continues at the stored state.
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
				this.state = 102;
				// From here any exception jumps to state 101, which logs it and returns False.
				this.catchState = 101;
				this.state = 3;
				break;

			case 3:
				this.state = 4;
				this.catchState = 101;
				break;

			case 4:
				this.state = 7;
				// Permission gate: the second character of the first limit string must be "Y". A
				// string shorter than two characters throws and ends in the error state.
				if (!parent._m_arylimit[0].substring(1, 2).equals("Y")) {
					this.state = 6;
				}
				break;

			case 6:
				this.state = 7;
				parent._merp._msgboxasync2("尚未开通此权限!","提示");
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
				return;

			case 7:
				this.state = 8;
				parts = new String[0];
				Arrays.fill(parts,"");
				break;

			case 8:
				this.state = 33;
				// A preset create-date string skips the picker; otherwise the grid picker in state
				// 22 supplies the selection.
				if (_mcreatedatestr.length()>0) {
					this.state = 10;
					break;
				}
				this.state = 22;
				break;

			case 10:
				this.state = 11;
				break;

			case 11:
				this.state = 20;
				if (_m_codeno.length()>0) {
					this.state = 13;
					break;
				}
				this.state = 19;
				break;

			case 13:
				this.state = 14;
				_run = new erprun();
				_run._initialize(ba);
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,("SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE GP001=@0"),("\t"+_m_codeno)));
				this.state = 103;
				return;

			case 103:
				this.state = 14;
				resultStr = (String) result[0];
				break;

			case 14:
				this.state = 17;
				// No matching row, so stop and return False.
				if (resultStr.length()==0) {
					this.state = 16;
				}
				break;

			case 16:
				this.state = 17;
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
				return;

			case 17:
				this.state = 20;
				// Builds the same shape the picker returns: target id, tab, then a
				// Chr(8)-separated id list. For "A" the text is "A", tab, Chr(8), "A", tab, space,
				// so parts[0] is "A" and parts[1] splits into "" and "A", a one-record list. The
				// trailing space stops the split from dropping a final empty field.
				parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",(resultStr+"\t"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8))+resultStr+"\t "));
				break;

			case 19:
				this.state = 20;
				// _mcreatedatestr must already hold the target-id, tab, id-list form. The appended
				// space makes sure parts[1] exists.
				parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",(_mcreatedatestr+"\t "));
				break;

			case 20:
				this.state = 33;
				parent._m_isselectopen = anywheresoftware.b4a.keywords.Common.False;
				break;

			case 22:
				this.state = 23;
				_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
				_mopen = new erp80.library.erpopengrid();
				_mopen._initialize(ba,parent,"");
				_mreturnvalue.Initialize();
				_showtype = 1;
				break;

			case 23:
				this.state = 26;
				if (_mislong) {
					this.state = 25;
				}
				break;

			case 25:
				this.state = 26;
				_showtype = anywheresoftware.b4a.keywords.Common.Bit.Or(_showtype,32);
				break;

			case 26:
				this.state = 27;
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mopen._openshow(("!"+parent._m_programid),parent._m_bootgrid,"","","","","","",(parent._m_programid+"_cmdBrow"),_showtype,anywheresoftware.b4a.keywords.Common.True,parent._thewincaption,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"",_mreturnvalue));
				this.state = 104;
				return;

			case 104:
				this.state = 27;
				resultStr = (String) result[0];
				break;

			case 27:
				this.state = 32;
				// A result shorter than two characters counts as no selection.
				if (resultStr.length()<2) {
					this.state = 29;
				}
				break;

			case 29:
				this.state = 32;
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
				return;

			case 32:
				this.state = 33;
				parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",(resultStr+"\t "));
				// Select-open mode is on only when the picker reports "1".
				parent._m_isselectopen = (_mreturnvalue.ReturnStr).equals("1");
				break;

			case 33:
				this.state = 34;
				// parts[1] is expected to start with Chr(8), so its split leaves an empty slot 0
				// before the ids. Slot 0 is then overwritten with the target's position, which
				// stays 1 when the target id is not found. lastIndex is the record count.
				targetRecId = parts[0];
				parts = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8)),parts[1]);
				index = 0;
				lastIndex = 0;
				pageNum = 0;
				pageSlot = 0;
				location = 0;
				lastIndex = parts.length-1;
				parent._allrecnid.Initialize();
				parent._allrecnid.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(parts));
				parent._allrecnid.Set(0,(Object)(1));
				location = 1;
				break;

			case 34:
				this.state = 41;
				// Linear search over ids 1..lastIndex; the first match wins.
				this.recStep = 1;
				this.recLimit = lastIndex;
				index = 1;
				this.state = 105;
				break;

			case 105:
				this.state = 41;
				if ((recStep > 0 && index <= recLimit) || (recStep < 0 && index >= recLimit)) this.state = 36;
				break;

			case 106:
				this.state = 105;
				index = index + recStep;
				break;

			case 36:
				this.state = 37;
				break;

			case 37:
				this.state = 40;
				if ((parts[index]).equals(targetRecId)) {
					this.state = 39;
				}
				break;

			case 39:
				// record found: remember its position and leave the search loop
				this.state = 40;
				location = index;
				parent._allrecnid.Set(0,(Object)(location));
				this.state = 41;
				break;

			case 40:
				this.state = 106;
				break;

			case 41:
				this.state = 42;
				// Paging stays off while pages are added, removed and reloaded; state 99 turns it
				// back on.
				parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
				pageNum = parent._pagelist.getSize();
				break;

			case 42:
				this.state = 65;
				// Grows or shrinks the page set toward the record count (lastIndex), starting from
				// the current page count (pageNum).
				if (lastIndex>pageNum) {
					this.state = 44;
					break;
				}
				if (pageNum>lastIndex) {
					this.state = 60;
				}
				break;

			case 44:
				this.state = 45;
				break;

			case 45:
				this.state = 50;
				// Both branches cap the page count at 3. From here lastIndex is the page count,
				// and the record total comes from _allrecnid. E.g. with 10 records and 1 page,
				// lastIndex becomes 3 and slots 1 and 2 are added.
				if ((lastIndex-pageNum)>3) {
					this.state = 47;
					break;
				}
				if (lastIndex>3) {
					this.state = 49;
				}
				break;

			case 47:
				this.state = 50;
				lastIndex = 3;
				break;

			case 49:
				this.state = 50;
				lastIndex = 3;
				break;

			case 50:
				this.state = 51;
				viewHeight = 0;
				// New pages take their height from the first existing page.
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._pagelist.Get(0));
				break;

			case 51:
				this.state = 54;
				if (!parent._svp.IsInitialized()) {
					this.state = 53;
				}
				break;

			case 53:
				this.state = 54;
				// Each page's scroll panel holds two child panels; views 0 and 1 become _svp and
				// _svp2.
				parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(0).getObject());
				parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(1).getObject());
				break;

			case 54:
				this.state = 55;
				viewHeight = parent._sv.getHeight();
				break;

			case 55:
				this.state = 58;
				this.addStep = 1;
				this.addLimit = lastIndex-1;
				index = pageNum;
				this.state = 107;
				break;

			case 107:
				this.state = 58;
				if ((addStep > 0 && index <= addLimit) || (addStep < 0 && index >= addLimit)) this.state = 57;
				break;

			case 108:
				this.state = 107;
				index = index + addStep;
				break;

			case 57:
				this.state = 108;
				// New pages get their index as a placeholder title, limit and flag; the load loop
				// below overwrites all three.
				parent._pagelist.Add(parent._createpage(index,viewHeight,anywheresoftware.b4a.keywords.Common.False).getObject());
				parent._pagetitle.Add((Object)(index));
				parent._pagelimit.Add((Object)(index));
				parent._pageflag.Add((Object)(index));
				break;

			case 58:
				this.state = 65;
				// Refreshes the container so it shows the changed page set.
				parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
				break;

			case 60:
				this.state = 61;
				break;

			case 61:
				this.state = 64;
				this.removeStep = 1;
				this.removeLimit = pageNum-1;
				index = lastIndex;
				this.state = 109;
				break;

			case 109:
				this.state = 64;
				if ((removeStep > 0 && index <= removeLimit) || (removeStep < 0 && index >= removeLimit)) this.state = 63;
				break;

			case 110:
				this.state = 109;
				index = index + removeStep;
				break;

			case 63:
				this.state = 110;
				// Removing at the fixed index lastIndex trims the tail, because each removal
				// shifts later items down. E.g. 3 pages and 1 record: two removals at index 1
				// leave one page. The four lists stay equal in length.
				parent._pagelist.RemoveAt(lastIndex);
				parent._pagetitle.RemoveAt(lastIndex);
				parent._pagelimit.RemoveAt(lastIndex);
				parent._pageflag.RemoveAt(lastIndex);
				break;

			case 64:
				this.state = 65;
				parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
				break;

			case 65:
				this.state = 88;
				// pageNum becomes the record shown on slot 0, and the current page is set so the
				// target is visible. The first record goes on page 0, the last of three or more on
				// page 2, and any other on page 1. E.g. 10 records at position 5 shows records 4,
				// 5, 6 with page 1 current; at position 10 it shows 8, 9, 10 with page 2 current.
				if (location==1) {
					this.state = 67;
					break;
				}
				this.state = 73;
				break;

			case 67:
				this.state = 68;
				pageNum = 1;
				break;

			case 68:
				this.state = 71;
				if (parent._mviewpager.getCurrentPage()!=0) {
					this.state = 70;
				}
				break;

			case 70:
				this.state = 71;
				parent._mviewpager.GotoPage(0,anywheresoftware.b4a.keywords.Common.False);
				break;

			case 71:
				this.state = 88;
				break;

			case 73:
				this.state = 74;
				break;

			case 74:
				this.state = 87;
				// location > 2 keeps a two-record list on page 1 with pageNum 1.
				if ((location>2) && (location==(parent._allrecnid.getSize()-1))) {
					this.state = 76;
					break;
				}
				this.state = 82;
				break;

			case 76:
				this.state = 77;
				pageNum = location-2;
				break;

			case 77:
				this.state = 80;
				if (parent._mviewpager.getCurrentPage()!=2) {
					this.state = 79;
				}
				break;

			case 79:
				this.state = 80;
				parent._mviewpager.GotoPage(2,anywheresoftware.b4a.keywords.Common.False);
				break;

			case 80:
				this.state = 87;
				break;

			case 82:
				this.state = 83;
				pageNum = location-1;
				break;

			case 83:
				this.state = 86;
				if (parent._mviewpager.getCurrentPage()!=1) {
					this.state = 85;
				}
				break;

			case 85:
				this.state = 86;
				parent._mviewpager.GotoPage(1,anywheresoftware.b4a.keywords.Common.False);
				break;

			case 86:
				this.state = 87;
				break;

			case 87:
				this.state = 88;
				break;

			case 88:
				this.state = 89;
				parent._toolbar1._settitel("正在加载.");
				_mpage = parent._mviewpager.getCurrentPage();
				// _pageindex maps load order to page slot, and pageOrder maps load order to record
				// number. E.g. pageNum 4 with three pages gives slots 0, 1, 2 and records 4, 5, 6.
				parent._pageindex = new byte[lastIndex];
				pageOrder = new int[lastIndex];
				break;

			case 89:
				this.state = 92;
				this.pageStep = 1;
				this.pageLimit = lastIndex-1;
				index = 0;
				this.state = 111;
				break;

			case 111:
				this.state = 92;
				if ((pageStep > 0 && index <= pageLimit) || (pageStep < 0 && index >= pageLimit)) this.state = 91;
				break;

			case 112:
				this.state = 111;
				index = index + pageStep;
				break;

			case 91:
				this.state = 112;
				parent._pageindex[index] = (byte) (index);
				pageOrder[index] = pageNum+index;
				break;

			case 92:
				this.state = 95;
				if (_mpage!=0) {
					this.state = 94;
				}
				break;

			case 94:
				// swap the current page into slot 0 so it is loaded first
				this.state = 95;
				// With _mpage 1 the order becomes slots 1, 0, 2 and records 5, 4, 6.
				index = parent._pageindex[0];
				parent._pageindex[0] = (byte) (_mpage);
				parent._pageindex[_mpage] = (byte) (index);
				index = pageOrder[0];
				pageOrder[0] = pageOrder[_mpage];
				pageOrder[_mpage] = index;
				break;

			case 95:
				this.state = 96;
				// The progress dialog covers only the first, visible page. The rest load behind
				// the toolbar title, which gains one dot per page.
				anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),anywheresoftware.b4a.keywords.Common.True);
				pageSlot = parent._pageindex[0];
				pageNum = pageOrder[0];
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._pagelist.Get(pageSlot));
				parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(0).getObject());
				parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(1).getObject());
				// Each page's first panel is tagged with its record number in _allrecnid.
				parent._svp.setTag((Object)(pageNum));
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(pageNum))));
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
				// Replaces the placeholders with the record number and the limit and flag returned
				// by the load.
				parent._pagetitle.Set(pageSlot,(Object)(pageNum));
				parent._pagelimit.Set(pageSlot,(Object)(_resu.Limit));
				parent._pageflag.Set(pageSlot,(Object)(_resu.FLag));
				anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._mpagecontainer.GetPageObject(_mpage));
				break;

			case 96:
				this.state = 99;
				this.titleStep = 1;
				this.titleLimit = lastIndex-1;
				index = 1;
				this.state = 114;
				break;

			case 114:
				this.state = 99;
				if ((titleStep > 0 && index <= titleLimit) || (titleStep < 0 && index >= titleLimit)) this.state = 98;
				break;

			case 115:
				this.state = 114;
				index = index + titleStep;
				break;

			case 98:
				this.state = 115;
				parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
				pageSlot = parent._pageindex[index];
				pageNum = pageOrder[index];
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._pagelist.Get(pageSlot));
				parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(0).getObject());
				parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(1).getObject());
				parent._svp.setTag((Object)(pageNum));
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(pageNum))));
				this.state = 116;
				return;

			case 116:
				this.state = 115;
				if (!(result[0] instanceof com.zenbelio.lib.erppublic._ftypereturn)) {
					parent._mviewpager.setPagingEnabled(true);
					Common.ReturnFromResumableSub(this, false);
					return;
				}
				_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
				parent._pagetitle.Set(pageSlot,(Object)(pageNum));
				parent._pagelimit.Set(pageSlot,(Object)(_resu.Limit));
				parent._pageflag.Set(pageSlot,(Object)(_resu.FLag));
				break;

			case 99:
				this.state = 102;
				// Title is the caption plus position over total; the total excludes slot 0 of
				// _allrecnid. E.g. record 5 of 10 gives "(5/10)".
				parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(location)+"/"+BA.NumberToString((parent._allrecnid.getSize()-1))+")");
				// Points the view fields back at the current page, which _pageindex[0] names after
				// the swap.
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._pagelist.Get(parent._pageindex[0]));
				parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(0).getObject());
				parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(1).getObject());
				parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
				// Leaves edit mode and resets the buttons and bar for browsing.
				parent._m_isedit = (byte) (0);
				parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
				parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
				parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
				parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
				parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
				parent._setbuttonbar(0,"Edit",anywheresoftware.b4a.keywords.Common.True);
				parent._setbuttonbar(1,"Brow",anywheresoftware.b4a.keywords.Common.True);
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
				return;

			case 101:
				this.state = 102;
				// catchState is cleared first, so an exception inside the handler is rethrown
				// instead of coming back here.
				this.catchState = 0;
				erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
				return;

			case 102:
				this.state = -1;
				this.catchState = 0;
				break;

			default:
				break;
			}
			} catch (Exception e) {
				// With no handler set the exception propagates. Otherwise control moves to the
				// handler state, and the exception is kept for LastException.
				if (this.catchState == 0) {
					throw e;
				}
				this.state = this.catchState;
				ba.setLastException(e);
			}
		}
	}
	       public ResumableSub_cmdBrow(copg08 parent, String _mcreatedatestr, String _m_codeno, boolean _mislong) {
		this.parent = parent;
		this._mcreatedatestr = _mcreatedatestr;
		this._m_codeno = _m_codeno;
		this._mislong = _mislong;
	}
	 String[] _c = null;
	String _resustr = "";
	  String _a = "";
	 int _i = 0;
	 int _j = 0;
	 int _z = 0;
	 int _w = 0;
	int _location = 0;
	 int _h = 0;
	 int[] _d = null;
	int step43;
	int limit43;
	int step65;
	int limit65;
	int limit73;
	int step73;
	int step103;
	int limit103;
	int step128;
	int limit128;
}

    // Cancels editing: optionally asks for confirmation, restores the toolbar and
    // menu state, then reopens the current record or clears the title.
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {
        int _answer = 0;
        erppublic._ftypereturn _resu = null;
        copg08 parent;
        boolean _noshow;

        public ResumableSub_cmdCancel(copg08 parent, boolean noShow) {
            this.parent = parent;
            _noshow = noShow;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            // The outer loop re-enters the state machine after a caught exception has moved state
            // to the handler.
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
                                state = 26;
                                // From here on, any exception jumps to state 25, which logs it and
                                // returns false.
                                catchState = 25;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 25;
                                continue;
                            case 4:
                                state = 11;
                                // When noShow is true, the confirmation is skipped and the form
                                // resets straight away.
                                if (!_noshow) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    // This suspends until the message box closes. The chosen
                                    // button arrives in results[0] in state 27.
                                    Common.WaitFor("complete", ba, this,
                                            erpsystem1._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", wrapper, true));
                                    state = 27;
                                    return;
                                }
                            case 7:
                                state = 10;
                                // Only the cancel button aborts. Any other answer goes on to
                                // discard the edits.
                                if (_answer == this.parent._merp._cancel) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                // Returning false tells the caller the cancel did not happen and
                                // the form stays in edit mode.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                {
                                    state = 12;
                                    // Toolbar, panel and pager are unlocked before the record is
                                    // reopened, so browsing works again.
                                    this.parent._toolbar1._enabled("New", true);
                                    this.parent._toolbar1._enabled("CodeBar", true);
                                    PanelWrapper panel = this.parent._sv.getPanel();
                                    this.parent._msetobjlockedandenabled(panel, "", (byte) 3, true);
                                    this.parent._mviewpager.setPagingEnabled(true);
                                    this.parent._setbuttonandmenuenabled("cmdNew", (byte) 4);
                                    this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 4);
                                    this.parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                    this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                    continue;
                                }
                            case 12:
                                state = 17;
                                // Edit is offered only when not in edit mode and the list is
                                // non-empty. Otherwise the first button becomes New.
                                if (this.parent._m_isedit != 1 && this.parent._allrecnid.getSize() != 0) {
                                    state = 16;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                this.parent._setbuttonbar(0, "New", true);
                                continue;
                            case 16:
                                state = 17;
                                this.parent._setbuttonbar(0, "Edit", true);
                                continue;
                            case 17:
                                state = 18;
                                this.parent._setbuttonbar(1, "Brow", true);
                                continue;
                            case 18:
                                state = 23;
                                // More than one entry means at least one record id exists besides
                                // the position entry.
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 20;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 20:
                                state = 23;
                                // Entry 0 of the list holds the index of the current record.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.ObjectToString(this.parent._allrecnid.Get(0)) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                // This is cleared before the record is reopened, so the open runs
                                // outside edit mode.
                                this.parent._m_isedit = 0;
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))))));
                                state = 28;
                                return;
                            case 22:
                                state = 23;
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                // With no record to show, the mode is set to 127 instead of 0.
                                this.parent._m_isedit = 127;
                                continue;
                            case 23:
                                state = 26;
                                // The owner is notified through the event name with "_SetValue"
                                // appended before true is returned.
                                Common.CallSubNew3(ba, this.parent._mcallback,
                                        this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 25:
                                state = 26;
                                catchState = 0;
                                // Errors are logged and reported as false instead of propagating.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 26:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 27:
                                state = 7;
                                _answer = (Integer) results[0];
                                continue;
                            case 28:
                                state = 23;
                                _resu = (erppublic._ftypereturn) results[0];
                                // Navigation items are re-enabled only after a record has been
                                // reopened, not on the empty path.
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves the
                    // sub.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Deletes the current document after permission, reference and confirmation checks, then moves to the next record.
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        int loopLimit;
        int loopStep;
        int _index = 0;
        int _lastindex = 0;
        String _id = "";
        String _sep = "";
        String _mtype = "";
        String _mno = "";
        String _fkey = "";
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        int _answer = 0;
        erpcombobox _cob = null;
        ConcreteViewWrapper _view = null;
        com.pelrador.cop.copg08 parent;
        /**
         * When true, every message box, toast and the delete confirmation is skipped, so deletion
         * proceeds without asking, and no browse to the next record follows.
         */
        boolean _mnoshow;

        @Override
        public void resume(final BA _ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            state = 1;
                            _index = 0;
                            _lastindex = 0;
                            _id = "";
                            _sep = "";
                            _mtype = "";
                            _mno = "";
                            _fkey = "";
                            _run = new erprun();
                            _temprs = new Map();
                            _sb = new StringBuilderWrapper();
                            break;
                        case 1:
                            state = 86;
                            this.catchState = 85;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            this.catchState = 85;
                            break;
                        case 4:
                            state = 11;
                            // Delete is allowed only when character 3 (0-based) of the permission
                            // string for the current page is "Y". Any other letter refuses,
                            // silently if _mnoshow is set.
                            if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y") == false) { 
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 10;
                            if (_mnoshow==Common.False) { 
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            parent._merp._msgboxasync2("尚未开通此权限!","提示");
                            break;
                        case 10:
                            state = 11;
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 11:
                            state = 18;
                            // A non-empty back string marks the record as background data, which
                            // is read-only, so deletion is refused.
                            if (parent._showbackstr.length()>0) { 
                                state = 13;
                            }
                            break;
                        case 13:
                            state = 14;
                            break;
                        case 14:
                            state = 17;
                            if (_mnoshow==Common.False) { 
                                state = 16;
                            }
                            break;
                        case 16:
                            state = 17;
                            parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
                            break;
                        case 17:
                            state = 18;
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 18:
                            state = 19;
                            _mtype = parent._getobjectvalue("GP001",(byte)(0));
                            _mno = parent._getobjectvalue("GP002",(byte)(0));
                            _run._initialize(_ba);
                            _sb.Initialize();
                            // Parameters are tab-separated and each one is preceded by a tab, so
                            // @0 is the type and @1 is the number.
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            // Counts invoice rows that reference this document. Any reference
                            // blocks the delete.
                            Common.WaitFor("complete", _ba, this, _run._asp1(BA.NumberToString(0),(byte)(1),"SELECT COUNT(-1) FROM ACRNB WHERE NB005=@0 AND NB006=@1",_sb.ToString()));
                            state = 87;
                            return;
                        case 87:
                            state = 19;
                            _resustr = (String) result[0];
                            break;
                        case 19:
                            state = 22;
                            // The count arrives as text and goes through _val before parsing, so
                            // "0" lets the flow continue.
                            if (Double.parseDouble(parent._erppublic._val(_ba,_resustr))>0) { 
                                state = 21;
                            }
                            break;
                        case 21:
                            state = 22;
                            parent._merp._msgbox2async2(parent._erppublic._strformat(_ba,"此销货单已在销售发票中引用{0}次,不可删除!",_resustr), "无法删除", "知道了", "", "", parent._erppublic._getbmpfromxml(_ba,"erp_msgbox8"), true);
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 22:
                            state = 23;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._m_programid);
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append("");
                            // Server-side check of related data. An empty reply means nothing
                            // blocks the delete, and any other text is the reason shown to the
                            // user.
                            Common.WaitFor("complete", _ba, this, _run._asp5("G08","COP","subRemoveRelated2",_sb.ToString()));
                            state = 88;
                            return;
                        case 88:
                            state = 23;
                            _resustr = (String) result[0];
                            break;
                        case 23:
                            state = 26;
                            if (_resustr.length()>0) { 
                                state = 25;
                            }
                            break;
                        case 25:
                            state = 26;
                            parent._merp._msgbox2async2(_resustr, "无法删除", "知道了", "", "", parent._erppublic._getbmpfromxml(_ba,"erp_msgbox8"), true);
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 26:
                            state = 33;
                            if (_mnoshow==Common.False) { 
                                state = 28;
                            }
                            break;
                        case 28:
                            state = 29;
                            Common.WaitFor("complete", _ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(_ba,"是否删除{0}+{1}单据资料？",new String[]{_mtype, _mno}),"警示","确定","取消","",parent._erppublic._getbmpfromxml(_ba,"erp_msgbox16"),true));
                            state = 89;
                            return;
                        case 89:
                            state = 29;
                            _answer = (Integer) result[0];
                            break;
                        case 29:
                            state = 32;
                            // Anything other than the positive button, including cancel, ends the
                            // flow with False and deletes nothing.
                            if (_answer != parent._merp._positive) { 
                                state = 31;
                            }
                            break;
                        case 31:
                            state = 32;
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 32:
                            state = 33;
                            break;
                        case 33:
                            state = 34;
                            // Set before the delete so that the log flag lookup and the saved log
                            // entry both use mode 3.
                            parent._m_isedit = (byte)(3);
                            // TS013 holds the key field list of the main grid table, joined by
                            // "+". When it is empty, the document type plus number key is assumed.
                            Common.WaitFor("complete", _ba, this, _run._asp1(BA.NumberToString(1),(byte)(1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
                            state = 90;
                            return;
                        case 90:
                            state = 34;
                            _resustr = (String) result[0];
                            break;
                        case 34:
                            state = 39;
                            if (_resustr.length()==0) { 
                                state = 36;
                            }
                            else { 
                                state = 38;
                            }
                            break;
                        case 36:
                            state = 39;
                            _fkey = "GP001+GP002";
                            break;
                        case 38:
                            state = 39;
                            _fkey = _resustr;
                            break;
                        case 39:
                            state = 40;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            // Turns "GP001+GP002" into "GP001=? AND GP002=?". The values are bound
                            // in the order type then number, so the key must list its fields in
                            // that order and have exactly two.
                            _fkey = _fkey.replace("+","=? AND ")+"=?";
                            Common.WaitFor("complete", _ba, this, _run._asp1(BA.NumberToString(0),(byte)(2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+parent._erppublic._replace3(_ba,_fkey),_sb.ToString()));
                            state = 91;
                            return;
                        case 91:
                            state = 40;
                            _resustr = (String) result[0];
                            break;
                        case 40:
                            state = 43;
                            if (Double.parseDouble(parent._erppublic._val(_ba,_resustr)) <= 0.0) {
                                parent._m_isedit = (byte) (0);
                                if (!_mnoshow) {
                                    parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
                                }
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            }
                            if (_mnoshow==Common.False) { 
                                state = 42;
                            }
                            break;
                        case 42:
                            state = 43;
                            // The reply of the delete call is the affected row count, shown as a
                            // toast.
                            parent._merp._toastmessageshow2(parent._erppublic._strformat(_ba,"共删除{0}条记录！",_resustr),Common.False);
                            break;
                        case 43:
                            state = 62;
                            if (parent._m_arylog[parent._m_isedit]) { 
                                state = 45;
                            }
                            break;
                        case 45:
                            state = 46;
                            _sb.Initialize();
                            // Log text lists the key, the deleted record id and each COPGP combo
                            // box value, one per CRLF-separated line.
                            _sb.Append("KEY:");
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("GP001=["+_mtype+"]");
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("GP002=["+_mno+"]");
                            // Reads the id at the current position, which is still present because
                            // removal happens later.
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                            _cob = new erpcombobox();
                            break;
                        case 46:
                            state = 61;
                            _view = new ConcreteViewWrapper();
                            views = parent._svp.GetAllViewsRecursive();
                            viewIndex = 0;
                            viewCount = views.getSize();
                            state = 92;
                            break;

                        case 48:
                            state = 49;
                            break;

                        case 49:
                            state = 60;
                            if (_view.getTag()!= null) { 
                                state = 51;
                            }
                            break;
                        case 51:
                            state = 52;
                            break;
                        case 52:
                            state = 59;
                            if (_view.getTag() instanceof erpcombobox) { 
                                state = 54;
                            }
                            break;
                        case 54:
                            state = 55;
                            _cob = (erpcombobox)(_view.getTag());
                            break;
                        case 55:
                            state = 58;
                            // Only combo boxes whose grid name occurs in "_COPGP_" are logged.
                            if ("_COPGP_".indexOf(_cob._getgrid())>-1) { 
                                state = 57;
                            }
                            break;
                        case 57:
                            state = 58;
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
                            break;
                        case 58:
                            state = 59;
                            break;
                        case 59:
                            state = 60;
                            break;
                        case 60:
                            state = 93;
                            break;
                        case 92:
                            state = 61;
                            if (viewIndex < viewCount) {
                                state = 48;
                                // Views without a tag, and tags that are not erpcombobox, are
                                // skipped by the following states.
                                _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) views.Get(viewIndex));
                            }
                            break;
                        case 93:
                            state = 92;
                            viewIndex++;
                            break;

                        case 61:
                            state = 62;
                            _run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
                            break;
                        case 62:
                            state = 63;
                            // Removes the deleted id while leaving the position pointer in element
                            // 0 unchanged, so it now points at the following record. With [2, A,
                            // B, C], removing B gives [2, A, C] with _lastindex 2, and C becomes
                            // current.
                            _index = (int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
                            parent._allrecnid.RemoveAt(_index);
                            _lastindex = (int) (parent._allrecnid.getSize()-1);
                            break;
                        case 63:
                            state = 70;
                            // If the deleted record was the last one, the pointer moves back to
                            // the new last id. With [3, A, B, C], removing C gives [3, A, B] and
                            // the pointer becomes 2.
                            if (_index>_lastindex) { 
                                state = 65;
                            }
                            break;
                        case 65:
                            state = 66;
                            break;
                        case 66:
                            state = 69;
                            // When _lastindex is 0 only the pointer remains, so it is left as is
                            // and the empty-list branch below takes over.
                            if (_lastindex>=1) { 
                                state = 68;
                            }
                            break;
                        case 68:
                            state = 69;
                            parent._allrecnid.Set((int) (0),(Object)(_lastindex));
                            break;
                        case 69:
                            state = 70;
                            break;
                        case 70:
                            state = 83;
                            // At least one id remains, so the screen goes back to browse mode.
                            // Otherwise it is reset to the no-record state.
                            if (_lastindex>=1) { 
                                state = 72;
                            }
                            else { 
                                state = 82;
                            }
                            break;
                        case 72:
                            state = 73;
                            parent._m_isedit = (byte)(0);
                            break;
                        case 73:
                            state = 80;
                            if (_mnoshow==Common.False) { 
                                state = 75;
                            }
                            break;
                        case 75:
                            state = 76;
                            // Id of the record that is now current, looked up through the updated
                            // pointer.
                            _id = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
                            // Chr(8) separates the ids in the list passed to _cmdbrow.
                            _sep = BA.ObjectToString(Common.Chr(8));
                            _sb.Initialize();
                            break;
                        case 76:
                            state = 79;
                            this.loopStep = 1;
                            this.loopLimit = (int) (parent._allrecnid.getSize()-1);
                            _index = (int) (1) ;
                            state = 94;
                            break;
                        case 94:
                            state = 79;
                            if ((this.loopStep > 0 && _index <= loopLimit) || (this.loopStep < 0 && _index >= loopLimit)) {
                                state = 78;
                            }
                            break;
                        case 95:
                            state = 94;
                            _index = _index + this.loopStep ;
                            break;

                        case 78:
                            state = 95;
                            // Every id is preceded by the separator, so the string starts with
                            // Chr(8) and follows the tab after the current id.
                            _sb.Append(_sep).Append(BA.ObjectToString(parent._allrecnid.Get(_index)));
                            break;
                        case 79:
                            state = 80;
                            // Reloads the screen on the new current record, along with the full
                            // list of remaining ids.
                            parent._cmdbrow(_id+"\t"+_sb.ToString(),"",Common.False);
                            break;
                        case 80:
                            state = 83;
                            break;
                        case 82:
                            state = 83;
                            // No records are left, so Edit and Delete get state 0, the navigation,
                            // approval and print actions get state 2, the panel is locked and only
                            // New is offered.
                            parent._m_isedit = (byte)(127);
                            parent._setbuttonandmenuenabled("cmdEdit",(byte)(0));
                            parent._setbuttonandmenuenabled("cmdDelete",(byte)(0));
                            parent._setbuttonandmenuenabled("cmdApproved",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdUnApproved",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdInvalid",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdPrint",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdTop",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdLast",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdRefresh",(byte)(2));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte)(3),Common.True);
                            parent._setbuttonbar(0,"New",Common.True);
                            break;
                        case 83:
                            state = 86;
                            // True is returned only when the delete ran. Every refusal or cancel
                            // path returns False.
                            Common.ReturnFromResumableSub(this,Common.True);
                            return;
                        case 85:
                            state = 86;
                            this.catchState = 0;
                            // Any exception after state 1 ends here. It is logged and the caller
                            // receives False instead of an exception.
                            parent._erppublic._logerror2(_ba,Common.LastException(_ba));
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 86:
                            state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no catch target set, the exception propagates to the caller. Otherwise
                    // the loop resumes at the catch state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    state = this.catchState;
                    _ba.setLastException(e);
                }
            }
        }
        BA.IterableList forEachGroup;
        int forEachGroupLength;
        int forEachIndex;
        int forLimit;
        int forStep;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _b = "";
        ConcreteViewWrapper _v = null;
        public ResumableSub_cmdDelete(copg08 parent, boolean noShow) {
            this.parent = parent;
            _mnoshow = noShow;
        }
    }
	/**
	 * Batch delete of every record in _allrecnid except element 0. Each WaitFor records the next
	 * state and returns, and resume re-enters the switch at that state.
	 */
	public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
		public ResumableSub_cmdDeleteLot(com.pelrador.cop.copg08 parent) {
			this.parent = parent;
		}
		com.pelrador.cop.copg08 parent;
		int _i = 0;
		int _j = 0;
		int _s = 0;
		int _t = 0;
		String[] _c = null;
		int _answer = 0;
		erppublic._ftypereturn _resureturn = null;
		boolean _resuboolean = false;
		String _a = "";
		String _b = "";
		StringBuilderWrapper _sb = null;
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
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
if (true) break;

case 1:
state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 42;
_i = 0;
_j = 0;
_s = 0;
_t = 0;
// The ids are copied before any deletion, so the loop walks the original set even if deleting
// changes _allrecnid. Slot 0 stays "" and is never used.
_c = new String[parent._allrecnid.getSize()];
Arrays.fill(_c,"");
// Example: with a list of size 6, _j is 5, so ids 1..5 are copied and the prompt offers 5 records.
_j = _c.length - 1;
if (true) break;

case 4:
this.state = 7;
step5 = 1;
limit5 = _j;
_i = (int) (1) ;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",(Object) (_j)),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
this.state = 46;
return;
case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
// Any answer other than positive ends here, before the title is changed or any record is touched.
if (_answer!=parent._merp._positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) return;
if (true) break;

case 11:
this.state = 12;
_s = 0;
_t = 0;
if (true) break;

case 12:
this.state = 27;
step14 = 1;
limit14 = _j;
_i = (int) (1) ;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
// Each record must be opened before _cmddelete is called, because the delete acts on whatever
// record is currently open.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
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
this.state = 26;
// A record that fails to open counts as a failure, just like a failed delete. So _s + _t always
// equals _j.
if (_resureturn.Sure==anywheresoftware.b4a.keywords.Common.True) { 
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
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmddelete(anywheresoftware.b4a.keywords.Common.True));
this.state = 50;
return;
case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 18:
this.state = 23;
if (_resuboolean==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_s = (int) (_s+1);
if (true) break;

case 22:
this.state = 23;
_t = (int) (_t+1);
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
_t = (int) (_t+1);
if (true) break;

case 26:
this.state = 48;
if (true) break;

case 27:
this.state = 28;
// re-read the collection size after the deletions
_j = (int) (parent._allrecnid.getSize()-1);
if (true) break;

case 28:
// browse the remaining records as a batch when at least one is left
this.state = 35;
if (_j>=1) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// element 0 holds the index of the current record
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 31:
this.state = 34;
step34 = 1;
limit34 = _j;
_i = (int) (1) ;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(_a+parent.__c.Chr((int) (9))+_sb.ToString(),"",parent.__c.False);
if (true) break;

case 35:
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
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",(Object) (_s)),"提示");
if (true) break;

case 40:
this.state = 43;
// The "deleting (i/j)" progress title is replaced by the plain caption on both normal completion
// and the catch path (state 42).
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

case 44:
// loop test of the first For loop
this.state = 7;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) { 
this.state = 6;
}if (true) break;

case 45:
this.state = 44;
_i = _i + step5;
if (true) break;

case 47:
// loop test of the delete loop
this.state = 27;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) { 
this.state = 14;
}if (true) break;

case 48:
this.state = 47;
_i = _i + step14;
if (true) break;

case 51:
// loop test of the browse loop
this.state = 34;
if ((step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34)) { 
this.state = 33;
}if (true) break;

case 52:
this.state = 51;
_i = _i + step34;
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception is rethrown. Otherwise
            // control jumps to the catch state, with the exception kept for LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
	/**
	 * _noshow suppresses only the no-permission message box. The permission check itself still
	 * returns early.
	 */
	public ResumableSub_cmdEdit(com.pelrador.cop.copg08 parent,boolean _noshow) {
		this.parent = parent;
		this._noshow = _noshow;
	}
	com.pelrador.cop.copg08 parent;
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
                state = 1;
if (true) break;

case 1:
state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
// the third character of the page's permission string marks edit rights
this.state = 11;
// The current page is mapped through _pagelimit to a slot in _m_arylimit. A permission string
// shorter than 3 characters makes substring throw, which lands in state 13 and is logged.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_noshow== anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
if (true) break;

case 10:
this.state = 11;
if (true) return ;
if (true) break;

case 11:
this.state = 14;
// Element 0 of _allrecnid holds the index of the current record, so this reopens that record
// before switching into edit mode.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar(0,"Cancel",anywheresoftware.b4a.keywords.Common.True);
parent._setbuttonbar(1,"Save",anywheresoftware.b4a.keywords.Common.True);
parent._toolbar1._enabled("New",anywheresoftware.b4a.keywords.Common.False);
parent._toolbar1._enabled("CodeBar",anywheresoftware.b4a.keywords.Common.False);
// Edit mode is set before the controls under _sv are relocked. cmdSave and cmdCancel get mode 3,
// while every other command gets mode 2.
parent._m_isedit = 2;
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 4,anywheresoftware.b4a.keywords.Common.False);
// no page turning while editing
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._setbuttonandmenuenabled("cmdNew",(byte) 2);
parent._setbuttonandmenuenabled("cmdBrow",(byte) 2);
parent._setbuttonandmenuenabled("cmdEdit",(byte) 2);
parent._setbuttonandmenuenabled("cmdDelete",(byte) 2);
parent._setbuttonandmenuenabled("cmdApproved",(byte) 2);
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) 2);
parent._setbuttonandmenuenabled("cmdInvalid",(byte) 2);
parent._setbuttonandmenuenabled("cmdPrint",(byte) 2);
parent._setbuttonandmenuenabled("cmdTop",(byte) 2);
parent._setbuttonandmenuenabled("cmdLast",(byte) 2);
parent._setbuttonandmenuenabled("cmdRefresh",(byte) 2);
parent._setbuttonandmenuenabled("cmdSave",(byte) 3);
parent._setbuttonandmenuenabled("cmdCancel",(byte) 3);
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// The back key code is passed to the owner's <eventname>_SetValue handler under "SetKeyEvent"
// while editing is in progress.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",parent.__c.KeyCodes.KEYCODE_BACK);
if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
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

    /**
     * Voids the current record: checks the foreground mode and the page permission,
     * asks for confirmation, looks up the key and approval fields of the table,
     * reads the key values of the record and sends the void request.
     * Returns true on success, false otherwise.
     */
    public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        String _mkey = "";
        String _mapproved = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mgp001 = "";
        String _mgp002 = "";
        int _answer = 0;
        List _listrs = null;
        String _a = "";
        int _i = 0;
        String _result1 = "";
        copg08 parent;
        boolean _mnoshow;

        /**
         * Passing mnoshow as true suppresses every dialog and toast, but all checks still run and
         * the same true or false result is returned.
         */
        public ResumableSub_cmdInvalid(copg08 parent, boolean mnoshow) {
            this.parent = parent;
            _mnoshow = mnoshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop restarts the state machine after a caught exception, continuing at
            // whatever state catchState held when it was thrown.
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
                                // State 72 is the normal end. It is set first and then replaced by
                                // 3, while catchState 71 routes any exception from here on to the
                                // false return.
                                state = 72;
                                catchState = 71;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 71;
                                _mkey = "";
                                _mapproved = "";
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mgp001 = parent._getobjectvalue("GP001", (byte) 0);
                                _mgp002 = parent._getobjectvalue("GP002", (byte) 0);
                                _run._initialize(ba);
                                continue;
                            case 4:
                                // background data is read-only
                                state = 11;
                                // A non-empty _showbackstr marks background data. The sub returns
                                // false even when mnoshow suppresses the message.
                                if (parent._showbackstr.length() > 0) {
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
                                parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 10:
                                state = 11;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 11:
                                // the 7th flag of the page's permission string allows voiding
                                state = 14;
                                // _pagelimit maps the current page index to an index into
                                // _m_arylimit. A permission string shorter than seven characters
                                // makes substring throw, and the catch then ends the sub with
                                // false.
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                        .substring(6, 7).equals("Y")) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 14:
                                state = 21;
                                if (!_mnoshow) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                {
                                    state = 17;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                                    // The state set just before each return after WaitFor is where
                                    // resume re-enters. Here state 73 stores the answer and moves
                                    // on to 17.
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u4e3a\u786e\u4fdd\u6570\u636e\u4e00\u81f3\u6027,\u6570\u636e\u4e00\u65e6\u4f5c\u5e9f\u540e\u5373\u65e0\u6cd5\u8fd8\u539f,\u662f\u5426\u7ee7\u7eed?",
                                            "\u63d0\u793a", "\u786e\u5b9e", "\u53d6\u6d88", "\u653e\u5f03", wrapper,
                                            true));
                                    state = 73;
                                    return;
                                }
                            case 17:
                                state = 20;
                                // Any button other than the positive one ends the sub with false.
                                if (_answer != parent._merp._positive) {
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
                                // look up the key and approval fields of the table
                                state = 22;
                                _sb.Initialize();
                                // Each parameter is preceded by a tab and bound in order. For
                                // example, "\tBOOTGRID\tPROGRAMID" gives @0 = BOOTGRID and @1 =
                                // PROGRAMID.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append(parent._m_programid);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1", _sb.ToString()));
                                state = 74;
                                return;
                            case 22:
                                state = 69;
                                // Only the entry at index 1 is read, so a size of 1 or less counts
                                // as no match. That path goes through 69 and 72 to -1, which
                                // completes with null rather than false and shows no message.
                                if (_listrs.getSize() > 1) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                // Columns are keyed by position as strings: "0" is TS013 (the key
                                // fields) and "1" is TS034 (the approval field). _temprs keeps
                                // this row until state 43 replaces it.
                                _mkey = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1))).Get("0"));
                                continue;
                            case 25:
                                state = 32;
                                if (_mkey.length() == 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 31;
                                if (!_mnoshow) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                parent._merp._msgboxasync2("\u627e\u4e0d\u5230\u8868\u683c\u5173\u952e\u5b57\u6bb5\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 31:
                                state = 32;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 32:
                                state = 33;
                                // This reads the same SYSTS row loaded at state 24.
                                _mapproved = BA.ObjectToString(_temprs.Get("1"));
                                continue;
                            case 33:
                                state = 40;
                                if (_mapproved.length() == 0) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 39;
                                if (!_mnoshow) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                state = 39;
                                parent._merp._msgboxasync2("\u627e\u4e0d\u5230\u8868\u683c\u5ba1\u6838\u5b57\u6bb5\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 39:
                                state = 40;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 40:
                                // read the key values of the current record
                                state = 41;
                                _sb.Initialize();
                                _sb.Append("\t")
                                        .Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT " + _mkey.replace("+", ",") + " FROM " + parent._m_bootgrid
                                        + " WHERE CreateDate=@0", _sb.ToString()));
                                state = 75;
                                return;
                            case 41:
                                state = 68;
                                // With no matching record, the failure dialog is shown at state 66
                                // and the sub then returns false.
                                if (_listrs.getSize() > 1) {
                                    state = 43;
                                    continue;
                                }
                                state = 63;
                                continue;
                            case 43:
                                state = 44;
                                _sb.Initialize();
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append(_mkey);
                                _a = "";
                                // The first result row replaces the SYSTS row in _temprs. Only
                                // _mapproved still carries a value from it.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 44:
                                state = 47;
                                this.loopStep = 1;
                                // The loop runs over columns "0" to size-1, which is the key field
                                // order of the SELECT. States 76, 46 and 77 are the test, the body
                                // and the increment.
                                loopLimit = _temprs.getSize() - 1;
                                _i = 0;
                                state = 76;
                                continue;
                            case 46:
                                // key values are joined with Chr(8)
                                state = 77;
                                _a = _a + BA.ObjectToString(Common.Chr(8))
                                        + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;
                            case 47:
                                state = 48;
                                // substring(1) drops the leading Chr(8). For example, the values
                                // "A" and "001" build "\bA\b001", which is sent as "A\b001". An
                                // empty row leaves _a empty, so substring throws and the sub
                                // returns false.
                                _sb.Append("\t").Append(_a.substring(1));
                                _sb.Append("\t").Append(_mapproved);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp5("G08", "COP", "Invalid", _sb.ToString()));
                                state = 78;
                                return;
                            case 48:
                                state = 61;
                                // Only the exact string "1" means success. Any other result text
                                // is shown as the message of the failure dialog.
                                if (_result1.equals("1")) {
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
                                if (!_mnoshow) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 54;
                                parent._merp._toastmessageshow2("\u4f5c\u5e9f\u6210\u529f\uff01", false);
                                // The refresh runs only when messages are shown, so a silent call
                                // leaves the page unrefreshed.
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
                                if (!_mnoshow) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                {
                                    state = 60;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2(_result1, "\u4f5c\u5e9f\u5931\u8d25", "\u786e\u5b9a", "",
                                            "", wrapper, true));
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
                                if (!_mnoshow) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                {
                                    state = 67;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01",
                                            "\u4f5c\u5e9f\u5931\u8d25", "\u786e\u5b9a", "", "", wrapper, true));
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
                                // any error ends the sub with false
                                state = 72;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 72:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 73:
                                state = 17;
                                // The dialog result arrives as an Integer in result[0]. A
                                // different type throws and is caught at 71.
                                _answer = (Integer) result[0];
                                continue;
                            case 74:
                                state = 22;
                                _listrs = (List) result[0];
                                continue;
                            case 75:
                                state = 41;
                                _listrs = (List) result[0];
                                continue;
                            case 76:
                                {
                                    state = 47;
                                    int step = this.loopStep;
                                    if (step > 0 && _i <= loopLimit || step < 0 && _i >= loopLimit) {
                                        state = 46;
                                    }
                                    continue;
                                }
                            case 77:
                                state = 76;
                                _i += this.loopStep;
                                continue;
                            case 78:
                                state = 48;
                                _result1 = (String) result[0];
                                continue;
                            case 79:
                                state = 60;
                                _answer = (Integer) result[0];
                                continue;
                            case 80:
                                state = 67;
                                _answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active (before state 1 or after the end
                    // state), so the exception propagates to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    // The exception is recorded before the jump, so the handler state runs with it
                    // available.
                    ba.setLastException(e);
                }
            }
        }
    }

    // Dispatches a menu item click to the matching command.
    public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
        boolean _resuboolean = false;
        copg08 parent;
        MenuItemWrapper _item;

        public ResumableSub_cmdMenu_ItemClicked(copg08 parent, MenuItemWrapper _item) {
            this.parent = parent;
            this._item = _item;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // An exception raised in a step is caught below. Control then jumps to catchState,
            // which logs the error and ends the sub, so a failing command never reaches the
            // caller.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                continue;
                            case 1:
                                this.state = 44;
                                this.catchState = 43;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 43;
                                continue;
                            case 4:
                                // Set before the switch so that an unmatched id reaches the end
                                // state and the click does nothing.
                                this.state = 41;
                                // Menu ids 0 to 12 map to the cases in order. Any other id falls
                                // to the default branch.
                                switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)) {
                                    case 0:
                                        this.state = 6;
                                        continue;
                                    case 1:
                                        this.state = 8;
                                        continue;
                                    case 2:
                                        this.state = 10;
                                        continue;
                                    case 3:
                                        this.state = 12;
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
                                        this.state = 40;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 6:
                                this.state = 41;
                                parent._cmdnew(false);
                                continue;
                            case 8:
                                this.state = 41;
                                parent._cmdbrow("", "", false);
                                continue;
                            case 10:
                                this.state = 41;
                                parent._cmdedit(false);
                                continue;
                            case 12:
                                this.state = 13;
                                continue;
                            case 13:
                                // batch delete only when the title says so and selection mode is open
                                this.state = 18;
                                // Both conditions must hold. The same menu id runs a single delete
                                // when the title lacks the substring or selection mode is closed.
                                if (_item.getTitle().contains("\u6279\u91cf") && parent._m_isselectopen) {
                                    this.state = 15;
                                } else {
                                    this.state = 17;
                                }
                                continue;
                            case 15:
                                this.state = 18;
                                parent._cmddeletelot();
                                continue;
                            case 17:
                                this.state = 18;
                                parent._cmddelete(false);
                                continue;
                            case 18:
                                this.state = 41;
                                continue;
                            case 20:
                                this.state = 41;
                                parent._cmdapproved("", false);
                                continue;
                            case 22:
                                this.state = 41;
                                parent._cmdunapproved(false);
                                continue;
                            case 24:
                                this.state = 41;
                                parent._cmdinvalid(false);
                                continue;
                            case 26:
                                this.state = 41;
                                parent._cmdprint(false, false, "");
                                continue;
                            case 28:
                                this.state = 41;
                                // Ids 8 and 9 both call _cmdmove, with different codes.
                                parent._cmdmove((byte) 0);
                                continue;
                            case 30:
                                this.state = 41;
                                parent._cmdmove((byte) 3);
                                continue;
                            case 32:
                                this.state = 41;
                                parent._cmdrefresh();
                                continue;
                            case 34:
                                this.state = 35;
                                continue;
                            case 35:
                                // guard against a second save while one is running
                                this.state = 38;
                                // When a save is already running, the click is ignored with no
                                // message.
                                if (!parent._mrunnow) {
                                    this.state = 37;
                                }
                                continue;
                            case 37:
                                this.state = 38;
                                parent._mrunnow = true;
                                // The sub suspends here. State 45 receives the Boolean result and
                                // releases the guard, so a second save can only start after this
                                // one reports back.
                                Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                                this.state = 45;
                                return;
                            case 38:
                                this.state = 41;
                                continue;
                            case 40:
                                this.state = 41;
                                parent._cmdcancel(false);
                                continue;
                            case 41:
                                this.state = 44;
                                continue;
                            case 43:
                                this.state = 44;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 44:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            case 45:
                                this.state = 38;
                                _resuboolean = (Boolean) result[0];
                                parent._mrunnow = false;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates.
                    // Otherwise execution jumps to the logging state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Puts the form into "new record" mode.
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        boolean _m_isclear = false;
        int _answer = 0;
        erpcombobox _cob = null;
        ImageViewWrapper _img = null;
        erpgrid _mgrid = null;
        String _mtype = "";
        erprun _run = null;
        Map _temprs = null;
        List _listrs = null;
        boolean _resuboolean = false;
        copg08 parent;
        boolean _noshow;

        public ResumableSub_cmdNew(copg08 parent, boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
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
                                continue;
                            case 1:
                                this.state = 40;
                                this.catchState = 39;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 39;
                                continue;
                            case 4:
                                // no permission to create records
                                this.state = 11;
                                // Only the first character of the first limit entry is checked,
                                // and it must be "Y". An empty entry makes substring throw, and
                                // the error is logged through the catch path.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                continue;
                            case 7:
                                this.state = 10;
                                // The refusal message is suppressed when _noshow is true. In that
                                // case the command simply ends.
                                if (!_noshow) {
                                    this.state = 9;
                                }
                                continue;
                            case 9:
                                this.state = 10;
                                parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
                                continue;
                            case 10:
                                this.state = 11;
                                // Returning with no pending WaitFor ends the sub. Nothing on the
                                // form has changed yet.
                                return;
                            case 11:
                                this.state = 12;
                                _m_isclear = true;
                                // New and CodeBar are disabled and paging is turned off, so the
                                // user cannot switch page or start another command while the new
                                // record is open.
                                parent._toolbar1._enabled("New", false);
                                parent._toolbar1._enabled("CodeBar", false);
                                parent._mviewpager.setPagingEnabled(false);
                                parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                // Save and Cancel use a different mode value from every other
                                // command, so only they stay usable.
                                parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                continue;
                            case 12:
                                this.state = 23;
                                // The prompt appears only when more than one record id is held and
                                // messages are allowed. Otherwise _m_isclear stays true and the
                                // form is cleared without asking.
                                if (parent._allrecnid.getSize() > 1) {
                                    this.state = 14;
                                }
                                continue;
                            case 14:
                                this.state = 15;
                                continue;
                            case 15:
                                this.state = 22;
                                if (!_noshow) {
                                    this.state = 17;
                                }
                                continue;
                            case 17:
                                // ask whether the current contents should be cleared
                                this.state = 18;
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?",
                                                "\u63d0\u793a", "\u6e05\u7a7a", "\u4fdd\u7559", "",
                                                erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                this.state = 41;
                                return;
                            case 18:
                                this.state = 21;
                                // Only the cancel answer keeps the current contents. Any other
                                // answer clears them.
                                if (_answer == parent._merp._cancel) {
                                    this.state = 20;
                                }
                                continue;
                            case 20:
                                this.state = 21;
                                _m_isclear = false;
                                continue;
                            case 21:
                                this.state = 22;
                                continue;
                            case 22:
                                this.state = 23;
                                continue;
                            case 23:
                                this.state = 24;
                                _cob = new erpcombobox();
                                // The views are re-read from the page currently shown, so the
                                // steps below act on the visible page. Child 0 of its panel holds
                                // the fields and child 1 holds the grid.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                _img = new ImageViewWrapper();
                                continue;
                            case 24:
                                this.state = 27;
                                // The approval image is only reset when _mapprovedxy has more than
                                // three entries. _mobject maps "Approved" to that image's child
                                // index in _svp.
                                if (parent._mapprovedxy.length > 3) {
                                    this.state = 26;
                                }
                                continue;
                            case 26:
                                // clear the approval mark
                                this.state = 27;
                                _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved"))).getObject());
                                _img.setBitmap((Bitmap) Common.Null);
                                continue;
                            case 27:
                                this.state = 28;
                                // Marks the form as being in new-record mode before the fields are
                                // unlocked.
                                parent._m_isedit = 1;
                                parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 4, _m_isclear);
                                _mgrid = new erpgrid();
                                // The grid object is kept in the tag of the first child of the
                                // grid panel, not in the view itself.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 28:
                                this.state = 33;
                                if (_m_isclear) {
                                    this.state = 30;
                                    continue;
                                }
                                this.state = 32;
                                continue;
                            case 30:
                                this.state = 33;
                                // Redraw is switched off while all cells are cleared, then
                                // switched back on once at the end.
                                _mgrid._setrows(1);
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(true);
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);
                                _mgrid._setredraw(true);
                                // When clearing, every field is reset. When keeping contents, only
                                // the four listed fields below are reset.
                                parent._setobjecttodefault("");
                                continue;
                            case 32:
                                this.state = 33;
                                parent._setobjecttodefault("GP001");
                                parent._setobjecttodefault("GP002");
                                parent._setobjecttodefault("GP003");
                                parent._setobjecttodefault("GP021");
                                continue;
                            case 33:
                                this.state = 34;
                                // The grid gets five appended rows in both branches, before the
                                // type lookup runs.
                                _mgrid._appendmsflexgrid(5);
                                _mtype = "";
                                _run = new erprun();
                                _temprs = new Map();
                                _run._initialize(ba);
                                // The parameter value is passed with a leading tab, in the form
                                // _asp0 receives.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                                "SELECT AB001,AB002,AB017 FROM CMSAB WHERE CMSAB.AB003=@0",
                                                "\t" + "23"));
                                // Resumes in state 42, which stores the returned list in _listrs.
                                this.state = 42;
                                return;
                            case 34:
                                this.state = 37;
                                // Element 1 is read only when exactly two entries come back. For
                                // any other count _mtype stays empty, and _mgetnewnumbers still
                                // runs with an empty string.
                                if (_listrs.getSize() == 2) {
                                    this.state = 36;
                                }
                                continue;
                            case 36:
                                this.state = 37;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // Reads key "0" from the returned map.
                                _mtype = BA.ObjectToString(_temprs.Get("0"));
                                continue;
                            case 37:
                                this.state = 40;
                                // The number lookup must finish before the date field and buttons
                                // are set. State 43 continues after it.
                                Common.WaitFor("complete", ba, this, parent._mgetnewnumbers(_mtype));
                                this.state = 43;
                                return;
                            case 39:
                                this.state = 40;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 40:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            case 41:
                                this.state = 18;
                                _answer = (Integer) result[0];
                                continue;
                            case 42:
                                this.state = 34;
                                _listrs = (List) result[0];
                                continue;
                            case 43:
                                this.state = 40;
                                _resuboolean = (Boolean) result[0];
                                // GP003 is filled only after numbering completes, so it is not
                                // overwritten by the defaults set above.
                                parent._setobjectvalue("GP003", erppublic._getdati(ba, false, "", 4, BA.NumberToString(0)), "", true, false);
                                parent._setbuttonbar(0, "Cancel", true);
                                parent._setbuttonbar(1, "Save", true);
                                parent._toolbar1._settitel(parent._thewincaption + "(\u65b0\u5efa)");
                                // Passes the back key code to the owner through the SetKeyEvent
                                // value, so the owner handles the back key while the record is
                                // being created.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", KeyCodes.KEYCODE_BACK);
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
 * Resumable form of cmdOpen. It loads one record, fills the combo boxes from it, then reloads the
 * grid.
 */
public static class ResumableSub_cmdOpen extends BA.ResumableSub {
public ResumableSub_cmdOpen(copg08 parent,String _m_no) {
this.parent = parent;
this._m_no = _m_no;
}
copg08 parent;
String _m_no;
String _approvedcode = "";
erppublic._ftypereturn _mreturn = null;
StringBuilderWrapper _sb = null;
erprun _run = null;
String _value = "";
int _i = 0;
int _x = 0;
erpcombobox _cob = null;
List _listrs = null;
Map _temprs = null;
boolean _resuboolean = false;
int loopLimit29;
int loopStep29;
int loopLimit47;
int loopStep47;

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
_value = "";
_i = 0;
_x = 0;
_cob = new erpcombobox();
if (true) break;

case 1:
//try
this.state = 56;
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
_sb.Initialize();
// _m_bootgrid is appended twice, as the table name and as its alias, which qualifies CreateDate.
// _m_no is bound to @0 and sent with a leading tab.
_sb.Append("SELECT ").Append(parent._mopenfields).Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid).Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
// the query result arrives asynchronously and is picked up in state 57
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_sb.ToString(),"\t"+_m_no));
this.state = 57;
return;

case 57:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
//if
this.state = 53;
// Row 1 is read below, so at least two rows are needed. With fewer, every field is left as it is
// and the sub still returns Sure as true.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1))));
// This value is kept on the parent as well as in the return object.
parent._lastflag = (int) Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2")))));
_mreturn.FLag = parent._lastflag;
if (true) break;

case 7:
//if
this.state = 14;
// The user number is checked before the group. A row matching both gets Limit 0, a group-only
// match gets 3, and any other row gets 4.
if ((_temprs.Get((Object)("1"))).equals((Object)(parent._erppublic._landinguserno))) { 
this.state = 9;
}else if((_temprs.Get((Object)("0"))).equals((Object)(parent._erppublic._landinggroup))) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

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
// Fields 0 to 2 were read above, so per-field columns start after index 2.
_x = (int) (2);
if (true) break;

case 15:
//if
this.state = 52;
// Both branches walk the same column layout. Above SDK 19 values are read by position; otherwise
// the row map is looked up by the index as a string key.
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
this.loopStep29 = 3;
// _mopennameary holds triples from index 3: view index, combo flag, value-conversion flag. Reads
// go up to _i+2, so with _mopennamelen 9 the loop visits 3, 6 and 9 and needs indexes up to 11.
this.loopLimit29 = parent._mopennamelen;
_i = (int) (3) ;
this.state = 58;
if (true) break;

case 58:
this.state = 33;
if ((this.loopStep29 > 0 && _i <= this.loopLimit29) || (this.loopStep29 < 0 && _i >= this.loopLimit29)) this.state = 20;
if (true) break;

case 59:
this.state = 58;
_i = ((int)(0 + _i + this.loopStep29)) ;
if (true) break;

case 20:
this.state = 21;
_cob = (erpcombobox)(parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag());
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
// A combo field uses two columns and any other field uses one. For example, with _x at 2, the
// value comes from 3 and the text from 4, leaving _x at 4.
_value = BA.ObjectToString(_temprs.GetValueAt((int) (_x+1)));
_x = (int) (_x+2);
_cob._additem(_value,BA.ObjectToString(_temprs.GetValueAt(_x)),Common.True);
 if (true) break;

case 25:
this.state = 26;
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
_value = parent._erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt(_x)));
 if (true) break;

case 30:
this.state = 31;
_value = BA.ObjectToString(_temprs.GetValueAt(_x));
 if (true) break;

case 31:
this.state = 32;
_cob._settext(_value);
 if (true) break;

case 32:
this.state = 59;
// In the combo branch _value is the item value, not the displayed text.
_cob._setback(_value);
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
this.loopStep47 = 3;
this.loopLimit47 = parent._mopennamelen;
_i = (int) (3) ;
this.state = 60;
if (true) break;

case 60:
this.state = 51;
if ((this.loopStep47 > 0 && _i <= this.loopLimit47) || (this.loopStep47 < 0 && _i >= this.loopLimit47)) this.state = 38;
if (true) break;

case 61:
this.state = 60;
_i = ((int)(0 + _i + this.loopStep47)) ;
if (true) break;

case 38:
this.state = 39;
_cob = (erpcombobox)(parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag());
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
_value = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString((_x+1))+"")));
_x = (int) (_x+2);
_cob._additem(_value,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)+""))),Common.True);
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
_value = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)+""))));
 if (true) break;

case 48:
this.state = 49;
_value = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)+"")));
 if (true) break;

case 49:
this.state = 50;
_cob._settext(_value);
 if (true) break;

case 50:
this.state = 61;
_cob._setback(_value);
 if (true) break;

case 51:
this.state = 52;
 if (true) break;

case 52:
this.state = 53;
// The approved code is set before the grid loads. The grid load is awaited, so the sub only
// returns after it completes.
_approvedcode = parent._getobjectvalue("GP021",(byte) (0));
parent._setapproved(_approvedcode);
parent.__c.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("GP001",(byte) (0)),parent._getobjectvalue("GP002",(byte) (0))));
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
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
// On failure the result is the return object with Sure still false.
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 56:
this.state = -1;
this.catchState = 0;
 if (true) break;
 default:
 break;
        }
    }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

    // Lets the user pick a print format, remembers the choice and sends the print data to the callback.
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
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
        copg08 parent;
        boolean _justprint;
        String _mpara;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // The outer loop re-enters the switch after a caught exception, now at catchState.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _mhandtop = "";
                                _mhandleft = "";
                                _motherpara = "";
                                _moption = 0L;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mmoldno = "";
                                _i = 0;
                                _j = 0;
                                _mlastselectno = "";
                                _a = "";
                                Arrays.fill(_c = new String[0], "");
                                continue;
                            case 1:
                                // From here on any exception jumps to state 70, which ends the sub
                                // with false instead of throwing.
                                catchState = 70;
                                state = 3;
                                continue;
                            case 3:
                                // Read the format index the user picked last time.
                                state = 4;
                                catchState = 70;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // The tab-joined values bind in order to @0..@2: user, program id
                                // and the fixed key "boxSelectMold". The save step builds the same
                                // key, so the stored index is read back for this user and program.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",
                                        _sb.ToString()));
                                // This overrides the state set above. Execution resumes at 72,
                                // which reads the result and then moves to 4.
                                state = 72;
                                return;
                            case 4:
                                state = 9;
                                // Case-sensitive match on the user number.
                                if (erppublic._landinguserno.equals("Admin")) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                // The administrator sees every print module.
                                state = 9;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE" + erppublic._languagegrid
                                        + "02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",
                                        _sb.ToString()));
                                state = 73;
                                return;
                            case 8:
                                // Other users see only the print modules they are granted.
                                state = 9;
                                // Adds the user as @3 for MC001, after the three module parameters
                                // built when the saved index was read.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE LEFT JOIN " + erppublic._openusermdb
                                        + "..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3"
                                        + " AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",
                                        _sb.ToString()));
                                state = 74;
                                return;
                            case 9:
                                state = 10;
                                // Row 0 is the header, so _j is the number of module rows. A list
                                // of size 4 gives _j = 3.
                                _j = _listrs.getSize() - 1;
                                continue;
                            case 10:
                                state = 13;
                                // Only the header came back, so there is nothing to choose from.
                                if (_j < 1) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                parent._merp._toastmessageshow2("\u6ca1\u6709\u627e\u5230\u53ef\u7528\u7684\u6253\u5370\u6a21\u5757",
                                        false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 13:
                                state = 14;
                                // _c[i] will hold the module code of data row i + 1, so a chosen
                                // code maps back to its list position.
                                Arrays.fill(_c = new String[_j], "");
                                _sb.Initialize();
                                continue;
                            case 14:
                                state = 29;
                                this.step32 = 1;
                                // Walks data rows 1.._j as _i = 0.._j - 1.
                                limit32 = _j - 1;
                                _i = 0;
                                state = 75;
                                continue;
                            case 16:
                                // Row 0 of the result holds the column names.
                                state = 17;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i + 1));
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _c[_i] = _a;
                                // Each item is added as ",code:name". The popup gets the string
                                // without its first comma: ",A1:Form A,B2:Form B" becomes "A1:Form
                                // A,B2:Form B".
                                _sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 17:
                                state = 28;
                                // An empty saved index means nothing is preselected.
                                if (_mlastselectindex.length() > 0) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 27;
                                // The saved index is text and is compared with the position as
                                // text, so "2" preselects the third module. An index past the end
                                // preselects nothing.
                                if (_mlastselectindex.equals(BA.NumberToString(_i))) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 26;
                                // Only the first matching position sets the preselected code.
                                if (_mlastselectno.length() == 0) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _mlastselectno = _a;
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 76;
                                continue;
                            case 29:
                                state = 30;
                                (_mpopupselect = new erppopupselect())._initialize(ba, parent, "");
                                _mpopupselect._setshowno(false);
                                Common.WaitFor("complete", ba, this,
                                        _mpopupselect._popupshow("\u8bf7\u9009\u62e9\u6253\u5370\u683c\u5f0f", _sb.ToString().substring(1),
                                        _mlastselectno, false));
                                state = 77;
                                return;
                            case 30:
                                state = 50;
                                // An empty choice means the popup was closed without a pick.
                                if (_mmoldno.length() == 0) {
                                    state = 32;
                                    continue;
                                }
                                state = 34;
                                continue;
                            case 32:
                                state = 50;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 34:
                                state = 35;
                                // The result may carry more after a tab. Only the text before the
                                // first tab is kept as the code: "A1\tForm A" becomes "A1".
                                _i = _mmoldno.indexOf("\t");
                                continue;
                            case 35:
                                state = 38;
                                if (_i > -1) {
                                    state = 37;
                                }
                                continue;
                            case 37:
                                state = 38;
                                _mmoldno = _mmoldno.substring(0, _i);
                                continue;
                            case 38:
                                state = 49;
                                this.step56 = 1;
                                limit56 = _j - 1;
                                _i = 0;
                                state = 78;
                                continue;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                state = 48;
                                // The stored value is the module's position in this list, not its
                                // code. It only leads back to the same module while the list keeps
                                // its order and content.
                                if (_mmoldno.equals(_c[_i])) {
                                    state = 43;
                                }
                                continue;
                            case 43:
                                // Remember the chosen format index for the next time.
                                state = 44;
                                _sb.Initialize();
                                // Binds @0 index, @1 user, @2 program, @3 key. The INSERT below
                                // reuses this exact string, and its column list MJ004, MJ001,
                                // MJ002, MJ003 follows the same order.
                                _sb.Append("\t").Append(BA.NumberToString(_i));
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",
                                        _sb.ToString()));
                                state = 80;
                                return;
                            case 44:
                                state = 47;
                                // The update result comes back as text, and "0" counts as no row
                                // changed.
                                if (_resustr.equals("0")) {
                                    state = 46;
                                }
                                continue;
                            case 46:
                                // No row was updated, so insert one.
                                state = 47;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",
                                        _sb.ToString()));
                                state = 81;
                                return;
                            case 47:
                                // Leaves the search after the first match, so the index is saved
                                // at most once.
                                state = 49;
                                continue;
                            case 48:
                                state = 79;
                                continue;
                            case 49:
                                state = 50;
                                continue;
                            case 50:
                                state = 51;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mmoldno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0", _sb.ToString()));
                                state = 82;
                                return;
                            case 51:
                                state = 56;
                                // Only the header came back, so the chosen code is not in SYSTE.
                                if (_listrs.getSize() < 2) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 56;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 56:
                                state = 57;
                                // _c[0..3] take TE001, TE003, TE008 and TE005 from columns
                                // "0".."3". _c[4] will hold the field list and _c[5] the record
                                // values.
                                Arrays.fill(_c = new String[6], "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 57:
                                state = 60;
                                this.step77 = 1;
                                // Limit 3 copies exactly the four selected columns.
                                limit77 = 3;
                                _i = 0;
                                state = 83;
                                continue;
                            case 59:
                                state = 84;
                                _c[_i] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;
                            case 60:
                                // Read the field list of the module's table.
                                state = 61;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TF016 FROM SYSTF WHERE TF001=@0",
                                        "\t" + _c[3]));
                                state = 85;
                                return;
                            case 61:
                                state = 64;
                                this.step88 = 1;
                                // The row map is keyed "0".."size-1", one key per selected field.
                                limit88 = _temprs.getSize() - 1;
                                _i = 0;
                                state = 87;
                                continue;
                            case 63:
                                state = 88;
                                _c[5] = _c[5] + erppublic._vbback
                                        + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;
                            case 64:
                                // Build the tab-separated preview parameters.
                                state = 65;
                                _mprintary[0] = _c[5].substring(1);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                _sb.Append("\t").Append(_c[2]);
                                _sb.Append("\t").Append(_c[3]);
                                _sb.Append("\t").Append(_c[4]);
                                _sb.Append("\t").Append(_mprintary[0]);
                                // Flags are sent as 1 or 0. The order of the fields is what the
                                // callback parses, so none can be moved or dropped on one side
                                // only.
                                _sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[4] ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._showbackstr);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(_mpara);
                                _sb.Append("\t").Append(_mhandtop);
                                _sb.Append("\t").Append(_mhandleft);
                                _sb.Append("\t").Append(_motherpara);
                                // The tab join of _mprintary becomes the last field. Here the
                                // array has one element, so the join is just _mprintary[0].
                                _sb.Append("\t").Append(parent._erppublic._join(ba, _mprintary, 0, -1, "\t", false));
                                Common.WaitFor("complete", ba, this,
                                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "ToPreview", _sb.ToString()));
                                state = 89;
                                return;
                            case 65:
                                state = 68;
                                // A non-empty reply is shown as a message. The sub still ends
                                // normally.
                                if (_resustr.length() > 0) {
                                    state = 67;
                                }
                                continue;
                            case 67:
                                state = 68;
                                parent._merp._toastmessageshow2(_resustr, false);
                                continue;
                            case 68:
                                state = 71;
                                continue;
                            case 70:
                                state = 71;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 71:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 72:
                                // Parameters for the print module query.
                                state = 4;
                                // An empty string here means no format was saved before.
                                _mlastselectindex = (String) os[0];
                                _sb.Initialize();
                                // Binds @0 boot grid, @1 "COPGQ" and @2 program id to the
                                // TE005/TE026 filter.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append("COPGQ");
                                _sb.Append("\t").Append(parent._m_programid);
                                continue;
                            case 73:
                                state = 9;
                                _listrs = (List) os[0];
                                continue;
                            case 74:
                                state = 9;
                                _listrs = (List) os[0];
                                continue;
                            case 75:
                                state = 29;
                                if (step32 > 0 && _i <= limit32 || step32 < 0 && _i >= limit32) {
                                    state = 16;
                                }
                                continue;
                            case 76:
                                state = 75;
                                _i += this.step32;
                                continue;
                            case 77:
                                state = 30;
                                _mmoldno = (String) os[0];
                                continue;
                            case 78:
                                state = 49;
                                if (step56 > 0 && _i <= limit56 || step56 < 0 && _i >= limit56) {
                                    state = 40;
                                }
                                continue;
                            case 79:
                                state = 78;
                                _i += this.step56;
                                continue;
                            case 80:
                                state = 44;
                                _resustr = (String) os[0];
                                continue;
                            case 81:
                                state = 47;
                                _resustr = (String) os[0];
                                continue;
                            case 82:
                                state = 51;
                                _listrs = (List) os[0];
                                continue;
                            case 83:
                                state = 60;
                                if (step77 > 0 && _i <= limit77 || step77 < 0 && _i >= limit77) {
                                    state = 59;
                                }
                                continue;
                            case 84:
                                state = 83;
                                _i += this.step77;
                                continue;
                            case 85:
                                // Read the current record's print fields.
                                state = 61;
                                _resustr = (String) os[0];
                                // TF016 holds field names joined by "+". They become the column
                                // list: "A+B+C" turns into "A,B,C". The field names and the table
                                // name go into the SQL text itself, not into parameters.
                                _c[4] = _resustr;
                                _sb.Initialize();
                                _sb.Append("\t")
                                        .Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT " + _c[4].replace("+", ",") + " FROM " + parent._showbackstr + _c[3]
                                        + " WHERE CreateDate=@0", _sb.ToString()));
                                state = 86;
                                return;
                            case 86:
                                state = 61;
                                _listrs = (List) os[0];
                                Arrays.fill(_mprintary = new String[1], "");
                                // Row 1 is the first data row. If no record matches, Get(1)
                                // throws, and the catch path ends the sub with false.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _c[5] = "";
                                continue;
                            case 87:
                                state = 64;
                                if (step88 > 0 && _i <= limit88 || step88 < 0 && _i >= limit88) {
                                    state = 63;
                                }
                                continue;
                            case 88:
                                state = 87;
                                _i += this.step88;
                                continue;
                            case 89:
                                state = 65;
                                _resustr = (String) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no catch target set, the exception goes on to the caller. Otherwise it
                    // is stored and handling jumps to the catch state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
public ResumableSub_cmdPrint(copg08 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mlotprint = _mlotprint;
this._mpara = _mpara;
}
boolean _mlotprint;
String _value = "";
int loopLimit77;
int loopStep77;
int loopLimit32;
int loopStep32;
int loopLimit88;
int loopStep88;
int loopLimit56;
int loopStep56;
    }

/**
 * Reloads the record list at the current position (_cmdbrow with the current id and every id);
 * completes with true.
 */
public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(copg08 parent) {
this.parent = parent;
}
int limit7;
int step7;
String _a = "";
String _b = "";
StringBuilderWrapper _c = null;
int _i = 0;
boolean _resuboolean = false;
copg08 parent;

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
                    continue;
                case 1:
                    this.state = 10;
                    this.catchState = 9;
                    this.state = 3;
                    continue;
                case 3:
                    this.state = 4;
                    this.catchState = 9;
                    _a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                    _b = BA.ObjectToString(Common.Chr(8));
                    _c = new StringBuilderWrapper();
                    _c.Initialize();
                    continue;
                case 4:
                    this.state = 7;
                    step7 = 1;
                    limit7 = parent._allrecnid.getSize() - 1;
                    _i = 1;
                    this.state = 11;
                    continue;
                case 6:
                    this.state = 12;
                    _c.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                    continue;
                case 7:
                    this.state = 10;
                    Common.WaitFor("complete", ba, this, parent._cmdbrow(_a + "\t" + _c.ToString(), "", false));
                    this.state = 13;
                    return;
                case 9:
                    this.state = 10;
                    this.catchState = 0;
                    erppublic._logerror2(ba, Common.LastException(ba));
                    continue;
                case 10:
                    this.state = -1;
                    this.catchState = 0;
                    Common.ReturnFromResumableSub(this, true);
                    return;
                case 11:
                    this.state = 7;
                    if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) {
                        this.state = 6;
                    }
                    continue;
                case 12:
                    this.state = 11;
                    _i += step7;
                    continue;
                case 13:
                    this.state = 10;
                    _resuboolean = (Boolean) result[0];
                    parent._mwaitrefresh = -1;
                    continue;
                default:
                    continue;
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
 * Save runs as a resumable state machine. Each WaitFor stores the next state and returns. The
 * matching resume case (191 to 203) then copies result[0] into a field before moving on. It
 * completes with false on any validation stop, refusal or exception, and with true only once the
 * form is back in browse mode.
 */
public static class ResumableSub_cmdSave extends BA.ResumableSub {
public ResumableSub_cmdSave(copg08 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
BA.IterableList allViews;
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
String _a = "";
erprun _run = null;
Map _temprs = null;
String _b = "";
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
String _mgrid = "";
ConcreteViewWrapper _obj = null;
String _resustr = "";
List _listrs = null;
int _answer = 0;
erpgrid _mcopgq = null;
String _vbback = "";
boolean _resuboolean = false;
boolean _mfinderr = false;
copg08 parent;
boolean _mnoshow;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // An exception inside the switch jumps to catchState. While that is 187 the exception is
    // logged and the save completes with false; once catchState is 0 it is rethrown to the caller.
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
_sb = new StringBuilderWrapper();
_sb2 = new StringBuilderWrapper();
_sb3 = new StringBuilderWrapper();
_madd = 0;
_mcreatedate = "";
_mgridname = "";
_sblog = new StringBuilderWrapper();
_a = "";
_run = new erprun();
_temprs = new Map();
_b = "";
continue;

case 1:
//try
this.state = 188;
// From here until state 188 every exception is routed to the catch step at 187.
this.catchState = 187;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 187;
_run._initialize(ba);
// GP001 and GP002 are the record key; both must be non-empty before anything is read or written.
_mtype = parent._getobjectvalue("GP001", (byte) 0);
_mno = parent._getobjectvalue("GP002", (byte) 0);
continue;

case 4:
this.state = 7;
if (_mtype.length() == 0) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
parent._merp._msgboxasync2("\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 10;
if (_mno.length() == 0) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_sb2.Initialize();
_sb3.Initialize();
// _madd counts changed header fields starting from -1. After the first change it is 0, so "_madd >
// -1" means at least one field goes into the UPDATE.
_madd = -1;
_mgridname = "COPGP";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erpcombobox();
_mgrid = "";
continue;

case 11:
//if
this.state = 20;
// _m_arylog is indexed by the edit mode, so it needs an entry for every value _m_isedit takes
// here.
if (parent._m_arylog[parent._m_isedit]) {
this.state = 13;
}
continue;

case 13:
// log header with the key fields
this.state = 14;
_sblog.Initialize();
_sblog.Append("KEY:");
// Chr(13) followed by "\n" gives a CR LF line break in the log text.
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("GP001=[" + _mtype + "]");
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("GP002=[" + _mno + "]");
continue;

case 14:
//if
this.state = 19;
if (parent._m_isedit == 1) {
this.state = 16;
continue;
}
this.state = 18;
continue;

case 16:
this.state = 19;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
continue;

case 18:
this.state = 19;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
continue;

case 19:
this.state = 20;
continue;

case 20:
//for each view on the edit panel
this.state = 71;
_obj = new ConcreteViewWrapper();
// Every view under the edit panel is visited, nested ones included; only combo boxes bound to the
// COPGP grid are used.
allViews = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = allViews.getSize();
this.state = 189;
continue;

case 22:
this.state = 23;
continue;

case 23:
//if
this.state = 70;
if (_obj.getTag() instanceof erpcombobox) {
this.state = 25;
}
continue;

case 25:
this.state = 26;
_cob = (erpcombobox) _obj.getTag();
_mname = _cob._getname();
_mgrid = _cob._getgrid();
continue;

case 26:
//if
this.state = 69;
if (_mgrid.equals(_mgridname)) {
this.state = 28;
}
continue;

case 28:
this.state = 29;
_mattrib = _cob._getattrib();
continue;

case 29:
//if
this.state = 68;
// The lists are wrapped in underscores and tested with > 0 so that an empty attribute, which
// indexOf finds at 0, never matches. For example "F" is found at 1 and matches.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
this.state = 31;
}
continue;

case 31:
this.state = 32;
_mnew = _cob._gettext();
continue;

case 32:
//if
this.state = 43;
if (_mnew.length() == 0) {
this.state = 34;
}
continue;

case 34:
this.state = 35;
continue;

case 35:
//if required field is empty
this.state = 42;
// Only these attributes are mandatory; other attributes may be saved empty.
if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
this.state = 37;
}
continue;

case 37:
// look up the field caption for the message
this.state = 38;
_sb.Initialize();
_sb.Append("\t").Append(_cob._getgrid());
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mname);
// The caption is fetched so the message can show it next to the field name; the result arrives in
// _resustr at state 191.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
        "SELECT TT" + erppublic._languagegrid + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2",
        _sb.ToString()));
this.state = 191;
return;

case 38:
//if
this.state = 41;
if (!_mnoshow) {
this.state = 40;
}
continue;

case 40:
this.state = 41;
_cob._requestfocus();
parent._merp._msgboxasync2(erppublic._strformat(ba,
        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
        new String[]{_resustr, _mname}), "\u63d0\u793a");
continue;

case 41:
this.state = 42;
Common.ReturnFromResumableSub(this, false);
return;

case 42:
this.state = 43;
continue;

case 43:
this.state = 44;
_mfieltype = _cob._getfieldtype();
continue;

case 44:
//if numeric or text field type
this.state = 49;
// Same underscore test as the attribute lists. Numeric types are normalised with _val, text types
// are cut to the combo's maximum length, and other types pass unchanged.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
this.state = 46;
continue;
}
if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
this.state = 48;
}
continue;

case 46:
this.state = 49;
_mnew = erppublic._val(ba, _mnew);
continue;

case 48:
this.state = 49;
_mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
continue;

case 49:
this.state = 50;
_mold = _cob._getback();
continue;

case 50:
//if changed or inserting
this.state = 67;
// In edit mode unchanged fields are left out of the UPDATE. In insert mode every field is written,
// since the row created at state 100 holds none of them.
if (_mnew.equals(_mold) && parent._m_isedit != 1) {
continue;
}
this.state = 52;
continue;

case 52:
this.state = 53;
_madd++;
// Each field adds ",name=?" with a leading comma that is stripped at 816. _sb3 receives the value
// in the same order, so placeholders and values line up.
_sb2.Append(",").Append(_mname).Append("=?");
continue;

case 53:
//if
this.state = 56;
if (_mnew.indexOf("\t") > -1) {
this.state = 55;
}
continue;

case 55:
this.state = 56;
// Tabs are removed because _sb3 separates parameters with tabs; a tab inside a value would shift
// every later parameter.
_mnew = _mnew.replace("\t", "");
continue;

case 56:
this.state = 57;
_sb3.Append("\t").Append(_mnew);
continue;

case 57:
//if
this.state = 66;
if (parent._m_arylog[parent._m_isedit]) {
this.state = 59;
}
continue;

case 59:
this.state = 60;
continue;

case 60:
//if
this.state = 65;
if (parent._m_isedit == 2) {
this.state = 62;
continue;
}
this.state = 64;
continue;

case 62:
this.state = 65;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("= From [").Append(_mold)
        .Append("] To [").Append(_mnew).Append("]");
continue;

case 64:
this.state = 65;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
continue;

case 65:
this.state = 66;
continue;

case 66:
this.state = 67;
continue;

case 67:
this.state = 68;
continue;

case 68:
this.state = 69;
continue;

case 69:
this.state = 70;
continue;

case 70:
this.state = 190;
continue;

case 71:
// check whether the header record already exists
this.state = 72;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
        "SELECT COPGP.CreateDate,COPGP.FLag FROM COPGP WHERE GP001=@0 AND GP002=@1",
        _sb.ToString()));
this.state = 192;
return;

case 72:
//if
this.state = 113;
// Index 1 is read as the matching row, so a size above 1 means the header already exists.
if (_listrs.getSize() > 1) {
this.state = 74;
continue;
}
this.state = 96;
continue;

case 74:
this.state = 75;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
continue;

case 75:
//if
this.state = 94;
// When inserting, an existing record stops the save. A positive answer opens that record instead,
// and either way the save returns false.
if (parent._m_isedit == 1) {
this.state = 77;
continue;
}
this.state = 83;
continue;

case 77:
this.state = 78;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
        "\u5355\u636e\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
        "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "",
        erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 193;
return;

case 78:
//if
this.state = 81;
if (_answer == parent._merp._positive) {
this.state = 80;
}
continue;

case 80:
this.state = 81;
parent._cmdbrow("*", _mno, false);
continue;

case 81:
this.state = 94;
Common.ReturnFromResumableSub(this, false);
return;

case 83:
this.state = 84;
_mcreatedate = BA.ObjectToString(_temprs.Get("0"));
continue;

case 84:
//if the record was changed elsewhere
this.state = 93;
// Column "1" is FLag, which every header update increments. A value different from _lastflag means
// another save happened since this record was loaded.
if (parent._lastflag != BA.ObjectToNumber(_temprs.Get("1"))) {
this.state = 86;
}
continue;

case 86:
this.state = 87;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
        "\u5f53\u524d\u6570\u636e\u53ef\u80fd\u5df2\u88ab\u4fee\u6539\u8fc7\uff01\u662f\u5426\u7acb\u5373\u6253\u5f00\u67e5\u770b\uff1f\u9009\u5426\u5219\u8986\u76d6\uff01",
        "\u63d0\u793a", "\u8986\u76d6", "\u6253\u5f00", "\u8fd4\u56de",
        erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 194;
return;

case 87:
//if
this.state = 92;
// The cancel answer opens the record and then still continues saving. The negative answer stops,
// and the positive answer falls through and overwrites.
if (_answer == parent._merp._cancel) {
this.state = 89;
continue;
}
if (_answer == parent._merp._negative) {
this.state = 91;
}
continue;

case 89:
this.state = 92;
parent._cmdbrow("*", _mno, false);
continue;

case 91:
this.state = 92;
Common.ReturnFromResumableSub(this, false);
return;

case 92:
this.state = 93;
continue;

case 93:
this.state = 94;
continue;

case 94:
this.state = 113;
continue;

case 96:
this.state = 97;
continue;

case 97:
//if
this.state = 100;
// Editing needs an existing header, so a missing one ends the save.
if (parent._m_isedit == 2) {
this.state = 99;
}
continue;

case 99:
this.state = 100;
parent._merp._msgboxasync2("\u5355\u636e\u4fe1\u606f\u4e0d\u5b58\u5728!", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 100:
// create the header record
this.state = 101;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(erppublic._landinggroup);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
        "INSERT INTO COPGP(GP001,GP002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",
        _sb.ToString()));
this.state = 195;
return;

case 101:
//if
this.state = 112;
// _resustr is read as the count of inserted rows. Zero or a non-number reports failure and returns
// false at state 198.
if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
this.state = 103;
continue;
}
this.state = 111;
continue;

case 103:
this.state = 104;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
        "SELECT CreateDate FROM COPGP WHERE GP001=@0 AND GP002=@1", _sb.ToString()));
this.state = 196;
return;

case 104:
//if
this.state = 109;
// A result of 0 means the new row could not be read back, so there is no CreateDate to key the
// update on; the save stops at state 197.
if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
this.state = 106;
continue;
}
this.state = 108;
continue;

case 106:
this.state = 109;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
        "\u5355\u636e\u4fe1\u606f\u4e22\u5931!",
        "\u63d0\u793a", "\u786e\u5b9a", "", "",
        erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
this.state = 197;
return;

case 108:
this.state = 109;
_mcreatedate = _resustr;
continue;

case 109:
this.state = 112;
continue;

case 111:
this.state = 112;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
        "\u5355\u636e\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
        "\u63d0\u793a", "\u786e\u5b9a", "", "",
        erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
this.state = 198;
return;

case 112:
this.state = 113;
continue;

case 113:
//if
this.state = 122;
if (parent._m_isedit == 1) {
this.state = 115;
}
continue;

case 115:
this.state = 116;
continue;

case 116:
//if
this.state = 121;
if (parent._allrecnid.getSize() > 1) {
this.state = 118;
continue;
}
this.state = 120;
continue;

case 118:
this.state = 121;
// Index 0 of _allrecnid holds the position where the new record id is inserted. A list with at
// most one entry is reset to [1, CreateDate].
parent._allrecnid.InsertAt((int) BA.ObjectToNumber(parent._allrecnid.Get(0)), _mcreatedate);
continue;

case 120:
this.state = 121;
parent._allrecnid.Initialize();
parent._allrecnid.Add(1);
parent._allrecnid.Add(_mcreatedate);
continue;

case 121:
this.state = 122;
continue;

case 122:
// detail grid
this.state = 123;
_mcopgq = new erpgrid();
// Chr(8) separates the sections of the grid save string.
_vbback = BA.ObjectToString(Common.Chr(8));
_a = _mtype + "\t" + _mno;
_sb.Initialize();
_mcopgq = (erpgrid) parent._svp2.GetView(0).getTag();
_mcopgq._refresh();
continue;

case 123:
//if
this.state = 136;
if (_mcopgq._getischange()) {
this.state = 125;
continue;
}
this.state = 135;
continue;

case 125:
this.state = 126;
_b = parent._funreadgrid(_mcopgq, _vbback);
continue;

case 126:
//if
this.state = 133;
if (_b.length() > 0) {
this.state = 128;
}
continue;

case 128:
this.state = 129;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_b);
Common.WaitFor("complete", ba, this, _run._asp5("G08", "COP", "subCheckChange", _sb.ToString()));
this.state = 199;
return;

case 129:
//if
this.state = 132;
if (_resustr.length() > 0) {
this.state = 131;
}
continue;

case 131:
this.state = 132;
// This message is not awaited; saving continues while it is shown.
parent._merp._msgbox2async2(_resustr, "\u4fee\u6539\u6570\u636e\u5f02\u5e38",
        "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox48"), true);
continue;

case 132:
this.state = 133;
continue;

case 133:
this.state = 136;
// Section order is fixed: "0," plus program id, _mgridary[21], "COPGQ", _mgridary[19],
// _mgridary[20], then the grid rows keyed by _a ("type\tno").
_sb.Append(_vbback).Append("0,").Append(parent._m_programid);
_sb.Append(_vbback).Append(parent._mgridary[21]);
_sb.Append(_vbback).Append("COPGQ");
_sb.Append(_vbback).Append(parent._mgridary[19]);
_sb.Append(_vbback).Append(parent._mgridary[20]);
_sb.Append(_vbback).Append(_mcopgq._getsavestr(_a));
continue;

case 135:
this.state = 136;
// Without grid changes the string still gets all six separators. That makes 8 characters plus the
// program id, which stays within the 14 tested at 770 for an id of up to 6 characters.
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback)
        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
continue;

case 136:
//if anything to save
this.state = 178;
// Nothing is saved when no header field changed and the grid string is no longer than 14
// characters.
if (_madd <= -1 && _sb.getLength() <= 14) {
this.state = 171;
continue;
}
this.state = 138;
continue;

case 138:
this.state = 139;
continue;

case 139:
//if
this.state = 142;
if (_sb.getLength() > 14) {
this.state = 141;
}
continue;

case 141:
this.state = 142;
// The grid is saved with _lastflag + 1, one above the FLag value loaded with the record.
Common.WaitFor("complete", ba, this,
        parent._cmdsavegrid(_mcopgq, _mtype, _mno, parent._lastflag + 1));
this.state = 200;
return;

case 142:
this.state = 143;
_mfinderr = false;
_sb.Initialize();
continue;

case 143:
//if header fields changed
this.state = 158;
if (_madd > -1) {
this.state = 145;
}
continue;

case 145:
this.state = 146;
// FLag is incremented on every header update, which is what the check at state 84 relies on to
// detect saves from elsewhere.
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
_sb2.Append(",Modifier=?");
_sb3.Append("\t").Append(erppublic._landinguserno);
// substring(1) drops the first field's leading comma; for example ",GP003=?,EditDate=?" becomes
// "GP003=?,EditDate=?".
_mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1) + " WHERE CreateDate=?";
// After the field values the parameters run EditDate, Modifier, then CreateDate for the WHERE
// placeholder; "0" and the SQL text follow as further tab-separated entries.
_sb3.Append("\t").Append(_mcreatedate);
_sb3.Append("\t").Append("0");
_sb3.Append("\t").Append(_mname);
Common.WaitFor("complete", ba, this,
        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
this.state = 201;
return;

case 146:
//if
this.state = 157;
// A result of 0 from ExecuteSql is treated as failure and collected into the toast at 890.
if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
this.state = 148;
continue;
}
this.state = 150;
continue;

case 148:
this.state = 157;
_sb.Append("\n").Append(erppublic._strformat(ba,
        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
_mfinderr = true;
continue;

case 150:
this.state = 151;
continue;

case 151:
//if
this.state = 156;
if (parent._m_isedit == 2) {
this.state = 153;
continue;
}
this.state = 155;
continue;

case 153:
this.state = 156;
_sb.Append("\n").Append(erppublic._strformat(ba, "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!",
        _mgridname));
continue;

case 155:
this.state = 156;
_sb.Append("\n").Append(erppublic._strformat(ba,
        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
continue;

case 156:
this.state = 157;
continue;

case 157:
this.state = 158;
_sb2.Initialize();
_sb3.Initialize();
continue;

case 158:
//if
this.state = 169;
if (_mfinderr) {
this.state = 160;
continue;
}
this.state = 162;
continue;

case 160:
this.state = 169;
// substring(1) drops the leading "\n" of the first collected message.
parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
continue;

case 162:
this.state = 163;
continue;

case 163:
//if
this.state = 168;
if (parent._m_isedit == 1) {
this.state = 165;
continue;
}
this.state = 167;
continue;

case 165:
this.state = 168;
parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
continue;

case 167:
this.state = 168;
parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
continue;

case 168:
this.state = 169;
continue;

case 169:
this.state = 178;
continue;

case 171:
this.state = 172;
continue;

case 172:
//if
this.state = 177;
if (parent._m_isedit == 1) {
this.state = 174;
continue;
}
this.state = 176;
continue;

case 174:
this.state = 177;
parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
continue;

case 176:
this.state = 177;
parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!", true);
continue;

case 177:
this.state = 178;
continue;

case 178:
//if
this.state = 185;
if (parent._m_arylog[parent._m_isedit]) {
this.state = 180;
}
continue;

case 180:
this.state = 181;
continue;

case 181:
//if
this.state = 184;
if (_sblog.getLength() > 0) {
this.state = 183;
}
continue;

case 183:
this.state = 184;
_run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
        erppublic._landinguserno, _mno, _sblog.ToString());
_sblog.Initialize();
continue;

case 184:
this.state = 185;
continue;

case 185:
this.state = 188;
// Leaving edit mode comes only after the log is written. Cancel is awaited first, then refresh,
// then the button bar and paging are restored.
Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
this.state = 202;
return;

case 187:
//catch
this.state = 188;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 188:
this.state = -1;
this.catchState = 0;
continue;

case 189:
this.state = 71;
if (viewIndex < viewCount) {
this.state = 22;
_obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) allViews.Get(viewIndex));
}
continue;

case 190:
this.state = 189;
viewIndex++;
continue;

case 191:
this.state = 38;
_resustr = (String) result[0];
continue;

case 192:
this.state = 72;
_listrs = (List) result[0];
continue;

case 193:
this.state = 78;
_answer = (Integer) result[0];
continue;

case 194:
this.state = 87;
_answer = (Integer) result[0];
continue;

case 195:
this.state = 101;
_resustr = (String) result[0];
continue;

case 196:
this.state = 104;
_resustr = (String) result[0];
continue;

case 197:
this.state = 109;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 198:
this.state = 112;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 199:
this.state = 129;
_resustr = (String) result[0];
continue;

case 200:
this.state = 142;
_resuboolean = (Boolean) result[0];
continue;

case 201:
this.state = 146;
_resustr = (String) result[0];
continue;

case 202:
this.state = 188;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 203;
return;

case 203:
// back to browse mode
this.state = 188;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar(0, "Edit", true);
parent._setbuttonbar(1, "Brow", true);
parent._m_isedit = 0;
parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 3, false);
parent._mviewpager.setPagingEnabled(true);
// Notifies the owner's "<eventname>_SetValue" sub with "SetKeyEvent" once the form is back in
// browse mode.
Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", "");
Common.ReturnFromResumableSub(this, true);
return;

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

    /**
     * Saves the grid rows into COPGQ under the key GQ001=_mtype, GQ002=_mno, GQ003=the row's GQ003
     * cell. A row with no record is inserted, and an existing record gets only its changed fields
     * updated. Then every record of the same GQ001/GQ002 that this save did not stamp with
     * _meditdate is deleted. When parent._m_arylog[parent._m_isedit] is set, each insert, update
     * and delete is logged. The sub always finishes with true.
     */
    public static class ResumableSub_cmdSaveGrid extends BA.ResumableSub {
        int limit111;
        int limit175;
        int limit187;
        int limit193;
        int limit23;
        int limit61;
        int limit81;
        int step111;
        int step175;
        int step187;
        int step193;
        int step23;
        int step61;
        int step81;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _i = 0;
        int _j = 0;
        int _z = 0;
        int _m_count = 0;
        String _mfields = "";
        String _a = "";
        String _b = "";
        String[] _m_fieldformatary = null;
        String[] _m_fieldnameary = null;
        String[] _m_fieldtypeary = null;
        String[] _m_fieldlenary = null;
        int[] _m_ary = null;
        String _mlogstr = "";
        String _vbcrlf = "";
        String[] _m_gridfieldbig5gb = null;
        String _topenfields = "";
        String _minsertfields = "";
        String _mupdatefields = "";
        int _mcol = 0;
        String _d = "";
        int _w = 0;
        String _meditdate = "";
        StringBuilderWrapper _sb1 = null;
        List _listrs = null;
        String _resustr = "";
        Map _temprs = null;
        String[] _c = null;
        copg08 parent;
        erpgrid _grid;
        String _mtype;
        String _mno;
        int _mflag;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _i = 0;
                        _j = 0;
                        _z = 0;
                        _m_count = 0;
                        _mfields = "";
                        _a = "";
                        _b = "";
                        _m_fieldformatary = new String[0];
                        Arrays.fill(_m_fieldformatary, "");
                        _m_fieldnameary = new String[0];
                        Arrays.fill(_m_fieldnameary, "");
                        _m_fieldtypeary = new String[0];
                        Arrays.fill(_m_fieldtypeary, "");
                        _m_fieldlenary = new String[0];
                        Arrays.fill(_m_fieldlenary, "");
                        _m_ary = new int[0];
                        _mlogstr = "";
                        _vbcrlf = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                        // Attrib, Name, Type and Len are parallel arrays with one entry per grid
                        // column. Attrib is later replaced by Format, so it only matters while the
                        // editable columns are chosen.
                        _m_fieldformatary = _grid._gridfieldary("Attrib");
                        _m_fieldnameary = _grid._gridfieldary("Name");
                        _m_fieldtypeary = _grid._gridfieldary("Type");
                        _m_fieldlenary = _grid._gridfieldary("Len");
                        // _j holds three meanings in turn: the last column index here, then the
                        // last grid row (case 16), then the record count minus one from the
                        // stale-record query (case 138).
                        _j = _m_fieldnameary.length - 1;
                        _m_ary = new int[_m_fieldnameary.length];
                        _mfields = "";
                        _a = "";
                        _m_count = -1;
                        continue;
                    case 1:
                        // collect the editable grid columns
                        state = 12;
                        step23 = 1;
                        limit23 = _j;
                        _i = 1;
                        state = 127;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        // The leading underscore puts nothing at position 0, so "> 0" accepts only
                        // codes found after it, such as "F" at index 1.
                        if ("_F_W_M_B_E_".indexOf(_m_fieldformatary[_i]) > 0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        // Columns of type E are included only when parent._m_isedit is 1.
                        if (parent._m_isedit != 1 && _m_fieldtypeary[_i].equals("E")) {
                            continue;
                        }
                        state = 9;
                        continue;
                    case 9:
                        state = 10;
                        // _m_ary maps parameter number to grid column. For example, if editable
                        // columns 2 and 5 are found, _mfields is "N2,N5", _a is "@0,@1,", _m_count
                        // is 1, _m_ary[0] is 2 and _m_ary[1] is 5.
                        _mfields = _mfields + "," + _m_fieldnameary[_i];
                        _m_count++;
                        _a = _a + "@" + BA.NumberToString(_m_count) + ",";
                        _m_ary[_m_count] = _i;
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 128;
                        continue;
                    case 12:
                        state = 13;
                        // drop the leading comma
                        if (_mfields.length() > 0) {
                            _mfields = _mfields.substring(1);
                        }
                        continue;
                    case 13:
                        state = 16;
                        if (_mfields.length() == 0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        // Used when no column qualifies, so the SELECT and INSERT still have one
                        // field: CompanyNo taken from grid column 1 as @0.
                        _mfields = "CompanyNo";
                        _m_count = 0;
                        _a = "@0,";
                        _m_ary[0] = 1;
                        continue;
                    case 16:
                        state = 17;
                        _m_fieldformatary = _grid._gridfieldary("Format");
                        _m_gridfieldbig5gb = _grid._gridfieldary("Big5");
                        // These statements are built from _a before the row loop reuses _a for
                        // each row's GQ003 value. Moving them below that loop would put the key
                        // value into the SQL.
                        _topenfields = "SELECT " + _mfields + " FROM COPGQ WHERE GQ001=@0 AND GQ002=@1 AND GQ003=@2";
                        _sb.Initialize();
                        _sb.Append("INSERT INTO COPGQ (").Append(_mfields);
                        _sb.Append(",GroupNo,Creator,EditDate,GQ001,GQ002,GQ003) VALUES (").Append(_a);
                        // The six trailing columns follow the field placeholders. With _m_count 1,
                        // GroupNo..GQ003 take @2..@7, and the parameter string in case 48 must
                        // supply values in that exact order.
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 1)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 2)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 3)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 4)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 5)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 6)).Append(")");
                        _minsertfields = _sb.ToString();
                        _mupdatefields = "";
                        _j = _grid._getrows() - 1;
                        // Every row's key is read from this column, and its Big5 attribute decides
                        // how the key cell is converted.
                        _mcol = _grid._getfieldsindex("GQ003");
                        _d = "";
                        _w = 0;
                        // Taken once so every insert and update in this save carries the same
                        // EditDate. The stale-record query and DELETE rely on that value to tell
                        // saved rows from the rest.
                        _meditdate = erppublic._getdati(ba, false, "", 0, "");
                        _sb1 = new StringBuilderWrapper();
                        _run._initialize(ba);
                        continue;
                    case 17:
                        // walk the grid rows
                        state = 95;
                        step61 = 1;
                        limit61 = _j;
                        // Grid rows are walked from 1 to _getrows()-1, so row 0 is never saved.
                        _i = 1;
                        state = 129;
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 25;
                        // A Big5 attribute of "0" means the cell text is used as is. Any other
                        // value is parsed as a number and passed to erppublic._savestr as a byte.
                        if (_m_gridfieldbig5gb[_mcol].equals("0")) {
                            state = 22;
                            continue;
                        }
                        state = 24;
                        continue;
                    case 22:
                        state = 25;
                        _a = _grid._textbycheck(_i, _mcol);
                        continue;
                    case 24:
                        state = 25;
                        _a = erppublic._savestr(ba, _grid._textbycheck(_i, _mcol),
                                (byte) (int) Double.parseDouble(_m_gridfieldbig5gb[_mcol]));
                        continue;
                    case 25:
                        state = 94;
                        // Rows with an empty GQ003 cell are skipped. Their records keep an older
                        // EditDate, so the delete phase removes them.
                        if (_a.length() > 0) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        _sb.Initialize();
                        // Parameters are passed as one string with a tab before each value, in @0,
                        // @1, @2 order.
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append(_a);
                        // resume returns here, and case 131 picks up result[0] as the record list
                        // once "complete" fires. Every WaitFor below follows the same pattern.
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0), _topenfields, _sb.ToString()));
                        state = 131;
                        return;
                    case 28:
                        // no existing record: insert, otherwise update
                        state = 93;
                        // Records start at list index 1, so fewer than two entries means no record
                        // exists for this key.
                        if (_listrs.getSize() < 2) {
                            state = 30;
                            continue;
                        }
                        state = 57;
                        continue;
                    case 30:
                        state = 31;
                        continue;
                    case 31:
                        state = 34;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 33;
                        }
                        continue;
                    case 33:
                        state = 34;
                        // Assigned fresh rather than appended, so log text from an earlier row
                        // does not carry into this one.
                        _mlogstr = "KEY:";
                        _mlogstr = _mlogstr + _vbcrlf + "GQ001=[" + _mtype + "]";
                        _mlogstr = _mlogstr + _vbcrlf + "GQ002=[" + _mno + "]";
                        _mlogstr = _mlogstr + _vbcrlf + "GQ003=[" + _a + "]";
                        continue;
                    case 34:
                        state = 35;
                        _sb.Initialize();
                        continue;
                    case 35:
                        state = 48;
                        step81 = 1;
                        limit81 = _m_count;
                        _z = 0;
                        state = 132;
                        continue;
                    case 37:
                        state = 38;
                        continue;
                    case 38:
                        state = 43;
                        // Each field value is converted with its own column's Big5 attribute,
                        // found through _m_ary.
                        if (!_m_gridfieldbig5gb[_m_ary[_z]].equals("0")) {
                            state = 40;
                            continue;
                        }
                        state = 42;
                        continue;
                    case 40:
                        state = 43;
                        _b = erppublic._savestr(ba, _grid._textbycheck(_i, _m_ary[_z]),
                                (byte) (int) Double.parseDouble(_m_gridfieldbig5gb[_m_ary[_z]]));
                        continue;
                    case 42:
                        state = 43;
                        _b = _grid._textbycheck(_i, _m_ary[_z]);
                        continue;
                    case 43:
                        state = 44;
                        _sb.Append("\t").Append(_b);
                        continue;
                    case 44:
                        state = 47;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 46;
                        }
                        continue;
                    case 46:
                        state = 47;
                        _mlogstr = _mlogstr + _vbcrlf + _m_fieldnameary[_m_ary[_z]] + "=[" + _b + "]";
                        continue;
                    case 47:
                        state = 133;
                        continue;
                    case 48:
                        state = 49;
                        // These values must follow the field values in the same order as the six
                        // trailing placeholders of _minsertfields.
                        _sb.Append("\t").Append(erppublic._landinggroup);
                        _sb.Append("\t").Append(erppublic._landinguserno);
                        _sb.Append("\t").Append(_meditdate);
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append(_a);
                        Common.WaitFor("complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 2, _minsertfields, _sb.ToString()));
                        state = 134;
                        return;
                    case 49:
                        state = 52;
                        // Any result other than "1" is treated as a failed insert. The loop still
                        // goes on to the next row.
                        if (!_resustr.equals("1")) {
                            state = 51;
                        }
                        continue;
                    case 51:
                        state = 52;
                        parent._merp._toastmessageshow2("\u5199\u5165\u5931\u8d25", false);
                        continue;
                    case 52:
                        state = 55;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 54;
                        }
                        continue;
                    case 54:
                        state = 55;
                        _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                erppublic._landinguserno, _mtype + "-" + _mno + "-" + _a, _mlogstr);
                        continue;
                    case 55:
                        state = 93;
                        continue;
                    case 57:
                        state = 58;
                        _mupdatefields = "";
                        _mlogstr = "";
                        // _w starts at -1 so the first changed field becomes @0.
                        _w = -1;
                        _temprs = new Map();
                        // The record's values are keyed "0", "1", ... in SELECT order, which
                        // matches _z and therefore _m_ary.
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        _sb.Initialize();
                        continue;
                    case 58:
                        state = 81;
                        step111 = 1;
                        limit111 = _m_count;
                        _z = 0;
                        state = 135;
                        continue;
                    case 60:
                        state = 61;
                        continue;
                    case 61:
                        state = 66;
                        if (!_m_gridfieldbig5gb[_m_ary[_z]].equals("0")) {
                            state = 63;
                            continue;
                        }
                        state = 65;
                        continue;
                    case 63:
                        state = 66;
                        _b = erppublic._savestr(ba, _grid._textbycheck(_i, _m_ary[_z]),
                                (byte) (int) Double.parseDouble(_m_gridfieldbig5gb[_m_ary[_z]]));
                        continue;
                    case 65:
                        state = 66;
                        _b = _grid._textbycheck(_i, _m_ary[_z]);
                        continue;
                    case 66:
                        // normalise the stored value by field type before comparing
                        state = 73;
                        // The stored value is shaped like the grid text before comparing. The
                        // first type set goes through erppublic._val. The second set is cut to the
                        // column's Len by erppublic._left. All other types are compared as stored.
                        if ("_B_G_J_L_N_S_T_U_".indexOf(_m_fieldtypeary[_m_ary[_z]]) > 0) {
                            state = 68;
                            continue;
                        }
                        if ("_C_E_F_H_R_V_".indexOf(_m_fieldtypeary[_m_ary[_z]]) > 0) {
                            state = 70;
                            continue;
                        }
                        state = 72;
                        continue;
                    case 68:
                        state = 73;
                        _d = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))));
                        continue;
                    case 70:
                        state = 73;
                        _d = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z)));
                        _d = erppublic._left(ba, _d, (int) Double.parseDouble(_m_fieldlenary[_m_ary[_z]]));
                        continue;
                    case 72:
                        state = 73;
                        _d = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z)));
                        continue;
                    case 73:
                        state = 80;
                        // Only fields whose value differs are added to SET and to the parameters,
                        // so the parameter count follows _w.
                        if (!_b.equals(_d)) {
                            state = 75;
                        }
                        continue;
                    case 75:
                        state = 76;
                        _w++;
                        _sb.Append("\t").Append(_b);
                        _mupdatefields = _mupdatefields + _m_fieldnameary[_m_ary[_z]] + "=@" + BA.NumberToString(_w)
                                + ",";
                        continue;
                    case 76:
                        state = 79;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 78;
                        }
                        continue;
                    case 78:
                        state = 79;
                        _mlogstr = _mlogstr + _vbcrlf + _m_fieldnameary[_m_ary[_z]] + "= From [" + _d + "] To [" + _b
                                + "]";
                        continue;
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = 136;
                        continue;
                    case 81:
                        state = 82;
                        // The update always writes FLag, Modifier and EditDate, even when no field
                        // changed. This restamps the record with _meditdate so the delete phase
                        // keeps it.
                        _sb.Append("\t").Append(BA.NumberToString(_mflag));
                        _sb.Append("\t").Append(erppublic._landinguserno);
                        _sb.Append("\t").Append(_meditdate);
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append(_a);
                        _sb1.Initialize();
                        // _mupdatefields ends with a comma, which the FLag term completes. If
                        // fields at _z 0 and 2 changed, _w is 1 and the statement reads
                        // "F0=@0,F2=@1,FLag=@2,Modifier=@3,EditDate=@4 WHERE GQ001=@5 AND GQ002=@6
                        // AND GQ003=@7".
                        _sb1.Append("UPDATE COPGQ SET ").Append(_mupdatefields);
                        _sb1.Append("FLag=@").Append(BA.NumberToString(_w + 1)).Append(",");
                        _sb1.Append("Modifier=@").Append(BA.NumberToString(_w + 2)).Append(",");
                        _sb1.Append("EditDate=@").Append(BA.NumberToString(_w + 3)).Append(" WHERE ");
                        _sb1.Append("GQ001=@").Append(BA.NumberToString(_w + 4)).Append(" AND ");
                        _sb1.Append("GQ002=@").Append(BA.NumberToString(_w + 5)).Append(" AND ");
                        _sb1.Append("GQ003=@").Append(BA.NumberToString(_w + 6));
                        Common.WaitFor("complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 2, _sb1.ToString(), _sb.ToString()));
                        state = 137;
                        return;
                    case 82:
                        state = 85;
                        // Any result other than "1" is treated as a failed update. The loop goes
                        // on.
                        if (!_resustr.equals("1")) {
                            state = 84;
                        }
                        continue;
                    case 84:
                        state = 85;
                        parent._merp._toastmessageshow2("\u66f4\u65b0\u5931\u8d25", false);
                        continue;
                    case 85:
                        state = 92;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 87;
                        }
                        continue;
                    case 87:
                        state = 88;
                        continue;
                    case 88:
                        state = 91;
                        // An update that changed no field writes no log entry.
                        if (_mlogstr.length() > 0) {
                            state = 90;
                        }
                        continue;
                    case 90:
                        state = 91;
                        _d = "KEY:";
                        _d = _d + _vbcrlf + "GQ001=[" + _mtype + "]";
                        _d = _d + _vbcrlf + "GQ002=[" + _mno + "]";
                        _d = _d + _vbcrlf + "GQ003=[" + _a + "]";
                        _d = _d + _vbcrlf + "EDIT:";
                        _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                erppublic._landinguserno, _mtype + "-" + _mno + "-" + _a, _d + _mlogstr);
                        continue;
                    case 91:
                        state = 92;
                        continue;
                    case 92:
                        state = 93;
                        continue;
                    case 93:
                        state = 94;
                        continue;
                    case 94:
                        state = 130;
                        continue;
                    case 95:
                        // rows not touched by this save are the ones to delete
                        state = 96;
                        // _sb1 holds GQ001, GQ002 and _meditdate, and is not rebuilt afterwards.
                        // The DELETE in case 121 and the COUNT in case 122 reuse it, so nothing in
                        // between may reinitialise _sb1.
                        _sb1.Initialize();
                        _sb1.Append("\t").Append(_mtype);
                        _sb1.Append("\t").Append(_mno);
                        _sb1.Append("\t").Append(_meditdate);
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT CreateDate,GQ003 FROM COPGQ WHERE GQ001=@0 AND GQ002=@1 AND EditDate<>@2",
                                _sb1.ToString()));
                        state = 138;
                        return;
                    case 96:
                        state = 119;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 98;
                        }
                        continue;
                    case 98:
                        state = 99;
                        continue;
                    case 99:
                        state = 118;
                        if (_j > 0) {
                            state = 101;
                        }
                        continue;
                    case 101:
                        state = 102;
                        // Each stale record gets five slots starting at 1, 6, 11, ... For example,
                        // with _j of 2, _c has 11 entries, record 1 fills _c[1..5] and record 2
                        // fills _c[6..10].
                        _c = new String[_j * 5 + 1];
                        Arrays.fill(_c, "");
                        _z = 0;
                        continue;
                    case 102:
                        state = 105;
                        step175 = 5;
                        limit175 = _j * 5;
                        _i = 1;
                        state = 139;
                        continue;
                    case 104:
                        state = 140;
                        _z++;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_z));
                        // Slot _i holds the value looked up by CreateDate in case 108, and slot
                        // _i+1 holds the GQ003 shown in the log.
                        _c[_i] = BA.ObjectToString(_temprs.Get("0"));
                        _c[_i + 1] = BA.ObjectToString(_temprs.Get("1"));
                        _c[_i + 2] = BA.ObjectToString(_temprs.Get("2"));
                        _c[_i + 3] = BA.ObjectToString(_temprs.Get("3"));
                        _c[_i + 4] = BA.ObjectToString(_temprs.Get("4"));
                        continue;
                    case 105:
                        state = 106;
                        _d = "KEY:";
                        _d = _d + _vbcrlf + "GQ001=[" + _mtype + "]";
                        _d = _d + _vbcrlf + "GQ002=[" + _mno + "]";
                        continue;
                    case 106:
                        state = 117;
                        step187 = 5;
                        limit187 = _j * 5;
                        _i = 1;
                        state = 141;
                        continue;
                    case 108:
                        state = 109;
                        // Reads each stale record's field values by CreateDate only so they can be
                        // logged. The delete itself is a single statement afterwards.
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT " + _mfields + " FROM COPGQ WHERE CreateDate=@0", "\t" + _c[_i]));
                        state = 143;
                        return;
                    case 109:
                        state = 116;
                        // A record that no longer matches on CreateDate is skipped without a log
                        // entry.
                        if (_listrs.getSize() > 1) {
                            state = 111;
                        }
                        continue;
                    case 111:
                        state = 112;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        _mlogstr = _d + _vbcrlf + "GQ003=[" + _c[_i + 1] + "]";
                        _mlogstr = _mlogstr + _vbcrlf + "DELETE:" + _c[_i];
                        continue;
                    case 112:
                        state = 115;
                        step193 = 1;
                        limit193 = _m_count;
                        _z = 0;
                        state = 144;
                        continue;
                    case 114:
                        state = 145;
                        // Field values come back keyed by position in _mfields, matched to names
                        // through _m_ary.
                        _mlogstr = _mlogstr + _vbcrlf + _m_fieldnameary[_m_ary[_z]] + "=["
                                + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))) + "]";
                        continue;
                    case 115:
                        state = 116;
                        _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                erppublic._landinguserno,
                                _mtype + "-" + _mno + "-" + _c[_i + 1] + "-" + _c[_i + 2] + "-" + _c[_i + 3] + "-"
                                + _c[_i + 4], _mlogstr);
                        continue;
                    case 116:
                        state = 142;
                        continue;
                    case 117:
                        state = 118;
                        continue;
                    case 118:
                        state = 119;
                        continue;
                    case 119:
                        state = 122;
                        // The DELETE is sent only when the earlier query found at least one stale
                        // record.
                        if (_j > 0) {
                            state = 121;
                        }
                        continue;
                    case 121:
                        state = 122;
                        Common.WaitFor("complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 2,
                                "DELETE FROM COPGQ WHERE GQ001=@0 And GQ002=@1 And EditDate<>@2", _sb1.ToString()));
                        state = 146;
                        return;
                    case 122:
                        // rows that could not be deleted are still there
                        state = 123;
                        // Uses the same three parameters in _sb1 as the DELETE, so it counts
                        // exactly the records that DELETE targeted.
                        Common.WaitFor("complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 1,
                                "SELECT COUNT(-1) FROM COPGQ WHERE GQ001=@0 AND GQ002=@1 AND EditDate<>@2",
                                _sb1.ToString()));
                        state = 147;
                        return;
                    case 123:
                        state = 126;
                        // Any count other than "0" is passed into the message through the {0}
                        // placeholder of erppublic._strformat.
                        if (!_resustr.equals("0")) {
                            state = 125;
                        }
                        continue;
                    case 125:
                        state = 126;
                        parent._merp._msgboxasync2(erppublic._strformat(ba,
                                "\u88ab\u5220\u9664\u7684\u8d44\u6599\u5f53\u4e2d\u6709{0}\u6761\u5de5\u827a\u8def\u7ebf\u4e2d\u56e0\u6709\u5b8c\u5de5\u6570\u91cf\u65e0\u6cd5\u5220\u9664\uff01",
                                _resustr), "\u63d0\u793a");
                        continue;
                    case 126:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 127:
                        state = 12;
                        if (step23 > 0 && _i <= limit23 || step23 < 0 && _i >= limit23) {
                            state = 3;
                        }
                        continue;
                    case 128:
                        state = 127;
                        _i += step23;
                        continue;
                    case 129:
                        state = 95;
                        if (step61 > 0 && _i <= limit61 || step61 < 0 && _i >= limit61) {
                            state = 19;
                        }
                        continue;
                    case 130:
                        state = 129;
                        _i += step61;
                        continue;
                    case 131:
                        state = 28;
                        _listrs = (List) result[0];
                        continue;
                    case 132:
                        state = 48;
                        if (step81 > 0 && _z <= limit81 || step81 < 0 && _z >= limit81) {
                            state = 37;
                        }
                        continue;
                    case 133:
                        state = 132;
                        _z += step81;
                        continue;
                    case 134:
                        state = 49;
                        _resustr = (String) result[0];
                        continue;
                    case 135:
                        state = 81;
                        if (step111 > 0 && _z <= limit111 || step111 < 0 && _z >= limit111) {
                            state = 60;
                        }
                        continue;
                    case 136:
                        state = 135;
                        _z += step111;
                        continue;
                    case 137:
                        state = 82;
                        _resustr = (String) result[0];
                        continue;
                    case 138:
                        state = 96;
                        _listrs = (List) result[0];
                        _j = _listrs.getSize() - 1;
                        continue;
                    case 139:
                        state = 105;
                        if (step175 > 0 && _i <= limit175 || step175 < 0 && _i >= limit175) {
                            state = 104;
                        }
                        continue;
                    case 140:
                        state = 139;
                        _i += step175;
                        continue;
                    case 141:
                        state = 117;
                        if (step187 > 0 && _i <= limit187 || step187 < 0 && _i >= limit187) {
                            state = 108;
                        }
                        continue;
                    case 142:
                        state = 141;
                        _i += step187;
                        continue;
                    case 143:
                        state = 109;
                        _listrs = (List) result[0];
                        continue;
                    case 144:
                        state = 115;
                        if (step193 > 0 && _z <= limit193 || step193 < 0 && _z >= limit193) {
                            state = 114;
                        }
                        continue;
                    case 145:
                        state = 144;
                        _z += step193;
                        continue;
                    case 146:
                        state = 122;
                        _resustr = (String) result[0];
                        continue;
                    case 147:
                        state = 123;
                        _resustr = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
public ResumableSub_cmdSaveGrid(com.pelrador.cop.copg08 parent, erpgrid erpgrid1, String s, String s1, int i) {
this.parent = parent;
this._grid = erpgrid1;
this._mtype = s;
this._mno = s1;
this._mflag = i;
}
int firstLoopLimit;
int secondLoopLimit;
int thirdLoopLimit;
int fourthLoopLimit;
int fifthLoopLimit;
int sixthLoopLimit;
int seventhLoopLimit;
int firstLoopStep;
int secondLoopStep;
int thirdLoopStep;
int fourthLoopStep;
int fifthLoopStep;
int sixthLoopStep;
int seventhLoopStep;
    }

	/**
	 * Resumable routine that un-approves the current document. It resolves to true on success, and
	 * to false on missing permission, no record, a server failure or any exception.
	 */
	public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mgp001 = "";
		String _mgp002 = "";
		List _listrs = null;
		String _result1 = "";
		int _answer = 0;
		copg08 parent;
		boolean _mnoshow;

		public ResumableSub_cmdUnApproved(copg08 parent, boolean noShow) {
			this.parent = parent;
			this._mnoshow = noShow;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each WaitFor sets the state that receives its result in result[0]. An exception
			// jumps to catchState, or propagates when catchState is 0.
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
						this.state = 34;
						this.catchState = 33;
						this.state = 3;
						break;
					case 3:
						this.state = 4;
						this.catchState = 33;
						_run = new erprun();
						_sb = new StringBuilderWrapper();
						_temprs = new Map();
						_mgp001 = parent._getobjectvalue("GP001", (byte) 0);
						_mgp002 = parent._getobjectvalue("GP002", (byte) 0);
						break;
					case 4:
						// The sixth flag of the current page's permission string allows un-approving
						this.state = 7;
						if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
								.substring(5, 6).equals("Y")) {
							this.state = 6;
						}
						break;
					case 6:
						this.state = 7;
						parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
						Common.ReturnFromResumableSub(this, false);
						return;
					case 7:
						this.state = 8;
						_run._initialize(ba);
						_sb.Initialize();
						_sb.Append("\t").Append("COPGQ");
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(1),
										"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",
										_sb.ToString()));
						this.state = 35;
						return;
					case 8:
						this.state = 31;
						// Rows are read from index 1. A list of one entry or fewer is treated as
						// no matching record.
						if (_listrs.getSize() > 1) {
							this.state = 10;
							break;
						}
						this.state = 26;
						break;
					case 10:
						this.state = 11;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
								(java.util.Map) _listrs.Get(1));
						_sb.Initialize();
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
						_sb.Append("\t").Append(_mgp001);
						// Chr(8) joins the two key values inside one parameter, while tabs
						// separate the parameters themselves.
						_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgp002);
						Common.WaitFor("complete", ba, this,
								_run._asp5("G08", "COP", "UnApproved", _sb.ToString()));
						this.state = 36;
						return;
					case 11:
						this.state = 24;
						// Only the reply "1" means success. Any other reply is shown as the
						// failure text.
						if (_result1.equals("1")) {
							this.state = 13;
							break;
						}
						this.state = 19;
						break;
					case 13:
						this.state = 14;
						break;
					case 14:
						this.state = 17;
						// With noShow set, neither the toast nor the refresh runs, but the
						// true/false result is still returned.
						if (!_mnoshow) {
							this.state = 16;
						}
						break;
					case 16:
						this.state = 17;
						parent._merp._toastmessageshow2("\u64a4\u5ba1\u6210\u529f\uff01", false);
						parent._cmdrefresh();
						break;
					case 17:
						this.state = 24;
						Common.ReturnFromResumableSub(this, true);
						return;
					case 19:
						this.state = 20;
						break;
					case 20:
						this.state = 23;
						if (!_mnoshow) {
							this.state = 22;
						}
						break;
					case 22: {
						this.state = 23;
						CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
						Common.WaitFor("complete", ba, this,
								parent._merp._msgbox2async2(_result1, "\u64a4\u5ba1\u5931\u8d25", "\u786e\u5b9a", "",
										"", icon, true));
						this.state = 37;
						return;
					}
					case 23:
						this.state = 24;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 24:
						this.state = 31;
						break;
					case 26:
						this.state = 27;
						break;
					case 27:
						this.state = 30;
						if (!_mnoshow) {
							this.state = 29;
						}
						break;
					case 29: {
						this.state = 30;
						CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
						Common.WaitFor("complete", ba, this,
								parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01",
										"\u64a4\u5ba1\u5931\u8d25", "\u786e\u5b9a", "", "", icon, true));
						this.state = 38;
						return;
					}
					case 30:
						this.state = 31;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 31:
						this.state = 34;
						break;
					// Any exception in this routine ends here and returns false without logging.
					case 33:
						this.state = 34;
						this.catchState = 0;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 34:
						this.state = -1;
						this.catchState = 0;
						break;
					case 35:
						this.state = 8;
						_listrs = (List) result[0];
						break;
					case 36:
						this.state = 11;
						_result1 = (String) result[0];
						break;
					case 37:
						this.state = 23;
						_answer = (Integer) result[0];
						break;
					case 38:
						this.state = 30;
						_answer = (Integer) result[0];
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
	 * Cell handler that acts only on column GQ015. It resolves to true for other columns or after
	 * an item is applied, and to false on an empty pick or an exception.
	 */
	public static class ResumableSub_COPGQ_CellRunCode extends BA.ResumableSub {
		erpgrid _mgrid = null;
		String _a = "";
		String _b = "";
		erpopengrid _mopen = null;
		erppublic._ftypereturn _mreturnvalue = null;
		String _resustr = "";
		boolean _resuboolean = false;
		copg08 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;

		public ResumableSub_COPGQ_CellRunCode(copg08 parent, erppublic._ftypecells cell,
				erppublic._ftypecancel cancel) {
			this.parent = parent;
			this._cell = cell;
			this._cancel = cancel;
		}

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
						_mgrid = new erpgrid();
						_a = "";
						_b = "";
						_mopen = new erpopengrid();
						_mreturnvalue = new erppublic._ftypereturn();
						break;
					case 1:
						this.state = 28;
						this.catchState = 27;
						this.state = 3;
						break;
					case 3:
						this.state = 4;
						this.catchState = 27;
						// View 0 of the panel must carry an erpgrid tag. Anything else throws, is
						// logged in case 27, and the routine returns false.
						_mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
						break;
					case 4:
						this.state = 25;
						if (_mgrid._getfieldsname(_cell.Col).equals("GQ015")) {
							this.state = 6;
						}
						break;
					case 6:
						// Build the order filter from the header values
						this.state = 7;
						// Cancel is set before the picker opens, so the grid's own handling is
						// suppressed even if nothing is chosen.
						_cancel.IsCancel = true;
						_a = "COPGK.GK023='N' AND COPGK.GK024='Y'";
						_b = parent._getobjectvalue("GP004", (byte) 0);
						break;
					case 7:
						this.state = 10;
						if (_b.length() > 0) {
							this.state = 9;
						}
						break;
					case 9:
						this.state = 10;
						// Doubling single quotes keeps the header value a single SQL string
						// literal. Empty header values add no condition.
						_a = _a + " AND COPGJ.GJ004='" + _b.replace("'", "''") + "'";
						break;
					case 10:
						this.state = 11;
						_b = parent._getobjectvalue("GP006", (byte) 0);
						break;
					case 11:
						this.state = 14;
						if (_b.length() > 0) {
							this.state = 13;
						}
						break;
					case 13:
						this.state = 14;
						_a = _a + " AND COPGJ.GJ006='" + _b.replace("'", "''") + "'";
						break;
					case 14:
						this.state = 15;
						_b = parent._getobjectvalue("GP010", (byte) 0);
						break;
					case 15:
						this.state = 18;
						if (_b.length() > 0) {
							this.state = 17;
						}
						break;
					case 17:
						this.state = 18;
						_a = _a + " AND COPGJ.GJ008='" + _b.replace("'", "''") + "'";
						break;
					case 18:
						this.state = 19;
						_b = "";
						_mopen._initialize(ba, parent, "");
						_mreturnvalue.Initialize();
						Common.WaitFor("complete", ba, this,
								_mopen._openshow("COPG06", "COPGK", "", "",
										"LEFT JOIN COPGJ ON GJ001=GK001 AND GJ002=GK002", _a, "",
										"SELECT GK001,GK002,GK003 FROM COPGK WHERE CreateDate=@0",
										parent._m_programid + "_Grid", 2, true,
										"\u8bf7\u9009\u62e9\u8981\u51fa\u8d27\u7684\u8ba2\u5355", "", false, false,
										"", _mreturnvalue));
						this.state = 29;
						return;
					case 19:
						this.state = 24;
						// A result shorter than two characters is treated as no selection.
						if (_resustr.length() < 2) {
							this.state = 21;
						}
						break;
					case 21:
						this.state = 24;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 24:
						this.state = 25;
						// The routine returns true whatever this call reports.
						Common.WaitFor("complete", ba, this, parent._mselectitem(_cell.Row, _resustr));
						this.state = 30;
						return;
					case 25:
						this.state = 28;
						Common.ReturnFromResumableSub(this, true);
						return;
					case 27:
						this.state = 28;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, false);
						return;
					case 28:
						this.state = -1;
						this.catchState = 0;
						break;
					case 29:
						this.state = 19;
						_resustr = (String) result[0];
						break;
					case 30:
						this.state = 25;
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

	/**
	 * Loads the screen settings for COPG08 from SYSSB, then the grid field list. It resolves to
	 * true on success and to false after logging an exception.
	 */
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _resustr = "";
		copg08 parent;

		public ResumableSub_funGetObjAry(copg08 parent) {
			this.parent = parent;
		}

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
						// Cleared first so the list is empty when no settings row is found. In
						// that case the other layout fields keep their previous values, while the
						// grid fields are still fetched.
						parent._m_objary.Initialize();
						_sb.Initialize();
						_sb.Append("\t").Append("COPG08");
						_sb.Append("\t").Append("0");
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(1),
										"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",
										_sb.ToString()));
						this.state = 11;
						return;
					case 4:
						this.state = 7;
						if (_listrs.getSize() > 1) {
							this.state = 6;
						}
						break;
					case 6:
						// Read the screen layout settings for this program
						this.state = 7;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
								(java.util.Map) _listrs.Get(1));
						// The leading space lets this join text be appended straight after other
						// SQL.
						parent._mgridjoina = " " + BA.ObjectToString(_temprs.Get("0"));
						_sb.Initialize();
						_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
						_sb.Append(parent._m_bootgrid).Append(".Creator,");
						// Column 1 is appended directly after "FLag" with no separator added.
						_sb.Append(parent._m_bootgrid).Append(".FLag")
								.Append(BA.ObjectToString(_temprs.Get("1")));
						parent._mopenfields = _sb.ToString();
						// Two leading commas place the names from index 2 on. For example, "A,B"
						// splits to "", "", "A", "B", so _mopennamelen is 3, the last usable
						// index.
						parent._mopennameary = Regex.Split(",", ",," + BA.ObjectToString(_temprs.Get("2")));
						parent._mopennamelen = parent._mopennameary.length - 1;
						parent._m_objary.Initialize();
						// Column 3 holds one entry per line.
						parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",
								BA.ObjectToString(_temprs.Get("3")))));
						parent._mtopspace = Regex.Split(",", BA.ObjectToString(_temprs.Get("4")));
						parent._mapprovedxy = Regex.Split(",", BA.ObjectToString(_temprs.Get("5")));
						break;
					case 7:
						this.state = 10;
						_sb.Initialize();
						// The twips-to-dip factor is sent as the first parameter.
						_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("COPGQ");
						_sb.Append("\t").Append("1");
						Common.WaitFor("complete", ba, this,
								_run._asp3(BA.NumberToString(2), "ErpPublic", "GetGridFields",
										_sb.ToString()));
						this.state = 12;
						return;
					case 9:
						this.state = 10;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, false);
						return;
					case 10:
						this.state = -1;
						this.catchState = 0;
						break;
					case 11:
						this.state = 4;
						_listrs = (List) result[0];
						break;
					case 12:
						this.state = 10;
						_resustr = (String) result[0];
						// The trailing space stops the split from dropping a final empty field.
						// For example, "a", Chr(8), "b", Chr(8) yields three items, the last being
						// " ".
						parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
						Common.ReturnFromResumableSub(this, true);
						return;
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
	 * Reads MP003 and MP004 from ADMMP for a program and module with MP005='Y'. MP004 is written
	 * into _mpara.ReturnStr as an out-value, and MP003 is returned through erppublic._val.
	 */
	public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
		public ResumableSub_GetApplicaType(copg08 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
			this.parent = parent;
			this._mprogramid = _mprogramid;
			this._mmodulename = _mmodulename;
			this._mpara = _mpara;
		}
		copg08 parent;
		String _mprogramid;
		String _mmodulename;
		erppublic._ftypereturn _mpara;
		erprun _run = null;
		Map _temprs = null;
		StringBuilderWrapper _sb = null;
		List _listrs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume runs states until a WaitFor returns, and the next call picks up at the
    // saved state with the awaited value in result[0]. State -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this,null);return;

            case 0:
                state = 1;
                _run = new erprun();
                _temprs = new Map();
                _sb = new StringBuilderWrapper();
                _run._initialize(ba);
                _sb.Initialize();
                // The tab-prefixed parameters bind in order to @0, @1 and @2.
                _sb.Append("\t").Append(_mprogramid);
                _sb.Append("\t").Append(_mmodulename);
                _sb.Append("\t").Append("Y");
                parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
                this.state = 7;
                return;
            case 7:
                this.state = 1;
                _listrs = (List) result[0];
                if (true) break;

            case 1:
                this.state = 6;
                // The first row holds the column headers
                if (_listrs.getSize()<2) { 
                this.state = 3;
                }else {
                this.state = 5;
                }if (true) break;

            case 3:
                this.state = 6;
                // No matching record: fall back to the default application type
                _mpara.ReturnStr = "";
                parent.__c.ReturnFromResumableSub(this,erppublic._applicatype);
                return;

            case 5:
                this.state = 6;
                // Row 1 is the first data row. With ORDER BY MP007 DESC, that is the row with the
                // largest MP007.
                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
                // Key "1" is MP004 and key "0" is MP003, by position in the SELECT.
                _mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
                parent.__c.ReturnFromResumableSub(this,erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
                return;
            case 6:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
public static class ResumableSub_GP001_ButtonClick extends BA.ResumableSub {

public ResumableSub_GP001_ButtonClick(copg08 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
copg08 parent;
erppublic._ftypecancel _cancel;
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
                state = 6;
                this.catchState = 5;
                this.state = 3;
                if (true) break;
            case 3:
                this.state = 6;
                this.catchState = 5;
                // This is set before the first await, so the caller already sees IsCancel true
                // when control returns to it at the WaitFor.
                _cancel.IsCancel = Common.True;
                // An empty type makes mGetNewNumbers show the type picker first. The Boolean
                // result is stored in _resuboolean and not acted on.
                Common.WaitFor("complete", ba, this, parent._mgetnewnumbers(""));
                this.state = 7;
                return;
            case 7:
                this.state = 6;
                _resuboolean = (Boolean) result[0];
                if (true) break;

            // Exceptions from the numbering are logged, not rethrown.
            case 5:
                this.state = 6;
                this.catchState = 0;
                erppublic._logerror2(ba,Common.LastException(ba));
                if (true) break;
            case 6:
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
 * Dispatches a toolbar label click by its Tag: ScanFind, ScanCodeBar or Back.
 */
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {

public ResumableSub_labToolBar1_click(copg08 parent) {
this.parent = parent;
}
copg08 parent;
LabelWrapper _v = null;
erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                _v = new LabelWrapper();
                _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
                if (true) break;

            case 1:
                state = 16;
                // The match indexes follow the order of the listed tags. Any other tag leaves
                // state 16, so the click does nothing.
                switch (BA.switchObjectToInt(_v.getTag(),"ScanFind","ScanCodeBar","Back")) {
                case 0: {
                    state = 3;
                    break;
                }
                case 1: {
                    state = 5;
                    break;
                }
                case 2: {
                    state = 11;
                    break;
                }
                }
                if (true) break;

            case 3:
                state = 16;
                // ScanFind only plays the colour animation.
                erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_v.getObject())),Colors.RGB((int) (246),(int) (246),(int) (246)),Colors.White);
                if (true) break;

            case 5:
                state = 6;
                erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_v.getObject())),Colors.White,Colors.RGB((int) (213),(int) (213),(int) (213)));
                // A new scanner is created for each click, and the scanned text arrives as
                // result[0].
                _mscancodebar = new erpcodebar();
                _mscancodebar._initialize(ba,parent,"");
                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                this.state = 17;
                return;
            case 17:
                this.state = 6;
                _result1 = (String) result[0];
                if (true) break;

            case 6:
                this.state = 9;
                // Show the scanned code only when the scan returned something
                if (_result1.length()>0) { 
                this.state = 8;
                }if (true) break;

            case 8:
                this.state = 9;
                parent._merp._msgboxasync2(_result1,"条码");
                if (true) break;

            case 9:
                this.state = 16;
                if (true) break;

            case 11:
                this.state = 12;
                erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_v.getObject())),Colors.White,Colors.RGB((int) (213),(int) (213),(int) (213)));
                if (true) break;

            case 12:
                this.state = 15;
                // The event is raised only if the callback has a sub named <event>_Click that
                // takes two parameters. It receives "ToolBar" and "Back".
                if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                this.state = 14;
                }if (true) break;

            case 14:
                this.state = 15;
                Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
                if (true) break;

            case 15:
                this.state = 16;
                if (true) break;

            case 16:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
/**
 * Fills GP001 from a document type, then GP002 with a new number for that type. Resolves to False
 * if the user cancels the picker or the type is not found.
 */
public static class ResumableSub_mGetNewNumbers extends BA.ResumableSub {

public ResumableSub_mGetNewNumbers(copg08 parent,String _m_type) {
this.parent = parent;
this._m_type = _m_type;
}
copg08 parent;
String _m_type;
erprun _run = null;
String _a = "";
StringBuilderWrapper _sb = null;
Map _temprs = null;
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
String _resustr = "";
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this,null);return;

            case 0:
                state = 1;
                _run = new erprun();
                _a = "";
                _sb = new StringBuilderWrapper();
                _temprs = new Map();
                if (true) break;

            case 1:
                state = 24;
                // Every state from 3 through 21 runs under handler state 23.
                this.catchState = 23;
                this.state = 3;
                if (true) break;
            case 3:
                this.state = 4;
                this.catchState = 23;
                _run._initialize(ba);
                if (true) break;

            case 4:
                this.state = 13;
                // No type given: let the user pick one
                if (_m_type.length()==0) { 
                this.state = 6;
                }if (true) break;

            case 6:
                this.state = 7;
                _mreturnvalue = new erppublic._ftypereturn();
                _mopen = new erpopengrid();
                _mopen._initialize(ba,parent,"");
                _mreturnvalue.Initialize();
                // Only CMSAB rows with AB003='23' and AB058 other than 'Y' are offered. The picked
                // value comes back as result[0].
                parent.__c.WaitFor("complete", ba, this, _mopen._openshow(BA.ObjectToString("COPG01"),BA.ObjectToString("CMSAB"),"","","","CMSAB.AB003='23' AND CMSAB.AB058<>'Y'","","SELECT AB001 FROM CMSAB WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",0,parent.__c.False,"请选择盘点单别","",parent.__c.False,parent.__c.False,"",_mreturnvalue));
                this.state = 25;
                return;
            case 25:
                this.state = 7;
                _resustr = (String) result[0];
                if (true) break;

            case 7:
                this.state = 12;
                // An empty selection ends the routine with False before any query runs.
                if (_resustr.length()==0) { 
                this.state = 9;
                }if (true) break;

            case 9:
                this.state = 12;
                parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                return;

            case 12:
                this.state = 13;
                _m_type = _resustr;
                if (true) break;

            case 13:
                this.state = 14;
                _sb.Initialize();
                // Chr(9) is a tab, and each parameter is preceded by one. So type "A1" gives
                // "\tA1", which binds "A1" to @0.
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_m_type);
                parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002,AB003,AB019,AB040,AB057,AF002 FROM CMSAB LEFT JOIN CMSAF ON AF001=AB057 WHERE AB001=@0",_sb.ToString()));
                this.state = 26;
                return;
            case 26:
                this.state = 14;
                _listrs = (List) result[0];
                if (true) break;

            case 14:
                this.state = 17;
                // Fewer than two rows means only the header row came back, so the type has no
                // CMSAB record.
                if (_listrs.getSize()<2) { 
                this.state = 16;
                }if (true) break;

            case 16:
                this.state = 17;
                parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                return;
            case 17:
                this.state = 18;
                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
                // Columns are keyed by their index as a string. "0" is AB001 and "1" is AB002,
                // following the SELECT order.
                parent._setobjectvalue("GP001",BA.ObjectToString(_temprs.Get((Object)("0"))),BA.ObjectToString(_temprs.Get((Object)("1"))),parent.__c.True,parent.__c.False);
                // Request the next document number for this type
                _sb.Initialize();
                // Builds five tab-led fields: "\tCOPGP\t<type>\tGP001\tGP002\t", where the last
                // field is empty.
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("COPGP");
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_m_type);
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("GP001");
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("GP002");
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("");
                parent.__c.WaitFor("complete", ba, this, _run._asp5("G08","COP","GetNewTypeNumber",_sb.ToString()));
                this.state = 27;
                return;
            case 27:
                this.state = 18;
                _a = (String) result[0];
                if (true) break;

            case 18:
                this.state = 21;
                // An empty number leaves GP002 untouched, while the routine still resolves to
                // True.
                if (_a.length()>0) { 
                this.state = 20;
                }if (true) break;

            case 20:
                this.state = 21;
                parent._setobjectvalue("GP002",_a,"",parent.__c.True,parent.__c.False);
                if (true) break;

            case 21:
                this.state = 24;
                if (true) break;

            case 23:
                this.state = 24;
                this.catchState = 0;
                erppublic._logerror2(ba,Common.LastException(ba));
                if (true) break;
            case 24:
                this.state = -1;
                this.catchState = 0;
                // Errors logged in state 23 also end here, so a caught exception still resolves to
                // True. False comes only from states 9 and 16.
                parent.__c.ReturnFromResumableSub(this,parent.__c.True);
                return;
            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates. Otherwise the machine jumps to the
            // handler state and keeps the exception for LastException.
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
 * State machine for the resumable sub mSelectItem. Each WaitFor stores the next state and returns.
 * The sub resumes in the following case with the query result in result[0], so locals must live in
 * fields rather than Java locals. It finishes with true when the grid was updated, and with false
 * on empty input, a duplicate in new-row mode, a missing header, or any exception.
 */
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
long limit109;
long limit122;
long limit157;
long limit159;
long limit34;
long limit38;
long limit50;
long limit53;
long limit98;
long step109;
long step122;
long step157;
long step159;
long step34;
long step38;
long step50;
long step53;
long step98;
copg08 parent;
String _mstr;
String[] _c = null;
long[] _d = null;
String[] _e = null;
long _i = 0L;
long _j = 0L;
long _z = 0L;
long _x = 0L;
long _y = 0L;
long _s = 0L;
String _a = "";
String _b = "";
String _f = "";
String _g = "";
String _vbcrlf = "";
long _mrow = 0L;
erpgrid _mgrid = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this, null);
return;
}
case 0:
//C
this.state = 1;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new long[(int) (18)];
_e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
_i = 0L;
_j = 0L;
_z = 0L;
_x = 0L;
_y = 0L;
_s = 0L;
_a = "";
_b = "";
_f = "";
_g = "";
_vbcrlf = "";
// CR+LF is the separator between selected entries in _mstr. Each entry is a tab-separated order
// key.
_vbcrlf = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_mgrid = new erpgrid();
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
//try
this.state = 146;
this.catchState = 145;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 145;
if (true) break;

case 4:
//if
this.state = 9;
if (_mstr.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
Common.ReturnFromResumableSub(this, false);
return;

case 9:
//C
this.state = 10;
// The grid object is kept in the Tag of the first child view of _svp2.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
// _d maps result column x of the line query to grid column _d[x]. The order here must match the
// SELECT column order: index 13 to 15 are GQ013/GQ014/GQ015, the order key columns.
_d[(int) (0)] = _mgrid._getfieldsindex("GQ004");
_d[(int) (1)] = _mgrid._getfieldsindex("INVCB.CB002");
_d[(int) (2)] = _mgrid._getfieldsindex("INVCB.CB003");
_d[(int) (3)] = _mgrid._getfieldsindex("GQ005");
_d[(int) (4)] = _mgrid._getfieldsindex("INVCE.CE003");
_d[(int) (5)] = _mgrid._getfieldsindex("GQ006");
_d[(int) (6)] = _mgrid._getfieldsindex("CMSAF.AF002");
_d[(int) (7)] = _mgrid._getfieldsindex("GQ008");
_d[(int) (8)] = _mgrid._getfieldsindex("GQ009");
_d[(int) (9)] = _mgrid._getfieldsindex("GQ011");
_d[(int) (10)] = _mgrid._getfieldsindex("GQ012");
_d[(int) (11)] = _mgrid._getfieldsindex("GQ016");
_d[(int) (12)] = _mgrid._getfieldsindex("GQ019");
_d[(int) (13)] = _mgrid._getfieldsindex("GQ013");
_d[(int) (14)] = _mgrid._getfieldsindex("GQ014");
_d[(int) (15)] = _mgrid._getfieldsindex("GQ015");
_d[(int) (16)] = _mgrid._getfieldsindex("GQ017");
_d[(int) (17)] = _mgrid._getfieldsindex("GQ018");
// one selected order line per CR/LF separated entry
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(_vbcrlf,_mstr);
// _z is the index of the last live entry in _c. Lowering it drops entries from the tail without
// reallocating.
_z = (long) (_c.length-1);
_j = (long) (_mgrid._getrows()-1);
 if (true) break;

case 10:
//if
this.state = 51;
// A positive _mrow means filling a given row. Zero or less means appending at the first free row,
// where a duplicate aborts the whole selection.
if (_mrow>0) { 
this.state = 12;
}else {
this.state = 34;
}if (true) break;

case 12:
//C
this.state = 13;
if (true) break;

case 13:
//for
// drop selected entries that other grid rows already hold
this.state = 32;
step34 = 1;
limit34 = _j;
// Row loops start at 1, so row 0 is never compared or filled.
_i = (long) (1) ;
this.state = 147;
if (true) break;

case 147:
//C
this.state = 32;
if ((step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34)) this.state = 15;
if (true) break;

case 148:
//C
this.state = 147;
_i = ((long)(0 + _i + step34)) ;
if (true) break;

case 15:
//C
this.state = 16;
if (true) break;

case 16:
//if
this.state = 31;
// The target row itself is skipped, so re-selecting the order it already holds is not treated as a
// duplicate.
if (_i!=_mrow) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
// The row key is built in the same tab-joined form as an entry in _mstr, so equals() can compare
// them directly.
_a = _mgrid._text((int) (_i),(int) (_d[(int) (13)]))+"\t"+_mgrid._text((int) (_i),(int) (_d[(int) (14)]))+"\t"+_mgrid._text((int) (_i),(int) (_d[(int) (15)]));
 if (true) break;

case 19:
//if
this.state = 30;
// A blank row yields just the two tabs (length 2), so only rows with some key text are compared.
if (_a.length()>2) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//for
this.state = 29;
step38 = 1;
limit38 = _z;
_s = (long) (0) ;
this.state = 149;
if (true) break;

case 149:
//C
this.state = 29;
if ((step38 > 0 && _s <= limit38) || (step38 < 0 && _s >= limit38)) this.state = 24;
if (true) break;

case 150:
//C
this.state = 149;
_s = ((long)(0 + _s + step38)) ;
if (true) break;

case 24:
//C
this.state = 25;
if (true) break;

case 25:
//if
this.state = 28;
if ((_c[(int) (_s)]).equals(_a)) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
parent._merp._msgboxasync2(erppublic._strformat(ba,"单号 {0} 已存在表格中！",_a.replace("\t","-")),"提示");
// Swap-remove: the last live entry replaces the duplicate and _z shrinks. Entry order is not kept,
// and the inner loop ends for this row.
_c[(int) (_s)] = _c[(int) (_z)];
_z = (long) (_z-1);
this.state = 29;
if (true) break;

case 28:
//C
this.state = 150;
 if (true) break;

case 29:
//C
this.state = 30;
 if (true) break;

case 30:
//C
this.state = 31;
 if (true) break;

case 31:
//C
this.state = 148;
 if (true) break;

case 32:
//C
this.state = 51;
 if (true) break;

case 34:
//C
this.state = 35;
if (true) break;

case 35:
//for
// refuse the selection if any entry is already in the grid
this.state = 50;
step50 = 1;
limit50 = _j;
_i = (long) (1) ;
this.state = 151;
if (true) break;

case 151:
//C
this.state = 50;
if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) this.state = 37;
if (true) break;

case 152:
//C
this.state = 151;
_i = ((long)(0 + _i + step50)) ;
if (true) break;

case 37:
//C
this.state = 38;
_a = _mgrid._text((int) (_i),(int) (_d[(int) (13)]))+"\t"+_mgrid._text((int) (_i),(int) (_d[(int) (14)]))+"\t"+_mgrid._text((int) (_i),(int) (_d[(int) (15)]));
 if (true) break;

case 38:
//if
this.state = 49;
if (_a.length()>2) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 41;
if (true) break;

case 41:
//for
this.state = 48;
step53 = 1;
limit53 = _z;
_s = (long) (0) ;
this.state = 153;
if (true) break;

case 153:
//C
this.state = 48;
if ((step53 > 0 && _s <= limit53) || (step53 < 0 && _s >= limit53)) this.state = 43;
if (true) break;

case 154:
//C
this.state = 153;
_s = ((long)(0 + _s + step53)) ;
if (true) break;

case 43:
//C
this.state = 44;
if (true) break;

case 44:
//if
this.state = 47;
if ((_c[(int) (_s)]).equals(_a)) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 47;
parent._merp._msgboxasync2(erppublic._strformat(ba,"单号 {0} 已存在表格中！",_a.replace("\t","-")),"提示");
// In append mode one duplicate rejects the whole selection before anything is queried or written.
Common.ReturnFromResumableSub(this, false);
return;

case 47:
//C
this.state = 154;
 if (true) break;

case 48:
//C
this.state = 49;
 if (true) break;

case 49:
//C
this.state = 152;
 if (true) break;

case 50:
//C
this.state = 51;
 if (true) break;

case 51:
//C
this.state = 52;
// _y is 17, so result columns 0 to 17 go to the grid. Column 18 (GK017) is read separately into
// GP024 with key "18".
_y = (long) (_d.length-1);
_run._initialize(ba);
 if (true) break;

case 52:
//if
this.state = 143;
if (_mrow>0) { 
this.state = 54;
}else {
this.state = 92;
}if (true) break;

case 54:
//C
this.state = 55;
_b = parent._getobjectvalue("GP004",(byte) (0));
_f = parent._getobjectvalue("GP006",(byte) (0));
_g = parent._getobjectvalue("GP010",(byte) (0));
 if (true) break;

case 55:
//if
this.state = 74;
// Header fields are fetched only when GP004 or GP010 is blank. The first entry's order is used as
// the source.
if (_b.length()==0 || _g.length()==0) { 
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
// the trailing space keeps empty last columns in the split
_e=anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_c[(int) (0)]+"\t ");
_sb.Initialize();
// The query parameters are passed as one string, each value preceded by a tab, in @0, @1 order.
_sb.Append("\t").Append(_e[(int) (0)]);
_sb.Append("\t").Append(_e[(int) (1)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT GJ004,GA002,GJ006,AL002,GJ008,AQ002,dbo.GetSalesExg(AQ001,''),GJ015,GJ030,GJ013,AP002 FROM COPGJ LEFT JOIN COPGA ON GA001=GJ004 LEFT JOIN CMSAL ON AL001=GJ006 LEFT JOIN CMSAQ ON AQ001=GJ008 LEFT JOIN CMSAP ON AP001=GJ013 WHERE GJ001=@0 AND GJ002=@1",_sb.ToString())));
this.state = 155;
return;
case 155:
//C
this.state = 58;
_listrs = (List) result[0];
 if (true) break;

case 58:
//if
this.state = 73;
// Data rows start at list index 1, and each row is a map keyed by column ordinal as a string ("0",
// "1", ...). A size of 1 or less means no record.
if (_listrs.getSize()>1) { 
this.state = 60;
}else {
this.state = 72;
}if (true) break;

case 60:
//C
this.state = 61;
_temprs = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
 if (true) break;

case 61:
//if
this.state = 64;
if (_b.length()==0) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
// Only blank header fields are filled, so values already entered are kept. Columns 1, 3 and 5 are
// the matching display texts.
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._setobjectvalue("GP004",_b,BA.ObjectToString(_temprs.Get((Object)("1"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 64:
//if
this.state = 67;
if (_f.length()==0) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
_f = BA.ObjectToString(_temprs.Get((Object)("2")));
parent._setobjectvalue("GP006",_f,BA.ObjectToString(_temprs.Get((Object)("3"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 67:
//if
this.state = 70;
if (_g.length()==0) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
_g = BA.ObjectToString(_temprs.Get((Object)("4")));
parent._setobjectvalue("GP010",_g,BA.ObjectToString(_temprs.Get((Object)("5"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 70:
//C
this.state = 73;
// Result columns 7, 8 and 9 always overwrite GP017, GP012 and GP009.
parent._setobjectvalue("GP017",BA.ObjectToString(_temprs.Get((Object)("7"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("GP012",BA.ObjectToString(_temprs.Get((Object)("8"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("GP009",BA.ObjectToString(_temprs.Get((Object)("9"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 72:
//C
this.state = 73;
// If the order header is not found, the sub ends with false before any grid row is touched.
Common.ReturnFromResumableSub(this, false);
return;

case 73:
//C
this.state = 74;
 if (true) break;

case 74:
//if
this.state = 77;
// The grid is grown when the entries would run past its last row.
if (_mrow+_z>_j) { 
this.state = 76;
}if (true) break;

case 76:
//C
this.state = 77;
_mgrid._appendmsflexgrid((int) (_mrow+_z+_j));
 if (true) break;

case 77:
//for
this.state = 90;
step98 = 1;
limit98 = _z;
_i = (long) (0) ;
this.state = 156;
if (true) break;

case 156:
//C
this.state = 90;
if ((step98 > 0 && _i <= limit98) || (step98 < 0 && _i >= limit98)) this.state = 79;
if (true) break;

case 157:
//C
this.state = 156;
_i = ((long)(0 + _i + step98)) ;
if (true) break;

case 79:
//C
this.state = 80;
_e=anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_c[(int) (_i)]+"\t ");
_sb.Initialize();
_sb.Append("\t").Append(_e[(int) (0)]);
_sb.Append("\t").Append(_e[(int) (1)]);
_sb.Append("\t").Append(_e[(int) (2)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT GK004,CB002,CB003,GK005,CE003,GK007,AF002,GK008-GK009,GK012,GK013,(GK008-GK009)*GK013,GK022,GK016,GK001,GK002,GK003,GK031,GK032,GK017 FROM COPGK LEFT JOIN INVCB ON CB001=GK004 LEFT JOIN INVCE ON CE001=GK004 AND CE002=GK005 LEFT JOIN CMSAF ON AF001=GK007 WHERE GK001=@0 AND GK002=@1 AND GK003=@2",_sb.ToString())));
this.state = 158;
return;
case 158:
//C
this.state = 80;
_listrs = (List) result[0];
 if (true) break;

case 80:
//if
this.state = 89;
if (_listrs.getSize()>1) { 
this.state = 82;
}else {
this.state = 88;
}if (true) break;

case 82:
//C
this.state = 83;
_temprs = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// Key "18" is the 19th column, GK017, which goes to GP024 rather than to the grid.
_a = BA.NumberToString(_y+1);
parent._setobjectvalue("GP024",BA.ObjectToString(_temprs.Get((Object)(_a))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 83:
//for
this.state = 86;
step109 = 1;
limit109 = _y;
_x = (long) (0) ;
this.state = 159;
if (true) break;

case 159:
//C
this.state = 86;
if ((step109 > 0 && _x <= limit109) || (step109 < 0 && _x >= limit109)) this.state = 85;
if (true) break;

case 160:
//C
this.state = 159;
_x = ((long)(0 + _x + step109)) ;
if (true) break;

case 85:
//C
this.state = 160;
// Result column x is written to grid column _d[x] of row _mrow.
_mgrid._textmatrix((int) (_mrow),(int) (_d[(int) (_x)]),BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_x)))));
 if (true) break;

case 86:
//C
this.state = 89;
// As in append mode, the next entry goes to the next grid row.
_mrow = _mrow + 1;
 if (true) break;

case 88:
//C
this.state = 89;
// A missing order line only shows a message, and the loop goes on with the next entry.
parent._merp._msgboxasync2(erppublic._strformat(ba,"订单记录{0}-{1}-{2}不存在！",new String[]{_e[0],_e[1],_e[2]}),"提示");
 if (true) break;

case 89:
//C
this.state = 157;
 if (true) break;

case 90:
//C
this.state = 143;
 if (true) break;

case 92:
//C
this.state = 93;
// Append mode starts writing at the grid's first free row.
_mrow = _mgrid._getfreerowindex(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_e=anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_c[(int) (0)]+"\t ");
// These header values decide which entries are accepted. Blank ones are filled from the first
// entry found.
_b = parent._getobjectvalue("GP004",(byte) (0));
_f = parent._getobjectvalue("GP006",(byte) (0));
_g = parent._getobjectvalue("GP010",(byte) (0));
if (true) break;

case 93:
//for
this.state = 142;
step122 = 1;
limit122 = _z;
_i = (long) (0) ;
this.state = 161;
if (true) break;

case 161:
//C
this.state = 142;
if ((step122 > 0 && _i <= limit122) || (step122 < 0 && _i >= limit122)) this.state = 95;
if (true) break;

case 162:
//C
this.state = 161;
_i = ((long)(0 + _i + step122)) ;
if (true) break;

case 95:
//C
this.state = 96;
_e=anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_c[(int) (_i)]+"\t ");
_sb.Initialize();
_sb.Append("\t").Append(_e[(int) (0)]);
_sb.Append("\t").Append(_e[(int) (1)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT GJ004,GA002,GJ006,AL002,GJ008,AQ002,dbo.GetSalesExg(AQ001,''),GJ015,GJ030,GJ013,AP002 FROM COPGJ LEFT JOIN COPGA ON GA001=GJ004 LEFT JOIN CMSAL ON AL001=GJ006 LEFT JOIN CMSAQ ON AQ001=GJ008 LEFT JOIN CMSAP ON AP001=GJ013 WHERE GJ001=@0 AND GJ002=@1",_sb.ToString())));
this.state = 163;
return;
case 163:
//C
this.state = 96;
_listrs = (List) result[0];
 if (true) break;

case 96:
//if
this.state = 141;
if (_listrs.getSize()>1) { 
this.state = 98;
}if (true) break;

case 98:
//C
this.state = 99;
_temprs = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
 if (true) break;

case 99:
//if
this.state = 102;
if (_b.length()==0) { 
this.state = 101;
}if (true) break;

case 101:
//C
this.state = 102;
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._setobjectvalue("GP004",_b,BA.ObjectToString(_temprs.Get((Object)("1"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 102:
//if
this.state = 105;
if (_f.length()==0) { 
this.state = 104;
}if (true) break;

case 104:
//C
this.state = 105;
_f = BA.ObjectToString(_temprs.Get((Object)("2")));
parent._setobjectvalue("GP006",_f,BA.ObjectToString(_temprs.Get((Object)("3"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 105:
//if
this.state = 108;
if (_g.length()==0) { 
this.state = 107;
}if (true) break;

case 107:
//C
this.state = 108;
_g = BA.ObjectToString(_temprs.Get((Object)("4")));
parent._setobjectvalue("GP010",_g,BA.ObjectToString(_temprs.Get((Object)("5"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 108:
//C
this.state = 109;
parent._setobjectvalue("GP017",BA.ObjectToString(_temprs.Get((Object)("7"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("GP012",BA.ObjectToString(_temprs.Get((Object)("8"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("GP009",BA.ObjectToString(_temprs.Get((Object)("9"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 109:
//if
// only lines whose header matches the current GP004/GP006/GP010 values are loaded
this.state = 140;
// An entry whose header differs in any of the three values is skipped without a message.
if (_b.equals(BA.ObjectToString(_temprs.Get((Object)("0"))))) { 
this.state = 111;
}if (true) break;

case 111:
//C
this.state = 112;
 if (true) break;

case 112:
//if
this.state = 139;
if (_f.equals(BA.ObjectToString(_temprs.Get((Object)("2"))))) { 
this.state = 114;
}if (true) break;

case 114:
//C
this.state = 115;
 if (true) break;

case 115:
//if
this.state = 138;
if (_g.equals(BA.ObjectToString(_temprs.Get((Object)("4"))))) { 
this.state = 117;
}if (true) break;

case 117:
//C
this.state = 118;
_sb.Initialize();
_sb.Append("\t").Append(_e[(int) (0)]);
_sb.Append("\t").Append(_e[(int) (1)]);
_sb.Append("\t").Append(_e[(int) (2)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT GK004,CB002,CB003,GK005,CE003,GK007,AF002,GK008-GK009,GK012,GK013,(GK008-GK009)*GK013,GK022,GK016,GK001,GK002,GK003,GK031,GK032,GK017 FROM COPGK LEFT JOIN INVCB ON CB001=GK004 LEFT JOIN INVCE ON CE001=GK004 AND CE002=GK005 LEFT JOIN CMSAF ON AF001=GK007 WHERE GK001=@0 AND GK002=@1 AND GK003=@2",_sb.ToString())));
this.state = 164;
return;
case 164:
//C
this.state = 118;
_listrs = (List) result[0];
 if (true) break;

case 118:
//if
this.state = 137;
if (_listrs.getSize()>1) { 
this.state = 120;
}else {
this.state = 136;
}if (true) break;

case 120:
//C
this.state = 121;
// _j and _s are reused here. _j is now the last data index of the line result, and _s the last
// grid row index.
_j = (long) (_listrs.getSize()-1);
_s = (long) (_mgrid._getrows()-1);
 if (true) break;

case 121:
//if
this.state = 126;
// Example: _mrow 5, three data rows (_j 3), last grid row 6. Then 5+3+1 = 9 > 6, so 3 rows are
// appended.
if (_mrow+_j+1>_s) { 
this.state = 123;
}if (true) break;

case 123:
//C
this.state = 126;
_mgrid._appendmsflexgrid((int) (_mrow+_j+1-_s));
 if (true) break;

case 126:
//C
this.state = 127;
 if (true) break;

case 127:
//for
this.state = 134;
step157 = 1;
limit157 = _j;
_s = (long) (1) ;
this.state = 165;
if (true) break;

case 165:
//C
this.state = 134;
if ((step157 > 0 && _s <= limit157) || (step157 < 0 && _s >= limit157)) this.state = 129;
if (true) break;

case 166:
//C
this.state = 165;
_s = ((long)(0 + _s + step157)) ;
if (true) break;

case 129:
//C
this.state = 130;
_temprs = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (_s)))));
if (true) break;

case 130:
//for
this.state = 133;
step159 = 1;
limit159 = _y;
_x = (long) (0) ;
this.state = 167;
if (true) break;

case 167:
//C
this.state = 133;
if ((step159 > 0 && _x <= limit159) || (step159 < 0 && _x >= limit159)) this.state = 132;
if (true) break;

case 168:
//C
this.state = 167;
_x = ((long)(0 + _x + step159)) ;
if (true) break;

case 132:
//C
this.state = 168;
_mgrid._textmatrix((int) (_mrow),(int) (_d[(int) (_x)]),BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_x)))));
 if (true) break;

case 133:
//C
this.state = 166;
// Each data row goes to its own grid row. _mrow ends one past the last row written, ready for the
// next entry.
_mrow = _mrow + 1;
 if (true) break;

case 134:
//C
this.state = 137;
_a = BA.NumberToString(_y+1);
// GP024 takes column 18 of the last data row written.
parent._setobjectvalue("GP024",BA.ObjectToString(_temprs.Get((Object)(_a))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 136:
//C
this.state = 137;
parent._merp._msgboxasync2(erppublic._strformat(ba,"订单记录{0}-{1}-{2}不存在！",new String[]{_e[0],_e[1],_e[2]}),"提示");
 if (true) break;

case 137:
//C
this.state = 138;
 if (true) break;

case 138:
//C
this.state = 139;
 if (true) break;

case 139:
//C
this.state = 140;
 if (true) break;

case 140:
//C
this.state = 141;
 if (true) break;

case 141:
//C
this.state = 162;
 if (true) break;

case 142:
//C
this.state = 143;
 if (true) break;

case 143:
//C
this.state = 146;
// Only reached on success. It reruns the grid's auto-set for all rows (-1) and marks the form as
// changed.
_mgrid._checkautoset(-1);
_mgrid._setischange(anywheresoftware.b4a.keywords.Common.True);
Common.ReturnFromResumableSub(this, true);
return;

case 145:
//C
this.state = 146;
this.catchState = 0;
// Any exception in the try block lands here. It is logged, and the sub ends with false.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 146:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
        }
    catch (Exception e) {
    	// catchState 0 means the failure happened outside the try region, so it is rethrown
    	// instead of resumed.
    	if (catchState == 0) 
    		throw e;
        state = catchState;
        ba.setLastException(e);
    }
    }
}
public ResumableSub_mSelectItem(copg08 parent,long _mrow,String _mstr) {
this.parent = parent;
this._mrow = _mrow;
this._mstr = _mstr;
}
}

// Three pages are kept; swiping onto an outer page loads the neighbouring record into it and recentres on page 1.
public static class  ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {


public ResumableSub_mViewPager_PageChanged(com.pelrador.cop.copg08 parent,int _position) {
this.parent = parent;
this._position = _position;
}
com.pelrador.cop.copg08 parent;
int _position;
int _location = 0;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;
int _mpage = 0;
int _i = 0;
int _j = 0;
int indexLoopLimit;
int indexLoopStep;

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
//if
this.state = 38;
this.catchState = 37;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 37;
 if (true) break;

case 4:
//if
this.state = 7;
// Paging is turned off while a pull-to-refresh runs, so page changes are ignored until it is
// turned back on.
if (parent._mviewpager.getPagingEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
;}
 if (true) break;

case 6:
this.state = 7;
return;
case 7:
this.state = 8;
_location = 0;
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(_position)));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
 if (true) break;

case 8:
//select
this.state = 21;
// Only the two outer pages trigger a load. Position 1 goes straight to the title update.
switch (BA.switchObjectToInt(_position,(int) (2),(int) (0))) {
case 0: {
this.state = 10;
 if (true) break;
}
case 1: {
this.state = 16;
 if (true) break;
}
}
if (true) break;

case 10:
this.state = 11;
// Moving right: if the page's tag is 5, slot 6 is loaded, but only when 6 is below the list size.
_location = (int) (1+BA.ObjectToNumber(parent._svp.getTag()));
 if (true) break;

case 11:
//if
this.state = 14;
if (_location<parent._allrecnid.getSize()) { 
this.state = 13;
;}
 if (true) break;

case 13:
this.state = 14;
// The leftmost page is no longer needed, so it is reused for the next record.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (0))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag(_location);
// Waits for the "complete" event from _cmdopen. Its result supplies the Limit and FLag kept
// alongside the page.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 39;
return;
case 39:
this.state = 14;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
// All four lists are rotated the same way so they stay aligned. The page just swiped to ends up at
// index 1.
parent._pagelist.Add(parent._sv.getObject());
parent._pagelist.RemoveAt((int) (0));
parent._pagetitle.Add((Object)(_location));
parent._pagetitle.RemoveAt((int) (0));
parent._pagelimit.Add((Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (0));
parent._pageflag.Add((Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (0));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
// Recentring without animation means the next swipe in either direction lands on an outer page
// again.
parent._mviewpager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
this.state = 21;
;
 if (true) break;

case 16:
this.state = 17;
_location = (int) (-1+BA.ObjectToNumber(parent._svp.getTag()));
 if (true) break;

case 17:
//if
this.state = 20;
// Slot 0 is not a record, so loading to the left stops at slot 1.
if (_location>0) { 
this.state = 19;
;}
 if (true) break;

case 19:
this.state = 20;
// The rightmost page is reused for the previous record.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (2))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag(_location);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 40;
return;
case 40:
this.state = 20;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
parent._pagelist.InsertAt((int) (0),parent._sv.getObject());
parent._pagelist.RemoveAt((int) (3));
parent._pagetitle.InsertAt((int) (0),(Object)(_location));
parent._pagetitle.RemoveAt((int) (3));
parent._pagelimit.InsertAt((int) (0),(Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (3));
parent._pageflag.InsertAt((int) (0),(Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (3));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 22;
// After a load, _svp is the reused page, whose tag is the new position. Otherwise it is the tag of
// the page swiped to.
_location = (int) (BA.ObjectToNumber(parent._svp.getTag()));
_mpage = parent._mviewpager.getCurrentPage();
 if (true) break;

case 22:
//if
this.state = 32;
// The index is rebuilt only when its first entry does not already name the current page. It is
// rebuilt as 0..n-1 with entry 0 then swapped with the current page: current page 1 gives [1,0,2].
if (parent._pageindex[(int) (0)]!=_mpage) { 
this.state = 24;
;}
 if (true) break;

case 24:
this.state = 25;
;
_i = (int) (0);
_j = parent._pagelist.getSize();
parent._pageindex = new byte[_j];
 if (true) break;

case 25:
//for
this.state = 28;
indexLoopStep = 1;
indexLoopLimit = _j-1;
_i = (int) (0) ;
this.state = 41;
if (true) break;

case 41:
this.state = 28;
if ((indexLoopStep > 0 && _i <= indexLoopLimit) || (indexLoopStep < 0 && _i >= indexLoopLimit)) this.state = 27;
if (true) break;

case 27:
this.state = 42;
;
parent._pageindex[_i] = (byte) (_i);
 if (true) break;

case 42:
this.state = 41;
_i = ((int)(0 + _i + indexLoopStep));
 if (true) break;

case 28:
//if
this.state = 31;
;
if (_mpage!=0) { 
this.state = 30;
;}
 if (true) break;

case 30:
this.state = 31;
;
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
//if
this.state = 35;
if (parent._m_isedit==0) { 
this.state = 34;
;}
 if (true) break;

case 34:
this.state = 35;
parent._setbuttonbar((int) (0),"Edit",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 35:
this.state = 38;
// The title leaves slot 0 out of the count: position 4 in a 9-slot list shows "(4/8)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString((parent._allrecnid.getSize()-1))+")");
parent._allrecnid.Set((int) (0),(Object)(_location));
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
// Any exception inside the guarded block is logged here and ends this sub without being rethrown.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
            }
    } catch (Exception e) {
        // A catchState of 0 means execution is outside the guarded block, so the exception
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
public static class  ResumableSub_RefrshPnEnd extends BA.ResumableSub {


public ResumableSub_RefrshPnEnd(com.pelrador.cop.copg08 parent) {
this.parent = parent;
}
com.pelrador.cop.copg08 parent;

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
//if
this.state = 12;
this.catchState = 11;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// The drag distance is damped: a 450px drag counts as 150px.
parent._movey = (float) (parent._movey/(double)3);
 if (true) break;

case 4:
//if
this.state = 9;
// The threshold is 10% of the activity height, so on a 1000px-tall screen a damped pull above
// 100px triggers a refresh.
if (parent._movey>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._mwaitrefresh = (int) (0);
parent._mmaxwait = (int) (1200);
// Sleep(1) yields to the message queue so pending UI work runs before the panel animates.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 13;
return;
case 13:
this.state = 9;
;
// Slides the refresh panel down to 10dip from the top over 300ms. Its width and height are both
// _mrefreshtop.
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
// With paging off, PageChanged returns early while the refresh runs.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mdropdown = anywheresoftware.b4a.keywords.Common.True;
parent._timer_refresh.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 14;
return;
case 14:
this.state = 9;
;
// The refresh starts only once the panel is shown and the timer is running.
parent._cmdrefresh();
 if (true) break;

case 8:
this.state = 9;
;
parent._mdropdown = anywheresoftware.b4a.keywords.Common.False;
parent._starty = parent._endy;
parent._endy = (float) (0);
// Parks the panel its own height plus 10dip above the top, fully off screen.
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),-parent._mrefreshtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
;
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 12:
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

    /**
     * This is a resumable sub that rebuilds the window as a state machine. Each case is one step,
     * and each WaitFor returns out of resume; the sub is re-entered at the saved state with the
     * awaited result in result(0).
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limitOpenName;
        int limitLog;
        int stepOpenName;
        int stepLog;
        String perms = "";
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
        copg08 parent;
        erppublic._ftypeparameter _mpara;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // The loop runs step after step until state -1. Only the waits return early.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            // 出错时转到状态49记录异常
                            state = 50;
                            // From here on, any exception inside resume moves to state 49 instead
                            // of leaving the method, so the error gets logged and the sub still
                            // ends through state 50.
                            catchState = 49;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 49;
                            perms = "";
                            break;
                        case 4:
                            state = 7;
                            // A repaint rebuilds every view. Removing the old ones first keeps
                            // toolbars and pages from being stacked twice.
                            if (parent._mbase.IsInitialized()) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            parent._mbase.RemoveAllViews();
                            break;
                        case 7:
                            /* 创建窗口 */
                            state = 8;
                            _l1 = 0;
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            parent._pageindex = new byte[1];
                            parent._pageindex[(int) (0)] = (byte) (0);
                            parent._mloadtop = 0;
                            parent._mbase.AddView((android.view.View) (parent._toolbar1._getbase().getObject()), (int) (0), parent._mloadtop, parent._erppublic._freeeditwidth, parent.__c.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(parent.__c.False, "Back", "返回", (byte) (0), "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(parent.__c.True, "More", "菜单", (byte) (0), "menu1");
                            parent._toolbar1._add(parent.__c.True, "CodeBar", "扫码", (byte) (0), "ic_scanning_black_24dp");
                            parent._toolbar1._add(parent.__c.True, "New", "新增", (byte) (0), "ic_add_greend_96dp");
                            _mmenuitem = new MenuItemWrapper();
                            // The popup is anchored to the "More" item, so it has to be created
                            // after that item has been added to the toolbar.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", (android.view.View) (parent._toolbar1._item("More").getObject()));
                            _u = false;
                            // Each menu right is one character of _m_arylimit(0): the first gates
                            // "新建", the second gates "打开". A value shorter than two characters
                            // makes substring throw, which jumps to state 49, logs the error and
                            // ends the repaint with the window only partly built.
                            _u = parent._m_arylimit[(int) (0)].substring((int) (0), (int) (1)).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (0), BA.ObjectToCharSequence("新建"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_new", _u, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(_u);
                            _u = parent._m_arylimit[(int) (0)].substring((int) (1), (int) (2)).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (1), BA.ObjectToCharSequence("打开"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_open", _u, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(_u);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (2), BA.ObjectToCharSequence("修改"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_edit", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (3), BA.ObjectToCharSequence("删除"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_delete", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (4), BA.ObjectToCharSequence("审核"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_approved", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (5), BA.ObjectToCharSequence("撤审"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_unapproved", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (6), BA.ObjectToCharSequence("作废"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_invalid", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (7), BA.ObjectToCharSequence("打印"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_print", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (8), BA.ObjectToCharSequence("首页"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_top", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (9), BA.ObjectToCharSequence("尾页"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_last", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (10), BA.ObjectToCharSequence("刷新"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_refresh", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (11), BA.ObjectToCharSequence("保存"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_save", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (12), BA.ObjectToCharSequence("放弃"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_cancel", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            // Content starts below the 50dip toolbar.
                            parent._mloadtop = (int) (parent._mloadtop+parent.__c.DipToCurrent(50));
                            /* 窗口初始化属性值 */
                            parent._m_isedit = (byte) (127);
                            parent._allrecnid.Initialize();
                            parent._allrecnid.Add((Object) (0));
                            _t = (int) (0);
                            _temprs = new Map();
                            /* 获取权限设定 */
                            _run = new erprun();
                            _run._initialize(ba);
                            // The awaited permission string is read back in state 51.
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t"+parent._m_programid));
                            this.state = 51;
                            return;
                        case 51:
                            this.state = 8;
                            _resustr = (String) result[0];
                            break;
                        case 8:
                            state = 19;
                            // An empty result leaves perms empty and skips the log flags entirely.
                            if (_resustr.length()>0) {
                                state = 10;
                            }
                            break;
                        case 10:
                            state = 11;
                            // The 11 padding 'N's keep the substring calls below from running past
                            // the end when the stored TR008 value is short, so missing flags read
                            // as "N". Example: "YY" becomes "YYNNNNNNNNNNN" (13 chars). Since the
                            // result has at least one char, indexes up to 11 are always readable,
                            // which covers _m_arylog arrays of up to 12 elements.
                            perms = _resustr+"NNNNNNNNNNN";
                            break;
                        case 11:
                            state = 18;
                            // The first flag switches logging on. When it is not "Y", _m_arylog
                            // keeps whatever values it already had.
                            if (perms.substring((int) (0),(int) (1)).equals("Y")) {
                                state = 13;
                            }
                            break;
                        case 13:
                            state = 14;
                            break;
                        case 14:
                            state = 17;
                            stepLog = 1;
                            limitLog = (int) (parent._m_arylog.length-1);
                            _i = (int) (1) ;
                            this.state = 52;
                            break;
                        case 52:
                            this.state = 17;
                            if ((stepLog > 0 && _i <= limitLog) || (stepLog < 0 && _i >= limitLog)) this.state = 16;
                            break;
                        case 53:
                            this.state = 52;
                            _i = ((int)(0 + _i + stepLog)) ;
                            break;
                        case 16:
                            this.state = 53;
                            // The flag at position i of the permission string sets _m_arylog(i).
                            // The loop starts at 1, so element 0 is never written here.
                            parent._m_arylog[_i] = perms.substring(_i,(int) (_i+1)).equals("Y");
                            break;
                        case 17:
                            state = 18;
                            break;
                        case 18:
                            state = 19;
                            break;
                        case 19:
                            /* 加载对象 */
                            state = 22;
                            // The object list is fetched only while uninitialized, so later
                            // repaints reuse it. The boolean result is stored but never checked.
                            if (parent._m_objary.IsInitialized()==parent.__c.False) {
                                state = 21;
                            }
                            break;
                        case 21:
                            state = 22;
                            parent.__c.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 54;
                            return;
                        case 54:
                            this.state = 22;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 22:
                            /* 列表页面建立 */
                            state = 23;
                            parent._pagelist.Initialize();
                            // The page height is the window height minus the toolbar and the 50dip
                            // bottom bar. Example: at a scale where 50dip is 100px, with _mheight
                            // 1000 and _mloadtop 100, the page is 800px high.
                            parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50)),parent.__c.True);
                            // This relies on the scroll panel returned by _createpage holding at
                            // least two child views. GetView(1) fails otherwise.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                            // _pagelist, _pagetitle, _pagelimit and _pageflag are parallel lists
                            // with one entry per page at the same index.
                            parent._pagelist.Add(parent._sv.getObject());
                            parent._pagetitle.Initialize();
                            parent._pagetitle.Add((Object) ("0"));
                            parent._pagelimit.Initialize();
                            parent._pagelimit.Add((Object) (0));
                            parent._pageflag.Initialize();
                            parent._pageflag.Add((Object) (0));
                            _i = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50));
                            parent._mpagecontainer.Initialize(ba);
                            parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
                            parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
                            // Swiping between pages is off, so pages change only from code.
                            parent._mviewpager.setPagingEnabled(parent.__c.False);
                            parent._mbase.AddView((View)(parent._mviewpager.getObject()),(int) (0),parent._mloadtop,parent._mwidth,_i);
                            /* 创建底部按钮条 */
                            parent._buttombar1.Initialize(ba,"");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba,"butButtomBar1");
                            _but.setTextSize((float) (19*parent._erppublic._fontzoom));
                            // The two bottom buttons each take half the width; the second starts
                            // at x = _l1. Example: a width of 1080 gives two 540px buttons. The
                            // top offset of 1 and the height of 50dip-1 leave the first pixel row
                            // free for the divider line drawn at y = 0.
                            _l1 = (int) ((parent._mwidth*0.5));
                            parent._buttombar1.AddView((View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (parent.__c.DipToCurrent(50)-1));
                            parent._setbuttonbar((int) (0),"New",parent.__c.True);
                            // The same wrapper is reinitialized to make the second button. The
                            // first one is already in the bar, so it stays there.
                            _but.Initialize(ba,"butButtomBar1");
                            _but.setTextSize((float) (19*parent._erppublic._fontzoom));
                            parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (220),(int) (220),(int) (220)),parent.__c.Colors.RGB((int) (13),(int) (178),(int) (172)),0,0,0,-1,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
                            parent._buttombar1.AddView((View)(_but.getObject()),_l1,(int) (1),_l1,(int) (parent.__c.DipToCurrent(50)-1));
                            parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
                            // _i must still hold the page height set before the pager was added.
                            // The bottom bar sits directly under the pager at _mloadtop + _i, so
                            // reusing _i in between would move the bar.
                            parent._mbase.AddView((View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),parent._mwidth,parent.__c.DipToCurrent(50));
                            _canv = new CanvasWrapper();
                            _canv.Initialize((View)(parent._buttombar1.getObject()));
                            _canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),parent.__c.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
                            /* 初始化下拉刷新 */
                            parent._pn_refresh.Initialize(ba,"");
                            parent._iv_refresh.Initialize(ba,"");
                            // Together with the next line the size always ends up at 40dip,
                            // whatever the screen height.
                            parent._mrefreshtop = (int) (parent.__c.Min(parent.__c.PerYToCurrent((float) (5),ba),parent.__c.DipToCurrent(40)));
                            parent._mrefreshtop = (int) (parent.__c.Max(parent._mrefreshtop,parent.__c.DipToCurrent(40)));
                            parent._pn_refresh.setElevation((float) (parent.__c.DipToCurrent(10)));
                            _codr = new ColorDrawable();
                            // A corner radius equal to the full size, which is more than half of
                            // it, rounds the white background into a circle.
                            _codr.Initialize(parent.__c.Colors.White,parent._mrefreshtop);
                            parent._pn_refresh.setBackground(_codr.getObject());
                            parent._pn_refresh.AddView((View)(parent._iv_refresh.getObject()),(int) (0),(int) (0),parent._mrefreshtop,parent._mrefreshtop);
                            // The refresh panel is centred horizontally and placed two
                            // icon-heights above the top edge, out of sight. Example: a 40px icon
                            // starts at y = -80.
                            parent._mbase.AddView((View)(parent._pn_refresh.getObject()),(int) ((parent._mbase.getWidth()-parent._mrefreshtop)/2.0),-parent._mrefreshtop*2,parent._mrefreshtop,parent._mrefreshtop);
                            // The timer is only initialized here, ticking every 100 ms once it is
                            // enabled.
                            parent._timer_refresh.Initialize(ba,"timer_refresh",(long) (100));
                            break;
                        case 23:
                            // 按名称从mobject取回打开控件的值
                            state = 26;
                            // Every third entry from index 3 up to _mopennamelen inclusive is a
                            // name and is replaced by its value in _mobject. Example: a length of
                            // 9 visits 3, 6 and 9, so the array needs at least _mopennamelen + 1
                            // elements.
                            stepOpenName = 3;
                            limitOpenName = parent._mopennamelen;
                            _i = (int) (3) ;
                            this.state = 55;
                            break;
                        case 55:
                            this.state = 26;
                            if ((stepOpenName > 0 && _i <= limitOpenName) || (stepOpenName < 0 && _i >= limitOpenName)) this.state = 25;
                            break;
                        case 56:
                            this.state = 55;
                            _i = ((int)(0 + _i + stepOpenName)) ;
                            break;
                        case 25:
                            this.state = 56;
                            // Entries already replaced by an earlier repaint are not names; they are kept.
                            if (parent._mobject.ContainsKey((Object)(parent._mopennameary[_i]))) {
                                parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object)(parent._mopennameary[_i])));
                            }
                            break;
                        case 26:
                            /* 加载默认rs */
                            state = 27;
                            parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP",""));
                            this.state = 57;
                            return;
                        case 57:
                            this.state = 27;
                            _listrs = (List) result[0];
                            break;
                        case 27:
                            state = 30;
                            // _temprs is filled only when the list has more than one entry, and
                            // then from index 1. Otherwise it stays the empty Map created earlier.
                            if (_listrs.getSize()>1) {
                                state = 29;
                            }
                            break;
                        case 29:
                            state = 30;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
                            break;
                        case 30:
                            state = 47;
                            // Para1 picks the first browse: "9" passes Para3 and Para4 joined by a
                            // tab as one argument, "1" and "2" do nothing, and any other non-empty
                            // value passes them separately. With no parameter or an empty Para1,
                            // nothing is loaded.
                            if (_mpara.IsInitialized) {
                                state = 32;
                            }
                            break;
                        case 32:
                            state = 33;
                            break;
                        case 33:
                            state = 46;
                            if (_mpara.Para1.length()>0) {
                                state = 35;
                            }
                            break;
                        case 35:
                            state = 36;
                            break;
                        case 36:
                            state = 45;
                            if (_mpara.Para1.equals("9")) {
                                state = 38;
                            } else if (_mpara.Para1.equals("1")) {
                                state = 40;
                            } else if (_mpara.Para1.equals("2")) {
                                state = 42;
                            } else {
                                state = 44;
                            }
                            break;
                        case 38:
                            this.state = 45;
                            parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3+"\t"+_mpara.Para4,"",parent.__c.False));
                            this.state = 58;
                            return;
                        case 40:
                            this.state = 45;
                            break;
                        case 42:
                            this.state = 45;
                            break;
                        case 44:
                            this.state = 45;
                            parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3,_mpara.Para4,parent.__c.False));
                            this.state = 59;
                            return;
                        case 58:
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;
                        case 59:
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;
                        case 45:
                            this.state = 46;
                            break;
                        case 46:
                            this.state = 47;
                            break;
                        case 47:
                            this.state = 50;
                            break;
                        // catchState is cleared before logging, so an exception thrown while
                        // logging propagates instead of looping back into this state.
                        case 49:
                            this.state = 50;
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            break;
                        case 50:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves
                    // resume.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
public ResumableSub_Repaint(com.pelrador.cop.copg08 parent,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._mpara = _mpara;
}
String _a = "";
int loopLimit2;
int loopLimit3;
int loopStep2;
int loopStep3;
    }

    // Lays out the toolbar, the bottom bar and every page of the view pager for a new size.
    public static class ResumableSub_Resize extends BA.ResumableSub {
        int limit26;
        int limit33;
        int limit65;
        int step26;
        int step33;
        int step65;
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
        double _mscale = 0.0;
        int _mtabindex = 0;
        ScrollViewWrapper _tsv = null;
        PanelWrapper _tsvp = null;
        PanelWrapper _tsvp2 = null;
        String[] _c = null;
        int _theight = 0;
        int _h2 = 0;
        int[] _d = null;
        copg08 parent;
        int _width;
        int _heigth;

        public ResumableSub_Resize(copg08 parent, int _width, int _heigth) {
            this.parent = parent;
            this._width = _width;
            this._heigth = _heigth;
        }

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
                            state = 37;
                            // From here on any exception jumps to state 36, which logs it and ends
                            // the sub, so the remaining pages keep their old layout.
                            catchState = 36;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 36;
                            // Store the new size first; everything below is laid out from these
                            // two fields.
                            parent._mwidth = _width;
                            parent._mheight = _heigth;
                            parent._toolbar1._resize(parent._mwidth);
                            parent._mbase.SetLayout(parent._mbase.getLeft(), parent._mbase.getTop(),
                                    parent._mwidth, parent._mheight);
                            // Centres the refresh panel horizontally, e.g. width 1000 and panel
                            // width 200 gives left 400.
                            parent._pn_refresh.setLeft(
                                    (int) ((parent._mwidth - parent._pn_refresh.getWidth()) / 2.0));
                            // Sleep(0) ends this call; the sub continues at state 38 from the
                            // message queue, after the size changes above.
                            Common.Sleep(ba, this, 0);
                            state = 38;
                            return;
                        case 4:
                            // Collect the page order: the current page first, then all others.
                            state = 11;
                            step26 = 1;
                            limit26 = _y;
                            _j = 0;
                            state = 39;
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 10;
                            // Every page except the current one is appended once, which fills _d
                            // exactly only when the current page is in 0.._y; any other value
                            // overflows _d and ends in the catch.
                            if (_j != _x) {
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            _l = _l + 1;
                            _d[_l] = _j;
                            break;
                        case 10:
                            state = 40;
                            break;
                        case 11:
                            state = 12;
                            // _x is reused here as the last object index; the current page number
                            // is no longer needed once _d is built.
                            _x = parent._m_objary.getSize() - 1;
                            break;
                        case 12:
                            state = 34;
                            step33 = 1;
                            limit33 = _y;
                            _j = 0;
                            state = 41;
                            break;
                        case 14:
                            state = 15;
                            _tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(parent._pageindex[_d[_j]]));
                            _tsv.setWidth(parent._mwidth);
                            _tsv.setHeight(_h2);
                            // Child 0 of the scroll panel holds the object fields, child 1 holds
                            // the grid.
                            _tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _tsv.getPanel().GetView(0).getObject());
                            _tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _tsv.getPanel().GetView(1).getObject());
                            _t = _tsvp2.getTop();
                            _tsvp.setWidth(parent._mwidth);
                            _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion")))
                                            .getObject());
                            _p.setWidth(parent._mwidth);
                            _l = Common.DipToCurrent(5);
                            // First label width, e.g. width 400 at scale 1 gives (400 - 120 - 25)
                            // / 1.2 = 212.
                            _w = (int) ((parent._mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _p.GetView(0).getObject());
                            _lab.SetLayout(_l, Common.DipToCurrent(5), _w, Common.DipToCurrent(35));
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _p.GetView(1).getObject());
                            _lab.setLeft(parent._mwidth - Common.DipToCurrent(120) - _l);
                            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                    (ImageView) _p.GetView(2).getObject());
                            _img.setLeft(parent._mwidth - Common.DipToCurrent(30) - _l);
                            // The expansion panel sits directly above the grid panel, 45dip higher
                            // than its top.
                            _p.setTop(_t - Common.DipToCurrent(45));
                            // The two bottom bar buttons each take half the width; they start 1
                            // pixel down and end 1 pixel short of 50dip.
                            _l = (int) (parent._mwidth * 0.5);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) parent._buttombar1.GetView(0).getObject());
                            _but.SetLayout(0, 1, _l, Common.DipToCurrent(50) - 1);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) parent._buttombar1.GetView(1).getObject());
                            _but.SetLayout(_l, 1, _l, Common.DipToCurrent(50) - 1);
                            parent._buttombar1.SetLayout(0, parent._mheight - Common.DipToCurrent(50),
                                    parent._mwidth, Common.DipToCurrent(50));
                            _tsvp2.SetLayout(0, _t, parent._mwidth, _theight);
                            // The erpgrid object is kept in the tag of the grid panel's first
                            // child.
                            _mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
                            _mgrid._resize(parent._mwidth, _theight);
                            // The inner panel is taller than the visible height _h2 when the grid
                            // starts lower than 45dip, so the page scrolls.
                            _tsv.getPanel().setHeight(_t + _theight);
                            // Starts at -1 so the first increment addresses child 0.
                            _mtabindex = -1;
                            // Object rows start _mtopspace[0] from the top of the field panel, as in _createpage.
                            _t = (int) (Double.parseDouble(parent._mtopspace[0]) * _mscale);
                            _l = 0;
                            break;
                        case 15:
                            state = 27;
                            step65 = 1;
                            limit65 = _x;
                            _i = 0;
                            state = 43;
                            break;
                        case 17:
                            // Each object row is tab separated: height and relative widths of label and field.
                            state = 18;
                            // Each object needs at least 36 tab separated fields with numbers in
                            // 2, 3, 4 and 31 to 35; fewer fields or a non number throws and ends
                            // the sub through the catch.
                            _c = Regex.Split("\t", BA.ObjectToString(parent._m_objary.Get(_i)));
                            _h = (int) (Double.parseDouble(_c[4]) * _mscale);
                            // Widths are fractions of the page width: 31 gap before the label, 2
                            // label, 33 gap after it, 3 field, 34 gap after the field.
                            _z = (int) (parent._mwidth * Double.parseDouble(_c[31]));
                            _w = (int) (parent._mwidth * Double.parseDouble(_c[2]));
                            _w2 = (int) (parent._mwidth * Double.parseDouble(_c[33]));
                            _w1 = (int) (parent._mwidth * Double.parseDouble(_c[3]));
                            _w3 = (int) (parent._mwidth * Double.parseDouble(_c[34]));
                            break;
                        case 18:
                            state = 23;
                            // Wraps when the whole object no longer fits, e.g. width 1000, _l 600,
                            // gaps 20, 10, 10, label 150, field 250 gives 1040 and wraps.
                            if (_l + _w + _w1 + _z + _w2 + _w3 > parent._mwidth) {
                                state = 20;
                            } else {
                                state = 22;
                            }
                            break;
                        case 20:
                            // Row is full: wrap to the next line.
                            state = 23;
                            // The next row starts this object's height plus the scaled row spacing
                            // from field 35 lower.
                            _t = (int) (_t + _h + Double.parseDouble(_c[35]) * _mscale);
                            _l = _z;
                            break;
                        case 22:
                            state = 23;
                            _l += _z;
                            break;
                        case 23:
                            state = 26;
                            // A zero label width means the object has no label and uses no child
                            // index.
                            if (_w > 0) {
                                state = 25;
                            }
                            break;
                        case 25:
                            state = 26;
                            _mtabindex++;
                            // Child order in the field panel must match the objects: an optional
                            // label, then one combobox per object.
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _tsvp.GetView(_mtabindex).getObject());
                            _lab.SetLayout(_l, _t, _w, _h);
                            _l = _l + _w + _w2;
                            break;
                        case 26:
                            state = 44;
                            _mtabindex++;
                            // The combobox object is kept in the view's tag.
                            _cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
                            _cob._setlayout(_l, _t, _w1, _h);
                            _l = _l + _w1 + _w3;
                            break;
                        case 27:
                            state = 30;
                            // The approval image is placed only when more than three approval
                            // values are present.
                            if (parent._mapprovedxy.length > 3) {
                                state = 29;
                            }
                            break;
                        case 29:
                            state = 30;
                            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                    (ImageView) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                            .getObject());
                            // Fixed 50dip square at 42 percent of the width, e.g. left 420 for
                            // width 1000.
                            _img.SetLayout((int) (parent._mwidth * 0.42), Common.DipToCurrent(1),
                                    Common.DipToCurrent(50), Common.DipToCurrent(50));
                            break;
                        case 30:
                            state = 33;
                            // After the first page, the current one, the pager itself is resized
                            // and the sub yields once so that page is drawn before the rest.
                            if (_j == 0) {
                                state = 32;
                            }
                            break;
                        case 32:
                            state = 33;
                            parent._mviewpager.SetLayout(0, parent._mloadtop, parent._mwidth, _h2);
                            Common.Sleep(ba, this, 0);
                            state = 45;
                            return;
                        case 33:
                            state = 42;
                            break;
                        case 34:
                            state = 37;
                            break;
                        case 36:
                            // The exception is logged and the sub ends without rethrowing.
                            state = 37;
                            catchState = 0;
                            Common.LogImpl("21245344", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;
                        case 37:
                            state = -1;
                            catchState = 0;
                            break;
                        case 38:
                            state = 4;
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
                            Arrays.fill(_c, "");
                            // Grid height leaves room for top and bottom bars and the 45dip
                            // expansion strip, e.g. height 800 at scale 1 gives 655.
                            _theight = parent._mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
                            parent._mloadtop = Common.DipToCurrent(50);
                            // Visible page height between the 50dip toolbar and the 50dip bottom
                            // bar, e.g. 800 - 50 - 50 = 700 at scale 1.
                            _h2 = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            int length = parent._pageindex.length;
                            _y = length - 1;
                            _d = new int[length];
                            // The current page goes into slot 0 so it is laid out and shown before
                            // the others.
                            _x = parent._mviewpager.getCurrentPage();
                            _d[0] = _x;
                            // _l counts the last filled slot of _d; the loop below starts filling
                            // at slot 1.
                            _l = 0;
                            break;
                        case 39:
                            state = 11;
                            if (step26 > 0 && _j <= limit26 || step26 < 0 && _j >= limit26) {
                                state = 6;
                            }
                            break;
                        case 40:
                            state = 39;
                            _j += step26;
                            break;
                        case 41:
                            state = 34;
                            if (step33 > 0 && _j <= limit33 || step33 < 0 && _j >= limit33) {
                                state = 14;
                            }
                            break;
                        case 42:
                            state = 41;
                            _j += step33;
                            break;
                        case 43:
                            state = 27;
                            if (step65 > 0 && _i <= limit65 || step65 < 0 && _i >= limit65) {
                                state = 17;
                            }
                            break;
                        case 44:
                            state = 43;
                            _i += step65;
                            break;
                        case 45:
                            state = 33;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active and the exception reaches the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

// Looks up INVCB.CB038 for the item in the given grid row and stores it as an object value.
public static class ResumableSub_ShowImg extends BA.ResumableSub {
public ResumableSub_ShowImg(com.pelrador.cop.copg08 parent,erp80.library.erpgrid _mgrid,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
com.pelrador.cop.copg08 parent;
erp80.library.erpgrid _mgrid;
int _row;
String _mitem = "";
int _itemindex = 0;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mitem = "";
_itemindex = (int) (0);
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// The row is recorded before the item check, so it is updated even when the item is empty.
parent._m_lastrow = _row;
_itemindex = _mgrid._getfieldsindex("GQ004");
_mitem = _mgrid._text(_row,_itemindex);
 if (true) break;

case 4:
//if
this.state = 9;
// Without an item code there is nothing to look up, so the sub ends without a query.
if (_mitem.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
return;
case 9:
this.state = 12;
_sb.Initialize();
// Each parameter is preceded by a TAB and binds to @0, @1… in order.
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(_mitem);
_run._initialize(ba);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CB038 FROM INVCB WHERE CB001=@0",_sb.ToString())));
this.state = 13;
return;
case 13:
this.state = 12;
_resustr = (String) result[0];
// The value is stored even when the lookup returns an empty string.
parent._setobjectvalue("INVCB.CB038",_resustr,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates. Otherwise
            // control jumps to the logging state.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
// Reads GP004 for the given order and hands it to cmdbRow.
public static class ResumableSub_subCheckMoc extends BA.ResumableSub {
public ResumableSub_subCheckMoc(com.pelrador.cop.copg08 parent,String _mtype,String _mno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
}
com.pelrador.cop.copg08 parent;
String _mtype;
String _mno;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_run._initialize(ba);
_sb.Initialize();
// Type then number, matching @0 and @1 in the query.
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(_mtype);
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(_mno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT GP004 FROM MOCKA LEFT JOIN COPGP ON GP001=KA034 AND GP002=KA035 WHERE KA001=@0 AND KA002=@1",_sb.ToString())));
this.state = 13;
return;
case 13:
this.state = 4;
_resustr = (String) result[0];
 if (true) break;

case 4:
//if
this.state = 9;
// An empty result means no GP004 was found, and cmdbRow is not called.
if (_resustr.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
return;
case 9:
this.state = 12;
parent._cmdbrow("*",_resustr,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;
if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
// Reloads the first row of the detail grid (COPGQ) from the server; returns True on success.
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
public ResumableSub_ToLoadGrid(com.pelrador.cop.copg08 parent,String _mtype,String _mno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
}
com.pelrador.cop.copg08 parent;
String _mtype;
String _mno;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
erp80.library.erpgrid _mgrid = null;
int _mlastleft = 0;
int _mlasttop = 0;
String _vbback = "";
String _resustr = "";
String[] _rows = null;
String[] _cells = null;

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
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
 if (true) break;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
_mgrid = new erp80.library.erpgrid();
_mlastleft = (int) (0);
_mlasttop = (int) (0);
// Every field is preceded by Chr(8), so the string starts with a separator and empty fields still
// take a slot, keeping each later field at a fixed position.
_vbback = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
_sb.Initialize();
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
// Indexes 1 to 3 of mGridAry are read, so it needs at least four entries; a shorter array throws,
// which is logged and makes the sub return False.
_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
_sb.Append(_vbback).Append("1,");
_sb.Append(_vbback).Append("COPGQ");
_sb.Append(_vbback).Append("GQ001=? AND GQ002=?");
_run._initialize(ba);
// WaitFor suspends here; the sub resumes at state 19 with the reply in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString())));
this.state = 19;
return;
case 19:
this.state = 4;
_resustr = (String) result[0];
 if (true) break;

case 4:
//if
this.state = 11;
// A reply shorter than 20 characters is not treated as grid data. Over 5 characters it is shown as
// a message, then replaced with three Chr(8) so the grid gets one empty row.
if (_resustr.length()<20) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_resustr.length()>5) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._toastmessageshow2(_resustr,anywheresoftware.b4a.keywords.Common.True);
_resustr = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 12;
// The trailing Chr(8) plus a space gives a non-empty last piece, so the split keeps the empty
// fields before it. For the three-Chr(8) fallback it gives five pieces, and rows(0) is empty.
_rows = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),_resustr+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))+" ");
 if (true) break;

case 12:
//if
this.state = 15;
if (_rows.length<1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_rows = new String[(int) (3)];
java.util.Arrays.fill(_rows,"");
 if (true) break;

case 15:
this.state = 18;
_cells = new String[(int) (0)];
java.util.Arrays.fill(_cells,"");
_cells = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_rows[(int) (0)]);
// The grid is the tag of the first view in svp2. Only rows(0) is loaded. Redraw is off while the
// row is replaced, and the left column and top row are saved and restored so the scroll position
// survives the reload.
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mlastleft = _mgrid._getleftcol();
_mlasttop = _mgrid._gettoprow();
_mgrid._setredraw(anywheresoftware.b4a.keywords.Common.False);
_mgrid._setrows((int) (1));
_mgrid._addrow(_cells);
_mgrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
_mgrid._setleftcol(_mlastleft);
_mgrid._settoprow(_mlasttop);
// The grid was rebuilt, so the remembered row goes back to 0.
parent._m_lastrow = (int) (0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;

case 17:
this.state = 18;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
// Any failure in the try block is logged, and the caller gets False instead of an exception.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;

case 18:
this.state = -1;
this.catchState = 0;
 if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
// Drives the pull-to-refresh indicator: spins the icon while waiting and slides the panel away when done.
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
public ResumableSub_timer_refresh_Tick(com.pelrador.cop.copg08 parent) {
this.parent = parent;
}
com.pelrador.cop.copg08 parent;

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
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
if (true) break;

case 4:
//if
this.state = 19;
// mWaitRefresh below 0 means waiting is over. Otherwise it is the current spin angle.
if (parent._mwaitrefresh<0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// The finish steps run only once per drop-down: the flag is cleared and the timer disabled before
// the first Sleep, so later ticks cannot repeat them.
if (parent._mdropdown) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._mdropdown = anywheresoftware.b4a.keywords.Common.False;
parent._timer_refresh.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._starty = parent._endy;
parent._endy = (float) (0);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 23;
return;
case 23:
this.state = 10;
;
// The first animation sets the panel to mRefreshTop for top, width and height. The second moves it
// to mRefreshTop plus 10dip above the top edge, out of view.
parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 24;
return;
case 24:
this.state = 10;
;
parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int)(-parent._mrefreshtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 25;
return;
case 25:
this.state = 10;
;
// The icon's rotation is reset to 0 so the next pull starts upright, and paging is enabled again.
parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject()))),"",(float) (0));
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._merp._toastmessageshow2("已刷新",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;
if (true) break;

case 10:
this.state = 19;
;
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 18;
// Each tick adds 30 degrees. Once the angle exceeds mMaxWait it becomes -1, and the next tick
// finishes. For example, with mMaxWait 300, 300 becomes 330, 330 becomes -1, and the tick after
// that slides the panel away.
if (parent._mwaitrefresh>parent._mmaxwait) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._mwaitrefresh = (int) (-1);
 if (true) break;

case 17:
this.state = 18;
parent._mwaitrefresh = parent._mwaitrefresh+30;
parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject()))),"",(float) (parent._mwaitrefresh));
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;
if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}

    // Resumable state machine for the toolbar click handler.
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        public ResumableSub_ToolBar1_click(com.pelrador.cop.copg08 parent,String key,boolean islong) {
            this.parent = parent;
            this._key = key;
            this._islong = islong;
        }
        com.pelrador.cop.copg08 parent;
        String _key;
        boolean _islong;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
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
                if (true) break;

            case 1:
                //try
                this.state = 38;
                // Any exception thrown from here up to state 35 is routed to state 37, where it is
                // logged and not passed to the caller.
                this.catchState = 37;
                this.state = 3;
                if (true) break;

            case 3:
                this.state = 4;
                this.catchState = 37;
                if (true) break;

            case 4:
                //select
                this.state = 35;
                // Keys other than these five go straight to state 35 and do nothing.
                switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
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
                        this.state = 23;
                        break;
                    }
                }
                if (true) break;

            case 6:
                this.state = 35;
                parent._cmdnew(false);
                if (true) break;

            case 8:
                this.state = 35;
                parent._cmdbrow("","",_islong);
                if (true) break;

            case 10:
                this.state = 35;
                parent._openmenu(_islong);
                if (true) break;

            case 12:
                this.state = 13;
                _mscancodebar = new erpcodebar();
                _mscancodebar._initialize(ba,parent,"");
                if (true) break;

            case 13:
                //if
                this.state = 18;
                if (parent._erppublic._defascancodebar) { 
                    this.state = 15;
                }
                else {
                this.state = 17;
                }if (true) break;

            case 15:
                this.state = 18;
                _mscancodebar = new erpcodebar();
                _mscancodebar._initialize(ba,parent,"");
                // The sub suspends here and resumes at state 39 with the scanned text in
                // result[0].
                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                this.state = 39;
                return;
            case 39:
                this.state = 18;
                _resustr = (String) result[0];
                if (true) break;

            case 17:
                this.state = 18;
                _mscancodebar3 = new erpcodebar3();
                _mscancodebar3._initialize(ba,parent,"");
                Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                this.state = 40;
                return;
            case 40:
                this.state = 18;
                _resustr = (String) result[0];
                if (true) break;

            case 18:
                //if
                this.state = 21;
                // An empty scan result skips code checking. A null result would throw on length()
                // and end up logged by state 37.
                if (_resustr.length()>0) { 
                    this.state = 20;
                }if (true) break;

            case 20:
                this.state = 21;
                parent._checkcodetype(_resustr);
                if (true) break;

            case 21:
                this.state = 35;
                if (true) break;

            case 23:
                this.state = 24;
                if (true) break;

            case 24:
                //if
                this.state = 31;
                // Only values 1 to 126 count as having unsaved edits. For any other value,
                // including 0, 127 or negatives, the prompt and cmdcancel are skipped and only the
                // callback runs.
                if (parent._m_isedit>0 && parent._m_isedit<127) { 
                    this.state = 26;
                }if (true) break;

            case 26:
                this.state = 27;
                // Resumes at state 41 with the button the user chose as an Integer in result[0].
                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
                this.state = 41;
                return;
            case 41:
                this.state = 27;
                _answer = (Integer) result[0];
                if (true) break;

            case 27:
                //if
                this.state = 30;
                // Choosing cancel ends the sub here, keeping the edits and never notifying the
                // callback.
                if (_answer==parent._merp._cancel) { 
                    this.state = 29;
                }if (true) break;

            case 29:
                this.state = 30;
                return;

            case 30:
                this.state = 31;
                // This runs only after the user confirmed discarding the edits.
                parent._cmdcancel(true);
                if (true) break;

            case 31:
                //if
                this.state = 34;
                // The owner is notified only if it defines a two-argument handler named after the
                // event. Otherwise Back has no further effect.
                if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                    this.state = 33;
                }if (true) break;

            case 33:
                this.state = 34;
                Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
                if (true) break;

            case 34:
                this.state = 35;
                if (true) break;

            case 35:
                this.state = 38;
                if (true) break;

            case 37:
                this.state = 38;
                // catchState is cleared first, so an exception raised while logging propagates
                // instead of looping back here.
                this.catchState = 0;
                parent._erppublic._logerror2(ba,Common.LastException(ba));
                if (true) break;

            case 38:
                this.state = -1;
                this.catchState = 0;
                if (true) break;

            default:
                break;
        }
        } catch (Exception e) {
            // catchState 0 means the failure happened outside the try region, so it propagates.
            // Otherwise it jumps to the catch state and records the exception so LastException can
            // return it there.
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
