/*
 * Opens a linked mold from a grid cell. _mopenlink reads the link definition of the current column
 * and fills its parameters from literal text, the passed text or values of the current row. It
 * then looks up the target mold in the SYSTR table, follows its chain of successor molds, and
 * passes the result to the Mold_Click sub of the registered mold callback. The lookup runs as a
 * B4A resumable sub, so each query and the message box suspend the state machine, which resumes at
 * a later case. _m_row, _m_col, the field name array and the link array must be set before the
 * call.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;
import java.util.Arrays;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
	/**
	 * Cell whose link is opened: _m_col selects the link definition, and _m_row selects the row
	 * whose values fill field parameters.
	 */
	public int _m_row;
	public int _m_col;
	/**
	 * Grid field names, searched from index 1 upward to map a parameter name to a column; index 0
	 * is never compared.
	 */
	public String[] _m_gridfieldnameary;
	/**
	 * Link definitions per column, each a colon-separated string whose first piece is the mold
	 * number.
	 */
	public String[] _m_gridfieldlink;
	public Common __c;
	public B4XViewWrapper.XUI _xui;
	public erppublic _erppublic;
	
/**
 * Runs until the first wait is reached and then returns; the remaining steps run when the query
 * results arrive.
 */
public void  _mopenlink(String _ttext) throws Exception{
ResumableSub_mOpenLink __ref = new ResumableSub_mOpenLink(this,_ttext);
__ref.resume(ba, null);
}
/**
 * State machine for the link lookup; the fields below keep the locals and loop limits alive across
 * suspensions.
 */
public static class ResumableSub_mOpenLink extends BA.ResumableSub {
public ResumableSub_mOpenLink(com.pelrador.mps.erpgrid2 parent,String _ttext) {
this.parent = parent;
this._ttext = _ttext;
}
com.pelrador.mps.erpgrid2 parent;
String _ttext;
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
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _mmoldno = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
int _v = 0;
Object _sf = null;
int _answer = 0;
erppublic._ftypeparameter _mpara = null;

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
_c = new String[0];
Arrays.fill(_c, "");
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_w = 0;
_a = "";
_b = "";
_run = new erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
this.state = 75;
// From here on, any exception moves control to case 74.
this.catchState = 74;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 74;
_run._initialize(ba);
// link definition: mold number, then parameter sources separated by ":"
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(":",(parent._m_gridfieldlink[parent._m_col])+": ");
// Appending ": " keeps trailing empty parameters that the split would otherwise drop, and leaves a
// final piece " " that the parameter loop never visits. For "M01:[T]A:QTY:x:y:z" the split gives
// seven pieces, so _j is 6.
_j = _c.length-1;
if (true) break;

case 4:
this.state = 9;
// Indices 0 to 6 are read when the call is built, so at least seven pieces are needed; with fewer,
// the sub ends without opening anything.
if (_j<6) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
if (true) return ;
if (true) break;

case 9:
this.state = 10;
_y = parent._m_gridfieldnameary.length-1;
if (true) break;

case 10:
this.state = 45;
step13 = 1;
// Pieces 1 to _j-1 are resolved in place; piece 0 stays the mold number from the link.
limit13 = (int) (_j-1);
_i = (int) (1) ;
this.state = 76;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// "[T]" marks a literal text, "[M]" the passed text, anything else a grid field name
this.state = 44;
if ((_c[_i]).startsWith("[T]")) { 
this.state = 15;
}
else if ((_c[_i]).startsWith("[M]")) { 
this.state = 17;
}
else {
this.state = 19;
}if (true) break;

case 15:
this.state = 44;
// Drops the three-character marker, so "[T]A" becomes "A".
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
limit20 = (int) (_y);
_x = (int) (1) ;
this.state = 78;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
// Leaving the loop on a match keeps _x at the matched column, while a full pass leaves _x at _y+1,
// which case 27 tests.
if (parent._m_gridfieldnameary[_x].equals(_b)) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
this.state = 27;
if (true) break;

case 26:
this.state = 79;
if (true) break;

case 27:
this.state = 38;
if (_x>_y) {
this.state = 29;
}
if (true) break;

case 29:
// no exact match: look for a qualified field name ending in ".name"
this.state = 30;
// With this suffix, "QTY" matches a field named "A.QTY"; the first such field wins.
_b = "."+_c[_i];
_w = _b.length();
if (true) break;

case 30:
this.state = 37;
step28 = 1;
limit28 = (int) (_y);
_x = (int) (1) ;
this.state = 80;
if (true) break;

case 32:
this.state = 33;
_a = parent._m_gridfieldnameary[_x];
if (true) break;

case 33:
this.state = 36;
if ((_a).endsWith(_b)) { 
this.state = 35;
}if (true) break;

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
}if (true) break;

