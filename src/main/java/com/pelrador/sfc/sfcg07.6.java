package com.pelrador.sfc;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public byte _m_isedit = 0;
    public boolean _mrunnow = false;
    public erppublic _erppublic = null;

    // Dispatches a bottom bar button by its tag.
    public static class ResumableSub_butButtomBar extends BA.ResumableSub {
        public ResumableSub_butButtomBar(com.pelrador.sfc.sfcg07 parent,anywheresoftware.b4a.objects.ButtonWrapper button,boolean isLong) {
            this.parent = parent;
            this.button = button;
            this.isLong = isLong;
        }
        boolean _resu = false;
        boolean _resuboolean = false;
        com.pelrador.sfc.sfcg07 parent;
        anywheresoftware.b4a.objects.ButtonWrapper button;
        boolean isLong;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
// Exceptions from any step are routed to state 39, which logs them and still returns true. Only a
// false result means the press was ignored.
while (true) {
try {

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;

                case 0:
                    this.state = 1;
                    if (true) break;

                case 1:
                    this.state = 40;
                    this.catchState = 39;
                    this.state = 3;
                    if (true) break;

                case 3:
                    this.state = 4;
                    this.catchState = 39;
                    if (true) break;

                case 4:
                    this.state = 9;
                    // While a save is waiting, _mrunnow is true, so any bottom bar press returns
                    // false without dispatching.
                    if (parent._mrunnow) { 
                        this.state = 6;
                    };
                    if (true) break;

                case 6:
                    this.state = 9;
                    Common.ReturnFromResumableSub(this, false);
                    return;

                case 9:
                    this.state = 10;
                    if (true) break;

                case 10:
                    this.state = 37;
                    // Tags are compared as exact strings. A tag outside this list goes to state 37
                    // and returns true with no action.
                    switch (BA.switchObjectToInt(button.getTag(),"New","Brow","Edit","Save","AutoSave","Cancel","Stop","Input")) {
                        case 0: {
                            this.state = 12;
                            break;
                        }
                        case 1: {
                            this.state = 14;
                            break;
                        }
                        case 2: {
                            this.state = 16;
                            break;
                        }
                        case 3: {
                            this.state = 18;
                            break;
                        }
                        // "AutoSave" does not save here. It only calls _sethandover.
                        case 4: {
                            this.state = 30;
                            break;
                        }
                        case 5: {
                            this.state = 32;
                            break;
                        }
                        // "Stop" and "Cancel" share _cmdstop and differ only in the first
                        // argument: True for Stop, False for Cancel.
                        case 6: {
                            this.state = 34;
                            break;
                        }
                        case 7: {
                            this.state = 36;
                            break;
                        }
                    }
                if (true) break;

                case 12:
                    this.state = 37;
parent._cmdnew(parent.__c.False,isLong);
if (true) break;

case 14:
this.state = 37;
parent._cmdbrow("","",isLong);
if (true) break;

case 16:
this.state = 37;
parent._cmdedit(parent.__c.False);
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 28;
if (parent._mrunnow ==parent.__c.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// The flag is set before the first WaitFor, so presses that arrive during the save are rejected at
// state 4.
parent._mrunnow = parent.__c.True;
button.setText(BA.ObjectToCharSequence("正在保存"));
if (true) break;

case 22:
this.state = 27;
// An _m_isedit value of exactly 1 uses the fast save path. Any other value uses _cmdsave.
if (parent._m_isedit==1) { 
this.state = 24;
}else {
this.state = 26;
};
if (true) break;

case 24:
this.state = 27;
Common.WaitFor("complete", ba, this, parent._cmdsavefast());
this.state = 41;
return;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
this.state = 42;
return;

case 27:
this.state = 28;
parent._mrunnow = parent.__c.False;
if (true) break;

case 28:
this.state = 37;
;
if (true) break;

case 30:
this.state = 37;
parent._sethandover();
if (true) break;

case 32:
this.state = 37;
parent._cmdstop(parent.__c.False,parent.__c.False);
if (true) break;

case 34:
this.state = 37;
parent._cmdstop(parent.__c.True,parent.__c.False);
if (true) break;

case 36:
this.state = 37;
Common.WaitFor("complete", ba, this, parent._setinput());
this.state = 43;
return;

case 37:
this.state = 40;
if (true) break;

case 39:
this.state = 40;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
if (true) break;

case 40:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;

// Both save paths resume at state 27, which clears _mrunnow. The Boolean save result is stored but
// does not change the return value.
case 41:
this.state = 27;
_resu = (Boolean) result[0];
if (true) break;

case 42:
this.state = 27;
_resu = (Boolean) result[0];
if (true) break;

// The input result is stored but not used, and the flow returns true.
case 43:
this.state = 37;
_resuboolean = (Boolean) result[0];
if (true) break;
}     
} 
} 
       catch (Exception e) {
            // A zero catchState means no handler is active, so the exception is rethrown.
            // Otherwise the exception is recorded for LastException and execution jumps to the
            // handler state.
            if (catchState == 0)
                throw e;
            state = catchState;
			ba.setLastException(e);
       }
}
    }
}
public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(com.pelrador.sfc.sfcg07 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg07 parent;
boolean resultFlag;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
this.state = -1;
// The sender is the button that raised the event, so one handler can serve every bottom bar button
// through its tag.
ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
Common.WaitFor("complete", ba, this, parent._butbuttombar(button,parent.__c.False));
this.state = 1;
return;

case 1:
this.state = -1;
resultFlag = (Boolean) result[0];
;
if (true) break;
}
}
}
}
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(com.pelrador.sfc.sfcg07 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg07 parent;
boolean resultFlag;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
this.state = -1;
ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
// This is the same dispatch as a click, but with isLong set to True. Only New and Brow pass isLong
// on.
Common.WaitFor("complete", ba, this, parent._butbuttombar(button,parent.__c.True));
this.state = 1;
return;

case 1:
this.state = -1;
resultFlag = (Boolean) result[0];
;
if (true) break;
}
}
}
}
public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
public ResumableSub_CheckCodeType(com.pelrador.sfc.sfcg07 parent,String _thecode) {
this.parent = parent;
this._thecode = _thecode;
}
int _m_codetype = 0;
String _m_codestr = "";
String _a = "";
int _z = 0;
String _b = "";
String _d = "";
String _e = "";
String _f = "";
String _f2 = "";
erprun _run = null;
boolean _resuboolean = false;
int _answer = 0;
erppublic._ftypeparameter _mpara = null;
boolean _resu = false;
String[] _c = null;
com.pelrador.sfc.sfcg07 parent;
String _thecode;
}
}
