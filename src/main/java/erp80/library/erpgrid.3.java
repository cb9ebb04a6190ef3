package erp80.library;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

import flm.b4a.gesturedetector.GestureDetectorForB4A;
import java.util.Arrays;

/**
 * Grid of labels whose cell text and back colors are kept in flat row-major arrays. Rows below
 * _m_fixedrows and columns left of _m_fixedcols are drawn with the fixed colors.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase = null;
    public boolean _ischeckdrop = false;
    public Reflection _preflector = null;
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
    public int _m_textsize = 0;
    public boolean _m_redraw = false;
    public boolean _m_showno = false;
    public double[] _m_colwidth = null;
    /**
     * Zero turns merging off, so _funcheckiscell then treats every cell as its own.
     */
    public short _m_mergecells = 0;
    public boolean[] _m_mergecol = null;
    public boolean[] _m_mergerow = null;
    /**
     * Cell text, row-major: the cell at (row, col) is at row * _m_cols + col. With 5 columns, cell
     * (2, 3) is at index 13.
     */
    public String[] _mdata = null;
    /**
     * Same indexing as _mdata. A value of 0 means no color of its own, and the grid's _m_backcolor
     * is used instead.
     */
    public int[] _mbackcolor = null;
    public PanelWrapper _mfindpan = null;
    public LabelWrapper _mfintlab = null;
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
                if (_len > 0 && _len % _temp.replace("\"", "").length() % 2 != 0) {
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
                if (_len > 0 && _len % _temp.replace("\"", "").length() % 2 != 0) {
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
}
