/*
 * Keeps the layout and cell state of a scrollable grid. Cell text and background colours live in
 * flat row-major arrays indexed row*_m_cols+col. Row heights and column widths sit beside arrays
 * of cumulative pixel offsets, which scrolling and visibility checks multiply by _m_zoom. The
 * setters change this state and, while _m_redraw is true, call _repaint so the view follows. Most
 * methods catch any exception, record it with ba.setLastException, pass it to erppublic._logerror2
 * and still return an empty string.
 */
package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.util.Arrays;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    
    public PanelWrapper _mbase = null;
    public ScrollView2DWrapper _sv = null;
    public boolean _mlocked = false;
    public boolean _menabled = false;
    public ByteConverter _byteconv = null;
    /**
     * Average height of the rows with a positive height, gridline included; recomputed by
     * _rowheight.
     */
    public int _crowheight = 0;
    /**
     * Width given to every column that _setcols adds.
     */
    public int _ccolwidth = 0;
    /**
     * Gridline thickness, added after each row and column and used as the thickness of the
     * selection lines.
     */
    public int _clinesize = 0;
    public float _m_zoom = 0.0F;
    public int _mwidth = 0;
    public int _mheight = 0;
    public int _m_rows = 0;
    public int _m_row = 0;
    public int _m_cols = 0;
    public int _m_col = 0;
    public int _m_fixedrows = 0;
    public int _m_fixedcols = 0;
    public boolean _m_redraw = false;
    public boolean _m_ischange = false;
    public String _m_primarykey = "";
    /**
     * Height of each row before zoom; a row with a height of 0 or less adds nothing to the offsets
     * in _m_rowheight2.
     */
    public double[] _m_rowheight = null;
    /**
     * Top offset of each row before zoom, rebuilt by _rowheight from _m_rowheight and _clinesize.
     */
    public int[] _m_rowheight2 = null;
    public double[] _m_colwidth = null;
    /**
     * Left offset of each column before zoom; _setleftcol scrolls to these values.
     */
    public int[] _m_colwidth2 = null;
    public short _m_mergecells = 0;
    public boolean[] _m_mergecol = null;
    /**
     * Extent of the fixed columns and fixed rows, subtracted from or added to the scroll positions
     * so scrollable cells are measured past the fixed area.
     */
    public float _m_fixew = 0.0F;
    public float _m_fixeh = 0.0F;
    /**
     * Cell text, row-major, length _m_rows*_m_cols; _mbackcolor uses the same layout.
     */
    public String[] _mdata = null;
    public int[] _mbackcolor = null;
    public List _labelscache = null;
    public int _selectedcol = 0;
    public int _selectedrow = 0;
    public LabelWrapper _mselectline1 = null;
    public LabelWrapper _mselectline2 = null;
    public LabelWrapper _mselectline3 = null;
    public LabelWrapper _mselectline4 = null;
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
    public String _m_moldno = "";
    public byte _m_loadmoldtype = 0;
    public int _m_gridrecncount = 0;
    
