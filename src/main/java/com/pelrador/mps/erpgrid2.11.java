/*
 * Fits grid column widths to their cell text, as a resumable state machine that the framework
 * drives through resume. The grid object holds the shared state: the flat cell text array, the
 * per-column widths, the zoom, the row and column counts, and the redraw flag. The redraw flag is
 * switched off while widths change and is put back at the end, on early exit or after an error.
 * With col set to -1, the user is first asked which columns to cover. A column index of 0 or more
 * measures that single column and then offers the result in an input dialog for confirmation.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpinput;
import java.util.Arrays;

public class erpgrid2
 extends B4AClass.ImplB4AClass 
	implements BA.SubDelegator{
	
	public Common __c = null;
	
	/**
	 * When true, auto width still resizes and repaints the grid but does not set _m_ischange.
	 */
	public boolean _mlocked = false;
	/**
	 * Divisor for recorded widths: a width of 150 at zoom 1.5 is stored in _m_gridfieldwidth as
	 * 100.
	 */
	public float _m_zoom = 0.0f;
	/**
	 * Upper limit for a measured width, applied when a data cell's text raises the width.
	 */
	public int _mwidth = 0;
	public int _m_rows = 0;
	public int _m_cols = 0;
	public int _m_fixedrows = 0;
	public int _m_textsize = 0;
	/**
	 * Redraw switch of the grid; auto width clears it while resizing and sets it back only if it
	 * was on at the start.
	 */
	public boolean _m_redraw = false;
	public boolean _m_ischange = false;
	public boolean _m_autowidth = false;
	/**
	 * Current width of each column by index; 0 or less counts as hidden when only visible columns
	 * are taken.
	 */
	public double[] _m_colwidth = null;
	/**
	 * Cell texts in row-major order, so the cell at row r and column c sits at r * _m_cols + c;
	 * row 0 holds the header text.
	 */
	public String[] _mdata = null;
	/**
	 * Tab-separated widths divided by zoom, built only while empty; each entry is preceded by a
	 * tab.
	 */
	public String _m_gridfieldwidth = "";
	
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Holds the locals of one auto-width run; state picks the next step on each resume call, and
	 * catchState picks the step run when an exception is caught.
	 */
	public static class ResumableSub_AutoWidth extends BA.ResumableSub {
		public ResumableSub_AutoWidth(erpgrid2 parent, int _col) {
			this.parent = parent;
			this._col = _col;
		}

		erpgrid2 parent;
		int _col;
		int _i = 0;
		int _w = 0;
		int _t = 0;
		int _s = 0;
		float _mtextsize = 0f;
		TypefaceWrapper _mtypeface = null;
		CanvasWrapper _cav = null;
		CanvasWrapper.BitmapWrapper _bmp = null;
		boolean _mredraw = false;
		String[] _colIndexes = null;
		boolean _mnohide = false;
		Object _msgbox = null;
		int _answer = 0;
		String _colList = "";
		int _j = 0;
		erpinput _minput = null;
		erppublic._ftypereturn _resu = null;
		/**
		 * Limits and steps of the four loops are kept as fields so a loop can continue after a
		 * wait.
		 */
		int limit27;
		int step27;
		int limit43;
		int step43;
		int limit53;
		int step53;
		int limit56;
		int step56;

		@SuppressWarnings("deprecation")
		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			// Steps run one after another until a case returns, either to wait for a dialog or
			// sleep, or because the run is over.
			while (true) {
				try {
					switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						break;

					case 1:
						// From here on, every exception is routed to state 97.
						this.state = 98;
						this.catchState = 97;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 97;
						_i = 0;
						_w = 0;
						_t = 0;
						_s = 0;
						// Measures with bold text one point larger than the grid's text size.
						_mtextsize = parent._m_textsize + 1;
						_mtypeface = new TypefaceWrapper();
						_mtypeface = (TypefaceWrapper) AbsObjectWrapper
								.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
						_cav = new CanvasWrapper();
						_bmp = new CanvasWrapper.BitmapWrapper();
						// Keeps the original redraw flag so every exit can restore it.
						_mredraw = parent._m_redraw;
						_colIndexes = new String[0];
						Arrays.fill(_colIndexes, "");
						_mnohide = false;
						break;

					case 4:
						this.state = 13;
						// col = -1: ask whether hidden columns are included
						if (_col == -1) {
							this.state = 6;
						}
						break;

					case 6:
						this.state = 7;
						_msgbox = B4XViewWrapper.XUI.Msgbox2Async(ba,
								BA.ObjectToCharSequence("\u662F\u5426\u81EA\u9002\u5E94\u6240\u6709(\u5305\u542B\u9690\u85CF)\u680F\u5BBD?"),
								BA.ObjectToCharSequence("\u8BE2\u95EE"),
								"\u4E0D\u5904\u7406\u9690\u85CF\u680F", "\u5904\u7406\u6240\u6709\u680F",
								"\u53D6\u6D88",
								erppublic._getbmpfromxml(ba, "erp_msgbox32"));
						// Resumes at state 99, which stores the button code in _answer.
						Common.WaitFor("msgbox_result", ba, this, _msgbox);
						this.state = 99;
						return;

					case 7:
						this.state = 12;
						// -2: negative response, -1: positive response
						if (_answer == -2) {
							this.state = 9;
						} else if (_answer == -1) {
							this.state = 11;
						}
						break;

					case 9:
						this.state = 12;
						// Ends without measuring; redraw has not been touched yet, so there is
						// nothing to restore.
						return;

					case 11:
						this.state = 12;
						// Only columns wider than 0 will be taken; any other answer keeps _mnohide
						// false, so every column is taken.
						_mnohide = true;
						break;

					case 12:
						this.state = 13;
						break;

					case 13:
						this.state = 16;
						// Turns redraw off while widths are set one by one; state 82 turns it back
						// on and repaints.
						if (parent._m_redraw) {
							this.state = 15;
						}
						break;

					case 15:
						this.state = 16;
						parent._m_redraw = false;
						break;

					case 16:
						this.state = 38;
						// A negative col other than -1 arrives here without the question and with
						// _mnohide false, so it takes every column.
						if (_col > -1) {
							this.state = 18;
						} else {
							this.state = 20;
						}
						break;

					case 18:
						this.state = 38;
						// Slot 0 stays empty to match the layout of the split list, whose loop
						// starts at index 1.
						_colIndexes = new String[2];
						Arrays.fill(_colIndexes, "");
						_colIndexes[1] = BA.NumberToString(_col);
						break;

					case 20:
						this.state = 21;
						_colList = "";
						break;

					case 21:
						this.state = 34;
						step27 = 1;
						limit27 = parent._m_cols - 1;
						_i = 0;
						this.state = 100;
						break;

					case 23:
						this.state = 24;
						break;

					case 24:
						this.state = 33;
						if (_mnohide) {
							this.state = 26;
						} else {
							this.state = 32;
						}
						break;

					case 26:
						this.state = 27;
						break;

					case 27:
						this.state = 30;
						if (parent._m_colwidth[_i] > 0.0) {
							this.state = 29;
						}
						break;

					case 29:
						this.state = 30;
						_colList = _colList + "," + BA.NumberToString(_i);
						break;

					case 30:
						this.state = 33;
						break;

					case 32:
						this.state = 33;
						// _colList starts with a comma, so columns 0 and 2 give ",0,2", which
						// splits into "", "0", "2"; the loop from 1 skips the empty slot.
						_colList = _colList + "," + BA.NumberToString(_i);
						break;

					case 33:
						this.state = 101;
						break;

					case 34:
						this.state = 37;
						// No column qualified, for instance all hidden with _mnohide set, or no
						// columns at all, so redraw is restored and the run ends.
						if (_colList.length() == 0) {
							this.state = 36;
						}
						break;

					case 36:
						this.state = 37;
						parent._m_redraw = _mredraw;
						return;

					case 37:
						this.state = 38;
						_colIndexes = Regex.Split(",", _colList);
						break;

					case 38:
						this.state = 51;
						// The unzoomed widths are recorded once, before any width is changed here.
						if (parent._m_gridfieldwidth.length() == 0) {
							this.state = 40;
						}
						break;

					case 40:
						this.state = 41;
						break;

					case 41:
						this.state = 50;
						step43 = 1;
						limit43 = parent._m_cols - 1;
						_i = 0;
						this.state = 102;
						break;

					case 43:
						this.state = 44;
						break;

					case 44:
						this.state = 49;
						// Widths of 1 or less are written as 0.
						if (parent._m_colwidth[_i] > 1.0) {
							this.state = 46;
						} else {
							this.state = 48;
						}
						break;

					case 46:
						this.state = 49;
						parent._m_gridfieldwidth = parent._m_gridfieldwidth + Common.TAB
								+ BA.NumberToString(parent._m_colwidth[_i] / (double) parent._m_zoom);
						break;

					case 48:
						this.state = 49;
						parent._m_gridfieldwidth = parent._m_gridfieldwidth + Common.TAB + "0";
						break;

					case 49:
						this.state = 103;
						break;

					case 50:
						this.state = 51;
						break;

					case 51:
						this.state = 52;
						// A 1x1 bitmap gives a canvas that serves only to measure text widths.
						_bmp.InitializeMutable(1, 1);
						_cav.Initialize2(_bmp.getObject());
						break;

					case 52:
						this.state = 82;
						step53 = 1;
						limit53 = _colIndexes.length - 1;
						_j = 1;
						this.state = 104;
						break;

					case 54:
						this.state = 55;
						// header text width as starting value, index of the first data cell of this column
						_w = (int) (_cav.MeasureStringWidth(parent._mdata[(int) Double.parseDouble(_colIndexes[_j])],
								_mtypeface.getObject(), _mtextsize) * 0.6);
						// With 2 fixed rows, 5 columns and column 3, the first data cell is 2*5+3
						// = 13, and each row step adds 5.
						_s = (int) (parent._m_fixedrows * parent._m_cols + Double.parseDouble(_colIndexes[_j]));
						break;

					case 55:
						this.state = 66;
						step56 = 1;
						limit56 = parent._m_rows - 1;
						_i = parent._m_fixedrows;
						this.state = 106;
						break;

					case 57:
						this.state = 58;
						_t = (int) _cav.MeasureStringWidth(parent._mdata[_s], _mtypeface.getObject(), _mtextsize);
						break;

					case 58:
						this.state = 65;
						if (_t > _w) {
							this.state = 60;
						}
						break;

					case 60:
						this.state = 61;
						_w = _t;
						break;

					case 61:
						this.state = 64;
						// The cap is checked only after a cell raised the width, so the
						// header-based starting value is left as measured.
						if (_w > parent._mwidth) {
							this.state = 63;
						}
						break;

					case 63:
						this.state = 64;
						_w = parent._mwidth;
						break;

					case 64:
						this.state = 65;
						break;

					case 65:
						this.state = 107;
						_s += parent._m_cols;
						break;

					case 66:
						this.state = 81;
						if (_col > -1) {
							this.state = 68;
						} else {
							this.state = 80;
						}
						break;

					case 68:
						this.state = 69;
						_minput = new erpinput();
						_minput._initialize(ba, parent, "");
						// Prompts with the current rounded width and offers the measured width
						// plus 5 dip as the default; resumes at 108 with the result in _resu.
						Common.WaitFor("complete", ba, this,
								_minput._show(
										erppublic._strformat(ba,
												"\u8BBE\u7F6E\u680F\u5BBD(\u5F53\u524D\u5BBD\u503C:{0})",
												Common.Round(parent._m_colwidth[(int) Double.parseDouble(_colIndexes[_j])])),
										(byte) 0, 2, "", "", "", 0,
										BA.NumberToString(_w + Common.DipToCurrent(5)), "", "", true,
										"", "", "", "", "", Common.Null));
						this.state = 108;
						return;

					case 69:
						this.state = 78;
						// On confirm, the typed value is parsed, rounded and applied to this
						// column.
						if (_resu.Sure) {
							this.state = 71;
						} else {
							this.state = 73;
						}
						break;

					case 71:
						this.state = 78;
						parent._colwidth((int) Double.parseDouble(_colIndexes[_j]),
								Common.Round(Double.parseDouble(erppublic._val(ba, _resu.ReturnStr))));
						break;

					case 73:
						this.state = 74;
						break;

					case 74:
						this.state = 77;
						// When the dialog is cancelled, redraw is restored and the run ends
						// without a repaint and without setting _m_autowidth.
						if (_mredraw) {
							this.state = 76;
						}
						break;

					case 76:
						this.state = 77;
						parent._m_redraw = true;
						break;

					case 77:
						this.state = 78;
						return;

					case 78:
						this.state = 81;
						break;

					case 80:
						this.state = 81;
						// Without a prompt, each column gets its measured width plus 6 dip.
						parent._colwidth((int) Double.parseDouble(_colIndexes[_j]), _w + Common.DipToCurrent(6));
						break;

					case 81:
						this.state = 105;
						break;

					case 82:
						this.state = 95;
						// The grid is repainted and marked changed only when redraw was on at the
						// start.
						if (_mredraw) {
							this.state = 84;
						}
						break;

					case 84:
						this.state = 85;
						parent._m_redraw = true;
						// _w and _t are reused to hold the scroll position across the repaint and
						// sleep; state 109 puts it back.
						_w = parent._getleftcol();
						_t = parent._gettoprow();
						parent._repaint();
						// Sleep(0) returns control to the message loop so the repaint can run
						// before the scroll position is set again.
						Common.Sleep(ba, this, 0);
						this.state = 109;
						return;

					case 85:
						this.state = 94;
						// A locked grid is resized but not marked as changed.
						if (!parent._mlocked) {
							this.state = 87;
						}
						break;

					case 87:
						this.state = 88;
						break;

					case 88:
						this.state = 93;
						if (!parent._m_ischange) {
							this.state = 90;
						}
						break;

					case 90:
						this.state = 93;
						parent._m_ischange = true;
						break;

					case 93:
						this.state = 94;
						break;

					case 94:
						this.state = 95;
						break;

					case 95:
						this.state = 98;
						// Set only when a run completes.
						parent._m_autowidth = true;
						break;

					case 97:
						this.state = 98;
						this.catchState = 0;
						// Logs the error and restores redraw if it was on; the run then ends at
						// state 98.
						erppublic._logerror2(ba, Common.LastException(ba));
						if (_mredraw) {
							parent._m_redraw = true;
						}
						break;

					case 98:
						this.state = -1;
						this.catchState = 0;
						break;

					case 99:
						this.state = 7;
						_answer = (Integer) result[0];
						break;

					case 100:
						this.state = 34;
						// Walks column indexes 0 to _m_cols-1; step27 is set to 1, so only the
						// first test applies.
						if (step27 > 0 && _i <= limit27 || step27 < 0 && _i >= limit27) {
							this.state = 23;
						}
						break;

					case 101:
						this.state = 100;
						_i = _i + step27;
						break;

					case 102:
						this.state = 50;
						if (step43 > 0 && _i <= limit43 || step43 < 0 && _i >= limit43) {
							this.state = 43;
						}
						break;

					case 103:
						this.state = 102;
						_i = _i + step43;
						break;

					case 104:
						this.state = 82;
						// Walks _colIndexes from slot 1 to its last slot.
						if (step53 > 0 && _j <= limit53 || step53 < 0 && _j >= limit53) {
							this.state = 54;
						}
						break;

					case 105:
						this.state = 104;
						_j = _j + step53;
						break;

					case 106:
						this.state = 66;
						// Walks data rows from _m_fixedrows to _m_rows-1.
						if (step56 > 0 && _i <= limit56 || step56 < 0 && _i >= limit56) {
							this.state = 57;
						}
						break;

					case 107:
						this.state = 106;
						_i = _i + step56;
						break;

					case 108:
						this.state = 69;
						_resu = (erppublic._ftypereturn) result[0];
						break;

					case 109:
						this.state = 85;
						parent._setleftcol(_w);
						parent._settoprow(_t);
						break;

					default:
						break;
					}
				} catch (Exception e) {
					// With no handler set, the exception goes to the caller; otherwise the step at
					// catchState runs next, with the exception saved for LastException.
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
