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
 * Shop-floor form whose fields hold the current defaults for scans, the craft table and the form's
 * settings.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public String _m_programid = "";
public String _m_bootgrid = "";
public String _defaworkno = "";
public String _defascrapno = "";
public String _defadefectiveno = "";
public boolean _ispackagecode = false;
public String _defascanlastname = "";
public byte _defascanrow = 0;
public boolean _atscancard = false;
public String[] _m_craftsary = null;
public String _l_li003_tag = "";
public double _s_mocka_ka019 = 0.0;
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Deletes the output of one scanned pack after checking who scanned it and when. It then recovers
 * scrap or defective quantity, writes a log entry and refreshes related data, completing with true
 * or false.
 */
public static class ResumableSub_subDeletePackNo extends BA.ResumableSub {
public ResumableSub_subDeletePackNo(sfcg07 parent,String _m_type,String _m_no,String _m_packno) {
this.parent = parent;
this._m_type = _m_type;
this._m_no = _m_no;
this._m_packno = _m_packno;
}
sfcg07 parent;
String _m_type;
String _m_no;
String _m_packno;
int limit138;
int limit77;
int step138;
int step77;
int _i = 0;
int _j = 0;
String checkKey = "";
String resultCode = "";
String _mdatekey = "";
String[] rowFields = null;
StringBuilderWrapper builder = null;
erprun _run = null;
Map _temprs = null;
String _mitem = "";
String _mworkno = "";
List _listrs = null;
String _resustr = "";
erppublic._ftypeparameter _mpara = null;
boolean _resuboolean = false;

/**
 * Each wait saves a state and returns, and the next call resumes from it. Every refusal completes
 * with false after showing a label or a toast, chosen by _atscancard.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
checkKey = "";
resultCode = "";
_mdatekey = "";
rowFields = new String[9];
Arrays.fill(rowFields,"");
builder = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
_mitem = "";
_mworkno = "";
break;

case 1:
this.state = 142;
// From state 3 on, any exception lands in state 141.
this.catchState = 141;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 141;
break;

case 4:
// Missing keys are taken from the form
this.state = 9;
if (_m_type.length()==0) {
this.state = 6;
}
break;

case 6:
this.state = 9;
_m_type = parent._getobjectvalue("LI001",(byte) 0);
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
if (_m_no.length()==0) {
this.state = 12;
}
break;

case 12:
this.state = 15;
_m_no = parent._getobjectvalue("LI002",(byte) 0);
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 21;
if (_m_packno.length()==0) {
this.state = 18;
}
break;

case 18:
this.state = 21;
_m_packno = parent._getobjectvalue("LJ012",(byte) 0);
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 31;
// An empty pack number is not checked here, so the lookup below simply finds no row.
if (_m_type.length()==0 || _m_no.length()==0) {
this.state = 24;
}
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
if (parent._atscancard) {
this.state = 27;
}
else {
this.state = 29;
}
break;

case 27:
this.state = 30;
parent._subshowlabel("请先扫描工单吊牌",Colors.Black);
break;

case 29:
this.state = 30;
parent._merp._toastmessageshow2("请先扫描工单吊牌",false);
break;

case 30:
this.state = 31;
Common.ReturnFromResumableSub(this,false);
return;

case 31:
this.state = 40;
if (parent._defascanlastname.length()==0) {
this.state = 33;
}
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if (parent._atscancard) {
this.state = 36;
}
else {
this.state = 38;
}
break;

case 36:
this.state = 39;
parent._subshowlabel("请先扫描工号！",Colors.Black);
break;

case 38:
this.state = 39;
parent._merp._toastmessageshow2("请先扫描工号！",false);
break;

case 39:
this.state = 40;
Common.ReturnFromResumableSub(this,false);
return;

case 40:
// Look up the scanned pack number
this.state = 41;
_run._initialize(ba);
builder.Initialize();
builder.Append("\t").Append(_m_type);
builder.Append("\t").Append(_m_no);
builder.Append("\t").Append(_m_packno);
// Parameters are filled from the tab-separated string in order, @0 being the first value after the
// leading tab.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LI008,LI003,LJ014 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2",builder.ToString()));
this.state = 143;
return;

case 143:
this.state = 41;
_listrs = (List) result[0];
break;

case 41:
this.state = 50;
// The first data row is at index 1, so fewer than two entries means no matching pack.
if (_listrs.getSize()<2) {
this.state = 43;
}
break;

case 43:
this.state = 44;
break;

case 44:
this.state = 49;
if (parent._atscancard) {
this.state = 46;
}
else {
this.state = 48;
}
break;

case 46:
this.state = 49;
parent._subshowlabel("当前吊牌产能已删除或不存在！",Colors.Black);
break;

case 48:
this.state = 49;
parent._merp._toastmessageshow2("当前吊牌产能已删除或不存在！",false);
break;

case 49:
this.state = 50;
Common.ReturnFromResumableSub(this,false);
return;

case 50:
this.state = 51;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
// Map keys are column positions in the SELECT: "0" is LI008 (who scanned), "1" is LI003 (the date
// key) and "2" is LJ014.
_mworkno = BA.ObjectToString(_temprs.Get("0"));
_mitem = BA.ObjectToString(_temprs.Get("2"));
break;

case 51:
// Only the operator who scanned the output may delete it
this.state = 72;
if (_mworkno.trim().equals(parent._defascanlastname)) {
this.state = 53;
}else {
this.state = 65;
}
break;

case 53:
this.state = 54;
_mdatekey = BA.ObjectToString(_temprs.Get("1"));
break;

case 54:
// Output older than 24 hours (1440 minutes) may not be deleted
this.state = 63;
// The first 12 characters of the date key are read as yyMMddHHmmss and prefixed with "20", so a
// 12-digit key becomes a 14-digit value laid out as yyyy-MM-dd HH:mm:ss. A key shorter than 12
// characters throws here, and the catch state then logs it and returns false.
if (parent._erppublic._datediff(ba,"n",parent._erppublic._format2(ba,"20"+_mdatekey.substring(0,12),"@@@@-@@-@@ @@:@@:@@"),parent._erppublic._getdati(ba,false,"",6,""))>1440L) {
this.state = 56;
}
break;

case 56:
this.state = 57;
break;

case 57:
this.state = 62;
if (parent._atscancard) {
this.state = 59;
}
else {
this.state = 61;
}
break;

case 59:
this.state = 62;
parent._subshowlabel("只准删除24小时内产能!",Colors.Red);
break;

case 61:
this.state = 62;
parent._merp._toastmessageshow2("只准删除24小时内产能!",false);
break;

case 62:
this.state = 63;
// Clearing the key is how both refusals stop the sub: state 72 returns false whenever the key is
// empty.
_mdatekey = "";
break;

case 63:
this.state = 72;
break;

case 65:
this.state = 66;
break;

case 66:
this.state = 71;
if (parent._atscancard) {
this.state = 68;
}
else {
this.state = 70;
}
break;

case 68:
this.state = 71;
parent._subshowlabel("非本人扫描产能不准删!",Colors.Red);
break;

case 70:
this.state = 71;
parent._merp._toastmessageshow2("非本人扫描产能不准删!",false);
break;

case 71:
this.state = 72;
break;

case 72:
this.state = 77;
// This also stops the sub when the operator did not match, because the key is only read on the
// matching path. It stops it too when LI003 itself is empty.
if (_mdatekey.length()==0) {
this.state = 74;
}
break;

case 74:
this.state = 77;
Common.ReturnFromResumableSub(this,false);
return;

case 77:
this.state = 78;
builder.Initialize();
builder.Append("\t").Append(_m_type);
builder.Append("\t").Append(_m_no);
builder.Append("\t").Append(_mdatekey);
// The detail row comes from the table named in _m_bootgrid, and this time it is matched on LI003,
// the date key.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LI004,LI005,LI006,LI007,LI009,LI010,LJ012,LJ006,LJ016 FROM "+parent._m_bootgrid+" LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI003=@2",builder.ToString()));
this.state = 144;
return;

case 144:
this.state = 78;
_listrs = (List) result[0];
break;

case 78:
this.state = 87;
if (_listrs.getSize()<2) {
this.state = 80;
}
break;

case 80:
this.state = 81;
break;

case 81:
this.state = 86;
if (parent._atscancard) {
this.state = 83;
}
else {
this.state = 85;
}
break;

case 83:
this.state = 86;
parent._subshowlabel("找不到扫描产能!",Colors.Red);
break;

case 85:
this.state = 86;
parent._merp._toastmessageshow2("找不到扫描产能！",false);
break;

case 86:
this.state = 87;
Common.ReturnFromResumableSub(this,false);
return;

case 87:
this.state = 88;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
break;

case 88:
// Copy the nine columns of the row into rowFields
this.state = 91;
this.step77 = 1;
this.limit77 = 8;
_i = 0;
this.state = 145;
break;

case 145:
this.state = 91;
if ((this.step77 > 0 && _i <= this.limit77) || (this.step77 < 0 && _i >= this.limit77)) this.state = 90;
break;

case 146:
this.state = 145;
_i += this.step77;
break;

case 90:
this.state = 146;
checkKey = BA.NumberToString(_i);
rowFields[_i] = BA.ObjectToString(_temprs.Get(checkKey));
break;

case 91:
this.state = 92;
builder.Initialize();
builder.Append("\t").Append("subRemoveRelated");
builder.Append("\t").Append(_m_type);
builder.Append("\t").Append(_m_no);
builder.Append("\t").Append(rowFields[2]);
builder.Append("\t").Append(_mdatekey);
Common.WaitFor("complete", ba, this, _run._asp5("G07","SFC","RunCommand",builder.ToString()));
this.state = 147;
return;

case 147:
this.state = 92;
_resustr = (String) result[0];
break;

case 92:
this.state = 101;
// Any result other than "1" is an error whose text starts at index 2. A result shorter than two
// characters throws and goes to the catch state.
if (!_resustr.equals("1")) {
this.state = 94;
}
break;

case 94:
this.state = 95;
break;

case 95:
this.state = 100;
if (parent._atscancard) {
this.state = 97;
}
else {
this.state = 99;
}
break;

case 97:
this.state = 100;
parent._subshowlabel(_resustr.substring(2),Colors.Red);
break;

case 99:
this.state = 100;
parent._merp._toastmessageshow2(_resustr.substring(2),false);
break;

case 100:
this.state = 101;
Common.ReturnFromResumableSub(this,false);
return;

case 101:
this.state = 102;
_mpara = new erppublic._ftypeparameter();
_mpara.Initialize();
_mpara.Para0 = "请按指纹确认删除产能";
_mpara.Para1 = "是否确认删除当前产能?";
builder.Initialize();
builder.Append("\t").Append(_m_type);
builder.Append("\t").Append(_m_no);
builder.Append("\t").Append(_mdatekey);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"DELETE FROM SFCLI WHERE LI001=@0 AND LI002=@1 AND LI003=@2",builder.ToString()));
this.state = 148;
return;

case 148:
this.state = 102;
_resustr = (String) result[0];
// The delete's result is kept apart because _resustr is overwritten by the next calls. Only this
// value decides the final message.
resultCode = parent._erppublic._val(ba,_resustr);
builder.Initialize();
builder.Append("\t").Append(_m_type);
builder.Append("\t").Append(_m_no);
// This runs whatever the delete returned, and ISNULL makes a NULL counter start from 0.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"UPDATE SFCLG SET LG004=ISNULL(LG004,0)+1 WHERE LG001=@0 AND LG002=@1",builder.ToString()));
this.state = 149;
return;

case 149:
this.state = 102;
_resustr = (String) result[0];
checkKey = "_"+parent._defascrapno+"_"+parent._defadefectiveno+"_";
break;

case 102:
// Scrap or defective output: recover the quantity
this.state = 113;
// checkKey now reads "_scrap_defective_". For example, codes S and D give "_S_D_", where S is
// found at 1. The test is > 0, so an empty LI009 (found at 0) never counts as scrap or defective.
if (checkKey.indexOf(rowFields[4])>0) {
this.state = 104;
}
break;

case 104:
this.state = 105;
break;

case 105:
this.state = 112;
// Quantity is only recovered when LJ016 is not "0".
if (!rowFields[8].equals(BA.NumberToString(0))) {
this.state = 107;
}
break;

case 107:
this.state = 108;
checkKey = parent._getobjectvalue("LJ016",(byte) 0);
break;

case 108:
this.state = 111;
if (checkKey.length()>0) {
this.state = 110;
}
break;

case 110:
this.state = 111;
checkKey = parent._erppublic._getdati(ba,true,checkKey,1,"");
break;

case 111:
this.state = 112;
Common.WaitFor("complete", ba, this, parent._subrecoveryquantity(_m_type,_m_no,rowFields[7],_mdatekey,parent._erppublic._val(ba,rowFields[0]),rowFields[4],rowFields[6],rowFields[8],0.0,"",parent._defascanlastname));
this.state = 150;
return;

case 150:
this.state = 112;
_resuboolean = (Boolean) result[0];
break;

case 112:
this.state = 113;
break;

case 113:
// Write the deletion log
this.state = 114;
builder.Initialize();
builder.Append("删产量:").Append(parent._erppublic._landingworkno).Append("(").Append(parent._erppublic._landingworkname).Append(")");
builder.Append(parent._erppublic._vbcrlf).Append("LI008 = [").Append(_mworkno).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LJ014 = [").Append(_mitem).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LI004 = [").Append(rowFields[0]).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LI005 = [").Append(rowFields[1]).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LI006 = [").Append(rowFields[2]).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LI007 = [").Append(rowFields[3]).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LI009 = [").Append(rowFields[4]).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LI010 = [").Append(rowFields[5]).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LJ012 = [").Append(rowFields[6]).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LJ006 = [").Append(rowFields[7]).Append("]");
builder.Append(parent._erppublic._vbcrlf).Append("LJ016 = [").Append(rowFields[8]).Append("]");
// The log entry is keyed type-number-datekey and records the operator and every field read from
// the deleted row.
Common.WaitFor("complete", ba, this, _run._cmdsavelog("1","3",parent._m_programid,parent._erppublic._landinguserno,_m_type+"-"+_m_no+"-"+_mdatekey,builder.ToString()));
this.state = 151;
return;

case 151:
this.state = 114;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._subloadmoc(_m_type,_m_no,true,true,true,"",""));
this.state = 152;
return;

case 152:
this.state = 114;
_resuboolean = (Boolean) result[0];
// LI010 and LJ012 were already written to the log above, so their slots can be reused for the
// craft lookup. These defaults stand when no craft matches.
rowFields[5] = "";
rowFields[6] = "0";
// Entry 0 of the craft array holds the last usable index. Each craft takes six slots starting at
// index 1, and parsing as a double accepts a value such as "12.0".
_j = (int) Double.parseDouble(parent._m_craftsary[0]);
break;

case 114:
// Find the craft of the deleted row in the craft table
this.state = 121;
this.step138 = 6;
this.limit138 = _j;
_i = 1;
this.state = 153;
break;

case 153:
this.state = 121;
if ((this.step138 > 0 && _i <= this.limit138) || (this.step138 < 0 && _i >= this.limit138)) this.state = 116;
break;

case 154:
this.state = 153;
_i += this.step138;
break;

case 116:
this.state = 117;
break;

case 117:
this.state = 120;
if (parent._m_craftsary[_i].equals(rowFields[1])) {
this.state = 119;
}
break;

case 119:
this.state = 120;
// Characters 0 and 2 of the entry two slots after the craft are kept. For example, "1/2" gives "1"
// and "2". The loop ends at the first match.
rowFields[5] = parent._m_craftsary[_i+2].substring(0,1);
rowFields[6] = parent._m_craftsary[_i+2].substring(2,3);
this.state = 121;
break;

case 120:
this.state = 154;
break;

case 121:
this.state = 122;
builder.Initialize();
builder.Append("\t").Append("subRefreshSFCLH");
builder.Append("\t").Append(_m_type);
builder.Append("\t").Append(_m_no);
builder.Append("\t").Append(_mdatekey);
builder.Append("\t").Append(rowFields[0]);
builder.Append("\t").Append(rowFields[1]);
builder.Append("\t").Append(rowFields[2]);
builder.Append("\t").Append(rowFields[3]);
builder.Append("\t").Append(rowFields[4]);
// RunCommand reads these fields by position, so the order must not change.
builder.Append("\t").Append(parent._defaworkno);
builder.Append("\t").Append(parent._defascrapno);
builder.Append("\t").Append(parent._m_programid);
builder.Append("\t").Append(rowFields[5]);
builder.Append("\t").Append(rowFields[6]);
builder.Append("\t").Append(BA.NumberToString(parent._s_mocka_ka019));
builder.Append("\t").Append(parent._l_li003_tag);
builder.Append("\t").Append(_mitem);
builder.Append("\t").Append(parent._defadefectiveno);
Common.WaitFor("complete", ba, this, _run._asp5("G07","SFC","RunCommand",builder.ToString()));
this.state = 155;
return;

case 155:
this.state = 122;
_resustr = (String) result[0];
break;

case 122:
// The outcome of the delete decides the message
this.state = 139;
// The sub still ends by returning true when the delete failed. Only the message shows the
// difference.
if (resultCode.equals(BA.NumberToString(1))) {
this.state = 124;
}else {
this.state = 132;
}
break;

case 124:
this.state = 125;
break;

case 125:
this.state = 130;
if (parent._atscancard) {
this.state = 127;
}
else {
this.state = 129;
}
break;

case 127:
this.state = 130;
parent._subshowlabel("成功删除所扫吊牌产能！",Colors.Blue);
break;

case 129:
this.state = 130;
parent._merp._toastmessageshow2("成功删除所扫吊牌产能！",false);
break;

case 130:
this.state = 139;
break;

case 132:
this.state = 133;
break;

case 133:
this.state = 138;
if (parent._atscancard) {
this.state = 135;
}
else {
this.state = 137;
}
break;

case 135:
this.state = 138;
parent._subshowlabel("无法删除所扫吊牌产能！",Colors.Red);
break;

case 137:
this.state = 138;
parent._merp._toastmessageshow2("无法删除所扫吊牌产能！",false);
break;

case 138:
this.state = 139;
break;

case 139:
this.state = 142;
// These scan settings are reset on every path that reaches the end, whatever the outcome.
parent._ispackagecode = false;
parent._defascanrow = (byte) 1;
Common.ReturnFromResumableSub(this,true);
return;

case 141:
this.state = 142;
// catchState is cleared first so that an exception thrown while logging propagates instead of
// looping back here.
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 142:
this.state = -1;
this.catchState = 0;
break;

default:
break;
                }
            }
        } catch (Exception e) {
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
