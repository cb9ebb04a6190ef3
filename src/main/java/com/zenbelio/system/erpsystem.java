/*
 * Wraps Android message boxes and toasts in a B4A class whose dialog methods run as resumable
 * subs. Callers must call _initialize first: it builds the BA context through innerInitialize,
 * which also runs _class_globals to reset the fields, and then it stores the callback and event
 * name. Each async dialog method creates a state-machine object, starts it with resume, and
 * returns a ResumableSubWrapper that the caller can wait on. Msgbox2Async2 resumes when
 * msgbox_result is raised and returns the chosen button code.
 */
package com.zenbelio.system;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class erpsystem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by every instance, so the sub table is loaded by reflection only once, for
     * the first instance created.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zenbelio.system.erpsystem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In both branches _class_globals runs after ba exists, so fields are reset on every call
        // to innerInitialize, even when ba was already set.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", erpsystem.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _base_resize(double _width,double _height) throws Exception{
		return "";
	}
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public int _positive = 0;
public int _negative = 0;
public int _cancel = 0;
public String _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_positive = (int) (-1);
_negative = (int) (-2);
_cancel = (int) (-3);
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
 } 
       catch (Exception e7) {
			// A failure while storing the event name or callback is logged, not rethrown, so
			// _initialize still returns normally.
			ba.setLastException(e7);Common.LogImpl("458757",BA.ObjectToString(Common.LastException(getActivityBA())),0);
} 
return "";
}
public Common.ResumableSubWrapper  _msgbox2async2(String _message,String _title,String _mpositive,String _mcancel,String _mnegative,CanvasWrapper.BitmapWrapper _icon,boolean _cancelable) throws Exception{
ResumableSub_Msgbox2Async2 rsub = new ResumableSub_Msgbox2Async2(this,_message,_title,_mpositive,_mcancel,_mnegative,_icon,_cancelable);
// The first resume runs state 0 synchronously, so the dialog is already showing when the wrapper
// is returned.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Msgbox2Async2 extends BA.ResumableSub {
public ResumableSub_Msgbox2Async2(erpsystem parent,String _message,String _title,String _mpositive,String _mcancel,String _mnegative,CanvasWrapper.BitmapWrapper _icon,boolean _cancelable) {
this.parent = parent;
this._message = _message;
this._title = _title;
this._mpositive = _mpositive;
this._mcancel = _mcancel;
this._mnegative = _mnegative;
this._icon = _icon;
this._cancelable = _cancelable;
}
erpsystem parent;
String _title;
String _message;
String _mpositive;
String _mcancel;
String _mnegative;
CanvasWrapper.BitmapWrapper _icon;
boolean _cancelable;
int _answer = 0;

// State 0 shows the dialog and waits for msgbox_result; state 1 returns the answer.
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),_mpositive,_mcancel,_mnegative,_icon,ba,_cancelable);
parent.__c.WaitFor("msgbox_result", ba, this, null);
// State moves to 1 only after WaitFor has registered, so the next resume, raised by msgbox_result,
// takes the answer branch.
this.state = 1;
return;

case 1:
this.state = -1;
// result holds the arguments of msgbox_result, so its first element is the button code, cast as
// Integer.
_answer = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this, _answer);
return;
            }
        }
}
}
public Common.ResumableSubWrapper  _msgboxasync2(String _message,String _title) throws Exception{
ResumableSub_MsgboxAsync2 rsub = new ResumableSub_MsgboxAsync2(this,_message,_title);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_MsgboxAsync2 extends BA.ResumableSub {
public ResumableSub_MsgboxAsync2(erpsystem parent,String _message,String _title) {
this.parent = parent;
this._message = _message;
this._title = _title;
}
erpsystem parent;
String _message;
String _title;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),ba);
// Returns 1 right after showing the dialog without waiting for it to close, so a caller waiting on
// this sub continues while the box is still on screen.
parent.__c.ReturnFromResumableSub(this, 1);
return;
            }
        }
}
}
public String  _toastmessageshow2(String _msg,Object _longduration) throws Exception{
// The Object argument is converted with ObjectToBoolean, and true selects the long toast duration.
Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),BA.ObjectToBoolean(_longduration));
return "";
}
        @Override
        public Object callSub(String sub, Object sender, Object[] args) throws Exception {
            // Always reports SubNotFound, so no sub of this class is dispatched by name through
            // this delegator; only the sender is recorded.
            BA.senderHolder.set(sender);
            return BA.SubDelegator.SubNotFound;
        }
public void  _msgbox_result(int _answer) throws Exception {
}
}
