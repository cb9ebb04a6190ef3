package com.pelrador.ams;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpcombobox;
import erp80.library.erprun;

// Toolbar click handling (new, browse, more, code scan and back) and the UF001 button
// click that requests a new type number.
public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _svp = null;
	public byte _m_isedit = 0;
	public Map _mobject = null;
	public String _m_bootgrid = "";
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	// Resumable handler for toolbar button clicks.
	public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(amsg05 parent,String _key,boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}
		amsg05 parent;
		String _key;
		boolean _islong;
		RuntimePermissions _rp = null;
		boolean _result = false;
		erpcodebar _mscancodebar = null;
		String _resustr = "";
		erpcodebar3 _mscancodebar3 = null;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                state = 42;
                // From here on, any exception jumps to case 41, which logs it and ends the sub.
                // Nothing reaches the caller.
                this.catchState = 41;
                state = 3;
                if (true) break;

            case 3:
                state = 4;
                this.catchState = 41;
                if (true) break;

            case 4:
                state = 39;
                // Keys must match one of these five exactly. Any other key goes straight to state
                // 39 and the click does nothing.
                switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
                    case 0: {
                        state = 6;
                        if (true) break;
                    }
                    case 1: {
                        state = 8;
                        if (true) break;
                    }
                    case 2: {
                        state = 10;
                        if (true) break;
                    }
                    case 3: {
                        state = 12;
                        if (true) break;
                    }
                    case 4: {
                        state = 27;
                        if (true) break;
                    }
                }
                if (true) break;

            case 6:
                state = 39;
                parent._cmdnew(parent.__c.False);
                if (true) break;

            case 8:
                state = 39;
                parent._cmdbrow("","",_islong);
                if (true) break;

            case 10:
                state = 39;
                parent._openmenu(_islong);
                if (true) break;

            case 12:
                state = 13;
                _rp = new RuntimePermissions();
                // Ask the callback for the camera permission before scanning.
                parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA")));
                this.state = 43;
                return;
            case 43:
                this.state = 13;
                // The callback's _GetValue must complete with a Boolean. Anything else fails the
                // cast, and the error is only logged.
                _result = (Boolean) result[0];
                if (true) break;

            case 13:
                state = 25;
                // If permission is refused, no scanner opens and nothing else happens.
                if (_result) { 
                    state = 15;
                }if (true) break;

            case 15:
                state = 16;
                if (true) break;

            case 16:
                state = 21;
                // _defascancodebar picks which scanner runs. Both complete with the scanned text.
                if (parent._erppublic._defascancodebar) { 
                    state = 18;
                }else {
                    state = 20;
                }if (true) break;

            case 18:
                state = 21;
                _mscancodebar = new erpcodebar();
                _mscancodebar._initialize(ba,parent,"");
                parent.__c.WaitFor("complete", ba, this, (Object)(_mscancodebar._stardscan()));
                this.state = 44;
                return;
            case 44:
                this.state = 21;
                _resustr = (String) result[0];
                if (true) break;

            case 20:
                state = 21;
                _mscancodebar3 = new erpcodebar3();
                _mscancodebar3._initialize(ba,parent,"");
                parent.__c.WaitFor("complete", ba, this, (Object)(_mscancodebar3._stardscan()));
                this.state = 45;
                return;
            case 45:
                this.state = 21;
                _resustr = (String) result[0];
                if (true) break;

            case 21:
                state = 24;
                // An empty result skips _checkcodetype, so a scan that returns no text changes
                // nothing.
                if (_resustr.length()>0) { 
                    state = 23;
                }if (true) break;

            case 23:
                state = 24;
                parent._checkcodetype(_resustr);
                if (true) break;

            case 24:
                state = 25;
                if (true) break;

            case 25:
                state = 39;
                if (true) break;

            case 27:
                state = 28;
                if (true) break;

            case 28:
                state = 35;
                // Only positive values other than 127 ask for confirmation. Zero, negative values
                // and 127 go straight to the Back callback without _cmdcancel.
                if (parent._m_isedit>0 && parent._m_isedit!=127) { 
                    state = 30;
                }if (true) break;

            case 30:
                state = 31;
                parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
                this.state = 46;
                return;
            case 46:
                this.state = 31;
                _answer = (Integer) result[0];
                if (true) break;

            case 31:
                state = 34;
                // On cancel the sub returns at once. Both _cmdcancel and the Back event are
                // skipped.
                if (_answer==parent._merp._cancel) { 
                    state = 33;
                }if (true) break;

            case 33:
                state = 34;
                if (true) return ;
                if (true) break;

            case 34:
                state = 35;
                // Reached only after the discard prompt was confirmed.
                parent._cmdcancel(parent.__c.True);
                if (true) break;

            case 35:
                state = 38;
                // The event is raised only if the callback has a matching _Click sub that takes
                // two arguments.
                if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                    state = 37;
                }if (true) break;

            case 37:
                state = 38;
                parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
                if (true) break;

            case 38:
                state = 39;
                if (true) break;

            case 39:
                state = 42;
                if (true) break;

            case 41:
                state = 42;
                this.catchState = 0;
                erppublic._logerror2(ba,parent.__c.LastException(ba));
                if (true) break;

            case 42:
                state = -1;
                this.catchState = 0;
                if (true) break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception is rethrown.
            if (this.catchState == 0)
                throw e;
            else {
                state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
	}

	// Resumable handler for the UF001 button: fetches a new type number from the server.
	public static class ResumableSub_UF001_ButtonClick extends BA.ResumableSub {
		/**
		 * Resumable handler for the UF001 button. It requests a new number and writes any
		 * non-empty reply into the UF001 field.
		 */
		public ResumableSub_UF001_ButtonClick(amsg05 parent,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		amsg05 parent;
		erppublic._ftypecancel _cancel;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		erpcombobox _cob = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                _run = new erprun();
                _sb = new StringBuilderWrapper();
                if (true) break;

            case 1:
                state = 10;
                this.catchState = 9;
                state = 3;
                if (true) break;

            case 3:
                state = 4;
                this.catchState = 9;
                // This is set before the first WaitFor, so it is already true when control first
                // returns to the caller. It also stays true if the request fails.
                _cancel.IsCancel = parent.__c.True;
                // _mobject maps "UF001" to the view index inside _svp. The view's tag must be an
                // erpcombobox, or the cast throws and the error is only logged.
                _cob = (erpcombobox) parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("UF001")))))
                    .getTag();
                // Tab-separated request parameters.
                _sb.Initialize();
                // Every field is preceded by a tab, so the string starts with one. For example,
                // with _m_bootgrid "G1" and max length 10 the result is "\t2\tG1\t10\tUF001".
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("2");
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_cob._getmaxlength()));
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("UF001");
                _run._initialize(ba);
                parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_sb.ToString())));
                this.state = 11;
                return;
            case 11:
                this.state = 4;
                _resustr = (String) result[0];
                if (true) break;

            case 4:
                state = 7;
                // An empty reply leaves UF001 unchanged.
                if (_resustr.length()>0) { 
                    state = 6;
                }if (true) break;

            case 6:
                state = 7;
                parent._setobjectvalue("UF001",_resustr,"",parent.__c.True,parent.__c.False);
                if (true) break;

            case 7:
                state = 10;
                if (true) break;

            case 9:
                state = 10;
                this.catchState = 0;
                // Errors are logged and swallowed. The field keeps its value and IsCancel stays
                // true.
                erppublic._logerror2(ba,parent.__c.LastException(ba));
                if (true) break;

            case 10:
                state = -1;
                this.catchState = 0;
                if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
	}

}
