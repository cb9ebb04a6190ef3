/*
 * Loads saved grid layout from the ADMMN table and applies zoom, column widths and row height to
 * the grid. ReadColWidth first sets widths from the tab-separated m_gridfieldwidth string, scaled
 * by m_zoom. It then queries the rows saved for the current user and grid name, and applies each
 * one to the row height, the default column width or the matching column in m_gridfieldnameary.
 * setGridName stores the grid name and loads a saved zoom percentage, and SetFields_Click handles
 * the details dialog buttons. Each routine is a resumable state machine that suspends at WaitFor
 * and continues when resume is called with the result.
 */
package com.pelrador.mps;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Scale factor applied to every width and height; setGridName changes it only when the rounded
     * saved value lies strictly between 0.2 and 3.0.
     */
    public float _m_zoom = 0.0F;
    public int _m_cols = 0;
    public int _m_fixedcols = 0;
    public boolean _m_redraw = false;
    public boolean _m_autowidth = false;
    public InputDialog.CustomLayoutDialog _detailsdialog = null;
    /**
     * Tab-separated widths indexed by absolute column; ReadColWidth reads entries m_fixedcols
     * through m_cols-1, so it needs at least m_cols entries or the read fails into the error
     * state.
     */
    public String _m_gridfieldwidth = "";
    /**
     * Index order must match grid column order, because the matched index is passed straight to
     * colwidth.
     */
    public String[] _m_gridfieldnameary = null;
    public String _m_gridname = "";
    public String _m_moldno = "";
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

/**
 * Returns to the caller at the first WaitFor; the saved widths are applied later, when the query
 * completes.
 */
public void  _readcolwidth() throws Exception{
ResumableSub_ReadColWidth __ref = new ResumableSub_ReadColWidth(this);
__ref.resume(ba, null);
}
public static class ResumableSub_ReadColWidth extends BA.ResumableSub {
	public ResumableSub_ReadColWidth(erpgrid2 parent) {
		this.parent = parent;
	}
	erpgrid2 parent;
	String[] _c = null;
	double[] _d = null;
	boolean _mredraw = false;
	int _i = 0;
	erprun _run = null;
	StringBuilderWrapper _sb = null;
	List _listrs = null;
	int _j = 0;
	Map _temprs = null;
	String _a = "";
	double _z = 0.0;
	int _x = 0;
	int _y = 0;
	double _mdensity = 0.0;
	int step8;
	int limit8;
	int step29;
	int limit29;
	int step39;
	int limit39;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
    		while (true) {
try {
			switch (state) {
				case -1:
					return;

case 0:
this.state = 1;
break;

case 1:
this.state = 46;
// Any exception from here on lands in state 45, which logs it and turns redraw back on, so the
// grid is not left frozen.
this.catchState = 45;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 45;
_c = Regex.Split("\t", parent._m_gridfieldwidth);
// Holds only the non-fixed columns, so column i is stored at i - m_fixedcols.
_d = new double[parent._m_cols - parent._m_fixedcols];
// The original redraw flag is kept so that success and failure both restore it.
_mredraw = parent._m_redraw;
break;

case 4:
this.state = 7;
if (_mredraw) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// suspend repainting while the widths are applied
parent._m_redraw = false;
break;

case 7:
this.state = 16;
step8 = 1;
limit8 = parent._m_cols - 1;
_i = parent._m_fixedcols;
this.state = 47;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
// Widths of 1 or less hide the column: "0.5" gives 0, while "80" with zoom 1.5 gives 120. A
// non-numeric entry throws and is handled in state 45.
if (Double.parseDouble(_c[_i]) > 1.0) {
this.state = 12;
} else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_d[_i - parent._m_fixedcols] = Double.parseDouble(_c[_i]) * parent._m_zoom;
break;

case 14:
this.state = 15;
_d[_i - parent._m_fixedcols] = 0.0;
break;

case 15:
this.state = 48;
break;

case 16:
this.state = 17;
// Applies the array starting at the first non-fixed column, before the saved per-user values
// override individual columns.
parent._colwidth(parent._m_fixedcols, _d);
_run = new erprun();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
// Parameters follow in @0..@3 order, each preceded by a tab: user number, grid name, then 0 and 0;
// the query returns name MN003 and width MN004.
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._m_gridname);
_sb.Append("\t").Append(BA.NumberToString(0));
_sb.Append("\t").Append(BA.NumberToString(0));
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT MN003,MN004 FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN005=@2 AND MN006=@3", _sb.ToString()));
this.state = 49;
return;

case 49:
this.state = 17;
_listrs = (List) result[0];
// The loop in state 17 runs from index 1 to this last index, so result row 0 is never applied.
_j = _listrs.getSize() - 1;
_temprs = new Map();
_a = "";
_z = 0.0;
_x = 0;
_y = parent._m_gridfieldnameary.length - 1;
// Saved sizes are divided by the approximate screen size and then zoomed: a stored 400 on a screen
// size of 5 with zoom 1.0 gives 80.
_mdensity = 1.0 / Common.GetDeviceLayoutValues(ba).getApproximateScreenSize();
break;

case 17:
this.state = 40;
step29 = 1;
limit29 = _j;
_i = 1;
this.state = 50;
break;

case 19:
this.state = 20;
// Columns are read by position key, "0" for the name and "1" for the size.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
_a = BA.ObjectToString(_temprs.Get("0"));
_z = BA.ObjectToNumber(_temprs.Get("1")) * _mdensity * parent._m_zoom;
break;

case 20:
this.state = 39;
// A computed size of 1 or less is ignored and the current size stays.
if (_z > 1.0) {
this.state = 22;
}
break;

case 22:
this.state = 23;
break;

case 23:
// "-" holds the row height, "|" the default column width, anything else a field name
this.state = 38;
if (_a.equals("-")) {
this.state = 25;
} else if (_a.equals("|")) {
this.state = 27;
} else {
this.state = 29;
}
break;

case 25:
this.state = 38;
parent._rowheight(0, _z);
break;

case 27:
this.state = 38;
parent._colwidth(0, _z);
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 37;
step39 = 1;
limit39 = _y;
_x = 0;
this.state = 52;
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 36;
// The first name that matches wins: state 35 jumps to 37 and leaves the search loop.
if (parent._m_gridfieldnameary[_x].equals(_a)) {
this.state = 35;
}
break;

case 35:
this.state = 36;
parent._colwidth(_x, _z);
this.state = 37;
break;

case 36:
this.state = 53;
break;

case 37:
this.state = 38;
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 51;
break;

case 40:
this.state = 43;
if (_mredraw) {
this.state = 42;
}
break;

case 42:
this.state = 43;
// Redraw is turned back on and the grid is repainted once, after all widths are set.
parent._m_redraw = true;
parent._repaint();
break;

case 43:
this.state = 46;
break;

case 45:
this.state = 46;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
if (_mredraw) {
parent._m_redraw = true;
parent._repaint();
}
break;

case 46:
this.state = -1;
this.catchState = 0;
// Cleared on every exit, whether the load succeeded or failed.
parent._m_autowidth = false;
break;

case 47:
this.state = 16;
if (step8 > 0 && _i <= limit8 || step8 < 0 && _i >= limit8) {
this.state = 9;
}
break;

case 48:
this.state = 47;
_i = _i + step8;
break;

case 50:
this.state = 40;
if (step29 > 0 && _i <= limit29 || step29 < 0 && _i >= limit29) {
this.state = 19;
}
break;

case 51:
this.state = 50;
_i = _i + step29;
break;

case 52:
this.state = 37;
if (step39 > 0 && _x <= limit39 || step39 < 0 && _x >= limit39) {
this.state = 32;
}
break;

case 53:
this.state = 52;
_x = _x + step39;
break;
			}
}
       catch (Exception e) {
// A catchState of 0 means no handler is active, so the exception propagates to the caller.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
		}
	}
}

