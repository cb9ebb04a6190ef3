package com.pelrador.cop;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;

import erp80.library.erptoolbar;

/**
 * Record pager screen. Slot 0 of _allrecnid holds the position of the shown record, so record ids
 * sit in slots 1 to size-1.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public erptoolbar _toolbar1 = null;
public int _mwaitrefresh = 0;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
public int _mrefreshtop = 0;
public float _starty = 0f;
public float _endy = 0f;
public float _movey = 0f;
public boolean _mdropdown = false;
public int _mmaxwait = 0;
public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
/**
 * These four lists run in parallel with one entry per pager page. Each page's first inner panel
 * carries that page's record position as its tag.
 */
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
public anywheresoftware.b4a.objects.collections.List _pageflag = null;
public byte[] _pageindex = null;
public byte _m_isedit = (byte) 0;
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public com.zenbelio.lib.erppublic _erppublic = null;

// Three pages are kept; swiping onto an outer page loads the neighbouring record into it and recentres on page 1.
public static class  ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {


public ResumableSub_mViewPager_PageChanged(com.pelrador.cop.copg08 parent,int _position) {
this.parent = parent;
this._position = _position;
}
com.pelrador.cop.copg08 parent;
int _position;
int _location = 0;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;
int _mpage = 0;
int _i = 0;
int _j = 0;
int indexLoopLimit;
int indexLoopStep;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
//if
this.state = 38;
this.catchState = 37;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 37;
 if (true) break;

case 4:
//if
this.state = 7;
// Paging is turned off while a pull-to-refresh runs, so page changes are ignored until it is
// turned back on.
if (parent._mviewpager.getPagingEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
;}
 if (true) break;

case 6:
this.state = 7;
return;
case 7:
this.state = 8;
_location = 0;
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(_position)));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
 if (true) break;

case 8:
//select
this.state = 21;
// Only the two outer pages trigger a load. Position 1 goes straight to the title update.
switch (BA.switchObjectToInt(_position,(int) (2),(int) (0))) {
case 0: {
this.state = 10;
 if (true) break;
}
case 1: {
this.state = 16;
 if (true) break;
}
}
if (true) break;

case 10:
this.state = 11;
// Moving right: if the page's tag is 5, slot 6 is loaded, but only when 6 is below the list size.
_location = (int) (1+BA.ObjectToNumber(parent._svp.getTag()));
 if (true) break;

case 11:
//if
this.state = 14;
if (_location<parent._allrecnid.getSize()) { 
this.state = 13;
;}
 if (true) break;

