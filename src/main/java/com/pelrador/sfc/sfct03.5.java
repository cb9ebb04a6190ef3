package com.pelrador.sfc;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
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

public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public String _m_orderstr = "";
    public String _defataskname = "";
    public erppublic _erppublic = null;

        /**
         * Resumable state machine: each WaitFor stores the next state and returns, and resume
         * continues at that case with result[0]. Completes with true after the page is built and
         * false if any step throws.
         */
        public static class ResumableSub_Repaint extends BA.ResumableSub {
        public ResumableSub_Repaint(com.pelrador.sfc.sfct03 parent) {
            this.parent = parent;
        
        }
        com.pelrador.sfc.sfct03 parent;
        int limit;
        int step;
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
        StringBuilderWrapper _sb = null;

        @Override
public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this,null);
                return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 35;
// Any exception from here on is routed to case 34 by the catch below, which logs it and completes
// with false.
this.catchState = 34;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 34;
_a = "";
if (true) break;

case 4:
this.state = 7;
if (parent._mbase.IsInitialized()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
if (true) break;

case 7:
this.state = 8;
_l1 = (int) (0);
parent._toolbar1._initialize(ba,parent,"ToolBar1");
_pageindex = new byte[(int) (1)];
_pageindex[(int) (0)] = (byte) (0);
parent._mloadtop = (int) (0);
parent._mbase.AddView((android.view.View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,parent._erppublic._freeeditwidth,parent.__c.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.False,"Back","返回",(byte) (0x0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"More","菜单",(byte) (0x0),"menu1");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"CodeBar","扫工牌",(byte) (0x0),"ic_scanning_black_24dp");
_mmenuitem = new MenuItemWrapper();
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
_u = anywheresoftware.b4a.keywords.Common.False;
// Throws if the first limit string is empty, so the whole repaint ends in case 34. The export menu
// item is enabled only when that string starts with "Y".
_u = (parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y"));
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("导出报表"),parent._erppublic._getdrawfromxml2(ba,"excel48",_u,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_u);
parent._mloadtop = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (50)));
_run = new erprun();
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 36;
return;

case 36:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
if (_resustr.length()>0) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
// The eleven "N" pads keep substring(_i, _i+1) in range for a short rights string and read as
// false. For example, "Y" becomes 12 characters, so flags up to index 11 are safe.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
this.state = 18;
// The log flags are overwritten only when the rights string starts with "Y"; otherwise they keep
// their earlier values.
if (_a.substring((int) (0),(int) (1)).equals("Y")) { 
this.state = 13;
}
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
// one log flag per character of the rights string, starting at index 1
this.state = 17;
step = 1;
// Index 0 is never written by this loop.
limit = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 37;
if (true) break;

case 37:
this.state = 17;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) {
this.state = 16;
}
if (true) break;

case 16:
this.state = 38;
parent._m_arylog[_i] = (_a.substring(_i,(int) (_i+1)).equals("Y"));
if (true) break;

case 38:
this.state = 37;
_i = _i + step;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// The object list is loaded only once; later repaints reuse it.
if (parent._m_objary.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}
if (true) break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 39;
return;

case 39:
this.state = 22;
_resuboolean = (Boolean) result[0];
if (true) break;

