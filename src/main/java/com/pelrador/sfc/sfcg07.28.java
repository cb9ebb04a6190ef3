package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.zenbelio.lib.erppublic;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public LabelWrapper _pannewlab = null;
	public String _defascrapno = "";
	public String _defaflawno = "";
	public String _defascanlastname = "";
	public boolean _defaselectall = false;
	public int _mscanflawcount = 0;
	public String _temporaryvalue = "";
	public String _temporarylj006 = "";
	public String _temporarylj016 = "";
	public String _l_sfclj_lj006_tag = "";
	public String _l_sfclj_lj016_tag = "";
	public erppublic _erppublic = null;

	/**
	 * Lists SFCLI rows for the type and number and offers each distinct assignee and date pair
	 * within the scan limit. It writes the chosen LJ006 and LJ016 and completes with a Boolean.
	 */
	public static class ResumableSub_funCheckMakeWorkNo extends BA.ResumableSub {
		public ResumableSub_funCheckMakeWorkNo(sfcg07 parent,String _mtype,String _mno,String _mpackno,String _mcheckwhere,String _mworktype,String _mworkno) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mpackno = _mpackno;
			this._mcheckwhere = _mcheckwhere;
			this._mworktype = _mworktype;
			this._mworkno = _mworkno;
		}
		sfcg07 parent;
		String _mtype;
		String _mno;
		String _mpackno;
		String _mcheckwhere;
		String _mworktype;
		String _mworkno;
		String code = "";
		String detail = "";
		int index = 0;
		int partCount = 0;
		String[] pairs = null;
		int pairIndex = 0;
		int pairEnd = 0;
		int rowIndex = 0;
		anywheresoftware.b4a.objects.collections.Map row = null;
		String _mwhere = "";
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper builder = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper choiceBuilder = null;
		boolean _resuboolean = false;
		String _resustr = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		erp80.library.erppopupselect _mpopupselect = null;
		int step70;
		int limit70;
		int step90;
		int limit90;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {

			switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);return;
				case 0:
					state = 1;
					code = "";
					detail = "";
					index = 0;
					partCount = 0;
					pairs = new String[(int) (0)];
					java.util.Arrays.fill(pairs,"");
					pairIndex = 0;
					pairEnd = 0;
					rowIndex = 0;
					row = new anywheresoftware.b4a.objects.collections.Map();
					_mwhere = "";
					_run = new erp80.library.erprun();
					builder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					choiceBuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					_resuboolean = false;
					if (true) break;
				case 1:
					//try
					this.state = 140;
					this.catchState = 139;
					this.state = 3;
					if (true) break;
				case 3:
					this.state = 4;
					this.catchState = 139;
					_run._initialize(ba);
					code = parent._getobjectvalue("LI005",(byte) (0));
					if (true) break;
				case 4:
					this.state = 14;
					// The code comes from LI005 first. If that is empty, LI007 is used, then the
					// AL005 of the LI008 entry. A code found this way is then mapped through SFCLH
					// to LH004.
					if (code.length()==0) { 
                       this.state = 6;
                       }
					if (true) break;
				case 6:
					this.state = 7;
					code = parent._getobjectvalue("LI007",(byte) (0));
					if (true) break;
				case 7:
					this.state = 10;
					if (code.length()==0) { 
                       this.state = 9;
                       }
					if (true) break;
				case 9:
					this.state = 10;
					code = parent._getobjectvalue("LI008",(byte) (0));
					Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AL005 FROM CMSAL WHERE AL001=@0","\t"+code));
					this.state = 141;
					return;
				case 141:
					this.state = 10;
					code = (String) result[0];
					;
					if (true) break;

