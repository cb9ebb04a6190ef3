package com.pelrador.mps;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Bottom-bar buttons are dispatched by their Tag, and at most one save or unapprove action is in
 * flight at a time.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * True only while a save or unapprove result is being awaited. New, Brow, Edit, Cancel and
     * Stop never set it.
     */
    public boolean _mrunnow = false;

public erppublic _erppublic = null;

public static class ResumableSub_butButtomBar extends BA.ResumableSub {
    public ResumableSub_butButtomBar(com.pelrador.mps.mpsg06 parent,anywheresoftware.b4a.objects.ButtonWrapper _v,boolean _mislong) {
        this.parent = parent;
        this._v = _v;
        this._mislong = _mislong;
    }
    com.pelrador.mps.mpsg06 parent;
    anywheresoftware.b4a.objects.ButtonWrapper _v;
    boolean _mislong;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;

                case 0:
this.state = 1;
if (true) break;

case 1:
// errors inside the body are routed to state 27
this.state = 28;
this.catchState = 27;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 27;
if (true) break;

case 4:
this.state = 9;
// A tap during an awaited save or unapprove is refused with False. Every other exit, including a
// logged error, returns True.
if (parent._mrunnow) { 
this.state = 6;
}if (true) break;

case 6:
// an action is still running: refuse the new one
this.state = 9;
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 25;
// The tag must match one of these strings exactly. Any other tag does nothing and still returns
// True.
switch (BA.switchObjectToInt(_v.getTag(),"New","Brow","Edit","Save","Cancel","Stop","UnApproved")) {
case 0:
this.state = 12;
break;
case 1:
this.state = 14;
break;
case 2:
this.state = 16;
break;
case 3:
this.state = 18;
break;
case 4:
this.state = 20;
break;
case 5:
this.state = 22;
break;
case 6:
this.state = 24;
break;
default:
break;
}
if (true) break;

case 12:
this.state = 25;
parent._cmdnew(false);
if (true) break;

case 14:
this.state = 25;
parent._cmdbrow("","","",_mislong);
if (true) break;

case 16:
this.state = 25;
parent._cmdedit(false);
if (true) break;

case 18:
this.state = 25;
_v.setText(BA.ObjectToCharSequence("正在保存"));
// The flag is set before the wait so that a second tap while waiting hits the guard. It is cleared
// only when the result arrives in state 29.
parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
Common.WaitFor("complete", ba, this, parent._cmdsave(anywheresoftware.b4a.keywords.Common.False));
this.state = 29;
return;

case 20:
this.state = 25;
parent._cmdcancel(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 22:
this.state = 25;
// Stop reuses cancel with True, whereas Cancel passes False.
parent._cmdcancel(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 24:
this.state = 25;
_v.setText(BA.ObjectToCharSequence("正在撤审"));
parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
Common.WaitFor("complete", ba, this, parent._cmdunapproved(anywheresoftware.b4a.keywords.Common.False));
this.state = 30;
return;

case 25:
this.state = 28;
if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 29:
this.state = 25;
// The awaited result must be a Boolean. It is kept but does not change the True returned.
_resuboolean = (Boolean) result[0];
parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

            }
            } catch (Exception e) {
                // catchState 0 means the exception is outside the guarded body, so it propagates.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
    public ResumableSub_butButtomBar1_Click(com.pelrador.mps.mpsg06 parent) {
        this.parent = parent;
    }
    com.pelrador.mps.mpsg06 parent;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = -1;
// The sender is cast to a Button. Click and long click differ only in the flag that reaches
// _cmdbrow.
Common.WaitFor("complete", ba, this, parent._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)Common.Sender(ba)),anywheresoftware.b4a.keywords.Common.False));
this.state = 1;
return;

case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
    public ResumableSub_butButtomBar1_LongClick(com.pelrador.mps.mpsg06 parent) {
        this.parent = parent;
    }
    com.pelrador.mps.mpsg06 parent;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = -1;
Common.WaitFor("complete", ba, this, parent._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)Common.Sender(ba)),anywheresoftware.b4a.keywords.Common.True));
this.state = 1;
return;

case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
    public ResumableSub_CheckCodeType(com.pelrador.mps.mpsg06 parent,String _thecode) {
        this.parent = parent;
        this._thecode = _thecode;
    }
    com.pelrador.mps.mpsg06 parent;
    String _thecode;
    /**
     * _c stays an empty array unless a split succeeds. Callers get it back on empty input, on
     * unmatched types and on any logged error.
     */
    int _m_codetype = 0;
    String _m_codestr = "";
    String _a = "";
    String[] _c = null;
    int _z = 0;
    String _b = "";
    String _d = "";
    String _e = "";
    erp80.library.erprun _run = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;

                case 0:
this.state = 1;
_m_codetype = 0;
_m_codestr = "";
_a = "";
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
if (true) break;

case 1:
// errors inside the body are routed to state 87
this.state = 88;
this.catchState = 87;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 87;
_a = parent._erppublic._getcodetype(ba,_thecode);
if (true) break;

