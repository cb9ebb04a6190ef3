package com.pelrador.ams;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * Record viewer that pages through the ids in _allrecnid with a three-page view pager, reloading
 * the page that scrolls out of view.
 */
public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public anywheresoftware.b4a.keywords.Common __c = null;

public ScrollViewWrapper _sv = null;
public PanelWrapper _svp = null;
public PanelWrapper _svp2 = null;
public erptoolbar _toolbar1 = null;
public int _mwaitrefresh = 0;
public String _thewincaption = "";
public PanelWrapper _pn_refresh = null;
public Timer _timer_refresh = null;
public int _mrefreshtop = 0;
public float _starty = 0f;
public float _endy = 0f;
public float _movey = 0f;
public boolean _mdropdown = false;
public int _mmaxwait = 0;
public AHPageContainer _mpagecontainer = null;
public AHViewPager _mviewpager = null;
/**
 * Kept parallel to _pagetitle, _pagelimit and _pageflag; every shift below is applied to all four
 * in the same order.
 */
public List _pagelist = null;
public List _pagetitle = null;
public List _pagelimit = null;
public List _pageflag = null;
/**
 * Page order with the current page first; for three pages and current page 1 this is {1,0,2}.
 */
public byte[] _pageindex = null;
public byte _m_isedit = 0;
/**
 * Slot 0 holds the position of the record being shown, so records are read only from index 1 up to
 * size-1.
 */
public List _allrecnid = null;
public erppublic _erppublic = null;
  
    /**
     * Handles a page change. The middle page shows the current record and the outer pages are
     * recycled so the user can keep swiping.
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
	public ResumableSub_mViewPager_PageChanged(amsg07 parent,int _position) {
		this.parent = parent;
		this._position = _position;
	}
	amsg07 parent;
	int _position;

	int limit53;
	int step53;
	int _location = 0;
	erppublic._ftypereturn _resu = null;
    int _mpage=0,_i = 0,_j=0;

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
this.state = 38;
// Any exception from here on goes to state 37 to be logged instead of being thrown.
this.catchState = 37;
this.state = 3;
if (true) break;

case 3:
// try
this.state = 4;
this.catchState = 37;
if (true) break;

case 4:
//if
this.state = 7;
if (parent._mviewpager.getPagingEnabled()==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
// page changes are ignored while paging is disabled
this.state = 7;
return;

case 7:
this.state = 8;
_location = (int) (0);
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(_position)));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
if (true) break;

case 8:
this.state = 21;
switch (_position) {
case 2: {
this.state = 10;
break; }
case 0: {
this.state = 16;
break; }
}
if (true) break;

case 10:
this.state = 11;
// The panel's tag holds the record index that page shows.
_location = (int) (BA.ObjectToNumber(parent._svp.getTag())+1);
if (true) break;

case 11:
//if
this.state = 14;
// Stops at the last record, so swiping past the end loads nothing.
if (_location<parent._allrecnid.getSize()) { 
this.state = 13;
}if (true) break;

case 13:
// swiped forward: reuse the first page for the next record
this.state = 14;
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (0))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_location));
// Waits for the "complete" event from _cmdopen; result[0] then carries the Limit and FLag kept for
// that page.
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 39;
return;
case 39:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._pagelist.Add((Object)(parent._sv.getObject()));
parent._pagelist.RemoveAt((int) (0));
parent._pagetitle.Add((Object)(_location));
parent._pagetitle.RemoveAt((int) (0));
parent._pagelimit.Add((Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (0));
parent._pageflag.Add((Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (0));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
// Jumping back to page 1 without animation hides the recycling.
parent._mviewpager.GotoPage((int) (1),Common.False);
if (true) break;

case 14:
this.state = 21;
if (true) break;

case 16:
this.state = 17;
_location = (int) (BA.ObjectToNumber(parent._svp.getTag())-1);
if (true) break;

case 17:
//if
this.state = 20;
// Index 0 is the position slot, so swiping back never loads it as a record.
if (_location>0) { 
this.state = 19;
}if (true) break;

case 19:
// swiped back: reuse the last page for the previous record
this.state = 20;
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (2))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_location));
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 40;
return;
case 40:
this.state = 20;
_resu = (erppublic._ftypereturn) result[0];
// Inserting before removing matters: RemoveAt(3) only exists once the list has grown to four
// entries, and it drops the old last page.
parent._pagelist.InsertAt((int) (0),(Object)(parent._sv.getObject()));
parent._pagelist.RemoveAt((int) (3));
parent._pagetitle.InsertAt((int) (0),(Object)(_location));
parent._pagetitle.RemoveAt((int) (3));
parent._pagelimit.InsertAt((int) (0),(Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (3));
parent._pageflag.InsertAt((int) (0),(Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (3));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.GotoPage((int) (1),Common.False);
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 22;
// If a page was reloaded, _svp is the recycled page, so this reads the new record index.
_location = (int) (BA.ObjectToNumber(parent._svp.getTag()));
_mpage = parent._mviewpager.getCurrentPage();
if (true) break;

case 22:
//if
this.state = 32;
if (parent._pageindex[(int) (0)]!=_mpage) { 
this.state = 24;
}if (true) break;

case 24:
// rebuild the page order with the current page first
this.state = 25;
_i = (int) (0);
_j = parent._pagelist.getSize();
parent._pageindex = new byte[_j];
if (true) break;

case 25:
//for
this.state = 28;
this.step53 = 1;
this.limit53 = (int) (_j-1);
_i = (int) (0);
this.state = 41;
if (true) break;

case 41:
this.state = 28;
if (this.step53 > 0 && _i <= this.limit53 || this.step53 < 0 && _i >= this.limit53) {
this.state = 27;
}
if (true) break;

case 27:
this.state = 42;
parent._pageindex[_i] = (byte) (_i);
if (true) break;

case 42:
this.state = 41;
_i = (int) (_i + this.step53);
if (true) break;

case 28:
//if
this.state = 31;
if (_mpage!=0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_i = parent._pageindex[(int) (0)];
// Swaps the current page into slot 0; for example, _mpage 2 turns {0,1,2} into {2,1,0}.
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
//if
this.state = 35;
if (parent._m_isedit==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
parent._setbuttonbar((int) (0),"Edit",Common.True);
if (true) break;

case 35:
this.state = 38;
// For caption "Orders", record 3 and six ids, this shows "Orders(3/5)", because slot 0 is not
// counted.
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString((parent._allrecnid.getSize()-1))+")");
parent._allrecnid.Set((int) (0),(Object)(_location));
if (true) break;

case 37:
// catch
this.state = 38;
// Cleared so that an exception while logging is rethrown and not caught again.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
if (true) break;
}
            } catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
/**
 * Finishes a pull-down gesture: it either starts a refresh or hides the refresh panel.
 */
