package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * Command subs run as resumable subs that keep their locals in fields, so the values survive each
 * WaitFor.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public int _mloadtop = 0;
    public LabelWrapper _pannewlab = null;
    public erpcodebar2 _zxslv = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;
    // Element 0 holds the current position; the record ids follow it.
    public List _allrecnid = null;
    public boolean _atscancard = false;
    public boolean _m_allnocheck = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * This hands the current record id and the full id list to cmdbrow. It returns true once
     * cmdbrow completes, or false if an exception was logged.
     */
    public static class ResumableSub_cmdBrow2 extends BA.ResumableSub {
        int limit6;
        int step6;
        String _a = "";
        String _b = "";
        StringBuilderWrapper _sb = null;
        int _i = 0;
        boolean _resu = false;
        sfcg07 parent;

        public ResumableSub_cmdBrow2(sfcg07 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                // Element 0 is read as a number and used as an index, so _a is the
                                // id at the current position. An empty list throws here and ends
                                // in the handler state, which logs and returns false.
                                _a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                                _b = BA.ObjectToString(Common.Chr(8));
                                (_sb = new StringBuilderWrapper()).Initialize();
                                continue;
                            case 4:
                                state = 7;
                                this.step6 = 1;
                                // The loop runs from 1 to size - 1 so the position in element 0 is
                                // skipped. With only element 0 present, it never runs and the text
                                // after the tab is empty.
                                limit6 = parent._allrecnid.getSize() - 1;
                                _i = 1;
                                state = 11;
                                continue;
                            case 6:
                                state = 12;
                                // Every id from index 1 on is prefixed with Chr(8), including the
                                // current one, which also appears in _a. For the list [2, "A",
                                // "B"], _a is "B" and the text passed on is "B" & tab & Chr(8) &
                                // "A" & Chr(8) & "B".
                                _sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                                continue;
                            case 7:
                                state = 10;
                                Common.WaitFor("complete", ba, this, parent._cmdbrow(_a + "\t" + _sb.ToString(), "", false));
                                // The next state is set after WaitFor has registered but before
                                // returning, so the resume that brings cmdbrow's result enters it.
                                state = 13;
                                return;
                            case 9:
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 7;
                                if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                                    state = 6;
                                }
                                continue;
                            case 12:
                                state = 11;
                                _i += this.step6;
                                continue;
                            case 13:
                                state = 10;
                                _resu = (Boolean) os[0];
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A nonzero catchState sends the exception to that handler state on the next
                    // pass. Each handler resets catchState to 0 first, so an exception inside it
                    // is rethrown.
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
     * This cancels the current edit. It returns false when the user declines or when an exception
     * is logged, and true otherwise.
     */
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {
        int _answer = 0;
        int _z = 0;
        boolean _resuboolean = false;
        erppublic._ftypereturn _resu = null;
        sfcg07 parent;
        boolean _noshow;
        boolean _mnoopen;

        public ResumableSub_cmdCancel(sfcg07 parent, boolean noshow, boolean mnoopen) {
            this.parent = parent;
            _noshow = noshow;
            _mnoopen = mnoopen;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                                state = 37;
                                catchState = 36;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 36;
                                continue;
                            case 4:
                                state = 11;
                                // With noshow, the confirmation is skipped and the cancel always
                                // proceeds.
                                if (!_noshow) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 38;
                                    return;
                                }
                            case 7:
                                state = 10;
                                // Declining the prompt returns false before any toolbar, scanner
                                // or button state has been touched.
                                if (_answer == parent._merp._cancel) {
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
                                parent._toolbar1._enabled("New", true);
                                parent._toolbar1._enabled("CodeBar", true);
                                continue;
                            case 12:
                                state = 19;
                                // Only edit mode 1 has the scan card open. It is torn down here,
                                // and the scanner is stopped only while it is visible.
                                if (parent._m_isedit == 1) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                state = 15;
                                parent._atscancard = false;
                                continue;
                            case 15:
                                state = 18;
                                if (parent._zxslv._getvisible()) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                parent._zxslv._stopscanner();
                                parent._zxslv._setvisible(false);
                                continue;
                            case 18:
                                state = 19;
                                // The scanner view is removed even when it was not visible.
                                parent._zxslv._removeview();
                                parent._pannewlab.setVisible(false);
                                _z = parent._mloadtop;
                                // This restores the pager to the full area between _mloadtop and a
                                // 50 dip bar at the bottom. With _mheight 800, _mloadtop 100 and a
                                // density of 1, the height is 800 - 50 - 100 = 650.
                                parent._mviewpager.SetLayout(0, _z, parent._mwidth, parent._mheight - Common.DipToCurrent(50) - _z);
                                parent._toolbar1._setcaption("CodeBar", "\u626b\u63cf");
                                parent._setbuttonbar2(1);
                                parent._subclearredfont(0);
                                parent._subclearredfont2(false);
                                continue;
                            case 19:
                                {
                                    state = 20;
                                    PanelWrapper panel = parent._sv.getPanel();
                                    // This unlocks and enables the controls on the scroll view
                                    // panel, with mode 3.
                                    parent._msetobjlockedandenabled(panel, "", (byte) 3, true);
                                    parent._subsetgridindex(true);
                                    parent._mviewpager.setPagingEnabled(true);
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                            "StopService", "ErpSound");
                                    parent._setbuttonandmenuenabled("cmdNew", (byte) 4);
                                    parent._setbuttonandmenuenabled("cmdBrow", (byte) 4);
                                    parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                    parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                    parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                    parent._setbuttonandmenuenabled("cmdExcel", (byte) 4);
                                    parent._setbuttonandmenuenabled("cmdSendUsb", (byte) 4);
                                    parent._setbuttonandmenuenabled("cmdProhibit", (byte) 4);
                                    continue;
                                }
                            case 20:
                                state = 23;
                                if (parent._m_allnocheck) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                // When _m_allnocheck is set, this waits for cmdprohibit(true) to
                                // finish before the first button bar slot is chosen. The result is
                                // only stored.
                                Common.WaitFor("complete", ba, this, parent._cmdprohibit(true));
                                state = 39;
                                return;
                            case 23:
                                state = 28;
                                // "Edit" is offered only when not in edit mode 1 and the list
                                // holds anything. Otherwise "New" is offered.
                                if (parent._m_isedit != 1 && parent._allrecnid.getSize() != 0) {
                                    state = 27;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 25:
                                state = 28;
                                parent._setbuttonbar(0, "New", true);
                                continue;
                            case 27:
                                state = 28;
                                parent._setbuttonbar(0, "Edit", true);
                                continue;
                            case 28:
                                state = 29;
                                parent._setbuttonbar(1, "Brow", true);
                                continue;
                            case 29:
                                state = 34;
                                // The current record is reopened only when ids follow element 0
                                // and the caller did not pass mnoopen. Otherwise the plain caption
                                // is set and _m_isedit becomes 127.
                                if (parent._allrecnid.getSize() > 1) {
                                    if (!_mnoopen) {
                                        state = 31;
                                        continue;
                                    }
                                }
                                state = 33;
                                continue;
                            case 31:
                                state = 34;
                                // The title shows the position out of the number of ids. For [3,
                                // a, b, c, d] it reads "(3/4)" and record c is opened.
                                parent._toolbar1._settitel(parent._thewincaption + "("
                                        + BA.ObjectToString(parent._allrecnid.Get(0)) + "/"
                                        + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                                // This is reset before the open call, so _m_isedit is already 0
                                // while cmdopen runs.
                                parent._m_isedit = 0;
                                Common.WaitFor("complete", ba, this,
                                        parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
                                state = 40;
                                return;
                            case 33:
                                state = 34;
                                parent._toolbar1._settitel(parent._thewincaption);
                                parent._m_isedit = 127;
                                continue;
                            case 34:
                                state = 37;
                                // Every path that completes, whether or not a record was reopened,
                                // resets orientation and key events through the callback before
                                // returning true.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "SetOrientation", "-2");
                                Common.CallSubNew3(ba, parent._mcallback,
                                        parent._meventname + "_SetValue", "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 36:
                                state = 37;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 37:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 38:
                                state = 7;
                                // The message box result arrives as an Integer and is compared
                                // with _merp._cancel.
                                _answer = (Integer) os[0];
                                continue;
                            case 39:
                                state = 23;
                                _resuboolean = (Boolean) os[0];
                                continue;
                            // The navigation buttons are enabled only on the path that reopened a
                            // record.
                            case 40:
                                state = 34;
                                _resu = (erppublic._ftypereturn) os[0];
                                parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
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
     * Holds the state of the delete sub across waits. mnoshow is kept from the call for use after
     * each resume.
     */
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        BA.IterableList group136;
        int groupLen136;
        int index136;
        int limit151;
        int step151;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String[] _c = null;
        String _fkey = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mitem = "";
        String _mat017 = "";
        int _answer = 0;
        boolean _resu = false;
        boolean _resuboolean = false;
        String _resustr = "";
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;
        sfcg07 parent;
        boolean _mnoshow;

        public ResumableSub_cmdDelete(sfcg07 parent, boolean mnoshow) {
            this.parent = parent;
            _mnoshow = mnoshow;
        }
    }
}
