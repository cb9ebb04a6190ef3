package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
//Saves the column order and widths chosen in the icon menu as the user's grid layout.
public static class ResumableSub_subSaveFields extends BA.ResumableSub {
public ResumableSub_subSaveFields(erp80.library.erpgrid parent,erp80.library.erpiconmenu _iconmenu1) {
this.parent = parent;
this._iconmenu1 = _iconmenu1;
}
erp80.library.erpgrid parent;
erp80.library.erpiconmenu _iconmenu1;
int limit23;
int limit247;
int limit250;
int limit271;
int limit49;
int limit52;
int limit72;
int limit79;
int step23;
int step247;
int step250;
int step271;
int step49;
int step52;
int step72;
int step79;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
double _w = 0;
String _a = "";
String[] _c = null;
String[] _oldary = null;
int _oldcount = 0;
String _thekey = "";
anywheresoftware.b4a.objects.collections.List _list1 = null;
com.zenbelio.lib.erppublic._erpmenuitem _mitem = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mtext = "";
String _msqlstr = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
int _defaarycount = 0;
String[] _defaary = null;
String[] _e = null;
boolean _mchange = false;
anywheresoftware.b4a.keywords.StringBuilderWrapper _gridfieldname = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _gridfieldwidth = null;
String _resustr = "";
Object _sf = null;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {

            switch (state) {
                case -1:
{
return;}

case 0:
//C
this.state = 1;
this._i = 0;
this._j = 0;
this._x = 0;
this._y = 0;
this._w = 0;
this._a = "";
this._c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
this._oldary = new String[(int) (0)];
java.util.Arrays.fill(_oldary,"");
this._oldcount = 0;
this._thekey = "";
this._list1 = new anywheresoftware.b4a.objects.collections.List();
this._list1 = _iconmenu1._getitem();
this._mitem = new com.zenbelio.lib.erppublic._erpmenuitem();
this._run = new erp80.library.erprun();
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
this._temprs = new anywheresoftware.b4a.objects.collections.Map();
this._mtext = "";
this._msqlstr = "";
// Any exception from here on resumes at state 166, which logs it and ends the routine without
// rethrowing.
this.catchState = 166;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 166;
_run._initialize(ba);
_sb.Initialize();
// Query values are passed as one string, each value preceded by a tab, in @0, @1… order. The same
// pattern is used for every statement below.
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
if (true) break;

case 4:
//if
this.state = 9;
// Mold types above 9 keep their layout in SYSTM and the others in SYSTH. The same test picks the
// table for the reads, deletes and updates below.
if (parent._m_loadmoldtype>9) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TM004 FROM SYSTM WHERE TM001=@0 AND TM002=@1 AND TM030=@2",_sb.ToString())));
// WaitFor returns out of resume. The result arrives in result[0] when resume is next called, and
// execution continues at the state set just before the return.
this.state = 168;
return;
case 168:
//C
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
 if (true) break;

case 8:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TH002 FROM SYSTH WHERE TH001=@0 AND TH008=@1 AND TH015=@2",_sb.ToString())));
this.state = 169;
return;
case 169:
//C
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
 if (true) break;

case 9:
//C
this.state = 10;
;
// Rows are read from index 1, and row 0 of the result is never read, so _oldary[0] stays empty. An
// empty result gives _oldcount -1, so the loop is skipped and every key counts as new.
_oldcount = (int) (_listrs.getSize()-1);
_oldary = new String[_listrs.getSize()];
java.util.Arrays.fill(_oldary,"");
if (true) break;

case 10:
//for
this.state = 13;
this.step23 = 1;
this.limit23 = _oldcount;
_i = (int) (1) ;
this.state = 170;
if (true) break;

case 170:
//C
this.state = 13;
if ((this.step23 > 0 && _i <= this.limit23) || (this.step23 < 0 && _i >= this.limit23)) this.state = 12;
if (true) break;

case 171:
//C
this.state = 170;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 12:
//C
this.state = 171;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
_oldary[_i] = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 13:
//C
this.state = 14;
;
_defaarycount = (int) (6);
_defaary = new String[(int) (_defaarycount*2+1)];
java.util.Arrays.fill(_defaary,"");
_defaary[(int) (1)] = "CompanyNo";
_defaary[(int) (2)] = "CompanyNo,\u516c\u53f8\u7f16\u53f7,0,S,1".replace(",",parent.__c.TAB);
_defaary[(int) (3)] = "GroupNo";
_defaary[(int) (4)] = "GroupNo,\u7fa4\u7f16\u53f7,0,S,1".replace(",",parent.__c.TAB);
_defaary[(int) (5)] = "Creator";
_defaary[(int) (6)] = "Creator,\u521b\u5efa\u4eba,0,S,1".replace(",",parent.__c.TAB);
_defaary[(int) (7)] = "CreateDate";
_defaary[(int) (8)] = "CreateDate,\u521b\u5efa\u65e5\u671f,0,S,1".replace(",",parent.__c.TAB);
_defaary[(int) (9)] = "Modifier";
_defaary[(int) (10)] = "Modifier,\u4fee\u6539\u4eba,0,S,1".replace(",",parent.__c.TAB);
_defaary[(int) (11)] = "EditDate";
_defaary[(int) (12)] = "EditDate,\u4fee\u6539\u65e5\u671f,0,S,1".replace(",",parent.__c.TAB);
_j = (int) (_list1.getSize()-1);
_y = (int) (_defaarycount*2);
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
_mchange = parent.__c.False;
_gridfieldname = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_gridfieldwidth = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_gridfieldname.Initialize();
_gridfieldwidth.Initialize();
if (true) break;

case 14:
//for
this.state = 17;
this.step49 = 1;
// When _m_fixedcols is 0, the limit is -1 and no fixed column is added.
this.limit49 = (int) (parent._m_fixedcols-1);
_i = (int) (0) ;
this.state = 172;
if (true) break;

case 172:
//C
this.state = 17;
if ((this.step49 > 0 && _i <= this.limit49) || (this.step49 < 0 && _i >= this.limit49)) this.state = 16;
if (true) break;

case 173:
//C
this.state = 172;
_i = ((int)(0 + _i + step49)) ;
if (true) break;

case 16:
//C
this.state = 173;
// The name string holds the fixed columns from _mdata, then one key per menu item, each preceded
// by a tab, so after splitting, index 0 is empty. The width string gets one entry per menu item
// only.
_gridfieldname.Append(parent.__c.TAB).Append(parent._mdata[_i]);
 if (true) break;

case 17:
//for
this.state = 118;
this.step52 = 1;
this.limit52 = _j;
_i = (int) (0) ;
this.state = 174;
if (true) break;

case 174:
//C
this.state = 118;
if ((this.step52 > 0 && _i <= this.limit52) || (this.step52 < 0 && _i >= this.limit52)) this.state = 19;
if (true) break;

case 175:
//C
this.state = 174;
_i = ((int)(0 + _i + step52)) ;
if (true) break;

case 19:
//C
this.state = 20;
_mitem = (com.zenbelio.lib.erppublic._erpmenuitem)(_list1.Get(_i));
// The width string gets the item value divided by the zoom, and the loop near the end multiplies
// it back. _w is then multiplied by _twipstodip, and that converted value is what the table
// statements below store. Example: Value "2000" at zoom 2 appends 1000. A non-numeric result from
// _val makes parseDouble throw, which ends the whole save through the catch state.
_w = Double.parseDouble(parent._erppublic._val(ba,_mitem.Value))/(double)parent._m_zoom;
_gridfieldwidth.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
_w = _w*parent._erppublic._twipstodip;
_mtext = BA.ObjectToString(_mitem.Label);
_thekey = _mitem.Key;
_gridfieldname.Append(parent.__c.TAB).Append(_thekey);
if (true) break;

case 20:
//if
this.state = 117;
// A field tagged "S" whose width comes out as zero has its saved row deleted instead of being
// updated or inserted.
if ((_mitem.Tag).equals((Object)("S")) && _w==0) { 
this.state = 22;
}else {
this.state = 30;
}if (true) break;

case 22:
//C
this.state = 23;
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(_thekey);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
if (true) break;

case 23:
//if
this.state = 28;
if (parent._m_loadmoldtype>9) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
//C
this.state = 28;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"DELETE FROM SYSTM WHERE TM001=@0 AND TM002=@1 AND TM004=@2 AND TM030=@3",_sb.ToString())));
this.state = 176;
return;
case 176:
//C
this.state = 28;
_resustr = (String) result[0];
;
 if (true) break;

