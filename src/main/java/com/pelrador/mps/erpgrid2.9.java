/*
 * Keeps a grid's cell text in one flat row-major string array and draws only a band of rows around
 * what the scroll view shows. The scroll handler works out that band from the row height, zoom and
 * scroll offset, shows or hides rows at its edges, moves the two fixed panels, re-merges columns
 * when the visible columns change, and raises ScrollChanged and ReachEnd on the callback object
 * under the event name prefix. The touch handler decides whether the parent may take touches away
 * from the grid. The column and row switchers swap cells in the array; the column switcher also
 * swaps each per-column attribute. The cell accessors read raw text, read text normalised by
 * column type, or write text and refresh a drawn label.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public String _meventname = "";
public Object _mcallback = null;
public ScrollView2DWrapper _sv =null;
public Reflection _preflector =null;
public PanelWrapper _mfixedrows =null;
public PanelWrapper _mfixedcols =null;
public int _crowheight = 0;
public int _clinesize = 0;
public float _m_zoom = 0f;
public int _mheight = 0;
public int _m_rows = 0;
public int _m_cols = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public boolean _m_redraw = false;
public boolean _m_ischange = false;
public short _m_mergecells = 0;
/**
 * Cell text for the whole grid in row-major order: cell (row, col) lives at index _m_cols*row+col,
 * so with 4 columns cell (2,1) is index 9, and every reader and writer here uses that formula.
 */
public String[] _mdata = null;
/**
 * First and last drawn row; _sv_scrollchanged shows or hides rows against this range only while
 * _minvisiblerow is above -1, but always records the new range.
 */
public int _minvisiblerow = 0;
public int _maxvisiblerow = 0;
public int _minvisiblecol = 0;
public int _maxvisiblecol = 0;
/**
 * Drawn rows keyed by row number, each value a LabelWrapper array indexed by column; _textmatrix
 * refreshes a label only for rows found here.
 */
public Map _visiblerows = null;
public String _m_gridfieldname = "";
/**
 * Tab-separated with one entry per column, like _m_gridfieldwidth; _switchcol splits, swaps and
 * rejoins both and rebuilds _m_gridfieldname from _m_gridfieldnameary.
 */
public String _m_gridfeildcaption = "";
public String _m_gridfieldwidth = "";
/**
 * Per-column attribute arrays, all indexed by column number and swapped together by _switchcol so
 * a column keeps its type, length, format and other settings when it moves.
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
public int _msvpanelheight = 0;
public boolean _firescrollchanged = false;
public boolean _firereachend = false;
/**
 * Total record count versus the row count stored when ReachEnd last fired; ReachEnd is raised only
 * while the total exceeds the loaded rows and _m_gridloadrecn differs from _m_rows.
 */
public int _m_gridrecncount = 0;
public int _m_gridloadrecn = 0;

