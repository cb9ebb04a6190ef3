/*
 * Holds the state of a scrollable grid and answers queries about it. Cell texts sit row-major in
 * mdata, and sizes are kept per row and per column. visiblerows maps each shown row number to its
 * label array. The visible-range getters turn the scroll view's pixel position into unzoomed
 * units, estimate an index from the default size, then walk the offset arrays to correct it,
 * caching the answer per position. Each method with more than a return statement catches
 * exceptions, records them with ba.setLastException, logs them through erppublic._logerror2 and
 * returns a fallback value.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.zenbelio.lib.erppublic;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Panel created lazily by getbase, white and tagged with this grid object.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public boolean _mlocked = false;
public boolean _menabled = false;
/**
 * Default row height, column width and line size, used only to estimate a row or column index
 * before the offset arrays refine it.
 */
public int _crowheight = 0;
public int _ccolwidth = 0;
public int _clinesize = 0;
/**
 * Divisor that turns zoomed scroll pixels into the unzoomed units compared against m_rowheight2
 * and m_colwidth2.
 */
public float _m_zoom = 0f;
/**
 * Each *pos field holds the last unzoomed position seen and the matching field holds the index
 * computed for it, so a repeated position skips the search.
 */
public int _m_lastbottomrowpos = 0;
public int _m_lastbottomrow = 0;
public int _m_lastleftcolpos = 0;
public int _m_lastleftcol = 0;
public int _m_lastrightcolpos = 0;
public int _m_lastrightcol = 0;
public int _mwidth = 0;
public int _m_rows = 0;
public int _m_row = 0;
public int _m_cols = 0;
public int _m_col = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public int _m_textsize = 0;
public boolean _m_redraw = false;
public boolean _m_ischange = false;
public String _m_primarykey = "";
public double[] _m_rowheight = null;
/**
 * Compared against unzoomed scroll positions and searched in both directions, so each entry is
 * treated as an ascending row offset; m_colwidth2 plays the same part for columns.
 */
public int[] _m_rowheight2 = null;
public double[] _m_colwidth = null;
public int[] _m_colwidth2 = null;
public short _m_mergecells = (short)0;
/**
 * Cell text for row r and column c is at r*m_cols+c, so row 0's texts are indexes 0 to m_cols-1.
 */
public String[] _mdata = null;
/**
 * Indexed column-major (col*m_rows+row), unlike mdata.
 */
public int[] _mbackcolor = null;
/**
 * Keys are row numbers and values are LabelWrapper arrays indexed by column, as getcell reads
 * them.
 */
public anywheresoftware.b4a.objects.collections.Map _visiblerows = null;
/**
 * Stack of label arrays; getlabels takes the last one added.
 */
public anywheresoftware.b4a.objects.collections.List _labelscache = null;
public String _m_joinsql = "";
public String _m_orderby = "";
public String _m_gridfieldname = "";
/**
 * Lookups start at index 1, so entry 0 never matches a name; an entry's index doubles as its grid
 * column.
 */
public String[] _m_gridfieldnameary = null;
public String[] _m_gridfieldattribary = null;
public String _m_gridname = "";
public String _m_moldno = "";
public byte _m_loadmoldtype = (byte)0;
public int _m_gridrecncount = 0;