case 27:
//C
this.state = 28;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"DELETE FROM SYSTH WHERE TH001=@0 AND TH002=@1 AND TH008=@2 AND TH015=@3",_sb.ToString())));
this.state = 177;
return;
case 177:
//C
this.state = 28;
_resustr = (String) result[0];
;
 if (true) break;

case 28:
//C
this.state = 117;
;
 if (true) break;

case 30:
//C
this.state = 31;
;
if (true) break;

case 31:
//for
this.state = 38;
this.step72 = 1;
this.limit72 = _oldcount;
_x = (int) (1) ;
this.state = 178;
if (true) break;

case 178:
//C
this.state = 38;
if ((this.step72 > 0 && _x <= this.limit72) || (this.step72 < 0 && _x >= this.limit72)) this.state = 33;
if (true) break;

case 179:
//C
this.state = 178;
_x = ((int)(0 + _x + step72)) ;
if (true) break;

case 33:
//C
this.state = 34;
;
if (true) break;

case 34:
//if
this.state = 37;
if ((_thekey).equals(_oldary[_x])) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 37;
// A matched entry is blanked so that the same saved row cannot match a second menu item with the
// same key.
_oldary[_x] = "";
this.state = 38;
 if (true) break;

case 37:
//C
this.state = 179;
;
 if (true) break;

