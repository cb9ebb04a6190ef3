package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erptoolbar;

public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
public PanelWrapper _svp2 = null;
public List _m_objary = null;
public String _m_programid = "";
public boolean[] _m_arylog = null;
public erppublic _erppublic = null;


public static class ResumableSub_Repaint extends BA.ResumableSub {
public ResumableSub_Repaint(com.pelrador.sfc.sfct07 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfct07 parent;
String _flags = "";
int _half = 0;
byte[] _pageindex = null;
de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
boolean _flag = false;
erp80.library.erprun _run = null;
String _resustr = "";
int loopStep;
int loopLimit;
int _index = 0;
boolean _resuboolean = false;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs the sub as a state machine so it can resume after each Wait For.
    while (true) {
    try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Any exception from here on goes to state 24, which logs it and returns False instead of
// propagating.
this.state = 25;
this.catchState = 24;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 24;
_flags = "";
 if (true) break;

case 4:
this.state = 7;
// Clears earlier views so Repaint can run again without stacking duplicates.
if (parent._mbase.IsInitialized()==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
 if (true) break;

case 7:
this.state = 8;
_half = (int) (0);
parent._toolbar1._initialize(ba,parent,"ToolBar1");
_pageindex = new byte[]{(byte)(0)};
// _mloadtop tracks the next free y position; after the toolbar it is 50dip.
parent._mloadtop = (int) (0);
parent._mbase.AddView((android.view.View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,parent._erppublic._freeeditwidth,parent.__c.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(parent.__c.False,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(parent.__c.True,"More","菜单",(byte) (0),"menu1");
parent._toolbar1._add(parent.__c.True,"CodeBar","扫吊牌",(byte) (0),"ic_scanning_black_24dp");
_mmenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
parent._toolmenu1.Initialize(ba,"cmdMenu",(android.view.MenuItem)(parent._toolbar1._item("More").getObject()));
_flag = parent.__c.False;
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("导出报表"),parent._erppublic._getdrawfromxml2(ba,"excel48",_flag,(int) (48),(int) (48)).getObject());
_flag = parent.__c.True;
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("补打吊牌"),parent._erppublic._getdrawfromxml2(ba,"icon_print",_flag,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_flag);
parent._mloadtop = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (50)));
_run = new erp80.library.erprun();
_run._initialize(ba);
// Binds the program id to @0 and suspends until "complete". The first result element is read as
// the flags string.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid)));
this.state = 26;
return;
case 26:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Pads the flags with eleven 'N's so the per-index substring below stays in range when the stored
// value is short. For example, "Y" becomes "YNNNNNNNNNNN" (12 chars), so indexes up to 11 read
// 'N'.
_flags = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
this.state = 18;
// Only a leading 'Y' enables the per-index flags. Otherwise, or when the query returns an empty
// string, _m_arylog keeps its current values.
if ((_flags.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
loopStep = 1;
loopLimit = (int) (parent._m_arylog.length-1);
// Starts at 1, so slot 0 of _m_arylog is never set from the flags; character i maps to slot i.
_index = (int) (1) ;
this.state = 27;
if (true) break;

case 16:
this.state = 28;
parent._m_arylog[_index] = (_flags.substring(_index,(int) (_index+1))).equals("Y");
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 22;
// The object list is fetched only when not yet initialized, so later repaints reuse it.
if (parent._m_objary.IsInitialized()==parent.__c.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._fungetobjary()));
this.state = 29;
return;
case 29:
this.state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 25;
// Scroll area height is the total minus the toolbar and the 50dip bottom bar. For example, mheight
// 1000 px with 50dip = 150 px gives 1000 - 150 - 150 = 700.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50))),parent.__c.True);
// Expects the page panel to hold at least two child views, at indexes 0 and 1.
parent._svp = (PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
_index = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
parent._mbase.AddView((android.view.View)(parent._sv.getObject()),(int) (0),parent._mloadtop,(int) (parent._mwidth),_index);
parent._buttombar1.Initialize(ba,"");
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
// Truncates, so an odd width leaves 1 px. For example, 1081 gives two buttons of 540.
_half = (int) ((parent._mwidth*0.5));
// Placed at y=1 with height 50dip-1 to keep the top pixel row free for the divider drawn below.
parent._buttombar1.AddView((android.view.View)(_but.getObject()),(int) (0),(int) (1),_half,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
// Re-initializing the wrapper creates a second button; the first is already added to the bar.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
parent._erppublic._setbuttontintlist(ba,_but,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((android.view.View)(_but.getObject()),_half,(int) (1),_half,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Search",parent.__c.True);
parent._mbase.AddView((android.view.View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_index),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
_canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv.Initialize((android.view.View)(parent._buttombar1.getObject()));
_canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),parent.__c.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._subreadsnapshot()));
this.state = 30;
return;
case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
// Runs only after the snapshot has been read. Success returns True.
parent._cmdedit();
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

case 27:
this.state = 17;
if ((loopStep > 0 && _index <= loopLimit) || (loopStep < 0 && _index >= loopLimit)) this.state = 16;
if (true) break;

case 28:
this.state = 27;
_index = _index + loopStep ;
if (true) break;
        }
    }
    catch (Exception e) {
        // catchState 0 means no handler is active, so the exception is rethrown to the caller.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
}
}
}
