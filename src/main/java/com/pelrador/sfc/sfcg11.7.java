package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Host of two resumable subs: the LP006/LP015 grid check, and the back and menu key handling.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	/**
	 * Above 0 means editing: 1 makes Back cancel at once, higher values ask first.
	 */
	public byte _m_isedit = 0;
	public PanelWrapper _mtagappend = null;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	// Syncs the LP006 and LP015 columns of each grid row; returns true on success, false on error
	public static class ResumableSub_CheckLP015 extends BA.ResumableSub {
		public ResumableSub_CheckLP015(sfcg11 parent,String _mtype,String _mno,erpgrid _mgrid) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mgrid = _mgrid;
		}
		sfcg11 parent;
		String _mtype;
		String _mno;
		erpgrid _mgrid;
		int _i = 0;
		int _j = 0;
		short _v = (short)0;
		short _w = (short)0;
		String _a = "";
		String _b = "";
		short _t = (short)0;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int step1;
		int limit1;

		/**
		 * Each case is one step. Returning after WaitFor suspends the sub, and resume is called
		 * again with the awaited value in result[0].
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;
                case 0:
                    state = 1;
                    _i = 0;
                    _j = 0;
                    _v = (short) (0);
                    _w = (short) (0);
                    _a = "";
                    _b = "";
                    _t = (short) (0);
                    break;
                case 1:
                    state = 37;
                    catchState = 36;
                    state = 3;
                    break;
                case 3:
                    state = 4;
                    catchState = 36;
                    // Column indexes are stored as short, so the comparisons with _t below work on
                    // these short values.
                    _v = (short) (_mgrid._getfieldsindex("LP006"));
                    _w = (short) (_mgrid._getfieldsindex("LP015"));
                    break;
                case 4:
                    state = 11;
                    // A zero column width marks a hidden column, and the hidden one is the one
                    // overwritten. When both are shown, _t stays -1 and the database decides.
                    if (_mgrid._getcolwidth2(_v)==0) {
                        state = 6;
                    }
                    else if (_mgrid._getcolwidth2(_w)==0) {
                        state = 8;
                    } else {
                        state = 10;
                    }
                    break;
                case 6:
                    state = 11;
                    _t = _v;
                    break;
                case 8:
                    state = 11;
                    _t = _w;
                    break;
                case 10:
                    state = 11;
                    _t = (short) (-1);
                    break;
                case 11:
                    state = 12;
                    // Rows 1 to rows-1 are visited and row 0 is skipped. With fewer than two rows
                    // the loop never runs and the sub returns true.
                    _j = _mgrid._getrows()-1;
                    break;
                case 12:
                    state = 34;
                    step1 = 1;
                    // The limit is taken once, so rows added during the loop are not visited.
                    limit1 = _j;
                    _i = 1 ;
                    state = 38;
                    break;
                case 14:
                    state = 15;
                    _a = _mgrid._text(_i,_v);
                    _b = _mgrid._text(_i,_w);
                    break;
                case 15:
                    state = 33;
                    if (!_a.equals(_b)) {
                        state = 17;
                    }
                    break;
                case 17:
                    state = 18;
                    break;
                case 18:
                    state = 27;
                    // _t is -1 only until the first differing row. That row's lookup then fixes
                    // the copy direction for every later row.
                    if (_t==-1) {
                        state = 20;
                    }
                    break;
                case 20:
                    state = 21;
                    _run = new erprun();
                    _sb = new StringBuilderWrapper();
                    _sb.Initialize();
                    _sb.Append("\t").Append(_mtype);
                    _sb.Append("\t").Append(_mno);
                    // The appended values follow the order of the @0, @1, @2 placeholders and must
                    // stay aligned with the query.
                    _sb.Append("\t").Append(_mgrid._getgridtext(_i,"LP003"));
                    _run._initialize(ba);
                    Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT LP006 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));

                    state = 40;
                    return;
                case 40:
                    state = 21;
                    _resustr = (String) result[0];
                    break;
                case 21:
                    state = 26;
                    // If the stored LP006 equals the grid's LP006, LP015 is copied over LP006;
                    // otherwise LP006 is copied over LP015. A null result throws here and ends in
                    // the error path.
                    if (_resustr.equals(_a)) {
                        state = 23;
                    }
                    else {
                        state = 25;
                    }
                    break;
                case 23:
                    state = 26;
                    _t = _v;
                    break;
                case 25:
                    state = 26;
                    _t = _w;
                    break;
                case 26:
                    state = 27;
                    break;
                case 27:
                    state = 32;
                    if (_t==_v) {
                        state = 29;
                    }
                    else {
                        state = 31;
                    }
                    break;
                case 29:
                    state = 32;
                    _mgrid._textmatrix(_i,_v,_b);
                    break;
                case 31:
                    state = 32;
                    _mgrid._textmatrix(_i,_w,_a);
                    break;
                case 32:
                    state = 33;
                    break;
                case 33:
                    state = 39;
                    break;
                case 34:
                    state = 37;
                    Common.ReturnFromResumableSub(this, true);
                    return;
                case 36:
                    state = 37;
                    catchState = 0;
                    // Rows already rewritten before the error keep their new values even though
                    // false is returned.
                    erppublic._logerror2(ba, Common.LastException(ba));
                    Common.ReturnFromResumableSub(this, false);
                    return;
                case 37:
                    state = -1;
                    catchState = 0;
                    break;
                case 38:
                    state = 34;
                    if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) state = 14;
                    if (true) break;

                case 39:
                    state = 38;
                    _i = ((int)(0 + _i + step1)) ;
                    if (true) break;
            }
        } catch (Exception e) {
			            // With catchState 0 the exception escapes. Otherwise execution jumps to
			            // the handler state, which reads it back via LastException.
			            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
	}
/**
 * Handles a key press. Back cancels or confirms an edit, or closes the tag panel; Menu opens the
 * menu.
 */
