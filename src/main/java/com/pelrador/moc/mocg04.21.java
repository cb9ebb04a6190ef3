package com.pelrador.moc;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.soltevio.Vibrate.Vibrate;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import java.util.Arrays;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _svp = null;
	public PanelWrapper _svp2 = null;
	public Vibrate _pvibrate = null;
	public boolean _atscancard = false;
	public byte _nofractionation = (byte)0;
	public boolean _mnocheckready = false;
	public Map _mobject = null;
	public String _m_programid = "";
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

/**
 * Resumable body of mSelectItem. It adds one order, or every order sharing its KA034/KA035, to the
 * grid in _svp2, and completes with true, or with false when nothing was chosen, the last entry
 * was blank or an error occurred.
 */
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
mocg04 parent;
int _mrow;
String _mitem;
boolean _mishand;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
double _w = 0;
String _a = "";
String[] _c = null;
String[] _d = null;
short[] _e = null;
String[] _f = null;
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
boolean _mtonext = false;
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
List _listrs = null;
int _answer = 0;
erpgrid _mgrid = null;
PanelWrapper _p = null;
erpcombobox _cob = null;
String _resustr = "";
int step39;
int limit39;
int step71;
int limit71;
int step74;
int limit74;
int step107;
int limit107;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_w = 0;
_a = "";
_c = new String[0];
Arrays.fill(_c,"");
_d = new String[0];
Arrays.fill(_d,"");
_e = new short[15];
_f = new String[5];
Arrays.fill(_f,"");
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_mtonext = false;
if (true) break;

case 1:
this.state = 145;
// Any exception from here to the end leads to case 144, which logs it and returns false.
this.catchState = 144;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 144;
_run._initialize(ba);
if (true) break;

case 4:
this.state = 13;
// An empty item means nothing was scanned, so the order is picked from a grid dialog instead.
if (_mitem.length()==0) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
// let the user pick the order from the open-grid dialog
Common.WaitFor("complete", ba, this, _mopen._openshow("MOCG02","MOCKA","","","","MOCKA.KA016<>'V'","","SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0",parent._m_programid+"_g_MOCKJ",0,true,"","",false,false,"",_mreturnvalue));
this.state = 146;
return;
case 146:
this.state = 7;
_mitem = (String) result[0];
if (true) break;

case 7:
this.state = 12;
// An empty or one-character result from the picker ends the sub with false and nothing is added.
if (_mitem.length()<2) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this,false);
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
// Only the first line, and its first two tab fields, identify the order used for the grouping
// lookup.
_c = Regex.Split("\n",_mitem);
_c = Regex.Split("\t",_c[0]);
_sb.Initialize();
// Query parameters are built as one string with each value preceded by a tab, in @0, @1 order.
_sb.Append("\t").Append(_c[0]);
_sb.Append("\t").Append(_c[1]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA034,KA035 FROM MOCKA WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 147;
return;
case 147:
this.state = 14;
_listrs = (List) result[0];
if (true) break;

case 14:
this.state = 35;
if (_listrs.getSize()>1) {
this.state = 16;
}
if (true) break;

case 16:
this.state = 17;
// Columns are read by position, "0" for KA034 and "1" for KA035, and become @0 and @1 of the
// grouping query.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(1)));
_sb.Initialize();
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 17:
this.state = 22;
// With applicatype 3 the KA013 filter is not applied; otherwise "3" is appended as @2.
if (parent._erppublic._applicatype==3) {
this.state = 19;
}
else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"Select KA001,KA002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA034=@0 And KA035=@1 And AB037=0",_sb.ToString()));
this.state = 148;
return;
case 148:
this.state = 22;
_listrs = (List) result[0];
if (true) break;

case 21:
this.state = 22;
_sb.Append("\t").Append("3");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA001,KA002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA034=@0 AND KA035=@1 AND MOCKA.KA013<@2 AND AB037=0",_sb.ToString()));
this.state = 149;
return;
case 149:
this.state = 22;
_listrs = (List) result[0];
if (true) break;

case 22:
this.state = 23;
// Row 0 of every result list is skipped and data starts at index 1. Here _j is the number of
// matching orders, and grouping is offered only when more than one order shares the same
// KA034/KA035.
_j = _listrs.getSize()-1;
if (true) break;

