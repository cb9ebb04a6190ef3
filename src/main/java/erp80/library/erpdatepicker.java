/*
 * Builds a month-calendar date picker that can live in a host panel (DesignerCreateView, Show) or
 * in a modal dialog that GetDate opens and waits on. Repaint reads the starting date, or takes
 * today, and builds a header, a hidden year list and a three-panel sliding view. MaryInit fills
 * grids for the previous, selected and next month, and ShowTab turns each grid into rows of day
 * labels. Clicks on day cells, arrows, the year label and the buttons all reach SeleDate_Click,
 * which acts on each view's tag. Every month move rebuilds all three grids and re-centres the view
 * on panel 1. The selected year, month and day live in shared fields; FunGetTime combines them
 * with the typed time when the dialog closes positively, and the callback's <EventName>_Click sub
 * receives each picked date.
 */
package erp80.library;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

public class erpdatepicker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name lookup table shared by every instance; it is filled on the first innerInitialize
     * and reused after that.
     */
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
public Object _callback = null;
public String _eventname = "";
public InputDialog.CustomLayoutDialog _detailsdialog = null;
public LabelWrapper _mshowyear = null;
public LabelWrapper _mshowdate = null;
public ListViewWrapper _mlistview = null;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public String _selname = "";
public int _mmaxw = 0;
public int _mmaxh = 0;
public int _mdayw = 0;
public int _mselectyear = 0;
public int _mselectmonth = 0;
public int _mselectday = 0;
/**
 * _mary[k] is a 50-cell grid for month k (0 previous, 1 selected, 2 next). Cells 1 to 7 hold
 * weekday names, later cells hold day numbers placed by weekday, and all other cells stay empty;
 * cell 0 is never drawn.
 */
public String[][] _mary = null;
/**
 * _marydate[k] holds {year, month} as strings for grid k, used for the panel caption and to build
 * date strings.
 */
public String[][] _marydate = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.PanelWrapper _mpan = null;
public erp80.library.slidingpanels _mtab = null;
/**
 * Index of the sliding panel that shows the selected month; the handlers here set it to 1, the
 * middle of the three panels.
 */
public int _mselecttabindex = 0;
/**
 * Selected date as year-month-day built from unpadded numbers. ShowTab builds cell dates in the
 * same form and compares them to this value to place the highlight.
 */
public String _mselectdate = "";
/**
 * Day label currently drawn as selected, kept so the next pick can reset its colours.
 */
public LabelWrapper _mlastselectobj = null;
public anywheresoftware.b4a.objects.EditTextWrapper _mtime = null;
/**
 * Set to true when GetDate opens its dialog; Repaint adds the OK and CANCEL labels only when it is
 * true.
 */
public boolean _dialogisinit = false;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.pelrador.httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public b4a.example.dateutils _dateutils = null;
public erp80.library.xuiviewsutils _xuiviewsutils = null;
/**
 * Creates the BA context once per instance and loads the sub table once per class. It then runs
 * Class_Globals, through reflection in shell mode or as a raised event otherwise, so every field
 * is reset before Initialize stores the callback.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "erp80.library.erpdatepicker");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", erp80.library.erpdatepicker.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Only records the new size; nothing is laid out again until Repaint runs.
 */
public String  _base_resize(double _width,double _height) throws Exception{
_mwidth = (int) (_width);
_mheight = (int) (_height);
return "";
}
/**
 * Resets every field to its default. The grids are filled with empty strings because ShowTab
 * treats an empty cell as "draw nothing".
 */
public String  _class_globals() throws Exception{
_callback = new Object();
_eventname = "";
_detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_mshowyear = new LabelWrapper();
_mshowdate = new LabelWrapper();
_mlistview = new ListViewWrapper();
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
// Event prefix given to every clickable view, which routes their clicks to SeleDate_Click.
_selname = "SeleDate";
_mmaxw = 0;
_mmaxh = 0;
_mdayw = 0;
_mselectyear = 0;
_mselectmonth = 0;
_mselectday = 0;
_mary = new String[(int) (3)][];
{
int _rows = _mary.length;
for (int _row = 0;_row < _rows;_row++) {
_mary[_row] = new String[(int) (50)];
java.util.Arrays.fill(_mary[_row],"");
}
}
;
_marydate = new String[(int) (3)][];
{
int _rows = _marydate.length;
for (int _row = 0;_row < _rows;_row++) {
_marydate[_row] = new String[(int) (2)];
java.util.Arrays.fill(_marydate[_row],"");
}
}
;
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_mpan = new anywheresoftware.b4a.objects.PanelWrapper();
_mtab = new erp80.library.slidingpanels();
_mselecttabindex = 0;
_mselectdate = "";
_mlastselectobj = new LabelWrapper();
_mtime = new anywheresoftware.b4a.objects.EditTextWrapper();
_dialogisinit = __c.False;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Adopts the designer's base panel as the picker's root and copies its geometry. It then paints
 * around today's date, because Repaint is passed an empty string.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.ActivityWrapper _mact = null;
_mact = new anywheresoftware.b4a.objects.ActivityWrapper();
_mact = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_props.Get((Object)("activity"))));
_background = _base;
_mleft = _background.getLeft();
_mtop = _background.getTop();
_mwidth = _background.getWidth();
_mheight = _background.getHeight();
_repaint("");
return "";
}
/**
 * Builds the result string from the selected date and the text typed in _mTime. With no time text
 * it returns only the date as yyyy-MM-dd; otherwise it returns date and time as yyyy-MM-dd
 * HH:mm:ss.
 */
