package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.soltevio.Vibrate.Vibrate;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar2;
import erp80.library.erpcodebar3;
import erp80.library.erptoolbar;

/**
 * Handles toolbar clicks and embedded scanner results for this screen. Both handlers run as
 * resumable subs and report back to the owner through _mcallback, using _meventname as the event
 * prefix.
 */
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public int _mloadtop = 0;
    public ScrollViewWrapper _sv = null;
    public Vibrate _pvibrate = null;
    public LabelWrapper _pannewlab = null;
    public erpcodebar2 _zxslv = null;
    /**
     * True while the embedded scanner and its label are shown. Only the CodeBar toolbar branch
     * changes it, together with the layout, caption and button bar.
     */
    public boolean _atscancard = false;
    /**
     * When true, scan results from _zxslv are dropped without being checked. The scanner is still
     * paused and resumed.
     */
    public boolean _m_stopscancode = false;
    public AHViewPager _mviewpager = null;
    /**
     * A value of 1 makes CodeBar toggle the embedded scanner instead of opening a separate one.
     * Any value from 1 to 126 makes Back ask before discarding.
     */
    public byte _m_isedit = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    /**
     * Resumable sub for one toolbar button. Every step from state 3 on is guarded by catch state
     * 52, so an exception is logged and ends the sub instead of reaching the caller.
     */
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        public ResumableSub_ToolBar1_click(mocg13 parent,
                String key, boolean islong) {
            this.parent = parent;
            this._key = key;
            this._islong = islong;
        }
        mocg13 parent;
        String _key;
        boolean _islong;
        RuntimePermissions _rp = null;
        boolean _result = false;
        int _top = 0;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        boolean _resu = false;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            this.state = 53;
                            this.catchState = 52;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 52;
                            break;

                        case 4:
                            this.state = 50;
                            // Keys must match exactly. Any other key goes straight to the end and
                            // does nothing.
                            switch (BA.switchObjectToInt(_key, ("New"), ("Brow"), ("More"), ("CodeBar"), ("Back"))) {
                                case 0:
                                    this.state = 6;
                                    break;
                                case 1:
                                    this.state = 8;
                                    break;
                                case 2:
                                    this.state = 10;
                                    break;
                                case 3:
                                    this.state = 12;
                                    break;
                                case 4:
                                    this.state = 38;
                                    break;
                            }
                            break;

                        case 6:
                            this.state = 50;
                            parent._cmdnew(false);
                            break;

                        case 8:
                            this.state = 50;
                            parent._cmdbrow("", "", _islong);
                            break;

                        case 10:
                            this.state = 50;
                            parent._openmenu(_islong);
                            break;

                        case 12:
                            this.state = 13;
                            _rp = new RuntimePermissions();
                            // the camera permission is requested through the callback
                            parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
                            this.state = 54;
                            return;
                        case 54:
                            this.state = 13;
                            // The callback must complete with a Boolean. Any other result type
                            // throws and is logged by catch state 52.
                            _result = (Boolean) result[0];
                            break;

                        case 13:
                            this.state = 16;
                            if (_result==parent.__c.False) {
                                this.state = 15;
                            }
                            break;

                        case 15:
                            this.state = 16;
                            parent.__c.Msgbox(BA.ObjectToCharSequence("无权限"),BA.ObjectToCharSequence("提示"),ba);
                            break;

                        case 16:
                            this.state = 36;
                            // Only edit mode 1 toggles the embedded scanner. Every other value
                            // opens a one-shot scanner.
                            if (parent._m_isedit == 1) {
                                this.state = 18;
                            }
                            else {
                                this.state = 26;
                            }
                            break;

                        case 18:
                            this.state = 19;
                            break;

                        case 19:
                            this.state = 24;
                            // the scanner is visible
                            if (parent._atscancard==parent.__c.True) {
                                this.state = 21;
                            }
                            else {
                                this.state = 23;
                            }
                            break;

                        case 21:
                            this.state = 24;
                            // Each branch must update the flag, layout, label, scanner, lock
                            // state, caption and button together, or the flag and the screen
                            // disagree.
                            parent._atscancard = parent.__c.False;
                            parent._pannewlab.setVisible(parent.__c.False);
                            _top = parent._mloadtop;
                            parent._mviewpager.SetLayout((int) (0),_top,parent._mwidth,(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))-_top));
                            parent._zxslv._setvisible(parent.__c.False);
                            parent._zxslv._stopscanner();
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),parent.__c.False);
                            parent._toolbar1._setcaption("CodeBar","扫描");
                            parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
                            break;

                        case 23:
                            this.state = 24;
                            // the scanner is not visible
                            parent._atscancard = parent.__c.True;
                            // While the scanner is shown, the pager moves down 70dip, and it
                            // always keeps 50dip free at the bottom. With _mloadtop 100, _mheight
                            // 1000 and a density of 1, top becomes 170 and height 780. When
                            // hidden, they are 100 and 850.
                            _top = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (70)));
                            parent._mviewpager.SetLayout((int) (0),_top,parent._mwidth,(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))-_top));
                            parent._subshowlabel("请扫描备料工单条码",parent.__c.Colors.Black);
                            parent._pannewlab.setVisible(parent.__c.True);
                            parent._zxslv._setvisible(parent.__c.True);
                            parent._zxslv._startscanner(parent.__c.False);
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.False);
                            parent._toolbar1._setcaption("CodeBar","停止扫描");
                            parent._setbuttonbar((int) (0),"Stop",parent.__c.True);
                            break;

                        case 24:
                            this.state = 36;
                            break;

                        case 26:
                            this.state = 27;
                            break;

                        case 27:
                            this.state = 32;
                            // The global _defascancodebar setting picks erpcodebar over
                            // erpcodebar3. Both complete with a String.
                            if (erppublic._defascancodebar) {
                                this.state = 29;
                            }
                            else {
                                this.state = 31;
                            }
                            break;

                        case 29:
                            this.state = 32;
                            _mscancodebar = new erpcodebar();
                            _mscancodebar._initialize(ba,parent,"");
                            parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                            this.state = 55;
                            return;
                        case 55:
                            this.state = 32;
                            _resustr = (String) result[0];
                            break;

                        case 31:
                            this.state = 32;
                            _mscancodebar3 = new erpcodebar3();
                            _mscancodebar3._initialize(ba,parent,"");
                            parent.__c.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                            this.state = 56;
                            return;
                        case 56:
                            this.state = 32;
                            _resustr = (String) result[0];
                            break;

                        case 32:
                            this.state = 35;
                            // a code was scanned
                            if (_resustr.length()>0) {
                                this.state = 34;
                            }
                            break;

                        case 34:
                            this.state = 35;
                            parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
                            this.state = 57;
                            return;
                        case 57:
                            this.state = 35;
                            _resu = (Boolean) result[0];
                            break;

                        case 35:
                            this.state = 36;
                            break;

                        case 36:
                            this.state = 50;
                            break;

                        case 38:
                            this.state = 39;
                            break;

                        case 39:
                            this.state = 46;
                            // m_isedit is a signed byte, so this range excludes 0, all negative
                            // values and 127. Only values 1 to 126 ask for confirmation.
                            if (parent._m_isedit>0 && parent._m_isedit<127) {
                                this.state = 41;
                            }
                            break;

                        case 41:
                            this.state = 42;
                            parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
                            this.state = 58;
                            return;
                        case 58:
                            this.state = 42;
                            _answer = (Integer) result[0];
                            break;

                        case 42:
                            this.state = 45;
                            // Choosing Cancel ends the sub here. Nothing is cancelled and the
                            // owner's Back event is not raised.
                            if (_answer==parent._merp._cancel) {
                                this.state = 44;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            return;

                        case 45:
                            this.state = 46;
                            // Also reached when no confirmation was needed, so Back always cancels
                            // pending edits unless the user chose Cancel.
                            parent._cmdcancel(parent.__c.True);
                            break;

                        case 46:
                            this.state = 49;
                            // The owner's handler is raised only if it exists with exactly two
                            // parameters, matching the two arguments passed below.
                            if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
                                this.state = 48;
                            }
                            break;

                        case 48:
                            this.state = 49;
                            parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
                            break;

                        case 49:
                            this.state = 50;
                            break;

                        case 50:
                            this.state = 53;
                            break;

                        case 52:
                            this.state = 53;
                            this.catchState = 0;
                            erppublic._logerror2(ba,parent.__c.LastException(ba));
                            break;

                        case 53:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception leaves the sub.
                    // Otherwise control jumps to the handler state and the exception is stored for
                    // LastException.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }

    }
