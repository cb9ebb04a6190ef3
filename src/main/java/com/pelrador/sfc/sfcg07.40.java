package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Holds the settings the resumable subs read. _defaworkno and _defasubsidyno decide which grouped
 * rows count towards the weights, and _defaflawno filters the first query.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _m_programid = "";
    public String _defaworkno = "";
    public String _defasubsidyno = "";
    public String _defaflawno = "";
    public boolean _atscancard = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /*
     * Recalculates the LI010 quantities of an order's rows from the reported counts,
     * writes the changed rows back and logs the edits.
     */
    public static class ResumableSub_GetRealDebit extends BA.ResumableSub {
    public ResumableSub_GetRealDebit(sfcg07 parent,String _mtype,String _mno,String _mpackno,String _mcraft) {
    this.parent = parent;
    this._mtype = _mtype;
    this._mno = _mno;
    this._mpackno = _mpackno;
    this._mcraft = _mcraft;
    }
    sfcg07 parent;
    String _mtype;
    String _mno;
    String _mpackno;
    String _mcraft;
    int limit123;
    int limit28;
    int limit57;
    int limit75;
    int limit91;
    int limit99;
    int step123;
    int step28;
    int step57;
    int step75;
    int step91;
    int step99;
    String key = "";
    String editlist = "";
    String stredit = "";
    String strno = "";
    String[] keys = null;
    String[] lstdb = null;
    int i = 0;
    int j = 0;
    int lenkeys = 0;
    int lenlstdb = 0;
    int k = 0;
    int worksl = 0;
    int temps = 0;
    int sumqty = 0;
    int pos = 0;
    int pq = 0;
    double ww = 0;
    double www = 0;
    boolean fl = false;
    String _mlogstr = "";
    erp80.library.erprun _run = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sbdetail = null;
    String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and then breaks. A WaitFor saves the state and returns, and
    // resume re-enters here with the query result in result[0].
    while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
state = 1;
key = "";
editlist = "";
stredit = "";
strno = "";
keys = new String[0];
Arrays.fill(keys, "");
lstdb = new String[0];
Arrays.fill(lstdb, "");
i = 0;
j = 0;
lenkeys = 0;
lenlstdb = 0;
k = 0;
worksl = 0;
temps = 0;
sumqty = 0;
pos = 0;
pq = 0;
ww = 0;
www = 0;
fl = false;
_mlogstr = "";
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
break;

case 1:
state = 131;
catchState = 130;
state = 3;
break;

case 3:
state = 4;
// Any exception from here on jumps to state 130, which logs it and ends the sub without further
// writes.
catchState = 130;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mcraft);
_sb.Append("\t").Append(parent._defaflawno);
break;

case 4:
if (_mpackno.length()>0) {
state = 6;
}else {
state = 8;
}
break;

case 6:
state = 9;
_sb.Append("\t").Append(_mpackno);
// The tab-joined values must follow the @0, @1 placeholder order. The pack number is only appended
// in this branch, so it lands in @4.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT LJ006,LI010,LI003,LJ016 FROM SFCLI AS SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI005=@2 AND LI009=@3 AND LJ012=@4 ORDER BY LI005", _sb.ToString()));
state = 132;
return;

case 8:
state = 9;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT LJ006,LI010,LI003,LJ016 FROM SFCLI AS SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI005=@2 AND LI009=@3 ORDER BY LI005", _sb.ToString()));
state = 133;
return;

case 9:
state = 10;
// Four slots per data row, and slot 0 is unused. For example, 5 list entries give 16 slots.
lenlstdb = (_listrs.getSize()-1)*4;
break;

case 10:
state = 15;
// Below 8 means fewer than two data rows, so there is nothing to split.
if (lenlstdb < 8) {
state = 12;
}
break;

case 12:
// too few rows: nothing to recalculate
state = 15;
return;

case 15:
state = 16;
lstdb = new String[lenlstdb+1];
Arrays.fill(lstdb, "");
sumqty = 0;
stredit = "";
k = 0;
break;

