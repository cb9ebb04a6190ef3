/*
 * Implements a B4A data grid whose cell text sits in one flat row-major array, with parallel
 * per-column metadata arrays (type, length, format, style, attributes, links) describing each
 * column. Gesture handlers on the grid drive the interaction: a single tap selects and raises a
 * click, a double tap opens the shared editor over the cell, a long press shows a popup menu,
 * pinches count zoom steps for a timer, and down/drag decide whether the parent view may steal the
 * touch. Callbacks are found by joining _meventname with a suffix on _mcallback, and a callback
 * can stop the default action by setting IsCancel. Two serializers turn the grid into
 * tab-separated text, formatting type "E" columns through erppublic._getobjdati.
 */
package com.pelrador.mps;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import b4a.util.BClipboard;

import com.zenbelio.lib.erppublic;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

import erp80.library.erpcombobox;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.util.Arrays;

/**
 * Lifecycle and dispatch come from B4AClass.ImplB4AClass and BA.SubDelegator; the instance state
 * below is shared by every handler, so it must be populated before any gesture or save call.
 */
public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public String _meventname = "";
public Object _mcallback = null;
public ScrollView2DWrapper _sv = null;
public boolean _mlocked = false;
public boolean _mvisible = false;
public boolean _ischeckdrop = false;
public Reflection _preflector = null;
/**
 * Set by _grid_onpointerdown and cleared by _grid_ondown; while true, drag handling and the
 * long-press menu return at once.
 */
public boolean _pdisallowintercepttouchevent = false;
public int _crowheight = 0;
public int _clinesize = 0;
public float _m_zoom = 0.0F;
/**
 * Net pinch steps since the last pointer-down: open adds one, close subtracts one.
 */
public int _m_zoomnew = 0;
public Timer _m_zoomtime = null;
/**
 * Cache for _gettoprow: the last computed content offset and the row it mapped to, so an unchanged
 * scroll position skips the search.
 */
public int _m_lasttoprowpos = 0;
public int _m_lasttoprow = 0;
public boolean _tag3 = false;
public String _m_text = "";
public int _m_rows = 0;
public int _m_row = 0;
public int _m_cols = 0;
public int _m_col = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public int _m_textsize = 0;
public boolean _m_showno = false;
/**
 * Read by _gettoprow as ascending per-row vertical positions in unzoomed units, indexed by row.
 */
public int[] _m_rowheight2 = null;
/**
 * Cell (row, col) lives at row*_m_cols+col, fixed header rows and columns included.
 */
public String[] _mdata = null;
public PanelWrapper _mfindpan = null;
public String[] _m_gridfieldnameary = null;
public String[] _m_gridfieldtypeary = null;
public String[] _m_gridfieldlenary = null;
public String[] _m_gridfieldformatary = null;
public String[] _m_gridfieldcheckary = null;
public String[] _m_gridfieldattribary = null;
public String[] _m_gridfielddefaultary = null;
public String[] _m_gridfieldopenary = null;
public String[] _m_gridfieldbig5gb = null;
public String[] _m_gridfieldlink = null;
public String[] _m_gridfieldlikecolorary = null;
public String[] _m_gridfieldstyleary = null;
/**
 * Grid column numbers written by _getsavestr, in output order; its length is the number of fields
 * per saved record.
 */
public int[] _m_gridfieldsavecol = null;
public int _m_gridfieldsavecols = 0;
/**
 * One editor reused for every cell; _grid_ondoubletap moves it over the tapped cell.
 */
public erpcombobox _mcell = null;

/**
 * Builds "<_m_gridfieldsavecols>" followed, for each non-empty data row, by the tab-prefixed
 * _front and a tab before each saved field. Example with 2 save columns, _front "A" and data rows
 * (x,y), (,), (p,q): "2\tA\tx\ty\tA\tp\tq". With an empty _front the prefix disappears:
 * "2\tx\ty\tp\tq". With no rows kept, the output is just the count plus the prefix.
 */
