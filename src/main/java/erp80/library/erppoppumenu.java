/*
 * Shows a list of choices as a popup menu, either drawn into a host panel or inside a dialog
 * docked at the bottom of the screen. Callers pass a title and items. _subparatoary splits them
 * into caption/tag pairs in _mitem and sums a target height. _repaint then builds a title label, a
 * scroll view with one button or separator per pair, and a cancel button. Without a dialog, the
 * item and cancel handlers raise the callback's <EventName>_Click or _LongClick subs; after
 * _popupshow they close the dialog instead, and the resumable sub returns the chosen value.
 */
package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so that callSub can route the SHOW name straight to _show without a
 * reflective lookup.
 */
public class erppoppumenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Shared by every instance: the map from sub name to Method is loaded from this class on the first
 * initialization and reused afterwards.
 */
private static HashMap<String, Method> htSubs;
/**
 * Creates this instance's BA only once, even if called again, then runs class_globals so every
 * field has its default before _initialize stores the callback.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "erp80.library.erppoppumenu");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", erp80.library.erppoppumenu.class).invoke(this, new Object[] {null});
return;
}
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
 * Flat list of pairs: each even index holds a caption (or "-" for a separator) and the next index
 * holds its tag, which becomes the selected value; the tag is empty when the entry had none.
 */
public String[] _mitem = null;
/**
 * Height in pixels used for the dialog, built by _subparatoary from the rows and capped relative
 * to the screen height.
 */
public int _mmaxheight = 0;
public String _mlocatetype = "";
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
/**
 * Set on the PopUpShow path; while true, the click handlers close the dialog rather than raising
 * callback events.
 */
public boolean _dialogisinit = false;
/**
 * Tag and caption of the last item pressed; PopUpShow reads them once the dialog closes with a
 * positive response.
 */
public String _mselectvalue = "";
public String _mselectcaption = "";
public boolean _mislongclick = false;
public com.pelrador.httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public b4a.example.dateutils _dateutils = null;
public erp80.library.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs PopUpShow as a state machine so it can suspend at each WaitFor and continue when the
 * dialog's events arrive.
 */