public String  _fungettime() throws Exception{
short _mhh = 0;
short _mmm = 0;
short _mss = 0;
long _mdatetime = 0L;
String[] _ary = null;
String _s = "";
try {
// Sets the shared DateTime date format that both DateParse and Date below depend on.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_s = _mtime.getText().trim();
if (_s.length()==0) { 
if (true) return __c.DateTime.Date(__c.DateTime.DateParse(BA.NumberToString(_mselectyear)+"-"+BA.NumberToString(_mselectmonth)+"-"+BA.NumberToString(_mselectday)));
 };
// Dots are accepted as separators, so 8.30 is read the same as 8:30.
_s = _s.replace(".",":");
_ary = __c.Regex.Split(":",_s);
// Input with fewer than three parts, such as 8:30, is passed through _redimstring with length 3
// before indexes 1 and 2 are read.
if (_ary.length<3) { 
_ary = _erppublic._redimstring(ba,_ary,(int) (3));
 };
// hours, minutes and seconds are clamped to their valid ranges
_mhh = (short) (int) Double.parseDouble(_erppublic._val(ba,_ary[(int) (0)]));
// For 25:70:10 the hours become 23 and the minutes 59, while the seconds stay 10.
if (_mhh>23) { 
_mhh = (short) (23);}
else if(_mhh<0) { 
_mhh = (short) (0);};
_mmm = (short) (int) Double.parseDouble(_erppublic._val(ba,_ary[(int) (1)]));
if (_mmm>59) { 
_mmm = (short) (59);}
else if(_mmm<0) { 
_mmm = (short) (0);};
_mss = (short) (int) Double.parseDouble(_erppublic._val(ba,_ary[(int) (2)]));
if (_mss>59) { 
_mss = (short) (59);}
else if(_mss<0) { 
_mss = (short) (0);};
__c.DateTime.setTimeFormat("HH:mm:ss");
// Parsing with DateTimeParse and formatting again normalises the output, so 8:5:0 comes back as
// 08:05:00.
_mdatetime /*long*/  = __c.DateTime.DateTimeParse(BA.NumberToString(_mselectyear)+"-"+BA.NumberToString(_mselectmonth)+"-"+BA.NumberToString(_mselectday),BA.NumberToString(_mhh)+":"+BA.NumberToString(_mmm)+":"+BA.NumberToString(_mss));
_s = __c.DateTime.Date(_mdatetime /*long*/ )+" "+__c.DateTime.Time(_mdatetime /*long*/ );
if (true) return _s;
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
_erppublic._logerror2(ba,__c.LastException(ba));
// On any failure this returns the tag that Repaint set: the full date-time string passed in if it
// had a time part, otherwise an empty string.
if (true) return BA.ObjectToString(_mtime.getTag());
 };
return "";
}
/**
 * Initialises the root panel on first access with the BackGround event name, so callers can place
 * it before anything is painted.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
if (_background.IsInitialized()==__c.False) { 
_background.Initialize(ba,"BackGround");};
if (true) return _background;
return null;
}
/**
 * Starts the dialog flow and returns at once with a wrapper the caller can wait on. The value it
 * completes with is the chosen date string, or an empty string on cancel or error.
 */
public Common.ResumableSubWrapper  _getdate(String _mdate) throws Exception{
ResumableSub_GetDate rsub = new ResumableSub_GetDate(this,_mdate);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind GetDate. Each case is one step; returning right after WaitFor pauses it
 * until the dialog event calls resume with that event's arguments in result.
 */
public static class ResumableSub_GetDate extends BA.ResumableSub {
public ResumableSub_GetDate(erp80.library.erpdatepicker parent,String _mdate) {
this.parent = parent;
this._mdate = _mdate;
}
erp80.library.erpdatepicker parent;
String _mdate;
Object _mnewdialog = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdr = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogbackground = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops until a case returns. An exception raised while catchState is 11 jumps to the logging
    // case instead of escaping.
    while (true) {
        try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// Set before Repaint runs, so the OK and CANCEL labels are included.
parent._dialogisinit = parent.__c.True;
_mnewdialog = parent._detailsdialog.ShowAsync("","","","",ba,(android.graphics.Bitmap)(parent.__c.Null),parent.__c.False);
// Dialog content is capped at 500 dip in each direction, and also at 90% of screen width and the
// full screen height. For example, on a 400 dip wide screen the width becomes 360 dip.
parent._mwidth = (int) (parent.__c.Min(parent.__c.DipToCurrent((int) (500)),parent.__c.PerXToCurrent((float) (90),ba)));
parent._mheight = (int) (parent.__c.Min(parent.__c.DipToCurrent((int) (500)),parent.__c.PerYToCurrent((float) (100),ba)));
// The _differencew and _differenceh offsets from _erppublic are added on top of the content size
// when the dialog is sized.
parent._detailsdialog.SetSize((int) ((parent._mwidth+parent._erppublic._differencew)),(int) ((parent._mheight+parent._erppublic._differenceh)));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mnewdialog));
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(parent.__c.Null));
_cdr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Gives the dialog window a transparent background, so only the white rounded panel set after
// dialog_ready shows.
_cdr.Initialize(parent.__c.Colors.Transparent,(int) (parent._erppublic._differencew+parent._erppublic._differenceh+parent.__c.DipToCurrent((int) (8))));
_window.RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cdr.getObject())});
parent.__c.WaitFor("dialog_ready", ba, this, _mnewdialog);
this.state = 13;
return;
case 13:
this.state = 4;
// The ready event supplies the dialog's content panel. Its actual size replaces the estimate above
// before anything is painted.
_dialogbackground = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
;
parent._mwidth = _dialogbackground.getWidth();
parent._mheight = _dialogbackground.getHeight();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(parent.__c.Colors.White,parent.__c.DipToCurrent((int) (8)));
_dialogbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
parent._background.Initialize(ba,"BackGround");
parent._background.setWidth(parent._mwidth);
parent._background.setHeight(parent._mheight);
// Paints with the requested date, then attaches the root panel at the content panel's full size.
parent._repaint(_mdate);
_dialogbackground.AddView((android.view.View)(parent._background.getObject()),(int) (0),(int) (0),parent._background.getWidth(),parent._background.getHeight());
// Pauses again until the dialog closes; result then holds the DialogResponse value that was passed
// to CloseDialog.
parent.__c.WaitFor("dialog_result", ba, this, _mnewdialog);
this.state = 14;
return;
case 14:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 9;
// Only a positive close, triggered by the OK label, returns a date; any other response returns an
// empty string.
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.ReturnFromResumableSub(this,parent._fungettime());return;