public String _getsavestr(String _front) throws Exception{
StringBuilderWrapper _output = null;
int _fieldcount = 0;
int _fieldlast = 0;
String[] _field = null;
int _recidx = 0;
int _field2 = 0;
int _recidx2 = 0;
int _n = 0;
String _format = "";
int _len = 0;
String _value = "";
int _pos = 0;
int _i = 0;
int _j = 0;
_output = new StringBuilderWrapper();
_field = new String[(int) (0)];
Arrays.fill(_field,"");
try {
_fieldcount = _m_gridfieldsavecol.length;
_fieldlast = (int) (_fieldcount-1);
// The record buffer is sized by _m_gridfieldsavecols times the total row count, while records are
// filled using the length of _m_gridfieldsavecol.
_field = new String[(int) (_m_gridfieldsavecols*_m_rows)];
Arrays.fill(_field,"");
// index of the last stored field
_recidx = (int) (-1);
// Start of the current row inside _mdata, beginning at the first non-fixed row and advanced one
// row width per iteration.
_field2 = (int) (_m_fixedrows*_m_cols);
{
final int step9 = 1;
final int limit9 = (int) (_m_rows-1);
for (_i = _m_fixedrows ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_recidx2 = (int) (0);
{
final int step13 = 1;
final int limit13 = _fieldlast;
for (_j = (int) (0) ; (step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13); _j = ((int)(0 + _j + step13)) ) {
_recidx = (int) (_recidx+1);
_field[_recidx] = _mdata[(int) (_m_gridfieldsavecol[_j]+_field2)];
// Sums the lengths of this row's saved values; a total of 0 means every saved field is empty.
_recidx2 = (int) (_recidx2+_field[_recidx].length());
 }
};
// rows whose saved fields are all empty are dropped
if (_recidx2==0) { 
// Rewinding by one record width lets the next row overwrite this row's slots, so the kept records
// stay contiguous.
_recidx = (int) (_recidx-_fieldcount);
 };
_field2 = (int) (_field2+_m_cols);
 }
};
{
final int step25 = 1;
final int limit25 = _fieldlast;
for (_i = (int) (0) ; (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25)) ) {
_n = (int) (_m_gridfieldsavecol[_i]);
_format = _m_gridfieldformatary[_n];
if (_format.length()>0) { 
// Parsed as a double and then truncated, so "8" and "8.0" both give 8.
_len = (int)(Double.parseDouble(_m_gridfieldlenary[_n]));
if ((_m_gridfieldtypeary[_n]).equals("E")) { 
{
// Stepping by the record width from _i visits this column in every kept record and stops at the
// last stored field.
final int step31 = _fieldcount;
final int limit31 = (int) (_recidx);
for (_j = _i ; (step31 > 0 && _j <= limit31) || (step31 < 0 && _j >= limit31); _j = ((int)(0 + _j + step31)) ) {
if (_field[_j].length()>0) { 
_field[_j] = erppublic._getobjdati(ba,_field[_j],_format,_len);
 };
 }
};
 }else {
// values longer than the field are cut at ":" or at the field length
{
final int step34 = _fieldcount;
final int limit34 = (int) (_recidx);
for (_j = _i ; (step34 > 0 && _j <= limit34) || (step34 < 0 && _j >= limit34); _j = ((int)(0 + _j + step34)) ) {
_value = _field[_j];
// Example with length 4: "AB:CD" becomes "AB" and "ABCDEF" becomes "ABCD"; ":AB" has its colon at
// 0, so it is cut to ":AB" by length rather than at the colon.
if (_value.length()>_len) { 
_pos = _value.indexOf(":");
if (_pos>0) { 
_field[_j] = _value.substring(0,_pos);
 }else {
_field[_j] = _value.substring(0,_len);
 };
 };
 }
};
 };
 };
 }
};
_output.Initialize();
_output.Append(BA.NumberToString(_m_gridfieldsavecols));
if (_front.length()>0) { 
_front = "\t"+_front;};
// _recidx stays -1 when every data row was empty.
if (_recidx>=0) { 
{
final int step40 = _fieldcount;
final int limit40 = (int) (_recidx);
for (_i = (int) (0) ; (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40)) ) {
_output.Append(_front);
{
final int step42 = 1;
final int limit42 = _fieldlast;
for (_j = (int) (0) ; (step42 > 0 && _j <= limit42) || (step42 < 0 && _j >= limit42); _j = ((int)(0 + _j + step42)) ) {
_output.Append("\t").Append(_field[(int) (_i+_j)]);
 }
};
 }
};
 }else {
_output.Append(_front);
 };
 } 
       catch (Exception e) {
			// Exceptions are recorded and logged through erppublic, not rethrown, and the method
			// still returns what the builder holds.
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return _output.ToString();
}
/**
 * Joins every cell of _mdata, fixed rows and columns included, with tabs and no leading tab; a 2x2
 * grid a,b,c,d gives "a\tb\tc\td".
 */