public static class ResumableSub_PopUpShow extends BA.ResumableSub {
public ResumableSub_PopUpShow(erp80.library.erppoppumenu parent,String _titel,Object _item,String _locatetype) {
this.parent = parent;
this._titel = _titel;
this._item = _item;
this._locatetype = _locatetype;
}
erp80.library.erppoppumenu parent;
String _titel;
Object _item;
String _locatetype;
Object _mnewdialog = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdr = null;
anywheresoftware.b4j.object.JavaObject _lp = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogbackground = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Each case sets the next state before acting; a return after WaitFor suspends, and resume is
    // entered again with the event arguments in result.
    while (true) {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this,null);
                return;
            case 0:
                this.state = 1;
                // Parses the items first, because _mmaxheight, used just below as the dialog
                // height, is computed there.
                parent._subparatoary(_titel,_item,_locatetype);
                parent._dialogisinit = parent.__c.True;
                // The dialog object returned here is the sender that both WaitFor calls listen on.
                _mnewdialog = parent._detailsdialog.ShowAsync("","","","",ba,(android.graphics.Bitmap)(parent.__c.Null),parent.__c.True);
                parent._mwidth = parent.__c.PerXToCurrent(90f,ba);
                parent._mheight = parent._mmaxheight;
                parent._detailsdialog.SetSize(parent._mwidth+parent._erppublic._differencew,parent._mheight+parent._erppublic._differenceh);
                _jo = new anywheresoftware.b4j.object.JavaObject();
                // Wraps the native dialog so that getWindow can be called on it through
                // reflection.
                _jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mnewdialog);
                _window = new anywheresoftware.b4j.object.JavaObject();
                _window = _jo.RunMethodJO("getWindow",(Object[])(parent.__c.Null));
                // transparent window background so only the rounded panel is visible
                _cdr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
                // The second argument is the corner radius in pixels.
                _cdr.Initialize(parent.__c.Colors.Transparent,parent._erppublic._differencew+parent._erppublic._differenceh+parent.__c.DipToCurrent((int)(8)));
                _window.RunMethod("setBackgroundDrawable",new Object[]{(_cdr.getObject())});
                _lp = new anywheresoftware.b4j.object.JavaObject();
                _lp = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _window.RunMethod("getAttributes",(Object[])(parent.__c.Null)));
                // dock the dialog at the bottom centre of the screen
                _lp.SetField("gravity",(Object)(parent.__c.Bit.Or(parent.__c.Gravity.BOTTOM,parent.__c.Gravity.CENTER_HORIZONTAL)));
                // With bottom gravity, y is the offset from the bottom edge, so 0 keeps the dialog
                // flush with it.
                _lp.SetField("y",(Object)(0));
                _lp.SetField("width",(Object)(parent._mwidth));
                _lp.SetField("height",(Object)(parent._mheight));
                _window.RunMethod("setAttributes",new Object[]{(_lp.getObject())});
                // Suspends until dialog_ready delivers the dialog's background panel, which is
                // handled in state 13.
                parent.__c.WaitFor("dialog_ready", ba, this, (Object)(_mnewdialog));
                this.state = 13;
                return;
            case 1:
                this.state = 12;
                // POSITIVE comes from _rad_click or _rad_longclick; the cancel button closes with
                // CANCEL, which leads to state 11 and an empty string.
                if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                this.state = 3;
                }else {
                this.state = 11;
                }if (true) break;
            case 3:
                this.state = 4;
                if (true) break;
            case 4:
                this.state = 9;
                // The flag records which handler closed the dialog, so the third field is 1 for a
                // long click and 0 for a plain one; for example, value A1 and caption Apple via a
                // long click give "A1\tApple\t1".
                if (parent._mislongclick==parent.__c.True) { 
                this.state = 6;
                }else {
                this.state = 8;
                }if (true) break;
            case 6:
                this.state = 9;
                // value, caption and long-click flag, tab separated
                parent.__c.ReturnFromResumableSub(this,(Object)(parent._mselectvalue+"\t"+parent._mselectcaption+"\t"+BA.ObjectToString((1))));
                if (true) return;
            case 8:
                this.state = 9;
                parent.__c.ReturnFromResumableSub(this,(Object)(parent._mselectvalue+"\t"+parent._mselectcaption+"\t"+BA.ObjectToString((0))));
                if (true) return;
            case 9:
                this.state = 12;
                ;
                if (true) break;
            case 11:
                this.state = 12;
                parent.__c.ReturnFromResumableSub(this,"");
                if (true) return;
            case 12:
                this.state = -1;
                ;
                if (true) break;
            case 13:
                this.state = 1;
                // The panel's real size replaces the requested width and height, so the menu is
                // laid out to the space the dialog actually got.
                _dialogbackground = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
                parent._mwidth = _dialogbackground.getWidth();
                parent._mheight = _dialogbackground.getHeight();
                _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
                _cd.Initialize(parent.__c.Colors.White,parent.__c.DipToCurrent((int)(8)));
                _dialogbackground.setBackground((_cd.getObject()));
                // The base panel is recreated on every show and sized to the dialog before the
                // scroll view and rows are added.
                parent._mbase.Initialize(ba,"");
                parent._mbase.setWidth(parent._mwidth);
                parent._mbase.setHeight(parent._mheight);
                parent._mbase.setVisible(parent.__c.True);
                // initpopup must run before repaint because repaint fills the scroll view it
                // initializes; repaint then clears the base and re-adds that scroll view at its
                // final size.
                parent._initpopup();
                parent._repaint();
                _dialogbackground.AddView((android.view.View)(parent._mbase.getObject()),(int)(0),(int)(0),parent._mbase.getWidth(),parent._mbase.getHeight());
                // Suspends again until the dialog closes; state 14 stores the response code and
                // state 1 turns it into the return value.
                parent.__c.WaitFor("dialog_result", ba, this, (Object)(_mnewdialog));
                this.state = 14;
                return;
            case 14:
                this.state = 1;
                _result = (Integer) result[0];
                ;
                if (true) break;
            }
        }
    }
}
/**
 * Cancel button handler. In dialog mode it closes with CANCEL, so PopUpShow returns an empty
 * string. Otherwise it raises <EventName>_Click with two empty strings, but only when the callback
 * has that sub with two parameters.
 */
