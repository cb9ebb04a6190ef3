package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public byte _m_isedit = 0;
public String[] _mgridary = null;
public String _m_programid = "";
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public boolean[] _m_arylog = null;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

public static class ResumableSub_cmdSave extends BA.ResumableSub {
com.pelrador.sfc.sfcg11 parent;
boolean _mnoshow;
BA.IterableList viewList;
int viewCount;
int viewIndex;
String _mtype = "";
String _mno = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb2 = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb3 = null;
int _madd = 0;
String _mcreatedate = "";
String _mgridname = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sblog = null;
String _a = "";
erp80.library.erprun _run = null;
erp80.library.erpgrid _msfcgrid = null;
String _resustr = "";
int _answer = 0;
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erp80.library.erpcombobox _cob = null;
String _mgrid = "";
anywheresoftware.b4a.objects.ConcreteViewWrapper _obj = null;
String _vbback = "";
boolean _resuboolean = false;
boolean _mfinderr = false;
double _mlo010 = 0;
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
double _msum = 0;
double _mmakesum = 0;
String _resuint = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

            case 0:
//C
this.state = 1;
_mtype = "";
_mno = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb3 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_madd = 0;
_mcreatedate = "";
_mgridname = "";
_sblog = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_a = "";
_run = new erp80.library.erprun();
_msfcgrid = new erp80.library.erpgrid();
 if (true) break;

case 1:
//try
this.state = 200;
this.catchState = 199;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 199;
_run._initialize(ba);
// Both keys are required. An empty order type or number stops the save before anything is read or
// written.
_mtype = parent._getobjectvalue("LO001",(byte) 0);
_mno = parent._getobjectvalue("LO002",(byte) 0);
if (true) break;

case 4:
//if
this.state = 7;
if (_mtype.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._merp._msgboxasync2("单别不能为空","提示");
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 7:
//if
this.state = 10;
if (_mno.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._merp._msgboxasync2("单号不能为空","提示");
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 10:
//C
this.state = 11;
_msfcgrid = (erp80.library.erpgrid) (parent._svp2.GetView((int) (0)).getTag());
// A non-empty result from checking the grid at view 0 blocks the save after the message is
// acknowledged.
Common.WaitFor("complete", ba, this, _msfcgrid._checkgridofsave());
this.state = 201;
return;

case 201:
//C
this.state = 11;
_resustr = (String) result[0];
if (true) break;

case 11:
//if
this.state = 14;
if (_resustr.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_resustr,"请检查颜色尺码表","知道了","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 202;
return;

case 202:
//C
this.state = 14;
_answer = (Integer) result[0];
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 14:
//C
this.state = 15;
_sb2.Initialize();
_sb3.Initialize();
_madd = (int) (-1);
_mgridname = "SFCLO";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erp80.library.erpcombobox();
_mgrid = "";
if (true) break;

case 15:
//if
this.state = 24;
// _m_arylog is indexed by the mode in _m_isedit, so it must have an entry for every mode value
// used here. The log is built only when that entry is true.
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
_sblog.Initialize();
// Log lines end in CR followed by LF (Chr(13) then "\n"), and every later log entry follows the
// same pattern.
_sblog.Append("KEY:").Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append(("LO001=["+(_mtype)+"]")).Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append(("LO002=["+(_mno)+"]"));
if (true) break;

case 18:
//if
this.state = 23;
if (parent._m_isedit==1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
//C
this.state = 23;
_sblog.Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append("INSERT:");
 if (true) break;

case 22:
//C
this.state = 23;
_sblog.Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append("EDIT:");
 if (true) break;

case 23:
//C
this.state = 24;
;
 if (true) break;

case 24:
//for
this.state = 75;
_obj = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
viewList = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewList.getSize();
this.state = 203;
if (true) break;

case 203:
//C
this.state = 75;
if (viewIndex < viewCount) {
this.state = 26;
_obj = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(viewList.Get(viewIndex)));}
if (true) break;

case 204:
//C
this.state = 203;
viewIndex++;
if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//if
this.state = 74;
if (_obj.getTag() instanceof erp80.library.erpcombobox) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
_cob = (erp80.library.erpcombobox)(_obj.getTag());
_mname = _cob._getname();
_mgrid = _cob._getgrid();
if (true) break;

case 30:
//if
this.state = 73;
if ((_mgrid).equals(_mgridname)) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_mattrib = _cob._getattrib();
if (true) break;

case 33:
//if
this.state = 72;
// The leading underscore keeps a listed one-letter attribute at index 1 or higher, so the test is
// "> 0". For example, "H" is found at 5. Controls whose attribute is not listed are never saved.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_mnew = _cob._gettext();
if (true) break;

case 36:
//if
this.state = 47;
if (_mnew.length()==0) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
if (true) break;

case 39:
//if
this.state = 46;
// required field left empty
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
_sb.Initialize();
_sb.Append("\t").Append(_cob._getgrid()).Append("\t").Append(parent._m_programid).Append("\t").Append(_mname);
// looks up the field's caption in the current language
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TT"+parent._erppublic._languagegrid+"04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2",_sb.ToString()));
this.state = 205;
return;

case 205:
//C
this.state = 42;
_resustr = (String) result[0];
if (true) break;

case 42:
//if
this.state = 45;
// When _mnoshow is true, an empty required field still fails the save with False, but focus and
// the message are skipped.
if (!_mnoshow) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
_cob._requestfocus();
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"请确保[{0}]({1})不能为空！",new String[]{_resustr,_mname}),"提示");
 if (true) break;

case 45:
//C
this.state = 46;
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 46:
//C
this.state = 47;
;
 if (true) break;

case 47:
//C
this.state = 48;
_mfieltype = _cob._getfieldtype();
if (true) break;

case 48:
//if
this.state = 53;
// Normalising the new value here means the comparison with the stored value and the UPDATE
// parameter both use the same form. Types in the first list go through _val. Types in the second
// list are cut to the control's max length.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) { 
this.state = 50;
}else if("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) { 
this.state = 52;
}if (true) break;

case 50:
//C
this.state = 53;
_mnew = parent._erppublic._val(ba,_mnew);
 if (true) break;

case 52:
//C
this.state = 53;
_mnew = parent._erppublic._left(ba,_mnew,_cob._getmaxlength());
 if (true) break;

case 53:
//C
this.state = 54;
_mold = _cob._getback();
if (true) break;

case 54:
//if
this.state = 71;
// In insert mode every listed field is queued even if it matches its stored value. The row was
// just inserted holding only keys, group, creator and edit date.
if ((_mnew).equals(_mold) == false || parent._m_isedit==1) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
// _madd starts at -1, so it ends at the number of queued fields minus one. For example, two
// changed fields give 1, and "> -1" later means at least one field is queued.
_madd = (int) (_madd+1);
_sb2.Append(",").Append(_mname).Append("=?");
if (true) break;

case 57:
//if
this.state = 60;
// _sb3 is a tab-separated parameter list matched to the "?" marks in _sb2. A tab inside a value
// would shift every later parameter.
if (_mnew.indexOf("\t")>-1) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
_mnew = _mnew.replace("\t","");
 if (true) break;

case 60:
//C
this.state = 61;
_sb3.Append("\t").Append(_mnew);
if (true) break;

case 61:
//if
this.state = 70;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
if (true) break;

case 64:
//if
this.state = 69;
if (parent._m_isedit==2) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
//C
this.state = 69;
_sblog.Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append(_mname).Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
 if (true) break;

case 68:
//C
this.state = 69;
_sblog.Append(BA.ObjectToString(parent.__c.Chr(((int)13)))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
 if (true) break;

case 69:
//C
this.state = 70;
;
 if (true) break;

case 70:
//C
this.state = 71;
;
 if (true) break;

case 71:
//C
this.state = 72;
;
 if (true) break;

case 72:
//C
this.state = 73;
;
 if (true) break;

case 73:
//C
this.state = 74;
;
 if (true) break;

case 74:
//C
this.state = 204;
;
if (true) break;

case 75:
//C
this.state = 76;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SFCLO.CreateDate FROM SFCLO WHERE LO001=@0 AND LO002=@1",_sb.ToString()));
this.state = 206;
return;

case 206:
//C
this.state = 76;
_resustr = (String) result[0];
if (true) break;

case 76:
//if
this.state = 107;
// A CreateDate lookup with a positive value means the LO001/LO002 row already exists. In insert
// mode that aborts the save and offers to open the existing record. In edit mode the value is kept
// as the row key.
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 78;
}else {
this.state = 90;
}if (true) break;

case 78:
//C
this.state = 79;
if (true) break;

case 79:
//if
this.state = 88;
if (parent._m_isedit==1) { 
this.state = 81;
}else {
this.state = 87;
}if (true) break;

case 81:
//C
this.state = 82;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("此工单已创建吊牌,是否立即打开?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 207;
return;

case 207:
//C
this.state = 82;
_answer = (Integer) result[0];
if (true) break;

case 82:
//if
this.state = 85;
if (_answer==parent._merp._positive) { 
this.state = 84;
}if (true) break;

case 84:
//C
this.state = 85;
parent._cmdbrow(_mtype,_mno,parent.__c.False);
 if (true) break;

case 85:
//C
this.state = 88;
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 87:
//C
this.state = 88;
_mcreatedate = _resustr;
 if (true) break;

case 88:
//C
this.state = 107;
;
 if (true) break;

case 90:
//C
this.state = 91;
if (true) break;

case 91:
//if
this.state = 94;
// If the row is missing in edit mode, the save is refused. Otherwise (insert mode) the row is
// created and then re-read to get its CreateDate.
if (parent._m_isedit==2) { 
this.state = 93;
}if (true) break;

case 93:
//C
this.state = 94;
parent._merp._msgboxasync2("吊牌信息不存在!","提示");
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 94:
//C
this.state = 95;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno).Append("\t").Append(parent._erppublic._landinggroup).Append("\t").Append(parent._erppublic._landinguserno).Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"INSERT INTO SFCLO(LO001,LO002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",_sb.ToString()));
this.state = 208;
return;

