package com.pelrador.inv;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import erp80.library.erpgrid;
import com.pelrador.httpjob;
import erp80.library.erprun;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ImageView;
import erp80.library.erppopupselect;
import anywheresoftware.b4a.objects.RuntimePermissions;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import erp80.library.erpinput;

/**
 * Each public underscore-prefixed method is a sub looked up by name through htSubs. Methods
 * returning a ResumableSubWrapper can be waited on by the caller. Void ones run until their first
 * wait and then return.
 */
/**
 * A designer view holding pages of scroll views. Each page's header has an expandable section with
 * four display states and three tabs that switch among the INVCD, INVCC and INVCG grids on every
 * page at once.
 */
/**
 * Screen class for a scroll view with a pull-down refresh panel, an expansion pane, an approval
 * image and a popup toolbar menu. Every handler logs its exceptions and returns normally.
 */
/**
 * Custom view that drives a paged form through a bottom button bar. Each entry of _m_arylimit is a
 * permission string read one character at a time, and _pagelimit maps each page of _mviewpager to
 * an index into that array.
 */
/**
 * B4A class driving an entry form: each resumable sub below is a state machine, and every WaitFor
 * returns from resume and re-enters at the stored state.
 */
/**
 * B4A class whose long-running actions are resumable subs: each resume() call advances 'state'
 * until the next WaitFor or Sleep, then returns.
 */
/**
 * Form logic for the INVG03 screen: the image menu, the form layout loaded from SYSSB, and the
 * program's application type from ADMMP.
 */
/*
 * Resumable routines for the cell run-code of the detail grid and for the double-click on a
 * document row, which either opens the stored document or deletes it.
 */
/**
 * B4X class whose event subs run as resumable state machines: each WaitFor stores the next state,
 * returns, and resume() continues there with the awaited value in result[0].
 */
/**
 * Shows one entry of _allrecnid at a time in a three-page pager, reusing the outer pages as the
 * user swipes, and adds a pull-down refresh panel.
 */
/**
 * Window class whose Repaint rebuilds the whole layout: a toolbar with a popup menu, a single-page
 * view pager, a two-button bottom bar and a hidden refresh indicator.
 */
/**
 * This page loads three erpgrid views from one server request and handles toolbar keys and the
 * refresh spinner. Events go to _mcallback under the _meventname prefix.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * This map is shared by all instances. It is filled from the first instance's class and reused
     * by later ones.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

	/**
	 * Prefix for callback subs: requests go to <eventname>_GetValue and image display to
	 * <eventname>_Click on _mcallback.
	 */
	public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
	//变量定义
	public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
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

//存放scrollview
    /**
     * _pagelist, _pagetitle, _pagelimit and _pageflag run in parallel: every change below adds or
     * removes at the same index in all four, so entry n always describes pager page n.
     */
    public List _pagelist = null;
    public List _pagetitle=null;//每页标签名
	public List _pagelimit = null;//权限配置
    public List _pageflag = null;

    /**
     * Gives the order in which _expansion visits pages; each entry is an index into _pagelist.
     */
//每页在PageList中的索引
    /**
     * Holds page numbers with the current pager page at index 0. Values are stored as bytes, so
     * this only works while the page count stays below 128; the pager here keeps three pages.
     */
    public byte[] _pageindex = null;
//编辑状态，1为复制
	/**
	 * Nonzero means edit mode, where a double-click on a document row does nothing.
	 */
	/**
	 * Edit mode flag. Being a byte it ranges from -128 to 127, which limits the checks in
	 * CmsalImg.
	 */
	public byte _m_isedit = (byte) 0;
    public String _showbackstr = "";
    public List _m_objary = null;
	public Map _mobject = null;		//对象控制列表
	public String[] _mgridary = null;			//GRID配置数据
	public String[] _mtopspace = null;		//GRID配置数据
	public String[] _mapprovedxy = null;		//已审批图标位置
//程序ID
	public String _m_programid = ""; //子程序代号
	public String _m_bootgrid = ""; //列表

    // index 0 holds the record position currently shown
    public List _allrecnid = null;
	public String[] _m_arylimit = null;		//界面限制
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
//折叠展开
    /**
     * Takes the values 0 to 3, stepped in _expansion, which sets what each value shows.
     */
    public byte _m_isexpansion=0;//展开状态
//显示的GRID
    /**
     * 0, 1 and 2 stand for INVCD, INVCC and INVCG and are set when a tab is picked.
     */
    public byte _m_selectgrid=0;//当前选中的表格
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA is created once per instance, so calling this again keeps the existing one.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.inv.invg03");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // When the shell-mode runtime check holds, _class_globals is called through reflection and
        // the event is not raised. Either way the globals are set only after the BA exists.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", invg03.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean flag) throws Exception {
        // Resuming runs the sub up to its first wait; the wrapper lets the caller wait for the
        // rest.
        ResumableSub_butButtomBar bar = new ResumableSub_butButtomBar(this, button, flag);
        bar.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), bar);
    }

    public void _butbuttombar1_click() throws Exception {
        new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
    }

    public void _butbuttombar1_longclick() throws Exception {
        new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
    }

    public void _cb001_buttonclick(erppublic._ftypecancel cancelType) throws Exception {
        new ResumableSub_CB001_ButtonClick(this, cancelType).resume(ba, null);
    }

    public void _cb038_click() throws Exception {
        new ResumableSub_CB038_Click(this).resume(ba, null);
    }

    public void _cb038_longclick(erppublic._ftypecancel cancelType) throws Exception {
        new ResumableSub_CB038_LongClick(this, cancelType).resume(ba, null);
    }

    public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
        ResumableSub_CheckCodeType type = new ResumableSub_CheckCodeType(this, code);
        type.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), type);
    }

    /**
     * Shrinks the image to at most maxPixels pixels, saving it to the internal directory.
     * Returns the directory that holds the image to use.
     */
    public String _checkimgsize(String dir, String fileName, boolean showToast, int maxPixels) throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try {
            bitmap.Initialize(dir, fileName);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            double pixels = width * height;
            double limit = maxPixels;
            // An image already under the limit, or with no pixels, is left where it is and the
            // original directory is returned. An image of exactly maxPixels is not under the
            // limit, so it is still rewritten, at scale 1.
            if (pixels < limit || pixels < 1.0) {
                return dir;
            }
            // Scaling both sides by the square root of the ratio keeps the aspect ratio and brings
            // the area down to about the limit. For example, 4000x3000 is 12,000,000 pixels; with
            // a limit of 3,000,000 the scale is 0.5, giving 2000x1500. Truncating to int keeps the
            // result at or just under the limit.
            double scale = Common.Sqrt(limit / pixels);
            int newWidth = (int) (width * scale);
            int newHeight = (int) (height * scale);
            // The bitmap is already loaded into memory at this point. A source file that itself
            // sits in the internal directory under this name can therefore be deleted and
            // replaced.
            if (File.Exists(File.getDirInternal(), fileName)) {
                File.Delete(File.getDirInternal(), fileName);
            }
            new File.OutputStreamWrapper();
            File.OutputStreamWrapper output = File.OpenOutput(File.getDirInternal(), fileName, false);
            // The output is always JPEG at quality 100, whatever the file's extension. The file
            // keeps the same name, so the caller must read it from the returned directory.
            bitmap.Resize(newWidth, newHeight, true)
                    .WriteToStream(output.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            output.Close();
            if (showToast) {
                _merp._toastmessageshow2(erppublic._strformat(ba, "\u56fe\u7247\u7f29\u5c0f\u4e3a{0}*{1}\u5c3a\u5bf8",
                        new String[]{BA.NumberToString(newWidth), BA.NumberToString(newHeight)}), false);
            }
            return File.getDirInternal();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return dir;
    }

    public void _class_data(String key, Object data) throws Exception {
        new ResumableSub_Class_Data(this, key, data).resume(ba, null);
    }

    public String _class_dismiss() throws Exception {
        return "";
    }

    public String _class_getobjvalue(String name) throws Exception {
        new erpcombobox();
        try {
            // Fast path: _mobject maps a field name to a child index in _svp, and that child's tag
            // must be an erpcombobox.
            if (_mobject.ContainsKey(name)) {
                int index = (int) BA.ObjectToNumber(_mobject.Get(name));
                return ((erpcombobox) _svp.GetView(index).getTag())._gettext();
            }
            // A bare name gets a leading dot so it matches the part after a dot in a qualified
            // name. For example, "qty" becomes ".qty" and matches "a.qty".
            if (name.indexOf(".") == -1) {
                name = "." + name;
            }
            new ConcreteViewWrapper();
            BA.IterableList views = _svp.GetAllViewsRecursive();
            int size = views.getSize();
            for (int i = 0; i < size; i++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(i));
                if (view.getTag() instanceof erpcombobox) {
                    erpcombobox tag = (erpcombobox) view.getTag();
                    // This is a substring match, and the first combobox found in recursive view
                    // order wins.
                    if (tag._getname().indexOf(name) > -1) {
                        return tag._gettext();
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        // Returns "" when no combobox matches or when an error was logged.
        return "";
    }

    /**
     * Resets every field to its starting value and must run before any other sub uses them. The
     * lists, maps and arrays are replaced with new empty ones.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        // Colors.White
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
        // The empty arrays are placeholders that later code replaces with sized arrays.
        Arrays.fill(_mopennameary = new String[0], "");
        _mopennamelen = 0;
        _mshowbackstr = "";
        _mwaitrefresh = 0;
        _mposition = 0;
        _thewincaption = "\u54c1\u53f7";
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
        _m_programid = "INVG03";
        _m_bootgrid = "INVCB";
        _allrecnid = new List();
        Arrays.fill(_m_arylimit = new String[0], "");
        // Ten flags, all false until set.
        _m_arylog = new boolean[10];
        _m_isselectopen = false;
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

    public Common.ResumableSubWrapper _cmdapproved(String text, boolean flag) throws Exception {
        ResumableSub_cmdApproved approved = new ResumableSub_cmdApproved(this, text, flag);
        approved.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                approved);
    }

    public Common.ResumableSubWrapper _cmdbrow(String recordIds, String text, boolean flag) throws Exception {
        ResumableSub_cmdBrow brow = new ResumableSub_cmdBrow(this, recordIds, text, flag);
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

    public void _cmdnew(boolean flag) throws Exception {
        new ResumableSub_cmdNew(this, flag).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdopen(String text) throws Exception {
        ResumableSub_cmdOpen open = new ResumableSub_cmdOpen(this, text);
        open.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), open);
    }

    public Common.ResumableSubWrapper _cmdprint(boolean flag, boolean secondFlag, String text) throws Exception {
        ResumableSub_cmdPrint print = new ResumableSub_cmdPrint(this, flag, secondFlag, text);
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

    public Common.ResumableSubWrapper _cmdupimage() throws Exception {
        ResumableSub_cmdUpImage image = new ResumableSub_cmdUpImage(this);
        image.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), image);
    }

    public Common.ResumableSubWrapper _cmdupvideo() throws Exception {
        ResumableSub_cmdUpVideo video = new ResumableSub_cmdUpVideo(this);
        video.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), video);
    }

    public Common.ResumableSubWrapper _cmsalimg(erpcombobox comboBox, String text, boolean flag) throws Exception {
        ResumableSub_CmsalImg img = new ResumableSub_CmsalImg(this, comboBox, text, flag);
        img.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), img);
    }

    public void _cmsalmenu_itemclicked(MenuItemWrapper item) throws Exception {
        new ResumableSub_CmsalMenu_ItemClicked(this, item).resume(ba, null);
    }
	/**********************************************************************************
	 * 创建界面
	 **********************************************************************************/
	public anywheresoftware.b4a.objects.ScrollViewWrapper _createpage(int _pindex,int _height,boolean _isscroll) throws Exception{
		// Builds fields, tab bar and grids inside one scroll view. On any exception the error is
		// logged and the view is returned with whatever was added so far.
		String[] _mdata = new String[0];
		Arrays.fill(_mdata, "");
		anywheresoftware.b4a.objects.LabelWrapper _mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
		ScrollViewWrapper _mbase = new ScrollViewWrapper();
		double _scale = Common.GetDeviceLayoutValues(ba).Scale;
		anywheresoftware.b4a.objects.PanelWrapper _mp1 = null;
		int _lt = 0;
		int _ls = 0;
		int _rs = 0;
		int _p1 = -1;
		CSBuilder _cs = null;
		anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
			
		//异常捕捉
		try {
			// The object map is rebuilt only for a scroll page; otherwise it is left untouched and
			// no indices are stored.
			if (_isscroll) _mobject.Initialize();
			
			//主页面
			_mbase.Initialize2(ba,_height,"ScrollView1");
			_mbase.setColor(Colors.White);
			
			_mp1 = new PanelWrapper();
			_mp1.Initialize(ba, "");
			_mp1.setTag(_pindex);
			_mbase.getPanel().AddView((View)(_mp1.getObject()),0,0,_mwidth,_mheight);
			
			//填充类别及物件位置变量
			int _t=(int)(Double.parseDouble(_mtopspace[0])*_scale);

			//标签
			int _tsizeint = (int)(erppublic._fontzoom*15f);
			int _last = _m_objary.getSize()-1;
			int _ot = 0;		//右边位置占掉的空间
			
			for (int _till_ubound=_last,_i = 0;_i<=_till_ubound;_i++) {
				
				_mdata = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
				
				_lt = (int)(Double.parseDouble(_mdata[4])*_scale);
				
				//右侧所占空间移位
				_rs = (int)(_mwidth*Double.parseDouble(_mdata[31]));
				
				//左侧所占空间
				_ls = (int)(_mwidth*Double.parseDouble(_mdata[2]));
				
				// space after the label, width of the combobox and space after it
				int _lspace = (int)(_mwidth*Double.parseDouble(_mdata[33]));
				int _cwidth = (int)(_mwidth*Double.parseDouble(_mdata[3]));
				int _cspace = (int)(_mwidth*Double.parseDouble(_mdata[34]));
				
				//左侧空间判断
				if (_ot+_ls+_cwidth+_rs+_lspace+_cspace<=_mwidth) {
					// On the same row the offset counts from the end of the previous field.
					_rs = _ot+_rs;
				} else {
					// start a new row
					_t=(int)(_t+_lt + Double.parseDouble(_mdata[35])*_scale);
				}
				
				// The label is added only when its width is positive; otherwise the combo starts
				// at the offset itself.
				if (_ls > 0) {
					_mlabel.Initialize(ba,"");
					_mp1.AddView((View)(_mlabel.getObject()),_rs,_t,_ls,_lt);
					_mlabel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
					erppublic._getmaxfontsize2(ba,_mlabel,_ls,Common.DipToCurrent(40),_mdata[29],_tsizeint,0,(byte)(int)Double.parseDouble(_mdata[16]),_tsizeint);
					_mlabel.setTextColor(Colors.Black);
					_mlabel.setText(BA.ObjectToCharSequence(_mdata[29]));
					// _p1 starts at -1 and rises once per view added to _mp1, so it always equals
					// the child index of the last added view. Every AddView on _mp1 needs its own
					// increment, or the indices stored in _mobject shift.
					_p1++;
					_rs = _rs+_ls+_lspace;
				}
				
				erpcombobox _combo = new erpcombobox();
				// The combo name has dots replaced by underscores, while _mobject is keyed by the
				// field name as it stands.
				_combo._initialize(ba,this,_mdata[0].replace(".", "_"),true,_mbase.getObject());
				_mp1.AddView((View)(_combo._getbase().getObject()),_rs,_t,_cwidth,_lt);
				_p1++;
				_ot = _rs+_cwidth+_cspace;
				_combo._setall(_m_programid,_tsizeint,_mdata,_m_arylimit[2]);
				if (_isscroll) {
					_mobject.Put(_mdata[0],_p1);
				}
			}
			
			// With an empty object list _mdata is still zero-length here, so reading index 35
			// throws. The catch then returns the base holding only the empty field panel.
			int _top = (int)(_t+_lt + Double.parseDouble(_mdata[35])*_scale);
				
			//已审批图标位置
			_img1 = new ImageViewWrapper();
			// The icon needs four values: x as a fraction of the width, then top, width and height
			// in dip.
			if (_mapprovedxy.length > 3) {
				_img1.Initialize(ba,"");
				_img1.setGravity(Gravity.FILL);
				_img1.setTag("N");
				_mp1.AddView((android.view.View)(_img1.getObject()),(int)(_mwidth*Double.parseDouble(_mapprovedxy[0])),(int)(Double.parseDouble(_mapprovedxy[1])*Common.GetDeviceLayoutValues(ba).Scale),(int)(Double.parseDouble(_mapprovedxy[2])*Common.GetDeviceLayoutValues(ba).Scale),(int)(Double.parseDouble(_mapprovedxy[3])*Common.GetDeviceLayoutValues(ba).Scale));
				_p1++;
				if (_isscroll) {
					_mobject.Put("Approved",_p1);		
				}
			}
				
			//折叠展开
			{
				PanelWrapper _panexpansion = new PanelWrapper();
				_panexpansion.Initialize(ba, "");
				_panexpansion.setColor(Colors.RGB(255,249,233));
				// The tag records the panel's bottom as _top plus 45 dip before the switch below
				// changes _top. The field panel height set from it later therefore always ends
				// under the fields, whatever the expansion state.
				_panexpansion.setTag(Common.DipToCurrent(45) + _top);
				
				_cs = new CSBuilder();
				
				int _lt2 = Common.DipToCurrent(5);
				int _tsizeint2 = _mwidth-Common.DipToCurrent(120);
				int _lwidth = Common.DipToCurrent(25);
				
				int _tsizestall = _tsizeint2 - _lwidth;
				// Tab width splits what remains after the 120 dip right area and 25 dip into 3.1
				// parts. At scale 3 with _mwidth 1080: (1080 - 360 - 75) / 3.1 = 208 px per tab,
				// leaving room for the 5 dip gaps.
				_tsizeint2 = (int) (_tsizestall / 3.1);
	
				// Initialize again creates a new label view; the one added before stays in its
				// parent, so one wrapper serves every tab.
				_mlabel.Initialize(ba,"GRID");
				_mlabel.setTextColor(Colors.RGB(102,102,102));
				
				//居中, 插入fa图标
				_cs.Initialize();

				//设置控件文字颜色选择用
				erppublic._setlabeltintlist(ba, _mlabel, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
				_mlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
				_mlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
				_mlabel.setTextSize(erppublic._getmaxfontsize(ba,_tsizeint2-Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(61842) + "换算单位",erppublic._fontzoom * 15f,0,(byte)(0),erppublic._fontzoom * 17f));

				if (_m_selectgrid == 0) {
					_cs.Color(Colors.Red);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61842)));
					_cs.Color(Colors.Black);
					_cs.Append(BA.ObjectToCharSequence("换算单位"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				} else {
					_cs.Color(Colors.LightGray);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61915)));
					_cs.Color(Colors.DarkGray);
					_cs.Append(BA.ObjectToCharSequence("换算单位"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				}
				_mlabel.setTag("1INVCD");
				_panexpansion.AddView((View)(_mlabel.getObject()),_lt2,Common.DipToCurrent(5),_tsizeint2, Common.DipToCurrent(35));
				_lt2 = _lt2+_tsizeint2+Common.DipToCurrent(5);
	
				_mlabel.Initialize(ba,"GRID");
				_mlabel.setTextColor(Colors.RGB(102,102,102));
				
				//居中, 插入fa图标
				_cs.Initialize();

				//设置控件文字颜色选择用
				erppublic._setlabeltintlist(ba, _mlabel, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
				_mlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
				_mlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
				_mlabel.setTextSize(erppublic._getmaxfontsize(ba,_tsizeint2-Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(61842) + "仓库表",erppublic._fontzoom * 15f,0,(byte)(0),erppublic._fontzoom * 17f));

				if (_m_selectgrid == 1) {
					_cs.Color(Colors.Red);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61842)));
					_cs.Color(Colors.Black);
					_cs.Append(BA.ObjectToCharSequence("仓库表"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				} else {
					_cs.Color(Colors.LightGray);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61915)));
					_cs.Color(Colors.DarkGray);
					_cs.Append(BA.ObjectToCharSequence("仓库表"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				}
				_mlabel.setTag("0INVCC");
				_panexpansion.AddView((View)(_mlabel.getObject()),_lt2,Common.DipToCurrent(5),_tsizeint2, Common.DipToCurrent(35));
				_lt2 = _lt2+_tsizeint2+Common.DipToCurrent(5);

				_mlabel.Initialize(ba,"GRID");
				_mlabel.setTextColor(Colors.RGB(102,102,102));
				
				//居中, 插入fa图标
				_cs.Initialize();

				//设置控件文字颜色选择用
				erppublic._setlabeltintlist(ba, _mlabel, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
				_mlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
				_mlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
				_mlabel.setTextSize(erppublic._getmaxfontsize(ba,_tsizeint2-Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(61842) + "文档",erppublic._fontzoom * 15f,0,(byte)(0),erppublic._fontzoom * 17f));

				if (_m_selectgrid == 2) {
					_cs.Color(Colors.Red);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61842)));
					_cs.Color(Colors.Black);
					_cs.Append(BA.ObjectToCharSequence("文档"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				} else {
					_cs.Color(Colors.LightGray);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61915)));
					_cs.Color(Colors.DarkGray);
					_cs.Append(BA.ObjectToCharSequence("文档"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				}
				_mlabel.setTag("0INVCG");
				_panexpansion.AddView((View)(_mlabel.getObject()),_lt2,Common.DipToCurrent(5),_tsizeint2, Common.DipToCurrent(35));

				_lt2 = Common.DipToCurrent(5); 
				// The right area holds the 90 dip label and the 30 dip arrow, exactly the 120 dip
				// kept free for it.
				_tsizeint2 = _mwidth-Common.DipToCurrent(120);
				_lwidth = Common.DipToCurrent(90);
		
				_mlabel.Initialize(ba,"Expansion");
				_mlabel.setTextColor(Colors.RGB(102,102,102));
				_mlabel.setText(BA.ObjectToCharSequence("展开更多信息"));
				
				erppublic._setlabeltintlist(ba, _mlabel, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
				
				_mlabel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
				_mlabel.setTextSize(erppublic._getmaxfontsize(ba,_lwidth,Common.DipToCurrent(45),_mlabel.getText(),15f,0,(byte)(0),17f));
				_panexpansion.AddView((View)(_mlabel.getObject()),_tsizeint2,0,_lwidth,Common.DipToCurrent(45));
				
				_img1.Initialize(ba,"");
				_img1.setGravity(Gravity.FILL);
				_img1.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
				_panexpansion.AddView((View)(_img1.getObject()),_tsizeint2+_lwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
				
				// other states keep the position below the fields
				switch (_m_isexpansion) {
				case 0:
					_top = (int)(Double.parseDouble(_mtopspace[1])*_scale);
					break;
				case 1:
					_top = (int)(Double.parseDouble(_mtopspace[2])*_scale);
					break;
				case 3:
					_top = 0;
					break;
				}

				_mp1.AddView((View)(_panexpansion.getObject()),0, _top, _mwidth, Common.DipToCurrent(45));
				
				CanvasWrapper canvas = new CanvasWrapper();
	 		    canvas.Initialize(_panexpansion.getObject());
	 		    canvas.DrawLine(0, 0, _mwidth, 0, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));

				_p1++;
				if (_isscroll) {
					_mobject.Put("Expansion",_p1);
				}
				
				// The grids start directly under the 45 dip bar, wherever the switch placed it.
				_t = _top + Common.DipToCurrent(45);
				_mp1.setHeight((int)BA.ObjectToNumber(_panexpansion.getTag()));
				
			}
			
			PanelWrapper _p2 = new PanelWrapper();
			_p2.Initialize(ba, "GridPan");
			// Grid height is _mheight less 100 dip and the 45 dip bar.
			int _h = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
			
			//表格--------------------------------------------------------
			{
				erpgrid _grid_INVCD = new erpgrid();
				_grid_INVCD._initialize(ba,this, "INVCD", true, _mbase.getObject());
				// All three grids share the same spot in _p2; only the one matching _m_selectgrid
				// stays visible.
				_p2.AddView(_grid_INVCD._getbase().getObject(), 0, 0, _mwidth, _h);
				
				if (_m_selectgrid != 0) {
					_grid_INVCD._setvisible(false);
				}
				
				_grid_INVCD._setloadmoldtype((byte)(10));
				// Redraw stays off while the grid layout is read and is turned back on afterwards.
				_grid_INVCD._setredraw(false);
				_grid_INVCD._setshowno(true);
				// Each grid reads a block of 30 entries from _mgridary: 1-18 and 22 here, 31-48
				// and 52 for INVCC, 61-78 and 82 for INVCG. The array needs at least 83 entries.
				_grid_INVCD._readgrid(_m_programid,"INVCD",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
				_grid_INVCD._setredraw(true);
			}
			
			{
				erpgrid _grid_INVCC = new erpgrid();
				_grid_INVCC._initialize(ba,this, "INVCC", true, _mbase.getObject());
				_p2.AddView(_grid_INVCC._getbase().getObject(), 0, 0, _mwidth, _h);
				
				if (_m_selectgrid != 1) {
					_grid_INVCC._setvisible(false);
				}

				_grid_INVCC._setloadmoldtype((byte)(10));
				_grid_INVCC._setredraw(false);
				_grid_INVCC._setshowno(true);
				_grid_INVCC._readgrid(_m_programid,"INVCC",_mgridary[31],_mgridary[32],_mgridary[33],_mgridary[34],_mgridary[35],_mgridary[36],_mgridary[37],_mgridary[38],_mgridary[39],_mgridary[40],_mgridary[41],_mgridary[42],_mgridary[43],_mgridary[44],_mgridary[45],_mgridary[46],_mgridary[47],_mgridary[48],_mgridary[52]);
				_grid_INVCC._setredraw(true);
			}
			
			{
				erpgrid _grid_INVCG = new erpgrid();
				_grid_INVCG._initialize(ba,this, "INVCG", true, _mbase.getObject());
				_p2.AddView(_grid_INVCG._getbase().getObject(), 0, 0, _mwidth, _h);
				
				if (_m_selectgrid != 2) {
					_grid_INVCG._setvisible(false);
				}
				
				_grid_INVCG._setloadmoldtype((byte)(10));
				_grid_INVCG._setredraw(false);
				_grid_INVCG._setshowno(true);
				_grid_INVCG._readgrid(_m_programid,"INVCG",_mgridary[61],_mgridary[62],_mgridary[63],_mgridary[64],_mgridary[65],_mgridary[66],_mgridary[67],_mgridary[68],_mgridary[69],_mgridary[70],_mgridary[71],_mgridary[72],_mgridary[73],_mgridary[74],_mgridary[75],_mgridary[76],_mgridary[77],_mgridary[78],_mgridary[82]);
				_grid_INVCG._setredraw(true);
			}
			
			_mbase.getPanel().AddView((View)(_p2.getObject()),0, _t, _mwidth, _h);
			// The scroll content ends at the bottom of the grid panel.
			_mbase.getPanel().setHeight(_t + _h);
			
			Reflection ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
			ref.Target = _mbase.getObject();
			// The touch listener is attached through reflection and raises the ScrollView1_Touch
			// event.
			ref.SetOnTouchListener(ba, "ScrollView1_Touch");
			return _mbase;
		}		
		catch (Exception e) {
			ba.setLastException(e);
		erppublic._logerror2(ba,Common.LastException(ba));	}
		return _mbase;
	}
    public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
        _mbase = _base;
        // Position and size are copied before _repaint, which runs with a default parameter set.
        _mleft = _base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint(new erppublic._ftypeparameter());
        return "";
    }
    public String  _expansion(boolean _longclick) throws Exception{
PanelWrapper _panel1=null;
PanelWrapper _panel2=null;
PanelWrapper _panel3=null;
ScrollViewWrapper _sv = new ScrollViewWrapper();
LabelWrapper _l = new LabelWrapper();
ImageViewWrapper _img = new ImageViewWrapper();
int _max=0;
int _current=0;
int _i=0;
int _tag=0;
_panel1 = new PanelWrapper();
_panel2 = new PanelWrapper();
_panel3 = new PanelWrapper();
_sv = new ScrollViewWrapper();
_l = new LabelWrapper();
_img = new ImageViewWrapper();
try {
_max = (int) ((_pageindex.length)-1);
// A click moves the state 0→1→2→3→0, and any other value acts as 3. A long click jumps 0→3, 1→0,
// 2→0 and 3→1. The state changes before any view is touched, so an exception in the loop leaves
// the new state with only some pages updated.
if (_m_isexpansion==0) { 
if (_longclick==Common.True) { 
_m_isexpansion = (byte) (3);
 }else {
_m_isexpansion = (byte) (1);
 };
 }else if(_m_isexpansion==1) { 
if (_longclick==Common.True) { 
_m_isexpansion = (byte) (0);
 }else {
_m_isexpansion = (byte) (2);
 };
 }else if(_m_isexpansion==2) { 
if (_longclick==Common.True) { 
_m_isexpansion = (byte) (0);
 }else {
_m_isexpansion = (byte) (3);
 };
 }else {
if (_longclick==Common.True) { 
_m_isexpansion = (byte) (1);
 }else {
_m_isexpansion = (byte) (0);
 };
 };
_current = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
{
final int step62 = 1;
final int limit62 = _max;
_i = (int) (0) ;
for (;(step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62) ;_i = ((int)(0 + _i + step62))  ) {
// Pages are reached through _pageindex into _pagelist. An empty _pageindex gives _max = -1, and
// then no page is touched. Child 0 of each scroll panel is the header panel and child 1 the grid
// panel.
_sv.setObject((android.widget.ScrollView)(_pagelist.Get((int)(_pageindex[_i]))));
_panel1.setObject((android.view.ViewGroup)(_sv.getPanel().GetView((int)(0)).getObject()));
_panel2.setObject((android.view.ViewGroup)(_sv.getPanel().GetView((int)(1)).getObject()));
// "Expansion" in _mobject is the child index of the expandable section inside the header. In that
// section, child 3 is the caption label and child 4 the arrow image.
_panel3.setObject((android.view.ViewGroup)(_panel1.GetView(_current).getObject()));
_l.setObject((android.widget.TextView)(_panel3.GetView((int)(3)).getObject()));
_img.setObject((android.widget.ImageView)(_panel3.GetView((int)(4)).getObject()));
_tag = (int)(BA.ObjectToNumber(_panel3.getTag()));
// State 1 puts the section at the second top offset, and state 2 opens it to the full height kept
// in its tag. State 3 moves it to the top, and state 0 uses the first offset. The arrow turns 90,
// 180, 270 or 360 degrees to match.
if (_m_isexpansion==1) { 
_l.setText(BA.ObjectToCharSequence("显示全部信息"));
erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject())),"image_down_arrow_tiny",90);
// Offsets are dip values kept as text and scaled to pixels. For example, "60" at scale 2 gives 120
// px, and adding the 45 dip (90 px) button row makes panel1 210 px high.
_panel3.setTop((int)(Double.parseDouble(_mtopspace[(int)(2)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale));
_panel1.setHeight((int)(_panel3.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45))));
 }else if(_m_isexpansion==2) { 
_l.setText(BA.ObjectToCharSequence("隐藏所有信息"));
erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject())),"image_down_arrow_tiny",180);
// The tag holds the full pixel height of the opened section, and the 45 dip button row sits at its
// bottom.
_panel3.setTop((int)(_tag-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45))));
_panel1.setHeight((int)(_tag));
 }else if(_m_isexpansion!=0) { 
_l.setText(BA.ObjectToCharSequence("显示基本信息"));
erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject())),"image_down_arrow_tiny",270);
_panel3.setTop((int)(0));
_panel1.setHeight((int)(_panel3.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45))));
 }else {
_l.setText(BA.ObjectToCharSequence("显示更多信息"));
erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject())),"image_down_arrow_tiny",360);
_panel3.setTop((int)(Double.parseDouble(_mtopspace[(int)(1)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale));
_panel1.setHeight((int)(_panel3.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45))));
 };