public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
	public ResumableSub_RefrshPnEnd(amsg07 parent) {
		this.parent = parent;
	}
	amsg07 parent;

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
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
// try
this.state = 4;
this.catchState = 11;
// Damps the drag distance to a third; for example, a 450 px drag counts as 150 px against a
// threshold of 10% of the screen height.
parent._movey = (float) (parent._movey/(double)3);
if (true) break;

case 4:
// pulled far enough: start the refresh, otherwise slide the refresh panel back
this.state = 9;
if (parent._movey>Common.PerYToCurrent((float) (10),ba)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._mwaitrefresh = (int) (0);
parent._mmaxwait = (int) (1200);
// Yields once so the UI can process pending work before the panel animates in.
Common.Sleep(ba,this,(int) (1));
this.state = 13;
return;
case 13:
this.state = 9;
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),Common.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
// Disabling paging makes mViewPager_PageChanged ignore swipes while the refresh runs.
parent._mviewpager.setPagingEnabled(Common.False);
parent._mdropdown = Common.True;
parent._timer_refresh.setEnabled(Common.True);
Common.Sleep(ba,this,(int) (1));
this.state = 14;
return;
case 14:
this.state = 9;
parent._cmdrefresh();
if (true) break;

case 8:
this.state = 9;
parent._mdropdown = Common.False;
parent._starty = parent._endy;
parent._endy = (int) (0);
// Moves the panel above the top edge by its own height plus 10dip, so it is fully hidden.
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),-parent._mrefreshtop-Common.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
// catch
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;
}
            } catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
/**
 * Only holds the state of the Repaint sub; it has no resume logic.
 */
public static class ResumableSub_Repaint extends BA.ResumableSub {
	public ResumableSub_Repaint(amsg07 parent,erppublic._ftypeparameter _mpara) {
		this.parent = parent;
		this._mpara = _mpara;
	}
	amsg07 parent;
	erppublic._ftypeparameter _mpara;

	int limit112;
	int limit60;
	int step112;
	int step60;
	String _a = "";
	int _l1 = 0;
	de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
	boolean _u = false;
	int _t = 0;
	anywheresoftware.b4a.objects.collections.Map _temprs = null;
    erp80.library.erprun _run = null;
    String _resustr="";
    int _i=0;
    boolean _resuboolean=false;
    anywheresoftware.b4a.objects.ButtonWrapper _but = null;
    anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
    anywheresoftware.b4a.objects.drawable.ColorDrawable _codr = null;
    List _listrs=null;
    boolean _resu=false;
}
}
