/*
 * A scrolling list control: a base panel holds a ScrollView, and item panels are stacked from the
 * top of the ScrollView's inner panel. Three parallel lists (values, panel views, heights) share
 * one index, which each panel also keeps as its tag; _msvpanelheight is the running y at which the
 * next panel goes. Touches on the ScrollView drive a pull-to-refresh circle that is drawn on a
 * canvas and spun by timer_refresh, while gesture events on item panels drive click and long-click
 * through timer_down. Results go to the callback as subs named _meventname plus a suffix.
 * _initialize must run first, then the base must exist (_designercreateview or _getbase), then
 * _show/_repaint must run before any item is added.
 */
package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.zenbelio.lib.erppublic;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so that callSub can run a sub by its name string.
 */
public class erpminlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it; it is filled once from this class's methods on the first
     * initialization and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once. In shell mode it runs _class_globals through
     * reflection and returns; otherwise it raises class_globals. Every other method relies on ba,
     * so this must run before anything else.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "erp80.library.erpminlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", erp80.library.erpminlistview.class).invoke(this, new Object[] {null});
			return;
		}
		ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix for every callback sub name, e.g. "List1" gives List1_ItemClick, List1_Refresh,
 * List1_ReachEnd.
 */
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbase = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * Bottom of the laid-out content in px: the sum of (height + divider) over panels with positive
 * height. Inserts, removes and _explosion all rebuild or extend it, and _sv_scrollchanged compares
 * against it.
 */
public int _msvpanelheight = 0;
/**
 * True only when _initialize received a non-null target; then _preflector points at that target
 * and the item-panel touch handlers call requestDisallowInterceptTouchEvent on it.
 */
public boolean _ischeckdrop = false;
public anywheresoftware.b4a.agraham.reflection.Reflection _preflector = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
/**
 * Side length in px of the square refresh indicator. _repaint sets it to the smaller of 5% of
 * screen height and 40dip.
 */
public int _mrefreshtop = 0;
/**
 * _starty, _endy and _movey track the vertical pull. _movey is the raw distance, and the indicator
 * uses a third of it.
 */
public float _starty = 0f;
public float _endy = 0f;
public float _movey = 0f;
/**
 * True while the refresh indicator is out and timer_refresh runs. While it is true, list touches
 * and scroll callbacks are ignored.
 */
public boolean _mdropdown = false;
/**
 * Tick counter for the spinning indicator. It grows by 30 per tick up to _mmaxwait; any negative
 * value makes the next tick hide the indicator.
 */
public int _mwaitrefresh = 0;
public int _mmaxwait = 0;
public int _mposition = 0;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public int _mdividerheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _mlastdownpanel = null;
/**
 * Index of the pressed item. It stays -1 until the first timer_down tick or the release picks it
 * up from the panel tag.
 */
public int _mlastdownindex = 0;
public long _mlastdowntime = 0L;
public anywheresoftware.b4a.objects.Timer _timer_down = null;
public float _mdownx = 0f;
public float _mdowny = 0f;
public boolean _mrefreshenabled = false;
/**
 * These three lists and _mitemcount must stay the same length, and index i in each refers to the
 * same item.
 */
public anywheresoftware.b4a.objects.collections.List _mitemvalue = null;
public anywheresoftware.b4a.objects.collections.List _mitempanel = null;
public anywheresoftware.b4a.objects.collections.List _mitemheight = null;
public int _mitemcount = 0;
/**
 * Index of the item with the red border, or -1 when nothing is selected.
 */
public int _mselectitem = 0;
/**
 * Set once in _initialize, depending on whether the callback defines the matching subs, so the
 * scroll handler skips the lookups.
 */
public boolean _firescrollchanged = false;
public boolean _firereachend = false;
/**
 * _m_gridrecncount is the total record count given by the caller. _m_gridloadrecn is the item
 * count at which ReachEnd was last raised, so the event fires only once per count.
 */
public int _m_gridrecncount = 0;
public int _m_gridloadrecn = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.pelrador.httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public b4a.example.dateutils _dateutils = null;
public erp80.library.xuiviewsutils _xuiviewsutils = null;
/**
 * Payload for ItemLongClick: where the press began on the panel, plus the item's value.
 */
