/*
 * Builds a scrollable, tree-capable menu on a base panel. Items go into two parallel lists: menu
 * item records in _listitem and their keys in _listkey. _repaint discards the old scroll view and
 * rebuilds one row panel per visible item, storing each item as its panel's tag. Touch, click and
 * switch handlers read that tag back and raise callback subs named from the event prefix: _Click,
 * _LongClick, _IconClick, _IconLongClick and _DropMove. A 100 ms timer started on touch-down turns
 * a press held over one second into a long click, or into a drag when the press lands on a row's
 * drag handle; on release a resumable sub reorders or deletes the item in both lists, reports it,
 * repaints and restores the scroll position. _initialize must run first, then _designercreateview
 * or _getbase, before items are added.
 */
package erp80.library;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.pelrador.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class erpiconmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; it is filled on the first innerInitialize only and
     * reused by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Base panel that holds the scroll view; _repaint empties it and re-adds a new scroll view at
     * 0,0 each time.
     */
    public PanelWrapper _pbase = null;
    public ScrollViewWrapper _sv = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    /**
     * Row pitch in pixels (55dip by default); _repaint draws rows one dip shorter, and the
     * drag-handle area in _timer_down_tick and _viewtobmp is this wide.
     */
    public int _itemheight = 0;
    public int _childoffset = 0;
    public int _mdefaultcolor = 0;
    public int _mtextcolor = 0;
    /**
     * Switch from the switch-row layouts; after each LoadLayout in _repaint it is read as the
     * switch just loaded and positioned.
     */
    public b4xswitch _erpswitch1 = null;
    /**
     * _listitem and _listkey are kept index-aligned: add, remove and drag moves change both at the
     * same position, and _listkey.IndexOf is how a key becomes a position.
     */
    public List _listitem = null;
    public List _listkey = null;
    public byte _listmax = 0;
    /**
     * Non-zero once any item with an image has been added; _repaint then indents every normal row
     * by a full row height instead of 15dip, so text clears the icon column.
     */
    public int _mallleft = 0;
    /**
     * Last id handed out; _additem pre-increments it, so after _initiconmenu or _clear set it to
     * -1 the first item gets id 0.
     */
    public int _mindex = 0;
    /**
     * Id last passed to _repaint, i.e. the row currently drawn highlighted.
     */
    public int _mlastselectid = 0;
    /**
     * childto of the previously added item; _additem compares against it to give consecutive
     * siblings a top border.
     */
    public int _mlastaddtype = 0;
    /**
     * IsInitialized on _draganddrop is the "drag in progress" flag; the shadow panel marks the
     * dragged row's original slot.
     */
    public PanelWrapper _draganddrop = null;
    public PanelWrapper _draganddropshadow = null;
    public PanelWrapper _mlastdownpanel = null;
    /**
     * Top of the dragged row when the drag started; the drop step matches row tops against it to
     * find the source row.
     */
    public int _originddtop = 0;
    /**
     * Finger position of the previous touch event; the move and drop steps use the difference to
     * the current event.
     */
    public int _lastx = 0;
    public int _lasty = 0;
    /**
     * While true, the dragged panel never slides left, so a drag cannot reach the delete
     * threshold.
     */
    public boolean _dragnodelete = false;
    /**
     * Data of the last touch-down, read by _timer_down_tick to choose between long click and drag.
     */
    public int _mlastdownx = 0;
    public int _mlastdowny = 0;
    public int _mlasttop = 0;
    /**
     * Long-press detector: enabled on touch-down and disabled by up, by cancel, or by the tick
     * that fires the long press.
     */
    public Timer _timer_down = null;
    public long _mlastdowntime = 0L;
    public B4XViewWrapper.XUI _xui = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates this instance's BA on the first call and loads the sub table once for the class. It
     * then runs _class_globals, by reflection in shell mode or through raiseEvent2 otherwise, so
     * every field has its default before _initialize stores the callback.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "erp80.library.erpiconmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", erpiconmenu.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Ends a drag without touching the lists. Both overlay panels are removed and replaced by wrappers
 * around null; this makes IsInitialized false again, so _startdraganddrop can begin a new drag and
 * the touch handler stops routing moves to the drag code.
 */
public String  _abortdraganddrop() throws Exception{
try { 
if (_draganddrop.IsInitialized()) { 
_draganddrop.RemoveView();
_draganddrop.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_draganddrop = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
_draganddropshadow.RemoveView();
_draganddropshadow = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Appends one item to both lists and optionally repaints. childto is the list index of the parent
 * item, which _repaint follows upward to decide visibility. A childto of -2 makes a header or
 * spacer row and -3 a button row. Ids come from _mindex, so they follow add order and are not
 * handed out again until _clear.
 */
public String  _additem(Object _itemlabel,int _childto,String _img,Object _rightstr,String _itemkey,String _itemvalue,byte _icontype,byte _line,boolean _render,boolean _enabled,Object _mtag,String _mtag2,String _mtag3) throws Exception{
erppublic._erpmenuitem _titem = null;
double _n = 0;
try { 
_titem = new erppublic._erpmenuitem();
_titem.Initialize();
_titem.Label = _itemlabel;
_titem.RightStr = _rightstr;
_titem.IsParent = (byte) (0);
_titem.Expanded = anywheresoftware.b4a.keywords.Common.False;
_titem.Key = _itemkey;
_titem.Value = _itemvalue;
_titem.IconType = _icontype;
_titem.id = ++_mindex;
_titem.childto = _childto;
_titem.Img = _img;
_titem.Tag = _mtag;
_titem.Tag2 = _mtag2;
_titem.Tag3 = _mtag3;
_titem.Enabled = _enabled;
// For normal rows a line of 0 means automatic: a top border (bit 1) only when the previous add
// used the same childto, so the first row of a group has none. A non-zero line is taken as given.
if (_childto!=-2) { 
if (_line==0) { 
if (_mlastaddtype==_childto) { 
_titem.Line = (byte) (1);
 }else {
_titem.Line = (byte) (0);
 };
 }else {
_titem.Line = _line;
 };
 }else {
// Headers get no borders. Their height comes from the value: value "20" on a device with scale 2
// gives 40 px. With no value, a labelled header is 36dip and an unlabelled spacer is 10dip.
_titem.Line = (byte) (0);
if (Bit.And((int) (anywheresoftware.b4a.keywords.Common.Abs(_childto)),(int) (2))==2) { 
if (_itemvalue.length()>0) { 
_n = Double.parseDouble(erppublic._val(ba,_itemvalue));
_titem.Height = (float) (_n*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale);
 }else {
if (_getobjlen(_itemlabel)>0) { 
_titem.Height = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (36))));
 }else {
_titem.Height = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (10))));
 };
 };
 };
 };
