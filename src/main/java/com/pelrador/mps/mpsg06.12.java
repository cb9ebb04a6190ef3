package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public AHViewPager _mviewpager = null;
    public PanelWrapper _svp = null;
    public List _allrecnid = null;
    public short _m_isedit = 0;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Cancels the current edit as a resumable sub that completes with true once the form is back
     * in browse state, or false when the user declines or an error is logged.
     */
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {

		public ResumableSub_cmdCancel(com.pelrador.mps.mpsg06 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        com.pelrador.mps.mpsg06 parent;
        boolean _noshow;
        int _answer = 0;
        erppublic._ftypereturn _resu = null;

        /**
         * Runs once at the start and again after each awaited call completes, with that call's
         * results in result; each return hands control back until the next resume.
         */
        @Override
		public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 26;
                            catchState = 25;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            // From here on any exception jumps to state 25 instead of leaving
                            // resume.
                            catchState = 25;
                            break;
                        case 4:
                            state = 11;
                            // When _noshow is true the confirmation dialog is skipped and the edit
                            // is dropped straight away.
                            if (!_noshow) {
                                state = 6;
                            }
                            break;
                        case 6:
                            {
                                state = 7;
                                CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                // Ask whether unsaved changes may be discarded
                                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", _icon, true));
                                // State 27 picks up the dialog answer when the message box
                                // completes.
                                state = 27;
                                return;
                            }
                        case 7:
                            state = 10;
                            // Choosing cancel ends the sub with false and leaves every control as
                            // it was.
                            if (_answer == parent._merp._cancel) {
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 10:
                            state = 11;
                            break;
                        case 11:
                            state = 12;
                            parent._toolbar1._enabled("MakeHour", true);
                            parent._msetobjlockedandenabled(parent._svp, "", (byte) (3), true);
                            parent._mviewpager.setPagingEnabled(true);
                            parent._setbuttonandmenuenabled("cmdNew", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdBrow", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdSave", (byte) (2));
                            parent._setbuttonandmenuenabled("cmdCancel", (byte) (2));
                            break;
                        case 12:
                            state = 17;
                            // The first button reads Edit only when _m_isedit is not 1 and the
                            // list holds at least one entry; otherwise it reads New.
                            if (parent._m_isedit != 1 && parent._allrecnid.getSize() != 0) {
                                state = 16;
                            }else {
                                state = 14;
                            }
                            break;
                        case 14:
                            state = 17;
                            parent._setbuttonbar(0, "New", true);
                            break;
                        case 16:
                            state = 17;
                            parent._setbuttonbar(0, "Edit", true);
                            break;
                        case 17:
                            state = 18;
                            parent._setbuttonbar(1, "Brow", true);
                            break;
                        case 18:
                            state = 23;
                            // Size 1 means only the position entry is present, so there are no
                            // records to show.
                            if (parent._allrecnid.getSize() > 1) {
                                state = 20;
                            }else {
                                state = 22;
                            }
                            break;
                        case 20:
                            {
                                state = 23;
                                // Entry 0 holds the current position, the following entries the record ids
                                parent._toolbar1._settitel(parent._thewincaption + "(" + BA.ObjectToString(parent._allrecnid.Get(0)) + "/" + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                                parent._m_isedit = (short) (0);
                                // Entry 0 is used directly as the list index, so record ids start
                                // at index 1. For the list [2, "A", "B", "C"] the title ends in
                                // "(2/3)" and record "B" is opened.
                                String _recnid = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                                Common.WaitFor("complete", ba, this, parent._cmdopen(_recnid, false));
                                state = 28;
                                return;
                            }
                        case 22:
                            state = 23;
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._m_isedit = (short) (127);
                            break;
                        case 23:
                            state = 26;
                            // The owner receives the event <eventname>_SetValue with "SetKeyEvent"
                            // on every path that reaches this state.
                            Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", "");
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 25:
                            state = 26;
                            // catchState is reset before logging, so an exception thrown by the
                            // logging call propagates instead of looping back here.
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 26:
                            state = -1;
                            catchState = 0;
                            break;
                        case 27:
                            state = 7;
                            _answer = (Integer) result[0];
                            break;
                        case 28:
                            state = 23;
                            _resu = (erppublic._ftypereturn) result[0];
                            // Runs only after the record has been opened.
                            parent._setbuttonandmenuenabled("cmdTop", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdLast", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdRefresh", (byte) (4));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no catch state set, the exception leaves resume unchanged.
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
