package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erppopupselect;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Above 0, messages outside card mode are shown as toasts. A value of 2 makes a missing route
     * silent.
     */
    public byte _m_isedit = 0;
    public String _defasubsidyno = "";
    public String _defascrapno = "";
    /**
     * Holds underscore-delimited work groups.
     */
    public String _defaatmachine = "";
    public boolean _ifscrap = false;
    public boolean _onlyscanplan = false;
    public boolean _onlyscanorder = false;
    public boolean _mscanlastmps = false;
    public boolean _mnoscansamplemps = false;
    public double _m_limitquantity = 0.0;
    public short _mlastquerybackdate = 0;
    public String _defascanlastname = "";
    public String _defascanlastwork = "";
    public String _defascanlastcraft = "";
    public String _defascanlastmachineno = "";
    public int _defascanlastmachead = 0;
    public String _mmyclasswork = "";
    /**
     * Stays 0 until a route has been loaded, then is set to 1 by funLoadWorkNoCode.
     */
    public byte _defascanrow = 0;
    public boolean _atscancard = false;
    /**
     * When set, forces a route reload; it is cleared after the next load.
     */
    public String _m_noclear = "";
    public boolean _m_nolimitquantity = false;
    public boolean _m_isinferior = false;
    public boolean _m_autosave = false;
    public boolean _mismpsjx = false;
    public String _l_li007_tag = "";
    public String _l_sfclj_lj006_tag = "";
    public String _l_sfclj_lj016_tag = "";
    public String _l_sfclp_lp005_tag = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Looks up a scanned employee number and fills the work, machine and process route fields of the current order.
    public static class ResumableSub_funLoadWorkNoCode extends BA.ResumableSub {
        public ResumableSub_funLoadWorkNoCode(com.pelrador.sfc.sfcg07 parent,String _theno,boolean _ishand,boolean _mdefa) {
            this.parent = parent;
            this._theno = _theno;
            this._ishand = _ishand;
            this._mdefa = _mdefa;
        }
        com.pelrador.sfc.sfcg07 parent;
        String _theno;
        boolean _ishand;
        boolean _mdefa;
        /**
         * All locals are fields because resume() is re-entered after each WaitFor, with state
         * choosing the step. Loop counters and bounds must survive those suspensions too.
         */
        StringBuilderWrapper builder = null;
        Map _temprs = null;
        erprun _run = null;
        List _listrs = null;
        String _thename = "";
        String _theclasstype = "";
        String _theclassname = "";
        boolean _isexternal = false;
        String scratch = "";
        String _mthetype = "";
        String _mtheno = "";
        String scratchB = "";
        String _machineno = "";
        int _machinehead = 0;
        String _mcreatedate = "";
        int _machineadd = 0;
        String _mitem = "";
        String _mlot = "";
        int index = 0;
        int count = 0;
        int spareCount = 0;
        String _mtagno = "";
        String _theclass = "";
        List _listrsa = null;
        String _resustr = "";
        String[] splitParts = null;
        String[] packCodes = null;
        String[] extraLabels = null;
        String _themakeno = "";
        erppopupselect _mpopupselect = null;
        boolean _resuboolean = false;
        int listLimit;
        int matchLimit;
        int dateLimit;
        int fallbackLimit;
        int machineLimit;
        int orderLimit;
        int codeLimit;
        int labelLimit;
        int listStep;
        int matchStep;
        int dateStep;
        int fallbackStep;
        int machineStep;
        int orderStep;
        int codeStep;
        int labelStep;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
        while (true) {
        try {
            switch (state) {
                case -1:
// Completion without a value, reached after state 478.
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 478;
this.catchState = 477;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 477;
builder = new StringBuilderWrapper();
_temprs = new Map();
_run = new erprun();
break;

case 4:
this.state = 7;
// A non-default call forgets the remembered machine, so this scan chooses again.
if (_mdefa== parent.__c.False) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._defascanlastmachineno = "";
parent._defascanlastmachead = 0;
break;

case 7:
this.state = 8;
_run._initialize(ba);
// Parameters are passed as one tab-joined string in placeholder order. AL018 must start with a
// character below "4".
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AL002,AL005,AL006,AG013,AL070,AL071,AG002,AL001 FROM CMSAL LEFT JOIN CMSAG ON AG001=AL005 WHERE AL001=@0 AND LEFT(AL018,1)<@1",parent._erppublic._join(ba, new String[]{_theno,"4"}, (int) (0),-1,"\t",parent.__c.True)));
this.state = 479;
return;
case 479:
this.state = 8;
_listrs = (List) result[0];
break;

case 8:
this.state = 21;
// Result lists carry one leading row before the data, which starts at index 1. A size below 2
// means the employee was not found.
if (_listrs.getSize()<2) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 20;
if (parent._atscancard== parent.__c.True) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 20;
parent._subshowlabel(parent._erppublic._strformat(ba,"工号{0}不存在或离职",_theno),parent.__c.Colors.Red);
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
if (parent._m_isedit>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"工号{0}不存在或离职",_theno),parent.__c.False);
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 21;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 21:
this.state = 22;
// Keys are column positions in the SELECT: "0" AL002, "1" AL005, "3" AG013, "6" AG002, "7" AL001.
_thename = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)))).Get((Object)("0")));
parent._mmyclasswork = BA.ObjectToString(_temprs.Get((Object)("1")));
_theclasstype = BA.ObjectToString(_temprs.Get((Object)("3")));
_theclassname = BA.ObjectToString(_temprs.Get((Object)("6")));
_isexternal = parent.__c.False;
parent._setobjectvalue("LI008",BA.ObjectToString(_temprs.Get((Object)("7"))),_thename,parent.__c.True,parent.__c.False);
break;

case 22:
this.state = 35;
// The external flag and LI007 are taken from the employee only when _l_li007_tag is empty.
if (parent._l_li007_tag.length()==0) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 34;
// Column "4" (AL070) equal to "1" marks the employee external. LI007 then takes AL071 when it is
// present.
if (_temprs.Get((Object)("4")).equals((Object)("1"))) { 
this.state = 27;
}else {
this.state = 33;
}
break;

case 27:
this.state = 28;
_isexternal = parent.__c.True;
parent._setobjectvalue("LI006","1","",parent.__c.True,parent.__c.False);
scratch = BA.ObjectToString(_temprs.Get((Object)("5")));
break;

case 28:
this.state = 31;
if (scratch.length()>0) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
parent._setobjectvalue("LI007",scratch,"",parent.__c.False,parent.__c.False);
break;

case 31:
this.state = 34;
break;

case 33:
this.state = 34;
_isexternal = parent.__c.False;
parent._setobjectvalue("LI006","0","",parent.__c.True,parent.__c.False);
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 36;
// Position 0 is the leading underscore. A class type "2" is found at 1 and sets the flag; an empty
// class type is found at 0 and does not.
parent._ifscrap = "_2_3_".indexOf(_theclasstype)>0;
parent._mlastquerybackdate = (short) (0);
break;

