package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _pn_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    public int _mwaitrefresh = 0;
    public int _mmaxwait = 0;
    public AHViewPager _mviewpager = null;
    public erppublic _erppublic = null;

    /*
     Ends a pull-down on the refresh panel: when the pull went far enough the panel
     stays visible, paging is locked, the refresh timer starts and the data is refreshed;
     otherwise the panel slides back out of sight.
    */
    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        sfcg07 parent;

        public ResumableSub_RefrshPnEnd(sfcg07 parent) {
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
                            // Any exception from here on jumps to state 11, which logs it and ends
                            // the sub instead of letting it escape.
                            state = 12;
                            catchState = 11;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 11;
                            // The pull distance is damped to a third before the threshold test.
                            // For example, a 330-pixel drag becomes 110, which is compared with
                            // 10% of the activity height.
                            parent._movey = (float) (parent._movey / 3.0);
                            break;
                        case 4:
                            state = 9;
                            if (parent._movey > Common.PerYToCurrent(10.0F, ba)) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            // The wait counter is reset before the refresh timer is enabled below.
                            parent._mwaitrefresh = 0;
                            parent._mmaxwait = 1200;
                            // Yields once to the message loop before showing the panel; execution
                            // continues at state 13.
                            Common.Sleep(ba, this, 1);
                            state = 13;
                            return;
                        case 8:
                            state = 9;
                            parent._mdropdown = false;
                            // The last end position becomes the next start, and the end is cleared
                            // for the next pull.
                            parent._starty = parent._endy;
                            parent._endy = 0.0F;
                            // Slides the panel back above the top edge: its top goes to minus
                            // (size + 10dip), and it stays a square of side _mrefreshtop.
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
                            // Keeps the panel 10dip below the top while the refresh runs.
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    Common.DipToCurrent(10), parent._mrefreshtop, parent._mrefreshtop);
                            // Paging stays locked during the refresh so a horizontal swipe cannot
                            // change the page.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mdropdown = true;
                            parent._timer_refresh.setEnabled(true);
                            // Yields again so the animation starts before the refresh runs.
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
                    // A catchState of 0 means no handler applies, so the exception is rethrown to
                    // the caller.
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
        int limit162;
        int limit168;
        int limit186;
        int limit249;
        int limit283;
        int limit80;
        int limit90;
        int step162;
        int step168;
        int step186;
        int step249;
        int step283;
        int step80;
        int step90;
        String _a = "";
        int _l1 = 0;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        int _t = 0;
        Map _temprs = null;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        List _listrs = null;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        ColorDrawable _codr = null;
        int _l = 0;
        boolean _resu = false;
        sfcg07 parent;
        erppublic._ftypeparameter _mpara;

        /**
         * Keeps the parent instance and the parameter passed in for use by the resumable repaint.
         */
        public ResumableSub_Repaint(sfcg07 parent, erppublic._ftypeparameter mpara) {
            this.parent = parent;
            _mpara = mpara;
        }
    }
}