// The second panel is stacked under the first and the scroll content ends at its bottom, so the
// scroll range follows every height change.
_panel2.setTop((int)(_panel1.getHeight()));
_sv.getPanel().setHeight((int)(_panel2.getTop()+_panel2.getHeight()));
_panel1.getHeight();
anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45));
anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(100));
 }
};
 } 
       catch (Exception e124) {
			ba.setLastException(e124);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * A click steps the expansion state forward, while a long click takes the other transitions.
 */
public String  _expansion_click() throws Exception{
_expansion(Common.False);
return "";
}
public String  _expansion_longclick() throws Exception{
_expansion(Common.True);
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
// The resumable sub starts at once, and the returned wrapper lets the caller wait for it to
// finish.
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getapplicatype(String _m_type,String _m_format,erppublic._ftypereturn _resultdata) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_m_type,_m_format,_resultdata);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
// If no base has been initialized yet, a plain panel is created with the default color.
if (_mbase.IsInitialized()==Common.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
 };
return _mbase;
}
public String  _getobjectvalue(String _fname,byte _mcode) throws Exception{
erpcombobox _combox = null;
int _current = 0;
try { 
// _mobject maps a field name to the child index of its control in _svp, and that control's tag
// carries the erpcombobox.
_current = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_fname))));
_combox = (erpcombobox)(_svp.GetView(_current).getTag());
// Code 0 returns the text, 1 the title and any other code the tag2 value.
if (_mcode==0) { 
if (true) return _combox._gettext();
 }else if(_mcode==1) { 
if (true) return _combox._gettitle();
 }else {
if (true) return BA.ObjectToString(_combox._tag2);
 };
 } 
       catch (Exception e19) {
			// A failure is logged with the field name and yields "", the same result as an empty
			// value.
			ba.setLastException(e19);
Common.LogImpl("5505039",_fname+":"+BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _grid_click() throws Exception{
LabelWrapper _b1 = null;
anywheresoftware.b4a.objects.CSBuilder _x = new anywheresoftware.b4a.objects.CSBuilder();
ScrollViewWrapper _sv = new ScrollViewWrapper();
PanelWrapper _scrollviewpanel = null;
PanelWrapper _sv1 = null;
int _expansionpanelindex = 0;
int _max = 0;
PanelWrapper _panel1 = null;
PanelWrapper _panel2 = null;
erpgrid _mygrid = null;
String _mtag = "";
int _i = 0;
try { 
_b1 = new LabelWrapper();
_b1.setObject((android.widget.TextView)(Common.Sender(ba)));
_mtag = BA.ObjectToString(_b1.getTag());
// 已选中的标签不再处理
if (_mtag.substring((int) (0),(int) (1)).equals("1")) { 
if (true) return "";};
_sv1 = new PanelWrapper();
_panel1 = new PanelWrapper();
_panel2 = new PanelWrapper();
_x = new anywheresoftware.b4a.objects.CSBuilder();
_sv1 = new PanelWrapper();
_expansionpanelindex = (int) (BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
_max = (int) ((_pagetitle.getSize())-1);
_mygrid = new erpgrid();
{
final int step34 = 1;
final int limit34 = _max;
_i = (int) (0) ;
// Every page is updated, so all pages show the same selected grid. Header labels 0, 1 and 2 and
// grid panel children 0, 1 and 2 belong to INVCD, INVCC and INVCG in that order.
for (;(step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ;_i = ((int)(0 + _i + step34))  ) {
_sv.setObject((android.widget.ScrollView)(_mpagecontainer.GetPageObject(_i)));
_scrollviewpanel = new PanelWrapper();
_scrollviewpanel.setObject((android.view.ViewGroup)(_sv.getPanel().GetView((int)(0)).getObject()));
_panel2 = new PanelWrapper();
_panel2.setObject((android.view.ViewGroup)(_sv.getPanel().GetView((int)(1)).getObject()));
_panel1 = new PanelWrapper();
_panel1.setObject((android.view.ViewGroup)(_scrollviewpanel.GetView(_expansionpanelindex).getObject()));
// The flag is stripped before matching, and a name other than these three changes no page.
switch (BA.switchObjectToInt(_mtag.substring((int) (1)),"INVCD","INVCC","INVCG")) {
case 0: {
_m_selectgrid = (byte) (0);
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(0)).getObject()));
// The selected tab gets a red marker and black text; the others get a light gray marker and dark
// gray text.
_x.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Colors.Black).Append(BA.ObjectToCharSequence("换算单位")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
// The tag flag and grid visibility change only when the flag differs, so a grid already in the
// wanted state is not shown or hidden again.
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_b1.setTag((Object)("1"+"INVCD"));
((erpgrid)(_panel2.GetView((int)(0)).getTag()))._setvisible(Common.True);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(1)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("仓库表")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCC"));
((erpgrid)(_panel2.GetView((int)(1)).getTag()))._setvisible(Common.False);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(2)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("文档")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCG"));
((erpgrid)(_panel2.GetView((int)(2)).getTag()))._setvisible(Common.False);
 };
 break; }
case 1: {
_m_selectgrid = (byte) (1);
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(0)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("换算单位")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCD"));
((erpgrid)(_panel2.GetView((int)(0)).getTag()))._setvisible(Common.False);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(1)).getObject()));
_x.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Colors.Black).Append(BA.ObjectToCharSequence("仓库表")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_b1.setTag((Object)("1"+"INVCC"));
((erpgrid)(_panel2.GetView((int)(1)).getTag()))._setvisible(Common.True);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(2)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("文档")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCG"));
((erpgrid)(_panel2.GetView((int)(2)).getTag()))._setvisible(Common.False);
 };
 break; }
case 2: {
_m_selectgrid = (byte) (2);
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(0)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("换算单位")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCD"));
((erpgrid)(_panel2.GetView((int)(0)).getTag()))._setvisible(Common.False);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(1)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("仓库表")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCC"));
((erpgrid)(_panel2.GetView((int)(1)).getTag()))._setvisible(Common.False);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(2)).getObject()));
_x.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Colors.Black).Append(BA.ObjectToCharSequence("文档")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_b1.setTag((Object)("1"+"INVCG"));
((erpgrid)(_panel2.GetView((int)(2)).getTag()))._setvisible(Common.True);
 };
 break; }
}
;
 }
};
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// innerInitialize runs first so that ba is set before the code below uses it.
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _invcd_cellruncode(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_INVCD_CellRunCode rsub = new ResumableSub_INVCD_CellRunCode(this,_cells,_cancel);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public void  _invcg_celldoubleclick(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_INVCG_CellDoubleClick rsub = new ResumableSub_INVCG_CellDoubleClick(this,_cells,_cancel);
rsub.resume(ba, null);
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}

    // Draws the pull-to-refresh indicator: an arc that grows with the pull distance,
    // followed by an arrow head unless only the arc is requested.
    public String _mdrawarrow(int offset, boolean arcOnly) throws Exception {
        // Degree-to-radian factor for the Sin and Cos calls below.
        float radPerDegree = (float) (3.1415913F / 180.0);
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.PathWrapper arc = new CanvasWrapper.PathWrapper();
        CanvasWrapper.PathWrapper head = new CanvasWrapper.PathWrapper();
        // The centre and radius are half of _mrefreshtop, so the white disc fills a _mrefreshtop
        // square from the view's top-left corner.
        float radius = (float) (_mrefreshtop / 2.0);
        try {
            canvas.Initialize(_iv_refresh.getObject());
            canvas.setAntiAlias(true);
            canvas.DrawCircle(radius, radius, radius, Colors.White, true, 1.0F);

            float position = offset;
            // The white disc is already painted, so a pull shorter than the radius leaves the
            // indicator blank.
            if (position < radius) {
                return "";
            }
            int pull = (int) (position - radius);
            int startAngle;
            int endAngle;
            float progress;
            // Below 76 the arc spans 10 + 4 * pull degrees, and 0.01 * pull stays under 1, so
            // startAngle is 240. From 76 on the span is capped at 310 degrees and progress at 1.
            if (pull < 76) {
                startAngle = (int) (240.0 + 0.01 * pull);
                endAngle = pull * 4 + 250;
                progress = (float) (pull / 76.0);
            } else {
                startAngle = (int) (240.0 + pull * 0.01);
                endAngle = startAngle + 310;
                progress = 1.0F;
            }
            // Adding pull to both ends turns the whole arc one degree per pixel while it grows. At
            // pull 50, start is 290 and end is 500, so the arc covers 210 degrees.
            endAngle = endAngle + pull;
            startAngle = startAngle + pull;

            boolean first = true;
            // Points are placed every 15 degrees on a 10 dip circle around the centre, with angle
            // 0 straight below it. The last point can fall up to 14 degrees short of endAngle.
            for (int angle = startAngle; angle <= endAngle; angle += 15) {
                double a = angle * radPerDegree;
                float x = (float) (Common.DipToCurrent(10) * -Common.Sin(a) + radius);
                float y = (float) (radius + Common.Cos(a) * Common.DipToCurrent(10));
                if (first) {
                    arc.Initialize(x, y);
                    first = false;
                } else {
                    arc.LineTo(x, y);
                }
            }

            if (!arcOnly) {
                // The tip lies 5 degrees past the arc end and 1 dip outside the arc radius.
                double tip = (endAngle + 5) * radPerDegree;
                float tipX = (float) (-Common.Sin(tip) * Common.DipToCurrent(11) + radius);
                float tipY = (float) (Common.Cos(tip) * Common.DipToCurrent(11) + radius);
                head.Initialize(tipX, tipY);

                // The head base sits 20 degrees behind the arc end. It widens from a single point
                // at progress 0 to 10 dip across at progress 1, which is 5 dip either side of the
                // 10 dip arc radius.
                float inner = Common.DipToCurrent(10) - Common.DipToCurrent(5) * progress;
                double base = (endAngle - 20) * radPerDegree;
                float innerX = (float) (-Common.Sin(base) * inner + radius);
                float innerY = (float) (Common.Cos(base) * inner + radius);
                head.LineTo(innerX, innerY);

                float outer = Common.DipToCurrent(10) + Common.DipToCurrent(5) * progress;
                float outerX = (float) (-Common.Sin(base) * outer + radius);
                float outerY = (float) (radius + Common.Cos(base) * outer);
                head.LineTo(outerX, outerY);

                // Alpha runs from 100 at no pull to 250 at pull 75. From 76 on the colours are
                // fully opaque.
                if (pull < 76) {
                    // fade in while the pull is still short
                    int alpha = pull * 2 + 100;
                    canvas.DrawPath(arc.getObject(), Colors.ARGB(alpha, 255, 95, 0), false, Common.DipToCurrent(3));
                    canvas.DrawPath(head.getObject(), Colors.ARGB(alpha, 255, 95, 0), true, Common.DipToCurrent(3));
                    return "";
                }
                canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
                canvas.DrawPath(head.getObject(), Colors.RGB(255, 95, 0), true, Common.DipToCurrent(3));
                return "";
            }
            // With arcOnly set, the arc is drawn opaque at any pull length.
            canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
    }

    public Common.ResumableSubWrapper _mselectitem(long row, String workNo) throws Exception {
        ResumableSub_mSelectItem select = new ResumableSub_mSelectItem(this, row, workNo);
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

    public void _mviewpager_pagechanged(int position) throws Exception {
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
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

    public void _repaint(erppublic._ftypeparameter parameter) throws Exception {
        new ResumableSub_Repaint(this, parameter).resume(ba, null);
    }

    public void _resize(int width, int height) throws Exception {
        new ResumableSub_Resize(this, width, height).resume(ba, null);
    }

public String _scrollview1_scrollchanged(int _position) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _viewgroup = null;
int _xpane = 0;
anywheresoftware.b4a.objects.PanelWrapper _mpane = null;
int _stace = 0;
int _ntop = 0;
try {
// Kept for the touch handler, which allows the pull-down only while this is 0.
_mposition = _position;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sv.getPanel().GetView((int) (1)).getObject()));
// Child 1 of the scroll panel sets the lower bound, 45 dip above its top.
_top = (int) (_p.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_viewgroup = new anywheresoftware.b4a.objects.PanelWrapper();
_viewgroup = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sv.getPanel().GetView((int) (0)).getObject()));
// The "Expansion" entry is the index of the pane within child 0 of the scroll panel.
_xpane = (int) (BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
_mpane = new anywheresoftware.b4a.objects.PanelWrapper();
_mpane = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_viewgroup.GetView(_xpane).getObject()));
// Example: with _mheight 800 and a density of 1, _stace is 700. Position 50 gives _ntop 750. If
// _top is 900, the pane moves to 750. Position 300 gives 1000, so the pane stops at 900.
_stace = (int) (_mheight-Common.DipToCurrent((int) (100)));
_ntop = (int) (_position+_stace);
// the expansion panel follows the scroll position, but never below the second view's top
if (_top>_stace) { 
if (_ntop<_top) { 
_mpane.setTop(_ntop);
 }else {
_mpane.setTop(_top);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public boolean _scrollview1_touch(Object _sender,int _action,float _x,float _y,Object _motionevent) throws Exception{
try {
// In dropdown or edit mode the touch is left entirely to the scroll view.
if (_mdropdown) { 
return false;};
if (_m_isedit!=0) { 
return false;};
// pull-down refresh handling while the list is scrolled to the top
switch (_action) {
case 0: {
_endy = _y;
_starty = _y;
// A new touch stops any pending refresh timer.
_timer_refresh.setEnabled(false);
return false;
 }
case 1: {
_movey = (float) ((_y+_svp.getTop())-_starty);
_endy = (float) (_y+_svp.getTop());
// Returning true consumes the release, so the scroll view does not act on it.
if (_mposition==0 && _movey>0) { 
_refrshpnend();
return true;
 };
 break; }
case 2: {
// A zero _endy is read as no baseline yet. Start and end are set equal, so _movey starts at 0.
if (_endy==0) { 
_starty = (float) (_y+_pn_refresh.getTop());
_endy = (float) (_y+_pn_refresh.getTop());
_movey = 0f;
 }else {
_endy = (float) (_y+_pn_refresh.getTop());
_movey = (float) (_endy-_starty);
 };
// Only a downward drag at scroll position 0 shows the refresh panel. Any other move falls through
// to the scroll view.
if (_mposition==0 && _movey>0) { 
_refrshpnshow();
return true;
 };
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return false;
}
public String _setapproved(String _approval) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iminage = null;
try {
_iminage = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The "Approved" entry is the index of the image view within _svp.
_iminage.setObject((android.widget.ImageView)(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved")))))).getObject());
// A null approval throws here. The error is logged and the image is left unchanged.
if (_approval.equals("Y")) { 
_iminage.setBitmap(erppublic._getbmpfromxml(ba,"erp_approved_ok").getObject());
 }else if(_approval.equals("V")) { 
_iminage.setBitmap(erppublic._getbmpfromxml(ba,"erp_invalid_no").getObject());
 }else {
// Any code other than "Y" or "V", including an empty one, clears the image.
_iminage.setBitmap((android.graphics.Bitmap)(Common.Null));
 };
// The tag keeps the code exactly as given, also when the image was cleared.
_iminage.setTag((Object)(_approval));
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
// bState 1 and 3 enable the item, 0 and 2 disable it; from 4 on the current rights decide
public String _setbuttonandmenuenabled(String _strsender,byte _bstate) throws Exception{
de.amberhome.actionbarhelper.MenuItemWrapper _mi = null;
boolean _benabled = false;
_mi = new de.amberhome.actionbarhelper.MenuItemWrapper();
try {
// A sender name outside this list matches no case, so nothing changes.
switch (BA.switchObjectToInt(_strsender,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdUpImage","cmdUpVideo")) {
case 0: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (0))));
// Negative states also land here and disable the item.
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Character 0 of the first rights entry drives new and character 1 drives browse; only an exact
// "Y" enables.
_benabled = _m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
// The icon is rebuilt only when the state changes, so repeated calls with the same state cost no
// drawable work.
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 1: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (1))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 2: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (2))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Edit and the later rights read the _m_arylimit entry that _pagelimit gives for the current view
// pager page. Each entry needs at least 8 characters, or substring throws, the error is logged and
// the item stays as it was.
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 3: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (3))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 4: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (4))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 5: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (5))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 6: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (6))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
// cmdPreview shares this case but changes nothing; only cmdPrint maps to item 7.
case 7: 
case 8: {
if ((_strsender).equals("cmdPrint")) { 
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (7))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (7),(int) (8)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_benabled,(int) (48),(int) (48)).getObject());
 };
 };
 break; }
// From cmdTop on, the menu item index is one lower than the case number, because cmdPreview has no
// menu item of its own.
case 9: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (8))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Enabled only while the first element of _allrecnid is above 1.
_benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1;
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 10: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (9))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Enabled while the first element of _allrecnid is below the last index. With 10 entries and a
// first element of 5 this gives 5 < 9, so enabled; a first element of 9 disables it. An empty list
// throws here and the error is logged.
_benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 11: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (10))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Uses the same test as cmdLast.
_benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 12: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (11))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Save, cancel and both upload items are enabled only in edit modes 1 and 2.
_benabled = (_m_isedit==1 || _m_isedit==2);
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 13: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (12))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = (_m_isedit==1 || _m_isedit==2);
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 14: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (13))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = (_m_isedit==1 || _m_isedit==2);
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_camera",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 15: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (14))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = (_m_isedit==1 || _m_isedit==2);
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_video",_benabled,(int) (48),(int) (48)).getObject());
 };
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
     * Sets text, text color, tint and tag of one bottom-bar button. The tag written here is what
     * butButtomBar switches on, so the status strings must match its case list exactly. Permission
     * only greys the text; whether the button reacts comes solely from _visble. Any exception is
     * logged and the method still returns "".
     */
    public String  _setbuttonbar(int _theview, String _buttonname,
            boolean _visble) throws Exception{
        String _status = "";
        anywheresoftware.b4a.objects.ButtonWrapper _abutton = null;
        String _isapproved = "";
        try {
            int _colorlight = 0;
            int _colordark = 0;
            int _colorbar = 0;
            int _colorbargrey = 0;
            int _colorred = 0;
            int _colorredpress = 0;
            int _colorblue = 0;
            _isapproved = "N";
            // Approval state comes from the tag of the view that _mobject maps to "Approved";
            // without that key the form counts as not approved.
            if (_mobject.ContainsKey((Object)("Approved"))) {
                _isapproved = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
                };
            _abutton = new anywheresoftware.b4a.objects.ButtonWrapper();
            // _theview is an index into the bar's child views, so the bar's layout order fixes
            // which button is addressed.
            _abutton = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_theview).getObject())));
            switch (BA.switchObjectToInt(_buttonname,"New","Brow","Edit","Save","Cancel","Stop","AutoSave")) {
                case 0: {
                    _status = "New";
                    _abutton.setText(BA.ObjectToCharSequence("新建"));
                    // New always checks character 0 of entry 0, whatever page is showing. An empty
                    // first entry makes substring throw, which lands in the catch below.
                    if ((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y")) { 
                        _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                    }else {
                        _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                    };
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 1: {
                    _status = "Brow";
                    _abutton.setText(BA.ObjectToCharSequence("打开"));
                    // Brow, Edit and UnApproved read the entry for the current page. Example: if
                    // _pagelimit holds 3 for the current page and _m_arylimit[3] is "YYNNNY", Brow
                    // (char 1) is Y, Edit (char 2) is N and UnApproved (char 5) is Y.
                    if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (1),(int) (2)).equals("Y")) { 
                        _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                    }else {
                        _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                    };
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172));
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 2: {
                    // Any value other than "N" in the Approved tag turns the Edit slot into an
                    // UnApproved button, checked against character 5 instead of 2.
                    if ((_isapproved).equals(("N"))) { 
                        _status = "Edit";
                        _abutton.setText(BA.ObjectToCharSequence("修改"));
                        if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y")) { 
                            _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                        }else {
                            _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                        };
                    }else {
                        _status = "UnApproved";
                        _abutton.setText(BA.ObjectToCharSequence("撤审"));
                        if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y")) { 
                            _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                        }else {
                            _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                        };
                    };
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 3: {
                    _status = "Save";
                    _abutton.setText(BA.ObjectToCharSequence("保存"));
                    _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (30),(int) (20));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (46),(int) (36));
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 4: {
                    _status = "Cancel";
                    _abutton.setText(BA.ObjectToCharSequence("放弃"));
                    _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 5: {
                    _status = "Stop";
                    _abutton.setText(BA.ObjectToCharSequence("停止扫描"));
                    _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 6: {
                    // butButtomBar has no case for "AutoSave", so clicking a button with this tag
                    // ends without running any command.
                    _status = "AutoSave";
                    _abutton.setText(BA.ObjectToCharSequence("自动保存"));
                    _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (30),(int) (20));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (46),(int) (36));
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                default: {
                    // unknown button names leave the button untouched
                    return ""; }
            }
;
            // Runs only for a known button name; the default branch leaves the old tag and enabled
            // state in place.
            _abutton.setTag((Object)(_status));
            _abutton.setEnabled(_visble);
        } 
       catch (Exception e52) {
			ba.setLastException(e52);
            erppublic._logerror2(ba,__c.LastException(ba));
        };
        return "";
    }
    /**
     * Height and width changes repaint with a fresh default parameter. Left and top only move the
     * panel.
     */
    public String  _setheight(int _aheight) throws Exception{
        _mheight = _aheight;
        _mbase.setHeight(_aheight);
        _repaint(new com.zenbelio.lib.erppublic._ftypeparameter());
        return "";
    }
    public String  _setleft(int _aleft) throws Exception{
        _mleft = _aleft;
        _mbase.setLeft(_aleft);
        return "";
    }
    /**
     * Resets comboboxes to their defaults. A name that is absent from _mobject or maps to a
     * negative row changes nothing.
     */
    public String  _setobjecttodefault(String _objectname) throws Exception{
        BA.IterableList _alist = null;
        int _arow = 0;
        int _i = 0;
        erp80.library.erpcombobox _acombobox = null;
        anywheresoftware.b4a.objects.ConcreteViewWrapper _aview = null;
        try {
            erp80.library.erpcombobox _usecombobox = null;
            _usecombobox = new erp80.library.erpcombobox();
            if (_objectname.length()>0) { 
                if (_mobject.ContainsKey((Object)(_objectname))) { 
                    _arow = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
                    if (_arow>-1) { 
                        _acombobox = (erp80.library.erpcombobox)(_svp.GetView(_arow).getTag());
                        _acombobox._settext(_acombobox._getdefault());
                        };
                    };
            }else {
                // an empty name resets every combobox on the panel
                _aview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
                // Walks every descendant view, and only those whose tag is an erpcombobox are
                // reset.
                _alist = _svp.GetAllViewsRecursive();
                {
					int target3 = _alist.getSize();

					for (_i = 0;(_i <target3) ;_i++ ) {
                        _aview = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_alist.Get(_i))));
                        if (_aview.getTag() instanceof erp80.library.erpcombobox) { 
                            _acombobox = (erp80.library.erpcombobox)(_aview.getTag());
                            _acombobox._settext(_acombobox._getdefault());
                            };
                    }
                };
            };
        } 
       catch (Exception e31) {
			ba.setLastException(e31);
            erppublic._logerror2(ba,__c.LastException(ba));
        };
        return "";
    }
    /**
     * Adds an item to the combobox that _mobject maps to _objectname. Unlike _setobjecttodefault
     * there is no key check, so an unknown name ends in the catch and is only logged.
     */
    public String  _setobjectvalue(String _objectname, String _acode,
            String _amemo, boolean _isvalid, boolean _displayuser) throws Exception{
        int _arow = 0;
        erp80.library.erpcombobox _acombobox = null;
        try {
            _arow = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
            _acombobox = (erp80.library.erpcombobox)(_svp.GetView(_arow).getTag());
            _acombobox._additem(_acode,_amemo,_isvalid);
            if (_displayuser) { 
                _acombobox._setback(_acode);
                };
        } 
       catch (Exception e8) {
			ba.setLastException(e8);
            erppublic._logerror2(ba,__c.LastException(ba));
        };
        return "";
    }
    public String  _settop(int _atop) throws Exception{
        _mtop = _atop;
        _mbase.setTop(_atop);
        return "";
    }
    public String  _setwidth(int _awidth) throws Exception{
        _mwidth = _awidth;
        _mbase.setWidth(_awidth);
        _repaint(new com.zenbelio.lib.erppublic._ftypeparameter());
        return "";
    }
    public String  _show(String[] _aryview, com.zenbelio.lib.erppublic._ftypeparameter _aviewpara) throws Exception{
        try {
            // The permission array passed in replaces the previous one outright. Permission checks
            // in _setbuttonbar read this array, so it must be set before buttons are styled.
            _m_programid = _aviewpara.Para0;
            _m_arylimit = _aryview;
            // first show: remember the designer layout of the base panel
            if (_mwidth==0) { 
                _mleft = _mbase.getLeft();
                _mtop = _mbase.getTop();
                _mwidth = _mbase.getWidth();
                _mheight = _mbase.getHeight();
                };
            _repaint(_aviewpara);
        } 
       catch (Exception e6) {
			ba.setLastException(e6);
            erppublic._logerror2(ba,__c.LastException(ba));
        };
        return "";
    }
    public void  _timer_refresh_tick() throws Exception{
        // Returns nothing, so callers cannot wait for this tick to finish.
        ResumableSub_timer_refresh_Tick rsub = new ResumableSub_timer_refresh_Tick(this);
        rsub.resume(ba, null);
    }
    /**
     * Starts the sub and returns its wrapper right away, so the caller must Wait For the wrapper
     * to get the result.
     */
    public Common.ResumableSubWrapper  _toloadgrid(String _access_token) throws Exception{
        ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this,_access_token);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public void  _toolbar1_click(String _buttonid, boolean _visble) throws Exception{
        ResumableSub_ToolBar1_click rsub = new ResumableSub_ToolBar1_click(this,_buttonid,_visble);
        rsub.resume(ba, null);
    }
    /**
     * The three upload variants differ in parameters: only this one takes store-in and store-out
     * values.
     */
    public Common.ResumableSubWrapper  _upfile(String _uploadurl, String _filename, String _uuid, String _sessionid,
            int _scanmode, int _pageio, String _onsein, String _ontheway, String _storein, String _storeout) throws Exception{
        ResumableSub_UpFile rsub = new ResumableSub_UpFile(this,_uploadurl,_filename,_uuid,_sessionid,_scanmode,_pageio,_onsein,_ontheway,_storein,_storeout);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public Common.ResumableSubWrapper  _upfile2(String _uploadurl, String _filename, String _uuid, String _sessionid,
            int _scanmode, int _pageio, String _onsein, String _ontheway) throws Exception{
        ResumableSub_UpFile2 rsub = new ResumableSub_UpFile2(this,_uploadurl,_filename,_uuid,_sessionid,_scanmode,_pageio,_onsein,_ontheway);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public Common.ResumableSubWrapper  _upfile3(String _uploadurl, String _filename, String _uuid, String _sessionid,
            int _scanmode, int _pageio, String _onsein, String _ontheway) throws Exception{
        ResumableSub_UpFile3 rsub = new ResumableSub_UpFile3(this,_uploadurl,_filename,_uuid,_sessionid,_scanmode,_pageio,_onsein,_ontheway);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender but never dispatches by name: every call returns SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
    public void  _complet(boolean _result) throws Exception{
    }
    public void  _complete(boolean _result) throws Exception{
    }
    public void  _jobdone(httpjob _job) throws Exception{
    }
/**
 * State machine for a bottom-bar click. Returns False when it was refused because another save or
 * unapprove is running, and True otherwise, even when a logged exception ended it early.
 */
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(com.pelrador.inv.invg03 parent,anywheresoftware.b4a.objects.ButtonWrapper _v,boolean _misloog) {
this.parent = parent;
this._v = _v;
this._misloog = _misloog;
}
com.pelrador.inv.invg03 parent;
anywheresoftware.b4a.objects.ButtonWrapper _v;
boolean _misloog;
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
state = 1;
if (true) break;

case 1:
//try
state = 28;
// From here on, an exception jumps to state 27 instead of propagating.
this.catchState = 27;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 27;
if (true) break;

case 4:
// a running save or unapprove blocks further clicks
state = 9;
if (parent._mrunnow) { 
this.state = 6;
}if (true) break;

case 6:
state = 9;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 9:
state = 10;
;
if (true) break;

case 10:
//select
state = 25;
// The button's own tag, set by _setbuttonbar, picks the command. A tag matching no case goes
// straight to state 25.
switch (BA.switchObjectToInt(_v.getTag(),"New","Brow","Edit","Save","Cancel","Stop","UnApproved")) {
case 0: {
state = 12;
;
break; }
case 1: {
state = 14;
;
break; }
case 2: {
state = 16;
;
break; }
case 3: {
state = 18;
;
break; }
case 4: {
state = 20;
;
break; }
case 5: {
state = 22;
;
break; }
case 6: {
state = 24;
;
break; }
}
if (true) break;

case 12:
state = 25;
;
parent._cmdnew(parent.__c.False);
if (true) break;

case 14:
state = 25;
;
// _misloog is true only for a long click and is used only by the Brow command.
parent._cmdbrow("","",_misloog);
if (true) break;

case 16:
state = 25;
;
parent._cmdedit(parent.__c.False);
if (true) break;

case 18:
state = 25;
;
// The flag is set before waiting so a second click during the save is refused by the check in
// state 4. It is cleared only once "complete" arrives in state 29.
_v.setText(BA.ObjectToCharSequence("正在保存"));
parent._mrunnow = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
// Resumes in state 29 with the save result in result[0].
this.state = 29;
return;
case 29:
this.state = 25;
_resuboolean = (Boolean) result[0];
;
parent._mrunnow = parent.__c.False;
if (true) break;

case 20:
state = 25;
;
parent._cmdcancel(parent.__c.False);
if (true) break;

case 22:
state = 25;
;
// Stop reuses the cancel command with true, Cancel with false.
parent._cmdcancel(parent.__c.True);
if (true) break;

case 24:
state = 25;
;
_v.setText(BA.ObjectToCharSequence("正在撤审"));
parent._mrunnow = parent.__c.True;
// Same guard pattern as Save, waiting on the unapprove command and resuming in state 30.
parent.__c.WaitFor("complete", ba, this, parent._cmdunapproved(parent.__c.False));
this.state = 30;
return;
case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
;
parent._mrunnow = parent.__c.False;
if (true) break;

case 25:
this.state = 28;
;
if (true) break;

case 27:
//catch
this.state = 28;
this.catchState = 0;
// Logs the error and falls through to the normal exit, so the caller still receives True.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
}
        }
        catch (Exception e0) {
            // With catchState 0 no handler is active and the exception goes up to the caller.
            // Otherwise execution resumes at the handler state with LastException set.
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);}
        }
    }
}
}

/**
 * Click handler: takes the event sender as the button and runs butButtomBar as a normal click.
 */
public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:

return;

case 0:
this.state = -1;
parent.__c.WaitFor("complete", ba, this, parent._butbuttombar((anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent.__c.Sender(ba)))),parent.__c.False));
this.state = 1;
return;
case 1:
this.state = -1;
// The bar result is stored but nothing here acts on it.
_resuboolean = (Boolean) result[0];
;
return;
}
}
}
}

/**
 * Identical to the click handler except it passes true, which reaches only the Brow command.
 */
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:

return;

case 0:
this.state = -1;
parent.__c.WaitFor("complete", ba, this, parent._butbuttombar((anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent.__c.Sender(ba)))),parent.__c.True));
this.state = 1;
return;
case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
;
return;
}
}
}
}
    public static class ResumableSub_CB001_ButtonClick
    extends BA.ResumableSub {
        public ResumableSub_CB001_ButtonClick(com.pelrador.inv.invg03 parent,com.zenbelio.lib.erppublic._ftypecancel _cancel) {
            this.parent = parent;
        this._cancel = _cancel;
}
com.pelrador.inv.invg03 parent;
com.zenbelio.lib.erppublic._ftypecancel _cancel;
anywheresoftware.b4a.keywords.StringBuilderWrapper _args = null;
erp80.library.erprun _run = null;
erp80.library.erppopuptreeselect _mopentree = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _typecode = "";
String _resustr = "";
String[] _parts = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _unit = "";
erp80.library.erppopupselect _mpopupselect = null;
erp80.library.erpgrid _mgrid = null;
int _mrow = 0;
int[] _colindex = null;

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
_args = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_mopentree = new erp80.library.erppopuptreeselect();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_typecode = "";
if (true) break;

case 1:
//try
this.state = 55;
this.catchState = 54;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 54;
// Set before the first WaitFor, because the caller regains control at that point and reads the
// flag before the selection finishes.
_cancel.IsCancel = parent.__c.True;
_mopentree._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_mopentree._popupshow("请选择品号分类","1",parent._m_programid,parent._m_programid+"_b_Cbmmand1")));
this.state = 56;
return;
case 56:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
//if
this.state = 9;
// An empty result from the tree popup ends the sub with no fields changed.
if (_resustr.length()==0) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 9;
return;

case 9:
this.state = 10;
// At least five tab-separated parts are required. With fewer, indexing throws and the error is
// logged. Example: "A\tB\tC\tD\tE" gives parts[0]="A" through parts[4]="E".
_parts = parent.__c.Regex.Split("\t",_resustr);
_args.Initialize();
// Every field is preceded by a tab, so the argument string starts with one:
// "\t1\t<bootgrid>\tCB001\tA\tB\tC\tD\tE".
_args.Append("\t").Append("1");
_args.Append("\t").Append(parent._m_bootgrid);
_args.Append("\t").Append("CB001");
_args.Append("\t").Append(_parts[(int) (0)]);
_args.Append("\t").Append(_parts[(int) (1)]);
_args.Append("\t").Append(_parts[(int) (2)]);
_args.Append("\t").Append(_parts[(int) (3)]);
_args.Append("\t").Append(_parts[(int) (4)]);
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_args.ToString())));
this.state = 57;
return;
case 57:
this.state = 10;
_resustr = (String) result[0];
if (true) break;

case 10:
//if
this.state = 13;
// An empty new number leaves CB001 unchanged, but the category fields below are still filled.
if (_resustr.length()>0) { 
this.state = 12;
}
if (true) break;

case 12:
this.state = 13;
parent._setobjectvalue("CB001",_resustr,"",parent.__c.True,parent.__c.False);
if (true) break;

case 13:
this.state = 14;
_args.Initialize();
_args.Append("\t").Append("1");
_args.Append("\t").Append(_parts[(int) (0)]);
_args.Append("\t").Append(_parts[(int) (1)]);
// The three parameters @0..@2 are bound in order to "1", parts[0] and parts[1] from the argument
// string.
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_run._asp0(BA.NumberToString(0),"SELECT AD002,AD003,AD005,AD006,AD007,AD009,AD010,AD011,AD012,AF002,AD013,AD014,AD015 FROM CMSAD LEFT JOIN CMSAF ON AF001=AD012 WHERE AD001=@0 AND AD002=@1 AND AD003=@2",_args.ToString())));
this.state = 58;
return;
case 58:
this.state = 14;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 14:
//if
this.state = 17;
// Only entry 1 is read as the data row, so a list with fewer than two entries means no match and
// the sub ends.
if (_listrs.getSize()<2) { 
this.state = 16;
}
if (true) break;

case 16:
this.state = 17;
return;

case 17:
this.state = 18;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// Row values are looked up by column position given as a string key, not by column name.
_typecode = BA.ObjectToString(_temprs.Get((Object)("5")));
parent._setobjectvalue("CB021",BA.ObjectToString(_temprs.Get((Object)("5"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB026",BA.ObjectToString(_temprs.Get((Object)("6"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB007",parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("7")))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB034",BA.ObjectToString(_temprs.Get((Object)("8"))),BA.ObjectToString(_temprs.Get((Object)("9"))),parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB024",BA.ObjectToString(_temprs.Get((Object)("10"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB075",BA.ObjectToString(_temprs.Get((Object)("11"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB032",BA.ObjectToString(_temprs.Get((Object)("12"))),"",parent.__c.True,parent.__c.False);
if (true) break;

case 18:
//if
// Application type 3 with a category code starting with "3": ask for the purchase unit and fill the unit rows
this.state = 52;
// substring(0,1) throws when the category code is empty; that is caught by the try block and only
// logged, so CB049 and the unit rows are then left unset.
if (parent._erppublic._applicatype==3 && _typecode.substring((int) (0),(int) (0+1)).equals("3")) { 
this.state = 20;
}else {
this.state = 51;
}if (true) break;

case 20:
this.state = 21;
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_run._readprivatedata(parent.__c.False,parent._m_programid,"7","","")));
this.state = 59;
return;
case 59:
this.state = 21;
_unit = (String) result[0];
if (true) break;

case 21:
//if
this.state = 26;
// Private data slot "7" holds the last unit choice. When nothing is saved yet, "0" is offered as
// the default.
if (_unit.length()==0) { 
this.state = 23;
}
if (true) break;

case 23:
this.state = 26;
_unit = "0";
if (true) break;

case 26:
this.state = 27;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_mpopupselect._popupshow("请输入采购单位前的编号(0至2):","0:码,1:米,2:朵",_unit,parent.__c.True)));
this.state = 60;
return;
case 60:
this.state = 27;
_typecode = (String) result[0];
if (true) break;

case 27:
//if
this.state = 32;
if (_typecode.length()>0) { 
this.state = 29;
}
if (true) break;

case 29:
this.state = 32;
// Only the first character is kept, so an answer such as "1:米" becomes "1".
_typecode = _typecode.substring((int) (0),(int) (0+1));
if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
//if
this.state = 36;
// The choice is written back only when it differs from the stored one, which avoids a redundant
// save.
if (_typecode.length()>0 && _typecode.equals(_unit)==false) { 
this.state = 35;
}
if (true) break;

case 35:
this.state = 36;
_run._saveprivatedata(parent.__c.False,parent._m_programid,"7",_typecode,"");
if (true) break;

case 36:
//if
this.state = 43;
// Any answer other than "1" or "2", including an empty one from a cancelled popup, falls back to
// 码.
if (_typecode.equals("1")) { 
this.state = 38;
}else if (_typecode.equals("2")) {
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 38:
this.state = 43;
_unit = "米";
if (true) break;

case 40:
this.state = 43;
_unit = "朵";
if (true) break;

case 42:
this.state = 43;
_unit = "码";
if (true) break;

case 43:
this.state = 44;
parent._setobjectvalue("CB049",_unit,"",parent.__c.True,parent.__c.False);
// The grid is the tag of the first child view of _svp2. The free row index is read before rows are
// appended, and writing starts at that row.
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mrow = _mgrid._getfreerowindex(parent.__c.True,parent.__c.False,parent.__c.False);
_mgrid._appendmsflexgrid((int) (6));
// The slot order fixes which value goes to which field. Slot 5, INVCB.CB007, receives the chosen
// unit on every row.
_colindex = new int[(int) (6)];
_colindex[(int) (0)] = _mgrid._getfieldsindex("CD002");
_colindex[(int) (1)] = _mgrid._getfieldsindex("CD003");
_colindex[(int) (2)] = _mgrid._getfieldsindex("CD004");
_colindex[(int) (3)] = _mgrid._getfieldsindex("CD005");
_colindex[(int) (4)] = _mgrid._getfieldsindex("CD006");
_colindex[(int) (5)] = _mgrid._getfieldsindex("INVCB.CB007");
// The first row is always 码, whatever unit was chosen.
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"码");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[Y]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
_mrow = (int) (_mrow+1);
if (true) break;

case 44:
//if
this.state = 49;
// With choice 2 the second row is 朵, with "1" in CD004. Every other choice gets 米 with "0".
if (_typecode.equals("2")) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"朵");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[M]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
if (true) break;

case 48:
this.state = 49;
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"米");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[M]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
if (true) break;

case 49:
this.state = 52;
_mrow = (int) (_mrow+1);
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"段");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[D]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
_mrow = (int) (_mrow+1);
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"条");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[T]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
_mrow = (int) (_mrow+1);
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"疋");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[F]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
if (true) break;

case 51:
this.state = 52;
// When the type-3 unit prompt does not apply, CB049 takes the same trimmed value that was written
// to CB007.
parent._setobjectvalue("CB049",parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("7")))),"",parent.__c.True,parent.__c.False);
if (true) break;

case 52:
this.state = 55;
if (true) break;

case 54:
this.state = 55;
// Cleared before logging so that an error raised while logging propagates instead of looping back
// here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 55:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    }
    catch (Exception e) {
        // With catchState 0 no try block is active and the exception propagates. Otherwise resume
        // continues at the catch state with the exception recorded for LastException.
        if (catchState == 0)
            throw e;
        state = catchState;
        ba.setLastException(e);
    }
}
}
}
public static class ResumableSub_CB038_Click extends BA.ResumableSub {
public ResumableSub_CB038_Click(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
erp80.library.erpcombobox _cob = null;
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
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// The event sender must be an erpcombobox. Any other sender fails the cast, and the error is
// logged.
_cob = (erp80.library.erpcombobox)(parent.__c.Sender(ba));
// Click and long click differ only in the third argument, False here and True for long click.
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(parent._cmsalimg(_cob,"CB038",parent.__c.False)));
this.state = 7;
return;
case 7:
this.state = 6;
_resuboolean = (Boolean) result[0];
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 6:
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
public static class ResumableSub_CB038_LongClick extends BA.ResumableSub {
/**
 * _cancel is taken for the same signature as the other long-click handlers but is not read here.
 */
public ResumableSub_CB038_LongClick(com.pelrador.inv.invg03 parent,com.zenbelio.lib.erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
com.pelrador.inv.invg03 parent;
com.zenbelio.lib.erppublic._ftypecancel _cancel;
erp80.library.erpcombobox _cob = null;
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
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_cob = (erp80.library.erpcombobox)(parent.__c.Sender(ba));
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(parent._cmsalimg(_cob,"CB038",parent.__c.True)));
this.state = 7;
return;
case 7:
this.state = 6;
_resuboolean = (Boolean) result[0];
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 6:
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
 * Resumes once per WaitFor, with the awaited value in result[0]. It returns False only when the
 * code lookup is empty. Every other path returns True, including one where an exception was
 * logged.
 */
public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
public ResumableSub_CheckCodeType(com.pelrador.inv.invg03 parent,String _thecode) {
this.parent = parent;
this._thecode = _thecode;
}
com.pelrador.inv.invg03 parent;
String _thecode;
int _m_codetype = 0;
String _m_codestr = "";
String _codevalue = "";
int _prefixlen = 0;
String _keyid = "";
String _tailpart = "";
String _extrapart = "";
erp80.library.erprun _run = null;
String _resultstr = "";
boolean _resultbool = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
if (true) {
    parent.__c.ReturnFromResumableSub(this,null);return;};
 if (true) break;

case 0:
//C
this.state = 1;
_m_codetype = (int) (0);
_m_codestr = "";
_codevalue = "";
if (true) break;

case 1:
//try
this.state = 105;
// From here until state 104, any exception, such as a short or non-numeric code, is logged and the
// sub still returns True.
this.catchState = 104;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 104;
_codevalue = parent._erppublic._getcodetype(ba,_thecode);
 if (true) break;

case 4:
//if
this.state = 7;
if (_codevalue.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 7:
//C
this.state = 8;
// the first three characters hold the code type, the rest is the code body
_m_codetype = (int) (Double.parseDouble(_codevalue.substring((int) (0),(int) (3))));
// Requires at least three characters. A shorter value throws into the catch state.
_m_codestr = _codevalue.substring((int) (3));
_prefixlen = 0;
_keyid = "";
_tailpart = "";
_extrapart = "";
if (true) break;

case 8:
//if
this.state = 102;
if (_m_codetype>=10 && _m_codetype<=20) { 
this.state = 10;
}else {
this.state = 47;
}if (true) break;

case 10:
//C
this.state = 11;
if (true) break;

case 11:
//select
this.state = 22;
// Types 10 to 12 use the type number as the key, 13 browses directly, and 14 to 20 take the key
// from the first four characters.
if (_m_codetype<13) {
this.state = 13;
}else if (_m_codetype==13) {
this.state = 15;
}else {
this.state = 21;
}
 if (true) break;

case 13:
//C
this.state = 22;
_keyid = BA.NumberToString(_m_codetype);
 if (true) break;

case 15:
//C
this.state = 16;
// The first two characters give the body length. With "05ABCDEF", the bounds are 2 and 7.
_prefixlen = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (0),(int) (2)))));
_codevalue = parent._erppublic._substring2(ba,_m_codestr,(int) (2),(int) (_prefixlen+2),"GBK");
 if (true) break;

case 16:
//if
this.state = 19;
if (_codevalue.length()>0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
parent._cmdbrow("*",_codevalue,parent.__c.False);
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
 if (true) break;

case 19:
//C
this.state = 22;
;
 if (true) break;

case 21:
//C
this.state = 22;
_keyid = _m_codestr.substring((int) (0),(int) (4));
 if (true) break;

case 22:
//C
this.state = 23;
;
_run = new erp80.library.erprun();
_run._initialize(ba);
// Parameters are tab-prefixed, one per @n placeholder. The reply arrives in state 106.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0","\t"+_keyid)));
this.state = 106;
return;
case 106:
//C
this.state = 23;
_codevalue = (String) result[0];
;
if (true) break;

case 23:
//if
this.state = 45;
// The test is a substring search, so an empty lookup result also passes, because indexOf("") is 0.
if ("_51_52_".indexOf(_codevalue)>-1) { 
this.state = 25;
}else {
this.state = 44;
}if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//select
this.state = 35;
// This maps 20 to 0, 15 to 1 and 16 to 2. Any other type keeps the whole body with no tail.
switch (BA.switchObjectToInt(_m_codetype,(int) (20),(int) (15),(int) (16))) {
case 0: {
this.state = 28;
if (true) break;
}
case 1: {
this.state = 30;
if (true) break;
}
case 2: {
this.state = 32;
if (true) break;
}
default: {
this.state = 34;
if (true) break;
}
}
;
 if (true) break;

case 28:
//C
this.state = 35;
_codevalue = _m_codestr.substring((int) (4));
_tailpart = "";
_extrapart = "";
 if (true) break;

case 30:
//C
this.state = 35;
// For type 15, a two-digit length follows the four-character key. With "K00103ABCXYZ", the length
// is 3, the value is "ABC" and the tail is "XYZ".
_prefixlen = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (6)))));
_codevalue = _m_codestr.substring((int) (6));
_tailpart = _codevalue.substring((int) (_prefixlen+0));
_codevalue = _codevalue.substring((int) (0),(int) (_prefixlen+0));
 if (true) break;

