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
import com.soltevio.Vibrate.Vibrate;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar2;
import erp80.library.erpcodebar3;
import erp80.library.erptoolbar;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
public boolean _atscancard = false;
public boolean _m_stopscancode = false;
public AHViewPager _mviewpager = null;
public byte _m_isedit = 0;
public erpsystem _merp = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

/**
 * Resumable handler for toolbar taps. Each case is one step. Each WaitFor stores a resume state
 * and returns, and that state reads result[0]. Any exception inside the try goes to state 64.
 */
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(invg10 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
invg10 parent;
String _key;
boolean _islong;
RuntimePermissions _rp = null;
boolean _result = false;
int _answer = 0;
int _z = 0;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;
boolean _resu = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
break;

case 1:
//try
this.state = 65;
this.catchState = 64;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 64;
break;

case 4:
//select
this.state = 62;
// A key outside these five matches no case and falls straight through to state 62, so the tap does
// nothing.
switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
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
this.state = 50;
break;
}
break;

case 6:
//C
this.state = 62;
parent._cmdnew(parent.__c.False);
break;

case 8:
//C
this.state = 62;
parent._cmdbrow("","",_islong);
break;

case 10:
//C
this.state = 62;
parent._openmenu(_islong);
break;

case 12:
//C
this.state = 13;
_rp = new RuntimePermissions();
// ask the host for the camera permission
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 66;
return;

case 13:
//if
this.state = 16;
if (_result==parent.__c.False) {
this.state = 15;
}
break;

case 15:
//C
this.state = 16;
parent.__c.Msgbox(BA.ObjectToCharSequence("\u65e0\u6743\u9650"),BA.ObjectToCharSequence("\u63d0\u793a"),ba);
break;

case 16:
//C
this.state = 17;
_answer = 0;
break;

case 17:
//if
this.state = 28;
// When the edit mode is 2, the inline scanner is used only if the label panel exists. Otherwise
// the one-shot scanner below is used. Every other mode always uses the inline scanner.
if (parent._m_isedit==2) {
this.state = 19;
}else {
this.state = 27;
}
break;

case 19:
//C
this.state = 20;
break;

case 20:
//if
this.state = 25;
if (parent._pannewlab.IsInitialized()) {
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
//C
this.state = 25;
_answer = parent._merp._positive;
break;

case 24:
//C
this.state = 25;
_answer = parent._merp._cancel;
break;

case 25:
//C
this.state = 28;
break;

case 27:
//C
this.state = 28;
_answer = parent._merp._positive;
break;

case 28:
//if
this.state = 48;
// A positive answer toggles the inline scanner on or off. Any other answer opens a separate
// scanner and waits for a single code.
if (_answer==parent._merp._positive) {
this.state = 30;
}else {
this.state = 38;
}
break;

case 30:
//C
this.state = 31;
break;

case 31:
//if
this.state = 36;
if (parent._atscancard) {
this.state = 33;
}else {
this.state = 35;
}
break;

case 33:
//C
this.state = 36;
// leave scan mode and give the page its full height back
parent._atscancard = parent.__c.False;
parent._pannewlab.setVisible(parent.__c.False);
_z = parent._mloadtop;
// The page top moves back to mloadtop. The height always leaves 50dip at the bottom. At scale 1
// with mloadtop 60 and mheight 800, this gives top 60 and height 690.
parent._mviewpager.SetLayout(0,_z,parent._mwidth,parent._mheight-parent.__c.DipToCurrent(50)-_z);
parent._zxslv._setvisible(parent.__c.False);
parent._zxslv._stopscanner();
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 4,parent.__c.False);
parent._toolbar1._setcaption("CodeBar","\u626b\u63cf");
parent._setbuttonbar(0,"Cancel",parent.__c.True);
break;

case 35:
//C
this.state = 36;
// enter scan mode and make room for the scanner view
parent._atscancard = parent.__c.True;
// The page is pushed down 70dip for the scanner view. With the same figures, this gives top 130
// and height 620.
_z = parent._mloadtop+parent.__c.DipToCurrent(70);
parent._mviewpager.SetLayout(0,_z,parent._mwidth,parent._mheight-parent.__c.DipToCurrent(50)-_z);
parent._subshowlabel("\u8bf7\u626b\u63cf\u76d8\u70b9\u7269\u6599\u6761\u7801",Colors.Black);
parent._pannewlab.setVisible(parent.__c.True);
parent._zxslv._setvisible(parent.__c.True);
parent._zxslv._startscanner(parent.__c.False);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.False);
parent._toolbar1._setcaption("CodeBar","\u505c\u6b62\u626b\u63cf");
parent._setbuttonbar(0,"Stop",parent.__c.True);
break;

