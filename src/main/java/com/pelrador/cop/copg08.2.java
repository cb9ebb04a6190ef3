package com.pelrador.cop;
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
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public PanelWrapper _mbase = null;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;

public ScrollViewWrapper  _createpage(int _taga,int _height,boolean _iseventsstored) throws Exception{
String[] _split = new String[0];
Arrays.fill(_split, "");
LabelWrapper _lb = new LabelWrapper();
ScrollViewWrapper _sv = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
try {
 // event map holds the index of each stored control
 if (_iseventsstored) {
_mobject.Initialize();}
_sv.Initialize2(ba,_height,"ScrollView1");
_sv.setColor(Colors.White);
PanelWrapper _panel = new PanelWrapper();
_panel.Initialize(ba,"");
_panel.setTag(_taga);
_sv.getPanel().AddView(_panel.getObject(),0,0,_mwidth,_mheight);
int _y = (int) (Double.parseDouble(_mtopspace[0])*_scale);
int _s = (int) (erppublic._fontzoom*15.0F);
int _lastindex = _m_objary.getSize()-1;
int _i = 0;
int _height2 = 0;
int _x = 0;
// _id tracks the child index of each view added to _panel, starting at -1 so the first view is 0.
// Every _panel.AddView must be matched by one increment, or the indexes stored in _mobject shift.
int _id = -1;
 // each object row is a tab separated field description
while (_i <= _lastindex) {
// Each row needs at least 36 fields. Indexes 0, 2, 3, 4, 16, 29, 31, 33, 34 and 35 are read, and
// horizontal values are fractions of _mwidth.
_split = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_height2 = (int) (Double.parseDouble(_split[4])*_scale);
int _left = (int) (_mwidth*Double.parseDouble(_split[31]));
int _labelwidth = (int) (_mwidth*Double.parseDouble(_split[2]));
int _labelgap = (int) (_mwidth*Double.parseDouble(_split[33]));
int _boxwidth = (int) (_mwidth*Double.parseDouble(_split[3]));
int _boxgap = (int) (_mwidth*Double.parseDouble(_split[34]));
// _x is the right edge of the previous box plus its gap. For example, with _mwidth 1000, label
// 0.3, box 0.5 and left, label gap and box gap each 0.05, the first row is 950 wide and fits. The
// next identical row needs 950+950, so it wraps.
int _rowwidth = _x+_labelwidth+_boxwidth+_left+_labelgap+_boxgap;
if (_rowwidth<=_mwidth) {
_left = _x+_left;
 }else {
 // does not fit: start a new line
_y = (int) ((_y+_height2)+Double.parseDouble(_split[35])*_scale);
 }
if (_labelwidth>0) {
_lb.Initialize(ba,"");
_panel.AddView(_lb.getObject(),_left,_y,_labelwidth,_height2);
_lb.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_lb,_labelwidth,(float) Common.DipToCurrent(40),_split[29],(float) _s,0,(byte) (int) Double.parseDouble(_split[16]),(float) _s);
_lb.setTextColor(Colors.Black);
_lb.setText(BA.ObjectToCharSequence(_split[29]));
_id = _id+1;
_left = _left+_labelwidth+_labelgap;
 }
erpcombobox _cb = new erpcombobox();
_cb._initialize(ba,this,_split[0].replace(".","_"),true,_sv.getObject());
_panel.AddView(_cb._getbase().getObject(),_left,_y,_boxwidth,_height2);
_id = _id+1;
_x = _left+_boxwidth+_boxgap;
_cb._setall(_m_programid,_s,_split,_m_arylimit[2]);
if (_iseventsstored) {
_mobject.Put(_split[0],_id);}
_i = _i+1;
}
// With an empty _m_objary, _split is still the zero-length array, so this index throws and the
// catch returns the partly built view.
int _r = (int) ((_y+_height2)+Double.parseDouble(_split[35])*_scale);
ImageViewWrapper _im = new ImageViewWrapper();
if (_mapprovedxy.length>3) {
_im.Initialize(ba,"");
_im.setGravity(Gravity.FILL);
_im.setTag("N");
_panel.AddView(_im.getObject(),(int) (_mwidth*Double.parseDouble(_mapprovedxy[0])),(int) (Double.parseDouble(_mapprovedxy[1])*Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[2])*Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[3])*Common.GetDeviceLayoutValues(ba).Scale));
_id = _id+1;
if (_iseventsstored) {
_mobject.Put("Approved",_id);}
 }
 // header bar with the grid toggle and the expansion button
