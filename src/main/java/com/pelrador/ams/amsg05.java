package com.pelrador.ams;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public PanelWrapper _svp = null;
	public AHPageContainer _mpagecontainer = null;
	public List _pagetitle = null;
	public List _m_objary = null;
	public String[] _mtopspace = null;
	public String[] _mapprovedxy = null;
	public Map _mobject = null;
	public String _m_programid = "";
	public String[] _m_arylimit = null;
	public int _m_isexpansion = 0;
	public byte _m_selectgrid = (byte)0;

public ScrollViewWrapper _createpage(int _pageid,int _mainheight,boolean _isoriginal) throws Exception{
String[] _aryobjs = new String[0];
Arrays.fill(_aryobjs,"");
LabelWrapper _l1 = new LabelWrapper();
ScrollViewWrapper _view1 = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(ba).Scale;

try {
if (_isoriginal) {
// Only the original page rebuilds the name-to-index map. Other pages reuse it, so every page must
// lay out the same children in the same order.
_mobject.Initialize();
}
_view1.Initialize2(ba,_mainheight,"ScrollView1");
_view1.setColor(Colors.White);
PanelWrapper _panel1 = new PanelWrapper();
_panel1.Initialize(ba,"");
_panel1.setTag(_pageid);
_view1.getPanel().AddView(_panel1.getObject(),0,0,_mwidth,_mheight);

// rows start below the top space
int _y = (int) (Double.parseDouble(_mtopspace[0])*_scale);
int _single_height = 0;
int _nextx = 0;
int _imgid = -1;
int _fontsize = (int) (erppublic._fontzoom*15.0F);
final int _last = _m_objary.getSize()-1;
for (int _i = 0;_i <= _last;_i++) {
_aryobjs = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_single_height = (int) (Double.parseDouble(_aryobjs[4])*_scale);
// Widths and offsets are fractions of _mwidth. For example, with _mwidth 1000 and field 2 = 0.25,
// the label is 250 px wide. Heights and gaps are scaled by the device layout scale instead.
int _x = (int) (_mwidth*Double.parseDouble(_aryobjs[31]));
int _label1width = (int) (_mwidth*Double.parseDouble(_aryobjs[2]));
int _spacewidth = (int) (_mwidth*Double.parseDouble(_aryobjs[33]));
int _label2width = (int) (_mwidth*Double.parseDouble(_aryobjs[3]));
int _versionwidth = (int) (_mwidth*Double.parseDouble(_aryobjs[34]));

// A field joins the current row only if the row's used width plus all its parts fits. Otherwise _y
// drops one row height plus the gap in field 35, and _x keeps only its own offset from the left
// edge.
if (_nextx+_label1width+_label2width+_x+_spacewidth+_versionwidth<=_mwidth) {
_x = _nextx+_x;
} else {
// not enough room left in this row: move down to the next one
_y = (int) (_y+_single_height+Double.parseDouble(_aryobjs[35])*_scale);
}

if (_label1width>0) {
_l1.Initialize(ba,"");
_panel1.AddView(_l1.getObject(),_x,_y,_label1width,_single_height);
_l1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_l1,_label1width,(float) Common.DipToCurrent(40),_aryobjs[29],(float) _fontsize,0,(byte) (int) Double.parseDouble(_aryobjs[16]),(float) _fontsize);
_l1.setTextColor(Colors.Black);
_l1.setText(BA.ObjectToCharSequence(_aryobjs[29]));
// _imgid tracks the child index of the view just added to _panel1, starting from -1 so the first
// child is 0. Every AddView on _panel1 needs a matching increment, because _getobjectvalue and
// _grid_click look views up by these stored indices.
_imgid = _imgid+1;
_x = _x+_label1width+_spacewidth;
}

erpcombobox _ecbtemp = new erpcombobox();
_ecbtemp._initialize(ba,this,_aryobjs[0].replace(".","_"),true,_view1.getObject());
_panel1.AddView(_ecbtemp._getbase().getObject(),_x,_y,_label2width,_single_height);
_imgid = _imgid+1;
_nextx = _x+_label2width+_versionwidth;
_ecbtemp._setall(_m_programid,_fontsize,_aryobjs,_m_arylimit[2]);
if (_isoriginal) {
_mobject.Put(_aryobjs[0],_imgid);
}
}

// This uses field 35 of the last row read. If _m_objary is empty, _aryobjs has no elements, so the
// index throws. The catch then logs it and returns the view without the folding bar or the grid.
int _gridtop = (int) (_y+_single_height+Double.parseDouble(_aryobjs[35])*_scale);

ImageViewWrapper _img1 = new ImageViewWrapper();
if (_mapprovedxy.length>3) {
_img1.Initialize(ba,"");
_img1.setGravity(Gravity.FILL);
_img1.setTag("N");
_panel1.AddView(_img1.getObject(),(int) (_mwidth*Double.parseDouble(_mapprovedxy[0])),(int) (Double.parseDouble(_mapprovedxy[1])*Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[2])*Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[3])*Common.GetDeviceLayoutValues(ba).Scale));
_imgid = _imgid+1;
if (_isoriginal) {
_mobject.Put("Approved",_imgid);
}
}