public String  _but_click() throws Exception{
_mislongclick = false;
if (_dialogisinit==anywheresoftware.b4a.keywords.Common.True) { 
_detailsdialog.CloseDialog(ba,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL);
 }else {
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_Click",(int)(2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_Click","","");
 };
 };
return "";
}
/**
 * Resets every field to its default; it is run from innerInitialize before _initialize sets the
 * event name and callback.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = (int)(0xfff0f8ff);
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper(); //列表内容
_mdefaultcolor = 0;
_mtitle = "";
_mtitleheight = 0;
_mitem = new String[(int)(0)];
java.util.Arrays.fill(_mitem,"");
_mmaxheight = 0;
_mlocatetype = "";
_detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_dialogisinit = false;
_mselectvalue = "";
_mselectcaption = "";
_mislongclick = false;
return "";
}
/**
 * Designer path: adopts the panel the layout created, records its geometry, reads the DefaultColor
 * property and puts the scroll view into that panel.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_mdefaultcolor = (int)(BA.ObjectToNumber(_props.Get((Object)("DefaultColor"))));
_initpopup();
return "";
}
/**
 * Code path: creates and colors the base panel on the first call so it can be added to a layout
 * before showing; later calls return the same panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
if (_mbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_mdefaultcolor);
_initpopup();
 };
return _mbase;
}
/**
 * Must be called before any other member, since innerInitialize creates the BA that the views and
 * events use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_mdefaultcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
return "";
}
/**
 * Initializes the scroll view with a 100dip inner panel, hides its scroll bar and overscroll
 * effect, and places it over the whole base; _repaint later sets the inner panel to the rows'
 * total height.
 */
public String  _initpopup() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_sv.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(100)));
_sv.setColor(_mdefaultcolor);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_sv.getObject());
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
// 2 = View.OVER_SCROLL_NEVER
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
_mbase.AddView((android.view.View)(_sv.getObject()),(int)(0),(int)(0),_mwidth,_mheight);
return "";
}
/**
 * Resumable entry point: the first resume runs synchronously up to the first WaitFor, and the
 * returned wrapper lets the caller Wait For the result string.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _popupshow(String _titel,Object _item,String _locatetype) throws Exception{
	ResumableSub_PopUpShow rsub = new ResumableSub_PopUpShow(this,_titel,_item,_locatetype);
	rsub.resume(ba, null);
	return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Item button handler: the pressed button's tag is taken as the value and its text as the caption.
 * In dialog mode it closes with POSITIVE; otherwise it raises <EventName>_Click with both values
 * when that two-parameter sub exists.
 */
public String  _rad_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mislongclick = false;
_mselectvalue = BA.ObjectToString(_bt.getTag());
_mselectcaption = _bt.getText();
if (_dialogisinit==anywheresoftware.b4a.keywords.Common.True) { 
_detailsdialog.CloseDialog(ba,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
 }else {
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_Click",(int)(2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_Click",_mselectvalue,_mselectcaption);
 };
 };
return "";
}
/**
 * Same as _rad_click, but it marks a long click and raises <EventName>_LongClick.
 */
public String  _rad_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mislongclick = true;
_mselectvalue = BA.ObjectToString(_bt.getTag());
_mselectcaption = _bt.getText();
if (_dialogisinit==anywheresoftware.b4a.keywords.Common.True) { 
_detailsdialog.CloseDialog(ba,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
 }else {
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_LongClick",(int)(2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_LongClick",_mselectvalue,_mselectcaption);
 };
 };
return "";
}
/**
 * Rebuilds every child view from _mitem and the current size, after removing the old ones from
 * both the scroll panel and the base.
 */
public String  _repaint() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _lastlineheight = 0;
int _rh = 0;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
int _itemcount = 0;
int _itemheight = 0;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lastlineheight = 0;
_rh = 0;
_sv.getPanel().RemoveAllViews();
_mbase.RemoveAllViews();
// A width of zero means no size was set, so the base panel's own size is used.
if (_mwidth==0) { 
_mleft = (int)(0);
_mtop = (int)(0);
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
if (_mtitle.length()>0) { 
_mtitleheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60));
_lb.Initialize(ba,"");
_lb.setText(BA.ObjectToCharSequence(_mtitle));
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lb.setTextSize((float)(20*com.zenbelio.lib.erppublic._fontzoom));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mbase.AddView((android.view.View)(_lb.getObject()),(int)(0),(int)(0),_mwidth,_mtitleheight);
_lastlineheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5));
 }else {
_mtitleheight = (int)(0);
_lastlineheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5));
 };
