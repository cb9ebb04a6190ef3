/*
 * Builds a toolbar view on a base panel: a caption label or a search field sits in the middle,
 * with fixed-width icon buttons stacked from the left and right edges. _initialize stores the
 * callback and event name, _designercreateview or _getbase supplies the base panel, and _add
 * registers each button in _mobject under its key. Button touches and search-field gestures share
 * one pending-press state (_mlastdownkey, _mlastdownpanel, _mlastdowntime) with the 100 ms
 * _timer_down. Together they raise the callback's <event>_Click(key, longPress) and
 * <event>_SearchChanged(old, new) subs. Setters call _repaint lazily while _mwidth is still 0, so
 * the base must be set before captions or buttons are added.
 */
package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

public class erptoolbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Sub lookup table, static so it is filled on the first instance and reused by every later
	 * one.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public Object _tag = null;
	public Object _tag2 = null;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public boolean _menabled = false;
	public int _buttonwidth = 0;
	/**
	 * 0 shows the caption label _ptitel; any other value shows the search field _pedit with its
	 * icon _pfindimg.
	 */
	public int _mstyle = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _ptitel = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _pedit = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _pfindimg = null;
	public long _lastreachendevent = 0L;
	public anywheresoftware.b4a.objects.PanelWrapper _mlastdownpanel = null;
	/**
	 * Key of the pressed control, left empty until the first timer tick, or set to "Search" at
	 * once for the search field.
	 */
	public String _mlastdownkey = "";
	public long _mlastdowntime = 0L;
	public anywheresoftware.b4a.objects.Timer _timer_down = null;
	/**
	 * Button counts per side; each side takes _buttonwidth times its count, and the caption or
	 * search field fills the width between.
	 */
	public int _leftcount = 0;
	public int _rightcount = 0;
	/**
	 * Maps each button key to its panel; the panel's tag repeats the key behind a one-character
	 * side prefix.
	 */
	public anywheresoftware.b4a.objects.collections.Map _mobject = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public com.pelrador.httputils2service _httputils2service = null;
	public com.zenbelio.lib.erppublic _erppublic = null;
	public b4a.example.dateutils _dateutils = null;
	public erp80.library.xuiviewsutils _xuiviewsutils = null;
private void innerInitialize(BA _ba) throws Exception{
// The BA context is built only once per instance; repeated calls keep the existing one.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "erp80.library.erptoolbar");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
 };
 };
// In shell mode the globals are set by a direct reflective call and the class_globals event is not
// raised.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", erp80.library.erptoolbar.class).invoke(this, new Object[] {null});
return;
 };
ba.raiseEvent2(null, true, "class_globals", false);
}
	public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
