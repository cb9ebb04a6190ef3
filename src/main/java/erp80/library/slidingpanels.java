package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Swipe pager (B4A SlidingPanels class): a row of panels inside a container, one shown at a time,
 * the others beside it outside the container. A horizontal swipe of more than a fifth of the width
 * on the shown panel slides to its neighbour and raises EventName_Change(ToIndex) on the callback.
 */
public class slidingpanels extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "erp80.library.slidingpanels");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", erp80.library.slidingpanels.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public int _mduration = 0;
public PanelWrapper _mcontainer = null;
public PanelWrapper[] _panels = null;
public int _mcurrent = 0;
public float _mdownx = 0f;
public String _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mduration = 0;
_mcontainer = new PanelWrapper();
_panels = new PanelWrapper[0];
_mcurrent = 0;
_mdownx = 0f;
return "";
}
/**
 * Duration: the slide animation after a swipe, in ms. The last argument is False at the only call
 * site (erpdatepicker) and is not used.
 */
public String _initialize(BA _ba,String _eventname,int _duration,PanelWrapper _container,Object _callback,boolean _vertical) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mduration = _duration;
_mcontainer = _container;
_mcallback = _callback;
return "";
}
/**
 * Creates Count panels of the container's size; with Swipe they change by swiping.
 */
public String _modefullscreen(int _count,boolean _swipe) throws Exception{
int _i = 0;
_panels = new PanelWrapper[_count];
for (_i = 0; _i < _count; _i++) {
_panels[_i] = new PanelWrapper();
if (_swipe) {
_panels[_i].Initialize(ba,"panel");
 }else {
_panels[_i].Initialize(ba,"");
 };
_mcontainer.AddView((android.view.View)(_panels[_i].getObject()),(int) (_i*_mcontainer.getWidth()),(int) (0),_mcontainer.getWidth(),_mcontainer.getHeight());
 }
_mcurrent = 0;
return "";
}
/**
 * Shows panel Index at once, without an event.
 */
public String _start(int _index) throws Exception{
int _i = 0;
_mcurrent = _index;
for (_i = 0; _i < _panels.length; _i++) {
_panels[_i].setLeft((int) ((_i-_index)*_mcontainer.getWidth()));
 }
return "";
}
/**
 * Slides to panel Index in Duration ms (0: at once), without an event. Mode is not used.
 */
public String _jumptopanel(int _index,int _duration,int _mode) throws Exception{
int _i = 0;
_mcurrent = _index;
for (_i = 0; _i < _panels.length; _i++) {
_panels[_i].SetLayoutAnimated(_duration,(int) ((_i-_index)*_mcontainer.getWidth()),_panels[_i].getTop(),_panels[_i].getWidth(),_panels[_i].getHeight());
 }
return "";
}
/**
 * Action 0 = down, 1 = up. X is relative to the touched panel, which does not move while touched.
 */
public String _panel_touch(int _action,float _x,float _y) throws Exception{
int _target = 0;
if (_action==0) {
_mdownx = _x;
return "";};
if (_action!=1 || Common.Abs(_x-_mdownx)<_mcontainer.getWidth()/(double)5) {
return "";};
if (_x<_mdownx) {
_target = (int) (_mcurrent+1);
 }else {
_target = (int) (_mcurrent-1);
 };
if (_target<0 || _target>=_panels.length) {
return "";};
_jumptopanel(_target,_mduration,(int) (0));
Common.CallSubNew2(ba,_mcallback,_meventname+"_Change",(Object)(_target));
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
