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

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Form logic for the AMSUH header, with an AMSUI grid on a second panel. _m_isedit is 0 when idle,
 * 1 when inserting and 2 when editing.
 */
public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = (byte)0;
    public String[] _mgridary = null;
    public String _m_programid = "";
    public List _allrecnid = null;
    public boolean[] _m_arylog = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;
/**
 * Saves the current header and grid. Completes with True on success and False on any validation,
 * lookup or save failure.
 */
public static class ResumableSub_cmdSave extends BA.ResumableSub {

amsg07 parent;
boolean _mnoshow;
BA.IterableList group41;
int index41;
int groupLen41;
String _mno = "";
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
erpgrid _mamsui = null;
String _vbback = "";
boolean _mfinderr = false;
boolean _resuboolean = false;

/**
 * State machine driven by WaitFor results. result[0] carries the value of the awaited call.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mno = "";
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
Arrays.fill(_c = new String[0], "");
_run = new erprun();
if (true) break;

case 1:
// errors from here on are handled in case 173
this.state = 174;
this.catchState = 173;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 173;
_run._initialize(ba);
_mno = parent._getobjectvalue("UH001",(byte) (0));
if (true) break;

case 4:
this.state = 7;
if (_mno.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("编号不能为空","提示");
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 7:
this.state = 10;
if (_mno.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("单号不能为空","提示");
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 10:
this.state = 11;
_sb2.Initialize();
_sb3.Initialize();
// _madd counts queued header fields starting from -1, so 0 means one field.
_madd = (int) (-1);
_mgridname = "AMSUH";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erpcombobox();
_mgrid = "";
if (true) break;

case 11:
this.state = 20;
// _m_arylog is indexed by the edit mode, so it needs at least _m_isedit+1 entries. Entry for the
// mode decides whether changes are logged.
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_sblog.Initialize();
// Chr(13) followed by "\n" separates log lines as CRLF.
_sblog.Append("KEY:").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("UH001=["+_mno+"]");
if (true) break;

case 14:
this.state = 19;
if (parent._m_isedit==1) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("INSERT:");
 if (true) break;

case 18:
this.state = 19;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("EDIT:");
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 71;
_obj = new ConcreteViewWrapper();
// Every view under _svp is visited. Only combobox tags belonging to grid AMSUH with a listed
// attribute are saved.
group41 = parent._svp.GetAllViewsRecursive();
index41 = 0;
groupLen41 = group41.getSize();
this.state = 175;
if (true) break;

case 175:
this.state = 71;
if (index41 < groupLen41) {
this.state = 22;
_obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group41.Get(index41)));}
if (true) break;

case 176:
this.state = 175;
index41++;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 70;
if (_obj.getTag() instanceof erpcombobox) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_cob = (erpcombobox)(_obj.getTag());
_mname = _cob._getname();
_mgrid = _cob._getgrid();
 if (true) break;

case 26:
this.state = 69;
if (_mgrid.equals(_mgridname)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_mattrib = _cob._getattrib();
if (true) break;

case 29:
this.state = 68;
// The marker lists start with "_", so a match is always at index 1 or later; ">0" also rejects an
// empty attribute, for which indexOf returns 0.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_mnew = _cob._gettext();
if (true) break;

case 32:
this.state = 43;
if (_mnew.length()==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 42;
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
// looks up the field caption for the empty required field
_sb.Initialize();
_sb.Append("\t").Append(_cob._getgrid());
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mname);
// The caption column name is built from the current language suffix.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),("SELECT TT"+parent._erppublic._languagegrid+"04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2"),_sb.ToString()));
this.state = 177;
return;
case 177:
this.state = 38;
_resustr = (String) result[0];
if (true) break;

case 38:
this.state = 41;
// With _mnoshow true the empty field is neither focused nor reported, but the save still returns
// False.
if (_mnoshow==parent.__c.False) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_cob._requestfocus();
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"请确保[{0}]({1})不能为空！",new String[]{_resustr,_mname}),"提示");
 if (true) break;

case 41:
this.state = 42;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
_mfieltype = _cob._getfieldtype();
 if (true) break;

case 44:
this.state = 49;
// Values of these field types are run through _val, and those of the second list are cut to the
// combo's max length before comparing with the stored value.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) { 
this.state = 46;
}else if("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) { 
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
_mnew = parent._erppublic._val(ba,_mnew);
 if (true) break;

case 48:
this.state = 49;
_mnew = parent._erppublic._left(ba,_mnew,_cob._getmaxlength());
 if (true) break;

case 49:
this.state = 50;
_mold = _cob._getback();
 if (true) break;

case 50:
this.state = 67;
// On insert (mode 1) every listed field is written, even when it matches its stored value.
if (_mnew.equals(_mold)==parent.__c.False || parent._m_isedit==1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
_madd = (int) (_madd+1);
_sb2.Append(",").Append(_mname).Append("=?");
if (true) break;

case 53:
this.state = 56;
if (_mnew.indexOf(parent.__c.Chr((int) (9)))>-1) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
// _sb3 is tab-separated, so a tab inside a value would shift every later parameter.
_mnew = _mnew.replace(BA.ObjectToString(parent.__c.Chr((int) (9))),"");
 if (true) break;

case 56:
this.state = 57;
_sb3.Append("\t").Append(_mnew);
if (true) break;

case 57:
this.state = 66;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 65;
if (parent._m_isedit==2) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
this.state = 65;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_mname).Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
 if (true) break;

case 64:
this.state = 65;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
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
this.state = 176;
 if (true) break;

case 71:
this.state = 72;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
// Looks the number up by UH001 to decide between insert and update.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AMSUH.CreateDate FROM AMSUH WHERE UH001=@0",_sb.ToString()));
this.state = 178;
return;
case 178:
this.state = 72;
_resustr = (String) result[0];
if (true) break;

case 72:
this.state = 103;
// A CreateDate that evaluates above zero means the document number is already stored.
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 74;
}else {
this.state = 86;
}if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 84;
// Inserting a number that already exists offers to open it and always ends the save with False.
// Editing keeps its CreateDate as the update key.
if (parent._m_isedit==1) { 
this.state = 77;
}else {
this.state = 83;
}if (true) break;

case 77:
this.state = 78;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("单据已存在,是否立即打开?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 179;
return;
case 179:
this.state = 78;
_answer = (Integer) result[0];
if (true) break;

case 78:
this.state = 81;
if (_answer==parent._merp._positive) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
parent._cmdbrow("*",_mno,parent.__c.False);
 if (true) break;

case 81:
this.state = 84;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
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
this.state = 90;
// Editing a number with no stored row is refused. Inserting creates the row first.
if (parent._m_isedit==2) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent._merp._msgboxasync2("单据信息不存在!","提示");
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 90:
this.state = 91;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(parent._erppublic._landinggroup);
_sb.Append("\t").Append(parent._erppublic._landinguserno);
_sb.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",0,""));
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO AMSUH(UH001,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 180;
return;
case 180:
this.state = 91;
_resustr = (String) result[0];
if (true) break;

case 91:
this.state = 102;
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 93;
}else {
this.state = 101;
}if (true) break;

case 93:
this.state = 94;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM AMSUH WHERE UH001=@0",_sb.ToString()));
this.state = 181;
return;
case 181:
this.state = 94;
_resustr = (String) result[0];
if (true) break;

case 94:
this.state = 99;
// The insert reported success but CreateDate cannot be read back, so there is no update key and
// the save stops.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 96;
}else {
this.state = 98;
}if (true) break;

case 96:
this.state = 99;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("单据信息丢失!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 182;
return;
case 182:
this.state = 99;
_answer = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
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
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("单据信息创建失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 183;
return;
case 183:
this.state = 102;
_answer = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 102:
this.state = 103;
 if (true) break;

case 103:
this.state = 112;
if (parent._m_isedit==1) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
if (true) break;

case 106:
this.state = 111;
if (parent._allrecnid.getSize()>1) { 
this.state = 108;
}else {
this.state = 110;
}if (true) break;

case 108:
this.state = 111;
// Index 0 holds a position, and the new CreateDate is inserted at that position. With one or no
// entries the list is rebuilt as [1, CreateDate], so the record sits at index 1.
parent._allrecnid.InsertAt((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))),_mcreatedate);
 if (true) break;

case 110:
this.state = 111;
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(1));
parent._allrecnid.Add((Object)(_mcreatedate));
 if (true) break;

case 111:
this.state = 112;
 if (true) break;

case 112:
this.state = 113;
_mamsui = new erpgrid();
_a = _mno;
// Chr(8) separates the sections of the grid save request
_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
_sb.Initialize();
// The first child of _svp2 must carry an erpgrid as its tag.
_mamsui = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
 if (true) break;

case 113:
this.state = 118;
if (_mamsui._getischange()) { 
this.state = 115;
}else {
this.state = 117;
}if (true) break;

case 115:
this.state = 118;
// UI002 is taken out of the grid's save data before the save string is built.
_mamsui._removenosave("UI002");
_sb.Append(_vbback).Append("0,").Append(parent._m_programid);
// _mgridary must have at least 22 entries, because indexes 19 to 21 are read.
_sb.Append(_vbback).Append(parent._mgridary[(int) (21)]);
_sb.Append(_vbback).Append("AMSUI");
_sb.Append(_vbback).Append(parent._mgridary[(int) (19)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (20)]);
_sb.Append(_vbback).Append(_mamsui._getsavestr(_a));
 if (true) break;

case 117:
this.state = 118;
// The header section is still sent with its five empty sections, so the request keeps the same
// section count.
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
 if (true) break;

case 118:
this.state = 164;
// _madd stays -1 until a header field is queued. The unchanged-grid request from case 117 is
// 1+2+len(programid)+5 characters, e.g. 14 for a six-character program id, so 14 or less means no
// grid save is sent.
if (_madd<=-1 && _sb.getLength()<=14) { 
this.state = 157;
}else {
this.state = 120;
}if (true) break;

case 120:
this.state = 121;
if (true) break;

case 121:
this.state = 128;
if (_sb.getLength()>14) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","SaveGrid",_sb.ToString()));
this.state = 184;
return;
case 184:
this.state = 124;
_resustr = (String) result[0];
if (true) break;

case 124:
this.state = 127;
// A grid save result other than "1" is only shown as a toast. The header update still runs
// afterwards.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(1))==parent.__c.False) { 
this.state = 126;
}if (true) break;

case 126:
this.state = 127;
parent._merp._toastmessageshow2(_resustr,parent.__c.True);
 if (true) break;

case 127:
this.state = 128;
 if (true) break;

case 128:
this.state = 129;
_mfinderr = parent.__c.False;
_sb.Initialize();
 if (true) break;

case 129:
this.state = 144;
if (_madd>-1) { 
this.state = 131;
}if (true) break;

case 131:
this.state = 132;
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",0,""));
_sb2.Append(",Modifier=?");
_sb3.Append("\t").Append(parent._erppublic._landinguserno);
// _sb2 always begins with ",", so substring(1) drops it. FLag is incremented in SQL and takes no
// parameter.
_mname = "UPDATE "+_mgridname+" SET "+_sb2.ToString().substring((int) (1))+" WHERE CreateDate=?";
// Parameters in _sb3 must follow the order of the "?" marks: changed fields, EditDate, Modifier,
// then CreateDate for the WHERE clause. The trailing "0" and the SQL text come after them.
_sb3.Append("\t").Append(_mcreatedate);
_sb3.Append("\t").Append("0");
_sb3.Append("\t").Append(_mname);
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ExecuteSql",_sb3.ToString()));
this.state = 185;
return;
case 185:
this.state = 132;
_resustr = (String) result[0];
if (true) break;

case 132:
this.state = 143;
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 134;
}else {
this.state = 136;
}if (true) break;

case 134:
this.state = 143;
// Messages are collected with a CRLF in front of each one.
_sb.Append(parent.__c.CRLF).Append(parent._erppublic._strformat(ba,"保存{0}档出现错误!",_mgridname));
_mfinderr = parent.__c.True;
 if (true) break;

case 136:
this.state = 137;
if (true) break;

case 137:
this.state = 142;
if (parent._m_isedit==2) { 
this.state = 139;
}else {
this.state = 141;
}if (true) break;

case 139:
this.state = 142;
_sb.Append(parent.__c.CRLF).Append(parent._erppublic._strformat(ba,"已成功保存{0}档!",_mgridname));
 if (true) break;

case 141:
this.state = 142;
_sb.Append(parent.__c.CRLF).Append(parent._erppublic._strformat(ba,"成功创建并保存{0}档!",_mgridname));
 if (true) break;

case 142:
this.state = 143;
 if (true) break;

case 143:
this.state = 144;
_sb2.Initialize();
_sb3.Initialize();
 if (true) break;

case 144:
this.state = 155;
if (_mfinderr) { 
this.state = 146;
}else {
this.state = 148;
}if (true) break;

case 146:
this.state = 155;
parent._merp._toastmessageshow2(_sb.ToString().substring((int) (1)),parent.__c.True);
 if (true) break;

case 148:
this.state = 149;
if (true) break;

case 149:
this.state = 154;
if (parent._m_isedit==1) { 
this.state = 151;
}else {
this.state = 153;
}if (true) break;

case 151:
this.state = 154;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
 if (true) break;

case 153:
this.state = 154;
parent._merp._toastmessageshow2("成功保存信息!",parent.__c.True);
 if (true) break;

case 154:
this.state = 155;
 if (true) break;

case 155:
this.state = 164;
 if (true) break;

case 157:
this.state = 158;
if (true) break;

case 158:
this.state = 163;
if (parent._m_isedit==1) { 
this.state = 160;
}else {
this.state = 162;
}if (true) break;

case 160:
this.state = 163;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
 if (true) break;

case 162:
this.state = 163;
parent._merp._toastmessageshow2("尚无修改无需保存!",parent.__c.True);
 if (true) break;

case 163:
this.state = 164;
 if (true) break;

case 164:
this.state = 171;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 166;
}if (true) break;

case 166:
this.state = 167;
if (true) break;

case 167:
this.state = 170;
if (_sblog.getLength()>0) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
// The log is written only when logging is on for this mode and text was collected, then the buffer
// is cleared.
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mno,_sblog.ToString());
_sblog.Initialize();
 if (true) break;

case 170:
this.state = 171;
 if (true) break;

case 171:
this.state = 174;
// Cancel and refresh are awaited before the mode is reset to 0. Buttons, locks and paging are
// restored only afterwards.
parent.__c.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True));
this.state = 186;
return;
case 186:
this.state = 174;
_resuboolean = (Boolean) result[0];
parent.__c.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 187;
return;

case 187:
this.state = 174;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
parent._m_isedit = (byte) (0);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.True);
// The caller is told through its "<eventname>_SetValue" sub with the argument "SetKeyEvent".
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue",(Object)("SetKeyEvent"),(Object)(""));
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 173:
this.state = 174;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 174:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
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
