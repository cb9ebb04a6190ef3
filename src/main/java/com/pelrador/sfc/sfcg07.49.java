package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * The List _allrecnid keeps the current position at index 0 and record ids from index 1 on, so the
 * title shows "position/count" with count = size - 1.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	// Resumable state machine: each Wait For suspends and resumes at the next state.
    public static class ResumableSub_SFCLI_CellDoubleClick extends BA.ResumableSub {

		public ResumableSub_SFCLI_CellDoubleClick(sfcg07 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}
		int limit;
		int step;
		sfcg07 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		int _answer = 0;
		boolean _resuboolean = false;
		erpgrid _mgrid = null;
		String _mcreatedate = "";
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		String _resustr = "";
		int _j = 0;
		int _i = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							break;
						case 1:
							state = 29;
							this.catchState = 28;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 28;
							break;

						case 4:
							state = 11;
							// A non-zero _m_isedit means unsaved edits. The user must confirm
							// discarding them before navigating away.
							if (parent._m_isedit!=0) { 
								state = 6;
							}
							break;

						case 6:
							{
								state = 7;
								CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox32");
								anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃修改?","提示","确定","取消","",bitmap,anywheresoftware.b4a.keywords.Common.True));
								this.state = 30;
								return;
							}
						case 30:
							this.state = 7;
							_answer = (Integer) result[0];
							break;

						case 7:
							this.state = 10;
							// Any answer other than positive, including a dismissed dialog, leaves
							// the edits in place and stops here.
							if (_answer!=parent._merp._positive) { 
								this.state = 9;
							}
							break;

						case 9:
							this.state = 10;
							return;

						case 10:
							this.state = 11;
							// Cleared before _cmdcancel, so the edit guard does not fire again
							// during the cancel.
							parent._m_isedit = (byte) 0;
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdcancel(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True));
							this.state = 31;
							return;
						case 31:
							this.state = 11;
							_resuboolean = (Boolean) result[0];
							break;

						case 11:
							this.state = 12;
							_mgrid = (erpgrid) (anywheresoftware.b4a.keywords.Common.Sender(ba));
							_mcreatedate = _mgrid._text(_cell.Row,(int) (2));
							// Separators are stripped and the first two characters dropped, so the
							// grid text can be matched as LI003 in the query.
							_mcreatedate = _mcreatedate.replace("-","").replace(":","").replace(".","").replace(" ","");
							_sb = new StringBuilderWrapper();
							_sb.Initialize();
							// Parameters are tab-prefixed, in the order @0, @1, @2 of the SQL
							// text.
							_sb.Append("\t").Append(parent._getobjectvalue("LI001",(byte) 0));
							_sb.Append("\t").Append(parent._getobjectvalue("LI002",(byte) 0));
							_sb.Append("\t").Append(_mcreatedate.substring((int) (2)));
							_run = new erprun();
							_run._initialize(ba);
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CreateDate FROM "+parent._showbackstr+"SFCLI AS SFCLI WHERE LI001=@0 AND LI002=@1 AND LI003=@2",_sb.ToString()));
							this.state = 32;
							return;
						case 32:
							this.state = 12;
							_resustr = (String) result[0];
							break;

						case 12:
							this.state = 15;
							// Only a 15-character reply counts as a found record. Anything else,
							// including an empty reply, ends the handler without browsing.
							if (_resustr.length()!=15) { 
								this.state = 14;
							}
							break;

						case 14:
							this.state = 15;
							return;

						case 15:
							this.state = 16;
							// Ids sit at indices 1.._j. With only the position slot present, _j is
							// 0 and the loop body never runs.
							_j = parent._allrecnid.getSize()-1;
							break;

						case 16:
							this.state = 23;
							this.step = 1;
							this.limit = _j;
							_i = (int) (1) ;
							this.state = 33;
							break;

						case 33:
							this.state = 23;
							if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 18;
							break;

						case 34:
							this.state = 33;
							_i += step;
							break;

						case 18:
							this.state = 19;
							break;

						case 19:
							this.state = 22;
							if (parent._allrecnid.Get(_i).equals((Object)(_resustr))) { 
								this.state = 21;
							}
							break;

						case 21:
							this.state = 22;
							// Found: store the index as current and leave the loop with _i <= _j,
							// which skips the append below.
							parent._allrecnid.Set((int) (0),(Object)(_i));
							this.state = 23;
							break;

						case 22:
							this.state = 34;
							break;

						case 23:
							this.state = 26;
							// _i only exceeds _j when the loop ran to completion without a match.
							if (_i>_j) { 
								this.state = 25;
							}
							break;

						case 25:
							this.state = 26;
							_j = (int) (_j+1);
							parent._allrecnid.Add((Object)(_resustr));
							// A newly appended id becomes current, pointing at the last index.
							parent._allrecnid.Set((int) (0),(Object)(parent._allrecnid.getSize()-1));
							break;

						case 26:
							this.state = 29;
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdbrow2());
							this.state = 35;
							return;
						case 35:
							this.state = 29;
							_resuboolean = (Boolean) result[0];
							break;

						case 28:
							this.state = 29;
							this.catchState = 0;
							erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
							break;
						case 29:
							this.state = -1;
							this.catchState = 0;
							break;

						default:
							break;
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
/**
 * Loads the next block of grid rows when the grid is scrolled to its end. Returns True when it
 * finishes, or False after logging an exception.
 */
