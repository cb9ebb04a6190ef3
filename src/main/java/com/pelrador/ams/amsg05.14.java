package com.pelrador.ams;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public int _mwaitrefresh = 0;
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
    /**
     * pagelist, pagetitle, pagelimit and pageflag are kept parallel, one entry per page in the
     * same order. Every page move updates all four.
     */
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    public List _allrecnid = null;
    public erppublic _erppublic = null;

    // Pages through records: moving to page 2 loads the next record, page 0 the previous one.
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int limit53;
        int step53;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        amsg05 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(amsg05 parent, int position) {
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
                            break;
                        case 1:
                            state = 38;
                            // From here on, any exception goes to state 37. It is logged through
                            // logerror2 and the sub ends instead of propagating.
                            catchState = 37;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 37;
                            break;
                        case 4:
                            state = 7;
                            // Paging is switched off during a pull-to-refresh, so swipes do
                            // nothing until it is switched back on.
                            if (!parent._mviewpager.getPagingEnabled()) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            return;
                        case 7:
                            state = 8;
                            _location = 0;
                            // Each page is a ScrollView whose inner panel has two children. Child
                            // 0 carries the record position in its tag, and child 1 is kept in
                            // svp2.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_position));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            break;
                        case 8:
                            state = 21;
                            if (_position == 2) {
                                state = 10;
                            } else if (_position == 0) {
                                state = 16;
                            }
                            break;
                        case 10:
                            state = 11;
                            // The page just reached already shows the next record, so the one
                            // after it is prepared.
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) + 1.0);
                            break;
                        case 11:
                            state = 14;
                            // At the last record nothing is loaded and the pages stay as they are.
                            if (_location < parent._allrecnid.getSize()) {
                                state = 13;
                            }
                            break;
                        case 13:
                            // reuse the first page for the next record
                            state = 14;
                            // After a move to page 2, page 0 is out of view and can be refilled
                            // without changing what is shown.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(0));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._svp.setTag(_location);
                            // Execution is suspended here until cmdopen raises "complete". Its
                            // _ftypereturn arrives as result[0] in state 39.
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                            state = 39;
                            return;
                        case 14:
                            state = 21;
                            break;
                        case 16:
                            state = 17;
                            // The page just reached already shows the previous record, so the one
                            // before it is prepared.
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) - 1.0);
                            break;
                        case 17:
                            state = 20;
                            // Slot 0 of allrecnid holds the current position (see Set(0, ...)
                            // below), so record entries start at 1 and backing up stops at
                            // position 1.
                            if (_location > 0) {
                                state = 19;
                            }
                            break;
                        case 19:
                            // reuse the last page for the previous record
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
                            break;
                        case 21:
                            state = 22;
                            // At this point svp is the reused page if a record was loaded, and
                            // otherwise the page at position.
                            _location = (int) BA.ObjectToNumber(parent._svp.getTag());
                            _mpage = parent._mviewpager.getCurrentPage();
                            break;
                        case 22:
                            state = 32;
                            // The index table is rebuilt only when slot 0 does not already name
                            // the current page.
                            if (parent._pageindex[0] != _mpage) {
                                state = 24;
                            }
                            break;
                        case 24:
                            state = 25;
                            _i = 0;
                            _j = parent._pagelist.getSize();
                            // The entries are bytes, so page numbers above 127 do not fit.
                            // pagelist holds three pages here.
                            parent._pageindex = new byte[_j];
                            break;
                        case 25:
                            state = 28;
                            step53 = 1;
                            limit53 = _j - 1;
                            _i = 0;
                            state = 41;
                            break;
                        case 27:
                            state = 42;
                            parent._pageindex[_i] = (byte) _i;
                            break;
                        case 28:
                            state = 31;
                            if (_mpage != 0) {
                                state = 30;
                            }
                            break;
                        case 30:
                            // swap the current page into the first slot
                            state = 31;
                            // _i is reused as the swap temporary. mpage must be below the pagelist
                            // size, or the write goes out of bounds.
                            _i = parent._pageindex[0];
                            parent._pageindex[0] = (byte) _mpage;
                            parent._pageindex[_mpage] = (byte) _i;
                            break;
                        case 31:
                            state = 32;
                            break;
                        case 32:
                            state = 35;
                            // The Edit button is restored only when not in edit mode.
                            if (parent._m_isedit == 0) {
                                state = 34;
                            }
                            break;
                        case 34:
                            state = 35;
                            parent._setbuttonbar(0, "Edit", true);
                            break;
                        case 35:
                            state = 38;
                            // Slot 0 is not a record, so the count is size minus 1. For example,
                            // with a size of 11 and location 4 the title ends "(4/10)".
                            parent._toolbar1._settitel(parent._thewincaption + "("
                                    + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            // Keeps the current position in slot 0 of the same list that holds the
                            // record ids.
                            parent._allrecnid.Set(0, _location);
                            break;
                        case 37:
                            state = 38;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 38:
                            state = -1;
                            catchState = 0;
                            break;
                        case 39:
                            // next record loaded: append the page and drop the first one
                            state = 14;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagelist.Add(parent._sv.getObject());
                            // Add comes before RemoveAt so the four lists stay parallel at three
                            // entries. For example, pages [A,B,C] become [B,C,A].
                            parent._pagelist.RemoveAt(0);
                            parent._pagetitle.Add(_location);
                            parent._pagetitle.RemoveAt(0);
                            parent._pagelimit.Add(_resu.Limit);
                            parent._pagelimit.RemoveAt(0);
                            parent._pageflag.Add(_resu.FLag);
                            parent._pageflag.RemoveAt(0);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            // Jumping back to the middle page without animation keeps a neighbour
                            // on each side for the next swipe. A change to position 1 takes
                            // neither load branch.
                            parent._mviewpager.GotoPage(1, false);
                            break;
                        case 40:
                            // previous record loaded: prepend the page and drop the last one
                            state = 20;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagelist.InsertAt(0, parent._sv.getObject());
                            // RemoveAt(3) assumes exactly three entries before the insert. For
                            // example, [A,B,C] becomes [C,A,B].
                            parent._pagelist.RemoveAt(3);
                            parent._pagetitle.InsertAt(0, _location);
                            parent._pagetitle.RemoveAt(3);
                            parent._pagelimit.InsertAt(0, _resu.Limit);
                            parent._pagelimit.RemoveAt(3);
                            parent._pageflag.InsertAt(0, _resu.FLag);
                            parent._pageflag.RemoveAt(3);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.GotoPage(1, false);
                            break;
                        case 41:
                            state = 28;
                            if (step53 > 0 && _i <= limit53 || step53 < 0 && _i >= limit53) {
                                state = 27;
                            }
                            break;
                        case 42:
                            state = 41;
                            _i += step53;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception is rethrown
                    // to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Ends a pull-to-refresh drag: refreshes when dragged far enough, otherwise hides the panel.
    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        amsg05 parent;

        public ResumableSub_RefrshPnEnd(amsg05 parent) {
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
                            break;
                        case 1:
                            state = 12;
                            catchState = 11;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 11;
                            // The drag distance is damped to a third before the threshold test.
                            parent._movey = (float) (parent._movey / 3.0);
                            break;
                        case 4:
                            state = 9;
                            // For example, with freeeditheight 800 the threshold is 80. A raw drag
                            // of 300 damps to 100 and triggers a refresh, while 210 damps to 70
                            // and does not.
                            if (parent._movey > erppublic._freeeditheight * 0.1) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            parent._mwaitrefresh = 0;
                            parent._mmaxwait = 1200;
                            // Yields once to the message loop before the panel moves. Execution
                            // resumes in state 13.
                            Common.Sleep(ba, this, 1);
                            state = 13;
                            return;
                        case 8:
                            state = 9;
                            parent._mdropdown = false;
                            // The last end position becomes the next start, and endy is cleared
                            // for the next drag.
                            parent._starty = parent._endy;
                            parent._endy = 0.0F;
                            // Moves the panel above the top edge by its own height plus 10dip, so
                            // none of it stays visible.
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    -parent._mrefreshtop - Common.DipToCurrent(10),
                                    parent._mrefreshtop, parent._mrefreshtop);
                            break;
                        case 9:
                            state = 12;
                            break;
                        case 11:
                            state = 12;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 12:
                            state = -1;
                            catchState = 0;
                            break;
                        case 13:
                            state = 9;
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    Common.DipToCurrent(10), parent._mrefreshtop, parent._mrefreshtop);
                            // Stops swipes from changing the record while the refresh runs.
                            // PageChanged returns early while paging is off.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mdropdown = true;
                            parent._timer_refresh.setEnabled(true);
                            // A second yield lets the panel animation and timer start before
                            // cmdrefresh runs in state 14.
                            Common.Sleep(ba, this, 1);
                            state = 14;
                            return;
                        case 14:
                            state = 9;
                            parent._cmdrefresh();
                            break;
                        default:
                            break;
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

    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit110;
        int limit58;
        int step110;
        int step58;
        String _a = "";
        int _l1 = 0;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        ColorDrawable _codr = null;
        StringBuilderWrapper _sb = null;
        boolean _resu = false;
        amsg05 parent;
        erppublic._ftypeparameter _mpara;

        public ResumableSub_Repaint(amsg05 parent, erppublic._ftypeparameter para) {
            this.parent = parent;
            _mpara = para;
        }
    }
}