case 36:
this.state = 55;
// Under autosave, a new employee number is recorded and announced, and the sub returns False. Only
// a repeat scan of the same number goes on to load the order.
if (parent._m_autosave== parent.__c.True) { 
this.state = 38;
}else {
this.state = 54;
}
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 52;
if (parent._defascanlastname.equals(_theno)==parent.__c.False) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
parent._defascanlastname = _theno;
break;

case 42:
this.state = 51;
if (parent._atscancard== parent.__c.True) { 
this.state = 44;
}else {
this.state = 46;
}
break;

case 44:
this.state = 51;
parent._subshowlabel(parent._erppublic._strformat(ba,"工号变更为:{0}({1})",new String[]{parent._defascanlastname,_thename}),parent.__c.Colors.Black);
parent._setobjectvalue("LI008",parent._defascanlastname,scratch,parent.__c.True,parent.__c.False);
parent._subclearredfont((int) (1));
break;

case 46:
this.state = 47;
break;

case 47:
this.state = 50;
if (parent._m_isedit>0) { 
this.state = 49;
}
break;

case 49:
this.state = 50;
parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"工号变更为:{0}({1})",new String[]{parent._defascanlastname,_thename}),parent.__c.False);
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 52;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 52:
this.state = 55;
break;

case 54:
this.state = 55;
parent._defascanlastname = _theno;
break;

case 55:
this.state = 56;
_mthetype = "";
_mtheno = "";
_mthetype = parent._getobjectvalue("LI001",(byte) (0));
_mtheno = parent._getobjectvalue("LI002",(byte) (0));
break;

case 56:
this.state = 65;
// Both the order type LI001 and the number LI002 must be present.
if (_mthetype.length()==0 || _mtheno.length()==0) { 
this.state = 58;
}
break;

case 58:
this.state = 59;
break;

case 59:
this.state = 64;
if (parent._atscancard== parent.__c.True) { 
this.state = 61;
}else {
this.state = 63;
}
break;

case 61:
this.state = 64;
parent._subclearredfont((int) (1));
parent._subshowlabel("请先扫描工单",parent.__c.Colors.Black);
break;

case 63:
this.state = 64;
parent._merp._toastmessageshow2("请先扫描工单",parent.__c.False);
break;

case 64:
this.state = 65;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 65:
this.state = 66;
scratch = "";
scratchB = "";
_machineno = "";
_machinehead = (int) (0);
_mcreatedate = "";
_machineadd = (int) (0);
_mitem = "";
_mlot = "";
index = (int) (0);
count = (int) (0);
spareCount = (int) (0);
_mtagno = "";
_theclass = "";
scratch = parent._getobjectvalue("LI005",(byte) (0));
break;

case 66:
this.state = 77;
// With a LI005 value, LJ023 and LJ024 come from the MOCKF row. Without a row or a value, they fall
// back to the order itself.
if (scratch.length()>0) { 
this.state = 68;
}else {
this.state = 76;
}
break;

case 68:
this.state = 69;
builder.Initialize();
builder.Append(_mthetype).Append(_mtheno).Append(scratch);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KF010,KF011 FROM MOCKF WHERE KF001=@0 AND KF002=@1 AND KF005=@2",builder.ToString()));
this.state = 480;
return;
case 480:
this.state = 69;
_listrs = (List) result[0];
break;

case 69:
this.state = 74;
if (_listrs.getSize()>1) { 
this.state = 71;
}else {
this.state = 73;
}
break;

