package com.pelrador.mps;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erprun;
import erp80.library.erptoolbar;

// Repaint rebuilds the page: the toolbar and its popup menu, the permission flags,
// the scroll page and the button bar at the bottom.
public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public PanelWrapper _mbase = null;
public long _mwidth = 0L;
public long _mheight = 0L;
public erptoolbar _toolbar1 = null;
public PopupMenuWrapper _toolmenu1 = null;
public PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public String _thewincaption = "";
public ScrollViewWrapper _sv = null;
public PanelWrapper _svp = null;
public byte _m_isedit = 0;
public List _m_objary = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public boolean[] _m_arylog = null;
public erppublic _erppublic = null;

public static class ResumableSub_Repaint extends BA.ResumableSub {
public ResumableSub_Repaint(com.pelrador.mps.mpst06 parent) {
this.parent = parent;
}
com.pelrador.mps.mpst06 parent;
int limit45;
int step45;
String _a = "";
int _l1 = 0;
byte[] _pageindex = null;
MenuItemWrapper _mmenuitem = null;
boolean _u = false;
erprun _run = null;
String _resustr = "";
int _i = 0;
boolean _resuboolean = false;
ButtonWrapper _but = null;
CanvasWrapper _canv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 25;
// Any exception from here on lands in state 24, which logs it and resumes the caller with False.
this.catchState = 24;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 24;
_a = "";
if (true) break;

case 4:
this.state = 7;
if (parent._mbase.IsInitialized()==parent.__c.True) { 
this.state = 6;
}else {
this.state = 7;
}if (true) break;

case 6:
this.state = 7;
// Clearing the base first lets Repaint run again without stacking duplicate toolbars, pages and
// bars.
parent._mbase.RemoveAllViews();
 if (true) break;

case 7:
this.state = 8;
_l1 = 0;
parent._toolbar1._initialize(ba,parent,"ToolBar1");
_pageindex = new byte[(int) (1)];
_pageindex[(int) (0)] = (byte) (0);
parent._mloadtop = (int) (0);
parent._mbase.AddView((View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,parent._erppublic._freeeditwidth,parent.__c.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(parent.__c.False /*boolean*/ ,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(parent.__c.True /*boolean*/ ,"More","菜单",(byte) (0),"menu1");
_mmenuitem = new MenuItemWrapper();
// The popup anchors to the "More" toolbar item, so that item must be added before this call.
parent._toolmenu1.Initialize(ba,"cmdMenu",(android.view.MenuItem)(parent._toolbar1._item("More").getObject()));
_u = parent.__c.False /*boolean*/ ;
// first character of the limit string enables "new"
_u = (parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1))).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("\u65b0\u5efa"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_new",_u,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(_u);
// second character enables "open"
_u = (parent._m_arylimit[(int) (0)].substring((int) (1),(int) (2))).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("\u6253\u5f00"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_open",_u,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(_u);
// Items 2 to 5 and item 7 are always created disabled here, whatever the rights string says.
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (2),BA.ObjectToCharSequence("\u4fee\u6539"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_edit",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (3),BA.ObjectToCharSequence("\u5220\u9664"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_delete",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (4),BA.ObjectToCharSequence("\u4fdd\u5b58"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_save",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (5),BA.ObjectToCharSequence("\u653e\u5f03"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_cancel",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (6),BA.ObjectToCharSequence("\u8bbe\u7f6e\u6253\u5f00\u65b9\u5f0f"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"ic_time",parent.__c.True,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.True /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (7),BA.ObjectToCharSequence("\u663e\u793a\u770b\u677f"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"erp80_mpst06",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
// mloadtop moves below the 50dip toolbar so that the page starts under it.
parent._mloadtop = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (50)));
parent._m_isedit = (byte) ((127));
_run = new erprun();
_run._initialize(ba);
// read the program rights
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 26;
return;
case 26:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
// An empty rights result skips the whole block, so m_arylog keeps whatever values it already held.
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Eleven N characters are appended so that per-flag reads past the end of a short result resolve
// to "N" instead of throwing. For example, "YY" becomes "YYNNNNNNNNNNN". Every index up to
// m_arylog.length-1 must still fall inside this padded string.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
// full permit
this.state = 18;
if ((_a.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
step45 = 1;
// The loop starts at 1 because character 0 is the full-permit gate tested above. Here m_arylog[0]
// is never written.
limit45 = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 27;
if (true) break;

case 27:
this.state = 17;
if ((step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45)) this.state = 16;
if (true) break;

case 28:
this.state = 27;
_i = ((int)(0 + _i + step45)) ;
if (true) break;

case 16:
this.state = 28;
// Character i of the rights string sets flag i, with only "Y" counting as true.
parent._m_arylog[_i] = (_a.substring(_i,(int) (_i+1))).equals("Y");
if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 22;
// The object list is fetched only once, on the first Repaint that finds it uninitialized.
if (parent._m_objary.IsInitialized()==parent.__c.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 29;
return;
case 29:
this.state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 25;
// The page height is what remains after the toolbar and the 50dip button bar. At density 1 with
// mheight 800, that is 800-50-50 = 700.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50))),parent.__c.True);
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
_i = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
parent._mbase.AddView((View)(parent._sv.getObject()),(int) (0),parent._mloadtop,(int) (parent._mwidth),_i);
parent._buttombar1.Initialize(ba,"");
_but = new ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
// Each bottom button takes half the width. With mwidth 720, both are 360 wide, and the second one
// starts at x=360.
_l1 = (int) (parent._mwidth*0.5);
// y=1 and a height of 50dip-1 leave the top pixel row free for the divider line drawn on the bar
// below.
parent._buttombar1.AddView((View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"Back",parent.__c.True);
// Initializing the same wrapper again creates a new button view for the second slot. The first
// button stays in the bar.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (10),(int) (126),(int) (123)),parent.__c.Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((View)(_but.getObject()),_l1,(int) (1),_l1,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
// The bar sits directly under the page, at mloadtop plus the page height.
parent._mbase.AddView((View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine((float) (0),(float) (0),parent._mwidth,(float) (0),parent.__c.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
_run = new erprun();
parent.__c.WaitFor("complete", ba, this, parent._subreadsnapshot());
this.state = 30;
return;
case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._readprivatedata(parent.__c.False,parent._m_programid,"11","",""));
this.state = 31;
return;
case 31:
this.state = 25;
_resustr = (String) result[0];
parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_resustr));
this.state = 32;
return;
case 32:
this.state = 25;
_resuboolean = (Boolean) result[0];
// The sub resumes with True only after the browse step completes. Failures resume with False from
// state 24.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 24:
this.state = 25;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 25:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    catch (Exception e) {
// A catchState of 0 means no handler is active, so the exception propagates out of resume.
if (catchState == 0) {
throw e;
}
this.state = catchState;
ba.setLastException(e);
    }
    }
}
}
}
