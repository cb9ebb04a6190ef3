package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import flm.b4a.gesturedetector.GestureDetectorForB4A;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.util.Arrays;

/**
 * Scrollable grid of cell text with fixed header rows and columns, whose cell data and colors are
 * kept as flat arrays. Methods catch any exception, log it through erppublic._logerror2 and return
 * a default value instead of throwing.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String _meventname = "";
public Object _mcallback = null;
public int _defaultcolorconstant = 0;
public PanelWrapper _mbase = null;
public ScrollView2DWrapper _sv = null;
public GestureDetectorForB4A _mgestures = null;
public boolean _mlocked = false;
public boolean _menabled = false;
public boolean _mvisible = false;
public boolean _ischeckdrop = false;
public Reflection _preflector = null;
public boolean _pdisallowintercepttouchevent = false;
public PanelWrapper _mfixed = null;
public PanelWrapper _mfixedrows = null;
public PanelWrapper _mfixedrowsbox = null;
public PanelWrapper _mfixedcols = null;
public PanelWrapper _mfixedcolsbox = null;
public ByteConverter _byteconv = null;
public int _crowheight = 0;
public int _ccolwidth = 0;
public int _clinesize = 0;
public float _m_zoom = 0.0F;
public int _m_zoomnew = 0;
public Timer _m_zoomtime = null;
public int _m_lasttoprowpos = 0;
public int _m_lasttoprow = 0;
public int _m_lastbottomrowpos = 0;
public int _m_lastbottomrow = 0;
public int _m_lastleftcolpos = 0;
public int _m_lastleftcol = 0;
public int _m_lastrightcolpos = 0;
public int _m_lastrightcol = 0;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public Object _tag2 = null;
public boolean _tag3 = false;
public String _tag4 = "";
public String _m_text = "";
public int _m_rows = 0;
public int _m_row = 0;
public int _m_cols = 0;
public int _m_col = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public int _m_backcolorfixed = 0;
public int _m_backcolor = 0;
public int _m_fixetextcolor = 0;
public int _m_textcolor = 0;
public int _linecolor = 0;
public int _m_textsize = 0;
public boolean _m_redraw = false;
public boolean _m_ischange = false;
public boolean _m_showno = false;
public boolean _m_autowidth = false;
public String _m_primarykey = "";
public double[] _m_rowheight = null;
public int[] _m_rowheight2 = null;
public double[] _m_colwidth = null;
/**
 * Start x of each column before zoom, rebuilt by _colwidth from the widths in _m_colwidth.
 */
public int[] _m_colwidth2 = null;
public short _m_mergecells = 0;
public boolean[] _m_mergecol = null;
public int _m_mergecolmax = 0;
public boolean[] _m_mergerow = null;
public int _m_mergerowmax = 0;
public boolean _m_mergefixed = false;
public float _m_fixew = 0.0F;
public float _m_fixeh = 0.0F;
/**
 * Cell text in row-major order. Cell (row, col) is at row*_m_cols+col, so with 5 columns, row 3,
 * col 2 is index 17.
 */
public String[] _mdata = null;
public int[] _mbackcolor = null;
public int[] _mforecolor = null;
public int _minvisiblerow = 0;
public int _maxvisiblerow = 0;
public int _minvisiblecol = 0;
public int _maxvisiblecol = 0;
/**
 * Keyed by row number. Holds the label array of each row that currently has labels on screen.
 */
