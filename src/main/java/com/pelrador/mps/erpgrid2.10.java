/*
 * Keeps a grid's cell text in a flat row-major string array and pushes it into per-row label
 * arrays. Checkbox columns show a glyph, and columns with a format list show a lookup text. Labels
 * are stretched so that runs of equal neighbouring values look like one merged cell. Sizes come
 * from unscaled row heights and column widths times the zoom factor, plus the line size for each
 * extra cell spanned. Only rows present in the visible-row map get their labels changed.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Gap added between adjacent cells when a merged label spans more than one of them.
	 */
	public int _clinesize = 0;
	public float _m_zoom = 0.0F;
	public int _m_cols = 0;
	public int _m_fixedrows = 0;
	public int _m_fixedcols = 0;
	public boolean _m_redraw = false;
	public boolean _m_ischange = false;
	/**
	 * Unscaled sizes per row and per column; the merge passes multiply them by _m_zoom.
	 */
	public double [] _m_rowheight = null;
	public double [] _m_colwidth = null;
	public short _m_mergecells = 0;
	public boolean [] _m_mergecol = null;
	public int _m_mergecolmax = 0;
	public boolean [] _m_mergerow = null;
	public int _m_mergerowmax = 0;
	/**
	 * Cell text in row-major order; cell (row, col) sits at _m_cols * row + col.
	 */
	public String [] _mdata = null;
	public int _minvisiblecol = 0;
	public int _maxvisiblecol = 0;
	/**
	 * Maps a row index to the LabelWrapper array holding one label per column for that row.
	 */
	public Map _visiblerows = null;
	public String [] _m_gridfieldtypeary = null;
	public String [] _m_gridfieldformatary = null;
	public boolean [] _m_gridfieldcheckbox = null;

	public static class ResumableSub_ZoomTime_Tick extends BA.ResumableSub {
		public ResumableSub_ZoomTime_Tick(erpgrid2 parent) {
			this.parent = parent;
		}
		erpgrid2 parent;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// State 0 disables the timer, starts the zoom and suspends until its "complete" event;
			// state 1 reads the Boolean the zoom returned and ends.
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = -1;
						parent._m_zoomtime.setEnabled(false);
						// wait until the zoom has been applied
						Common.WaitFor("complete", ba, this, parent._tozoom(parent._m_zoomnew));
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						_resuboolean = (Boolean) result[0];
						break;
				}
			}
		}
	}

	/**
	 * Stores the value and, only when redraw is on and the row is visible, updates that cell's
	 * label. Errors are logged through erppublic and the method still returns "".
	 */
	public String _textmatrixbycheck(int _row, int _col, String _value) throws Exception{
		try {
			// With 5 columns, row 2 and col 3 map to index 13.
			int _idx = _m_cols * _row + _col;
			_mdata[_idx] = _value;
			if (!_m_ischange) {
				_m_ischange = true;
			}
			if (_m_redraw && _visiblerows.ContainsKey(_row)) {
				LabelWrapper[] _labels = (LabelWrapper[]) _visiblerows.Get(_row);
				if (_m_gridfieldcheckbox[_col]) {
					// checkbox cells show a glyph for Y, N or any other value
					if (_row < _m_fixedrows || _col < _m_fixedcols) {
						_labels[_col].setText(BA.ObjectToCharSequence(_value));
					} else if (_value.equals("Y")) {
						_labels[_col].setText(BA.ObjectToCharSequence(Common.Chr(61510)));
					} else if (_value.equals("N")) {
						_labels[_col].setText(BA.ObjectToCharSequence(Common.Chr(61590)));
					} else {
						_labels[_col].setText(BA.ObjectToCharSequence(Common.Chr(61640)));
					}
				} else if (_m_gridfieldformatary[_col].length() > 0) {
					// Types found in "_D_E_" past its first character, such as D or E, show the
					// raw value and skip the lookup.
					if ("_D_E_".indexOf(_m_gridfieldtypeary[_col]) > 0) {
						_labels[_col].setText(BA.ObjectToCharSequence(_value));
					} else {
						// the format lists display/value pairs, led by its separator character
						String _sep = _m_gridfieldformatary[_col].substring(0, 1);
						// For the format "|Yes|1|No|0" the text split is "|Yes|1|No|0| ", giving
						// "", "Yes", "1", "No", "0", " ". The loop checks values at even indices 2
						// and 4 and shows the display text just before them. The appended " " is
						// the final element, which the limit of length minus 2 leaves out.
						String[] _parts = Regex.Split(java.util.regex.Pattern.quote(_sep), _m_gridfieldformatary[_col] + _sep + " ");
						int _limit = _parts.length - 2;
						for (int _k = 2; _k <= _limit; _k += 2) {
							if (_parts[_k].equals(_value)) {
								_labels[_col].setText(BA.ObjectToCharSequence(_parts[_k - 1]));
								return "";
							}
						}
						// No pair matched, so the stored value is shown unchanged.
						_labels[_col].setText(BA.ObjectToCharSequence(_value));
					}
				} else {
					_labels[_col].setText(BA.ObjectToCharSequence(_value));
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Runs the zoom sub until its first wait, then wraps it so a caller can Wait For its
	 * completion.
	 */
	public Common.ResumableSubWrapper _tozoom(int _zoomnew) throws Exception{
		ResumableSub_ToZoom rsub = new ResumableSub_ToZoom(this,_zoomnew);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	@Override
	public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
		// Sets the sender before dispatch; only "RESIZE" is routed, with its two numeric arguments
		// converted to int.
		BA.senderHolder.set(_sender);
		if (BA.fastSubCompare(_sub, "RESIZE")) {
			return _resize(((Number) _args[0]).intValue(), ((Number) _args[1]).intValue());
		}
		return BA.SubDelegator.SubNotFound;
	}

	public Object _gettag() throws Exception{
		return (Object)(this);
	}
	public void _dialog_result(int result) throws Exception{
	}
	public void _msgbox_result(int result) throws Exception{
	}
	public void _dialog_ready(PanelWrapper p) throws Exception{
	}
	public void _complete(erppublic._ftypereturn ftypereturn) throws Exception{
	}
	/**
	 * Consumes every touch without acting on it.
	 */
	public boolean _grid_ontouch(int action, float x, float y, Object event) throws Exception{
		return true;
	}
	public void _zoomtime_tick() throws Exception{
		ResumableSub_ZoomTime_Tick rsub = new ResumableSub_ZoomTime_Tick(this);
		rsub.resume(ba, null);
	}

	/**
	 * Merges visible cells in two passes. _m_mergecells above 2 merges runs down each flagged
	 * column over the row range from _gettoprow to _getbottomrow. A value of 3 stops there; any
	 * other value goes on to row merging if _m_mergerowmax lies in that range.
	 */
	public String _tomergecells() throws Exception{
		try {
			int _rt = 0;
			int _rb = 0;
			int _lt = 0;
			int _rc = 0;
			int _i = 0;
			int _j = 0;
			String _lastval = "";
			String _val = "";
			int _firsti = 0;
			int _firstj = 0;
			int _runnewcol = 0;
			float _orowheight = 0f;
			LabelWrapper[] _labels = null;
			int _runnewrow = 0;
			float _ocolwidth = 0f;

			_rt = _gettoprow();
			_rb = _getbottomrow();
			// stretch the first label of each run of equal values down the merged columns
			if (_m_mergecells > 2) {
				for (_j = 0; _j <= _m_mergecolmax; _j++) {
					if (_m_mergecol[_j]) {
						_lastval = "";
						_runnewcol = 0;
						for (_i = _rt; _i <= _rb; _i++) {
							_val = _mdata[_m_cols * _i + _j];
							// Column values A, A, B with row height 30, zoom 1.5 and line size 1:
							// A starts a run of 45, the second A adds 45 + 1 giving 91, and B then
							// sets the first A label to height 91.
							if (!_val.equals(_lastval)) {
								// A run is applied only if it spans at least two cells, its value
								// is non-empty and its first row is visible. Empty cells therefore
								// never merge.
								if (_runnewcol > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_firsti)) {
									_labels = (LabelWrapper[]) _visiblerows.Get(_firsti);
									_labels[_j].setHeight((int) _orowheight);
									// Brought to front so the stretched label covers the labels of
									// the cells it spans.
									_labels[_j].BringToFront();
								}
								_orowheight = (float) (_m_rowheight[_i] * _m_zoom);
								_firsti = _i;
								_lastval = _val;
								_runnewcol = 0;
							} else {
								_orowheight = (float) (_orowheight + _m_rowheight[_i] * _m_zoom + _clinesize);
								_runnewcol++;
							}
						}
						// Closes the run still open at the bottom of the range.
						if (_runnewcol > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_firsti)) {
							_labels = (LabelWrapper[]) _visiblerows.Get(_firsti);
							_labels[_j].setHeight((int) _orowheight);
							_labels[_j].BringToFront();
						}
					}
				}
			}
			if (_m_mergecells == 3) {
				return "";
			}
			if (_m_mergerowmax < _rt || _m_mergerowmax > _rb) {
				return "";
			}
			_lt = _getleftcol();
			_rc = _getrightcol();
			// stretch the first label of each run of equal values across the merged rows
			for (_i = _m_fixedrows; _i <= _m_mergerowmax; _i++) {
				if (_m_mergerow[_i]) {
					_lastval = "";
					_runnewrow = 0;
					for (_j = _lt; _j <= _rc; _j++) {
						_val = _mdata[_m_cols * _i + _j];
						if (!_val.equals(_lastval)) {
							if (_runnewrow > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_i)) {
								_labels = (LabelWrapper[]) _visiblerows.Get(_i);
								_labels[_firstj].setWidth((int) _ocolwidth);
								_labels[_firstj].BringToFront();
							}
							_ocolwidth = (float) (_m_colwidth[_j] * _m_zoom);
							_firstj = _j;
							_lastval = _val;
							_runnewrow = 0;
						} else {
							_ocolwidth = (float) (_ocolwidth + _m_colwidth[_j] * _m_zoom + _clinesize);
							_runnewrow++;
						}
					}
					if (_runnewrow > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_i)) {
						_labels = (LabelWrapper[]) _visiblerows.Get(_i);
						_labels[_firstj].setWidth((int) _ocolwidth);
						_labels[_firstj].BringToFront();
					}
				}
			}
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}

	/**
	 * Repeats the row-merge pass of _tomergecells, but the column range comes from _minvisiblecol
	 * and _maxvisiblecol. It runs only when _m_mergerowmax lies between the top and bottom rows.
	 */
	public String _tomergecolcells() throws Exception{
		try {
			int _rt = 0;
			int _rb = 0;
			int _lt = 0;
			int _rr = 0;
			int _i = 0;
			int _j = 0;
			String _lastval = "";
			String _val = "";
			int _firsti = 0;
			int _runnewrow = 0;
			int _orowwidth = 0;
			LabelWrapper[] _labels = null;

			_rt = _gettoprow();
			_rb = _getbottomrow();
			if (_m_mergerowmax < _rt || _m_mergerowmax > _rb) {
				return "";
			}
			_lt = _minvisiblecol;
			_rr = _maxvisiblecol;
			for (_i = _m_fixedrows; _i <= _m_mergerowmax; _i++) {
				if (_m_mergerow[_i]) {
					_lastval = "";
					_runnewrow = 0;
					for (_j = _lt; _j <= _rr; _j++) {
						_val = _mdata[_m_cols * _i + _j];
						if (!_val.equals(_lastval)) {
							if (_runnewrow > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_i)) {
								_labels = (LabelWrapper[]) _visiblerows.Get(_i);
								_labels[_firsti].setWidth(_orowwidth);
								_labels[_firsti].BringToFront();
							}
							// Width is held as an int and truncated at each step. With width 10,
							// zoom 1.25 and line size 1 it is 12, then 12 + 12.5 + 1 = 25.5,
							// truncated to 25.
							_orowwidth = (int) (_m_colwidth[_j] * _m_zoom);
							_firsti = _j;
							_lastval = _val;
							_runnewrow = 0;
						} else {
							_orowwidth = (int) (_orowwidth + _m_colwidth[_j] * _m_zoom + _clinesize);
							_runnewrow++;
						}
					}
					if (_runnewrow > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_i)) {
						_labels = (LabelWrapper[]) _visiblerows.Get(_i);
						_labels[_firsti].setWidth(_orowwidth);
						_labels[_firsti].BringToFront();
					}
				}
			}
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}

	/**
	 * Merges only inside the fixed rows, scanning every column rather than a visible range.
	 * Vertical runs are handled first, then horizontal runs, with the same run rules as the other
	 * merge passes.
	 */
	public String _tomergefixedcells() throws Exception{
		try {
			int _i = 0;
			int _j = 0;
			String _lastval = "";
			String _val = "";
			int _firsti = 0;
			int _firstj = 0;
			float _orowheight = 0f;
			float _ocolwidth = 0f;
			LabelWrapper[] _labels = null;
			int _runnewcol = 0;
			int _runnewrow = 0;

			// vertical runs inside the fixed rows
			for (_j = 0; _j <= _m_cols - 1; _j++) {
				if (_m_mergecol[_j]) {
					_lastval = "";
					_runnewcol = 0;
					for (_i = 0; _i <= _m_fixedrows - 1; _i++) {
						_val = _mdata[_m_cols * _i + _j];
						if (!_val.equals(_lastval)) {
							if (_runnewcol > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_firsti)) {
								_labels = (LabelWrapper[]) _visiblerows.Get(_firsti);
								_labels[_j].setHeight((int) _orowheight);
								_labels[_j].BringToFront();
							}
							_orowheight = (float) (_m_rowheight[_i] * _m_zoom);
							_firsti = _i;
							_lastval = _val;
							_runnewcol = 0;
						} else {
							_orowheight = (float) (_orowheight + _m_rowheight[_i] * _m_zoom + _clinesize);
							_runnewcol++;
						}
					}
					if (_runnewcol > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_firsti)) {
						_labels = (LabelWrapper[]) _visiblerows.Get(_firsti);
						_labels[_j].setHeight((int) _orowheight);
						_labels[_j].BringToFront();
					}
				}
			}
			// horizontal runs inside the fixed rows
			for (_i = 0; _i <= _m_fixedrows - 1; _i++) {
				if (_m_mergerow[_i]) {
					_lastval = "";
					_runnewrow = 0;
					for (_j = 0; _j <= _m_cols - 1; _j++) {
						_val = _mdata[_m_cols * _i + _j];
						if (!_val.equals(_lastval)) {
							if (_runnewrow > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_i)) {
								_labels = (LabelWrapper[]) _visiblerows.Get(_i);
								_labels[_firstj].setWidth((int) _ocolwidth);
								_labels[_firstj].BringToFront();
							}
							_ocolwidth = (float) (_m_colwidth[_j] * _m_zoom);
							_firstj = _j;
							_lastval = _val;
							_runnewrow = 0;
						} else {
							_ocolwidth = (float) (_ocolwidth + _m_colwidth[_j] * _m_zoom + _clinesize);
							_runnewrow++;
						}
					}
					if (_runnewrow > 0 && _lastval.length() > 0 && _visiblerows.ContainsKey(_i)) {
						_labels = (LabelWrapper[]) _visiblerows.Get(_i);
						_labels[_firstj].setWidth((int) _ocolwidth);
						_labels[_firstj].BringToFront();
					}
				}
			}
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}
}