case 10:
this.state = 13;
if (code.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
builder.Initialize();
builder.Append("\t").Append(_mtype);
builder.Append("\t").Append(_mno);
builder.Append("\t").Append(code);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT LH004 FROM SFCLH WHERE LH001=@0 AND LH002=@1 AND LH006=@2",builder.ToString()));
this.state = 142;
return;
case 142:
this.state = 13;
code = (String) result[0];
;
if (true) break;

case 13:
this.state = 14;
;
if (true) break;

case 14:
this.state = 15;
builder.Initialize();
builder.Append("\t").Append(code);
// AT035 of the code is a WHERE fragment. It is ANDed with _mcheckwhere when both exist.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AT035 FROM CMSAT WHERE AT001=@0",builder.ToString()));
this.state = 143;
return;
case 143:
this.state = 15;
_resustr = (String) result[0];
;
if (true) break;

case 15:
this.state = 24;
if (_resustr.length()>0) { 
this.state = 17;
}else {
this.state = 23;
}if (true) break;

case 17:
this.state = 18;
_mwhere = _resustr;
if (true) break;

case 18:
this.state = 21;
if (_mcheckwhere.length()>0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_mwhere = _mwhere+" AND "+_mcheckwhere;
if (true) break;

case 21:
this.state = 24;
;
if (true) break;

case 23:
this.state = 24;
_mwhere = _mcheckwhere;
if (true) break;

case 24:
this.state = 41;
if (_mwhere.length()==0) { 
this.state = 26;
}else {
this.state = 34;
}if (true) break;

case 26:
this.state = 27;
;
if (true) break;

case 27:
this.state = 32;
// With no fragment at all, only rows with AG013 '1' and LC004 '0' or '5' are listed.
if (_mpackno.length()>0) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_mwhere = "WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND AG013='1' AND (LC004='0' OR LC004='5')";
if (true) break;

case 31:
this.state = 32;
_mwhere = "WHERE LI001=@0 AND LI002=@1 AND AG013='1' AND (LC004='0' OR LC004='5')";
if (true) break;

case 32:
this.state = 41;
;
if (true) break;

case 34:
this.state = 35;
;
if (true) break;

case 35:
this.state = 40;
if (_mpackno.length()>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
_mwhere = " WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND "+_mwhere;
if (true) break;

case 39:
this.state = 40;
_mwhere = " WHERE LI001=@0 AND LI002=@1 AND "+_mwhere;
if (true) break;

case 40:
this.state = 41;
;
if (true) break;

case 41:
this.state = 42;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AG013 FROM CMSAL LEFT JOIN CMSAG ON AG001=AL005 WHERE AL001=@0","\t"+_mworkno));
this.state = 144;
return;
case 144:
this.state = 42;
_resustr = (String) result[0];
;
if (true) break;

case 42:
this.state = 45;
if ((_resustr).equals("1")) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
// The parameter number follows the builder order below: @0 type, @1 number, @2 pack number when
// given, then the work number. Changing either side alone shifts every later parameter.
_mwhere = _mwhere+" AND LI008=@"+(_mpackno.length()>0 ? "3" : "2");
if (true) break;

case 45:
this.state = 46;
builder.Initialize();
builder.Append("\t").Append(_mtype);
builder.Append("\t").Append(_mno);
if (true) break;

case 46:
this.state = 49;
;
if (_mpackno.length()>0) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
builder.Append("\t").Append(_mpackno);
if (true) break;

case 49:
this.state = 50;
// This uses the same AG013 test as 283, so the work-number parameter exists exactly when the LI008
// filter was appended.
if ((_resustr).equals("1")) {
builder.Append("\t").Append(_mworkno);
}
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LI008,LI012,AL002,CASE WHEN LI006='1' THEN EA002 ELSE AG002 END FROM SFCLI LEFT JOIN CMSAL ON AL001=LI008 LEFT JOIN CMSAG ON AG001=LI007 LEFT JOIN PUREA ON EA001=LI007 LEFT JOIN SFCLC ON LC001=LI009 LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 "+_mwhere+" ORDER BY LI012",builder.ToString()));
this.state = 145;
return;
case 145:
this.state = 50;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// Entry 0 of the result list is never read as a row; data rows start at 1. Each row fills two
// slots (code, detail), so 4 entries give 3 rows, partCount 6, and the loop below visits index 1,
// 3 and 5.
partCount = (int) ((_listrs.getSize()-1)*2);
;
if (true) break;

case 50:
this.state = 110;
if (partCount>0) { 
this.state = 52;
}else {
this.state = 109;
}if (true) break;

case 52:
this.state = 53;
row = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
pairEnd = 0;
// Slot 0 stays unused. Codes go to odd slots and their details to the next even slot, so a popup
// choice number equal to an odd slot indexes this array directly at 587.
pairs = new String[(int) (partCount+1)];
java.util.Arrays.fill(pairs,"");
rowIndex = 0;
choiceBuilder.Initialize();
choiceBuilder.Append("-1:无担当");
if (true) break;

case 53:
//for
this.state = 90;
step70 = 2;
limit70 = (int) (partCount-1);
index = (int) (1) ;
this.state = 146;
if (true) break;

case 146:
this.state = 90;
if ((step70 > 0 && index <= limit70) || (step70 < 0 && index >= limit70)) this.state = 55;
if (true) break;

case 147:
this.state = 146;
index = index + step70 ;
if (true) break;

case 55:
this.state = 56;
rowIndex++;
code = BA.ObjectToString((row = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(rowIndex))))).Get("0"));
detail = BA.ObjectToString(row.Get("1"));
if (true) break;