public String  _sv_scrollchanged(int _scrollx,int _scrolly) throws Exception{
int _firstrow = 0;
int _lastrow = 0;
double _rowsize = 0;
int _i = 0;
try{
		if (!_m_redraw) return "";
// Height of one row plus its divider line, scaled by zoom: row height 40, zoom 1 and line size 1
// give 41.
_rowsize = _crowheight*_m_zoom+_clinesize;
//keep 30 rows drawn beyond each edge of the view
_firstrow = (int) (Common.Max(_m_fixedrows,_scrolly/_rowsize-30));
// With row size 41, scroll 4100 and view height 820 the band is rows 70 to 150, clamped below by
// the fixed rows and above by the last row; Max and Min return doubles that the cast truncates.
_lastrow = (int) (Common.Min(_m_rows-1,(_scrolly+ _sv.getHeight())/_rowsize+30));
// Only rows entering or leaving the band are touched; the Min and Max bounds keep each loop inside
// the old range when the view jumps past it, so rows never drawn are not hidden and drawn rows are
// not shown twice.
if(_minvisiblerow>-1){
if(_minvisiblerow<_firstrow){ 
		//hide the rows scrolled off the top
		_i = (int) (Common.Min(_firstrow-1,_maxvisiblerow));
		for(int _ii = _minvisiblerow;_ii<=_i;_ii++) {
			_hiderow(_ii); 
		}
		}else if(_minvisiblerow>_firstrow){ 
		//show the rows scrolled in at the top
		_i = (int) (Common.Min(_minvisiblerow-1,_lastrow));
			for(int _ii = _firstrow;_ii<=_i;_ii++) {
				_showrow(_ii); 
			}
		}
			if(_maxvisiblerow>_lastrow){ 
		//hide the rows scrolled off the bottom
		_i = (int) (Common.Max(_lastrow+1,_minvisiblerow));
		for(int _ii = _maxvisiblerow;_ii>=_i;_ii--) {
			_hiderow(_ii); 
		}
	}else if(_maxvisiblerow<_lastrow){ 
		//show the rows scrolled in at the bottom
		_i = (int) (Common.Max(_maxvisiblerow+1,_firstrow));
		for(int _ii = _lastrow;_ii>=_i;_ii--) {
			_showrow(_ii); 
		}
       } 
}
_minvisiblerow = _firstrow;
_maxvisiblerow = _lastrow;
// Moves the two fixed panels against the scroll: the _mfixedcols panel by the horizontal offset
// and the _mfixedrows panel by the vertical one.
_mfixedcols.setLeft(-(_scrollx));
_mfixedrows.setTop(-(_scrolly));
// Merging is redone only in merge modes above 0 other than 3, and only when the visible column
// range moved; both branches store the new range.
if (_m_mergecells>0 && _m_mergecells!=3) {
int _leftcol = _getleftcol();
int _rightcol = _getrightcol();
if(_minvisiblecol==_leftcol&&_maxvisiblecol==_rightcol){ 
		//visible columns unchanged
		_minvisiblecol = _leftcol;
		_maxvisiblecol = _rightcol;
	}else{
		//visible columns changed: merge the cells again
		_minvisiblecol = _leftcol;
		_maxvisiblecol = _rightcol;
		_tomergecolcells();
	}
}
 
		if (_firescrollchanged)
			Common.CallSubNew3(ba,_mcallback, _meventname + "_ScrollChanged",(Object)(_scrollx),(Object)(_scrolly));
		 
		// Fires when more records exist than rows loaded and the scroll position plus twice
		// _mheight plus a line reaches the panel height; storing _m_rows in _m_gridloadrecn blocks
		// repeats until the row count changes, so 100 rows of 500 records raise ReachEnd once with
		// (100, 500).
		if (_firereachend && _m_gridrecncount > _m_rows -1 && _m_gridloadrecn != _m_rows )
			if (_sv.getVerticalScrollPosition() + _mheight + _mheight + _clinesize >= _msvpanelheight) {
				//raise the event only once for this row count
				_m_gridloadrecn = _m_rows;
				// Queued with CallSubDelayed3, unlike ScrollChanged which is called directly, so
				// the callback runs after this handler returns.
				Common.CallSubDelayed3(ba,_mcallback, _meventname + "_ReachEnd",(Object)(_m_rows), (Object)(_m_gridrecncount));
			}
} 
       catch (Exception e7) {
			// Errors are logged and swallowed; fields keep whatever was assigned before the
			// failure.
			ba.setLastException(e7); erppublic._logerror2(ba,Common.LastException(ba));
			return "";
		}
return "";
}
/**
 * Returns false on every path, so the event is never consumed; it only toggles the parent's
 * interception through the reflector.
 */
public boolean  _sv_touch(Object _sender,int _action,float _x,float _y,Object _motion) throws Exception{
try{ 
switch (_action) {
// Action 0 is the press: with view height 800, row height 40 and zoom 1 twenty rows fit, so 25
// rows block interception and 15 do not.
case 0:{
//keep the parent from taking the touch while the rows do not fit in the view
if (_m_rows > (double) _sv.getHeight() / ((double) _crowheight * _m_zoom) ) _preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(true),"java.lang.boolean");
 break; }
// Action 1 is the release, which hands interception back to the parent whatever the row count.
case 1:{
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(false),"java.lang.boolean");
 break; }
default: { break; }
}
} 
       catch (Exception e9) {
			ba.setLastException(e9); erppublic._logerror2(ba,Common.LastException(ba));}
      return false;
}
/**
 * An exception is logged, and swaps already made before it stay made.
 */
