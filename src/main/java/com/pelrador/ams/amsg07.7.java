package com.pelrador.ams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	/**
	 * 0 means not editing. 1 and other non-zero values differ only in whether Back asks before
	 * leaving.
	 */
	public byte _m_isedit = 0;
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;
	
	// Handles the Back and Menu keys: asks before leaving an unsaved edit, then raises <event>_Click.
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(com.pelrador.ams.amsg07 parent,int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		com.pelrador.ams.amsg07 parent;
		int _keycode;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
		try {
			switch (state) {
				case -1:
					return;

				case 0:
					// Each case sets the next state and breaks back into the loop. Returning is
					// the only way to leave between waits.
					state = 1;
					if (true) break;

				case 1:
					state = 29;
					this.catchState = 28;
					state = 3;
					if (true) break;

				case 3:
					state = 4;
					this.catchState = 28;
					if (true) break;

				case 4:
					state = 26;
					if (_keycode==KeyCodes.KEYCODE_BACK) { 
						state = 6;
						if (true) break;
					}
					else if (_keycode==KeyCodes.KEYCODE_MENU) { 
						state = 25;
					}
					if (true) break;

				case 6:
					state = 7;
					if (true) break;

				case 7:
					state = 23;
					// Back does nothing while not editing. If _m_isedit is 1, the edit is
					// cancelled with no prompt and no _Click is raised. Any other non-zero value
					// asks first.
					if (parent._m_isedit>(byte)(0)) { 
						state = 9;
					}
					if (true) break;

				case 9:
					state = 10;
					if (true) break;

				case 10:
					state = 22;
					if (parent._m_isedit==(byte)(1)) { 
						state = 12;
					}
					else {
						state = 14;
					}
					if (true) break;

				case 12:
					state = 22;
					parent._cmdcancel(false);
					if (true) break;

				case 14:
					state = 15;
					Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
					// WaitFor suspends the sub here. When "complete" fires, resume is called again
					// at state 30 with the dialog result.
					this.state = 30;
					return;
				case 30:
					this.state = 15;
					_answer = (Integer) result[0];
					if (true) break;

				case 15:
					state = 18;
					// Choosing cancel keeps the edit and stops here. Confirming raises
					// <event>_Click with "ToolBar" and "Back".
					if (_answer==parent._merp._cancel) { 
						state = 17;
					}
					if (true) break;

				case 17:
					state = 18;
					return;

				case 18:
					state = 21;
					// The handler must exist with two parameters. If it is missing, the call is
					// skipped rather than failing.
					if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) { 
						state = 20;
					}
					if (true) break;

				case 20:
					state = 21;
					Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
					if (true) break;

				case 21:
					state = 22;
					if (true) break;

				case 22:
					state = 23;
					if (true) break;

				case 23:
					state = 26;
					if (true) break;

				case 25:
					state = 26;
					parent._openmenu(false);
					if (true) break;

				case 26:
					state = 29;
					if (true) break;

				// Errors from any step are logged, and the sub then ends normally instead of
				// rethrowing.
				case 28:
					state = 29;
					this.catchState = 0;
					parent._erppublic._logerror2	(ba,Common.LastException(ba));
					if (true) break;

				case 29:
					state = -1;
					this.catchState = 0;
					if (true) break;
			}
		} catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates to the caller.
			if (this.catchState == 0)
				throw e;
			state = this.catchState;
			ba.setLastException(e);
		}
		}

		}
	}
	
    // Approves the current record after checking permission and the stock/finance freeze dates.
    public static class ResumableSub_cmdApproved extends BA.ResumableSub {
		public ResumableSub_cmdApproved(com.pelrador.ams.amsg07 parent,String _mdate,boolean _mnoshow) {
			this.parent = parent;
			this._mdate = _mdate;
			this._mnoshow = _mnoshow;
		}
		com.pelrador.ams.amsg07 parent;
		String _mdate;
		boolean _mnoshow;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _muh001 = "";
		erpdatepicker _mdatesel = null;
		String _result = "";
		String _resustr = "";
		int _answer = 0;
		List _listrs = null;
		String _mbootfieldskey = "";
		String _mmyfieldskey = "";
		String _msqlcmd = "";
		String _result1 = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
			try {
				switch (state) {
					case -1:
                        // Reaching the end without an explicit return completes with a null
                        // result.
                        Common.ReturnFromResumableSub(this,null);
		                return;

					case 0:
						state = 1;
						if (true) break;

					case 1:
						state = 51;
						this.catchState = 50;
						state = 3;
						if (true) break;

					case 3:
						state = 4;
						this.catchState = 50;
						_run = new erprun();
						_sb = new StringBuilderWrapper();
						_temprs = new Map();
						_muh001 = "";
						if (true) break;

					case 4:
						state = 7;
						// The permission string for the current page is found through _pagelimit,
						// and its fifth character must be "Y". A string shorter than five
						// characters throws, which ends up in the catch state and returns false.
						if (parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y")==false) { 
							state = 6;
						}
						if (true) break;

					case 6:
						state = 7;
						parent._merp._toastmessageshow2("尚未开通权限",false);
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 7:
						state = 16;
						// With no date passed in, a picker opens with a default date. An empty
						// pick cancels, and the sub returns false.
						if (_mdate.length()==0) { 
							state = 9;
						}
						if (true) break;

					case 9:
						state = 10;
						_mdatesel = new erpdatepicker();
						_mdatesel._initialize(ba,parent,"");
						_mdate = parent._erppublic._getdati(ba,false,"",4,"");
						Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
						this.state = 52;
						return;
					case 52:
						this.state = 10;
						_result = (String) result[0];
						if (true) break;

					case 10:
						state = 15;
						if (_result.length()==0) { 
							state = 12;
						}
						if (true) break;

					case 12:
						state = 15;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 15:
						state = 16;
						if (true) break;

					case 16:
						state = 17;
						_mdate = parent._erppublic._formatdate(ba,_mdate,"yyyyMMdd","","");
						_sb.Initialize();
						// Each parameter is preceded by a tab. @0 gets the first six characters of
						// the yyyyMMdd date, the year and month, and @1 gets the whole date.
						_sb.Append("\t").Append(_mdate.substring((int) (0),(int) (6)));
						_sb.Append("\t").Append(_mdate);
						_run._initialize(ba);
						Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1",_sb.ToString()));
						this.state = 53;
						return;
					case 53:
						this.state = 17;
						_resustr = (String) result[0];
						if (true) break;

					case 17:
						state = 24;
						// A non-zero count means the approval date falls before the stock month
						// (AA011) or the freeze date (AA013), so approval is refused.
						if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))==Common.False) { 
							state = 19;
						}
						if (true) break;

					case 19:
						state = 20;
						if (true) break;

					case 20:
						state = 23;
						if (_mnoshow==Common.False) { 
							state = 22;
						}
						if (true) break;

					case 22:
						state = 23;
                        Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
						this.state = 54;
						return;
					case 54:
						this.state = 23;
						_answer = (Integer) result[0];
					// Falls through on purpose: once the dialog closes, the sub returns false
					// without waiting for another step.
					case 23:
						state = 24;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 24:
						state = 25;
						_sb.Initialize();
						_sb.Append("\t").Append("AMSUI");
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
						this.state = 55;
						return;
					case 55:
						this.state = 25;
						_listrs = (List) result[0];
						if (true) break;

					case 25:
						state = 48;
						// Row data is read from index 1, so the list needs at least two entries.
						// Anything shorter is reported as no data found and returns false.
						if (_listrs.getSize()>1) { 
							state = 27;
						}
						else {
							state = 43;
						}
						if (true) break;

					case 27:
						state = 28;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
						_mbootfieldskey = BA.ObjectToString(_temprs.Get(BA.ObjectToString(0)));
						_mmyfieldskey = BA.ObjectToString(_temprs.Get(BA.ObjectToString(1)));
						_sb.Initialize();
						// Values bind to the placeholders in order: UH005, UH006 and UH007, then
						// the key values. Only UH001 and UH002 are appended, so the key list read
						// from SYSTS must name exactly two fields.
						_sb.Append("\t").Append("Y");
						_sb.Append("\t").Append(parent._erppublic._landinguserno);
						_sb.Append("\t").Append(parent._erppublic._getdati(ba,false,"",1,""));
						_muh001 = parent._getobjectvalue("UH001",(byte)(0));
						_sb.Append("\t").Append(_muh001);
						_sb.Append("\t").Append(parent._getobjectvalue("UH002",(byte)(0)));
						// Key fields are joined with "+" and become "field=? AND field=?"
						_msqlcmd = "UPDATE "+parent._m_bootgrid+" SET UH005=?,UH006=?,UH007=? WHERE "+_mbootfieldskey.replace("+","=? AND ")+"=?";
						Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),parent._erppublic._replace3(ba,_msqlcmd),_sb.ToString()));
						this.state = 56;
						return;
					case 56:
						this.state = 28;
						_result1 = (String) result[0];
						if (true) break;

					case 28:
						state = 41;
						// A result above zero counts as success. Anything else, including text, is
						// shown to the user as the failure message.
						if (Double.parseDouble(parent._erppublic._val(ba,_result1))>0.0) { 
							state = 30;
						}
						else {
							state = 36;
						}
						if (true) break;

					case 30:
						state = 31;
						if (true) break;

					case 31:
						state = 34;
						if (_mnoshow==Common.False) { 
							state = 33;
						}
						if (true) break;

					case 33:
						state = 34;
						parent._merp._toastmessageshow2("审核成功！",false);
						// The refresh runs only when messages are shown, but the save log at 407
						// is written either way.
						parent._cmdrefresh();
						if (true) break;

					case 34:
						state = 41;
						_run._cmdsavelog("2","7",parent._m_programid,parent._erppublic._landinguserno,_muh001,"");
                        Common.ReturnFromResumableSub(this,true);
		                return;

					case 36:
						state = 37;
						if (true) break;

					case 37:
						state = 40;
						if (_mnoshow==Common.False) { 
							state = 39;
						}
						if (true) break;

					case 39:
						state = 40;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
						this.state = 57;
						return;
					case 57:
						this.state = 40;
						_answer = (Integer) result[0];
					case 40:
						state = 41;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 41:
						state = 48;
						if (true) break;

					case 43:
						state = 44;
						if (true) break;

					case 44:
						state = 47;
						if (_mnoshow==Common.False) { 
							state = 46;
						}
						if (true) break;

					case 46:
						state = 47;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
						this.state = 58;
						return;
					case 58:
						this.state = 47;
						_answer = (Integer) result[0];
					case 47:
						state = 48;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 48:
						state = 51;
						if (true) break;

					// Any exception in the steps above lands here and the sub returns false.
					// Nothing is logged.
					case 50:
						state = 51;
						this.catchState = 0;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 51:
						state = -1;
						this.catchState = 0;
					if (true) break;
				}
			} catch (Exception e) {
				if (this.catchState == 0)
					throw e;
				state = this.catchState;
				ba.setLastException(e);
			}
			}

		}
	}

	/**
	 * Holds the state of a browse sub. Loop limits, steps and counters are fields so they survive
	 * across waits.
	 */
	public static class ResumableSub_cmdBrow extends BA.ResumableSub {
		public ResumableSub_cmdBrow(com.pelrador.ams.amsg07 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
			this.parent = parent;
			this._mcreatedatestr = _mcreatedatestr;
			this._m_codeno = _m_codeno;
			this._mislong = _mislong;
		}
		com.pelrador.ams.amsg07 parent;
		String _mcreatedatestr;
		String _m_codeno;
		boolean _mislong;
		int limit103;
		int limit128;
		int limit43;
		int limit65;
		int limit73;
		int step103;
		int step128;
		int step43;
		int step65;
		int step73;
		String[] _c = null;
		erprun _run = null;
		String _resustr = "";
		erppublic._ftypereturn _mreturnvalue = null;
		erpopengrid _mopen = null;
		int _showtype = 0;
		String _a = "";
		int _i = 0;
		int _j = 0;
		int _z = 0;
		int _w = 0;
		int _location = 0;
		int _h = 0;
		int _mpage = 0;
		int[] _d = null;
		erppublic._ftypereturn _resu = null;
	}

}
