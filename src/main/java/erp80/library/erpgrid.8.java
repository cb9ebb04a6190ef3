package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.util.Arrays;

/**
 * Grid whose cells live row-major in _mdata, _mbackcolor and _mforecolor. Cell (row, col) is at
 * row*_m_cols+col, so with 5 columns cell (2, 3) is index 13. The first _m_fixedrows rows and
 * _m_fixedcols columns are fixed.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public PanelWrapper _mbase = null;
public ScrollView2DWrapper _sv = null;
public boolean _mvisible = false;
public Reflection _preflector = null;
public PanelWrapper _mfixedrows = null;
public ByteConverter _byteconv = null;
public int _crowheight = 0;
public int _clinesize = 0;
public float _m_zoom = 0.0F;
public int _m_rows = 0;
public int _m_cols = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public int _m_backcolorfixed = 0;
public int _m_backcolor = 0;
public int _m_fixetextcolor = 0;
public int _m_textcolor = 0;
public int _m_textsize = 0;
public boolean _m_redraw = false;
public boolean _m_showno = false;
public double[] _m_rowheight = null;
public double[] _m_colwidth = null;
public short _m_mergecells = 0;
public float _m_fixew = 0.0F;
public float _m_fixeh = 0.0F;
public String[] _mdata = null;
public int[] _mbackcolor = null;
public int[] _mforecolor = null;
public Map _visiblerows = null;
public int _selectedrow = 0;
public LabelWrapper _mselectline1 = null;
public LabelWrapper _mselectline3 = null;
public String[] _m_gridfieldnameary = null;
public String[] _m_gridfieldlenary = null;
public String[] _m_gridfieldcheckary = null;
public boolean[] _m_gridfieldcheckbox = null;
public String[] _m_gridfieldopenary = null;
public int _msvpanelheight = 0;

/**
 * Sets the text for every field with this name, not just the first. Index 0 of the name array is
 * never checked.
 */