public String _getsavestr2(boolean _isstore) throws Exception{
StringBuilderWrapper _output = null;
int _recidx = 0;
String[] _field = null;
String _fieldlast = "";
int _len = 0;
int _i = 0;
int _j = 0;
int _k = 0;
_output = new StringBuilderWrapper();
// This aliases the grid array rather than copying it, so the formatting below rewrites the grid's
// own cells.
_field = _mdata;
try {
_recidx = (int) (_m_rows*_m_cols);
// Formatting runs only when _isstore is false; column metadata is indexed here by the grid column
// itself, not through _m_gridfieldsavecol.
if (Common.Not(_isstore)) { 
_i = (int) (_m_fixedrows*_m_cols);
{
final int step7 = 1;
final int limit7 = (int) (_m_cols-1);
for (_j = _m_fixedcols ; (step7 > 0 && _j <= limit7) || (step7 < 0 && _j >= limit7); _j = ((int)(0 + _j + step7)) ) {
if ((_m_gridfieldtypeary[_j]).equals("E")) { 
_fieldlast = _m_gridfieldformatary[_j];
if (_fieldlast.length()>0) { 
_len = (int)(Double.parseDouble(_m_gridfieldlenary[_j]));
{
final int step13 = _m_cols;
final int limit13 = (int) (_recidx-1);
// Starts at column _j of the first data row and steps one row width, touching that column in every
// data row.
for (_k = (int) (_i+_j) ; (step13 > 0 && _k <= limit13) || (step13 < 0 && _k >= limit13); _k = ((int)(0 + _k + step13)) ) {
if (_field[_k].length()>0) { 
_field[_k] = erppublic._getobjdati(ba,_field[_k],_fieldlast,_len);
 };
 }
};
 };
 };
 }
};
 };
_output.Initialize();
// An empty _mdata throws here; after logging, the already initialized builder returns an empty
// string.
_output.Append(_field[(int) (0)]);
{
final int step18 = 1;
final int limit18 = (int) (_recidx-1);
for (_i = (int) (1) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_output.Append(Common.TAB).Append(_field[_i]);
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return _output.ToString();
}
public boolean _getshowno() throws Exception{
return _m_showno;
}
public boolean _gettag3() throws Exception{
return _tag3;
}
public float _gettextsize() throws Exception{
return _m_textsize;
}
/**
 * Maps the vertical scroll offset to the first visible data row, with a guessed row refined by
 * scanning _m_rowheight2.
 */
public int _gettoprow() throws Exception{
int _nowcellpos = 0;
int _i = 0;
try {
// Offset in unzoomed units with a 25 dip bias; at zoom 1, density 1 and scroll 0 this gives 25.
_nowcellpos = (int) ((_sv.getVerticalScrollPosition()+Common.DipToCurrent((int) (25)))/(double)_m_zoom);
if (_m_lasttoprowpos==_nowcellpos) { 
return _m_lasttoprow;};
_m_lasttoprowpos = _nowcellpos;
_m_lasttoprow = (int) (_nowcellpos/(double)(_crowheight+_clinesize)+_m_fixedrows);
if (_m_lasttoprow>=_m_rows) { 
_m_lasttoprow = (int) (_m_rows-1);};
// If the guessed row starts below the offset, scan upward for the last row at or above it and
// return the row after it; otherwise scan downward for the first row at or past it. If neither
// scan matches, the clamped guess is returned.
if (_m_rowheight2[_m_lasttoprow]>_nowcellpos) { 
{
final int step7 = -1;
final int limit7 = _m_fixedrows;
for (_i = _m_lasttoprow ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
if (_m_rowheight2[_i]<=_nowcellpos) { 
_m_lasttoprow = (int) (_i+1);
return _m_lasttoprow;
 };
 }
};
 }else {
{
final int step15 = 1;
final int limit15 = (int) (_m_rows-1);
for (_i = _m_lasttoprow ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
if (_m_rowheight2[_i]>=_nowcellpos) { 
_m_lasttoprow = _i;
return _m_lasttoprow;
 };
 }
};
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return _m_lasttoprow;
}
public boolean _getvisible() throws Exception{
return _mvisible;
}
public float _getzoom() throws Exception{
return _m_zoom;
}
/**
 * Raises _CellDoubleClick first, so the callback can cancel before the lock, attribute and style
 * checks.
 */
public String _grid_ondoubletap(float _x,float _y,Object _motionevent) throws Exception{
erppublic._ftypecells _cell = null;
erppublic._ftypecancel _cancel = null;
byte _c_type = 0;
int _c_inputtype = 0;
String _c_open = "";
String _c_check = "";
String _c_format = "";
LabelWrapper _pan3 = null;
String _value = "";
try {
_cell = new erppublic._ftypecells();
_cell.Initialize();
_cell.Row = _m_row;
_cell.Col = _m_col;
if (B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_CellDoubleClick",(int) (2))) { 
_cancel = new erppublic._ftypecancel();
_cancel.Initialize();
_cancel.IsCancel = Common.False;
Common.CallSubNew3(ba,_mcallback,_meventname+"_CellDoubleClick",_cell,_cancel);
if (_cancel.IsCancel) { 
return "";};
 };
if (_mlocked) { 
return "";};
if (_m_gridfieldattribary.length>0) { 
// indexOf must be above 0, so a one-letter code such as "H" (found at 1) blocks editing, while an
// empty attribute (found at 0) does not.
if ("_H_W_O_R_S_T_N_".indexOf(_m_gridfieldattribary[_m_col])>0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("此栏位不允许修改!"),Common.False);
return "";
 };
 };
// Style is read through erppublic._val and narrowed to a byte to pick the editor style.
_c_type = (byte)(int)(Double.parseDouble(erppublic._val(ba,_m_gridfieldstyleary[_m_col])));
// style 6 is a checkbox: toggle between "N" and "Y"
if (_c_type==6) { 
_value = "N";
if (_text(_m_row,_m_col).equals("N")) { 
_value = "Y";
 };
_textmatrix(_m_row,_m_col,_value);
return "";
 };
_c_inputtype = (int) (1);
_c_open = "";
_c_check = "";
_c_format = "";
if (_m_gridfieldtypeary.length>0) { 
// Same one-letter lookup as the attribute check; matching types get numeric input, all others keep
// input type 1.
if ("_B_G_J_L_N_S_T_U_".indexOf(_m_gridfieldtypeary[_m_col])>0) { 
// signed decimal number input
_c_inputtype = (int) (12290);
 };
_c_open = _m_gridfieldopenary[_m_col];
_c_check = _m_gridfieldcheckary[_m_col];
_c_format = _m_gridfieldformatary[_m_col];
 };
// The editor takes the cell label's bounds, a text size scaled by the current zoom, and the cell
// text; _tag2 keeps the cell and _tag4 the original value.
_pan3 = new LabelWrapper();
_pan3 = _getcell(_m_row,_m_col);
_mcell._setlayout(_pan3.getLeft(),_pan3.getTop(),_pan3.getWidth(),_pan3.getHeight());
_mcell._setstyle(_c_type);
_mcell._setopen(_c_open);
_mcell._setcheck(_c_check);
_mcell._setformat(_c_format);
_mcell._setinputtype(_c_inputtype);
_mcell._show();
_mcell._settextsize(_m_textsize*_m_zoom);
_mcell._setgravity(Gravity.CENTER);
_value = _pan3.getText();
_mcell._settext(_value);
_mcell._tag2 = _cell;
_mcell._tag4 = _value;
_mcell._requestfocus();
// The label is blanked so only the editor's text shows over the cell.
_pan3.setText(BA.ObjectToCharSequence(""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String _grid_ondown(float _x,float _y,Object _motionevent) throws Exception{
try {
if (_ischeckdrop) { 
// With _ischeckdrop set, each new touch first claims the gesture from the parent and re-enables
// edge release in _grid_ondrag.
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(Common.True),"java.lang.boolean");
_pdisallowintercepttouchevent = Common.False;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String _grid_ondrag(float _x,float _y,Object _motionevent) throws Exception{
try {
if (_ischeckdrop) { 
if (_pdisallowintercepttouchevent) { 
return "";};
// once the grid is scrolled to an edge in the drag direction, the parent may take the touch
if (Common.Abs(_y)>Common.Abs(_x)) { 
if (_y>0) { 
if (_sv.getVerticalScrollPosition()==0) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(Common.False),"java.lang.boolean");
 };
 }else {
if (_sv.getVerticalScrollPosition()==(_sv.getPanel().getHeight()-_sv.getHeight())) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(Common.False),"java.lang.boolean");
 }else if(_sv.getPanel().getHeight()<_sv.getHeight()) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(Common.False),"java.lang.boolean");
 };
 };
 }else {
// dragging from left to right
if (_x>0) { 
if (_sv.getHorizontalScrollPosition()==0) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(Common.False),"java.lang.boolean");
 };
 }else {
// Releases when dragging toward the right edge and either already at it or the content is narrower
// than the view.
if (_sv.getHorizontalScrollPosition()==(_sv.getPanel().getWidth()-_sv.getWidth())) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(Common.False),"java.lang.boolean");
 }else if(_sv.getPanel().getWidth()<_sv.getWidth()) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(Common.False),"java.lang.boolean");
 };
 };
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String _grid_onlongpress(float _x,float _y,Object _motionevent) throws Exception{
PopupMenuWrapper _popup = null;
erppublic._ftypecancel _cancel = null;
erppublic._ftypecells _cell = null;
LabelWrapper _pan3 = null;
// Ignored while a multi-touch gesture is in progress.
if (_pdisallowintercepttouchevent) { 
return "";};
try {
_cancel = new erppublic._ftypecancel();
_cell = new erppublic._ftypecells();
_cell.Initialize();
_cell.Row = _m_row;
_cell.Col = _m_col;
_pan3 = new LabelWrapper();
_pan3 = _getcell(_m_row,_m_col);
// The long-pressed cell's text is kept in _m_text and its row selected before the callback runs,
// so the callback sees the selection.
_m_text = _pan3.getText();
_selectrow(_cell,_pan3.getLeft(),_pan3.getTop(),_pan3.getWidth(),_pan3.getHeight());
_cancel.Initialize();
_cancel.IsCancel = Common.False;
if (B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_CellLongClick",(int) (2))) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_CellLongClick",_cell,_cancel);
if (_cancel.IsCancel) { 
return "";};
 };
_popup = new PopupMenuWrapper();
// Menu items raise events with prefix "menu"; the item ids, not their order, identify the chosen
// action.
_popup.Initialize(ba,"menu",_pan3.getObject());
// "Open" appears only when the column has a link and the type name of erppublic._moldcallback does
// not contain "Object" past index 0.
if (_m_gridfieldlink[_m_col].length()>0 && (Common.GetType(erppublic._moldcallback)).indexOf("Object")<=0) { 
_popup.AddMenuItem((int) (12),BA.ObjectToCharSequence("打开"),(Drawable)(Common.Null));
 };
_popup.AddMenuItem((int) (0),BA.ObjectToCharSequence("复制单元格(G)"),(Drawable)(Common.Null));
// A visible find panel is hidden before the menu appears.
if (_mfindpan.IsInitialized()) { 
if (_mfindpan.getVisible()) { 
_mfindpan.setVisible(Common.False);};
 };
_popup.AddMenuItem((int) (1),BA.ObjectToCharSequence("查找"),(Drawable)(Common.Null));
// editing entries only while the grid is not locked
if (Common.Not(_mlocked)) { 
// Paste is offered only when the clipboard holds text.
if (BClipboard.hasText(ba)) { 
_popup.AddMenuItem((int) (2),BA.ObjectToCharSequence("粘贴"),(Drawable)(Common.Null));
 };
_popup.AddMenuItem((int) (3),BA.ObjectToCharSequence("清除内容"),(Drawable)(Common.Null));
_popup.AddMenuItem((int) (7),BA.ObjectToCharSequence("删除选定行"),(Drawable)(Common.Null));
_popup.AddMenuItem((int) (6),BA.ObjectToCharSequence("追加空行"),(Drawable)(Common.Null));
 };
_popup.AddMenuItem((int) (9),BA.ObjectToCharSequence("缩小"),(Drawable)(Common.Null));
_popup.AddMenuItem((int) (10),BA.ObjectToCharSequence("放大"),(Drawable)(Common.Null));
_popup.AddMenuItem((int) (13),BA.ObjectToCharSequence("单元格详情"),(Drawable)(Common.Null));
_popup.Show();
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String _grid_onpinchclose(float _x,float _y,Object _motionevent) throws Exception{
try {
// Enabling the timer only when it is off lets repeated steps accumulate in _m_zoomnew instead of
// restarting the timer.
_m_zoomnew = (int) (_m_zoomnew-1);
if (Common.Not(_m_zoomtime.getEnabled())) { 
_m_zoomtime.setEnabled(Common.True);};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String _grid_onpinchopen(float _x,float _y,Object _motionevent) throws Exception{
try {
_m_zoomnew = (int) (_m_zoomnew+1);
if (Common.Not(_m_zoomtime.getEnabled())) { 
_m_zoomtime.setEnabled(Common.True);};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String _grid_onpointerdown(int _event,int _pointerid,Object _motionevent) throws Exception{
// Each pointer-down re-initializes the zoom timer (event "ZoomTime", 200 ms) and clears the
// pending step count, so counts never carry over between gestures.
_m_zoomtime.Initialize(ba,"ZoomTime",(long) (200));
_m_zoomnew = (int) (0);
if (_pdisallowintercepttouchevent==Common.False) { 
_pdisallowintercepttouchevent = Common.True;
 };
return "";
}
/**
 * Selects the row under the current cell and then raises the cell-click handling for it.
 */
public String _grid_onsingletapup(float _x,float _y,Object _motionevent) throws Exception{
erppublic._ftypecells _cell = null;
LabelWrapper _pan = null;
_cell = new erppublic._ftypecells();
_cell.Initialize();
_cell.Row = _m_row;
_cell.Col = _m_col;
_pan = new LabelWrapper();
_pan = _getcell(_m_row,_m_col);
_selectrow(_cell,_pan.getLeft(),_pan.getTop(),_pan.getWidth(),_pan.getHeight());
_cellclick(_cell);
return "";
}
/**
 * Looks up a metadata array by key, ignoring case; the default-values key is spelled "DEFAUL". The
 * live field array is returned, so callers' changes show in the grid.
 */
public String[] _gridfieldary(String _type) throws Exception{
try {
switch (BA.switchObjectToInt(_type.toUpperCase(),"NAME","TYPE","LEN","FORMAT","CHECK","ATTRIB","DEFAUL","OPEN","BIG5","LINK","LIKECOLOR","STYLE")) {
case 0: {
return _m_gridfieldnameary;
 }
case 1: {
return _m_gridfieldtypeary;
 }
case 2: {
return _m_gridfieldlenary;
 }
case 3: {
return _m_gridfieldformatary;
 }
case 4: {
return _m_gridfieldcheckary;
 }
case 5: {
return _m_gridfieldattribary;
 }
case 6: {
return _m_gridfielddefaultary;
 }
case 7: {
return _m_gridfieldopenary;
 }
case 8: {
return _m_gridfieldbig5gb;
 }
case 9: {
return _m_gridfieldlink;
 }
case 10: {
return _m_gridfieldlikecolorary;
 }
case 11: {
return _m_gridfieldstyleary;
 }
default:
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
// Unknown keys and exceptions end at this split result rather than at one of the grid's arrays.
return Regex.Split(";","");
}
}
