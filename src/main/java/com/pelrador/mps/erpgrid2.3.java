/*
 * Keeps the state of a scrollable data grid with fixed header rows and columns, and provides
 * routines that validate, clear and rearrange its cells. All cell text lives in one flat row-major
 * array, with the cell at row r and column c stored at index r*_m_cols+c, so every routine derives
 * offsets from _m_cols and depends on _m_cols and _mdata staying consistent. Only rows currently
 * on screen have label views, kept in _visiblerows, so edits update _mdata first and touch labels
 * only for those rows. Routines that change many cells either suspend _m_redraw or check it, then
 * call _repaint once at the end. Failures inside the routines are logged through erppublic and
 * turned into an empty or false result rather than thrown.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;

import flm.b4a.gesturedetector.GestureDetectorForB4A;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.util.Arrays;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _meventname = ""; //事件前缀
    public Object _mcallback = null; //事件主体对象
    public PanelWrapper _mbase = null; //基本控件/主控件
    public int _defaultcolorconstant = 0;
    public ScrollView2DWrapper _sv = null; //滚动条控件
    public GestureDetectorForB4A _mgestures = null; //手势控件
    public boolean _mlocked = false;
    public boolean _menabled = false;
    public boolean _mvisible = false;
    public boolean _ischeckdrop = false;
    public Reflection _preflector = null;
    public boolean _pdisallowintercepttouchevent = false;
    public PanelWrapper _mfixed = null;
    public PanelWrapper _mfixedrows = null;
    public PanelWrapper _mfixedrowsbox = null;
    public PanelWrapper _mfixedcols = null;
    public PanelWrapper _mfixedcolsbox = null;
    public ByteConverter _byteconv = null;
    public int _crowheight = 0; //默认行高
    public int _ccolwidth = 0; //默认列宽
    public int _clinesize = 0; //边框线宽
    public float _m_zoom = 0.0F;
    public int _m_zoomnew = 0;
    public Timer _m_zoomtime = null;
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
    public String _m_text = ""; //当前文本
    public int _m_rows = 0; //行数
    public int _m_row = 0; //当前行号
    public int _m_cols = 0; //列数
    public int _m_col = 0; //当前列号
    public int _m_fixedrows = 0; //固定行数
    public int _m_fixedcols = 0; //固定列数
    public int _m_backcolorfixed = 0;
    public int _m_backcolor = 0;
    public int _m_fixetextcolor = 0;
    public int _m_textcolor = 0;
    public int _linecolor = 0;
    public int _m_textsize = 0; //文字大小
    public boolean _m_redraw = false;
    public boolean _m_ischange = false;
    public boolean _m_showno = false; //是否显示行号
    public boolean _m_autowidth = false;
    public String _m_primarykey = ""; //主键字
    /**
     * Per-row heights before zooming; the grid multiplies sizes by _m_zoom when it compares them
     * with scroll positions.
     */
    public double[] _m_rowheight = null; //各行高
    /**
     * _colisvisible reads this array as each column's left edge before zoom, so it holds start
     * offsets rather than widths.
     */
    public int[] _m_rowheight2 = null;
    public double[] _m_colwidth = null; //各列宽
    public int[] _m_colwidth2 = null;
    public short _m_mergecells = 0; //合并模式
    /**
     * Default maxima of -1 in _class_globals mean no row or column is marked for merging.
     */
    public boolean[] _m_mergecol = null;
    public int _m_mergecolmax = 0;
    public boolean[] _m_mergerow = null;
    public int _m_mergerowmax = 0;
    public boolean _m_mergefixed = false;
    public float _m_fixew = 0.0F; //固定列的宽
    public float _m_fixeh = 0.0F; //固定行的高
    /**
     * Row-major text store of _m_rows*_m_cols entries: row 2, column 3 of a 5-column grid sits at
     * index 13.
     */
    public String[] _mdata = null; //文本数据
    public int[] _mbackcolor = null; //背景色
    public int _minvisiblerow = 0;
    public int _maxvisiblerow = 0;
    public int _minvisiblecol = 0;
    public int _maxvisiblecol = 0;
    /**
     * Each value is a LabelWrapper array indexed by column number, so _l[_col] in _clearcell
     * addresses the label of that column directly.
     */
    public Map _visiblerows = null; //可见行:行号 -> 各列标签
    public List _labelscache = null;
    /**
     * Set to -1 by _clearalltext to mean no column is selected.
     */
    public int _selectedcol = 0;
    public int _selectedrow = 0;
    public LabelWrapper _mselectline1 = null;
    public LabelWrapper _mselectline2 = null;
    public LabelWrapper _mselectline3 = null;
    public LabelWrapper _mselectline4 = null;
    public PanelWrapper _mfindpan = null; //查找panel
    public int _mfintrow = 0;
    public int _mfintcol = 0;
    public LabelWrapper _mfintlab = null;
    public InputDialog.CustomLayoutDialog _detailsdialog = null;
    public String _m_joinsql = "";
    public String _m_orderby = "";
    public String _m_gridfieldname = "";
    public String _m_gridfeildcaption = "";
    public String _m_gridfieldwidth = "";
    /**
     * Indexed by column; _checkkeyisrepeat matches these names against the key list in
     * _m_primarykey to find the key columns.
     */
    public String[] _m_gridfieldnameary = null;
    public String[] _m_gridfieldtypeary = null;
    public String[] _m_gridfieldlenary = null;
    public String[] _m_gridfieldformatary = null;
    public String[] _m_gridfieldcheckary = null;
    /**
     * An entry of "M" marks a mandatory column for _checkrowisnonull.
     */
    public String[] _m_gridfieldattribary = null;
    public String[] _m_gridfielddefaultary = null;
    /**
     * True for columns drawn as check boxes; _clearcell writes a glyph into their labels instead
     * of empty text.
     */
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
    public int _msvpanelheight = 0; //滚动条面板高
    public boolean _firescrollchanged = false;
    public boolean _firereachend = false;
    /**
     * _clearalltext sets this to -1 and _m_gridloadrecn to 0 when the grid is emptied.
     */
    public int _m_gridrecncount = 0;
    public int _m_gridloadrecn = 0;

    /**
     * Starts the resumable routine, which runs until its first wait, and returns its wrapper so
     * the caller can wait for the result of the check.
     */
    public Common.ResumableSubWrapper _checkinputiserror(String _s, String _f, short _flags) throws Exception {
        ResumableSub_CheckInputIsError rsub = new ResumableSub_CheckInputIsError(this, _s, _f, _flags);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Returns a duplicate-key message or "" when none is found. With _currowattr of -1 it compares
     * whole key tuples across all data rows; otherwise it checks only whether the edited cell's
     * new value would duplicate another row.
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
            int _l = _pk.length - 1;
            if (_l < 1) {
                return "";
            }
            //找到主键数组pk()对应的各列号
            int[] _colattr = new int[_pk.length];
            // Key names not found among the data columns leave their slot at 0, so column 0 is
            // compared instead.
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
                // An empty edited value is never treated as a duplicate.
                if (_curvalue.length() == 0) {
                    return "";
                }
                String _s = _curvalue.toUpperCase();
                int _offset = _m_fixedrows * _m_cols;
                int _curoffset = _m_cols * _currowattr;
                for (int _r = _m_fixedrows; _r <= _lastrow; _r++) {
                    // The edited column is compared case-insensitively against the new value, and
                    // the edited row itself is skipped.
                    if (_mdata[_offset + _curcol].toUpperCase().equals(_s) && _r != _currowattr) {
                        int _k;
                        for (_k = 1; _k <= _l; _k++) {
                            int _col = _colattr[_k];
                            // The other key columns must match the edited row exactly, case
                            // included; any difference ends the test for this row.
                            if (_col != _curcol && !_mdata[_offset + _col].equals(_mdata[_col + _curoffset])) {
                                break;
                            }
                        }
                        // The loop runs past _l only when every key column matched, so the row is
                        // a duplicate and the message cites the edited row.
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
                // Ends up as one tab per key, which is exactly the signature of a row whose key
                // cells are all empty.
                String _s = "";
                for (int _k = 1; _k <= _l; _k++) {
                    _s = _s + "\t";
                    int _offset = _m_cols * _m_fixedrows;
                    for (int _r = _m_fixedrows; _r <= _lastrow; _r++) {
                        // Each row's signature is tab followed by the uppercased value for every
                        // key, so with keys ID and NAME a row holding "a1","x" becomes "\tA1\tX".
                        _rows[_r] = _rows[_r] + "\t" + _mdata[_colattr[_k] + _offset].toUpperCase();
                        _offset += _m_cols;
                    }
                }
                //从后往前检查
                int _minrow = _m_fixedrows + 1;
                // Rows are scanned from the bottom up and only against earlier rows, so the first
                // hit reports the lowest duplicate and the nearest copy above it.
                for (int _r = _lastrow; _r >= _minrow; _r--) {
                    // Rows whose key cells are all blank are skipped rather than reported as
                    // duplicates of one another.
                    if (!_rows[_r].equals(_s)) {
                        int _firstrow = _m_fixedrows;
                        for (int _b = _r - 1; _b >= _firstrow; _b--) {
                            if (_rows[_r].equals(_rows[_b])) {
                                // Before returning, the grid scrolls so the offending row and the
                                // first key column are on screen.
                                if (!_rowisvisible(_r)) {
                                    _settoprow(_r);
                                }
                                // Captions come from row 0 of each key column, giving text like
                                // row 7 and row 3 have 2 keys (Code,Name) repeated.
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
     * Scans rows _row1 to _row2 for a mandatory column that is empty, or zero in a numeric-typed
     * column. It returns a message naming the first such column, or "" when no row is reported.
     */
    public String _checkrowisnonull(int _row1, int _row2, boolean _tips) throws Exception {
        try {
            int _col = _m_cols - 1;
            // Offset of the current row in _mdata, advanced by _m_cols after each row.
            int _r1 = _m_cols * _row1; //第r行偏移量
            for (; _row1 <= _row2; _row1++) {
                int _r = _m_fixedcols;
                // Holds the first failing mandatory column of the row; -1 means none yet, and
                // later failures never overwrite it.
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
                        // A filled non-mandatory column after a failure stops the scan of this
                        // row.
                        break;
                    }
                }
                // A row is reported only when that early stop happened, last column included. If
                // the scan reaches the end without one, the row passes even with a failing column.
                // The message uses the raw row index.
                if (_c > -1 && _col >= _r) {
                    // The failing column is scrolled into view before the message is returned.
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

    /**
     * Resets every field to its default. Rows default to 40 dip high and columns to 60 dip wide,
     * with one fixed row and one fixed column, zoom 1 and empty data and field arrays, so sizing
     * routines must allocate them before any cell is touched.
     */
    public String _class_globals() throws Exception {
        _sv = new ScrollView2DWrapper();
        _mgestures = new GestureDetectorForB4A();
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
        _crowheight = Common.DipToCurrent(40);
        _ccolwidth = Common.DipToCurrent(60);
        _clinesize = 0;
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _tag2 = new Object();
        _tag3 = false;
        _tag4 = "";
        _m_text = "";
        // Kept as a separate default color value; the cell colors themselves are set just below.
        _defaultcolorconstant = -984833;
        _m_rows = 0;
        _m_row = 0;
        _m_cols = 0;
        _m_col = 0;
        _m_fixedrows = 1;
        _m_fixedcols = 1;
        _m_zoom = 1f;
        _m_zoomnew = 0;
        _m_lasttoprowpos = 0;
        _m_lasttoprow = 0;
        _m_lastbottomrowpos = 0;
        _m_lastbottomrow = 0;
        _m_lastleftcolpos = 0;
        _m_lastleftcol = 0;
        _m_lastrightcolpos = 0;
        _m_lastrightcol = 0;
        _m_backcolorfixed = Colors.Gray;
        _m_backcolor = Colors.White;
        _m_fixetextcolor = Colors.White;
        _m_textcolor = Colors.Black;
        _linecolor = Colors.LightGray;
        _m_textsize = 0;
        _m_zoomtime = new Timer();
        _m_redraw = false;
        _m_ischange = false;
        _m_showno = false;
        _m_autowidth = false;
        _m_primarykey = "";
        _m_rowheight = new double[0];
        _m_rowheight2 = new int[0];
        _m_colwidth = new double[0];
        _m_colwidth2 = new int[0];
        _m_mergecells = 0;
        _m_mergecol = new boolean[0];
        // -1 means no merge column is set.
        _m_mergecolmax = -1;
        _m_mergerow = new boolean[0];
        _m_mergerowmax = -1;
        _m_mergefixed = false;
        _m_fixew = 0f;
        _m_fixeh = 0f;
        _mdata = new String[0];
        Arrays.fill(_mdata, "");
        _mbackcolor = new int[0];
        _minvisiblerow = 0;
        _maxvisiblerow = 0;
        _minvisiblecol = 0;
        _maxvisiblecol = 0;
        _visiblerows = new Map();
        _labelscache = new List();
        _selectedcol = 0;
        _selectedrow = 0;
        _mselectline1 = new LabelWrapper();
        _mselectline2 = new LabelWrapper();
        _mselectline3 = new LabelWrapper();
        _mselectline4 = new LabelWrapper();
        _mfindpan = new PanelWrapper();
        _mfintrow = 0;
        _mfintcol = 0;
        _mfintlab = new LabelWrapper();
        _detailsdialog = new InputDialog.CustomLayoutDialog();
        _m_joinsql = "";
        _m_orderby = "";
        _m_gridfieldname = "";
        _m_gridfeildcaption = "";
        _m_gridfieldwidth = "";
        _m_gridfieldnameary = new String[0];
        Arrays.fill(_m_gridfieldnameary, "");
        _m_gridfieldtypeary = new String[0];
        Arrays.fill(_m_gridfieldtypeary, "");
        _m_gridfieldlenary = new String[0];
        Arrays.fill(_m_gridfieldlenary, "");
        _m_gridfieldformatary = new String[0];
        Arrays.fill(_m_gridfieldformatary, "");
        _m_gridfieldcheckary = new String[0];
        Arrays.fill(_m_gridfieldcheckary, "");
        _m_gridfieldattribary = new String[0];
        Arrays.fill(_m_gridfieldattribary, "");
        _m_gridfielddefaultary = new String[0];
        Arrays.fill(_m_gridfielddefaultary, "");
        _m_gridfieldcheckbox = new boolean[0];
        _m_gridfieldopenary = new String[0];
        Arrays.fill(_m_gridfieldopenary, "");
        _m_gridfieldbig5gb = new String[0];
        Arrays.fill(_m_gridfieldbig5gb, "");
        _m_gridfieldlink = new String[0];
        Arrays.fill(_m_gridfieldlink, "");
        _m_gridfieldlikecolorary = new String[0];
        Arrays.fill(_m_gridfieldlikecolorary, "");
        _m_gridfieldstyleary = new String[0];
        Arrays.fill(_m_gridfieldstyleary, "");
        _m_gridfieldsavecol = new int[0];
        _m_gridfieldsavecols = 0;
        _m_gridname = "";
        _m_moldno = "";
        _m_loadmoldtype = 0;
        _mcell = new erpcombobox();
        _m_skipdown = false;
        _msvpanelheight = 0;
        _firescrollchanged = false;
        _firereachend = false;
        _m_gridrecncount = 0;
        _m_gridloadrecn = 0;
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    //清空文本,参数是清空后保留的行数
    public String _clearalltext(int _newrows) throws Exception {
        try {
            // The find panel is closed first so it does not stay open over a grid whose rows are
            // replaced.
            if (_mfindpan.IsInitialized() && _mfindpan.getVisible()) {
                _findclose_click();
            }
            // _setrows resizes the grid; the fields below then put the scroll and cache state back
            // to an empty view.
            _setrows(_newrows);
            _selectedcol = -1;
            // -1 as the lowest visible row marks the visible range as unknown, so the next repaint
            // has to rebuild it.
            _minvisiblerow = -1;
            _maxvisiblerow = 0;
            _m_gridrecncount = -1;
            _m_gridloadrecn = 0;
            // Dropping the cached labels and the row-to-labels map means no old label can be
            // reused with the new data.
            _labelscache.Initialize();
            _visiblerows.Initialize();
            // Both scroll positions go back to 0 so the view starts at the top-left corner.
            _sv.setVerticalScrollPosition(0);
            _sv.setHorizontalScrollPosition(0);
            _m_ischange = false;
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
     * Clears the text of the block from column _c1, row _r1 to column _c2, row _r2, inclusive.
     * Only the lower bounds are moved into the data area, so the upper bounds must already be
     * valid indexes.
     */
    public String _clearcell(int _c1, int _r1, int _c2, int _r2) throws Exception {
        try {
            boolean _b; //是否需要repaint
            // Redraw is switched off during the loop and switched back on afterwards with one
            // repaint, but only if it was on to begin with.
            if (_m_redraw) {
                _m_redraw = false;
                _b = true;
            } else {
                _b = false;
            }
            if (_c1 < _m_fixedcols) {
                _c1 = _m_fixedcols;
            }
            if (_r1 < _m_fixedrows) {
                _r1 = _m_fixedrows;
            }
            for (int _r3 = _r1; _r3 <= _r2; _r3++) {
                int _c = _m_cols * _r3; //第r行偏移量
                // Rows with labels on screen get their labels cleared along with _mdata; other
                // rows only have their data cleared.
                if (_visiblerows.ContainsKey(_r3)) {
                    LabelWrapper[] _l = (LabelWrapper[]) _visiblerows.Get(_r3);
                    for (int _col = _c1; _col <= _c2; _col++) {
                        if (_m_gridfieldcheckbox[_col]) {
                            // Check-box columns keep a glyph in their label while their stored
                            // text becomes empty.
                            _l[_col].setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xF0C8))));
                        } else {
                            _l[_col].setText(BA.ObjectToCharSequence(""));
                        }
                        _mdata[_c + _col] = "";
                    }
                } else {
                    for (int _col = _c1; _col <= _c2; _col++) {
                        if (_col >= _m_fixedcols) {
                            _mdata[_c + _col] = "";
                        }
                    }
                }
            }
            if (_b) {
                _m_redraw = true;
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Reports whether column _ncol lies wholly inside the scrolled area to the right of the fixed
     * columns. Fixed columns and indexes past the last column count as visible, so callers do not
     * scroll for them.
     */
    public boolean _colisvisible(int _ncol) throws Exception {
        try {
            //固定列总是可见
            if (_ncol < _m_fixedcols) {
                return true;
            }
            if (_ncol >= _m_cols) {
                return true;
            }
            // Left edge scaled by zoom: with a start of 180, a width of 60 and zoom 1, the column
            // spans 180 to 240.
            int _x1 = (int) (_m_colwidth2[_ncol] * _m_zoom);
            int _x2 = (int) (_x1 + _m_colwidth[_ncol] * _m_zoom);
            // The visible band begins at the horizontal scroll position plus the fixed-column
            // width. A scroll of 100 plus 60 gives 160, and a view 300 wide ends at 460, so that
            // column counts as visible.
            int _left = (int) (_sv.getHorizontalScrollPosition() + _m_fixew);
            int _right = _sv.getWidth() + _left;
            // A column cut off by either edge counts as not visible.
            return _x1 >= _left && _x2 <= _right;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return false;
    }

    /**
     * Moves column _col1 to position _col2 by a chain of adjacent pairs. Moving 5 to 2 passes the
     * pairs (4,5), (3,4), (2,3), while moving 2 to 5 passes (2,3), (3,4), (4,5), so the columns in
     * between shift by one.
     */
    public String _colposition(int _col1, int _col2) throws Exception {
        if (_col1 == _col2) {
            return "";
        }
        try {
            if (_col1 > _col2) {
                // The data length is read once and passed to every _switchcol call.
                int _length = _mdata.length;
                for (int _c = _col1 - 1; _c >= _col2; _c--) {
                    _switchcol(_c, _c + 1, _length);
                }
            } else {
                int _length = _mdata.length;
                for (int _c = _col1; _c <= _col2 - 1; _c++) {
                    _switchcol(_c, _c + 1, _length);
                }
            }
            // One repaint follows all the swaps, and only when redraw is enabled.
            if (_m_redraw) {
                _repaint();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
}
