package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.soltevio.Vibrate.Vibrate;
import erp80.library.erpcodebar2;
import erp80.library.erprun;

/**
 * Holds one screen's scan defaults and switches. cmdSaveAuto sends them with each scanned document
 * to "CheckSave" and writes the reply back into the screen's fields.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public Vibrate _pvibrate = null;
	public erpcodebar2 _zxslv = null;
	public String _m_programid = "";
	public String _defaworkno = "";
	public String _defasubsidyno = "";
	public String _defascrapno = "";
	public String _defaflawno = "";
	public String _defadefectiveno = "";
	public String _defarepairno = "";
	public String _defaatmachine = "";
	public String _defaatscrap = "";
	public String _defaatflaw = "";
	public boolean _ifscrap = false;
	public boolean _m_strictcontrols = false;
	public boolean _onlyscanplan = false;
	public boolean _onlyscanorder = false;
	public boolean _mscanlastmps = false;
	public boolean _mnoscansamplemps = false;
	public boolean _checkmocisback = false;
	public boolean _checkmociscollar = false;
	public boolean _ispackagecode = false;
	public byte _defamachinehead = 0;
	public double _m_exceedratio = 0.0;
	public boolean _m_nocheckinvestment = false;
	public boolean _m_machinedisign = false;
	public boolean _m_noautoassign = false;
	public String _defascanlastname = "";
	public String _defascanlastwork = "";
	public String _defascanlastcraft = "";
	public String _defascanlastmachineno = "";
	public int _defascanlastmachead = 0;
	public boolean _m_isinferior = false;
	public int _mscanflawcount = 0;
	public byte _m_deduct = 0;
	public double _m_superinto = 0.0;
	public String _temporaryvalue = "";
	public int _temporarycount = 0;
	public String _temporarypackno = "";
	public String _temporaryli009 = "";
	public String _temporaryli011 = "";
	public String _temporarylj006 = "";
	public String _temporarylj016 = "";
	public String _temporarylj011 = "";
	public String _temporarylj012 = "";
	public boolean _m_allnocheck = false;
	public boolean _m_isworktotal = false;
	public String _l_li009_tag = "";
	public String _l_sfclj_lj006_tag = "";
	public String _l_sfclj_lj016_tag = "";
	public String _mat036 = "";
	public String _mlimituser = "";
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * Resumable save. It checks the type permission, sends the payload, then applies the reply. It
	 * completes with false when the permission check refuses the type or an exception is caught.
	 */
	public static class ResumableSub_cmdSaveAuto extends BA.ResumableSub {
		public ResumableSub_cmdSaveAuto(sfcg07 parent,String _mtype,String _mno,String _mpackageno,String _mpackagekey) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mpackageno = _mpackageno;
			this._mpackagekey = _mpackagekey;
		}
		String permissionKey = "";
		StringBuilderWrapper builder = null;
		erprun _run = null;
		boolean _resuboolean = false;
		String _resustr = "";
		String[] results = null;
		int _answer = 0;
		sfcg07 parent;
		String _mtype;
		String _mno;
		String _mpackageno;
		String _mpackagekey;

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
state = 1;
permissionKey = "";
builder = new StringBuilderWrapper();
_run = new erprun();
_resuboolean = false;
_run._initialize(ba);
break;

case 1:
state = 99;
// From here on, any exception jumps to state 98, which logs it and returns false. This covers a
// reply with fewer fields than the indexes read below (up to results[99]) and a non-numeric
// results[65].
this.catchState = 98;
state = 3;
break;

case 3:
state = 4;
this.catchState = 98;
permissionKey = "_"+_mtype+":";
break;

case 4:
// scan types listed in mlimituser may only be used by the users listed with them
state = 11;
// This check and the one below run before the payload is built, so a refused type sends no
// request.
if (parent._mlimituser.indexOf(permissionKey)>-1) {
this.state = 6;
}
break;

case 6:
state = 7;
break;

