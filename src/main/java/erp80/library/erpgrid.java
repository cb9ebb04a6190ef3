package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

import java.util.Arrays;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import flm.b4a.gesturedetector.GestureDetectorForB4A;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.widget.ImageView;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import b4a.util.BClipboard;
import android.widget.Button;
import anywheresoftware.b4a.objects.ButtonWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.keywords.DateTime;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

/**
 * Grid view whose cells are kept in flat row-major arrays: the cell at (row, col) sits at index
 * row * _m_cols + col.
 */
/**
 * Scrollable grid of cell text with fixed header rows and columns, whose cell data and colors are
 * kept as flat arrays. Methods catch any exception, log it through erppublic._logerror2 and return
 * a default value instead of throwing.
 */
/**
 * Grid of labels whose cell text and back colors are kept in flat row-major arrays. Rows below
 * _m_fixedrows and columns left of _m_fixedcols are drawn with the fixed colors.
 */
/**
 * Grid control drawn in the panel of a two-dimensional scroll view. Cell text and colours are flat
 * row-major arrays of rows*cols entries, and row and column positions are kept as running offsets
 * in unzoomed units. Every setter returns an empty string, and most log any exception rather than
 * throw it.
 */
/**
 * Grid whose cells live row-major in _mdata, _mbackcolor and _mforecolor. Cell (row, col) is at
 * row*_m_cols+col, so with 5 columns cell (2, 3) is index 13. The first _m_fixedrows rows and
 * _m_fixedcols columns are fixed.
 */
/**
 * Grid model. Cells are kept row-major in the flat _mdata array, and the per-column attribute
 * arrays are indexed by column.
 */
/**
 * Grid that edits through one floating cell editor (_mcell) and raises events named _meventname
 * plus a suffix on _mcallback; each event is raised only if the callback has a sub with that name
 * and parameter count.
 */
/**
 * Grid whose column settings live in parallel arrays indexed by column. The attribute, style,
 * width, type, open, check and format arrays must hold at least _m_cols entries whenever they are
 * read.
 */
/**
 * Grid whose cells are kept in _mdata. Events are raised on _mcallback under the _meventname
 * prefix.
 */
/**
 * _mdata is the flat cell array, and the _m_gridfield arrays hold one entry per column.
 */
/**
 * Grid view that keeps all cell texts in one flat array, indexed as row times column count plus
 * column.
 */
/**
 * Grid wrapper whose zoom level can be stepped up or down, reported to the owner's callback and
 * saved per user and grid name.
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
	//Event name
    //EVENT NAME - CUSTOM
    public String _meventname = "";
	//Bind obj
    //CALL-BACK DA ASSEGNARE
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
    //SCALA DI ZOOM
    public float _m_zoom = 0.0f;
public int _m_zoomnew = 0;
public anywheresoftware.b4a.objects.Timer _m_zoomtime = null;
public int _m_lasttoprowpos = 0;
public int _m_lasttoprow = 0;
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
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;

    //VARIABILE PER CONTENERE OGGETTI VARI
    public Object _tag2 = null;
public boolean _tag3 = false;
public String _tag4 = "";

    //stringa matrix
    public String _m_text = "";
    //nr righe e colonne
    public int _m_rows = 0;
public int _m_row = 0;
	/**
	 * Row length of the flat arrays: with 5 columns, row 2 col 3 is index 13.
	 */
	public int _m_cols = 0;
public int _m_col = 0;
	//Fixed row and col number
	public int _m_fixedrows = 0;
    //colonne fisse
    public int _m_fixedcols = 0;
	//Back color for fixed row and col
	public int _m_backcolorfixed = 0;
	//Back color
	public int _m_backcolor = 0;
	//Text color for fixed row and col
	public int _m_fixetextcolor = 0;
	//Text color
	public int _m_textcolor = 0;
public int _linecolor = 0;
public int _m_textsize = 0;
public boolean _m_redraw = false;
    //HA CAMBIATO QUALCOSA
/**
 * Set to true when a combo cell's text changes. It is never reset in these subs.
 */
public boolean _m_ischange = false;
public boolean _m_showno = false;
public boolean _m_autowidth = false;
/**
 * When non-empty, saving also checks for repeated keys.
 */
public String _m_primarykey = "";
/**
 * Height of each row, one entry per row.
 */
public double[] _m_rowheight = null;
/**
 * Start position of each row; addrow and append fill new entries as the previous start plus
 * _crowheight + _clinesize.
 */
/**
 * Cumulative row offsets in unzoomed units, compared with scroll positions.
 */
    /**
     * Top offset of each row: the sum of the earlier visible row heights, each plus one line
     * width. It must be rebuilt whenever a height changes.
     */
    public int[] _m_rowheight2 = null;
	//Width for all cols
    //MEMORIA E COLONNE
    public double[] _m_colwidth = null;
/**
 * Start x of each column before zoom, rebuilt by _colwidth from the widths in _m_colwidth.
 */
public int[] _m_colwidth2 = null;
    /**
     * Zero turns merging off, so _funcheckiscell then treats every cell as its own.
     */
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
/**
 * Cell text in row-major order. Cell (row, col) is at row*_m_cols+col, so with 5 columns, row 3,
 * col 2 is index 17.
 */
/**
 * Cell text, row-major: cell (row, col) is at row*_m_cols+col.
 */
    /**
     * Cell (row, col) is at row * _m_cols + col, so any change to the column count moves every row
     * after the first.
     */
/**
 * A cell's index is row*_m_cols+col; with 5 columns, row 2 column 3 is 13.
 */
/**
 * Cells are stored flat and row-major. Cell (row, col) is at row*_m_cols+col.
 */
/**
 * This holds the cell text in row-major order, with _m_cols entries per row.
 */
	//Grid Data
    /**
     * Cell text, row-major: the cell at (row, col) is at row * _m_cols + col. With 5 columns, cell
     * (2, 3) is at index 13.
     */
    public String[] _mdata = null;
	//Back color per cell, 0 means the default back color
    /**
     * Same indexing as _mdata. A value of 0 means no color of its own, and the grid's _m_backcolor
     * is used instead.
     */
    public int[] _mbackcolor = null;
public int[] _mforecolor = null;
public int _minvisiblerow = 0;
public int _maxvisiblerow = 0;
public int _minvisiblecol = 0;
public int _maxvisiblecol = 0;
/**
 * Maps a row index to the label array shown for that row, indexed by column.
 */
/**
 * Keyed by row number. Holds the label array of each row that currently has labels on screen.
 */
public Map _visiblerows = null;
/**
 * Label arrays kept for reuse by _getlabels.
 */
public anywheresoftware.b4a.objects.collections.List _labelscache = null;
public int _selectedcol = 0;
public int _selectedrow = 0;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectline4 = null;
	//Used in find method; its first view is the find button
	public PanelWrapper _mfindpan = null;
	//Store find row
	public int _mfintrow = 0;
	//Store find col
	public int _mfintcol = 0;
	//Store find lab
	public LabelWrapper _mfintlab = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
public String _m_joinsql = "";
public String _m_orderby = "";
public String _m_gridfieldname = "";
public String _m_gridfeildcaption = "";
public String _m_gridfieldwidth = "";
	//Field name
    //STRINGA CHE CONTIENE I CAMPI DA LEGGERE
    public String[] _m_gridfieldnameary = null;
    //tipo dei campi di ogni colonna
    public String[] _m_gridfieldtypeary = null;
public String[] _m_gridfieldlenary = null;
    //stringa contenente il FORMATO dei dati
    public String[] _m_gridfieldformatary = null;
    //STRINGA CONTENENTE LA CHECK DEI DATI
/**
 * Each entry is the check definition for one column; one character or less means no check.
 */
/**
 * Holds one entry per column. An empty entry means picking a combo item does no lookup. Otherwise
 * it is ":"-separated: part 1 is passed through _replace3 and parts from 2 on are parameters.
 */
public String[] _m_gridfieldcheckary = null;
    //STRINGA CONTENENTE INFORMAZIONE AGGIUNTIVE SULLA READONLY COLORATURE
    public String[] _m_gridfieldattribary = null;
public String[] _m_gridfielddefaultary = null;
public boolean[] _m_gridfieldcheckbox = null;
    //STRINGA CONTENENTE LA TOPICA ZOOM NOME LOGICO
    public String[] _m_gridfieldopenary = null;
public String[] _m_gridfieldbig5gb = null;
public String[] _m_gridfieldlink = null;
public String[] _m_gridfieldlikecolorary = null;
    //STRINGA CONTENENTE LO STILE dellA CELLA
    public String[] _m_gridfieldstyleary = null;
public int[] _m_gridfieldsavecol = null;
public int _m_gridfieldsavecols = 0;
	//Grid name
	public String _m_gridname = "";
public String _m_moldno = "";
public byte _m_loadmoldtype = 0;
    //combo di editing della cella
    public erpcombobox _mcell = null;

    //variabile  per gestire il salto di cursore verso il basso 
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
    // Any row at or past the row count leaves the colors unchanged.
    if (row >= _m_rows) {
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

public String  _clearalltext(int _clearrows) throws Exception{
try { 
if (_mfindpan.IsInitialized() && _mfindpan.getVisible()) { 
_findclose_click();
 };
if (_clearrows > -1) _setrows(_clearrows);
// -1 marks no selected column and no visible rows. The record count also goes to -1, unlike the 0
// set in _class_globals.
_selectedcol = (int) (-1);
_minvisiblerow = (int) (-1);
_maxvisiblerow = (int) (0);
_m_gridrecncount = (int) (- 1);
_m_gridloadrecn = (int) (0);
_labelscache.Initialize();
_visiblerows.Initialize();
// The view returns to the top-left corner to match the emptied label caches.
_sv.setVerticalScrollPosition((int) (0));
_sv.setHorizontalScrollPosition((int) (0));
_m_ischange = false;
if (_m_redraw) { 
_repaint();};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _clearcell(int _col1,int _row1,int _col2,int _row2) throws Exception{
boolean _amredraw = false;
int _r = 0;
int _idx = 0;
LabelWrapper[] _lbs = null;
int _c = 0;
try { 
_amredraw = false;
// suspend repainting while the cells are cleared
if (_m_redraw) { 
_m_redraw = false;
_amredraw = true;
 };
// Only the start is kept clear of the fixed header rows and columns. The caller must keep col2 and
// row2 inside the grid.
if (_col1<_m_fixedcols) { 
_col1 = _m_fixedcols;};
if (_row1<_m_fixedrows) { 
_row1 = _m_fixedrows;};
{
final int step6 = 1;
final int limit6 = _row2;
_r = _row1 ;
for (;_r <= limit6 ;_r = _r + step6 ) {
_idx = (int) (_r*_m_cols);
// Rows that have labels are updated on screen as well. Other rows only lose their data.
if (_visiblerows.ContainsKey((Object)(_r))) { 
_lbs = (LabelWrapper[])(_visiblerows.Get((Object)(_r)));
{
final int step12 = 1;
final int limit12 = _col2;
_c = _col1 ;
for (;_c <= limit12 ;_c = _c + step12 ) {
// Checkbox columns show a fixed glyph instead of going blank.
if (_m_gridfieldcheckbox[_c]) { 
_lbs[_c].setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xf0c8)))));
 }else {
_lbs[_c].setText(BA.ObjectToCharSequence(""));
 };
_mdata[_idx+_c] = "";
 }
};
 }else {
{
final int step19 = 1;
final int limit19 = _col2;
_c = _col1 ;
for (;_c <= limit19 ;_c = _c + step19 ) {
if (_c<_m_fixedcols) { 
if (true) continue;};
_mdata[_idx+_c] = "";
 }
};
 };
 }
};
// Redraw is switched back on only if this call turned it off, and then the whole range is
// repainted once.
if (_amredraw) { 
_m_redraw = true;
_repaint();
 };
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public boolean  _colisvisible(int _col) throws Exception{
int _x1 = 0;
int _x2 = 0;
int _left = 0;
int _right = 0;
try { 
// Fixed columns and indexes past the last column always count as visible.
if (_col<_m_fixedcols) { 
if (true) return true;};
if (_col>=_m_cols) { 
if (true) return true;};
_x1 = (int) ((_m_colwidth2[_col])*_m_zoom);
_x2 = (int) ((_x1+_m_colwidth[_col]*_m_zoom));
// visible area starts after the fixed columns
_left = (int) (_sv.getHorizontalScrollPosition()+_m_fixew);
_right = _sv.getWidth()+_left;
// True only if the whole zoomed column fits between the fixed columns and the right edge.
return _x1>=_left && _x2<=_right;
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
erppublic._logerror2(ba,Common.LastException(ba));
 };
// Reached only after an exception was logged.
return false;
}
public String  _colposition(int _col1,int _col2) throws Exception{
int _a1 = 0;
int _a2 = 0;
// Moving a column to its own place does nothing and skips the repaint.
if (_col1==_col2) { 
if (true) return "";};
try { 
// Moving left switches adjacent pairs from col1-1 down to col2, carrying the column one step at a
// time. Moving 5 to 2 switches (4,5), (3,4), (2,3).
if (_col1>_col2) { 
_a1 = _mdata.length;
{
final int step5 = -1;
final int limit5 = _col2;
_a2 = (int) (_col1-1) ;
for (;_a2 >= limit5 ;_a2 = _a2 + step5 ) {
_switchcol(_a2,_a2+1,_a1);
 }
};
 }else {
// Moving right switches pairs from col1 up to col2-1. Moving 2 to 5 switches (2,3), (3,4), (4,5).
_a1 = _mdata.length;
{
final int step11 = 1;
final int limit11 = (int) (_col2-1);
_a2 = _col1 ;
for (;_a2 <= limit11 ;_a2 = _a2 + step11 ) {
_switchcol(_a2,_a2+1,_a1);
 }
};
 };
if (_m_redraw) { 
_repaint();};
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _colwidth(int _col,Object _width) throws Exception{
double[] _a1s = null;
int _a1 = 0;
int _c1 = 0;
int _c2 = 0;
int _n = 0;
try { 
// A Java array type name starts with "[", so any array lands here. Only double[] casts; other
// arrays throw and are just logged.
if (Common.GetType(_width).startsWith("[")) { 
_a1s = (double[])(_width);
_a1 = _a1s.length;
// Widths that would run past the last column are dropped.
if (_col+_a1>_m_cols) { 
_a1 = (int) (_m_cols-_col);};
_byteconv.ArrayCopy(_a1s,(int) (0),_m_colwidth,_col,_a1);
 }else {
if (_col>=_m_cols) { 
if (true) return "";};
_m_colwidth[_col] = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_width)));
 };
_c1 = (int) (0);
_m_colwidth2[(int) (0)] = _c1;
_c2 = (int) (0);
_n = (int) (0);
// running x offsets of the columns; the default width is the average of the shown columns
{
final int step14 = 1;
final int limit14 = (int) (_m_cols-1);
_c1 = (int) (1) ;
for (;_c1 <= limit14 ;_c1 = _c1 + step14 ) {
// A width of zero or less adds nothing, so such a column starts where the next one does.
if (_m_colwidth[_c1-1]>0) { 
_c2 = (int) (_c2+_m_colwidth[_c1-1]+_clinesize);
_n = _n + 1;
 };
_m_colwidth2[_c1] = _c2;
 }
};
// The last column's width never enters the average. Widths 60, 0, 80 with line size 1 give offsets
// 0, 61, 61 and an average of 61. With no positive width before the last column this is 0/0.0,
// which is NaN, and the cast turns it into 0.
_ccolwidth = (int) ((_c2/(double)(_n)));
if (_m_redraw) { 
_repaint();
 };
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _copycell(int _col1,int _row1,int _col2,int _row2) throws Exception{
StringBuilderWrapper _sb1 = null;
StringBuilderWrapper _list1 = null;
String _nextrow = "";
int _idx = 0;
int _c = 0;
int _r = 0;
try { 
_sb1 = new StringBuilderWrapper();
_list1 = new StringBuilderWrapper();
// Rows are joined with CR LF and cells with tabs, with no line break after the last row. A 2x2
// range gives a, tab, b, CR LF, c, tab, d.
_nextrow = BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
if (_col1<_m_fixedcols) { 
_col1 = _m_fixedcols;};
if (_row1<_m_fixedrows) { 
_row1 = _m_fixedrows;};
// Row row1 is always emitted, even when row2 is smaller.
_idx = (int) (_row1*_m_cols);
_list1.Initialize();
_list1.Append(_mdata[_idx+_col1]);
{
final int step10 = 1;
final int limit10 = _col2;
_c = (int) (_col1+1) ;
for (;_c <= limit10 ;_c = _c + step10 ) {
_list1.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mdata[_idx+_c]);
 }
};
_sb1.Initialize();
_sb1.Append(_list1.ToString());
{
final int step13 = 1;
final int limit13 = _row2;
_r = (int) (_row1+1) ;
for (;_r <= limit13 ;_r = _r + step13 ) {
_idx = (int) (_r*_m_cols);
_list1.Initialize();
_list1.Append(_mdata[_idx+_col1]);
{
final int step17 = 1;
final int limit17 = _col2;
_c = (int) (_col1+1) ;
for (;_c <= limit17 ;_c = _c + step17 ) {
_list1.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mdata[_idx+_c]);
 }
};
_sb1.Append(_nextrow).Append(_list1.ToString());
 }
};
if (true) return _sb1.ToString();
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_defaultcolorconstant = (int) (0xfff0f8ff);
_mbase = new PanelWrapper();
_sv = new ScrollView2DWrapper();
_mgestures = new GestureDetectorForB4A();
// The grid starts locked and with redraw off. _m_redraw must be set before changes repaint on
// their own.
_mlocked = true;
_menabled = false;
_mvisible = false;
_ischeckdrop = false;
_preflector = new Reflection();
_pdisallowintercepttouchevent = false;
_mfixed = new PanelWrapper();
_mfixedrows = new PanelWrapper();
_mfixedrowsbox = new PanelWrapper();
_mfixedcols = new PanelWrapper();
_mfixedcolsbox = new PanelWrapper();
_byteconv = new ByteConverter();
// Default row height and column width are given in dip and scaled to the device density.
_crowheight = Common.DipToCurrent((int) (45));
_ccolwidth = Common.DipToCurrent((int) (60));
_clinesize = (int) (0);
_m_zoom = (float) (1);
_m_zoomnew = (int) (0);
_m_zoomtime = new Timer();
_m_lasttoprowpos = (int) (0);
_m_lasttoprow = (int) (0);
_m_lastbottomrowpos = (int) (0);
_m_lastbottomrow = (int) (0);
_m_lastleftcolpos = (int) (0);
_m_lastleftcol = (int) (0);
_m_lastrightcolpos = (int) (0);
_m_lastrightcol = (int) (0);
_mleft = (int) (0);
_mtop = (int) (0);
_mwidth = (int) (0);
_mheight = (int) (0);
_tag2 = new Object();
_tag3 = false;
_tag4 = "";
_m_text = "";
_m_rows = (int) (0);
_m_row = (int) (0);
_m_cols = (int) (0);
_m_col = (int) (0);
// One header row and one header column by default.
_m_fixedrows = (int) (1);
_m_fixedcols = (int) (1);
_m_backcolorfixed = Colors.Gray;
_m_backcolor = Colors.White;
_m_fixetextcolor = Colors.White;
_m_textcolor = Colors.Black;
_linecolor = Colors.LightGray;
_m_textsize = (int) (0);
_m_redraw = false;
_m_ischange = false;
_m_showno = false;
_m_autowidth = false;
_m_primarykey = "";
_m_rowheight = new double[(int) (0)];
_m_rowheight2 = new int[(int) (0)];
_m_colwidth = new double[(int) (0)];
_m_colwidth2 = new int[(int) (0)];
_m_mergecells = (short) (0);
_m_mergecol = new boolean[(int) (0)];
// -1 means no merged column or row is recorded.
_m_mergecolmax = (int) (-1);
_m_mergerow = new boolean[(int) (0)];
_m_mergerowmax = (int) (-1);
_m_mergefixed = false;
_m_fixew = (float) (0);
_m_fixeh = (float) (0);
_mdata = new String[(int) (0)];
Arrays.fill(_mdata,"");
_mbackcolor = new int[(int) (0)];
_mforecolor = new int[(int) (0)];
_minvisiblerow = (int) (0);
_maxvisiblerow = (int) (0);
_minvisiblecol = (int) (0);
_maxvisiblecol = (int) (0);
_visiblerows = new Map();
_labelscache = new List();
_selectedcol = (int) (0);
_selectedrow = (int) (0);
_mselectline1 = new LabelWrapper();
_mselectline2 = new LabelWrapper();
_mselectline3 = new LabelWrapper();
_mselectline4 = new LabelWrapper();
_mfindpan = new PanelWrapper();
_mfintrow = (int) (0);
_mfintcol = (int) (0);
_mfintlab = new LabelWrapper();
_detailsdialog = new InputDialog.CustomLayoutDialog();
_m_joinsql = "";
_m_orderby = "";
_m_gridfieldname = "";
_m_gridfeildcaption = "";
_m_gridfieldwidth = "";
_m_gridfieldnameary = new String[(int) (0)];
Arrays.fill(_m_gridfieldnameary,"");
_m_gridfieldtypeary = new String[(int) (0)];
Arrays.fill(_m_gridfieldtypeary,"");
_m_gridfieldlenary = new String[(int) (0)];
Arrays.fill(_m_gridfieldlenary,"");
_m_gridfieldformatary = new String[(int) (0)];
Arrays.fill(_m_gridfieldformatary,"");
_m_gridfieldcheckary = new String[(int) (0)];
Arrays.fill(_m_gridfieldcheckary,"");
_m_gridfieldattribary = new String[(int) (0)];
Arrays.fill(_m_gridfieldattribary,"");
_m_gridfielddefaultary = new String[(int) (0)];
Arrays.fill(_m_gridfielddefaultary,"");
_m_gridfieldcheckbox = new boolean[(int) (0)];
_m_gridfieldopenary = new String[(int) (0)];
Arrays.fill(_m_gridfieldopenary,"");
_m_gridfieldbig5gb = new String[(int) (0)];
Arrays.fill(_m_gridfieldbig5gb,"");
_m_gridfieldlink = new String[(int) (0)];
Arrays.fill(_m_gridfieldlink,"");
_m_gridfieldlikecolorary = new String[(int) (0)];
Arrays.fill(_m_gridfieldlikecolorary,"");
_m_gridfieldstyleary = new String[(int) (0)];
Arrays.fill(_m_gridfieldstyleary,"");
_m_gridfieldsavecol = new int[(int) (0)];
_m_gridfieldsavecols = (int) (0);
_m_gridname = "";
_m_moldno = "";
_m_loadmoldtype = (byte) (0);
_mcell = new erpcombobox();
_m_skipdown = false;
_msvpanelheight = 0;
_firescrollchanged = false;
_firereachend = false;
_m_gridrecncount = (int) (0);
_m_gridloadrecn = (int) (0);
_xui = new B4XViewWrapper.XUI();
return "";
}

    /**
     * Builds one row of _m_cols labels. Header rows raise "CellHead" events, fixed columns
     * "CellLeft", and all other cells "Cell". Each tag records the column and the _ihead row.
     */
    public LabelWrapper[] _createnewlabels(int _ihead) throws Exception {
        // Placeholders fill every slot first, so an exception partway through still returns an
        // array without null entries.
        LabelWrapper[] _mlab = new LabelWrapper[_m_cols];
        for (int _i = 0; _i < _mlab.length; _i++) {
            _mlab[_i] = new LabelWrapper();
        }
        try {
            // Padding of 2 dip left and right and 1 dip top and bottom.
            int[] _pad = {Common.DipToCurrent(2), Common.DipToCurrent(1), Common.DipToCurrent(2), Common.DipToCurrent(1)};
            if (_ihead < _m_fixedrows) {
                // header row: every column is a header cell
                for (int _i = 0; _i <= _m_cols - 1; _i++) {
                    LabelWrapper _lab = new LabelWrapper();
                    _lab.Initialize(ba, "CellHead");
                    _lab.setGravity(Gravity.CENTER);
                    _lab.setTextSize(_m_textsize);
                    _lab.setTypeface(TypefaceWrapper.getFONTAWESOME());
                    _lab.setPadding(_pad);
                    new GestureDetectorForB4A().SetOnGestureListener(ba, _lab.getObject(), "CellHead");
                    erppublic._ftypecells _tag = new erppublic._ftypecells();
                    _tag.Col = _i;
                    _tag.Row = _ihead;
                    _lab.setTag(_tag);
                    _mlab[_i] = _lab;
                }
            } else {
                // fixed columns on the left
                for (int _i = 0; _i <= _m_fixedcols - 1; _i++) {
                    LabelWrapper _lab = new LabelWrapper();
                    _lab.Initialize(ba, "CellLeft");
                    _lab.setGravity(Gravity.CENTER);
                    _lab.setTextSize(_m_textsize);
                    _lab.setTypeface(TypefaceWrapper.getFONTAWESOME());
                    _lab.setPadding(_pad);
                    new GestureDetectorForB4A().SetOnGestureListener(ba, _lab.getObject(), "CellLeft");
                    erppublic._ftypecells _tag = new erppublic._ftypecells();
                    _tag.Col = _i;
                    _tag.Row = _ihead;
                    _lab.setTag(_tag);
                    _mlab[_i] = _lab;
                }
                // ordinary data cells
                for (int _i = _m_fixedcols; _i <= _m_cols - 1; _i++) {
                    LabelWrapper _lab = new LabelWrapper();
                    _lab.Initialize(ba, "Cell");
                    _lab.setGravity(Gravity.CENTER);
                    _lab.setTextSize(_m_textsize);
                    _lab.setTypeface(TypefaceWrapper.getFONTAWESOME());
                    _lab.setPadding(_pad);
                    new GestureDetectorForB4A().SetOnGestureListener(ba, _lab.getObject(), "Cell");
                    erppublic._ftypecells _tag = new erppublic._ftypecells();
                    _tag.Col = _i;
                    _tag.Row = _ihead;
                    _lab.setTag(_tag);
                    _mlab[_i] = _lab;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return _mlab;
    }

    /**
     * Rows are clamped so fixed header rows are never deleted. If _lastrow is below the clamped
     * first row, nothing is removed.
     */
    public String _deleterow(int _extra1, int _firstrow, int _extra2, int _lastrow) throws Exception {
        try {
            if (_firstrow < _m_fixedrows) {
                _firstrow = _m_fixedrows;
            }
            boolean _isfirst = false;
            // Repainting is switched off while rows are removed. Only the call that switched it
            // off renumbers and repaints, so a caller that already turned redraw off gets no
            // repaint here.
            if (_m_redraw) {
                _m_redraw = false;
                _isfirst = true;
            }
            // remove from the bottom up so the remaining indices stay valid
            for (int _i = _lastrow; _i >= _firstrow; _i--) {
                _removeitem(_i);
            }
            if (_isfirst) {
                if (_m_showno) {
                    _refreshno();
                }
                _m_redraw = true;
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
        try {
            _mbase = _base;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Starts the resumable sub, which runs until its first wait. The returned wrapper lets the
     * caller wait for it to finish.
     */
    public Common.ResumableSubWrapper _editcolwidth(int _selcol) throws Exception {
        ResumableSub_EditColWidth rsub = new ResumableSub_EditColWidth(this, _selcol);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _find(String _fstr, boolean _fonfrist) throws Exception {
        ResumableSub_Find rsub = new ResumableSub_Find(this, _fstr, _fonfrist);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _findclose_click() throws Exception {
        try {
            LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _mfindpan.GetView(0).getObject());
            // While the panel's first child label is disabled, the find panel cannot be closed.
            if (!_lb.getEnabled()) {
                return "";
            }
            // Puts back the normal colors of the label the search highlighted. Data cells use
            // their own back color, or the grid default when that is 0. Fixed cells use the fixed
            // colors.
            if (_mfintlab.IsInitialized()) {
                erppublic._ftypecells _tag = (erppublic._ftypecells) _mfintlab.getTag();
                if (_tag.Row >= _m_fixedrows && _tag.Col >= _m_fixedcols) {
                    int _color = _mbackcolor[_tag.Row * _m_cols + _tag.Col];
                    if (_color == 0) {
                        _mfintlab.setColor(_m_backcolor);
                    } else {
                        _mfintlab.setColor(_color);
                    }
                    _mfintlab.setTextColor(_m_textcolor);
                } else {
                    _mfintlab.setColor(_m_backcolorfixed);
                    _mfintlab.setTextColor(_m_fixetextcolor);
                }
            }
            // An uninitialized label marks that no cell is highlighted, so a second close skips
            // the restore.
            _mfintlab = new LabelWrapper();
            _mfindpan.setVisible(false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _findpan_ondown(float _x, float _y, Object _motionevent) throws Exception {
        try {
            // Stops parent views from intercepting the touch, so a drag on the find panel is not
            // taken over by scrolling.
            if (_ischeckdrop) {
                _preflector.RunMethod2("requestDisallowInterceptTouchEvent", BA.ObjectToString(true),
                        "java.lang.boolean");
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _findpan_ondrag(float _x, float _y, Object _motionevent) throws Exception {
        try {
            // Keeps the panel inside the grid. With a grid width of 300 and a panel width of 100,
            // a left of 250 plus a drag of 20 is clamped to 200. A panel wider than the grid is
            // pinned at 0.
            _mfindpan.setLeft((int) Common.Max(0.0, Common.Min(_mfindpan.getLeft() + _x, _mwidth - _mfindpan.getWidth())));
            _mfindpan.setTop((int) Common.Max(0.0, Common.Min(_mfindpan.getTop() + _y, _mheight - _mfindpan.getHeight())));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _findpan_onlongpress(float _x, float _y, Object _motionevent) throws Exception {
        try {
            // Closes and reopens the panel at its current position, which resets the search state.
            _findclose_click();
            _showfind(_mfindpan.getLeft(), _mfindpan.getTop());
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _findpan_onsingletapup(float _x, float _y, Object _motionevent) throws Exception {
        try {
            LabelWrapper _bl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _mfindpan.GetView(0).getObject());
            // The first child's tag chooses whether the search starts from the first match. The
            // search text is kept in the panel's own tag.
            if (_bl.getTag().equals("First")) {
                _find(BA.ObjectToString(_mfindpan.getTag()), true);
            } else {
                _find(BA.ObjectToString(_mfindpan.getTag()), false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Returns true when the cell draws itself and false when it merges into a neighbour. _index
     * must equal _irow * _m_cols + _icol.
     */
    public boolean _funcheckiscell(int _irow, int _icol, int _index) throws Exception {
        try {
            if (_m_mergecells == 0) {
                return true;
            }
            if (!_m_mergerow[_irow]) {
                if (!_m_mergecol[_icol]) {
                    return true;
                }
                // merged with the cell above when the contents are equal
                return !_mdata[_index].equals(_mdata[_index - _m_cols]);
            }
            if (_icol < 1) {
                return true;
            }
            // merged with the cell to the left when the contents are equal
            return !_mdata[_index].equals(_mdata[_index - 1]);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return false;
        }
    }

    /**
     * Splits one line on tabs and then joins back the pieces that belong to one quoted field. The
     * result is trimmed to the number of fields kept. If an exception occurs, the plain split is
     * returned.
     */
    public String[] _fungetcolary(String _datastr) throws Exception {
        String[] _ar = new String[0];
        Arrays.fill(_ar, "");
        String[] _bstring = new String[0];
        Arrays.fill(_bstring, "");
        try {
            _ar = Regex.Split("\t", _datastr);
            int _count = _ar.length;
            int _last = _count - 1;
            if (_last == -1) {
                return _ar;
            }
            _bstring = new String[_count];
            Arrays.fill(_bstring, "");
            String _spacer = "";
            int _ispointer = 0;
            int _left = -1;
            // rejoin fields that were split inside an open quote
            for (int _i = 0; _i <= _last; _i++) {
                // Doubled quotes are removed first, so escaped quotes do not count as opening or
                // closing a field.
                String _temp = _ar[_i].replace("\"\"", "");
                int _len = _temp.length();
                if (_len > 0 && (_len - _temp.replace("\"", "").length()) % 2 != 0) {
                    // _ispointer is 1 while a quoted field is still open. Pieces that follow are
                    // added to _spacer until the closing piece writes the joined field out.
                    if (_ispointer == 0) {
                        _spacer = _ar[_i];
                        _ispointer = 1;
                    } else {
                        _left++;
                        _bstring[_left] = _spacer + "\t" + _ar[_i];
                        _spacer = "";
                        _ispointer = 0;
                    }
                } else if (_ispointer == 0) {
                    _left++;
                    _bstring[_left] = _ar[_i];
                    _spacer = "";
                } else {
                    _spacer = _spacer + "\t" + _ar[_i];
                }
            }
            // A quote still open at the end of the input is written out with a trailing tab.
            if (_ispointer == 1) {
                _left++;
                _bstring[_left] = _spacer + "\t";
            }
            if (_left > -1 && _left != _count - 1) {
                return erppublic._redimstring(ba, _bstring, _left + 1);
            }
            return _bstring;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return _ar;
        }
    }

    /**
     * Builds a multi-line description of one column's metadata. A line is added only when that
     * array is long enough to hold the column. The first line has no leading CRLF, so if the name
     * array is too short the text starts with a line break.
     */
    public String _fungetfieldsmiss(int _col) throws Exception {
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        _sb.Initialize();
        try {
            if (_m_gridfieldnameary.length > _col) {
                _sb.Append("\u5b57\u6bb5\u540d\u79f0:").Append(_m_gridfieldnameary[_col]);
            }
            if (_m_gridfieldtypeary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u5b57\u6bb5\u7c7b\u578b:").Append(_m_gridfieldtypeary[_col]);
            }
            if (_m_gridfieldlenary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u5b57\u6bb5\u957f\u5ea6:").Append(_m_gridfieldlenary[_col]);
            }
            if (_m_gridfieldformatary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u9650\u5b9a\u683c\u5f0f:").Append(_m_gridfieldformatary[_col]);
            }
            if (_m_gridfieldcheckary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u68c0\u9a8c\u547d\u4ee4:").Append(_m_gridfieldcheckary[_col]);
            }
            if (_m_gridfieldattribary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u64cd\u4f5c\u6743\u9650:").Append(_m_gridfieldattribary[_col]);
            }
            if (_m_gridfielddefaultary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u9ed8\u8ba4\u5185\u5bb9:").Append(_m_gridfielddefaultary[_col]);
            }
            if (_m_gridfieldcheckbox.length > _col) {
                _sb.Append(Common.CRLF).Append("\u5355\u9009\u663e\u793a:")
                        .Append(BA.ObjectToString(_m_gridfieldcheckbox[_col]));
            }
            if (_m_gridfieldopenary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u5f00\u7a97\u4ee3\u7801:").Append(_m_gridfieldopenary[_col]);
            }
            if (_m_gridfieldbig5gb.length > _col) {
                _sb.Append(Common.CRLF).Append("\u7b80\u7e41\u8f6c\u6362:").Append(_m_gridfieldbig5gb[_col]);
            }
            if (_m_gridfieldlink.length > _col) {
                _sb.Append(Common.CRLF).Append("\u94fe\u63a5\u4ee3\u7801:").Append(_m_gridfieldlink[_col]);
            }
            if (_m_gridfieldlikecolorary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u9884\u8bbe\u4fe1\u606f:").Append(_m_gridfieldlikecolorary[_col]);
            }
            if (_m_gridfieldstyleary.length > _col) {
                _sb.Append(Common.CRLF).Append("\u63a7\u4ef6\u7c7b\u578b:").Append(_m_gridfieldstyleary[_col]);
            }
            if (_m_colwidth.length > _col) {
                _sb.Append(Common.CRLF).Append("\u680f\u4f4d\u5bbd\u5ea6:").Append(BA.NumberToString(_m_colwidth[_col]));
            }
            if (_m_gridfieldsavecol.length > _col) {
                _sb.Append(Common.CRLF).Append("\u4fdd\u5b58\u4f4d\u7f6e:")
                        .Append(BA.NumberToString(_m_gridfieldsavecol[_col]));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return _sb.ToString();
    }

    /**
     * Same quote-aware rejoin as _fungetcolary, but it splits rows on CRLF and joins them back
     * with CRLF.
     */
    public String[] _fungetrowary(String _datastr) throws Exception {
        String[] _ar = new String[0];
        Arrays.fill(_ar, "");
        String[] _bstring = new String[0];
        Arrays.fill(_bstring, "");
        String _sp = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
        try {
            _ar = Regex.Split(_sp, _datastr);
            int _count = _ar.length;
            int _last = _count - 1;
            if (_last == -1) {
                return _ar;
            }
            _bstring = new String[_count];
            Arrays.fill(_bstring, "");
            String _spacer = "";
            int _ispointer = 0;
            int _left = -1;
            // rejoin rows that were split inside an open quote
            for (int _i = 0; _i <= _last; _i++) {
                String _temp = _ar[_i].replace("\"\"", "");
                int _len = _temp.length();
                if (_len > 0 && (_len - _temp.replace("\"", "").length()) % 2 != 0) {
                    if (_ispointer == 0) {
                        _spacer = _ar[_i];
                        _ispointer = 1;
                    } else {
                        _left++;
                        _bstring[_left] = _spacer + _sp + _ar[_i];
                        _spacer = "";
                        _ispointer = 0;
                    }
                } else if (_ispointer == 0) {
                    _left++;
                    _bstring[_left] = _ar[_i];
                    _spacer = "";
                } else {
                    _spacer = _spacer + _sp + _ar[_i];
                }
            }
            if (_ispointer == 1) {
                _left++;
                _bstring[_left] = _spacer + _sp;
            }
            if (_left > -1 && _left != _count - 1) {
                return erppublic._redimstring(ba, _bstring, _left + 1);
            }
            return _bstring;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return _ar;
        }
    }

    /**
     * Measures text in the default bold face at one size above the grid text size. The 1x1 bitmap
     * exists only to give the canvas something to measure against. The result always includes 5
     * dip of padding.
     */
    public int _getautowidth(int _icol) throws Exception {
        int _val = 0;
        try {
            float _fs = _m_textsize + 1;
            CanvasWrapper _cn = new CanvasWrapper();
            CanvasWrapper.BitmapWrapper _bm = new CanvasWrapper.BitmapWrapper();
            TypefaceWrapper _tb = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.DEFAULT_BOLD);
            _bm.InitializeMutable(1, 1);
            _cn.Initialize2(_bm.getObject());
            // Row 0 of _mdata holds the header text for the column.
            double _headwidth = _cn.MeasureStringWidth(_mdata[_icol], _tb.getObject(), _fs);
            // The header counts at half its width. Each wider data cell raises the width, but
            // never beyond _mwidth. For example, with a 120 px header and cells of 40, 90 and 500
            // on a 320 px grid, the width goes 60, 90, 320.
            _val = (int) (_headwidth * 0.5);
            // Starts at the first data row in this column and then steps down one row at a time by
            // _m_cols.
            int _index = _m_cols * _m_fixedrows + _icol;
            for (int _i = _m_fixedrows; _i <= _m_rows - 1; _i++) {
                int _width = (int) _cn.MeasureStringWidth(_mdata[_index], _tb.getObject(), _fs);
                if (_width > _val) {
                    // never wider than the grid itself
                    _val = _mwidth;
                    if (_width <= _val) {
                        _val = _width;
                    }
                }
                _index += _m_cols;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return _val + Common.DipToCurrent(5);
    }

    /**
     * An index outside the array is logged and returns 0, the same value as a cell with no color
     * of its own.
     */
    public int _getbackcolor(int _iv, int _icol) throws Exception {
        try {
            return _mbackcolor[_iv * _m_cols + _icol];
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return 0;
        }
    }

    /**
     * Creates a white base panel only when none was supplied, for example by the designer. The
     * panel's tag holds this grid.
     */
    public PanelWrapper _getbase() throws Exception {
        try {
            if (!_mbase.IsInitialized()) {
                _mbase.Initialize(ba, "");
                _mbase.setColor(Colors.White);
                _mbase.setTag(this);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return _mbase;
    }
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
try { if (true) return _mforecolor[(int) (_row*_m_cols+_col)];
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
_offset = (int) (_m_cols*_lastrow);
for (_row = _lastrow ;_row >= _m_fixedrows ;_row--) {
// skip empty cells and, unless selectFromAll, cells whose attribute is not editable
for (_col = _m_fixedcols ;_col <= _lastcol && (_mdata[(int) (_offset+_col)].length()<=0
        || _m_gridname.length()>0 && !_selectfromall && "_H_K_U_O_A_".indexOf(_m_gridfieldattribary[_col])<=-1) ;_col++) {
}
// Stopping at or before the last column means an accepted cell was found, which ends the
// backward search.
if (_col<=_lastcol) { 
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
// Number of filled slots; 0 when every data row was dropped.
_aLast = _counter;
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

    public String _mergerow(int row, Object value) throws Exception {
        try {
            if (Common.GetType(value).startsWith("[")) {
                // An array of flags is copied in starting at the given row
                boolean[] flags = (boolean[]) value;
                int count = flags.length;
                int rows = _m_rows;
                // Copies at most the rows left below the start row; with 10 rows, start row 8 and
                // 5 flags, only 2 flags are copied.
                int copyCount = row + count > rows ? rows - row : count;
                _byteconv.ArrayCopy(flags, 0, _m_mergerow, row, copyCount);
            } else {
                // A single flag past the last row is ignored.
                if (row >= _m_rows) {
                    return "";
                }
                _m_mergerow[row] = BA.ObjectToBoolean(value);
            }
            // The highest merged row is found from the bottom up. If no flag is set,
            // _m_mergerowmax keeps its previous value.
            for (int r = _m_rows - 1; r >= 0; r--) {
                if (_m_mergerow[r]) {
                    _m_mergerowmax = r;
                    break;
                }
            }
            int fixedRows = _m_fixedrows;
            // Checks rows 0 through _m_fixedrows inclusive. This method only ever sets
            // _m_mergefixed to true and never clears it.
            for (int r = 0; r <= fixedRows; r++) {
                if (_m_mergerow[r]) {
                    _m_mergefixed = true;
                    break;
                }
            }
            if (_m_redraw) {
                _repaint();
            }
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _mopenlink(String link) throws Exception {
        new ResumableSub_mOpenLink(this, link).resume(ba, null);
    }

    /**
     * Returns a wrapper around the resumable sub so the caller can wait for it to complete.
     */
    public Common.ResumableSubWrapper _msavefieldswidth(String id, String prog, String width, int len) throws Exception {
        ResumableSub_mSaveFieldsWidth sub = new ResumableSub_mSaveFieldsWidth(this, id, prog, width, len);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public String _pastecell(String text, int col1, int row1, int col2, int row2) throws Exception {
        Arrays.fill(new String[0], "");
        Arrays.fill(new String[0], "");
        Arrays.fill(new String[0], "");
        // CR and LF are used below to recognise quoted values that span lines.
        String cr = BA.ObjectToString(Common.Chr(13));
        String lf = BA.ObjectToString(Common.Chr(10));
        try {
            // The start column and row are raised to at least the fixed columns and rows, so
            // header cells are never pasted into.
            int firstCol = _m_fixedcols;
            if (col1 >= firstCol) {
                firstCol = col1;
            }
            int firstRow = _m_fixedrows;
            if (row1 >= firstRow) {
                firstRow = row1;
            }
            // Drawing is suspended while pasting and restored at the end
            int restoreRedraw;
            if (_m_redraw) {
                _m_redraw = false;
                restoreRedraw = 1;
            } else {
                restoreRedraw = 0;
            }
            // Orders the column range so that firstCol is not greater than col2.
            if (firstCol > col2) {
                int swap = col2;
                col2 = firstCol;
                firstCol = swap;
            }
            int spanEnd;
            int lastRow;
            if (firstRow > row2) {
                lastRow = firstRow;
                spanEnd = lastRow;
                firstRow = row2;
            } else {
                lastRow = row2;
                row2 = 0;
                spanEnd = 0;
            }
            String[] lines = _fungetrowary(text);
            int lineCount = lines.length;
            int lastLine = lineCount - 1;
            int lastField;
            // The field count of the first clipboard line sets the paste width. An empty first
            // line counts as one field.
            if (lines[0].length() > 0) {
                lastField = _fungetcolary(lines[0]).length - 1;
            } else {
                Arrays.fill(new String[0], "");
                lastField = 0;
            }
            int visibleCols = 0;
            for (int c = firstCol; c <= col2; c++) {
                visibleCols = _m_colwidth[c] > 0.0 ? visibleCols + 1 : visibleCols;
            }
            // Whether the clipboard is repeated to fill the whole selection
            int fillSelection;
            if (visibleCols % 1 == 0 && (Common.Abs(spanEnd - row2) + 1) % lineCount == 0) {
                fillSelection = 1;
            } else {
                fillSelection = 0;
            }
            // Columns left to the right of the start. With 10 columns and firstCol 7 this is 2, so
            // at most 3 fields are pasted.
            int colsLeft = _m_cols - firstCol - 1;
            int rowsLeft = _m_rows - firstRow - 1;
            int lastPasteCol;
            if (lastField > colsLeft) {
                lastPasteCol = firstCol + colsLeft;
            } else {
                lastPasteCol = firstCol + lastField;
            }
            int row;
            if (lastLine > rowsLeft) {
                // Grow the grid so that every pasted line gets a row
                _setrows(firstRow + lastLine + 1);
                int fixedRows = _m_fixedrows;
                if (_m_fixedcols == 0) {
                    _m_showno = false;
                }
                int lastRowIndex = _m_rows - 1;
                row = firstRow;
                // firstRow is advanced here while row keeps the start row. Rows from the start
                // onward get height 360, and are numbered from 1 below the fixed rows.
                for (; firstRow <= lastRowIndex; firstRow++) {
                    _m_rowheight[firstRow] = 360;
                    if (_m_showno) {
                        _textmatrix(firstRow, 0, BA.NumberToString(firstRow - fixedRows + 1));
                    }
                }
            } else {
                row = firstRow;
            }
            int lastCol = _m_cols - 1;
            // Unless the selection is being filled, the paste is exactly as wide as the clipboard.
            if (col2 <= lastPasteCol || fillSelection != 1) {
                col2 = lastPasteCol;
            }
            if (lastRow <= lastLine || fillSelection != 1) {
                // Unless the selection is being filled, each clipboard line takes one grid row.
                lastRow = row + lastLine;
            }
            String pastedRows = "";
            int lineIndex = -1;
            for (; row <= lastRow; row++) {
                // Wraps back to the first line, so the clipboard repeats down a taller selection.
                if (++lineIndex > lastLine) {
                    lineIndex = 0;
                }
                // An empty line leaves its row untouched, and that row is not added to pastedRows.
                if (lines[lineIndex].length() > 0) {
                    String[] fields = _fungetcolary(lines[lineIndex]);
                    if (fields.length - 1 < lastField) {
                        fields = erppublic._redimstring(ba, fields, lastPasteCol - 1);
                    }
                    int col = firstCol - 1;
                    int fieldIndex = -1;
                    for (int target = firstCol; target <= col2; target++) {
                        // Hidden columns are skipped
                        while (col < lastCol) {
                            col++;
                            if (!(_m_colwidth[col] > 0.0)) {
                                target++;
                                continue;
                            }
                            fieldIndex++;
                            if (fieldIndex > lastField) {
                                fieldIndex = 0;
                            }
                            String value = fields[fieldIndex];
                            // A quoted value holding line breaks or tabs loses its surrounding quotes
                            if (value.startsWith("\"")
                                    && (value.indexOf(cr) > 0 || value.indexOf(lf) > 0 || value.indexOf("\t") > 0)) {
                                String inner = value.substring(1);
                                value = inner.substring(0, inner.length() - 1);
                            }
                            // Embedded quotes are doubled before the value is stored.
                            _textmatrix(row, col, value.replace("\"", "\"\""));
                            break;
                        }
                    }
                    // Builds a comma-led list such as ",5,6,7". The leading comma is dropped
                    // before the split below.
                    pastedRows = pastedRows + "," + BA.NumberToString(row);
                }
            }
            if (_m_gridfieldattribary.length > 0) {
                String rowList = pastedRows.length() > 0 ? pastedRows.substring(1) : pastedRows;
                String[] rowAry = Regex.Split(",", rowList);
                Regex.Split(",", "");
                int lastRowAry = rowAry.length - 1;
                String formattedCols = "";
                for (; firstCol <= col2; firstCol++) {
                    // The attribute is looked up as a substring of this list. An empty attribute
                    // matches at index 0, so it falls into the clearing branch.
                    if ("_H_W_O_S_N_A_R_T_".indexOf(_m_gridfieldattribary[firstCol]) < 0) {
                        formattedCols = formattedCols + "," + BA.NumberToString(firstCol);
                        if (_m_gridfieldformatary[firstCol].length() > 0) {
                            for (int k = 0; k <= lastRowAry; k++) {
                                // Row numbers are parsed back from the text list through _val.
                                int pastedRow = (int) Double.parseDouble(erppublic._val(ba, rowAry[k]));
                                _textmatrix(pastedRow, firstCol,
                                        _shiftgridfieldsformat(_m_gridfieldformatary[firstCol], firstCol, _text(pastedRow, firstCol), 0));
                            }
                        }
                    } else {
                        // Columns with these attributes do not take pasted values
                        for (int k = 0; k <= lastRowAry; k++) {
                            _textmatrix((int) Double.parseDouble(erppublic._val(ba, rowAry[k])), firstCol, "");
                        }
                    }
                }
            }
            // Redraw is restored and the grid repaints once, after all cells are written.
            if (restoreRedraw != 0) {
                _m_redraw = true;
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _pastecell2(String text, int col1, int row1, int col2, int row2) throws Exception {
        try {
            // The appended "\n " keeps a trailing empty line from being dropped by the split.
            // lastLine excludes that extra piece: "a\nb" splits into ["a","b"," "], giving
            // lastLine 1.
            String[] lines = Regex.Split("\n", text + "\n ");
            Arrays.fill(new String[0], "");
            int lastLine = lines.length - 2;
            // From here row2 is the offset of the selection's last row from row1.
            row2 -= row1;
            int lineIndex = -1;
            for (int offset = 0; offset <= row2; offset++) {
                int row = row1 + offset;
                // Fixed rows are skipped without using up a clipboard line.
                if (row >= _m_fixedrows) {
                    if (++lineIndex > lastLine) {
                        lineIndex = 0;
                    }
                    // The appended "\t " protects a trailing empty field in the same way.
                    String[] fields = Regex.Split("\t", lines[lineIndex] + "\t ");
                    int lastField = fields.length - 2;
                    // _mdata is row-major with index row * _m_cols + col. With 5 columns, row 2
                    // and column 3 give index 13.
                    int rowStart = row * _m_cols + col1;
                    int colCount = lastField + col1 > col2 ? col2 - col1 : 0;
                    int fieldIndex = -1;
                    for (int c = 0; c <= colCount; c++) {
                        if (col1 + c >= _m_fixedcols) {
                            fieldIndex++;
                            if (fieldIndex > lastField) {
                                fieldIndex = 0;
                            }
                            // Writes straight into _mdata rather than through _textmatrix, so no
                            // formatting is applied here.
                            _mdata[rowStart + c] = fields[fieldIndex];
                        }
                    }
                }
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

    public void _readcolwidth() throws Exception {
        new ResumableSub_ReadColWidth(this).resume(ba, null);
    }

    public String _readgrid(String moldNo, String gridName, String joinSql, String orderBy, String fieldName,
            String caption, String widths, String names, String types, String lens, String formats, String checks,
            String attribs, String defaults, String checkBoxes, String opens, String big5gb, String links,
            String likeColors, String saveCols, String styles) throws Exception {
        try {
            Arrays.fill(new String[0], "");
            _m_moldno = moldNo;
            _setgridname(gridName);
            _m_joinsql = joinSql;
            _m_orderby = orderBy;
            _m_gridfieldname = fieldName;
            _m_gridfeildcaption = caption;
            _m_gridfieldwidth = widths;
            // A trailing space keeps an empty last field from being dropped by the split
            _m_gridfieldnameary = Regex.Split("\t", names);
            _m_gridfieldtypeary = Regex.Split("\t", types);
            _m_gridfieldlenary = Regex.Split("\t", lens);
            _m_gridfieldformatary = Regex.Split("\t", formats + " ");
            _m_gridfieldcheckary = Regex.Split("\t", checks + " ");
            _m_gridfieldattribary = Regex.Split("\t", attribs);
            _m_gridfielddefaultary = Regex.Split("\t", defaults + " ");
            // The number of field names sets the column count. The other per-column arrays are
            // indexed up to this count, so they need at least as many entries.
            int length = _m_gridfieldnameary.length;
            _setcols(length);
            String[] checkBoxAry = Regex.Split("\t", checkBoxes + "\t ");
            _m_gridfieldcheckbox = new boolean[length];
            int lastCol = length - 1;
            for (int c = 0; c <= lastCol; c++) {
                // Only the exact text "1" marks a checkbox column.
                _m_gridfieldcheckbox[c] = checkBoxAry[c].equals("1");
            }
            _m_gridfieldopenary = Regex.Split("\t", opens + " ");
            _m_gridfieldbig5gb = Regex.Split("\t", big5gb);
            _m_gridfieldlink = Regex.Split("\t", links + " ");
            _m_gridfieldlikecolorary = Regex.Split("\t", likeColors + " ");
            _m_gridfieldstyleary = Regex.Split("\t", styles);
            // Zoom, count of saved columns, then the saved column indexes
            String[] saveAry = Regex.Split(",", saveCols);
            int saveLength = saveAry.length;
            int lastSave = saveLength - 1;
            // For example, "1.5,2,3,4" gives zoom 1.5, 2 saved columns, and the indexes [3,4]. At
            // least two entries are required.
            _m_zoom = (float) Double.parseDouble(saveAry[0]);
            _m_gridfieldsavecols = (int) Double.parseDouble(saveAry[1]);
            int k = 2;
            _m_gridfieldsavecol = new int[saveLength - 2];
            for (; k <= lastSave; k++) {
                _m_gridfieldsavecol[k - 2] = (int) Double.parseDouble(saveAry[k]);
            }
            String[] captionAry = Regex.Split("\t", caption);
            // The first caption is replaced by the row-number header.
            captionAry[0] = "No";
            // The captions become the first grid row.
            _addrow(captionAry);
            String[] widthAry = Regex.Split("\t", widths);
            // The first column defaults to 30 dip when its width is empty, or when row numbers are
            // shown and its width is 0.
            if (widthAry[0].length() == 0) {
                widthAry[0] = BA.NumberToString(Common.DipToCurrent(30));
            } else if (_m_showno && erppublic._val(ba, widthAry[0]).equals(BA.NumberToString(0))) {
                widthAry[0] = BA.NumberToString(Common.DipToCurrent(30));
            }
            double[] colWidths = new double[length];
            String[] formatAry = _m_gridfieldformatary;
            // Trimming removes the space that was appended before the split.
            formatAry[lastCol] = formatAry[lastCol].trim();
            String[] checkAry = _m_gridfieldcheckary;
            checkAry[lastCol] = checkAry[lastCol].trim();
            String[] defaultAry = _m_gridfielddefaultary;
            defaultAry[lastCol] = defaultAry[lastCol].trim();
            String[] openAry = _m_gridfieldopenary;
            openAry[lastCol] = openAry[lastCol].trim();
            String[] linkAry = _m_gridfieldlink;
            linkAry[lastCol] = linkAry[lastCol].trim();
            for (int c = 0; c <= lastCol; c++) {
                // Widths of one or less hide the column
                if (!(Double.parseDouble(widthAry[c]) > 1.0)) {
                    colWidths[c] = 0.0;
                } else {
                    // Visible widths are scaled by zoom: 80 at zoom 1.5 becomes 120.
                    colWidths[c] = Double.parseDouble(widthAry[c]) * _m_zoom;
                }
            }
            // Sets every column width, starting at column 0.
            _colwidth(0, colWidths);
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _refresh() throws Exception {
        try {
            // When the edit cell is showing, the click on the current cell is replayed so the cell
            // is rebuilt.
            if (_mcell._getvisible()) {
                erppublic._ftypecells cell = new erppublic._ftypecells();
                cell.Initialize();
                cell.Row = _m_row;
                cell.Col = _m_col;
                _cellclick(cell);
            }
            _mbase.RequestFocus();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("24117265", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _refreshformat() throws Exception {
        try {
            // Index of the first data cell in column 0. The loops step by _m_cols, walking down
            // one column: with 5 columns, 1 fixed row and column 2, they visit 7, 12, 17 and so
            // on.
            int first = _m_fixedrows * _m_cols;
            int length = _mdata.length;
            int lastCol = _m_gridfieldtypeary.length - 1;
            // Only columns that have a type entry are covered, and hidden columns are skipped.
            for (int c = _m_fixedcols; c <= lastCol; c++) {
                if (_m_colwidth[c] > 0.0) {
                    // Columns of type "E" are shown through _showdati. Other columns are formatted
                    // only if they have a format.
                    if (_m_gridfieldtypeary[c].equals("E")) {
                        String format = _m_gridfieldformatary[c];
                        int step = _m_cols;
                        int last = length - 1;
                        for (int index = first + c; step > 0 && index <= last || step < 0 && index >= last; index += step) {
                            _mdata[index] = erppublic._showdati(ba, _mdata[index], format);
                        }
                    } else if (_m_gridfieldformatary[c].length() > 0) {
                        String format = _m_gridfieldformatary[c];
                        int step = _m_cols;
                        int last = length - 1;
                        for (int index = first + c; step > 0 && index <= last || step < 0 && index >= last; index += step) {
                            String[] data = _mdata;
                            data[index] = _shiftgridfieldsformat(_m_gridfieldformatary[c], c, data[index], 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _refreshno() throws Exception {
        try {
            // Rewrites column 0 with 1, 2, 3 and so on for each data row, and only when a fixed
            // column exists to hold the numbers.
            if (_m_showno && _m_fixedcols > 0) {
                int fixedRows = _m_fixedrows;
                int step = _m_cols;
                int last = _mdata.length - 1;
                int number = 0;
                for (int index = fixedRows * step; step > 0 && index <= last || step < 0 && index >= last; index += step) {
                    number++;
                    _mdata[index] = BA.NumberToString(number);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _removeitem(int row) throws Exception {
        try {
            // Fixed rows cannot be removed.
            if (row < _m_fixedrows) {
                return "";
            }
            int cols = _m_cols;
            int length = _mdata.length;
            // The new array is one row shorter. With 4 columns, 12 cells and row 1 removed, cells
            // 0 to 3 are kept and cells 8 to 11 move to 4 to 7.
            String[] data = new String[length - cols];
            Arrays.fill(data, "");
            int offset = row * cols;
            _byteconv.ArrayCopy(_mdata, 0, data, 0, offset);
            _byteconv.ArrayCopy(_mdata, offset + _m_cols, data, offset, length - offset - _m_cols);
            _mdata = data;
            int[] backColor = new int[length - cols];
            _byteconv.ArrayCopy(_mbackcolor, 0, backColor, 0, offset);
            _byteconv.ArrayCopy(_mbackcolor, offset + _m_cols, backColor, offset, length - offset - _m_cols);
            _mbackcolor = backColor;
            int[] foreColor = new int[length - cols];
            _byteconv.ArrayCopy(_mforecolor, 0, foreColor, 0, offset);
            _byteconv.ArrayCopy(_mforecolor, offset + _m_cols, foreColor, offset, length - offset - _m_cols);
            _mforecolor = foreColor;
            // Row heights and merge flags lose the row too; later row offsets move up by its span.
            int rows = _m_rows - 1;
            double[] rowHeight = new double[rows];
            _byteconv.ArrayCopy(_m_rowheight, 0, rowHeight, 0, row);
            _byteconv.ArrayCopy(_m_rowheight, row + 1, rowHeight, row, rows - row);
            _m_rowheight = rowHeight;
            int[] rowPos = new int[rows];
            _byteconv.ArrayCopy(_m_rowheight2, 0, rowPos, 0, row);
            for (int r = row; r < rows; r++) {
                rowPos[r] = _m_rowheight2[r + 1] - _m_rowheight2[row + 1] + _m_rowheight2[row];
            }
            _m_rowheight2 = rowPos;
            boolean[] mergeRow = new boolean[rows];
            _byteconv.ArrayCopy(_m_mergerow, 0, mergeRow, 0, row);
            _byteconv.ArrayCopy(_m_mergerow, row + 1, mergeRow, row, rows - row);
            _m_mergerow = mergeRow;
            // The row count is recomputed from the new array length.
            _m_rows = (int) ((double) (length - _m_cols) / (double) _m_cols);
            if (!_m_ischange) {
                _m_ischange = true;
            }
            if (_m_showno) {
                _refreshno();
            }
            // Each removal repaints while _m_redraw is set, which is why bulk removal switches
            // redraw off first.
            if (_m_redraw) {
                _repaint();
            }
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _removenosave(String fieldNames) throws Exception {
        int index = 0;
        Arrays.fill(new String[0], "");
        try {
            String[] names = Regex.Split(",", fieldNames);
            int lastName = names.length - 1;
            boolean restoreRedraw;
            if (_m_redraw) {
                _m_redraw = false;
                restoreRedraw = true;
            } else {
                restoreRedraw = false;
            }
            // Rows whose value in any of the given fields is empty are removed
            for (; index <= lastName; index++) {
                // Empty names and names with no field index are skipped.
                if (names[index].length() > 0) {
                    int fieldIndex = _getfieldsindex(names[index]);
                    if (fieldIndex > -1) {
                        int fixedRows = _m_fixedrows;
                        // Rows are scanned bottom up, so a removal never shifts a row that has not
                        // been checked yet.
                        for (int row = _m_rows - 1; row >= fixedRows; row--) {
                            if (_mdata[_m_cols * row + fieldIndex].length() == 0) {
                                _removeitem(row);
                            }
                        }
                    }
                }
            }
            if (restoreRedraw) {
                _m_redraw = restoreRedraw;
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _removeview() throws Exception {
        try {
            _mbase.RemoveView();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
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
_minvisiblerow = _m_fixedrows;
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
// Example: with 5 columns, 1 of them fixed, row 2 gives _i = 10, and the inner loop writes indexes
// 11 through 14.
_i = (int) (_row*_m_cols);
{
final int step303 = 1;
final int limit303 = (int) (_scount-1);
for (_j = (int) (0) ; (step303 > 0 && _j <= limit303) || (step303 < 0 && _j >= limit303); _j = ((int)(0 + _j + step303))  ) {
{
final int step304 = 1;
final int limit304 = (int) (_m_cols-1);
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
_i = (int) (_row*_m_cols);
{
final int step310 = 1;
final int limit310 = (int) (_m_cols-1);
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
                        t2[ii] = (int) (t2[ii - 1] + _m_colwidth[ii - 1] + _clinesize);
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
_templist = Regex.Split(java.util.regex.Pattern.quote(_spi),_gridfieldsformat);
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
// Rows up to _mrowcount, the last one holding data, are sorted. If the free-row lookup gives less
// than _m_fixedrows, every row up to _m_rows-1 is taken.
_mrowcount = _getfreerowindex(false,false,true)-1;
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
if (!(_m_rows>_sv.getHeight()/((double)_crowheight*(double)_m_zoom))) { 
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
// Cells in a fixed row or a fixed column show the raw text. Other checkbox cells show one glyph
// for "Y", one for "N" and a third for anything else.
if (_rowindex<_m_fixedrows || _colindex<_m_fixedcols)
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
if (_rowindex<_m_fixedrows || _colindex<_m_fixedcols)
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
_tmpary = Regex.Split(java.util.regex.Pattern.quote(_tmpstr),_m_gridfieldformatary[_colindex].substring((int) (1))+_tmpstr+" ");
}
else {
_tmpary = Regex.Split(java.util.regex.Pattern.quote(_tmpstr),_m_gridfieldformatary[_colindex]+_tmpstr+" ");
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

    public String _tomergecells() throws Exception {
        int i = 0, j = 0, k = 0;
        String _tlast = "";
        float _gh = 0, _gw = 0;
        try {
            int _toprow = _gettoprow();
            int _bottomrow = _getbottomrow();
            // Vertical merging runs only when _m_mergecells is above 2.
            if (_m_mergecells > 2) { // vertical
                int _startrow = 0;
                _gh = 0;
                for (i = 0; i <= _m_mergecolmax; i++) { //cols
                    if (_m_mergecol[i]) {
                        _tlast = "";
                        k = 0;
                        for (j = _toprow; j <= _bottomrow; j++) { //rows
                            // _mdata is a flat row-major array, so cell (row j, column i) sits at
                            // _m_cols * j + i; with 5 columns, row 2 column 3 is index 13.
                            if (!_mdata[(int) (_m_cols * j + i)].equals(_tlast)) {
                                if (k > 0) { // merge label
                                    // Runs of empty text are never merged, so blank cells keep
                                    // their own size.
                                    if (_tlast.length() > 0) {
                                        // Only rows that currently have labels in _visiblerows can
                                        // be resized; the value is a label array indexed by
                                        // column.
                                        if (_visiblerows.ContainsKey(_startrow)) {
                                            LabelWrapper[] _m_obj;
                                            _m_obj = (LabelWrapper[]) _visiblerows.Get(_startrow);
                                            // The first label of the run is stretched over the
                                            // whole run. Two rows of height 20 at zoom 1.5 with
                                            // line size 1 give 30 + 30 + 1 = 61.
                                            _m_obj[(int) (i)].setHeight((int) (_gh));
                                            // The stretched label must be raised so it covers the
                                            // labels of the rows it spans.
                                            _m_obj[(int) (i)].BringToFront();
                                        }
                                    }
                                }
                                _tlast = _mdata[(int) (_m_cols * j + i)];
                                _startrow = j;
                                _gh = (float) (_m_rowheight[j] * _m_zoom); //set height
                                // k counts the cells after the first one in the current run; 0
                                // means a single cell, which is left at its own size.
                                k = 0;
                            } else {
                                _gh = (float) (_gh + _m_rowheight[j] * _m_zoom + _clinesize);// set height
                                k = k + 1;
                            }
                        }
                        // merge the last run of the column
                        if (k > 0 && _tlast.length() > 0 && _visiblerows.ContainsKey(_startrow)) {
                            LabelWrapper[] _m_obj;
                            _m_obj = (LabelWrapper[]) _visiblerows.Get(_startrow);
                            _m_obj[(int) (i)].setHeight((int) (_gh));
                            _m_obj[(int) (i)].BringToFront();
                        }
                    }
                }
            }

            // A value of 3 means vertical merging only.
            if (_m_mergecells == 3) {
                return "";//no horizontal for this;
            }
            // Horizontal merging is skipped when the last mergeable row lies outside the visible
            // rows from _toprow to _bottomrow.
            if (_m_mergerowmax < _toprow || _m_mergerowmax > _bottomrow) {
                return "";//quick end
            }

            // horizontal
            int _leftcol = _getleftcol();
            int _rightcol = _getrightcol();
            int _startcol = 0;
            _gw = 0;

            // The rows start at _m_fixedrows because the fixed rows are handled by
            // _tomergefixedcells.
            for (i = _m_fixedrows; i <= _m_mergerowmax; i++) { //rows
                if (_m_mergerow[i]) { //row to check
                    _tlast = "";
                    k = 0;
                    for (j = _leftcol; j <= _rightcol; j++) { //cols
                        if (!_mdata[(int) (_m_cols * i + j)].equals(_tlast)) {
                            if (k > 0) { // merge label
                                if (_tlast.length() > 0) {
                                    if (_visiblerows.ContainsKey(i)) {
                                        LabelWrapper[] _m_obj;
                                        _m_obj = (LabelWrapper[]) _visiblerows.Get(i);
                                        // Horizontal merging widens the label at the first column
                                        // of the run, which is the reverse of the vertical case
                                        // where the row changes.
                                        _m_obj[(int) (_startcol)].setWidth((int) (_gw));
                                        _m_obj[(int) (_startcol)].BringToFront();
                                    }
                                }
                            }

                            _tlast = _mdata[(int) (_m_cols * i + j)];
                            _startcol = j;
                            _gw = (float) (_m_colwidth[j] * _m_zoom); //set width

                            k = 0;
                        } else {
                            _gw = (float) (_gw + _m_colwidth[j] * _m_zoom + _clinesize); //set width
                            k = k + 1;
                        }
                    }
                    // merge the last run of the row
                    if (k > 0) {
                        if (_tlast.length() > 0 && _visiblerows.ContainsKey(i)) {
                            LabelWrapper[] _m_obj;
                            _m_obj = (LabelWrapper[]) _visiblerows.Get(i);
                            _m_obj[(int) (_startcol)].setWidth((int) (_gw));
                            _m_obj[(int) (_startcol)].BringToFront();
                        }
                    }
                }
            }

        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Horizontally merges the rows flagged in _m_mergerow, using the stored
     * _minvisiblecol.._maxvisiblecol range instead of _getleftcol/_getrightcol.
     */
    public String _tomergecolcells() throws Exception {
        int i = 0, j = 0, k = 0;
        // _gw is an int, so each step truncates. Width 33 at zoom 1.5 gives 49 per column, so two
        // columns give 49 + 49 + 1 = 99, where the float version in _tomergecells gives 100.
        int _gw = 0;
        try {
            int _toprow = _gettoprow();
            int _bottomrow = _getbottomrow();
            if (_m_mergerowmax < _toprow || _m_mergerowmax > _bottomrow) {
                return "";
            }
            int _leftcol = _minvisiblecol;
            int _rightcol = _maxvisiblecol;
            int _startcol = 0;

            String _tlast = "";
            _gw = 0;
            for (i = _m_fixedrows; i <= _m_mergerowmax; i++) { //rows
                if (_m_mergerow[i]) { //row to check
                    _tlast = "";
                    k = 0;
                    for (j = _leftcol; j <= _rightcol; j++) { //cols
                        if (!_mdata[(int) (_m_cols * i + j)].equals(_tlast)) {
                            if (k > 0) { // merge label
                                if (_tlast.length() > 0) {
                                    if (_visiblerows.ContainsKey(i)) {
                                        LabelWrapper[] _m_obj;
                                        _m_obj = (LabelWrapper[]) _visiblerows.Get(i);
                                        _m_obj[(int) (_startcol)].setWidth((int) (_gw));
                                        _m_obj[(int) (_startcol)].BringToFront();
                                    }
                                }
                            }

                            _tlast = _mdata[(int) (_m_cols * i + j)];
                            _startcol = j;
                            _gw = (int) (_m_colwidth[j] * _m_zoom); //set width
                            k = 0;
                        } else {
                            _gw = (int) (_gw + _m_colwidth[j] * _m_zoom + _clinesize); // set width
                            k = k + 1;
                        }
                    }
                    // merge the last run of the row
                    if (k > 0 && _tlast.length() > 0 && _visiblerows.ContainsKey(i)) {
                        LabelWrapper[] _m_obj;
                        _m_obj = (LabelWrapper[]) _visiblerows.Get(i);
                        _m_obj[(int) (_startcol)].setWidth((int) (_gw));
                        _m_obj[(int) (_startcol)].BringToFront();
                    }

                }

            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Merges the fixed rows 0.._m_fixedrows-1 across every column. It needs _m_mergecol to have
     * _m_cols entries and _m_mergerow to have at least _m_fixedrows entries.
     */
    public String _tomergefixedcells() throws Exception {
        int i = 0, j = 0, k = 0;
        String _tlast = "";
        int _lastrow = 0, _lastcol = 0, _startrow = 0, _startcol = 0;
        float _gw = 0, _gh = 0;
        try {
            // With no fixed rows this is -1, so neither loop body runs.
            _lastrow = _m_fixedrows - 1;
            _lastcol = _m_cols - 1;
            _startrow = 0;
            _gh = 0;


            for (i = 0; i <= _lastcol; i++) { //cols
                if (_m_mergecol[i]) {
                    _tlast = "";
                    k = 0;
                    for (j = 0; j <= _lastrow; j++) { //rows
                        if (!_mdata[(int) (_m_cols * j + i)].equals(_tlast)) {
                            if (k > 0) { // merge label
                                if (_tlast.length() > 0) {
                                    if (_visiblerows.ContainsKey(_startrow)) {
                                        LabelWrapper[] _m_obj;
                                        _m_obj = (LabelWrapper[]) _visiblerows.Get(_startrow);
                                        _m_obj[(int) (i)].setHeight((int) (_gh));
                                        _m_obj[(int) (i)].BringToFront();
                                    }
                                }
                            }

                            _tlast = _mdata[(int) (_m_cols * j + i)];
                            _startrow = j;
                            _gh = (float) (_m_rowheight[j] * _m_zoom); //   set height
                            k = 0;
                        } else {
                            _gh = (float) (_gh + _m_rowheight[j] * _m_zoom + _clinesize); //set height
                            k = k + 1;
                        }

                    }
                    // merge the last run of the column
                    if (k > 0 && _tlast.length() > 0 && _visiblerows.ContainsKey(_startrow)) {
                        LabelWrapper[] _m_obj;
                        _m_obj = (LabelWrapper[]) _visiblerows.Get(_startrow);
                        _m_obj[(int) (i)].setHeight((int) (_gh));
                        _m_obj[(int) (i)].BringToFront();
                    }

                }

            }
            // The horizontal pass runs after the vertical pass. Labels that both passes touch are
            // raised last by the horizontal pass.
            _startcol = 0;
            _gw = 0;
            for (i = 0; i <= _lastrow; i++) { // for rows
                if (_m_mergerow[i]) {
                    _tlast = "";
                    k = 0;
                    for (j = 0; j <= _lastcol; j++) { // cols
                        if (!_mdata[(int) (_m_cols * i + j)].equals(_tlast)) {
                            if (k > 0) { // merge label
                                if (_tlast.length() > 0) {
                                    if (_visiblerows.ContainsKey(i)) {
                                        LabelWrapper[] _m_obj;
                                        _m_obj = (LabelWrapper[]) _visiblerows.Get(i);
                                        _m_obj[(int) (_startcol)].setWidth((int) (_gw));
                                        _m_obj[(int) (_startcol)].BringToFront();
                                    }
                                }
                            }

                            _tlast = _mdata[(int) (_m_cols * i + j)];
                            _startcol = j;
                            _gw = (float) (_m_colwidth[j] * _m_zoom); //set width
                            k = 0;
                        } else {
                            _gw = (float) (_gw + _m_colwidth[j] * _m_zoom + _clinesize); //set width
                            k = k + 1;
                        }
                    }
                    // merge the last run of the row
                    if (k > 0 && _tlast.length() > 0 && _visiblerows.ContainsKey(i)) {
                        LabelWrapper[] _m_obj;
                        _m_obj = (LabelWrapper[]) _visiblerows.Get(i);
                        _m_obj[(int) (_startcol)].setWidth((int) (_gw));
                        _m_obj[(int) (_startcol)].BringToFront();
                    }

                }

            }

        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }

        return "";
    }

    /**
     * Starts the zoom at once and returns the resumable handle, so a caller can wait for its
     * "complete" event.
     */
    public Common.ResumableSubWrapper _tozoom(final int _znew) throws Exception {
        ResumableSub_ToZoom rsub = new ResumableSub_ToZoom(this, _znew);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * The tick handler hands the work to a resumable sub so it can wait for the zoom without
     * blocking.
     */
    public void _zoomtime_tick() throws Exception {
        new ResumableSub_ZoomTime_Tick(this).resume(ba, null);
    }

    public static class ResumableSub_ZoomTime_Tick extends BA.ResumableSub {
        public ResumableSub_ZoomTime_Tick(erpgrid parent) {
            this.parent = parent;
        }

        erpgrid parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // The timer is stopped before waiting, so it cannot start a second zoom
                        // while this one is still running.
                        parent._m_zoomtime.setEnabled(false);
                        // wait until the zoom has completed
                        Common.WaitFor("complete", ba, this, parent._tozoom(parent._m_zoomnew));
                        // State 3 receives the value passed to "complete". The value must be a
                        // Boolean, or the cast below throws.
                        state = 3;
                        return;
                    case 3:
                        state = 1;
                        _resuboolean = (Boolean) result[0];
                        if (true) break;

                    // State 1 ends the sub; state -1 makes every later resume return at once.
                    case 1:
                        state = -1;
                        if (true) break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    // event handlers below have no action in this class
    public void _complete(erppublic._ftypereturn _result) throws Exception {}

    public void _dialog_ready(PanelWrapper _dialogpanel) throws Exception {}

    public void _dialog_result(int _result) throws Exception {}

    /**
     * The tag is the grid object itself.
     */
    public Object _gettag() throws Exception {
        return this;
    }

    /**
     * Returning true marks every touch on the grid as handled.
     */
    public boolean _grid_ontouch(int _action, float _x, float _y, Object _motionevent) throws Exception {
        return true;
    }

    public void _msgbox_result(int _result) throws Exception {}

/**
 * Resumable body of AutoWidth. A _col of -1 sizes every column after asking the user which ones to
 * include. A _col of 0 or more measures that one column, then asks the user to confirm or edit the
 * width.
 */
public static class ResumableSub_AutoWidth extends BA.ResumableSub {
	public ResumableSub_AutoWidth(erp80.library.erpgrid parent,int _col) {
		this.parent = parent;
		this._col = _col;
	}
	erp80.library.erpgrid parent;
	int _col;
	int limit27;
	int limit43;
	int limit53;
	int limit56;
	int step27;
	int step43;
	int step53;
	int step56;
	int _i = 0;
	int _w = 0;
	int _t = 0;
	int _s = 0;
	float _mtextsize = 0f;
	anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtypeface = null;
	anywheresoftware.b4a.objects.drawable.CanvasWrapper _cav = null;
	anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
	boolean _mredraw = false;
	String[] _d = null;
	boolean _mnohide = false;
	Object _sf = null;
	int _answer = 0;
	String _a = "";
	int _j = 0;
	erp80.library.erpinput _minput = null;
	erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of the sub. Any exception jumps to state 97, which logs the error and
    // ends the sub.
    while (true) {
        try {

            switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 98;
this.catchState = 97;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 97;
_i = 0;
_w = 0;
_t = 0;
_s = 0;
// Widths are measured in bold at one size above the grid's text size.
_mtextsize = (float) (parent._m_textsize+1);
_mtypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mtypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
_cav = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The caller's redraw flag is saved here. Redraw is turned off while widths change, and the saved
// flag is put back on each exit.
_mredraw = parent._m_redraw;
_d = new String[(int) (0)];
java.util.Arrays.fill(_d,"");
_mnohide = parent.__c.False;
if (true) break;

case 4:
this.state = 13;
// Only the all-columns call asks first. Answering Negative returns before the redraw flag has been
// touched.
if (_col==-1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("是否自适应所有(包含隐藏)栏宽?"),BA.ObjectToCharSequence("询问"),"不处理隐藏栏","处理所有栏","取消",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 99;
return;
case 99:
this.state = 7;
_answer = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 12;
// Negative ends the sub, Positive skips hidden columns, Cancel handles all columns
if (_answer==parent._xui.DialogResponse_Negative) { 
this.state = 9;
}else 
{
if (_answer==parent._xui.DialogResponse_Positive) { 
this.state = 11;
}}if (true) break;

case 9:
this.state = 12;
return ;

case 11:
this.state = 12;
_mnohide = parent.__c.True;
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 16;
if (parent._m_redraw) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._m_redraw = parent.__c.False;
 if (true) break;

case 16:
this.state = 38;
if (_col>-1) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 38;
// Index 0 is left empty so that this layout matches the comma-split list below.
_d = new String[(int) (2)];
java.util.Arrays.fill(_d,"");
_d[(int) (1)] = BA.NumberToString(_col);
 if (true) break;

case 20:
this.state = 21;
_a = "";
if (true) break;

case 21:
this.state = 34;
step27 = 1;
limit27 = (int) (parent._m_cols-1);
_i = (int) (0) ;
this.state = 100;
if (true) break;

case 100:
this.state = 34;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 23;
if (true) break;

case 101:
this.state = 100;
_i = ((int)(0 + _i + step27)) ;
 if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 33;
// With _mnohide set, only columns whose width is above 0 are listed.
if (_mnohide) { 
this.state = 26;
}else {
this.state = 32;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (parent._m_colwidth[_i]>0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_a = _a+","+BA.NumberToString(_i);
 if (true) break;

case 30:
this.state = 33;
;
 if (true) break;

case 32:
this.state = 33;
_a = _a+","+BA.NumberToString(_i);
 if (true) break;

case 33:
this.state = 101;
;
 if (true) break;

case 34:
this.state = 37;
// No column qualified, for example every column is hidden or there are no columns. Redraw is
// restored and nothing is measured.
if (_a.length()==0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
parent._m_redraw = _mredraw;
return ;

case 37:
this.state = 38;
// the list starts with a comma, so the first entry is empty and is skipped below
_d = parent.__c.Regex.Split(",",_a);
 if (true) break;

case 38:
this.state = 51;
// The widths are stored only while this string is empty, so it keeps the widths from before the
// first auto-width. Each entry is tab-prefixed and divided by zoom, so 150 at zoom 1.5 gives 100.
// Widths of 1 or less are stored as 0.
if (parent._m_gridfieldwidth.length()==0) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 50;
step43 = 1;
limit43 = (int) (parent._m_cols-1);
_i = (int) (0) ;
this.state = 102;
if (true) break;

case 102:
this.state = 50;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 43;
if (true) break;

case 103:
this.state = 102;
_i = ((int)(0 + _i + step43)) ;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 49;
if (parent._m_colwidth[_i]>1) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
parent._m_gridfieldwidth = parent._m_gridfieldwidth+"\t"+BA.NumberToString(parent._m_colwidth[_i]/(double)parent._m_zoom);
if (true) break;

case 48:
this.state = 49;
parent._m_gridfieldwidth = parent._m_gridfieldwidth+"\t0";
 if (true) break;

case 49:
this.state = 103;
;
 if (true) break;

case 50:
this.state = 51;
;
if (true) break;

case 51:
this.state = 52;
// The 1x1 bitmap only provides a canvas for MeasureStringWidth. Nothing is drawn on it.
_bmp.InitializeMutable((int) (1),(int) (1));
_cav.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
if (true) break;

case 52:
this.state = 82;
step53 = 1;
limit53 = (int) (_d.length-1);
_j = (int) (1) ;
this.state = 104;
if (true) break;

case 104:
this.state = 82;
if ((step53 > 0 && _j <= limit53) || (step53 < 0 && _j >= limit53)) this.state = 54;
if (true) break;

case 105:
this.state = 104;
_j = ((int)(0 + _j + step53)) ;
 if (true) break;

case 54:
this.state = 55;
// The header text in row 0 counts at 60% of its measured width. _mdata is row-major, so a cell is
// at row*m_cols+col. With 5 columns, 1 fixed row and column 2, _s starts at 7, then steps to 12,
// 17 and so on.
_w = (int) (_cav.MeasureStringWidth(parent._mdata[(int)(Double.parseDouble(_d[_j]))],(android.graphics.Typeface)(_mtypeface.getObject()),_mtextsize)*0.6);
_s = (int) (parent._m_fixedrows*parent._m_cols+Double.parseDouble(_d[_j]));
if (true) break;

case 55:
this.state = 66;
step56 = 1;
limit56 = (int) (parent._m_rows-1);
_i = parent._m_fixedrows ;
this.state = 106;
if (true) break;

case 106:
this.state = 66;
if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 57;
if (true) break;

case 107:
this.state = 106;
_i = ((int)(0 + _i + step56)) ;
 if (true) break;

case 57:
this.state = 58;
_t = (int) (_cav.MeasureStringWidth(parent._mdata[_s],(android.graphics.Typeface)(_mtypeface.getObject()),_mtextsize));
if (true) break;

case 58:
this.state = 65;
if (_t>_w) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_w = _t;
 if (true) break;

case 61:
this.state = 64;
// Once a cell is wider, the result is capped at _mwidth.
if (_w>parent._mwidth) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_w = parent._mwidth;
 if (true) break;

case 64:
this.state = 65;
;
 if (true) break;

case 65:
this.state = 107;
_s = (int) (_s+parent._m_cols);
 if (true) break;

case 66:
this.state = 81;
// A single column gets a dialog prefilled with the measured width plus 5 dip. Multiple columns get
// the measured width plus 6 dip applied directly.
if (_col>-1) { 
this.state = 68;
}else {
this.state = 80;
}if (true) break;

case 68:
this.state = 69;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, (Object)(_minput._show(parent._erppublic._strformat(ba,"设置栏宽(当前宽值:{0})",(Object)(parent.__c.Round(parent._m_colwidth[(int)(Double.parseDouble(_d[_j]))]))),(byte)(0),(int) (2),"","","",(int) (0),BA.NumberToString(_w+parent.__c.DipToCurrent((int) (5))),"","",parent.__c.True,"","","","","",parent.__c.Null)));
this.state = 108;
return;
case 108:
this.state = 69;
_resu = (erppublic._ftypereturn) result[0];
;
if (true) break;

case 69:
this.state = 78;
if (_resu.Sure) { 
this.state = 71;
}else {
this.state = 73;
}if (true) break;

case 71:
this.state = 78;
// The entered text is parsed with _val and rounded before it is applied.
parent._colwidth((int)(Double.parseDouble(_d[_j])),parent.__c.Round(Double.parseDouble(parent._erppublic._val(ba,_resu.ReturnStr))));
 if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 77;
// If the input is cancelled, redraw is restored and the sub ends with no repaint and no change
// mark.
if (_mredraw) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
parent._m_redraw = parent.__c.True;
 if (true) break;

case 77:
this.state = 78;
return ;

case 78:
this.state = 81;
;
if (true) break;

case 80:
this.state = 81;
parent._colwidth((int)(Double.parseDouble(_d[_j])),(int) (_w+parent.__c.DipToCurrent((int) (6))));
 if (true) break;

case 81:
this.state = 105;
;
 if (true) break;

case 82:
this.state = 95;
if (_mredraw) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
parent._m_redraw = parent.__c.True;
// The left column and top row are saved before the repaint. They are restored after Sleep(0), so
// the scroll position survives the repaint.
_w = parent._getleftcol();
_t = parent._gettoprow();
parent._repaint();
parent.__c.Sleep(ba,this,(int) (0));
this.state = 109;
return;
case 109:
this.state = 85;
;
parent._setleftcol(_w);
parent._settoprow(_t);
if (true) break;

case 85:
this.state = 94;
// A locked grid is not marked as changed.
if (parent.__c.Not(parent._mlocked)) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 88;
 if (true) break;

case 88:
this.state = 93;
if (parent.__c.Not(parent._m_ischange)) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 93;
parent._m_ischange = parent.__c.True;
 if (true) break;

case 93:
this.state = 94;
;
 if (true) break;

case 94:
this.state = 95;
;
 if (true) break;

case 95:
this.state = 98;
// This is reached on every successful pass, whether or not redraw was on.
parent._m_autowidth = parent.__c.True;
 if (true) break;

case 97:
this.state = 98;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (_mredraw) { 
parent._m_redraw = parent.__c.True;};
 if (true) break;

case 98:
this.state = -1;
this.catchState = 0;
;
if (true) break;
            }
        } catch (Exception e0) {
            // With no catch state set, the exception goes to the caller.
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);}
        }
    }
}
}

/**
 * Handles a cell click by raising _CellClick, writing back any open edit, raising the edit and
 * check events, and then hiding the editor.
 */
public static class ResumableSub_CellClick extends BA.ResumableSub {
    public ResumableSub_CellClick(erpgrid parent,erppublic._ftypecells _rc) {
        this.parent = parent;
        this._rc = _rc;
    }
    erpgrid parent;
    erppublic._ftypecancel _mcancel = null;
    erppublic._ftypecells _rc;
    String _text = "";
    erppublic._ftypecells2 _mparameter = null;
    boolean _resuboolean = false;

    @Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 52;
this.catchState = 51;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
// remember the cell that had the focus
parent._mfintrow = parent._m_row;
parent._mfintcol = parent._m_col;
 if (true) break;

case 4:
//if
this.state = 11;
// The callback sub must take exactly two parameters (cell, cancel), or it is not called.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellClick",2)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = Common.False;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellClick",_rc,_mcancel);
 if (true) break;

case 7:
//if
this.state = 10;
// A cancelled click returns before the pending edit is written back, so the editor stays visible
// with its text.
if (_mcancel.IsCancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) return ;
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
//if
this.state = 49;
if (parent._mcell._getvisible()==Common.True) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 48;
if (parent._mlocked==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// From here on _rc is the cell the editor was opened on, not the cell just clicked.
_rc = (erppublic._ftypecells)(parent._mcell._tag2);
_text = parent._mcell._gettext();
 if (true) break;

case 17:
//if
this.state = 24;
if (parent._mcell._getstyle()==(6-1)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//if
this.state = 23;
// The format array needs a non-null entry for every column index; an empty entry keeps the raw
// text.
if (parent._m_gridfieldformatary[_rc.Col].length()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_text = parent._erppublic._showdati(ba,_text,parent._m_gridfieldformatary[_rc.Col]);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 25;
// Written to the grid before the change test, so an unchanged value is written back as well.
parent._textmatrixbycheck(_rc.Row,_rc.Col,_text);
 if (true) break;

case 25:
//if
this.state = 32;
// _tag4 holds the editor text from before the edit; _CellEditAfter fires only when the text
// differs.
if (_text.equals(parent._mcell._tag4)==Common.False) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
//if
this.state = 31;
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellEditAfter",1)) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_mparameter = new erppublic._ftypecells2();
_mparameter.Initialize();
_mparameter.Row = _rc.Row;
_mparameter.Col = _rc.Col;
_mparameter.Fields = parent._m_gridfieldnameary[_rc.Col];
_mparameter.Text = _text;
_mparameter.oldText = parent._mcell._tag4;
_mparameter.ChangeType = BA.NumberToString(1);
// Waits for _CellEditAfter to finish before any check runs, so the check sees the grid after that
// handler.
Common.WaitFor("complete", ba, this, Common.CallSubNew2(ba,parent._mcallback,parent._meventname+"_CellEditAfter",_mparameter));
this.state = 53;
return;
case 53:
this.state = 31;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
//if
this.state = 47;
// An empty check array skips all checks; otherwise it needs an entry for every column.
if (parent._m_gridfieldcheckary.length>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
//if
this.state = 46;
if (parent._m_gridfieldcheckary[_rc.Col].length()>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//if
this.state = 45;
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellRunCheck",2)) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_mcancel = new erppublic._ftypecancel();
_mcancel.IsCancel = Common.False;
_mcancel.SetNewVlaue = Common.True;
_mcancel.NewValue = _text;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 54;
return;
case 54:
this.state = 41;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 41:
//if
this.state = 44;
if (_mcancel.IsCancel==Common.False) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 45;
 if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 49;
// The editor is hidden even when the grid is locked, as long as it was visible.
parent._mcell._setvisible(Common.False);
 if (true) break;

case 49:
this.state = 52;
 if (true) break;

case 51:
//catch
this.state = 52;
this.catchState = 0;
// Errors are logged and not rethrown; a failure before the hide step leaves the editor visible.
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 52:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // catchState 0 means the failing step was outside the guarded block, so the error goes
            // to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
}
/**
 * Runs _CellRunCode for the current cell; only a cancelled result closes the editor, optionally
 * setting NewValue first.
 */
public static class ResumableSub_CellCob_ButtonClick extends BA.ResumableSub {
    public ResumableSub_CellCob_ButtonClick(erpgrid parent,erppublic._ftypecancel _cancel) {
        this.parent = parent;
        this._cancel = _cancel;
    }
    erpgrid parent;
    erppublic._ftypecancel _cancel;
    erppublic._ftypecells _rc = null;
    boolean _resuboolean = false;

    @Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
if (true) break;

case 4:
//if
this.state = 15;
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellRunCode",2)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = parent._m_col;
_rc.Row = parent._m_row;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCode",_rc,_cancel));
this.state = 19;
return;
case 19:
this.state = 7;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 7:
//if
this.state = 14;
if (_cancel.IsCancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
if (_cancel.SetNewVlaue==Common.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._mcell._settext(_cancel.NewValue);
 if (true) break;

case 13:
this.state = 14;
parent._mcell._setvisible(Common.False);
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
//catch
this.state = 18;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 18:
this.state = -1;
this.catchState = 0;
// Completes with true on every path, even after a logged error.
Common.ReturnFromResumableSub(this, true);
return;

default:
if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
}

    //Conferma della cella in editing e spostamento sulla cella successiva modificabile
    public static class ResumableSub_CellCob_EnterPressed extends BA.ResumableSub {
        public ResumableSub_CellCob_EnterPressed(erpgrid parent) {
            this.parent = parent;
        }
        erpgrid parent;
        erppublic._ftypecells _rc = null;
        String _mtxt = "";
        erppublic._ftypecells2 _mparameter = null;
        boolean _resuboolean = false;
        erppublic._ftypecancel _mcancel = null;
        int _j = 0;
        LabelWrapper _tcell = null;
        byte _mstyle = 0;
        String _mopen = "";
        String _mcheck = "";
        String _mformat = "";
        int _minputtype = 0;
        int step48;
        int limit48;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks to loop again. Returning after WaitFor or Sleep
        // suspends the sub, and resume re-enters at the stored state. State -1 ends it.
        while (true) {
            try {
                switch (state) {
                    case -1:
                        return;

            case 0:
                this.state = 1;
                if (true) break;

            case 1:
                this.state = 114;
                // Any exception from here on jumps to state 113, where it is logged and the sub
                // ends without rethrowing.
                this.catchState = 113;
                this.state = 3;
                if (true) break;

            case 3:
                this.state = 4;
                this.catchState = 113;
                _rc = new erppublic._ftypecells();
                // _rc is the object stored in _tag2 when editing started. Row and Col are changed
                // on it in place, and it is stored again for the next cell.
                _rc = (erppublic._ftypecells) parent._mcell._tag2;
                _mtxt = parent._mcell._gettext();
                if (true) break;

            case 4:
                this.state = 11;
                if (parent._mcell._getstyle()==5) { 
                    this.state = 6;
                } 
                if (true) break;

            case 6:
                this.state = 7;
                ;
                if (true) break;

            case 7:
                this.state = 10;
                // Only style 5 cells reformat the entered text, and only when the column has a
                // format string.
                if (parent._m_gridfieldformatary[_rc.Col].length()>0) { 
                    this.state = 9;
                } 
                if (true) break;

            case 9:
                this.state = 10;
                _mtxt = erppublic._showdati(ba,_mtxt,parent._m_gridfieldformatary[_rc.Col]);
                if (true) break;

            case 10:
                this.state = 11;
                ;
                if (true) break;

            case 11:
                this.state = 12;
                // The text is written to the grid before any event, so it is stored even when no
                // handler exists.
                parent._textmatrix(_rc.Row,_rc.Col,_mtxt);
                if (true) break;

            case 12:
                this.state = 25;
                // _tag4 holds the text shown when editing began, so _CellEditAfter fires only on a
                // real change, with that text passed as oldText.
                if (!_mtxt.equals(parent._mcell._tag4)) { 
                    this.state = 14;
                } 
                if (true) break;

            case 14:
                this.state = 15;
                ;
                if (true) break;

            case 15:
                this.state = 20;
                // The change flag is only set here and never cleared in this sub.
                if (parent._m_ischange == parent.__c.False) { 
                    this.state = 17;
                } 
                if (true) break;

            case 17:
                this.state = 20;
                parent._m_ischange = parent.__c.True;
                if (true) break;

            case 20:
                this.state = 21;
                ;
                if (true) break;

            case 21:
                this.state = 24;
                // The handler must exist with exactly one parameter. Otherwise the event is
                // skipped and editing carries on without waiting.
                if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_CellEditAfter",(int) (1))) { 
                    this.state = 23;
                } 
                if (true) break;

            case 23:
                this.state = 24;
                _mparameter = new erppublic._ftypecells2();
                _mparameter.Initialize();
                _mparameter.Row = _rc.Row;
                _mparameter.Col = _rc.Col;
                _mparameter.Fields = parent._m_gridfieldnameary[_rc.Col];
                _mparameter.Text = _mtxt;
                _mparameter.oldText = parent._mcell._tag4 /*String*/ ;
                _mparameter.ChangeType = BA.NumberToString(3);
                // Execution suspends here and resumes in the next state when the handler
                // completes, so the handler runs before the cursor moves.
                Common.WaitFor("complete", ba, this, Common.CallSubNew2(ba,parent._mcallback,parent._meventname+"_CellEditAfter",(Object)(_mparameter)));
                this.state = 115;
                return;
            case 115:
                this.state = 24;
                _resuboolean = (Boolean) result[0];
                ;
                if (true) break;

            case 24:
                this.state = 25;
                parent._mcell._tag4 /*String*/  = _mtxt;
                if (true) break;

            case 25:
                this.state = 36;
                if (parent._m_gridfieldcheckary[_rc.Col].length()>0) { 
                    this.state = 27;
                } 
                if (true) break;

            case 27:
                this.state = 28;
                ;
                if (true) break;

            case 28:
                this.state = 35;
                // Runs only when the column has a check string and a handler with two parameters
                // exists. The handler gets the cell position and a cancel object preset to not
                // cancelled, carrying the new text.
                if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_CellRunCheck",(int) (2))) { 
                    this.state = 30;
                } 
                if (true) break;

            case 30:
                this.state = 31;
                _mcancel = new erppublic._ftypecancel();
                _mcancel.Initialize();
                _mcancel.IsCancel = parent.__c.False;
                _mcancel.SetNewVlaue = parent.__c.True;
                _mcancel.NewValue = _mtxt;
                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",(Object)(_rc),(Object)(_mcancel)));
                this.state = 116;
                return;
            case 116:
                this.state = 31;
                _resuboolean = (Boolean) result[0];
                ;
                if (true) break;

            case 31:
                this.state = 34;
                if (_mcancel.IsCancel == parent.__c.False) { 
                    this.state = 33;
                } 
                if (true) break;

            case 33:
                this.state = 34;
                ;
                if (true) break;

            case 34:
                this.state = 35;
                ;
                if (true) break;

            case 35:
                this.state = 36;
                ;
                if (true) break;

            case 36:
                this.state = 96;
                // Skip-down keeps the column and moves one row down, appending a row when the edit
                // was on the last one.
                if (parent._m_skipdown) { 
                    this.state = 38;
                }else {
                this.state = 44;
            }if (true) break;

            case 38:
                this.state = 39;
                ;
                if (true) break;

            case 39:
                this.state = 42;
                if (parent._m_rows-1==_rc.Row) { 
                    this.state = 41;
                } 
                if (true) break;

            case 41:
                this.state = 42;
                parent._setrows(parent._m_rows+1);
                if (true) break;

            case 42:
                this.state = 96;
                _rc.Row = (int) (_rc.Row+1);
                if (true) break;

            case 44:
                this.state = 45;
                ;
                if (true) break;

            case 45:
                this.state = 95;
                // Without attributes, the column just advances and wraps to the first non-fixed
                // column, with no width, style or attribute test.
                if (parent._m_gridfieldattribary.length>0) { 
                    this.state = 47;
                }else {
                this.state = 88;
            }if (true) break;

            case 47:
                this.state = 48;
                ;
                if (true) break;

            case 48:
                //cerca la prossima colonna modificabile sulla stessa riga
                this.state = 63;
                this.step48 = 1;
                // When the edited column is already the last one, the range is empty and _j starts
                // at _m_cols, which sends control straight to the wrap.
                this.limit48 = (int) (parent._m_cols-1);
                _j = (int) (_rc.Col+1);
                this.state = 117;
                if (true) break;

            case 50:
                this.state = 51;
                ;
                if (true) break;

            case 51:
                this.state = 62;
                // A column is a target only if its attribute is absent from this list, its style
                // is not 1, 6 or 9, and its width is above zero. An empty attribute is found at
                // index 0, so such a column is passed over too.
                if ("_H_W_O_R_S_T_N_".indexOf(parent._m_gridfieldattribary[_j])<0) { 
                    this.state = 53;
                } 
                if (true) break;

            case 53:
                this.state = 54;
                ;
                if (true) break;

            case 54:
                this.state = 61;
                if ("_1_6_9_".indexOf(parent._m_gridfieldstyleary[_j])<0) { 
                    this.state = 56;
                } 
                if (true) break;

            case 56:
                this.state = 57;
                ;
                if (true) break;

            case 57:
                this.state = 60;
                if (parent._m_colwidth[_j]>0) { 
                    this.state = 59;
                } 
                if (true) break;

            case 59:
                this.state = 60;
                _rc.Col = _j;
                this.state = 63;
                if (true) break;

            case 60:
                this.state = 61;
                ;
                if (true) break;

            case 61:
                this.state = 62;
                ;
                if (true) break;

            case 62:
                this.state = 118;
                if (true) break;

            case 63:
                this.state = 86;
                // The scan jumps here with _j still on the found column. So _j reaches _m_cols
                // only when no editable column lies right of the current one, and then the move
                // wraps to the next row.
                if (_j>=parent._m_cols) { 
                    this.state = 65;
                } 
                if (true) break;

            case 65:
                this.state = 66;
                ;
                if (true) break;

            case 66:
                this.state = 69;
                if (parent._m_rows-1==_rc.Row) { 
                    this.state = 68;
                } 
                if (true) break;

            case 68:
                this.state = 69;
                parent._setrows(parent._m_rows+1);
                if (true) break;

            case 69:
                this.state = 70;
                _rc.Row = (int) (_rc.Row+1);
                if (true) break;

            case 70:
                //nessuna colonna trovata: riga successiva dalla prima colonna non fissa
                this.state = 85;
                this.step48 = 1;
                this.limit48 = _rc.Col;
                // The wrap scan starts at _m_fixedcols, so fixed columns are never chosen, and it
                // stops at the old column inclusive. If nothing qualifies, the old column is kept
                // on the new row.
                _j = (int) (parent._m_fixedcols);
                this.state = 119;
                if (true) break;

            case 72:
                this.state = 73;
                ;
                if (true) break;

            case 73:
                this.state = 84;
                if ("_H_W_O_R_S_T_N_".indexOf(parent._m_gridfieldattribary[_j])<0) { 
                    this.state = 75;
                } 
                if (true) break;

            case 75:
                this.state = 76;
                ;
                if (true) break;

            case 76:
                this.state = 83;
                if ("_1_6_9_".indexOf(parent._m_gridfieldstyleary[_j])<0) { 
                    this.state = 78;
                } 
                if (true) break;

            case 78:
                this.state = 79;
                ;
                if (true) break;

            case 79:
                this.state = 82;
                if (parent._m_colwidth[_j]>0) { 
                    this.state = 81;
                } 
                if (true) break;

            case 81:
                this.state = 82;
                _rc.Col = _j;
                this.state = 85;
                if (true) break;

            case 82:
                this.state = 83;
                ;
                if (true) break;

            case 83:
                this.state = 84;
                ;
                if (true) break;

            case 84:
                this.state = 120;
                if (true) break;

            case 85:
                this.state = 86;
                ;
                if (true) break;

            case 86:
                this.state = 95;
                if (true) break;

            case 88:
                this.state = 89;
                ;
                if (true) break;

            case 89:
                this.state = 94;
                if (_rc.Col +1>=parent._m_cols) { 
                    this.state = 91;
                }else {
                this.state = 93;
            }if (true) break;

            case 91:
                this.state = 94;
                _rc.Col = parent._m_fixedcols;
                if (true) break;

            case 93:
                this.state = 94;
                _rc.Col = (int) (_rc.Col+1);
                if (true) break;

            case 94:
                this.state = 95;
                ;
                if (true) break;

            case 95:
                this.state = 96;
                ;
                if (true) break;

            case 96:
                this.state = 97;
                // The position is stored before the visibility checks, which read _m_row and
                // _m_col.
                parent._m_row = _rc.Row;
                parent._m_col = _rc.Col;
                if (true) break;

            case 97:
                this.state = 100;
                if (parent.__c.Not(parent._rowisvisible(parent._m_row))) { 
                    this.state = 99;
                } 
                if (true) break;

            case 99:
                this.state = 100;
                parent._settoprow(parent._m_row);
                if (true) break;

            case 100:
                this.state = 103;
                if (parent.__c.Not(parent._colisvisible(parent._m_col))) { 
                    this.state = 102;
                } 
                if (true) break;

            case 102:
                this.state = 103;
                parent._setleftcol(parent._m_col);
                if (true) break;

            case 103:
                this.state = 104;
                _tcell = new LabelWrapper();
                // The editor takes its starting text from the cell label, not from a separate copy
                // of the matrix.
                _tcell = (LabelWrapper)(parent._getcell(parent._m_row,parent._m_col));
                parent._m_text = _tcell.getText();
                _mstyle = (byte) (0);
                _mopen = "";
                _mcheck = "";
                _mformat = "";
                _minputtype = (int) (1);
                if (true) break;

            case 104:
                this.state = 111;
                // With no type array, the editor opens with style 0, plain input (1) and empty
                // open, check and format strings. The per-column settings below are read only in
                // this branch.
                if (parent._m_gridfieldtypeary.length>0) { 
                    this.state = 106;
                } 
                if (true) break;

            case 106:
                this.state = 107;
                _mtxt = parent._m_gridfieldtypeary[parent._m_col];
                if (true) break;

            case 107:
                this.state = 110;
                // indexOf must be above zero, not zero or more. The list starts with an
                // underscore, so a listed letter is found at index 1 or later, while an empty type
                // gives 0 and keeps plain input.
                if ("_B_G_J_L_N_S_T_U_".indexOf(_mtxt)>0) { 
                    this.state = 109;
                } 
                if (true) break;

            case 109:
                //input numerico con decimali e segno
                this.state = 110;
                // 12290 = 2 + 4096 + 8192, the number class with the signed and decimal flags.
                _minputtype = 12290;
                if (true) break;

            case 110:
                this.state = 111;
                _mopen = parent._m_gridfieldopenary[parent._m_col];
                _mcheck = parent._m_gridfieldcheckary[parent._m_col];
                _mformat = parent._m_gridfieldformatary[parent._m_col];
                _mstyle = (byte) (int) Double.parseDouble(erppublic._val(ba,parent._m_gridfieldstyleary[parent._m_col]));
                if (true) break;

            case 111:
                this.state = 114;
                parent._mcell._setlayout(_tcell.getLeft(),_tcell.getTop(),_tcell.getWidth(),_tcell.getHeight());
                parent._mcell._setstyle(_mstyle);
                parent._mcell._setopen(_mopen);
                parent._mcell._setcheck(_mcheck);
                parent._mcell._setformat(_mformat);
                parent._mcell._setinputtype(_minputtype);
                parent._mcell._show();
                // Text size follows zoom; for example, size 14 at zoom 1.5 gives 21.
                parent._mcell._settextsize(parent._m_textsize*parent._m_zoom);
                parent._mcell._setgravity(Gravity.CENTER);
                parent._mcell._settext(parent._m_text);
                parent._mcell._selectall();
                parent._mcell._tag2 /*Object*/  = _rc;
                parent._mcell._tag4 /*String*/  = parent._m_text;
                // Sleep returns control to the message loop for 10 ms, so the show and layout
                // calls take effect before focus is requested.
                Common.Sleep(ba,this,10);
                this.state = 121;
                return;
            case 121:
                this.state = 114;
                ;
                parent._mcell._requestfocus();
                if (true) break;

            case 113:
                this.state = 114;
                this.catchState = 0;
                erppublic._logerror2(ba, Common.LastException(ba));
                if (true) break;

            case 114:
                this.state = -1;
                this.catchState = 0;
                ;
                if (true) break;

            case 117:
                this.state = 63;
                // Ascending loop: with step 1 it runs while _j is at most the limit.
                if ((this.step48 > 0 && _j <= this.limit48) || (this.step48 < 0 && _j >= this.limit48)) {
                    this.state = 50;
                    if (true) continue;
                }
                if (true) break;

            case 118:
                this.state = 117;
                _j = _j + this.step48;
                if (true) break;

            case 119:
                this.state = 85;
                if ((this.step48 > 0 && _j <= this.limit48) || (this.step48 < 0 && _j >= this.limit48)) {
                    this.state = 72;
                    if (true) continue;
                }
                if (true) break;

            case 120:
                this.state = 119;
                _j = _j + this.step48;
                if (true) break;

            default:
                if (true) break;

                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates. States
                    // 113 and 114 reset it, so a failure while logging is not caught again.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }

        }
    }
// Runs after a combo cell item is picked: raises _CellEditAfter and fills linked columns from the check lookup.
public static class ResumableSub_CellCob_ItemClick extends BA.ResumableSub {
public ResumableSub_CellCob_ItemClick(erpgrid parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
erpgrid parent;
Object _value;
Object _position;
erppublic._ftypecells _rc = null;
String _a = "";
erppublic._ftypecells2 _mparameter = null;
boolean _resuboolean = false;
String[] _c = null;
int _u = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
erprun _run = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.Map _temprsa = null;
int loopLimit1;
int loopLimit2;
int loopStep1;
int loopStep2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

            case 0:
//C
this.state = 1;
if (true) break;

case 1:
//C
this.state = 59;
// From here on, any exception jumps to state 58. It is logged and the sub ends instead of
// rethrowing.
this.catchState = 58;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 58;
_rc = new erppublic._ftypecells();
_rc = (erppublic._ftypecells)(parent._mcell._tag2);
_a = parent._mcell._gettext();
if (true) break;

case 4:
//if
this.state = 17;
// _tag4 holds the cell text from before this pick. An unchanged text skips the change flag and the
// event, but the lookup below still runs.
if ((_a).equals(parent._mcell._tag4) == false) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 12;
if (parent._m_ischange==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
parent._m_ischange = parent.__c.True;
if (true) break;

case 12:
//C
this.state = 13;
if (true) break;

case 13:
//if
this.state = 16;
// The event is raised only if the callback defines it with exactly one parameter.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_CellEditAfter",(int) (1))) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
_mparameter = new erppublic._ftypecells2();
_mparameter.Initialize();
_mparameter.Row = _rc.Row;
_mparameter.Col = _rc.Col;
_mparameter.Fields = parent._m_gridfieldnameary[_rc.Col];
_mparameter.Text = _a;
_mparameter.oldText = parent._mcell._tag4;
_mparameter.ChangeType = BA.NumberToString(2);
// The sub suspends until the callback's _CellEditAfter finishes. Only then is _tag4 updated to the
// new text.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew2(ba,parent._mcallback,parent._meventname+"_CellEditAfter",(Object)(_mparameter)));
this.state = 60;
return;

case 16:
//C
this.state = 17;
parent._mcell._tag4 = _a;
 if (true) break;

case 17:
//if
this.state = 22;
if ((parent._m_gridfieldcheckary[parent._m_col]).length()==0) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 22;
if (true) return ;
if (true) break;

case 22:
//C
this.state = 23;
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(":",parent._m_gridfieldcheckary[parent._m_col]);
// _u is the index of the last parameter slot. "a:b" gives -1, so only the picked value is sent.
// Fewer than two parts gives less than -1 and the sub ends. "a:b:[T]x:y" gives 1, and the loop
// builds "\tx\t" plus the picked value.
_u = (int) (_c.length-3);
if (true) break;

case 23:
//if
this.state = 28;
if (_u<-1) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 28;
if (true) return ;
if (true) break;

case 28:
//C
this.state = 29;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 29:
//if
this.state = 44;
if (_u>-1) { 
this.state = 31;
}else {
this.state = 43;
}if (true) break;

case 31:
//C
this.state = 32;
_c[(int) (1)] = parent._erppublic._replace3(ba,_c[(int) (1)]);
if (true) break;

case 32:
//for
this.state = 41;
this.loopStep1 = 1;
this.loopLimit1 = _u;
_i = (int) (0) ;
this.state = 61;
if (true) break;

case 34:
//C
this.state = 35;
_a = _c[_i+2];
 if (true) break;

case 35:
//if
this.state = 40;
if ((parent._erppublic._left(ba,_a,(int) (3))).equals("[T]")) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
//C
this.state = 40;
// A "[T]" prefix marks a literal parameter, sent without the prefix. Any other slot is replaced by
// the picked value. Every parameter is preceded by a tab, so the string always starts with one.
_sb.Append("\t").Append(_a.substring((int) (3)));
 if (true) break;

case 39:
//C
this.state = 40;
_sb.Append("\t").Append(BA.ObjectToString(_value));
 if (true) break;

case 40:
//C
this.state = 62;
 if (true) break;

case 41:
//C
this.state = 44;
 if (true) break;

case 43:
//C
this.state = 44;
_sb.Append("\t").Append(BA.ObjectToString(_value));
if (true) break;

case 44:
//C
this.state = 45;
_run = new erprun();
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),parent._erppublic._replace3(ba,_c[(int) (1)]),_sb.ToString()));
this.state = 63;
return;

case 45:
//if
this.state = 56;
// Row 0 maps column positions to field names and row 1 holds the values. A result with fewer than
// two rows fills nothing.
if (_listrs.getSize()>1) { 
this.state = 47;
}if (true) break;

case 47:
//C
this.state = 48;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (0))));
_temprsa = new anywheresoftware.b4a.objects.collections.Map();
_temprsa = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
if (true) break;

case 48:
//for
this.state = 55;
this.loopStep2 = 1;
this.loopLimit2 = (int) (_temprsa.getSize()-1);
_i = (int) (0) ;
this.state = 64;
if (true) break;

case 50:
//C
this.state = 51;
// the key is the column position as text
_a = BA.NumberToString(_i);
// A field name that is not a grid column gives -1 and is skipped.
_u = parent._getfieldsindex(BA.ObjectToString(_temprs.Get((Object)(_a))));
 if (true) break;

case 51:
//if
this.state = 54;
if (_u>-1) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
// The target row and the check string come from the grid's current _m_row/_m_col, not from _rc.
parent._textmatrix(parent._m_row,_u,BA.ObjectToString(_temprsa.Get((Object)(_a))));
if (true) break;

case 54:
//C
this.state = 65;
 if (true) break;

case 55:
//C
this.state = 56;
if (true) break;

case 56:
//C
this.state = 59;
 if (true) break;

case 58:
//C
this.state = 59;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 59:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

case 60:
//C
this.state = 16;
_resuboolean = (Boolean) result[0];
if (true) break;

case 61:
//C
this.state = 41;
if ((this.loopStep1 > 0 && _i <= this.loopLimit1) || (this.loopStep1 < 0 && _i >= this.loopLimit1)) { 
this.state = 34;
}if (true) break;

case 62:
//C
this.state = 61;
_i = _i + this.loopStep1 ;
if (true) break;

case 63:
//C
this.state = 45;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 64:
//C
this.state = 55;
if ((this.loopStep2 > 0 && _i <= this.loopLimit2) || (this.loopStep2 < 0 && _i >= this.loopLimit2)) { 
this.state = 50;
}if (true) break;

case 65:
//C
this.state = 64;
_i = _i + this.loopStep2 ;
if (true) break;

default:
if (true) break;
}
        }
        catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
// Validates the grid before saving; returns an empty string when it is valid, otherwise the error text.
public static class ResumableSub_CheckGridOfSave extends BA.ResumableSub {
public ResumableSub_CheckGridOfSave(erpgrid parent) {
this.parent = parent;
}
erpgrid parent;
int _mrows = 0;
int _mcols = 0;
int _i = 0;
int _j = 0;
int _z = 0;
int _w = 0;
String _a = "";
int _mindex = 0;
String _mreturn = "";
int loopLimit1;
int loopLimit2;
int loopLimit3;
int loopLimit4;
int loopLimit5;
int loopStep1;
int loopStep2;
int loopStep3;
int loopStep4;
int loopStep5;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        try {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}

case 0:
//C
this.state = 1;
_mrows = 0;
_mcols = 0;
_i = 0;
_j = 0;
_z = 0;
_w = 0;
_a = "";
_mindex = 0;
_mreturn = "";
if (true) break;

case 1:
//C
this.state = 65;
this.catchState = 64;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 64;
_mcols = (int) (parent._m_cols-1);
_mrows = (int) (parent._m_rows-1);
// _mdata is row-major, so row r starts at r*_m_cols. With 10 rows and 5 columns, the last row
// starts at 45.
_z = (int) (_mrows*parent._m_cols);
if (true) break;

case 4:
//for
this.state = 20;
// find the last row that holds any data
this.loopStep1 = -1;
this.loopLimit1 = parent._m_fixedrows;
_i = _mrows;
this.state = 66;
if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//for
this.state = 14;
this.loopStep2 = 1;
this.loopLimit2 = _mcols;
_j = parent._m_fixedcols;
this.state = 68;
if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
if (parent._mdata[(int) (_z+_j)].trim().length()>0) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
this.state = 14;
 if (true) break;

case 13:
//C
this.state = 69;
if (true) break;

case 14:
//if
this.state = 19;
// j past the last column means no cell in this row had non-blank text, so z moves up one row.
if (_j>_mcols) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
//C
this.state = 19;
_z = (int) (_z-parent._m_cols);
 if (true) break;

case 18:
//C
this.state = 19;
this.state = 20;
 if (true) break;

case 19:
//C
this.state = 67;
if (true) break;

case 20:
//if
this.state = 23;
// The scan ran past every data row, so there is nothing to validate and an empty result means
// valid.
if (_i<parent._m_fixedrows) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
parent.__c.ReturnFromResumableSub(this,"");
return;

case 23:
//C
this.state = 24;
// w is the last row holding data. Later checks cover only fixed rows through w, so trailing empty
// rows are ignored.
_w = _i;
if (true) break;

case 24:
//for
this.state = 46;
this.loopStep3 = 1;
this.loopLimit3 = _mcols;
_j = parent._m_fixedcols;
this.state = 70;
if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//if
this.state = 45;
// A column counts as required when its attribute occurs in "_M_E_K_" past the leading "_", so an
// empty attribute does not.
if (("_M_E_K_").indexOf(parent._m_gridfieldattribary[_j])>0) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
_mindex = (int) (parent._m_fixedrows*parent._m_cols);
if (true) break;

case 30:
//for
this.state = 44;
this.loopStep4 = 1;
this.loopLimit4 = _w;
_i = parent._m_fixedrows;
this.state = 72;
if (true) break;

case 32:
//C
this.state = 33;
if (true) break;

case 33:
//if
this.state = 43;
// The length is tested without trim here, whereas the row scan above trims. A cell with only
// spaces passes this check.
if (parent._mdata[(int) (_mindex+_j)].length()==0) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
if (true) break;

case 36:
//if
this.state = 39;
// The offending cell is scrolled into view before the message is returned.
if (parent._rowisvisible(_i)==parent.__c.False) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
parent._settoprow(_i);
if (true) break;

case 39:
//if
this.state = 42;
if (parent._colisvisible(_j)==parent.__c.False) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
parent._setleftcol(_j);
if (true) break;

case 42:
//C
this.state = 43;
parent.__c.ReturnFromResumableSub(this,parent._erppublic._strformat(ba,"字段栏位[{0}]不允许为空！",parent._mdata[_j]));
return;

case 43:
//C
this.state = 73;
// advance to the same column of the next row
_mindex = (int) (_mindex+parent._m_cols);
if (true) break;

case 44:
//C
this.state = 45;
 if (true) break;

case 45:
//C
this.state = 71;
 if (true) break;

case 46:
//C
this.state = 47;
_a = "";
if (true) break;

case 47:
//for
this.state = 50;
this.loopStep5 = 1;
this.loopLimit5 = _w;
_j = parent._m_fixedrows;
this.state = 74;
if (true) break;

case 49:
//C
this.state = 75;
// For fixed rows 1 and w 3, this builds ",1,2,3". The substring below drops the leading comma.
_a = _a+","+BA.NumberToString(_j);
if (true) break;

case 50:
//C
this.state = 51;
// The checks run in order: required columns, row non-null, input check, duplicate keys. Each runs
// only while _mreturn is still empty, so the first error wins.
_mreturn = parent._checkrowisnonull(parent._m_fixedrows,_w,parent.__c.False);
 if (true) break;

case 51:
//if
this.state = 62;
if (_mreturn.length()==0) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent.__c.WaitFor("complete", ba, this, parent._checkinputiserror(_a.substring((int) (1)),"",(short) (2)));
this.state = 76;
return;

case 54:
//if
this.state = 61;
if (_mreturn.length()==0) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
if (true) break;

case 57:
//if
this.state = 60;
if (parent._m_primarykey.length()>0) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
// Passing -1, -1 and "" asks for the whole grid to be checked for repeated keys.
_mreturn = parent._checkkeyisrepeat((int) (-1),(int) (-1),"");
 if (true) break;

case 60:
//C
this.state = 61;
 if (true) break;

case 61:
//C
this.state = 62;
 if (true) break;

case 62:
//C
this.state = 65;
 if (true) break;

case 64:
//C
this.state = 65;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 65:
//C
this.state = -1;
this.catchState = 0;
// This is also reached after a logged exception. In that case it returns whatever _mreturn held
// when the exception occurred.
parent.__c.ReturnFromResumableSub(this,_mreturn);
return;

case 66:
//C
this.state = 20;
if ((this.loopStep1 > 0 && _i <= this.loopLimit1) || (this.loopStep1 < 0 && _i >= this.loopLimit1)) { 
this.state = 6;
}if (true) break;

case 67:
//C
this.state = 66;
_i = _i + this.loopStep1 ;
if (true) break;

case 68:
//C
this.state = 14;
if ((this.loopStep2 > 0 && _j <= this.loopLimit2) || (this.loopStep2 < 0 && _j >= this.loopLimit2)) { 
this.state = 9;
}if (true) break;

case 69:
//C
this.state = 68;
_j = _j + this.loopStep2 ;
if (true) break;

case 70:
//C
this.state = 46;
if ((this.loopStep3 > 0 && _j <= this.loopLimit3) || (this.loopStep3 < 0 && _j >= this.loopLimit3)) { 
this.state = 26;
}if (true) break;

case 71:
//C
this.state = 70;
_j = _j + this.loopStep3 ;
if (true) break;

case 72:
//C
this.state = 44;
if ((this.loopStep4 > 0 && _i <= this.loopLimit4) || (this.loopStep4 < 0 && _i >= this.loopLimit4)) { 
this.state = 32;
}if (true) break;

case 73:
//C
this.state = 72;
_i = _i + this.loopStep4 ;
if (true) break;

case 74:
//C
this.state = 50;
if ((this.loopStep5 > 0 && _j <= this.loopLimit5) || (this.loopStep5 < 0 && _j >= this.loopLimit5)) { 
this.state = 49;
}if (true) break;

case 75:
//C
this.state = 74;
_j = _j + this.loopStep5 ;
if (true) break;

case 76:
//C
this.state = 54;
_mreturn = (String) result[0];
if (true) break;

default:
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}

// Checks the grid cells against the rules in the field check definitions; returns the collected error lines.
public static class ResumableSub_CheckInputIsError extends BA.ResumableSub {
/**
 * Loop bounds and steps live in fields so the For loops survive the suspension at each Wait For.
 */
int limit119;
int limit13;
int limit148;
int limit179;
int limit208;
int limit225;
int limit24;
int limit241;
int limit251;
int limit277;
int limit287;
int limit306;
int limit319;
int limit328;
int limit33;
int limit43;
int limit54;
int limit67;
int limit87;
int step119;
int step13;
int step148;
int step179;
int step208;
int step225;
int step24;
int step241;
int step251;
int step277;
int step287;
int step306;
int step319;
int step328;
int step33;
int step43;
int step54;
int step67;
int step87;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _z = 0;
int _w = 0;
int _u = 0;
String _a = "";
String[] _c = null;
int[] _d = null;
int[] _e = null;
short[] _ewrite = null;
int[] _f = null;
int[] _g = null;
String[] _h = null;
boolean _nocommand = false;
erp80.library.erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
erppublic._ftypecells _rc = null;
erppublic._ftypecancel _mcancel = null;
boolean _resuboolean = false;
Object _sf = null;
int _answer = 0;
List _listrs = null;
erpgrid parent;
/**
 * These are comma-separated row indexes to check; empty means the default row range.
 */
String _mrowstr;
/**
 * These are comma-separated column indexes to check; empty means every column that has a check
 * definition.
 */
String _mcolstr;
/**
 * Above 0, errors are reported with a prompt for each; at 0, values are looked up and written back
 * without messages.
 */
short _onlycheck;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case advances state and breaks to run the next one. A return after Common.WaitFor
    // suspends the sub, and the next resume call re-enters at the stored state with the awaited
    // values in result.
    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_z = 0;
_w = 0;
_u = 0;
_a = "";
_c = new String[0];
Arrays.fill(_c,"");
_d = new int[0];
_e = new int[0];
_ewrite = new short[0];
_f = new int[0];
_g = new int[0];
_h = new String[0];
Arrays.fill(_h,"");
_nocommand = false;
_run = new erp80.library.erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 430;
// Any exception from here on goes to state 429, which logs it. State 430 runs both after normal
// completion and after the handler.
this.catchState = 429;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 429;
_sb.Initialize();
if (true) break;

case 4:
// rows to check: the given list, or all filled rows
this.state = 23;
if (_mrowstr.length()>0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
// "3,7" gives _d = {3,7} and _y = 1. Each entry goes through _val and is truncated to an int.
_c = Regex.Split(",",_mrowstr);
_y = _c.length-1;
_d = new int[_c.length];
if (true) break;

case 7:
this.state = 10;
this.step13 = 1;
this.limit13 = _y;
_i = 0;
this.state = 436;
if (true) break;

case 9:
this.state = 437;
_d[_i] = (int) Double.parseDouble(erppublic._val(ba,_c[_i]));
 if (true) break;

case 10:
this.state = 23;
 if (true) break;

case 12:
this.state = 13;
// If _getfreerowindex returns -1, rows 1 to _m_rows-1 are checked; 20 rows give _y = 18. Otherwise
// rows 1 up to the returned index are listed: a return of 5 gives _y = 4 and _d = {1,2,3,4,5}.
_y = parent._getfreerowindex(false,true,true);
if (true) break;

case 13:
this.state = 18;
if (_y==-1) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_y = parent._m_rows-2;
 if (true) break;

case 17:
this.state = 18;
_y = _y-1;
 if (true) break;

case 18:
this.state = 19;
_d = new int[_y+1];
if (true) break;

case 19:
this.state = 22;
this.step24 = 1;
this.limit24 = _y;
_i = 0;
this.state = 438;
if (true) break;

case 21:
this.state = 439;
// Row 0 is never checked; its text serves as the column title in error messages.
_d[_i] = _i+1;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
// columns to check: the given list, or all columns that have a check definition
this.state = 44;
if (_mcolstr.length()>0) { 
this.state = 25;
}else {
this.state = 35;
}if (true) break;

case 25:
this.state = 26;
_c = Regex.Split(",",_mcolstr);
_u = _c.length-1;
_g = new int[_c.length];
_x = -1;
if (true) break;

case 26:
this.state = 33;
this.step33 = 1;
this.limit33 = _u;
_i = 0;
this.state = 440;
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 32;
// Listed columns are taken as given, column 0 included, but only if their check definition is
// longer than one character. Each entry must be a valid column index.
if (parent._m_gridfieldcheckary[(int) Double.parseDouble(erppublic._val(ba,_c[_i]))].length()>1) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_x = _x+1;
_g[_x] = (int) Double.parseDouble(erppublic._val(ba,_c[_i]));
 if (true) break;

case 32:
this.state = 441;
 if (true) break;

case 33:
this.state = 44;
 if (true) break;

case 35:
this.state = 36;
_u = parent._m_cols-1;
_g = new int[parent._m_cols];
_x = -1;
if (true) break;

case 36:
this.state = 43;
this.step43 = 1;
this.limit43 = _u;
// The full scan starts at column 1.
_i = 1;
this.state = 442;
if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 42;
if (parent._m_gridfieldcheckary[_i].length()>1) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_x = _x+1;
_g[_x] = _i;
 if (true) break;

case 42:
this.state = 443;
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 47;
// Only the first _x+1 entries of _g were filled. If none were found, _x stays -1 and the main loop
// does not run.
if (_x>-1) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_g = erppublic._redimint(ba,_g,_x+1);
 if (true) break;

case 47:
this.state = 48;
_run._initialize(ba);
if (true) break;

case 48:
this.state = 427;
this.step54 = 1;
this.limit54 = _x;
_i = 0;
this.state = 444;
if (true) break;

case 50:
// check definition: <prefix>:<command>:<parameter fields...>
this.state = 51;
// For example, "P:Q:F1:[T]5" gives _u = 1: two parameters, F1 and the literal 5.
_c = Regex.Split(":",parent._m_gridfieldcheckary[_g[_i]]);
_u = _c.length-3;
 if (true) break;

case 51:
this.state = 426;
// A definition with fewer than two parts is skipped entirely; with two parts the column's own
// cell is the only parameter. Split drops trailing empty parts, so "P:Q:" counts as two parts.
if (_u>-2) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 59;
// Emptiness is tested on the raw text, before _replace3 rewrites _c[1].
if (_c[1].length()==0) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 59;
_nocommand = true;
 if (true) break;

case 58:
this.state = 59;
_nocommand = false;
 if (true) break;

case 59:
this.state = 60;
_c[1] = erppublic._replace3(ba,_c[1]);
if (true) break;

case 60:
this.state = 79;
if (_u>-1) { 
this.state = 62;
}else {
this.state = 78;
}if (true) break;

case 62:
this.state = 63;
_f = new int[_u+1];
_h = new String[_u+1];
Arrays.fill(_h,"");
if (true) break;

case 63:
this.state = 76;
this.step67 = 1;
this.limit67 = _u;
_z = 0;
this.state = 446;
if (true) break;

case 65:
this.state = 66;
_a = _c[_z+2];
if (true) break;

case 66:
// "[T]" marks a literal parameter value
this.state = 75;
// Each parameter must be at least three characters long, or substring throws and the whole check
// ends in the catch handler.
if ((_a.substring(0,3)).equals("[T]")) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
this.state = 75;
_f[_z] = -1;
_h[_z] = _a.substring(3);
 if (true) break;

case 70:
this.state = 71;
// A return of -1 from _getfieldsindex means the name is not a grid column.
_f[_z] = parent._getfieldsindex(_a);
if (true) break;

case 71:
this.state = 74;
if (_f[_z]==-1) { 
this.state = 73;
}if (true) break;

case 73:
// not a grid field: ask the callback for the value
this.state = 74;
// -2 marks a value fetched from the callback, as distinct from -1 for a literal.
_f[_z] = -2;
_h[_z] = BA.ObjectToString(Common.CallSubNew2(ba,parent._mcallback,"Class_GetObjValue",_a));
 if (true) break;

case 74:
this.state = 75;
 if (true) break;

case 75:
this.state = 447;
 if (true) break;

case 76:
this.state = 79;
 if (true) break;

case 78:
this.state = 79;
_u = 0;
_f = new int[1];
_h = new String[1];
Arrays.fill(_h,"");
_f[0] = _g[_i];
 if (true) break;

case 79:
// only checking, or checking and writing the looked-up values back
this.state = 425;
// This is tested once per column. If the user turns the prompts off, _onlycheck becomes 0: the
// rest of this column keeps checking without prompts, and every later column takes the write-back
// branch instead.
if (_onlycheck>0) { 
this.state = 81;
}else {
this.state = 242;
}if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
this.state = 163;
this.step87 = 1;
this.limit87 = 0;
_j = 0;
// Rows are walked in two passes: this one covers only _j = 0, and the pass at state 163 covers _j
// = 1 to _y.
this.state = 448;
if (true) break;

case 84:
this.state = 85;
if (true) break;

case 85:
this.state = 162;
if (_nocommand) { 
this.state = 87;
}else {
this.state = 117;
}if (true) break;

case 87:
this.state = 88;
// _mdata is row-major with _m_cols cells per row. For example, row 3, column 4 of a 10-column grid
// is index 34.
_a = parent._mdata[_d[_j]*parent._m_cols+_g[_i]];
if (true) break;

case 88:
this.state = 115;
if (_a.length()>0) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 91;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = _g[_i];
_rc.Row = _d[_j];
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = true;
_mcancel.Para0 = parent._m_gridfieldnameary[_g[_i]];
_mcancel.Para1 = _a;
_mcancel.Para2 = parent._m_gridname;
_mcancel.Para3 = parent._m_moldno;
// The <event name>_CellRunCheck handler must be resumable and must complete with a Boolean. It
// receives IsCancel already set to true; setting it to false marks the cell as an error.
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 450;
return;
case 450:
this.state = 91;
_resuboolean = (Boolean) result[0];
// This puts back the text read before the call, so the cell keeps its earlier value whatever the
// handler wrote into it.
parent._textmatrix(_d[_j],_g[_i],_a);
 if (true) break;

case 91:
this.state = 114;
if (!_mcancel.IsCancel) { 
this.state = 93;
}if (true) break;

case 93:
this.state = 94;
_a = erppublic._strformat(ba,"检查[{0}]数据为[{1}]时发生错误!",new String[]{parent._text(0,_g[_i]),parent._text(_d[_j],_g[_i])});
// Every error is collected, even after the prompts have been switched off.
_sb.Append("\n").Append(_a);
 if (true) break;

case 94:
this.state = 113;
if (_onlycheck>0) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
if (true) break;

case 97:
this.state = 102;
// The row and column are scrolled into view before the prompt, so the reported cell is on screen.
if (!parent._rowisvisible(_d[_j])) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 102;
parent._settoprow(_d[_j]);
 if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
this.state = 108;
if (!parent._colisvisible(_g[_i])) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 108;
parent._setleftcol(_g[_i]);
 if (true) break;

case 108:
this.state = 109;
// The first button gives the positive answer; the second keeps searching with prompts.
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_a+"是否不再显示?"), BA.ObjectToCharSequence("Prompt"), "不再显示", "继续找", "", erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 451;
return;
case 451:
this.state = 109;
_answer = (Integer) result[0];
if (true) break;

case 109:
// positive answer: stop showing further messages
this.state = 112;
if (_answer==-1) { 
this.state = 111;
}if (true) break;

case 111:
this.state = 112;
_onlycheck = (short) (0);
 if (true) break;

case 112:
this.state = 113;
 if (true) break;

case 113:
this.state = 114;
 if (true) break;

case 114:
this.state = 115;
 if (true) break;

case 115:
this.state = 162;
 if (true) break;

case 117:
this.state = 118;
if (true) break;

case 118:
this.state = 133;
this.step119 = 1;
this.limit119 = _u;
_z = 0;
this.state = 452;
if (true) break;

case 120:
this.state = 121;
if (true) break;

case 121:
this.state = 132;
if (_f[_z]>-1) { 
this.state = 123;
}else {
this.state = 131;
}if (true) break;

case 123:
this.state = 124;
if (true) break;

case 124:
this.state = 129;
// A positive value in _m_gridfieldbig5gb sends the cell text through _savestr with that value; the
// write-back uses _showstr with the same value.
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_f[_z]]))>0.0) { 
this.state = 126;
}else {
this.state = 128;
}if (true) break;

case 126:
this.state = 129;
_h[_z] = erppublic._savestr(ba,parent._text(_d[_j],_f[_z]),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
 if (true) break;

case 128:
this.state = 129;
_h[_z] = parent._text(_d[_j],_f[_z]);
 if (true) break;

case 129:
this.state = 132;
 if (true) break;

case 131:
this.state = 132;
_h[_z] = "";
 if (true) break;

case 132:
this.state = 453;
 if (true) break;

case 133:
this.state = 134;
// _c[1] is the query command, and _h supplies its parameter values in definition order.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_c[1],erppublic._join(ba,_h,0,-1,"\t",true)));
this.state = 454;
return;
case 454:
this.state = 134;
_listrs = (List) result[0];
if (true) break;

case 134:
this.state = 161;
if (_listrs.getSize()<2) { 
this.state = 136;
}if (true) break;

case 136:
this.state = 137;
if (true) break;

case 137:
this.state = 160;
if (parent._text(_d[_j],_g[_i]).length()>0) { 
this.state = 139;
}if (true) break;

case 139:
this.state = 140;
_a = erppublic._strformat(ba,"检查[{0}]数据为[{1}]时发生错误!",new String[]{parent._text(0,_g[_i]),parent._text(_d[_j],_g[_i])});
_sb.Append("\n").Append(_a);
 if (true) break;

case 140:
this.state = 159;
if (_onlycheck>0) { 
this.state = 142;
}if (true) break;

case 142:
this.state = 143;
if (true) break;

case 143:
this.state = 148;
if (!parent._rowisvisible(_d[_j])) { 
this.state = 145;
}if (true) break;

case 145:
this.state = 148;
parent._settoprow(_d[_j]);
 if (true) break;

case 148:
this.state = 149;
if (true) break;

case 149:
this.state = 154;
if (!parent._colisvisible(_g[_i])) { 
this.state = 151;
}if (true) break;

case 151:
this.state = 154;
parent._setleftcol(_g[_i]);
 if (true) break;

case 154:
this.state = 155;
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_a+"是否不再显示?"), BA.ObjectToCharSequence("Prompt"), "不再显示", "继续找", "", erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 455;
return;
case 455:
this.state = 155;
_answer = (Integer) result[0];
if (true) break;

case 155:
this.state = 158;
if (_answer==-1) { 
this.state = 157;
}if (true) break;

case 157:
this.state = 158;
_onlycheck = (short) (0);
 if (true) break;

case 158:
this.state = 159;
 if (true) break;

case 159:
this.state = 160;
 if (true) break;

case 160:
this.state = 161;
 if (true) break;

case 161:
this.state = 162;
 if (true) break;

case 162:
this.state = 449;
 if (true) break;

case 163:
this.state = 240;
this.step148 = 1;
this.limit148 = _y;
_j = 1;
this.state = 456;
if (true) break;

case 165:
this.state = 166;
_a = parent._text(_d[_j],_g[_i]);
if (true) break;

case 166:
this.state = 239;
if (_a.length()>0) { 
this.state = 168;
}if (true) break;

case 168:
this.state = 169;
if (true) break;

case 169:
this.state = 238;
if (_nocommand) { 
this.state = 171;
}else {
this.state = 197;
}if (true) break;

case 171:
this.state = 172;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = _g[_i];
_rc.Row = _d[_j];
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = true;
_mcancel.Para0 = parent._m_gridfieldnameary[_g[_i]];
_mcancel.Para1 = _a;
_mcancel.Para2 = parent._m_gridname;
_mcancel.Para3 = parent._m_moldno;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 458;
return;
case 458:
this.state = 172;
_resuboolean = (Boolean) result[0];
parent._textmatrix(_d[_j],_g[_i],_a);
 if (true) break;

case 172:
this.state = 195;
if (!_mcancel.IsCancel) { 
this.state = 174;
}if (true) break;

case 174:
this.state = 175;
_a = erppublic._strformat(ba,"检查[{0}]数据为[{1}]时发生错误!",new String[]{parent._text(0,_g[_i]),parent._text(_d[_j],_g[_i])});
_sb.Append("\n").Append(_a);
 if (true) break;

case 175:
this.state = 194;
if (_onlycheck>0) { 
this.state = 177;
}if (true) break;

case 177:
this.state = 178;
if (true) break;

case 178:
this.state = 183;
if (!parent._rowisvisible(_d[_j])) { 
this.state = 180;
}if (true) break;

case 180:
this.state = 183;
parent._settoprow(_d[_j]);
 if (true) break;

case 183:
this.state = 184;
if (true) break;

case 184:
this.state = 189;
if (!parent._colisvisible(_g[_i])) { 
this.state = 186;
}if (true) break;

case 186:
this.state = 189;
parent._setleftcol(_g[_i]);
 if (true) break;

case 189:
this.state = 190;
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_a+"是否不再显示?"), BA.ObjectToCharSequence("Prompt"), "不再显示", "继续找", "", erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 459;
return;
case 459:
this.state = 190;
_answer = (Integer) result[0];
if (true) break;

case 190:
this.state = 193;
if (_answer==-1) { 
this.state = 192;
}if (true) break;

case 192:
this.state = 193;
_onlycheck = (short) (0);
 if (true) break;

case 193:
this.state = 194;
 if (true) break;

case 194:
this.state = 195;
 if (true) break;

case 195:
this.state = 238;
 if (true) break;

case 197:
this.state = 198;
if (true) break;

case 198:
this.state = 213;
this.step179 = 1;
this.limit179 = _u;
_z = 0;
this.state = 460;
if (true) break;

case 200:
this.state = 201;
if (true) break;

case 201:
this.state = 212;
if (_f[_z]>-1) { 
this.state = 203;
}else {
this.state = 211;
}if (true) break;

case 203:
this.state = 204;
if (true) break;

case 204:
this.state = 209;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_f[_z]]))>0.0) { 
this.state = 206;
}else {
this.state = 208;
}if (true) break;

case 206:
this.state = 209;
_h[_z] = erppublic._savestr(ba,parent._text(_d[_j],_f[_z]),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
 if (true) break;

case 208:
this.state = 209;
_h[_z] = parent._text(_d[_j],_f[_z]);
 if (true) break;

case 209:
this.state = 212;
 if (true) break;

case 211:
this.state = 212;
_h[_z] = "";
 if (true) break;

case 212:
this.state = 461;
 if (true) break;

case 213:
this.state = 214;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_c[1],erppublic._join(ba,_h,0,-1,"\t",true)));
this.state = 462;
return;
case 462:
this.state = 214;
_listrs = (List) result[0];
if (true) break;

case 214:
this.state = 237;
// The check passes when the query returns at least one data row after the header record.
if (_listrs.getSize()<2) { 
this.state = 216;
}if (true) break;

case 216:
this.state = 217;
_a = erppublic._strformat(ba,"检查[{0}]数据为[{1}]时发生错误!",new String[]{parent._text(0,_g[_i]),parent._text(_d[_j],_g[_i])});
_sb.Append("\n").Append(_a);
 if (true) break;

case 217:
this.state = 236;
if (_onlycheck>0) { 
this.state = 219;
}if (true) break;

case 219:
this.state = 220;
if (true) break;

case 220:
this.state = 225;
if (!parent._rowisvisible(_d[_j])) { 
this.state = 222;
}if (true) break;

case 222:
this.state = 225;
parent._settoprow(_d[_j]);
 if (true) break;

case 225:
this.state = 226;
if (true) break;

case 226:
this.state = 231;
if (!parent._colisvisible(_g[_i])) { 
this.state = 228;
}if (true) break;

case 228:
this.state = 231;
parent._setleftcol(_g[_i]);
 if (true) break;

case 231:
this.state = 232;
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_a+"是否不再显示?"), BA.ObjectToCharSequence("Prompt"), "不再显示", "继续找", "", erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 463;
return;
case 463:
this.state = 232;
_answer = (Integer) result[0];
if (true) break;

case 232:
this.state = 235;
if (_answer==-1) { 
this.state = 234;
}if (true) break;

case 234:
this.state = 235;
_onlycheck = (short) (0);
 if (true) break;

case 235:
this.state = 236;
 if (true) break;

case 236:
this.state = 237;
 if (true) break;

case 237:
this.state = 238;
 if (true) break;

case 238:
this.state = 239;
 if (true) break;

case 239:
this.state = 457;
 if (true) break;

case 240:
this.state = 425;
 if (true) break;

case 242:
this.state = 243;
if (true) break;

case 243:
this.state = 335;
this.step208 = 1;
this.limit208 = 0;
_j = 0;
this.state = 464;
if (true) break;

case 245:
this.state = 246;
if (true) break;

case 246:
this.state = 334;
if (_nocommand) { 
this.state = 248;
}else {
this.state = 254;
}if (true) break;

case 248:
this.state = 249;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = _g[_i];
_rc.Row = _d[_j];
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = true;
_mcancel.Para0 = parent._m_gridfieldnameary[_g[_i]];
_mcancel.Para1 = _a;
_mcancel.Para2 = parent._m_gridname;
_mcancel.Para3 = parent._m_moldno;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 466;
return;
case 466:
this.state = 249;
_resuboolean = (Boolean) result[0];
if (true) break;

case 249:
this.state = 252;
if (!_mcancel.IsCancel) { 
this.state = 251;
}if (true) break;

case 251:
this.state = 252;
if (true) break;

case 252:
this.state = 334;
 if (true) break;

case 254:
this.state = 255;
if (true) break;

case 255:
this.state = 270;
this.step225 = 1;
this.limit225 = _u;
_z = 0;
this.state = 467;
if (true) break;

case 257:
this.state = 258;
if (true) break;

case 258:
this.state = 269;
if (_f[_z]>-1) { 
this.state = 260;
}else {
this.state = 268;
}if (true) break;

case 260:
this.state = 261;
if (true) break;

case 261:
this.state = 266;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_f[_z]]))>0.0) { 
this.state = 263;
}else {
this.state = 265;
}if (true) break;

case 263:
this.state = 266;
_h[_z] = erppublic._savestr(ba,parent._text(_d[_j],_f[_z]),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
 if (true) break;

case 265:
this.state = 266;
_h[_z] = parent._text(_d[_j],_f[_z]);
 if (true) break;

case 266:
this.state = 269;
 if (true) break;

case 268:
this.state = 269;
_h[_z] = "";
 if (true) break;

case 269:
this.state = 468;
 if (true) break;

case 270:
this.state = 271;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_c[1],erppublic._join(ba,_h,0,-1,"\t",true)));
this.state = 469;
return;
case 469:
// the first record holds the target field names, each prefixed with a two digit write mode
this.state = 271;
_listrs = (List) result[0];
// Both this header record and the data records are keyed by field position as a string: "0", "1"
// and so on.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(0));
// _w is the last key position, so _e and _ewrite hold one entry per returned field.
_w = _temprs.getSize()-1;
_e = new int[_w+1];
_ewrite = new short[_w+1];
if (true) break;

case 271:
this.state = 278;
this.step241 = 1;
this.limit241 = _w;
_z = 0;
this.state = 470;
if (true) break;

case 273:
this.state = 274;
_a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z)));
// The first two characters are the write mode, so "03QTY" gives mode 3 and field "QTY". Only a
// nonzero prefix is stripped, which means a mode-0 name is looked up with its prefix still on.
// Every name must be at least two characters long.
_ewrite[_z] = (short) (int) Double.parseDouble(erppublic._val(ba,_a.substring(0,2)));
if (true) break;

case 274:
this.state = 277;
if (_ewrite[_z]>0) { 
this.state = 276;
}if (true) break;

case 276:
this.state = 277;
_a = _a.substring(2);
 if (true) break;

case 277:
this.state = 471;
// _e keeps -1 for a name that is not a grid column, and the write steps skip it. These mappings
// are built only in this _j = 0 pass and are reused for rows 1 to _y of the same column.
_e[_z] = parent._getfieldsindex(_a);
 if (true) break;

case 278:
this.state = 333;
if (_listrs.getSize()>1) { 
this.state = 280;
}else {
this.state = 320;
}if (true) break;

case 280:
this.state = 281;
// Only the first data record is written back; any further records are ignored.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
if (true) break;

case 281:
this.state = 318;
this.step251 = 1;
this.limit251 = _w;
_z = 0;
this.state = 472;
if (true) break;

case 283:
this.state = 284;
if (true) break;

case 284:
this.state = 317;
// Column 0 is never written here, because the test is > 0.
if (_e[_z]>0) { 
this.state = 286;
}if (true) break;

case 286:
this.state = 287;
if (true) break;

case 287:
// 0/1: always write, 2/3: write only into an empty cell; 1/3 use the field format
this.state = 316;
if (_ewrite[_z]==0) {
this.state = 289;
} else if (_ewrite[_z]==1) {
this.state = 297;
} else if (_ewrite[_z]==2) {
this.state = 299;
} else if (_ewrite[_z]==3) {
this.state = 311;
}
if (true) break;

case 289:
this.state = 290;
if (true) break;

case 290:
this.state = 295;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_e[_z]]))>0.0) { 
this.state = 292;
}else {
this.state = 294;
}if (true) break;

case 292:
this.state = 295;
parent._textmatrix(_d[_j],_e[_z],erppublic._showstr(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
 if (true) break;

case 294:
this.state = 295;
parent._textmatrix(_d[_j],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))));
 if (true) break;

case 295:
this.state = 316;
 if (true) break;

case 297:
this.state = 316;
parent._textmatrix(_d[_j],_e[_z],parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),0));
 if (true) break;

case 299:
this.state = 300;
if (true) break;

case 300:
this.state = 309;
// This empty test does not trim, so a cell holding only blanks is left as it is. The pass over
// rows 1 to _y trims first.
if (parent._text(_d[_j],_e[_z]).length()==0) { 
this.state = 302;
}if (true) break;

case 302:
this.state = 303;
if (true) break;

case 303:
this.state = 308;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_e[_z]]))>0.0) { 
this.state = 305;
}else {
this.state = 307;
}if (true) break;

case 305:
this.state = 308;
parent._textmatrix(_d[_j],_e[_z],erppublic._showstr(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
 if (true) break;

case 307:
this.state = 308;
parent._textmatrix(_d[_j],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))));
 if (true) break;

case 308:
this.state = 309;
 if (true) break;

case 309:
this.state = 316;
 if (true) break;

case 311:
this.state = 312;
if (true) break;

case 312:
this.state = 315;
if (parent._text(_d[_j],_e[_z]).length()==0) { 
this.state = 314;
}if (true) break;

case 314:
this.state = 315;
parent._textmatrix(_d[_j],_e[_z],parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),0));
 if (true) break;

case 315:
this.state = 316;
 if (true) break;

case 316:
this.state = 317;
 if (true) break;

case 317:
this.state = 473;
 if (true) break;

case 318:
this.state = 333;
 if (true) break;

case 320:
// nothing found: clear the written fields
this.state = 321;
if (true) break;

case 321:
this.state = 332;
this.step277 = 1;
this.limit277 = _w;
_z = 0;
this.state = 474;
if (true) break;

case 323:
this.state = 324;
if (true) break;

case 324:
this.state = 331;
// When no record comes back, modes 0 and 1 are cleared, while modes 2 and 3 keep whatever the cell
// holds.
if (_ewrite[_z]<2) { 
this.state = 326;
}if (true) break;

case 326:
this.state = 327;
if (true) break;

case 327:
this.state = 330;
if (_e[_z]>=0) { 
this.state = 329;
}if (true) break;

case 329:
this.state = 330;
parent._textmatrix(_d[_j],_e[_z],"");
 if (true) break;

case 330:
this.state = 331;
 if (true) break;

case 331:
this.state = 475;
 if (true) break;

case 332:
this.state = 333;
 if (true) break;

case 333:
this.state = 334;
 if (true) break;

case 334:
this.state = 465;
 if (true) break;

case 335:
this.state = 424;
this.step287 = 1;
this.limit287 = _y;
_j = 1;
this.state = 476;
if (true) break;

case 337:
this.state = 338;
_a = parent._text(_d[_j],_g[_i]);
if (true) break;

case 338:
this.state = 423;
if (_a.length()>0) { 
this.state = 340;
}if (true) break;

case 340:
this.state = 341;
if (true) break;

case 341:
this.state = 422;
if (_nocommand) { 
this.state = 343;
}else {
this.state = 349;
}if (true) break;

case 343:
this.state = 344;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = _g[_i];
_rc.Row = _d[_j];
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = true;
_mcancel.Para0 = parent._m_gridfieldnameary[_g[_i]];
_mcancel.Para1 = _a;
_mcancel.Para2 = parent._m_gridname;
_mcancel.Para3 = parent._m_moldno;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 478;
return;
case 478:
this.state = 344;
_resuboolean = (Boolean) result[0];
if (true) break;

case 344:
this.state = 347;
if (!_mcancel.IsCancel) { 
this.state = 346;
}if (true) break;

case 346:
this.state = 347;
if (true) break;

case 347:
this.state = 422;
 if (true) break;

case 349:
this.state = 350;
if (true) break;

case 350:
this.state = 365;
this.step306 = 1;
this.limit306 = _u;
_z = 0;
this.state = 479;
if (true) break;

case 352:
this.state = 353;
if (true) break;

case 353:
this.state = 364;
if (_f[_z]>-1) { 
this.state = 355;
}else {
this.state = 363;
}if (true) break;

case 355:
this.state = 356;
if (true) break;

case 356:
this.state = 361;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_f[_z]]))>0.0) { 
this.state = 358;
}else {
this.state = 360;
}if (true) break;

case 358:
this.state = 361;
_h[_z] = erppublic._savestr(ba,parent._text(_d[_j],_f[_z]),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
 if (true) break;

case 360:
this.state = 361;
_h[_z] = parent._text(_d[_j],_f[_z]);
 if (true) break;

case 361:
this.state = 364;
 if (true) break;

case 363:
this.state = 364;
_h[_z] = "";
 if (true) break;

case 364:
this.state = 480;
 if (true) break;

case 365:
this.state = 366;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_c[1],erppublic._join(ba,_h,0,-1,"\t",true)));
this.state = 481;
return;
case 481:
this.state = 366;
_listrs = (List) result[0];
if (true) break;

case 366:
this.state = 421;
// Fewer than two records means there is no data row after the field-name header.
if (_listrs.getSize()<2) { 
this.state = 368;
}else {
this.state = 382;
}if (true) break;

case 368:
this.state = 369;
if (true) break;

case 369:
this.state = 380;
this.step319 = 1;
this.limit319 = _w;
_z = 0;
this.state = 482;
if (true) break;

case 371:
this.state = 372;
if (true) break;

case 372:
this.state = 379;
if (_ewrite[_z]<2) { 
this.state = 374;
}if (true) break;

case 374:
this.state = 375;
if (true) break;

case 375:
this.state = 378;
if (_e[_z]>=0) { 
this.state = 377;
}if (true) break;

case 377:
this.state = 378;
parent._textmatrix(_d[_j],_e[_z],"");
 if (true) break;

case 378:
this.state = 379;
 if (true) break;

case 379:
this.state = 483;
 if (true) break;

case 380:
this.state = 421;
 if (true) break;

case 382:
this.state = 383;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
if (true) break;

case 383:
this.state = 420;
this.step328 = 1;
this.limit328 = _w;
_z = 0;
this.state = 484;
if (true) break;

case 385:
this.state = 386;
if (true) break;

case 386:
this.state = 419;
if (_e[_z]>0) { 
this.state = 388;
}if (true) break;

case 388:
this.state = 389;
if (true) break;

case 389:
this.state = 418;
if (_ewrite[_z]==0) {
this.state = 391;
} else if (_ewrite[_z]==1) {
this.state = 399;
} else if (_ewrite[_z]==2) {
this.state = 401;
} else if (_ewrite[_z]==3) {
this.state = 413;
}
if (true) break;

case 391:
this.state = 392;
if (true) break;

case 392:
this.state = 397;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_e[_z]]))>0.0) { 
this.state = 394;
}else {
this.state = 396;
}if (true) break;

case 394:
this.state = 397;
parent._textmatrix(_d[_j],_e[_z],erppublic._showstr(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
 if (true) break;

case 396:
this.state = 397;
parent._textmatrix(_d[_j],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))));
 if (true) break;

case 397:
this.state = 418;
 if (true) break;

case 399:
this.state = 418;
parent._textmatrix(_d[_j],_e[_z],parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),0));
 if (true) break;

case 401:
this.state = 402;
if (true) break;

case 402:
this.state = 411;
// Here the cell text is trimmed, so a cell holding only blanks counts as empty and gets filled.
if (parent._text(_d[_j],_e[_z]).trim().length()==0) { 
this.state = 404;
}if (true) break;

case 404:
this.state = 405;
if (true) break;

case 405:
this.state = 410;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_e[_z]]))>0.0) { 
this.state = 407;
}else {
this.state = 409;
}if (true) break;

case 407:
this.state = 410;
parent._textmatrix(_d[_j],_e[_z],erppublic._showstr(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
 if (true) break;

case 409:
this.state = 410;
parent._textmatrix(_d[_j],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))));
 if (true) break;

case 410:
this.state = 411;
 if (true) break;

case 411:
this.state = 418;
 if (true) break;

case 413:
this.state = 414;
if (true) break;

case 414:
this.state = 417;
if (parent._text(_d[_j],_e[_z]).trim().length()==0) { 
this.state = 416;
}if (true) break;

case 416:
this.state = 417;
parent._textmatrix(_d[_j],_e[_z],parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),0));
 if (true) break;

case 417:
this.state = 418;
 if (true) break;

case 418:
this.state = 419;
 if (true) break;

case 419:
this.state = 485;
 if (true) break;

case 420:
this.state = 421;
 if (true) break;

case 421:
this.state = 422;
 if (true) break;

case 422:
this.state = 423;
 if (true) break;

case 423:
this.state = 477;
 if (true) break;

case 424:
this.state = 425;
 if (true) break;

case 425:
this.state = 426;
 if (true) break;

case 426:
this.state = 445;
 if (true) break;

case 427:
this.state = 430;
 if (true) break;

case 429:
this.state = 430;
// catchState is cleared so that an exception while returning is rethrown rather than looping back
// to this handler.
this.catchState = 0;
// After an error the sub still reaches state 430 and returns the messages collected so far.
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 430:
this.state = 435;
this.catchState = 0;
// Each message starts with a line break, so a length above one means at least one message, and the
// result is newline-separated. When called with _onlycheck of 0, nothing is appended.
if (_sb.getLength()>1) { 
this.state = 432;
}else {
this.state = 434;
}if (true) break;

case 432:
// drop the leading line break
this.state = 435;
Common.ReturnFromResumableSub(this,_sb.ToString().substring(1));
return;

case 434:
this.state = 435;
Common.ReturnFromResumableSub(this,"");
return;

case 435:
this.state = -1;
 if (true) break;

case 436:
this.state = 10;
if (this.step13 > 0 && _i <= this.limit13 || this.step13 < 0 && _i >= this.limit13) this.state = 9;
if (true) break;

case 437:
this.state = 436;
_i += this.step13;
if (true) break;

case 438:
this.state = 22;
if (this.step24 > 0 && _i <= this.limit24 || this.step24 < 0 && _i >= this.limit24) this.state = 21;
if (true) break;

case 439:
this.state = 438;
_i += this.step24;
if (true) break;

case 440:
this.state = 33;
if (this.step33 > 0 && _i <= this.limit33 || this.step33 < 0 && _i >= this.limit33) this.state = 28;
if (true) break;

case 441:
this.state = 440;
_i += this.step33;
if (true) break;

case 442:
this.state = 43;
if (this.step43 > 0 && _i <= this.limit43 || this.step43 < 0 && _i >= this.limit43) this.state = 38;
if (true) break;

case 443:
this.state = 442;
_i += this.step43;
if (true) break;

case 444:
this.state = 427;
if (this.step54 > 0 && _i <= this.limit54 || this.step54 < 0 && _i >= this.limit54) this.state = 50;
if (true) break;

case 445:
this.state = 444;
_i += this.step54;
if (true) break;

case 446:
this.state = 76;
if (this.step67 > 0 && _z <= this.limit67 || this.step67 < 0 && _z >= this.limit67) this.state = 65;
if (true) break;

case 447:
this.state = 446;
_z += this.step67;
if (true) break;

case 448:
this.state = 163;
if (this.step87 > 0 && _j <= this.limit87 || this.step87 < 0 && _j >= this.limit87) this.state = 84;
if (true) break;

case 449:
this.state = 448;
_j += this.step87;
if (true) break;

case 452:
this.state = 133;
if (this.step119 > 0 && _z <= this.limit119 || this.step119 < 0 && _z >= this.limit119) this.state = 120;
if (true) break;

case 453:
this.state = 452;
_z += this.step119;
if (true) break;

case 456:
this.state = 240;
if (this.step148 > 0 && _j <= this.limit148 || this.step148 < 0 && _j >= this.limit148) this.state = 165;
if (true) break;

case 457:
this.state = 456;
_j += this.step148;
if (true) break;

case 460:
this.state = 213;
if (this.step179 > 0 && _z <= this.limit179 || this.step179 < 0 && _z >= this.limit179) this.state = 200;
if (true) break;

case 461:
this.state = 460;
_z += this.step179;
if (true) break;

case 464:
this.state = 335;
if (this.step208 > 0 && _j <= this.limit208 || this.step208 < 0 && _j >= this.limit208) this.state = 245;
if (true) break;

case 465:
this.state = 464;
_j += this.step208;
if (true) break;

case 467:
this.state = 270;
if (this.step225 > 0 && _z <= this.limit225 || this.step225 < 0 && _z >= this.limit225) this.state = 257;
if (true) break;

case 468:
this.state = 467;
_z += this.step225;
if (true) break;

case 470:
this.state = 278;
if (this.step241 > 0 && _z <= this.limit241 || this.step241 < 0 && _z >= this.limit241) this.state = 273;
if (true) break;

case 471:
this.state = 470;
_z += this.step241;
if (true) break;

case 472:
this.state = 318;
if (this.step251 > 0 && _z <= this.limit251 || this.step251 < 0 && _z >= this.limit251) this.state = 283;
if (true) break;

case 473:
this.state = 472;
_z += this.step251;
if (true) break;

case 474:
this.state = 332;
if (this.step277 > 0 && _z <= this.limit277 || this.step277 < 0 && _z >= this.limit277) this.state = 323;
if (true) break;

case 475:
this.state = 474;
_z += this.step277;
if (true) break;

case 476:
this.state = 424;
if (this.step287 > 0 && _j <= this.limit287 || this.step287 < 0 && _j >= this.limit287) this.state = 337;
if (true) break;

case 477:
this.state = 476;
_j += this.step287;
if (true) break;

case 479:
this.state = 365;
if (this.step306 > 0 && _z <= this.limit306 || this.step306 < 0 && _z >= this.limit306) this.state = 352;
if (true) break;

case 480:
this.state = 479;
_z += this.step306;
if (true) break;

case 482:
this.state = 380;
if (this.step319 > 0 && _z <= this.limit319 || this.step319 < 0 && _z >= this.limit319) this.state = 371;
if (true) break;

case 483:
this.state = 482;
_z += this.step319;
if (true) break;

case 484:
this.state = 420;
if (this.step328 > 0 && _z <= this.limit328 || this.step328 < 0 && _z >= this.limit328) this.state = 385;
if (true) break;

case 485:
this.state = 484;
_z += this.step328;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // With no handler active, the exception leaves resume. Otherwise the loop continues at
            // the handler state, with the exception stored for LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
public ResumableSub_CheckInputIsError(erpgrid parent,String _mrowstr,String _mcolstr,short _onlycheck) {
this.parent = parent;
this._mrowstr = _mrowstr;
this._mcolstr = _mcolstr;
this._onlycheck = _onlycheck;
}
}

     /**
      * Asks the user for a new width for one column, applies it, notifies the owner and stores it.
      * Completes with false on cancel or error and true otherwise, even when the store reports
      * failure.
      */
     public static class ResumableSub_EditColWidth extends BA.ResumableSub {
         public ResumableSub_EditColWidth(erpgrid parent,int _col) {
             this.parent = parent;
             this._col = _col;
         }
         erpgrid parent;
         int _col;
         erpinput _minput = null;
         erppublic._ftypereturn _resu = null;
         boolean _resuboolean = false;

         @Override
         public void resume(BA ba, Object[] result) throws Exception{

                 while (true) {
                     try {
                         switch (state) {
                             case -1:
                                 Common.ReturnFromResumableSub(this, null);
                                 return;
                             case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 31;
// Any exception from here on goes to state 30, which logs it and completes with false.
this.catchState = 30;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 30;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// The current width is shown rounded in the prompt but passed unrounded as the default input
// value.
parent.__c.WaitFor("complete", ba, this, _minput._show(parent._erppublic._strformat /*String*/ (ba,"设置栏宽(当前宽值:{0})",parent.__c.Round(parent._m_colwidth[_col])),(byte)0,2,"","","",0,BA.NumberToString(parent._m_colwidth[_col]),"","",true,"","","","","",parent.__c.Null));
this.state = 32;
return;
case 32:
this.state = 4;
_resu = (erppublic._ftypereturn) result[0];
if (true) break;

case 4:
this.state = 7;
// A cancelled dialog ends here without changing the width or notifying anyone.
if (!_resu.Sure) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 8;
// Input that does not parse as a number throws and ends in the error path, leaving the width
// unchanged.
parent._colwidth(_col, parent.__c.Round(Double.parseDouble(parent._erppublic._val(ba,_resu.ReturnStr))));
if (true) break;

case 8:
this.state = 11;
// The event is raised only if the callback has a sub of that name taking two parameters.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",2)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Delayed, so the owner's handler runs after this sub continues rather than inside it.
parent.__c.CallSubDelayed3(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",-2,_col);
 if (true) break;

case 11:
this.state = 28;
// Fixed columns and data columns are stored under different keys; nothing is stored without a grid
// name.
if (_col<parent._m_fixedcols) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
if (parent._m_gridname.length()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// Fixed columns are saved under the "|" field name
parent.__c.WaitFor("complete", ba, this, parent._msavefieldswidth(parent._erppublic._landinguserno,parent._m_gridname,"|",(int)(parent._m_colwidth[_col]/(double)parent._m_zoom)));
this.state = 33;
return;
case 33:
this.state = 17;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 17:
this.state = 28;
 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 27;
// A data column with an empty field name has no key, so its width is not stored.
if (parent._m_gridfieldnameary[_col].length()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if (parent._m_gridname.length()>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// The width is stored unzoomed and truncated: width 150 at zoom 1.5 stores 100.
parent.__c.WaitFor("complete", ba, this, parent._msavefieldswidth(parent._erppublic._landinguserno,parent._m_gridname,parent._m_gridfieldnameary[_col],(int)(parent._m_colwidth[_col]/(double)parent._m_zoom)));
this.state = 34;
return;
case 34:
this.state = 26;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 31;
parent.__c.ReturnFromResumableSub(this, true);
return;

// Error path: the exception is logged, not rethrown.
case 30:
this.state = 31;
this.catchState = 0;
parent._erppublic._logerror2 /*String*/ (ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, false);
return;

case 31:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        catch (Exception e) {
            // With no handler state set the exception propagates to the caller; otherwise control
            // jumps to the handler state.
            if (catchState == 0)
                throw e;
            else
                state = catchState;
			ba.setLastException(e);
        }
    }
}
}
/**
 * Searches cell texts for a substring, scrolling to and highlighting each match. A first search
 * starts at cell 0; a continued search starts one cell after the last match.
 */
public static class ResumableSub_Find extends BA.ResumableSub {
    public ResumableSub_Find(erpgrid parent,String _mstr,boolean _isfirst) {
        this.parent = parent;
        this._mstr = _mstr;
        this._isfirst = _isfirst;
    }
    int limit33;
    int step33;
    erpgrid parent;
    String _mstr;
    boolean _isfirst;
    int _x = 0;
    int _y = 0;
    int _w = 0;
    int _i = 0;
    LabelWrapper _mfintdown = null;
    erppublic._ftypecells _rc = null;
    LabelWrapper _mlab = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 51;
                        this.catchState = 50;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 50;
                        _x=0;
                        _y=0;
                        _w=0;
                        _i=0;
                        _mfintdown = new LabelWrapper();
                        // The first view of the find panel is the button, cast to a label so its
                        // text and state can be changed.
                        _mfintdown = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) parent._mfindpan.GetView(0).getObject());
                        _mfintdown.setText(BA.ObjectToCharSequence("正在找"));
                        _mfintdown.setEnabled(parent.__c.False);
                        _mfintdown.setTextColor(parent.__c.Colors.RGB(121,121,121));
                        _mfintdown.setTag((Object)(""));
                        // Yields once so the disabled button is drawn before the search loop runs.
                        parent.__c.Sleep(ba,this,0);
                        this.state = 52;
                        return;
                    case 52:
                        this.state = 4;
                        if (true) break;

                    case 4:
                        this.state = 9;
                        if (_isfirst) { 
                            this.state = 6;
                        }
                        else {
                            this.state = 8;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        //Remember the searched text
                        parent._mfindpan.setTag((Object)(_mstr));
                        parent._mfintrow = 0;
                        parent._mfintcol = 0;
                        if (true) break;

                    case 8:
                        this.state = 9;
                        //Start iterating from the next cell
                        parent._mfintcol++;
                        if (true) break;

                    case 9:
                        this.state = 24;
                        // The previous match keeps its highlight until the next search, which
                        // restores its normal colors here.
                        if (parent._mfintlab.IsInitialized()) { 
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        //Restore the colors of the last found label
                        _rc = (erppublic._ftypecells)(parent._mfintlab.getTag());
                        if (true) break;

                    case 12:
                        this.state = 23;
                        // Fixed rows and columns use the fixed colors, not the per-cell back
                        // colors.
                        if (_rc.Row>=parent._m_fixedrows && _rc.Col>=parent._m_fixedcols) { 
                            this.state = 16;
                        }
                        else {
                            this.state = 14;
                        }
                        if (true) break;

                    case 14:
                        this.state = 23;
                        parent._mfintlab.setColor(parent._m_backcolorfixed);
                        parent._mfintlab.setTextColor(parent._m_fixetextcolor);
                        if (true) break;

                    case 16:
                        this.state = 17;
                        // A stored back color of 0 means the cell uses the grid's default back
                        // color.
                        _i = parent._mbackcolor[_rc.Row*parent._m_cols+_rc.Col];
                        if (true) break;

                    case 17:
                        this.state = 22;
                        if (_i==0) { 
                            this.state = 19;
                        }
                        else {
                            this.state = 21;
                        }
                        if (true) break;

                    case 19:
                        this.state = 22;
                        parent._mfintlab.setColor(parent._m_backcolor);
                        if (true) break;

                    case 21:
                        this.state = 22;
                        parent._mfintlab.setColor(_i);
                        if (true) break;

                    case 22:
                        this.state = 23;
                        parent._mfintlab.setTextColor(parent._m_textcolor);
                        if (true) break;

                    case 23:
                        this.state = 24;
                        if (true) break;

                    case 24:
                        this.state = 25;
                        _w = parent._mdata.length-1;
                        if (true) break;

                    case 25:
                        this.state = 48;
                        //Search from the last found cell up to the last cell
                        this.step33 = 1;
                        limit33 = _w;
                        // Linear scan up to the last index inclusive. The step is always 1, so
                        // only the upward bound in the loop test applies.
                        _i = parent._mfintrow*parent._m_cols+parent._mfintcol;
                        this.state = 53;
                        if (true) break;

                    case 27:
                        this.state = 28;
                        if (true) break;

                    case 28:
                        this.state = 47;
                        // Case-sensitive substring test; an empty search text matches every cell.
                        if (parent._mdata[_i].indexOf(_mstr)>-1) { 
                            this.state = 30;
                        }
                        if (true) break;

                    case 30:
                        this.state = 31;
                        // Turns the flat index back into row and column: index 13 with 5 columns
                        // is row 2, col 3.
                        _y = (int) parent.__c.Floor(_i/(double)parent._m_cols);
                        _x = _i%parent._m_cols;
                        if (true) break;

                    case 31:
                        this.state = 34;
                        if (!parent._rowisvisible(_y)) { 
                            this.state = 33;
                        }
                        if (true) break;

                    case 33:
                        this.state = 34;
                        parent._settoprow(_y);
                        if (true) break;

                    case 34:
                        this.state = 37;
                        if (!parent._colisvisible(_x)) { 
                            this.state = 36;
                        }
                        if (true) break;

                    case 36:
                        this.state = 37;
                        parent._setleftcol(_x);
                        if (true) break;

                    case 37:
                        this.state = 38;
                        // Yields so the scroll has taken effect before the cell's label is looked
                        // up.
                        parent.__c.Sleep(ba,this,0);
                        this.state = 55;
                        return;
                    case 55:
                        this.state = 38;
                        _mlab = new LabelWrapper();
                        _mlab = parent._getcell(_y,_x);
                        if (true) break;

                    case 38:
                        this.state = 43;
                        // A label that cannot be found after scrolling is reported but does not
                        // stop the search.
                        if (_mlab.IsInitialized()) { 
                            this.state = 40;
                        }
                        else {
                            this.state = 42;
                        }
                        if (true) break;

                    case 40:
                        this.state = 43;
                        //Highlight the found label
                        parent._mfintlab = _mlab;
                        parent._mfintlab.setColor(parent.__c.Colors.Red);
                        parent._mfintlab.setTextColor(parent.__c.Colors.Yellow);
                        if (true) break;

                    case 42:
                        this.state = 43;
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence("定位错误"),false);
                        if (true) break;

                    case 43:
                        this.state = 46;
                        // Only a match accepted here ends the search; otherwise scanning continues
                        // at the next index.
                        if (parent._funcheckiscell(_y,_x,_i)) { 
                            this.state = 45;
                        }
                        if (true) break;

                    case 45:
                        this.state = 46;
                        // Saved so a continued search resumes one cell after this one.
                        parent._mfintrow = _y;
                        parent._mfintcol = _x;
                        _mfintdown.setText(BA.ObjectToCharSequence("继续找"));
                        _mfintdown.setEnabled(parent.__c.True);
                        _mfintdown.setTextColor(parent.__c.Colors.Black);
                        _mfintdown.setTag((Object)("Continue"));
                        parent.__c.ReturnFromResumableSub(this, true);
                        return;

                    case 46:
                        this.state = 47;
                        if (true) break;

                    case 47:
                        this.state = 54;
                        if (true) break;

                    case 48:
                        this.state = 51;
                        // End of data without an accepted match: the button returns to
                        // first-search mode and the position resets to the first cell.
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._erppublic._strformat /*String*/ (ba,"没有找到包含{0}的信息",_mstr)),false);
                        _mfintdown.setText(BA.ObjectToCharSequence("重新找"));
                        _mfintdown.setEnabled(parent.__c.True);
                        _mfintdown.setTextColor(parent.__c.Colors.Black);
                        _mfintdown.setTag((Object)("First"));
                        parent._mfintrow = 0;
                        parent._mfintcol = 0;
                        if (true) break;

                    case 50:
                        this.state = 51;
                        this.catchState = 0;
                        parent._erppublic._logerror2 /*String*/ (ba,parent.__c.LastException(ba));
                        if (true) break;

                    case 51:
                        this.state = -1;
                        this.catchState = 0;
                        // Both the not-found path and the error path complete with false.
                        parent.__c.ReturnFromResumableSub(this, false);
                        return;

                    case 53:
                        this.state = 48;
                        if ((this.step33 > 0 && _i <= limit33) || (this.step33 < 0 && _i >= limit33)) {
                            this.state = 27;
                        }
                        if (true) break;

                    case 54:
                        this.state = 53;
                        _i = _i + this.step33;
                        if (true) break;
                }
            }
            catch (Exception e) {
                if (catchState == 0)
                    throw e;
                else
                    state = catchState;
				ba.setLastException(e);
            }
        }
    }
}

	// Toggles a column between hidden and visible when its menu icon is clicked.
	public static class ResumableSub_IconMenu_IconClick extends BA.ResumableSub {
		erpgrid parent;
		public ResumableSub_IconMenu_IconClick(erpgrid parent,erppublic._erpmenuitem _item,PanelWrapper _pan) {
			this.parent = parent;
			this._item = _item;
			this._pan = _pan;
		}
		erppublic._erpmenuitem _item;
		PanelWrapper _pan;
		Object _obj = null;
		ImageViewWrapper _img = null;
		LabelWrapper _lab = null;
		double _s = 0;
		Object _sf = null;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
                    return;

                case 0:
state = 1;
if (true) break;

case 1:
//try
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
// Views 1 and 2 of the row panel must be an ImageView and a TextView. Any other layout makes the
// cast throw, which state 25 catches and logs.
_obj = _pan.GetView(1).getObject();
_img = new ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _obj);
_obj = _pan.GetView(2).getObject();
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _obj);
_s = 0;
// A width above 0 means the column is shown. "0" means it is hidden.
_s = (double)(Double.parseDouble(parent._erppublic._val(ba,_item.Value)));
if (true) break;

case 4:
//if
this.state = 23;
if (_s>0) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 23;
// The current width is kept in MoldNo while the column is hidden, so it can be restored when shown
// again.
_item.MoldNo = _item.Value;
_item.Value = BA.NumberToString(0);
_item.RightStr = "隐藏";
_lab.setText(BA.ObjectToCharSequence("隐藏"));
_item.Img = "sort_icon_add";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_add").getObject());
if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
//if
this.state = 22;
// An empty MoldNo means there is no saved width, so one is computed rather than restored.
if (_item.MoldNo.length()==0) { 
this.state = 11;
}else {
this.state = 13;
}
if (true) break;

case 11:
this.state = 22;
_item.MoldNo = BA.NumberToString(parent._getautowidth((int) (_item.id+1)));
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 21;
// The autofit question is asked only when _m_rows is more than _m_fixedrows + 2. Otherwise the
// saved width is reused as is.
if (parent._m_rows>parent._m_fixedrows+2) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("是否自适应栏宽?"),BA.ObjectToCharSequence("询问"),"自动栏宽","不需要","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
// Execution resumes at state 27 when the message box closes, with the button code in result[0].
this.state = 27;
return;
case 27:
this.state = 17;
_answer = (int) result[0];
if (true) break;

case 17:
//if: -1 is the positive dialog response
this.state = 20;
if (_answer==-1) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_item.MoldNo = BA.NumberToString(parent._getautowidth((int) (_item.id+1)));
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 23;
// This is the shared path for showing the column. Value takes the saved or computed width, and
// MoldNo is cleared, so it is non-empty only while hidden.
_s = (double)(Double.parseDouble(parent._erppublic._val(ba,_item.MoldNo)));
_item.Value = _item.MoldNo;
_item.RightStr = parent.__c.NumberFormat(_s,(int) (0),(int) (0));
_lab.setText(BA.ObjectToCharSequence(_item.RightStr));
_item.MoldNo = "";
_item.Img = "sort_icon_delete";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_delete").getObject());
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
//catch
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
            } catch (Exception e) {
                // A catchState of 0 means no try block is active, so the exception escapes the
                // sub. Otherwise control jumps to the catch state.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
// Lets the user enter a column width; 0 hides the column.
public static class ResumableSub_IconMenu_LongClick extends BA.ResumableSub {
public ResumableSub_IconMenu_LongClick(erpgrid parent,erppublic._erpmenuitem _item,PanelWrapper _pan) {
this.parent = parent;
this._item = _item;
this._pan = _pan;
}
erpgrid parent;
erppublic._erpmenuitem _item;
PanelWrapper _pan;
Object _obj = null;
ImageViewWrapper _img = null;
LabelWrapper _lab = null;
double _s = 0;
erpinput _minput = null;
erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
state = 1;
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
_obj = _pan.GetView(1).getObject();
_img = new ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _obj);
_obj = _pan.GetView(2).getObject();
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _obj);
_s = 0;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// Execution resumes at state 17 when the input dialog completes, with an _ftypereturn in
// result[0].
parent.__c.WaitFor("complete", ba, this, _minput._show("设置栏宽(0表示隐藏)",(byte) 0,2,"","","",0,_item.Value,"","",true,"","","","","",Common.Null));
this.state = 17;
return;
case 17:
this.state = 4;
_resu = (erppublic._ftypereturn) result[0];
if (true) break;

case 4:
//if
this.state = 7;
if (parent.__c.Not(_resu.Sure)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// When the dialog is cancelled, the sub ends here and the item and views stay unchanged.
return;

case 7:
this.state = 8;
// If ReturnStr is not numeric, parsing can throw. State 15 catches that and logs it.
_s = (double)(Double.parseDouble(parent._erppublic._val(ba,_resu.ReturnStr)));
if (true) break;

case 8:
//if
this.state = 13;
if (_s==0) { 
this.state = 10;
}else {
this.state = 12;
}
if (true) break;

case 10:
this.state = 13;
// This hides the column the same way as a click does, saving the old width in MoldNo.
_item.MoldNo = _item.Value;
_item.Value = BA.NumberToString(0);
_item.RightStr = "隐藏";
_lab.setText(BA.ObjectToCharSequence("隐藏"));
_item.Img = "sort_icon_add";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_add").getObject());
if (true) break;

case 12:
this.state = 13;
// Any non-zero entry becomes the new width, and MoldNo is cleared because nothing is saved.
_item.Value = BA.NumberToString(_s);
_item.RightStr = parent.__c.NumberFormat(_s,(int) (0),(int) (0));
_lab.setText(BA.ObjectToCharSequence(_item.RightStr));
_item.MoldNo = "";
_item.Img = "sort_icon_delete";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_delete").getObject());
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
//catch
this.state = 16;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}

public static class ResumableSub_MenuClick extends BA.ResumableSub {
public ResumableSub_MenuClick(erpgrid parent,int _id) {
this.parent = parent;
this._id = _id;
}
erpgrid parent;
int _id;
int _x = 0;
int _y = 0;
BClipboard _mclip = null;
String _cliptext = "";
erpinput _minput = null;
erppublic._ftypereturn _resu = null;
boolean _resuboolean = false;
Object _sf = null;
int _answer = 0;

// Runs the context-menu action selected by _id; errors are logged instead of thrown.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one step and sets state to the next one. A return inside a step pauses the
    // sub until WaitFor resumes it with result.
    while (true) {
        try {
        switch (state) {
            case -1:
        return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 76;
// Any exception from here until step 76 jumps to step 75 and is logged, so no menu action ever
// throws to the caller.
this.catchState = 75;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 75;
if (true) break;

case 4:
//select
this.state = 73;
// Ids 9 and 10 share the zoom path. An id with no case, such as 11, goes straight to step 73 and
// does nothing.
switch (_id) {
case 0: {
this.state = 6;
if (true) continue;
}
case 1: {
this.state = 8;
if (true) continue;
}
case 2: {
this.state = 10;
if (true) continue;
}
case 3: {
this.state = 24;
if (true) continue;
}
case 4: {
this.state = 32;
if (true) continue;
}
case 5: {
this.state = 34;
if (true) continue;
}
case 6: {
this.state = 36;
if (true) continue;
}
case 7: {
this.state = 42;
if (true) continue;
}
case 8: {
this.state = 44;
if (true) continue;
}
case 9:
case 10: {
this.state = 46;
if (true) continue;
}
case 12: {
this.state = 54;
if (true) continue;
}
case 13: {
this.state = 56;
if (true) continue;
}
case 14: {
this.state = 64;
if (true) continue;
}
case 15: {
this.state = 72;
if (true) continue;
}
}
if (true) break;

case 6:
this.state = 73;
// The four selection line tags are read through _val and truncated to int. They are always passed
// in the order line3, line1, line4, line2, and the other cell actions keep this order.
parent._erppublic._copytoclipboard(ba,parent._copycell((int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag()))))),(byte) (0));
Common.ToastMessageShow(BA.ObjectToCharSequence("已复制至剪切板"),Common.False);
 if (true) break;

case 8:
this.state = 73;
_x = parent._m_col;
// The column offset is scaled by the zoom and made relative to the scroll position. For example,
// an offset of 200 at zoom 1.5 with a scroll of 100 gives x = 200.
_x = (int) (parent._m_colwidth2[_x]*parent._m_zoom-parent._sv.getHorizontalScrollPosition());
_y = parent._m_row;
// The current row's height is added unscaled, so the find box opens below the selected row.
_y = (int) (parent._m_rowheight2[_y]*parent._m_zoom-parent._sv.getVerticalScrollPosition()+parent._m_rowheight[parent._m_row]);
parent._showfind(_x,_y);
 if (true) break;

case 10:
this.state = 11;
_mclip = new BClipboard();
_cliptext = _mclip.getText(ba);
if (true) break;

case 11:
//if
this.state = 22;
// An empty clipboard shows a hint and leaves the grid and the change flag untouched.
if (_cliptext.length()>0) { 
this.state = 13;
}else {
this.state = 21;
}if (true) break;

case 13:
this.state = 14;
parent._pastecell(_cliptext,(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
if (true) break;

case 14:
//if
this.state = 19;
if (parent._m_ischange==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 19;
// This marks the grid as changed once, after the paste or clear has run.
parent._m_ischange = Common.True;
if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
Common.ToastMessageShow(BA.ObjectToCharSequence("请先复制信息"),Common.False);
 if (true) break;

case 22:
this.state = 73;
 if (true) break;

case 24:
this.state = 25;
parent._clearcell((int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
if (true) break;

case 25:
//if
this.state = 30;
if (parent._m_ischange==Common.False) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
parent._m_ischange = Common.True;
if (true) break;

case 30:
this.state = 73;
 if (true) break;

case 32:
this.state = 73;
parent._autowidth((int) (-1));
 if (true) break;

case 34:
this.state = 73;
parent._readcolwidth();
 if (true) break;

case 36:
this.state = 37;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// The input dialog starts with the value 5. Steps 77, 78, 79 and 80 are the resume points after
// each wait.
Common.WaitFor("complete", ba, this, _minput._show("请输入追加行总数",(byte) (0),(int) (2),"","","",(int) (0),BA.NumberToString(5),"","",Common.True,"","","","","",Common.Null));
this.state = 77;
return;
case 77:
this.state = 37;
_resu = (erppublic._ftypereturn) result[0];
if (true) break;

case 37:
//if
this.state = 40;
// If the dialog is cancelled, the row count is unchanged.
if (_resu.Sure) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
// The typed count is added to the current rows. For example, 10 rows and an input of "5" give 15.
parent._setrows((int) (parent._m_rows+(double)(Double.parseDouble(erppublic._val(ba,_resu.ReturnStr)))));
 if (true) break;

case 40:
this.state = 73;
 if (true) break;

case 42:
this.state = 73;
parent._deleterow((int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
 if (true) break;

case 44:
this.state = 73;
parent._showsetfields();
 if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
//if
this.state = 52;
if (_id==9) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
// Id 9 zooms by -1 and id 10 by +1.
parent._m_zoomnew = (int) (-1);
 if (true) break;

case 51:
this.state = 52;
parent._m_zoomnew = (int) (1);
 if (true) break;

case 52:
this.state = 73;
Common.WaitFor("complete", ba, this, parent._tozoom(parent._m_zoomnew));
this.state = 78;
return;
case 78:
this.state = 73;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 54:
this.state = 73;
// _mdata is laid out row by row. For example, row 2, col 1 with 4 cols reads index 2*4+1 = 9.
parent._mopenlink(parent._mdata[(int)(parent._m_row*parent._m_cols+parent._m_col)]);
 if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
//if
this.state = 62;
// Row 0 holds the column titles. A data row shows the cell text, and row 0 shows _fungetfieldsmiss
// for the column.
if (parent._m_row>0) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._text(parent._m_row,parent._m_col)),BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(位于{1}行第{2}栏)",new String[]{parent._text((int) (0),parent._m_col),BA.NumberToString(parent._m_row),BA.NumberToString(parent._m_col)})));
 if (true) break;

case 61:
this.state = 62;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._fungetfieldsmiss(parent._m_col)),BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(第{1}栏)",new String[]{parent._text((int) (0),parent._m_col),BA.NumberToString(parent._m_col)})));
 if (true) break;

case 62:
this.state = 73;
 if (true) break;

case 64:
this.state = 65;
// With the row-by-row layout, _mdata[_m_col] is the row 0 title of the column.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("升序是指按从小到大的顺序进行排列"),BA.ObjectToCharSequence(erppublic._strformat(ba,"是否对[{0}]栏按升序排列?",parent._mdata[parent._m_col])),"按升序","按降序吧","取消",erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 79;
return;
case 79:
this.state = 65;
_answer = (Integer) result[0];
 if (true) break;

case 65:
//if: -1 is the positive button (ascending), -3 the cancel button (descending)
this.state = 70;
// The negative button (-2, "取消") matches neither branch, so it leaves the order unchanged.
if (_answer==-1) { 
this.state = 67;
}else if(_answer==-3) { 
this.state = 69;
}if (true) break;

case 67:
this.state = 70;
parent._sortbyfields(parent.__c.True,BA.NumberToString(parent._m_col));
 if (true) break;

case 69:
this.state = 70;
parent._sortbyfields(parent.__c.False,BA.NumberToString(parent._m_col));
 if (true) break;

case 70:
this.state = 73;
 if (true) break;

case 72:
this.state = 73;
Common.WaitFor("complete", ba, this, parent._editcolwidth(parent._m_col));
this.state = 80;
return;
case 80:
this.state = 73;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 73:
this.state = 76;
if (true) break;

case 75:
this.state = 76;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 76:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates. Otherwise it
            // is stored for LastException and the catch step runs.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}

public static class ResumableSub_mOpenLink extends BA.ResumableSub {
public ResumableSub_mOpenLink(erpgrid parent,String _ttext) {
this.parent = parent;
this._ttext = _ttext;
}
erpgrid parent;
int limit13;
int limit20;
int limit28;
int step13;
int step20;
int step28;
String[] _c = null;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _w = 0;
String _a = "";
String _b = "";
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
String _mmoldno = "";
List _listrs = null;
int _v = 0;
Object _sf = null;
int _answer = 0;
erppublic._ftypeparameter _mpara = null;
String _ttext;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_w = 0;
_a = "";
_b = "";
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 75;
this.catchState = 74;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 74;
_run._initialize(ba);
// The link of the current column holds ":"-separated parameters
_c = Common.Regex.Split(":",parent._m_gridfieldlink[parent._m_col]+": ");
_j = (int) (_c.length-1);
if (true) break;

case 4:
this.state = 9;
// Parameters 0 to 6 are read when the callback arguments are built, so fewer than seven means
// there is nothing to open.
if (_j<6) {
this.state = 6;
}
if (true) break;

case 6:
// Too few parameters
this.state = 9;
return;

case 9:
this.state = 10;
_y = (int) (parent._m_gridfieldnameary.length-1);
if (true) break;

case 10:
this.state = 45;
step13 = 1;
// Only parameters 1 to _j-1 are resolved. Parameter 0 stays the raw mold number and the padding
// element is never touched.
limit13 = (int) (_j-1);
_i = (int) (1);
this.state = 76;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// "[T]" marks a literal, "[M]" takes the passed text, anything else names a field
this.state = 44;
// Each resolved parameter needs at least three characters. A shorter one throws here, the catch
// logs it and no link opens.
if ((_c[_i].substring((int) (0),(int) (3))).equals("[T]")) {
this.state = 15;
}else if ((_c[_i].substring((int) (0),(int) (3))).equals("[M]")) {
this.state = 17;
}else {
this.state = 19;
}
if (true) break;

case 15:
this.state = 44;
_c[_i] = _c[_i].substring((int) (3));
if (true) break;

case 17:
this.state = 44;
_c[_i] = _ttext;
if (true) break;

case 19:
this.state = 20;
_b = _c[_i];
if (true) break;

case 20:
this.state = 27;
step20 = 1;
limit20 = _y;
// Field names are searched from index 1, so index 0 of the name array is never matched.
_x = (int) (1);
this.state = 78;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if ((parent._m_gridfieldnameary[_x]).equals(_b)) {
this.state = 25;
}
if (true) break;

case 25:
this.state = 26;
this.state = 27;
if (true) break;

case 26:
this.state = 79;
if (true) break;

case 27:
this.state = 38;
// _x past _y means the exact-name loop ran to the end without finding the field.
if (_x>_y) {
this.state = 29;
}
if (true) break;

case 29:
// No exact match: look for a field name ending in ".name"
this.state = 30;
// For a parameter "NO" the suffix is ".NO" with _w = 3, which matches a field named "A.NO".
_b = "."+_c[_i];
_w = _b.length();
if (true) break;

case 30:
this.state = 37;
step28 = 1;
limit28 = _y;
_x = (int) (1);
this.state = 80;
if (true) break;

case 32:
this.state = 33;
_a = parent._m_gridfieldnameary[_x];
if (true) break;

case 33:
this.state = 36;
if ((_a.substring((int) (_a.length()-_w))).equals(_b)) {
this.state = 35;
}
if (true) break;

case 35:
this.state = 36;
this.state = 37;
if (true) break;

case 36:
this.state = 81;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 43;
if (_x>_y) {
this.state = 40;
}else {
this.state = 42;
}
if (true) break;

case 40:
this.state = 43;
// An unmatched field name passes an empty string rather than failing.
_c[_i] = "";
if (true) break;

case 42:
this.state = 43;
// Takes the current row's value from the column whose name matched.
_c[_i] = parent._text(parent._m_row,_x);
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 77;
if (true) break;

case 45:
this.state = 46;
_mmoldno = _c[(int) (0)];
_sb.Initialize();
_sb.Append("\t"+BA.NumberToString(parent._erppublic._applicatype));
_sb.Append("\t"+_mmoldno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 82;
return;

case 46:
this.state = 49;
// Index 0 of the result list is never read as data, so a record exists only when the size is at
// least 2.
if (_listrs.getSize()<2) {
this.state = 48;
}
if (true) break;

case 48:
this.state = 49;
_sb.Initialize();
_sb.Append("\t"+"0");
_sb.Append("\t"+_mmoldno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 83;
return;

case 49:
this.state = 52;
if (_listrs.getSize()>1) {
this.state = 51;
}
if (true) break;

case 51:
this.state = 52;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// Column "0" is TR001, which replaces the mold number taken from the link.
_mmoldno = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 52:
this.state = 53;
// The middle column name is built from the grid language setting.
_a = "SELECT TR015,TR"+parent._erppublic._languagegrid+"12,TR017 FROM SYSTR WHERE TR001=@0";
_v = (int) (0);
if (true) break;

case 53:
this.state = 72;
this.state = 55;
if (true) break;

case 55:
// Follow the chain of linked records
this.state = 56;
// Each pass reads TR015 of the current record. A non-empty value moves to that record, and an
// empty value or missing record ends the chain.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),_a,"\t"+_mmoldno));
this.state = 84;
return;

case 56:
this.state = 71;
if (_listrs.getSize()>1) {
this.state = 58;
}else {
this.state = 70;
}
if (true) break;

case 58:
this.state = 59;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 59:
this.state = 68;
if (_a.length()>0) {
this.state = 61;
}else {
this.state = 67;
}
if (true) break;

case 61:
this.state = 62;
_mmoldno = _a;
_v = (int) (_v+1);
if (true) break;

case 62:
this.state = 65;
// After 256 hops a message box is shown, and the link then opens with whatever record was reached.
if (_v>255) {
this.state = 64;
}
if (true) break;

case 64:
this.state = 65;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("\u53ef\u80fd\u8fdb\u5165\u6b7b\u5faa\u73af\uff01"),BA.ObjectToCharSequence("\u63d0\u793a"),"\u77e5\u9053\u4e86","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox8"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 85;
return;

case 65:
this.state = 68;
if (true) break;

case 67:
this.state = 68;
this.state = 72;
if (true) break;

case 68:
this.state = 71;
if (true) break;

case 70:
this.state = 71;
this.state = 72;
if (true) break;

case 71:
this.state = 53;
if (true) break;

case 72:
this.state = 75;
_mpara = new erppublic._ftypeparameter();
_mpara.Initialize();
_mpara.Para0 = _mmoldno;
_mpara.Para1 = _c[(int) (2)];
_mpara.Para2 = _c[(int) (3)];
_mpara.Para3 = _c[(int) (4)];
_mpara.Para4 = _c[(int) (5)];
_mpara.Para5 = _c[(int) (6)];
// The unresolved link mold number goes as the first argument, and the resolved record goes in
// Para0.
Common.CallSubNew3(ba,parent._erppublic._moldcallback,"Mold_Click",(Object)(_c[(int) (0)]),(Object)(_mpara));
if (true) break;

case 74:
this.state = 75;
this.catchState = 0;
// Any failure in the chain is logged and nothing opens.
parent._erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 75:
this.state = -1;
this.catchState = 0;
if (true) break;

case 76:
this.state = 45;
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 12;
if (true) break;

case 77:
this.state = 76;
_i = ((int)(0 + _i + step13));
if (true) break;

case 78:
this.state = 27;
if ((step20 > 0 && _x <= limit20) || (step20 < 0 && _x >= limit20)) this.state = 22;
if (true) break;

case 79:
this.state = 78;
_x = ((int)(0 + _x + step20));
if (true) break;

case 80:
this.state = 37;
if ((step28 > 0 && _x <= limit28) || (step28 < 0 && _x >= limit28)) this.state = 32;
if (true) break;

case 81:
this.state = 80;
_x = ((int)(0 + _x + step28));
if (true) break;

case 82:
this.state = 46;
_listrs = (List) result[0];
if (true) break;

case 83:
this.state = 49;
_listrs = (List) result[0];
if (true) break;

case 84:
this.state = 56;
_listrs = (List) result[0];
if (true) break;

case 85:
this.state = 65;
_answer = (Integer) result[0];
this.state = 72;
if (true) break;

default: break;
}
}
}
catch (Exception e) {
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}

/**
 * Saves one column width for a user and grid, and reports true only when the database reports a
 * non-zero result.
 */
public static class ResumableSub_mSaveFieldsWidth extends BA.ResumableSub {
public ResumableSub_mSaveFieldsWidth(erpgrid parent,String _muser,String _mgrid,String _mfields,int _width) {
this.parent = parent;
this._muser = _muser;
this._mgrid = _mgrid;
this._mfields = _mfields;
this._width = _width;
}
erpgrid parent;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _resustr = "";
String _muser;
String _mgrid;
String _mfields;
int _width;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 15;
this.catchState = 14;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 14;
_sb.Initialize();
// The width is scaled by _twipstodip before saving. The values fill @0 to @5 in the order they are
// appended.
_sb.Append("\t"+BA.NumberToString((float) _width*parent._erppublic._twipstodip));
_sb.Append("\t"+_muser);
_sb.Append("\t"+_mgrid);
_sb.Append("\t"+_mfields);
// MN005 is always 1 and MN006 always 0 for saved widths.
_sb.Append("\t"+BA.NumberToString(1));
_sb.Append("\t"+BA.NumberToString(0));
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"UPDATE ADMMN SET MN004=@0 WHERE MN001=@1 AND MN002=@2 AND MN003=@3 AND MN005=@4 AND MN006=@5",_sb.ToString()));
this.state = 16;
return;

case 4:
// Nothing updated: insert the row instead
this.state = 7;
// A result of 0 means no row was updated.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
// This reuses the same values, so MN004 comes first in the column list to stay bound to @0.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"INSERT INTO ADMMN(MN004,MN001,MN002,MN003,MN005,MN006) VALUES (@0,@1,@2,@3,@4,@5)",_sb.ToString()));
this.state = 17;
return;

case 7:
this.state = 12;
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) {
this.state = 9;
}else {
this.state = 11;
}
if (true) break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
this.state = 12;
Common.ReturnFromResumableSub(this, true);
return;

case 12:
this.state = 15;
if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
// Exceptions return false after logging, the same as a failed insert.
Common.ReturnFromResumableSub(this, false);
return;

case 15:
this.state = -1;
this.catchState = 0;
if (true) break;

case 16:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 17:
this.state = 7;
_resustr = (String) result[0];
if (true) break;

default: break;
}
}
}
catch (Exception e) {
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}

 public static class ResumableSub_ReadColWidth extends BA.ResumableSub {
public ResumableSub_ReadColWidth(erp80.library.erpgrid parent) {
this.parent = parent;
}
private erp80.library.erpgrid parent;
int limit29;
int limit39;
int limit8;
int step29;
int step39;
int step8;
String[] _c;
double[] _d;
boolean _mredraw;
int _i;
erprun _run;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb;
anywheresoftware.b4a.objects.collections.List _listrs;
int _j;
anywheresoftware.b4a.objects.collections.Map _temprs;
String _a;
double _z;
int _x;
int _y;
double _mdensity;

@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            try {
                switch (state) {
                    case -1:
return;
case 0:
this.state = 1;
if (true) break;
case 1:
this.state = 46;
this.catchState = 45;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 45;
_c = Regex.Split("\t",parent._m_gridfieldwidth);
// _d has one slot per non-fixed column: column _i is stored at _i minus the fixed column count.
_d = new double[parent._m_cols-parent._m_fixedcols];
// Repainting is turned off while widths are applied and turned back on, with one repaint, only if
// it was on before, after an exception too.
_mredraw = parent._m_redraw;
if (true) break;

case 4:
this.state = 7;
if (_mredraw) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._m_redraw = false;
if (true) break;

case 7:
// convert the stored widths of the non-fixed columns
this.state = 16;
step8 = 1;
limit8 = (int) (parent._m_cols-1);
_i = parent._m_fixedcols ;
this.state = 47;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// Stored widths of 1 or less become 0. For example, "80" at zoom 1.5 gives 120.
if (Double.parseDouble(_c[_i])>1.0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_d[_i-parent._m_fixedcols] = (double) (Double.parseDouble(_c[_i])*parent._m_zoom);
 if (true) break;

case 14:
this.state = 15;
_d[_i-parent._m_fixedcols] = 0;
 if (true) break;

case 15:
this.state = 48;
 if (true) break;

case 16:
this.state = 17;
parent._colwidth(parent._m_fixedcols,_d);
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
// The tab-separated values fill @0 to @3 of the query below, in that order.
_sb.Append("\t").Append(erppublic._landinguserno).Append("\t").Append(parent._m_gridname).Append("\t").Append(BA.NumberToString(0)).Append("\t").Append(BA.NumberToString(0));
// Execution resumes at state 49 with the result list in result[0].
Common.WaitFor("complete", ba, this, (_run._asp0(BA.NumberToString(0),"SELECT MN003,MN004 FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN005=@2 AND MN006=@3",_sb.ToString())));
this.state = 49;
return;
case 49:
this.state = 17;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_a = "";
_z = 0;
_x = (int) (0);
_y = (int) (parent._m_gridfieldnameary.length-1);
// Saved sizes are scaled by 1/approximate screen size and the zoom. For example, 50 on a screen of
// size 5 at zoom 1 gives 10.
_mdensity = 1/(double)Common.GetDeviceLayoutValues(ba).getApproximateScreenSize();
// On an empty result, _j is -1 and the loop below never runs.
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 17:
// the saved rows are read from index 1 on
this.state = 40;
step29 = 1;
limit29 = _j;
_i = (int) (1) ;
this.state = 50;
if (true) break;

case 19:
this.state = 20;
_temprs = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map) _listrs.Get(_i));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
_z = (double) (BA.ObjectToNumber(_temprs.Get((Object)("1")))*_mdensity*parent._m_zoom);
if (true) break;

case 20:
this.state = 39;
// Only scaled values above 1 are applied; others are ignored.
if (_z>1) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
// "-" sets the row height, "|" the width of column 0, anything else a named field
this.state = 38;
if (_a.equals("-")) {
this.state = 25;
}else if (_a.equals("|")) {
this.state = 27;
}else {
this.state = 29;
}
if (true) break;

case 25:
this.state = 38;
parent._rowheight(0,_z);
if (true) break;

case 27:
this.state = 38;
parent._colwidth(0,_z);
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 37;
step39 = 1;
limit39 = _y;
_x = (int) (0) ;
this.state = 52;
if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 36;
// Only the first field whose name matches is resized, because state 37 leaves the search.
if ((parent._m_gridfieldnameary[_x]).equals(_a)) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
parent._colwidth(_x,_z);
this.state = 37;
if (true) break;

case 36:
this.state = 53;
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 51;
 if (true) break;

case 40:
this.state = 43;
if (_mredraw) { 
this.state = 42;
}if (true) break;

case 43:
this.state = 46;
if (true) break;

case 45:
this.state = 46;
this.catchState = 0;
// Errors are logged, not rethrown, and state 46 still runs.
erppublic._logerror2(ba,Common.LastException(ba));
if (_mredraw) { 
parent._m_redraw = true;
parent._repaint();
}
 if (true) break;

case 46:
this.state = -1;
this.catchState = 0;
// Auto width is cleared on both success and failure.
parent._m_autowidth = false;
 if (true) break;

case 47:
this.state = 16;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 9;
if (true) break;

case 48:
this.state = 47;
_i = ((int)(0 + _i + step8)) ;
if (true) break;

case 50:
this.state = 40;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 19;
if (true) break;

case 51:
this.state = 50;
_i = ((int)(0 + _i + step29)) ;
if (true) break;

case 52:
this.state = 37;
if ((step39 > 0 && _x <= limit39) || (step39 < 0 && _x >= limit39)) this.state = 32;
if (true) break;

case 53:
this.state = 52;
_x = ((int)(0 + _x + step39)) ;
if (true) break;

case 42:
this.state = 43;
parent._m_redraw = true;
parent._repaint();
 if (true) break;

            }
            }
            catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                else {
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
        
    }
}
 public static class ResumableSub_RollRow extends BA.ResumableSub {
public ResumableSub_RollRow(erp80.library.erpgrid parent,int _rows,int _rowsstep) {
this.parent = parent;
this._rows = _rows;
this._rowsstep = _rowsstep;
}
private erp80.library.erpgrid parent;
int _rows;
private int _rowsstep;
int limit27;
int step27;
int _t;
int _i;
int _s;
int _u;
int _l;
boolean _resu;

@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            try {
                switch (state) {
                    case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_t = 0;
_i = 0;
_s = 0;
_u = 0;
if (true) break;

case 1:
this.state = 6;
// A step count below 1 is forced to 1, so the division below never divides by zero.
if (_rowsstep<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_rowsstep = (int) (1);
if (true) break;

case 6:
// scroll step per frame
this.state = 7;
// For example, a row height of 40 at zoom 1.5 over 3 steps gives 20 pixels per frame.
_l = (int) (parent._crowheight*parent._m_zoom/(double)_rowsstep);
_resu = false;
 if (true) break;

case 7:
this.state = 38;
this.catchState = 37;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 37;
if (true) break;

case 10:
this.state = 15;
// Nothing is scrolled for a row count below 1, and false is returned.
if (_rows<1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
Common.ReturnFromResumableSub(this,false);return;

case 15:
// number of scrollable rows that fit on the screen
this.state = 16;
// For example, 600 high with 40-pixel rows and 2 fixed rows gives 13 rows, which caps _rows.
_t = (int) (parent._mheight/(double)parent._crowheight-parent._m_fixedrows);
if (true) break;

case 16:
this.state = 19;
if (_rows>_t) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_rows = _t;
 if (true) break;

case 19:
this.state = 20;
_i = (int) (parent._gettoprow()+_rows);
if (true) break;

case 20:
this.state = 25;
// A target past the last row uses the last row's offset instead.
if (_i>=parent._m_rows) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
// The difference of _m_rowheight2 entries, times the zoom, is the scroll offset below the fixed
// rows.
_t = (int) ((parent._m_rowheight2[parent._m_rows-1]-parent._m_rowheight2[parent._m_fixedrows])*parent._m_zoom);
 if (true) break;

case 24:
this.state = 25;
_t = (int) ((parent._m_rowheight2[_i]-parent._m_rowheight2[parent._m_fixedrows])*parent._m_zoom);
 if (true) break;

case 25:
// current position and the largest possible scroll position
this.state = 26;
_s = parent._sv.getVerticalScrollPosition();
_i = parent._sv.getPanel().getHeight()-parent._sv.getHeight();
if (true) break;

case 26:
this.state = 29;
// If the move would pass the largest position, the target is clamped to it and true is returned to
// signal the end.
if (_s+(parent._crowheight+parent._clinesize)*_rows*parent._m_zoom>_i) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_resu = true;
_t = _i;
 if (true) break;

case 29:
this.state = 32;
// Steps under 3 dip are replaced by a fifth of the zoomed row height.
if (_l<Common.DipToCurrent(3)) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_l = (int) (parent._crowheight*parent._m_zoom/(double)5);
 if (true) break;

case 32:
// animate from the current position to the target
this.state = 35;
this.step27 = _l;
this.limit27 = _t;
_i = _s ;
this.state = 39;
if (true) break;

case 34:
this.state = 40;
parent._sv.setVerticalScrollPosition(_i);
// Each frame waits 50 ms, so a 200-pixel move in 20-pixel steps takes about 11 frames.
Common.Sleep(ba,this,50);
this.state = 41;
return;
case 41:
this.state = 40;
 if (true) break;

case 35:
this.state = 38;
// The final position is set exactly, because the stepped loop may stop short of the target.
parent._sv.setVerticalScrollPosition(_t);
Common.ReturnFromResumableSub(this,_resu);return;

case 37:
this.state = 38;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
// Any error is logged and false is returned.
Common.ReturnFromResumableSub(this,false);return;

case 38:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 39:
this.state = 35;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 34;
if (true) break;

case 40:
this.state = 39;
_i = ((int)(0 + _i + step27)) ;
if (true) break;

            }
            }
            catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                else {
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
        
    }
}

/**
 * Handles buttons of the details dialog. Any tag other than Save or Default closes it with the
 * cancel code.
 */
public static class ResumableSub_SetFields_Click extends BA.ResumableSub {
public ResumableSub_SetFields_Click(erp80.library.erpgrid parent) {
this.parent = parent;
}
erp80.library.erpgrid parent;
ButtonWrapper _but = null;
Object _sf = null;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
    switch (state) {
        case -1: return;
		case 0:
this.state = 1;
_but = new ButtonWrapper();
_but = AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
break;

case 4:
//dispatch on the tag of the pressed button
this.state = 15;
if (_but.getTag().equals((Object)("Save"))) { 
this.state = 6;
}else if (_but.getTag().equals((Object)("Default"))) { 
this.state = 8;
}else {
this.state = 14;
}
break;

case 6:
this.state = 15;
//positive response
parent._detailsdialog.CloseDialog(ba, -1);
break;

case 8:
this.state = 9;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("是否恢复为默认格式?"),BA.ObjectToCharSequence("询问"),"确认恢复","取消","",erppublic._getbmpfromxml(ba, "erp_msgbox32"));
// Execution returns here and resumes at state 19, with the pressed button's code in result[0].
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 19;
return;

case 19:
this.state = 9;
_answer = (Integer) result[0];
break;

case 9:
this.state = 12;
//-1 is the positive dialog response
if (_answer == -1) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
// A confirmed reset restores the default fields but leaves the dialog open.
parent._subfieldsdefault();
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
//cancel response
parent._detailsdialog.CloseDialog(ba, -3);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 18:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } 
       catch (Exception e) {
// Each state sets catchState before work that can throw. A nonzero catchState sends the exception
// to the logging state; once the final state has reset it to zero, the exception is rethrown to
// the caller.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
    }
}
}
/**
 * Sets the grid name and reads its stored zoom for the logged-in user.
 */
public static class ResumableSub_setGridName extends BA.ResumableSub {
public ResumableSub_setGridName(erp80.library.erpgrid parent,String _value) {
this.parent = parent;
this._value = _value;
}
erp80.library.erpgrid parent;
String _value;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _resustr = "";
double _t = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
    switch (state) {
        case -1: return;
		case 0:
this.state = 1;
break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 25;
// The name is stored before the query, so it changes even if the lookup fails.
parent._m_gridname = _value;
_run = new erprun();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
//tab-separated query parameters
_sb.Append("\t").Append(erppublic._landinguserno);
break;

case 4:
this.state = 9;
// With a mold number the grid key becomes moldno_gridname; otherwise it is the grid name alone.
if (parent._m_moldno.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_sb.Append("\t").Append(parent._m_moldno).Append("_").Append(parent._m_gridname);
break;

case 8:
this.state = 9;
_sb.Append("\t").Append(parent._m_gridname);
break;

case 9:
this.state = 10;
// The five values follow the order of @0 to @4: user, grid key, "*", 1, 1.
_sb.Append("\t").Append("*");
_sb.Append("\t").Append(BA.NumberToString(1));
_sb.Append("\t").Append(BA.NumberToString(1));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT MN004 FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN003=@2 AND MN005=@3 AND MN006=@4",_sb.ToString()));
this.state = 27;
return;

case 27:
this.state = 10;
_resustr = (String) result[0];
_t = Double.parseDouble(erppublic._val(ba,_resustr));
break;

case 10:
this.state = 23;
// A zero result skips all zoom handling and leaves m_zoom unchanged.
if (_t!=0) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
//stored as a percentage
_t = parent.__c.Round2(_t/(double)100,(int) (1));
break;

case 13:
this.state = 22;
// Only zooms strictly between 0.2 and 3 are applied. A stored 150 becomes 1.5 and is used; 20
// becomes 0.2 and is ignored.
if (_t<3 && _t>0.2) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
parent._m_zoom = (float) (_t);
break;

case 16:
this.state = 21;
// The grid repaints only when redraw is enabled; otherwise the new zoom is only stored.
if (parent._m_redraw==parent.__c.True) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
parent._repaint();
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 26:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } 
       catch (Exception e) {
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
    }
}
}
/**
 * Scrolls the given row to the top, then waits for it to be shown.
 */
public static class ResumableSub_SetTopRow extends BA.ResumableSub {
public ResumableSub_SetTopRow(erp80.library.erpgrid parent,int _row) {
this.parent = parent;
this._row = _row;
}
erp80.library.erpgrid parent;
int _row;
long _s = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
    switch (state) {
        case -1: return;
		case 0:
this.state = 1;
break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 25;
break;

case 4:
//clamp the row to the scrollable range
this.state = 9;
if (_row<parent._m_fixedrows) { 
this.state = 6;
}else if(_row>=parent._m_rows) { 
this.state = 8;
}
break;

case 6:
this.state = 9;
_row = parent._m_fixedrows;
break;

case 8:
this.state = 9;
_row = (int) (parent._m_rows-1);
break;

case 9:
this.state = 10;
// The row's m_rowheight2 entry is scaled by zoom, then fixeh is subtracted to set the scroll
// offset. For example, entry 400 at zoom 1.5 with fixeh 60 gives 540.
parent._sv.setVerticalScrollPosition((int) (parent._m_rowheight2[_row]*parent._m_zoom-parent._m_fixeh));
_s = parent.__c.DateTime.getNow();
break;

case 10:
//wait until the row becomes visible
this.state = 23;
this.state = 12;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 22;
// Once the row is found, the loop ends with no toast and no further sleeps.
if (parent._visiblerows.ContainsKey((Object)(_row))) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 22;
this.state = 23;
break;

case 17:
this.state = 18;
break;

case 18:
//give up after two seconds
this.state = 21;
// This check runs only after a failed visibility test, so the row is polled every 100 ms until
// more than 2000 ms have passed since the scroll.
if (parent.__c.DateTime.getNow()-_s>2000L) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("定位行异常"),parent.__c.False);
this.state = 23;
break;

case 21:
this.state = 22;
parent.__c.Sleep(ba,this,(int) (100));
this.state = 27;
return;

case 22:
this.state = 10;
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 26:
this.state = -1;
this.catchState = 0;
break;

case 27:
this.state = 22;
break;

default:
break;
            }
        } 
       catch (Exception e) {
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
    }
}
}
/**
 * Coroutine behind ShowFind: each case is one step, and `state` picks the next one, so the sub can
 * pause at WaitFor and continue later.
 */
public static class ResumableSub_ShowFind extends BA.ResumableSub {
public ResumableSub_ShowFind(erp80.library.erpgrid parent,int _left,int _top) {
this.parent = parent;
this._left = _left;
this._top = _top;
}
erp80.library.erpgrid parent;
int _left;
int _top;
anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
anywheresoftware.b4a.objects.LabelWrapper _mfintdown = null;
flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
erp80.library.erpinput _minput = null;
erppublic._ftypereturn _typeresu = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//try
this.state = 1;
this.state = 26;
// Any exception thrown from here on jumps to case 25, where it is logged instead of being
// rethrown.
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
//if
this.state = 9;
// The find panel is built only once and then reused on later calls.
if (parent._mfindpan.IsInitialized()==parent.__c.False) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// build the find panel: a rounded dark background, a label for the search text and a close button
parent._mfindpan.Initialize(ba,"");
_db = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_db.Initialize(parent.__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),parent.__c.DipToCurrent((int) (5)));
parent._mfindpan.setBackground((android.graphics.drawable.Drawable)(_db.getObject()));
// The tag holds the starting text, which is later passed to the input dialog as its default value.
parent._mfindpan.setTag((Object)(parent._m_text));
_mfintdown = new anywheresoftware.b4a.objects.LabelWrapper();
_mfintdown.Initialize(ba,"");
_db.Initialize2(parent.__c.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (1)),parent.__c.Colors.Black);
_mfintdown.setBackground((android.graphics.drawable.Drawable)(_db.getObject()));
_mfintdown.setGravity(parent.__c.Gravity.CENTER);
_mfintdown.setTextSize((float) (18*parent._erppublic._fontzoom));
_mfintdown.setTextColor(parent.__c.Colors.Black);
_gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_gd.SetOnGestureListener(ba,(android.view.View)(_mfintdown.getObject()),"FindPan");
// Label width 105 plus button width 45 gives the 150dip panel width used below.
parent._mfindpan.AddView((android.view.View)(_mfintdown.getObject()),(int) (0),(int) (0),parent.__c.DipToCurrent((int) (105)),parent.__c.DipToCurrent((int) (45)));
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"FindClose");
_but.SetBackgroundImageNew(parent._erppublic._getbmpfromxml(ba,"image_close").getObject());
parent._mfindpan.AddView((android.view.View)(_but.getObject()),parent.__c.DipToCurrent((int) (105)),(int) (0),parent.__c.DipToCurrent((int) (45)),parent.__c.DipToCurrent((int) (45)));
parent._mfindpan.setVisible(parent.__c.False);
 if (true) break;

case 8:
this.state = 9;
// Detach the reused panel from its parent, because Android refuses to add a view that already has
// a parent in case 23.
parent._mfindpan.RemoveView();
if (true) break;

case 9:
this.state = 10;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
// wait for the input dialog to complete
parent.__c.WaitFor("complete", ba, this, _minput._show("请输入查找信息",(byte) (0),(int) (1),"","","",(int) (0),BA.ObjectToString(parent._mfindpan.getTag()),"","",parent.__c.True,"","","","","",parent.__c.Null));
// Resume at case 27 when "complete" fires; result[0] then holds the dialog result.
this.state = 27;
return;
case 27:
this.state = 10;
_typeresu = (erppublic._ftypereturn) result[0];
if (true) break;

case 10:
//if
this.state = 13;
// If the dialog is cancelled or the text is empty, return without showing the panel; a reused
// panel stays detached.
if (_typeresu.Sure==parent.__c.False || _typeresu.ReturnStr.length()==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) return ;
 if (true) break;

case 13:
//if
this.state = 18;
// keep the panel inside the grid horizontally
if (_left+parent.__c.DipToCurrent((int) (150))>parent._mwidth) { 
this.state = 15;
}else if(_left<parent._m_fixew) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_left = (int) (parent._mwidth-parent.__c.DipToCurrent((int) (150)));
if (true) break;

case 17:
this.state = 18;
_left = (int) (parent._m_fixew);
if (true) break;

case 18:
//if
this.state = 23;
// keep the panel inside the grid vertically
if (_top+parent.__c.DipToCurrent((int) (50))>parent._mheight) { 
this.state = 20;
}else if(_top<parent._m_fixeh) { 
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_top = (int) (parent._mheight-parent.__c.DipToCurrent((int) (50)));
if (true) break;

case 22:
this.state = 23;
_top = (int) (parent._m_fixeh);
if (true) break;

case 23:
this.state = 26;
parent._mbase.AddView((android.view.View)(parent._mfindpan.getObject()),_left,_top,parent.__c.DipToCurrent((int) (150)),parent.__c.DipToCurrent((int) (45)));
parent._mfindpan.BringToFront();
parent._mfindpan.setVisible(parent.__c.True);
parent._find(_typeresu.ReturnStr,parent.__c.True);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
}

// Dialog for arranging the grid's fields: drag to reorder, then go back, restore the default or save.
public static class ResumableSub_ShowSetFields extends BA.ResumableSub {
	public ResumableSub_ShowSetFields(erpgrid parent) {
		this.parent = parent;
	}
	erpgrid parent;
	int _t = 0;
float _w1 = 0f;
anywheresoftware.b4a.objects.PanelWrapper _background = null;
int _mmaxwidth = 0;
int _mmaxheight = 0;
Object _mnewdialog = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdr = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogbackground = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _ca = null;
erpiconmenu _iconmenu1 = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each pass runs one state and breaks out of the switch to loop again; returning suspends the sub
// until WaitFor resumes it with the event's arguments in result.
while (true) {
try {

switch (state) {
case -1:
{

return;}
case 0:
this.state = 1;
_t = 0;
_w1 = 0f;
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_mmaxwidth = 0;
_mmaxheight = 0;
 if (true) break;

case 1:
this.state = 14;
// From here until state 14, any exception is routed to state 13, so a failure while building the
// dialog ends the sub without saving.
this.catchState = 13;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
_mnewdialog = parent._detailsdialog.ShowAsync("", "", "", "", ba, (Bitmap) parent.__c.Null, parent.__c.True);
// Estimated at 95% of the screen in each direction, less the status bar; these are replaced by the
// panel's actual size once it is ready.
_mmaxheight = (int) (parent.__c.PerYToCurrent((float) (95), ba)-parent._erppublic._statusbartop);
_mmaxwidth = parent.__c.PerXToCurrent((float) (95), ba);
parent._detailsdialog.SetSize(_mmaxwidth+parent._erppublic._differencew,_mmaxheight+parent._erppublic._differenceh);
_jo = new anywheresoftware.b4j.object.JavaObject();
_window = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mnewdialog);
_window = _jo.RunMethodJO("getWindow",(Object[])(parent.__c.Null));
_cdr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The window background is made transparent so that only the white panel, with its own 8dip
// corners set below, shows.
_cdr.Initialize(parent.__c.Colors.Transparent,parent._erppublic._differencew+parent._erppublic._differenceh+parent.__c.DipToCurrent((int) (8)));
_window.RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cdr.getObject())});
// Resumes in state 15 once dialog_ready fires, with the dialog's content panel in result[0]; the
// layout below needs that panel's real size.
parent.__c.WaitFor("dialog_ready", ba, this, _mnewdialog);
this.state = 15;
return;
case 15:
this.state = 4;
_dialogbackground = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
 if (true) break;

case 4:
this.state = 7;
// Only when the grid's base exists are it and its parent reset to _mheight.
if (parent._mbase.IsInitialized()==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(parent._mbase.getParent()));
_pnl.setHeight(parent._mheight);
parent._mbase.setHeight(parent._mheight);
 if (true) break;

case 7:
this.state = 8;
_mmaxwidth = _dialogbackground.getWidth();
_mmaxheight = _dialogbackground.getHeight();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(parent.__c.Colors.White,parent.__c.DipToCurrent((int) (8)));
_dialogbackground.setBackground(_cd.getObject());
_background.Initialize(ba,"BackGround");
_background.setWidth(_mmaxwidth);
_background.setHeight(_mmaxheight);
_t = parent.__c.DipToCurrent((int) (50));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setTextColor(parent.__c.Colors.Black);
_lab.setText(BA.ObjectToCharSequence("长按右侧图标拖动排序,长按标题改栏宽"));
_lab.setPadding(new int[]{parent.__c.DipToCurrent((int) (15)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (5))});
_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
_lab.setTextSize(parent._erppublic._getmaxfontsize(ba,_mmaxwidth-parent.__c.DipToCurrent((int) (10)),_t,_lab.getText(),(float) (15),(int) (0),(byte)(0),parent._m_textsize));
_background.AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (0),_mmaxwidth,_t);
_ca = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_ca.Initialize((android.view.View)(_lab.getObject()));
// Separator line under the hint label
_ca.DrawLine((float) (0),(float) (_t-parent.__c.DipToCurrent((int) (1))),(float) (_mmaxwidth),(float) (_t-parent.__c.DipToCurrent((int) (1))),parent.__c.Colors.LightGray,parent.__c.DipToCurrent((int) (1)));
_iconmenu1 = new erpiconmenu();
_iconmenu1._initialize(ba,parent,"IconMenu");
// The icon menu fills the height between the 50dip hint label and the 50dip button bar; e.g. a
// panel of 800 px at density 1 leaves 700 px.
_background.AddView((android.view.View)(_iconmenu1._getbase().getObject()),(int) (0),_t,_mmaxwidth,_mmaxheight-parent.__c.DipToCurrent((int) (100)));
_iconmenu1._dragnodelete = parent.__c.True;
_iconmenu1._setcolor(parent.__c.Colors.White);
// _t is reused here as the top edge of the button bar.
_t = (int) (_mmaxheight-parent.__c.DipToCurrent((int) (50)));
parent._subloadfiles(_iconmenu1);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_background.AddView((android.view.View)(_p.getObject()),(int) (0),_t,_mmaxwidth,parent.__c.DipToCurrent((int) (50)));
// Button bar split in eighths: Back 3/8, Default 2/8, Save 3/8
_w1 = (float) (_mmaxwidth/(double)8);
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.Black);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("返回"));
_but.setTag((Object)("Back"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (240),(int) (240),(int) (240)),parent.__c.Colors.White,(int) (0),(int) (0),(int) (0),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (0),parent.__c.DipToCurrent((int) (1)),(int) (_w1*3),parent.__c.DipToCurrent((int) (50)));
// Initialize creates a new native button, so the one already added stays in the bar and the
// wrapper can be reused.
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.White);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("默认"));
_but.setTag((Object)("Default"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (10),(int) (126),(int) (123)),parent.__c.Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (_w1*3),parent.__c.DipToCurrent((int) (1)),(int) (_w1*2+parent.__c.DipToCurrent((int) (1))),parent.__c.DipToCurrent((int) (50)));
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.White);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("保存"));
_but.setTag((Object)("Save"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (197),(int) (30),(int) (20)),parent.__c.Colors.RGB((int) (224),(int) (46),(int) (36)),(int) (0),(int) (0),(int) (0),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (_mmaxwidth-_w1*3),parent.__c.DipToCurrent((int) (1)),(int) (_w1*3+parent.__c.DipToCurrent((int) (1))),parent.__c.DipToCurrent((int) (50)));
// The buttons sit 1dip down, which leaves this line at y = 0 visible.
_ca.Initialize((android.view.View)(_p.getObject()));
// Separator line above the button bar
_ca.DrawLine((float) (0),(float) (0),(float) (_mmaxwidth),(float) (0),parent.__c.Colors.LightGray,parent.__c.DipToCurrent((int) (1)));
_dialogbackground.AddView((android.view.View)(_background.getObject()),(int) (0),(int) (0),_background.getWidth(),_background.getHeight());
// Resumes in state 16 with the dialog's integer result.
parent.__c.WaitFor("dialog_result", ba, this, _mnewdialog);
this.state = 16;
return;
case 16:
this.state = 8;
_result = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
// Only a positive result saves the arrangement; any other result discards the changes.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._subsavefields(_iconmenu1);
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
// Errors inside the dialog are logged, not rethrown
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception propagates; otherwise control jumps to the handler
            // state, and setLastException makes it readable through LastException there.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

	/**
	 * Restores the default layout by deleting this grid's saved rows for the mold and user, then
	 * the user's ADMMN row. An exception in cases 3 to 15 is logged in case 11 and the dialog
	 * stays open.
	 */
	public static class ResumableSub_subFieldsDefault extends BA.ResumableSub {
public ResumableSub_subFieldsDefault(erpgrid parent) {
this.parent = parent;
}
erpgrid parent;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// Query parameters are passed as one tab-separated string
_sb.Initialize();
// Each value gets a leading tab, so the order must match @0, @1, @2 in the DELETE text.
_sb.Append("\t").Append(parent._m_gridname);
_sb.Append("\t").Append(parent._m_moldno);
_sb.Append("\t").Append(erppublic._landinguserno);
_run._initialize(ba);
if (true) break;

case 4:
this.state = 9;
// Types above 9 clear SYSTM and all others, including 0, clear SYSTH, with the same three
// parameters.
if (parent._m_loadmoldtype>9) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (2),"DELETE FROM SYSTM WHERE TM001=@0 And TM002=@1 AND TM030=@2",_sb.ToString()));
// Setting the state after WaitFor makes the next resume enter case 13, where result[0] holds the
// reply.
this.state = 13;
return;
case 13:
this.state = 9;
_resustr = (String) result[0];
 if (true) break;

case 8:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (2),"DELETE FROM SYSTH WHERE TH001=@0 And TH008=@1 AND TH015=@2",_sb.ToString()));
this.state = 14;
return;
case 14:
this.state = 9;
_resustr = (String) result[0];
 if (true) break;

case 9:
this.state = 12;
// Initialize empties the buffer. The user number now comes first because MN001 is @0.
_sb.Initialize();
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._m_gridname);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM ADMMN WHERE MN001=@0 AND MN002=@1",_sb.ToString()));
this.state = 15;
return;
case 15:
this.state = 12;
_resustr = (String) result[0];
Common.ToastMessageShow(BA.ObjectToCharSequence("已恢复默认,请关闭表格重新打开"),true);
// Reached only when every delete finished without an exception.
parent._detailsdialog.CloseDialog(ba,-3);
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception goes to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Resumable sub that fills the icon menu with the grid's columns. It tries the user's saved
 * layout, then the shared layout, then the grid's own columns, and merges in the default columns
 * for types up to 10.
 */
public static class ResumableSub_subLoadFiles extends BA.ResumableSub {
int limit101;
int limit105;
int limit116;
int limit26;
int limit76;
int limit82;
int limit86;
int step101;
int step105;
int step116;
int step26;
int step76;
int step82;
int step86;
erp80.library.erprun _run = null;
StringBuilderWrapper _sb = null;
int _j = 0;
int _y = 0;
int _w = 0;
double _s = 0;
String _a = "";
String _b = "";
List _mlist = null;
int _defaarycount = 0;
String[] _defaary = null;
String[] _c = null;
int _z = 0;
String[] _fieldswidthary = null;
int _i = 0;
List _listrs = null;
int _x = 0;
Map _temprs = null;
erp80.library.erpgrid parent;
erp80.library.erpiconmenu _iconmenu1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_run = new erp80.library.erprun();
_sb = new StringBuilderWrapper();
_j = 0;
_y = 0;
_w = 0;
_s = 0;
_a = "";
_b = "";
_mlist = new List();
 if (true) break;

case 1:
//try
this.state = 105;
this.catchState = 104;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 104;
// default columns: field name at odd index, tab-separated column definition after it
_defaarycount = (int) (3*2);
// Six pairs need slots 1 to 12, so the array has 6*2+1 = 13 slots and slot 0 is unused.
_defaary = new String[_defaarycount*2+1];
Arrays.fill(_defaary,"");
_defaary[(int) (1)] = "CompanyNo";
// Commas become tabs so each definition matches the entry format built below. A width of 0 makes
// these columns appear as hidden.
_defaary[(int) (2)] = "CompanyNo,公司编号,0,S,H,20".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (3)] = "GroupNo";
_defaary[(int) (4)] = "GroupNo,群编号,0,S,H,20".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (5)] = "Creator";
_defaary[(int) (6)] = "Creator,创建人,0,S,H,20".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (7)] = "CreateDate";
_defaary[(int) (8)] = "CreateDate,创建日期,0,S,E,17".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (9)] = "Modifier";
_defaary[(int) (10)] = "Modifier,修改人,0,S,H,20".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (11)] = "EditDate";
_defaary[(int) (12)] = "EditDate,修改日期,0,S,E,17".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_z = (int) (0);
_c = parent.__c.Regex.Split("\t",parent._m_gridfieldname);
// every grid column takes six slots in fieldswidthary
_y = (int) ((_c.length-1)*6);
// Example: a name list that splits into 3 parts gives 2 columns, because part 0 is skipped. Then
// _y = 12, the slots used are 1-6 and 7-12, and slot 0 stays empty.
_fieldswidthary = new String[(int) (_y+1)];
Arrays.fill(_fieldswidthary,"");
if (true) break;

case 4:
//for
this.state = 7;
this.step26 = (int) (6);
limit26 = _y;
_i = (int) (1) ;
this.state = 106;
if (true) break;

case 106:
//C
this.state = 7;
if ((this.step26 > 0 && _i <= limit26) || (this.step26 < 0 && _i >= limit26)) this.state = 6;
if (true) break;

case 107:
//C
this.state = 106;
_i = ((int)(0 + _i + this.step26)) ;
if (true) break;

case 6:
//C
this.state = 107;
_z = (int) (_z+1);
// Each column's slots hold caption, width, field name, attribute, type and length, in that order.
// _z is a 1-based index into the parent arrays.
_fieldswidthary[_i] = parent._text(0,_z);
//它来源于字串中
_fieldswidthary[(int) (_i+1)] = BA.NumberToString(parent._m_colwidth[_z]);
_fieldswidthary[(int) (_i+2)] = _c[_z];
_fieldswidthary[(int) (_i+3)] = parent._m_gridfieldattribary[_z];
_fieldswidthary[(int) (_i+4)] = parent._m_gridfieldtypeary[_z];
_fieldswidthary[(int) (_i+5)] = parent._m_gridfieldlenary[_z];
 if (true) break;

case 7:
//C
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
// The query parameters are tab-joined in this order: grid name, user number, "H", then mold number
// when present. They map to @0 to @3 in the queries below, so the order must not change.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_gridname);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("H");
if (true) break;

case 8:
//if
this.state = 25;
if (parent._m_moldno.length()>0) { 
this.state = 10;
}else {
this.state = 18;
}if (true) break;

case 10:
//C
this.state = 11;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_moldno);
if (true) break;

case 11:
//if
this.state = 16;
// Types above 9 read SYSTM/SYSTU, the others read SYSTH/SYSTC. Types of 11 and up also skip the
// default columns later.
if (parent._m_loadmoldtype>9) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
//C
this.state = 16;
// The sub returns here and resumes at state 108 when "complete" fires, with the rows in result[0].
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TM004,TM"+parent._erppublic._languagegrid+"03,TM013,TM018,TM004,TM005 FROM SYSTM WHERE TM001=@0 AND TM030=@1 AND TM013<>@2 AND TM002=@3 ORDER BY TM017",_sb.ToString()));
this.state = 108;
return;
case 108:
//C
this.state = 16;
_listrs = (List) result[0];
;
 if (true) break;

case 15:
//C
this.state = 16;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TH002,TH"+parent._erppublic._languagegrid+"03,TH012,TH017,TH004,TH005 FROM SYSTH LEFT JOIN SYSTC ON TC001=TH001 AND TC002=TH002 AND TC008=TH008 WHERE TH001=@0 AND TH015=@1 AND TH012<>@2 AND TH008=@3 ORDER BY TH014",_sb.ToString()));
this.state = 109;
return;
case 109:
//C
this.state = 16;
_listrs = (List) result[0];
;
 if (true) break;

case 16:
//C
this.state = 25;
;
 if (true) break;

case 18:
//C
this.state = 19;
 if (true) break;

case 19:
//if
this.state = 24;
if (parent._m_loadmoldtype>9) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
//C
this.state = 24;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TM004,TM"+parent._erppublic._languagegrid+"03,TM013,TM018,TM004,TM005 FROM SYSTM WHERE TM001=@0 AND TM030=@1 AND TM013<>@2 ORDER BY TM017",_sb.ToString()));
this.state = 110;
return;
case 110:
//C
this.state = 24;
_listrs = (List) result[0];
;
 if (true) break;

case 23:
//C
this.state = 24;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TH002,TH"+parent._erppublic._languagegrid+"03,TH012,TH017,TH004,TH005 FROM SYSTH LEFT JOIN SYSTC ON TC001=TH001 AND TC002=TH002 AND TC008=TH008 WHERE TH001=@0 AND TH015=@1 AND TH012<>@2 ORDER BY TH014",_sb.ToString()));
this.state = 111;
return;
case 111:
//C
this.state = 24;
_listrs = (List) result[0];
;
 if (true) break;

case 24:
//C
this.state = 25;
;
 if (true) break;

case 25:
//if
this.state = 46;
// Rows are read from index 1, so fewer than two rows means no usable row. The user's layout is
// then replaced by the shared one.
if (_listrs.getSize()<2) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
// This rebuild leaves out the user number. Grid name, "H" and mold number become @0, @1 and @2,
// which the shared-layout queries below expect.
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_gridname);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("H");
if (true) break;

case 28:
//if
this.state = 45;
if (parent._m_moldno.length()>0) { 
this.state = 30;
}else {
this.state = 38;
}if (true) break;

case 30:
//C
this.state = 31;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_moldno);
if (true) break;

case 31:
//if
this.state = 36;
if (parent._m_loadmoldtype>9) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
//C
this.state = 36;
// These DISTINCT queries also select their ORDER BY column, as SQL requires under SELECT DISTINCT.
// It is the seventh column and is never read.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TU004,TU"+parent._erppublic._languagegrid+"03,TU013,TU018,TU005,TU006,TU017 FROM SYSTU WHERE TU001=@0 AND TU013<>@1 AND TU002=@2 ORDER BY TU017",_sb.ToString()));
this.state = 112;
return;
case 112:
//C
this.state = 36;
_listrs = (List) result[0];
;
 if (true) break;

case 35:
//C
this.state = 36;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TC002,TC"+parent._erppublic._languagegrid+"03,TC012,TC017,TC004,TC005,TC014 FROM SYSTC WHERE TC001=@0 AND TC012<>@1 AND TC008=@2 ORDER BY TC014",_sb.ToString()));
this.state = 113;
return;
case 113:
//C
this.state = 36;
_listrs = (List) result[0];
;
 if (true) break;

case 36:
//C
this.state = 45;
 if (true) break;

case 38:
//C
this.state = 39;
 if (true) break;

case 39:
//if
this.state = 44;
if (parent._m_loadmoldtype>9) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
//C
this.state = 44;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TU004,TU"+parent._erppublic._languagegrid+"03,TU013,TU018,TU005,TU006,TU017 FROM SYSTU WHERE TU001=@0 AND TU013<>@1 ORDER BY TU017",_sb.ToString()));
this.state = 114;
return;
case 114:
//C
this.state = 44;
_listrs = (List) result[0];
;
 if (true) break;

case 43:
//C
this.state = 44;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TC002,TC"+parent._erppublic._languagegrid+"03,TC012,TC017,TC004,TC005,TC014 FROM SYSTC WHERE TC001=@0 AND TC012<>@1 ORDER BY TC014",_sb.ToString()));
this.state = 115;
return;
case 115:
//C
this.state = 44;
_listrs = (List) result[0];
;
 if (true) break;

case 44:
//C
this.state = 45;
;
 if (true) break;

case 45:
//C
this.state = 46;
;
 if (true) break;

case 46:
//C
this.state = 47;
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 47:
//if
this.state = 93;
// Query rows are used only when there is at least one row past index 0 and a grid name. Otherwise
// the menu lists the grid's current columns.
if (_j>=1 && parent._m_gridname.length()!=0) { 
this.state = 55;
}else {
this.state = 49;
}if (true) break;

case 49:
//C
this.state = 50;
_mlist.Initialize();
if (true) break;

case 50:
//for
this.state = 53;
this.step76 = (int) (6);
limit76 = _y;
_x = (int) (1) ;
this.state = 116;
if (true) break;

case 116:
//C
this.state = 53;
if ((this.step76 > 0 && _x <= limit76) || (this.step76 < 0 && _x >= limit76)) this.state = 52;
if (true) break;

case 117:
//C
this.state = 116;
_x = ((int)(0 + _x + this.step76)) ;
if (true) break;

case 52:
//C
this.state = 117;
// This reorders the slots into the entry format name, caption, width, attribute, type, length.
// Query rows and default columns use the same format.
_mlist.Add((Object)(_fieldswidthary[(int) (_x+2)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[_x]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+1)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+3)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+4)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+5)]));
 if (true) break;

case 53:
//C
this.state = 93;
;
 if (true) break;

case 55:
//C
this.state = 56;
_temprs = new Map();
_mlist.Initialize();
if (true) break;

case 56:
//for
this.state = 74;
this.step82 = (int) (1);
limit82 = _j;
_i = (int) (1) ;
this.state = 118;
if (true) break;

case 118:
//C
this.state = 74;
if ((this.step82 > 0 && _i <= limit82) || (this.step82 < 0 && _i >= limit82)) this.state = 58;
if (true) break;

case 119:
//C
this.state = 118;
_i = ((int)(0 + _i + this.step82)) ;
if (true) break;

case 58:
//C
this.state = 59;
// The width is taken from the grid column whose _text(0, column) value equals this row's "1"
// value. The current on-screen width therefore wins over the stored one.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
_a = "";
//width 要特别处理
_a = BA.ObjectToString(_temprs.Get((Object)("1")));
if (true) break;

case 59:
//for
this.state = 66;
this.step86 = (int) (6);
limit86 = _y;
_x = (int) (1) ;
this.state = 120;
if (true) break;

case 120:
//C
this.state = 66;
if ((this.step86 > 0 && _x <= limit86) || (this.step86 < 0 && _x >= limit86)) this.state = 61;
if (true) break;

case 121:
//C
this.state = 120;
_x = ((int)(0 + _x + this.step86)) ;
if (true) break;

case 61:
//C
this.state = 62;
 if (true) break;

case 62:
//if
this.state = 65;
if ((_fieldswidthary[_x]).equals(_a)) { 
this.state = 64;
}if (true) break;

case 64:
//C
this.state = 65;
_w = (int) (Double.parseDouble(_fieldswidthary[(int) (_x+1)]));
this.state = 66;
 if (true) break;

case 65:
//C
this.state = 121;
;
 if (true) break;

// If the caption search broke out on a match, _x is still at or below _y. Only a full run without
// a match leaves _x past _y, and that is what triggers the fallback width.
case 66:
//if
this.state = 69;
//一个亦无,只好给个不标准的默认值
if (_x>_y) { 
this.state = 68;
}if (true) break;

case 68:
//C
this.state = 69;
//0.25=dip/twips
_w = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("3")))))/(double)parent._erppublic._twipstodip);
 if (true) break;

case 69:
//C
this.state = 70;
//栏位名称 b
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 70:
//if
this.state = 73;
if (_b.length()>0) { 
this.state = 72;
}if (true) break;

case 72:
//C
this.state = 73;
_mlist.Add((Object)(_b+BA.ObjectToString(parent.__c.Chr((int) (9)))+_a+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.NumberToString(_w)+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)("2")))+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)("4")))+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)("5")))));
 if (true) break;

case 73:
//C
this.state = 119;
;
 if (true) break;

case 74:
//if
this.state = 92;
if (parent._m_loadmoldtype<11) { 
this.state = 76;
}if (true) break;

case 76:
//C
this.state = 77;
 if (true) break;

case 77:
//for
this.state = 91;
this.step101 = (int) (2);
limit101 = (int) (_defaarycount*2);
_i = (int) (1) ;
this.state = 122;
if (true) break;

case 122:
//C
this.state = 91;
if ((this.step101 > 0 && _i <= limit101) || (this.step101 < 0 && _i >= limit101)) this.state = 79;
if (true) break;

case 123:
//C
this.state = 122;
_i = ((int)(0 + _i + this.step101)) ;
if (true) break;

case 79:
//C
this.state = 80;
// The tab is part of the prefix, so "Creator" is not taken as a match for an entry whose name
// merely starts with "Creator".
_a = _defaary[_i]+BA.ObjectToString(parent.__c.Chr((int) (9)));
_x = _a.length();
// _j and _w are reused as the bound and index of the duplicate search. Their earlier values are no
// longer needed.
_j = (int) (_mlist.getSize()-1);
if (true) break;

case 80:
//for
this.state = 87;
this.step105 = (int) (1);
limit105 = _j;
_w = (int) (0) ;
this.state = 124;
if (true) break;

case 124:
//C
this.state = 87;
if ((this.step105 > 0 && _w <= limit105) || (this.step105 < 0 && _w >= limit105)) this.state = 82;
if (true) break;

case 125:
//C
this.state = 124;
_w = ((int)(0 + _w + this.step105)) ;
if (true) break;

case 82:
//C
this.state = 83;
 if (true) break;

case 83:
//if
this.state = 86;
//已经存在,不增加
if ((parent._erppublic._left(ba,BA.ObjectToString(_mlist.Get(_w)),_x)).equals(_a)) { 
this.state = 85;
}if (true) break;

case 85:
//C
this.state = 86;
this.state = 87;
 if (true) break;

case 86:
//C
this.state = 125;
;
 if (true) break;

case 87:
//if
this.state = 90;
// _w runs past _j only when no entry starts with this field name. An empty list (_j = -1) also
// lands here, so the default column is added.
if (_w>_j) { 
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 90;
_mlist.Add((Object)(_defaary[(int) (_i+1)]));
 if (true) break;

case 90:
//C
this.state = 123;
;
 if (true) break;

case 91:
//C
this.state = 92;
;
 if (true) break;

case 92:
//C
this.state = 93;
;
 if (true) break;

case 93:
//for
this.state = 102;
this.step116 = (int) (1);
limit116 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
this.state = 126;
if (true) break;

case 126:
//C
this.state = 102;
if ((this.step116 > 0 && _i <= limit116) || (this.step116 < 0 && _i >= limit116)) this.state = 95;
if (true) break;

case 127:
//C
this.state = 126;
_i = ((int)(0 + _i + this.step116)) ;
if (true) break;

case 95:
//C
this.state = 96;
// Appending a tab and a space keeps trailing empty fields. The split drops empty trailing pieces,
// so an entry with an empty last field would otherwise give fewer than six parts and reading _c[5]
// would fail. The extra seventh part is never read.
_c = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),BA.ObjectToString(_mlist.Get(_i))+BA.ObjectToString(parent.__c.Chr((int) (9)))+" ");
_s = Double.parseDouble(parent._erppublic._val(ba,_c[(int) (2)]));
if (true) break;

case 96:
//if
this.state = 101;
// A positive width is shown as a whole number with the delete icon. Zero or less, which includes
// every default column, lists the column as hidden with the add icon.
if (_s>0) { 
this.state = 98;
}else {
this.state = 100;
}if (true) break;

case 98:
//C
this.state = 101;
_a = parent.__c.NumberFormat(_s,(int) (0),(int) (0));
_iconmenu1._additem(_c[(int) (1)],(int) (-1),"sort_icon_delete",_a,_c[(int) (0)],_c[(int) (2)],(byte)(3),(byte)(0),parent.__c.False,parent.__c.True,_c[(int) (3)],_c[(int) (4)],_c[(int) (5)]);
 if (true) break;

case 100:
//C
this.state = 101;
_iconmenu1._additem(_c[(int) (1)],(int) (-1),"sort_icon_add","隐藏",_c[(int) (0)],_c[(int) (2)],(byte)(3),(byte)(0),parent.__c.False,parent.__c.True,_c[(int) (3)],_c[(int) (4)],_c[(int) (5)]);
 if (true) break;

case 101:
//C
this.state = 127;
;
 if (true) break;

case 102:
//C
this.state = 105;
_iconmenu1._refresh((int) (-1));
 if (true) break;

case 104:
//C
this.state = 105;
// catchState is cleared first, so a failure while logging is rethrown instead of looping back
// here. After an error the menu is not refreshed.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 105:
//C
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        }
        catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves the sub.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
public ResumableSub_subLoadFiles(erpgrid parent,erpiconmenu _iconmenu1) {
this.parent = parent;
this._iconmenu1 = _iconmenu1;
}
}
//Saves the column order and widths chosen in the icon menu as the user's grid layout.
public static class ResumableSub_subSaveFields extends BA.ResumableSub {
public ResumableSub_subSaveFields(erp80.library.erpgrid parent,erp80.library.erpiconmenu _iconmenu1) {
this.parent = parent;
this._iconmenu1 = _iconmenu1;
}
erp80.library.erpgrid parent;
erp80.library.erpiconmenu _iconmenu1;
int limit23;
int limit247;
int limit250;
int limit271;
int limit49;
int limit52;
int limit72;
int limit79;
int step23;
int step247;
int step250;
int step271;
int step49;
int step52;
int step72;
int step79;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
double _w = 0;
String _a = "";
String[] _c = null;
String[] _oldary = null;
int _oldcount = 0;
String _thekey = "";
anywheresoftware.b4a.objects.collections.List _list1 = null;
com.zenbelio.lib.erppublic._erpmenuitem _mitem = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mtext = "";
String _msqlstr = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
int _defaarycount = 0;
String[] _defaary = null;
String[] _e = null;
boolean _mchange = false;
anywheresoftware.b4a.keywords.StringBuilderWrapper _gridfieldname = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _gridfieldwidth = null;
String _resustr = "";
Object _sf = null;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {

            switch (state) {
                case -1:
{
return;}

case 0:
//C
this.state = 1;
this._i = 0;
this._j = 0;
this._x = 0;
this._y = 0;
this._w = 0;
this._a = "";
this._c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
this._oldary = new String[(int) (0)];
java.util.Arrays.fill(_oldary,"");
this._oldcount = 0;
this._thekey = "";
this._list1 = new anywheresoftware.b4a.objects.collections.List();
this._list1 = _iconmenu1._getitem();
this._mitem = new com.zenbelio.lib.erppublic._erpmenuitem();
this._run = new erp80.library.erprun();
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
this._temprs = new anywheresoftware.b4a.objects.collections.Map();
this._mtext = "";
this._msqlstr = "";
// Any exception from here on resumes at state 166, which logs it and ends the routine without
// rethrowing.
this.catchState = 166;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 166;
_run._initialize(ba);
_sb.Initialize();
// Query values are passed as one string, each value preceded by a tab, in @0, @1… order. The same
// pattern is used for every statement below.
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
if (true) break;

case 4:
//if
this.state = 9;
// Mold types above 9 keep their layout in SYSTM and the others in SYSTH. The same test picks the
// table for the reads, deletes and updates below.
if (parent._m_loadmoldtype>9) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TM004 FROM SYSTM WHERE TM001=@0 AND TM002=@1 AND TM030=@2",_sb.ToString())));
// WaitFor returns out of resume. The result arrives in result[0] when resume is next called, and
// execution continues at the state set just before the return.
this.state = 168;
return;
case 168:
//C
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
 if (true) break;

case 8:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TH002 FROM SYSTH WHERE TH001=@0 AND TH008=@1 AND TH015=@2",_sb.ToString())));
this.state = 169;
return;
case 169:
//C
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
 if (true) break;

case 9:
//C
this.state = 10;
;
// Rows are read from index 1, and row 0 of the result is never read, so _oldary[0] stays empty. An
// empty result gives _oldcount -1, so the loop is skipped and every key counts as new.
_oldcount = (int) (_listrs.getSize()-1);
_oldary = new String[_listrs.getSize()];
java.util.Arrays.fill(_oldary,"");
if (true) break;

case 10:
//for
this.state = 13;
this.step23 = 1;
this.limit23 = _oldcount;
_i = (int) (1) ;
this.state = 170;
if (true) break;

case 170:
//C
this.state = 13;
if ((this.step23 > 0 && _i <= this.limit23) || (this.step23 < 0 && _i >= this.limit23)) this.state = 12;
if (true) break;

case 171:
//C
this.state = 170;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 12:
//C
this.state = 171;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
_oldary[_i] = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 13:
//C
this.state = 14;
;
_defaarycount = (int) (6);
_defaary = new String[(int) (_defaarycount*2+1)];
java.util.Arrays.fill(_defaary,"");
_defaary[(int) (1)] = "CompanyNo";
_defaary[(int) (2)] = "CompanyNo,\u516c\u53f8\u7f16\u53f7,0,S,H,20".replace(",",parent.__c.TAB);
_defaary[(int) (3)] = "GroupNo";
_defaary[(int) (4)] = "GroupNo,\u7fa4\u7f16\u53f7,0,S,H,20".replace(",",parent.__c.TAB);
_defaary[(int) (5)] = "Creator";
_defaary[(int) (6)] = "Creator,\u521b\u5efa\u4eba,0,S,H,20".replace(",",parent.__c.TAB);
_defaary[(int) (7)] = "CreateDate";
_defaary[(int) (8)] = "CreateDate,\u521b\u5efa\u65e5\u671f,0,S,E,17".replace(",",parent.__c.TAB);
_defaary[(int) (9)] = "Modifier";
_defaary[(int) (10)] = "Modifier,\u4fee\u6539\u4eba,0,S,H,20".replace(",",parent.__c.TAB);
_defaary[(int) (11)] = "EditDate";
_defaary[(int) (12)] = "EditDate,\u4fee\u6539\u65e5\u671f,0,S,E,17".replace(",",parent.__c.TAB);
_j = (int) (_list1.getSize()-1);
_y = (int) (_defaarycount*2);
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
_mchange = parent.__c.False;
_gridfieldname = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_gridfieldwidth = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_gridfieldname.Initialize();
_gridfieldwidth.Initialize();
if (true) break;

case 14:
//for
this.state = 17;
this.step49 = 1;
// When _m_fixedcols is 0, the limit is -1 and no fixed column is added.
this.limit49 = (int) (parent._m_fixedcols-1);
_i = (int) (0) ;
this.state = 172;
if (true) break;

case 172:
//C
this.state = 17;
if ((this.step49 > 0 && _i <= this.limit49) || (this.step49 < 0 && _i >= this.limit49)) this.state = 16;
if (true) break;

case 173:
//C
this.state = 172;
_i = ((int)(0 + _i + step49)) ;
if (true) break;

case 16:
//C
this.state = 173;
// The name string holds the fixed columns from _mdata, then one key per menu item, each preceded
// by a tab, so after splitting, index 0 is empty. The width string gets one entry per menu item
// only.
_gridfieldname.Append(parent.__c.TAB).Append(parent._mdata[_i]);
 if (true) break;

case 17:
//for
this.state = 118;
this.step52 = 1;
this.limit52 = _j;
_i = (int) (0) ;
this.state = 174;
if (true) break;

case 174:
//C
this.state = 118;
if ((this.step52 > 0 && _i <= this.limit52) || (this.step52 < 0 && _i >= this.limit52)) this.state = 19;
if (true) break;

case 175:
//C
this.state = 174;
_i = ((int)(0 + _i + step52)) ;
if (true) break;

case 19:
//C
this.state = 20;
_mitem = (com.zenbelio.lib.erppublic._erpmenuitem)(_list1.Get(_i));
// The width string gets the item value divided by the zoom, and the loop near the end multiplies
// it back. _w is then multiplied by _twipstodip, and that converted value is what the table
// statements below store. Example: Value "2000" at zoom 2 appends 1000. A non-numeric result from
// _val makes parseDouble throw, which ends the whole save through the catch state.
_w = Double.parseDouble(parent._erppublic._val(ba,_mitem.Value))/(double)parent._m_zoom;
_gridfieldwidth.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
_w = _w*parent._erppublic._twipstodip;
_mtext = BA.ObjectToString(_mitem.Label);
_thekey = _mitem.Key;
_gridfieldname.Append(parent.__c.TAB).Append(_thekey);
if (true) break;

case 20:
//if
this.state = 117;
// A field tagged "S" whose width comes out as zero has its saved row deleted instead of being
// updated or inserted.
if ((_mitem.Tag).equals((Object)("S")) && _w==0) { 
this.state = 22;
}else {
this.state = 30;
}if (true) break;

case 22:
//C
this.state = 23;
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(_thekey);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
if (true) break;

case 23:
//if
this.state = 28;
if (parent._m_loadmoldtype>9) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
//C
this.state = 28;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"DELETE FROM SYSTM WHERE TM001=@0 AND TM002=@1 AND TM004=@2 AND TM030=@3",_sb.ToString())));
this.state = 176;
return;
case 176:
//C
this.state = 28;
_resustr = (String) result[0];
;
 if (true) break;

case 27:
//C
this.state = 28;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"DELETE FROM SYSTH WHERE TH001=@0 AND TH008=@1 AND TH002=@2 AND TH015=@3",_sb.ToString())));
this.state = 177;
return;
case 177:
//C
this.state = 28;
_resustr = (String) result[0];
;
 if (true) break;

case 28:
//C
this.state = 117;
;
 if (true) break;

case 30:
//C
this.state = 31;
;
if (true) break;

case 31:
//for
this.state = 38;
this.step72 = 1;
this.limit72 = _oldcount;
_x = (int) (1) ;
this.state = 178;
if (true) break;

case 178:
//C
this.state = 38;
if ((this.step72 > 0 && _x <= this.limit72) || (this.step72 < 0 && _x >= this.limit72)) this.state = 33;
if (true) break;

case 179:
//C
this.state = 178;
_x = ((int)(0 + _x + step72)) ;
if (true) break;

case 33:
//C
this.state = 34;
;
if (true) break;

case 34:
//if
this.state = 37;
if ((_thekey).equals(_oldary[_x])) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 37;
// A matched entry is blanked so that the same saved row cannot match a second menu item with the
// same key.
_oldary[_x] = "";
this.state = 38;
 if (true) break;

case 37:
//C
this.state = 179;
;
 if (true) break;

// Breaking out early leaves _x at or below _oldcount. A full pass leaves it at _oldcount+1, which
// means the key has no saved row yet.
case 38:
//if
this.state = 116;
//field not found among the saved ones: insert it
if (_x>_oldcount) { 
this.state = 40;
}else {
this.state = 103;
}if (true) break;

case 40:
//C
this.state = 41;
;
if (true) break;

case 41:
//for
this.state = 65;
this.step79 = 2;
// _defaary is 1-based and paired: an odd index holds the key and the next index holds its
// tab-separated definition, hence step 2 up to _y = 12. Example: x=3 matches "GroupNo", and x+1=4
// splits into "GroupNo", the second field, "0", "S", "H", "20".
this.limit79 = _y;
_x = (int) (1) ;
this.state = 180;
if (true) break;

case 180:
//C
this.state = 65;
if ((this.step79 > 0 && _x <= this.limit79) || (this.step79 < 0 && _x >= this.limit79)) this.state = 43;
if (true) break;

case 181:
//C
this.state = 180;
_x = ((int)(0 + _x + step79)) ;
if (true) break;

case 43:
//C
this.state = 44;
;
if (true) break;

case 44:
//if
this.state = 64;
if ((_thekey).equals(_defaary[_x])) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 47;
_c = Regex.Split(parent.__c.TAB,_defaary[(int) (_x+1)]);
if (true) break;

case 47:
//if
this.state = 58;
if (parent._m_loadmoldtype>9) { 
this.state = 49;
}else {
this.state = 57;
}if (true) break;

case 49:
//C
this.state = 50;
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(_c[(int) (1)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (4)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (5)]);
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("N");
_sb.Append(parent.__c.TAB).Append("Text1");
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
if (true) break;

case 50:
//if
this.state = 55;
if (_w>0) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
//C
this.state = 55;
_sb.Append(parent.__c.TAB).Append("Y");
 if (true) break;

case 54:
//C
this.state = 55;
_sb.Append(parent.__c.TAB).Append("N");
 if (true) break;

case 55:
//C
this.state = 58;
;
_sb.Append(parent.__c.TAB).Append(_c[(int) (3)]);
_sb.Append(parent.__c.TAB).Append("N");
_sb.Append(parent.__c.TAB).Append("N");
_sb.Append(parent.__c.TAB).Append(parent._m_gridname+"."+_c[(int) (0)]+"["+_c[(int) (1)]+"]");
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_i+1));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
_sb.Append(parent.__c.TAB).Append("N");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("0");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (4)]);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._val(ba,_c[(int) (5)]));
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append(parent._m_gridname+"."+_c[(int) (0)]+"`"+_c[(int) (1)]+"`");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append(_c[(int) (1)]);
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append(_c[(int) (1)]);
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM012,TM013,TM014,TM015,TM016,TM017,TM018,TM030,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10,@11,@12,@13,@14,@15,@16,@17,@18,@19,@20,@21,@22,@23,@24,@25,@26,@27,@28,@29,@30,@31,@32,@33,@34)",_sb.ToString())));
this.state = 182;
return;
case 182:
//C
this.state = 58;
_resustr = (String) result[0];
;
 if (true) break;

case 57:
//C
this.state = 58;
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (1)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (4)]);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._val(ba,_c[(int) (5)]));
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
_sb.Append(parent.__c.TAB).Append(BA.ObjectToString(_mitem.Tag));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_i));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"INSERT INTO SYSTH (TH001,TH002,TH003,TH004,TH005,TH008,TH011,TH015,TH012,TH014,TH017) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10)",_sb.ToString())));
this.state = 183;
return;
case 183:
//C
this.state = 58;
_resustr = (String) result[0];
;
 if (true) break;

case 58:
//if
this.state = 63;
if (_mchange==parent.__c.False) { 
this.state = 60;
;}if (true) break;

case 60:
//C
this.state = 63;
_mchange = parent.__c.True;
if (true) break;

case 63:
//C
this.state = 64;
// Leaves the defaults search with _x at or below _y, so the block at 578 is skipped for this key.
this.state = 65;
 if (true) break;

case 64:
//C
this.state = 181;
;
 if (true) break;

case 65:
//if
this.state = 101;
// After a full pass, _x is 13 (_y+1), meaning the key is not one of the six defaults.
if (_x>_y) { 
this.state = 67;
}if (true) break;

case 67:
//C
this.state = 68;
;
if (true) break;

case 68:
//if
this.state = 96;
// With a grid name and a mold type of at most 10, the row is copied from a template table.
// Otherwise a row of fixed values is inserted, and that insert always targets SYSTM, whatever the
// mold type.
if (parent._m_gridname.length()>0 && parent._m_loadmoldtype<11) { 
this.state = 70;
}else {
this.state = 89;
}if (true) break;

case 70:
//C
this.state = 71;
if (true) break;

case 71:
//if
this.state = 87;
if (parent._m_loadmoldtype>9) { 
this.state = 73;
}else {
this.state = 86;
}if (true) break;

case 73:
//C
this.state = 74;
if (true) break;

case 74:
//if
this.state = 79;
// Without a mold number, TM002 is left out and TOP 1 takes a single template row for the key.
if (parent._m_moldno.length()>0) { 
this.state = 76;
}else {
this.state = 78;
}if (true) break;

case 76:
//C
this.state = 79;
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
_msqlstr = "INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM013,TM014,TM015,TM016,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416,TM012,TM017,TM018,TM030) SELECT TU001,TU002,TU003,TU004,TU005,TU006,TU007,TU008,TU009,TU010,TU011,TU013,TU014,TU015,TU016,TU019,TU020,TU021,TU022,TU104,TU105,TU106,TU115,TU0116,TU120,TU303,TU307,TU316,TU403,TU407,TU416,@0,@1,@2,@3 FROM SYSTU WHERE TU001=@4 AND TU002=@5 AND TU004=@6";
_e[(int) (5)] = parent._m_moldno;
_e[(int) (6)] = _thekey;
 if (true) break;

case 78:
//C
this.state = 79;
_e = new String[(int) (6)];
java.util.Arrays.fill(_e,"");
_msqlstr = "INSERT INTO SYSTM (TM001,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM013,TM014,TM015,TM016,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416,TM012,TM017,TM018,TM030) SELECT TOP 1 TU001,TU003,TU004,TU005,TU006,TU007,TU008,TU009,TU010,TU011,TU013,TU014,TU015,TU016,TU019,TU020,TU021,TU022,TU104,TU105,TU106,TU115,TU0116,TU120,TU303,TU307,TU316,TU403,TU407,TU416,@0,@1,@2,@3 FROM SYSTU WHERE TU001=@4 AND TU004=@5";
_e[(int) (5)] = _thekey;
 if (true) break;

case 79:
//if
this.state = 84;
if (_w>0) { 
this.state = 81;
}else {
this.state = 83;
}if (true) break;

case 81:
//C
this.state = 84;
_e[(int) (0)] = "Y";
 if (true) break;

case 83:
//C
this.state = 84;
_e[(int) (0)] = "N";
 if (true) break;

case 84:
//C
this.state = 87;
// SYSTM rows store the menu index plus one as the position, while SYSTH rows store the index
// itself. The inserts and updates elsewhere in this routine follow the same split.
_e[(int) (1)] = BA.NumberToString(_i+1);
_e[(int) (2)] = BA.NumberToString(_w);
_e[(int) (3)] = parent._erppublic._landinguserno;
_e[(int) (4)] = parent._m_gridname;
 if (true) break;

case 86:
//C
this.state = 87;
_msqlstr = "INSERT INTO SYSTH (TH015,TH012,TH014,TH017,TH001,TH002,TH003,TH004,TH005,TH006,TH007,TH008,TH009,TH010,TH011,TH013,TH016) SELECT @0,@1,@2,@3,TC001,TC002,TC003,TC004,TC005,TC006,TC007,TC008,TC009,TC010,TC011,TC013,TC016 FROM SYSTC WHERE TC001=@4 AND TC008=@5 AND TC002=@6";
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
_e[(int) (0)] = parent._erppublic._landinguserno;
_e[(int) (1)] = BA.ObjectToString(_mitem.Tag);
_e[(int) (2)] = BA.NumberToString(_i);
_e[(int) (3)] = BA.NumberToString(_w);
_e[(int) (4)] = parent._m_gridname;
_e[(int) (5)] = parent._m_moldno;
_e[(int) (6)] = _thekey;
 if (true) break;

case 87:
//C
this.state = 96;
;
 if (true) break;

case 89:
//C
this.state = 90;
_msqlstr = "INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM013,TM104,TM105,TM106,TM303,TM403,TM012,TM017,TM018,TM030) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10,@11,@12,@13,@14,@15)";
_e = new String[(int) (16)];
java.util.Arrays.fill(_e,"");
_e[(int) (0)] = parent._m_gridname;
_e[(int) (1)] = parent._m_moldno;
_e[(int) (2)] = _mtext;
_e[(int) (3)] = _thekey;
_e[(int) (4)] = "V";
_e[(int) (5)] = BA.NumberToString(255);
_e[(int) (6)] = BA.ObjectToString(_mitem.Tag);
_e[(int) (7)] = _thekey;
_e[(int) (8)] = "V";
_e[(int) (9)] = BA.NumberToString(255);
_e[(int) (10)] = _mtext;
_e[(int) (11)] = _thekey;
if (true) break;

case 90:
//if
this.state = 95;
if (_w>0) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
//C
this.state = 95;
_e[(int) (12)] = "Y";
if (true) break;

case 94:
//C
this.state = 95;
_e[(int) (12)] = "N";
if (true) break;

case 95:
//C
this.state = 96;
;
_e[(int) (13)] = BA.NumberToString(_i+1);
_e[(int) (14)] = BA.NumberToString(_w);
_e[(int) (15)] = parent._erppublic._landinguserno;
 if (true) break;

case 96:
//C
this.state = 97;
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),_msqlstr,parent._erppublic._join(ba,_e,(int) (0),(int) (-1),parent.__c.TAB,parent.__c.True))));
this.state = 184;
return;
case 184:
//C
this.state = 97;
_resustr = (String) result[0];
;
if (true) break;

case 97:
//if
this.state = 100;
// Only these inserts check their result. A result whose _val is "0" shows a box naming the key,
// and the loop then carries on with the next item.
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(0))) { 
this.state = 99;
}if (true) break;

case 99:
//C
this.state = 100;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"\u5728\u521b\u5efa\u5b57\u6bb5{0}\u65f6\u5931\u8d25\uff01",_thekey)),BA.ObjectToCharSequence("Prompt"));
 if (true) break;

case 100:
//C
this.state = 101;
;
 if (true) break;

case 101:
//C
this.state = 116;
;
 if (true) break;

case 103:
//C
this.state = 104;
if (true) break;

case 104:
//if
this.state = 115;
if (parent._m_loadmoldtype>9) { 
this.state = 106;
}else {
this.state = 114;
}if (true) break;

case 106:
//C
this.state = 107;
_sb.Initialize();
if (true) break;

case 107:
//if
this.state = 112;
if (_w>0) { 
this.state = 109;
}else {
this.state = 111;
}if (true) break;

case 109:
//C
this.state = 112;
_sb.Append(parent.__c.TAB).Append("Y");
if (true) break;

case 111:
//C
this.state = 112;
_sb.Append(parent.__c.TAB).Append("N");
if (true) break;

case 112:
//C
this.state = 115;
;
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_i+1));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(_thekey);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"UPDATE SYSTM SET TM012=@0,TM017=@1,TM018=@2 WHERE TM001=@3 AND TM002=@4 AND TM004=@5 AND TM030=@6",_sb.ToString())));
this.state = 185;
return;
case 185:
//C
this.state = 115;
_resustr = (String) result[0];
;
 if (true) break;

case 114:
//C
this.state = 115;
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(BA.ObjectToString(_mitem.Tag));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_i));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(_thekey);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"UPDATE SYSTH SET TH012=@0,TH014=@1,TH017=@2 WHERE TH001=@3 AND TH002=@4 AND TH008=@5 AND TH015=@6",_sb.ToString())));
this.state = 186;
return;
case 186:
//C
this.state = 115;
_resustr = (String) result[0];
;
 if (true) break;

case 115:
//C
this.state = 116;
;
 if (true) break;

case 116:
//C
this.state = 117;
;
 if (true) break;

case 117:
//C
this.state = 175;
;
 if (true) break;

case 118:
//C
this.state = 119;
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append("-");
_sb.Append(parent.__c.TAB).Append("|");
// Runs on every save, before any reordering, and removes this user's ADMMN rows for the grid
// except those whose MN003 is "-" or "|".
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN003<>@2 AND MN003<>@3",_sb.ToString())));
this.state = 187;
return;
case 187:
//C
this.state = 119;
_resustr = (String) result[0];
;
 if (true) break;

case 119:
//if
this.state = 148;
// Columns are reordered only when no field was inserted. After an insert _mchange is already true,
// and the grid columns are not moved.
if (_mchange==parent.__c.False) { 
this.state = 121;
}if (true) break;

case 121:
//C
this.state = 122;
//move the grid's columns into the new field order
_oldary = Regex.Split(parent.__c.TAB,parent._m_gridfieldname);
_c = Regex.Split(parent.__c.TAB,_gridfieldname.ToString());
if (true) break;

case 122:
//if
this.state = 127;
if (_c.length>_oldary.length) { 
this.state = 124;
}else {
this.state = 126;
}if (true) break;

case 124:
//C
this.state = 127;
// _j is the last index present in both arrays, so neither is read past its end. Index 0 is the
// empty piece before the leading tab, so the loop below starts at 1.
_j = (int) (_oldary.length-1);
if (true) break;

case 126:
//C
this.state = 127;
_j = (int) (_c.length-1);
if (true) break;

case 127:
//C
this.state = 128;
// _w is reused from here on to pass the _mdata length to _switchcol; it no longer holds a width.
_w = parent._mdata.length;
if (true) break;

case 128:
//for
this.state = 147;
this.step247 = 1;
this.limit247 = (int) (_j);
_i = (int) (1) ;
this.state = 188;
if (true) break;

case 188:
//C
this.state = 147;
if ((this.step247 > 0 && _i <= this.limit247) || (this.step247 < 0 && _i >= this.limit247)) this.state = 130;
if (true) break;

case 189:
//C
this.state = 188;
_i = ((int)(0 + _i + step247)) ;
if (true) break;

case 130:
//C
this.state = 131;
if (true) break;

case 131:
//if
this.state = 146;
// Positions that already match, and positions whose saved name is empty, are left in place.
if ((_oldary[_i]).equals(_c[_i]) == false && _oldary[_i].length()>0) { 
this.state = 133;
}if (true) break;

case 133:
//C
this.state = 134;
_a = _c[_i];
if (true) break;

case 134:
//for
this.state = 145;
this.step250 = 1;
this.limit250 = (int) (_j);
_x = (int) (_i+1) ;
this.state = 190;
if (true) break;

case 190:
//C
this.state = 145;
if ((this.step250 > 0 && _x <= this.limit250) || (this.step250 < 0 && _x >= this.limit250)) this.state = 136;
if (true) break;

case 191:
//C
this.state = 190;
_x = ((int)(0 + _x + step250)) ;
if (true) break;

case 136:
//C
this.state = 137;
;
if (true) break;

case 137:
//if
this.state = 144;
if ((_oldary[_x]).equals(_a)) { 
this.state = 139;
}if (true) break;

case 139:
//C
this.state = 140;
if (true) break;

case 140:
//if
this.state = 143;
if (_mchange==parent.__c.False) { 
this.state = 142;
}if (true) break;

case 142:
//C
this.state = 143;
_mchange = parent.__c.True;
 if (true) break;

case 143:
//C
this.state = 144;
// Swaps grid column _i with the later column _x that holds the key wanted at _i, then swaps
// _oldary the same way so the following comparisons see the grid's current order. Example: old
// "\tA\tB\tC", new "\tB\tA\tC": at i=1, B is found at x=2 and swapped in, giving "\tB\tA\tC", and
// i=2 then already matches.
parent._switchcol(_i,_x,(int) _w);
_oldary[_x] = _oldary[_i];
_oldary[_i] = _a;
// Stops the inner search after the first match, so each position is swapped at most once.
this.state = 145;
 if (true) break;

case 144:
//C
this.state = 191;
;
 if (true) break;

case 145:
//C
this.state = 146;
;
 if (true) break;

case 146:
//C
this.state = 189;
;
 if (true) break;

case 147:
//C
this.state = 148;
;
if (true) break;

case 148:
//C
this.state = 149;
parent._m_gridfieldwidth = _gridfieldwidth.ToString();
_c = Regex.Split(parent.__c.TAB,parent._m_gridfieldwidth);
if (true) break;

case 149:
//if
this.state = 154;
// Only as many columns as both the width string and _m_colwidth hold are updated. Split index 0 is
// empty, and _m_colwidth2[0] is never rewritten, so it is the base the running total starts from.
if (_c.length>parent._m_colwidth.length) { 
this.state = 151;
}else {
this.state = 153;
}if (true) break;

case 151:
//C
this.state = 154;
_j = (int) (parent._m_colwidth.length-1);
if (true) break;

case 153:
//C
this.state = 154;
_j = (int) (_c.length-1);
if (true) break;

case 154:
//for
this.state = 157;
this.step271 = 1;
this.limit271 = (int) (_j);
_i = (int) (1) ;
this.state = 192;
if (true) break;

case 192:
//C
this.state = 157;
if ((this.step271 > 0 && _i <= this.limit271) || (this.step271 < 0 && _i >= this.limit271)) this.state = 156;
if (true) break;

case 193:
//C
this.state = 192;
_i = ((int)(0 + _i + step271)) ;
if (true) break;

case 156:
//C
this.state = 193;
// Keeps _m_colwidth2 as a running total: each entry is the previous entry plus this width plus the
// line size. Example: previous 100, width 80, _clinesize 1 gives 181.
_w = Double.parseDouble(_c[_i])*parent._m_zoom;
parent._m_colwidth[_i] = _w;
// _i starts at 1, so _i-1 never goes below 0.
parent._m_colwidth2[_i] = (int) (parent._m_colwidth2[(int) (_i-1)]+_w+parent._clinesize);
 if (true) break;

case 157:
//C
this.state = 158;
parent._repaint();
if (true) break;

case 158:
//if
this.state = 161;
// The callback is raised only if the handler exists with two parameters. It is delayed, so it runs
// after this routine yields.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",(int) (2))) { 
this.state = 160;
}if (true) break;

case 160:
//C
this.state = 161;
parent.__c.CallSubDelayed3(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",(Object)(-2),(Object)(-1));
 if (true) break;

case 161:
//if
this.state = 164;
// The box appears when a field was inserted or a column was moved. The routine waits for it to be
// closed before finishing.
if (_mchange) { 
this.state = 163;
}if (true) break;

case 163:
//C
this.state = 164;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("\u8bf7\u5173\u95ed\u7a97\u53e3\u91cd\u65b0\u6253\u5f00\u540e\u751f\u6548!"),BA.ObjectToCharSequence("\u63d0\u793a"),"\u77e5\u9053\u4e86","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox8"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 194;
return;
case 194:
//C
this.state = 164;
_answer = (Integer) result[0];
;
 if (true) break;

case 164:
//C
this.state = 167;
;
 if (true) break;

case 166:
//C
this.state = 167;
// catchState is cleared before logging, so an exception thrown while logging propagates instead of
// coming back here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 167:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            // With no catch state set, the exception reaches the caller. Otherwise the routine
            // continues at the catch state with the exception stored for LastException.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
        }
}
}

public static class ResumableSub_SV_ScrollChanged extends BA.ResumableSub {
public ResumableSub_SV_ScrollChanged(erp80.library.erpgrid parent,int _posx,int _posy) {
this.parent = parent;
this._posx = _posx;
this._posy = _posy;
}
erp80.library.erpgrid parent;
int _posx;
int _posy;
int _currentmin = 0;
int _currentmax = 0;
int _i = 0;
int _j = 0;
int step10;
int limit10;
int step15;
int limit15;
int step21;
int limit21;
int step26;
int limit26;
boolean _mredraw = false;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) continue;

case 1:
//try
this.state = 83;
this.catchState = 82;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 82;
if (true) continue;

case 4:
//if
this.state = 9;
if (parent._m_redraw==parent.__c.False) { 
this.state = 6;
}if (true) continue;

case 6:
// nothing is updated while redrawing is off
this.state = 9;
return;

case 9:
this.state = 10;
_currentmin = 0;
_currentmax = 0;
_i = 0;
_j = 0;
// rows in view plus a margin of 30 rows on each side
_currentmin = (int) (parent.__c.Max(parent._m_fixedrows,(double) (_posy/(double)(parent._crowheight*parent._m_zoom+parent._clinesize))-30));
_currentmax = (int) (parent.__c.Min(parent._m_rows-1,(double) ((_posy+parent._sv.getHeight())/(double)(parent._crowheight*parent._m_zoom+parent._clinesize))+30));
 if (true) break;

case 10:
//if
this.state = 40;
// A negative _minvisiblerow means no window is stored yet, so nothing is hidden or shown; the new
// window is only recorded.
if (parent._minvisiblerow>-1) { 
this.state = 12;
}if (true) continue;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 26;
// Only the rows that left the window change. Rows in both the old and new windows are not touched.
if (parent._minvisiblerow<_currentmin) { 
this.state = 15;
}else if(parent._minvisiblerow>_currentmin) { 
this.state = 21;
}if (true) continue;

case 15:
this.state = 16;
// Capping at the old maximum avoids hiding rows that were never shown when the window jumps past
// the old one.
_j = (int)(parent.__c.Min(_currentmin-1,parent._maxvisiblerow));
 if (true) break;

case 16:
//for
this.state = 19;
step10 = 1;
limit10 = _j;
_i = parent._minvisiblerow ;
this.state = 84;
if (true) break;

case 18:
this.state = 85;
parent._hiderow(_i);
 if (true) break;

case 19:
this.state = 26;
if (true) break;

case 21:
this.state = 22;
// Capping at the new maximum shows only rows that are in the new window.
_j = (int)(parent.__c.Min(parent._minvisiblerow-1,_currentmax));
 if (true) break;

case 22:
//for
this.state = 25;
step15 = 1;
limit15 = _j;
_i = _currentmin ;
this.state = 86;
if (true) break;

case 24:
this.state = 87;
parent._showrow(_i);
 if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
//if
this.state = 39;
// The bottom edge is handled the same way, walking downward from the larger index.
if (parent._maxvisiblerow>_currentmax) { 
this.state = 28;
}else if(parent._maxvisiblerow<_currentmax) { 
this.state = 34;
}if (true) continue;

case 28:
this.state = 29;
_j = (int)(parent.__c.Max(_currentmax+1,parent._minvisiblerow));
 if (true) break;

case 29:
//for
this.state = 32;
step21 = -1;
limit21 = _j;
_i = parent._maxvisiblerow ;
this.state = 88;
if (true) break;

case 31:
this.state = 89;
parent._hiderow(_i);
 if (true) break;

case 32:
this.state = 39;
if (true) break;

case 34:
this.state = 35;
_j = (int)(parent.__c.Max(parent._maxvisiblerow+1,_currentmin));
 if (true) break;

case 35:
//for
this.state = 38;
step26 = -1;
limit26 = _j;
_i = _currentmax ;
this.state = 90;
if (true) break;

case 37:
this.state = 91;
parent._showrow(_i);
 if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 41;
// This must run after the hide and show steps, because the next scroll compares against these
// bounds.
parent._minvisiblerow = _currentmin;
parent._maxvisiblerow = _currentmax;
// keep the fixed rows and columns aligned with the scrolled content
parent._mfixedcols.setLeft((int) (-_posx));
parent._mfixedrows.setTop((int) (-_posy));
 if (true) break;

case 41:
//if
this.state = 54;
if (parent._m_mergecells>0) { 
this.state = 43;
}if (true) continue;

case 43:
this.state = 44;
if (true) break;

case 44:
//if
this.state = 53;
// A merge mode of 3 skips column merging entirely.
if (parent._m_mergecells!=3) { 
this.state = 46;
}if (true) continue;

case 46:
this.state = 47;
_currentmin = parent._getleftcol();
_currentmax = parent._getrightcol();
 if (true) break;

case 47:
//if
this.state = 52;
// Columns are re-merged only when the visible column range changed. The range is stored either
// way.
if (parent._minvisiblecol==_currentmin && parent._maxvisiblecol==_currentmax) { 
this.state = 51;
}else {
this.state = 49;
}if (true) continue;

case 49:
this.state = 52;
parent._minvisiblecol = _currentmin;
parent._maxvisiblecol = _currentmax;
parent._tomergecolcells();
 if (true) break;

case 51:
this.state = 52;
parent._minvisiblecol = _currentmin;
parent._maxvisiblecol = _currentmax;
 if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
//if
this.state = 57;
if (parent._firescrollchanged==parent.__c.True) { 
this.state = 56;
}if (true) continue;

case 56:
this.state = 57;
// This is raised only after the row window and the fixed panels are updated.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_ScrollChanged",(Object)(_posx),(Object)(_posy));
 if (true) break;

case 57:
//if
this.state = 80;
if (parent._firereachend==parent.__c.True) { 
this.state = 59;
}if (true) continue;

case 59:
this.state = 60;
if (true) break;

case 60:
//if
this.state = 79;
// More rows are requested only while the record count exceeds the loaded rows.
if (parent._m_gridrecncount>parent._m_rows-1) { 
this.state = 62;
}if (true) continue;

case 62:
this.state = 63;
if (true) break;

case 63:
//if
this.state = 78;
// Reaching the end means the scroll position plus twice _mheight and one line reaches the full
// panel height.
if (parent._sv.getVerticalScrollPosition()+parent._mheight+parent._mheight+parent._clinesize>=parent._msvpanelheight) { 
this.state = 65;
}if (true) continue;

case 65:
this.state = 66;
// Redrawing is turned off while waiting, so scroll events that arrive meanwhile return early
// without touching rows. It is turned back on only if it was on before.
_mredraw = parent._m_redraw;
if (true) break;

case 66:
//if
this.state = 71;
if (_mredraw==parent.__c.True) { 
this.state = 68;
}if (true) continue;

case 68:
this.state = 71;
parent._m_redraw = parent.__c.False;
 if (true) break;

case 71:
// near the end of the loaded rows: ask the callback for more and wait for it
this.state = 72;
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_ReachEnd",(Object)(parent._m_rows),(Object)(parent._m_gridrecncount)));
this.state = 92;
return;

case 72:
//if
this.state = 77;
if (_mredraw==parent.__c.True) { 
this.state = 74;
}if (true) continue;

case 74:
this.state = 77;
parent._m_redraw = parent.__c.True;
 if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 79;
if (true) break;

case 79:
this.state = 80;
if (true) break;

case 80:
this.state = 83;
 if (true) break;

case 82:
this.state = 83;
this.catchState = 0;
// Any exception in the body is logged and ends the sub without being rethrown.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 83:
this.state = -1;
this.catchState = 0;
if (true) break;

case 84:
this.state = 19;
// One test covers both ascending and descending loops. An empty range skips the body.
if (step10 > 0 && _i <= limit10 || step10 < 0 && _i >= limit10) this.state = 18;
if (true) continue;

case 85:
this.state = 84;
_i = _i + step10 ;
if (true) continue;

case 86:
this.state = 25;
if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) this.state = 24;
if (true) continue;

case 87:
this.state = 86;
_i = _i + step15 ;
if (true) continue;

case 88:
this.state = 32;
if (step21 > 0 && _i <= limit21 || step21 < 0 && _i >= limit21) this.state = 31;
if (true) continue;

case 89:
this.state = 88;
_i = _i + step21 ;
if (true) continue;

case 90:
this.state = 38;
if (step26 > 0 && _i <= limit26 || step26 < 0 && _i >= limit26) this.state = 37;
if (true) continue;

case 91:
this.state = 90;
_i = _i + step26 ;
if (true) continue;

case 92:
this.state = 72;
// The wait resumes here with the callback's Boolean result.
_resuboolean = (Boolean) result[0];
 if (true) break;

            }
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
}
}

/**
 * Runs ToZoom as a state machine. A positive zoom enlarges, a negative one shrinks, and zero
 * returns False with nothing changed. At either limit it shows a toast and returns True without
 * repainting.
 */
public static class ResumableSub_ToZoom extends BA.ResumableSub {
public ResumableSub_ToZoom(erp80.library.erpgrid parent,int _zoom) {
this.parent = parent;
this._zoom = _zoom;
}
erp80.library.erpgrid parent;
int _zoom;
int _mrow = 0;
int _mcol = 0;
float _t = 0f;
float _moldzoom = 0f;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Private mRow=0,mCol=0 As Int";
_mrow = (int) (0);
_mcol = (int) (0);
 //BA.debugLine="Dim t=0 As Float";
_t = (float) (0);
 //BA.debugLine="moldzoom=m_zoom";
_moldzoom = parent._m_zoom;
// The old zoom is kept so the _SizeZoom callback can get both the new and the previous value.
if (true) break;

case 1:
//try
this.state = 55;
// Any exception from here on jumps to state 54, which logs it and returns False.
this.catchState = 54;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 54;
 //BA.debugLine="If zoom>0 Then '变大";
if (true) break;

case 4:
//if
this.state = 35;
if (_zoom>0) { 
this.state = 6;
}else if(_zoom<0) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="If m_zoom<2.5 Then";
if (true) break;

case 7:
//if
this.state = 18;
if (parent._m_zoom<2.5) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="mRow=gettoprow";
_mrow = parent._gettoprow();
 //BA.debugLine="mCol=getleftcol";
_mcol = parent._getleftcol();
 //BA.debugLine="t=Round2(m_zoom*1.2,1)";
_t = (float) (parent.__c.Round2(parent._m_zoom*1.2,(int) (1)));
 //BA.debugLine="If t=m_zoom Then m_zoom=m_zoom+0.1 Else m_zoom=t";
if (true) break;

case 10:
//if
this.state = 15;
// Rounding can leave the value unchanged, so a fixed 0.1 step makes sure zoom always moves.
if (_t==parent._m_zoom) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
parent._m_zoom = (float) (parent._m_zoom+0.1);
if (true) break;

case 14:
//C
this.state = 15;
parent._m_zoom = _t;
if (true) break;

case 15:
//C
this.state = 18;
;
 if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLine="ToastMessageShow(\"已经最大化\",False)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("已经最大化"),parent.__c.False);
 //BA.debugLine="Return True";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 18:
//C
this.state = 35;
;
 if (true) break;

case 20:
//C
this.state = 21;
 //BA.debugLine="If m_zoom>0.25 Then";
if (true) break;

case 21:
//if
this.state = 32;
if (parent._m_zoom>0.25) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
//C
this.state = 24;
 //BA.debugLine="mRow=gettoprow";
_mrow = parent._gettoprow();
 //BA.debugLine="mCol=getleftcol";
_mcol = parent._getleftcol();
 //BA.debugLine="t=Round2(m_zoom*0.9,1)";
_t = (float) (parent.__c.Round2(parent._m_zoom*0.9,(int) (1)));
 //BA.debugLine="If t=m_zoom Then m_zoom=m_zoom-0.1 Else m_zoom=t";
if (true) break;

case 24:
//if
this.state = 29;
if (_t==parent._m_zoom) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
//C
this.state = 29;
parent._m_zoom = (float) (parent._m_zoom-0.1);
if (true) break;

case 28:
//C
this.state = 29;
parent._m_zoom = _t;
if (true) break;

case 29:
//C
this.state = 32;
;
 if (true) break;

case 31:
//C
this.state = 32;
 //BA.debugLine="ToastMessageShow(\"已经最小化\",False)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("已经最小化"),parent.__c.False);
 //BA.debugLine="Return True";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 32:
//C
this.state = 35;
;
 if (true) break;

case 34:
//C
this.state = 35;
 //BA.debugLine="Return False";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 35:
//C
this.state = 36;
;
 //BA.debugLine="ToastMessageShow(erpPublic.strformat(\"缩放至{0}%\",NumberFormat(m_zoom*100,0,0)),False)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"缩放至{0}%",parent.__c.NumberFormat(parent._m_zoom*100,(int) (0),(int) (0)))),parent.__c.False);
 //BA.debugLine="repaint";
parent._repaint();
 //BA.debugLine="settoprow(mRow)";
parent._settoprow(_mrow);
 //BA.debugLine="setleftcol(mCol)";
parent._setleftcol(_mcol);
 if (true) break;

case 36:
//if
this.state = 39;
// The callback fires only if the owner has a matching sub that takes two arguments: the new zoom
// and the old zoom.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_SizeZoom",(int) (2))) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
 //BA.debugLine="CallSubNew3(mCallBack,mEventName & \"_SizeZoom\",m_zoom,moldzoom)";
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SizeZoom",(Object)(parent._m_zoom),(Object)(_moldzoom));
 if (true) break;

case 39:
//if
this.state = 52;
// Zoom is saved only when there is a logged-in user number and a grid name.
if (parent._erppublic._landinguserno.length()>0 && parent._m_gridname.length()>0) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
 //BA.debugLine="Dim run As erpRun : run.Initialize";
_run = new erp80.library.erprun();
 //BA.debugLine="Dim sb As StringBuilder : sb.Initialize";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
 //BA.debugLine="sb.Append(\"\t\").Append(NumberToString(m_zoom*100))";
_sb.Append("\t").Append(BA.NumberToString(parent._m_zoom*100));
 //BA.debugLine="sb.Append(\"\t\").Append(erpPublic.landinguserno)";
_sb.Append("\t").Append(parent._erppublic._landinguserno);
 if (true) break;

case 42:
//if
this.state = 47;
if (parent._m_moldno.length()>0) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
//C
this.state = 47;
 //BA.debugLine="sb.Append(\"\t\").Append(m_moldno).Append(\"_\").Ap";
_sb.Append("\t").Append(parent._m_moldno).Append("_").Append(parent._m_gridname);
 if (true) break;

case 46:
//C
this.state = 47;
 //BA.debugLine="sb.Append(\"\t\").Append(m_gridname)";
_sb.Append("\t").Append(parent._m_gridname);
 if (true) break;

case 47:
//C
this.state = 48;
;
 //BA.debugLine="sb.Append(\"\t\").Append(\"*\")";
_sb.Append("\t").Append("*");
 //BA.debugLine="sb.Append(\"\t\").Append(\"1\")";
_sb.Append("\t").Append("1");
 //BA.debugLine="sb.Append(\"\t\").Append(\"1\")";
_sb.Append("\t").Append("1");
 //BA.debugLine="Wait For (run.asP1(NumberToString(0),2,\"UPDATE A";
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMN SET MN004=@0 WHERE MN001=@1 AND MN002=@2 AND MN003=@3 AND MN005=@4 AND MN006=@5",_sb.ToString())));
this.state = 56;
return;
case 56:
//C
this.state = 48;
_resustr = (String) result[0];
;
 //BA.debugLine="If erpPublic.val(resustr)=NumberToString(0) Th";
if (true) break;

case 48:
//if
this.state = 51;
// If the UPDATE returns 0, the INSERT runs with the same parameter string, so the row is created
// on first use.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
 //BA.debugLine="Wait For (run.asP1(NumberToString(0),2,\"INSERT";
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMN(MN004,MN001,MN002,MN003,MN005,MN006) VALUES (@0,@1,@2,@3,@4,@5)",_sb.ToString())));
this.state = 57;
return;
case 57:
//C
this.state = 51;
_resustr = (String) result[0];
;
 if (true) break;

case 51:
//C
this.state = 52;
;
 if (true) break;

case 52:
//C
this.state = 55;
 //BA.debugLine="Return True";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 54:
//C
this.state = 55;
this.catchState = 0;
 //BA.debugLine="erpPublic.logerror";
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 //BA.debugLine="Return False";
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 55:
//C
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        } catch (Exception e) {
// Outside the try block (catchState 0) the exception propagates. Inside it, the handler state runs
// instead.
if (this.catchState == 0) throw e;
this.state = this.catchState;
ba.setLastException(e);
}
        }
    
}
}
  public String _autofixedwidth(int lastCol) throws Exception {
    try {
      float textSize = _m_textsize + 1;
      TypefaceWrapper bold = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
      CanvasWrapper canvas = new CanvasWrapper();
      CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
      // The 1x1 bitmap only gives the canvas something to measure text with, and nothing is drawn
      // on it.
      bitmap.InitializeMutable(1, 1);
      canvas.Initialize2(bitmap.getObject());
      // -1: fixed columns only, -2: all columns
      if (lastCol == -1) {
        lastCol = _m_fixedcols - 1;
      } else if (lastCol == -2) {
        lastCol = _m_cols - 1;
      } else if (lastCol > _m_cols - 1) {
        lastCol = _m_cols - 1;
      }
      for (int col = 0; col <= lastCol; col++) {
        float headerWidth = canvas.MeasureStringWidth(_mdata[col], bold.getObject(), textSize);
        // The header in row 0 counts at 60% of its bold width, e.g. a 100 px caption starts the
        // column at 60.
        int width = (int) ((double) headerWidth * 0.6);
        int index = _m_cols * _m_fixedrows + col;
        int lastRow = _m_rows - 1;
        for (int row = _m_fixedrows; row <= lastRow; row++) {
          int textWidth = (int) canvas.MeasureStringWidth(_mdata[index], bold.getObject(), textSize);
          // Body text wider than the current width widens the column to that text, capped at
          // _mwidth.
          if (textWidth > width) {
            width = _mwidth;
            if (textWidth <= width) {
              width = textWidth;
            }
          }
          index += _m_cols;
        }
        // Every measured width gets 6 dip of padding.
        _m_colwidth[col] = width + Common.DipToCurrent(6);
      }
      // recompute the column positions and the average visible column width
      int position = 0;
      int visibleCols = 0;
      _m_colwidth2[0] = 0;
      int limit = _m_cols - 1;
      for (int col = 1; col <= limit; col++) {
        double colWidth = _m_colwidth[col - 1];
        // Zero-width columns add no space, so hidden columns collapse. The last column's width
        // never enters the positions.
        if (colWidth > 0.0) {
          visibleCols++;
          position = (int) ((double) position + colWidth + (double) _clinesize);
        }
        _m_colwidth2[col] = position;
      }
      // With no visible column before the last, 0/0 gives NaN and the int cast makes it 0.
      _ccolwidth = (int) ((double) position / (double) visibleCols);
    } catch (Exception e) {
      ba.setLastException(e);
      erppublic._logerror2(ba, Common.LastException(ba));
    }
    return "";
  }
  public void _autowidth(int col) throws Exception {
    // This starts the resumable sub, and the call can return before the sub finishes.
    new ResumableSub_AutoWidth(this, col).resume(ba, null);
  }
  public String _backcolor(int start, Object colors) throws Exception {
    try {
      // Java array type names begin with "[", so an array of colours is copied in from cell start
      // on.
      if (Common.GetType(colors).startsWith("[")) {
        int[] values = (int[]) colors;
        int length = values.length;
        int cells = _m_rows * _m_cols;
        // Copying stops at the last cell: 20 cells, start 18 and 5 colours copy only 2.
        int count = start + length > cells ? cells - start : length;
        _byteconv.ArrayCopy(values, 0, _mbackcolor, start, count);
      } else {
        if (start > _m_rows * _m_cols - 1) {
          return "";
        }
        _mbackcolor[start] = (int) BA.ObjectToNumber(colors);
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
  public boolean _cell_ontouch(int action, float x, float y, Object motionEvent) throws Exception {
    try {
      LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
          (TextView) Common.Sender(ba));
      // The label's tag carries its cell coordinates, and the touched cell becomes the current
      // row, column and text.
      erppublic._ftypecells tag = (erppublic._ftypecells) label.getTag();
      _m_row = tag.Row;
      _m_col = tag.Col;
      _m_text = label.getText();
    } catch (Exception e) {
      ba.setLastException(e);
      erppublic._logerror2(ba, Common.LastException(ba));
    }
    // Returning false leaves the touch unconsumed.
    return false;
  }
  public void _cellclick(erppublic._ftypecells cell) throws Exception {
    new ResumableSub_CellClick(this, cell).resume(ba, null);
  }
  public void _cellcob_buttonclick(erppublic._ftypecancel tag) throws Exception {
    new ResumableSub_CellCob_ButtonClick(this, tag).resume(ba, null);
  }
  public void _cellcob_enterpressed() throws Exception {
    new ResumableSub_CellCob_EnterPressed(this).resume(ba, null);
  }
  public void _cellcob_itemclick(Object promptId, Object caption) throws Exception {
    new ResumableSub_CellCob_ItemClick(this, promptId, caption).resume(ba, null);
  }
	public String _cellhead_ondoubletap(float _x, float _y, Object _value) throws Exception{
		try {
			final LabelWrapper Source = new LabelWrapper();
			Source.setObject((TextView)(Common.Sender(ba)));
			// The sender label's tag carries its grid position, which becomes the current row and
			// column before any callback runs.
			final erppublic._ftypecells tmp1 = (erppublic._ftypecells)(Source.getTag());
			_m_row = tmp1.Row;
			_m_col = tmp1.Col;
			_m_text = Source.getText();
			// fixed columns do not raise HeaderDoubleClick
			if (_m_col<_m_fixedcols) { 
				if (true) return "";};
			// The callback must take two parameters, the cell and a cancel object; setting
			// IsCancel to True stops the handler.
			if (B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_HeaderDoubleClick",(int) (2))) { 
				final erppublic._ftypecancel cCancel = new erppublic._ftypecancel();
				cCancel.Initialize();
				cCancel.IsCancel = anywheresoftware.b4a.keywords.Common.False;
				anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_HeaderDoubleClick",(Object)(tmp1),(Object)(cCancel));
				if (cCancel.IsCancel) { 
					if (true) return "";};
			};
		} 
       catch (Exception e2) {
			ba.setLastException(e2);
			erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
		return "";
	}
	public String _cellhead_onlongpress(float _x, float _y, Object _value) throws Exception{
		try {
			final LabelWrapper Source = new LabelWrapper();
			Source.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
			final erppublic._ftypecells tmp1 = (erppublic._ftypecells)(Source.getTag());
			_m_row = tmp1.Row;
			_m_col = tmp1.Col;
			_m_text = Source.getText();
			// the callback may cancel the popup menu
			if (B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_HeaderLongClick",(int) (2))) { 
				final erppublic._ftypecancel cCancel = new erppublic._ftypecancel();
				cCancel.Initialize();
				cCancel.IsCancel = anywheresoftware.b4a.keywords.Common.False;
				anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_HeaderLongClick",(Object)(tmp1),(Object)(cCancel));
				if (cCancel.IsCancel) { 
					if (true) return "";};
			};
			// The numeric ids, not the order of items, identify the choice in the events raised
			// under the name "menu".
			final PopupMenuWrapper menu = new PopupMenuWrapper();
			menu.Initialize(ba,"menu",(android.view.View)(Source.getObject()));
			menu.AddMenuItem((int) (0),BA.ObjectToCharSequence("复制所选列(C)"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			// Find is offered unless the find panel already exists and is showing.
			if (_mfindpan.IsInitialized()) { 
				if (_mfindpan.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
					menu.AddMenuItem((int) (1),BA.ObjectToCharSequence("查找"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);};
			}else {
				menu.AddMenuItem((int) (1),BA.ObjectToCharSequence("查找"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			};
			// Paste and clear change the data, so they are offered only when the grid is not
			// locked.
			if (_mlocked==anywheresoftware.b4a.keywords.Common.False) { 
				menu.AddMenuItem((int) (2),BA.ObjectToCharSequence("粘贴"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
				menu.AddMenuItem((int) (3),BA.ObjectToCharSequence("清除列内容"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			};
			// Ids 4 and 5 toggle: only the action opposite to the current auto-width state is
			// shown.
			if (_m_autowidth) { 
				menu.AddMenuItem((int) (5),BA.ObjectToCharSequence("恢复栏宽"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			}else {
				menu.AddMenuItem((int) (4),BA.ObjectToCharSequence("自动栏宽"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			};
			if (_m_col<_m_fixedcols) { 
				menu.AddMenuItem((int) (7),BA.ObjectToCharSequence("删除所有行"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);};
			if (_m_gridfieldname.length()>0) { 
				menu.AddMenuItem((int) (8),BA.ObjectToCharSequence("修改列栏位顺序"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);};
			menu.AddMenuItem((int) (9),BA.ObjectToCharSequence("缩小"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			menu.AddMenuItem((int) (10),BA.ObjectToCharSequence("放大"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			menu.AddMenuItem((int) (13),BA.ObjectToCharSequence("标题栏详情"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			menu.AddMenuItem((int) (14),BA.ObjectToCharSequence("排序"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			menu.Show();
		} 
       catch (Exception e29) {
			ba.setLastException(e29);
			erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
		return "";
	}
	/**标题单击*/
	public String _cellhead_onsingletapup(float _x, float _y, Object _value) throws Exception{
		try {
			final LabelWrapper Source = new LabelWrapper();
			Source.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
			final erppublic._ftypecells tmp1 = (erppublic._ftypecells)(Source.getTag());
			_m_row = tmp1.Row;
			_m_col = tmp1.Col;
			_m_text = Source.getText();
			_selectrow(tmp1,(int) (Source.getLeft()),(int) (Source.getTop()),(int) (Source.getWidth()),(int) (Source.getHeight()));
			_mfintrow = _m_row;
			_mfintcol = _m_col;
			if (B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_HeaderClick",(int) (2))) { 
				final erppublic._ftypecancel cCancel = new erppublic._ftypecancel();
				cCancel.Initialize();
				cCancel.IsCancel = anywheresoftware.b4a.keywords.Common.False;
				anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_HeaderClick",(Object)(tmp1),(Object)(cCancel));
			};
		}
		catch (Exception e8) {
			ba.setLastException(e8);
			erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
		return "";
	}
	/**左侧行标长按*/
	public String _cellleft_onlongpress(float _x, float _y, Object _value) throws Exception{
		try {
			final LabelWrapper Source = new LabelWrapper();
			Source.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
			final erppublic._ftypecells tmp1 = (erppublic._ftypecells)(Source.getTag());
			_m_row = tmp1.Row;
			_m_col = tmp1.Col;
			_m_text = Source.getText();
			final PopupMenuWrapper menu = new PopupMenuWrapper();
			menu.Initialize(ba,"menu",(android.view.View)(Source.getObject()));
			menu.AddMenuItem((int) (0),BA.ObjectToCharSequence("复制所选行(R)"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			// A visible find panel is hidden first, so the Find item always applies to a fresh
			// search.
			if (_mfindpan.IsInitialized() && _mfindpan.getVisible()) { 
				_mfindpan.setVisible(anywheresoftware.b4a.keywords.Common.False);
			};
			menu.AddMenuItem((int) (1),BA.ObjectToCharSequence("查找"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			// Paste, clear and delete of a row are only offered while the grid is not locked.
			if (_mlocked==anywheresoftware.b4a.keywords.Common.False) { 
				menu.AddMenuItem((int) (2),BA.ObjectToCharSequence("粘贴"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
				menu.AddMenuItem((int) (3),BA.ObjectToCharSequence("清除行内容"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
				menu.AddMenuItem((int) (7),BA.ObjectToCharSequence("删除选定行"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			};
			menu.AddMenuItem((int) (9),BA.ObjectToCharSequence("缩小"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			menu.AddMenuItem((int) (10),BA.ObjectToCharSequence("放大"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			menu.AddMenuItem((int) (13),BA.ObjectToCharSequence("详情"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			menu.Show();
		}
		catch (Exception e20) {
			ba.setLastException(e20);
			erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
		return "";
	}
	/**左侧行标单击*/
	public String _cellleft_onsingletapup(float _x, float _y, Object _value) throws Exception{
		try {
			final LabelWrapper Source = new LabelWrapper();
			Source.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
			final erppublic._ftypecells tmp1 = (erppublic._ftypecells)(Source.getTag());
			_m_row = tmp1.Row;
			_m_col = tmp1.Col;
			_m_text = Source.getText();
			_selectrow(tmp1,(int) (Source.getLeft()),(int) (Source.getTop()),(int) (Source.getWidth()),(int) (Source.getHeight()));
			_mfintrow = _m_row;
			_mfintcol = _m_col;
		} 
       catch (Exception e7) {
			ba.setLastException(e7);
			erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
		return "";
	}
	/**检查数据 行自动设置*/
	public String _checkautoset(int _row) throws Exception{
		String[] _oldvalue = new String[(int) (0)];
		Arrays.fill(_oldvalue, "");
		boolean _oldredraw = false;
		// Redraw is switched off for the bulk edits and, if it was on, restored with a single
		// repaint at the end.
		_oldredraw = _m_redraw;
		if (_m_redraw) { 
			_m_redraw = anywheresoftware.b4a.keywords.Common.False;};
		final int _lastcol = (int) (_m_cols-1);
		final int _lastrow = (int) (_m_rows-1);
		int _k = 0;
		// row < 1 means: check all rows
		if (_row<1) { 
			_k = _lastrow;
			_row = (int) (1);
		}
		else {
			_k = _row;
		};
		if (_lastrow>0) { 
			_oldvalue = new String[(int) (1)];
			Arrays.fill(_oldvalue, "");
		};
		final int _gridfieldrows = (int) (_m_gridfieldattribary.length-1);
		boolean _numbered = false;
		for (int _x = _m_fixedcols; _x <= _gridfieldrows; _x++) {
			// auto-numbered column
			if ("_A_B_".indexOf(_m_gridfieldattribary[_x])>0) { 
				int _sn = 0;
				// The next number continues from the highest value already in this column.
				for (int _i = _m_fixedcols; _i <= _lastrow; _i++) {
					final int _d = (int) Double.parseDouble(erppublic._val(ba,_mdata[(int) (_m_cols*_i+_x)]));
					if (_d>_sn) { 
						_sn = _d;};
				}
				for (int _i = _row; _i <= _k; _i++) {
					// A row is numbered only when its number cell is empty and at least one of its
					// other cells holds text.
					if (_text(_i,_x).length()==0) { 
						for (int _j = _m_fixedcols; _j <= _lastcol; _j++) {
							if (_text(_i,_j).length()>0) { 
								_sn = (int) (_sn+1);
								final String _padded = "0000000000"+BA.NumberToString(_sn);
								// Left-pads the number to the field length: number 7 with length 4
								// gives "00000000007", cut to "0007"; the length must not exceed
								// the padded string.
								_textmatrix(_i,_x,_padded.substring((int) (_padded.length()-Double.parseDouble(_m_gridfieldlenary[_x]))));
								for (int _col = 1; _col <= _lastcol; _col++) {
									if (_text(_i,_col).length()==0) { 
										// The text after the ninth character of this entry is the
										// default value or, for date and time fields, an offset
										// from now.
										if (_m_gridfieldlikecolorary[_col].length()>9) { 
											final String _c = erppublic._val(ba,_m_gridfieldlikecolorary[_col].substring((int) (9)));
											if ("_D_E_".indexOf(_m_gridfieldtypeary[_col])>0) { 
												// Field lengths are compared as strings: "6" is time
												// only, "12", "14", "15" or "17" is date and time,
												// any other length is date only.
												final int switchVar105 = BA.switchObjectToInt(_m_gridfieldlenary[_col],BA.NumberToString(6),BA.NumberToString(12),BA.NumberToString(14),BA.NumberToString(15),BA.NumberToString(17));
												switch (switchVar105) {
													case 0: {
														// time only, offset in hours
														DateTime.setTimeFormat("HH:mm:ss");
														// 3.6E06 ms is one hour, so an offset of "2" gives
														// the time two hours from now.
														_textmatrix(_i,_col,DateTime.Time(DateTime.Add((long) (DateTime.getNow()+Double.parseDouble(_c)*3.6E06),0,0,0)));
														break;
													}
													case 1: 
													case 2: 
													case 3: 
													case 4: {
														// date and time, offset in days
														DateTime.setDateFormat("yyyy-MM-dd");
														DateTime.setTimeFormat("HH:mm:ss");
														// 8.64E07 ms is one day, so an offset of "-1" gives
														// yesterday at the current time.
														final long _ticks = DateTime.Add((long) (DateTime.getNow()+Double.parseDouble(_c)*8.64E07),0,0,0);
														_textmatrix(_i,_col,DateTime.Date(_ticks)+" "+DateTime.Time(_ticks));
														break;
													}
													default: {
														// date only, offset in days
														DateTime.setDateFormat("yyyy-MM-dd");
														_textmatrix(_i,_col,DateTime.Date(DateTime.Add((long) (DateTime.getNow()+Double.parseDouble(_c)*8.64E07),0,0,0)));
														break;
													}
												}
											}else {
												_textmatrix(_i,_col,_c);
											};
										}else if(_m_gridfielddefaultary[_col].length()>0 && _m_gridfieldformatary[_col].length()==0) { 
											_textmatrix(_i,_col,_m_gridfielddefaultary[_col]);
										}else if(_m_gridfielddefaultary[_col].length()>0 && _m_gridfieldformatary[_col].length()>0) { 
											final String _tmp1 = _m_gridfielddefaultary[_col];
											final String _c = _m_gridfieldformatary[_col].substring((int) (0),(int) (1));
											// A second character that differs from the first marks
											// a list of text/value pairs split on the first
											// character.
											if (_m_gridfieldformatary[_col].substring((int) (1),(int) (2)).equals(_c)==false) { 
												// format holds "text value" pairs; show the text for the default value
												final String[] _t = Regex.Split(java.util.regex.Pattern.quote(_c),_m_gridfieldformatary[_col]+_c+" ");
												for (int _p = 2; _p <= _t.length-2; _p += 2) {
													if (_t[_p].equals(_tmp1)) { 
														_textmatrix(_i,_col,_t[(int) (_p-1)]);
														if (true) break;
													};
												}
											}else {
												_textmatrix(_i,_col,_m_gridfielddefaultary[_col]);
											};
										};
									};
								}
								// After one auto-numbered column has been filled, the row's
								// remaining columns are not checked, and the default-only pass
								// below is skipped.
								_numbered = true;
								if (true) break;
							};
						}
					};
				}
			};
		}
		// Without an auto-numbered column, defaults go only into rows that already hold some text.
		if (!_numbered) { 
			for (int _x = _row; _x <= _k; _x++) {
				// Start offset of row _x in _mdata.
				final int _sn = (int) (_x*(_lastcol+1));
				// look for the first non-empty cell of the row
				int _first;
				for (_first = _m_fixedcols; _first <= _lastcol && _mdata[(int) (_sn+_first)].length()<=0; _first++) {
				}
				if (_first<=_lastcol) { 
					for (int _col = _m_fixedcols; _col <= _lastcol; _col++) {
						if (_text(_x,_col).length()==0) { 
							if (_m_gridfieldlikecolorary[_col].length()>9) { 
								final String _c = erppublic._val(ba,_m_gridfieldlikecolorary[_col].substring((int) (9)));
								if ("_D_E_".indexOf(_m_gridfieldtypeary[_col])>0) { 
									final int switchVar155 = BA.switchObjectToInt(_m_gridfieldlenary[_col],BA.NumberToString(6),BA.NumberToString(12),BA.NumberToString(14),BA.NumberToString(15),BA.NumberToString(17));
									switch (switchVar155) {
										case 0: {
											DateTime.setTimeFormat("HH:mm:ss");
											_textmatrix(_x,_col,DateTime.Time(DateTime.Add((long) (DateTime.getNow()+Double.parseDouble(_c)*3.6E06),0,0,0)));
											break;
										}
										case 1: 
										case 2: 
										case 3: 
										case 4: {
											DateTime.setDateFormat("yyyy-MM-dd");
											DateTime.setTimeFormat("HH:mm:ss");
											final long _ticks = DateTime.Add((long) (DateTime.getNow()+Double.parseDouble(_c)*8.64E07),0,0,0);
											_textmatrix(_x,_col,DateTime.Date(_ticks)+" "+DateTime.Time(_ticks));
											break;
										}
										default: {
											DateTime.setDateFormat("yyyy-MM-dd");
											_textmatrix(_x,_col,DateTime.Date(DateTime.Add((long) (DateTime.getNow()+Double.parseDouble(_c)*8.64E07),0,0,0)));
											break;
										}
									}
								}else {
									_textmatrix(_x,_col,_c);
								};
							}else if(_m_gridfielddefaultary[_col].length()>0) { 
								if (_m_gridfieldformatary[_col].length()>0) { 
									final String _s = _m_gridfielddefaultary[_col];
									final String _c = _m_gridfieldformatary[_col].substring((int) (0),(int) (1));
									if (_m_gridfieldformatary[_col].substring((int) (1),(int) (2)).equals(_c)==false) { 
										final String[] _t = Regex.Split(java.util.regex.Pattern.quote(_c),_m_gridfieldformatary[_col]+_c+" ");
										for (int _j = 2; _j <= _t.length-2; _j += 2) {
											if (_t[_j].equals(_s)) { 
												_textmatrix(_x,_col,_t[(int) (_j-1)]);
												if (true) break;
											};
										}
									}else {
										_textmatrix(_x,_col,_m_gridfielddefaultary[_col]);
									};
								}else {
									_textmatrix(_x,_col,_m_gridfielddefaultary[_col]);
								};
							};
						};
					}
				};
			}
		};
		if (_oldredraw) { 
			_m_redraw = anywheresoftware.b4a.keywords.Common.True;
			_repaint();};
		return "";
	}
	/**
	 * Starts the resumable sub at once and returns its wrapper so the caller can wait for it to
	 * finish.
	 */
	public Common.ResumableSubWrapper _checkgridofsave() throws Exception{
		ResumableSub_CheckGridOfSave rsub = new ResumableSub_CheckGridOfSave(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
    /**
     * Starts the resumable sub and returns its wrapper, so a caller can Wait For the result.
     * resume runs the sub only until its first pause.
     */
    public Common.ResumableSubWrapper _checkinputiserror(String _s, String _f, short _flags) throws Exception {
        ResumableSub_CheckInputIsError rsub = new ResumableSub_CheckInputIsError(this, _s, _f, _flags);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Returns "" when no duplicate is found, otherwise a message. A _currowattr of -1 or less
     * checks every data row; any other value checks one edited cell in that row.
     */
    public String _checkkeyisrepeat(int _currowattr, int _curcol, String _curvalue) throws Exception {
        String[] _nullstr = new String[0];
        Arrays.fill(_nullstr, "");
        try {
            //单个单元格且该列不是主键时无需检查
            if (_currowattr > -1 && _m_primarykey.indexOf(_m_gridfieldnameary[_curcol]) < 0) {
                return "";
            }
            int _c = _m_cols - 1;
            //主键串以首字符作为分隔符
            String[] _pk = Regex.Split(_m_primarykey.substring(0, 1), _m_primarykey);
            // The split leaves an empty entry at index 0, so key names start at 1. For ",CODE,LOT"
            // the parts are "", CODE and LOT, giving _l = 2.
            int _l = _pk.length - 1;
            // A key string with no names after the separator means there is nothing to compare.
            if (_l < 1) {
                return "";
            }
            //找到主键数组pk()对应的各列号
            int[] _colattr = new int[_pk.length];
            for (int _r = 1; _r <= _l; _r++) {
                String _a = _pk[_r];
                for (int _b = _m_fixedcols; _b <= _c; _b++) {
                    if (_m_gridfieldnameary[_b].equals(_a)) {
                        _colattr[_r] = _b;
                        break;
                    }
                }
            }
            int _lastrow = _m_rows - 1;
            if (_currowattr > -1) {
                // An empty edited value is never reported as a duplicate.
                if (_curvalue.length() == 0) {
                    return "";
                }
                String _s = _curvalue.toUpperCase();
                // _offset walks row by row from the first data row, and _curoffset is the start of
                // the edited row.
                int _offset = _m_fixedrows * _m_cols;
                int _curoffset = _m_cols * _currowattr;
                for (int _r = _m_fixedrows; _r <= _lastrow; _r++) {
                    // The edited column is compared without regard to case, and the edited row
                    // itself is skipped.
                    if (_mdata[_offset + _curcol].toUpperCase().equals(_s) && _r != _currowattr) {
                        int _k;
                        for (_k = 1; _k <= _l; _k++) {
                            int _col = _colattr[_k];
                            // The other key columns are compared exactly, case included, using the
                            // values already stored in the edited row. Only the edited column uses
                            // _curvalue, so the check works before the new value is written.
                            if (_col != _curcol && !_mdata[_offset + _col].equals(_mdata[_col + _curoffset])) {
                                break;
                            }
                        }
                        // The loop ran past _l only if every other key column matched.
                        if (_k > _l) {
                            return erppublic._strformat(ba, "第{0}行发现重复信息", _currowattr);
                        }
                    }
                    _offset += _m_cols;
                }
            } else {
                //各行的主键值,以tab分隔
                String[] _rows = new String[_m_rows];
                Arrays.fill(_rows, "");
                // Ends up as _l tabs, which is the string a row gets when all its key fields are
                // empty.
                String _s = "";
                for (int _k = 1; _k <= _l; _k++) {
                    _s = _s + "\t";
                    int _offset = _m_cols * _m_fixedrows;
                    for (int _r = _m_fixedrows; _r <= _lastrow; _r++) {
                        // Example: keys "a1" and "b" give "\tA1\tB". Rows before _m_fixedrows stay
                        // "".
                        _rows[_r] = _rows[_r] + "\t" + _mdata[_colattr[_k] + _offset].toUpperCase();
                        _offset += _m_cols;
                    }
                }
                //从后往前检查
                int _minrow = _m_fixedrows + 1;
                for (int _r = _lastrow; _r >= _minrow; _r--) {
                    // Rows whose key fields are all blank are never reported.
                    if (!_rows[_r].equals(_s)) {
                        int _firstrow = _m_fixedrows;
                        for (int _b = _r - 1; _b >= _firstrow; _b--) {
                            if (_rows[_r].equals(_rows[_b])) {
                                // Scrolls the later row and the first key column into view before
                                // returning. The message gives both raw row indices, the key count
                                // and the header captions.
                                if (!_rowisvisible(_r)) {
                                    _settoprow(_r);
                                }
                                String _msg = erppublic._strformat(ba, "第{0}行与第{1}行有{2}个主键({3}",
                                        new String[]{BA.NumberToString(_r), BA.NumberToString(_b),
                                                BA.NumberToString(_l), _text(0, _colattr[1])});
                                if (!_colisvisible(_colattr[1])) {
                                    _setleftcol(_colattr[1]);
                                }
                                for (int _k = 2; _k <= _l; _k++) {
                                    _msg = _msg + "," + _text(0, _colattr[_k]);
                                }
                                return _msg + ")重复!";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
    /**
     * Checks rows _row1 to _row2 inclusive and returns a message for the first row that fails, or
     * "". _tips is not read.
     */
    public String _checkrowisnonull(int _row1, int _row2, boolean _tips) throws Exception {
        try {
            int _col = _m_cols - 1;
            int _r1 = _m_cols * _row1; //第r行偏移量
            for (; _row1 <= _row2; _row1++) {
                int _r = _m_fixedcols;
                // _c keeps only the first failing mandatory ("M") column of the current row.
                int _c = -1;
                for (; _r <= _col; _r++) {
                    if (_m_gridfieldattribary[_r].equals("M")) {
                        int _idx = _r1 + _r;
                        //必填列为空,或数值列为0
                        if (_mdata[_idx].length() == 0 ? _c == -1
                                : "_B_G_J_L_N_S_T_U_".indexOf(_m_gridfieldtypeary[_r]) > -1
                                && erppublic._val(ba, _mdata[_idx]).equals(BA.NumberToString(0)) && _c == -1) {
                            _c = _r;
                        }
                    } else if (_mdata[_r1 + _r].length() > 0 && _c > -1) {
                        break;
                    }
                }
                // A row is reported only when that early stop happened, last column included. If
                // the scan reaches the end without one, the row passes even with a failing column.
                // The message uses the raw row index.
                if (_c > -1 && _col >= _r) {
                    if (!_colisvisible(_c)) {
                        _setleftcol(_c);
                    }
                    return erppublic._strformat(ba, "在第{0}行发现无效的[{1}]栏位值！",
                            new String[]{BA.NumberToString(_row1), _text(0, _c)});
                }
                _r1 += _m_cols;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
public float _gettextsize() throws Exception{
return _m_textsize;
}
public int _gettoprow() throws Exception{
int _nowcellpos = 0;
int _i = 0;
try {
_nowcellpos = (int) ((_sv.getVerticalScrollPosition()+Common.DipToCurrent((int) (25)))/(double)_m_zoom);
// The cache is keyed only on this position, so changing rows or row heights without scrolling does
// not refresh it.
if (_m_lasttoprowpos==_nowcellpos) { 
return _m_lasttoprow;};
_m_lasttoprowpos = _nowcellpos;
_m_lasttoprow = (int) (_nowcellpos/(double)(_crowheight+_clinesize)+_m_fixedrows);
if (_m_lasttoprow>=_m_rows) { 
_m_lasttoprow = (int) (_m_rows-1);};
// _m_rowheight2 is compared with content positions, so it needs one cumulative offset per row and
// at least _m_rows entries. The guess assumes equal heights, and these walks correct it backward
// or forward. If the backward walk finds nothing, the guess stands.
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
// The event runs before the lock and attribute checks, so handlers see double taps on locked or
// read-only cells and can cancel the edit.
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
// indexOf must exceed 0, so an empty attribute, which yields 0, stays editable.
if ("_H_W_O_R_S_T_N_".indexOf(_m_gridfieldattribary[_m_col])>0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("此栏位不允许修改!"),Common.False);
return "";
 };
 };
_c_type = (byte)(int)(Double.parseDouble(erppublic._val(ba,_m_gridfieldstyleary[_m_col])));
// style 6 is a checkbox: toggle between "N" and "Y"
if (_c_type==6) { 
_value = "N";
// Any value other than "N", empty included, becomes "N".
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
if ("_B_G_J_L_N_S_T_U_".indexOf(_m_gridfieldtypeary[_m_col])>0) { 
// signed decimal number input
_c_inputtype = (int) (12290);
 };
_c_open = _m_gridfieldopenary[_m_col];
_c_check = _m_gridfieldcheckary[_m_col];
_c_format = _m_gridfieldformatary[_m_col];
 };
_pan3 = new LabelWrapper();
_pan3 = _getcell(_m_row,_m_col);
_mcell._setlayout(_pan3.getLeft(),_pan3.getTop(),_pan3.getWidth(),_pan3.getHeight());
_mcell._setstyle(_c_type);
_mcell._setopen(_c_open);
_mcell._setcheck(_c_check);
_mcell._setformat(_c_format);
_mcell._setinputtype(_c_inputtype);
_mcell._show();
// The editor is laid over the cell label's current bounds with the zoomed text size so it matches
// the cell.
_mcell._settextsize(_m_textsize*_m_zoom);
_mcell._setgravity(Gravity.CENTER);
_value = _pan3.getText();
_mcell._settext(_value);
_mcell._tag2 = _cell;
_mcell._tag4 = _value;
_mcell._requestfocus();
// The label is cleared only after its text is copied into the editor. _tag4 keeps the value as it
// was, and _tag2 keeps the cell.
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
// A new touch first claims the gesture from the parent and clears the multi-touch flag left by an
// earlier pinch.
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
// Checked before anything else, so a long press during a pinch opens no menu.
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
_m_text = _pan3.getText();
// The row is selected before the long-click event and the menu.
_selectrow(_cell,_pan3.getLeft(),_pan3.getTop(),_pan3.getWidth(),_pan3.getHeight());
_cancel.Initialize();
_cancel.IsCancel = Common.False;
if (B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_CellLongClick",(int) (2))) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_CellLongClick",_cell,_cancel);
if (_cancel.IsCancel) { 
return "";};
 };
_popup = new PopupMenuWrapper();
_popup.Initialize(ba,"menu",_pan3.getObject());
// The menu reports the chosen item by id, so ids must stay stable. Item 12 appears only for a
// linked column when the type name of erppublic._moldcallback has no "Object" after its first
// character.
if (_m_gridfieldlink[_m_col].length()>0 && (Common.GetType(erppublic._moldcallback)).indexOf("Object")<=0) { 
_popup.AddMenuItem((int) (12),BA.ObjectToCharSequence("打开"),(Drawable)(Common.Null));
 };
_popup.AddMenuItem((int) (0),BA.ObjectToCharSequence("复制单元格(G)"),(Drawable)(Common.Null));
if (_mfindpan.IsInitialized()) { 
if (_mfindpan.getVisible()) { 
_mfindpan.setVisible(Common.False);};
 };
_popup.AddMenuItem((int) (1),BA.ObjectToCharSequence("查找"),(Drawable)(Common.Null));
// editing entries only while the grid is not locked
if (Common.Not(_mlocked)) { 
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
// Pinch events only count steps in _m_zoomnew. The timer set up in pointer down is enabled once
// and left running.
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
// Re-initialising on each second pointer restarts the 200 ms timer and zeroes the pending zoom
// steps.
_m_zoomtime.Initialize(ba,"ZoomTime",(long) (200));
_m_zoomnew = (int) (0);
if (_pdisallowintercepttouchevent==Common.False) { 
// A second pointer marks the gesture as a pinch. Drag and long press return early until the next
// down clears the flag.
_pdisallowintercepttouchevent = Common.True;
 };
return "";
}
public String _grid_onsingletapup(float _x,float _y,Object _motionevent) throws Exception{
erppublic._ftypecells _cell = null;
LabelWrapper _pan = null;
_cell = new erppublic._ftypecells();
_cell.Initialize();
_cell.Row = _m_row;
_cell.Col = _m_col;
_pan = new LabelWrapper();
_pan = _getcell(_m_row,_m_col);
// Selection is updated before _cellclick runs.
_selectrow(_cell,_pan.getLeft(),_pan.getTop(),_pan.getWidth(),_pan.getHeight());
_cellclick(_cell);
return "";
}
public String[] _gridfieldary(String _type) throws Exception{
try {
// Names are matched upper-cased, so any case works. The key for defaults is "DEFAUL" as written.
// The arrays returned are the grid's own, so writes into them change the grid.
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
// Unknown names and errors reach this value rather than null.
return Regex.Split(";","");
}
/**
 * Sets up the grid for a caller that builds it in code: events go to callback under eventName
 * (eventName_CellClick ...). With a dragTarget (the scroll view holding the grid) touches on the
 * grid ask that view not to intercept them. The views are built by the first repaint, once
 * _getbase() has been added to a parent and sized.
 */
public String  _initialize(BA _ba,Object _callback,String _eventname,boolean _locked,Object _dragtarget) throws Exception{
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_mlocked = _locked;
_m_textsize = (int) (erppublic._fontzoom*15);
_labelscache.Initialize();
_visiblerows.Initialize();
if (_dragtarget==null) { 
_ischeckdrop = false;
 }else {
_ischeckdrop = true;
_preflector.Target = _dragtarget;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * Column counterpart of _mergerow: value is one flag for col, or an array of flags from col on.
 */
public String  _mergecol(int _col,Object _value) throws Exception{
try {
if (Common.GetType(_value).startsWith("[")) { 
boolean[] _flags = (boolean[])(_value);
int _count = _flags.length;
if (_col+_count>_m_cols) { 
_count = _m_cols-_col;};
_byteconv.ArrayCopy(_flags,(int) (0),_m_mergecol,_col,_count);
 }else {
if (_col>=_m_cols) { 
return "";};
_m_mergecol[_col] = BA.ObjectToBoolean(_value);
 };
for (int _c = _m_cols-1; _c >= 0; _c--) {
if (_m_mergecol[_c]) { 
_m_mergecolmax = _c;
break;
 };
 }
for (int _c = 0; _c < _m_fixedcols && _c < _m_cols; _c++) {
if (_m_mergecol[_c]) { 
_m_mergefixed = true;
break;
 };
 }
if (_m_redraw) { 
_repaint();};
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * First data row whose fields (names joined by "+") hold values (joined by separator); -1 if none.
 */
public int  _checkgetrow(String _fields,String _values,String _separator) throws Exception{
try {
String[] _f = Regex.Split("\\+",_fields);
String[] _v = Regex.Split(_separator,_values);
int[] _cols = new int[_f.length];
for (int _i = 0; _i < _f.length; _i++) {
_cols[_i] = _getfieldsindex(_f[_i]);
if (_cols[_i]<0 || _i>=_v.length) { 
return (int) (-1);};
 }
for (int _r = _m_fixedrows; _r < _m_rows; _r++) {
int _i = 0;
while (_i<_f.length && _mdata[_r*_m_cols+_cols[_i]].equals(_v[_i])) {
_i = _i+1;
 }
if (_i==_f.length) { 
return _r;};
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return (int) (-1);
}
/**
 * Counterpart of _showrow for a row that left the visible window: its labels come off the panels
 * and go back to _labelscache for reuse.
 */
public String  _hiderow(int _row) throws Exception{
LabelWrapper[] _labels = null;
try {
if (_visiblerows.ContainsKey((Object)(_row))) { 
_labels = (LabelWrapper[])(_visiblerows.Get((Object)(_row)));
_visiblerows.Remove((Object)(_row));
for (int _col = 0; _col < _labels.length; _col++) {
_labels[_col].RemoveView();
 }
_labelscache.Add((Object)(_labels));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * The two-argument form the callers use; every caller passes False as the second argument, whose
 * meaning no present code shows, so it is not used.
 */
public String  _autofixedwidth(int _lastcol,boolean _flag) throws Exception{
return _autofixedwidth(_lastcol);
}
public void  _iconmenu_iconclick(erppublic._erpmenuitem _item,PanelWrapper _pan) throws Exception{
ResumableSub_IconMenu_IconClick rsub = new ResumableSub_IconMenu_IconClick(this,_item,_pan);
rsub.resume(ba, null);
}
public void  _iconmenu_longclick(erppublic._erpmenuitem _item,PanelWrapper _pan) throws Exception{
ResumableSub_IconMenu_LongClick rsub = new ResumableSub_IconMenu_LongClick(this,_item,_pan);
rsub.resume(ba, null);
}
/**
 * Item of the cell, header and row menus (all named "menu"); the item id selects the action.
 */
public void  _menu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
ResumableSub_MenuClick rsub = new ResumableSub_MenuClick(this,_item.getId());
rsub.resume(ba, null);
}
}
