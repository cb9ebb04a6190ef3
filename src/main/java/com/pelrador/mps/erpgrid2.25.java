/*
 * Zooms a grid in or out one step at a time and saves the chosen zoom for each user and grid.
 * ToZoom runs as a resumable sub. It moves _m_zoom one step in the direction of its argument's
 * sign, then repaints the grid and brings back the top row and left column. It then raises the
 * callback's <event>_SizeZoom with the new and old zoom and writes the zoom percentage to ADMMN,
 * updating first and inserting only when the update result is 0. ZoomTime_Tick is the timer path:
 * it stops _m_zoomtime, then awaits ToZoom with the queued _m_zoomnew.
 */
package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;

import com.zenbelio.lib.erppublic;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	/**
	 * Scale factor where 1 shows as 100%. Zooming in is only allowed below 2.5 and zooming out
	 * only above 0.25, so one step can still go past either bound.
	 */
	public float _m_zoom = 0f;
	/**
	 * Only the sign is used by ToZoom: above 0 zooms in, below 0 zooms out, and 0 does nothing.
	 */
	public int _m_zoomnew = 0;
	public Timer _m_zoomtime = null;
	public String _m_gridname = "";
	/**
	 * When not empty, the saved grid key becomes moldno_gridname instead of just gridname.
	 */
	public String _m_moldno = "";
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

/**
 * State machine. Each case is one step, and a return after WaitFor suspends the sub until resume
 * is called again with the awaited result.
 */
public static class ResumableSub_ToZoom extends BA.ResumableSub {
public ResumableSub_ToZoom(com.pelrador.mps.erpgrid2 parent,int _zoom) {
this.parent = parent;
this._zoom = _zoom;
}
com.pelrador.mps.erpgrid2 parent;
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
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mrow = 0;
_mcol = 0;
_t = 0f;
_moldzoom = 0f;
// The old zoom is kept so it can be passed as the second argument of _SizeZoom.
_moldzoom = parent._m_zoom;
if (true) break;

case 1:
//try
this.state = 55;
// While catchState is 54, an exception in any step is caught by the loop's catch and sent to state
// 54.
this.catchState = 54;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 54;
if (true) break;

case 4:
//if
this.state = 35;
// A zoom argument of 0 returns False without repainting, raising the event or saving.
if (_zoom>0) { 
this.state = 6;
}else if(_zoom<0) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 6:
this.state = 7;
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
this.state = 10;
// These are captured before the zoom changes so the same top row and left column can be restored
// after the repaint.
_mrow = parent._gettoprow();
_mcol = parent._getleftcol();
// For example, 1.0 × 1.2 rounded to one decimal gives 1.2.
_t = (float)(Common.Round2(parent._m_zoom*1.2,(int) (1)));
if (true) break;

case 10:
//if
this.state = 15;
// Rounding can give back the same value, for example 0.2 × 1.2 = 0.24, which rounds to 0.2. The
// fixed 0.1 step then moves the zoom to 0.3 so it cannot get stuck.
if (_t==parent._m_zoom) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent._m_zoom = (float) (parent._m_zoom+0.1);
if (true) break;

case 14:
this.state = 15;
parent._m_zoom = _t;
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("已经最大化"),Common.False);
// At the limit the sub returns True but skips the repaint, the event and the save.
Common.ReturnFromResumableSub(this,Common.True);
return;

case 18:
this.state = 35;
;
 if (true) break;

case 20:
this.state = 21;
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
this.state = 24;
_mrow = parent._gettoprow();
_mcol = parent._getleftcol();
_t = (float)(Common.Round2(parent._m_zoom*0.9,(int) (1)));
if (true) break;

case 24:
//if
this.state = 29;
// For example, 0.3 × 0.9 = 0.27 rounds back to 0.3, so the zoom drops by 0.1 to 0.2.
if (_t==parent._m_zoom) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent._m_zoom = (float) (parent._m_zoom-0.1);
if (true) break;