case 56:
this.state = 89;
if (code.length()>0) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
builder.Initialize();
builder.Append("\t").Append(_mtype);
builder.Append("\t").Append(_mno);
builder.Append("\t").Append(parent._defascanlastname);
builder.Append("\t").Append(code);
builder.Append("\t").Append(detail);
builder.Append("\t").Append(_mworktype);
if (true) break;

case 59:
this.state = 64;
if (_mpackno.length()>0) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
this.state = 64;
builder.Append("\t").Append(_mpackno);
// @0 to @6 are, in builder order: type, number, last scan name, LI008 code, LI012 detail, work
// type, pack number.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI008=@2 AND LJ006=@3 AND LJ016=@4 AND LI009=@5 AND LJ012=@6",builder.ToString()));
this.state = 148;
return;
case 148:
this.state = 64;
_resustr = (String) result[0];
;
if (true) break;

case 63:
this.state = 64;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI008=@2 AND LJ006=@3 AND LJ016=@4 AND LI009=@5",builder.ToString()));
this.state = 149;
return;
case 149:
this.state = 64;
_resustr = (String) result[0];
;
if (true) break;

case 64:
this.state = 88;
;
// Only candidates whose existing count is at most _mscanflawcount are offered.
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))<=parent._mscanflawcount) { 
this.state = 66;
}if (true) break;

case 66:
//for
this.state = 78;
step90 = 2;
limit90 = (int) (pairEnd);
pairIndex = (int) (1) ;
this.state = 150;
if (true) break;

case 150:
this.state = 78;
if ((step90 > 0 && pairIndex <= limit90) || (step90 < 0 && pairIndex >= limit90)) this.state = 69;
if (true) break;

case 151:
this.state = 150;
pairIndex = pairIndex + step90 ;
if (true) break;

case 69:
this.state = 70;
;
if (true) break;

case 70:
this.state = 77;
if ((pairs[pairIndex]).equals(code)) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
;
if (true) break;

case 73:
this.state = 76;
if ((pairs[pairIndex+1]).equals(detail)) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
this.state = 78;
if (true) break;

case 76:
this.state = 77;
;
if (true) break;

case 77:
this.state = 151;
;
if (true) break;

case 78:
this.state = 87;
// The duplicate scan leaves pairIndex at pairEnd+1 only when no stored pair matched; a match
// leaves early with pairIndex <= pairEnd, so each code and date pair is offered once. With pairEnd
// 0 the scan is skipped and the first pair is always added.
if (pairIndex>pairEnd) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
{
final String[] d0 = pairs;
final int d1 = (int) (pairEnd+1);
final int d2 = (int) (pairEnd+2);
final String d3 = code;
final String d4 = detail;

java.lang.reflect.Array.set(d0,d1,d3); 
java.lang.reflect.Array.set(d0,d2,d4); 
}
;
// code and detail are reused here for the display text, the AL002 name and column 3. When they are
// equal, the text is shown once.
code = BA.ObjectToString(row.Get("2"));
detail = BA.ObjectToString(row.Get("3"));
if (true) break;