case 71:
this.state = 74;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
parent._setobjectvalue("LJ023",BA.ObjectToString(_temprs.Get((Object)("0"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ024",BA.ObjectToString(_temprs.Get((Object)("1"))),"",parent.__c.True,parent.__c.False);
break;

case 73:
this.state = 74;
parent._setobjectvalue("LJ023",_mthetype,"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ024",_mtheno,"",parent.__c.True,parent.__c.False);
break;

case 74:
this.state = 77;
break;

case 76:
this.state = 77;
parent._setobjectvalue("LJ023",_mthetype,"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ024",_mtheno,"",parent.__c.True,parent.__c.False);
break;

case 77:
this.state = 78;
_machineno = parent._getobjectvalue("LJ007",(byte) (0));
break;

case 78:
this.state = 274;
if (_theclasstype.equals("1")) { 
// The schedule lookup runs for class type "1" with _onlyscanplan set, when no route is loaded yet
// or LJ007 is empty, and only if _m_limitquantity is 0 or _mnoscansamplemps is False. Otherwise,
// with _mismpsjx set and a class type not starting with "1", the machine comes from MPSJX.
if (parent._onlyscanplan== parent.__c.True && (parent._defascanrow==0 || _machineno.length()==0)) { 
if (parent._m_limitquantity==0) { 
this.state = 80;
break;
}
if (parent._mnoscansamplemps== parent.__c.False) { 
this.state = 80;
break;
}
}
}
// substring(0,1) throws on an empty class type. The exception is caught, logged, and the sub
// returns False.
if (parent._mismpsjx== parent.__c.True && _theclasstype.substring((int) (0),(int) (1)).equals("1")==parent.__c.False) { 
this.state = 267;
}
break;

case 80:
this.state = 81;
_machineno = "";
_machinehead = (int) (0);
break;

case 81:
this.state = 265;
// _defaatmachine is an underscore-delimited list of work groups. With "_A_B_", work group "B"
// matches "_B_".
if (parent._defaatmachine.indexOf("_"+parent._mmyclasswork+"_")>-1 || parent._defascanrow==0) { 
this.state = 83;
}
break;

case 83:
this.state = 84;
scratch = parent._erppublic._formatdate(ba,parent.__c.DateTime.Date(parent.__c.DateTime.getNow()),"yyyyMMdd",parent.__c.DateTime.Time(parent.__c.DateTime.getNow()),"HHmmss");
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JN003 FROM MPSJM LEFT JOIN MPSJN ON JN001=JM001 WHERE JM002<=@0 AND JM003>@1 AND JN002=@2 AND JM005=@3",parent._erppublic._join(ba, new String[]{scratch,scratch,_theno,"Y"}, (int) (0),-1,"\t",parent.__c.True)));
this.state = 481;
return;
case 481:
this.state = 84;
_listrs = (List) result[0];
break;

case 84:
this.state = 89;
if (parent._defascanlastmachineno.length()>0) { 
this.state = 86;
}else {
this.state = 88;
}
break;

case 86:
this.state = 89;
// Builds a dot-wrapped machine list. Last scanned machine M1 plus rows M2 and M3 give
// ".M1..M2..M3.".
scratch = "."+parent._defascanlastmachineno+".";
break;

case 88:
this.state = 89;
scratch = "";
break;

case 89:
this.state = 92;
listStep = 1;
listLimit = _listrs.getSize()-1;
index = (int) (1);
this.state = 482;
break;

case 482:
this.state = 92;
if (listStep > 0 && index <= listLimit || listStep < 0 && index >= listLimit) {
this.state = 91;
}
break;

case 91:
this.state = 483;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (index)));
scratch = scratch+"."+BA.ObjectToString(_temprs.Get((Object)("0")))+".";
break;
case 483:
this.state = 482;
index = index + listStep;
break;

case 92:
this.state = 264;
if (parent._mscanlastmps== parent.__c.True) { 
this.state = 94;
}
break;

case 94:
this.state = 95;
// Takes the newest MPSJK row by CreateDate. Its JK007 must be 'Y' before its keys narrow the
// schedule query.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT TOP 1 JK001,JK002,JK003,JK007 FROM MPSJK WHERE JK002=@0 ORDER BY CreateDate DESC","\t"+_theclass));
this.state = 484;
return;
case 484:
this.state = 95;
_listrs = (List) result[0];
break;

case 95:
this.state = 110;
if (_listrs.getSize()>1) { 
this.state = 97;
}else {
this.state = 109;
}
break;

case 97:
this.state = 98;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
break;

case 98:
this.state = 107;
if (_temprs.Get((Object)("3")).equals((Object)("Y"))==parent.__c.False) { 
this.state = 100;
}
break;

case 100:
this.state = 101;
break;

case 101:
this.state = 106;
if (parent._atscancard== parent.__c.True) { 
this.state = 103;
}else {
this.state = 105;
}
break;

case 103:
this.state = 106;
parent._subshowlabel("排单表尚未审核",parent.__c.Colors.Red);
break;

case 105:
this.state = 106;
parent._merp._toastmessageshow2("排单表尚未审核",parent.__c.False);
break;

case 106:
this.state = 107;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 107:
this.state = 110;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JL004,CreateDate FROM MPSJL WHERE JL006=@0 And JL007=@1 And JL001=@2 And JL002=@3 And JL003=@4 ORDER BY JL001 DESC",parent._erppublic._join(ba, new String[]{parent._getobjectvalue("LI001",(byte) (0)),parent._getobjectvalue("LI002",(byte) (0)),BA.ObjectToString(_temprs.Get((Object)("0"))),BA.ObjectToString(_temprs.Get((Object)("1"))),BA.ObjectToString(_temprs.Get((Object)("2")))}, (int) (0),-1,"\t",parent.__c.True)));
this.state = 485;
return;
case 485:
this.state = 110;
_listrs = (List) result[0];
break;

case 109:
this.state = 110;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JL004,CreateDate FROM MPSJL WHERE JL006=@0 AND JL007=@1 ORDER BY JL001 DESC",parent._erppublic._join(ba, new String[]{parent._getobjectvalue("LI001",(byte) (0)),parent._getobjectvalue("LI002",(byte) (0))}, (int) (0),-1,"\t",parent.__c.True)));
this.state = 486;
return;
case 486:
this.state = 110;
_listrs = (List) result[0];
break;

case 110:
this.state = 111;
// Counts data rows, not including the leading row.
count = _listrs.getSize()-1;
break;

case 111:
this.state = 120;
if (count<1) { 
this.state = 113;
}
break;

case 113:
this.state = 114;
break;

case 114:
this.state = 119;
if (parent._atscancard== parent.__c.True) { 
this.state = 116;
}else {
this.state = 118;
}
break;

case 116:
this.state = 119;
parent._subshowlabel("找不到排单信息",parent.__c.Colors.Red);
break;

case 118:
this.state = 119;
parent._merp._toastmessageshow2("找不到排单信息",parent.__c.False);
break;

case 119:
this.state = 120;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 120:
this.state = 173;
// With several schedule rows, take the CreateDate of the row whose machine matches the SFCLP
// machine for tag LJ012, else of the first row whose machine is in the list. Rows are ordered by
// JL001 descending, so the first match has the highest JL001.
if (count>1) { 
this.state = 122;
}else {
this.state = 168;
}
break;

case 122:
this.state = 123;
_mtagno = parent._getobjectvalue("LJ012",(byte) (0));
_machineno = "";
break;

case 123:
this.state = 134;
if (_mtagno.length()>0) { 
this.state = 125;
}
break;

case 125:
this.state = 126;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP025 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2 AND ISNULL(LP025,'')<>''",parent._erppublic._join(ba, new String[]{parent._getobjectvalue("LI001",(byte) (0)),parent._getobjectvalue("LI002",(byte) (0)),_mtagno}, (int) (0),-1,"\t",parent.__c.True)));
this.state = 487;
return;
case 487:
this.state = 126;
_listrsa = (List) result[0];
break;

case 126:
this.state = 133;
if (_listrsa.getSize()>1) { 
this.state = 128;
}
break;

case 128:
this.state = 129;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsa.Get((int) (1)));
scratchB = "."+BA.ObjectToString(_temprs.Get((Object)("0")))+".";
_machineno = scratchB;
break;

case 129:
this.state = 132;
// Adds the tag's machine to the list once, so the later match also accepts it.
if (scratch.indexOf(scratchB)==-1) { 
this.state = 131;
}
break;

case 131:
this.state = 132;
scratch = scratch+scratchB;
break;

case 132:
this.state = 133;
break;

case 133:
this.state = 134;
break;

case 134:
this.state = 166;
if (_machineno.length()>0) { 
this.state = 136;
}else {
this.state = 157;
}
break;

case 136:
this.state = 137;
break;

case 137:
this.state = 144;
matchStep = 1;
matchLimit = count;
index = (int) (1);
this.state = 488;
break;

case 488:
this.state = 144;
if (matchStep > 0 && index <= matchLimit || matchStep < 0 && index >= matchLimit) {
this.state = 139;
}
break;

case 139:
this.state = 140;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (index)));
scratchB = "."+BA.ObjectToString(_temprs.Get((Object)("0")))+".";
break;

case 140:
this.state = 143;
if (_machineno.equals(scratchB)) { 
this.state = 142;
}
break;

case 142:
this.state = 143;
_mcreatedate = BA.ObjectToString(_temprs.Get((Object)("1")));
// First match wins; jumping to 144 leaves the loop.
this.state = 144;
break;

case 143:
this.state = 489;
break;
case 489:
this.state = 488;
index = index + matchStep;
break;

case 144:
this.state = 155;
// No row matched the tag's machine, so any machine in the list is accepted.
if (_mcreatedate.length()==0) { 
this.state = 146;
}
break;

case 146:
this.state = 147;
break;

case 147:
this.state = 154;
dateStep = 1;
dateLimit = count;
index = (int) (1);
this.state = 490;
break;

case 490:
this.state = 154;
if (dateStep > 0 && index <= dateLimit || dateStep < 0 && index >= dateLimit) {
this.state = 149;
}
break;

case 149:
this.state = 150;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (index)));
scratchB = "."+BA.ObjectToString(_temprs.Get((Object)("0")))+".";
break;

case 150:
this.state = 153;
if (scratch.indexOf(scratchB)>-1) { 
this.state = 152;
}
break;

case 152:
this.state = 153;
_mcreatedate = BA.ObjectToString(_temprs.Get((Object)("1")));
this.state = 154;
break;

case 153:
this.state = 491;
break;
case 491:
this.state = 490;
index = index + dateStep;
break;

case 154:
this.state = 155;
break;

case 155:
this.state = 166;
break;

case 157:
this.state = 158;
break;

case 158:
this.state = 165;
fallbackStep = 1;
fallbackLimit = count;
index = (int) (1);
this.state = 492;
break;

