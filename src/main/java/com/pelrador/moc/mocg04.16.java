package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

    // Revokes the approval of the current record; completes with True on success, False otherwise.
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mki001 = "";
String _mki002 = "";
List _listrs = null;
String _result1 = "";
int _answer = 0;
mocg04 parent;
boolean _mnoshow;

public ResumableSub_cmdUnApproved(com.pelrador.moc.mocg04 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1: {
Common.ReturnFromResumableSub(this,null);
return;
}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 3;
// From here on, any exception jumps to case 33, which completes with False and shows nothing.
this.catchState = 33;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mki001 = parent._getobjectvalue("KI001", (byte) (0));
_mki002 = parent._getobjectvalue("KI002", (byte) (0));
if (true) break;

case 4:
// the sixth character of the page's permission code must be "Y"
this.state = 7;
// _pagelimit maps the current page to an index into _m_arylimit. An index out of range, or a code
// shorter than six characters, throws and ends in case 33 with False.
if ((parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]).substring((int) (5),(int) (6)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// This toast is shown even when _mnoshow is true.
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append("MOCKK");
// The single query parameter is the tab-prefixed program key.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 31;
// Row 1 is read, so at least two entries are needed. Otherwise the "no data" branch completes with
// False.
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._m_programid);
_sb.Append(parent.__c.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append(parent.__c.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append(parent.__c.TAB).Append(_mki001);
// Fields are separated by TAB, while Chr(8) joins KI001 and KI002 inside the last field.
_sb.Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mki002);
Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","UnApproved",_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
if (true) break;

case 11:
this.state = 24;
// Only the string "1" counts as success. Any other text is shown as the failure message.
if ((_result1).equals("1")) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// _mnoshow suppresses only the toast and the refresh. The log entry and the True result still
// happen.
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",parent.__c.False);
parent._cmdrefresh();
if (true) break;

case 17:
this.state = 24;
// The log entry is keyed by "KI001-KI002" and is written only on success.
_run._cmdsavelog("2","9",parent._m_programid,erppublic._landinguserno,_mki001+"-"+_mki002,"");
Common.ReturnFromResumableSub(this,parent.__c.True);
return;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==parent.__c.False) { 
this.state = 22;
}if (true) break;

case 22: {
this.state = 23;
CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",_icon,parent.__c.True));
this.state = 37;
return;
}
case 37:
this.state = 23;
_answer = (Integer) result[0];
if (true) break;

case 23:
this.state = 24;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 24:
this.state = 31;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mnoshow==parent.__c.False) { 
this.state = 29;
}if (true) break;

case 29: {
this.state = 30;
CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",_icon,parent.__c.True));
this.state = 38;
return;
}
case 38:
this.state = 30;
_answer = (Integer) result[0];
if (true) break;

case 30:
this.state = 31;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
// Resetting catchState makes an exception raised after this point propagate instead of looping
// back here.
this.catchState = 0;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves resume.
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
     * Locals are kept as fields so their values survive each suspension at a Wait For.
     */
    public static class ResumableSub_CreateMOCKK extends BA.ResumableSub {
int limit111;
int limit147;
int limit38;
int limit43;
int limit87;
int step111;
int step147;
int step38;
int step43;
int step87;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
double _q = 0.0;
double _qq = 0.0;
double _mkucun = 0.0;
double _r = 0.0;
int _s = 0;
int _w = 0;
double _t = 0.0;
int _z = 0;
String[] _c = null;
short[] _d = null;
String[] _e = null;
String[] _f = null;
String _a = "";
String _b = "";
String _mitem = "";
String _mlot = "";
erpgrid _mgrid = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
Map _temprsa = null;
List _listrs = null;
List _listrsa = null;
boolean _resuboolena = false;
mocg04 parent;

public ResumableSub_CreateMOCKK(com.pelrador.moc.mocg04 parent) {
this.parent = parent;
}
    }
}