public String  _switchcol(int _source_col,int _target_col,int _last_col) throws Exception{
int _i = 0;
String _temp = "";
int _n = 0;
int _end = 0;
String[] _cap_array = null;
StringBuilderWrapper _sb = null;
String[] _width_array = null;
_sb = new StringBuilderWrapper();
// Column distance: adding it to a cell index lands on the same row in the target column.
_n = _target_col - _source_col;
try {
_i = _m_cols;
 //i=1, from 1 to 5;i=-1 ,from 5 to 1;
_end = _last_col;
			int step = _i;
			int limit = _end;
			// Walks the source column one whole row (_m_cols) at a time up to _last_col as a flat
			// index: with 4 columns, source 1, target 3 and _last_col 11, cells 1, 5 and 9 swap
			// with 3, 7 and 11; with _m_cols of 0 the loop does not run.
			for (int j = _source_col ; (step > 0 && j <= limit) || (step < 0 && j >= limit) ; j = j + step) {
				_temp = _mdata[(int) (j)];
				_mdata[(int) (j)] = _mdata[(int) (j+_n)];
				_mdata[(int) (j+_n)] = _temp;
			}
_temp = _m_gridfieldnameary[_source_col];
_m_gridfieldnameary[_source_col] = _m_gridfieldnameary[_target_col];
_m_gridfieldnameary[_target_col] = _temp;
_temp = _m_gridfieldtypeary[_source_col];
_m_gridfieldtypeary[_source_col] = _m_gridfieldtypeary[_target_col];
_m_gridfieldtypeary[_target_col] = _temp;
_temp = _m_gridfieldlenary[_source_col];
_m_gridfieldlenary[_source_col] = _m_gridfieldlenary[_target_col];
_m_gridfieldlenary[_target_col] = _temp;
_temp = _m_gridfieldformatary[_source_col];
_m_gridfieldformatary[_source_col] = _m_gridfieldformatary[_target_col];
_m_gridfieldformatary[_target_col] = _temp;
_temp = _m_gridfieldcheckary[_source_col];
_m_gridfieldcheckary[_source_col] = _m_gridfieldcheckary[_target_col];
_m_gridfieldcheckary[_target_col] = _temp;
_temp = _m_gridfieldattribary[_source_col];
_m_gridfieldattribary[_source_col] = _m_gridfieldattribary[_target_col];
_m_gridfieldattribary[_target_col] = _temp;
_temp = _m_gridfielddefaultary[_source_col];
_m_gridfielddefaultary[_source_col] = _m_gridfielddefaultary[_target_col];
_m_gridfielddefaultary[_target_col] = _temp;
// The checkbox flag passes through its string form because _temp is a String, and ObjectToBoolean
// turns it back.
_temp = BA.ObjectToString(_m_gridfieldcheckbox[_source_col]);
_m_gridfieldcheckbox[_source_col] = _m_gridfieldcheckbox[_target_col];
_m_gridfieldcheckbox[_target_col] = BA.ObjectToBoolean(_temp);
_temp = _m_gridfieldopenary[_source_col];
_m_gridfieldopenary[_source_col] = _m_gridfieldopenary[_target_col];
_m_gridfieldopenary[_target_col] = _temp;
_temp = _m_gridfieldbig5gb[_source_col];
_m_gridfieldbig5gb[_source_col] = _m_gridfieldbig5gb[_target_col];
_m_gridfieldbig5gb[_target_col] = _temp;
_temp = _m_gridfieldlink[_source_col];
_m_gridfieldlink[_source_col] = _m_gridfieldlink[_target_col];
_m_gridfieldlink[_target_col] = _temp;
_temp = _m_gridfieldlikecolorary[_source_col];
_m_gridfieldlikecolorary[_source_col] = _m_gridfieldlikecolorary[_target_col];
_m_gridfieldlikecolorary[_target_col] = _temp;
_temp = _m_gridfieldstyleary[_source_col];
_m_gridfieldstyleary[_source_col] = _m_gridfieldstyleary[_target_col];
_m_gridfieldstyleary[_target_col] = _temp;
// Captions and widths live as tab-joined strings, so each is split, swapped at the same indices
// and joined back with tabs; each needs an entry at both indices or the swap throws.
_cap_array = Common.Regex.Split("\t",_m_gridfeildcaption);
_temp = _cap_array[_source_col];
_cap_array[_source_col] = _cap_array[_target_col];
_cap_array[_target_col] = _temp;
_end = _cap_array.length-1;
_sb.Initialize();
_sb.Append(_cap_array[(int) (0)]);
{
final int step7 = 1;
final int limit7 = _end;
_n = (int) (1) ;
for (;_n <= limit7 ;_n = _n + step7 ) {
_sb.Append("\t").Append(_cap_array[_n]);
 }
};
_m_gridfeildcaption = _sb.ToString();
// Rebuilt from the already swapped name array, so the string follows the array's new order.
_end = _m_gridfieldnameary.length-1;
_sb.Initialize();
_sb.Append(_m_gridfieldnameary[(int) (0)]);
{
final int step13 = 1;
final int limit13 = _end;
_n = (int) (1) ;
for (;_n <= limit13 ;_n = _n + step13 ) {
_sb.Append("\t").Append(_m_gridfieldnameary[_n]);
 }
};
_m_gridfieldname = _sb.ToString();
_width_array = Common.Regex.Split("\t",_m_gridfieldwidth);
_temp = _width_array[_source_col];
_width_array[_source_col] = _width_array[_target_col];
_width_array[_target_col] = _temp;
_end = _width_array.length-1;
_sb.Initialize();
_sb.Append(_width_array[(int) (0)]);
{
final int step19 = 1;
final int limit19 = _end;
_n = (int) (1) ;
for (;_n <= limit19 ;_n = _n + step19 ) {
_sb.Append("\t").Append(_width_array[_n]);
 }
};
_m_gridfieldwidth = _sb.ToString();
} 
       catch (Exception e26) {
			ba.setLastException(e26); erppublic._logerror2(ba,Common.LastException(ba));
		}
return "";
}
/**
 * Swaps every cell of two rows in _mdata only, leaving drawn labels as they are; with 4 columns,
 * rows 2 and 5 swap indices 8 to 11 with 20 to 23.
 */
