package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

import java.util.Arrays;

/**
 * Grid view whose cells are kept in flat row-major arrays: the cell at (row, col) sits at index
 * row * _m_cols + col.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
    /**
     * Static, so every instance shares the sub table, which is loaded only by the first instance
     * to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "erp80.library.erpgrid");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals on every call, even when ba already exists, so all fields go back to
        // their declared defaults.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", erpgrid.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public int _defaultcolorconstant = 0;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _mgestures = null;
public boolean _mlocked = false;
public boolean _menabled = false;
public boolean _mvisible = false;
public boolean _ischeckdrop = false;
public anywheresoftware.b4a.agraham.reflection.Reflection _preflector = null;
public boolean _pdisallowintercepttouchevent = false;
public anywheresoftware.b4a.objects.PanelWrapper _mfixed = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfixedrows = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfixedrowsbox = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfixedcols = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfixedcolsbox = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconv = null;
public int _crowheight = 0;
public int _ccolwidth = 0;
public int _clinesize = 0;
public float _m_zoom = 0f;
public int _m_zoomnew = 0;
public anywheresoftware.b4a.objects.Timer _m_zoomtime = null;
public int _m_lasttoprowpos = 0;
public int _m_lasttoprow = 0;
public int _m_lastbottomrowpos = 0;
public int _m_lastbottomrow = 0;
public int _m_lastleftcolpos = 0;
public int _m_lastleftcol = 0;
public int _m_lastrightcolpos = 0;
public int _m_lastrightcol = 0;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public Object _tag2 = null;
public boolean _tag3 = false;
public String _tag4 = "";
public String _m_text = "";
public int _m_rows = 0;
public int _m_row = 0;
public int _m_cols = 0;
public int _m_col = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
public int _m_backcolorfixed = 0;
public int _m_backcolor = 0;
public int _m_fixetextcolor = 0;
public int _m_textcolor = 0;
public int _linecolor = 0;
public int _m_textsize = 0;
public boolean _m_redraw = false;
public boolean _m_ischange = false;
public boolean _m_showno = false;
public boolean _m_autowidth = false;
public String _m_primarykey = "";
/**
 * Height of each row, one entry per row.
 */
public double[] _m_rowheight = null;
/**
 * Start position of each row; addrow and append fill new entries as the previous start plus
 * _crowheight + _clinesize.
 */
public int[] _m_rowheight2 = null;
public double[] _m_colwidth = null;
public int[] _m_colwidth2 = null;
public short _m_mergecells = 0;
public boolean[] _m_mergecol = null;
public int _m_mergecolmax = 0;
public boolean[] _m_mergerow = null;
public int _m_mergerowmax = 0;
public boolean _m_mergefixed = false;
public float _m_fixew = 0f;
public float _m_fixeh = 0f;
/**
 * Length is _m_rows * _m_cols; _mbackcolor and _mforecolor are kept at the same length, and 0 in
 * them means no color set.
 */
public String[] _mdata = null;
public int[] _mbackcolor = null;
public int[] _mforecolor = null;
public int _minvisiblerow = 0;
public int _maxvisiblerow = 0;
public int _minvisiblecol = 0;
public int _maxvisiblecol = 0;
public anywheresoftware.b4a.objects.collections.Map _visiblerows = null;
public anywheresoftware.b4a.objects.collections.List _labelscache = null;
public int _selectedcol = 0;
public int _selectedrow = 0;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfindpan = null;
public int _mfintrow = 0;
public int _mfintcol = 0;
public anywheresoftware.b4a.objects.LabelWrapper _mfintlab = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
public String _m_joinsql = "";
public String _m_orderby = "";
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
public int[] _m_gridfieldsavecol = null;
public int _m_gridfieldsavecols = 0;
public String _m_gridname = "";
public String _m_moldno = "";
public byte _m_loadmoldtype = 0;
public erpcombobox _mcell = null;
public boolean _m_skipdown = false;
public int _msvpanelheight = 0;
public boolean _firescrollchanged = false;
public boolean _firereachend = false;
public int _m_gridrecncount = 0;
public int _m_gridloadrecn = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.pelrador.httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public b4a.example.dateutils _dateutils = null;
public xuiviewsutils _xuiviewsutils = null;

