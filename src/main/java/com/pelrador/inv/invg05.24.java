package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar2;
import erp80.library.erpcodebar3;
import erp80.library.erptoolbar;

/**
 * Page class that drives a toolbar, a view pager and an embedded barcode scanner, and reports
 * events back to _mcallback under the _meventname prefix.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public int _mloadtop = 0;
    public ScrollViewWrapper _sv = null;
    public LabelWrapper _pannewlab = null;
    public erpcodebar2 _zxslv = null;
    /**
     * True while the embedded scanner is shown; the CodeBar toolbar button flips it on each press
     * when _m_isedit is 1.
     */
    public boolean _atscancard = false;
    /**
     * While true, codes from the embedded scanner are dropped without being checked.
     */
    public boolean _m_stopscancode = false;
    public AHViewPager _mviewpager = null;
    /**
     * A byte, so it ranges from -128 to 127. The value 1 selects the embedded scanner toggle, and
     * values 1 to 126 make Back ask for confirmation.
     */
    public byte _m_isedit = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Handles the toolbar buttons: new, browse, menu, barcode scanning and back.
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        RuntimePermissions _rp = null;
        boolean _result = false;
        int top = 0;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        boolean _resu = false;
        int _answer = 0;
        invg05 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(invg05 parent, String s, boolean z) {
            this.parent = parent;
            _key = s;
            _islong = z;
        }

        /**
         * Each time a Wait For completes, the state machine re-enters here. States 54 to 58 store
         * the awaited result and jump back into the flow.
         */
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
                                // From here on, any exception goes to state 52, which logs it and
                                // ends the sub instead of letting it reach the caller.
                                state = 53;
                                catchState = 52;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 52;
                                continue;
                            case 4: {
                                state = 50;
                                // The index follows the argument order: 0 New, 1 Brow, 2 More, 3
                                // CodeBar, 4 Back. Any other key gives -1.
                                int switchObjectToInt = BA.switchObjectToInt(_key, "New", "Brow", "More", "CodeBar",
                                        "Back");
                                if (switchObjectToInt != 0) {
                                    if (switchObjectToInt != 1) {
                                        if (switchObjectToInt != 2) {
                                            if (switchObjectToInt != 3) {
                                                if (switchObjectToInt != 4) {
                                                    // An unknown key leaves state at 50, so the sub ends
                                                    // without doing anything.
                                                    continue;
                                                }
                                                state = 38;
                                                continue;
                                            }
                                            state = 12;
                                            continue;
                                        }
                                        state = 10;
                                        continue;
                                    }
                                    state = 8;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                            case 6: {
                                state = 50;
                                invg05 invg05 = parent;
                                Common common = invg05.__c;
                                invg05._cmdnew(false, "");
                                continue;
                            }
                            case 8:
                                state = 50;
                                parent._cmdbrow("", "", _islong);
                                continue;
                            case 10:
                                state = 50;
                                parent._openmenu(_islong);
                                continue;
                            case 12: {
                                state = 13;
                                _rp = new RuntimePermissions();
                                Common common2 = parent.__c;
                                Common common3 = parent.__c;
                                // The camera permission is requested through the owner's _GetValue
                                // sub, and its result arrives in state 54. That result must be a
                                // Boolean, because state 54 casts os[0] to one.
                                Common.WaitFor("complete", ba, this,
                                        Common.CallSubNew3(ba, parent._mcallback,
                                        parent._meventname + "_GetValue", "Permissions",
                                        "android.permission.CAMERA"));
                                state = 54;
                                return;
                            }
                            case 13: {
                                state = 16;
                                boolean z = _result;
                                if (!z) {
                                    state = 15;
                                    break;
                                } else {
                                    break;
                                }
                            }
                            case 15: {
                                state = 16;
                                Common common4 = parent.__c;
                                // Returning here ends the handler, so without the permission no
                                // scanner is opened and the toolbar stays as it was.
                                Common.Msgbox(BA.ObjectToCharSequence("无权限"),
                                        BA.ObjectToCharSequence("提示"), ba);
                                return;
                            }
                            case 16:
                                state = 36;
                                // Only _m_isedit equal to 1 toggles the embedded scanner. Every
                                // other value, including 0 and negative values, opens a one-shot
                                // scanner instead.
                                if (parent._m_isedit == 1) {
                                    state = 18;
                                    break;
                                } else {
                                    state = 26;
                                    break;
                                }
                            case 18:
                                state = 19;
                                break;
                            case 19:
                                state = 24;
                                // Each press switches between scanning and not scanning. Both
                                // branches must update _atscancard, the pager layout, the scanner,
                                // the caption and the button bar together, or they fall out of
                                // step.
                                if (parent._atscancard) {
                                    state = 21;
                                    break;
                                } else {
                                    state = 23;
                                    break;
                                }
                            case 21: {
                                state = 24;
                                parent._atscancard = false;
                                parent._pannewlab.setVisible(false);
                                top = parent._mloadtop;
                                AHViewPager aHViewPager = parent._mviewpager;
                                int i = parent._mwidth;
                                int i2 = parent._mheight;
                                Common common5 = parent.__c;
                                // The pager goes back up to _mloadtop. Its height leaves 50dip at
                                // the bottom. For example, with _mheight 800, _mloadtop 60 and
                                // scale 1, the pager is 800 - 50 - 60 = 690 high.
                                aHViewPager.SetLayout(0, top, i, i2 - Common.DipToCurrent(50) - top);
                                erpcodebar2 erpcodebar2 = parent._zxslv;
                                Common common7 = parent.__c;
                                erpcodebar2._setvisible(false);
                                // The scanner is hidden before it is stopped, and the panel's
                                // controls are then passed to _msetobjlockedandenabled with mode
                                // 4.
                                parent._zxslv._stopscanner();
                                invg05 invg05 = parent;
                                PanelWrapper panel = invg05._sv.getPanel();
                                Common common8 = parent.__c;
                                invg05._msetobjlockedandenabled(panel, "", (byte) 4, false);
                                parent._toolbar1._setcaption("CodeBar", "扫描");
                                invg05 invg052 = parent;
                                Common common9 = invg052.__c;
                                invg052._setbuttonbar(0, "Cancel", true);
                                continue;
                            }
                            case 23: {
                                state = 24;
                                parent._atscancard = true;
                                // While scanning, the pager moves down 70dip under the label. With
                                // _mheight 800, _mloadtop 60 and scale 1, top is 130 and the
                                // height is 800 - 50 - 130 = 620.
                                top = parent._mloadtop + Common.DipToCurrent(70);
                                AHViewPager aHViewPager2 = parent._mviewpager;
                                int i3 = parent._mwidth;
                                int i4 = parent._mheight;
                                Common common10 = parent.__c;
                                aHViewPager2.SetLayout(0, top, i3, i4 - Common.DipToCurrent(50) - top);
                                invg05 invg053 = parent;
                                Common common12 = invg053.__c;
                                Colors colors = Common.Colors;
                                // -16777216 is 0xFF000000 as a signed ARGB int, which is opaque
                                // black.
                                invg053._subshowlabel("请扫描材料条码", -16777216);
                                parent._pannewlab.setVisible(true);
                                erpcodebar2 erpcodebar22 = parent._zxslv;
                                Common common13 = parent.__c;
                                erpcodebar22._setvisible(true);
                                erpcodebar2 erpcodebar23 = parent._zxslv;
                                Common common14 = parent.__c;
                                // The scanner is started after it is made visible, and the caption
                                // then changes so that the next press takes the branch above.
                                erpcodebar23._startscanner(false);
                                invg05 invg054 = parent;
                                PanelWrapper panel2 = invg054._sv.getPanel();
                                Common common15 = parent.__c;
                                invg054._msetobjlockedandenabled(panel2, "", (byte) 3, false);
                                parent._toolbar1._setcaption("CodeBar", "停止扫描");
                                invg05 invg055 = parent;
                                Common common16 = invg055.__c;
                                invg055._setbuttonbar(0, "Stop", true);
                                continue;
                            }
                            case 24:
                                state = 36;
                                break;
                            case 26:
                                state = 27;
                                break;
                            case 27: {
                                state = 32;
                                erppublic erppublic = parent._erppublic;
                                // _defascancodebar chooses which one-shot scanner class to use.
                                // Both report the scanned text as a String in os[0].
                                if (!erppublic._defascancodebar) {
                                    state = 31;
                                    break;
                                } else {
                                    state = 29;
                                    break;
                                }
                            }
                            case 29: {
                                state = 32;
                                _mscancodebar = new erpcodebar();
                                _mscancodebar._initialize(ba, parent, "");
                                Common common17 = parent.__c;
                                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                                state = 55;
                                return;
                            }
                            case 31: {
                                state = 32;
                                _mscancodebar3 = new erpcodebar3();
                                _mscancodebar3._initialize(ba, parent, "");
                                Common common18 = parent.__c;
                                Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                                state = 56;
                                return;
                            }
                            case 32:
                                state = 35;
                                // An empty result, such as a scan that returns no text, skips the
                                // code check.
                                if (_resustr.length() > 0) {
                                    state = 34;
                                    break;
                                } else {
                                    break;
                                }
                            case 34: {
                                state = 35;
                                Common common19 = parent.__c;
                                Common.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
                                state = 57;
                                return;
                            }
                            case 35:
                                state = 36;
                                break;
                            case 36:
                                state = 50;
                                break;
                            case 38:
                                state = 39;
                                break;
                            case 39:
                                state = 46;
                                // The confirm dialog appears only for values from 1 to 126. For 0,
                                // negative values and 127, Back goes straight to the owner's
                                // _Click event.
                                if (parent._m_isedit > 0 && ((int) parent._m_isedit) < 127) {
                                    state = 41;
                                    break;
                                } else {
                                    break;
                                }
                            case 41: {
                                state = 42;
                                Common common20 = parent.__c;
                                erpsystem erpsystem = parent._merp;
                                erppublic erppublic2 = parent._erppublic;
                                CanvasWrapper.BitmapWrapper _getbmpfromxml = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common common21 = parent.__c;
                                Common.WaitFor("complete", ba, this,
                                        erpsystem._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", _getbmpfromxml, true));
                                state = 58;
                                return;
                            }
                            case 42:
                                state = 45;
                                // Choosing cancel returns here. This keeps the edit and skips both
                                // _cmdcancel and the Back event.
                                if (_answer == parent._merp._cancel) {
                                    state = 44;
                                    break;
                                } else {
                                    break;
                                }
                            case 44:
                                state = 45;
                                return;
                            case 45: {
                                state = 46;
                                invg05 invg056 = parent;
                                Common common23 = invg056.__c;
                                // The edit is dropped first, and only after that does the owner
                                // receive the Back click.
                                invg056._cmdcancel(true);
                                break;
                            }
                            case 46: {
                                state = 49;
                                B4XViewWrapper.XUI xui = parent._xui;
                                // The owner's _Click sub is called only if it exists with two
                                // parameters, matching the two arguments passed below.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 48;
                                    break;
                                } else {
                                    break;
                                }
                            }
                            case 48: {
                                state = 49;
                                Common common24 = parent.__c;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar",
                                        "Back");
                                break;
                            }
                            case 49:
                                state = 50;
                                break;
                            case 50:
                                state = 53;
                                break;
                            case 52: {
                                state = 53;
                                this.catchState = 0;
                                erppublic erppublic3 = parent._erppublic;
                                Common common25 = parent.__c;
                                // Errors are logged rather than rethrown, and the sub then ends
                                // through state 53.
                                erppublic3._logerror2(ba, Common.LastException(ba));
                                break;
                            }
                            case 53:
                                state = -1;
                                this.catchState = 0;
                                break;
                            // These states take the awaited results. The casts require a Boolean
                            // in states 54 and 57, a String in 55 and 56, and an Integer in 58.
                            case 54:
                                state = 13;
                                _result = ((Boolean) os[0]).booleanValue();
                                break;
                            case 55:
                                state = 32;
                                _resustr = (String) os[0];
                                break;
                            case 56:
                                state = 32;
                                _resustr = (String) os[0];
                                break;
                            case 57:
                                state = 35;
                                _resu = ((Boolean) os[0]).booleanValue();
                                break;
                            case 58:
                                state = 42;
                                _answer = ((Integer) os[0]).intValue();
                                break;
                        }
                    }
                } catch (Exception e) {
                    // With no handler set, which is always the case once state 52 or 53 has
                    // cleared it, the exception goes to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Pauses the embedded scanner while a scanned code is checked.
    public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
        boolean _resuboolean = false;
        invg05 parent;
        String _code;
        String _style;

        public ResumableSub_zxslv_ScanResult(invg05 parent, String s, String s1) {
            this.parent = parent;
            _code = s;
            _style = s1;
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
                                // An exception in any state below goes to state 9, which logs it
                                // and ends the sub.
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3: {
                                state = 4;
                                catchState = 9;
                                erpcodebar2 erpcodebar2 = parent._zxslv;
                                Common common = parent.__c;
                                // The embedded scanner is paused before the code check is awaited,
                                // and the pause is cleared in state 7 once the check returns.
                                erpcodebar2._setpause(true);
                                continue;
                            }
                            case 4: {
                                state = 7;
                                // When _m_stopscancode is set, the code goes straight to state 7
                                // and the scanner is unpaused without a check.
                                boolean z = parent._m_stopscancode;
                                if (!z) {
                                    state = 6;
                                    break;
                                } else {
                                    break;
                                }
                            }
                            case 6: {
                                state = 7;
                                Common common2 = parent.__c;
                                Common.WaitFor("complete", ba, this, parent._checkcodetype(_code));
                                state = 11;
                                return;
                            }
                            case 7: {
                                state = 10;
                                erpcodebar2 erpcodebar22 = parent._zxslv;
                                Common common3 = parent.__c;
                                // The pause is cleared only on this path. State 9 ends the sub
                                // without reaching it.
                                erpcodebar22._setpause(false);
                                break;
                            }
                            case 9: {
                                state = 10;
                                this.catchState = 0;
                                erppublic erppublic = parent._erppublic;
                                Common common4 = parent.__c;
                                // A failure while checking the code is logged and not rethrown.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;
                            }
                            case 10:
                                state = -1;
                                this.catchState = 0;
                                break;
                            case 11:
                                state = 7;
                                // _checkcodetype must complete with a Boolean. The value is
                                // stored, and then the flow moves on to unpausing the scanner.
                                _resuboolean = ((Boolean) os[0]).booleanValue();
                                break;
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