case 23:
this.state = 34;
if (_j>1) {
this.state = 25;
}
if (true) break;

case 25:
this.state = 26;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否将相同订单同时做领料动作?","提示","一起领掉","否","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 150;
return;
case 150:
this.state = 26;
_answer = (Integer) result[0];
if (true) break;

case 26:
this.state = 33;
if (_answer==parent._merp._positive) {
this.state = 28;
}
if (true) break;

case 28:
this.state = 29;
_a = "";
if (true) break;

case 29:
this.state = 32;
step39 = 1;
limit39 = _j;
// The loop runs from 1 to _j inclusive, so the scanned order is included along with the others
// that match.
_i = 1;
this.state = 151;
if (true) break;

case 151:
this.state = 32;
if ((step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39)) {
this.state = 31;
}
if (true) break;

case 152:
this.state = 151;
_i = _i + step39;
if (true) break;

case 31:
this.state = 152;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(_i)));
// Each order is prefixed with a newline; the substring(1) below drops the first one, so the result
// has the same "KA001\tKA002" lines as a scanned value.
_a = _a+"\n"+BA.ObjectToString(_temprs.Get("0"))+"\t"+BA.ObjectToString(_temprs.Get("1"));
if (true) break;

case 32:
this.state = 33;
_mitem = _a.substring(1);
if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 40;
if (_mitem.length()==0) {
this.state = 37;
}
if (true) break;

case 37:
this.state = 40;
Common.ReturnFromResumableSub(this,false);
return;

case 40:
this.state = 41;
_d = Regex.Split("\n",_mitem);
_j = _d.length;
_mgrid = new erpgrid();
_mgrid = (erpgrid)(parent._svp2.GetView(0).getTag());
_mgrid._refresh();
// Column positions for the fields written below. _e[n] must match the _temprs column or _f entry
// used with it.
_e[0] = (short) _mgrid._getfieldsindex("KJ003");
_e[1] = (short) _mgrid._getfieldsindex("KJ004");
_e[2] = (short) _mgrid._getfieldsindex("MOCKA.KA006");
_e[3] = (short) _mgrid._getfieldsindex("INVCB.CB002");
_e[4] = (short) _mgrid._getfieldsindex("INVCB.CB003");
_e[5] = (short) _mgrid._getfieldsindex("KJ005");
_e[6] = (short) _mgrid._getfieldsindex("KJ006");
_e[7] = (short) _mgrid._getfieldsindex("KJ008");
_e[8] = (short) _mgrid._getfieldsindex("KJ009");
_e[9] = (short) _mgrid._getfieldsindex("CMSAF.AF002");
_e[10] = (short) _mgrid._getfieldsindex("KJ011");
_e[11] = (short) _mgrid._getfieldsindex("KJ013");
_e[12] = (short) _mgrid._getfieldsindex("KJ007");
_e[13] = (short) _mgrid._getfieldsindex("MOCKA.KA045");
_e[14] = (short) _mgrid._getfieldsindex("MOCKA.KA021");
_c = Regex.Split("\n",_mitem);
// _j is the last index of _c, since the loops below are inclusive.
_j = _c.length-1;
_y = _mgrid._getrows()-1;
if (true) break;

case 41:
// drop orders that are already in the grid
this.state = 58;
step71 = 1;
limit71 = _y;
_i = 1;
this.state = 153;
if (true) break;

case 153:
this.state = 58;
if ((step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71)) {
this.state = 43;
}
if (true) break;

case 154:
this.state = 153;
_i = _i + step71;
if (true) break;

case 43:
this.state = 44;
_a = _mgrid._text(_i,_e[0])+"\t"+_mgrid._text(_i,_e[1]);
if (true) break;

case 44:
this.state = 57;
// An empty grid row still yields a single tab, so a length above 1 means the row holds an order.
if (_a.length()>1) {
this.state = 46;
}
else {
this.state = 56;
}if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 54;
step74 = 1;
limit74 = _j;
_x = 0;
this.state = 155;
if (true) break;

case 155:
this.state = 54;
if ((step74 > 0 && _x <= limit74) || (step74 < 0 && _x >= limit74)) {
this.state = 49;
}
if (true) break;

