package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public int _m_row = 0;
public int _m_col = 0;
public String[] _m_gridfieldnameary = null;
public String[] _m_gridfieldlink = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

public static class ResumableSub_mOpenLink extends BA.ResumableSub {
public ResumableSub_mOpenLink(erpgrid parent,String _ttext) {
this.parent = parent;
this._ttext = _ttext;
}
erpgrid parent;
int limit13;
int limit20;
int limit28;
int step13;
int step20;
int step28;
String[] _c = null;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _w = 0;
String _a = "";
String _b = "";
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
String _mmoldno = "";
List _listrs = null;
int _v = 0;
Object _sf = null;
int _answer = 0;
erppublic._ftypeparameter _mpara = null;
String _ttext;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_w = 0;
_a = "";
_b = "";
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 75;
this.catchState = 74;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 74;
_run._initialize(ba);
// The link of the current column holds ":"-separated parameters
_c = Common.Regex.Split(":",parent._m_gridfieldlink[parent._m_col]+": ");
_j = (int) (_c.length-1);
if (true) break;

case 4:
this.state = 9;
// Parameters 0 to 6 are read when the callback arguments are built, so fewer than seven means
// there is nothing to open.
if (_j<6) {
this.state = 6;
}
if (true) break;

case 6:
// Too few parameters
this.state = 9;
return;

case 9:
this.state = 10;
_y = (int) (parent._m_gridfieldnameary.length-1);
if (true) break;

case 10:
this.state = 45;
step13 = 1;
// Only parameters 1 to _j-1 are resolved. Parameter 0 stays the raw mold number and the padding
// element is never touched.
limit13 = (int) (_j-1);
_i = (int) (1);
this.state = 76;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// "[T]" marks a literal, "[M]" takes the passed text, anything else names a field
this.state = 44;
// Each resolved parameter needs at least three characters. A shorter one throws here, the catch
// logs it and no link opens.
if ((_c[_i].substring((int) (0),(int) (3))).equals("[T]")) {
this.state = 15;
}else if ((_c[_i].substring((int) (0),(int) (3))).equals("[M]")) {
this.state = 17;
}else {
this.state = 19;
}
if (true) break;

case 15:
this.state = 44;
_c[_i] = _c[_i].substring((int) (3));
if (true) break;

case 17:
this.state = 44;
_c[_i] = _ttext;
if (true) break;

case 19:
this.state = 20;
_b = _c[_i];
if (true) break;

case 20:
this.state = 27;
step20 = 1;
limit20 = _y;
// Field names are searched from index 1, so index 0 of the name array is never matched.
_x = (int) (1);
this.state = 78;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if ((parent._m_gridfieldnameary[_x]).equals(_b)) {
this.state = 25;
}
if (true) break;

case 25:
this.state = 26;
this.state = 27;
if (true) break;

case 26:
this.state = 79;
if (true) break;

case 27:
this.state = 38;
// _x past _y means the exact-name loop ran to the end without finding the field.
if (_x>_y) {
this.state = 29;
}
if (true) break;

case 29:
// No exact match: look for a field name ending in ".name"
this.state = 30;
// For a parameter "NO" the suffix is ".NO" with _w = 3, which matches a field named "A.NO".
_b = "."+_c[_i];
_w = _b.length();
if (true) break;

case 30:
this.state = 37;
step28 = 1;
limit28 = _y;
_x = (int) (1);
this.state = 80;
if (true) break;

case 32:
this.state = 33;
_a = parent._m_gridfieldnameary[_x];
if (true) break;

case 33:
this.state = 36;
if ((_a.substring((int) (_a.length()-_w))).equals(_b)) {
this.state = 35;
}
if (true) break;

case 35:
this.state = 36;
this.state = 37;
if (true) break;

case 36:
this.state = 81;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 43;
if (_x>_y) {
this.state = 40;
}else {
this.state = 42;
}
if (true) break;

case 40:
this.state = 43;
// An unmatched field name passes an empty string rather than failing.
_c[_i] = "";
if (true) break;

case 42:
this.state = 43;
// Takes the current row's value from the column whose name matched.
_c[_i] = parent._text(parent._m_row,_x);
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 77;
if (true) break;

case 45:
this.state = 46;
_mmoldno = _c[(int) (0)];
_sb.Initialize();
_sb.Append("\t"+BA.NumberToString(parent._erppublic._applicatype));
_sb.Append("\t"+_mmoldno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 82;
return;

case 46:
this.state = 49;
// Index 0 of the result list is never read as data, so a record exists only when the size is at
// least 2.
if (_listrs.getSize()<2) {
this.state = 48;
}
if (true) break;

case 48:
this.state = 49;
_sb.Initialize();
_sb.Append("\t"+"0");
_sb.Append("\t"+_mmoldno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 83;
return;

case 49:
this.state = 52;
if (_listrs.getSize()>1) {
this.state = 51;
}
if (true) break;

case 51:
this.state = 52;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// Column "0" is TR001, which replaces the mold number taken from the link.
_mmoldno = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 52:
this.state = 53;
// The middle column name is built from the grid language setting.
_a = "SELECT TR015,TR"+parent._erppublic._languagegrid+"12,TR017 FROM SYSTR WHERE TR001=@0";
_v = (int) (0);
if (true) break;

case 53:
this.state = 72;
this.state = 55;
if (true) break;

case 55:
// Follow the chain of linked records
this.state = 56;
// Each pass reads TR015 of the current record. A non-empty value moves to that record, and an
// empty value or missing record ends the chain.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),_a,"\t"+_mmoldno));
this.state = 84;
return;

case 56:
this.state = 71;
if (_listrs.getSize()>1) {
this.state = 58;
}else {
this.state = 70;
}
if (true) break;

case 58:
this.state = 59;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 59:
this.state = 68;
if (_a.length()>0) {
this.state = 61;
}else {
this.state = 67;
}
if (true) break;

case 61:
this.state = 62;
_mmoldno = _a;
_v = (int) (_v+1);
if (true) break;

case 62:
this.state = 65;
// After 256 hops a message box is shown, and the link then opens with whatever record was reached.
if (_v>255) {
this.state = 64;
}
if (true) break;

case 64:
this.state = 65;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("\u53ef\u80fd\u8fdb\u5165\u6b7b\u5faa\u73af\uff01"),BA.ObjectToCharSequence("\u63d0\u793a"),"\u77e5\u9053\u4e86","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox8"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 85;
return;

case 65:
this.state = 68;
if (true) break;

case 67:
this.state = 68;
this.state = 72;
if (true) break;

case 68:
this.state = 71;
if (true) break;

case 70:
this.state = 71;
this.state = 72;
if (true) break;

case 71:
this.state = 53;
if (true) break;

case 72:
this.state = 75;
_mpara = new erppublic._ftypeparameter();
_mpara.Initialize();
_mpara.Para0 = _mmoldno;
_mpara.Para1 = _c[(int) (2)];
_mpara.Para2 = _c[(int) (3)];
_mpara.Para3 = _c[(int) (4)];
_mpara.Para4 = _c[(int) (5)];
_mpara.Para5 = _c[(int) (6)];
// The unresolved link mold number goes as the first argument, and the resolved record goes in
// Para0.
Common.CallSubNew3(ba,parent._erppublic._moldcallback,"Mold_Click",(Object)(_c[(int) (0)]),(Object)(_mpara));
if (true) break;

case 74:
this.state = 75;
this.catchState = 0;
// Any failure in the chain is logged and nothing opens.
parent._erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 75:
this.state = -1;
this.catchState = 0;
if (true) break;

case 76:
this.state = 45;
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 12;
if (true) break;

case 77:
this.state = 76;
_i = ((int)(0 + _i + step13));
if (true) break;

case 78:
this.state = 27;
if ((step20 > 0 && _x <= limit20) || (step20 < 0 && _x >= limit20)) this.state = 22;
if (true) break;

case 79:
this.state = 78;
_x = ((int)(0 + _x + step20));
if (true) break;

case 80:
this.state = 37;
if ((step28 > 0 && _x <= limit28) || (step28 < 0 && _x >= limit28)) this.state = 32;
if (true) break;

case 81:
this.state = 80;
_x = ((int)(0 + _x + step28));
if (true) break;

case 82:
this.state = 46;
_listrs = (List) result[0];
if (true) break;

case 83:
this.state = 49;
_listrs = (List) result[0];
if (true) break;

case 84:
this.state = 56;
_listrs = (List) result[0];
if (true) break;

case 85:
this.state = 65;
_answer = (Integer) result[0];
this.state = 72;
if (true) break;

default: break;
}
}
}
catch (Exception e) {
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
 * Saves one column width for a user and grid, and reports true only when the database reports a
 * non-zero result.
 */
public static class ResumableSub_mSaveFieldsWidth extends BA.ResumableSub {
public ResumableSub_mSaveFieldsWidth(erpgrid parent,String _muser,String _mgrid,String _mfields,int _width) {
this.parent = parent;
this._muser = _muser;
this._mgrid = _mgrid;
this._mfields = _mfields;
this._width = _width;
}
erpgrid parent;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _resustr = "";
String _muser;
String _mgrid;
String _mfields;
int _width;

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
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 15;
this.catchState = 14;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 14;
_sb.Initialize();
// The width is scaled by _twipstodip before saving. The values fill @0 to @5 in the order they are
// appended.
_sb.Append("\t"+BA.NumberToString((float) _width*parent._erppublic._twipstodip));
_sb.Append("\t"+_muser);
_sb.Append("\t"+_mgrid);
_sb.Append("\t"+_mfields);
// MN005 is always 1 and MN006 always 0 for saved widths.
_sb.Append("\t"+BA.NumberToString(1));
_sb.Append("\t"+BA.NumberToString(0));
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"UPDATE ADMMN SET MN004=@0 WHERE MN001=@1 AND MN002=@2 AND MN003=@3 AND MN005=@4 AND MN006=@5",_sb.ToString()));
this.state = 16;
return;

case 4:
// Nothing updated: insert the row instead
this.state = 7;
// A result of 0 means no row was updated.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
// This reuses the same values, so MN004 comes first in the column list to stay bound to @0.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"INSERT INTO ADMMN(MN004,MN001,MN002,MN003,MN005,MN006) VALUES (@0,@1,@2,@3,@4,@5)",_sb.ToString()));
this.state = 17;
return;

case 7:
this.state = 12;
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) {
this.state = 9;
}else {
this.state = 11;
}
if (true) break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
this.state = 12;
Common.ReturnFromResumableSub(this, true);
return;

case 12:
this.state = 15;
if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
// Exceptions return false after logging, the same as a failed insert.
Common.ReturnFromResumableSub(this, false);
return;

case 15:
this.state = -1;
this.catchState = 0;
if (true) break;

case 16:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 17:
this.state = 7;
_resustr = (String) result[0];
if (true) break;

default: break;
}
}
}
catch (Exception e) {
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
