package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.zenbelio.lib.erppublic;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public boolean _mlocked = false;
public boolean _menabled = false;
public int _crowheight = 0;
public int _ccolwidth = 0;
public int _clinesize = 0;
public float _m_zoom = 0f;
/**
 * Cached position and result per edge; a call at the same position returns the cached index
 * without searching.
 */
public int _m_lastbottomrowpos = 0;
public int _m_lastbottomrow = 0;
public int _m_lastleftcolpos = 0;
public int _m_lastleftcol = 0;
public int _m_lastrightcolpos = 0;
public int _m_lastrightcol = 0;
public int _mheight = 0;
public boolean _tag3 = false;
public int _m_rows = 0;
public int _m_row = 0;
public int _m_cols = 0;
public int _m_col = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public boolean _m_redraw = false;
public boolean _m_ischange = false;
public boolean _m_showno = false;
public String _m_primarykey = "";
public double[] _m_rowheight = null;
/**
 * Cumulative row offsets in unzoomed units, compared with scroll positions.
 */
public int[] _m_rowheight2 = null;
public double[] _m_colwidth = null;
public int[] _m_colwidth2 = null;
public short _m_mergecells = 0;
/**
 * Cell text, row-major: cell (row, col) is at row*_m_cols+col.
 */
public String[] _mdata = null;
public int[] _mforecolor = null;
public anywheresoftware.b4a.objects.collections.Map _visiblerows = null;
/**
 * Label arrays kept for reuse by _getlabels.
 */
public anywheresoftware.b4a.objects.collections.List _labelscache = null;
public String _m_joinsql = "";
public String _m_orderby = "";
public String _m_gridfieldname = "";
public String[] _m_gridfieldnameary = null;
public String[] _m_gridfieldtypeary = null;
public String[] _m_gridfieldlenary = null;
public String[] _m_gridfieldformatary = null;
public String[] _m_gridfieldattribary = null;
public int[] _m_gridfieldsavecol = null;
public int _m_gridfieldsavecols = 0;
public String _m_gridname = "";
public String _m_moldno = "";
public byte _m_loadmoldtype = (byte)0;
public int _m_gridrecncount = 0;
/**
 * Last row visible at the bottom of the scroll view. The 5dip inset keeps a row showing only its
 * top few pixels out.
 */
