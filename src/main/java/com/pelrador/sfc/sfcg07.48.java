package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpinput;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public byte _m_isedit = 0;
    public String[] _m_arylimit = null;
    public boolean _atscancard = false;
    public boolean _m_autosave = false;
    public short _packagenolen = 0;
    public boolean _m_stopscancode = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

/**
 * Prompts for a work order and tag number, finds the matching record and loads it. Completes with
 * false when not editing, when card scanning is off, on cancel or empty input, when nothing
 * matches, or when a finished order is not forced through. Otherwise it completes with true, even
 * after a logged exception.
 */
public static class ResumableSub_SetInput extends BA.ResumableSub {
sfcg07 parent;
String _mtype = "";
String _mno = "";
String _mpackno = "";
String _a = "";
String _b = "";
String _d = "";
String _e = "";
erpinput _minput = null;
erppublic._ftypereturn _resu = null;
String[] _c = null;
int _w = 0;
erprun _run = null;
StringBuilderWrapper _sb = null;
List _listrs = null;
Map _temprs = null;
int _answer = 0;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each Wait For saves the next state and returns; the result arrives in "result" on resume.
    while (true) {
try {
while (true) {
switch (this.state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 131;
this.catchState = 130;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 130;
continue;

case 4:
this.state = 9;
if (parent._m_isedit != 1) { 
this.state = 6;
}
continue;

case 6:
this.state = 9;
Common.ReturnFromResumableSub(this, false);
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = 15;
if (!parent._atscancard) { 
this.state = 12;
}
continue;

case 12:
this.state = 15;
Common.ReturnFromResumableSub(this, false);
return;

case 15:
this.state = 16;
_mtype = parent._getobjectvalue("LI001",(byte) 0);
_mno = parent._getobjectvalue("LI002",(byte) 0);
_mpackno = "";
_a = "";
_b = "";
_d = "";
_e = "";
parent._m_stopscancode = true;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// last entered number is offered as the default input
_a = erppublic._readini(ba,"EnterMocNumber","",File.getDirInternal(),erppublic._appset);
Common.WaitFor("complete", ba, this, _minput._show("请输入工单和吊牌号(如:220998-0089或998.89)",(byte) 0,3,"","","",0,_a,"","",true,"","","","","",Common.Null));
this.state = 132;
return;

case 132:
this.state = 16;
_resu = (erppublic._ftypereturn) result[0];
// Card scanning is blocked only while the dialog is open. It is re-enabled before any later early
// return.
parent._m_stopscancode = false;
continue;

case 16:
this.state = 19;
if (!_resu.Sure) { 
this.state = 18;
}
continue;

case 18:
this.state = 19;
Common.ReturnFromResumableSub(this, false);
return;

case 19:
this.state = 20;
_d = _resu.ReturnStr;
continue;

case 20:
this.state = 23;
if (_d.length()==0) { 
this.state = 22;
}
continue;

case 22:
this.state = 23;
Common.ReturnFromResumableSub(this, false);
return;

case 23:
this.state = 24;
erppublic._writeini(ba,"EnterMocNumber",_d,File.getDirInternal(),erppublic._appset);
// all accepted separators become "."
_d = _d.replace("-",".").replace("*",".").replace(" ",".").replace("+",".").replace("/",".");
// The number of separators picks the layout. For example, "220998-0089" becomes ["220998","0089"],
// so _w is 1.
_c = Regex.Split("\\.",_d);
_w = _c.length-1;
continue;

case 24:
this.state = 43;
// With three or more parts, the first three are type, number and tag, and any further parts are
// ignored.
if (_w > 1) {
this.state = 26;
continue;
}
if (_w == 1) {
this.state = 28;
continue;
}
this.state = 36;
continue;

case 26:
this.state = 43;
_mtype = _c[0]; 
_mno = _c[1]; 
_mpackno = _c[2];
continue;

case 28:
this.state = 29;
continue;

case 29:
this.state = 34;
// With two parts, a second part no longer than _packagenolen is read as a tag, so the type stays
// as read from LI001. A longer second part is read as the order number.
if (_c[1].length()<=parent._packagenolen) { 
this.state = 31;
continue;
}
this.state = 33;
continue;

case 31:
this.state = 34;
_mno = _c[0];
_mpackno = _c[1];
continue;

case 33:
this.state = 34;
_mtype = _c[0];
_mno = _c[1];
continue;

case 34:
this.state = 43;
continue;

case 36:
this.state = 37;
continue;

case 37:
this.state = 42;
// With one part, the value is a tag when LI002 already supplies a number, and otherwise it is the
// number.
if (_mno.length()>0) { 
this.state = 39;
continue;
}
this.state = 41;
continue;

case 39:
this.state = 42;
_mpackno = _c[0];
continue;

case 41:
this.state = 42;
_mno = _c[0];
continue;

case 42:
this.state = 43;
continue;

case 43:
this.state = 44;
_run = new erprun();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
continue;

case 44:
this.state = 108;
// The most complete combination is tried first. If no number was found at all, no branch matches
// and the lookup is skipped.
if (_mtype.length()>0 && _mno.length()>0 && _mpackno.length()>0) {
this.state = 46;
continue;
}
if (_mno.length()>0 && _mpackno.length()>0) {
this.state = 70;
continue;
}
if (_mno.length()>0) {
this.state = 94;
}
continue;

case 46:
this.state = 47;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mpackno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP001,LP002,LP003,KA013 FROM SFCLP"+" LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1 AND LP003=@2 ORDER BY SFCLP.CreateDate DESC",_sb.ToString()));
this.state = 133;
return;

case 133:
this.state = 47;
_listrs = (List) result[0];
continue;

case 47:
this.state = 68;
// A result list always carries a header row, so fewer than two rows means no record. The retries
// run in order: exact match, then the tag zero-padded to _packagenolen, then a number suffix match
// with one leading zero dropped from the tag.
if (_listrs.getSize()<2) { 
this.state = 49;
}
continue;

case 49:
this.state = 50;
continue;

case 50:
this.state = 53;
// Padding only runs when the length differs. When it already matches, the second query repeats the
// first with the same parameters.
if (_mpackno.length()!=parent._packagenolen) { 
this.state = 52;
}
continue;

case 52:
this.state = 53;
// left-pad the tag number with zeros
_mpackno = erppublic._right(ba,erppublic._string2(ba,parent._packagenolen,"0")+_mpackno,parent._packagenolen);
continue;

case 53:
this.state = 54;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mpackno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP001,LP002,LP003,KA013 FROM SFCLP"+" LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1 AND LP003=@2 ORDER BY SFCLP.CreateDate DESC",_sb.ToString()));
this.state = 134;
return;

case 134:
this.state = 54;
_listrs = (List) result[0];
continue;

case 54:
this.state = 67;
if (_listrs.getSize()<2) { 
this.state = 56;
}
continue;

case 56:
this.state = 57;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
// A leading "%" makes the LIKE match any order number ending in the typed value.
_sb.Append("\t").Append("%").Append(_mno);
continue;

case 57:
this.state = 62;
// At this point the tag is not empty. Dropping one leading zero turns "0089" into "089".
if (_mpackno.substring(0,1).equals("0")) { 
this.state = 59;
continue;
}
this.state = 61;
continue;

case 59:
this.state = 62;
_sb.Append("\t").Append(_mpackno.substring(1));
continue;

case 61:
this.state = 62;
_sb.Append("\t").Append(_mpackno);
continue;

case 62:
this.state = 63;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP001,LP002,LP003,KA013 FROM SFCLP"+" LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002 LIKE @1 AND LP003=@2 ORDER BY SFCLP.CreateDate DESC",_sb.ToString()));
this.state = 135;
return;

case 135:
this.state = 63;
_listrs = (List) result[0];
continue;

case 63:
this.state = 66;
if (_listrs.getSize()<2) { 
this.state = 65;
}
continue;

case 65:
{
this.state = 66;
String message = erppublic._strformat(ba,"无单号{0}-{1}与吊牌{2}",new String[]{_mtype,_mno,_mpackno});
parent._merp._toastmessageshow2(message,false);
Common.ReturnFromResumableSub(this, false);
return;
}

case 66:
this.state = 67;
continue;

case 67:
this.state = 68;
continue;

case 68:
this.state = 108;
continue;

case 70:
this.state = 71;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mpackno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP001,LP002,LP003,KA013 FROM SFCLP"+" LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP002=@0 AND LP003=@1 ORDER BY SFCLP.CreateDate DESC",_sb.ToString()));
this.state = 136;
return;

case 136:
this.state = 71;
_listrs = (List) result[0];
continue;

case 71:
this.state = 92;
if (_listrs.getSize()<2) { 
this.state = 73;
}
continue;

case 73:
this.state = 74;
continue;

case 74:
this.state = 77;
if (_mpackno.length()!=parent._packagenolen) { 
this.state = 76;
}
continue;

case 76:
this.state = 77;
_mpackno = erppublic._right(ba,erppublic._string2(ba,parent._packagenolen,"0")+_mpackno,parent._packagenolen);
continue;

case 77:
this.state = 78;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mpackno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP001,LP002,LP003,KA013 FROM SFCLP"+" LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP002=@0 AND LP003=@1 ORDER BY SFCLP.CreateDate DESC",_sb.ToString()));
this.state = 137;
return;

case 137:
this.state = 78;
_listrs = (List) result[0];
continue;

case 78:
this.state = 91;
if (_listrs.getSize()<2) { 
this.state = 80;
}
continue;

case 80:
this.state = 81;
_sb.Initialize();
_sb.Append("\t").Append("%").Append(_mno);
continue;

case 81:
this.state = 86;
if (_mpackno.substring(0,1).equals("0")) { 
this.state = 83;
continue;
}
this.state = 85;
continue;

case 83:
this.state = 86;
_sb.Append("\t").Append(_mpackno.substring(1));
continue;

case 85:
this.state = 86;
_sb.Append("\t").Append(_mpackno);
continue;

case 86:
this.state = 87;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP001,LP002,LP003,KA013 FROM SFCLP"+" LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP002 LIKE @0 AND LP003=@1 ORDER BY SFCLP.CreateDate DESC",_sb.ToString()));
this.state = 138;
return;

case 138:
this.state = 87;
_listrs = (List) result[0];
continue;

case 87:
this.state = 90;
if (_listrs.getSize()<2) { 
this.state = 89;
}
continue;

case 89:
{
this.state = 90;
String message = erppublic._strformat(ba,"无单号{0}与吊牌{1}",new String[]{_mno,_mpackno});
parent._merp._toastmessageshow2(message,false);
Common.ReturnFromResumableSub(this, false);
return;
}

case 90:
this.state = 91;
continue;

case 91:
this.state = 92;
continue;

case 92:
this.state = 108;
continue;

case 94:
this.state = 95;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
continue;

case 95:
this.state = 100;
if (_mtype.length()>0) { 
this.state = 97;
continue;
}
this.state = 99;
continue;

case 97:
this.state = 100;
_sb.Append("\t").Append(_mtype);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA001,KA002,'',KA013 FROM MOCKA WHERE KA002=@0 AND KA001=@1 ORDER BY CreateDate DESC",_sb.ToString()));
this.state = 139;
return;

case 139:
this.state = 100;
_listrs = (List) result[0];
continue;

case 99:
this.state = 100;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA001,KA002,'',KA013 FROM MOCKA WHERE KA002=@0 ORDER BY CreateDate DESC",_sb.ToString()));
this.state = 140;
return;

case 140:
this.state = 100;
_listrs = (List) result[0];
continue;

case 100:
this.state = 107;
// Without a tag, only the work order table is queried. Its third column is an empty literal, so
// the tag later read from column "2" is empty.
if (_listrs.getSize()<2) { 
this.state = 102;
}
continue;

case 102:
this.state = 103;
_sb.Initialize();
_sb.Append("\t").Append("%").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA001,KA002,'',KA013 FROM MOCKA WHERE KA002 LIKE @0 ORDER BY CreateDate DESC",_sb.ToString()));
this.state = 141;
return;

case 141:
this.state = 103;
_listrs = (List) result[0];
continue;

case 103:
this.state = 106;
if (_listrs.getSize()<2) { 
this.state = 105;
}
continue;

case 105:
{
this.state = 106;
String message = erppublic._strformat(ba,"无工单编号号{0}",new String[]{_mno});
parent._merp._toastmessageshow2(message,false);
Common.ReturnFromResumableSub(this, false);
return;
}

case 106:
this.state = 107;
continue;

case 107:
this.state = 108;
continue;

case 108:
this.state = 109;
// row 0 holds the column names, row 1 the first record
_temprs = new Map();
// Columns are keyed by index as strings. "3" is KA013 from either query.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_a = BA.ObjectToString(_temprs.Get("3"));
continue;

case 109:
this.state = 122;
// A KA013 value longer than four characters is treated as a finished order.
if (_a.length()>Double.parseDouble("4")) { 
this.state = 111;
}
continue;

case 111:
this.state = 112;
continue;

case 112:
this.state = 121;
// Character 3 of the third limit entry decides whether the user may force a finished order
// through. Without "Y", only an informational box is shown and the sub completes with false.
if (parent._m_arylimit[2].substring(3,4).equals("Y")) { 
this.state = 114;
continue;
}
this.state = 120;
continue;

case 114:
{
this.state = 115;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox32");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否强制继续操作?","工单已完工","确定","取消","",icon,true));
this.state = 142;
return;
}

case 142:
this.state = 115;
_answer = (Integer) result[0];
continue;

case 115:
this.state = 118;
// Any answer other than the positive button cancels.
if (_answer!=parent._merp._positive) { 
this.state = 117;
}
continue;

case 117:
this.state = 118;
Common.ReturnFromResumableSub(this, false);
return;

case 118:
this.state = 121;
continue;

case 120:
{
this.state = 121;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox8");
parent._merp._msgbox2async2("请更新工单状态码为[生产中]后再来操作！","工单已完工","知道了","","",icon,true);
Common.ReturnFromResumableSub(this, false);
return;
}

case 121:
this.state = 122;
continue;

case 122:
this.state = 123;
// The values found in the database replace the typed ones, so a suffix match loads the full stored
// number. _e is always empty here.
_b = BA.ObjectToString(_temprs.Get("0"));
_a = BA.ObjectToString(_temprs.Get("1"));
_d = BA.ObjectToString(_temprs.Get("2"));
continue;

case 123:
this.state = 128;
// Auto-save passes the rebuilt code string through the normal scan handling. Otherwise the
// caller's click event gets a Beep request before the order is loaded directly. Both results are
// ignored.
if (parent._m_autosave) { 
this.state = 125;
continue;
}
this.state = 127;
continue;

case 125:
this.state = 128;
Common.WaitFor("complete", ba, this, parent._checkcodetype(parent._fungetcodebarstr(_b,_a,_d,_e)));
this.state = 143;
return;

case 143:
this.state = 128;
_resuboolean = (Boolean) result[0];
continue;

case 127:
this.state = 128;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
Common.WaitFor("complete", ba, this, parent._subloadmoc(_b,_a,false,false,false,_d,_e));
this.state = 144;
return;

case 144:
this.state = 128;
_resuboolean = (Boolean) result[0];
continue;

case 128:
this.state = 131;
continue;

case 130:
this.state = 131;
this.catchState = 0;
// After logging, control falls through to the normal completion, which still reports true.
erppublic._logerror2(ba,Common.LastException(ba));
continue;

case 131:
this.state = -1;
this.catchState = 0;
// Clearing this again covers an exception raised while the dialog was waiting.
parent._m_stopscancode = false;
Common.ReturnFromResumableSub(this, true);
return;

default:
continue;
}
}
} catch (Exception e) {
// A catchState of 0 means the exception occurred outside the try block, so it propagates.
// Otherwise the handler state takes over with the exception recorded.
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
