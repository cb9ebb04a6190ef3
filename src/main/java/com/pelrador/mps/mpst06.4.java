package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

/**
 * Each async sub of this class is a state machine: state holds the next step, and catchState names
 * the step that handles an exception, with 0 meaning none.
 */
public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public byte _m_isedit = 0;
	public PanelWrapper _boardbox = null;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	 public static class ResumableSub_CheckCodeType extends BA.ResumableSub {

		public ResumableSub_CheckCodeType(mpst06 parent,String _thecode) {
			this.parent = parent;
			this._thecode = _thecode;
		}
		mpst06 parent;
		String _thecode;
		int _m_codetype = 0;
		String _m_codestr = "";
		String _codeinfo = "";
		int _index = 0;
		String _text1 = "";
		String _text2 = "";
		String _text3 = "";
		erp80.library.erprun _run = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    // Each break re-enters the switch at the new state; WaitFor returns, and resume later
    // continues at the saved state with the awaited values in result.
    while (true) {
try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_m_codetype = (int) (0);
_m_codestr = "";
_codeinfo = "";
if (true) break;

case 1:
//try
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 21;
_codeinfo = parent._erppublic._getcodetype(ba,_thecode);
if (true) break;

case 4:
//if
this.state = 7;
if (_codeinfo.length()==0) { 
this.state = 6;
;}if (true) break;

case 6:
//C
this.state = 7;
// An empty code info completes with False before any parsing is tried.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
if (true) return;
if (true) break;

case 7:
//C
this.state = 8;
// the first three characters hold the code type, the rest the code itself
_m_codetype = (int)(Double.parseDouble(_codeinfo.substring((int) (0),(int) (3))));
_m_codestr = _codeinfo.substring((int) (3));
_index = (int) (0);
_text1 = "";
_text2 = "";
_text3 = "";
if (true) break;

case 8:
//select
this.state = 19;
// switchObjectToInt gives 0 only for code type 80; every other type takes the default branch and
// shows the toast.
switch (BA.switchObjectToInt(_m_codetype,(int) (80))) {
case 0: {
this.state = 10;
if (true) break;
}
default: {
this.state = 18;
if (true) break;
}
}
if (true) break;

case 10:
//C
this.state = 11;
// The beep is raised before the check below, so it sounds even when the query is refused.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
if (true) break;

case 11:
//if
this.state = 16;
// The query runs only when CHK2 already holds the True string or the scanned code equals
// _landingworkno.
if (parent._getobjectvalue("CHK2",(byte) (2)).equals(BA.ObjectToString(parent.__c.True)) || _m_codestr.equals(parent._erppublic._landingworkno)) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
//C
this.state = 16;
_run = new erp80.library.erprun();
_run._initialize(ba);
// Execution resumes at state 23, with the query's first completion value in result[0].
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AL002 FROM CMSAL WHERE AL001=@0","\t"+_m_codestr));
this.state = 23;
return;
case 23:
//C
this.state = 16;
_resustr = (String) result[0];
parent._setobjectvalue("CHK2","Y","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LI008",_m_codestr,_resustr,parent.__c.True,parent.__c.False);
 if (true) break;

case 15:
//C
this.state = 16;
parent._merp._toastmessageshow2("缺少查询权限",parent.__c.False);
 if (true) break;

case 16:
//C
this.state = 19;
;
 if (true) break;

case 18:
//C
this.state = 19;
parent._merp._toastmessageshow2("请扫描员工厂牌码",parent.__c.False);
 if (true) break;

case 19:
//C
this.state = 22;
;
 if (true) break;

case 21:
//C
this.state = 22;
// Resetting catchState first means an exception inside the logging call propagates instead of
// re-entering this handler.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 22:
//C
this.state = -1;
this.catchState = 0;
;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
if (true) return;
;
			}
}
catch (Exception e) {

// With no handler the exception leaves resume; otherwise it is stored for LastException and the
// loop jumps to the handler state.
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
            }
		}
		}
		}

	 public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {

		public ResumableSub_Class_KeyCode(mpst06 parent,int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		mpst06 parent;
		int _keycode;
		int _answer = 0;
		boolean _resuboolean = false;
		String _resustr = "";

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
if (true) break;

case 1:
//try
this.state = 36;
this.catchState = 35;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 35;
if (true) break;

case 4:
//if
this.state = 33;
if (_keycode==parent.__c.KeyCodes.KEYCODE_BACK) { 
this.state = 6;
}else if(_keycode==parent.__c.KeyCodes.KEYCODE_MENU) { 
this.state = 32;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 26;
// Edit mode 1 cancels without asking; any other positive mode asks first.
if (parent._m_isedit>0) { 
this.state = 9;
}else if(parent._boardbox.IsInitialized()==parent.__c.True) { 
this.state = 21;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 19;
if (parent._m_isedit==1) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 19;
parent._cmdcancel(parent.__c.False);
 if (true) break;

case 14:
//C
this.state = 15;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True)));
this.state = 37;
return;
case 37:
//C
this.state = 15;
_answer = (Integer) result[0];
;
if (true) break;

case 15:
//if
this.state = 18;
if (_answer==parent._merp._cancel) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
// Cancelling the dialog ends key handling here, with no snapshot and no Back callback.
if (true) return ;
if (true) break;

case 18:
//C
this.state = 19;
;
 if (true) break;

case 19:
//C
this.state = 26;
;
 if (true) break;

case 21:
//C
this.state = 22;
;
if (true) break;

case 22:
//if
this.state = 25;
// A visible board is only hidden, and that ends handling. An initialized but hidden board falls
// through to the snapshot.
if (parent._boardbox.getVisible()==parent.__c.True) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._bordhide(parent.__c.False)));
this.state = 38;
return;
case 38:
//C
this.state = 25;
_resuboolean = (Boolean) result[0];
;
if (true) return ;
 if (true) break;

