/*
 * Holds a spreadsheet-like grid. Cell texts and background colours live in flat row-major arrays
 * of _m_rows × _m_cols entries, and per-row heights and per-column widths sit beside running
 * offset arrays that place each row and column. Growth, colouring and width routines rewrite these
 * arrays in place or replace them with larger copies. They repaint or resize the scroll view
 * panels only while _m_redraw is true. The public routines that are not resumable catch their own
 * exceptions, log them through erppublic._logerror2 and still return their normal value. The touch
 * handler reads the row and column stored in each cell label's tag.
 */
package com.pelrador.mps;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

  /**
   * Sub lookup table filled by the first instance in innerInitialize and reused by every later
   * instance.
   */
  private static HashMap<String, Method> htSubs;

  public Common __c = null;
  public String _meventname = "";
  public Object _mcallback = null;
  public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
  public int _defaultcolorconstant = 0;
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
  /**
   * Height given to rows added by _addrow; _clinesize is the gap added after each row and column,
   * and _ccolwidth is the average visible column width set by _autofixedwidth.
   */
  public int _crowheight = 0;
  public int _ccolwidth = 0;
  public int _clinesize = 0;
  /**
   * Scale applied to row heights when _addrow computes the scroll panel height.
   */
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
  /**
   * _autofixedwidth stops a column widened by data text at this width.
   */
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
  /**
   * When false, data and colour changes skip repainting and panel resizing.
   */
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
   * Top offset of each row: entry 0 is 0, and _addrow makes each new entry the previous one plus
   * _crowheight plus _clinesize.
   */
  public int[] _m_rowheight2 = null;
  /**
   * Width of each column; a width of 0 adds nothing to the offsets built in _autofixedwidth.
   */
  public double[] _m_colwidth = null;
  /**
   * Left offset of each column, summed over earlier columns of non-zero width.
   */
  public int[] _m_colwidth2 = null;
  public short _m_mergecells = 0;
  public boolean[] _m_mergecol = null;
  public int _m_mergecolmax = 0;
  /**
   * Merge flag per row; _addrow extends it with false entries.
   */
  public boolean[] _m_mergerow = null;
  public int _m_mergerowmax = 0;
  public boolean _m_mergefixed = false;
  public float _m_fixew = 0f;
  public float _m_fixeh = 0f;
  /**
   * Cell texts with cell (row, col) at row * _m_cols + col; _autofixedwidth measures row 0 as the
   * header.
   */
  public String[] _mdata = null;
  /**
   * Background colour per cell, parallel to _mdata; 0 marks a cell with no colour of its own.
   */
  public int[] _mbackcolor = null;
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
  public erp80.library.erpcombobox _mcell = null;
  public boolean _m_skipdown = false;
  /**
   * Height that _addrow gives both the scroll view panel and the fixed-rows panel.
   */
  public int _msvpanelheight = 0;
  public boolean _firescrollchanged = false;
  public boolean _firereachend = false;
  /**
   * Compared with the last row index in _addrow to decide whether the panel gets extra height.
   */
  public int _m_gridrecncount = 0;
  public int _m_gridloadrecn = 0;
  public com.pelrador.httputils2service _httputils2service = null;
  public com.zenbelio.lib.erppublic _erppublic = null;
  public b4a.example.dateutils _dateutils = null;
  public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;

  /**
   * Builds this instance's BA only on the first call. In shell mode the class globals are set by
   * calling _class_globals through reflection; otherwise they are set by raising the class_globals
   * event.
   */
  private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
      this.ba = new BA(ba, this, htSubs, "com.pelrador.mps.erpgrid2");
      if (htSubs == null) {
        this.ba.loadHtSubs(getClass());
        htSubs = this.ba.htSubs;
      }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
      getClass().getMethod("_class_globals", erpgrid2.class).invoke(this, new Object[]{null});
      return;
    }
    this.ba.raiseEvent2(null, true, "class_globals", false);
  }

  /**
   * Appends values cell by cell after the last existing cell and grows every per-cell and per-row
   * array to the new row count. Cells left in a partial last row stay empty with colour 0.
   */
  public String _addrow(String[] values) throws Exception {
    try {
      int length = values.length;
      // number of rows the appended values fill; a partial row counts as a whole one
      double addedRows = (double) length / (double) _m_cols;
      // With 3 columns, 7 values give 2.33, so 3 rows are added; 6 values give exactly 2.
      if (addedRows != Common.Floor(addedRows)) {
        _m_rows = (int) ((double) _m_rows + Common.Floor(addedRows) + 1.0);
      } else {
        _m_rows = (int) ((double) _m_rows + addedRows);
      }
      // As long as _mdata holds whole rows, oldLength is a multiple of _m_cols, so the new values
      // begin at column 0 of the first new row.
      int total = _m_rows * _m_cols;
      String[] data = new String[total];
      Arrays.fill(data, "");
      String[] oldData = _mdata;
      int oldLength = oldData.length;
      _byteconv.ArrayCopy(oldData, 0, data, 0, oldLength);
      _byteconv.ArrayCopy(values, 0, data, oldLength, length);
      _mdata = data;
      // The new colour array starts zero-filled, so added cells carry colour 0.
      int[] backColors = new int[total];
      _byteconv.ArrayCopy(_mbackcolor, 0, backColors, 0, oldLength);
      _mbackcolor = backColors;
      // The refresh calls run only when data rows exist beyond the fixed ones.
      if (_m_rows > _m_fixedrows) {
        _refreshno();
        _refreshformat();
      }
      double[] rowHeights = new double[_m_rows];
      double[] oldRowHeights = _m_rowheight;
      double oldRowCount = oldRowHeights.length;
      int oldRows = (int) oldRowCount;
      _byteconv.ArrayCopy(oldRowHeights, 0, rowHeights, 0, oldRows);
      int lastRow = _m_rows - 1;
      for (int row = oldRows; row <= lastRow; row++) {
        rowHeights[row] = _crowheight;
      }
      _m_rowheight = rowHeights;
      // cumulative row positions
      int[] rowPositions = new int[_m_rows];
      _byteconv.ArrayCopy(_m_rowheight2, 0, rowPositions, 0, oldRows);
      int rowStep = _crowheight + _clinesize;
      // With no earlier rows, row 0 keeps offset 0 and filling starts at row 1, because row 0 has
      // no predecessor to add to.
      if (oldRowCount > 0.0) {
        for (int row = oldRows; row <= lastRow; row++) {
          rowPositions[row] = rowPositions[row - 1] + rowStep;
        }
      } else {
        for (int row = (int) (oldRowCount + 1.0); row <= lastRow; row++) {
          rowPositions[row] = rowPositions[row - 1] + rowStep;
        }
      }
      _m_rowheight2 = rowPositions;
      // Existing merge flags are kept; new rows get false.
      boolean[] mergeRows = new boolean[_m_rows];
      boolean[] oldMergeRows = _m_mergerow;
      _byteconv.ArrayCopy(oldMergeRows, 0, mergeRows, 0, oldMergeRows.length);
      _m_mergerow = mergeRows;
      _m_ischange = false;
      // With redraw off, the arrays grow but both panels keep their old height.
      if (!_m_redraw) {
        return "";
      }
      float zoom = _m_zoom;
      if (!(zoom < 1.0F)) {
        _msvpanelheight = (int) (_m_rowheight2[_m_rows - 1] * zoom);
      } else {
        _msvpanelheight = (int) (_m_rowheight[0] * (double) zoom + (double) _clinesize);
        int limit = _m_rows - 2;
        for (int row = 1; row <= limit; row++) {
          _msvpanelheight = _msvpanelheight + (int) (_m_rowheight[row] * (double) _m_zoom) + _clinesize;
        }
      }
      int height = _sv.getHeight();
      // When the rows do not fill the view, the panel is stretched to the view height. It gets 50
      // dip more while _m_gridrecncount exceeds the last row index, so the panel then stays taller
      // than the view.
      if (height > _msvpanelheight) {
        if (_m_gridrecncount > _m_rows - 1) {
          _msvpanelheight = height + Common.DipToCurrent(50);
        } else {
          _msvpanelheight = height;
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
   * Colours the non-fixed cells of alternate rows: color1 goes to row and every second row after
   * it, and color2 to the rows in between. A colour of 0 leaves its rows untouched, and onlyEmpty
   * limits painting to cells whose colour is still 0.
   */
  public String _alternatecolor(int row, int color1, int color2, boolean onlyEmpty) throws Exception {
    try {
      int start = row * _m_cols;
      // every second row gets the same colour
      int step = _m_cols * 2;
      // Each loop stops once a row's first index passes the last array index; since the array
      // holds whole rows, the rest of that row is in range. With zero columns the step is 0 and no
      // row is painted.
      int last = _mbackcolor.length - 1;
      if (color1 != 0) {
        if (onlyEmpty) {
          for (int index = start; step > 0 && index <= last || step < 0 && index >= last; index += step) {
            int lastCol = _m_cols - 1;
            // Fixed columns keep their colour; for example, with 4 columns, 1 fixed and row 1,
            // color1 fills rows 1, 3, 5 and color2 rows 2, 4, 6, each in columns 1 to 3.
            for (int col = _m_fixedcols; col <= lastCol; col++) {
              int cell = index + col;
              if (_mbackcolor[cell] == 0) {
                _mbackcolor[cell] = color1;
              }
            }
          }
        } else {
          for (int index = start; step > 0 && index <= last || step < 0 && index >= last; index += step) {
            int lastCol = _m_cols - 1;
            for (int col = _m_fixedcols; col <= lastCol; col++) {
              _mbackcolor[index + col] = color1;
            }
          }
        }
      }
      // color2 starts one row below row.
      int index = start + _m_cols;
      if (color2 != 0) {
        if (onlyEmpty) {
          for (; step > 0 && index <= last || step < 0 && index >= last; index += step) {
            int lastCol = _m_cols - 1;
            for (int col = _m_fixedcols; col <= lastCol; col++) {
              int cell = index + col;
              if (_mbackcolor[cell] == 0) {
                _mbackcolor[cell] = color2;
              }
            }
          }
        } else {
          for (; step > 0 && index <= last || step < 0 && index >= last; index += step) {
            int lastCol = _m_cols - 1;
            for (int col = _m_fixedcols; col <= lastCol; col++) {
              _mbackcolor[index + col] = color2;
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

  /**
   * Grows the grid by count rows through _setrows, counting from the current _m_rows.
   */
  public String _appendmsflexgrid(int count) throws Exception {
    try {
      _setrows(_m_rows + count);
    } catch (Exception e) {
      ba.setLastException(e);
      erppublic._logerror2(ba, Common.LastException(ba));
    }
    return "";
  }

  /**
   * Sets column widths from text measured in bold at one size above _m_textsize, then rebuilds
   * every column offset and the average width. lastCol -1 sizes the fixed columns, -2 sizes all
   * columns, and larger values are cut to the last column.
   */
  public String _autofixedwidth(int lastCol) throws Exception {
    try {
      float textSize = _m_textsize + 1;
      TypefaceWrapper bold = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
      CanvasWrapper canvas = new CanvasWrapper();
      CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
      // The 1 × 1 mutable bitmap only gives the canvas a target; the canvas is used just for
      // measuring text.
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
        // Row 0 text counts at 60% of its measured width; a header measuring 100 starts the column
        // at 60.
        float headerWidth = canvas.MeasureStringWidth(_mdata[col], bold.getObject(), textSize);
        int width = (int) ((double) headerWidth * 0.6);
        int index = _m_cols * _m_fixedrows + col;
        int lastRow = _m_rows - 1;
        // Rows below the fixed ones can widen the column to their own text width, but no further
        // than _mwidth: text measuring 500 with _mwidth 300 sets 300.
        for (int row = _m_fixedrows; row <= lastRow; row++) {
          int textWidth = (int) canvas.MeasureStringWidth(_mdata[index], bold.getObject(), textSize);
          if (textWidth > width) {
            width = _mwidth;
            if (textWidth <= width) {
              width = textWidth;
            }
          }
          index += _m_cols;
        }
        // Each sized column gets 6 dip of padding.
        _m_colwidth[col] = width + Common.DipToCurrent(6);
      }
      // recompute the column positions and the average visible column width
      int position = 0;
      int visibleCols = 0;
      _m_colwidth2[0] = 0;
      int limit = _m_cols - 1;
      for (int col = 1; col <= limit; col++) {
        double colWidth = _m_colwidth[col - 1];
        if (colWidth > 0.0) {
          visibleCols++;
          position = (int) ((double) position + colWidth + (double) _clinesize);
        }
        _m_colwidth2[col] = position;
      }
      // If none of the first _m_cols - 1 columns is visible, 0.0 / 0 gives NaN and the int cast
      // yields 0.
      _ccolwidth = (int) ((double) position / (double) visibleCols);
    } catch (Exception e) {
      ba.setLastException(e);
      erppublic._logerror2(ba, Common.LastException(ba));
    }
    return "";
  }

  /**
   * Passes col to a resumable sub object and starts it; its work can pause and continue later, so
   * widths may not be final when this returns.
   */
  public void _autowidth(int col) throws Exception {
    new ResumableSub_AutoWidth(this, col).resume(ba, null);
  }

  /**
   * Sets cell colours from the flat index start. An array (its type name starts with "[") is
   * copied and cut at the grid's last cell: 5 colours at start 10 of 12 cells copy 2. A single
   * value sets one cell and is ignored past the last cell.
   */
  public String _backcolor(int start, Object colors) throws Exception {
    try {
      if (Common.GetType(colors).startsWith("[")) {
        // An array of any element type other than int fails this cast; the handler below logs it.
        int[] values = (int[]) colors;
        int length = values.length;
        int cells = _m_rows * _m_cols;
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

  /**
   * Records the touched label's row, column and text as the current cell and returns false in
   * every case. The label's tag must be an erppublic._ftypecells, otherwise the cast fails and is
   * logged.
   */
  public boolean _cell_ontouch(int action, float x, float y, Object motionEvent) throws Exception {
    try {
      LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
          (TextView) Common.Sender(ba));
      erppublic._ftypecells tag = (erppublic._ftypecells) label.getTag();
      _m_row = tag.Row;
      _m_col = tag.Col;
      _m_text = label.getText();
    } catch (Exception e) {
      ba.setLastException(e);
      erppublic._logerror2(ba, Common.LastException(ba));
    }
    return false;
  }

  /**
   * Hands the tapped cell to a resumable sub and starts it; the click handling may continue after
   * this returns.
   */
  public void _cellclick(erppublic._ftypecells cell) throws Exception {
    new ResumableSub_CellClick(this, cell).resume(ba, null);
  }

  /**
   * Starts the resumable handler for a cell combo button press, passing the button's tag.
   */
  public void _cellcob_buttonclick(erppublic._ftypecancel tag) throws Exception {
    new ResumableSub_CellCob_ButtonClick(this, tag).resume(ba, null);
  }

  /**
   * Starts the resumable handler for Enter in a cell combo.
   */
  public void _cellcob_enterpressed() throws Exception {
    new ResumableSub_CellCob_EnterPressed(this).resume(ba, null);
  }

  /**
   * Starts the resumable handler for a chosen cell combo item, passing its prompt id and caption.
   */
  public void _cellcob_itemclick(Object promptId, Object caption) throws Exception {
    new ResumableSub_CellCob_ItemClick(this, promptId, caption).resume(ba, null);
  }
}
