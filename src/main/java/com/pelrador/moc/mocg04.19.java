package com.pelrador.moc;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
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

// Resumable handlers for item clicks, the toolbar and fetching new document numbers.
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
/**
 * These four fields are set from the selected document type in mGetNewNumbers.
 */
public boolean _m_matchorders = false;
public String _m_exceed = "";
public String _m_depotno = "";
public String _m_depotcaption = "";
public String _m_programid = "";
public erpsystem _merp = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

public static class ResumableSub_KI001_ItemClick extends BA.ResumableSub {
public ResumableSub_KI001_ItemClick(com.pelrador.moc.mocg04 parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
int limit11;
int step11;
com.pelrador.moc.mocg04 parent;
Object _value;
Object _position;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erprun _run = null;
int _i = 0;
String _mno = "";
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erprun();
_run._initialize(ba);
if (true) break;

case 1:
//try
this.state = 20;
// Any exception inside the loop jumps to state 19. There it is logged and the handler ends.
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
_sb.Initialize();
// The request is tab-delimited, and every field carries a leading tab. For a value of 5101 the
// result is "\tMOCKI\t5101\tKI001\tKI002\t", ending in an empty field. mGetNewNumbers builds the
// same layout.
_sb.Append("\t").Append("MOCKI");
_sb.Append("\t").Append(BA.ObjectToString(_value));
_sb.Append("\t").Append("KI001");
_sb.Append("\t").Append("KI002");
_sb.Append("\t").Append("");
if (true) break;

case 4:
//for i = 1 to 3
this.state = 17;
step11 = 1;
limit11 = (int) (3);
_i = (int) (1) ;
this.state = 21;
if (true) break;

case 6:
this.state = 7;
// WaitFor plus return suspends the handler. It resumes at state 23 with the service reply in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","GetNewTypeNumber",_sb.ToString()));
this.state = 23;
return;
case 23:
this.state = 7;
_mno = (String) result[0];
if (true) break;

case 7:
//if
this.state = 16;
// An empty reply counts as a failed attempt. While _i is 2 or less, control drops through states
// 16 and 22 to the next pass with no message shown.
if (_mno.length()==0) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
if (_i>2) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// On the third empty result the user is told fetching the number failed, and once the box is
// closed the handler ends without setting KI002.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("获取单号失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
this.state = 24;
return;
case 24:
this.state = 13;
_answer = (Integer) result[0];
return;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
parent._setobjectvalue("KI002",_mno,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// leave the loop once a number was obtained
this.state = 17;
if (true) break;

case 16:
this.state = 22;
if (true) break;

case 17:
this.state = 20;
if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
if (true) break;

case 21:
this.state = 17;
// Loop test for "for i = 1 to 3" with step 1. This allows at most three calls to GetNewTypeNumber.
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 6;
if (true) break;

case 22:
this.state = 21;
_i = _i + step11 ;
if (true) break;
}
} 
       catch (Exception e) {
            if (catchState == 0) throw e;
state = catchState;
			ba.setLastException(e);
}
}
}
}

public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.moc.mocg04 parent) {
this.parent = parent;
}
com.pelrador.moc.mocg04 parent;
anywheresoftware.b4a.objects.LabelWrapper _v = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender must be a TextView, since the tag below decides the action. A sender of any other type
// fails this cast.
_v = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (true) break;

case 1:
//select on the label's tag
this.state = 20;
// A tag matching none of the three names goes to state 20 and does nothing.
switch (BA.switchObjectToInt(_v.getTag(),"ScanFind","ScanCodeBar","Back")) {
case 0: {
this.state = 3;
if (true) continue;
}
case 1: {
this.state = 5;
if (true) continue;
}
case 2: {
this.state = 15;
if (true) continue;
}
}
if (true) continue;

case 3:
// ScanFind only plays the color animation.
this.state = 20;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),Colors.RGB((int) (246),(int) (246),(int) (246)),Colors.White);
if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),Colors.White,Colors.RGB((int) (213),(int) (213),(int) (213)));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// ask the callback whether the camera permission is granted
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
//if
this.state = 13;
if (_result) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
//if
this.state = 12;
// An empty scan result is ignored, and anything else is shown as-is in a message box.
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
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),Colors.White,Colors.RGB((int) (213),(int) (213),(int) (213)));
if (true) break;