// Rows start 5dip above the top edge of the scroll panel.
_rh = (int)(-_lastlineheight);
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_itemcount = 0;
// Item height divides the space left after the title and the 60dip cancel row among itemcount/2
// rows, separators included, but never goes below 60dip. At density 1 with height 600, title 60
// and 4 rows, (600-60-60)/4 gives 120; 12 rows would give 40, which is raised to 60.
_itemcount = _mitem.length;
// From here the 4dip value is a horizontal overhang: each row starts 4dip left of the panel and is
// 8dip wider than it.
_lastlineheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4));
// mItem holds caption/tag pairs, so the item count is half its length
_itemheight = (int)(anywheresoftware.b4a.keywords.Common.Max(((_mheight-_mtitleheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60)))/(double)((double)(_itemcount)/(double)2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60))));
{
// Steps two at a time over the pairs, so iitem always indexes a caption and iitem+1 its tag.
int step273 = 2;
int limit273 = (int)(_itemcount-1);
int iitem = (int)(0) ;
for (;iitem <= limit273 ;iitem = iitem + step273 ) {
// A "-" caption becomes a 1px gray line and advances the row position by one pixel.
if ((_mitem[iitem]).equals("-")) { 
_lb.Initialize(ba,"");
_lb.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(230),(int)(230),(int)(230)));
_sv.getPanel().AddView((android.view.View)(_lb.getObject()),(int)(-_lastlineheight),_rh,_mwidth+_lastlineheight+_lastlineheight,(int)(1));
_rh = (int)(_rh+1);
 }else {
// The event prefix rad routes taps to _rad_click and _rad_longclick; each Initialize gives the
// reused wrapper a new button.
_bt.Initialize(ba,"rad");
_bt.setTextSize((float)(19*com.zenbelio.lib.erppublic._fontzoom));
_bt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_bt.setText(BA.ObjectToCharSequence(_mitem[iitem]));
_bt.setTag((Object)(_mitem[(int)(iitem+1)]));
_sv.getPanel().AddView((android.view.View)(_bt.getObject()),(int)(-_lastlineheight),_rh,_mwidth+_lastlineheight+_lastlineheight,_itemheight);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_bt,anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(240),(int)(240),(int)(240)),anywheresoftware.b4a.keywords.Common.Colors.White,(int)(0),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(50),(int)(130),(int)(246)));
_rh = (int)(_rh+_itemheight);
 };
 }
};
// The inner panel's height equals the summed row heights, which is what _svheight reports.
_sv.getPanel().setHeight(_rh);
// The scroll view fills the gap between the title and the 60dip kept for the cancel button.
_mbase.AddView((android.view.View)(_sv.getObject()),(int)(0),_mtitleheight,_mwidth,_mheight-_mtitleheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60)));
_rh = (int)(_mtitleheight+_sv.getHeight());
_cs.Initialize((android.view.View)(_mbase.getObject()));
// Drawn on the base panel's background along the bottom edge of the scroll view.
_cs.DrawLine((float)(0),(float)(_rh),(float)(_mwidth),(float)(_rh),anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(230),(int)(230),(int)(230)),(float)(1));
_rh = (int)(_rh+1);
_bt.Initialize(ba,"but");
_bt.setTextSize((float)(20));
_bt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_bt.setText(BA.ObjectToCharSequence("取消"));
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_bt,anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(240),(int)(240),(int)(240)),anywheresoftware.b4a.keywords.Common.Colors.White,(int)(0),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(50),(int)(130),(int)(246)));
_mbase.AddView((android.view.View)(_bt.getObject()),(int)(0),_rh,_mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60)));
return "";
}
/**
 * Changing height or width redraws, since item height and row widths depend on them; left and top
 * only move the panel.
 */
