package com.pelrador.cop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
    public PanelWrapper _svp2 = null;
    public com.zenbelio.lib.erppublic _erppublic = null;
    public com.zenbelio.system.erpsystem _merp = null;
   
/**
 * State machine for the resumable sub mSelectItem. Each WaitFor stores the next state and returns.
 * The sub resumes in the following case with the query result in result[0], so locals must live in
 * fields rather than Java locals. It finishes with true when the grid was updated, and with false
 * on empty input, a duplicate in new-row mode, a missing header, or any exception.
 */
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
long limit109;
long limit122;
long limit157;
long limit159;
long limit34;
long limit38;
long limit50;
long limit53;
long limit98;
long step109;
long step122;
long step157;
long step159;
long step34;
long step38;
long step50;
long step53;
long step98;
copg08 parent;
String _mstr;
String[] _c = null;
long[] _d = null;
String[] _e = null;
long _i = 0L;
long _j = 0L;
long _z = 0L;
long _x = 0L;
long _y = 0L;
long _s = 0L;
String _a = "";
String _b = "";
String _f = "";
String _g = "";
String _vbcrlf = "";
long _mrow = 0L;
erpgrid _mgrid = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this, null);
return;
}
case 0:
//C
this.state = 1;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new long[(int) (18)];
_e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
_i = 0L;
_j = 0L;
_z = 0L;
_x = 0L;
_y = 0L;
_s = 0L;
_a = "";
_b = "";
_f = "";
_g = "";
_vbcrlf = "";
// CR+LF is the separator between selected entries in _mstr. Each entry is a tab-separated order
// key.
_vbcrlf = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_mgrid = new erpgrid();
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
//try
this.state = 146;
this.catchState = 145;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 145;
if (true) break;