case 32:
//C
this.state = 35;
// For type 16 the length is one digit and the tail carries its own one-digit length. With
// "K0013ABC2XYREST", the value is "ABC", the tail is "XY" and the extra part is "REST".
_prefixlen = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (5)))));
_codevalue = _m_codestr.substring((int) (5));
_tailpart = _codevalue.substring((int) (_prefixlen+0));
_codevalue = _codevalue.substring((int) (0),(int) (_prefixlen+0));
_prefixlen = (int) (Double.parseDouble(parent._erppublic._val(ba,_tailpart.substring((int) (0),(int) (1)))));
_extrapart = _tailpart.substring((int) (1+_prefixlen));
_tailpart = _tailpart.substring((int) (1),(int) (1+_prefixlen));
 if (true) break;

case 34:
//C
this.state = 35;
_codevalue = _m_codestr;
_tailpart = "";
 if (true) break;

case 35:
//if
this.state = 42;
// The lookup and browse run only when _m_isedit is neither 1 nor 2.
if (parent._m_isedit!=1 && parent._m_isedit!=2) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
// The two tab-separated values fill @0 and @1 in order.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT KA006 FROM MOCKA WHERE KA001=@0 AND KA002=@1","\t"+_keyid+"\t"+_codevalue)));
this.state = 107;
return;
case 107:
//C
this.state = 38;
_resultstr = (String) result[0];
;
 if (true) break;

case 38:
//if
this.state = 41;
if (_resultstr.length()>0) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 41;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdbrow("*",_resultstr,parent.__c.False)));
this.state = 108;
return;
case 108:
//C
this.state = 41;
_resultbool = (Boolean) result[0];
;
 if (true) break;

case 41:
//C
this.state = 42;
;
 if (true) break;

case 42:
//C
this.state = 45;
;
 if (true) break;

case 44:
//C
this.state = 45;
 if (true) break;

case 45:
//C
this.state = 102;
;
 if (true) break;

case 47:
//C
this.state = 48;
if (true) break;

case 48:
//select
this.state = 101;
switch (_m_codetype) {
case 13: {
this.state = 50;
if (true) break;
}
case 30: {
this.state = 52;
if (true) break;
}
case 31: {
this.state = 54;
if (true) break;
}
case 40: {
this.state = 66;
if (true) break;
}
case 60: {
this.state = 56;
if (true) break;
}
case 61: {
this.state = 58;
if (true) break;
}
case 62: {
this.state = 60;
if (true) break;
}
case 63: {
this.state = 62;
if (true) break;
}
case 64: {
this.state = 64;
if (true) break;
}
case 80: {
this.state = 70;
if (true) break;
}
case 81: {
this.state = 68;
if (true) break;
}
case 82: {
this.state = 76;
if (true) break;
}
case 91: {
this.state = 78;
if (true) break;
}
case 92: {
this.state = 80;
if (true) break;
}
case 93: {
this.state = 82;
if (true) break;
}
case 94: {
this.state = 84;
if (true) break;
}
case 95: {
this.state = 86;
if (true) break;
}
case 103: {
this.state = 88;
if (true) break;
}
case 104: {
this.state = 90;
if (true) break;
}
case 105: {
this.state = 92;
if (true) break;
}
case 110: {
this.state = 94;
if (true) break;
}
case 130: {
this.state = 96;
if (true) break;
}
case 135: {
this.state = 98;
if (true) break;
}
default: {
this.state = 100;
if (true) break;
}
}
;
 if (true) break;

case 50:
//C
this.state = 101;
;
 if (true) break;

case 52:
//C
this.state = 101;
;
 if (true) break;

case 54:
//C
this.state = 101;
;
 if (true) break;

case 56:
//C
this.state = 101;
;
 if (true) break;

case 58:
//C
this.state = 101;
;
 if (true) break;

case 60:
//C
this.state = 101;
;
 if (true) break;

case 62:
//C
this.state = 101;
;
 if (true) break;

case 64:
//C
this.state = 101;
;
 if (true) break;

case 66:
//C
this.state = 101;
;
 if (true) break;

case 68:
//C
this.state = 101;
;
 if (true) break;

case 70:
//C
this.state = 71;
if (true) break;

case 71:
//if
this.state = 74;
// _m_isedit is a signed byte, so this holds only for 1 to 126.
if (parent._m_isedit>0 && parent._m_isedit<127) { 
this.state = 73;
}if (true) break;

case 73:
//C
this.state = 74;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._mselectitem(-1L,_m_codestr)));
this.state = 109;
return;
case 109:
//C
this.state = 74;
_resultbool = (Boolean) result[0];
;
 if (true) break;

case 74:
//C
this.state = 101;
;
 if (true) break;

case 76:
//C
this.state = 101;
;
 if (true) break;

case 78:
//C
this.state = 101;
;
 if (true) break;

case 80:
//C
this.state = 101;
;
 if (true) break;

case 82:
//C
this.state = 101;
;
 if (true) break;

case 84:
//C
this.state = 101;
;
 if (true) break;

case 86:
//C
this.state = 101;
;
 if (true) break;

case 88:
//C
this.state = 101;
;
 if (true) break;

case 90:
//C
this.state = 101;
;
 if (true) break;

case 92:
//C
this.state = 101;
;
 if (true) break;

case 94:
//C
this.state = 101;
;
 if (true) break;

case 96:
//C
this.state = 101;
;
 if (true) break;

case 98:
//C
this.state = 101;
;
 if (true) break;

case 100:
//C
this.state = 101;
 if (true) break;

case 101:
//C
this.state = 102;
;
 if (true) break;

case 102:
//C
this.state = 105;
;
 if (true) break;

case 104:
//C
this.state = 105;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 105:
//C
this.state = -1;
this.catchState = 0;
;
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
 if (true) break;
}
}
    catch (Exception e) {
   // A catchState of 0 means the failure happened outside the try block and is rethrown. Otherwise
   // control jumps to the catch state and the exception is kept for LastException.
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
 * Dispatches on _name. Other names do nothing. For both handled names, _value must be an
 * _ftypeparameter.
 */
public static class ResumableSub_Class_Data extends BA.ResumableSub {
public ResumableSub_Class_Data(com.pelrador.inv.invg03 parent,String _name,Object _value) {
this.parent = parent;
this._name = _name;
this._value = _value;
}
com.pelrador.inv.invg03 parent;
String _name;
Object _value;
com.zenbelio.lib.erppublic._ftypeparameter _mpara = null;
erp80.library.erpcombobox _cob = null;
String _resultstr = "";
boolean _resultbool = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
// Ending without ReturnFromResumableSub leaves callers with no completion value to wait for.
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 30;
this.catchState = 29;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 29;
if (true) break;

case 4:
//select
this.state = 27;
switch (BA.switchObjectToInt(_name,"GetCameraImg","GetCameraMpg")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 22;
if (true) break;
}
}
;
 if (true) break;

case 6:
//C
this.state = 7;
_mpara = (com.zenbelio.lib.erppublic._ftypeparameter)(_value);
if (true) break;

case 7:
//if
this.state = 20;
if ((_mpara.Para0).equals("CB038")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 20;
// _mobject maps the field name to a view index in _svp, and that view's tag holds the combobox.
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
// Para1 is replaced by the checked result before any later use.
_mpara.Para1 = parent._checkimgsize(_mpara.Para1,_mpara.Para2,parent.__c.True,(int) (1000000));
 if (true) break;

case 11:
//C
this.state = 12;
if (true) break;

case 12:
//if
this.state = 19;
if ((_mpara.Para0).equals("CG002")) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
_mpara.Para1 = parent._checkimgsize(_mpara.Para1,_mpara.Para2,parent.__c.True,(int) (1000000));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._upfile2("INVCG","CG002",_mpara.Para1,_mpara.Para2,(int) (360),(int) (360),"CG001",parent._m_programid)));
this.state = 31;
return;
case 31:
//C
this.state = 15;
_resultstr = (String) result[0];
;
if (true) break;

case 15:
//if
this.state = 18;
// Success means _val of the reply equals "1". Anything else, including an empty reply, shows the
// failure toast.
if (parent._erppublic._val(ba,_resultstr).equals(BA.NumberToString(1))==false) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
parent._merp._toastmessageshow2("上传失败!",parent.__c.False);
 if (true) break;

case 18:
//C
this.state = 19;
;
// The refresh runs whether or not the upload succeeded.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdrefresh()));
this.state = 32;
return;
case 32:
//C
this.state = 19;
_resultbool = (Boolean) result[0];
;
 if (true) break;

case 19:
//C
this.state = 20;
// The CG002 path ends here and never reaches state 20. Only the CB038 path uses _cob.
return;

case 20:
//C
this.state = 27;
;
_cob._tag4 = _mpara.Para1;
_cob._settext(_mpara.Para2);
_cob._setback(BA.ObjectToString(parent.__c.Null));
_cob._setbitmap(parent.__c.LoadBitmap(_mpara.Para1,_mpara.Para2));
 if (true) break;

case 22:
//C
this.state = 23;
_mpara = (com.zenbelio.lib.erppublic._ftypeparameter)(_value);
// Unlike GetCameraImg, this path has no size check and passes 0 and 0 instead of 360 and 360.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._upfile3("INVCG","CG002",_mpara.Para1,_mpara.Para2,(int) (0),(int) (0),"CG001",parent._m_programid)));
this.state = 33;
return;
case 33:
//C
this.state = 23;
_resultstr = (String) result[0];
;
if (true) break;

case 23:
//if
this.state = 26;
if (parent._erppublic._val(ba,_resultstr).equals(BA.NumberToString(1))==false) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
parent._merp._toastmessageshow2("上传失败!",parent.__c.False);
 if (true) break;

case 26:
//C
this.state = 27;
;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdrefresh()));
this.state = 34;
return;
case 34:
//C
this.state = 27;
_resultbool = (Boolean) result[0];
;
 if (true) break;

case 27:
//C
this.state = 30;
;
 if (true) break;

case 29:
//C
this.state = 30;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 30:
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
   else {
       this.state = this.catchState;
       ba.setLastException(e);}
    }
    }
}
}

	/**
	 * Handles the Back and Menu keys. Any exception is logged through _logerror2 rather than
	 * rethrown.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(invg03 parent, int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		invg03 parent;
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
							this.state = 1;
							break;
						case 1:
							//try
							this.state = 29;
							this.catchState = 28;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 28;
							break;
						case 4:
							this.state = 26;
							if (_keycode == KeyCodes.KEYCODE_BACK) {
								this.state = 6;
							} else if (_keycode == KeyCodes.KEYCODE_MENU) {
								this.state = 25;
							}
							break;
						case 6:
							this.state = 7;
							break;
						case 7:
							this.state = 23;
							// A zero _m_isedit means not editing, so Back does nothing here.
							if (parent._m_isedit > 0) {
								this.state = 9;
							}
							break;
						case 9:
							this.state = 10;
							break;
						case 10:
							this.state = 22;
							// Mode 1 (copy) is cancelled directly. Other edit modes ask before
							// discarding changes.
							if (parent._m_isedit == 1) {
								this.state = 12;
							} else {
								this.state = 14;
							}
							break;
						case 12:
							this.state = 22;
							parent._cmdcancel(false);
							break;
						case 14:
							this.state = 15;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
							this.state = 30;
							return;
						case 30:
							this.state = 15;
							_answer = (Integer) result[0];
							break;
						case 15:
							this.state = 18;
							// Cancel keeps the user in the form and skips the Back callback.
							if (_answer == parent._merp._cancel) {
								this.state = 17;
							}
							break;
						case 17:
							this.state = 18;
							return;
						case 18:
							this.state = 21;
							// The handler must exist with two parameters, otherwise the callback
							// is skipped.
							if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
								this.state = 20;
							}
							break;
						case 20:
							this.state = 21;
							// The callback receives the source "ToolBar" and the action "Back".
							Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
							break;
						case 21:
							this.state = 22;
							break;
						case 22:
							this.state = 23;
							break;
						case 23:
							this.state = 26;
							break;
						case 25:
							this.state = 26;
							parent._openmenu(false);
							break;
						case 26:
							this.state = 29;
							break;
						case 28:
							this.state = 29;
							this.catchState = 0;
							erppublic._logerror2(ba, Common.LastException(ba));
							break;
						case 29:
							this.state = -1;
							this.catchState = 0;
							break;
						default:
							break;
					}
				} catch (Exception e) {
					// A catchState of 0 means no try region is active, so the exception
					// propagates.
					if (this.catchState == 0) {
						throw e;
					}
					// Inside a try region the stored exception is kept for the catch state to
					// read.
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Completes with true only when the CB025 update reports affected rows. Missing permission, a
	 * cancelled date, a frozen period, a failed update or an exception all complete with false.
	 */
	public static class ResumableSub_cmdApproved extends BA.ResumableSub {
		public ResumableSub_cmdApproved(invg03 parent, String _mdate, boolean _mnoshow) {
			this.parent = parent;
			this._mdate = _mdate;
			this._mnoshow = _mnoshow;
		}
		invg03 parent;
		String _mdate;
		boolean _mnoshow;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mcb001 = "";
		erpdatepicker _mdatesel = null;
		String _result = "";
		String _resustr = "";
		int _answer = 0;
		String _msqlcmd = "";
		String _result1 = "";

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
							this.state = 41;
							this.catchState = 40;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 40;
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							_temprs = new Map();
							_mcb001 = parent._getobjectvalue("CB001", (byte) 0);
							break;
						case 4:
							//当前页的审核权限
							this.state = 7;
							// Approval needs the fifth character (index 4) of this page's limit
							// string to be "Y". _pagelimit maps the current page index to an index
							// into _m_arylimit, so a string "NNNNY" passes and "YYYYN" fails.
							if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(4, 5).equals("Y")) {
								this.state = 6;
							}
							break;
						case 6:
							this.state = 7;
							parent._merp._toastmessageshow2("尚未开通权限", false);
							Common.ReturnFromResumableSub(this, false);
							return;
						case 7:
							this.state = 16;
							// An empty date opens the picker. If the picker returns an empty
							// result, the approval is dropped with false.
							if (_mdate.length() == 0) {
								this.state = 9;
							}
							break;
						case 9:
							this.state = 10;
							(_mdatesel = new erpdatepicker())._initialize(ba, parent, "");
							_mdate = erppublic._getdati(ba, false, "", 4, "");
							Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
							this.state = 42;
							return;
						case 42:
							this.state = 10;
							_result = (String) result[0];
							_mdate = _result;
							break;
						case 10:
							this.state = 15;
							if (_result.length() == 0) {
								this.state = 12;
							}
							break;
						case 12:
							this.state = 15;
							Common.ReturnFromResumableSub(this, false);
							return;
						case 15:
							this.state = 16;
							break;
						case 16:
							this.state = 17;
							_mdate = erppublic._formatdate(ba, _mdate, "yyyyMMdd", "", "");
							_sb.Initialize();
							_sb.Append("\t").Append(_mdate.substring(0, 6));
							_sb.Append("\t").Append(_mdate);
							_run._initialize(ba);
							// Parameters are tab-separated, each with a leading tab: @0 gets the
							// first six characters (yyyyMM) and @1 the full eight (yyyyMMdd). Any
							// CMSAA row with a later AA011 or AA013 makes the count nonzero.
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
							this.state = 43;
							return;
						case 43:
							this.state = 17;
							_resustr = (String) result[0];
							break;
						case 17:
							this.state = 24;
							// Any nonzero count blocks approval, whether or not the message is
							// shown.
							if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
								this.state = 19;
							}
							break;
						case 19:
							this.state = 20;
							break;
						case 20:
							this.state = 23;
							if (!_mnoshow) {
								this.state = 22;
							}
							break;
						case 22:
							this.state = 23;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
							this.state = 44;
							return;
						case 44:
							this.state = 23;
							_answer = (Integer) result[0];
							break;
						case 23:
							this.state = 24;
							Common.ReturnFromResumableSub(this, false);
							return;
						case 24:
							this.state = 25;
							_sb.Initialize();
							_sb.Append("\t").Append("Y");
							_sb.Append("\t").Append(erppublic._landinguserno);
							_sb.Append("\t").Append(erppublic._getdati(ba, false, "", 1, ""));
							_sb.Append("\t").Append(_mcb001);
							// The four values in _sb fill the ? marks in order: CB025, Modifier,
							// EditDate, then CB001. The table name comes from _m_bootgrid.
							_msqlcmd = "UPDATE " + parent._m_bootgrid + " SET CB025=?,Modifier=?,EditDate=? WHERE CB001=?";
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, erppublic._replace3(ba, _msqlcmd), _sb.ToString()));
							this.state = 45;
							return;
						case 45:
							this.state = 25;
							_result1 = (String) result[0];
							break;
						case 25:
							this.state = 38;
							// A positive number means rows were updated. Otherwise _result1 is
							// shown as the failure text. If parsing throws, the catch state
							// returns false.
							if (Double.parseDouble(erppublic._val(ba, _result1)) > 0.0) {
								this.state = 27;
							} else {
								this.state = 33;
							}
							break;
						case 27:
							this.state = 28;
							break;
						case 28:
							this.state = 31;
							if (!_mnoshow) {
								this.state = 30;
							}
							break;
						case 30:
							this.state = 31;
							parent._merp._toastmessageshow2("审核成功！", false);
							// The refresh runs only in the non-silent path.
							parent._cmdrefresh();
							break;
						case 31:
							this.state = 38;
							// The log is written only on success, and also when _mnoshow
							// suppresses the toast.
							_run._cmdsavelog("2", "7", parent._m_programid, erppublic._landinguserno, _mcb001, "");
							Common.ReturnFromResumableSub(this, true);
							return;
						case 33:
							this.state = 34;
							break;
						case 34:
							this.state = 37;
							if (!_mnoshow) {
								this.state = 36;
							}
							break;
						case 36:
							this.state = 37;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"审核失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
							this.state = 46;
							return;
						case 46:
							this.state = 37;
							_answer = (Integer) result[0];
							break;
						case 37:
							this.state = 38;
							Common.ReturnFromResumableSub(this, false);
							return;
						case 38:
							this.state = 41;
							break;
						case 40:
							this.state = 41;
							this.catchState = 0;
							// An exception ends the approval with false and is not logged.
							Common.ReturnFromResumableSub(this, false);
							return;
						case 41:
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

    // Resumable body of cmdBrow: selects the records to browse and loads them into the pages.
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        invg03 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;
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
        int step43;
        int limit43;
        int step65;
        int limit65;
        int step73;
        int limit73;
        int step103;
        int limit103;
        int step128;
        int limit128;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Outer loop: an exception sets state to catchState (101 while the try region is
            // active) and resumes there. When catchState is 0 it is rethrown.
            while (true) {
             try {
              while (true) {
                switch (state) {
                    case -1:
                        // Returns null. Every normal path returns earlier, so this is reached only
                        // through state 102.
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 102;
                        // From here until state 101/102 clears it, any exception is logged and the
                        // sub returns false.
                        this.catchState = 101;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 101;
                        if (true) break;

                    case 4:
                        this.state = 7;
                        // The second character of the first limit entry must be "Y". A string
                        // shorter than two characters throws and ends in the error path.
                        if ((parent._m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y")==false) { 
 this.state = 6;} ;
                        if (true) break;

                    case 6:
                        this.state = 7;
                        parent._merp._msgboxasync2("尚未开通此权限!","提示");
                        Common.ReturnFromResumableSub(this,false);
                        return;

                    case 7:
                        this.state = 8;
                        _c = new String[(int) (0)];
                        java.util.Arrays.fill(_c,"");
                        if (true) break;

                    case 8:
                        this.state = 33;
                        if (_mcreatedatestr.length()>0) { 
 this.state = 10;} 
                        else {

 this.state = 22;}if (true) break;

                    case 10:
                        this.state = 11;
                        if (true) break;

                    case 11:
                        this.state = 20;
                        if (_m_codeno.length()>0) { 
 this.state = 13;} 
                        else {

 this.state = 19;}if (true) break;

                    case 13:
                        this.state = 14;
                        // look up the creation date of the given record
                        _run = new erprun();
                        _run._initialize(ba);
                        // The code is looked up in the table named by _m_bootgrid, and only its
                        // CreateDate is fetched.
                        Common.WaitFor("complete", ba, this, _run._asp1("0",(byte) (1),"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE CB001=@0","\t"+_m_codeno));
                        this.state = 103;
                        return;
                    case 103:
                        this.state = 14;
                        _resustr = (String) result[0];
                        ;
                        if (true) break;

                    case 14:
                        this.state = 17;
                        // An empty result means the code was not found, and the browse is
                        // abandoned.
                        if (_resustr.length()==0) { 
 this.state = 16;} ;
                        if (true) break;

                    case 16:
                        this.state = 17;
                        Common.ReturnFromResumableSub(this,false);
                        return;

                    case 17:
                        this.state = 20;
                        // Builds the same "current<TAB><chr8>id..." shape the picker returns. For
                        // "R" this gives c = ["R", "<chr8>R", " "], i.e. one record that is also
                        // the current one.
                        _c = Common.Regex.Split("\t",_resustr+"\t"+BA.ObjectToString(Common.Chr((int) (8)))+_resustr+"\t"+" ");
                        if (true) break;

                    case 19:
                        this.state = 20;
                        // _mcreatedatestr must already be in "current<TAB><chr8>id<chr8>id..."
                        // form. The appended "<TAB> " keeps a second element present after the
                        // split.
                        _c = Common.Regex.Split("\t",_mcreatedatestr+"\t"+" ");
                        if (true) break;

                    case 20:
                        this.state = 33;
                        parent._m_isselectopen = parent.__c.False;
                        if (true) break;

                    case 22:
                        this.state = 23;
                        _mreturnvalue = new erppublic._ftypereturn();
                        _mopen = new erpopengrid();
                        _mopen._initialize(ba,parent,"");
                        _mreturnvalue.Initialize();
                        _showtype = 1;
                        if (true) break;

                    case 23:
                        this.state = 26;
                        if (_mislong) { 
 this.state = 25;} ;
                        if (true) break;

                    case 25:
                        this.state = 26;
                        // Bit 32 is added to the picker style only for the long variant.
                        _showtype = parent.__c.Bit.Or(_showtype,32);
                        if (true) break;

                    case 26:
                        this.state = 27;
                        // let the user pick the records to browse
                        Common.WaitFor("complete", ba, this, _mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","","","",parent._m_programid+"_cmdBrow",_showtype,parent.__c.True,parent._thewincaption,"",parent.__c.False,parent.__c.True,"",_mreturnvalue));
                        this.state = 104;
                        return;
                    case 104:
                        this.state = 27;
                        _resustr = (String) result[0];
                        ;
                        if (true) break;

                    case 27:
                        this.state = 32;
                        // A result shorter than two characters is taken as nothing selected.
                        if (_resustr.length()<2) { 
 this.state = 29;} ;
                        if (true) break;

                    case 29:
                        this.state = 32;
                        Common.ReturnFromResumableSub(this,false);
                        return;

                    case 32:
                        this.state = 33;
                        _c = Common.Regex.Split("\t",_resustr+"\t"+" ");
                        // The open-selection flag is true only when the picker reports "1". The
                        // direct paths above always clear it.
                        parent._m_isselectopen = (_mreturnvalue.ReturnStr).equals("1");
                        if (true) break;

                    case 33:
                        this.state = 34;
                        _a = _c[(int) (0)];
                        // chr(8) has no regex meaning, so this splits on it literally. The leading
                        // chr(8) yields an empty element 0, so record ids start at index 1 and _j
                        // is the record count.
                        _c = Common.Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_c[(int) (1)]);
                        _i = 0;
                        _j = 0;
                        _z = 0;
                        _w = 0;
                        _location = 0;
                        _j = _c.length-1;
                        parent._allrecnid.Initialize();
                        parent._allrecnid.AddAll((List)(Common.ArrayToList(_c)));
                        // Slot 0 of _allrecnid holds the current position (default 1), not an id.
                        // Record n is at index n.
                        parent._allrecnid.Set((int) (0),(Object)(1));
                        _location = (int) (1);
                        if (true) break;

                    case 34:
                        // find the position of the current record in the selection
                        this.state = 41;
                        this.step43 = 1;
                        this.limit43 = _j;
                        _i = (int) (1) ;
                        this.state = 105;
                        if (true) break;

                    case 36:
                        this.state = 37;
                        if (true) break;

                    case 37:
                        this.state = 40;
                        // The first match wins, and its index becomes the position.
                        if ((_c[_i]).equals(_a)) { 
 this.state = 39;} ;
                        if (true) break;

                    case 39:
                        this.state = 40;
                        _location = _i;
                        parent._allrecnid.Set((int) (0),(Object)(_location));
                        this.state = 41;
                        if (true) break;

                    case 40:
                        this.state = 106;
                        ;
                        if (true) break;
                    case 106:
                        this.state = 105;
                        _i = _i + this.step43 ;
                        if (true) break;
                    case 105:
                        this.state = 41;
                        if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
                        if (true) break;

                    case 41:
                        this.state = 42;
                        // Swiping stays disabled while pages are rebuilt and loaded. It is
                        // re-enabled only on success.
                        parent._mviewpager.setPagingEnabled(parent.__c.False);
                        _z = parent._pagelist.getSize();
                        if (true) break;

                    case 42:
                        this.state = 65;
                        // _j changes here from record count to page count. From now on the record
                        // count is _allrecnid.getSize()-1.
                        if (_j>_z) { 
 this.state = 44;}else if(_z>_j) { 
 this.state = 60;} ;
                        if (true) break;

                    case 44:
                        this.state = 45;
                        if (true) break;

                    case 45:
                        this.state = 50;
                        // Both branches cap the page count at 3. For 10 records and 1 existing
                        // page, _j becomes 3 and pages 1 and 2 are created.
                        if (_j-_z>3) { 
 this.state = 47;}else if (_j>3) {
 this.state = 49;}if (true) break;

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
                        // Page 0's ScrollView panel children 0 and 1 are the two panels reused as
                        // _svp and _svp2.
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (0))));
                        if (true) break;

                    case 51:
                        this.state = 54;
                        if (parent.__c.Not(parent._svp.IsInitialized())) { 
 this.state = 53;} ;
                        if (true) break;

                    case 53:
                        this.state = 54;
                        parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                        parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                        if (true) break;

                    case 54:
                        this.state = 55;
                        // New pages take the height of the first page.
                        _h = parent._sv.getHeight();
                        if (true) break;

                    case 55:
                        // add the missing pages
                        this.state = 58;
                        this.step65 = 1;
                        this.limit65 = _j-1;
                        _i = _z ;
                        this.state = 107;
                        if (true) break;

                    case 57:
                        this.state = 108;
                        // Title, limit and flag get the page index as a placeholder and are
                        // overwritten when the page is loaded.
                        parent._pagelist.Add(parent._createpage(_i,_h,parent.__c.False).getObject());
                        parent._pagetitle.Add((Object)(_i));
                        parent._pagelimit.Add((Object)(_i));
                        parent._pageflag.Add((Object)(_i));
                        if (true) break;
                    case 108:
                        this.state = 107;
                        _i = _i + this.step65 ;
                        if (true) break;
                    case 107:
                        this.state = 58;
                        if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 57;
                        if (true) break;

                    case 58:
                        this.state = 65;
                        parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
                        if (true) break;

                    case 60:
                        this.state = 61;
                        if (true) break;

                    case 61:
                        // remove the surplus pages
                        this.state = 64;
                        this.step73 = 1;
                        this.limit73 = _z-1;
                        _i = _j ;
                        this.state = 109;
                        if (true) break;

                    case 63:
                        this.state = 110;
                        // The same index is removed on every pass because later items shift down.
                        // This repeats _z-_j times and leaves exactly _j pages.
                        parent._pagelist.RemoveAt(_j);
                        parent._pagetitle.RemoveAt(_j);
                        parent._pagelimit.RemoveAt(_j);
                        parent._pageflag.RemoveAt(_j);
                        if (true) break;
                    case 110:
                        this.state = 109;
                        _i = _i + this.step73 ;
                        if (true) break;
                    case 109:
                        this.state = 64;
                        if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 63;
                        if (true) break;

                    case 64:
                        this.state = 65;
                        // The container must be given the changed lists, or it keeps showing the
                        // old page set.
                        parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
                        if (true) break;

                    case 65:
                        this.state = 88;
                        // _z becomes the record number shown on page 0, a window around the
                        // current record. With 10 records: position 1 gives 1,2,3 on page 0;
                        // position 5 gives 4,5,6 on page 1; position 10 gives 8,9,10 on page 2.
                        if (_location==1) { 
 this.state = 67;}else {
 this.state = 73;}
                        if (true) break;

                    case 67:
                        this.state = 68;
                        _z = (int) (1);
                        if (true) break;

                    case 68:
                        this.state = 71;
                        if (parent._mviewpager.getCurrentPage()!=0) { 
 this.state = 70;} ;
                        if (true) break;

                    case 70:
                        this.state = 71;
                        parent._mviewpager.GotoPage((int) (0),parent.__c.False);
                        if (true) break;

                    case 71:
                        this.state = 88;
                        if (true) break;

                    case 73:
                        this.state = 74;
                        if (true) break;

                    case 74:
                        this.state = 87;
                        // Only a last record beyond the second sits on page 2. With two records
                        // the last one is at position 2 and lands on page 1 through the else
                        // branch.
                        if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
 this.state = 76;}else {
 this.state = 82;}if (true) break;

                    case 76:
                        this.state = 77;
                        _z = (int) (_location-2);
                        if (true) break;

                    case 77:
                        this.state = 80;
                        if (parent._mviewpager.getCurrentPage()!=2) { 
 this.state = 79;} ;
                        if (true) break;

                    case 79:
                        this.state = 80;
                        parent._mviewpager.GotoPage((int) (2),parent.__c.False);
                        if (true) break;

                    case 80:
                        this.state = 87;
                        if (true) break;

                    case 82:
                        this.state = 83;
                        _z = (int) (_location-1);
                        if (true) break;

                    case 83:
                        this.state = 86;
                        if (parent._mviewpager.getCurrentPage()!=1) { 
 this.state = 85;} ;
                        if (true) break;

                    case 85:
                        this.state = 86;
                        parent._mviewpager.GotoPage((int) (1),parent.__c.False);
                        if (true) break;

                    case 86:
                        this.state = 87;
                        ;
                        if (true) break;

                    case 87:
                        this.state = 88;
                        ;
                        if (true) break;

                    case 88:
                        this.state = 89;
                        parent._toolbar1._settitel("正在加载.");
                        _mpage = parent._mviewpager.getCurrentPage();
                        // Both arrays have one slot per page. _pageindex[k] is a page number and
                        // _d[k] is the record number for that page.
                        parent._pageindex = new byte[_j];
                        _d = new int[_j];
                        if (true) break;

                    case 89:
                        this.state = 92;
                        this.step103 = 1;
                        this.limit103 = _j-1;
                        _i = (int) (0) ;
                        this.state = 111;
                        if (true) break;

                    case 91:
                        this.state = 112;
                        parent._pageindex[_i] = (byte) (_i);
                        _d[_i] = (int) (_z+_i);
                        if (true) break;
                    case 112:
                        this.state = 111;
                        _i = _i + this.step103 ;
                        if (true) break;
                    case 111:
                        this.state = 92;
                        if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 91;
                        if (true) break;

                    case 92:
                        this.state = 95;
                        if (_mpage!=0) { 
 this.state = 94;} ;
                        if (true) break;

                    case 94:
                        // load the visible page first by swapping it to index 0
                        this.state = 95;
                        // Swaps slot 0 with the visible page so it is loaded first. For page 1 and
                        // _z=4, [0,1,2]/[4,5,6] becomes [1,0,2]/[5,4,6].
                        _i = parent._pageindex[(int) (0)];
                        parent._pageindex[(int) (0)] = (byte) (_mpage);
                        parent._pageindex[_mpage] = (byte) (_i);
                        _i = _d[(int) (0)];
                        _d[(int) (0)] = _d[_mpage];
                        _d[_mpage] = _i;
                        if (true) break;

                    case 95:
                        this.state = 96;
                        // The blocking dialog covers only the visible page. The remaining pages
                        // report progress by adding dots to the toolbar title.
                        parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),parent.__c.True);
                        _w = parent._pageindex[(int) (0)];
                        _z = _d[(int) (0)];
                        // _sv, _svp and _svp2 are repointed to the target page before each
                        // _cmdopen, which is given only the record id.
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get(_w)));
                        parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                        parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                        // The panel tag records which record number this page holds.
                        parent._svp.setTag((Object)(_z));
                        Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
                        this.state = 113;
                        return;
                    case 113:
                        this.state = 96;
                        if (!(result[0] instanceof erppublic._ftypereturn)) {
                            parent.__c.ProgressDialogHide();
                            parent._mviewpager.setPagingEnabled(true);
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;
                        }
                        _resu = (erppublic._ftypereturn) result[0];
                        ;
                        // The page title becomes the record number. Limit and flag come from the
                        // load result.
                        parent._pagetitle.Set(_w,(Object)(_z));
                        parent._pagelimit.Set(_w,(Object)(_resu.Limit));
                        parent._pageflag.Set(_w,(Object)(_resu.FLag));
                        parent.__c.ProgressDialogHide();
                        // Leaves _sv on the visible page while the other pages load.
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(_mpage)));
                        if (true) break;

                    case 96:
                        this.state = 99;
                        this.step128 = 1;
                        this.limit128 = _j-1;
                        _i = (int) (1) ;
                        this.state = 114;
                        if (true) break;

                    case 98:
                        this.state = 115;
                        parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
                        _w = parent._pageindex[_i];
                        _z = _d[_i];
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get(_w)));
                        parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                        parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                        parent._svp.setTag((Object)(_z));
                        Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
                        this.state = 116;
                        return;
                    case 116:
                        this.state = 115;
                        if (!(result[0] instanceof erppublic._ftypereturn)) {
                            parent._mviewpager.setPagingEnabled(true);
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        }
                        _resu = (erppublic._ftypereturn) result[0];
                        ;
                        parent._pagetitle.Set(_w,(Object)(_z));
                        parent._pagelimit.Set(_w,(Object)(_resu.Limit));
                        parent._pageflag.Set(_w,(Object)(_resu.FLag));
                        if (true) break;

                    case 115:
                        this.state = 114;
                        _i = _i + this.step128 ;
                        if (true) break;
                    case 114:
                        this.state = 99;
                        if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) this.state = 98;
                        if (true) break;

                    case 99:
                        this.state = 102;
                        // Shows the position over the record count. Slot 0 is excluded, so 10
                        // records at position 5 read "(5/10)".
                        parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
                        // Restores the working views to the visible page, whose number was moved
                        // into _pageindex[0].
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (parent._pageindex[(int) (0)]))));
                        parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                        parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                        parent._mviewpager.setPagingEnabled(parent.__c.True);
                        // Browsing ends any edit mode before the toolbar and menu states are
                        // reset.
                        parent._m_isedit = (byte) (0);
                        parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
                        parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
                        parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
                        parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
                        parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
                        parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
                        parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
                        Common.ReturnFromResumableSub(this,true);
                        return;

                    case 101:
                        this.state = 102;
                        // Clearing catchState means an exception while logging is rethrown rather
                        // than looping back here.
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                        Common.ReturnFromResumableSub(this,false);
                        return;
                    case 102:
                        this.state = -1;
                        this.catchState = 0;
                        ;
                        if (true) break;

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
		public ResumableSub_cmdBrow(invg03 parent, String _mcreatedatestr, String _m_codeno, boolean _mislong) {
			this.parent = parent;
			this._mcreatedatestr = _mcreatedatestr;
			this._m_codeno = _m_codeno;
			this._mislong = _mislong;
		}
    }

/**
 * Resumable discard of unsaved edits. It returns false when the user keeps editing or an error
 * occurs, and true once the form is back in browse mode.
 */
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
public ResumableSub_cmdCancel(com.pelrador.inv.invg03 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
invg03 parent;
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
//C
this.state = 1;
break;

case 1:
//try
this.state = 26;
// Any exception from here on jumps to state 25, which logs it and returns false.
this.catchState = 25;
this.state = 3;
break;

case 3:
//try
this.state = 4;
this.catchState = 25;
break;

case 4:
//if
this.state = 11;
// Ask for confirmation unless noShow is set
if (!_noshow) {
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",icon,true));
// Resumes in state 27 with the dialog's answer in result[0].
this.state = 27;
return;

case 27:
//C
this.state = 7;
_answer = (Integer) result[0];
break;

case 7:
//if
this.state = 10;
// Cancelling the prompt returns false with the edit state untouched.
if (_answer==parent._merp._cancel) {
this.state = 9;
}
break;

case 9:
//C
this.state = 10;
Common.ReturnFromResumableSub(this, false);
return;

case 10:
//C
this.state = 11;
break;

case 11:
//C
this.state = 12;
parent._toolbar1._enabled("New",true);
parent._toolbar1._enabled("CodeBar",true);
PanelWrapper panel = parent._sv.getPanel();
parent._msetobjlockedandenabled(panel,"",(byte) 3,true);
parent._mviewpager.setPagingEnabled(true);
parent._setbuttonandmenuenabled("cmdNew",(byte) 4);
parent._setbuttonandmenuenabled("cmdBrow",(byte) 4);
parent._setbuttonandmenuenabled("cmdSave",(byte) 2);
parent._setbuttonandmenuenabled("cmdCancel",(byte) 2);
parent._setbuttonandmenuenabled("cmdUpImage",(byte) 2);
break;

case 12:
//if
this.state = 17;
if (parent._m_isedit != 1 && parent._allrecnid.getSize() != 0) {
this.state = 16;
}else {
this.state = 14;
}
break;

case 14:
//C
this.state = 17;
parent._setbuttonbar(0,"New",true);
break;

case 16:
//C
this.state = 17;
parent._setbuttonbar(0,"Edit",true);
break;

case 17:
//C
this.state = 18;
parent._setbuttonbar(1,"Brow",true);
break;

case 18:
//if
this.state = 23;
// Entry 0 is the position index, so more than one entry means at least one record id exists.
if (parent._allrecnid.getSize()>1) {
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
//C
this.state = 23;
// The title counts ids only. For example, size 5 with entry 0 = 2 shows "(2/4)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get(0))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = 0;
// The first entry of allRecnid holds the index of the record to open
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get(0)))))));
this.state = 28;
return;

case 28:
//C
this.state = 23;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) 4);
parent._setbuttonandmenuenabled("cmdLast",(byte) 4);
parent._setbuttonandmenuenabled("cmdRefresh",(byte) 4);
break;

