package com.pelrador.moc;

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

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;

public PanelWrapper _svp = null;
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
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _prop) throws Exception{
_mbase = _base;
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
// _mheight is used later to place the expansion bar when scrolling.
_mheight = _mbase.getHeight();
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _expansion_click() throws Exception{
PanelWrapper _pnl1 = null;
PanelWrapper _pnl2 = null;
PanelWrapper _pnl3 = null;
ScrollViewWrapper _scv = null;
LabelWrapper _lbl1 = null;
ImageViewWrapper _iv = null;
int _i = 0;
int _top1 = 0;
int _intgo = 0;
try { 
_pnl1 = new PanelWrapper();
_pnl2 = new PanelWrapper();
_pnl3 = new PanelWrapper();
_scv = new ScrollViewWrapper();
_lbl1 = new LabelWrapper();
_iv = new ImageViewWrapper();
_i = 0;
_top1 = 0;
final int step5 = 1;
final int limit5 = (int) (_pageindex.length-1);
// Cycles the expansion panel through its three display states
if (_m_isexpansion==0) { 
_m_isexpansion = (int) (1);
 }else if(_m_isexpansion==1) { 
_m_isexpansion = (int) (2);
 }else {
_m_isexpansion = (int) (0);
 };
// The state changes once before any page is touched, so all pages share it, even when _pageindex
// is empty. An error mid-loop leaves the earlier pages already resized.
final int _expansionindex = (int) (BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
{
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// Each _pageindex entry is an index into _pagelist.
_scv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (java.lang.Object)(_pagelist.Get((int) (_pageindex[_i]))));
_pnl1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_scv.getPanel().GetView((int) (0)).getObject()));
_pnl2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_scv.getPanel().GetView((int) (1)).getObject()));
// Layout this relies on: scroll panel child 0 is the header and child 1 the grid panel. The header
// child at the "Expansion" index is the bar, with its label at 2 and arrow at 3.
_pnl3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_pnl1.GetView(_expansionindex).getObject()));
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (2)).getObject()));
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (java.lang.Object)(_pnl3.GetView((int) (3)).getObject()));
// The bar's tag holds the top used in state 1, where the bar sits 180dip above it.
_top1 = (int)(BA.ObjectToNumber(_pnl3.getTag()));
switch (_m_isexpansion) {
case 0:
_lbl1.setText(BA.ObjectToCharSequence("显示更多信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (java.lang.Object)(_iv.getObject())),"image_down_arrow_tiny",360);
// Top spacing is a dip string scaled by device density. A non-numeric entry throws and is logged.
_pnl3.setTop((int) (Double.parseDouble(_mtopspace[(int) (1)])*Common.GetDeviceLayoutValues(ba).Scale));
_pnl1.setHeight(_pnl3.getTop()+Common.DipToCurrent((int) (180)));
 break;
case 1:
_lbl1.setText(BA.ObjectToCharSequence("收起更多信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (java.lang.Object)(_iv.getObject())),"image_down_arrow_tiny",(float) (180));
_pnl3.setTop((int) (_top1-Common.DipToCurrent((int) (180))));
_pnl1.setHeight(_top1);
 break;
case 2:
_lbl1.setText(BA.ObjectToCharSequence("显示基本信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (java.lang.Object)(_iv.getObject())),"image_down_arrow_tiny",(float) (90));
_pnl3.setTop((int) (0));
_pnl1.setHeight(_pnl3.getTop()+Common.DipToCurrent((int) (180)));
 break;
}
;
_pnl2.setTop(_pnl1.getHeight());
_scv.getPanel().setHeight(_pnl2.getTop()+_pnl2.getHeight());
// In every state the header height minus 180dip is the bar's top, so this scrolls the bar to
// 100dip above the bottom of a _mheight-tall view. E.g. bar at 900 and height 800 with 100dip =
// 100 gives 200. A negative value means the bar already fits, so it is clamped to 0.
_intgo = (int) (_pnl1.getHeight()-Common.DipToCurrent((int) (180))-(_mheight-Common.DipToCurrent((int) (100))));
if (_intgo<0) { 
_intgo = (int) (0);};
// Deferred through the message queue, so the scroll runs after this handler has resized the page.
Common.CallSubDelayed3(ba,this,"Scroll2Pos",(Object)(_scv),(Object)(_intgo));
}
};
 }catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _finish() throws Exception{
try { 
if (_mbase.IsInitialized()) { 
_mbase.RemoveAllViews();
 };
// Re-initialized after clearing so _getbase and _flash still find an empty, usable panel.
_mbase.Initialize(ba,"");
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _flash() throws Exception{
try { 
if (_mbase.IsInitialized()) { 
_mbase.BringToFront();
_mbase.RequestFocus();
};
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getapplicatype(String _key,String _value,erppublic._ftypereturn _result) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_key,_value,_result);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
// Created lazily with the default colour when no designer base was supplied.
if (!_mbase.IsInitialized()) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
 };
return _mbase;
}
public String  _getobjectvalue(String _key,byte _mode) throws Exception{
try { 
// _mobject maps a key to the index of its view inside _svp, and that view's tag is the combo box.
int _index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_key))));
erpcombobox _combo = (erpcombobox) _svp.GetView(_index).getTag();
// 0 = text, 1 = title, otherwise the secondary tag
if (_mode==0) { 
return _combo._gettext();
 };
if (_mode==1) { 
return _combo._gettitle();
 };
return BA.ObjectToString(_combo._tag2);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
// Failures are logged with the key and yield "".
Common.LogImpl("5832719",_key+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
 }
}
public String  _grid_click() throws Exception{
LabelWrapper _lbl = null;
String _tag = "";
PanelWrapper _pnl = null;
CSBuilder _cs = null;
ScrollViewWrapper _scv = null;
PanelWrapper _pnl1 = null;
PanelWrapper _pnl2 = null;
PanelWrapper _pnl3 = null;
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
int _expansionindex = 0;
int _lastpage = 0;
int _i = 0;
try { 
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(Common.Sender(ba)));
// Tag format: first char "1" if selected, else "0", followed by the grid code. An empty tag makes
// substring throw, and this is logged.
_tag = BA.ObjectToString(_lbl.getTag());
// A tag starting with "1" marks the grid that is already shown
if (_tag.substring(0, 1).equals("1")) { 
return "";
 };
_pnl = new PanelWrapper();
_cs = new CSBuilder();
_scv = new ScrollViewWrapper();
_pnl1 = new PanelWrapper();
_pnl2 = new PanelWrapper();
_expansionindex = (int) (BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
_lastpage = (int) (_pagetitle.getSize()-1);
new erpgrid();
// Every page in the container is updated, not just the visible one.
for (_i = 0; _i <= _lastpage; _i++) {
_scv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (java.lang.Object)(_mpagecontainer.GetPageObject(_i)));
_pnl1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_scv.getPanel().GetView((int) (0)).getObject()));
_pnl2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_scv.getPanel().GetView((int) (1)).getObject()));
_pnl3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (java.lang.Object)(_pnl1.GetView(_expansionindex).getObject()));
// Label 0 of the bar pairs with grid 0 (MOCKJ) and label 1 with grid 1 (MOCKK). An unknown code
// changes nothing.
switch (BA.switchObjectToInt(_tag.substring(1),"MOCKJ","MOCKK")) {
case 0:
_m_selectgrid = (byte) (0);
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (0)).getObject()));
_cs.Initialize();
_lbl1.setText(BA.ObjectToCharSequence(_cs.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(-16777216).Append(BA.ObjectToCharSequence("领料工单")).PopAll().getObject()));
// Tags are checked first, so a grid's visibility flips only when its selection really changes.
if (BA.ObjectToString(_lbl1.getTag()).substring(0, 1).equals("0")) { 
_lbl1.setTag((Object)("1MOCKJ"));
((erpgrid) _pnl2.GetView((int) (0)).getTag())._setvisible(true);
 };
_lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (1)).getObject()));
_cs.Initialize();
_lbl2.setText(BA.ObjectToCharSequence(_cs.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(-12303292).Append(BA.ObjectToCharSequence("用料统计")).PopAll().getObject()));
if (BA.ObjectToString(_lbl2.getTag()).substring(0, 1).equals("1")) { 
_lbl2.setTag((Object)("0MOCKK"));
((erpgrid) _pnl2.GetView((int) (1)).getTag())._setvisible(false);
 };
 break;
case 1:
_m_selectgrid = (byte) (1);
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (0)).getObject()));
_cs.Initialize();
_lbl1.setText(BA.ObjectToCharSequence(_cs.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(-12303292).Append(BA.ObjectToCharSequence("领料工单")).PopAll().getObject()));
if (BA.ObjectToString(_lbl1.getTag()).substring(0, 1).equals("1")) { 
_lbl1.setTag((Object)("0MOCKJ"));
((erpgrid) _pnl2.GetView((int) (0)).getTag())._setvisible(false);
 };
_lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (java.lang.Object)(_pnl3.GetView((int) (1)).getObject()));
_cs.Initialize();
_lbl2.setText(BA.ObjectToCharSequence(_cs.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(-16777216).Append(BA.ObjectToCharSequence("用料统计")).PopAll().getObject()));
if (BA.ObjectToString(_lbl2.getTag()).substring(0, 1).equals("0")) { 
_lbl2.setTag((Object)("1MOCKK"));
((erpgrid) _pnl2.GetView((int) (1)).getTag())._setvisible(true);
 };
 break;
}
;
}
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// Runs outside the try because the catch block logs through ba.
innerInitialize(_ba);
try { 
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _invcb_cb038_click() throws Exception{
ResumableSub_INVCB_CB038_Click rsub = new ResumableSub_INVCB_CB038_Click(this);
rsub.resume(ba, null);
}
public void  _ki001_itemclick(Object _index,Object _value) throws Exception{
ResumableSub_KI001_ItemClick rsub = new ResumableSub_KI001_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}
// Draws the pull-to-refresh indicator: a circle, an arc growing with the pull distance and, unless arc-only, its arrowhead
public String  _mdrawarrow(int _pos,boolean _arconly) throws Exception{
// Degrees-to-radians factor; every angle below is in degrees.
float _radian = (float) (3.1415913F / 180.0);
CanvasWrapper _cvs = new CanvasWrapper();
CanvasWrapper.PathWrapper _arc = new CanvasWrapper.PathWrapper();
CanvasWrapper.PathWrapper _head = new CanvasWrapper.PathWrapper();
// The canvas is square with side _mrefreshtop, so this is both centre coordinate and circle
// radius.
float _center = (float) (_mrefreshtop / 2.0);
try { 
_cvs.Initialize(_iv_refresh.getObject());
_cvs.setAntiAlias(true);
_cvs.DrawCircle(_center,_center,_center,-1,true,1.0F);
float _posf = _pos;
// A pull that has not passed the centre line shows only the background circle.
if (_posf < _center) { 
return "";
 };
// Pull distance past the centre in pixels; at 76 the arc reaches full length and opacity.
int _offset = (int) (_posf - _center);
int _startangle = 0;
int _sweep = 0;
float _ratio = 0;
if (_offset < 76) { 
// The 0.01 term truncates away for any offset under 100, so the start angle stays 240 in this
// branch.
_startangle = (int) (240 + 0.01 * _offset);
// E.g. offset 20 gives sweep 330, so the arc runs from 260 to 350 degrees with ratio about 0.26.
_sweep = _offset * 4 + 250;
_ratio = (float) (_offset / 76.0);
 }else {
_startangle = (int) (240 + _offset * 0.01);
// E.g. offset 100 gives start 241 and sweep 551, so the arc runs from 341 to 651 degrees.
_sweep = _startangle + 310;
_ratio = 1.0F;
 };
int _endangle = _sweep + _offset;
int _angle = _startangle + _offset;
boolean _first = true;
// Sweep always exceeds the start angle, so at least one point is added and _arc is always
// initialized. Angle 0 is straight below the centre and angles grow clockwise on screen, 15
// degrees apart on a 10dip radius.
while (_angle <= _endangle) {
double _rad = _angle * _radian;
float _x = (float) (Common.DipToCurrent(10) * -Common.Sin(_rad) + _center);
float _y = (float) (_center + Common.Cos(_rad) * Common.DipToCurrent(10));
if (_first) { 
_arc.Initialize(_x,_y);
_first = false;
 }else {
_arc.LineTo(_x,_y);
 };
_angle += 15;
}
if (!_arconly) { 
// The tip sits 5 degrees past the arc end at 11dip. The base is 20 degrees back, and its corners
// spread up to 5dip either side of the arc as _ratio reaches 1.
double _tiprad = (_endangle + 5) * _radian;
_head.Initialize((float) (-Common.Sin(_tiprad) * Common.DipToCurrent(11) + _center),(float) (Common.Cos(_tiprad) * Common.DipToCurrent(11) + _center));
float _inner = Common.DipToCurrent(10) - Common.DipToCurrent(5) * _ratio;
double _baserad = (_endangle - 20) * _radian;
_head.LineTo((float) (-Common.Sin(_baserad) * _inner + _center),(float) (Common.Cos(_baserad) * _inner + _center));
float _outer = Common.DipToCurrent(10) + Common.DipToCurrent(5) * _ratio;
_head.LineTo((float) (-Common.Sin(_baserad) * _outer + _center),(float) (_center + Common.Cos(_baserad) * _outer));
if (_offset < 76) { 
// Alpha runs from 100 to 250 for offsets 0 to 75, inside the 0-255 range.
int _alpha = _offset * 2 + 100;
_cvs.DrawPath(_arc.getObject(),Colors.ARGB(_alpha,255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.ARGB(_alpha,255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.RGB(255,95,0),true,Common.DipToCurrent(3));
return "";
 };
// Arc-only mode draws just the arc, fully opaque.
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
}
