package com.pelrador.moc;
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
import java.util.Arrays;

public class moct02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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

public ScrollViewWrapper _createpage(int _tag, int _vbtag, boolean _hasobjectname) throws Exception {
String[] _fields = new String[0];
Arrays.fill(_fields, "");
LabelWrapper _label = new LabelWrapper();
ScrollViewWrapper _scroll = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_hasobjectname) {
_mobject.Initialize();
}
_scroll.Initialize2(ba, _vbtag, "ScrollView1");
_scroll.setColor(Colors.White);
PanelWrapper _mstag = new PanelWrapper();
_mstag.Initialize(ba, "");
_mstag.setTag(_tag);
_scroll.getPanel().AddView(_mstag.getObject(), 0, 0, (int) _mwidth, (int) _mheight);
int _top = (int) (Double.parseDouble(_mtopspace[0]) * _scale);
int _fontsize = (int) (erppublic._fontzoom * 15.0F);
int _lastindex = _m_objary.getSize() - 1;
int _h = 0;
int _nextleft = 0;
int _viewindex = -1;
// Lay out the fields row by row; a field that does not fit on the current row starts a new one
for (int _i = 0; _i <= _lastindex; _i++) {
// Each entry is a tab-separated record. Index 0 is the name, 2 and 3 are the label and combo width
// fractions, and 4 is the height in dips. Index 29 is the label text. Indexes 31, 33 and 34 are
// offset and gap fractions, and 35 is the row spacing.
_fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(_i)));
_h = (int) (Double.parseDouble(_fields[4]) * _scale);
int _x = (int) (_mwidth * Double.parseDouble(_fields[31]));
int _labelwidth = (int) (_mwidth * Double.parseDouble(_fields[2]));
int _labelgap = (int) (_mwidth * Double.parseDouble(_fields[33]));
int _combowidth = (int) (_mwidth * Double.parseDouble(_fields[3]));
int _combogap = (int) (_mwidth * Double.parseDouble(_fields[34]));
// A field stays on the current row only if its offset, label, combo and both gaps fit after
// _nextleft. Example with _mwidth 1000 and fractions 0.02, 0.2, 0.01, 0.3, 0.01: the first field
// ends at 540. A second identical field would end at 1080, so it wraps.
long _rowend = _nextleft + _labelwidth + _combowidth + _x + _labelgap + _combogap;
if (_rowend <= _mwidth) {
_x += _nextleft;
} else {
// On a wrap, the row advance uses the height and spacing of the field being placed, not the
// previous row's. _x then stays relative to the left edge.
_top = (int) (_top + _h + Double.parseDouble(_fields[35]) * _scale);
}
if (_labelwidth > 0) {
// Initialize creates a new label view each time, so the one wrapper can add several labels.
_label.Initialize(ba, "");
_mstag.AddView(_label.getObject(), _x, _top, _labelwidth, _h);
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
float _maxfont = _fontsize;
erppublic._getmaxfontsize2(ba, _label, _labelwidth, Common.DipToCurrent(40), _fields[29], _maxfont, 0,
(byte) (int) Double.parseDouble(_fields[16]), _maxfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence(_fields[29]));
// _viewindex tracks the child index of each view in _mstag, so _mobject can map a field name to
// its view.
_viewindex++;
_x = _x + _labelwidth + _labelgap;
}
erpcombobox _combobox = new erpcombobox();
_combobox._initialize(ba, this, _fields[0].replace(".", "_"), true, _scroll.getObject());
_mstag.AddView(_combobox._getbase().getObject(), _x, _top, _combowidth, _h);
_viewindex++;
_nextleft = _x + _combowidth + _combogap;
_combobox._setall(_m_programid, _fontsize, _fields, _m_arylimit[2]);
if (_hasobjectname) {
_mobject.Put(_fields[0], _viewindex);
}
}
int _bartop = (int) (_top + _h + Double.parseDouble(_fields[35]) * _scale);
// Header bar with the statistics toggle and the expand button
ImageViewWrapper _arrow = new ImageViewWrapper();
PanelWrapper _bar = new PanelWrapper();
_bar.Initialize(ba, "");
_bar.setColor(Colors.RGB(255, 249, 233));
_bar.setTag(Common.DipToCurrent(45) + _bartop);
CSBuilder _cs = new CSBuilder();
int _cardleft = Common.DipToCurrent(5);
// For example, at scale 1 with _mwidth 1080: (1080 - 145) / 1.2 = 779.
int _cardwidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
_label.Initialize(ba, "Card");
_label.setTextColor(Colors.RGB(102, 102, 102));
_cs.Initialize();
erppublic._setlabeltintlist(ba, _label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
Colors.ARGB(100, 50, 130, 246));
_label.setGravity(Gravity.CENTER);
_label.setTypeface(TypefaceWrapper.getFONTAWESOME());
_label.setTextSize(erppublic._getmaxfontsize(ba, _cardwidth - Common.DipToCurrent(10),
Common.DipToCurrent(35), _label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
erppublic._fontzoom * 17.0F));
if (_m_selectgrid == 0) {
CSBuilder _icon = _cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842)));
_label.setText(BA.ObjectToCharSequence(_icon.Color(Colors.Black)
.Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
} else {
_label.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray)
.Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61915))))
.Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
}
_label.setTag("1SFCLP");
_bar.AddView(_label.getObject(), _cardleft, Common.DipToCurrent(5), _cardwidth, Common.DipToCurrent(35));
Common.DipToCurrent(5);
int _moreleft = (int) (_mwidth - Common.DipToCurrent(120));
int _morewidth = Common.DipToCurrent(90);
_label.Initialize(ba, "Expansion");
_label.setTextColor(Colors.RGB(102, 102, 102));
_label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(ba, _label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
Colors.ARGB(100, 50, 130, 246));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
_label.setTextSize(erppublic._getmaxfontsize(ba, _morewidth, Common.DipToCurrent(45),
_label.getText(), 15.0F, 0, (byte) 0, 17.0F));
_bar.AddView(_label.getObject(), _moreleft, 0, _morewidth, Common.DipToCurrent(45));
_arrow.Initialize(ba, "");
_arrow.setGravity(Gravity.FILL);
_arrow.setBitmap(erppublic._getbmpfromxml(ba, "image_down_arrow_tiny").getObject());
_bar.AddView(_arrow.getObject(), _moreleft + _morewidth, Common.DipToCurrent(10),
Common.DipToCurrent(30), Common.DipToCurrent(30));
// State 0 puts the bar at the collapsed offset from _mtopspace[1]. State 1 leaves it below all
// fields. State 2 moves it to the top.
if (_m_isexpansion == 0) {
_bartop = (int) (Double.parseDouble(_mtopspace[1]) * _scale);
} else if (_m_isexpansion == 2) {
_bartop = 0;
}
_mstag.AddView(_bar.getObject(), 0, _bartop, (int) _mwidth, Common.DipToCurrent(45));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize(_bar.getObject());
_canvas.DrawLine(0.0F, 0.0F, _mwidth, 0.0F, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
_viewindex++;
if (_hasobjectname) {
_mobject.Put("Expansion", _viewindex);
}
int _gridtop = _bartop + Common.DipToCurrent(45);
_mstag.setHeight((int) BA.ObjectToNumber(_bar.getTag()));
PanelWrapper _gridpan = new PanelWrapper();
_gridpan.Initialize(ba, "GridPan");
// This leaves 145dip of the page height for other content.
int _gridheight = (int) (_mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));
erpgrid _grid = new erpgrid();
_grid._initialize(ba, this, "MOCKA", true, _scroll.getObject());
_gridpan.AddView(_grid._getbase().getObject(), 0, 0, (int) _mwidth, _gridheight);
if (_m_selectgrid != 0) {
_grid._setvisible(false);
}
_grid._setloadmoldtype((byte) 11);
_grid._setredraw(false);
_grid._readgrid(_m_programid, "MOCKA", _mgridary[1], _mgridary[2], _mgridary[3], _mgridary[4], _mgridary[5],
_mgridary[6], _mgridary[7], _mgridary[8], _mgridary[9], _mgridary[10], _mgridary[11], _mgridary[12],
_mgridary[13], _mgridary[14], _mgridary[15], _mgridary[16], _mgridary[17], _mgridary[18], _mgridary[22]);
_grid._setfixedrows(2);
_grid._setfixedcols(1);
_grid._setrows(3);
_grid._setmergecells((short) 0);
_grid._mergecol(0,
new boolean[]{true, true, true, true, true, true, true, true, true, true, true, true, true,
true, true, true, true, true, true, true, true, true});
_grid._mergerow(0, new boolean[]{true, true});
_grid._rowheight(0, new double[]{Common.DipToCurrent(18), Common.DipToCurrent(18)});
_grid._crowheight = Common.DipToCurrent(35);
_grid._ccolwidth = Common.DipToCurrent(70);
// Copy the first header row into the second one
int _lastcol = _grid._getcols() - 1;
// Both fixed header rows get the same text, which the column merge set above can join.
for (int _col = 0; _col <= _lastcol; _col++) {
_grid._textmatrix(1, _col, _grid._text(0, _col));
}
_grid._tag3 = true;
_grid._setredraw(true);
_scroll.getPanel().AddView(_gridpan.getObject(), 0, _gridtop, (int) _mwidth, _gridheight);
_scroll.getPanel().setHeight(_gridtop + _gridheight);
return _scroll;
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
return _scroll;
}
}