_mlastaddtype = _childto;
_listitem.Add((Object)(_titem));
_listkey.Add((Object)(_itemkey));
// The first item with an image sets the shared indent flag; only _clear resets it.
if (_mallleft==0 && _img.length()>0) { 
_mallleft = anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (55)));};
// Passing -1 as the selected id highlights nothing, since ids start at 0.
if (_render) { 
_repaint((int) (-1));};
 } 
       catch (Exception e74) {
			ba.setLastException(e74);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Field defaults, run from innerInitialize before _initialize continues. Rows are 55dip high and
 * each child level indents 30dip. The drag panels start as new, uninitialized wrappers, so no drag
 * is active.
 */
public String  _class_globals() throws Exception{
_pbase = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_defaultcolorconstant = 0xfff0f8ff;
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_itemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (55)));
 //offset to start child items
_childoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (30)));
_mdefaultcolor = 0;
_mtextcolor = Colors.RGB((int) (0),(int) (0),(int) (0));
_erpswitch1 = new b4xswitch();
_listitem = new anywheresoftware.b4a.objects.collections.List();
_listkey = new anywheresoftware.b4a.objects.collections.List();
_listmax = (byte) (2);
 //left margin
_mallleft = 0;
_mindex = 0;
_meventname = "";
_mcallback = new Object();
_mlastselectid = 0;
_mlastaddtype = 0;
_draganddrop = new anywheresoftware.b4a.objects.PanelWrapper();
_draganddropshadow = new anywheresoftware.b4a.objects.PanelWrapper();
_mlastdownpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_originddtop = 0;
_lastx = 0;
_lasty = 0;
_dragnodelete = false;
_mlastdownx = 0;
_mlastdowny = 0;
_mlasttop = 0;
_timer_down = new anywheresoftware.b4a.objects.Timer();
_mlastdowntime = 0L;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Empties both lists and the drawn rows without repainting. _mindex goes back to -1, so the next
 * added item gets id 0 again. _mallleft is reset, so later rows lose the icon indent until an
 * image item is added again.
 */
public String  _clear() throws Exception{
try { 
_listitem.Clear();
_listkey.Clear();
_mindex = (int) (-1);
_mallleft = (int) (0);
if (_sv.IsInitialized()) { 
_sv.getPanel().RemoveAllViews();
 };
 } 
       catch (Exception e27) {
			ba.setLastException(e27);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Designer entry point: adopts the designer panel as the base and caches its position and size for
 * _repaint. It reads the DefaultColor property as the scroll view background and prepares empty
 * lists.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.ActivityWrapper _activity1 = null;
_pbase = _base;
_mleft = _base.getLeft();
_mtop = _base.getTop();
_mwidth = _base.getWidth();
_mheight = _base.getHeight();
_activity1 = new anywheresoftware.b4a.objects.ActivityWrapper();
_activity1 = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_props.Get((Object)("activity"))));
_mdefaultcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("DefaultColor"))));
_initiconmenu();
return "";
}
/**
 * Changes only the border bits of the item at that position (see the bit rules in _repaint); the
 * views change at the next repaint. An index out of range is logged.
 */
public String  _drawline(int _itemindex,byte _line) throws Exception{
erppublic._erpmenuitem _item = null;
_item = new erppublic._erpmenuitem();
try { 
_item = (erppublic._erpmenuitem)(_listitem.Get(_itemindex));
_item.Line = _line;
 } 
       catch (Exception e197) {
			ba.setLastException(e197);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Updates an item in place. A negative index means look the item up by key; with an explicit
 * index, the key stored there must still match, otherwise nothing changes. An empty label, right
 * text or value keeps the old one, so this cannot clear a field: _edit(-1, "k7", "", "12", "",
 * True) changes only the RightStr of "k7" and repaints.
 */
public String  _edit(int _index,String _itemkey,Object _itemlabel,Object _rightstr,String _itemvalue,boolean _render) throws Exception{
erppublic._erpmenuitem _item = null;
try { 
if (_index<0) { 
_index = _listkey.IndexOf((Object)(_itemkey));};
if (_index>-1 && _index<_listitem.getSize()) { 
_item = new erppublic._erpmenuitem();
_item = (erppublic._erpmenuitem)(_listitem.Get(_index));
if ((_item.Key).equals(_itemkey)) { 
if (_getobjlen(_itemlabel)>0) { 
_item.Label = _itemlabel;};
if (_getobjlen(_rightstr)>0) { 
_item.RightStr = _rightstr;};
if (_itemvalue.length()>0) { 
_item.Value = _itemvalue;};
_listitem.Set(_index,(Object)(_item));
if (_render) { 
_repaint((int) (-1));};
 };
 };
 } 
       catch (Exception e86) {
			ba.setLastException(e86);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Raised by the switch of a switch row. The switch's _tag holds the row panel (set in _repaint),
 * and the panel's tag holds the item. The new state is written to item.Value as "1" or "0" and
 * reported through the normal _Click sub with the item and the panel. The tag is the same object
 * as the list entry, so the stored item sees the new value too.
 */
public String  _erpswitch1_valuechanged(boolean _value) throws Exception{
b4xswitch _tmpswitch = null;
erppublic._erpmenuitem _erpitem = null;
anywheresoftware.b4a.objects.PanelWrapper _pitem = null;
try { 
_tmpswitch = (b4xswitch)(anywheresoftware.b4a.keywords.Common.Sender(ba));
_pitem = new anywheresoftware.b4a.objects.PanelWrapper();
_pitem = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tmpswitch._tag));
_erpitem = (erppublic._erpmenuitem)(_pitem.getTag());
if (_value) { 
_erpitem.Value = "1";}
else {
_erpitem.Value = "0";};
_pitem.setTag((Object)(_erpitem));
// SubExists with 2 looks for a callback sub taking two arguments; without one, the change is only
// stored.
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(_erpitem),(Object)(_pitem));
 };
 } 
       catch (Exception e219) {
			ba.setLastException(e219);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * For menus created in code: on the first call, creates a transparent base panel and empty lists.
 * _repaint takes its size from this panel if width or height were never set.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
if (_pbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pbase.Initialize(ba,"");
_pbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_initiconmenu();
 };
if (true) return _pbase;
return null;
}
/**
 * Returns the list object the class itself uses; changes made through it show at the next repaint
 * but are not mirrored in the key list.
 */
public anywheresoftware.b4a.objects.collections.List  _getitem() throws Exception{
if (true) return _listitem;
return null;
}
/**
 * Text length of a label-like value, judged by type name: String and CSBuilder give their length,
 * while every other type and any error give 0. Callers use it to treat empty labels and right
 * texts as absent.
 */
public int  _getobjlen(Object _itemlabel) throws Exception{
String _cobj = "";
try { 
_cobj = anywheresoftware.b4a.keywords.Common.GetType(_itemlabel).toUpperCase();
if (_cobj.indexOf("STRING")>-1) { 
if (true) return BA.ObjectToString(_itemlabel).length();};
if (_cobj.indexOf("CSBUILDER")>-1) { 
if (true) return BA.ObjectToString(_itemlabel).length();};
 } 
       catch (Exception e248) {
			ba.setLastException(e248);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
if (true) return (int) (0);
return 0;
}
/**
 * Visible height of the scroll view. When the stored height is negative (an Android layout
 * constant rather than pixels), it reads the view's actual height through reflection instead;
 * errors return 0. _moveddpanel uses it to keep the dragged row on screen.
 */
public int  _getsvheight() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _fheight = 0;
try { 
if (anywheresoftware.b4a.keywords.Common.Round(_sv.getHeight())<0) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_sv.getObject());
_fheight = (int) (BA.ObjectToNumber(_r.RunMethod("getHeight")));
if (_fheight==0) { 
if (true) return ((int)(BA.ObjectToNumber(_r.RunMethod("getHeight"))));
 }else {
if (true) return _fheight;
 };
 }else {
if (true) return (int) (_sv.getHeight());
 };
 } 
       catch (Exception e49) {
			ba.setLastException(e49);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
if (true) return (int) (0);
return 0;
}
public int  _gettop() throws Exception{
if (true) return _pbase.getTop();
return 0;
}
/**
 * Visible width of the scroll view, obtained the same way as _getsvheight obtains the height.
 */