case 40:
this.state = 43;
// An unknown field name becomes an empty parameter instead of raising an error.
_c[_i] = "";
 if (true) break;

case 42:
this.state = 43;
// Replaced by the value _text returns for the current row and the matched column.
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
// Parameters are sent as one string in which each value is preceded by a tab, so @0 gets the
// application type and @1 the mold number.
_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._applicatype));
_sb.Append("\t").Append(_mmoldno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 82;
return;
case 82:
this.state = 46;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 46:
this.state = 49;
// Records are read from index 1 of the result list, so a size below 2 means no record was found.
if (_listrs.getSize()<2) { 
this.state = 48;
}if (true) break;

case 48:
// nothing for this application type: retry with type 0
this.state = 49;
_sb.Initialize();
_sb.Append("\t").Append("0");
_sb.Append("\t").Append(_mmoldno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 83;
return;
case 83:
this.state = 49;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 49:
this.state = 52;
if (_listrs.getSize()>1) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// The record's first column, keyed "0", becomes the mold to open; with no record, the number from
// the link is kept.
_mmoldno = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 52:
this.state = 53;
// The middle column name is built from the grid language code.
_a = "SELECT TR015,TR"+parent._erppublic._languagegrid+"12,TR017 FROM SYSTR WHERE TR001=@0";
_v = (int) (0);
if (true) break;

case 53:
// follow the chain of successor molds until none is left
this.state = 72;
this.state = 55;
if (true) break;

case 55:
this.state = 56;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),_a,"\t"+_mmoldno));
this.state = 84;
return;
case 84:
this.state = 56;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 56:
this.state = 71;
if (_listrs.getSize()>1) { 
this.state = 58;
}else {
this.state = 70;
}if (true) break;

case 58:
this.state = 59;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 59:
this.state = 68;
// A non-empty first column names a successor, which replaces the current mold number and counts
// one step; an empty value or no record ends the chain at the current mold.
if ((_a).length()>0) { 
this.state = 61;
}else {
this.state = 67;
}if (true) break;

case 61:
this.state = 62;
_mmoldno = _a;
_v = (int) (_v+1);
if (true) break;

case 62:
// guard against a cyclic chain
this.state = 65;
// On the 256th step the user is warned and the chain stops, but the mold reached so far is still
// opened.
if (_v>255) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence("可能进入死循环！"), BA.ObjectToCharSequence("提示"), "知道了", "", "", parent._erppublic._getbmpfromxml(ba,"erp_msgbox8"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 85;
return;
case 85:
this.state = 65;
_answer = (Integer) result[0];
this.state = 72;
if (true) break;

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
// Para0 carries the mold at the end of the chain, and Para1 to Para5 carry the resolved pieces 2
// to 6. Mold_Click also receives the mold number written in the link as its first argument.
_mpara.Para0 = _mmoldno;
_mpara.Para1 = _c[(int) (2)];
_mpara.Para2 = _c[(int) (3)];
_mpara.Para3 = _c[(int) (4)];
_mpara.Para4 = _c[(int) (5)];
_mpara.Para5 = _c[(int) (6)];
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._erppublic._moldcallback,"Mold_Click",(Object)(_c[(int) (0)]),(Object)(_mpara));
if (true) break;

case 74:
this.state = 75;
this.catchState = 0;
// The exception is logged rather than rethrown, and the sub then finishes.
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 75:
this.state = -1;
this.catchState = 0;
if (true) break;

case 76:
this.state = 45;
// Loop test for the parameter pieces; when it fails, control moves to the lookup query at case 45.
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 12;
if (true) break;

case 77:
this.state = 76;
_i = ((int)(0 + _i + step13)) ;
if (true) break;

case 78:
this.state = 27;
if ((step20 > 0 && _x <= limit20) || (step20 < 0 && _x >= limit20)) this.state = 22;
if (true) break;

case 79:
this.state = 78;
_x = ((int)(0 + _x + step20)) ;
if (true) break;

case 80:
this.state = 37;
if ((step28 > 0 && _x <= limit28) || (step28 < 0 && _x >= limit28)) this.state = 32;
if (true) break;

case 81:
this.state = 80;
_x = ((int)(0 + _x + step28)) ;
if (true) break;
}
}
} catch (Exception e) {
// With no handler set, the exception propagates; otherwise control jumps to the handler case, and
// the exception is kept for LastException.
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
