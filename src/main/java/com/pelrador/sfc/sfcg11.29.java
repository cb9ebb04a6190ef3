package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import java.util.Arrays;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public erpcombobox _mtagposition = null;
public erpcombobox _mtagcolor = null;
public erpcombobox _mtagsize = null;
public erpcombobox _mtagmiss = null;
public double _pspilloverrate = 0;
public double _psurplus = 0;
public String[] _pka023ary = null;
public double _paa076 = 0;
public erppublic _erppublic = null;

public static class ResumableSub_subRefreshSum extends BA.ResumableSub {
public ResumableSub_subRefreshSum(com.pelrador.sfc.sfcg11 parent,String _mstr,String _mlp022) {
this.parent = parent;
this._mstr = _mstr;
this._mlp022 = _mlp022;
}
int limit40;
int limit53;
int limit70;
int step40;
int step53;
int step70;
com.pelrador.sfc.sfcg11 parent;
String _mstr;
String _mlp022;
double _t = 0;
double _z = 0;
double _w = 0;
double _mlost = 0;
double _tlo003 = 0;
double _tka045 = 0;
double _tlq007 = 0;
double _tlq010 = 0;
double _tka023 = 0;
double _tlo010 = 0;
erprun _run = null;
StringBuilderWrapper _sb = null;
double _mvalue = 0;
String _mposicolorsize = "";
double _z2 = 0;
List _listrs = null;
Map _temprs = null;
int _i = 0;
String[] _c = null;
String[] _e = null;
String _a = "";
int _mrows = 0;
int _y = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_t = 0;
_z = 0;
_w = 0;
_mlost = 0;
_tlo003 = 0;
_tka045 = 0;
_tlq007 = 0;
_tlq010 = 0;
_tka023 = 0;
_tlo010 = 0;
_run = new erprun();
_sb = new StringBuilderWrapper();
_mvalue = 0;
_mposicolorsize = "";
_z2 = 0;
continue;

case 1:
//try
this.state = 92;
this.catchState = 91;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 91;
// position, colour and size joined by tabs
_sb.Initialize();
_sb.Append(parent._mtagposition._gettext());
_sb.Append("\t").Append(parent._mtagcolor._gettext());
_sb.Append("\t").Append(parent._mtagsize._gettext());
_mposicolorsize = _sb.ToString();
// query parameters
_sb.Initialize();
_sb.Append("\t").Append(parent._getobjectvalue("LO001",(byte) (0)));
_sb.Append("\t").Append(parent._getobjectvalue("LO002",(byte) (0)));
_sb.Append("\t").Append(_mposicolorsize);
_run._initialize(ba);
// The sub suspends here, and state 93 resumes with the query rows in result[0].
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LO003,KA045,LQ007,LQ010,KA049,KA023,LO010 FROM SFCLQ LEFT JOIN SFCLO ON LO001=LQ001 AND LO002=LQ002 LEFT JOIN MOCKA ON KA001=LQ001 AND KA002=LQ002 WHERE LQ001=@0 AND LQ002=@1 AND LQ004=@2 AND LQ005=@3 AND LQ006=@4",_sb.ToString()));
this.state = 93;
return;

case 93:
this.state = 4;
_listrs = (List) result[0];
continue;

case 4:
//if
this.state = 7;
// Only row 1 of the result is read, so a result with fewer than 2 rows returns 0 without touching
// the label.
if (_listrs.getSize()<2) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 7:
this.state = 8;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_tlo003 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));
_tka045 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("1"))));
continue;

case 8:
//if
this.state = 13;
if (_tka045==0) { 
this.state = 10;
}
continue;

case 10:
this.state = 13;
// A zero KA045 becomes 1, which keeps the division in the over-quantity ratio below from dividing
// by zero.
_tka045 = 1;
continue;

case 13:
this.state = 14;
_tlq007 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2"))));
_tlq010 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("3"))));
parent._pspilloverrate = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("4"))));
_tka023 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("5"))));
_tlo010 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("6"))));
_mlost = _tlq007-_tlq010;
continue;

case 14:
//if
this.state = 25;
// A negative spillover rate means the extra allowance is looked up in _pka023ary rather than taken
// from the rate.
if (parent._pspilloverrate<0) { 
this.state = 16;
}
continue;

case 16:
this.state = 17;
continue;

case 17:
//for: entries of five, looking for this position/colour/size
this.state = 24;
this.step40 = 5;
this.limit40 = parent._pka023ary.length-1;
_i = 0;
this.state = 94;
continue;