public String  _switchrow(int _row1,int _row2) throws Exception{
int _i = 0;
String _temp = "";
int _n = 0;
int _source_index = 0;
int _target_index = 0;
int _last_index = 0;
try {
_source_index = _row1*_m_cols;
_target_index = _row2*_m_cols;
//shift of n
_n = _target_index-_source_index;
//loop for each column
{
final int step6 = 1;
final int limit6 = _m_cols-1;
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_last_index = _source_index+_i;
_temp = _mdata[_last_index];
_mdata[_last_index] = _mdata[(int) (_last_index+_n)];
_mdata[(int) (_last_index+_n)] = _temp;
 }
};
} 
       catch (Exception e15) {
			ba.setLastException(e15); erppublic._logerror2(ba,Common.LastException(ba));
		}
return "";
}
/**
 * An index outside _mdata is logged and yields an empty string.
 */
public String  _text(int _row,int _col) throws Exception{
try {
return _mdata[(int) (_m_cols*_row+_col)];
} 
       catch (Exception e6) {
			ba.setLastException(e6); erppublic._logerror2(ba,Common.LastException(ba));}
		return "";
}
/**
 * Returns the cell normalised for its column, applying the column format first and then clamping,
 * rounding, cutting or date reshaping by the type code; the stored cell is not changed, and on an
 * exception the value is returned as far as it got.
 */