case 492:
this.state = 165;
if (fallbackStep > 0 && index <= fallbackLimit || fallbackStep < 0 && index >= fallbackLimit) {
this.state = 160;
}
break;

case 160:
this.state = 161;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (index)));
scratchB = "."+BA.ObjectToString(_temprs.Get((Object)("0")))+".";
break;

case 161:
this.state = 164;
if (scratch.indexOf(scratchB)>-1) { 
this.state = 163;
}
break;

case 163:
this.state = 164;
_mcreatedate = BA.ObjectToString(_temprs.Get((Object)("1")));
this.state = 165;
break;

case 164:
this.state = 493;
break;
case 493:
this.state = 492;
index = index + fallbackStep;
break;

case 165:
this.state = 166;
break;

case 166:
this.state = 173;
break;

case 168:
this.state = 169;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
scratchB = "."+BA.ObjectToString(_temprs.Get((Object)("0")))+".";
break;

case 169:
this.state = 172;
// A single row supplies its date only if its machine is in the list; otherwise no date filter
// applies.
if (scratch.indexOf(scratchB)>-1) { 
this.state = 171;
}
break;

case 171:
this.state = 172;
_mcreatedate = BA.ObjectToString(_temprs.Get((Object)("1")));
break;

case 172:
this.state = 173;
break;

case 173:
this.state = 178;
// With a chosen CreateDate, only that batch of MPSJL rows is read; without one, all rows of the
// order are read.
if (_mcreatedate.length()>0) { 
this.state = 175;
}else {
this.state = 177;
}
break;

case 175:
this.state = 178;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JL004,JL019,JL008,JL009,JL001,JL002,JL003,JL005,JL020,AH023,AH008 FROM MPSJL LEFT JOIN CMSAH ON AH001=JL002 AND AH002=JL004 WHERE JL006=@0 AND JL007=@1 AND MPSJL.CreateDate=@2 ORDER BY JL001 DESC",parent._erppublic._join(ba, new String[]{parent._getobjectvalue("LI001",(byte) (0)),parent._getobjectvalue("LI002",(byte) (0)),_mcreatedate}, (int) (0),-1,"\t",parent.__c.True)));
this.state = 494;
return;
case 494:
this.state = 178;
_listrs = (List) result[0];
break;

case 177:
this.state = 178;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JL004,JL019,JL008,JL009,JL001,JL002,JL003,JL005,JL020,AH023,AH008 FROM MPSJL LEFT JOIN CMSAH ON AH001=JL002 AND AH002=JL004 WHERE JL006=@0 AND JL007=@1 ORDER BY JL001 DESC",parent._erppublic._join(ba, new String[]{parent._getobjectvalue("LI001",(byte) (0)),parent._getobjectvalue("LI002",(byte) (0))}, (int) (0),-1,"\t",parent.__c.True)));
this.state = 495;
return;
case 495:
this.state = 178;
_listrs = (List) result[0];
break;

case 178:
this.state = 179;
_machineno = "";
_machinehead = (int) (0);
_machineadd = (int) (0);
break;

case 179:
this.state = 184;
// A non-empty list is kept in scratchB for the messages below. An empty list falls back to
// scratchB's last value.
if (scratch.length()>0) { 
this.state = 181;
}else {
this.state = 183;
}
break;

case 181:
this.state = 184;
scratchB = scratch;
break;

case 183:
this.state = 184;
scratch = scratchB;
break;

case 184:
this.state = 185;
count = _listrs.getSize()-1;
break;

case 185:
this.state = 200;
machineStep = 1;
machineLimit = count;
index = (int) (1);
this.state = 496;
break;

case 496:
this.state = 200;
if (machineStep > 0 && index <= machineLimit || machineStep < 0 && index >= machineLimit) {
this.state = 187;
}
break;

case 187:
this.state = 188;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (index)));
_machineno = "."+BA.ObjectToString(_temprs.Get((Object)("0")));
break;

case 188:
this.state = 199;
// Tokens carry a dot on both sides, so "M2" does not match inside ".M21.". With the list
// ".M1..M2.", the probe ".M2." hits.
if (scratch.indexOf(_machineno+".")>-1) { 
this.state = 190;
}
break;

case 190:
this.state = 191;
// Removing the matched token keeps a machine from matching twice. The leading dot is stripped
// afterwards, so ".M7" becomes "M7".
scratch = scratch.replace(_machineno+".","");
_machineno = _machineno.substring((int) (1));
// JL019 passes through _val and is truncated to int.
_machinehead = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("1"))))));
_mitem = BA.ObjectToString(_temprs.Get((Object)("2")));
_mlot = BA.ObjectToString(_temprs.Get((Object)("3")));
_machineadd = _machineadd+1;
break;

case 191:
this.state = 198;
// JL020 "1" marks the entry external. AH023 then fills LJ007 with AH008 as its display text, and
// LJ008 takes JL019.
if (_temprs.Get((Object)("8")).equals("1")) { 
this.state = 193;
}
break;

case 193:
this.state = 194;
parent._setobjectvalue("LI006","1","",parent.__c.True,parent.__c.False);
_mtagno = BA.ObjectToString(_temprs.Get((Object)("9")));
break;

case 194:
this.state = 197;
if (_mtagno.length()>0) { 
this.state = 196;
}
break;

case 196:
this.state = 197;
parent._setobjectvalue("LJ007",_mtagno,BA.ObjectToString(_temprs.Get((Object)("10"))),parent.__c.True,parent.__c.False);
break;

case 197:
this.state = 198;
parent._setobjectvalue("LJ008",parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("1")))),"",parent.__c.True,parent.__c.False);
break;

case 198:
this.state = 199;
// The first matching row ends the scan by going to state 200, so later rows are never checked.
this.state = 200;
break;

case 199:
this.state = 497;
break;
case 497:
this.state = 496;
index = index + machineStep;
break;

case 200:
this.state = 263;
// Anything other than one matched machine clears the machine fields. Under onlyscanplan or
// onlyscanorder, zero matches stops the scan, while more than one only prompts for a machine and
// goes on.
if (_machineadd!=1) { 
this.state = 202;
}else {
this.state = 238;
}
break;

case 202:
this.state = 203;
_machineno = "";
_machinehead = (int) (0);
_mitem = "";
_mlot = "";
break;

case 203:
this.state = 236;
if (parent._onlyscanplan== parent.__c.True || parent._onlyscanorder== parent.__c.True) { 
this.state = 205;
}
break;

case 205:
this.state = 206;
// Turns the dot list into display text. ".A..B." becomes ".A.B." and then "AB".
scratchB = scratchB.replace("..",".");
scratchB = scratchB.replace(".","");
break;

case 206:
this.state = 235;
if (parent._atscancard== parent.__c.True) { 
this.state = 208;
}else {
this.state = 216;
}
break;

case 208:
this.state = 209;
break;

case 209:
this.state = 214;
if (_machineadd>1) { 
this.state = 211;
}else {
this.state = 213;
}
break;

case 211:
this.state = 214;
parent._subshowlabel(parent._erppublic._strformat(ba,"请扫机台:{0}",new String[]{scratchB}),parent.__c.Colors.Black);
break;