case 7:
state = 10;
// A user passes only if the text contains exactly "_type:user_", for example "_A1:U9_" for type A1
// and user U9. A list like "_A1:U8_U9_" admits only U8, so each user needs its own entry.
if (parent._mlimituser.indexOf(permissionKey+erppublic._landinguserno+"_")<0) {
this.state = 9;
}
break;

case 9:
state = 10;
parent._subshowlabel(erppublic._strformat(ba,"缺少扫[{0}]单别的权限！",_mtype),Colors.Red);
Common.ReturnFromResumableSub(this, false);
return;

case 10:
state = 11;
break;

case 11:
state = 12;
builder.Initialize();
// Fields are tab-separated, and every value is prefixed with a tab, so the payload starts with an
// empty field. The append order fixes each field's position, and inserting or dropping one shifts
// all later fields.
builder.Append("\t").Append(_mtype).Append("\t").Append(_mno).Append("\t").Append(_mpackageno).Append("\t").Append(_mpackagekey);
builder.Append("\t").Append(parent._defascanlastname).Append("\t").Append(parent._defascanlastwork).Append("\t").Append(parent._defascanlastcraft);
builder.Append("\t").Append(parent._defaworkno).Append("\t").Append(parent._defasubsidyno).Append("\t").Append(parent._defascrapno);
builder.Append("\t").Append(parent._defaflawno).Append("\t").Append(parent._defadefectiveno).Append("\t").Append(parent._defarepairno);
builder.Append("\t").Append(parent._defaatmachine).Append("\t").Append(parent._defaatscrap).Append("\t").Append(parent._defaatflaw);
// Booleans passed through ObjectToString go out as "true"/"false". mscanlastmps,
// m_nocheckinvestment, m_allnocheck and m_isinferior below are sent as 1/0 instead, so keep each
// field's form when editing.
builder.Append("\t").Append(BA.ObjectToString(parent._ifscrap)).Append("\t").Append(BA.ObjectToString(parent._m_strictcontrols)).Append("\t").Append(BA.ObjectToString(parent._onlyscanplan)).Append("\t").Append(BA.ObjectToString(parent._onlyscanorder));
break;

