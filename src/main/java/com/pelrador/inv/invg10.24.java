package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public static class ResumableSub_subLoadItem extends BA.ResumableSub {
public ResumableSub_subLoadItem(com.pelrador.inv.invg10 parent,String[] _mary,int _mlen,short _msetp) {
this.parent = parent;
this._mary = _mary;
this._mlen = _mlen;
this._msetp = _msetp;
}
int limit119;
int limit122;
int limit154;
int limit165;
int limit43;
int limit79;
int limit99;
int step119;
int step122;
int step154;
int step165;
int step43;
int step79;
int step99;
int _i = 0;
int _j = 0;
int _lfound = 0;
int _iend = 0;
int _lfounda = 0;
int _icol = 0;
int _ii = 0;
double _dsumratio = 0.0;
double _rnotc = 0.0;
String _scode = "";
String _sname = "";
String[] _svalues = null;
short[] _scols = null;
String _sbbno = "";
String _sbbnx = "";
erpgrid _mgrid = null;
erprun _run = null;
Map _temprs = null;
Map _temprsa = null;
StringBuilderWrapper _sb = null;
String _sbc = "";
List _listrsa = null;
List _listrsb = null;
List _listrs = null;
com.pelrador.inv.invg10 parent;
String[] _mary;
int _mlen;
short _msetp;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_i = 0;
_j = 0;
_lfound = 0;
_iend = 0;
_lfounda = 0;
_icol = 0;
_ii = 0;
_dsumratio = 0.0;
_rnotc = 0.0;
_scode = "";
_sname = "";
_svalues = new String[(int) (19)];
Arrays.fill(_svalues,"");
_scols = new short[(int) (19)];
_sbbno = "";
_sbbnx = "";
_mgrid = new erpgrid();
_run = new erprun();
_temprs = new Map();
_temprsa = new Map();
_sb = new StringBuilderWrapper();
_sbc = "";
if (true) break;

case 1:
this.state = 99;
// Any exception from here on goes to state 98, which logs it and completes the sub with false.
this.catchState = 98;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 98;
// fixed leading query parameters @0..@4, reused by the work-order queries below
_sb.Initialize();
_sb.Append("\t").Append("1");
_sb.Append("\t").Append(parent._nofractionation);
_sb.Append("\t").Append(BA.NumberToString(0));
_sb.Append("\t").Append("Y");
_sb.Append("\t").Append("V").Append("\t");
_sbc = _sb.ToString();
_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_mgrid._clearalltext((int) (-1));
_mgrid._setrows((int) (2));
_scols[(int) (0)] = (short) (_mgrid._getfieldsindex("CX004"));
_scols[(int) (1)] = (short) (_mgrid._getfieldsindex("CX006"));
_scols[(int) (2)] = (short) (_mgrid._getfieldsindex("CX007"));
_scols[(int) (3)] = (short) (_mgrid._getfieldsindex("CX005"));
_scols[(int) (4)] = (short) (_mgrid._getfieldsindex("CX008"));
_scols[(int) (5)] = (short) (_mgrid._getfieldsindex("CX011"));
_scols[(int) (6)] = (short) (_mgrid._getfieldsindex("INVCB.CB002"));
_scols[(int) (7)] = (short) (_mgrid._getfieldsindex("INVCB.CB003"));
_scols[(int) (8)] = (short) (_mgrid._getfieldsindex("INVCE.CE003"));
_scols[(int) (9)] = (short) (_mgrid._getfieldsindex("CX015"));
_scols[(int) (10)] = (short) (_mgrid._getfieldsindex("INVCB.CB007"));
_scols[(int) (11)] = (short) (_mgrid._getfieldsindex("CX014"));
_scols[(int) (12)] = (short) (_mgrid._getfieldsindex("CX012"));
_scols[(int) (13)] = (short) (_mgrid._getfieldsindex("CX009"));
_scols[(int) (14)] = (short) (_mgrid._getfieldsindex("CMSAF.AF002"));
_scols[(int) (15)] = (short) (_mgrid._getfieldsindex("CX018"));
_scols[(int) (16)] = (short) (_mgrid._getfieldsindex("CX003"));
_scols[(int) (17)] = (short) (_mgrid._getfieldsindex("CX019"));
_scols[(int) (18)] = (short) (_mgrid._getfieldsindex("CX016"));
// one grid row per item record in the input array
_iend = (int) (_mlen / (double) _msetp + 1.0);
_mgrid._appendmsflexgrid(_iend);
_ii = 0;
_run._initialize(ba);
if (true) break;

case 4:
this.state = 96;
step43 = _msetp;
limit43 = _mlen;
_i = (int) (1) ;
this.state = 100;
if (true) break;

case 6:
this.state = 7;
// Each record starts at _i and is read at offsets 0 to 6, so every start index up to _mlen needs
// _i+6 inside _mary. Index 0 is never read as a record start.
_scode = _mary[_i];
_sname = _mary[(int) (_i+1)];
_sbbno = _mary[(int) (_i+4)];
_sb.Initialize();
_sb.Append("\t").Append(_scode);
if (true) break;

case 7:
this.state = 12;
if (_sname.length()>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_sb.Append("\t").Append(_sname);
_sb.Append("\t").Append(_sbbno);
// The state set after WaitFor still comes before the return, so the result arrives at state 102 as
// result[0].
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CB002,CB003,CE002,CE003,CE026,CB002,CB003,CE003,[dbo].[InventoryQuantity](CB001,CE002,@2),CB007,CB034 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 102;
return;

case 11:
this.state = 12;
_sb.Append("\t").Append(_sbbno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CB002,CB003,'','','',CB002,CB003,'',[dbo].[InventoryQuantity](CB001,'',@1),CB007,CB034 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0",_sb.ToString()));
this.state = 104;
return;

case 12:
this.state = 13;
// _ii is the grid row being filled, so the first record goes to row 1.
_ii = (int) (_ii+1);
if (true) break;

case 13:
this.state = 16;
// When the reserved rows run out, five more are appended at a time.
if (_ii>_iend) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_iend = (int) (_iend+5);
_mgrid._appendmsflexgrid((int) (5));
if (true) break;

case 16:
this.state = 25;
// Results are read from index 1, so a list of fewer than two entries gives no item row. The
// record's own values fill the columns instead.
if (_listrsa.getSize()<2) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 25;
_svalues[(int) (0)] = _scode;
_svalues[(int) (1)] = "";
_svalues[(int) (2)] = "";
_svalues[(int) (3)] = _sname;
_svalues[(int) (4)] = "";
_svalues[(int) (5)] = "";
_svalues[(int) (6)] = "";
_svalues[(int) (7)] = "";
_svalues[(int) (8)] = "";
_svalues[(int) (9)] = "";
_svalues[(int) (10)] = _mary[(int) (_i+3)];
_sbbnx = "";
if (true) break;

case 20:
this.state = 21;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsa.Get((int) (1)));
if (true) break;

case 21:
this.state = 24;
step79 = 1;
limit79 = (int) (10);
_icol = (int) (0) ;
this.state = 106;
if (true) break;

case 23:
this.state = 107;
_svalues[_icol] = erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_icol))));
if (true) break;