// Breaking out early leaves _x at or below _oldcount. A full pass leaves it at _oldcount+1, which
// means the key has no saved row yet.
case 38:
//if
this.state = 116;
//field not found among the saved ones: insert it
if (_x>_oldcount) { 
this.state = 40;
}else {
this.state = 103;
}if (true) break;

case 40:
//C
this.state = 41;
;
if (true) break;

case 41:
//for
this.state = 65;
this.step79 = 2;
// _defaary is 1-based and paired: an odd index holds the key and the next index holds its
// tab-separated definition, hence step 2 up to _y = 12. Example: x=3 matches "GroupNo", and x+1=4
// splits into "GroupNo", the second field, "0", "S", "1".
this.limit79 = _y;
_x = (int) (1) ;
this.state = 180;
if (true) break;

case 180:
//C
this.state = 65;
if ((this.step79 > 0 && _x <= this.limit79) || (this.step79 < 0 && _x >= this.limit79)) this.state = 43;
if (true) break;

case 181:
//C
this.state = 180;
_x = ((int)(0 + _x + step79)) ;
if (true) break;

case 43:
//C
this.state = 44;
;
if (true) break;

case 44:
//if
this.state = 64;
if ((_thekey).equals(_defaary[_x])) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 47;
_c = Regex.Split(parent.__c.TAB,_defaary[(int) (_x+1)]);
if (true) break;

case 47:
//if
this.state = 58;
if (parent._m_loadmoldtype>9) { 
this.state = 49;
}else {
this.state = 57;
}if (true) break;

case 49:
//C
this.state = 50;
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(_c[(int) (1)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (4)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (5)]);
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("N");
_sb.Append(parent.__c.TAB).Append("Text1");
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
if (true) break;

case 50:
//if
this.state = 55;
if (_w>0) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
//C
this.state = 55;
_sb.Append(parent.__c.TAB).Append("Y");
 if (true) break;

case 54:
//C
this.state = 55;
_sb.Append(parent.__c.TAB).Append("N");
 if (true) break;

case 55:
//C
this.state = 58;
;
_sb.Append(parent.__c.TAB).Append(_c[(int) (3)]);
_sb.Append(parent.__c.TAB).Append("N");
_sb.Append(parent.__c.TAB).Append("N");
_sb.Append(parent.__c.TAB).Append(parent._m_gridname+"."+_c[(int) (0)]+"["+_c[(int) (1)]+"]");
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_i+1));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
_sb.Append(parent.__c.TAB).Append("N");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("0");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (4)]);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._val(ba,_c[(int) (5)]));
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append(parent._m_gridname+"."+_c[(int) (0)]+"`"+_c[(int) (1)]+"`");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append(_c[(int) (1)]);
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append(_c[(int) (1)]);
_sb.Append(parent.__c.TAB).Append("");
_sb.Append(parent.__c.TAB).Append("");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM012,TM013,TM014,TM015,TM016,TM017,TM018,TM030,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10,@11,@12,@13,@14,@15,@16,@17,@18,@19,@20,@21,@22,@23,@24,@25,@26,@27,@28,@29,@30,@31,@32,@33,@34)",_sb.ToString())));
this.state = 182;
return;
case 182:
//C
this.state = 58;
_resustr = (String) result[0];
;
 if (true) break;

