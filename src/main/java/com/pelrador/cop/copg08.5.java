package com.pelrador.cop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

/**
 * Page-level controller that answers hardware keys and runs approval for the current view-pager
 * page. _pagelimit maps a page index to an index into _m_arylimit, whose entries are per-page
 * permission flag strings.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	 public Common __c = null;
	 public String _meventname = "";
	 public Object _mcallback = null;
	 public AHViewPager _mviewpager = null;
	 public List _pagelimit = null;
	 /**
	  * Edit state read by the Back key: 0 or negative ignores Back, 1 cancels at once, and any
	  * larger value asks the user first.
	  */
	 public byte _m_isedit = (byte)0;
	 public String _m_programid = "";
	 public String[] _m_arylimit = null;
	 public erpsystem _merp = null;
	 public B4XViewWrapper.XUI _xui = null;
	 public erppublic _erppublic = null;

	/**
	 * Handles a key press as a resumable sub. The state field records where to continue after the
	 * message box completes.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
	       int _answer = 0;
	 public ResumableSub_Class_KeyCode(copg08 parent, int _keycode) {
		this.parent = parent;
		this._keycode = _keycode;
	}
	copg08 parent;
	int _keycode;
	
	@Override
	public void resume(BA ba, Object[] result) throws Exception{

	    // While catchState is non-zero, an exception jumps to that state instead of escaping. Once
	    // catchState is reset to 0, exceptions are rethrown to the caller.
	    while (true) {
	        try {
	            switch (state) {
	                case -1:
	                    return;

	                case 0:
	                    state = 1;
	                    break;

	                case 1:
	                    /* Try */
	                    catchState = 28;
	                    state = 3;
	                    break;

	                case 3:
	                    state = 4;
	                    catchState = 28;
	                    break;

	                case 4:
	                    /* Select on the pressed key */
	                    state = 26;
	                    // The break skips the menu test, so Back never also opens the menu. Keys
	                    // other than Back and Menu end with no action.
	                    if (_keycode == KeyCodes.KEYCODE_BACK) {
	                        state = 6;
	                        break;
	                    }
	                    if (_keycode == KeyCodes.KEYCODE_MENU) {
	                        state = 25;
	                    }
	                    break;

	                case 6:
	                    state = 7;
	                    break;

	                case 7:
	                    state = 23;
	                    // With _m_isedit at 0 or below, Back does nothing at all, and the callback
	                    // is not raised.
	                    if (parent._m_isedit > 0) {
	                        state = 9;
	                    }
	                    break;

	                case 9:
	                    state = 10;
	                    break;

	                case 10:
	                    state = 22;
	                    if (parent._m_isedit == 1) {
	                        state = 12;
	                        break;
	                    }
	                    state = 14;
	                    break;

	                case 12:
	                    state = 22;
	                    // Edit state 1 cancels without a prompt and without raising the callback.
	                    parent._cmdcancel(false);
	                    break;

	                case 14:
	                    {
	                        /* Ask whether to discard unsaved changes */
	                        state = 15;
	                        CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
	                        Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", icon, true));
	                        // State is set to 30 before returning, so the completed message box
	                        // resumes here with its button in result[0].
	                        this.state = 30;
	                        return;
	                    }

	                case 30:
	                    /* Resume */
	                    this.state = 15;
	                    _answer = (Integer) result[0];
	                    break;

	                case 15:
	                    state = 18;
	                    // Only an explicit cancel stops here. Any other answer goes on to raise
	                    // the Back callback.
	                    if (_answer == parent._merp._cancel) {
	                        state = 17;
	                    }
	                    break;

	                case 17:
	                    state = 18;
	                    // Leaving with state 18 ends this run; nothing resumes it, so no callback
	                    // follows.
	                    return;

	                case 18:
	                    state = 21;
	                    // The callback sub must exist with exactly two parameters, matching the
	                    // two arguments passed below; otherwise the event is skipped.
	                    if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
	                        state = 20;
	                    }
	                    break;

	                case 20:
	                    state = 21;
	                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
	                    break;

	                case 21:
	                    state = 22;
	                    break;

	                case 22:
	                    state = 23;
	                    break;

	                case 23:
	                    state = 26;
	                    break;

	                case 25:
	                    state = 26;
	                    parent._openmenu(false);
	                    break;

	                case 26:
	                    state = 29;
	                    break;

	                case 28:
	                    /* Catch */
	                    state = 29;
	                    catchState = 0;
	                    // Errors from the key handling are logged and not rethrown.
	                    erppublic._logerror2(ba, Common.LastException(ba));
	                    break;

	                case 29:
	                    /* End Try */
	                    state = -1;
	                    catchState = 0;
	                    break;

	                default:
	                    break;
	            }
	        } catch (Exception e) {
	            if (catchState == 0) {
	                throw e;
	            }
	            state = catchState;
	            ba.setLastException(e);
	        }
	    }
	}
	}

	/**
	 * Approves the current record. It completes with true only when the server call returns "1",
	 * and with false on every other path, including exceptions. _mnoshow suppresses the dialogs
	 * and the success toast, but not the missing-permission toast or the date picker.
	 */
	public static class ResumableSub_cmdApproved extends BA.ResumableSub {
	       public ResumableSub_cmdApproved(copg08 parent, String _mdate, boolean _mnoshow) {
		this.parent = parent;
		this._mdate = _mdate;
		this._mnoshow = _mnoshow;
	}
	copg08 parent;
	String _mdate;
	boolean _mnoshow;
	erprun _run = null;
	 
	 StringBuilderWrapper _sb = null;
	 Map _temprs = null;
	 String _mgp001 = "";
	 String _mgp002 = "";
	erpdatepicker _mdatesel = null;
	 String _result = "";
	 String _resustr = "";
	 int _answer = 0;
	List _listrs = null;
	 String _result1 = "";

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

	        while (true) {
	            try {
	                switch (state) {
	                    case -1:
	                        Common.ReturnFromResumableSub(this, null);
	                        return;

	                    case 0:
	                        state = 1;
	                        break;

	                    case 1:
	                        /* Try */
	                        catchState = 50;
	                        state = 3;
	                        break;

	                    case 3:
	                        state = 4;
	                        catchState = 50;
	                        _run = new erprun();
	                        _sb = new StringBuilderWrapper();
	                        _temprs = new Map();
	                        // Both values are read before any check, so they come from the page as
	                        // it was when approval started.
	                        _mgp001 = parent._getobjectvalue("GP001", (byte) 0);
	                        _mgp002 = parent._getobjectvalue("GP002", (byte) 0);
	                        break;

	                    case 4:
	                        /* The fifth flag of the page's permission string allows approving */
	                        state = 7;
	                        // A permission string shorter than five characters, or a page index
	                        // missing from _pagelimit, throws here. Control then reaches the catch
	                        // state, which completes with false and shows no message.
	                        if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(4, 5).equals("Y")) {
	                            state = 6;
	                        }
	                        break;

	                    case 6:
	                        state = 7;
	                        parent._merp._toastmessageshow2("尚未开通权限", false);
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 7:
	                        state = 16;
	                        // A null date throws here and ends with false through the catch state.
	                        // Only an empty string opens the picker.
	                        if (_mdate.length() == 0) {
	                            state = 9;
	                        }
	                        break;

	                    case 9:
	                        /* No date given: let the user pick one */
	                        state = 10;
	                        (_mdatesel = new erpdatepicker())._initialize(ba, parent, "");
	                        _mdate = erppublic._getdati(ba, false, "", 4, "");
	                        Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
	                        this.state = 52;
	                        return;

	                    case 52:
	                        this.state = 10;
	                        _result = (String) result[0];
	                        break;

	                    case 10:
	                        state = 15;
	                        // An empty picker result ends the approval with false.
	                        if (_result.length() == 0) {
	                            state = 12;
	                        }
	                        break;

	                    case 12:
	                        state = 15;
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 15:
	                        state = 16;
	                        break;

	                    case 16:
	                        /* Count closed periods after the approval date */
	                        state = 17;
	                        // The date is normalised to yyyyMMdd. Its first six characters
	                        // (yyyyMM) fill @0 and the full eight fill @1, each prefixed by a tab
	                        // in parameter order.
	                        _mdate = erppublic._formatdate(ba, _mdate, "yyyyMMdd", "", "");
	                        _sb.Initialize();
	                        _sb.Append("\t").Append(_mdate.substring(0, 6));
	                        _sb.Append("\t").Append(_mdate);
	                        _run._initialize(ba);
	                        Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
	                        this.state = 53;
	                        return;

	                    case 53:
	                        this.state = 17;
	                        _resustr = (String) result[0];
	                        break;

	                    case 17:
	                        state = 24;
	                        // Any count other than 0 blocks approval. The message is shown only
	                        // when _mnoshow is false, and false is returned either way.
	                        if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
	                            state = 19;
	                        }
	                        break;

	                    case 19:
	                        state = 20;
	                        break;

	                    case 20:
	                        state = 23;
	                        if (!_mnoshow) {
	                            state = 22;
	                        }
	                        break;

	                    case 22:
	                        {
	                            state = 23;
	                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
	                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期", "提示", "确定", "", "", icon, true));
	                            this.state = 54;
	                            return;
	                        }

	                    case 54:
	                        this.state = 23;
	                        _answer = (Integer) result[0];
	                        break;

	                    case 23:
	                        state = 24;
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 24:
	                        /* Look up the approval settings of the program */
	                        state = 25;
	                        _sb.Initialize();
	                        // _sb is re-initialised before each query so earlier parameters do not
	                        // leak into this one.
	                        _sb.Append("\t").Append("COPGQ");
	                        Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", _sb.ToString()));
	                        this.state = 55;
	                        return;

	                    case 55:
	                        this.state = 25;
	                        _listrs = (List) result[0];
	                        break;

	                    case 25:
	                        state = 48;
	                        // The row at index 1 is read below, so the list needs at least two
	                        // entries. A list with one entry or none is reported as no data found.
	                        if (_listrs.getSize() > 1) {
	                            state = 27;
	                            break;
	                        }
	                        state = 43;
	                        break;

	                    case 27:
	                        state = 28;
	                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
	                        _sb.Initialize();
	                        _sb.Append("\t").Append(parent._m_programid);
	                        // The two selected columns are read by the keys "0" and "1" and passed
	                        // in that order after the program id.
	                        _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
	                        _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
	                        _sb.Append("\t").Append(_mgp001);
	                        // Chr(8) joins GP001 and GP002 inside a single tab-separated field, so
	                        // they travel as one parameter.
	                        _sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgp002);
	                        _sb.Append("\t").Append(_mdate);
	                        Common.WaitFor("complete", ba, this, _run._asp5("G08", "COP", "Approved", _sb.ToString()));
	                        this.state = 56;
	                        return;

	                    case 56:
	                        this.state = 28;
	                        _result1 = (String) result[0];
	                        break;

	                    case 28:
	                        state = 41;
	                        // Only the exact string "1" counts as success. Any other text is shown
	                        // verbatim as the failure message.
	                        if (_result1.equals("1")) {
	                            state = 30;
	                            break;
	                        }
	                        state = 36;
	                        break;

	                    case 30:
	                        state = 31;
	                        break;

	                    case 31:
	                        state = 34;
	                        if (!_mnoshow) {
	                            state = 33;
	                        }
	                        break;

	                    case 33:
	                        state = 34;
	                        parent._merp._toastmessageshow2("审核成功！", false);
	                        // The refresh is skipped as well when _mnoshow is true, so silent
	                        // callers must refresh themselves.
	                        parent._cmdrefresh();
	                        break;

	                    case 34:
	                        state = 41;
	                        Common.ReturnFromResumableSub(this, true);
	                        return;

	                    case 36:
	                        state = 37;
	                        break;

	                    case 37:
	                        state = 40;
	                        if (!_mnoshow) {
	                            state = 39;
	                        }
	                        break;

	                    case 39:
	                        {
	                            state = 40;
	                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
	                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "审核失败", "确定", "", "", icon, true));
	                            this.state = 57;
	                            return;
	                        }

	                    case 57:
	                        this.state = 40;
	                        _answer = (Integer) result[0];
	                        break;

	                    case 40:
	                        state = 41;
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 41:
	                        state = 48;
	                        break;

	                    case 43:
	                        state = 44;
	                        break;

	                    case 44:
	                        state = 47;
	                        if (!_mnoshow) {
	                            state = 46;
	                        }
	                        break;

	                    case 46:
	                        {
	                            state = 47;
	                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
	                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！", "审核失败", "确定", "", "", icon, true));
	                            this.state = 58;
	                            return;
	                        }

	                    case 58:
	                        this.state = 47;
	                        _answer = (Integer) result[0];
	                        break;

	                    case 47:
	                        state = 48;
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 48:
	                        state = 51;
	                        break;

	                    case 50:
	                        /* Catch */
	                        state = 51;
	                        catchState = 0;
	                        // Exceptions end the approval with false. They are neither shown nor
	                        // logged here.
	                        Common.ReturnFromResumableSub(this, false);
	                        return;

	                    case 51:
	                        /* End Try */
	                        state = -1;
	                        catchState = 0;
	                        break;

	                    default:
	                        break;
	                }
	            } catch (Exception e) {
	                if (catchState == 0) {
	                    throw e;
	                }
	                state = catchState;
	                ba.setLastException(e);
	            }
	        }
	}
	}

	/**
	 * Browse sub. Its arguments and working values are kept as fields so they survive each wait
	 * and resume.
	 */
	public static class ResumableSub_cmdBrow extends BA.ResumableSub {
	       public ResumableSub_cmdBrow(copg08 parent, String _mcreatedatestr, String _m_codeno, boolean _mislong) {
		this.parent = parent;
		this._mcreatedatestr = _mcreatedatestr;
		this._m_codeno = _m_codeno;
		this._mislong = _mislong;
	}
	copg08 parent;
	String _mcreatedatestr;
	String _m_codeno;
	boolean _mislong;
	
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
	int step43;
	int limit43;
	int step65;
	int limit65;
	int limit73;
	int step73;
	int step103;
	int limit103;
	int step128;
	int limit128;
	}
}
