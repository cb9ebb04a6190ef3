package com.pelrador.moc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
  public Common __c = null;
public PanelWrapper _mbase = null;
public int _mwidth = 0;
public int _mheight = 0;
public erp80.library.erptoolbar _toolbar1 = null;
public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
public PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public String[] _mopennameary = null;
public int _mopennamelen = 0;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public PanelWrapper _svp = null;
public PanelWrapper _svp2 = null;
public PanelWrapper _pn_refresh = null;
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
public byte _m_isedit = (byte)0;
public anywheresoftware.b4a.objects.collections.List _m_objary = null;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public String _m_programid = "";
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String[] _m_arylimit = null;
public boolean[] _m_arylog = null;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Rebuilds the whole form in order: toolbar and popup menu, log flags from the system table, pager
 * with one page, bottom bar, refresh indicator, then optional navigation from the passed
 * parameter. Each WaitFor splits it into resumable states.
 */
public static class ResumableSub_Repaint extends BA.ResumableSub {
  public ResumableSub_Repaint(mocg13 parent,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
    this.parent = parent;
    this._mpara = _mpara;
  }
  mocg13 parent;
  com.zenbelio.lib.erppublic._ftypeparameter _mpara;
  String _a = "";
  int _l1 = 0;
  de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
  boolean _u = false;
  int _t = 0;
  anywheresoftware.b4a.objects.collections.Map _temprs = null;
  erp80.library.erprun _run = null;
  String _resustr = "";
  int _i = 0;
  boolean _resuboolean = false;
  anywheresoftware.b4a.objects.ButtonWrapper _but = null;
  anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
  anywheresoftware.b4a.objects.drawable.ColorDrawable _codr = null;
  anywheresoftware.b4a.objects.collections.List _listrs = null;
  boolean _resu = false;
  int loopLimit118;
  int loopStep118;
  int loopLimit66;
  int loopStep66;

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
this.state = 50;
// Any exception from here on jumps to state 49, which logs it and ends the sub. Steps after the
// failing one are not run.
this.catchState = 49;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 49;
_a = "";
 if (true) break;

case 4:
//if
this.state = 7;
// Clearing _mbase first lets a repaint run again without stacking duplicate views.
if (parent._mbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
 if (true) break;

case 7:
this.state = 8;
_l1 = (int) (0);
parent._toolbar1._initialize(ba,parent,"ToolBar1");
// The page index starts as a single entry, 0, matching the single page added below.
parent._pageindex = new byte[1];
parent._pageindex[(int) (0)] = (byte) (0);
parent._mloadtop = (int) (0);
// The toolbar occupies the top 50dip. _mloadtop is advanced past it once the menu is built.
parent._mbase.AddView((android.view.View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,parent._erppublic._freeeditwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.False,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"More","菜单",(byte) (0),"menu1");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"CodeBar","扫码",(byte) (0),"ic_scanning_black_24dp");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"New","新增",(byte) (0),"ic_add_greend_96dp");
_mmenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
parent._toolmenu1.Initialize(ba,"cmdMenu",(android.view.View)(parent._toolbar1._item("More").getObject()));
_u = anywheresoftware.b4a.keywords.Common.False;
// The first character of _m_arylimit[0] enables "New" and the second enables "Open". A value
// shorter than two characters throws, lands in the catch state and skips the rest of the build.
_u = (parent._m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("新建"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_new",_u,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(_u);
_u = (parent._m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("打开"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_open",_u,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(_u);
// All remaining menu items start disabled.
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (2),BA.ObjectToCharSequence("修改"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_edit",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (3),BA.ObjectToCharSequence("删除"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_delete",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (4),BA.ObjectToCharSequence("审核"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_approved",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (5),BA.ObjectToCharSequence("撤审"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_unapproved",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (6),BA.ObjectToCharSequence("作废"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_invalid",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (7),BA.ObjectToCharSequence("打印"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_print",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (8),BA.ObjectToCharSequence("首页"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_top",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (9),BA.ObjectToCharSequence("尾页"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_last",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (10),BA.ObjectToCharSequence("刷新"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_refresh",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (11),BA.ObjectToCharSequence("保存"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_save",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (12),BA.ObjectToCharSequence("放弃"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_cancel",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (13),BA.ObjectToCharSequence("生成用料统计表"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"ic_refresh_file",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (14),BA.ObjectToCharSequence("生成备料调整单"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"ic_adjust",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (15),BA.ObjectToCharSequence("生成请购单"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"ic_purchase",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mloadtop = (int) (parent._mloadtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Binary 1111111 is 127, so all seven low bits of the edit mask are set.
parent._m_isedit = (byte)(Integer.parseInt("1111111",2));
parent._allrecnid.Initialize();
// The record id list starts with one entry, 0.
parent._allrecnid.Add((Object)(0));
_t = (int) (0);
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erp80.library.erprun();
_run._initialize(ba);
// WaitFor suspends this sub. The state is set before returning, so the next resume continues at 51
// with the query result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 51;
return;
case 51:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
//if
this.state = 19;
// An empty query result leaves _m_arylog exactly as it was.
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// The eleven "N"s pad the result so the per-index substring below still has a character to read
// when the returned string is shorter than _m_arylog. For example, "YNY" becomes "YNYNNNNNNNNNNN",
// setting index 1 to false and index 2 to true. Every later index is false, up to position 13 of
// the padded string.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
//if
this.state = 18;
// The first character only gates the copy. Flags start at index 1, and _m_arylog[0] is never
// written here.
if ((_a.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//for
this.state = 17;
this.loopStep66 = 1;
this.loopLimit66 = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 52;
if (true) break;

case 52:
this.state = 17;
if ((this.loopStep66 > 0 && _i <= this.loopLimit66) || (this.loopStep66 < 0 && _i >= this.loopLimit66)) this.state = 16;
if (true) break;

case 53:
this.state = 52;
_i = ((int)(0 + _i + this.loopStep66)) ;
if (true) break;

case 16:
this.state = 53;
parent._m_arylog[_i] = (_a.substring(_i,(int) (_i+1))).equals("Y");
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
// The object array is fetched only once. A later repaint reuses it.
if (parent._m_objary.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 54;
return;
case 54:
this.state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 23;
parent._pagelist.Initialize();
// Page height is the full height minus the toolbar (already in _mloadtop) minus the 50dip bottom
// bar. At density 2 with _mheight 1600, that is 1600 - 100 - 100 = 1400.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.True);
// This assumes the page built by _createpage holds at least two child views inside its inner
// panel.
parent._svp = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
// Page list, titles, limits and flags are kept parallel, each starting with one entry for page 0.
parent._pagelist.Add((Object)(parent._sv.getObject()));
parent._pagetitle.Initialize();
parent._pagetitle.Add((Object)("0"));
parent._pagelimit.Initialize();
parent._pagelimit.Add((Object)(0));
parent._pageflag.Initialize();
parent._pageflag.Add((Object)(0));
_i = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
// Swiping between pages is off, so pages change only from code.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mbase.AddView((android.view.View)(parent._mviewpager.getObject()),(int) (0),parent._mloadtop,parent._mwidth,_i);
parent._buttombar1.Initialize(ba,"");
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_l1 = (int) (parent._mwidth*0.5);
// Each button takes half the width. Starting at y = 1 with height 50dip - 1 leaves the top pixel
// row free for the divider line drawn below.
parent._buttombar1.AddView((android.view.View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"New",anywheresoftware.b4a.keywords.Common.True);
// Initialize creates a new button object in the same wrapper. The first button stays in the bar,
// and this one is added to the right half.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
parent._erppublic._setbuttontintlist(ba,_but,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((android.view.View)(_but.getObject()),_l1,(int) (1),_l1,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Brow",anywheresoftware.b4a.keywords.Common.True);
// The bottom bar sits directly below the pager, at _mloadtop plus the pager height.
parent._mbase.AddView((android.view.View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),parent._mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv.Initialize((android.view.View)(parent._buttombar1.getObject()));
_canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
parent._pn_refresh.Initialize(ba,"");
parent._iv_refresh.Initialize(ba,"");
// Together with the next line, this always yields DipToCurrent(40): the Min caps the value at
// 40dip and the Max raises it back to 40dip.
parent._mrefreshtop = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
parent._mrefreshtop = (int) (anywheresoftware.b4a.keywords.Common.Max(parent._mrefreshtop,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
parent._pn_refresh.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_codr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The corner radius equals the side length, so the square panel is drawn as a circle.
_codr.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView((android.view.View)(parent._iv_refresh.getObject()),(int) (0),(int) (0),parent._mrefreshtop,parent._mrefreshtop);
// the refresh indicator starts hidden above the top edge, centred horizontally
parent._mbase.AddView((android.view.View)(parent._pn_refresh.getObject()),(int) ((parent._mbase.getWidth()-parent._mrefreshtop)/(double)2),(int) (-parent._mrefreshtop*2),parent._mrefreshtop,parent._mrefreshtop);
// The timer is set up with a 100 ms interval but is not started here.
parent._timer_refresh.Initialize(ba,"timer_refresh",(long) (100));
if (true) break;

case 23:
//for
this.state = 26;
// Names at indices 3, 6, 9 and so on, up to and including _mopennamelen, are replaced by their
// lookup in _mobject. The array therefore needs a length greater than _mopennamelen. For example,
// with _mopennamelen 9, indices 3, 6 and 9 are rewritten.
this.loopStep118 = 3;
this.loopLimit118 = (int) (parent._mopennamelen);
_i = (int) (3) ;
this.state = 55;
if (true) break;

case 55:
this.state = 26;
if ((this.loopStep118 > 0 && _i <= this.loopLimit118) || (this.loopStep118 < 0 && _i >= this.loopLimit118)) this.state = 25;
if (true) break;

case 56:
this.state = 55;
_i = ((int)(0 + _i + this.loopStep118)) ;
if (true) break;

case 25:
this.state = 56;
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object)(parent._mopennameary[_i])));
 if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP",""));
this.state = 57;
return;
case 57:
this.state = 27;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 27:
//if
this.state = 30;
// The record is read from position 1 of the returned list. A list of one element or fewer leaves
// _temprs as the empty map.
if (_listrs.getSize()>1) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
if (true) break;

case 30:
//if
this.state = 47;
// Navigation on open happens only when a parameter object was passed and its Para1 is non-empty.
if (_mpara.IsInitialized) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
//if
this.state = 46;
if (_mpara.Para1.length()>0) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
//select
this.state = 45;
// "9" browses with Para3 and Para4 joined by a tab and an empty second argument. "1" and "2" do
// nothing. Any other value passes Para3 and Para4 separately.
switch (BA.switchObjectToInt(_mpara.Para1,"9","1","2")) {
case 0:
this.state = 38;
break;
case 1:
this.state = 40;
break;
case 2:
this.state = 42;
break;
default:
this.state = 44;
break;
}
if (true) break;

case 38:
this.state = 45;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3+"\t"+_mpara.Para4,"",anywheresoftware.b4a.keywords.Common.False));
this.state = 58;
return;
case 58:
this.state = 45;
_resu = (Boolean) result[0];
if (true) break;

case 40:
this.state = 45;
if (true) break;

case 42:
this.state = 45;
if (true) break;

case 44:
this.state = 45;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3,_mpara.Para4,anywheresoftware.b4a.keywords.Common.False));
this.state = 59;
return;
case 59:
this.state = 45;
_resu = (Boolean) result[0];
if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = 50;
 if (true) break;

case 49:
this.state = 50;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
        } catch (Exception e) {
            // With no catch state active, the exception propagates. Otherwise it is recorded for
            // LastException, and the loop continues at the catch state.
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
}