case 22:
//C
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption);
// With no record left to show, the title drops the position suffix.
parent._m_isedit = 127;
break;

case 23:
//C
this.state = 26;
// The caller is notified only on the success path, after the buttons are reset.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

case 25:
//catch
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 26:
//C
this.state = -1;
this.catchState = 0;
break;

default:
break;
                }
            }
        } catch (Exception e) {
            // catchState 0 means no try is active, so the exception propagates to the caller.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}

    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        public ResumableSub_cmdDelete(com.pelrador.inv.invg03 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        com.pelrador.inv.invg03 parent;
        boolean _mnoshow;
        String _a = "";
        String _b = "";
        String _fkey = "";
        int _i = 0;
        int _j = 0;
        String _mno = "";
        int _answer = 0;
        String _resustr = "";
        erprun _run = null;
        String[] _c = null;
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        // views of the scroll panel walked while building the delete log
        BA.IterableList viewGroup;
        int viewGroupLen;
        int viewIndex;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
        while (true) {
        try {

                while (true) {
                    switch (state) {
                        case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_a = "";
_b = "";
_fkey = "";
_i = 0;
_j = 0;
_mno = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
//try
this.state = 82;
this.catchState = 81;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 81;
if (true) break;

case 4:
//if
this.state = 11;
if (!(parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if ((_mnoshow==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 11:
//if
this.state = 18;
if (parent._showbackstr.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 17;
if ((_mnoshow==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 18:
this.state = 19;
_mno = parent._getobjectvalue("CB001",(byte) (0));
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G03","INV","CheckItemDelete",_sb.ToString()));
this.state = 83;
return;
case 83:
this.state = 19;
_resustr = (String) result[0];
if (true) break;

case 19:
//if
this.state = 22;
if (!(_resustr.equals("1"))) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_c = Regex.Split("\t",_resustr);
parent._merp._msgbox2async2(_c[(int) (0)],"无法删除","知道了","","",erppublic._getbmpfromxml(ba,"erp_msgbox8"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 22:
//if
this.state = 29;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否删除{0}单据资料？",_mno),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
this.state = 84;
return;
case 84:
this.state = 25;
_answer = (Integer) result[0];
if (true) break;

case 25:
//if
this.state = 28;
if (_answer!=parent._merp._positive) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 30;
parent._m_isedit = (byte) (3);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
this.state = 85;
return;
case 85:
this.state = 30;
_resustr = (String) result[0];
if (true) break;

case 30:
//if
this.state = 35;
if (_resustr.length()==0) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
_fkey = "CB001";
if (true) break;

case 34:
this.state = 35;
_fkey = _resustr;
if (true) break;

case 35:
this.state = 36;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_fkey = _fkey.replace("+","=? AND ")+"=?";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba, _fkey),_sb.ToString()));
this.state = 86;
return;
case 86:
this.state = 36;
_resustr = (String) result[0];
if (true) break;

case 36:
//if
this.state = 39;
if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
    parent._m_isedit = (byte) (0);
    if (!_mnoshow) {
        parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
    }
    anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);
    return;
}
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 39:
//if
this.state = 58;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_sb.Initialize();
_sb.Append("KEY:");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))).Append("\n").Append("CB001=["+_mno+"]");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
_cob = new erpcombobox();
if (true) break;

case 42:
//for
this.state = 57;
_v = new ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewGroupLen = viewGroup.getSize();
this.state = 87;
if (true) break;

case 87:
this.state = 57;
if (viewIndex < viewGroupLen) {
this.state = 44;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(viewGroup.Get(viewIndex)));}
if (true) break;

case 88:
this.state = 87;
viewIndex++;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
//if
this.state = 56;
if (_v.getTag()!= null) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
//if
this.state = 55;
if (_v.getTag() instanceof erpcombobox) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_cob = (erpcombobox) (_v.getTag());
if (true) break;

case 51:
//if
this.state = 54;
if ("_INVCB_".indexOf(_cob._getgrid())>-1) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
this.state = 88;
if (true) break;

case 57:
this.state = 58;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno,_sb.ToString());
if (true) break;

case 58:
this.state = 59;
_i = (int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
parent._allrecnid.RemoveAt(_i);
_j = parent._allrecnid.getSize()-1;
if (true) break;

case 59:
//if
this.state = 66;
if (_i>_j) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
//if
this.state = 65;
if (_j>=1) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
parent._allrecnid.Set((int) (0),_j);
if (true) break;

case 65:
this.state = 66;
if (true) break;

case 66:
//if
this.state = 79;
if (_j>=1) { 
this.state = 68;
}else {
this.state = 78;
}if (true) break;

case 68:
this.state = 69;
parent._m_isedit = (byte) (0);
if (true) break;

case 69:
//if
this.state = 76;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
_sb.Initialize();
if (true) break;

case 72:
//for
this.state = 75;
forStep = 1;
forLimit = parent._allrecnid.getSize()-1;
_i = (int) 1 ;
this.state = 89;
if (true) break;

case 89:
this.state = 75;
if ((forStep > 0 && _i <= forLimit) || (forStep < 0 && _i >= forLimit)) this.state = 74;
if (true) break;

case 90:
this.state = 89;
_i = ((int)(0 + _i + forStep)) ;
if (true) break;

case 74:
this.state = 90;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 75:
this.state = 76;
parent._cmdbrow(_a+"\t"+_sb.ToString(),"",anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 76:
this.state = 79;
if (true) break;

case 78:
this.state = 79;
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
parent._setbuttonandmenuenabled("cmdUpImage",(byte) (2));
parent._toolbar1._settitel(parent._thewincaption);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),anywheresoftware.b4a.keywords.Common.True);
parent._setbuttonbar((int) (0),"New",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 79:
this.state = 82;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
case 81:
this.state = 82;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 82:
this.state = -1;
this.catchState = 0;
if (true) break;
}
}
        } 
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e); }
		}
		}
		private int forLimit;
		private int forStep;
}

// Deletes every record listed in allRecnid one by one after confirmation,
// then browses the records that are left and reports the result.
public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
public ResumableSub_cmdDeleteLot(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
int _i = 0;
int _j = 0;
int _s = 0;
int _t = 0;
String[] _c = null;
int _answer = 0;
com.zenbelio.lib.erppublic._ftypereturn _resureturn = null;
boolean _resuboolean = false;
String _a = "";
String _b = "";
StringBuilderWrapper _sb = null;
int copyStep;
int copyLimit;
int deleteStep;
int deleteLimit;
int joinStep;
int joinLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_s = 0;
_t = 0;
if (true) break;

case 1:
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 42;
int size = parent._allrecnid.getSize();
_j = size - 1;
// Slot 0 of allRecnid holds an index, and the record ids sit in slots 1 to size-1. So _j is the id
// count. For example, size 6 gives five ids at indices 1 to 5, and _c[0] stays "".
_c = new String[size];
Arrays.fill(_c, "");
if (true) break;

case 4:
this.state = 7;
this.copyStep = 1;
this.copyLimit = _j;
_i = 1;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
if (true) break;

case 7:
this.state = 8;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba, "是否将当前打开的{0}笔单据直接批量删除?", _j), "警示", "确定", "取消", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
this.state = 46;
return;

case 8:
this.state = 11;
// Any answer other than the positive button ends the routine before anything is deleted.
if (_answer != parent._merp._positive) {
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
this.state = 27;
this.deleteStep = 1;
this.deleteLimit = _j;
_i = 1;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
// Ids are read from the _c snapshot, not from allRecnid, so the loop keeps working from the list
// taken before any delete ran.
Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
this.state = 49;
return;

case 15:
this.state = 26;
// A record that fails to open counts as a failure, as does a delete that returns false, so _s + _t
// always equals the id count.
if (_resureturn.Sure) {
this.state = 17;
}else {
this.state = 25;
}
if (true) break;

case 17:
this.state = 18;
// _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that slot 0 points to, so it is
// pointed at the id just opened.
parent._allrecnid.Set(0, parent._allrecnid.IndexOf(_c[_i]));
parent._toolbar1._settitel(erppublic._strformat(ba, "正在删除({0}/{1})...", new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
Common.WaitFor("complete", ba, this, parent._cmddelete(true));
this.state = 50;
return;

case 18:
this.state = 23;
if (_resuboolean) {
this.state = 20;
}else {
this.state = 22;
}
if (true) break;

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

case 25:
this.state = 26;
_t++;
if (true) break;

case 26:
this.state = 48;
if (true) break;

case 27:
this.state = 28;
// The size is read again instead of reusing the old _j, so the browse below uses the list as it
// stands after the deletes.
_j = parent._allrecnid.getSize() - 1;
if (true) break;

case 28:
this.state = 35;
// The browse runs when at least one id remains. With none, only the summary is shown.
if (_j >= 1) {
this.state = 30;
}
if (true) break;

case 30:
this.state = 31;
// The entry that slot 0 points to becomes the lead value of the browse key.
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(Common.Chr(8));
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 31:
this.state = 34;
this.joinStep = 1;
this.joinLimit = _j;
_i = 1;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
// Every id is preceded by Chr(8). With slot 0 = 2 and ids A, B, C, the key is "B", a tab, then
// \bA\bB\bC.
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(_a + "\t" + _sb.ToString(), "", false);
if (true) break;

case 35:
this.state = 40;
// The failure count appears in the message only when at least one delete did not go through.
if (_t > 0) {
this.state = 37;
}else {
this.state = 39;
}
if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba, "成功删除{0}笔单据,删除失败{1}笔!", new String[]{BA.NumberToString(_s), BA.NumberToString(_t)}), "提示");
if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba, "成功删除{0}笔单据!", _s), "提示");
if (true) break;

case 40:
this.state = 43;
// This replaces the progress text that was set during the loop.
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
// The error path also resets the title, so the progress text does not stay on the toolbar after an
// exception.
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

case 44:
this.state = 7;
// The step is always 1 here, so this loop runs from index 1 up to copyLimit.
if (this.copyStep > 0 && _i <= this.copyLimit || this.copyStep < 0 && _i >= this.copyLimit) {
this.state = 6;
}
if (true) break;

case 45:
this.state = 44;
_i += this.copyStep;
if (true) break;

case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 47:
this.state = 27;
if (this.deleteStep > 0 && _i <= this.deleteLimit || this.deleteStep < 0 && _i >= this.deleteLimit) {
this.state = 14;
}
if (true) break;

case 48:
this.state = 47;
_i += this.deleteStep;
if (true) break;

case 49:
this.state = 15;
if (!(result[0] instanceof com.zenbelio.lib.erppublic._ftypereturn)) {
this.state = 25;
break;
}
_resureturn = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
if (true) break;

case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 51:
this.state = 34;
if (this.joinStep > 0 && _i <= this.joinLimit || this.joinStep < 0 && _i >= this.joinLimit) {
this.state = 33;
}
if (true) break;

case 52:
this.state = 51;
_i += this.joinStep;
if (true) break;

            }
        } catch (Exception e) {
            // Outside a try region the exception propagates. Inside one, it jumps to the handler
            // state, and LastException carries it there.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

// Opens the current record and switches the window into edit mode,
// provided the current page grants the edit permission.
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(com.pelrador.inv.invg03 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.inv.invg03 parent;
boolean _noshow;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 14;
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
// _pagelimit maps the current page to an entry of _m_arylimit. A string shorter than three
// characters throws here, and the catch state then only logs it.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y")==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 10;
 // When _noshow is true, the routine returns silently without a message.
 if (_noshow==parent.__c.False) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
;
;
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 14;
// This opens the record whose index is stored in slot 0 of allRecnid.
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._enabled("New",parent.__c.False);
parent._toolbar1._enabled("CodeBar",parent.__c.False);
// A value of 2 marks the window as being in edit mode.
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),parent.__c.False);
// Paging is switched off so the page cannot change while a record is being edited.
parent._mviewpager.setPagingEnabled(parent.__c.False);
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
// Save and Cancel get mode 3, while every other command gets mode 2.
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._setbuttonandmenuenabled("cmdUpImage",(byte) (2));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// The back key is passed to the caller's _SetValue sub while editing.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",parent.__c.KeyCodes.KEYCODE_BACK);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
;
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

public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
public ResumableSub_cmdInvalid(invg03 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
invg03 parent;
boolean _mnoshow;
String _mkey = "";
String _mapproved = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mcb001 = "";
int _answer = 0;
String _msqlcmd = "";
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
continue;

case 1:
// try
this.state = 38;
this.catchState = 37;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 37;
_mkey = "";
_mapproved = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
// CB001 is read once here and is used both as the UPDATE key and as the log key.
_mcb001 = parent._getobjectvalue("CB001",(byte) (0));
_run._initialize(ba);
continue;

case 4:
// background data is read-only
this.state = 11;
// A non-empty _showbackstr always blocks the action. _mnoshow only decides whether the user is
// told.
if (parent._showbackstr.length()>0) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
if (!_mnoshow) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
continue;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
// permission flag at position 6 of the page's limit string
this.state = 14;
// The page's limit string must be at least 7 characters long, or substring throws; the catch in
// state 37 then returns false without any message.
if (!parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(6,7).equals("Y")) {
this.state = 13;
}
continue;

case 13:
this.state = 14;
parent._merp._toastmessageshow2("尚未开通权限",false);
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 21;
// With _mnoshow set, no confirmation is asked and the row is voided at once.
if (!_mnoshow) {
this.state = 16;
}
continue;

case 16:
// ask for confirmation, resumes in state 39
this.state = 17;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?","提示","确实","取消","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
this.state = 39;
return;

case 17:
this.state = 20;
if (_answer!=parent._merp._positive) {
this.state = 19;
}
continue;

case 19:
this.state = 20;
Common.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = 21;
continue;

case 21:
// tab-separated parameters for CB025, Modifier, EditDate and CB001
this.state = 22;
// This replaces the erprun created in state 3, so the one used for the UPDATE and the log is
// always freshly initialized.
_run = new erprun();
_sb = new StringBuilderWrapper();
_sb.Initialize();
// The values must follow the order of the placeholders in the UPDATE: CB025, Modifier, EditDate,
// CB001. Reordering either side writes values into the wrong columns.
_sb.Append("\t").Append("V");
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._getdati(ba,false,"",1,""));
_sb.Append("\t").Append(_mcb001);
_msqlcmd = "UPDATE "+parent._m_bootgrid+" SET CB025=?,Modifier=?,EditDate=? WHERE CB001=?";
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),erppublic._replace3(ba,_msqlcmd),_sb.ToString()));
this.state = 40;
return;

case 22:
this.state = 35;
// Success requires _result1 to parse to more than zero. Any other reply, including error text,
// goes to the failure branch, which shows that text as the message.
if (Double.parseDouble(erppublic._val(ba,_result1))>0.0) {
this.state = 24;
}else {
this.state = 30;
}
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 28;
if (!_mnoshow) {
this.state = 27;
}
continue;

case 27:
this.state = 28;
parent._merp._toastmessageshow2("作废成功！",false);
parent._cmdrefresh();
continue;

case 28:
this.state = 35;
// The log entry is written on every success, even when _mnoshow suppresses the toast and the
// refresh.
_run._cmdsavelog("2","8",parent._m_programid,erppublic._landinguserno,_mcb001,"");
Common.ReturnFromResumableSub(this, true);
return;

case 30:
this.state = 31;
continue;

case 31:
this.state = 34;
if (!_mnoshow) {
this.state = 33;
}
continue;

case 33:
// show the failure message, resumes in state 41
this.state = 34;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
// The button pressed on the failure message is stored but not checked. The result is false either
// way.
this.state = 41;
return;

case 34:
this.state = 35;
Common.ReturnFromResumableSub(this, false);
return;

case 35:
this.state = 38;
continue;

case 37:
// catch
this.state = 38;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

case 38:
this.state = -1;
this.catchState = 0;
continue;

case 39:
this.state = 17;
_answer = (Integer) result[0];
continue;

case 40:
this.state = 22;
_result1 = (String) result[0];
continue;

case 41:
this.state = 34;
_answer = (Integer) result[0];
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means the failure happened outside the try, so it is rethrown.
            // Otherwise execution resumes at the catch state, with the exception kept in ba.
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
public ResumableSub_cmdMenu_ItemClicked(invg03 parent,MenuItemWrapper _item) {
this.parent = parent;
this._item = _item;
}
invg03 parent;
MenuItemWrapper _item;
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
continue;

case 1:
// try
this.state = 48;
this.catchState = 47;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 47;
continue;

case 4:
// select on the menu item id
this.state = 45;
// Ids 0 to 14 map to their branches. Any other id falls through to state 45, and nothing runs.
switch (BA.switchObjectToInt(_item.getId(),0,1,2,3,4,5,6,7,8,9,10,11,12,13,14)) {
case 0: {
this.state = 6;
continue;
}
case 1: {
this.state = 8;
continue;
}
case 2: {
this.state = 10;
continue;
}
case 3: {
this.state = 12;
continue;
}
case 4: {
this.state = 20;
continue;
}
case 5: {
this.state = 22;
continue;
}
case 6: {
this.state = 24;
continue;
}
case 7: {
this.state = 26;
continue;
}
case 8: {
this.state = 28;
continue;
}
case 9: {
this.state = 30;
continue;
}
case 10: {
this.state = 32;
continue;
}
case 11: {
this.state = 34;
continue;
}
case 12: {
this.state = 40;
continue;
}
case 13: {
this.state = 42;
continue;
}
case 14: {
this.state = 44;
continue;
}
default:
continue;
}

case 6:
this.state = 45;
parent._cmdnew(false);
continue;

case 8:
this.state = 45;
parent._cmdbrow("","",false);
continue;

case 10:
this.state = 45;
parent._cmdedit(false);
continue;

case 12:
this.state = 13;
continue;

case 13:
// batch delete when the title says so and selection mode is open
this.state = 18;
if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen) {
this.state = 15;
}else {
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
this.state = 45;
continue;

case 20:
this.state = 45;
parent._cmdapproved("",false);
continue;

case 22:
this.state = 45;
parent._cmdunapproved(false);
continue;

case 24:
this.state = 45;
parent._cmdinvalid(false);
continue;

case 26:
this.state = 45;
parent._cmdprint(false,false,"");
continue;

case 28:
this.state = 45;
parent._cmdmove((byte) (0));
continue;

case 30:
this.state = 45;
parent._cmdmove((byte) (3));
continue;

case 32:
this.state = 45;
parent._cmdrefresh();
continue;

case 34:
this.state = 35;
continue;

case 35:
this.state = 38;
if (!parent._mrunnow) {
this.state = 37;
}
continue;

case 37:
// save once at a time, resumes in state 49
this.state = 38;
// The flag is set before waiting, so taps during a pending save are ignored. Only state 49 clears
// it, when the save reports back.
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
this.state = 49;
return;

case 38:
this.state = 45;
continue;

case 40:
this.state = 45;
parent._cmdcancel(false);
continue;

case 42:
this.state = 45;
parent._cmdupimage();
continue;

case 44:
this.state = 45;
parent._cmdupvideo();
continue;

case 45:
this.state = 48;
continue;

case 47:
// catch
this.state = 48;
this.catchState = 0;
// Errors from any menu action are logged here and not rethrown.
erppublic._logerror2(ba,Common.LastException(ba));
continue;

case 48:
this.state = -1;
this.catchState = 0;
continue;

case 49:
this.state = 38;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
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

/**
 * Puts the form into new-record mode. With _noshow set, the permission message and the
 * clear-or-keep prompt are both skipped, so fields are always cleared.
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
public ResumableSub_cmdNew(invg03 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
invg03 parent;
boolean _noshow;
boolean _m_isclear = false;
int _answer = 0;
erpcombobox _cob = null;
ImageViewWrapper _img = null;
erpgrid _mgrid = null;
erppublic._ftypecancel _mpara = null;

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
this.state = 36;
// From here on, any exception jumps to state 35, which only logs it, so a failed step leaves the
// form half-switched.
this.catchState = 35;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 35;
if (true) break;

case 4:
this.state = 11;
// The first character of _m_arylimit[0] must be "Y". An empty string throws here and goes to the
// logging path.
if ((parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1))).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (!_noshow) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
// no permission: leave the sub here
this.state = 11;
return;

case 11:
this.state = 12;
_m_isclear = Common.True;
parent._toolbar1._enabled("New",Common.False);
parent._toolbar1._enabled("CodeBar",Common.False);
// Paging is locked before state 23 reads the current page, so the views fetched there stay the
// ones being edited.
parent._mviewpager.setPagingEnabled(Common.False);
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
parent._setbuttonandmenuenabled("cmdUpImage",(byte) (2));
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
if (true) break;

case 12:
this.state = 23;
// The prompt appears only when more than one record id is held. Otherwise _m_isclear stays True.
if (parent._allrecnid.getSize()>1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 22;
if (!_noshow) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),Common.True));
this.state = 37;
return;
case 37:
this.state = 18;
_answer = (int) result[0];
if (true) break;

case 18:
this.state = 21;
// Only a cancel answer keeps the existing field contents.
if (_answer==parent._merp._cancel) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_m_isclear = Common.False;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 24;
_cob = new erpcombobox();
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage())));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_img = new ImageViewWrapper();
if (true) break;

case 24:
this.state = 27;
// The stamp image exists only when _mapprovedxy has more than three entries. Its view index comes
// from the "Approved" entry of _mobject.
if (parent._mapprovedxy.length>3) { 
this.state = 26;
}if (true) break;

case 26:
// clear the approval stamp image
this.state = 27;
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.setBitmap((Bitmap)(Common.Null));
 if (true) break;

case 27:
this.state = 28;
parent._m_isedit = (byte) (1);
// _m_isedit is set to 1 before this call, which also receives the clear flag.
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
_mgrid = new erpgrid();
// The detail grid is the tag of the first view on the second panel.
_mgrid = (erpgrid)parent._svp2.GetView((int) (0)).getTag();
_mgrid._setischange(Common.True);
if (true) break;

case 28:
this.state = 33;
if (_m_isclear) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
_mgrid._clearalltext((int) (2));
parent._setobjecttodefault("");
 if (true) break;

case 32:
this.state = 33;
// When keeping data, only CB001 and CB005 are reset to their defaults.
parent._setobjecttodefault("CB001");
parent._setobjecttodefault("CB005");
 if (true) break;

case 33:
this.state = 36;
_mgrid._appendmsflexgrid((int) (5));
parent._setbuttonbar((int) (0),"Cancel",Common.True);
parent._setbuttonbar((int) (1),"Save",Common.True);
parent._toolbar1._settitel(parent._thewincaption+"(新建)");
_mpara = new erppublic._ftypecancel();
_mpara.Initialize();
parent._cb001_buttonclick(_mpara);
// 4 is the back key code
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",4);
 if (true) break;

case 35:
this.state = 36;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 36:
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
public static class ResumableSub_cmdOpen extends BA.ResumableSub {
public ResumableSub_cmdOpen(invg03 parent,String _m_no) {
this.parent = parent;
this._m_no = _m_no;
}
invg03 parent;
String _m_no;
String _approvedcode = "";
erppublic._ftypereturn _mreturn = null;
StringBuilderWrapper sqlBuilder = null;
erprun _run = null;
String cellText = "";
int index = 0;
int pos = 0;
erpcombobox _cob = null;
List _listrs = null;
Map _temprs = null;
boolean _resuboolean = false;
int step28;
int limit28;
int step46;
int limit46;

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
_approvedcode = "";
_mreturn = new erppublic._ftypereturn();
sqlBuilder = new StringBuilderWrapper();
_run = new erprun();
cellText = "";
index = 0;
pos = 0;
_cob = new erpcombobox();
if (true) break;

case 1:
this.state = 56;
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
sqlBuilder.Initialize();
sqlBuilder.Append("SELECT ").Append(parent._mopenfields);
sqlBuilder.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
sqlBuilder.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
// The single parameter is passed with a leading tab before _m_no.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),sqlBuilder.ToString(),"\t"+_m_no));
this.state = 57;
return;
case 57:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
this.state = 53;
// Only row 1 of the result is read. With one row or none, nothing is filled, yet Sure is still
// returned True with default FLag and Limit.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mreturn.FLag = (int) Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2")))));
 if (true) break;

case 7:
// column 1 holds the record's user, column 0 its group
this.state = 14;
// Limit is 0 for the user's own record, 3 for one from the same group, and 4 otherwise.
if (_temprs.Get((Object)("1")).equals(parent._erppublic._landinguserno)) {
this.state = 9;
}else if (_temprs.Get((Object)("0")).equals(parent._erppublic._landinggroup)) {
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
// Columns 0–2 hold group, user and flag, so field data starts at column 3.
pos = (int) (2);
if (true) break;

case 15:
this.state = 52;
// Both branches walk the same columns: one by position and one by the column number as a string
// key. Any change to one must be mirrored in the other.
if (parent._erppublic._sdkversion>19) { 
this.state = 17;
}else {
this.state = 35;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
// loop over the open-name triples, reading values by position
this.state = 33;
// _mopennameary holds triples from index 3: view index, combo flag, numeric flag. Every triple
// start up to _mopennamelen needs its two following entries.
step28 = (int) (3);
limit28 = parent._mopennamelen;
index = (int) (3) ;
this.state = 58;
if (true) break;

case 58:
this.state = 33;
if ((step28 > 0 && index <= limit28) || (step28 < 0 && index >= limit28)) this.state = 20;
if (true) break;

case 59:
this.state = 58;
index = index + step28;
if (true) break;

case 20:
this.state = 21;
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[index])).getTag();
if (true) break;

case 21:
this.state = 32;
// A combo field takes two columns, text then value. For example, pos 2 reads text at 3 and value
// at 4 and leaves pos at 4.
if ((parent._mopennameary[(int) (index+1)]).equals(BA.NumberToString(1))) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 32;
pos = (int) (pos+1);
cellText = BA.ObjectToString(_temprs.GetValueAt((int) (pos)));
pos = (int) (pos+1);
_cob._additem(cellText,BA.ObjectToString(_temprs.GetValueAt((int) (pos))),Common.True);
 if (true) break;

case 25:
this.state = 26;
pos = (int) (pos+1);
if (true) break;

case 26:
this.state = 31;
// A numeric flag of "1" passes the value through _val before display.
if ((parent._mopennameary[(int) (index+2)]).equals("1")) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
cellText = parent._erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt((int) (pos))));
 if (true) break;

case 30:
this.state = 31;
cellText = BA.ObjectToString(_temprs.GetValueAt((int) (pos)));
 if (true) break;

case 31:
this.state = 32;
_cob._settext(cellText);
 if (true) break;

case 32:
this.state = 59;
// Every field also records cellText through _setback, including combos, where that is the display
// text.
_cob._setback(cellText);
 if (true) break;

case 33:
this.state = 52;
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
// loop over the open-name triples, reading values by key
this.state = 51;
step46 = (int) (3);
limit46 = parent._mopennamelen;
index = (int) (3) ;
this.state = 60;
if (true) break;

case 60:
this.state = 51;
if ((step46 > 0 && index <= limit46) || (step46 < 0 && index >= limit46)) this.state = 38;
if (true) break;

case 61:
this.state = 60;
index = index + step46;
if (true) break;

case 38:
this.state = 39;
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[index])).getTag();
if (true) break;

case 39:
this.state = 50;
if ((parent._mopennameary[(int) (index+1)]).equals(BA.NumberToString(1))) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 50;
pos = (int) (pos+2);
// Same columns as the positional branch: pos advances by 2, the text is at pos-1 and the value at
// pos.
cellText = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString((pos-1)))));
_cob._additem(cellText,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(pos)))),Common.True);
 if (true) break;

case 43:
this.state = 44;
pos = (int) (pos+1);
if (true) break;

case 44:
this.state = 49;
if ((parent._mopennameary[(int) (index+2)]).equals("1")) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
cellText = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(pos)))));
 if (true) break;

case 48:
this.state = 49;
cellText = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(pos))));
 if (true) break;

case 49:
this.state = 50;
_cob._settext(cellText);
 if (true) break;

case 50:
this.state = 61;
_cob._setback(cellText);
 if (true) break;

case 51:
this.state = 52;
 if (true) break;

case 52:
this.state = 53;
// The approval state comes from CB025. The grid loads keyed by CB001, after all fields are filled.
_approvedcode = parent._getobjectvalue("CB025",(byte) (0));
parent._setapproved(_approvedcode);
Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("CB001",(byte) (0))));
this.state = 62;
return;
case 62:
this.state = 53;
_resuboolean = (Boolean) result[0];
// Image and video upload are enabled only when _mid of _m_arylimit[2] at 2 with length 1 is "Y".
parent._setbuttonandmenuenabled("cmdUpImage",(byte)(parent._erppublic._mid(ba,parent._m_arylimit[2],(int) (2),(int) (1)).equals("Y") ? 1 : 0));
parent._setbuttonandmenuenabled("cmdUpVideo",(byte)(parent._erppublic._mid(ba,parent._m_arylimit[2],(int) (2),(int) (1)).equals("Y") ? 1 : 0));
if (true) break;

case 53:
this.state = 56;
_mreturn.Sure = Common.True;
Common.ReturnFromResumableSub(this,_mreturn);
return;

case 55:
this.state = 56;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,_mreturn);
return;

case 56:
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
 * State machine for cmdPrint. Each WaitFor stores the next state and returns, and resume re-enters
 * with the awaited value in result[0].
 */
public static class ResumableSub_cmdPrint extends BA.ResumableSub {
public ResumableSub_cmdPrint(com.pelrador.inv.invg03 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mlotprint = _mlotprint;
this._mpara = _mpara;
}
com.pelrador.inv.invg03 parent;
boolean _justprint;
boolean _mlotprint;
String _mpara;
String _mhandtop = "";
String _mhandleft = "";
String _motherpara = "";
long _moption = 0L;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mmoldno = "";
int _idx = 0;
int _rowcount = 0;
String _mlastselectno = "";
String _code = "";
String[] _rowvals = null;
String _mlastselectindex = "";
List _listrs = null;
erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;
int step1;
int limit1;
int step2;
int limit2;
int step3;
int limit3;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // While catchState is 0 an exception propagates to the caller. Otherwise the machine jumps to
    // catchState and keeps running.
    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mhandtop = "";
_mhandleft = "";
_motherpara = "";
_moption = (long) (0);
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mmoldno = "";
_idx = (int) (0);
_rowcount = (int) (0);
_mlastselectno = "";
_code = "";
_rowvals = new String[(int) (0)];
Arrays.fill(_rowvals,"");
if (true) break;

case 1:
// everything below runs inside the try block; errors jump to state 70
this.state = 71;
this.catchState = 70;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
// Parameters travel as one string, each value prefixed with a tab. Their order fills @0, @1, @2.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
// last selected print format of this user and program
parent.__c.WaitFor("complete", ba, this, _run._asp1("0",(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 4;
// Holds the saved row position as a string, empty when nothing is stored. It is compared with the
// loop index, not with a module code.
_mlastselectindex = (String) result[0];
_sb.Initialize();
// These are @0 to @2 of the module query. The non-admin branch appends the user as @3.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("INVCC");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
 if (true) break;

case 4:
this.state = 9;
// Exact, case-sensitive match on the user number.
if ((parent._erppublic._landinguserno).equals("Admin")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// the administrator sees every print module
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString()));
this.state = 73;
return;
case 73:
this.state = 9;
_listrs = (List) result[0];
 if (true) break;

case 8:
this.state = 9;
// other users see only the modules they are granted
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
// first row of the result holds the column names
_rowcount = (int) (_listrs.getSize()-1);
 if (true) break;

case 10:
this.state = 13;
// With only the header row there is nothing to offer, so the call returns False.
if (_rowcount<1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 13:
this.state = 14;
// _rowvals[i] holds the code of list row i+1, because row 0 is the header.
_rowvals = new String[_rowcount];
Arrays.fill(_rowvals,"");
_sb.Initialize();
if (true) break;

case 14:
this.state = 29;
step1 = 1;
// The loop runs from 0 to _rowcount-1 inclusive.
limit1 = (int) (_rowcount-1);
_idx = (int) (0) ;
this.state = 75;
if (true) break;

case 16:
this.state = 17;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (_idx+1)));
_code = BA.ObjectToString(_temprs.Get("0"));
_rowvals[_idx] = _code;
// Builds ",code:name" items, for example ",A1:X,B2:Y". The leading comma is cut off before the
// popup is shown.
_sb.Append(",").Append(_code).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 17:
this.state = 28;
if (_mlastselectindex.length()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 27;
if ((_mlastselectindex).equals(BA.NumberToString(_idx))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
// Presets the popup to the code at the saved position. It stays empty if that position is no
// longer in range.
if (_mlastselectno.length()==0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mlastselectno = _code;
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
_idx = _idx + step1 ;
if (true) break;

case 29:
this.state = 30;
_mpopupselect = new erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
this.state = 77;
return;
case 77:
this.state = 30;
_mmoldno = (String) result[0];
if (true) break;

case 30:
this.state = 50;
// An empty choice ends the call with False and prints nothing.
if (_mmoldno.length()==0) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 50;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 34:
this.state = 35;
// The chosen value may carry more text after a tab. Only the part before the first tab is kept as
// the code.
_idx = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))));
if (true) break;

case 35:
this.state = 38;
if (_idx>-1) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_mmoldno = _mmoldno.substring((int) (0),_idx);
 if (true) break;

case 38:
this.state = 49;
step2 = 1;
limit2 = (int) (_rowcount-1);
_idx = (int) (0) ;
this.state = 78;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 48;
if ((_mmoldno).equals(_rowvals[_idx])) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
// remember the chosen format for the next time
_sb.Initialize();
// Stores the row position, not the code. If the module list changes order, the saved position
// points at another module.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_idx));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, _run._asp1("0",(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 80;
return;
case 80:
this.state = 44;
_resustr = (String) result[0];
if (true) break;

case 44:
this.state = 47;
// A result of "0" means the UPDATE matched no row.
if ((_resustr).equals(BA.NumberToString(0))) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
// no row was updated, so insert one
parent.__c.WaitFor("complete", ba, this, _run._asp1("0",(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 81;
return;
case 81:
this.state = 47;
_resustr = (String) result[0];
 if (true) break;

case 47:
this.state = 48;
// leave the loop after the first match
this.state = 49;
if (true) break;

case 48:
this.state = 79;
 if (true) break;

case 79:
this.state = 78;
_idx = _idx + step2 ;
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
this.state = 56;
// Fewer than 2 rows means the code has no SYSTE row, so the call returns False.
if (_listrs.getSize()<2) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 56;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 56:
this.state = 57;
// Slots 0 to 3 take TE001, TE003, TE008 and TE005. Slot 4 takes TF016, and slot 5 takes the joined
// data row.
_rowvals = new String[]{"","","","","",""};
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
if (true) break;

case 57:
this.state = 60;
step3 = 1;
limit3 = (int) (3);
_idx = (int) (0) ;
this.state = 83;
if (true) break;

case 59:
this.state = 84;
_rowvals[_idx] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_idx))));
 if (true) break;

case 84:
this.state = 83;
_idx = _idx + step3 ;
if (true) break;

case 60:
this.state = 61;
// TE005, held in slot 3, selects the SYSTF row.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0",parent.__c.Chr((int) (9))+_rowvals[(int) (3)]));
this.state = 85;
return;
case 85:
this.state = 61;
_resustr = (String) result[0];
_rowvals[(int) (4)] = _resustr;
_sb.Initialize();
// The first entry of _allrecnid is an index into _allrecnid itself. The entry it points to becomes
// the CreateDate parameter.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
// TF016 holds the print columns joined with "+"
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_rowvals[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_rowvals[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 86;
return;
case 86:
this.state = 61;
_listrs = (List) result[0];
_mprintary = new String[(int) (1)];
Arrays.fill(_mprintary,"");
// Only the first data row is printed. With no data row this Get fails and the catch state returns
// False.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_rowvals[(int) (5)] = "";
if (true) break;

case 61:
this.state = 64;
step4 = 1;
limit4 = (int) (_temprs.getSize()-1);
_idx = (int) (0) ;
this.state = 87;
if (true) break;

case 63:
this.state = 88;
// Every value is prefixed with _vbback, including the first.
_rowvals[(int) (5)] = _rowvals[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_idx))));
 if (true) break;

case 88:
this.state = 87;
_idx = _idx + step4 ;
if (true) break;

case 64:
this.state = 65;
// Drops the leading character left by the first separator.
_mprintary[(int) (0)] = _rowvals[(int) (5)].substring((int) (1));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
// The receiver of ToPreview reads these tab-separated fields by position, so their order must not
// change.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((parent._m_arylog[(int) (4)])?(1):(0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((_justprint)?(1):(0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._join(ba,_mprintary,(int) (0),(int) (-1),"\t",parent.__c.False));
// Calls meventname + "_Click" on mcallback with "ToPreview" and waits for its reply. A non-empty
// reply is shown as a toast.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",(Object)(_sb.ToString())));
this.state = 89;
return;
case 89:
this.state = 65;
_resustr = (String) result[0];
 if (true) break;

case 65:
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

// Any exception raised after state 1 ends here and returns False.
case 70:
this.state = 71;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

// The normal end. State -1 returns null rather than True.
case 71:
this.state = -1;
this.catchState = 0;
if (true) break;

// Loop test. While _idx is within limit1 the body runs, otherwise control goes to the popup.
case 75:
this.state = 29;
if ((step1 > 0 && _idx <= limit1) || (step1 < 0 && _idx >= limit1)) this.state = 16;
if (true) break;

case 78:
this.state = 49;
if ((step2 > 0 && _idx <= limit2) || (step2 < 0 && _idx >= limit2)) this.state = 40;
if (true) break;

case 83:
this.state = 60;
if ((step3 > 0 && _idx <= limit3) || (step3 < 0 && _idx >= limit3)) this.state = 59;
if (true) break;

case 87:
this.state = 64;
if ((step4 > 0 && _idx <= limit4) || (step4 < 0 && _idx >= limit4)) this.state = 63;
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