public Map _visiblerows = null;
public List _labelscache = null;
public int _selectedcol = 0;
public int _selectedrow = 0;
public LabelWrapper _mselectline1 = null;
public LabelWrapper _mselectline2 = null;
public LabelWrapper _mselectline3 = null;
public LabelWrapper _mselectline4 = null;
public PanelWrapper _mfindpan = null;
public int _mfintrow = 0;
public int _mfintcol = 0;
public LabelWrapper _mfintlab = null;
public InputDialog.CustomLayoutDialog _detailsdialog = null;
public String _m_joinsql = "";
public String _m_orderby = "";
public String _m_gridfieldname = "";
public String _m_gridfeildcaption = "";
public String _m_gridfieldwidth = "";
public String[] _m_gridfieldnameary = null;
public String[] _m_gridfieldtypeary = null;
public String[] _m_gridfieldlenary = null;
public String[] _m_gridfieldformatary = null;
public String[] _m_gridfieldcheckary = null;
public String[] _m_gridfieldattribary = null;
public String[] _m_gridfielddefaultary = null;
public boolean[] _m_gridfieldcheckbox = null;
public String[] _m_gridfieldopenary = null;
public String[] _m_gridfieldbig5gb = null;
public String[] _m_gridfieldlink = null;
public String[] _m_gridfieldlikecolorary = null;
public String[] _m_gridfieldstyleary = null;
public int[] _m_gridfieldsavecol = null;
public int _m_gridfieldsavecols = 0;
public String _m_gridname = "";
public String _m_moldno = "";
public byte _m_loadmoldtype = 0;
public erpcombobox _mcell = null;
public boolean _m_skipdown = false;
public int _msvpanelheight = 0;
public boolean _firescrollchanged = false;
public boolean _firereachend = false;
public int _m_gridrecncount = 0;