PanelWrapper _pcolserch = new PanelWrapper();
_pcolserch.Initialize(ba,"");
_pcolserch.setColor(Colors.RGB(255,249,233));
// The tag holds the content bottom plus the 45dip header. It is read back as the panel height
// before _r is overridden for the expansion modes.
_pcolserch.setTag(Common.DipToCurrent(45)+_r);
CSBuilder _cs = new CSBuilder();
int _gridleft = Common.DipToCurrent(5);
int _gridright = _mwidth-Common.DipToCurrent(120);
int _gridmargin = Common.DipToCurrent(25);
// For example, with _mwidth 1080 at scale 1, (960-25)/1.2 gives 779.
int _gridwidth = (int) ((double) (_gridright-_gridmargin)/1.2);
_lb.Initialize(ba,"GRID");
_lb.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lb,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lb.setGravity(Gravity.CENTER);
_lb.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lb.setTextSize(erppublic._getmaxfontsize(ba,_gridwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),_lb.getText(),erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
if (_m_selectgrid==0) {
_lb.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xF192))).Color(Colors.Black).Append(BA.ObjectToCharSequence("附加信息")).PopAll().getObject()));
 }else {
_lb.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xF1DB))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("附加信息")).PopAll().getObject()));
 }
_lb.setTag("1COPGQ");
_pcolserch.AddView(_lb.getObject(),_gridleft,Common.DipToCurrent(5),_gridwidth,Common.DipToCurrent(35));
int _x2 = _mwidth-Common.DipToCurrent(120);
int _expwidth = Common.DipToCurrent(90);
_lb.Initialize(ba,"Expansion");
_lb.setTextColor(Colors.RGB(102,102,102));
_lb.setText(BA.ObjectToCharSequence("展开更多信息"));
erppublic._setlabeltintlist(ba,_lb,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lb.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lb.setTextSize(erppublic._getmaxfontsize(ba,_expwidth,Common.DipToCurrent(45),_lb.getText(),15.0F,0,(byte) 0,17.0F));
_pcolserch.AddView(_lb.getObject(),_x2,0,_expwidth,Common.DipToCurrent(45));
// Initialize creates a new view. The approval image already added stays on _panel, and this arrow
// goes on the header, so it takes no _id.
_im.Initialize(ba,"");
_im.setGravity(Gravity.FILL);
_im.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_pcolserch.AddView(_im.getObject(),_x2+_expwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// Mode 0 puts the header at the fixed _mtopspace[1] offset and mode 2 puts it at the top. Any
// other value keeps it just below the fields.
if (_m_isexpansion==0) {
_r = (int) (Double.parseDouble(_mtopspace[1])*_scale);
 }else if(_m_isexpansion==2) {
_r = 0;
 }
_panel.AddView(_pcolserch.getObject(),0,_r,_mwidth,Common.DipToCurrent(45));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize(_pcolserch.getObject());
_canvas.DrawLine(0.0F,0.0F,(float) _mwidth,0.0F,Colors.RGB(221,221,221),Common.DipToCurrent(1));
_id = _id+1;
if (_iseventsstored) {
_mobject.Put("Expansion",_id);}
int _gridtop = _r+Common.DipToCurrent(45);
_panel.setHeight((int) (BA.ObjectToNumber(_pcolserch.getTag())));
PanelWrapper _pstart = new PanelWrapper();
_pstart.Initialize(ba,"GridPan");
int _h = _mheight-Common.DipToCurrent(100)-Common.DipToCurrent(45);
erpgrid _g0 = new erpgrid();
_g0._initialize(ba,this,"COPGQ",true,_sv.getObject());
_pstart.AddView(_g0._getbase().getObject(),0,0,_mwidth,_h);
// A nonzero _m_selectgrid hides the grid and matches the gray glyph drawn above.
if (_m_selectgrid!=0) {
_g0._setvisible(false);}
_g0._setloadmoldtype((byte) 10);
// The grid is read with redraw off, and it is switched back on after _readgrid. _mgridary needs at
// least 23 entries.
_g0._setredraw(false);
_g0._setshowno(true);
_g0._readgrid(_m_programid,"COPGQ",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_g0._setredraw(true);
// The grid sits on the scroll panel itself, below the header, not inside _panel.
_sv.getPanel().AddView(_pstart.getObject(),0,_gridtop,_mwidth,_h);
_sv.getPanel().setHeight(_gridtop+_h);
Reflection _jref = new Reflection();
_jref.Target = _sv.getObject();
_jref.SetOnTouchListener(ba,"ScrollView1_Touch");
return _sv;
 }
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return _sv;
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = _base;
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
// _createpage depends on the _mwidth and _mheight captured here.
_repaint(new erppublic._ftypeparameter());
return "";
}
}
