/*
 * Shows a tree-shaped list of coded items as radio buttons and labels, either inside a layout
 * panel or in a rounded popup dialog, and reports the picked item. subParaToAry loads rows into
 * the flat _mitem array, and _repaint turns that array into views in the scroll view _sv on
 * _mbase. A tap on a radio runs ToSelect, which saves the choice and scroll position through
 * SaveADMML, then either closes the dialog or raises the caller's <EventName>_Click. _initialize
 * must run first, and _mmultiselect must be set before the rows are loaded, because it changes
 * which rows become selectable.
 */
package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class erppopuptreeselect extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of the class; the first instance to initialize
     * fills it and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only once per instance, then resets all fields through class_globals
     * (reflection in shell mode, an event otherwise).
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "erp80.library.erppopuptreeselect");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", erppopuptreeselect.class).invoke(this, new Object[] {null});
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
public int _mdefaultcolor = 0;
public String _mtitle = "";
public int _mtitleheight = 0;
/**
 * Flat item table written by subParaToAry and read by _repaint; item k occupies indices 5k to
 * 5k+4, so the length is always a multiple of five.
 */
public String[] _mitem = null;
/**
 * Popup content height computed by subParaToAry from the item count and clamped to the screen;
 * PopUpShow uses it as the dialog height.
 */
public int _mmaxheight = 0;
public String _mdefavalue = "";
/**
 * Saved scroll offset read back from ML018; PopUpShow scrolls to it when it is above zero.
 */
public int _mposition = 0;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
/**
 * True once PopUpShow has run; it switches ToSelect and the cancel button from raising the
 * callback event to closing the dialog, and it stops subParaToAry from repainting.
 */
public boolean _dialogisinit = false;
/**
 * Set together with _mselectcaption by ToSelect and SaveADMML; PopUpShow returns both joined by a
 * tab.
 */
public String _mselectvalue = "";
public String _mselectcaption = "";
public boolean _mmultiselect = false;
public String _m_programid = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.pelrador.httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public b4a.example.dateutils _dateutils = null;
public erp80.library.xuiviewsutils _xuiviewsutils = null;
/**
 * Handler of the cancel button added by _repaint. In dialog mode it closes the dialog with CANCEL,
 * so PopUpShow returns ""; embedded, it raises <EventName>_Click with two empty strings when the
 * callback defines that sub with two parameters.
 */
public String  _but_click() throws Exception{
try {
if (_dialogisinit) { 
_detailsdialog.CloseDialog(ba,anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
 }else {
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (2))) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_Click","","");
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mdefaultcolor = 0;
_mtitle = "";
_mtitleheight = 0;
_mitem = new String[(int) (0)];
java.util.Arrays.fill(_mitem,"");
_mmaxheight = 0;
_mdefavalue = "";
_mposition = 0;
_detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_dialogisinit = __c.False;
_mselectvalue = "";
_mselectcaption = "";
_mmultiselect = false;
_m_programid = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Designer entry point: takes the position and size from the placed panel, and the background
 * colour from the DefaultColor property, before the scroll view is attached.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_mdefaultcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("DefaultColor"))));
_initpopup();
return "";
}
/**
 * Creates and fills the base panel lazily when the control was built in code rather than by the
 * designer, so callers can add it to their own layout.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
try {
if (_mbase.IsInitialized()==__c.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_mdefaultcolor);
_initpopup();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return _mbase;
}
public boolean  _getmultiselect() throws Exception{
return _mmultiselect;
}
/**
 * Must be called before anything else, since it creates the BA context; the white default colour
 * overrides the zero set by class_globals.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_mdefaultcolor = __c.Colors.White;
return "";
}
/**
 * Creates the scroll view with the bar hidden and overscroll turned off through reflection (value
 * 2 of setOverScrollMode), then fills the whole base panel with it at the current size. Any
 * failure is logged rather than thrown.
 */