case 4:
//if
this.state = 9;
if (_mstr.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
Common.ReturnFromResumableSub(this, false);
return;

case 9:
//C
this.state = 10;
// The grid object is kept in the Tag of the first child view of _svp2.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
// _d maps result column x of the line query to grid column _d[x]. The order here must match the
// SELECT column order: index 13 to 15 are GQ013/GQ014/GQ015, the order key columns.
_d[(int) (0)] = _mgrid._getfieldsindex("GQ004");
_d[(int) (1)] = _mgrid._getfieldsindex("INVCB.CB002");
_d[(int) (2)] = _mgrid._getfieldsindex("INVCB.CB003");
_d[(int) (3)] = _mgrid._getfieldsindex("GQ005");
_d[(int) (4)] = _mgrid._getfieldsindex("INVCE.CE003");
_d[(int) (5)] = _mgrid._getfieldsindex("GQ006");
_d[(int) (6)] = _mgrid._getfieldsindex("CMSAF.AF002");
_d[(int) (7)] = _mgrid._getfieldsindex("GQ008");
_d[(int) (8)] = _mgrid._getfieldsindex("GQ009");
_d[(int) (9)] = _mgrid._getfieldsindex("GQ011");
_d[(int) (10)] = _mgrid._getfieldsindex("GQ012");
_d[(int) (11)] = _mgrid._getfieldsindex("GQ016");
_d[(int) (12)] = _mgrid._getfieldsindex("GQ019");
_d[(int) (13)] = _mgrid._getfieldsindex("GQ013");
_d[(int) (14)] = _mgrid._getfieldsindex("GQ014");
_d[(int) (15)] = _mgrid._getfieldsindex("GQ015");
_d[(int) (16)] = _mgrid._getfieldsindex("GQ017");
_d[(int) (17)] = _mgrid._getfieldsindex("GQ018");
// one selected order line per CR/LF separated entry
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(_vbcrlf,_mstr);
// _z is the index of the last live entry in _c. Lowering it drops entries from the tail without
// reallocating.
_z = (long) (_c.length-1);
_j = (long) (_mgrid._getrows()-1);
 if (true) break;

case 10:
//if
this.state = 51;
// A positive _mrow means filling a given row. Zero or less means appending at the first free row,
// where a duplicate aborts the whole selection.
if (_mrow>0) { 
this.state = 12;
}else {
this.state = 34;
}if (true) break;

case 12:
//C
this.state = 13;
if (true) break;

case 13:
//for
// drop selected entries that other grid rows already hold
this.state = 32;
step34 = 1;
limit34 = _j;
// Row loops start at 1, so row 0 is never compared or filled.
_i = (long) (1) ;
this.state = 147;
if (true) break;

case 147:
//C
this.state = 32;
if ((step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34)) this.state = 15;
if (true) break;

case 148:
//C
this.state = 147;
_i = ((long)(0 + _i + step34)) ;
if (true) break;

case 15:
//C
this.state = 16;
if (true) break;

case 16:
//if
this.state = 31;
// The target row itself is skipped, so re-selecting the order it already holds is not treated as a
// duplicate.
if (_i!=_mrow) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
// The row key is built in the same tab-joined form as an entry in _mstr, so equals() can compare
// them directly.
_a = _mgrid._text((int) (_i),(int) (_d[(int) (13)]))+"\t"+_mgrid._text((int) (_i),(int) (_d[(int) (14)]))+"\t"+_mgrid._text((int) (_i),(int) (_d[(int) (15)]));
 if (true) break;

case 19:
//if
this.state = 30;
// A blank row yields just the two tabs (length 2), so only rows with some key text are compared.
if (_a.length()>2) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//for
this.state = 29;
step38 = 1;
limit38 = _z;
_s = (long) (0) ;
this.state = 149;
if (true) break;

case 149:
//C
this.state = 29;
if ((step38 > 0 && _s <= limit38) || (step38 < 0 && _s >= limit38)) this.state = 24;
if (true) break;

case 150:
//C
this.state = 149;
_s = ((long)(0 + _s + step38)) ;
if (true) break;

case 24:
//C
this.state = 25;
if (true) break;

case 25:
//if
this.state = 28;
if ((_c[(int) (_s)]).equals(_a)) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
parent._merp._msgboxasync2(erppublic._strformat(ba,"单号 {0} 已存在表格中！",_a.replace("\t","-")),"提示");
// Swap-remove: the last live entry replaces the duplicate and _z shrinks. Entry order is not kept,
// and the inner loop ends for this row.
_c[(int) (_s)] = _c[(int) (_z)];
_z = (long) (_z-1);
this.state = 29;
if (true) break;

case 28:
//C
this.state = 150;
 if (true) break;

case 29:
//C
this.state = 30;
 if (true) break;

case 30:
//C
this.state = 31;
 if (true) break;

case 31:
//C
this.state = 148;
 if (true) break;

case 32:
//C
this.state = 51;
 if (true) break;

case 34:
//C
this.state = 35;
if (true) break;

case 35:
//for
// refuse the selection if any entry is already in the grid
this.state = 50;
step50 = 1;
limit50 = _j;
_i = (long) (1) ;
this.state = 151;
if (true) break;

case 151:
//C
this.state = 50;
if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) this.state = 37;
if (true) break;

case 152:
//C
this.state = 151;
_i = ((long)(0 + _i + step50)) ;
if (true) break;

case 37:
//C
this.state = 38;
_a = _mgrid._text((int) (_i),(int) (_d[(int) (13)]))+"\t"+_mgrid._text((int) (_i),(int) (_d[(int) (14)]))+"\t"+_mgrid._text((int) (_i),(int) (_d[(int) (15)]));
 if (true) break;

case 38:
//if
this.state = 49;
if (_a.length()>2) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 41;
if (true) break;

case 41:
//for
this.state = 48;
step53 = 1;
limit53 = _z;
_s = (long) (0) ;
this.state = 153;
if (true) break;

case 153:
//C
this.state = 48;
if ((step53 > 0 && _s <= limit53) || (step53 < 0 && _s >= limit53)) this.state = 43;
if (true) break;

case 154:
//C
this.state = 153;
_s = ((long)(0 + _s + step53)) ;
if (true) break;

case 43:
//C
this.state = 44;
if (true) break;