case 57:
//C
this.state = 58;
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (1)]);
_sb.Append(parent.__c.TAB).Append(_c[(int) (4)]);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._val(ba,_c[(int) (5)]));
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(_c[(int) (0)]);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
_sb.Append(parent.__c.TAB).Append(BA.ObjectToString(_mitem.Tag));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_i));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"INSERT INTO SYSTH (TH001,TH002,TH003,TH004,TH005,TH008,TH011,TH015,TH012,TH014,TH017) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10)",_sb.ToString())));
this.state = 183;
return;
case 183:
//C
this.state = 58;
_resustr = (String) result[0];
;
 if (true) break;

case 58:
//if
this.state = 63;
if (_mchange==parent.__c.False) { 
this.state = 60;
;}if (true) break;

case 60:
//C
this.state = 63;
_mchange = parent.__c.True;
if (true) break;

case 63:
//C
this.state = 64;
// Leaves the defaults search with _x at or below _y, so the block at 578 is skipped for this key.
this.state = 65;
 if (true) break;

case 64:
//C
this.state = 181;
;
 if (true) break;

case 65:
//if
this.state = 101;
// After a full pass, _x is 13 (_y+1), meaning the key is not one of the six defaults.
if (_x>_y) { 
this.state = 67;
}if (true) break;

case 67:
//C
this.state = 68;
;
if (true) break;

case 68:
//if
this.state = 96;
// With a grid name and a mold type of at most 10, the row is copied from a template table.
// Otherwise a row of fixed values is inserted, and that insert always targets SYSTM, whatever the
// mold type.
if (parent._m_gridname.length()>0 && parent._m_loadmoldtype<11) { 
this.state = 70;
}else {
this.state = 89;
}if (true) break;

case 70:
//C
this.state = 71;
if (true) break;

case 71:
//if
this.state = 87;
if (parent._m_loadmoldtype>9) { 
this.state = 73;
}else {
this.state = 86;
}if (true) break;

case 73:
//C
this.state = 74;
if (true) break;

case 74:
//if
this.state = 79;
// Without a mold number, TM002 is left out and TOP 1 takes a single template row for the key.
if (parent._m_moldno.length()>0) { 
this.state = 76;
}else {
this.state = 78;
}if (true) break;

case 76:
//C
this.state = 79;
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
_msqlstr = "INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM013,TM014,TM015,TM016,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416,TM012,TM017,TM018,TM030) SELECT TU001,TU002,TU003,TU004,TU005,TU006,TU007,TU008,TU009,TU010,TU011,TU013,TU014,TU015,TU016,TU019,TU020,TU021,TU022,TU104,TU105,TU106,TU115,TU0116,TU120,TU303,TU307,TU316,TU403,TU407,TU416,@0,@1,@2,@3 FROM SYSTU WHERE TU001=@4 AND TU002=@5 AND TU004=@6";
_e[(int) (5)] = parent._m_moldno;
_e[(int) (6)] = _thekey;
 if (true) break;

case 78:
//C
this.state = 79;
_e = new String[(int) (6)];
java.util.Arrays.fill(_e,"");
_msqlstr = "INSERT INTO SYSTM (TM001,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM013,TM014,TM015,TM016,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416,TM012,TM017,TM018,TM030) SELECT TOP 1 TU001,TU003,TU004,TU005,TU006,TU007,TU008,TU009,TU010,TU011,TU013,TU014,TU015,TU016,TU019,TU020,TU021,TU022,TU104,TU105,TU106,TU115,TU0116,TU120,TU303,TU307,TU316,TU403,TU407,TU416,@0,@1,@2,@3 FROM SYSTU WHERE TU001=@4 AND TU004=@5";
_e[(int) (5)] = _thekey;
 if (true) break;

case 79:
//if
this.state = 84;
if (_w>0) { 
this.state = 81;
}else {
this.state = 83;
}if (true) break;

case 81:
//C
this.state = 84;
_e[(int) (0)] = "Y";
 if (true) break;

case 83:
//C
this.state = 84;
_e[(int) (0)] = "N";
 if (true) break;

case 84:
//C
this.state = 87;
// SYSTM rows store the menu index plus one as the position, while SYSTH rows store the index
// itself. The inserts and updates elsewhere in this routine follow the same split.
_e[(int) (1)] = BA.NumberToString(_i+1);
_e[(int) (2)] = BA.NumberToString(_w);
_e[(int) (3)] = parent._erppublic._landinguserno;
_e[(int) (4)] = parent._m_gridname;
 if (true) break;