case 156:
this.state = 155;
_x = _x + step74;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 53;
if (_a.equals(_c[_x])) {
this.state = 52;
}
if (true) break;

case 52:
this.state = 53;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
// The vibration is stopped explicitly after the 500 ms pause.
Common.Sleep(ba,this,(int) (500));
this.state = 157;
return;
case 157:
this.state = 53;
parent._pvibrate.vibrateCancel(ba);
parent._subshowlabel(parent._erppublic._strformat(ba,"工单{0}已存在",_a.replace("\t","-")),Colors.Red);
// Duplicates are blanked rather than removed so indices in _c stay aligned; the write loop below
// skips blank entries.
_c[_x] = "";
if (true) break;

case 53:
this.state = 156;
if (true) break;

case 54:
this.state = 57;
if (true) break;

// The first row whose order columns are empty ends the scan, so filled rows are expected to be
// contiguous from row 1.
case 56:
this.state = 57;
this.state = 58;
if (true) break;

case 57:
this.state = 154;
if (true) break;

case 58:
this.state = 65;
// -1 asks for the first free row. When none exists (result below 1), one row is appended and the
// new last row is used.
if (_mrow==-1) {
this.state = 60;
}
if (true) break;

case 60:
this.state = 61;
_mrow = _mgrid._getfreerowindex(true,false,false);
if (true) break;

case 61:
this.state = 64;
if (_mrow<1) {
this.state = 63;
}
if (true) break;

case 63:
this.state = 64;
_mgrid._appendmsflexgrid(1);
_mrow = _mgrid._getrows()-1;
if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 66;
_p = new PanelWrapper();
_cob = new erpcombobox();
// The "Expansion" entry of _mobject is the index of the panel in _svp. Its combo boxes at views 6,
// 8, 10 and 12 supply the values copied into every added row.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion"))).getObject()));
_cob = (erpcombobox)(_p.GetView(6).getTag());
_f[0] = _cob._gettext();
_cob = (erpcombobox)(_p.GetView(8).getTag());
_f[1] = _cob._gettext();
_cob = (erpcombobox)(_p.GetView(10).getTag());
_f[2] = _cob._gettext();
_cob = (erpcombobox)(_p.GetView(12).getTag());
_f[3] = _cob._gettext();
_f[4] = _cob._gettitle();
if (true) break;

case 66:
this.state = 139;
step107 = 1;
limit107 = _j;
_i = 0;
this.state = 158;
if (true) break;

case 158:
this.state = 139;
if ((step107 > 0 && _i <= limit107) || (step107 < 0 && _i >= limit107)) {
this.state = 68;
}
if (true) break;

case 159:
this.state = 158;
_i = _i + step107;
if (true) break;

case 68:
this.state = 69;
if (true) break;

case 69:
this.state = 138;
if (_c[_i].length()>0) {
this.state = 71;
}
else {
this.state = 133;
}if (true) break;

case 71:
this.state = 72;
_d = Regex.Split("\t",_c[_i]);
_sb.Initialize();
_sb.Append("\t").Append(_d[0]);
_sb.Append("\t").Append(_d[1]);
_sb.Append("\t").Append("V");
_sb.Append("\t").Append(BA.NumberToString(parent._nofractionation));
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA006,CB002,CB003,ISNULL(KA045,0)-ISNULL(KA021,0),KA045,KA021,KA013 FROM MOCKA LEFT JOIN INVCB INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2 AND MOCKA.KA013<@3",_sb.ToString()));
this.state = 160;
return;
case 160:
this.state = 72;
_listrs = (List) result[0];
if (true) break;

case 72:
this.state = 83;
// When no order is found and _nofractionation is below 5, the lookup is repeated with 5 as @3, but
// only if MOCKK has no rows for this order.
if (_listrs.getSize()<2) {
this.state = 74;
}
if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 82;
if (parent._nofractionation<5) {
this.state = 77;
}
if (true) break;

case 77:
this.state = 78;
_sb.Initialize();
_sb.Append("\t").Append(_d[0]);
_sb.Append("\t").Append(_d[1]);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM MOCKK WHERE KK011=@0 AND KK012=@1",_sb.ToString()));
this.state = 161;
return;
case 161:
this.state = 78;
_resustr = (String) result[0];
if (true) break;

