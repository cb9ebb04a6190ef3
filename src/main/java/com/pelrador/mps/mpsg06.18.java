package com.pelrador.mps;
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

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public AHViewPager _mviewpager = null;
public ScrollViewWrapper _sv = null;
public PanelWrapper _svp = null;
public List _allrecnid = null;
public short _m_isedit = 0;
public String _m_programid = "";
public String _m_bootgrid = "";
public boolean[] _m_arylog = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Resumable save of one MPSJK record keyed by JK001, JK002 and JK003. It completes with true after
 * a save and false on a failed check, a failed insert or any exception. _m_isedit selects the
 * mode: 1 inserts a new row and 2 updates an existing one.
 */
public static class ResumableSub_cmdSave extends BA.ResumableSub {
public ResumableSub_cmdSave(mpsg06 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
mpsg06 parent;
boolean _mnoshow = false;
String _mno = "";
String _mwork = "";
String _mdepartment = "";
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sb2 = null;
StringBuilderWrapper _sb3 = null;
StringBuilderWrapper _sblog = null;
int _madd = 0;
erprun _run = null;
String _mcreatedate = "";
String _resustr = "";
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
ConcreteViewWrapper _obj = null;
int _answer = 0;
boolean _resuboolean = false;
int viewGroupLen;
BA.IterableList viewGroup;
int viewIndex;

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
_mno = "";
_mwork = "";
_mdepartment = "";
_sb = new StringBuilderWrapper();
_sb2 = new StringBuilderWrapper();
_sb3 = new StringBuilderWrapper();
_sblog = new StringBuilderWrapper();
_madd = 0;
_run = new erprun();
_mcreatedate = "";
if (true) break;

case 1:
//try
this.state = 123;
this.catchState = 122;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 122;
_run._initialize(ba);
_mno = parent._getobjectvalue("JK001",(byte) (0));
_mwork = parent._getobjectvalue("JK002",(byte) (0));
_mdepartment = parent._getobjectvalue("JK003",(byte) (0));
if (true) break;

case 4:
//if
this.state = 7;
if (_mno.length()==0) {
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._merp._msgboxasync2("单号不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
//if
this.state = 10;
if (_mwork.length()==0) {
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._merp._msgboxasync2("请选择工作场所信息","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 10:
//if
this.state = 13;
if (_mdepartment.length()==0) {
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent._merp._msgboxasync2("请选择场所归属部门信息","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 13:
//C
this.state = 14;
//检查是否存在
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mwork);
_sb.Append("\t").Append(_mdepartment);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MPSJK.CreateDate FROM MPSJK WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString()));
this.state = 124;
return;
case 124:
//C
this.state = 14;
_resustr = (String) result[0];
if (true) break;

case 14:
//if
this.state = 29;
// A CreateDate value above zero means a row with these three keys already exists. Inserting a
// duplicate is refused, and an edit keeps that CreateDate as the UPDATE key.
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) {
this.state = 16;
}else {
this.state = 24;
}if (true) break;

case 16:
//C
this.state = 17;
if (true) break;

case 17:
//if
this.state = 22;
if (parent._m_isedit==1) {
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
//C
this.state = 22;
parent._merp._msgboxasync2("排单信息已存在!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 21:
//C
this.state = 22;
_mcreatedate = _resustr;
 if (true) break;

case 22:
//C
this.state = 29;
 if (true) break;

case 24:
//C
this.state = 25;
 if (true) break;

case 25:
//if
this.state = 28;
// Editing a row that the lookup did not find is refused.
if (parent._m_isedit==2) {
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
parent._merp._msgboxasync2("排单信息不存在!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 28:
//C
this.state = 29;
 if (true) break;

case 29:
//C
this.state = 30;
_mnew ="";
_mold ="";
_mname ="";
_mattrib ="";
_mfieltype ="";
_cob = new erpcombobox();
if (true) break;

case 30:
//if
this.state = 39;
// _m_arylog is indexed by the mode value, so it needs an entry for every mode used here.
if (parent._m_arylog[parent._m_isedit]) {
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_sblog.Initialize();
_sblog.Append("KEY:");
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK001=[" + _mno + "]");
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK002=[" + _mwork + "]");
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK003=[" + _mdepartment + "]");
if (true) break;

case 33:
//if
this.state = 38;
if (parent._m_isedit==1) {
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
//C
this.state = 38;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
 if (true) break;

case 37:
//C
this.state = 38;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
 if (true) break;

case 38:
//C
this.state = 39;
 if (true) break;

case 39:
//C
this.state = 40;
_sb2.Initialize();
_sb3.Initialize();
// Starting at -1 makes the first collected field @0. If it is still -1 after the loop, no field
// was collected.
_madd = -1;
if (true) break;

case 40:
//for
this.state = 125;
_obj = new ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewGroupLen = viewGroup.getSize();
if (true) break;
case 125:
//C
this.state = 87;
if (viewIndex < viewGroupLen) {
this.state = 42;
_obj = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(viewGroup.Get(viewIndex))));}
if (true) break;

case 126:
//C
this.state = 125;
viewIndex = viewIndex + 1;
if (true) break;

case 42:
//C
this.state = 43;
if (true) break;

case 43:
//if
this.state = 86;
if (_obj.getTag()  instanceof erpcombobox) {
this.state = 45;
}if (true) break;

case 45:
//C
this.state = 46;
_cob = (erpcombobox)(_obj.getTag());
_mname = _cob._getname();
 if (true) break;

case 46:
//if
this.state = 85;
// Only fields named JK.. belong to this table. A name shorter than two characters throws, which
// ends in the catch state and returns false.
if ((_mname.substring(0,2)).equals("JK")) {
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 49;
_mattrib =_cob._getattrib();
 if (true) break;

case 49:
//if
this.state = 84;
// The list starts with "_", so a real match is never at index 0. An empty attribute matches at 0
// and is skipped. Example: "W" is found at 3.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) {
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 52;
_mnew = _cob._gettext();
if (true) break;

case 52:
//if
this.state = 63;
if (_mnew.length()==0) {
this.state = 54;
}if (true) break;

case 54:
//C
this.state = 55;
if (true) break;

case 55:
//if
this.state = 62;
// Only attributes H, K, O, M and E are mandatory. F and W may be left empty.
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) {
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mname);
// Reads the field's caption in the current language, only to name it in the message.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),("SELECT TT" + erppublic._languagegrid + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2"),_sb.ToString()));
this.state = 127;
return;
case 127:
//C
this.state = 58;
_resustr = (String) result[0];
if (true) break;

case 58:
//if
this.state = 61;
if (_mnoshow==Common.False) {
this.state = 60;
}if (true) break;

case 60:
//C
this.state = 61;
parent._merp._msgboxasync2(erppublic._strformat(ba,"请确保[{0}]不能为空！",_resustr),"提示");
 if (true) break;

case 61:
//C
this.state = 62;
// The save stops on an empty mandatory field even when _mnoshow suppresses the message.
Common.ReturnFromResumableSub(this, false);
return;

case 62:
//C
this.state = 63;
 if (true) break;

case 63:
//C
this.state = 64;
_mfieltype = _cob._getfieldtype();
if (true) break;

case 64:
//if
this.state = 69;
// Numeric field types are normalised through _val and text types are cut to the box's max length.
// Any other type is passed through unchanged.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) {
this.state = 66;
}else if("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) {
this.state = 68;
}if (true) break;

case 66:
//C
this.state = 69;
_mnew = erppublic._val(ba,_mnew);
 if (true) break;

case 68:
//C
this.state = 69;
_mnew = erppublic._left(ba,_mnew,_cob._getmaxlength());
 if (true) break;

case 69:
//C
this.state = 70;
_mold = _cob._getback();
if (true) break;

case 70:
//if
this.state = 83;
// An insert creates the row with keys and audit columns only, so every field is written. An edit
// writes only fields whose value differs from the stored one.
if (!(_mnew.equals(_mold)) || parent._m_isedit==1) {
this.state = 72;
}if (true) break;

case 72:
//C
this.state = 73;
_madd = _madd +1;
// The placeholder number and the tab-separated value list must stay in step. The leading comma is
// removed when the SQL is built.
_sb2.Append(",").Append(_mname).Append("=@").Append(BA.NumberToString(_madd));
_sb3.Append("\t").Append(_mnew);
if (true) break;

case 73:
//if
this.state = 82;
if (parent._m_arylog[parent._m_isedit]) {
this.state = 75;
}if (true) break;

case 75:
//C
this.state = 76;
if (true) break;

case 76:
//if
this.state = 81;
if (parent._m_isedit==2) {
this.state = 78;
}else {
this.state = 80;
}if (true) break;

case 78:
//C
this.state = 81;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
 if (true) break;

case 80:
//C
this.state = 81;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
 if (true) break;

case 81:
//C
this.state = 82;
 if (true) break;

case 82:
//C
this.state = 83;
 if (true) break;

case 83:
//C
this.state = 84;
 if (true) break;

case 84:
//C
this.state = 85;
 if (true) break;

case 85:
//C
this.state = 86;
 if (true) break;

case 86:
//C
this.state = 126;
 if (true) break;

case 87:
//if
this.state = 100;
if (parent._m_isedit==1) {
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 90;
// _sb still holds the three keys from the existence check as @0 to @2. Resetting it before this
// point would shift the INSERT parameters.
_sb.Append("\t").Append(erppublic._landinggroup);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._getdati(ba,Common.False,"",0,""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),("INSERT INTO MPSJK(JK001,JK002,JK003,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4,@5)"),_sb.ToString()));
this.state = 128;
return;
case 128:
//C
this.state = 90;
_resustr = (String) result[0];
if (true) break;

case 90:
//if
this.state = 99;
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) {
this.state = 92;
}else {
this.state = 98;
}if (true) break;

case 92:
//C
this.state = 93;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mwork);
_sb.Append("\t").Append(_mdepartment);
// Reads back the new row's CreateDate, which later identifies the row in the UPDATE.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM MPSJK WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString()));
this.state = 129;
return;
case 129:
//C
this.state = 93;
_mcreatedate = (String) result[0];
if (true) break;

case 93:
//if
this.state = 96;
// A zero value means no row was found after the insert, so the save aborts.
if (erppublic._val(ba,_mcreatedate).equals(BA.NumberToString(0))) {
this.state = 95;
}if (true) break;

case 95:
{
//C
this.state = 96;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("创建失败!","提示","确定","","",icon,Common.True));
this.state = 130;
return;
}
case 130:
//C
this.state = 96;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 96:
//C
this.state = 99;
 if (true) break;

case 98:
{
//C
this.state = 99;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("创建失败!","提示","确定","","",icon,Common.True));
this.state = 131;
return;
}
case 131:
//C
this.state = 99;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 99:
//C
this.state = 100;
parent._allrecnid.Add((Object)(_mcreatedate));
// Element 0 holds the index of the current record. Example: if the list grows to 5 entries,
// element 0 becomes 4.
parent._allrecnid.Set(0,(Object)(parent._allrecnid.getSize()-1));
 if (true) break;

case 100:
//if
this.state = 117;
// With two changed fields (@0 and @1), EditDate becomes @2, Modifier @3 and the CreateDate in
// WHERE @4.
if (_madd>-1) {
this.state = 102;
}else {
this.state = 110;
}if (true) break;

case 102:
//C
this.state = 103;
_madd = _madd +1;
// FLag is incremented on every update, and ISNULL lets a null value count from 0.
_sb2.Append(",EditDate=@").Append(BA.NumberToString(_madd)).Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append("\t").Append(erppublic._getdati(ba,Common.False,"",0,""));
_madd = _madd +1;
_sb2.Append(",Modifier=@").Append(BA.NumberToString(_madd));
_sb3.Append("\t").Append(erppublic._landinguserno);
_madd = _madd +1;
// _mname is reused to hold the SQL text. substring(1) removes the leading comma.
_mname = ("UPDATE " + parent._m_bootgrid + " SET " + _sb2.ToString().substring(1) + " WHERE CreateDate=@" + BA.NumberToString(_madd));
_sb3.Append("\t").Append(_mcreatedate);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),_mname,_sb3.ToString()));
this.state = 132;
return;
case 132:
//C
this.state = 103;
_resustr = (String) result[0];
if (true) break;

