package com.pelrador.moc;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcodebar2;
import erp80.library.erpgrid;

/**
 * Custom view whose base panel holds a draggable barcode scanner view. Most handlers catch their
 * own exceptions, log them through _logerror2 and return "".
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public LabelWrapper _pannewlab = null;
    public erpcodebar2 _zxslv = null;
    public boolean _atscancard = false;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public boolean _mrunnow = false;
    public erppublic _erppublic = null;

    public String _settop(int top) throws Exception {
        _mtop = top;
        _mbase.setTop(top);
        return "";
    }

    public String _setwidth(int width) throws Exception {
        _mwidth = width;
        _mbase.setWidth(width);
        // Repaints with a fresh default parameter rather than the one last passed to _show.
        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    public String _show(String[] limits, erppublic._ftypeparameter parameter) throws Exception {
        try {
            _m_programid = parameter.Para0;
            _m_arylimit = limits;
            // Take the initial layout from the base panel on first show
            if (_mwidth == 0) {
                _mleft = _mbase.getLeft();
                _mtop = _mbase.getTop();
                _mwidth = _mbase.getWidth();
                _mheight = _mbase.getHeight();
            }
            _repaint(parameter);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _showimg(erpgrid grid, int row) throws Exception {
        new ResumableSub_ShowImg(this, grid, row).resume(ba, null);
    }

    public String _subshowlabel(String text, int color) throws Exception {
        try {
            // The text size is fitted to the current width and a 70 dip height, so long text
            // shrinks instead of overflowing the label.
            _pannewlab.setTextSize(erppublic._getmaxfontsize(ba, _mwidth, Common.DipToCurrent(70), text, 20.0F, 0,
                    (byte) 0, 50.0F));
            _pannewlab.setText(BA.ObjectToCharSequence(text));
            _pannewlab.setTextColor(color);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _timer_refresh_tick() throws Exception {
        new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _toloadgrid(String gridId, String loadMode) throws Exception {
        ResumableSub_ToLoadGrid resumableSub = new ResumableSub_ToLoadGrid(this, gridId, loadMode);
        resumableSub.resume(ba, null);
        // Returns the running sub as a wrapper so a caller can Wait For its completion.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                resumableSub);
    }

    public void _toolbar1_click(String et, boolean flyout) throws Exception {
        new ResumableSub_ToolBar1_click(this, et, flyout).resume(ba, null);
    }

    public String _zxslv_ondrag(float dx, float dy) throws Exception {
        try {
            // Move the scanner view, keeping it inside the base panel
            erpcodebar2 scanner = _zxslv;
            scanner._setleft((int) Common.Max(0.0,
                    Common.Min(scanner._getleft() + dx, _mwidth - _zxslv._getwidth())));
            erpcodebar2 scannerView = _zxslv;
            scannerView._settop((int) Common.Max(0.0,
                    Common.Min(scannerView._gettop() + dy, _mheight - _zxslv._getheight())));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _zxslv_scanner_started() throws Exception {
        try {
            // Outside scan-card mode, a scanner that starts while visible is stopped and hidden
            // straight away.
            if (!_atscancard && _zxslv._getvisible()) {
                _zxslv._stopscanner();
                _zxslv._setvisible(false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _zxslv_scanner_stopped() throws Exception {
        try {
            // In scan-card mode, a scanner that stops while visible is restarted, so scanning
            // stays continuous.
            if (_atscancard && _zxslv._getvisible()) {
                _zxslv._startscanner(false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _zxslv_scanresult(String contents, String formatName) throws Exception {
        new ResumableSub_zxslv_ScanResult(this, contents, formatName).resume(ba, null);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only SCROLL2POS is dispatched by name. Any other sub name gets SubNotFound.
        if (BA.fastSubCompare(sub, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(boolean result) throws Exception {}

    /**
     * Runs the bottom-bar command named by the button's tag and completes with true. It completes
     * with false only when another command is still running. Unknown tags do nothing and still
     * complete with true.
     */
    public static class ResumableSub_butButtomBar extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg04 parent;
        ButtonWrapper _v;
        boolean _mislong;

        public ResumableSub_butButtomBar(mocg04 parent, ButtonWrapper button, boolean isLong) {
            this.parent = parent;
            _v = button;
            _mislong = isLong;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // From here on, any exception jumps to state 33. That state logs
                                // the error, and the sub then completes with true.
                                state = 34;
                                catchState = 33;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 33;
                                continue;
                            case 4:
                                state = 9;
                                // Another command is still running
                                if (parent._mrunnow) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 9;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 31;
                                switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel",
                                        "Over", "Stop", "UnApproved")) {
                                    case 0:
                                        state = 12;
                                        continue;
                                    case 1:
                                        state = 14;
                                        continue;
                                    case 2:
                                        state = 16;
                                        continue;
                                    case 3:
                                        state = 18;
                                        continue;
                                    case 4:
                                        state = 24;
                                        continue;
                                    case 5:
                                        state = 26;
                                        continue;
                                    case 6:
                                        state = 28;
                                        continue;
                                    case 7:
                                        state = 30;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 12:
                                state = 31;
                                parent._cmdnew(false);
                                continue;
                            case 14:
                                state = 31;
                                // Only Brow uses the long-press flag. The other commands ignore
                                // it.
                                parent._cmdbrow("", "", _mislong);
                                continue;
                            case 16:
                                state = 31;
                                parent._cmdedit(false);
                                continue;
                            case 18:
                                state = 19;
                                // _mrunnow is set before the first wait, so a tap during the save
                                // is rejected at state 4. The button text is changed while the
                                // save runs.
                                _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
                                parent._mrunnow = true;
                                continue;
                            case 19:
                                state = 22;
                                // In scan-card mode the save first waits for _cmdcreatesum and
                                // then _createmockk (states 35 and 36). Only after both does it go
                                // on to _cmdsave.
                                if (parent._atscancard) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                // State is set to 35 after WaitFor so the "complete" event resumes
                                // at the next step. The same pattern applies to 36 through 40.
                                Common.WaitFor("complete", ba, this, parent._cmdcreatesum(false, false));
                                state = 35;
                                return;
                            case 22:
                                state = 31;
                                Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                                state = 37;
                                return;
                            case 24:
                                state = 31;
                                parent._cmdcancel(false);
                                continue;
                            case 26:
                                state = 31;
                                _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u505c\u6b62"));
                                parent._mrunnow = true;
                                // Over toggles the CodeBar toolbar item, then waits for
                                // _cmdcreatesum and _createmockk before clearing _mrunnow.
                                parent._toolbar1_click("CodeBar", false);
                                Common.WaitFor("complete", ba, this, parent._cmdcreatesum(false, false));
                                state = 38;
                                return;
                            case 28:
                                state = 31;
                                parent._toolbar1_click("CodeBar", false);
                                continue;
                            case 30:
                                state = 31;
                                _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
                                parent._mrunnow = true;
                                Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
                                state = 40;
                                return;
                            case 31:
                                state = 34;
                                continue;
                            case 33:
                                state = 34;
                                // catchState is reset first, so an exception thrown while logging
                                // is rethrown rather than looping back here.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 34:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 35:
                                state = 22;
                                // The awaited sub's result arrives as result[0] and must be a
                                // Boolean. The value is stored but never changes the path taken.
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._createmockk());
                                state = 36;
                                return;
                            case 36:
                                state = 22;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 37:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                // _mrunnow is cleared only on these resumed paths. An exception
                                // raised during a wait jumps to state 33, which does not clear it.
                                parent._mrunnow = false;
                                continue;
                            case 38:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._createmockk());
                                state = 39;
                                return;
                            case 39:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                parent._mrunnow = false;
                                continue;
                            case 40:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                parent._mrunnow = false;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates to the
                    // caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg04 parent;

        public ResumableSub_butButtomBar1_Click(mocg04 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // The clicked view is read from Sender, so this sub must be started from a
                        // button event.
                        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        // Waits for the command to finish. Its Boolean result is stored and not
                        // otherwise used.
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(button, false));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }

    public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg04 parent;

        public ResumableSub_butButtomBar1_LongClick(mocg04 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        // Same as the click handler, except that isLong is true, which only
                        // changes the Brow command.
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(button, true));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }
}
