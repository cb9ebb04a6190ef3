package com.pelrador.moc;
import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

/**
 * Builds one scrolling page: a panel of field labels and comboboxes, an expansion panel with grid
 * tabs and options, and a panel holding two grids.
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public int _mwidth = 0;
public int _mheight = 0;
public List _m_objary = null;
public Map _mobject = null;
/**
 * Must hold at least 53 entries; the first grid reads entries 1 to 18 and 22, the second reads the
 * same slots shifted by 30.
 */
public String[] _mgridary = null;
public String[] _mtopspace = null;
public String[] _mapprovedxy = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public int _m_isexpansion = 0;
public byte _m_selectgrid = 0;

/**
 * When _arycreate is true, _mobject is reset and filled with key to child index in the page panel.
 * Those indexes hold only while views are added in exactly this order.
 */
public ScrollViewWrapper _createpage(int _tag,int _height,boolean _arycreate) throws Exception{
String[] _aryt = new String[0];
Arrays.fill(_aryt,"");
LabelWrapper _label = new LabelWrapper();
ScrollViewWrapper _scrollview = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(this.ba).Scale;
try {
if (_arycreate) {
_mobject.Initialize();
}
_scrollview.Initialize2(this.ba,_height,"ScrollView1");
_scrollview.setColor(Colors.White);
PanelWrapper _ppanel = new PanelWrapper();
_ppanel.Initialize(this.ba,"");
_ppanel.setTag(_tag);
_scrollview.getPanel().AddView(_ppanel.getObject(),0,0,_mwidth,_mheight);
// Top-space values are unscaled units multiplied by the device scale, unlike field widths, which
// are fractions of _mwidth.
int _ypos = (int) (Double.parseDouble(_mtopspace[0])*_scale);
int _fontsize = (int) (erppublic._fontzoom*15.0F);
int _lastindex = _m_objary.getSize()-1;
int _xpos = 0;
int _viewid = -1;
int _itemheight = 0;
// one label and one combobox per tab-separated field definition
for (int _i = 0;_i <= _lastindex;_i++) {
// Each definition needs at least 36 tab-separated columns because column 35 is read; fewer throws
// and ends the build in the catch.
_aryt = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_itemheight = (int) (Double.parseDouble(_aryt[4])*_scale);
// Widths and spacings are fractions of the page width, e.g. 0.25 of a 720-pixel page gives 180.
int _left = (int) (_mwidth*Double.parseDouble(_aryt[31]));
int _lblwidth = (int) (_mwidth*Double.parseDouble(_aryt[2]));
int _lblspacing = (int) (_mwidth*Double.parseDouble(_aryt[33]));
int _cbbwidth = (int) (_mwidth*Double.parseDouble(_aryt[3]));
int _cbbspacing = (int) (_mwidth*Double.parseDouble(_aryt[34]));
// On a wrap, _left stays an offset from the left edge. Otherwise it is shifted past the previous
// field's combobox.
if (_xpos+_lblwidth+_cbbwidth+_left+_lblspacing+_cbbspacing > _mwidth) {
// wrap to the next row
_ypos = (int) ((_ypos+_itemheight)+Double.parseDouble(_aryt[35])*_scale);
} else {
_left = _xpos+_left;
}
// A zero label width adds no label and does not advance _viewid, keeping the stored indexes
// aligned with the panel's children.
if (_lblwidth > 0) {
// Initialize makes a new native label each time; the wrapper only points at the latest one.
_label.Initialize(this.ba,"");
_ppanel.AddView(_label.getObject(),_left,_ypos,_lblwidth,_itemheight);
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
float _lblfont = _fontsize;
erppublic._getmaxfontsize2(this.ba,_label,_lblwidth,Common.DipToCurrent(40),_aryt[29],_lblfont,0,
(byte) (int) Double.parseDouble(_aryt[16]),_lblfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence(_aryt[29]));
_viewid++;
_left = _left+_lblwidth+_lblspacing;
}
erpcombobox _combobox = new erpcombobox();
// The event name uses underscores in place of dots, while the _mobject key keeps the raw field
// name.
_combobox._initialize(this.ba,this,_aryt[0].replace(".","_"),true,_scrollview.getObject());
_ppanel.AddView(_combobox._getbase().getObject(),_left,_ypos,_cbbwidth,_itemheight);
_viewid++;
_xpos = _left+_cbbwidth+_cbbspacing;
_combobox._setall(_m_programid,_fontsize,_aryt,_m_arylimit[2]);
if (_arycreate) {
_mobject.Put(_aryt[0],_viewid);
}
}
// With an empty field list, _aryt is still the empty array, so this index throws and the catch
// returns the partly built page.
int _expandtop = (int) ((_ypos+_itemheight)+Double.parseDouble(_aryt[35])*_scale);
ImageViewWrapper _imageview = new ImageViewWrapper();
// The approval image is added only when at least four coordinates are given. Its left is a width
// fraction; top and size are scaled units.
if (_mapprovedxy.length > 3) {
_imageview.Initialize(this.ba,"");
_imageview.setGravity(Gravity.FILL);
_imageview.setTag("N");
View _approvedview = _imageview.getObject();
int _approvedleft = (int) (_mwidth*Double.parseDouble(_mapprovedxy[0]));
int _approvedtop = (int) (Double.parseDouble(_mapprovedxy[1])*(double) Common.GetDeviceLayoutValues(this.ba).Scale);
int _approvedwidth = (int) (Double.parseDouble(_mapprovedxy[2])*(double) Common.GetDeviceLayoutValues(this.ba).Scale);
int _approvedheight = (int) (Double.parseDouble(_mapprovedxy[3])*(double) Common.GetDeviceLayoutValues(this.ba).Scale);
_ppanel.AddView(_approvedview,_approvedleft,_approvedtop,_approvedwidth,_approvedheight);
_viewid++;
if (_arycreate) {
_mobject.Put("Approved",_viewid);
}
}
// expansion panel with the grid tabs and the requisition options
PanelWrapper _pexpand = new PanelWrapper();
_pexpand.Initialize(this.ba,"");
_pexpand.setColor(Colors.RGB(255,249,233));
// The tag keeps 180dip plus the field-derived top even when the expansion mode later moves the
// panel. It is read back to size the page panel.
_pexpand.setTag(Common.DipToCurrent(180)+_expandtop);
CSBuilder _csb = new CSBuilder();
int _tableft = Common.DipToCurrent(5);
int _tabarea = _mwidth-Common.DipToCurrent(120);
int _tabgap = Common.DipToCurrent(25);
// The two tabs share the area left of the expansion toggle, e.g. 720 - 120 = 600, less a 25 gap, /
// 2.2 gives 261 each.
int _tabwidth = (int) ((_tabarea-_tabgap)/2.2);
// Both tabs raise the same event; their tags differ so one handler can tell them apart.
_label.Initialize(this.ba,"GRID");
_label.setTextColor(Colors.RGB(102,102,102));
_csb.Initialize();
erppublic._setlabeltintlist(this.ba,_label,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,
Colors.ARGB(100,50,130,246));
_label.setGravity(Gravity.CENTER);
_label.setTypeface(TypefaceWrapper.getFONTAWESOME());
_label.setTextSize(erppublic._getmaxfontsize(this.ba,_tabwidth-Common.DipToCurrent(10),
Common.DipToCurrent(35),_label.getText(),erppublic._fontzoom*15.0F,0,(byte) 0,
erppublic._fontzoom*17.0F));
if (_m_selectgrid == 0) {
_label.setText(BA.ObjectToCharSequence(_csb.Color(Colors.Red)
.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
.Append(BA.ObjectToCharSequence("\u9886\u6599\u5de5\u5355")).PopAll().getObject()));
} else {
_label.setText(BA.ObjectToCharSequence(_csb.Color(Colors.LightGray)
.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
.Append(BA.ObjectToCharSequence("\u9886\u6599\u5de5\u5355")).PopAll().getObject()));
}
_label.setTag("1MOCKJ");
_pexpand.AddView(_label.getObject(),_tableft,Common.DipToCurrent(5),_tabwidth,Common.DipToCurrent(35));
int _tab2left = _tableft+_tabwidth+Common.DipToCurrent(5);
_label.Initialize(this.ba,"GRID");
_label.setTextColor(Colors.RGB(102,102,102));
_csb.Initialize();
erppublic._setlabeltintlist(this.ba,_label,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,
Colors.ARGB(100,50,130,246));
_label.setGravity(Gravity.CENTER);
_label.setTypeface(TypefaceWrapper.getFONTAWESOME());
_label.setTextSize(erppublic._getmaxfontsize(this.ba,_tabwidth-Common.DipToCurrent(10),
Common.DipToCurrent(35),_label.getText(),erppublic._fontzoom*15.0F,0,(byte) 0,
erppublic._fontzoom*17.0F));
if (_m_selectgrid == 1) {
_label.setText(BA.ObjectToCharSequence(_csb.Color(Colors.Red)
.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
.Append(BA.ObjectToCharSequence("\u7528\u6599\u7edf\u8ba1")).PopAll().getObject()));
} else {
_label.setText(BA.ObjectToCharSequence(_csb.Color(Colors.LightGray)
.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
.Append(BA.ObjectToCharSequence("\u7528\u6599\u7edf\u8ba1")).PopAll().getObject()));
}
_label.setTag("0MOCKK");
_pexpand.AddView(_label.getObject(),_tab2left,Common.DipToCurrent(5),_tabwidth,Common.DipToCurrent(35));
// The 90dip label plus the 30dip arrow fill exactly the 120dip reserved at the right edge.
int _expleft = _mwidth-Common.DipToCurrent(120);
int _expwidth = Common.DipToCurrent(90);
_label.Initialize(this.ba,"Expansion");
_label.setTextColor(Colors.RGB(102,102,102));
_label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(this.ba,_label,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,
Colors.ARGB(100,50,130,246));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_label.setTextSize(erppublic._getmaxfontsize(this.ba,_expwidth,Common.DipToCurrent(45),
_label.getText(),15.0F,0,(byte) 0,17.0F));
_pexpand.AddView(_label.getObject(),_expleft,0,_expwidth,Common.DipToCurrent(45));
_imageview.Initialize(this.ba,"");
_imageview.setGravity(Gravity.FILL);
_imageview.setBitmap(erppublic._getbmpfromxml(this.ba,"image_down_arrow_tiny").getObject());
_pexpand.AddView(_imageview.getObject(),_expleft+_expwidth,Common.DipToCurrent(10),
Common.DipToCurrent(30),Common.DipToCurrent(30));
// 0: fixed top from mTopSpace(1), 2: at the very top, otherwise below the fields
if (_m_isexpansion == 0) {
_expandtop = (int) (Double.parseDouble(_mtopspace[1])*_scale);
} else if (_m_isexpansion == 2) {
_expandtop = 0;
}
_ppanel.AddView(_pexpand.getObject(),0,_expandtop,_mwidth,Common.DipToCurrent(180));
LabelWrapper _divider = new LabelWrapper();
_divider.Initialize(this.ba,"");
_divider.setColor(Colors.RGB(221,221,221));
_pexpand.AddView(_divider.getObject(),0,0,_mwidth,Common.DipToCurrent(1));
// For a 720-pixel page the option columns are 7 margin, 108 label and 237 combobox. The second
// column's combobox starts at 474 and ends at 711.
int _margin = (int) (_mwidth*0.01);
int _optlblwidth = (int) (_mwidth*0.15);
int _optcbbwidth = (int) (_mwidth*0.33);
int _row1top = Common.DipToCurrent(45);
_label.Initialize(this.ba,"");
// Option rows reuse the item height of the last field definition.
_pexpand.AddView(_label.getObject(),_margin,_row1top,_optlblwidth,_itemheight);
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
float _optlblfloat = _optlblwidth;
float _optfont = _fontsize;
erppublic._getmaxfontsize2(this.ba,_label,_optlblfloat,Common.DipToCurrent(40),"\u9886\u6599\u65b9\u5f0f",_optfont,
0,(byte) 0,_optfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence("\u9886\u6599\u65b9\u5f0f"));
erpcombobox _cbbkj005 = new erpcombobox();
_cbbkj005._initialize(this.ba,this,"KJ005",false,_scrollview.getObject());
int _col1 = _margin+_optlblwidth+_margin;
_pexpand.AddView(_cbbkj005._getbase().getObject(),_col1,_row1top,_optcbbwidth,_itemheight);
_cbbkj005._setstyle((byte) 1);
_cbbkj005._setformat("1:\u6210\u5957\u9886\u6599,2:\u8865\u8db3\u5df2\u9886\u5957\u6570,3:\u8865\u8db3\u9700\u9886\u7528\u91cf");
// Each fixed-list combobox starts on its first entry.
_cbbkj005._setselectedindex(0);
_label.Initialize(this.ba,"");
int _col2label = _col1+_optcbbwidth;
_pexpand.AddView(_label.getObject(),_col2label,_row1top,_optlblwidth,Common.DipToCurrent(40));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(this.ba,_label,_optlblfloat,Common.DipToCurrent(40),"\u6750\u6599\u7c7b\u578b",_optfont,
0,(byte) 0,_optfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence("\u6750\u6599\u7c7b\u578b"));
erpcombobox _cbbkj013 = new erpcombobox();
_cbbkj013._initialize(this.ba,this,"KJ013",false,_scrollview.getObject());
int _col2 = _col2label+_optlblwidth+_margin;
_pexpand.AddView(_cbbkj013._getbase().getObject(),_col2,_row1top,_optcbbwidth,_itemheight);
_cbbkj013._setstyle((byte) 1);
_cbbkj013._setformat("1:\u76f4\u63a5\u6750\u6599,2:\u95f4\u63a5\u6750\u6599,3:\u4f9b\u5e94\u5546\u4f9b\u6599,5:\u5ba2\u6237\u4f9b\u6599,*:\u5168\u90e8");
_cbbkj013._setselectedindex(0);
int _row2top = _row1top+Common.DipToCurrent(45);
_label.Initialize(this.ba,"");
_pexpand.AddView(_label.getObject(),_margin,_row2top,_optlblwidth,Common.DipToCurrent(40));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(this.ba,_label,_optlblfloat,Common.DipToCurrent(40),"\u4ed3\u5e93\u9009\u62e9",_optfont,
0,(byte) 0,_optfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence("\u4ed3\u5e93\u9009\u62e9"));
erpcombobox _cbbkj008 = new erpcombobox();
_cbbkj008._initialize(this.ba,this,"KJ008",false,_scrollview.getObject());
_pexpand.AddView(_cbbkj008._getbase().getObject(),_col1,_row2top,_optcbbwidth,_itemheight);
_cbbkj008._setstyle((byte) 1);
_cbbkj008._setformat("1:\u7b5b\u9009\u6761\u4ef6,2:\u6307\u5b9a\u4ed3\u5e93,3:\u4e3b\u8981\u4ed3\u5e93");
_cbbkj008._setselectedindex(0);
_label.Initialize(this.ba,"");
_pexpand.AddView(_label.getObject(),_col2label,_row2top,_optlblwidth,Common.DipToCurrent(40));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(this.ba,_label,_optlblfloat,Common.DipToCurrent(40),"\u6307\u5b9a\u4ed3\u5e93",_optfont,
0,(byte) 0,_optfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence("\u6307\u5b9a\u4ed3\u5e93"));
erpcombobox _cbbkj009 = new erpcombobox();
_cbbkj009._initialize(this.ba,this,"KJ009",false,_scrollview.getObject());
_pexpand.AddView(_cbbkj009._getbase().getObject(),_col2,_row2top,_optcbbwidth,_itemheight);
_cbbkj009._setstyle((byte) 2);
_cbbkj009._setopen("0:CMSG04:CMSAF");
int _row3top = _row2top+Common.DipToCurrent(45);
ButtonWrapper _btn = new ButtonWrapper();
_btn.Initialize(this.ba,"CreateMOCKK");
_btn.setTextSize(erppublic._fontzoom*18.0F);
_btn.setText(BA.ObjectToCharSequence("\u751f\u6210\u9886\u6599\u5355"));
// Raised 4dip and 8dip taller, so the button stays centred on a row of the item height.
_pexpand.AddView(_btn.getObject(),_col1,_row3top-Common.DipToCurrent(4),_optcbbwidth,
_itemheight+Common.DipToCurrent(8));
// This index is that of the expansion panel in the page panel, counted after the field views and
// the optional image.
_viewid++;
if (_arycreate) {
_mobject.Put("Expansion",_viewid);
}
// both grids share one panel below the expansion panel
int _gridtop = _expandtop+Common.DipToCurrent(180);
_ppanel.setHeight((int) BA.ObjectToNumber(_pexpand.getTag()));
PanelWrapper _gridpan = new PanelWrapper();
_gridpan.Initialize(this.ba,"GridPan");
// The grid height leaves 100dip plus the 180dip expansion panel out of the page height.
int _gridheight = _mheight-Common.DipToCurrent(100)-Common.DipToCurrent(180);
erpgrid _gridj = new erpgrid();
_gridj._initialize(this.ba,this,"MOCKJ",true,_scrollview.getObject());
_gridpan.AddView(_gridj._getbase().getObject(),0,0,_mwidth,_gridheight);
// The first grid is visible only when _m_selectgrid is 0 and the second only when it is 2; any
// other value hides both.
if (_m_selectgrid != 0) {
_gridj._setvisible(false);
}
_gridj._setloadmoldtype((byte) 10);
// Redraw is suspended while the stored layout is read and resumed afterwards.
_gridj._setredraw(false);
_gridj._setshowno(true);
_gridj._readgrid(_m_programid,"MOCKJ",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],
_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],
_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_gridj._setredraw(true);
erpgrid _gridk = new erpgrid();
_gridk._initialize(this.ba,this,"MOCKK",true,_scrollview.getObject());
// Both grids take the same rectangle, so visibility alone decides which one shows.
_gridpan.AddView(_gridk._getbase().getObject(),0,0,_mwidth,_gridheight);
if (_m_selectgrid != 2) {
_gridk._setvisible(false);
}
_gridk._setloadmoldtype((byte) 10);
_gridk._setredraw(false);
_gridk._setshowno(true);
_gridk._readgrid(_m_programid,"MOCKK",_mgridary[31],_mgridary[32],_mgridary[33],_mgridary[34],_mgridary[35],
_mgridary[36],_mgridary[37],_mgridary[38],_mgridary[39],_mgridary[40],_mgridary[41],_mgridary[42],
_mgridary[43],_mgridary[44],_mgridary[45],_mgridary[46],_mgridary[47],_mgridary[48],_mgridary[52]);
_gridk._setredraw(true);
_scrollview.getPanel().AddView(_gridpan.getObject(),0,_gridtop,_mwidth,_gridheight);
// The scroll content ends at the bottom of the grid panel.
_scrollview.getPanel().setHeight(_gridtop+_gridheight);
Reflection _ref = new Reflection();
_ref.Target = _scrollview.getObject();
// Touch events on the scroll view go through reflection to the ScrollView1_Touch sub.
_ref.SetOnTouchListener(this.ba,"ScrollView1_Touch");
return _scrollview;
} catch (Exception e) {
// Any failure is logged and the view is still returned, partly built, or uninitialized if the
// failure came before Initialize2.
this.ba.setLastException(e);
erppublic._logerror2(this.ba,Common.LastException(this.ba));
return _scrollview;
}
}
}
