package com.pelrador.ams;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import java.util.Arrays;

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public ScrollViewWrapper _sv = null;
public PanelWrapper _svp = null;
public AHViewPager _mviewpager = null;
public byte _m_isedit = (byte)0;
public String _m_programid = "";
public List _allrecnid = null;
public boolean[] _m_arylog = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Resumable state machine: every local lives in a field so it survives each WaitFor. States 163 to
 * 170 store the awaited result and then return to the step that waited.
 */
public static class ResumableSub_cmdSave extends BA.ResumableSub {
BA.IterableList _group;
int _group0_length;
int _group0_index;
String _mno = "";
String _mclass = "";
String _msetdate = "";
String _mcoptype = "";
String _mcopno = "";
String _mcopkey = "";
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sb2 = null;
StringBuilderWrapper _sb3 = null;
int _madd = 0;
String _mcreatedate = "";
String _mgridname = "";
StringBuilderWrapper _sblog = null;
int _i = 0;
int _z = 0;
String _a = "";
String[] _c = null;
erprun _run = null;
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
String _mgrid = "";
ConcreteViewWrapper _obj = null;
String _resustr = "";
int _answer = 0;
boolean _mfinderr = false;
boolean _resuboolean = false;
amsg05 parent;
boolean _mnoshow;

// Saves the AMSUF record: checks required fields, writes the changed combo box values and the change log.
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
_mno = "";
_mclass = "";
_msetdate = "";
_mcoptype = "";
_mcopno = "";
_mcopkey = "";
_sb = new StringBuilderWrapper();
_sb2 = new StringBuilderWrapper();
_sb3 = new StringBuilderWrapper();
_madd = 0;
_mcreatedate = "";
_mgridname = "";
_sblog = new StringBuilderWrapper();
_i = 0;
_z = 0;
_a = "";
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_run = new erprun();
if (true) break;

case 1:
//try
this.state = 160;
// Any exception from state 3 onward jumps to state 159. That state logs the error and returns
// false.
this.catchState = 159;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 159;
_run._initialize(ba);
// UF001, UF006 and UF007 together form the record key used by every lookup below.
_mno = parent._getobjectvalue("UF001",(byte) (0));
_mclass = parent._getobjectvalue("UF006",(byte) (0));
_msetdate = parent._getobjectvalue("UF007",(byte) (0));
 if (true) break;

case 4:
//if
this.state = 7;
if (_mno.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("编号不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
//if
this.state = 10;
if (_mno.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("单号不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_sb2.Initialize();
_sb3.Initialize();
_madd = (int) (-1);
_mgridname = "AMSUF";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erpcombobox();
_mgrid = "";
 if (true) break;

case 11:
//if
this.state = 20;
// Logging is switched per mode: _m_arylog is indexed by _m_isedit, so it needs at least _m_isedit
// + 1 entries.
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_sblog.Initialize();
_sblog.Append("KEY:");
// Each log line starts with CR followed by LF.
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("UF001=["+_mno+"]");
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("UF006=["+_mclass+"]");
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("UF007=["+_msetdate+"]");
 if (true) break;

case 14:
//if
this.state = 19;
// Mode 1 is logged as an insert, and every other mode as an edit.
if (parent._m_isedit==1) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("INSERT:");
 if (true) break;

case 18:
this.state = 19;
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("EDIT:");
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
//for
this.state = 71;
_obj = new ConcreteViewWrapper();
// Every view under _svp is visited, including nested ones. Only views tagged with an erpcombobox
// whose grid is AMSUF are saved.
_group = parent._svp.GetAllViewsRecursive();
_group0_index = 0;
_group0_length = _group.getSize();
this.state = 161;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
//if
this.state = 70;
if (_obj.getTag() instanceof erpcombobox) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_cob = (erpcombobox) _obj.getTag();
_mname = _cob._getname();
_mgrid = _cob._getgrid();
 if (true) break;

case 26:
//if
this.state = 69;
if (_mgrid.equals(_mgridname)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_mattrib = _cob._getattrib();
 if (true) break;

case 29:
//if
this.state = 68;
// The leading underscore keeps a match from ever landing at index 0, so "> 0" means the attribute
// letter is in the set. An empty attribute gives indexOf 0 and the control is skipped.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_mnew = _cob._gettext();
 if (true) break;

case 32:
//if
this.state = 43;
if (_mnew.length()==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
//if
this.state = 42;
// Attributes H, K, O, M and E mark required columns. An empty value in one of them stops the whole
// save with false, before anything is written.
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_cob._getgrid());
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mname);
// The query string starts with a tab and has one tab before each parameter, in the order @0, @1,
// @2. The column read depends on erppublic._languagegrid. The reply arrives in state 163 as
// _resustr.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,("SELECT TT"+erppublic._languagegrid+"04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2"),_sb.ToString()));
this.state = 163;
return;

case 38:
//if
this.state = 41;
if (!_mnoshow) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_cob._requestfocus();
parent._merp._msgboxasync2(erppublic._strformat(ba,"请确保[{0}]({1})不能为空！",new String[]{_resustr,_mname}),"提示");
 if (true) break;

case 41:
this.state = 42;
Common.ReturnFromResumableSub(this, false);
return;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
_mfieltype = _cob._getfieldtype();
 if (true) break;

case 44:
//if
this.state = 49;
// Numeric field types are normalised through _val. Text types are cut to the control's maximum
// length.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) { 
this.state = 46;
}else if("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) { 
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
_mnew = erppublic._val(ba,_mnew);
 if (true) break;

case 48:
this.state = 49;
_mnew = erppublic._left(ba,_mnew,_cob._getmaxlength());
 if (true) break;

case 49:
this.state = 50;
_mold = _cob._getback();
 if (true) break;

case 50:
//if
this.state = 67;
// When inserting (mode 1), every AMSUF column is written even if it is unchanged. When editing,
// only changed columns are written.
if (_mnew.equals(_mold)==false || parent._m_isedit==1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
// _madd starts at -1, so after the first collected column it is 0. "_madd > -1" later means at
// least one column is pending.
_madd = (int) (_madd+1);
// Each column adds a leading comma, for example ",UF002=?,UF003=?". The UPDATE builder drops the
// first character.
_sb2.Append(",").Append(_mname).Append("=?");
if (true) break;

case 53:
//if
this.state = 56;
// Tabs must be removed because _sb3 is tab-delimited. A tab inside a value would shift every later
// parameter onto the wrong "?".
if (_mnew.indexOf(BA.ObjectToString(Common.Chr((int) (9))))>-1) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_mnew = _mnew.replace(BA.ObjectToString(Common.Chr((int) (9))),"");
 if (true) break;

case 56:
this.state = 57;
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mnew);
if (true) break;

case 57:
//if
this.state = 66;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
 if (true) break;

case 60:
//if
this.state = 65;
// In edit mode the log records the old and new values. In insert mode it records only the new
// value.
if (parent._m_isedit==2) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
this.state = 65;
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append(_mname).Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
 if (true) break;

case 64:
this.state = 65;
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
 if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 68;
 if (true) break;

case 68:
this.state = 69;
 if (true) break;

case 69:
this.state = 70;
 if (true) break;

case 70:
this.state = 162;
 if (true) break;

case 71:
this.state = 72;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mclass);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_msetdate);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,("SELECT AMSUF.CreateDate FROM AMSUF WHERE UF001=@0 AND UF006=@1 AND UF007=@2"),_sb.ToString()));
this.state = 164;
return;

case 72:
//if
this.state = 103;
// A positive CreateDate means a row with the same UF001, UF006 and UF007 already exists.
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) { 
this.state = 74;
}else {
this.state = 86;
}if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
//if
this.state = 84;
// In insert mode a duplicate key aborts the save. The user may choose to open the existing record.
// In edit mode the found CreateDate becomes the key for the UPDATE.
if (parent._m_isedit==1) { 
this.state = 77;
}else {
this.state = 83;
}if (true) break;

