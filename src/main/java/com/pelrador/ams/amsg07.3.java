package com.pelrador.ams;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _mbase = null;
public PanelWrapper _svp = null;
public int _defaultcolorconstant = 0;
public int _mheight = 0;
public ImageViewWrapper _iv_refresh = null;
public int _mrefreshtop = 0;
public AHPageContainer _mpagecontainer = null;
public List _pagelist = null;
public List _pagetitle = null;
public byte[] _pageindex = null;
public Map _mobject = null;
public String[] _mtopspace = null;
public int _m_isexpansion = 0;
public byte _m_selectgrid = 0;
public erpsystem _merp = null;

public String  _expansion_click() throws Exception{
int _max = 0;
int _mexpansion = 0;
try {
_max = (int) (_pageindex.length-1);
// cycles the display mode 0 -> 1 -> 2 -> 0
if (_m_isexpansion==0) { 
_m_isexpansion = (int) (1);
 }else if(_m_isexpansion==1) { 
_m_isexpansion = (int) (2);
 }else {
_m_isexpansion = (int) (0);
 };
// "Expansion" maps to the header panel's child index within the content panel.
_mexpansion = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
for (int _loop = 0; _loop <= _max; _loop++) {
// Pages are visited in _pageindex order, and its byte entries index _pagelist.
ScrollViewWrapper _sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) _pagelist.Get(_pageindex[_loop]));
// Each page's scroll panel must keep the content panel at child 0 and the grid panel at child 1.
// The header needs the label at child 1 and the arrow at child 2.
PanelWrapper _cvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(0).getObject());
PanelWrapper _b = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(1).getObject());
PanelWrapper _vp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _cvp.GetView(_mexpansion).getObject());
LabelWrapper _span = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vp.GetView(1).getObject());
ImageViewWrapper _iv_right = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _vp.GetView(2).getObject());
// The header panel's tag holds the fully expanded content height in pixels.
int _height = (int)(BA.ObjectToNumber(_vp.getTag()));
// Mode 1 shows everything by moving the header to the bottom of the full height. Mode 2 collapses
// to the 45dip header alone. Mode 0 places the header at _mtopspace[1] dip.
if (_m_isexpansion==1) { 
_span.setText(BA.ObjectToCharSequence("隐藏所有信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iv_right.getObject()),"image_down_arrow_tiny",180.0F);
_vp.setTop(_height-Common.DipToCurrent(45));
_cvp.setHeight(_height);
 }else if(_m_isexpansion!=0) { 
_span.setText(BA.ObjectToCharSequence("显示基本信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iv_right.getObject()),"image_down_arrow_tiny",90.0F);
_vp.setTop((int)(0));
_cvp.setHeight(_vp.getTop()+Common.DipToCurrent(45));
 }else {
_span.setText(BA.ObjectToCharSequence("显示更多信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iv_right.getObject()),"image_down_arrow_tiny",360.0F);
_vp.setTop((int) ((Double.parseDouble(_mtopspace[1]))*Common.GetDeviceLayoutValues(ba).Scale));
_cvp.setHeight(_vp.getTop()+Common.DipToCurrent(45));
 };
// _b stays directly below the content panel, and the scroll panel is resized to hold both.
_b.setTop(_cvp.getHeight());
_sv.getPanel().setHeight(_b.getTop()+_b.getHeight());
// Scrolls so the top of the 45dip header bar sits 100dip above the bottom of the visible height
// _mheight. For example, with a content height of 900px, scale 1 and _mheight 600, the result is
// 900-45-500 = 355. Negative results clamp to 0.
int _scrollpos = _cvp.getHeight()-Common.DipToCurrent(45)-(_mheight-Common.DipToCurrent(100));
if (_scrollpos<0) { 
_scrollpos = (int) (0);};
// The call is delayed so the scroll runs after this event returns, when the heights set above are
// in place.
Common.CallSubDelayed3(ba,this,"Scroll2Pos",_sv,_scrollpos);
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Starts the resumable sub at once and returns its wrapper so callers can wait for it.
 */
public Common.ResumableSubWrapper _fungetobjary() throws Exception{
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _getapplicatype(String _f,String _c,erppublic._ftypereturn _callback) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_f,_c,_callback);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
// The panel is created on first request with the default colour.
if (_mbase.IsInitialized()==false) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);};
return _mbase;
}
public String  _getobjectvalue(String _id,byte _type) throws Exception{
try {
int _index = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_id))));
// _mobject maps an id to a child index in _svp, and that view's tag is an erpcombobox.
erpcombobox _cc = (erpcombobox) (_svp.GetView(_index).getTag());
// Type 0 gives the text, 1 the title, and anything else _tag2. Any failure is logged and yields
// "".
if (_type==0) { 
return _cc._gettext();
 }
if (_type==1) { 
return _cc._gettitle();
 }
return BA.ObjectToString(_cc._tag2);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4587535",_id+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
 }
}
public String  _grid_click() throws Exception{
try {
LabelWrapper _lab = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba))));
String _itag = BA.ObjectToString(_lab.getTag());
// A tag starting with "1" marks a grid already shown. The rest of the tag names the grid, and only
// "AMSUI" is handled.
if (_itag.substring((int) (0),(int) (1)).equals("1")) { 
return "";};
CSBuilder _csb = new CSBuilder();
int _mexpansion = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
int _max = (int) (_pagetitle.getSize()-1);
for (int _cnt = 0; _cnt <= _max; _cnt++) {
ScrollViewWrapper _sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) _mpagecontainer.GetPageObject(_cnt));
PanelWrapper _cvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(0).getObject());
PanelWrapper _b = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(1).getObject());
PanelWrapper _vp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _cvp.GetView(_mexpansion).getObject());
if (BA.switchObjectToInt(_itag.substring((int) (1)),"AMSUI")==0) { 
_m_selectgrid = (byte) (0);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vp.GetView(0).getObject());
_csb.Initialize();
_lab.setText(BA.ObjectToCharSequence(_csb.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black).Append(BA.ObjectToCharSequence("调整表")).PopAll().getObject()));
// The first activation sets the page's tag to "1AMSUI" and shows its grid, so later clicks return
// early.
if (BA.ObjectToString(_lab.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_lab.setTag((Object)("1AMSUI"));
((erpgrid) _b.GetView(0).getTag())._setvisible(true);
 };
 };
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// This runs before the try so ba is set when the handler logs.
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public void  _labtoolbar1_click() throws Exception{
new ResumableSub_labToolBar1_click(this).resume(ba, null);
}
// Draws the pull-to-refresh indicator: a circle, an arc that grows with the pull distance
// and, unless _noarrowhead is set, an arrowhead at the end of the arc.
public String  _mdrawarrow(int _pos,boolean _noarrowhead) throws Exception{
// degrees to radians
float _degtorad = (float) (3.1415913F/180.0);
CanvasWrapper _cvs = new CanvasWrapper();
CanvasWrapper.PathWrapper _arc = new CanvasWrapper.PathWrapper();
CanvasWrapper.PathWrapper _head = new CanvasWrapper.PathWrapper();
float _center = (float) (_mrefreshtop/2.0);
try {
_cvs.Initialize(_iv_refresh.getObject());
_cvs.setAntiAlias(true);
_cvs.DrawCircle(_center,_center,_center,Colors.White,true,1.0F);
float _posf = _pos;
// A pull shorter than half of _mrefreshtop draws only the white circle.
if (_posf<_center) { 
return "";};
int _distance = (int) (_posf-_center);
int _startangle;
int _sweep;
float _progress;
// Below 76 the sweep grows 4 degrees per unit of pull and _progress runs from 0 to 1. For example,
// distance 38 gives start 240, sweep 402, progress 0.5 and points from 278 to 440 degrees. From 76
// on the arrow is fully grown.
if (_distance<76) { 
_startangle = (int) (240+0.01*_distance);
_sweep = _distance*4+250;
_progress = (float) (_distance/76.0);
 }else {
_startangle = (int) (240+_distance*0.01);
_sweep = _startangle+310;
_progress = 1.0F;
 };
int _endangle = _sweep+_distance;
boolean _first = true;
// Points step 15 degrees on a 10dip radius, with angle 0 straight below the centre.
for (int _angle = _startangle+_distance; _angle <= _endangle; _angle += 15) {
double _rad = _angle*_degtorad;
float _x = (float) (-Common.Sin(_rad)*Common.DipToCurrent(10)+_center);
float _y = (float) (_center+Common.Cos(_rad)*Common.DipToCurrent(10));
if (_first) { 
_arc.Initialize(_x,_y);
_first = false;
 }else {
_arc.LineTo(_x,_y);
 };
 }
if (!_noarrowhead) { 
// The tip lies 5 degrees past the arc end at 11dip. The base sits 20 degrees back and widens to
// 5dip either side of the arc as _progress rises.
double _tiprad = (_endangle+5)*_degtorad;
_head.Initialize((float) (-Common.Sin(_tiprad)*Common.DipToCurrent(11)+_center),(float) (Common.Cos(_tiprad)*Common.DipToCurrent(11)+_center));
float _inner = Common.DipToCurrent(10)-Common.DipToCurrent(5)*_progress;
double _baserad = (_endangle-20)*_degtorad;
_head.LineTo((float) (-Common.Sin(_baserad)*_inner+_center),(float) (Common.Cos(_baserad)*_inner+_center));
float _outer = Common.DipToCurrent(10)+Common.DipToCurrent(5)*_progress;
_head.LineTo((float) (-Common.Sin(_baserad)*_outer+_center),(float) (_center+Common.Cos(_baserad)*_outer));
if (_distance<76) { 
// Alpha runs from 100 to 250 while the pull is below 76, so the arrow fades in.
int _alpha = _distance*2+100;
_cvs.DrawPath(_arc.getObject(),Colors.ARGB(_alpha,255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.ARGB(_alpha,255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.RGB(255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public Common.ResumableSubWrapper _mselectitem(long _item,String _titleitem) throws Exception{
ResumableSub_mSelectItem rsub = new ResumableSub_mSelectItem(this,_item,_titleitem);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