case 208:
//C
this.state = 95;
_resustr = (String) result[0];
if (true) break;

case 95:
//if
this.state = 106;
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 97;
}else {
this.state = 105;
}if (true) break;

case 97:
//C
this.state = 98;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CreateDate FROM SFCLO WHERE LO001=@0 AND LO002=@1",_sb.ToString()));
this.state = 209;
return;

case 209:
//C
this.state = 98;
_resustr = (String) result[0];
if (true) break;

case 98:
//if
this.state = 103;
// A reread that yields 0 means the inserted row was not found. The save stops with False.
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(0))) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
//C
this.state = 103;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("吊牌信息丢失!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 210;
return;

case 210:
//C
this.state = 103;
_answer = (Integer) result[0];
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 102:
//C
this.state = 103;
_mcreatedate = _resustr;
 if (true) break;

case 103:
//C
this.state = 106;
;
 if (true) break;

case 105:
//C
this.state = 106;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("吊牌信息创建失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 211;
return;

case 211:
//C
this.state = 106;
_answer = (Integer) result[0];
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 106:
//C
this.state = 107;
;
 if (true) break;

case 107:
//if
this.state = 116;
if (parent._m_isedit==1) { 
this.state = 109;
}if (true) break;

case 109:
//C
this.state = 110;
if (true) break;

case 110:
//if
this.state = 115;
// Element 0 of _allrecnid is treated as a position, and the new CreateDate is inserted at that
// position. For example, [1,"A"] becomes [1,new,"A"]. A list with one entry or none is rebuilt as
// [1,new].
if (parent._allrecnid.getSize()>1) { 
this.state = 112;
}else {
this.state = 114;
}if (true) break;

case 112:
//C
this.state = 115;
parent._allrecnid.InsertAt((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))),_mcreatedate);
 if (true) break;