public int  _getwidth() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _fwidth = 0;
try { 
if (anywheresoftware.b4a.keywords.Common.Round(_sv.getWidth())<0) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_sv.getObject());
_fwidth = (int) (BA.ObjectToNumber(_r.RunMethod("getWidth")));
if (_fwidth==0) { 
if (true) return ((int)(BA.ObjectToNumber(_r.RunMethod("getWidth"))));
 }else {
if (true) return _fwidth;
 };
 }else {
if (true) return (int) (_sv.getWidth());
 };
 } 
       catch (Exception e58) {
			ba.setLastException(e58);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
if (true) return (int) (0);
return 0;
}
/**
 * Must be the first call. It builds the BA and field defaults and stores the target object and the
 * event prefix used for every raised sub. It also prepares the 100 ms long-press timer, which
 * stays disabled until a touch-down.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_timer_down.Initialize(ba,"timer_down",(long) (100));
return "";
}
/**
 * Creates both lists empty and resets the id counter; both base-creation paths call it.
 */
public String  _initiconmenu() throws Exception{
try { 
_listitem.Initialize();
_listkey.Initialize();
_mindex = (int) (-1);
 } 
       catch (Exception e66) {
			ba.setLastException(e66);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Touch handler for row panels created with the "Item" event name; action follows Android
 * MotionEvent codes: 0 down, 1 up, 2 move, 3 cancel, 4 outside. Down starts the long-press timer,
 * and an up before the timer fires is a click. Once a drag overlay exists, moves and the final up
 * go to the drag code. Returning True keeps the later events of the gesture coming to this panel.
 */
public String  _item_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pitem = null;
_pitem = new anywheresoftware.b4a.objects.PanelWrapper();
_pitem = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
try { 
if (_action==0) { 
// A second down while the timer still runs, such as a second finger, is ignored, so the first
// press keeps its data.
if (_timer_down.getEnabled()) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
_mlastdowntime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_mlastdownpanel = _pitem;
_mlastdownx = (int) (_x);
_mlasttop = _pitem.getTop();
_mlastdowny = (int) (_y);
if (_mlastdownpanel.IsInitialized()) { 
_mlastdownpanel.SetColorAnimated((int) (50),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
_timer_down.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_action==1) { 
// The timer is still on only if the one-second limit was not reached, so this up is a click. After
// a long press the tick has already stopped the timer, so no click follows.
if (_timer_down.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_timer_down.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(_pitem.getTag()),(Object)(_pitem));
 };
 };
if (_mlastdownpanel.IsInitialized()) { 
_mlastdownpanel.SetColorAnimated((int) (200),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.White);
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));};
// An up during a drag finishes it with the drop logic.
if (_draganddrop.IsInitialized()) { 
_movetodropposition((int) (_x),(int) (_y));};
 }else if(_action==2) { 
if (_draganddrop.IsInitialized()) { 
_moveddpanel((int) (_x),(int) (_y));};
 }else if(_action==3) { 
if (_timer_down.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_timer_down.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (_mlastdownpanel.IsInitialized()) { 
_mlastdownpanel.SetColorAnimated((int) (200),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.White);
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));};
 }else if(_action==4) { 
if (_timer_down.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_timer_down.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
_pitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// Saved after the handling, so the next move or up computes its step from this position.
_lastx = (int) (_x);
_lasty = (int) (_y);
 } 
       catch (Exception e91) {
			ba.setLastException(e91);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Row image views carry their row panel as tag; the click is passed on as _IconClick with the item
 * and that panel.
 */
public String  _itemimg_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.PanelWrapper _pbase1 = null;
try { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_pbase1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pbase1 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_iv.getTag()));
if (_xui.SubExists(ba,_mcallback,_meventname+"_IconClick",(int) (2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_IconClick",(Object)(_pbase1.getTag()),(Object)(_pbase1));
 };
 } 
       catch (Exception e105) {
			ba.setLastException(e105);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Same path as _itemimg_click, raising _IconLongClick instead.
 */
public String  _itemimg_longclick() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.PanelWrapper _pbase1 = null;
try { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_pbase1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pbase1 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_iv.getTag()));
if (_xui.SubExists(ba,_mcallback,_meventname+"_IconLongClick",(int) (2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_IconLongClick",(Object)(_pbase1.getTag()),(Object)(_pbase1));
 };
 } 
       catch (Exception e115) {
			ba.setLastException(e115);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Button rows: the label's tag is its row panel, whose tag is the item; the click is reported
 * through _Click.
 */
public String  _labbuuton_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pbase = null;
try { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_pbase = new anywheresoftware.b4a.objects.PanelWrapper();
_pbase = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_lbl.getTag()));
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(_pbase.getTag()),(Object)(_pbase));
 };
 } 
       catch (Exception e124) {
			ba.setLastException(e124);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * A long click on a button label raises the same _Click sub as a plain click.
 */
public String  _labbuuton_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pbase = null;
try { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_pbase = new anywheresoftware.b4a.objects.PanelWrapper();
_pbase = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_lbl.getTag()));
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(_pbase.getTag()),(Object)(_pbase));
 };
 } 
       catch (Exception e132) {
			ba.setLastException(e132);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Follows a drag move. While the overlay is at most 50dip past the left edge, it moves vertically
 * within the content: top 200 with a 30 px downward step gives 230, capped at content height minus
 * overlay height. It may slide left but never right of 0. The scroll view is then scrolled just
 * enough to keep the whole overlay visible.
 */
public String  _moveddpanel(int _x,int _y) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
try { 
if (_draganddrop.getLeft()<-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (50)))) { 
 //past the delete threshold only the horizontal position follows the finger
if (_dragnodelete==anywheresoftware.b4a.keywords.Common.False) { 
_draganddrop.setLeft((int) (anywheresoftware.b4a.keywords.Common.Min((int) (0),_draganddrop.getLeft()+_x-_lastx)));
 };
_draganddrop.setTop(_draganddropshadow.getTop());
if (true) return "";
 }else {
_r.Target = (Object)(_sv.getObject());
// Keeps the scroll view from taking over the gesture as a scroll while a row is being dragged.
_r.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_draganddrop.setTop((int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max((int) (0),_draganddrop.getTop()+_y-_lasty),_sv.getPanel().getHeight()-_draganddrop.getHeight())));
if (_dragnodelete==anywheresoftware.b4a.keywords.Common.False) { 
_draganddrop.setLeft((int) (anywheresoftware.b4a.keywords.Common.Min((int) (0),_draganddrop.getLeft()+_x-_lastx)));
 };
