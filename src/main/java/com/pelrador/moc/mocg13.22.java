package com.pelrador.moc;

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
 * Record viewer that shows one record per page in a three-page pager, with a pull-down panel that
 * triggers a refresh.
 */
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public int _mwaitrefresh = 0;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public PanelWrapper _pn_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    /**
     * Page order with the current pager page first. Bytes limit the page count to 127.
     */
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    /**
     * Slot 0 is overwritten with the current record position, so record ids are read from index 1
     * upward.
     */
    public List _allrecnid = null;
    public erppublic _erppublic = null;

    /**
     * Runs after each page change. It recycles the outer page so the shown record always sits on
     * the middle page (index 1).
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        mocg13 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(mocg13 parent, int position) {
            this.parent = parent;
            _position = position;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 38;
                                catchState = 37;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 37;
                                continue;
                            case 4:
                                state = 7;
                                // Paging is switched off while a pull-to-refresh is running, so a
                                // page change then does nothing.
                                if (!this.parent._mviewpager.getPagingEnabled()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 8;
                                _location = 0;
                                // The page's tag holds its record position. Child 0 carries the
                                // tag, and child 1 is the second panel of the same page.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(_position));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                continue;
                            case 8:
                                state = 21;
                                // Page 2 means a swipe forward and page 0 a swipe back. Page 1
                                // needs no reload.
                                if (_position == 2) {
                                    state = 10;
                                    continue;
                                }
                                if (_position == 0) {
                                    state = 16;
                                }
                                continue;
                            case 10:
                                // swiped forward: next record
                                state = 11;
                                _location = (int) (BA.ObjectToNumber(this.parent._svp.getTag()) + 1.0);
                                continue;
                            case 11:
                                state = 14;
                                // Stops at the last record, so nothing loads past the end of the
                                // list.
                                if (_location < this.parent._allrecnid.getSize()) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                // reuse the first page for the next record
                                state = 14;
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(0));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                // The tag is set before the load, so the page knows its record
                                // even if the load fails.
                                this.parent._svp.setTag(_location);
                                // Suspends until the record load finishes. It resumes in state 39
                                // with the load result.
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_location))));
                                state = 39;
                                return;
                            case 14:
                                state = 21;
                                continue;
                            case 16:
                                // swiped back: previous record
                                state = 17;
                                _location = (int) (BA.ObjectToNumber(this.parent._svp.getTag()) - 1.0);
                                continue;
                            case 17:
                                state = 20;
                                // Stops at 1 because slot 0 of the id list holds the position, not
                                // a record.
                                if (_location > 0) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                // reuse the last page for the previous record
                                state = 20;
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(2));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._svp.setTag(_location);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_location))));
                                state = 40;
                                return;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 22;
                                // Read again from whichever page is now in _svp, so position 1
                                // also gets a valid location.
                                _location = (int) BA.ObjectToNumber(this.parent._svp.getTag());
                                _mpage = this.parent._mviewpager.getCurrentPage();
                                continue;
                            case 22:
                                state = 32;
                                // The index is rebuilt only when its first entry no longer matches
                                // the current page.
                                if (this.parent._pageindex[0] != _mpage) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                _i = 0;
                                _j = this.parent._pagelist.getSize();
                                // Refilled as 0..n-1 below before the swap.
                                this.parent._pageindex = new byte[_j];
                                continue;
                            case 25:
                                state = 28;
                                this.loopStep = 1;
                                loopLimit = _j - 1;
                                _i = 0;
                                state = 41;
                                continue;
                            case 27:
                                state = 42;
                                this.parent._pageindex[_i] = (byte) _i;
                                continue;
                            case 28:
                                state = 31;
                                // With the current page at 0, the plain 0..n-1 order already puts
                                // it first.
                                if (_mpage != 0) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                // swap the current page to the front of the index
                                state = 31;
                                // Swaps entry 0 with entry _mpage. Example: n=3, page 2 gives
                                // [2,1,0].
                                _i = this.parent._pageindex[0];
                                this.parent._pageindex[0] = (byte) _mpage;
                                this.parent._pageindex[_mpage] = (byte) _i;
                                continue;
                            case 31:
                                state = 32;
                                continue;
                            case 32:
                                state = 35;
                                if (this.parent._m_isedit == 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                this.parent._setbuttonbar(0, "Edit", true);
                                continue;
                            case 35:
                                state = 38;
                                // Example: caption "Order", location 3, 11 ids gives
                                // "Order(3/10)". The count leaves out slot 0.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.NumberToString(_location) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                // Saves the shown position in slot 0 of the id list.
                                this.parent._allrecnid.Set(0, _location);
                                continue;
                            case 37:
                                state = 38;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 38:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 39:
                                state = 14;
                                _resu = (erppublic._ftypereturn) result[0];
                                // Rotates left: the refilled first page moves to the end. Example:
                                // pages [A,B,C] viewing C become [B,C,A].
                                this.parent._pagelist.Add(this.parent._sv.getObject());
                                // All four page lists change in the same way, so a given index
                                // refers to the same page in each.
                                this.parent._pagelist.RemoveAt(0);
                                this.parent._pagetitle.Add(_location);
                                this.parent._pagetitle.RemoveAt(0);
                                this.parent._pagelimit.Add(_resu.Limit);
                                this.parent._pagelimit.RemoveAt(0);
                                this.parent._pageflag.Add(_resu.FLag);
                                this.parent._pageflag.RemoveAt(0);
                                // The lists were rebuilt, so the container must be given them
                                // again.
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist,
                                        this.parent._pagetitle);
                                // Jumps back to the middle without animation, so the user stays on
                                // the same record and can swipe both ways again.
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 40:
                                state = 20;
                                _resu = (erppublic._ftypereturn) result[0];
                                // Rotates right: the refilled last page moves to the front.
                                // Example: [A,B,C] viewing A become [C,A,B].
                                this.parent._pagelist.InsertAt(0, this.parent._sv.getObject());
                                // The list briefly has four entries, so the old last page is now
                                // at index 3.
                                this.parent._pagelist.RemoveAt(3);
                                this.parent._pagetitle.InsertAt(0, _location);
                                this.parent._pagetitle.RemoveAt(3);
                                this.parent._pagelimit.InsertAt(0, _resu.Limit);
                                this.parent._pagelimit.RemoveAt(3);
                                this.parent._pageflag.InsertAt(0, _resu.FLag);
                                this.parent._pageflag.RemoveAt(3);
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist,
                                        this.parent._pagetitle);
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 41:
                                state = 28;
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 27;
                                }
                                continue;
                            case 42:
                                state = 41;
                                _i += this.loopStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active, so the exception goes on to the
                    // caller. Otherwise it jumps to the handler state, which logs it and ends the
                    // sub.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Runs when the pull gesture ends. It either starts a refresh or hides the refresh panel
     * again.
     */
    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        mocg13 parent;

        public ResumableSub_RefrshPnEnd(mocg13 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 12;
                                catchState = 11;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 11;
                                // Damps the drag distance. Example: 180 px of finger travel counts
                                // as 60.
                                this.parent._movey = (float) ((double) this.parent._movey / 3.0);
                                continue;
                            case 4:
                                state = 9;
                                // The threshold is 10% of the screen height. On a 1000 px screen,
                                // 60 px is too little and 120 px starts a refresh.
                                if (this.parent._movey > Common.PerYToCurrent(10.0F, ba)) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                this.parent._mwaitrefresh = 0;
                                // Resets the refresh wait counter and its limit before the refresh
                                // timer starts.
                                this.parent._mmaxwait = 1200;
                                // Sleep returns out of resume and continues in state 13 once the
                                // message queue has run.
                                Common.Sleep(ba, this, 1);
                                state = 13;
                                return;
                            case 8:
                                // pulled too little: hide the refresh panel again
                                state = 9;
                                this.parent._mdropdown = false;
                                this.parent._starty = this.parent._endy;
                                this.parent._endy = 0.0F;
                                // Moves the panel 10 dip above the top edge over 300 ms, out of
                                // view. The panel is a square of side _mrefreshtop.
                                this.parent._pn_refresh.SetLayoutAnimated(300, this.parent._pn_refresh.getLeft(),
                                        -this.parent._mrefreshtop - Common.DipToCurrent(10),
                                        this.parent._mrefreshtop, this.parent._mrefreshtop);
                                continue;
                            case 9:
                                state = 12;
                                continue;
                            case 11:
                                state = 12;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 12:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 13:
                                state = 9;
                                // Slides the panel down to 10 dip from the top so the refresh is
                                // visible.
                                this.parent._pn_refresh.SetLayoutAnimated(300, this.parent._pn_refresh.getLeft(),
                                        Common.DipToCurrent(10),
                                        this.parent._mrefreshtop, this.parent._mrefreshtop);
                                // Blocks swiping during the refresh. The page-change handler
                                // returns early while paging is off.
                                this.parent._mviewpager.setPagingEnabled(false);
                                this.parent._mdropdown = true;
                                this.parent._timer_refresh.setEnabled(true);
                                // Yields once more so the animation and timer start before the
                                // refresh runs, then continues in state 14.
                                Common.Sleep(ba, this, 1);
                                state = 14;
                                return;
                            case 14:
                                state = 9;
                                this.parent._cmdrefresh();
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * State for the resumable repaint routine, built with the parameters it was called with.
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int secondLoopLimit;
        int firstLoopLimit;
        int secondLoopStep;
        int firstLoopStep;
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
        mocg13 parent;
        erppublic._ftypeparameter _mpara;

        public ResumableSub_Repaint(mocg13 parent, erppublic._ftypeparameter mpara) {
            this.parent = parent;
            _mpara = mpara;
        }
    }
}