case 114:
//C
this.state = 115;
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(1));
parent._allrecnid.Add((Object)(_mcreatedate));
 if (true) break;

case 115:
//C
this.state = 116;
;
if (true) break;

case 116:
//C
this.state = 117;
_a = _mtype+"\t"+_mno;
// Chr(8) separates the sections of the SaveGrid request
_vbback = BA.ObjectToString(parent.__c.Chr(((int)8)));
_sb.Initialize();
_msfcgrid = (erp80.library.erpgrid) (parent._svp2.GetView((int) (1)).getTag());
_msfcgrid._refresh();
if (true) break;

case 117:
//if
this.state = 122;
if (_msfcgrid._getischange()) { 
this.state = 119;
}else {
this.state = 121;
}if (true) break;

case 119:
//C
this.state = 122;
Common.WaitFor("complete", ba, this, parent._checklp015(_mtype,_mno,_msfcgrid));
this.state = 212;
return;

case 212:
//C
this.state = 122;
_resuboolean = (Boolean) result[0];
// The grid sections must be appended in the order view 1, view 0, view 2.
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback).Append(parent._mgridary[(int) (21)]).Append(_vbback).Append("SFCLP").Append(_vbback).Append(parent._mgridary[(int) (19)]).Append(_vbback).Append(parent._mgridary[(int) (20)]).Append(_vbback).Append(_msfcgrid._getsavestr(_a));
 if (true) break;

