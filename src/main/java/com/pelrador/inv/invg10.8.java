package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Holds the state of an inventory entry window, and the two awaitable commands for cancelling an
 * edit and for building items from the grid.
 */
public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public int _mloadtop = 0;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp2 = null;
    public LabelWrapper _pannewlab = null;
    public erpcodebar2 _zxslv = null;
    public boolean _atscancard = false;
    public AHViewPager _mviewpager = null;
    /**
     * Compared against 1 when deciding scanner teardown and button captions. It is set to 0 after
     * a record is reopened on cancel, and to 127 when no record id is left to show.
     */
    public byte _m_isedit = 0;
    /**
     * Element 0 holds the position of the current record; the record ids start at element 1, so
     * the record count is size - 1.
     */
    public List _allrecnid = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Cancel command awaited by callers. It returns false when the user declines the prompt or an
     * exception is logged, and true otherwise. Passing noshow = true skips the prompt.
     */
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {
        int _answer = 0;
        int _z = 0;
        erppublic._ftypereturn _resu = null;
        invg10 parent;
        boolean _noshow;

        public ResumableSub_cmdCancel(invg10 parent, boolean noshow) {
            this.parent = parent;
            this._noshow = noshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // After a caught exception this loop re-enters the switch at the handler state that
            // catchState selected.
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
                                state = 34;
                                // From here on, any exception goes to state 33, which logs it and
                                // returns false.
                                catchState = 33;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 33;
                                continue;
                            case 4:
                                state = 11;
                                if (!_noshow) {
                                    state = 6;
                                }
                                continue;
                            case 6: {
                                // ask whether to discard the unsaved changes
                                state = 7;
                                CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                // Execution suspends here. Because state is set to 35 before
                                // returning, the next resume stores the dialog answer and then
                                // evaluates it in state 7.
                                Common.WaitFor("complete", ba, this,
                                        this.parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                        "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                state = 35;
                                return;
                            }
                            case 7:
                                state = 10;
                                // Only an explicit cancel answer aborts; any other answer goes on
                                // to discard the changes.
                                if (_answer == this.parent._merp._cancel) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 12;
                                this.parent._toolbar1._enabled("New", true);
                                this.parent._toolbar1._enabled("CodeBar", true);
                                continue;
                            case 12:
                                state = 19;
                                // Scanner teardown runs while m_isedit is 1 or a card scan is
                                // active; otherwise it goes straight to state 19.
                                if (this.parent._m_isedit != 1) {
                                    if (!this.parent._atscancard) {
                                        continue;
                                    }
                                }
                                state = 14;
                                continue;
                            case 14:
                                state = 15;
                                this.parent._atscancard = false;
                                continue;
                            case 15:
                                state = 18;
                                // The scanner is stopped only while it is visible, but its view is
                                // removed in either case.
                                if (this.parent._zxslv._getvisible()) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                this.parent._zxslv._stopscanner();
                                this.parent._zxslv._setvisible(false);
                                continue;
                            case 18: {
                                state = 19;
                                this.parent._zxslv._removeview();
                                this.parent._pannewlab.setVisible(false);
                                _z = this.parent._mloadtop;
                                // The pager takes the full width and the height from mloadtop down
                                // to 50dip above the bottom. For example, mheight 800, mloadtop 60
                                // and 50dip = 50 px give a height of 690.
                                this.parent._mviewpager.SetLayout(0, _z, this.parent._mwidth,
                                        this.parent._mheight - Common.DipToCurrent(50) - _z);
                                this.parent._toolbar1._setcaption("CodeBar", "\u626b\u63cf");
                                continue;
                            }
                            case 19: {
                                state = 20;
                                PanelWrapper panel = this.parent._sv.getPanel();
                                this.parent._msetobjlockedandenabled(panel, "", (byte) 3, true);
                                this.parent._mviewpager.setPagingEnabled(true);
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "StopService", "ErpSound");
                                this.parent._setbuttonandmenuenabled("cmdNew", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCreateINVCX", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 2);
                                continue;
                            }
                            case 20:
                                state = 25;
                                // Button 0 shows Edit only when not in mode 1 and at least one
                                // list entry exists; otherwise it shows New.
                                if (this.parent._m_isedit != 1 && this.parent._allrecnid.getSize() != 0) {
                                    state = 24;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 22:
                                state = 25;
                                this.parent._setbuttonbar(0, "New", true);
                                continue;
                            case 24:
                                state = 25;
                                this.parent._setbuttonbar(0, "Edit", true);
                                continue;
                            case 25:
                                state = 26;
                                this.parent._setbuttonbar(1, "Brow", true);
                                continue;
                            case 26:
                                state = 31;
                                // Size > 1 means at least one record id sits besides the position
                                // slot at element 0.
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28: {
                                // element 0 of the record list holds the index of the current record
                                state = 31;
                                // With the list [2, a, b, c], the title ends with "(2/3)" and
                                // record b is opened.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.ObjectToString(this.parent._allrecnid.Get(0)) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                this.parent._m_isedit = 0;
                                int current = (int) BA.ObjectToNumber(this.parent._allrecnid.Get(0));
                                // Suspends until cmdopen completes. State 36 then enables the
                                // navigation buttons and joins the common exit at 31.
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(current))));
                                state = 36;
                                return;
                            }
                            case 30:
                                state = 31;
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                this.parent._m_isedit = 127;
                                continue;
                            case 31:
                                state = 34;
                                // Every path that does not abort passes through here, so the
                                // orientation and key-event callbacks always run before true is
                                // returned.
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "SetOrientation", "-2");
                                Common.CallSubNew3(ba, this.parent._mcallback,
                                        this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 33:
                                state = 34;
                                // catchState is cleared first, so an exception raised while
                                // logging propagates to the caller instead of looping back here.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 34:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 35:
                                state = 7;
                                _answer = (Integer) result[0];
                                continue;
                            case 36:
                                state = 31;
                                _resu = (erppublic._ftypereturn) result[0];
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves
                    // resume. Otherwise it is kept for LastException and control jumps to the
                    // handler.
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
     * Collects every grid row whose column 1 is not empty into one flat array of 7 cells per row,
     * and hands that array to subloaditem. It returns false when the grid is unchanged or an
     * exception is logged, and true otherwise.
     */
    public static class ResumableSub_cmdCreateINVCX extends BA.ResumableSub {
        int limitI;
        int limitJ;
        int stepI;
        int stepJ;
        String[] _c = null;
        int _i = 0;
        int _j = 0;
        int _w = 0;
        short _mlen = 0;
        erpgrid _mgrid = null;
        boolean _resuboolean = false;
        invg10 parent;

        public ResumableSub_cmdCreateINVCX(invg10 parent) {
            this.parent = parent;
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
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                _i = 0;
                                _j = 0;
                                _w = 0;
                                _mlen = 0;
                                _mgrid = new erpgrid();
                                continue;
                            case 1:
                                state = 25;
                                catchState = 24;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 24;
                                // The grid is the tag of the first child of svp2. Any other tag
                                // type makes the cast throw, and that ends in state 24, which
                                // returns false.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                continue;
                            case 4:
                                state = 7;
                                if (!_mgrid._getischange()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                _w = 0;
                                _mlen = 7;
                                // j briefly holds rows - 1 as the outer loop limit; it is
                                // overwritten when the inner loop starts. Row 0 is never read.
                                _j = _mgrid._getrows() - 1;
                                continue;
                            case 8:
                                // For i = 1 To rows - 1
                                state = 19;
                                this.stepI = 1;
                                limitI = _j;
                                _i = 1;
                                state = 26;
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 18;
                                // Rows with an empty column 1 are skipped entirely and do not
                                // advance w.
                                if (_mgrid._text(_i, 1).length() > 0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                // The array is sized w + mlen + 1 so that index w + 7 is in range;
                                // index 0 is never written. The first kept row fills 1..7 at size
                                // 8, and the second fills 8..14 at size 15.
                                _c = erppublic._redimstring(ba, _c, _w + _mlen + 1);
                                continue;
                            case 14:
                                // For j = 1 To mlen
                                state = 17;
                                this.stepJ = 1;
                                limitJ = _mlen;
                                _j = 1;
                                state = 28;
                                continue;
                            case 16:
                                state = 29;
                                // Grid columns 1 to 7 of row i go to consecutive slots after w;
                                // column 0 is not copied.
                                _c[_w + _j] = _mgrid._text(_i, _j);
                                continue;
                            case 17:
                                state = 18;
                                // After each kept row, w advances by 7, so it ends as 7 × the
                                // number of kept rows.
                                _w += _mlen;
                                continue;
                            case 18:
                                state = 27;
                                continue;
                            case 19:
                                state = 22;
                                // subloaditem is called only when at least one row was kept. When
                                // none were, the command still returns true.
                                if (_w > 0) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                Common.WaitFor("complete", ba, this, parent._subloaditem(_c, _w, _mlen));
                                state = 30;
                                return;
                            case 22:
                                state = 25;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 24:
                                state = 25;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 25:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 26: {
                                state = 19;
                                int step = this.stepI;
                                // The test covers both step signs. Here the step is always 1, so
                                // the body never runs when the grid has one row or fewer.
                                if (step > 0 && _i <= limitI || step < 0 && _i >= limitI) {
                                    state = 10;
                                }
                                continue;
                            }
                            case 27:
                                state = 26;
                                _i += this.stepI;
                                continue;
                            case 28: {
                                state = 17;
                                int step = this.stepJ;
                                if (step > 0 && _j <= limitJ || step < 0 && _j >= limitJ) {
                                    state = 16;
                                }
                                continue;
                            }
                            case 29:
                                state = 28;
                                _j += this.stepJ;
                                continue;
                            case 30:
                                state = 22;
                                // The Boolean from subloaditem is stored, but state 22 returns
                                // true whatever its value.
                                _resuboolean = (Boolean) result[0];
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