case 13:
this.state = 14;
// The leftmost page is no longer needed, so it is reused for the next record.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (0))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag(_location);
// Waits for the "complete" event from _cmdopen. Its result supplies the Limit and FLag kept
// alongside the page.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 39;
return;
case 39:
this.state = 14;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
// All four lists are rotated the same way so they stay aligned. The page just swiped to ends up at
// index 1.
parent._pagelist.Add(parent._sv.getObject());
parent._pagelist.RemoveAt((int) (0));
parent._pagetitle.Add((Object)(_location));
parent._pagetitle.RemoveAt((int) (0));
parent._pagelimit.Add((Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (0));
parent._pageflag.Add((Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (0));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
// Recentring without animation means the next swipe in either direction lands on an outer page
// again.
parent._mviewpager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
this.state = 21;
;
 if (true) break;

case 16:
this.state = 17;
_location = (int) (-1+BA.ObjectToNumber(parent._svp.getTag()));
 if (true) break;

case 17:
//if
this.state = 20;
// Slot 0 is not a record, so loading to the left stops at slot 1.
if (_location>0) { 
this.state = 19;
;}
 if (true) break;

case 19:
this.state = 20;
// The rightmost page is reused for the previous record.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (2))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag(_location);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 40;
return;
case 40:
this.state = 20;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
parent._pagelist.InsertAt((int) (0),parent._sv.getObject());
parent._pagelist.RemoveAt((int) (3));
parent._pagetitle.InsertAt((int) (0),(Object)(_location));
parent._pagetitle.RemoveAt((int) (3));
parent._pagelimit.InsertAt((int) (0),(Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (3));
parent._pageflag.InsertAt((int) (0),(Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (3));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 22;
// After a load, _svp is the reused page, whose tag is the new position. Otherwise it is the tag of
// the page swiped to.
_location = (int) (BA.ObjectToNumber(parent._svp.getTag()));
_mpage = parent._mviewpager.getCurrentPage();
 if (true) break;

case 22:
//if
this.state = 32;
// The index is rebuilt only when its first entry does not already name the current page. It is
// rebuilt as 0..n-1 with entry 0 then swapped with the current page: current page 1 gives [1,0,2].
if (parent._pageindex[(int) (0)]!=_mpage) { 
this.state = 24;
;}
 if (true) break;

case 24:
this.state = 25;
;
_i = (int) (0);
_j = parent._pagelist.getSize();
parent._pageindex = new byte[_j];
 if (true) break;

case 25:
//for
this.state = 28;
indexLoopStep = 1;
indexLoopLimit = _j-1;
_i = (int) (0) ;
this.state = 41;
if (true) break;

case 41:
this.state = 28;
if ((indexLoopStep > 0 && _i <= indexLoopLimit) || (indexLoopStep < 0 && _i >= indexLoopLimit)) this.state = 27;
if (true) break;

case 27:
this.state = 42;
;
parent._pageindex[_i] = (byte) (_i);
 if (true) break;

case 42:
this.state = 41;
_i = ((int)(0 + _i + indexLoopStep));
 if (true) break;

case 28:
//if
this.state = 31;
;
if (_mpage!=0) { 
this.state = 30;
;}
 if (true) break;

case 30:
this.state = 31;
;
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
//if
this.state = 35;
if (parent._m_isedit==0) { 
this.state = 34;
;}
 if (true) break;

case 34:
this.state = 35;
parent._setbuttonbar((int) (0),"Edit",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 35:
this.state = 38;
// The title leaves slot 0 out of the count: position 4 in a 9-slot list shows "(4/8)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString((parent._allrecnid.getSize()-1))+")");
parent._allrecnid.Set((int) (0),(Object)(_location));
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
// Any exception inside the guarded block is logged here and ends this sub without being rethrown.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
            }
    } catch (Exception e) {
        // A catchState of 0 means execution is outside the guarded block, so the exception
        // propagates.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
        }
    
    }
}public static class  ResumableSub_RefrshPnEnd extends BA.ResumableSub {


public ResumableSub_RefrshPnEnd(com.pelrador.cop.copg08 parent) {
this.parent = parent;
}
com.pelrador.cop.copg08 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
//if
this.state = 12;
this.catchState = 11;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// The drag distance is damped: a 450px drag counts as 150px.
parent._movey = (float) (parent._movey/(double)3);
 if (true) break;

case 4:
//if
this.state = 9;
// The threshold is 10% of the activity height, so on a 1000px-tall screen a damped pull above
// 100px triggers a refresh.
if (parent._movey>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._mwaitrefresh = (int) (0);
parent._mmaxwait = (int) (1200);
// Sleep(1) yields to the message queue so pending UI work runs before the panel animates.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 13;
return;
case 13:
this.state = 9;
;
// Slides the refresh panel down to 10dip from the top over 300ms. Its width and height are both
// _mrefreshtop.
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
// With paging off, PageChanged returns early while the refresh runs.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mdropdown = anywheresoftware.b4a.keywords.Common.True;
parent._timer_refresh.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 14;
return;
case 14:
this.state = 9;
;
// The refresh starts only once the panel is shown and the timer is running.
parent._cmdrefresh();
 if (true) break;

case 8:
this.state = 9;
;
parent._mdropdown = anywheresoftware.b4a.keywords.Common.False;
parent._starty = parent._endy;
parent._endy = (float) (0);
// Parks the panel its own height plus 10dip above the top, fully off screen.
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),-parent._mrefreshtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
;
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
            }
    } catch (Exception e) {
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
        }
    
    }
}public static class  ResumableSub_Repaint extends BA.ResumableSub {


public ResumableSub_Repaint(com.pelrador.cop.copg08 parent,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._mpara = _mpara;
}
com.pelrador.cop.copg08 parent;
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
int loopLimit2;
int loopLimit3;
int loopStep2;
int loopStep3;
}
}