case 4:
this.state = 7;
if (_a.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.ReturnFromResumableSub(this, _c);
return;

case 7:
// the first three characters hold the code type, the rest is the code itself
this.state = 8;
// If fewer than three characters are present or they are not numeric, the error goes to state 87
// and the empty array is returned.
_m_codetype = (int) (Double.parseDouble(_a.substring((int) (0),(int) (3))));
_m_codestr = _a.substring((int) (3));
_z = (int) (0);
_b = "";
_d = "";
_e = "";
if (true) break;

case 8:
this.state = 85;
// Only types 10 to 20 can produce a result. All other types pass through the switch below and
// return the empty array.
if (_m_codetype >= 10 && _m_codetype <= 20) {
this.state = 10;
} else {
this.state = 34;
}
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 16;
if (_m_codetype<13) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
// Types below 13 use the type number itself as the lookup key, so type 12 gives "12". Higher types
// use the first four characters of the code.
_b = BA.NumberToString(_m_codetype);
 if (true) break;

case 15:
this.state = 16;
_b = _m_codestr.substring((int) (0),(int) (4));
 if (true) break;

case 16:
this.state = 17;
_run = new erp80.library.erprun();
_run._initialize(ba);
// The first value of the result replaces _a before the check in state 17.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0","\t"+_b));
this.state = 89;
return;

case 17:
this.state = 32;
// Only a looked-up value contained in "_51_52_", such as "51" or "52", is split. Anything else
// returns the empty array.
if ("_51_52_".indexOf(_a)>-1) { 
this.state = 19;
}else {
this.state = 31;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 29;
if (_m_codetype == 20) {
this.state = 22;
} else if (_m_codetype == 15) {
this.state = 24;
} else if (_m_codetype == 16) {
this.state = 26;
} else {
this.state = 28;
}
if (true) break;

case 22:
this.state = 29;
_a = _m_codestr.substring((int) (4));
_d = "";
_e = "";
 if (true) break;

case 24:
// two digits give the length of the first segment
this.state = 29;
// Example: with code string "ABCD03XYZ123", the digits "03" give z = 3, so _a becomes "XYZ" and _d
// becomes "123". Only _b and _a are returned.
_z = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (6)))));
_a = _m_codestr.substring((int) (6));
_d = _a.substring(_z);
_a = _a.substring((int) (0),_z);
 if (true) break;

case 26:
// one digit gives the length of the first segment, then one digit the length of the second
this.state = 29;
// Example: with "ABCD2XY3PQRrest", the first length is 2, giving _a = "XY". The second length is
// 3, giving _d = "PQR" and _e = "rest".
_z = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (5)))));
_a = _m_codestr.substring((int) (5));
_d = _a.substring(_z);
_a = _a.substring((int) (0),_z);
_z = (int) (Double.parseDouble(parent._erppublic._val(ba,_d.substring((int) (0),(int) (1)))));
_e = _d.substring((int) (_z+1));
_d = _d.substring((int) (1),(int) (_z+1));
 if (true) break;

case 28:
this.state = 29;
_a = _m_codestr;
_d = "";
 if (true) break;

case 29:
this.state = 32;
// The result is always two elements, the key and the first segment. _d and _e are not returned.
_c = new String[(int) (2)];
java.util.Arrays.fill(_c,"");
_c[0] = _b;
_c[1] = _a;
Common.ReturnFromResumableSub(this, _c);
return;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 85;
 if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 84;
switch (_m_codetype) {
case 13:
this.state = 37;
break;
case 30:
this.state = 39;
break;
case 31:
this.state = 41;
break;
case 40:
this.state = 53;
break;
case 60:
this.state = 43;
break;
case 61:
this.state = 45;
break;
case 62:
this.state = 47;
break;
case 63:
this.state = 49;
break;
case 64:
this.state = 51;
break;
case 80:
this.state = 57;
break;
case 81:
this.state = 55;
break;
case 82:
this.state = 59;
break;
case 91:
this.state = 61;
break;
case 92:
this.state = 63;
break;
case 93:
this.state = 65;
break;
case 94:
this.state = 67;
break;
case 95:
this.state = 69;
break;
case 103:
this.state = 71;
break;
case 104:
this.state = 73;
break;
case 105:
this.state = 75;
break;
case 110:
this.state = 77;
break;
case 130:
this.state = 79;
break;
case 135:
this.state = 81;
break;
default:
this.state = 83;
break;
}
if (true) break;

// these code types are not split any further
case 37:
case 39:
case 41:
case 43:
case 45:
case 47:
case 49:
case 51:
case 53:
case 55:
case 57:
case 59:
case 61:
case 63:
case 65:
case 67:
case 69:
case 71:
case 73:
case 75:
case 77:
case 79:
case 81:
case 83:
this.state = 84;
if (true) break;

case 84:
this.state = 85;
 if (true) break;

case 85:
this.state = 88;
 if (true) break;

case 87:
this.state = 88;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 88:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, _c);
return;

case 89:
this.state = 17;
_a = (String) result[0];
if (true) break;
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
}