case 121:
//C
this.state = 122;
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
 if (true) break;

case 122:
//C
this.state = 123;
_msfcgrid = (erp80.library.erpgrid) (parent._svp2.GetView((int) (0)).getTag());
_msfcgrid._refresh();
if (true) break;

case 123:
//if
this.state = 128;
if (_msfcgrid._getischange()) { 
this.state = 125;
}else {
this.state = 127;
}if (true) break;

case 125:
//C
this.state = 128;
_sb.Append(_vbback).Append(parent._mgridary[(int) (51)]);
_sb.Append(_vbback).Append("SFCLQ");
_sb.Append(_vbback).Append(parent._mgridary[(int) (49)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (50)]);
_sb.Append(_vbback).Append(_msfcgrid._getsavestr(_a));
 if (true) break;

case 127:
//C
this.state = 128;
_sb.Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
 if (true) break;

case 128:
//C
this.state = 129;
_msfcgrid = (erp80.library.erpgrid) (parent._svp2.GetView((int) (2)).getTag());
_msfcgrid._refresh();
if (true) break;

case 129:
//if
this.state = 134;
if (_msfcgrid._getischange()) { 
this.state = 131;
}else {
this.state = 133;
}if (true) break;

case 131:
//C
this.state = 134;
_sb.Append(_vbback).Append(parent._mgridary[(int) (81)]);
_sb.Append(_vbback).Append("SFCLR");
_sb.Append(_vbback).Append(parent._mgridary[(int) (79)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (80)]);
_sb.Append(_vbback).Append(_msfcgrid._getsavestr(_a));
 if (true) break;

case 133:
//C
this.state = 134;
_sb.Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
 if (true) break;

case 134:
//if
this.state = 180;
// With no grid changed, the request is 16 separators plus "0," plus the program id, which is 18
// characters plus the id's length. Only a longer request is sent to SaveGrid.
if (_madd>-1 || _sb.getLength()>24) { 
this.state = 136;
}else {
this.state = 173;
}if (true) break;

case 136:
//C
this.state = 137;
if (true) break;

case 137:
//if
this.state = 144;
if (_sb.getLength()>24) { 
this.state = 139;
}if (true) break;

case 139:
//C
this.state = 140;
Common.WaitFor("complete", ba, this, _run._asp5("G11","SFC","SaveGrid",_sb.ToString()));
this.state = 213;
return;

