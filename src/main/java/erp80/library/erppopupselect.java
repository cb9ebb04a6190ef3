/*
 * Shows a list of radio-button choices, either inside a panel laid out by the designer or inside a
 * modal dialog opened by _popupshow. Items arrive as a String array of caption/value pairs or as a
 * comma-separated "value:caption" string; _subparatoary turns both into the flat _mitem array and
 * a height budget, and _repaint builds the title label, a scroll view of radio buttons and a
 * bottom button from it. Taps, long presses and checked changes all lead to _toselect, which
 * stores the chosen value and caption and then either closes the open dialog with a positive
 * result or raises the callback's "_Click" event. _initialize must run before any other call,
 * because it creates the BA that every event and dialog call uses.
 */
package erp80.library;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;

import java.lang.reflect.Method;
import java.util.HashMap;

public class erppopupselect extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * State machine behind _popupshow: each case is one step, and a WaitFor returns from resume so
     * the runtime can call resume again later with the event arguments in result. The main path is
     * 0, 1, 3 (show the dialog, wait for dialog_ready), 19 (build the content, wait for
     * dialog_result), 20 (store the code) and 4 (pick the return string).
     */
    public static class ResumableSub_PopUpShow extends BA.ResumableSub {
         erppopupselect parent;
          String _titel;
          Object _item;
          String _defavalue;
          boolean _cancelable;
          /**
           * Locals are kept as fields so their values survive between the separate resume calls.
           */
          Object _mnewdialog = null;
          JavaObject _jo = null;
          JavaObject _window = null;
          anywheresoftware.b4a.objects.drawable.ColorDrawable _cdr = null;
          anywheresoftware.b4a.objects.PanelWrapper _dialogbackground = null;
          anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
          int _result = 0;

        public ResumableSub_PopUpShow(erppopupselect parent,String _titel,Object _item,String _defavalue,boolean _cancelable) {
            this.parent = parent;
            this._titel = _titel;
            this._item = _item;
            this._defavalue = _defavalue;
            this._cancelable = _cancelable;
        }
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
break;

case 1:
this.state = 18;
// Setting catchState to 17 here makes any exception thrown from state 3 onward jump to the logging
// handler instead of propagating.
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
// Must run before the sizing below, because it fills _mitem and computes the _mmaxheight that the
// dialog height is taken from.
parent._subparatoary(_titel,_item,_defavalue);
parent._dialogisinit = true;
// The returned dialog object is used both as the WaitFor sender and to reach the Android window
// through getWindow.
_mnewdialog = parent._detailsdialog.ShowAsync("","","","",ba,(Bitmap)(Common.Null),_cancelable);
parent._mwidth = Common.PerXToCurrent((float) (90),ba);
parent._mheight = parent._mmaxheight;
parent._detailsdialog.SetSize(parent._mwidth+erppublic._differencew,parent._mheight+erppublic._differenceh);
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mnewdialog);
_window = new JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(Common.Null));
// transparent window background so that only the rounded dialog panel is visible
_cdr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdr.Initialize(0,erppublic._differencew+erppublic._differenceh+Common.DipToCurrent((int) (8)));
_window.RunMethod("setBackgroundDrawable",new Object[]{_cdr.getObject()});
// Suspends here; when dialog_ready fires, resume continues in state 19 with the dialog's panel in
// result[0].
Common.WaitFor("dialog_ready", ba, this, _mnewdialog);
this.state = 19;
return;

case 4:
this.state = 15;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 6;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// _mreturnone selects the short format, which leaves the caption out.
if (parent._mreturnone) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
// The caption slot stays empty, so callers always get three tab-separated fields; e.g. value "A01"
// picked by long press gives "A01\t\t1".
Common.ReturnFromResumableSub(this,parent._mselectvalue+"\t\t"+parent._mislong);
return;

case 11:
this.state = 12;
// E.g. value "A01", caption "Apple", picked by a tap gives "A01\tApple\t0".
Common.ReturnFromResumableSub(this,parent._mselectvalue+"\t"+parent._mselectcaption+"\t"+parent._mislong);
return;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
// Any code other than -1, such as -3 from the cancel button or the back panel, yields an empty
// string.
Common.ReturnFromResumableSub(this,"");
return;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
this.catchState = 0;
// The error is logged and an empty string is returned, so the caller's Wait For still completes.
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,"");
return;

case 18:
this.state = -1;
this.catchState = 0;
break;