case 213:
this.state = 214;
parent._subshowlabel(parent._erppublic._strformat(ba,"机台{0}未排此单(请检查排程单或车台调整单)!",new String[]{scratchB}),parent.__c.Colors.Red);
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 214:
this.state = 235;
break;

case 216:
this.state = 217;
break;

case 217:
this.state = 234;
if (_machineadd>1) { 
this.state = 219;
}else {
this.state = 227;
}
break;

case 219:
this.state = 220;
break;

case 220:
this.state = 225;
if (parent._m_isedit>0) { 
this.state = 222;
}
break;

case 222:
this.state = 225;
parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"请扫机台:{0}",new String[]{scratchB}),parent.__c.False);
break;

case 225:
this.state = 234;
break;

case 227:
this.state = 228;
break;

case 228:
this.state = 233;
if (parent._m_isedit>0) { 
this.state = 230;
}
break;

case 230:
this.state = 233;
parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"机台{0}未排此单(请检查排程单或车台调整单)!",new String[]{scratchB}),parent.__c.False);
break;

case 233:
this.state = 234;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 234:
this.state = 235;
break;

case 235:
this.state = 236;
break;

case 236:
this.state = 263;
break;

case 238:
this.state = 239;
break;

case 239:
this.state = 262;
// The queue order check runs only for onlyscanorder with no quantity limit and at least one
// schedule row.
if (parent._onlyscanorder== parent.__c.True && parent._m_limitquantity==0 && count>0) { 
this.state = 241;
}
break;

case 241:
this.state = 242;
// Relies on the machine loop having stopped at the matched row, so _temprs still holds that
// schedule row. Its keys, machine and queue position (JL005) select the orders queued before it on
// the same machine.
scratch = parent._erppublic._join(ba, new String[]{BA.ObjectToString(_temprs.Get((Object)("4"))),BA.ObjectToString(_temprs.Get((Object)("5"))),BA.ObjectToString(_temprs.Get((Object)("6"))),BA.ObjectToString(_temprs.Get((Object)("0"))),parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("7"))))}, (int) (0),-1,"\t",parent.__c.True);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JL006,JL007,JL004,JL005 FROM MPSJL WHERE JL001=@0 AND JL002=@1 AND JL003=@2 AND JL004=@3 AND JL005<@4 ORDER BY JL005",scratch));
this.state = 498;
return;
case 498:
this.state = 242;
_listrsa = (List) result[0];
break;

case 242:
this.state = 261;
orderStep = 1;
orderLimit = _listrsa.getSize()-1;
index = (int) (1);
this.state = 499;
break;

case 499:
this.state = 261;
if (orderStep > 0 && index <= orderLimit || orderStep < 0 && index >= orderLimit) {
this.state = 244;
}
break;

case 244:
this.state = 245;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsa.Get((int) (index)));
scratch = BA.ObjectToString(_temprs.Get((Object)("0")));
scratchB = BA.ObjectToString(_temprs.Get((Object)("1")));
// An earlier order counts as finished only if at least one of its SFCLH rows has AT017 '1' and
// LH022 or KD043 set to 'Y'. A count of zero stops the scan and names that order.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte)(1),"SELECT COUNT(-1) FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 LEFT JOIN MOCKD ON KD001=LH001 AND KD002=LH002 WHERE LH001=@0 AND LH002=@1 AND AT017='1' AND (LH022='Y' OR KD043='Y')","\t"+scratch+"\t"+scratchB));
this.state = 501;
return;
case 501:
this.state = 245;
_resustr = (String) result[0];
break;

case 245:
this.state = 260;
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 247;
}
break;

case 247:
this.state = 248;
break;

case 248:
this.state = 259;
if (parent._atscancard== parent.__c.True) { 
this.state = 250;
}else {
this.state = 252;
}
break;

case 250:
this.state = 259;
parent._subshowlabel(parent._erppublic._strformat(ba,"排在{0}号车台第{1}张单号为{2}-{3}未完工，请按排单顺序扫描!",new String[]{BA.ObjectToString(_temprs.Get((Object)("2"))),BA.ObjectToString(_temprs.Get((Object)("3"))),scratch,scratchB}),parent.__c.Colors.Red);
break;

case 252:
this.state = 253;
break;

case 253:
this.state = 258;
if (parent._m_isedit>0) { 
this.state = 255;
}
break;

case 255:
this.state = 258;
parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"排在{0}号车台第{1}张单号为{2}-{3}未完工，请按排单顺序扫描!",new String[]{BA.ObjectToString(_temprs.Get((Object)("2"))),BA.ObjectToString(_temprs.Get((Object)("3"))),scratch,scratchB}),parent.__c.False);
break;

case 258:
this.state = 259;
break;

case 259:
this.state = 260;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 260:
this.state = 500;
break;
case 500:
this.state = 499;
index = index + orderStep;
break;

case 261:
this.state = 262;
break;

case 262:
this.state = 263;
break;

case 263:
this.state = 264;
break;

case 264:
this.state = 265;
break;

case 265:
this.state = 274;
break;

case 267:
this.state = 268;
builder.Initialize();
builder.Append("\t").Append(parent._getobjectvalue("LJ023",(byte) (0)));
builder.Append("\t").Append(parent._getobjectvalue("LJ024",(byte) (0)));
builder.Append("\t").Append(_theno);
// The newest MPSJL row (by JL001) whose MPSJX entry lists this employee gives the machine (JX004)
// and head (JL019).
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT TOP 1 JX004,JL019,JL001 FROM MPSJL LEFT JOIN MPSJX ON JX001=JL001 AND JX002=JL002 AND JX003=JL003 AND JX004=JL004 WHERE JL006=@0 AND JL007=@1 AND JX006=@2 ORDER BY JL001 DESC",builder.ToString()));
this.state = 502;
return;
case 502:
this.state = 268;
_listrs = (List) result[0];
break;

case 268:
this.state = 273;
if (_listrs.getSize()>1) { 
this.state = 270;
}else {
this.state = 272;
}
break;

case 270:
this.state = 273;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_machineno = BA.ObjectToString(_temprs.Get((Object)("0")));
_machinehead = (int) (BA.ObjectToNumber(_temprs.Get((Object)("1"))));
break;

case 272:
this.state = 273;
_machineno = "";
_machinehead = (int) (0);
break;

case 273:
this.state = 274;
break;

case 274:
this.state = 416;
// The route is loaded only on the first scan (_defascanrow 0) or when _m_noclear is set. Otherwise
// the loaded fields stay and only the checks from state 416 run.
if (parent._defascanrow!=0 && parent._m_noclear.length()<=0) { 
this.state = 415;
}else {
this.state = 276;
}
break;

case 276:
this.state = 277;
break;

case 277:
this.state = 291;
if (parent._m_noclear.length()>0) { 
this.state = 279;
}
break;

case 279:
this.state = 280;
break;

case 280:
this.state = 290;
// A pending number that differs from this employee clears the previous entry fields, while the
// same number keeps them. Either way _m_noclear is reset afterwards.
if (parent._m_noclear.equals(_theno)==parent.__c.False) { 
this.state = 282;
}
break;