case 213:
//C
this.state = 140;
_resustr = (String) result[0];
if (true) break;

case 140:
//if
this.state = 143;
// Any SaveGrid reply other than "1" is shown as a toast, and the header update still goes on.
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(1)) == false) { 
this.state = 142;
}if (true) break;

case 142:
//C
this.state = 143;
parent._merp._toastmessageshow2(_resustr,parent.__c.True);
 if (true) break;

case 143:
//C
this.state = 144;
;
 if (true) break;

case 144:
//C
this.state = 145;
_mfinderr = parent.__c.False;
// _sb is reused here to collect the result lines. Each line starts with "\n", which substring(1)
// strips before the toast.
_sb.Initialize();
if (true) break;

case 145:
//if
this.state = 160;
if (_madd>-1) { 
this.state = 147;
}if (true) break;

case 147:
//C
this.state = 148;
// The parameters in _sb3 must follow the order of the "?" marks: the field values first, then
// EditDate, then Modifier, then CreateDate for the WHERE clause. The "0" and the SQL text are
// appended after the parameters. FLag is incremented on every header update.
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
_sb2.Append(",Modifier=?");
_sb3.Append("\t").Append(parent._erppublic._landinguserno);
// Each fragment in _sb2 starts with a comma, so substring(1) drops the first one. For example,
// ",LO003=?,LO005=?" becomes "LO003=?,LO005=?".
_mname = "UPDATE "+_mgridname+" SET "+_sb2.ToString().substring((int) (1))+" WHERE CreateDate=?";
_sb3.Append("\t").Append(_mcreatedate);
_sb3.Append("\t").Append("0");
_sb3.Append("\t").Append(_mname);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ExecuteSql",_sb3.ToString()));
this.state = 214;
return;

case 214:
//C
this.state = 148;
_resustr = (String) result[0];
if (true) break;

case 148:
//if
this.state = 159;
// "0" means the update failed
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(0))) { 
this.state = 150;
}else {
this.state = 152;
}if (true) break;

case 150:
//C
this.state = 159;
_sb.Append("\n").Append(parent._erppublic._strformat(ba,"保存{0}档出现错误!",_mgridname));
_mfinderr = parent.__c.True;
 if (true) break;

case 152:
//C
this.state = 153;
if (true) break;

case 153:
//if
this.state = 158;
if (parent._m_isedit==2) { 
this.state = 155;
}else {
this.state = 157;
}if (true) break;

case 155:
//C
this.state = 158;
_sb.Append("\n").Append(parent._erppublic._strformat(ba,"已成功保存{0}档!",_mgridname));
 if (true) break;

case 157:
//C
this.state = 158;
_sb.Append("\n").Append(parent._erppublic._strformat(ba,"成功创建并保存{0}档!",_mgridname));
 if (true) break;

case 158:
//C
this.state = 159;
;
 if (true) break;

case 159:
//C
this.state = 160;
_sb2.Initialize();
_sb3.Initialize();
 if (true) break;

case 160:
//if
this.state = 171;
if (_mfinderr) { 
this.state = 162;
}else {
this.state = 164;
}if (true) break;

case 162:
//C
this.state = 171;
parent._merp._toastmessageshow2(_sb.ToString().substring(1),parent.__c.True);
 if (true) break;

case 164:
//C
this.state = 165;
if (true) break;

case 165:
//if
this.state = 170;
if (parent._m_isedit==1) { 
this.state = 167;
}else {
this.state = 169;
}if (true) break;

case 167:
//C
this.state = 170;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
 if (true) break;

case 169:
//C
this.state = 170;
parent._merp._toastmessageshow2("成功保存信息!",parent.__c.True);
 if (true) break;

case 170:
//C
this.state = 171;
;
 if (true) break;

case 171:
//C
this.state = 180;
;
 if (true) break;