case 77:
this.state = 78;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("单据已存在,是否立即打开?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 165;
return;

case 78:
//if
this.state = 81;
if (_answer==parent._merp._positive) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
parent._cmdbrow("*",_mno,false);
 if (true) break;

case 81:
this.state = 84;
Common.ReturnFromResumableSub(this, false);
return;

case 83:
this.state = 84;
_mcreatedate = _resustr;
 if (true) break;

case 84:
this.state = 103;
 if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
//if
this.state = 90;
// Edit mode needs the row to exist. If it is missing, nothing is inserted.
if (parent._m_isedit==2) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent._merp._msgboxasync2("单据信息不存在!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 90:
this.state = 91;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mclass);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_msetdate);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._landinggroup);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._landinguserno);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._getdati(ba,false,"",(int) (0),""));
// The header row is inserted first. CreateDate is then re-read because the later UPDATE is keyed
// on it.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,("INSERT INTO AMSUF(UF001,UF006,UF007,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4,@5)"),_sb.ToString()));
this.state = 166;
return;

case 91:
//if
this.state = 102;
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) { 
this.state = 93;
}else {
this.state = 101;
}if (true) break;

case 93:
this.state = 94;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mclass);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_msetdate);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,("SELECT CreateDate FROM AMSUF WHERE UF001=@0 AND UF006=@1 AND UF007=@2"),_sb.ToString()));
this.state = 167;
return;