case 28:
this.state = 29;
parent._m_zoom = _t;
 if (true) break;

case 29:
this.state = 32;
;
 if (true) break;

case 31:
this.state = 32;
Common.ToastMessageShow(BA.ObjectToCharSequence("已经最小化"),Common.False);
Common.ReturnFromResumableSub(this,Common.True);
return;

case 32:
this.state = 35;
;
 if (true) break;

case 34:
this.state = 35;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 35:
this.state = 36;
;
// The percentage has no decimals, so a zoom of 1.2 shows as 120%.
Common.ToastMessageShow(BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"缩放至{0}%",Common.NumberFormat(parent._m_zoom*100,(int) (0),(int) (0)))),Common.False);
parent._repaint();
parent._settoprow(_mrow);
parent._setleftcol(_mcol);
 if (true) break;

case 36:
//if
this.state = 39;
// The event is raised only if the callback defines it with two parameters, the new zoom and the
// old zoom.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_SizeZoom",(int) (2))) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SizeZoom",(Object)(parent._m_zoom),(Object)(_moldzoom));
 if (true) break;

case 39:
//if
// the zoom level is stored per logged-in user and grid
this.state = 52;
if (parent._erppublic._landinguserno.length()>0 && parent._m_gridname.length()>0) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_run = new erp80.library.erprun();
;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
;
_run._initialize(ba);
_sb.Initialize();
// Each value is preceded by a TAB and follows the @0..@5 order: zoom percent, user number, grid
// key, "*", "1", "1".
_sb.Append(Common.TAB).Append(BA.NumberToString(parent._m_zoom*100));
_sb.Append(Common.TAB).Append(parent._erppublic._landinguserno);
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
this.state = 47;
_sb.Append(Common.TAB).Append(parent._m_moldno+"_"+parent._m_gridname);
 if (true) break;

case 46:
this.state = 47;
_sb.Append(Common.TAB).Append(parent._m_gridname);
 if (true) break;

case 47:
this.state = 48;
_sb.Append(Common.TAB).Append("*");
_sb.Append(Common.TAB).Append("1");
_sb.Append(Common.TAB).Append("1");
// Execution resumes at state 56, where result[0] holds the update result as a string.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMN SET MN004=@0 WHERE MN001=@1 AND MN002=@2 AND MN003=@3 AND MN005=@4 AND MN006=@5",_sb.ToString()));
this.state = 56;
return;
case 56:
this.state = 48;
_resustr = (String) result[0];
;
 if (true) break;

case 48:
//if
// no row updated: insert a new one
this.state = 51;
// If the update result is 0, no row matched, so the same parameters are sent to an INSERT.
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMN(MN004,MN001,MN002,MN003,MN005,MN006) VALUES (@0,@1,@2,@3,@4,@5)",_sb.ToString()));
this.state = 57;
return;
case 57:
this.state = 51;
_resustr = (String) result[0];
;
 if (true) break;

case 51:
this.state = 52;
;
 if (true) break;

case 52:
this.state = 55;
Common.ReturnFromResumableSub(this,Common.True);
return;

case 54:
this.state = 55;
this.catchState = 0;
// Any failure in the try steps is logged, and the sub returns False.
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,Common.False);
return;

case 55:
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
      } catch (Exception e) {
        // A catchState of 0 means the failing step was outside the try, so the exception is
        // rethrown.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
    }
}
public static class ResumableSub_ZoomTime_Tick extends BA.ResumableSub {
public ResumableSub_ZoomTime_Tick(com.pelrador.mps.erpgrid2 parent) {
this.parent = parent;
}
com.pelrador.mps.erpgrid2 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The timer is stopped before the await so it cannot start a second zoom while this one is still
// running.
parent._m_zoomtime.setEnabled(Common.False);
Common.WaitFor("complete", ba, this, parent._tozoom(parent._m_zoomnew));
this.state = 1;
return;
case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
;
if (true) break;

            }
        }
    }
}
}
