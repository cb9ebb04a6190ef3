/*
 * Shows a grid of labels over a flat, row-major string array in which the cell at row r and column
 * c sits at index r*_m_cols+c, with leading fixed rows and columns drawn as headers. Column widths
 * are turned into running left positions, and blocks of cells are copied out as tab- and
 * CRLF-separated text. Pasted text is split back into rows and fields, with quoted values
 * rejoined. Rows are deleted with repainting held back, and a draggable find panel searches the
 * grid and restores the colors of the found cell. Every public method catches its exceptions, logs
 * them through erppublic._logerror2 and returns a default value.
 */
package com.pelrador.mps;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import flm.b4a.gesturedetector.GestureDetectorForB4A;
import java.util.Arrays;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public PanelWrapper _mbase = null;
    public boolean _ischeckdrop = false;
    public Reflection _preflector = null;
    public ByteConverter _byteconv = null;
    /**
     * Average width of the visible columns, recomputed by _colwidth.
     */
    public int _ccolwidth = 0;
    /**
     * Gap added after each visible column when the left positions are summed.
     */
    public int _clinesize = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public int _m_cols = 0;
    public int _m_fixedrows = 0;
    public int _m_fixedcols = 0;
    public int _m_backcolorfixed = 0;
    public int _m_backcolor = 0;
    public int _m_fixetextcolor = 0;
    public int _m_textcolor = 0;
    public int _m_textsize = 0;
    /**
     * When true, _colwidth and _deleterow finish with _repaint; _deleterow clears it while rows
     * are removed.
     */
    public boolean _m_redraw = false;
    public boolean _m_showno = false;
    /**
     * Width per column; a width of 0 or less hides the column from the left-position sum.
     */
    public double[] _m_colwidth = null;
    /**
     * Left position of each column derived from _m_colwidth; entry 0 is always 0.
     */
    public int[] _m_colwidth2 = null;
    /**
     * Zero turns the merge test in _funcheckiscell off for the whole grid.
     */
    public short _m_mergecells = 0;
    public boolean[] _m_mergecol = null;
    public boolean[] _m_mergerow = null;
    public String[] _mdata = null;
    /**
     * Background color per cell, indexed like _mdata; 0 means use _m_backcolor.
     */
    public int[] _mbackcolor = null;
    public PanelWrapper _mfindpan = null;
    /**
     * Label of the cell last found; replaced by an uninitialized wrapper once its colors are
     * restored.
     */
    public LabelWrapper _mfintlab = null;
    /**
     * Per-column field settings indexed by column number, listed by _fungetfieldsmiss; arrays may
     * be shorter than _m_cols.
     */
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

public String  _colwidth(int _col,Object _value) throws Exception{
try {
// B4A type names of arrays start with "[", so an array value sets several columns and any other
// value sets one.
if (Common.GetType(_value).startsWith("[")) {
 // an array of widths is copied in from the given column on
double[] _widths = (double[]) _value;
int _count = _widths.length;
// Widths past the last column are dropped: with _m_cols 5, _col 3 and four widths, only 2 are
// copied.
if (_col + _count > _m_cols) {
_count = _m_cols - _col;
}
_byteconv.ArrayCopy(_widths, 0, _m_colwidth, _col, _count);
 }else {
// A single value for a column out of range changes nothing.
if (_col >= _m_cols) {
return "";
}
_m_colwidth[_col] = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_value)));
 };
 // running left positions of the columns; columns without width take no room
