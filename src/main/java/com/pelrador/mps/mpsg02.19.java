package com.pelrador.mps;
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

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
		public anywheresoftware.b4a.keywords.Common __c = null;
		public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
		public int _mwidth = 0;
		public int _mheight = 0;
		public erp80.library.erptoolbar _toolbar1 = null;
		public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
		public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
		public int _mloadtop = 0;
		public String[] _mopennameary = null;
		public int _mopennamelen = 0;
		public String _thewincaption = "";
		public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
		public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
		public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
		public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
		public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
		public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
		public int _mrefreshtop = 0;
		public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
		public de.amberhome.viewpager.AHViewPager _mviewpager = null;
		public anywheresoftware.b4a.objects.collections.List _pagelist = null;
		public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
		public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
		public anywheresoftware.b4a.objects.collections.List _pageflag = null;
		public byte[] _pageindex = null;
		public byte _m_isedit = 0;
		public anywheresoftware.b4a.objects.collections.List _m_objary = null;
		public anywheresoftware.b4a.objects.collections.Map _mobject = null;
		public String _m_programid = "";
		public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
		public String[] _m_arylimit = null;
		public boolean[] _m_arylog = null;
		public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Resumable state machine behind Repaint. Each WaitFor stores the next state and returns, and the
 * awaited call's value arrives in result[0] when resume runs again. Reaching state -1 ends it.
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
mpsg02 parent;
erppublic._ftypeparameter _mpara;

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
this.state = 50;
// While catchState is 49, any exception in the body jumps to state 49. There it is logged through
// _logerror2 instead of thrown, so a failure leaves the screen only partly built.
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
// Clearing first lets Repaint run again without stacking a second toolbar, pager and bottom bar on
// top of the old ones.
parent._mbase.RemoveAllViews();
break;
case 7:
this.state = 8;
_l1 = 0;
parent._toolbar1._initialize(ba, parent, "ToolBar1");
parent._pageindex = new byte[1];
parent._pageindex[0] = (byte) 0;
parent._mloadtop = 0;
parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop, erppublic._freeeditwidth, Common.DipToCurrent(50));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(false, "Back", "\u8fd4\u56de", (byte) 0, "ic_arrow_back_white_24dp");
parent._toolbar1._add(true, "More", "\u83dc\u5355", (byte) 0, "menu1");
parent._toolbar1._add(true, "CodeBar", "\u626b\u5de5\u53f7", (byte) 0, "ic_scanning_black_24dp");
parent._toolbar1._add(true, "New", "\u65b0\u589e", (byte) 0, "ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
// first two menu items follow the program's permission flags
_u = false;
// _m_arylimit[0] needs at least two characters. A shorter string throws here and ends Repaint
// through the error handler.
_u = parent._m_arylimit[0].substring(0, 1).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("\u65b0\u5efa"), erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
_mmenuitem.setEnabled(_u);
_u = parent._m_arylimit[0].substring(1, 2).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("\u6253\u5f00"), erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
_mmenuitem.setEnabled(_u);
// Items 2 to 12 are always added disabled, whatever the permission flags say.
_mmenuitem = parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("\u4fee\u6539"), erppublic._getdrawfromxml2(ba, "icon_edit", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("\u5220\u9664"), erppublic._getdrawfromxml2(ba, "icon_delete", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("\u5ba1\u6838"), erppublic._getdrawfromxml2(ba, "icon_approved", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("\u64a4\u5ba1"), erppublic._getdrawfromxml2(ba, "icon_unapproved", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("\u4f5c\u5e9f"), erppublic._getdrawfromxml2(ba, "icon_invalid", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("\u6253\u5370"), erppublic._getdrawfromxml2(ba, "icon_print", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("\u9996\u9875"), erppublic._getdrawfromxml2(ba, "icon_top", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("\u5c3e\u9875"), erppublic._getdrawfromxml2(ba, "icon_last", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("\u5237\u65b0"), erppublic._getdrawfromxml2(ba, "icon_refresh", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("\u4fdd\u5b58"), erppublic._getdrawfromxml2(ba, "icon_save", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("\u653e\u5f03"), erppublic._getdrawfromxml2(ba, "icon_cancel", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
// Views added after this point start below the 50dip toolbar.
parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
parent._m_isedit = (byte) 127;
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object) (0));
_t = 0;
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
// resumes in state 51 with the program's flag string
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
this.state = 51;
return;
case 8:
this.state = 19;
// An empty query result skips the whole block and leaves _m_arylog as it was.
if (_resustr.length() > 0) {
this.state = 10;
}
break;
case 10:
this.state = 11;
// The eleven N's pad a short flag string so single-character reads stay in range. For example, "Y"
// becomes 12 characters, and indices 1 to 11 read as N. This holds only while _m_arylog.length is
// at most the result length plus 11.
_a = _resustr + "NNNNNNNNNNN";
break;
case 11:
this.state = 18;
// Only a leading Y copies the flags. Any other first character leaves _m_arylog unchanged.
if (_a.substring(0, 1).equals("Y")) {
this.state = 13;
}
break;
case 13:
this.state = 14;
break;
case 14:
this.state = 17;
this.step60 = 1;
// The loop covers indices 1 to length-1. Index 0 of _m_arylog is never written here.
this.limit60 = parent._m_arylog.length - 1;
_i = 1;
this.state = 52;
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
if (!parent._m_objary.IsInitialized()) {
this.state = 21;
}
break;
case 21:
this.state = 22;
// The object list is loaded only once. Later repaints reuse it.
Common.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 54;
return;
case 22:
this.state = 23;
parent._pagelist.Initialize();
// The page height leaves 50dip for the bottom bar. With 800px total height and a 50px toolbar, the
// pager gets 700px.
parent._sv = parent._createpage(0, parent._mheight - parent._mloadtop - Common.DipToCurrent(50), true);
// The first two children of the page panel must be ViewGroups, or these casts throw.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
parent._pagelist.Add((Object) (parent._sv.getObject()));
parent._pagetitle.Initialize();
parent._pagetitle.Add((Object) ("0"));
parent._pagelimit.Initialize();
parent._pagelimit.Add((Object) (0));
parent._pageflag.Initialize();
parent._pageflag.Add((Object) (0));
// _i holds the pager height until the bottom bar is placed at 247. After that it is reused as a
// loop counter.
_i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
parent._mviewpager.setPagingEnabled(false);
parent._mbase.AddView(parent._mviewpager.getObject(), 0, parent._mloadtop, parent._mwidth, _i);
// bottom bar with two half-width buttons
parent._buttombar1.Initialize(ba, "");
_but = new ButtonWrapper();
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize((float) (erppublic._fontzoom * 19.0F));
// Half the width is truncated. With a width of 1081 both buttons are 540 wide, so the last pixel
// stays uncovered.
_l1 = (int) (parent._mwidth * 0.5);
// Starting at y=1 with height 50dip-1 leaves the top pixel free for the divider line drawn below.
parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
parent._setbuttonbar(0, "New", true);
// Reinitializing the wrapper makes the second button. The first one stays in the bar.
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize((float) (erppublic._fontzoom * 19.0F));
erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), 0, 0, 0, -1, Colors.RGB(50, 130, 246));
parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
parent._setbuttonbar(1, "Brow", true);
parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i, parent._mwidth, Common.DipToCurrent(50));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
// pull-to-refresh indicator, placed above the visible area
parent._pn_refresh.Initialize(ba, "");
parent._iv_refresh.Initialize(ba, "");
parent._mrefreshtop = (int) Common.Min(Common.PerYToCurrent(5.0F, ba), Common.DipToCurrent(40));
// Min and then Max against the same 40dip bound always leave _mrefreshtop at exactly 40dip.
parent._mrefreshtop = (int) Common.Max(parent._mrefreshtop, Common.DipToCurrent(40));
parent._pn_refresh.setElevation(Common.DipToCurrent(10));
_codr = new ColorDrawable();
// white background, corner radius equal to the indicator size
_codr.Initialize(-1, parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView(parent._iv_refresh.getObject(), 0, 0, parent._mrefreshtop, parent._mrefreshtop);
// The indicator is centred horizontally and placed two heights above the top, so it starts out of
// sight. With a width of 1080 and a size of 120, it sits at left 480, top -240.
parent._mbase.AddView(parent._pn_refresh.getObject(), (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0), -parent._mrefreshtop * 2, parent._mrefreshtop, parent._mrefreshtop);
parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
break;
case 23:
this.state = 26;
this.step112 = 3;
// Entries 3 to _mopennamelen inclusive are replaced by their values from _mobject. Entries 0 to 2
// are kept. The array must be longer than _mopennamelen.
this.limit112 = parent._mopennamelen;
_i = 3;
this.state = 55;
break;
case 25:
this.state = 56;
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object) (parent._mopennameary[_i])));
break;
case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP", ""));
this.state = 57;
return;
case 27:
this.state = 30;
// Only element 1 of the list is read. A list with one element or none keeps the Map created before
// the first query.
if (_listrs.getSize() > 1) {
this.state = 29;
}
break;
case 29:
this.state = 30;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
break;
case 30:
this.state = 47;
if (_mpara.IsInitialized) {
this.state = 32;
}
break;
case 32:
this.state = 33;
break;
case 33:
this.state = 46;
// An empty Para1 opens nothing. "1" and "2" also do nothing. "9" joins Para3 and Para4 with a tab
// into the first argument, and any other value passes them as two separate arguments.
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
}
else if (_mpara.Para1.equals("1")) {
this.state = 40;
}
else if (_mpara.Para1.equals("2")) {
this.state = 42;
}
else {
this.state = 44;
}
break;
case 38:
this.state = 45;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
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
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
this.state = 59;
return;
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
erppublic._logerror2(ba, Common.LastException(ba));
break;
case 50:
this.state = -1;
this.catchState = 0;
break;
case 51:
this.state = 8;
_resustr = (String) result[0];
break;
case 52:
this.state = 17;
if ((step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60)) {
this.state = 16;
}
break;
case 53:
this.state = 52;
_i = _i + step60;
break;
case 54:
this.state = 22;
_resuboolean = (Boolean) result[0];
break;
case 55:
this.state = 26;
if ((step112 > 0 && _i <= limit112) || (step112 < 0 && _i >= limit112)) {
this.state = 25;
}
break;
case 56:
this.state = 55;
_i = _i + step112;
break;
case 57:
this.state = 27;
_listrs = (List) result[0];
break;
case 58:
this.state = 45;
_resu = (Boolean) result[0];
break;
case 59:
this.state = 45;
_resu = (Boolean) result[0];
break;
}
} catch (Exception e) {
// With catchState 0 the exception propagates. Otherwise control moves to the handler state, and
// LastException can read the exception there.
if (catchState == 0)
    throw e;
state = catchState;
ba.setLastException(e);
}
}
}
}
}
