package com.pelrador.ams;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * B4A class that builds its screen inside _mbase: a toolbar with popup menu, one page in a view
 * pager, and a two-button bottom bar.
 */
public class amsg07
extends B4AClass.ImplB4AClass
implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public int _mloadtop = 0;
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _thewincaption = "";
    public PanelWrapper _pn_refresh = null;
    public ImageViewWrapper _iv_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    public byte[] _pageindex = null;
    public byte _m_isedit = (byte)0;
    public List _m_objary = null;
    public Map _mobject = null;
    public String _m_programid = "";
    public List _allrecnid = null;
    /**
     * Element 0 holds positional flags. Character 0 enables the "新建" menu item and character 1
     * enables "打开".
     */
    public String[] _m_arylimit = null;
    /**
     * Repaint fills this from index 1 onward; index 0 is not set there.
     */
    public boolean[] _m_arylog = null;
    public erppublic _erppublic = null;

    /**
     * Resumable state machine for Repaint. Each WaitFor stores the next state and returns, and
     * resume is called again with the awaited result. All steps after state 1 run inside one try
     * block whose catch is state 49.
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit112;
        int limit60;
        int step112;
        int step60;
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
        amsg07 parent;
        erppublic._ftypeparameter _mpara;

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
                            this.state = 50;
                            this.catchState = 49;
                            this.state = 3;
                            break;

                        case 3:
                            //C
                            this.state = 4;
                            this.catchState = 49;
                            _a = "";
                            break;

                        case 4:
                            //if
                            this.state = 7;
                            if (parent._mbase.IsInitialized()) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            //C
                            this.state = 7;
                            parent._mbase.RemoveAllViews();
                            break;

                        case 7:
                            //C
                            this.state = 8;
                            _l1 = 0;
                            // The layout is rebuilt from scratch on every call: toolbar, page
                            // index, load offset and record ids are all reset.
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            parent._pageindex = new byte[1];
                            parent._pageindex[0] = (byte) 0;
                            parent._mloadtop = 0;
                            parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop,
                                    erppublic._freeeditwidth, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(true, "More", "菜单", (byte) 0, "menu1");
                            parent._toolbar1._add(true, "CodeBar", "扫工号", (byte) 0, "ic_scanning_black_24dp");
                            parent._toolbar1._add(true, "New", "新增", (byte) 0, "ic_add_greend_96dp");
                            _mmenuitem = new MenuItemWrapper();
                            // The popup menu is anchored to the "More" toolbar item, so that item
                            // must be added before this line.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            // Only "new" and "open" depend on the user's rights; the rest start disabled
                            _u = false;
                            // _m_arylimit[0] needs at least two characters. A shorter string
                            // throws here, which jumps to the catch state, logs the error and ends
                            // Repaint with only the toolbar added.
                            _u = parent._m_arylimit[0].substring(0, 1).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("新建"),
                                    erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            _u = parent._m_arylimit[0].substring(1, 2).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("打开"),
                                    erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("修改"),
                                    erppublic._getdrawfromxml2(ba, "icon_edit", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("删除"),
                                    erppublic._getdrawfromxml2(ba, "icon_delete", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("审核"),
                                    erppublic._getdrawfromxml2(ba, "icon_approved", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("撤审"),
                                    erppublic._getdrawfromxml2(ba, "icon_unapproved", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("作废"),
                                    erppublic._getdrawfromxml2(ba, "icon_invalid", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("打印"),
                                    erppublic._getdrawfromxml2(ba, "icon_print", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("首页"),
                                    erppublic._getdrawfromxml2(ba, "icon_top", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("尾页"),
                                    erppublic._getdrawfromxml2(ba, "icon_last", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("刷新"),
                                    erppublic._getdrawfromxml2(ba, "icon_refresh", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("保存"),
                                    erppublic._getdrawfromxml2(ba, "icon_save", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("放弃"),
                                    erppublic._getdrawfromxml2(ba, "icon_cancel", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            // Everything added after the toolbar is positioned below its 50dip
                            // height.
                            parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
                            parent._m_isedit = (byte) (127);
                            // _allrecnid restarts with a single entry 0.
                            parent._allrecnid.Initialize();
                            parent._allrecnid.Add(0);
                            _t = 0;
                            _temprs = new Map();
                            _run = new erprun();
                            _run._initialize(ba);
                            // Load the log flags configured for this program
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
                            this.state = 51;
                            return;

                        case 51:
                            //C
                            this.state = 8;
                            _resustr = (String) result[0];
                            break;

                        case 8:
                            //if
                            this.state = 19;
                            // An empty result leaves _m_arylog unchanged.
                            if (_resustr.length() > 0) {
                                this.state = 10;
                            }
                            break;

                        case 10:
                            //C
                            this.state = 11;
                            // Padding with 11 "N" lets the loop below read past the end of a short
                            // stored flag string. For example, "Y" becomes "YNNNNNNNNNNN" (12
                            // characters), so flags 1 to 11 read as not set. This only holds while
                            // _m_arylog has no more than _resustr.length() + 11 entries.
                            _a = _resustr + "NNNNNNNNNNN";
                            break;

                        case 11:
                            //if
                            this.state = 18;
                            // The first flag gates all the others. Unless it is "Y", _m_arylog
                            // keeps whatever values it already had. Index 0 is never written here.
                            if (_a.substring(0, 1).equals("Y")) {
                                this.state = 13;
                            }
                            break;

                        case 13:
                            //C
                            this.state = 14;
                            break;

                        case 14:
                            //for
                            this.state = 17;
                            step60 = 1;
                            limit60 = parent._m_arylog.length - 1;
                            _i = 1;
                            this.state = 52;
                            break;

                        case 52:
                            //C
                            this.state = 17;
                            if ((step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60)) {
                                this.state = 16;
                            }
                            break;

                        case 53:
                            //C
                            this.state = 52;
                            _i = _i + step60;
                            break;

                        case 16:
                            //C
                            this.state = 53;
                            parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                            break;

                        case 17:
                            //C
                            this.state = 18;
                            break;

                        case 18:
                            //C
                            this.state = 19;
                            break;

                        case 19:
                            //if
                            this.state = 22;
                            // The object array is fetched only while _m_objary is uninitialized;
                            // later calls reuse it.
                            if (!parent._m_objary.IsInitialized()) {
                                this.state = 21;
                            }
                            break;

                        case 21:
                            //C
                            this.state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 54;
                            return;

                        case 54:
                            //C
                            this.state = 22;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 22:
                            //C
                            this.state = 23;
                            parent._pagelist.Initialize();
                            // Page height is the space left under the toolbar minus the 50dip
                            // bottom bar. For example, at 2x density with _mheight 1600, 1600 -
                            // 100 - 100 = 1400 pixels.
                            parent._sv = parent._createpage(0,
                                    parent._mheight - parent._mloadtop - Common.DipToCurrent(50), true);
                            // Takes the first two child views of the page's inner panel as _svp
                            // and _svp2. _createpage must therefore have added at least two
                            // panels, in that order.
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
                            // Height of the page area between the toolbar and the bottom bar
                            _i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            parent._mpagecontainer.Initialize(ba);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
                            // Paging is disabled so the user cannot swipe between pages; page
                            // changes have to come from code.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mbase.AddView(parent._mviewpager.getObject(), 0, parent._mloadtop, parent._mwidth, _i);
                            // Bottom bar with two buttons
                            parent._buttombar1.Initialize(ba, "");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            // Each button takes half the width. Top 1 and height 50dip - 1 leave
                            // the first pixel row free for the border line drawn below.
                            _l1 = (int) (parent._mwidth * 0.5);
                            parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
                            // The index passed to _setbuttonbar matches the order in which the
                            // buttons were added to _buttombar1.
                            parent._setbuttonbar(0, "New", true);
                            // Initialize creates a new native button, so the first one stays in
                            // the bar while _but now refers to the second.
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172),
                                    0, 0, 0, -1, Colors.RGB(50, 130, 246));
                            parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(1, "Brow", true);
                            // The top is _mloadtop plus the page height, which equals _mheight -
                            // 50dip, so the bar sits at the bottom edge.
                            parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i,
                                    parent._mwidth, Common.DipToCurrent(50));
                            // Top border line of the bottom bar
                            _canv = new CanvasWrapper();
                            _canv.Initialize(parent._buttombar1.getObject());
                            _canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
                            // Pull-to-refresh indicator, placed above the visible area
                            parent._pn_refresh.Initialize(ba, "");
                            parent._iv_refresh.Initialize(ba, "");
                            // Min and then Max against the same 40dip always yield exactly 40dip,
                            // whatever 5% of the screen height is.
                            parent._mrefreshtop = (int) Common.Min(Common.PerYToCurrent(5.0F, ba), Common.DipToCurrent(40));
                            parent._mrefreshtop = (int) Common.Max(parent._mrefreshtop, Common.DipToCurrent(40));
                            parent._pn_refresh.setElevation(Common.DipToCurrent(10));
                            _codr = new ColorDrawable();
                            // -1 is opaque white in ARGB. The corner radius equals the side
                            // length, giving a rounded indicator.
                            _codr.Initialize(-1, parent._mrefreshtop);
                            parent._pn_refresh.setBackground(_codr.getObject());
                            parent._pn_refresh.AddView(parent._iv_refresh.getObject(), 0, 0,
                                    parent._mrefreshtop, parent._mrefreshtop);
                            // Centred horizontally on the actual width of _mbase and placed two
                            // sizes above the top edge, so it stays off screen until moved.
                            parent._mbase.AddView(parent._pn_refresh.getObject(),
                                    (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0),
                                    -parent._mrefreshtop * 2, parent._mrefreshtop, parent._mrefreshtop);
                            // 100 ms interval. The timer is only initialized here, not enabled.
                            parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
                            break;

                        case 23:
                            //for
                            this.state = 26;
                            // Visits indices 3, 6, 9 and so on, up to and including _mopennamelen.
                            // Each name is replaced with the value _mobject holds under that name;
                            // for example, _mopennamelen 10 touches 3, 6 and 9. _mopennamelen must
                            // be below the array length.
                            step112 = 3;
                            limit112 = parent._mopennamelen;
                            _i = 3;
                            this.state = 55;
                            break;

                        case 55:
                            //C
                            this.state = 26;
                            if ((step112 > 0 && _i <= limit112) || (step112 < 0 && _i >= limit112)) {
                                this.state = 25;
                            }
                            break;

                        case 56:
                            //C
                            this.state = 55;
                            _i = _i + step112;
                            break;

                        case 25:
                            //C
                            this.state = 56;
                            parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
                            break;

                        case 26:
                            //C
                            this.state = 27;
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP", ""));
                            this.state = 57;
                            return;

                        case 57:
                            //C
                            this.state = 27;
                            _listrs = (List) result[0];
                            break;

                        case 27:
                            //if
                            this.state = 30;
                            // Only the entry at index 1 is read, so a list with one entry or none
                            // leaves _temprs as an empty Map.
                            if (_listrs.getSize() > 1) {
                                this.state = 29;
                            }
                            break;

                        case 29:
                            //C
                            this.state = 30;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            break;

                        case 30:
                            //if
                            this.state = 47;
                            // Optional start parameters. Para1 "9" browses with Para3 and Para4
                            // joined by a tab as the first argument. "1" and "2" do nothing. Any
                            // other non-empty value passes Para3 and Para4 separately. An empty
                            // Para1 skips browsing.
                            if (_mpara.IsInitialized) {
                                this.state = 32;
                            }
                            break;

                        case 32:
                            //C
                            this.state = 33;
                            break;

                        case 33:
                            //if
                            this.state = 46;
                            if (_mpara.Para1.length() > 0) {
                                this.state = 35;
                            }
                            break;

                        case 35:
                            //C
                            this.state = 36;
                            break;

                        case 36:
                            //select
                            this.state = 45;
                            switch (BA.switchObjectToInt(_mpara.Para1, "9", "1", "2")) {
                                case 0: {
                                    this.state = 38;
                                    break;
                                }
                                case 1: {
                                    this.state = 40;
                                    break;
                                }
                                case 2: {
                                    this.state = 42;
                                    break;
                                }
                                default: {
                                    this.state = 44;
                                    break;
                                }
                            }
                            break;

                        case 38:
                            //C
                            this.state = 45;
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
                            this.state = 58;
                            return;

                        case 58:
                            //C
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;

                        case 40:
                            //C
                            this.state = 45;
                            break;

                        case 42:
                            //C
                            this.state = 45;
                            break;

                        case 44:
                            //C
                            this.state = 45;
                            Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
                            this.state = 59;
                            return;

                        case 59:
                            //C
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;

                        case 45:
                            //C
                            this.state = 46;
                            break;

                        case 46:
                            //C
                            this.state = 47;
                            break;

                        case 47:
                            //C
                            this.state = 50;
                            break;

                        // Catch target for every step from state 3 to 47. The exception is logged
                        // and the sub ends without running the remaining layout steps; it is not
                        // rethrown to the caller.
                        case 49:
                            //C
                            this.state = 50;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 50:
                            //C
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e0) {
                    // catchState 0 means execution is outside the try block, so the exception
                    // propagates. Otherwise the next pass of the loop runs the catch state.
                    if (this.catchState == 0) {
                        throw e0;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e0);
                }
            }
        }
    }
}