public String  _clearalltext(int _clearrows) throws Exception{
try { 
if (_mfindpan.IsInitialized() && _mfindpan.getVisible()) { 
_findclose_click();
 };
_setrows(_clearrows);
// -1 marks no selected column and no visible rows. The record count also goes to -1, unlike the 0
// set in _class_globals.
_selectedcol = (int) (-1);
_minvisiblerow = (int) (-1);
_maxvisiblerow = (int) (0);
_m_gridrecncount = (int) (- 1);
_m_gridloadrecn = (int) (0);
_labelscache.Initialize();
_visiblerows.Initialize();
// The view returns to the top-left corner to match the emptied label caches.
_sv.setVerticalScrollPosition((int) (0));
_sv.setHorizontalScrollPosition((int) (0));
_m_ischange = false;
if (_m_redraw) { 
_repaint();};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _clearcell(int _col1,int _row1,int _col2,int _row2) throws Exception{
boolean _amredraw = false;
int _r = 0;
int _idx = 0;
LabelWrapper[] _lbs = null;
int _c = 0;
try { 
_amredraw = false;
// suspend repainting while the cells are cleared
if (_m_redraw) { 
_m_redraw = false;
_amredraw = true;
 };
// Only the start is kept clear of the fixed header rows and columns. The caller must keep col2 and
// row2 inside the grid.
if (_col1<_m_fixedcols) { 
_col1 = _m_fixedcols;};
if (_row1<_m_fixedrows) { 
_row1 = _m_fixedrows;};
{
final int step6 = 1;
final int limit6 = _row2;
_r = _row1 ;
for (;_r <= limit6 ;_r = _r + step6 ) {
_idx = (int) (_r*_m_cols);
// Rows that have labels are updated on screen as well. Other rows only lose their data.
if (_visiblerows.ContainsKey((Object)(_r))) { 
_lbs = (LabelWrapper[])(_visiblerows.Get((Object)(_r)));
{
final int step12 = 1;
final int limit12 = _col2;
_c = _col1 ;
for (;_c <= limit12 ;_c = _c + step12 ) {
// Checkbox columns show a fixed glyph instead of going blank.
if (_m_gridfieldcheckbox[_c]) { 
_lbs[_c].setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xf0c8)))));
 }else {
_lbs[_c].setText(BA.ObjectToCharSequence(""));
 };
_mdata[_idx+_c] = "";
 }
};
 }else {
{
final int step19 = 1;
final int limit19 = _col2;
_c = _col1 ;
for (;_c <= limit19 ;_c = _c + step19 ) {
if (_c<_m_fixedcols) { 
if (true) continue;};
_mdata[_idx+_c] = "";
 }
};
 };
 }
};
// Redraw is switched back on only if this call turned it off, and then the whole range is
// repainted once.
if (_amredraw) { 
_m_redraw = true;
_repaint();
 };
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public boolean  _colisvisible(int _col) throws Exception{
int _x1 = 0;
int _x2 = 0;
int _left = 0;
int _right = 0;
try { 
// Fixed columns and indexes past the last column always count as visible.
if (_col<_m_fixedcols) { 
if (true) return true;};
if (_col>=_m_cols) { 
if (true) return true;};
_x1 = (int) ((_m_colwidth2[_col])*_m_zoom);
_x2 = (int) ((_x1+_m_colwidth[_col]*_m_zoom));
// visible area starts after the fixed columns
_left = (int) (_sv.getHorizontalScrollPosition()+_m_fixew);
_right = _sv.getWidth()+_left;
// True only if the whole zoomed column fits between the fixed columns and the right edge.
return _x1>=_left && _x2<=_right;
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
erppublic._logerror2(ba,Common.LastException(ba));
 };
// Reached only after an exception was logged.
return false;
}
public String  _colposition(int _col1,int _col2) throws Exception{
int _a1 = 0;
int _a2 = 0;
// Moving a column to its own place does nothing and skips the repaint.
if (_col1==_col2) { 
if (true) return "";};
try { 
// Moving left switches adjacent pairs from col1-1 down to col2, carrying the column one step at a
// time. Moving 5 to 2 switches (4,5), (3,4), (2,3).
if (_col1>_col2) { 
_a1 = _mdata.length;
{
final int step5 = -1;
final int limit5 = _col2;
_a2 = (int) (_col1-1) ;
for (;_a2 >= limit5 ;_a2 = _a2 + step5 ) {
_switchcol(_a2,_a2+1,_a1);
 }
};
 }else {
// Moving right switches pairs from col1 up to col2-1. Moving 2 to 5 switches (2,3), (3,4), (4,5).
_a1 = _mdata.length;
{
final int step11 = 1;
final int limit11 = (int) (_col2-1);
_a2 = _col1 ;
for (;_a2 <= limit11 ;_a2 = _a2 + step11 ) {
_switchcol(_a2,_a2+1,_a1);
 }
};
 };
if (_m_redraw) { 
_repaint();};
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _colwidth(int _col,Object _width) throws Exception{
double[] _a1s = null;
int _a1 = 0;
int _c1 = 0;
int _c2 = 0;
int _n = 0;
try { 
// A Java array type name starts with "[", so any array lands here. Only double[] casts; other
// arrays throw and are just logged.
if (Common.GetType(_width).startsWith("[")) { 
_a1s = (double[])(_width);
_a1 = _a1s.length;
// Widths that would run past the last column are dropped.
if (_col+_a1>_m_cols) { 
_a1 = (int) (_m_cols-_col);};
_byteconv.ArrayCopy(_a1s,(int) (0),_m_colwidth,_col,_a1);
 }else {
if (_col>=_m_cols) { 
if (true) return "";};
_m_colwidth[_col] = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_width)));
 };
_c1 = (int) (0);
_m_colwidth2[(int) (0)] = _c1;
_c2 = (int) (0);
_n = (int) (0);
// running x offsets of the columns; the default width is the average of the shown columns
{
final int step14 = 1;
final int limit14 = (int) (_m_cols-1);
_c1 = (int) (1) ;
for (;_c1 <= limit14 ;_c1 = _c1 + step14 ) {
// A width of zero or less adds nothing, so such a column starts where the next one does.
if (_m_colwidth[_c1-1]>0) { 
_c2 = (int) (_c2+_m_colwidth[_c1-1]+_clinesize);
_n = _n + 1;
 };
_m_colwidth2[_c1] = _c2;
 }
};
// The last column's width never enters the average. Widths 60, 0, 80 with line size 1 give offsets
// 0, 61, 61 and an average of 61. With no positive width before the last column this is 0/0.0,
// which is NaN, and the cast turns it into 0.
_ccolwidth = (int) ((_c2/(double)(_n)));
if (_m_redraw) { 
_repaint();
 };
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _copycell(int _col1,int _row1,int _col2,int _row2) throws Exception{
StringBuilderWrapper _sb1 = null;
StringBuilderWrapper _list1 = null;
String _nextrow = "";
int _idx = 0;
int _c = 0;
int _r = 0;
try { 
_sb1 = new StringBuilderWrapper();
_list1 = new StringBuilderWrapper();
// Rows are joined with CR LF and cells with tabs, with no line break after the last row. A 2x2
// range gives a, tab, b, CR LF, c, tab, d.
_nextrow = BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
if (_col1<_m_fixedcols) { 
_col1 = _m_fixedcols;};
if (_row1<_m_fixedrows) { 
_row1 = _m_fixedrows;};
// Row row1 is always emitted, even when row2 is smaller.
_idx = (int) (_row1*_m_cols);
_list1.Initialize();
_list1.Append(_mdata[_idx+_col1]);
{
final int step10 = 1;
final int limit10 = _col2;
_c = (int) (_col1+1) ;
for (;_c <= limit10 ;_c = _c + step10 ) {
_list1.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mdata[_idx+_c]);
 }
};
_sb1.Initialize();
_sb1.Append(_list1.ToString());
{
final int step13 = 1;
final int limit13 = _row2;
_r = (int) (_row1+1) ;
for (;_r <= limit13 ;_r = _r + step13 ) {
_idx = (int) (_r*_m_cols);
_list1.Initialize();
_list1.Append(_mdata[_idx+_col1]);
{
final int step17 = 1;
final int limit17 = _col2;
_c = (int) (_col1+1) ;
for (;_c <= limit17 ;_c = _c + step17 ) {
_list1.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mdata[_idx+_c]);
 }
};
_sb1.Append(_nextrow).Append(_list1.ToString());
 }
};
if (true) return _sb1.ToString();
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_defaultcolorconstant = (int) (0xfff0f8ff);
_mbase = new PanelWrapper();
_sv = new ScrollView2DWrapper();
_mgestures = new GestureDetectorForB4A();
// The grid starts locked and with redraw off. _m_redraw must be set before changes repaint on
// their own.
_mlocked = true;
_menabled = false;
_mvisible = false;
_ischeckdrop = false;
_preflector = new Reflection();
_pdisallowintercepttouchevent = false;
_mfixed = new PanelWrapper();
_mfixedrows = new PanelWrapper();
_mfixedrowsbox = new PanelWrapper();
_mfixedcols = new PanelWrapper();
_mfixedcolsbox = new PanelWrapper();
_byteconv = new ByteConverter();
// Default row height and column width are given in dip and scaled to the device density.
_crowheight = Common.DipToCurrent((int) (45));
_ccolwidth = Common.DipToCurrent((int) (60));
_clinesize = (int) (0);
_m_zoom = (float) (1);
_m_zoomnew = (int) (0);
_m_zoomtime = new Timer();
_m_lasttoprowpos = (int) (0);
_m_lasttoprow = (int) (0);
_m_lastbottomrowpos = (int) (0);
_m_lastbottomrow = (int) (0);
_m_lastleftcolpos = (int) (0);
_m_lastleftcol = (int) (0);
_m_lastrightcolpos = (int) (0);
_m_lastrightcol = (int) (0);
_mleft = (int) (0);
_mtop = (int) (0);
_mwidth = (int) (0);
_mheight = (int) (0);
_tag2 = new Object();
_tag3 = false;
_tag4 = "";
_m_text = "";
_m_rows = (int) (0);
_m_row = (int) (0);
_m_cols = (int) (0);
_m_col = (int) (0);
// One header row and one header column by default.
_m_fixedrows = (int) (1);
_m_fixedcols = (int) (1);
_m_backcolorfixed = Colors.Gray;
_m_backcolor = Colors.White;
_m_fixetextcolor = Colors.White;
_m_textcolor = Colors.Black;
_linecolor = Colors.LightGray;
_m_textsize = (int) (0);
_m_redraw = false;
_m_ischange = false;
_m_showno = false;
_m_autowidth = false;
_m_primarykey = "";
_m_rowheight = new double[(int) (0)];
_m_rowheight2 = new int[(int) (0)];
_m_colwidth = new double[(int) (0)];
_m_colwidth2 = new int[(int) (0)];
_m_mergecells = (short) (0);
_m_mergecol = new boolean[(int) (0)];
// -1 means no merged column or row is recorded.
_m_mergecolmax = (int) (-1);
_m_mergerow = new boolean[(int) (0)];
_m_mergerowmax = (int) (-1);
_m_mergefixed = false;
_m_fixew = (float) (0);
_m_fixeh = (float) (0);
_mdata = new String[(int) (0)];
Arrays.fill(_mdata,"");
_mbackcolor = new int[(int) (0)];
_mforecolor = new int[(int) (0)];
_minvisiblerow = (int) (0);
_maxvisiblerow = (int) (0);
_minvisiblecol = (int) (0);
_maxvisiblecol = (int) (0);
_visiblerows = new Map();
_labelscache = new List();
_selectedcol = (int) (0);
_selectedrow = (int) (0);
_mselectline1 = new LabelWrapper();
_mselectline2 = new LabelWrapper();
_mselectline3 = new LabelWrapper();
_mselectline4 = new LabelWrapper();
_mfindpan = new PanelWrapper();
_mfintrow = (int) (0);
_mfintcol = (int) (0);
_mfintlab = new LabelWrapper();
_detailsdialog = new InputDialog.CustomLayoutDialog();
_m_joinsql = "";
_m_orderby = "";
_m_gridfieldname = "";
_m_gridfeildcaption = "";
_m_gridfieldwidth = "";
_m_gridfieldnameary = new String[(int) (0)];
Arrays.fill(_m_gridfieldnameary,"");
_m_gridfieldtypeary = new String[(int) (0)];
Arrays.fill(_m_gridfieldtypeary,"");
_m_gridfieldlenary = new String[(int) (0)];
Arrays.fill(_m_gridfieldlenary,"");
_m_gridfieldformatary = new String[(int) (0)];
Arrays.fill(_m_gridfieldformatary,"");
_m_gridfieldcheckary = new String[(int) (0)];
Arrays.fill(_m_gridfieldcheckary,"");
_m_gridfieldattribary = new String[(int) (0)];
Arrays.fill(_m_gridfieldattribary,"");
_m_gridfielddefaultary = new String[(int) (0)];
Arrays.fill(_m_gridfielddefaultary,"");
_m_gridfieldcheckbox = new boolean[(int) (0)];
_m_gridfieldopenary = new String[(int) (0)];
Arrays.fill(_m_gridfieldopenary,"");
_m_gridfieldbig5gb = new String[(int) (0)];
Arrays.fill(_m_gridfieldbig5gb,"");
_m_gridfieldlink = new String[(int) (0)];
Arrays.fill(_m_gridfieldlink,"");
_m_gridfieldlikecolorary = new String[(int) (0)];
Arrays.fill(_m_gridfieldlikecolorary,"");
_m_gridfieldstyleary = new String[(int) (0)];
Arrays.fill(_m_gridfieldstyleary,"");
_m_gridfieldsavecol = new int[(int) (0)];
_m_gridfieldsavecols = (int) (0);
_m_gridname = "";
_m_moldno = "";
_m_loadmoldtype = (byte) (0);
_mcell = new erpcombobox();
_m_skipdown = false;
_msvpanelheight = 0;
_firescrollchanged = false;
_firereachend = false;
_m_gridrecncount = (int) (0);
_m_gridloadrecn = (int) (0);
_xui = new B4XViewWrapper.XUI();
return "";
}
}