public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint();
return "";
}

public String _expansion(boolean _animation) throws Exception {
try {
new PanelWrapper();
new PanelWrapper();
new PanelWrapper();
new LabelWrapper();
new ImageViewWrapper();
// Cycle through the states 0 -> 1 -> 2 -> 0
if (_m_isexpansion == 0) {
_m_isexpansion = 1;
} else if (_m_isexpansion == 1) {
_m_isexpansion = 2;
} else {
_m_isexpansion = 0;
}
// This relies on _createpage having run with _hasobjectname true. It also relies on _mstag being
// child 0 of the scroll panel and the grid panel being child 1. The stored index counts every view
// added to _mstag before the bar, labels included.
int _thetag = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
PanelWrapper _sp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
(ViewGroup) _sv.getPanel().GetView(0).getObject());
PanelWrapper _b1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
(ViewGroup) _sv.getPanel().GetView(1).getObject());
PanelWrapper _points = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
(ViewGroup) _sp.GetView(_thetag).getObject());
LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
(TextView) _points.GetView(1).getObject());
ImageViewWrapper _ib = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
(ImageView) _points.GetView(2).getObject());
int _i = (int) BA.ObjectToNumber(_points.getTag());
if (_m_isexpansion == 1) {
_lb.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
erppublic._rotation(ba,
(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
(View) _ib.getObject()), "image_down_arrow_tiny", 180.0F);
// In state 1 the bar is placed at its stored bottom edge minus its 45dip height. This restores the
// position it had below the last field row.
_points.setTop(_i - Common.DipToCurrent(45));
_sp.setHeight(_i);
} else if (_m_isexpansion != 0) {
_lb.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
erppublic._rotation(ba,
(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
(View) _ib.getObject()), "image_down_arrow_tiny", 90.0F);
_points.setTop(0);
// In state 2 only the 45dip bar stays visible, at the top.
_sp.setHeight(_points.getTop() + Common.DipToCurrent(45));
} else {
_lb.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
erppublic._rotation(ba,
(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
(View) _ib.getObject()), "image_down_arrow_tiny", 360.0F);
_points.setTop((int) (Double.parseDouble(_mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
_sp.setHeight(_points.getTop() + Common.DipToCurrent(45));
}
_b1.setTop(_sp.getHeight());
_sv.getPanel().setHeight(_b1.getTop() + _b1.getHeight());
// This is the scroll offset that brings the grid into view, clamped at 0. For example, at scale 1
// with _sp 900 high and _mheight 800: 900 - 45 - 700 = 155.
int _v = _sp.getHeight() - Common.DipToCurrent(45) - (int) (_mheight - Common.DipToCurrent(100));
if (_v < 0) {
_v = 0;
}
// The call is delayed so the scroll happens after the current event, once the new heights are
// applied.
Common.CallSubDelayed3(ba, this, "Scroll2Pos", _sv, _v);
return "";
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
return "";
}
}
}
