package com.pelrador.moc;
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

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public ScrollViewWrapper _sv = null;
public PanelWrapper _svp = null;
public PanelWrapper _svp2 = null;
public AHViewPager _mviewpager = null;
public byte _m_isedit = 0;
public String[] _mgridary = null;
public String _m_programid = "";
public List _allrecnid = null;
public boolean[] _m_arylog = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;
public static class ResumableSub_cmdSave extends BA.ResumableSub {
BA.IterableList viewGroup;
int viewGroupLength;
int viewIndex;
String _mtype = "";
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
int _spare = 0;
String _saveKey = "";
String[] _ary = null;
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
erpgrid _mmocgrid = null;
String _vbback = "";
boolean _mfinderr = false;
boolean _resuboolean = false;
mocg04 parent;
boolean _mnoshow;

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
_mtype = "";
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
_spare = 0;
_saveKey = "";
_ary = new String[0];
Arrays.fill(_ary,"");
_run = new erprun();
break;
case 1:
this.state = 180;
this.catchState = 179;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 179;
_run._initialize(ba);
_mtype = parent._getobjectvalue("KI001",(byte) (0));
_mno = parent._getobjectvalue("KI002",(byte) (0));
break;

case 4:
this.state = 7;
if (_mtype.length()==0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("单别不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 10;
if (_mno.length()==0) { 
this.state = 9;
}
break;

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
_mgridname = "MOCKI";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erpcombobox();
_mgrid = "";
break;

case 11:
this.state = 20;
if (parent._m_arylog[parent._m_isedit]==Common.True) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_sblog.Initialize();
_sblog.Append("KEY:").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("KI001=["+_mtype+"]").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("KI002=["+_mno+"]");
break;

case 14:
if (parent._m_isedit==1) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("INSERT:");
break;

case 18:
this.state = 19;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("EDIT:");
break;

case 19:
this.state = 20;
break;

case 20:
// walk every view of the panel and collect the changed combo boxes of the header grid
_obj = new ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewGroupLength = viewGroup.getSize();
this.state = 181;
break;

case 181:
this.state = 71;
if (viewIndex < viewGroupLength) {
this.state = 22;
_obj = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(viewGroup.Get(viewIndex))));
}
break;

case 182:
this.state = 181;
viewIndex++;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 70;
if (_obj.getTag() instanceof erpcombobox) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_cob = (erpcombobox)(_obj.getTag());
_mname = _cob._getname();
_mgrid = _cob._getgrid();
break;

case 26:
this.state = 69;
if (_mgrid.equals(_mgridname)) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
_mattrib = _cob._getattrib();
break;

case 29:
this.state = 68;
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
_mnew = _cob._gettext();
break;

case 32:
this.state = 43;
if (_mnew.length()==0) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 42;
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cob._getgrid());
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mname);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TT"+parent._erppublic._languagegrid+"04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2",_sb.ToString()));
this.state = 183;
return;
case 183:
this.state = 38;
_resustr = (String) result[0];
break;

case 38:
this.state = 41;
if (_mnoshow==parent.__c.False) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_cob._requestfocus();
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"请确保[{0}]({1})不能为空！",new String[]{_resustr,_mname}),"提示");
break;

case 41:
this.state = 42;
Common.ReturnFromResumableSub(this, false);
return;

case 42:
this.state = 43;
break;

case 43:
this.state = 44;
_mfieltype = _cob._getfieldtype();
break;

case 44:
this.state = 49;
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) {
this.state = 46;
}else if ("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) {
this.state = 48;
}
break;

case 46:
this.state = 49;
_mnew = parent._erppublic._val(ba,_mnew);
break;

case 48:
this.state = 49;
_mnew = parent._erppublic._left(ba,_mnew,_cob._getmaxlength());
break;

case 49:
this.state = 50;
_mold = _cob._getback();
break;

case 50:
this.state = 67;
if (_mnew.equals(_mold)==parent.__c.False || parent._m_isedit==1) { 
this.state = 52;
}
break;

case 52:
this.state = 53;
_madd = (int) (_madd+1);
_sb2.Append(",").Append(_mname).Append("=?");
break;

case 53:
this.state = 56;
if (_mnew.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))))>-1) { 
this.state = 55;
}
break;

case 55:
this.state = 56;
_mnew = _mnew.replace(BA.ObjectToString(parent.__c.Chr((int) (9))),"");
break;

case 56:
this.state = 57;
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mnew);
break;

case 57:
this.state = 66;
if (parent._m_arylog[parent._m_isedit]==Common.True) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
break;

