package com.pelrador.cop;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public byte _m_isedit = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Resumable state machine for the toolbar click handler.
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        public ResumableSub_ToolBar1_click(com.pelrador.cop.copg08 parent,String key,boolean islong) {
            this.parent = parent;
            this._key = key;
            this._islong = islong;
        }
        com.pelrador.cop.copg08 parent;
        String _key;
        boolean _islong;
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
                this.state = 1;
                if (true) break;

            case 1:
                //try
                this.state = 38;
                // Any exception thrown from here up to state 35 is routed to state 37, where it is
                // logged and not passed to the caller.
                this.catchState = 37;
                this.state = 3;
                if (true) break;

            case 3:
                this.state = 4;
                this.catchState = 37;
                if (true) break;

            case 4:
                //select
                this.state = 35;
                // Keys other than these five go straight to state 35 and do nothing.
                switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
                    case 0: {
                        this.state = 6;
                        break;
                    }
                    case 1: {
                        this.state = 8;
                        break;
                    }
                    case 2: {
                        this.state = 10;
                        break;
                    }
                    case 3: {
                        this.state = 12;
                        break;
                    }
                    case 4: {
                        this.state = 23;
                        break;
                    }
                }
                if (true) break;

            case 6:
                this.state = 35;
                parent._cmdnew(false);
                if (true) break;

            case 8:
                this.state = 35;
                parent._cmdbrow("","",_islong);
                if (true) break;

            case 10:
                this.state = 35;
                parent._openmenu(_islong);
                if (true) break;

            case 12:
                this.state = 13;
                _mscancodebar = new erpcodebar();
                _mscancodebar._initialize(ba,parent,"");
                if (true) break;

            case 13:
                //if
                this.state = 18;
                if (parent._erppublic._defascancodebar) { 
                    this.state = 15;
                }
                else {
                this.state = 17;
                }if (true) break;

            case 15:
                this.state = 18;
                _mscancodebar = new erpcodebar();
                _mscancodebar._initialize(ba,parent,"");
                // The sub suspends here and resumes at state 39 with the scanned text in
                // result[0].
                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                this.state = 39;
                return;
            case 39:
                this.state = 18;
                _resustr = (String) result[0];
                if (true) break;

            case 17:
                this.state = 18;
                _mscancodebar3 = new erpcodebar3();
                _mscancodebar3._initialize(ba,parent,"");
                Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                this.state = 40;
                return;
            case 40:
                this.state = 18;
                _resustr = (String) result[0];
                if (true) break;

            case 18:
                //if
                this.state = 21;
                // An empty scan result skips code checking. A null result would throw on length()
                // and end up logged by state 37.
                if (_resustr.length()>0) { 
                    this.state = 20;
                }if (true) break;

            case 20:
                this.state = 21;
                parent._checkcodetype(_resustr);
                if (true) break;

            case 21:
                this.state = 35;
                if (true) break;

            case 23:
                this.state = 24;
                if (true) break;

            case 24:
                //if
                this.state = 31;
                // Only values 1 to 126 count as having unsaved edits. For any other value,
                // including 0, 127 or negatives, the prompt and cmdcancel are skipped and only the
                // callback runs.
                if (parent._m_isedit>0 && parent._m_isedit<127) { 
                    this.state = 26;
                }if (true) break;

            case 26:
                this.state = 27;
                // Resumes at state 41 with the button the user chose as an Integer in result[0].
                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
                this.state = 41;
                return;
            case 41:
                this.state = 27;
                _answer = (Integer) result[0];
                if (true) break;

            case 27:
                //if
                this.state = 30;
                // Choosing cancel ends the sub here, keeping the edits and never notifying the
                // callback.
                if (_answer==parent._merp._cancel) { 
                    this.state = 29;
                }if (true) break;

            case 29:
                this.state = 30;
                return;

            case 30:
                this.state = 31;
                // This runs only after the user confirmed discarding the edits.
                parent._cmdcancel(true);
                if (true) break;

            case 31:
                //if
                this.state = 34;
                // The owner is notified only if it defines a two-argument handler named after the
                // event. Otherwise Back has no further effect.
                if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                    this.state = 33;
                }if (true) break;

            case 33:
                this.state = 34;
                Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
                if (true) break;

            case 34:
                this.state = 35;
                if (true) break;

            case 35:
                this.state = 38;
                if (true) break;

            case 37:
                this.state = 38;
                // catchState is cleared first, so an exception raised while logging propagates
                // instead of looping back here.
                this.catchState = 0;
                parent._erppublic._logerror2(ba,Common.LastException(ba));
                if (true) break;

            case 38:
                this.state = -1;
                this.catchState = 0;
                if (true) break;

            default:
                break;
        }
        } catch (Exception e) {
            // catchState 0 means the failure happened outside the try region, so it propagates.
            // Otherwise it jumps to the catch state and records the exception so LastException can
            // return it there.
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