public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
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

    // Saves the edited INVCB fields, the INVCD grid and the picture field CB038,
    // writes the change log and completes with true on success, false otherwise.
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList viewGroup;
        int viewCount;
        int viewIndex;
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
        int _z = 0;
        String _a = "";
        String[] _c = null;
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
        erpgrid _minvcd = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        invg03 parent;
        boolean _mnoshow;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                {
                                    Common common = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, null);
                                    return;
                                }
                            case 0:
                                state = 1;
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
                                _z = 0;
                                _a = "";
                                Arrays.fill(_c = new String[0], "");
                                _run = new erprun();
                                continue;
                            case 1:
                                state = 178;
                                // From here on, any exception jumps to state 177. There it is
                                // logged and the sub completes with false.
                                catchState = 177;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 177;
                                    _run._initialize(ba);
                                    _mno = this.parent._getobjectvalue("CB001", (byte) 0);
                                    continue;
                                }
                            case 4:
                                state = 7;
                                // An empty item number ends the save before anything is read or
                                // written.
                                if (_mno.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    this.parent._merp._msgboxasync2("\u54c1\u53f7\u4e0d\u80fd\u4e3a\u7a7a",
                                            "\u63d0\u793a");
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 7:
                                state = 8;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                // _madd counts the collected fields minus one. Starting at -1, the
                                // first collected field brings it to 0.
                                _madd = -1;
                                // Only combobox fields whose grid is INVCB are collected for the
                                // header UPDATE.
                                _mgridname = "INVCB";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 8:
                                state = 17;
                                // _m_arylog is indexed by the current mode, so it needs an entry
                                // for every value _m_isedit can hold. When the entry is false, no
                                // log text is built anywhere in this sub.
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                {
                                    state = 11;
                                    _sblog.Initialize();
                                    _sblog.Append("KEY:");
                                    StringBuilderWrapper wrapper1 = _sblog;
                                    Common common = this.parent.__c;
                                    // Each log line is preceded by Chr(13) and "\n", so lines are
                                    // separated by CR LF.
                                    StringBuilderWrapper wrapper2 = wrapper1.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper2.Append("\n").Append("CB001=[" + _mno + "]");
                                    continue;
                                }
                            case 11:
                                state = 16;
                                if (this.parent._m_isedit == 1) {
                                    state = 13;
                                    continue;
                                }
                                state = 15;
                                continue;
                            case 13:
                                {
                                    state = 16;
                                    StringBuilderWrapper wrapper = _sblog;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper1.Append("\n").Append("INSERT:");
                                    continue;
                                }
                            case 15:
                                {
                                    state = 16;
                                    StringBuilderWrapper wrapper = _sblog;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper1.Append("\n").Append("EDIT:");
                                    continue;
                                }
                            case 16:
                                state = 17;
                                continue;
                            case 17:
                                {
                                    state = 68;
                                    _obj = new ConcreteViewWrapper();
                                    // Walks every view under _svp, nested ones included. Only
                                    // views tagged with an erpcombobox are examined.
                                    BA.IterableList list = viewGroup = this.parent._svp.GetAllViewsRecursive();
                                    viewIndex = 0;
                                    viewCount = list.getSize();
                                    state = 179;
                                    continue;
                                }
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 67;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                _mname = (_cob = (erpcombobox) _obj.getTag())._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 23:
                                state = 66;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 26:
                                state = 65;
                                // The attribute is searched inside an underscore-delimited list,
                                // and only a position above 0 counts. "F" is found at index 1 and
                                // passes. An empty attribute matches at index 0 and is treated as
                                // not listed.
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                _mnew = _cob._gettext();
                                continue;
                            case 29:
                                state = 40;
                                if (_mnew.length() == 0) {
                                    state = 31;
                                }
                                continue;
                            case 31:
                                state = 32;
                                continue;
                            case 32:
                                state = 39;
                                // Attributes in this shorter list mark required fields. An empty
                                // required field stops the save with false.
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                {
                                    state = 35;
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_cob._getgrid());
                                    StringBuilderWrapper wrapper2 = _sb;
                                    Common common1 = this.parent.__c;
                                    wrapper2.Append("\t").Append(this.parent._m_programid);
                                    StringBuilderWrapper wrapper4 = _sb;
                                    Common common2 = this.parent.__c;
                                    wrapper4.Append("\t").Append(_mname);
                                    Common common3 = this.parent.__c;
                                    erprun erprun1 = _run;
                                    String s = BA.NumberToString(1);
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // This fetches the caption of the empty required field so the
                                    // message can name it. The column name is TT plus
                                    // erppublic._languagegrid plus 04, built by string
                                    // concatenation. The three tab-separated values fill @0
                                    // (grid), @1 (program id) and @2 (field name), in that order.
                                    Common.WaitFor("complete", ba, this,
                                            erprun1._asp1(s, (byte) 1,
                                            "SELECT TT" + erppublic._languagegrid
                                            + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                    state = 181;
                                    return;
                                }
                            case 35:
                                {
                                    state = 38;
                                    // When _mnoshow is set, no focus change or message happens,
                                    // but the sub still completes with false.
                                    boolean z = _mnoshow;
                                    Common common = this.parent.__c;
                                    if (!z) {
                                        state = 37;
                                    }
                                    continue;
                                }
                            case 37:
                                {
                                    state = 38;
                                    _cob._requestfocus();
                                    erpsystem erpsystem1 = this.parent._merp;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    erpsystem1._msgboxasync2(erppublic._strformat(ba,
                                            "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                            new String[]{_resustr, _mname}), "\u63d0\u793a");
                                    continue;
                                }
                            case 38:
                                {
                                    state = 39;
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 41;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 41:
                                state = 46;
                                // Field types in the first list pass through erppublic._val. Types
                                // in the second list are cut to the combobox's maximum length.
                                // Both lists use the same underscore-delimited test as the
                                // attribute check, so an empty type takes neither branch.
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 43;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 45;
                                }
                                continue;
                            case 43:
                                {
                                    state = 46;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    _mnew = erppublic._val(ba, _mnew);
                                    continue;
                                }
                            case 45:
                                {
                                    state = 46;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                    continue;
                                }
                            case 46:
                                state = 47;
                                _mold = _cob._getback();
                                continue;
                            case 47:
                                state = 64;
                                // Outside insert mode (_m_isedit 1), a field whose new text equals
                                // its back value is skipped. In insert mode every matching field
                                // is written, changed or not.
                                if (_mnew.equals(_mold) && this.parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 49;
                                continue;
                            case 49:
                                {
                                    state = 50;
                                    _madd++;
                                    _sb2.Append(",").Append(_mname).Append("=?");
                                    continue;
                                }
                            case 50:
                                {
                                    state = 53;
                                    String s = _mnew;
                                    Common common = this.parent.__c;
                                    // Tabs are stripped from the value because _sb3 separates its
                                    // parameters with tabs. A tab inside a value would shift every
                                    // later parameter.
                                    if (s.indexOf("\t") > -1) {
                                        state = 52;
                                    }
                                    continue;
                                }
                            case 52:
                                {
                                    state = 53;
                                    String s = _mnew;
                                    Common common = this.parent.__c;
                                    _mnew = s.replace("\t", "");
                                    continue;
                                }
                            case 53:
                                {
                                    state = 54;
                                    StringBuilderWrapper wrapper = _sb3;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_mnew);
                                    continue;
                                }
                            case 54:
                                state = 63;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 56;
                                }
                                continue;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 62;
                                // Only edit mode (2) records the old and new value. Every other
                                // mode logs just the new value.
                                if (this.parent._m_isedit == 2) {
                                    state = 59;
                                    continue;
                                }
                                state = 61;
                                continue;
                            case 59:
                                {
                                    state = 62;
                                    StringBuilderWrapper wrapper = _sblog;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper1.Append("\n").Append(_mname).Append("= From [").Append(_mold)
                                            .Append("] To [").Append(_mnew).Append("]");
                                    continue;
                                }
                            case 61:
                                {
                                    state = 62;
                                    StringBuilderWrapper wrapper = _sblog;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper1.Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
                                    continue;
                                }
                            case 62:
                                state = 63;
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 65;
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 67;
                                continue;
                            case 67:
                                state = 180;
                                continue;
                            case 68:
                                {
                                    state = 69;
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_mno);
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT INVCB.CreateDate FROM INVCB WHERE CB001=@0", _sb.ToString()));
                                    state = 182;
                                    return;
                                }
                            case 69:
                                {
                                    state = 100;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // _resustr is the CreateDate of an existing INVCB row with
                                    // this CB001. A value above zero means the item already
                                    // exists.
                                    if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                        state = 71;
                                        continue;
                                    }
                                    state = 83;
                                    continue;
                                }
                            case 71:
                                state = 72;
                                continue;
                            case 72:
                                state = 81;
                                // In insert mode an existing item cannot be created again. The
                                // user is offered to open it instead, and the sub completes with
                                // false whatever the answer.
                                if (this.parent._m_isedit == 1) {
                                    state = 74;
                                    continue;
                                }
                                state = 80;
                                continue;
                            case 74:
                                {
                                    state = 75;
                                    Common common = this.parent.__c;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            erpsystem1._msgbox2async2("\u54c1\u53f7\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", wrapper, true));
                                    state = 183;
                                    return;
                                }
                            case 75:
                                state = 78;
                                if (_answer == this.parent._merp._positive) {
                                    state = 77;
                                }
                                continue;
                            case 77:
                                {
                                    state = 78;
                                    invg03 parent = this.parent;
                                    String s = _mno;
                                    Common common = parent.__c;
                                    // This opens the existing record. The save is still abandoned
                                    // at state 78.
                                    parent._cmdbrow("*", s, false);
                                    continue;
                                }
                            case 78:
                                {
                                    state = 81;
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 80:
                                state = 81;
                                // In edit mode the CreateDate found by the lookup becomes the key
                                // for the UPDATE.
                                _mcreatedate = _resustr;
                                continue;
                            case 81:
                                state = 100;
                                continue;
                            case 83:
                                state = 84;
                                continue;
                            case 84:
                                state = 87;
                                // In edit mode the row must already exist, so a missing row ends
                                // the save with false.
                                if (this.parent._m_isedit == 2) {
                                    state = 86;
                                }
                                continue;
                            case 86:
                                {
                                    state = 87;
                                    this.parent._merp._msgboxasync2("\u54c1\u53f7\u4fe1\u606f\u4e0d\u5b58\u5728!",
                                            "\u63d0\u793a");
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 87:
                                {
                                    state = 88;
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_mno);
                                    StringBuilderWrapper wrapper2 = _sb;
                                    Common common1 = this.parent.__c;
                                    StringBuilderWrapper wrapper3 = wrapper2.Append("\t");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    wrapper3.Append(erppublic._landinggroup);
                                    StringBuilderWrapper wrapper5 = _sb;
                                    Common common2 = this.parent.__c;
                                    StringBuilderWrapper wrapper6 = wrapper5.Append("\t");
                                    erppublic erppublic2 = this.parent._erppublic;
                                    wrapper6.Append(erppublic._landinguserno);
                                    StringBuilderWrapper wrapper8 = _sb;
                                    Common common3 = this.parent.__c;
                                    StringBuilderWrapper wrapper9 = wrapper8.Append("\t");
                                    erppublic erppublic3 = this.parent._erppublic;
                                    Common common4 = this.parent.__c;
                                    wrapper9.Append(erppublic._getdati(ba, false, "", 0, ""));
                                    Common common5 = this.parent.__c;
                                    // The new row gets only its key, the group, the creator and
                                    // the current date. The edited field values are written
                                    // afterwards by the UPDATE keyed on CreateDate.
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 2,
                                            "INSERT INTO INVCB(CB001,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3)",
                                            _sb.ToString()));
                                    state = 184;
                                    return;
                                }
                            case 88:
                                {
                                    state = 99;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // A result above zero means the INSERT took effect. Anything
                                    // else shows the creation-failed message and completes with
                                    // false.
                                    if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                        state = 90;
                                        continue;
                                    }
                                    state = 98;
                                    continue;
                                }
                            case 90:
                                {
                                    state = 91;
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_mno);
                                    Common common1 = this.parent.__c;
                                    // CreateDate is read back after the insert because every later
                                    // step keys the row by it: the UPDATE, the picture upload and
                                    // _allrecnid.
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT CreateDate FROM INVCB WHERE CB001=@0", _sb.ToString()));
                                    state = 185;
                                    return;
                                }
                            case 91:
                                {
                                    state = 96;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // A zero CreateDate after a successful insert ends the save
                                    // with false, once the message is dismissed.
                                    if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                        state = 93;
                                        continue;
                                    }
                                    state = 95;
                                    continue;
                                }
                            case 93:
                                {
                                    state = 96;
                                    Common common = this.parent.__c;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            erpsystem1._msgbox2async2("\u54c1\u53f7\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", wrapper, true));
                                    state = 186;
                                    return;
                                }
                            case 95:
                                state = 96;
                                _mcreatedate = _resustr;
                                continue;
                            case 96:
                                state = 99;
                                continue;
                            case 98:
                                {
                                    state = 99;
                                    Common common = this.parent.__c;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            erpsystem1._msgbox2async2("\u54c1\u53f7\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", wrapper, true));
                                    state = 187;
                                    return;
                                }
                            case 99:
                                state = 100;
                                continue;
                            case 100:
                                state = 109;
                                if (this.parent._m_isedit == 1) {
                                    state = 102;
                                }
                                continue;
                            case 102:
                                state = 103;
                                continue;
                            case 103:
                                state = 108;
                                // Element 0 of _allrecnid is a position, and the new CreateDate is
                                // inserted at that position. When the list holds at most one
                                // element, it is rebuilt as [1, CreateDate], so the new record
                                // sits at index 1.
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 105;
                                    continue;
                                }
                                state = 107;
                                continue;
                            case 105:
                                state = 108;
                                this.parent._allrecnid.InsertAt((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)),
                                        _mcreatedate);
                                continue;
                            case 107:
                                state = 108;
                                this.parent._allrecnid.Initialize();
                                this.parent._allrecnid.Add(1);
                                this.parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 108:
                                state = 109;
                                continue;
                            case 109:
                                {
                                    state = 110;
                                    _minvcd = new erpgrid();
                                    // The item number is the key the grid uses to build its save
                                    // string.
                                    _a = _mno;
                                    Common common = this.parent.__c;
                                    // Chr(8) separates the fields of the SaveGrid payload.
                                    _vbback = BA.ObjectToString(Common.Chr(8));
                                    _sb.Initialize();
                                    (_minvcd = (erpgrid) this.parent._svp2.GetView(0).getTag())._refresh();
                                    continue;
                                }
                            case 110:
                                {
                                    state = 115;
                                    boolean z = _minvcd._getischange();
                                    Common common = this.parent.__c;
                                    if (z) {
                                        state = 112;
                                        continue;
                                    }
                                    state = 114;
                                    continue;
                                }
                            case 112:
                                {
                                    state = 115;
                                    _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid);
                                    // The SaveGrid payload is Chr(8)-separated in this order:
                                    // "0,"+program id, _mgridary[21], "INVCD", _mgridary[19],
                                    // _mgridary[20], then the grid's save string keyed by the item
                                    // number. _mgridary must have at least 22 entries.
                                    _sb.Append(_vbback).Append(this.parent._mgridary[21]);
                                    _sb.Append(_vbback).Append("INVCD");
                                    _sb.Append(_vbback).Append(this.parent._mgridary[19]);
                                    _sb.Append(_vbback).Append(this.parent._mgridary[20]);
                                    _sb.Append(_vbback).Append(_minvcd._getsavestr(_a));
                                    continue;
                                }
                            case 114:
                                {
                                    state = 115;
                                    // When the grid is unchanged, the payload keeps the same
                                    // number of Chr(8) separators, but the five grid fields are
                                    // empty.
                                    _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid).Append(_vbback)
                                            .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                    continue;
                                }
                            case 115:
                                state = 168;
                                // Nothing is written, and the picture step is skipped, only when
                                // no field was collected (_madd is still -1) and the grid part of
                                // _sb is 14 characters or shorter. With no grid change, _sb holds
                                // Chr(8), "0,", the program id and five more Chr(8), which is 8
                                // characters plus the id length. A six-character id therefore
                                // reaches exactly 14.
                                if (_madd <= -1 && _sb.getLength() <= 14) {
                                    state = 161;
                                    continue;
                                }
                                state = 117;
                                continue;
                            case 117:
                                state = 118;
                                continue;
                            case 118:
                                state = 125;
                                // SaveGrid is called only when the payload carries grid data, even
                                // if header fields were changed.
                                if (_sb.getLength() > 14) {
                                    state = 120;
                                }
                                continue;
                            case 120:
                                {
                                    state = 121;
                                    Common common = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp3(BA.NumberToString(2), "ErpPublic", "SaveGrid", _sb.ToString()));
                                    state = 188;
                                    return;
                                }
                            case 121:
                                {
                                    state = 124;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // SaveGrid reports success as "1". Any other result is shown
                                    // as a toast exactly as returned, and the save continues.
                                    if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                        state = 123;
                                    }
                                    continue;
                                }
                            case 123:
                                {
                                    state = 124;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    String s = _resustr;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2(s, true);
                                    continue;
                                }
                            case 124:
                                state = 125;
                                continue;
                            case 125:
                                {
                                    state = 126;
                                    Common common = this.parent.__c;
                                    _mfinderr = false;
                                    _sb.Initialize();
                                    // _mobject maps the field name CB038 to a child index in _svp.
                                    // The view at that index must carry an erpcombobox tag.
                                    _cob = (erpcombobox) this.parent._svp.GetView((int) BA.ObjectToNumber(this.parent._mobject.Get("CB038")))
                                            .getTag();
                                    continue;
                                }
                            case 126:
                                state = 133;
                                // The picture is uploaded only when its text differs from its back
                                // value. The upload is keyed by CB001 and the CreateDate obtained
                                // above.
                                if (!_cob._gettext().equals(_cob._getback())) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                {
                                    state = 129;
                                    Common common = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._upfile("INVCB", "CB038", _cob._tag4, _cob._gettext(), 360, 420,
                                            "CB001", _mno, _mcreatedate, this.parent._m_programid));
                                    state = 189;
                                    return;
                                }
                            case 129:
                                {
                                    state = 132;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // An upload result other than "1" only adds a line to the
                                    // message buffer.
                                    if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                        state = 131;
                                    }
                                    continue;
                                }
                            case 131:
                                {
                                    state = 132;
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\n").Append("\u4e0a\u4f20\u56fe\u5f62\u5931\u8d25!");
                                    continue;
                                }
                            case 132:
                                state = 133;
                                continue;
                            case 133:
                                state = 148;
                                // Since _madd starts at -1 and rises by one per collected field, a
                                // value above -1 means at least one field goes into the UPDATE.
                                if (_madd > -1) {
                                    state = 135;
                                }
                                continue;
                            case 135:
                                {
                                    state = 136;
                                    // Every UPDATE also stamps EditDate and Modifier and adds one
                                    // to FLag. ISNULL turns a null FLag into 1.
                                    _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                    // _sb3 parameters must line up one to one with the "?" marks
                                    // in _sb2. The order is the field values, then EditDate, then
                                    // Modifier, then the CreateDate for the WHERE clause. The
                                    // trailing "0" and the SQL text come after the parameters.
                                    StringBuilderWrapper wrapper1 = _sb3;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper2 = wrapper1.Append("\t");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    Common common1 = this.parent.__c;
                                    wrapper2.Append(erppublic._getdati(ba, false, "", 0, ""));
                                    _sb2.Append(",Modifier=?");
                                    StringBuilderWrapper wrapper5 = _sb3;
                                    Common common2 = this.parent.__c;
                                    StringBuilderWrapper wrapper6 = wrapper5.Append("\t");
                                    erppublic erppublic2 = this.parent._erppublic;
                                    wrapper6.Append(erppublic._landinguserno);
                                    // substring(1) drops the leading comma that every _sb2 entry
                                    // carries. For example, ",CB002=?,EditDate=?" becomes
                                    // "CB002=?,EditDate=?".
                                    _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                            + " WHERE CreateDate=?";
                                    StringBuilderWrapper wrapper8 = _sb3;
                                    Common common3 = this.parent.__c;
                                    wrapper8.Append("\t").Append(_mcreatedate);
                                    StringBuilderWrapper wrapper10 = _sb3;
                                    Common common4 = this.parent.__c;
                                    wrapper10.Append("\t").Append("0");
                                    StringBuilderWrapper wrapper12 = _sb3;
                                    Common common5 = this.parent.__c;
                                    wrapper12.Append("\t").Append(_mname);
                                    Common common6 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                    state = 190;
                                    return;
                                }
                            case 136:
                                {
                                    state = 147;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // ExecuteSql reporting "0" marks the INVCB save as failed.
                                    // _mfinderr then makes the collected messages appear instead
                                    // of the success toast.
                                    if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                        state = 138;
                                        continue;
                                    }
                                    state = 140;
                                    continue;
                                }
                            case 138:
                                {
                                    state = 147;
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append("\n");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    wrapper1.Append(erppublic._strformat(ba,
                                            "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                    Common common1 = this.parent.__c;
                                    _mfinderr = true;
                                    continue;
                                }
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
                                {
                                    state = 146;
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append("\n");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    wrapper1.Append(erppublic._strformat(ba, "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!",
                                            _mgridname));
                                    continue;
                                }
                            case 145:
                                {
                                    state = 146;
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append("\n");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    wrapper1.Append(erppublic._strformat(ba,
                                            "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                    continue;
                                }
                            case 146:
                                state = 147;
                                continue;
                            case 147:
                                state = 148;
                                // Both SQL buffers are cleared so the parameters from this UPDATE
                                // are not reused.
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 148:
                                {
                                    state = 159;
                                    boolean z = _mfinderr;
                                    Common common = this.parent.__c;
                                    if (z) {
                                        state = 150;
                                        continue;
                                    }
                                    state = 152;
                                    continue;
                                }
                            case 150:
                                {
                                    state = 159;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    // Every message in _sb starts with "\n", and substring(1)
                                    // removes the first one. This relies on at least one message
                                    // having been appended.
                                    String s = _sb.ToString().substring(1);
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2(s, true);
                                    continue;
                                }
                            case 152:
                                state = 153;
                                continue;
                            case 153:
                                // The success toast depends on the mode: insert mode gets the
                                // create-and-save message, other modes get the plain save message.
                                state = 158;
                                if (this.parent._m_isedit == 1) {
                                    state = 155;
                                    continue;
                                }
                                state = 157;
                                continue;
                            case 155:
                                {
                                    state = 158;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                    continue;
                                }
                            case 157:
                                {
                                    state = 158;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                    continue;
                                }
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
                                // When nothing needed saving, insert mode still gets the
                                // create-and-save toast, since the row was already inserted at
                                // this point.
                                if (this.parent._m_isedit == 1) {
                                    state = 164;
                                    continue;
                                }
                                state = 166;
                                continue;
                            case 164:
                                {
                                    state = 167;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                    continue;
                                }
                            case 166:
                                {
                                    state = 167;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!",
                                            true);
                                    continue;
                                }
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
                                // The log is written only if log text was built. The buffer is
                                // cleared afterwards so the same text is not saved twice.
                                if (_sblog.getLength() > 0) {
                                    state = 173;
                                }
                                continue;
                            case 173:
                                {
                                    state = 174;
                                    erprun erprun1 = _run;
                                    String s = BA.NumberToString(this.parent._m_isedit);
                                    String s1 = this.parent._m_programid;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    erprun1._cmdsavelog("1", s, s1, erppublic._landinguserno, _mno, _sblog.ToString());
                                    _sblog.Initialize();
                                    continue;
                                }
                            case 174:
                                state = 175;
                                continue;
                            case 175:
                                {
                                    state = 178;
                                    Common common = this.parent.__c;
                                    invg03 parent = this.parent;
                                    Common common1 = parent.__c;
                                    // _cmdcancel(true) runs before _cmdrefresh, and the screen is
                                    // returned to browse mode only after both have completed.
                                    Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
                                    state = 191;
                                    return;
                                }
                            case 177:
                                {
                                    state = 178;
                                    // catchState is reset first, so an exception inside this
                                    // handler propagates instead of looping back into it.
                                    catchState = 0;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    Common common = this.parent.__c;
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    Common common1 = this.parent.__c;
                                    Common common2 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 178:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 179:
                                state = 68;
                                // Loop head for the view walk. The loop ends at state 68, the
                                // existence check for the item.
                                if (viewIndex < viewCount) {
                                    state = 19;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) viewGroup.Get(viewIndex));
                                }
                                continue;
                            case 180:
                                state = 179;
                                viewIndex++;
                                continue;
                            case 181:
                                state = 35;
                                // Each resume state stores the awaited result from os[0] and moves
                                // to the step that uses it.
                                _resustr = (String) os[0];
                                continue;
                            case 182:
                                state = 69;
                                _resustr = (String) os[0];
                                continue;
                            case 183:
                                state = 75;
                                _answer = (Integer) os[0];
                                continue;
                            case 184:
                                state = 88;
                                _resustr = (String) os[0];
                                continue;
                            case 185:
                                state = 91;
                                _resustr = (String) os[0];
                                continue;
                            case 186:
                                {
                                    // Once this message is dismissed, the sub completes with
                                    // false. The state assignment before the return is never used.
                                    state = 96;
                                    _answer = (Integer) os[0];
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 187:
                                {
                                    // Once the creation-failed message is dismissed, the sub
                                    // completes with false.
                                    state = 99;
                                    _answer = (Integer) os[0];
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 188:
                                state = 121;
                                _resustr = (String) os[0];
                                continue;
                            case 189:
                                state = 129;
                                _resustr = (String) os[0];
                                continue;
                            case 190:
                                state = 136;
                                _resustr = (String) os[0];
                                continue;
                            case 191:
                                {
                                    state = 178;
                                    _resuboolean = (Boolean) os[0];
                                    Common common = this.parent.__c;
                                    // The refresh result overwrites _resuboolean, and neither
                                    // result changes the outcome.
                                    Common.WaitFor("complete", ba, this, this.parent._cmdrefresh());
                                    state = 192;
                                    return;
                                }
                            case 192:
                                {
                                    state = 178;
                                    _resuboolean = (Boolean) os[0];
                                    invg03 parent = this.parent;
                                    Common common = parent.__c;
                                    parent._setbuttonbar(0, "Edit", true);
                                    invg03 parent1 = this.parent;
                                    Common common1 = parent1.__c;
                                    parent1._setbuttonbar(1, "Brow", true);
                                    // Mode 0 is restored only on this path. Every early false
                                    // return leaves the screen in its current mode.
                                    this.parent._m_isedit = 0;
                                    invg03 parent2 = this.parent;
                                    PanelWrapper panel = parent2._sv.getPanel();
                                    Common common2 = this.parent.__c;
                                    parent2._msetobjlockedandenabled(panel, "", (byte) 3, false);
                                    AHViewPager pager = this.parent._mviewpager;
                                    Common common3 = this.parent.__c;
                                    pager.setPagingEnabled(true);
                                    Common common4 = this.parent.__c;
                                    // The owner is notified through the event name plus
                                    // "_SetValue" with "SetKeyEvent" before the sub completes with
                                    // true.
                                    Common.CallSubNew3(ba, this.parent._mcallback,
                                            this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                    Common common5 = this.parent.__c;
                                    Common common6 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, true);
                                    return;
                                }
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside the guarded block, catchState is 0 and the exception propagates to
                    // the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    // The loop resumes at the handler state, with the exception stored for
                    // Common.LastException.
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
public ResumableSub_cmdSave(com.pelrador.inv.invg03 parent, boolean z) {
this.parent = parent;
_mnoshow = z;
}
BA.IterableList group37;
int groupLen37;
int index37;
    }

    // Resets CB025 to "N" for the current record, then logs the change.
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
        public ResumableSub_cmdUnApproved(invg03 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        invg03 parent;
        boolean _mnoshow;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mcb001 = "";
        String _msqlcmd = "";
        String _result1 = "";
        int _answer = 0;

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
                            break;

                        case 1:
                            state = 20;
                            // From here on any exception jumps to state 19, which returns false
                            // instead of throwing.
                            catchState = 19;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 19;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _mcb001 = parent._getobjectvalue("CB001", (byte) 0);
                            // 当前页的撤审权限
                            if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(5, 6).equals("Y")) {
                                parent._merp._toastmessageshow2("尚未开通权限", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            }
                            _sb.Initialize();
                            // The parameter string is tab-separated, with a tab before every
                            // value. Its order must match the four ? placeholders: CB025,
                            // Modifier, EditDate, then CB001. For record "A01" and user "U1" it
                            // reads "\tN\tU1\t<now>\tA01".
                            _sb.Append("\t").Append("N");
                            _sb.Append("\t").Append(erppublic._landinguserno);
                            _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 1, ""));
                            _sb.Append("\t").Append(_mcb001);
                            _msqlcmd = "UPDATE " + parent._m_bootgrid + " SET CB025=?,Modifier=?,EditDate=? WHERE CB001=?";
                            _run._initialize(ba);
                            // The update runs through erprun; state 21 takes result[0] as the
                            // reply text.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, erppublic._replace3(ba, _msqlcmd), _sb.ToString()));
                            state = 21;
                            return;

                        case 21:
                            state = 4;
                            _result1 = (String) result[0];
                            break;

                        case 4:
                            // The reply is read as a number, and any value above 0 counts as
                            // success. Anything else, including a text whose numeric value is 0,
                            // takes the failure branch, where the raw reply is shown as the
                            // message.
                            if (Double.parseDouble(erppublic._val(ba, _result1)) > 0.0) {
                                state = 6;
                            } else {
                                state = 12;
                            }
                            break;

                        case 6:
                            state = 7;
                            break;

                        case 7:
                            state = 10;
                            // With _mnoshow set, the toast and refresh are skipped, but the log
                            // entry is still written and true is returned.
                            if (!_mnoshow) {
                                state = 9;
                            }
                            break;

                        case 9:
                            state = 10;
                            parent._merp._toastmessageshow2("撤审成功！", false);
                            parent._cmdrefresh();
                            break;

                        case 10:
                            state = 17;
                            // The log is written only after a successful update. The failure path
                            // returns false without logging.
                            _run._cmdsavelog("2", "9", parent._m_programid, erppublic._landinguserno, _mcb001, "");
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 12:
                            state = 13;
                            break;

                        case 13:
                            state = 16;
                            // With _mnoshow set, a failed update returns false silently.
                            if (!_mnoshow) {
                                state = 15;
                            }
                            break;

                        case 15:
                            state = 16;
                            // The message box is awaited, so the caller resumes only after it is
                            // closed; false is returned whatever button was pressed.
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "撤审失败", "确定", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                            state = 22;
                            return;

                        case 22:
                            state = 16;
                            _answer = (Integer) result[0];
                            break;

                        case 16:
                            state = 17;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 17:
                            state = 20;
                            break;

                        case 19:
                            state = 20;
                            // catchState is cleared before returning, so a later exception is not
                            // routed back into this handler.
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 20:
                            state = -1;
                            catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A zero catchState means no handler is active, so the exception goes to the
                    // caller. Otherwise the loop goes on at the handler state, with the exception
                    // kept for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Uploads a picture for the current record, either picked from the gallery or taken with the camera.
    public static class ResumableSub_cmdUpImage extends BA.ResumableSub {
        public ResumableSub_cmdUpImage(invg03 parent) {
            this.parent = parent;
        }
        invg03 parent;
        Object[] permissions;
        int permissionCount;
        int permissionIndex;
        String _a = "";
        String _b = "";
        String _mfields = "";
        int _answer = 0;
        RuntimePermissions _rp = null;
        boolean _resuboolean = false;
        StringBuilderWrapper _sb = null;
        erppublic._ftypeparameter _result = null;
        String _resustr = "";
        String _permission = "";
        erppublic._ftypeparameter _mpara = null;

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
                            _a = "";
                            _b = "";
                            _mfields = "";
                            break;

                        case 1:
                            state = 44;
                            catchState = 43;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 43;
                            // _mfields names the target field, and both the picker and camera
                            // requests carry it.
                            _mfields = "CG002";
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("否则将从相册中选择!", "是否拍照上传", "立即拍照", "放弃", "从相册选择", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                            state = 45;
                            return;

                        case 45:
                            state = 4;
                            _answer = (Integer) result[0];
                            break;

                        case 4:
                            state = 9;
                            // Cancel ends the sub with false before any permission is requested or
                            // file is picked.
                            if (_answer == parent._merp._cancel) {
                                state = 6;
                            }
                            break;

                        case 6:
                            state = 9;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 9:
                            state = 10;
                            break;

                        case 10:
                            // NEGATIVE picks from the gallery, anything else uses the camera
                            if (_answer == parent._merp._negative) {
                                state = 12;
                            } else {
                                state = 32;
                            }
                            break;

                        case 12:
                            state = 13;
                            _rp = new RuntimePermissions();
                            // The permission request goes through the callback's _GetValue sub
                            // with the event name prefixed. A false reply ends the sub with false.
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Permissions", "android.permission.WRITE_EXTERNAL_STORAGE"));
                            state = 46;
                            return;

                        case 46:
                            state = 13;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 13:
                            state = 16;
                            if (!_resuboolean) {
                                state = 15;
                            }
                            break;

                        case 15:
                            state = 16;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 16:
                            state = 17;
                            _a = _mfields;
                            // The gallery file is named after the record's CB001 with ".jpg"
                            // added, e.g. "A01.jpg".
                            _b = parent._getobjectvalue("CB001", (byte) 0) + ".jpg";
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            _sb.Append("\t").Append(File.getDirInternal()); // path
                            _sb.Append("\t").Append("image/*"); // fflags
                            _sb.Append("\t").Append(_a); // ffields
                            _sb.Append("\t").Append(_b); // file name
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "GetFile", _sb.ToString()));
                            state = 47;
                            return;

                        case 47:
                            state = 17;
                            _result = (erppublic._ftypeparameter) result[0];
                            break;

                        case 17:
                            state = 30;
                            // An empty Para0 means no file came back, so the size check and upload
                            // are skipped. The sub still refreshes and returns true.
                            if (_result.Para0.length() > 0) {
                                state = 19;
                            }
                            break;

                        case 19:
                            state = 20;
                            break;

                        case 20:
                            if (_mfields.equals("CG002")) {
                                state = 22;
                            } else {
                                state = 24;
                            }
                            break;

                        case 22:
                            state = 25;
                            _result.Para2 = parent._checkimgsize(_result.Para2, _result.Para3, true, 1000000);
                            break;

                        case 24:
                            state = 25;
                            _result.Para2 = parent._checkimgsize(_result.Para2, _result.Para3, true, 1000000);
                            break;

                        case 25:
                            state = 26;
                            // Para2, as returned by _checkimgsize, is what gets uploaded into
                            // CG002 of INVCG, keyed by CG001.
                            Common.WaitFor("complete", ba, this, parent._upfile2("INVCG", "CG002", _result.Para2, _result.Para3, 360, 360, "CG001", parent._m_programid));
                            state = 48;
                            return;

                        case 48:
                            state = 26;
                            _resustr = (String) result[0];
                            break;

                        case 26:
                            state = 29;
                            // Only a reply whose value is exactly "1" counts as a successful
                            // upload. Any other reply, empty included, shows the failure toast and
                            // returns false without refreshing.
                            if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                state = 28;
                            }
                            break;

                        case 28:
                            state = 29;
                            parent._merp._toastmessageshow2("上传失败!", false);
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 29:
                            state = 30;
                            break;

                        case 30:
                            state = 41;
                            break;

                        case 32:
                            state = 33;
                            _rp = new RuntimePermissions();
                            break;

                        case 33:
                            state = 40;
                            // Permissions are requested one at a time in this order. The first one
                            // refused returns false, so GetCameraImg is reached only when both are
                            // granted.
                            permissions = new Object[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            permissionIndex = 0;
                            permissionCount = permissions.length;
                            state = 49;
                            break;

                        case 49:
                            state = 40;
                            if (permissionIndex < permissionCount) {
                                state = 35;
                                _permission = BA.ObjectToString(permissions[permissionIndex]);
                            }
                            break;

                        case 50:
                            state = 49;
                            permissionIndex++;
                            break;

                        case 35:
                            state = 36;
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Permissions", _permission));
                            state = 51;
                            return;

                        case 51:
                            state = 36;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 36:
                            state = 39;
                            if (!_resuboolean) {
                                state = 38;
                            }
                            break;

                        case 38:
                            state = 39;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 39:
                            state = 50;
                            break;

                        case 40:
                            state = 41;
                            _mpara = new erppublic._ftypeparameter();
                            _mpara.Initialize();
                            _mpara.Para0 = _mfields;
                            // The camera file name comes from CB001 passed through _checkfilenmae,
                            // without the ".jpg" suffix used on the gallery path.
                            _mpara.Para1 = erppublic._checkfilenmae(ba, parent._getobjectvalue("CB001", (byte) 0));
                            // The reply of GetCameraImg is stored but does not change the flow.
                            // The refresh at state 41 runs either way.
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "GetCameraImg", _mpara));
                            state = 52;
                            return;

                        case 52:
                            state = 41;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 41:
                            state = 44;
                            // Both the gallery and camera paths end here. The refresh is awaited
                            // and true is returned whatever it yields.
                            Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                            state = 53;
                            return;

                        case 53:
                            state = 44;
                            _resuboolean = (Boolean) result[0];
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 43:
                            state = 44;
                            catchState = 0;
                            // Any exception from state 3 onward is logged here and reported to the
                            // caller as false.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 44:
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
	 * Asks whether to record a video or pick one from the album. Completes with false on cancel,
	 * denied permission, failed upload or exception, otherwise true.
	 */
	public static class ResumableSub_cmdUpVideo extends BA.ResumableSub {
		public ResumableSub_cmdUpVideo(invg03 parent) {
			this.parent = parent;
		}

		invg03 parent;
		Object[] _permissiongroup;
		int _permissioncount;
		int _permissionindex;
		String _fieldcode = "";
		String _filename = "";
		String _mfields = "";
		int _answer = 0;
		RuntimePermissions _rp = null;
		boolean _resuboolean = false;
		StringBuilderWrapper _argbuilder = null;
		erppublic._ftypeparameter _result = null;
		String _resustr = "";
		String _permission = "";
		erppublic._ftypeparameter _mpara = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						_fieldcode = "";
						_filename = "";
						_mfields = "";
						if (true)
							break;
					case 1:
						state = 40;
						catchState = 39;
						state = 3;
						if (true)
							break;
					case 3:
						state = 4;
						catchState = 39;
						_mfields = "CG002";
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
								"否则将从相册中选择!", "是否录制视频上传", "立即录视频", "放弃", "从相册选择",
								parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 41;
						return;
					case 41:
						this.state = 4;
						_answer = (Integer) result[0];
						;
						if (true)
							break;
					case 4:
						state = 9;
						// The cancel button ("放弃") ends the sub with false before any permission
						// is asked.
						if (_answer == parent._merp._cancel) {
							state = 6;
						}
						if (true)
							break;
					case 6:
						state = 9;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 9:
						state = 10;
						if (true)
							break;
					case 10:
						state = 37;
						// The negative button is the album choice; any other answer takes the
						// recording path.
						if (_answer == parent._merp._negative) {
							state = 12;
						} else {
							state = 28;
						}
						if (true)
							break;
					case 12:
						state = 13;
						_rp = new RuntimePermissions();
						Common.WaitFor(
								"complete",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "Permissions",
										"android.permission.WRITE_EXTERNAL_STORAGE"));
						this.state = 42;
						return;
					case 42:
						this.state = 13;
						_resuboolean = (Boolean) result[0];
						if (true)
							break;
					case 13:
						state = 16;
						if (_resuboolean == false) {
							state = 15;
						}
						if (true)
							break;
					case 15:
						state = 16;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 16:
						state = 17;
						_fieldcode = _mfields;
						_filename = parent._getobjectvalue("CB001", (byte) 0) + ".mp4";
						_argbuilder = new StringBuilderWrapper();
						_argbuilder.Initialize();
						_argbuilder.Append("\t").Append(parent.__c.File.getDirInternal());
						_argbuilder.Append("\t").Append("video/*");
						_argbuilder.Append("\t").Append(_fieldcode);
						_argbuilder.Append("\t").Append(_filename);
						Common.WaitFor(
								"complete",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "GetFile", _argbuilder.ToString()));
						this.state = 43;
						return;
					case 43:
						this.state = 17;
						_result = (erppublic._ftypeparameter) result[0];
						;
						if (true)
							break;
					case 17:
						state = 26;
						// An empty Para0 means no file was chosen: the upload is skipped and the
						// sub still completes with true.
						if (_result.Para0.length() > 0) {
							state = 19;
						}
						if (true)
							break;
					case 19:
						state = 20;
						Common.WaitFor("complete", ba, this, parent._upfile3("INVCG", "CG002",
								_result.Para2, _result.Para3, 0, 0, "CG001", parent._m_programid));
						this.state = 44;
						return;
					case 44:
						this.state = 20;
						_resustr = (String) result[0];
						if (true)
							break;
					case 20:
						state = 25;
						// Only a result whose value is 1 counts as success; anything else shows
						// the failure toast and completes with false.
						if (parent._erppublic._val(ba, _resustr).equals(
								BA.NumberToString(1))) {
							state = 24;
						} else {
							state = 22;
						}
						if (true)
							break;
					case 22:
						state = 25;
						parent._merp._toastmessageshow2("上传失败!", false);
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 24:
						state = 25;
						// The list is refreshed only after a successful upload.
						Common.WaitFor("complete", ba, this, parent._cmdrefresh());
						this.state = 45;
						return;
					case 45:
						this.state = 25;
						_resuboolean = (Boolean) result[0];
						if (true)
							break;
					case 25:
						state = 26;
						;
						if (true)
							break;
					case 26:
						state = 37;
						;
						if (true)
							break;
					case 28:
						state = 29;
						_rp = new RuntimePermissions();
						if (true)
							break;
					case 29:
						// Ask the callback for each required permission in turn
						state = 36;
						_permissiongroup = new Object[] { "android.permission.CAMERA",
								"android.permission.RECORD_AUDIO",
								"android.permission.WRITE_EXTERNAL_STORAGE" };
						_permissionindex = 0;
						_permissioncount = _permissiongroup.length;
						state = 46;
						if (true)
							break;
					case 46:
						this.state = 36;
						// The first denied permission ends the sub with false, so later
						// permissions are not requested.
						if (_permissionindex < _permissioncount) {
							this.state = 31;
							_permission = BA.ObjectToString(_permissiongroup[_permissionindex]);
						}
						if (true)
							break;

					case 31:
						state = 32;
						Common.WaitFor(
								"complete",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "Permissions", _permission));
						this.state = 48;
						return;
					case 48:
						this.state = 32;
						_resuboolean = (Boolean) result[0];
						if (true)
							break;
					case 32:
						state = 35;
						if (_resuboolean == false) {
							state = 34;
						}
						if (true)
							break;
					case 34:
						state = 35;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 35:
						this.state = 47;
						if (true)
							break;
					case 47:
						this.state = 46;
						_permissionindex++;
						if (true)
							break;
					case 36:
						state = 37;
						_mpara = new erppublic._ftypeparameter();
						_mpara.Initialize();
						_mpara.Para0 = _mfields;
						_mpara.Para1 = parent._erppublic._checkfilenmae(ba,
								parent._getobjectvalue("CB001", (byte) 0));
						Common.WaitFor(
								"complet",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "GetCameraMpg", _mpara));
						this.state = 49;
						return;
					case 49:
						this.state = 37;
						_resuboolean = (Boolean) result[0];
						if (true)
							break;
					case 37:
						state = 40;
						// Reached by both paths. The recording path's callback result is kept in
						// _resuboolean but never changes this true.
						parent.__c.ReturnFromResumableSub(this, true);
						return;
					case 39:
						this.state = 40;
						this.catchState = 0;
						;
						// Logs the stored exception before completing with false.
						parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 40:
						this.state = -1;
						this.catchState = 0;
						;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					} else {
						state = catchState;
						ba.setLastException(e);
					}
					;
				}
			}
		}
	}

	/**
	 * Handles a tap on an image field: shows the stored image, opens a select/delete menu, or
	 * takes a new photo, depending on edit mode and _mislog.
	 */
	public static class ResumableSub_CmsalImg extends BA.ResumableSub {
		public ResumableSub_CmsalImg(invg03 parent, erpcombobox _cob, String _mfields,
				boolean _mislog) {
			this.parent = parent;
			this._cob = _cob;
			this._mfields = _mfields;
			this._mislog = _mislog;
		}

		invg03 parent;
		erpcombobox _cob;
		String _mfields;
		boolean _mislog;
		Object[] _permissiongroup;
		int _permissioncount;
		int _permissionindex;
		String[] _args = null;
		PopupMenuWrapper _mmenu = null;
		MenuItemWrapper _mitem = null;
		String _selectlabel = "";
		String _deletelabel = "";
		RuntimePermissions _rp = null;
		String _permission = "";
		boolean _result = false;
		erppublic._ftypeparameter _mpara = null;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						if (true)
							break;

					case 1:
						state = 51;
						catchState = 50;
						state = 3;
						if (true)
							break;
					case 3:
						state = 4;
						catchState = 50;
						;
						if (true)
							break;
					case 4:
						state = 9;
						// A byte exceeds 126 only at 127, so only that edit value refuses the
						// action.
						if (parent._m_isedit > Float.valueOf(126.0f)) {
							state = 6;
						}
						if (true)
							break;
					case 6:
						state = 9;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 9:
						state = 10;
						;
						if (true)
							break;
					case 10:
						state = 25;
						// Outside edit mode, field CB038 only displays its image and never reaches
						// the menu or camera.
						if (parent._m_isedit == (float) 0 && _mfields.equals("CB038")) {
							state = 12;
						}
						if (true)
							break;
					case 12:
						state = 13;
						if (true)
							break;
					case 13:
						state = 24;
						// The image is shown only when the callback defines <eventname>_Click with
						// two parameters. Either way the sub completes with true.
						if (parent._xui.SubExists(ba, parent._mcallback, parent._meventname
								+ "_Click", 2)) {
							state = 15;
						}
						if (true)
							break;
					case 15:
						state = 16;
						_args = new String[3];
						Arrays.fill(_args, "");
						_args[0] = _mfields;
						// Joined with tabs, e.g. "CB038\t<CB001>\t". With an empty CB001 value
						// nothing is raised.
						_args[1] = parent._getobjectvalue("CB001", (byte) 0);
						_args[2] = "";
						if (true)
							break;
					case 16:
						state = 23;
						if (_args[1].length() > 0) {
							state = 18;
						}
						if (true)
							break;
					case 18:
						state = 19;
						if (true)
							break;
					case 19:
						// Wait while the toolbar title still shows the loading text
						state = 22;
						// Polls every 100 ms until the title no longer contains the loading text,
						// so the image request is raised only after loading finishes.
						if (parent._toolbar1._gettitel().indexOf("正在加载") > Float.valueOf(-1.0f)) {
							state = 21;
						}
						if (true)
							break;
					case 21:
						state = 19;
						Common.Sleep(ba, this, 100);
						this.state = 52;
						return;
					case 52:
						this.state = 19;
						if (true)
							break;
					case 22:
						state = 23;
						// Not awaited: the sub completes right after raising the event.
						parent.__c.CallSubNew3(
								ba,
								parent._mcallback,
								(Object) (parent._meventname + "_Click"),
								(Object) ("ShowImg"),
								(Object) (parent._erppublic._join(ba,
										(String[]) _args,
										(int) (0),
										(int) (-1),
										(String) ("\t"),
										(boolean) (false))));
						if (true)
							break;
					case 23:
						state = 24;
						;
						if (true)
							break;
					case 24:
						state = 25;
						parent.__c.ReturnFromResumableSub(this, true);
						return;
					case 25:
						state = 34;
						if (_mislog == true) {
							state = 27;
						}
						if (true)
							break;
					case 27:
						state = 28;
						_mmenu = new PopupMenuWrapper();
						_mitem = new MenuItemWrapper();
						// Menu clicks are raised as CmsalMenu events anchored on the combo box
						// view.
						_mmenu.Initialize(ba, "CmsalMenu", _cob._getbase().getObject());
						_selectlabel = "";
						_deletelabel = "";
						if (true)
							break;
					case 28:
						state = 33;
						// CB038 gets graphic labels; every other field gets photo labels.
						if (_mfields.equals("CB038")) {
							state = 30;
						} else {
							state = 32;
						}
						if (true)
							break;
					case 30:
						state = 33;
						_selectlabel = "选择图形";
						_deletelabel = "删除图形";
						if (true)
							break;
					case 32:
						state = 33;
						_selectlabel = "选择照片";
						_deletelabel = "删除照片";
						if (true)
							break;
					case 33:
						state = 34;
						// Item ids 0 and 1 tell the menu handler select from delete.
						_mitem = _mmenu.AddMenuItem(
								(int) (0),
								(CharSequence) (BA.ObjectToCharSequence(_selectlabel)),
								(Drawable) (parent.__c.Null));
						_mitem = _mmenu.AddMenuItem(
								(int) (1),
								(CharSequence) (BA.ObjectToCharSequence(_deletelabel)),
								(Drawable) (parent.__c.Null));
						// Completes with true as soon as the menu is shown, before the user picks
						// an item.
						_mmenu.Show();
						parent.__c.ReturnFromResumableSub(this, true);
						return;
					case 34:
						state = 35;
						_rp = new RuntimePermissions();
						if (true)
							break;
					case 35:
						// Ask the callback for each required permission in turn
						state = 42;
						// The camera path needs camera and storage; a denial completes with false
						// and stops further requests.
						_permissiongroup = new Object[] { "android.permission.CAMERA",
								"android.permission.WRITE_EXTERNAL_STORAGE" };
						_permissionindex = 0;
						_permissioncount = _permissiongroup.length;
						state = 53;
						if (true)
							break;
					case 53:
						this.state = 42;
						if (_permissionindex < _permissioncount) {
							this.state = 37;
							_permission = BA.ObjectToString(_permissiongroup[_permissionindex]);
						}
						if (true)
							break;

					case 37:
						state = 38;
						Common.WaitFor(
								"complete",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback,
										parent._meventname + "_GetValue", "Permissions", _permission));
						this.state = 55;
						return;
					case 55:
						this.state = 38;
						_result = (Boolean) result[0];
						if (true)
							break;
					case 38:
						state = 41;
						if (_result == false) {
							state = 40;
						}
						if (true)
							break;
					case 40:
						state = 41;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 41:
						this.state = 54;
						if (true)
							break;
					case 54:
						this.state = 53;
						_permissionindex++;
						if (true)
							break;
					case 42:
						state = 43;
						_mpara = new erppublic._ftypeparameter();
						_mpara.Initialize();
						_mpara.Para0 = _mfields;
						if (true)
							break;
					case 43:
						state = 48;
						if (_mfields.equals("CG002")) {
							state = 45;
						} else {
							state = 47;
						}
						if (true)
							break;
					case 45:
						state = 48;
						// Para1 is the file name derived from the CB001 value.
						_mpara.Para1 = parent._erppublic._checkfilenmae(ba,
								parent._getobjectvalue("CB001", (byte) 0));
						if (true)
							break;
					case 47:
						state = 48;
						_mpara.Para1 = parent._erppublic._checkfilenmae(ba,
								parent._getobjectvalue("CB001", (byte) 0));
						if (true)
							break;
					case 48:
						state = 51;
						Common.WaitFor(
								"complet",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "GetCameraImg", _mpara));
						this.state = 56;
						return;
					case 56:
						this.state = 51;
						_resuboolean = (Boolean) result[0];
						// Completes with true whatever the camera callback returned.
						parent.__c.ReturnFromResumableSub(this, true);
						return;
					case 50:
						this.state = 51;
						this.catchState = 0;
						;
						// Unlike cmdUpVideo, the exception here is not logged; the sub just
						// completes with false.
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 51:
						this.state = -1;
						this.catchState = 0;
						;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					} else {
						state = catchState;
						ba.setLastException(e);
					}
					;
				}
			}
		}
	}
	/**
	 * Image menu handler. Item id 0 picks an image for field CB038, id 1 clears it, and any other
	 * id does nothing. Each WaitFor returns here, and the result arrives in result[0].
	 */
	public static class ResumableSub_CmsalMenu_ItemClicked extends BA.ResumableSub {
		public ResumableSub_CmsalMenu_ItemClicked(invg03 parent, MenuItemWrapper _item) {
			this.parent = parent;
			this._item = _item;
		}
		invg03 parent;
		MenuItemWrapper _item;
		String _mfields = "";
		String _a = "";
		String _b = "";
		RuntimePermissions _rp = null;
		boolean _resuboolean = false;
		StringBuilderWrapper _sb = null;
		erppublic._ftypeparameter _result = null;
		erpcombobox _cob = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    _mfields = "";
                    _a = "";
                    _b = "";
                    if (true) break;

                case 1:
                    this.state = 38;
                    // Any exception from here on goes to state 37, where it is logged and the
                    // handler ends quietly. With catchState 0 an exception is rethrown to the
                    // caller.
                    this.catchState = 37;
                    this.state = 3;
                    if (true) break;

                case 3:
                    this.state = 4;
                    this.catchState = 37;
                    if (true) break;

                case 4:
                    this.state = 35;
                    switch (BA.switchObjectToInt(_item.getId(),0,1)) {
                        case 0:
                            this.state = 6;
                            break;
                        case 1:
                            this.state = 28;
                            break;
                    }
                    if (true) break;

                case 6:
                    this.state = 7;
                    _rp = new RuntimePermissions();
                    // Asks the caller's "<eventname>_GetValue" sub for storage permission. The
                    // reply is read back as a Boolean in state 39.
                    Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback,parent._meventname + "_GetValue","Permissions","android.permission.WRITE_EXTERNAL_STORAGE"));
                    this.state = 39;
                    return;
                case 39:
                    this.state = 7;
                    _resuboolean = ((Boolean) result[0]).booleanValue();
                    if (true) break;

                case 7:
                    this.state = 10;
                    // A denied permission ends the handler before any file is requested or the
                    // field is touched.
                    if (_resuboolean == true);
                    else this.state = 9;
                    if (true) break;

                case 9:
                    this.state = 10;
                    return;
                case 10:
                    this.state = 11;
                    _a = BA.ObjectToString(_item.getTitle());
                    if (true) break;

                case 11:
                    this.state = 16;
                    // Both title branches set the same field and file name. The file is named
                    // after the CB001 value, so "A100" gives "A100.jpg".
                    if ((_a).equals(("\u9009\u62e9\u56fe\u5f62"))) { 
                        this.state = 13;
                    }
                    else {
                        this.state = 15;
                    }
                    if (true) break;

                case 13:
                    this.state = 16;
                    _mfields = "CB038";
                    _b = BA.ObjectToString(parent._getobjectvalue("CB001",(byte) (0)))+".jpg";
                    if (true) break;

                case 15:
                    this.state = 16;
                    _mfields = "CB038";
                    _b = BA.ObjectToString(parent._getobjectvalue("CB001",(byte) (0)))+".jpg";
                    if (true) break;

                case 16:
                    this.state = 17;
                    _sb = new StringBuilderWrapper();
                    _sb.Initialize();
                    // Every request field is preceded by a tab: the internal directory, the MIME
                    // filter, the menu title, then the suggested file name.
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(File.getDirInternal());
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("image/*");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(_a);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(_b);
                    Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback,parent._meventname + "_GetValue","GetFile",_sb.ToString()));
                    this.state = 40;
                    return;
                case 40:
                    this.state = 17;
                    _result = (erppublic._ftypeparameter) result[0];
                    if (true) break;

                case 17:
                    this.state = 26;
                    // An empty Para0 means no file came back, so the field keeps its current
                    // image.
                    if (_result.Para0.length()>0) { 
                        this.state = 19;
                    }
                    if (true) break;

                case 19:
                    this.state = 20;
                    if (true) break;

                case 20:
                    this.state = 25;
                    if ((_mfields).equals("CB038")) { 
                        this.state = 22;
                    }
                    else {
                        this.state = 24;
                    }
                    if (true) break;

                case 22:
                    this.state = 25;
                    // _mobject maps a field name to a child index of _svp. That view's tag holds
                    // the erpcombobox that shows the image.
                    _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
                    // Para2 is replaced by what _checkimgsize returns for this file with the
                    // 1000000 limit. The bitmap below is then loaded from that directory.
                    _result.Para2 = parent._checkimgsize(_result.Para2,_result.Para3,true,(int) (1000000));
                    if (true) break;

                case 24:
                    this.state = 25;
                    _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
                    _result.Para2 = parent._checkimgsize(_result.Para2,_result.Para3,true,(int) (1000000));
                    if (true) break;

                case 25:
                    this.state = 26;
                    // _tag4 stores the image directory beside the file name set as text. Both come
                    // from the same result, so they stay in step.
                    _cob._tag4 = _result.Para2;
                    _cob._settext(_result.Para3);
                    _cob._setback(BA.ObjectToString(Common.Null));
                    _cob._setbitmap(Common.LoadBitmap(_result.Para2,_result.Para3));
                    if (true) break;

                case 26:
                    this.state = 35;
                    if (true) break;

                case 28:
                    this.state = 29;
                    _a = BA.ObjectToString(_item.getTitle());
                    if (true) break;

                case 29:
                    this.state = 34;
                    if ((_a).equals(("\u5220\u9664\u56fe\u5f62"))) { 
                        this.state = 31;
                    }
                    else {
                        this.state = 33;
                    }
                    if (true) break;

                case 31:
                    this.state = 34;
                    _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
                    if (true) break;

                case 33:
                    this.state = 34;
                    _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
                    if (true) break;

                case 34:
                    this.state = 35;
                    _cob._settext("");
                    // Clearing sets empty text and a wrapper around a null bitmap, which removes
                    // the picture.
                    _cob._setbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)));
                    if (true) break;

                case 35:
                    this.state = 38;
                    if (true) break;

                case 37:
                    this.state = 38;
                    this.catchState = 0;
                    parent._erppublic._logerror2(ba,Common.LastException(ba));
                    if (true) break;

                case 38:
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
	 * Loads the INVG03 layout from SYSSB and then the grid field list. Returns true when the grid
	 * request completes and false after logging an exception.
	 */
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(invg03 parent) {
			this.parent = parent;
		}
		invg03 parent;
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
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
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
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
                    // _m_objary is emptied before the query, so a failed or empty lookup leaves no
                    // old objects.
                    parent._m_objary.Initialize();
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("INVG03");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(0));
                    // Column keys "0" to "5" below follow this SELECT order, SB004 to SB017.
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
                    this.state = 11;
                    return;
                case 11:
                    this.state = 4;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    if (true) break;

                case 4:
                    this.state = 7;
                    // Only row index 1 is read. Index 0 is never used as data, so a list of one
                    // entry counts as no layout. In that case the layout fields keep their earlier
                    // values.
                    if (_listrs.getSize()>1) { 
                        this.state = 6;
                    }
                    if (true) break;

                case 6:
                    this.state = 7;
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1)));
                    // The leading space keeps the join text apart from whatever the caller puts
                    // before it.
                    parent._mgridjoina = " " + BA.ObjectToString(_temprs.Get((Object)("0")));
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(parent._m_bootgrid)).Append(".GroupNo,");
                    _sb.Append(BA.ObjectToString(parent._m_bootgrid)).Append(".Creator,");
                    // With _m_bootgrid "G" and SB005 "1", this gives
                    // "G.GroupNo,G.Creator,G.FLag1".
                    _sb.Append(BA.ObjectToString(parent._m_bootgrid)).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                    parent._mopenfields = _sb.ToString();
                    // Two commas are put in front, so names start at index 2. "A,B" splits to
                    // ["","","A","B"], which gives _mopennamelen 3, the highest index.
                    parent._mopennameary = Regex.Split(",",",,"+ BA.ObjectToString(_temprs.Get((Object)("2"))));
                    parent._mopennamelen = parent._mopennameary.length -1;
                    parent._m_objary.Initialize();
                    // SB010 holds one object definition per line, split on Chr(10).
                    parent._m_objary.AddAll(Common.ArrayToList(Regex.Split(BA.ObjectToString(Common.Chr(10)),BA.ObjectToString(_temprs.Get((Object)("3"))))));
                    parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
                    parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
                    if (true) break;

                // The grid request runs whether or not a layout row was found.
                case 7:
                    this.state = 10;
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(parent._erppublic._twipstodip));
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(parent._m_programid);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("INVCD");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(1));
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(parent._m_programid);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("INVCC");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(1));
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(parent._m_programid);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("INVCG");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(1));
                    Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
                    this.state = 12;
                    return;
                case 12:
                    this.state = 10;
                    _resustr = (String) result[0];
                    // The space is added so that a trailing empty field after the last Chr(8) is
                    // kept and the field count stays the same. "a\bb\b" becomes ["a","b"," "].
                    parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr + " ");
                    Common.ReturnFromResumableSub(this,true);
                    return;

                case 9:
                    this.state = 10;
                    this.catchState = 0;
                    parent._erppublic._logerror2(ba,Common.LastException(ba));
                    Common.ReturnFromResumableSub(this,false);
                    return;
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
	/**
	 * Looks up the application type of a program and module from ADMMP, counting only rows where
	 * MP005 is "Y". MP004 goes out through _mpara.ReturnStr, and the return value is MP003
	 * converted with _val. There is no catch here, so a failed query reaches the caller.
	 */
	public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
		public ResumableSub_GetApplicaType(invg03 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
			this.parent = parent;
			this._mprogramid = _mprogramid;
			this._mmodulename = _mmodulename;
			this._mpara = _mpara;
		}
		invg03 parent;
		String _mprogramid;
		String _mmodulename;
		erppublic._ftypereturn _mpara;
		erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		StringBuilderWrapper _sb = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;

                case 0:
                    this.state = 1;
                    _run = new erprun();
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
                    _sb = new StringBuilderWrapper();
                    _run._initialize(ba);
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(_mprogramid);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(_mmodulename);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("Y");
                    // Sorting by MP007 descending means the row read at index 1 is the one with
                    // the highest MP007.
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
                    this.state = 7;
                    return;
                case 7:
                    this.state = 1;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    if (true) break;

                case 1:
                    this.state = 6;
                    // Fewer than two entries means no data row. ReturnStr is then cleared and the
                    // shared default _applicatype is returned.
                    if (_listrs.getSize()<2) { 
                        this.state = 3;
                    }
                    else {
                        this.state = 5;
                    }
                    if (true) break;

                case 3:
                    this.state = 6;
                    _mpara.ReturnStr = "";
                    Common.ReturnFromResumableSub(this,parent._erppublic._applicatype);
                    return;
                case 5:
                    this.state = 6;
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1)));
                    _mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
                    Common.ReturnFromResumableSub(this,parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
                    return;
                case 6:
                    this.state = -1;
                    Common.ReturnFromResumableSub(this,null);
                    return;
            }
        }
    }
}

	/**
	 * Cell run-code for the detail grid. It returns True normally, and False when an exception was
	 * logged.
	 */
	public static class ResumableSub_INVCD_CellRunCode extends BA.ResumableSub {
		public ResumableSub_INVCD_CellRunCode(invg03 parent,
				erppublic._ftypecells _cell, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}

		invg03 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		erpgrid _mgrid = null;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			// Each WaitFor or Sleep saves the next state and returns, and resume is called again
			// with the result in result[0].
			while (true) {
				try {
					switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_mgrid = new erpgrid();
						break;

					case 1:
						state = 10;
						// From here on any exception goes to state 9, which logs it and returns
						// False.
						this.catchState = 9;
						state = 3;
						break;

					case 3:
						state = 4;
						this.catchState = 9;
						_mgrid = (erpgrid) (parent._svp2.GetView((int) (0)).getTag());
						break;

					case 4:
						state = 7;
						// only the document column opens the item picker
						if (_mgrid._getfieldsname(_cell.Col).equals("CD002")) {
							state = 6;
						}
						break;

					case 6:
						state = 7;
						// The cancel flag is set before the picker opens.
						_cancel.IsCancel = Common.True;
						Common.WaitFor("complete", ba, this, parent._mselectitem(_cell.Row, ""));
						this.state = 11;
						return;
					case 7:
						state = 10;
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					case 9:
						state = 10;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 10:
						state = -1;
						this.catchState = 0;
						break;
					case 11:
						// Whatever the picker returns, the routine goes on to return True.
						state = 7;
						_resuboolean = (Boolean) (result[0]);
						break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception propagates.
					// Otherwise control moves to the handler state, and the exception is kept for
					// LastException.
					if (catchState == 0)
						throw e;
					else
						state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Handles a double-click on a document row. Outside edit mode it offers to view or delete.
	 * Viewing loads the stored data, decodes and decompresses it, picks a MIME type from the
	 * extension and passes everything to the callback.
	 */
	public static class ResumableSub_INVCG_CellDoubleClick extends BA.ResumableSub {
		public ResumableSub_INVCG_CellDoubleClick(invg03 parent,
				erppublic._ftypecells _cell, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}

		invg03 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		erprun _run = null;
		erpgrid _mgrid = null;
		String[] _c = null;
		String _a = "";
		String _mname = "";
		int _answer = 0;
		String _resustr = "";
		boolean _resuboolean = false;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		int _j = 0;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		byte[] _buffer = null;
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconv = null;
		anywheresoftware.b4a.randomaccessfile.CompressedStreams _compress = null;
		byte[] _d = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
		String _filetype = "";
		String _mopentype = "";
		int _mindex = 0;
		Object[] _sendary = null;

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
						// nothing happens while the screen is in edit mode
						state = 6;
						if (parent._m_isedit != 0) {
							state = 3;
						}
						break;
					case 3:
						// Leaves without signalling completion.
						state = 6;
						return;

					case 6:
						state = 7;
						break;
					case 7:
						state = 103;
						this.catchState = 102;
						state = 9;
						break;
					case 9:
						state = 10;
						this.catchState = 102;
						_run = new erprun();
						// The document grid is the tag of child view 2. The cell run-code uses
						// view 0.
						_mgrid = (erpgrid) (parent._svp2.GetView((int) (2)).getTag());
						_c = new String[4];
						Arrays.fill(_c, "");
						_a = "";
						_mname = "";
						break;
					case 10:
						state = 100;
						// Row 0 and negative rows do nothing.
						if (_cell.Row > 0) {
							state = 12;
						}
						break;
					case 12:
						state = 13;
						_c[(int) (0)] = "INVCG";
						_c[(int) (1)] = "CG002";
						// This key is bound to CG001 in both the delete and the select.
						_c[(int) (2)] = parent._getobjectvalue("CB001", (byte) 0);
						_mname = _mgrid._text(_cell.Row, _mgrid._getfieldsindex("CG002"));
						_c[(int) (3)] = _mname;
						break;
					case 13:
						state = 16;
						// Without a document name there is nothing to open or delete, so a toast
						// asks for an upload first.
						if (_mname.length() == 0) {
							state = 15;
						}
						break;
					case 15:
						state = 16;
						parent._merp._toastmessageshow2("请先上传文档信息", Common.False);
						return;
					case 16:
						state = 17;
						// The positive answer, view only, is the default.
						_answer = parent._merp._positive;
						break;
					case 17:
						state = 36;
						if (parent._m_isedit == 0) {
							state = 19;
						}
						break;
					case 19:
						// ask whether to only view the document or to delete it
						state = 20;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("请按需选择相应操作:",
								"是否只是查看文档信息?", "只看文档", "放弃", "要删除文档",
								erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
						this.state = 104;
						return;
					case 20:
						state = 25;
						// The cancel button leaves without any action.
						if (_answer == parent._merp._cancel) {
							state = 22;
						}
						break;
					case 22:
						state = 25;
						return;
					case 25:
						state = 26;
						break;
					case 26:
						state = 35;
						// The negative button is "要删除文档"; it leads to a second confirmation before
						// anything is deleted.
						if (_answer == parent._merp._negative) {
							state = 28;
						}
						break;
					case 28:
						state = 29;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
								erppublic._strformat(ba, "确定要删除 {0} 文档吗!", _c[(int) (3)]),
								"是否删除以下所选文档?", "点错了(不要删除)", "", "确定要删除",
								erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 105;
						return;
					case 29:
						state = 34;
						// only the negative button "确定要删除" deletes; "do not delete" and a dismissed
						// box leave the document
						if (_answer != parent._merp._negative) {
							state = 31;
						}
						break;
					case 31:
						state = 34;
						return;
					case 34:
						state = 35;
						_run._initialize(ba);
						// Parameters are tab-prefixed in the order @0, @1. Example: key K and name
						// a.pdf give "\tK\ta.pdf".
						Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (2),
								"DELETE FROM INVCG WHERE CG001=@0 AND CG002=@1", "\t" + _c[(int) (2)] + "\t" + _c[(int) (3)]));
						this.state = 106;
						return;
					case 35:
						state = 36;
						break;
					case 36:
						// wait until the toolbar no longer shows the loading title
						state = 39;
						// This polls every 100 ms with no limit until the title drops the loading
						// text.
						if (parent._toolbar1._gettitel().indexOf("正在加载") > -1) {
							state = 38;
						}
						break;
					case 38:
						state = 36;
						Common.Sleep(ba, this, (int) (100));
						// Resuming at 108 goes back to state 36 to check the title again.
						this.state = 108;
						return;
					case 39:
						state = 40;
						_run._initialize(ba);
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
								"SELECT CG007 FROM INVCG WHERE CG001=@0 AND CG002=@1", "\t" + _c[(int) (2)] + "\t" + _c[(int) (3)]));
						this.state = 109;
						return;
					case 40:
						// the first row of the result holds no data
						state = 43;
						// With fewer than two rows there is no stored record, and the routine ends
						// with no message. From here on _j is reused for the byte count.
						if (_j < 2) {
							state = 42;
						}
						break;
					case 42:
						state = 43;
						return;
					case 43:
						state = 44;
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						_temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
								.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
										(java.util.Map) (_listrs.Get(1))));
						_a = BA.ObjectToString(_temprs.Get((Object) ("0")));
						break;
					case 44:
						state = 47;
						// An empty value or the literal text "Null" means no content is stored,
						// and nothing is opened.
						if (_a.length() == 0 || _a.equals("Null")) {
							state = 46;
						}
						break;
					case 46:
						state = 47;
						return;
					case 47:
						state = 48;
						_su = new anywheresoftware.b4a.objects.StringUtils();
						_buffer = _su.DecodeBase64(_a);
						_byteconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
						_compress = new anywheresoftware.b4a.randomaccessfile.CompressedStreams();
						// the stored data starts with an 8-byte header before the zlib stream
						_j = _buffer.length - 8;
						_d = new byte[(int) (_j)];
						_byteconv.ArrayCopy(_buffer, (int) (8), _d, (int) (0), _d.length);
						_d = _compress.DecompressBytes(_d, "zlib");
						_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
						_in.InitializeFromBytesArray(_d, (int) (0), _d.length);
						_filetype = "";
						_mopentype = "";
						// The last dot is used, so "a.b.pdf" gives the type "PDF".
						_mindex = _mname.lastIndexOf(".");
						break;
					case 48:
						state = 53;
						if (_mindex > -1) {
							state = 50;
						} else {
							state = 52;
						}
						break;
					case 50:
						state = 53;
						_filetype = _mname.substring(_mindex + 1).toUpperCase();
						break;
					case 52:
						state = 53;
						// With no dot, the whole name is taken as the type.
						_filetype = _mname.toUpperCase();
						break;
					case 53:
						state = 54;
						// All ten slots start as plain objects, so no slot is null. Slot 0 stays a
						// plain object unless the type is in the first two groups.
						_sendary = new Object[(int) (10)];
						{
							int count = _sendary.length;
							for (int i = 0; i < count; i++) {
								_sendary[i] = new Object();
							}
						}
						break;
					case 54:
						state = 99;
						if ("_DST_DSB_DSZ_EXP_DAT_MST_SAS_TBF_PAT_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 56;
						} else if ("_JPG_JPEG_BMP_GIF_PNG_PCX_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 58;
						} else if ("_TAG_TIF_WMF_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 60;
						} else if ("_XLS_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 62;
						} else if ("_XLSX_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 64;
						} else if ("_DOC_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 66;
						} else if ("_DOCX_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 68;
						} else if ("_PPT_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 70;
						} else if ("_PPTX_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 72;
						} else if ("_TXT_INI_INF_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 74;
						} else if ("_XML_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 76;
						} else if ("_TXT_CFG_CSV_XONF_RC_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 78;
						} else if ("_HTM_HTML_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 80;
						} else if ("_PDF_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 82;
						} else if ("_MP3_WAV_AMR_MPEG_AAC_OGG_MIDI_WMV_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 84;
						} else if ("_MP4_AVI_MKV_RMVB_VOB_FLV_3GP_FLV_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 86;
						} else if ("_APK_HAP_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 88;
						} else if ("_EXE_COM_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 90;
						} else if ("_RAR_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 92;
						} else if ("_ZIP_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 94;
						} else if ("_Z_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 96;
						} else
							state = 98;
						break;
					case 56:
						state = 99;
						// The first two groups set only slot 0 and leave the MIME type empty.
						_sendary[0] = Common.True;
						break;
					case 58:
						state = 99;
						_sendary[0] = Common.False;
						break;
					case 60:
						state = 99;
						_mopentype = "image/*";
						break;
					case 62:
						state = 99;
						_mopentype = "application/vnd.ms-excel application/x-excel";
						break;
					case 64:
						state = 99;
						_mopentype = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
						break;
					case 66:
						state = 99;
						_mopentype = "application/msword";
						break;
					case 68:
						state = 99;
						_mopentype = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
						break;
					case 70:
						state = 99;
						_mopentype = "application/vnd.ms-powerpoint";
						break;
					case 72:
						state = 99;
						_mopentype = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
						break;
					case 74:
						state = 99;
						_mopentype = "text/*";
						break;
					case 76:
						state = 99;
						_mopentype = "text/xml";
						break;
					case 78:
						state = 99;
						_mopentype = "text/plain";
						break;
					case 80:
						state = 99;
						_mopentype = "text/html";
						break;
					case 82:
						state = 99;
						_mopentype = "application/pdf";
						break;
					case 84:
						state = 99;
						_mopentype = "audio/*";
						break;
					case 86:
						state = 99;
						_mopentype = "video/*";
						break;
					case 88:
						state = 99;
						_mopentype = "application/vnd.android.package-archive";
						break;
					case 90:
						state = 99;
						_mopentype = "application/octet-stream";
						break;
					case 92:
						state = 99;
						_mopentype = "application/x-rar-compressed";
						break;
					case 94:
						state = 99;
						_mopentype = "application/zip";
						break;
					case 96:
						state = 99;
						_mopentype = "application/x-compress";
						break;
					case 98:
						state = 99;
						_mopentype = "*/*";
						break;
					case 99:
						state = 100;
						_sendary[1] = _mname;
						_sendary[2] = _filetype;
						_sendary[3] = _mopentype;
						_sendary[4] = Common.True;
						{
							Object[] x = _sendary;
							x[(int) (5)] = 4;
							_sendary = x;

						}
						{
							Object[] x = _sendary;
							x[(int) (6)] = _d;
							_sendary = x;
						}
						{
							Object[] x = _sendary;
							x[(int) (7)] = "";
							_sendary = x;
						}
						{
							Object[] x = _sendary;
							x[(int) (8)] = "";
							_sendary = x;
						}
						_sendary[9] = "";
						// hand the document to the caller so it can be opened
						anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback,
								parent._meventname + "_Click", "OpenFile", _sendary);
						break;
					case 100:
						state = 103;
						break;
					case 102:
						state = 103;
						this.catchState = 0;
						// Errors in the double-click are only logged. The user sees no message.
						Common.LogImpl("2162838", BA.ObjectToString(Common.LastException(ba)), 0);
						break;
					case 103:
						state = -1;
						this.catchState = 0;
						break;
					case 104:
						state = 20;
						_answer = (Integer) (result[0]);
						break;
					case 105:
						state = 29;
						_answer = (Integer) (result[0]);
						break;
					case 106:
						state = 35;
						_resustr = (String) (result[0]);
						parent._merp._toastmessageshow2(erppublic._strformat(ba, "共删除{0}条记录！", _resustr),
								Common.False);
						Common.WaitFor("complete", ba, this, parent._cmdrefresh());
						this.state = 107;
						return;
					case 107:
						state = 35;
						_resuboolean = (Boolean) (result[0]);
						// After a delete the routine ends here, so the deleted document is never
						// opened.
						return;
					case 108:
						state = 36;
						break;
					case 109:
						state = 40;
						_listrs = (anywheresoftware.b4a.objects.collections.List) (result[0]);
						_j = _listrs.getSize();
						break;
					}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					else
						state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

