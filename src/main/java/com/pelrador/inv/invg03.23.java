package com.pelrador.inv;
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
 * Shows one entry of _allrecnid at a time in a three-page pager, reusing the outer pages as the
 * user swipes, and adds a pull-down refresh panel.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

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
    public float _starty = 0f;
    public float _endy = 0f;
    public float _movey = 0f;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;

    /**
     * _pagelist, _pagetitle, _pagelimit and _pageflag run in parallel: every change below adds or
     * removes at the same index in all four, so entry n always describes pager page n.
     */
    public List _pagelist = null;

    public List _pagetitle = null;

    public List _pagelimit = null;

    public List _pageflag = null;

    /**
     * Holds page numbers with the current pager page at index 0. Values are stored as bytes, so
     * this only works while the page count stays below 128; the pager here keeps three pages.
     */
    public byte[] _pageindex = null;

    public byte _m_isedit = (byte)0;

    // index 0 holds the record position currently shown
    public List _allrecnid = null;
    public erppublic _erppublic = null;

    /**
     * Resumable state machine. Each return after WaitFor or Sleep suspends the sub, and resume
     * re-enters at the saved state with the awaited value in result.
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        invg03 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(invg03 parent, int position) {
            this.parent = parent;
            _position = position;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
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
                            // Pull-to-refresh turns paging off, so a page change during a refresh
                            // returns here and leaves the pages, the title and _allrecnid
                            // untouched.
                            if (!parent._mviewpager.getPagingEnabled()) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            return;
                        case 7:
                            state = 8;
                            _location = 0;
                            // Child 0 of each page's panel carries, in its tag, the _allrecnid
                            // position that page shows; every step below reads that tag.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_position));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            continue;
                        case 8:
                            state = 21;
                            // Only the outer pages 0 and 2 trigger reuse; page 1 already has a
                            // neighbour on each side.
                            if (_position == 2) {
                                state = 10;
                                continue;
                            }
                            if (_position == 0) {
                                state = 16;
                            }
                            continue;
                        case 10:
                            // swiped forward: load the next record into the first page
                            state = 11;
                            // Example: the pages show entries 3, 4 and 5 and the user swipes to
                            // page 2, so the tag is 5 and entry 6 is loaded next.
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) + 1.0);
                            continue;
                        case 11:
                            state = 14;
                            // On the last entry nothing is loaded and the pager stays on page 2.
                            if (_location < parent._allrecnid.getSize()) {
                                state = 13;
                            }
                            continue;
                        case 13:
                            state = 14;
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(0));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            // The tag is set before the load so the step after the wait reads the
                            // new position from this page.
                            parent._svp.setTag(_location);
                            // Suspends until cmdopen raises complete; its _ftypereturn arrives in
                            // result[0] at state 39.
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                            state = 39;
                            return;
                        case 14:
                            state = 21;
                            continue;
                        case 16:
                            // swiped back: load the previous record into the last page
                            state = 17;
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) - 1.0);
                            continue;
                        case 17:
                            state = 20;
                            // The bound is greater than zero, not zero or more, because slot 0 of
                            // _allrecnid holds the current position; the first real entry is at
                            // index 1.
                            if (_location > 0) {
                                state = 19;
                            }
                            continue;
                        case 19:
                            state = 20;
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(2));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._svp.setTag(_location);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                            state = 40;
                            return;
                        case 20:
                            state = 21;
                            continue;
                        case 21:
                            state = 22;
                            // After a reload, _svp is the reused page whose tag was just set;
                            // otherwise it is the page swiped to. Either way this is the entry now
                            // on screen.
                            _location = (int) BA.ObjectToNumber(parent._svp.getTag());
                            _mpage = parent._mviewpager.getCurrentPage();
                            continue;
                        case 22:
                            state = 32;
                            // The index is rebuilt only when the current page moved. It starts as
                            // 0..size-1, then the current page is swapped to the front.
                            if (parent._pageindex[0] != _mpage) {
                                state = 24;
                            }
                            continue;
                        case 24:
                            state = 25;
                            _i = 0;
                            _j = parent._pagelist.getSize();
                            parent._pageindex = new byte[_j];
                            continue;
                        case 25:
                            state = 28;
                            loopStep = 1;
                            loopLimit = _j - 1;
                            _i = 0;
                            state = 41;
                            continue;
                        case 27:
                            state = 42;
                            parent._pageindex[_i] = (byte) _i;
                            continue;
                        case 28:
                            state = 31;
                            if (_mpage != 0) {
                                state = 30;
                            }
                            continue;
                        case 30:
                            // swap the current page to the front of the index
                            state = 31;
                            _i = parent._pageindex[0];
                            parent._pageindex[0] = (byte) _mpage;
                            parent._pageindex[_mpage] = (byte) _i;
                            continue;
                        case 31:
                            state = 32;
                            continue;
                        case 32:
                            state = 35;
                            if (parent._m_isedit == 0) {
                                state = 34;
                            }
                            continue;
                        case 34:
                            state = 35;
                            parent._setbuttonbar(0, "Edit", true);
                            continue;
                        case 35:
                            state = 38;
                            // Example: caption "Item", position 3 and 11 entries in _allrecnid
                            // give "Item(3/10)". The count leaves out slot 0.
                            parent._toolbar1._settitel(parent._thewincaption + "("
                                    + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            parent._allrecnid.Set(0, _location);
                            continue;
                        case 37:
                            state = 38;
                            catchState = 0;
                            // Any exception inside this sub is logged and the sub ends at state
                            // 38. It is not rethrown to the caller.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            continue;
                        case 38:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 39:
                            state = 14;
                            _resu = (erppublic._ftypereturn) result[0];
                            // Adding before RemoveAt(0) moves the reused page from the front to
                            // the end, and the list is back to three pages. Example: entries
                            // [3,4,5] become [4,5,6].
                            parent._pagelist.Add(parent._sv.getObject());
                            parent._pagelist.RemoveAt(0);
                            parent._pagetitle.Add(_location);
                            parent._pagetitle.RemoveAt(0);
                            parent._pagelimit.Add(_resu.Limit);
                            parent._pagelimit.RemoveAt(0);
                            parent._pageflag.Add(_resu.FLag);
                            parent._pageflag.RemoveAt(0);
                            // Content is replaced only after all four lists are updated.
                            // GotoPage(1, false) jumps without animation, so the entry just swiped
                            // to sits in the middle again.
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.GotoPage(1, false);
                            continue;
                        case 40:
                            state = 20;
                            _resu = (erppublic._ftypereturn) result[0];
                            // InsertAt(0) grows the list to four, then RemoveAt(3) drops the old
                            // last page. Example: entries [3,4,5] become [2,3,4].
                            parent._pagelist.InsertAt(0, parent._sv.getObject());
                            parent._pagelist.RemoveAt(3);
                            parent._pagetitle.InsertAt(0, _location);
                            parent._pagetitle.RemoveAt(3);
                            parent._pagelimit.InsertAt(0, _resu.Limit);
                            parent._pagelimit.RemoveAt(3);
                            parent._pageflag.InsertAt(0, _resu.FLag);
                            parent._pageflag.RemoveAt(3);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.GotoPage(1, false);
                            continue;
                        case 41:
                            state = 28;
                            if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                state = 27;
                            }
                            continue;
                        case 42:
                            state = 41;
                            _i += loopStep;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // catchState 0 means the failing step was outside any try range, so the
                    // exception propagates. Otherwise control jumps to the handler state, and the
                    // exception is kept for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        invg03 parent;

        public ResumableSub_RefrshPnEnd(invg03 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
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
                            // The drag distance is damped by three. Example: a 330 px drag counts
                            // as 110 px.
                            parent._movey = (float) (parent._movey / 3.0);
                            continue;
                        case 4:
                            state = 9;
                            // PerYToCurrent(10) is 10% of the screen height. On a 1000 px tall
                            // screen the raw drag must exceed 300 px to start a refresh.
                            if (parent._movey > Common.PerYToCurrent(10.0F, ba)) {
                                state = 6;
                                continue;
                            }
                            state = 8;
                            continue;
                        case 6:
                            // pulled far enough: start refreshing
                            state = 9;
                            parent._mwaitrefresh = 0;
                            // Both values are set before the refresh timer is enabled at state 13.
                            parent._mmaxwait = 1200;
                            // Sleep(1) returns to the message loop, so the panel animation and the
                            // refresh run in later messages.
                            Common.Sleep(ba, this, 1);
                            state = 13;
                            return;
                        case 8:
                            // not pulled far enough: hide the refresh panel again
                            state = 9;
                            parent._mdropdown = false;
                            // The last end position becomes the next start, and endy is cleared
                            // for the next drag.
                            parent._starty = parent._endy;
                            parent._endy = 0.0F;
                            // Over 300 ms, moves the panel up so its top sits at -(mrefreshtop +
                            // 10dip); with height mrefreshtop, its bottom edge ends 10dip above
                            // the view.
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    -parent._mrefreshtop - Common.DipToCurrent(10),
                                    parent._mrefreshtop, parent._mrefreshtop);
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
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    Common.DipToCurrent(10), parent._mrefreshtop, parent._mrefreshtop);
                            // Keeps the pager from swiping and reusing pages while the refresh is
                            // running; mViewPager_PageChanged returns early while this is off.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mdropdown = true;
                            parent._timer_refresh.setEnabled(true);
                            Common.Sleep(ba, this, 1);
                            state = 14;
                            return;
                        case 14:
                            state = 9;
                            parent._cmdrefresh();
                            continue;
                        default:
                            continue;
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
     * Holds the locals of the Repaint resumable sub. _mpara is the parameter it was started with.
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
        invg03 parent;
        erppublic._ftypeparameter _mpara;

        public ResumableSub_Repaint(invg03 parent, erppublic._ftypeparameter parameter) {
            this.parent = parent;
            _mpara = parameter;
        }
    }
}
