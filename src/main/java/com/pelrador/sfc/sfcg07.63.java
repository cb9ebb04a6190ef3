package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar2;
import erp80.library.erpcodebar3;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

// This file is an excerpt of a larger class. It covers the toolbar click handling for scanning,
// new entry, browse and back actions, and a table refresh helper. The members it calls but
// does not declare are listed below:
//   public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception
//   public Common.ResumableSubWrapper _cmdbrow(String a, String b, boolean isLong) throws Exception
//   public Common.ResumableSubWrapper _cmdcancel(boolean flag, boolean flag2) throws Exception
//   public Common.ResumableSubWrapper _cmdnew(boolean flag, boolean flag2) throws Exception
//   public void _cmdstop(boolean flag, boolean flag2) throws Exception
//   public String _fungetdeductname(String name) throws Exception
//   public Common.ResumableSubWrapper _funloadworknocode(String workNo, boolean flag, boolean flag2) throws Exception
//   public String _getobjectvalue(String name, byte index) throws Exception
//   public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean flag) throws Exception
//   public String _openmenu(boolean isLong) throws Exception
//   public String _setbuttonbar(int index, String name, boolean flag) throws Exception
//   public String _setbuttonbar2(int index) throws Exception
//   public String _subclearredfont2(boolean flag) throws Exception
//   public String _subshowlabel(String text, int color) throws Exception
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

   
	/**
	 * Resumable handler for a toolbar key press. Each Wait For sets a resume state from 91 to 98
	 * and returns. The next resume call copies result[0] into a local and jumps back into the
	 * flow. A key that matches none of the five names reaches state 87 and ends without doing
	 * anything.
	 */
	public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(com.pelrador.sfc.sfcg07 parent,String _key,boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}
		com.pelrador.sfc.sfcg07 parent;
		String _key;
		boolean _islong;
		RuntimePermissions _rp = null;
		boolean _result = false;
		boolean _resuboolean = false;
		int layoutTop = 0;
		int _answer = 0;
		erpcodebar _mscancodebar = null;
		String _resustr = "";
		erpcodebar3 _mscancodebar3 = null;
		boolean _resu = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state. The loop exits only through a return: either a suspension or the
    // end at state -1.
    while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
                    state = 1;
                    break;

                case 1:
                    state = 90;
                    // Until state 89 or 90 clears it, catchState 89 routes any exception to the
                    // logging handler. That includes a failed result[0] cast in the resume states.
                    catchState = 89;
                    state = 3;
                    break;

                case 3:
                    state = 4;
                    catchState = 89;
                    break;

                case 4:
                    state = 87;
                    switch (BA.switchObjectToInt(_key, "New", "Brow", "More", "CodeBar", "Back")) {
                        case 0:
                            state = 6;
                            break;

                        case 1:
                            state = 8;
                            break;

                        case 2:
                            state = 10;
                            break;

                        case 3:
                            state = 12;
                            break;

                        case 4:
                            state = 71;
                            break;
                    }
                    break;

                case 6:
                    state = 87;
                    // The returned ResumableSubWrapper is not awaited, so this sub finishes while
                    // _cmdnew may still be running. The same holds for _cmdbrow below.
                    parent._cmdnew(false, _islong);
                    break;

                case 8:
                    state = 87;
                    parent._cmdbrow("", "", _islong);
                    break;

                case 10:
                    state = 87;
                    parent._openmenu(_islong);
                    break;

                case 12:
                    state = 13;
                    _rp = new RuntimePermissions();
                    // Camera permission is requested through the callback's "_GetValue" sub. Its
                    // Boolean answer arrives at state 91, so that sub must return a Boolean or the
                    // cast fails.
                    Common.WaitFor("complete", ba, this,
                            Common.CallSubNew3(ba,
                                    parent._mcallback,
                                    parent._meventname + "_GetValue",
                                    "Permissions",
                                    "android.permission.CAMERA"));
                    state = 91;
                    return;

                case 13:
                    state = 16;
                    // A denied permission only shows a toast. Both branches continue to the
                    // edit-mode check.
                    if (!_result) {
                        state = 15;
                    }
                    break;

                case 15:
                    state = 16;
                    parent._merp._toastmessageshow2("缺少摄像头权限", false);
                    break;

                case 16:
                    state = 69;
                    // Only _m_isedit == 1 uses the inline scanner view. Every other value opens a
                    // standalone scan object.
                    if (parent._m_isedit == 1) {
                        state = 18;
                    }
                    else {
                        state = 59;
                    }
                    break;

                case 18:
                    state = 19;
                    break;

                case 19:
                    state = 57;
                    // When _atscancard is already true, a long press toggles the inline scanner's
                    // visibility, and a short press stops scanning through _cmdstop.
                    if (parent._atscancard) {
                        state = 21;
                    }
                    else {
                        state = 35;
                    }
                    break;

                case 21:
                    state = 22;
                    break;

                case 22:
                    state = 33;
                    if (_islong) {
                        state = 24;
                    }
                    else {
                        state = 32;
                    }
                    break;

                case 24:
                    state = 25;
                    break;

                case 25:
                    state = 30;
                    if (parent._zxslv._getvisible()) {
                        state = 27;
                    }
                    else {
                        state = 29;
                    }
                    break;

                case 27:
                    state = 30;
                    parent._zxslv._setvisible(false);
                    parent._zxslv._stopscanner();
                    break;

                case 29:
                    state = 30;
                    parent._zxslv._setvisible(true);
                    parent._zxslv._startscanner(false);
                    break;

                case 30:
                    state = 33;
                    break;

                case 32:
                    state = 33;
                    parent._cmdstop(true, false);
                    break;

                case 33:
                    state = 57;
                    break;

                case 35:
                    state = 36;
                    // The flag is set before any await. While the card load below is suspended,
                    // another CodeBar press therefore takes the stop/toggle branch instead of
                    // starting again.
                    parent._atscancard = true;
                    parent._subclearredfont2(true);
                    break;

                case 36:
                    state = 39;
                    // A previous work number is reloaded only when one is stored. An empty name
                    // skips the load.
                    if (parent._defascanlastname.length() > 0) {
                        state = 38;
                    }
                    break;

                case 38:
                    state = 39;
                    Common.WaitFor("complete", ba, this,
                            parent._funloadworknocode(parent._defascanlastname, false, false));
                    state = 92;
                    return;

                case 39:
                    state = 40;
                    // The pager sits 70dip below _mloadtop and leaves 50dip at the bottom. At
                    // density 2 with _mloadtop 100 and _mheight 1600: top = 100 + 140 = 240,
                    // height = 1600 - 100 - 240 = 1260.
                    layoutTop = parent._mloadtop + Common.DipToCurrent(70);
                    parent._mviewpager.SetLayout(0,
                            layoutTop,
                            parent._mwidth,
                            parent._mheight - Common.DipToCurrent(50) - layoutTop);
                    parent._temporaryvalue = "";
                    // Per-scan accumulators reset for a new session. The count starts at 1, not 0.
                    parent._temporarycount = 1;
                    parent._temporarypackno = "";
                    parent._temporarylj012 = "";
                    break;

                case 40:
                    state = 47;
                    // The prompt appears only when _temporaryli009 holds a value that differs from
                    // _defaworkno. Otherwise the current value is kept without asking.
                    if (parent._temporaryli009.length() > 0 && !parent._temporaryli009.equals(parent._defaworkno)) {
                        state = 42;
                    }
                    break;

                case 42:
                    state = 43;
                    Common.WaitFor("complete", ba, this,
                            parent._merp._msgbox2async2(
                                    erppublic._strformat(ba, "是否继续扫{0}产量?", parent._fungetdeductname(parent._temporaryli009)),
                                    "提示", "继续扫", "恢复扫正常产量", "",
                                    erppublic._getbmpfromxml(ba, "erp_msgbox64"),
                                    true));
                    state = 93;
                    return;

                case 43:
                    state = 46;
                    // Any answer other than positive clears _temporaryli009, including the second
                    // button and dismissal. The label then falls back to the default prompt.
                    if (_answer != parent._merp._positive) {
                        state = 45;
                    }
                    break;

                case 45:
                    state = 46;
                    parent._temporaryli009 = "";
                    break;

                case 46:
                    state = 47;
                    break;

                case 47:
                    state = 52;
                    if (parent._temporaryli009.length() > 0) {
                        state = 49;
                    }
                    else {
                        state = 51;
                    }
                    break;

                case 49:
                    state = 52;
                    parent._subshowlabel(
                            erppublic._strformat(ba, "请继续扫{0}产量", parent._fungetdeductname(parent._temporaryli009)),
                            Colors.Black);
                    break;

                case 51:
                    state = 52;
                    parent._subshowlabel(
                            erppublic._strformat(ba, "请用{0}账号扫描{1}产能",
                                    new String[]{erppublic._landingusername, "今天"}),
                            Colors.Black);
                    break;

                case 52:
                    state = 53;
                    parent._pannewlab.setVisible(true);
                    parent._zxslv._setvisible(true);
                    parent._zxslv._startscanner(false);
                    parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte)(3), false);
                    // The CodeBar caption changes while scanning is active. The next CodeBar press
                    // sees _atscancard true and goes to the stop/toggle branch.
                    parent._toolbar1._setcaption("CodeBar", "停止扫描");
                    parent._setbuttonbar(0, "Stop", true);
                    break;

                case 53:
                    state = 56;
                    // The AutoSave button is added only when _m_autosave is set. _setbuttonbar2(2)
                    // runs in both cases.
                    if (parent._m_autosave) {
                        state = 55;
                    }
                    break;

                case 55:
                    state = 56;
                    parent._setbuttonbar(1, "AutoSave", true);
                    break;

                case 56:
                    state = 57;
                    parent._setbuttonbar2(2);
                    break;

                case 57:
                    state = 69;
                    break;

                case 59:
                    state = 60;
                    break;

                case 60:
                    state = 65;
                    // The global _defascancodebar chooses which scanner class is used. Both
                    // deliver their result as a String at states 94/95.
                    if (erppublic._defascancodebar) {
                        state = 62;
                    }
                    else {
                        state = 64;
                    }
                    break;

                case 62:
                    state = 65;
                    _mscancodebar = new erpcodebar();
                    // A new scanner instance is created on every press. Nothing in this sub keeps
                    // it after the scan returns.
                    _mscancodebar._initialize(ba, parent, "");
                    Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                    state = 94;
                    return;

                case 64:
                    state = 65;
                    _mscancodebar3 = new erpcodebar3();
                    _mscancodebar3._initialize(ba, parent, "");
                    Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                    state = 95;
                    return;

                case 65:
                    state = 68;
                    // An empty result is taken as nothing scanned, and _checkcodetype is skipped.
                    if (_resustr.length() > 0) {
                        state = 67;
                    }
                    break;

                case 67:
                    state = 68;
                    Common.WaitFor("complete", ba, this,
                            parent._checkcodetype(_resustr));
                    state = 96;
                    return;

                case 68:
                    state = 69;
                    break;

                case 69:
                    state = 87;
                    break;

                case 71:
                    state = 72;
                    break;

                case 72:
                    state = 83;
                    // _m_isedit is a byte, so this admits 1 to 126. The value 127 and all
                    // negatives skip the cancel path and go straight to raising Back.
                    if (parent._m_isedit > 0 && parent._m_isedit < 127) {
                        state = 74;
                    }
                    break;

                case 74:
                    state = 75;
                    break;

                case 75:
                    state = 82;
                    // Confirmation is asked only when LI002 has a value. Otherwise the record is
                    // cancelled without a prompt.
                    if (parent._getobjectvalue("LI002", (byte)(0)).length() > 0) {
                        state = 77;
                    }
                    break;

                case 77:
                    state = 78;
                    Common.WaitFor("complete", ba, this,
                            parent._merp._msgbox2async2(
                                    "是否放弃保存?",
                                    "提示", "确定", "取消", "",
                                    erppublic._getbmpfromxml(ba, "erp_msgbox16"),
                                    true));
                    state = 97;
                    return;

                case 78:
                    state = 81;
                    // Only the cancel answer aborts. Any other answer, including dismissal, falls
                    // through to _cmdcancel.
                    if (_answer == parent._merp._cancel) {
                        state = 80;
                    }
                    break;

                case 80:
                    state = 81;
                    // Returning here with no pending Wait For ends the sub. Back is then never
                    // raised to the callback.
                    return;

                case 81:
                    state = 82;
                    break;

                case 82:
                    state = 83;
                    // _cmdcancel is awaited, so the callback's Back handler runs only after the
                    // cancel has completed.
                    Common.WaitFor("complete", ba, this,
                            parent._cmdcancel(true, false));
                    state = 98;
                    return;

                case 83:
                    state = 86;
                    // The "_Click" sub is called only if it exists with exactly two parameters.
                    // This matches the ("ToolBar", "Back") arguments passed below.
                    if (B4XViewWrapper.XUI.SubExists(ba,
                            parent._mcallback,
                            parent._meventname + "_Click", 2)) {
                        state = 85;
                    }
                    break;

                case 85:
                    state = 86;
                    Common.CallSubNew3(ba,
                            parent._mcallback,
                            parent._meventname + "_Click",
                            "ToolBar",
                            "Back");
                    break;

                case 86:
                    state = 87;
                    break;

                case 87:
                    state = 90;
                    break;

                // catchState is cleared before logging. An exception thrown while logging
                // therefore propagates instead of looping back here.
                case 89:
                    state = 90;
                    catchState = 0;
                    erppublic._logerror2(ba, Common.LastException(ba));
                    break;

                case 90:
                    state = -1;
                    catchState = 0;
                    break;

                case 91:
                    state = 13;
                    // Each resume state casts result[0] to the type its awaited sub must return:
                    // Boolean, Integer or String. A mismatch is caught at state 89.
                    _result = (Boolean)result[0];
                    break;

                case 92:
                    state = 39;
                    _resuboolean = (Boolean)result[0];
                    break;

                case 93:
                    state = 43;
                    _answer = (Integer)result[0];
                    break;

                case 94:
                    state = 65;
                    _resustr = (String)result[0];
                    break;

                case 95:
                    state = 65;
                    _resustr = (String)result[0];
                    break;

                case 96:
                    state = 68;
                    _resu = (Boolean)result[0];
                    break;

                case 97:
                    state = 78;
                    _answer = (Integer)result[0];
                    break;

                case 98:
                    state = 83;
                    _resuboolean = (Boolean)result[0];
                    break;
            }
        } catch (Exception e) {
            // Without an active handler the exception propagates; otherwise jump to the handler state.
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
	 * Argument and local holder for the table refresh resumable sub. The constructor captures
	 * every argument so the values survive across suspensions.
	 */
	public static class ResumableSub_ToRefresh extends BA.ResumableSub {
		public ResumableSub_ToRefresh(com.pelrador.sfc.sfcg07 parent,String _mtype,String _mno,String _mitem,int _editadd,String _mgridstr,String _mgridstr2) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mitem = _mitem;
			this._editadd = _editadd;
			this._mgridstr = _mgridstr;
			this._mgridstr2 = _mgridstr2;
		}
		com.pelrador.sfc.sfcg07 parent;
		String _mtype;
		String _mno;
		String _mitem;
		int _editadd;
		String _mgridstr;
		String _mgridstr2;
		int limit;
		int step;

		StringBuilderWrapper _sb = null;
		erprun _run = null;
		int _z = 0;
		int _j = 0;
		int _w = 0;
		String[] _c = null;
		erpgrid _mgrid = null;
		String _a = "";
		int _mlastleft = 0;
		String _resustr = "";
		int _mlasttop = 0;
		int[] _d = null;
		int _i = 0;
	}
    public Common __c = null;
    
        public String _meventname = "";
        public Object _mcallback = null;
        public int _mwidth = 0;
        public int _mheight = 0;
        public erptoolbar _toolbar1 = null;
        public int _mloadtop = 0;
        public LabelWrapper _pannewlab = null;
        public erpcodebar2 _zxslv = null;
        public ScrollViewWrapper _sv = null;
        public AHViewPager _mviewpager = null;
     
        /**
         * 1 selects the inline scan path in the CodeBar handler. Values 1 to 126 count as editing
         * for the Back confirmation.
         */
        public byte _m_isedit = 0;
        public String _defaworkno = "";
        public String _defascanlastname = "";
        /**
         * True while a scan-card session is active. Set on CodeBar before any await so that
         * repeated presses stop or toggle the scanner instead of restarting it.
         */
        public boolean _atscancard = false;
        public boolean _m_autosave = false;
        public String _temporaryvalue = "";
        public int _temporarycount = 0;
        public String _temporarypackno = "";
        public String _temporaryli009 = "";
        public String _temporarylj012 = "";
        public erpsystem _merp = null;
        public B4XViewWrapper.XUI _xui = null;
        public erppublic _erppublic = null;
}