public String  _initpopup() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
_sv.Initialize(ba,__c.DipToCurrent((int) (100)));
_sv.setColor(_mdefaultcolor);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_sv.getObject());
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(__c.False),"java.lang.boolean");
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
_mbase.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_mwidth,_mheight);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Starts the popup flow and returns a wrapper the caller can await; its result is "" on cancel, on
 * error or when no items exist, otherwise the value and caption of the chosen item joined by a
 * tab.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _popupshow(String _titel,String _type,String _programid,String _objname) throws Exception{
ResumableSub_PopUpShow rsub = new ResumableSub_PopUpShow(this,_titel,_type,_programid,_objname);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind PopUpShow: each WaitFor returns from resume and the framework calls resume
 * again with the awaited result in result[0]. Any exception jumps to the state held in catchState,
 * which logs and returns "".
 */
public static class ResumableSub_PopUpShow extends BA.ResumableSub {
public ResumableSub_PopUpShow(erp80.library.erppopuptreeselect parent,String _titel,String _mtype,String _mprogramid,String _mobjname) {
this.parent = parent;
this._titel = _titel;
this._mtype = _mtype;
this._mprogramid = _mprogramid;
this._mobjname = _mobjname;
}
erp80.library.erppopuptreeselect parent;
String _titel;
String _mtype;
String _mprogramid;
String _mobjname;
boolean _resu = false;
Object _mnewdialog = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdr = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogbackground = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
break;

case 1:
//try
this.state = 20;
this.catchState = 19;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 19;
// Set before the rows load so that subParaToAry skips its own repaint; here the views are built
// only after the dialog window exists.
parent._dialogisinit = parent.__c.True;
parent._m_programid = _mprogramid;
// Loads the item rows; its Boolean result decides whether a dialog is shown at all.
parent.__c.WaitFor("complete", ba, this, parent._subparatoary(_titel,_mtype,_mobjname));
this.state = 21;
return;

case 21:
//C
this.state = 4;
_resu = (Boolean) result[0];
break;

case 4:
//if
this.state = 7;
// False means no rows were found or loading failed, so the popup ends with "" and no dialog is
// created.
if (_resu==parent.__c.False) { 
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
parent.__c.ReturnFromResumableSub(this,"");
return;

case 7:
//C
this.state = 8;
// Opens an empty custom-layout dialog; its content panel only arrives later through dialog_ready.
_mnewdialog = parent._detailsdialog.ShowAsync("","","","",ba,(android.graphics.Bitmap)(parent.__c.Null),parent.__c.True);
// Width is 90% of the screen width and height is the clamped _mmaxheight; the erppublic
// differences are added to both in the dialog size.
parent._mwidth = parent.__c.PerXToCurrent((float) (90),ba);
parent._mheight = parent._mmaxheight;
parent._detailsdialog.SetSize(parent._mwidth+parent._erppublic._differencew,parent._mheight+parent._erppublic._differenceh);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mnewdialog);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(parent.__c.Null));
// transparent window background so only the rounded panel is visible
_cdr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent window drawable with a corner radius of the two differences plus 8dip, so only the
// white rounded background set later shows.
_cdr.Initialize(parent.__c.Colors.Transparent,parent._erppublic._differencew+parent._erppublic._differenceh+parent.__c.DipToCurrent((int) (8)));
_window.RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cdr.getObject())});
parent.__c.WaitFor("dialog_ready", ba, this, _mnewdialog);
this.state = 22;
return;

case 22:
//C
this.state = 8;
// dialog_ready hands over the dialog's content panel, whose measured size replaces the requested
// one before the base panel is rebuilt to match it.
_dialogbackground = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
parent._mwidth = _dialogbackground.getWidth();
parent._mheight = _dialogbackground.getHeight();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(parent.__c.Colors.White,parent.__c.DipToCurrent((int) (8)));
_dialogbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The base panel is re-created at the panel size, then _initpopup and _repaint build the scroll
// view and item views inside it before the whole base is added to the dialog.
parent._mbase.Initialize(ba,"");
parent._mbase.setWidth(parent._mwidth);
parent._mbase.setHeight(parent._mheight);
parent._mbase.setVisible(parent.__c.True);
parent._initpopup();
parent._repaint();
_dialogbackground.AddView((android.view.View)(parent._mbase.getObject()),(int) (0),(int) (0),parent._mbase.getWidth(),parent._mbase.getHeight());
break;

case 8:
//if
this.state = 11;
if (parent._mposition>0) { 
this.state = 10;
}
break;