case 25:
//C
this.state = 26;
;
 if (true) break;

case 26:
//C
this.state = 27;
;
// The snapshot is taken before the Back callback because its text is passed as the callback
// argument.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._subsavesnapshot()));
this.state = 39;
return;
case 39:
//C
this.state = 27;
_resustr = (String) result[0];
;
if (true) break;

case 27:
//if
this.state = 30;
// The callback is raised only if the target has an _Click sub taking two arguments.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Back",_resustr);
 if (true) break;

case 30:
//C
this.state = 33;
;
 if (true) break;

case 32:
//C
this.state = 33;
parent._openmenu(parent.__c.False);
 if (true) break;

case 33:
//C
this.state = 36;
;
 if (true) break;

case 35:
//C
this.state = 36;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 36:
//C
this.state = -1;
this.catchState = 0;
;
if (true) return ;
;
			}
}
catch (Exception e) {

if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
            }
		}
		}
		}

	 public static class ResumableSub_cmdAutomatic extends BA.ResumableSub {

		public ResumableSub_cmdAutomatic(mpst06 parent) {
			this.parent = parent;
		}
		mpst06 parent;
		String _mode = "";
		int _answer = 0;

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
_mode = "";
if (true) break;

case 1:
//try
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 13;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("可以设为打开应用就自动进入看板状态","请选择打开看板方式","自动开启看板","手动打开","放弃",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox32")),parent.__c.True)));
this.state = 15;
return;
case 15:
//C
this.state = 4;
_answer = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 11;
// The negative (third) button abandons the choice and leaves the ini file untouched.
if (_answer==parent._merp._negative) { 
this.state = 6;
}else if(_answer==parent._merp._cancel) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 6:
//C
this.state = 11;
if (true) return ;
 if (true) break;

case 8:
//C
this.state = 11;
// open the board manually
_mode = BA.NumberToString(0);
 if (true) break;

case 10:
//C
this.state = 11;
// open the board automatically on start
_mode = BA.NumberToString(2);
 if (true) break;

case 11:
//C
this.state = 14;
;
// Every path reaching this step has set _mode to "0" or "2".
parent._erppublic._writeini(ba,"AutoLoad",_mode,parent.__c.File.getDirInternal(),"ErpSet.ini");
 if (true) break;

case 13:
//C
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
//C
this.state = -1;
this.catchState = 0;
;
if (true) return ;
;
			}
}
catch (Exception e) {

if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
            }
		}
		}
		}

	 public static class ResumableSub_cmdBoard extends BA.ResumableSub {

		public ResumableSub_cmdBoard(mpst06 parent) {
			this.parent = parent;
		}
		mpst06 parent;
		int _temp = 0;
		int _i = 0;
		int _j = 0;
		int _left = 0;
		int _top = 0;
		int _width = 0;
		int _right = 0;
		int _height = 0;
		String[] _strings = null;
		short[] _shorts = null;
		String[] _strings2 = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
		anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
		String _resustr = "";
		anywheresoftware.b4a.objects.LabelWrapper _mlab = null;
		erp80.library.erpgrid _mgrid = null;
		double[] _doubles = null;
		int _count2 = 0;
		boolean _resuboolean = false;
		/**
		 * Loop limits and steps are fields so that a loop interrupted by a wait resumes with the
		 * same bounds.
		 */
		int limit54;
		int step54;
		int limit57;
		int step57;
		int limit62;
		int step62;
		int limit97;
		int step97;
		int limit102;
		int step102;
		}

}
