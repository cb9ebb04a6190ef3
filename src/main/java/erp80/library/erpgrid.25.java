package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Resumable sub that fills the icon menu with the grid's columns. It tries the user's saved
 * layout, then the shared layout, then the grid's own columns, and merges in the default columns
 * for types up to 10.
 */
public static class ResumableSub_subLoadFiles extends BA.ResumableSub {
int limit101;
int limit105;
int limit116;
int limit26;
int limit76;
int limit82;
int limit86;
int step101;
int step105;
int step116;
int step26;
int step76;
int step82;
int step86;
erp80.library.erprun _run = null;
StringBuilderWrapper _sb = null;
int _j = 0;
int _y = 0;
int _w = 0;
double _s = 0;
String _a = "";
String _b = "";
List _mlist = null;
int _defaarycount = 0;
String[] _defaary = null;
String[] _c = null;
int _z = 0;
String[] _fieldswidthary = null;
int _i = 0;
List _listrs = null;
int _x = 0;
Map _temprs = null;
erp80.library.erpgrid parent;
erp80.library.erpiconmenu _iconmenu1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_run = new erp80.library.erprun();
_sb = new StringBuilderWrapper();
_j = 0;
_y = 0;
_w = 0;
_s = 0;
_a = "";
_b = "";
_mlist = new List();
 if (true) break;

case 1:
//try
this.state = 105;
this.catchState = 104;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 104;
// default columns: field name at odd index, tab-separated column definition after it
_defaarycount = (int) (3*2);
// Six pairs need slots 1 to 12, so the array has 6*2+1 = 13 slots and slot 0 is unused.
_defaary = new String[_defaarycount*2+1];
Arrays.fill(_defaary,"");
_defaary[(int) (1)] = "CompanyNo";
// Commas become tabs so each definition matches the entry format built below. A width of 0 makes
// these columns appear as hidden.
_defaary[(int) (2)] = "CompanyNo,公司编号,0,S,H,20".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (3)] = "GroupNo";
_defaary[(int) (4)] = "GroupNo,群编号,0,S,H,20".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (5)] = "Creator";
_defaary[(int) (6)] = "Creator,创建人,0,S,H,20".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (7)] = "CreateDate";
_defaary[(int) (8)] = "CreateDate,创建日期,0,S,E,17".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (9)] = "Modifier";
_defaary[(int) (10)] = "Modifier,修改人,0,S,H,20".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_defaary[(int) (11)] = "EditDate";
_defaary[(int) (12)] = "EditDate,修改日期,0,S,E,17".replace(",",BA.ObjectToString(parent.__c.Chr((int) (9))));
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_z = (int) (0);
_c = parent.__c.Regex.Split("\t",parent._m_gridfieldname);
// every grid column takes six slots in fieldswidthary
_y = (int) ((_c.length-1)*6);
// Example: a name list that splits into 3 parts gives 2 columns, because part 0 is skipped. Then
// _y = 12, the slots used are 1-6 and 7-12, and slot 0 stays empty.
_fieldswidthary = new String[(int) (_y+1)];
Arrays.fill(_fieldswidthary,"");
if (true) break;

case 4:
//for
this.state = 7;
this.step26 = (int) (6);
limit26 = _y;
_i = (int) (1) ;
this.state = 106;
if (true) break;

case 106:
//C
this.state = 7;
if ((this.step26 > 0 && _i <= limit26) || (this.step26 < 0 && _i >= limit26)) this.state = 6;
if (true) break;

case 107:
//C
this.state = 106;
_i = ((int)(0 + _i + this.step26)) ;
if (true) break;

case 6:
//C
this.state = 107;
_z = (int) (_z+1);
// Each column's slots hold caption, width, field name, attribute, type and length, in that order.
// _z is a 1-based index into the parent arrays.
_fieldswidthary[_i] = parent._text(0,_z);
//它来源于字串中
_fieldswidthary[(int) (_i+1)] = BA.NumberToString(parent._m_colwidth[_z]);
_fieldswidthary[(int) (_i+2)] = _c[_z];
_fieldswidthary[(int) (_i+3)] = parent._m_gridfieldattribary[_z];
_fieldswidthary[(int) (_i+4)] = parent._m_gridfieldtypeary[_z];
_fieldswidthary[(int) (_i+5)] = parent._m_gridfieldlenary[_z];
 if (true) break;

case 7:
//C
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
// The query parameters are tab-joined in this order: grid name, user number, "H", then mold number
// when present. They map to @0 to @3 in the queries below, so the order must not change.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_gridname);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("H");
if (true) break;

case 8:
//if
this.state = 25;
if (parent._m_moldno.length()>0) { 
this.state = 10;
}else {
this.state = 18;
}if (true) break;