/**
 * Handles one result from the embedded scanner. The scanner is paused first so no new result
 * arrives while the code is checked and feedback plays.
 */
public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
        public ResumableSub_zxslv_ScanResult(mocg13 parent,
                String code, String style) {
            this.parent = parent;
            this._code = code;
            this._style = style;
        }
        mocg13 parent;
        String _code;
        String _style;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            this.state = 16;
                            this.catchState = 15;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 15;
                            parent._zxslv._setpause(parent.__c.True);
                            break;

                        case 4:
                            this.state = 13;
                            if (parent._m_stopscancode==parent.__c.False) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_code));
                            this.state = 17;
                            return;
                        case 17:
                            this.state = 7;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 7:
                            this.state = 12;
                            if (_resuboolean==parent.__c.True) {
                                this.state = 9;
                            }
                            else {
                                this.state = 11;
                            }
                            break;

                        case 9:
                            this.state = 12;
                            parent._pvibrate.vibrateOnce(ba,(long) (100));
                            // For an accepted code, a short vibration plays and a beep request
                            // with "200,3000" goes through the owner's _Click handler.
                            parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("Beep"),(Object)("200,3000"));
                            break;

                        case 11:
                            this.state = 12;
                            // A rejected code gets a different beep argument and a longer
                            // vibration.
                            parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("Beep"),(Object)("200,500"));
                            // Android patterns alternate off and on durations in milliseconds, and
                            // a repeat index loops from that entry. Here the phone buzzes 0–100
                            // ms, pauses, buzzes 200–300 ms, and then the pause/buzz pair from
                            // index 2 repeats. The 500 ms sleep therefore allows about three
                            // buzzes before vibrateCancel stops it.
                            parent._pvibrate.vibratePattern(ba,new long[]{0,(long) (100),100,(long) (100)},(int) (2));
                            parent.__c.Sleep(ba,this,(int) (500));
                            this.state = 18;
                            return;
                        case 18:
                            this.state = 12;
                            parent._pvibrate.vibrateCancel(ba);
                            break;

                        case 12:
                            this.state = 13;
                            break;

                        case 13:
                            this.state = 16;
                            // Resumes scanning on both the checked path and the ignored path.
                            parent._zxslv._setpause(parent.__c.False);
                            break;

                        case 15:
                            this.state = 16;
                            this.catchState = 0;
                            erppublic._logerror2(ba,parent.__c.LastException(ba));
                            break;

                        case 16:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }

    }
}
