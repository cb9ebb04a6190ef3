package com.pelrador.inv;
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
 * Window class whose Repaint rebuilds the whole layout: a toolbar with a popup menu, a single-page
 * view pager, a two-button bottom bar and a hidden refresh indicator.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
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
    public byte _m_isedit = 0;
    public List _m_objary = null;
    public Map _mobject = null;
    public String _m_programid = "";
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public erppublic _erppublic = null;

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
                            parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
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
    }
}