public int  _getbottomrow() throws Exception{
int _pos = 0;
_pos = 0;
try { _pos = (int) (_sv.getVerticalScrollPosition()+_sv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Dividing by the zoom turns screen pixels into the unzoomed units stored in _m_rowheight2.
_pos = (int) (_pos/(double)_m_zoom);
if (_pos==_m_lastbottomrowpos) { 
if (true) return _m_lastbottomrow;};
_m_lastbottomrowpos = _pos;
// First guess assumes uniform rows: with row height 40, line size 1 and pos 500 it gives 500/41,
// row 12.
_m_lastbottomrow = (int) (_pos/(double)(_crowheight+_clinesize));
if (_m_lastbottomrow>_m_rows-1) { 
_m_lastbottomrow = (int) (_m_rows-1);};
// refine the estimate using the cumulative row offsets
if (_m_rowheight2[_m_lastbottomrow]>_pos) { 
{
// Guess too far down: step back toward the fixed rows to the first offset at or above pos; the row
// after it is the answer, otherwise the guess stays.
final int step9 = -1;
final int limit9 = _m_fixedrows;
for (int _i = _m_lastbottomrow ;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))) {
if (_m_rowheight2[_i]<=_pos) { 
_m_lastbottomrow = (int) (_i+1);
if (true) break;
 };
 }
};
 }else {
{
// Guess not past pos: step forward to the first row whose offset reaches pos.
final int step13 = 1;
final int limit13 = (int) (_m_rows-1);
for (int _i = _m_lastbottomrow ;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))) {
if (_m_rowheight2[_i]>=_pos) { 
_m_lastbottomrow = _i;
if (true) break;
 };
 }
};
 };
 } 
       catch (Exception e) {
			// On error the previously cached row is returned.
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return _m_lastbottomrow;
return 0;
}
public anywheresoftware.b4a.objects.LabelWrapper  _getcell(int _row,int _col) throws Exception{
int _i = 0;
try { {
final int step2 = 1;
final int limit2 = (int) (1);
for (_i = (int) (0) ;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))) {
if (_visiblerows.ContainsKey((Object)(_row))) { 
if (true) return ((anywheresoftware.b4a.objects.LabelWrapper[])(_visiblerows.Get((Object)(_row))))[_col];
 };
// the row is shown at most once before giving up
if (_i==1) { 
if (true) break;};
_showrow(_row);
}
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
// A row that is still not visible yields a new LabelWrapper rather than null.
if (true) return new anywheresoftware.b4a.objects.LabelWrapper();
return null;
}
public int  _getcellforecolor(int _row,int _col) throws Exception{
try { if (true) return _mforecolor[(int) (_row*_m_rows+_col)];
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return 0;
}
public int  _getcol() throws Exception{
if (true) return _m_col;
return 0;
}
public int  _getcols() throws Exception{
if (true) return _m_cols;
return 0;
}
/**
 * Widths times zoom joined by _separator; the first is floored, the rest rounded, so 100.6 and
 * 80.6 at zoom 1 with "," give "100,81".
 */
public String  _getcolwidth(double _zoomto,String _separator) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strbuilder = null;
int _i = 0;
_strbuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strbuilder.Initialize();
try { _strbuilder.Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_m_colwidth[(int) (0)]*_zoomto)));
{
final int step3 = 1;
final int limit3 = (int) (_m_cols-1);
for (_i = (int) (1) ;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))) {
_strbuilder.Append(_separator).Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_m_colwidth[_i]*_zoomto)));
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return _strbuilder.ToString();
return "";
}
public double  _getcolwidth2(int _col) throws Exception{
try { if (true) return _m_colwidth[_col];
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return 0;
}
public boolean  _getenabled() throws Exception{
if (true) return _menabled;
return false;
}
/**
 * Field names are matched from index 1, so index 0 never matches; -1 means not found or error.
 */
public int  _getfieldsindex(String _field) throws Exception{
int _i = 0;
try { {
final int step2 = 1;
final int limit2 = (int) (_m_gridfieldnameary.length-1);
for (_i = (int) (1) ;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))) {
if (_m_gridfieldnameary[_i].equals(_field)) { 
if (true) return _i;
 };
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return (int) (-1);
return 0;
}
public String  _getfieldsname(int _index) throws Exception{
try { if (true) return _m_gridfieldnameary[_index];
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return "";
return "";
}
public int  _getfixedcols() throws Exception{
if (true) return _m_fixedcols;
return 0;
}
public int  _getfixedrows() throws Exception{
if (true) return _m_fixedrows;
return 0;
}
/**
 * Finds a data row with no accepted cell. Normally it scans forward and returns the first such
 * row; with _tail it scans back for the last row holding data and returns the row after it. If
 * none qualifies it appends one row when asked and returns its index, otherwise -1; errors also
 * give -1.
 */
public int  _getfreerowindex(boolean _addarowifneeded,boolean _selectfromall,boolean _tail) throws Exception{
int _row = 0;
int _col = 0;
int _offset = 0;
try { final int _lastcol = (int) (_m_cols-1);
// Row count read before any append; returning it gives the index of a row appended at the end.
final int _rows = _m_rows;
final int _lastrow = (int) (_rows-1);
if (_tail) { 
_offset = (int) (_m_cols*_rows);
for (_row = _lastrow ;_row >= _m_fixedrows ;_row--) {
// skip empty cells and, unless selectFromAll, cells whose attribute is not editable
for (_col = _m_fixedcols ;_col <= _lastcol && (_mdata[(int) (_offset-_col)].length()<=0
        || _m_gridname.length()>0 && !_selectfromall && "_H_K_U_O_A_".indexOf(_m_gridfieldattribary[_col])<=-1) ;_col++) {
}
// Stopping before the last column means an accepted cell was found, which ends the backward
// search.
if (_col<_lastcol) { 
if (true) break;};
_offset = (int) (_offset-_m_cols);
}
// No row holds data, so the first data row is free when one exists.
if (_row<_m_fixedrows) { 
if (_lastrow>=_m_fixedrows) { 
if (true) return _m_fixedrows;};
if (_addarowifneeded) { 
_appendmsflexgrid((int) (1));
if (true) return _rows;
 };
if (true) return (int) (-1);
 };
_row = (int) (_row+1);
if (_row>_lastrow) { 
if (_addarowifneeded) { 
_appendmsflexgrid((int) (1));
if (true) return _rows;
 };
if (true) return (int) (-1);
 };
if (true) return _row;
 };
_offset = (int) (_m_cols*_m_fixedrows);
for (_row = _m_fixedrows ;_row <= _lastrow ;_row++) {
// skip empty cells and, unless selectFromAll, cells whose attribute is not editable
for (_col = _m_fixedcols ;_col <= _lastcol && (_mdata[(int) (_offset+_col)].length()<=0
        || _m_gridname.length()>0 && !_selectfromall && "_H_K_U_O_A_".indexOf(_m_gridfieldattribary[_col])<=-1) ;_col++) {
}
// The scan ran past the last column, so this row holds no accepted cell and is taken.
if (_col>_lastcol) { 
if (true) break;};
_offset = (int) (_offset+_m_cols);
}
if (_row>_lastrow) { 
if (_addarowifneeded) { 
_appendmsflexgrid((int) (1));
if (true) return _rows;
 };
if (true) return (int) (-1);
 };
if (true) return _row;
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return (int) (-1);
return 0;
}
public String  _getgridfieldname() throws Exception{
if (true) return _m_gridfieldname;
return "";
}
public int  _getgridrecncount() throws Exception{
if (true) return _m_gridrecncount;
return 0;
}
/**
 * The field index doubles as the column in _mdata; rows out of range and unknown fields give "".
 */
public String  _getgridtext(int _row,String _field) throws Exception{
int _i = 0;
try { if (_row<_m_rows && _row>-1) { 
{
final int step3 = 1;
final int limit3 = (int) (_m_gridfieldnameary.length-1);
for (_i = (int) (1) ;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))) {
if (_m_gridfieldnameary[_i].equals(_field)) { 
if (true) return _mdata[(int) (_row*_m_cols+_i)];
 };
 }
};
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return "";
return "";
}
public int  _getheight() throws Exception{
if (true) return _mheight;
return 0;
}
public boolean  _getischange() throws Exception{
if (true) return _m_ischange;
return false;
}
public String  _getjoinsql() throws Exception{
if (true) return _m_joinsql;
return "";
}
public anywheresoftware.b4a.objects.LabelWrapper[]  _getlabels(int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _lstlbl = null;
int _i = 0;
// A zero-length array is returned if an error occurs before assignment.
_lstlbl = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _lstlbl.length;
for (int i0 = 0;i0 < d0;i0++) {
_lstlbl[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
// The most recently cached label array is reused first; new labels are made only when the cache is
// empty.
try { if (_labelscache.getSize()>0) { 
// reuse cached labels and move them to the requested row
_lstlbl = (anywheresoftware.b4a.objects.LabelWrapper[])(_labelscache.Get((int) (_labelscache.getSize()-1)));
_labelscache.RemoveAt((int) (_labelscache.getSize()-1));
erppublic._ftypecells _fttypecells = new erppublic._ftypecells();
_fttypecells = (erppublic._ftypecells)(_lstlbl[(int) (0)].getTag());
// Tags are changed in place; label 0 is checked first so an array already on this row is returned
// untouched.
if (_fttypecells.Row!=_row) { 
_fttypecells.Row = _row;
{
final int step8 = 1;
final int limit8 = (int) (_lstlbl.length-1);
// Starts at 1 because label 0 was retagged above.
for (_i = (int) (1) ;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))) {
_fttypecells = (erppublic._ftypecells)(_lstlbl[_i].getTag());
_fttypecells.Row = _row;
 }
};
 };
 }else {
_lstlbl = _createnewlabels(_row);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return _lstlbl;
return null;
}
public int  _getleftcol() throws Exception{
int _pos = 0;
int _i = 0;
_pos = 0;
// The 25dip lead skips a column showing less than that at the left edge.
try { _pos = (int) (_sv.getHorizontalScrollPosition()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_pos = (int) (_pos/(double)_m_zoom);
if (_pos==_m_lastleftcolpos) { 
if (true) return _m_lastleftcol;};
_m_lastleftcolpos = _pos;
// Estimate counts from the fixed columns assuming uniform widths, then is refined against
// _m_colwidth2 as in _getbottomrow.
_m_lastleftcol = (int) (_pos/(double)(_ccolwidth+_clinesize)+_m_fixedcols);
if (_m_lastleftcol>=_m_cols) { 
_m_lastleftcol = (int) (_m_cols-1);};
if (_m_colwidth2[_m_lastleftcol]>_pos) { 
{
final int step8 = -1;
final int limit8 = _m_fixedcols;
for (_i = _m_lastleftcol ;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))) {
if (_m_colwidth2[_i]<=_pos) { 
_m_lastleftcol = (int) (_i+1);
if (true) break;
 };
 }
};
 }else {
{
final int step12 = 1;
final int limit12 = (int) (_m_cols-1);
for (_i = _m_lastleftcol ;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))) {
if (_m_colwidth2[_i]>=_pos) { 
_m_lastleftcol = _i;
if (true) break;
 };
 }
};
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return _m_lastleftcol;
return 0;
}
public byte  _getloadmoldtype() throws Exception{
if (true) return _m_loadmoldtype;
return 0;
}
public boolean  _getlocked() throws Exception{
if (true) return _mlocked;
return false;
}
public short  _getmergecells() throws Exception{
if (true) return _m_mergecells;
return 0;
}
public String  _getmoldno() throws Exception{
if (true) return _m_moldno;
return "";
}
public String  _getorderby() throws Exception{
if (true) return _m_orderby;
return "";
}
public String  _getprimarykey() throws Exception{
if (true) return _m_primarykey;
return "";
}
public boolean  _getredraw() throws Exception{
if (true) return _m_redraw;
return false;
}
public int  _getrightcol() throws Exception{
int _pos = 0;
int _i = 0;
_pos = 0;
// Right edge plus 5dip, with the same cache and refinement as _getleftcol.
try { _pos = (int) (_sv.getHorizontalScrollPosition()+_sv.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_pos = (int) (_pos/(double)_m_zoom);
if (_pos==_m_lastrightcolpos) { 
if (true) return _m_lastrightcol;};
_m_lastrightcolpos = _pos;
_m_lastrightcol = (int) (_pos/(double)(_ccolwidth+_clinesize)+_m_fixedcols);
if (_m_lastrightcol>=_m_cols) { 
_m_lastrightcol = (int) (_m_cols-1);};
if (_m_colwidth2[_m_lastrightcol]>_pos) { 
{
final int step8 = -1;
final int limit8 = _m_fixedcols;
for (_i = _m_lastrightcol ;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))) {
if (_m_colwidth2[_i]<=_pos) { 
_m_lastrightcol = (int) (_i+1);
if (true) break;
 };
 }
};
 }else {
{
final int step12 = 1;
final int limit12 = (int) (_m_cols-1);
for (_i = _m_lastrightcol ;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))) {
if (_m_colwidth2[_i]>=_pos) { 
_m_lastrightcol = _i;
if (true) break;
 };
 }
};
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return _m_lastrightcol;
return 0;
}
public int  _getrow() throws Exception{
if (true) return _m_row;
return 0;
}
/**
 * Same as _getcolwidth but always comma-separated.
 */
public String  _getrowheight(double _zoomto) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strbuilder = null;
int _i = 0;
_strbuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strbuilder.Initialize();
try { _strbuilder.Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_m_rowheight[(int) (0)]*_zoomto)));
{
final int step3 = 1;
final int limit3 = (int) (_m_rows-1);
for (_i = (int) (1) ;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))) {
_strbuilder.Append(",").Append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_m_rowheight[_i]*_zoomto)));
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return _strbuilder.ToString();
return "";
}
public double  _getrowheight2(int _row) throws Exception{
try { if (true) return _m_rowheight[_row];
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return 0;
return 0;
}
public int  _getrows() throws Exception{
if (true) return _m_rows;
return 0;
}
/**
 * Builds the save text: the saved-column count, then for each row holding any saved value the
 * record id (tab-prefixed when given) and that row's saved values, all tab-separated. With two
 * saved columns, record id "R" and rows a,b and c,d the result is "2\tR\ta\tb\tR\tc\td"; with an
 * empty record id it is "2\ta\tb\tc\td".
 */
public String  _getsavestr(String _recid) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strbuilder = null;
String[] _sarray = null;
int _l = 0;
int _azerol = 0;
int _counter = 0;
int _aLast = 0;
int _i = 0;
int _j = 0;
int _deccols = 0;
int _dataindex = 0;
int _coldec = 0;
_strbuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sarray = new String[(int) (0)];
java.util.Arrays.fill(_sarray,"");
try { _l = 0;
_azerol = 0;
_counter = 0;
_aLast = 0;
_l = _m_gridfieldsavecol.length;
_azerol = (int) (_l-1);
_sarray = new String[(int) (_m_gridfieldsavecols*_m_rows)];
java.util.Arrays.fill(_sarray,"");
_i = 0;
_j = 0;
_deccols = 0;
_dataindex = 0;
{
final int step11 = 1;
final int limit11 = (int) (_m_rows-1);
for (_i = _m_fixedrows ;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))) {
_deccols = (int) (0);
{
final int step13 = 1;
final int limit13 = _azerol;
for (_j = (int) (0) ;(step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13) ;_j = ((int)(0 + _j + step13))) {
_dataindex = _counter;
_counter = (int) (_counter+1);
_sarray[_dataindex] = _mdata[(int) (_m_gridfieldsavecol[_j]+_i*_m_cols)];
_deccols = (int) (_deccols+_sarray[_dataindex].length());
 }
};
// rows without any saved value are dropped
if (_deccols==0) { 
// Rewinding the counter by one row's width lets the next row overwrite the dropped slots, so
// _sarray stays packed and only its first _counter entries matter.
_counter = (int) (_counter-_l);
 };
 }
};
// Index of the last filled slot; -1 when every data row was dropped.
_aLast = (int) (_counter-1);
{
final int step23 = 1;
final int limit23 = _azerol;
for (_i = (int) (0) ;(step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23) ;_i = ((int)(0 + _i + step23))) {
if ((_m_gridfieldformatary[_m_gridfieldsavecol[_i]]).length()>0) { 
_coldec = 0;
// The length setting is parsed as a double and truncated, so "2.0" gives 2; a non-numeric setting
// throws and the error is logged.
_coldec = (int) (Double.parseDouble(_m_gridfieldlenary[_m_gridfieldsavecol[_i]]));
if ((_m_gridfieldtypeary[_m_gridfieldsavecol[_i]]).equals("E")) { 
{
// Consecutive rows sit _l slots apart in the packed array, so this walks one saved column down all
// kept rows.
final int step27 = _l;
final int limit27 = (int) (_aLast-1);
for (_j = _i ;(step27 > 0 && _j <= limit27) || (step27 < 0 && _j >= limit27) ;_j = ((int)(0 + _j + step27))) {
if (_sarray[_j].length()>0) { 
_sarray[_j] = erppublic._getobjdati(ba,_sarray[_j],_m_gridfieldformatary[_m_gridfieldsavecol[_i]],_coldec);};
 }
};
 }else {
{
final int step31 = _l;
final int limit31 = (int) (_aLast-1);
for (_j = _i ;(step31 > 0 && _j <= limit31) || (step31 < 0 && _j >= limit31) ;_j = ((int)(0 + _j + step31))) {
// Values longer than the length setting are cut at the first colon when it sits after position 0,
// otherwise to that many characters; with length 5, "12:30:00" becomes "12" and "abcdefg" becomes
// "abcde".
if (_sarray[_j].length()>_coldec) { 
_deccols = _sarray[_j].indexOf(":");
if (_deccols>0) { 
_sarray[_j] = _sarray[_j].substring((int) (0),_deccols);
 }else {
_sarray[_j] = _sarray[_j].substring((int) (0),_coldec);
 };
 };
 }
};
 };
 };
 }
};
_strbuilder.Initialize();
_strbuilder.Append(BA.NumberToString(_m_gridfieldsavecols));
if (_recid.length()>0) { 
_recid = "\t"+_recid;};
if (_aLast>0) { 
_aLast = (int) (_aLast-1);
{
final int step37 = _l;
final int limit37 = _aLast;
for (_i = (int) (0) ;(step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37) ;_i = ((int)(0 + _i + step37))) {
_strbuilder.Append(_recid);
{
final int step38 = 1;
final int limit38 = _azerol;
for (_j = (int) (0) ;(step38 > 0 && _j <= limit38) || (step38 < 0 && _j >= limit38) ;_j = ((int)(0 + _j + step38))) {
_strbuilder.Append("\t").Append(_sarray[(int) (_i+_j)]);
 }
};
 }
};
 }else {
_strbuilder.Append(_recid);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return _strbuilder.ToString();
return "";
}
/**
 * Returns every cell, fixed rows and columns included, row by row in one tab-separated list with
 * no row break; split it using _m_cols.
 */
