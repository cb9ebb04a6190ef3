package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

/**
 * Grid wrapper whose zoom level can be stepped up or down, reported to the owner's callback and
 * saved per user and grid name.
 */
public class erpgrid  extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
	public float _m_zoom = 0.00f;
	public int _m_zoomnew = 0;
	public anywheresoftware.b4a.objects.Timer _m_zoomtime = null;
	public String _m_gridname = "";
	public String _m_moldno = "";
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

/**
 * Runs ToZoom as a state machine. A positive zoom enlarges, a negative one shrinks, and zero
 * returns False with nothing changed. At either limit it shows a toast and returns True without
 * repainting.
 */
public static class ResumableSub_ToZoom extends BA.ResumableSub {
public ResumableSub_ToZoom(erp80.library.erpgrid parent,int _zoom) {
this.parent = parent;
this._zoom = _zoom;
}
erp80.library.erpgrid parent;
int _zoom;
int _mrow = 0;
int _mcol = 0;
float _t = 0f;
float _moldzoom = 0f;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Private mRow=0,mCol=0 As Int";
_mrow = (int) (0);
_mcol = (int) (0);
 //BA.debugLine="Dim t=0 As Float";
_t = (float) (0);
 //BA.debugLine="moldzoom=m_zoom";
_moldzoom = parent._m_zoom;
// The old zoom is kept so the _SizeZoom callback can get both the new and the previous value.
if (true) break;

case 1:
//try
this.state = 55;
// Any exception from here on jumps to state 54, which logs it and returns False.
this.catchState = 54;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 54;
 //BA.debugLine="If zoom>0 Then '变大";
if (true) break;

case 4:
//if
this.state = 35;
if (_zoom>0) { 
this.state = 6;
}else if(_zoom<0) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="If m_zoom<2.5 Then";
if (true) break;

case 7:
//if
this.state = 18;
if (parent._m_zoom<2.5) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="mRow=gettoprow";
_mrow = parent._gettoprow();
 //BA.debugLine="mCol=getleftcol";
_mcol = parent._getleftcol();
 //BA.debugLine="t=Round2(m_zoom*1.2,1)";
_t = (float) (parent.__c.Round2(parent._m_zoom*1.2,(int) (1)));
 //BA.debugLine="If t=m_zoom Then m_zoom=m_zoom+0.1 Else m_zoom=t";
if (true) break;

case 10:
//if
this.state = 15;
// Rounding can leave the value unchanged, so a fixed 0.1 step makes sure zoom always moves.
if (_t==parent._m_zoom) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
parent._m_zoom = (float) (parent._m_zoom+0.1);
if (true) break;

case 14:
//C
this.state = 15;
parent._m_zoom = _t;
if (true) break;

case 15:
//C
this.state = 18;
;
 if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLine="ToastMessageShow(\"已经最大化\",False)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("已经最大化"),parent.__c.False);
 //BA.debugLine="Return True";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 18:
//C
this.state = 35;
;
 if (true) break;

case 20:
//C
this.state = 21;
 //BA.debugLine="If m_zoom>0.25 Then";
if (true) break;

case 21:
//if
this.state = 32;
if (parent._m_zoom>0.25) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
//C
this.state = 24;
 //BA.debugLine="mRow=gettoprow";
_mrow = parent._gettoprow();
 //BA.debugLine="mCol=getleftcol";
_mcol = parent._getleftcol();
 //BA.debugLine="t=Round2(m_zoom*0.9,1)";
_t = (float) (parent.__c.Round2(parent._m_zoom*0.9,(int) (1)));
 //BA.debugLine="If t=m_zoom Then m_zoom=m_zoom-0.1 Else m_zoom=t";
if (true) break;

case 24:
//if
this.state = 29;
if (_t==parent._m_zoom) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
//C
this.state = 29;
parent._m_zoom = (float) (parent._m_zoom-0.1);
if (true) break;

case 28:
//C
this.state = 29;
parent._m_zoom = _t;
if (true) break;

case 29:
//C
this.state = 32;
;
 if (true) break;

case 31:
//C
this.state = 32;
 //BA.debugLine="ToastMessageShow(\"已经最小化\",False)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("已经最小化"),parent.__c.False);
 //BA.debugLine="Return True";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 32:
//C
this.state = 35;
;
 if (true) break;

case 34:
//C
this.state = 35;
 //BA.debugLine="Return False";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 35:
//C
this.state = 36;
;
 //BA.debugLine="ToastMessageShow(erpPublic.strformat(\"缩放至{0}%\",NumberFormat(m_zoom*100,0,0)),False)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"缩放至{0}%",parent.__c.NumberFormat(parent._m_zoom*100,(int) (0),(int) (0)))),parent.__c.False);
 //BA.debugLine="repaint";
parent._repaint();
 //BA.debugLine="settoprow(mRow)";
parent._settoprow(_mrow);
 //BA.debugLine="setleftcol(mCol)";
parent._setleftcol(_mcol);
 if (true) break;

case 36:
//if
this.state = 39;
// The callback fires only if the owner has a matching sub that takes two arguments: the new zoom
// and the old zoom.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_SizeZoom",(int) (2))) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
 //BA.debugLine="CallSubNew3(mCallBack,mEventName & \"_SizeZoom\",m_zoom,moldzoom)";
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SizeZoom",(Object)(parent._m_zoom),(Object)(_moldzoom));
 if (true) break;

case 39:
//if
this.state = 52;
// Zoom is saved only when there is a logged-in user number and a grid name.
if (parent._erppublic._landinguserno.length()>0 && parent._m_gridname.length()>0) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
 //BA.debugLine="Dim run As erpRun : run.Initialize";
_run = new erp80.library.erprun();
 //BA.debugLine="Dim sb As StringBuilder : sb.Initialize";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
 //BA.debugLine="sb.Append(\"\t\").Append(NumberToString(m_zoom*100))";
_sb.Append("\t").Append(BA.NumberToString(parent._m_zoom*100));
 //BA.debugLine="sb.Append(\"\t\").Append(erpPublic.landinguserno)";
_sb.Append("\t").Append(parent._erppublic._landinguserno);
 if (true) break;

case 42:
//if
this.state = 47;
if (parent._m_moldno.length()>0) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
//C
this.state = 47;
 //BA.debugLine="sb.Append(\"\t\").Append(m_moldno).Append(\"_\").Ap";
_sb.Append("\t").Append(parent._m_moldno).Append("_").Append(parent._m_gridname);
 if (true) break;

case 46:
//C
this.state = 47;
 //BA.debugLine="sb.Append(\"\t\").Append(m_gridname)";
_sb.Append("\t").Append(parent._m_gridname);
 if (true) break;

case 47:
//C
this.state = 48;
;
 //BA.debugLine="sb.Append(\"\t\").Append(\"*\")";
_sb.Append("\t").Append("*");
 //BA.debugLine="sb.Append(\"\t\").Append(\"1\")";
_sb.Append("\t").Append("1");
 //BA.debugLine="sb.Append(\"\t\").Append(\"1\")";
_sb.Append("\t").Append("1");
 //BA.debugLine="Wait For (run.asP1(NumberToString(0),2,\"UPDATE A";
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMN SET MN004=@0 WHERE MN001=@1 AND MN002=@2 AND MN003=@3 AND MN005=@4 AND MN006=@5",_sb.ToString())));
this.state = 56;
return;
case 56:
//C
this.state = 48;
_resustr = (String) result[0];
;
 //BA.debugLine="If erpPublic.val(resustr)=NumberToString(0) Th";
if (true) break;

case 48:
//if
this.state = 51;
// If the UPDATE returns 0, the INSERT runs with the same parameter string, so the row is created
// on first use.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
 //BA.debugLine="Wait For (run.asP1(NumberToString(0),2,\"INSERT";
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMN(MN004,MN001,MN002,MN003,MN005,MN006) VALUES (@0,@1,@2,@3,@4,@5)",_sb.ToString())));
this.state = 57;
return;
case 57:
//C
this.state = 51;
_resustr = (String) result[0];
;
 if (true) break;

case 51:
//C
this.state = 52;
;
 if (true) break;

case 52:
//C
this.state = 55;
 //BA.debugLine="Return True";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 54:
//C
this.state = 55;
this.catchState = 0;
 //BA.debugLine="erpPublic.logerror";
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 //BA.debugLine="Return False";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 55:
//C
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        } catch (Exception e) {
// Outside the try block (catchState 0) the exception propagates. Inside it, the handler state runs
// instead.
if (this.catchState == 0) throw e;
this.state = this.catchState;
ba.setLastException(e);
}
        }
    
}
}
/**
 * Timer handler that applies the pending m_zoomnew.
 */
public static class ResumableSub_ZoomTime_Tick extends BA.ResumableSub {
public ResumableSub_ZoomTime_Tick(erp80.library.erpgrid parent) {
this.parent = parent;
}
erp80.library.erpgrid parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;
case 0:
//C
this.state = -1;
 //BA.debugLine="m_zoomtime.Enabled=False";
parent._m_zoomtime.setEnabled(parent.__c.False);
 //BA.debugLine="Wait For (tozoom(m_zoomnew)) Complete (resubool";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._tozoom(parent._m_zoomnew)));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

            }
        }
       
}
}
}
