package com.pelrador.cop;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public AHViewPager _mviewpager = null;
    /**
     * The values used here are 0, 1 and 127. Only 1 blocks the Edit button on cancel, and 127 is
     * set when no record is loaded.
     */
    public byte _m_isedit = 0;
    /**
     * Entry 0 is the current position; the rest are record ids. A size of 1 therefore means there
     * are no records.
     */
    public List _allrecnid = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Cancels editing: optionally asks for confirmation, restores the toolbar and
    // menu state, then reopens the current record or clears the title.
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {
        int _answer = 0;
        erppublic._ftypereturn _resu = null;
        copg08 parent;
        boolean _noshow;

        public ResumableSub_cmdCancel(copg08 parent, boolean noShow) {
            this.parent = parent;
            _noshow = noShow;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            // The outer loop re-enters the state machine after a caught exception has moved state
            // to the handler.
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
                                state = 26;
                                // From here on, any exception jumps to state 25, which logs it and
                                // returns false.
                                catchState = 25;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 25;
                                continue;
                            case 4:
                                state = 11;
                                // When noShow is true, the confirmation is skipped and the form
                                // resets straight away.
                                if (!_noshow) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    // This suspends until the message box closes. The chosen
                                    // button arrives in results[0] in state 27.
                                    Common.WaitFor("complete", ba, this,
                                            erpsystem1._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", wrapper, true));
                                    state = 27;
                                    return;
                                }
                            case 7:
                                state = 10;
                                // Only the cancel button aborts. Any other answer goes on to
                                // discard the edits.
                                if (_answer == this.parent._merp._cancel) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                // Returning false tells the caller the cancel did not happen and
                                // the form stays in edit mode.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                {
                                    state = 12;
                                    // Toolbar, panel and pager are unlocked before the record is
                                    // reopened, so browsing works again.
                                    this.parent._toolbar1._enabled("New", true);
                                    this.parent._toolbar1._enabled("CodeBar", true);
                                    PanelWrapper panel = this.parent._sv.getPanel();
                                    this.parent._msetobjlockedandenabled(panel, "", (byte) 3, true);
                                    this.parent._mviewpager.setPagingEnabled(true);
                                    this.parent._setbuttonandmenuenabled("cmdNew", (byte) 4);
                                    this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 4);
                                    this.parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                    this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                    continue;
                                }
                            case 12:
                                state = 17;
                                // Edit is offered only when not in edit mode and the list is
                                // non-empty. Otherwise the first button becomes New.
                                if (this.parent._m_isedit != 1 && this.parent._allrecnid.getSize() != 0) {
                                    state = 16;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                this.parent._setbuttonbar(0, "New", true);
                                continue;
                            case 16:
                                state = 17;
                                this.parent._setbuttonbar(0, "Edit", true);
                                continue;
                            case 17:
                                state = 18;
                                this.parent._setbuttonbar(1, "Brow", true);
                                continue;
                            case 18:
                                state = 23;
                                // More than one entry means at least one record id exists besides
                                // the position entry.
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 20;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 20:
                                state = 23;
                                // Entry 0 of the list holds the index of the current record.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.ObjectToString(this.parent._allrecnid.Get(0)) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                // This is cleared before the record is reopened, so the open runs
                                // outside edit mode.
                                this.parent._m_isedit = 0;
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))))));
                                state = 28;
                                return;
                            case 22:
                                state = 23;
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                // With no record to show, the mode is set to 127 instead of 0.
                                this.parent._m_isedit = 127;
                                continue;
                            case 23:
                                state = 26;
                                // The owner is notified through the event name with "_SetValue"
                                // appended before true is returned.
                                Common.CallSubNew3(ba, this.parent._mcallback,
                                        this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 25:
                                state = 26;
                                catchState = 0;
                                // Errors are logged and reported as false instead of propagating.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 26:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 27:
                                state = 7;
                                _answer = (Integer) results[0];
                                continue;
                            case 28:
                                state = 23;
                                _resu = (erppublic._ftypereturn) results[0];
                                // Navigation items are re-enabled only after a record has been
                                // reopened, not on the empty path.
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves the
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
     * Holds the state of the delete sub across its waits, along with the owner and the noShow flag
     * given by the caller.
     */
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        BA.IterableList forEachGroup;
        int forEachGroupLength;
        int forEachIndex;
        int forLimit;
        int forStep;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _b = "";
        String _mtype = "";
        String _mno = "";
        String _fkey = "";
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        int _answer = 0;
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;
        copg08 parent;
        boolean _mnoshow;

        public ResumableSub_cmdDelete(copg08 parent, boolean noShow) {
            this.parent = parent;
            _mnoshow = noShow;
        }
    }
}