// The callback and event name are used to build every raised sub name, for example "tb1" plus
// "_Click" gives "tb1_Click".
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
// Assigned here and not read elsewhere in this class.
_defaultcolorconstant = (int) (0xfff0f8ff);
_tag = new Object();
_tag2 = new Object();
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_menabled = false;
// Button slot width in pixels for the current screen density; all left/right offsets are multiples
// of it.
_buttonwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55));
_mstyle = (int) (0);
_ptitel = new anywheresoftware.b4a.objects.LabelWrapper();
_pedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_pfindimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lastreachendevent = (long) (0);
_mlastdownpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mlastdownkey = "";
_mlastdowntime = 0L;
_timer_down = new anywheresoftware.b4a.objects.Timer();
_leftcount = (int) (0);
_rightcount = (int) (0);
_mobject = new anywheresoftware.b4a.objects.collections.Map();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
// Keeps the tag set in the designer in _tag before the base tag is replaced with this toolbar, so
// the panel resolves back to its owner.
_tag = _mbase.getTag();
_mbase.setTag((Object)(this));
_repaint();
return "";
}
public int  _getwidth() throws Exception{
// Reads the live base width and refreshes the cached value, unlike _gettop, which returns only the
// cached _mtop.
_mwidth = _mbase.getWidth();
return _mwidth;
}
public int  _getheight() throws Exception{
try {
_mheight = _mbase.getHeight();
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return _mheight;
}
public int  _gettop() throws Exception{
return _mtop;
}
public String  _enabled(String _key,boolean _b) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _color = 0;
try {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_color = 0;
// Enabled buttons get a black caption and disabled ones a light gray caption.
if (_b) { 
_color = __c.Colors.Black;
 }else {
_color = __c.Colors.LightGray;
 };
// An unknown key makes Get return null, so the wrapper stays uninitialized and the method does
// nothing.
_p=(anywheresoftware.b4a.objects.PanelWrapper)(_p.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mobject.Get((Object)(_key)))));
if (_p.IsInitialized()) { 
// Child 0 is the caption label, because _add adds the label before the icon.
_l=(anywheresoftware.b4a.objects.LabelWrapper)(_l.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
if (_l.IsInitialized()) { 
_l.setTextColor(_color);
 };
_p.setEnabled(_b);
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _item(String _key) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
try {
// On an unknown key the returned wrapper is uninitialized; a failure here is recorded but not
// logged.
_p=(anywheresoftware.b4a.objects.PanelWrapper)(_p.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mobject.Get((Object)(_key)))));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); };
return _p;
}
/**
 * Builds or relays out the base contents from the current base bounds. It initializes _mobject
 * only on first use, so keys registered by _add are kept across later calls.
 * _setwidth and _setheight call it too.
 */
public String  _repaint() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _colewdit = null;
GestureDetectorForB4A _ged = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvsbase = null;
try {
// Initializing only when empty keeps the buttons already added by _add.
if (_mobject.IsInitialized()==__c.False) { 
_mobject.Initialize();
 };
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
// Every repaint turns the enabled flag back on, whatever _settitelenabled stored.
_menabled = __c.True;
if (_mstyle==0) { 
// The caption label is created and added to the base once; later repaints only move and resize it,
// 2 dip inside each edge.
if (_ptitel.IsInitialized()==__c.False) { 
_ptitel.Initialize(ba,"");
_ptitel.setTextColor(__c.Colors.Black);
_ptitel.setGravity(__c.Gravity.CENTER_VERTICAL);
_ptitel.setTypeface(__c.Typeface.DEFAULT);
_mbase.AddView((android.view.View)(_ptitel.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (_mwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (4))));
 }else {
_ptitel.SetLayout(__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (_mwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (4))));
 };
 }else {
if (_pedit.IsInitialized()) { 
_pedit.SetLayout(__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (_mwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (4))));
 }else {
// The event prefix "mEdit" routes text changes to _medit_textchanged.
_pedit.Initialize(ba,"mEdit");
_pedit.setTextColor(__c.Colors.Black);
// The field and its icon start hidden; _refreshstyle shows them and places them between the
// buttons.
_pedit.setVisible(__c.False);
_pedit.setTextSize((float) (15));
_pedit.setSingleLine(__c.True);
// left padding leaves room for the search icon
_pedit.setPadding(new int[]{__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_pedit.setGravity(__c.Gravity.CENTER_VERTICAL);
_pedit.setTypeface(__c.Typeface.DEFAULT);
_colewdit = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colewdit.Initialize(__c.Colors.RGB((int) (240),(int) (240),(int) (240)),__c.DipToCurrent((int) (5)));
_pedit.setBackground((android.graphics.drawable.Drawable)(_colewdit.getObject()));
_mbase.AddView((android.view.View)(_pedit.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (_mwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (4))));
_pfindimg.Initialize(ba,"");
_pfindimg.setVisible(__c.False);
_pfindimg.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"erp_toolbar_search").getObject()));
_mbase.AddView((android.view.View)(_pfindimg.getObject()),__c.DipToCurrent((int) (10)),(int) ((_mheight-__c.DipToCurrent((int) (25)))/(double)2),__c.DipToCurrent((int) (25)),__c.DipToCurrent((int) (25)));
_ged = new GestureDetectorForB4A();
_pfindimg.setGravity(__c.Gravity.FILL);
// Gesture callbacks from the field go to _medit_ondown and _medit_onsingletapup through the same
// "mEdit" prefix.
_ged.SetOnGestureListener(ba,(android.view.View)(_pedit.getObject()),"mEdit");
 };
 };
