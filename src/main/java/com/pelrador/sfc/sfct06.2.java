package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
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

/**
 * Custom view that builds a scrollable page: rows of label and combo box pairs, a 45 dip expansion
 * bar, then a grid.
 */
public class sfct06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public PanelWrapper _mbase = null;
public long _mleft = 0L;
public long _mtop = 0L;
public long _mwidth = 0L;
public long _mheight = 0L;
public List _m_objary = null;
public Map _mobject = null;
public String[] _mgridary = null;
public String[] _mtopspace = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public byte _m_isexpansion = 0;
public byte _m_selectgrid = 0;
/**
 * Any exception is logged rather than thrown, so the caller can receive a partly built ScrollView.
 */
public ScrollViewWrapper _createpage(int _tag,int _eventname,boolean _isloadheader) throws Exception{
String[] _paras = new String[0];
Arrays.fill(_paras,"");
LabelWrapper _lab = new LabelWrapper();
ScrollViewWrapper _scv = new ScrollViewWrapper();
double _fontscale = Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_isloadheader) {
_mobject.Initialize();}
_scv.Initialize2(ba,_eventname,"ScrollView1");
_scv.setColor(Colors.White);
PanelWrapper _pan = new PanelWrapper();
_pan.Initialize(ba,"");
_pan.setTag(_tag);
_scv.getPanel().AddView(_pan.getObject(),0,0,(int) (_mwidth),(int) (_mheight));
// Heights and spacings from the definitions are multiplied by the device scale; widths are
// fractions of _mwidth.
int _lasttop = (int) (Double.parseDouble(_mtopspace[0])*_fontscale);
int _imgheight = (int) (erppublic._fontzoom*15.0F);
int _limit = _m_objary.getSize()-1;
int _itemheight = 0;
int _lastleft = 0;
int _viewindex = -1;
for (int i = 0; i <= _limit; i++) {
// Each item is a tab-separated record that needs at least 36 fields, since index 35 is read.
_paras = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(i)));
_itemheight = (int) (Double.parseDouble(_paras[4])*_fontscale);
// Width fractions, e.g. with _mwidth 1000 and field 2 at 0.2, the label is 200 px wide.
int _itemleft = (int) (_mwidth*Double.parseDouble(_paras[31]));
int _labwidth = (int) (_mwidth*Double.parseDouble(_paras[2]));
int _labgap = (int) (_mwidth*Double.parseDouble(_paras[33]));
int _ecowidth = (int) (_mwidth*Double.parseDouble(_paras[3]));
int _ecogap = (int) (_mwidth*Double.parseDouble(_paras[34]));
// The fit test counts both gaps, so an item wraps even if only its trailing gap overflows; a
// wrapped item keeps its own left offset from 0.
if (_lastleft+_labwidth+_ecowidth+_itemleft+_labgap+_ecogap<=_mwidth) {
// the item still fits in the current row
_itemleft += _lastleft;
} else {
// start a new row below the current one
_lasttop = (int) (_lasttop+_itemheight+Double.parseDouble(_paras[35])*_fontscale);
}
// A zero label width adds no label, and the combo box starts at the item's left offset.
if (_labwidth>0) {
_lab.Initialize(ba,"");
_pan.AddView(_lab.getObject(),_itemleft,_lasttop,_labwidth,_itemheight);
_lab.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_lab,_labwidth,Common.DipToCurrent(40),_paras[29],_imgheight,0,(byte) (int) Double.parseDouble(_paras[16]),_imgheight);
_lab.setTextColor(Colors.Black);
_lab.setText(BA.ObjectToCharSequence(_paras[29]));
// _viewindex must rise once per AddView on _pan so the indexes stored in _mobject match child
// positions.
_viewindex++;
_itemleft = _itemleft+_labwidth+_labgap;
}
erpcombobox _eco = new erpcombobox();
// Dots in the field id are replaced with underscores to form the event name.
_eco._initialize(ba,this,_paras[0].replace(".","_"),true,_scv.getObject());
_pan.AddView(_eco._getbase().getObject(),_itemleft,_lasttop,_ecowidth,_itemheight);
_viewindex++;
_lastleft = _itemleft+_ecowidth+_ecogap;
_eco._setall(_m_programid,_imgheight,_paras,_m_arylimit[2]);
if (_isloadheader) {
_mobject.Put(_paras[0],_viewindex);}
}
// With an empty item list, _paras stays empty and this read throws, so the catch logs it and no
// grid is added.
int _iitop = (int) (_lasttop+_itemheight+Double.parseDouble(_paras[35])*_fontscale);
ImageViewWrapper _imgv = new ImageViewWrapper();
PanelWrapper _bppan = new PanelWrapper();
_bppan.Initialize(ba,"");
_bppan.setColor(Colors.RGB(255,249,233));
// The tag keeps the bar's natural bottom before _iitop is changed below; _pan's height is later
// set from it.
_bppan.setTag(Common.DipToCurrent(45)+_iitop);
CSBuilder _cs = new CSBuilder();
int _cardleft = Common.DipToCurrent(5);
long _cardspace = _mwidth-Common.DipToCurrent(120);
int _cardwidth = (int) ((double) (_cardspace-Common.DipToCurrent(25))/1.2);
_lab.Initialize(ba,"Card");
_lab.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lab,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lab.setGravity(Gravity.CENTER);
_lab.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lab.setTextSize(erppublic._getmaxfontsize(ba,_cardwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),_lab.getText(),erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
if (_m_selectgrid==0) {
_lab.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
} else {
_lab.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
}
_lab.setTag("1SFCLI");
_bppan.AddView(_lab.getObject(),_cardleft,Common.DipToCurrent(5),_cardwidth,Common.DipToCurrent(35));
Common.DipToCurrent(5);
int _iileft = (int) (_mwidth-Common.DipToCurrent(120));
int _iiwidth = Common.DipToCurrent(90);
_lab.Initialize(ba,"Expansion");
_lab.setTextColor(Colors.RGB(102,102,102));
_lab.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(ba,_lab,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lab.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lab.setTextSize(erppublic._getmaxfontsize(ba,_iiwidth,Common.DipToCurrent(45),_lab.getText(),15.0F,0,(byte) 0,17.0F));
_bppan.AddView(_lab.getObject(),_iileft,0,_iiwidth,Common.DipToCurrent(45));
_imgv.Initialize(ba,"");
_imgv.setGravity(Gravity.FILL);
_imgv.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_bppan.AddView(_imgv.getObject(),_iileft+_iiwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// position of the expansion bar depends on the expansion mode
if (_m_isexpansion!=0) {
if (_m_isexpansion==2) {
_iitop = 0;
}
} else {
_iitop = (int) (Double.parseDouble(_mtopspace[1])*_fontscale);
}
_pan.AddView(_bppan.getObject(),0,_iitop,(int) (_mwidth),Common.DipToCurrent(45));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize(_bppan.getObject());
// A 1 dip grey separator along the bar's top edge.
_canvas.DrawLine(0.0F,0.0F,(float) (_mwidth),0.0F,Colors.RGB(221,221,221),Common.DipToCurrent(1));
_viewindex++;
if (_isloadheader) {
_mobject.Put("Expansion",_viewindex);}
int _gridtop = _iitop+Common.DipToCurrent(45);
_pan.setHeight((int) (BA.ObjectToNumber(_bppan.getTag())));
PanelWrapper _bgpan = new PanelWrapper();
_bgpan.Initialize(ba,"GridPan");
// The grid takes the view height less 145 dip.
int _ilim = (int) (_mheight-Common.DipToCurrent(100)-Common.DipToCurrent(45));
erpgrid _gri = new erpgrid();
_gri._initialize(ba,this,"SFCLJ",true,_scv.getObject());
_bgpan.AddView(_gri._getbase().getObject(),0,0,(int) (_mwidth),_ilim);
if (_m_selectgrid!=0) {
_gri._setvisible(false);}
_gri._setloadmoldtype((byte) 11);
// Redraw stays off while the grid is configured and is re-enabled only after the header rows are
// filled.
_gri._setredraw(false);
// _mgridary needs at least 23 entries; indexes 1 to 18 and 22 are read.
_gri._readgrid(_m_programid,"SFCLJ",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_gri._setfixedrows(2);
_gri._setfixedcols(1);
_gri._setrows(3);
_gri._setmergecells((short) 0);
_gri._mergecol(0,new boolean[]{true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true});
_gri._mergerow(0,new boolean[]{true,true});
_gri._rowheight(0,new double[]{Common.DipToCurrent(18),Common.DipToCurrent(18)});
_gri._crowheight = Common.DipToCurrent(35);
_gri._ccolwidth = Common.DipToCurrent(70);
// copy the header captions of row 0 into row 1
int _lastcol = _gri._getcols()-1;
for (int j = 0; j <= _lastcol; j++) {
_gri._textmatrix(1,j,_gri._text(0,j));
}
_gri._tag3 = true;
_gri._setredraw(true);
_scv.getPanel().AddView(_bgpan.getObject(),0,_gridtop,(int) (_mwidth),_ilim);
_scv.getPanel().setHeight(_gridtop+_ilim);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return _scv;
}
/**
 * Any date selection clears CHK1 and greys LI003 and LJ003.
 */
public String  _date_itemclick(Object _value,Object _userdata) throws Exception{
try {
_setobjectvalue("CHK1","","",true,false);
_setobjectattrib("LI003","TextColor",BA.NumberToString(Colors.LightGray));
_setobjectattrib("LJ003","TextColor",BA.NumberToString(Colors.LightGray));
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return "";
}
/**
 * Caches the base panel's geometry, which _createpage uses for all sizing.
 */
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint();
return "";
}
}
