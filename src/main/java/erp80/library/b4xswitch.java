package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * On/off switch custom view (XUI Views B4XSwitch): a rounded track with a round thumb on the left
 * (off) or right (on). The designer property "Value" gives the first state. A click on an enabled
 * switch flips it and raises EventName_ValueChanged(Value As Boolean), with the switch as Sender.
 */
public class b4xswitch extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "erp80.library.b4xswitch");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", erp80.library.b4xswitch.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public String _meventname = "";
public BA _mcallbackba = null;
public PanelWrapper _mbase = null;
public PanelWrapper _track = null;
public PanelWrapper _thumb = null;
public boolean _mvalue = false;
public boolean _menabled = false;
public Object _tag = null;
public String _class_globals() throws Exception{
_meventname = "";
_mbase = new PanelWrapper();
_track = new PanelWrapper();
_thumb = new PanelWrapper();
_mvalue = false;
_menabled = true;
_tag = new Object();
return "";
}
/**
 * The event is raised on the BA that loaded the layout, the BA of the callback module.
 */
public String _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallbackba = _ba;
return "";
}
public String _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = _base;
_mvalue = BA.ObjectToBoolean(_props.Get((Object)("Value")));
_track.Initialize(ba,"track");
_mbase.AddView((android.view.View)(_track.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_thumb.Initialize(ba,"");
_track.AddView((android.view.View)(_thumb.getObject()),(int) (0),(int) (0),_mbase.getHeight(),_mbase.getHeight());
_update();
return "";
}
public String _setenabled(boolean _enabled) throws Exception{
_menabled = _enabled;
_update();
return "";
}
public String _track_click() throws Exception{
if (_menabled==Common.False) {
return "";};
_mvalue = Common.Not(_mvalue);
_update();
_mcallbackba.raiseEvent(this,_meventname.toLowerCase()+"_valuechanged",(Object)(_mvalue));
return "";
}
/**
 * Track colour by state (grey when disabled), thumb 2 dip inside the track on the value's side.
 */
public String _update() throws Exception{
ColorDrawable _cd = null;
int _h = 0;
int _gap = 0;
_h = _mbase.getHeight();
_gap = Common.DipToCurrent((int) (2));
_cd = new ColorDrawable();
if (_menabled==Common.False) {
_cd.Initialize(Colors.LightGray,(int) (_h/2));
 }else if (_mvalue) {
_cd.Initialize((int) (0xff2196f3),(int) (_h/2));
 }else {
_cd.Initialize(Colors.Gray,(int) (_h/2));
 };
_track.setBackground(_cd.getObject());
_cd = new ColorDrawable();
_cd.Initialize(Colors.White,(int) ((_h-2*_gap)/2));
_thumb.setBackground(_cd.getObject());
if (_mvalue) {
_thumb.SetLayout((int) (_mbase.getWidth()-_h+_gap),_gap,(int) (_h-2*_gap),(int) (_h-2*_gap));
 }else {
_thumb.SetLayout(_gap,_gap,(int) (_h-2*_gap),(int) (_h-2*_gap));
 };
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
