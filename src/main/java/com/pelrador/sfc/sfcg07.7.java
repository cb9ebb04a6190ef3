package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

/**
 * This class handles scanned codes for one screen. The fields keep scan state between calls, such
 * as pending quantity, pack number and deduction.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public byte _m_isedit = 0;
	public String _m_programid = "";
	public String[] _m_arylimit = null;
	public String _defaworkno = "";
	public String _defascrapno = "";
	public String _defaflawno = "";
	public String _defadefectiveno = "";
	public String _defaatmachine = "";
	public String _defascanlastname = "";
	public String _mmyclasswork = "";
	public boolean _m_autosave = false;
	public String _temporaryvalue = "";
	public int _temporarycount = 0;
	public String _temporarypackno = "";
	public String _temporaryli009 = "";
	public String _temporarylj011 = "";
	public String _temporarylj012 = "";
	public String _m_lastli009 = "";
	public short _packagenolen = 0;
	public String _l_sfclj_lj006_tag = "";
	public String _l_sfclj_lj016_tag = "";
	public String _m_agentworkno = "";
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

    /**
     * This is a resumable state machine. Each WaitFor stores a resume state (352 and up) and
     * returns. The awaited value arrives in result[0] when resume is called again.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {

		public ResumableSub_CheckCodeType(sfcg07 parent,String _thecode) {
			this.parent = parent;
			this._thecode = _thecode;
		}
		sfcg07 parent;
		String _thecode;
		int _m_codetype = 0;
		String _m_codestr = "";
		String codeType = "";
		int splitIndex = 0;
		String codePrefix = "";
		String packSegment = "";
		String extraSegment = "";
		String compareKey = "";
		String savedValue = "";
		erprun _run = null;
		boolean _resuboolean = false;
		int _answer = 0;
		erppublic._ftypeparameter _mpara = null;
		boolean _resu = false;
		String[] splitParts = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
			try {
				switch (state) {
					case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_m_codetype = 0;
_m_codestr = "";
codeType = "";
if (true) break;

case 1:
//try
this.state = 351;
// While catchState is 350, any exception thrown in a later state jumps to state 350, which logs it
// and then falls into state 351. That state returns true, so a failed scan still completes with
// true.
this.catchState = 350;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 350;
codeType = parent._erppublic._getcodetype(ba,_thecode);
if (true) break;

case 4:
//if
this.state = 7;
if (codeType.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._subshowlabel(parent._erppublic._strformat(ba,"未知条码:{0}",(Object)(_thecode)),Colors.Black);
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 8;
// The first three characters of the code type are its numeric type and the rest is the payload.
// For example, "015ABCD03XYZ123" gives type 15 and payload "ABCD03XYZ123". A non-numeric head
// throws here and ends up in the catch at state 350.
_m_codetype = (int)(Double.parseDouble(codeType.substring((int) (0),(int) (3))));
_m_codestr = codeType.substring((int) (3));
splitIndex = (int) (0);
codePrefix = "";
packSegment = "";
extraSegment = "";
compareKey = "";
savedValue = "";
if (true) break;

case 8:
//select
this.state = 348;
// Types 10 through 20 take the order-scan path at state 10. All other types go to the command
// dispatch at state 229.
switch (BA.switchObjectToInt(_m_codetype,(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20))) {
case 0: {
this.state = 10;
break; }
case 1: {
this.state = 10;
break; }
case 2: {
this.state = 10;
break; }
case 3: {
this.state = 10;
break; }
case 4: {
this.state = 10;
break; }
case 5: {
this.state = 10;
break; }
case 6: {
this.state = 10;
break; }
case 7: {
this.state = 10;
break; }
case 8: {
this.state = 10;
break; }
case 9: {
this.state = 10;
break; }
case 10: {
this.state = 10;
break; }
default: {
this.state = 229;
break; }
}
;
if (true) break;

case 10:
this.state = 11;
case 11:
//if
this.state = 16;
// Below 13 the type number itself is the prefix, for example "11". From 13 upward, the prefix is
// the first four payload characters.
if (_m_codetype<13) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
codePrefix = BA.NumberToString(_m_codetype);
 if (true) break;

case 15:
this.state = 16;
codePrefix = _m_codestr.substring((int) (0),(int) (4));
 if (true) break;

case 16:
this.state = 17;
_run = new erprun();
_run._initialize(ba);
// The AB003 value for this prefix replaces codeType and decides below whether the scan counts as
// an order.
Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0","\t"+codePrefix)));
this.state = 352;
return;
case 352:
this.state = 17;
codeType = (String) result[0];
if (true) break;

case 17:
//if
this.state = 227;
// This passes when the lookup returns 51 or 52. An empty lookup result also passes, because
// indexOf of an empty string is 0.
if ("_51_52_".indexOf(codeType)>-1) { 
this.state = 19;
}else {
this.state = 226;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//select
this.state = 45;
switch (BA.switchObjectToInt(_m_codetype,(int) (20),(int) (15),(int) (16))) {
case 0: {
this.state = 22;
break; }
case 1: {
this.state = 36;
break; }
case 2: {
this.state = 42;
break; }
default: {
this.state = 44;
break; }
}
;
if (true) break;

case 22:
this.state = 23;
codeType = _m_codestr.substring((int) (4));
extraSegment = "";
if (true) break;

case 23:
//if
this.state = 34;
if (parent._m_autosave) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
//if
this.state = 33;
// The list is underscore-delimited, so "_" + value + "_" matches whole entries only. For example,
// "A" matches "_A_B_" but not "_AB_". An empty _mmyclasswork never matches.
if (parent._defaatmachine.indexOf("_"+parent._mmyclasswork+"_")>-1 && parent._mmyclasswork.length()>0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
Common.WaitFor("complete", ba, this, (Object)(parent._funcheckisabmoc(codePrefix,codeType)));
this.state = 353;
return;
case 353:
this.state = 29;
_resuboolean = (Boolean) result[0];
if (true) break;

case 29:
//if
this.state = 32;
if (_resuboolean) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
Common.ReturnFromResumableSub(this, true);
return;

case 32:
this.state = 33;
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 45;
 if (true) break;

case 36:
this.state = 37;
// Type 15 layout: a 4-character prefix, a 2-digit length, then the item code of that length, and
// the rest is the pack number. For example, "ABCD03XYZ123" gives splitIndex 3, codeType "XYZ" and
// packSegment "123".
splitIndex = (int)(Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (6)))));
codeType = _m_codestr.substring((int) (6));
packSegment = codeType.substring(splitIndex);
codeType = codeType.substring((int) (0),splitIndex);
if (true) break;

case 37:
//if
this.state = 40;
// A pack number longer than _packagenolen is rejected and the code has to be scanned again.
if (packSegment.length()>parent._packagenolen) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent._subshowlabel("吊牌号太长请重扫",Colors.Red);
Common.ReturnFromResumableSub(this, false);
return;

case 40:
this.state = 45;
 if (true) break;

case 42:
this.state = 45;
// Type 16 layout: a 4-character prefix, a 1-digit item length, then the item code. After that
// comes a 1-digit pack length, the pack number, and an extra segment. For example, "ABCD3XYZ2P1E9"
// gives codeType "XYZ", packSegment "P1" and extraSegment "E9".
splitIndex = (int)(Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (5)))));
codeType = _m_codestr.substring((int) (5));
packSegment = codeType.substring(splitIndex);
codeType = codeType.substring((int) (0),splitIndex);
splitIndex = (int)(Double.parseDouble(parent._erppublic._val(ba,packSegment.substring((int) (0),(int) (1)))));
extraSegment = packSegment.substring((int) (splitIndex+1));
packSegment = packSegment.substring((int) (1),(int) (splitIndex+1));
 if (true) break;

case 44:
this.state = 45;
codeType = _m_codestr;
packSegment = "";
 if (true) break;

case 45:
//if
this.state = 48;
// A pack number held in _temporarylj012 replaces the parsed one and is cleared here, so it applies
// to one scan only.
if (parent._temporarylj012.length()>0) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
packSegment = parent._temporarylj012;
parent._temporarylj012 = "";
 if (true) break;

case 48:
//if
this.state = 224;
// _m_isedit 1 takes the save flow, 2 does nothing, and any other value opens the order.
if (parent._m_isedit==1) { 
this.state = 50;
}else if (parent._m_isedit!=2) { 
this.state = 209;
}
if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
//if
this.state = 207;
if (parent._m_autosave) { 
this.state = 53;
}else {
this.state = 206;
}if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
//if
this.state = 201;
if (parent._temporarypackno.length()>0) { 
this.state = 56;
}else {
this.state = 81;
}if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
//if
this.state = 62;
if (packSegment.length()>0) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
compareKey = codePrefix+"-"+codeType+"-"+packSegment;
 if (true) break;

case 61:
this.state = 62;
compareKey = codePrefix+"-"+codeType;
 if (true) break;

case 62:
//if
this.state = 79;
// This compares the pending pack number against prefix-item-pack, or prefix-item when there is no
// pack. For example, "AB12-XYZ-123". Only the leading compareKey.length() characters of
// _temporarypackno are compared.
if (parent._temporarypackno.substring((int) (0),compareKey.length()).equals(compareKey)) { 
this.state = 64;
}else {
this.state = 78;
}if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
//if
this.state = 76;
if (parent._m_lastli009.length()>0) { 
this.state = 67;
}else {
this.state = 75;
}if (true) break;

case 67:
this.state = 68;
if (true) break;

case 68:
//if
this.state = 73;
// A repeated scan of the same pack is accepted only when the last deduction was _defascrapno,
// _defaflawno or _defadefectiveno. In that case the pending pack number is dropped.
if (parent._m_lastli009.equals(parent._defascrapno) || parent._m_lastli009.equals(parent._defaflawno) || parent._m_lastli009.equals(parent._defadefectiveno)) { 
this.state = 70;
}else {
this.state = 72;
}if (true) break;

case 70:
this.state = 73;
parent._temporarypackno = "";
 if (true) break;

case 72:
this.state = 73;
parent._subshowlabel("请不要重复扫",Colors.Red);
Common.ReturnFromResumableSub(this, false);
return;

case 73:
this.state = 76;
 if (true) break;

case 75:
this.state = 76;
parent._subshowlabel(parent._erppublic._strformat(ba,"请不要重复扫{0}",(Object)(parent._fungetdeductname(parent._temporaryli009))),Colors.Red);
Common.ReturnFromResumableSub(this, false);
return;

case 76:
this.state = 79;
 if (true) break;

case 78:
this.state = 79;
parent._temporarypackno = "";
 if (true) break;

case 79:
this.state = 201;
 if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
//if
this.state = 200;
// A positive deduction count takes the deduction flow. Otherwise a non-empty _temporaryli009 other
// than _defaworkno is saved once with the entered quantity.
if (parent._fungetdeduct(parent._temporaryli009)>0) { 
this.state = 84;
}else if (parent._temporaryli009.equals(parent._defaworkno) == false && parent._temporaryli009.length()>0) { 
this.state = 182;
}
if (true) break;

case 84:
this.state = 85;
// Both tags are cleared before each _funcheckmakeworkno call.
parent._l_sfclj_lj006_tag = "";
parent._l_sfclj_lj016_tag = "";
Common.WaitFor("complete", ba, this, (Object)(parent._funcheckmakeworkno(codePrefix,codeType,packSegment,parent._l_sfclj_lj006_tag,parent._l_sfclj_lj016_tag,"",parent._temporaryli009,parent._defascanlastname)));
this.state = 354;
return;
case 354:
this.state = 85;
_resuboolean = (Boolean) result[0];
if (true) break;

case 85:
//if
this.state = 94;
// When the check fails, a prompt to keep scanning is shown and the scan returns false.
if (_resuboolean==parent.__c.False) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 88;
if (true) break;

case 88:
//if
this.state = 93;
if (parent._temporaryli009.length()>0) { 
this.state = 90;
}else if (parent._temporaryli009.equals(parent._defaflawno)) { 
this.state = 92;
}
if (true) break;

case 90:
this.state = 93;
parent._subshowlabel(parent._erppublic._strformat(ba,"请继续扫{0}产量",(Object)(parent._fungetdeductname(parent._temporaryli009))),Colors.Black);
 if (true) break;

case 92:
this.state = 93;
parent._subshowlabel("请继续扫吊牌",Colors.Black);
 if (true) break;

case 93:
this.state = 94;
Common.ReturnFromResumableSub(this, false);
return;

case 94:
this.state = 95;
splitIndex = (int) (0);
 if (true) break;

case 95:
//do while (always true, left through state 180)
this.state = 97;
if (true) break;

case 97:
this.state = 98;
if (true) break;

case 98:
//if
this.state = 179;
// When the tag is set, each pass saves and then rechecks. A successful recheck counts one more
// pass and repeats. A failed recheck asks whether to stop, and the other answer repeats the loop.
if (parent._l_sfclj_lj006_tag.length()>0) { 
this.state = 100;
}else {
this.state = 138;
}if (true) break;

case 100:
this.state = 101;
if (true) break;

case 101:
//if
this.state = 112;
if (parent._temporaryli009.equals(parent._defascrapno) || parent._temporaryli009.equals(parent._defaflawno)) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
if (true) break;

case 104:
//if
this.state = 111;
if (parent._temporarylj011.length()==0) { 
this.state = 106;
}if (true) break;

case 106:
this.state = 107;
Common.WaitFor("complete", ba, this, (Object)(parent._funselectcmsba(parent._temporaryli009)));
this.state = 355;
return;
case 355:
this.state = 107;
_resuboolean = (Boolean) result[0];
if (true) break;

case 107:
//if
this.state = 110;
if (_resuboolean==parent.__c.False) { 
this.state = 109;
}if (true) break;

case 109:
this.state = 110;
Common.ReturnFromResumableSub(this, false);
return;

case 110:
this.state = 111;
 if (true) break;

case 111:
this.state = 112;
 if (true) break;

case 112:
//if
this.state = 119;
// A quantity of zero prompts for a number first. A cancelled prompt, or a value still empty
// afterwards, returns false without saving.
if (parent._erppublic._val(ba,parent._temporaryvalue).equals(BA.NumberToString(0))) { 
this.state = 114;
}if (true) break;

case 114:
this.state = 115;
Common.WaitFor("complete", ba, this, (Object)(parent._enternumber(parent.__c.True)));
this.state = 356;
return;
case 356:
this.state = 115;
_resuboolean = (Boolean) result[0];
if (true) break;

case 115:
//if
this.state = 118;
if (_resuboolean==parent.__c.False) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 118;
Common.ReturnFromResumableSub(this, false);
return;

case 118:
this.state = 119;
 if (true) break;

case 119:
//if
this.state = 122;
if (parent._temporaryvalue.length()==0) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 122;
Common.ReturnFromResumableSub(this, false);
return;

case 122:
this.state = 123;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdsaveauto(codePrefix,codeType,packSegment,extraSegment)));
this.state = 357;
return;
case 357:
this.state = 123;
_resuboolean = (Boolean) result[0];
if (true) break;

case 123:
//if
this.state = 126;
if (_resuboolean==parent.__c.False) { 
this.state = 125;
}if (true) break;

case 125:
this.state = 126;
Common.ReturnFromResumableSub(this, false);
return;

case 126:
this.state = 127;
Common.WaitFor("complete", ba, this, (Object)(parent._funcheckmakeworkno(codePrefix,codeType,packSegment,parent._l_sfclj_lj006_tag,parent._l_sfclj_lj016_tag,"",parent._temporaryli009,parent._defascanlastname)));
this.state = 358;
return;
case 358:
this.state = 127;
_resuboolean = (Boolean) result[0];
if (true) break;

case 127:
//if
this.state = 136;
if (_resuboolean==parent.__c.False) { 
this.state = 129;
}else {
this.state = 135;
}if (true) break;

case 129:
this.state = 130;
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否不再指定担当?","提示","是的","继续","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True)));
this.state = 359;
return;
case 359:
this.state = 130;
_answer = (Integer) result[0];
if (true) break;

case 130:
//if
this.state = 133;
if (_answer==parent._merp._positive) { 
this.state = 132;
}if (true) break;

case 132:
this.state = 133;
parent._m_lastli009 = parent._temporaryli009;
parent._temporaryli009 = parent._defaworkno;
Common.ReturnFromResumableSub(this, false);
return;

case 133:
this.state = 136;
 if (true) break;

case 135:
this.state = 136;
splitIndex = (int) (splitIndex+1);
 if (true) break;

case 136:
this.state = 179;
 if (true) break;

case 138:
this.state = 139;
if (true) break;

case 139:
//if
this.state = 178;
// With no tag, only the first pass saves. Any later pass just records the deduction and returns to
// _defaworkno.
if (splitIndex==0) { 
this.state = 141;
}else {
this.state = 177;
}if (true) break;

case 141:
this.state = 142;
if (true) break;

case 142:
//if
this.state = 153;
if (parent._temporaryli009.equals(parent._defascrapno) || parent._temporaryli009.equals(parent._defaflawno)) { 
this.state = 144;
}if (true) break;

case 144:
this.state = 145;
if (true) break;

case 145:
//if
this.state = 152;
if (parent._temporarylj011.length()==0) { 
this.state = 147;
}if (true) break;

case 147:
this.state = 148;
Common.WaitFor("complete", ba, this, (Object)(parent._funselectcmsba(parent._temporaryli009)));
this.state = 360;
return;
case 360:
this.state = 148;
_resuboolean = (Boolean) result[0];
if (true) break;

case 148:
//if
this.state = 151;
if (_resuboolean==parent.__c.False) { 
this.state = 150;
}if (true) break;

case 150:
this.state = 151;
Common.ReturnFromResumableSub(this, false);
return;

case 151:
this.state = 152;
 if (true) break;

case 152:
this.state = 153;
 if (true) break;

case 153:
//if
this.state = 160;
if (parent._erppublic._val(ba,parent._temporaryvalue).equals(BA.NumberToString(0))) { 
this.state = 155;
}if (true) break;

case 155:
this.state = 156;
Common.WaitFor("complete", ba, this, (Object)(parent._enternumber(parent.__c.True)));
this.state = 361;
return;
case 361:
this.state = 156;
_resuboolean = (Boolean) result[0];
if (true) break;

case 156:
//if
this.state = 159;
if (_resuboolean==parent.__c.False) { 
this.state = 158;
}if (true) break;

case 158:
this.state = 159;
Common.ReturnFromResumableSub(this, false);
return;

case 159:
this.state = 160;
 if (true) break;

case 160:
//if
this.state = 163;
if (parent._temporaryvalue.length()==0) { 
this.state = 162;
}if (true) break;

case 162:
this.state = 163;
Common.ReturnFromResumableSub(this, false);
return;

case 163:
this.state = 164;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdsaveauto(codePrefix,codeType,packSegment,extraSegment)));
this.state = 362;
return;
case 362:
this.state = 164;
_resuboolean = (Boolean) result[0];
if (true) break;

case 164:
//if
this.state = 175;
if (_resuboolean==parent.__c.True) { 
this.state = 166;
}else {
this.state = 174;
}if (true) break;

case 166:
this.state = 167;
if (true) break;

case 167:
//if
this.state = 172;
// The entered quantity is reused across _temporarycount scans. It is cleared only once the count
// is down to 1.
if (parent._temporarycount>1) { 
this.state = 169;
}else {
this.state = 171;
}if (true) break;

case 169:
this.state = 172;
parent._temporarycount = (int) (parent._temporarycount-1);
 if (true) break;

case 171:
this.state = 172;
parent._temporaryvalue = "";
 if (true) break;

case 172:
this.state = 175;
// After a save, the deduction just used is kept in _m_lastli009 and the current one falls back to
// _defaworkno.
parent._m_lastli009 = parent._temporaryli009;
parent._temporaryli009 = parent._defaworkno;
 if (true) break;

case 174:
this.state = 175;
Common.ReturnFromResumableSub(this, false);
return;

case 175:
this.state = 178;
 if (true) break;

case 177:
this.state = 178;
parent._m_lastli009 = parent._temporaryli009;
parent._temporaryli009 = parent._defaworkno;
 if (true) break;

case 178:
//leave the loop
this.state = 180;
 if (true) break;

case 179:
this.state = 95;
 if (true) break;

case 180:
this.state = 200;
Common.ReturnFromResumableSub(this, true);
return;

case 182:
this.state = 183;
if (true) break;

case 183:
//if
this.state = 190;
if (parent._erppublic._val(ba,parent._temporaryvalue).equals(BA.NumberToString(0))) { 
this.state = 185;
}if (true) break;

case 185:
this.state = 186;
Common.WaitFor("complete", ba, this, (Object)(parent._enternumber(parent.__c.True)));
this.state = 363;
return;
case 363:
this.state = 186;
_resuboolean = (Boolean) result[0];
if (true) break;

case 186:
//if
this.state = 189;
if (_resuboolean==parent.__c.False) { 
this.state = 188;
}if (true) break;

case 188:
this.state = 189;
Common.ReturnFromResumableSub(this, false);
return;

case 189:
this.state = 190;
 if (true) break;

case 190:
//if
this.state = 193;
if (parent._temporaryvalue.length()==0) { 
this.state = 192;
}if (true) break;

case 192:
this.state = 193;
Common.ReturnFromResumableSub(this, false);
return;

case 193:
this.state = 194;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdsaveauto(codePrefix,codeType,packSegment,extraSegment)));
this.state = 364;
return;
case 364:
this.state = 194;
_resuboolean = (Boolean) result[0];
if (true) break;

case 194:
//if
this.state = 199;
if (_resuboolean==parent.__c.True) { 
this.state = 196;
}else {
this.state = 198;
}if (true) break;

case 196:
this.state = 199;
parent._m_lastli009 = parent._temporaryli009;
parent._temporaryli009 = parent._defaworkno;
Common.ReturnFromResumableSub(this, true);
return;

case 198:
this.state = 199;
Common.ReturnFromResumableSub(this, false);
return;

case 199:
this.state = 200;
 if (true) break;

case 200:
this.state = 201;
 if (true) break;

case 201:
//if
this.state = 204;
if (parent._m_agentworkno.length()>0) { 
this.state = 203;
}if (true) break;

case 203:
this.state = 204;
// _defascanlastname and _temporaryvalue are saved before the agent work number is loaded and
// saved. They are restored afterwards, so the save at state 204 uses the values from before. With
// an agent, _cmdsaveauto therefore runs twice.
compareKey = parent._defascanlastname;
savedValue = parent._temporaryvalue;
Common.WaitFor("complete", ba, this, (Object)(parent._funloadworknocode(parent._m_agentworkno,parent.__c.False,parent.__c.True)));
this.state = 365;
return;
case 365:
this.state = 204;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, (Object)(parent._cmdsaveauto(codePrefix,codeType,packSegment,extraSegment)));
this.state = 366;
return;
case 366:
this.state = 204;
_resuboolean = (Boolean) result[0];
parent._defascanlastname = compareKey;
parent._temporaryvalue = savedValue;
 if (true) break;

case 204:
this.state = 207;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdsaveauto(codePrefix,codeType,packSegment,extraSegment)));
this.state = 367;
return;
case 367:
this.state = 207;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 206:
this.state = 207;
// The callback receives "Beep" with "200,1500" before the order is loaded.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
Common.WaitFor("complete", ba, this, (Object)(parent._subloadmoc(codePrefix,codeType,parent.__c.False,parent.__c.False,parent.__c.False,packSegment,extraSegment)));
this.state = 368;
return;
case 368:
this.state = 207;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 207:
this.state = 224;
 if (true) break;

case 209:
this.state = 210;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
Common.WaitFor("complete", ba, this, (Object)(parent._subopenmoc(codePrefix,codeType)));
this.state = 369;
return;
case 369:
this.state = 210;
_resuboolean = (Boolean) result[0];
if (true) break;

case 210:
//if
this.state = 223;
// A value of 127 is reset to 0. Any other value offers the tag query when a pack number is
// present.
if (parent._m_isedit>126) { 
this.state = 212;
}else {
this.state = 214;
}if (true) break;

case 212:
this.state = 223;
parent._m_isedit = 0;
 if (true) break;

case 214:
this.state = 215;
if (true) break;

case 215:
//if
this.state = 222;
if (packSegment.length()>0) { 
this.state = 217;
}if (true) break;

case 217:
this.state = 218;
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否查询吊牌信息?","提示","是的","不用","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True)));
this.state = 370;
return;
case 370:
this.state = 218;
_answer = (Integer) result[0];
if (true) break;

case 218:
//if
this.state = 221;
if (_answer==parent._merp._positive) { 
this.state = 220;
}if (true) break;

case 220:
this.state = 221;
// The callback receives "SFCT07" with Para1 and Para2 set to "0", then prefix, item code and pack
// number.
_mpara = new erppublic._ftypeparameter();
_mpara.Initialize();
_mpara.Para1 = "0";
_mpara.Para2 = "0";
_mpara.Para3 = codePrefix;
_mpara.Para4 = codeType;
_mpara.Para5 = packSegment;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SFCT07",(Object)(_mpara));
 if (true) break;

case 221:
this.state = 222;
 if (true) break;

case 222:
this.state = 223;
 if (true) break;

case 223:
this.state = 224;
 if (true) break;

case 224:
this.state = 227;
 if (true) break;

case 226:
this.state = 227;
parent._subshowlabel("请扫描工单！",Colors.Black);
 if (true) break;

case 227:
this.state = 348;
 if (true) break;

case 229:
this.state = 230;
if (true) break;

case 230:
//select
this.state = 347;
// Several of these types are accepted and do nothing. Any type not listed shows an
// unrecognised-command message.
switch (BA.switchObjectToInt(_m_codetype,(int) (13),(int) (40),(int) (110),(int) (130),(int) (135),(int) (30),(int) (31),(int) (60),(int) (61),(int) (62),(int) (63),(int) (64),(int) (80),(int) (81),(int) (82),(int) (83),(int) (91),(int) (92),(int) (93),(int) (94),(int) (95),(int) (103),(int) (104),(int) (105))) {
case 0: {
this.state = 232;
break; }
case 1: {
this.state = 276;
break; }
case 2: {
this.state = 340;
break; }
case 3: {
this.state = 342;
break; }
case 4: {
this.state = 344;
break; }
case 5: {
this.state = 234;
break; }
case 6: {
this.state = 240;
break; }
case 7: {
this.state = 246;
break; }
case 8: {
this.state = 252;
break; }
case 9: {
this.state = 258;
break; }
case 10: {
this.state = 264;
break; }
case 11: {
this.state = 270;
break; }
case 12: {
this.state = 288;
break; }
case 13: {
this.state = 286;
break; }
case 14: {
this.state = 294;
break; }
case 15: {
this.state = 300;
break; }
case 16: {
this.state = 310;
break; }
case 17: {
this.state = 316;
break; }
case 18: {
this.state = 318;
break; }
case 19: {
this.state = 324;
break; }
case 20: {
this.state = 332;
break; }
case 21: {
this.state = 334;
break; }
case 22: {
this.state = 336;
break; }
case 23: {
this.state = 338;
break; }
default: {
this.state = 346;
break; }
}
;
if (true) break;

case 232:
this.state = 347;
 if (true) break;

case 234:
this.state = 235;
if (true) break;

case 235:
//if
this.state = 238;
if (parent._m_isedit==1) { 
this.state = 237;
}if (true) break;

case 237:
this.state = 238;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
parent._subloadnumeralcode(_m_codestr,parent.__c.False);
 if (true) break;

case 238:
this.state = 347;
 if (true) break;

case 240:
this.state = 241;
if (true) break;

case 241:
//if
this.state = 244;
if (parent._m_isedit>0) { 
this.state = 243;
}if (true) break;

case 243:
this.state = 244;
 if (true) break;

case 244:
this.state = 347;
 if (true) break;

case 246:
this.state = 247;
if (true) break;

case 247:
//if
this.state = 250;
if (parent._m_isedit==1) { 
this.state = 249;
}if (true) break;

case 249:
this.state = 250;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
Common.WaitFor("complete", ba, this, (Object)(parent._funloadjobtypecode(_m_codestr,parent.__c.False,parent.__c.False,"")));
this.state = 371;
return;
case 371:
this.state = 250;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 250:
this.state = 347;
 if (true) break;

case 252:
this.state = 253;
if (true) break;

case 253:
//if
this.state = 256;
if (parent._m_isedit==1) { 
this.state = 255;
}if (true) break;

case 255:
this.state = 256;
Common.WaitFor("complete", ba, this, (Object)(parent._subloaddefectcode(_m_codestr)));
this.state = 372;
return;
case 372:
this.state = 256;
_resu = (Boolean) result[0];
 if (true) break;

case 256:
this.state = 347;
 if (true) break;

case 258:
this.state = 259;
if (true) break;

case 259:
//if
this.state = 262;
if (parent._m_isedit==1) { 
this.state = 261;
}if (true) break;

case 261:
this.state = 262;
Common.WaitFor("complete", ba, this, (Object)(parent._subloadworkplace(_m_codestr,parent.__c.False)));
this.state = 373;
return;
case 373:
this.state = 262;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 262:
this.state = 347;
 if (true) break;

case 264:
this.state = 265;
if (true) break;

case 265:
//if
this.state = 268;
if (parent._m_isedit==1) { 
this.state = 267;
}if (true) break;

case 267:
this.state = 268;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
Common.WaitFor("complete", ba, this, (Object)(parent._subloadmachineno(_m_codestr,parent.__c.True)));
this.state = 374;
return;
case 374:
this.state = 268;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 268:
this.state = 347;
 if (true) break;

case 270:
this.state = 271;
if (true) break;

case 271:
//if
this.state = 274;
if (parent._m_isedit==1) { 
this.state = 273;
}if (true) break;

case 273:
this.state = 274;
Common.WaitFor("complete", ba, this, (Object)(parent._subloadcraft(_m_codestr,parent.__c.False)));
this.state = 375;
return;
case 375:
this.state = 274;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 274:
this.state = 347;
 if (true) break;

case 276:
this.state = 277;
// For type 40, the part before the first colon is compared without regard to case. A match on
// "SFCT03" runs the capacity query.
splitParts = Regex.Split(":",_m_codestr);
 if (true) break;

case 277:
//if
this.state = 284;
if (splitParts[(int) (0)].toUpperCase().equals(parent._m_programid.toUpperCase())) { 
this.state = 279;
}else if (splitParts[(int) (0)].toUpperCase().equals("SFCT03")) { 
this.state = 281;
}else {
this.state = 283;
}
if (true) break;

case 279:
this.state = 284;
 if (true) break;

case 281:
this.state = 284;
parent._subquerycapacity();
 if (true) break;

case 283:
this.state = 284;
 if (true) break;

case 284:
this.state = 347;
 if (true) break;

case 286:
this.state = 347;
 if (true) break;

case 288:
this.state = 289;
if (true) break;

case 289:
//if
this.state = 292;
if (parent._m_isedit==1) { 
this.state = 291;
}if (true) break;

case 291:
this.state = 292;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
Common.WaitFor("complete", ba, this, (Object)(parent._funloadworknocode(_m_codestr,parent.__c.False,parent.__c.False)));
this.state = 376;
return;
case 376:
this.state = 292;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 292:
this.state = 347;
 if (true) break;

case 294:
this.state = 295;
if (true) break;

case 295:
//if
this.state = 298;
if (parent._m_isedit==1) { 
this.state = 297;
}if (true) break;

case 297:
this.state = 298;
 if (true) break;

case 298:
this.state = 347;
 if (true) break;

case 300:
this.state = 301;
if (true) break;

case 301:
//if
this.state = 308;
if (parent._m_isedit==1) { 
this.state = 303;
}if (true) break;

case 303:
this.state = 304;
// Type 91 wraps another code. A 1-digit length comes first, then a work number of that length,
// then a complete code. For example, "3W01015..." gives the work number "W01" and the inner code
// "015...". The work number is loaded first, and the inner code is then run through _checkcodetype
// recursively.
splitIndex = (int)(Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (0),(int) (1)))));
extraSegment = _m_codestr.substring((int) (1),(int) (splitIndex+1));
_thecode = _m_codestr.substring((int) (splitIndex+1));
codeType = parent._erppublic._getcodetype(ba,_thecode);
if (true) break;

case 304:
//if
this.state = 307;
if (codeType.length()>0 && extraSegment.length()>0) { 
this.state = 306;
}if (true) break;

case 306:
this.state = 307;
Common.WaitFor("complete", ba, this, (Object)(parent._funloadworknocode(extraSegment,parent.__c.False,parent.__c.False)));
this.state = 377;
return;
case 377:
this.state = 307;
_resuboolean = (Boolean) result[0];
extraSegment = "";
Common.WaitFor("complete", ba, this, (Object)(parent._checkcodetype(_thecode)));
this.state = 378;
return;
case 378:
this.state = 307;
_resuboolean = (Boolean) result[0];
Common.ReturnFromResumableSub(this, true);
return;

case 307:
this.state = 308;
 if (true) break;

case 308:
this.state = 347;
 if (true) break;

case 310:
this.state = 311;
if (true) break;

case 311:
//if
this.state = 314;
if (parent._m_isedit==1) { 
this.state = 313;
}if (true) break;

case 313:
this.state = 314;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdsavefast()));
this.state = 379;
return;
case 379:
this.state = 314;
_resu = (Boolean) result[0];
 if (true) break;

case 314:
this.state = 347;
 if (true) break;

case 316:
this.state = 347;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
Common.WaitFor("complete", ba, this, (Object)(parent._cmdcancel(parent.__c.True,parent.__c.False)));
this.state = 380;
return;
case 380:
this.state = 347;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 318:
this.state = 319;
if (true) break;

case 319:
//if
this.state = 322;
if (parent._m_isedit==1) { 
this.state = 321;
}if (true) break;

case 321:
this.state = 322;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
Common.WaitFor("complete", ba, this, (Object)(parent._subdeletepackno("","","")));
this.state = 381;
return;
case 381:
this.state = 322;
_resu = (Boolean) result[0];
 if (true) break;

case 322:
this.state = 347;
 if (true) break;

case 324:
this.state = 325;
if (true) break;

case 325:
//if
this.state = 330;
// The action runs only if the character returned by _mid(_m_arylimit[2], 6, 1) is "Y". Otherwise a
// toast reports the missing permission.
if (parent._erppublic._mid(ba,parent._m_arylimit[(int) (2)],(int) (6),(int) (1)).equals("Y")) { 
this.state = 327;
}else {
this.state = 329;
}if (true) break;

case 327:
this.state = 330;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdsendusb()));
this.state = 382;
return;
case 382:
this.state = 330;
_resu = (Boolean) result[0];
 if (true) break;

case 329:
this.state = 330;
parent._merp._toastmessageshow2("缺少出版带权限",parent.__c.False);
 if (true) break;

case 330:
this.state = 347;
 if (true) break;

case 332:
this.state = 347;
 if (true) break;

case 334:
this.state = 347;
 if (true) break;

case 336:
this.state = 347;
 if (true) break;

case 338:
this.state = 347;
 if (true) break;

case 340:
this.state = 347;
 if (true) break;

case 342:
this.state = 347;
 if (true) break;

case 344:
this.state = 347;
 if (true) break;

case 346:
this.state = 347;
parent._subshowlabel(parent._erppublic._strformat(ba,"无法识别的命令:{0}",(Object)(_thecode)),Colors.Black);
 if (true) break;

case 347:
this.state = 348;
 if (true) break;

case 348:
this.state = 351;
 if (true) break;

case 350:
//catch
this.state = 351;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 351:
this.state = -1;
this.catchState = 0;
// Every path that reaches state 351, including the catch, returns true.
Common.ReturnFromResumableSub(this, true);
return;

default:
if (true) break;
}
} catch (Exception e) {
// A catchState of 0 means no handler is active, so the exception leaves the resumable sub.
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
