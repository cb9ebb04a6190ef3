package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public int _mscanflawcount = 0;
public com.zenbelio.lib.erppublic _erppublic = null;
/**
 * Returns a message when the tag already has scans, and "" otherwise.
 */
public static class ResumableSub_funCheckRepeat extends BA.ResumableSub {
public ResumableSub_funCheckRepeat(sfcg07 parent,String _mtype,String _mno,double _mkey,String _mcraft,String _mtagno,String _mtakename,String _mtakedate) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mkey = _mkey;
this._mcraft = _mcraft;
this._mtagno = _mtagno;
this._mtakename = _mtakename;
this._mtakedate = _mtakedate;
}
sfcg07 parent;
String _mtype;
String _mno;
double _mkey;
String _mcraft;
String _mtagno;
String _mtakename;
String _mtakedate;
int _w = 0;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;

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
_w = (int) (0);
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 1:
//try
this.state = 20;
// Any exception from the query or from reading a row goes to state 19. It is logged there, and the
// sub still returns "", the same result as no earlier scan.
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
_run._initialize(ba);
_sb.Initialize();
// tab-separated query parameters @0..@6
_sb.Append("\t"+_mtype).Append("\t"+_mno).Append("\t"+BA.NumberToString(_mkey)).Append("\t"+_mcraft).Append("\t"+_mtagno).Append("\t"+_mtakename).Append("\t"+_mtakedate);
// The appends must stay in the order @0..@6. Each value carries a leading tab, so the parameter
// string starts with one.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AT002,b.AL002,LI010,LI011,a.AL002 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN CMSAL AS a ON a.AL001=LI008 LEFT JOIN CMSAL AS b ON b.AL001=LJ006 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND lI005=@3 AND LJ012=@4 AND LJ006=@5 AND LJ016=@6",_sb.ToString()));
// Execution resumes at state 21 with the query's List in result[0].
this.state = 21;
return;
case 21:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// Row 0 of the result is not counted and row 1 is the first row read, so a list of size 4 gives a
// count of 3.
_w = _listrs.getSize()-1;
if (true) break;

case 4:
//if
this.state = 17;
if (_w>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Keys "0" to "4" follow the column order of the SELECT list.
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get(1));
if (true) break;

case 7:
//if
this.state = 16;
// A positive limit reports only once the count reaches it. Zero or a negative value reports any
// earlier scan.
if (parent._mscanflawcount>0) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
// Below the limit this falls through to the final state and returns "". With a limit of 3, three
// rows return the message with count 3, while two rows return "".
if (_w>=parent._mscanflawcount) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
Common.ReturnFromResumableSub(this, erppublic._strformat(ba,"{0}({1}:{2}{3})已被{4}扫满{5}次",new String[]{BA.ObjectToString(_temprs.Get("0")),BA.ObjectToString(_temprs.Get("1")),BA.ObjectToString(_temprs.Get("2")),BA.ObjectToString(_temprs.Get("3")),BA.ObjectToString(_temprs.Get("4")),BA.NumberToString(_w)}));
return;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
Common.ReturnFromResumableSub(this, erppublic._strformat(ba,"{0}({1}:{2}{3})已被{4}扫描过",new String[]{BA.ObjectToString(_temprs.Get("0")),BA.ObjectToString(_temprs.Get("1")),BA.ObjectToString(_temprs.Get("2")),BA.ObjectToString(_temprs.Get("3")),BA.ObjectToString(_temprs.Get("4"))}));
return;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, "");
return;
    }
}
} 
   catch (Exception e) {
      // A catchState of 0 means the failure happened outside the try block, so it is rethrown.
      if (this.catchState == 0) {
         throw e;
      }
      this.state = this.catchState;
      ba.setLastException(e);}
}
}
}
public static class ResumableSub_funCheckStrictControls extends BA.ResumableSub {
public ResumableSub_funCheckStrictControls(sfcg07 parent,String _mtype,String _mno,String _mdatekey,double _morderno,String _mpackno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mdatekey = _mdatekey;
this._morderno = _morderno;
this._mpackno = _mpackno;
}
sfcg07 parent;
String _mtype;
String _mno;
String _mdatekey;
double _morderno;
String _mpackno;
int limit125;
int limit135;
int limit50;
int limit85;
int step125;
int step135;
int step50;
int step85;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
double _u = 0;
double _t = 0;
int _v = 0;
double _w = 0;
double _r = 0;
int _s = 0;
double _z = 0;
String _a = "";
String _b = "";
String _g = "";
String[] _c = null;
String[] _d = null;
boolean[] _f = null;
double _mfirstadd = 0;
double _moutadd = 0;
boolean _mcheckorder = false;
double _mthenumber = 0;
String _mtasktype = "";
byte _marystep = 0;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
double _returnvalue = 0;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _resustr = "";
}
}
