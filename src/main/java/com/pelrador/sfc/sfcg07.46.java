package com.pelrador.sfc;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Screen class whose fields hold the views and settings that Repaint builds and loads.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _mbase = null; //基础面板
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null; //底部按钮条面板
    public int _mloadtop = 0;
    /**
     * Every third entry from index 3 holds a key into _mobject until Repaint replaces it with that
     * key's value.
     */
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public PanelWrapper _pn_refresh = null;
    public ImageViewWrapper _iv_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public AHPageContainer _mpagecontainer = null;
    public String _thewincaption = ""; //窗口标题
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHViewPager _mviewpager = null;
    public List _pagelist = null; //分页页面列表
    public List _pagetitle = null; //分页页面标题列表
    public List _pagelimit = null;
    public List _pageflag = null;
    /**
     * Repaint resets this to a single 0.
     */
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    /**
     * 15 slots per permission row starting at index 1. Index 0 and every fifteenth slot stay
     * empty.
     */
    public String[] _mfields = null;
    public int _mfieldslen = 0;
    public Map _mobject = null;
    public String _m_programid = ""; //程式编号
    public List _allrecnid = null;
    public String[] _m_arylimit = null; //程式权限
    public boolean[] _m_arylog = null;
    public String _defaworkno = "";
    public String _defasubsidyno = "";
    public String _defascrapno = "";
    public String _defaflawno = "";
    public String _defadefectiveno = "";
    public String _defarepairno = "";
    /**
     * Underscore-delimited code lists, e.g. "_A_B_".
     */
    public String _defaatmachine = "";
    public String _defaatscrap = "";
    public String _defaatflaw = "";
    public boolean _m_strictcontrols = false;
    public boolean _onlyscanplan = false;
    public boolean _onlyscanorder = false;
    public boolean _mscanlastmps = false;
    public boolean _mnoscansamplemps = false;
    public boolean _checkmocisback = false;
    public boolean _checkmociscollar = false;
    public byte _defamachinehead = 0;
    public double _m_exceedratio = 0.0;
    public boolean _m_nocheckinvestment = false;
    public boolean _m_machinedisign = false;
    public boolean _m_noautoassign = false;
    public boolean _quantitynoaverage = false;
    public String _defascanlastname = "";
    /**
     * Never below 3 after Repaint.
     */
    public short _packagenolen = 0;
    public boolean _m_isworktotal = false;
    public boolean _mismpsjx = false;
    /**
     * Slot 0 holds the slot count as text, then 6 slots per craft from index 1.
     */
    public String[] _m_craftsary = null;
    public List _m_objary = null;
    public String _l_li009_tag = "";
    public String _m_agentworkno = "";
    /**
     * Entries of the form "_AC001:AC002_" placed back to back.
     */
    public String _mlimituser = "";
    /**
     * 3 slots per task starting at index 0.
     */
    public String[] _m_taskary = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

/**
 * Rebuilds the toolbar, menu, paged content, bottom bar and refresh indicator on _mbase, and
 * reloads this screen's settings from the database.
 */