case 81:
this.state = 86;
if ((code).equals(detail)) { 
this.state = 83;
}else {
this.state = 85;
}if (true) break;

case 83:
this.state = 86;
// The choice key is pairEnd+1, the odd slot just filled. substring(4) drops the first four
// characters of the LI012 value before the month-day format; a value shorter than four characters
// throws and ends the sub through the catch state with False.
choiceBuilder.Append(",").Append(BA.NumberToString(pairEnd+1)).Append(":").Append(code).Append("(").Append(parent._erppublic._format2(ba,(pairs[(int) (pairEnd+2)]).substring((int) (4)),"@@月@@日")).Append(")");
if (true) break;

case 85:
this.state = 86;
choiceBuilder.Append(",").Append(BA.NumberToString(pairEnd+1)).Append(":").Append(code).Append(":").Append(detail).Append("(").Append(parent._erppublic._format2(ba,(pairs[(int) (pairEnd+2)]).substring((int) (4)),"@@月@@日")).Append(")");
if (true) break;

case 86:
this.state = 87;
pairEnd = (int) (pairEnd+2);
if (true) break;

case 87:
this.state = 88;
;
if (true) break;

case 88:
this.state = 89;
;
if (true) break;

case 89:
this.state = 147;
;
if (true) break;

case 90:
this.state = 107;
// Even a single kept pair goes through the popup. When no pair was kept, code becomes "", which
// clears LJ006 and LJ016 below.
if (pairEnd>1) { 
this.state = 92;
}else {
this.state = 106;
}if (true) break;

case 92:
this.state = 93;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("选择担当人员",(String)(choiceBuilder.ToString()),BA.NumberToString(rowIndex),Common.False));
this.state = 152;
return;
case 152:
this.state = 93;
_resustr = (String) result[0];
;
if (true) break;

case 93:
this.state = 104;
// An empty popup result counts as a cancel: the sub returns False without setting _defaselectall.
if (_resustr.length()>0) { 
this.state = 95;
}else {
this.state = 103;
}if (true) break;

case 95:
this.state = 96;
// The popup value is either -1 for the "无担当" entry or an odd slot number.
index = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
if (true) break;

case 96:
this.state = 101;
if (index>-1) { 
this.state = 98;
}else {
this.state = 100;
}if (true) break;

case 98:
this.state = 101;
code = pairs[index];
detail = pairs[(int) (index+1)];
if (true) break;

case 100:
this.state = 101;
code = "Null";
detail = "";
if (true) break;

case 101:
this.state = 104;
;
if (true) break;

case 103:
this.state = 104;
Common.ReturnFromResumableSub(this,parent.__c.False);return;
case 104:
this.state = 107;
;
if (true) break;

case 106:
this.state = 107;
code = "";
if (true) break;

case 107:
this.state = 110;
;
if (true) break;

case 109:
this.state = 110;
// An empty query result gives "Null", which sets "无担当", unlike rows that were all filtered out,
// which clear the fields.
code = "Null";
if (true) break;

case 110:
this.state = 137;
;
if (code.length()>0) { 
this.state = 112;
}else {
this.state = 132;
}if (true) break;

case 112:
this.state = 113;
;
if (true) break;

case 113:
this.state = 118;
if ((code).equals("Null")==false) { 
this.state = 115;
}else {
this.state = 117;
}if (true) break;

