package com.pelrador.mps;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpminlistview;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _thewincaption = "";
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    public byte[] _pageindex = null;
    public List _m_objary = null;
    public List _allrecnid = null;
    public String[] _mfields = null;
    public int _mfieldslen = 0;
    public Map _mobject = null;
    public short _m_isedit = 0;
    public boolean _m_addnew = false;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public boolean _m_iscustom = false;
    public String _m_customfields = "";
    public String _m_customjoin = "";
    public erppublic _erppublic = null;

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
                            parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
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
    }

    /**
     * Holds the state of a resize run. The constructor only records the parent and the requested
     * width and height.
     */
    public static class ResumableSub_Resize extends BA.ResumableSub {
        int limit106;
        int limit143;
        int limit67;
        int limit74;
        int step106;
        int step143;
        int step67;
        int step74;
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
        erpminlistview _mlistview1 = null;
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
        mpsg06 parent;
        int _width;
        int _heigth;

        public ResumableSub_Resize(mpsg06 parent, int width, int height) {
            this.parent = parent;
            _width = width;
            _heigth = height;
        }
    }
}
