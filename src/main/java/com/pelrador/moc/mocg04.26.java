package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.soltevio.Vibrate.Vibrate;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar2;
import erp80.library.erpcodebar3;
import erp80.library.erptoolbar;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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

// Resumable state machine behind the toolbar click handler; errors go to the catch state and are logged.
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(com.pelrador.moc.mocg04 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
com.pelrador.moc.mocg04 parent;
String _key;
boolean _islong;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
int _z = 0;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;
boolean _resu = false;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 53;
// Any exception from here on jumps to state 52, which logs it through _logerror2 and ends the sub
// instead of rethrowing.
this.catchState = 52;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 52;
if (true) break;

case 4:
this.state = 50;
// Maps the key to a case index 0 to 4; any other key leaves state 50, so the sub ends with no
// action.
switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
case 4: {
this.state = 38;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 50;
parent._cmdnew(parent.__c.False);
if (true) break;

case 8:
this.state = 50;
parent._cmdbrow("","",_islong);
if (true) break;

case 10:
this.state = 50;
parent._openmenu(_islong);
if (true) break;

case 12:
this.state = 13;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// The permission request is delegated to the callback's _GetValue sub.
this.parent.__c.WaitFor("complete", ba, this, this.parent.__c.CallSubNew3(ba,this.parent._mcallback,this.parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
// The sub pauses here; when the callback raises "complete", resume re-enters at state 54 with the
// permission result in result[0].
this.state = 54;
return;
case 54:
this.state = 13;
_result = (Boolean) result[0];
;
if (true) break;

case 13:
this.state = 16;
if (_result==this.parent.__c.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
this.parent.__c.Msgbox(BA.ObjectToCharSequence("无权限"),BA.ObjectToCharSequence("提示"),ba);
 if (true) break;

case 16:
this.state = 36;
// Edit mode 1 toggles the embedded scanner panel on or off; any other mode runs a one-shot scan
// through erpcodebar or erpcodebar3.
if (parent._m_isedit==1) { 
this.state = 18;
}else {
this.state = 26;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (parent._atscancard) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
parent._atscancard = parent.__c.False;
parent._pannewlab.setVisible(parent.__c.False);
_z = parent._mloadtop;
// Restores the pager to _mloadtop, reversing the 70 dip shift made when scanning starts.
parent._mviewpager.SetLayout((int) (0),_z,parent._mwidth,(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))-_z));
parent._zxslv._setvisible(parent.__c.False);
parent._zxslv._stopscanner();
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 4,parent.__c.False);
parent._toolbar1._setcaption("CodeBar","扫描");
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
 if (true) break;

case 23:
this.state = 24;
parent._atscancard = parent.__c.True;
// Shifts the pager down 70 dip to make room for the prompt label; its height keeps 50 dip free at
// the bottom. At density 1 with _mloadtop 100, z is 170 and the height is _mheight - 220.
_z = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (70)));
parent._mviewpager.SetLayout((int) (0),_z,parent._mwidth,(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))-_z));
parent._subshowlabel("请扫描领料工单条码",parent.__c.Colors.Black);
parent._pannewlab.setVisible(parent.__c.True);
parent._zxslv._setvisible(parent.__c.True);
parent._zxslv._startscanner(parent.__c.False);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.False);
parent._toolbar1._setcaption("CodeBar","停止扫描");
parent._setbuttonbar((int) (0),"Stop",parent.__c.True);
 if (true) break;

case 24:
this.state = 36;
;
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 32;
if (parent._erppublic._defascancodebar) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
this.parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 55;
return;
case 55:
this.state = 32;
_resustr = (String) result[0];
;
 if (true) break;

case 31:
this.state = 32;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
this.parent.__c.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 56;
return;
case 56:
this.state = 32;
_resustr = (String) result[0];
;
 if (true) break;

case 32:
this.state = 35;
// An empty scan result skips the code check.
if (_resustr.length()>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
this.parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
this.state = 57;
return;
case 57:
this.state = 35;
_resu = (Boolean) result[0];
;
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 50;
;
 if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 46;
// Because _m_isedit is a byte, only 1 to 126 count as unsaved edits that need confirmation; 0, 127
// and negative values go straight to the Back callback.
if (parent._m_isedit>0 && parent._m_isedit<127) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
this.parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 58;
return;
case 58:
this.state = 42;
_answer = (Integer) result[0];
;
if (true) break;

case 42:
this.state = 45;
// Choosing cancel ends the sub here, so neither _cmdcancel nor the Back callback runs.
if (_answer==parent._merp._cancel) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
if (true) return ;
if (true) break;

case 45:
this.state = 46;
parent._cmdcancel(parent.__c.True);
 if (true) break;

case 46:
this.state = 49;
// Calls _Click only if the callback defines it with two parameters.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
 if (true) break;

case 49:
this.state = 50;
;
 if (true) break;

case 50:
this.state = 53;
;
 if (true) break;

case 52:
this.state = 53;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 53:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
}
} 
       catch (Exception e) {
			// A catchState of 0 means no handler is active, so the exception escapes to the
			// caller.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e); } 
}
}
}

// Resumable state machine behind the scanner result handler: pauses the scanner, checks the code, then resumes it.
public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
public ResumableSub_zxslv_ScanResult(com.pelrador.moc.mocg04 parent,String code,String style) {
this.parent = parent;
this.code = code;
this.style = style;
}
com.pelrador.moc.mocg04 parent;
String code;
String style;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
// Pauses the scanner so no further results arrive while the code is being checked.
parent._zxslv._setpause(parent.__c.True);
if (true) break;

case 4:
this.state = 11;
// With _m_stopscancode set, the code is ignored but the scanner is still unpaused below.
if (parent._m_stopscancode==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
this.parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(code));
this.state = 15;
return;
case 15:
this.state = 7;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 7:
this.state = 10;
if (_resuboolean) { 
this.state = 9;
}if (true) break;

// Vibrates and asks the callback to beep only when _checkcodetype accepts the code.
case 9:
this.state = 10;
parent._pvibrate.vibrateOnce(ba,(long) (100));
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,3000");
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 14;
;
// Reached whether or not the code was checked or accepted, so the scanner always resumes on the
// normal path.
parent._zxslv._setpause(parent.__c.False);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
}
} 
       catch (Exception e) {
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e); } 
}
}
}
}