case 16:
state = 23;
this.step28 = 4;
this.limit28 = lenlstdb;
i = 1;
state = 134;
break;

case 18:
state = 19;
// k is incremented before Get, so list element 0 is never read as a data row.
k++;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(k));
key = BA.ObjectToString(_temprs.Get("0"))+":"+BA.ObjectToString(_temprs.Get("3"));
break;

case 19:
state = 22;
// Wrapping each key in underscores keeps stredit a list of distinct keys.
if (stredit.indexOf("_"+key+"_")<0) {
state = 21;
}
break;

case 21:
state = 22;
stredit = stredit+"_"+key+"_";
break;

case 22:
// each entry of lstdb holds: key, old quantity, LI003, new quantity
state = 135;
lstdb[i] = key;
temps = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))));
lstdb[i+1] = BA.NumberToString(temps);
sumqty += temps;
lstdb[i+2] = BA.ObjectToString(_temprs.Get("2"));
break;

case 23:
state = 24;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
break;

case 24:
if (_mpackno.length()>0) {
state = 26;
}else {
state = 28;
}
break;

case 26:
state = 29;
_sb.Append("\t").Append(_mpackno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT LI008,LI009,SUM(LI010*LJ017),LI012,SUM(LI010),MAX(LI011) FROM SFCLI AS SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 GROUP BY LI008,LI009,LI012 ORDER BY LI012,LI008", _sb.ToString()));
state = 136;
return;

case 28:
state = 29;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT LI008,LI009,SUM(LI010*LJ017),LI012,SUM(LI010),MAX(LI011) FROM SFCLI AS SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 GROUP BY LI008,LI009,LI012 ORDER BY LI012,LI008", _sb.ToString()));
state = 137;
return;

case 29:
state = 30;
// Two slots (key, weight) per grouped row. keys is sized far above that, and slot 0 is unused.
j = (_listrs.getSize()-1)*2;
break;

case 30:
state = 35;
if (j < 1) {
state = 32;
}
break;

case 32:
// no rows returned: stop
state = 35;
return;

case 35:
state = 36;
editlist = "_"+parent._defaworkno+"_"+parent._defasubsidyno+"_";
worksl = 0;
lenkeys = 0;
k = 0;
keys = new String[j*20];
Arrays.fill(keys, "");
break;

case 36:
state = 72;
this.step57 = 2;
this.limit57 = j;
i = 1;
state = 138;
break;

case 38:
state = 39;
k++;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(k));
strno = BA.ObjectToString(_temprs.Get("1"));
break;

case 39:
state = 46;
if (strno.equals(parent._defasubsidyno)) {
state = 41;
}
break;

case 41:
state = 42;
break;

case 42:
state = 45;
// A subsidy row whose MAX(LI011) is not "针" is turned into "_". "_" always occurs in editlist, so
// the row still passes the check below.
if (!_temprs.Get("5").equals("针")) {
state = 44;
}
break;

case 44:
state = 45;
strno = "_";
break;

case 45:
state = 46;
break;

case 46:
state = 71;
// This is a substring test on "_work_subsidy_", not an exact match.
if (editlist.indexOf(strno) > -1) {
state = 48;
}
break;

case 48:
state = 49;
key = BA.ObjectToString(_temprs.Get("0"))+":"+BA.ObjectToString(_temprs.Get("3"));
break;

case 49:
state = 70;
// Only keys that also came from the first query get a weight. Here the test is a plain substring
// test without the underscores.
if (stredit.indexOf(key) > -1) {
state = 51;
}
break;

case 51:
state = 52;
temps = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2"))));
break;

case 52:
state = 59;
// Weight is SUM(LI010*LJ017). A zero weight falls back to SUM(LI010) times 5E06, but only for the
// default work number.
if (temps == 0) {
state = 54;
}
break;

case 54:
state = 55;
break;

case 55:
state = 58;
if (strno.equals(parent._defaworkno)) {
state = 57;
}
break;