case 86:
//C
this.state = 87;
_msqlstr = "INSERT INTO SYSTH (TH015,TH012,TH014,TH017,TH001,TH002,TH003,TH004,TH005,TH006,TH007,TH008,TH009,TH010,TH011,TH013,TH016) SELECT @0,@1,@2,@3,TC001,TC002,TC003,TC004,TC005,TC006,TC007,TC008,TC009,TC010,TC011,TC013,TC016 FROM SYSTC WHERE TC001=@4 AND TC008=@5 AND TC002=@6";
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
_e[(int) (0)] = parent._erppublic._landinguserno;
_e[(int) (1)] = BA.ObjectToString(_mitem.Tag);
_e[(int) (2)] = BA.NumberToString(_i);
_e[(int) (3)] = BA.NumberToString(_w);
_e[(int) (4)] = parent._m_gridname;
_e[(int) (5)] = parent._m_moldno;
_e[(int) (6)] = _thekey;
 if (true) break;

case 87:
//C
this.state = 96;
;
 if (true) break;

case 89:
//C
this.state = 90;
_msqlstr = "INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM013,TM104,TM105,TM106,TM303,TM403,TM012,TM017,TM018,TM030) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10,@11,@12,@13,@14,@15)";
_e = new String[(int) (16)];
java.util.Arrays.fill(_e,"");
_e[(int) (0)] = parent._m_gridname;
_e[(int) (1)] = parent._m_moldno;
_e[(int) (2)] = _mtext;
_e[(int) (3)] = _thekey;
_e[(int) (4)] = "V";
_e[(int) (5)] = BA.NumberToString(255);
_e[(int) (6)] = BA.ObjectToString(_mitem.Tag);
_e[(int) (7)] = _thekey;
_e[(int) (8)] = "V";
_e[(int) (9)] = BA.NumberToString(255);
_e[(int) (10)] = _mtext;
_e[(int) (11)] = _thekey;
if (true) break;

case 90:
//if
this.state = 95;
if (_w>0) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
//C
this.state = 95;
_e[(int) (12)] = "Y";
if (true) break;

case 94:
//C
this.state = 95;
_e[(int) (12)] = "N";
if (true) break;

case 95:
//C
this.state = 96;
;
_e[(int) (13)] = BA.NumberToString(_i+1);
_e[(int) (14)] = BA.NumberToString(_w);
_e[(int) (15)] = parent._erppublic._landinguserno;
 if (true) break;

case 96:
//C
this.state = 97;
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),_msqlstr,parent._erppublic._join(ba,_e,(int) (0),(int) (-1),parent.__c.TAB,parent.__c.True))));
this.state = 184;
return;
case 184:
//C
this.state = 97;
_resustr = (String) result[0];
;
if (true) break;

case 97:
//if
this.state = 100;
// Only these inserts check their result. A result whose _val is "0" shows a box naming the key,
// and the loop then carries on with the next item.
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(0))) { 
this.state = 99;
}if (true) break;

case 99:
//C
this.state = 100;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"\u5728\u521b\u5efa\u5b57\u6bb5{0}\u65f6\u5931\u8d25\uff01",_thekey)),BA.ObjectToCharSequence("Prompt"));
 if (true) break;

case 100:
//C
this.state = 101;
;
 if (true) break;

case 101:
//C
this.state = 116;
;
 if (true) break;

case 103:
//C
this.state = 104;
if (true) break;

case 104:
//if
this.state = 115;
if (parent._m_loadmoldtype>9) { 
this.state = 106;
}else {
this.state = 114;
}if (true) break;

case 106:
//C
this.state = 107;
_sb.Initialize();
if (true) break;

case 107:
//if
this.state = 112;
if (_w>0) { 
this.state = 109;
}else {
this.state = 111;
}if (true) break;

case 109:
//C
this.state = 112;
_sb.Append(parent.__c.TAB).Append("Y");
if (true) break;

case 111:
//C
this.state = 112;
_sb.Append(parent.__c.TAB).Append("N");
if (true) break;