case 282:
this.state = 283;
parent._setobjectvalue("LI004","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LI005","","",parent.__c.True,parent.__c.False);
parent._m_nolimitquantity = parent.__c.False;
break;

case 283:
this.state = 286;
// LI007 is kept when a last work value is remembered.
if (parent._defascanlastwork.length()==0) { 
this.state = 285;
}
break;

case 285:
this.state = 286;
parent._setobjectvalue("LI007","","",parent.__c.True,parent.__c.False);
break;

case 286:
this.state = 289;
if (parent._defascanlastcraft.length()==0) { 
this.state = 288;
}
break;

case 288:
this.state = 289;
parent._setobjectvalue("LI005","","",parent.__c.True,parent.__c.False);
break;

case 289:
this.state = 290;
parent._setobjectvalue("LI009","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ005","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ004","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ007","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ008","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ006","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ010","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ011","","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LJ016","","",parent.__c.True,parent.__c.False);
parent._m_isinferior = parent.__c.False;
break;

case 290:
this.state = 291;
parent._m_noclear = "";
break;

case 291:
this.state = 292;
builder.Initialize();
builder.Append("\t").Append(_mthetype);
builder.Append("\t").Append(_mtheno);
builder.Append("\t").Append(parent._mmyclasswork);
break;

case 292:
this.state = 297;
if (_isexternal== parent.__c.True) { 
this.state = 294;
}else {
this.state = 296;
}
break;

case 294:
this.state = 297;
builder.Append("\t").Append("1");
break;

case 296:
this.state = 297;
builder.Append("\t").Append("0");
break;

case 297:
this.state = 298;
// Parameter order must match the placeholders: order type, number, work group and external flag
// fill @0 to @3. The optional craft filter appends its value and "LH004=@4" together.
scratch = "LH001=@0 AND LH002=@1 AND LH006=@2 AND LH005=@3";
break;

case 298:
this.state = 301;
if (parent._defascanlastcraft.length()>0) { 
this.state = 300;
}
break;

case 300:
this.state = 301;
builder.Append("\t").Append(parent._defascanlastcraft);
scratch = scratch+" AND LH004=@4";
break;

case 301:
this.state = 302;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LH003,LH004,LH005,LH006,AT002,AG002,AT017 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 LEFT JOIN CMSAG ON AG001=LH006 WHERE "+scratch+" ORDER BY LH003",builder.ToString()));
this.state = 503;
return;
case 503:
this.state = 302;
_listrs = (List) result[0];
break;

case 302:
this.state = 319;
// If no route exists for the work group, the lookup retries by class name AT002. The external flag
// then comes from that row's LH005, and LI007 from its LH006.
if (_listrs.getSize()<2 && _theclassname.length()>0) { 
this.state = 304;
}
break;

case 304:
this.state = 305;
builder.Initialize();
builder.Append("\t").Append(_mthetype);
builder.Append("\t").Append(_mtheno);
builder.Append("\t").Append(_theclassname);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LH003,LH004,LH005,LH006,AT002,AG002,AT017 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 LEFT JOIN CMSAG ON AG001=LH006 WHERE LH001=@0 AND LH002=@1 AND AT002=@2 ORDER BY LH003",builder.ToString()));
this.state = 504;
return;
case 504:
this.state = 305;
_listrs = (List) result[0];
break;

case 305:
this.state = 318;
if (_listrs.getSize()>1) { 
this.state = 307;
}
break;

case 307:
this.state = 308;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_theclass = BA.ObjectToString(_temprs.Get((Object)("3")));
break;

case 308:
this.state = 317;
if (_temprs.Get((Object)("2")).equals((Object)("1"))) { 
this.state = 310;
}else {
this.state = 316;
}
break;

case 310:
this.state = 311;
_isexternal = parent.__c.True;
parent._setobjectvalue("LI006","1","",parent.__c.True,parent.__c.False);
break;

case 311:
this.state = 314;
if (_theclass.length()>0) { 
this.state = 313;
}
break;

case 313:
this.state = 314;
parent._setobjectvalue("LI007",_theclass,"",parent.__c.False,parent.__c.False);
break;

case 314:
this.state = 317;
break;

case 316:
this.state = 317;
_isexternal = parent.__c.False;
parent._setobjectvalue("LI006","0","",parent.__c.True,parent.__c.False);
break;

case 317:
this.state = 318;
break;

case 318:
this.state = 319;
break;

case 319:
this.state = 340;
if (_listrs.getSize()<2) { 
this.state = 321;
}
break;

case 321:
this.state = 322;
break;

case 322:
this.state = 339;
// Edit mode 2 only records the employee and returns False without a message.
if (parent._m_isedit==2) { 
this.state = 324;
}else {
this.state = 326;
}
break;

case 324:
this.state = 339;
parent._setobjectvalue("LI008",_theno,_thename,parent.__c.True,parent.__c.False);
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 326:
this.state = 327;
break;

case 327:
this.state = 338;
if (parent._atscancard== parent.__c.True) { 
this.state = 329;
}else {
this.state = 331;
}
break;

case 329:
this.state = 338;
parent._subshowlabel(parent._erppublic._strformat(ba,"无{0}({1})场所工艺资料",new String[]{_theclassname,_theclass}),parent.__c.Colors.Red);
break;

case 331:
this.state = 332;
break;

case 332:
this.state = 337;
if (parent._m_isedit>0) { 
this.state = 334;
}
break;

case 334:
this.state = 337;
parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"无{0}({1})场所工艺资料",new String[]{_theclassname,_theclass}),parent.__c.False);
break;

case 337:
this.state = 338;
break;

case 338:
this.state = 339;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 339:
this.state = 340;
break;

case 340:
this.state = 341;
count = _listrs.getSize()-1;
// The arrays hold one entry per data row; index i maps to row i+1.
splitParts = new String[(int) (count)];
java.util.Arrays.fill(splitParts,"");
packCodes = new String[(int) (count)];
java.util.Arrays.fill(packCodes,"");
extraLabels = new String[(int) (count)];
java.util.Arrays.fill(extraLabels,"");
scratch = "";
break;

case 341:
this.state = 344;
codeStep = 1;
codeLimit = count-1;
index = (int) (0);
this.state = 505;
break;

case 505:
this.state = 344;
if (codeStep > 0 && index <= codeLimit || codeStep < 0 && index >= codeLimit) {
this.state = 343;
}
break;

case 343:
this.state = 506;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (index+1)));
builder.Initialize();
packCodes[(int) (index)] = BA.ObjectToString(_temprs.Get((Object)("0")));
// Each entry is five fields, each preceded by character 8: LH003, LH004, LH005, LH006 and AT017.
builder.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(packCodes[(int) (index)]);
builder.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
builder.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(BA.ObjectToString(_temprs.Get((Object)("2"))));
builder.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(BA.ObjectToString(_temprs.Get((Object)("3"))));
// After the loop, scratch holds AT017 of the last route row only, and that value drives the
// "F"/"H" check below.
scratch = BA.ObjectToString(_temprs.Get((Object)("6")));
builder.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(scratch);
extraLabels[(int) (index)] = BA.NumberToString(index)+":"+packCodes[(int) (index)]+"="+BA.ObjectToString(_temprs.Get((Object)("4")))+"("+BA.ObjectToString(_temprs.Get((Object)("5")))+")";
splitParts[(int) (index)] = builder.ToString();
break;
case 506:
this.state = 505;
index = index + codeStep;
break;