case 57:
state = 58;
temps = (int) (Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("4"))))*5E06);
break;

case 58:
state = 59;
break;

case 59:
state = 66;
this.step75 = 2;
this.limit75 = lenkeys;
pos = 1;
state = 140;
break;

case 61:
state = 62;
break;

case 62:
state = 65;
if (keys[pos].equals(key)) {
state = 64;
}
break;

case 64:
// key already listed: add the weight and leave the search
keys[pos+1] = BA.NumberToString(Double.parseDouble(erppublic._val(ba, keys[pos+1]))+temps);
state = 66;
break;

case 65:
state = 141;
break;

case 66:
state = 69;
if (pos > lenkeys) {
state = 68;
}
break;

case 68:
// key not listed yet: append key and weight
state = 69;
keys[lenkeys+1] = key;
keys[lenkeys+2] = BA.NumberToString(temps);
lenkeys += 2;
break;

case 69:
state = 70;
// worksl is the total of all weights and is the divisor for every share.
worksl += temps;
break;

case 70:
state = 71;
break;

case 71:
state = 139;
break;

case 72:
state = 73;
pq = 0;
break;

case 73:
state = 98;
this.step91 = 2;
this.limit91 = lenkeys;
i = 1;
state = 142;
break;

case 75:
state = 76;
key = keys[i];
break;

case 76:
state = 79;
// worksl is the same for every key, so this only fires on the first key. It returns before any row
// is updated.
if (worksl == 0) {
state = 78;
}
break;

case 78:
state = 79;
parent._merp._msgboxasync2(erppublic._strformat(ba, "单号吊牌{0}-{1}-{2}针数为0", new String[]{_mtype, _mno, _mpackno}), "提示");
return;

case 79:
state = 80;
// ww is this key's fraction of the total. With weights 3 and 1, worksl is 4, so the first key gets
// 0.75.
ww = Double.parseDouble(erppublic._val(ba, keys[i+1]))/(double) worksl;
fl = false;
break;

case 80:
state = 97;
this.step99 = 4;
this.limit99 = lenlstdb;
j = 1;
state = 144;
break;

case 82:
state = 83;
break;

case 83:
state = 96;
if (lstdb[j].equals(key)) {
state = 85;
}
break;

case 85:
state = 86;
break;

case 86:
if (!fl) {
state = 88;
}else {
state = 94;
}
break;

case 88:
// the first matching row takes the key's share of the total
state = 89;
temps = 0;
// With sumqty 100 and ww 0.75, the share is 75.
temps = (int) Double.parseDouble(Common.NumberFormat((double) sumqty*ww, 0, 0));
fl = true;
break;

case 89:
state = 92;
// The cap keeps the running total pq from passing sumqty when rounding goes up.
if (temps > sumqty-pq) {
state = 91;
}
break;

case 91:
state = 92;
temps = sumqty-pq;
break;

case 92:
state = 95;
break;

case 94:
state = 95;
temps = 0;
break;

case 95:
state = 96;
lstdb[j+3] = BA.NumberToString(temps);
pq += temps;
break;

case 96:
state = 145;
break;

case 97:
state = 143;
break;

case 98:
state = 101;
// If no key got a weight, pq stays 0 and the whole sumqty goes onto the first row.
if (pq != sumqty) {
state = 100;
}
break;

case 100:
// put the rounding difference on the first row
state = 101;
lstdb[4] = BA.NumberToString(Double.parseDouble(erppublic._val(ba, lstdb[4]))+(double) (sumqty-pq));
break;

case 101:
state = 102;
// From here on, pq counts failed updates instead of allocated quantity.
pq = 0;
editlist = "";
_sbdetail = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbdetail.Initialize();
break;

case 102:
state = 115;
this.step123 = 4;
this.limit123 = lenlstdb;
j = 1;
state = 146;
break;

case 104:
state = 105;
break;

case 105:
state = 114;
// Only rows whose new quantity differs from the stored one are written.
if (!lstdb[j+1].equals(lstdb[j+3])) {
state = 107;
}
break;

