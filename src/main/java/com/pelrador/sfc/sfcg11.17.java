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
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Resumable routine that starts a new record: checks the permission, locks the toolbar,
    // asks whether the current fields should be cleared and resets the pages and button bar.
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        boolean _m_isclear = false;
        int _answer = 0;
        erpgrid _mgrid = null;
        sfcg11 parent;
        boolean _noshow;

        public ResumableSub_cmdNew(sfcg11 parent, boolean noShow) {
            this.parent = parent;
            _noshow = noShow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs states until one returns. The WaitFor in state 17 returns out of this
            // method, and the next call to resume starts again from the state saved here.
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
                                state = 51;
                                // From here on any exception jumps to state 50, which logs it and
                                // returns false instead of throwing.
                                catchState = 50;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 50;
                                continue;
                            case 4:
                                state = 11;
                                // first flag of the limit string grants the "new" right
                                if (!this.parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                // With noShow set, permission is refused without any message, and
                                // the sub still returns false.
                                if (!_noshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                continue;
                            case 10:
                                state = 11;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 11:
                                state = 12;
                                _m_isclear = true;
                                // New and paging are turned off before any dialog is awaited. If
                                // the page could be swiped while the prompt is open, state 25
                                // would read a different current page than the one the prompt was
                                // about.
                                this.parent._toolbar1._enabled("New", false);
                                this.parent._mviewpager.setPagingEnabled(false);
                                this.parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                continue;
                            case 12:
                                state = 25;
                                // Only with more than one record id is there anything worth
                                // keeping, so the prompt is skipped otherwise. The fields are then
                                // cleared, because _m_isclear is already true from state 11.
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 24;
                                // With noShow set the prompt is skipped and the fields are always
                                // cleared.
                                if (!_noshow) {
                                    state = 17;
                                    continue;
                                }
                                state = 23;
                                continue;
                            case 17:
                                {
                                    state = 18;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    // The answer arrives through result when resume is called
                                    // again. State 52 stores it and then moves to state 18.
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?",
                                            "\u63d0\u793a", "\u6e05\u7a7a", "\u4fdd\u7559", "", icon, true));
                                    state = 52;
                                    return;
                                }
                            case 18:
                                state = 21;
                                // Only the cancel result keeps the existing values. Any other
                                // answer clears them.
                                if (_answer == this.parent._merp._cancel) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                _m_isclear = false;
                                continue;
                            case 21:
                                state = 24;
                                continue;
                            case 23:
                                state = 24;
                                _m_isclear = true;
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 26;
                                // This assumes the current page is a ScrollView whose inner panel
                                // has at least two child panels. Any other layout fails a cast
                                // here and ends in state 50.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(this.parent._mviewpager.getCurrentPage()));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                // Edit mode is set before the fields are locked or enabled, and is
                                // not reset if a later step throws.
                                this.parent._m_isedit = 1;
                                this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 4, _m_isclear);
                                _mgrid = new erpgrid();
                                // The second child panel must hold erpgrid tags at views 0, 1 and
                                // 2. Each grid is marked as changed before it is cleared or
                                // extended.
                                _mgrid = (erpgrid) this.parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 26:
                                state = 31;
                                if (_m_isclear) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                // When clearing, the grid text is wiped. When keeping, state 30
                                // appends to the grid instead, so existing rows stay.
                                _mgrid._clearalltext(6);
                                continue;
                            case 30:
                                state = 31;
                                _mgrid._appendmsflexgrid(5);
                                continue;
                            case 31:
                                state = 32;
                                _mgrid = (erpgrid) this.parent._svp2.GetView(1).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 32:
                                state = 37;
                                if (_m_isclear) {
                                    state = 34;
                                    continue;
                                }
                                state = 36;
                                continue;
                            case 34:
                                state = 37;
                                _mgrid._clearalltext(6);
                                continue;
                            case 36:
                                state = 37;
                                _mgrid._appendmsflexgrid(5);
                                continue;
                            case 37:
                                state = 38;
                                _mgrid = (erpgrid) this.parent._svp2.GetView(2).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 38:
                                state = 43;
                                if (_m_isclear) {
                                    state = 40;
                                    continue;
                                }
                                state = 42;
                                continue;
                            case 40:
                                state = 43;
                                _mgrid._clearalltext(6);
                                continue;
                            case 42:
                                state = 43;
                                _mgrid._appendmsflexgrid(5);
                                continue;
                            case 43:
                                state = 48;
                                if (_m_isclear) {
                                    state = 45;
                                    continue;
                                }
                                state = 47;
                                continue;
                            case 45:
                                state = 48;
                                // When clearing, every field goes back to its default. When
                                // keeping, only the listed codes are reset and all other fields
                                // keep their values.
                                this.parent._setobjecttodefault("");
                                continue;
                            case 47:
                                state = 48;
                                this.parent._setobjecttodefault("LO001");
                                this.parent._setobjecttodefault("LO002");
                                this.parent._setobjecttodefault("LO003");
                                this.parent._setobjecttodefault("LO005");
                                this.parent._setobjecttodefault("LO006");
                                this.parent._setobjecttodefault("LO007");
                                this.parent._setobjecttodefault("LO008");
                                this.parent._setobjecttodefault("LO009");
                                continue;
                            case 48:
                                state = 51;
                                // Slot 0 becomes Cancel and slot 1 becomes Save, matching the only
                                // two commands left enabled above.
                                this.parent._setbuttonbar(0, "Cancel", true);
                                this.parent._setbuttonbar(1, "Save", true);
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "(\u65b0\u5efa)");
                                // 4 is the back key code
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_SetValue",
                                        "SetKeyEvent", 4);
                                // True tells the caller that a new record is now being edited.
                                // False is returned on a refused right or on any exception.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 50:
                                state = 51;
                                // catchState is reset first, so an exception thrown while logging
                                // is rethrown rather than re-entering this state.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 51:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 52:
                                state = 18;
                                // A null or non-integer result throws here and goes to state 50.
                                _answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside a guarded region the exception goes to the caller. Inside one, it is
                    // stored so LastException in state 50 can read it.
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
