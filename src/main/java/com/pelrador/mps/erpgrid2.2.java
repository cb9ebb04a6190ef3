/*
 * Handles touch events on the grid's header cells and left row-label cells and fills empty cells
 * with automatic values. Each touch handler reads the touched label's tag, a cell record with Row
 * and Col, into the shared _m_row, _m_col and _m_text fields. It then selects the cell, raises an
 * event named after _meventname on _mcallback, or shows a popup menu whose items depend on lock,
 * find-panel, width and fixed-column state. Cell text lives in the flat _mdata array, and
 * per-column settings live in parallel arrays indexed by column. Handler exceptions are logged
 * through erppublic._logerror2 instead of being thrown.
 */
package com.pelrador.mps;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import java.util.Arrays;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	/**
	 * Prefix for raised event names; with "Grid" the header tap raises "Grid_HeaderClick" on
	 * _mcallback.
	 */
	public String _meventname = "";
	public Object _mcallback = null;
	/**
	 * When true, the menus leave out the paste, clear and delete items.
	 */
	public boolean _mlocked = false;
	public String _m_text = "";
	public int _m_rows = 0;
	public int _m_row = 0;
	public int _m_cols = 0;
	public int _m_col = 0;
	public int _m_fixedcols = 0;
	/**
	 * Redraw switch that _checkautoset turns off while it writes cells and restores afterwards.
	 */
	public boolean _m_redraw = false;
	public boolean _m_autowidth = false;
	/**
	 * Cell (r,c) is stored at index _m_cols*r+c; with 5 columns, cell (2,3) is at index 13.
	 */
	public String[] _mdata = null;
	public PanelWrapper _mfindpan = null;
	/**
	 * Position of the last single-tapped header or row-label cell, copied from _m_row and _m_col.
	 */
	public int _mfintrow = 0;
	public int _mfintcol = 0;
	public String _m_gridfieldname = "";
	/**
	 * Per-column settings arrays, each indexed by column number, read by _checkautoset.
	 */
	public String[] _m_gridfieldtypeary = null;
	public String[] _m_gridfieldlenary = null;
	public String[] _m_gridfieldformatary = null;
	public String[] _m_gridfieldattribary = null;
	public String[] _m_gridfielddefaultary = null;
	public String[] _m_gridfieldlikecolorary = null;

	/**
	 * Raises HeaderDoubleClick with the tapped cell record and a cancel object, except on fixed
	 * columns, which return before any event is raised.
	 */
	public String _cellhead_ondoubletap(float _x, float _y, Object _value) throws Exception{
		try {
			final LabelWrapper Source = new LabelWrapper();
			Source.setObject((TextView)(Common.Sender(ba)));
			final erppublic._ftypecells tmp1 = (erppublic._ftypecells)(Source.getTag());
			_m_row = tmp1.Row;
			_m_col = tmp1.Col;
			_m_text = Source.getText();
			// fixed columns do not raise HeaderDoubleClick
			if (_m_col<_m_fixedcols) { 
				if (true) return "";};
			// The 2 requires the callback sub to take two parameters, matching the cell record and
			// cancel object passed below.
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
	/**
	 * Lets the callback veto the header menu through the cancel object; otherwise it builds and
	 * shows a column menu anchored to the header label.
	 */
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
			final PopupMenuWrapper menu = new PopupMenuWrapper();
			// Menu clicks are reported under the event name "menu", and the numeric ids, not the
			// labels, identify the chosen item.
			menu.Initialize(ba,"menu",(android.view.View)(Source.getObject()));
			menu.AddMenuItem((int) (0),BA.ObjectToCharSequence("复制所选列(C)"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			// The find item is offered only when the find panel has not been created yet or is
			// hidden.
			if (_mfindpan.IsInitialized()) { 
				if (_mfindpan.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
					menu.AddMenuItem((int) (1),BA.ObjectToCharSequence("查找"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);};
			}else {
				menu.AddMenuItem((int) (1),BA.ObjectToCharSequence("查找"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			};
			if (_mlocked==anywheresoftware.b4a.keywords.Common.False) { 
				menu.AddMenuItem((int) (2),BA.ObjectToCharSequence("粘贴"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
				menu.AddMenuItem((int) (3),BA.ObjectToCharSequence("清除列内容"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			};
			// Width items swap by state: id 5 is shown while auto width is on, and id 4 while it
			// is off.
			if (_m_autowidth) { 
				menu.AddMenuItem((int) (5),BA.ObjectToCharSequence("恢复栏宽"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			}else {
				menu.AddMenuItem((int) (4),BA.ObjectToCharSequence("自动栏宽"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			};
			// The id 7 item appears only on a header of a fixed column.
			if (_m_col<_m_fixedcols) { 
				menu.AddMenuItem((int) (7),BA.ObjectToCharSequence("删除所有行"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);};
			// Id 8 is offered only when a grid field name has been set.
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
			if (_mfindpan.IsInitialized() && _mfindpan.getVisible()) { 
				_mfindpan.setVisible(anywheresoftware.b4a.keywords.Common.False);
			};
			menu.AddMenuItem((int) (1),BA.ObjectToCharSequence("查找"),(Drawable) anywheresoftware.b4a.keywords.Common.Null);
			// Editing items with ids 2, 3 and 7 are offered only while the grid is unlocked.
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
		// Remembers the redraw state so it is restored, and a single _repaint is run, only if
		// redraw was on at entry.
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
		// The last column index comes from the attribute array's length, not from _m_cols.
		final int _gridfieldrows = (int) (_m_gridfieldattribary.length-1);
		boolean _numbered = false;
		for (int _x = _m_fixedcols; _x <= _gridfieldrows; _x++) {
			// auto-numbered column
			if ("_A_B_".indexOf(_m_gridfieldattribary[_x])>0) { 
				int _sn = 0;
				// Finds the highest existing number in column _x so that new numbers continue
				// after it.
				for (int _i = _m_fixedcols; _i <= _lastrow; _i++) {
					final int _d = (int) Double.parseDouble(erppublic._val(ba,_mdata[(int) (_m_cols*_i+_x)]));
					if (_d>_sn) { 
						_sn = _d;};
				}
				// A row gets a number only when its number cell is empty and at least one data
				// column holds text.
				for (int _i = _row; _i <= _k; _i++) {
					if (_text(_i,_x).length()==0) { 
						for (int _j = _m_fixedcols; _j <= _lastcol; _j++) {
							if (_text(_i,_j).length()>0) { 
								_sn = (int) (_sn+1);
								// Left-pads with zeros to the column length; for _sn=42 and length
								// "5", "000000000042" is cut from index 7, giving "00042". A
								// length longer than the padded string gives a negative start and
								// throws.
								final String _padded = "0000000000"+BA.NumberToString(_sn);
								_textmatrix(_i,_x,_padded.substring((int) (_padded.length()-Double.parseDouble(_m_gridfieldlenary[_x]))));
								// After numbering, every other empty column of the row, starting
								// at column 1, is given its default value.
								for (int _col = 1; _col <= _lastcol; _col++) {
									if (_text(_i,_col).length()==0) { 
										// A like-color entry longer than nine characters carries,
										// from index 9 onward, a value or a date/time offset.
										if (_m_gridfieldlikecolorary[_col].length()>9) { 
											final String _c = erppublic._val(ba,_m_gridfieldlikecolorary[_col].substring((int) (9)));
											// Types D and E are date/time columns; the column
											// length picks the output form.
											if ("_D_E_".indexOf(_m_gridfieldtypeary[_col])>0) { 
												// Length "6" maps to case 0, lengths 12, 14, 15 and
												// 17 to cases 1 to 4, and any other length to the
												// default.
												final int switchVar105 = BA.switchObjectToInt(_m_gridfieldlenary[_col],BA.NumberToString(6),BA.NumberToString(12),BA.NumberToString(14),BA.NumberToString(15),BA.NumberToString(17));
												switch (switchVar105) {
													case 0: {
														// time only, offset in hours
														DateTime.setTimeFormat("HH:mm:ss");
														// The offset is in hours at 3,600,000 ms each, so an
														// offset of 2 gives now plus 7,200,000 ms. The
														// format setters change the shared DateTime formats.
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
														// The offset is in days at 86,400,000 ms each, so an
														// offset of -1 gives this time yesterday.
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
											// The first character of the format is its separator.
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
								// The break leaves the column scan, so each row is numbered only
								// once per numbered column.
								_numbered = true;
								if (true) break;
							};
						}
					};
				}
			};
		}
		// This runs only when no auto-numbered column wrote anything: defaults are then filled
		// into every non-blank row in the range.
		if (!_numbered) { 
			for (int _x = _row; _x <= _k; _x++) {
				// _sn is the row's start offset in _mdata, since _lastcol+1 equals the column
				// count; row 3 with 5 columns starts at 15.
				final int _sn = (int) (_x*(_lastcol+1));
				// look for the first non-empty cell of the row
				int _first;
				// The empty loop stops at the first non-empty data cell; if it passes _lastcol,
				// the row is blank and left untouched.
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
		// Repaints once, after all cells are written, instead of after each write.
		if (_oldredraw) { 
			_m_redraw = anywheresoftware.b4a.keywords.Common.True;
			_repaint();};
		return "";
	}
	/**
	 * Starts the CheckGridOfSave resumable sub at once and returns its wrapper, so callers can
	 * wait for it to finish.
	 */
	public Common.ResumableSubWrapper _checkgridofsave() throws Exception{
		ResumableSub_CheckGridOfSave rsub = new ResumableSub_CheckGridOfSave(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
}