public static class ResumableSub_SFCLI_ReachEnd extends BA.ResumableSub {

		public ResumableSub_SFCLI_ReachEnd(sfcg07 parent,int _rows,int _allrows) {
			this.parent = parent;
			this._rows = _rows;
			this._allrows = _allrows;
		}
		sfcg07 parent;
		int _rows;
		int _allrows;
		erpgrid _mgrid = null;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		int _mstart = 0;
		String _resustr = "";
		String[] _c = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				try {
					switch (state) {
						case -1:
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
							return;

						case 0:
							state = 1;
							break;
						case 1:
							state = 22;
							this.catchState = 21;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 21;
							_mgrid = (erpgrid) (anywheresoftware.b4a.keywords.Common.Sender(ba));
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							// First row number to fetch. For example, _allrows 250 and _rows 100
							// give 151.
							_mstart = (int) (_allrows-_rows+1);
							_sb.Initialize();
							_sb.Append("\t").Append(parent._getobjectvalue("LI001",(byte) 0));
							_sb.Append("\t").Append(parent._getobjectvalue("LI002",(byte) 0));
							_sb.Append("\t").Append(BA.NumberToString(_mstart));
							_sb.Append("\t").Append(BA.NumberToString(_rows));
							break;

						case 4:
							this.state = 9;
							// The upper bound sent is _rows + 99, capped at _allrows. With _rows
							// 100 and _allrows 250 that is 199.
							if (_rows+99<_allrows) { 
								this.state = 6;
							}
							else {
								this.state = 8;
							}
							break;

						case 6:
							this.state = 9;
							_sb.Append("\t").Append(BA.NumberToString(_rows+99));
							break;

						case 8:
							this.state = 9;
							_sb.Append("\t").Append(BA.NumberToString(_allrows));
							break;

						case 9:
							this.state = 10;
							parent._toolbar1._settitel("表格追加...");
							_run._initialize(ba);
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G07","SFC","GetTotal2",_sb.ToString()));
							this.state = 23;
							return;
						case 23:
							this.state = 10;
							_resustr = (String) result[0];
							break;

						case 10:
							this.state = 19;
							// Replies of 20 characters or fewer are treated as no data. The title
							// is still refreshed.
							if (_resustr.length()>20) { 
								this.state = 12;
							}
							break;

						case 12:
							this.state = 13;
							_c = Regex.Split("\t",_resustr);
							break;

						case 13:
							this.state = 18;
							// The first field echoes the start row. A mismatch means the server
							// data shifted, so nothing is appended and the user is asked to
							// refresh.
							if ((_c[(int) (0)]).equals(BA.NumberToString(_mstart))) { 
								this.state = 15;
							}
							else {
								this.state = 17;
							}
							break;

						case 15:
							this.state = 18;
							_mgrid._append(_c);
							break;

						case 17:
							this.state = 18;
							parent._merp._toastmessageshow2("表格数据已变更请刷新!",anywheresoftware.b4a.keywords.Common.False);
							break;

						case 18:
							this.state = 19;
							break;

						case 19:
							this.state = 22;
							// Uses the same position/count format as described for _allrecnid.
							parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(java.lang.Object)(anywheresoftware.b4a.keywords.Common.True));
							return;

						case 21:
							this.state = 22;
							this.catchState = 0;
							erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(java.lang.Object)(anywheresoftware.b4a.keywords.Common.False));
							return;
						case 22:
							this.state = -1;
							this.catchState = 0;
							break;

						default:
							break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception propagates to the
					// caller.
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public erp80.library.erptoolbar _toolbar1 = null;
	public String _thewincaption = "";
	public byte _m_isedit = (byte)0;
	public String _showbackstr = "";
	public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
	public com.zenbelio.system.erpsystem _merp = null;
	public com.zenbelio.lib.erppublic _erppublic = null;
}