/**
 * Handles the toolbar labels, dispatching on the sender's tag. The callback's <eventname>_GetValue
 * answers the permission request and <eventname>_Click receives the Back event.
 */
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
anywheresoftware.b4a.objects.LabelWrapper _v = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
erp80.library.erpcodebar _mscancodebar = null;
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
_v = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (true) break;

case 1:
//select
this.state = 20;
// A tag other than the three listed goes straight to state 20 and the click does nothing.
switch (BA.switchObjectToInt(_v.getTag(),(Object)("ScanFind"),(Object)("ScanCodeBar"),(Object)("Back"))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 20;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (246),(int) (246)),anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (213),(int) (213),(int) (213)));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// the callback is asked for the camera permission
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
// When the callback denies the camera permission, the scanner is never started and no message
// appears.
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erp80.library.erpcodebar();
_mscancodebar._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_mscancodebar._stardscan()));
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
//if
this.state = 12;
// An empty scan result shows no message box.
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
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (213),(int) (213),(int) (213)));
if (true) break;

case 16:
//if
this.state = 19;
// Back is raised only if the callback has a _Click sub taking exactly two arguments, so a missing
// handler is not an error.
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
/**
 * Fills grid rows with work numbers. With mworkno set it looks up that one number; otherwise the
 * user picks from a list. A negative mrow means start at the first free row. Returns True after
 * filling; False when nothing is found or chosen, or on any exception.
 */
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
public ResumableSub_mSelectItem(com.pelrador.inv.invg03 parent,long _mrow,String _mworkno) {
this.parent = parent;
this._mrow = _mrow;
this._mworkno = _mworkno;
}
long limit48;
long limit62;
long limit66;
long step48;
long step62;
long step66;
com.pelrador.inv.invg03 parent;
long _mrow;
String _mworkno;
String _a = "";
String[] _c = null;
String[] _d = null;
anywheresoftware.b4a.objects.collections.List _e = null;
int[] _f = null;
long _i = 0L;
long _j = 0L;
long _x = 0L;
long _y = 0L;
long _w = 0L;
String _vbcrlf = "";
erp80.library.erpgrid _mgrid = null;
erp80.library.erpopengrid _mopen = null;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_a = "";
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new String[(int) (0)];
java.util.Arrays.fill(_d,"");
_e = new anywheresoftware.b4a.objects.collections.List();
_f = new int[(int) (6)];
_i = 0L;
_j = 0L;
_x = 0L;
_y = 0L;
_w = 0L;
// Lines are separated by CR+LF and fields by TAB, both for the picker result and for the line
// built from the query.
_vbcrlf = anywheresoftware.b4a.keywords.Common.Chr((int) (13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_mgrid = new erp80.library.erpgrid();
_mopen = new erp80.library.erpopengrid();
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 54;
this.catchState = 53;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 53;
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
 if (true) break;

case 4:
//if
this.state = 13;
if (_mworkno.length()>0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
_run = new erp80.library.erprun();
_run._initialize(ba);
_sb.Initialize();
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB);
_sb.Append(_mworkno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT AL001 [CD002],AL002 [CMSAL.AL002],AL006 [CD004],AJ002 [CMSAJ.AJ002],AL034 [CD006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.AL001=@0",_sb.ToString())));
this.state = 55;
return;
case 55:
this.state = 7;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 7:
//if
this.state = 10;
// the first row holds the column names, so fewer than two rows means nothing was found
if (_listrs.getSize()<2) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"没有找到{0}工号信息",_mworkno),"提示");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 10:
this.state = 13;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
// Only the first data row is used. It is rebuilt into a single TAB-separated line so both paths
// feed the same loop below.
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("2"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("3"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("4"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("5"))));
_a = _sb.ToString();
_sb.Initialize();
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_mopen._openshow("CMSG08","CMSAL","","","","CMSAL.AL018<'3'","","SELECT AL001 [CD002],AL002 [CMSAL.AL002],AL006 [CD004],AJ002 [CMSAJ.AJ002],AL034 [CD006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.CreateDate=@0",parent._m_programid+"_Grid",0,anywheresoftware.b4a.keywords.Common.True,"","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",_mreturnvalue)));
this.state = 56;
return;
case 56:
this.state = 13;
_a = (String) result[0];
if (true) break;

