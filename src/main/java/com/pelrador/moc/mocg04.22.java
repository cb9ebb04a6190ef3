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
 * Pages through the records listed in _allrecnid using a pager of three reusable pages, with a
 * pull-down panel that starts a refresh.
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
     * Page order with the current page first. It is rebuilt on page change as 0..n-1 with the
     * current page swapped to the front. The entries are bytes, so the page count must stay below
     * 128.
     */
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    /**
     * Slot 0 holds the index of the record on screen. Records start at index 1, so the record
     * count is getSize() - 1.
     */
    public List _allrecnid = null;
    public erppublic _erppublic = null;

    /**
     * Runs after each page change. Swiping to an outer page loads the neighbouring record into the
     * page on the far side and rotates the three pages so the page swiped to is in the middle
     * again. It then updates the index, the button bar and the title. Errors are logged, not
     * rethrown.
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        mocg04 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(mocg04 parent, int position) {
            this.parent = parent;
            _position = position;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                                // Page changes are ignored while paging is disabled, which
                                // RefrshPnEnd does when it starts a refresh.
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
                                // Wrap the page at the new position. Child 0 of its panel carries
                                // the record index in its tag, and child 1 is kept in _svp2.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(_position));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                continue;
                            case 8:
                                // page 2 moves to the next record, page 0 to the previous one
                                state = 21;
                                if (_position == 2) {
                                    state = 10;
                                    continue;
                                }
                                if (_position == 0) {
                                    state = 16;
                                }
                                continue;
                            case 10:
                                state = 11;
                                // The next record is the tag of the page swiped to plus one, e.g.
                                // tag 4 gives record 5.
                                _location = (int) (BA.ObjectToNumber(this.parent._svp.getTag()) + 1.0);
                                continue;
                            case 11:
                                state = 14;
                                // Stop at the end. The last record is at getSize() - 1, since slot
                                // 0 is not a record.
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
                                // Tag before loading so step 21 reads the new index back from this
                                // page.
                                this.parent._svp.setTag(_location);
                                // Suspends until _cmdopen completes. Its result arrives in os[0]
                                // at state 39.
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_location))));
                                state = 39;
                                return;
                            case 14:
                                state = 21;
                                continue;
                            case 16:
                                state = 17;
                                _location = (int) (BA.ObjectToNumber(this.parent._svp.getTag()) - 1.0);
                                continue;
                            case 17:
                                state = 20;
                                // Slot 0 is not a record, so going back stops at index 1.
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
                                // Reads the index from whichever page _svp now refers to: the
                                // reloaded page, or the page swiped to if nothing was loaded.
                                _location = (int) BA.ObjectToNumber(this.parent._svp.getTag());
                                _mpage = this.parent._mviewpager.getCurrentPage();
                                continue;
                            case 22:
                                state = 32;
                                // Rebuild only when the index does not already start with the
                                // current page.
                                if (this.parent._pageindex[0] != _mpage) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                _i = 0;
                                _j = this.parent._pagelist.getSize();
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
                                // Example with three pages and current page 1: the identity
                                // [0,1,2] becomes [1,0,2].
                                if (_mpage != 0) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                // swap the current page to the front of the index
                                state = 31;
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
                                // Title shows position/count, e.g. record 3 with an _allrecnid of
                                // size 6 gives the caption followed by "(3/5)".
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.NumberToString(_location) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                // Keep the current index in slot 0, overwriting what slot 0 held.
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
                                _resu = (erppublic._ftypereturn) os[0];
                                // The reused view is already in the list, so appending it and
                                // removing index 0 moves it to the end: [A,B,C] becomes [B,C,A].
                                // The title, limit and flag lists shift the same way, so all four
                                // stay aligned by page.
                                this.parent._pagelist.Add(this.parent._sv.getObject());
                                this.parent._pagelist.RemoveAt(0);
                                this.parent._pagetitle.Add(_location);
                                this.parent._pagetitle.RemoveAt(0);
                                this.parent._pagelimit.Add(_resu.Limit);
                                this.parent._pagelimit.RemoveAt(0);
                                this.parent._pageflag.Add(_resu.FLag);
                                this.parent._pageflag.RemoveAt(0);
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist,
                                        this.parent._pagetitle);
                                // Jump back to the middle page without animation so a page is
                                // ready for the next swipe either way.
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 40:
                                state = 20;
                                _resu = (erppublic._ftypereturn) os[0];
                                // Inserting the reused last page at the front and removing index 3
                                // moves it there: [A,B,C] becomes [C,A,B]. This relies on exactly
                                // three pages.
                                this.parent._pagelist.InsertAt(0, this.parent._sv.getObject());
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
                                if (this.loopStep > 0 && _i <= loopLimit || this.loopStep < 0 && _i >= loopLimit) {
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
                    // With no handler set (0) the exception propagates. Otherwise it is stored and
                    // the switch resumes at the handler state.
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
     * Runs when the pull-down drag ends. It either starts a refresh or hides the refresh panel
     * again.
     */
    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        mocg04 parent;

        public ResumableSub_RefrshPnEnd(mocg04 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                                // The drag distance is damped to a third, and the field keeps the
                                // damped value. A refresh needs more than 10% of the activity
                                // height after damping, e.g. more than 300 px of drag on a 1000 px
                                // high activity.
                                this.parent._movey = (float) (this.parent._movey / 3.0);
                                continue;
                            case 4:
                                // pulled far enough: start the refresh, else slide the panel back
                                state = 9;
                                if (this.parent._movey > Common.PerYToCurrent(10.0F, ba)) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                // Reset the wait counter and set its limit before the timer is
                                // enabled at state 13.
                                this.parent._mwaitrefresh = 0;
                                this.parent._mmaxwait = 1200;
                                // Sleep(1) hands control back to the message loop so pending UI
                                // work runs before the panel animates.
                                Common.Sleep(ba, this, 1);
                                state = 13;
                                return;
                            case 8:
                                state = 9;
                                this.parent._mdropdown = false;
                                // The drag end becomes the next start, and endy is cleared for the
                                // next drag.
                                this.parent._starty = this.parent._endy;
                                this.parent._endy = 0.0F;
                                // Slide the panel above the top edge, 10 dip beyond its own
                                // height, so it is fully hidden.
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
                                this.parent._pn_refresh.SetLayoutAnimated(300, this.parent._pn_refresh.getLeft(),
                                        Common.DipToCurrent(10),
                                        this.parent._mrefreshtop, this.parent._mrefreshtop);
                                // With paging off, mViewPager_PageChanged returns at once, so no
                                // page swap starts during the refresh.
                                this.parent._mviewpager.setPagingEnabled(false);
                                this.parent._mdropdown = true;
                                this.parent._timer_refresh.setEnabled(true);
                                // Yield again so the panel animation is under way before
                                // _cmdrefresh runs.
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
     * Holds the locals of Repaint as fields so they survive each suspension.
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
        mocg04 parent;
        erppublic._ftypeparameter _mpara;

        public ResumableSub_Repaint(mocg04 parent, erppublic._ftypeparameter mpara) {
            this.parent = parent;
            _mpara = mpara;
        }
    }
}