int _left = 0;
_m_colwidth2[0] = 0;
int _lastcol = _m_cols - 1;
int _visible = 0;
// Column c starts after columns 0..c-1, so the last column's width never enters the sum. With
// widths {50,0,30} and _clinesize 1, the left positions are [0,51,51] and the average is 51/1 =
// 51.
for (int _c = 1; _c <= _lastcol; _c++) {
double _width = _m_colwidth[_c - 1];
if (_width > 0.0) {
_left = (int) (_left + _width + _clinesize);
_visible++;
}
_m_colwidth2[_c] = _left;
}
// If no visible column is counted, 0.0/0.0 is NaN, and the cast gives 0.
_ccolwidth = (int) ((double) _left / (double) _visible);
if (_m_redraw) {
_repaint();
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _copycell(int _col1,int _row1,int _col2,int _row2) throws Exception{
try {
StringBuilderWrapper _line = new StringBuilderWrapper();
StringBuilderWrapper _text = new StringBuilderWrapper();
String _crlf = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
// The start is moved past the fixed header area. The end bounds are used as given, so they must
// lie inside the grid or the exception is logged and "" returned.
if (_col1 < _m_fixedcols) {
_col1 = _m_fixedcols;
}
if (_row1 < _m_fixedrows) {
_row1 = _m_fixedrows;
}
 // cells of a row are joined by tabs, rows by CRLF
int _rowstart = _m_cols * _row1;
_line.Initialize();
_line.Append(_mdata[_rowstart + _col1]);
for (int _c = _col1 + 1; _c <= _col2; _c++) {
_line.Append("\t").Append(_mdata[_rowstart + _c]);
}
_text.Initialize();
_text.Append(_line.ToString());
// The pre-increment skips the first row, which is already in _text. Columns 1..2 of rows 3..4 give
// "a\tb\r\nc\td".
while (++_row1 <= _row2) {
_rowstart += _m_cols;
_line.Initialize();
_line.Append(_mdata[_rowstart + _col1]);
for (int _c = _col1 + 1; _c <= _col2; _c++) {
_line.Append("\t").Append(_mdata[_rowstart + _c]);
}
_text.Append(_crlf).Append(_line.ToString());
}
return _text.ToString();
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
return "";
 }
}
public LabelWrapper[]  _createnewlabels(int _row) throws Exception{
// Filled with blank wrappers first, so an exception still returns an array of full length.
LabelWrapper[] _labels = new LabelWrapper[_m_cols];
for (int _c = 0; _c < _labels.length; _c++) {
_labels[_c] = new LabelWrapper();
}
try {
int[] _padding = {Common.DipToCurrent(2), Common.DipToCurrent(1), Common.DipToCurrent(2), Common.DipToCurrent(1)};
if (_row < _m_fixedrows) {
 // header row
for (int _c = 0; _c <= _m_cols - 1; _c++) {
LabelWrapper _lab = new LabelWrapper();
// The event prefix CellHead, CellLeft or Cell picks the handlers, and the tag carries the column
// and row so a handler knows which cell fired.
_lab.Initialize(ba, "CellHead");
_lab.setGravity(Gravity.CENTER);
_lab.setTextSize(_m_textsize);
_lab.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lab.setPadding(_padding);
new GestureDetectorForB4A().SetOnGestureListener(ba, _lab.getObject(), "CellHead");
erppublic._ftypecells _cellobj = new erppublic._ftypecells();
_cellobj.Col = _c;
_cellobj.Row = _row;
_lab.setTag(_cellobj);
_labels[_c] = _lab;
}
 }else {
 // fixed columns on the left
for (int _c = 0; _c <= _m_fixedcols - 1; _c++) {
LabelWrapper _lab = new LabelWrapper();
_lab.Initialize(ba, "CellLeft");
_lab.setGravity(Gravity.CENTER);
_lab.setTextSize(_m_textsize);
_lab.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lab.setPadding(_padding);
new GestureDetectorForB4A().SetOnGestureListener(ba, _lab.getObject(), "CellLeft");
erppublic._ftypecells _cellobj = new erppublic._ftypecells();
_cellobj.Col = _c;
_cellobj.Row = _row;
_lab.setTag(_cellobj);
_labels[_c] = _lab;
}
 // normal cells
for (int _c = _m_fixedcols; _c <= _m_cols - 1; _c++) {
LabelWrapper _lab = new LabelWrapper();
_lab.Initialize(ba, "Cell");
_lab.setGravity(Gravity.CENTER);
_lab.setTextSize(_m_textsize);
_lab.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lab.setPadding(_padding);
new GestureDetectorForB4A().SetOnGestureListener(ba, _lab.getObject(), "Cell");
erppublic._ftypecells _cellobj = new erppublic._ftypecells();
_cellobj.Col = _c;
_cellobj.Row = _row;
_lab.setTag(_cellobj);
_labels[_c] = _lab;
}
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return _labels;
}
public String  _deleterow(int _col1,int _row1,int _col2,int _row2) throws Exception{
try {
if (_row1 < _m_fixedrows) {
_row1 = _m_fixedrows;
}
 // suspend redrawing while the rows are removed
boolean _wasredraw = false;
if (_m_redraw) {
_m_redraw = false;
_wasredraw = true;
}
// Rows are removed one per _removeitem call, from _row2 up to _row1; _col1 and _col2 are not used.
for (; _row2 >= _row1; _row2--) {
_removeitem(_row2);
}
// Numbering and the repaint run once at the end, and only if redraw was on before.
if (_wasredraw) {
if (_m_showno) {
_refreshno();
}
_m_redraw = true;
_repaint();
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
try {
// Only the base panel is kept; the label and the properties are ignored.
_mbase = _base;
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper _find(String _search,boolean _reset) throws Exception{
// The resumable sub runs at once up to its first wait, and the wrapper lets a caller wait for it
// to finish.
ResumableSub_Find _rsub = new ResumableSub_Find(this,_search,_reset);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
public String  _findclose_click() throws Exception{
try {
LabelWrapper _lablabel = new LabelWrapper();
_lablabel.setObject((TextView)(_mfindpan.GetView(0).getObject()));
// A disabled first child of the find panel makes the close a no-op.
if (!_lablabel.getEnabled()) { 
return "";};
 // restore the colors of the found cell
if (_mfintlab.IsInitialized()) { 
erppublic._ftypecells _cellobj = (erppublic._ftypecells)(_mfintlab.getTag());
// Data cells get back their own background, or the grid default when it is 0, while header and
// fixed cells get the fixed colors.
if (_cellobj.Row>=_m_fixedrows && _cellobj.Col>=_m_fixedcols) { 
int _color = _mbackcolor[_cellobj.Row*_m_cols+_cellobj.Col];
if (_color==0) { 
_mfintlab.setColor(_m_backcolor);
 }else {
_mfintlab.setColor(_color);
 };
_mfintlab.setTextColor(_m_textcolor);
 }else {
_mfintlab.setColor(_m_backcolorfixed);
_mfintlab.setTextColor(_m_fixetextcolor);
 };
 };
_mfintlab = new LabelWrapper();
 // close the find block
_mfindpan.setVisible(false);
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _findpan_ondown(float _x,float _y,Object _obj) throws Exception{
try {
if (_ischeckdrop) { 
// Asks the parent views not to take over the touch, so a drag stays with the panel; this only
// happens when _ischeckdrop is set.
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(true),"java.lang.boolean");
 };
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _findpan_ondrag(float _x,float _y,Object _obj) throws Exception{
try {
 // keep the find block inside the grid
_mfindpan.setLeft((int) (Common.Max(0.0, Common.Min(_mfindpan.getLeft()+_x,_mwidth-_mfindpan.getWidth()))));
_mfindpan.setTop((int) (Common.Max(0.0, Common.Min(_mfindpan.getTop()+_y,_mheight-_mfindpan.getHeight()))));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _findpan_onlongpress(float _x,float _y,Object _obj) throws Exception{
try {
// Closing first restores the found cell, then the panel is shown again where it was.
_findclose_click();
_showfind(_mfindpan.getLeft(),_mfindpan.getTop());
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _findpan_onsingletapup(float _x,float _y,Object _obj) throws Exception{
try {
LabelWrapper _butlab = new LabelWrapper();
_butlab.setObject((TextView)(_mfindpan.GetView(0).getObject()));
// The first child's tag "First" restarts the search from the beginning; the text to search is the
// panel tag. The result is not awaited.
if ((_butlab.getTag()).equals("First")) { 
_find(BA.ObjectToString(_mfindpan.getTag()),true);}
else {
_find(BA.ObjectToString(_mfindpan.getTag()),false);
 };
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * Returns true when the cell is drawn on its own and false when its text equals the neighbour it
 * merges with; _cellno must be _row*_m_cols+_col.
 */
public boolean  _funcheckiscell(int _row,int _col,int _cellno) throws Exception{
try {
if (_m_mergecells==0) { 
 // no merged cells
return true;
 }
// Rows with a merge flag compare with the cell on the left. Otherwise a merge-flagged column
// compares with the cell above, and in row 0 that index is negative, so the exception is logged
// and false returned.
if (!_m_mergerow[_row]) { 
if (!_m_mergecol[_col]) { 
return true;};
 // merge with the cell above
return !(_mdata[_cellno]).equals(_mdata[_cellno-_m_cols]);
 }else {
 // the first column has nothing to merge with
if (_col<1) { 
return true;};
 // merge with the cell on the left
return !(_mdata[_cellno]).equals(_mdata[_cellno-1]);
 }
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
erppublic._logerror2(ba,Common.LastException(ba));
return false;
 }
}
/**
 * Splits one row of text into fields on tabs, rejoining a quoted field that held tabs; the quotes
 * stay in the values.
 */
public String[]  _fungetcolary(String _tempsource) throws Exception{
String[] _array = new String[0];
try {
_array = Regex.Split("\t",_tempsource);
int _length = _array.length;
int _last = _length - 1;
if (_last == -1) {
return _array;
}
String[] _returnarray = new String[_length];
Arrays.fill(_returnarray,"");
String _cachestr = "";
boolean _cacheflag = false;
int _count = -1;
// For "a\t\"b\tc\"\td", the pieces are a, "b, c", d: "b opens the cache, c" closes it, and the
// result is [a, "b\tc", d].
for (int _i = 0; _i <= _last; _i++) {
 // fields matched by the quote test open or close a quoted value that was split on tabs
String _stripped = _array[_i].replace("\"\"", "");
int _len = _stripped.length();
boolean _plain = true;
// After doubled quotes are removed, a field passes this test when its number of quotes is odd.
// For example, "abc has one quote and opens or closes a value, while abc (no quotes) and "a" (two
// quotes) stay plain.
if (_len > 0 && (_len - _stripped.replace("\"", "").length()) % 2 != 0) {
if (!_cacheflag) {
_cachestr = _array[_i];
_cacheflag = true;
} else {
_count++;
_returnarray[_count] = _cachestr + "\t" + _array[_i];
_cachestr = "";
_cacheflag = false;
}
_plain = false;
}
if (_plain) {
if (!_cacheflag) {
_count++;
_returnarray[_count] = _array[_i];
_cachestr = "";
} else {
_cachestr = _cachestr + "\t" + _array[_i];
}
}
}
// A quoted field never closed is still emitted, with a trailing tab.
if (_cacheflag) {
_count++;
_returnarray[_count] = _cachestr + "\t";
}
// Joined fields leave unused slots, so the array is cut to _count+1: in the example above, 3 of
// the 4.
if (_count > -1 && _count != _length - 1) {
return erppublic._redimstring(ba,_returnarray,_count + 1);
}
return _returnarray;
 } 
       catch (Exception e193) {
			ba.setLastException(e193);
erppublic._logerror2(ba,Common.LastException(ba));
return _array;
 }
}
/**
 * Builds one labelled line per settings array for column _num; arrays too short for _num are
 * skipped, and a null array ends the text early through the logged exception.
 */
public String  _fungetfieldsmiss(int _num) throws Exception{
StringBuilderWrapper _sb = new StringBuilderWrapper();
_sb.Initialize();
try {
if (_m_gridfieldnameary.length>_num) { 
_sb.Append("字段名称:").Append(_m_gridfieldnameary[_num]);};
if (_m_gridfieldtypeary.length>_num) { 
_sb.Append("\n").Append("字段类型:").Append(_m_gridfieldtypeary[_num]);};
if (_m_gridfieldlenary.length>_num) { 
_sb.Append("\n").Append("字段长度:").Append(_m_gridfieldlenary[_num]);};
if (_m_gridfieldformatary.length>_num) { 
_sb.Append("\n").Append("限定格式:").Append(_m_gridfieldformatary[_num]);};
if (_m_gridfieldcheckary.length>_num) { 
_sb.Append("\n").Append("检验命令:").Append(_m_gridfieldcheckary[_num]);};
if (_m_gridfieldattribary.length>_num) { 
_sb.Append("\n").Append("操作权限:").Append(_m_gridfieldattribary[_num]);};
if (_m_gridfielddefaultary.length>_num) { 
_sb.Append("\n").Append("默认内容:").Append(_m_gridfielddefaultary[_num]);};
if (_m_gridfieldcheckbox.length>_num) { 
_sb.Append("\n").Append("单选显示:").Append(BA.ObjectToString(_m_gridfieldcheckbox[_num]));};
if (_m_gridfieldopenary.length>_num) { 
_sb.Append("\n").Append("开窗代码:").Append(_m_gridfieldopenary[_num]);};
if (_m_gridfieldbig5gb.length>_num) { 
_sb.Append("\n").Append("简繁转换:").Append(_m_gridfieldbig5gb[_num]);};
if (_m_gridfieldlink.length>_num) { 
_sb.Append("\n").Append("链接代码:").Append(_m_gridfieldlink[_num]);};
if (_m_gridfieldlikecolorary.length>_num) { 
_sb.Append("\n").Append("预设信息:").Append(_m_gridfieldlikecolorary[_num]);};
if (_m_gridfieldstyleary.length>_num) { 
_sb.Append("\n").Append("控件类型:").Append(_m_gridfieldstyleary[_num]);};
if (_m_colwidth.length>_num) { 
_sb.Append("\n").Append("栏位宽度:").Append(BA.NumberToString(_m_colwidth[_num]));};
if (_m_gridfieldsavecol.length>_num) { 
_sb.Append("\n").Append("保存位置:").Append(BA.NumberToString(_m_gridfieldsavecol[_num]));};
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return _sb.ToString();
}
/**
 * Splits pasted text into rows on CRLF, rejoining a quoted value that held line breaks, in the
 * same way as _fungetcolary joins fields.
 */
public String[]  _fungetrowary(String _tempsource) throws Exception{
String[] _array = new String[0];
String _stvs = BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
try {
_array = Regex.Split(_stvs,_tempsource);
int _length = _array.length;
int _last = _length - 1;
 // no data
if (_last == -1) {
return _array;
}
String[] _returnarray = new String[_length];
Arrays.fill(_returnarray,"");
String _cachestr = "";
boolean _cacheflag = false;
int _count = -1;
for (int _i = 0; _i <= _last; _i++) {
 // rows matched by the quote test open or close a quoted value that was split on CRLF
String _stripped = _array[_i].replace("\"\"", "");
int _len = _stripped.length();
boolean _plain = true;
if (_len > 0 && (_len - _stripped.replace("\"", "").length()) % 2 != 0) {
if (!_cacheflag) {
_cachestr = _array[_i];
_cacheflag = true;
} else {
_count++;
// The rejoined row keeps the CRLF between its parts, so the value keeps its line break.
_returnarray[_count] = _cachestr + _stvs + _array[_i];
_cachestr = "";
_cacheflag = false;
}
_plain = false;
}
if (_plain) {
if (!_cacheflag) {
_count++;
_returnarray[_count] = _array[_i];
_cachestr = "";
} else {
_cachestr = _cachestr + _stvs + _array[_i];
}
}
}
if (_cacheflag) {
_count++;
// An unclosed quoted value still becomes the last row, with a trailing CRLF.
_returnarray[_count] = _cachestr + _stvs;
}
if (_count > -1 && _count != _length - 1) {
return erppublic._redimstring(ba,_returnarray,_count + 1);
}
return _returnarray;
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
return _array;
 }
}
}