// If the overlay is above the visible part, scroll up to its top; if it is below, scroll so its
// bottom sits at the bottom edge.
if (_draganddrop.getTop()<_sv.getScrollPosition()) { 
_sv.setScrollPosition(_draganddrop.getTop());};
if (_draganddrop.getTop()+_draganddrop.getHeight()>_sv.getScrollPosition()+_getsvheight()) { 
_sv.setScrollPosition(_draganddrop.getTop()+_draganddrop.getHeight()-_getsvheight());};
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Starts the drop sequence. It runs at once up to its Sleep(0), then finishes after one
 * message-loop turn.
 */
public void  _movetodropposition(int _x,int _y) throws Exception{
ResumableSub_MoveToDropPosition rsub = new ResumableSub_MoveToDropPosition(this,_x,_y);
rsub.resume(ba, null);
}
/**
 * The drop as a resumable state machine: each case is one step, and state names the next. This
 * lets Sleep return and later resume at case 67. With catchState 59 any error goes to the logging
 * step; an error while catchState is 0 is rethrown.
 */
public static class ResumableSub_MoveToDropPosition extends BA.ResumableSub {
public ResumableSub_MoveToDropPosition(erpiconmenu parent,int _x,int _y) {
this.parent = parent;
this._x = _x;
this._y = _y;
}
erpiconmenu parent;
int _x;
int _y;
int _startposition = 0;
int _endposition = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _i = 0;
erppublic._ftypeparameter _mpara = null;
erppublic._erpmenuitem _titem = null;
int step7;
int limit7;
int step37;
int limit37;
int step43;
int limit43;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 60;
this.catchState = 59;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 59;
// The last finger step is applied, with the same clamping as _moveddpanel, before rows are
// measured.
parent._draganddrop.setTop((int) (Common.Min(Common.Max((int) (0),parent._draganddrop.getTop()+_y-parent._lasty),parent._sv.getPanel().getHeight()-parent._draganddrop.getHeight())));
_startposition = (int) (-1);
_endposition = (int) (-1);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
if (true) break;

case 4:
//for
this.state = 26;
this.step7 = 1;
this.limit7 = (int) (parent._listitem.getSize()-1);
_i = (int) (0) ;
this.state = 61;
if (true) break;

case 61:
//C
this.state = 26;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
if (true) break;

case 62:
//C
this.state = 61;
_i = ((int)(0 + _i + step7)) ;
if (true) break;

case 6:
//C
this.state = 7;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView(_i).getObject()));
 if (true) break;

case 7:
//if
this.state = 16;
if (_pnl.getTop()==parent._originddtop) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
_startposition = _i;
 if (true) break;

case 10:
//if
this.state = 15;
if (_endposition!=-1) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 26;
 if (true) break;

case 15:
//C
this.state = 16;
 if (true) break;

case 16:
//if
this.state = 25;
if (parent._draganddrop.getTop()>=_pnl.getTop() && parent._draganddrop.getTop()<_pnl.getTop()+_pnl.getHeight()) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
_endposition = _i;
 if (true) break;

case 19:
//if
this.state = 24;
if (_startposition!=-1) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 26;
 if (true) break;

case 24:
//C
this.state = 25;
 if (true) break;

case 25:
//C
this.state = 62;
 if (true) break;

case 26:
//C
this.state = 27;
// The overlay's left edge is kept before _abortdraganddrop removes the overlay, because it decides
// between delete and move.
_x = parent._draganddrop.getLeft();
parent._abortdraganddrop();
_mpara = new erppublic._ftypeparameter();
if (true) break;

case 27:
//if
this.state = 57;
 //dropped far enough to the left: the item is removed
if (_x < -parent._mwidth*0.5) { 
this.state = 29;
}else {
this.state = 35;
}if (true) break;

case 29:
//C
this.state = 30;
// Removes the source item from both lists. The Remove report carries the updated list and the
// removed position as text.
parent._listitem.RemoveAt(_startposition);
parent._listkey.RemoveAt(_startposition);
if (true) break;

case 30:
//if
this.state = 33;
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_DropMove",(int) (1))) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_mpara.Initialize();
_mpara.obj = parent._listitem.getObject();
_mpara.Para0 = "Remove";
_mpara.Para1 = BA.NumberToString(_startposition);
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._mcallback,parent._meventname+"_DropMove",(Object)(_mpara));
 if (true) break;

case 33:
//C
this.state = 57;
 if (true) break;