public String  _setheight(int _ah) throws Exception{
_mheight = _ah;
_mbase.setHeight(_ah);
_repaint();
return "";
}
public String  _setleft(int _al) throws Exception{
_mleft = _al;
_mbase.setLeft(_al);
return "";
}
public String  _settop(int _at) throws Exception{
_mtop = _at;
_mbase.setTop(_at);
return "";
}
public String  _setwidth(int _aw) throws Exception{
_mwidth = _aw;
_mbase.setWidth(_aw);
_repaint();
return "";
}
/**
 * Non-dialog display: falls back to the base panel's geometry when no size was set, then parses
 * the items and redraws in place.
 */
public String  _show(String _title,Object _items,String _locatetype) throws Exception{
if (_mwidth==0) { 
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
_subparatoary(_title,_items,_locatetype);
_repaint();
return "";
}
/**
 * Parses items into _mitem pairs and estimates _mmaxheight: 60dip for a title or 10dip without
 * one, 60dip per item, 1px per separator, plus a footer allowance.
 */
public String  _subparatoary(String _title,Object _items,String _locatetype) throws Exception{
String _itemtype = "";
String[] _p = null;
int _ipara = 0;
int _iitem = 0;
int _ipos = 0;
_itemtype = anywheresoftware.b4a.keywords.Common.GetType(_items);
_p = new String[(int)(0)];
java.util.Arrays.fill(_p,"");
_mtitle = _title;
_mlocatetype = _locatetype;
// items is either a String array or a comma separated list of "tag:caption" entries
if (_itemtype.startsWith("[")) { 
_p = (String[])(_items);
 }else {
_p = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_items));
 };
// Two slots per entry; with no entries this is -1, which gives an empty _mitem and no loop
// iterations.
_ipara = (int)(_p.length*2-1);
_iitem = 0;
_ipos = 0;
_mitem = new String[_ipara+1];
java.util.Arrays.fill(_mitem,"");
if (_title.length()>0) { 
_mmaxheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60));
 }else {
_mmaxheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10));
 };
{
final int step15 = 2;
final int limit15 = (int)(_mitem.length-1);
_ipara = (int)(0) ;
for (;_ipara <= limit15 ;_ipara = _ipara + step15 ) {
// A colon at index 0, or no colon at all, makes the whole entry the caption with an empty tag; for
// example, "A1:Apple,-,Pear" yields Apple/A1, -/empty and Pear/empty.
_ipos = _p[_iitem].indexOf(":");
if (_ipos>0) { 
_mitem[_ipara] = _p[_iitem].substring((int)(_ipos+1));
_mitem[(int)(_ipara+1)] = _p[_iitem].substring((int)(0),_ipos);
_mmaxheight = _mmaxheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60));
 }else {
if ((_p[_iitem]).equals("-")) { 
_mmaxheight = (int)(_mmaxheight+1);
 }else {
_mmaxheight = _mmaxheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60));
 };
_mitem[_ipara] = _p[_iitem];
_mitem[(int)(_ipara+1)] = "";
 };
_iitem = (int)(_iitem+1);
 }
};
// The footer allowance depends on the SDK version value from erppublic: 60dip above 19, 75dip
// otherwise.
if ((com.zenbelio.lib.erppublic._sdkversion>19)) { 
_mmaxheight = _mmaxheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60));
 }else {
_mmaxheight = _mmaxheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(75));
 };
// Above 80% of the screen height, the estimate is replaced by 80% minus 120dip; on a 1000px screen
// at density 1, an estimate of 900 becomes 680, and the list then scrolls.
if (_mmaxheight>anywheresoftware.b4a.keywords.Common.PerYToCurrent(80f,ba)) { 
_mmaxheight = (int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(80f,ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(120)));
 };
return "";
}

public int  _svheight() throws Exception{
return _sv.getPanel().getHeight();
}
/**
 * Only SHOW is dispatched directly to _show, with the sender saved first for Sender; any other
 * name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((String) args[0], args[1], (String) args[2]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty; PopUpShow receives this panel through its WaitFor on dialog_ready.
 */
public void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _dialogbackground) throws Exception{
}
public void  _dialog_result(int _result) throws Exception{
}
}