// Appends the cells in s (row by row) and redraws the grid if redraw is on
public String _addrow(String[] s) throws Exception {
try {
    int addLen = s.length;
    double addRows = addLen / (double) _m_cols;
    // a partial row still counts as a whole row
    if (addRows != Common.Floor(addRows)) {
        _m_rows = (int) (_m_rows + Common.Floor(addRows) + 1.0);
    } else {
        _m_rows = (int) (_m_rows + addRows);
    }
    // Cells past the end of s stay "", and the new back and fore colors stay 0. For example, with
    // 4 columns, 3 rows and 6 new cells, rows becomes 5: cells 12..17 take s and 18..19 stay
    // empty.
    int total = _m_rows * _m_cols;
    String[] data = new String[total];
    Arrays.fill(data, "");
    String[] oldData = _mdata;
    int oldLen = oldData.length;
    _byteconv.ArrayCopy(oldData, 0, data, 0, oldLen);
    _byteconv.ArrayCopy(s, 0, data, oldLen, addLen);
    _mdata = data;
    int[] backColor = new int[total];
    _byteconv.ArrayCopy(_mbackcolor, 0, backColor, 0, oldLen);
    _mbackcolor = backColor;
    int[] foreColor = new int[total];
    _byteconv.ArrayCopy(_mforecolor, 0, foreColor, 0, oldLen);
    _mforecolor = foreColor;
    // These run while the row height arrays still have their old length.
    if (_m_rows > _m_fixedrows) {
        _refreshno();
        _refreshformat();
    }
    double[] rowHeight = new double[_m_rows];
    double[] oldRowHeight = _m_rowheight;
    int oldRows = oldRowHeight.length;
    _byteconv.ArrayCopy(oldRowHeight, 0, rowHeight, 0, oldRows);
    int lastRow = _m_rows - 1;
    for (int r = oldRows; r <= lastRow; r++) {
        rowHeight[r] = _crowheight;
    }
    _m_rowheight = rowHeight;
    // row start positions
    int[] rowPos = new int[_m_rows];
    _byteconv.ArrayCopy(_m_rowheight2, 0, rowPos, 0, oldRows);
    int step = _crowheight + _clinesize;
    // Starts at 1 on an empty grid so row 0 keeps position 0 and r - 1 never goes below 0. With
    // _crowheight 30 and _clinesize 1 the starts are 0, 31, 62.
    int first = oldRows > 0 ? oldRows : oldRows + 1;
    for (int r = first; r <= lastRow; r++) {
        rowPos[r] = rowPos[r - 1] + step;
    }
    _m_rowheight2 = rowPos;
    boolean[] mergeRow = new boolean[_m_rows];
    boolean[] oldMergeRow = _m_mergerow;
    _byteconv.ArrayCopy(oldMergeRow, 0, mergeRow, 0, oldMergeRow.length);
    _m_mergerow = mergeRow;
    // Only addrow clears this flag; append leaves it as it was.
    _m_ischange = false;
    // With redraw off, the scroll panel and the fixed panel keep their old heights.
    if (!_m_redraw) {
        return "";
    }
    // At zoom 1 or more the height comes from the last row's start position scaled by the zoom.
    if (!(_m_zoom < 1.0F)) {
        _msvpanelheight = (int) (_m_rowheight2[_m_rows - 1] * _m_zoom);
    } else {
        // Below zoom 1 each row is scaled and truncated on its own, then a line is added. At zoom
        // 0.5 with three 30-high rows and line size 1: 16 + 16 + 16 = 48.
        _msvpanelheight = (int) (_m_rowheight[0] * _m_zoom + _clinesize);
        for (int r = 1; r <= lastRow; r++) {
            _msvpanelheight = _msvpanelheight + (int) (_m_rowheight[r] * _m_zoom) + _clinesize;
        }
    }
    int svHeight = _sv.getHeight();
    if (svHeight > _msvpanelheight) {
        // leave room to scroll further when more records remain to be loaded
        if (_m_gridrecncount > _m_rows - 1) {
            _msvpanelheight = svHeight + Common.DipToCurrent(50);
        } else {
            _msvpanelheight = svHeight;
        }
    }
    // The fixed panel is kept the same height as the scroll panel.
    _mfixedrows.setHeight(_msvpanelheight);
    _sv.getPanel().setHeight(_msvpanelheight);
} catch (Exception e) {
    ba.setLastException(e);
    erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

// Colors every other row from the given row with color1 and the rows between with color2;
// with onlyEmpty set, cells that already have a back color keep it
public String _alternatecolor(int row, int color1, int color2, boolean onlyEmpty) throws Exception {
try {
    // Any row at or past the column count leaves the colors unchanged.
    if (row >= _m_cols) {
        return "";
    }
    int start = row * _m_cols;
    // Each pass moves two rows at a time; with 5 columns and row 1, color1 fills rows starting at
    // 5, 15, 25 and color2 fills rows starting at 10, 20.
    int step = _m_cols * 2;
    int last = _mbackcolor.length - 1;
    // A color of 0 skips its pass.
    if (color1 != 0) {
        for (int pos = start; step > 0 && pos <= last || step < 0 && pos >= last; pos += step) {
            int lastCol = _m_cols - 1;
            // Fixed columns are never recolored.
            for (int c = _m_fixedcols; c <= lastCol; c++) {
                // With onlyEmpty, only cells still at 0 take the new color.
                if (!onlyEmpty || _mbackcolor[pos + c] == 0) {
                    _mbackcolor[pos + c] = color1;
                }
            }
        }
    }
    if (color2 != 0) {
        for (int pos = start + _m_cols; step > 0 && pos <= last || step < 0 && pos >= last; pos += step) {
            int lastCol = _m_cols - 1;
            for (int c = _m_fixedcols; c <= lastCol; c++) {
                if (!onlyEmpty || _mbackcolor[pos + c] == 0) {
                    _mbackcolor[pos + c] = color2;
                }
            }
        }
    }
    // With redraw off, only the color array changes until the next repaint.
    if (_m_redraw) {
        _repaint();
    }
} catch (Exception e) {
    ba.setLastException(e);
    erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

// Appends the cells in s (row by row) and always resizes the scroll panel
public String _append(String[] s) throws Exception {
try {
    int addLen = s.length;
    double addRows = addLen / (double) _m_cols;
    // a partial row still counts as a whole row
    if (addRows != Common.Floor(addRows)) {
        _m_rows = (int) (_m_rows + Common.Floor(addRows) + 1.0);
    } else {
        _m_rows = (int) (_m_rows + addRows);
    }
    int total = _m_rows * _m_cols;
    String[] data = new String[total];
    Arrays.fill(data, "");
    String[] oldData = _mdata;
    int oldLen = oldData.length;
    _byteconv.ArrayCopy(oldData, 0, data, 0, oldLen);
    _byteconv.ArrayCopy(s, 0, data, oldLen, addLen);
    _mdata = data;
    int[] backColor = new int[total];
    _byteconv.ArrayCopy(_mbackcolor, 0, backColor, 0, oldLen);
    _mbackcolor = backColor;
    int[] foreColor = new int[total];
    _byteconv.ArrayCopy(_mforecolor, 0, foreColor, 0, oldLen);
    _mforecolor = foreColor;
    if (_m_rows > _m_fixedrows) {
        _refreshno();
        _refreshformat();
    }
    double[] rowHeight = new double[_m_rows];
    double[] oldRowHeight = _m_rowheight;
    int oldRows = oldRowHeight.length;
    _byteconv.ArrayCopy(oldRowHeight, 0, rowHeight, 0, oldRows);
    int lastRow = _m_rows - 1;
    for (int r = oldRows; r <= lastRow; r++) {
        rowHeight[r] = _crowheight;
    }
    _m_rowheight = rowHeight;
    // row start positions
    int[] rowPos = new int[_m_rows];
    _byteconv.ArrayCopy(_m_rowheight2, 0, rowPos, 0, oldRows);
    int step = _crowheight + _clinesize;
    int first = oldRows > 0 ? oldRows : oldRows + 1;
    for (int r = first; r <= lastRow; r++) {
        rowPos[r] = rowPos[r - 1] + step;
    }
    _m_rowheight2 = rowPos;
    boolean[] mergeRow = new boolean[_m_rows];
    boolean[] oldMergeRow = _m_mergerow;
    _byteconv.ArrayCopy(oldMergeRow, 0, mergeRow, 0, oldMergeRow.length);
    _m_mergerow = mergeRow;
    if (!(_m_zoom < 1.0F)) {
        _msvpanelheight = (int) (_m_rowheight2[_m_rows - 1] * _m_zoom);
    } else {
        _msvpanelheight = (int) (_m_rowheight[0] * _m_zoom + _clinesize);
        for (int r = 1; r <= lastRow; r++) {
            _msvpanelheight = _msvpanelheight + (int) (_m_rowheight[r] * _m_zoom) + _clinesize;
        }
    }
    int svHeight = _sv.getHeight();
    if (svHeight > _msvpanelheight) {
        // leave room to scroll further when more records remain to be loaded
        if (_m_gridrecncount > _m_rows - 1) {
            _msvpanelheight = svHeight + Common.DipToCurrent(50);
        } else {
            _msvpanelheight = svHeight;
        }
    }
    _mfixedrows.setHeight(_msvpanelheight);
    _sv.getPanel().setHeight(_msvpanelheight);
} catch (Exception e) {
    ba.setLastException(e);
    erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

/**
 * Grows the grid by n rows through _setrows; errors are logged and not rethrown.
 */
public String _appendmsflexgrid(int n) throws Exception {
try {
    _setrows(_m_rows + n);
} catch (Exception e) {
    ba.setLastException(e);
    erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
}
