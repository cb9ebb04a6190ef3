package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _mgestures = null;
public boolean _ischeckdrop = false;
public anywheresoftware.b4a.objects.PanelWrapper _mfixed = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfixedrows = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfixedrowsbox = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfixedcols = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfixedcolsbox = null;
public int _crowheight = 0;
public int _ccolwidth = 0;
public int _clinesize = 0;
public float _m_zoom = 0f;
public int _m_lasttoprowpos = 0;
public int _m_lasttoprow = 0;
public int _m_lastbottomrowpos = 0;
public int _m_lastleftcolpos = 0;
public int _m_lastleftcol = 0;
public int _m_lastrightcolpos = 0;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public int _m_rows = 0;
public int _m_cols = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public int _m_backcolorfixed = 0;
public int _m_backcolor = 0;
public int _m_fixetextcolor = 0;
public int _m_textcolor = 0;
public int _linecolor = 0;
public int _m_textsize = 0;
public boolean _m_redraw = false;
public double[] _m_rowheight = null;
public int[] _m_rowheight2 = null;
public double[] _m_colwidth = null;
public short _m_mergecells = (short)0;
public boolean _m_mergefixed = false;
public float _m_fixew = 0f;
public float _m_fixeh = 0f;
public String[] _mdata = null;
public int[] _mbackcolor = null;
public int[] _mforecolor = null;
public int _minvisiblerow = 0;
public int _maxvisiblerow = 0;
public int _minvisiblecol = 0;
public int _maxvisiblecol = 0;
public anywheresoftware.b4a.objects.collections.Map _visiblerows = null;
public anywheresoftware.b4a.objects.collections.List _labelscache = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline4 = null;
public boolean[] _m_gridfieldcheckbox = null;
public String[] _m_gridfieldlink = null;
public erp80.library.erpcombobox _mcell = null;
public int _msvpanelheight = 0;
public int _m_gridrecncount = 0;
public String  _repaint() throws Exception{
int _row = 0;
anywheresoftware.b4a.objects.LabelWrapper[] _labels = null;
int _col = 0;
float _cellw = 0f;
float _cellh = 0f;
int _i = 0;
float _scl = 0f;
float _sct = 0f;
int _scrollx = 0;
int _scrolly = 0;
float _hmax = 0f;
float _tsize = 0f;
int _index = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _paint = null;
int _wstartcol = 0;
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
if (_mwidth==0) { 
// Geometry is read from _mbase only while _mwidth is 0. An uninitialized base returns without
// drawing.
if (anywheresoftware.b4a.keywords.Common.Not(_mbase.IsInitialized())) { 
if (true) return "";};
_mleft = (int) (_mbase.getLeft());
_mtop = (int) (_mbase.getTop());
_mwidth = (int) (_mbase.getWidth());
_mheight = (int) (_mbase.getHeight());
};
_mbase.RemoveAllViews();
// This stays False until the rebuild ends, and _rowcolor repaints only when it is True.
_m_redraw = anywheresoftware.b4a.keywords.Common.False;
if (_sv.IsInitialized()) { 
_sv.getPanel().RemoveAllViews();
// keep the scroll position so it can be restored after the layout is rebuilt
_scrollx = _sv.getHorizontalScrollPosition();
_scrolly = _sv.getVerticalScrollPosition();
// Scrolling is zeroed before the rebuild. The cached edges go back to the first non-fixed row and
// column.
_sv.setHorizontalScrollPosition((int) (0));
_sv.setVerticalScrollPosition((int) (0));
_m_lastbottomrowpos = (int) (0);
_m_lastrightcolpos = (int) (0);
_m_lastleftcolpos = (int) (0);
_m_lasttoprowpos = (int) (0);
_m_lasttoprow = _m_fixedrows;
_m_lastleftcol = _m_fixedcols;
_visiblerows.Initialize();
_labelscache.Initialize();
}
else {
_sv.Initialize(ba,_mwidth,_mheight,"sv");
_sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The touch listener is attached only when the scroll view is first created, so a later change to
// _ischeckdrop has no effect here.
if (_ischeckdrop) { 
_r.Target = (Object)(_sv.getObject());
_r.SetOnTouchListener(ba,"SV_Touch");
};
_mgestures.SetOnGestureListener(ba,(android.view.View)(_sv.getPanel().getObject()),"Grid");
_mselectline1.Initialize(ba,"");
_mselectline1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mselectline2.Initialize(ba,"");
_mselectline2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mselectline3.Initialize(ba,"");
_mselectline3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mselectline4.Initialize(ba,"");
_mselectline4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_scrollx = (int) (0);
_scrolly = (int) (0);
};
// The combo-box cell is recreated on every repaint and starts hidden at the top-left.
_mcell._initialize(ba,erpgrid.this,"CellCob",anywheresoftware.b4a.keywords.Common.False,_sv.getObject());
_sv.getPanel().AddView((android.view.View)(_mcell._getbase().getObject()),(int) (0),(int) (0),_ccolwidth,_crowheight);
_mcell._setvisible(anywheresoftware.b4a.keywords.Common.False);
_m_fixew = (float) (0);
if (_m_cols>0) { 
{
final int step338 = 1;
final int limit338 = (int) (_m_fixedcols-1);
for (_col = (int) (0) ; (step338 > 0 && _col <= limit338) || (step338 < 0 && _col >= limit338); _col = ((int)(0 + _col + step338))  ) {
_m_fixew = (float) (_m_fixew+(_m_colwidth[_col]*_m_zoom)+_clinesize);
}
};
};
_m_fixeh = (float) (0);
if (_m_rows>0) { 
{
final int step342 = 1;
final int limit342 = (int) (_m_fixedrows-1);
for (_row = (int) (0) ; (step342 > 0 && _row <= limit342) || (step342 < 0 && _row >= limit342); _row = ((int)(0 + _row + step342))  ) {
_m_fixeh = (float) (_m_fixeh+(_m_rowheight[_row]*_m_zoom)+_clinesize);
}
};
};
_mfixed.Initialize(ba,"");
_mfixed.setColor(_linecolor);
_mbase.AddView((android.view.View)(_mfixed.getObject()),(int) (0),(int) (0),(int) (_m_fixew),(int) (_m_fixeh));
_mfixedcols.Initialize(ba,"");
_mfixedcols.setColor(_linecolor);
_mfixedcolsbox.Initialize(ba,"");
_mfixedcolsbox.setColor(_m_backcolorfixed);
_mfixedcolsbox.AddView((android.view.View)(_mfixedcols.getObject()),(int) (0),(int) (0),_mwidth,(int) (_m_fixeh));
_mbase.AddView((android.view.View)(_mfixedcolsbox.getObject()),(int) (_m_fixew),(int) (0),(int) (_mwidth-_m_fixew),(int) (_m_fixeh));
_mfixedrows.Initialize(ba,"");
_mfixedrows.setColor(_linecolor);
_mfixedrowsbox.Initialize(ba,"");
_mfixedrowsbox.setColor(_m_backcolorfixed);
_mfixedrowsbox.AddView((android.view.View)(_mfixedrows.getObject()),(int) (0),(int) (0),(int) (_m_fixew),_mheight);
_mbase.AddView((android.view.View)(_mfixedrowsbox.getObject()),(int) (0),(int) (_m_fixeh),(int) (_m_fixew),(int) (_mheight-_m_fixeh));
_sv.getPanel().AddView((android.view.View)(_mselectline1.getObject()),(int) (0),(int) (0),_mwidth,_clinesize);
_mselectline1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sv.getPanel().AddView((android.view.View)(_mselectline2.getObject()),(int) (0),(int) (0),_mwidth,_clinesize);
_mselectline2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sv.getPanel().AddView((android.view.View)(_mselectline3.getObject()),(int) (0),(int) (0),_clinesize,(int) (_crowheight*_m_zoom));
_mselectline3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sv.getPanel().AddView((android.view.View)(_mselectline4.getObject()),(int) (0),(int) (0),_clinesize,(int) (_crowheight*_m_zoom));
_mselectline4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mbase.AddView((android.view.View)(_sv.getObject()),(int) (_m_fixew),(int) (_m_fixeh),(int) (_mwidth-_m_fixew),(int) (_mheight-_m_fixeh));
_tsize = (float) (_m_textsize*_m_zoom);
// the fixed rows start above the scroll view, so the first data row lands at 0
_sct = (float) (-_m_fixeh);
_minvisiblerow = (int) (0);
_maxvisiblerow = (int) (anywheresoftware.b4a.keywords.Common.Min(_m_rows-1,(_sv.getHeight()/(double)(_crowheight*_m_zoom+_clinesize)+30)));
_minvisiblecol = (int) (0);
_maxvisiblecol = (int) (0);
// running index into the cell data arrays
_wstartcol = (int) (-1);
_scl = (float) (0);
{
final int step391 = 1;
final int limit391 = _maxvisiblerow;
for (_row = (int) (0) ; (step391 > 0 && _row <= limit391) || (step391 < 0 && _row >= limit391); _row = ((int)(0 + _row + step391))  ) {
// Each row restarts at -_m_fixew. Fixed columns then land from 0 in _mfixed and _mfixedrows, and
// _scl is back at 0 for the first scrolling column.
_scl = (float) (-_m_fixew);
_cellh = (float) (_m_rowheight[_row]*_m_zoom);
_labels = _getlabels(_row);
_visiblerows.Put((Object)(_row),(Object)(_labels));
{
final int step395 = 1;
final int limit395 = (int) (_m_cols-1);
for (_col = (int) (0) ; (step395 > 0 && _col <= limit395) || (step395 < 0 && _col >= limit395); _col = ((int)(0 + _col + step395))  ) {
// _wstartcol goes up once per cell, starting at row 0, so it always equals row*_m_cols+col.
// _mdata, _mbackcolor and _mforecolor are read row-major at that index.
_wstartcol = (int) (_wstartcol+1);
_cellw = (float) (_m_colwidth[_col]*_m_zoom);
if (_m_fixedrows>_row) { 
if (_m_fixedcols>_col) { 
_labels[_col].setColor(_m_backcolorfixed);
_labels[_col].setTextColor(_m_fixetextcolor);
_labels[_col].setTextSize(_tsize);
// Cells in both a fixed row and a fixed column go into _mfixed.
_mfixed.AddView((android.view.View)(_labels[_col].getObject()),(int) (_m_fixew+_scl),(int) (_m_fixeh+_sct),(int) (_cellw),(int) (_cellh));
}
else {
_labels[_col].setColor(_m_backcolorfixed);
_labels[_col].setTextColor(_m_fixetextcolor);
_labels[_col].setTextSize(_tsize);
// The link underline is applied only to fixed-row cells of non-fixed columns.
if (_m_gridfieldlink[_col].length()>0) { 
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _labels[_col].getObject());
_paint = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getPaint",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// underline + anti-alias flags for link columns
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
};
_mfixedcols.AddView((android.view.View)(_labels[_col].getObject()),(int) (_scl),(int) (_m_fixeh+_sct),(int) (_cellw),(int) (_cellh));
};
_labels[_col].setText(BA.ObjectToCharSequence(_mdata[_wstartcol]));
}
else {
if (_m_fixedcols>_col) { 
_labels[_col].setColor(_m_backcolorfixed);
_labels[_col].setTextColor(_m_fixetextcolor);
_labels[_col].setTextSize(_tsize);
_mfixedrows.AddView((android.view.View)(_labels[_col].getObject()),(int) (_m_fixew+_scl),(int) (_sct),(int) (_cellw),(int) (_cellh));
_labels[_col].setText(BA.ObjectToCharSequence(_mdata[_wstartcol]));
}
else 
{ 
// A stored color of 0 means the grid default, for both back and fore color. A cell therefore
// cannot be given the value 0 through these arrays.
if (_mbackcolor[_wstartcol]!= 0) { 
_labels[_col].setColor(_mbackcolor[_wstartcol]);
}
else {
_labels[_col].setColor(_m_backcolor);
};
if (_mforecolor[_wstartcol]!= 0) { 
_labels[_col].setTextColor(_mforecolor[_wstartcol]);
}
else {
_labels[_col].setTextColor(_m_textcolor);
};
_sv.getPanel().AddView((android.view.View)(_labels[_col].getObject()),(int) (_scl),(int) (_sct),(int) (_cellw),(int) (_cellh));
if (_m_gridfieldcheckbox[_col]) { 
_labels[_col].setTextSize(_tsize);
// checkbox columns show an icon glyph for "Y", "N" and any other value
if (_mdata[_wstartcol].equals("Y")) { 
_labels[_col].setText(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf046)))));
}
else if(_mdata[_wstartcol].equals("N")) { 
_labels[_col].setText(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf096)))));
}
else {
_labels[_col].setText(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c8)))));
};
}
else {
_labels[_col].setTextSize(_tsize);
_labels[_col].setText(BA.ObjectToCharSequence(_mdata[_wstartcol]));
};
};
};
// A zero-width column takes no space, not even a grid line.
if (_cellw>0) { 
_scl = (float) (_scl+_cellw+_clinesize);};
}
};
_sct = (float) (_sct+_cellh+_clinesize);
if (_sct>_mheight) { 
// rows beyond the visible area get their labels prepared in the cache
{
final int step449 = 1;
final int limit449 = _maxvisiblerow;
for (_index = (int) (_row+1) ; (step449 > 0 && _index <= limit449) || (step449 < 0 && _index >= limit449); _index = ((int)(0 + _index + step449))  ) {
_labelscache.Add((Object)(_createnewlabels(_index)));
}
};
// A row whose top passes _mheight is the last one laid out. The remaining rows only get cached
// labels, and _maxvisiblerow shrinks to this row, so _visiblerows holds just rows 0 to
// _maxvisiblerow.
_maxvisiblerow = _row;
if (true) break;
};
}
};
// _scl now holds the width of the last built row's scrolling columns, plus one line each. With no
// rows built it is 0.
_mfixedcols.setWidth((int) (_scl));
_sv.getPanel().setWidth((int) (_scl));
_mselectline1.setWidth((int) (_scl));
_mselectline2.setWidth((int) (_scl));
if (_m_rows >0) { 
if (_m_zoom<1) { 
_msvpanelheight = (int) ((_m_rowheight[(int) (0)]*_m_zoom)+_clinesize);
{
final int step461 = 1;
final int limit461 = (int) (_m_rows-1);
for (_i = (int) (1) ; (step461 > 0 && _i <= limit461) || (step461 < 0 && _i >= limit461); _i = ((int)(0 + _i + step461))  ) {
_msvpanelheight = (int) (_msvpanelheight+(float)(_m_rowheight[_i]*_m_zoom)+_clinesize);
}
};
}
else {
// At zoom 1 or more the height is the last _m_rowheight2 entry times the zoom, with no per-row
// sum.
_msvpanelheight = (int) (_m_rowheight2[_m_rows-1]*_m_zoom);
};
}
else {
_msvpanelheight = (int) (0);
};
_hmax = (float) (_sv.getHeight());
// The panel is never shorter than the view. When _m_gridrecncount exceeds _m_rows-1 it is made 50
// dip taller than the view, so it can still scroll.
if (_hmax>_msvpanelheight) { 
if (_m_gridrecncount>_m_rows-1) { 
_msvpanelheight = (int) (_hmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
}
else {
_msvpanelheight = (int) (_hmax);
};
};
_mfixedrows.setHeight(_msvpanelheight);
_sv.getPanel().setHeight(_msvpanelheight);
_m_redraw = anywheresoftware.b4a.keywords.Common.True;
// The scroll position is restored only after the panel sizes are set, so it is applied against the
// new content size.
_sv.setVerticalScrollPosition(_scrolly);
_sv.setHorizontalScrollPosition(_scrollx);
if (_m_mergefixed) { 
_tomergefixedcells();};
if (_m_mergecells>0) { 
_tomergecells();};
if (true) return "";
}
 catch (Exception e) {
			// Errors are logged, not rethrown, and the caller always gets "".
			ba.setLastException(e);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public String  _resize(int _x1,int _y1) throws Exception{
try {
// With a nonzero width, _repaint keeps these sizes instead of rereading _mbase. _mleft and _mtop
// are not updated.
_mwidth = _x1;
_mheight = _y1;
_mbase.SetLayout(_mbase.getLeft(),_mbase.getTop(),_mwidth,_mheight);
_repaint();
}
catch (Exception e) {
			ba.setLastException(e);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
};
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _rollrow(int _row,int _dir) throws Exception{
// The resumable sub starts at once, and the wrapper lets the caller wait for it to finish.
ResumableSub_RollRow rsub = new ResumableSub_RollRow(this,_row,_dir);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public String  _rowcolor(int _row,Object _wcolor) throws Exception{
int _scount = 0;
int _i = 0;
int _j = 0;
int _i1 = 0;
try {
String _wtype = anywheresoftware.b4a.keywords.Common.GetType(_wcolor);
// fixed rows keep their own color
if (_row<_m_fixedrows) { 
_row = _m_fixedrows;};
// An array that is not int[] fails the cast before any write. The exception is logged and no color
// changes.
if (_wtype.startsWith("[")) { 
// an int array colors consecutive rows, one color per row
if (_row+(((int[])_wcolor).length)>=_m_rows) { 
_scount = (int) (_m_rows-_row);
}
else {
_scount = (int) ((((int[])_wcolor).length));
};
// Example: with 5 columns, 1 of them fixed, row 2 gives _i = 9, and the inner loop writes indexes
// 10 through 14.
_i = (int) ((_row*_m_cols)-1);
{
final int step303 = 1;
final int limit303 = (int) (_scount-1);
for (_j = (int) (0) ; (step303 > 0 && _j <= limit303) || (step303 < 0 && _j >= limit303); _j = ((int)(0 + _j + step303))  ) {
{
final int step304 = 1;
final int limit304 = _m_cols;
for (_i1 = _m_fixedcols ; (step304 > 0 && _i1 <= limit304) || (step304 < 0 && _i1 >= limit304); _i1 = ((int)(0 + _i1 + step304))  ) {
_mbackcolor[(int) (_i+_i1)] = ((int[])_wcolor)[_j];
}
};
_i = (int) (_i+_m_cols);
}
};
}
else {
// A single color for a row past the end is ignored.
if (_row>=_m_rows) { 
if (true) return "";};
_i = (int) ((_row*_m_cols)-1);
{
final int step310 = 1;
final int limit310 = _m_cols;
for (_j = _m_fixedcols ; (step310 > 0 && _j <= limit310) || (step310 < 0 && _j >= limit310); _j = ((int)(0 + _j + step310))  ) {
_mbackcolor[(int) (_i+_j)] = (int) (BA.ObjectToNumber(_wcolor));
}
};
};
// Once a repaint has finished, every color change rebuilds the whole grid.
if (_m_redraw) { 
_repaint();};
 } 
       catch (Exception e) {
			ba.setLastException(e);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
}