public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(sfcg11 parent,int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		sfcg11 parent;
		int _keycode;
		int _answer = 0;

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
                    state = 39;
                    catchState = 38;
                    state = 3;
                    break;
                case 3:
                    state = 4;
                    catchState = 38;
                    break;
                case 4:
                    state = 36;
                    // Keys other than back and menu do nothing.
                    if (_keycode==KeyCodes.KEYCODE_BACK) {
                        state = 6;
                    }
                    else if (_keycode==KeyCodes.KEYCODE_MENU) {
                        state = 35;
                    }
                    break;
                case 6:
                    state = 7;
                    break;
                case 7:
                    state = 33;
                    if (parent._m_isedit>0) {
                        state = 9;
                    }
                    else {
                        state = 24;
                    }
                    break;
                case 9:
                    state = 10;
                    break;
                case 10:
                    state = 22;
                    // Value 1 cancels without a prompt and skips the callback below. Any higher
                    // value asks for confirmation first.
                    if (parent._m_isedit==1) {
                        state = 12;
                    }
                    else {
                        state = 14;
                    }
                    break;
                case 12:
                    state = 22;
                    parent._cmdcancel(false);
                    break;
                case 14:
                    state = 15;
                    // The prompt asks whether to give up saving.
                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
                    state = 40;
                    return;
                case 40:
                    state = 15;
                    _answer = (Integer) result[0];
                    break;
                case 15:
                    state = 18;
                    // Choosing cancel leaves the edit untouched and skips the callback.
                    if (_answer==parent._merp._cancel) {
                        state = 17;
                    }
                    break;
                case 17:
                    state = 18;
                    return;
                case 18:
                    state = 21;
                    // The callback runs only if a Sub named <event>_Click taking two arguments
                    // exists, and it gets "ToolBar" and "Back".
                    if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
                        state = 20;
                    }
                    break;
                case 20:
                    state = 21;
                    Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
                    break;
                case 21:
                    state = 22;
                    break;
                case 22:
                    state = 33;
                    break;
                case 24:
                    state = 25;
                    break;
                case 25:
                    state = 32;
                    // When not editing, Back only closes the tag panel, and only if it is
                    // initialized and visible; otherwise the key has no effect.
                    if (parent._mtagappend.IsInitialized()) {
                        state = 27;
                    }
                    break;
                case 27:
                    state = 28;
                    break;
                case 28:
                    state = 31;
                    if (parent._mtagappend.getVisible()) {
                        state = 30;
                    }
                    break;
                case 30:
                    state = 31;
                    parent._tagclose_click();
                    return;
                case 31:
                    state = 32;
                    break;
                case 32:
                    state = 33;
                    break;
                case 33:
                    state = 36;
                    break;
                case 35:
                    state = 36;
                    parent._openmenu(false);
                    break;
                case 36:
                    state = 39;
                    break;
                case 38:
                    state = 39;
                    catchState = 0;
                    // Errors are logged and swallowed; nothing is rethrown to the caller.
                    erppublic._logerror2(ba, Common.LastException(ba));
                    break;
                case 39:
                    state = -1;
                    catchState = 0;
                    break;
            }
        } catch (Exception e) {
			            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
	}
    
}
