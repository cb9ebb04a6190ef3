package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public int _m_lastrow = 0;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Click handler of the combobox: waits until the toolbar no longer reports loading,
    // then forwards the click to the callback with "ShowImg" and the combobox's tag4.
    public static class ResumableSub_INVCB_CB038_Click extends BA.ResumableSub {
        erpcombobox _mcob = null;
        invg05 parent;

        public ResumableSub_INVCB_CB038_Click(invg05 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Each pass runs one state and sets the next; a return suspends the sub and a later
            // resume call continues from the saved state.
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
                                state = 17;
                                // While catchState is 16, any exception thrown in the body is
                                // routed to the logging state 16 instead of escaping.
                                catchState = 16;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 16;
                                continue;
                            case 4:
                                state = 14;
                                // Nothing runs unless the callback has a sub named eventname plus
                                // "_Click" taking exactly two arguments.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // Sender is read before the first Sleep, because after resuming it
                                // no longer refers to the clicked combobox.
                                _mcob = (erpcombobox) Common.Sender(ba);
                                continue;
                            case 7:
                                state = 10;
                                // A combobox without an initialized bitmap ends the sub without
                                // calling back.
                                if (!_mcob._getbitmap().IsInitialized()) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                return;
                            case 10:
                                // loop while the toolbar title still contains the loading text
                                state = 13;
                                if (parent._toolbar1._gettitel().indexOf("\u6b63\u5728\u52a0\u8f7d") > -1) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 10;
                                // The toolbar title is checked again every 100 ms, and the
                                // callback is raised only once the searched text is gone.
                                Common.Sleep(ba, this, 100);
                                // Resuming lands in state 18, which only jumps back to the title
                                // check in state 10.
                                state = 18;
                                return;
                            case 13:
                                state = 14;
                                // The callback gets "ShowImg" as its first argument and the
                                // combobox's tag4 as its second.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ShowImg",
                                        _mcob._tag4);
                                continue;
                            case 14:
                                state = 17;
                                continue;
                            case 16:
                                state = 17;
                                catchState = 0;
                                // Exceptions end here: they are logged and the sub finishes
                                // without rethrowing.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 17:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 18:
                                state = 10;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates to
                    // the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    // Stored so that LastException in the handler state returns this exception.
                    ba.setLastException(e);
                }
            }
        }
    }

    // Cell click handler of the grid: shows the image of the clicked row unless it is the last row shown.
    public static class ResumableSub_INVCP_CellClick extends BA.ResumableSub {
        boolean _resuboolean = false;
        invg05 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;

        public ResumableSub_INVCP_CellClick(invg05 parent, erppublic._ftypecells cell,
                erppublic._ftypecancel cancel) {
            this.parent = parent;
            _cell = cell;
            _cancel = cancel;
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
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                continue;
                            case 4:
                                state = 7;
                                // A click on the row equal to _m_lastrow returns at once, so
                                // _showimg is not called again for that row.
                                if (_cell.Row == parent._m_lastrow) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 10;
                                // The sub suspends until _showimg raises "complete"; its first
                                // result value arrives in os[0] on resume.
                                Common.WaitFor("complete", ba, this,
                                        parent._showimg((erpgrid) Common.Sender(ba), _cell.Row));
                                state = 11;
                                return;
                            case 9:
                                state = 10;
                                catchState = 0;
                                // Failures in the click or in _showimg are logged here rather than
                                // thrown to the grid.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 10;
                                _resuboolean = (Boolean) os[0];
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
}
