/*
 * Handles Enter in the grid's floating cell editor. It writes the edited text back to the cell
 * recorded in the editor's tag and flags the grid as changed when that text differs from what the
 * editor opened with. When the column has a check rule, it awaits a caller-supplied _CellRunCheck
 * event. It then picks the next cell, scrolls it into view and re-places the editor over it. The
 * work runs as a resumable state machine: each wait returns from resume and continues from a saved
 * state, and an exception in the main body is logged rather than thrown.
 */
package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public float _m_zoom = 0.0F;
    public Object _tag2 = null;
    public String _tag4 = "";
    public String _m_text = "";
    public int _m_rows = 0;
    public int _m_row = 0;
    public int _m_cols = 0;
    public int _m_col = 0;
    /**
     * When wrapping to a new row or to the start of a row, columns below this index are never
     * chosen.
     */
    public int _m_fixedcols = 0;
    public int _m_textsize = 0;
    public boolean _m_ischange = false;
    /**
     * In the scans for the next cell, a column whose width is zero or less is skipped.
     */
    public double[] _m_colwidth = null;
    public String[] _m_gridfieldtypeary = null;
    public String[] _m_gridfieldformatary = null;
    public String[] _m_gridfieldcheckary = null;
    public String[] _m_gridfieldattribary = null;
    public String[] _m_gridfieldopenary = null;
    public String[] _m_gridfieldstyleary = null;
    /**
     * One editor is reused for every cell. Its _tag2 holds the position object of the cell being
     * edited, and its _tag4 holds the text it was opened with.
     */
    public erpcombobox _mcell = null;
    /**
     * When true, Enter moves straight down in the same column instead of across.
     */
    public boolean _m_skipdown = false;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

	/**
	 * The fields keep locals alive across the awaits at the check event and at the zero sleep.
	 */
	public static class ResumableSub_CellCob_EnterPressed extends BA.ResumableSub {
        int _i;
        erppublic._ftypecells _rc;
        String _a;
        erppublic._ftypecancel _mcancel;
        boolean _resuboolean;
        LabelWrapper _tcell;
        byte _mstyle;
        String _mopen;
        String _mcheck;
        String _mformat;
        int _minputtype;
        
        int colLimit, colStep, fixedLimit, fixedStep;
        erpgrid2 parent;

		public ResumableSub_CellCob_EnterPressed(erpgrid2 parent2) {
			this.parent = parent2;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							break;
						case 1:
							// catchState 109 covers every later state, so a failure anywhere after
							// this is logged at state 109 instead of thrown.
							state = 110;
							catchState = 109;
							state = 3;
							break;
						case 3:
							state = 4;
							catchState = 109;
							_rc = new erppublic._ftypecells();
							// _rc is the same object held in the editor's tag, so the Row and Col
							// changes below are also what the next Enter reads back.
							_rc = (erppublic._ftypecells) parent._mcell._tag2;
							_a = parent._mcell._gettext();
							break;
						case 4:
							state = 11;
							// Editor style 5, combined with a column format, sends the text
							// through _showdati with that format before it is stored. Other styles
							// store the text as typed.
							if (parent._mcell._getstyle() == 5) {
								state = 6;
							}
							break;
						case 6:
							state = 7;
							break;
						case 7:
							state = 10;
							if (parent._m_gridfieldformatary[_rc.Col].length() > 0) {
								state = 9;
							}
							break;
						case 9:
							state = 10;
							_a = erppublic._showdati(ba, _a, parent._m_gridfieldformatary[_rc.Col]);
							break;
						case 10:
							state = 11;
							break;
						case 11:
							state = 12;
							parent._textmatrix(_rc.Row, _rc.Col, _a);
							break;
						case 12:
							state = 21;
							// _tag4 is set when the editor is shown, so only a real edit sets the
							// flag. The flag is never cleared here.
							if (!_a.equals(parent._mcell._tag4)) {
								state = 14;
							}
							break;
						case 14:
							state = 15;
							break;
						case 15:
							state = 20;
							if (!parent._m_ischange) {
								state = 17;
							}
							break;
						case 17:
							state = 20;
							parent._m_ischange = true;
							break;
						case 20:
							state = 21;
							break;
						case 21:
							state = 32;
							if (parent._m_gridfieldcheckary[_rc.Col].length() > 0) {
								state = 23;
							}
							break;
						case 23:
							state = 24;
							break;
						case 24:
							state = 31;
							// The event is raised only if the callback defines it with two
							// parameters. The cancel object is prefilled with the entered text as
							// NewValue.
							if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_CellRunCheck", 2)) {
								state = 26;
							}
							break;
						case 26:
							state = 27;
							_mcancel = new erppublic._ftypecancel();
							_mcancel.Initialize();
							_mcancel.IsCancel = false;
							_mcancel.SetNewVlaue = true;
							_mcancel.NewValue = _a;
							// resume returns here and continues at state 111 once the called sub
							// raises complete, with its Boolean in result[0].
							Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback,
									parent._meventname + "_CellRunCheck", _rc, _mcancel));
							state = 111;
							return;
						case 111:
							state = 27;
							_resuboolean = (Boolean) result[0];
							break;
						case 27:
							state = 30;
							if (!_mcancel.IsCancel) {
								state = 29;
							}
							break;
						case 29:
							state = 30;
							break;
						case 30:
							state = 31;
							break;
						case 31:
							state = 32;
							break;
						case 32:
							state = 92;
							// Skip-down keeps the column. On the last row a new row is appended
							// first, so Row + 1 stays inside the grid.
							if (parent._m_skipdown) {
								state = 34;
							}
							else {
								state = 40;
							}
							break;
						case 34:
							state = 35;
							break;
						case 35:
							state = 38;
							if (parent._m_rows - 1 == _rc.Row) {
								state = 37;
							}
							break;
						case 37:
							state = 38;
							parent._setrows(parent._m_rows + 1);
							break;
						case 38:
							state = 92;
							_rc.Row++;
							break;
						case 40:
							state = 41;
							break;
						case 41:
							state = 91;
							// A non-empty attribute array selects the column scan; otherwise the
							// simple step at state 85 is used.
							if (parent._m_gridfieldattribary.length > 0) {
								state = 43;
							}
							else {
								state = 84;
							}
							break;
						case 43:
							state = 44;
							break;
						case 44:
							// look for the next editable column to the right
							state = 59;
							colStep = 1;
							colLimit = parent._m_cols - 1;
							// A column qualifies when its attribute is not in the first list, its
							// style is not in the second list and its width is positive. Example:
							// with 10 columns, Col 7 and column 8 at width 0, the scan rejects 8
							// and stops at 9 if 9 qualifies.
							_i = _rc.Col + 1;
							state = 112;
							break;
						case 46:
							state = 47;
							break;
						case 47:
							state = 58;
							if ("_H_W_O_R_S_T_N_".indexOf(parent._m_gridfieldattribary[_i]) < 0) {
								state = 49;
							}
							break;
						case 49:
							state = 50;
							break;
						case 50:
							state = 57;
							if ("_1_6_9_".indexOf(parent._m_gridfieldstyleary[_i]) < 0) {
								state = 52;
							}
							break;
						case 52:
							state = 53;
							break;
						case 53:
							state = 56;
							if (parent._m_colwidth[_i] > 0) {
								state = 55;
							}
							break;
						case 55:
							state = 56;
							_rc.Col = _i;
							state = 59;
							break;
						case 56:
							state = 57;
							break;
						case 57:
							state = 58;
							break;
						case 58:
							state = 113;
							break;
						case 59:
							state = 82;
							// After the scan, _i below the column count means a column was found.
							// If every remaining column was rejected, _i equals m_cols and the
							// editor wraps to the next row.
							if (_i >= parent._m_cols) {
								state = 61;
							}
							break;
						case 61:
							state = 62;
							break;
						case 62:
							state = 65;
							if (parent._m_rows - 1 == _rc.Row) {
								state = 64;
							}
							break;
						case 64:
							state = 65;
							parent._setrows(parent._m_rows + 1);
							break;
						case 65:
							state = 66;
							_rc.Row++;
							break;
						case 66:
							// wrap to the next row and look from the first non-fixed column
							state = 81;
							fixedStep = 1;
							// The wrap scan runs from the first non-fixed column up to and
							// including the old column. If no column qualifies, Col keeps its old
							// value on the new row.
							fixedLimit = _rc.Col;
							_i = parent._m_fixedcols;
							state = 114;
							break;
						case 68:
							state = 69;
							break;
						case 69:
							state = 80;
							if ("_H_W_O_R_S_T_N_".indexOf(parent._m_gridfieldattribary[_i]) < 0) {
								state = 71;
							}
							break;
						case 71:
							state = 72;
							break;
						case 72:
							state = 79;
							if ("_1_6_9_".indexOf(parent._m_gridfieldstyleary[_i]) < 0) {
								state = 74;
							}
							break;
						case 74:
							state = 75;
							break;
						case 75:
							state = 78;
							if (parent._m_colwidth[_i] > 0) {
								state = 77;
							}
							break;
						case 77:
							state = 78;
							_rc.Col = _i;
							state = 81;
							break;
						case 78:
							state = 79;
							break;
						case 79:
							state = 80;
							break;
						case 80:
							state = 115;
							break;
						case 81:
							state = 82;
							break;
						case 82:
							state = 91;
							break;
						case 84:
							state = 85;
							break;
						case 85:
							state = 90;
							// Without attributes, Col only advances and the row never changes.
							// With 10 columns, Enter from column 9 gives 9 + 1 >= 10 and returns
							// to the first non-fixed column.
							if (_rc.Col + 1 >= parent._m_cols) {
								state = 87;
								break;
							}
							else {
								state = 89;
								break;
							}
						case 87:
							state = 90;
							_rc.Col = parent._m_fixedcols;
							break;
						case 89:
							state = 90;
							_rc.Col++;
							break;
						case 90:
							state = 91;
							break;
						case 91:
							state = 92;
							break;
						case 92:
							state = 93;
							// The new position is stored in the grid fields before the visibility
							// checks and _getcell, which all read these fields.
							parent._m_row = _rc.Row;
							parent._m_col = _rc.Col;
							break;
						case 93:
							state = 96;
							// Scrolling happens only when the target is off screen; it then
							// becomes the top row or the left column.
							if (!parent._rowisvisible(parent._m_row)) {
								state = 95;
							}
							break;
						case 95:
							state = 96;
							parent._settoprow(parent._m_row);
							break;
						case 96:
							state = 99;
							if (!parent._colisvisible(parent._m_col)) {
								state = 98;
							}
							break;
						case 98:
							state = 99;
							parent._setleftcol(parent._m_col);
							break;
						case 99:
							state = 100;
							_tcell = new LabelWrapper();
							_tcell = parent._getcell(parent._m_row, parent._m_col);
							parent._m_text = _tcell.getText();
							// These defaults apply when no field types are set.
							_mstyle = 0;
							_mopen = "";
							_mcheck = "";
							_mformat = "";
							_minputtype = 1;
							break;
						case 100:
							state = 107;
							if (parent._m_gridfieldtypeary.length > 0) {
								state = 102;
							}
							break;
						case 102:
							state = 103;
							_a = parent._m_gridfieldtypeary[parent._m_col];
							break;
						case 103:
							state = 106;
							// The lists start with an underscore, so a found code lies at index 1
							// or later and passes the > 0 test. A listed type code switches the
							// input type to 12290.
							if ("_B_G_J_L_N_S_T_U_".indexOf(_a) > 0) {
								state = 105;
							}
							break;
						case 105:
							state = 106;
							_minputtype = 12290;
							break;
						case 106:
							state = 107;
							_mopen = parent._m_gridfieldopenary[parent._m_col];
							_mcheck = parent._m_gridfieldcheckary[parent._m_col];
							_mformat = parent._m_gridfieldformatary[parent._m_col];
							// The style text passes through _val, is parsed as a double and is
							// then narrowed to a byte for _setstyle.
							_mstyle = (byte) (int) Double.parseDouble(erppublic._val(ba,
									parent._m_gridfieldstyleary[parent._m_col]));
							break;
						case 107:
							state = 110;
							// The editor takes the exact bounds of the target label, and its text
							// size is the grid text size scaled by the zoom.
							parent._mcell._setlayout(_tcell.getLeft(), _tcell.getTop(), _tcell.getWidth(),
									_tcell.getHeight());
							parent._mcell._setstyle(_mstyle);
							parent._mcell._setopen(_mopen);
							parent._mcell._setcheck(_mcheck);
							parent._mcell._setformat(_mformat);
							parent._mcell._setinputtype(_minputtype);
							parent._mcell._show();
							parent._mcell._settextsize(parent._m_textsize * parent._m_zoom);
							parent._mcell._setgravity(Gravity.CENTER);
							parent._mcell._settext(parent._m_text);
							parent._mcell._tag2 = _rc;
							parent._mcell._tag4 = parent._m_text;
							// Yields once to the message loop so the shown editor is processed
							// before focus is requested at state 116.
							Common.Sleep(ba, this, 0);
							state = 116;
							return;
						case 109:
							state = 110;
							catchState = 0;
							// After logging, the routine ends at state 110 and does no further
							// navigation.
							erppublic._logerror2(ba, Common.LastException(ba));
							break;
						case 110:
							state = -1;
							catchState = 0;
							break;
						case 112:
							state = 59;
							if (colStep > 0 && _i <= colLimit || colStep < 0 && _i >= colLimit) {
								state = 46;
							}
							break;
						case 113:
							state = 112;
							_i += colStep;
							break;
						case 114:
							state = 81;
							if (fixedStep > 0 && _i <= fixedLimit || fixedStep < 0 && _i >= fixedLimit) {
								state = 68;
							}
							break;
						case 115:
							state = 114;
							_i += fixedStep;
							break;
						case 116:
							state = 110;
							parent._mcell._requestfocus();
							break;
						default:
							break;
					}
				}
				catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

}