case 94:
//if
this.state = 99;
// A value of "0" means the re-read found no row right after the insert succeeded.
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 96;
}else {
this.state = 98;
}if (true) break;

case 96:
this.state = 99;
parent._merp._msgbox2async2("单据信息丢失!","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true);
Common.ReturnFromResumableSub(this, false);
return;

case 98:
this.state = 99;
_mcreatedate = _resustr;
 if (true) break;

case 99:
this.state = 102;
 if (true) break;

case 101:
this.state = 102;
parent._merp._msgbox2async2("单据信息创建失败,请稍后重试!","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true);
Common.ReturnFromResumableSub(this, false);
return;

case 102:
this.state = 103;
 if (true) break;

case 103:
//if
this.state = 112;
if (parent._m_isedit==1) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
 if (true) break;

case 106:
//if
this.state = 111;
if (parent._allrecnid.getSize()>1) { 
this.state = 108;
}else {
this.state = 110;
}if (true) break;

case 108:
this.state = 111;
// Element 0 holds a position in the list, and the new CreateDate is inserted there.
parent._allrecnid.InsertAt((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))),(Object)(_mcreatedate));
 if (true) break;

case 110:
this.state = 111;
// When the list has only one element or none, it is rebuilt as [1, CreateDate], so position 1
// holds the new record.
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(1));
parent._allrecnid.Add((Object)(_mcreatedate));
 if (true) break;

case 111:
this.state = 112;
 if (true) break;

case 112:
//if
this.state = 150;
// With no collected column, no UPDATE is sent. In insert mode the header row was already written,
// so this still counts as a successful create.
if (_madd<=-1 && _sb.getLength()<=16) { 
this.state = 143;
}else {
this.state = 114;
}if (true) break;

case 114:
this.state = 115;
_mfinderr = false;
_sb.Initialize();
 if (true) break;

case 115:
//if
this.state = 130;
if (_madd>-1) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 118;
// The "?" placeholders must stay in the same order as the values in _sb3. That order is the
// collected columns, then EditDate, then Modifier, then CreateDate for the WHERE clause. FLag is
// computed in SQL and takes no value.
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._getdati(ba,false,"",(int) (0),""));
_sb2.Append(",Modifier=?");
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._landinguserno);
_mname = "UPDATE "+_mgridname+" SET "+_sb2.ToString().substring((int) (1))+" WHERE CreateDate=?";
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mcreatedate);
// After the parameters, "0" and the SQL text itself are appended as the last two tab-separated
// fields for ExecuteSql.
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append("0");
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mname);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ExecuteSql",_sb3.ToString()));
this.state = 168;
return;

case 118:
//if
this.state = 129;
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 120;
}else {
this.state = 122;
}if (true) break;

case 120:
this.state = 129;
_sb.Append("\n").Append(erppublic._strformat(ba,"保存{0}档出现错误!",_mgridname));
_mfinderr = true;
 if (true) break;

