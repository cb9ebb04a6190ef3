package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
	
public String _defasubsidyno = "";
/**
 * Matched by searching for "_"+code+"_", so every entry needs an underscore on both sides. A code
 * that is only part of an entry does not match.
 */
public String _defaatmachine = "";
public boolean _defaselectall = false;
public boolean _atscancard = false;
public erpsystem _merp = null;
public erppublic _erppublic = null;
/**
 * Checks a new count against earlier counts for the same record and returns a code. It returns 0
 * when the current LI007 is not listed in _defaatmachine, when nothing applies, or when an
 * exception occurs. It returns 1 after switching to the subsidy work type with a deduction filled
 * in, 2 after filling in a deduction, 3 when the total would exceed LJ017, and -2 when the tag is
 * already finished.
 */
public static class ResumableSub_funCheckSubsidy extends BA.ResumableSub {
public ResumableSub_funCheckSubsidy(com.pelrador.sfc.sfcg07 parent,String _mtype,String _mno,String _mworktype,double _mvalue,String _mdate,String _mmachine,String _mpackno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mworktype = _mworktype;
this._mvalue = _mvalue;
this._mdate = _mdate;
this._mmachine = _mmachine;
this._mpackno = _mpackno;
}
com.pelrador.sfc.sfcg07 parent;
String _mtype;
String _mno;
String _mworktype;
double _mvalue;
String _mdate;
String _mmachine;
String _mpackno;
int limit28;
int step28;
int _i = 0;
int _j = 0;
int _w = 0;
int _s = 0;
String _a = "";
String _b = "";
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
int _resuvalue = 0;
anywheresoftware.b4a.objects.collections.List _listrs = null;
boolean _resuboolean = false;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_w = 0;
_s = 0;
_a = "";
_b = "";
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_resuvalue = 0;
_run._initialize(ba);
break;

case 1:
this.state = 97;
// From here on any exception goes to state 96, which logs it and returns 0, so a failure looks the
// same as a machine that is not listed.
this.catchState = 96;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 96;
_b = parent._getobjectvalue("LI007",(byte)0);
break;

case 4:
this.state = 7;
if (parent._defaatmachine.indexOf("_"+_b+"_")<0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.ReturnFromResumableSub(this,0);
return;

case 7:
this.state = 8;
// Values are appended in the order of the @0..@4 placeholders of both queries; reordering them
// shifts every parameter.
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(parent._defasubsidyno);
_sb.Append("\t").Append(_mdate);
break;

case 8:
this.state = 13;
// A pack number narrows the history to that tag (LJ012); without one the history is taken by
// machine (LJ007). Both queries return the newest earlier rows first.
if (_mpackno.length()>0) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 13;
_sb.Append("\t").Append(_mpackno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LI007,LI010,LJ012 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LI003<@3 AND LI011=N'针' AND LJ012=@4 ORDER BY LI003 DESC",_sb.ToString()));
this.state = 98;
return;
case 98:
this.state = 13;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 12:
this.state = 13;
_sb.Append("\t").Append(_mmachine);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LI007,LI010,LJ012 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LI003<@3 AND LI011=N'针' AND LJ007=@4 ORDER BY LI003 DESC",_sb.ToString()));
this.state = 99;
return;
case 99:
this.state = 13;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 13:
this.state = 14;
_j = _listrs.getSize()-1;
_w = 0;
_s = 0;
break;

case 14:
// sum the earlier counts of this machine, stopping at the first negative one
this.state = 27;
this.step28 = 1;
this.limit28 = _j;
_i = 1;
this.state = 100;
break;
case 100:
this.state = 27;
if (this.step28 > 0 && _i <= limit28 || this.step28 < 0 && _i >= limit28) this.state = 16;
break;
case 101:
this.state = 100;
_i += this.step28;
break;

case 16:
this.state = 17;
// Columns are read by their position in the SELECT list: "0" is LI007, "1" is LI010 and "2" is
// LJ012.
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
break;

case 17:
this.state = 26;
if (parent._defaatmachine.indexOf("_"+BA.ObjectToString(_temprs.Get("0"))+"_")>-1) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
// The cast drops any fraction, so 12.7 becomes 12.
_w = (int) Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("1"))));
break;

case 20:
this.state = 25;
if (_w<0) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 25;
this.state = 27;
break;

case 24:
this.state = 25;
_s += _w;
// Overwritten on every summed row, so it ends as the tag of the oldest row counted.
_mpackno = BA.ObjectToString(_temprs.Get("2"));
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 101;
break;

case 27:
this.state = 28;
_a = "";
break;

case 28:
this.state = 85;
if (_s>0) { 
this.state = 30;
}else {
this.state = 60;
}
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 58;
if (_mworktype.equals(parent._defasubsidyno)) { 
this.state = 33;
}else {
this.state = 57;
}
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 55;
if (_mvalue>0.0) { 
this.state = 36;
}else {
this.state = 42;
}
break;

case 36:
this.state = 37;
break;