public String  _textbycheck(int _row,int _col) throws Exception{
String _i = "";
double _d = 0;
int _decims = 0;
String _buff = "";
String _digits = "";
int _pos = 0;
int _buff2 = 0;
try {
_i = _mdata[(int) (_m_cols*_row+_col)];
		//check Format
if (_m_gridfieldformatary[_col].length()>0) {
_i = _shiftgridfieldsformat(_m_gridfieldformatary[_col],_col,_i,1);
 }
		//check each data type
switch (BA.switchObjectToInt(_m_gridfieldtypeary[_col],"B","G","J","L","N","S","U","T","H","C","F","R","V","D","E")) {
case 0: {
 //TINYINT
			//0<=TINYINT<=255
if (Double.parseDouble(erppublic._val(ba,_i))<0) {
_i = "0";
 }else if(Double.parseDouble(erppublic._val(ba,_i))>255) {
_i = "255";
 }else {
_i = erppublic._val(ba,_i);
 };
 break; }
case 1: {
 //BIGNT
			//-9223372036854775808<=BIGINT<=9223372036854775807
if (Double.parseDouble(erppublic._val(ba,_i))<Double.parseDouble(erppublic._val(ba,"-9223372036854775807"))) {
_i = "-9223372036854775807";
 }else if(Double.parseDouble(erppublic._val(ba,_i))>Double.parseDouble(erppublic._val(ba,"9223372036854775807"))) {
_i = "9223372036854775807";
 }else {
_i = erppublic._val(ba,_i);
 };
 break; }
case 2: {
 //INT BIGINT
			//-922,337,203,685,477.5808 
			//922,337,203,685,477.5807
if (Double.parseDouble(erppublic._val(ba,_i))<Double.parseDouble(erppublic._val(ba,"-922337203685477"))) {
_buff = "-922337203685477";
 }else if(Double.parseDouble(erppublic._val(ba,_i))>Double.parseDouble(erppublic._val(ba,"922337203685477"))) {
_buff = "922337203685477";
 }else {
// _buff takes the raw text here, not its _val form, so text Double.parseDouble rejects lands in
// the catch below and becomes 0.
_buff = _i;
 };
 //cut its decimals
try {
				_d = Double.parseDouble(_buff);
// No minimum integer digits, at most four decimals and no grouping, parsed back, so 12.5 stays
// 12.5 and longer fractions are cut to four places.
_i = BA.NumberToString(Double.parseDouble(Common.NumberFormat2(_d,(int) (0),(int) (4),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
			_i = "0";
		};
 break; }
case 3: {
 //TINTI
if (erppublic._val(ba,_i).equals(BA.NumberToString(0))) {
_i = "0";}
else {
_i = "1";};
 break; }
case 4: {
 //INTEGER :: INT
			//0<=INT<=2147483647 :: 2147483647
if (Double.parseDouble(erppublic._val(ba,_i))<0) {
_i = "0";
 }else if(Double.parseDouble(erppublic._val(ba,_i))>2147483647.0) {
_i = "2147483647";
 }else {
_i = erppublic._val(ba,_i);
 };
 break; }
case 5: 
case 6: {
 //NUM :: DEC
			//length given as L[.D]: L total length, D decimal digits
_buff = _m_gridfieldlenary[_col].trim();
_pos = _buff.indexOf(".");
if (_pos>0) {
_decims = (int)(Double.parseDouble(erppublic._val(ba,_buff.substring(_pos+1))));
_d = Double.parseDouble(erppublic._val(ba,_buff.substring((int) (0),_pos)));
_digits = BA.NumberToString(_d-_decims);
 }else {
_digits = BA.NumberToString(Common.Floor(Double.parseDouble(erppublic._val(ba,_buff))));
_decims = 0;
 };
try {
// _digits is passed as the minimum integer digits and _decims as the maximum decimals; parsing the
// result back drops padding zeros, so 3.14159 in a 10.2 column becomes 3.14.
_i = BA.NumberToString(Double.parseDouble(Common.NumberFormat2(Double.parseDouble(erppublic._val(ba,_i)),(int)(Double.parseDouble(_digits)),_decims,(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e64) {
			ba.setLastException(e64);
			_i = "0";
		};
			break; }
case 7: {
 //SMALLINT
			//0<=SMALLINT<=32767
if (Double.parseDouble(erppublic._val(ba,_i))<0) {
_i = "0";
 }else if(Double.parseDouble(erppublic._val(ba,_i))>32767) {
_i = "32767";
 }else {
_i = erppublic._val(ba,_i);
 };
 break; }
case 8: 
case 9: 
case 10: 
case 11: 
case 12: {
 //VCHAR :: BCHAR :: NOTE1 :: MEMO1,2,3 :: BIGT
			//string input, cut to its length
_buff2 = (int)(Double.parseDouble(erppublic._val(ba,_m_gridfieldlenary[_col])));
if (_i.length()>_buff2) {
_i = _i.substring((int) (0),_buff2);};
 break; }
case 13: {
 //CDATE :: DATETIME :: MDATE
if (erppublic._isdate(ba,_i)==anywheresoftware.b4a.keywords.Common.False) {
return "";
 }else {
return _i;
 }
 }
case 14: {
 //DATE :: DTIME :: DATM
if (erppublic._isdate(ba,_i)==anywheresoftware.b4a.keywords.Common.False) {
_buff = _m_gridfieldformatary[_col];
if (_buff.length()>0) {
_i = erppublic._formatdate(ba,_i,_buff,"","");};
 };
if (erppublic._isdate(ba,_i)) {
switch (BA.switchObjectToInt(_m_gridfieldlenary[_col],BA.NumberToString(8),BA.NumberToString(6),BA.NumberToString(12),BA.NumberToString(14))) {
case 0: {
_i = erppublic._formatdate(ba,_i,"yyyyMMdd","","");
 break; }
case 1: {
_i = erppublic._formatdate(ba,_i,"HHmmss","","");
 break; }
case 2: {
_i = erppublic._formatdate(ba,_i,"yyMMddHHmmss","","");
 break; }
case 3: {
_i = erppublic._formatdate(ba,_i,"yyyyMMddHHmmss","","");
 break; }
}
;
 };
 //strip the separators and cut to the field length
_i = _i.replace("-","");
_i = _i.replace(":","");
_i = _i.replace(".","");
_i = _i.replace(" ","");
// The stripping also runs on text that is still no date, before the same cut to length.
_buff2 = (int)(Double.parseDouble(erppublic._val(ba,_m_gridfieldlenary[_col])));
if (_i.length()>_buff2) {
_i = _i.substring((int) (0),_buff2);};
 break; }
default: {
 break; }
}
;
} 
       catch (Exception e132) {
			ba.setLastException(e132); erppublic._logerror2(ba,Common.LastException(ba));}
return _i;
}
/**
 * Writes one cell, refreshes its label when redraw is on and the row is drawn, and marks the grid
 * changed; with 4 columns, row 3 column 2 writes index 14.
 */
public String  _textmatrix(int _row,int _col,String _t) throws Exception{
try {
_mdata[(int) (_m_cols*_row+_col)] = _t;
if (_m_redraw) {
if (_visiblerows.ContainsKey((Object)(_row))) {
LabelWrapper[] _lbs = null;
_lbs = (LabelWrapper[])(_visiblerows.Get((Object)(_row)));
if (_m_gridfieldcheckbox[_col]==Common.True) {
// Checkbox columns show a glyph for "Y", for "N" and for any other value, except in fixed rows and
// fixed columns, where the text itself is shown.
if (_row<_m_fixedrows || _col<_m_fixedcols) {
_lbs[_col].setText(BA.ObjectToCharSequence(_t));
 }else if(_t.equals("Y")) {
_lbs[_col].setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf046))));
 }else if(_t.equals("N")) {
_lbs[_col].setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf096))));
 }else {
_lbs[_col].setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf0c8))));
 };
 }else {
_lbs[_col].setText(BA.ObjectToCharSequence(_t));
			};
 };
 };
// Set after each write, even of unchanged text, and not cleared here; a failure earlier, such as
// an index outside _mdata, skips it.
if (_m_ischange==anywheresoftware.b4a.keywords.Common.False) {
_m_ischange = Common.True;};
 } 
       catch (Exception e20) {
			ba.setLastException(e20); erppublic._logerror2(ba,Common.LastException(ba));}
		return "";
}
}