case 10:
//C
this.state = 11;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_moldno);
if (true) break;

case 11:
//if
this.state = 16;
// Types above 9 read SYSTM/SYSTU, the others read SYSTH/SYSTC. Types of 11 and up also skip the
// default columns later.
if (parent._m_loadmoldtype>9) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
//C
this.state = 16;
// The sub returns here and resumes at state 108 when "complete" fires, with the rows in result[0].
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TM004,TM"+parent._erppublic._languagegrid+"03,TM013,TM018,TM004,TM005 FROM SYSTM WHERE TM001=@0 AND TM030=@1 AND TM013<>@2 AND TM002=@3 ORDER BY TM017",_sb.ToString()));
this.state = 108;
return;
case 108:
//C
this.state = 16;
_listrs = (List) result[0];
;
 if (true) break;

case 15:
//C
this.state = 16;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TH002,TH"+parent._erppublic._languagegrid+"03,TH012,TH017,TH004,TH005 FROM SYSTH LEFT JOIN SYSTC ON TC001=TH001 AND TC002=TH002 AND TC008=TH008 WHERE TH001=@0 AND TH015=@1 AND TH012<>@2 AND TH008=@3 ORDER BY TH014",_sb.ToString()));
this.state = 109;
return;
case 109:
//C
this.state = 16;
_listrs = (List) result[0];
;
 if (true) break;

case 16:
//C
this.state = 25;
;
 if (true) break;

case 18:
//C
this.state = 19;
 if (true) break;

case 19:
//if
this.state = 24;
if (parent._m_loadmoldtype>9) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
//C
this.state = 24;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TM004,TM"+parent._erppublic._languagegrid+"03,TM013,TM018,TM004,TM005 FROM SYSTM WHERE TM001=@0 AND TM030=@1 AND TM013<>@2 ORDER BY TM017",_sb.ToString()));
this.state = 110;
return;
case 110:
//C
this.state = 24;
_listrs = (List) result[0];
;
 if (true) break;

case 23:
//C
this.state = 24;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TH002,TH"+parent._erppublic._languagegrid+"03,TH012,TH017,TH004,TH005 FROM SYSTH LEFT JOIN SYSTC ON TC001=TH001 AND TC002=TH002 AND TC008=TH008 WHERE TH001=@0 AND TH015=@1 AND TH012<>@2 ORDER BY TH014",_sb.ToString()));
this.state = 111;
return;
case 111:
//C
this.state = 24;
_listrs = (List) result[0];
;
 if (true) break;

case 24:
//C
this.state = 25;
;
 if (true) break;

case 25:
//if
this.state = 46;
// Rows are read from index 1, so fewer than two rows means no usable row. The user's layout is
// then replaced by the shared one.
if (_listrs.getSize()<2) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
// This rebuild leaves out the user number. Grid name, "H" and mold number become @0, @1 and @2,
// which the shared-layout queries below expect.
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_gridname);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("H");
if (true) break;

case 28:
//if
this.state = 45;
if (parent._m_moldno.length()>0) { 
this.state = 30;
}else {
this.state = 38;
}if (true) break;

case 30:
//C
this.state = 31;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_moldno);
if (true) break;

case 31:
//if
this.state = 36;
if (parent._m_loadmoldtype>9) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
//C
this.state = 36;
// These DISTINCT queries also select their ORDER BY column, as SQL requires under SELECT DISTINCT.
// It is the seventh column and is never read.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TU004,TU"+parent._erppublic._languagegrid+"03,TU013,TU018,TU005,TU006,TU017 FROM SYSTU WHERE TU001=@0 AND TU013<>@1 AND TU002=@2 ORDER BY TU017",_sb.ToString()));
this.state = 112;
return;
case 112:
//C
this.state = 36;
_listrs = (List) result[0];
;
 if (true) break;

case 35:
//C
this.state = 36;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TC002,TC"+parent._erppublic._languagegrid+"03,TC012,TC017,TC004,TC005,TC014 FROM SYSTC WHERE TC001=@0 AND TC012<>@1 AND TC008=@2 ORDER BY TC014",_sb.ToString()));
this.state = 113;
return;
case 113:
//C
this.state = 36;
_listrs = (List) result[0];
;
 if (true) break;

case 36:
//C
this.state = 45;
 if (true) break;

case 38:
//C
this.state = 39;
 if (true) break;

case 39:
//if
this.state = 44;
if (parent._m_loadmoldtype>9) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
//C
this.state = 44;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TU004,TU"+parent._erppublic._languagegrid+"03,TU013,TU018,TU005,TU006,TU017 FROM SYSTU WHERE TU001=@0 AND TU013<>@1 ORDER BY TU017",_sb.ToString()));
this.state = 114;
return;
case 114:
//C
this.state = 44;
_listrs = (List) result[0];
;
 if (true) break;