case 13:
//if
this.state = 18;
// An empty result means the lookup or the picker gave nothing, and the grid stays untouched.
if (_a.length()==0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 18:
this.state = 19;
// The grid is taken from the tag of the first view in _svp2.
_mgrid = (erp80.library.erpgrid) parent._svp2.GetView((int) (0)).getTag();
_d = anywheresoftware.b4a.keywords.Common.Regex.Split(_vbcrlf,_a);
// j is the last row index; the scan below starts at row 1, so row 0 is never compared.
_j = (long) (_mgrid._getrows()-1);
_e.Initialize();
// w is the last index of e; -1 means no existing numbers.
_w = (long) (-1);
// The six column indexes must follow the order of the six TAB fields, because c[k] is written into
// f[k].
_f[(int) (0)] = _mgrid._getfieldsindex("CD002");
_f[(int) (1)] = _mgrid._getfieldsindex("CMSAL.AL002");
_f[(int) (2)] = _mgrid._getfieldsindex("CD004");
_f[(int) (3)] = _mgrid._getfieldsindex("CMSAJ.AJ002");
_f[(int) (4)] = _mgrid._getfieldsindex("CD006");
_f[(int) (5)] = _mgrid._getfieldsindex("CMSAI.AI002");
 if (true) break;

case 19:
//for
// collect the numbers already entered in the grid
this.state = 26;
this.step48 = 1;
this.limit48 = _j;
_i = (long) (1) ;
this.state = 57;
if (true) break;

case 57:
this.state = 26;
if ((this.step48 > 0 && _i <= this.limit48) || (this.step48 < 0 && _i >= this.limit48)) this.state = 21;
if (true) break;

case 58:
this.state = 57;
_i = ((long)(0 + _i + step48)) ;
if (true) break;

case 21:
this.state = 22;
_a = _mgrid._textbycheck((int) (_i),_f[(int) (0)]);
 if (true) break;

case 22:
//if
this.state = 25;
if (_a.length()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_e.Add((Object)(_a));
_w = (long) (_w+1);
 if (true) break;

case 25:
this.state = 58;
 if (true) break;

case 26:
this.state = 29;
if (_mrow<0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_mrow = (long) (_mgrid._getfreerowindex(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 if (true) break;

case 29:
this.state = 30;
_y = (long) (_d.length-1);
 if (true) break;

case 30:
//if
this.state = 33;
// Reserves room for every line, including ones skipped later. Example: 10 rows (j=9), mrow 8,
// three lines (y=2): 8+2+1=11 >= 9, so the grid grows to 12 rows.
if (_mrow+_y+1>=_j) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_mgrid._setrows((int) (_mrow+_y+2));
 if (true) break;

case 33:
//for
this.state = 51;
this.step62 = 1;
this.limit62 = _y;
_x = (long) (0) ;
this.state = 59;
if (true) break;

case 59:
this.state = 51;
if ((this.step62 > 0 && _x <= this.limit62) || (this.step62 < 0 && _x >= this.limit62)) this.state = 35;
if (true) break;

case 60:
this.state = 59;
_x = ((long)(0 + _x + step62)) ;
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
//if
this.state = 50;
// Skips blank lines, such as the one after a trailing CR+LF.
if (_d[(int) (_x)].length()>0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
// A non-blank line with fewer than six fields raises an exception in the writes below. This
// returns False, and rows already written stay filled.
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.TAB,_d[(int) (_x)]);
_a = _c[(int) (0)].trim();
if (true) break;

case 39:
//for
this.state = 46;
this.step66 = 1;
this.limit66 = _w;
// i is reused. If nothing matches, the loop leaves i at w+1. With no existing numbers (w=-1) the
// loop never runs and i=0 > -1, so the line is written.
_i = (long) (0) ;
this.state = 61;
if (true) break;

case 61:
this.state = 46;
if ((this.step66 > 0 && _i <= this.limit66) || (this.step66 < 0 && _i >= this.limit66)) this.state = 41;
if (true) break;

case 62:
this.state = 61;
_i = ((long)(0 + _i + step66)) ;
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
//if
this.state = 45;
// Exact, case-sensitive match against the trimmed first field. Numbers written in this call are
// not added to e, so repeats within one batch are all written.
if ((_e.Get((int) (_i))).equals((Object)(_a))) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
// already in the grid: leave the search loop with i not past w
this.state = 46;
if (true) break;

case 45:
this.state = 62;
 if (true) break;

case 46:
//if
this.state = 49;
if (_i>_w) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_mgrid._textmatrix((int) (_mrow),_f[(int) (0)],_c[(int) (0)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (1)],_c[(int) (1)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (2)],_c[(int) (2)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (3)],_c[(int) (3)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (4)],_c[(int) (4)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (5)],_c[(int) (5)]);
// mrow advances only for written lines, so skipped duplicates leave no gaps.
_mrow = (long) (_mrow+1);
 if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 60;
 if (true) break;

case 51:
this.state = 54;
_mgrid._checkautoset(-1);
// Marks the grid as changed after filling.
_mgrid._setischange(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 53:
this.state = 54;
this.catchState = 0;
// Any exception inside the try is logged, and the caller gets False.
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 54:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    }
    catch (Exception e) {
        // catchState 0 means the failure happened outside the try, so it propagates to the caller.
        if (this.catchState == 0) 
            throw e;

        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
}
}

    /**
     * Resumable state machine. Each return after WaitFor or Sleep suspends the sub, and resume
     * re-enters at the saved state with the awaited value in result.
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        invg03 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(invg03 parent, int position) {
            this.parent = parent;
            _position = position;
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
                            // Pull-to-refresh turns paging off, so a page change during a refresh
                            // returns here and leaves the pages, the title and _allrecnid
                            // untouched.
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
                            // Child 0 of each page's panel carries, in its tag, the _allrecnid
                            // position that page shows; every step below reads that tag.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_position));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            continue;
                        case 8:
                            state = 21;
                            // Only the outer pages 0 and 2 trigger reuse; page 1 already has a
                            // neighbour on each side.
                            if (_position == 2) {
                                state = 10;
                                continue;
                            }
                            if (_position == 0) {
                                state = 16;
                            }
                            continue;
                        case 10:
                            // swiped forward: load the next record into the first page
                            state = 11;
                            // Example: the pages show entries 3, 4 and 5 and the user swipes to
                            // page 2, so the tag is 5 and entry 6 is loaded next.
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) + 1.0);
                            continue;
                        case 11:
                            state = 14;
                            // On the last entry nothing is loaded and the pager stays on page 2.
                            if (_location < parent._allrecnid.getSize()) {
                                state = 13;
                            }
                            continue;
                        case 13:
                            state = 14;
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(0));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            // The tag is set before the load, so the page carries its entry when it
                            // is shown.
                            parent._svp.setTag(_location);
                            // Suspends until cmdopen raises complete; its _ftypereturn arrives in
                            // result[0] at state 39.
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                            state = 39;
                            return;
                        case 14:
                            state = 21;
                            continue;
                        case 16:
                            // swiped back: load the previous record into the last page
                            state = 17;
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) - 1.0);
                            continue;
                        case 17:
                            state = 20;
                            // The bound is greater than zero, not zero or more, because slot 0 of
                            // _allrecnid holds the current position; the first real entry is at
                            // index 1.
                            if (_location > 0) {
                                state = 19;
                            }
                            continue;
                        case 19:
                            state = 20;
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(2));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._svp.setTag(_location);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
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
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            _location = (int) BA.ObjectToNumber(parent._svp.getTag());
                            _mpage = parent._mviewpager.getCurrentPage();
                            continue;
                        case 22:
                            state = 32;
                            // The index is rebuilt only when the current page moved. It starts as
                            // 0..size-1, then the current page is swapped to the front.
                            if (parent._pageindex[0] != _mpage) {
                                state = 24;
                            }
                            continue;
                        case 24:
                            state = 25;
                            _i = 0;
                            _j = parent._pagelist.getSize();
                            parent._pageindex = new byte[_j];
                            continue;
                        case 25:
                            state = 28;
                            loopStep = 1;
                            loopLimit = _j - 1;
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
                            // swap the current page to the front of the index
                            state = 31;
                            _i = parent._pageindex[0];
                            parent._pageindex[0] = (byte) _mpage;
                            parent._pageindex[_mpage] = (byte) _i;
                            continue;
                        case 31:
                            state = 32;
                            continue;
                        case 32:
                            state = 35;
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
                            // Example: caption "Item", position 3 and 11 entries in _allrecnid
                            // give "Item(3/10)". The count leaves out slot 0.
                            parent._toolbar1._settitel(parent._thewincaption + "("
                                    + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            parent._allrecnid.Set(0, _location);
                            continue;
                        case 37:
                            state = 38;
                            catchState = 0;
                            // Any exception inside this sub is logged and the sub ends at state
                            // 38. It is not rethrown to the caller.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            continue;
                        case 38:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 39:
                            state = 14;
                            _resu = (erppublic._ftypereturn) result[0];
                            // Adding before RemoveAt(0) moves the reused page from the front to
                            // the end, and the list is back to three pages. Example: entries
                            // [3,4,5] become [4,5,6].
                            parent._pagelist.Add(parent._sv.getObject());
                            parent._pagelist.RemoveAt(0);
                            parent._pagetitle.Add(_location);
                            parent._pagetitle.RemoveAt(0);
                            parent._pagelimit.Add(_resu.Limit);
                            parent._pagelimit.RemoveAt(0);
                            parent._pageflag.Add(_resu.FLag);
                            parent._pageflag.RemoveAt(0);
                            // Content is replaced only after all four lists are updated.
                            // GotoPage(1, false) jumps without animation, so the entry just swiped
                            // to sits in the middle again.
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.GotoPage(1, false);
                            continue;
                        case 40:
                            state = 20;
                            _resu = (erppublic._ftypereturn) result[0];
                            // InsertAt(0) grows the list to four, then RemoveAt(3) drops the old
                            // last page. Example: entries [3,4,5] become [2,3,4].
                            parent._pagelist.InsertAt(0, parent._sv.getObject());
                            parent._pagelist.RemoveAt(3);
                            parent._pagetitle.InsertAt(0, _location);
                            parent._pagetitle.RemoveAt(3);
                            parent._pagelimit.InsertAt(0, _resu.Limit);
                            parent._pagelimit.RemoveAt(3);
                            parent._pageflag.InsertAt(0, _resu.FLag);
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
                } catch (Exception e) {
                    // catchState 0 means the failing step was outside any try range, so the
                    // exception propagates. Otherwise control jumps to the handler state, and the
                    // exception is kept for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        invg03 parent;

        public ResumableSub_RefrshPnEnd(invg03 parent) {
            this.parent = parent;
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
                            continue;
                        case 1:
                            state = 12;
                            catchState = 11;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 11;
                            // The drag distance is damped by three. Example: a 330 px drag counts
                            // as 110 px.
                            parent._movey = (float) (parent._movey / 3.0);
                            continue;
                        case 4:
                            state = 9;
                            // PerYToCurrent(10) is 10% of the screen height. On a 1000 px tall
                            // screen the raw drag must exceed 300 px to start a refresh.
                            if (parent._movey > Common.PerYToCurrent(10.0F, ba)) {
                                state = 6;
                                continue;
                            }
                            state = 8;
                            continue;
                        case 6:
                            // pulled far enough: start refreshing
                            state = 9;
                            parent._mwaitrefresh = 0;
                            // Both values are set before the refresh timer is enabled at state 13.
                            parent._mmaxwait = 1200;
                            // Sleep(1) returns to the message loop, so the panel animation and the
                            // refresh run in later messages.
                            Common.Sleep(ba, this, 1);
                            state = 13;
                            return;
                        case 8:
                            // not pulled far enough: hide the refresh panel again
                            state = 9;
                            parent._mdropdown = false;
                            // The last end position becomes the next start, and endy is cleared
                            // for the next drag.
                            parent._starty = parent._endy;
                            parent._endy = 0.0F;
                            // Over 300 ms, moves the panel up so its top sits at -(mrefreshtop +
                            // 10dip); with height mrefreshtop, its bottom edge ends 10dip above
                            // the view.
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    -parent._mrefreshtop - Common.DipToCurrent(10),
                                    parent._mrefreshtop, parent._mrefreshtop);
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
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    Common.DipToCurrent(10), parent._mrefreshtop, parent._mrefreshtop);
                            // Keeps the pager from swiping and reusing pages while the refresh is
                            // running; mViewPager_PageChanged returns early while this is off.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mdropdown = true;
                            parent._timer_refresh.setEnabled(true);
                            Common.Sleep(ba, this, 1);
                            state = 14;
                            return;
                        case 14:
                            state = 9;
                            parent._cmdrefresh();
                            continue;
                        default:
                            continue;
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
     * Holds the state of the Repaint sub. Locals live in fields so they survive each wait between
     * resume calls.
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit116;
        int limit64;
        int step116;
        int step64;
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
        invg03 parent;
        erppublic._ftypeparameter _mpara;

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            // Each pass runs one state. Returning from inside a case suspends the sub until the
            // awaited call completes and resume is called again with its results.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            // State 50 is overwritten at once by 3; what matters is catchState 49,
                            // so any exception from here on is logged in state 49 and ends the
                            // sub.
                            state = 50;
                            catchState = 49;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 49;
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
                            // Clearing first lets Repaint run again without stacking a second copy
                            // of every view.
                            parent._mbase.RemoveAllViews();
                            break;
                        case 7:
                            state = 8;
                            _l1 = 0;
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            parent._pageindex = new byte[1];
                            parent._pageindex[0] = 0;
                            parent._mloadtop = 0;
                            parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop,
                                    erppublic._freeeditwidth, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(false, "Back", "\u8fd4\u56de", (byte) 0, "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(true, "More", "\u83dc\u5355", (byte) 0, "menu1");
                            parent._toolbar1._add(true, "CodeBar", "\u626b\u7801", (byte) 0, "ic_scanning_black_24dp");
                            parent._toolbar1._add(true, "New", "\u65b0\u589e", (byte) 0, "ic_add_greend_96dp");

                            // popup menu of the "More" toolbar item
                            _mmenuitem = new MenuItemWrapper();
                            // The menu anchors to the More item's view, so that item must be added
                            // first.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            _u = false;
                            // _m_arylimit[0] needs at least two characters: the first enables the
                            // icon_new item, the second the icon_open item. A shorter string makes
                            // substring throw, which jumps to state 49 and abandons the rest of
                            // the repaint.
                            _u = parent._m_arylimit[0].substring(0, 1).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("\u65b0\u5efa"),
                                    erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            _u = parent._m_arylimit[0].substring(1, 2).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("\u6253\u5f00"),
                                    erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            // Items 2 to 14 are always added disabled here, and their icons are
                            // requested with the same false flag to match.
                            _mmenuitem = parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("\u4fee\u6539"),
                                    erppublic._getdrawfromxml2(ba, "icon_edit", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("\u5220\u9664"),
                                    erppublic._getdrawfromxml2(ba, "icon_delete", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("\u5ba1\u6838"),
                                    erppublic._getdrawfromxml2(ba, "icon_approved", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("\u64a4\u5ba1"),
                                    erppublic._getdrawfromxml2(ba, "icon_unapproved", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("\u4f5c\u5e9f"),
                                    erppublic._getdrawfromxml2(ba, "icon_invalid", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("\u6253\u5370"),
                                    erppublic._getdrawfromxml2(ba, "icon_print", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("\u9996\u9875"),
                                    erppublic._getdrawfromxml2(ba, "icon_top", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("\u5c3e\u9875"),
                                    erppublic._getdrawfromxml2(ba, "icon_last", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("\u5237\u65b0"),
                                    erppublic._getdrawfromxml2(ba, "icon_refresh", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("\u4fdd\u5b58"),
                                    erppublic._getdrawfromxml2(ba, "icon_save", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("\u653e\u5f03"),
                                    erppublic._getdrawfromxml2(ba, "icon_cancel", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(13, BA.ObjectToCharSequence("\u4e0a\u4f20\u7167\u7247"),
                                    erppublic._getdrawfromxml2(ba, "icon_camera", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(14, BA.ObjectToCharSequence("\u4e0a\u4f20\u89c6\u9891"),
                                    erppublic._getdrawfromxml2(ba, "icon_video", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);

                            // Everything below the toolbar is laid out from _mloadtop, so it must
                            // move past the toolbar height before the pager and bar are placed.
                            parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
                            parent._m_isedit = 127;
                            parent._allrecnid.Initialize();
                            parent._allrecnid.Add(0);
                            _t = 0;
                            _temprs = new Map();
                            _run = new erprun();
                            _run._initialize(ba);
                            // load the log flags of this program
                            Common.WaitFor("complete", ba, this,
                                    _run._asp1(BA.NumberToString(1), (byte) 1,
                                            "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0",
                                            "\t" + parent._m_programid));
                            // The sub returns here and resumes in state 51 when the query
                            // completes, with the string result in results[0].
                            state = 51;
                            return;
                        case 8:
                            state = 19;
                            // An empty result leaves _m_arylog unchanged.
                            if (_resustr.length() > 0) {
                                state = 10;
                            }
                            break;
                        case 10:
                            state = 11;
                            // Padding with eleven N keeps the substring calls below from throwing
                            // on a short result. A result of "Y" becomes "YNNNNNNNNNNN", so flags
                            // with no stored character read as false.
                            _a = _resustr + "NNNNNNNNNNN";
                            break;
                        case 11:
                            state = 18;
                            // Per-index flags are read only when the first character is Y.
                            // Otherwise _m_arylog keeps whatever it held before.
                            if (_a.substring(0, 1).equals("Y")) {
                                state = 13;
                            }
                            break;
                        case 13:
                            state = 14;
                            break;
                        case 14:
                            state = 17;
                            step64 = 1;
                            // Flags are copied from index 1 only, and index 0 of _m_arylog is
                            // never written here. Even a one-character result pads to 12
                            // characters, so an _m_arylog of up to 12 entries cannot read past the
                            // end.
                            limit64 = parent._m_arylog.length - 1;
                            _i = 1;
                            state = 52;
                            break;
                        case 16:
                            state = 53;
                            parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                            break;
                        case 17:
                            state = 18;
                            break;
                        case 18:
                            state = 19;
                            break;
                        case 19:
                            state = 22;
                            // The object array is fetched only once, and an already initialized
                            // list is reused.
                            if (!parent._m_objary.IsInitialized()) {
                                state = 21;
                            }
                            break;
                        case 21:
                            state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            state = 54;
                            return;
                        case 22:
                            state = 23;
                            parent._pagelist.Initialize();
                            // Page height leaves room for the bottom bar. For example, mheight
                            // 1000 with mloadtop 150 and a 150 pixel bar gives 700.
                            parent._sv = parent._createpage(0,
                                    parent._mheight - parent._mloadtop - Common.DipToCurrent(50), true);
                            // _createpage must leave at least two child views in the scroll panel,
                            // because _svp and _svp2 are views 0 and 1.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._pagelist.Add(parent._sv.getObject());
                            parent._pagetitle.Initialize();
                            parent._pagetitle.Add("0");
                            parent._pagelimit.Initialize();
                            parent._pagelimit.Add(0);
                            parent._pageflag.Initialize();
                            parent._pageflag.Add(0);
                            _i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            parent._mpagecontainer.Initialize(ba);
                            // pagelist, pagetitle, pagelimit and pageflag are parallel lists with
                            // one entry per page, and only page 0 exists here.
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
                            // With paging off, the user cannot swipe away from the single page.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mbase.AddView(parent._mviewpager.getObject(), 0, parent._mloadtop,
                                    parent._mwidth, _i);

                            // bottom bar with two buttons
                            parent._buttombar1.Initialize(ba, "");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            // Each button takes half the width, truncated. A width of 1081 gives
                            // 540 for both, leaving one pixel at the right.
                            _l1 = (int) (parent._mwidth * 0.5);
                            // Top 1 and a height one less than the bar leave a one-pixel strip at
                            // the top for the divider line drawn below.
                            parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(0, "New", true);
                            // Initializing the same wrapper again creates a new button, and the
                            // first one stays in the bar.
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172),
                                    0, 0, 0, -1, Colors.RGB(50, 130, 246));
                            parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(1, "Brow", true);
                            // _i still holds the page height here, so the bar sits directly below
                            // the pager.
                            parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i,
                                    parent._mwidth, Common.DipToCurrent(50));
                            _canv = new CanvasWrapper();
                            _canv.Initialize(parent._buttombar1.getObject());
                            _canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);

                            // pull-to-refresh indicator, placed above the visible area
                            parent._pn_refresh.Initialize(ba, "");
                            parent._iv_refresh.Initialize(ba, "");
                            // Min and then Max with the same 40 dip bound always gives exactly
                            // DipToCurrent(40), whatever 5% of the height is.
                            parent._mrefreshtop = (int) Common.Min(Common.PerYToCurrent(5.0F, ba), Common.DipToCurrent(40));
                            parent._mrefreshtop = (int) Common.Max(parent._mrefreshtop, Common.DipToCurrent(40));
                            parent._pn_refresh.setElevation(Common.DipToCurrent(10));
                            _codr = new ColorDrawable();
                            // -1 is opaque white in ARGB. A corner radius equal to the indicator
                            // size rounds it fully.
                            _codr.Initialize(-1, parent._mrefreshtop);
                            parent._pn_refresh.setBackground(_codr.getObject());
                            parent._pn_refresh.AddView(parent._iv_refresh.getObject(), 0, 0,
                                    parent._mrefreshtop, parent._mrefreshtop);
                            // Centered horizontally and placed two sizes above the top, so it
                            // stays out of sight until moved down.
                            parent._mbase.AddView(parent._pn_refresh.getObject(),
                                    (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0),
                                    -parent._mrefreshtop * 2, parent._mrefreshtop, parent._mrefreshtop);
                            parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
                            break;
                        case 23:
                            state = 26;
                            step116 = 3;
                            // Names from index 3 up to _mopennamelen inclusive are replaced by
                            // their values in _mobject, while entries 0 to 2 keep their text. The
                            // array must hold more than _mopennamelen entries.
                            limit116 = parent._mopennamelen;
                            _i = 3;
                            state = 55;
                            break;
                        case 25:
                            state = 56;
                            // Entries already replaced by an earlier repaint are not names; they are kept.
                            if (parent._mobject.ContainsKey(parent._mopennameary[_i])) {
                                parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
                            }
                            break;
                        case 26:
                            state = 27;
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(1),
                                            "SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP", ""));
                            state = 57;
                            return;
                        case 27:
                            state = 30;
                            // Only the entry at index 1 is used. With fewer than two entries,
                            // _temprs stays the empty map created before the first query.
                            if (_listrs.getSize() > 1) {
                                state = 29;
                            }
                            break;
                        case 29:
                            state = 30;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            break;
                        case 30:
                            state = 47;
                            // With no initialized parameter, or an empty Para1, the sub ends
                            // without browsing.
                            if (_mpara.IsInitialized) {
                                state = 32;
                            }
                            break;
                        case 32:
                            state = 33;
                            break;
                        case 33:
                            state = 46;
                            if (_mpara.Para1.length() > 0) {
                                state = 35;
                            }
                            break;
                        case 35:
                            state = 36;
                            break;
                        case 36:
                            state = 45;
                            // Para1 "9" passes Para3 and Para4 joined by a tab as one argument.
                            // Any other value except "1" and "2" passes them as two arguments, and
                            // "1" and "2" do nothing here.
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
                            state = 45;
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
                            state = 58;
                            return;
                        case 40:
                            state = 45;
                            break;
                        case 42:
                            state = 45;
                            break;
                        case 44:
                            state = 45;
                            Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
                            state = 59;
                            return;
                        case 45:
                            state = 46;
                            break;
                        case 46:
                            state = 47;
                            break;
                        case 47:
                            state = 50;
                            break;
                        case 49:
                            state = 50;
                            // Resetting catchState means an exception while logging propagates out
                            // of resume instead of looping back here.
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 50:
                            state = -1;
                            catchState = 0;
                            break;
                        case 51:
                            state = 8;
                            _resustr = (String) results[0];
                            break;
                        case 52:
                            state = 17;
                            // Standard for-loop test. step64 is fixed at 1, so the loop runs while
                            // _i <= limit64.
                            if (step64 > 0 && _i <= limit64 || step64 < 0 && _i >= limit64) {
                                state = 16;
                            }
                            break;
                        case 53:
                            state = 52;
                            _i += step64;
                            break;
                        case 54:
                            state = 22;
                            _resuboolean = (Boolean) results[0];
                            break;
                        case 55:
                            state = 26;
                            // Same loop test with step116 fixed at 3, so every third name is
                            // visited, starting at 3.
                            if (step116 > 0 && _i <= limit116 || step116 < 0 && _i >= limit116) {
                                state = 25;
                            }
                            break;
                        case 56:
                            state = 55;
                            _i += step116;
                            break;
                        case 57:
                            state = 27;
                            _listrs = (List) results[0];
                            break;
                        case 58:
                            state = 45;
                            _resu = (Boolean) results[0];
                            break;
                        case 59:
                            state = 45;
                            _resu = (Boolean) results[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no handler set the exception leaves resume. Otherwise control moves to
                    // the handler state, and the exception is stored so LastException can return
                    // it there.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
        int secondLoopLimit;
        int firstLoopLimit;
        int secondLoopStep;
        int firstLoopStep;
        public ResumableSub_Repaint(invg03 parent, erppublic._ftypeparameter parameter) {
            this.parent = parent;
            _mpara = parameter;
        }
    }

// Lays out all pages for a new size; waits between steps so the views can settle.
public static class ResumableSub_Resize extends BA.ResumableSub {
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

public ResumableSub_Resize(com.pelrador.inv.invg03 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
com.pelrador.inv.invg03 parent;
int _width;
int _heigth;
@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
            switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
break;

case 1:
//try
this.state = 37;
this.catchState = 36;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 36;
this.parent._mwidth = _width;
this.parent._mheight = _heigth;
this.parent._toolbar1._resize(this.parent._mwidth);
this.parent._mbase.SetLayout(this.parent._mbase.getLeft(),this.parent._mbase.getTop(),this.parent._mwidth,this.parent._mheight);
// Centers the refresh panel: a width of 400 and a panel of 100 give left 150.
this.parent._pn_refresh.setLeft((int) ((this.parent._mwidth-this.parent._pn_refresh.getWidth())/(double)2));
// Yields once after the toolbar and base are resized, so they are laid out before the pages are
// measured.
Common.Sleep(ba,this,0);
this.state = 38;
return;

case 4:
//for
this.state = 11;
this.step26 = 1;
this.limit26 = _y;
_j = 0 ;
this.state = 39;
break;

case 6:
//C
this.state = 7;
break;

case 7:
//if
this.state = 10;
if ((_j)!=(_x)) { 
this.state = 9;
}
break;

case 9:
//C
this.state = 10;
// collect every other page after the current one
_l = _l + 1;
// Example: four pages with page 2 current gives _d = [2, 0, 1, 3].
_d[_l] = _j;
break;

case 10:
//C
this.state = 40;
break;

case 11:
//C
this.state = 12;
// _x is reused as the last object index, since _d already holds the current page. With no objects
// it is -1 and the object loop runs zero times.
_x = this.parent._m_objary.getSize()-1;
break;

case 12:
//for
this.state = 34;
this.step33 = 1;
this.limit33 = _y;
_j = 0 ;
this.state = 41;
break;

case 14:
//C
this.state = 15;
_tsv = new ScrollViewWrapper();
_tsv.setObject((ScrollView)(this.parent._pagelist.Get((int)(this.parent._pageindex[_d[_j]]))));
_tsv.setWidth(this.parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = new PanelWrapper();
_tsvp.setObject((ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = new PanelWrapper();
_tsvp2.setObject((ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject()));
_t = _tsvp2.getTop();
_tsvp.setWidth(this.parent._mwidth);
_p = new PanelWrapper();
_p.setObject((ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(this.parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(this.parent._mwidth);
_l = Common.DipToCurrent((int) (5));
// Three equal labels share what is left after 120dip for the fourth label and 25dip of gaps.
// Example at scale 1 and width 400: (400-145)/3.1 = 82, with labels at 5, 92 and 179.
_w = (int) ((this.parent._mwidth-Common.DipToCurrent((int) (120))-Common.DipToCurrent((int) (25)))/(double)3.1);
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (1)).getObject()));
_lab.SetLayout((int) (_l+_w+_l),Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (2)).getObject()));
_lab.SetLayout((int) (_l+_w+_l+_w+_l),Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (3)).getObject()));
_lab.setLeft((int) (this.parent._mwidth-Common.DipToCurrent((int) (120))-_l));
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_p.GetView((int) (4)).getObject()));
_img.setLeft((int) (this.parent._mwidth-Common.DipToCurrent((int) (30))-_l));
// The expansion panel sits 45dip above the grid panel, which keeps its own top.
_p.setTop((int) (_t-Common.DipToCurrent((int) (45))));
_l = (int) (this.parent._mwidth*0.5);
_but = new ButtonWrapper();
_but.setObject((Button)(this.parent._buttombar1.GetView((int) (0)).getObject()));
// Each button takes half the width, and the 1px offset leaves a line at the top of the 50dip bar.
_but.SetLayout((int) (0),(int) (1),_l,(int) (Common.DipToCurrent((int) (50))-1));
_but = new ButtonWrapper();
_but.setObject((Button)(this.parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),(int) (_l),(int) (Common.DipToCurrent((int) (50))-1));
this.parent._buttombar1.SetLayout((int) (0),(int) (this.parent._mheight-Common.DipToCurrent((int) (50))),this.parent._mwidth,Common.DipToCurrent((int) (50)));
// The scroll panel below is made just tall enough to end at the bottom of this grid panel.
_tsvp2.SetLayout((int) (0),_t,this.parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize(this.parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (1)).getTag());
_mgrid._resize(this.parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (2)).getTag());
_mgrid._resize(this.parent._mwidth,_theight);
_tsv.getPanel().setHeight((int) (_t+_theight));
// Incremented before each use, so the first view read is index 0.
_mtabindex = -1;
_t = (int) (Double.parseDouble(this.parent._mtopspace[(int) (0)])*_mscale);
_l = 0;
break;

case 15:
//for
this.state = 27;
this.step73 = 1;
this.limit73 = _x;
_i = 0 ;
this.state = 43;
break;

case 17:
//C
this.state = 18;
// one tab-separated row per object: height, widths and gaps as fractions of the width
_c = Common.Regex.Split("\t",BA.ObjectToString(this.parent._m_objary.Get(_i)));
// The height is multiplied by the density scale to get pixels, and the row spacing in field 35 is
// scaled the same way.
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (31)]));
_w = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (2)]));
_w2 = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (33)]));
_w1 = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (3)]));
_w3 = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (34)]));
break;

case 18:
//if
this.state = 23;
// Wraps when the gap, label, combobox and both trailing gaps no longer fit in the width.
if ((_l+_w+_w1+_z+_w2+_w3>this.parent._mwidth)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
//C
this.state = 23;
// start a new row
_t = (int) (_t+_h+(Double.parseDouble(_c[(int) (35)])*_mscale));
_l = _z;
break;

case 22:
//C
this.state = 23;
_l = (int) (_l+_z);
break;

case 23:
//if
this.state = 26;
if (_w>0) { 
this.state = 25;
}
break;

case 25:
//C
this.state = 26;
// A view index is used for a label only when its width is positive. So the children of _tsvp must
// run label (if any), then combobox, in the same order as the rows.
_mtabindex+=1;
_lab = new LabelWrapper();
_lab.setObject((TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
break;

case 26:
//C
this.state = 44;
_mtabindex+=1;
_cob = (erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
break;

case 27:
//if
this.state = 30;
// The approval image is placed only when _mapprovedxy has more than three entries.
if (this.parent._mapprovedxy.length>3) { 
this.state = 29;
}
break;

case 29:
//C
this.state = 30;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(this.parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.SetLayout((int) (this.parent._mwidth*0.42),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
break;

case 30:
//if
this.state = 33;
// Only the first entry of _d, the current page, sizes the pager and yields. This lays it out
// before the other pages are touched.
if ((_j==0)) { 
this.state = 32;
}
break;

case 32:
//C
this.state = 33;
this.parent._mviewpager.SetLayout((int) (0),this.parent._mloadtop,this.parent._mwidth,_h2);
Common.Sleep(ba,this,(int) (0));
this.state = 45;
return;

case 45:
//C
this.state = 33;
break;

case 33:
//C
this.state = 42;
break;

case 34:
//C
this.state = 37;
break;

case 36:
//C
this.state = 37;
this.catchState = 0;
// Any exception inside the try ends the whole resize here after logging. A row with fewer than 36
// fields is one such case, and pages not yet reached keep their old layout.
Common.LogImpl("1376424",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 37:
//C
this.state = -1;
this.catchState = 0;
break;

case 38:
//C
this.state = 4;
_i = (int) (0);
_j = (int) (0);
_h = (int) (0);
_l = (int) (0);
_w = (int) (0);
_w1 = (int) (0);
_w2 = (int) (0);
_w3 = (int) (0);
_t = (int) (0);
_x = (int) (0);
_y = (int) (0);
_z = (int) (0);
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
// screen density scale
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = (int) (0);
_tsv = new ScrollViewWrapper();
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Example: a height of 800 at scale 1 gives a grid height of 655 and a pager height of 700.
_theight = (int) (this.parent._mheight-Common.DipToCurrent((int) (100))-Common.DipToCurrent((int) (45)));
this.parent._mloadtop = Common.DipToCurrent((int) (50));
_h2 = (int) (this.parent._mheight-this.parent._mloadtop-Common.DipToCurrent((int) (50)));
_y = (int) (this.parent._pageindex.length-1);
_d = new int[this.parent._pageindex.length];
// the current page is laid out first
_x = this.parent._mviewpager.getCurrentPage();
_d[(int) (0)] = _x;
_l = (int) (0);
break;

case 39:
//C
this.state = 11;
// The upper limit is inclusive, so a limit of -1 runs no iterations.
if (step26 > 0 && _j <= limit26 || step26 < 0 && _j >= limit26) this.state = 6;
break;

case 40:
//C
this.state = 39;
_j = (int) (_j + step26 );
break;

case 41:
//C
this.state = 34;
if (step33 > 0 && _j <= limit33 || step33 < 0 && _j >= limit33) this.state = 14;
break;

case 42:
//C
this.state = 41;
_j = (int) (_j + step33 );
break;

case 43:
//C
this.state = 27;
if (step73 > 0 && _i <= limit73 || step73 < 0 && _i >= limit73) this.state = 17;
break;

case 44:
//C
this.state = 43;
_i = (int) (_i + step73 );
break;

default:
break;
}
}
catch (Exception e) {
	// With catchState 0 there is no handler, so the exception propagates. Otherwise control jumps
	// to the handler state and the exception is kept for LastException.
	if (catchState == 0)
		throw e;
	state = catchState;
	ba.setLastException(e);
}
}
    }
}

public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {

    public ResumableSub_timer_refresh_Tick(invg03 parent) {
        this.parent = parent;
    }
    invg03 parent;

    @Override
    public void resume(BA _ba, Object[] result) throws Exception {

        // Each case is one step of the resumable sub. Returning after Sleep or WaitFor saves the
        // next state, and resume re-enters the switch there. catchState names the case that
        // handles an exception thrown inside the try region.
        while (true) {
            try {
            switch (state) {
                case -1:
                    return;
                case 0:
                    state = 1;
                    if (true) break;

                case 1:
                    state = 22;
                    catchState = 21;
                    state = 3;
                    if (true) break;

                case 3:
                    state = 4;
                    catchState = 21;
                    if (true) break;

                case 4:
                    state = 19;
                    // _mwaitrefresh drives the spinner. A value of 0 or more means still waiting,
                    // and -1 means the wait is over and the refresh panel should close.
                    if (parent._mwaitrefresh<0) { 
                        state = 6;
                    }
                    else {
                        state = 12;
                    }
                    if (true) break;

                case 6:
                    state = 7;
                    // The close-out runs only while _mdropdown is set. Otherwise the tick does
                    // nothing and the timer keeps running.
                    if (parent._mdropdown) { 
                        state = 9;
                        if (true) break;
                    }

                case 7:
                    state = 10;
                    if (true) break;

                case 9:
                    state = 10;
                    // The flag is cleared and the timer stopped before the first Sleep, so no
                    // later tick can start the close-out again while the animations run.
                    parent._mdropdown = false;
                    parent._timer_refresh.setEnabled(false);
                    parent._starty = parent._endy;
                    parent._endy = (int) (0);
                    // Each Sleep(1) yields to the message loop, so the previous layout change is
                    // processed before the next one starts.
                    Common.Sleep(_ba, this, 1);
                    this.state = 23;
                    return;
                case 23:
                    this.state = 10;
                    parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
                    Common.Sleep(_ba, this, 1);
                    this.state = 24;
                    return;
                case 24:
                    this.state = 10;
                    // Slides the panel up to 10dip beyond its own height above the top, so it is
                    // fully out of view.
                    parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),-parent._mrefreshtop-Common.DipToCurrent(10),parent._mrefreshtop,parent._mrefreshtop);
                    Common.Sleep(_ba, this, 1);
                    this.state = 25;
                    return;
                case 25:
                    this.state = 10;
                    // Resets the icon rotation to 0 and turns pager swiping back on before the
                    // toast is shown.
                    erppublic._rotation(_ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._iv_refresh.getObject()),"",(float) (0));
                    parent._mviewpager.setPagingEnabled(true);
                    parent._merp._toastmessageshow2("已刷新",false);
                    if (true) break;

                case 10:
                    this.state = 19;
                    if (true) break;

                case 12:
                    this.state = 13;
                    // Each tick adds 30 to the counter and turns the icon to that value. Starting
                    // at 0 with _mmaxwait 300, the counter reaches 330 after 11 ticks. The next
                    // tick sees 330 > 300 and sets -1, and the tick after that closes the panel.
                    if (parent._mwaitrefresh>parent._mmaxwait) { 
                        state = 15;
                        if (true) break;
                    }

                case 13:
                    this.state = 18;
                    parent._mwaitrefresh = parent._mwaitrefresh + 30;
                    erppublic._rotation(_ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._iv_refresh.getObject()),"",(float) (parent._mwaitrefresh));
                    if (true) break;

                case 15:
                    this.state = 18;
                    parent._mwaitrefresh = -1;
                    if (true) break;

                case 18:
                    this.state = 19;
                    if (true) break;

                case 19:
                    this.state = 22;
                    if (true) break;

                case 21:
                    this.state = 22;
                    this.catchState = 0;
                    // An exception in a tick is logged and ends that tick only. The catch path
                    // does not touch the timer.
                    erppublic._logerror2(_ba,Common.LastException(_ba));
                    if (true) break;

                case 22:
                    this.state = -1;
                    this.catchState = 0;
                    if (true) break;
                }
            } catch (Exception e) {
                // With catchState 0 the exception propagates to the caller. Otherwise it is stored
                // as LastException, and the loop continues at the handler case.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                _ba.setLastException(e);
            }
        }
    }
}
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {

    public ResumableSub_ToLoadGrid(invg03 parent,String _mno) {
        this.parent = parent;
		this._mno = _mno;
    }
    invg03 parent;
	String _mno;
	anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
	erprun _run = null;
	erpgrid _mgrid = null;
	int _mlastleft = 0;
	int _mlasttop = 0;
	String _vbback = "";
	String _resustr = "";
	String[] _e = null;
	String[] _c = null;
    @Override
    public void resume(BA _ba, Object[] result) throws Exception {

        while (true) {
            try {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);return;
                case 0:
                    state = 1;

                    _sb = new StringBuilderWrapper();
                    _run = new erprun();
                    if (true) break;

                case 1:
                    state = 18;
                    catchState = 17;
                    state = 3;
                    if (true) break;

                case 3:
                    state = 4;
                    catchState = 17;
                    _mgrid = new erpgrid();
                    _mlastleft = 0;
                    _mlasttop = 0;
                    // request parameters are separated by Chr(8)
                    _vbback = BA.ObjectToString(Common.Chr((int) (8)));
                    _sb.Initialize();
                    // Every field, including the first, is preceded by Chr(8), so the first field
                    // the receiver splits off is empty. The three groups below read _mgridary
                    // entries 1-3, 31-33 and 61-63. _mgridary therefore needs at least 64
                    // elements, or this throws and the sub returns false.
                    _sb.Append(_vbback).Append(BA.NumberToString(1));
                    _sb.Append(_vbback).Append(_mno);
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append(parent._mshowbackstr);
                    _sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
                    _sb.Append(_vbback).Append(BA.NumberToString(0));
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
                    _sb.Append(_vbback).Append("1,");
                    _sb.Append(_vbback).Append("INVCD");
                    _sb.Append(_vbback).Append("CD001=?");
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (31)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (32)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (33)]);
                    _sb.Append(_vbback).Append("1,");
                    _sb.Append(_vbback).Append("INVCC");
                    _sb.Append(_vbback).Append("CC001=?");
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (61)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (62)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (63)]);
                    _sb.Append(_vbback).Append("1,");
                    _sb.Append(_vbback).Append("INVCG");
                    _sb.Append(_vbback).Append("CG001=?");
                    _run._initialize(_ba);
                    Common.WaitFor("complete", _ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
                    this.state = 19;
                    return;
                case 19:
                    this.state = 4;
                    _resustr = (String) result[0];
                    if (true) break;

                case 4:
                    this.state = 11;
                    // A reply shorter than 20 characters is not treated as grid data. If it is
                    // longer than 5 characters, it is shown to the user as a message and then
                    // replaced.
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
                    parent._merp._toastmessageshow2(_resustr,true);
                    // Three separators plus the appended "\b " split into "", "", "", "", " ", so
                    // all three grids get an empty row instead of the message text.
                    _resustr = BA.ObjectToString(Common.Chr((int) (8)))+BA.ObjectToString(Common.Chr((int) (8)))+BA.ObjectToString(Common.Chr((int) (8)));
                    if (true) break;

                case 10:
                    this.state = 11;
                    if (true) break;

                case 11:
                    this.state = 12;
                    // The trailing Chr(8) and space keep the split from dropping empty trailing
                    // fields, so each segment of the reply gets its own slot. For example,
                    // "a\bb\bc" plus "\b " splits into "a", "b", "c", " ". A reply of "" splits
                    // into only "" and " ", which the length check below replaces.
                    _e = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+BA.ObjectToString(Common.Chr((int) (8)))+" ");
                    if (true) break;

                case 12:
                    this.state = 15;
                    // This makes sure indices 0 to 2 exist before the three grids read them.
                    if (_e.length<3) { 
                        this.state = 14;
                    }if (true) break;

                case 14:
                    this.state = 15;
                    _e = new String[3];
                    Arrays.fill(_e,"");
                    if (true) break;

                case 15:
                    this.state = 18;
                    _c = new String[0];
                    Arrays.fill(_c,"");
                    _c = Regex.Split("\t",_e[(int) (0)]);
                    // Child views 0, 1 and 2 of _svp2 must carry an erpgrid as their tag. Segment
                    // n of the reply fills grid n with one row built from its tab-separated
                    // fields.
                    _mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
                    _mlastleft = _mgrid._getleftcol();
                    _mlasttop = _mgrid._gettoprow();
                    // The column and row scroll positions are read before the reload and restored
                    // after it, so a refresh keeps the user's view in place. Redraw is off while
                    // the rows change.
                    _mgrid._setredraw(false);
                    _mgrid._setrows(1);
                    _mgrid._addrow(_c);
                    _mgrid._setredraw(true);
                    _mgrid._setleftcol(_mlastleft);
                    _mgrid._settoprow(_mlasttop);
                    _c = Regex.Split("\t",_e[(int) (1)]);
                    _mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
                    _mlastleft = _mgrid._getleftcol();
                    _mlasttop = _mgrid._gettoprow();
                    _mgrid._setredraw(false);
                    _mgrid._setrows(1);
                    _mgrid._addrow(_c);
                    _mgrid._setredraw(true);
                    _mgrid._setleftcol(_mlastleft);
                    _mgrid._settoprow(_mlasttop);
                    _c = Regex.Split("\t",_e[(int) (2)]);
                    _mgrid = (erpgrid)(parent._svp2.GetView((int) (2)).getTag());
                    _mlastleft = _mgrid._getleftcol();
                    _mlasttop = _mgrid._gettoprow();
                    _mgrid._setredraw(false);
                    _mgrid._setrows(1);
                    _mgrid._addrow(_c);
                    _mgrid._setredraw(true);
                    _mgrid._setleftcol(_mlastleft);
                    _mgrid._settoprow(_mlasttop);
                    // Returns true when all three grids were filled. Any exception is logged, and
                    // the sub returns false.
                    Common.ReturnFromResumableSub(this,true);
                    return;
                case 17:
                    this.state = 18;
                    this.catchState = 0;
                    erppublic._logerror2(_ba,Common.LastException(_ba));
                    Common.ReturnFromResumableSub(this,false);
                    return;

                case 18:
                    this.state = -1;
                    this.catchState = 0;
                    if (true) break;
                }
            } catch (Exception e) {
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                _ba.setLastException(e);
            }
        }
    }
}
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {

    public ResumableSub_ToolBar1_click(invg03 parent,String _key,boolean _islong) {
        this.parent = parent;
		this._key = _key;
		this._islong = _islong;
    }
    invg03 parent;
	String _key;
	boolean _islong;
	anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	boolean _result = false;
	erpcodebar _mscancodebar = null;
	String _resustr = "";
	erpcodebar3 _mscancodebar3 = null;
	int _answer = 0;
    @Override
    public void resume(BA _ba, Object[] result) throws Exception {

        while (true) {
            try {
            switch (state) {
                case -1:
                    return;
                case 0:
                    state = 1;
                    if (true) break;

                case 1:
                    state = 42;
                    catchState = 41;
                    state = 3;
                    if (true) break;

                case 3:
                    state = 4;
                    catchState = 41;
                    if (true) break;

                case 4:
                    this.state = 39;
                    // Keys other than these five reach the end and do nothing. _islong is passed
                    // on only to Brow and More.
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
                            this.state = 27;
                            break;
                        }
                    }
                    if (true) break;

                case 6:
                    this.state = 39;
                    parent._cmdnew(false);
                    if (true) break;

                case 8:
                    this.state = 39;
                    parent._cmdbrow("","",_islong);
                    if (true) break;

                case 10:
                    this.state = 39;
                    parent._openmenu(_islong);
                    if (true) break;

                case 12:
                    this.state = 13;
                    _rp = new RuntimePermissions();
                    // Camera permission is asked through the callback's "<event>_GetValue" sub,
                    // which must return a Boolean. Any other result fails the cast, and the error
                    // is logged.
                    Common.WaitFor("complete", _ba, this, Common.CallSubNew3(_ba,parent._mcallback,parent._meventname + "_GetValue","Permissions","android.permission.CAMERA"));
                    this.state = 43;
                    return;
                case 43:
                    this.state = 13;
                    _result = (Boolean) result[0];
                    if (true) break;

                case 13:
                    this.state = 25;
                    if (_result) { 
                        this.state = 15;
                    }
                    if (true) break;

                case 15:
                    this.state = 16;
                    if (true) break;

                case 16:
                    this.state = 21;
                    // erppublic._defascancodebar selects which scanner is used. Both return the
                    // scanned text, and an empty result is ignored.
                    if (erppublic._defascancodebar) { 
                        this.state = 18;
                    }
                    else {
                        this.state = 20;
                    }
                    if (true) break;

                case 18:
                    this.state = 21;
                    _mscancodebar = new erpcodebar();
                    _mscancodebar._initialize(_ba,parent,"");
                    Common.WaitFor("complete", _ba, this, _mscancodebar._stardscan());
                    this.state = 44;
                    return;
                case 44:
                    this.state = 21;
                    _resustr = (String) result[0];
                    if (true) break;

                case 20:
                    this.state = 21;
                    _mscancodebar3 = new erpcodebar3();
                    _mscancodebar3._initialize(_ba,parent,"");
                    Common.WaitFor("complete", _ba, this, _mscancodebar3._stardscan());
                    this.state = 45;
                    return;
                case 45:
                    this.state = 21;
                    _resustr = (String) result[0];
                    if (true) break;

                case 21:
                    this.state = 24;
                    if (_resustr.length()>0) { 
                        this.state = 23;
                    }if (true) break;

                case 23:
                    this.state = 24;
                    parent._checkcodetype(_resustr);
                    if (true) break;

                case 24:
                    this.state = 25;
                    if (true) break;

                case 25:
                    this.state = 39;
                    if (true) break;

                case 27:
                    this.state = 28;
                    if (true) break;

                case 28:
                    this.state = 35;
                    // Only _m_isedit values from 1 to 126 count as unsaved edits and trigger the
                    // prompt. Values of 0, negatives and 127 go straight to the Back handling.
                    if (parent._m_isedit>0 && parent._m_isedit<127) { 
                        this.state = 30;
                    }
                    if (true) break;

                case 30:
                    this.state = 31;
                    Common.WaitFor("complete", _ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(_ba,"erp_msgbox16"),Common.True));
                    this.state = 46;
                    return;
                case 46:
                    this.state = 31;
                    _answer = (Integer) result[0];
                    if (true) break;

                case 31:
                    this.state = 34;
                    // Choosing Cancel ends the click here. _cmdcancel is not called, and the
                    // callback is not told about Back.
                    if (_answer==parent._merp._cancel) { 
                        this.state = 33;
                    }
                    if (true) break;

                case 33:
                    this.state = 34;
                    return;

                case 34:
                    this.state = 35;
                    // _cmdcancel(true) runs before the callback hears about Back.
                    parent._cmdcancel(true);
                    if (true) break;

                case 35:
                    this.state = 38;
                    // The Back event is raised only if the callback has an "<event>_Click" sub
                    // taking exactly two parameters. It is called with "ToolBar" and "Back".
                    if (B4XViewWrapper.XUI.SubExists(_ba,parent._mcallback,parent._meventname + "_Click",2)) { 
                        this.state = 37;
                    }
                    if (true) break;

                case 37:
                    this.state = 38;
                    Common.CallSubNew3(_ba,parent._mcallback,parent._meventname + "_Click","ToolBar","Back");
                    if (true) break;

                case 38:
                    this.state = 39;
                    if (true) break;

                case 39:
                    this.state = 42;
                    if (true) break;

                case 41:
                    this.state = 42;
                    this.catchState = 0;
                    erppublic._logerror2(_ba,Common.LastException(_ba));
                    if (true) break;

                case 42:
                    this.state = -1;
                    this.catchState = 0;
                    if (true) break;
                }
            } catch (Exception e) {
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                _ba.setLastException(e);
            }
        }
    }
}

	// Uploads a file (Base64 encoded) together with its grid/field metadata and the
	// encrypted connection settings to the server; returns the server's reply or error message.
	public static class ResumableSub_UpFile extends BA.ResumableSub {
		String _mkey = "";
		byte[] _d = null;
		StringUtils _su = null;
		String _mfiledatetime = "";
		long _t = 0L;
		Map _mmap = null;
		JSONParser.JSONGenerator _json = null;
		String _result = "";
		String _msql = "";
		StringBuilderWrapper _sb = null;
		httpjob _aspjob = null;
		httpjob _hjop = null;
		invg03 parent;
		String _gridname;
		String _fieldsname;
		String _mpath;
		String _mfilename;
		int _width;
		int _height;
		String _mloadfieldskey;
		String _thekey;
		String _mcreatedate;
		String _mprogramid;

		public ResumableSub_UpFile(invg03 parent, String gridname, String fieldsname, String mpath, String mfilename,
				int width, int height, String mloadfieldskey, String thekey, String mcreatedate, String mprogramid) {
			this.parent = parent;
			_gridname = gridname;
			_fieldsname = fieldsname;
			_mpath = mpath;
			_mfilename = mfilename;
			_width = width;
			_height = height;
			_mloadfieldskey = mloadfieldskey;
			_thekey = thekey;
			_mcreatedate = mcreatedate;
			_mprogramid = mprogramid;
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
								_mkey = "";
								_d = new byte[0];
								_su = new StringUtils();
								_mfiledatetime = "";
								_t = 0L;
								_mmap = new Map();
								_json = new JSONParser.JSONGenerator();
								_result = "";
								_msql = "";
								_sb = new StringBuilderWrapper();
								continue;
							case 1:
								// try
								state = 22;
								catchState = 21;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 21;
								// the current year is the key for the connection settings
								_mkey = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
								_sb.Initialize();
								_sb.Append("\t").Append(erppublic._aspnetmssql);
								_sb.Append("\t").Append(erppublic._openservermdb);
								_sb.Append("\t").Append(erppublic._openservername);
								_sb.Append("\t").Append(erppublic._openserverpwd);
								_sb.Append("\t").Append(erppublic._aspnetmssql);
								_sb.Append("\t").Append(erppublic._openusermdb);
								_sb.Append("\t").Append(erppublic._openusername);
								_sb.Append("\t").Append(erppublic._openuserpwd);
								_sb.Append("\t").Append(BA.NumberToString(erppublic._applicatype));
								_sb.Append("\t").Append(erppublic._landinguserno);
								_sb.Append("\t").Append(erppublic._landinggroup);
								_sb.Append("\t").Append(erppublic._languagegrid);
								_sb.Append("\t").Append(BA.NumberToString(erppublic._languagesql));
								_sb.Append("\t").Append(erppublic._enterpriseno);
								_sb.Append("\t").Append(erppublic._landingusername);
								_sb.Append("\t").Append(BA.ObjectToString(erppublic._landingsuperuser));
								_sb.Append("\t").Append(BA.NumberToString(erppublic._biggbid));
								_sb.Append("\t").Append(BA.NumberToString(erppublic._maximumcount));
								_sb.Append("\t").Append(erppublic._landingworkno);
								_msql = _sb.ToString();
								_sb.Initialize();
								_msql = erppublic._textaddpwd(ba, _msql, _mkey, "UTF8");
								continue;
							case 4:
								state = 7;
								if (_mfilename.length() > 0) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								_d = Bit.InputStreamToBytes(File.OpenInput(_mpath, _mfilename).getObject());
								DateTime.setDateFormat("yyyy-MM-dd");
								DateTime.setTimeFormat("HH:mm:ss");
								_t = File.LastModified(_mpath, _mfilename);
								_mfiledatetime = DateTime.Date(_t) + " " + DateTime.Time(_t);
								Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence(erppublic._strformat(ba,
										"\u6b63\u5728\u4e0a\u4f20{0}\u6587\u6863...", _mfilename)), false);
								continue;
							case 7:
								state = 8;
								_mmap.Initialize();
								_mmap.Put("Sql", _msql);
								_mmap.Put("Grid", _gridname);
								_mmap.Put("Fields", _fieldsname);
								_mmap.Put("File", _mfilename);
								_mmap.Put("Width", _width);
								_mmap.Put("Height", _height);
								_mmap.Put("FieldsKey", _mloadfieldskey);
								_mmap.Put("Key", _thekey);
								_mmap.Put("CreateDate", _mcreatedate);
								_mmap.Put("FileDate", _mfiledatetime);
								_mmap.Put("ProgramID", _mprogramid);
								_mmap.Put("BackColor", -1);
								continue;
							case 8:
								state = 13;
								if (_d.length > 1) {
									state = 10;
									continue;
								}
								state = 12;
								continue;
							case 10:
								state = 13;
								_mmap.Put("Data", _su.EncodeBase64(_d));
								continue;
							case 12:
								state = 13;
								_mmap.Put("Data", "");
								continue;
							case 13:
								state = 14;
								_json.Initialize(_mmap);
								_aspjob = new httpjob();
								_aspjob._initialize(ba, "", parent);
								_aspjob._postbytes(erppublic._aspnetserver + "/UpFile.aspx",
										_json.ToString().getBytes("UTF8"));
								_aspjob._getrequest().SetContentType("application/json");
								_aspjob._getrequest().setTimeout(300000);
								Common.WaitFor("jobdone", ba, this, _aspjob);
								state = 26;
								return;
							case 14:
								state = 19;
								if (_hjop._success) {
									state = 16;
									continue;
								}
								state = 18;
								continue;
							case 16:
								state = 19;
								_result = _aspjob._getstring();
								continue;
							case 18:
								state = 19;
								_result = _aspjob._errormessage;
								continue;
							case 19:
								state = 22;
								_aspjob._release();
								continue;
							case 21:
								// catch
								state = 22;
								catchState = 0;
								Common.LogImpl("5242965", erppublic._logerror2(ba, Common.LastException(ba)), 0);
								continue;
							case 22:
								state = 25;
								catchState = 0;
								if (_mfilename.length() > 0) {
									state = 24;
								}
								continue;
							case 24:
								state = 25;
								Common.ProgressDialogHide();
								continue;
							case 25:
								state = -1;
								Common.ReturnFromResumableSub(this, _result);
								return;
							case 26:
								// resumed after JobDone
								state = 14;
								_hjop = (httpjob) result[0];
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

    public static class ResumableSub_UpFile2 extends BA.ResumableSub {
        invg03 parent;

        String key = "";
        byte[] fileBytes = null;
        StringUtils stringUtils = null;
        String fileDateTime = "";
        long fileTime = 0L;
        Map params = null;
        JSONParser.JSONGenerator jsonGenerator = null;
        String result = "";
        String sql = "";
        StringBuilderWrapper connectionBuilder = null;
        String recordKey = "";
        String createDate = "";
        String remarks = "";
        erprun run = null;
        String defaultRemark = "";
        erpinput input = null;
        erppublic._ftypereturn dialogResult = null;
        httpjob aspJob = null;
        httpjob completedJob = null;

        public ResumableSub_UpFile2(invg03 parent, String gridName0, String fieldsName0, String path0, String fileName0, int width0, int height0, String loadFieldsKey0, String programId0) {
            this.parent = parent;
            this.gridName = gridName0;
            this.fieldsName = fieldsName0;
            this.path = path0;
            this.fileName = fileName0;
            this.width = width0;
            this.height = height0;
            this.loadFieldsKey = loadFieldsKey0;
            this.programId = programId0;
        }

        String gridName;
        String fieldsName;
        String path;
        String fileName;
        int width;
        int height;
        String loadFieldsKey;
        String programId;

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            this.key = "";
                            this.fileBytes = new byte[0];
                            this.stringUtils = new StringUtils();
                            this.fileDateTime = "";
                            this.fileTime = 0L;
                            this.params = new Map();
                            this.jsonGenerator = new JSONParser.JSONGenerator();
                            this.result = "";
                            this.sql = "";
                            this.connectionBuilder = new StringBuilderWrapper();
                            this.recordKey = "";
                            this.createDate = "";
                            this.remarks = "";
                            continue;
                        case 1:
                            // try
                            this.state = 36;
                            this.catchState = 35;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 35;
                            this.recordKey = parent._getobjectvalue("CB001", (byte) (0));
                            this.run = new erprun();
                            this.run._initialize(ba);
                            this.defaultRemark = "";
                            Common.WaitFor("complete", ba, this, run._readprivatedata(false, parent._m_programid, BA.NumberToString(23), "", ""));
                            this.state = 40;
                            return;
                        case 40:
                            this.state = 4;
                            this.defaultRemark = (String) args[0];
                            this.input = new erpinput();
                            this.input._initialize(ba, parent, "");
                            Common.WaitFor("complete", ba, this, input._show("请输入图档备注信息", (byte) (0), 1, "", "", "", 0, defaultRemark, "", "", false, "", "", "", "", "", Common.Null));
                            this.state = 41;
                            return;
                        case 41:
                            this.state = 4;
                            this.dialogResult = (erppublic._ftypereturn) args[0];
                            continue;
                        case 4:
                            // if
                            this.state = 11;
                            if (dialogResult.Sure) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;
                            this.remarks = dialogResult.ReturnStr;
                            continue;
                        case 7:
                            // if
                            this.state = 10;
                            if (remarks.length() > 0) {
                                this.state = 9;
                            }
                            continue;
                        case 9:
                            this.state = 10;
                            run._saveprivatedata(false, parent._m_programid, BA.NumberToString(23), remarks, "");
                            continue;
                        case 10:
                            this.state = 11;
                            continue;
                        case 11:
                            this.state = 12;
                            Common.WaitFor("complete", ba, this, run._asp1(BA.NumberToString(0), (byte) 1, "SELECT CreateDate FROM INVCB WHERE CB001=@0", "\t" + recordKey));
                            this.state = 42;
                            return;
                        case 42:
                            this.state = 12;
                            this.createDate = (String) args[0];
                            continue;
                        case 12:
                            // if
                            this.state = 17;
                            if (createDate.length() == 0) {
                                this.state = 14;
                            }
                            continue;
                        case 14:
                            // return
                            this.state = 17;
                            Common.ReturnFromResumableSub(this, this.result);
                            return;
                        case 17:
                            this.state = 18;
                            this.key = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
                            // tab-separated connection settings, encrypted with the current year as key
                            this.connectionBuilder.Initialize();
                            this.connectionBuilder.Append(("\t")).Append(erppublic._aspnetmssql).Append(("\t")).Append(erppublic._openservermdb).Append(("\t")).Append(erppublic._openservername).Append(("\t")).Append(erppublic._openserverpwd).Append(("\t")).Append(erppublic._aspnetmssql).Append(("\t")).Append(erppublic._openusermdb).Append(("\t")).Append(erppublic._openusername).Append(("\t")).Append(erppublic._openuserpwd).Append(("\t")).Append(BA.NumberToString(erppublic._applicatype)).Append(("\t")).Append(erppublic._landinguserno).Append(("\t")).Append(erppublic._landinggroup).Append(("\t")).Append(erppublic._languagegrid).Append(("\t")).Append(BA.NumberToString(erppublic._languagesql)).Append(("\t")).Append(erppublic._enterpriseno).Append(("\t")).Append(erppublic._landingusername).Append(("\t")).Append(BA.ObjectToString(erppublic._landingsuperuser)).Append(("\t")).Append(BA.NumberToString(erppublic._biggbid)).Append(("\t")).Append(BA.NumberToString(erppublic._maximumcount)).Append(("\t")).Append(erppublic._landingworkno);
                            sql = connectionBuilder.ToString();
                            connectionBuilder.Initialize();
                            sql = erppublic._textaddpwd(ba, sql, key, "UTF8");
                            continue;
                        case 18:
                            // if
                            this.state = 21;
                            if (fileName.length() > 0) {
                                this.state = 20;
                            }
                            continue;
                        case 20:
                            this.state = 21;
                            fileBytes = Bit.InputStreamToBytes(File.OpenInput(path, fileName).getObject());
                            DateTime.setDateFormat("yyyy-MM-dd");
                            DateTime.setTimeFormat("HH:mm:ss");
                            fileTime = File.LastModified(path, fileName);
                            fileDateTime = DateTime.Date(fileTime) + " " + DateTime.Time(fileTime);
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence(erppublic._strformat(ba, "正在上传{0}文档...", fileName)), false);
                            continue;
                        case 21:
                            this.state = 22;
                            params.Initialize();
                            params.Put("Sql", sql);
                            params.Put("Grid", gridName);
                            params.Put("Fields", remarks);
                            params.Put("File", fileName);
                            params.Put("Width", width);
                            params.Put("Height", height);
                            params.Put("FieldsKey", loadFieldsKey);
                            params.Put("Key", recordKey);
                            params.Put("CreateDate", createDate);
                            params.Put("FileDate", fileDateTime);
                            params.Put("ProgramID", programId);
                            params.Put("BackColor", -1);
                            continue;
                        case 22:
                            // if
                            this.state = 27;
                            if (fileBytes.length > 1) {
                                this.state = 24;
                            } else {
                                this.state = 26;
                            }
                            continue;
                        case 24:
                            this.state = 27;
                            params.Put("Data", stringUtils.EncodeBase64(fileBytes));
                            continue;
                        case 26:
                            this.state = 27;
                            params.Put("Data", "");
                            continue;
                        case 27:
                            this.state = 28;
                            jsonGenerator.Initialize(params);
                            aspJob = new httpjob();
                            aspJob._initialize(ba, "", parent);
                            aspJob._postbytes(erppublic._aspnetserver + "/UpFile.aspx", jsonGenerator.ToString().getBytes("UTF8"));
                            aspJob._getrequest().SetContentType("application/json");
                            aspJob._getrequest().setTimeout((int) (5 * 60 * 1000));
                            Common.WaitFor("jobdone", ba, this, aspJob);
                            this.state = 43;
                            return;
                        case 43:
                            this.state = 28;
                            this.completedJob = (httpjob) args[0];
                            continue;
                        case 28:
                            // if
                            this.state = 33;
                            if (completedJob._success) {
                                this.state = 30;
                            } else {
                                this.state = 32;
                            }
                            continue;
                        case 30:
                            this.state = 33;
                            result = aspJob._getstring();
                            continue;
                        case 32:
                            this.state = 33;
                            result = aspJob._errormessage;
                            continue;
                        case 33:
                            this.state = 36;
                            aspJob._release();
                            continue;
                        case 35:
                            // catch
                            this.state = 36;
                            this.catchState = 0;
                            Common.LogImpl("5177452", erppublic._logerror2(ba, Common.LastException(ba)), 0);
                            continue;
                        case 36:
                            this.state = 39;
                            this.catchState = 0;
                            if (fileName.length() > 0) {
                                this.state = 38;
                            }
                            continue;
                        case 38:
                            this.state = 39;
                            Common.ProgressDialogHide();
                            continue;
                        case 39:
                            // return
                            this.state = -1;
                            Common.ReturnFromResumableSub(this, this.result);
                            return;
                        default:
                            continue;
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
    public static class ResumableSub_UpFile3 extends BA.ResumableSub {
        public ResumableSub_UpFile3(com.pelrador.inv.invg03 parent,String _gridname,String _fieldsname,String _mpath,String _mfilename,int _width,
                int _height,String _mloadfieldskey,String _mprogramid) {
            this.parent = parent;
        this._gridname = _gridname;
        this._fieldsname = _fieldsname;
        this._mpath = _mpath;
        this._mfilename = _mfilename;
        this._width = _width;
        this._height = _height;
        this._mloadfieldskey = _mloadfieldskey;
        this._mprogramid = _mprogramid;
        }
        com.pelrador.inv.invg03 parent;
        String _gridname;
        String _fieldsname;
        String _mpath;
        String _mfilename;
        int _width;
        int _height;
        String _mloadfieldskey;
        String _mprogramid;
        String _mkey = "";
        byte[] _b = null;
        anywheresoftware.b4a.objects.StringUtils _su = null;
        String _mfiledatetime = "";
        long _timedate = 0L;
        anywheresoftware.b4a.objects.collections.Map _aspdata = null;
        anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
        String _result = "";
        String _msql = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sqla = null;
        String _thekey = "";
        String _mcreatedate = "";
        String _mremarks = "";
        anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
        int _metadata_key_video_height = 0;
        int _metadata_key_video_width = 0;
        Object _o = null;
        erprun _run = null;
        String _message = "";
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        httpjob _aspjob = null;
        httpjob _j = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        state = 1;
                        _mkey = "";
                        _b = new byte[(int) (0)];
                        _su = new anywheresoftware.b4a.objects.StringUtils();
                        _mfiledatetime = "";
                        _timedate = 0L;
                        _aspdata = new anywheresoftware.b4a.objects.collections.Map();
                        _json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
                        _result = "";
                        _msql = "";
                        _sqla = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                        _thekey = "";
                        _mcreatedate = "";
                        _mremarks = "";
                        _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
                        // MediaMetadataRetriever keys for the video height and width
                        _metadata_key_video_height = (int) (19);
                        _metadata_key_video_width = (int) (18);
                        _r.Target = _o = _r.CreateObject("android.media.MediaMetadataRetriever");
                        if (true) break;
                    case 1:
                        this.state = 6;
                        this.catchState = 5;
                        this.state = 3;
                        if (true) break;
                    case 3:
                        this.state = 6;
                        this.catchState = 5;
                        _r.RunMethod2("setDataSource",anywheresoftware.b4a.keywords.Common.File.Combine(_mpath,_mfilename),"java.lang.String");
                        _width = (int)(BA.ObjectToNumber(_r.RunMethod2("extractMetadata",BA.NumberToString(_metadata_key_video_width),"java.lang.int")));
                        _height = (int)(BA.ObjectToNumber(_r.RunMethod2("extractMetadata",BA.NumberToString(_metadata_key_video_height),"java.lang.int")));
                        if (true) break;

                case 5:
                // the size could not be read
                this.state = 6;
                this.catchState = 0;
                _width = (int) (0);
                _height = (int) (0);
                 if (true) break;

                case 6:
                this.state = 47;
                this.catchState = 0;
                this.catchState = 46;
                this.state = 8;
                if (true) break;

                case 8:
                this.state = 9;
                this.catchState = 46;
                _thekey = parent._getobjectvalue("CB001",(byte) 0);
                _run = new erprun();
                _run._initialize(ba);
                _message = "";
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._readprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,BA.NumberToString(23),"",""));
                this.state = 51;
                return;
                case 51:
                this.state = 9;
                _message = (String) result[0];
                _minput = new erpinput();
                _minput._initialize(ba,parent,"");
                // ask for the remarks, prefilled with the last saved ones
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _minput._show("请输入图档备注信息",(byte) 0,(int) (1),"","","",(int) (0),_message,"","",anywheresoftware.b4a.keywords.Common.False,"","","","","",anywheresoftware.b4a.keywords.Common.Null));
                this.state = 52;
                return;
                case 52:
                this.state = 9;
                _resu = (erppublic._ftypereturn) result[0];
                if (true) break;

                case 9:
                this.state = 16;
                if (_resu.Sure==anywheresoftware.b4a.keywords.Common.True) { 
                this.state = 11;
                }if (true) break;

                case 11:
                this.state = 12;
                _mremarks = _resu.ReturnStr;
                if (true) break;

                case 12:
                this.state = 15;
                if (_mremarks.length()>0) { 
                this.state = 14;
                }if (true) break;

                case 14:
                this.state = 15;
                _run._saveprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,BA.NumberToString(23),_mremarks,"");
                 if (true) break;

                case 15:
                this.state = 16;
                 if (true) break;

                case 16:
                this.state = 17;
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CreateDate FROM INVCB WHERE CB001=@0","\t"+_thekey));
                this.state = 53;
                return;
                case 53:
                this.state = 17;
                _mcreatedate = (String) result[0];
                if (true) break;

                case 17:
                this.state = 22;
                if (_mcreatedate.length()==0) { 
                this.state = 19;
                }if (true) break;

                case 19:
                this.state = 22;
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);
                return;

                case 22:
                this.state = 23;
                // connection settings, tab separated and encrypted with the current year as key
                _mkey = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
                _sqla.Initialize();
                _sqla.Append("\t"+parent._erppublic._aspnetmssql);
                _sqla.Append("\t"+parent._erppublic._openservermdb);
                _sqla.Append("\t"+parent._erppublic._openservername);
                _sqla.Append("\t"+parent._erppublic._openserverpwd);
                _sqla.Append("\t"+parent._erppublic._aspnetmssql);
                _sqla.Append("\t"+parent._erppublic._openusermdb);
                _sqla.Append("\t"+parent._erppublic._openusername);
                _sqla.Append("\t"+parent._erppublic._openuserpwd);
                _sqla.Append("\t"+BA.NumberToString(parent._erppublic._applicatype));
                _sqla.Append("\t"+parent._erppublic._landinguserno);
                _sqla.Append("\t"+parent._erppublic._landinggroup);
                _sqla.Append("\t"+parent._erppublic._languagegrid);
                _sqla.Append("\t"+BA.NumberToString(parent._erppublic._languagesql));
                _sqla.Append("\t"+parent._erppublic._enterpriseno);
                _sqla.Append("\t"+parent._erppublic._landingusername);
                _sqla.Append("\t"+BA.ObjectToString(parent._erppublic._landingsuperuser));
                _sqla.Append("\t"+BA.NumberToString(parent._erppublic._biggbid));
                _sqla.Append("\t"+BA.NumberToString(parent._erppublic._maximumcount));
                _sqla.Append("\t"+parent._erppublic._landingworkno);
                _msql = _sqla.ToString();
                _sqla.Initialize();
                _msql = parent._erppublic._textaddpwd(ba,_msql,_mkey,"UTF8");
                if (true) break;

                case 23:
                this.state = 26;
                if (_mfilename.length()>0) { 
                this.state = 25;
                }if (true) break;

                case 25:
                this.state = 26;
                _b = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(_mpath,_mfilename).getObject());
                anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
                anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
                _timedate = anywheresoftware.b4a.keywords.Common.File.LastModified(_mpath,_mfilename);
                _mfiledatetime = anywheresoftware.b4a.keywords.Common.DateTime.Date(_timedate)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_timedate);
                anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"正在上传{0}文档...",_mfilename)),anywheresoftware.b4a.keywords.Common.False);
                 if (true) break;

                case 26:
                this.state = 27;
                _aspdata.Initialize();
                _aspdata.Put((Object)("Sql"),(Object)(_msql));
                _aspdata.Put((Object)("Grid"),(Object)(_gridname));
                _aspdata.Put((Object)("Fields"),(Object)(_mremarks));
                _aspdata.Put((Object)("File"),(Object)(_mfilename));
                _aspdata.Put((Object)("Width"),(Object)(_width));
                _aspdata.Put((Object)("Height"),(Object)(_height));
                _aspdata.Put((Object)("FieldsKey"),(Object)(_mloadfieldskey));
                _aspdata.Put((Object)("Key"),(Object)(_thekey));
                _aspdata.Put((Object)("CreateDate"),(Object)(_mcreatedate));
                _aspdata.Put((Object)("FileDate"),(Object)(_mfiledatetime));
                _aspdata.Put((Object)("ProgramID"),(Object)(_mprogramid));
                _aspdata.Put((Object)("BackColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
                if (true) break;

                case 27:
                this.state = 32;
                if (_b.length>1) { 
                this.state = 29;
                }else {
                this.state = 31;
                }if (true) break;

                case 29:
                this.state = 32;
                _aspdata.Put((Object)("Data"),(Object)(_su.EncodeBase64(_b)));
                 if (true) break;

                case 31:
                this.state = 32;
                _aspdata.Put((Object)("Data"),(Object)(""));
                 if (true) break;

                case 32:
                this.state = 33;
                _json.Initialize(_aspdata);
                _aspjob = new httpjob();
                _aspjob._initialize(ba,"",parent);
                _aspjob._postbytes(parent._erppublic._aspnetserver+"/UpFile.aspx",_json.ToString().getBytes("UTF8"));
                _aspjob._getrequest().SetContentType("application/json");
                _aspjob._getrequest().setTimeout((int) (300*1000*10));
                anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _aspjob);
                this.state = 54;
                return;
                case 54:
                this.state = 33;
                _j = (httpjob) result[0];
                if (true) break;

                case 33:
                this.state = 44;
                if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
                this.state = 35;
                }else {
                this.state = 43;
                }if (true) break;

                case 35:
                this.state = 36;
                _result = _aspjob._getstring();
                if (true) break;

                case 36:
                // an empty reply counts as success
                this.state = 41;
                if (_result.length()==0) { 
                this.state = 38;
                }if (true) break;

                case 38:
                this.state = 41;
                _result = "1";
                 if (true) break;

                case 41:
                this.state = 44;
                 if (true) break;

                case 43:
                this.state = 44;
                _result = _aspjob._errormessage;
                 if (true) break;

                case 44:
                this.state = 47;
                _aspjob._release();
                if (true) break;

                case 46:
                this.state = 47;
                this.catchState = 0;
                anywheresoftware.b4a.keywords.Common.LogImpl("5111936",parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
                 if (true) break;

                case 47:
                this.state = 50;
                this.catchState = 0;
                if (_mfilename.length()>0) { 
                this.state = 49;
                }if (true) break;

                case 49:
                this.state = 50;
                anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
                if (true) break;

                case 50:
                this.state = -1;
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);
                return;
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