case 37:
this.state = 40;
// Example: 300 earlier plus 50 new against an LJ017 of 320 gives 350, which returns code 3.
if (_s+_mvalue>Double.parseDouble(erppublic._val(ba,parent._getobjectvalue("LJ017",(byte)0)))) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
_a = erppublic._strformat(ba,"补加针数{0}超版带总针数",_s+_mvalue);
_resuvalue = 3;
break;

case 40:
this.state = 55;
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 54;
// A non-positive new count must cancel the earlier sum exactly. For example, a sum of 120 with -50
// fills LI010 with -120 and returns 2. When the two already cancel, the result stays 0 with no
// message.
if (_s+_mvalue!=0.0) { 
this.state = 45;
}
break;

case 45:
this.state = 46;
_a = erppublic._strformat(ba,"需补扣{0}才相符",_s);
parent._setobjectvalue("LI010",BA.NumberToString(-_s),"",true,false);
_b = parent._getobjectvalue("LJ012",(byte)0);
break;

case 46:
this.state = 53;
if (_mpackno.length()>0) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
break;

case 49:
this.state = 52;
if (_b.equals(_mpackno)==false) { 
this.state = 51;
}
break;

case 51:
this.state = 52;
parent._setobjectvalue("LJ012",_mpackno,"",true,false);
break;

case 52:
this.state = 53;
break;

case 53:
this.state = 54;
parent._defaselectall = true;
_resuvalue = 2;
break;

case 54:
this.state = 55;
break;

case 55:
this.state = 58;
break;

case 57:
this.state = 58;
_a = erppublic._strformat(ba,"须先扣除{0}接班针数",-_s);
_resuvalue = 1;
// LI010 and the select-all flag are set only once the job-type load has finished.
parent.__c.WaitFor("complete", ba, this, parent._funloadjobtypecode(parent._defasubsidyno,false,false,""));
this.state = 102;
return;
case 102:
this.state = 58;
_resuboolean = (Boolean) result[0];
parent._setobjectvalue("LI010",BA.NumberToString(-_s),"",true,false);
parent._defaselectall = true;
break;

case 58:
this.state = 85;
break;

case 60:
this.state = 61;
break;

case 61:
this.state = 84;
// With no outstanding earlier count, only the new count is checked against LJ017.
if (_mvalue>Double.parseDouble(erppublic._val(ba,parent._getobjectvalue("LJ017",(byte)0)))) { 
this.state = 63;
}else {
this.state = 71;
}
break;

case 63:
this.state = 64;
break;

case 64:
this.state = 69;
if (parent._getobjectvalue("LI009",(byte)0).equals(parent._defasubsidyno)) { 
this.state = 66;
}else {
this.state = 68;
}
break;

case 66:
this.state = 69;
_a = erppublic._strformat(ba,"补加针数{0}超版带总针数",_s+_mvalue);
break;

case 68:
this.state = 69;
_a = erppublic._strformat(ba,"针数{0}超版带总针数",_s+_mvalue);
break;

case 69:
this.state = 84;
_resuvalue = 3;
break;

case 71:
this.state = 72;
break;

case 72:
this.state = 83;
if (parent._getobjectvalue("LI009",(byte)0).equals(parent._defasubsidyno)) { 
this.state = 74;
}
break;

case 74:
this.state = 75;
break;

case 75:
this.state = 82;
if (_mpackno.length()>0) { 
this.state = 77;
}
break;

case 77:
this.state = 78;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(parent._getobjectvalue("LI004",(byte)0));
_sb.Append("\t").Append(_mpackno);
_sb.Append("\t").Append("Y");
// Any row for this LI004 and tag with LJ018 set to 'Y' blocks the addition with code -2.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte)(1),"SELECT COUNT(-1) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LJ012=@3 AND LJ018=@4",_sb.ToString()));
this.state = 103;
return;
case 103:
this.state = 78;
_resustr = (String) result[0];
break;

case 78:
this.state = 81;
if (Double.parseDouble(erppublic._val(ba,_resustr))>0.0) { 
this.state = 80;
}
break;

case 80:
this.state = 81;
_a = erppublic._strformat(ba,"吊牌{0}已完工禁止补加",_mpackno);
_resuvalue = -2;
break;

case 81:
this.state = 82;
break;

case 82:
this.state = 83;
break;

case 83:
this.state = 84;
break;

case 84:
this.state = 85;
break;

case 85:
this.state = 94;
if (_a.length()>0) { 
this.state = 87;
}
break;

case 87:
this.state = 88;
break;

case 88:
this.state = 93;
// Messages go to the red label while scanning a card, otherwise to a toast.
if (parent._atscancard) { 
this.state = 90;
}else {
this.state = 92;
}
break;

case 90:
this.state = 93;
parent._subshowlabel(_a,Colors.Red);
break;

case 92:
this.state = 93;
parent._merp._toastmessageshow2(_a,false);
break;

case 93:
this.state = 94;
break;

case 94:
this.state = 97;
Common.ReturnFromResumableSub(this,_resuvalue);
return;

case 96:
this.state = 97;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,0);
return;

case 97:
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

}