public static class _touchdown{
public boolean IsInitialized;
public float X;
public float Y;
public Object Value;
public void Initialize() {
IsInitialized = true;
X = 0f;
Y = 0f;
Value = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Appends, because _insertat treats any index at or past _mitemcount as an append.
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _panel,Object _v) throws Exception{
_insertat(_mitemcount,_panel,_v);
return "";
}
/**
 * Builds a white 60dip row: a 50dip image at (5dip,5dip), a 20-size title label 30dip high
 * starting at x=65dip, and a 16-size dark gray subtitle in the 30dip below it. The label widths
 * come from _mwidth, so the size must be set before this call. Any exception is logged and the
 * item is not added.
 */
public String  _addimgtextitem(Object _title,Object _subtitle,Object _v,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _defaultbitmap) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
try { _p = new anywheresoftware.b4a.objects.PanelWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_p = _createpanel(__c.DipToCurrent((int) (60)));
_iv.Initialize(ba,"");
_iv.setGravity(__c.Gravity.FILL);
// An uninitialized bitmap leaves the image view empty but still reserves its space.
if (_defaultbitmap.IsInitialized()) { 
_iv.setBitmap((android.graphics.Bitmap)(_defaultbitmap.getObject()));};
_p.setColor(__c.Colors.White);
_p.AddView((android.view.View)(_iv.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_label1.Initialize(ba,"");
_label1.setTextSize((float) (20));
_label1.setGravity(__c.Gravity.CENTER_VERTICAL);
_label1.setText(BA.ObjectToCharSequence(_title));
_label1.setTextColor(__c.Colors.Black);
_p.AddView((android.view.View)(_label1.getObject()),__c.DipToCurrent((int) (65)),(int) (0),_mwidth-__c.DipToCurrent((int) (65)),__c.DipToCurrent((int) (30)));
_label2.Initialize(ba,"");
_label2.setText(BA.ObjectToCharSequence(_subtitle));
_label2.setTextSize((float) (16));
_label2.setGravity(__c.Gravity.CENTER_VERTICAL);
_label2.setTextColor(__c.Colors.DarkGray);
_p.AddView((android.view.View)(_label2.getObject()),__c.DipToCurrent((int) (65)),__c.DipToCurrent((int) (30)),_mwidth-__c.DipToCurrent((int) (65)),__c.DipToCurrent((int) (30)));
_insertat(_mitemcount,_p,_v);
 } 
       catch (Exception e20) {
			ba.setLastException(e20);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Stores the size and resizes only the base panel. The ScrollView and item panels keep their
 * sizes; _resize handles those.
 */
public String  _base_resize(double _width,double _height) throws Exception{
_mwidth = (int) (_width);
_mheight = (int) (_height);
_pbase.setWidth(_mwidth);
_pbase.setHeight(_mheight);
return "";
}
/**
 * Resets every field. There is no selection (-1) and pull-to-refresh starts enabled.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_pbase = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_msvpanelheight = 0;
_ischeckdrop = false;
_preflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pn_refresh = new anywheresoftware.b4a.objects.PanelWrapper();
_iv_refresh = new anywheresoftware.b4a.objects.ImageViewWrapper();
_timer_refresh = new anywheresoftware.b4a.objects.Timer();
_mrefreshtop = 0;
_starty = 0f;
_endy = 0f;
_movey = 0f;
_mdropdown = false;
_mwaitrefresh = 0;
_mmaxwait = 0;
_mposition = 0;
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_mdividerheight = 0;
_mlastdownpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mlastdownindex = 0;
_mlastdowntime = 0L;
_timer_down = new anywheresoftware.b4a.objects.Timer();
_mdownx = 0f;
_mdowny = 0f;
_mrefreshenabled = __c.True;
_mitemvalue = new anywheresoftware.b4a.objects.collections.List();
_mitempanel = new anywheresoftware.b4a.objects.collections.List();
_mitemheight = new anywheresoftware.b4a.objects.collections.List();
_mitemcount = 0;
_mselectitem = (int) (-1);
_firescrollchanged = false;
_firereachend = false;
_m_gridrecncount = 0;
_m_gridloadrecn = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Empties the three lists, resets the running height, scrolls back to 0, and removes every item
 * view from the inner panel. Calling it on an empty list simply leaves everything at zero.
 */
public String  _clear() throws Exception{
try { _mitemvalue.Initialize();
_mitempanel.Initialize();
_mitemheight.Initialize();
_mitemcount = (int) (0);
_mselectitem = (int) (-1);
_msvpanelheight = (int) (0);
_sv.setScrollPosition((int) (0));
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);erppublic._logerror2(ba,__c.LastException(ba));}
return "";
}
/**
 * Returns a full-width panel of the given height at (0,0); _insertat moves it to its real top. Its
 * gesture events reach _svp_ontouch, _svp_ondown and _svp_ondrag.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createpanel(int _afixeight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),_mwidth,_afixeight);
// gesture events of the item panel are raised as SvP_*
new flm.b4a.gesturedetector.GestureDetectorForB4A().SetOnGestureListener(ba,(android.view.View)(_p.getObject()),"SvP");
if (true) return _p;
return null;
}
/**
 * Copies the base's position and size into the cached fields and tags the base with this instance.
 * _lbl and _properties are not read.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _properties) throws Exception{
_mleft = _base.getLeft();
_mtop = _base.getTop();
_mwidth = _base.getWidth();
_mheight = _base.getHeight();
_pbase = _base;
_base.setColor(__c.Colors.White);
_pbase.setTag(this);
return "";
}
/**
 * Scrolls as little as needed. An item above the viewport is aligned to the top, and one that
 * extends below is aligned to the bottom. Example: viewport 400, item top 500 and height 60,
 * scroll 0: bottom 560 minus 0 exceeds 400, so the scroll goes to 160. Indexes at or past the end
 * are ignored.
 */
public String  _ensurevisible(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppn = null;
int _t = 0;
int _b = 0;
int _svt = 0;
try { if (_index<_mitempanel.getSize()) { 
_ppn = new anywheresoftware.b4a.objects.PanelWrapper();
_ppn.setObject((android.view.ViewGroup)(_mitempanel.Get(_index)));
_t = _ppn.getTop();
_b = (int) (_ppn.getTop()+_ppn.getHeight());
_svt = _sv.getScrollPosition();
if (_svt>_t) { 
_sv.setScrollPosition(_t);}
else if(_b-_svt>_mheight) { 
_sv.setScrollPosition(_b-_mheight);};
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Changes one item's height and lays out again from that item down. The running height restarts at
 * the item's top. A height of 0 collapses the item with no divider, so the next item takes its
 * top: with 60px items and a 1px divider, collapsing item 1 (top 61) moves item 2 from 122 to 61.
 */
public String  _explosion(int _index,int _newheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppn = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_ppn = new anywheresoftware.b4a.objects.PanelWrapper();
try { _ppn.setObject((android.view.ViewGroup)(_mitempanel.Get(_index)));
_msvpanelheight = _ppn.getTop();
_ppn.setHeight(_newheight);
if (_newheight>0) { 
_msvpanelheight = (int) (_msvpanelheight+_newheight+_mdividerheight);};
{
final int step9 = 1;
final int limit9 = (int) (_mitemcount-1);
_i = (int) (_index+1) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_mitempanel.Get(_i)));
_p.setTop(_msvpanelheight);
if (_p.getHeight()>0) { 
_msvpanelheight = (int) (_msvpanelheight+_p.getHeight()+_mdividerheight);};
 }
};
// When content is taller than the viewport, the inner panel gets the content height minus the
// trailing divider. Otherwise it is set to the viewport height plus 10dip.
if (_msvpanelheight>_mheight) { 
_sv.getPanel().setHeight((int) (_msvpanelheight-_mdividerheight));
 }else {
_sv.getPanel().setHeight((int) (_mheight+__c.DipToCurrent((int) (10))));
 };
 } 
       catch (Exception e24) {
			ba.setLastException(e24);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Creates the base lazily when no designer created it. The geometry is read from a freshly
 * initialized panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
if (_pbase.IsInitialized()==__c.False) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
_designercreateview(_p,_l,__c.createMap(new Object[] {(Object)("Color"),(Object)(__c.Colors.Transparent),(Object)("TextColor"),(Object)(0xffaaaaaa)}));
 };
if (true) return _pbase;
return null;
}
public int  _getgridrecncount() throws Exception{
if (true) return _m_gridrecncount;
return 0;
}
public int  _getheight() throws Exception{
if (true) return _mheight;
return 0;
}
/**
 * Any exception from the lookup is recorded but not logged; only a failure of the fallback is
 * logged. The fallback panel is not added to the list.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getitempanel(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
try { _p.setObject((android.view.ViewGroup)(_mitempanel.Get(_index)));
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 // fall back to an empty panel when the index is invalid
 try { _p = _createpanel((int) (0));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);erppublic._logerror2(ba,__c.LastException(ba));};
 };
if (true) return _p;
return null;
}
/**
 * Returns Null for an index at or past the end. A negative index throws inside Get, which is
 * logged, and Null is returned as well.
 */
public Object  _getitemvalue(int _index) throws Exception{
try { if (_index<_mitemvalue.getSize()) { 
if (true) return _mitemvalue.Get(_index);
 };
 } 
       catch (Exception e6) {
			ba.setLastException(e6);erppublic._logerror2(ba,__c.LastException(ba));};
if (true) return __c.Null;
return null;
}
public int  _getleft() throws Exception{
if (true) return _mleft;
return 0;
}
public anywheresoftware.b4a.objects.ScrollViewWrapper  _getscrollview() throws Exception{
if (true) return _sv;
return null;
}
public int  _getselecteditem() throws Exception{
if (true) return _mselectitem;
return 0;
}
public int  _getsize() throws Exception{
if (true) return _mitemcount;
return 0;
}
/**
 * This is the real inner panel height, which can be the viewport plus 10dip when there are few
 * items. It differs from _msvpanelheight.
 */
public int  _getsvpanelheight() throws Exception{
if (true) return _sv.getPanel().getHeight();
return 0;
}
public int  _getsvposition() throws Exception{
if (true) return _sv.getScrollPosition();
return 0;
}
public int  _gettop() throws Exception{
if (true) return _mtop;
return 0;
}
/**
 * Returns the control itself, the same object _designercreateview stores in the base panel's tag.
 */
public Object  _gettag() throws Exception{
if (true) return this;
return null;
}
/**
 * Must be the first call, since innerInitialize creates ba. ScrollChanged is expected to take one
 * parameter and ReachEnd none; both are checked only here, so the flags do not change if the
 * callback's subs change later.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,Object _target) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
if (_target== null) { 
_ischeckdrop = __c.False;
 }else {
_ischeckdrop = __c.True;
_preflector.Target = _target;
 };
_firescrollchanged = _xui.SubExists(ba,_mcallback,_meventname+"_ScrollChanged",(int) (1));
_firereachend = _xui.SubExists(ba,_mcallback,_meventname+"_ReachEnd",(int) (0));
return "";
}
/**
 * Either appends or inserts. Example of an insert with a 1px divider: A(top 0, h 60) and B(top 61,
 * h 60), then X(h 40) inserted at 1. X takes B's top 61, B moves to 61+40+1=102, and later panels
 * follow at 163 and on, with their tags renumbered. An insert requires index < _mitemcount,
 * because it reads the panel at index+1.
 */
public String  _insertat(int _index,anywheresoftware.b4a.objects.PanelWrapper _panel,Object _v) throws Exception{
int _th = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
int _ii = 0;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
try { _th = _panel.getHeight();
if (_index>=_mitemcount) { 
_mitemvalue.Add(_v);
_panel.setTag((Object)(_mitemcount));
_mitempanel.Add((Object)(_panel.getObject()));
_mitemheight.Add((Object)(_th));
_mitemcount = (int) (_mitemcount+1);
// An appended panel is placed at the current running height, even when its own height is 0.
_sv.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_msvpanelheight,_mwidth,_th);
 }else {
_mitemvalue.InsertAt(_index,_v);
_mitempanel.InsertAt(_index,(Object)(_panel.getObject()));
_mitemheight.InsertAt(_index,(Object)(_th));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setTag((Object)(_index));
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
// After InsertAt, the panel that used to be at _index is now at _index+1, and the new panel takes
// over its top.
_p1.setObject((android.view.ViewGroup)(_mitempanel.Get((int) (_index+1))));
_i = _p1.getTop();
_sv.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_i,_mwidth,_th);
if (_th>0) { 
_i = (int) (_i+_th+_mdividerheight);};
_p1.setTop(_i);
_p1.setTag((Object)(_index+1));
_i = (int) (_i+_p1.getHeight()+_mdividerheight);
// shift the following panels down and renumber their tags
{
final int step20 = 1;
// The count is only incremented after this loop, so the old _mitemcount is the last index of the
// enlarged list.
final int limit20 = _mitemcount;
_ii = (int) (_index+2) ;
for (;_ii <= limit20 ;_ii = _ii + step20 ) {
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.setObject((android.view.ViewGroup)(_mitempanel.Get(_ii)));
_p1.setTag((Object)(_ii));
_p1.setTop(_i);
if (_p1.getHeight()>0) { 
_i = (int) (_i+_p1.getHeight()+_mdividerheight);};
 }
};
_mitemcount = (int) (_mitemcount+1);
 };
// A zero-height panel neither adds to the running height nor resizes the inner panel.
if (_th>0) { 
_msvpanelheight = (int) (_msvpanelheight+_th+_mdividerheight);
if (_msvpanelheight>_mheight) { 
_sv.getPanel().setHeight((int) (_msvpanelheight-_mdividerheight));
 }else {
_sv.getPanel().setHeight((int) (_mheight+__c.DipToCurrent((int) (10))));
 };
 };
 } 
       catch (Exception e44) {
			ba.setLastException(e44);erppublic._logerror2(ba,__c.LastException(ba));};
if (true) return "";
return "";
}
/**
 * Draws on the refresh image's canvas: first a white filled circle of radius _mrefreshtop/2, then,
 * once _move reaches that radius, an orange arc sampled every 15 degrees on a 10dip circle.
 * _isdraw draws the arc alone, opaque; otherwise an arrow head is added and the alpha follows the
 * pull. Example: _mrefreshtop 40 gives r2 20; _move 50 gives s 30, start 240, end 30*4+250+30=400,
 * so the arc points are at 270, 285 and so on up to 390 (9 points), with alpha 160.
 */
public String  _mdrawarrow(int _move,boolean _isdraw) throws Exception{
float _r2 = 0f;
float _degtorad = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _pw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _pw1 = null;
int _s = 0;
int _startp = 0;
int _endp = 0;
float _palpha = 0f;
boolean _pfirst = false;
int _i = 0;
double _angle = 0;
float _roratex = 0f;
float _roratey = 0f;
float _arrawlengh = 0f;
int _alpha = 0;
// degrees to radians
_degtorad = (float) (3.1415913f/(double)180);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_pw1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// If the canvas cannot be set up, the error is logged and nothing further is drawn.
try { _r2 = (float) (_mrefreshtop/(double)2);
_cvs.Initialize((android.view.View)(_iv_refresh.getObject()));
_cvs.DrawCircle(_r2,_r2,_r2,__c.Colors.White,__c.True,(float) (1));
_cvs.setAntiAlias(__c.True);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);erppublic._logerror2(ba,__c.LastException(ba));
			return "";};
// Until the pull passes the circle's radius, only the blank circle is shown.
if (_move<_r2) { 
if (true) return "";};
try { _s = (int) (_move-_r2);
if (_s<76) { 
// arc grows and fades in
_startp = (int) (240+0.01*_s);
_endp = (int) (_s*4+250);
_palpha = (float) (_s/(double)76);
 }else {
// From s=76 on, the arc spans a constant 310 degrees and only rotates with s.
_startp = (int) (240+_s*0.01);
_endp = (int) (_startp+310);
_palpha = (float) (1);
 };
_endp = (int) (_endp+_s);
_pfirst = __c.True;
// arc of the refresh arrow
{
final int step33 = (int) (15);
final int limit33 = _endp;
_i = (int) (_startp+_s) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
_angle = _i*_degtorad;
// Angle 0 points straight down from the centre (screen y grows downward). Sine and cosine both
// take radians.
_roratex = (float) (-__c.Sin(_angle)*__c.DipToCurrent((int) (10))+_r2);
_roratey = (float) (__c.Cos(_angle)*__c.DipToCurrent((int) (10))+_r2);
if (_pfirst) { 
_pw.Initialize(_roratex,_roratey);
_pfirst = __c.False;
 }else {
_pw.LineTo(_roratex,_roratey);
 };
 }
};
if (_isdraw) { 
_cvs.DrawPath((android.graphics.Path)(_pw.getObject()),__c.Colors.RGB((int) (255),(int) (95),(int) (0)),__c.False,__c.DipToCurrent((int) (3)));
if (true) return "";};
// arrow head at the end of the arc
_angle = (_endp+5)*_degtorad;
_pw1.Initialize((float) (-__c.Sin(_angle)*__c.DipToCurrent((int) (11))+_r2),(float) (__c.Cos(_angle)*__c.DipToCurrent((int) (11))+_r2));
_angle = (_endp-20)*_degtorad;
// The two barbs start from the angle 20 degrees back along the arc, at 10dip∓5dip*_palpha, so the
// head opens up as the arc fades in.
_arrawlengh = __c.DipToCurrent((int) (10))-__c.DipToCurrent((int) (5))*_palpha;
_pw1.LineTo((float) (-__c.Sin(_angle)*_arrawlengh+_r2),(float) (__c.Cos(_angle)*_arrawlengh+_r2));
_arrawlengh = __c.DipToCurrent((int) (10))+__c.DipToCurrent((int) (5))*_palpha;
_pw1.LineTo((float) (-__c.Sin(_angle)*_arrawlengh+_r2),(float) (__c.Cos(_angle)*_arrawlengh+_r2));
if (_s<76) { 
_alpha = (int) (_s*2+100);
_cvs.DrawPath((android.graphics.Path)(_pw.getObject()),__c.Colors.ARGB(_alpha,(int) (255),(int) (95),(int) (0)),__c.False,__c.DipToCurrent((int) (3)));
_cvs.DrawPath((android.graphics.Path)(_pw1.getObject()),__c.Colors.ARGB(_alpha,(int) (255),(int) (95),(int) (0)),__c.True,__c.DipToCurrent((int) (3)));
 }else {
_cvs.DrawPath((android.graphics.Path)(_pw.getObject()),__c.Colors.RGB((int) (255),(int) (95),(int) (0)),__c.False,__c.DipToCurrent((int) (3)));
_cvs.DrawPath((android.graphics.Path)(_pw1.getObject()),__c.Colors.RGB((int) (255),(int) (95),(int) (0)),__c.True,__c.DipToCurrent((int) (3)));
 };
 } 
       catch (Exception e60) {
			ba.setLastException(e60);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * When false, _sv_touch returns false for every action, so no pull is drawn or started.
 */
public String  _refreshenabled(boolean _enabled) throws Exception{
_mrefreshenabled = _enabled;
return "";
}
/**
 * Runs on release. A refresh starts only if a third of the pull exceeds 10% of the screen height;
 * on a 2000px screen that means a raw pull over 600px. A max wait of 900 at +30 per 100ms tick
 * keeps the indicator spinning about 3 seconds unless the caller ends it sooner with
 * _setwaitrefresh(-1). A shorter pull slides the indicator back above the top.
 */
public String  _refrshpnend() throws Exception{
try { if ((float) (_movey/(double)3)>__c.PerYToCurrent((float) (10),ba)) { 
// pulled far enough: start refreshing
_movey = (float) (_movey/(double)3);
_mwaitrefresh = (int) (0);
_mmaxwait = (int) (900);
_mdrawarrow((int) (_movey),__c.True);
_pn_refresh.SetLayoutAnimated((int) (300),_pn_refresh.getLeft(),__c.DipToCurrent((int) (10)),_mrefreshtop,_mrefreshtop);
// Refresh is called with no parameters and delayed, so it runs after this touch handling finishes.
if (_xui.SubExists(ba,_mcallback,_meventname+"_Refresh",(int) (0))) { 
__c.CallSubDelayed(ba,_mcallback,_meventname+"_Refresh");};
if (_mdropdown==__c.False) { 
_mdropdown = __c.True;
_timer_refresh.setEnabled(__c.True);
 };
 }else {
_mdropdown = __c.False;
_starty = _endy;
_endy = (float) (0);
_pn_refresh.SetLayoutAnimated((int) (300),_pn_refresh.getLeft(),-_mrefreshtop-__c.DipToCurrent((int) (10)),_mrefreshtop,_mrefreshtop);
 };
 } 
       catch (Exception e28) {
			ba.setLastException(e28);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Moves the indicator down by a third of the pull, from its hidden top of -_mrefreshtop-10dip.
 * Example: a 150px pull moves it 50px.
 */
public String  _refrshpnshow() throws Exception{
int _move = 0;
try { _move = (int) ((_movey/(double)3));
_pn_refresh.setTop((int) (-_mrefreshtop-__c.DipToCurrent((int) (10))+_move));
if (_mdropdown==__c.False) { 
_mdrawarrow(_move,__c.False);};
 } 
       catch (Exception e4) {
			ba.setLastException(e4);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * With one or zero items it clears everything, whatever the index. A larger index is clamped to
 * the last item. The panel is detached, followers move up to fill its place with their tags
 * reduced by one, the inner height is recomputed, and the list entries are dropped last. A
 * negative index throws in the first lookup and is only logged.
 */
public String  _removeat(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _ii = 0;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
try { if (_mitemcount<=1) { 
_clear();
if (true) return "";
 };
if (_index>_mitemcount-1) { 
_index = (int) (_mitemcount-1);};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_mitempanel.Get(_index)));
_p.RemoveAllViews();
_p.RemoveView();
// The removed panel's old top becomes the restart point for the panels after it.
_msvpanelheight = _p.getTop();
_p.setHeight((int) (0));
{
final int step14 = 1;
final int limit14 = (int) (_mitemcount-1);
_ii = (int) (_index+1) ;
for (;_ii <= limit14 ;_ii = _ii + step14 ) {
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.setObject((android.view.ViewGroup)(_mitempanel.Get(_ii)));
_p1.setTop(_msvpanelheight);
_p1.setTag((Object)(_ii-1));
if (_p1.getHeight()>0) { 
_msvpanelheight = (int) (_msvpanelheight+_p1.getHeight()+_mdividerheight);};
 }
};
if (_msvpanelheight>_mheight) { 
_sv.getPanel().setHeight((int) (_msvpanelheight-_mdividerheight));
 }else {
_sv.getPanel().setHeight((int) (_mheight+__c.DipToCurrent((int) (10))));
 };
_mitemvalue.RemoveAt(_index);
_mitemheight.RemoveAt(_index);
_mitempanel.RemoveAt(_index);
_mitemcount = (int) (_mitemcount-1);
 } 
       catch (Exception e23) {
			ba.setLastException(e23);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Builds the control inside the base: a grey ScrollView filling it, a 1dip divider, empty item
 * lists, and the refresh indicator hidden at -2*_mrefreshtop, centred horizontally. The
 * ColorDrawable's corner radius equals the indicator's size, which makes its background round. The
 * touch listener added through reflection raises sv_Touch. Both timers tick every 100ms.
 */
public String  _repaint() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try { _sv.Initialize2(ba,__c.DipToCurrent((int) (100)),"sv");
_sv.setColor(__c.Colors.RGB((int) (237),(int) (237),(int) (237)));
_pbase.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_mwidth,_mheight);
// Any divider height set before this call is replaced here with 1dip.
_mdividerheight = __c.DipToCurrent((int) (1));
_mitemvalue.Initialize();
_mitempanel.Initialize();
_mitemheight.Initialize();
_mitemcount = (int) (0);
_pn_refresh.Initialize(ba,"");
_iv_refresh.Initialize(ba,"");
_mrefreshtop = (int) (__c.Max(_mrefreshtop,__c.DipToCurrent((int) (40))));
_mrefreshtop = (int) (__c.Min(__c.PerYToCurrent((float) (5),ba),__c.DipToCurrent((int) (40))));
_pn_refresh.setElevation(__c.DipToCurrent((int) (10)));
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bg.Initialize(__c.Colors.White,_mrefreshtop);
_pn_refresh.setBackground(_bg.getObject());
_pn_refresh.AddView((android.view.View)(_iv_refresh.getObject()),(int) (0),(int) (0),_mrefreshtop,_mrefreshtop);
_pbase.AddView((android.view.View)(_pn_refresh.getObject()),(int) ((_pbase.getWidth()-_mrefreshtop)/(double)2),(int) (-_mrefreshtop*2),_mrefreshtop,_mrefreshtop);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _sv.getObject();
_r.SetOnTouchListener(ba,"sv_Touch");
_timer_refresh.Initialize(ba,"timer_refresh",(long) (100));
_timer_down.Initialize(ba,"timer_down",(long) (100));
 } 
       catch (Exception e32) {
			ba.setLastException(e32);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Sets the sv_Touch listener again before taking focus.
 */
public String  _requestfocus() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try { _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _sv.getObject();
_r.SetOnTouchListener(ba,"sv_Touch");
_sv.RequestFocus();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Applies the new size to the base, the ScrollView, its inner panel and every item (keeping each
 * item's top and height), then centres the refresh indicator again. Item tops and the inner height
 * are not recomputed.
 */
public String  _resize(int _width,int _height) throws Exception{
int _i = 0;
int _ii = 0;
anywheresoftware.b4a.objects.PanelWrapper _ppn = null;
try { _mwidth = _width;
_mheight = _height;
_pbase.SetLayout(_pbase.getLeft(),_pbase.getTop(),_mwidth,_mheight);
_sv.setWidth(_mwidth);
_sv.setHeight(_height);
_sv.getPanel().setWidth(_mwidth);
_ii = (int) (_mitempanel.getSize()-1);
_ppn = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step6 = 1;
final int limit6 = _ii;
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_ppn.setObject((android.view.ViewGroup)(_mitempanel.Get(_i)));
_ppn.SetLayout((int) (0),_ppn.getTop(),_mwidth,_ppn.getHeight());
 }
};
_pn_refresh.setLeft((int) ((_mwidth-_pn_refresh.getWidth())/(double)2));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Only layouts done after this call use the new value. It has to come after _show, because
 * _repaint sets the divider to 1dip.
 */
public String  _setdividerheight(int _height) throws Exception{
_mdividerheight = _height;
return "";
}
/**
 * ReachEnd is raised only while this total is larger than the number of items added.
 */
public String  _setgridrecncount(int _i) throws Exception{
_m_gridrecncount = _i;
return "";
}
/**
 * The inner panel's height is not recomputed here; that happens on the next insert, remove or
 * _explosion.
 */
public String  _setheight(int _height) throws Exception{
try { _mheight = _height;
_pbase.setHeight(_mheight);
_sv.setHeight(_mheight);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Replaces only an existing value; an index at or past the end is ignored and the panel stays as
 * it is.
 */
public String  _setitemvalue(int _index,Object _v) throws Exception{
try { if (_index<_mitemvalue.getSize()) { 
_mitemvalue.Set(_index,_v);
 };
 } 
       catch (Exception e6) {
			ba.setLastException(e6);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
public String  _setleft(int _left) throws Exception{
_mleft = _left;
_pbase.setLeft(_left);
return "";
}
/**
 * The rotation is passed to the Android View.setRotation method, which takes degrees.
 */
public String  _setrotation(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _rotation) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
try { _jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
_jo.RunMethod("setRotation",new Object[]{(Object)(_rotation)});
 } 
       catch (Exception e4) {
			ba.setLastException(e4);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Always clears the previous selection first, so an out-of-range index just deselects. The scroll
 * puts the item about mid-screen: viewport 400, item top 100 and scroll 300 give 100-200=-100,
 * clamped to 0. The new index is read from the panel tag, which inserts and removes keep equal to
 * its position.
 */
public String  _setselecteditem(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _t = 0;
int _b = 0;
int _svt = 0;
int _pos = 0;
int _h1 = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bt = null;
try { if (_mselectitem>-1) { 
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mitempanel.Get(_mselectitem)));
_mlastdownpanel.setBackground((android.graphics.drawable.Drawable)(__c.Null));
_mlastdownpanel.setColor(__c.Colors.White);
_mselectitem = (int) (-1);
 };
if (_index>=_mitempanel.getSize()) { 
if (true) return "";};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_mitempanel.Get(_index)));
_t = _p.getTop();
_b = (int) (_p.getTop()+_p.getHeight());
_svt = _sv.getScrollPosition();
if (_svt>_t) { 
_pos = (int) (_t-_mheight/(double)2);
if (_pos<0) { 
_pos = (int) (0);};
_sv.setScrollPosition(_pos);
 }else if(_b-_svt>_mheight) { 
_sv.setScrollPosition((int) (_b-_mheight/(double)2));
 };
// mark the selected item with a red border
_bt = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_h1 = __c.DipToCurrent((int) (1));
_bt.Initialize2(__c.Colors.White,(int) (0),_h1,__c.Colors.Red);
_p.setBackground(_bt.getObject());
_mselectitem = (int)(BA.ObjectToNumber(_p.getTag()));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
public String  _setsvposition(int _position) throws Exception{
_sv.setScrollPosition(_position);
return "";
}
public String  _settop(int _top) throws Exception{
_mtop = _top;
_pbase.setTop(_top);
return "";
}
/**
 * Any negative value makes the next refresh tick hide the indicator; this is how the caller ends a
 * refresh.
 */
public String  _setwaitrefresh(int _waitrefresh) throws Exception{
_mwaitrefresh = _waitrefresh;
return "";
}
/**
 * When no width has been stored, the geometry comes from the base panel first, so _repaint sizes
 * the ScrollView correctly.
 */
public String  _show() throws Exception{
if (_mwidth==0) { 
_mleft = _pbase.getLeft();
_mtop = _pbase.getTop();
_base_resize(_pbase.getWidth(),_pbase.getHeight());
 };
_repaint();
return "";
}
/**
 * Shows the spinning indicator without a pull and without raising Refresh. Dividing by 3.33 turns
 * milliseconds into counter units, because 30 units per 100ms tick is 0.3 per ms. Example: 3000
 * gives 900, about 3 seconds.
 */
public String  _startrefresh(int _maxwait) throws Exception{
try { _mmaxwait = (int) (_maxwait/(double)3.3333333333333335);
_mwaitrefresh = (int) (0);
_mdrawarrow((int) (_mrefreshtop*2),__c.True);
_pn_refresh.SetLayoutAnimated((int) (100),_pn_refresh.getLeft(),_mrefreshtop,_mrefreshtop,_mrefreshtop);
_pn_refresh.SetLayoutAnimated((int) (200),_pn_refresh.getLeft(),__c.DipToCurrent((int) (10)),_mrefreshtop,_mrefreshtop);
_mdropdown = __c.True;
_timer_refresh.setEnabled(__c.True);
 } 
       catch (Exception e14) {
			ba.setLastException(e14);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Ignored while refreshing or when the list is empty.
 */
public String  _sv_scrollchanged(int _position) throws Exception{
try { _mposition = _position;
if (_mdropdown==__c.True) { 
if (true) return "";};
if (_mitemcount==0) { 
if (true) return "";};
// request more records when close to the end and not all are loaded
if (_firereachend) { 
if (_m_gridrecncount>_mitemcount) { 
if (_m_gridloadrecn!=_mitemcount) { 
// Fires when the view is within about one screen of the end. Example: viewport 400, divider 1,
// content 2000 gives position ≥ 1199.
if (_position+_mheight+_mheight+_mdividerheight>=_msvpanelheight) { 
_m_gridloadrecn = _mitemcount;
__c.CallSubDelayed(ba,_mcallback,_meventname+"_ReachEnd");
};
};
};
};
if (_firescrollchanged) { 
// ScrollChanged is called directly during the scroll, whereas ReachEnd is delayed.
__c.CallSubNew2(ba,_mcallback,_meventname+"_ScrollChanged",(Object)(_position));
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Actions are Android MotionEvent codes: 0 down, 1 up, 2 move. The method returns true, consuming
 * the event, only while pulling down from scroll position 0; otherwise the ScrollView scrolls
 * normally.
 */
public boolean  _sv_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
try { if (_mdropdown) { 
if (true) return __c.False;};
if (_mrefreshenabled==__c.False) { 
if (true) return __c.False;};
switch (_action) {
case 0: {
_endy = _y;
_starty = _y;
// A new touch stops timer_refresh. This point is reached only when no refresh is in progress.
_timer_refresh.setEnabled(__c.False);
 break; }
case 1: {
_endy = (float) (_sv.getTop()+_y);
_movey = (float) (_endy-_starty);
if (_mposition==0 && _movey>0) { 
_refrshpnend();
if (true) return __c.True;
 };
 break; }
case 2: {
// An _endy of 0, as left when a refresh ends, makes this move the new starting point with no pull
// yet.
if (_endy==0) { 
_endy = (float) (_y+_pn_refresh.getTop());
_starty = _endy;
_movey = (float) (0);
 }else {
_endy = (float) (_y+_pn_refresh.getTop());
_movey = (float) (_endy-_starty);
 };
if (_mposition==0 && _movey>0) { 
_refrshpnshow();
if (true) return __c.True;
 };
if (true) return __c.False;
 break; }
}
;
 } 
       catch (Exception e15) {
			ba.setLastException(e15);erppublic._logerror2(ba,__c.LastException(ba));};
return false;
}
/**
 * Stops the target from taking over the gesture as soon as a finger lands on an item.
 */
public String  _svp_ondown(float _x,float _y,Object _motionevent) throws Exception{
try { if (_ischeckdrop) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(__c.True),"java.lang.boolean");
 };
 } 
       catch (Exception e4) {
			ba.setLastException(e4);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
public String  _svp_ondrag(float _x,float _y,Object _motionevent) throws Exception{
try { if (_ischeckdrop==__c.False) { 
if (true) return "";};
// vertical drag: let the parent intercept only at the top or bottom of the list
if (__c.Abs(_y)>__c.Abs(_x)) { 
// Control goes back to the target when a positive _y occurs at scroll 0, when a negative _y occurs
// at the end of the scroll, or when the content is shorter than the view.
if (_y>0) { 
if (_sv.getScrollPosition()==0) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(__c.False),"java.lang.boolean");
 };
 }else {
if (_sv.getScrollPosition()==_sv.getPanel().getHeight()-_sv.getHeight()) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(__c.False),"java.lang.boolean");
 }else if(_sv.getPanel().getHeight()<_sv.getHeight()) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(__c.False),"java.lang.boolean");
 };
 };
 }else {
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(__c.False),"java.lang.boolean");
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Down records the pressed panel and starts timer_down, and its first tick adds the highlight. Up
 * raises ItemClick with the index and value. Cancel (3) removes the highlight. A down that arrives
 * while the timer still runs is ignored.
 */
public boolean  _svp_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
try { switch (_action) {
case 0: {
if (_timer_down.getEnabled()) { 
if (true) return __c.True;};
_mlastdowntime = __c.DateTime.getNow();
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba)));
_timer_down.setEnabled(__c.True);
_mlastdownindex = (int) (-1);
_mdownx = _x;
_mdowny = _y;
if (true) return __c.True;
 break; }
case 1: {
// The press has already ended, for example after a long click, so this release raises no
// ItemClick.
if (_timer_down.getEnabled()==__c.False && _mlastdownindex<=-1) { 
if (true) return __c.True;
 };
// released before the highlight delay ran out
if (_timer_down.getEnabled()) { 
_timer_down.setEnabled(__c.False);
_mlastdownpanel.setColor(__c.Colors.LightGray);
_mlastdownindex = (int)(BA.ObjectToNumber(_mlastdownpanel.getTag()));
 };
_mlastdownpanel.SetColorAnimated((int) (200),__c.Colors.LightGray,__c.Colors.White);
// A tap removes any red-bordered selection.
if (_mselectitem>-1) { 
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mitempanel.Get(_mselectitem)));
_mlastdownpanel.setBackground((android.graphics.drawable.Drawable)(__c.Null));
_mlastdownpanel.setColor(__c.Colors.White);
_mselectitem = (int) (-1);
 };
if (_xui.SubExists(ba,_mcallback,_meventname+"_ItemClick",(int) (2))) { 
__c.CallSubNew3(ba,_mcallback,_meventname+"_ItemClick",(Object)(_mlastdownindex),_mitemvalue.Get(_mlastdownindex));
 };
_mlastdownindex = (int) (-1);
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
if (true) return __c.True;
 break; }
case 3: {
if (_timer_down.getEnabled()) { 
_timer_down.setEnabled(__c.False);
 };
if (_mlastdownpanel.IsInitialized() && _mlastdownindex>-1) { 
_mlastdownindex = (int) (-1);
_mlastdownpanel.SetColorAnimated((int) (50),__c.Colors.LightGray,__c.Colors.White);
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
 };
if (true) return __c.True;
 break; }
}
;
if (true) return __c.True;
 } 
       catch (Exception e34) {
			ba.setLastException(e34);erppublic._logerror2(ba,__c.LastException(ba));};
return false;
}
/**
 * On the first tick after a down, the index is read from the panel tag and the panel fades to
 * light grey. A later tick more than 1000ms after the down raises ItemLongClick; with 100ms ticks
 * that is about 1.1s. The index and panel are then reset, so the release is swallowed.
 */
public String  _timer_down_tick() throws Exception{
_touchdown _td = null;
try { if (_mlastdownindex>-1) { 
// held longer than a second: long click
if (__c.DateTime.getNow()-_mlastdowntime>1000) { 
_timer_down.setEnabled(__c.False);
_mlastdownpanel.SetColorAnimated((int) (200),__c.Colors.LightGray,__c.Colors.White);
if (_xui.SubExists(ba,_mcallback,_meventname+"_ItemLongClick",(int) (2))) { 
_td = new _touchdown();
_td.X = _mdownx;
_td.Y = _mdowny;
_td.Value = _mitemvalue.Get(_mlastdownindex);
__c.CallSubNew3(ba,_mcallback,_meventname+"_ItemLongClick",(Object)(_mlastdownindex),(Object)(_td));
 };
_mlastdownindex = (int) (-1);
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
 };
 }else {
if (_mlastdownpanel.IsInitialized() && _mlastdownindex==-1) { 
_mlastdownindex = (int)(BA.ObjectToNumber(_mlastdownpanel.getTag()));
_mlastdownpanel.SetColorAnimated((int) (50),__c.Colors.White,__c.Colors.LightGray);
 };
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * While active, each tick adds 30 to the counter and rotates the indicator to that many degrees,
 * about 300 degrees per second. Once the counter passes the max it is set to -1, and the next tick
 * hides the indicator.
 */
public String  _timer_refresh_tick() throws Exception{
try { if (_mwaitrefresh<0) { 
// refresh finished or timed out: hide the indicator
if (_mdropdown) { 
_mdropdown = __c.False;
_timer_refresh.setEnabled(__c.False);
_starty = _endy;
_endy = (float) (0);
_pn_refresh.SetLayoutAnimated((int) (100),_pn_refresh.getLeft(),_mrefreshtop,_mrefreshtop,_mrefreshtop);
_pn_refresh.SetLayoutAnimated((int) (200),_pn_refresh.getLeft(),-_mrefreshtop-__c.DipToCurrent((int) (10)),_mrefreshtop,_mrefreshtop);
// The rotation returns to 0, so the next pull starts from an unrotated image.
_setrotation((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iv_refresh.getObject())),(float) (0));
 };
 }else if(_mwaitrefresh>_mmaxwait) { 
_mwaitrefresh = (int) (-1);
 }else {
_mwaitrefresh = (int) (_mwaitrefresh+30);
_setrotation((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iv_refresh.getObject())),_mwaitrefresh);
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
/**
 * Dispatches only the SHOW sub by name; any other name returns SubNotFound. The sender is stored
 * first so Sender can be read inside the sub.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub,"SHOW")) return _show();
return BA.SubDelegator.SubNotFound;
}
}