// thin separator line along the bottom edge
_cvsbase = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvsbase.Initialize((android.view.View)(_mbase.getObject()));
// The line is drawn at y = height - 1, the last pixel row, so it stays inside the base.
_cvsbase.DrawLine((float) (0),(float) (_mheight-1),(float) (_mwidth),(float) (_mheight-1),__c.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
// Ticks every 100 ms once enabled; press handlers enable it and _timer_down_tick measures the hold
// time.
_timer_down.Initialize(ba,"timer_down",(long) (100));
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _resize(int _width) throws Exception{
int _difwidth = 0;
int _leftwidth = 0;
int _rightwidth = 0;
anywheresoftware.b4a.BA.IterableList _k = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
try {
// Positive when the toolbar grows; for example a change from 300 to 360 gives 60, which right-side
// buttons are shifted by below.
_difwidth = (int) (_width-_mwidth);
_mwidth = _width;
// Left, top and height keep their cached values; only the width changes.
_mbase.SetLayout(_mleft,_mtop,_mwidth,_mheight);
// For example, 2 left and 1 right button at width 55 give 110 and 55, so at width 360 the caption
// is 360 - 110 - 55 = 195 wide.
_leftwidth = (int) (_buttonwidth*_leftcount);
_rightwidth = (int) (_buttonwidth*_rightcount);
if (_mstyle==0) { 
_ptitel.SetLayout(_leftwidth,(int) (0),(int) (_mwidth-_leftwidth-_rightwidth),_mheight);
 }else {
// The field gets a 2 dip margin on the sides and 4 dip on top and bottom inside the gap between
// the button groups.
_pedit.SetLayout((int) (_leftwidth+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (4)),(int) (_mwidth-_leftwidth-_rightwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (8))));
// The search icon follows the left edge of the field, 10 dip in.
_pfindimg.setLeft((int) (_leftwidth+__c.DipToCurrent((int) (10))));
 };
_k = _mobject.Keys();
{
final int step19 = 1;
final int limit19 = (int) (_k.getSize()-1);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(_p.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mobject.Get(_k.Get(_i)))));
// right-aligned buttons (tag prefix "1") move with the right edge
if (BA.ObjectToString(_p.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
// Left-side buttons keep their position, since they are measured from the left edge.
_p.setLeft((int) (_p.getLeft()+_difwidth));
 };
 }
};
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _setwidth(int _value) throws Exception{
try {
// The cached width is updated first so that _repaint lays out with the new value.
_mwidth = _value;
_mbase.setWidth(_value);
_repaint();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _setheight(int _value) throws Exception{
try {
_mheight = _value;
_mbase.setHeight(_value);
// Repainting moves and resizes the caption or search field to the new height.
_repaint();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _settop(int _value) throws Exception{
try {
_mtop = _value;
// Only the base moves; children keep their positions relative to it.
_mbase.setTop(_value);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _getcaption(String _key) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
try {
_p=(anywheresoftware.b4a.objects.PanelWrapper)(_p.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mobject.Get((Object)(_key)))));
_l=(anywheresoftware.b4a.objects.LabelWrapper)(_l.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
// An unknown key or a panel without a label child throws, is recorded, and the method returns ""
// without logging.
return _l.getText();
 } 
       catch (Exception e6) {
			ba.setLastException(e6); };
return "";
}
public String  _setcaption(String _key,String _caption) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
try {
_p=(anywheresoftware.b4a.objects.PanelWrapper)(_p.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mobject.Get((Object)(_key)))));
_l=(anywheresoftware.b4a.objects.LabelWrapper)(_l.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
_l.setText(BA.ObjectToCharSequence(_caption));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
try {
// Creates the base only when no designer panel was supplied; it is white and tagged with this
// toolbar, as _designercreateview does.
if (_mbase.IsInitialized()==__c.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_xui.Color_White);
_mbase.setTag((Object)(this));
 };
return _mbase;
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,__c.LastException(ba));
 };
// Reached only if the base could not be created or returned.
return null;
}
public String  _setimage(String _key,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cvs) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _i = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_i = new anywheresoftware.b4a.objects.ImageViewWrapper();
try {
_p=(anywheresoftware.b4a.objects.PanelWrapper)(_p.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mobject.Get((Object)(_key)))));
// Child 1 is the icon image view that _add places after the caption label.
_i=(anywheresoftware.b4a.objects.ImageViewWrapper)(_i.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (1)).getObject())));
_i.setBitmap(_cvs.getObject());
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _refreshstyle() throws Exception{
int _leftwidth = 0;
int _rightwidth = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colewdit = null;
try {
if (_mstyle==0) { 
// Style 0 hides the search field if it exists and shows the caption label, creating it if needed.
if (_pedit.IsInitialized() && _pedit.getVisible()) { 
_pedit.setVisible(__c.False);
 };
if (_ptitel.IsInitialized()==__c.False) { 
_ptitel.Initialize(ba,"");
_ptitel.setTextColor(__c.Colors.Black);
_ptitel.setGravity(__c.Gravity.CENTER_VERTICAL);
_mbase.AddView((android.view.View)(_ptitel.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (_mwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (4))));
 };
// The label is placed between the button groups only when switching from hidden to visible, so a
// visible label keeps its layout.
if (_ptitel.getVisible()==__c.False) { 
_leftwidth = (int) (_buttonwidth*_leftcount);
_rightwidth = (int) (_buttonwidth*_rightcount);
_ptitel.SetLayout(_leftwidth,(int) (0),(int) (_mwidth-_leftwidth-_rightwidth),_mheight);
_ptitel.setVisible(__c.True);
 };
 }else {
// Any other style hides the caption label and shows the search field with its icon.
if (_ptitel.IsInitialized() && _ptitel.getVisible()) { 
_ptitel.setVisible(__c.False);
 };
if (_pedit.IsInitialized()==__c.False) { 
_pedit.Initialize(ba,"mEdit");
_pedit.setTextColor(__c.Colors.Black);
_pedit.setTextSize((float) (15));
_pedit.setSingleLine(__c.True);
_pedit.setPadding(new int[]{__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_pedit.setGravity(__c.Gravity.CENTER_VERTICAL);
_colewdit = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colewdit.Initialize(__c.Colors.RGB((int) (240),(int) (240),(int) (240)),__c.DipToCurrent((int) (5)));
_pedit.setBackground((android.graphics.drawable.Drawable)(_colewdit.getObject()));
// Created hidden so the block below runs, lays the field out between the buttons and shows it.
_pedit.setVisible(__c.False);
_mbase.AddView((android.view.View)(_pedit.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (_mwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (4))));
_pfindimg.Initialize(ba,"");
_pfindimg.setVisible(__c.False);
_pfindimg.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"find1").getObject()));
_mbase.AddView((android.view.View)(_pfindimg.getObject()),__c.DipToCurrent((int) (10)),(int) ((_mheight-__c.DipToCurrent((int) (25)))/(double)2),__c.DipToCurrent((int) (25)),__c.DipToCurrent((int) (25)));
_pfindimg.setGravity(__c.Gravity.FILL);
// Gesture callbacks from the field go to the same _medit_ondown and _medit_onsingletapup handlers.
new GestureDetectorForB4A().SetOnGestureListener(ba,(android.view.View)(_pedit.getObject()),"mEdit");
 };
// As with the label, layout is applied only when the field turns from hidden to visible.
if (_pedit.getVisible()==__c.False) { 
_leftwidth = (int) (_buttonwidth*_leftcount);
_rightwidth = (int) (_buttonwidth*_rightcount);
_pedit.SetLayout((int) (_leftwidth+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (4)),(int) (_mwidth-_leftwidth-_rightwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (8))));
_pedit.setVisible(__c.True);
_pfindimg.setLeft((int) (_leftwidth+__c.DipToCurrent((int) (10))));
_pfindimg.setVisible(__c.True);
 };
 };
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _settitelenabled(boolean _b) throws Exception{
try {
// The flag is returned by _gettitelenabled, but _repaint sets it back to true.
_menabled = _b;
if (_mstyle==0) { 
_ptitel.setEnabled(_b);
 }else {
// 1 = plain text input, 0 = no input
if (_b) { 
_pedit.setInputType((int) (1));
 }else {
_pedit.setInputType((int) (0));
 };
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public boolean  _gettitelenabled() throws Exception{
try {
return _menabled;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return false;
}
public String  _settitel(String _value) throws Exception{
try {
if (_mwidth==0) { 
// An unbuilt toolbar is built first, so calling this before the layout sizes exist still creates
// the label or field.
_repaint();};
if (_mstyle==0) { 
_ptitel.setText(BA.ObjectToCharSequence(_value));
// The font size is recomputed from the label width, toolbar height and text, so longer captions
// can shrink to fit.
_ptitel.setTextSize((float) (erppublic._getmaxfontsize(ba,_ptitel.getWidth(),_mheight,_value,_ptitel.getTextSize(),(int) (0),(byte) (0),(float) (20))));
 }else {
_pedit.setText(BA.ObjectToCharSequence(_value));
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _gettitel() throws Exception{
try {
if (_mwidth==0) { 
_repaint();};
if (_mstyle==0) { 
// Reads from the widget that the current style shows, matching _settitel.
return _ptitel.getText();
 }else {
return _pedit.getText();
 }
 } 
       catch (Exception e7) {
			ba.setLastException(e7); };
return "";
}
public String  _settiteltextcolor(int _value) throws Exception{
try {
if (_mstyle==0) { 
_ptitel.setTextColor(_value);
 }else {
_pedit.setTextColor(_value);
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _titelgravity(int _value) throws Exception{
try {
if (_mstyle==0) { 
_ptitel.setGravity(_value);
 }else {
_pedit.setGravity(_value);
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _titeltypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _value) throws Exception{
try {
if (_mstyle==0) { 
_ptitel.setTypeface((android.graphics.Typeface)(_value.getObject()));
 }else {
_pedit.setTypeface((android.graphics.Typeface)(_value.getObject()));
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _medit_textchanged(String _old,String _new) throws Exception{
try {
// The event is raised only if the callback has a sub of that name taking two arguments, so a
// missing handler is skipped.
if (_xui.SubExists(ba,_mcallback,_meventname+"_SearchChanged",(int) (2))) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_SearchChanged",(Object)(_old),(Object)(_new));
 };
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _medit_ondown(float _x,float _y,Object _paras) throws Exception{
try {
// A lighter background marks the field as pressed until the tap ends or the long-press time runs
// out.
_pedit.setColor(__c.Colors.RGB((int) (252),(int) (252),(int) (252)));
if (_timer_down.getEnabled()==__c.True) { 
// While a press is being timed, further down events are ignored.
return BA.ObjectToString(__c.True);
}else {
_mlastdowntime = __c.DateTime.getNow();
// No panel is recorded for the search field; the key "Search" is set at once, so _timer_down_tick
// goes straight to the long-press check.
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
_timer_down.setEnabled(__c.True);
_mlastdownkey = "Search";
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _medit_onsingletapup(float _x,float _y,Object _paras) throws Exception{
try {
// If a long press was already raised, the timer is off and the key is empty, so a tap-up after it
// raises nothing.
if (_timer_down.getEnabled()==__c.True || _mlastdownkey.length()>0) { 
if (_timer_down.getEnabled()) { 
_timer_down.setEnabled(__c.False);
 };
if (_mlastdownpanel.IsInitialized()) { 
_mlastdownpanel.setColor(__c.Colors.White);
// Uses the panel tag after its one-character side prefix as the key.
_mlastdownkey = BA.ObjectToString(_mlastdownpanel.getTag()).substring((int) (1));
 };
_pedit.setColor(__c.Colors.RGB((int) (240),(int) (240),(int) (240)));
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (2))) { 
// A short tap always reports the key "Search" with longPress false.
__c.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)("Search"),(Object)(__c.False));
 };
_mlastdownkey = "";
// The pending-press state is cleared so the next press starts fresh.
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _labtoolbar1_touch(int _action,float _x,float _y) throws Exception{
// Action codes follow the Android MotionEvent values: 0 down, 1 up, 3 cancel.
switch (_action) {
case 0: {
if (_timer_down.getEnabled()==__c.True) { 
return BA.ObjectToString(__c.True);
 }else {
_mlastdowntime = __c.DateTime.getNow();
// Sender is the touched button panel; its key stays empty until the first tick highlights it.
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba)));
_timer_down.setEnabled(__c.True);
_mlastdownkey = "";
 }
 break; }
case 1: {
// Nothing happens if no press is pending, for example after a long press has already fired.
if (_timer_down.getEnabled()==__c.True || _mlastdownkey.length()>0) { 
// A release before the first 100 ms tick still highlights the button and reads its key from the
// tag, for example "1Save" gives "Save".
if (_timer_down.getEnabled()) { 
_timer_down.setEnabled(__c.False);
_mlastdownpanel.setColor(__c.Colors.LightGray);
_mlastdownkey = BA.ObjectToString(_mlastdownpanel.getTag()).substring((int) (1));
 };
// Fades from light gray back to white over 200 ms, then raises the click with longPress false.
_mlastdownpanel.SetColorAnimated((int) (200),__c.Colors.LightGray,__c.Colors.White);
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (2))) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(_mlastdownkey),(Object)(__c.False));
 };
_mlastdownkey = "";
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
 };
 break; }
case 3: {
if (_timer_down.getEnabled()==__c.True) { 
_timer_down.setEnabled(__c.False);
// A cancelled press fades back within 50 ms and raises no event; the key check skips buttons that
// were never highlighted.
if (_mlastdownpanel.IsInitialized() && _mlastdownkey.length()>0) { 
_mlastdownkey = "";
_mlastdownpanel.SetColorAnimated((int) (50),__c.Colors.LightGray,__c.Colors.White);
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
 };
 }else {
if (_mlastdownpanel.IsInitialized() && _mlastdownkey.length()>0) { 
_mlastdownkey = "";
_mlastdownpanel.SetColorAnimated((int) (50),__c.Colors.LightGray,__c.Colors.White);
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
 };
 };
 break; }
}
;
// Returning true consumes the touch so later actions of the same gesture arrive here.
return BA.ObjectToString(__c.True);
}
public String  _timer_down_tick() throws Exception{
// a key held for more than a second fires a long-press click
if (_mlastdownkey.length()>0) { 
if (_mlastdowntime+1000<__c.DateTime.getNow()) { 
_timer_down.setEnabled(__c.False);
// A button panel fades back; for the search field there is no panel, so style 1 restores the field
// background instead.
if (_mlastdownpanel.IsInitialized()) { 
_mlastdownpanel.SetColorAnimated((int) (200),__c.Colors.LightGray,__c.Colors.White);
 }else if(_mstyle==1){ 
_pedit.setColor(__c.Colors.RGB((int) (240),(int) (240),(int) (240)));
 };
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (2))) { 
// The long press is reported with longPress true, and clearing the key afterwards makes the
// following up event do nothing.
__c.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(_mlastdownkey),(Object)(__c.True));
 };
_mlastdownkey = "";
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
 };
 }else if(_mlastdownpanel.IsInitialized() && _mlastdownkey.length()==0) { 
_mlastdownkey = BA.ObjectToString(_mlastdownpanel.getTag()).substring((int) (1));
_mlastdownpanel.SetColorAnimated((int) (50),__c.Colors.White,__c.Colors.LightGray);
 };
return "";
}
public String  _add(boolean _style,String _key,String _titel,byte _colorconstant,String _imagefile) throws Exception{
int _iwidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _buttonheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _lbl = null;
int _leftwidth = 0;
int _rightwidth = 0;
try {
if (_mwidth==0) { 
// Builds the toolbar first if it has not been laid out, so _mwidth is known before positions are
// computed.
_repaint();};
_iwidth = 0;
if (_style) { 
// Right buttons count before placing, so with width 400 and slot 55 the first goes at 345 and the
// second at 290.
_rightcount = (int) (_rightcount+1);
_iwidth = (int) (_mwidth-_buttonwidth*_rightcount);
 }else {
// Left buttons place before counting, giving offsets 0, 55, 110 for the first three.
_iwidth = (int) (_buttonwidth*_leftcount);
_leftcount = (int) (_leftcount+1);
 };
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The event prefix routes this panel's touches to _labtoolbar1_touch.
_p.Initialize(ba,"labToolBar1");
// the icon fills the upper 60% of the button, the caption sits below it
_buttonheight = (int) ((_mheight-__c.DipToCurrent((int) (4)))*0.6);
_lt = new anywheresoftware.b4a.objects.LabelWrapper();
_lt.Initialize(ba,"");
erppublic._setpaltintlist(ba,_p);
_lt.setGravity(__c.Bit.Or(__c.Gravity.TOP,__c.Gravity.CENTER));
// Caption size scales with erppublic._fontzoom.
_lt.setTextSize((float) (12*erppublic._fontzoom));
_lt.setSingleLine(__c.True);
_lt.setText(BA.ObjectToCharSequence(_titel));
_lt.setTextColor(__c.Colors.Black);
_p.AddView((android.view.View)(_lt.getObject()),(int) (0),_buttonheight,(int) (_buttonwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-_buttonheight));
_lbl = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl.Initialize(ba,"");
_lbl.setGravity(__c.Gravity.FILL);
_lbl.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,_imagefile).getObject()));
// The 26 dip icon ends at the top of the caption, centered horizontally using the slot width minus
// 30 dip.
_p.AddView((android.view.View)(_lbl.getObject()),(int) ((_buttonwidth-__c.DipToCurrent((int) (30)))/(double)2),(int) (_buttonheight-__c.DipToCurrent((int) (26))),__c.DipToCurrent((int) (26)),__c.DipToCurrent((int) (26)));
// tag prefix marks the side: "1" right, "0" left
if (_style) { 
// Java string concatenation gives tags such as "1Save" or "0Back"; _resize and the touch handlers
// read the first character and the rest.
_p.setTag((Object)(1+_key));
 }else {
_p.setTag((Object)(0+_key));
 };
_mbase.AddView((android.view.View)(_p.getObject()),(int) (_iwidth+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (2)),(int) (_buttonwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (4))));
// A repeated key replaces the map entry for that key, while the earlier panel stays on the base.
_mobject.Put((Object)(_key),(Object)(_p.getObject()));
// After each button the caption or search field is fitted again into the remaining gap.
_leftwidth = (int) (_buttonwidth*_leftcount);
_rightwidth = (int) (_buttonwidth*_rightcount);
if (_mstyle==0) { 
_ptitel.SetLayout(_leftwidth,(int) (0),(int) (_mwidth-_leftwidth-_rightwidth),_mheight);
 }else {
_pedit.SetLayout((int) (_leftwidth+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (4)),(int) (_mwidth-_leftwidth-_rightwidth-__c.DipToCurrent((int) (4))),(int) (_mheight-__c.DipToCurrent((int) (8))));
_pfindimg.setLeft((int) (_leftwidth+__c.DipToCurrent((int) (10))));
 };
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public String  _setstyle(int _value) throws Exception{
try {
_mstyle = _value;
// The toolbar is built before switching, so _refreshstyle has a base and size to lay out into.
if (_mwidth==0) { 
_repaint();};
_refreshstyle();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return "";
}
public int  _getstyle() throws Exception{
try {
return _mstyle;
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
erppublic._logerror2(ba,__c.LastException(ba));
 };
return 0;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender and reports the sub as not found here, so calls go through the reflected
// htSubs table instead.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