case 35:
//C
this.state = 36;
if (true) break;

case 36:
//if
this.state = 39;
// Dropped on its own row: nothing changes, and the sequence ends here without a repaint.
if (_startposition==_endposition) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
if (true) return ;

case 39:
//C
this.state = 40;
_titem = new erppublic._erpmenuitem();
if (true) break;

case 40:
//if
this.state = 53;
// Moving up: each item from end to start-1 shifts one place down, and the saved item goes to end.
// For start 5 and end 2, items go 4→5, 3→4, 2→3, then the saved item → 2.
if (_startposition>_endposition) { 
this.state = 42;
}else {
this.state = 48;
}if (true) break;

case 42:
//C
this.state = 43;
_titem = (erppublic._erpmenuitem)(parent._listitem.Get(_startposition));
if (true) break;

case 43:
//for
this.state = 46;
this.step37 = -1;
this.limit37 = (int) (_endposition+1);
_i = _startposition ;
this.state = 63;
if (true) break;

case 63:
//C
this.state = 46;
if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) this.state = 45;
if (true) break;

case 64:
//C
this.state = 63;
_i = ((int)(0 + _i + step37)) ;
if (true) break;

case 45:
//C
this.state = 64;
parent._listitem.Set(_i,parent._listitem.Get((int) (_i-1)));
parent._listkey.Set(_i,parent._listkey.Get((int) (_i-1)));
 if (true) break;

case 46:
//C
this.state = 53;
parent._listitem.Set(_endposition,(Object)(_titem));
parent._listkey.Set(_endposition,(Object)(_titem.Key));
 if (true) break;

case 48:
//C
this.state = 49;
// Moving down: each item from start+1 to end shifts one place up. For start 1 and end 3, items go
// 2→1, 3→2, then the saved item → 3.
_titem = (erppublic._erpmenuitem)(parent._listitem.Get(_startposition));
if (true) break;

case 49:
//for
this.state = 52;
this.step43 = 1;
this.limit43 = (int) (_endposition-1);
_i = _startposition ;
this.state = 65;
if (true) break;

case 65:
//C
this.state = 52;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 51;
if (true) break;

case 66:
//C
this.state = 65;
_i = ((int)(0 + _i + step43)) ;
if (true) break;

case 51:
//C
this.state = 66;
parent._listitem.Set(_i,parent._listitem.Get((int) (_i+1)));
parent._listkey.Set(_i,parent._listkey.Get((int) (_i+1)));
 if (true) break;

case 52:
//C
this.state = 53;
parent._listitem.Set(_endposition,(Object)(_titem));
parent._listkey.Set(_endposition,(Object)(_titem.Key));
 if (true) break;

case 53:
//if
this.state = 56;
// The Move report carries the reordered list and the source and target positions as text.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_DropMove",(int) (1))) { 
this.state = 55;
}if (true) break;

case 55:
//C
this.state = 56;
_mpara.Initialize();
_mpara.obj = parent._listitem.getObject();
_mpara.Para0 = "Move";
_mpara.Para1 = BA.NumberToString(_startposition);
_mpara.Para2 = BA.NumberToString(_endposition);
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._mcallback,parent._meventname+"_DropMove",(Object)(_mpara));
 if (true) break;

case 56:
//C
this.state = 57;
 if (true) break;

case 57:
//C
this.state = 60;
 //remember the scroll position to restore it after repainting
_endposition = parent._sv.getScrollPosition();
parent._repaint((int) (-1));
// The rebuilt scroll view starts at the top. Sleeping for one message-loop turn lets it be laid
// out before ScrollToNow moves it back to the saved position.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 67;
return;
case 67:
//C
this.state = 60;
parent._sv.ScrollToNow(_endposition);
 if (true) break;

// Error step: logs the exception and ends the sequence.
case 59:
//C
this.state = 60;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 60:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Rebuilds all rows, highlighting the item whose id equals selectedid.
 */
