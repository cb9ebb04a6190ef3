package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
       public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public erp80.library.erptoolbar _toolbar1 = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public com.zenbelio.system.erpsystem _merp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;

// Reads the application type for a program and module from ADMMP; ReturnStr receives the second column.
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
public ResumableSub_GetApplicaType(mocg13 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
this.parent = parent;
this._mprogramid = _mprogramid;
this._mmodulename = _mmodulename;
this._mpara = _mpara;
}
mocg13 parent;
String _mprogramid;
String _mmodulename;
erppublic._ftypereturn _mpara;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mprogramid);
_sb.Append("\t").Append(_mmodulename);
_sb.Append("\t").Append("Y");
// The three tab-prefixed values fill @0, @1 and @2 in order: program id, module name and "Y" for
// MP005.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString())));
this.state = 7;
return;
case 7:
this.state = 1;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 1:
this.state = 3;
// Entry index 1 is read below, so at least two entries are required. With zero or one entry,
// ReturnStr is cleared and the default application type is returned.
if (_listrs.getSize()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_mpara.ReturnStr /*String*/ ="";
if (true) {
parent.__c.ReturnFromResumableSub(this,parent._erppublic._applicatype);return;}
if (true) break;

case 5:
this.state = 6;
// Keys "0" and "1" follow the SELECT order, so "0" is MP003 and "1" is MP004.
_temprs = (anywheresoftware.b4a.objects.collections.Map) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_mpara.ReturnStr /*String*/ =BA.ObjectToString(_temprs.Get((Object)("1")));
if (true) {
// MP003 goes through _val before being returned, while MP004 is passed out unconverted through
// ReturnStr.
parent.__c.ReturnFromResumableSub(this,parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));return;}
;
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
// Resolves the combobox text through INVCB.CB038 to a CB001 and, once the toolbar has finished loading,
// raises the callback's _Click event with "ShowImg".
public static class ResumableSub_INVCB_CB038_Click extends BA.ResumableSub {
public ResumableSub_INVCB_CB038_Click(mocg13 parent) {
this.parent = parent;
}
mocg13 parent;
erp80.library.erpcombobox _mcob = null;
String _cbtext = "";
erp80.library.erprun _run = null;
String _resustr = "";
String[] _cols = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
if (true) break;

case 4:
this.state = 21;
// Nothing runs unless the callback has a _Click sub with two parameters, so no query is made
// without a handler.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mcob = (erp80.library.erpcombobox)(parent.__c.Sender(ba));
_cbtext = _mcob._gettext();
if (true) break;

case 7:
this.state = 10;
// Empty combobox text ends the sub before any query is sent.
if (_cbtext.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) return ;
if (true) break;

case 10:
this.state = 11;
_run = new erp80.library.erprun();
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CB001 FROM INVCB WHERE CB038=@0","\t"+_cbtext)));
this.state = 25;
return;
case 25:
this.state = 11;
_resustr = (String) result[0];
;
if (true) break;

case 11:
this.state = 16;
// When no CB001 matches, the sub ends silently without raising the event.
if (_resustr.length()==0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
if (true) return ;
if (true) break;

case 16:
this.state = 17;
_cols = new String[(int) (3)];
java.util.Arrays.fill(_cols,"");
_cols[(int) (0)] = "CB001";
_cols[(int) (1)] = _resustr;
_cols[(int) (2)] = "";
if (true) break;

case 17:
// wait while the toolbar title still shows the loading text
this.state = 20;
// This polls every 100 ms for as long as the title still contains the loading text. The click
// event is raised only after that text is gone.
while (!(parent._toolbar1._gettitel().indexOf("正在加载")==-1)) {
this.state = 19;
if (true) break;
}
if (true) break;

case 19:
this.state = 17;
parent.__c.Sleep(ba,this,(int) (100));
this.state = 26;
return;
case 26:
this.state = 17;
;
 if (true) break;

case 20:
this.state = 21;
;
// The three fields are joined with tabs, for example CB001, "A1" and "" give "CB001\tA1\t".
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ShowImg",(Object)(parent._erppublic._join(ba,_cols,(int) (0),(int) (-1),"\t",parent.__c.False)));
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        }
        catch (Exception e25) {
			// With catchState 0 the exception propagates. Otherwise control moves to the handler
			// state and the exception is kept for LastException.
			if (catchState == 0)
                throw e25;state = catchState;
			ba.setLastException(e25);
        }
    }
}
}
// Requests a new KX002 number for the selected KX001 value, trying up to three times.
public static class ResumableSub_KX001_ItemClick extends BA.ResumableSub {
public ResumableSub_KX001_ItemClick(mocg13 parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
mocg13 parent;
Object _value;
Object _position;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
int _i = 0;
String _mno = "";
int _answer = 0;
int step5;
int limit5;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_run._initialize(ba);
if (true) break;

case 1:
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
_sb.Initialize();
// The parameter string starts with a tab and carries MOCKX, the selected value, KX001, KX002 and
// an empty field.
_sb.Append("\t").Append("MOCKX");
_sb.Append("\t").Append(BA.ObjectToString(_value));
_sb.Append("\t").Append("KX001");
_sb.Append("\t").Append("KX002");
_sb.Append("\t").Append("");
if (true) break;

case 4:
this.state = 17;
step5 = 1;
// The loop runs with _i from 1 to 3, so at most three number requests are made.
limit5 = (int) (3);
_i = (int) (1) ;
this.state = 21;
if (true) break;

case 21:
this.state = 17;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 6;
if (true) break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G13","MOC","GetNewTypeNumber",_sb.ToString())));
this.state = 23;
return;
case 23:
this.state = 7;
_mno = (String) result[0];
;
if (true) break;

case 7:
this.state = 16;
if (_mno.length()==0) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// The failure message appears only after the third empty reply. The first two failures retry
// silently.
if (_i>2) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("获取单号失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 24;
return;
case 24:
this.state = 13;
_answer = (Integer) result[0];
// Returning here ends the sub once the message box closes. This also ends the retries, since it is
// the last attempt.
return;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
// A non-empty number is written to KX002 and the loop is left without further requests.
parent._setobjectvalue("KX002",_mno,"",parent.__c.True,parent.__c.False);
// leave the retry loop
this.state = 17;
if (true) break;

case 16:
this.state = 22;
;
 if (true) break;

case 17:
this.state = 20;
;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
// Any exception during the requests is logged and ends the sub.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        }
        catch (Exception e30) {
			if (catchState == 0)
                throw e30;state = catchState;
			ba.setLastException(e30);
        }
    }
}
}
// Handles the toolbar labels by tag: ScanFind, ScanCodeBar (camera permission, then barcode scan) and Back.
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(mocg13 parent) {
this.parent = parent;
}
mocg13 parent;
anywheresoftware.b4a.objects.LabelWrapper _v = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
erp80.library.erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new anywheresoftware.b4a.objects.LabelWrapper();
_v = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.__c.Sender(ba)));
if (true) break;

case 1:
this.state = 20;
// Tags other than ScanFind, ScanCodeBar and Back fall through to the end with no action.
switch (BA.switchObjectToInt(_v.getTag(),(Object)("ScanFind"),(Object)("ScanCodeBar"),(Object)("Back"))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 20;
// ScanFind animates from the light grey to white. The other two tags animate from white to a
// darker grey.
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),(int) (0xfff6f6f6),parent.__c.Colors.White);
 if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),parent.__c.Colors.White,(int) (0xffd5d5d5));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// The camera permission is requested through the callback's _GetValue sub. Its result is cast to
// Boolean, so any other return type throws, and this sub has no catch state.
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA")));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 13;
// Scanning starts only when the permission was granted.
if (_result) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erp80.library.erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, (Object)(_mscancodebar._stardscan()));
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
;
if (true) break;

case 9:
this.state = 12;
// An empty scan result shows nothing. Otherwise the scanned text is displayed in a message box.
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1,"条码");
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 20;
;
 if (true) break;

case 15:
this.state = 16;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),parent.__c.Colors.White,(int) (0xffd5d5d5));
if (true) break;

case 16:
this.state = 19;
// Back is forwarded only when a _Click sub with two parameters exists on the callback.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