public static class ResumableSub_Repaint extends BA.ResumableSub {
/**
 * _mpara decides what runs after loading: browsing with Para3 and Para4, or possibly _cmdnew.
 */
public ResumableSub_Repaint(sfcg07 parent,erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._mpara = _mpara;
}
int logLimit;
int fieldLimit;
int openNameLimit;
int attributeLimit;
int taskLimit;
int craftLimit;
int userLimit;
int logStep;
int fieldStep;
int openNameStep;
int attributeStep;
int taskStep;
int craftStep;
int userStep;
String _a = "";
int _l1 = 0;
MenuItemWrapper _mmenuitem = null;
boolean _u = false;
int _t = 0;
Map _temprs = null;
erprun _run = null;
String _resustr = "";
int _i = 0;
List _listrs = null;
boolean _resuboolean = false;
ButtonWrapper _but = null;
CanvasWrapper _canv = null;
ColorDrawable _codr = null;
int _l = 0;
boolean _resu = false;
sfcg07 parent;
erppublic._ftypeparameter _mpara;

/**
 * Each call runs steps until a WaitFor returns. The framework then calls resume again with that
 * result, starting at the state set just before the return.
 */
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
                    // state 143 is overwritten at once. What matters is catchState 142: any
                    // exception from the following steps goes to the logging step, and the sub
                    // then ends.
                    state = 143;
                    catchState = 142;
                    state = 3;
                    break;
                case 3:
                    state = 4;
                    catchState = 142;
                    _a = "";
                    break;
                case 4:
                    state = 7;
                    // Clearing the base first lets Repaint run again without adding a second copy
                    // of every view.
                    if (parent._mbase.IsInitialized()) {
                        state = 6;
                    }
                    break;
                case 6:
                    state = 7;
                    parent._mbase.RemoveAllViews();
                    break;
                case 7:
                    state = 8;
                    _l1 = 0;
                    parent._toolbar1._initialize(ba,parent,"ToolBar1");
                    parent._pageindex = new byte[]{(byte)(0)};
                    parent._defascanlastname = erppublic._landingworkno;
                    parent._mloadtop = (int) (0);
                    // The toolbar spans erppublic._freeeditwidth, while the pager and bottom bar
                    // below use _mwidth.
                    parent._mbase.AddView(parent._toolbar1._getbase().getObject(),(int) (0),parent._mloadtop,erppublic._freeeditwidth,Common.DipToCurrent((int) (50)));
                    parent._toolbar1._settitel(parent._thewincaption);
                    parent._toolbar1._add(false,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
                    parent._toolbar1._add(true,"More","菜单",(byte) (0),"menu1");
                    parent._toolbar1._add(true,"CodeBar","扫码",(byte) (0),"ic_scanning_black_24dp");
                    parent._toolbar1._add(true,"New","新增",(byte) (0),"ic_add_greend_96dp");
                    break;
                case 8:
                    state = 11;
                    // Anything other than Y as the first character of _m_arylimit[0] disables the
                    // toolbar New button.
                    if ((erppublic._left(ba,parent._m_arylimit[(int) (0)],(int) (1))).equals("Y") == false) {
                        state = 10;
                    }
                    break;
                case 10:
                    state = 11;
                    parent._toolbar1._enabled("New",false);
                    break;
                case 11:
                    state = 12;
                    parent._m_agentworkno = erppublic._readini(ba,"AgentWorkNo","",File.getDirInternal(),erppublic._appset);
                    break;
                case 12:
                    state = 15;
                    // A non-empty AgentWorkNo puts a badge with the number 2 on the New icon.
                    if (parent._m_agentworkno.length()>0) {
                        state = 14;
                    }
                    break;
                case 14:
                    state = 15;
                    parent._toolbar1._setimage("New",parent._addbadgetoicon(erppublic._getbmpfromxml(ba,"ic_add_greend_96dp"),(int) (2)));
                    break;
                case 15:
                    state = 16;
                    _mmenuitem = new MenuItemWrapper();
                    parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
                    _u = false;
                    // The first and second characters of _m_arylimit[0] enable New and Open.
                    // substring needs at least two characters; a shorter value throws into the
                    // logging step.
                    _u = (parent._m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y");
                    // Item ids 0 to 17 are fixed positions. Only 0 and 1 depend on permissions
                    // here; 16 is always enabled, 4 to 6 are hidden, and the rest start disabled.
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("新建"),erppublic._getdrawfromxml2(ba,"icon_new",_u,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(_u);
                    _u = (parent._m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y");
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("打开"),erppublic._getdrawfromxml2(ba,"icon_open",_u,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(_u);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (2),BA.ObjectToCharSequence("修改"),erppublic._getdrawfromxml2(ba,"icon_edit",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (3),BA.ObjectToCharSequence("删除"),erppublic._getdrawfromxml2(ba,"icon_delete",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (4),BA.ObjectToCharSequence("审核"),erppublic._getdrawfromxml2(ba,"icon_approved",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setVisible(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (5),BA.ObjectToCharSequence("撤审"),erppublic._getdrawfromxml2(ba,"icon_unapproved",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setVisible(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (6),BA.ObjectToCharSequence("作废"),erppublic._getdrawfromxml2(ba,"icon_invalid",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setVisible(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (7),BA.ObjectToCharSequence("打印"),erppublic._getdrawfromxml2(ba,"icon_print",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (8),BA.ObjectToCharSequence("首页"),erppublic._getdrawfromxml2(ba,"icon_top",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (9),BA.ObjectToCharSequence("尾页"),erppublic._getdrawfromxml2(ba,"icon_last",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (10),BA.ObjectToCharSequence("刷新"),erppublic._getdrawfromxml2(ba,"icon_refresh",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (11),BA.ObjectToCharSequence("保存"),erppublic._getdrawfromxml2(ba,"icon_save",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (12),BA.ObjectToCharSequence("放弃"),erppublic._getdrawfromxml2(ba,"icon_cancel",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (13),BA.ObjectToCharSequence("导出报表"),erppublic._getdrawfromxml2(ba,"excel48",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (14),BA.ObjectToCharSequence("出版带"),erppublic._getdrawfromxml2(ba,"usbdisk48",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (15),BA.ObjectToCharSequence("吊牌统计"),erppublic._getdrawfromxml2(ba,"erp80_sfct07",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (16),BA.ObjectToCharSequence("前道代扫"),erppublic._getdrawfromxml2(ba,"icon_merge",true,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(true);
                    _mmenuitem = parent._toolmenu1.AddMenuItem((int) (17),BA.ObjectToCharSequence("临时关闭管控"),erppublic._getdrawfromxml2(ba,"icon_prohibit",false,(int) (48),(int) (48)).getObject());
                    _mmenuitem.setEnabled(false);
                    // _mloadtop now marks the bottom of the 50dip toolbar; the pager and bottom
                    // bar are placed from it.
                    parent._mloadtop = (int) (parent._mloadtop+Common.DipToCurrent((int) (50)));
                    _a = erppublic._readini(ba,"IsWorkTotal","0",File.getDirInternal(),erppublic._appset);
                    parent._m_isworktotal = _a.equals("1");
                    parent._m_isedit = (byte) 127;
                    parent._allrecnid.Initialize();
                    // _allrecnid starts with a single entry, 0, at index 0.
                    parent._allrecnid.Add((Object)(0));
                    _t = 0;
                    _temprs = new Map();
                    _run = new erprun();
                    _run._initialize(ba);
                    // program log flags
                    Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                            "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
                    // resume comes back at case 144, which stores result[0] in _resustr and
                    // continues at 16.
                    state = 144;
                    return;
                case 16:
                    state = 27;
                    if (_resustr.length() > 0) {
                        state = 18;
                    }
                    break;
                case 18:
                    state = 19;
                    // Eleven N characters are appended so the per-character reads below stay in
                    // range when the result is short. A one-character result becomes 12
                    // characters, enough for an _m_arylog of up to 12 entries. Padded positions
                    // read as cleared flags.
                    _a = _resustr + "NNNNNNNNNNN";
                    break;
                case 19:
                    state = 26;
                    // Only a leading Y turns on the per-character flags. Otherwise, or when the
                    // query returned an empty string, every _m_arylog entry keeps its current
                    // value. Index 0 is never written by this loop.
                    if (_a.substring(0, 1).equals("Y")) {
                        state = 21;
                    }
                    break;
                case 21:
                    state = 22;
                    break;
                case 22:
                    state = 25;
                    logStep = 1;
                    logLimit = parent._m_arylog.length - 1;
                    _i = 1;
                    state = 145;
                    break;
                case 24:
                    state = 146;
                    // Character _i of the padded string sets _m_arylog[_i].
                    parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                    break;
                case 25:
                    state = 26;
                    break;
                case 26:
                    state = 27;
                    break;
                case 27:
                    state = 28;
                    // field permissions, 15 slots per row
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                            "SELECT TU004,TU" + erppublic._languagegrid + "03,TU" + erppublic._languagegrid
                                    + "07,TU020,TU001,TU005,TU006,TU008,TU013,TU015,TU016,TU019,TU021,TU022 FROM SYSTU LEFT JOIN SYSTS ON TS001=TU001 AND TS004=TU002 WHERE TU002=@0 ORDER BY TS002,TU001,TU017",
                            "\t" + parent._m_programid));
                    // resume comes back at case 147, which stores the row list and sets
                    // _mfieldslen.
                    state = 147;
                    return;
                case 28:
                    state = 35;
                    if (parent._mfieldslen>0) {
                        state = 30;
                    }
                    break;
                case 30:
                    state = 31;
                    // The array is replaced only when there is at least one row. With none,
                    // _mfields keeps whatever array it held before.
                    parent._mfields = new String[(int) (parent._mfieldslen+1)];
                    Arrays.fill(parent._mfields,"");
                    _t = 0;
                    break;
                case 31:
                    state = 34;
                    fieldStep = 15;
                    fieldLimit = parent._mfieldslen;
                    _i = 1;
                    state = 148;
                    break;
                case 33:
                    state = 149;
                    // _t is the row cursor into _listrs. It advances once per 15-slot block,
                    // starting at row 1. Only 14 columns are selected, so slot _i + 14 of each
                    // block stays empty.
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
                case 34:
                    state = 35;
                    break;
                case 35:
                    state = 38;
                    // _m_objary is loaded only while it is uninitialized, so later repaints skip
                    // the call. The returned flag goes into _resuboolean and is not checked.
                    if (!parent._m_objary.IsInitialized()) {
                        state = 37;
                    }
                    break;
                case 37:
                    state = 38;
                    Common.WaitFor("complete", ba, this, parent._fungetobjary());
                    state = 150;
                    return;
                case 38:
                    state = 39;
                    parent._pagelist.Initialize();
                    // Page height is the full height minus the toolbar and bottom bar. _svp and
                    // _svp2 take children 0 and 1 of the scroll panel, so _createpage must create
                    // at least two.
                    parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50))),true);
                    parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                    parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                    parent._pagelist.Add((Object)(parent._sv.getObject()));
                    parent._pagetitle.Initialize();
                    // _pagelist, _pagetitle, _pagelimit and _pageflag are parallel lists. Index 0
                    // of each describes the single page created above.
                    parent._pagetitle.Add((Object)("0"));
                    parent._pagelimit.Initialize();
                    parent._pagelimit.Add((Object)(0));
                    parent._pageflag.Initialize();
                    parent._pageflag.Add((Object)(0));
                    // height of the page area between toolbar and bottom bar
                    _i = (int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50)));
                    parent._mpagecontainer.Initialize(ba);
                    parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
                    parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
                    // Swiping between pages is switched off.
                    parent._mviewpager.setPagingEnabled(false);
                    parent._mbase.AddView(parent._mviewpager.getObject(),(int) (0),parent._mloadtop,parent._mwidth,_i);
                    parent._buttombar1.Initialize(ba,"");
                    _but = new ButtonWrapper();
                    _but.Initialize(ba,"butButtomBar1");
                    _but.setTextSize(erppublic._fontzoom * 19.0F);
                    // half of the width for each bottom button
                    _l1 = (int) (parent._mwidth * 0.5);
                    // The button sits at y 1 with a height of 50dip - 1, leaving the top pixel row
                    // for the divider line drawn at y 0.
                    parent._buttombar1.AddView(_but.getObject(),(int) (0),(int) (1),_l1,(int) (Common.DipToCurrent((int) (50))-1));
                    // _setbuttonbar is called after each AddView with the position of the button
                    // just added: 0, then 1, then 2.
                    parent._setbuttonbar((int) (0),"New",true);
                    // Initialize creates a new button in the same wrapper; the previous button
                    // stays in the bar.
                    _but.Initialize(ba,"butButtomBar1");
                    _but.setTextSize(erppublic._fontzoom * 19.0F);
                    erppublic._setbuttontintlist(ba,_but,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
                    parent._buttombar1.AddView(_but.getObject(),_l1,(int) (1),_l1,(int) (Common.DipToCurrent((int) (50))-1));
                    parent._setbuttonbar((int) (1),"Brow",true);
                    _but.Initialize(ba,"butButtomBar1");
                    _but.setTextSize(erppublic._fontzoom * 19.0F);
                    _but.setVisible(false);
                    erppublic._setbuttontintlist(ba,_but,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
                    // The third button starts at 2 * _l1, the right edge of the bar, and is
                    // hidden, so only two buttons show.
                    parent._buttombar1.AddView(_but.getObject(),(int) (_l1+_l1),(int) (1),_l1,(int) (Common.DipToCurrent((int) (50))-1));
                    parent._setbuttonbar((int) (2),"Input",true);
                    // The bottom bar sits directly under the pager: top = _mloadtop + page height.
                    parent._mbase.AddView(parent._buttombar1.getObject(),(int) (0),(int) (parent._mloadtop+_i),parent._mwidth,Common.DipToCurrent((int) (50)));
                    _canv = new CanvasWrapper();
                    _canv.Initialize(parent._buttombar1.getObject());
                    _canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
                    parent._pn_refresh.Initialize(ba,"");
                    parent._iv_refresh.Initialize(ba,"");
                    // Min followed by Max against the same 40dip leaves _mrefreshtop at exactly
                    // 40dip, whatever 5% of the height is.
                    parent._mrefreshtop = (int) (Common.Min(Common.PerYToCurrent((float) (5),ba),Common.DipToCurrent((int) (40))));
                    parent._mrefreshtop = (int) (Common.Max(parent._mrefreshtop,Common.DipToCurrent((int) (40))));
                    parent._pn_refresh.setElevation((float) (Common.DipToCurrent((int) (10))));
                    _codr = new ColorDrawable();
                    // A corner radius equal to the panel side rounds the white background fully.
                    _codr.Initialize(Colors.White,parent._mrefreshtop);
                    parent._pn_refresh.setBackground(_codr.getObject());
                    parent._pn_refresh.AddView(parent._iv_refresh.getObject(),(int) (0),(int) (0),parent._mrefreshtop,parent._mrefreshtop);
                    // refresh indicator starts hidden above the top edge
                    parent._mbase.AddView(parent._pn_refresh.getObject(),(int) (parent._mbase.getWidth()/(double)2-parent._mrefreshtop/(double)2),(int) (-parent._mrefreshtop*2),parent._mrefreshtop,parent._mrefreshtop);
                    // Ticks every 100 ms; Initialize leaves the timer disabled.
                    parent._timer_refresh.Initialize(ba,"timer_refresh",(long) (100));
                    break;
                case 39:
                    state = 42;
                    // Every third entry from 3 up to _mopennamelen is replaced in place by the
                    // _mobject value keyed by its current content. All other entries are left
                    // alone.
                    openNameStep = 3;
                    openNameLimit = parent._mopennamelen;
                    _i = 3;
                    state = 151;
                    break;
                case 41:
                    state = 152;
                    parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
                    break;
                case 42:
                    state = 43;
                    _l = 0;
                    // machine/scrap/flaw attribute codes
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                            "SELECT AG001,AG013 FROM CMSAG WHERE AG013='1' OR AG013='3'", ""));
                    state = 153;
                    return;
                case 43:
                    state = 54;
                    attributeStep = 1;
                    attributeLimit = _l;
                    _i = 1;
                    state = 154;
                    break;
                case 45:
                    state = 46;
                    // Unlike the other loops, this one uses _i directly as the row index, covering
                    // rows 1 to _l.
                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
                    _a = BA.ObjectToString(_temprs.Get("1"));
                    break;
                case 46:
                    state = 53;
                    if (_a.equals("1")) {
                        state = 48;
                    } else if (_a.equals("3")) {
                        state = 50;
                    } else if (_a.equals("2")) {
                        state = 52;
                    }
                    break;
                case 48:
                    state = 53;
                    parent._defaatmachine = parent._defaatmachine + "_" + BA.ObjectToString(_temprs.Get("0"));
                    break;
                case 50:
                    state = 53;
                    parent._defaatscrap = parent._defaatscrap + "_" + BA.ObjectToString(_temprs.Get("0"));
                    break;
                case 52:
                    state = 53;
                    parent._defaatflaw = parent._defaatflaw + "_" + BA.ObjectToString(_temprs.Get("0"));
                    break;
                case 53:
                    state = 155;
                    break;
                case 54:
                    state = 55;
                    // The closing underscore makes each list start and end with "_", e.g. codes A
                    // and B give "_A_B_". A code can then be matched as "_" + code + "_" without
                    // hitting a longer code. Codes are appended to whatever these fields already
                    // hold.
                    parent._defaatmachine = parent._defaatmachine + "_";
                    parent._defaatscrap = parent._defaatscrap + "_";
                    parent._defaatflaw = parent._defaatflaw + "_";
                    // task numbers, 3 slots per row
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                            "SELECT LC001,LC004,LC002,LC006 FROM SFCLC", ""));
                    state = 156;
                    return;
                case 55:
                    state = 78;
                    taskStep = 3;
                    taskLimit = _l - 1;
                    _i = 0;
                    state = 157;
                    break;
                case 57:
                    state = 58;
                    _t++;
                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_t));
                    // Slot layout: _i holds LC001 and _i + 1 holds LC002. _i + 2 holds LC006, with
                    // Y mapped to "2", N mapped to "0" and any other value kept as read.
                    parent._m_taskary[_i] = BA.ObjectToString(_temprs.Get("0"));
                    parent._m_taskary[_i + 1] = BA.ObjectToString(_temprs.Get("2"));
                    _a = BA.ObjectToString(_temprs.Get("3"));
                    break;
                case 58:
                    state = 63;
                    if (_a.equals("Y")) {
                        state = 60;
                    } else if (_a.equals("N")) {
                        state = 62;
                    }
                    break;
                case 60:
                    state = 63;
                    _a = "2";
                    break;
                case 62:
                    state = 63;
                    _a = "0";
                    break;
                case 63:
                    state = 64;
                    parent._m_taskary[_i + 2] = _a;
                    _a = BA.ObjectToString(_temprs.Get("1"));
                    break;
                case 64:
                    state = 77;
                    // LC004 picks which of the _defa...no fields receives this row's LC001. When
                    // several rows share a type, the last row read wins. Other types, or no rows,
                    // leave those fields as they were.
                    if (_a.equals("0")) {
                        state = 66;
                    } else if (_a.equals("2")) {
                        state = 68;
                    } else if (_a.equals("3")) {
                        state = 70;
                    } else if (_a.equals("4")) {
                        state = 72;
                    } else if (_a.equals("5")) {
                        state = 74;
                    } else if (_a.equals("6")) {
                        state = 76;
                    }
                    break;
                case 66:
                    state = 77;
                    parent._defaworkno = parent._m_taskary[_i];
                    // _l_li009_tag comes from the same type-0 row as _defaworkno.
                    parent._l_li009_tag = parent._m_taskary[_i + 1];
                    break;
                case 68:
                    state = 77;
                    parent._defascrapno = parent._m_taskary[_i];
                    break;
                case 70:
                    state = 77;
                    parent._defarepairno = parent._m_taskary[_i];
                    break;
                case 72:
                    state = 77;
                    parent._defadefectiveno = parent._m_taskary[_i];
                    break;
                case 74:
                    state = 77;
                    parent._defasubsidyno = parent._m_taskary[_i];
                    break;
                case 76:
                    state = 77;
                    parent._defaflawno = parent._m_taskary[_i];
                    break;
                case 77:
                    state = 158;
                    break;
                case 78:
                    state = 79;
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                            "SELECT TOP 1 AA110,AA126,AA063,AA065,AA088,AA119,AA114,AA087,AA074,AA044 FROM CMSAA", ""));
                    state = 159;
                    return;
                case 79:
                    state = 84;
                    // A size above 1 means at least one data row; only row 1 is read.
                    if (_listrs.getSize() > 1) {
                        state = 81;
                    } else {
                        state = 83;
                    }
                    break;
                case 81:
                    state = 84;
                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                    // The _val result is parsed as a double, then narrowed to int and then to
                    // byte. Values outside -128..127 wrap, e.g. 200 becomes -56.
                    parent._defamachinehead = (byte) (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
                    parent._m_exceedratio = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))));
                    // Flag columns are compared with equals on the raw value, so a null column
                    // throws. The exception goes to the logging step and ends the repaint.
                    parent._m_nocheckinvestment = _temprs.Get("2").equals("Y");
                    parent._m_machinedisign = _temprs.Get("5").equals("Y");
                    parent._quantitynoaverage = _temprs.Get("6").equals("Y");
                    parent._m_noautoassign = _temprs.Get("7").equals("Y");
                    parent._mscanlastmps = _temprs.Get("8").equals("Y");
                    parent._mnoscansamplemps = _temprs.Get("9").equals("Y");
                    break;
                case 83:
                    // defaults when CMSAA has no row
                    state = 84;
                    parent._defamachinehead = 20;
                    parent._m_exceedratio = 0.05;
                    parent._m_nocheckinvestment = false;
                    parent._m_machinedisign = false;
                    parent._quantitynoaverage = true;
                    parent._m_noautoassign = false;
                    parent._mscanlastmps = false;
                    parent._mnoscansamplemps = false;
                    break;
                case 84:
                    state = 85;
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                            "SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP", ""));
                    state = 160;
                    return;
                case 85:
                    state = 88;
                    // There is no else branch. Without a SYSTP row these five flags keep their
                    // current values, unlike the CMSAA settings, which fall back to fixed values.
                    if (_listrs.getSize() > 1) {
                        state = 87;
                    }
                    break;
                case 87:
                    state = 88;
                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                    parent._m_strictcontrols = _temprs.Get("0").equals("Y");
                    parent._onlyscanplan = _temprs.Get("1").equals("Y");
                    parent._onlyscanorder = _temprs.Get("2").equals("Y");
                    parent._checkmocisback = _temprs.Get("3").equals("Y");
                    parent._checkmociscollar = _temprs.Get("4").equals("Y");
                    break;
                case 88:
                    state = 89;
                    // crafts, 6 slots per row after the count in slot 0
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                            "SELECT AT001,AT002,AT010,AT011,AT012,AT013,AT014,AT018 FROM CMSAT", ""));
                    state = 161;
                    return;
                case 89:
                    state = 102;
                    craftStep = 6;
                    craftLimit = _l;
                    _i = 1;
                    state = 162;
                    break;
                case 91:
                    state = 92;
                    _l1++;
                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_l1));
                    parent._m_craftsary[_i] = BA.ObjectToString(_temprs.Get("0"));
                    parent._m_craftsary[_i + 1] = BA.ObjectToString(_temprs.Get("1"));
                    _a = BA.ObjectToString(_temprs.Get("7"));
                    break;
                case 92:
                    state = 97;
                    if (_a.length() == 0) {
                        state = 94;
                    }
                    break;
                case 94:
                    state = 97;
                    _a = "0";
                    break;
                case 97:
                    state = 98;
                    // Slot _i + 2 joins AT010 and AT018 with a comma. An empty AT018 is written as
                    // "0", e.g. "5,0".
                    parent._m_craftsary[_i + 2] = BA.ObjectToString(_temprs.Get("2")) + "," + _a;
                    break;
                case 98:
                    state = 101;
                    // Slots _i + 3 to _i + 5 are filled from AT012 to AT014 only when AT011 is Y;
                    // otherwise they stay empty.
                    if (_temprs.Get("3").equals("Y")) {
                        state = 100;
                    }
                    break;
                case 100:
                    state = 101;
                    parent._m_craftsary[_i + 3] = BA.ObjectToString(_temprs.Get("4"));
                    parent._m_craftsary[_i + 4] = BA.ObjectToString(_temprs.Get("5"));
                    parent._m_craftsary[_i + 5] = BA.ObjectToString(_temprs.Get("6"));
                    break;
                case 101:
                    state = 163;
                    break;
                case 102:
                    state = 103;
                    // length of the package number
                    Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                            "SELECT TT006 FROM SYSTT WHERE TT001=@0 AND TT003=@1", "\t" + "SFCLP" + "\t" + "LP003"));
                    state = 164;
                    return;
                case 103:
                    state = 108;
                    // The floor of 3 applies to any value below 3, including zero and negatives.
                    if (parent._packagenolen < 3) {
                        state = 105;
                    }
                    break;
                case 105:
                    state = 108;
                    parent._packagenolen = 3;
                    break;
                case 108:
                    state = 109;
                    _a = "";
                    break;
                case 109:
                    state = 128;
                    if (_mpara.IsInitialized) {
                        state = 111;
                    }
                    break;
                case 111:
                    state = 112;
                    break;
                case 112:
                    state = 127;
                    if (_mpara.Para1.length() > 0) {
                        state = 114;
                    } else {
                        state = 126;
                    }
                    break;
                case 114:
                    state = 115;
                    break;
                case 115:
                    state = 124;
                    // A Para1 of "9" passes Para3 and Para4 joined by a tab as one argument. "1"
                    // and "2" do nothing here. Any other non-empty value passes Para3 and Para4
                    // separately.
                    if (_mpara.Para1.equals("9")) {
                        state = 117;
                    } else if (_mpara.Para1.equals("1")) {
                        state = 119;
                    } else if (_mpara.Para1.equals("2")) {
                        state = 121;
                    } else {
                        state = 123;
                    }
                    break;
                case 117:
                    state = 124;
                    Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
                    state = 165;
                    return;
                case 119:
                    state = 124;
                    break;
                case 121:
                    state = 124;
                    break;
                case 123:
                    state = 124;
                    Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
                    state = 166;
                    return;
                case 124:
                    state = 127;
                    break;
                case 126:
                    state = 127;
                    // Only this branch sets _a to something other than the empty string from case
                    // 108. So only an empty Para1 can lead to the _cmdnew call at case 138.
                    _a = erppublic._readini(ba, "DefaScanSaveType", "0", File.getDirInternal(), erppublic._appset);
                    break;
                case 127:
                    state = 128;
                    break;
                case 128:
                    state = 129;
                    // users limited per code
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                            "SELECT AC001,AC002 FROM CMSAC LEFT JOIN CMSAB ON AB001=AC001 WHERE AB003=@0 AND AB030=@1",
                            "\t" + "51" + "\t" + "Y"));
                    state = 167;
                    return;
                case 129:
                    state = 132;
                    userStep = 1;
                    userLimit = _l;
                    _i = 1;
                    state = 168;
                    break;
                case 131:
                    state = 169;
                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
                    // Each row adds "_" + AC001 + ":" + AC002 + "_". Two rows give "_U1:A__U2:B_".
                    // Case 167 clears the string before the loop.
                    parent._mlimituser = parent._mlimituser + "_" + BA.ObjectToString(_temprs.Get("0")) + ":"
                            + BA.ObjectToString(_temprs.Get("1")) + "_";
                    break;
                case 132:
                    state = 133;
                    Common.WaitFor("complete", ba, this, parent._fungetismpsjx(_run));
                    state = 170;
                    return;
                case 133:
                    state = 140;
                    if (!_a.equals("0")) {
                        state = 135;
                    }
                    break;
                case 135:
                    state = 136;
                    break;
                case 136:
                    state = 139;
                    // _cmdnew runs only when the DefaScanSaveType value equals _merp._positive as
                    // text. Both "" and "0" skip it.
                    if (_a.equals(BA.NumberToString(parent._merp._positive))) {
                        state = 138;
                    }
                    break;
                case 138:
                    state = 139;
                    Common.WaitFor("complete", ba, this, parent._cmdnew(false, false));
                    state = 171;
                    return;
                case 139:
                    state = 140;
                    break;
                case 140:
                    state = 143;
                    break;
                case 142:
                    state = 143;
                    catchState = 0;
                    // The error is only logged; the sub then ends without running the remaining
                    // steps.
                    erppublic._logerror2(ba, Common.LastException(ba));
                    break;
                case 143:
                    state = -1;
                    catchState = 0;
                    break;
                case 144:
                    state = 16;
                    _resustr = (String) result[0];
                    break;
                case 145:
                    state = 25;
                    // Generic for-loop test that works for either sign of step; every step in this
                    // sub is positive.
                    if (logStep > 0 && _i <= logLimit || logStep < 0 && _i >= logLimit) {
                        state = 24;
                    }
                    break;
                case 146:
                    state = 145;
                    _i += logStep;
                    break;
                case 147:
                    state = 28;
                    _listrs = (List) result[0];
                    // Data rows start at index 1 of the result list, so getSize() - 1 is the row
                    // count, and each row gets 15 slots. Example: 3 rows give 45, so _mfields has
                    // 46 entries and the rows start at slots 1, 16 and 31.
                    parent._mfieldslen = (_listrs.getSize() - 1) * 15;
                    break;
                case 148:
                    state = 34;
                    // The last start index is _mfieldslen - 14, so the highest write, _i + 13,
                    // stays one below _mfieldslen. With 45 slots the starts are 1, 16 and 31, and
                    // slot 45 stays empty.
                    if (fieldStep > 0 && _i <= fieldLimit || fieldStep < 0 && _i >= fieldLimit) {
                        state = 33;
                    }
                    break;
                case 149:
                    state = 148;
                    _i += fieldStep;
                    break;
                case 150:
                    state = 38;
                    _resuboolean = (Boolean) result[0];
                    break;
                case 151:
                    state = 42;
                    if (openNameStep > 0 && _i <= openNameLimit || openNameStep < 0 && _i >= openNameLimit) {
                        state = 41;
                    }
                    break;
                case 152:
                    state = 151;
                    _i += openNameStep;
                    break;
                case 153:
                    state = 43;
                    _listrs = (List) result[0];
                    _l = _listrs.getSize() - 1;
                    break;
                case 154:
                    state = 54;
                    if (attributeStep > 0 && _i <= attributeLimit || attributeStep < 0 && _i >= attributeLimit) {
                        state = 45;
                    }
                    break;
                case 155:
                    state = 154;
                    _i += attributeStep;
                    break;
                case 156:
                    state = 55;
                    _listrs = (List) result[0];
                    // Three slots per row from index 0, with no count slot. Example: 2 rows give
                    // an array of 6 with rows at 0 and 3. With no rows the array is empty and
                    // taskLimit is -1, so the loop does not run.
                    _l = (_listrs.getSize() - 1) * 3;
                    parent._m_taskary = new String[_l];
                    Arrays.fill(parent._m_taskary, "");
                    _t = 0;
                    break;
                case 157:
                    state = 78;
                    if (taskStep > 0 && _i <= taskLimit || taskStep < 0 && _i >= taskLimit) {
                        state = 57;
                    }
                    break;
                case 158:
                    state = 157;
                    _i += taskStep;
                    break;
                case 159:
                    state = 79;
                    _listrs = (List) result[0];
                    break;
                case 160:
                    state = 85;
                    _listrs = (List) result[0];
                    break;
                case 161:
                    state = 89;
                    _listrs = (List) result[0];
                    // Slot 0 holds the slot count as text, and each row takes 6 slots starting at
                    // 1. Example: 2 rows give _l = 12, an array of 13, and rows at 1 and 7.
                    _l = (_listrs.getSize() - 1) * 6;
                    parent._m_craftsary = new String[_l + 1];
                    Arrays.fill(parent._m_craftsary, "");
                    parent._m_craftsary[0] = BA.NumberToString(_l);
                    // _l1 stops holding the bottom-button width here and becomes the row cursor
                    // for the craft loop.
                    _l1 = 0;
                    break;
                case 162:
                    state = 102;
                    if (craftStep > 0 && _i <= craftLimit || craftStep < 0 && _i >= craftLimit) {
                        state = 91;
                    }
                    break;
                case 163:
                    state = 162;
                    _i += craftStep;
                    break;
                case 164:
                    state = 103;
                    _resustr = (String) result[0];
                    parent._packagenolen = (short) (int) Double.parseDouble(erppublic._val(ba, _resustr));
                    break;
                case 165:
                    state = 124;
                    _resu = (Boolean) result[0];
                    break;
                case 166:
                    state = 124;
                    _resu = (Boolean) result[0];
                    break;
                case 167:
                    state = 129;
                    _listrs = (List) result[0];
                    _l = _listrs.getSize() - 1;
                    parent._mlimituser = "";
                    break;
                case 168:
                    state = 132;
                    if (userStep > 0 && _i <= userLimit || userStep < 0 && _i >= userLimit) {
                        state = 131;
                    }
                    break;
                case 169:
                    state = 168;
                    _i += userStep;
                    break;
                case 170:
                    state = 133;
                    _resuboolean = (Boolean) result[0];
                    parent._mismpsjx = _resuboolean;
                    break;
                case 171:
                    state = 139;
                    _resuboolean = (Boolean) result[0];
                    break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception goes to the caller.
            // Otherwise the exception is recorded for LastException and execution continues at the
            // handler step.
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
 * Holds the parent, the requested width and height (the height kept as _heigth), and the locals of
 * a resize pass.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(sfcg07 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
sfcg07 parent;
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
int _mtabindex = 0;
ButtonWrapper _but = null;
erpgrid _mgrid = null;
LabelWrapper _lab = null;
ImageViewWrapper _img = null;
erpcombobox _cob = null;
PanelWrapper _p = null;
double _mscale = 0.0;
ScrollViewWrapper _tsv = null;
PanelWrapper _tsvp = null;
PanelWrapper _tsvp2 = null;
String[] _c = null;
int _theight = 0;
int _h2 = 0;
int _t2 = 0;
int[] _d = null;
int firstLoopStep;
int firstLoopLimit;
int secondLoopStep;
int secondLoopLimit;
int thirdLoopStep;
int thirdLoopLimit;
}
}
