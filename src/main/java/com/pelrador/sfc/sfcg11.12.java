package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	
	public static class ResumableSub_cmdCreateTag extends BA.ResumableSub {
		public ResumableSub_cmdCreateTag(sfcg11 parent) {
			this.parent = parent;
		}
		sfcg11 parent;
		String _a = "";
		int _i = 0;
		int _y = 0;
		int _z = 0;
		double _v = 0;
		String[] _c = null;
		String[] _e = null;
		StringBuilderWrapper _sb = null;
		int _mrows = 0;
		String _mbed = "";
		String _mpack = "";
		String _mtype = "";
		String _mno = "";
		erprun _run = null;
		boolean _resuboolean = false;
		String _resustr = "";
		int _answer = 0;
		double _resudouble = 0;
		int _mcols = 0;
		int _mrow = 0;
		int[] _d = null;
		int _x = 0;
		int limit73;
		int step73;
		int limit107;
		int step107;
		int limit139;
		int step139;
		int limit187;
		int step187;
		int limit223;
		int step223;
		int limit225;
		int step225;
		int limit230;
		int step230;
	}
public Common __c = null;
	public String _m_programid = "";
	public List _allrecnid = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;
public static class ResumableSub_cmdCheck extends BA.ResumableSub {
public ResumableSub_cmdCheck(sfcg11 parent) {
this.parent = parent;
}
sfcg11 parent;
String _mtype = "";
String _mno = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
String _resustr = "";
erppublic._ftypereturn _resu = null;

// State machine: each Wait For returns and resumes at the next state when the result arrives.
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

		switch (state) {
			case -1:
				return;
			case 0:
this.state = 1;
_mtype = "";
_mno = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
// Any exception from here until the reopen returns jumps to state 11, which logs it and ends the
// sub.
this.catchState = 11;
_mtype = parent._getobjectvalue("LO001",(byte) (0));
_mno = parent._getobjectvalue("LO002",(byte) (0));
_sb.Initialize();
// Each value is preceded by a tab, so program id P, type A and number 7 give "\tP\tA\t7".
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
_run._initialize(ba);
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在更新(请稍候)..."),parent.__c.False);
// This returns now; resume is called again at state 13 with the reply string in result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G11","SFC","CheckTag",_sb.ToString())));
this.state = 13;
return;
case 13:
this.state = 4;
_resustr = (String) (result[0]);
parent.__c.ProgressDialogHide();
// Element 0 of _allrecnid holds the index of the record to reopen. The check reply is evaluated
// only after this reopen completes.
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
this.state = 14;
return;

case 4:
//if
this.state = 9;
// The reply counts as success only when it is exactly "1"; any other text, including an empty one,
// shows the failure toast.
if ((_resustr).equals("1")) { 
this.state = 6;
}
else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._merp._toastmessageshow2("更新成功",parent.__c.False);
if (true) break;

case 8:
this.state = 9;
parent._merp._toastmessageshow2("更新失败",parent.__c.False);
if (true) break;

case 9:
this.state = 12;
;
if (true) break;

case 11:
//catch
this.state = 12;
// This is reset first, so an exception thrown while logging is rethrown instead of coming back
// here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 14:
this.state = 4;
_resu = (erppublic._ftypereturn) result[0];
;
if (true) break;
}
} 
       catch (Exception e) {
			// A catchState of 0 means no handler is active, so the exception leaves resume.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e);}
}
}
}

}
