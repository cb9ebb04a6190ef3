package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _defasubsidyno = "";
	public boolean _atscancard = false;
	public boolean _m_isinferior = false;
	/**
	 * This is set from the last defect record read, and it is left unchanged when a lookup finds
	 * nothing.
	 */
	public String _temporaryli011 = "";
	public String _temporarylj011 = "";
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	// Looks up a defect code in CMSBA and fills the related form values.
	public static class ResumableSub_subLoadDefectCode extends BA.ResumableSub {
		public ResumableSub_subLoadDefectCode(com.pelrador.sfc.sfcg07 parent,String _m_no) {
			this.parent = parent;
			this._m_no = _m_no;
		}
		com.pelrador.sfc.sfcg07 parent;
		String _m_no;

		String _tempunitpoint = "";
		String _tempformulacode = "";
		erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
            try {
            while (true) {
                switch (state) {
                    case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_tempunitpoint = "";
_tempformulacode = "";
_run = new erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 1:
this.state = 56;
// From the query onward, any exception goes to state 55. It logs the error and returns False
// instead of True.
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 55;
_run._initialize(ba);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT BA002,BA004,BA005,BA006,BA007,BA009,BA010 FROM CMSBA WHERE BA001=@0","\t"+_m_no));
this.state = 57;
return;
case 57:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 4:
this.state = 53;
// Row data is read from index 1, so fewer than two entries means the code has no record. The input
// code is then kept as typed.
if (_listrs.getSize()<2) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// When _atscancard is set, messages go to the label. Otherwise they appear as a toast.
if (parent._atscancard) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._subshowlabel(erppublic._strformat(ba,"备注编号{0}不存在!",_m_no),Colors.Red);
 if (true) break;

case 11:
this.state = 12;
parent._merp._toastmessageshow2(erppublic._strformat(ba,"备注编号{0}不存在!",_m_no),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

// The not-found path clears the inferior flag and still falls through to state 53. The typed code
// is written to LJ011 and the sub returns True.
case 12:
this.state = 53;
parent._m_isinferior = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 14:
this.state = 15;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int)(1))));
_tempformulacode = BA.ObjectToString(_temprs.Get((Object)("5")));
// This replaces the caller's code with the stored one, so LJ011 and _temporarylj011 get the value
// from CMSBA rather than the raw input.
_m_no = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._temporaryli011 = BA.ObjectToString(_temprs.Get((Object)("3")));
_tempunitpoint = erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2"))));
if (true) break;

case 15:
this.state = 32;
// The per-unit points are shown only when LI011 has a value and the points are not zero. Otherwise
// only the defect code is shown.
if (parent._temporaryli011.length()>0 && erppublic._val(ba,_tempunitpoint).equals(BA.NumberToString(0))==false) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if (parent._atscancard) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._subshowlabel(erppublic._strformat(ba,"每{0}为{1}工分",new String[]{parent._temporaryli011,_tempunitpoint}),Colors.Black);
 if (true) break;

case 22:
this.state = 23;
parent._merp._toastmessageshow2(erppublic._strformat(ba,"每{0}为{1}工分",new String[]{parent._temporaryli011,_tempunitpoint}),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 23:
this.state = 32;
 if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 31;
if (parent._atscancard) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
parent._subshowlabel(erppublic._strformat(ba,"瑕疵:{0}",_m_no),Colors.Black);
 if (true) break;

case 30:
this.state = 31;
parent._merp._toastmessageshow2(erppublic._strformat(ba,"瑕疵:{0}",_m_no),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 35;
if (_tempformulacode.length()>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._funloadjobtypecode(_tempformulacode,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,BA.ObjectToString(_temprs.Get((Object)("6")))));
this.state = 58;
return;
case 58:
this.state = 35;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 35:
this.state = 40;
// With the default subsidy number, LI011 is overwritten even when the stored value is empty, and
// LJ005 is set to 1. Otherwise LI011 changes only when a value exists.
if (parent._getobjectvalue("LI009",(byte) (0)).equals(parent._defasubsidyno)) { 
this.state = 37;
}else if (parent._temporaryli011.length()>0) { 
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._setobjectvalue("LI011",parent._temporaryli011,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LJ005",BA.NumberToString(1),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 39:
this.state = 40;
parent._setobjectvalue("LI011",parent._temporaryli011,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 40:
this.state = 47;
// LJ004 is filled only for nonzero points and when field "4" of the row is "Y". Otherwise it keeps
// its earlier value.
if (_tempunitpoint.length()>0 && erppublic._val(ba,_tempunitpoint).equals(BA.NumberToString(0))==false) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
if (true) break;

case 43:
this.state = 46;
if ((_temprs.Get((Object)("4"))).equals((Object)("Y"))) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
parent._setobjectvalue("LJ004",_tempunitpoint,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = 52;
// Every found record resets the inferior flag from field "1", so a stale True never survives a new
// lookup.
if ((_temprs.Get((Object)("1"))).equals((Object)("Y"))) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
parent._m_isinferior = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 51:
this.state = 52;
parent._m_isinferior = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 52:
this.state = 53;
 if (true) break;

// This runs for both the found and not-found paths. _temporarylj011 always matches what was
// written to LJ011.
case 53:
this.state = 56;
parent._setobjectvalue("LJ011",_m_no,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._subclearredfont((int) (5));
parent._temporarylj011 = _m_no;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 55:
this.state = 56;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 56:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
                }
            }
            } catch (Exception e) {
                // A catchState of 0 means no handler is active, so the exception leaves the sub.
                if (this.catchState == 0) {
                    throw e;
                }
                // Otherwise the loop resumes at the handler state with the exception stored for
                // LastException.
                this.state = this.catchState;
                ba.setLastException(e);
            }
            }
        }
    }

	public static class ResumableSub_subLoadMachineNo extends BA.ResumableSub {
		int limit77;
		int step77;

		public ResumableSub_subLoadMachineNo(com.pelrador.sfc.sfcg07 parent,String _m_no,boolean _mnoautosave) {
			this.parent = parent;
			this._m_no = _m_no;
			this._mnoautosave = _mnoautosave;
		}
		com.pelrador.sfc.sfcg07 parent;
		String _m_no;
		boolean _mnoautosave;

		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		erprun _run = null;
		String _a = "";
		String _ttype = "";
		String _tno = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _d = "";
		String _resustr = "";
		int _i = 0;
		int _j = 0;
		boolean _resuboolean = false;
    }
}