case 22:
this.state = 23;
// The scroll area takes the height left after the toolbar and the 50dip bottom bar. At 2x density
// with _mheight 1600 and _mloadtop 100, that is 1600-100-100 = 1400.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.True);
// Expects the page panel to hold at least two child views, at indexes 0 and 1.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_i = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
parent._mbase.AddView((android.view.View)(parent._sv.getObject()),(int) (0),parent._mloadtop,(int) (parent._mwidth),_i);
// bottom bar with the Cancel and Search buttons
parent._buttombar1.Initialize(ba,"");
_but = new ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (parent._erppublic._fontzoom*19));
// Each button is half the width, truncated. With _mwidth 1081, _l1 is 540 and the two buttons
// cover only 1080 pixels.
_l1 = (int) (parent._mwidth*0.5);
// Top 1 and height 50dip-1 leave a one-pixel strip for the separator line drawn on the canvas
// below.
parent._buttombar1.AddView((android.view.View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (parent.__c.DipToCurrent((int) (50))-1));
// Button settings are applied right after each AddView, with indexes 0 and 1 following the order
// the buttons are added.
parent._setbuttonbar((int) (0),"Cancel",anywheresoftware.b4a.keywords.Common.True);
// Re-initializing the wrapper creates a second button; the first stays in the bar.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (parent._erppublic._fontzoom*19));
parent._erppublic._setbuttontintlist(ba,_but,Colors.RGB((int) (10),(int) (126),(int) (123)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),(int) (-1),Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((android.view.View)(_but.getObject()),_l1,(int) (1),_l1,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Search",anywheresoftware.b4a.keywords.Common.True);
// Placed directly under the scroll view, at _mloadtop plus its height.
parent._mbase.AddView((android.view.View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
_canv = new CanvasWrapper();
_canv.Initialize((android.view.View)(parent._buttombar1.getObject()));
_canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
_run = new erprun();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append("0");
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT LC002 FROM SFCLC WHERE LC004=@0",_sb.ToString()));
this.state = 40;
return;

case 40:
this.state = 23;
_resustr = (String) result[0];
if (true) break;

case 23:
this.state = 26;
if (_resustr.length()>0) { 
this.state = 25;
}
if (true) break;

case 25:
this.state = 26;
// The default task name is replaced only by a non-empty result.
parent._defataskname = _resustr;
if (true) break;

case 26:
this.state = 27;
// Clears the builder so the caption request does not carry the earlier parameter.
_sb.Initialize();
if (true) break;

case 27:
this.state = 32;
// The two caption lists differ only in the caption for F7.
if (parent._erppublic._applicatype==1) { 
this.state = 29;
}else {
this.state = 31;
}
if (true) break;

case 29:
this.state = 32;
_sb.Append("\t").Append("F1,工号,F2,姓名,F3,客户,F4,性质,F5,场所,F6,日期,F17,单别,F18,单号,F7,品名,F8,作业名称,F9,计针数量,F10,计针产能,F11,计分数量,F12,计分产能,F13,其它数量,F14,其它产能,F15,报废数量,F16,扣款金额,F19,吊牌,F20,产能备注,F21,款式号,F22,部位");
if (true) break;

case 31:
this.state = 32;
_sb.Append("\t").Append("F1,工号,F2,姓名,F3,客户,F4,性质,F5,场所,F6,日期,F17,单别,F18,单号,F7,品号,F8,作业名称,F9,计针数量,F10,计针产能,F11,计分数量,F12,计分产能,F13,其它数量,F14,其它产能,F15,报废数量,F16,扣款金额,F19,吊牌,F20,产能备注,F21,款式号,F22,部位");
if (true) break;

case 32:
this.state = 35;
_sb.Append("\t").Append(",");
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetFieldsCaption",_sb.ToString()));
this.state = 41;
return;

case 41:
this.state = 35;
_resustr = (String) result[0];
// The caption string is kept because the sort captions are built from it after the private data
// read.
parent._m_orderstr = _resustr;
parent.__c.WaitFor("complete", ba, this, _run._readprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,"13","\t",""));
this.state = 42;
return;

case 42:
this.state = 35;
_resustr = (String) result[0];
parent._setsortfieldscaption(parent._m_orderstr,_resustr);
parent.__c.WaitFor("complete", ba, this, parent._subreadsnapshot());
this.state = 43;
return;

case 43:
this.state = 35;
_resuboolean = (Boolean) result[0];
// Runs after the snapshot read, whatever that call returned.
parent._cmdedit();
Common.ReturnFromResumableSub(this,true);
return;

case 34:
this.state = 35;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 35:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception goes to the
                    // caller.
                    if (this.catchState == 0)
                        throw e;
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
        }
    }
    }
}