case 103:
//if
this.state = 108;
// The result "0" is treated as a failed update. Any other value counts as success.
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) {
this.state = 105;
}else {
this.state = 107;
}if (true) break;

case 105:
//C
this.state = 108;
parent._merp._toastmessageshow2("保存出现错误!",Common.False);
 if (true) break;

case 107:
//C
this.state = 108;
parent._merp._toastmessageshow2("已成功保存",Common.False);
 if (true) break;

case 108:
//C
this.state = 117;
//无论成功与否只要保存都清除参数信息
_sb2.Initialize();
_sb3.Initialize();
if (true) break;

case 110:
//C
this.state = 111;
if (true) break;

case 111:
//if
this.state = 116;
// No field was collected. In edit mode that means nothing changed, and in insert mode the row was
// already created by the INSERT.
if (parent._m_isedit==2) {
this.state = 113;
}else {
this.state = 115;
}if (true) break;

case 113:
//C
this.state = 116;
parent._merp._toastmessageshow2("尚无修改无需保存!",Common.False);
 if (true) break;

case 115:
//C
this.state = 116;
parent._merp._toastmessageshow2("成功创建并保存!",Common.True);
 if (true) break;

case 116:
//C
this.state = 117;
 if (true) break;

case 117:
//if
this.state = 120;
if (parent._m_arylog[parent._m_isedit]) {
this.state = 119;
}if (true) break;

case 119:
//C
this.state = 120;
// The log is written after the save attempt whether or not the update succeeded.
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno + "-" + _mwork + "-" + _mdepartment,_sblog.ToString());
//清空日志
_sblog.Initialize();
if (true) break;

case 120:
//C
this.state = 123;
// Cancel and refresh finish before the buttons, lock state and mode are reset, so the form shows
// the saved data first.
Common.WaitFor("complete", ba, this, parent._cmdcancel(Common.True));
this.state = 133;
return;
case 133:
//C
this.state = 123;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 134;
return;
case 134:
//C
this.state = 123;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar(0,"Edit",Common.True);
parent._setbuttonbar(1,"Brow",Common.True);
// Mode 0 puts the form back into browse mode.
parent._m_isedit = (short) (0);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),Common.False);
parent._mviewpager.setPagingEnabled(Common.True);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname + "_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

// Any exception raised after the try starts is logged here, and the save completes with false.
case 122:
//C
this.state = 123;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 123:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // With no catch state set, the exception propagates to the caller instead of being
            // handled.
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