case 60:
if (parent._m_isedit==2) { 
this.state = 62;
}else {
this.state = 64;
}
break;

case 62:
this.state = 65;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_mname).Append("= From ["+_mold+"] To ["+_mnew+"]");
break;

case 64:
this.state = 65;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_mname).Append("=["+_mnew+"]");
break;

case 65:
this.state = 66;
break;

case 66:
this.state = 67;
break;

case 67:
this.state = 68;
break;

case 68:
this.state = 69;
break;

case 69:
this.state = 70;
break;

case 70:
this.state = 182;
break;

case 71:
this.state = 72;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MOCKI.CreateDate FROM MOCKI WHERE KI001=@0 AND KI002=@1",_sb.ToString()));
this.state = 184;
return;
case 184:
this.state = 72;
_resustr = (String) result[0];
break;

case 72:
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0.0) { 
this.state = 74;
}else {
this.state = 86;
}
break;

case 74:
this.state = 75;
break;

case 75:
if (parent._m_isedit==1) { 
this.state = 77;
}else {
this.state = 83;
}
break;

case 77:
this.state = 78;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("此领料单号已存在,是否立即打开?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 185;
return;
case 185:
this.state = 78;
_answer = (Integer) result[0];
break;

case 78:
this.state = 81;
if (_answer==parent._merp._positive) { 
this.state = 80;
}
break;

case 80:
this.state = 81;
parent._cmdbrow(_mtype,_mno,parent.__c.False);
break;

case 81:
this.state = 84;
Common.ReturnFromResumableSub(this, false);
return;

case 83:
this.state = 84;
_mcreatedate = _resustr;
break;

case 84:
this.state = 103;
break;

case 86:
this.state = 87;
break;

case 87:
this.state = 90;
if (parent._m_isedit==2) { 
this.state = 89;
}
break;

case 89:
this.state = 90;
parent._merp._msgboxasync2("领料信息不存在!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 90:
this.state = 91;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinggroup);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO MOCKI(KI001,KI002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",_sb.ToString()));
this.state = 186;
return;
case 186:
this.state = 91;
_resustr = (String) result[0];
break;

case 91:
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0.0) { 
this.state = 93;
}else {
this.state = 101;
}
break;

case 93:
this.state = 94;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM MOCKI WHERE KI001=@0 AND KI002=@1",_sb.ToString()));
this.state = 187;
return;
case 187:
this.state = 94;
_resustr = (String) result[0];
break;

case 94:
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 96;
}else {
this.state = 98;
}
break;

case 96:
this.state = 99;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("领料信息丢失!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 188;
return;
case 188:
this.state = 99;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 98:
this.state = 99;
_mcreatedate = _resustr;
break;

case 99:
this.state = 102;
break;

case 101:
this.state = 102;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("领料信息创建失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 189;
return;
case 189:
this.state = 102;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 102:
this.state = 103;
break;

case 103:
this.state = 112;
if (parent._m_isedit==1) { 
this.state = 105;
}
break;

case 105:
this.state = 106;
break;

case 106:
if (parent._allrecnid.getSize()>1) { 
this.state = 108;
}else {
this.state = 110;
}
break;

case 108:
this.state = 111;
parent._allrecnid.InsertAt((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))),_mcreatedate);
break;

case 110:
this.state = 111;
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(1));
parent._allrecnid.Add((Object)(_mcreatedate));
break;

case 111:
this.state = 112;
break;

case 112:
this.state = 113;
_mmocgrid = new erpgrid();
_saveKey = _mtype+"\t"+_mno;
_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
_sb.Initialize();
_mmocgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mmocgrid._refresh();
break;

case 113:
if (_mmocgrid._getischange()) { 
this.state = 115;
}else {
this.state = 117;
}
break;

case 115:
this.state = 118;
_sb.Append(_vbback).Append("0,").Append(parent._m_programid);
_sb.Append(_vbback).Append(parent._mgridary[(int) (21)]);
_sb.Append(_vbback).Append("MOCKJ");
_sb.Append(_vbback).Append(parent._mgridary[(int) (19)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (20)]);
_sb.Append(_vbback).Append(_mmocgrid._getsavestr(_saveKey));
break;

case 117:
this.state = 118;
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
break;

case 118:
this.state = 119;
_mmocgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_mmocgrid._refresh();
break;

case 119:
if (_mmocgrid._getischange()) { 
this.state = 121;
}else {
this.state = 123;
}
break;

