package com.pelrador.mps;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpminlistview;
import java.util.Arrays;
import android.graphics.Bitmap;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.streams.File;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import android.widget.Button;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import erp80.library.erpdatepicker;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erptoolbar;
import anywheresoftware.b4a.objects.RuntimePermissions;
import erp80.library.erppopupselect;
import erp80.library.erpinput;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

/**
 * Drives the tool menu for this screen. Each method catches its own exceptions, records them as
 * the last exception, logs them and returns "" instead of rethrowing.
 */
/**
 * Builds machine-row views inside a panel; the width and font size fields are shared by every row
 * it lays out.
 */
/**
 * Bottom-bar buttons are dispatched by their Tag, and at most one save or unapprove action is in
 * flight at a time.
 */
/**
 * Page object that owns the state behind cmdDelete. _allrecnid keeps the index of the current
 * record at element 0 and the record ids from element 1 on.
 */
/**
 * Page class whose resumable subs remove a work number from a label and load machine rows as a
 * flat 20-column array.
 */
/**
 * Screen class whose tool bar clicks, long clicks and refreshes run as resumable state machines,
 * so they can wait on dialogs, scanners and server calls without blocking.
 */
/**
 * Controller for the make-hour panel: its buttons, the two combo boxes, the grid and the
 * permission array. Each nested ResumableSub is a state machine. resume runs first with state 0
 * and runs again after each WaitFor, with the awaited value in result[0].
 */
/**
 * Screen logic for the hour sheet stored in table MPSJT, keyed by the schedule values JK001 to
 * JK003 plus a date (JT004) and a staff code (JT005). Both click handlers run as resumable state
 * machines so that they can wait on server calls and popups.
 */
/**
 * Shows the records listed in _allrecnid in a three-page pager that reuses its pages as the user
 * swipes, and a grid whose cells are edited through an input dialog.
 */
/**
 * Holds the views and layout state of a paged form; Resize lays out every page and the optional
 * make-hour panel.
 */
/**
 * Holds the make-hour panel and its controls as fields so they survive between calls and are built
 * only once.
 */
/**
 * Handles the toolbar and the work numbers for one screen. Events go back to mcallback under the
 * name in meventname.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    // 0 = basic info shown, 1 = all info shown, 2 = info hidden
    public int _m_isexpansion = 0;
	/**
	 * These four lists are kept index-aligned with each other.
	 */
    /**
     * _pagelist, _pagetitle, _pagelimit and _pageflag are parallel lists with one entry per page;
     * they are added to, removed from and set together.
     */
    public List _pagelist = null;
    /**
     * Maps a view pager page number to the position of that page's scroll view in _pagelist.
     */
    public byte[] _pageindex = null;
    public List _m_objary = null;
    // 画面对象名称
    /**
     * Maps names such as "Expansion" and "Approved" to child view indices inside each page's first
     * panel.
     */
    public Map _mobject = null;
    public String[] _mtopspace = null;
    /**
     * Only its length is used here; with more than three entries, the approval flag is read from
     * the screen.
     */
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    // 操作员权限字符串
    /**
     * Element 0 must have at least three characters, because cmdOpenMakeHour reads its third one.
     */
	/**
	 * Entry 0 needs at least three characters. The work-number handlers test the character at
	 * index 2 for "Y", and a shorter entry throws into the logging handler.
	 */
	public String[] _m_arylimit = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _svp = null;
    // 当前输入状态:0:查看;1:新增;2:修改
	/**
	 * Values 1 to 126 count as unsaved edits. 0, negatives and 127 let Back pass without asking.
	 */
	/**
	 * Edit mode drives the back key. 0 means not editing, 1 cancels without asking, 2 to 10 ask
	 * and then raise the callback's Back click, and above 10 ask and then hide the make-hour
	 * panel.
	 */
	public short _m_isedit = 0;
public PanelWrapper _mmakehour = null;
public ButtonWrapper _mmakehouropen = null;
public ButtonWrapper _mmakehournew = null;
public ButtonWrapper _mmakehouredit = null;

	/**
	 * Its enabled state decides whether grid cells may be edited.
	 */
	public ButtonWrapper _mmakehoursave = null;
public ButtonWrapper _mmakehourcancel = null;
public erpcombobox _jt004 = null;
public erpcombobox _jt005 = null;
public ButtonWrapper _mmakehourget = null;
public erpcombobox _mmakehourcheck1 = null;
public erpcombobox _mmakehourcheck2 = null;
public erpgrid _mpsjt = null;
public boolean _m_iscustom = false;
public int _m_rowheight = 0;
public erpsystem _merp = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public AHViewPager _mviewpager = null;
	/**
	 * Maps a view pager page index to an index into _m_arylimit, so every page needs an entry
	 * here.
	 */
    /**
     * Maps a pager page index to the index in _m_arylimit of the permission string used for that
     * page.
     */
    public List _pagelimit = null;
    // 存放当前需处理的表体记录
//工单的当前排序
    /**
     * Record keys in browse order from index 1. Index 0 is reserved, so getSize() - 1 is the
     * record count.
     */
    public List _allrecnid = null;
    // 当前是否以批量方式打开选择界面
    public boolean _m_isselectopen = false;
    public Common __c = null;
    public PanelWrapper _svp2 = null;
    public erppublic _erppublic = null;
public float _mfontsize = 0f;
/**
 * Each screen item takes 15 consecutive entries: +0 kind ("9" for an image), +1 font size, +2 text
 * colour, +3 GBK byte limit, +9 column name, +10 text prefix, +11..+14 left, top, width and
 * height, all held as numeric strings.
 */
public String[] _showtext = null;
public String _m_customfields = "";
public String _m_customjoin = "";
public String[][] _m_amshour = null;
    /**
     * True only while a save or unapprove result is being awaited. New, Brow, Edit, Cancel and
     * Stop never set it.
     */
    public boolean _mrunnow = false;
	public B4XViewWrapper.XUI _xui = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public AHPageContainer _mpagecontainer = null;
    public ScrollViewWrapper _sv = null;
    public List _pagetitle = null;
    public List _pageflag = null;
    public String _m_bootgrid = "";
public String _showbackstr = "";
public boolean[] _m_arylog = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * Read in triples from index 3: the view index in _svp, "1" when the field fills a text/value
     * pair, and "1" when the value goes through _val.
     */
    public String[] _mopennameary = null;
    /**
     * Inclusive upper bound for the triple loops in cmdOpen. Each pass reads up to index _i + 2,
     * so this must leave room for two more entries after the last start index.
     */
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
    /**
     * Entries 1 to 3 are sent with the grid request in cmdOpenMakeHour.
     */
    public String[] _mgridary = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String[] _mfields = null;
    public int _mfieldslen = 0;
    public boolean _m_addnew = false;

    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.pelrador.mps.mpsg06");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mpsg06.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public LabelWrapper _mworknoa = null;
public LabelWrapper _mworknob = null;
public LabelWrapper _mexplosion = null;
public String  _class_globals() throws Exception{
_mbase = new PanelWrapper();
_defaultcolorconstant = Colors.White;
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_m_isexpansion = 0;
_pagelist = new List();
_pageindex = new byte[(int) (0)];
;
_m_objary = new List();
_mobject = new Map();
_mtopspace = new String[(int) (0)];
java.util.Arrays.fill(_mtopspace,"");
_mapprovedxy = new String[(int) (0)];
java.util.Arrays.fill(_mapprovedxy,"");
_m_programid = "MPSG06";
_m_arylimit = new String[(int) (0)];
java.util.Arrays.fill(_m_arylimit,"");
_meventname = "";
_mcallback = new Object();
_svp = new PanelWrapper();
_m_isedit = (short) (0);
_mmakehour = new PanelWrapper();
_mmakehouropen = new ButtonWrapper();
_mmakehournew = new ButtonWrapper();
_mmakehouredit = new ButtonWrapper();
_mmakehoursave = new ButtonWrapper();
_mmakehourcancel = new ButtonWrapper();
_jt004 = new erpcombobox();
_jt005 = new erpcombobox();
_mmakehourget = new ButtonWrapper();
_mmakehourcheck1 = new erpcombobox();
_mmakehourcheck2 = new erpcombobox();
_mpsjt = new erpgrid();
_m_iscustom = false;
_m_rowheight = 0;
_merp = new erpsystem();
_toolmenu1 = new PopupMenuWrapper();
_mviewpager = new AHViewPager();
_pagelimit = new List();
_allrecnid = new List();
_m_isselectopen = false;
_svp2 = new PanelWrapper();
_mfontsize = 0f;
_showtext = new String[(int) (0)];
java.util.Arrays.fill(_showtext,"");
_m_customfields = "";
_m_customjoin = "";
// rows 1..3: the shifts JK013..JK015 (0 UA001, 1 UA002, 2 UA003 start, 3 UA022 hours, 12 work date)
_m_amshour = new String[(int) (4)][];
for (int _i = 0; _i < 4; _i++) {
_m_amshour[_i] = new String[(int) (13)];
java.util.Arrays.fill(_m_amshour[_i],"");
}
_mrunnow = false;
_xui = new B4XViewWrapper.XUI();
_toolbar1 = new erptoolbar();
_thewincaption = "\u6392\u5355";
_mpagecontainer = new AHPageContainer();
_sv = new ScrollViewWrapper();
_pagetitle = new List();
_pageflag = new List();
_m_bootgrid = "MPSJK";
_showbackstr = "";
_m_arylog = new boolean[(int) (10)];
;
_mgridjoina = "";
_mopenfields = "";
_mopennameary = new String[(int) (0)];
java.util.Arrays.fill(_mopennameary,"");
_mopennamelen = 0;
_mshowbackstr = "";
_mgridary = new String[(int) (0)];
java.util.Arrays.fill(_mgridary,"");
_buttombar1 = new PanelWrapper();
_mloadtop = 0;
_mfields = new String[(int) (0)];
java.util.Arrays.fill(_mfields,"");
_mfieldslen = 0;
_m_addnew = false;
_mworknoa = new LabelWrapper();
_mworknob = new LabelWrapper();
_mexplosion = new LabelWrapper();
return "";
}
public String  _show(String[] _args,erppublic._ftypeparameter _p1) throws Exception{
try {
	_m_programid = _p1.Para0;
	_m_arylimit = _args;
	if (_mwidth==0) {
		_mleft = _mbase.getLeft();
		_mtop = _mbase.getTop();
		_mwidth = _mbase.getWidth();
		_mheight = _mbase.getHeight();
	}
	_repaint(_p1);
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
@Override
public Object callSub(String _sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public Common.ResumableSubWrapper  _additem(PanelWrapper _p,String _mno,String _mwork,String _mclass,String _mmachine,String[] _mitem) throws Exception{
ResumableSub_AddItem rsub = new ResumableSub_AddItem(this,_p,_mno,_mwork,_mclass,_mmachine,_mitem);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _additemfrommachine(PanelWrapper _p,String[] _c,int _startid) throws Exception{
ResumableSub_AddItemFromMachine rsub = new ResumableSub_AddItemFromMachine(this,_p,_c,_startid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _additemfrommachine2(PanelWrapper _p,String[] _c,int _startid) throws Exception{
ResumableSub_AddItemFromMachine2 rsub = new ResumableSub_AddItemFromMachine2(this,_p,_c,_startid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _addimg_click() throws Exception{
ResumableSub_AddImg_click rsub = new ResumableSub_AddImg_click(this);
rsub.resume(ba, null);
}
public void  _addimg_longclick() throws Exception{
ResumableSub_AddImg_LongClick rsub = new ResumableSub_AddImg_LongClick(this);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _addworkno(LabelWrapper _mlab,boolean _mislong) throws Exception{
ResumableSub_AddWorkNO rsub = new ResumableSub_AddWorkNO(this,_mlab,_mislong);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _butbuttombar(ButtonWrapper _v,boolean _mislong) throws Exception{
ResumableSub_butButtomBar rsub = new ResumableSub_butButtomBar(this,_v,_mislong);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _butbuttombar1_click() throws Exception{
ResumableSub_butButtomBar1_Click rsub = new ResumableSub_butButtomBar1_Click(this);
rsub.resume(ba, null);
}
public void  _butbuttombar1_longclick() throws Exception{
ResumableSub_butButtomBar1_LongClick rsub = new ResumableSub_butButtomBar1_LongClick(this);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _checkcodetype(String _thecode) throws Exception{
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this,_thecode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _class_keycode(int _keycode) throws Exception{
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this,_keycode);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdapproved(String _mdate,boolean _mnoshow) throws Exception{
ResumableSub_cmdApproved rsub = new ResumableSub_cmdApproved(this,_mdate,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdbrow(String _mcreatedatestr,String _m_codeno,String _m_codetype,boolean _mislong) throws Exception{
ResumableSub_cmdBrow rsub = new ResumableSub_cmdBrow(this,_mcreatedatestr,_m_codeno,_m_codetype,_mislong);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdcancel(boolean _noshow) throws Exception{
ResumableSub_cmdCancel rsub = new ResumableSub_cmdCancel(this,_noshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmddelete(boolean _mnoshow) throws Exception{
ResumableSub_cmdDelete rsub = new ResumableSub_cmdDelete(this,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _cmddeletelot() throws Exception{
ResumableSub_cmdDeleteLot rsub = new ResumableSub_cmdDeleteLot(this);
rsub.resume(ba, null);
}
public void  _cmdedit(boolean _noshow) throws Exception{
ResumableSub_cmdEdit rsub = new ResumableSub_cmdEdit(this,_noshow);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdinvalid(boolean _mnoshow) throws Exception{
ResumableSub_cmdInvalid rsub = new ResumableSub_cmdInvalid(this,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Shows the working-hours sheet panel.
public String  _cmdmakehour() throws Exception{
try {
_showmakehour();
 } 
catch (Exception e3) {
			ba.setLastException(e3);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _cmdmenu_itemclicked(MenuItemWrapper _item) throws Exception{
ResumableSub_cmdMenu_ItemClicked rsub = new ResumableSub_cmdMenu_ItemClicked(this,_item);
rsub.resume(ba, null);
}
public String  _cmdmove(byte _movetype) throws Exception{
String _recnid = "";
String _separator = "";
StringBuilderWrapper _sb = null;
try {
switch (BA.switchObjectToInt(_movetype,(byte) 0,(byte) 3)) {
case 0: {
_allrecnid.Set((int) (0),(Object)(1));
 break; }
case 1: {
_allrecnid.Set((int) (0),(Object)(_allrecnid.getSize()-1));
 break; }
default: {
return "";
 }
}
;
_recnid = BA.ObjectToString(_allrecnid.Get((int)(BA.ObjectToNumber(_allrecnid.Get((int) (0))))));
_separator = BA.ObjectToString(Common.Chr((int) (8)));
_sb = new StringBuilderWrapper();
_sb.Initialize();
final int _last = _allrecnid.getSize()-1;
for (int _i = 1; _i <= _last; _i++) {
_sb.Append(_separator).Append(BA.ObjectToString(_allrecnid.Get(_i)));
}
_cmdbrow(_recnid+"\t"+_sb.ToString(),"","",false);
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _cmdnew(boolean _noshow) throws Exception{
ResumableSub_cmdNew rsub = new ResumableSub_cmdNew(this,_noshow);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdopen(String _recordno,boolean _norefreshlist) throws Exception{
ResumableSub_cmdOpen rsub = new ResumableSub_cmdOpen(this,_recordno,_norefreshlist);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdopenmakehour(String _mdateno,String _mplandno,String _mclassno,String _mdate,String _mamsno) throws Exception{
ResumableSub_cmdOpenMakeHour rsub = new ResumableSub_cmdOpenMakeHour(this,_mdateno,_mplandno,_mclassno,_mdate,_mamsno);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdprint(boolean _justprint,boolean _mlotprint,String _mpara) throws Exception{
ResumableSub_cmdPrint rsub = new ResumableSub_cmdPrint(this,_justprint,_mlotprint,_mpara);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdrefresh() throws Exception{
ResumableSub_cmdRefresh rsub = new ResumableSub_cmdRefresh(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdsave(boolean _mnoshow) throws Exception{
ResumableSub_cmdSave rsub = new ResumableSub_cmdSave(this,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdunapproved(boolean _mnoshow) throws Exception{
ResumableSub_cmdUnApproved rsub = new ResumableSub_cmdUnApproved(this,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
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
public Common.ResumableSubWrapper  _showmakehour() throws Exception{
ResumableSub_ShowMakeHour rsub = new ResumableSub_ShowMakeHour(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Reads the attendance shift mCode (AMSUA) into row idx (1..3 = JK013..JK015) of _m_amshour.
public Common.ResumableSubWrapper  _subgetams(String _mcode,short _idx) throws Exception{
ResumableSub_subGetAMS rsub = new ResumableSub_subGetAMS(this,_mcode,_idx);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// The work date (yyyyMMdd) of each shift in _m_amshour(i, 12): the date of JK001 at the first
// shift's start time, plus the hours of the shifts before it.
public String  _subgetamsdate() throws Exception{
String _b = "";
double _j = 0;
String _d = "";
try {
for (int _i = 1; _i <= 3; _i++) {
if (_b.length()==0) { 
_b = _m_amshour[_i][(int) (2)];};
_d = erppublic._format2(ba,_getobjectvalue("JK001",(byte) (0)).substring((int) (0),(int) (8)),"@@@@-@@-@@")+" "+erppublic._format2(ba,_b,"@@:@@:@@");
_m_amshour[_i][(int) (12)] = erppublic._formatdate(ba,erppublic._dateadd(ba,"h",_j,_d),"yyyyMMdd","","");
_j = _j+Double.parseDouble(erppublic._val(ba,_m_amshour[_i][(int) (3)]));
 }
 } 
catch (Exception e12) {
			ba.setLastException(e12);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _subloadmps(String _mdate,String _mamsno,String _mstarttime,double _mallhore) throws Exception{
ResumableSub_subLoadMPS rsub = new ResumableSub_subLoadMPS(this,_mdate,_mamsno,_mstarttime,_mallhore);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Lays out the custom machine-row fields (SYSSB SB010, one field definition a line) into
// _showtext, 15 entries a field: 0 type, 1 font size, 2 colour, 3 byte limit, 9 column of the row
// (names from index 3 in triples: a "1" after the name takes two columns), 10 caption, 11..14 left,
// top, width, height; _m_rowheight is the height of the whole block.
public String  _subswithary(String[] _fieldary,String[] _nameary) throws Exception{
StringBuilderWrapper _sb = new StringBuilderWrapper();
String[] _c = new String[0];
Arrays.fill(_c,"");
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
int _fontsize = (int) (erppublic._fontzoom*15.0F);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
CanvasWrapper _cvs = new CanvasWrapper();
float _aw = 0f;
int _h = 0;
int _l = 0;
int _s_w = 0;
int _s_l = 0;
int _c_w = 0;
int _c_l = 0;
int _used = 0;
int _no = 0;
try {
_bmp.InitializeMutable((int) (1),(int) (1));
_cvs.Initialize2(_bmp.getObject());
_aw = (float) (_cvs.MeasureStringWidth("A",anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD,(float) (_fontsize))+1);
_sb.Initialize();
_m_rowheight = 0;
for (int _i = 0; _i <= _fieldary.length-1; _i++) {
_c = Regex.Split("\t",_fieldary[_i]);
_h = (int) (Double.parseDouble(_c[4])*_scale);
_l = (int) (_mwidth*Double.parseDouble(_c[31]));
_s_w = (int) (_mwidth*Double.parseDouble(_c[2]));
_s_l = (int) (_mwidth*Double.parseDouble(_c[33]));
_c_w = (int) (_mwidth*Double.parseDouble(_c[3]));
_c_l = (int) (_mwidth*Double.parseDouble(_c[34]));
if (_used+_s_w+_c_w+_l+_s_l+_c_l>_mwidth) { 
_m_rowheight = (int) (_m_rowheight+_h+Double.parseDouble(_c[35])*_scale);}
else {
_l = _used+_l;};
if (_nameary[(int) (4+3*_i)].equals("1")) { 
_no = _no+2;}
else {
_no = _no+1;};
_sb.Append("\t").Append(_c[(int) (28)]);
_sb.Append("\t").Append(BA.NumberToString(_fontsize));
if (_c[(int) (5)].length()>1) { 
_sb.Append("\t").Append(BA.NumberToString(erppublic._rgb2(ba,(int) (Double.parseDouble(_c[(int) (5)])))));}
else {
_sb.Append("\t").Append(BA.NumberToString(Colors.Black));};
_sb.Append("\t").Append(BA.NumberToString(Common.Floor((_s_w+_c_w)/(double)_aw)));
_sb.Append("\t1\t1\t1\t1\t1");
_sb.Append("\t").Append(BA.NumberToString(_no));
_sb.Append("\t").Append(_s_w>0 ? _c[(int) (29)]+":" : "");
_sb.Append("\t").Append(BA.NumberToString(_l));
_sb.Append("\t").Append(BA.NumberToString(_m_rowheight));
_sb.Append("\t").Append(BA.NumberToString(_s_w+_c_w));
_sb.Append("\t").Append(BA.NumberToString(_h));
_used = _l+_s_w+_s_l+_c_w+_c_l;
 }
_m_rowheight = (int) (_m_rowheight+_h+Double.parseDouble(_c[35])*_scale);
_showtext = Regex.Split("\t",_sb.ToString().substring((int) (1)));
 } 
catch (Exception e40) {
			ba.setLastException(e40);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _toexplosion(int _h,int _stardid) throws Exception{
ResumableSub_ToExplosion rsub = new ResumableSub_ToExplosion(this,_h,_stardid);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _toloadmpsjl(erpminlistview _mlistview1,String _mno,String _mplace,String _mdepa,String _approvedcode) throws Exception{
ResumableSub_ToLoadMPSJL rsub = new ResumableSub_ToLoadMPSJL(this,_mlistview1,_mno,_mplace,_mdepa,_approvedcode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _toolbar1_click(String _key,boolean _islong) throws Exception{
ResumableSub_ToolBar1_click rsub = new ResumableSub_ToolBar1_click(this,_key,_islong);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _updateitemfrommachine(PanelWrapper _p,String[] _c,int _startid) throws Exception{
ResumableSub_UpdateItemFromMachine rsub = new ResumableSub_UpdateItemFromMachine(this,_p,_c,_startid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _workno_click() throws Exception{
ResumableSub_WorkNo_Click rsub = new ResumableSub_WorkNo_Click(this);
rsub.resume(ba, null);
}
public void  _workno_longclick() throws Exception{
ResumableSub_WorkNo_LongClick rsub = new ResumableSub_WorkNo_LongClick(this);
rsub.resume(ba, null);
}

    /**
     * Builds one page: a scroll view whose panel holds the form page as child 0 and the list grid
     * as child 1. _expansion_click looks both up by those positions, so they must be added in this
     * order. _mwidth, _mheight and the other layout fields must already be set.
     */
    public ScrollViewWrapper _createpage(int pageTag, int scrollHeight, boolean registerObjects) throws Exception {
        String[] fields = new String[0];
        Arrays.fill(fields, "");
        LabelWrapper label = new LabelWrapper();
        ScrollViewWrapper scrollView = new ScrollViewWrapper();
        double scale = Common.GetDeviceLayoutValues(this.ba).Scale;
        try {
            if (registerObjects) {
                // Clears the name-to-index map, so it always describes the last page built with
                // registerObjects set. _expansion_click uses that one expansion index for every
                // page, so all pages need the same entries.
                _mobject.Initialize();
            }
            scrollView.Initialize2(this.ba, scrollHeight, "ScrollView1");
            scrollView.setColor(Colors.White);
            PanelWrapper page = new PanelWrapper();
            page.Initialize(this.ba, "");
            page.setTag(pageTag);
            scrollView.getPanel().AddView(page.getObject(), 0, 0, _mwidth, _mheight);
            int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
            float fontSize = erppublic._fontzoom * 15.0F;
            int lastRow = _m_objary.getSize() - 1;
            int rowHeight = 0;
            int left = 0;
            // Counts the views added to page, so every page.AddView needs exactly one increment.
            // The stored indices are positions for page.GetView.
            int viewIndex = -1;
            // Each entry is a tab-separated field definition: caption and combo box laid out in rows
            for (int row = 0; row <= lastRow; row++) {
                // Each entry needs at least 36 tab-separated fields. Entries 2, 3, 31, 33 and 34
                // are fractions of _mwidth; entries 4 and 35 are dip values scaled by the device
                // scale.
                fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(row)));
                rowHeight = (int) (Double.parseDouble(fields[4]) * scale);
                int captionLeftGap = (int) (_mwidth * Double.parseDouble(fields[31]));
                int captionWidth = (int) (_mwidth * Double.parseDouble(fields[2]));
                int captionRightGap = (int) (_mwidth * Double.parseDouble(fields[33]));
                int fieldWidth = (int) (_mwidth * Double.parseDouble(fields[3]));
                int fieldRightGap = (int) (_mwidth * Double.parseDouble(fields[34]));
                int x = captionLeftGap;
                // Worked example with _mwidth 1000, caption 0.2, field 0.3 and all three gaps
                // 0.02. The first entry fits (0 + 560 <= 1000): its caption sits at 20, its field
                // at 240, and left becomes 560. The next identical entry needs 1120, so it wraps
                // to x 20.
                if (left + captionWidth + fieldWidth + captionLeftGap + captionRightGap + fieldRightGap <= _mwidth) {
                    x = left + captionLeftGap;
                } else {
                    // Does not fit on the current line: wrap to the next one
                    top = (int) ((top + rowHeight) + Double.parseDouble(fields[35]) * scale);
                }
                if (captionWidth > 0) {
                    // Re-initializing the same wrapper creates a new label. Earlier labels stay in
                    // page.
                    label.Initialize(this.ba, "");
                    page.AddView(label.getObject(), x, top, captionWidth, rowHeight);
                    label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                    erppublic._getmaxfontsize2(this.ba, label, captionWidth, Common.DipToCurrent(40), fields[29], fontSize, 0,
                            (byte) (int) Double.parseDouble(fields[16]), fontSize);
                    label.setTextColor(Colors.Black);
                    label.setText(BA.ObjectToCharSequence(fields[29]));
                    viewIndex++;
                    x = x + captionWidth + captionRightGap;
                }
                erpcombobox comboBox = new erpcombobox();
                // The combo box gets fields[0] with dots replaced by underscores. _mobject is
                // keyed by the unchanged fields[0].
                comboBox._initialize(this.ba, this, fields[0].replace(".", "_"), true, scrollView.getObject());
                page.AddView(comboBox._getbase().getObject(), x, top, fieldWidth, rowHeight);
                viewIndex++;
                left = x + fieldWidth + fieldRightGap;
                comboBox._setall(_m_programid, fontSize, fields, _m_arylimit[2]);
                if (registerObjects) {
                    _mobject.Put(fields[0], viewIndex);
                }
            }
            // Taken from the last entry. If _m_objary is empty, fields has no entries, so this
            // throws and the catch returns the partly built scroll view.
            int contentBottom = (int) ((top + rowHeight) + Double.parseDouble(fields[35]) * scale);

            ImageViewWrapper image = new ImageViewWrapper();
            // The approved image is added only when at least four values exist. Value 0 is a
            // fraction of the width; values 1 to 3 are dip values.
            if (_mapprovedxy.length > 3) {
                image.Initialize(this.ba, "");
                image.setGravity(Gravity.FILL);
                image.setTag("N");
                page.AddView(image.getObject(),
                        (int) (_mwidth * Double.parseDouble(_mapprovedxy[0])),
                        (int) (Common.GetDeviceLayoutValues(this.ba).Scale * Double.parseDouble(_mapprovedxy[1])),
                        (int) (Double.parseDouble(_mapprovedxy[2]) * Common.GetDeviceLayoutValues(this.ba).Scale),
                        (int) (Double.parseDouble(_mapprovedxy[3]) * Common.GetDeviceLayoutValues(this.ba).Scale));
                viewIndex++;
                if (registerObjects) {
                    _mobject.Put("Approved", viewIndex);
                }
            }

            // Expansion bar; its tag holds the fully expanded bottom position
            PanelWrapper expansion = new PanelWrapper();
            expansion.Initialize(this.ba, "Expansion");
            expansion.setColor(Colors.RGB(255, 249, 233));
            // The tag is the page height when fully expanded. _expansion_click reads it back to
            // place the bar and size the page.
            expansion.setTag(Common.DipToCurrent(45) + contentBottom);
            int labelWidth = Common.DipToCurrent(120);
            int remainingWidth = _mwidth - labelWidth;
            int arrowSize = Common.DipToCurrent(30);
            // Centres the 150 dip label-plus-arrow block. For example, with a width of 360: (240 -
            // 30) / 2 = 105, so the label spans 105 to 225 and the arrow starts at 225.
            int labelLeft = (int) ((double) (remainingWidth - arrowSize) / 2.0);
            label.Initialize(this.ba, "");
            label.setTextColor(Colors.RGB(102, 102, 102));
            label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
            label.setTextSize(erppublic._getmaxfontsize(this.ba, labelLeft, Common.DipToCurrent(45),
                    label.getText(), 15.0F, 0, (byte) 0, 17.0F));
            expansion.AddView(label.getObject(), labelLeft, 0, labelWidth, Common.DipToCurrent(45));
            // This creates a new image view for the arrow. The approved image keeps its own view
            // in page.
            image.Initialize(this.ba, "");
            image.setGravity(Gravity.FILL);
            image.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
            expansion.AddView(image.getObject(), labelWidth + labelLeft, Common.DipToCurrent(10),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));
            int expansionTop;
            if (_m_isexpansion == 0) {
                expansionTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
            } else if (_m_isexpansion == 2) {
                expansionTop = 0;
            } else {
                expansionTop = contentBottom;
            }

            LabelWrapper line = new LabelWrapper();
            // Thin rules at the top and bottom edges of the bar. They are added after the label
            // and arrow, so those stay at children 0 and 1.
            line.Initialize(this.ba, "");
            line.setColor(Colors.RGB(221, 221, 221));
            expansion.AddView(line.getObject(), 0, 0, _mwidth, 1);
            line.Initialize(this.ba, "");
            line.setColor(Colors.RGB(221, 221, 221));
            expansion.AddView(line.getObject(), 0, Common.DipToCurrent(45) - 1, _mwidth, 1);
            page.AddView(expansion.getObject(), 0, expansionTop, _mwidth, Common.DipToCurrent(45));
            viewIndex++;
            if (registerObjects) {
                _mobject.Put("Expansion", viewIndex);
            }
            int gridTop = expansionTop + Common.DipToCurrent(45);
            // The page starts at its fully expanded height whatever the starting state is. The
            // bar's top still follows _m_isexpansion.
            page.setHeight((int) BA.ObjectToNumber(expansion.getTag()));

            PanelWrapper grid = new PanelWrapper();
            grid.Initialize(this.ba, "GridPan");
            // The grid fills the height left after 100 dip and the 45 dip bar.
            int gridHeight = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
            erpminlistview listView = new erpminlistview();
            listView._initialize(this.ba, this, "ListView1", scrollView.getObject());
            grid.AddView(listView._getbase().getObject(), 0, 0, _mwidth, gridHeight);
            listView._setdividerheight(Common.DipToCurrent(1));
            listView._show();
            scrollView.getPanel().AddView(grid.getObject(), 0, gridTop, _mwidth, gridHeight);
            scrollView.getPanel().setHeight(gridTop + gridHeight);
            return scrollView;
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
            return scrollView;
        }
    }

    /**
     * Caches the base bounds. Page layout reads _mwidth and _mheight, so this must run before
     * _createpage.
     */
    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        _mbase = base;
        _mleft = base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        return "";
    }

    /**
     * Advances the shared state once, then applies it to every page in _pageindex. This relies on
     * the child order set up in _createpage.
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
            // Cycle through the three expansion states
            if (_m_isexpansion == 0) {
                _m_isexpansion = 1;
            } else if (_m_isexpansion == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            for (int pageNo = 0; pageNo <= lastPage; pageNo++) {
                ScrollViewWrapper scrollView = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _pagelist.Get(_pageindex[pageNo]));
                PanelWrapper page = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scrollView.getPanel().GetView(0).getObject());
                PanelWrapper grid = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scrollView.getPanel().GetView(1).getObject());
                PanelWrapper expansion = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) page.GetView(expansionIndex).getObject());
                // Children 0 and 1 of the bar are the label and the arrow, in the order
                // _createpage adds them.
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) expansion.GetView(0).getObject());
                ImageViewWrapper arrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) expansion.GetView(1).getObject());
                int expandedBottom = (int) BA.ObjectToNumber(expansion.getTag());
                int state = _m_isexpansion;
                if (state == 1) {
                    label.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 180.0F);
                    // Puts the bar at contentBottom, the same position _createpage uses for state
                    // 1.
                    expansion.setTop(expandedBottom - Common.DipToCurrent(45));
                    page.setHeight(expandedBottom);
                } else if (state != 0) {
                    label.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 90.0F);
                    expansion.setTop(0);
                    page.setHeight(expansion.getTop() + Common.DipToCurrent(45));
                } else {
                    label.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 360.0F);
                    expansion.setTop((int) (Double.parseDouble(_mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
                    page.setHeight(expansion.getTop() + Common.DipToCurrent(45));
                }
                // The grid follows directly under the page, and the scroll panel grows or shrinks
                // to match.
                grid.setTop(page.getHeight());
                scrollView.getPanel().setHeight(grid.getTop() + grid.getHeight());
                // Scrolls so the bar sits where the grid's viewport begins, and never below 0.
                // Example: page 900, bar 45, view area 600 gives 255.
                int scrollPos = page.getHeight() - Common.DipToCurrent(45) - (_mheight - Common.DipToCurrent(100));
                if (scrollPos < 0) {
                    scrollPos = 0;
                }
                // Deferred until this handler returns, so the new tops and heights are already
                // set.
                Common.CallSubDelayed3(ba, this, "Scroll2Pos", scrollView, scrollPos);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _finish() throws Exception {
        try {
            // Clears child views before _mbase is re-initialized.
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

    /**
     * Starts the resumable sub right away and wraps it, so callers can wait for its completion.
     */
    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        ResumableSub_funGetObjAry resumable = new ResumableSub_funGetObjAry(this);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public void _funremoveworkno(LabelWrapper workNoLabel) throws Exception {
        // Fire and forget: nothing is returned to wait on.
        new ResumableSub_funRemoveWorkNo(this, workNoLabel).resume(ba, null);
    }

    public PanelWrapper _getbase() throws Exception {
        try {
            // Creates the base lazily, with the default color, on first access.
            if (!_mbase.IsInitialized()) {
                _mbase.Initialize(ba, "");
                _mbase.setColor(_defaultcolorconstant);
            }
        } catch (Exception e) {
            ba.setLastException(e);
        }
        return _mbase;
    }

    public Common.ResumableSubWrapper _getitemfrommachine(String cardNo) throws Exception {
        ResumableSub_GetItemFromMachine resumable = new ResumableSub_GetItemFromMachine(this, cardNo);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }
    public static class ResumableSub_JK013_TextChanged extends BA.ResumableSub {
        public ResumableSub_JK013_TextChanged(mpsg06 parent,String _old,String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }
        mpsg06 parent;
        String _old;
        String _new;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // State 0 starts the lookup and returns at once. The framework calls
                        // resume again in state 1 with the result, which then ends the loop
                        // through state -1.
                        Common.WaitFor("complete", ba, this, parent._subgetams(_new,(short) (1)));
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
public static class ResumableSub_JK014_TextChanged extends BA.ResumableSub {
        public ResumableSub_JK014_TextChanged(mpsg06 parent,String _old,String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }
        mpsg06 parent;
        String _old;
        String _new;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // Same as JK013, but with lookup code 2.
                        Common.WaitFor("complete", ba, this, parent._subgetams(_new,(short) (2)));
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
public static class ResumableSub_JK015_TextChanged extends BA.ResumableSub {
        public ResumableSub_JK015_TextChanged(mpsg06 parent,String _old,String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }
        mpsg06 parent;
        String _old;
        String _new;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // Same as JK013, but with lookup code 3.
                        Common.WaitFor("complete", ba, this, parent._subgetams(_new,(short) (3)));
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
public static class ResumableSub_ListView1_Refresh extends BA.ResumableSub {
        public ResumableSub_ListView1_Refresh(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        erpminlistview _listview1 = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        _listview1 = new erpminlistview();
                        // The list is the tag of page 0 of _svp2. It is cleared before the refresh
                        // so that old rows do not stay visible while waiting.
                        _listview1 = (erpminlistview)(parent._svp2.GetView(0).getTag());
                        _listview1._clear();
                        Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        // The waiting flag is reset whatever the refresh returned.
                        _listview1._setwaitrefresh(-1);
                        break;
                }
            }
        }
    }
public String  _getobjectvalue(String _subkey,byte _idx) throws Exception{
try {
// _mobject maps a field key to a child index of _svp, and that child's tag holds the combobox. A
// missing key or a wrong view is logged with the key, and "" is returned.
erpcombobox _div = (erpcombobox)(_svp.GetView((int)(BA.ObjectToNumber(_mobject.Get(_subkey)))).getTag());
// idx 0 gives the text, 1 the title, and any other value gives Tag2 as a string.
if (_idx==0) {
return _div._gettext();}
if (_idx==1) {
return _div._gettitle();}
return BA.ObjectToString(_div._tag2);
 }
catch (Exception e16) {
			ba.setLastException(e16);
Common.LogImpl("13762575",_subkey+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
 }
}
public String  _hidemakehour() throws Exception{
try {
_jt004._setenabled(Common.False);
_jt005._setlocked(Common.True);
_mmakehoursave.setEnabled(Common.False);
_mmakehourget.setEnabled(Common.False);
_mmakehouropen.setEnabled(Common.True);
_mmakehouredit.setEnabled(Common.False);
// The third character of the first limit entry gates New; e.g. "xxY..." enables it. An entry
// shorter than 3 characters throws, and the catch then skips the grid lock, the saved check
// values, hiding the panel, the callback and the reset of the edit mode.
if ((_m_arylimit[(int) (0)]).substring((int) (2),(int) (3)).equals("Y")) { 
_mmakehournew.setEnabled(Common.True);}
else {
_mmakehournew.setEnabled(Common.False);};
_mpsjt._setlocked(Common.True);
// remember both check values, tab separated
String[] _sv = new String[2];
Arrays.fill(_sv, "");
// Check1 goes first and check2 second, so whoever reads MPSG11HOUR back must split in the same
// order.
_sv[0] = _mmakehourcheck1._gettext();
_sv[1] = _mmakehourcheck2._gettext();
String _joined = erppublic._join(ba,_sv,0,-1,"\t",false);
erppublic._writeini(ba,"MPSG11HOUR",_joined,File.getDirInternal(),erppublic._appset);
_mmakehour.setVisible(Common.False);
// The host is told to restore its key handling only after the panel is hidden. The edit mode is
// cleared last.
Common.CallSubNew3(ba,_mcallback,_meventname+"_SetValue","SetKeyEvent","");
_m_isedit = (short) (0);
 } 
catch (Exception e19) {
			ba.setLastException(e19);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
// This must come after innerInitialize, because it needs the ba set there.
_merp._initialize(ba,this,"");
return "";
}
public void  _jk013_textchanged(String _old,String _new) throws Exception{
ResumableSub_JK013_TextChanged rsub = new ResumableSub_JK013_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
public void  _jk014_textchanged(String _old,String _new) throws Exception{
ResumableSub_JK014_TextChanged rsub = new ResumableSub_JK014_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
public void  _jk015_textchanged(String _old,String _new) throws Exception{
ResumableSub_JK015_TextChanged rsub = new ResumableSub_JK015_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
public void  _jt005_buttonclick(erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_JT005_ButtonClick rsub = new ResumableSub_JT005_ButtonClick(this,_cancel);
rsub.resume(ba, null);
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}
public String  _listview1_itemclick(int _position,Object _value) throws Exception{
erppublic._ftypeparameter _p = null;
try {
// Items are tab separated and need at least 3 fields; shorter ones are ignored. For "a\tb\tc",
// Para3 is "b" and Para4 is "c"; field 0 is not passed on.
final String[] _vary = Regex.Split("\t",BA.ObjectToString(_value));
if (_vary.length<3) { 
return "";};
_p = new erppublic._ftypeparameter();
_p.Initialize();
_p.Para0 = "";
_p.Para1 = "0";
_p.Para2 = "0";
_p.Para3 = _vary[(int) (1)];
_p.Para4 = _vary[(int) (2)];
Common.CallSubNew3(ba,_mcallback,_meventname+"_Click","MOCG02",_p);
 } 
catch (Exception e9) {
			ba.setLastException(e9);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _listview1_itemlongclick(int _position,erpminlistview._touchdown _item) throws Exception{
ResumableSub_ListView1_ItemLongClick rsub = new ResumableSub_ListView1_ItemLongClick(this,_position,_item);
rsub.resume(ba, null);
}
public void  _listview1_refresh() throws Exception{
ResumableSub_ListView1_Refresh rsub = new ResumableSub_ListView1_Refresh(this);
rsub.resume(ba, null);
}
public String  _mexplosion_click() throws Exception{
LabelWrapper _lab = null;
ImageViewWrapper _iv = null;
ConcreteViewWrapper _con = null;
PanelWrapper _pv = null;
int _viewheight = 0;
try {
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
_iv = new ImageViewWrapper();
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_lab.getTag()));
// The label colour doubles as the expand state: LightGray means collapsed, so this branch expands,
// turns the arrow 90 degrees and opens the row.
if (_lab.getTextColor()==Colors.LightGray) { 
_lab.setTextColor(Colors.White);
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv.getObject()));
erppublic._rotation(ba,_con,"erp_arrow_right_gray_24dp",(float) (90));
// A custom row height replaces the default 100dip.
_viewheight = (int) ((_m_iscustom ? _m_rowheight : Common.DipToCurrent((int) (100))));
 }else {
_lab.setTextColor(Colors.LightGray);
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv.getObject()));
erppublic._rotation(ba,_con,"erp_arrow_right_gray_24dp",(float) (0));
_viewheight = (int) (0);
 };
_pv = new PanelWrapper();
// The parent panel's tag holds the row number that is passed to _toexplosion together with the new
// height.
_pv = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_lab.getParent()));
_toexplosion(_viewheight,(int)(BA.ObjectToNumber(_pv.getTag())));
 } 
catch (Exception e28) {
			ba.setLastException(e28);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _mmakehourcancel_click() throws Exception{
ResumableSub_mMakeHourCancel_Click rsub = new ResumableSub_mMakeHourCancel_Click(this);
rsub.resume(ba, null);
}
public void  _mmakehourclose_click() throws Exception{
ResumableSub_mMakeHourClose_Click rsub = new ResumableSub_mMakeHourClose_Click(this);
rsub.resume(ba, null);
}
public String  _mmakehouredit_click() throws Exception{
try {
_mmakehoursave.setEnabled(Common.True);
_mmakehourcancel.setEnabled(Common.True);
_mmakehournew.setEnabled(Common.False);
_mmakehouropen.setEnabled(Common.False);
_mmakehouredit.setEnabled(Common.False);
_mmakehourget.setEnabled(Common.True);
_mpsjt._setlocked(Common.False);
// Mode 22 unlocks the grid for editing; the save, cancel and get buttons depend on it.
_m_isedit = (short) (22);
 } 
catch (Exception e12) {
			ba.setLastException(e12);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _mmakehourget_click() throws Exception{
ResumableSub_mMakeHourGet_Click rsub = new ResumableSub_mMakeHourGet_Click(this);
rsub.resume(ba, null);
}
public void  _mmakehournew_click() throws Exception{
ResumableSub_mMakeHourNew_Click rsub = new ResumableSub_mMakeHourNew_Click(this);
rsub.resume(ba, null);
}
public void  _mmakehouropen_click() throws Exception{
ResumableSub_mMakeHourOpen_Click rsub = new ResumableSub_mMakeHourOpen_Click(this);
rsub.resume(ba, null);
}
public void  _mmakehoursave_click() throws Exception{
ResumableSub_mMakeHourSave_Click rsub = new ResumableSub_mMakeHourSave_Click(this);
rsub.resume(ba, null);
}
public void  _mpsjt_celldoubleclick(erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_MPSJT_CellDoubleClick rsub = new ResumableSub_MPSJT_CellDoubleClick(this,_cell,_cancel);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _mpsjt_cellruncode(erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_MPSJT_CellRunCode rsub = new ResumableSub_MPSJT_CellRunCode(this,_cell,_cancel);
rsub.resume(ba, null);
// The wrapper is returned after the first resume, so a caller can wait on it while the grid cell
// code is still running.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// idx 0/1: lock (1) or unlock (0) and remember it in Tag3; idx 2/3: lock (3) or unlock (2) without
// remembering; otherwise restore the remembered lock state. IsReset also clears the contents.
public String  _msetobjlockedandenabled(PanelWrapper _pv,String _panelname,byte _idx,boolean _isreset) throws Exception{
BA.IterableList _list = null;
int _j = 0;
ConcreteViewWrapper _con = null;
erpcombobox _mcb = new erpcombobox();
erpgrid _grid = new erpgrid();
ImageViewWrapper _imgview = new ImageViewWrapper();
boolean _lv = false;
// One failing view aborts the whole loop, so views after it keep their old lock state and
// contents.
try {
if (_idx<2) { 
// Only 1 locks; 0 and any negative idx unlock. The value is written to Tag3 so that a later
// restore call (idx 4 or more) can bring it back.
_lv = _idx==1?Common.True:Common.False;
_con = new ConcreteViewWrapper();
_list = _pv.GetAllViewsRecursive();
final int limit6 = _list.getSize();
for (_j = 0; _j < limit6; _j++) {
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_list.Get(_j)));
// Select-true dispatch takes the first test that holds, so an ImageView is always handled as an
// image even if its tag is a combobox or grid. A view matching none of the three tests is left as
// it is.
switch (BA.switchObjectToInt(Common.True,(_con.getObjectOrNull() instanceof ImageView),(_con.getTag() instanceof erpcombobox),(_con.getTag() instanceof erpgrid))) {
case 0: {
if (_isreset) { 
_imgview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_con.getObject()));
// Only images that carry a tag lose their bitmap on reset.
if (_imgview.getTag()!= null) { 
_imgview.setBitmap((Bitmap)(Common.Null));};
 };
 break; }
case 1: {
_mcb = (erpcombobox)(_con.getTag());
_mcb._tag3 = _lv;
_mcb._setlocked(_lv);
if (_isreset) { 
_mcb._settext("");
_mcb._settitle("");
_mcb._setback("");};
 break; }
case 2: {
_grid = (erpgrid)(_con.getTag());
_grid._tag3 = _lv;
_grid._setlocked(_lv);
if (_isreset) { 
// Clearing starts at the first non-fixed row, so header rows keep their text. The change flag and
// Tag2 are reset so that the cleared grid does not count as edited.
_grid._clearalltext(_grid._getfixedrows());
_grid._setischange(Common.False);
_grid._tag2 = "";
 };
 break; }
}
 }
 }else if(_idx<4) { 
// 3 locks and 2 unlocks. Tag3 is not touched, so a later restore undoes this temporary state.
_lv = _idx-2==1?Common.True:Common.False;
_con = new ConcreteViewWrapper();
_list = _pv.GetAllViewsRecursive();
final int limit28 = _list.getSize();
for (_j = 0; _j < limit28; _j++) {
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_list.Get(_j)));
switch (BA.switchObjectToInt(Common.True,(_con.getObjectOrNull() instanceof ImageView),(_con.getTag() instanceof erpcombobox),(_con.getTag() instanceof erpgrid))) {
case 0: {
if (_isreset) { 
_imgview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_con.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap((Bitmap)(Common.Null));};
 };
 break; }
case 1: {
_mcb = (erpcombobox)(_con.getTag());
_mcb._setlocked(_lv);
if (_isreset) { 
_mcb._settext("");
_mcb._settitle("");
_mcb._setback("");};
 break; }
case 2: {
_grid = (erpgrid)(_con.getTag());
_grid._setlocked(_lv);
if (_isreset) { 
_grid._clearalltext(_grid._getfixedrows());
_grid._setischange(Common.False);
_grid._tag2 = "";
 };
 break; }
}
 }
 }else {
// Restore mode: each box and grid goes back to the lock state stored in Tag3 by the last idx 0/1
// call.
_con = new ConcreteViewWrapper();
_list = _pv.GetAllViewsRecursive();
final int limit42 = _list.getSize();
for (_j = 0; _j < limit42; _j++) {
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_list.Get(_j)));
switch (BA.switchObjectToInt(Common.True,(_con.getObjectOrNull() instanceof ImageView),(_con.getTag() instanceof erpcombobox),(_con.getTag() instanceof erpgrid))) {
case 0: {
if (_isreset) { 
_imgview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_con.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap((Bitmap)(Common.Null));};
 };
 break; }
case 1: {
_mcb = (erpcombobox)(_con.getTag());
// Only edit mode 1 applies the attribute override; the mode 22 set by the edit button and the 0
// set on hide both restore Tag3 as it is.
if (_m_isedit==1) { 
// Match position 0 is excluded, so "K", "U" or "A" unlock the box, but an attribute that sits at
// the very start of the string (such as "_K") falls back to the lock state in Tag3.
if (("_K_U_A_").indexOf(_mcb._getattrib())>0) { 
_mcb._setlocked(Common.False);}
else {
_mcb._setlocked(_mcb._tag3);};
 }else {
_mcb._setlocked(_mcb._tag3);
 };
if (_isreset) { 
_mcb._settext("");
_mcb._settitle("");
_mcb._setback("");};
 break; }
case 2: {
_grid = (erpgrid)(_con.getTag());
_grid._setlocked(_grid._tag3);
if (_isreset) { 
_grid._clearalltext(_grid._getfixedrows());
_grid._setischange(Common.False);
_grid._tag2 = "";
 };
 break; }
}
 }
 };
 } 
catch (Exception e74) {
			ba.setLastException(e74);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _mviewpager_pagechanged(int _position) throws Exception{
ResumableSub_mViewPager_PageChanged rsub = new ResumableSub_mViewPager_PageChanged(this,_position);
rsub.resume(ba, null);
}

    /**
     * Sets batch titles and enabled states on the tool menu, then shows it. While adding or
     * editing, the states are left untouched and the menu is shown as is. Any exception is logged
     * and the menu is not shown.
     */
    public String _openmenu(boolean _isshowbatch) throws Exception {
        new MenuItemWrapper();
        try {
            // 未处于新增或修改状态
            if (_m_isedit < 1) {
                // Batch titles appear only when the caller asks for them and the selection screen
                // is open in batch mode. Otherwise the single-record titles are restored, so old
                // batch titles never remain.
                if (_isshowbatch && _m_isselectopen) {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (3)))).setTitle("批量删除");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (4)))).setTitle("批量审核");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (5)))).setTitle("批量撤审");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (6)))).setTitle("批量作废");
                } else {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (3)))).setTitle("删除");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (4)))).setTitle("审核");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (5)))).setTitle("撤审");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (6)))).setTitle("作废");
                }
                // Element 0 of _allrecnid holds the current position and the remaining entries are
                // records, so size minus one is the record count. Refresh and make-hour need at
                // least one record. With an empty list, Get(0) below throws and Show is skipped.
                if (_allrecnid.getSize() - 1 > 0) {
                    _setbuttonandmenuenabled("cmdRefresh", (byte) (1));
                    _setbuttonandmenuenabled("cmdMakeHour", (byte) (1));
                } else {
                    _setbuttonandmenuenabled("cmdRefresh", (byte) (0));
                    _setbuttonandmenuenabled("cmdMakeHour", (byte) (0));
                }
                // Mode 2 means off, so save and cancel are disabled outside edit mode.
                _setbuttonandmenuenabled("cmdSave", (byte) (2));
                _setbuttonandmenuenabled("cmdCancel", (byte) (2));
                if (BA.ObjectToNumber(_allrecnid.Get((int) (0))) > 1) {
                    _setbuttonandmenuenabled("cmdTop", (byte) (1));
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) (0));
                }
                if (BA.ObjectToNumber(_allrecnid.Get((int) (0))) < _allrecnid.getSize() - 1) {
                    _setbuttonandmenuenabled("cmdLast", (byte) (1));
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) (0));
                }
                // With three or fewer entries in _mapprovedxy, the record is treated as
                // unapproved, so the editing actions follow permissions.
                String _recnidapproved = "N";
                if (_mapprovedxy.length > 3) {
                    // Reads the flag that _setapproved stores in the tag of the view indexed by
                    // _mobject "Approved"; both methods must address the same view.
                    _recnidapproved = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object) ("Approved"))))).getTag());
                }
                if (_recnidapproved.equals("Y")) { // 已审核
                    _setbuttonandmenuenabled("cmdEdit", (byte) (0));
                    _setbuttonandmenuenabled("cmdDelete", (byte) (0));
                    _setbuttonandmenuenabled("cmdApproved", (byte) (0));
                    // An approved or voided record can only be unapproved, subject to the page's
                    // unapprove permission.
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) (4));
                    _setbuttonandmenuenabled("cmdInvalid", (byte) (0));
                    // Print here checks only the first permission string, not the string for the
                    // current page that mode 4 would use.
                    if ((_m_arylimit[(int) (0)]).substring((int) (7), (int) (8)).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) (1));
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) (0));
                    }
                } else if (_recnidapproved.equals("V")) { // 已作废
                    _setbuttonandmenuenabled("cmdEdit", (byte) (0));
                    _setbuttonandmenuenabled("cmdDelete", (byte) (0));
                    _setbuttonandmenuenabled("cmdApproved", (byte) (0));
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) (4));
                    _setbuttonandmenuenabled("cmdInvalid", (byte) (0));
                    _setbuttonandmenuenabled("cmdPrint", (byte) (0));
                } else {
                    // Any other flag, including "N", allows edit, delete, approve and invalid
                    // subject to page permissions, and turns unapprove off.
                    _setbuttonandmenuenabled("cmdEdit", (byte) (4));
                    _setbuttonandmenuenabled("cmdDelete", (byte) (4));
                    _setbuttonandmenuenabled("cmdApproved", (byte) (4));
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) (0));
                    _setbuttonandmenuenabled("cmdInvalid", (byte) (4));
                    if ((_m_arylimit[(int) (0)]).substring((int) (7), (int) (8)).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) (1));
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) (0));
                    }
                }
            }
            _toolmenu1.Show();
        } catch (Exception e96) {
            ba.setLastException(e96);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Searches list items from _k - 1 down to 0 for a value equal to _amachine and passes that
     * index to _toexplosion with 100 dip. Items at _k and above are never checked, and a _k of 0
     * or less searches nothing.
     */
    public String _refreshmachine(erpminlistview _list1, int _k, String _amachine) throws Exception {
        int _i = 0;
        try {
            {
                final int step2 = -1;
                final int limit2 = (int) (0);
                _i = (int) (_k - 1);
                for (; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int) (0 + _i + step2))) {
                    if (_list1._getitemvalue(_i).equals(_amachine)) {
                        _toexplosion(Common.DipToCurrent((int) (100)), _i);
                        // Stops at the highest matching index, so _toexplosion runs at most once.
                        if (true) break;
                    }
                }
            }
        } catch (Exception e8) {
            ba.setLastException(e8);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * The resumable sub runs until its first wait, so this method can return before the repaint is
     * done.
     */
    public void _repaint(final erppublic._ftypeparameter _par1) throws Exception {
        ResumableSub_Repaint rsub = new ResumableSub_Repaint(this, _par1);
        rsub.resume(ba, null);
    }

    /**
     * The resize may likewise still be pending when this returns.
     */
    public void _resize(final int _width, final int _height) throws Exception {
        ResumableSub_Resize rsub = new ResumableSub_Resize(this, _width, _height);
        rsub.resume(ba, null);
    }

    public String _scroll2pos(ScrollViewWrapper _aviewscroll, int _pos) throws Exception {
        try {
            // Jumps to _pos without animation; errors are logged, not thrown.
            _aviewscroll.ScrollToNow(_pos);
        } catch (Exception e4) {
            ba.setLastException(e4);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setapproved(String _isapproved) throws Exception {
        ImageViewWrapper _iv = null;
        try {
            _iv = new ImageViewWrapper();
            _iv = (ImageViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object) ("Approved"))))).getObject())));
            // "Y" shows the approved image, "V" the voided image, and any other value clears the
            // image.
            if (_isapproved.equals("Y")) {
                _iv.setBitmap((Bitmap) (erppublic._getbmpfromxml(ba, "erp_approved_ok").getObject()));
            } else if (_isapproved.equals("V")) { // 已作废
                _iv.setBitmap((Bitmap) (erppublic._getbmpfromxml(ba, "erp_invalid_no").getObject()));
            } else {
                _iv.setBitmap((Bitmap) Common.Null);
            }
            // The raw flag is kept in the tag so _openmenu can read the state back. A null flag
            // throws on equals, which leaves both the image and the tag unchanged.
            _iv.setTag((Object) (_isapproved));
        } catch (Exception e15) {
            ba.setLastException(e15);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    // kentMode: 小于2时为1才启用; 2、3时为3才启用; 4及以上按权限或当前记录位置决定
    public String _setbuttonandmenuenabled(String _buttonname, byte _kentmode) throws Exception {
        MenuItemWrapper _mi = null;
        boolean _benabled = false;
        try {
            _mi = new MenuItemWrapper();
            _benabled = false;
            // Names map to menu items 0 to 13 in list order. cmdPrint and cmdPreview share item 7,
            // so cmdTop through cmdMakeHour use the item one below their case number. A name not
            // in the list falls to default and changes nothing.
            switch (BA.switchObjectToInt(_buttonname, "cmdNew", "cmdBrow", "cmdEdit", "cmdDelete", "cmdApproved", "cmdUnApproved", "cmdInvalid", "cmdPrint", "cmdPreview", "cmdTop", "cmdLast", "cmdRefresh", "cmdSave", "cmdCancel", "cmdMakeHour")) {
                case 0: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (0)));
                    if (_kentmode < 2) { // 正常进入模块时状态
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // New and browse always use the first permission string, whatever page is
                        // shown; its characters 0 and 1 must be "Y".
                        _benabled = (_m_arylimit[(int) (0)]).substring((int) (0), (int) (1)).equals("Y");
                    }
                    // The icon is reloaded only when the enabled state actually changes, so
                    // repeating a call with the same result does no drawable work. The icon name
                    // must match the item, and the flag is passed so the icon can reflect it.
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 1: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (1)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (0)]).substring((int) (1), (int) (2)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 2: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (2)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // From edit onward, the permission string is picked by the current pager
                        // page through _pagelimit. Characters 2 to 7 of it stand for edit, delete,
                        // approve, unapprove, invalid and print. Every such string needs at least
                        // 8 characters, or substring throws and the item is left as it was.
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2), (int) (3)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 3: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (3)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (3), (int) (4)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 4: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (4)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (4), (int) (5)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_approved", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 5: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (5)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5), (int) (6)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_unapproved", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 6: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (6)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (6), (int) (7)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_invalid", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 7:
                case 8: {
                    // 打印与预览共用一个菜单项,只处理打印
                    if (_buttonname.equals("cmdPrint")) {
                        _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (7)));
                        if (_kentmode < 2) {
                            _benabled = _kentmode == 1;
                        } else if (_kentmode < 4) {
                            _benabled = _kentmode - 2 == 1;
                        } else {
                            _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (7), (int) (8)).equals("Y");
                        }
                        if (_mi.getEnabled() != _benabled) {
                            _mi.setEnabled(_benabled);
                            _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_print", _benabled, (int) (48), (int) (48)).getObject());
                        }
                    }
                    break;
                }
                case 9: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (8)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // In mode 4, top is on while the position in element 0 is past the first
                        // record, which is position 1.
                        _benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0))) > 1;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_top", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 10: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (9)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // Last is on while the position is below the final record index. For
                        // example, with size 4 (three records) it turns off at position 3.
                        _benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0))) < _allrecnid.getSize() - 1;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_last", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 11: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (10)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // In mode 4, refresh uses the same position test as last. _openmenu
                        // instead passes an explicit 1 or 0 based on the record count.
                        _benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0))) < _allrecnid.getSize() - 1;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_refresh", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 12: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (11)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // In mode 4, save, cancel and make-hour are on only while adding (1) or
                        // editing (2).
                        _benabled = _m_isedit == 1 || _m_isedit == 2;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 13: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (12)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = _m_isedit == 1 || _m_isedit == 2;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 14: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (13)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = _m_isedit == 1 || _m_isedit == 2;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "ic_time", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception e129) {
            ba.setLastException(e129);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Long-click handler that runs as a resumable state machine. It checks the permission and
     * approval status, asks for confirmation, lets the user pick a work order from a grid, then
     * adds it to the row of the tapped image.
     */
    public static class ResumableSub_AddImg_LongClick extends BA.ResumableSub {
        public ResumableSub_AddImg_LongClick(mpsg06 parent) {
            this.parent = parent;
        }

        mpsg06 parent;
        ImageViewWrapper _v = null;
        String _approvedcode = "";
        int _answer = 0;
        erpopengrid _mopen = null;
        String _resustr = "";
        String[] _c = null;
        String _mno = "";
        String _mmachine = "";
        PanelWrapper _p = null;
        erpminlistview _mlistview1 = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // The inner loop keeps stepping until a state returns. The outer loop restarts it
                // after an exception has been redirected to catchState.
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
                                state = 26;
                                catchState = 25;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 25;
                                _v = new ImageViewWrapper();
                                _v = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) Common.Sender(ba));
                                continue;
                            case 4:
                                state = 7;
                                // The first character of the first limit entry must be "Y". An
                                // empty entry throws here, and because catchState is already set,
                                // that ends in the logging state.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._toastmessageshow2("缺少操作权限", false);
                                // Returning without a WaitFor ends the sub, because nothing
                                // resumes it afterwards.
                                return;
                            case 7:
                                state = 8;
                                // The approval status is the tag of the view whose index is stored
                                // under "Approved" in _mobject. Only "N" (not yet approved) lets
                                // the handler continue.
                                _approvedcode = BA.ObjectToString(parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                        .getTag());
                                continue;
                            case 8:
                                state = 11;
                                if (!_approvedcode.equals("N")) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                return;
                            case 11: {
                                state = 12;
                                CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                                // The dialog's button code comes back in result[0] as an Integer
                                // (state 27). Any answer other than _positive stops here.
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("是否手动添加工单?", "提示", "是", "否", "", noIcon, true));
                                state = 27;
                                return;
                            }
                            case 12:
                                state = 17;
                                if (_answer != parent._merp._positive) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                state = 17;
                                return;
                            case 17:
                                state = 18;
                                _mopen = new erpopengrid();
                                _mopen._initialize(ba, parent, "");
                                // The grid returns its selection as a tab-separated string (state
                                // 28). A result shorter than two characters is treated as no
                                // selection.
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("MOCG02", "MOCKA", "", "", "", "", "",
                                                "SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", parent._m_programid + "_cmdBrow", 0, false,
                                                "工单", "", false, false, "", (erppublic._ftypereturn) Common.Null));
                                state = 28;
                                return;
                            case 18:
                                state = 23;
                                if (_resustr.length() < 2) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 23;
                                return;
                            case 23:
                                state = 26;
                                // The appended "\t " keeps the split from dropping trailing empty
                                // fields, so the second field always exists. For example, "A01\tB"
                                // becomes ["A01", "B", " "] and "A01" becomes ["A01", " "].
                                _c = Regex.Split("\t", _resustr + "\t ");
                                _mno = "";
                                _mmachine = "";
                                _p = new PanelWrapper();
                                _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _v.getParent());
                                _mlistview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
                                _mmachine = BA.ObjectToString(_mlistview1._getitemvalue((int) BA.ObjectToNumber(_p.getTag())));
                                // The JK001, JK002 and JK003 values are read from the form's
                                // object fields and passed to _additem together with the row panel
                                // and the split selection.
                                _mno = parent._getobjectvalue("JK001", (byte) 0);
                                Common.WaitFor("complete", ba, this,
                                        parent._additem(_p, _mno, parent._getobjectvalue("JK002", (byte) 0),
                                                parent._getobjectvalue("JK003", (byte) 0), _mmachine, _c));
                                state = 29;
                                return;
                            case 25:
                                // catch: log the error
                                state = 26;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 26:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 27:
                                state = 12;
                                _answer = (Integer) result[0];
                                continue;
                            case 28:
                                state = 18;
                                _resustr = (String) result[0];
                                continue;
                            case 29:
                                state = 26;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A non-zero catchState sends the exception to the logging state instead of
                    // propagating. Outside the try region (catchState 0) it is rethrown to the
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

    /**
     * Click handler with the same checks as the long-click. The work order comes from a barcode
     * scan instead of a grid. It is verified against MOCKA before being added to the tapped row.
     */
    public static class ResumableSub_AddImg_click extends BA.ResumableSub {
        public ResumableSub_AddImg_click(mpsg06 parent) {
            this.parent = parent;
        }

        mpsg06 parent;
        String _approvedcode = "";
        String _mno = "";
        String _mmachine = "";
        ImageViewWrapper _v = null;
        PanelWrapper _p = null;
        erpminlistview _mlistview1 = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        String[] _c = null;
        erprun _run = null;
        String _result2 = "";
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
                                state = 1;
                                continue;
                            case 1:
                                // try
                                state = 45;
                                catchState = 44;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 44;
                                continue;
                            case 4:
                                state = 7;
                                // Same permission rule as the long-click, but a missing permission
                                // is reported with a message box rather than a toast.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                                return;
                            case 7:
                                state = 8;
                                _approvedcode = BA.ObjectToString(parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                        .getTag());
                                continue;
                            case 8:
                                state = 17;
                                // Any status other than "N" blocks the action. "V" shows the
                                // voided-schedule message, and every other value shows the
                                // approved-schedule message.
                                if (!_approvedcode.equals("N")) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 16;
                                if (_approvedcode.equals("V")) {
                                    state = 13;
                                } else {
                                    state = 15;
                                }
                                continue;
                            case 13:
                                state = 16;
                                parent._merp._msgboxasync2("排单已作废无法进行此操作!", "提示");
                                continue;
                            case 15:
                                state = 16;
                                parent._merp._msgboxasync2("排单已审核无法进行此操作!", "提示");
                                continue;
                            case 16:
                                state = 17;
                                return;
                            case 17:
                                state = 18;
                                _mno = "";
                                _mmachine = "";
                                _v = new ImageViewWrapper();
                                _v = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) Common.Sender(ba));
                                _p = new PanelWrapper();
                                _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _v.getParent());
                                _mlistview1 = new erpminlistview();
                                _mlistview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
                                _mmachine = BA.ObjectToString(_mlistview1._getitemvalue((int) BA.ObjectToNumber(_p.getTag())));
                                _mno = parent._getobjectvalue("JK001", (byte) 0);
                                _result = true;
                                continue;
                            case 18:
                                state = 42;
                                if (_result) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 26;
                                // Picks one of two scanner implementations from a global flag.
                                // Both report the scanned text through result[0] (states 46 and
                                // 47).
                                if (erppublic._defascancodebar) {
                                    state = 23;
                                } else {
                                    state = 25;
                                }
                                continue;
                            case 23:
                                state = 26;
                                _mscancodebar = new erpcodebar();
                                _mscancodebar._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                                state = 46;
                                return;
                            case 25:
                                state = 26;
                                _mscancodebar3 = new erpcodebar3();
                                _mscancodebar3._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                                state = 47;
                                return;
                            case 26:
                                state = 41;
                                // An empty scan, such as a cancelled one, skips the rest silently
                                // with no message.
                                if (_resustr.length() > 0) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                // The scanned text is parsed into fields asynchronously, and the
                                // array arrives in state 48. An empty array means the text was not
                                // a work-order code.
                                Common.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
                                state = 48;
                                return;
                            case 29:
                                state = 40;
                                if (_c.length > 0) {
                                    state = 31;
                                } else {
                                    state = 39;
                                }
                                continue;
                            case 31:
                                state = 32;
                                _run = new erprun();
                                _run._initialize(ba);
                                // Parameters are passed as one string with a tab before each
                                // value. The code reads _c[0] and _c[1], so the parsed array needs
                                // at least two elements, and a one-element array throws into the
                                // logging state.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                                "SELECT COUNT(-1) FROM MOCKA WHERE KA001=@0 AND KA002=@1",
                                                "\t" + _c[0] + "\t" + _c[1]));
                                state = 49;
                                return;
                            case 32:
                                state = 37;
                                // The count query's text result goes through _val before parsing.
                                // A count of 0 means the work order does not exist, and the user
                                // is told it was not found or was deleted.
                                if (Double.parseDouble(erppublic._val(ba, _result2)) > 0.0) {
                                    state = 34;
                                } else {
                                    state = 36;
                                }
                                continue;
                            case 34:
                                state = 37;
                                Common.WaitFor("complete", ba, this,
                                        parent._additem(_p, _mno, parent._getobjectvalue("JK002", (byte) 0),
                                                parent._getobjectvalue("JK003", (byte) 0), _mmachine, _c));
                                state = 50;
                                return;
                            case 36:
                                state = 37;
                                parent._merp._msgboxasync2("工单不存在或已被删除！", "提示");
                                continue;
                            case 37:
                                state = 40;
                                continue;
                            case 39:
                                state = 40;
                                parent._merp._msgboxasync2("请扫描工单条码", "提示");
                                continue;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 45;
                                continue;
                            // Catch state. It resets catchState first, so an error thrown while
                            // logging propagates instead of looping back here.
                            case 44:
                                // catch: log the error
                                state = 45;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 45:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 46:
                                state = 26;
                                _resustr = (String) result[0];
                                continue;
                            case 47:
                                state = 26;
                                _resustr = (String) result[0];
                                continue;
                            case 48:
                                state = 29;
                                _c = (String[]) result[0];
                                continue;
                            case 49:
                                state = 32;
                                _result2 = (String) result[0];
                                continue;
                            case 50:
                                state = 37;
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

    public void _complete(String _mresustr) throws Exception {
    }
	/**
	 * Resumable sub that schedules a job on a machine. It returns false on a duplicate or when the
	 * server does not answer "1", and true otherwise, even after a logged exception.
	 */
	public static class ResumableSub_AddItem extends BA.ResumableSub {
		public ResumableSub_AddItem(mpsg06 parent,PanelWrapper p, String mno, String mwork, String mclass, 
				String mmachine, String[] mitem) {
			this.parent = parent;
			this._p = p;
			this._mno = mno;
			this._mwork = mwork;
			this._mclass = mclass;
			this._mmachine = mmachine;
			this._mitem = mitem;
			
		}
		mpsg06 parent;
		PanelWrapper _p;
		String _mno;
		String _mwork;
		String _mclass;
		String _mmachine;
		String[] _mitem;
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		String _result = "";
		String _mdate = "";
		String _result1 = "";
		erpminlistview _listview1 = null;
		LabelWrapper _lab = null;
		int _mindex = 0;
		erppublic._ftypereturn _resu = null;
		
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
								_sb = new StringBuilderWrapper();
								_run = new erprun();
								_run._initialize(ba);
								continue;
							case 1:
								this.state = 22;
								// From here on, any exception jumps to state 21, which logs it and
								// still ends with true.
								this.catchState = 21;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 21;
								_sb.Initialize();
								// Fields are tab-joined with a leading tab. Their order maps to
								// @0..@5 in the query (JL001, JL002, JL003, JL004, JL006, JL007),
								// and _mitem needs at least two entries.
								_sb.Append("\t").Append(_mno);
								_sb.Append("\t").Append(_mwork);
								_sb.Append("\t").Append(_mclass);
								_sb.Append("\t").Append(_mmachine);
								_sb.Append("\t").Append(_mitem[0]);
								_sb.Append("\t").Append(_mitem[1]);
								// check whether this job is already scheduled
								Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
										"SELECT COUNT(-1) FROM MPSJL WHERE JL001=@0 AND JL002=@1 AND JL003=@2 AND JL004=@3 AND JL006=@4 AND JL007=@5",
										_sb.ToString()));
								this.state = 23;
								return;
							case 23:
								this.state = 4;
								_result = (String) result[0];
								continue;
							case 4:
								this.state = 7;
								// Any count above zero means the same job is already scheduled, so
								// nothing is added.
								if (Double.parseDouble(erppublic._val(ba, _result)) > 0.0) { 
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								parent._merp._msgboxasync2(erppublic._strformat(ba,"此工单已排在{0}#机上，请不要重复排单！",_mmachine), "提示");
								Common.ReturnFromResumableSub(this, false);
								return;
							case 7:
								this.state = 8;
								_mdate = parent._getobjectvalue("JK010", (byte) 0);
								// The date and program ID go after the six key fields, so AddItem
								// receives eight fields.
								_sb.Append("\t").Append(_mdate);
								_sb.Append("\t").Append(parent._m_programid);
								Common.WaitFor("complete", ba, this, _run._asp5("G06", "MPS", "AddItem", _sb.ToString()));
								this.state = 24;
								return;
							case 24:
								this.state = 8;
								_result1 = (String) result[0];
								continue;
							case 8:
								this.state = 13;
								// Only the exact reply "1" counts as success.
								if (!_result1.equals("1")) { 
									this.state = 10;
								}
								continue;
							case 10:
								this.state = 13;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 13:
								this.state = 14;
								_listview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
								_lab = new LabelWrapper();
								_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(3).getObject());
								// The index is read from the clicked panel's tag before _p is
								// reused for the new row.
								_mindex = (int) BA.ObjectToNumber(_p.getTag());
								_p = _listview1._createpanel(0);
								_p.setColor(Common.Colors.White);
								_p.setTag(0);
								// The new row goes directly below the clicked row and copies its
								// item value.
								_listview1._insertat(_mindex + 1, _p, _listview1._getitemvalue(_mindex));
								continue;
							case 14:
								// A light gray label selects a height of 0 instead of 100dip.
								if (_lab.getTextColor() == Common.Colors.LightGray) { 
									this.state = 16;
								} else {
									this.state = 18;
								}
								continue;
							case 16:
								this.state = 19;
								parent._toexplosion(0, _mindex);
								continue;
							case 18:
								this.state = 19;
								parent._toexplosion(Common.DipToCurrent(100), _mindex);
								continue;
							case 19:
								this.state = 22;
								// Entry 0 of _allrecnid holds an index into the same list, and the
								// ID at that index is opened.
								Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))), true));
								this.state = 25;
								return;
							case 25:
								this.state = 22;
								_resu = (erppublic._ftypereturn) result[0];
								continue;
							case 21:
								this.state = 22;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 22:
								this.state = -1;
								this.catchState = 0;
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
	 * Fills panel p with one machine row read from c, starting at startid and using offsets 0, 1,
	 * 2, 5, 6, 7, 8, 9, 10 and 12.
	 */
	public static class ResumableSub_AddItemFromMachine extends BA.ResumableSub {
		public ResumableSub_AddItemFromMachine(com.pelrador.mps.mpsg06 parent,anywheresoftware.b4a.objects.PanelWrapper _p,String[] _c,int _startid) {
			this.parent = parent;
			this._p = _p;
			this._c = _c;
			this._startid = _startid;
		}
		com.pelrador.mps.mpsg06 parent;
		 int _startid;anywheresoftware.b4a.objects.PanelWrapper _p;
		 String[] _c;
		anywheresoftware.b4a.objects.LabelWrapper _lab = null;
		anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
		String _a = "";
		byte[] _buffer = null;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
		int _w2 = 0;
		int _w = 0;

		// Each state is one step of the sub; exceptions are routed to catchState when it is set.
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_lab = new anywheresoftware.b4a.objects.LabelWrapper();
						_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
						_a = "";
						_buffer = new byte[(int) (0)];
						_run = new erp80.library.erprun();
						_run._initialize(ba);
						if (true) break;

					case 1:
						//try
						state = 24;
						// Everything from the query to the last label runs under catch state 23,
						// which logs the error and still returns True.
						catchState = 23;
						state = 3;
						if (true) break;

					case 3:
						state = 4;
						catchState = 23;
						// Execution suspends here and continues in state 25 with the query result
						// in result[0]; c[startid+6] is passed with a tab in front of it.
						parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MF004 FROM INVCB LEFT JOIN ADMMF ON MF001='INVCB' AND MF002=INVCB.CreateDate WHERE CB001=@0","\t"+_c[(int) (_startid+6)]));
						this.state = 25;
						return;
					case 25:
						this.state = 4;
						_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
						// The image view is initialised even when no row comes back, so it is
						// always added, possibly without a bitmap.
						_img.Initialize(ba,"");
						;
						if (true) break;

					case 4:
						state = 11;
						// Only element 1 is read, so a list with fewer than two elements leaves
						// the image without a bitmap.
						if (_listrs.getSize()>1) { 
							state = 6;
						};
						if (true) break;

					case 6:
						state = 7;
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						_temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1))));
						_su = new anywheresoftware.b4a.objects.StringUtils();
						_buffer = _su.DecodeBase64(BA.ObjectToString(_temprs.Get((Object)("0"))));
						if (true) break;

					case 7:
						state = 10;
						// An empty decoded buffer skips bitmap loading instead of failing on zero
						// bytes.
						if (_buffer.length>0) { 
							state = 9;
						};
						if (true) break;

					case 9:
						state = 10;
						_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
						_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
						_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
						_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
						_img.setBitmap(_bmp.getObject());
						if (true) break;

					case 10:
						state = 11;
						;
						if (true) break;

					case 11:
						state = 12;
						_img.setGravity(Gravity.FILL);
						// The 90 dip image sits 5 dip in, so the text columns start at 100 dip.
						_p.AddView((android.view.View)(_img.getObject()),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (90)),parent.__c.DipToCurrent((int) (90)));
						// For example, mwidth 1000 px at density 1 gives w = 900/3 = 300 and w2 =
						// 900/2 = 450; the casts truncate.
						_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (100)))/(double)3);
						_w2 = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (100)))/(double)2);
						if (true) break;

					case 12:
						state = 15;
						// Font size is measured once against width w and a 30 dip height, then
						// reused for every later row.
						if (parent._mfontsize==0) { 
							state = 14;
						};
						if (true) break;

					case 14:
						state = 15;
						parent._mfontsize = parent._erppublic._getmaxfontsize(ba,(float) (_w),parent.__c.DipToCurrent((int) (30)),"下机:20-12-31/23:59",(float) (14),(int) (0),(byte) (0),(float) (16));
						if (true) break;

					case 15:
						state = 16;
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence(_c[_startid]+"-"+_c[(int) (_startid+1)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100)),parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (30)));
						// Initialize creates a new label each time, so labels already added to the
						// panel stay in place.
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("交期:"+_c[(int) (_startid+2)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100))+_w,parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("红号:"+_c[(int) (_startid+5)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (90))+_w+_w,parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("品名:"+_c[(int) (_startid+8)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100)),parent.__c.DipToCurrent((int) (35)),_w2,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("排单日期:"+_c[(int) (_startid+7)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100))+_w2,parent.__c.DipToCurrent((int) (35)),_w2,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("待产:"+_c[(int) (_startid+9)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100)),parent.__c.DipToCurrent((int) (65)),_w,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("工时:"+_c[(int) (_startid+10)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100))+_w,parent.__c.DipToCurrent((int) (65)),_w,parent.__c.DipToCurrent((int) (30)));
						// This last label gets its text only after the length check in state 16.
						_lab.Initialize(ba,"");
						_a = _c[(int) (_startid+12)];
						if (true) break;

					case 16:
						//if
						state = 21;
						// Characters 5 through 15 are shown. A value longer than 5 but shorter
						// than 16 characters makes substring throw, which goes to state 23, and
						// this label is not added.
						if (_a.length()>5) { 
							state = 18;
						}
						else {
							state = 20;
						}if (true) break;

					case 18:
						state = 21;
						_lab.setText(BA.ObjectToCharSequence("下机:"+_a.substring((int) (5),(int) (16))));
						if (true) break;

					case 20:
						state = 21;
						_lab.setText(BA.ObjectToCharSequence("下机:"));
						if (true) break;

					case 21:
						state = 24;
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100))+_w+_w,parent.__c.DipToCurrent((int) (65)),_w,parent.__c.DipToCurrent((int) (30)));
						if (true) break;

					case 23:
						state = 24;
						this.catchState = 0;
						parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
						if (true) break;

					case 24:
						state = -1;
						this.catchState = 0;
						;
						parent.__c.ReturnFromResumableSub(this, parent.__c.True);
						return;
					}
				} catch (Exception e) {
					// With no catch state set, the exception passes to the caller.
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
    // Builds the label and image views for one machine item from a query result
    // and places each view on a panel.
    public static class ResumableSub_AddItemFromMachine2 extends BA.ResumableSub {
        public ResumableSub_AddItemFromMachine2(com.pelrador.mps.mpsg06 parent,PanelWrapper _p,String[] _c,int _startid) {
            this.parent = parent;
            this._p = _p;
            this._c = _c;
            this._startid = _startid;
        }
        com.pelrador.mps.mpsg06 parent;
        PanelWrapper _p;
        String[] _c;
        int _startid;
        LabelWrapper _lab = null;
        ImageViewWrapper _img = null;
        String _b = "";
        int _j = 0;
        StringUtils _su = null;
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
        byte[] _buffer = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnull = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        List _listrs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_b = "";
_su = new StringUtils();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_buffer = new byte[(int) (0)];
_bmpnull = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpnull = parent._erppublic._getbmpfromxml(ba,"icon_harvest_all");
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_run._initialize(ba);
break;

case 1:
this.state = 32;
this.catchState = 31;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 31;
_sb.Initialize();
// Query parameters are tab-separated
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+15)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+16)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+17)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+18)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+13)]);
// Values bind to @0..@4 in the order appended (+15, +16, +17, +18, then +13), so reordering the
// appends changes which JL column each value filters.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT "+parent._m_customfields+" FROM MPSJL "+parent._m_customjoin+" WHERE JL001=@0 AND JL002=@1 AND JL003=@2 AND JL004=@3 AND JL005=@4",_sb.ToString())));
this.state = 33;
return;
// Resumes here once the query completes; result[0] is the List of rows.
case 33:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
//if
this.state = 7;
// Only index 1 is read, so fewer than two entries means there is no row to show; the sub returns
// False and adds no views.
if (_listrs.getSize()<2) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = 8;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
break;

case 8:
//for
this.state = 29;
// Steps through items 15 entries at a time; a 45-entry array gives j = 0, 15 and 30.
step25 = (int) (15);
limit25 = (int) (parent._showtext.length-1);
_j = (int) (0) ;
this.state = 34;
break;

case 34:
this.state = 29;
if ((step25 > 0 && _j <= limit25) || (step25 < 0 && _j >= limit25)) this.state = 10;
break;

case 35:
this.state = 34;
_j = ((int)(0 + _j + step25)) ;
break;

case 10:
this.state = 11;
_b = parent._showtext[_j];
break;

case 11:
//if
this.state = 28;
if ((_b).equals("9")) { 
this.state = 13;
}else {
this.state = 21;
}
break;

case 13:
this.state = 14;
// Initialize creates a new view on every pass, so views added earlier stay on the panel.
_img.Initialize(ba,"");
_b = BA.ObjectToString(_temprs.Get((Object)(parent._showtext[(int) (_j+9)])));
break;

case 14:
//if
this.state = 19;
// Values of four characters or fewer get the fallback icon instead of Base64 decoding.
if (_b.length()>4) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_buffer = _su.DecodeBase64(_b);
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp.Initialize2(_in.getObject());
// True keeps the aspect ratio within the item's width and height.
_img.setBitmap((android.graphics.Bitmap)(_bmp.Resize((float) (Double.parseDouble(parent._showtext[(int) (_j+13)])),(float) (Double.parseDouble(parent._showtext[(int) (_j+14)])),parent.__c.True).getObject()));
break;

case 18:
this.state = 19;
_img.setBitmap((android.graphics.Bitmap)(_bmpnull.getObject()));
break;

case 19:
this.state = 28;
_p.AddView((android.view.View)(_img.getObject()),(int)(Double.parseDouble(parent._showtext[(int) (_j+11)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+12)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+13)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+14)])));
break;

case 21:
this.state = 22;
_lab.Initialize(ba,"");
_lab.setTextColor((int) (Double.parseDouble(parent._showtext[(int) (_j+2)])));
_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
_b = parent._showtext[(int) (_j+10)]+BA.ObjectToString(_temprs.Get((Object)(parent._showtext[(int) (_j+9)])));
break;

case 22:
//if
this.state = 27;
// Length is counted in GBK bytes, where a CJK character takes 2 and ASCII takes 1. For example,
// two CJK characters plus ":25" is 7 bytes, so a limit of 6 switches to a fitted font size.
if (_b.getBytes("GBK").length>Double.parseDouble(parent._showtext[(int) (_j+3)])) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
// Fits the text into the item's width and height, using the +1 size as the limit.
_lab.setTextSize((float) (parent._erppublic._getmaxfontsize(ba,(float)(Double.parseDouble(parent._showtext[(int) (_j+13)])),(float)(Double.parseDouble(parent._showtext[(int) (_j+14)])),_b,(float)(Double.parseDouble(parent._showtext[(int) (_j+1)])),(int) (0),(byte) (0),(float)(Double.parseDouble(parent._showtext[(int) (_j+1)])))));
break;

case 26:
this.state = 27;
_lab.setTextSize((float) (Double.parseDouble(parent._showtext[(int) (_j+1)])));
break;

case 27:
this.state = 28;
_lab.setText(BA.ObjectToCharSequence(_b));
_p.AddView((android.view.View)(_lab.getObject()),(int)(Double.parseDouble(parent._showtext[(int) (_j+11)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+12)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+13)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+14)])));
break;

case 28:
this.state = 35;
break;

case 29:
this.state = 32;
break;

// A failure in any step is logged, and the sub still completes with True. Only the missing-row
// case returns False.
case 31:
this.state = 32;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 32:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means the failure is outside the guarded steps, so it is
                    // rethrown.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
int step25;
int limit25;

}

    // Adds the chosen worker to the label of a machine shift and stores the assignment in MPSJX.
    public static class ResumableSub_AddWorkNO extends BA.ResumableSub {
public ResumableSub_AddWorkNO(com.pelrador.mps.mpsg06 parent,anywheresoftware.b4a.objects.LabelWrapper _mlab,boolean _mislong) {
this.parent = parent;
this._mlab = _mlab;
this._mislong = _mislong;
}
com.pelrador.mps.mpsg06 parent;
anywheresoftware.b4a.objects.LabelWrapper _mlab;
boolean _mislong;
String _a = "";
String _b = "";
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
erpminlistview _mlistview1 = null;
String _mmachine = "";
String _mdateno = "";
String _mplanno = "";
String _mclassno = "";
String _mjk002 = "";
String _resustr = "";
String[] _c = null;
String _mamsno = "";
String _mdate = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;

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
this.state = 60;
// Any exception raised from this point on jumps to state 59, where it is logged instead of thrown.
this.catchState = 59;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 59;
_a = "";
_b = "";
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_run = new erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_mlab.getParent()));
_mlistview1 = new erpminlistview();
_mlistview1 = (erpminlistview)(parent._svp2.GetView((int) (0)).getTag());
// The parent panel's tag holds the row index in the list view, and the machine value is read from
// that row.
_mmachine = BA.ObjectToString(_mlistview1._getitemvalue((int)(BA.ObjectToNumber(_p.getTag()))));
_mdateno = parent._getobjectvalue("JK001",(byte) (0));
_mplanno = parent._getobjectvalue("JK002",(byte) (0));
_mclassno = parent._getobjectvalue("JK003",(byte) (0));
_run._initialize(ba);
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
 if (true) break;

case 4:
this.state = 21;
// When _mislong is true, the filter stays empty and the picker is opened without an AL005/AL004
// condition.
if (!_mislong) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mjk002 = "";
_mjk002 = parent._getobjectvalue("JK002",(byte) (0));
 if (true) break;

case 7:
this.state = 10;
// When JK002 is empty, AH001 for this machine is fetched from CMSAH and stored back into _mjk002
// when the call resumes.
if (_mjk002.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AH001 FROM CMSAH WHERE AH002=@0","\t"+_mmachine));
this.state = 61;
return;

case 10:
this.state = 13;
if (_mjk002.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Single quotes are doubled because the value is embedded in a quoted SQL literal.
_a = "AL005='"+_mjk002.replace("'","''")+"'";
 if (true) break;

case 13:
this.state = 14;
_b = parent._getobjectvalue("JK003",(byte) (0));
 if (true) break;

case 14:
this.state = 17;
if (_b.length()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_a = _a+" OR AL004='"+_b.replace("'","''")+"'";
 if (true) break;

case 17:
this.state = 20;
if (_a.length()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_a = "("+_a+")";
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG08","CMSAL","","","",_a,"","SELECT AL001,AL002 FROM CMSAL WHERE CreateDate=@0",parent._m_programid+"_AddWorker",(int) (0),false,"选择员工信息","",false,false,"",_mreturnvalue));
this.state = 62;
return;

case 22:
this.state = 27;
// A result shorter than two characters means nothing was chosen, so the sub ends without changing
// the label or the database.
if (_resustr.length()<2) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
Common.ReturnFromResumableSub(this,"");
return;

case 27:
this.state = 28;
// Appending a tab and a space guarantees at least two parts, so _c(1) exists. For example,
// "E01\tTom" gives E01, Tom and a blank part, while "E01" alone gives E01 and a single space.
_c = Regex.Split("\t",_resustr+"\t ");
if (true) break;

case 28:
this.state = 37;
if (_mlab.getText().length()>0) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
_a = BA.ObjectToString(_mlab.getTag());
_b = ","+_a.replace("\t",",")+",";
 if (true) break;

case 31:
this.state = 34;
// If the chosen worker ID is already in the label's tag, the sub stops before anything is
// inserted.
if (_b.indexOf(","+_c[(int) (0)]+",")>-1) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._merp._toastmessageshow2("所选员工信息已存在！",false);
Common.ReturnFromResumableSub(this,false);
return;

case 34:
this.state = 37;
// The tag keeps worker IDs joined by tabs, while the visible text keeps their names joined by
// commas.
_mlab.setTag((Object)(_a+"\t"+_c[(int) (0)]));
_mlab.setText(BA.ObjectToCharSequence(_mlab.getText()+","+_c[(int) (1)]));
 if (true) break;

case 36:
this.state = 37;
_mlab.setTag((Object)(_c[(int) (0)]));
_mlab.setText(BA.ObjectToCharSequence(_c[(int) (1)]));
 if (true) break;

case 37:
this.state = 38;
_mamsno = "";
_mdate = "";
parent._subgetamsdate();
_sb.Initialize();
// Every value gets a leading tab, and the order must follow @0..@13 in the INSERT below. The fifth
// value (worker ID) goes to JX006 and the sixth (shift number) to JX005, because the column list
// puts JX006 before JX005.
_sb.Append("\t").Append(_mdateno);
_sb.Append("\t").Append(_mplanno);
_sb.Append("\t").Append(_mclassno);
_sb.Append("\t").Append(_mmachine);
_sb.Append("\t").Append(_c[(int) (0)]);
if (true) break;

case 38:
// the label's top position tells which of the three shifts it belongs to
this.state = 45;
// A top of 1 dip means shift 1 and 31 dip means shift 2. Any other top falls through to shift 3,
// which uses JK015 and row 3 of _m_amshour.
if (_mlab.getTop()==Common.DipToCurrent((int) (1))) { 
this.state = 40;
}else if (_mlab.getTop()==Common.DipToCurrent((int) (31))) {
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 40:
this.state = 45;
_sb.Append("\t").Append("1");
_mamsno = parent._getobjectvalue("JK013",(byte) (0));
_sb.Append("\t").Append(parent._m_amshour[(int) (1)][(int) (12)]);
 if (true) break;

case 42:
this.state = 45;
_sb.Append("\t").Append("2");
_mamsno = parent._getobjectvalue("JK014",(byte) (0));
_sb.Append("\t").Append(parent._m_amshour[(int) (2)][(int) (12)]);
 if (true) break;

case 44:
this.state = 45;
_sb.Append("\t").Append("3");
_mamsno = parent._getobjectvalue("JK015",(byte) (0));
_sb.Append("\t").Append(parent._m_amshour[(int) (3)][(int) (12)]);
 if (true) break;

case 45:
this.state = 46;
_sb.Append("\t").Append(_mamsno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT UA022,UA006 FROM AMSUA WHERE UA001=@0","\t"+_mamsno));
this.state = 63;
return;

case 46:
this.state = 51;
// The first record is read from index 1. When no record comes back, the defaults 12 and 10 take
// the place of UA022 and UA006.
if (_listrs.getSize()>1) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
 if (true) break;

case 50:
this.state = 51;
_sb.Append("\t").Append("12");
_sb.Append("\t").Append("10");
 if (true) break;

case 51:
this.state = 52;
_sb.Append("\t").Append("0");
_sb.Append("\t").Append(erppublic._landinggroup);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._getdati(ba,false,"",(int) (0),""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO MPSJX(JX001,JX002,JX003,JX004,JX006,JX005,JX011,JX007,JX008,JX009,JX010,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10,@11,@12,@13)",_sb.ToString()));
this.state = 64;
return;

case 52:
this.state = 57;
// A positive number from the insert call counts as success. Only then is the log entry written.
if (Double.parseDouble(erppublic._val(ba,_resustr))>0.0) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 57;
parent._merp._toastmessageshow2("添加成功",false);
_sb.Initialize();
_sb.Append("添加").Append(_mmachine).Append("车").Append(_c[(int) (0)]).Append(":").Append(_c[(int) (1)]).Append("员工信息");
_run._cmdsavelog("1",BA.NumberToString(2),parent._m_programid,erppublic._landinguserno,_mdateno+"-"+_mplanno+"-"+_mclassno,_sb.ToString());
 if (true) break;

case 56:
this.state = 57;
parent._merp._toastmessageshow2("操作失败",false);
 if (true) break;

case 57:
this.state = 60;
 if (true) break;

case 59:
//catch
this.state = 60;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 60:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 61:
this.state = 10;
_mjk002 = (String) result[0];
 if (true) break;

case 62:
this.state = 22;
_resustr = (String) result[0];
 if (true) break;

case 63:
this.state = 46;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 64:
this.state = 52;
_resustr = (String) result[0];
 if (true) break;

default:
 if (true) break;
        }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception goes to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
    }

public static class ResumableSub_butButtomBar extends BA.ResumableSub {
    public ResumableSub_butButtomBar(com.pelrador.mps.mpsg06 parent,anywheresoftware.b4a.objects.ButtonWrapper _v,boolean _mislong) {
        this.parent = parent;
        this._v = _v;
        this._mislong = _mislong;
    }
    com.pelrador.mps.mpsg06 parent;
    anywheresoftware.b4a.objects.ButtonWrapper _v;
    boolean _mislong;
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
this.state = 1;
if (true) break;

case 1:
// errors inside the body are routed to state 27
this.state = 28;
this.catchState = 27;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 27;
if (true) break;

case 4:
this.state = 9;
// A tap during an awaited save or unapprove is refused with False. Every other exit, including a
// logged error, returns True.
if (parent._mrunnow) { 
this.state = 6;
}if (true) break;

case 6:
// an action is still running: refuse the new one
this.state = 9;
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 25;
// The tag must match one of these strings exactly. Any other tag does nothing and still returns
// True.
switch (BA.switchObjectToInt(_v.getTag(),"New","Brow","Edit","Save","Cancel","Stop","UnApproved")) {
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
if (true) break;

case 12:
this.state = 25;
parent._cmdnew(false);
if (true) break;

case 14:
this.state = 25;
parent._cmdbrow("","","",_mislong);
if (true) break;

case 16:
this.state = 25;
parent._cmdedit(false);
if (true) break;

case 18:
this.state = 25;
_v.setText(BA.ObjectToCharSequence("正在保存"));
// The flag is set before the wait so that a second tap while waiting hits the guard. It is cleared
// only when the result arrives in state 29.
parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
Common.WaitFor("complete", ba, this, parent._cmdsave(anywheresoftware.b4a.keywords.Common.False));
this.state = 29;
return;

case 20:
this.state = 25;
parent._cmdcancel(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 22:
this.state = 25;
// Stop reuses cancel with True, whereas Cancel passes False.
parent._cmdcancel(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 24:
this.state = 25;
_v.setText(BA.ObjectToCharSequence("正在撤审"));
parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
Common.WaitFor("complete", ba, this, parent._cmdunapproved(anywheresoftware.b4a.keywords.Common.False));
this.state = 30;
return;

case 25:
this.state = 28;
if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 29:
this.state = 25;
// The awaited result must be a Boolean. It is kept but does not change the True returned.
_resuboolean = (Boolean) result[0];
parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

            }
            } catch (Exception e) {
                // catchState 0 means the exception is outside the guarded body, so it propagates.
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
    public ResumableSub_butButtomBar1_Click(com.pelrador.mps.mpsg06 parent) {
        this.parent = parent;
    }
    com.pelrador.mps.mpsg06 parent;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = -1;
// The sender is cast to a Button. Click and long click differ only in the flag that reaches
// _cmdbrow.
Common.WaitFor("complete", ba, this, parent._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)Common.Sender(ba)),anywheresoftware.b4a.keywords.Common.False));
this.state = 1;
return;

case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
    public ResumableSub_butButtomBar1_LongClick(com.pelrador.mps.mpsg06 parent) {
        this.parent = parent;
    }
    com.pelrador.mps.mpsg06 parent;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = -1;
Common.WaitFor("complete", ba, this, parent._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)Common.Sender(ba)),anywheresoftware.b4a.keywords.Common.True));
this.state = 1;
return;

case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
    public ResumableSub_CheckCodeType(com.pelrador.mps.mpsg06 parent,String _thecode) {
        this.parent = parent;
        this._thecode = _thecode;
    }
    com.pelrador.mps.mpsg06 parent;
    String _thecode;
    /**
     * _c stays an empty array unless a split succeeds. Callers get it back on empty input, on
     * unmatched types and on any logged error.
     */
    int _m_codetype = 0;
    String _m_codestr = "";
    String _a = "";
    String[] _c = null;
    int _z = 0;
    String _b = "";
    String _d = "";
    String _e = "";
    erp80.library.erprun _run = null;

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
_a = "";
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
if (true) break;

case 1:
// errors inside the body are routed to state 87
this.state = 88;
this.catchState = 87;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 87;
_a = parent._erppublic._getcodetype(ba,_thecode);
if (true) break;

case 4:
this.state = 7;
if (_a.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.ReturnFromResumableSub(this, _c);
return;

case 7:
// the first three characters hold the code type, the rest is the code itself
this.state = 8;
// If fewer than three characters are present or they are not numeric, the error goes to state 87
// and the empty array is returned.
_m_codetype = (int) (Double.parseDouble(_a.substring((int) (0),(int) (3))));
_m_codestr = _a.substring((int) (3));
_z = (int) (0);
_b = "";
_d = "";
_e = "";
if (true) break;

case 8:
this.state = 85;
// Only types 10 to 20 can produce a result. All other types pass through the switch below and
// return the empty array.
if (_m_codetype >= 10 && _m_codetype <= 20) {
this.state = 10;
} else {
this.state = 34;
}
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 16;
if (_m_codetype<13) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
// Types below 13 use the type number itself as the lookup key, so type 12 gives "12". Higher types
// use the first four characters of the code.
_b = BA.NumberToString(_m_codetype);
 if (true) break;

case 15:
this.state = 16;
_b = _m_codestr.substring((int) (0),(int) (4));
 if (true) break;

case 16:
this.state = 17;
_run = new erp80.library.erprun();
_run._initialize(ba);
// The first value of the result replaces _a before the check in state 17.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0","\t"+_b));
this.state = 89;
return;

case 17:
this.state = 32;
// Only a looked-up value contained in "_51_52_", such as "51" or "52", is split. Anything else
// returns the empty array.
if ("_51_52_".indexOf(_a)>-1) { 
this.state = 19;
}else {
this.state = 31;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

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
if (true) break;

case 22:
this.state = 29;
_a = _m_codestr.substring((int) (4));
_d = "";
_e = "";
 if (true) break;

case 24:
// two digits give the length of the first segment
this.state = 29;
// Example: with code string "ABCD03XYZ123", the digits "03" give z = 3, so _a becomes "XYZ" and _d
// becomes "123". Only _b and _a are returned.
_z = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (6)))));
_a = _m_codestr.substring((int) (6));
_d = _a.substring(_z);
_a = _a.substring((int) (0),_z);
 if (true) break;

case 26:
// one digit gives the length of the first segment, then one digit the length of the second
this.state = 29;
// Example: with "ABCD2XY3PQRrest", the first length is 2, giving _a = "XY". The second length is
// 3, giving _d = "PQR" and _e = "rest".
_z = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (5)))));
_a = _m_codestr.substring((int) (5));
_d = _a.substring(_z);
_a = _a.substring((int) (0),_z);
_z = (int) (Double.parseDouble(parent._erppublic._val(ba,_d.substring((int) (0),(int) (1)))));
_e = _d.substring((int) (_z+1));
_d = _d.substring((int) (1),(int) (_z+1));
 if (true) break;

case 28:
this.state = 29;
_a = _m_codestr;
_d = "";
 if (true) break;

case 29:
this.state = 32;
// The result is always two elements, the key and the first segment. _d and _e are not returned.
_c = new String[(int) (2)];
java.util.Arrays.fill(_c,"");
_c[0] = _b;
_c[1] = _a;
Common.ReturnFromResumableSub(this, _c);
return;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 85;
 if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 84;
switch (_m_codetype) {
case 13:
this.state = 37;
break;
case 30:
this.state = 39;
break;
case 31:
this.state = 41;
break;
case 40:
this.state = 53;
break;
case 60:
this.state = 43;
break;
case 61:
this.state = 45;
break;
case 62:
this.state = 47;
break;
case 63:
this.state = 49;
break;
case 64:
this.state = 51;
break;
case 80:
this.state = 57;
break;
case 81:
this.state = 55;
break;
case 82:
this.state = 59;
break;
case 91:
this.state = 61;
break;
case 92:
this.state = 63;
break;
case 93:
this.state = 65;
break;
case 94:
this.state = 67;
break;
case 95:
this.state = 69;
break;
case 103:
this.state = 71;
break;
case 104:
this.state = 73;
break;
case 105:
this.state = 75;
break;
case 110:
this.state = 77;
break;
case 130:
this.state = 79;
break;
case 135:
this.state = 81;
break;
default:
this.state = 83;
break;
}
if (true) break;

// these code types are not split any further
case 37:
case 39:
case 41:
case 43:
case 45:
case 47:
case 49:
case 51:
case 53:
case 55:
case 57:
case 59:
case 61:
case 63:
case 65:
case 67:
case 69:
case 71:
case 73:
case 75:
case 77:
case 79:
case 81:
case 83:
this.state = 84;
if (true) break;

case 84:
this.state = 85;
 if (true) break;

case 85:
this.state = 88;
 if (true) break;

case 87:
this.state = 88;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 88:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, _c);
return;

case 89:
this.state = 17;
_a = (String) result[0];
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
	 * Handles the back and menu keys as a resumable sub so it can wait on the discard dialog.
	 * Exceptions are logged and swallowed through catch state 44.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(mpsg06 parent, int keyCode) {
			this.parent = parent;
			this._keycode = keyCode;
		}
		mpsg06 parent;
		int _keycode;
		int _answer = 0;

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
						// The state 45 set just above is overwritten at once. Only catchState 44
						// and state 3 take effect.
						this.state = 45;
						this.catchState = 44;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 44;
						break;

					case 4:
						this.state = 42;
						if (_keycode == KeyCodes.KEYCODE_BACK) {
							this.state = 6;
						}
						else if (_keycode == KeyCodes.KEYCODE_MENU) {
							this.state = 41;
						}
						break;

					case 6:
						this.state = 7;
						break;

					case 7:
						this.state = 39;
						if (parent._m_isedit > 0) {
							this.state = 9;
						}
						else {
							this.state = 30;
						}
						break;

					case 9:
						this.state = 10;
						break;

					case 10:
						this.state = 28;
						if (parent._m_isedit == 1) {
							this.state = 12;
						}
						else {
							this.state = 14;
						}
						break;

					case 12:
						this.state = 28;
						parent._cmdcancel(false);
						break;

					case 14:
						// Ask whether to discard unsaved changes
						this.state = 15;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 46;
						return;

					case 15:
						this.state = 18;
						// Choosing cancel ends the sub here and leaves edit mode and the screen
						// unchanged.
						if (_answer == parent._merp._cancel) {
							this.state = 17;
						}
						break;

					case 17:
						this.state = 18;
						return;

					case 18:
						this.state = 27;
						if (parent._m_isedit > 10) {
							this.state = 20;
						}
						else {
							this.state = 22;
						}
						break;

					case 20:
						this.state = 27;
						// Hiding the panel ends the sub, so no Back click is raised in this case.
						parent._hidemakehour();
						return;

					case 22:
						this.state = 23;
						break;

					case 23:
						this.state = 26;
						// The Back click is raised only if the callback defines the event's _Click
						// sub with two parameters. A missing handler is skipped silently.
						if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
							this.state = 25;
						}
						break;

					case 25:
						this.state = 26;
						Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
						break;

					case 26:
						this.state = 27;
						break;

					case 27:
						this.state = 28;
						break;

					case 28:
						this.state = 39;
						break;

					case 30:
						this.state = 31;
						break;

					case 31:
						this.state = 38;
						// Outside edit mode the back key only closes a visible make-hour panel.
						// Otherwise nothing happens here.
						if (parent._mmakehour.IsInitialized()) {
							this.state = 33;
						}
						break;

					case 33:
						this.state = 34;
						break;

					case 34:
						this.state = 37;
						if (parent._mmakehour.getVisible()) {
							this.state = 36;
						}
						break;

					case 36:
						this.state = 37;
						parent._hidemakehour();
						return;

					case 37:
						this.state = 38;
						break;

					case 38:
						this.state = 39;
						break;

					case 39:
						this.state = 42;
						break;

					case 41:
						this.state = 42;
						parent._openmenu(false);
						break;

					case 42:
						this.state = 45;
						break;

					case 44:
						this.state = 45;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						break;

					case 45:
						this.state = -1;
						this.catchState = 0;
						break;

					case 46:
						this.state = 15;
						// The dialog's answer arrives in result[0] and is compared with the cancel
						// code in state 15.
						_answer = (Integer) result[0];
						break;

					default:
						break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception goes to the
					// caller. Otherwise execution jumps to the handler state.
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
	 * Checks the page permission, asks for a date if none was given, and rejects the date if CMSAA
	 * has rows past it. It then posts the approval. It completes with true only on success and
	 * false on every refusal or error.
	 */
	public static class ResumableSub_cmdApproved extends BA.ResumableSub {
		public ResumableSub_cmdApproved(mpsg06 parent, String mdate, boolean mnoshow) {
			this.parent = parent;
			this._mdate = mdate;
			this._mnoshow = mnoshow;
		}
		mpsg06 parent;
		String _mdate;
		boolean _mnoshow;
		erpdatepicker _mdatesel = null;
		String _result = "";
		String _resustr = "";
		int _answer = 0;
		List _listrs = null;
		String _result1 = "";
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mjk001 = "";
		String _mjk002 = "";
		String _mjk003 = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						this.state = 1;
						break;

					case 1:
						this.state = 51;
						this.catchState = 50;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 50;
						_run = new erprun();
						_sb = new StringBuilderWrapper();
						_temprs = new Map();
						_mjk001 = parent._getobjectvalue("JK001", (byte) 0);
						_mjk002 = parent._getobjectvalue("JK002", (byte) 0);
						_mjk003 = parent._getobjectvalue("JK003", (byte) 0);
						break;

					case 4:
						// The fifth flag of the current page's permission string enables approval
						this.state = 7;
						// A permission string shorter than five characters throws here. That lands
						// in state 50 and returns false with no message.
						if (parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(4, 5).equals("Y") == false) {
							this.state = 6;
						}
						break;

					case 6:
						this.state = 7;
						parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
						Common.ReturnFromResumableSub(this, false);
						return;

					case 7:
						this.state = 16;
						if (_mdate.length() == 0) {
							this.state = 9;
						}
						break;

					case 9:
						this.state = 10;
						_mdatesel = new erpdatepicker();
						_mdatesel._initialize(ba, parent, "");
						_mdate = erppublic._getdati(ba, false, "", 4, "");
						Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
						this.state = 52;
						return;

					case 10:
						this.state = 15;
						// An empty picker result means no date was chosen, so approval ends with
						// false.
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
						// Parameters go as one string, each value preceded by a tab. @0 gets the
						// first six characters of the yyyyMMdd date (year and month) and @1 gets
						// the whole date. Any count other than 0 blocks approval.
						Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
						this.state = 53;
						return;

					case 17:
						this.state = 24;
						if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0)) == false) {
							this.state = 19;
						}
						break;

					case 19:
						this.state = 20;
						break;

					case 20:
						this.state = 23;
						// With mnoshow set, dialogs and toasts are skipped, but the same true or
						// false result is returned.
						if (!_mnoshow) {
							this.state = 22;
						}
						break;

					case 22:
						this.state = 23;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u5ba1\u6838\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f", "\u63d0\u793a", "\u786e\u5b9a", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 54;
						return;

					case 23:
						this.state = 24;
						Common.ReturnFromResumableSub(this, false);
						return;

					case 24:
						this.state = 25;
						_sb.Initialize();
						_sb.Append("\t").Append("MPSJL");
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", _sb.ToString()));
						this.state = 55;
						return;

					case 25:
						this.state = 48;
						// Only index 1 is read, so a list with one entry or none is treated as not
						// found.
						if (_listrs.getSize() > 1) {
							this.state = 27;
						}
						else {
							this.state = 43;
						}
						break;

					case 27:
						this.state = 28;
						// Keys "0" and "1" hold b.TS013 and a.TS015, in select order.
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						_sb.Initialize();
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
						_sb.Append("\t").Append(_mjk001);
						// The three key fields travel as one tab-separated field, joined by Chr(8)
						// instead of tabs.
						_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mjk002);
						_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mjk003);
						_sb.Append("\t").Append(_mdate);
						// A reply of "1" means success. Any other text is shown as the failure
						// message.
						Common.WaitFor("complete", ba, this, _run._asp5("G06", "MPS", "Approved", _sb.ToString()));
						this.state = 56;
						return;

					case 28:
						this.state = 41;
						if (_result1.equals("1")) {
							this.state = 30;
						}
						else {
							this.state = 36;
						}
						break;

					case 30:
						this.state = 31;
						break;

					case 31:
						this.state = 34;
						if (!_mnoshow) {
							this.state = 33;
						}
						break;

					case 33:
						this.state = 34;
						parent._merp._toastmessageshow2("\u5ba1\u6838\u6210\u529f\uff01", false);
						// The refresh happens only when messages are shown. With mnoshow set, true
						// is returned without a refresh here.
						parent._cmdrefresh();
						break;

					case 34:
						this.state = 41;
						Common.ReturnFromResumableSub(this, true);
						return;

					case 36:
						this.state = 37;
						break;

					case 37:
						this.state = 40;
						if (!_mnoshow) {
							this.state = 39;
						}
						break;

					case 39:
						this.state = 40;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 57;
						return;

					case 40:
						this.state = 41;
						Common.ReturnFromResumableSub(this, false);
						return;

					case 41:
						this.state = 48;
						break;

					case 43:
						this.state = 44;
						break;

					case 44:
						this.state = 47;
						if (!_mnoshow) {
							this.state = 46;
						}
						break;

					case 46:
						this.state = 47;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01", "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 58;
						return;

					case 47:
						this.state = 48;
						Common.ReturnFromResumableSub(this, false);
						return;

					case 48:
						this.state = 51;
						break;

					case 50:
						this.state = 51;
						this.catchState = 0;
						// Any exception during approval ends it with false. Unlike the key
						// handler, nothing is logged.
						Common.ReturnFromResumableSub(this, false);
						return;

					case 51:
						this.state = -1;
						this.catchState = 0;
						break;

					case 52:
						this.state = 10;
						_result = (String) result[0];
						_mdate = _result;
						break;

					case 53:
						this.state = 17;
						_resustr = (String) result[0];
						break;

					case 54:
						this.state = 23;
						_answer = (Integer) result[0];
						break;

					case 55:
						this.state = 25;
						_listrs = (List) result[0];
						break;

					case 56:
						this.state = 28;
						_result1 = (String) result[0];
						break;

					case 57:
						this.state = 40;
						_answer = (Integer) result[0];
						break;

					case 58:
						this.state = 47;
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
     * Resumable browse command. Each WaitFor leaves resume, and the sub continues at the state set
     * just before it (100, 101, 110, 113), reading the awaited value from result[0]. It completes
     * with true once the pages are shown. It completes with false when permission is missing, the
     * lookup finds nothing, the grid returns under two characters, or an exception occurs.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        int limit101;
        int limit126;
        int limit43;
        int limit62;
        int limit70;
        int step101;
        int step126;
        int step43;
        int step62;
        int step70;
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
        mpsg06 parent;
        String _mcreatedatestr;
        String _m_codeno;
        String _m_codetype;
        boolean _mislong;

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
                            this.state = 99;
                            this.catchState = 98;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 98;
                            break;

                        case 4:
                            // the second character of the first limit flag grants browsing
                            this.state = 7;
                            // _m_arylimit[0] needs at least two characters. A shorter value makes
                            // substring throw, and case 98 logs that before returning false.
                            if ((parent._m_arylimit[0].substring(1, 2)).equals("Y") == false) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 7:
                            this.state = 8;
                            _c = new String[0];
                            Arrays.fill(_c, "");
                            break;

                        case 8:
                            // With a create-date value the grid is skipped. With a code number as
                            // well, the key is looked up in _m_bootgrid; otherwise _mcreatedatestr
                            // itself is split into key and list. Without a create-date value, the
                            // selection grid is opened.
                            if (_mcreatedatestr.length() > 0) {
                                this.state = 10;
                            } else {
                                this.state = 22;
                            }
                            break;

                        case 10:
                            this.state = 11;
                            break;

                        case 11:
                            if (_m_codeno.length() > 0) {
                                this.state = 13;
                            } else {
                                this.state = 19;
                            }
                            break;

                        case 13:
                            this.state = 14;
                            _run = new erprun();
                            _run._initialize(ba);
                            // The three values are concatenated, each after a tab, in the same
                            // order as @0, @1 and @2 in the query.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT CreateDate FROM " + parent._m_bootgrid + " WHERE JK001=@0 AND JK002=@1 AND JK003=@2",
                                    "\t" + _mcreatedatestr + "\t" + _m_codeno + "\t" + _m_codetype));
                            this.state = 100;
                            return;

                        case 100:
                            this.state = 14;
                            _resustr = (String) result[0];
                            break;

                        case 14:
                            this.state = 17;
                            // An empty lookup result ends with false before any page is touched.
                            if (_resustr.length() == 0) {
                                this.state = 16;
                            }
                            break;

                        case 16:
                            this.state = 17;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 17:
                            this.state = 20;
                            // The lookup returns a single key, so it becomes both the current key
                            // in _c[0] and a one-entry list in _c[1]. The leading Chr(8) leaves an
                            // empty first entry, which case 33 reuses as the position slot. For
                            // example, result "K1" gives _allrecnid ["", "K1"], and then [1,
                            // "K1"].
                            _c = Regex.Split("\t", _resustr + "\t" + BA.ObjectToString(Common.Chr(8)) + _resustr + "\t ");
                            break;

                        case 19:
                            this.state = 20;
                            _c = Regex.Split("\t", _mcreatedatestr + "\t ");
                            break;

                        case 20:
                            this.state = 33;
                            // Opening by key never counts as a selection opened from the grid.
                            parent._m_isselectopen = parent.__c.False;
                            break;

                        case 22:
                            this.state = 23;
                            _mreturnvalue = new erppublic._ftypereturn();
                            _mopen = new erpopengrid();
                            _mopen._initialize(ba, parent, "");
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
                            // Bit 32 is added to the show type only for _mislong; the value 1 is
                            // always set.
                            _showtype = Bit.Or(_showtype, 32);
                            break;

                        case 26:
                            this.state = 27;
                            Common.WaitFor("complete", ba, this, _mopen._openshow("!" + parent._m_programid, parent._m_bootgrid,
                                    "", "", "", "", "", "", parent._m_programid + "_cmdBrow", _showtype, true,
                                    parent._thewincaption, "", false, true, "", _mreturnvalue));
                            this.state = 101;
                            return;

                        case 101:
                            this.state = 27;
                            _resustr = (String) result[0];
                            break;

                        case 27:
                            this.state = 32;
                            // A grid result shorter than two characters ends with false and leaves
                            // the pages unchanged.
                            if (_resustr.length() < 2) {
                                this.state = 29;
                            }
                            break;

                        case 29:
                            this.state = 32;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 32:
                            this.state = 33;
                            // The trailing space keeps a second field even when nothing follows
                            // the tab, so _c[1] exists in case 33.
                            _c = Regex.Split("\t", _resustr + "\t ");
                            // _m_isselectopen becomes true only when the grid returned "1" in
                            // ReturnStr.
                            parent._m_isselectopen = (_mreturnvalue.ReturnStr).equals("1");
                            break;

                        case 33:
                            this.state = 34;
                            _a = _c[0];
                            // _c[1] holds the record keys separated by Chr(8), and its first entry
                            // is reserved. So _j (length minus one) is the record count, and the
                            // keys sit at positions 1.._j.
                            _c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[1]);
                            _i = 0;
                            _j = 0;
                            _z = 0;
                            _w = 0;
                            _location = 0;
                            _j = _c.length - 1;
                            parent._allrecnid.Initialize();
                            parent._allrecnid.AddAll(Common.ArrayToList(_c));
                            // slot 0 holds the position of the current record
                            parent._allrecnid.Set(0, 1);
                            _location = 1;
                            break;

                        case 34:
                            this.state = 41;
                            step43 = 1;
                            limit43 = _j;
                            _i = 1;
                            this.state = 102;
                            break;

                        case 102:
                            this.state = 41;
                            if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
                            break;

                        case 103:
                            this.state = 102;
                            _i += step43;
                            break;

                        case 36:
                            this.state = 37;
                            break;

                        case 37:
                            this.state = 40;
                            if ((_c[_i]).equals(_a)) {
                                this.state = 39;
                            }
                            break;

                        case 39:
                            this.state = 40;
                            _location = _i;
                            // Once the current key is found, its index becomes the position and
                            // the search stops. If it is never found, the position stays 1.
                            parent._allrecnid.Set(0, _location);
                            this.state = 41;
                            break;

                        case 40:
                            this.state = 103;
                            break;

                        case 41:
                            this.state = 42;
                            _z = parent._pagelist.getSize();
                            break;

                        case 42:
                            this.state = 61;
                            // Pages are matched to the record count: added when there are more
                            // records than pages, and removed from index _j when there are fewer.
                            // Afterwards each of the four page lists holds exactly _j entries.
                            if (_j > _z) {
                                this.state = 44;
                            } else if (_z > _j) {
                                this.state = 56;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            break;

                        case 45:
                            this.state = 50;
                            // Both branches cap the count at three, so growing gives _j = min(_j,
                            // 3). For example, 1 page and 10 records gives 3 pages, while 1 page
                            // and 2 records gives 2 pages.
                            if (_j - _z > 3) {
                                this.state = 47;
                            } else if (_j > 3) {
                                this.state = 49;
                            }
                            break;

                        case 47:
                            this.state = 50;
                            _j = 3;
                            break;

                        case 49:
                            this.state = 50;
                            _j = 3;
                            break;

                        case 50:
                            this.state = 51;
                            _h = 0;
                            // New pages take their height from page 0, so at least one page must
                            // exist before growing. Get(0) on an empty list throws and lands in
                            // case 98.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(0));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            _h = parent._sv.getHeight();
                            break;

                        case 51:
                            this.state = 54;
                            step62 = 1;
                            limit62 = _j - 1;
                            _i = _z;
                            this.state = 104;
                            break;

                        case 104:
                            this.state = 54;
                            if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 53;
                            break;

                        case 105:
                            this.state = 104;
                            _i += step62;
                            break;

                        case 53:
                            this.state = 105;
                            parent._pagelist.Add(parent._createpage(_i, _h, false).getObject());
                            parent._pagetitle.Add(_i);
                            parent._pagelimit.Add(_i);
                            parent._pageflag.Add(_i);
                            break;

                        case 54:
                            this.state = 61;
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            break;

                        case 56:
                            this.state = 57;
                            break;

                        case 57:
                            this.state = 60;
                            step70 = 1;
                            limit70 = _z - 1;
                            _i = _j;
                            this.state = 106;
                            break;

                        case 106:
                            this.state = 60;
                            if ((step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70)) this.state = 59;
                            break;

                        case 107:
                            this.state = 106;
                            _i += step70;
                            break;

                        case 59:
                            // drop the surplus pages one by one from the tail
                            this.state = 107;
                            // Index _j stays fixed because each removal shifts the next surplus
                            // page into it.
                            parent._pagelist.RemoveAt(_j);
                            parent._pagetitle.RemoveAt(_j);
                            parent._pagelimit.RemoveAt(_j);
                            parent._pageflag.RemoveAt(_j);
                            break;

                        case 60:
                            this.state = 61;
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            break;

                        case 61:
                            this.state = 62;
                            // Paging stays disabled while pages are rebuilt and loaded; case 96
                            // enables it again after every page has loaded.
                            parent._mviewpager.setPagingEnabled(false);
                            break;

                        case 62:
                            // Chooses the first record shown (_z) and the visible page, so the
                            // current record sits on the middle page except at either end. With 10
                            // records, location 1 puts records 1–3 on pages 0–2 and shows page 0.
                            // Location 5 shows 4–6 with page 1 visible, and location 10 shows 8–10
                            // with page 2 visible.
                            if (_location == 1) {
                                this.state = 64;
                            } else {
                                this.state = 70;
                            }
                            break;

                        case 64:
                            this.state = 65;
                            _z = 1;
                            break;

                        case 65:
                            this.state = 68;
                            if (parent._mviewpager.getCurrentPage() != 0) {
                                this.state = 67;
                            }
                            break;

                        case 67:
                            this.state = 68;
                            parent._mviewpager.GotoPage(0, false);
                            break;

                        case 68:
                            this.state = 85;
                            break;

                        case 70:
                            this.state = 71;
                            break;

                        case 71:
                            // Location 2 is excluded here, so with two records the last one still
                            // goes to page 1 with _z = 1.
                            if (_location > 2 && _location == parent._allrecnid.getSize() - 1) {
                                this.state = 73;
                            } else {
                                this.state = 79;
                            }
                            break;

                        case 73:
                            this.state = 74;
                            _z = _location - 2;
                            break;

                        case 74:
                            this.state = 77;
                            if (parent._mviewpager.getCurrentPage() != 2) {
                                this.state = 76;
                            }
                            break;

                        case 76:
                            this.state = 77;
                            parent._mviewpager.GotoPage(2, false);
                            break;

                        case 77:
                            this.state = 84;
                            break;

                        case 79:
                            this.state = 80;
                            _z = _location - 1;
                            break;

                        case 80:
                            this.state = 83;
                            if (parent._mviewpager.getCurrentPage() != 1) {
                                this.state = 82;
                            }
                            break;

                        case 82:
                            this.state = 83;
                            parent._mviewpager.GotoPage(1, false);
                            break;

                        case 83:
                            this.state = 84;
                            break;

                        case 84:
                            this.state = 85;
                            break;

                        case 85:
                            this.state = 86;
                            parent._toolbar1._settitel("正在加载.");
                            _mpage = parent._mviewpager.getCurrentPage();
                            // Both arrays hold one entry per page: _pageindex gives the load
                            // order, and _d gives the record position for each page.
                            parent._pageindex = new byte[_j];
                            _d = new int[_j];
                            break;

                        case 86:
                            this.state = 89;
                            step101 = 1;
                            limit101 = _j - 1;
                            _i = 0;
                            this.state = 108;
                            break;

                        case 108:
                            this.state = 89;
                            if ((step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101)) this.state = 88;
                            break;

                        case 109:
                            this.state = 108;
                            _i += step101;
                            break;

                        case 88:
                            this.state = 109;
                            parent._pageindex[_i] = (byte) _i;
                            // _d[i] is the record position shown on page i, counting up from the
                            // window start _z.
                            _d[_i] = _z + _i;
                            break;

                        case 89:
                            this.state = 92;
                            if (_mpage != 0) {
                                this.state = 91;
                            }
                            break;

                        case 91:
                            // load the visible page first by swapping it into slot 0
                            this.state = 92;
                            _i = parent._pageindex[0];
                            parent._pageindex[0] = (byte) _mpage;
                            // After the swap, entries 1.._j-1 still name every other page exactly
                            // once, so each page is loaded once.
                            parent._pageindex[_mpage] = (byte) _i;
                            _i = _d[0];
                            _d[0] = _d[_mpage];
                            _d[_mpage] = _i;
                            break;

                        case 92:
                            this.state = 93;
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在加载..."), true);
                            // Only the first slot loads under the progress dialog. The dialog is
                            // hidden when it returns, and the remaining pages then load while a
                            // dot is added to the toolbar title for each.
                            _w = parent._pageindex[0];
                            _z = _d[0];
                            // The shared fields _sv, _svp and _svp2 are repointed to the page
                            // being loaded before every _cmdopen. Case 96 points them at the
                            // visible page at the end. Each page's scroll panel must hold at least
                            // two child views.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(_w));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            // The panel tag records which record position the page holds;
                            // _pagetitle gets the same position after loading.
                            parent._svp.setTag(_z);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z)), false));
                            this.state = 110;
                            return;

                        case 110:
                            this.state = 93;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagetitle.Set(_w, _z);
                            parent._pagelimit.Set(_w, _resu.Limit);
                            parent._pageflag.Set(_w, _resu.FLag);
                            Common.ProgressDialogHide();
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_mpage));
                            break;

                        case 93:
                            this.state = 96;
                            step126 = 1;
                            limit126 = _j - 1;
                            _i = 1;
                            this.state = 111;
                            break;

                        case 111:
                            this.state = 96;
                            if ((step126 > 0 && _i <= limit126) || (step126 < 0 && _i >= limit126)) this.state = 95;
                            break;

                        case 112:
                            this.state = 111;
                            _i += step126;
                            break;

                        case 95:
                            this.state = 112;
                            parent._toolbar1._settitel(parent._toolbar1._gettitel() + ".");
                            _w = parent._pageindex[_i];
                            _z = _d[_i];
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(_w));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._svp.setTag(_z);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z)), false));
                            this.state = 113;
                            return;

                        case 113:
                            this.state = 112;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagetitle.Set(_w, _z);
                            parent._pagelimit.Set(_w, _resu.Limit);
                            parent._pageflag.Set(_w, _resu.FLag);
                            break;

                        case 96:
                            this.state = 99;
                            // Shows position over record count, e.g. "(5/10)". Subtracting one
                            // leaves out the position slot.
                            parent._toolbar1._settitel(parent._thewincaption + "(" + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(parent._pageindex[0]));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._mviewpager.setPagingEnabled(true);
                            // 0: browse, 1: add, 2: edit
                            parent._m_isedit = (short) (0);
                            parent._setbuttonandmenuenabled("cmdTop", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdLast", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdRefresh", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdSave", (byte) (2));
                            parent._setbuttonandmenuenabled("cmdCancel", (byte) (2));
                            parent._setbuttonbar(0, "Edit", true);
                            parent._setbuttonbar(1, "Brow", true);
                            parent._toolbar1._enabled("MakeHour", true);
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 98:
                            this.state = 99;
                            this.catchState = 0;
                            // Any exception thrown after case 1 sets catchState ends here; it is
                            // logged and the sub returns false.
                            parent._erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 99:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise resume continues at the catch state with the exception stored for
                    // LastException.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
		public ResumableSub_cmdBrow(mpsg06 parent, String mcreatedatestr, String m_codeno, String m_codetype, boolean mislong) {
			this.parent = parent;
			this._mcreatedatestr = mcreatedatestr;
			this._m_codeno = m_codeno;
			this._m_codetype = m_codetype;
			this._mislong = mislong;
		}
    }

    /**
     * Cancels the current edit as a resumable sub that completes with true once the form is back
     * in browse state, or false when the user declines or an error is logged.
     */
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {

		public ResumableSub_cmdCancel(com.pelrador.mps.mpsg06 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        com.pelrador.mps.mpsg06 parent;
        boolean _noshow;
        int _answer = 0;
        erppublic._ftypereturn _resu = null;

        /**
         * Runs once at the start and again after each awaited call completes, with that call's
         * results in result; each return hands control back until the next resume.
         */
        @Override
		public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 26;
                            catchState = 25;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            // From here on any exception jumps to state 25 instead of leaving
                            // resume.
                            catchState = 25;
                            break;
                        case 4:
                            state = 11;
                            // When _noshow is true the confirmation dialog is skipped and the edit
                            // is dropped straight away.
                            if (!_noshow) {
                                state = 6;
                            }
                            break;
                        case 6:
                            {
                                state = 7;
                                CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                // Ask whether unsaved changes may be discarded
                                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", _icon, true));
                                // State 27 picks up the dialog answer when the message box
                                // completes.
                                state = 27;
                                return;
                            }
                        case 7:
                            state = 10;
                            // Choosing cancel ends the sub with false and leaves every control as
                            // it was.
                            if (_answer == parent._merp._cancel) {
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 10:
                            state = 11;
                            break;
                        case 11:
                            state = 12;
                            parent._toolbar1._enabled("MakeHour", true);
                            parent._msetobjlockedandenabled(parent._svp, "", (byte) (3), true);
                            parent._mviewpager.setPagingEnabled(true);
                            parent._setbuttonandmenuenabled("cmdNew", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdBrow", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdSave", (byte) (2));
                            parent._setbuttonandmenuenabled("cmdCancel", (byte) (2));
                            break;
                        case 12:
                            state = 17;
                            // The first button reads Edit only when _m_isedit is not 1 and the
                            // list holds at least one entry; otherwise it reads New.
                            if (parent._m_isedit != 1 && parent._allrecnid.getSize() != 0) {
                                state = 16;
                            }else {
                                state = 14;
                            }
                            break;
                        case 14:
                            state = 17;
                            parent._setbuttonbar(0, "New", true);
                            break;
                        case 16:
                            state = 17;
                            parent._setbuttonbar(0, "Edit", true);
                            break;
                        case 17:
                            state = 18;
                            parent._setbuttonbar(1, "Brow", true);
                            break;
                        case 18:
                            state = 23;
                            // Size 1 means only the position entry is present, so there are no
                            // records to show.
                            if (parent._allrecnid.getSize() > 1) {
                                state = 20;
                            }else {
                                state = 22;
                            }
                            break;
                        case 20:
                            {
                                state = 23;
                                // Entry 0 holds the current position, the following entries the record ids
                                parent._toolbar1._settitel(parent._thewincaption + "(" + BA.ObjectToString(parent._allrecnid.Get(0)) + "/" + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                                parent._m_isedit = (short) (0);
                                // Entry 0 is used directly as the list index, so record ids start
                                // at index 1. For the list [2, "A", "B", "C"] the title ends in
                                // "(2/3)" and record "B" is opened.
                                String _recnid = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                                Common.WaitFor("complete", ba, this, parent._cmdopen(_recnid, false));
                                state = 28;
                                return;
                            }
                        case 22:
                            state = 23;
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._m_isedit = (short) (127);
                            break;
                        case 23:
                            state = 26;
                            // The owner receives the event <eventname>_SetValue with "SetKeyEvent"
                            // on every path that reaches this state.
                            Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", "");
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 25:
                            state = 26;
                            // catchState is reset before logging, so an exception thrown by the
                            // logging call propagates instead of looping back here.
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 26:
                            state = -1;
                            catchState = 0;
                            break;
                        case 27:
                            state = 7;
                            _answer = (Integer) result[0];
                            break;
                        case 28:
                            state = 23;
                            _resu = (erppublic._ftypereturn) result[0];
                            // Runs only after the record has been opened.
                            parent._setbuttonandmenuenabled("cmdTop", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdLast", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdRefresh", (byte) (4));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no catch state set, the exception leaves resume unchanged.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

// Resumable state machine for cmdDelete: checks rights, asks for confirmation,
// deletes the current record, writes the log and moves to the next record.
public static class ResumableSub_cmdDelete extends BA.ResumableSub {
BA.IterableList viewGroup;
int viewCount;
int viewIndex;
int loopLimit;
int loopStep;
int _i = 0;
int _j = 0;
String _a = "";
String _b = "";
String _mno = "";
String _mwork = "";
String _mdepartment = "";
String _fkey = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
int _answer = 0;
String _resustr = "";
erpcombobox _cob = null;
String[] _d = null;
ConcreteViewWrapper _v = null;
erpminlistview _listview1 = null;
mpsg06 parent;
boolean _mnoshow;

public ResumableSub_cmdDelete(mpsg06 parent, boolean mnoshow) {
this.parent = parent;
_mnoshow = mnoshow;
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
_i = 0;
_j = 0;
_a = "";
_b = "";
_mno = "";
_mwork = "";
_mdepartment = "";
_fkey = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
continue;

case 1:
state = 79;
// Any exception thrown from here to case 79 lands in case 78, which logs it and returns false.
catchState = 78;
state = 3;
continue;

case 3:
state = 4;
catchState = 78;
continue;

case 4:
//if
state = 11;
// Delete needs "Y" at character 3 of the rights string for the current page. The rights string is
// picked through _pagelimit.
if (!this.parent._m_arylimit[(int) BA.ObjectToNumber(this.parent._pagelimit.Get(this.parent._mviewpager.getCurrentPage()))].substring(3, 4).equals("Y")) {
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
this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
continue;

case 10:
state = 11;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
//if
state = 18;
// A non-empty _showbackstr marks background data as read-only, so the delete is refused.
if (this.parent._showbackstr.length() > 0) {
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
this.parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01", "\u63d0\u793a");
continue;

case 17:
state = 18;
Common.ReturnFromResumableSub(this, false);
return;

case 18:
state = 19;
_mno = this.parent._getobjectvalue("JK001", (byte) 0);
_mwork = this.parent._getobjectvalue("JK002", (byte) 0);
_mdepartment = this.parent._getobjectvalue("JK003", (byte) 0);
continue;

case 19:
//if
state = 26;
if (!_mnoshow) {
state = 21;
}
continue;

case 21:
{
state = 22;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
Common.WaitFor("complete", ba, this, this.parent._merp._msgbox2async2("\u662f\u5426\u5220\u9664\u5f53\u524d\u6253\u5f00\u7684\u6392\u5355\u4fe1\u606f\uff1f", "\u8b66\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
state = 80;
return;
}

case 22:
//if
state = 25;
// Any answer other than positive, including a dismissed box, cancels and returns false.
if (_answer != this.parent._merp._positive) {
state = 24;
}
continue;

case 24:
state = 25;
Common.ReturnFromResumableSub(this, false);
return;

case 25:
state = 26;
continue;

case 26:
state = 27;
// Mode 3 is also the index into _m_arylog at case 36, so _m_arylog needs at least four entries.
this.parent._m_isedit = 3;
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TS013 FROM SYSTS WHERE TS001=@0", "\t" + this.parent._m_bootgrid));
state = 81;
return;

case 27:
//if
state = 32;
// An empty TS013 result falls back to the three JK fields as the key.
if (_resustr.length() == 0) {
state = 29;
continue;
}
state = 31;
continue;

case 29:
state = 32;
_fkey = "JK001+JK002+JK003";
continue;

case 31:
state = 32;
_fkey = _resustr;
continue;

case 32:
state = 33;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mwork);
_sb.Append("\t").Append(_mdepartment);
// For example, "JK001+JK002+JK003" becomes "JK001=? AND JK002=? AND JK003=?". The key must list
// exactly three fields in the same order as the values added to _sb.
_fkey = _fkey.replace("+", "=? AND ") + "=?";
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "DELETE FROM " + this.parent._m_bootgrid + " WHERE " + erppublic._replace3(ba, _fkey), _sb.ToString()));
state = 82;
return;

case 33:
//if
state = 36;
if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
    this.parent._m_isedit = (byte) (0);
    if (!_mnoshow) {
        this.parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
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
// _resustr now holds the result of the DELETE, and it is shown as the count.
this.parent._merp._toastmessageshow2(erppublic._strformat(ba, "\u5171\u5220\u9664{0}\u6761\u8bb0\u5f55\uff01", _resustr), false);
continue;

case 36:
//if
state = 55;
if (this.parent._m_arylog[this.parent._m_isedit]) {
state = 38;
}
continue;

case 38:
state = 39;
_sb.Initialize();
_sb.Append("KEY:");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK001=[" + _mno + "]");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK002=[" + _mwork + "]");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK003=[" + _mdepartment + "]");
// Element 0 holds the current index, so this reads the id of the deleted record.
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:" + BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)))));
_cob = new erpcombobox();
_d = new String[0];
Arrays.fill(_d, "");
continue;

case 39:
//for each view in the panel
state = 54;
_v = new ConcreteViewWrapper();
viewGroup = this.parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewGroup.getSize();
state = 83;
continue;

case 41:
state = 42;
continue;

case 42:
//if
state = 53;
if (_v.getTag() != null) {
state = 44;
}
continue;

case 44:
state = 45;
continue;

case 45:
//if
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
//if
state = 51;
// This matches when the grid name is a substring of "_MPSJK_", which includes an empty name.
if ("_MPSJK_".indexOf(_cob._getgrid()) > -1) {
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
_run._cmdsavelog("1", BA.NumberToString(this.parent._m_isedit), this.parent._m_programid, erppublic._landinguserno, _mno + "-" + _mwork + "-" + _mdepartment, _sb.ToString());
continue;

case 55:
state = 56;
_listview1 = new erpminlistview();
_listview1 = (erpminlistview) this.parent._svp2.GetView(0).getTag();
_listview1._clear();
_i = (int) BA.ObjectToNumber(this.parent._allrecnid.Get(0));
// Removing the entry shifts later ids down by one, so the index in _i now points at the next
// record.
this.parent._allrecnid.RemoveAt(_i);
_j = this.parent._allrecnid.getSize() - 1;
continue;

case 56:
//if
state = 63;
// If the last record was deleted, the pointer moves to the new last entry. Index 0 is the pointer
// itself, so _j below 1 means no records are left.
if (_i > _j) {
state = 58;
}
continue;

case 58:
state = 59;
continue;

case 59:
//if
state = 62;
if (_j >= 1) {
state = 61;
}
continue;

case 61:
state = 62;
this.parent._allrecnid.Set(0, _j);
continue;

case 62:
state = 63;
continue;

case 63:
//if
state = 76;
if (_j >= 1) {
state = 65;
continue;
}
state = 75;
continue;

case 65:
state = 66;
this.parent._m_isedit = 0;
continue;

case 66:
//if
state = 73;
if (!_mnoshow) {
state = 68;
}
continue;

case 68:
state = 69;
_a = BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))));
// Ids after the current one are joined with Chr(8), and each one is preceded by the separator.
_b = BA.ObjectToString(Common.Chr(8));
_sb.Initialize();
continue;

case 69:
//for
state = 72;
loopStep = 1;
loopLimit = this.parent._allrecnid.getSize() - 1;
// The loop starts at 1 to skip the pointer in element 0.
_i = 1;
state = 85;
continue;

case 71:
state = 86;
_sb.Append(_b).Append(BA.ObjectToString(this.parent._allrecnid.Get(_i)));
continue;

case 72:
state = 73;
// Reloads the browse list with the new current id first, then every remaining id.
this.parent._cmdbrow(_a + "\t" + _sb.ToString(), "", "", false);
continue;

case 73:
state = 76;
continue;

case 75:
state = 76;
// With no records left, the form switches to mode 127. The edit, delete and navigation buttons
// change state and the page offers New.
this.parent._m_isedit = 127;
this.parent._setbuttonandmenuenabled("cmdEdit", (byte) 0);
this.parent._setbuttonandmenuenabled("cmdDelete", (byte) 0);
this.parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
this.parent._toolbar1._settitel(this.parent._thewincaption);
this.parent._msetobjlockedandenabled(this.parent._svp, "", (byte) 3, true);
this.parent._setbuttonbar(0, "New", true);
continue;

case 76:
state = 79;
Common.ReturnFromResumableSub(this, true);
return;

case 78:
state = 79;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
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
if (viewIndex < viewCount) {
state = 41;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) viewGroup.Get(viewIndex));
}
continue;

case 84:
state = 83;
viewIndex++;
continue;

case 85:
state = 72;
if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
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
// Outside a protected region, exceptions propagate to the caller.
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
 * Deletes every open record in turn after one confirmation, counting successes in _s and failures
 * in _t, then rebuilds the browse list and reports both counts.
 */
public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
public ResumableSub_cmdDeleteLot(mpsg06 parent) {
this.parent = parent;
}
mpsg06 parent;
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
erppublic._ftypereturn _resureturn = null;
boolean _resuboolean = false;
String _a = "";
String _b = "";
StringBuilderWrapper _sb = null;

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
state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
{
this.state = 4;
this.catchState = 42;
// copy the open record ids; index 0 of allrecnid holds the current position
int size = parent._allrecnid.getSize();
// _j is the record count, since index 0 is not an id. With only the position entry, _j is 0, no
// record is touched and the prompt offers 0 records.
_j = size - 1;
// The ids are copied up front, so the loop below works from a fixed snapshot. The list's size is
// read again after the deletions.
_c = new String[size];
Arrays.fill(_c, "");
if (true) break;
}

case 4:
//for
this.state = 7;
step5 = 1;
limit5 = _j;
_i = 1;
this.state = 44;
if (true) break;

case 44:
this.state = 7;
if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {this.state = 6;}
if (true) break;

case 45:
this.state = 44;
_i += step5;
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
if (true) break;

case 7:
{
this.state = 8;
String message = erppublic._strformat(ba, "是否将当前打开的{0}笔单据直接批量删除?", _j);
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
// Suspends until the dialog closes. Any answer other than _positive ends the sub before anything
// is deleted or the title changes.
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(message, "警示", "确定", "取消", "", icon, true));
this.state = 46;
return;
}

case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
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
//for
this.state = 27;
step14 = 1;
limit14 = _j;
_i = 1;
this.state = 47;
if (true) break;

case 47:
this.state = 27;
if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {this.state = 14;}
if (true) break;

case 48:
this.state = 47;
_i += step14;
if (true) break;

case 14:
this.state = 15;
// A record that fails to open counts as a failure without any delete being attempted.
Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i], false));
this.state = 49;
return;

case 49:
this.state = 15;
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
this.state = 26;
if (_resureturn.Sure) {
this.state = 17;
} else {
this.state = 25;
}
if (true) break;

case 17:
this.state = 18;
// Shows progress in the title, for example "(3/10)" while the third of ten records is deleted.
parent._toolbar1._settitel(erppublic._strformat(ba, "正在删除({0}/{1})...", new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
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
this.state = 23;
if (_resuboolean) {
this.state = 20;
} else {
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
_j = parent._allrecnid.getSize() - 1;
if (true) break;

case 28:
this.state = 35;
// The browse list is rebuilt when at least one id remains after the deletions.
if (_j >= 1) {
this.state = 30;
}
if (true) break;

case 30:
// rebuild the browse list from the remaining record ids
this.state = 31;
// _a is the id at the position that index 0 holds.
_a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
// Each remaining id gets a Chr(8) before it, and a tab splits the current id from the list.
// Current "A" with ids "X" and "Y" gives "A", tab, Chr(8) "X", Chr(8) "Y".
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

case 51:
this.state = 34;
if (step34 > 0 && _i <= limit34 || step34 < 0 && _i >= limit34) {this.state = 33;}
if (true) break;

case 52:
this.state = 51;
_i += step34;
if (true) break;

case 33:
this.state = 52;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(_a + "\t" + _sb.ToString(), "", "", false);
if (true) break;

case 35:
this.state = 40;
if (_t > 0) {
this.state = 37;
} else {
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
// The title is restored here and in the catch path, so a failure part way through does not leave
// the progress text showing.
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 42:
//catch
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates. Otherwise it is stored for LastException
            // and the sub jumps to its catch state.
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
 * Checks the edit permission of the current page, reopens the current record, then locks the
 * window into edit mode.
 */
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(mpsg06 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
mpsg06 parent;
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
//try
state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
//if
// the third character of the page's permission string grants editing
this.state = 11;
// substring throws if the permission string is shorter than three characters. That exception goes
// to the catch state and is only logged.
if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(2, 3).equals("Y")) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// _noshow only suppresses the message. Without permission the sub returns either way.
if (!_noshow) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!", "提示");
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 14;
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))), false));
this.state = 15;
return;

case 13:
//catch
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar(0, "Cancel", true);
parent._setbuttonbar(1, "Save", true);
parent._toolbar1._enabled("MakeHour", false);
parent._m_isedit = 2;
parent._msetobjlockedandenabled(parent._svp, "", (byte) 4, false);
// Paging stays off while editing, so the user cannot move to another page mid-edit.
parent._mviewpager.setPagingEnabled(false);
parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
parent._toolbar1._settitel(parent._thewincaption + "(修改)");
// Asks the callback to take over the Back key while editing.
Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", KeyCodes.KEYCODE_BACK);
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
 * Voids the record on the current page. It completes with False on every early exit, refusal or
 * error, and with True only when the server replies "1". When no SYSTS row is found it ends at
 * state -1 and completes with null.
 */
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
    public ResumableSub_cmdInvalid(com.pelrador.mps.mpsg06 parent,boolean _mnoshow) {
        this.parent = parent;
        this._mnoshow = _mnoshow;
    }
    com.pelrador.mps.mpsg06 parent;
    boolean _mnoshow;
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
    int loopLimit;
    int loopStep;


    /**
     * Each WaitFor stores the next state and returns. The matching resume state then reads
     * result[0] and jumps back into the flow.
     */
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 72;
                        // From here on, any exception lands in case 71, which completes the sub
                        // with False instead of throwing.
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
                        _run._initialize(ba);
                        continue;
                    case 4:
                        state = 11;
                        // A non-empty _showbackstr marks read-only mode. The sub stops with False
                        // and shows the notice only when _mnoshow is False.
                        if (parent._showbackstr.length()>0) { 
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
                        parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
                        continue;
                    case 10:
                        state = 11;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 11:
                        state = 14;
                        // _pagelimit maps the current page to an index into _m_arylimit, and
                        // character 6 of that entry must be "Y" to allow voiding. An entry shorter
                        // than 7 characters throws, and the catch turns that into False.
                        if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y")==false) { 
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        parent._merp._toastmessageshow2("尚未开通权限", anywheresoftware.b4a.keywords.Common.False);
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 14:
                        state = 21;
                        // With _mnoshow True there is no confirmation and no dialog anywhere in
                        // this sub, so callers that pass True get a silent run.
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        // The sub waits for the three-button box, and case 73 stores the answer.
                        // Anything other than _positive ends with False.
                        parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?", "提示", "确实", "取消", "放弃", erppublic._getbmpfromxml(ba,"erp_msgbox48"),anywheresoftware.b4a.keywords.Common.True));
                        state = 73;
                        return;
                    case 17:
                        state = 20;
                        if (_answer!=parent._merp._positive) { 
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                        return;
                    case 20:
                        state = 21;
                        if (true) break;
                    case 21:
                        state = 22;
                        _sb.Initialize();
                        // Every parameter is written as a leading tab plus its value, so two
                        // values A and B give "\tA\tB" for @0 and @1.
                        _sb.Append("\t").Append(parent._m_bootgrid);
                        _sb.Append("\t").Append(parent._m_programid);
                        // The rows come back in _listrs. Index 0 is never read as data, so a size
                        // above 1 means at least one data row exists.
                        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
                        state = 74;
                        return;
                    case 22:
                        state = 69;
                        if (_listrs.getSize()>1) { 
                            state = 24;
                        }
                        continue;
                    case 24:
                        state = 25;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                        // The row map uses string keys "0" and "1" for the selected columns in
                        // order: TS013 gives the key spec and TS034 gives the approval field.
                        _mkey = BA.ObjectToString(_temprs.Get((Object)("0")));
                        if (true) break;
                    case 25:
                        state = 32;
                        // Without a key spec the record cannot be addressed, so the sub stops with
                        // False.
                        if (_mkey.length()==0) { 
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        continue;
                    case 28:
                        state = 31;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 30;
                        }
                        continue;
                    case 30:
                        state = 31;
                        parent._merp._msgboxasync2("找不到表格关键字段！", "提示");
                        if (true) break;
                    case 31:
                        state = 32;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 32:
                        state = 33;
                        _mapproved = BA.ObjectToString(_temprs.Get((Object)("1")));
                        if (true) break;
                    case 33:
                        state = 40;
                        // Without an approval field the void call cannot be built, so the sub
                        // stops with False.
                        if (_mapproved.length()==0) { 
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 36;
                        continue;
                    case 36:
                        state = 39;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 39;
                        parent._merp._msgboxasync2("找不到表格审核字段！", "提示");
                        if (true) break;
                    case 39:
                        state = 40;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 40:
                        state = 41;
                        _sb.Initialize();
                        // Element 0 of _allrecnid holds the index of the current record's entry.
                        // If it holds 3, then element 3 is sent as @0.
                        _sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                        // A key spec joined with "+" becomes a column list, so "A+B" turns into
                        // "SELECT A,B FROM ...". The record is looked up by CreateDate, and the
                        // table name comes from _m_bootgrid.
                        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
                        state = 75;
                        return;
                    case 41:
                        state = 68;
                        // With no matching row the sub goes to case 63, which shows the not-found
                        // box and ends with False.
                        if (_listrs.getSize()>1) { 
                            state = 43;
                        }
                        else {
							state = 63;
						}
                        continue;
                    case 43:
                        state = 44;
                        _sb.Initialize();
                        _sb.Append("\t").Append(parent._m_programid);
                        _sb.Append("\t").Append(_mkey);
                        _a = "";
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                        if (true) break;
                    case 44:
                        // The loop runs i from 0 to size-1 inclusive, reading keys "0", "1", ...
                        // in select order.
                        state = 47;
                        // loop over every column of the record
                        loopStep = 1;
                        loopLimit = _temprs.getSize() - 1;
                        _i = 0;
                        state = 76;
                        if (true) break;
                    case 46:
                        state = 77;
                        // Each value is prefixed with Chr(8), so values X and Y build "\bX\bY".
                        _a = _a+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(_temprs.Get((Object)("")+BA.NumberToString(_i)));
                        if (true) break;
                    case 77:
                        state = 76;
                        _i = _i + loopStep ;
                        if (true) break;
                    case 47:
                        state = 48;
                        // substring(1) drops the first Chr(8), which leaves "X\bY". An empty row
                        // map leaves _a empty, and substring(1) then throws into the catch path.
                        _sb.Append("\t").Append(_a.substring((int) (1)));
                        _sb.Append("\t").Append(_mapproved);
                        // The payload holds the program id, the key spec, the key values and the
                        // approval field, each behind a tab. The order must match what _asp5 reads
                        // for "G06"/"MPS"/"Invalid".
                        parent.__c.WaitFor("complete", ba, this, _run._asp5("G06","MPS","Invalid",_sb.ToString()));
                        state = 78;
                        return;
                    case 48:
                        state = 61;
                        // Only the exact string "1" counts as success. Any other reply is shown as
                        // the failure text.
                        if (_result1.equals("1")) { 
                            state = 50;
                        }
                        else {
							state = 56;
						}
                        continue;
                    case 50:
                        state = 51;
                        continue;
                    case 51:
                        state = 54;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 53;
                        }
                        continue;
                    case 53:
                        state = 54;
                        parent._merp._toastmessageshow2("作废成功！", anywheresoftware.b4a.keywords.Common.False);
                        // The view is refreshed only on the interactive path. With _mnoshow True
                        // the caller has to refresh.
                        parent._cmdrefresh();
                        if (true) break;
                    case 54:
                        state = 61;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
                            return;
                        }
                    case 56:
                        state = 57;
                        continue;
                    case 57:
                        state = 60;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 59;
                        }
                        continue;
                    case 59:
                        state = 60;
                        // The failure box is awaited so it closes before the sub returns. The
                        // answer is stored but not used.
                        parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "作废失败", "确定", "", "", erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
                        state = 79;
                        return;
                    case 60:
                        state = 61;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 61:
                        state = 68;
                        if (true) break;
                    case 63:
                        state = 64;
                        continue;
                    case 64:
                        state = 67;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 66;
                        }
                        continue;
                    case 66:
                        state = 67;
                        parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
                        state = 80;
                        return;
                    case 67:
                        state = 68;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 68:
                        state = 69;
                        if (true) break;
                    case 69:
                        state = 72;
                        if (true) break;
                    // This is the catch target. catchState is cleared first so that a later
                    // exception is not caught again.
                    case 71:
                        state = 72;
                        catchState = 0;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 72:
                        state = -1;
                        catchState = 0;
                        continue;
                    case 73:
                        state = 17;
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
                        state = 47;
                        // The bounds are read into locals before each test. The same state serves
                        // both ascending and descending loops.
                        int step46 = loopStep;
                        int limit46 = loopLimit;
                        if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46)) { 
                            state = 46;
                        }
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
                }
            } 
			catch (Exception e) {
                // catchState 0 means no handler is active, so the exception goes to the caller.
                if (catchState == 0)
                    throw e;
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
/**
 * Dispatches an action-bar menu click to the matching command by item id. Errors are logged and
 * never rethrown.
 */
public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
    public ResumableSub_cmdMenu_ItemClicked(com.pelrador.mps.mpsg06 parent,MenuItemWrapper _item) {
        this.parent = parent;
        this._item = _item;
    }
    com.pelrador.mps.mpsg06 parent;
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
                        state = 1;
                        continue;
                    case 1:
                        state = 42;
                        catchState = 41;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        catchState = 41;
                        if (true) break;
                    case 4:
                        state = 39;
                        // switchObjectToInt gives the position of the id among 0..13. An id
                        // outside that range matches no case, reaches state 39 and does nothing.
                        switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13)) {
                            case 0: {
                                state = 6;
                                continue;
                            }
                            case 1: {
                                state = 8;
                                continue;
                            }
                            case 2: {
                                state = 10;
                                continue;
                            }
                            case 3: {
                                state = 12;
                                continue;
                            }
                            case 4: {
                                state = 20;
                                continue;
                            }
                            case 5: {
                                state = 22;
                                continue;
                            }
                            case 6: {
                                state = 24;
                                continue;
                            }
                            case 7: {
                                state = 26;
                                continue;
                            }
                            case 8: {
                                state = 28;
                                continue;
                            }
                            case 9: {
                                state = 30;
                                continue;
                            }
                            case 10: {
                                state = 32;
                                continue;
                            }
                            case 11: {
                                state = 34;
                                continue;
                            }
                            case 12: {
                                state = 36;
                                continue;
                            }
                            case 13: {
                                state = 38;
                                continue;
                            }
                        }
                        if (true) break;
                    case 6:
                        state = 39;
                        parent._cmdnew(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 8:
                        state = 39;
                        parent._cmdbrow("","","",anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 10:
                        state = 39;
                        parent._cmdedit(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 12:
                        state = 13;
                        if (true) break;
                    case 13:
                        state = 18;
                        // Id 3 deletes in batch only when the title contains "批量" and selection
                        // mode is open. Every other case deletes the single current record.
                        if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen==anywheresoftware.b4a.keywords.Common.True) { 
                            state = 15;
                        }
                        else {
							state = 17;
						}
                        continue;
                    case 15:
                        state = 18;
                        parent._cmddeletelot();
                        if (true) break;
                    case 17:
                        state = 18;
                        parent._cmddelete(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 18:
                        state = 39;
                        if (true) break;
                    case 20:
                        state = 39;
                        parent._cmdapproved("",anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 22:
                        state = 39;
                        parent._cmdunapproved(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 24:
                        state = 39;
                        parent._cmdinvalid(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 26:
                        state = 39;
                        parent._cmdprint(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"");
                        if (true) break;
                    case 28:
                        state = 39;
                        parent._cmdmove((byte) 0);
                        if (true) break;
                    case 30:
                        state = 39;
                        parent._cmdmove((byte) 3);
                        if (true) break;
                    case 32:
                        state = 39;
                        parent._cmdrefresh();
                        if (true) break;
                    case 34:
                        state = 39;
                        // _mrunnow stays True only while the save is pending. Only case 43 clears
                        // it, so an exception thrown by the save call itself leaves it True.
                        parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
                        // This is the only command that is awaited. All the others are started
                        // without waiting for them to finish.
                        parent.__c.WaitFor("complete", ba, this, parent._cmdsave(anywheresoftware.b4a.keywords.Common.False));
                        state = 43;
                        return;
                    case 36:
                        state = 39;
                        parent._cmdcancel(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 38:
                        state = 39;
                        parent._cmdmakehour();
                        if (true) break;
                    case 39:
                        state = 42;
                        if (true) break;
                    case 41:
                        state = 42;
                        catchState = 0;
                        // The error is logged and the click ends quietly, so a failing command
                        // never crashes the menu handler.
                        parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                        if (true) break;
                    case 42:
                        state = -1;
                        catchState = 0;
                        continue;
                    case 43:
                        state = 39;
                        // The save result is stored, but the dispatch ignores it.
                        _resuboolean = (Boolean) result[0];
                        parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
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

    /** Loads one record by its creation date into the combo boxes of the detail panel. */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        int limit28;
        int limit46;
        int step28;
        int step46;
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
        erpminlistview _mlistview1 = null;
        mpsg06 parent;
        String _m_no;
        boolean _mnorefreshmpsjl;

        public ResumableSub_cmdOpen(mpsg06 parent, String recordNo, boolean noRefreshList) {
            this.parent = parent;
            _m_no = recordNo;
            _mnorefreshmpsjl = noRefreshList;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // An exception in any state jumps to catchState. With catchState 0 there is no handler
            // and it is rethrown.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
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
                                state = 60;
                                catchState = 59;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 59;
                                _mreturn.Initialize();
                                _run._initialize(ba);
                                _sb.Initialize();
                                // The table name is the prefix plus _m_bootgrid, aliased as
                                // _m_bootgrid, so the join text and the WHERE clause can refer to
                                // it by that name.
                                _sb.Append("SELECT ").Append(parent._mopenfields);
                                _sb.Append(" FROM ").Append(parent._showbackstr)
                                        .Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                                _sb.Append(parent._mgridjoina).Append(" WHERE ")
                                        .Append(parent._m_bootgrid).Append(".CreateDate=@0");
                                // The record number fills @0 and is sent with a tab in front of
                                // it. State 61 stores the reply in _listrs before state 4 reads
                                // it.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                                state = 61;
                                return;
                            case 4:
                                // With no data row this goes straight to state 57. That still
                                // returns Sure = true, with FLag and Limit never set.
                                state = 57;
                                // row 0 holds the column names, data starts at row 1
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // Columns "0", "1" and "2" of the row hold the group, the owner
                                // and the flag, in that order.
                                _mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("2"))));
                                continue;
                            case 7:
                                state = 14;
                                // owner gets full rights, same group fewer, everyone else fewest
                                if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                    state = 9;
                                    continue;
                                }
                                if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                    state = 11;
                                    continue;
                                }
                                state = 13;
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
                                // Columns 0 to 2 are already used, so _x points at the last column
                                // consumed and field data starts at column 3.
                                _x = 2;
                                continue;
                            case 15:
                                state = 52;
                                // newer SDKs read the row by position, older ones by key
                                if (erppublic._sdkversion > 19) {
                                    state = 17;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 33;
                                this.step28 = 3;
                                // _i runs 3, 6, 9 and so on while _i <= _mopennamelen. Each pass
                                // handles one triple of _mopennameary.
                                limit28 = parent._mopennamelen;
                                _i = 3;
                                state = 62;
                                continue;
                            case 20:
                                state = 21;
                                // The index is stored as text and parsed through double to int.
                                // The tag of that view must be an erpcombobox, or the cast throws
                                // and the error path runs.
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                        .getTag();
                                continue;
                            case 21:
                                state = 32;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 23;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 23:
                                {
                                    // A pair field skips state 31. It never gets _settext, only
                                    // _setback with the text column.
                                    state = 32;
                                    // A pair takes two columns. With _x = 2, the text comes from
                                    // column 3, the value from column 4, and _x ends at 4.
                                    int previous = _x;
                                    _x = previous + 2;
                                    String text = _a = BA.ObjectToString(_temprs.GetValueAt(previous + 1));
                                    String value = BA.ObjectToString(_temprs.GetValueAt(_x));
                                    _cob._additem(text, value, true);
                                    continue;
                                }
                            case 25:
                                state = 26;
                                // A single field takes one column. With _x = 2, it reads column 3.
                                _x++;
                                continue;
                            case 26:
                                state = 31;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                // Fields flagged "1" in the third triple entry are passed through
                                // _val before being shown.
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                                continue;
                            case 30:
                                state = 31;
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x));
                                continue;
                            case 31:
                                state = 32;
                                _cob._settext(_a);
                                continue;
                            case 32:
                                state = 63;
                                // This runs for both branches, so _a must already hold the shown
                                // text here.
                                _cob._setback(_a);
                                continue;
                            case 33:
                                state = 52;
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 51;
                                // This mirrors the positional loop but reads columns by their
                                // string key. Both loops must consume columns the same way, or
                                // older SDKs read shifted fields.
                                this.step46 = 3;
                                limit46 = parent._mopennamelen;
                                _i = 3;
                                state = 64;
                                continue;
                            case 38:
                                state = 39;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                        .getTag();
                                continue;
                            case 39:
                                state = 50;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 41;
                                    continue;
                                }
                                state = 43;
                                continue;
                            case 41:
                                {
                                    state = 50;
                                    _x += 2;
                                    // With _x = 2 before the step, the text comes from key "3" and
                                    // the value from key "4".
                                    String text = _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                                    String value = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                    _cob._additem(text, value, true);
                                    continue;
                                }
                            case 43:
                                state = 44;
                                _x++;
                                continue;
                            case 44:
                                state = 49;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 46;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 46:
                                state = 49;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                                continue;
                            case 48:
                                state = 49;
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                continue;
                            case 49:
                                state = 50;
                                _cob._settext(_a);
                                continue;
                            case 50:
                                state = 65;
                                _cob._setback(_a);
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                // States 52, 66, 67 and 68 await three _subgetams calls in a fixed
                                // order, with codes 1, 2 and 3. Each result overwrites
                                // _resuboolean, and none of them is checked.
                                Common.WaitFor("complete", ba, this,
                                        parent._subgetams(parent._getobjectvalue("JK013", (byte) 0), (short) 1));
                                state = 66;
                                return;
                            case 53:
                                state = 56;
                                // When the caller passes true, the list is left as it was.
                                if (!_mnorefreshmpsjl) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                _mlistview1 = new erpminlistview();
                                // The list view is the tag of the first child of _svp2. It is
                                // cleared before the reload so old entries do not remain.
                                _mlistview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
                                _mlistview1._clear();
                                // _approvedcode is read from JK007 in state 68, so this reload
                                // must stay after the three awaited calls.
                                Common.WaitFor("complete", ba, this,
                                        parent._toloadmpsjl(_mlistview1, parent._getobjectvalue("JK001", (byte) 0),
                                        parent._getobjectvalue("JK002", (byte) 0),
                                        parent._getobjectvalue("JK003", (byte) 0), _approvedcode));
                                state = 69;
                                return;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 60;
                                // Sure is set only on this path. The error path returns the same
                                // object through state 60 without setting it.
                                _mreturn.Sure = true;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 59:
                                state = 60;
                                catchState = 0;
                                // After logging, control falls into state 60, which returns the
                                // partly filled result.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 60:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 61:
                                state = 4;
                                _listrs = (List) result[0];
                                continue;
                            case 62:
                                state = 33;
                                // The step is always 3, so only the first condition can hold.
                                if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                    state = 20;
                                }
                                continue;
                            case 63:
                                state = 62;
                                _i += this.step28;
                                continue;
                            case 64:
                                state = 51;
                                if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                                    state = 38;
                                }
                                continue;
                            case 65:
                                state = 64;
                                _i += this.step46;
                                continue;
                            case 66:
                                state = 53;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this,
                                        parent._subgetams(parent._getobjectvalue("JK014", (byte) 0), (short) 2));
                                state = 67;
                                return;
                            case 67:
                                state = 53;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this,
                                        parent._subgetams(parent._getobjectvalue("JK015", (byte) 0), (short) 3));
                                state = 68;
                                return;
                            case 68:
                                {
                                    state = 53;
                                    _resuboolean = (Boolean) result[0];
                                    parent._subgetamsdate();
                                    String approvedCode = _approvedcode = parent._getobjectvalue("JK007", (byte) 0);
                                    parent._setapproved(approvedCode);
                                    continue;
                                }
                            case 69:
                                state = 56;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Rethrow when no handler is active. Otherwise resume at the handler state
                    // with the exception saved.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /** Loads the working-hour row of one plan into the grid; returns false when there is none. */
    public static class ResumableSub_cmdOpenMakeHour extends BA.ResumableSub {
        String _vbback = "";
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String[] _c = null;
        String _resustr = "";
        String[] _e = null;
        mpsg06 parent;
        String _mdateno;
        String _mplandno;
        String _mclassno;
        String _mdate;
        String _mamsno;

        public ResumableSub_cmdOpenMakeHour(mpsg06 parent, String dateNo, String plandNo, String classNo,
                String date, String amsNo) {
            this.parent = parent;
            _mdateno = dateNo;
            _mplandno = plandNo;
            _mclassno = classNo;
            _mdate = date;
            _mamsno = amsNo;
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
                                state = 24;
                                catchState = 23;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 23;
                                // parameters are separated by a backspace character
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                // _c starts empty and is replaced by the split row in state 15.
                                Arrays.fill(_c = new String[0], "");
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Each value is preceded by the separator. The order must match @0
                                // to @4, which are JT001 to JT005.
                                _sb.Append(_vbback).Append(_mdateno);
                                _sb.Append(_vbback).Append(_mplandno);
                                _sb.Append(_vbback).Append(_mclassno);
                                _sb.Append(_vbback).Append(_mdate);
                                _sb.Append(_vbback).Append(_mamsno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM MPSJT WHERE JT001=@0 AND JT002=@1 AND JT003=@2 AND JT004=@3 AND JT005=@4",
                                        _sb.ToString()));
                                state = 25;
                                return;
                            case 4:
                                state = 7;
                                // With no matching row, the method returns false before any grid
                                // request, and the buttons keep their state.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) < 1.0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                // This appends to the same builder. The grid request therefore
                                // carries the five keys above, followed by these six values.
                                _sb.Append(_vbback).Append(parent._mshowbackstr);
                                _sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
                                _sb.Append(_vbback).Append(parent._mgridary[1]);
                                _sb.Append(_vbback).Append(parent._mgridary[2]);
                                _sb.Append(_vbback).Append(parent._mgridary[3]);
                                _sb.Append(_vbback).Append("1,");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp5("G06", "MPS", "GetMpsGrid", _sb.ToString()));
                                state = 26;
                                return;
                            case 8:
                                state = 15;
                                // a short reply is an error message instead of grid data
                                if (_resustr.length() < 20) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 14;
                                // Replies of 6 to 19 characters are shown as a message. Replies of
                                // 5 characters or fewer are not replaced and go on to parsing
                                // unchanged.
                                if (_resustr.length() > 5) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                parent._merp._toastmessageshow2(_resustr, true);
                                // Replacing the message with separators makes the grid row come
                                // out empty instead of showing the message text.
                                _resustr = BA.ObjectToString(Common.Chr(8)) + BA.ObjectToString(Common.Chr(8))
                                        + BA.ObjectToString(Common.Chr(8));
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 16;
                                // Regex.Split drops trailing empty strings, as Java's split does.
                                // The extra separator and space keep _e[0] present even when the
                                // reply is only separators.
                                _e = Regex.Split(BA.ObjectToString(Common.Chr(8)),
                                        _resustr + BA.ObjectToString(Common.Chr(8)) + " ");
                                // Only the first record of the reply is used. Its columns are
                                // separated by tabs.
                                _c = Regex.Split("\t", _e[0]);
                                // Drawing is turned off while the rows are rebuilt and turned back
                                // on after the row is added.
                                parent._mpsjt._setredraw(false);
                                // Resetting the row count before adding keeps repeated loads from
                                // stacking rows.
                                parent._mpsjt._setrows(1);
                                parent._mpsjt._addrow(_c);
                                parent._mpsjt._alternatecolor(2, Colors.RGB(205, 255, 231), 0, false);
                                parent._mpsjt._setredraw(true);
                                continue;
                            case 16:
                                // If _m_arylimit[0] is shorter than three characters, substring
                                // throws. The error path then returns false, even though the grid
                                // is already filled.
                                state = 21;
                                // the third flag of the rights string allows editing
                                if (parent._m_arylimit[0].substring(2, 3).equals("Y")) {
                                    state = 18;
                                    continue;
                                }
                                state = 20;
                                continue;
                            case 18:
                                state = 21;
                                // Edit and new are always enabled or disabled together.
                                parent._mmakehouredit.setEnabled(true);
                                parent._mmakehournew.setEnabled(true);
                                continue;
                            case 20:
                                state = 21;
                                parent._mmakehouredit.setEnabled(false);
                                parent._mmakehournew.setEnabled(false);
                                continue;
                            case 21:
                                state = 24;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 23:
                                state = 24;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // Any failure returns false, the same result as when no row is
                                // found.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 24:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 25:
                                state = 4;
                                _resustr = (String) result[0];
                                continue;
                            case 26:
                                state = 8;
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
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        public ResumableSub_cmdPrint(com.pelrador.mps.mpsg06 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        com.pelrador.mps.mpsg06 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        int _moption = 0;
        erp80.library.erprun _run = null;
        StringBuilderWrapper _sb = null;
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
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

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
_moption = (int) (0);
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_a = "";
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
if (true) break;

case 1:
//try
this.state = 71;
this.catchState = 70;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString())));
this.state = 72;
return;
case 72:
this.state = 4;
_mlastselectindex = (String) result[0];
// parameters of the print module query
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("MPSJL");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
if (true) break;

case 4:
//if
this.state = 9;
if (parent._erppublic._landinguserno.equals("Admin")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString())));
this.state = 73;
return;
case 73:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 8:
this.state = 9;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString())));
this.state = 74;
return;
case 74:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 9:
this.state = 10;
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 10:
//if
this.state = 13;
if (_j<1) this.state = 12;
if (true) break;

case 12:
this.state = 13;
parent._merp._toastmessageshow2("没有找到可用的打印模块",anywheresoftware.b4a.keywords.Common.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 13:
this.state = 14;
_c = new String[_j];
java.util.Arrays.fill(_c,"");
_sb.Initialize();
if (true) break;

case 14:
//for
this.state = 29;
this.step32 = 1;
this.limit32 = (int) (_j-1);
_i = (int) (0) ;
this.state = 75;
if (true) break;

case 16:
this.state = 17;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (_i+1))));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
_c[_i] = _a;
_sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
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
if ((_mlastselectindex).equals(BA.NumberToString(_i))) { 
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

case 29:
this.state = 30;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, (Object)(_mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False)));
this.state = 77;
return;
case 77:
this.state = 30;
_mmoldno = (String) result[0];
if (true) break;

case 30:
//if
this.state = 50;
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
this.step56 = 1;
this.limit56 = (int) (_j-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
//if
this.state = 48;
if ((_mmoldno).equals(_c[_i])) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString())));
this.state = 80;
return;
case 80:
this.state = 44;
_resustr = (String) result[0];
if (true) break;

case 44:
//if
this.state = 47;
if ((_resustr).equals("0")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString())));
this.state = 81;
return;
case 81:
this.state = 47;
_resustr = (String) result[0];
if (true) break;

case 47:
this.state = 48;
// the selection is saved, leave the loop
this.state = 49;
if (true) break;

case 48:
this.state = 79;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 51;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString())));
this.state = 82;
return;
case 82:
this.state = 51;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 51:
//if
this.state = 56;
if (_listrs.getSize()<2) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 56;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 56:
this.state = 57;
_c = new String[(int) (6)];
java.util.Arrays.fill(_c,"");
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
if (true) break;

case 57:
//for
this.state = 60;
this.step77 = 1;
this.limit77 = (int) (3);
_i = (int) (0) ;
this.state = 83;
if (true) break;

case 59:
this.state = 84;
_c[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
if (true) break;

case 60:
this.state = 61;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_c[(int) (3)])));
this.state = 85;
return;
case 85:
this.state = 61;
_resustr = (String) result[0];
_c[(int) (4)] = _resustr;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT "+_c[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_c[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString())));
this.state = 86;
return;
case 86:
this.state = 61;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_mprintary = new String[(int) (1)];
java.util.Arrays.fill(_mprintary,"");
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
_c[(int) (5)] = "";
if (true) break;

case 61:
//for
this.state = 64;
this.step88 = 1;
this.limit88 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 87;
if (true) break;

case 63:
this.state = 88;
_c[(int) (5)] = _c[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
if (true) break;

case 64:
this.state = 65;
_mprintary[(int) (0)] = _c[(int) (5)].substring((int) (1));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((Object)(parent._m_arylog[(int) (4)] ? 1 : 0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((Object)(_justprint ? 1 : 0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._join(ba,_mprintary,(int) (0),(int) (-1),BA.ObjectToString(parent.__c.Chr((int) (9))),parent.__c.False));
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew3(ba,(Object)(parent._mcallback),parent._meventname+"_Click","ToPreview",(Object)(_sb.ToString()))));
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
this.state = 71;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 71:
this.state = -1;
this.catchState = 0;
if (true) break;

case 75:
this.state = 29;
if (this.step32 > 0 && _i <= this.limit32 || this.step32 < 0 && _i >= this.limit32) this.state = 16;
if (true) break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + this.step32 * 1));
if (true) break;

case 78:
this.state = 49;
if (this.step56 > 0 && _i <= this.limit56 || this.step56 < 0 && _i >= this.limit56) this.state = 40;
if (true) break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + this.step56 * 1));
if (true) break;

case 83:
this.state = 60;
if (this.step77 > 0 && _i <= this.limit77 || this.step77 < 0 && _i >= this.limit77) this.state = 59;
if (true) break;

case 84:
this.state = 83;
_i = ((int)(0 + _i + this.step77 * 1));
if (true) break;

case 87:
this.state = 64;
if (this.step88 > 0 && _i <= this.limit88 || this.step88 < 0 && _i >= this.limit88) this.state = 63;
if (true) break;

case 88:
this.state = 87;
_i = ((int)(0 + _i + this.step88 * 1));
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
 * Resumable save of one MPSJK record keyed by JK001, JK002 and JK003. It completes with true after
 * a save and false on a failed check, a failed insert or any exception. _m_isedit selects the
 * mode: 1 inserts a new row and 2 updates an existing one.
 */
public static class ResumableSub_cmdSave extends BA.ResumableSub {
public ResumableSub_cmdSave(mpsg06 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
mpsg06 parent;
boolean _mnoshow = false;
String _mno = "";
String _mwork = "";
String _mdepartment = "";
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sb2 = null;
StringBuilderWrapper _sb3 = null;
StringBuilderWrapper _sblog = null;
int _madd = 0;
erprun _run = null;
String _mcreatedate = "";
String _resustr = "";
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
ConcreteViewWrapper _obj = null;
int _answer = 0;
boolean _resuboolean = false;
int viewGroupLen;
BA.IterableList viewGroup;
int viewIndex;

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
_mno = "";
_mwork = "";
_mdepartment = "";
_sb = new StringBuilderWrapper();
_sb2 = new StringBuilderWrapper();
_sb3 = new StringBuilderWrapper();
_sblog = new StringBuilderWrapper();
_madd = 0;
_run = new erprun();
_mcreatedate = "";
if (true) break;

case 1:
//try
this.state = 123;
this.catchState = 122;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 122;
_run._initialize(ba);
_mno = parent._getobjectvalue("JK001",(byte) (0));
_mwork = parent._getobjectvalue("JK002",(byte) (0));
_mdepartment = parent._getobjectvalue("JK003",(byte) (0));
if (true) break;

case 4:
//if
this.state = 7;
if (_mno.length()==0) {
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._merp._msgboxasync2("单号不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
//if
this.state = 10;
if (_mwork.length()==0) {
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._merp._msgboxasync2("请选择工作场所信息","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 10:
//if
this.state = 13;
if (_mdepartment.length()==0) {
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent._merp._msgboxasync2("请选择场所归属部门信息","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 13:
//C
this.state = 14;
//检查是否存在
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mwork);
_sb.Append("\t").Append(_mdepartment);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MPSJK.CreateDate FROM MPSJK WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString()));
this.state = 124;
return;
case 124:
//C
this.state = 14;
_resustr = (String) result[0];
if (true) break;

case 14:
//if
this.state = 29;
// A CreateDate value above zero means a row with these three keys already exists. Inserting a
// duplicate is refused, and an edit keeps that CreateDate as the UPDATE key.
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) {
this.state = 16;
}else {
this.state = 24;
}if (true) break;

case 16:
//C
this.state = 17;
if (true) break;

case 17:
//if
this.state = 22;
if (parent._m_isedit==1) {
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
//C
this.state = 22;
parent._merp._msgboxasync2("排单信息已存在!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 21:
//C
this.state = 22;
_mcreatedate = _resustr;
 if (true) break;

case 22:
//C
this.state = 29;
 if (true) break;

case 24:
//C
this.state = 25;
 if (true) break;

case 25:
//if
this.state = 28;
// Editing a row that the lookup did not find is refused.
if (parent._m_isedit==2) {
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
parent._merp._msgboxasync2("排单信息不存在!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 28:
//C
this.state = 29;
 if (true) break;

case 29:
//C
this.state = 30;
_mnew ="";
_mold ="";
_mname ="";
_mattrib ="";
_mfieltype ="";
_cob = new erpcombobox();
if (true) break;

case 30:
//if
this.state = 39;
// _m_arylog is indexed by the mode value, so it needs an entry for every mode used here.
if (parent._m_arylog[parent._m_isedit]) {
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_sblog.Initialize();
_sblog.Append("KEY:");
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK001=[" + _mno + "]");
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK002=[" + _mwork + "]");
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK003=[" + _mdepartment + "]");
if (true) break;

case 33:
//if
this.state = 38;
if (parent._m_isedit==1) {
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
//C
this.state = 38;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
 if (true) break;

case 37:
//C
this.state = 38;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
 if (true) break;

case 38:
//C
this.state = 39;
 if (true) break;

case 39:
//C
this.state = 40;
_sb2.Initialize();
_sb3.Initialize();
// Starting at -1 makes the first collected field @0. If it is still -1 after the loop, no field
// was collected.
_madd = -1;
if (true) break;

case 40:
//for
this.state = 125;
_obj = new ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewGroupLen = viewGroup.getSize();
if (true) break;
case 125:
//C
this.state = 87;
if (viewIndex < viewGroupLen) {
this.state = 42;
_obj = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(viewGroup.Get(viewIndex))));}
if (true) break;

case 126:
//C
this.state = 125;
viewIndex = viewIndex + 1;
if (true) break;

case 42:
//C
this.state = 43;
if (true) break;

case 43:
//if
this.state = 86;
if (_obj.getTag()  instanceof erpcombobox) {
this.state = 45;
}if (true) break;

case 45:
//C
this.state = 46;
_cob = (erpcombobox)(_obj.getTag());
_mname = _cob._getname();
 if (true) break;

case 46:
//if
this.state = 85;
// Only fields named JK.. belong to this table. A name shorter than two characters throws, which
// ends in the catch state and returns false.
if ((_mname.substring(0,2)).equals("JK")) {
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 49;
_mattrib =_cob._getattrib();
 if (true) break;

case 49:
//if
this.state = 84;
// The list starts with "_", so a real match is never at index 0. An empty attribute matches at 0
// and is skipped. Example: "W" is found at 3.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) {
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 52;
_mnew = _cob._gettext();
if (true) break;

case 52:
//if
this.state = 63;
if (_mnew.length()==0) {
this.state = 54;
}if (true) break;

case 54:
//C
this.state = 55;
if (true) break;

case 55:
//if
this.state = 62;
// Only attributes H, K, O, M and E are mandatory. F and W may be left empty.
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) {
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mname);
// Reads the field's caption in the current language, only to name it in the message.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),("SELECT TT" + erppublic._languagegrid + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2"),_sb.ToString()));
this.state = 127;
return;
case 127:
//C
this.state = 58;
_resustr = (String) result[0];
if (true) break;

case 58:
//if
this.state = 61;
if (_mnoshow==Common.False) {
this.state = 60;
}if (true) break;

case 60:
//C
this.state = 61;
parent._merp._msgboxasync2(erppublic._strformat(ba,"请确保[{0}]不能为空！",_resustr),"提示");
 if (true) break;

case 61:
//C
this.state = 62;
// The save stops on an empty mandatory field even when _mnoshow suppresses the message.
Common.ReturnFromResumableSub(this, false);
return;

case 62:
//C
this.state = 63;
 if (true) break;

case 63:
//C
this.state = 64;
_mfieltype = _cob._getfieldtype();
if (true) break;

case 64:
//if
this.state = 69;
// Numeric field types are normalised through _val and text types are cut to the box's max length.
// Any other type is passed through unchanged.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) {
this.state = 66;
}else if("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) {
this.state = 68;
}if (true) break;

case 66:
//C
this.state = 69;
_mnew = erppublic._val(ba,_mnew);
 if (true) break;

case 68:
//C
this.state = 69;
_mnew = erppublic._left(ba,_mnew,_cob._getmaxlength());
 if (true) break;

case 69:
//C
this.state = 70;
_mold = _cob._getback();
if (true) break;

case 70:
//if
this.state = 83;
// An insert creates the row with keys and audit columns only, so every field is written. An edit
// writes only fields whose value differs from the stored one.
if (!(_mnew.equals(_mold)) || parent._m_isedit==1) {
this.state = 72;
}if (true) break;

case 72:
//C
this.state = 73;
_madd = _madd +1;
// The placeholder number and the tab-separated value list must stay in step. The leading comma is
// removed when the SQL is built.
_sb2.Append(",").Append(_mname).Append("=@").Append(BA.NumberToString(_madd));
_sb3.Append("\t").Append(_mnew);
if (true) break;

case 73:
//if
this.state = 82;
if (parent._m_arylog[parent._m_isedit]) {
this.state = 75;
}if (true) break;

case 75:
//C
this.state = 76;
if (true) break;

case 76:
//if
this.state = 81;
if (parent._m_isedit==2) {
this.state = 78;
}else {
this.state = 80;
}if (true) break;

case 78:
//C
this.state = 81;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
 if (true) break;

case 80:
//C
this.state = 81;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
 if (true) break;

case 81:
//C
this.state = 82;
 if (true) break;

case 82:
//C
this.state = 83;
 if (true) break;

case 83:
//C
this.state = 84;
 if (true) break;

case 84:
//C
this.state = 85;
 if (true) break;

case 85:
//C
this.state = 86;
 if (true) break;

case 86:
//C
this.state = 126;
 if (true) break;

case 87:
//if
this.state = 100;
if (parent._m_isedit==1) {
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 90;
// _sb still holds the three keys from the existence check as @0 to @2. Resetting it before this
// point would shift the INSERT parameters.
_sb.Append("\t").Append(erppublic._landinggroup);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._getdati(ba,Common.False,"",0,""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),("INSERT INTO MPSJK(JK001,JK002,JK003,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4,@5)"),_sb.ToString()));
this.state = 128;
return;
case 128:
//C
this.state = 90;
_resustr = (String) result[0];
if (true) break;

case 90:
//if
this.state = 99;
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) {
this.state = 92;
}else {
this.state = 98;
}if (true) break;

case 92:
//C
this.state = 93;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mwork);
_sb.Append("\t").Append(_mdepartment);
// Reads back the new row's CreateDate, which later identifies the row in the UPDATE.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM MPSJK WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString()));
this.state = 129;
return;
case 129:
//C
this.state = 93;
_mcreatedate = (String) result[0];
if (true) break;

case 93:
//if
this.state = 96;
// A zero value means no row was found after the insert, so the save aborts.
if (erppublic._val(ba,_mcreatedate).equals(BA.NumberToString(0))) {
this.state = 95;
}if (true) break;

case 95:
{
//C
this.state = 96;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("创建失败!","提示","确定","","",icon,Common.True));
this.state = 130;
return;
}
case 130:
//C
this.state = 96;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 96:
//C
this.state = 99;
 if (true) break;

case 98:
{
//C
this.state = 99;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("创建失败!","提示","确定","","",icon,Common.True));
this.state = 131;
return;
}
case 131:
//C
this.state = 99;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 99:
//C
this.state = 100;
parent._allrecnid.Add((Object)(_mcreatedate));
// Element 0 holds the index of the current record. Example: if the list grows to 5 entries,
// element 0 becomes 4.
parent._allrecnid.Set(0,(Object)(parent._allrecnid.getSize()-1));
 if (true) break;

case 100:
//if
this.state = 117;
// With two changed fields (@0 and @1), EditDate becomes @2, Modifier @3 and the CreateDate in
// WHERE @4.
if (_madd>-1) {
this.state = 102;
}else {
this.state = 110;
}if (true) break;

case 102:
//C
this.state = 103;
_madd = _madd +1;
// FLag is incremented on every update, and ISNULL lets a null value count from 0.
_sb2.Append(",EditDate=@").Append(BA.NumberToString(_madd)).Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append("\t").Append(erppublic._getdati(ba,Common.False,"",0,""));
_madd = _madd +1;
_sb2.Append(",Modifier=@").Append(BA.NumberToString(_madd));
_sb3.Append("\t").Append(erppublic._landinguserno);
_madd = _madd +1;
// _mname is reused to hold the SQL text. substring(1) removes the leading comma.
_mname = ("UPDATE " + parent._m_bootgrid + " SET " + _sb2.ToString().substring(1) + " WHERE CreateDate=@" + BA.NumberToString(_madd));
_sb3.Append("\t").Append(_mcreatedate);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),_mname,_sb3.ToString()));
this.state = 132;
return;
case 132:
//C
this.state = 103;
_resustr = (String) result[0];
if (true) break;

case 103:
//if
this.state = 108;
// The result "0" is treated as a failed update. Any other value counts as success.
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) {
this.state = 105;
}else {
this.state = 107;
}if (true) break;

case 105:
//C
this.state = 108;
parent._merp._toastmessageshow2("保存出现错误!",Common.False);
 if (true) break;

case 107:
//C
this.state = 108;
parent._merp._toastmessageshow2("已成功保存",Common.False);
 if (true) break;

case 108:
//C
this.state = 117;
//无论成功与否只要保存都清除参数信息
_sb2.Initialize();
_sb3.Initialize();
if (true) break;

case 110:
//C
this.state = 111;
if (true) break;

case 111:
//if
this.state = 116;
// No field was collected. In edit mode that means nothing changed, and in insert mode the row was
// already created by the INSERT.
if (parent._m_isedit==2) {
this.state = 113;
}else {
this.state = 115;
}if (true) break;

case 113:
//C
this.state = 116;
parent._merp._toastmessageshow2("尚无修改无需保存!",Common.False);
 if (true) break;

case 115:
//C
this.state = 116;
parent._merp._toastmessageshow2("成功创建并保存!",Common.True);
 if (true) break;

case 116:
//C
this.state = 117;
 if (true) break;

case 117:
//if
this.state = 120;
if (parent._m_arylog[parent._m_isedit]) {
this.state = 119;
}if (true) break;

case 119:
//C
this.state = 120;
// The log is written after the save attempt whether or not the update succeeded.
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno + "-" + _mwork + "-" + _mdepartment,_sblog.ToString());
//清空日志
_sblog.Initialize();
if (true) break;

case 120:
//C
this.state = 123;
// Cancel and refresh finish before the buttons, lock state and mode are reset, so the form shows
// the saved data first.
Common.WaitFor("complete", ba, this, parent._cmdcancel(Common.True));
this.state = 133;
return;
case 133:
//C
this.state = 123;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 134;
return;
case 134:
//C
this.state = 123;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar(0,"Edit",Common.True);
parent._setbuttonbar(1,"Brow",Common.True);
// Mode 0 puts the form back into browse mode.
parent._m_isedit = (short) (0);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),Common.False);
parent._mviewpager.setPagingEnabled(Common.True);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname + "_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

// Any exception raised after the try starts is logged here, and the save completes with false.
case 122:
//C
this.state = 123;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 123:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // With no catch state set, the exception propagates to the caller instead of being
            // handled.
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
 * Resumable body of cmdUnApproved. It returns True only when the server answers "1". Every other
 * path returns False, including a missing right, no MPSJL row and any exception.
 */
public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
public ResumableSub_cmdUnApproved(com.pelrador.mps.mpsg06 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
com.pelrador.mps.mpsg06 parent;
boolean _mnoshow;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mjk001 = "";
String _mjk002 = "";
String _mjk003 = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _result1 = "";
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
state = 1;
if (true) break;

case 1:
// everything below runs inside the try block; errors jump to state 33
state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mjk001 = parent._getobjectvalue("JK001",(byte) (0));
_mjk002 = parent._getobjectvalue("JK002",(byte) (0));
_mjk003 = parent._getobjectvalue("JK003",(byte) (0));
 if (true) break;

case 4:
// the sixth character of the current page's limit string grants the unapprove right
this.state = 7;
// A limit string shorter than six characters, or a page with no _pagelimit entry, throws here.
// Control then goes to state 33, which returns False with no message.
if (!parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",Common.False);
Common.ReturnFromResumableSub(this, Common.False);
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append("MPSJL");
// Parameters are sent tab-prefixed, so @0 receives "MPSJL".
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 8:
// row 0 holds the column headers, so data starts at index 1
this.state = 31;
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
// Row fields are keyed by column position: "0" is TS013 and "1" is TS015.
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_sb.Initialize();
// Fields are tab-separated, and the three keys are joined by Chr(8). With program "P", values
// "X"/"Y" and keys A, B, C, the payload is "\tP\tX\tY\tA" + Chr(8) + "B" + Chr(8) + "C".
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append("\t").Append(_mjk001);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))).Append(_mjk002);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))).Append(_mjk003);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G06","MPS","UnApproved",_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
;
if (true) break;

case 11:
// "1" means the server accepted the unapprove; anything else is an error message
this.state = 24;
// A null result throws here and ends in the catch state, which returns False.
if (_result1.equals("1")) {
this.state = 13;
}else {
this.state = 19;
}
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// With _mnoshow set, no toast, dialog or refresh appears, but the True/False result is still
// returned.
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",anywheresoftware.b4a.keywords.Common.False);
parent._cmdrefresh();
 if (true) break;

case 17:
this.state = 24;
Common.ReturnFromResumableSub(this, Common.True);
return;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// False is returned only after the dialog is dismissed.
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
this.state = 37;
return;
case 37:
this.state = 23;
_answer = (Integer) result[0];
;
 if (true) break;

case 23:
this.state = 24;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 24:
this.state = 31;
;
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
this.state = 38;
return;
case 38:
this.state = 30;
_answer = (Integer) result[0];
;
 if (true) break;

case 30:
this.state = 31;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
// catch block
this.state = 34;
this.catchState = 0;
// Any exception from the states above ends here as a silent False.
Common.ReturnFromResumableSub(this, Common.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        } catch (Exception e) {
            // When catchState is 0 no handler is active, so the exception leaves resume. Otherwise
            // it is recorded and the catch state runs next.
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
 * Loads the grid and layout settings for MPSG06 from SYSSB, then the field list from
 * GetGridFields. It returns True on success, or False after logging any exception.
 */
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
public ResumableSub_funGetObjAry(com.pelrador.mps.mpsg06 parent) {
this.parent = parent;
}
com.pelrador.mps.mpsg06 parent;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _resustr = "";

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
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
 if (true) break;

case 1:
// everything below runs inside the try block; errors jump to state 9
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
// _m_objary is cleared first. If no SYSSB row comes back, it stays empty while the other fields
// keep their earlier values and the grid fields are still fetched.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append("\t").Append("MPSG06");
_sb.Append("\t").Append("0");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 4:
this.state = 7;
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// The value is stored with a leading space.
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
// With _m_bootgrid "G" and column 1 equal to "1", this gives "G.GroupNo,G.Creator,G.FLag1".
parent._mopenfields = _sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1")))).ToString();
// two leading empty entries keep the names aligned with 1-based indexes
parent._mopennameary = anywheresoftware.b4a.keywords.Common.Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
parent._m_objary.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
 if (true) break;

case 7:
this.state = 10;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append("\t").Append("MPSG11");
_sb.Append("\t").Append("MPSJT");
_sb.Append("\t").Append("1");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
;
// The added space means the last element always ends with a space.
parent._mgridary = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),_resustr+" ");
// Entry 20 is overwritten, so the reply must split into at least 21 parts. Fewer parts throw, and
// the exception is logged and returns False.
parent._mgridary[(int) (20)] = "JT001,JT002,JT003,JT004,JT005";
Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

case 9:
// catch block
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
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

public static class ResumableSub_funRemoveWorkNo extends BA.ResumableSub {
public ResumableSub_funRemoveWorkNo(com.pelrador.mps.mpsg06 parent,anywheresoftware.b4a.objects.LabelWrapper _mlab) {
this.parent = parent;
this._mlab = _mlab;
}
com.pelrador.mps.mpsg06 parent;
anywheresoftware.b4a.objects.LabelWrapper _mlab;
String[] _c = null;
String[] _c2 = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
int _j = 0;
String _mworkno = "";
String _mworkname = "";
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
erp80.library.erpminlistview _mlistview1 = null;
String _mmachine = "";
String _mdateno = "";
String _mplanno = "";
String _mclassno = "";
erp80.library.erppopupselect _mpopupselect = null;
String _mlastselectno = "";
int listStep;
int listLimit;
String _resuint = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb2 = null;
int keepStep;
int keepLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
this.state = 47;
this.catchState = 46;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 46;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_c2 = new String[(int) (0)];
java.util.Arrays.fill(_c2,"");
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_i = 0;
_j = 0;
_mworkno = "";
_mworkname = "";
_run = new erp80.library.erprun();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_mlab.getParent()));
_mlistview1 = new erp80.library.erpminlistview();
_mlistview1 = (erp80.library.erpminlistview)(parent._svp2.GetView((int) (0)).getTag());
// The machine is the list item whose index is stored in the tag of the label's parent panel.
_mmachine = BA.ObjectToString(_mlistview1._getitemvalue((int)(BA.ObjectToNumber(_p.getTag()))));
_mdateno = parent._getobjectvalue("JK001",(byte) (0));
_mplanno = parent._getobjectvalue("JK002",(byte) (0));
_mclassno = parent._getobjectvalue("JK003",(byte) (0));
_run._initialize(ba);
// the label's tag holds the work numbers (tab separated), its text the names (comma separated)
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),BA.ObjectToString(_mlab.getTag()));
_c2 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_mlab.getText());
_j = _c.length;
break;

case 4:
//if
this.state = 17;
// With one entry it is removed without asking. With several, the user picks from a popup.
if (_j>1) { 
this.state = 6;
}else {
this.state = 16;
}break;

case 6:
this.state = 7;
_sb.Initialize();
break;

case 7:
//for
this.state = 10;
listStep = 1;
listLimit = (int) (_j-1);
_i = (int) (0) ;
this.state = 48;
break;

case 48:
this.state = 10;
if ((listStep > 0 && _i <= listLimit) || (listStep < 0 && _i >= listLimit)) this.state = 9;
break;

case 49:
this.state = 48;
_i = ((int)(0 + _i + listStep)) ;
break;

case 9:
this.state = 49;
// Each entry becomes ",number:name". For tag "A01<TAB>A02" and text "Li,Wang" the popup gets
// "A01:Li,A02:Wang" once substring(1) drops the leading comma.
_sb.Append(",").Append(_c[_i]).Append(":").Append(_c2[_i]);
break;

case 10:
this.state = 11;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_mpopupselect._popupshow("请选择删除信息",_sb.ToString().substring((int) (1)),_mlastselectno,anywheresoftware.b4a.keywords.Common.False)));
this.state = 50;
return;
case 50:
this.state = 11;
_mworkno = (String) result[0];
break;

case 11:
//if
this.state = 14;
// An empty selection means the popup was dismissed, so nothing is deleted.
if (_mworkno.length()==0) { 
this.state = 13;
}break;

case 13:
this.state = 14;
return;

case 14:
this.state = 17;
// the selection comes back as "number<TAB>name"
_i = _mworkno.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_mworkname = _mworkno.substring((int) (_i+1));
_mworkno = _mworkno.substring((int) (0),_i);
break;

case 16:
this.state = 17;
_mworkno = _c[(int) (0)];
_mworkname = _c2[(int) (0)];
break;

case 17:
this.state = 18;
_sb.Initialize();
// Each value is preceded by a tab. Their order must match @0 to @5 in the DELETE: date, plan,
// class, machine, slot, work number.
_sb.Append("\t").Append(_mdateno);
_sb.Append("\t").Append(_mplanno);
_sb.Append("\t").Append(_mclassno);
_sb.Append("\t").Append(_mmachine);
break;

case 18:
//if
this.state = 25;
// the label's vertical position tells which slot (1, 2 or 3) it belongs to
if (_mlab.getTop() == anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
this.state = 20;
}else if (_mlab.getTop() == anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31))) { 
this.state = 22;
}else {
this.state = 24;
}break;

case 20:
this.state = 25;
_sb.Append("\t").Append(BA.ObjectToString("1"));
break;

case 22:
this.state = 25;
_sb.Append("\t").Append(BA.ObjectToString("2"));
break;

case 24:
this.state = 25;
_sb.Append("\t").Append(BA.ObjectToString("3"));
break;

case 25:
this.state = 26;
_sb.Append("\t").Append(_mworkno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM MPSJX WHERE JX001=@0 AND JX002=@1 AND JX003=@2 AND JX004=@3 AND JX005=@4 AND JX006=@5",_sb.ToString())));
this.state = 51;
return;
case 51:
this.state = 26;
_resuint = (String) result[0];
break;

case 26:
//if
this.state = 44;
// Only a result above zero counts as success. Zero or a non-numeric reply shows the failure box
// and leaves the label unchanged.
if (Double.parseDouble(com.zenbelio.lib.erppublic._val(ba,_resuint))>0) { 
this.state = 28;
}else {
this.state = 43;
}break;

case 28:
this.state = 29;
_sb2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb2.Initialize();
_sb.Initialize();
break;

case 29:
//for
this.state = 36;
keepStep = 1;
keepLimit = (int) (_c.length-1);
_i = (int) (0) ;
this.state = 52;
break;

case 52:
this.state = 36;
if ((keepStep > 0 && _i <= keepLimit) || (keepStep < 0 && _i >= keepLimit)) this.state = 31;
break;

case 53:
this.state = 52;
_i = ((int)(0 + _i + keepStep)) ;
break;

case 31:
this.state = 32;
break;

case 32:
//if
this.state = 35;
// Every entry equal to the removed number is dropped, so duplicates of it go too. Names are kept
// by the same index.
if ((_c[_i]).equals(_mworkno) == false) { 
this.state = 34;
}break;

case 34:
this.state = 35;
_sb.Append("\t").Append(_c[_i]);
_sb2.Append(",").Append(_c2[_i]);
break;

case 35:
this.state = 53;
break;

case 36:
//if
this.state = 41;
// When no entry is left, the tag and text become empty instead of calling substring on an empty
// string.
if (_sb.getLength()>0) { 
this.state = 38;
}else {
this.state = 40;
}break;

case 38:
this.state = 41;
_mlab.setTag((Object)(_sb.ToString().substring((int) (1))));
_mlab.setText(BA.ObjectToCharSequence(_sb2.ToString().substring((int) (1))));
break;

case 40:
this.state = 41;
_mlab.setTag((Object)(""));
_mlab.setText(BA.ObjectToCharSequence(""));
break;

case 41:
this.state = 44;
parent._merp._toastmessageshow2(com.zenbelio.lib.erppublic._strformat(ba,"成功移除{0}信息",_mworkname),anywheresoftware.b4a.keywords.Common.False);
_sb.Initialize();
_sb.Append("移除").Append(_mmachine).Append("车").Append(_mworkno).Append(":").Append(_mworkname).Append("员工信息");
// The log key is "date-plan-class".
_run._cmdsavelog("1",BA.NumberToString(3),parent._m_programid,com.zenbelio.lib.erppublic._landinguserno,_mdateno+"-"+_mplanno+"-"+_mclassno,_sb.ToString());
break;

case 43:
this.state = 44;
parent._merp._msgboxasync2("移除失败！","错误");
return;

case 44:
this.state = 47;
break;

// Any exception inside the try is logged here and the sub ends without rethrowing.
case 46:
this.state = 47;
this.catchState = 0;
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 47:
this.state = -1;
this.catchState = 0;
break;
}
        } catch (Exception e) {
            // catchState 0 means the failure happened outside the try, so it is rethrown to the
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

public static class ResumableSub_GetItemFromMachine extends BA.ResumableSub {
public ResumableSub_GetItemFromMachine(com.pelrador.mps.mpsg06 parent,String _mmachine) {
this.parent = parent;
this._mmachine = _mmachine;
}
com.pelrador.mps.mpsg06 parent;
String _mmachine;
String[] _c = null;
String[] _d = null;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _w = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
int keyStep;
int keyLimit;
int rowStep;
int rowLimit;
int columnStep;
int columnLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new String[(int) (0)];
java.util.Arrays.fill(_d,"");
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_w = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erp80.library.erprun();
break;

case 1:
//try
this.state = 22;
this.catchState = 21;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 21;
_run._initialize(ba);
_sb.Initialize();
// Parameters: @0 is the record id at the index held in _svp's tag, and @1 is the machine. Both are
// tab prefixed.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._svp.getTag())))));
_sb.Append("\t").Append(_mmachine);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT JL006,JL007,dbo.formatdate(KA010,1),KA040,KA053,KA035,JL008,dbo.formatdate(JL024,8),CB002,JL010,JL011,dbo.formatdate(JL014,8),dbo.formatdate(JL015,8),JL005,CB003,JL001,JL002,JL003,JL004,0 FROM MPSJK LEFT JOIN MPSJL ON J"+"L001=JK001 AND JL002=JK002 AND JL003=JK003 LEFT JOIN MOCKA ON KA001=JL006 AND KA002=JL007 LEFT JOIN COPGK ON GK001=KA034 AND GK002=KA035 AND GK003=KA036 LEFT JOIN INVCB ON CB001=JL008 WHERE MPSJK.CreateDate=@0 AND JL004=@1 ORDER BY JL005",_sb.ToString())));
this.state = 23;
return;
case 23:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 4:
//if
this.state = 19;
// The first row of the result is skipped, so at least two rows are needed. Otherwise an empty
// array is returned.
if (_listrs.getSize()>1) { 
this.state = 6;
}break;

case 6:
this.state = 7;
// This matches the 20 columns of the SELECT. Row maps are keyed by the column index as text, "0"
// to "19".
_x = (int) (20);
_d = new String[_x];
java.util.Arrays.fill(_d,"");
break;

case 7:
//for
this.state = 10;
keyStep = 1;
keyLimit = (int) (_x-1);
_j = (int) (0) ;
this.state = 24;
break;

case 24:
this.state = 10;
if ((keyStep > 0 && _j <= keyLimit) || (keyStep < 0 && _j >= keyLimit)) this.state = 9;
break;

case 25:
this.state = 24;
_j = ((int)(0 + _j + keyStep)) ;
break;

case 9:
this.state = 25;
// row maps are keyed by the column index as text
_d[_j] = BA.NumberToString(_j);
break;

case 10:
this.state = 11;
// Data row r (counted from 0) column j lands at r*20+j. A result of 3 rows gives 2 data rows, a
// 40-element array, and row 1 column 5 at index 25.
_y = (int) ((_listrs.getSize()-1)*_x);
_c = new String[_y];
java.util.Arrays.fill(_c,"");
// the first row of the result is skipped
_w = (int) (0);
break;

case 11:
//for
this.state = 18;
rowStep = _x;
rowLimit = (int) (_y-1);
_i = (int) (0) ;
this.state = 26;
break;

case 26:
this.state = 18;
if ((rowStep > 0 && _i <= rowLimit) || (rowStep < 0 && _i >= rowLimit)) this.state = 13;
break;

case 27:
this.state = 26;
_i = ((int)(0 + _i + rowStep)) ;
break;

case 13:
this.state = 14;
// _w starts at 1 so that list row 0 is never read.
_w = (int) (_w+1);
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_w)));
break;

case 14:
//for
this.state = 17;
columnStep = 1;
columnLimit = (int) (_x-1);
_j = (int) (0) ;
this.state = 28;
break;

case 28:
this.state = 17;
if ((columnStep > 0 && _j <= columnLimit) || (columnStep < 0 && _j >= columnLimit)) this.state = 16;
break;

case 29:
this.state = 28;
_j = ((int)(0 + _j + columnStep)) ;
break;

case 16:
this.state = 29;
_c[_i+_j] = BA.ObjectToString(_temprs.Get((Object)(_d[_j])));
break;

case 17:
this.state = 27;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
break;

// If the exception comes after _c is allocated, the partly filled array is still returned.
case 21:
this.state = 22;
this.catchState = 0;
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 22:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _c);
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

	// Runs when the JT005 button is clicked: reads the shift codes of the job, lets the user pick one
	// when it is not unique, fills the date and shift fields and offers to load the schedule.
	public static class ResumableSub_JT005_ButtonClick extends BA.ResumableSub {
		public ResumableSub_JT005_ButtonClick(com.pelrador.mps.mpsg06 parent,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		com.pelrador.mps.mpsg06 parent;
		erppublic._ftypecancel _cancel;
		String _a = "";
		String _b = "";
		String _d = "";
		String[] _e = null;
		long _i = 0L;
		long _j = 0L;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		String _mdateno = "";
		String _mplandno = "";
		String _mclassno = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _resustr = "";
		String[] _c = null;
		erppublic._ftypereturn _mreturnvalue = null;
		erpopengrid _mopen = null;
		int _showtype = 0;
		int _answer = 0;
		long step23;
		long limit23;
		long step53;
		long limit53;
		long step78;
		long limit78;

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
				this.state = 67;
				this.catchState = 66;
				this.state = 3;
if (true) break;

			case 3:
				this.state = 4;
				this.catchState = 66;
				_a = "";
				_b = "";
				_d = "";
				_e = new String[0];
Arrays.fill(_e,"");
				_i = 0L;
				_j = 0L;
				_temprs = new anywheresoftware.b4a.objects.collections.Map();
				_run = new erprun();
				_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
				_mdateno = parent._getobjectvalue("JK001",(byte) (0));
				_mplandno = parent._getobjectvalue("JK002",(byte) (0));
				_mclassno = parent._getobjectvalue("JK003",(byte) (0));
				_cancel.IsCancel = parent.__c.True;
				_run._initialize(ba);
				_sb.Initialize();
				_sb.Append(("\t")).Append(_mdateno);
				_sb.Append(("\t")).Append(_mplandno);
				_sb.Append(("\t")).Append(_mclassno);
				// Parameters are passed as one tab-separated string, each value preceded by a tab
				// and bound in order to @0, @1, @2. The row holds three shift triples: code, UA003
				// and UA022.
				parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JK013,AMSUA.UA003,AMSUA.UA022,JK014,AMSUA1.UA003,AMSUA1.UA022,JK015,AMSUA2.UA003,AMSUA2.UA022 FROM MPSJK LEFT JOIN AMSUA AMSUA ON AMSUA.UA001=JK013 LEFT JOIN AMSUA AMSUA1 ON AMSUA1.UA001=JK014 LEFT JOIN AMSUA AMSUA2 ON AMSUA2.UA001=JK015 WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString()));
				this.state = 68;
				return;
			case 68:
				this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_e = new String[9];
Arrays.fill(_e,"");
_a = "";
if (true) break;

case 4:
//if
this.state = 24;
// Data is read from index 1, so a list of one or no entries means the job was not found. In that
// case _j is set to 2, which skips the single-shift shortcut and always opens the picker.
if (_listrs.getSize()>1) { 
this.state = 6;
}else {
this.state = 23;
}if (true) break;

case 6:
this.state = 7;
// Columns are keyed by their position as a string, "0" to "8".
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int)(1))));
_j = 0L;
_sb.Append(("\t"));
if (true) break;

case 7:
//for
this.state = 18;
// Steps through the three triples at i = 0, 3 and 6. The third value of each triple goes through
// _val so the hour sums later can be parsed.
step23 = 3;
limit23 = 8;
_i = 0 ;
this.state = 69;
if (true) break;

case 69:
this.state = 18;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 9;
if (true) break;

case 70:
this.state = 69;
_i = _i + step23 ;
if (true) break;

case 9:
this.state = 10;
_d = BA.NumberToString(_i);
_e[(int) _i] = BA.ObjectToString(_temprs.Get((Object)(_d)));
_d = BA.NumberToString(_i+1);
_e[(int) (_i+1)] = BA.ObjectToString(_temprs.Get((Object)(_d)));
_d = BA.NumberToString(_i+2);
_e[(int) (_i+2)] = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(_d))));
if (true) break;

case 10:
//if
this.state = 17;
if (_e[(int) _i].length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Turns the triple offset into a shift position: i=0 gives 1, i=3 gives 2, i=6 gives 3.
_d = BA.NumberToString((_i+3)/(double)3);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM MPSJX WHERE JX001=@0 AND JX002=@1 AND JX003=@2 AND JX005=@3",_sb.ToString()+_d));
this.state = 71;
return;
case 71:
this.state = 13;
_resustr = (String) result[0];
if (true) break;

case 13:
//if
this.state = 16;
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_j += 1;
_b = _e[(int) _i];
// Only shifts that have MPSJX rows join the picker filter. Quotes are doubled so the code stays
// inside the literal.
_a = _a + " OR UA001='" + _b.replace("'", "''") + "'";
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 70;
if (true) break;

case 18:
//if
this.state = 21;
if (_j>0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
// Drops the leading " OR " (4 characters).
_a = _a.substring((int) (4));
if (true) break;

case 21:
this.state = 24;
if (true) break;

case 23:
this.state = 24;
_j = 2;
if (true) break;

case 24:
//if
this.state = 39;
// With exactly one qualifying shift, _b still holds its code, so it is looked up directly instead
// of asking the user.
if (_j==1 && _b.length()>0) { 
this.state = 26;
}else {
this.state = 38;
}if (true) break;

case 26:
this.state = 27;
_sb.Initialize();
_sb.Append(("\t")).Append(_b);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE UA001=@0",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 27;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 27:
//if
this.state = 36;
if (_listrs.getSize()>1) { 
this.state = 29;
}else {
this.state = 35;
}if (true) break;

case 29:
this.state = 30;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int)(1))));
_c = new String[4];
Arrays.fill(_c,"");
if (true) break;

case 30:
//for
this.state = 33;
step53 = 1;
limit53 = 3;
_i = 0 ;
this.state = 73;
if (true) break;

case 73:
this.state = 33;
if ((step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53)) this.state = 32;
if (true) break;

case 74:
this.state = 73;
_i = _i + step53 ;
if (true) break;

case 32:
this.state = 74;
// Fills _c with UA001, UA002, UA003 and UA022, in that order.
_c[(int) _i] = BA.ObjectToString(_temprs.Get(((Object)(""+BA.NumberToString(_i)))));
if (true) break;

case 33:
this.state = 36;
if (true) break;

case 35:
this.state = 36;
_c = new String[0];
Arrays.fill(_c,"");
if (true) break;

case 36:
this.state = 39;
if (true) break;

case 38:
this.state = 39;
_c = new String[0];
Arrays.fill(_c,"");
if (true) break;

case 39:
//if
this.state = 46;
// If no single row was resolved, the user picks from the grid, limited by the filter in _a.
if (_c.length<2) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = 1;
parent.__c.WaitFor("complete", ba, this, _mopen._openshow("AMSG01","AMSUA","","","",_a,"","SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand3",_showtype,parent.__c.False,"\u8bf7\u9009\u62e9\u51fa\u52e4\u73ed\u522b","",parent.__c.False,parent.__c.False,"",_mreturnvalue));
this.state = 75;
return;
case 75:
this.state = 42;
_resustr = (String) result[0];
if (true) break;

case 42:
//if
this.state = 45;
// An empty pick leaves JT004 and JT005 unchanged.
if (_resustr.length()<1) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
// nothing was picked
if (true) return;
if (true) break;

case 45:
this.state = 46;
// The appended "\t " keeps empty trailing fields from being dropped, so _c[1] to _c[3] exist after
// a pick.
_c = Regex.Split("\t",_resustr+"\t ");
if (true) break;

case 46:
this.state = 47;
parent._jt005._settext(_c[0]);
parent._jt005._settitle(_c[1]);
_j = 0L;
_b = "";
if (true) break;

case 47:
//for
this.state = 60;
step78 = 3;
limit78 = 8;
_i = 0 ;
this.state = 76;
if (true) break;

case 76:
this.state = 60;
if ((step78 > 0 && _i <= limit78) || (step78 < 0 && _i >= limit78)) this.state = 49;
if (true) break;

case 77:
this.state = 76;
_i = _i + step78 ;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
//if
this.state = 55;
// _b becomes the first non-empty UA003 value, which is used as a start time. This is checked
// before the stop test, so the picked shift's own time can be used.
if (_b.length()==0) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
_b = _e[(int) (_i+1)];
if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
//if
this.state = 59;
if (_e[(int) _i].equals(_c[0])) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
// the picked shift is reached, stop adding hours
this.state = 60;
if (true) break;

case 59:
this.state = 77;
// Sums the hours of the shifts before the picked one. With 8 and 8 ahead of the third shift, _j =
// 16.
_j = (long) (_j + Double.parseDouble(parent._erppublic._val(ba,_e[(int) (_i+2)])));
if (true) break;

case 60:
this.state = 61;
// _mdateno must have at least 8 characters. Otherwise substring throws, the error is logged in
// state 66, and the sub ends. A late start time plus the summed hours can move JT004 to the next
// day.
_d = parent._erppublic._format2(ba,_mdateno.substring((int) (0),(int) (8)),"@@@@-@@-@@")+" "+parent._erppublic._format2(ba,_b,"@@:@@:@@");
parent._jt004._settext(parent._erppublic._formatdate(ba,parent._erppublic._dateadd(ba,"h",_j,_d),"yyyy-MM-dd","",""));
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u6293\u53d6\u6392\u5355\u4fe1\u606f?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 78;
return;
case 78:
this.state = 61;
_answer = (Integer) result[0];
if (true) break;

case 61:
//if
this.state = 64;
if (_answer==parent._merp._positive) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
// _c[2] and _c[3] come from the direct lookup or the picker. _c[3] goes through _val before it is
// parsed.
parent._subloadmps(parent._jt004._gettext(),parent._jt005._gettext(),_c[2],Double.parseDouble(parent._erppublic._val(ba,_c[3])));
if (true) break;

case 64:
this.state = 67;
if (true) break;

case 66:
this.state = 67;
this.catchState = 0;
// Any exception after state 1 lands here, is logged, and ends the sub without rethrowing.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 67:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
            }
        catch (Exception e0) {
			if (catchState == 0)
				throw e0;
			else {
				state = catchState;
				ba.setLastException(e0);
			}
		}
        }
    }
    }

    /**
     * Each call to resume runs states until a WaitFor, then returns; the awaited result comes back
     * in os[0] on the next resume.
     */
    public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
        LabelWrapper _v = null;
        RuntimePermissions _rp = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        mpsg06 parent;

        public ResumableSub_labToolBar1_click(mpsg06 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        // From state 3 on, any exception jumps to state 32, which ends the sub
                        // without logging or rethrowing.
                        case 1:
                            state = 33;
                            catchState = 32;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 32;
                            _v = new LabelWrapper();
                            _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) Common.Sender(ba));
                            break;
                        case 4: {
                            // dispatch on the tag of the tool bar label that was clicked
                            state = 30;
                            // A tag other than these four leads straight to state 30, so the click
                            // does nothing.
                            int tagIndex = BA.switchObjectToInt(_v.getTag(), "ScanFind", "ScanCodeBar",
                                    "Back", "Menu");
                            if (tagIndex == 0) {
                                state = 6;
                            } else if (tagIndex == 1) {
                                state = 8;
                            } else if (tagIndex == 2) {
                                state = 23;
                            } else if (tagIndex == 3) {
                                state = 29;
                            }
                            break;
                        }
                        case 6: {
                            state = 30;
                            ConcreteViewWrapper wrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            // ScanFind only animates the label's colour; no search is started
                            // here.
                            erppublic._tocoloranimated(ba, wrapper, Colors.RGB(246, 246, 246), -1);
                            break;
                        }
                        case 8: {
                            state = 9;
                            ConcreteViewWrapper wrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            erppublic._tocoloranimated(ba, wrapper, -1, Colors.RGB(213, 213, 213));
                            _rp = new RuntimePermissions();
                            // ask the callback whether the camera permission is granted
                            Common.WaitFor("complete", ba, this,
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue",
                                    "Permissions", "android.permission.CAMERA"));
                            // State 34 reads the callback's reply as a Boolean. Any other reply
                            // type throws and ends the sub through state 32.
                            state = 34;
                            return;
                        }
                        case 9:
                            state = 21;
                            if (_result) {
                                state = 11;
                            }
                            break;
                        case 11:
                            state = 12;
                            break;
                        case 12:
                            state = 17;
                            // The shared flag picks one of two scanner classes; both return their
                            // result as a String.
                            if (erppublic._defascancodebar) {
                                state = 14;
                            } else {
                                state = 16;
                            }
                            break;
                        case 14:
                            state = 17;
                            (_mscancodebar = new erpcodebar())._initialize(ba, parent, "");
                            Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                            state = 35;
                            return;
                        case 16:
                            state = 17;
                            (_mscancodebar3 = new erpcodebar3())._initialize(ba, parent, "");
                            Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                            state = 36;
                            return;
                        case 17:
                            state = 20;
                            // An empty scan result shows nothing. A null result throws here and
                            // ends the sub silently.
                            if (_resustr.length() > 0) {
                                state = 19;
                            }
                            break;
                        case 19:
                            state = 20;
                            parent._merp._msgboxasync2(_resustr, "\u6761\u7801");
                            break;
                        case 20:
                            state = 21;
                            break;
                        case 21:
                            state = 30;
                            break;
                        case 23: {
                            state = 24;
                            ConcreteViewWrapper wrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            erppublic._tocoloranimated(ba, wrapper, -1, Colors.RGB(213, 213, 213));
                            break;
                        }
                        case 24:
                            state = 27;
                            // The Back event goes to the callback only if it has a two-argument
                            // _Click sub; otherwise the click only animates the label.
                            if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                    parent._meventname + "_Click", 2)) {
                                state = 26;
                            }
                            break;
                        case 26:
                            state = 27;
                            Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar",
                                    "Back");
                            break;
                        case 27:
                            state = 30;
                            break;
                        case 29:
                            state = 30;
                            // Menu only writes a log entry.
                            Common.LogImpl("11993129", "\u83dc\u5355", 0);
                            break;
                        case 30:
                            state = 33;
                            break;
                        // Catch target: the exception is kept in LastException, but nothing is
                        // shown to the user.
                        case 32:
                            state = 33;
                            catchState = 0;
                            break;
                        case 33:
                            state = -1;
                            catchState = 0;
                            break;
                        case 34:
                            state = 9;
                            _result = (Boolean) os[0];
                            break;
                        case 35:
                            state = 17;
                            _resustr = (String) os[0];
                            break;
                        case 36:
                            state = 17;
                            _resustr = (String) os[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 the failure is outside the guarded region and goes to the
                    // caller. Otherwise control moves to the handler state and the exception is
                    // stored.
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
     * Deletes the long-clicked schedule row on the server after a rights check and a confirmation,
     * then updates the list and reopens the current record.
     */
    public static class ResumableSub_ListView1_ItemLongClick extends BA.ResumableSub {
        String[] _c = null;
        int _answer = 0;
        erpminlistview _listview1 = null;
        String _mno = "";
        String _mdate = "";
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _result1 = "";
        int _i = 0;
        erppublic._ftypereturn _resu = null;
        mpsg06 parent;
        int _index;
        erpminlistview._touchdown _touchvalue;

        public ResumableSub_ListView1_ItemLongClick(mpsg06 parent, int index, erpminlistview._touchdown touchValue) {
            this.parent = parent;
            _index = index;
            _touchvalue = touchValue;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 32;
                            catchState = 31;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 31;
                            // The row value is tab-separated. Index 0 is compared with list items
                            // later, and index 3 is read as a number.
                            _c = Regex.Split("\t", BA.ObjectToString(_touchvalue.Value));
                            break;
                        case 4:
                            state = 9;
                            // A row with fewer than two fields ends the sub without any message.
                            if (_c.length < 2) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 9;
                            return;
                        case 9:
                            state = 10;
                            break;
                        case 10:
                            // the fourth flag of the current page's limit string allows deleting
                            state = 13;
                            // _pagelimit maps the current page index to an index into _m_arylimit.
                            // A limit string shorter than four characters throws and is logged by
                            // state 31.
                            if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                    .substring(3, 4).equals("Y")) {
                                state = 12;
                            }
                            break;
                        case 12:
                            state = 13;
                            parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                    "\u63d0\u793a");
                            return;
                        case 13: {
                            state = 14;
                            CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba,
                                    "erp_msgbox16");
                            // The dialog has three buttons. State 33 stores the pressed one as an
                            // Integer.
                            Common.WaitFor("complete", ba, this,
                                    parent._merp._msgbox2async2("\u662f\u5426\u5220\u9664\u6b64\u6392\u5355\u4fe1\u606f?",
                                    "\u63d0\u793a", "\u662f", "\u5426", "\u53d6\u6d88", wrapper, true));
                            state = 33;
                            return;
                        }
                        case 14:
                            state = 17;
                            // Only the positive button goes on. The negative and cancel buttons
                            // both end the sub with no change.
                            if (_answer != parent._merp._positive) {
                                state = 16;
                            }
                            break;
                        case 16:
                            state = 17;
                            return;
                        case 17:
                            state = 18;
                            _listview1 = new erpminlistview();
                            // The list view is kept as the tag of the first child of _svp2;
                            // Refresh reads it the same way.
                            _listview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
                            _mno = parent._getobjectvalue("JK001", (byte) 0);
                            _mdate = parent._getobjectvalue("JK010", (byte) 0);
                            (_sb = new StringBuilderWrapper()).Initialize();
                            // Field order matters to the server, and the string starts with a tab.
                            // For example, _c = ["A","B","C","2"] sends
                            // "\tNO\tJK002\tJK003\tA\t2\tB\tC\tDATE\tPID", with the record's
                            // values in place of the names.
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(parent._getobjectvalue("JK002", (byte) 0));
                            _sb.Append("\t").Append(parent._getobjectvalue("JK003", (byte) 0));
                            _sb.Append("\t").Append(_c[0]);
                            _sb.Append("\t").Append(_c[3]);
                            _sb.Append("\t").Append(_c[1]);
                            _sb.Append("\t").Append(_c[2]);
                            _sb.Append("\t").Append(_mdate);
                            _sb.Append("\t").Append(parent._m_programid);
                            (_run = new erprun())._initialize(ba);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp5("G06", "MPS", "DeleteItem", _sb.ToString()));
                            state = 34;
                            return;
                        case 18:
                            state = 29;
                            // The server returns "1" on success; any other text is shown as the
                            // error.
                            if (_result1.equals("1")) {
                                state = 20;
                            } else {
                                state = 28;
                            }
                            break;
                        case 20:
                            state = 21;
                            // The row is removed before _i is used, so _i indexes the shortened
                            // list.
                            _listview1._removeat(_index);
                            // _c[3] is parsed as a decimal and truncated. For example, index 7 and
                            // "2" give 5. A non-numeric value throws and is logged.
                            _i = (int) (_index - Double.parseDouble(_c[3]));
                            break;
                        case 21:
                            state = 26;
                            // If the row _c[3] places above still holds the same key, the
                            // explosion view is shown there. Otherwise the machine rows are
                            // rebuilt around _index.
                            if (_listview1._getitemvalue(_i).equals(_c[0])) {
                                state = 23;
                            } else {
                                state = 25;
                            }
                            break;
                        case 23:
                            state = 26;
                            parent._toexplosion(Common.DipToCurrent(100), _i);
                            break;
                        case 25:
                            state = 26;
                            parent._refreshmachine(_listview1, _index, _c[0]);
                            break;
                        case 26:
                            state = 29;
                            parent._merp._toastmessageshow2("\u5df2\u6210\u529f\u79fb\u9664\u6392\u5355\u4fe1\u606f!",
                                    false);
                            break;
                        case 28:
                            state = 29;
                            parent._merp._msgboxasync2("Error:" + _result1, "\u5220\u9664\u5931\u8d25");
                            break;
                        case 29: {
                            state = 32;
                            // Both success and failure reach here. Element 0 of _allrecnid holds
                            // the position of the current id in that same list. For example, [2,
                            // "a", "b"] reopens "b".
                            String s = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                            Common.WaitFor("complete", ba, this, parent._cmdopen(s, true));
                            state = 35;
                            return;
                        }
                        // Catch target: the error is logged and the sub ends without a message to
                        // the user.
                        case 31:
                            state = 32;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 32:
                            state = -1;
                            catchState = 0;
                            break;
                        case 33:
                            state = 14;
                            _answer = (Integer) os[0];
                            break;
                        case 34:
                            state = 18;
                            _result1 = (String) os[0];
                            break;
                        case 35:
                            state = 32;
                            _resu = (erppublic._ftypereturn) os[0];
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
     * Cancel: when not editing it only hides the panel. When editing it asks first if the grid
     * changed, then restores read-only buttons, reloads the saved data for the chosen date and
     * clears _m_isedit.
     */
    public static class ResumableSub_mMakeHourCancel_Click extends BA.ResumableSub {
        public ResumableSub_mMakeHourCancel_Click(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        int _answer = 0;
        String _mdate = "";
        String _mamsno = "";
        String _mdateno = "";
        String _mplandno = "";
        String _mclassno = "";
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each case stores the next state and breaks back to the switch. A return suspends the
            // sub until WaitFor resumes it, or ends it for good when nothing is awaited.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            if (true) break;

                        case 1:
                            // enter the try block; errors go to state 29
                            this.state = 30;
                            this.catchState = 29;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 29;
                            if (true) break;

                        case 4:
                            this.state = 17;
                            // A disabled save button is read as "not in edit mode".
                            if (!parent._mmakehoursave.getEnabled()) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            if (true) break;

                        case 6:
                            // nothing being edited: just hide the panel
                            this.state = 17;
                            parent._hidemakehour();
                            // Ends the sub here, so the button reset, the reload and the _m_isedit
                            // reset below do not run.
                            if (true) return;
                            if (true) break;

                        case 8:
                            this.state = 9;
                            if (true) break;

                        case 9:
                            this.state = 16;
                            if (parent._mpsjt._getischange()) {
                                this.state = 11;
                            }
                            if (true) break;

                        case 11: {
                            // ask before discarding unsaved grid changes
                            this.state = 12;
                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                            Common.WaitFor("complete", ba, this,
                                    parent._merp._msgbox2async2("是否放弃保存？", "警示", "确定", "取消", "", icon, true));
                            // The state must point at 31 before returning, because the next resume
                            // call delivers the dialog answer there.
                            this.state = 31;
                            return;
                        }
                        case 31:
                            this.state = 12;
                            _answer = (Integer) result[0];
                            if (true) break;

                        case 12:
                            this.state = 15;
                            // Any answer other than _positive, including closing the dialog,
                            // counts as a refusal.
                            if (_answer != parent._merp._positive) {
                                this.state = 14;
                            }
                            if (true) break;

                        case 14:
                            this.state = 15;
                            // Returning here leaves the buttons, the grid lock and _m_isedit as
                            // they were, so editing continues.
                            if (true) return;
                            if (true) break;

                        case 15:
                            this.state = 16;
                            if (true) break;

                        case 16:
                            this.state = 17;
                            if (true) break;

                        case 17:
                            // back to read-only mode
                            this.state = 18;
                            parent._jt004._setenabled(false);
                            parent._jt005._setlocked(true);
                            parent._mmakehoursave.setEnabled(false);
                            parent._mmakehourget.setEnabled(false);
                            parent._mmakehouropen.setEnabled(true);
                            parent._mmakehouredit.setEnabled(false);
                            if (true) break;

                        case 18:
                            // third flag of the permission string allows "new"
                            this.state = 23;
                            // The first entry needs at least three characters. A shorter string
                            // throws, goes to state 29 and skips the reload and the _m_isedit
                            // reset.
                            if (parent._m_arylimit[0].substring(2, 3).equals("Y")) {
                                this.state = 20;
                            } else {
                                this.state = 22;
                            }
                            if (true) break;

                        case 20:
                            this.state = 23;
                            parent._mmakehournew.setEnabled(true);
                            if (true) break;

                        case 22:
                            this.state = 23;
                            parent._mmakehournew.setEnabled(false);
                            if (true) break;

                        case 23:
                            this.state = 24;
                            parent._mpsjt._setlocked(true);
                            // The date and class are read after locking; locking does not clear
                            // their text.
                            _mdate = parent._jt004._gettext();
                            _mamsno = parent._jt005._gettext();
                            if (true) break;

                        case 24:
                            this.state = 27;
                            // With no date there is nothing to reload, and only _m_isedit is
                            // cleared.
                            if (_mdate.length() > 0) {
                                this.state = 26;
                            }
                            if (true) break;

                        case 26:
                            // reload the saved data
                            this.state = 27;
                            _mdateno = parent._getobjectvalue("JK001", (byte) 0);
                            _mplandno = parent._getobjectvalue("JK002", (byte) 0);
                            _mclassno = parent._getobjectvalue("JK003", (byte) 0);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopenmakehour(_mdateno, _mplandno, _mclassno, _mdate, _mamsno));
                            this.state = 32;
                            return;
                        case 32:
                            this.state = 27;
                            // _m_isedit is cleared whether the reload reports true or false.
                            _resuboolean = (Boolean) result[0];
                            if (true) break;

                        case 27:
                            this.state = 30;
                            parent._m_isedit = 0;
                            if (true) break;

                        case 29:
                            this.state = 30;
                            this.catchState = 0;
                            // After a logged error the sub ends without clearing _m_isedit.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            if (true) break;

                        case 30:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        default:
                            if (true) break;
                    }
                } catch (Exception e) {
                    // catchState 0 means the current state is outside the try block, so the
                    // exception goes to the caller. Otherwise control jumps to the logging state.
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
     * Close: it asks for confirmation only when editing and the grid changed. Unlike Cancel, it
     * does not reset buttons or reload before hiding the panel.
     */
    public static class ResumableSub_mMakeHourClose_Click extends BA.ResumableSub {
        public ResumableSub_mMakeHourClose_Click(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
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
                            if (true) break;

                        case 1:
                            // enter the try block; errors go to state 17
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 17;
                            if (true) break;

                        case 4:
                            this.state = 15;
                            // Not editing: go straight to state 15 and hide the panel.
                            if (parent._mmakehoursave.getEnabled()) {
                                this.state = 6;
                            }
                            if (true) break;

                        case 6:
                            this.state = 7;
                            if (true) break;

                        case 7:
                            this.state = 14;
                            if (parent._mpsjt._getischange()) {
                                this.state = 9;
                            }
                            if (true) break;

                        case 9: {
                            // ask before discarding unsaved grid changes
                            this.state = 10;
                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                            Common.WaitFor("complete", ba, this,
                                    parent._merp._msgbox2async2("是否放弃保存？", "警示", "确定", "取消", "", icon, true));
                            // The next resume call delivers the dialog answer in state 19.
                            this.state = 19;
                            return;
                        }
                        case 19:
                            this.state = 10;
                            _answer = (Integer) result[0];
                            if (true) break;

                        case 10:
                            this.state = 13;
                            if (_answer != parent._merp._positive) {
                                this.state = 12;
                            }
                            if (true) break;

                        case 12:
                            this.state = 13;
                            // Declining keeps the panel open with the edits in place.
                            if (true) return;
                            if (true) break;

                        case 13:
                            this.state = 14;
                            if (true) break;

                        case 14:
                            this.state = 15;
                            if (true) break;

                        case 15:
                            this.state = 18;
                            parent._hidemakehour();
                            if (true) break;

                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            if (true) break;

                        case 18:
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
    }

    /**
     * Get: requires a date and an attendance class, fetches UA003 and UA022 for that class, then
     * awaits _subloadmps with both values.
     */
    public static class ResumableSub_mMakeHourGet_Click extends BA.ResumableSub {
        public ResumableSub_mMakeHourGet_Click(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        erprun _run = null;
        String _mdate = "";
        String _mamsno = "";
        List _listrs = null;
        Map _temprs = null;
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
                            // A new erprun is made on every click and initialized only once both
                            // inputs pass the checks.
                            _run = new erprun();
                            _mdate = "";
                            _mamsno = "";
                            if (true) break;

                        case 1:
                            // enter the try block; errors go to state 17
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 17;
                            _mdate = parent._jt004._gettext();
                            if (true) break;

                        case 4:
                            this.state = 7;
                            if (_mdate.length() == 0) {
                                this.state = 6;
                            }
                            if (true) break;

                        case 6:
                            this.state = 7;
                            // The message box is not awaited. The sub ends at once, so no query is
                            // sent.
                            parent._merp._msgboxasync2("日期信息不可为空", "请先选择日期");
                            if (true) return;
                            if (true) break;

                        case 7:
                            this.state = 8;
                            _mamsno = parent._jt005._gettext();
                            if (true) break;

                        case 8:
                            this.state = 11;
                            if (_mamsno.length() == 0) {
                                this.state = 10;
                            }
                            if (true) break;

                        case 10:
                            this.state = 11;
                            // Same check for the attendance class; an empty one stops before any
                            // lookup.
                            parent._merp._msgboxasync2("考勤班别信息不可为空", "请先选择考勤班别");
                            if (true) return;
                            if (true) break;

                        case 11:
                            // look up the attendance class record
                            this.state = 12;
                            _run._initialize(ba);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0), "SELECT UA003,UA022 FROM AMSUA WHERE UA001=@0",
                                    "\t" + _mamsno));
                            // The query result arrives in state 19 as a List of rows.
                            this.state = 19;
                            return;
                        case 19:
                            this.state = 12;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 12:
                            // row 0 holds the column names, data starts at row 1
                            this.state = 15;
                            // With one row or fewer the class was not found. Nothing is loaded and
                            // no message is shown.
                            if (_listrs.getSize() > 1) {
                                this.state = 14;
                            }
                            if (true) break;

                        case 14:
                            this.state = 15;
                            _temprs = new Map();
                            // Row 1 is the first data row. Its keys "0" and "1" follow the column
                            // order of the SELECT, so "0" is UA003 and "1" is UA022.
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            Common.WaitFor("complete", ba, this,
                                    parent._subloadmps(_mdate, _mamsno, BA.ObjectToString(_temprs.Get("0")),
                                    Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))))));
                            this.state = 20;
                            return;
                        case 20:
                            this.state = 15;
                            // The load result is stored but does not change the flow; the sub ends
                            // either way.
                            _resuboolean = (Boolean) result[0];
                            if (true) break;

                        case 15:
                            this.state = 18;
                            if (true) break;

                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            if (true) break;

                        case 18:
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
    }

/**
 * Each WaitFor returns from resume. The next call continues from the state set just before that
 * return, and the awaited value is in result[0].
 */
public static class ResumableSub_mMakeHourNew_Click extends BA.ResumableSub {
public ResumableSub_mMakeHourNew_Click(mpsg06 parent) {
this.parent = parent;
}
mpsg06 parent;
int limit35;
int limit63;
int limit86;
int step35;
int step63;
int step86;
String _mdate = "";
Map _temprs = null;
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
int _j = 0;
String _a = "";
String _b = "";
String _f = "";
String _mdateno = "";
String _mplandno = "";
String _mclassno = "";
String[] _e = null;
List _listrs = null;
String _resustr = "";
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
String[] _c = null;
int _showtype = 0;
String _d = "";
int _answer = 0;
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
_mdate = "";
_temprs = new Map();
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_i = 0;
_j = 0;
_a = "";
_b = "";
_f = "";
break;

case 1:
//try
this.state = 69;
this.catchState = 68;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 68;
parent._jt004._setenabled(parent.__c.True);
_mdate = parent._getobjectvalue("JK001", (byte) 0);
// The first 8 characters of JK001 must exist. A shorter value throws here, and the catch state
// logs it.
parent._jt004._settext(parent._erppublic._format2(ba,_mdate.substring((int) (0),(int) (8)),"@@@@-@@-@@"));
parent._jt004._setenabled(parent.__c.True);
parent._jt005._setlocked(parent.__c.False);
parent._mpsjt._setlocked(parent.__c.False);
parent._mmakehoursave.setEnabled(parent.__c.True);
parent._mmakehourcancel.setEnabled(parent.__c.True);
parent._mmakehournew.setEnabled(parent.__c.False);
parent._mmakehouropen.setEnabled(parent.__c.False);
parent._mmakehouredit.setEnabled(parent.__c.False);
parent._mmakehourget.setEnabled(parent.__c.True);
_mdateno = parent._getobjectvalue("JK001", (byte) 0);
_mplandno = parent._getobjectvalue("JK002", (byte) 0);
_mclassno = parent._getobjectvalue("JK003", (byte) 0);
_run._initialize(ba);
_sb.Initialize();
// query parameters are tab-separated
_sb.Append(parent.__c.TAB).Append(_mdateno);
_sb.Append(parent.__c.TAB).Append(_mplandno);
_sb.Append(parent.__c.TAB).Append(_mclassno);
_e = new String[(int) (9)];
java.util.Arrays.fill(_e,"");
_a = "";
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT JK013,AMSUA.UA003,AMSUA.UA022,JK014,AMSUA1.UA003,AMSUA1.UA022,JK015,AMSUA2.UA003,AMSUA2.UA022 FROM MPSJK LEFT JOIN AMSUA AMSUA ON AMSUA.UA001=JK013 LEFT JOIN AMSUA AMSUA1 ON AMSUA1.UA001=JK014 LEFT JOIN AMSUA AMSUA2 ON AMSUA2.UA001=JK015 WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString())));
this.state = 70;
return;
case 70:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
//if
this.state = 24;
// Index 1 is read as the first row, so fewer than two entries counts as no MPSJK row.
if (_listrs.getSize()>1) { 
this.state = 6;
}else {
this.state = 23;
}break;

case 6:
this.state = 7;
_j = (int) (0);
_sb.Append(parent.__c.TAB);
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
break;

case 7:
//for i = 0 to 8 step 3
this.state = 18;
step35 = 3;
limit35 = (int) (8);
_i = (int) (0) ;
this.state = 71;
break;

case 71:
this.state = 18;
if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 9;
break;

case 72:
this.state = 71;
_i = ((int)(0 + _i + step35)) ;
break;

case 9:
this.state = 10;
_f = BA.NumberToString(_i);
// e holds three slots of three entries each: the code, UA003, and the numeric value of UA022,
// taken from result columns "0" to "8".
_e[_i] = BA.ObjectToString(_temprs.Get((Object)(_f)));
_f = BA.NumberToString((_i+1));
_e[(int) (_i+1)] = BA.ObjectToString(_temprs.Get((Object)(_f)));
_f = BA.NumberToString((_i+2));
_e[(int) (_i+2)] = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(_f))));
break;

case 10:
//if
this.state = 17;
if (_e[_i].length()>0) { 
this.state = 12;
}break;

case 12:
this.state = 13;
// counts the MPSJX rows of this slot (slot number = i / 3 + 1)
_f = BA.NumberToString((_i+3)/(double)3);
// The shared parameter string already ends in a TAB (added when the first row was read), so
// appending the slot number supplies @3.
Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM MPSJX WHERE JX001=@0 AND JX002=@1 AND JX003=@2 AND JX005=@3",_sb.ToString()+_f)));
this.state = 73;
return;
case 73:
this.state = 13;
_resustr = (String) result[0];
break;

case 13:
//if
this.state = 16;
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 15;
}break;

case 15:
this.state = 16;
_j = (int) (_j+1);
_b = _e[_i];
// Quotes are doubled because the code is embedded in the picker's filter text. Each qualifying
// slot adds one " OR UA001='…'" term.
_a = _a+" OR UA001='"+_b.replace("'", "''")+"'";
 break;

case 16:
this.state = 17;
 break;

case 17:
this.state = 72;
 break;

case 18:
//if
this.state = 21;
if (_j>0) { 
this.state = 20;
}break;

case 20:
this.state = 21;
// strips the leading " OR "
_a = _a.substring((int) (4));
 break;

case 21:
this.state = 24;
 break;

case 23:
this.state = 24;
// Setting j to 2 sends the flow to the picker. The picker opens whenever zero, or two or more,
// slots have MPSJX rows, or when the single-code lookup finds nothing.
_j = (int) (2);
 break;

case 24:
//if
this.state = 39;
// When exactly one slot qualified, b still holds its code, so that code is looked up directly
// without the picker.
if (_j==1 && _b.length()>0) { 
this.state = 26;
}else {
this.state = 38;
}break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE UA001=@0",parent.__c.TAB+_b)));
this.state = 74;
return;
case 74:
this.state = 27;
_listrs = (List) result[0];
break;

case 27:
//if
this.state = 36;
if (_listrs.getSize()>1) { 
this.state = 29;
}else {
this.state = 35;
}break;

case 29:
this.state = 30;
_c = new String[(int) (4)];
java.util.Arrays.fill(_c,"");
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
break;

case 30:
//for i = 0 to 3
this.state = 33;
step63 = 1;
limit63 = (int) (3);
_i = (int) (0) ;
this.state = 75;
break;

case 75:
this.state = 33;
if ((step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63)) this.state = 32;
break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step63)) ;
break;

case 32:
this.state = 76;
// c receives UA001, UA002, UA003 and UA022 in that order, which is the same layout the picker
// returns.
_c[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
 break;

case 33:
this.state = 36;
 break;

case 35:
this.state = 36;
_j = (int) (2);
 break;

case 36:
this.state = 39;
 break;

case 38:
this.state = 39;
_j = (int) (2);
 break;

case 39:
//if
this.state = 48;
if (_j==2) { 
this.state = 41;
}break;

case 41:
this.state = 42;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = (int) (1);
Common.WaitFor("complete", ba, this, _mopen._openshow("AMSG01","AMSUA","","","",_a,"","SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand3",_showtype,parent.__c.False,parent._thewincaption,"",parent.__c.False,parent.__c.False,"",_mreturnvalue));
this.state = 77;
return;
case 77:
this.state = 42;
_resustr = (String) result[0];
break;

case 42:
//if
this.state = 47;
// A result shorter than two characters is taken as a cancelled picker. The sub ends with the
// buttons already switched but without setting m_isedit.
if (_resustr.length()<2) { 
this.state = 44;
}break;

case 44:
this.state = 47;
return;

case 47:
this.state = 48;
// The trailing TAB and space stop the split from dropping empty last fields, so c[3] exists
// whenever the picker returned four fields.
_c = parent.__c.Regex.Split(parent.__c.TAB,_resustr+parent.__c.TAB+" ");
 break;

case 48:
this.state = 49;
parent._jt005._settext(_c[(int) (0)]);
parent._jt005._settitle(_c[(int) (1)]);
_j = (int) (0);
_b = "";
break;

case 49:
//for i = 0 to 8 step 3
this.state = 62;
step86 = 3;
limit86 = (int) (8);
_i = (int) (0) ;
this.state = 78;
break;

case 78:
this.state = 62;
if ((step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86)) this.state = 51;
break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step86)) ;
break;

case 51:
this.state = 52;
break;

case 52:
//if
this.state = 57;
if (_b.length()==0) { 
this.state = 54;
}break;

case 54:
this.state = 57;
_b = _e[(int) (_i+1)];
 break;

case 57:
this.state = 58;
break;

case 58:
//if
this.state = 61;
if ((_e[_i]).equals(_c[(int) (0)])) { 
this.state = 60;
}break;

case 60:
// leaves the loop
this.state = 61;
// The chosen slot's own hours are not added to j, because the loop leaves before reaching case 61.
this.state = 62;
break;

case 61:
this.state = 79;
_j = (int) (_j+Double.parseDouble(parent._erppublic._val(ba,_e[(int) (_i+2)])));
 break;

case 62:
this.state = 63;
// b holds the first non-empty start time (UA003) seen up to the chosen slot, and j adds up the
// hours of the slots before it. For example, a slot-1 start of "200000" plus its 8 hours gives
// 20:00 + 8h, so the date shown moves to the next day. Only the date part is kept.
_d = parent._erppublic._format2(ba,_mdateno.substring((int) (0),(int) (8)),"@@@@-@@-@@")+" "+parent._erppublic._format2(ba,_b,"@@:@@:@@");
parent._jt004._settext(parent._erppublic._formatdate(ba,parent._erppublic._dateadd(ba,"h",_j,_d),"yyyy-MM-dd","",""));
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否抓取排单信息?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True)));
this.state = 80;
return;
case 80:
this.state = 63;
_answer = (Integer) result[0];
break;

case 63:
//if
this.state = 66;
if (_answer==parent._merp._positive) { 
this.state = 65;
}break;

case 65:
this.state = 66;
Common.WaitFor("complete", ba, this, parent._subloadmps(parent._jt004._gettext(),parent._jt005._gettext(),_c[(int) (2)],Double.parseDouble(parent._erppublic._val(ba,_c[(int) (3)]))));
this.state = 81;
return;
case 81:
this.state = 66;
_resuboolean = (Boolean) result[0];
 break;

case 66:
this.state = 69;
// This runs whether or not the user chose to load the schedule.
parent._m_isedit = (short) (11);
 break;

case 68:
//catch
this.state = 69;
this.catchState = 0;
// Errors from case 3 onward are logged and the sub ends. They are not rethrown.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 break;

case 69:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates to the
            // caller.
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
     * Each case is one step of the open handler. A WaitFor step sets the next state and returns,
     * and resume is called again later with the awaited value in result[0]. While catchState is
     * nonzero, an exception jumps to that state; when it is 0, the exception is rethrown.
     */
    public static class ResumableSub_mMakeHourOpen_Click extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        String _mdateno = "";
        String _mplandno = "";
        String _mclassno = "";
        String _mdate = "";
        String _mamsno = "";
        String _a = "";
        int _i = 0;
        int _j = 0;
        int _w = 0;
        String[] _c = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        Map _temprs = null;
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        boolean _resuboolean = false;
        mpsg06 parent;

        public ResumableSub_mMakeHourOpen_Click(mpsg06 parent) {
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
                                continue;
                            case 1:
                                // try
                                state = 26;
                                catchState = 25;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 25;
                                    // The three schedule keys are read before any await, so the
                                    // whole open uses the values that were on screen at click
                                    // time.
                                    _mdateno = parent._getobjectvalue("JK001", (byte) 0);
                                    _mplandno = parent._getobjectvalue("JK002", (byte) 0);
                                    _mclassno = parent._getobjectvalue("JK003", (byte) 0);
                                    _mdate = parent._jt004._gettext();
                                    _mamsno = parent._jt005._gettext();
                                    _a = "";
                                    _i = 0;
                                    _j = 0;
                                    _w = 0;
                                    // This is an empty placeholder. The real slot array is sized
                                    // in state 7, once the row count is known.
                                    _c = new String[0];
                                    Arrays.fill(_c, "");
                                    _sb = new StringBuilderWrapper();
                                    _run = new erprun();
                                    _temprs = new Map();
                                    _sb.Initialize();
                                    _sb.Append("\t").Append(_mdateno);
                                    _sb.Append("\t").Append(_mplandno);
                                    _sb.Append("\t").Append(_mclassno);
                                    _run._initialize(ba);
                                    // The tab-separated values fill @0, @1 and @2 in order. The
                                    // leading tab puts the first value in the second field,
                                    // matching the layout used by the other queries in this file.
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp0(BA.NumberToString(0),
                                            "SELECT JT004,JT005,UA002 FROM MPSJT LEFT JOIN AMSUA ON UA001=JT005 WHERE JT001=@0 AND JT002=@1 AND JT003=@2 GROUP BY JT004,JT005,UA002",
                                            _sb.ToString()));
                                    state = 27;
                                    return;
                                }
                            case 27:
                                state = 4;
                                _listrs = (List) result[0];
                                // three slots per row: date, staff code, staff name (row 0 is skipped)
                                _j = (_listrs.getSize() - 1) * 3;
                                continue;
                            case 4:
                                state = 7;
                                // An empty result (header row only) gives _j = 0. The handler then
                                // shows a message and stops without opening the popup.
                                if (_j < 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    parent._merp._msgboxasync2("\u8bf7\u5148\u521b\u5efa\u5de5\u65f6\u8868\u5e76\u505a\u4fdd\u5b58\u52a8\u4f5c",
                                            "\u6ca1\u6709\u627e\u5230\u5de5\u65f6\u8868\u4fe1\u606f");
                                    return;
                                }
                            case 7:
                                state = 8;
                                // With 4 result rows (header plus 3 sheets), the array gets 9
                                // slots: 0–2, 3–5 and 6–8.
                                _c = new String[_j];
                                Arrays.fill(_c, "");
                                _sb.Initialize();
                                _w = 0;
                                _a = "";
                                continue;
                            case 8:
                                // for
                                state = 19;
                                loopStep = 3;
                                // _i takes the values 0, 3, 6, … up to _j - 1, which is the first
                                // slot of each row. _w counts the result rows from 1 in step.
                                loopLimit = _j - 1;
                                _i = 0;
                                state = 28;
                                continue;
                            case 28:
                                state = 19;
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 10;
                                }
                                continue;
                            case 29:
                                state = 28;
                                _i += loopStep;
                                continue;
                            case 10:
                                {
                                    state = 11;
                                    _w++;
                                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (java.util.Map) _listrs.Get(_w));
                                    _c[_i] = BA.ObjectToString(_temprs.Get("0"));
                                    _c[_i + 1] = BA.ObjectToString(_temprs.Get("1"));
                                    _c[_i + 2] = BA.ObjectToString(_temprs.Get("2"));
                                    // Each popup entry is "slotIndex:yyyy-mm-dd(name)", for
                                    // example ",3:…" for the second sheet. The key is the slot
                                    // index rather than the row number, so the value the popup
                                    // returns can index _c directly. The leading comma is stripped
                                    // before the list is shown.
                                    _sb.Append(",").Append(BA.NumberToString(_i)).Append(":")
                                            .Append(erppublic._format2(ba, _c[_i], "@@@@-@@-@@")).Append("(")
                                            .Append(_c[_i + 2]).Append(")");
                                    continue;
                                }
                            case 11:
                                state = 18;
                                // The match uses the raw date text in the combobox against the
                                // unformatted JT004 value. If no row matches, _a stays "". If
                                // several rows match, the last one wins.
                                if (_c[_i].equals(_mdate)) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                if (_c[_i + 1].equals(_mamsno)) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                // preselect the entry matching the current date and staff code
                                state = 17;
                                _a = BA.NumberToString(_i);
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 29;
                                continue;
                            case 19:
                                {
                                    state = 20;
                                    _mpopupselect = new erppopupselect();
                                    _mpopupselect._initialize(ba, parent, "");
                                    _mpopupselect._setshowno(false);
                                    _mpopupselect._setreturnone(true);
                                    Common.WaitFor("complete", ba, this,
                                            _mpopupselect._popupshow("\u8bf7\u9009\u62e9\u6253\u5f00\u5de5\u65f6\u8868",
                                            _sb.ToString().substring(1), _a, false));
                                    state = 30;
                                    return;
                                }
                            case 30:
                                state = 20;
                                _a = (String) result[0];
                                continue;
                            case 20:
                                state = 23;
                                // An empty reply ends the handler without changing the comboboxes
                                // or opening a sheet.
                                if (_a.length() == 0) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                return;
                            case 23:
                                {
                                    state = 26;
                                    // The reply is a slot index such as "6". _w = 6 then reads the
                                    // date, staff code and name from _c[6], _c[7] and _c[8].
                                    _w = (int) Double.parseDouble(erppublic._val(ba, _a));
                                    _mdate = _c[_w];
                                    _mamsno = _c[_w + 1];
                                    // The combobox shows the formatted date, but _mdate keeps the
                                    // unformatted value that is passed to _cmdopenmakehour.
                                    parent._jt004._settext(erppublic._format2(ba, _mdate, "@@@@-@@-@@"));
                                    parent._jt005._settext(_mamsno);
                                    parent._jt005._settitle(_c[_w + 2]);
                                    Common.WaitFor("complete", ba, this,
                                            parent._cmdopenmakehour(_mdateno, _mplandno, _mclassno, _mdate, _mamsno));
                                    state = 31;
                                    return;
                                }
                            case 31:
                                state = 26;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 25:
                                // catch
                                state = 26;
                                // catchState is cleared before logging, so a failure inside
                                // _logerror2 is rethrown instead of looping back into this
                                // handler.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 26:
                                state = -1;
                                catchState = 0;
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
     * This is the save handler state machine, with the same await and catch scheme as the open
     * handler.
     */
    public static class ResumableSub_mMakeHourSave_Click extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _vbback = "";
        String _a = "";
        int _i = 0;
        int _j = 0;
        String _mdateno = "";
        String _mplandno = "";
        String _mclassno = "";
        String _mdate = "";
        String _mamsno = "";
        List _listrs = null;
        String _resustr = "";
        boolean _resuboolean = false;
        mpsg06 parent;

        public ResumableSub_mMakeHourSave_Click(mpsg06 parent) {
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
                                continue;
                            case 1:
                                // try
                                state = 37;
                                catchState = 36;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 36;
                                    _run = new erprun();
                                    _sb = new StringBuilderWrapper();
                                    _temprs = new Map();
                                    // Chr(8) (backspace) separates the fields of the SaveGrid
                                    // payload, so no field value may contain that character.
                                    _vbback = BA.ObjectToString(Common.Chr(8));
                                    _a = "";
                                    _i = 0;
                                    _j = 0;
                                    _mdateno = parent._getobjectvalue("JK001", (byte) 0);
                                    _mplandno = parent._getobjectvalue("JK002", (byte) 0);
                                    _mclassno = parent._getobjectvalue("JK003", (byte) 0);
                                    _mdate = parent._jt004._gettext();
                                    _mamsno = parent._jt005._gettext();
                                    _run._initialize(ba);
                                    _sb.Initialize();
                                    // The values fill @0 to @3, which stand for plan, class, date
                                    // and staff. The schedule key JK001 is left out on purpose, so
                                    // that rows saved under any schedule are found.
                                    _sb.Append("\t").Append(_mplandno);
                                    _sb.Append("\t").Append(_mclassno);
                                    _sb.Append("\t").Append(_mdate);
                                    _sb.Append("\t").Append(_mamsno);
                                    // look for the same hour sheet saved under another schedule
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp0(BA.NumberToString(0),
                                            "SELECT JT001,JT002,JT003 FROM MPSJT WHERE JT002=@0 AND JT003=@1 AND JT004=@2 AND JT005=@3",
                                            _sb.ToString()));
                                    state = 38;
                                    return;
                                }
                            case 38:
                                state = 4;
                                _listrs = (List) result[0];
                                _j = _listrs.getSize() - 1;
                                continue;
                            case 4:
                                // for
                                state = 11;
                                loopStep = 1;
                                loopLimit = _j;
                                // The loop starts at 1 to skip the header row. With no data rows,
                                // _j is 0 and the loop body never runs.
                                _i = 1;
                                state = 39;
                                continue;
                            case 39:
                                state = 11;
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 6;
                                }
                                continue;
                            case 40:
                                state = 39;
                                _i += loopStep;
                                continue;
                            case 6:
                                state = 7;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i));
                                continue;
                            case 7:
                                state = 10;
                                // Any matching row whose JT001 differs from the current schedule
                                // key aborts the save. The message shows that JT001 value
                                // formatted as a date and time. Nothing is saved, and the controls
                                // are left unlocked.
                                if (!_temprs.Get("0").equals(_mdateno)) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                {
                                    state = 10;
                                    String s = erppublic._strformat(ba,
                                            "\u88ab\u4fdd\u5b58\u5728\u5355\u53f7\u4e3a{0}\u7684\u6392\u5355\u8868\u91cc",
                                            erppublic._format2(ba, BA.ObjectToString(_temprs.Get("0")),
                                            "@@@@-@@-@@ @@:@@:@@"));
                                    parent._merp._msgboxasync2(s,
                                            erppublic._strformat(ba,
                                            "\u65e5\u671f\u4e3a{0}\u7684{1}\u5de5\u65f6\u8868\u5df2\u5b58\u5728",
                                            new String[]{parent._jt004._gettitle(), parent._jt005._gettitle()}));
                                    return;
                                }
                            case 10:
                                state = 40;
                                continue;
                            case 11:
                                {
                                    state = 12;
                                    _sb.Initialize();
                                    // This tab-separated key (schedule, plan, class, date, staff)
                                    // is handed to _getsavestr and has no leading tab, unlike the
                                    // query parameters.
                                    _sb.Append(_mdateno);
                                    _sb.Append("\t").Append(_mplandno);
                                    _sb.Append("\t").Append(_mclassno);
                                    _sb.Append("\t").Append(_mdate);
                                    _sb.Append("\t").Append(_mamsno);
                                    _a = _sb.ToString();
                                    // _sb is cleared again here because it is reused to build the
                                    // SaveGrid payload.
                                    parent._mpsjt._refresh();
                                    _sb.Initialize();
                                    continue;
                                }
                            case 12:
                                state = 17;
                                if (parent._mpsjt._getischange()) {
                                    state = 14;
                                    continue;
                                }
                                state = 16;
                                continue;
                            case 14:
                                {
                                    state = 17;
                                    // The payload fields, in order, are "0,"+program id, grid
                                    // setting 21, the table name, grid settings 19 and 20, and the
                                    // grid save string. _mgridary therefore needs at least 22
                                    // entries.
                                    _sb.Append(_vbback).Append("0,").Append(parent._m_programid);
                                    _sb.Append(_vbback).Append(parent._mgridary[21]);
                                    _sb.Append(_vbback).Append("MPSJT");
                                    _sb.Append(_vbback).Append(parent._mgridary[19]);
                                    _sb.Append(_vbback).Append(parent._mgridary[20]);
                                    _sb.Append(_vbback).Append(parent._mpsjt._getsavestr(_a));
                                    continue;
                                }
                            case 16:
                                {
                                    state = 17;
                                    // With no grid changes, the payload is the program id field
                                    // followed by five empty fields. That keeps the same field
                                    // count as the changed case.
                                    _sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback)
                                            .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                    continue;
                                }
                            case 17:
                                state = 28;
                                // For the no-change payload, the length is 8 plus the program id
                                // length (1+2 for the "0," field, plus 5 separators). A
                                // 6-character id gives exactly 14 and skips the server call. A
                                // longer id still sends the empty save.
                                if (_sb.getLength() > 14) {
                                    state = 19;
                                    continue;
                                }
                                state = 27;
                                continue;
                            case 19:
                                {
                                    state = 20;
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp5("G06", "MPS", "SaveGrid", _sb.ToString()));
                                    state = 41;
                                    return;
                                }
                            case 41:
                                state = 20;
                                _resustr = (String) result[0];
                                continue;
                            case 20:
                                state = 25;
                                // The save counts as successful only when the numeric value of the
                                // reply equals "1". Any other reply text is shown to the user as
                                // is.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 22;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 22:
                                {
                                    state = 25;
                                    parent._merp._toastmessageshow2(_resustr, true);
                                    // After a failed save the handler returns here. The controls
                                    // stay editable and the sheet is not reopened, so the user can
                                    // retry.
                                    return;
                                }
                            case 24:
                                {
                                    state = 25;
                                    parent._merp._toastmessageshow2("\u5df2\u6210\u529f\u4fdd\u5b58", false);
                                    continue;
                                }
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                {
                                    state = 28;
                                    parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58",
                                            false);
                                    continue;
                                }
                            case 28:
                                {
                                    state = 29;
                                    // This step is reached after a successful save and after
                                    // "nothing to save". It freezes the date, staff and grid, and
                                    // leaves only Open, plus New if the next check allows it,
                                    // enabled.
                                    parent._jt004._setenabled(false);
                                    parent._jt005._setlocked(true);
                                    parent._mmakehoursave.setEnabled(false);
                                    parent._mmakehourget.setEnabled(false);
                                    parent._mmakehouropen.setEnabled(true);
                                    parent._mpsjt._setlocked(true);
                                    continue;
                                }
                            case 29:
                                state = 34;
                                // third flag of the first limit entry allows creating a new sheet
                                if (parent._m_arylimit[0].substring(2, 3).equals("Y")) {
                                    state = 31;
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 31:
                                {
                                    state = 34;
                                    parent._mmakehournew.setEnabled(true);
                                    continue;
                                }
                            case 33:
                                {
                                    state = 34;
                                    parent._mmakehournew.setEnabled(false);
                                    continue;
                                }
                            case 34:
                                {
                                    state = 37;
                                    // The sheet is reopened with the same five keys so that the
                                    // grid shows the stored state after the save.
                                    Common.WaitFor("complete", ba, this,
                                            parent._cmdopenmakehour(_mdateno, _mplandno, _mclassno, _mdate, _mamsno));
                                    state = 42;
                                    return;
                                }
                            case 42:
                                state = 37;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 36:
                                // catch
                                state = 37;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 37:
                                state = -1;
                                catchState = 0;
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

	public static class ResumableSub_MPSJT_CellDoubleClick extends BA.ResumableSub {
		public ResumableSub_MPSJT_CellDoubleClick(mpsg06 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}
		mpsg06 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		String _a = "";
		String _b = "";
		int _minputtype = 0;
		erpinput _minput = null;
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
							state = 26;
							// From here on, any exception jumps to state 25, which logs it and
							// ends the sub.
							catchState = 25;
							state = 3;
							if (true) break;

						case 3:
							state = 4;
							catchState = 25;
							if (true) break;

						case 4:
							// cells can only be edited after the edit button was pressed
							state = 7;
							if (parent._mmakehoursave.getEnabled()==Common.False) { 
							state = 6;
							}if (true) break;

						case 6:
							state = 7;
							parent._merp._toastmessageshow2("请先按[修改]按钮" ,Common.False);
							return;
						case 7:
							state = 8;
							_a = "";
							_b = "";
							_minputtype = 0;
							_b = parent._mpsjt._getfieldsname(_cell.Col);
							if (true) break;

						case 8:
							state = 19;
							if (_b.equals("JT011")) { 
							state = 10;
							}else if (_b.equals("JT012")) { 
							state = 12;
							}else if (_b.equals("JT013")) { 
							state = 14;
							}else if (_b.equals("JT021")) { 
							state = 16;
							}else {
							state = 18;
							}if (true) break;

						case 10:
							state = 19;
							_a = "请输入新工时";
							// The hour and score columns share one input type, and JT021 uses type
							// 1.
							_minputtype = 12290;
							if (true) break;

						case 12:
							state = 19;
							_a = "请输入品质分";
							_minputtype = 12290;
							if (true) break;

						case 14:
							state = 19;
							_a = "请输入态度分";
							_minputtype = 12290;
							if (true) break;

						case 16:
							state = 19;
							_a = "请输入备注信息";
							_minputtype = 1;
							if (true) break;

						case 18:
							state = 19;
							// Other columns return before the cancel flag is set, so the flag
							// stays as the caller passed it.
							return;

						case 19:
							state = 20;
							// The cancel flag is raised only for the four handled columns.
							_cancel.IsCancel = parent.__c.True;
							_b = parent._mpsjt._text(_cell.Row,_cell.Col);
							_minput = new erpinput();
							_minput._initialize(ba,parent,"");
							// Execution resumes at state 27 when the input raises "complete", and
							// its result arrives in result[0].
							parent.__c.WaitFor("complete", ba, this, (Object)(_minput._show(_a,(byte)(0),_minputtype,"","","",(int)(0),_b,"","",parent.__c.True,"","","","","",parent.__c.Null)));
							state = 27;
							return;
						case 27:
							state = 20;
							_resu = (erppublic._ftypereturn) result[0];
							if (true) break;

						case 20:
							state = 23;
							// A dismissed input leaves the cell unchanged.
							if (_resu.Sure==parent.__c.False) { 
							state = 22;
							}if (true) break;

						case 22:
							state = 23;
							return;
						case 23:
							state = 26;
							// Only a confirmed value reaches the grid.
							parent._mpsjt._textmatrixbycheck(_cell.Row,_cell.Col,_resu.ReturnStr);
							if (true) break;

						case 25:
							state = 26;
							catchState = 0;
							// catchState is cleared first, so a failure while logging propagates
							// instead of looping back here.
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							if (true) break;

						case 26:
							state = -1;
							catchState = 0;
							if (true) break;

						default: break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception propagates.
					// Otherwise it is stored for LastException and the handler state runs next.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	public static class ResumableSub_MPSJT_CellRunCode extends BA.ResumableSub {
		public ResumableSub_MPSJT_CellRunCode(mpsg06 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}
		mpsg06 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
					parent.__c.ReturnFromResumableSub(this,null);return;

						case 0:
							state = 1;
							if (true) break;

						case 1:
							state = 10;
							catchState = 9;
							state = 3;
							if (true) break;

						case 3:
							state = 4;
							catchState = 9;
							if (true) break;

						case 4:
							state = 7;
							if (parent._mpsjt._getfieldsname(_cell.Col).equals("JT008")) { 
							state = 6;
							}if (true) break;

						case 6:
							state = 7;
							if (true) break;

						case 7:
							state = 10;
							parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

						case 9:
							state = 10;
							catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							// The caller gets False only when an exception was logged.
							parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

						case 10:
							state = -1;
							catchState = 0;
							if (true) break;

						default: break;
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
	public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
		public ResumableSub_mViewPager_PageChanged(mpsg06 parent,int _position) {
			this.parent = parent;
			this._position = _position;
		}
		mpsg06 parent;
		int _position;
		int loopLimit;
		int loopStep;
		int _location = 0;
		erppublic._ftypereturn _resu = null;
		int _mpage = 0;
		int _i = 0;
		int _j = 0;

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
							state = 38;
							catchState = 37;
							state = 3;
							if (true) break;

						case 3:
							state = 4;
							catchState = 37;
							if (true) break;

						case 4:
							state = 7;
							// Swipes made while paging is disabled leave the pages and the title
							// untouched.
							if (parent._mviewpager.getPagingEnabled()==parent.__c.False) { 
							state = 6;
							}if (true) break;

						case 6:
							state = 7;
							return;
						case 7:
							state = 8;
							_location = 0;
							// Reads the page that just became current, taking its first child
							// panel as _svp and its second as _svp2.
							parent._sv = (ScrollViewWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(_position))));
							parent._svp = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
							parent._svp2 = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
							if (true) break;

						case 8:
							state = 21;
							if (_position==2) { 
							state = 10;
							}else if (_position==0) { 
							state = 16;
							}if (true) break;

						case 10:
							state = 11;
							// The panel tag holds the record position shown on that page.
							_location = (int) (BA.ObjectToNumber(parent._svp.getTag())+1);
							if (true) break;

						case 11:
							state = 14;
							// Paging forward stops once the next position would pass the last
							// slot.
							if (_location<parent._allrecnid.getSize()) { 
							state = 13;
							}if (true) break;

						case 13:
							// paged forward: reuse the first page for the next record and move it to the end
							state = 14;
							parent._sv = (ScrollViewWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (0)))));
							parent._svp = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
							parent._svp2 = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
							// The tag is set before the wait, so the reused page already carries
							// its new position while the record loads.
							parent._svp.setTag((Object)(_location));
							parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location)),parent.__c.False)));
							state = 39;
							return;
						case 39:
							state = 14;
							_resu = (erppublic._ftypereturn) result[0];
							// All four lists are rotated the same way, so an index into one still
							// names the same page in the others.
							parent._pagelist.Add(parent._sv.getObject());
							parent._pagelist.RemoveAt((int) (0));
							parent._pagetitle.Add((Object)(_location));
							parent._pagetitle.RemoveAt((int) (0));
							parent._pagelimit.Add(_resu.Limit);
							parent._pagelimit.RemoveAt((int) (0));
							parent._pageflag.Add(_resu.FLag);
							parent._pageflag.RemoveAt((int) (0));
							parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
							// Only positions 0 and 2 load a new record, so going back to the
							// middle page without animation lets the next swipe go either way.
							parent._mviewpager.GotoPage((int) (1),parent.__c.False);
							if (true) break;

						case 14:
							state = 21;
							if (true) break;

						case 16:
							state = 17;
							_location = (int) (BA.ObjectToNumber(parent._svp.getTag())-1);
							if (true) break;

						case 17:
							state = 20;
							// Slot 0 is the bookkeeping slot, so paging back stops at record 1.
							if (_location>0) { 
							state = 19;
							}if (true) break;

						case 19:
							// paged back: reuse the last page for the previous record and move it to the front
							state = 20;
							parent._sv = (ScrollViewWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (2)))));
							parent._svp = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
							parent._svp2 = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
							parent._svp.setTag((Object)(_location));
							parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location)),parent.__c.False)));
							state = 40;
							return;
						case 40:
							state = 20;
							_resu = (erppublic._ftypereturn) result[0];
							parent._pagelist.InsertAt((int) (0),parent._sv.getObject());
							// After the insert at the front, the old last page sits at index 3,
							// and removing it keeps three pages.
							parent._pagelist.RemoveAt((int) (3));
							parent._pagetitle.InsertAt((int) (0),(Object)(_location));
							parent._pagetitle.RemoveAt((int) (3));
							parent._pagelimit.InsertAt((int) (0),_resu.Limit);
							parent._pagelimit.RemoveAt((int) (3));
							parent._pageflag.InsertAt((int) (0),_resu.FLag);
							parent._pageflag.RemoveAt((int) (3));
							parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
							parent._mviewpager.GotoPage((int) (1),parent.__c.False);
							if (true) break;

						case 20:
							state = 21;
							if (true) break;

						case 21:
							state = 22;
							parent._sv = (ScrollViewWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()))));
							parent._svp = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
							parent._svp2 = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
							_location = (int) (BA.ObjectToNumber(parent._svp.getTag()));
							_mpage = parent._mviewpager.getCurrentPage();
							if (true) break;

						case 22:
							// rebuild the page index with the current page first
							state = 32;
							// The index is rebuilt only when slot 0 no longer names the current
							// page.
							if (parent._pageindex[0]!=_mpage) { 
							state = 24;
							}if (true) break;

						case 24:
							state = 25;
							_i = 0;
							_j = (int) (parent._pagelist.getSize());
							// The byte cast keeps page numbers correct only while the pager holds
							// fewer than 128 pages.
							parent._pageindex = new byte[_j];
							if (true) break;

						case 25:
							state = 28;
							state = 41;
							loopStep = 1;
							loopLimit = (int) (_j-1);
							_i = 0 ;
							if (true) break;
						case 41:
							state = 28;
							if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) state = 27;
							if (true) break;
						case 42:
							state = 41;
							_i = _i + loopStep ;
							if (true) break;
						case 27:
							state = 42;
							parent._pageindex[_i] = (byte) (_i);
							if (true) break;

						case 28:
							state = 31;
							if (_mpage!=0) { 
							state = 30;
							}if (true) break;

						case 30:
							state = 31;
							// Swaps the current page into slot 0, so with three pages and page 2
							// current the index becomes [2,1,0].
							_i = parent._pageindex[0];
							parent._pageindex[0] = (byte) (_mpage);
							parent._pageindex[_mpage] = (byte) (_i);
							if (true) break;

						case 31:
							state = 32;
							if (true) break;

						case 32:
							state = 35;
							// The toolbar button is reset only when _m_isedit is 0.
							if (parent._m_isedit==0) { 
							state = 34;
							}if (true) break;

						case 34:
							state = 35;
							parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
							if (true) break;

						case 35:
							state = 38;
							// The count leaves out slot 0, so with six entries and position 3 the
							// title ends in "(3/5)".
							parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
							// Slot 0 of _allrecnid stores the current record position, so the
							// records themselves occupy slots 1 to size-1.
							parent._allrecnid.Set((int) (0),_location);
							if (true) break;

						case 37:
							state = 38;
							catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							if (true) break;

						case 38:
							state = -1;
							catchState = 0;
							if (true) break;

						default: break;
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

    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit130;
        int limit68;
        int limit78;
        int step130;
        int step68;
        int step78;
        int _i = 0;
        int _j = 0;
        String _a = "";
        Map _temprs = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        int _t = 0;
        String _resustr = "";
        List _listrs = null;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        int _l1 = 0;
        String[] _topennameary = null;
        boolean _resu = false;
        mpsg06 parent;
        erppublic._ftypeparameter _mpara;

        /**
         * Each case does one step and sets the next state. A WaitFor returns out of this loop and
         * resumes later at the state that stores result[0].
         */
        @Override
		public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            _i = 0;
                            _j = 0;
                            _a = "";
                            _temprs = new Map();
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _run._initialize(ba);
                            break;
                        case 1:
                            // errors from here on are logged in state 57
                            this.catchState = 57;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 57;
                            break;
                        case 4:
                            this.state = 7;
                            // Clearing _mbase first lets a repaint rebuild the layout without
                            // stacking a second copy of every view.
                            if (parent._mbase.IsInitialized()) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            parent._mbase.RemoveAllViews();
                            break;
                        case 7:
                            this.state = 8;
                            // _m_arylimit[0] needs at least one character here and two in state 7
                            // below. A shorter value throws StringIndexOutOfBoundsException, which
                            // is caught and logged in state 57, and that ends this repaint.
                            parent._m_addnew = parent._m_arylimit[0].substring(0, 1).equals("Y");
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            parent._pageindex = new byte[1];
                            parent._pageindex[0] = 0;
                            parent._mloadtop = 0;
                            // The toolbar takes the top 50 dp. _mloadtop is advanced by the same
                            // amount afterwards, so every later view is placed below it.
                            parent._mbase.AddView((View) parent._toolbar1._getbase().getObject(), 0, parent._mloadtop, erppublic._freeeditwidth, Common.DipToCurrent(50));
                            parent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._titelgravity(1);
                            parent._toolbar1._add(true, "More", "菜单", (byte) 0, "menu1");
                            parent._toolbar1._add(true, "MakeHour", "工时表", (byte) 0, "ic_time");
                            // The MakeHour toolbar button starts disabled, like its menu entry 13.
                            parent._toolbar1._enabled("MakeHour", false);
                            parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
                            _mmenuitem = new MenuItemWrapper();
                            // The popup is anchored to the "More" item, which has to be added to
                            // the toolbar before this call.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            _u = false;
                            // Character 0 of the rights string gates menu item 0 and character 1
                            // gates item 1. Items 2 to 13 always start disabled here, whatever the
                            // rights.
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
                            _mmenuitem = parent._toolmenu1.AddMenuItem(13, BA.ObjectToCharSequence("工时表"), erppublic._getdrawfromxml2(ba, "ic_time", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            parent._m_isedit = 127;
                            // The list starts with a single 0 before any record id is added.
                            parent._allrecnid.Initialize();
                            parent._allrecnid.Add(0);
                            _t = 0;
                            _temprs = new Map();
                            _run = new erprun();
                            _run._initialize(ba);
                            // read the log flags of this program
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
                            this.state = 59;
                            return;
                        case 8:
                            this.state = 19;
                            if (_resustr.length() > 0) {
                                this.state = 10;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            // The eleven N's pad the flags to at least 12 characters. This lets
                            // the loop in state 16 read positions 1 to 11 even when the stored
                            // value is short. Example: "Y" becomes "YNNNNNNNNNNN".
                            _a = _resustr + "NNNNNNNNNNN";
                            break;
                        case 11:
                            this.state = 18;
                            // Position 0 acts as a master switch. Only when it is "Y" are
                            // _m_arylog[1..] overwritten; otherwise they keep their previous
                            // values. _m_arylog[0] is never set here.
                            if (_a.substring(0, 1).equals("Y")) {
                                this.state = 13;
                            }
                            break;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = 17;
                            this.step68 = 1;
                            // Reads one character per flag, so _m_arylog may have at most 12
                            // entries before the padded string runs out.
                            limit68 = parent._m_arylog.length - 1;
                            _i = 1;
                            this.state = 60;
                            break;
                        case 16:
                            this.state = 61;
                            parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                            break;
                        case 17:
                            this.state = 18;
                            break;
                        case 18:
                            this.state = 19;
                            break;
                        case 19:
                            this.state = 20;
                            // field definitions of this program
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TU004,TU" + erppublic._languagegrid + "03,TU" + erppublic._languagegrid + "07,TU020,TU001,TU005,TU006,TU008,TU013,TU015,TU016,TU019,TU021,TU022 FROM SYSTU LEFT JOIN SYSTS ON TS001=TU001 AND TS004=TU002 WHERE TU002=@0 ORDER BY TS002,TU001,TU017", "\t" + parent._m_programid));
                            this.state = 62;
                            return;
                        case 20:
                            this.state = 27;
                            if (parent._mfieldslen > 0) {
                                this.state = 22;
                            }
                            break;
                        case 22:
                            this.state = 23;
                            // The array is 1-based, so slot 0 stays "". Rows start at 1, 16, 31,
                            // …. Each row fills i..i+13, and slot i+14 keeps the "" from
                            // Arrays.fill. With 45 the array has 46 slots, and the last row writes
                            // up to 44.
                            parent._mfields = new String[parent._mfieldslen + 1];
                            Arrays.fill(parent._mfields, "");
                            _t = 0;
                            break;
                        case 23:
                            this.state = 26;
                            this.step78 = 15;
                            limit78 = parent._mfieldslen;
                            _i = 1;
                            this.state = 63;
                            break;
                        case 25:
                            this.state = 64;
                            // _t is incremented before the read, so row 0 (the header) is skipped
                            // and the first field row is row 1.
                            _t++;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_t));
                            parent._mfields[_i] = BA.ObjectToString(_temprs.Get("0"));
                            parent._mfields[_i + 1] = BA.ObjectToString(_temprs.Get("1"));
                            parent._mfields[_i + 2] = BA.ObjectToString(_temprs.Get("2"));
                            parent._mfields[_i + 3] = BA.ObjectToString(_temprs.Get("3"));
                            parent._mfields[_i + 4] = BA.ObjectToString(_temprs.Get("4"));
                            parent._mfields[_i + 5] = BA.ObjectToString(_temprs.Get("5"));
                            parent._mfields[_i + 6] = BA.ObjectToString(_temprs.Get("6"));
                            parent._mfields[_i + 7] = BA.ObjectToString(_temprs.Get("7"));
                            parent._mfields[_i + 8] = BA.ObjectToString(_temprs.Get("8"));
                            parent._mfields[_i + 9] = BA.ObjectToString(_temprs.Get("9"));
                            parent._mfields[_i + 10] = BA.ObjectToString(_temprs.Get("10"));
                            parent._mfields[_i + 11] = BA.ObjectToString(_temprs.Get("11"));
                            parent._mfields[_i + 12] = BA.ObjectToString(_temprs.Get("12"));
                            parent._mfields[_i + 13] = BA.ObjectToString(_temprs.Get("13"));
                            break;
                        case 26:
                            this.state = 27;
                            break;
                        case 27:
                            this.state = 30;
                            // The object array is loaded only while uninitialized, so later
                            // repaints reuse it.
                            if (!parent._m_objary.IsInitialized()) {
                                this.state = 29;
                            }
                            break;
                        case 29:
                            this.state = 30;
                            // Resumes in state 65 before the pages are built, so the object array
                            // is ready before layout starts.
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 65;
                            return;
                        case 30:
                            this.state = 31;
                            parent._pagelist.Initialize();
                            // The page fills the space between the toolbar and the 50 dp bottom
                            // bar. Example: with a height of 1800 px, a toolbar of 150 px and a
                            // bar of 150 px, the page is 1500 px.
                            parent._sv = parent._createpage(0, parent._mheight - parent._mloadtop - Common.DipToCurrent(50), true);
                            // The page's panel holds at least two child views, and they are picked
                            // by position 0 and 1.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._pagelist.Add(parent._sv.getObject());
                            // Title, limit and flag each get exactly one entry for the single
                            // page, so they stay the same length as _pagelist.
                            parent._pagetitle.Initialize();
                            parent._pagetitle.Add("0");
                            parent._pagelimit.Initialize();
                            parent._pagelimit.Add(0);
                            parent._pageflag.Initialize();
                            parent._pageflag.Add(0);
                            // height of the page area between toolbar and button bar
                            _i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            parent._mpagecontainer.Initialize(ba);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
                            // Pages are switched only in code, not by swiping.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mbase.AddView((View) parent._mviewpager.getObject(), 0, parent._mloadtop, parent._mwidth, _i);
                            parent._buttombar1.Initialize(ba, "");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            // Two buttons share the bar at half width each. Example: with a width
                            // of 1080, each button is 540 wide, and the second starts at x = 540.
                            _l1 = (int) (parent._mwidth * 0.5);
                            // Starting at y = 1 with height 50 dp - 1 leaves a 1 px strip at the
                            // top of the bar.
                            parent._buttombar1.AddView((View) _but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(0, "New", true);
                            // The same wrapper is re-initialized to make the second button. The
                            // first one stays in the bar because it was already added.
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                            parent._buttombar1.AddView((View) _but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(1, "Brow", true);
                            // The bar sits directly below the pager, at _mloadtop plus the page
                            // height.
                            parent._mbase.AddView((View) parent._buttombar1.getObject(), 0, parent._mloadtop + _i, parent._mwidth, Common.DipToCurrent(50));
                            break;
                        case 31:
                            this.state = 34;
                            this.step130 = 3;
                            // Every third entry, starting at index 3 and going up to
                            // _mopennamelen, is replaced by the value _mobject holds under that
                            // entry's current name.
                            limit130 = parent._mopennamelen;
                            _i = 3;
                            this.state = 66;
                            break;
                        case 33:
                            this.state = 67;
                            // Entries already replaced by an earlier repaint are not names; they are kept.
                            if (parent._mobject.ContainsKey(parent._mopennameary[_i])) {
                                parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
                            }
                            break;
                        case 34:
                            this.state = 35;
                            _sb.Initialize();
                            // The four tab-prefixed values fill @0 to @3 in order: the program id
                            // twice, then "2" and "Y".
                            _sb.Append("\t").Append(parent._m_programid);
                            _sb.Append("\t").Append(parent._m_programid);
                            _sb.Append("\t").Append("2");
                            _sb.Append("\t").Append("Y");
                            // custom browse definition
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT SB005,SB006,SB004,SB010 FROM SYSSB WHERE (SB001=@0 OR SB003=@1) AND SB002=@2 AND SB020=@3", _sb.ToString()));
                            this.state = 68;
                            return;
                        case 35:
                            this.state = 38;
                            // Row 0 is the header, so a custom definition exists only when the
                            // size is above 1. Only the first data row is used.
                            if (_listrs.getSize() > 1) {
                                this.state = 37;
                            }
                            break;
                        case 37:
                            this.state = 38;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            _sb.Initialize();
                            // Column 0 is appended directly after "MPSJL.CreateDate" with nothing
                            // in between.
                            parent._m_customfields = "MPSJL.CreateDate" + BA.ObjectToString(_temprs.Get("0"));
                            // The ",," prefix puts two empty entries ahead of the names, so the
                            // first real name lands at index 2. Example: "A,B" becomes ["", "",
                            // "A", "B"].
                            _topennameary = Regex.Split(",", ",," + BA.ObjectToString(_temprs.Get("1")));
                            parent._m_customjoin = BA.ObjectToString(_temprs.Get("2"));
                            parent._subswithary(Regex.Split("\n", BA.ObjectToString(_temprs.Get("3"))), _topennameary);
                            parent._m_iscustom = true;
                            break;
                        case 38:
                            this.state = 55;
                            if (_mpara.IsInitialized) {
                                this.state = 40;
                            }
                            break;
                        case 40:
                            this.state = 41;
                            break;
                        case 41:
                            this.state = 54;
                            if (_mpara.Para1.length() > 0) {
                                this.state = 43;
                            }
                            break;
                        case 43:
                            this.state = 44;
                            break;
                        case 44:
                            this.state = 53;
                            // Para1 values "9", "1" and "2" fall through without action. Any other
                            // non-empty value browses with Para3 to Para5. An empty Para1 does
                            // nothing.
                            if (_mpara.Para1.equals("9")) {
                                this.state = 46;
                            } else if (_mpara.Para1.equals("1")) {
                                this.state = 48;
                            } else if (_mpara.Para1.equals("2")) {
                                this.state = 50;
                            } else {
                                this.state = 52;
                            }
                            break;
                        case 46:
                            this.state = 53;
                            break;
                        case 48:
                            this.state = 53;
                            break;
                        case 50:
                            this.state = 53;
                            break;
                        case 52:
                            this.state = 53;
                            // Resumes in state 69, which keeps the boolean result and then
                            // finishes the sub.
                            Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, _mpara.Para5, false));
                            this.state = 69;
                            return;
                        case 53:
                            this.state = 54;
                            break;
                        case 54:
                            this.state = 55;
                            break;
                        case 55:
                            this.state = 58;
                            break;
                        // Logs the stored exception and ends the sub. catchState is reset first so
                        // that an error while logging propagates instead of looping back here.
                        case 57:
                            this.state = 58;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 58:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 59:
                            this.state = 8;
                            _resustr = (String) result[0];
                            break;
                        case 60:
                            this.state = 17;
                            if (step68 > 0 && _i <= limit68 || step68 < 0 && _i >= limit68) {
                                this.state = 16;
                            }
                            break;
                        case 61:
                            this.state = 60;
                            _i += this.step68;
                            break;
                        case 62:
                            this.state = 20;
                            _listrs = (List) result[0];
                            // 15 slots per field row, the first row is the header
                            parent._mfieldslen = (_listrs.getSize() - 1) * 15;
                            break;
                        case 63:
                            this.state = 26;
                            if (step78 > 0 && _i <= limit78 || step78 < 0 && _i >= limit78) {
                                this.state = 25;
                            }
                            break;
                        case 64:
                            this.state = 63;
                            _i += this.step78;
                            break;
                        case 65:
                            this.state = 30;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 66:
                            this.state = 34;
                            if (step130 > 0 && _i <= limit130 || step130 < 0 && _i >= limit130) {
                                this.state = 33;
                            }
                            break;
                        case 67:
                            this.state = 66;
                            _i += this.step130;
                            break;
                        case 68:
                            this.state = 35;
                            _listrs = (List) result[0];
                            break;
                        case 69:
                            this.state = 53;
                            _resu = (Boolean) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no catch state set, as in state 0 or after 57 and 58, the exception
                    // propagates to the caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
		public ResumableSub_Repaint(mpsg06 parent,erppublic._ftypeparameter _mpara) {
			this.parent = parent;
			this._mpara = _mpara;
		}
    }

/**
 * Resize runs as a resumable state machine. Sleep(0) returns to the caller and resumes at a later
 * state. Any exception while catchState is 50 is logged in state 50, and the rest of the layout is
 * skipped.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(com.pelrador.mps.mpsg06 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
com.pelrador.mps.mpsg06 parent;
int _width;
int _heigth;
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
erp80.library.erpminlistview _mlistview1 = null;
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
int orderStep;
int orderLimit;
int pageStep;
int pageLimit;
int fieldStep;
int fieldLimit;
int itemStep;
int itemLimit;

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
this.state = 51;
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 50;
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize(_width);
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),parent._mwidth,parent._mheight);
// Yields once so the new base size and toolbar width are applied before the children are laid out;
// execution continues at state 52.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 52;
return;

case 52:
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
_mlistview1 = new erp80.library.erpminlistview();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cob = new erp80.library.erpcombobox();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_mscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
_tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
if (true) break;

case 4:
this.state = 7;
// The make-hour panel is optional and is laid out only when it has been created.
if (parent._mmakehour.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
// lay out the make-hour maintenance panel
this.state = 7;
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// The two rows use three columns of 20%, 45% and 35% of the width: label, combo box, then check
// combo box.
_w = (int) (parent._mwidth*0.2);
_w1 = 0;
_w1 = (int) (parent._mwidth*0.45);
_w2 = 0;
_w2 = (int) (parent._mwidth*0.35);
// Views are fetched by child index, so this code relies on a fixed child order: label 0, label 3
// and image 6 in the scroll panel. Reordering those views breaks the casts.
_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) (parent._mmakehour.GetView((int) (0)).getObject()));
parent._mmakehour.SetLayout((int) (0),(int) (0),parent._mwidth,parent._mheight);
_tsv.SetLayout((int) (0),(int) (0),parent._mwidth,parent._mheight);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_tsv.getPanel().GetView((int) (0)).getObject()));
_lab.SetLayout((int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._jt004._setlayout((int) (_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mmakehourcheck1._setlayout((int) (_w+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_tsv.getPanel().GetView((int) (3)).getObject()));
_lab.SetLayout((int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._jt005._setlayout((int) (_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mmakehourcheck2._setlayout((int) (_w+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_tsv.getPanel().GetView((int) (6)).getObject()));
_img.SetLayout((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Six buttons share the width with seven 5dip gaps (35dip). For example, a width of 1080px at
// scale 3 gives (1080-105)/6 = 162px per button, lefts of 15, 192, 369 and so on, and a 15px
// margin on the right.
_w1 = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)))/(double)6);
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
parent._mmakehouropen.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehournew.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehouredit.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehoursave.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehourcancel.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehourget.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
parent._mpsjt._resize(parent._mwidth,parent._mheight);
// The grid is resized to the full height, so the scroll content is the rows above it plus one full
// screen height.
_t = (int) (_t+parent._mheight);
_tsv.getPanel().setHeight(_t);
_tsv.getPanel().setWidth(parent._mwidth);
if (true) break;

case 7:
this.state = 8;
// Picks a font size so the sample string fits a cell a third of (width - 100dip) wide and 30dip
// high. This matches the _w1 column width used for the nine-view list items below.
parent._mfontsize = erppublic._getmaxfontsize(ba,(float) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),"\u4e0b\u673a:20-12-31/23:59",(float) (14),(int) (0),(byte) (0),(float) (16));
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Height of the list area in each page: the screen height less 145dip.
_theight = (int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
parent._mloadtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Pager height: the screen height less the 50dip top offset and the 50dip bottom bar.
_h2 = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_y = (int) (parent._pageindex.length-1);
_d = new int[parent._pageindex.length];
_x = parent._mviewpager.getCurrentPage();
// the current page is handled first, the other pages follow
_d[(int) (0)] = _x;
_l = (int) (0);
if (true) break;

case 8:
this.state = 15;
orderStep = 1;
orderLimit = _y;
_j = (int) (0) ;
this.state = 53;
if (true) break;

case 53:
this.state = 15;
if ((orderStep > 0 && _j <= orderLimit) || (orderStep < 0 && _j >= orderLimit)) {this.state = 10;}
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (_j!=_x) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_l = (int) (_l+1);
_d[_l] = _j;
if (true) break;

case 14:
this.state = 54;
if (true) break;

case 54:
this.state = 53;
_j = (int) (_j + orderStep);
if (true) break;

case 15:
this.state = 16;
_x = (int) (parent._m_objary.getSize()-1);
if (true) break;

case 16:
this.state = 48;
pageStep = 1;
pageLimit = _y;
_j = (int) (0) ;
this.state = 55;
if (true) break;

case 55:
this.state = 48;
if ((pageStep > 0 && _j <= pageLimit) || (pageStep < 0 && _j >= pageLimit)) {this.state = 18;}
if (true) break;

case 18:
this.state = 19;
// _d gives the page number and _pageindex turns it into the position in _pagelist.
_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) (parent._pagelist.Get(parent._pageindex[_d[_j]])));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_tsv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_tsv.getPanel().GetView((int) (1)).getObject()));
_tsvp.setWidth(parent._mwidth);
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(parent._mwidth);
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
// Centres a 120dip label with its image beside it, with 30dip left for the image. For example, a
// width of 1080px at scale 3 gives (1080-360-90)/2 = 315, so the label is at 315 and the image at
// 675.
_l = (int) ((parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)2);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (0)).getObject()));
_lab.setLeft(_l);
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_p.GetView((int) (1)).getObject()));
_img.setLeft((int) (_l+_w));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (2)).getObject()));
_lab.setWidth(parent._mwidth);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (3)).getObject()));
_lab.setWidth(parent._mwidth);
_l = (int) (parent._mwidth*0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (parent._buttombar1.GetView((int) (0)).getObject()));
// The two bottom bar buttons each take half the width. They start 1px down and are 1px shorter
// than the 50dip bar, which leaves a 1px strip at the top.
_but.SetLayout((int) (0),(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),parent._mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_tsv.getPanel().GetView((int) (1)).getObject()));
_t = _tsvp2.getTop();
_tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
_tsv.getPanel().setHeight((int) (_t+_theight));
// Starts at -1 so the first increment addresses child 0. Children of _tsvp are in field order: an
// optional label, then the combo box.
_mtabindex = (int) (-1);
_t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
_l = (int) (0);
if (true) break;

case 19:
this.state = 31;
fieldStep = 1;
fieldLimit = _x;
_i = (int) (0) ;
this.state = 57;
if (true) break;

case 57:
this.state = 31;
if ((fieldStep > 0 && _i <= fieldLimit) || (fieldStep < 0 && _i >= fieldLimit)) {this.state = 21;}
if (true) break;

case 21:
// each field definition is a tab separated list of sizes relative to the width
this.state = 22;
// Each field is a tab-separated record. Columns 2 and 3 are the label and combo widths, 4 is the
// height in dip, 31 is the gap before the field, 33 and 34 are the gaps after the label and after
// the combo, and 35 is the row spacing. A record needs at least 36 columns. A shorter record or a
// non-numeric value throws, and the throw ends Resize through the error handler.
_c = Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
_h = (int) ((double)(Double.parseDouble(_c[(int) (4)]))*_mscale);
// The widths are fractions of the page width. For example, a width of 1000 with 0.02, 0.2, 0.01,
// 0.3 and 0.02 gives 20, 200, 10, 300 and 20px.
_z = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (31)])));
_w = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (2)])));
_w2 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (33)])));
_w1 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (3)])));
_w3 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 22:
this.state = 27;
// A field that would run past the right edge wraps to a new row. The check includes the leading
// gap and both trailing gaps. Because _l starts at 0, a first field that is too wide starts on a
// second row.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
// start a new row
this.state = 27;
// The row step uses the height and spacing of the field that wraps, not those of the row above.
_t = (int) (_t+_h+(double)(Double.parseDouble(_c[(int) (35)]))*_mscale);
_l = _z;
if (true) break;

case 26:
this.state = 27;
_l = (int) (_l+_z);
if (true) break;

case 27:
this.state = 30;
// A field with zero label width has no label view, so the tab index is advanced only when a label
// exists. Otherwise the combo lookups would shift by one.
if (_w>0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_mtabindex = (int) (_mtabindex+1);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
if (true) break;

case 30:
this.state = 58;
_mtabindex = (int) (_mtabindex+1);
// The combo box object is stored as the tag of its view, not as the view itself.
_cob = (erpcombobox) (_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
if (true) break;

case 58:
this.state = 57;
_i = (int) (_i + fieldStep);
if (true) break;

case 31:
this.state = 34;
// The approved image is placed only when _mapprovedxy has more than 3 entries. Its position is
// fixed at 42% of the width and 1dip from the top, whatever the array contains.
if (parent._mapprovedxy.length>3) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.SetLayout((int) (parent._mwidth*0.42),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
if (true) break;

case 34:
this.state = 35;
_mlistview1 = (erpminlistview) (_tsvp2.GetView((int) (0)).getTag());
_mlistview1._resize(parent._mwidth,_theight);
// Widths for the list items. _l leaves an 80dip column on the right. _w1 and _w2 split (width -
// 100dip) into thirds and halves.
_w = (int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (141)));
_l = (int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_w1 = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)3);
_w2 = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)2);
_t = (int) (_mlistview1._getsize()-1);
if (true) break;

case 35:
this.state = 44;
itemStep = 1;
itemLimit = _t;
_i = (int) (0) ;
this.state = 59;
if (true) break;

case 59:
this.state = 44;
if ((itemStep > 0 && _i <= itemLimit) || (itemStep < 0 && _i >= itemLimit)) {this.state = 37;}
if (true) break;

case 37:
this.state = 38;
_p = _mlistview1._getitempanel(_i);
_z = _p.getNumberOfViews();
if (true) break;

case 38:
// the item layout depends on its number of views
this.state = 43;
// Only items with exactly 6 or 9 child views are laid out; items with any other count keep their
// previous layout.
if (_z == 6) {
this.state = 40;
} else if (_z == 9) {
this.state = 42;
}if (true) break;

// In the six-view layout, child 5 is left untouched.
case 40:
this.state = 43;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (0)).getObject()));
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),(int) (0),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (1)).getObject()));
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_p.GetView((int) (2)).getObject()));
_img.SetLayout((int) (_l-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (3)).getObject()));
_lab.SetLayout(_l,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_p.GetView((int) (4)).getObject()));
_img.SetLayout((int) (_l+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
if (true) break;

// In the nine-view layout, child 0 is left untouched. The other eight children form rows of three,
// two and three cells, 30dip apart, using the fitted font size.
case 42:
this.state = 43;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (1)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (2)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (3)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w1+_w1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (4)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (5)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (6)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (7)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (8)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w1+_w1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (true) break;

case 43:
this.state = 60;
if (true) break;

case 60:
this.state = 59;
_i = (int) (_i + itemStep);
if (true) break;

case 44:
this.state = 47;
// Only after the first entry in _d, which is the current page, is the pager sized and one yield
// made, so the visible page can be drawn before the remaining pages are laid out.
if (_j==0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 61;
return;

case 61:
this.state = 47;
if (true) break;

case 47:
this.state = 56;
if (true) break;

case 56:
this.state = 55;
_j = (int) (_j + pageStep);
if (true) break;

case 48:
this.state = 51;
if (true) break;

// The error handler logs the exception and ends Resize without rethrowing. catchState is reset
// first so that a failure while logging propagates.
case 50:
this.state = 51;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 51:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception goes to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
        int limit106;
        int limit143;
        int limit67;
        int limit74;
        int step106;
        int step143;
        int step67;
        int step74;
}

    // Builds the make-hour panel on first use, then shows it and reports the back key to the caller.
    public static class ResumableSub_ShowMakeHour extends BA.ResumableSub {
        public ResumableSub_ShowMakeHour(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _w = 0;
        int _t = 0;
        int _l = 0;
        float _z = 0f;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
        anywheresoftware.b4a.objects.ScrollViewWrapper _tagsv = null;
        flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
        String _a = "";
        String[] _e = null;
        int _w1 = 0;
        int _w2 = 0;
        anywheresoftware.b4a.objects.LabelWrapper _lab = null;
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;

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
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _w = 0;
                            _t = 0;
                            _l = 0;
                            _z = 0f;
                            if (true) break;

                        case 1:
                            this.state = 20;
                            // From here on any exception jumps to state 19, which logs it and
                            // falls through to state 20. The caller therefore gets True even when
                            // building or showing failed.
                            this.catchState = 19;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 19;
                            _run._initialize(ba);

                        case 4:
                            this.state = 17;
                            // The widgets are held in fields, so the panel is built only once.
                            // Later calls reuse it.
                            if (parent._mmakehour.IsInitialized()==parent.__c.False) {
                                this.state = 6;
                                if (true) break; }
                            else {
                                this.state = 16;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            parent._mmakehour.Initialize(ba,"");
                            _db = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
                            // This gives an opaque white background with 5 dip rounded corners.
                            _db.Initialize(parent.__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehour.setBackground(_db.getObject());
                            _tagsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
                            _tagsv.Initialize(ba,(int) (0));
                            parent._mmakehour.AddView((android.view.View)(_tagsv.getObject()),(int) (0),(int) (0),parent._mwidth,parent._mheight);
                            _gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
                            // Gesture events from the panel are raised under the "MakeHour" prefix
                            // on this class.
                            _gd.SetOnGestureListener(ba,(android.view.View)(parent._mmakehour.getObject()),"MakeHour");
                            _a = "";
                            _e = new String[(int) (0)];
                            Arrays.fill(_e,"");
                            // The saved value is read from the internal files directory. A tab
                            // separated line fills the two check boxes, first field to
                            // _mmakehourcheck1 and second to _mmakehourcheck2.
                            _a = parent._erppublic._readini(ba,"MPSG11HOUR","",parent.__c.File.getDirInternal(),parent._erppublic._appset /*String*/ );

                        case 7:
                            this.state = 10;
                            if (_a.length()>0) {
                                this.state = 9;
                            }if (true) break;

                        case 9:
                            this.state = 10;
                            // saved settings are tab separated
                            _e = parent.__c.Regex.Split(parent.__c.TAB,_a);
                            if (true) break;

                        case 10:
                            this.state = 11;
                            // _e[0] and _e[1] are read below, so this must leave at least two
                            // entries. When the ini value is empty, _e still has zero entries at
                            // this point.
                            _e = parent._erppublic._redimstring(ba,_e,(int) (2));
                            _t = parent.__c.DipToCurrent((int) (5));
                            // The three columns take 20%, 45% and 35% of the width. For example,
                            // 1000 px gives 200, 450 and 350 px, with each control 5 dip to the
                            // right of the one before.
                            _w = (int) (parent._mwidth*0.2);
                            _w1 = (int) (0);
                            _w1 = (int) (parent._mwidth*0.45);
                            _w2 = (int) (0);
                            _w2 = (int) (parent._mwidth*0.35);
                            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
                            _lab.Initialize(ba,"");
                            _lab.setText(BA.ObjectToCharSequence("生产日期"));
                            _lab.setTextColor(parent.__c.Colors.Black);
                            _tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w,parent.__c.DipToCurrent((int) (40)));
                            // The size is fitted once, to the first caption, and reused for both
                            // labels and all combos so the rows match.
                            _z = (float) (parent._erppublic._getmaxfontsize(ba,_w,parent.__c.DipToCurrent((int) (23)),_lab.getText(),(float) (14),(int) (0),(byte) (0),(float) (20)));
                            _lab.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.RIGHT,parent.__c.Gravity.CENTER_VERTICAL));
                            _lab.setTextSize(_z);
                            parent._jt004._initialize(ba,parent,"",parent.__c.True,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._jt004._getbase().getObject()),(int) (_w+parent.__c.DipToCurrent((int) (5))),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (40)));
                            parent._jt004._setstyle((byte) (5));
                            parent._jt004._settextsize(_z);
                            // The production date is shown and entered as year-month-day.
                            parent._jt004._setformat("yyyy-MM-dd");
                            parent._jt004._show();
                            parent._mmakehourcheck1._initialize(ba,parent,"",parent.__c.False,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehourcheck1._getbase().getObject()),(int) (_w+_w1+parent.__c.DipToCurrent((int) (10))),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w2,parent.__c.DipToCurrent((int) (40)));
                            parent._mmakehourcheck1._setstyle((byte) (6));
                            parent._mmakehourcheck1._settextsize(_z);
                            parent._mmakehourcheck1._setcaption("抓非0数");
                            parent._mmakehourcheck1._settext(_e[(int) (0)]);
                            parent._mmakehourcheck1._show();
                            // Rows step by 45 dip for 40 dip high controls, leaving a 5 dip gap.
                            _t = (int) (_t+parent.__c.DipToCurrent((int) (45)));
                            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
                            _lab.Initialize(ba,"");
                            _lab.setText(BA.ObjectToCharSequence("出勤班别"));
                            _lab.setTextColor(parent.__c.Colors.Black);
                            _lab.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.RIGHT,parent.__c.Gravity.CENTER_VERTICAL));
                            _lab.setTextSize(_z);
                            _tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w,parent.__c.DipToCurrent((int) (40)));
                            parent._jt005._initialize(ba,parent,"JT005",parent.__c.True,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._jt005._getbase().getObject()),(int) (_w+parent.__c.DipToCurrent((int) (5))),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (40)));
                            parent._jt005._setstyle((byte) (2));
                            parent._jt005._settextsize(_z);
                            parent._jt005._setopen("0:AMSG01:AMSUA");
                            parent._jt005._show();
                            parent._mmakehourcheck2._initialize(ba,parent,"",parent.__c.False,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehourcheck2._getbase().getObject()),(int) (_w+_w1+parent.__c.DipToCurrent((int) (10))),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w2,parent.__c.DipToCurrent((int) (40)));
                            parent._mmakehourcheck2._setstyle((byte) (6));
                            parent._mmakehourcheck2._settextsize(_z);
                            parent._mmakehourcheck2._setcaption("按机台抓");
                            parent._mmakehourcheck2._settext(_e[(int) (1)]);
                            parent._mmakehourcheck2._show();
                            _t = (int) (_t+parent.__c.DipToCurrent((int) (45)));
                            _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
                            _img.Initialize(ba,"mMakeHourClose");
                            _img.setGravity(parent.__c.Gravity.FILL);
                            _img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"image_close").getObject()));
                            _tagsv.getPanel().AddView((android.view.View)(_img.getObject()),(int) (parent._mwidth-parent.__c.DipToCurrent((int) (40))),(int) (0),parent.__c.DipToCurrent((int) (40)),parent.__c.DipToCurrent((int) (40)));
                            // six buttons share one row
                            _w1 = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (35)))/(double)6);
                            // A 5 dip left margin plus five 5 dip gaps uses 30 dip, leaving 5 dip
                            // at the right. For example, a width of 1000 px at density 1 gives
                            // (1000 - 35) / 6 = 160 px per button.
                            _l = parent.__c.DipToCurrent((int) (5));
                            parent._mmakehouropen.Initialize(ba,"mMakeHourOpen");
                            parent._mmakehouropen.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehouropen.setText(BA.ObjectToCharSequence("打开"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehouropen.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehournew.Initialize(ba,"mMakeHourNew");
                            parent._mmakehournew.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehournew.setText(BA.ObjectToCharSequence("新建"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehournew.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            if (true) break;

                        case 11:
                            this.state = 14;
                            // The third character of _m_arylimit[0] gates the New button, and any
                            // value other than "Y" disables it. The string needs at least three
                            // characters, or substring throws and the build ends in state 19.
                            if ((parent._m_arylimit[(int) (0)].substring((int) (2),(int) (3)).equals("Y")==parent.__c.False)) {
                                this.state = 13;
                            }if (true) break;

                        case 13:
                            this.state = 14;
                            parent._mmakehournew.setEnabled(parent.__c.False);
                            if (true) break;

                        case 14:
                            this.state = 17;
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehouredit.Initialize(ba,"mMakeHourEdit");
                            parent._mmakehouredit.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehouredit.setText(BA.ObjectToCharSequence("修改"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehouredit.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            // Only Open and Cancel are enabled from the start. New depends on the
                            // limit flag above, and Edit, Save and Get start disabled.
                            parent._mmakehouredit.setEnabled(parent.__c.False);
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehoursave.Initialize(ba,"mMakeHourSave");
                            parent._mmakehoursave.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehoursave.setText(BA.ObjectToCharSequence("保存"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehoursave.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            parent._mmakehoursave.setEnabled(parent.__c.False);
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehourcancel.Initialize(ba,"mMakeHourCancel");
                            parent._mmakehourcancel.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehourcancel.setText(BA.ObjectToCharSequence("取消"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehourcancel.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehourget.Initialize(ba,"mMakeHourGet");
                            parent._mmakehourget.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehourget.setText(BA.ObjectToCharSequence("抓取"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehourget.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            parent._mmakehourget.setEnabled(parent.__c.False);
                            _t = (int) (_t+parent.__c.DipToCurrent((int) (60)));
                            parent._mpsjt._initialize(ba,parent,"MPSJT",parent.__c.True,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._mpsjt._getbase().getObject()),(int) (0),_t,parent._mwidth,parent._mheight);
                            parent._mpsjt._setloadmoldtype((byte) (10));
                            // Redraw is off only while readgrid loads the layout. Keep the off/on
                            // pair around that call.
                            parent._mpsjt._setredraw(parent.__c.False);
                            parent._mpsjt._setshowno(anywheresoftware.b4a.keywords.Common.True);
                            // This reads _mgridary indices 1 to 18 and 22, so the array needs at
                            // least 23 entries.
                            parent._mpsjt._readgrid("MPSG11","MPSJT",parent._mgridary[(int) (1)],parent._mgridary[(int) (2)],parent._mgridary[(int) (3)],parent._mgridary[(int) (4)],parent._mgridary[(int) (5)],parent._mgridary[(int) (6)],parent._mgridary[(int) (7)],parent._mgridary[(int) (8)],parent._mgridary[(int) (9)],parent._mgridary[(int) (10)],parent._mgridary[(int) (11)],parent._mgridary[(int) (12)],parent._mgridary[(int) (13)],parent._mgridary[(int) (14)],parent._mgridary[(int) (15)],parent._mgridary[(int) (16)],parent._mgridary[(int) (17)],parent._mgridary[(int) (18)],parent._mgridary[(int) (22)]);
                            parent._mpsjt._setredraw(parent.__c.True);
                            // _t now marks the bottom of the grid.
                            _t = (int) (_t+parent._mheight);
                            _tagsv.getPanel().setWidth(parent._mwidth);
                            // The scroll content ends 10 dip below the grid. The grid is a full
                            // _mheight tall below the header rows, so the content is taller than
                            // the view and scrolls.
                            _tagsv.getPanel().setHeight((int) (_t+parent.__c.DipToCurrent((int) (10))));
                            // The panel is built hidden. Both the build path and the reuse path
                            // meet at state 17, which attaches and shows it.
                            parent._mmakehour.setVisible(parent.__c.False);
                            if (true) break;

                        case 16:
                            this.state = 17;
                            parent._mmakehour.RemoveView();
                            if (true) break;

                        case 17:
                            this.state = 20;
                            parent._mbase.AddView((android.view.View)(parent._mmakehour.getObject()),(int) (0),(int) (0),parent._mwidth,parent._mheight);
                            parent._mmakehour.setVisible(parent.__c.True);
                            // This runs on every show, whether the panel was just built or reused,
                            // so the grid always opens with its text cleared.
                            parent._mpsjt._clearalltext((int) (1));
                            // This tells the caller, through its <eventname>_SetValue sub, to
                            // route the back key to this panel while it is showing.
                            parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue",(Object)("SetKeyEvent"),(Object)(parent.__c.KeyCodes.KEYCODE_BACK));
                            if (true) break;

                        case 19:
                            this.state = 20;
                            // Resetting catchState before logging means an exception thrown while
                            // logging is rethrown by the catch below, instead of looping back into
                            // state 19.
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            if (true) break;

                        case 20:
                            this.state = -1;
                            this.catchState = 0;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.True);
                            return;

                        default:
                            break;
                    }
                }
                catch (Exception e0) {
                    // A catchState of 0 means no handler is active, so the exception leaves the
                    // resumable sub.
                    if (catchState == 0)
                        throw e0;
                    else {
                        state = catchState;
                        ba.setLastException(e0);
                    }
                }
            }
        }
public ResumableSub_ShowMakeHour(com.pelrador.mps.mpsg06 parent,String _mdate,String _mplandno,String _mclassno) {
this.parent = parent;
this._mdate = _mdate;
this._mplandno = _mplandno;
this._mclassno = _mclassno;
}
String _mdate;
String _mplandno;
String _mclassno;
    }

/**
 * coroutine behind subLoadMPS: each WaitFor returns out of resume, and the next call re-enters at
 * the saved state. The sub ends with False when the user abandons, the reply is empty or an
 * exception occurs, and with True once the reply is loaded.
 */
public static class ResumableSub_subLoadMPS extends BA.ResumableSub {
int limit100;
int limit115;
int limit120;
int limit137;
int limit65;
int limit77;
int limit83;
int step100;
int step115;
int step120;
int step137;
int step65;
int step77;
int step83;
int _i = 0;
int _j = 0;
int _w = 0;
int _u = 0;
int _u2 = 0;
short[] _e = null;
String _a = "";
String _a1 = "";
String _a2 = "";
String _a3 = "";
String[] _c = null;
String[] _f = null;
int _mrows = 0;
int _mcols = 0;
int _mrow = 0;
erprun _run = null;
StringBuilderWrapper _sb = null;
int _answer = 0;
mpsg06 parent;
String _mdate;
String _mamsno;
String _mstarttime;
double _mallhore;
public ResumableSub_subLoadMPS(mpsg06 parent, String _mdate,String _mamsno,String _mstarttime,double _mallhore) {
this.parent = parent;
this._mdate = _mdate;
this._mamsno = _mamsno;
this._mstarttime = _mstarttime;
this._mallhore = _mallhore;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
this.state = 1;
_i = 0;
_j = 0;
_w = 0;
_u = 0;
_u2 = 0;
_e = new short[(int) (16)];
_a = "";
_a1 = "";
_a2 = "";
_a3 = "";
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_f = new String[(int) (0)];
Arrays.fill(_f,"");
_mrows = (int) (0);
_mcols = (int) (0);
_mrow = (int) (0);
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 122;
// from here on any exception jumps to state 121, which logs it and ends the sub with False.
this.catchState = 121;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 121;
// _u is the next grid row to be written; a value above 1 means earlier rows already hold data.
_u = parent._mpsjt._getfreerowindex(Common.True,Common.False,Common.False);
if (true) break;

case 4:
this.state = 13;
if (_u>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// the grid already holds rows: ask whether to clear them or merge into them
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空表格内现有资料？","警示","清空","核对追加","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),Common.True));
this.state = 123;
return;
case 123:
this.state = 7;
_answer = (Integer) result[0];
if (true) break;

case 7:
this.state = 12;
// any other answer (the merge button) keeps the existing rows and goes on to the merge below.
if (_answer==parent._merp._positive) { 
this.state = 9;
}else if(_answer==parent._merp._negative) { 
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._mpsjt._clearalltext(1);
// after clearing, writing restarts at row 1, so _u2 becomes -1 below and the result is sorted.
_u = (int) (1);
if (true) break;

case 11:
this.state = 12;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
// _e maps a field's position within a record to its grid column. A record of more than 16 fields
// would index past _e.
_e[(int) (0)] = (short) (0);
_e[(int) (1)] = (short) (parent._mpsjt._getfieldsindex("JT006"));
_e[(int) (2)] = (short) (parent._mpsjt._getfieldsindex("CMSAH.AH003"));
_e[(int) (3)] = (short) (parent._mpsjt._getfieldsindex("JT007"));
_e[(int) (4)] = (short) (parent._mpsjt._getfieldsindex("CMSAL.AL002"));
_e[(int) (5)] = (short) (parent._mpsjt._getfieldsindex("JT008"));
_e[(int) (6)] = (short) (parent._mpsjt._getfieldsindex("JT009"));
_e[(int) (7)] = (short) (parent._mpsjt._getfieldsindex("COPGA.GA002"));
_e[(int) (8)] = (short) (parent._mpsjt._getfieldsindex("MOCKA.KA040"));
_e[(int) (9)] = (short) (parent._mpsjt._getfieldsindex("MOCKA.KA053"));
_e[(int) (10)] = (short) (parent._mpsjt._getfieldsindex("MOCKA.KA006"));
_e[(int) (11)] = (short) (parent._mpsjt._getfieldsindex("JT010"));
_e[(int) (12)] = (short) (parent._mpsjt._getfieldsindex("JT011"));
_e[(int) (13)] = (short) (parent._mpsjt._getfieldsindex("JT016"));
_e[(int) (14)] = (short) (parent._mpsjt._getfieldsindex("CMSAT.AT002"));
_e[(int) (15)] = (short) (parent._mpsjt._getfieldsindex("JT021"));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid).Append("\t").Append(parent._getobjectvalue("JK001",(byte) (0))).Append("\t").Append(parent._getobjectvalue("JK002",(byte) (0))).Append("\t").Append(parent._getobjectvalue("JK003",(byte) (0))).Append("\t").Append(_mdate).Append("\t").Append(_mamsno).Append("\t").Append(_mstarttime).Append("\t").Append(BA.NumberToString(_mallhore)).Append("\t").Append(parent._mmakehourcheck2._gettext());
_run._initialize(ba);
// resumes at state 124 with the reply text in result[0].
Common.WaitFor("complete", ba, this, _run._asp5("G06","MPS","GetMPSJT",_sb.ToString()));
this.state = 124;
return;
case 124:
this.state = 14;
_a = (String) result[0];
if (true) break;

case 14:
this.state = 17;
// on an empty reply the grid is cut back to its fixed rows, which also drops rows kept for
// merging.
if (_a.length()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("没有找到排单信息！",Common.False);
parent._mpsjt._setrows(parent._mpsjt._getfixedrows());
Common.ReturnFromResumableSub(this,Common.False);
return;

case 17:
this.state = 18;
// tab separated reply: the first value is the column count per record
_c = Regex.Split("\t",_a+" ");
_mcols = (int) (Double.parseDouble(erppublic._val(ba,_c[(int) (0)])));
// the count sits in the first record's first field, so it is replaced so as not to be read as
// data.
_c[(int) (0)] = BA.NumberToString(1);
_j = _c.length;
// integer division drops a partial record, e.g. 16 columns and 40 values give 2 records.
_mrows = (int) (_j/(double)_mcols);
parent._mpsjt._setredraw(Common.False);
_i = (int) (parent._mpsjt._getrows()-1);
if (true) break;

case 18:
this.state = 21;
if (_mrows>_i) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._mpsjt._appendmsflexgrid((int) (_mrows-_i+1));
if (true) break;

case 21:
this.state = 30;
if (_u>1) { 
this.state = 23;
}else {
this.state = 29;
}if (true) break;

case 23:
this.state = 24;
// remember the key fields of the rows already in the grid, four per row
_u2 = (int) ((_u-1)*4);
_f = new String[_u2];
Arrays.fill(_f,"");
_w = (int) (0);
if (true) break;

case 24:
this.state = 27;
this.step65 = 4;
this.limit65 = (int) (_u2-1);
_i = (int) (0) ;
this.state = 125;
if (true) break;

case 125:
this.state = 27;
if ((this.step65 > 0 && _i <= this.limit65) || (this.step65 < 0 && _i >= this.limit65)) this.state = 26;
if (true) break;

case 126:
this.state = 125;
_i = ((int)(0 + _i + this.step65)) ;
if (true) break;

case 26:
this.state = 126;
_w = (int) (_w+1);
_f[_i] = parent._mpsjt._text(_w,_e[(int) (1)]);
_f[_i+1] = parent._mpsjt._text(_w,_e[(int) (3)]);
_f[_i+2] = parent._mpsjt._text(_w,_e[(int) (5)]);
_f[_i+3] = parent._mpsjt._text(_w,_e[(int) (6)]);
if (true) break;

case 27:
this.state = 30;
if (true) break;

case 29:
this.state = 30;
// -1 makes every key loop run zero times, so each record goes to a new row.
_u2 = (int) (-1);
if (true) break;

case 30:
this.state = 115;
// with the check set, records whose field 11 is not above zero are skipped; otherwise every record
// is loaded.
if (parent._mmakehourcheck1._gettext().equals("Y")) { 
this.state = 32;
}else {
this.state = 77;
}if (true) break;

case 32:
this.state = 33;
// _w is the index just before the current record's first field, so _w+n is field n-1. _w+2, +4, +6
// and +7 are the keys for columns _e[1], _e[3], _e[5] and _e[6]; _w+12 and _w+13 are the values
// for _e[11] and _e[12].
_w = (int) (-1);
if (true) break;

case 33:
this.state = 75;
this.step77 = 1;
this.limit77 = _mrows;
_i = (int) (1) ;
this.state = 127;
if (true) break;

case 127:
this.state = 75;
if ((this.step77 > 0 && _i <= this.limit77) || (this.step77 < 0 && _i >= this.limit77)) this.state = 35;
if (true) break;

case 128:
this.state = 127;
_i = ((int)(0 + _i + this.step77)) ;
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 74;
// only records with a value above zero are taken over
if (Double.parseDouble(erppublic._val(ba,_c[(int) (_w+12)]))>0) { 
this.state = 38;
}else {
this.state = 73;
}if (true) break;

case 38:
this.state = 39;
// keys are compared only with rows that existed before this load, so two equal records in one
// reply each get a new row.
_a = _c[(int) (_w+2)];
_a1 = _c[(int) (_w+4)];
_a2 = _c[(int) (_w+6)];
_a3 = _c[(int) (_w+7)];
if (true) break;

case 39:
this.state = 62;
this.step83 = 4;
this.limit83 = (int) (_u2-1);
_j = (int) (0) ;
this.state = 129;
if (true) break;

case 129:
this.state = 62;
if ((this.step83 > 0 && _j <= this.limit83) || (this.step83 < 0 && _j >= this.limit83)) this.state = 41;
if (true) break;

case 130:
this.state = 129;
_j = ((int)(0 + _j + this.step83)) ;
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 61;
if ((_f[_j]).equals(_a)) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 60;
if ((_f[(int) (_j+1)]).equals(_a1)) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 59;
if ((_f[(int) (_j+2)]).equals(_a2)) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 58;
if ((_f[(int) (_j+3)]).equals(_a3)) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
// matching row found: update it
_mrow = (int) (_j/4.0+1);
parent._mpsjt._textmatrix(_mrow,_e[(int) (11)],_c[(int) (_w+12)]);
if (true) break;

case 54:
this.state = 57;
// the value in column _e[12] is replaced only when the incoming one is larger.
if (Double.parseDouble(erppublic._val(ba,parent._mpsjt._text(_mrow,_e[(int) (12)])))<Double.parseDouble(erppublic._val(ba,_c[(int) (_w+13)]))) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
parent._mpsjt._textmatrix(_mrow,_e[(int) (12)],_c[(int) (_w+13)]);
if (true) break;

case 57:
this.state = 58;
// leaving the key loop with _j below _u2 marks the record as merged, so state 62 skips its fields.
this.state = 62;
if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 130;
if (true) break;

case 62:
this.state = 71;
// the key loop finished without a match, or never ran, so the record becomes a new row.
if (_j>=_u2) { 
this.state = 64;
}else {
this.state = 70;
}if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 68;
this.step100 = 1;
this.limit100 = (int) (_mcols-1);
_j = (int) (0) ;
this.state = 131;
if (true) break;

case 131:
this.state = 68;
if ((this.step100 > 0 && _j <= this.limit100) || (this.step100 < 0 && _j >= this.limit100)) this.state = 67;
if (true) break;

case 132:
this.state = 131;
_j = ((int)(0 + _j + this.step100)) ;
if (true) break;

case 67:
this.state = 132;
// no matching row: write the record into a new row
_w = (int) (_w+1);
parent._mpsjt._textmatrix(_u,_e[_j],_c[_w]);
if (true) break;

case 68:
this.state = 71;
// column 0 gets the row number, replacing field 0 written there by the loop.
parent._mpsjt._textmatrix(_u,(int) (0),BA.NumberToString(_u));
_u = (int) (_u+1);
if (true) break;

case 70:
this.state = 71;
// merged record: skip its fields to reach the next one.
_w = (int) (_w+_mcols);
if (true) break;

case 71:
this.state = 74;
if (true) break;

case 73:
this.state = 74;
_w = (int) (_w+_mcols);
if (true) break;

case 74:
this.state = 128;
if (true) break;

case 75:
this.state = 115;
if (true) break;

case 77:
this.state = 78;
_w = (int) (-1);
if (true) break;

case 78:
this.state = 114;
this.step115 = 1;
this.limit115 = _mrows;
_i = (int) (1) ;
this.state = 133;
if (true) break;

case 133:
this.state = 114;
if ((this.step115 > 0 && _i <= this.limit115) || (this.step115 < 0 && _i >= this.limit115)) this.state = 80;
if (true) break;

case 134:
this.state = 133;
_i = ((int)(0 + _i + this.step115)) ;
if (true) break;

case 80:
this.state = 81;
_a = _c[(int) (_w+2)];
_a1 = _c[(int) (_w+4)];
_a2 = _c[(int) (_w+6)];
_a3 = _c[(int) (_w+7)];
if (true) break;

case 81:
this.state = 104;
this.step120 = 4;
this.limit120 = (int) (_u2-1);
_j = (int) (0) ;
this.state = 135;
if (true) break;

case 135:
this.state = 104;
if ((this.step120 > 0 && _j <= this.limit120) || (this.step120 < 0 && _j >= this.limit120)) this.state = 83;
if (true) break;

case 136:
this.state = 135;
_j = ((int)(0 + _j + this.step120)) ;
if (true) break;

case 83:
this.state = 84;
if (true) break;

case 84:
this.state = 103;
if ((_f[_j]).equals(_a)) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 102;
if ((_f[(int) (_j+1)]).equals(_a1)) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 101;
if ((_f[(int) (_j+2)]).equals(_a2)) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
if (true) break;

case 93:
this.state = 100;
if ((_f[(int) (_j+3)]).equals(_a3)) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
// matching row found: update it
_mrow = (int) (_j/4.0+1);
parent._mpsjt._textmatrix(_mrow,_e[(int) (11)],_c[(int) (_w+12)]);
if (true) break;

case 96:
this.state = 99;
if (Double.parseDouble(erppublic._val(ba,parent._mpsjt._text(_mrow,_e[(int) (12)])))<Double.parseDouble(erppublic._val(ba,_c[(int) (_w+13)]))) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 99;
parent._mpsjt._textmatrix(_mrow,_e[(int) (12)],_c[(int) (_w+13)]);
if (true) break;

case 99:
this.state = 100;
this.state = 104;
if (true) break;

case 100:
this.state = 101;
if (true) break;

case 101:
this.state = 102;
if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
this.state = 136;
if (true) break;

case 104:
this.state = 113;
if (_j>=_u2) { 
this.state = 106;
}else {
this.state = 112;
}if (true) break;

case 106:
this.state = 107;
if (true) break;

case 107:
this.state = 110;
this.step137 = 1;
this.limit137 = (int) (_mcols-1);
_j = (int) (0) ;
this.state = 137;
if (true) break;

case 137:
this.state = 110;
if ((this.step137 > 0 && _j <= this.limit137) || (this.step137 < 0 && _j >= this.limit137)) this.state = 109;
if (true) break;

case 138:
this.state = 137;
_j = ((int)(0 + _j + this.step137)) ;
if (true) break;

case 109:
this.state = 138;
// no matching row: write the record into a new row
_w = (int) (_w+1);
parent._mpsjt._textmatrix(_u,_e[_j],_c[_w]);
if (true) break;

case 110:
this.state = 113;
parent._mpsjt._textmatrix(_u,(int) (0),BA.NumberToString(_u));
_u = (int) (_u+1);
if (true) break;

case 112:
this.state = 113;
_w = (int) (_w+_mcols);
if (true) break;

case 113:
this.state = 134;
if (true) break;

case 114:
this.state = 115;
if (true) break;

case 115:
this.state = 116;
parent._mpsjt._checkautoset((int) (-1));
if (true) break;

case 116:
this.state = 119;
// sorted only when every row came from this reply; a merged grid keeps its order.
if (_u2==-1) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
parent._mpsjt._sortbyfields(Common.True,"JT007,JT006");
if (true) break;

case 119:
this.state = 122;
parent._mpsjt._setredraw(Common.True);
Common.ReturnFromResumableSub(this,Common.True);
return;

case 121:
this.state = 122;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 122:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,Common.False);
return;

default:
if (true) break;
}
        }
        catch (Exception e0) {
            // catchState 0 means no handler is active, so the exception leaves resume.
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
}
}

    /**
     * Coroutine that fills the rows after row _stardid with one row per machine item, then writes
     * a count and hours summary onto row _stardid. Each WaitFor returns, and resume is called
     * again at the saved state with the callee's results.
     */
    public static class ResumableSub_ToExplosion extends BA.ResumableSub {
        public ResumableSub_ToExplosion(com.pelrador.mps.mpsg06 parent,int _h,int _stardid) {
            this.parent = parent;
            this._h = _h;
            this._stardid = _stardid;
        }
        com.pelrador.mps.mpsg06 parent;
        int _h;
        int _stardid;
        int _s = 0;
        String _mvalue = "";
        int _j = 0;
        int _w = 0;
        String[] _c = null;
        String[] _e = null;
        String _a = "";
        erp80.library.erpminlistview _listview1 = null;
        PanelWrapper _p = null;
        int _mitemcout = 0;
        float _mitemhour = 0f;
        boolean _resuboolean = false;
        LabelWrapper _lab = null;
        CSBuilder _csb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
this.state = 1;
_s = 0;
_mvalue = "";
_j = 0;
_w = 0;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
_a = "";
_listview1 = new erp80.library.erpminlistview();
_p = new PanelWrapper();
_mitemcout = 0;
_mitemhour = 0f;
if (true) break;

case 1:
//try
this.state = 70;
// Any exception from here on jumps to state 69, where it is logged and the sub ends without
// rethrowing.
this.catchState = 69;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 69;
// The list view is expected as the tag of the first child of _svp2.
_listview1 = (erp80.library.erpminlistview) parent._svp2.GetView((int) (0)).getTag();
_mvalue = BA.ObjectToString(_listview1._getitemvalue(_stardid));
_s = _stardid;
// Resumes at state 71 with the fetched String array in result[0].
Common.WaitFor("complete", ba, this, parent._getitemfrommachine(_mvalue));
this.state = 71;
return;
case 71:
this.state = 4;
_c = (String[]) result[0];
;
_j = 0;
// _c is flat, with 20 fields per item. For example, _w = 45 gives items at _j = 0 and 20. At _j =
// 40, 40+19 = 59 > 45, so the last 5 fields are ignored.
_w = _c.length;
_mitemcout = 0;
if (true) break;

case 4:
//if
this.state = 55;
// Only this branch builds or updates row content. The other branch only counts and calls
// _explosion on rows that already exist.
if (_h>0) { 
this.state = 6;
}else {
this.state = 37;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//loop over the following list rows
this.state = 35;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
_s = (int) (_s+1);
_a = BA.ObjectToString(_listview1._getitemvalue(_s));
_e = Regex.Split("\t",_a);
if (true) break;

case 10:
//if
this.state = 17;
// A row whose first tab field is not _mvalue belongs to something else. A new row is inserted
// before it while items remain, and the loop ends when none remain.
if ((_mvalue.equals(_e[(int) (0)])) == false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 16;
if (_j+19>_w) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
this.state = 35;
if (true) break;

// Falls through to state 17 with _s now pointing at the inserted row.
case 16:
this.state = 17;
_p = _listview1._createpanel((int) (0));
_p.setColor(Colors.White);
_p.setTag((Object)(0));
_listview1._insertat(_s,_p,(Object)(_mvalue));

case 17:
//if
this.state = 34;
if (_j+19>_w) { 
this.state = 19;
;}else {
this.state = 21;
}if (true) break;

// This row still belongs to _mvalue but has no item left, so it is removed. _s steps back so the
// next pass reads the row that moved up.
case 19:
this.state = 34;
_listview1._removeat(_s);
_s = (int) (_s-1);
if (true) break;

case 21:
this.state = 22;
_p = _listview1._getitempanel(_s);
if (true) break;

case 22:
//if
this.state = 33;
// A panel with no views was just created and needs building. One that has views is updated in
// place.
if (_p.getNumberOfViews()==0) { 
this.state = 24;
}else {
this.state = 32;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
//if
this.state = 30;
if (parent._m_iscustom) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
Common.WaitFor("complete", ba, this, parent._additemfrommachine2(_p,_c,_j));
this.state = 72;
return;
case 72:
this.state = 30;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 29:
this.state = 30;
Common.WaitFor("complete", ba, this, parent._additemfrommachine(_p,_c,_j));
this.state = 73;
return;
case 73:
this.state = 30;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 30:
this.state = 33;
;
if (true) break;

case 32:
this.state = 33;
Common.WaitFor("complete", ba, this, parent._updateitemfrommachine(_p,_c,_j));
this.state = 74;
return;
case 74:
this.state = 33;
_resuboolean = (Boolean) result[0];
;

case 33:
this.state = 34;
;
// The row value keeps the key plus item fields 0, 1 and 13, tab-joined. _c must hold at least
// _j+14 entries, which the _j+19 check guarantees.
_listview1._setitemvalue(_s,(Object)(_mvalue+"\t"+_c[(int) (_j)]+"\t"+_c[(int) (_j+1)]+"\t"+_c[(int) (_j+13)]));
_listview1._explosion(_s,_h);
_mitemcout = (int) (_mitemcout+1);
// Field 10 is the item's hours, summed for the summary.
_mitemhour = (float) (_mitemhour+Double.parseDouble(erppublic._val(ba,_c[(int) (_j+10)])));
if (true) break;

case 34:
//each machine item takes 20 fields in _c
this.state = 7;
_j = (int) (_j+20);
;
 if (true) break;

case 35:
this.state = 55;
;
// When the loop stops, _s is on the first row beyond this group, so _s-1 is its last row.
_listview1._ensurevisible((int) (_s-1));
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//loop over the following list rows
this.state = 54;
this.state = 40;
if (true) break;

case 40:
this.state = 41;
_s = (int) (_s+1);
_a = BA.ObjectToString(_listview1._getitemvalue(_s));
_e = Regex.Split("\t",_a);
if (true) break;

case 41:
//if
this.state = 48;
if ((_mvalue.equals(_e[(int) (0)])) == false) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
//if
this.state = 47;
if (_j+19>_w) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
this.state = 54;
if (true) break;

case 47:
this.state = 48;
_p = _listview1._createpanel((int) (0));
_p.setColor(Colors.White);
_p.setTag((Object)(0));
_listview1._insertat(_s,_p,(Object)(_mvalue));

case 48:
//if
this.state = 53;
if (_j+19>_w) { 
this.state = 50;
;}else {
this.state = 52;
}if (true) break;

case 50:
this.state = 53;
_listview1._removeat(_s);
_s = (int) (_s-1);
if (true) break;

case 52:
this.state = 53;
_listview1._explosion(_s,_h);
_mitemcout = (int) (_mitemcout+1);
_mitemhour = (float) (_mitemhour+Double.parseDouble(erppublic._val(ba,_c[(int) (_j+10)])));
if (true) break;

case 53:
this.state = 38;
_j = (int) (_j+20);
;
 if (true) break;

case 54:
this.state = 55;
;
if (true) break;

case 55:
this.state = 56;
_p = _listview1._getitempanel(_stardid);
if (true) break;

case 56:
//if
this.state = 67;
// The summary label is the panel's second view, and it is only written if the row has been built.
if (_p.getNumberOfViews()>0) { 
this.state = 58;
}else {
this.state = 66;
}if (true) break;

case 58:
this.state = 59;
_lab = new LabelWrapper();
_csb = new CSBuilder();
_lab.setObject((android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_csb.Initialize();
if (true) break;

case 59:
//if
this.state = 64;
// A nonzero count is shown in red, a zero count in black.
if (_mitemcout>0) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
//summary: item count and total hours
this.state = 64;
// NumberFormat with 0 to 2 decimals turns 3.5 into "3.5" and 4 into "4".
_lab.setText(BA.ObjectToCharSequence(_csb.Size((int) (erppublic._fontzoom*16f)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("排")).Color(Colors.Red).Append(BA.ObjectToCharSequence(_mitemcout)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("单("+Common.NumberFormat(_mitemhour,(0),(2))+"时)")).PopAll().getObject()));
if (true) break;

case 63:
this.state = 64;
_lab.setText(BA.ObjectToCharSequence(_csb.Size((int) (erppublic._fontzoom*16f)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("排")).Color(Colors.Black).Append(BA.ObjectToCharSequence(_mitemcout)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("单(0时)")).PopAll().getObject()));
 if (true) break;

case 64:
this.state = 67;
;
 if (true) break;

case 66:
this.state = 67;
;
 if (true) break;

case 67:
this.state = 70;
;
 if (true) break;

case 69:
this.state = 70;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 70:
this.state = -1;
this.catchState = 0;
;
if (true) break;

                }
                }
                catch (Exception e) {
                    // With catchState 0 no handler is active, so the exception propagates to the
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
     * Resumable body of ToLoadMPSJL. It adds one 60dip panel per machine to the list view, then
     * one placeholder panel per scheduled order. It completes with true after the last machine. It
     * completes with false when the machine query result is uninitialized, holds only its header
     * row, or any step throws.
     */
    public static class ResumableSub_ToLoadMPSJL extends BA.ResumableSub {
        public ResumableSub_ToLoadMPSJL(mpsg06 parent,erpminlistview _mlistview1,String _mno,String _mplace,String _mdepa,String _approvedcode) {
            this.parent = parent;
            this._mlistview1 = _mlistview1;
            this._mno = _mno;
            this._mplace = _mplace;
            this._mdepa = _mdepa;
            this._approvedcode = _approvedcode;
        }
        mpsg06 parent;
        erpminlistview _mlistview1;
        String _mno;
        String _mplace;
        String _mdepa;
        String _approvedcode;
        int rowLimit;
        int scheduleLimit;
        int workLimit;
        int blankRowLimit;
        int rowStep;
        int scheduleStep;
        int workStep;
        int blankRowStep;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        String _a = "";
        Map _temprs = null;
        CSBuilder _csb = null;
        PanelWrapper _p1 = null;
        ImageViewWrapper _img = null;
        LabelWrapper _lab = null;
        int _w = 0;
        int _l = 0;
        String _mvalue = "";
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        float _tfontsize = 0f;
        float _tfontsize2 = 0f;
        ColorDrawable _tworkaedge = null;
        ColorDrawable _tworkbedge = null;
        int _tworkfonta = 0;
        int _tworkfontb = 0;
        List _listrs = null;
        String[] _mary = null;
        int _marylen = 0;
        String[] _mworkary = null;
        int _mworkarylen = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    while (true) {
	switch (state) {
		case -1:
			parent.__c.ReturnFromResumableSub(this,null);
			return;
		case 0:
			this.state = 1;
			_i = 0;
			_j = 0;
			_x = 0;
			_y = 0;
			_a = "";
			_temprs = new Map();
			_csb = new CSBuilder();
			_p1 = new PanelWrapper();
			_img = new ImageViewWrapper();
			_lab = new LabelWrapper();
			// Layout example on a 360dip wide screen: _w = 109dip. The text labels span 51 to
			// 170dip, the shift boxes 171 to 271dip, the add icon 280 to 310dip and the expand
			// area 310 to 360dip.
			_w = parent.__c.PerXToCurrent(100.0F,ba)-parent.__c.DipToCurrent(251);
			_l = parent.__c.PerXToCurrent(100.0F,ba)-parent.__c.DipToCurrent(80);
			_mvalue = "";
			_sb = new StringBuilderWrapper();
			_run = new erprun();
			_tfontsize = parent._erppublic._fontzoom*20.0F;
			_tfontsize2 = parent._erppublic._fontzoom*16.0F;
			_tworkaedge = new ColorDrawable();
			_tworkbedge = new ColorDrawable();
			_tworkfonta = 0;
			_tworkfontb = 0;
			_run._initialize(ba);
			if (true) break;
		case 1:
			this.state = 93;
			// From here on any exception goes to state 92, which logs it and completes with false.
			this.catchState = 92;
			this.state = 3;
			if (true) break;
		case 3:
			this.state = 4;
			this.catchState = 92;
			// job key parameters: number, place, department
			_sb.Initialize();
			// Each value is prefixed by a tab, and this order binds @0, @1, @2. The same key
			// string feeds all three job queries.
			_sb.Append("\t").Append(_mno);
			_sb.Append("\t").Append(_mplace);
			_sb.Append("\t").Append(_mdepa);
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JL004,COUNT(-1),SUM(ISNULL(JL011,0)) FROM MPSJL WHERE JL001=@0 AND JL002=@1 AND JL003=@2 GROUP BY JL004",_sb.ToString()));
			this.state = 94;
			return;
		case 94:
			this.state = 4;
			_listrs = (List) result[0];
			_mary = new String[0];
			Arrays.fill(_mary,"");
			// Flattened as three values per group: machine code, order count, hours sum. The
			// schedule loop reads it in steps of 3.
			_mary = parent._erppublic._asplisttoary(ba,_listrs,(byte) 3);
			_marylen = _mary.length-1;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JX004,JX005,JX006,AL002 FROM MPSJX LEFT JOIN CMSAL ON AL001=JX006 WHERE JX001=@0 AND JX002=@1 AND JX003=@2",_sb.ToString()));
			this.state = 95;
			return;
		case 95:
			this.state = 4;
			_listrs = (List) result[0];
			_mworkary = new String[0];
			Arrays.fill(_mworkary,"");
			// Flattened as four values per row: machine code, shift, worker code, worker name. The
			// worker loop reads it in steps of 4.
			_mworkary = parent._erppublic._asplisttoary(ba,_listrs,(byte) 4);
			_mworkarylen = _mworkary.length-1;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AMSUA.UA024,AMSUA1.UA024 FROM MPSJK LEFT JOIN AMSUA AMSUA ON AMSUA.UA001=JK013 LEFT JOIN AMSUA AMSUA1 ON AMSUA1.UA001=JK014 WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString()));
			this.state = 96;
			return;
		case 96:
			this.state = 4;
			_listrs = (List) result[0];
			// Get(1) is the first data row after the header. With no row for this job it throws,
			// so the sub ends at state 92 with false.
			_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
			if (true) break;
		case 4:
			this.state = 9;
			// "Y" in the first column gives the shift 1 box green text on gray. Anything else
			// gives black text on white.
			if ((_temprs.Get((Object)("0"))).equals((Object)("Y"))) { 
				this.state = 6;
			}else {
				this.state = 8;
			}if (true) break;
		case 6:
			this.state = 9;
			_tworkfonta = parent.__c.Colors.RGB(0,255,0);
			_tworkaedge.Initialize2(parent.__c.Colors.RGB(128,128,128),parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(1),parent.__c.Colors.RGB(192,192,192));
			if (true) break;
		case 8:
			this.state = 9;
			_tworkfonta = parent.__c.Colors.Black;
			_tworkaedge.Initialize2(parent.__c.Colors.White,parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(1),parent.__c.Colors.RGB(192,192,192));
			if (true) break;
		case 9:
			this.state = 14;
			// Same rule for the shift 2 box, read from the second column.
			if ((_temprs.Get((Object)("1"))).equals((Object)("Y"))) { 
				this.state = 11;
			}else {
				this.state = 13;
			}if (true) break;
		case 11:
			this.state = 14;
			_tworkfontb = parent.__c.Colors.RGB(0,255,0);
			_tworkbedge.Initialize2(parent.__c.Colors.RGB(128,128,128),parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(1),parent.__c.Colors.RGB(192,192,192));
			if (true) break;
		case 13:
			this.state = 14;
			_tworkfontb = parent.__c.Colors.Black;
			_tworkbedge.Initialize2(parent.__c.Colors.White,parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(1),parent.__c.Colors.RGB(192,192,192));
			if (true) break;
		case 14:
			// machines filtered by place and/or department
			this.state = 21;
			// With place and department, the query takes machines of the place whose AH026 matches
			// the department or is blank. With place only, it takes all machines of the place.
			// Otherwise it filters on AG004 alone, which still runs with an empty department when
			// both are empty.
			if ((_mplace).length()>0 && (_mdepa).length()>0) { 
				this.state = 16;
			}else if ((_mplace).length()>0) {
				this.state = 18;
			}else {
				this.state = 20;
			}if (true) break;
		case 16:
			this.state = 21;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AH002,AH003,AH029,AH008,AH020 FROM CMSAH LEFT JOIN CMSAG ON AG001=AH001 WHERE AG020>0 AND AH001=@0 AND (AH026=@1 OR AH026='') ORDER BY AG020,AH001,AH022","\t"+_mplace+"\t"+_mdepa));
			this.state = 97;
			return;
		case 18:
			this.state = 21;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AH002,AH003,AH029,AH008,AH020 FROM CMSAH LEFT JOIN CMSAG ON AG001=AH001 WHERE AG020>0 AND AH001=@0 ORDER BY AG020,AH001,AH022","\t"+_mplace));
			this.state = 98;
			return;
		case 20:
			this.state = 21;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AH002,AH003,AH029,AH008,AH020 FROM CMSAH LEFT JOIN CMSAG ON AG001=AH001 WHERE AG020>0 AND AG004=@0 ORDER BY AG020,AH001,AH022","\t"+_mdepa));
			this.state = 99;
			return;
		case 97:
			this.state = 21;
			_listrs = (List) result[0];
			if (true) break;
		case 98:
			this.state = 21;
			_listrs = (List) result[0];
			if (true) break;
		case 99:
			this.state = 21;
			_listrs = (List) result[0];
			if (true) break;
		case 21:
			this.state = 24;
			// An uninitialized result completes with false before any panel is added.
			if (!_listrs.IsInitialized()) {
				this.state = 23;
			}
			if (true) break;
		case 23:
			this.state = 24;
			parent.__c.ReturnFromResumableSub(this,false);
			return;
		case 24:
			this.state = 25;
			_j = _listrs.getSize()-1;
			if (true) break;
		case 25:
			// row 0 holds the column headers
			this.state = 30;
			// A size of 1 means only the header row came back.
			if (_j<1) {
				this.state = 27;
			}
			if (true) break;
		case 27:
			this.state = 30;
			parent.__c.ReturnFromResumableSub(this,false);
			return;
		case 30:
			this.state = 31;
			if (true) break;
		case 31:
			this.state = 90;
			this.rowStep = 1;
			rowLimit = _j;
			_i = 1;
			this.state = 100;
			if (true) break;
		case 100:
			this.state = 90;
			if ((rowStep > 0 && _i <= rowLimit) || (rowStep < 0 && _i >= rowLimit)) this.state = 33;
			if (true) break;
		case 101:
			this.state = 100;
			_i += this.rowStep;
			if (true) break;
		case 33:
			this.state = 34;
			_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
			// Column 0 is the machine code. It is the match key for both flattened arrays and the
			// value each panel is added under.
			_mvalue = BA.ObjectToString(_temprs.Get((Object)("0")));
			_p1 = _mlistview1._createpanel(parent.__c.DipToCurrent(60));
			_p1.setColor(parent.__c.Colors.White);
			_lab.Initialize(ba,"");
			_a = _mvalue+"#:"+BA.ObjectToString(_temprs.Get((Object)("1")));
			_lab.setText(BA.ObjectToCharSequence(_a));
			_lab.setTextColor(parent.__c.Colors.Black);
			_lab.setTextSize(parent._erppublic._getmaxfontsize(ba,(float) (_w+parent.__c.DipToCurrent(10)),parent.__c.DipToCurrent(25),_a,_tfontsize,0,(byte) 0,_tfontsize));
			_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
			_p1.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent(51),(int) (0),(int) (_w+parent.__c.DipToCurrent(10)),parent.__c.DipToCurrent(30));
			// Reset per machine, so a machine without schedule shows 0 orders and gets no
			// placeholder rows.
			_y = (int) (0);
			_a = "";
			if (true) break;
		case 34:
			// scheduled order count and hours of this machine
			this.state = 41;
			this.scheduleStep = 3;
			scheduleLimit = _marylen-1;
			_x = 0;
			this.state = 102;
			if (true) break;
		case 102:
			this.state = 41;
			if ((scheduleStep > 0 && _x <= scheduleLimit) || (scheduleStep < 0 && _x >= scheduleLimit)) this.state = 36;
			if (true) break;
		case 103:
			this.state = 102;
			_x += this.scheduleStep;
			if (true) break;
		case 36:
			this.state = 37;
			if (true) break;
		case 37:
			this.state = 40;
			// Only the first matching group counts, because state 41 leaves the loop.
			if ((_mary[_x]).equals(_mvalue)) { 
				this.state = 39;
			}
			if (true) break;
		case 39:
			this.state = 40;
			// Parsed through double so that both "3" and "3.0" give 3.
			_y = (int) Double.parseDouble(_mary[_x+1]);
			_a = _mary[_x+2];
			this.state = 41;
			if (true) break;
		case 40:
			this.state = 103;
			if (true) break;
		case 41:
			this.state = 42;
			_lab.Initialize(ba,"");
			_csb.Initialize();
			_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
			if (true) break;
		case 42:
			this.state = 47;
			if (_y>0) { 
				this.state = 44;
			}else {
				this.state = 46;
			}if (true) break;
		case 44:
			this.state = 47;
			_lab.setText(BA.ObjectToCharSequence(_csb.Size((int) (_tfontsize2)).Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("排")).Color(parent.__c.Colors.Red).Append(BA.ObjectToCharSequence(_y)).Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("单("+_a+"时)")).PopAll().getObject()));
			if (true) break;
		case 46:
			this.state = 47;
			_lab.setText(BA.ObjectToCharSequence(_csb.Size((int) (_tfontsize2)).Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("排")).Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence(_y)).Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("单(0时)")).PopAll().getObject()));
			if (true) break;
		case 47:
			this.state = 48;
			_p1.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent(51),parent.__c.DipToCurrent(30),(int) (_w+parent.__c.DipToCurrent(10)),parent.__c.DipToCurrent(30));
			// The parent fields are re-initialized for every machine. Each new box therefore
			// starts with empty text, and after the loop they refer to the last machine's boxes.
			// Both boxes raise their events under "WorkNo".
			parent._mworknoa.Initialize(ba,"WorkNo");
			parent._mworknoa.setBackground(_tworkaedge.getObject());
			parent._mworknoa.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.CENTER_VERTICAL,parent.__c.Gravity.CENTER));
			parent._mworknoa.setTextColor(_tworkfonta);
			_p1.AddView((android.view.View)(parent._mworknoa.getObject()),(int) (_w+parent.__c.DipToCurrent(62)),parent.__c.DipToCurrent(1),parent.__c.DipToCurrent(100),parent.__c.DipToCurrent(28));
			parent._mworknob.Initialize(ba,"WorkNo");
			parent._mworknob.setBackground(_tworkbedge.getObject());
			parent._mworknob.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.CENTER_VERTICAL,parent.__c.Gravity.CENTER));
			parent._mworknob.setTextColor(_tworkfontb);
			_p1.AddView((android.view.View)(parent._mworknob.getObject()),(int) (_w+parent.__c.DipToCurrent(62)),parent.__c.DipToCurrent(31),parent.__c.DipToCurrent(100),parent.__c.DipToCurrent(28));
			if (true) break;
		case 48:
			// workers of shift 1 and shift 2 on this machine
			this.state = 73;
			this.workStep = 4;
			workLimit = _mworkarylen-1;
			_x = 0;
			this.state = 104;
			if (true) break;
		case 104:
			this.state = 73;
			if ((workStep > 0 && _x <= workLimit) || (workStep < 0 && _x >= workLimit)) this.state = 50;
			if (true) break;
		case 105:
			this.state = 104;
			_x += this.workStep;
			if (true) break;
		case 50:
			this.state = 51;
			if (true) break;
		case 51:
			this.state = 72;
			// Unlike the schedule loop this one never exits early, so every worker row of the
			// machine is collected.
			if ((_mworkary[_x]).equals(_mvalue)) { 
				this.state = 53;
			}
			if (true) break;
		case 53:
			this.state = 54;
			if (true) break;
		case 54:
			this.state = 71;
			// Shift values other than 1 and 2 are skipped.
			if ((_mworkary[_x+1]).equals(BA.NumberToString(1))) { 
				this.state = 56;
			}else if ((_mworkary[_x+1]).equals(BA.NumberToString(2))) {
				this.state = 64;
			}
			if (true) break;
		case 56:
			this.state = 57;
			if (true) break;
		case 57:
			this.state = 62;
			if ((parent._mworknoa.getText()).length()==0) { 
				this.state = 59;
			}else {
				this.state = 61;
			}if (true) break;
		case 59:
			this.state = 62;
			// The first worker sets text and tag. Later workers append the name after a comma and
			// the code after a tab, e.g. text "A,B" with tag "01\t02".
			parent._mworknoa.setText(BA.ObjectToCharSequence(_mworkary[_x+3]));
			parent._mworknoa.setTag((Object)(_mworkary[_x+2]));
			if (true) break;
		case 61:
			this.state = 62;
			parent._mworknoa.setText(BA.ObjectToCharSequence(parent._mworknoa.getText()+","+_mworkary[_x+3]));
			parent._mworknoa.setTag((Object)(BA.ObjectToString(parent._mworknoa.getTag())+"\t"+_mworkary[_x+2]));
			if (true) break;
		case 62:
			this.state = 71;
			if (true) break;
		case 64:
			this.state = 65;
			if (true) break;
		case 65:
			this.state = 70;
			if ((parent._mworknob.getText()).length()==0) { 
				this.state = 67;
			}else {
				this.state = 69;
			}if (true) break;
		case 67:
			this.state = 70;
			parent._mworknob.setText(BA.ObjectToCharSequence(_mworkary[_x+3]));
			parent._mworknob.setTag((Object)(_mworkary[_x+2]));
			if (true) break;
		case 69:
			this.state = 70;
			parent._mworknob.setText(BA.ObjectToCharSequence(parent._mworknob.getText()+","+_mworkary[_x+3]));
			parent._mworknob.setTag((Object)(BA.ObjectToString(parent._mworknob.getTag())+"\t"+_mworkary[_x+2]));
			if (true) break;
		case 70:
			this.state = 71;
			if (true) break;
		case 71:
			this.state = 72;
			if (true) break;
		case 72:
			this.state = 105;
			if (true) break;
		case 73:
			this.state = 74;
			_img.Initialize(ba,"AddImg");
			_img.setGravity(parent.__c.Gravity.FILL);
			if (true) break;
		case 74:
			this.state = 85;
			// Any approval code other than "N" shows the disabled add icon whatever _m_addnew is.
			if (!_approvedcode.equals("N")) { 
				this.state = 76;
			}else {
				this.state = 78;
			}if (true) break;
		case 76:
			this.state = 85;
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"ic_add_disable_96dp").getObject()));
			if (true) break;
		case 78:
			this.state = 79;
			if (true) break;
		case 79:
			this.state = 84;
			if (parent._m_addnew==anywheresoftware.b4a.keywords.Common.True) { 
				this.state = 81;
			}else {
				this.state = 83;
			}if (true) break;
		case 81:
			this.state = 84;
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"ic_add_greend_96dp").getObject()));
			if (true) break;
		case 83:
			this.state = 84;
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"ic_add_disable_96dp").getObject()));
			if (true) break;
		case 84:
			this.state = 85;
			if (true) break;
		case 85:
			this.state = 86;
			_p1.AddView((android.view.View)(_img.getObject()),_l,parent.__c.DipToCurrent(15),parent.__c.DipToCurrent(30),parent.__c.DipToCurrent(30));
			parent._mexplosion.Initialize(ba,"mExplosion");
			parent._mexplosion.setTextColor(parent.__c.Colors.LightGray);
			_p1.AddView((android.view.View)(parent._mexplosion.getObject()),(int) (_l+parent.__c.DipToCurrent(30)),(int) (0),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(60));
			// The wrapper is re-initialized so the next AddView adds a new ImageView instead of
			// reusing the add icon.
			_img.Initialize(ba,"");
			_img.setGravity(parent.__c.Gravity.CENTER);
			// The arrow occupies the same rectangle as the expand label and is added after it, so
			// it is drawn above the label.
			_p1.AddView((android.view.View)(_img.getObject()),(int) (_l+parent.__c.DipToCurrent(30)),(int) (0),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(60));
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"erp_arrow_right_gray_24dp").getObject()));
			// the expand label keeps its arrow image in the tag
			parent._mexplosion.setTag(_img.getObject());
			_img.Initialize(ba,"");
			_img.setGravity(parent.__c.Gravity.FILL);
			_p1.AddView((android.view.View)(_img.getObject()),(int) (0),parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50));
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"emb_machine1").getObject()));
			_mlistview1._add(_p1,_mvalue);
			if (true) break;
		case 86:
			// one empty placeholder row per scheduled order
			this.state = 89;
			this.blankRowStep = 1;
			blankRowLimit = _y;
			_x = 1;
			this.state = 106;
			if (true) break;
		case 106:
			this.state = 89;
			if ((blankRowStep > 0 && _x <= blankRowLimit) || (blankRowStep < 0 && _x >= blankRowLimit)) this.state = 88;
			if (true) break;
		case 107:
			this.state = 106;
			_x += this.blankRowStep;
			if (true) break;
		case 88:
			this.state = 107;
			// Placeholders are created with height 0 and tag 0. They are added under the same
			// machine value, directly after the machine panel.
			_p1 = _mlistview1._createpanel(0);
			_p1.setColor(parent.__c.Colors.White);
			_p1.setTag((Object)(0));
			_mlistview1._add(_p1,_mvalue);
			if (true) break;
		case 89:
			this.state = 101;
			if (true) break;
		case 90:
			this.state = 93;
			parent.__c.ReturnFromResumableSub(this,true);
			return;
		case 92:
			this.state = 93;
			this.catchState = 0;
			// catchState is reset first, so an exception raised after this point propagates
			// instead of looping back here.
			parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
			parent.__c.ReturnFromResumableSub(this,false);
			return;
		case 93:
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
int limit100;
int limit146;
int limit60;
int limit74;
int step100;
int step146;
int step60;
int step74;
    }

	/**
	 * Handles toolbar keys; islong is passed on to browse and to the menu.
	 */
	public static class  ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(com.pelrador.mps.mpsg06 parent,String _key,boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}
		com.pelrador.mps.mpsg06 parent;
		String _key;
		boolean _islong;
		int _answer = 0;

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
							// From here on any exception jumps to state 26, which logs it and ends
							// the sub.
							state = 27;
							this.catchState = 26;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 26;
							break;

						case 4:
							state = 24;
							// Keys other than these four, matched by exact text, fall to state 24
							// and do nothing.
							switch (BA.switchObjectToInt(_key,"MakeHour","Brow","More","Back")) {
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
							}
							break;

						case 6:
							state = 24;
							parent._cmdmakehour();
							break;

						case 8:
							state = 24;
							parent._cmdbrow("","","",_islong);
							break;

						case 10:
							state = 24;
							parent._openmenu(_islong);
							break;

						case 12:
							state = 13;
							break;

						case 13:
							state = 20;
							// unsaved edits: ask before leaving
							if (parent._m_isedit>0 && parent._m_isedit<127) {
								state = 15;
							}
							break;

						case 15:
							state = 16;
							// waits for the message box answer, resumes in state 28
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",erppublic._getbmpfromxml(ba, "erp_msgbox16"),parent.__c.True));
							// resume is called again with the answer in result[0].
							this.state = 28;
							return;

						case 28:
							this.state = 16;
							_answer = (Integer) result[0];
							break;

						case 16:
							state = 19;
							// Only the cancel answer keeps the screen. Any other answer falls
							// through and raises the Back event.
							if (_answer==parent._merp._cancel) {
								state = 18;
							}
							break;

						case 18:
							state = 19;
							return;

						case 19:
							state = 20;
							break;

						case 20:
							state = 23;
							// The host hears Back only if it defines <eventname>_Click taking two
							// arguments. It is called with "ToolBar" and "Back".
							if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
								state = 22;
							}
							break;

						case 22:
							state = 23;
							parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
							break;

						case 23:
							state = 24;
							break;

						case 24:
							state = 27;
							break;

						case 26:
							state = 27;
							this.catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							break;

						case 27:
							state = -1;
							this.catchState = 0;
							break;

						default:
							break;
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception propagates to
					// the caller.
					if (this.catchState == 0) {
						throw e;
					}
					state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Fills the nine child views of p from the fields of c starting at startid, then loads a
	 * picture looked up by the value at startid+6.
	 */
	public static class  ResumableSub_UpdateItemFromMachine extends BA.ResumableSub {
		public ResumableSub_UpdateItemFromMachine(com.pelrador.mps.mpsg06 parent,PanelWrapper _p,String[] _c,int _startid) {
			this.parent = parent;
			this._p = _p;
			this._c = _c;
			this._startid = _startid;
		}
		com.pelrador.mps.mpsg06 parent;
		PanelWrapper _p;
		String[] _c;
		int _startid;
		LabelWrapper _lab = null;
		ImageViewWrapper _img = null;
		String _a = "";
		byte[] _buffer = null;
		CanvasWrapper.BitmapWrapper _bmp = null;
		erprun _run = null;
		List _listrs = null;
		Map _temprs = null;
		File.InputStreamWrapper _in = null;
		StringUtils _su = null;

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
							_lab = new LabelWrapper();
							_img = new ImageViewWrapper();
							_a = "";
							_buffer = new byte[0];
							break;

						case 1:
							state = 24;
							this.catchState = 23;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 23;
							break;

						case 4:
							state = 7;
							// Returns False, with no view touched, when c holds fewer than
							// startid+6 entries. Every later read indexes c from startid upward,
							// as far as startid+12.
							if (_startid+6>_c.length) {
								state = 6;
							}
							break;

						case 6:
							state = 7;
							Common.ReturnFromResumableSub(this, parent.__c.False);
							return;

						case 7:
							state = 8;
							_run = new erprun();
							_run._initialize(ba);
							// waits for the query result, resumes in state 25
							Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MF004 FROM INVCB LEFT JOIN ADMMF ON MF001='INVCB' AND MF002=INVCB.CreateDate WHERE CB001=@0","\t"+_c[_startid+6]));
							this.state = 25;
							return;

						case 25:
							this.state = 8;
							_listrs = (List) result[0];
							break;

						case 8:
							state = 15;
							if (_listrs.IsInitialized()) {
								state = 10;
							}
							break;

						case 10:
							state = 11;
							break;

						case 11:
							state = 14;
							// Entry 0 of the result is skipped. The picture comes only from the
							// entry at index 1, and the image view keeps its old bitmap when there
							// is none.
							if (_listrs.getSize()>1) {
								state = 13;
							}
							break;

						case 13:
							state = 14;
							_temprs = new Map();
							// Columns are keyed by their index as text, so "0" is the first
							// selected column.
							_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(1)));
							// the first column holds the picture as Base64
							_su = new StringUtils();
							_buffer = _su.DecodeBase64(BA.ObjectToString(_temprs.Get("0")));
							_in = new File.InputStreamWrapper();
							_in.InitializeFromBytesArray(_buffer,0,_buffer.length);
							_bmp = new CanvasWrapper.BitmapWrapper();
							_bmp.Initialize2(_in.getObject());
							// View 0 of p must be an ImageView and views 1 to 8 must be TextViews.
							// Any other view type throws and is logged.
							_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView(0).getObject()));
							_img.setBitmap(_bmp.getObject());
							break;

						case 14:
							state = 15;
							break;

						case 15:
							state = 16;
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(1).getObject()));
							// View 1 gets c[startid] and c[startid+1] joined by "-". Views 2 to 7
							// get offsets 2, 5, 8, 7, 9 and 10, and view 8 gets a slice of offset
							// 12.
							_lab.setText(BA.ObjectToCharSequence(_c[_startid]+"-"+_c[_startid+1]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(2).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u4ea4\u671f:"+_c[_startid+2]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(3).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u7ea2\u53f7:"+_c[_startid+5]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(4).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u54c1\u540d:"+_c[_startid+8]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(5).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u6392\u5355\u65e5\u671f:"+_c[_startid+7]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(6).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u5f85\u4ea7:"+_c[_startid+9]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(7).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u5de5\u65f6:"+_c[_startid+10]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(8).getObject()));
							_a = _c[_startid+12];
							break;

						case 16:
							state = 21;
							if (_a.length()>5) {
								state = 18;
							}else {
								state = 20;
							}
							break;

						case 18:
							state = 21;
							// Characters 5 to 15 are shown (11 characters), so any value longer
							// than 5 characters must be at least 16 long.
							_lab.setText(BA.ObjectToCharSequence("\u4e0b\u673a:"+_a.substring(5,16)));
							break;

						case 20:
							state = 21;
							_lab.setText(BA.ObjectToCharSequence("\u4e0b\u673a:"));
							break;

						case 21:
							state = 24;
							break;

						case 23:
							state = 24;
							this.catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							break;

						case 24:
							state = -1;
							this.catchState = 0;
							// The sub also ends here after a logged exception, so callers get True
							// in that case too. Only the length check above yields False.
							Common.ReturnFromResumableSub(this, parent.__c.True);
							return;

						default:
							break;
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

	/**
	 * Handles a tap on a work-number label; Sender supplies the label.
	 */
	public static class  ResumableSub_WorkNo_Click extends BA.ResumableSub {
		public ResumableSub_WorkNo_Click(com.pelrador.mps.mpsg06 parent) {
			this.parent = parent;
		}
		com.pelrador.mps.mpsg06 parent;
		LabelWrapper _mlab = null;
		int _answer = 0;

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
							state = 24;
							this.catchState = 23;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 23;
							break;

						case 4:
							state = 7;
							// the third flag of the first limit entry grants the operation
							if (parent._m_arylimit[0].substring(2,3).equals("Y")==parent.__c.False) {
								state = 6;
							}
							break;

						case 6:
							state = 7;
							parent._merp._toastmessageshow2("\u7f3a\u5c11\u64cd\u4f5c\u6743\u9650",parent.__c.False);
							// When permission is denied, the sub ends here with only a toast.
							return;

						case 7:
							state = 8;
							_mlab = new LabelWrapper();
							_mlab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.__c.Sender(ba)));
							break;

						case 8:
							state = 21;
							// An empty label gets a work number straight away, without the prompt.
							if (_mlab.getText().length()==0) {
								state = 10;
							}else {
								state = 12;
							}
							break;

						case 10:
							state = 21;
							parent._addworkno(_mlab,parent.__c.False);
							return;

						case 12:
							state = 13;
							// waits for the message box answer, resumes in state 25
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u8bf7\u6309\u63d0\u793a\u9009\u62e9\u64cd\u4f5c:","\u662f\u5426\u7eed\u7ee7\u6dfb\u52a0\u5458\u5de5?","\u7ee7\u7eed\u6dfb\u52a0","\u79fb\u9664\u5458\u5de5","\u70b9\u9519\u4e86",erppublic._getbmpfromxml(ba, "erp_msgbox32"),parent.__c.True));
							this.state = 25;
							return;

						case 25:
							this.state = 13;
							_answer = (Integer) result[0];
							break;

						case 13:
							state = 20;
							// The negative answer does nothing. The cancel answer removes the work
							// number, and any other answer adds one with the limit applied.
							if (_answer==parent._merp._negative) {
								state = 15;
							}else if(_answer==parent._merp._cancel) {
								state = 17;
							}else {
								state = 19;
							}
							break;

						case 15:
							state = 20;
							return;

						case 17:
							state = 20;
							parent._funremoveworkno(_mlab);
							break;

						case 19:
							state = 20;
							parent._addworkno(_mlab,parent.__c.False);
							break;

						case 20:
							state = 21;
							break;

						case 21:
							state = 24;
							break;

						case 23:
							state = 24;
							this.catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							break;

						case 24:
							state = -1;
							this.catchState = 0;
							break;

						default:
							break;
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

	/**
	 * Handles a long press on a work-number label. It follows the same flow as a tap but adds in
	 * unlimited mode.
	 */
	public static class  ResumableSub_WorkNo_LongClick extends BA.ResumableSub {
		public ResumableSub_WorkNo_LongClick(com.pelrador.mps.mpsg06 parent) {
			this.parent = parent;
		}
		com.pelrador.mps.mpsg06 parent;
		LabelWrapper _mlab = null;
		int _answer = 0;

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
							state = 24;
							this.catchState = 23;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 23;
							break;

						case 4:
							state = 7;
							// the third flag of the first limit entry grants the operation
							if (parent._m_arylimit[0].substring(2,3).equals("Y")==parent.__c.False) {
								state = 6;
							}
							break;

						case 6:
							state = 7;
							parent._merp._toastmessageshow2("\u7f3a\u5c11\u64cd\u4f5c\u6743\u9650",parent.__c.False);
							return;

						case 7:
							state = 8;
							_mlab = new LabelWrapper();
							_mlab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.__c.Sender(ba)));
							break;

						case 8:
							state = 21;
							if (_mlab.getText().length()==0) {
								state = 10;
							}else {
								state = 12;
							}
							break;

						case 10:
							state = 21;
							// A long press adds in unlimited mode, unlike a tap, which passes
							// False.
							parent._addworkno(_mlab,parent.__c.True);
							break;

						case 12:
							state = 13;
							// waits for the message box answer, resumes in state 25
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u8bf7\u6309\u63d0\u793a\u9009\u62e9\u64cd\u4f5c:","\u662f\u5426\u7eed\u7ee7\u6dfb\u52a0\u5458\u5de5?","\u7ee7\u7eed\u6dfb\u52a0(\u4e0d\u9650)","\u79fb\u9664\u5458\u5de5","\u70b9\u9519\u4e86",erppublic._getbmpfromxml(ba, "erp_msgbox32"),parent.__c.True));
							this.state = 25;
							return;

						case 25:
							this.state = 13;
							_answer = (Integer) result[0];
							break;

						case 13:
							state = 20;
							// The answers map as in the tap handler; only the add flag differs.
							if (_answer==parent._merp._negative) {
								state = 15;
							}else if(_answer==parent._merp._cancel) {
								state = 17;
							}else {
								state = 19;
							}
							break;

						case 15:
							state = 20;
							return;

						case 17:
							state = 20;
							parent._funremoveworkno(_mlab);
							break;

						case 19:
							state = 20;
							// confirming adds in unlimited mode
							parent._addworkno(_mlab,parent.__c.True);
							break;

						case 20:
							state = 21;
							break;

						case 21:
							state = 24;
							break;

						case 23:
							state = 24;
							this.catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							break;

						case 24:
							state = -1;
							this.catchState = 0;
							break;

						default:
							break;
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

/** cmdNew: an empty schedule to fill in (insert mode 1); asks nothing, the fields are cleared. */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
public ResumableSub_cmdNew(mpsg06 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
mpsg06 parent;
boolean _noshow;
erpminlistview _listview1 = null;
BA.IterableList _views = null;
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
if (!parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y")) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if (!_noshow) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!","\u63d0\u793a");
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 14;
parent._toolbar1._enabled("MakeHour",false);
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
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._m_isedit = (short) (1);
parent._msetobjlockedandenabled(parent._svp,"",(byte) (4),true);
// every field starts from its default (as _setobjecttodefault("") does in the other G forms)
_views = parent._svp.GetAllViewsRecursive();
for (int _k = 0; _k < _views.getSize(); _k++) {
if (((View) _views.Get(_k)).getTag() instanceof erpcombobox) { 
_cob = (erpcombobox)(((View) _views.Get(_k)).getTag());
_cob._settext(_cob._getdefault());};
}
if (parent._mapprovedxy.length>3) { 
parent._setapproved("N");};
_listview1 = (erpminlistview)(parent._svp2.GetView((int) (0)).getTag());
_listview1._clear();
parent._setbuttonbar((int) (0),"Cancel",true);
parent._setbuttonbar((int) (1),"Save",true);
parent._toolbar1._settitel(parent._thewincaption+"(\u65b0\u5efa)");
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue",(Object)("SetKeyEvent"),(Object)(KeyCodes.KEYCODE_BACK));
if (true) break;

case 13:
//catch
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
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

// Reloads the records of the list: browses the current id again with every id of the list, then
// clears the list's wait; completes with True.
public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(com.pelrador.mps.mpsg06 parent) {
this.parent = parent;
}
com.pelrador.mps.mpsg06 parent;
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
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_a = "";
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(Common.Chr((int) (8)));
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
Common.WaitFor("complete", ba, this, parent._cmdbrow(_a+Common.Chr((int) (9))+_c.ToString(),"","",false));
this.state = 13;
return;
case 13:
this.state = 10;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) {
Common.ReturnFromResumableSub(this,Common.True);return;}

case 11:
//if
this.state = 7;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step7)) ;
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
}

public static class ResumableSub_subGetAMS extends BA.ResumableSub {
public ResumableSub_subGetAMS(com.pelrador.mps.mpsg06 parent,String _mcode,short _idx) {
this.parent = parent;
this._mcode = _mcode;
this._idx = _idx;
}
com.pelrador.mps.mpsg06 parent;
String _mcode;
short _idx;
erprun _run = null;
List _listrs = null;
Map _temprs = null;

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
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
java.util.Arrays.fill(parent._m_amshour[_idx],"");
if (true) break;

case 4:
//if
this.state = 8;
if (_mcode.length()>0) { 
this.state = 5;
}if (true) break;

case 5:
this.state = 6;
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE UA001=@0","\t"+_mcode));
this.state = 11;
return;
case 11:
this.state = 6;
_listrs = (List) result[0];
if (true) break;

case 6:
//if
this.state = 8;
if (_listrs.getSize()>1) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
parent._m_amshour[_idx][(int) (0)] = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._m_amshour[_idx][(int) (1)] = BA.ObjectToString(_temprs.Get((Object)("1")));
parent._m_amshour[_idx][(int) (2)] = BA.ObjectToString(_temprs.Get((Object)("2")));
parent._m_amshour[_idx][(int) (3)] = erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("3"))));
if (true) break;

case 8:
this.state = 10;
if (true) {
Common.ReturnFromResumableSub(this,Common.True);return;}

case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,Common.False);return;}

case 10:
this.state = -1;
this.catchState = 0;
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
}
}