case 19:
this.state = 4;
_dialogbackground = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
// The panel's real size replaces the requested size, so the layout below fits the space the dialog
// actually granted.
parent._mwidth = _dialogbackground.getWidth();
parent._mheight = _dialogbackground.getHeight();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(Common.Colors.RGB((int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (8)));
_dialogbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// _mbase is recreated on every show, sized to the dialog panel, filled by _initpopup and _repaint,
// and only then attached to the dialog.
parent._mbase.Initialize(ba,"");
parent._mbase.setWidth(parent._mwidth);
parent._mbase.setHeight(parent._mheight);
parent._mbase.setVisible(Common.True);
parent._initpopup();
parent._repaint();
_dialogbackground.AddView((android.view.View)(parent._mbase.getObject()),(int) (0),(int) (0),parent._mbase.getWidth(),parent._mbase.getHeight());
// The result comes from CloseDialog: -1 from _toselect, -3 from the cancel button or the back
// panel.
Common.WaitFor("dialog_result", ba, this, _mnewdialog);
this.state = 20;
return;

case 20:
this.state = 4;
_result = (Integer) result[0];
break;
}
}
catch (Exception e) {
// catchState 0 means no handler is active, so the exception is rethrown; otherwise control moves
// to the handler state and the exception is saved for LastException.
if (this.catchState == 0)
	throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
   
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA once; the sub lookup table is loaded only on the first instance
     * and then shared through the static htSubs. The class_globals run at the end resets every
     * field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "erp80.library.erppopupselect");
            if (htSubs == null)
            {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", erp80.library.erppopupselect.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public long _mdefaultcolor = 0L;
public String _mtitle = "";
public int _mtitleheight = 0;
/**
 * Flat list of pairs: each even index holds a caption and the following odd index holds its value.
 */
public String[] _mitem = null;
/**
 * Target dialog height computed by _subparatoary from the title and the item count.
 */
public int _mmaxheight = 0;
public String _mdefavalue = "";
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
/**
 * Set once _popupshow has opened the dialog; from then on a selection closes the dialog instead of
 * raising the callback event.
 */
public boolean _dialogisinit = false;
public String _mselectvalue = "";
public String _mselectcaption = "";
public boolean _mshowno = false;
/**
 * When true, _popupshow returns the value without the caption.
 */
public boolean _mreturnone = false;
/**
 * "1" when the last selection came from a long press and "0" otherwise; appended as the last field
 * of the _popupshow result.
 */
public String _mislong = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.pelrador.httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public b4a.example.dateutils _dateutils = null;
public xuiviewsutils _xuiviewsutils = null;

public  String  _backpanel_click() throws Exception{
// -3 is the cancel dialog response
_detailsdialog.CloseDialog(ba,-3);
return "";
}
/**
 * In dialog mode this closes with the cancel code; otherwise it raises the callback's _Click with
 * two empty strings to signal that nothing was chosen.
 */
public  String  _but_click() throws Exception{
try { 
if (_dialogisinit==__c.True) { 
_detailsdialog.CloseDialog(ba,-3);
 }else if(B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_Click",2)) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(""),(Object)(""));
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public  String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = __c.Colors.RGB((int) (240),(int) (248),(int) (255));
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mdefaultcolor = 0L;
_mtitle = "";
_mtitleheight = 0;
_mitem = new String[(int) (0)];
java.util.Arrays.fill(_mitem,"");
_mmaxheight = 0;
_mdefavalue = "";
_detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_dialogisinit = __c.False;
_mselectvalue = "";
_mselectcaption = "";
_mshowno = false;
_mreturnone = false;
_mislong = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Adopts the designer panel as the base and takes its position, size and DefaultColor property, so
 * _show can lay out inside it later.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _base.getTop();
_mwidth = _base.getWidth();
_mheight = _base.getHeight();
_mdefaultcolor = BA.ObjectToLongNumber(_props.Get((Object)("DefaultColor")));
_initpopup();
return "";
}
/**
 * Creates the base panel on first access and fills it with the default color and the scroll view.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
try { 
if (_mbase.IsInitialized()==__c.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor((int) (_mdefaultcolor));
_initpopup();
 };
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return _mbase;
}
public boolean  _getreturnone() throws Exception{
return _mreturnone;
}
public boolean  _getshowno() throws Exception{
return _mshowno;
}
public  String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_mdefaultcolor = __c.Colors.White;
_mislong = "0";
return "";
}
public String  _initpopup() throws Exception{
Reflection _r = null;
try { 
// The 100 dip height is only a starting value; _repaint sets the real height of the inner panel.
_sv.Initialize(ba,__c.DipToCurrent((int) (100)));
_sv.setColor((int) (_mdefaultcolor));
// hide the scroll bar and disable the over-scroll effect
_r = new Reflection();
_r.Target = (Object)(_sv.getObject());
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(__c.False),"java.lang.boolean");
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
_mbase.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_mwidth,_mheight);
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _popupshow(String _titel,Object _item,String _defavalue,boolean _cancelable) throws Exception{
ResumableSub_PopUpShow rsub = new ResumableSub_PopUpShow(this,_titel,_item,_defavalue,_cancelable);
// The first resume runs synchronously up to the first WaitFor, and the wrapper lets the caller
// wait for the returned string.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public  String  _rad_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_sender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(__c.Sender(ba)));
try { 
// Events for unchecking are ignored; only the newly checked button counts.
if (_checked==__c.False) { 
return "";
 };
_mislong = "0";
// Disabled buttons are skipped, which lets _repaint and _rad_onlongpress check a button in code
// without making a selection.
if (_sender.getEnabled()==__c.False) { 
return "";
 };
_toselect(_sender);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Marks the selection as long and then follows the same path as a normal checked change.
 */
public  String  _rad_checkedchangelong(String _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_sender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(__c.Sender(ba)));
try { 
_mislong = "1";
if (_sender.getEnabled()==__c.False) { 
return "";
 };
_toselect(_sender);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public  String  _rad_onlongpress(float _x,float _y,Object _motionevent) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_sender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(__c.Sender(ba)));
try { 
_mislong = "1";
// An already checked button is selected directly. Otherwise it is checked while disabled, so the
// checked-change handler ignores it, and then selected here as a long press.
if (_sender.getChecked()) { 
_toselect(_sender);
 }else {
_sender.setEnabled(__c.False);
_sender.setChecked(__c.True);
_sender.setEnabled(__c.True);
_mislong = "1";
_toselect(_sender);
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public  String  _rad_onsingletapup(float _x,float _y,Object _motionevent) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_sender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(__c.Sender(ba)));
try { 
_mislong = "0";
// An already checked button raises no checked change, so it is selected here directly; otherwise
// checking it raises _rad_checkedchange, which does the selecting.
if (_sender.getChecked()) { 
_toselect(_sender);
 }else {
_sender.setChecked(__c.True);
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public  String  _repaint() throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rr = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitle = null;
int _ss = 0;
int _top = 0;
int _painth = 0;
int _count = 0;
int _l = 0;
int _mm = 0;
flm.b4a.gesturedetector.GestureDetectorForB4A _detector = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
int _i = 0;
try { 
// Both containers are cleared, so repeated calls rebuild the layout instead of adding to it.
_sv.getPanel().RemoveAllViews();
_mbase.RemoveAllViews();
// Without a stored width the current base size is used, which covers a base sized by layout rather
// than by the setters.
if (_mwidth==0) { 
_mleft = (int) (0);
_mtop = (int) (0);
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
_ss = 0;
_top = 0;
_painth = 0;
if (_mtitle.length()>0) { 
_mtitleheight = __c.DipToCurrent((int) (60));
_top = (int) (0);
_lbtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitle.Initialize(ba,"");
_lbtitle.setText(BA.ObjectToCharSequence(_mtitle));
_lbtitle.setTextColor(__c.Colors.Black);
_lbtitle.setColor(__c.Colors.White);
_lbtitle.setTextSize((float) (20*_erppublic._fontzoom));
_lbtitle.setGravity(__c.Gravity.CENTER);
_mbase.AddView((android.view.View)(_lbtitle.getObject()),(int) (0),(int) (0),_mwidth,_mtitleheight);
 }else {
_mtitleheight = (int) (0);
_top = __c.DipToCurrent((int) (15));
 };
_ss = _mtitleheight;
// Row space after the title, a 100 dip reserve and the top margin; e.g. height 1000 px at density
// 1 with a title gives 1000-60-100-0 = 840.
_painth = (int) (_mheight-_ss-__c.DipToCurrent((int) (100))-_top);
_count = 0;
_count = _mitem.length;
_l = (int) (__c.PerXToCurrent((float) (5),ba));
_mm = 0;
// Row height is the space divided by the number of pairs: 840 / (6/2) = 280. The next line raises
// it to at least 60 dip, so 30 entries give 840/15 = 56, which becomes 60 and leaves the list to
// scroll.
_mm = (int) ((_painth)/(double)(_count/(double)2));
_mm = (int) (__c.Max(_mm,__c.DipToCurrent((int) (60))));
// items are stored as caption/value pairs
{
final int step48 = 2;
final int limit48 = (int) (_count-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
_rr = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rr.Initialize(ba,"rad");
_sv.getPanel().AddView((android.view.View)(_rr.getObject()),_l,_top,_mwidth-_l,_mm);
// The tag carries the value that _toselect later returns.
_rr.setTag((Object)(_mitem[(int) (_i+1)]));
_erppublic._setradiobuttontintlist(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_rr.getObject())),__c.Colors.RGB((int) (26),(int) (173),(int) (25)),__c.Colors.RGB((int) (170),(int) (170),(int) (170)));
_detector = new flm.b4a.gesturedetector.GestureDetectorForB4A();
// Routes gestures on this button to _rad_onsingletapup and _rad_onlongpress through the "rad"
// prefix.
_detector.SetOnGestureListener(ba,_rr.getObject(),"rad");
if (_mshowno==__c.True) { 
// The value is shown before the caption; _toselect removes the part up to the first colon again.
_rr.setText(BA.ObjectToCharSequence(_mitem[(int) (_i+1)]+":"+_mitem[_i]));
 }else {
_rr.setText(BA.ObjectToCharSequence(_mitem[_i]));
 };
_rr.setTextSize((float) (20*_erppublic._fontzoom));
_rr.setTextColor(__c.Colors.Black);
// disabled while checking so that the default selection does not raise a selection
if ((_mitem[_i]).equals(_mdefavalue) || (_mitem[(int) (_i+1)]).equals(_mdefavalue)) {
_rr.setEnabled(__c.False);
_rr.setChecked(__c.True);
_rr.setEnabled(__c.True);
 };
_top = (int) (_top+_mm);
 }
};
// The extra 10 dip below the last row keeps that row fully reachable by scrolling.
_top = (int) (_top+__c.DipToCurrent((int) (10)));
_sv.getPanel().setHeight(_top);
_sv.getPanel().setWidth(_mwidth);
// The scroll view ends 60 dip above the bottom, which leaves room for the 60 dip button added
// below.
_mbase.AddView((android.view.View)(_sv.getObject()),(int) (0),_ss,_mwidth,(int) (_mheight-_ss-__c.DipToCurrent((int) (60))));
// _ss becomes the y position of the separator line drawn between the list and the button.
_ss = (int) (_ss+_sv.getHeight());
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas1.Initialize((android.view.View)(_mbase.getObject()));
_canvas1.DrawLine((float) (0),(float) (_ss),(float) (_mwidth),(float) (_ss),__c.Colors.RGB((int) (230),(int) (230),(int) (230)),(float) (1));
_ss = (int) (_ss+1);
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"but");
_but.setTextSize((float) (20));
_but.setTextColor(__c.Colors.Black);
_but.setText(BA.ObjectToCharSequence("取消"));
_erppublic._setbuttontintlist(ba,_but,__c.Colors.RGB((int) (240),(int) (240),(int) (240)),__c.Colors.White,(int) (0),(int) (0),(int) (0),__c.Colors.White,__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_mbase.AddView((android.view.View)(_but.getObject()),(int) (0),_ss,_mwidth,__c.DipToCurrent((int) (60)));
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Changing the width or the height rebuilds the layout; _setleft and _settop only move the base.
 */
public String  _setheight(long _h) throws Exception{
_mheight = (int) (_h);
_mbase.setHeight(_mheight);
_repaint();
return "";
}
public String  _setleft(long _l) throws Exception{
_mleft = (int) (_l);
_mbase.setLeft(_mleft);
return "";
}
public String  _setreturnone(boolean _b) throws Exception{
_mreturnone = _b;
return "";
}
public String  _setshowno(boolean _b) throws Exception{
_mshowno = _b;
return "";
}
public String  _settop(long _t) throws Exception{
_mtop = (int) (_t);
_mbase.setTop(_mtop);
return "";
}
public String  _setwidth(long _w) throws Exception{
_mwidth = (int) (_w);
_mbase.setWidth(_mwidth);
_repaint();
return "";
}
/**
 * Embedded path: lays out the items directly in the base panel with no dialog, so selections go to
 * the callback event.
 */
public String  _show(String _titel,Object _item,String _defavalue) throws Exception{
try { 
if (_mwidth==0) { 
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
_subparatoary(_titel,_item,_defavalue);
_repaint();
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public  String  _subparatoary(String _titel,Object _item,String _defavalue) throws Exception{
String _q = "";
int _nq = 0;
String[] _ww = null;
String _w2 = "";
int _w3 = 0;
int _i = 0;
try { 
_q = "";
_nq = 0;
_q = __c.GetType(_item);
_mtitle = _titel;
_mdefavalue = _defavalue;
// Java array class names start with "[", so any array is treated as ready-made caption/value
// pairs.
if (_q.startsWith("[")) { 
_mitem = (String[])(_item);
_nq = _mitem.length;
 }else {
// "value:caption" entries separated by commas
_ww = new String[(int) (0)];
java.util.Arrays.fill(_ww,"");
_ww = __c.Regex.Split(",",BA.ObjectToString(_item));
// Each comma-separated entry becomes two slots, caption then value.
_nq = _ww.length*2;
_mitem = new String[_nq];
java.util.Arrays.fill(_mitem,"");
_w2 = "";
_w3 = 0;
{
final int step28 = 2;
final int limit28 = (int) (_nq-1);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
_w2 = _ww[(int) (_i/(double)2)];
_w3 = _w2.indexOf(":");
// The colon must come after position 0; ":x" or "Pear" becomes a caption with an empty value. E.g.
// "A01:Apple,Pear" gives ["Apple","A01","Pear",""].
if (_w3>0) { 
_mitem[_i] = _w2.substring((int) (_w3+1));
_mitem[(int) (_i+1)] = _w2.substring((int) (0),_w3);
 }else {
_mitem[_i] = _w2;
_mitem[(int) (_i+1)] = "";
 };
 }
};
 };
if (_titel.length()>0) { 
_mmaxheight = __c.DipToCurrent((int) (60));
 }else {
_mmaxheight = __c.DipToCurrent((int) (10));
 };
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
erppublic._logerror2(ba,__c.LastException(ba));
// On failure the method returns before the height calculation, so the previous _mmaxheight stays
// in place.
return "";
 };
try { 
// Each pair adds 60 dip and 75 dip is added once; e.g. a title and 3 pairs give 60+180+75 = 315
// dip.
_mmaxheight = (int) (_mmaxheight+(int) (_nq/(double)2)*__c.DipToCurrent((int) (60))+__c.DipToCurrent((int) (75)));
if (_mmaxheight>__c.PerYToCurrent((float) (90),ba)) { 
// Anything taller than 90% of the screen height is reduced to that height minus 120 dip, so the
// dialog fits with space for its frame.
_mmaxheight = (int) (__c.PerYToCurrent((float) (90),ba)-__c.DipToCurrent((int) (120)));
 };
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Height of the scroll content, as set by the last _repaint.
 */
public int  _svheight() throws Exception{
return _sv.getPanel().getHeight();
}
public  String  _toselect(anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _sender) throws Exception{
int _mw = 0;
try { 
// Both fields are stored before the dialog closes, because _popupshow reads them right after the
// -1 result arrives.
_mselectvalue = BA.ObjectToString(_sender.getTag());
_mselectcaption = _sender.getText();
if (_mshowno==__c.True) { 
// strip the "value:" prefix shown in front of the caption
_mw = 0;
_mw = _mselectcaption.indexOf(":");
if (_mw>-1) { 
_mselectcaption = _mselectcaption.substring((int) (_mw+1));
 };
 };
if (_dialogisinit==__c.True) { 
// -1 is the code that _popupshow turns into a selection result.
_detailsdialog.CloseDialog(ba,-1);
 }else if(B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_Click",2)) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(_mselectvalue),(Object)(_mselectcaption));
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only SHOW is dispatched by name here; any other sub name returns SubNotFound.
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((String) args[0], args[1], (String) args[2]);
return BA.SubDelegator.SubNotFound;
}
// handled through WaitFor in PopUpShow
public void _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _dialogpanel) throws Exception {
}
// handled through WaitFor in PopUpShow
public void _dialog_result(int _res) throws Exception {
}
}