case 43:
//C
this.state = 44;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TC002,TC"+parent._erppublic._languagegrid+"03,TC012,TC017,TC004,TC005,TC014 FROM SYSTC WHERE TC001=@0 AND TC012<>@1 ORDER BY TC014",_sb.ToString()));
this.state = 115;
return;
case 115:
//C
this.state = 44;
_listrs = (List) result[0];
;
 if (true) break;

case 44:
//C
this.state = 45;
;
 if (true) break;

case 45:
//C
this.state = 46;
;
 if (true) break;

case 46:
//C
this.state = 47;
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 47:
//if
this.state = 93;
// Query rows are used only when there is at least one row past index 0 and a grid name. Otherwise
// the menu lists the grid's current columns.
if (_j>=1 && parent._m_gridname.length()!=0) { 
this.state = 55;
}else {
this.state = 49;
}if (true) break;

case 49:
//C
this.state = 50;
_mlist.Initialize();
if (true) break;

case 50:
//for
this.state = 53;
this.step76 = (int) (6);
limit76 = _y;
_x = (int) (1) ;
this.state = 116;
if (true) break;

case 116:
//C
this.state = 53;
if ((this.step76 > 0 && _x <= limit76) || (this.step76 < 0 && _x >= limit76)) this.state = 52;
if (true) break;

case 117:
//C
this.state = 116;
_x = ((int)(0 + _x + this.step76)) ;
if (true) break;

case 52:
//C
this.state = 117;
// This reorders the slots into the entry format name, caption, width, attribute, type, length.
// Query rows and default columns use the same format.
_mlist.Add((Object)(_fieldswidthary[(int) (_x+2)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[_x]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+1)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+3)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+4)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+5)]));
 if (true) break;

case 53:
//C
this.state = 93;
;
 if (true) break;

case 55:
//C
this.state = 56;
_temprs = new Map();
_mlist.Initialize();
if (true) break;

case 56:
//for
this.state = 74;
this.step82 = (int) (1);
limit82 = _j;
_i = (int) (1) ;
this.state = 118;
if (true) break;

case 118:
//C
this.state = 74;
if ((this.step82 > 0 && _i <= limit82) || (this.step82 < 0 && _i >= limit82)) this.state = 58;
if (true) break;

case 119:
//C
this.state = 118;
_i = ((int)(0 + _i + this.step82)) ;
if (true) break;

case 58:
//C
this.state = 59;
// The width is taken from the grid column whose _text(0, column) value equals this row's "1"
// value. The current on-screen width therefore wins over the stored one.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
_a = "";
//width 要特别处理
_a = BA.ObjectToString(_temprs.Get((Object)("1")));
if (true) break;

case 59:
//for
this.state = 66;
this.step86 = (int) (6);
limit86 = _y;
_x = (int) (1) ;
this.state = 120;
if (true) break;

case 120:
//C
this.state = 66;
if ((this.step86 > 0 && _x <= limit86) || (this.step86 < 0 && _x >= limit86)) this.state = 61;
if (true) break;

case 121:
//C
this.state = 120;
_x = ((int)(0 + _x + this.step86)) ;
if (true) break;

case 61:
//C
this.state = 62;
 if (true) break;

case 62:
//if
this.state = 65;
if ((_fieldswidthary[_x]).equals(_a)) { 
this.state = 64;
}if (true) break;

case 64:
//C
this.state = 65;
_w = (int) (Double.parseDouble(_fieldswidthary[(int) (_x+1)]));
this.state = 66;
 if (true) break;

case 65:
//C
this.state = 121;
;
 if (true) break;

// If the caption search broke out on a match, _x is still at or below _y. Only a full run without
// a match leaves _x past _y, and that is what triggers the fallback width.
case 66:
//if
this.state = 69;
//一个亦无,只好给个不标准的默认值
if (_x>_y) { 
this.state = 68;
}if (true) break;

case 68:
//C
this.state = 69;
//0.25=dip/twips
_w = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("3")))))/(double)parent._erppublic._twipstodip);
 if (true) break;

case 69:
//C
this.state = 70;
//栏位名称 b
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 70:
//if
this.state = 73;
if (_b.length()>0) { 
this.state = 72;
}if (true) break;

case 72:
//C
this.state = 73;
_mlist.Add((Object)(_b+BA.ObjectToString(parent.__c.Chr((int) (9)))+_a+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.NumberToString(_w)+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)("2")))+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)("4")))+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)("5")))));
 if (true) break;

case 73:
//C
this.state = 119;
;
 if (true) break;

case 74:
//if
this.state = 92;
if (parent._m_loadmoldtype<11) { 
this.state = 76;
}if (true) break;

case 76:
//C
this.state = 77;
 if (true) break;