case 8:
this.state = 9;
Common.ReturnFromResumableSub(this,"");return;

case 9:
this.state = 12;
;
 if (true) break;

// Error path: logs the exception and completes with an empty string.
case 11:
this.state = 12;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this,"");return;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            // With no catch state set, the exception propagates to whoever called resume.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public boolean  _getvisible() throws Exception{
if (true) return _background.getVisible();
return false;
}
/**
 * Must run before any other member. It sets up the BA context and globals, then stores the object
 * and the prefix used to look up the <EventName>_Click sub.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callbackobj,String _eventnameptr) throws Exception{
innerInitialize(_ba);
_eventname = _eventnameptr;
_callback = _callbackobj;
return "";
}
/**
 * Refills _mary and _marydate for the month before, the month of and the month after the given
 * year and month, working from the first of the given month. Day d of a month goes to cell d+6+w,
 * where w is that month's first weekday from GetDayOfWeek (1 for Sunday to 7 for Saturday). So day
 * 1 of a month that starts on a Wednesday (w = 4) lands in cell 11, the fourth cell of the second
 * row.
 */
public String  _maryinit(int _mnewselectyear,int _mnewselectmonth) throws Exception{
int _i = 0;
String _now = "";
int _monthnow0 = 0;
int _monthfirstweekday0 = 0;
int _monthfirstweekday = 0;
// three month grids: 0 = previous month, 1 = selected month, 2 = next month
_mary = new String[(int) (3)][];
{
int _rows = _mary.length;
for (int _row = 0;_row < _rows;_row++) {
_mary[_row] = new String[(int) (50)];
java.util.Arrays.fill(_mary[_row],"");
}
}
;
try {
{
final int step3 = 1;
final int limit3 = (int) (__c.Round((double) (7)));
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_mary[(int) (0)][_i] = (String) (new String[]{"","日","一","二","三","四","五","六"}[_i]);
_mary[(int) (1)][_i] = (String) (new String[]{"","日","一","二","三","四","五","六"}[_i]);
_mary[(int) (2)][_i] = (String) (new String[]{"","日","一","二","三","四","五","六"}[_i]);
 }
};
// DateParse below reads _now with this shared format.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_now = BA.NumberToString(_mnewselectyear)+"-"+BA.NumberToString(_mnewselectmonth)+"-01";
// One day before the first of the month is the last day of the previous month, so its day number
// is the previous month's length.
_monthnow0 = (int) (__c.DateTime.GetDayOfMonth(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (0),(int) (-1))));
// The first of the previous month gives the weekday offset for grid 0.
_monthfirstweekday0 = (int) (__c.DateTime.GetDayOfWeek(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (-1),(int) (0))));
// Year and month come from that same last day, so a January selection yields December of the year
// before.
_marydate[(int) (0)][(int) (0)] = BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (0),(int) (-1))));
_marydate[(int) (0)][(int) (1)] = BA.NumberToString(__c.DateTime.GetMonth(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (0),(int) (-1))));
{
final int step26 = 1;
final int limit26 = (int) (__c.Round((double) (_monthnow0)));
_i = (int) (1) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_mary[(int) (0)][_i+6+_monthfirstweekday0] = BA.NumberToString(_i);
 }
};
// The first plus one month minus one day is the selected month's last day, so its day number is
// that month's length, 28 to 31.
_monthnow0 = (int) (__c.DateTime.GetDayOfMonth(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (1),(int) (-1))));
_monthfirstweekday = (int) (__c.DateTime.GetDayOfWeek(__c.DateTime.DateParse(_now)));
_marydate[(int) (1)][(int) (0)] = BA.NumberToString(_mnewselectyear);
_marydate[(int) (1)][(int) (1)] = BA.NumberToString(_mnewselectmonth);
{
final int step34 = 1;
final int limit34 = (int) (__c.Round((double) (_monthnow0)));
_i = (int) (1) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
_mary[(int) (1)][_i+6+_monthfirstweekday] = BA.NumberToString(_i);
 }
};
// The same step taken two months ahead gives the next month's length, while its first weekday
// comes from the first plus one month. The largest index written is 31+6+7 = 44, inside the 50
// cells.
_monthnow0 = (int) (__c.DateTime.GetDayOfMonth(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (2),(int) (-1))));
_monthfirstweekday = (int) (__c.DateTime.GetDayOfWeek(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (1),(int) (0))));
_marydate[(int) (2)][(int) (0)] = BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (2),(int) (-1))));
_marydate[(int) (2)][(int) (1)] = BA.NumberToString(__c.DateTime.GetMonth(__c.DateTime.Add(__c.DateTime.DateParse(_now),(int) (0),(int) (2),(int) (-1))));
{
final int step43 = 1;
final int limit43 = (int) (__c.Round((double) (_monthnow0)));
_i = (int) (1) ;
for (;_i <= limit43 ;_i = _i + step43 ) {
_mary[(int) (2)][_i+6+_monthfirstweekday] = BA.NumberToString(_i);
 }
};
} 
       catch (Exception e50) {
			ba.setLastException(e50);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * The clicked row's value is the year itself, from the 1900 to 2100 list. Only a different year
 * rebuilds the three grids, keeping the current month; in every case the list is hidden and the
 * calendar shown again.
 */
public String  _mlistview_itemclick(int _position,Object _value) throws Exception{
try {
if (_mselectyear!=(double)(BA.ObjectToNumber(_value))) { 
_mselectyear = (int) (BA.ObjectToNumber(_value));
_mshowyear.setText(BA.ObjectToCharSequence(_mselectyear));
_maryinit(_mselectyear,_mselectmonth);
_showtab((int) (0),(int) (0),_mdayw,_mmaxw);
_showtab((int) (1),(int) (1),_mdayw,_mmaxw);
_showtab((int) (2),(int) (2),_mdayw,_mmaxw);
 };
_mlistview.setVisible(__c.False);
_mpan.setVisible(__c.True);
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Handles the sliding view's change event. Moving to a higher index than _mSelectTabIndex advances
 * one month and a lower index goes back one, wrapping December to January with a year change and
 * January back to December. The grids are then rebuilt and the view re-centred on panel 1, so both
 * neighbours stay available.
 */
public String  _mtab_change(int _toindex) throws Exception{
// Staying on the current index changes nothing.
if (_toindex==_mselecttabindex) { 
if (true) return "";};
try {
if (_toindex>_mselecttabindex) { 
if (_mselectmonth==12) { 
_mselectyear = (int) (_mselectyear+1);
_mshowyear.setText(BA.ObjectToCharSequence(_mselectyear));
_mselectmonth = (int) (1);
 }else {
_mselectmonth = (int) (_mselectmonth+1);
 };
 }else {
if (_mselectmonth==1) { 
_mselectyear = (int) (_mselectyear-1);
_mshowyear.setText(BA.ObjectToCharSequence(_mselectyear));
_mselectmonth = (int) (12);
 }else {
_mselectmonth = (int) (_mselectmonth-1);
 };
 };
_maryinit(_mselectyear,_mselectmonth);
_showtab((int) (0),(int) (0),_mdayw,_mmaxw);
_showtab((int) (1),(int) (1),_mdayw,_mmaxw);
_showtab((int) (2),(int) (2),_mdayw,_mmaxw);
_mtab._start((int) (1));
_mtab._jumptopanel(1, 0, 0);
} 
       catch (Exception e38) {
			ba.setLastException(e38);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Rebuilds every view inside the root panel for the given date, or for today when
 * _erppublic._isdate rejects it. All sizes are fractions of the root's current width and height,
 * so the root must already have its final size; SetWidth and SetHeight call this method after
 * resizing for that reason.
 */
public String  _repaint(String _mdate) throws Exception{
int _mfirstweekday = 0;
int _m_t = 0;
int _headh = 0;
int _yearleft = 0;
int _yearh = 0;
int _dateh = 0;
int _panh = 0;
int _imgw = 0;
int _btntop = 0;
int _btnw = 0;
int _btnh = 0;
int _pos = 0;
int _i = 0;
LabelWrapper _lblhead = null;
float _dwr = 0f;
ImageViewWrapper _imglastmonth = null;
ImageViewWrapper _imgnextmonth = null;
CanvasWrapper.RectWrapper _rect = null;
LabelWrapper _lbltoday = null;
LabelWrapper _lblcancel = null;
LabelWrapper _lblok = null;
try {
_mfirstweekday = 0;
if (_erppublic._isdate(ba,_mdate)==__c.False) { 
_mselectyear = (int) (__c.DateTime.GetYear(__c.DateTime.getNow()));
_mselectmonth = (int) (__c.DateTime.GetMonth(__c.DateTime.getNow()));
_mselectday = (int) (__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
_mfirstweekday = (int) (__c.DateTime.GetDayOfWeek(__c.DateTime.getNow()));
 }else {
_mselectyear = (int) (__c.DateTime.GetYear(__c.DateTime.DateParse(_mdate)));
_mselectmonth = (int) (__c.DateTime.GetMonth(__c.DateTime.DateParse(_mdate)));
_mselectday = (int) (__c.DateTime.GetDayOfMonth(__c.DateTime.DateParse(_mdate)));
_mfirstweekday = (int) (__c.DateTime.GetDayOfWeek(__c.DateTime.DateParse(_mdate)));
 };
// Stored unpadded to match the strings ShowTab builds from _marydate.
_mselectdate = BA.NumberToString(_mselectyear)+"-"+BA.NumberToString(_mselectmonth)+"-"+BA.NumberToString(_mselectday);
_maryinit(_mselectyear,_mselectmonth);
// Clears the previous views so repeated calls don't stack layouts.
_background.RemoveAllViews();
_background.setColor(__c.Colors.White);
_mmaxw = _background.getWidth();
_mmaxh = _background.getHeight();
// Day cell size is one seventh of the width less 15 dip. For example, 700 px wide at 1 px per dip
// gives 85 px, and ShowTab spreads the leftover width as gaps.
_mdayw = (int) ((_mmaxw/(double)7)-__c.DipToCurrent((int) (15)));
_m_t = __c.DipToCurrent((int) (0));
_lblhead = new LabelWrapper();
_lblhead.Initialize(ba,"");
_lblhead.setText(BA.ObjectToCharSequence(""));
_lblhead.setColor(__c.Colors.RGB((int) (0),(int) (150),(int) (136)));
// Vertical split: the header takes 15% of the height and the calendar area 71%, leaving the rest
// for the button row.
_headh = (int) (_mmaxh*0.15);
_background.AddView((android.view.View)(_lblhead.getObject()),(int) (0),(int) (0),_mmaxw,_headh);
// text sizes scale with the header height
_dwr = (float) (_headh/(double)(__c.DipToCurrent((int) (80))));
_mshowyear.Initialize(ba,_selname);
_mshowyear.setText(BA.ObjectToCharSequence(_mselectyear));
// With an 80 dip header the factor is 1 and the year text size is 20; a 120 dip header gives a
// factor of 1.5 and size 30.
_mshowyear.setTextSize((float) (20*_dwr));
_mshowyear.setGravity(__c.Bit.Or(__c.Gravity.BOTTOM,__c.Gravity.LEFT));
_erppublic._setlabeltintlist(ba,_mshowyear,__c.Colors.DarkGray,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.LightGray,__c.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_mshowyear.setTextColor(__c.Colors.White);
_mshowyear.setColor(__c.Colors.RGB((int) (0),(int) (150),(int) (136)));
// The YEAR tag makes SeleDate_Click toggle between the year list and the calendar.
_mshowyear.setTag((Object)("YEAR"));
_yearleft = (int) (_mmaxw*0.05);
_yearh = (int) (_headh*0.38);
_background.AddView((android.view.View)(_mshowyear.getObject()),_yearleft,_m_t,(int) (_mmaxw-_yearleft),_yearh);
_mshowdate.Initialize(ba,"");
// Indexes the weekday names in cells 1 to 7 of grid 1 by _mfirstweekday, which is the weekday of
// the selected day itself.
_mshowdate.setText(BA.ObjectToCharSequence(BA.NumberToString(_mselectmonth)+"月"+BA.NumberToString(_mselectday)+"日周"+_mary[(int) (1)][_mfirstweekday]));
_mshowdate.setTextSize((float) (30*_dwr));
_mshowdate.setGravity(__c.Bit.Or(__c.Gravity.TOP,__c.Gravity.LEFT));
_mshowdate.setTextColor(__c.Colors.White);
_mshowdate.setColor(__c.Colors.RGB((int) (0),(int) (150),(int) (136)));
_dateh = _headh-_yearh;
_background.AddView((android.view.View)(_mshowdate.getObject()),_yearleft,(int) (_m_t+_yearh),(int) (_mmaxw*0.5),_dateh);
_mtime.Initialize(ba,"");
_mtime.setTextSize((float) (30*_dwr));
_mtime.setGravity(__c.Bit.Or(__c.Gravity.TOP,__c.Gravity.RIGHT));
_mtime.setColor(__c.Colors.RGB((int) (0),(int) (150),(int) (136)));
_mtime.setTextColor(__c.Colors.White);
_background.AddView((android.view.View)(_mtime.getObject()),(int) ((_mmaxw*0.55)),(int) (_m_t+_yearh-__c.DipToCurrent((int) (5))),(int) (_mmaxw*0.4),_dateh);
// A space in the input marks a date-time. The part after it pre-fills the time field, and the
// whole string is kept in the tag as FunGetTime's fallback; a date alone hides the time field.
_pos = _mdate.indexOf(" ");
if (_pos>-1) { 
_mtime.setText(BA.ObjectToCharSequence(_mdate.substring((int) (_pos+1))));
_mtime.setTag((Object)(_mdate));
 }else {
_mtime.setText(BA.ObjectToCharSequence(""));
_mtime.setTag((Object)(""));
_mtime.setVisible(__c.False);
 };
_m_t = (int) (_m_t+_headh);
// The year list holds 1900 to 2100 in order, so a row's index equals its year minus 1900, which
// the YEAR handler uses to scroll to the current year.
_mlistview.Initialize(ba,"mListView");
_mlistview.setColor(__c.Colors.RGB((int) (192),(int) (192),(int) (192)));
{
final int step88 = 1;
final int limit88 = (int) (2100);
_i = (int) (1900) ;
for (;_i <= limit88 ;_i = _i + step88 ) {
_mlistview.AddSingleLine(BA.ObjectToCharSequence(_i));
 }
};
_panh = (int) (_mmaxh*0.71);
_background.AddView((android.view.View)(_mlistview.getObject()),(int) (0),_m_t,_mmaxw,_panh);
_mlistview.setVisible(__c.False);
_mpan.Initialize(ba,"");
// The list and the calendar panel share the same rectangle; the handlers toggle their visibility
// so only one shows at a time.
_background.AddView((android.view.View)(_mpan.getObject()),(int) (0),_m_t,_mmaxw,_panh);
_mpan.setColor(__c.Colors.White);
_mpan.setVisible(__c.True);
// _mTab gets _mPan as its host and the mTab prefix, which matches mTab_Change in this class.
_mtab._initialize(ba,"mTab",(int) (300),_mpan,this,__c.False);
_mtab._modefullscreen((int) (3),__c.True);
_imglastmonth = new ImageViewWrapper();
_imglastmonth.Initialize(ba,_selname);
_imglastmonth.setBitmap((android.graphics.Bitmap)(_erppublic._getbmpfromxml(ba,"ic_arrow_back_left").getObject()));
_imglastmonth.setGravity(__c.Gravity.FILL);
_erppublic._setimgtintlist(ba,_imglastmonth,(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_imglastmonth.getBitmap()))));
_imglastmonth.setTag((Object)("LEFT"));
// The arrows are squares 9% of the height, the same as ShowTab's caption row height, placed in the
// top corners of the calendar panel.
_imgw = (int) (_mmaxh*0.09);
_mpan.AddView((android.view.View)(_imglastmonth.getObject()),(int) (0),(int) (0),_imgw,_imgw);
_imgnextmonth = new ImageViewWrapper();
_imgnextmonth.Initialize(ba,_selname);
_imgnextmonth.setBitmap((android.graphics.Bitmap)(_erppublic._getbmpfromxml(ba,"ic_arrow_back_right").getObject()));
_imgnextmonth.setGravity(__c.Gravity.FILL);
_erppublic._setimgtintlist(ba,_imgnextmonth,(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_imgnextmonth.getBitmap()))));
_imgnextmonth.setTag((Object)("RIGHT"));
_mpan.AddView((android.view.View)(_imgnextmonth.getObject()),(int) (_mmaxw-_imgw),(int) (0),_imgw,_imgw);
{
final int step136 = 1;
// Each sliding panel is sized to fill the whole calendar area.
final int limit136 = (int) (_mtab._panels.length-1);
_i = (int) (0) ;
for (;_i <= limit136 ;_i = _i + step136 ) {
_mtab._panels[_i].SetLayout((int) (0),(int) (0),_mmaxw,_panh);
 }
};
// Panel 1 holds the selected month and panels 0 and 2 its neighbours, matching grid indexes 0 to
// 2.
_mselecttabindex = (int) (1);
_mtab._start((int) (1));
_showtab((int) (0),(int) (0),_mdayw,(int) (_mmaxw+__c.DipToCurrent((int) (30))));
_showtab((int) (1),(int) (1),_mdayw,(int) (_mmaxw+__c.DipToCurrent((int) (30))));
_showtab((int) (2),(int) (2),_mdayw,(int) (_mmaxw+__c.DipToCurrent((int) (30))));
_rect = new CanvasWrapper.RectWrapper();
_btnh = (int) (_mmaxh*0.1);
_btnw = (int) (_mmaxw*0.2);
// The buttons sit below the calendar area, pushed down by half of the 5% side margin.
_btntop = (int) ((_m_t+_panh)+_yearleft/(double)2);
_lbltoday = new LabelWrapper();
_lbltoday.Initialize(ba,_selname);
_lbltoday.setText(BA.ObjectToCharSequence("今天"));
_lbltoday.setTextSize((float) (18*_dwr));
_lbltoday.setGravity(__c.Gravity.CENTER);
_erppublic._setlabeltintlist(ba,_lbltoday,__c.Colors.DarkGray,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.LightGray,__c.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lbltoday.setTextColor(__c.Colors.RGB((int) (0),(int) (150),(int) (136)));
_lbltoday.setTag((Object)("TODAY"));
_background.AddView((android.view.View)(_lbltoday.getObject()),_yearleft,_btntop,_btnw,_btnh);
_rect.Initialize((int) (0),(int) (0),_btnw,_btnh);
// cancel and OK are only shown when the picker runs inside the dialog
if (_dialogisinit==__c.True) { 
_lblcancel = new LabelWrapper();
_lblcancel.Initialize(ba,_selname);
_lblcancel.setText(BA.ObjectToCharSequence("取消"));
_lblcancel.setTextSize((float) (18*_dwr));
_lblcancel.setGravity(__c.Gravity.CENTER);
_erppublic._setlabeltintlist(ba,_lblcancel,__c.Colors.DarkGray,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.LightGray,__c.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblcancel.setTextColor(__c.Colors.RGB((int) (0),(int) (150),(int) (136)));
_lblcancel.setTag((Object)("CANCEL"));
// Right-aligned: OK takes the last slot before the right margin, and CANCEL the slot before it,
// separated from OK by one margin width.
_background.AddView((android.view.View)(_lblcancel.getObject()),(int) (_mmaxw-_btnw-_btnw-_yearleft-_yearleft),_btntop,_btnw,_btnh);
_lblok = new LabelWrapper();
_lblok.Initialize(ba,_selname);
_lblok.setText(BA.ObjectToCharSequence("确定"));
_lblok.setTextSize((float) (18*_dwr));
_lblok.setGravity(__c.Gravity.CENTER);
_erppublic._setlabeltintlist(ba,_lblok,__c.Colors.DarkGray,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.LightGray,__c.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblok.setTextColor(__c.Colors.RGB((int) (0),(int) (150),(int) (136)));
_lblok.setTag((Object)("OK"));
_background.AddView((android.view.View)(_lblok.getObject()),(int) (_mmaxw-_btnw-_yearleft),_btntop,_btnw,_btnh);
 };
} 
       catch (Exception e126) {
			ba.setLastException(e126);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Single click handler for every view created with the SeleDate event name. The sender's tag
 * decides the action, and any tag not listed below falls through to default, as does a day cell's
 * number.
 */
public String  _seledate_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgb = null;
String _tag = "";
try {
// Labels and image views are unwrapped separately because both carry tags; any other sender is
// ignored.
if (__c.Sender(ba) instanceof TextView) {
_b = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(__c.Sender(ba)));
_tag = BA.ObjectToString(_b.getTag());
 }else if(__c.Sender(ba) instanceof ImageView) { 
_imgb = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(__c.Sender(ba)));
_tag = BA.ObjectToString(_imgb.getTag());
 }else {
if (true) return "";
 };
switch (BA.switchObjectToInt(_tag,"OK","CANCEL","YEAR","LEFT","RIGHT","TODAY")) {
case 0: {
// Closing the dialog with POSITIVE or CANCEL resumes GetDate where it waits on dialog_result.
_detailsdialog.CloseDialog(ba,__c.DialogResponse.POSITIVE);
 break; }
case 1: {
_detailsdialog.CloseDialog(ba,__c.DialogResponse.CANCEL);
 break; }
case 2: {
// When the list is opened it is first scrolled to the row for the current year.
if (_mlistview.getVisible()==__c.True) { 
_mlistview.setVisible(__c.False);
_mpan.setVisible(__c.True);
 }else {
_mpan.setVisible(__c.False);
_mlistview.SetSelection((int) (_mselectyear-1900));
_mlistview.setVisible(__c.True);
 };
 break; }
// Goes back one month with the year wrap, rebuilds the grids, then starts the sliding view on
// panel 2 and jumps to panel 1.
case 3: {
if (_mselectmonth==1) { 
_mselectyear = (int) (_mselectyear-1);
_mshowyear.setText(BA.ObjectToCharSequence(_mselectyear));
_mselectmonth = (int) (12);
 }else {
_mselectmonth = (int) (_mselectmonth-1);
 };
_maryinit(_mselectyear,_mselectmonth);
_showtab((int) (0),(int) (0),_mdayw,_mmaxw);
_showtab((int) (1),(int) (1),_mdayw,_mmaxw);
_showtab((int) (2),(int) (2),_mdayw,_mmaxw);
_mtab._start((int) (2));
_mselecttabindex = (int) (1);
_mtab._jumptopanel(1, 10, 1);
 break; }
// Advances one month with the year wrap, rebuilds, then starts the sliding view on panel 0 and
// jumps to panel 1.
case 4: {
if (_mselectmonth==12) { 
_mselectyear = (int) (_mselectyear+1);
_mshowyear.setText(BA.ObjectToCharSequence(_mselectyear));
_mselectmonth = (int) (1);
 }else {
_mselectmonth = (int) (_mselectmonth+1);
 };
_maryinit(_mselectyear,_mselectmonth);
_showtab((int) (0),(int) (0),_mdayw,_mmaxw);
_showtab((int) (1),(int) (1),_mdayw,_mmaxw);
_showtab((int) (2),(int) (2),_mdayw,_mmaxw);
_mtab._start((int) (0));
_mselecttabindex = (int) (1);
_mtab._jumptopanel(1, 10, 1);
 break; }
// Resets the selection to today and notifies the callback before rebuilding. It then re-centres,
// so ShowTab draws the marker on today's cell.
case 5: {
if (_mlistview.getVisible()==__c.True) { 
_mlistview.setVisible(__c.False);
_mpan.setVisible(__c.True);
 };
_mselectyear = (int) (__c.DateTime.GetYear(__c.DateTime.getNow()));
_mselectmonth = (int) (__c.DateTime.GetMonth(__c.DateTime.getNow()));
_mselectday = (int) (__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
_mshowyear.setText(BA.ObjectToCharSequence(_mselectyear));
_mselectdate = BA.NumberToString(_mselectyear)+"-"+BA.NumberToString(_mselectmonth)+"-"+BA.NumberToString(_mselectday);
// The callback is called only if it has a <EventName>_Click sub that takes one argument.
if (B4XViewWrapper.XUI.SubExists(ba,_callback,_eventname+"_Click",(int) (1))) {
__c.CallSubNew2(ba,_callback,_eventname+"_Click",_mselectdate);};
_maryinit(_mselectyear,_mselectmonth);
_showtab((int) (0),(int) (0),_mdayw,_mmaxw);
_showtab((int) (1),(int) (1),_mdayw,_mmaxw);
_showtab((int) (2),(int) (2),_mdayw,_mmaxw);
_mtab._start((int) (1));
_mselecttabindex = (int) (1);
_mtab._jumptopanel(1, 10, 1);
_mshowdate.setText(BA.ObjectToCharSequence(BA.NumberToString(_mselectmonth)+"月"+BA.NumberToString(_mselectday)+"日周"+_mary[_mselecttabindex][__c.DateTime.GetDayOfWeek(__c.DateTime.getNow())]));
 break; }
default: {
// Here _b is the clicked day label and _tag its day number.
_mshowdate.setText(BA.ObjectToCharSequence(_toshowdate(_b,_tag)));
 break; }
}
;
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Resizing repaints, because every inner size is derived from the root.
 */
public String  _setheight(int _x) throws Exception{
_mheight = _x;
_background.setHeight(_x);
_repaint("");
return "";
}
/**
 * Moving needs no repaint, because the inner layout is relative to the root.
 */
public String  _setleft(int _x) throws Exception{
_mleft = _x;
_background.setLeft(_x);
return "";
}
public String  _settop(int _x) throws Exception{
_mtop = _x;
_background.setTop(_x);
return "";
}
public String  _setvisible(boolean _b) throws Exception{
_background.setVisible(_b);
return "";
}
public String  _setwidth(int _x) throws Exception{
_mwidth = _x;
_background.setWidth(_x);
_repaint("");
return "";
}
/**
 * When no width has been recorded yet, reads the geometry from the root panel first, then repaints
 * around today.
 */
public String  _show() throws Exception{
if (_mwidth==0) { 
_mleft = _background.getLeft();
_mtop = _background.getTop();
_mwidth = _background.getWidth();
_mheight = _background.getHeight();
 };
_repaint("");
return "";
}
/**
 * Redraws sliding panel _nounth from grid _arynumber: a year-and-month caption, then seven rows of
 * seven cells below it. Row height is the calendar area (71% of height) less the caption, divided
 * by 7. After seven cells of _mdayw, the remaining width is split into 8 equal gaps; for example,
 * 700 px with 85 px cells leaves 105 px, giving gaps of 13 px.
 */
public String  _showtab(int _arynumber,int _nounth,int _dayw,int _maxw) throws Exception{
int _m_t = 0;
LabelWrapper _lblrow = null;
float _dwr = 0f;
String _yearmonth = "";
int _rowh = 0;
int _gap = 0;
int _c = 0;
int _i = 0;
int _a = 0;
String _day = "";
LabelWrapper _b = null;
CanvasWrapper _cvs = null;
ColorDrawable _bdr = null;
CanvasWrapper.RectWrapper _r1 = null;
try {
_mtab._panels[_nounth].RemoveAllViews();
_m_t = (int) (_mmaxh*0.09);
_dwr = (float) (_m_t/(double)(__c.DipToCurrent((int) (50))));
_lblrow = new LabelWrapper();
_lblrow.Initialize(ba,"");
_lblrow.setText(BA.ObjectToCharSequence(_marydate[_arynumber][(int) (0)]+"年"+_marydate[_arynumber][(int) (1)]+"月"));
_lblrow.setTextSize((float) (25*_dwr));
_lblrow.setGravity(__c.Gravity.CENTER);
_lblrow.setTextColor(__c.Colors.Black);
_lblrow.setColor(__c.Colors.White);
// The caption is inset by its own height on each side, leaving the corners free for the arrow
// images.
_mtab._panels[_nounth].AddView((android.view.View)(_lblrow.getObject()),_m_t,(int) (0),(int) (_mmaxw-(_m_t*2)),_m_t);
_yearmonth = _marydate[_arynumber][(int) (0)]+"-"+_marydate[_arynumber][(int) (1)]+"-";
_rowh = (int) (((_mmaxh*0.71)-_m_t)/(double)7);
_gap = (int) ((_mmaxw-(_mdayw*7))/(double)8);
// seven rows of seven cells: the weekday names followed by the days of the month
for (_i = 1;_i <= 49;_i = _i + 7) {
_c = _gap;
for (_a = 0;_a <= 6;_a++) {
_day = _mary[_arynumber][_i+_a];
if (_day.length()>0) { 
_b = new LabelWrapper();
// Numbers get the SeleDate event and black text so they can be clicked; weekday names get no event
// and grey text.
if (__c.IsNumber(_day)) { 
_b.Initialize(ba,_selname);
_b.setTextColor(__c.Colors.RGB((int) (0),(int) (0),(int) (0)));
 }else {
_b.Initialize(ba,"");
_b.setTextColor(__c.Colors.RGB((int) (128),(int) (128),(int) (128)));
 };
_b.setText(BA.ObjectToCharSequence(_day));
_b.setTextSize((float) (20*_dwr));
_b.setGravity(__c.Gravity.CENTER);
_erppublic._setlabeltintlist(ba,_b,__c.Colors.DarkGray,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.Transparent,__c.Colors.LightGray,__c.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_b.setTag((Object)(_day));
_mtab._panels[_nounth].AddView((android.view.View)(_b.getObject()),_c,_m_t,_mdayw,_mdayw);
// A cell whose date string equals _mSelectDate gets the teal marker and becomes the last selected
// cell.
if ((_yearmonth+_day).equals(_mselectdate)) {
_cvs = new CanvasWrapper();
_bdr = new ColorDrawable();
_r1 = new CanvasWrapper.RectWrapper();
// A corner radius equal to the cell size rounds the marker.
_bdr.Initialize(__c.Colors.RGB((int) (0),(int) (150),(int) (136)),_mdayw);
_r1.Initialize((int) (0),(int) (0),_mdayw,_mdayw);
_cvs.Initialize((android.view.View)(_b.getObject()));
_cvs.DrawDrawable((android.graphics.drawable.Drawable)(_bdr.getObject()),(android.graphics.Rect)(_r1.getObject()));
_b.setTextColor(__c.Colors.White);
_mlastselectobj = _b;
 };
 };
_c = (int) (_c+_mdayw+_gap);
 }
_m_t = (int) (_m_t+_rowh);
 }
 } 
       catch (Exception e85) {
			ba.setLastException(e85);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
/**
 * Makes the clicked day the selection and returns the header text for it. The year comes from the
 * year label's text, the month from the grid at _mSelectTabIndex, and the day from the cell's tag.
 */
public String  _toshowdate(anywheresoftware.b4a.objects.LabelWrapper _b,String _nounth0) throws Exception{
String _str = "";
CanvasWrapper _cvs = null;
CanvasWrapper.RectWrapper _r1 = null;
ColorDrawable _bdr = null;
try {
_mselectyear = (int) (Double.parseDouble(_mshowyear.getText()));
_mselectmonth = (int) (Double.parseDouble(_marydate[_mselecttabindex][(int) (1)]));
_mselectday = (int) (Double.parseDouble(_nounth0));
_mselectdate = BA.NumberToString(_mselectyear)+"-"+BA.NumberToString(_mselectmonth)+"-"+BA.NumberToString(_mselectday);
// Resets the previously highlighted cell to white and black before marking the new one.
if (_mlastselectobj.IsInitialized()==__c.True) { 
_mlastselectobj.setColor(__c.Colors.White);
_mlastselectobj.setTextColor(__c.Colors.Black);
 };
_b.BringToFront();
_cvs = new CanvasWrapper();
_r1 = new CanvasWrapper.RectWrapper();
_r1.Initialize((int) (0),(int) (0),_mdayw,_mdayw);
_bdr = new ColorDrawable();
_bdr.Initialize(__c.Colors.RGB((int) (0),(int) (150),(int) (136)),_mdayw);
_cvs.Initialize((android.view.View)(_b.getObject()));
_cvs.DrawDrawable((android.graphics.drawable.Drawable)(_bdr.getObject()),(android.graphics.Rect)(_r1.getObject()));
_b.setTextColor(__c.Colors.White);
_mlastselectobj = _b;
_str = "";
String[] _weekname = null;
_weekname = new String[]{"","日","一","二","三","四","五","六"};
String _selectdate = "";
// Built from the label and grid strings, so it has the same unpadded form as _mSelectDate.
_selectdate = _mshowyear.getText()+"-"+_marydate[_mselecttabindex][(int) (1)]+"-"+_nounth0;
if (B4XViewWrapper.XUI.SubExists(ba,_callback,_eventname+"_Click",(int) (1))) {
__c.CallSubNew2(ba,_callback,_eventname+"_Click",_selectdate);};
// The picked date's weekday, from 1 to 7, indexes the names, with the empty entry at 0 padding the
// array.
_str = _marydate[_mselecttabindex][(int) (1)]+"月"+_nounth0+"日周"+_weekname[__c.DateTime.GetDayOfWeek(__c.DateTime.DateParse(_selectdate))];
if (true) return _str;
 } 
       catch (Exception e49) {
			ba.setLastException(e49);
_erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}

/**
 * Dynamic dispatch for this class: stores the sender for Sender, runs Show for SHOW, and reports
 * SubNotFound for every other name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
public void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _v) throws Exception{}
public void  _dialog_result(int _res) throws Exception{}
}