case 78:
this.state = 81;
// _val normalises the COUNT result, so "0" means no MOCKK rows.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) {
this.state = 80;
}
if (true) break;

case 80:
this.state = 81;
_sb.Initialize();
_sb.Append("\t").Append(_d[0]);
_sb.Append("\t").Append(_d[1]);
_sb.Append("\t").Append("V");
_sb.Append("\t").Append("5");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA006,CB002,CB003,ISNULL(KA045,0)-ISNULL(KA021,0),KA045,KA021,KA013 FROM MOCKA LEFT JOIN INVCB INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2 AND MOCKA.KA013<@3",_sb.ToString()));
this.state = 162;
return;
case 162:
this.state = 81;
_listrs = (List) result[0];
if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
this.state = 83;
if (true) break;

case 83:
this.state = 131;
if (_listrs.getSize()>1) {
this.state = 85;
}
else {
this.state = 130;
}if (true) break;

case 85:
this.state = 86;
// The skip flag is reset for each order, so one skipped order does not affect the next.
_mtonext = false;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(1)));
if (true) break;

case 86:
this.state = 103;
if (!parent._mnocheckready) {
this.state = 88;
}
if (true) break;

case 88:
this.state = 89;
if (true) break;

case 89:
this.state = 102;
// Only the first character of KA013 (column "6") is compared with 2. A value that does not parse
// throws, and case 144 then ends the sub with false.
if (Double.parseDouble(parent._erppublic._left(ba,BA.ObjectToString(_temprs.Get("6")),1)) < Double.parseDouble("2")) {
this.state = 91;
}
if (true) break;

case 91:
this.state = 92;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
Common.Sleep(ba,this,(int) (500));
this.state = 163;
return;
case 163:
this.state = 92;
parent._pvibrate.vibrateCancel(ba);
if (true) break;

case 92:
this.state = 101;
// Only a superuser whose user number equals ADMIN, ignoring case, may force the order through.
// Everyone else is told and the order is skipped.
if (parent._erppublic._landingsuperuser && parent._erppublic._landinguserno.toUpperCase().equals("ADMIN")) {
this.state = 94;
}
else {
this.state = 100;
}if (true) break;

case 94:
this.state = 95;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"工单{0}-{1}尚未备料是否继续？",new String[]{_d[0],_d[1]}),"提示","强制领料","跳过","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 164;
return;
case 164:
this.state = 95;
_answer = (Integer) result[0];
if (true) break;

case 95:
this.state = 98;
if (_answer!=parent._merp._positive) {
this.state = 97;
}
if (true) break;

case 97:
this.state = 98;
_mtonext = true;
if (true) break;

case 98:
this.state = 101;
if (true) break;

case 100:
this.state = 101;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"工单{0}-{1}尚未备料!",new String[]{_d[0],_d[1]}),"提示","知道了","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
this.state = 165;
return;
case 165:
this.state = 101;
_answer = (Integer) result[0];
_mtonext = true;
if (true) break;

case 101:
this.state = 102;
if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
// planned sets already issued
this.state = 110;
// Column "4" is KA045 and column "5" is KA021. When KA021 has reached KA045 the user must confirm
// before the order is added.
if (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("4")))) <= Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("5"))))) {
this.state = 105;
}
if (true) break;

case 105:
this.state = 106;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
Common.Sleep(ba,this,(int) (500));
this.state = 166;
return;
case 166:
this.state = 106;
parent._pvibrate.vibrateCancel(ba);
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"工单{0}-{1}领料套数已满，是否继续？",new String[]{_d[0],_d[1]}),"提示","继续吧","跳过","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 167;
return;
case 167:
this.state = 106;
_answer = (Integer) result[0];
if (true) break;

case 106:
this.state = 109;
if (_answer!=parent._merp._positive) {
this.state = 108;
}
if (true) break;

case 108:
this.state = 109;
_mtonext = true;
if (true) break;

case 109:
this.state = 110;
if (true) break;

case 110:
this.state = 128;
if (!_mtonext) {
this.state = 112;
}
else {
this.state = 127;
}if (true) break;

