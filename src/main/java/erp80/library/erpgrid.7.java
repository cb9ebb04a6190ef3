package erp80.library;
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

/**
 * Grid control drawn in the panel of a two-dimensional scroll view. Cell text and colours are flat
 * row-major arrays of rows*cols entries, and row and column positions are kept as running offsets
 * in unzoomed units. Every setter returns an empty string, and most log any exception rather than
 * throw it.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase = null;
    public ScrollView2DWrapper _sv = null;
    public boolean _mlocked = false;
    public boolean _menabled = false;
    public ByteConverter _byteconv = null;
    public int _crowheight = 0;
    public int _ccolwidth = 0;
    public int _clinesize = 0;
    public float _m_zoom = 0.0F;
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
     * Top offset of each row: the sum of the earlier visible row heights, each plus one line
     * width. It must be rebuilt whenever a height changes.
     */
    public int[] _m_rowheight2 = null;
    public double[] _m_colwidth = null;
    public int[] _m_colwidth2 = null;
    public short _m_mergecells = 0;
    public boolean[] _m_mergecol = null;
    public boolean[] _m_mergerow = null;
    public float _m_fixew = 0.0F;
    public float _m_fixeh = 0.0F;
    /**
     * Cell (row, col) is at row * _m_cols + col, so any change to the column count moves every row
     * after the first.
     */
    public String[] _mdata = null;
    public int[] _mbackcolor = null;
    public int[] _mforecolor = null;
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
    public boolean _m_skipdown = false;
    public int _m_gridrecncount = 0;

    public String _rowheight(int nrow, Object height) throws Exception {
        try {
            // An array argument sets consecutive heights starting at nrow. The count is cut so the
            // copy stops at the last row.
            if (Common.GetType(height).startsWith("[")) {
                double[] heights = (double[]) height;
                int count = heights.length;
                if (nrow + count > _m_rows) {
                    count = _m_rows - nrow;
                }
                _byteconv.ArrayCopy(heights, 0, _m_rowheight, nrow, count);
            } else {
                // A single height for a row past the end is ignored.
                if (nrow >= _m_rows) {
                    return "";
                }
                _m_rowheight[nrow] = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(height)));
            }
            // rebuild the cumulative row offsets and the average visible row height
            int count = 0;
            int h = 0;
            for (int i = 0; i <= _m_rows - 1; i++) {
                _m_rowheight2[i] = h;
                if (_m_rowheight[i] > 0) {
                    h = (int) (h + _m_rowheight[i] + _clinesize);
                    count++;
                }
            }
            // The average becomes the height of rows that _setrows adds later. If no row is
            // visible, 0 / 0.0 is NaN and the int cast gives 0.
            _crowheight = (int) (h / (double) count);
            if (_m_redraw) {
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public boolean _rowisvisible(int row) throws Exception {
        try {
            // Fixed rows and out-of-range rows are reported as visible. If an exception is thrown,
            // the result is false.
            if (row < _m_fixedrows) {
                return true;
            }
            if (row >= _m_rows) {
                return true;
            }
            // Offsets are unzoomed, so they are scaled by the zoom before being compared with the
            // scroll position. The view top is moved down by the fixed header height.
            int top = (int) (_m_rowheight2[row] * _m_zoom);
            int bottom = (int) (top + _m_rowheight[row] * (double) _m_zoom);
            int viewTop = (int) (_sv.getVerticalScrollPosition() + _m_fixeh);
            int viewBottom = _sv.getHeight() + viewTop;
            // A row counts as visible only when it fits completely between the fixed header and
            // the bottom of the view.
            return top >= viewTop && bottom <= viewBottom;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return false;
    }

    public String _rowposition(int oldpos, int newpos) throws Exception {
        if (oldpos == newpos) {
            return "";
        }
        try {
            // Moves one row by swapping neighbours in turn, which shifts every row in between by
            // one place. The direction of the loop decides which way the row travels.
            if (oldpos > newpos) {
                for (int i = oldpos - 1; i >= newpos; i--) {
                    _switchrow(i, i + 1);
                }
            } else {
                for (int i = oldpos; i <= newpos - 1; i++) {
                    _switchrow(i, i + 1);
                }
            }
            // The grid is repainted once, after all the swaps.
            if (_m_redraw) {
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * _selectedrow is -3 for the fixed corner (whole grid), -1 for a fixed header row (a column)
     * and -2 for a fixed column (a row). Otherwise it is the cell's row. Each line's tag holds the
     * row or column index it borders.
     */
    public String _selectrow(erppublic._ftypecells ftc, int cx, int cy, int cw, int ch) throws Exception {
        try {
            _selectedcol = ftc.Col;
            // Subtracting the line size keeps the right and bottom lines inside the panel.
            int ww = _sv.getPanel().getWidth() - _clinesize;
            int hh = _sv.getPanel().getHeight() - _clinesize;
            if (ftc.Row < _m_fixedrows) {
                if (ftc.Col < _m_fixedcols) {
                    _selectedrow = -3;
                    _mselectline1.SetLayout(0, 0, ww, _clinesize);
                    _mselectline1.setTag(0);
                    _mselectline2.SetLayout(0, hh, ww, _clinesize);
                    _mselectline2.setTag(_m_rows - 1);
                    _mselectline3.SetLayout(0, 0, _clinesize, hh);
                    _mselectline3.setTag(0);
                    _mselectline4.SetLayout(ww, 0, _clinesize, hh);
                    _mselectline4.setTag(_m_cols - 1);
                } else {
                    _selectedrow = -1;
                    _mselectline1.SetLayout(cx, 0, cw, _clinesize);
                    _mselectline1.setTag(0);
                    _mselectline2.SetLayout(cx, hh, cw, _clinesize);
                    _mselectline2.setTag(_m_rows - 1);
                    _mselectline3.SetLayout(cx, 0, _clinesize, hh);
                    _mselectline3.setTag(ftc.Col);
                    _mselectline4.SetLayout(cx + cw, 0, _clinesize, hh);
                    _mselectline4.setTag(ftc.Col);
                }
            } else if (ftc.Col < _m_fixedcols) {
                _selectedrow = -2;
                _mselectline1.SetLayout(0, cy, ww, _clinesize);
                _mselectline1.setTag(ftc.Row);
                _mselectline2.SetLayout(0, cy + ch, ww, _clinesize);
                _mselectline2.setTag(ftc.Row);
                _mselectline3.SetLayout(0, cy, _clinesize, ch);
                _mselectline3.setTag(0);
                _mselectline4.SetLayout(ww, cy, _clinesize, ch);
                _mselectline4.setTag(_m_cols - 1);
            } else {
                // For a normal cell the horizontal lines span the full width and the vertical
                // lines span only the cell.
                _selectedrow = ftc.Row;
                _mselectline1.SetLayout(0, cy, ww, _clinesize);
                _mselectline1.setTag(ftc.Row);
                _mselectline2.SetLayout(0, cy + ch, ww, _clinesize);
                _mselectline2.setTag(ftc.Row);
                _mselectline3.SetLayout(cx, cy, _clinesize, ch);
                _mselectline3.setTag(ftc.Col);
                _mselectline4.SetLayout(cx + cw, cy, _clinesize, ch);
                _mselectline4.setTag(ftc.Col);
            }
            // Each line is brought to the front so the cell views do not cover it.
            _mselectline1.BringToFront();
            if (!_mselectline1.getVisible()) {
                _mselectline1.setVisible(true);
            }
            _mselectline2.BringToFront();
            if (!_mselectline2.getVisible()) {
                _mselectline2.setVisible(true);
            }
            _mselectline3.BringToFront();
            if (!_mselectline3.getVisible()) {
                _mselectline3.setVisible(true);
            }
            _mselectline4.BringToFront();
            if (!_mselectline4.getVisible()) {
                _mselectline4.setVisible(true);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setbackcolor(int row, int col, int color) throws Exception {
        try {
            // Example: with 5 columns, row 2, column 3 is index 13. An out-of-range index is only
            // logged.
            _mbackcolor[row * _m_cols + col] = color;
            if (_m_redraw) {
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setcellforecolor(int row, int col, int color) throws Exception {
        try {
            _mforecolor[row * _m_cols + col] = color;
            if (_m_redraw) {
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setcol(int value) throws Exception {
        _m_col = value;
        return "";
    }

    public String _setcols(int value) throws Exception {
        try {
            int temp = _m_cols;
            _m_cols = value;
            if (temp > value) {
                double[] t1 = new double[value];
                _byteconv.ArrayCopy(_m_colwidth, 0, t1, 0, value);
                _m_colwidth = t1;
                int[] t2 = new int[_m_cols];
                _byteconv.ArrayCopy(_m_colwidth2, 0, t2, 0, _m_cols);
                _m_colwidth2 = t2;
                boolean[] t3 = new boolean[_m_cols];
                _byteconv.ArrayCopy(_m_mergecol, 0, t3, 0, _m_cols);
                _m_mergecol = t3;
                boolean[] t7 = new boolean[_m_cols];
                _byteconv.ArrayCopy(_m_gridfieldcheckbox, 0, t7, 0, _m_cols);
                _m_gridfieldcheckbox = t7;
            } else {
                // In this branch the count did not shrink, so an equal count means there is
                // nothing to resize.
                if (temp >= value) {
                    return "";
                }
                double[] t1 = new double[value];
                _byteconv.ArrayCopy(_m_colwidth, 0, t1, 0, temp);
                // New columns start at the default column width.
                for (int ii = temp; ii <= _m_cols - 1; ii++) {
                    t1[ii] = _ccolwidth;
                }
                _m_colwidth = t1;
                int[] t2 = new int[_m_cols];
                _byteconv.ArrayCopy(_m_colwidth2, 0, t2, 0, temp);
                int nn = _ccolwidth + _clinesize;
                // new columns continue the cumulative offsets
                if (temp > 0) {
                    for (int ii = temp; ii <= _m_cols - 1; ii++) {
                        t2[ii] = t2[ii - 1] + nn;
                    }
                } else if (_m_cols > 1) {
                    for (int ii = temp + 1; ii <= _m_cols - 1; ii++) {
                        t2[ii] = t2[ii - 1] + nn;
                    }
                }
                _m_colwidth2 = t2;
                boolean[] t3 = new boolean[_m_cols];
                _byteconv.ArrayCopy(_m_mergecol, 0, t3, 0, temp);
                _m_mergecol = t3;
                boolean[] t7 = new boolean[_m_cols];
                _byteconv.ArrayCopy(_m_gridfieldcheckbox, 0, t7, 0, temp);
                _m_gridfieldcheckbox = t7;
            }
            int nn = _m_rows * _m_cols;
            String[] t8 = new String[nn];
            Arrays.fill(t8, "");
            int[] tb = new int[nn];
            int[] tf = new int[nn];
            int cols = _m_cols;
            int t;
            if (temp > cols) {
                t = cols;
            } else {
                t = temp;
            }
            int last = nn - 1;
            // copy each row from the old stride into the new stride
            int source = 0;
            // Copies each row from the old stride (temp) to the new stride (cols), taking
            // min(temp, cols) cells per row. Example: 3 rows going from 4 to 2 columns copy 2
            // cells from 0, 4 and 8 into 0, 2 and 4. With zero columns nothing is copied.
            for (int row = 0; cols > 0 && row <= last || cols < 0 && row >= last; row += cols) {
                _byteconv.ArrayCopy(_mdata, source, t8, row, t);
                _byteconv.ArrayCopy(_mbackcolor, source, tb, row, t);
                _byteconv.ArrayCopy(_mforecolor, source, tf, row, t);
                source += temp;
            }
            _mdata = t8;
            _mbackcolor = tb;
            _mforecolor = tf;
            _m_gridfieldnameary = erppublic._redimstring(ba, _m_gridfieldnameary, _m_cols);
            _m_gridfieldtypeary = erppublic._redimstring(ba, _m_gridfieldtypeary, _m_cols);
            _m_gridfieldlenary = erppublic._redimstring(ba, _m_gridfieldlenary, _m_cols);
            _m_gridfieldformatary = erppublic._redimstring(ba, _m_gridfieldformatary, _m_cols);
            _m_gridfieldcheckary = erppublic._redimstring(ba, _m_gridfieldcheckary, _m_cols);
            _m_gridfieldattribary = erppublic._redimstring(ba, _m_gridfieldattribary, _m_cols);
            _m_gridfielddefaultary = erppublic._redimstring(ba, _m_gridfielddefaultary, _m_cols);
            _m_gridfieldcheckbox = erppublic._redimbool(ba, _m_gridfieldcheckbox, _m_cols);
            _m_gridfieldopenary = erppublic._redimstring(ba, _m_gridfieldopenary, _m_cols);
            _m_gridfieldbig5gb = erppublic._redimstring(ba, _m_gridfieldbig5gb, _m_cols);
            _m_gridfieldlink = erppublic._redimstring(ba, _m_gridfieldlink, _m_cols);
            _m_gridfieldlikecolorary = erppublic._redimstring(ba, _m_gridfieldlikecolorary, _m_cols);
            _m_gridfieldstyleary = erppublic._redimstring(ba, _m_gridfieldstyleary, _m_cols);
            _m_gridfieldsavecol = erppublic._redimint(ba, _m_gridfieldsavecol, _m_cols);
            // The cached labels are dropped whenever the column count changes.
            if (_labelscache.getSize() > 0) {
                _labelscache.Clear();
            }
            if (_m_redraw) {
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setenabled(boolean value) throws Exception {
        try {
            _menabled = value;
            _mbase.setEnabled(value);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _setfields_click() throws Exception {
        // The work continues in a resumable sub, so this call can return before that sub has
        // finished.
        new ResumableSub_SetFields_Click(this).resume(ba, null);
    }

    public String _setfixedcols(int value) throws Exception {
        _m_fixedcols = value;
        return "";
    }

    public String _setfixedrows(int value) throws Exception {
        _m_fixedrows = value;
        return "";
    }

    public void _setgridname(String gridname) throws Exception {
        // The work continues in a resumable sub, so this call can return before that sub has
        // finished.
        new ResumableSub_setGridName(this, gridname).resume(ba, null);
    }

    public String _setgridrecncount(int recncount) throws Exception {
        _m_gridrecncount = recncount;
        return "";
    }

    public String _setischange(boolean value) throws Exception {
        _m_ischange = value;
        return "";
    }

    public String _setleftcol(int col) throws Exception {
        try {
            // The column is clamped to the range from _m_fixedcols to _m_cols - 1.
            if (col < _m_fixedcols) {
                col = _m_fixedcols;
            } else if (col >= _m_cols) {
                col = _m_cols - 1;
            }
            // Subtracting the fixed width places the column just after the frozen columns.
            // Example: offset 300, zoom 1.5 and fixed width 60 give a scroll position of 390.
            _sv.setHorizontalScrollPosition((int) (_m_colwidth2[col] * _m_zoom - _m_fixew));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setloadmoldtype(byte type) throws Exception {
        _m_loadmoldtype = type;
        return "";
    }

    public String _setlocked(boolean locked) throws Exception {
        _mlocked = locked;
        return "";
    }

    public String _setmergecells(short value) throws Exception {
        _m_mergecells = value;
        // Merging is applied now only while redraw is on. Otherwise only the setting is stored.
        if (_m_redraw) {
            _tomergecells();
        }
        return "";
    }

    public String _setmoldno(String moldno) throws Exception {
        _m_moldno = moldno;
        return "";
    }

    public String _setprimarykey(String value) throws Exception {
        _m_primarykey = value;
        return "";
    }

    public String _setredraw(boolean value) throws Exception {
        _m_redraw = value;
        // Setters repaint only while redraw is on, so switching it on repaints at once to show the
        // changes made while it was off.
        if (value) {
            _repaint();
        }
        return "";
    }

    public String _setrow(int value) throws Exception {
        _m_row = value;
        return "";
    }

    public String _setrows(int value) throws Exception {
        try {
            int temp = _m_rows;
            _m_rows = value;
            if (temp > value) {
                double[] t1 = new double[value];
                _byteconv.ArrayCopy(_m_rowheight, 0, t1, 0, value);
                _m_rowheight = t1;
                int[] t2 = new int[_m_rows];
                _byteconv.ArrayCopy(_m_rowheight2, 0, t2, 0, _m_rows);
                _m_rowheight2 = t2;
                boolean[] t3 = new boolean[_m_rows];
                _byteconv.ArrayCopy(_m_mergerow, 0, t3, 0, _m_rows);
                _m_mergerow = t3;
            } else if (temp < value) {
                int added = value - temp;
                // New rows get the current average height, and their offsets continue on from the
                // last existing row. When the grid was empty, row 0 stays at offset 0.
                double[] t1 = new double[added];
                for (int ii = 0; ii <= added - 1; ii++) {
                    t1[ii] = _crowheight;
                }
                double[] heights = new double[_m_rows];
                _byteconv.ArrayCopy(_m_rowheight, 0, heights, 0, temp);
                _byteconv.ArrayCopy(t1, 0, heights, temp, added);
                _m_rowheight = heights;
                int[] t2 = new int[_m_rows];
                _byteconv.ArrayCopy(_m_rowheight2, 0, t2, 0, temp);
                int nn = _crowheight + _clinesize;
                // new rows continue the cumulative offsets
                if (temp > 0) {
                    for (int ii = temp; ii <= _m_rows - 1; ii++) {
                        t2[ii] = t2[ii - 1] + nn;
                    }
                } else if (_m_rows > 1) {
                    for (int ii = temp + 1; ii <= _m_rows - 1; ii++) {
                        t2[ii] = t2[ii - 1] + nn;
                    }
                }
                _m_rowheight2 = t2;
                boolean[] t3 = new boolean[_m_rows];
                _byteconv.ArrayCopy(_m_mergerow, 0, t3, 0, temp);
                _m_mergerow = t3;
            }
            // Because storage is row-major, changing only the row count leaves every kept cell at
            // the same index. A prefix copy of min(old, new) entries is enough, and new cells
            // start as "" and colour 0.
            int nn = _m_rows * _m_cols;
            String[] t8 = new String[nn];
            Arrays.fill(t8, "");
            int length = _mdata.length;
            if (length > nn) {
                length = nn;
            }
            _byteconv.ArrayCopy(_mdata, 0, t8, 0, length);
            _mdata = t8;
            int[] tb = new int[nn];
            _byteconv.ArrayCopy(_mbackcolor, 0, tb, 0, length);
            _mbackcolor = tb;
            int[] tf = new int[nn];
            _byteconv.ArrayCopy(_mforecolor, 0, tf, 0, length);
            _mforecolor = tf;
            // Row numbers are refreshed only when there are rows beyond the fixed header rows.
            if (_m_rows > _m_fixedrows) {
                _refreshno();
            }
            if (_m_redraw) {
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setshowno(boolean value) throws Exception {
        _m_showno = value;
        return "";
    }

    public String _setskipdown(boolean value) throws Exception {
        _m_skipdown = value;
        return "";
    }

    public String _settag3(boolean value) throws Exception {
        _tag3 = value;
        return "";
    }
}