case 112:
//C
this.state = 115;
;
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_i+1));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(_thekey);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"UPDATE SYSTM SET TM012=@0,TM017=@1,TM018=@2 WHERE TM001=@3 AND TM002=@4 AND TM004=@5 AND TM030=@6",_sb.ToString())));
this.state = 185;
return;
case 185:
//C
this.state = 115;
_resustr = (String) result[0];
;
 if (true) break;

case 114:
//C
this.state = 115;
_sb.Append(parent.__c.TAB).Append(BA.ObjectToString(_mitem.Tag));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_i));
_sb.Append(parent.__c.TAB).Append(BA.NumberToString(_w));
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append(_thekey);
_sb.Append(parent.__c.TAB).Append(parent._m_moldno);
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (2),"UPDATE SYSTH SET TH012=@0,TH014=@1,TH017=@2 WHERE TH001=@3 AND TH002=@4 AND TH008=@5 AND TH015=@6",_sb.ToString())));
this.state = 186;
return;
case 186:
//C
this.state = 115;
_resustr = (String) result[0];
;
 if (true) break;

case 115:
//C
this.state = 116;
;
 if (true) break;

case 116:
//C
this.state = 117;
;
 if (true) break;

case 117:
//C
this.state = 175;
;
 if (true) break;

case 118:
//C
this.state = 119;
_sb.Initialize();
_sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
_sb.Append(parent.__c.TAB).Append(parent._m_gridname);
_sb.Append(parent.__c.TAB).Append("-");
_sb.Append(parent.__c.TAB).Append("|");
// Runs on every save, before any reordering, and removes this user's ADMMN rows for the grid
// except those whose MN003 is "-" or "|".
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN003<>@2 AND MN003<>@3",_sb.ToString())));
this.state = 187;
return;
case 187:
//C
this.state = 119;
_resustr = (String) result[0];
;
 if (true) break;

case 119:
//if
this.state = 148;
// Columns are reordered only when no field was inserted. After an insert _mchange is already true,
// and the grid columns are not moved.
if (_mchange==parent.__c.False) { 
this.state = 121;
}if (true) break;

case 121:
//C
this.state = 122;
//move the grid's columns into the new field order
_oldary = Regex.Split(parent.__c.TAB,parent._m_gridfieldname);
_c = Regex.Split(parent.__c.TAB,_gridfieldname.ToString());
if (true) break;

case 122:
//if
this.state = 127;
if (_c.length>_oldary.length) { 
this.state = 124;
}else {
this.state = 126;
}if (true) break;

case 124:
//C
this.state = 127;
// _j is the last index present in both arrays, so neither is read past its end. Index 0 is the
// empty piece before the leading tab, so the loop below starts at 1.
_j = (int) (_oldary.length-1);
if (true) break;

case 126:
//C
this.state = 127;
_j = (int) (_c.length-1);
if (true) break;

case 127:
//C
this.state = 128;
// _w is reused from here on to pass the _mdata length to _switchcol; it no longer holds a width.
_w = parent._mdata.length;
if (true) break;

case 128:
//for
this.state = 147;
this.step247 = 1;
this.limit247 = (int) (_j);
_i = (int) (1) ;
this.state = 188;
if (true) break;

case 188:
//C
this.state = 147;
if ((this.step247 > 0 && _i <= this.limit247) || (this.step247 < 0 && _i >= this.limit247)) this.state = 130;
if (true) break;

case 189:
//C
this.state = 188;
_i = ((int)(0 + _i + step247)) ;
if (true) break;

case 130:
//C
this.state = 131;
if (true) break;

case 131:
//if
this.state = 146;
// Positions that already match, and positions whose saved name is empty, are left in place.
if ((_oldary[_i]).equals(_c[_i]) == false && _oldary[_i].length()>0) { 
this.state = 133;
}if (true) break;

case 133:
//C
this.state = 134;
_a = _c[_i];
if (true) break;

case 134:
//for
this.state = 145;
this.step250 = 1;
this.limit250 = (int) (_j);
_x = (int) (_i+1) ;
this.state = 190;
if (true) break;

case 190:
//C
this.state = 145;
if ((this.step250 > 0 && _x <= this.limit250) || (this.step250 < 0 && _x >= this.limit250)) this.state = 136;
if (true) break;

case 191:
//C
this.state = 190;
_x = ((int)(0 + _x + step250)) ;
if (true) break;

case 136:
//C
this.state = 137;
;
if (true) break;

case 137:
//if
this.state = 144;
if ((_oldary[_x]).equals(_a)) { 
this.state = 139;
}if (true) break;