case 107:
state = 108;
_sb.Initialize();
_sb.Append("\t").Append(erppublic._val(ba, lstdb[j+3]));
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(lstdb[j+2]);
temps = 0;
// The parameters are the new LI010 first, then LI001, LI002 and LI003, matching @0 to @3.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "UPDATE SFCLI SET LI010=@0 WHERE LI001=@1 AND LI002=@2 AND LI003=@3", _sb.ToString()));
state = 148;
return;

case 108:
// Any reply other than "1" counts as a failed row. Only successful rows go into the log text.
if (!_resustr.equals("1")) {
state = 110;
}else {
state = 112;
}
break;

case 110:
state = 113;
pq++;
break;

case 112:
state = 113;
_sbdetail.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KEY=["+lstdb[j+2]+"],LI010= From ["+lstdb[j+1]+"] To ["+lstdb[j+3]+"]");
break;

case 113:
state = 114;
break;

case 114:
state = 147;
break;

case 115:
state = 116;
editlist = _sbdetail.ToString();
break;

case 116:
state = 119;
if (editlist.length() > 0) {
state = 118;
}
break;

case 118:
state = 119;
_sbdetail.Initialize();
_sbdetail.Append("KEY:");
_sbdetail.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("LI001=["+_mtype+"]");
_sbdetail.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("LI002=["+_mno+"]");
_sbdetail.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:").Append(editlist);
_run._cmdsavelog("1", "6", parent._m_programid, erppublic._landinguserno, _mtype+"-"+_mno, _mlogstr+editlist);
break;

case 119:
state = 128;
if (pq != 0) {
state = 121;
}
break;

case 121:
state = 122;
break;

case 122:
// In scan-card mode the failure count goes to the label, otherwise to a message box.
if (parent._atscancard) {
state = 124;
}else {
state = 126;
}
break;

case 124:
state = 127;
parent._subshowlabel(erppublic._strformat(ba, "有{0}条信息更新失败！", pq), Colors.Red);
break;

case 126:
state = 127;
parent._merp._msgboxasync2(erppublic._strformat(ba, "有{0}条信息更新失败！", pq), "提示");
break;

case 127:
state = 128;
break;

case 128:
state = 131;
break;

case 130:
state = 131;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 131:
state = -1;
catchState = 0;
break;

case 132:
state = 9;
_listrs = (List) result[0];
break;

case 133:
state = 9;
_listrs = (List) result[0];
break;

case 134:
state = 23;
if (step28 > 0 && i <= limit28 || step28 < 0 && i >= limit28) {
state = 18;
}
break;

case 135:
state = 134;
i += step28;
break;

case 136:
state = 29;
_listrs = (List) result[0];
break;

case 137:
state = 29;
_listrs = (List) result[0];
break;

case 138:
state = 72;
if (step57 > 0 && i <= limit57 || step57 < 0 && i >= limit57) {
state = 38;
}
break;

case 139:
state = 138;
i += step57;
break;

case 140:
state = 66;
if (step75 > 0 && pos <= limit75 || step75 < 0 && pos >= limit75) {
state = 61;
}
break;

case 141:
state = 140;
pos += step75;
break;

case 142:
state = 98;
if (step91 > 0 && i <= limit91 || step91 < 0 && i >= limit91) {
state = 75;
}
break;

case 143:
state = 142;
i += step91;
break;

case 144:
state = 97;
if (step99 > 0 && j <= limit99 || step99 < 0 && j >= limit99) {
state = 82;
}
break;

case 145:
state = 144;
j += step99;
break;

case 146:
state = 115;
if (step123 > 0 && j <= limit123 || step123 < 0 && j >= limit123) {
state = 104;
}
break;

case 147:
state = 146;
j += step123;
break;

case 148:
state = 108;
_resustr = (String) result[0];
break;

default:
break;
    }
} 
catch (Exception e) {
if (catchState == 0) throw e;
state = catchState;
ba.setLastException(e);
}}
}
}
}
