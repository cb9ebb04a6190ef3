package com.pelrador.cop;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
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

import erp80.library.erpcombobox;
import erp80.library.erpgrid;

// This file is an excerpt of the class copt01. It holds the page-building method that lays out
// the data rows, the statistics card and the grid, the designer hook, and the method that toggles
// the expansion of the card.
// Members used here and declared in other parts of the class:
//   public Common.ResumableSubWrapper _repaint() throws Exception
public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public PanelWrapper _mbase = null;
public long _mleft = 0L;
public long _mtop = 0L;
public long _mwidth = 0L;
public long _mheight = 0L;
public ScrollViewWrapper _sv = null;
public List _m_objary = null;
public Map _mobject = null;
public String[] _mgridary = null;
public String[] _mtopspace = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public byte _m_isexpansion = 0;
public byte _m_selectgrid = 0;

public ScrollViewWrapper _createpage(int _pages,int _height,boolean _saveindex) throws Exception{
String[] _fields = new String[0];
LabelWrapper _lbl = new LabelWrapper();
ScrollViewWrapper _scrollview = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_saveindex) {
// Clearing the map before saving indexes keeps names from an earlier page from pointing at old
// view positions.
_mobject.Initialize();
}
_scrollview.Initialize2(ba,_height,"ScrollView1");
_scrollview.setColor(Colors.White);
PanelWrapper _sectionpanel = new PanelWrapper();
_sectionpanel.Initialize(ba,"");
_sectionpanel.setTag(_pages);
_scrollview.getPanel().AddView(_sectionpanel.getObject(),0,0,(int) _mwidth,(int) _mheight);
int _top = (int) (Double.parseDouble(_mtopspace[0]) * _scale);
int _fontsize = (int) (erppublic._fontzoom * 15.0F);
// With an empty list this is -1 and the loop is skipped. Reading _fields[35] below then throws, so
// the catch logs it and the scroll view is returned without the card or grid.
int _lastindex = _m_objary.getSize() - 1;
int _rowheight = 0;
int _nextleft = 0;
// index of the last view added to the section panel
int _viewindex = -1;
for (int _index = 0; _index <= _lastindex; _index++) {
// each entry is a tab separated field description
_fields = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_index)));
_rowheight = (int) (Double.parseDouble(_fields[4]) * _scale);
// Fields 31, 2, 33, 3 and 34 are fractions of _mwidth. For example, with _mwidth 1000 and field 2
// at 0.2, the label is 200 px wide.
int _left = (int) (_mwidth * Double.parseDouble(_fields[31]));
int _labelwidth = (int) (_mwidth * Double.parseDouble(_fields[2]));
int _labelgap = (int) (_mwidth * Double.parseDouble(_fields[33]));
int _combowidth = (int) (_mwidth * Double.parseDouble(_fields[3]));
int _combogap = (int) (_mwidth * Double.parseDouble(_fields[34]));
// The sum includes _nextleft, so a field joins the current row only if it ends within _mwidth. A
// wrapped field starts at its own offset, without _nextleft.
long _rowwidth = _nextleft + _labelwidth + _combowidth + _left + _labelgap + _combogap;
if (_rowwidth <= _mwidth) {
_left += _nextleft;
} else {
// the field does not fit, so start a new row
_top = (int) (_top + _rowheight + Double.parseDouble(_fields[35]) * _scale);
}
if (_labelwidth > 0) {
_lbl.Initialize(ba,"");
_sectionpanel.AddView(_lbl.getObject(),_left,_top,_labelwidth,_rowheight);
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_lbl,_labelwidth,(float) Common.DipToCurrent(40),_fields[29],(float) _fontsize,0,(byte) (int) Double.parseDouble(_fields[16]),(float) _fontsize);
_lbl.setTextColor(Colors.Black);
_lbl.setText(BA.ObjectToCharSequence(_fields[29]));
// _viewindex must track every AddView on the section panel, because _expansion finds the card
// panel by this index.
_viewindex++;
_left = _left + _labelwidth + _labelgap;
}
erpcombobox _combo = new erpcombobox();
_combo._initialize(ba,this,_fields[0].replace(".","_"),true,_scrollview.getObject());
_sectionpanel.AddView(_combo._getbase().getObject(),_left,_top,_combowidth,_rowheight);
_viewindex++;
_nextleft = _left + _combowidth + _combogap;
_combo._setall(_m_programid,_fontsize,_fields,_m_arylimit[2]);
if (_saveindex) {
_mobject.Put(_fields[0],_viewindex);
}
}
// This is the card's natural top, just below the last row. The last field's height and spacing are
// used.
int _cardtop = (int) (_top + _rowheight + Double.parseDouble(_fields[35]) * _scale);
ImageViewWrapper _imgarrow = new ImageViewWrapper();
PanelWrapper _panelmoredata = new PanelWrapper();
_panelmoredata.Initialize(ba,"");
_panelmoredata.setColor(Colors.RGB(255,249,233));
// the tag keeps the height of the section when it is fully expanded
_panelmoredata.setTag(Common.DipToCurrent(45) + _cardtop);
CSBuilder _cs = new CSBuilder();
int _cardleft = Common.DipToCurrent(5);
// For example, with _mwidth 1080 and scale 2: (1080 - 240 - 50) / 1.2 = 658 px.
int _cardwidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
_lbl.Initialize(ba,"Card");
_lbl.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lbl,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lbl.setGravity(Gravity.CENTER);
_lbl.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_cardwidth - Common.DipToCurrent(10),Common.DipToCurrent(35),_lbl.getText(),erppublic._fontzoom * 15.0F,0,(byte) 0,erppublic._fontzoom * 17.0F));
if (_m_selectgrid == 0) {
_lbl.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
} else {
_lbl.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
}
_lbl.setTag("1SFCLP");
// The card panel's children must stay in this order: the card label at 0, the expansion label at 1
// and the arrow at 2. _expansion reads them by these positions.
_panelmoredata.AddView(_lbl.getObject(),_cardleft,Common.DipToCurrent(5),_cardwidth,Common.DipToCurrent(35));
Common.DipToCurrent(5);
int _expansionleft = (int) (_mwidth - Common.DipToCurrent(120));
int _expansionwidth = Common.DipToCurrent(90);
_lbl.Initialize(ba,"Expansion");
_lbl.setTextColor(Colors.RGB(102,102,102));
_lbl.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(ba,_lbl,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_expansionwidth,Common.DipToCurrent(45),_lbl.getText(),15.0F,0,(byte) 0,17.0F));
_panelmoredata.AddView(_lbl.getObject(),_expansionleft,0,_expansionwidth,Common.DipToCurrent(45));
_imgarrow.Initialize(ba,"");
_imgarrow.setGravity(Gravity.FILL);
_imgarrow.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_panelmoredata.AddView(_imgarrow.getObject(),_expansionleft + _expansionwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// State 0 places the card at _mtopspace[1], state 2 at the top, and state 1 keeps the natural top.
if (_m_isexpansion == 0) {
_cardtop = (int) (Double.parseDouble(_mtopspace[1]) * _scale);
} else if (_m_isexpansion == 2) {
_cardtop = 0;
}
_sectionpanel.AddView(_panelmoredata.getObject(),0,_cardtop,(int) _mwidth,Common.DipToCurrent(45));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize(_panelmoredata.getObject());
_canvas.DrawLine(0.0F,0.0F,_mwidth,0.0F,Colors.RGB(221,221,221),Common.DipToCurrent(1));
_viewindex++;
if (_saveindex) {
_mobject.Put("Expansion",_viewindex);
}
int _gridtop = _cardtop + Common.DipToCurrent(45);
// The section height is always set to the fully expanded height here, whatever the card's
// position.
_sectionpanel.setHeight((int) BA.ObjectToNumber(_panelmoredata.getTag()));
PanelWrapper _gridpanel = new PanelWrapper();
_gridpanel.Initialize(ba,"GridPan");
// The grid fills the page height less 145 dip.
int _gridheight = (int) (_mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));
erpgrid _grid = new erpgrid();
_grid._initialize(ba,this,"COPGK",true,_scrollview.getObject());
_gridpanel.AddView(_grid._getbase().getObject(),0,0,(int) _mwidth,_gridheight);
if (_m_selectgrid != 0) {
_grid._setvisible(false);
}
_grid._setloadmoldtype((byte) 11);
// Redraw stays off while the grid is configured and is turned back on after the rows are set.
_grid._setredraw(false);
String _programid = _m_programid;
String[] _gridary = _mgridary;
_grid._readgrid(_programid,"COPGK",_gridary[1],_gridary[2],_gridary[3],_gridary[4],_gridary[5],_gridary[6],_gridary[7],_gridary[8],
_gridary[9],_gridary[10],_gridary[11],_gridary[12],_gridary[13],_gridary[14],_gridary[15],_gridary[16],_gridary[17],_gridary[18],
_gridary[22]);
_grid._setrows(2);
_grid._tag3 = true;
_grid._setredraw(true);
// The grid panel must be the scroll panel's second view, after the section panel. _expansion reads
// views 0 and 1 by position.
_scrollview.getPanel().AddView(_gridpanel.getObject(),0,_gridtop,(int) _mwidth,_gridheight);
_scrollview.getPanel().setHeight(_gridtop + _gridheight);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return _scrollview;
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
// The bounds must be copied before _repaint, because page building reads _mwidth and _mheight.
_mbase = _base;
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint();
return "";
}
public String  _expansion(boolean _b) throws Exception{
try {
// cycles through the states 0 -> 1 -> 2 -> 0
if (_m_isexpansion == 0) {
_m_isexpansion = 1;
} else if (_m_isexpansion == 1) {
_m_isexpansion = 2;
} else {
_m_isexpansion = 0;
}
// This needs the "Expansion" entry written when the page was built with _saveindex true.
int _isectioncounter = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
PanelWrapper _sectionpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _sv.getPanel().GetView(0).getObject());
PanelWrapper _showpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _sv.getPanel().GetView(1).getObject());
PanelWrapper _panelmoredata = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _sectionpanel.GetView(_isectioncounter).getObject());
LabelWrapper _lblexpansion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _panelmoredata.GetView(1).getObject());
ImageViewWrapper _imgarrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),(ImageView) _panelmoredata.GetView(2).getObject());
int _listen = (int) BA.ObjectToNumber(_panelmoredata.getTag());
if (_m_isexpansion == 1) {
_lblexpansion.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _imgarrow.getObject()),"image_down_arrow_tiny",180.0F);
// The card goes back to its natural top, and the section shows all rows again.
_panelmoredata.setTop(_listen - Common.DipToCurrent(45));
_sectionpanel.setHeight(_listen);
} else if (_m_isexpansion != 0) {
_lblexpansion.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _imgarrow.getObject()),"image_down_arrow_tiny",90.0F);
_panelmoredata.setTop(0);
_sectionpanel.setHeight(_panelmoredata.getTop() + Common.DipToCurrent(45));
} else {
_lblexpansion.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _imgarrow.getObject()),"image_down_arrow_tiny",360.0F);
_panelmoredata.setTop((int) (Double.parseDouble(_mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
_sectionpanel.setHeight(_panelmoredata.getTop() + Common.DipToCurrent(45));
}
// The grid follows the section, and the scroll content height is rebuilt from it.
_showpanel.setTop(_sectionpanel.getHeight());
_sv.getPanel().setHeight(_showpanel.getTop() + _showpanel.getHeight());
// This offset brings the card and the grid into view. With _mheight 1000, scale 2 and a section
// height of 1300: 1300 - 90 - 800 = 410. Negative values are clamped to 0.
int _listenspace = _sectionpanel.getHeight() - Common.DipToCurrent(45) - (int) (_mheight - Common.DipToCurrent(100));
// The delayed call runs after the current event, so the new heights are in place first.
Common.CallSubDelayed3(ba,this,"Scroll2Pos",_sv,_listenspace >= 0 ? _listenspace : 0);
return "";
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return "";
}
}