case 16:
//if
this.state = 19;
// Back is forwarded only if the callback has an _Click sub taking two parameters. Otherwise only
// the color animation runs.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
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
public ResumableSub_mGetNewNumbers(com.pelrador.moc.mocg04 parent,String _m_type) {
this.parent = parent;
this._m_type = _m_type;
}
com.pelrador.moc.mocg04 parent;
String _m_type;
erprun _run = null;
String _a = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
String _resustr = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_a = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 1:
//try
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
_run._initialize(ba);
if (true) break;

case 4:
//if no document type is given, let the user pick one
this.state = 13;
// An empty type opens the picker. A type passed in skips straight to the lookup.
if (_m_type.length()==0) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
// The picker offers only types whose AB003 is 53 or 54 and whose AB058 is not Y.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mopen._openshow("MOCG01","CMSAB","","","","(CMSAB.AB003='53' OR CMSAB.AB003='54') AND CMSAB.AB058<>'Y'","","SELECT AB001 FROM CMSAB WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",(int) (0),anywheresoftware.b4a.keywords.Common.False,"请选择领料单别","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",_mreturnvalue));
this.state = 25;
return;
case 25:
this.state = 7;
_resustr = (String) result[0];
if (true) break;

case 7:
//if
this.state = 12;
// An empty pick means the picker was dismissed, and the result is False with no fields changed.
if (_resustr.length()==0) { 
this.state = 9;
;}if (true) break;

case 9:
this.state = 12;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 12:
this.state = 13;
_m_type = _resustr;
 if (true) break;

case 13:
this.state = 14;
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002,AB003,AB019,AB040,AB057,AF002 FROM CMSAB LEFT JOIN CMSAF ON AF001=AB057 WHERE AB001=@0",_sb.ToString()));
this.state = 26;
return;
case 26:
this.state = 14;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 14:
//if
this.state = 17;
// The row at index 1 is the one read below, so fewer than two rows means the type was not found
// and the result is False.
if (_listrs.getSize()<2) { 
this.state = 16;
;}if (true) break;

case 16:
this.state = 17;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 17:
this.state = 18;
// Keys "0" to "6" follow the column order of the SELECT above: AB001, AB002, AB003, AB019, AB040,
// AB057, AF002. Reordering those columns changes which field each value lands in.
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
parent._setobjectvalue("KI001",BA.ObjectToString(_temprs.Get((Object)("0"))),BA.ObjectToString(_temprs.Get((Object)("1"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// Only the first two characters of AB003 go into KI011.
parent._setobjectvalue("KI011",parent._erppublic._left(ba,BA.ObjectToString(_temprs.Get((Object)("2"))),(int) (2)),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// Only a leading "Y" in AB019 turns order matching on. Any other value, including empty, turns it
// off.
parent._m_matchorders = parent._erppublic._left(ba,BA.ObjectToString(_temprs.Get((Object)("3"))),(int) (1)).equals("Y");
parent._m_exceed = BA.ObjectToString(_temprs.Get((Object)("4")));
parent._m_depotno = BA.ObjectToString(_temprs.Get((Object)("5")));
parent._m_depotcaption = parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("6"))));
_sb.Initialize();
_sb.Append("\t").Append("MOCKI");
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append("KI001");
_sb.Append("\t").Append("KI002");
_sb.Append("\t").Append("");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","GetNewTypeNumber",_sb.ToString()));
this.state = 27;
return;
case 27:
this.state = 18;
_a = (String) result[0];
if (true) break;

case 18:
//if
this.state = 21;
// If no number comes back, KI002 keeps its previous value and the result is still True.
if (_a.length()>0) { 
this.state = 20;
;}if (true) break;

case 20:
this.state = 21;
parent._setobjectvalue("KI002",_a,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 24;
if (true) break;

// An exception is logged here and control then reaches state 24. So a failure after the picker
// still returns True.
case 23:
this.state = 24;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;
            }
        } 
       catch (Exception e) {
            if (catchState == 0) throw e;
state = catchState;
			ba.setLastException(e);
}
        }
    }
}
}