case 94:
this.state = 24;
if ((this.step40 > 0 && _i <= this.limit40) || (this.step40 < 0 && _i >= this.limit40)) this.state = 19;
continue;

case 95:
this.state = 94;
_i += this.step40;
continue;

case 19:
this.state = 20;
continue;

case 20:
//if
this.state = 23;
if ((parent._pka023ary[_i]).equals(_mposicolorsize)) { 
this.state = 22;
}
continue;

case 22:
this.state = 23;
// Entry _i+3 of the matched group of five adds to the lost quantity, and _z2 is kept for the limit
// check further down.
_z2 = Double.parseDouble(erppublic._val(ba,parent._pka023ary[_i+3]));
_mlost = _mlost+_z2;
// leave the loop
this.state = 24;
continue;

case 23:
this.state = 95;
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 26;
_t = 0;
_c = Regex.Split("\\+",_mstr);
_e = new String[0];
Arrays.fill(_e,"");
_a = "";
_mrows = 0;
continue;

case 26:
//for: each "+"-separated part
this.state = 53;
this.step53 = 1;
this.limit53 = _c.length-1;
_i = 0;
this.state = 96;
continue;

case 96:
this.state = 53;
if ((this.step53 > 0 && _i <= this.limit53) || (this.step53 < 0 && _i >= this.limit53)) this.state = 28;
continue;

case 97:
this.state = 96;
_i += this.step53;
continue;

case 28:
this.state = 29;
_a = _c[_i];
// Appending "-0" gives every part at least two fields. "A-B-12*3" gives four fields, so field 2
// ("12*3") is used; "B-5" gives three, so field 1 ("5") is used; "7" gives two, so field 0 is
// used.
_e = Regex.Split("-",_a+"-0");
_z = _e.length-1;
continue;

case 29:
//if
this.state = 36;
if (_z>2) { 
this.state = 31;
}else if(_z==2) { 
this.state = 33;
}else {
this.state = 35;
}
continue;

case 31:
this.state = 36;
_a = _e[2];
continue;

case 33:
this.state = 36;
_a = _e[1];
continue;

case 35:
this.state = 36;
_a = _e[0];
continue;

case 36:
this.state = 37;
_z = _a.indexOf("*");
continue;

case 37:
//if: "quantity*rows"
this.state = 52;
if (_z>-1) { 
this.state = 39;
}else {
this.state = 51;
}
continue;

case 39:
this.state = 40;
_mrows = (int) Double.parseDouble(erppublic._val(ba,_a.substring((int) (_z+1))));
_w = Double.parseDouble(erppublic._val(ba,_a.substring(0,(int) _z)));
continue;

case 40:
//if
this.state = 45;
// A row count below 1, or one that parses to 0, is treated as 1, so the quantity still counts
// once.
if (_mrows<1) { 
this.state = 42;
}
continue;

case 42:
this.state = 45;
_mrows = 1;
continue;

case 45:
this.state = 46;
_t = _t+_w;
continue;

case 46:
//for
this.state = 49;
this.step70 = 1;
this.limit70 = _mrows;
_y = 2;
this.state = 98;
continue;

case 98:
this.state = 49;
if ((this.step70 > 0 && _y <= this.limit70) || (this.step70 < 0 && _y >= this.limit70)) this.state = 48;
continue;

case 99:
this.state = 98;
_y += this.step70;
continue;

case 48:
this.state = 99;
// Together with the addition before the loop this adds _w exactly _mrows times, so "12*3" adds 36.
_t = _t+_w;
continue;

case 49:
this.state = 52;
continue;

case 51:
this.state = 52;
_t = _t+Double.parseDouble(erppublic._val(ba,_a));
continue;

case 52:
this.state = 97;
continue;

case 53:
//if
this.state = 66;
if ((_mlp022).equals("Y")) { 
this.state = 55;
}
continue;

case 55:
this.state = 56;
continue;

case 56:
//if
this.state = 65;
if (parent._paa076>0 && _t>0) { 
this.state = 58;
}
continue;

case 58:
this.state = 59;
// Only when AA076 and the new quantity are both positive. Otherwise the "Y" case falls through to
// the surplus check below.
_mvalue = _tka045*parent._paa076-(_tlo010+_t);
continue;

case 59:
//if
this.state = 64;
if (_mvalue<0) { 
this.state = 61;
}else {
this.state = 63;
}
continue;