case 24:
this.state = 25;
// Column 11 is CB034, which is compared below with the record's offset-4 value.
_sbbnx = BA.ObjectToString(_temprs.Get("11"));
if (true) break;

case 25:
this.state = 32;
// When the record's offset-4 value differs from CB034, index 9 is replaced by the CF005 sum from
// _listrsb. With no item row, _sbbnx is "", so this runs for any non-empty offset-4 value.
if ((_mary[(int) (_i+4)]).equals(_sbbnx) == false) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 31;
if (_listrsb.getSize()>1) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsb.Get((int) (1)));
_svalues[(int) (9)] = erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")));
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 33;
_svalues[(int) (11)] = _mary[(int) (_i+3)];
_svalues[(int) (12)] = erppublic._val(ba,_mary[(int) (_i+2)]);
_svalues[(int) (13)] = _sbbno;
_svalues[(int) (14)] = _mary[(int) (_i+5)];
_svalues[(int) (15)] = "0";
// The row number is padded to at least four digits without grouping, e.g. 7 becomes "0007".
_svalues[(int) (16)] = Common.NumberFormat2(_ii,(int) (4),(int) (0),(int) (0),false);
_svalues[(int) (17)] = "";
_svalues[(int) (18)] = _mary[(int) (_i+6)];
_mgrid._textmatrix(_ii,(int) (0),BA.NumberToString(_ii));
if (true) break;

case 33:
this.state = 36;
step99 = 1;
limit99 = (int) (18);
_icol = (int) (0) ;
this.state = 108;
if (true) break;

case 35:
this.state = 109;
_mgrid._textmatrix(_ii,_scols[_icol],_svalues[_icol]);
if (true) break;

