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

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
	public String _nofractionation = "";
	public erppublic _erppublic = null;

public static class ResumableSub_Repaint extends BA.ResumableSub {
invg10 parent;
erppublic._ftypeparameter _mpara;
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
int step62;
int limit62;
int step114;
int limit114;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch; the loop then re-enters with
    // that state, so the order of states, not of cases, is the order of execution.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// everything below runs inside the try block; errors go to state 57
this.state = 58;
// From here on, any exception jumps to state 57, which logs it and finishes instead of
// propagating.
this.catchState = 57;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 57;
_a = "";
if (true) break;

case 4:
this.state = 7;
// Clearing first lets Repaint run again on the same base without stacking a second toolbar and
// pager.
if (parent._mbase.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
if (true) break;

case 7:
// toolbar and popup menu
this.state = 8;
_l1 = (int) (0);
parent._toolbar1._initialize(ba,(Object)(parent),"ToolBar1");
parent._pageindex = new byte[]{(byte) (0)};
parent._mloadtop = (int) (0);
parent._mbase.AddView(parent._toolbar1._getbase().getObject(),(int) (0),parent._mloadtop,erppublic._freeeditwidth,Common.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(false,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(true,"More","菜单",(byte) (0),"menu1");
parent._toolbar1._add(true,"CodeBar","扫码",(byte) (0),"ic_scanning_black_24dp");
parent._toolbar1._add(true,"New","新增",(byte) (0),"ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
// The popup is anchored to the "More" toolbar item, so that item must be added before this line.
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
// the first two characters of the limit string allow "new" and "open"
_u = false;
// The limit string needs at least two characters; a shorter one makes substring throw, and the
// repaint ends in the catch state with the toolbar half built.
_u = parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("新建"),erppublic._getdrawfromxml2(ba,"icon_new",_u,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_u);
_u = parent._m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("打开"),erppublic._getdrawfromxml2(ba,"icon_open",_u,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_u);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (2),BA.ObjectToCharSequence("修改"),erppublic._getdrawfromxml2(ba,"icon_edit",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (3),BA.ObjectToCharSequence("删除"),erppublic._getdrawfromxml2(ba,"icon_delete",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (4),BA.ObjectToCharSequence("审核"),erppublic._getdrawfromxml2(ba,"icon_approved",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (5),BA.ObjectToCharSequence("撤审"),erppublic._getdrawfromxml2(ba,"icon_unapproved",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (6),BA.ObjectToCharSequence("作废"),erppublic._getdrawfromxml2(ba,"icon_invalid",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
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
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (13),BA.ObjectToCharSequence("生成盘点表"),erppublic._getdrawfromxml2(ba,"ic_refresh_file",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
parent._mloadtop = (int) (parent._mloadtop+Common.DipToCurrent((int) (50)));
// 15+112 = 127, the largest value a byte can hold.
parent._m_isedit = (byte) (15+112);
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(0));
_t = (int) (0);
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
// read the program's log flags
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 59;
return;
case 59:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
// An empty result leaves every entry of _m_arylog as it was.
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Eleven "N" characters pad short results so substring never runs past the end. For example, "Y"
// becomes 12 characters, enough for a flags array of up to 12 entries.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
this.state = 18;
// Only a leading "Y" enables reading the flags. Character i feeds _m_arylog[i], and entry 0 is
// never written here.
if ((_a.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
step62 = 1;
limit62 = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 60;
if (true) break;

case 60:
this.state = 17;
if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 16;
if (true) break;

case 61:
this.state = 60;
_i = ((int)(0 + _i + step62)) ;
if (true) break;

case 16:
this.state = 61;
parent._m_arylog[_i] = (_a.substring(_i,_i+1)).equals("Y");
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// The object array is fetched only once, the first time it is still uninitialized.
if (!parent._m_objary.IsInitialized()) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
Common.WaitFor("complete", ba, this, (Object)(parent._fungetobjary()));
this.state = 62;
return;
case 62:
this.state = 22;
_resuboolean = (Boolean) result[0];
if (true) break;

case 22:
// page container, bottom bar and pull-to-refresh indicator
this.state = 23;
parent._pagelist.Initialize();
// The page height is what remains under the toolbar and above the 50dip bottom bar. For example,
// 800 - 50 - 50 = 700 at density 1.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50))),true);
// The page's panel must already hold at least two children, at indexes 0 and 1.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
parent._pagelist.Add((Object)(parent._sv.getObject()));
parent._pagetitle.Initialize();
parent._pagetitle.Add((Object)("0"));
parent._pagelimit.Initialize();
parent._pagelimit.Add((Object)(0));
parent._pageflag.Initialize();
parent._pageflag.Add((Object)(0));
_i = (int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50)));
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
// Swiping does not change pages; only code can switch them.
parent._mviewpager.setPagingEnabled(false);
parent._mbase.AddView(parent._mviewpager.getObject(),(int) (0),parent._mloadtop,parent._mwidth,_i);
parent._buttombar1.Initialize(ba,"");
_but = new ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize(erppublic._fontzoom*19.0F);
// Two half-width buttons sit at a top of 1 and are 1px shorter than the bar, leaving row 0 for the
// separator line drawn below. For example, with a width of 720 each is 360 wide and the second
// starts at x = 360.
_l1 = (int) (parent._mwidth*0.5);
parent._buttombar1.AddView(_but.getObject(),(int) (0),(int) (1),_l1,Common.DipToCurrent((int) (50))-1);
parent._setbuttonbar((int) (0),"New",true);
// The same wrapper is re-initialized to create a second button; the first stays in the bar because
// it was already added.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize(erppublic._fontzoom*19.0F);
erppublic._setbuttontintlist(ba,_but,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),0,0,0,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView(_but.getObject(),_l1,(int) (1),_l1,Common.DipToCurrent((int) (50))-1);
parent._setbuttonbar((int) (1),"Brow",true);
parent._mbase.AddView(parent._buttombar1.getObject(),(int) (0),parent._mloadtop+_i,parent._mwidth,Common.DipToCurrent((int) (50)));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine(0.0F,0.0F,(float) (parent._mwidth),0.0F,Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
parent._pn_refresh.Initialize(ba,"");
parent._iv_refresh.Initialize(ba,"");
// Min followed by Max against the same 40dip always yields 40dip, whatever 5% of the screen height
// is.
parent._mrefreshtop = (int) (Common.Min(Common.PerYToCurrent((float) (5),ba),Common.DipToCurrent((int) (40))));
parent._mrefreshtop = (int) (Common.Max(parent._mrefreshtop,Common.DipToCurrent((int) (40))));
parent._pn_refresh.setElevation((float) (Common.DipToCurrent((int) (10))));
_codr = new ColorDrawable();
// The corner radius equals the panel size, so the indicator is drawn round.
_codr.Initialize(Colors.White,parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView(parent._iv_refresh.getObject(),(int) (0),(int) (0),parent._mrefreshtop,parent._mrefreshtop);
// the refresh indicator starts hidden above the top edge
parent._mbase.AddView(parent._pn_refresh.getObject(),(int) ((parent._mbase.getWidth()-parent._mrefreshtop)/(double)2),-parent._mrefreshtop*2,parent._mrefreshtop,parent._mrefreshtop);
parent._timer_refresh.Initialize(ba,"timer_refresh",(long) (100));
if (true) break;

case 23:
this.state = 26;
// Only every third entry is replaced, at indexes 3, 6, 9 and so on up to _mopennamelen inclusive,
// with the value _mobject holds under that name.
step114 = 3;
limit114 = (int) (parent._mopennamelen);
_i = (int) (3) ;
this.state = 63;
if (true) break;

case 63:
this.state = 26;
if ((step114 > 0 && _i <= limit114) || (step114 < 0 && _i >= limit114)) this.state = 25;
if (true) break;

case 64:
this.state = 63;
_i = ((int)(0 + _i + step114)) ;
if (true) break;

case 25:
this.state = 64;
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object)(parent._mopennameary[_i])));
if (true) break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString((int) (0)),"SELECT AA049 FROM CMSAA","")));
this.state = 65;
return;
case 65:
this.state = 27;
_listrs = (List) result[0];
if (true) break;

case 27:
this.state = 38;
// Row 1 is read, so at least two rows are needed; with fewer, the value defaults to "5".
if (_listrs.getSize()>1) { 
this.state = 29;
}else {
this.state = 37;
}if (true) break;

case 29:
this.state = 30;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
if (true) break;

case 30:
this.state = 35;
// The value is "3" only when column "0" starts with "Y"; otherwise it is "5".
if ((erppublic._left(ba,BA.ObjectToString(_temprs.Get((Object)("0"))),(int) (1))).equals("Y")) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
parent._nofractionation = "3";
if (true) break;

case 34:
this.state = 35;
parent._nofractionation = "5";
if (true) break;

case 35:
this.state = 38;
if (true) break;

case 37:
this.state = 38;
parent._nofractionation = "5";
if (true) break;

case 38:
this.state = 55;
// With no parameters, or an empty Para1, the page opens without browsing.
if (_mpara.IsInitialized) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 54;
if (_mpara.Para1.length()>0) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 53;
// "9" browses with Para3 and Para4 joined by a tab, "1" and "2" do nothing, and any other value
// passes Para3 and Para4 separately.
switch (BA.switchObjectToInt(_mpara.Para1,"9","1","2")) {
case 0: {
this.state = 46;
if (true) break;
}
case 1: {
this.state = 48;
if (true) break;
}
case 2: {
this.state = 50;
if (true) break;
}
default: {
this.state = 52;
if (true) break;
}
}
if (true) break;

case 46:
this.state = 53;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdbrow(_mpara.Para3+"\t"+_mpara.Para4,"",false)));
this.state = 66;
return;
case 66:
this.state = 53;
_resu = (Boolean) result[0];
if (true) break;

case 48:
this.state = 53;
if (true) break;

case 50:
this.state = 53;
if (true) break;

case 52:
this.state = 53;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdbrow(_mpara.Para3,_mpara.Para4,false)));
this.state = 67;
return;
case 67:
this.state = 53;
_resu = (Boolean) result[0];
if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
this.state = 58;
if (true) break;

case 57:
// catch: log the error and finish
this.state = 58;
// The catch state is reset before logging, so an exception thrown while logging propagates instead
// of looping back here.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 58:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves resume.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