case 61:
this.state = 64;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u8865\u7247{0},\u8d85\u6302{1}(\u65e0\u6cd5\u5b58)",new String[]{BA.NumberToString(_t),BA.NumberToString(Common.Abs(_mvalue))}));
parent._mtagmiss._settextcolor(Colors.RGB(255,0,0));
continue;

case 63:
this.state = 64;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u8865\u7247{0},\u5269{1}\u53ef\u6302",new String[]{BA.NumberToString(_t),BA.NumberToString(_mvalue)}));
parent._mtagmiss._settextcolor(Colors.RGB(163,73,163));
continue;

case 64:
this.state = 65;
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 65:
this.state = 66;
continue;

case 66:
this.state = 67;
// Surplus is the remaining lost quantity minus the new quantity. A negative value means the new
// quantity is more than what is left.
parent._psurplus = _mlost-_t;
continue;

case 67:
//if
this.state = 89;
// A zero rate skips the limit checks even when the surplus is negative.
if (parent._psurplus<0 && parent._pspilloverrate!=0) { 
this.state = 69;
}else {
this.state = 88;
}
continue;

case 69:
this.state = 70;
// This is the planned quantity with a non-negative spillover allowance, minus what is already done
// plus the new quantity. For example, LQ007=100, rate 0.05, LQ010=90 and _t=20 give 105-110=-5.
_z = Common.Floor(_tlq007*(1+Common.Max(0,parent._pspilloverrate)))-(_tlq010+_t);
continue;

case 70:
//if
this.state = 86;
if (_z<0) { 
this.state = 72;
}else {
this.state = 85;
}
continue;

case 72:
this.state = 73;
continue;

case 73:
//if
this.state = 78;
if (parent._pspilloverrate<0) { 
this.state = 75;
}else {
this.state = 77;
}
continue;

case 75:
this.state = 78;
// With a negative rate the allowance comes from the matched array entry (_z2, which stays 0 if
// nothing matched) instead of the rate.
_w = Common.Floor(_tlq007+_z2)-(_tlq010+_t);
continue;

case 77:
this.state = 78;
_w = Common.Floor(_tka045*(1+Common.Max(0,parent._pspilloverrate)))-(_tlo003+_t);
continue;

case 78:
//if
this.state = 83;
if (_w<0) { 
this.state = 80;
}else {
this.state = 82;
}
continue;

case 80:
this.state = 83;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u65b0\u6302{0},\u8d85\u6302{1}(\u65e0\u6cd5\u5b58)",new String[]{BA.NumberToString(_t),BA.NumberToString(Common.Abs(_w))}));
parent._mtagmiss._settextcolor(Colors.RGB(255,0,0));
// Returns the over-quantity ratio rounded to 6 places. For example, LO003=100, _t=10 and KA045=100
// give 0.1. Every other path here returns _mvalue, which is still 0.
_mvalue = erppublic._funround(ba,(_tlo003+_t)/_tka045-1,(byte) (6));
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 82:
this.state = 83;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u65b0\u6302{0},\u8d85\u603b\u8ba1\u5212{1}\u5269{2}",new String[]{BA.NumberToString(_t),BA.NumberToString(Common.Abs(_z)),BA.NumberToString(_w)}));
parent._mtagmiss._settextcolor(Colors.RGB(0,0,255));
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 83:
this.state = 86;
continue;

case 85:
this.state = 86;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u65b0\u6302{0},\u5269\u8ba1\u5212\u5916{1}\u53ef\u6302",new String[]{BA.NumberToString(_t),BA.NumberToString(_z)}));
parent._mtagmiss._settextcolor(Colors.RGB(0,128,0));
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 86:
this.state = 89;
continue;

case 88:
this.state = 89;
parent._mtagmiss._settext(erppublic._strformat(ba,"\u65b0\u6302{0},\u5269\u4f59{1}\u672a\u6302\u540a\u724c",new String[]{BA.NumberToString(_t),BA.NumberToString(parent._psurplus)}));
parent._mtagmiss._settextcolor(Colors.Black);
Common.ReturnFromResumableSub(this, _mvalue);
return;

case 89:
this.state = 92;
continue;

case 91:
this.state = 92;
// The error is logged and the sub still returns _mvalue through state 92.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
continue;

case 92:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, _mvalue);
return;

default:
continue;
            }
        }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates to the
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
}