// Width needed to show the widest text of a column, limited to mwidth, plus a small margin.
public int  _getautowidth(int _col) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cns = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _blb = null;
float _textsize = 0f;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fnttmp = null;
int _i = 0;
int _tmpw = 0;
try {
_tmpw = (int) (0);
// Measures in the bold default typeface at one size above m_textsize.
_textsize = (float) (_m_textsize+1);
_cns = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_blb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_fnttmp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
// A 1x1 bitmap only gives the canvas something to draw on, since only MeasureStringWidth is used.
_blb.InitializeMutable((int) (1),(int) (1));
_cns.Initialize2((android.graphics.Bitmap)(_blb.getObject()));
// the header text only counts with half of its width
_tmpw = (int) (_cns.MeasureStringWidth(_mdata[_col],(android.graphics.Typeface)(_fnttmp.getObject()),_textsize)*0.5d);
// Data rows only; wider texts are capped at mwidth. Example: mwidth 200, header 80 wide counts as
// 40, a cell 250 wide gives 200, result 200 plus 5dip.
for (_i = _m_fixedrows; _i <= _m_rows-1; _i++) {
final int _tmpw2 = (int) (_cns.MeasureStringWidth(_mdata[_i*_m_cols+_col],(android.graphics.Typeface)(_fnttmp.getObject()),_textsize));
if (_tmpw2>_tmpw) { 
if (_tmpw2<=_mwidth) { 
_tmpw = _tmpw2;
 }else {
_tmpw = _mwidth;
 };
 };
 }
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
// On an exception the width found so far is still returned with the margin.
return (int) (_tmpw+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public int  _getbackcolor(int _col,int _row) throws Exception{
try {
// Example: with m_rows 10, column 2 row 3 reads index 23; an out-of-range index is caught and
// gives 0.
return _mbackcolor[(int) ((_col*_m_rows)+_row)];
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return (int) (0);
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
try {
if (_mbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_mbase.setTag(this);
 };
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return _mbase;
}
// Last row visible in the scroll view; the result is cached per scroll position.
public int  _getbottomrow() throws Exception{
double _maxheight = 0d;
int _tmprow = 0;
int _i = 0;
try {
// Bottom edge of the viewport, pulled up by 5dip, in zoomed pixels.
_maxheight = _sv.getVerticalScrollPosition()+_sv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_tmprow = (int) (_maxheight/(double)_m_zoom);
if (_tmprow==_m_lastbottomrowpos) { 
return _m_lastbottomrow;};
_m_lastbottomrowpos = _tmprow;
// estimate from the default row height, then correct with the row offsets
_m_lastbottomrow = (int) (_tmprow/(double)(_crowheight+_clinesize));
if (_m_lastbottomrow>_m_rows-1) { 
_m_lastbottomrow = (int) (_m_rows-1);
 };
// If the estimated row starts below the position, walk up to the last row whose offset is within
// it and take the row after; otherwise walk down to the first row whose offset reaches it. If
// neither walk matches, the clamped estimate stays.
if (_m_rowheight2[_m_lastbottomrow]>_tmprow) { 
for (_i = _m_lastbottomrow; _i >= _m_fixedrows; _i--) {
if (_m_rowheight2[_i]<=_tmprow) { 
_m_lastbottomrow = (int) (_i+1);
break;
 };
 }
}else {
for (_i = _m_lastbottomrow; _i <= _m_rows-1; _i++) {
if (_m_rowheight2[_i]>=_tmprow) { 
_m_lastbottomrow = _i;
break;
 };
 }
 };
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return _m_lastbottomrow;
}
// Label of a cell; the row is shown once if it is not visible yet.
public anywheresoftware.b4a.objects.LabelWrapper  _getcell(int _row,int _col) throws Exception{
boolean _runonce = false;
try {
_runonce = anywheresoftware.b4a.keywords.Common.False;
// At most two passes: check, call showrow, check again. If the row is still missing, the loop
// breaks and an uninitialized LabelWrapper is returned.
for (int _i = 0; _i <= 1; _i++) {
if (_visiblerows.ContainsKey((Object)(_row))) { 
return ((anywheresoftware.b4a.objects.LabelWrapper[])(_visiblerows.Get((Object)(_row))))[_col];
 }else {
if (_runonce==anywheresoftware.b4a.keywords.Common.True) { 
break;};
_showrow(_row);
_runonce = anywheresoftware.b4a.keywords.Common.True;
 };
 }
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return new anywheresoftware.b4a.objects.LabelWrapper();
}
public int  _getcol() throws Exception{
return _m_col;
}
public int  _getcols() throws Exception{
return _m_cols;
}
public String  _getcolwidth(double _zoom,String _splitby) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
try {
// The first value is floored and the rest rounded. Example: widths 50.6 and 40.6 at zoom 1 give 50
// and 41, joined by splitby.
_sb.Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_m_colwidth[(int) (0)]*_zoom)));
for (_i = 1; _i <= _m_cols-1; _i++) {
_sb.Append(_splitby).Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_m_colwidth[_i]*_zoom)));
 }
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return _sb.ToString();
}
public boolean  _getenabled() throws Exception{
return _menabled;
}
public int  _getfieldsindex(String _name) throws Exception{
int _i = 0;
try {
// Returns -1 when no name from index 1 on matches.
for (_i = 1; _i <= _m_gridfieldnameary.length-1; _i++) {
if (_m_gridfieldnameary[_i].equals(_name)) { 
return _i;};
 }
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return (int) (-1);
}
public String  _getfieldsname(int _index) throws Exception{
try {
// An out-of-range index is caught and gives "".
return _m_gridfieldnameary[_index];
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public int  _getfixedcols() throws Exception{
return _m_fixedcols;
}
public int  _getfixedrows() throws Exception{
return _m_fixedrows;
}
// Index of a free row, searched from the top or after the last used row.
// A cell only counts as used if the grid has no name, all is set or its field attribute is in "_H_K_U_O_A_".
// With append a row is added when none is free and its index is returned, otherwise -1.
public int  _getfreerowindex(boolean _append,boolean _all,boolean _end) throws Exception{
int _i = 0;
int _j = 0;
int _indexof = 0;
int _fieldcount = 0;
int _numrowscount = 0;
try {
_fieldcount = _m_cols-1;
_numrowscount = _m_rows-1;
// End mode scans upward from the last row for the last row holding a counted cell; the inner break
// leaves j at or below fieldcount to mark that row as used.
if (_end) { 
_indexof = (int) (_numrowscount*_m_cols);
for (_i = _numrowscount; _i >= _m_fixedrows; _i--) {
for (_j = _m_fixedcols; _j <= _fieldcount; _j++) {
if (_mdata[_indexof+_j].length()>0 && (_m_gridname.length()<=0 || _all || "_H_K_U_O_A_".indexOf(_m_gridfieldattribary[_j])>-1)) { 
break;
 };
 }
if (_j<=_fieldcount) { 
break;};
_indexof = (int) (_indexof-_m_cols);
 }
// No used row at all: the first data row is returned if one exists; otherwise a row is appended or
// -1 is returned.
if (_i<_m_fixedrows) { 
if (_numrowscount>=_m_fixedrows) { 
return _m_fixedrows;};
if (_append) { 
_appendmsflexgrid((int) (1));
return _numrowscount+1;
 };
return (int) (-1);
 };
// The free row is the one after the last used row. Example: m_rows 10 and row 9 used gives 10,
// past the end, so a row is appended and 10 is returned.
_i = _i+1;
if (_i>_numrowscount) { 
if (_append) { 
_appendmsflexgrid((int) (1));
return _numrowscount+1;
 };
return (int) (-1);
 };
return _i;
 };
// Top mode returns the first data row where no cell counts; j passing fieldcount means no cell
// broke the inner loop.
_indexof = (int) (_m_fixedrows*_m_cols);
for (_i = _m_fixedrows; _i <= _numrowscount; _i++) {
for (_j = _m_fixedcols; _j <= _fieldcount; _j++) {
if (_mdata[_indexof+_j].length()>0 && (_m_gridname.length()<=0 || _all || "_H_K_U_O_A_".indexOf(_m_gridfieldattribary[_j])>-1)) { 
break;
 };
 }
if (_j>_fieldcount) { 
break;};
_indexof = (int) (_indexof+_m_cols);
 }
if (_i>_numrowscount) { 
if (_append) { 
_appendmsflexgrid((int) (1));
return _numrowscount+1;
 };
return (int) (-1);
 };
return _i;
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return (int) (-1);
}
public String  _getgridfieldname() throws Exception{
return _m_gridfieldname;
}
public int  _getgridrecncount() throws Exception{
return _m_gridrecncount;
}
public String  _getgridtext(int _row,String _fieldname) throws Exception{
int _i = 0;
try {
// Rows outside 0 to m_rows-1 give ""; fixed rows can be read. The field's array index is used
// directly as the column.
if (_row<_m_rows && _row>-1) { 
for (_i = 1; _i <= _m_gridfieldnameary.length-1; _i++) {
if (_m_gridfieldnameary[_i].equals(_fieldname)) { 
return _mdata[(int) ((_row*_m_cols)+_i)];
 };
 }
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public boolean  _getischange() throws Exception{
return _m_ischange;
}
public String  _getjoinsql() throws Exception{
return _m_joinsql;
}
// Labels for a row, reused from the cache when possible.
public anywheresoftware.b4a.objects.LabelWrapper[]  _getlabels(int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _lbs = null;
_lbs = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
try {
if (_labelscache.getSize()>0) { 
// Reuses the most recently cached array. Only the first label's tag is checked, so when it already
// holds this row the other tags are left as they are.
_lbs = (anywheresoftware.b4a.objects.LabelWrapper[])(_labelscache.Get((int) (_labelscache.getSize()-1)));
_labelscache.RemoveAt((int) (_labelscache.getSize()-1));
erppublic._ftypecells _tag = (erppublic._ftypecells)(_lbs[(int) (0)].getTag());
if (_tag.Row!=_row) { 
_tag.Row = _row;
for (int _i = 1; _i <= _lbs.length-1; _i++) {
((erppublic._ftypecells)(_lbs[_i].getTag())).Row = _row;
 }
 };
 }else {
// Runs only when the cache is empty; an exception leaves the zero-length array as the result.
_lbs = _createnewlabels(_row);
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return _lbs;
}
// First column visible in the scroll view; the result is cached per scroll position.
public int  _getleftcol() throws Exception{
double _maxheight = 0d;
int _tmpcol = 0;
int _i = 0;
try {
// Left edge of the viewport moved right by 25dip, so a column showing less than that is skipped.
_maxheight = _sv.getHorizontalScrollPosition()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
_tmpcol = (int) (_maxheight/(double)_m_zoom);
if (_tmpcol==_m_lastleftcolpos) { 
return _m_lastleftcol;};
_m_lastleftcolpos = _tmpcol;
// Unlike the row estimate, m_fixedcols is added here; the result is clamped to the last column,
// then refined the same way as getbottomrow.
_m_lastleftcol = (int) (_tmpcol/(double)(_ccolwidth+_clinesize)+_m_fixedcols);
if (_m_lastleftcol>=_m_cols) { 
_m_lastleftcol = (int) (_m_cols-1);
 };
if (_m_colwidth2[_m_lastleftcol]>_tmpcol) { 
for (_i = _m_lastleftcol; _i >= _m_fixedcols; _i--) {
if (_m_colwidth2[_i]<=_tmpcol) { 
_m_lastleftcol = (int) (_i+1);
break;
 };
 }
}else {
for (_i = _m_lastleftcol; _i <= _m_cols-1; _i++) {
if (_m_colwidth2[_i]>=_tmpcol) { 
_m_lastleftcol = _i;
break;
 };
 }
 };
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return _m_lastleftcol;
}
public byte  _getloadmoldtype() throws Exception{
return _m_loadmoldtype;
}
public boolean  _getlocked() throws Exception{
return _mlocked;
}
public short  _getmergecells() throws Exception{
return _m_mergecells;
}
public String  _getmoldno() throws Exception{
return _m_moldno;
}
public String  _getorderby() throws Exception{
return _m_orderby;
}
public String  _getprimarykey() throws Exception{
return _m_primarykey;
}
public boolean  _getredraw() throws Exception{
return _m_redraw;
}
// Last column visible in the scroll view; the result is cached per scroll position.
public int  _getrightcol() throws Exception{
double _maxwidth = 0d;
int _tmpcol = 0;
int _i = 0;
try {
// Right edge of the viewport plus 5dip, so a column barely in view still counts.
_maxwidth = _sv.getHorizontalScrollPosition()+_sv.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_tmpcol = (int) (_maxwidth/(double)_m_zoom);
if (_tmpcol==_m_lastrightcolpos) { 
return _m_lastrightcol;};
_m_lastrightcolpos = _tmpcol;
_m_lastrightcol = (int) (_tmpcol/(double)(_ccolwidth+_clinesize)+_m_fixedcols);
if (_m_lastrightcol>=_m_cols) { 
_m_lastrightcol = (int) (_m_cols-1);
 };
if (_m_colwidth2[_m_lastrightcol]>_tmpcol) { 
for (_i = _m_lastrightcol; _i >= _m_fixedcols; _i--) {
if (_m_colwidth2[_i]<=_tmpcol) { 
_m_lastrightcol = (int) (_i+1);
break;
 };
 }
}else {
for (_i = _m_lastrightcol; _i <= _m_cols-1; _i++) {
if (_m_colwidth2[_i]>=_tmpcol) { 
_m_lastrightcol = _i;
break;
 };
 }
 };
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return _m_lastrightcol;
}
public int  _getrow() throws Exception{
return _m_row;
}
public String  _getrowheight(double _zoom) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
try {
// Same floor-then-round scheme as getcolwidth, but the separator is always a comma.
_sb.Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_m_rowheight[(int) (0)]*_zoom)));
for (_i = 1; _i <= _m_rows-1; _i++) {
_sb.Append(",").Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_m_rowheight[_i]*_zoom)));
 }
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return _sb.ToString();
}
public int  _getrows() throws Exception{
return _m_rows;
}
}
