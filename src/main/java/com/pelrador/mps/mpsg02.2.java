package com.pelrador.mps;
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

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
public byte _m_selectgrid = (byte)0;


/**
 * Builds one scrollable page: a field panel with a caption and combobox per row, a 45dip expansion
 * bar, and a grid. With _keep, _mobject is reset and maps each key to its child index in that
 * panel.
 */
public ScrollViewWrapper  _createpage(int _index,int _high,boolean _keep) throws Exception{
String[] _parts = new String[0];
Arrays.fill(_parts, "");
LabelWrapper _mlab1 = new LabelWrapper();
ScrollViewWrapper _content = new ScrollViewWrapper();
double _kk = Common.GetDeviceLayoutValues(ba).Scale;
		try {
if (_keep) {
_mobject.Initialize();
}
_content.Initialize2(ba,_high,"ScrollView1");
_content.setColor(Colors.White);
PanelWrapper _cansee = new PanelWrapper();
_cansee.Initialize(ba,"");
_cansee.setTag(_index);
_content.getPanel().AddView(_cansee.getObject(),0,0,_mwidth,_mheight);
int _top_c = (int) (Double.parseDouble(_mtopspace[0]) * _kk);
int _fontsize = (int) (erppublic._fontzoom * 15.0F);
int _max = _m_objary.getSize() - 1;
int _nh = 0;
int _l = 0;
// Counts the views added to _cansee, so each stored value is a child index. It starts at -1 so the
// first view gets 0.
int _pc = -1;
// each row of _m_objary is a tab separated field description: a caption label followed by a combobox
for (int _i = 0; _i <= _max; _i++) {
_parts = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(_i)));
_nh = (int) (Double.parseDouble(_parts[4]) * _kk);
// Horizontal values are fractions of _mwidth. For example, with _mwidth 1000, a value of 0.2 gives
// 200 px. Heights and gaps are in dip, scaled by _kk.
int _left_c = (int) (_mwidth * Double.parseDouble(_parts[31]));
int _s_w = (int) (_mwidth * Double.parseDouble(_parts[2]));
int _s_l = (int) (_mwidth * Double.parseDouble(_parts[33]));
int _c_w = (int) (_mwidth * Double.parseDouble(_parts[3]));
int _c_l = (int) (_mwidth * Double.parseDouble(_parts[34]));
// The field stays on the current line only if its gap, caption, combobox and trailing gaps all fit
// in _mwidth. Otherwise _left_c keeps its own offset from the left edge.
if (_l + _s_w + _c_w + _left_c + _s_l + _c_l <= _mwidth) {
_left_c = _l + _left_c;
}
else {
// does not fit in the current line: continue on the next one
_top_c = (int) (_top_c + _nh + Double.parseDouble(_parts[35]) * _kk);
};
// A zero caption width adds no label and does not advance _pc.
if (_s_w > 0) {
_mlab1.Initialize(ba,"");
_cansee.AddView(_mlab1.getObject(),_left_c,_top_c,_s_w,_nh);
_mlab1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_mlab1,_s_w,(float) Common.DipToCurrent(40),_parts[29],(float) _fontsize,0,(byte) (int) Double.parseDouble(_parts[16]),(float) _fontsize);
_mlab1.setTextColor(Colors.Black);
_mlab1.setText(BA.ObjectToCharSequence(_parts[29]));
_pc++;
_left_c = _left_c + _s_w + _s_l;
};
erpcombobox _varcombobox = new erpcombobox();
_varcombobox._initialize(ba,this,_parts[0].replace(".","_"),true,_content.getObject());
_cansee.AddView(_varcombobox._getbase().getObject(),_left_c,_top_c,_c_w,_nh);
_pc++;
// The next field on the same line starts after this combobox and its trailing gap.
_l = _left_c + _c_w + _c_l;
_varcombobox._setall(_m_programid,_fontsize,_parts,_m_arylimit[2]);
if (_keep) {
_mobject.Put(_parts[0],_pc);
};
}
// If _m_objary is empty, _parts is still empty, so this throws. The catch then returns the partly
// built page.
int _top2 = (int) (_top_c + _nh + Double.parseDouble(_parts[35]) * _kk);
ImageViewWrapper _im3 = new ImageViewWrapper();
// The image needs four values: x as a width fraction, then top, width and height in dip.
if (_mapprovedxy.length > 3) {
_im3.Initialize(ba,"");
_im3.setGravity(Gravity.FILL);
_im3.setTag("N");
int _l2 = (int) (_mwidth * Double.parseDouble(_mapprovedxy[0]));
int _t2 = (int) (Double.parseDouble(_mapprovedxy[1]) * Common.GetDeviceLayoutValues(ba).Scale);
int _width2 = (int) (Double.parseDouble(_mapprovedxy[2]) * Common.GetDeviceLayoutValues(ba).Scale);
int _high2 = (int) (Double.parseDouble(_mapprovedxy[3]) * Common.GetDeviceLayoutValues(ba).Scale);
_cansee.AddView(_im3.getObject(),_l2,_t2,_width2,_high2);
_pc++;
if (_keep) {
_mobject.Put("Approved",_pc);
};
}
PanelWrapper _maintop = new PanelWrapper();
_maintop.Initialize(ba,"");
_maintop.setColor(Colors.RGB(255,249,233));
// Holds the height given to _cansee: the bottom of the fields plus the 45dip bar.
_maintop.setTag(Common.DipToCurrent(45) + _top2);
CSBuilder _cs = new CSBuilder();
int _l3 = Common.DipToCurrent(5);
// With _mwidth 1080 and scale 2: (1080 - 240 - 50) / 1.2 = 658 px.
int _wx = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
_mlab1.Initialize(ba,"GRID");
_mlab1.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_mlab1,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_mlab1.setGravity(Gravity.CENTER);
_mlab1.setTypeface(TypefaceWrapper.getFONTAWESOME());
_mlab1.setTextSize(erppublic._getmaxfontsize(ba,_wx - Common.DipToCurrent(10),Common.DipToCurrent(35),_mlab1.getText(),erppublic._fontzoom * 15.0F,0,(byte) 0,erppublic._fontzoom * 17.0F));
if (_m_selectgrid == 0) {
_mlab1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black).Append(BA.ObjectToCharSequence("\u8c03\u6574\u8868")).PopAll().getObject()));
}
else {
_mlab1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("\u8c03\u6574\u8868")).PopAll().getObject()));
};
_mlab1.setTag("1MPSJN");
_maintop.AddView(_mlab1.getObject(),_l3,Common.DipToCurrent(5),_wx,Common.DipToCurrent(35));
Common.DipToCurrent(5);
int _r_l2 = _mwidth - Common.DipToCurrent(120);
int _r_w = Common.DipToCurrent(90);
_mlab1.Initialize(ba,"Expansion");
_mlab1.setTextColor(Colors.RGB(102,102,102));
_mlab1.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(ba,_mlab1,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_mlab1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_mlab1.setTextSize(erppublic._getmaxfontsize(ba,_r_w,Common.DipToCurrent(45),_mlab1.getText(),15.0F,0,(byte) 0,17.0F));
_maintop.AddView(_mlab1.getObject(),_r_l2,0,_r_w,Common.DipToCurrent(45));
_im3.Initialize(ba,"");
_im3.setGravity(Gravity.FILL);
_im3.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_maintop.AddView(_im3.getObject(),_r_l2 + _r_w,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// With 0, the bar sits at _mtopspace(1). With 2, it sits at the top. Any other value keeps it
// below the fields.
if (_m_isexpansion == 0) {
_top2 = (int) (Double.parseDouble(_mtopspace[1]) * _kk);
}
else if (_m_isexpansion == 2) {
_top2 = 0;
};
_cansee.AddView(_maintop.getObject(),0,_top2,_mwidth,Common.DipToCurrent(45));
CanvasWrapper _cvs = new CanvasWrapper();
_cvs.Initialize(_maintop.getObject());
// One-dip separator drawn along the top edge of the bar.
_cvs.DrawLine(0.0F,0.0F,(float) _mwidth,0.0F,Colors.RGB(221,221,221),(float) Common.DipToCurrent(1));
_pc++;
if (_keep) {
_mobject.Put("Expansion",_pc);
};
int _k2_t = _top2 + Common.DipToCurrent(45);
// Uses the height stored in the tag whatever the bar position.
_cansee.setHeight((int) BA.ObjectToNumber(_maintop.getTag()));
PanelWrapper _gridpan = new PanelWrapper();
_gridpan.Initialize(ba,"GridPan");
// The grid gets the page height minus 145dip.
int _k2_h = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
erpgrid _grid = new erpgrid();
_grid._initialize(ba,this,"MPSJN",true,_content.getObject());
_gridpan.AddView(_grid._getbase().getObject(),0,0,_mwidth,_k2_h);
if (_m_selectgrid != 0) {
_grid._setvisible(false);
};
_grid._setloadmoldtype((byte) 10);
// Redraw stays off while _readgrid loads and is turned back on afterwards.
_grid._setredraw(false);
_grid._setshowno(true);
_grid._readgrid(_m_programid,"MPSJN",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_grid._setredraw(true);
_content.getPanel().AddView(_gridpan.getObject(),0,_k2_t,_mwidth,_k2_h);
// The scroll height ends at the bottom of the grid.
_content.getPanel().setHeight(_k2_t + _k2_h);
Reflection _r = new Reflection();
_r.Target = _content.getObject();
_r.SetOnTouchListener(ba,"ScrollView1_Touch");
return _content;
    } catch (Exception ex) {
			// Errors are logged and not rethrown.
			ba.setLastException(ex);erppublic._logerror2(ba, Common.LastException(ba));
		}
          return _content;}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
 _mbase = _base;
 _mleft = _base.getLeft();
 _mtop = _mbase.getTop();
 _mwidth = _mbase.getWidth();
 _mheight = _mbase.getHeight();
 // The size must be stored before _repaint, since page layout reads _mwidth and _mheight.
 _repaint(new erppublic._ftypeparameter());
         return "";
	}
}