public String  _getsavestr2(boolean _dontsaveformat) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strbuilder = null;
String[] _markstr = null;
int _fr = 0;
int _fc = 0;
int _col = 0;
int _j = 0;
int _aLast = 0;
int _i = 0;
int _coldec = 0;
String _format = "";
_strbuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// formats are written into the grid data itself
_markstr = _mdata;
try { _fr = 0;
_fc = 0;
_col = 0;
_j = 0;
_aLast = 0;
_i = 0;
_aLast = (int) (_m_rows*_m_cols-1);
_fr = _m_fixedrows;
_fc = (int) (_m_cols-1);
// Only type "E" columns with a format are converted, from the first data row down.
if (_dontsaveformat==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step47 = 1;
final int limit47 = _fc;
for (_col = _m_fixedcols ;(step47 > 0 && _col <= limit47) || (step47 < 0 && _col >= limit47) ;_col = ((int)(0 + _col + step47))) {
if (_m_gridfieldtypeary[_col].equals("E")) { 
_format = _m_gridfieldformatary[_col];
if (_format.length()>0) { 
_coldec = (int) (Double.parseDouble(_m_gridfieldlenary[_col]));
{
// Stepping by _m_cols walks down one column.
final int step52 = _m_cols;
final int limit52 = _aLast;
for (_j = (int) (_fr*_m_cols+_col) ;(step52 > 0 && _j <= limit52) || (step52 < 0 && _j >= limit52) ;_j = ((int)(0 + _j + step52))) {
if (_markstr[_j].length()>0) { 
// The text is replaced in _mdata, so a later call passes already formatted values back to
// _getobjdati.
_markstr[_j] = erppublic._getobjdati(ba,_markstr[_j],_format,_coldec);};
 }
};
 };
 };
 }
};
 };
_strbuilder.Initialize();
_strbuilder.Append(_markstr[(int) (0)]);
{
final int step64 = 1;
final int limit64 = _aLast;
for (_i = (int) (1) ;(step64 > 0 && _i <= limit64) || (step64 < 0 && _i >= limit64) ;_i = ((int)(0 + _i + step64))) {
_strbuilder.Append("\t").Append(_markstr[_i]);
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
if (true) return _strbuilder.ToString();
return "";
}
public boolean  _getshowno() throws Exception{
if (true) return _m_showno;
return false;
}
public boolean  _gettag3() throws Exception{
if (true) return _tag3;
return false;
}
}