public String  _refresh(int _selectedid) throws Exception{
try { 
_repaint(_selectedid);
 } 
       catch (Exception e251) {
			ba.setLastException(e251);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Removes the first item with that key from both lists and repaints; an unknown key changes
 * nothing. The remaining items keep their ids.
 */
public String  _remove(String _itemkey) throws Exception{
int _index = 0;
try { 
_index = _listkey.IndexOf((Object)(_itemkey));
if (_index==-1) { 
if (true) return "";};
_listitem.RemoveAt(_index);
_listkey.RemoveAt(_index);
_repaint((int) (-1));
 } 
       catch (Exception e255) {
			ba.setLastException(e255);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Rebuilds the whole menu from the lists. Each visible item becomes a header, button or normal row
 * panel, stacked at a running top. Each row is tagged with its item so handlers can find it. The
 * selected id is highlighted and remembered, and the content height is set to the stacked total.
 */
public String  _repaint(int _selectedid) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
LabelWrapper _lblline = new LabelWrapper();
ImageViewWrapper _imgitem = new ImageViewWrapper();
PanelWrapper _pitem = null;
erppublic._erpmenuitem _titem = null;
erppublic._erpmenuitem _titem1 = null;
int _limit = 0;
int _rowheight = 0;
int _top = 0;
int _parentindex = 0;
int _offset = 0;
float _footheight = 0f;
float _textwidth = 0f;
float _half = 0f;
float _imgsize = 0f;
try {
// The previous scroll view and its rows are thrown away, so views and scroll position do not
// survive a repaint.
if (_sv.IsInitialized()) { 
_sv.getPanel().RemoveAllViews();
_sv.RemoveView();
 };
// If no size was ever set, the base panel's current geometry is used.
if (_mwidth==0 || _mheight==0) { 
_mleft = _pbase.getLeft();
_mtop = _pbase.getTop();
_mwidth = _pbase.getWidth();
_mheight = _pbase.getHeight();
 };
// Initial inner height only; it is replaced by the real content height at the end.
_sv.Initialize(ba,Common.DipToCurrent(1000));
_sv.setColor(_mdefaultcolor);
_pbase.RemoveAllViews();
_pbase.AddView((View)(_sv.getObject()),0,0,_mwidth,_mheight);
_limit = _listitem.getSize()-1;
// Rows are one dip shorter than _itemheight: 54dip with the defaults.
_rowheight = _itemheight-Common.DipToCurrent(1);
_top = 0;
for (int _i = 0; _i <= _limit; _i++) {
_titem = (erppublic._erpmenuitem)(_listitem.Get(_i));
 //an item is shown only while all of its parents are expanded
_parentindex = _titem.childto;
while (_parentindex > -1) {
_titem1 = (erppublic._erpmenuitem)(_listitem.Get(_parentindex));
if (!_titem1.Expanded) break;
_parentindex = _titem1.childto;
}
// For example, an item whose parent is collapsed is skipped. So is every deeper descendant, even
// when its own parent is expanded.
if (_parentindex > -1) continue;

if (_titem.childto==-2) { 
 //header / separator row
_offset = _childoffset*_titem.IsParent+Common.DipToCurrent(10);
_pitem = new PanelWrapper();
_pitem.Initialize(ba,"");
_pitem.setColor(Colors.RGB(237,237,237));
_footheight = _titem.Height;
// A labelled header gets a label, an optional icon, and borders at 0 and 36dip; an unlabelled one
// is just a gray spacer of its height.
if (_getobjlen(_titem.Label)>0) { 
_lbl.Initialize(ba,"");
_sv.getPanel().AddView((View)(_pitem.getObject()),0,_top,_mwidth,(int) (_footheight));
_pitem.AddView((View)(_lbl.getObject()),0,Common.DipToCurrent(1),_mwidth,(int) (_footheight-Common.DipToCurrent(2)));
if (_titem.Img.length()>0) { 
_imgitem.Initialize(ba,"");
_imgitem.setGravity(Gravity.FILL);
_imgitem.setBitmap(erppublic._getbmpfromxml(ba,_titem.Img).getObject());
_pitem.AddView((View)(_imgitem.getObject()),Common.DipToCurrent(7),Common.DipToCurrent(7),Common.DipToCurrent(22),Common.DipToCurrent(22));
_offset = _offset+Common.DipToCurrent(36);
 };
_lbl.setText(BA.ObjectToCharSequence(_titem.Label));
if (_getobjlen(_titem.RightStr)>0) { 
_textwidth = (float) (_mwidth*0.65);
 }else {
_textwidth = (float) (_mwidth*0.8);
 };
_lbl.setPadding(new int[]{_offset,Common.DipToCurrent(5),Common.DipToCurrent(100),Common.DipToCurrent(5)});
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_textwidth-_offset,_lbl.getHeight()-Common.DipToCurrent(10),_lbl.getText(),erppublic._fontzoom*17.0F,0,(byte) 1,erppublic._fontzoom*17.0F));
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lblline.Initialize(ba,"");
_lblline.setColor(Colors.RGB(228,228,228));
_pitem.AddView((View)(_lblline.getObject()),0,0,_mwidth,Common.DipToCurrent(1));
_lblline.Initialize(ba,"");
_lblline.setColor(Colors.RGB(228,228,228));
_pitem.AddView((View)(_lblline.getObject()),0,Common.DipToCurrent(36),_mwidth,Common.DipToCurrent(1));
 }else {
_sv.getPanel().AddView((View)(_pitem.getObject()),0,_top,_mwidth,(int) (_footheight));
 };
// Headers advance by their own height and get no tag, no border bits and no touch events.
_top = (int) (_top+_footheight);
continue;
 };

if (_titem.childto==-3) { 
 //button row
_offset = _parentindex;
_pitem = new PanelWrapper();
// Disabled buttons get no event name, so their panel raises no touch events.
if (!_titem.Enabled) { 
_pitem.Initialize(ba,"");
 }else {
_pitem.Initialize(ba,"Item");
erppublic._setpaltintlist(ba,_pitem);
 };
if (_titem.id==_selectedid) { 
_pitem.setColor(Colors.RGB(213,213,213));
 }else {
_pitem.setColor(Colors.RGB(255,255,255));
 };
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"LabBuuton");
// The label carries its row panel, so _labbuuton_click can reach the item.
_lbl.setTag(_pitem.getObject());
_lbl.setEnabled(_titem.Enabled);
_pitem.AddView((View)(_lbl.getObject()),0,0,_mwidth,_rowheight);
_lbl.setTextColor(Colors.DarkGray);
_lbl.setText(BA.ObjectToCharSequence(_titem.Label));
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_mwidth,_lbl.getHeight()-Common.DipToCurrent(10),_lbl.getText(),erppublic._fontzoom*18.0F,0,(byte) 0,erppublic._fontzoom*18.0F));
_lbl.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
erppublic._setlabeltintlist(ba,_lbl,Colors.DarkGray,0,0,0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
 }else {
// Normal rows: the text indent is 30dip per IsParent plus either one row height (once any item has
// an image) or 15dip. IsParent 1 with images gives 30 + 54 = 84dip.
_offset = _childoffset*_titem.IsParent;
if (_mallleft>0) { 
_offset = _offset+_rowheight;
 }else {
_offset = _offset+Common.DipToCurrent(15);
 };
_pitem = new PanelWrapper();
// Switch rows and disabled rows get no "Item" events; the switch handles its own input.
if (_titem.IconType!=2 && _titem.Enabled) { 
_pitem.Initialize(ba,"Item");
erppublic._setpaltintlist(ba,_pitem);
 }else {
_pitem.Initialize(ba,"");
 };
// The selected row is drawn gray and all others white.
if (_titem.id==_selectedid) { 
_pitem.setColor(Colors.RGB(213,213,213));
 }else {
_pitem.setColor(Colors.RGB(255,255,255));
 };
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_pitem.AddView((View)(_lbl.getObject()),0,0,_mwidth,_rowheight);
_lbl.setTextColor(Colors.DarkGray);
_lbl.setText(BA.ObjectToCharSequence(_titem.Label));
// With a right-side text, the label text is fitted to 65% of the width instead of 80%.
if (_getobjlen(_titem.RightStr)>0) { 
_textwidth = (float) (_mwidth*0.65);
 }else {
_textwidth = (float) (_mwidth*0.8);
 };
_lbl.setPadding(new int[]{_offset,Common.DipToCurrent(5),Common.DipToCurrent(100),Common.DipToCurrent(5)});
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_textwidth-_offset,_lbl.getHeight()-Common.DipToCurrent(10),_lbl.getText(),erppublic._fontzoom*18.0F,0,(byte) 1,erppublic._fontzoom*18.0F));
_lbl.setGravity(Gravity.CENTER_VERTICAL);
// The row icon is a square inset 13dip (28dip with the defaults) and reports clicks through
// ItemImg events.
if (_titem.Img.length()>0) { 
_imgitem.Initialize(ba,"ItemImg");
_imgitem.setTag(_pitem.getObject());
_imgitem.setBitmap(erppublic._getbmpfromxml(ba,_titem.Img).getObject());
_imgitem.setGravity(Gravity.FILL);
erppublic._setimgtintlist(ba,_imgitem,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_imgitem.getBitmap()));
_pitem.AddView((View)(_imgitem.getObject()),Common.DipToCurrent(13),Common.DipToCurrent(13),_rowheight-Common.DipToCurrent(26),_rowheight-Common.DipToCurrent(26));
 };