case 44:
//if
this.state = 47;
if ((_c[(int) (_s)]).equals(_a)) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 47;
parent._merp._msgboxasync2(erppublic._strformat(ba,"单号 {0} 已存在表格中！",_a.replace("\t","-")),"提示");
// In append mode one duplicate rejects the whole selection before anything is queried or written.
Common.ReturnFromResumableSub(this, false);
return;

case 47:
//C
this.state = 154;
 if (true) break;

case 48:
//C
this.state = 49;
 if (true) break;

case 49:
//C
this.state = 152;
 if (true) break;

case 50:
//C
this.state = 51;
 if (true) break;

case 51:
//C
this.state = 52;
// _y is 17, so result columns 0 to 17 go to the grid. Column 18 (GK017) is read separately into
// GP024 with key "18".
_y = (long) (_d.length-1);
_run._initialize(ba);
 if (true) break;

case 52:
//if
this.state = 143;
if (_mrow>0) { 
this.state = 54;
}else {
this.state = 92;
}if (true) break;

case 54:
//C
this.state = 55;
_b = parent._getobjectvalue("GP004",(byte) (0));
_f = parent._getobjectvalue("GP006",(byte) (0));
_g = parent._getobjectvalue("GP010",(byte) (0));
 if (true) break;

case 55:
//if
this.state = 74;
// Header fields are fetched only when GP004 or GP010 is blank. The first entry's order is used as
// the source.
if (_b.length()==0 || _g.length()==0) { 
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
// the trailing space keeps empty last columns in the split
_e=anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_c[(int) (0)]+"\t ");
_sb.Initialize();
// The query parameters are passed as one string, each value preceded by a tab, in @0, @1 order.
_sb.Append("\t").Append(_e[(int) (0)]);
_sb.Append("\t").Append(_e[(int) (1)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT GJ004,GA002,GJ006,AL002,GJ008,AQ002,dbo.GetSalesExg(AQ001,''),GJ015,GJ030,GJ013,AP002 FROM COPGJ LEFT JOIN COPGA ON GA001=GJ004 LEFT JOIN CMSAL ON AL001=GJ006 LEFT JOIN CMSAQ ON AQ001=GJ008 LEFT JOIN CMSAP ON AP001=GJ013 WHERE GJ001=@0 AND GJ002=@1",_sb.ToString())));
this.state = 155;
return;
case 155:
//C
this.state = 58;
_listrs = (List) result[0];
 if (true) break;

case 58:
//if
this.state = 73;
// Data rows start at list index 1, and each row is a map keyed by column ordinal as a string ("0",
// "1", ...). A size of 1 or less means no record.
if (_listrs.getSize()>1) { 
this.state = 60;
}else {
this.state = 72;
}if (true) break;

case 60:
//C
this.state = 61;
_temprs = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
 if (true) break;

case 61:
//if
this.state = 64;
if (_b.length()==0) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
// Only blank header fields are filled, so values already entered are kept. Columns 1, 3 and 5 are
// the matching display texts.
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._setobjectvalue("GP004",_b,BA.ObjectToString(_temprs.Get((Object)("1"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 64:
//if
this.state = 67;
if (_f.length()==0) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
_f = BA.ObjectToString(_temprs.Get((Object)("2")));
parent._setobjectvalue("GP006",_f,BA.ObjectToString(_temprs.Get((Object)("3"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 67:
//if
this.state = 70;
if (_g.length()==0) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
_g = BA.ObjectToString(_temprs.Get((Object)("4")));
parent._setobjectvalue("GP010",_g,BA.ObjectToString(_temprs.Get((Object)("5"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 70:
//C
this.state = 73;
// Result columns 7, 8 and 9 always overwrite GP017, GP012 and GP009.
parent._setobjectvalue("GP017",BA.ObjectToString(_temprs.Get((Object)("7"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("GP012",BA.ObjectToString(_temprs.Get((Object)("8"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("GP009",BA.ObjectToString(_temprs.Get((Object)("9"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 72:
//C
this.state = 73;
// If the order header is not found, the sub ends with false before any grid row is touched.
Common.ReturnFromResumableSub(this, false);
return;

case 73:
//C
this.state = 74;
 if (true) break;

case 74:
//if
this.state = 77;
// The grid is grown when the entries would run past its last row.
if (_mrow+_z>_j) { 
this.state = 76;
}if (true) break;

case 76:
//C
this.state = 77;
_mgrid._appendmsflexgrid((int) (_mrow+_z+_j));
 if (true) break;

case 77:
//for
this.state = 90;
step98 = 1;
limit98 = _z;
_i = (long) (0) ;
this.state = 156;
if (true) break;

case 156:
//C
this.state = 90;
if ((step98 > 0 && _i <= limit98) || (step98 < 0 && _i >= limit98)) this.state = 79;
if (true) break;

case 157:
//C
this.state = 156;
_i = ((long)(0 + _i + step98)) ;
if (true) break;

case 79:
//C
this.state = 80;
_e=anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_c[(int) (_i)]+"\t ");
_sb.Initialize();
_sb.Append("\t").Append(_e[(int) (0)]);
_sb.Append("\t").Append(_e[(int) (1)]);
_sb.Append("\t").Append(_e[(int) (2)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT GK004,CB002,CB003,GK005,CE003,GK007,AF002,GK008-GK009,GK012,GK013,(GK008-GK009)*GK013,GK022,GK016,GK001,GK002,GK003,GK031,GK032,GK017 FROM COPGK LEFT JOIN INVCB ON CB001=GK004 LEFT JOIN INVCE ON CE001=GK004 AND CE002=GK005 LEFT JOIN CMSAF ON AF001=GK007 WHERE GK001=@0 AND GK002=@1 AND GK003=@2",_sb.ToString())));
this.state = 158;
return;
case 158:
//C
this.state = 80;
_listrs = (List) result[0];
 if (true) break;

case 80:
//if
this.state = 89;
if (_listrs.getSize()>1) { 
this.state = 82;
}else {
this.state = 88;
}if (true) break;

case 82:
//C
this.state = 83;
_temprs = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// Key "18" is the 19th column, GK017, which goes to GP024 rather than to the grid.
_a = BA.NumberToString(_y+1);
parent._setobjectvalue("GP024",BA.ObjectToString(_temprs.Get((Object)(_a))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 83:
//for
this.state = 86;
step109 = 1;
limit109 = _y;
_x = (long) (0) ;
this.state = 159;
if (true) break;

case 159:
//C
this.state = 86;
if ((step109 > 0 && _x <= limit109) || (step109 < 0 && _x >= limit109)) this.state = 85;
if (true) break;

case 160:
//C
this.state = 159;
_x = ((long)(0 + _x + step109)) ;
if (true) break;

case 85:
//C
this.state = 160;
// Result column x is written to grid column _d[x] of row _mrow.
_mgrid._textmatrix((int) (_mrow),(int) (_d[(int) (_x)]),BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_x)))));
 if (true) break;

case 86:
//C
this.state = 89;
 if (true) break;

case 88:
//C
this.state = 89;
// A missing order line only shows a message, and the loop goes on with the next entry.
parent._merp._msgboxasync2(erppublic._strformat(ba,"订单记录{0}-{1}-{2}不存在！",new String[]{_e[0],_e[1],_e[2]}),"提示");
 if (true) break;

case 89:
//C
this.state = 157;
 if (true) break;

case 90:
//C
this.state = 143;
 if (true) break;

case 92:
//C
this.state = 93;
// Append mode starts writing at the grid's first free row.
_mrow = _mgrid._getfreerowindex(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_e=anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_c[(int) (0)]+"\t ");
// These header values decide which entries are accepted. Blank ones are filled from the first
// entry found.
_b = parent._getobjectvalue("GP004",(byte) (0));
_f = parent._getobjectvalue("GP006",(byte) (0));
_g = parent._getobjectvalue("GP010",(byte) (0));
if (true) break;

case 93:
//for
this.state = 142;
step122 = 1;
limit122 = _z;
_i = (long) (0) ;
this.state = 161;
if (true) break;

case 161:
//C
this.state = 142;
if ((step122 > 0 && _i <= limit122) || (step122 < 0 && _i >= limit122)) this.state = 95;
if (true) break;

case 162:
//C
this.state = 161;
_i = ((long)(0 + _i + step122)) ;
if (true) break;

case 95:
//C
this.state = 96;
_e=anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_c[(int) (_i)]+"\t ");
_sb.Initialize();
_sb.Append("\t").Append(_e[(int) (0)]);
_sb.Append("\t").Append(_e[(int) (1)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT GJ004,GA002,GJ006,AL002,GJ008,AQ002,dbo.GetSalesExg(AQ001,''),GJ015,GJ030,GJ013,AP002 FROM COPGJ LEFT JOIN COPGA ON GA001=GJ004 LEFT JOIN CMSAL ON AL001=GJ006 LEFT JOIN CMSAQ ON AQ001=GJ008 LEFT JOIN CMSAP ON AP001=GJ013 WHERE GJ001=@0 AND GJ002=@1",_sb.ToString())));
this.state = 163;
return;
case 163:
//C
this.state = 96;
_listrs = (List) result[0];
 if (true) break;

case 96:
//if
this.state = 141;
if (_listrs.getSize()>1) { 
this.state = 98;
}if (true) break;

case 98:
//C
this.state = 99;
_temprs = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
 if (true) break;

case 99:
//if
this.state = 102;
if (_b.length()==0) { 
this.state = 101;
}if (true) break;

case 101:
//C
this.state = 102;
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._setobjectvalue("GP004",_b,BA.ObjectToString(_temprs.Get((Object)("1"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 102:
//if
this.state = 105;
if (_f.length()==0) { 
this.state = 104;
}if (true) break;

case 104:
//C
this.state = 105;
_f = BA.ObjectToString(_temprs.Get((Object)("2")));
parent._setobjectvalue("GP006",_f,BA.ObjectToString(_temprs.Get((Object)("3"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 105:
//if
this.state = 108;
if (_g.length()==0) { 
this.state = 107;
}if (true) break;

case 107:
//C
this.state = 108;
_g = BA.ObjectToString(_temprs.Get((Object)("4")));
parent._setobjectvalue("GP010",_g,BA.ObjectToString(_temprs.Get((Object)("5"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 108:
//C
this.state = 109;
parent._setobjectvalue("GP017",BA.ObjectToString(_temprs.Get((Object)("7"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("GP012",BA.ObjectToString(_temprs.Get((Object)("8"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("GP009",BA.ObjectToString(_temprs.Get((Object)("9"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 109:
//if
// only lines whose header matches the current GP004/GP006/GP010 values are loaded
this.state = 140;
// An entry whose header differs in any of the three values is skipped without a message.
if (_b.equals(BA.ObjectToString(_temprs.Get((Object)("0"))))) { 
this.state = 111;
}if (true) break;

case 111:
//C
this.state = 112;
 if (true) break;

case 112:
//if
this.state = 139;
if (_f.equals(BA.ObjectToString(_temprs.Get((Object)("2"))))) { 
this.state = 114;
}if (true) break;

case 114:
//C
this.state = 115;
 if (true) break;

case 115:
//if
this.state = 138;
if (_g.equals(BA.ObjectToString(_temprs.Get((Object)("4"))))) { 
this.state = 117;
}if (true) break;

case 117:
//C
this.state = 118;
_sb.Initialize();
_sb.Append("\t").Append(_e[(int) (0)]);
_sb.Append("\t").Append(_e[(int) (1)]);
_sb.Append("\t").Append(_e[(int) (2)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT GK004,CB002,CB003,GK005,CE003,GK007,AF002,GK008-GK009,GK012,GK013,(GK008-GK009)*GK013,GK022,GK016,GK001,GK002,GK003,GK031,GK032,GK017 FROM COPGK LEFT JOIN INVCB ON CB001=GK004 LEFT JOIN INVCE ON CE001=GK004 AND CE002=GK005 LEFT JOIN CMSAF ON AF001=GK007 WHERE GK001=@0 AND GK002=@1 AND GK003=@2",_sb.ToString())));
this.state = 164;
return;
case 164:
//C
this.state = 118;
_listrs = (List) result[0];
 if (true) break;

case 118:
//if
this.state = 137;
if (_listrs.getSize()>1) { 
this.state = 120;
}else {
this.state = 136;
}if (true) break;

case 120:
//C
this.state = 121;
// _j and _s are reused here. _j is now the last data index of the line result, and _s the last
// grid row index.
_j = (long) (_listrs.getSize()-1);
_s = (long) (_mgrid._getrows()-1);
 if (true) break;

case 121:
//if
this.state = 126;
// Example: _mrow 5, three data rows (_j 3), last grid row 6. Then 5+3+1 = 9 > 6, so 3 rows are
// appended.
if (_mrow+_j+1>_s) { 
this.state = 123;
}if (true) break;

case 123:
//C
this.state = 126;
_mgrid._appendmsflexgrid((int) (_mrow+_j+1-_s));
 if (true) break;

case 126:
//C
this.state = 127;
 if (true) break;

case 127:
//for
this.state = 134;
step157 = 1;
limit157 = _j;
_s = (long) (1) ;
this.state = 165;
if (true) break;

case 165:
//C
this.state = 134;
if ((step157 > 0 && _s <= limit157) || (step157 < 0 && _s >= limit157)) this.state = 129;
if (true) break;

case 166:
//C
this.state = 165;
_s = ((long)(0 + _s + step157)) ;
if (true) break;

case 129:
//C
this.state = 130;
_temprs = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (_s)))));
if (true) break;

case 130:
//for
this.state = 133;
step159 = 1;
limit159 = _y;
_x = (long) (0) ;
this.state = 167;
if (true) break;

case 167:
//C
this.state = 133;
if ((step159 > 0 && _x <= limit159) || (step159 < 0 && _x >= limit159)) this.state = 132;
if (true) break;

case 168:
//C
this.state = 167;
_x = ((long)(0 + _x + step159)) ;
if (true) break;

case 132:
//C
this.state = 168;
_mgrid._textmatrix((int) (_mrow),(int) (_d[(int) (_x)]),BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_x)))));
 if (true) break;

case 133:
//C
this.state = 166;
// Each data row goes to its own grid row. _mrow ends one past the last row written, ready for the
// next entry.
_mrow = _mrow + 1;
 if (true) break;

case 134:
//C
this.state = 137;
_a = BA.NumberToString(_y+1);
// GP024 takes column 18 of the last data row written.
parent._setobjectvalue("GP024",BA.ObjectToString(_temprs.Get((Object)(_a))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 136:
//C
this.state = 137;
parent._merp._msgboxasync2(erppublic._strformat(ba,"订单记录{0}-{1}-{2}不存在！",new String[]{_e[0],_e[1],_e[2]}),"提示");
 if (true) break;

case 137:
//C
this.state = 138;
 if (true) break;

case 138:
//C
this.state = 139;
 if (true) break;

case 139:
//C
this.state = 140;
 if (true) break;

case 140:
//C
this.state = 141;
 if (true) break;

case 141:
//C
this.state = 162;
 if (true) break;

case 142:
//C
this.state = 143;
 if (true) break;

case 143:
//C
this.state = 146;
// Only reached on success. It reruns the grid's auto-set for all rows (-1) and marks the form as
// changed.
_mgrid._checkautoset(-1);
_mgrid._setischange(anywheresoftware.b4a.keywords.Common.True);
Common.ReturnFromResumableSub(this, true);
return;

case 145:
//C
this.state = 146;
this.catchState = 0;
// Any exception in the try block lands here. It is logged, and the sub ends with false.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 146:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
        }
    catch (Exception e) {
    	// catchState 0 means the failure happened outside the try region, so it is rethrown
    	// instead of resumed.
    	if (catchState == 0) 
    		throw e;
        state = catchState;
        ba.setLastException(e);
    }
    }
}
}
}