public String  _settextcode(String _whichfield,boolean _checkboxs,String _postion) throws Exception{
try {
{
final int step2 = 1;
final int limit2 = (int) (_m_gridfieldnameary.length-1);
for (int i = (int) (1) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
if ((_m_gridfieldnameary[i]).equals(_whichfield)) { 
if (_checkboxs) { 
_m_gridfieldcheckary[i] = _postion;
 }else {
_m_gridfieldopenary[i] = _postion;
 };
 };
 }
};
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _settextsize(float _size) throws Exception{
// The size is truncated to a whole number; _showrow multiplies it by the zoom.
_m_textsize = (int) (_size);
return "";
}
public void  _settoprow(int _which) throws Exception{
ResumableSub_SetTopRow __ref = new ResumableSub_SetTopRow(this,_which);
__ref.resume(ba, null);
}
public String  _setvisible(boolean _visible) throws Exception{
_mvisible = _visible;
_mbase.setVisible(_mvisible);
return "";
}
public String  _setzoom(float _zoom) throws Exception{
_m_zoom = _zoom;
// Without redraw enabled, the new zoom shows only on the next repaint.
if (_m_redraw) { 
_repaint();};
return "";
}
/**
 * Maps a cell value through a format list whose first character is the separator. For example,
 * "|Yes|Y|No|N" splits into "", "Yes", "Y", "No", "N", so pairs sit at odd index i and i+1. A
 * blank value gives empty, and any exception is logged and also gives empty.
 */
public String  _shiftgridfieldsformat(String _gridfieldsformat,int _col,String _value,int _dsquse) throws Exception{
String[] _ary = null;
String[] _templist = null;
_ary = new String[(int) (0)];
Arrays.fill(_ary,"");
try {
if (_value.trim().length()==0) { 
return "";};
// Formats under three characters, an empty first entry, or "[NoLocked]" after the first character
// leave the value unchanged.
if (_gridfieldsformat.length()<3) { 
return _value;};
//the first character is the separator of the format list
final String _spi = _gridfieldsformat.substring((int) (0),(int) (1));
if ((_gridfieldsformat.substring((int) (1),(int) (2))).equals(_spi) || _gridfieldsformat.indexOf("[NoLocked]")>0) { 
return _value;};
// Regex.Split treats the separator as a regular expression pattern.
_templist = Regex.Split(_spi,_gridfieldsformat);
if (_dsquse==1) { 
 //real table field
{
// For a table field, a match on the first item of a pair returns the second, so "Yes" gives "Y".
final int step15 = 2;
final int limit15 = (int) (_templist.length-1);
for (int i = (int) (1) ; (step15 > 0 && i <= limit15) || (step15 < 0 && i >= limit15) ; i = ((int)(0 + i + step15)) ) {
if ((_value).equals(_templist[i])) { 
return _templist[(int) (i+1)];
 };
 }
};
{
// A value that already equals a second item is returned as it is.
final int step22 = 2;
final int limit22 = (int) (_templist.length-1);
for (int i = (int) (2) ; (step22 > 0 && i <= limit22) || (step22 < 0 && i >= limit22) ; i = ((int)(0 + i + step22)) ) {
if ((_value).equals(_templist[i])) { 
return _templist[i];
 };
 }
};
{
// When the second item is a single character, only first characters are compared, so "Yellow"
// matches "Yes" and gives "Y".
final int step27 = 2;
final int limit27 = (int) (_templist.length-1);
for (int i = (int) (1) ; (step27 > 0 && i <= limit27) || (step27 < 0 && i >= limit27) ; i = ((int)(0 + i + step27)) ) {
final String _value2 = _templist[(int) (i+1)];
 //one-character codes match on the first character
if (_value2.length()==1) { 
if ((_value.substring((int) (0),(int) (_value2.length()))).equals(_templist[i].substring((int) (0),(int) (_value2.length())))) { 
return _value2;
 };
 };
 }
};
return "";
 }else if(_dsquse==2) { 
 //sql query
final int _ilength = _value.length();
{
final int step36 = 1;
final int limit36 = (int) (_templist.length-1);
for (int i = (int) (1) ; (step36 > 0 && i <= limit36) || (step36 < 0 && i >= limit36) ; i = ((int)(0 + i + step36)) ) {
if ((_value).equals(_templist[i].substring((int) (0),(int) (_ilength)))) { 
return _templist[i];
 };
 }
};
return "";
}else {
 //in-line data
{
// In-line data works the other way round: a match on the second item returns the first.
final int step43 = 2;
final int limit43 = (int) (_templist.length-1);
for (int i = (int) (2) ; (step43 > 0 && i <= limit43) || (step43 < 0 && i >= limit43) ; i = ((int)(0 + i + step43)) ) {
if ((_value).equals(_templist[i])) { 
return _templist[(int) (i-1)];
 };
 }
};
String _value2 = "";
// Retry with the value cut to the column's field length, which is parsed from text and looked up
// by _col.
final int _mlen = (int)(Double.parseDouble(_m_gridfieldlenary[_col]));
if (_value.length()>_mlen) { 
_value2 = _value.substring((int) (0),(int) (_mlen));
 }else {
_value2 = _value;
 };
{
final int step51 = 2;
final int limit51 = (int) (_templist.length-1);
for (int i = (int) (2) ; (step51 > 0 && i <= limit51) || (step51 < 0 && i >= limit51) ; i = ((int)(0 + i + step51)) ) {
if ((_value2).equals(_templist[i])) { 
return _templist[(int) (i-1)];
 };
 }
};
// Last retry with the part before the first colon, so "A:note" is looked up as "A".
final int _pos = _value.indexOf(":");
if (_pos>-1) { 
_value = _value.substring((int) (0),_pos);
{
final int step58 = 2;
final int limit58 = (int) (_templist.length-1);
for (int i = (int) (2) ; (step58 > 0 && i <= limit58) || (step58 < 0 && i >= limit58) ; i = ((int)(0 + i + step58)) ) {
if ((_value).equals(_templist[i])) { 
return _templist[(int) (i-1)];
 };
 }
};
 };
return "";
 }
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
erppublic._logerror2(ba,Common.LastException(ba));
return "";
 }
}
public String  _showcheckbox(int _col,Object _data) throws Exception{
try {
 //an array sets several columns at once
if (Common.GetType(_data).startsWith("[")) { 
boolean[] _fieldtypes = (boolean[])(_data);
int _i = _fieldtypes.length;
// The copy is clipped at the last column. For example, 4 flags from column 8 of 10 copy only 2.
if (_fieldtypes.length+_col>_m_cols) { 
_i = (int) (_m_cols-_col);};
_byteconv.ArrayCopy((Object)(_fieldtypes),(int) (0),(Object)(_m_gridfieldcheckbox),_col,_i);
 }else {
// A single flag for a column at or past _m_cols is ignored.
if (_col>=_m_cols) { 
return "";};
_m_gridfieldcheckbox[_col] = BA.ObjectToBoolean(_data);
 };
if (_m_redraw) { 
_repaint();};
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _showfind(int _col,int _row) throws Exception{
ResumableSub_ShowFind __ref = new ResumableSub_ShowFind(this,_col,_row);
__ref.resume(ba, null);
}
/**
 * Draws one row and records its labels in _visiblerows under the row number.
 */
public String  _showrow(int _row) throws Exception{
LabelWrapper[] _labels = null;
int _offset = 0;
float _hmove = 0f;
float _vmove = 0f;
float _txtsize = 0f;
float _rowheight = 0f;
float _cell = 0f;
try {
_labels = _getlabels(_row);
_visiblerows.Put((Object)(_row),(Object)(_labels));
_offset = (int) (_m_cols*_row);
// Positions start at minus the fixed width and height. Fixed columns add _m_fixew back, so the
// first one starts at x 0 in _mfixedrows.
_hmove = -_m_fixew;
_vmove = -_m_fixeh;
_txtsize = _m_textsize*_m_zoom;
 //skip the rows above this one
{
final int step4 = 1;
final int limit4 = (int) (_row-1);
for (int i = (int) (0) ; (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
_vmove = _vmove+(float) (_m_rowheight[i]*_m_zoom)+_clinesize;
 }
};
_rowheight = (float) (_m_rowheight[_row]*_m_zoom);
{
final int step10 = 1;
final int limit10 = (int) (_m_cols-1);
for (int _col = (int) (0) ; (step10 > 0 && _col <= limit10) || (step10 < 0 && _col >= limit10); _col = ((int)(0 + _col + step10)) ) {
_cell = (float) (_m_colwidth[_col]*_m_zoom);
if (_m_fixedcols>_col) { 
 //fixed columns
_labels[_col].setColor(_m_backcolorfixed);
_labels[_col].setTextColor(_m_fixetextcolor);
_labels[_col].setTextSize(_txtsize);
_mfixedrows.AddView((android.view.View)(_labels[_col].getObject()),(int) (_m_fixew+_hmove),(int) (_vmove),(int) (_cell),(int) (_rowheight));
_labels[_col].setText(BA.ObjectToCharSequence(_mdata[(int) (_offset+_col)]));
 }else {
// A stored color of 0 means the grid default is used.
if (_mbackcolor[(int) (_offset+_col)]!=0) { 
_labels[_col].setColor(_mbackcolor[(int) (_offset+_col)]);
 }else {
_labels[_col].setColor(_m_backcolor);
 };
if (_mforecolor[(int) (_offset+_col)]!=0) { 
_labels[_col].setTextColor(_mforecolor[(int) (_offset+_col)]);
 }else {
_labels[_col].setTextColor(_m_textcolor);
 };
_sv.getPanel().AddView((android.view.View)(_labels[_col].getObject()),(int) (_hmove),(int) (_vmove),(int) (_cell),(int) (_rowheight));
// "Y", "N" and any other value each get their own glyph.
if (_m_gridfieldcheckbox[_col]) { 
 //check box columns show an icon glyph
_labels[_col].setTextSize(_txtsize);
if ((_mdata[(int) (_offset+_col)]).equals("Y")) { 
_labels[_col].setText(BA.ObjectToCharSequence(Common.Chr(61510)));
 }else if((_mdata[(int) (_offset+_col)]).equals("N")) { 
_labels[_col].setText(BA.ObjectToCharSequence(Common.Chr(61590)));
 }else {
_labels[_col].setText(BA.ObjectToCharSequence(Common.Chr(61640)));
 };
 }else {
_labels[_col].setTextSize(_txtsize);
_labels[_col].setText(BA.ObjectToCharSequence(_mdata[(int) (_offset+_col)]));
 };
 };
// Zero-width columns do not advance x, so the next column is drawn in the same place.
if (_cell>0) { 
_hmove = _hmove+_cell+_clinesize;};
 }
};
 //grow the panels to hold this row
float _bottom = _vmove+_rowheight+_clinesize;
// Panel heights only grow here; a shorter row never shrinks them.
if (_mfixedrows.getHeight()<_bottom) { 
_msvpanelheight = (int) (_bottom);
_mfixedrows.setHeight(_msvpanelheight);
_sv.getPanel().setHeight(_msvpanelheight);
 };
if (_m_redraw && _m_mergecells>0) { 
_tomergecells();};
// The selection lines are raised above the new labels when this row is selected or no row is
// (negative index).
if (_selectedrow==_row) { 
_mselectline1.BringToFront();
_mselectline3.BringToFront();
 }else if(_selectedrow<0) { 
_mselectline1.BringToFront();
_mselectline3.BringToFront();
 };
 } 
       catch (Exception e70) {
			ba.setLastException(e70);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _showsetfields() throws Exception{
ResumableSub_ShowSetFields __ref = new ResumableSub_ShowSetFields(this);
__ref.resume(ba, null);
}
/**
 * Sorts the data rows by a comma list of column numbers or names. _updown true gives ascending
 * order in both branches. Fixed rows stay on top.
 */
public String  _sortbyfields(boolean _updown,String _orderby) throws Exception{
String[] _par = null;
List _newlist = null;
StringBuilderWrapper _sb = null;
int[] _virfields = null;
int _icount = 0;
String[] _rowary = null;
boolean _number = false;
int _mrowcount = 0;
int[] _rowpinter = null;
String[] _mnewdata = null;
int[] _mnewbackc = null;
int[] _mnewforec = null;
int _offset = 0;
int _toprow = 0;
int _mprintno = 0;
_newlist = new List();
_sb = new StringBuilderWrapper();
try {
_par = Regex.Split(",",_orderby);
if (_par.length-1<0) { 
return "";};
if (_m_rows<1) { 
return "";};
_virfields = new int[_par.length];
_icount = (int) (_m_gridfieldnameary.length-1);
// Rows up to _mrowcount are sorted. If the free-row lookup gives less than _m_fixedrows, every row
// up to _m_rows-1 is taken.
_mrowcount = _getfreerowindex(false,false,false)-1;
if (_mrowcount<_m_fixedrows) { 
_mrowcount = (int) (_m_rows-1);};
 //resolve each sort key to a column index
{
final int step12 = 1;
final int limit12 = (int) (_par.length-1);
for (int i = (int) (0) ; (step12 > 0 && i <= limit12) || (step12 < 0 && i >= limit12); i = ((int)(0 + i + step12)) ) {
// A number below _m_cols is used as a column index. A key matching no field name and no header
// cell stays at column 0.
if (Common.IsNumber(_par[i]) && Double.parseDouble(erppublic._val(ba,_par[i]))<_m_cols) { 
_virfields[i] = (int)(Double.parseDouble(_par[i]));
 }else {
 //look the key up among the field names, then among the header cells
int _d;
for (_d = _m_fixedcols; _d <= _icount; _d++) {
if ((_m_gridfieldnameary[_d]).equals(_par[i])) { 
_virfields[i] = _d;
break;
 };
 }
if (_d>_icount) { 
for (int _d2 = _m_fixedcols; _d2 <= _icount; _d2++) {
// Header cells are read from row 0.
if ((_mdata[_d2]).equals(_par[i])) { 
_virfields[i] = _d2;
break;
 };
 }
 };
 };
 }
};
_rowary = new String[_m_rows];
Arrays.fill(_rowary,"");
_rowpinter = new int[_m_rows];
_newlist.Initialize();
_offset = (int) (_m_cols*_m_fixedrows);
_number = true;
{
final int step48 = 1;
final int limit48 = _mrowcount;
for (int _row = _m_fixedrows ; (step48 > 0 && _row <= limit48) || (step48 < 0 && _row >= limit48); _row = ((int)(0 + _row + step48)) ) {
_sb.Initialize();
// Key fields are joined with ".", so values 12 and 5 give the key "12.5".
_sb.Append(_mdata[(int) (_virfields[(int) (0)]+_offset)]);
{
final int step57 = 1;
final int limit57 = (int) (_virfields.length-1);
for (int _i = (int) (1) ; (step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57); _i = ((int)(0 + _i + step57)) ) {
_sb.Append(".").Append(_mdata[(int) (_offset+_virfields[_i])]);
 }
};
// Numeric mode lasts only while every key so far parses as a number. After the first failure keys
// are no longer stored and the text sort is used. An empty key counts as "0".
if (_number) { 
if (_sb.getLength()>0) { 
_number = Common.IsNumber(_sb.ToString());
_rowary[_row] = _sb.ToString();
 }else {
_rowary[_row] = "0";
 };
_rowpinter[_row] = _offset;
 };
 //the row offset follows the key after a tab
_sb.Append("\t").Append(BA.NumberToString(_offset));
_newlist.Add((Object)(_sb.ToString()));
_offset = (int) (_offset+_m_cols);
 }
};
_toprow = (int) (_m_cols*_m_fixedrows);
// Rows after _mrowcount are not copied, so they come back as empty text with zero colors.
_mnewdata = new String[_mdata.length];
Arrays.fill(_mnewdata,"");
_mnewbackc = new int[_mbackcolor.length];
_mnewforec = new int[_mforecolor.length];
 //the fixed rows keep their place
_byteconv.ArrayCopy((Object)(_mdata),(int) (0),(Object)(_mnewdata),(int) (0),_toprow);
_byteconv.ArrayCopy((Object)(_mbackcolor),(int) (0),(Object)(_mnewbackc),(int) (0),_toprow);
_byteconv.ArrayCopy((Object)(_mforecolor),(int) (0),(Object)(_mnewforec),(int) (0),_toprow);
_mprintno = (int) (1);
if (!_number) { 
 //text keys: sort the list of key and offset
_newlist.Sort(_updown);
int _offset2 = (int) (_newlist.getSize()-1);
// Numbering overwrites column 0 of each sorted row with 1, 2, 3 and so on.
if (_m_showno) { 
{
final int step79 = 1;
final int limit79 = _offset2;
for (int _r = (int) (0) ; (step79 > 0 && _r <= limit79) || (step79 < 0 && _r >= limit79); _r = ((int)(0 + _r + step79)) ) {
String _singlerow = BA.ObjectToString(_newlist.Get(_r));
// The offset is read after the last tab, so tabs inside cell text do not disturb it.
int _recno = (int)(Double.parseDouble(_singlerow.substring(_singlerow.lastIndexOf("\t")+1)));
_byteconv.ArrayCopy((Object)(_mdata),(int) (_recno),(Object)(_mnewdata),(int) (_toprow),_m_cols);
_byteconv.ArrayCopy((Object)(_mbackcolor),(int) (_recno),(Object)(_mnewbackc),(int) (_toprow),_m_cols);
_byteconv.ArrayCopy((Object)(_mforecolor),(int) (_recno),(Object)(_mnewforec),(int) (_toprow),_m_cols);
_recno = _mprintno;
_mprintno = (int) (_mprintno+1);
_mnewdata[_toprow] = BA.NumberToString(_recno);
_toprow = (int) (_toprow+_m_cols);
 }
};
 }else {
{
final int step87 = 1;
final int limit87 = _offset2;
for (int _r = (int) (0) ; (step87 > 0 && _r <= limit87) || (step87 < 0 && _r >= limit87); _r = ((int)(0 + _r + step87)) ) {
String _singlerow = BA.ObjectToString(_newlist.Get(_r));
int _recno = (int)(Double.parseDouble(_singlerow.substring(_singlerow.lastIndexOf("\t")+1)));
_byteconv.ArrayCopy((Object)(_mdata),(int) (_recno),(Object)(_mnewdata),(int) (_toprow),_m_cols);
_byteconv.ArrayCopy((Object)(_mbackcolor),(int) (_recno),(Object)(_mnewbackc),(int) (_toprow),_m_cols);
_byteconv.ArrayCopy((Object)(_mforecolor),(int) (_recno),(Object)(_mnewforec),(int) (_toprow),_m_cols);
_toprow = (int) (_toprow+_m_cols);
 }
};
 };
 }else {
 //numeric keys: selection sort of the keys and their row offsets
if (_updown) { 
{
final int step100 = 1;
final int limit100 = _mrowcount;
for (int _r = _m_fixedrows ; (step100 > 0 && _r <= limit100) || (step100 < 0 && _r >= limit100); _r = ((int)(0 + _r + step100)) ) {
String _key = _rowary[_r];
_offset = _rowpinter[_r];
{
final int step103 = 1;
final int limit103 = _mrowcount;
for (int _j = (int) (_r+1) ; (step103 > 0 && _j <= limit103) || (step103 < 0 && _j >= limit103); _j = ((int)(0 + _j + step103)) ) {
// The carried key and offset are swapped with any later key that sorts before them, so slot _r
// ends with the first remaining one.
if (Double.parseDouble(_key)>Double.parseDouble(_rowary[_j])) { 
String _nextkey = _rowary[_j];
_rowary[_j] = _key;
int _nextoffset = _rowpinter[_j];
_rowpinter[_j] = _offset;
_offset = _nextoffset;
_key = _nextkey;
 };
 }
};
_rowary[_r] = _key;
_rowpinter[_r] = _offset;
 }
};
 }else {
{
final int step117 = 1;
final int limit117 = _mrowcount;
for (int _r = _m_fixedrows ; (step117 > 0 && _r <= limit117) || (step117 < 0 && _r >= limit117); _r = ((int)(0 + _r + step117)) ) {
String _key = _rowary[_r];
_offset = _rowpinter[_r];
{
final int step120 = 1;
final int limit120 = _mrowcount;
for (int _j = (int) (_r+1) ; (step120 > 0 && _j <= limit120) || (step120 < 0 && _j >= limit120); _j = ((int)(0 + _j + step120)) ) {
if (Double.parseDouble(_key)<Double.parseDouble(_rowary[_j])) { 
String _nextkey = _rowary[_j];
_rowary[_j] = _key;
int _nextoffset = _rowpinter[_j];
_rowpinter[_j] = _offset;
_offset = _nextoffset;
_key = _nextkey;
 };
 }
};
_rowary[_r] = _key;
_rowpinter[_r] = _offset;
 }
};
 };
if (_m_showno) { 
{
final int step128 = 1;
final int limit128 = _mrowcount;
for (int _col = _m_fixedrows ; (step128 > 0 && _col <= limit128) || (step128 < 0 && _col >= limit128); _col = ((int)(0 + _col + step128)) ) {
int _recno2 = _rowpinter[_col];
_byteconv.ArrayCopy((Object)(_mdata),(int) (_recno2),(Object)(_mnewdata),(int) (_toprow),_m_cols);
_byteconv.ArrayCopy((Object)(_mbackcolor),(int) (_recno2),(Object)(_mnewbackc),(int) (_toprow),_m_cols);
_byteconv.ArrayCopy((Object)(_mforecolor),(int) (_recno2),(Object)(_mnewforec),(int) (_toprow),_m_cols);
_recno2 = _mprintno;
_mprintno = (int) (_mprintno+1);
_mnewdata[_toprow] = BA.NumberToString(_recno2);
_toprow = (int) (_toprow+_m_cols);
 }
};
 }else {
{
final int step136 = 1;
final int limit136 = _mrowcount;
for (int _col = _m_fixedrows ; (step136 > 0 && _col <= limit136) || (step136 < 0 && _col >= limit136); _col = ((int)(0 + _col + step136)) ) {
int _recno2 = _rowpinter[_col];
_byteconv.ArrayCopy((Object)(_mdata),(int) (_recno2),(Object)(_mnewdata),(int) (_toprow),_m_cols);
_byteconv.ArrayCopy((Object)(_mbackcolor),(int) (_recno2),(Object)(_mnewbackc),(int) (_toprow),_m_cols);
_byteconv.ArrayCopy((Object)(_mforecolor),(int) (_recno2),(Object)(_mnewforec),(int) (_toprow),_m_cols);
_toprow = (int) (_toprow+_m_cols);
 }
};
 };
 };
// All three arrays are replaced together so each row keeps its colors.
_mdata = _mnewdata;
_mbackcolor = _mnewbackc;
_mforecolor = _mnewforec;
if (_m_redraw) { 
_repaint();};
 } 
       catch (Exception e138) {
			ba.setLastException(e138);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _subfieldsdefault() throws Exception{
ResumableSub_subFieldsDefault __ref = new ResumableSub_subFieldsDefault(this);
__ref.resume(ba, null);
}
public void  _subloadfiles(erpiconmenu _eid) throws Exception{
ResumableSub_subLoadFiles __ref = new ResumableSub_subLoadFiles(this,_eid);
__ref.resume(ba, null);
}
public void  _subsavefields(erpiconmenu _eid) throws Exception{
ResumableSub_subSaveFields __ref = new ResumableSub_subSaveFields(this,_eid);
__ref.resume(ba, null);
}
public void  _sv_scrollchanged(int _x,int _y) throws Exception{
ResumableSub_SV_ScrollChanged __ref = new ResumableSub_SV_ScrollChanged(this,_x,_y);
__ref.resume(ba, null);
}
/**
 * Action 0 is touch down and 1 is touch up. On down, the parent is told to stop intercepting only
 * when _m_rows exceeds the view height divided by _crowheight, times _m_zoom. Up releases it. The
 * method always returns false, so the event is never reported as consumed.
 */
public boolean  _sv_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
 //stop the parent scrollview from sliding while the grid scrolls
try {
switch (_action) {
case 0: {
if (!(_m_rows>_sv.getHeight()/(double)_crowheight*(double)_m_zoom)) { 
return false;
 }else {
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(true),"java.lang.boolean");
 };
 break; }
case 1: {
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(false),"java.lang.boolean");
 break; }
}
;
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return false;
}
}
