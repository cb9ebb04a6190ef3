package com.pelrador.ams;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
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

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
    public long _m_utcdifference = 0L;
    public erppublic _erppublic = null;

    public static class ResumableSub_Repaint extends BA.ResumableSub {
        public ResumableSub_Repaint(amsg05 parent, erppublic._ftypeparameter _mpara) {
            this.parent = parent;
            this._mpara = _mpara;
        }
        amsg05 parent;
        erppublic._ftypeparameter _mpara;

        int limit110;
        int limit58;
        int step110;
        int step58;
        String _a = "";
        int _l1 = 0;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        ColorDrawable _codr = null;
        StringBuilderWrapper _sb = null;
        boolean _resu = false;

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
                            // errors from here on are logged in state 49
                            this.state = 50;
                            this.catchState = 49;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 49;
                            _a = "";
                            break;
                        case 4:
                            this.state = 7;
                            if (parent._mbase.IsInitialized()) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            // Clearing the base first lets Repaint be called repeatedly without
                            // stacking duplicate views.
                            parent._mbase.RemoveAllViews();
                            break;
                        case 7:
                            this.state = 8;
                            _l1 = 0;
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            // The page index is reset to a single zero byte before the pages are
                            // rebuilt.
                            parent._pageindex = new byte[1];
                            parent._pageindex[0] = 0;
                            parent._mloadtop = 0;
                            // The toolbar width comes from erppublic._freeeditwidth, not from this
                            // view's _mwidth.
                            parent._mbase.AddView((View) (parent._toolbar1._getbase().getObject()), 0, parent._mloadtop,
                                    erppublic._freeeditwidth, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(Common.False, "Back", "\u8fd4\u56de", (byte) (0), "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(Common.True, "More", "\u83dc\u5355", (byte) (0), "menu1");
                            parent._toolbar1._add(Common.True, "CodeBar", "\u626b\u5de5\u53f7", (byte) (0), "ic_scanning_black_24dp");
                            parent._toolbar1._add(Common.True, "New", "\u65b0\u589e", (byte) (0), "ic_add_greend_96dp");
                            _mmenuitem = new MenuItemWrapper();
                            // The popup menu is anchored to the toolbar's "More" item, so it must
                            // be initialised after that item is added.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            _u = false;
                            // Characters 0 and 1 of _m_arylimit[0] enable New and Open. A string
                            // shorter than two characters throws here, and the exception ends up
                            // in the logging state 49.
                            _u = parent._m_arylimit[0].substring(0, 1).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("\u65b0\u5efa"),
                                    erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            _u = parent._m_arylimit[0].substring(1, 2).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("\u6253\u5f00"),
                                    erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            // Items 2 to 12 are created disabled on every repaint, and items 4 to
                            // 6 are also hidden.
                            _mmenuitem = parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("\u4fee\u6539"),
                                    erppublic._getdrawfromxml2(ba, "icon_edit", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("\u5220\u9664"),
                                    erppublic._getdrawfromxml2(ba, "icon_delete", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("\u5ba1\u6838"),
                                    erppublic._getdrawfromxml2(ba, "icon_approved", Common.False, 48, 48).getObject());
                            _mmenuitem.setVisible(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("\u64a4\u5ba1"),
                                    erppublic._getdrawfromxml2(ba, "icon_unapproved", Common.False, 48, 48).getObject());
                            _mmenuitem.setVisible(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("\u4f5c\u5e9f"),
                                    erppublic._getdrawfromxml2(ba, "icon_invalid", Common.False, 48, 48).getObject());
                            _mmenuitem.setVisible(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("\u6253\u5370"),
                                    erppublic._getdrawfromxml2(ba, "icon_print", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("\u9996\u9875"),
                                    erppublic._getdrawfromxml2(ba, "icon_top", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("\u5c3e\u9875"),
                                    erppublic._getdrawfromxml2(ba, "icon_last", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("\u5237\u65b0"),
                                    erppublic._getdrawfromxml2(ba, "icon_refresh", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("\u4fdd\u5b58"),
                                    erppublic._getdrawfromxml2(ba, "icon_save", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("\u653e\u5f03"),
                                    erppublic._getdrawfromxml2(ba, "icon_cancel", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            // _mloadtop moves past the 50dip toolbar, so every later view is
                            // placed below it.
                            parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
                            parent._m_isedit = (byte) (127);
                            parent._allrecnid.Initialize();
                            // After each repaint _allrecnid holds exactly one entry, 0.
                            parent._allrecnid.Add((Object) (0));
                            _run = new erprun();
                            _run._initialize(ba);
                            // read the window's log flags
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) (1),
                                    "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
                            // resume returns here and is re-entered with the query result in
                            // result[0]. Any local state needed afterwards must live in fields,
                            // not Java locals.
                            this.state = 51;
                            return;
                        case 51:
                            this.state = 8;
                            _resustr = (String) result[0];
                            break;
                        case 8:
                            this.state = 19;
                            // An empty query result skips the flag parsing entirely and leaves
                            // _m_arylog unchanged.
                            if (_resustr.length() > 0) {
                                this.state = 10;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            // Eleven "N"s are appended so that a flag string shorter than the log
                            // array still reads as "N" at the missing positions instead of
                            // throwing. For example, a result of "YY" becomes "YYNNNNNNNNNNN", so
                            // flag 1 is Y and flags 2 to 12 are N.
                            _a = _resustr + "NNNNNNNNNNN";
                            break;
                        case 11:
                            this.state = 18;
                            // The first character is a master switch. If it is not "Y", no
                            // per-item flag is read and _m_arylog keeps whatever it held before.
                            if (_a.substring(0, 1).equals("Y")) {
                                this.state = 13;
                            }
                            break;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = 17;
                            step58 = 1;
                            // Index 0 of _m_arylog is never written here. Only positions 1 to
                            // length-1 are copied from the flag string.
                            limit58 = parent._m_arylog.length - 1;
                            _i = 1;
                            this.state = 52;
                            break;
                        case 52:
                            this.state = 17;
                            if ((step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58)) {
                                this.state = 16;
                            }
                            break;
                        case 53:
                            this.state = 52;
                            _i = _i + step58;
                            break;
                        case 16:
                            this.state = 53;
                            parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                            break;
                        case 17:
                            this.state = 18;
                            break;
                        case 18:
                            this.state = 19;
                            break;
                        case 19:
                            this.state = 22;
                            // The object list is fetched only once. Later repaints reuse the
                            // already initialised list.
                            if (!parent._m_objary.IsInitialized()) {
                                this.state = 21;
                            }
                            break;
                        case 21:
                            this.state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 54;
                            return;
                        case 54:
                            this.state = 22;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 22:
                            this.state = 23;
                            parent._pagelist.Initialize();
                            // The page height leaves room for the 50dip bottom bar. For example,
                            // with mheight 1000px, a 50px toolbar offset and a 50px bar, the page
                            // is 900px.
                            parent._sv = parent._createpage(0, parent._mheight - parent._mloadtop - Common.DipToCurrent(50), Common.True);
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) (parent._sv.getPanel().GetView(0).getObject()));
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) (parent._sv.getPanel().GetView(1).getObject()));
                            parent._pagelist.Add((Object) (parent._sv.getObject()));
                            parent._pagetitle.Initialize();
                            // _pagetitle, _pagelimit and _pageflag run parallel to _pagelist, one
                            // entry per page. They all start with a single entry for page 0.
                            parent._pagetitle.Add((Object) ("0"));
                            parent._pagelimit.Initialize();
                            parent._pagelimit.Add((Object) (0));
                            parent._pageflag.Initialize();
                            parent._pageflag.Add((Object) (0));
                            // The same height is reused for the view pager, and as the top offset
                            // of the bottom bar further down.
                            _i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            parent._mpagecontainer.Initialize(ba);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
                            // Swiping between pages is turned off, so pages change only from code.
                            parent._mviewpager.setPagingEnabled(Common.False);
                            parent._mbase.AddView((View) (parent._mviewpager.getObject()), 0, parent._mloadtop, parent._mwidth, _i);
                            parent._buttombar1.Initialize(ba, "");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            // two buttons, each half the width
                            _l1 = (int) (parent._mwidth * 0.5);
                            // Starting at y = 1 with height reduced by 1 keeps the top pixel row
                            // free for the divider line drawn below.
                            parent._buttombar1.AddView((View) (_but.getObject()), 0, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(0, "New", Common.True);
                            // Re-initialising the wrapper creates a new native button. The first
                            // button stays in the bar, and the tint list below applies only to
                            // this second one.
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), 0, 0, 0,
                                    Colors.White, Colors.RGB(50, 130, 246));
                            // The second button starts at x = _l1. With an odd width such as 721,
                            // both halves are 360 and the last pixel column stays uncovered.
                            parent._buttombar1.AddView((View) (_but.getObject()), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(1, "Brow", Common.True);
                            parent._mbase.AddView((View) (parent._buttombar1.getObject()), 0, parent._mloadtop + _i, parent._mwidth,
                                    Common.DipToCurrent(50));
                            _canv = new CanvasWrapper();
                            _canv.Initialize((View) (parent._buttombar1.getObject()));
                            // A 1px light line across the top of the bottom bar separates it from
                            // the pages above.
                            _canv.DrawLine(0.0F, 0.0F, (float) (parent._mwidth), 0.0F, Colors.RGB(237, 237, 237), 1.0F);
                            parent._pn_refresh.Initialize(ba, "");
                            parent._iv_refresh.Initialize(ba, "");
                            parent._mrefreshtop = (int) (Common.Min(erppublic._freeeditheight * 0.05, Common.DipToCurrent(40)));
                            parent._mrefreshtop = (int) (Common.Max(parent._mrefreshtop, Common.DipToCurrent(40)));
                            parent._pn_refresh.setElevation((float) (Common.DipToCurrent(10)));
                            _codr = new ColorDrawable();
                            // The corner radius equals the side length, so the small refresh panel
                            // is drawn rounded.
                            _codr.Initialize(Colors.White, parent._mrefreshtop);
                            parent._pn_refresh.setBackground(_codr.getObject());
                            parent._pn_refresh.AddView((View) (parent._iv_refresh.getObject()), 0, 0, parent._mrefreshtop,
                                    parent._mrefreshtop);
                            // refresh indicator starts hidden above the top edge
                            parent._mbase.AddView((View) (parent._pn_refresh.getObject()),
                                    (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0), -parent._mrefreshtop * 2,
                                    parent._mrefreshtop, parent._mrefreshtop);
                            // The timer is only initialised here, and a B4A timer starts disabled.
                            // The refresh animation therefore does not run until it is enabled
                            // elsewhere.
                            parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
                            break;
                        case 23:
                            this.state = 26;
                            // Every third entry from index 3 up to and including _mopennamelen is
                            // rewritten. The array must therefore have more than _mopennamelen
                            // elements.
                            step110 = 3;
                            limit110 = parent._mopennamelen;
                            _i = 3;
                            this.state = 55;
                            break;
                        case 55:
                            this.state = 26;
                            if ((step110 > 0 && _i <= limit110) || (step110 < 0 && _i >= limit110)) {
                                this.state = 25;
                            }
                            break;
                        case 56:
                            this.state = 55;
                            _i = _i + step110;
                            break;
                        case 25:
                            this.state = 56;
                            // Entries are replaced in place by their looked-up values. A second
                            // repaint therefore uses the replaced values as keys.
                            parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object) (parent._mopennameary[_i])));
                            break;
                        case 26:
                            this.state = 27;
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            // A fixed reference timestamp is sent to the server, and the same text
                            // is parsed locally below. The offset is the gap between the two
                            // results.
                            _sb.Append("\t").Append("2021-01-01 00:00:00");
                            Common.WaitFor("complete", ba, this,
                                    _run._asp3(BA.NumberToString(2), "ErpPublic", "TimeStampFromDate", _sb.ToString()));
                            this.state = 57;
                            return;
                        case 57:
                            this.state = 27;
                            _resustr = (String) result[0];
                            parent._m_utcdifference = (long) Double.parseDouble(erppublic._val(ba, _resustr));
                            break;
                        case 27:
                            this.state = 30;
                            // A zero server result means the conversion failed or returned
                            // nothing. In that case no offset is computed and _m_utcdifference
                            // stays 0.
                            if (parent._m_utcdifference != 0L) {
                                this.state = 29;
                            }
                            break;
                        case 29:
                            this.state = 30;
                            // difference between the server's timestamp and the local one, in seconds
                            DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
                            // DateParse returns milliseconds and the server value is treated as
                            // seconds, so the local value is divided by 1000 first. For example,
                            // 1609459200 from the server minus 1609430400000 / 1000 gives an
                            // offset of 28800 seconds.
                            parent._m_utcdifference = (long) (parent._m_utcdifference
                                    - DateTime.DateParse("2021-01-01 00:00:00") / 1000.0);
                            break;
                        case 30:
                            this.state = 47;
                            // Para1 chooses the initial action. "9" browses with Para3 and Para4
                            // joined by a tab. "1" and "2" do nothing. Any other non-empty value
                            // browses with Para3 and Para4 passed separately. An empty Para1 does
                            // nothing.
                            if (_mpara.IsInitialized) {
                                this.state = 32;
                            }
                            break;
                        case 32:
                            this.state = 33;
                            break;
                        case 33:
                            this.state = 46;
                            if (_mpara.Para1.length() > 0) {
                                this.state = 35;
                            }
                            break;
                        case 35:
                            this.state = 36;
                            break;
                        case 36:
                            this.state = 45;
                            if (_mpara.Para1.equals("9")) {
                                this.state = 38;
                            } else if (_mpara.Para1.equals("1")) {
                                this.state = 40;
                            } else if (_mpara.Para1.equals("2")) {
                                this.state = 42;
                            } else {
                                this.state = 44;
                            }
                            break;
                        case 38:
                            this.state = 45;
                            Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", Common.False));
                            this.state = 58;
                            return;
                        case 58:
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;
                        case 40:
                            this.state = 45;
                            break;
                        case 42:
                            this.state = 45;
                            break;
                        case 44:
                            this.state = 45;
                            Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, Common.False));
                            this.state = 59;
                            return;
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
                        case 49:
                            this.state = 50;
                            this.catchState = 0;
                            // catchState is cleared before logging so that an exception thrown
                            // while logging is not caught again and looped.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 50:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 there is no handler left, so the exception propagates out
                    // of resume. This covers failures inside the logging state itself.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Jumping to catchState continues the state machine in state 49. That state
                    // logs the error and then finishes in state 50.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