case 344:
this.state = 361;
if (count>1) { 
this.state = 346;
}
break;

case 346:
this.state = 347;
break;

case 347:
this.state = 360;
if (_theclasstype.equals("E")) { 
this.state = 349;
}else {
// indexOf must be above 0 because the list starts with an underscore. "F" is found at 1, while an
// empty AT017 is found at 0 and is rejected.
if (_theclasstype.equals("1") && "_F_H_".indexOf(scratch)>0) { 
this.state = 355;
}}
break;

case 349:
this.state = 350;
// For class type "E", the AT017 check may return one route; it replaces the list and skips the
// selection popup. Class type "1" does the same with "F" when the last AT017 is F or H.
parent.__c.WaitFor("complete", ba, this, parent._funcheckat017(_mthetype,_mtheno,_theno,"I",splitParts));
this.state = 507;
return;
case 507:
this.state = 350;
scratch = (String) result[0];
break;

case 350:
this.state = 353;
if (scratch.length()>0) { 
this.state = 352;
}
break;

case 352:
this.state = 353;
count = (int) (1);
splitParts[(int) (0)] = scratch;
break;

case 353:
this.state = 360;
break;

case 355:
this.state = 356;
parent.__c.WaitFor("complete", ba, this, parent._funcheckat017(_mthetype,_mtheno,_theno,"F",splitParts));
this.state = 508;
return;
case 508:
this.state = 356;
scratch = (String) result[0];
break;

case 356:
this.state = 359;
if (scratch.length()>0) { 
this.state = 358;
}
break;

case 358:
this.state = 359;
count = (int) (1);
splitParts[(int) (0)] = scratch;
break;

case 359:
this.state = 360;
break;

case 360:
this.state = 361;
break;

case 361:
this.state = 362;
_themakeno = "";
break;

case 362:
this.state = 385;
if (count>1) { 
this.state = 364;
}else {
this.state = 384;
}
break;

case 364:
this.state = 365;
scratch = "";
_themakeno = "";
break;

case 365:
this.state = 376;
labelStep = 1;
labelLimit = count-1;
index = (int) (0);
this.state = 509;
break;

case 509:
this.state = 376;
if (labelStep > 0 && index <= labelLimit || labelStep < 0 && index >= labelLimit) {
this.state = 367;
}
break;

case 367:
this.state = 368;
break;

case 368:
this.state = 375;
// The default selection is the first route code whose latest SFCLI LI010 for this employee
// evaluates to 0. Once one is found, no further queries run.
if (_themakeno.length()==0) { 
this.state = 370;
}
break;

case 370:
this.state = 371;
builder.Initialize();
builder.Append("\t").Append(_mthetype);
builder.Append("\t").Append(_mtheno);
builder.Append("\t").Append(packCodes[(int) (index)]);
builder.Append("\t").Append(_theno);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte)(1),"SELECT TOP 1 ISNULL(LI010,0) FROM SFCLI WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LI008=@3 ORDER BY LI003 DESC",builder.ToString()));
this.state = 511;
return;
case 511:
this.state = 371;
_resustr = (String) result[0];
break;

case 371:
this.state = 374;
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 373;
}
break;

case 373:
this.state = 374;
_themakeno = packCodes[(int) (index)];
break;

case 374:
this.state = 375;
break;

case 375:
this.state = 510;
scratch = scratch+"\t"+splitParts[(int) (index)];
break;
case 510:
this.state = 509;
index = index + labelStep;
break;

case 376:
this.state = 377;
_mpopupselect = new erppopupselect();
_mpopupselect._initialize(ba,parent,"");
// Popup items read "i:LH003=AT002(AG002)". The result is used as an index into splitParts, and an
// empty result means cancel, which returns False.
parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("选择工艺路线",parent._erppublic._join(ba, extraLabels, (int) (0),-1,",",parent.__c.False),_themakeno,parent.__c.False));
this.state = 512;
return;
case 512:
this.state = 377;
_resustr = (String) result[0];
break;

case 377:
this.state = 382;
if (_resustr.length()>0) { 
this.state = 379;
}else {
this.state = 381;
}
break;

case 379:
this.state = 382;
// From here _themakeno holds the full encoded entry, not just a route code.
_themakeno = splitParts[(int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)))];
break;

case 381:
this.state = 382;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 382:
this.state = 385;
break;

case 384:
this.state = 385;
_themakeno = splitParts[(int) (0)];
break;

case 385:
this.state = 386;
// The separator is character 8. Every entry starts with it, so part 0 is empty and parts 1 to 4
// are LH003 to LH006. The appended space keeps the last field non-empty, because Java's split
// drops trailing empty strings and would otherwise shorten the array when AT017 is empty.
splitParts = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_themakeno+" ");
break;

case 386:
this.state = 389;
// A non-default call drops the LJ006 and LJ016 tags before the input check.
if (_mdefa== parent.__c.False) { 
this.state = 388;
}
break;

case 388:
this.state = 389;
parent._l_sfclj_lj006_tag = "";
parent._l_sfclj_lj016_tag = "";
break;

case 389:
this.state = 390;
parent.__c.WaitFor("complete", ba, this, parent._subcheckinputno(_mthetype,_mtheno,splitParts[(int) (1)],splitParts[(int) (2)],splitParts[(int) (3)],splitParts[(int) (4)]));
this.state = 513;
return;
case 513:
this.state = 390;
_resuboolean = (Boolean) result[0];
break;

case 390:
this.state = 393;
if (_resuboolean== parent.__c.False) { 
this.state = 392;
}
break;

case 392:
this.state = 393;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 393:
this.state = 394;
// Marks the route as loaded, so the next scan skips reloading unless _m_noclear is set.
parent._defascanrow = (byte) (1);
break;

case 394:
this.state = 413;
// For class type "1" without a matched machine, use the last scanned machine, else ask
// _funcheckmachineno. An empty answer stops with a prompt to scan the machine.
if (_theclasstype.equals("1") && _machineadd<2 && _machineno.length()==0) { 
this.state = 396;
}
break;

case 396:
this.state = 397;
break;

case 397:
this.state = 412;
if (parent._defascanlastmachineno.length()>0) { 
this.state = 399;
}else {
this.state = 401;
}
break;

case 399:
this.state = 412;
_machineno = parent._defascanlastmachineno;
break;

case 401:
this.state = 402;
parent.__c.WaitFor("complete", ba, this, parent._funcheckmachineno(_mcreatedate,_theno,_theclass,_mthetype,_mtheno,_machinehead,parent._getobjectvalue("LI007",(byte) (0)),parent._getobjectvalue("LJ012",(byte) (0)),parent.__c.False));
this.state = 514;
return;
case 514:
this.state = 402;
_machineno = (String) result[0];
break;