case 36:
this.state = 95;
// Only a record whose offset-4 value equals CB034 gets extra rows for the other entries found
// below.
if ((_mary[(int) (_i+4)]).equals(_sbbnx)) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 44;
if (_sname.length()>0) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(_scode);
_sb.Append("\t").Append(_sname);
_sb.Append("\t").Append(_mary[(int) (_i+4)]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CF003,AF002,CF005,AF004 FROM INVCF LEFT JOIN CMSAF ON AF001=CF003 WHERE CF001=@0 AND CF002=@1 AND CF003<>@2 AND CF005<>0",_sb.ToString()));
this.state = 110;
return;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(_scode);
_sb.Append("\t").Append(_mary[(int) (_i+4)]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CC002,AF002,CC008,AF004 FROM INVCC LEFT JOIN CMSAF ON AF001=CC002 WHERE CC001=@0 AND CC002<>@1 AND CC008<>0",_sb.ToString()));
this.state = 111;
return;

case 44:
this.state = 45;
// Entries 1 to _lfound are data rows. An empty result leaves _lfound at 0 or below, and no rows
// are added.
_lfound = (int) (_listrs.getSize()-1);
// These three values apply to every added row of this record: index 10 is copied to 11, 12 becomes
// 0 and 15 becomes "1".
_svalues[(int) (11)] = _svalues[(int) (10)];
_svalues[(int) (12)] = BA.NumberToString(0);
_svalues[(int) (15)] = "1";
if (true) break;

case 45:
this.state = 94;
step119 = 1;
limit119 = _lfound;
_j = (int) (1) ;
this.state = 112;
if (true) break;

case 47:
this.state = 48;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_j));
_sbbno = BA.ObjectToString(_temprs.Get("0"));
if (true) break;

case 48:
this.state = 63;
step122 = _msetp;
limit122 = _mlen;
_icol = (int) (1) ;
this.state = 114;
if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 62;
if ((_mary[(int) (_icol+1)]).equals(_sname)) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 61;
if ((_mary[_icol]).equals(_scode)) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
this.state = 60;
if ((_mary[(int) (_icol+4)]).equals(_sbbno)) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
// already present in the input: leave the search loop
this.state = 63;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 115;
if (true) break;

case 63:
this.state = 93;
// _icol past _mlen means no input record has this code, name and offset-4 value, so a new grid row
// is added. A match leaves _icol at or below _mlen and adds nothing.
if (_icol>_mlen) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
_ii = (int) (_ii+1);
if (true) break;

case 66:
this.state = 69;
if (_ii>_iend) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
_iend = (int) (_iend+5);
_mgrid._appendmsflexgrid((int) (5));
if (true) break;

case 69:
this.state = 70;
_svalues[(int) (9)] = erppublic._val(ba,BA.ObjectToString(_temprs.Get("2")));
_svalues[(int) (13)] = _sbbno;
_svalues[(int) (14)] = erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get("1")));
_svalues[(int) (16)] = Common.NumberFormat2(_ii,(int) (4),(int) (0),(int) (0),false);
if (true) break;

case 70:
this.state = 89;
if (erppublic._left(ba,BA.ObjectToString(_temprs.Get("3")),(int) (1)).equals("3")) {
this.state = 72;
}else {
this.state = 88;
}if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
this.state = 78;
if (_svalues[(int) (3)].length()>0) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
this.state = 78;
_sb.Initialize();
// _sbc already ends with a tab, so the item code follows directly as @5 and the name, when
// present, as @6.
_sb.Append(_sbc).Append(_svalues[(int) (0)]);
_sb.Append("\t").Append(_svalues[(int) (3)]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5 AND KB004=@6",_sb.ToString()));
this.state = 116;
return;

case 77:
this.state = 78;
_sb.Initialize();
_sb.Append(_sbc).Append(_svalues[(int) (0)]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5",_sb.ToString()));
this.state = 117;
return;

case 78:
this.state = 79;
_lfounda = (int) (_listrsa.getSize()-1);
_rnotc = 0.0;
if (true) break;

case 79:
this.state = 86;
step154 = 1;
limit154 = _lfounda;
_icol = (int) (1) ;
this.state = 118;
if (true) break;

case 81:
this.state = 82;
_temprsa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsa.Get(_icol));
// If parseDouble rejects the text from _val, the exception ends the whole load through state 98,
// which returns false.
_dsumratio = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprsa.Get("0"))));
if (true) break;

case 82:
this.state = 85;
// Only values above 1.0 add to the total. Values of 1 or less are dropped.
if (_dsumratio>1.0) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
_rnotc = _rnotc+_dsumratio;
if (true) break;

case 85:
this.state = 119;
if (true) break;