case 173:
//C
this.state = 174;
if (true) break;

case 174:
//if
this.state = 179;
if (parent._m_isedit==1) { 
this.state = 176;
}else {
this.state = 178;
}if (true) break;

case 176:
//C
this.state = 179;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
 if (true) break;

case 178:
//C
this.state = 179;
parent._merp._toastmessageshow2("尚无修改无需保存!",parent.__c.True);
 if (true) break;

case 179:
//C
this.state = 180;
;
 if (true) break;

case 180:
//C
this.state = 181;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno).Append("\t").Append("Y");
// _mlo010 sums LP010 only over rows with LP022 = "Y". The next query sums LP010 over all rows of
// the order, together with MAX(KA045).
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SUM(LP010) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1 AND LP022=@2",_sb.ToString()));
this.state = 215;
return;

case 215:
//C
this.state = 181;
_resustr = (String) result[0];
_mlo010 = Double.parseDouble(parent._erppublic._val(ba,_resustr));
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT SUM(LP010),MAX(KA045) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1",_sb.ToString()));
this.state = 216;
return;

case 216:
//C
this.state = 181;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 181:
//if
this.state = 190;
// The row read from the list is at index 1, and its columns are keyed "0" and "1". The totals
// update runs only when the list holds more than one entry.
if (_listrs.getSize()>1) { 
this.state = 183;
}if (true) break;

case 183:
//C
this.state = 184;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_msum = Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
_mmakesum = Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("1")))));
 if (true) break;

case 184:
//if
this.state = 189;
if (_mmakesum==0) { 
this.state = 186;
}if (true) break;

case 186:
//C
this.state = 189;
// avoids dividing by zero below
_mmakesum = (double) (1);
 if (true) break;

case 189:
//C
this.state = 190;
_sb.Initialize();
_sb.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
_sb.Append("\t").Append(BA.NumberToString(_msum));
// The ratio keeps at most four decimals and uses no grouping. For example, 150 / 100 gives "1.5".
_sb.Append("\t").Append(parent.__c.NumberFormat2(_msum/(double)_mmakesum,(int) (0),(int) (4),(int) (0),parent.__c.False));
_sb.Append("\t").Append(BA.NumberToString(_mlo010));
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"UPDATE SFCLO SET EditDate=@0,LO003=@1,LO005=@2,LO010=@3 WHERE LO001=@4 AND LO002=@5",_sb.ToString()));
this.state = 217;
return;

case 217:
//C
this.state = 190;
_resuint = (String) result[0];
 if (true) break;

case 190:
//if
this.state = 197;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 192;
}if (true) break;

case 192:
//C
this.state = 193;
if (true) break;

case 193:
//if
this.state = 196;
if (_sblog.getLength()>0) { 
this.state = 195;
}if (true) break;

case 195:
//C
this.state = 196;
// The log is written once, after all header and grid saves. It is then cleared so it cannot be
// written again.
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mtype+"-"+_mno,_sblog.ToString());
_sblog.Initialize();
 if (true) break;

case 196:
//C
this.state = 197;
;
 if (true) break;

case 197:
//C
this.state = 200;
// Leaving edit mode must finish before the refresh reloads the record. Only after both does the
// screen go back to browse state, with mode 0, locked fields and paging enabled.
Common.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True));
this.state = 218;
return;

case 218:
//C
this.state = 200;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 219;
return;

case 219:
//C
this.state = 200;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
parent._m_isedit = (byte) (0);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.True);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
if (true) {
// True is returned only on this path. Every validation stop, abort and caught exception returns
// False.
Common.ReturnFromResumableSub(this,parent.__c.True);
return;};
 if (true) break;

case 199:
//C
this.state = 200;
this.catchState = 0;
// Any exception thrown between states 3 and 197 ends up here. It is logged and the save reports
// False without touching the screen state.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 200:
//C
this.state = -1;
this.catchState = 0;
if (true) break;
}
      } catch (Exception e) {
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
}
}
}