public String _resize(int width,int height) throws Exception{
		try {
			 
			_mwidth = width;
			_mheight = height;
			
			// Keeps the panel's current left and top and changes only its size; the repaint that
			// follows does not depend on _m_redraw.
			_mbase.SetLayout(_mbase.getLeft(), _mbase.getTop(), _mwidth, _mheight);
			_repaint();
			
					} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

/**
 * The colour is either an int array with one colour per consecutive row starting at row, or a
 * single value for that row alone. Fixed columns are never painted, and a row inside the fixed
 * rows is moved down to the first scrollable row.
 */
public String  _rowcolor(int row,Object color) throws Exception{ 
		try {

			String ttt= Common.GetType(color);
			
			int t1 = row;
			if (t1 < _m_fixedrows) t1=_m_fixedrows;
			
			if (ttt.startsWith("[")) {
				
				int[] origs=(int[])color;
				int n = origs.length;
				// Keeps the painted rows inside the grid; for example t1=8 with five colours and
				// _m_rows=10 gives n=2, so only rows 8 and 9 change.
				if (t1+n >= _m_rows) n=_m_rows-t1;
				
				// Index of column 0 of row t1; adding _m_cols on each pass steps to the same
				// column of the next row.
				int cel =  t1*_m_cols;
				int fxcol = _m_fixedcols; 
				for (int t3 = 0; t3<=n-1; t3++) {
					
					for (int col =  fxcol; col< _m_cols;col++) {
						_mbackcolor[cel+col] = origs[t3];
					}
					cel = cel + _m_cols;
				}
			} else {
				if (t1>=_m_rows) return "";
				
				int cel =  t1*_m_cols;
				for (int col =  _m_fixedcols; col< _m_cols;col++) {
					_mbackcolor[cel+col] = (int)BA.ObjectToNumber(color);
				}
			}
			if (_m_redraw) {
				_repaint();
			}
			
					} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

/**
 * The height is either a double array copied into _m_rowheight starting at row, or a single value
 * read as text through erppublic._val. Either way, every row offset and the average height are
 * then rebuilt.
 */
public String  _rowheight(int row,Object height) throws Exception{ 
		try {
			 
			String ttt = Common.GetType(height);
			
			if (ttt.startsWith("[")) {
				double[] origs=(double[])height;
				
				int n = origs.length;
				int t1 = row;
				// For example row 8 with four heights on a 10-row grid copies only two.
				if (t1+n > _m_rows) n = _m_rows-t1;
				 
				_byteconv.ArrayCopy(origs,0,_m_rowheight,row,n);
			} else {
				int t1 = row;
				if (t1>=_m_rows) return "";
				_m_rowheight[row] = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(height)));
			}
			
			// Recompute the row offsets and the average visible row height
			int ttp = 0;
			int m_cnt = 0;
			int t1 = _m_rows-1;
			for (int i = 0 ; i<=t1;i++) {
				  
				// The offset is stored before this row's height is added, so it is the row's top
				// edge. A row whose height is not positive adds nothing and shares the next row's
				// top: heights 20, 0, 30 with _clinesize 1 give offsets 0, 21, 21 and a total of
				// 52.
				_m_rowheight2[i] = ttp;
				if (_m_rowheight[i] > 0) {
					ttp = (int) (ttp + _m_rowheight[i] + _clinesize);
					m_cnt++;
				}
			}
			int t2 = ttp;
			int t3 = m_cnt;
			// Total height over the count of counted rows, e.g. 52/2 gives 26.
			_crowheight = (int) (t2/(double)t3);
			
			if (_m_redraw) {
				_repaint();
			}
			
					} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

/**
 * Rows inside the fixed rows and rows past the end are reported as visible. Any other row counts
 * only when its whole zoomed span lies inside the viewport below the fixed rows.
 */
public boolean  _rowisvisible(int row) throws Exception{ 
		try {
			 
			if (row<_m_fixedrows) return true;
			if (row>=_m_rows) return true;
			int xT = (int)(_m_rowheight2[row]*_m_zoom);
			int xB = (int) (xT + _m_rowheight[row]*_m_zoom);
	
			// Visible area below the fixed rows
			int svTop = (int)(_sv.getVerticalScrollPosition()+_m_fixeh);
			// Example: offset 100, height 20 and zoom 1.5 give 150..180; a scroll of 120 with
			// _m_fixeh 30 makes svTop 150, and a height of 400 makes svBottom 550, so the row is
			// visible.
			int svBottom = _sv.getHeight()+svTop;
			
			return xT>=svTop && xB<=svBottom;
			
					} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return false;
	}

public String  _rowposition(int fromRow,int toRow) throws Exception{ 
		// Equal rows return before any call and without a repaint.
		if (fromRow == toRow) return "";
		try {
			 
			int i;
			if (fromRow > toRow) {
				// Calls _switchrow on neighbouring pairs toward toRow; from 5 to 2 the pairs are
				// (4,5), (3,4), (2,3), and from 2 to 5 they are (2,3), (3,4), (4,5).
				for (i=fromRow-1;i>=toRow;i--) {
					_switchrow(i, i + 1);
				}
			} else {
				for (i=fromRow;i<=toRow-1;i++) {
					_switchrow(i, i + 1);
				}
			}
			
			if (_m_redraw) {
				_repaint();
			}
			
					} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

/**
 * Places four lines (top, bottom, left, right) around what was clicked. _selectedrow records the
 * region: -3 for the top-left corner (the whole grid), -1 for a header cell (the whole column), -2
 * for a fixed column (the whole row), otherwise the row itself. Each line's tag holds the row or
 * column index it stands for.
 */
public String  _selectrow(erppublic._ftypecells cell,int xleft,int xtop,int xwidth,int xheight) throws Exception{ 
try {
			_selectedcol = cell.Col;
			// Subtracting the line thickness keeps the bottom and right lines inside the panel.
			int easywidth = 	 ((_sv.getPanel().getWidth())-_clinesize);
			int easyheight = ((_sv.getPanel().getHeight()-_clinesize));
			if (cell.Row<_m_fixedrows)	{
				if (cell.Col<_m_fixedcols) {//点击左上角的
					_selectedrow = -3;
					_mselectline1.SetLayout(0,0,easywidth,_clinesize);
					_mselectline1.setTag(0);
					_mselectline2.SetLayout(0,easyheight,easywidth,_clinesize);
					_mselectline2.setTag(_m_rows-1);
					
					_mselectline3.SetLayout(0,0,_clinesize,easyheight);
					_mselectline3.setTag(0);
					_mselectline4.SetLayout(easywidth,0,_clinesize,easyheight);
					_mselectline4.setTag(_m_cols-1);
				}
				else { //点击表头
				_selectedrow = -1;
				_mselectline1.SetLayout(xleft,0,xwidth,_clinesize);
				_mselectline1.setTag(0);
				_mselectline2.SetLayout(xleft,easyheight,xwidth,_clinesize);
				_mselectline2.setTag(_m_rows-1);
				_mselectline3.SetLayout(xleft,0,_clinesize,easyheight);
				_mselectline3.setTag(cell.Col);
				_mselectline4.SetLayout(xleft+xwidth,0,_clinesize,easyheight);
				_mselectline4.setTag(cell.Col);
			}
			} 
			else {
			if (cell.Col<_m_fixedcols){
				_selectedrow = -2;
				_mselectline1.SetLayout(0,xtop,easywidth,_clinesize);
				_mselectline1.setTag(cell.Row);
				_mselectline2.SetLayout(0,xtop+xheight,easywidth,_clinesize);
				_mselectline2.setTag(cell.Row);
				_mselectline3.SetLayout(0,xtop,_clinesize,xheight);
				_mselectline3.setTag(0);
				_mselectline4.SetLayout(easywidth,xtop,_clinesize,xheight);
				_mselectline4.setTag(_m_cols-1);
			} else {
			_selectedrow = cell.Row;
			_mselectline1.SetLayout(0,xtop,easywidth,_clinesize);
			_mselectline1.setTag(cell.Row);
			_mselectline2.SetLayout(0,xtop+xheight,easywidth,_clinesize);
			_mselectline2.setTag(cell.Row);
			_mselectline3.SetLayout(xleft,xtop,_clinesize,xheight);
			_mselectline3.setTag(cell.Col);
			_mselectline4.SetLayout(xleft+xwidth,xtop,_clinesize,xheight);
			_mselectline4.setTag(cell.Col);
			
		
		}
			}
			
			// Each line is raised above its siblings and shown only if it is currently hidden.
			_mselectline1.BringToFront();
			if (!_mselectline1.getVisible()) _mselectline1.setVisible(true);
			_mselectline2.BringToFront();
			if (!_mselectline2.getVisible()) _mselectline2.setVisible(true);
			_mselectline3.BringToFront();
			if (!_mselectline3.getVisible()) _mselectline3.setVisible(true);
			_mselectline4.BringToFront();
			if (!_mselectline4.getVisible()) _mselectline4.setVisible(true);
		} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

public String  _setbackcolor(int row,int col,int color) throws Exception{ 
		try {
			 
			// Row-major index, e.g. row 2 and column 3 on a 5-column grid is cell 13.
			_mbackcolor[row*_m_cols+col] = color;
			if (_m_redraw) _repaint();
			
		} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

public String  _setcol(int acol) throws Exception{ 
		_m_col = acol;
		return "";
	}

/**
 * Shrinking cuts the per-column arrays down. Growing copies them and gives new columns the width
 * _ccolwidth. An unchanged count returns at once without touching anything. Otherwise the cell
 * arrays are rebuilt to the new width.
 */
public String  _setcols(int acols) throws Exception{ 
		try {
			 
			int oldcols;
			
			oldcols = _m_cols;
			_m_cols = acols;
			
			if (oldcols > acols) {
				//To Shrink
				
				double[] orig1= new double[acols];
				_byteconv.ArrayCopy(_m_colwidth,0,orig1,0,acols);
				_m_colwidth = orig1;
				
				int[] orig2=new int[_m_cols];
				_byteconv.ArrayCopy(_m_colwidth2,0,orig2,0,_m_cols);
				_m_colwidth2 = orig2;
	
				
				boolean[] orig3=new boolean[_m_cols];
				_byteconv.ArrayCopy(_m_mergecol,0,orig3,0,_m_cols);
				_m_mergecol = orig3;
				
				boolean[] abool=new boolean[_m_cols];
				_byteconv.ArrayCopy(_m_gridfieldcheckbox,0,abool,0,_m_cols);
				_m_gridfieldcheckbox = abool;
			} else { 
				if (oldcols < acols) {
					//To Grow
					
					double[] orig1=new double[acols ];
					_byteconv.ArrayCopy(_m_colwidth,0,orig1,0,oldcols);
					int n = _m_cols-1;
					for (int i = oldcols;i<=n;i++) {
						orig1[i] = _ccolwidth;
					}
					_m_colwidth = orig1;
					
					int[] orig2=new int[_m_cols];
	
					_byteconv.ArrayCopy(_m_colwidth2,0,orig2,0,oldcols);
					
					// Used only when the grid had no columns; offsets then run 0, n1, 2*n1 and so
					// on.
					int n1 = _ccolwidth + _clinesize;
					if (oldcols>0) {
						int n2 = _m_cols-1;
						for (int j = oldcols;j<=n2;j++) {
		
							// Each new offset is the previous offset plus the previous width plus
							// the line, e.g. 200 + 80 + 1 = 281.
							orig2[j] = (int)  (orig2[j-1] + _m_colwidth[j-1] + _clinesize);
						}
					} else { // oldcols = 0
						if (_m_cols>1) {
							int n3 = _m_cols-1;
							for (int k = oldcols+1;k<=n3;k++) {
								orig2[k] = (int) (orig2[k-1] + n1);
							}
						}
					}
					
					_m_colwidth2=orig2;
					
					boolean[] orig3 = new boolean[_m_cols];
					_byteconv.ArrayCopy(_m_mergecol,0,orig3,0,oldcols);
					_m_mergecol = orig3;
					
					boolean[] orig4 = new boolean[_m_cols];
					_byteconv.ArrayCopy(_m_gridfieldcheckbox,0,orig4,0,oldcols);
					_m_gridfieldcheckbox = orig4;
					
				} else {
					return "";
				}
			}
			
			// New cells start with empty text and colour 0.
			String[] dest=new String[_m_rows*_m_cols];
			Arrays.fill(dest,"");
			
			int[] dest2=new int[_m_rows*_m_cols];
			
			// Columns carried over per row: the smaller of the old and new counts.
			int n = oldcols;
			if (oldcols>_m_cols) {
				n=_m_cols;
			}
			
			int pos1 = dest.length-1;
			int pos2 = 0;
			 
			// pos steps through the new array by _m_cols while pos2 steps through the old one by
			// oldcols, copying the first n cells of each row; going from 4 to 3 columns copies
			// from 0, 4, 8 into 0, 3, 6.
			for (int pos = 0;(_m_cols>0 && pos<=pos1) || (_m_cols<0 && pos>=pos1);pos+=_m_cols) {
				 
				_byteconv.ArrayCopy(_mdata,pos2,dest,pos,n);
				_byteconv.ArrayCopy(_mbackcolor,pos2,dest2,pos,n);
				 
				pos2 = pos2+oldcols;
			}
			 
			_mdata = dest;
			_mbackcolor = dest2;
			
			// Every per-column field array is brought to the new length by the erppublic helpers.
			_m_gridfieldnameary=erppublic._redimstring(ba,_m_gridfieldnameary,_m_cols);
			_m_gridfieldtypeary=erppublic._redimstring(ba,_m_gridfieldtypeary,_m_cols);
			_m_gridfieldlenary=erppublic._redimstring(ba,_m_gridfieldlenary,_m_cols);
			_m_gridfieldformatary=erppublic._redimstring(ba,_m_gridfieldformatary,_m_cols);
			_m_gridfieldcheckary=erppublic._redimstring(ba,_m_gridfieldcheckary,_m_cols);
			_m_gridfieldattribary=erppublic._redimstring(ba,_m_gridfieldattribary,_m_cols);
			_m_gridfielddefaultary=erppublic._redimstring(ba,_m_gridfielddefaultary,_m_cols);
			_m_gridfieldcheckbox=erppublic._redimbool(ba,_m_gridfieldcheckbox,_m_cols);
			_m_gridfieldopenary=erppublic._redimstring(ba,_m_gridfieldopenary,_m_cols);
			_m_gridfieldbig5gb=erppublic._redimstring(ba,_m_gridfieldbig5gb,_m_cols);
			_m_gridfieldlink=erppublic._redimstring(ba,_m_gridfieldlink,_m_cols);
			_m_gridfieldlikecolorary=erppublic._redimstring(ba,_m_gridfieldlikecolorary,_m_cols);
			_m_gridfieldstyleary=erppublic._redimstring(ba,_m_gridfieldstyleary,_m_cols);
			_m_gridfieldsavecol=erppublic._redimint(ba,_m_gridfieldsavecol,_m_cols);
			
			//*************************** Refresh to Clear labels
			if (_labelscache.getSize()>0) {
				_labelscache.Clear();
			}
			
			if (_m_redraw) {
				_repaint();
			}
			
		} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

public String  _setenabled(boolean el) throws Exception{ 
		try {
			 
			_menabled = el;
			_mbase.setEnabled(el);
			
					} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

/**
 * Starts ResumableSub_SetFields_Click by resuming it once with no value.
 */
public void  _setfields_click() throws Exception{
		new ResumableSub_SetFields_Click(this).resume(ba, null);
	}

/**
 * Only stores the value; unlike the size and colour setters, it does not repaint even while
 * _m_redraw is true.
 */
public String  _setfixedcols(int afixedcols) throws Exception{ 
		_m_fixedcols= afixedcols;
		return "";
	}

public String  _setfixedrows(int afixedrows) throws Exception{ 
		_m_fixedrows = afixedrows;
		return "";
	}

public void  _setgridname(String _m_gname) throws Exception{
		new ResumableSub_setGridName(this,_m_gname).resume(ba, null);
	}

public String  _setgridrecncount(int arecncount) throws Exception{ 
		_m_gridrecncount = arecncount;
		return "";
	}

public String  _setischange(boolean achange) throws Exception{ 
		_m_ischange = achange;
		return "";
	}

/**
 * Scrolls so the chosen column's left edge sits just past the fixed columns.
 */
public String  _setleftcol(int acol) throws Exception{ 
		try {
			 
			// Keep the column inside the scrollable range
			if (acol < _m_fixedcols) {
				acol = _m_fixedcols;
			} else if (acol >= _m_cols) {
				acol = _m_cols-1;
			}
			// Example: offset 300, zoom 1.2 and _m_fixew 60 give a scroll position of 300.
			_sv.setHorizontalScrollPosition((int) (_m_colwidth2[acol]*_m_zoom-_m_fixew));
			
		} catch (Exception e) {
						ba.setLastException(e);erppublic._logerror2(ba, Common.LastException(ba));}
		return "";
	}

public String  _setloadmoldtype(byte atype) throws Exception{ 
		_m_loadmoldtype = atype;
		return "";
	}

public String  _setlocked(boolean alocked) throws Exception{ 
		_mlocked = alocked;
		return "";
	}

public String  _setmergecells(short amergecells) throws Exception{ 
		_m_mergecells = amergecells;
		// The merge is rebuilt only while redraw is on.
		if (_m_redraw) {
			_tomergecells();
		}
		return "";
	}

public String  _setmoldno(String amoldno) throws Exception{ 
		_m_moldno = amoldno;
		return "";
	}

public String  _setprimarykey(String akey) throws Exception{ 
		_m_primarykey = akey;
		return "";
	}

public String  _setredraw(boolean aredraw) throws Exception{ 
		_m_redraw = aredraw;
		// Turning redraw on repaints at once; turning it off only stops later repaints.
		if (aredraw) {
			_repaint();
		}
		return "";
	}

public String  _setrow(int arow) throws Exception{ 
		_m_row = arow;
		return "";
	}
}