case 77:
//for
this.state = 91;
this.step101 = (int) (2);
limit101 = (int) (_defaarycount*2);
_i = (int) (1) ;
this.state = 122;
if (true) break;

case 122:
//C
this.state = 91;
if ((this.step101 > 0 && _i <= limit101) || (this.step101 < 0 && _i >= limit101)) this.state = 79;
if (true) break;

case 123:
//C
this.state = 122;
_i = ((int)(0 + _i + this.step101)) ;
if (true) break;

case 79:
//C
this.state = 80;
// The tab is part of the prefix, so "Creator" is not taken as a match for an entry whose name
// merely starts with "Creator".
_a = _defaary[_i]+BA.ObjectToString(parent.__c.Chr((int) (9)));
_x = _a.length();
// _j and _w are reused as the bound and index of the duplicate search. Their earlier values are no
// longer needed.
_j = (int) (_mlist.getSize()-1);
if (true) break;

case 80:
//for
this.state = 87;
this.step105 = (int) (1);
limit105 = _j;
_w = (int) (0) ;
this.state = 124;
if (true) break;

case 124:
//C
this.state = 87;
if ((this.step105 > 0 && _w <= limit105) || (this.step105 < 0 && _w >= limit105)) this.state = 82;
if (true) break;

case 125:
//C
this.state = 124;
_w = ((int)(0 + _w + this.step105)) ;
if (true) break;

case 82:
//C
this.state = 83;
 if (true) break;

case 83:
//if
this.state = 86;
//已经存在,不增加
if ((parent._erppublic._left(ba,BA.ObjectToString(_mlist.Get(_w)),_x)).equals(_a)) { 
this.state = 85;
}if (true) break;

case 85:
//C
this.state = 86;
this.state = 87;
 if (true) break;

case 86:
//C
this.state = 125;
;
 if (true) break;

case 87:
//if
this.state = 90;
// _w runs past _j only when no entry starts with this field name. An empty list (_j = -1) also
// lands here, so the default column is added.
if (_w>_j) { 
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 90;
_mlist.Add((Object)(_defaary[(int) (_i+1)]));
 if (true) break;

case 90:
//C
this.state = 123;
;
 if (true) break;

case 91:
//C
this.state = 92;
;
 if (true) break;

case 92:
//C
this.state = 93;
;
 if (true) break;

case 93:
//for
this.state = 102;
this.step116 = (int) (1);
limit116 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
this.state = 126;
if (true) break;

case 126:
//C
this.state = 102;
if ((this.step116 > 0 && _i <= limit116) || (this.step116 < 0 && _i >= limit116)) this.state = 95;
if (true) break;

case 127:
//C
this.state = 126;
_i = ((int)(0 + _i + this.step116)) ;
if (true) break;

case 95:
//C
this.state = 96;
// Appending a tab and a space keeps trailing empty fields. The split drops empty trailing pieces,
// so an entry with an empty last field would otherwise give fewer than six parts and reading _c[5]
// would fail. The extra seventh part is never read.
_c = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),BA.ObjectToString(_mlist.Get(_i))+BA.ObjectToString(parent.__c.Chr((int) (9)))+" ");
_s = Double.parseDouble(parent._erppublic._val(ba,_c[(int) (2)]));
if (true) break;

case 96:
//if
this.state = 101;
// A positive width is shown as a whole number with the delete icon. Zero or less, which includes
// every default column, lists the column as hidden with the add icon.
if (_s>0) { 
this.state = 98;
}else {
this.state = 100;
}if (true) break;

case 98:
//C
this.state = 101;
_a = parent.__c.NumberFormat(_s,(int) (0),(int) (0));
_iconmenu1._additem(_c[(int) (1)],(int) (-1),"sort_icon_delete",_a,_c[(int) (0)],_c[(int) (2)],(byte)(3),(byte)(0),parent.__c.False,parent.__c.True,_c[(int) (3)],_c[(int) (4)],_c[(int) (5)]);
 if (true) break;

case 100:
//C
this.state = 101;
_iconmenu1._additem(_c[(int) (1)],(int) (-1),"sort_icon_add","隐藏",_c[(int) (0)],_c[(int) (2)],(byte)(3),(byte)(0),parent.__c.False,parent.__c.True,_c[(int) (3)],_c[(int) (4)],_c[(int) (5)]);
 if (true) break;

case 101:
//C
this.state = 127;
;
 if (true) break;

case 102:
//C
this.state = 105;
_iconmenu1._refresh((int) (-1));
 if (true) break;

case 104:
//C
this.state = 105;
// catchState is cleared first, so a failure while logging is rethrown instead of looping back
// here. After an error the menu is not refreshed.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 105:
//C
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        }
        catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves the sub.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
