package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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

/**
 * Builds the page: fields in wrapped rows on _play, a header with three grid tabs and an expansion
 * toggle, then the three grids. When _isfirst is true, _mobject is reset and maps each field name,
 * "Approved" and "Expansion" to its child index in _play, counted in the order views are added
 * there.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper  _createpage(int _pwidth,int _pheight,boolean _isfirst) throws Exception{
String[] _colarray = null;
anywheresoftware.b4a.objects.LabelWrapper _lblqq = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.PanelWrapper _play = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
double _xscale = 0;
int _fontsize = 0;
int _xa = 0;
int _xl = 0;
int _yl = 0;
int _x3 = 0;
int _x4 = 0;
int _x = 0;
int _left = 0;
int _y = 0;
int _rowheight = 0;
int _icount = 0;
int _i = 0;
int _limit = 0;
erp80.library.erpcombobox _combo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgev = null;
anywheresoftware.b4a.agraham.reflection.Reflection _jo = null;
anywheresoftware.b4a.objects.PanelWrapper _gridpan = null;
erp80.library.erpgrid _sfclq = null;
erp80.library.erpgrid _sfclp = null;
erp80.library.erpgrid _sfclr = null;
anywheresoftware.b4a.objects.PanelWrapper _panhead = null;
int _xwidth = 0;
int _tpleft = 0;
int _tpos = 0;
int _tswidth = 0;
int _xheight = 0;
int _xtop = 0;
_colarray = new String[(int) (0)];
java.util.Arrays.fill(_colarray,"");
_lblqq = new anywheresoftware.b4a.objects.LabelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scale turns dip values from the records into pixels.
_xscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_isfirst==anywheresoftware.b4a.keywords.Common.True) {
_mobject.Initialize();
 };
_sv.Initialize2(ba,_pheight,"ScrollView1");
_sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_play = new anywheresoftware.b4a.objects.PanelWrapper();
_play.Initialize(ba,"");
_play.setTag((Object)(_pwidth));
_sv.getPanel().AddView(_play.getObject(),(int) (0),(int) (0),_mwidth,_mheight);
_y = (int) (Double.parseDouble(_mtopspace[(int) (0)])*_xscale);
_fontsize = (int) (erppublic._fontzoom*15.0F);
_limit = (int) (_m_objary.getSize()-1);
_x = 0;
_rowheight = 0;
_icount = -1;
for (_i = 0; _i <= _limit; _i++) {
// Each record is tab-separated. Index 0 is the field name, 29 the caption, and 2 and 3 the label
// and combo widths. Indexes 31, 33 and 34 are the gaps before the label, after it and after the
// combo. All widths and gaps are fractions of _mwidth; 4 is the row height and 35 the row spacing,
// both in dip.
_colarray = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_rowheight = (int) (Double.parseDouble(_colarray[(int) (4)])*_xscale);
_xa = (int) (_mwidth*Double.parseDouble(_colarray[(int) (31)]));
_xl = (int) (_mwidth*Double.parseDouble(_colarray[(int) (2)]));
_yl = (int) (_mwidth*Double.parseDouble(_colarray[(int) (33)]));
_x3 = (int) (_mwidth*Double.parseDouble(_colarray[(int) (3)]));
_x4 = (int) (_mwidth*Double.parseDouble(_colarray[(int) (34)]));
// continue on the current row if the field fits, otherwise start a new row
if (_x+_xl+_x3+_xa+_yl+_x4<=_mwidth) {
_left = (int) (_x+_xa);
 }else {
// Example: with _mwidth 1000, _x 400 and widths summing to 600, the field overflows and starts a
// new row at _xa. A first record too wide for the row also wraps and drops one row.
_left = _xa;
// The drop uses this record's row height and spacing, not those of the previous row.
_y = (int) (_y+_rowheight+Double.parseDouble(_colarray[(int) (35)])*_xscale);
 };
// A field with no label width gets no label and uses no child index.
if (_xl>0) {
// Re-initializing the same wrapper creates a new view on each pass; views already added stay in
// _play.
_lblqq.Initialize(ba,"");
_play.AddView(_lblqq.getObject(),_left,_y,_xl,_rowheight);
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_lblqq,_xl,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)40))),_colarray[(int) (29)],(float) (_fontsize),(int) (0),(byte) (int) (Double.parseDouble(_colarray[(int) (16)])),(float) (_fontsize));
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblqq.setText(BA.ObjectToCharSequence(_colarray[(int) (29)]));
// Each label and each combo takes one child index, and a field's map entry is its combo's index.
// Example: a first field with a caption gives label 0 and combo 1, so the map stores 1. Adding any
// other view to _play before these shifts every stored index.
_icount = (int) (_icount+1);
_left = (int) (_left+_xl+_yl);
 };
_combo = new erp80.library.erpcombobox();
// The combo's name has "." turned into "_", while the _mobject key keeps the original field name.
_combo._initialize(ba,this,_colarray[(int) (0)].replace(".","_"),anywheresoftware.b4a.keywords.Common.True,_sv.getObject());
_play.AddView(_combo._getbase().getObject(),_left,_y,_x3,_rowheight);
_icount = (int) (_icount+1);
_x = (int) (_left+_x3+_x4);
_combo._setall(_m_programid,_fontsize,_colarray,_m_arylimit[(int) (2)]);
if (_isfirst==anywheresoftware.b4a.keywords.Common.True) {
_mobject.Put((Object)(_colarray[(int) (0)]),(Object)(_icount));
 };
 }
;
// This uses the last record's row height and spacing. With an empty _m_objary, _colarray is still
// empty here, so the index fails and the catch returns the partly built view.
_xtop = (int) (_y+_rowheight+Double.parseDouble(_colarray[(int) (35)])*_xscale);
_imgev = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The approval image is added only when at least four values are given: x as a fraction of
// _mwidth, then top, width and height in dip.
if (_mapprovedxy.length>3) {
_imgev.Initialize(ba,"");
_imgev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgev.setTag((Object)("N"));
_play.AddView(_imgev.getObject(),(int) (_mwidth*Double.parseDouble(_mapprovedxy[(int) (0)])),(int) (Double.parseDouble(_mapprovedxy[(int) (1)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[(int) (2)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[(int) (3)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale));
_icount = (int) (_icount+1);
if (_isfirst==anywheresoftware.b4a.keywords.Common.True) {
_mobject.Put((Object)("Approved"),(Object)(_icount));
 };
 };
_panhead = new anywheresoftware.b4a.objects.PanelWrapper();
_panhead.Initialize(ba,"");
_panhead.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (249),(int) (233)));
// The tag holds the bottom of the field area plus the 45 dip header. It is taken before the switch
// below may move _xtop, and it later sets _play's height. Example: _xtop 300 at scale 2 gives 390.
_panhead.setTag((Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45))+_xtop));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_tpleft = anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5));
// The three tabs share the width left after 120 dip for the expansion toggle and 25 dip of
// margins. Dividing by 3.1 rather than 3 leaves some slack. Example: _mwidth 1080 at scale 2 gives
// (1080 - 240 - 50) / 3.1 = 254.
_xwidth = (int) ((_mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)120))-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)25)))/3.1);
_lblqq.Initialize(ba,"GRID");
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (102),(int) (102),(int) (102)));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lblqq,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblqq.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
_lblqq.setTextSize(erppublic._getmaxfontsize(ba,(int) (_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)10))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)),_lblqq.getText(),erppublic._fontzoom*15.0F,(int) (0),(byte) (0),erppublic._fontzoom*17.0F));
// _m_selectgrid picks both the tab drawn in red and the grid left visible: 0, 1 and 2 map to
// SFCLQ, SFCLP and SFCLR. Any other value highlights no tab and hides all three grids.
if (_m_selectgrid==0) {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61842)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("\u989c\u8272\u5c3a\u7801")).PopAll().getObject()));
 }else {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61915)))).Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u989c\u8272\u5c3a\u7801")).PopAll().getObject()));
 };
// The tag is a one-character prefix followed by the name of the grid this tab belongs to.
_lblqq.setTag((Object)("1SFCLQ"));
_panhead.AddView(_lblqq.getObject(),_tpleft,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),_xwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)));
_tpleft = (int) (_tpleft+_xwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)));
_lblqq.Initialize(ba,"GRID");
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (102),(int) (102),(int) (102)));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lblqq,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblqq.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
_lblqq.setTextSize(erppublic._getmaxfontsize(ba,(int) (_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)10))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)),_lblqq.getText(),erppublic._fontzoom*15.0F,(int) (0),(byte) (0),erppublic._fontzoom*17.0F));
if (_m_selectgrid==1) {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61842)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("\u5206\u5305\u540a\u724c")).PopAll().getObject()));
 }else {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61915)))).Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u5206\u5305\u540a\u724c")).PopAll().getObject()));
 };
_lblqq.setTag((Object)("0SFCLP"));
_panhead.AddView(_lblqq.getObject(),_tpleft,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),_xwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)));
_tpleft = (int) (_tpleft+_xwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)));
_lblqq.Initialize(ba,"GRID");
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (102),(int) (102),(int) (102)));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lblqq,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblqq.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
_lblqq.setTextSize(erppublic._getmaxfontsize(ba,(int) (_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)10))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)),_lblqq.getText(),erppublic._fontzoom*15.0F,(int) (0),(byte) (0),erppublic._fontzoom*17.0F));
if (_m_selectgrid==2) {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61842)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("\u51fa\u8d27\u4fe1\u606f")).PopAll().getObject()));
 }else {
_lblqq.setText(BA.ObjectToCharSequence(_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61915)))).Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u51fa\u8d27\u4fe1\u606f")).PopAll().getObject()));
 };
_lblqq.setTag((Object)("0SFCLR"));
_panhead.AddView(_lblqq.getObject(),_tpleft,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),_xwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)35)));
anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5));
// The toggle label, 90 dip wide, starts 120 dip from the right edge, and its 30 dip arrow follows
// it to the edge.
_tpos = (int) (_mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)120)));
_tswidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)90));
_lblqq.Initialize(ba,"Expansion");
_lblqq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (102),(int) (102),(int) (102)));
_lblqq.setText(BA.ObjectToCharSequence("展开更多信息"));
erppublic._setlabeltintlist(ba,_lblqq,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)5)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (50),(int) (130),(int) (246)));
_lblqq.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblqq.setTextSize(erppublic._getmaxfontsize(ba,_tswidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)),_lblqq.getText(),15.0F,(int) (0),(byte) (0),17.0F));
_panhead.AddView(_lblqq.getObject(),_tpos,(int) (0),_tswidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)));
// This creates a new view; an approval image added earlier stays in _play under its own index.
_imgev.Initialize(ba,"");
_imgev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgev.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_panhead.AddView(_imgev.getObject(),(int) (_tpos+_tswidth),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)10)),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)30)),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)30)));
// the header sits below the fields unless the page is expanded or collapsed
switch (_m_isexpansion) {
// Mode 0 uses _mtopspace[1] as a fixed top and mode 2 puts the header at the very top. Any other
// value keeps it just below the last row.
case 0: {
_xtop = (int) (Double.parseDouble(_mtopspace[(int) (1)])*_xscale);
 break; }
case 2: {
_xtop = (int) (0);
 break; }
}
;
_play.AddView(_panhead.getObject(),(int) (0),_xtop,_mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize(_panhead.getObject());
// This draws a 1 dip light line along the header's top edge.
_canvas.DrawLine((float) (0),(float) (0),(float) (_mwidth),(float) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (221),(int) (221),(int) (221)),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)1))));
_icount = (int) (_icount+1);
if (_isfirst==anywheresoftware.b4a.keywords.Common.True) {
_mobject.Put((Object)("Expansion"),(Object)(_icount));
 };
_xtop = (int) (_xtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)));
// The height comes from the header tag, so _play's height never depends on the switch above.
_play.setHeight((int) (BA.ObjectToNumber(_panhead.getTag())));
_gridpan = new anywheresoftware.b4a.objects.PanelWrapper();
_gridpan.Initialize(ba,"GridPan");
// The grid area is _mheight less 100 dip and the 45 dip header.
_xheight = (int) (_mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)100))-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)45)));
// The three grids overlap at the same place in _gridpan, and only the selected one is visible.
_sfclq = new erp80.library.erpgrid();
_sfclq._initialize(ba,this,"SFCLQ",anywheresoftware.b4a.keywords.Common.True,_sv.getObject());
_gridpan.AddView(_sfclq._getbase().getObject(),(int) (0),(int) (0),_mwidth,_xheight);
if (_m_selectgrid!=0) {
_sfclq._setvisible(anywheresoftware.b4a.keywords.Common.False);
 };
_sfclq._setloadmoldtype((byte) (10));
// Redraw stays off while _readgrid loads the layout and is turned back on afterwards.
_sfclq._setredraw(anywheresoftware.b4a.keywords.Common.False);
_sfclq._setshowno(anywheresoftware.b4a.keywords.Common.True);
// Each grid reads its own block of _mgridary: entries base+1 to base+18 plus base+22. The base is
// 30 here, 0 for SFCLP and 60 for SFCLR, so the array needs at least 83 entries.
_sfclq._readgrid(_m_programid,"SFCLQ",_mgridary[(int) (31)],_mgridary[(int) (32)],_mgridary[(int) (33)],_mgridary[(int) (34)],_mgridary[(int) (35)],_mgridary[(int) (36)],_mgridary[(int) (37)],_mgridary[(int) (38)],_mgridary[(int) (39)],_mgridary[(int) (40)],_mgridary[(int) (41)],_mgridary[(int) (42)],_mgridary[(int) (43)],_mgridary[(int) (44)],_mgridary[(int) (45)],_mgridary[(int) (46)],_mgridary[(int) (47)],_mgridary[(int) (48)],_mgridary[(int) (52)]);
// Only SFCLQ gets a primary key, and its list begins with a comma.
_sfclq._setprimarykey(",LQ004,LQ005,LQ006");
_sfclq._setredraw(anywheresoftware.b4a.keywords.Common.True);
_sfclp = new erp80.library.erpgrid();
_sfclp._initialize(ba,this,"SFCLP",anywheresoftware.b4a.keywords.Common.True,_sv.getObject());
_gridpan.AddView(_sfclp._getbase().getObject(),(int) (0),(int) (0),_mwidth,_xheight);
if (_m_selectgrid!=1) {
_sfclp._setvisible(anywheresoftware.b4a.keywords.Common.False);
 };
_sfclp._setloadmoldtype((byte) (10));
_sfclp._setredraw(anywheresoftware.b4a.keywords.Common.False);
_sfclp._setshowno(anywheresoftware.b4a.keywords.Common.True);
_sfclp._readgrid(_m_programid,"SFCLP",_mgridary[(int) (1)],_mgridary[(int) (2)],_mgridary[(int) (3)],_mgridary[(int) (4)],_mgridary[(int) (5)],_mgridary[(int) (6)],_mgridary[(int) (7)],_mgridary[(int) (8)],_mgridary[(int) (9)],_mgridary[(int) (10)],_mgridary[(int) (11)],_mgridary[(int) (12)],_mgridary[(int) (13)],_mgridary[(int) (14)],_mgridary[(int) (15)],_mgridary[(int) (16)],_mgridary[(int) (17)],_mgridary[(int) (18)],_mgridary[(int) (22)]);
_sfclp._setredraw(anywheresoftware.b4a.keywords.Common.True);
_sfclr = new erp80.library.erpgrid();
_sfclr._initialize(ba,this,"SFCLR",anywheresoftware.b4a.keywords.Common.True,_sv.getObject());
_gridpan.AddView(_sfclr._getbase().getObject(),(int) (0),(int) (0),_mwidth,_xheight);
if (_m_selectgrid!=2) {
_sfclr._setvisible(anywheresoftware.b4a.keywords.Common.False);
 };
_sfclr._setloadmoldtype((byte) (10));
_sfclr._setredraw(anywheresoftware.b4a.keywords.Common.False);
_sfclr._setshowno(anywheresoftware.b4a.keywords.Common.True);
_sfclr._readgrid(_m_programid,"SFCLR",_mgridary[(int) (61)],_mgridary[(int) (62)],_mgridary[(int) (63)],_mgridary[(int) (64)],_mgridary[(int) (65)],_mgridary[(int) (66)],_mgridary[(int) (67)],_mgridary[(int) (68)],_mgridary[(int) (69)],_mgridary[(int) (70)],_mgridary[(int) (71)],_mgridary[(int) (72)],_mgridary[(int) (73)],_mgridary[(int) (74)],_mgridary[(int) (75)],_mgridary[(int) (76)],_mgridary[(int) (77)],_mgridary[(int) (78)],_mgridary[(int) (82)]);
_sfclr._setredraw(anywheresoftware.b4a.keywords.Common.True);
// The grids go on the scroll view's panel, not on _play, so they take no index in _mobject. The
// inner height then covers them exactly.
_sv.getPanel().AddView(_gridpan.getObject(),(int) (0),_xtop,_mwidth,_xheight);
_sv.getPanel().setHeight((int) (_xtop+_xheight));
_jo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo.Target = _sv.getObject();
// The touch handler is attached through reflection and raises ScrollView1_Touch.
_jo.SetOnTouchListener(ba,"ScrollView1_Touch");
return _sv;
 }
       catch (Exception e) {
			// Any failure is logged and the view built so far is returned, so the result is never
			// null.
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
return _sv;
 }
}
}
