package com.pelrador.mps;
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
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpcodebar;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
//Event名称
public String _meventname = "";
//用于2个事件回传的参数
public Object _mcallback = null;
public PanelWrapper _svp = null;
public PanelWrapper _svp2 = null;
public Map _mobject = null;
public String _m_bootgrid = "";
public erpsystem _merp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.zenbelio.lib.erppublic _erppublic = null;
// Asks the server for a new type number and writes it into the JM001 field.
public static class ResumableSub_JM001_ButtonClick extends BA.ResumableSub {
public ResumableSub_JM001_ButtonClick(com.pelrador.mps.mpsg02 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
com.pelrador.mps.mpsg02 parent;
erppublic._ftypecancel _cancel;
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erpcombobox _cob = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 9;
// Cancel is set before anything can throw and before the first wait, so the caller already sees
// the default handling cancelled when this sub first returns to it, even if the request fails.
_cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
// The map holds the view index of JM001 inside _svp, and that view's tag must be an erpcombobox,
// or the cast throws and control goes to the catch state.
_cob = (erpcombobox)(parent._svp.GetView((int)(anywheresoftware.b4a.BA.ObjectToNumber(parent._mobject.Get((Object)("JM001"))))).getTag());
_sb.Initialize();
// tab-separated request: type, boot grid, maximum length, field name
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(9)))).Append(BA.NumberToString(2));
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(9)))).Append(BA.NumberToString(_cob._getmaxlength()));
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(9)))).Append("JM001");
_run._initialize(ba);
// The sub suspends here and resumes at state 11 with the server's reply as a String in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
//if
this.state = 7;
// An empty reply leaves JM001 unchanged.
if (_resustr.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._setobjectvalue("JM001",_resustr,"",parent.__c.True,parent.__c.False);
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
//catch
this.state = 10;
this.catchState = 0;
// Errors are logged and not rethrown, so the click just ends.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception leaves the sub;
            // otherwise it jumps to the catch state and is kept as LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
// Handles the tool bar labels: find, scan a bar code and back.
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.mps.mpsg02 parent) {
this.parent = parent;
}
com.pelrador.mps.mpsg02 parent;
LabelWrapper _v = null;
RuntimePermissions _rp = null;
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
_v = new LabelWrapper();
_v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) anywheresoftware.b4a.keywords.Common.Sender(ba));
if (true) break;

case 1:
//select
this.state = 20;
// Any tag other than these three goes straight to the end state and does nothing.
switch (BA.switchObjectToInt(_v.getTag(),"ScanFind","ScanCodeBar","Back")) {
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
// Find fades from light grey to -1, which is opaque white as an Android colour int; scan and back
// fade the other way, to a darker grey.
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), Colors.RGB(246,246,246), -1);
if (true) break;

case 5:
this.state = 6;
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), -1, Colors.RGB(213,213,213));
_rp = new RuntimePermissions();
// the callback owner grants the camera permission
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname+"_GetValue", (Object)("Permissions"), (Object)("android.permission.CAMERA")));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
//if
this.state = 13;
// Without the camera permission no scan is started.
if (_result) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba, parent, "");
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
// A cancelled or empty scan shows no message.
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1, "\u6761\u7801");
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 20;
if (true) break;

case 15:
this.state = 16;
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), -1, Colors.RGB(213,213,213));
if (true) break;

case 16:
//if
this.state = 19;
// Back is forwarded only if the callback has a matching _Click sub taking two arguments; otherwise
// it is ignored.
if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname+"_Click", 2)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname+"_Click", (Object)("ToolBar"), (Object)("Back"));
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
// Opens the item or machine selection for the JN002 and JN003 grid cells.
public static class ResumableSub_MPSJN_CellRunCode extends BA.ResumableSub {
public ResumableSub_MPSJN_CellRunCode(com.pelrador.mps.mpsg02 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cell = _cell;
this._cancel = _cancel;
}
com.pelrador.mps.mpsg02 parent;
erppublic._ftypecells _cell;
erppublic._ftypecancel _cancel;
erpgrid _mgrid = null;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mgrid = new erpgrid();
if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 11;
// The grid is the first view of _svp2 and is read from its tag.
_mgrid = (erpgrid)(parent._svp2.GetView((int)(0)).getTag());
if (true) break;

case 4:
//if
this.state = 9;
// Only JN002 and JN003 cancel the default cell handling; other columns fall through and still
// return True.
if ((_mgrid._getfieldsname(_cell.Col)).equals("JN002")) { 
this.state = 6;
}else if((_mgrid._getfieldsname(_cell.Col)).equals("JN003")) { 
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Set before the wait so the caller reads the cancel when this sub first returns to it.
_cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._mselectitem(_cell.Row, ""));
this.state = 13;
return;
case 13:
this.state = 9;
_resuboolean = (Boolean) result[0];
if (true) break;

case 8:
this.state = 9;
_cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._mselectmachine(_cell.Row, _cell.Col));
this.state = 14;
return;
case 14:
this.state = 9;
_resuboolean = (Boolean) result[0];
if (true) break;

case 9:
this.state = 12;
// True is returned whatever the selection result was.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, (Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 11:
//catch
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
// An exception returns False after logging instead of propagating.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, (Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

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