case 86:
this.state = 89;
_svalues[(int) (17)] = BA.NumberToString(_rnotc);
if (true) break;

case 88:
this.state = 89;
_svalues[(int) (17)] = "";
if (true) break;

case 89:
this.state = 92;
step165 = 1;
// Added rows write indexes 0 to 17 only. Index 18 and grid column 0 are not written on these rows,
// and values not set for them are carried over from the record's main row.
limit165 = (int) (17);
_icol = (int) (0) ;
this.state = 120;
if (true) break;

case 91:
this.state = 121;
_mgrid._textmatrix(_ii,_scols[_icol],_svalues[_icol]);
if (true) break;

case 92:
this.state = 93;
if (true) break;

case 93:
this.state = 113;
if (true) break;

case 94:
this.state = 95;
if (true) break;

case 95:
this.state = 101;
if (true) break;

case 96:
this.state = 99;
// This is reached once all records are processed. The grid is marked changed and the totals
// refreshed before the sub completes with true.
_mgrid._setischange(true);
parent._mrefreshsum("",(int) (-1));
Common.ReturnFromResumableSub(this,true);
return;

case 98:
this.state = 99;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 99:
this.state = -1;
this.catchState = 0;
if (true) break;

case 100:
this.state = 96;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 6;
if (true) break;

case 101:
this.state = 100;
_i = ((int)(0 + _i + step43)) ;
if (true) break;

case 102:
this.state = 12;
_listrsa = (List) result[0];
// This reuses _sb, so the sum takes the same @0 code, @1 name and @2 value as the query above.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ISNULL(SUM(CF005),0) FROM INVCF LEFT JOIN CMSAF ON AF001=CF003 WHERE CF001=@0 AND CF002=@1 AND CF003=@2 AND AF004='1'",_sb.ToString()));
this.state = 103;
return;

case 103:
this.state = 12;
_listrsb = (List) result[0];
if (true) break;

case 104:
this.state = 12;
_listrsa = (List) result[0];
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ISNULL(SUM(CF005),0) FROM INVCF LEFT JOIN CMSAF ON AF001=CF003 WHERE CF001=@0 AND CF003=@1 AND AF004='1'",_sb.ToString()));
this.state = 105;
return;

case 105:
this.state = 12;
_listrsb = (List) result[0];
if (true) break;

case 106:
this.state = 24;
if ((step79 > 0 && _icol <= limit79) || (step79 < 0 && _icol >= limit79)) this.state = 23;
if (true) break;

case 107:
this.state = 106;
_icol = ((int)(0 + _icol + step79)) ;
if (true) break;

case 108:
this.state = 36;
if ((step99 > 0 && _icol <= limit99) || (step99 < 0 && _icol >= limit99)) this.state = 35;
if (true) break;

case 109:
this.state = 108;
_icol = ((int)(0 + _icol + step99)) ;
if (true) break;

case 110:
this.state = 44;
_listrs = (List) result[0];
if (true) break;

case 111:
this.state = 44;
_listrs = (List) result[0];
if (true) break;

case 112:
this.state = 94;
if ((step119 > 0 && _j <= limit119) || (step119 < 0 && _j >= limit119)) this.state = 47;
if (true) break;

case 113:
this.state = 112;
_j = ((int)(0 + _j + step119)) ;
if (true) break;

case 114:
this.state = 63;
if ((step122 > 0 && _icol <= limit122) || (step122 < 0 && _icol >= limit122)) this.state = 50;
if (true) break;

case 115:
this.state = 114;
_icol = ((int)(0 + _icol + step122)) ;
if (true) break;

case 116:
this.state = 78;
_listrsa = (List) result[0];
if (true) break;

case 117:
this.state = 78;
_listrsa = (List) result[0];
if (true) break;

case 118:
this.state = 86;
if ((step154 > 0 && _icol <= limit154) || (step154 < 0 && _icol >= limit154)) this.state = 81;
if (true) break;

case 119:
this.state = 118;
_icol = ((int)(0 + _icol + step154)) ;
if (true) break;

case 120:
this.state = 92;
if ((step165 > 0 && _icol <= limit165) || (step165 < 0 && _icol >= limit165)) this.state = 91;
if (true) break;

case 121:
this.state = 120;
_icol = ((int)(0 + _icol + step165)) ;
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no handler is active. Otherwise the exception is stored for
            // LastException and the loop continues at the handler state.
            if (catchState == 0) {
                throw e;
            }
            this.state = catchState;
            ba.setLastException(e);
        }
    }
}
}
}