// folding bar
PanelWrapper _panel2 = new PanelWrapper();
_panel2.Initialize(ba,"");
_panel2.setColor(Colors.RGB(255,249,233));
// The tag stores the bottom of the bar in its default place below the fields. _panel1 takes this
// height even when the bar is moved for expansion states 0 or 2.
_panel2.setTag(Common.DipToCurrent(45)+_gridtop);
CSBuilder _cs = new CSBuilder();
int _labelleft = Common.DipToCurrent(5);
int _labelspan = _mwidth-Common.DipToCurrent(120);
int _labelmargin = Common.DipToCurrent(25);
// Example: with _mwidth 1080 and scale 3, the span is 1080-360=720 and the margin is 75. That
// gives (720-75)/1.2 = 537 px.
int _maxwidth = (int) ((_labelspan-_labelmargin)/1.2);

_l1.Initialize(ba,"GRID");
_l1.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
if (_m_selectgrid==0) {
_l1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf212))).Color(Colors.Black).Append(BA.ObjectToCharSequence("特写镜头")).PopAll().getObject()));
} else {
_l1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xf21b))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("特写镜头")).PopAll().getObject()));
}
_l1.setGravity(Gravity.CENTER);
_l1.setTypeface(TypefaceWrapper.getFONTAWESOME());
_l1.setTextSize(erppublic._getmaxfontsize(ba,_maxwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),_l1.getText(),erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
_l1.setTag("1AMSUF");
// The GRID label must stay the first child of the folding bar, because _grid_click fetches it with
// GetView(0). Its tag is a selected flag ("1" or "0") followed by the grid name.
_panel2.AddView(_l1.getObject(),_labelleft,Common.DipToCurrent(5),_maxwidth,Common.DipToCurrent(35));

int _startx = Common.DipToCurrent(5);
_startx = _mwidth-Common.DipToCurrent(120);
int _marrowwidth = Common.DipToCurrent(90);

_l1.Initialize(ba,"Expansion");
_l1.setTextColor(Colors.RGB(102,102,102));
_l1.setText(BA.ObjectToCharSequence("展开更多信息"));
erppublic._setlabeltintlist(ba,_l1,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_l1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_l1.setTextSize(erppublic._getmaxfontsize(ba,_marrowwidth,Common.DipToCurrent(45),_l1.getText(),15.0F,0,(byte) 0,17.0F));
_panel2.AddView(_l1.getObject(),_startx,0,_marrowwidth,Common.DipToCurrent(45));

_img1.Initialize(ba,"");
_img1.setGravity(Gravity.FILL);
_img1.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_startx = _startx+_marrowwidth;
_panel2.AddView(_img1.getObject(),_startx,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));

// position of the folding bar depends on the expansion state
if (_m_isexpansion==0) {
_gridtop = (int) (Double.parseDouble(_mtopspace[1])*_scale);
} else if (_m_isexpansion==2) {
_gridtop = 0;
}

_panel1.AddView(_panel2.getObject(),0,_gridtop,_mwidth,Common.DipToCurrent(45));
CanvasWrapper _canvas1 = new CanvasWrapper();
_canvas1.Initialize(_panel2.getObject());
_canvas1.DrawLine(0.0F,0.0F,(float) _mwidth,0.0F,Colors.RGB(221,221,221),Common.DipToCurrent(1));
_imgid = _imgid+1;
if (_isoriginal) {
_mobject.Put("Expansion",_imgid);
}

int _gridpaneltop = _gridtop+Common.DipToCurrent(45);
_panel1.setHeight((int) BA.ObjectToNumber(_panel2.getTag()));

PanelWrapper _panel3 = new PanelWrapper();
_panel3.Initialize(ba,"GridPan");
// The grid is square, as tall as the view is wide.
int _gridheight = _mwidth;
erpcombobox _ecbgrid1 = new erpcombobox();
_ecbgrid1._initialize(ba,this,"",true,_view1.getObject());
_panel3.AddView(_ecbgrid1._getbase().getObject(),0,0,_mwidth,_gridheight);
_ecbgrid1._setstyle((byte) 9);
_ecbgrid1._setgrid("AMSUF");
_ecbgrid1._setname("UF014");
_ecbgrid1._setimgfield("UF014");
_ecbgrid1._setprogramid(_m_programid);
_ecbgrid1._setgravity(Gravity.CENTER);
// The grid panel must be the second child of the scroll panel, after _panel1. _grid_click reads
// child 0 as the field panel and child 1 as the grid panel.
_view1.getPanel().AddView(_panel3.getObject(),0,_gridpaneltop,_mwidth,_gridheight);
_view1.getPanel().setHeight(_gridpaneltop+_gridheight);

Reflection _r = new Reflection();
_r.Target = _view1.getObject();
_r.SetOnTouchListener(ba,"ScrollView1_Touch");
return _view1;
}
catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
return _view1;
}
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
// The geometry must be stored before _repaint, since page layout reads _mwidth and _mheight.
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _expansion_click() throws Exception{
// Cycles 0 → 1 → 2 → 0.
if (_m_isexpansion==0) {
_m_isexpansion = 1;
}else if(_m_isexpansion==1) {
_m_isexpansion = 2;
}else {
_m_isexpansion = 0;
}
_toexpansion(_m_isexpansion);
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
// The sub starts running at once. The returned wrapper lets callers wait for it.
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getapplicatype(String _strapptype,String _comp,erppublic._ftypereturn _objreverse) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_strapptype,_comp,_objreverse);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
// Created on first request with the default colour if the designer did not supply a base.
if (!_mbase.IsInitialized()) {
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
}
return _mbase;
}
public String  _getobjectvalue(String _objname,byte _objvalue) throws Exception{
try {
int _num = (int) (BA.ObjectToNumber(_mobject.Get(_objname)));
erpcombobox _ecbtemp = (erpcombobox)(_svp.GetView(_num).getTag());
// 0 returns the text, 1 returns the title, and any other value returns _tag2. Any failure is
// logged with the name, and "" is returned.
if (_objvalue==0) {
return _ecbtemp._gettext();
}
if (_objvalue==1) {
return _ecbtemp._gettitle();
}
return BA.ObjectToString(_ecbtemp._tag2);
}
catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("4456463",_objname+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
}
}
public String  _grid_click() throws Exception{
try {
LabelWrapper _tempbutton = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
String _namepart = BA.ObjectToString(_tempbutton.getTag());
// a tag starting with "1" marks the grid as already selected
if (_namepart.substring(0,1).equals("1")) {
return "";
}
CSBuilder _cs = new CSBuilder();
int _expansion = (int) (BA.ObjectToNumber(_mobject.Get("Expansion")));
final int _last = _pagetitle.getSize()-1;
for (int _pagenum = 0;_pagenum <= _last;_pagenum++) {
ScrollViewWrapper _scvpage = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(_mpagecontainer.GetPageObject(_pagenum)));
PanelWrapper _scvpanels = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_scvpage.getPanel().GetView(0).getObject()));
PanelWrapper _panel2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_scvpage.getPanel().GetView(1).getObject()));
// _mobject holds the folding bar's child index under "Expansion". Here that index finds the bar on
// each page.
PanelWrapper _panel3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_scvpanels.GetView(_expansion).getObject()));
switch (BA.switchObjectToInt(_namepart.substring(1),"AMSUF")) {
case 0: {
_m_selectgrid = (byte) (0);
LabelWrapper _l1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_panel3.GetView(0).getObject()));
_cs.Initialize();
_l1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf212))).Color(Colors.Black).Append(BA.ObjectToCharSequence("特写镜头")).PopAll().getObject()));
if (BA.ObjectToString(_l1.getTag()).substring(0,1).equals("0")) {
_l1.setTag("1AMSUF");
erpgrid _gridtemp = (erpgrid)(_panel2.GetView(0).getTag());
_gridtemp._setvisible(true);
}
break;
}
}
}
}
catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return "";
}
}
