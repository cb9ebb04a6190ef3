package com.pelrador.inv;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpcodebar;
import erp80.library.erpopengrid;
import erp80.library.erprun;

/**
 * Toolbar clicks and document-number lookup, each run as a resumable state machine: every WaitFor
 * returns, and the sub resumes at the numbered state set just before it.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public String _m_programid = "";
public String _m_bootgrid = "";
public boolean _mtypebyin = false;
public erpsystem _merp = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.inv.invg05 parent) {
this.parent = parent;
}
com.pelrador.inv.invg05 parent;
LabelWrapper _v;
RuntimePermissions _rp;
boolean _result;
erp80.library.erpcodebar _mscancodebar;
String _result1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new LabelWrapper();
_v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) parent.__c.Sender(ba));
if (true) break;

case 1:
this.state = 20;
// Tags other than these three leave the state at 20, so the click does nothing.
switch (BA.switchObjectToInt(_v.getTag(),(Object)(("ScanFind")),(Object)(("ScanCodeBar")),(Object)(("Back")))) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
case 2: {
this.state = 15;
break;
}
}
if (true) break;

case 3:
this.state = 20;
// ScanFind only animates the label background here.
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.RGB((int) (246),(int) (246),(int) (246)),parent.__c.Colors.White);
 if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (213),(int) (213),(int) (213)));
_rp = new RuntimePermissions();
// the callback answers whether the camera permission is granted
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue",(Object)("Permissions"),(Object)("android.permission.CAMERA")));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
this.state = 13;
// Without camera permission the scan is skipped and nothing is shown.
if (_result==parent.__c.True) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
this.state = 12;
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1,"条码");
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 20;
 if (true) break;

case 15:
this.state = 16;
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (213),(int) (213),(int) (213)));
if (true) break;

case 16:
this.state = 19;
// The Back click is forwarded only if the callback has an _Click sub taking two arguments.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_mGetNewNumbers extends BA.ResumableSub {
public ResumableSub_mGetNewNumbers(com.pelrador.inv.invg05 parent,String _m_type) {
this.parent = parent;
this._m_type = _m_type;
}
com.pelrador.inv.invg05 parent;
String _m_type;
erprun _run;
String _sourcecode;
StringBuilderWrapper _sb;
Map _temprs;
erppublic._ftypereturn _mreturnvalue;
erpopengrid _mopen;
String _resustr;
List _listrs;

@Override
public void resume(BA ba, Object[] result) throws Exception{

  // after a caught exception the loop goes on at the catch state
  while (true) {
    try {

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_sourcecode = "";
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run._initialize(ba);
if (true) break;

case 4:
this.state = 13;
// With no type given, the user picks one from the grid, and closing it without a choice returns
// false.
if (_m_type.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
parent.__c.WaitFor("complete", ba, this, _mopen._openshow("INVG01","CMSAB","","","","CMSAB.AB003='11' AND CMSAB.AB058<>'Y'","","SELECT AB001 FROM CMSAB WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",(int) (9),parent.__c.False,"","",parent.__c.False,parent.__c.False,"",(erppublic._ftypereturn) parent.__c.Null));
this.state = 35;
return;
case 35:
this.state = 7;
_resustr = (String) result[0];
if (true) break;

case 7:
this.state = 12;
if (_resustr.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 12:
this.state = 13;
// The picked AB001 replaces the empty type before the lookup.
_m_type = _resustr;
 if (true) break;

case 13:
this.state = 14;
_sb.Initialize();
// Each parameter is preceded by a tab, so type "A1" is sent as "\tA1".
_sb.Append("\t").Append(_m_type);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002,AB010,AB054 FROM CMSAB WHERE AB001=@0",_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 14;
_listrs = (List) result[0];
if (true) break;

case 14:
this.state = 17;
// Row 1 is the first row read, so fewer than two entries means the type was not found and the sub
// returns false.
if (_listrs.getSize()<2) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 18;
// Keys "0" to "3" are the column positions of AB001, AB002, AB010 and AB054 in the query above.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_m_type = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._setobjectvalue("CO001",_m_type,BA.ObjectToString(_temprs.Get((Object)("1"))),parent.__c.True,parent.__c.False);
if (true) break;

case 18:
this.state = 23;
// A positive AB010 sets the inbound flag, and zero or a negative value clears it.
if (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2")))))>0.0) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._mtypebyin = parent.__c.True;
 if (true) break;

case 22:
this.state = 23;
parent._mtypebyin = parent.__c.False;
 if (true) break;

case 23:
this.state = 24;
_sourcecode = BA.ObjectToString(_temprs.Get((Object)("3")));
if (true) break;

case 24:
this.state = 27;
// AB054 must parse as a number. Text that does not parse throws here, jumps to the catch state, is
// logged, and the sub still returns true with CO024 unset.
if (_sourcecode.length()>0 && (double)(Double.parseDouble(_sourcecode))>(double)(Double.parseDouble("0"))) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
// Only the first character of AB054 is stored, so "25" sets CO024 to "2".
parent._setobjectvalue("CO024",_sourcecode.substring((int) (0),(int) (1)),"",parent.__c.True,parent.__c.False);
 if (true) break;

case 27:
this.state = 28;
// Six values go in this order: 0, boot grid, type, CO001, CO002 and an empty string. That gives
// "\t0\t<grid>\t<type>\tCO001\tCO002\t".
_sb.Initialize();
_sb.Append("\t").Append("0");
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append("CO001");
_sb.Append("\t").Append("CO002");
_sb.Append("\t").Append("");
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_sb.ToString()));
this.state = 37;
return;
case 37:
this.state = 28;
_resustr = (String) result[0];
if (true) break;

case 28:
this.state = 31;
// An empty result leaves CO002 as it was.
if (_resustr.length()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent._setobjectvalue("CO002",_resustr,"",parent.__c.True,parent.__c.False);
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

// Any exception raised after state 1 lands here. It is logged, then the sub falls through to state
// 34, so callers get true rather than false.
case 33:
this.state = 34;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 34:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
    catch (Exception e) {
			// A catchState of 0 means no handler is active, so the exception goes to the caller.
			if (catchState == 0)
				throw e;

			else {
				state = catchState;
				ba.setLastException(e);
            }
        }
  }
}
}
}