case 122:
this.state = 123;
if (true) break;

case 123:
//if
this.state = 128;
if (parent._m_isedit==2) { 
this.state = 125;
}else {
this.state = 127;
}if (true) break;

case 125:
this.state = 128;
_sb.Append("\n").Append(erppublic._strformat(ba,"已成功保存{0}档!",_mgridname));
 if (true) break;

case 127:
this.state = 128;
_sb.Append("\n").Append(erppublic._strformat(ba,"成功创建并保存{0}档!",_mgridname));
 if (true) break;

case 128:
this.state = 129;
 if (true) break;

case 129:
this.state = 130;
_sb2.Initialize();
_sb3.Initialize();
 if (true) break;

case 130:
//if
this.state = 141;
if (_mfinderr) { 
this.state = 132;
}else {
this.state = 134;
}if (true) break;

case 132:
this.state = 141;
// The substring drops the leading "\n" added before the first message.
parent._merp._toastmessageshow2(_sb.ToString().substring((int) (1)),true);
 if (true) break;

case 134:
this.state = 135;
if (true) break;

case 135:
//if
this.state = 140;
if (parent._m_isedit==1) { 
this.state = 137;
}else {
this.state = 139;
}if (true) break;

case 137:
this.state = 140;
parent._merp._toastmessageshow2("成功创建并保存!",true);
 if (true) break;

case 139:
this.state = 140;
parent._merp._toastmessageshow2("成功保存信息!",true);
 if (true) break;

case 140:
this.state = 141;
 if (true) break;

case 141:
this.state = 150;
 if (true) break;

case 143:
this.state = 144;
if (true) break;

case 144:
//if
this.state = 149;
if (parent._m_isedit==1) { 
this.state = 146;
}else {
this.state = 148;
}if (true) break;

case 146:
this.state = 149;
parent._merp._toastmessageshow2("成功创建并保存!",true);
 if (true) break;

case 148:
this.state = 149;
parent._merp._toastmessageshow2("尚无修改无需保存!",true);
 if (true) break;

case 149:
this.state = 150;
 if (true) break;

case 150:
//if
this.state = 157;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 152;
}if (true) break;

case 152:
this.state = 153;
 if (true) break;

case 153:
//if
this.state = 156;
if (_sblog.getLength()>0) { 
this.state = 155;
}if (true) break;

case 155:
this.state = 156;
// The log entry is identified by UF001-UF006-UF007 joined with hyphens.
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno+"-"+_mclass+"-"+_msetdate,_sblog.ToString());
_sblog.Initialize();
 if (true) break;

case 156:
this.state = 157;
 if (true) break;

case 157:
this.state = 160;
// After a save, the form is cancelled and refreshed, and then the edit state is reset. Each step
// waits for the previous one.
Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
this.state = 169;
return;

case 159:
this.state = 160;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 160:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 161:
//for
this.state = 71;
if (_group0_index < _group0_length) {
this.state = 22;
_obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_group.Get(_group0_index)));
}
if (true) break;

case 162:
this.state = 161;
_group0_index = _group0_index + 1 ;
if (true) break;

case 163:
this.state = 38;
_resustr = (String) result[0];
 if (true) break;

case 164:
this.state = 72;
_resustr = (String) result[0];
 if (true) break;

case 165:
this.state = 78;
_answer = (Integer) result[0];
 if (true) break;

case 166:
this.state = 91;
_resustr = (String) result[0];
 if (true) break;

case 167:
this.state = 94;
_resustr = (String) result[0];
 if (true) break;

case 168:
this.state = 118;
_resustr = (String) result[0];
 if (true) break;

case 169:
this.state = 160;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 170;
return;

case 170:
this.state = 160;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar(0,"Edit",true);
parent._setbuttonbar(1,"Brow",true);
// Mode 0 is the browse state: fields are locked, paging is enabled again, and the callback gets a
// "_SetValue" event.
parent._m_isedit = (byte) 0;
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,false);
parent._mviewpager.setPagingEnabled(true);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

default:
if (true) break;
}
}
} catch (Exception e) {
// catchState 0 means no handler is active, so the exception propagates to the caller.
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