if (_titem.IconType==2) { 
 //switch row
try {
if (_titem.Value.equals("1")) { 
_pitem.LoadLayout("erpswitchon",ba);
 }else {
_pitem.LoadLayout("erpswitchoff",ba);
 };
// Centers the switch vertically and places it 1.2 switch widths from the right edge. Its _tag
// links it back to the row for _erpswitch1_valuechanged.
_erpswitch1._mbase.setTop((int) ((_rowheight-_erpswitch1._mbase.getHeight())/2.0));
_erpswitch1._setenabled(_titem.Enabled);
_erpswitch1._tag = _pitem.getObject();
_erpswitch1._mbase.setLeft((int) (_mwidth-_erpswitch1._mbase.getWidth()*1.2));
 } 
       catch (Exception e1) {
			// Layout errors are shown as a toast and logged, and the row is still added.
			ba.setLastException(e1);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(ba).getObject()),true);
Common.LogImpl("31195557",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else if(_titem.IconType==1) { 
 //row with a right arrow
if (_getobjlen(_titem.RightStr)>0) { 
// The right text fills the right half up to the arrow. The arrow is 60% of the row height and
// raises ItemImg events like an icon.
_half = (float) (_mwidth/2.0);
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
if (_titem.Value.length()>0) { 
_lbl.setTextSize(erppublic._getmaxfontsize(ba,(float) (_half-_rowheight*0.55),_rowheight-Common.DipToCurrent(2),BA.ObjectToString(_titem.RightStr),erppublic._fontzoom*18.0F,0,(byte) 0,18.0F)*erppublic._fontzoom);
 }else {
_lbl.setTextSize(erppublic._getmaxfontsize(ba,(float) (_half-_rowheight*0.55),_rowheight-Common.DipToCurrent(2),BA.ObjectToString(_titem.RightStr),erppublic._fontzoom*12.0F,0,(byte) 0,erppublic._fontzoom*18.0F));
 };
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lbl.setTextColor(Colors.RGB(176,176,176));
_lbl.setText(BA.ObjectToCharSequence(_titem.RightStr));
_pitem.AddView((View)(_lbl.getObject()),(int) (_half),Common.DipToCurrent(1),(int) (_half-_rowheight*0.55),_rowheight-Common.DipToCurrent(2));
 };
_imgitem.Initialize(ba,"ItemImg");
_imgitem.setTag(_pitem.getObject());
_imgitem.setBitmap(erppublic._getbmpfromxml(ba,"erp_arrow_right_gray_24dp").getObject());
_imgitem.setGravity(Gravity.CENTER);
erppublic._setimgtintlist(ba,_imgitem,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_imgitem.getBitmap()));
_imgsize = (float) (_rowheight*0.6);
_pitem.AddView((View)(_imgitem.getObject()),(int) (_mwidth-_imgsize-Common.DipToCurrent(4)),(int) ((_rowheight-_imgsize)/2.0+Common.DipToCurrent(2)),(int) (_imgsize),(int) (_imgsize));
 }else if(_titem.IconType==3) { 
 //row with a drag handle
if (_getobjlen(_titem.RightStr)>0) { 
_half = (float) (_mwidth/2.0);
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
if (_titem.Value.length()>0) { 
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_half-_rowheight,_rowheight-Common.DipToCurrent(2),BA.ObjectToString(_titem.RightStr),erppublic._fontzoom*18.0F,0,(byte) 0,erppublic._fontzoom*18.0F));
 }else {
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_half-_rowheight,_rowheight-Common.DipToCurrent(2),BA.ObjectToString(_titem.RightStr),erppublic._fontzoom*12.0F,0,(byte) 0,erppublic._fontzoom*18.0F));
 };
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lbl.setTextColor(Colors.RGB(176,176,176));
_lbl.setText(BA.ObjectToCharSequence(_titem.RightStr));
_pitem.AddView((View)(_lbl.getObject()),(int) (_half),Common.DipToCurrent(1),(int) (_half-_rowheight),_rowheight-Common.DipToCurrent(2));
 };
// The handle image is 80% of the row height, near the right edge, and has no events. A long press
// there is detected by _timer_down_tick from the touch x.
_imgitem.Initialize(ba,"");
_imgitem.setBitmap(erppublic._getbmpfromxml(ba,"image_order").getObject());
_imgitem.setGravity(Gravity.FILL);
_imgsize = (float) (_rowheight*0.8);
_pitem.AddView((View)(_imgitem.getObject()),(int) (_mwidth-_rowheight*0.9),(int) ((_rowheight-_imgsize)/2.0+Common.DipToCurrent(2)),(int) (_imgsize),(int) (_imgsize));
 }else {
// Plain rows: the right text sits in the right half, ending 15dip from the edge.
if (_getobjlen(_titem.RightStr)>0) { 
_half = (float) (_mwidth/2.0);
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
if (_titem.Value.length()>0) { 
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_half-Common.DipToCurrent(15),_rowheight-Common.DipToCurrent(2),BA.ObjectToString(_titem.RightStr),erppublic._fontzoom*18.0F,0,(byte) 0,erppublic._fontzoom*18.0F));
 }else {
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_half-Common.DipToCurrent(15),_rowheight-Common.DipToCurrent(2),BA.ObjectToString(_titem.RightStr),erppublic._fontzoom*12.0F,0,(byte) 0,erppublic._fontzoom*18.0F));
 };
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lbl.setTextColor(Colors.RGB(176,176,176));
_lbl.setText(BA.ObjectToCharSequence(_titem.RightStr));
_pitem.AddView((View)(_lbl.getObject()),(int) (_half),Common.DipToCurrent(1),(int) (_half-Common.DipToCurrent(15)),_rowheight-Common.DipToCurrent(2));
 };
 };
 };

 //Line bits: 1 top border, 2 bottom border, 4 / 8 draw them over the full width