case 36:
//C
this.state = 48;
break;

case 38:
//C
this.state = 39;
break;

case 39:
//if
this.state = 44;
// The shared flag chooses which scanner class runs. Both return the scanned text through state 67
// or 68.
if (erppublic._defascancodebar) {
this.state = 41;
}else {
this.state = 43;
}
break;

case 41:
//C
this.state = 44;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 67;
return;

case 43:
//C
this.state = 44;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 68;
return;

case 44:
//if
this.state = 47;
// An empty result skips the code check, so nothing is looked up.
if (_resustr.length()>0) {
this.state = 46;
}
break;

case 46:
//C
this.state = 47;
parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
this.state = 69;
return;

case 47:
//C
this.state = 48;
break;

case 48:
//C
this.state = 62;
break;

case 50:
//C
this.state = 51;
break;

case 51:
//if
this.state = 58;
// Only edit values from 1 to 126 count as unsaved. Zero, negative values and 127 skip the
// confirmation.
if (parent._m_isedit>0 && parent._m_isedit<127) {
this.state = 53;
}
break;

case 53:
//C
this.state = 54;
// ask before discarding unsaved edits
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 70;
return;

case 54:
//if
this.state = 57;
// Choosing cancel ends the handler here. In that case neither cmdcancel nor the host's Back click
// runs.
if (_answer==parent._merp._cancel) {
this.state = 56;
}
break;

case 56:
//C
this.state = 57;
return;

case 57:
//C
this.state = 58;
parent._cmdcancel(parent.__c.True);
break;

case 58:
//if
this.state = 61;
// The host's _Click handler is checked for first, with two parameters, so a missing handler does
// not fail the call.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
this.state = 60;
}
break;

case 60:
//C
this.state = 61;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
break;

case 61:
//C
this.state = 62;
break;

case 62:
//C
this.state = 65;
break;

case 64:
//C
this.state = 65;
this.catchState = 0;
// Errors are logged and not rethrown, so a failing step only ends this tap.
erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 65:
//C
this.state = -1;
this.catchState = 0;
break;

case 66:
//C
this.state = 13;
_result = (Boolean) result[0];
break;

case 67:
//C
this.state = 44;
_resustr = (String) result[0];
break;

case 68:
//C
this.state = 44;
_resustr = (String) result[0];
break;

case 69:
//C
this.state = 47;
_resu = (Boolean) result[0];
break;

case 70:
//C
this.state = 54;
_answer = (Integer) result[0];
break;
}
        }
        catch (Exception e) {
            // A catchState of 0 means the step was outside the try block, so the exception
            // propagates to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Handles one code from the inline scanner. The scanner stays paused while the code is checked, so
 * further scans are not processed until the check finishes.
 */
public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
public ResumableSub_zxslv_ScanResult(invg10 parent,String _code,String _style) {
this.parent = parent;
this._code = _code;
this._style = _style;
}
invg10 parent;
String _code;
String _style;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 15;
parent._zxslv._setpause(parent.__c.True);
break;

case 4:
//if
this.state = 13;
// When stopscancode is set, the code is dropped, but the scanner is still unpaused in state 13.
if (parent._m_stopscancode==parent.__c.False) {
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_code));
this.state = 17;
return;

case 7:
//if
this.state = 12;
if (_resuboolean) {
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
//C
this.state = 12;
// recognised: short vibration and a high beep
parent._pvibrate.vibrateOnce(ba,100L);
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,3000");
break;

case 11:
//C
this.state = 12;
// not recognised: low beep and a vibration pattern
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{0L,100L,100L,100L},2);
// The pattern keeps running until vibrateCancel in state 18, which runs after this 500 ms sleep.
parent.__c.Sleep(ba,this,500);
this.state = 18;
return;

case 12:
//C
this.state = 13;
break;

case 13:
//C
this.state = 16;
// On every normal path, the pause is released here before the handler ends.
parent._zxslv._setpause(parent.__c.False);
break;

case 15:
//C
this.state = 16;
this.catchState = 0;
erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 16:
//C
this.state = -1;
this.catchState = 0;
break;

case 17:
//C
this.state = 7;
_resuboolean = (Boolean) result[0];
break;

case 18:
//C
this.state = 12;
parent._pvibrate.vibrateCancel(ba);
break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