case 12:
state = 17;
if (parent._mscanlastmps) {
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
state = 17;
builder.Append("\t").Append(BA.NumberToString(1));
break;

case 16:
state = 17;
builder.Append("\t").Append(BA.NumberToString(0));
break;

case 17:
state = 18;
builder.Append("\t").Append(BA.ObjectToString(parent._checkmocisback)).Append("\t").Append(BA.ObjectToString(parent._checkmociscollar)).Append("\t").Append(BA.ObjectToString(parent._ispackagecode)).Append("\t").Append(BA.NumberToString(parent._defamachinehead)).Append("\t").Append(BA.NumberToString(parent._m_exceedratio));
break;

case 18:
state = 23;
if (parent._m_nocheckinvestment) {
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
state = 23;
builder.Append("\t").Append(BA.NumberToString(1));
break;

case 22:
state = 23;
builder.Append("\t").Append(BA.NumberToString(0));
break;

case 23:
state = 24;
builder.Append("\t").Append(BA.ObjectToString(parent._m_machinedisign)).Append("\t").Append(BA.ObjectToString(parent._m_noautoassign));
// Three values share one field, joined by colons: temporaryvalue, temporaryli011 and the machine
// head number.
builder.Append("\t").Append(parent._temporaryvalue).Append(":").Append(parent._temporaryli011).Append(":").Append(BA.NumberToString(parent._defascanlastmachead));
builder.Append("\t").Append(BA.NumberToString(parent._mscanflawcount)).Append("\t").Append(BA.NumberToString(parent._m_superinto));
break;

case 24:
state = 29;
if (parent._m_allnocheck) {
this.state = 26;
}else {
this.state = 28;
}
break;

case 26:
state = 29;
builder.Append("\t").Append(BA.NumberToString(1));
break;

case 28:
state = 29;
builder.Append("\t").Append(BA.NumberToString(0));
break;

case 29:
state = 30;
builder.Append("\t").Append(parent._l_sfclj_lj006_tag).Append("\t").Append(parent._l_sfclj_lj016_tag).Append("\t").Append(BA.NumberToString(parent._m_deduct)).Append("\t").Append(parent._m_programid);
builder.Append("\t").Append(parent._l_li009_tag).Append("\t").Append(BA.ObjectToString(parent._m_isworktotal)).Append("\t").Append(parent._defascanlastmachineno);
break;

case 30:
state = 35;
if (parent._m_isinferior) {
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
state = 35;
builder.Append("\t").Append(BA.NumberToString(1));
break;

case 34:
state = 35;
builder.Append("\t").Append(BA.NumberToString(0));
break;

case 35:
state = 36;
builder.Append("\t").Append(parent._mat036);
break;

case 36:
state = 41;
if (parent._temporarylj006.length()>0) {
this.state = 38;
}else {
this.state = 40;
}
break;

case 38:
state = 41;
// With lj006 set, li009 and lj006 are run together with no separator. lj016 and lj011 then follow
// after Chr(8), the same separator the reply is split on. lj011 is sent again in the next field
// either way.
builder.Append("\t").Append(parent._temporaryli009).Append(parent._temporarylj006).Append(BA.ObjectToString(Common.Chr(8))).Append(parent._temporarylj016).Append(BA.ObjectToString(Common.Chr(8))).Append(parent._temporarylj011);
break;

case 40:
state = 41;
builder.Append("\t").Append(parent._temporaryli009);
break;

case 41:
state = 42;
builder.Append("\t").Append(parent._temporarylj011);
// permissionKey is reused here as scratch for the sample flag, so this field is sent as ",1" or
// ",0" with the leading comma.
permissionKey = "";
break;

case 42:
state = 47;
if (parent._mnoscansamplemps) {
this.state = 44;
}else {
this.state = 46;
}
break;

case 44:
state = 47;
permissionKey = permissionKey+",1";
break;

case 46:
state = 47;
permissionKey = permissionKey+",0";
break;

case 47:
state = 48;
builder.Append("\t").Append(permissionKey);
builder.Append("\t").Append("");
builder.Append("\t").Append("");
builder.Append("\t").Append("");
builder.Append("\t").Append("");
builder.Append("\t").Append("");
builder.Append("\t").Append("_");
// The request suspends here. State 100 stores the reply in _resustr and continues at the length
// check.
Common.WaitFor("complete", ba, this, _run._asp5("G07","SFC","CheckSave",builder.ToString()));
this.state = 100;
return;

case 48:
// a short reply is an error message, a long one holds the saved record's fields
state = 96;
if (_resustr.length()>74) {
this.state = 50;
}else {
this.state = 89;
}
break;

case 50:
state = 51;
// A space is appended before splitting because the split drops trailing empty strings. Without it,
// indexes up to 99 could fall outside the array when the last fields are blank. As a result, the
// last field ends with that space.
results = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
parent._setobjectvalue("LI001",_mtype,results[2],true,false);
parent._setobjectvalue("LI002",_mno,"",true,false);
// The "20" prefix is placed before the formatted results[3], so that field carries a two-digit
// year.
parent._setobjectvalue("LI003","20"+parent._erppublic._format2(ba,results[3],"@@-@@-@@ @@:@@:@@.@@@"),"",true,false);
parent._setobjectvalue("LI004",results[4],"",true,false);
parent._setobjectvalue("LI005",results[5],results[63],true,false);
parent._setobjectvalue("LI006",results[6],"",true,false);
parent._setobjectvalue("LI007",results[7],results[62],true,false);
parent._setobjectvalue("LI008",results[8],results[61],true,false);
parent._setobjectvalue("LI009",results[9],results[74],true,false);
parent._setobjectvalue("LI010",results[10],"",true,false);
parent._setobjectvalue("LI011",results[11],"",true,false);
parent._setobjectvalue("LI012",parent._erppublic._format2(ba,results[12],"@@@@-@@-@@"),"",true,false);
parent._setobjectvalue("LJ004",results[24],"",true,false);
parent._setobjectvalue("LJ005",results[25],"",true,false);
parent._setobjectvalue("LJ006",results[26],"",true,false);
parent._setobjectvalue("LJ007",results[27],results[64],true,false);
parent._setobjectvalue("LJ008",results[28],"",true,false);
parent._setobjectvalue("LJ009",results[29],"",true,false);
parent._setobjectvalue("LJ010",results[30],"",true,false);
parent._setobjectvalue("LJ011",results[31],"",true,false);
parent._setobjectvalue("LJ012",results[32],results[57]+"/"+results[58]+"/"+results[59],true,false);
parent._setobjectvalue("LJ014",results[34],"",true,false);
parent._setobjectvalue("LJ016",results[36],"",true,false);
parent._setobjectvalue("LJ017",results[37],"",true,false);
parent._setobjectvalue("LJ019",results[39],"",true,false);
parent._setobjectvalue("LJ020",results[40],"",true,false);
parent._setobjectvalue("LJ022",results[42],"",true,false);
parent._setobjectvalue("LJ023",results[43],"",true,false);
parent._setobjectvalue("LJ024",results[44],"",true,false);
break;

case 51:
state = 56;
// When results[75] names a size image, it is shown instead of filling INVCB.CB038 from
// results[56].
if (results[75].length()>0) {
this.state = 53;
}else {
this.state = 55;
}
break;

case 53:
state = 56;
Common.WaitFor("complete", ba, this, parent._subshowsizeimg(results[75],results[76]));
this.state = 101;
return;

case 55:
state = 56;
parent._setobjectvalue("INVCB.CB038",results[56],"",true,false);
break;

case 56:
state = 87;
// A results[0] of "1" marks a successful save. results[1], when present, replaces the default
// message on both paths.
if (results[0].equals("1")) {
this.state = 58;
}else {
this.state = 80;
}
break;

case 58:
state = 59;
break;

case 59:
state = 64;
if (results[1].length()>0) {
this.state = 61;
}else {
this.state = 63;
}
break;

case 61:
state = 64;
parent._subshowlabel(results[1],Colors.Blue);
break;

case 63:
state = 64;
parent._subshowlabel("保存成功",Colors.Blue);
break;

case 64:
state = 65;
parent._pvibrate.vibrateOnce(ba,100L);
// The owner produces the beep through its "<event>_Click" sub with "Beep". Success uses
// "200,3000", the failure paths use "200,500" and the completion notice uses "180,2000".
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,3000");
break;

case 65:
state = 74;
if (parent._temporaryvalue.length()>0) {
this.state = 67;
}
break;

case 67:
state = 68;
break;

case 68:
state = 73;
// temporaryvalue is used for temporarycount saves. With a count of 3, the first two saves drop it
// to 1 and the third clears the value; a count of 0 or 1 clears it on the first save.
if (parent._temporarycount>1) {
this.state = 70;
}else {
this.state = 72;
}
break;

case 70:
state = 73;
parent._temporarycount--;
break;

case 72:
state = 73;
parent._temporaryvalue = "";
break;

case 73:
state = 74;
parent._setbuttonbar(1,"AutoSave",true);
// Records the last saved package as type-number-LJ012, for example "A1-0001-P01".
parent._temporarypackno = _mtype+"-"+_mno+"-"+results[32];
break;

case 74:
state = 75;
// These three are cleared after every successful save, whether or not a temporary value was
// active.
parent._temporarylj011 = "";
parent._temporarylj012 = "";
parent._temporaryli011 = "";
break;

case 75:
state = 78;
// The first character of results[73] is dropped before display, so only a length above 1 leaves
// text for the completion message.
if (results[73].length()>1) {
this.state = 77;
}
break;

case 77:
state = 78;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","180,2000");
parent._pvibrate.vibratePattern(ba,new long[]{0L,200L,200L,200L},2);
Common.Sleep(ba,this,700);
this.state = 102;
return;

case 78:
state = 87;
_resuboolean = true;
break;

case 80:
state = 81;
break;

case 81:
state = 86;
if (results[1].length()>0) {
this.state = 83;
}else {
this.state = 85;
}
break;

case 83:
state = 86;
parent._subshowlabel(results[1],Colors.Red);
break;

case 85:
state = 86;
parent._subshowlabel("保存失败",Colors.Red);
break;

case 86:
state = 87;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{0L,100L,100L,100L},2);
Common.Sleep(ba,this,500);
this.state = 104;
return;

case 87:
state = 96;
// results[65] is parsed as a double before the int cast, so "12.0" gives 12 and a fractional value
// is truncated.
Common.WaitFor("complete", ba, this, parent._torefresh(_mtype,_mno,results[34],(int) Double.parseDouble(results[65]),results[98],results[99]));
this.state = 105;
return;

case 89:
state = 90;
// A short reply puts the scanned type, number, package number and key back into the fields and
// clears the date field.
parent._setobjectvalue("LI001",_mtype,"",false,false);
parent._setobjectvalue("LI002",_mno,"",true,false);
parent._setobjectvalue("LI003","","",true,false);
parent._setobjectvalue("LJ012",_mpackageno,"",true,false);
parent._setobjectvalue("LJ020",_mpackagekey,"",true,false);
break;

case 90:
state = 95;
if (_resustr.length()>0) {
this.state = 92;
}else {
this.state = 94;
}
break;

case 92:
state = 95;
parent._subshowlabel(_resustr,Colors.Red);
break;

case 94:
state = 95;
parent._subshowlabel("保存失败",Colors.Red);
break;

case 95:
state = 96;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{0L,100L,100L,100L},2);
Common.Sleep(ba,this,500);
this.state = 106;
return;

case 96:
state = 99;
Common.ReturnFromResumableSub(this, _resuboolean);
return;

case 98:
state = 99;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 99:
state = -1;
this.catchState = 0;
break;

case 100:
this.state = 48;
_resustr = (String) result[0];
break;

case 101:
this.state = 56;
_resuboolean = (Boolean) result[0];
break;

case 102:
this.state = 78;
parent._pvibrate.vibrateCancel(ba);
// Scanning is stopped while the completion message is open and restarted once it is dismissed.
parent._zxslv._stopscanner();
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(results[73].substring(1),"完工提醒","知道了","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox64"),false));
this.state = 103;
return;

case 103:
this.state = 78;
_answer = (Integer) result[0];
parent._zxslv._startscanner(false);
break;

case 104:
this.state = 87;
parent._pvibrate.vibrateCancel(ba);
_resuboolean = false;
break;

case 105:
this.state = 96;
_resuboolean = (Boolean) result[0];
break;

case 106:
this.state = 96;
parent._pvibrate.vibrateCancel(ba);
_resuboolean = false;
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

	public static class ResumableSub_cmdSaveFast extends BA.ResumableSub {
		String permissionKey = "";
		String _mtype = "";
		String _mno = "";
		String _mpackageno = "";
		String _mpackagekey = "";
		String _mworkroom = "";
		String _mdefaflawno = "";
		String[] results = null;
		StringBuilderWrapper builder = null;
		erprun _run = null;
		String _mvalue = "";
		String _mresponsibility = "";
		String _mlj016 = "";
		String _mcraft = "";
		boolean _resuboolean = false;
		String _resustr = "";
		sfcg07 parent;

		public ResumableSub_cmdSaveFast(sfcg07 parent) {
			this.parent = parent;
		}
	}
}