case 402:
this.state = 411;
if (_machineno.length()==0) { 
this.state = 404;
}
break;

case 404:
this.state = 405;
break;

case 405:
this.state = 410;
if (parent._atscancard== parent.__c.True) { 
this.state = 407;
}else {
this.state = 409;
}
break;

case 407:
this.state = 410;
parent._subshowlabel("请先扫车台编号",parent.__c.Colors.Red);
break;

case 409:
this.state = 410;
parent._merp._msgboxasync2("请先扫车台编号!"," 提示");
break;

case 410:
this.state = 411;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 411:
this.state = 412;
break;

case 412:
this.state = 413;
break;

case 413:
this.state = 416;
break;

case 415:
this.state = 416;
break;

case 416:
this.state = 417;
scratch = parent._getobjectvalue("LI009",(byte) (0));
break;

case 417:
this.state = 436;
// Using the scrap number in LI009 requires a class type that set _ifscrap.
if (scratch.equals(parent._defascrapno)) { 
this.state = 419;
}
break;

case 419:
this.state = 420;
break;

case 420:
this.state = 435;
if (parent._ifscrap== parent.__c.False) { 
this.state = 422;
}
break;

case 422:
this.state = 423;
break;

case 423:
this.state = 434;
if (parent._atscancard== parent.__c.True) { 
this.state = 425;
}else {
this.state = 427;
}
break;

case 425:
this.state = 434;
parent._subshowlabel("此工号不具备报废或品检权限!",parent.__c.Colors.Red);
break;

case 427:
this.state = 428;
break;

case 428:
this.state = 433;
if (parent._m_isedit>0) { 
this.state = 430;
}
break;

case 430:
this.state = 433;
parent._merp._msgboxasync2("此工号不具备报废或品检权限!"," 提示");
break;

case 433:
this.state = 434;
break;

case 434:
this.state = 435;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 435:
this.state = 436;
break;

case 436:
this.state = 443;
// A pending LP005 tag is applied to LJ012 once and then cleared.
if (parent._l_sfclp_lp005_tag.length()>0) { 
this.state = 438;
}
break;

case 438:
this.state = 439;
break;

case 439:
this.state = 442;
if (parent._l_sfclp_lp005_tag.equals(parent._getobjectvalue("LJ012",(byte) (0)))==parent.__c.False) { 
this.state = 441;
}
break;

case 441:
this.state = 442;
parent._setobjectvalue("LJ012",parent._l_sfclp_lp005_tag,"",parent.__c.True,parent.__c.False);
break;

case 442:
this.state = 443;
parent._l_sfclp_lp005_tag = "";
break;

case 443:
this.state = 444;
parent._setobjectvalue("LI008",_theno,_thename,parent.__c.True,parent.__c.False);
break;

case 444:
this.state = 449;
// Input that is not typed by hand also clears the red font.
if (_ishand== parent.__c.False) { 
this.state = 446;
}
break;

case 446:
this.state = 449;
parent._subclearredfont((int) (1));
break;

case 449:
this.state = 450;
// LJ005 starts at 1 and is multiplied by the machine's AH025 when that is not 0. AH025 of 3 gives
// 1 × 3 = 3.
parent._setobjectvalue("LJ005",BA.NumberToString(1),"",parent.__c.True,parent.__c.False);
break;

case 450:
this.state = 461;
if (_machineno.length()>0) { 
this.state = 452;
}
break;

case 452:
this.state = 453;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AH008,AH025,AH003 FROM CMSAH WHERE AH002=@0","\t"+_machineno));
this.state = 515;
return;
case 515:
this.state = 453;
_listrs = (List) result[0];
break;

case 453:
this.state = 460;
if (_listrs.getSize()>1) { 
this.state = 455;
}
break;

case 455:
this.state = 456;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
parent._setobjectvalue("LJ008",parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))),"",parent.__c.True,parent.__c.False);
scratch = BA.ObjectToString(_temprs.Get((Object)("1")));
break;

case 456:
this.state = 459;
if (parent._erppublic._val(ba,scratch).equals(BA.NumberToString(0))==parent.__c.False) { 
this.state = 458;
}
break;

case 458:
this.state = 459;
scratchB = parent._getobjectvalue("LJ005",(byte) (0));
parent._setobjectvalue("LJ005",BA.NumberToString(Double.parseDouble(parent._erppublic._val(ba,scratchB))*Double.parseDouble(parent._erppublic._val(ba,scratch))),"",parent.__c.True,parent.__c.False);
break;

case 459:
this.state = 460;
parent._setobjectvalue("LJ007",_machineno,BA.ObjectToString(_temprs.Get((Object)("2"))),parent.__c.True,parent.__c.False);
break;

case 460:
this.state = 461;
break;

case 461:
this.state = 462;
// Awaited so it completes first; its flag does not change the result.
parent.__c.WaitFor("complete", ba, this, parent._checkunitprice(_mthetype,_mtheno));
this.state = 516;
return;
case 516:
this.state = 462;
_resuboolean = (Boolean) result[0];
break;

case 462:
this.state = 475;
if (_theclasstype.equals("1")) { 
this.state = 464;
}else {
this.state = 470;
}
break;

case 464:
this.state = 465;
// These set the shared DateTime formats, which stay in force after this sub returns.
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
parent.__c.DateTime.setTimeFormat("HH:mm:ss");
// The date and time from _formatdate get "999" appended. A positive count from the subsidy check
// loads the job type code for _defasubsidyno.
scratch = parent._erppublic._formatdate(ba,parent.__c.DateTime.Date(parent.__c.DateTime.getNow()),"yyMMdd",parent.__c.DateTime.Time(parent.__c.DateTime.getNow()),"HHmmss")+"999";
parent.__c.WaitFor("complete", ba, this, parent._funchecksubsidy(_mthetype,_mtheno,parent._defasubsidyno,(double)(0),scratch,_machineno,parent._getobjectvalue("LJ012",(byte) (0))));
this.state = 517;
return;
case 517:
this.state = 465;
index = (Integer) result[0];
break;

case 465:
this.state = 468;
if (index>0) { 
this.state = 467;
}
break;

case 467:
this.state = 468;
parent.__c.WaitFor("complete", ba, this, parent._funloadjobtypecode(parent._defasubsidyno,parent.__c.False,parent.__c.False,""));
this.state = 518;
return;
case 518:
this.state = 468;
_resuboolean = (Boolean) result[0];
break;

case 468:
this.state = 475;
break;

case 470:
this.state = 471;
break;

case 471:
this.state = 474;
// For other class types, a default call clears the machine field.
if (_mdefa== parent.__c.True) { 
this.state = 473;
}
break;

case 473:
this.state = 474;
parent._setobjectvalue("LJ007","","",parent.__c.True,parent.__c.False);
break;

case 474:
this.state = 475;
break;

case 475:
this.state = 478;
// True is returned only here, after every check has passed.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 477:
this.state = 478;
this.catchState = 0;
// Any exception after state 3 lands here and is reported as False. catchState is reset first, so
// an error inside this handler propagates.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 478:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
}
catch (Exception e) {
// catchState 0 means no handler is active, so the exception goes to the caller.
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