if (_titem.Line>0) { 
if (Bit.And(_titem.Line,1)==1) { 
if (Bit.And(_titem.Line,4)==4) { 
_lblline.Initialize(ba,"");
_lblline.setColor(Colors.RGB(230,230,230));
_pitem.AddView((View)(_lblline.getObject()),0,0,_mwidth,Common.DipToCurrent(1));
 }else {
_lblline.Initialize(ba,"");
_lblline.setColor(Colors.RGB(230,230,230));
_pitem.AddView((View)(_lblline.getObject()),_offset,0,_mwidth,Common.DipToCurrent(1));
 };
 };
if (Bit.And(_titem.Line,2)==2) { 
if (Bit.And(_titem.Line,8)==8) { 
_lblline.Initialize(ba,"");
_lblline.setColor(Colors.RGB(230,230,230));
_pitem.AddView((View)(_lblline.getObject()),0,_rowheight-Common.DipToCurrent(1),_mwidth,Common.DipToCurrent(1));
 }else {
_lblline.Initialize(ba,"");
_lblline.setColor(Colors.RGB(230,230,230));
_pitem.AddView((View)(_lblline.getObject()),_offset,_rowheight-Common.DipToCurrent(1),_mwidth,Common.DipToCurrent(1));
 };
 };
 };
// The item tag is the link every event handler uses to get from a view back to its item.
_sv.getPanel().AddView((View)(_pitem.getObject()),0,_top,_mwidth,_rowheight);
_pitem.setTag((Object)(_titem));
_top = _top+_rowheight;
}
_mlastselectid = _selectedid;
// The inner panel is sized to the sum of the row heights, which sets the scroll range and bounds
// drag moves.
_sv.getPanel().setHeight(_top);
 } 
       catch (Exception e2) {
			ba.setLastException(e2);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Changes the background of the current scroll view and of every later repaint.
 */
public String  _setcolor(int _color) throws Exception{
try { 
_mdefaultcolor = _color;
_sv.setColor(_mdefaultcolor);
 } 
       catch (Exception e231) {
			ba.setLastException(e231);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Height and width are applied to both the base and the scroll view; _setleft and _settop move
 * only the base, since the scroll view sits at 0,0 inside it.
 */
public String  _setheight(int _n) throws Exception{
_mheight = _n;
_pbase.setHeight(_mheight);
_sv.setHeight(_mheight);
return "";
}
public String  _setleft(int _n) throws Exception{
_mleft = _n;
_pbase.setLeft(_mleft);
return "";
}
public String  _settop(int _n) throws Exception{
_mtop = _n;
_pbase.setTop(_mtop);
return "";
}
public String  _setwidth(int _n) throws Exception{
_mwidth = _n;
_pbase.setWidth(_mwidth);
_sv.setWidth(_mwidth);
return "";
}
/**
 * Starts a drag of a row if none is active. A half-transparent gray shadow covers the row's slot,
 * and above it (added later) an image of the row follows the finger. The start top is kept so the
 * drop can find the source row.
 */
public String  _startdraganddrop(anywheresoftware.b4a.objects.PanelWrapper _pitem,String _tag) throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.Not(_draganddrop.IsInitialized())) { 
_draganddropshadow.Initialize(ba,"");
_sv.getPanel().AddView((android.view.View)(_draganddropshadow.getObject()),_pitem.getLeft(),_pitem.getTop(),_pitem.getWidth(),_pitem.getHeight());
_draganddrop.Initialize(ba,"");
_draganddropshadow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (128),(int) (128),(int) (128)));
_draganddrop.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_draganddrop.SetBackgroundImageNew((android.graphics.Bitmap)(_viewtobmp(_pitem).getObject()));
_sv.getPanel().AddView((android.view.View)(_draganddrop.getObject()),_pitem.getLeft(),_pitem.getTop(),_pitem.getWidth(),_pitem.getHeight());
_originddtop = _pitem.getTop();
 };
 } 
       catch (Exception e40) {
			ba.setLastException(e40);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Full content height of the rows, unlike _getsvheight, which gives the visible height.
 */
public int  _svheight() throws Exception{
if (true) return _sv.getPanel().getHeight();
return 0;
}
/**
 * Runs every 100 ms while a press is held. The first tick more than 1000 ms after touch-down
 * (about the eleventh) ends the press as a long press. Stopping the timer also keeps the following
 * up from counting as a click.
 */
public String  _timer_down_tick() throws Exception{
try { 
 //a press longer than one second counts as a long press
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_mlastdowntime+1000) { 
_timer_down.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //long press on the drag handle starts drag and drop
if (((erppublic._erpmenuitem)(_mlastdownpanel.getTag())).IconType==3 && _mlastdownx>_mwidth-_itemheight) { 
_startdraganddrop(_mlastdownpanel,"");
 }else {
if (_xui.SubExists(ba,_mcallback,_meventname+"_LongClick",(int) (2))) { 
// Without a _LongClick sub, the row stays highlighted until the finger lifts.
if (_mlastdownpanel.IsInitialized()) { 
_mlastdownpanel.SetColorAnimated((int) (200),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_LongClick",(Object)(_mlastdownpanel.getTag()),(Object)(_mlastdownpanel));
_mlastdownpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
 };
 };
 };
 };
 } 
       catch (Exception e288) {
			ba.setLastException(e288);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Snapshot of a row for dragging. The view draws itself, through reflection, into a mutable bitmap
 * of its size. The bitmap is then framed with a half-transparent yellow 5dip outline and marked
 * with a move icon.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _viewtobmp(anywheresoftware.b4a.objects.PanelWrapper _v) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _c2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b.InitializeMutable(_v.getWidth(),_v.getHeight());
_c.Initialize2((android.graphics.Bitmap)(_b.getObject()));
try { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_c2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_v.getObject());
_c2.Target = (Object)(_c);
 //draw the view into the canvas behind the wrapper
_c2.Target = _c2.GetField("canvas");
_r.RunMethod4("draw",new Object[]{_c2.Target},new String[]{"android.graphics.Canvas"});
 } 
       catch (Exception e13) {
			ba.setLastException(e13);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),_v.getWidth(),_v.getHeight());
_c.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x80),(int) (255),(int) (255),(int) (0)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (5))));
_rect.Initialize((int) ((_mwidth-_itemheight)),(int) (0),_mwidth,(int) (_itemheight));
// The move icon fills the rightmost _itemheight square and is drawn flipped both ways.
_c.DrawBitmapFlipped((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"doodle_ic_move").getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
if (true) return _c.getBitmap();
return null;
}
/**
 * Only records the sender and reports SubNotFound, so subs are found through the method table
 * loaded in innerInitialize.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
