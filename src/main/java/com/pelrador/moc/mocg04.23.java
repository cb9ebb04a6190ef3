package com.pelrador.moc;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import erp80.library.erprun;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _mwidth = 0;
public int _mheight = 0;
public erp80.library.erptoolbar _toolbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public String[] _mopennameary = null;
public int _mopennamelen = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
public int _mrefreshtop = 0;
public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
public byte _nofractionation = 0;
public boolean _mnocheckready = false;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
public anywheresoftware.b4a.objects.collections.List _pageflag = null;
public byte[] _pageindex = null;
public byte _m_isedit = 0;
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public anywheresoftware.b4a.objects.collections.List _m_objary = null;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public boolean[] _m_arylog = null;
public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
public String _thewincaption = "";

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
this.parent._mopennameary[_i] = BA.ObjectToString(this.parent._mobject.Get(this.parent._mopennameary[_i]));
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
}
}