public static class ResumableSub_SetFields_Click extends BA.ResumableSub {
	public ResumableSub_SetFields_Click(erpgrid2 parent) {
		this.parent = parent;
	}
	erpgrid2 parent;
	ButtonWrapper _but = null;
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
this.state = 1;
_but = new ButtonWrapper();
// Sender must be a Button; this cast runs before the handler is armed, so a failure here reaches
// the caller.
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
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
this.state = 15;
// A null tag throws here and is logged by state 17.
if (_but.getTag().equals("Save")) {
this.state = 6;
} else if (_but.getTag().equals("Default")) {
this.state = 8;
} else {
this.state = 14;
}
break;

case 6:
this.state = 15;
// -1: positive dialog response
parent._detailsdialog.CloseDialog(ba, -1);
break;

case 8:
this.state = 9;
// Asks whether to restore the default format; the answer arrives in state 19.
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence("是否恢复为默认格式?"), BA.ObjectToCharSequence("询问"), "确认恢复", "取消", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 19;
return;

case 19:
this.state = 9;
// Only a positive answer restores the defaults; the dialog stays open either way.
_answer = (Integer) result[0];
break;

case 9:
this.state = 12;
// -1: positive dialog response
if (_answer == -1) {
this.state = 11;
}
break;

case 11:
this.state = 12;
parent._subfieldsdefault();
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
// -3: cancel dialog response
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

public static class ResumableSub_setGridName extends BA.ResumableSub {
	public ResumableSub_setGridName(erpgrid2 parent, String _value) {
		this.parent = parent;
		this._value = _value;
	}
	erpgrid2 parent;
	String _value;
	erprun _run = null;
	StringBuilderWrapper _sb = null;
	String _resustr = "";
	double _t = 0.0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
    		while (true) {
try {
			switch (state) {
				case -1:
					return;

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
// The name is set before the query, so it is updated even if loading the zoom fails.
parent._m_gridname = _value;
_run = new erprun();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(erppublic._landinguserno);
break;

case 4:
this.state = 9;
// With a mold number the key is "<mold>_<grid>", for example "A1" and "G" give "A1_G"; otherwise
// the bare grid name is used.
if (parent._m_moldno.length() > 0) {
this.state = 6;
} else {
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
// The query parameters @0..@4 are: user number, key, "*", 1 and 1.
_sb.Append("\t").Append("*");
_sb.Append("\t").Append(BA.NumberToString(1));
_sb.Append("\t").Append(BA.NumberToString(1));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT MN004 FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN003=@2 AND MN005=@3 AND MN006=@4", _sb.ToString()));
this.state = 27;
return;

case 27:
this.state = 10;
_resustr = (String) result[0];
// A result that parses to 0 is treated as no saved zoom and leaves m_zoom unchanged.
_t = Double.parseDouble(erppublic._val(ba, _resustr));
break;

case 10:
this.state = 23;
if (_t != 0.0) {
this.state = 12;
}
break;

case 12:
this.state = 13;
// stored as a percentage
_t = Common.Round2(_t / 100.0, 1);
break;

case 13:
this.state = 22;
// A saved 150 gives 1.5 and is applied, while 350 gives 3.5 and 20 gives 0.2, and both are
// rejected because the bounds are exclusive.
if (_t < 3.0 && _t > 0.2) {
this.state = 15;
}
break;

case 15:
this.state = 16;
parent._m_zoom = (float) _t;
break;

case 16:
this.state = 21;
// The repaint only happens when redraw is on; otherwise the new zoom takes effect on the next
// repaint.
if (parent._m_redraw) {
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
