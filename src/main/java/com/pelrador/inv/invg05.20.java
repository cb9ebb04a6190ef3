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
import java.util.Arrays;

/**
 * Screen controller; Repaint rebuilds the whole layout, and any failure in it is logged, not
 * thrown.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
	public byte _m_isedit = (byte)0;
	public List _m_objary = null;
	public Map _mobject = null;
	public String _m_programid = "";
	public List _allrecnid = null;
	public String[] _m_arylimit = null;
	public boolean[] _m_arylog = null;
	public String[] _mtypeary = null;
	public erppublic _erppublic = null;

public static class ResumableSub_Repaint extends BA.ResumableSub {
int openNameLimit;
int typeLimit;
int logLimit;
int openNameStep;
int typeStep;
int logStep;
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
invg05 parent;
erppublic._ftypeparameter _mpara;

// State machine of the resumable sub; each Wait For returns and resumes in the matching state.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
case -1:
return;

case 0:
state = 1;
break;

case 1:
// Any exception from here on goes to state 53, which logs it and ends the sub, so a partly built
// screen stays as it is.
state = 54;
this.catchState = 53;
state = 3;
break;

case 3:
state = 4;
this.catchState = 53;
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
// Repaint can run again; clearing first keeps views from stacking on the previous layout.
parent._mbase.RemoveAllViews();
break;

case 7:
state = 8;
_l1 = 0;
parent._toolbar1._initialize(ba,parent,"ToolBar1");
parent._pageindex = new byte[]{(byte)(0)};
parent._mloadtop = 0;
parent._mbase.AddView(parent._toolbar1._getbase().getObject(),0,parent._mloadtop,parent._erppublic._freeeditwidth,Common.DipToCurrent(50));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(Common.False,"Back","\u8fd4\u56de",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(Common.True,"More","\u83dc\u5355",(byte) (0),"menu1");
parent._toolbar1._add(Common.True,"CodeBar","\u626b\u7801",(byte) (0),"ic_scanning_black_24dp");
parent._toolbar1._add(Common.True,"New","\u65b0\u589e",(byte) (0),"ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
// The popup is anchored to the "More" item, so that item must be added to the toolbar before this
// line.
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
_u = Common.False;
// Characters 0 and 1 of the first limit string enable New and Open; a string shorter than two
// characters throws and ends the repaint through the logging path.
_u = parent._m_arylimit[0].substring(0,1).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(0,BA.ObjectToCharSequence("\u65b0\u5efa"),parent._erppublic._getdrawfromxml2(ba,"icon_new",_u,48,48).getObject());
_mmenuitem.setEnabled(_u);
_u = parent._m_arylimit[0].substring(1,2).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(1,BA.ObjectToCharSequence("\u6253\u5f00"),parent._erppublic._getdrawfromxml2(ba,"icon_open",_u,48,48).getObject());
_mmenuitem.setEnabled(_u);
// Items 2 to 12 always start disabled here.
_mmenuitem = parent._toolmenu1.AddMenuItem(2,BA.ObjectToCharSequence("\u4fee\u6539"),parent._erppublic._getdrawfromxml2(ba,"icon_edit",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(3,BA.ObjectToCharSequence("\u5220\u9664"),parent._erppublic._getdrawfromxml2(ba,"icon_delete",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(4,BA.ObjectToCharSequence("\u5ba1\u6838"),parent._erppublic._getdrawfromxml2(ba,"icon_approved",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(5,BA.ObjectToCharSequence("\u64a4\u5ba1"),parent._erppublic._getdrawfromxml2(ba,"icon_unapproved",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(6,BA.ObjectToCharSequence("\u4f5c\u5e9f"),parent._erppublic._getdrawfromxml2(ba,"icon_invalid",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(7,BA.ObjectToCharSequence("\u6253\u5370"),parent._erppublic._getdrawfromxml2(ba,"icon_print",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(8,BA.ObjectToCharSequence("\u9996\u9875"),parent._erppublic._getdrawfromxml2(ba,"icon_top",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(9,BA.ObjectToCharSequence("\u5c3e\u9875"),parent._erppublic._getdrawfromxml2(ba,"icon_last",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(10,BA.ObjectToCharSequence("\u5237\u65b0"),parent._erppublic._getdrawfromxml2(ba,"icon_refresh",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(11,BA.ObjectToCharSequence("\u4fdd\u5b58"),parent._erppublic._getdrawfromxml2(ba,"icon_save",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem(12,BA.ObjectToCharSequence("\u653e\u5f03"),parent._erppublic._getdrawfromxml2(ba,"icon_cancel",Common.False,48,48).getObject());
_mmenuitem.setEnabled(Common.False);
parent._mloadtop = parent._mloadtop+Common.DipToCurrent(50);
parent._m_isedit = (byte) 127;
parent._allrecnid.Initialize();
// Index 0 is filled with a placeholder 0.
parent._allrecnid.Add(0);
_t = 0;
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
// Resumes in state 55, where result[0] is read as a String.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
state = 55;
return;

case 8:
state = 19;
if (_resustr.length()>0) {
state = 10;
}
break;

case 10:
state = 11;
// pad so every flag position below can be read
_a = _resustr+"NNNNNNNNNNN";
break;

case 11:
state = 18;
// Only a leading "Y" turns logging on; the flags after it are copied only in that case, and
// otherwise the log array keeps its values.
if (_a.substring(0,1).equals("Y")) {
state = 13;
}
break;

case 13:
state = 14;
break;

case 14:
state = 17;
// Index 0 of the log array is never written; flag i comes from character i. With "Y" the padded
// text is 12 characters, enough for a log array of up to 12 entries.
logStep = 1;
logLimit = parent._m_arylog.length-1;
_i = 1;
state = 56;
break;

case 16:
state = 57;
parent._m_arylog[_i] = _a.substring(_i,_i+1).equals("Y");
break;

case 17:
state = 18;
break;

case 18:
state = 19;
break;

case 19:
state = 22;
if (!parent._m_objary.IsInitialized()) {
state = 21;
}
break;

case 21:
state = 22;
// The returned flag is stored but not checked; the build goes on either way.
Common.WaitFor("complete", ba, this, parent._fungetobjary());
state = 58;
return;

case 22:
state = 23;
parent._pagelist.Initialize();
// Page height leaves room for the toolbar above and the 50dip button bar below; with 800 px, 50 px
// load top and a density of 1 it is 700 px.
parent._sv = parent._createpage(0,parent._mheight-parent._mloadtop-Common.DipToCurrent(50),Common.True);
// This needs the page panel to hold at least two child views, in this order.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView(0).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView(1).getObject()));
parent._pagelist.Add(parent._sv.getObject());
parent._pagetitle.Initialize();
parent._pagetitle.Add("0");
parent._pagelimit.Initialize();
parent._pagelimit.Add(0);
parent._pageflag.Initialize();
parent._pageflag.Add(0);
_i = parent._mheight-parent._mloadtop-Common.DipToCurrent(50);
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
parent._mviewpager.setPagingEnabled(Common.False);
parent._mbase.AddView(parent._mviewpager.getObject(),0,parent._mloadtop,parent._mwidth,_i);
parent._buttombar1.Initialize(ba,"");
_but = new ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize(parent._erppublic._fontzoom*19.0F);
_l1 = (int) (parent._mwidth*0.5);
// The button starts at y 1 and is 1 px shorter, so the separator line drawn at y 0 stays visible.
parent._buttombar1.AddView(_but.getObject(),0,1,_l1,Common.DipToCurrent(50)-1);
parent._setbuttonbar(0,"New",Common.True);
// Initializing again gives the wrapper a second button; the first one stays in the bar.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize(parent._erppublic._fontzoom*19.0F);
parent._erppublic._setbuttontintlist(ba,_but,Colors.RGB(220,220,220),Colors.RGB(13,178,172),0,0,0,Colors.White,Colors.RGB(50,130,246));
parent._buttombar1.AddView(_but.getObject(),_l1,1,_l1,Common.DipToCurrent(50)-1);
parent._setbuttonbar(1,"Brow",Common.True);
parent._mbase.AddView(parent._buttombar1.getObject(),0,parent._mloadtop+_i,parent._mwidth,Common.DipToCurrent(50));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine(0.0F,0.0F,parent._mwidth,0.0F,Colors.RGB(237,237,237),1.0F);
parent._pn_refresh.Initialize(ba,"");
parent._iv_refresh.Initialize(ba,"");
parent._mrefreshtop = (int) (Common.Min(Common.PerYToCurrent(5.0F,ba),Common.DipToCurrent(40)));
// Min and then Max against the same 40dip always leaves exactly 40dip.
parent._mrefreshtop = (int) (Common.Max(parent._mrefreshtop,Common.DipToCurrent(40)));
parent._pn_refresh.setElevation(Common.DipToCurrent(10));
_codr = new ColorDrawable();
// A corner radius as large as the panel draws it as a circle.
_codr.Initialize(Colors.White,parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView(parent._iv_refresh.getObject(),0,0,parent._mrefreshtop,parent._mrefreshtop);
// the refresh indicator starts centred, above the visible area
parent._mbase.AddView(parent._pn_refresh.getObject(),(int) ((parent._mbase.getWidth()-parent._mrefreshtop)/2.0),-parent._mrefreshtop*2,parent._mrefreshtop,parent._mrefreshtop);
// This only sets the 100 ms interval; the timer is not enabled here.
parent._timer_refresh.Initialize(ba,"timer_refresh",100L);
break;

case 23:
state = 26;
// Every third entry from index 3 up to the length, inclusive, is replaced by the map value found
// under its current text.
openNameStep = 3;
openNameLimit = parent._mopennamelen;
_i = 3;
state = 59;
break;

case 25:
state = 60;
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
break;

case 26:
state = 27;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB010 FROM CMSAB WHERE AB003='11'",""));
state = 61;
return;

case 27:
state = 34;
if (_l1>0) {
state = 29;
}
break;

case 29:
state = 30;
_t = 0;
break;

case 30:
state = 33;
typeStep = 2;
// _l1 now holds the type array length, no longer the button width.
typeLimit = _l1-1;
_i = 0;
state = 62;
break;

case 32:
state = 63;
// Incremented before the read, so row 0 of the result is skipped and rows start at 1.
_t = _t+1;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_t));
parent._mtypeary[_i] = BA.ObjectToString(_temprs.Get("0"));
parent._mtypeary[_i+1] = BA.ObjectToString(_temprs.Get("1"));
break;

case 33:
state = 34;
break;

case 34:
state = 51;
if (_mpara.IsInitialized) {
state = 36;
}
break;

case 36:
state = 37;
break;

case 37:
state = 50;
if (_mpara.Para1.length()>0) {
state = 39;
}
break;

case 39:
state = 40;
break;

case 40:
state = 49;
// "9" passes Para3 and Para4 joined by a tab as one argument, "1" and "2" do nothing, and any
// other value passes them separately.
switch (BA.switchObjectToInt(_mpara.Para1,"9","1","2")) {
case 0: {
state = 42;
break;
}
case 1: {
state = 44;
break;
}
case 2: {
state = 46;
break;
}
default: {
state = 48;
break;
}
}
break;

case 42:
state = 49;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3+"\t"+_mpara.Para4,"",Common.False));
state = 64;
return;

case 44:
state = 49;
break;

case 46:
state = 49;
break;

case 48:
state = 49;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3,_mpara.Para4,Common.False));
state = 65;
return;

case 49:
state = 50;
break;

case 50:
state = 51;
break;

case 51:
state = 54;
break;

case 53:
state = 54;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
break;

case 54:
state = -1;
this.catchState = 0;
break;

case 55:
state = 8;
_resustr = (String) result[0];
break;

case 56:
state = 17;
if ((logStep > 0 && _i <= logLimit) || (logStep < 0 && _i >= logLimit)) {
state = 16;
}
break;

case 57:
state = 56;
_i += logStep;
break;

case 58:
state = 22;
_resuboolean = (Boolean) result[0];
break;

case 59:
state = 26;
if ((openNameStep > 0 && _i <= openNameLimit) || (openNameStep < 0 && _i >= openNameLimit)) {
state = 25;
}
break;

case 60:
state = 59;
_i += openNameStep;
break;

case 61:
state = 27;
_listrs = (List) result[0];
// Two slots per row after the first. For example, 4 rows give 6 slots filled from rows 1 to 3. An
// empty list gives -2, and the array creation then throws into the logging path.
_l1 = (_listrs.getSize()-1)*2;
parent._mtypeary = new String[_l1];
Arrays.fill(parent._mtypeary,"");
break;

case 62:
state = 33;
if ((typeStep > 0 && _i <= typeLimit) || (typeStep < 0 && _i >= typeLimit)) {
state = 32;
}
break;

case 63:
state = 62;
_i += typeStep;
break;

case 64:
state = 49;
_resu = (Boolean) result[0];
break;

case 65:
state = 49;
_resu = (Boolean) result[0];
break;

default:
break;
}
        }
        catch (Exception e) {
    		// A zero catch state means the exception is outside the guarded section, so it is
    		// rethrown.
    		if (catchState == 0)
    			throw e;
    		state = catchState;
    		ba.setLastException(e);
        }
    }

}
}
}