case 10:
//C
this.state = 11;
// Sleep(0) yields once so the newly added views can be laid out before the scroll offset is
// applied.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 23;
return;

case 23:
//C
this.state = 11;
parent._sv.ScrollToNow(parent._mposition);
break;

case 11:
//C
this.state = 12;
// Waits until the dialog closes; ToSelect closes it with POSITIVE after saving, and the cancel
// button closes it with CANCEL.
parent.__c.WaitFor("dialog_result", ba, this, _mnewdialog);
this.state = 24;
return;

case 24:
//C
this.state = 12;
_result = (Integer) result[0];
break;

case 12:
//if
this.state = 17;
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
//C
this.state = 17;
// Result format is value, tab, caption, for example "A01\tName"; the caller splits on the tab.
parent.__c.ReturnFromResumableSub(this,parent._mselectvalue+parent.__c.Chr((int) (9))+parent._mselectcaption);
return;

case 16:
//C
this.state = 17;
parent.__c.ReturnFromResumableSub(this,"");
return;

case 17:
//C
this.state = 20;
break;

case 19:
//C
this.state = 20;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,"");
return;

case 20:
//C
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
} 
       catch (Exception e) {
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
/**
 * Reacts only to a radio becoming checked and enabled. _repaint disables a radio while it
 * pre-checks it, so that initial check returns here without selecting.
 */
public String  _rad_checkedchange(boolean _ischecked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _v = null;
_v = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_v = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(__c.Sender(ba)));
try {
if (_ischecked==__c.False) { 
if (true) return "";};
if (_v.getEnabled()==__c.False) { 
if (true) return "";};
_toselect(_v);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Runs the select flow without waiting for it, so event handlers return at once.
 */
public void  _toselect(anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _v) throws Exception{
ResumableSub_ToSelect rsub = new ResumableSub_ToSelect(this,_v);
rsub.resume(ba, null);
}
/**
 * Selection flow: it records the picked value and caption, awaits the save, then either closes the
 * dialog as POSITIVE or raises the caller's <EventName>_Click event. Errors are logged and the
 * flow ends without closing or raising.
 */
public static class ResumableSub_ToSelect extends BA.ResumableSub {
public ResumableSub_ToSelect(erp80.library.erppopuptreeselect parent,anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _v) {
this.parent = parent;
this._v = _v;
}
erp80.library.erppopuptreeselect parent;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _v;
String _a = "";
boolean _resuboolena = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_a = "";
break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 15;
_a = BA.ObjectToString(_v.getTag());
// The tag is built by subParaToAry from tab-joined columns. Skipping 16 characters drops a
// 15-character first field and its tab, so the code requires that first field to be exactly 15
// characters long.
parent._mselectvalue = _a.substring((int) (16));
parent._mselectcaption = _v.getText();
// The save finishes before the dialog closes, so the stored scroll position and last choice exist
// the next time the list loads.
parent.__c.WaitFor("complete", ba, this, parent._saveadmml(_v));
this.state = 17;
return;

case 17:
//C
this.state = 4;
_resuboolena = (Boolean) result[0];
break;

case 4:
//if
this.state = 13;
if (parent._dialogisinit) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
//C
this.state = 13;
parent._detailsdialog.CloseDialog(ba,parent.__c.DialogResponse.POSITIVE);
break;

case 8:
//C
this.state = 9;
break;

case 9:
//if
this.state = 12;
// The event is raised only when the callback has a <EventName>_Click sub with two parameters; it
// receives the value and the caption.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 11;
}
break;

case 11:
//C
this.state = 12;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",parent._mselectvalue,parent._mselectcaption);
break;

case 12:
//C
this.state = 13;
break;

case 13:
//C
this.state = 16;
break;

case 15:
//C
this.state = 16;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 16:
//C
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
} 
       catch (Exception e) {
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
/**
 * Rebuilds every view from _mitem: an optional title, one row per item inside the scroll view, a
 * separator line and a full-width cancel button 60dip high at the bottom. Rows are indented by
 * 10dip per level above a 5% left margin.
 */
public String  _repaint() throws Exception{
int _top = 0;
int _begintop = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _mnum = 0;
int _dipleft = 0;
int _itop = 0;
double _dd = 0;
double _ee = 0;
int _grouphaveheight = 0;
int _i = 0;
double _mar = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rad = null;
flm.b4a.gesturedetector.GestureDetectorForB4A _gdr = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _new = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
try {
_sv.getPanel().RemoveAllViews();
_mbase.RemoveAllViews();
// A zero width means no size was set yet, so the current size of the base panel is used.
if (_mwidth==0) { 
_mleft = (int) (0);
_mtop = (int) (0);
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
// With a title, rows start at the very top of the scroll view. Without one, the title height is
// zero and rows start 15dip down.
if (_mtitle.length()>0) { 
_mtitleheight = __c.DipToCurrent((int) (60));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
_lb.setText(BA.ObjectToCharSequence(_mtitle));
_lb.setTextSize((float) (_erppublic._fontzoom*20));
_lb.setGravity(__c.Gravity.CENTER);
_lb.setTextColor(__c.Colors.Black);
_lb.setColor(__c.Colors.White);
_mbase.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),_mwidth,_mtitleheight);
_top = (int) (0);
 }else {
_mtitleheight = (int) (0);
_top = __c.DipToCurrent((int) (15));
 };
// the scroll view starts right below the title
_begintop = _mtitleheight;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_mnum = _mitem.length;
_dipleft = __c.PerXToCurrent((float) (5),ba);
// Row height is the space left after the title, minus 100dip, shared among the items, but never
// below 60dip. For example, 800px with a 60px title and three items gives (740 - 100) / 3 = 213px.
_itop = (int) (_mheight-_begintop);
_dd = _itop-__c.DipToCurrent((int) (100));
_ee = _mnum/(double)5;
_grouphaveheight = (int) (__c.Max((int) (_dd/_ee),__c.DipToCurrent((int) (60))));
{
final int step = (int) (5);
final int limit = (int) (_mnum-1);
// Visits each item start index (0, 5, 10, …); slots 2, 3 and 4 of each item are read relative to
// that index.
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// the level of the item gives its indent
_mar = Double.parseDouble(_erppublic._val(ba,_mitem[(int) (_i+2)]));
// Slot 3 equal to "1" marks a selectable item, shown as a radio; any other item becomes a plain
// label.
if (_erppublic._val(ba,_mitem[(int) (_i+3)]).equals(BA.NumberToString(1))) { 
_rad = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rad.Initialize(ba,"rad");
// Radios are shifted up by a tenth of the row height and take a full row; labels below take only
// half a row, so group headers sit closer together.
_sv.getPanel().AddView((android.view.View)(_rad.getObject()),(int) (_dipleft+(int) (__c.DipToCurrent((int) (10))*_mar)),(int) (_top-0.1*_grouphaveheight),(int) (_mwidth-_dipleft),_grouphaveheight);
// The tag keeps the item's tab-joined columns; ToSelect and SaveADMML later split it by character
// position.
_rad.setTag((Object)(_mitem[(int) (_i+1)]));
_erppublic._setradiobuttontintlist(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_rad.getObject()))),__c.Colors.RGB((int) (26),(int) (173),(int) (25)),__c.Colors.RGB((int) (170),(int) (170),(int) (170)));
_gdr = new flm.b4a.gesturedetector.GestureDetectorForB4A();
// The gesture detector raises rad_OnSingleTapUp, so tapping a radio that is already checked still
// selects it.
_gdr.SetOnGestureListener(ba,_rad.getObject(),"rad");
_rad.setText(BA.ObjectToCharSequence(_mitem[_i]));
_rad.setTextSize((float) (_erppublic._fontzoom*20));
_rad.setTextColor(__c.Colors.Black);
// Slot 4 equal to "1" marks the last saved choice.
if ((_mitem[(int) (_i+4)]).equals("1")) { 
// check without triggering the selection handler
_rad.setEnabled(__c.False);
_rad.setChecked(__c.True);
_rad.setEnabled(__c.True);
 };
_top = (int) (_top+_grouphaveheight);
 }else {
// One label wrapper is re-initialized for every label row, and each Initialize call creates a new
// view that is then added.
_lb.Initialize(ba,"");
_lb.setText(BA.ObjectToCharSequence(_mitem[_i]));
_lb.setTextSize((float) (_erppublic._fontzoom*20));
_lb.setTextColor(__c.Colors.Black);
_sv.getPanel().AddView((android.view.View)(_lb.getObject()),(int) (_dipleft+(int) (__c.DipToCurrent((int) (10))*_mar)),_top,(int) (_mwidth-_dipleft),_grouphaveheight);
_top = (int) (_top+0.5*_grouphaveheight);
 };
 }
};
_top = (int) (_top+__c.DipToCurrent((int) (10)));
// The inner panel height equals the total row height plus 10dip, which makes the content
// scrollable; _svheight reports this value.
_sv.getPanel().setHeight(_top);
_sv.getPanel().setWidth(_mwidth);
// The scroll view fills the area between the title and the 60dip button strip.
_mbase.AddView((android.view.View)(_sv.getObject()),(int) (0),_begintop,_mwidth,(int) (_mheight-_begintop-__c.DipToCurrent((int) (60))));
_top = (int) (_begintop+_sv.getHeight());
_new = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_new.Initialize((android.view.View)(_mbase.getObject()));
// A 1px light-grey line drawn on the base panel separates the list from the cancel button.
_new.DrawLine((float) (0),(float) (_top),_mwidth,(float) (_top),__c.Colors.RGB((int) (230),(int) (230),(int) (230)),(float) (1));
_top = (int) (_top+1);
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"but");
_but.setTextSize((float) (20));
_but.setTextColor(__c.Colors.Black);
_but.setText(BA.ObjectToCharSequence("取消"));
_erppublic._setbuttontintlist(ba,_but,__c.Colors.RGB((int) (240),(int) (240),(int) (240)),__c.Colors.White,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.White,__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_mbase.AddView((android.view.View)(_but.getObject()),(int) (0),_top,_mwidth,__c.DipToCurrent((int) (60)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Persists the selection and returns True on success or False after logging an error.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _saveadmml(anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _v) throws Exception{
ResumableSub_SaveADMML rsub = new ResumableSub_SaveADMML(this,_v);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine that writes the last choice into ADMML. It first tries an UPDATE with
 * tab-separated parameters, and inserts a row when the update result reads as zero.
 */
public static class ResumableSub_SaveADMML extends BA.ResumableSub {
public ResumableSub_SaveADMML(erp80.library.erppopuptreeselect parent,anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _v) {
this.parent = parent;
this._v = _v;
}
erp80.library.erppopuptreeselect parent;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _v;
String _a = "";
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_a = "";
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 9;
_a = BA.ObjectToString(_v.getTag());
parent._mselectvalue = _a.substring((int) (16));
parent._mselectcaption = _v.getText();
_sb.Initialize();
// The parameters follow @0 to @6: the scroll offset, the first 15 tag characters, the user, the
// current date, "_Last_", the user again and "1_" plus the default value.
_sb.Append("\t").Append(BA.NumberToString(parent._sv.getScrollPosition()));
_sb.Append("\t").Append(_a.substring((int) (0),(int) (15)));
_sb.Append("\t").Append(parent._erppublic._landinguserno);
_sb.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(parent._erppublic._landinguserno);
_sb.Append("\t").Append("1"+"_"+parent._mdefavalue);
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMML SET ML018=@0,ML019=@1,Modifier=@2,EditDate=@3 WHERE ML001=@4 AND ML015=@5 AND ML011=@6",_sb.ToString()));
this.state = 11;
return;

case 11:
//C
this.state = 4;
_resustr = (String) result[0];
break;

case 4:
//if
this.state = 7;
// nothing was updated, so the row is inserted
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
// The insert reuses the same builder, so @0 to @6 keep the update values (@2 now fills Creator),
// and the program id and group are appended as @7 and @8.
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(parent._erppublic._landinggroup);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMML(ML018,ML019,Creator,EditDate,ML001,ML015,ML011,ML002,GroupNo) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8)",_sb.ToString()));
this.state = 12;
return;

case 12:
//C
this.state = 7;
_resustr = (String) result[0];
break;

case 7:
//C
this.state = 10;
// The result of the insert is not checked; reaching this state always reports success.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 9:
//C
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 10:
//C
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        }
    catch (Exception e) {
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
/**
 * Height and width changes rebuild the views, since row heights and the scroll area depend on
 * them; left and top changes only move the panel.
 */
public String  _setheight(int _height1) throws Exception{
_mheight = _height1;
_mbase.setHeight(_height1);
_repaint();
return "";
}
public String  _setleft(int _left1) throws Exception{
_mleft = _left1;
_mbase.setLeft(_left1);
return "";
}
/**
 * Has an effect only if called before the rows load, because subParaToAry reads it while it marks
 * selectable items.
 */
public String  _setmultiselect(boolean _multiselect) throws Exception{
_mmultiselect = _multiselect;
return "";
}
public String  _settop(int _top1) throws Exception{
_mtop = _top1;
_mbase.setTop(_top1);
return "";
}
public String  _setwidth(int _width1) throws Exception{
_mwidth = _width1;
_mbase.setWidth(_width1);
_repaint();
return "";
}
/**
 * Embedded entry point. It takes the panel size if none was set, starts loading without waiting
 * and repaints at once; the load repaints again when its queries return.
 */
public String  _show(String _titel,Object _type,String _objname) throws Exception{
try {
if (_mwidth==0) { 
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
_subparatoary(_titel,BA.ObjectToString(_type),_objname);
_repaint();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Starts the load and returns a wrapper whose Boolean result tells whether any items were found.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _subparatoary(String _titel,String _type,String _objname) throws Exception{
ResumableSub_subParaToAry rsub = new ResumableSub_subParaToAry(this,_titel,_type,_objname);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Loader state machine. It reads the saved scroll position and last choice from ADMML, then reads
 * the CMSAD rows for the given type into _mitem, derives each item's level and selectable flag,
 * and computes _mmaxheight.
 */
public static class ResumableSub_subParaToAry extends BA.ResumableSub {
public ResumableSub_subParaToAry(erp80.library.erppopuptreeselect parent,String _titel,String _mtype,String _mobjname) {
this.parent = parent;
this._titel = _titel;
this._mtype = _mtype;
this._mobjname = _mobjname;
}
erp80.library.erppopuptreeselect parent;
String _titel;
String _mtype;
String _mobjname;
int limit;
int step;
int _i = 0;
int _j = 0;
int _z = 0;
int _x = 0;
int _w = 0;
int _w1 = 0;
int _s = 0;
String _a = "";
String _mcreatedate = "";
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
com.zenbelio.system.erpsystem _merp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_i = 0;
_j = 0;
_z = 0;
_x = 0;
_w = 0;
_w1 = 0;
_s = 0;
_a = "";
_mcreatedate = "";
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
break;

case 1:
//try
this.state = 76;
this.catchState = 75;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 75;
parent._mtitle = _titel;
parent._mdefavalue = _mobjname;
_run._initialize(ba);
_sb.Initialize();
// Lookup key: "_Last_", the user and "1_" plus the default value. The program id is added as a
// fourth filter only when PopUpShow supplied one.
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(parent._erppublic._landinguserno);
_sb.Append("\t").Append("1"+"_"+parent._mdefavalue);
break;

case 4:
//if
this.state = 9;
if (parent._m_programid.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
//C
this.state = 9;
_sb.Append("\t").Append(parent._m_programid);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ML018,ML019 FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3",_sb.ToString()));
this.state = 77;
return;

case 77:
//C
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 8:
//C
this.state = 9;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ML018,ML019 FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2",_sb.ToString()));
this.state = 78;
return;

case 78:
//C
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 9:
//if
this.state = 12;
// Row 0 of the result is never read; a saved record exists only when the size is above 1, and row
// 1 holds it.
if (_listrs.getSize()>1) { 
this.state = 11;
}
break;

case 11:
//C
this.state = 12;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
// Key "0" is the saved scroll offset and key "1" is compared later with each item's key "0" to
// find the previous choice.
parent._mposition = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0"))))));
_mcreatedate = BA.ObjectToString(_temprs.Get((Object)("1")));
break;

case 12:
//C
this.state = 13;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CMSAD.CreateDate [CreateDate],AD002,AD003,AD004,AD005,AD006,AD007,AD008 FROM CMSAD WHERE AD001=@0 ORDER BY AD008,CMSAD.CreateDate DESC",_sb.ToString()));
this.state = 79;
return;

case 79:
//C
this.state = 13;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// five slots per item: caption, tag, level, selectable flag, last-selected flag
_j = (int) ((_listrs.getSize()-1)*5);
break;

case 13:
//if
this.state = 64;
if (_j>0) { 
this.state = 15;
}else {
this.state = 63;
}
break;

case 15:
//C
this.state = 16;
parent._mitem = new String[_j];
java.util.Arrays.fill(parent._mitem,"");
_x = (int) (0);
_w = (int) (0);
break;

case 16:
//for
this.state = 47;
step = 5;
// The CMSAD row index _x runs from 1 to size-1, one row for each five-slot item.
limit = (int) (_j-1);
_i = (int) (0) ;
this.state = 80;
break;

case 80:
//C
this.state = 47;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 18;
break;

case 81:
//C
this.state = 80;
_i = ((int)(0 + _i + step)) ;
break;

case 18:
//C
this.state = 19;
_x = (int) (_x+1);
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_x)));
_a = BA.ObjectToString(_temprs.Get((Object)("3")));
break;

case 19:
//if
this.state = 24;
if (_a.length()>0) { 
this.state = 21;
}else {
this.state = 23;
}
break;

case 21:
//C
this.state = 24;
// The caption is key "2", followed by ":" and key "3" when key "3" is not empty.
parent._mitem[_i] = BA.ObjectToString(_temprs.Get((Object)("2")))+":"+_a;
break;

case 23:
//C
this.state = 24;
parent._mitem[_i] = BA.ObjectToString(_temprs.Get((Object)("2")));
break;

case 24:
//C
this.state = 25;
_sb.Initialize();
_sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("2"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("4"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("5"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("6"))));
// The tag joins keys 0, 1, 2, 4, 5 and 6 with tabs; key "0" comes first, so ToSelect and SaveADMML
// can cut it off by position.
parent._mitem[(int) (_i+1)] = _sb.ToString();
_a = "";
_a = BA.ObjectToString(_temprs.Get((Object)("7")));
// An item's level is the length of its key "7" text, so longer codes nest deeper.
_w1 = _a.length();
break;

case 25:
//if
this.state = 42;
// The comparison uses the previous level in _w before it is overwritten. For levels 2, 4, 4, 2
// this is true only at the fourth item, which makes the third item selectable.
if (_w1<_w) { 
this.state = 27;
}
break;

case 27:
//C
this.state = 28;
// the previous item is deeper than this one, so it becomes selectable
parent._mitem[(int) (_i-2)] = "1";
break;

case 28:
//if
this.state = 41;
if (parent._mmultiselect) { 
this.state = 30;
}
break;

case 30:
//C
this.state = 31;
// With multiselect, the walk goes back from the item two before the current one while the levels
// still equal the previous level. In the 2, 4, 4, 2 example the second item also becomes
// selectable, and the walk stops when _s reaches 0.
_s = (int) (_i-10);
break;

case 31:
//do while
this.state = 40;
if (_s>0) {
this.state = 33;
}
break;

case 33:
//C
this.state = 34;
break;

case 34:
//if
this.state = 39;
if ((parent._mitem[(int) (_s+2)]).equals(BA.NumberToString(_w))) { 
this.state = 36;
}else {
this.state = 38;
}
break;

case 36:
//C
this.state = 39;
parent._mitem[(int) (_s+3)] = "1";
_s = (int) (_s-5);
break;

case 38:
//C
this.state = 39;
this.state = 40;
break;

case 39:
//C
this.state = 31;
break;

case 40:
//C
this.state = 41;
break;

case 41:
//C
this.state = 42;
break;

case 42:
//C
this.state = 43;
_w = _w1;
parent._mitem[(int) (_i+2)] = BA.NumberToString(_w1);
// Each item starts as not selectable; only a later shallower item or the end of the list can set
// slot 3 to "1".
parent._mitem[(int) (_i+3)] = "0";
break;

case 43:
//if
this.state = 46;
// Marks the item whose key "0" matches the saved ML019 value, so _repaint pre-checks it.
if ((_temprs.Get((Object)("0"))).equals((Object)(_mcreatedate))) { 
this.state = 45;
}
break;

case 45:
//C
this.state = 46;
parent._mitem[(int) (_i+4)] = "1";
break;

case 46:
//C
this.state = 81;
break;

case 47:
//C
this.state = 48;
// the last item is always selectable
parent._mitem[(int) (_i-2)] = "1";
break;

case 48:
//if
this.state = 61;
if (parent._mmultiselect) { 
this.state = 50;
}
break;

case 50:
//C
this.state = 51;
// Same backward walk as inside the loop; _w now holds the last item's level, so only earlier items
// of equal level directly before it are marked.
_s = (int) (_i-10);
break;

case 51:
//do while
this.state = 60;
if (_s>0) {
this.state = 53;
}
break;

case 53:
//C
this.state = 54;
break;

case 54:
//if
this.state = 59;
if ((parent._mitem[(int) (_s+2)]).equals(BA.NumberToString(_w))) { 
this.state = 56;
}else {
this.state = 58;
}
break;

case 56:
//C
this.state = 59;
parent._mitem[(int) (_s+3)] = "1";
_s = (int) (_s-5);
break;

case 58:
//C
this.state = 59;
this.state = 60;
break;

case 59:
//C
this.state = 51;
break;

case 60:
//C
this.state = 61;
break;

case 61:
//C
this.state = 64;
break;

case 63:
//C
this.state = 64;
// With no rows, one empty five-slot item is used and a notice names the missing type; the load
// reports False, so PopUpShow shows no dialog.
parent._mitem = new String[(int) (5)];
java.util.Arrays.fill(parent._mitem,"");
_merp = new com.zenbelio.system.erpsystem();
_merp._initialize(ba,parent,"");
_merp._msgboxasync2(parent._erppublic._strformat(ba,"尚未配置{0}类的编码格式",_mtype),"提示");
if (parent._dialogisinit==parent.__c.False) { 
parent._repaint();};
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 64:
//if
this.state = 69;
if (_titel.length()>0) { 
this.state = 66;
}else {
this.state = 68;
}
break;

case 66:
//C
this.state = 69;
// The base height is 60dip with a title and 10dip without one.
parent._mmaxheight = parent.__c.DipToCurrent((int) (60));
break;

case 68:
//C
this.state = 69;
parent._mmaxheight = parent.__c.DipToCurrent((int) (10));
break;

case 69:
//C
this.state = 70;
_j = (int) (_j/(double)5);
// Each item adds 60dip and the buttons add 75dip. Three items with a title give 60 + 180 + 75 =
// 315dip.
parent._mmaxheight = (int) (parent._mmaxheight+_j*parent.__c.DipToCurrent((int) (60))+parent.__c.DipToCurrent((int) (75)));
_i = parent.__c.PerYToCurrent((float) (90),ba);
break;

case 70:
//if
this.state = 73;
// When this exceeds 90% of the screen height, the height becomes that 90% value minus 120dip.
if (parent._mmaxheight>_i) { 
this.state = 72;
}
break;

case 72:
//C
this.state = 73;
parent._mmaxheight = (int) (_i-parent.__c.DipToCurrent((int) (120)));
break;

case 73:
//C
this.state = 76;
// An embedded control (Show) draws the loaded items here, once the queries have returned.
if (parent._dialogisinit==parent.__c.False) { 
parent._repaint();};
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 75:
//C
this.state = 76;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 76:
//C
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        }
    catch (Exception e) {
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
/**
 * Returns the content height set by the last _repaint, which can exceed the visible scroll area.
 */
public int  _svheight() throws Exception{
return _sv.getPanel().getHeight();
}
public void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _success) throws Exception{
}
public void  _dialog_result(int _result) throws Exception{
}
public void  _complete(boolean _success) throws Exception{
}
/**
 * A single tap on a checked radio selects it directly, because re-checking it fires no
 * CheckedChange. An unchecked radio is only checked here, and its CheckedChange then runs the
 * selection.
 */
public String  _rad_onsingletapup(float _x,float _y,Object _moreinfo) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _v = null;
_v = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_v = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(__c.Sender(ba)));
try {
if (_v.getChecked()) { 
_toselect(_v);
 }else {
_v.setChecked(__c.True);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((String) args[0], args[1], (String) args[2]);
return BA.SubDelegator.SubNotFound;
}
}
