package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        public ResumableSub_cmdPrint(com.pelrador.mps.mpsg06 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        com.pelrador.mps.mpsg06 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        int _moption = 0;
        erp80.library.erprun _run = null;
        StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _a = "";
        String[] _c = null;
        String _mlastselectindex = "";
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        erp80.library.erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mhandtop = "";
_mhandleft = "";
_motherpara = "";
_moption = (int) (0);
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_a = "";
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
if (true) break;

case 1:
//try
this.state = 71;
this.catchState = 70;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString())));
this.state = 72;
return;
case 72:
this.state = 4;
_mlastselectindex = (String) result[0];
// parameters of the print module query
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("MPSJL");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
if (true) break;

case 4:
//if
this.state = 9;
if (parent._erppublic._landinguserno.equals("Admin")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString())));
this.state = 73;
return;
case 73:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 8:
this.state = 9;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString())));
this.state = 74;
return;
case 74:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 9:
this.state = 10;
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 10:
//if
this.state = 13;
if (_j<1) this.state = 12;
if (true) break;

case 12:
this.state = 13;
parent._merp._toastmessageshow2("没有找到可用的打印模块",anywheresoftware.b4a.keywords.Common.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 13:
this.state = 14;
_c = new String[_j];
java.util.Arrays.fill(_c,"");
_sb.Initialize();
if (true) break;

case 14:
//for
this.state = 29;
this.step32 = 1;
this.limit32 = (int) (_j-1);
_i = (int) (0) ;
this.state = 75;
if (true) break;

case 16:
this.state = 17;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (_i+1))));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
_c[_i] = _a;
_sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
if (true) break;

case 17:
//if
this.state = 28;
if (_mlastselectindex.length()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//if
this.state = 27;
if ((_mlastselectindex).equals(BA.NumberToString(_i))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
//if
this.state = 26;
if (_mlastselectno.length()==0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mlastselectno = _a;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 76;
if (true) break;

case 29:
this.state = 30;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, (Object)(_mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False)));
this.state = 77;
return;
case 77:
this.state = 30;
_mmoldno = (String) result[0];
if (true) break;

case 30:
//if
this.state = 50;
if (_mmoldno.length()==0) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 50;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 34:
this.state = 35;
_i = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))));
if (true) break;

case 35:
//if
this.state = 38;
if (_i>-1) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_mmoldno = _mmoldno.substring((int) (0),_i);
if (true) break;

case 38:
//for
this.state = 49;
this.step56 = 1;
this.limit56 = (int) (_j-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
//if
this.state = 48;
if ((_mmoldno).equals(_c[_i])) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString())));
this.state = 80;
return;
case 80:
this.state = 44;
_resustr = (String) result[0];
if (true) break;

case 44:
//if
this.state = 47;
if ((_resustr).equals("0")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString())));
this.state = 81;
return;
case 81:
this.state = 47;
_resustr = (String) result[0];
if (true) break;

case 47:
this.state = 48;
// the selection is saved, leave the loop
this.state = 49;
if (true) break;

case 48:
this.state = 79;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 51;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString())));
this.state = 82;
return;
case 82:
this.state = 51;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 51:
//if
this.state = 56;
if (_listrs.getSize()<2) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 56;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 56:
this.state = 57;
_c = new String[(int) (6)];
java.util.Arrays.fill(_c,"");
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
if (true) break;

case 57:
//for
this.state = 60;
this.step77 = 1;
this.limit77 = (int) (3);
_i = (int) (0) ;
this.state = 83;
if (true) break;

case 59:
this.state = 84;
_c[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
if (true) break;

case 60:
this.state = 61;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_c[(int) (3)])));
this.state = 85;
return;
case 85:
this.state = 61;
_resustr = (String) result[0];
_c[(int) (4)] = _resustr;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT "+_c[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_c[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString())));
this.state = 86;
return;
case 86:
this.state = 61;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_mprintary = new String[(int) (1)];
java.util.Arrays.fill(_mprintary,"");
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
_c[(int) (5)] = "";
if (true) break;

case 61:
//for
this.state = 64;
this.step88 = 1;
this.limit88 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 87;
if (true) break;

case 63:
this.state = 88;
_c[(int) (5)] = _c[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
if (true) break;

case 64:
this.state = 65;
_mprintary[(int) (0)] = _c[(int) (5)].substring((int) (1));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((Object)(parent._m_arylog[(int) (4)] ? 1 : 0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((Object)(_justprint ? 1 : 0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._join(ba,_mprintary,(int) (0),(int) (-1),BA.ObjectToString(parent.__c.Chr((int) (9))),parent.__c.False));
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew3(ba,(Object)(parent._mcallback),parent._meventname+"_Click","ToPreview",(Object)(_sb.ToString()))));
this.state = 89;
return;
case 89:
this.state = 65;
_resustr = (String) result[0];
if (true) break;

case 65:
//if
this.state = 68;
if (_resustr.length()>0) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 68;
parent._merp._toastmessageshow2(_resustr,parent.__c.False);
if (true) break;

case 68:
this.state = 71;
if (true) break;

case 70:
this.state = 71;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 71:
this.state = -1;
this.catchState = 0;
if (true) break;

case 75:
this.state = 29;
if (this.step32 > 0 && _i <= this.limit32 || this.step32 < 0 && _i >= this.limit32) this.state = 16;
if (true) break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + this.step32 * 1));
if (true) break;

case 78:
this.state = 49;
if (this.step56 > 0 && _i <= this.limit56 || this.step56 < 0 && _i >= this.limit56) this.state = 40;
if (true) break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + this.step56 * 1));
if (true) break;

case 83:
this.state = 60;
if (this.step77 > 0 && _i <= this.limit77 || this.step77 < 0 && _i >= this.limit77) this.state = 59;
if (true) break;

case 84:
this.state = 83;
_i = ((int)(0 + _i + this.step77 * 1));
if (true) break;

case 87:
this.state = 64;
if (this.step88 > 0 && _i <= this.limit88 || this.step88 < 0 && _i >= this.limit88) this.state = 63;
if (true) break;

case 88:
this.state = 87;
_i = ((int)(0 + _i + this.step88 * 1));
if (true) break;

default:
if (true) break;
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
