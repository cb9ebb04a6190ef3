package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

/**
 * Grid model. Cells are kept row-major in the flat _mdata array, and the per-column attribute
 * arrays are indexed by column.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public int _m_cols = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public boolean _m_redraw = false;
public boolean _m_ischange = false;
/**
 * A cell's index is row*_m_cols+col; with 5 columns, row 2 column 3 is 13.
 */
public String[] _mdata = null;
/**
 * Maps a row index to the label array shown for that row, indexed by column.
 */
public Map _visiblerows = null;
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

public String  _switchcol(int _srccol,int _dstcol,int _rows) throws Exception{
String[] _tmpary = null;
StringBuilderWrapper _sb = null;
int _diff = 0;
String _tmps = "";
int _r = 0;
_tmpary = new String[0];
Arrays.fill(_tmpary,"");
_sb = new StringBuilderWrapper();
// _rows bounds the flat cell index in the loop below; it is not a row count. With _m_cols of 0, no
// cells move.
_diff = _dstcol-_srccol;
try {
// step through the data one row at a time (step = column count) and swap the two cells
for (_r = _srccol;(_m_cols>0 && _r<=_rows) || (_m_cols<0 && _r>=_rows) ;_r = _r + _m_cols ) {
_tmps = _mdata[_r];
_mdata[_r] = _mdata[_r+_diff];
_mdata[_r+_diff] = _tmps;
}
;
_tmps = _m_gridfieldnameary[_srccol];
_m_gridfieldnameary[_srccol] = _m_gridfieldnameary[_dstcol];
_m_gridfieldnameary[_dstcol] = _tmps;
_tmps = _m_gridfieldtypeary[_srccol];
_m_gridfieldtypeary[_srccol] = _m_gridfieldtypeary[_dstcol];
_m_gridfieldtypeary[_dstcol] = _tmps;
_tmps = _m_gridfieldlenary[_srccol];
_m_gridfieldlenary[_srccol] = _m_gridfieldlenary[_dstcol];
_m_gridfieldlenary[_dstcol] = _tmps;
_tmps = _m_gridfieldformatary[_srccol];
_m_gridfieldformatary[_srccol] = _m_gridfieldformatary[_dstcol];
_m_gridfieldformatary[_dstcol] = _tmps;
_tmps = _m_gridfieldcheckary[_srccol];
_m_gridfieldcheckary[_srccol] = _m_gridfieldcheckary[_dstcol];
_m_gridfieldcheckary[_dstcol] = _tmps;
_tmps = _m_gridfieldattribary[_srccol];
_m_gridfieldattribary[_srccol] = _m_gridfieldattribary[_dstcol];
_m_gridfieldattribary[_dstcol] = _tmps;
_tmps = _m_gridfielddefaultary[_srccol];
_m_gridfielddefaultary[_srccol] = _m_gridfielddefaultary[_dstcol];
_m_gridfielddefaultary[_dstcol] = _tmps;
_tmps = BA.ObjectToString(_m_gridfieldcheckbox[_srccol]);
_m_gridfieldcheckbox[_srccol] = _m_gridfieldcheckbox[_dstcol];
_m_gridfieldcheckbox[_dstcol] = BA.ObjectToBoolean(_tmps);
_tmps = _m_gridfieldopenary[_srccol];
_m_gridfieldopenary[_srccol] = _m_gridfieldopenary[_dstcol];
_m_gridfieldopenary[_dstcol] = _tmps;
_tmps = _m_gridfieldbig5gb[_srccol];
_m_gridfieldbig5gb[_srccol] = _m_gridfieldbig5gb[_dstcol];
_m_gridfieldbig5gb[_dstcol] = _tmps;
_tmps = _m_gridfieldlink[_srccol];
_m_gridfieldlink[_srccol] = _m_gridfieldlink[_dstcol];
_m_gridfieldlink[_dstcol] = _tmps;
_tmps = _m_gridfieldlikecolorary[_srccol];
_m_gridfieldlikecolorary[_srccol] = _m_gridfieldlikecolorary[_dstcol];
_m_gridfieldlikecolorary[_dstcol] = _tmps;
_tmps = _m_gridfieldstyleary[_srccol];
_m_gridfieldstyleary[_srccol] = _m_gridfieldstyleary[_dstcol];
_m_gridfieldstyleary[_dstcol] = _tmps;
// The caption and width strings are tab-separated and need an entry for both columns. Otherwise
// the exception is logged and the swaps already made stay in place.
_tmpary = Regex.Split("\t",_m_gridfeildcaption);
_tmps = _tmpary[_srccol];
_tmpary[_srccol] = _tmpary[_dstcol];
_tmpary[_dstcol] = _tmps;
_r = _tmpary.length-1;
_sb.Initialize();
_sb.Append(_tmpary[0]);
{
int step20 = 1;
int limit20 = _r;
for (_r = (int) (1) ; (step20 > 0 && _r <= limit20) || (step20 < 0 && _r >= limit20); _r = ((int)(0 + _r + step20)) ) {
_sb.Append("\t").Append(_tmpary[_r]);
}
}
;
_m_gridfeildcaption = BA.ObjectToString(_sb.ToString());
// The name string is rebuilt from the already swapped name array rather than split.
_r = _m_gridfieldnameary.length-1;
_sb.Initialize();
_sb.Append(_m_gridfieldnameary[0]);
{
int step26 = 1;
int limit26 = _r;
for (_r = (int) (1) ; (step26 > 0 && _r <= limit26) || (step26 < 0 && _r >= limit26); _r = ((int)(0 + _r + step26)) ) {
_sb.Append("\t").Append(_m_gridfieldnameary[_r]);
}
}
;
_m_gridfieldname = BA.ObjectToString(_sb.ToString());
_tmpary = Regex.Split("\t",_m_gridfieldwidth);
_tmps = _tmpary[_srccol];
_tmpary[_srccol] = _tmpary[_dstcol];
_tmpary[_dstcol] = _tmps;
_r = _tmpary.length-1;
_sb.Initialize();
_sb.Append(_tmpary[0]);
{
int step32 = 1;
int limit32 = _r;
for (_r = (int) (1) ; (step32 > 0 && _r <= limit32) || (step32 < 0 && _r >= limit32); _r = ((int)(0 + _r + step32)) ) {
_sb.Append("\t").Append(_tmpary[_r]);
}
}
;
_m_gridfieldwidth = BA.ObjectToString(_sb.ToString());
} 
       catch (Exception e36) {
			ba.setLastException(e36); erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _switchrow(int _srcrow,int _dstrow) throws Exception{
int _c1 = 0;
int _c2 = 0;
int _c = 0;
int _diff = 0;
String _tmps = "";
try {
// This moves all _m_cols cells of both rows and leaves the column attribute arrays untouched. With
// 5 columns, swapping rows 1 and 3 exchanges cells 5 to 9 with 15 to 19.
_c1 = _m_cols*_srcrow;
_diff = (int) (_dstrow-_srcrow)*_m_cols;
_c = _c1+_m_cols-1;
for (;_c1<=_c;_c1++) {
_c2 = _c1+_diff;
_tmps = _mdata[_c1];
_mdata[_c1] = _mdata[_c2];
_mdata[_c2] = _tmps;
}
;
} 
       catch (Exception e10) {
			ba.setLastException(e10); erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _text(int _rowindex,int _colindex) throws Exception{
try {
String _tmp = "";
// An index out of range is logged and gives "".
_tmp = _mdata[(int) (_rowindex*_m_cols+_colindex)];
return _tmp;
} 
       catch (Exception e4) {
			ba.setLastException(e4); erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _textbycheck(int _rowindex,int _colindex) throws Exception{
String _ret = "";
String _tmp_str = "";
try {
_ret = _mdata[(int) (_m_cols*_rowindex+_colindex)];
if (_m_gridfieldformatary[_colindex].length()>0)
 { 
// The column format is applied before the type rules, so clamping and truncation act on the
// shifted value. An unknown type code returns it unchanged.
_ret = _shiftgridfieldsformat(_m_gridfieldformatary[_colindex],_colindex,_ret,(int) (1));
}
;
switch (BA.switchObjectToInt(_m_gridfieldtypeary[_colindex],"B","G","J","L","N","S","U","T","H","C","F","R","V","D","E")) {
case 0: {
if (Double.parseDouble(erppublic._val(ba,_ret))<0)
 { 
_ret = "0";
}
else if (Double.parseDouble(erppublic._val(ba,_ret))>255)
 { 
_ret = "255";
}
else {
_ret = erppublic._val(ba,_ret);
}
;
break; }
case 1: {
// The bounds are compared as doubles, so values near the long limits are compared after rounding.
if (Double.parseDouble(erppublic._val(ba,_ret))<Double.parseDouble(erppublic._val(ba,"-9223372036854775807")))
 { 
_ret = "-9223372036854775807";
}
else if (Double.parseDouble(erppublic._val(ba,_ret))>Double.parseDouble(erppublic._val(ba,"9223372036854775807")))
 { 
_ret = "9223372036854775807";
}
else {
_ret = erppublic._val(ba,_ret);
}
;
break; }
case 2: {
_tmp_str = _ret;
if (Double.parseDouble(erppublic._val(ba,_ret))<Double.parseDouble(erppublic._val(ba,"-922337203685477")))
 { 
_tmp_str = "-922337203685477";
}
else if (Double.parseDouble(erppublic._val(ba,_ret))>Double.parseDouble(erppublic._val(ba,"922337203685477")))
 { 
_tmp_str = "922337203685477";
}
;
try {
// This allows up to four decimals with no grouping. A formatting or parse failure returns "0", not
// the input.
return BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_tmp_str),(int) (0),(int) (4),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
}
catch (Exception e14) {
	ba.setLastException(e14);
return "0";
}
}
case 3: {
if (erppublic._val(ba,_ret).equals(BA.NumberToString(0)))
 { 
_ret = "0";
}
else {
_ret = "1";
}
;
break; }
case 4: {
if (Double.parseDouble(erppublic._val(ba,_ret))<0)
 { 
_ret = "0";
}
else if (Double.parseDouble(erppublic._val(ba,_ret))>2147483647)
 { 
_ret = "2147483647";
}
else {
_ret = erppublic._val(ba,_ret);
}
;
break; }
case 5: 
case 6: {
// length is given as "total.decimals"; _tmp_str ends up holding the integer digit count
String _lenstr = _m_gridfieldlenary[_colindex].trim();
_tmp_str = BA.NumberToString(_lenstr.indexOf("."));
double _hi = 0;
int _rtnb = 0;
if (Double.parseDouble(_tmp_str)>0)
 { 
// A length of "10.2" gives _rtnb 2 and 8 integer digits, so 3.14159 becomes "3.14". Parsing the
// formatted text back drops the zero padding. A length with no dot, or with a leading dot, gives
// no decimals.
_rtnb = (int) (Double.parseDouble(erppublic._val(ba,_lenstr.substring((int) (Double.parseDouble(_tmp_str)+1)))));
_hi = Double.parseDouble(erppublic._val(ba,_lenstr.substring((int) (0),(int) (Double.parseDouble(_tmp_str)))));
_tmp_str = BA.NumberToString(_hi-_rtnb);
}
else {
_tmp_str = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(Double.parseDouble(erppublic._val(ba,_lenstr))));
_rtnb = (int) (0);
};
try {
return BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(erppublic._val(ba,_ret)),(int) (Double.parseDouble(_tmp_str)),_rtnb,(int) (0),anywheresoftware.b4a.keywords.Common.False)));
}
catch (Exception e31) {
	ba.setLastException(e31);
return "0";
}
}
case 7: {
if (Double.parseDouble(erppublic._val(ba,_ret))<0)
 { 
_ret = "0";
}
else if (Double.parseDouble(erppublic._val(ba,_ret))>32767)
 { 
_ret = "32767";
}
else {
_ret = erppublic._val(ba,_ret);
}
;
break; }
case 8: 
case 9: 
case 10: 
case 11: 
case 12: {
int _rtnb1 = 0;
_rtnb1 = (int) (Double.parseDouble(erppublic._val(ba,_m_gridfieldlenary[_colindex])));
if (_ret.length()>_rtnb1)
 { 
_ret = _ret.substring((int) (0),(int) (_rtnb1));
};
break; }
case 13: {
if (erppublic._isdate(ba,_ret)==false)
 { 
_ret = "";
}
;
break; }
case 14: {
if (erppublic._isdate(ba,_ret)==false)
 { 
String _realformat = _m_gridfieldformatary[_colindex];
if (_realformat.length()>0)
 { 
_ret = erppublic._formatdate(ba,_ret,_realformat,"","");
}
;
};
if (erppublic._isdate(ba,_ret))
 { 
String _twt = "";
// Only lengths 8, 6, 12 and 14 are reformatted. For any length, separators are stripped and the
// result is cut to that length.
switch (BA.switchObjectToInt(_m_gridfieldlenary[_colindex],BA.NumberToString(8),BA.NumberToString(6),BA.NumberToString(12),BA.NumberToString(14))) {
case 0: {
_twt = "yyyyMMdd";
_ret = erppublic._formatdate(ba,_ret,_twt,"","");
break; }
case 1: {
_twt = "HHmmss";
_ret = erppublic._formatdate(ba,_ret,_twt,"","");
break; }
case 2: {
_twt = "yyMMddHHmmss";
_ret = erppublic._formatdate(ba,_ret,_twt,"","");
break; }
case 3: {
_twt = "yyyyMMddHHmmss";
_ret = erppublic._formatdate(ba,_ret,_twt,"","");
break; }
}
;
}
;
_ret = _ret.replace("-","");
_ret = _ret.replace(":","");
_ret = _ret.replace(".","");
_ret = _ret.replace(" ","");
int _rtnb2 = 0;
_rtnb2 = (int) (Double.parseDouble(erppublic._val(ba,_m_gridfieldlenary[_colindex])));
if (_ret.length()>_rtnb2)
 { 
_ret = _ret.substring((int) (0),(int) (_rtnb2));
};
break; }
default: {
return _ret;
}
}
;
} 
       catch (Exception e46) {
			ba.setLastException(e46); erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
// On an exception, the value reached so far is returned rather than "".
return _ret;
}
public String  _textmatrix(int _rowindex,int _colindex,String _text) throws Exception{
try {
int _ary_index = 0;
_ary_index = (int) (_m_cols*_rowindex+_colindex);
_mdata[_ary_index] = _text;
if (_m_redraw==anywheresoftware.b4a.keywords.Common.True)
 { 
if (_visiblerows.ContainsKey((Object)(_rowindex)))
 { 
LabelWrapper[] _grdlines = null;
_grdlines = (LabelWrapper[])(_visiblerows.Get((Object)(_rowindex)));
if (_m_gridfieldcheckbox[_colindex]==anywheresoftware.b4a.keywords.Common.True)
 { 
// Cells in both a fixed row and a fixed column show the raw text. Other checkbox cells show one
// glyph for "Y", one for "N" and a third for anything else.
if (_rowindex<_m_fixedrows && _colindex<_m_fixedcols)
 { 
_grdlines[_colindex].setText(BA.ObjectToCharSequence(_text));
}
else if (_text.equals("Y"))
 { 
_grdlines[_colindex].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61510)));
}
else if (_text.equals("N"))
 { 
_grdlines[_colindex].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61590)));
}
else {
_grdlines[_colindex].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61640)));
}
}
else {
_grdlines[_colindex].setText(BA.ObjectToCharSequence(_text));
};
};
};
// This is set even when redraw is off or the row is not visible.
if (_m_ischange==anywheresoftware.b4a.keywords.Common.False)
 { 
_m_ischange = anywheresoftware.b4a.keywords.Common.True;
};
} 
       catch (Exception e11) {
			ba.setLastException(e11); erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _textmatrixbycheck(int _rowindex,int _colindex,String _text) throws Exception{
try {
int _ary_index = 0;
_ary_index = (int) (_m_cols*_rowindex+_colindex);
_mdata[_ary_index] = _text;
// The flag is set before any redraw so that the early return inside the pair lookup below cannot
// skip it, and so that a redraw exception still leaves the cell marked as changed.
if (_m_ischange==anywheresoftware.b4a.keywords.Common.False)
 { 
_m_ischange = anywheresoftware.b4a.keywords.Common.True;
};
if (_m_redraw==anywheresoftware.b4a.keywords.Common.True)
 { 
if (_visiblerows.ContainsKey((Object)(_rowindex)))
 { 
LabelWrapper[] _grdlines = null;
_grdlines = (LabelWrapper[])(_visiblerows.Get((Object)(_rowindex)));
if (_m_gridfieldcheckbox[_colindex]==anywheresoftware.b4a.keywords.Common.True)
 { 
if (_rowindex<_m_fixedrows && _colindex<_m_fixedcols)
 { 
_grdlines[_colindex].setText(BA.ObjectToCharSequence(_text));
}
else if (_text.equals("Y"))
 { 
_grdlines[_colindex].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61510)));
}
else if (_text.equals("N"))
 { 
_grdlines[_colindex].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61590)));
}
else {
_grdlines[_colindex].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61640)));
}
}
else if (_m_gridfieldformatary[_colindex].length()>0)
 { 
String _tmpstr = "";
String[] _tmpary = null;
// This matches the date types D and E. An empty type gives index 0 and is not treated as a date.
if ("_D_E_".indexOf(_m_gridfieldtypeary[_colindex])>0)
 { 
_grdlines[_colindex].setText(BA.ObjectToCharSequence(_text));
}
else {
int _delimpos = 0;
// the first character of the format is the delimiter of "caption<delim>value" pairs
_tmpstr = _m_gridfieldformatary[_colindex].substring((int) (0),(int) (1));
if (_m_gridfieldformatary[_colindex].substring((int) (1),(int) (2)).equals(_tmpstr))
 {
// A doubled leading delimiter is collapsed to one. The appended delimiter and space keep the last
// value as its own element, because the split drops trailing empty strings. For example,
// ";A;1;B;2" splits into "", "A", "1", "B", "2", " ".
_tmpary = Regex.Split(_tmpstr,_m_gridfieldformatary[_colindex].substring((int) (1))+_tmpstr+" ");
}
else {
_tmpary = Regex.Split(_tmpstr,_m_gridfieldformatary[_colindex]+_tmpstr+" ");
}
// Values sit at even indexes from 2, each with its caption just before it. The first match is
// shown, and with no match the raw text is shown.
for (_delimpos = (int) (2); _delimpos <= _tmpary.length-2; _delimpos = _delimpos + 2) {
if ((_tmpary[_delimpos]).equals(_text)) { 
_grdlines[_colindex].setText(BA.ObjectToCharSequence(_tmpary[(int) (_delimpos-1)]));
return "";
 };
 }
;
_grdlines[_colindex].setText(BA.ObjectToCharSequence(_text));
};
}
else {
_grdlines[_colindex].setText(BA.ObjectToCharSequence(_text));
};
};
};
} 
       catch (Exception e56) {
			ba.setLastException(e56); erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
}
