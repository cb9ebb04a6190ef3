package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase = null;
    public ByteConverter _byteconv = null;
    public float _m_zoom = 0.0F;
    public int _m_rows = 0;
    public int _m_row = 0;
    public int _m_cols = 0;
    public int _m_col = 0;
    public int _m_fixedrows = 0;
    public int _m_fixedcols = 0;
    public boolean _m_redraw = false;
    public boolean _m_ischange = false;
    public boolean _m_showno = false;
    public double[] _m_rowheight = null;
    public double[] _m_colwidth = null;
    public boolean[] _m_mergerow = null;
    public int _m_mergerowmax = 0;
    public boolean _m_mergefixed = false;
    public String[] _mdata = null;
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
    public String _m_moldno = "";
    public erpcombobox _mcell = null;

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
                _setrows(_m_rows = firstRow + lastLine + 1);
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
            if (lastLine + row1 > row2) {
                row2 -= row1;
            }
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
}
