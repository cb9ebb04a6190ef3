package com.pelrador.sfc;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class sfcg07
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Toggles by-employee grouping after a confirmation dialog, stores the choice, resets and
     * resizes the grid on every page, then refreshes.
     */
    public static class ResumableSub_SFCLJ_HeaderDoubleClick extends BA.ResumableSub {
        public ResumableSub_SFCLJ_HeaderDoubleClick(sfcg07 parent,
                                                    erppublic._ftypecells cell,
                                                    erppublic._ftypecancel cancel) {
            this.parent = parent;
            this._cell = cell;
            this._cancel = cancel;
        }

        sfcg07 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;

        int loopLimit;
        int loopStep;

        String _a = "";
        int _answer = 0;
        ScrollViewWrapper _tsv = null;
        erpgrid _mgrid = null;
        int _j = 0;
        PanelWrapper _p = null;
        int _i = 0;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop restarts the state machine after a caught exception, at whatever
            // catchState was active when it was thrown.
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
                                state = 11;
                                if (parent._m_isedit > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                // no toggling while an edit mode is active
                                if (parent._m_isedit < 126) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                return;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 12;
                                _a = "";
                                continue;
                            case 12:
                                state = 25;
                                if (parent._m_isworktotal) {
                                    state = 14;
                                } else {
                                    state = 20;
                                }
                                continue;
                            case 14:
                                state = 15;
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("是否取消按员工分类显示?",
                                                "提示", "确定", "取消", "",
                                                erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                // Returning here suspends the sub. The next resume enters at state
                                // 39 with the dialog result in result[0].
                                state = 39;
                                return;
                            case 39:
                                state = 15;
                                _answer = (Integer) result[0];
                                continue;
                            case 15:
                                state = 18;
                                // Any answer other than the positive button ends the sub with the
                                // grouping flag, stored setting and grids all unchanged.
                                if (_answer != parent._merp._positive) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                return;
                            case 18:
                                state = 25;
                                parent._m_isworktotal = false;
                                _a = "0";
                                continue;
                            case 20:
                                state = 21;
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("是否按员工分类显示?",
                                                "提示", "确定", "取消", "",
                                                erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                // Same suspension as the other dialog; the answer arrives at state
                                // 40.
                                state = 40;
                                return;
                            case 40:
                                state = 21;
                                _answer = (Integer) result[0];
                                continue;
                            case 21:
                                state = 24;
                                if (_answer != parent._merp._positive) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                return;
                            case 24:
                                state = 25;
                                parent._m_isworktotal = true;
                                _a = "1";
                                continue;
                            case 25:
                                state = 26;
                                // Clears cached grid values before the grids are reset and
                                // refreshed.
                                parent._mtempgridvalue.Initialize();
                                // The value is "0" when grouping was just turned off and "1" when
                                // it was turned on. One branch always sets it before this point.
                                erppublic._writeini(ba, "IsWorkTotal", _a, File.getDirInternal(), erppublic._appset);
                                _tsv = new ScrollViewWrapper();
                                _mgrid = new erpgrid();
                                // Inclusive upper bound for the page loop. An empty page list
                                // gives -1, so the loop body never runs and control goes straight
                                // to the refresh.
                                _j = parent._pagetitle.getSize() - 1;
                                _p = new PanelWrapper();
                                continue;
                            case 26:
                                state = 35;
                                this.loopStep = 1;
                                this.loopLimit = _j;
                                _i = 0;
                                state = 41;
                                continue;
                            case 41:
                                state = 35;
                                // loopStep is fixed at 1 here, so the loop runs while _i is at
                                // most the last page index.
                                if ((loopStep > 0 && _i <= loopLimit) ||
                                        (loopStep < 0 && _i >= loopLimit)) {
                                    state = 28;
                                }
                                continue;
                            case 42:
                                state = 41;
                                _i = _i + loopStep;
                                continue;
                            case 28:
                                state = 29;
                                // Expects each page to be a ScrollView whose inner panel holds, at
                                // child 1, a panel whose child 1 carries the erpgrid as its tag.
                                // Any other layout throws here, and state 37 logs the exception
                                // and ends the sub before the refresh.
                                _tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) parent._mpagecontainer.GetPageObject(_i));
                                _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _tsv.getPanel().GetView(1).getObject());
                                _mgrid = (erpgrid) _p.GetView(1).getTag();
                                // Redraw stays off while text and widths change and is switched
                                // back on in state 34, so each grid repaints once.
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);
                                _mgrid._tag2 = "";
                                continue;
                            case 29:
                                state = 34;
                                if (parent._m_isworktotal) {
                                    state = 31;
                                } else {
                                    state = 33;
                                }
                                continue;
                            case 31:
                                state = 34;
                                // Ten columns totalling 520 dip. The sixth and seventh columns (40
                                // and 50 dip) are shown only in the by-employee view.
                                _mgrid._colwidth(0, new double[]{Common.DipToCurrent(25), Common.DipToCurrent(30),
                                        Common.DipToCurrent(65), Common.DipToCurrent(35), Common.DipToCurrent(65),
                                        Common.DipToCurrent(40), Common.DipToCurrent(50), Common.DipToCurrent(50),
                                        Common.DipToCurrent(120), Common.DipToCurrent(40)});
                                continue;
                            case 33:
                                state = 34;
                                // Zero width hides the sixth and seventh columns, so the row
                                // totals 430 dip instead of 520.
                                _mgrid._colwidth(0, new double[]{Common.DipToCurrent(25), Common.DipToCurrent(30),
                                        Common.DipToCurrent(65), Common.DipToCurrent(35), Common.DipToCurrent(65),
                                        0.0, 0.0, Common.DipToCurrent(50),
                                        Common.DipToCurrent(120), Common.DipToCurrent(40)});
                                continue;
                            case 34:
                                state = 42;
                                _mgrid._setredraw(true);
                                continue;
                            case 35:
                                state = 38;
                                // The sub finishes only after the refresh completes. Its boolean
                                // result arrives at state 43.
                                Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                                state = 43;
                                return;
                            case 43:
                                state = 38;
                                _resuboolean = (Boolean) result[0];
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
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler set, the exception propagates to the caller. Otherwise it is
                    // stored so that state 37 can log it through LastException.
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
     * Holds the six strings given at construction. Every other field starts empty, zero, false or
     * null.
     */
    public static class ResumableSub_subCheckInputNo extends BA.ResumableSub {
        public ResumableSub_subCheckInputNo(sfcg07 parent,
                                            String m_type,
                                            String m_no,
                                            String mno,
                                            String mcraft,
                                            String mtype,
                                            String mclass) {
            this.parent = parent;
            this._m_type = m_type;
            this._m_no = m_no;
            this._mno = mno;
            this._mcraft = mcraft;
            this._mtype = mtype;
            this._mclass = mclass;
        }

        sfcg07 parent;
        String _m_type;
        String _m_no;
        String _mno;
        String _mcraft;
        String _mtype;
        String _mclass;

        String _a = "";
        erprun _run = null;
        List _listrs = null;
        Map _temprs = null;
        boolean _resuboolean = false;
        String _resustr = "";
        String _mli011 = "";
        String _mli009 = "";
        String _mpackno = "";
        String _mli010 = "";
        String _mlj014 = "";
        String _b = "";
    }

    public Common __c = null;
    public AHPageContainer _mpagecontainer = null;
    public List _pagetitle = null;
    /**
     * Compared against 0 and 126 before the header double-click may toggle grouping. As a byte it
     * cannot exceed 127.
     */
    public byte _m_isedit = 0;
    public boolean _m_isworktotal = false;
    public Map _mtempgridvalue = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

}
