package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public int _clinesize = 0;
    public float _m_zoom = 0f;
    public int _m_cols = 0;
    public int _m_fixedrows = 0;
    public double[] _m_rowheight = null;
    public double[] _m_colwidth = null;
    public short _m_mergecells = 0;
    public boolean[] _m_mergecol = null;
    public int _m_mergecolmax = 0;
    public boolean[] _m_mergerow = null;
    public int _m_mergerowmax = 0;
    public String[] _mdata = null;
    public int _minvisiblecol = 0;
    public int _maxvisiblecol = 0;
    public Map _visiblerows = null;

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

}