case 121:
this.state = 124;
_sb.Append(_vbback).Append(parent._mgridary[(int) (51)]);
_sb.Append(_vbback).Append("MOCKK");
_sb.Append(_vbback).Append(parent._mgridary[(int) (49)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (50)]);
_sb.Append(_vbback).Append(_mmocgrid._getsavestr(_saveKey));
break;

case 123:
this.state = 124;
_sb.Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
break;

case 124:
if (_madd>-1 || _sb.getLength()>19) { 
this.state = 126;
}else {
this.state = 163;
}
break;

case 126:
this.state = 127;
break;

case 127:
this.state = 134;
if (_sb.getLength()>19) { 
this.state = 129;
}
break;

case 129:
this.state = 130;
Common.WaitFor("complete", ba, this, _run._asp5("G04","MOC","SaveGrid",_sb.ToString()));
this.state = 190;
return;
case 190:
this.state = 130;
_resustr = (String) result[0];
break;

case 130:
this.state = 133;
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(1))==parent.__c.False) { 
this.state = 132;
}
break;

case 132:
this.state = 133;
parent._merp._toastmessageshow2(_resustr,parent.__c.True);
break;

case 133:
this.state = 134;
break;

case 134:
this.state = 135;
_mfinderr = parent.__c.False;
_sb.Initialize();
break;

case 135:
this.state = 150;
if (_madd>-1) { 
this.state = 137;
}
break;

case 137:
this.state = 138;
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (0),""));
_sb2.Append(",Modifier=?");
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_mname = "UPDATE "+_mgridname+" SET "+_sb2.ToString().substring((int) (1))+" WHERE CreateDate=?";
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcreatedate);
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
_sb3.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mname);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ExecuteSql",_sb3.ToString()));
this.state = 191;
return;
case 191:
this.state = 138;
_resustr = (String) result[0];
break;

case 138:
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 140;
}else {
this.state = 142;
}
break;

case 140:
this.state = 149;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (10)))).Append(parent._erppublic._strformat(ba,"保存{0}档出现错误!",_mgridname));
_mfinderr = parent.__c.True;
break;

case 142:
this.state = 143;
break;

case 143:
if (parent._m_isedit==2) { 
this.state = 145;
}else {
this.state = 147;
}
break;

case 145:
this.state = 148;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (10)))).Append(parent._erppublic._strformat(ba,"已成功保存{0}档!",_mgridname));
break;

case 147:
this.state = 148;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (10)))).Append(parent._erppublic._strformat(ba,"成功创建并保存{0}档!",_mgridname));
break;

case 148:
this.state = 149;
break;

case 149:
this.state = 150;
_sb2.Initialize();
_sb3.Initialize();
break;

case 150:
if (_mfinderr) { 
this.state = 152;
}else {
this.state = 154;
}
break;

case 152:
this.state = 161;
parent._merp._toastmessageshow2(_sb.ToString().substring((int) (1)),parent.__c.True);
break;

case 154:
this.state = 155;
break;

case 155:
if (parent._m_isedit==1) { 
this.state = 157;
}else {
this.state = 159;
}
break;

case 157:
this.state = 160;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
break;

case 159:
this.state = 160;
parent._merp._toastmessageshow2("成功保存信息!",parent.__c.True);
break;

case 160:
this.state = 161;
break;

case 161:
this.state = 170;
break;

case 163:
this.state = 164;
break;

case 164:
if (parent._m_isedit==1) { 
this.state = 166;
}else {
this.state = 168;
}
break;

case 166:
this.state = 169;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
break;

case 168:
this.state = 169;
parent._merp._toastmessageshow2("尚无修改无需保存!",parent.__c.True);
break;

case 169:
this.state = 170;
break;

case 170:
this.state = 177;
if (parent._m_arylog[parent._m_isedit]==parent.__c.True) { 
this.state = 172;
}
break;

case 172:
this.state = 173;
break;

case 173:
this.state = 176;
if (_sblog.getLength()>0) { 
this.state = 175;
}
break;

case 175:
this.state = 176;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mtype+"-"+_mno,_sblog.ToString());
_sblog.Initialize();
break;

case 176:
this.state = 177;
break;

case 177:
this.state = 180;
Common.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True));
this.state = 192;
return;
case 192:
this.state = 180;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 193;
return;
case 193:
this.state = 180;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
parent._m_isedit = (byte) (0);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.True);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

case 179:
this.state = 180;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
break;

case 180:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

default:
break;
            }
}
        }
        catch (Exception e) {
if (catchState == 0) throw e;
this.state = catchState;
ba.setLastException(e);
}
}
}
}
}
