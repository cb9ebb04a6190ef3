package com.pelrador.sfc;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class sfcg11 extends B4AClass.ImplB4AClass  implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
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
    public int _packagenolen = 0;
    public ButtonWrapper _mtagbut6 = null;
    public boolean _mjustprint = false;
    public double _paa076 = 0.0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

 /**
  * Resumable state machine behind Repaint: it rebuilds the whole screen from scratch. Each Wait
  * For sets the state to resume at, returns, and is re-entered with the awaited value in
  * result[0].
  */
 public static class ResumableSub_Repaint extends BA.ResumableSub {
       int limit120;
       int limit68;
       int step120;
       int step68;
       String flagText = "";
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
       RuntimePermissions _rp = null;
       boolean _result = false;
       sfcg11 parent;
       erppublic._ftypeparameter _mpara;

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
this.state = 75;
// From here on any exception jumps to state 74, which logs it and ends the sub. Screen parts not
// yet built stay missing.
this.catchState = 74;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 74;
flagText = "";
if (true) break;

case 4:
//if
this.state = 7;
if (parent._mbase.IsInitialized()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
// Clearing first lets Repaint run again without stacking a second toolbar, pager and button bar on
// top of the old ones.
parent._mbase.RemoveAllViews();
if (true) break;

case 7:
this.state = 8;
_l1 = 0;
parent._toolbar1._initialize(ba, parent, "ToolBar1");
// The page index is reset to a single page 0, matching the one page built below.
parent._pageindex = new byte[1];
parent._pageindex[0] = (byte) 0;
parent._mloadtop = 0;
parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop, erppublic._freeeditwidth, Common.DipToCurrent(50));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
parent._toolbar1._add(true, "More", "菜单", (byte) 0, "menu1");
parent._toolbar1._add(true, "CodeBar", "扫码", (byte) 0, "ic_scanning_black_24dp");
parent._toolbar1._add(true, "New", "新增", (byte) 0, "ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
// The popup menu is anchored to the "More" item, so that item must already be added to the
// toolbar.
parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
_u = false;
// Character 0 of the first limit string enables New and character 1 enables Open. The string needs
// at least two characters, or substring throws into the catch state.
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
_mmenuitem = parent._toolmenu1.AddMenuItem(13, BA.ObjectToCharSequence("创建并打印吊牌"), erppublic._getdrawfromxml2(ba, "icon_printer", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(14, BA.ObjectToCharSequence("更新信息"), erppublic._getdrawfromxml2(ba, "erp80_mocg04", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(15, BA.ObjectToCharSequence("吊牌统计"), erppublic._getdrawfromxml2(ba, "erp80_sfct07", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(16, BA.ObjectToCharSequence("生产进度"), erppublic._getdrawfromxml2(ba, "erp80_sfcg07", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
// The content area starts below the 50dip toolbar. Later heights are measured from this offset.
parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
parent._m_isedit = (byte) 127;
parent._allrecnid.Initialize();
parent._allrecnid.Add(0);
_t = 0;
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
// Query parameters are passed as one string with each value prefixed by a tab, which fills @0
// here.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
this.state = 76;
return;
case 76:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
//if
this.state = 19;
// An empty result leaves m_arylog untouched.
if (_resustr.length() > 0) {
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
// Padding with eleven "N" keeps substring in range when m_arylog is longer than the returned
// flags. For example, "Y" becomes twelve characters, enough for indices up to 11. Missing
// positions read as off.
flagText = _resustr + "NNNNNNNNNNN";
if (true) break;

case 11:
//if
this.state = 18;
// Character 0 acts as a master switch. Only when it is "Y" are positions 1 to length-1 copied, and
// entry 0 of m_arylog is never set here.
if (flagText.substring(0, 1).equals("Y")) {
this.state = 13;
}
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//for
this.state = 17;
this.step68 = 1;
this.limit68 = parent._m_arylog.length - 1;
_i = 1;
this.state = 77;
if (true) break;

case 77:
this.state = 17;
if ((step68 > 0 && _i <= limit68) || (step68 < 0 && _i >= limit68)) this.state = 16;
if (true) break;

case 78:
this.state = 77;
_i += step68;
if (true) break;

case 16:
this.state = 78;
parent._m_arylog[_i] = flagText.substring(_i, _i + 1).equals("Y");
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
//if
this.state = 22;
// The object list is fetched only once. Later repaints reuse it.
if (!parent._m_objary.IsInitialized()) {
this.state = 21;
}
if (true) break;

case 21:
this.state = 22;
Common.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 79;
return;
case 79:
this.state = 22;
_resuboolean = (Boolean) result[0];
if (true) break;

case 22:
this.state = 23;
parent._pagelist.Initialize();
// Page height is the space between the toolbar and the 50dip bottom bar. With mheight 800 px and
// 50dip = 50 px, that is 800 - 50 - 50 = 700.
parent._sv = parent._createpage(0, parent._mheight - parent._mloadtop - Common.DipToCurrent(50), true);
// The page panel must hold at least two child views. Views 0 and 1 become svp and svp2.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
parent._pagelist.Add(parent._sv.getObject());
parent._pagetitle.Initialize();
parent._pagetitle.Add("0");
parent._pagelimit.Initialize();
parent._pagelimit.Add(0);
parent._pageflag.Initialize();
parent._pageflag.Add(0);
_i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
// Swiping is off, so the single page can only be changed from code.
parent._mviewpager.setPagingEnabled(false);
parent._mbase.AddView(parent._mviewpager.getObject(), 0, parent._mloadtop, parent._mwidth, _i);
parent._buttombar1.Initialize(ba, "");
_but = new ButtonWrapper();
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize(erppublic._fontzoom * 19.0F);
// Two buttons share the bar at half width each. They start 1 px down and are 1 px shorter, which
// leaves row 0 free for the separator line.
_l1 = (int) (parent._mwidth * 0.5);
parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
parent._setbuttonbar(0, "New", true);
// Initializing again creates a second button in the same wrapper. The first one stays in the bar.
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize(erppublic._fontzoom * 19.0F);
erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), Colors.Transparent, Colors.Transparent, Colors.Transparent, Colors.White, Colors.RGB(50, 130, 246));
parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
parent._setbuttonbar(1, "Brow", true);
parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i, parent._mwidth, Common.DipToCurrent(50));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
parent._pn_refresh.Initialize(ba, "");
parent._iv_refresh.Initialize(ba, "");
// Min followed by Max against the same 40dip always leaves mrefreshtop at 40dip.
parent._mrefreshtop = (int) Common.Min(Common.PerYToCurrent(5.0F, ba), Common.DipToCurrent(40));
parent._mrefreshtop = (int) Common.Max(parent._mrefreshtop, Common.DipToCurrent(40));
parent._pn_refresh.setElevation(Common.DipToCurrent(10));
_codr = new ColorDrawable();
// A corner radius equal to the side length draws the panel as a circle.
_codr.Initialize(Colors.White, parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView(parent._iv_refresh.getObject(), 0, 0, parent._mrefreshtop, parent._mrefreshtop);
// the refresh indicator starts hidden above the top edge
parent._mbase.AddView(parent._pn_refresh.getObject(), (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0), -parent._mrefreshtop * 2, parent._mrefreshtop, parent._mrefreshtop);
// The timer ticks every 100 ms. It is only set up here, not enabled.
parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
if (true) break;

case 23:
//for
this.state = 26;
// Starting at 3 with step 3 up to mopennamelen inclusive, every third entry's field name is
// replaced by its value from mobject. For mopennamelen 9, that covers 3, 6 and 9. The array must
// be longer than mopennamelen.
this.step120 = 3;
this.limit120 = parent._mopennamelen;
_i = 3;
this.state = 80;
if (true) break;

case 80:
this.state = 26;
if ((step120 > 0 && _i <= limit120) || (step120 < 0 && _i >= limit120)) this.state = 25;
if (true) break;

case 81:
this.state = 80;
_i += step120;
if (true) break;

case 25:
this.state = 81;
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
if (true) break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT AA076 FROM CMSAA", ""));
this.state = 82;
return;
case 82:
this.state = 27;
_listrs = (List) result[0];
if (true) break;

case 27:
//if
this.state = 32;
// Data rows start at index 1, so a size of 1 or less means no value and AA076 falls back to 0.
if (_listrs.getSize() > 1) {
this.state = 29;
} else {
this.state = 31;
}
if (true) break;

case 29:
this.state = 32;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
parent._paa076 = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
if (true) break;

case 31:
this.state = 32;
parent._paa076 = 0.0;
if (true) break;

case 32:
this.state = 33;
// Two tab-prefixed values fill @0 and @1.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TT006 FROM SYSTT WHERE TT001=@0 AND TT003=@1", "\t" + "SFCLP" + "\t" + "LP003"));
this.state = 83;
return;
case 83:
this.state = 33;
_listrs = (List) result[0];
if (true) break;

case 33:
//if
this.state = 36;
if (_listrs.getSize() > 1) {
this.state = 35;
}
if (true) break;

case 35:
this.state = 36;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
parent._packagenolen = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
if (true) break;

case 36:
//if
this.state = 39;
// The package number length never drops below 3. This also covers the case where the query
// returned no row.
if (parent._packagenolen < 3) {
this.state = 38;
}
if (true) break;

case 38:
this.state = 39;
parent._packagenolen = 3;
if (true) break;

case 39:
//if
this.state = 72;
// Optional startup action chosen by Para1. "9" browses with Para3 and Para4 joined by a tab. "1"
// does nothing. "2" browses, shows tags and may print Para5. Any other value browses with Para3
// and Para4.
if (_mpara.IsInitialized) {
this.state = 41;
}
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
//if
this.state = 71;
if (_mpara.Para1.length() > 0) {
this.state = 44;
}
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
//if
this.state = 70;
if (_mpara.Para1.equals("9")) {
this.state = 47;
} else if (_mpara.Para1.equals("1")) {
this.state = 49;
} else if (_mpara.Para1.equals("2")) {
this.state = 51;
} else {
this.state = 69;
}
if (true) break;

case 47:
this.state = 70;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
this.state = 84;
return;
case 84:
this.state = 70;
_resu = (Boolean) result[0];
if (true) break;

case 49:
this.state = 70;
if (true) break;

case 51:
this.state = 52;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
this.state = 85;
return;
case 85:
this.state = 52;
_resu = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._tagshow("", "", "", "", "cmdPrint"));
this.state = 86;
return;
case 86:
this.state = 52;
_resuboolean = (Boolean) result[0];
if (true) break;

case 52:
//if
this.state = 67;
if (_mpara.Para5.length() > 0) {
this.state = 54;
}
if (true) break;

case 54:
this.state = 55;
// Set before printing, so the handlers that run during connect and print can see that this is a
// print-only run.
parent._mjustprint = true;
if (true) break;

case 55:
//if
this.state = 62;
// A disabled tag button triggers a permission request and a printer connect first. If the button
// is enabled, printing goes straight ahead.
if (!parent._mtagbut6.getEnabled()) {
this.state = 57;
}
if (true) break;

case 57:
this.state = 58;
_rp = new RuntimePermissions();
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Permissions", "android.permission.ACCESS_COARSE_LOCATION"));
this.state = 87;
return;
case 87:
this.state = 58;
_result = (Boolean) result[0];
if (true) break;

case 58:
//if
this.state = 61;
if (!_result) {
this.state = 60;
}
if (true) break;

case 60:
// without the permission the sub ends after the message
this.state = 61;
parent._merp._msgboxasync2("缺少蓝牙权限", "提示");
return;

case 61:
this.state = 62;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ConnectPrint", parent));
this.state = 88;
return;
case 88:
this.state = 62;
_resuboolean = (Boolean) result[0];
if (true) break;

case 62:
this.state = 63;
// The print waits for completion before the screen is closed below.
Common.WaitFor("complete", ba, this, parent._tagprint2(_mpara.Para5));
this.state = 89;
return;
case 89:
this.state = 63;
_resuboolean = (Boolean) result[0];
if (true) break;

case 63:
//if
this.state = 66;
// Sending ToolBar/Back closes the screen after printing. It is only sent when the owner has a
// two-parameter _Click handler, and it is not awaited.
if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
this.state = 65;
}
if (true) break;

case 65:
this.state = 66;
Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 70;
if (true) break;

case 69:
this.state = 70;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
this.state = 90;
return;
case 90:
this.state = 70;
_resu = (Boolean) result[0];
if (true) break;

case 70:
this.state = 71;
if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
this.state = 75;
if (true) break;

case 74:
//catch
this.state = 75;
this.catchState = 0;
// Errors are logged and swallowed. The caller is not told that Repaint stopped early.
erppublic._logerror2(ba, Common.LastException(ba));
if (true) break;

case 75:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
         } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates to the caller.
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
}