case 139:
//C
this.state = 140;
if (true) break;

case 140:
//if
this.state = 143;
if (_mchange==parent.__c.False) { 
this.state = 142;
}if (true) break;

case 142:
//C
this.state = 143;
_mchange = parent.__c.True;
 if (true) break;

case 143:
//C
this.state = 144;
// Swaps grid column _i with the later column _x that holds the key wanted at _i, then swaps
// _oldary the same way so the following comparisons see the grid's current order. Example: old
// "\tA\tB\tC", new "\tB\tA\tC": at i=1, B is found at x=2 and swapped in, giving "\tB\tA\tC", and
// i=2 then already matches.
parent._switchcol(_i,_x,(int) _w);
_oldary[_x] = _oldary[_i];
_oldary[_i] = _a;
// Stops the inner search after the first match, so each position is swapped at most once.
this.state = 145;
 if (true) break;

case 144:
//C
this.state = 191;
;
 if (true) break;

case 145:
//C
this.state = 146;
;
 if (true) break;

case 146:
//C
this.state = 189;
;
 if (true) break;

case 147:
//C
this.state = 148;
;
if (true) break;

case 148:
//C
this.state = 149;
parent._m_gridfieldwidth = _gridfieldwidth.ToString();
_c = Regex.Split(parent.__c.TAB,parent._m_gridfieldwidth);
if (true) break;

case 149:
//if
this.state = 154;
// Only as many columns as both the width string and _m_colwidth hold are updated. Split index 0 is
// empty, and _m_colwidth2[0] is never rewritten, so it is the base the running total starts from.
if (_c.length>parent._m_colwidth.length) { 
this.state = 151;
}else {
this.state = 153;
}if (true) break;

case 151:
//C
this.state = 154;
_j = (int) (parent._m_colwidth.length-1);
if (true) break;

case 153:
//C
this.state = 154;
_j = (int) (_c.length-1);
if (true) break;

case 154:
//for
this.state = 157;
this.step271 = 1;
this.limit271 = (int) (_j);
_i = (int) (1) ;
this.state = 192;
if (true) break;

case 192:
//C
this.state = 157;
if ((this.step271 > 0 && _i <= this.limit271) || (this.step271 < 0 && _i >= this.limit271)) this.state = 156;
if (true) break;

case 193:
//C
this.state = 192;
_i = ((int)(0 + _i + step271)) ;
if (true) break;

case 156:
//C
this.state = 193;
// Keeps _m_colwidth2 as a running total: each entry is the previous entry plus this width plus the
// line size. Example: previous 100, width 80, _clinesize 1 gives 181.
_w = Double.parseDouble(_c[_i])*parent._m_zoom;
parent._m_colwidth[_i] = _w;
// _i starts at 1, so _i-1 never goes below 0.
parent._m_colwidth2[_i] = (int) (parent._m_colwidth2[(int) (_i-1)]+_w+parent._clinesize);
 if (true) break;

case 157:
//C
this.state = 158;
parent._repaint();
if (true) break;

case 158:
//if
this.state = 161;
// The callback is raised only if the handler exists with two parameters. It is delayed, so it runs
// after this routine yields.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",(int) (2))) { 
this.state = 160;
}if (true) break;

case 160:
//C
this.state = 161;
parent.__c.CallSubDelayed3(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",(Object)(-2),(Object)(-1));
 if (true) break;

case 161:
//if
this.state = 164;
// The box appears when a field was inserted or a column was moved. The routine waits for it to be
// closed before finishing.
if (_mchange) { 
this.state = 163;
}if (true) break;

case 163:
//C
this.state = 164;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("\u8bf7\u5173\u95ed\u7a97\u53e3\u91cd\u65b0\u6253\u5f00\u540e\u751f\u6548!"),BA.ObjectToCharSequence("\u63d0\u793a"),"\u77e5\u9053\u4e86","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox8"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 194;
return;
case 194:
//C
this.state = 164;
_answer = (Integer) result[0];
;
 if (true) break;

case 164:
//C
this.state = 167;
;
 if (true) break;

case 166:
//C
this.state = 167;
// catchState is cleared before logging, so an exception thrown while logging propagates instead of
// coming back here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 167:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            // With no catch state set, the exception reaches the caller. Otherwise the routine
            // continues at the catch state with the exception stored for LastException.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
        }
}
}
}