case 112:
this.state = 113;
_mgrid._textmatrix(_mrow,_e[0],_d[0]);
_mgrid._textmatrix(_mrow,_e[1],_d[1]);
_mgrid._textmatrix(_mrow,_e[2],BA.ObjectToString(_temprs.Get("0")));
_mgrid._textmatrix(_mrow,_e[3],parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get("1"))));
_mgrid._textmatrix(_mrow,_e[4],parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get("2"))));
_mgrid._textmatrix(_mrow,_e[13],parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("4"))));
_mgrid._textmatrix(_mrow,_e[14],parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("5"))));
_mgrid._textmatrixbycheck(_mrow,_e[5],_f[0]);
// Column "3" is ISNULL(KA045,0)-ISNULL(KA021,0). For example, 100 and 40 give 60, which is written
// to KJ006.
_w = Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("3"))));
_mgrid._textmatrix(_mrow,_e[6],BA.NumberToString(_w));
_mgrid._textmatrixbycheck(_mrow,_e[7],_f[2]);
_mgrid._textmatrix(_mrow,_e[8],_f[3]);
_mgrid._textmatrix(_mrow,_e[9],_f[4]);
_mgrid._textmatrixbycheck(_mrow,_e[10],"1");
_mgrid._textmatrixbycheck(_mrow,_e[11],_f[1]);
if (true) break;

case 113:
this.state = 118;
// A hand-entered item stores "N" in KJ007 and a scanned one stores "Y".
if (_mishand) {
this.state = 115;
}
else {
this.state = 117;
}if (true) break;

case 115:
this.state = 118;
_mgrid._textmatrix(_mrow,_e[12],"N");
if (true) break;

case 117:
this.state = 118;
_mgrid._textmatrix(_mrow,_e[12],"Y");
if (true) break;

case 118:
this.state = 121;
if (!_mgrid._rowisvisible(_mrow)) {
this.state = 120;
}
if (true) break;

case 120:
this.state = 121;
_mgrid._settoprow(_mrow);
if (true) break;

case 121:
this.state = 122;
// The next order goes into the following row. A row is appended when that passes the end, so _mrow
// always points at an existing row.
_mrow = _mrow + 1;
if (true) break;

case 122:
this.state = 125;
if (_mrow>_mgrid._getrows()-1) {
this.state = 124;
}
if (true) break;

case 124:
this.state = 125;
_mgrid._appendmsflexgrid(1);
if (true) break;

case 125:
this.state = 128;
parent._subshowlabel("扫描成功...",Colors.Black);
if (true) break;

case 127:
this.state = 128;
parent._subshowlabel("放弃操作...",Colors.Blue);
if (true) break;

case 128:
this.state = 131;
if (true) break;

case 130:
this.state = 131;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
Common.Sleep(ba,this,(int) (500));
this.state = 168;
return;
case 168:
this.state = 131;
parent._pvibrate.vibrateCancel(ba);
parent._subshowlabel(parent._erppublic._strformat(ba,"请检查工单{0}-{1}是否存在或已完工！",new String[]{_d[0],_d[1]}),Colors.Red);
if (true) break;

case 131:
this.state = 138;
if (true) break;

case 133:
this.state = 134;
if (true) break;

case 134:
this.state = 137;
// A blank entry at the last index returns false before the button bar update, even when earlier
// entries were written to the grid.
if (_i==_j) {
this.state = 136;
}
if (true) break;

case 136:
this.state = 137;
Common.ReturnFromResumableSub(this,false);
return;

case 137:
this.state = 138;
if (true) break;

case 138:
this.state = 159;
if (true) break;

case 139:
this.state = 142;
// In card-scan mode, button 0 of the bar is switched to "Over" after the orders are added.
if (parent._atscancard) {
this.state = 141;
}
if (true) break;

case 141:
this.state = 142;
parent._setbuttonbar(0,"Over",true);
if (true) break;

case 142:
this.state = 145;
Common.ReturnFromResumableSub(this,true);
return;

case 144:
this.state = 145;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 145:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
        }
        } catch (Exception e) {
            // catchState 0 means no handler is active for the current step, so the exception
            // propagates to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