case 115:
this.state = 118;
parent._setobjectvalue("LJ006",(String)(code),"",parent.__c.False,parent.__c.False);
parent._temporarylj006 = code;
parent._l_sfclj_lj006_tag = code;
// The tag keeps the unformatted LJ016 value; the field and _temporarylj016 get the dashed form.
parent._l_sfclj_lj016_tag = detail;
detail = parent._erppublic._format2(ba,detail,"@@@@-@@-@@");
parent._setobjectvalue("LJ016",(String)(detail),"",parent.__c.True,parent.__c.False);
parent._temporarylj016 = detail;
builder.Initialize();
builder.Append("\t").Append(code);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AL002 FROM CMSAL WHERE AL001=@0",builder.ToString()));
this.state = 153;
return;
case 153:
this.state = 118;
_resustr = (String) result[0];
;
// substring(5) skips the four-digit group and the dash of the "@@@@-@@-@@" form, leaving the month
// and day.
parent._subshowlabel(parent._erppublic._strformat(ba,"担当:{0}({1})",new String[]{_resustr,detail.substring((int) (5))}),Colors.Black);
if (true) break;

case 117:
this.state = 118;
parent._setobjectvalue("LJ006",(String)(code),"无担当",parent.__c.True,parent.__c.False);
parent._temporarylj006 = code;
parent._l_sfclj_lj006_tag = code;
parent._l_sfclj_lj016_tag = "";
parent._setobjectvalue("LJ016","","",parent.__c.True,parent.__c.False);
parent._temporarylj016 = "";
parent._subshowlabel("担当:无",Colors.Black);
if (true) break;

case 118:
this.state = 127;
;
// Scrap and flaw types need funselectcmsba to succeed; a False result ends the sub with False.
if (_mworktype.equals(parent._defascrapno)==false &&_mworktype.equals(parent._defaflawno)==false) { 
this.state = 126;
}else {
this.state = 120;
}if (true) break;

case 120:
this.state = 121;
Common.WaitFor("complete", ba, this, parent._funselectcmsba(_mworktype));
this.state = 154;
return;
case 154:
this.state = 121;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 121:
this.state = 124;
if (_resuboolean==parent.__c.False) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
Common.ReturnFromResumableSub(this,parent.__c.False);return;
case 124:
this.state = 127;
;
if (true) break;

case 126:
this.state = 127;
_resuboolean = parent.__c.True;
if (true) break;

case 127:
this.state = 130;
;
// The quantity prompt runs only when _temporaryvalue evaluates to zero, and its result becomes the
// return value.
if (parent._erppublic._val(ba,parent._temporaryvalue).equals(BA.NumberToString(0))) { 
this.state = 129;
}if (true) break;

case 129:
this.state = 130;
Common.WaitFor("complete", ba, this, parent._enternumber(parent.__c.True));
this.state = 155;
return;
case 155:
this.state = 130;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 130:
this.state = 137;
;
if (true) break;

case 132:
this.state = 133;
parent._setobjectvalue("LJ006","","",parent.__c.True,parent.__c.False);
parent._temporarylj006 = "";
parent._l_sfclj_lj006_tag = "";
parent._setobjectvalue("LJ016","","",parent.__c.True,parent.__c.False);
parent._temporarylj016 = "";
parent._l_sfclj_lj016_tag = "";
if (true) break;

case 133:
this.state = 136;
// The label is cleared only while it shows assignee text, so other messages stay visible.
if (parent._pannewlab.getText().startsWith("担当")) { 
this.state = 135;
}if (true) break;

case 135:
this.state = 136;
parent._pannewlab.setText(BA.ObjectToCharSequence(""));
if (true) break;

case 136:
this.state = 137;
_resuboolean = parent.__c.True;
if (true) break;

case 137:
this.state = 140;
;
// Only normal completion reaches here; every False exit above skips it.
parent._defaselectall = parent.__c.True;
Common.ReturnFromResumableSub(this,_resuboolean);return;
case 139:
this.state = 140;
this.catchState = 0;
// Any exception in the try states lands here. It is logged and the sub returns False.
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,parent.__c.False);return;
case 140:
this.state = -1;
this.catchState = 0;
;
if (true) break;
                }
            } catch (Exception e) {
                if (catchState == 0) throw e; else state = catchState;
                ba.setLastException(e);
            }
        }

		}
	}
}
