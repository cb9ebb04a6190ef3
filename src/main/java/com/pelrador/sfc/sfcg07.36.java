package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	// Resolves the work date for a work number from its date and time.
	public static class ResumableSub_funGetWorkDate extends BA.ResumableSub {
		public ResumableSub_funGetWorkDate(sfcg07 parent,String workNo,String theDate,String theTime) {
			this.parent = parent;
			this.workNo = workNo;
			this.theDate = theDate;
			this.theTime = theTime;
		}
		sfcg07 parent;
		String workNo;
		String theDate;
		String theTime;
		String _value = "";
		String _datevalue = "";
		erprun _erprun = null;
		StringBuilderWrapper _stmp = null;
		Map _mapval = null;
		List _vall = null;
		String _date1 = "";
		String _date2 = "";
		String _date3 = "";
		int _daydiff = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

// Each WaitFor stores the next state and returns. The framework calls resume again with the query
// result in result[0], which re-enters the switch at that state.
while (true) {
try {
while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_value = "";
_datevalue = "";
_erprun = new erprun();
_stmp = new StringBuilderWrapper();
_mapval = new Map();
_date1 = "";
_date2 = "";
_date3 = "";
_daydiff = 0;
if (true) break;
case 1:
this.state = 94;
this.catchState = 93;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 93;
_erprun._initialize(ba);
// This is the fallback result whenever no rule below adjusts it.
_datevalue = parent._erppublic._getdati(ba,parent.__c.True,theDate,(int) (1),theTime);
_stmp.Initialize();
// query parameters are passed tab-separated
_stmp.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(workNo).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba,parent.__c.True,theDate,(int) (8),theTime));
// The result list's first row is a header, so a size above 1 means at least one data row, and
// Get(1) is the first data row. Map keys "0", "1", "2" are the selected columns in order.
parent.__c.WaitFor("complete", ba, this, _erprun._asp0(BA.NumberToString(0),"SELECT TOP 1 UA003,JX001,JX011 FROM MPSJX LEFT JOIN AMSUA ON UA001=JX007 WHERE JX006=@0 AND JX001<@1 ORDER BY JX001 DESC",_stmp.ToString()));
this.state = 95;
return;
case 95:
this.state = 4;
_vall = (List) result[0];
if (true) break;

case 4:
this.state = 21;
if (_vall.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mapval = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_vall.Get((int) (1))));
_value = parent._erppublic._format2(ba,BA.ObjectToString(_mapval.Get((Object)("1"))),"@@@@-@@-@@ @@:@@:@@");
_daydiff = (int) (parent._erppublic._datediff(ba,"h",_value,parent._erppublic._getdati(ba,parent.__c.True,theDate,(int) (6),theTime)));
if (true) break;

case 7:
this.state = 20;
// _daydiff holds hours here. The previous record only counts when it started within the last 24
// hours, and not in the future.
if (_daydiff>=0 && _daydiff<24) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_value = BA.ObjectToString(_mapval.Get((Object)("2")));
_daydiff = (int) (parent._erppublic._datediff(ba,"d",parent._erppublic._getdati(ba,parent.__c.True,theDate,(int) (4),""),parent._erppublic._format2(ba,_value,"@@@@-@@-@@")));
if (true) break;

case 10:
this.state = 19;
// An empty JX011, or one more than one day from theDate, falls back to comparing UA003 with the
// current time.
if (_value.length()>0 && _daydiff>=0 && _daydiff<2) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 19;
_datevalue = _value;
 if (true) break;

case 14:
this.state = 15;
_value = BA.ObjectToString(_mapval.Get((Object)("0")));
 if (true) break;

case 15:
this.state = 18;
// This throws NumberFormatException on an empty or non-numeric UA003, which ends in the handler
// and returns "".
if ((double)(Double.parseDouble(_value))>(double)(Double.parseDouble(parent._erppublic._getdati(ba,parent.__c.True,theDate,(int) (2),theTime)))) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_datevalue = parent._erppublic._getdati(ba,parent.__c.True,parent._erppublic._dateadd(ba,"d",(double) (-1),theDate),(int) (1),theTime);
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 20;
// This returns early, so the schedule lookups below run only when no previous record lies within
// 24 hours.
parent.__c.ReturnFromResumableSub(this, _datevalue);
return;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
_stmp.Initialize();
_value = parent._erppublic._getdati(ba,parent.__c.True,theDate,(int) (8),theTime);
_stmp.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_value).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_value).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(workNo).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
parent.__c.WaitFor("complete", ba, this, _erprun._asp0(BA.NumberToString(0),"SELECT UI003,UI007 FROM AMSUH LEFT JOIN AMSUI ON UI001=UH001 WHERE UH002<=@0 AND UH003>@1 AND UI002=@2 AND UH005=@3",_stmp.ToString()));
this.state = 96;
return;
case 96:
this.state = 22;
_vall = (List) result[0];
if (true) break;

case 22:
this.state = 46;
if (_vall.getSize()>1) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_mapval = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_vall.Get((int) (1))));
_value = BA.ObjectToString(_mapval.Get((Object)("1")));
 if (true) break;

case 25:
this.state = 28;
// An empty UI007 falls back to UI003 as the lookup key.
if (_value.length()==0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_value = BA.ObjectToString(_mapval.Get((Object)("0")));
 if (true) break;

case 28:
this.state = 45;
if (_value.length()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.__c.WaitFor("complete", ba, this, _erprun._asp0(BA.NumberToString(0),"SELECT UA002,UA003 FROM AMSUA WHERE UA001=@0",parent.__c.Chr((int) (9))+_value));
this.state = 97;
return;
case 97:
this.state = 31;
_vall = (List) result[0];
if (true) break;

case 31:
this.state = 44;
if (_vall.getSize()>1) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_mapval = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_vall.Get((int) (1))));
_date1 = BA.ObjectToString(_mapval.Get((Object)("0")));
_value = BA.ObjectToString(_mapval.Get((Object)("1")));
// The colon is removed so a value like "08:00" becomes "0800" and can be parsed as a number.
_value = _value.replace(":","");
if (true) break;

case 34:
this.state = 43;
if (_value.length()>0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 42;
if ((double)(Double.parseDouble(_value))>(double)(Double.parseDouble(parent._erppublic._getdati(ba,parent.__c.True,theDate,(int) (2),theTime)))) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
// step back one day from the work date
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
_date2 = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(parent._erppublic._format2(ba,_datevalue,"@@@@-@@-@@")),(int) (0),(int) (0),(int) (-1)));
_date2 = parent._erppublic._getdati(ba,parent.__c.True,_date2,(int) (1),"");
 if (true) break;

case 41:
this.state = 42;
_date2 = _datevalue;
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 45;
 if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 47;
_stmp.Initialize();
// The last parameter selects the UB003 value. "0" is tried on the work date, then "1", then "0"
// and "1" on the previous day, stopping at the first query that returns exactly one row.
_stmp.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(workNo).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_datevalue).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
parent.__c.WaitFor("complete", ba, this, _erprun._asp0(BA.NumberToString(0),"SELECT UA002,UA003 FROM AMSUF LEFT JOIN AMSUB ON UB001=UF006 LEFT JOIN AMSUA ON UA001=UF005 WHERE UF001=@0 AND LEFT(UF002,8)=@1 AND UB003=@2 ORDER BY UF002",_stmp.ToString()));
this.state = 98;
return;
case 98:
this.state = 47;
_vall = (List) result[0];
// number of data rows (the first row is the header)
_daydiff = _vall.getSize()-1;
if (true) break;

case 47:
this.state = 84;
// Exactly one row is required. Zero rows or several rows both move on to the next lookup.
if (_daydiff==1) { 
this.state = 49;
}else {
this.state = 55;
}if (true) break;

case 49:
this.state = 50;
_mapval = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_vall.Get((int) (1))));
_date3 = BA.ObjectToString(_mapval.Get((Object)("0")));
_value = BA.ObjectToString(_mapval.Get((Object)("1")));
 if (true) break;

case 50:
this.state = 53;
// This compares against the time alone, with an empty date. When UA003 is later than the current
// time, the work date moves back one day.
if ((double)(Double.parseDouble(_value))>(double)(Double.parseDouble(parent._erppublic._getdati(ba,parent.__c.True,"",(int) (2),theTime)))) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
_datevalue = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(parent._erppublic._format2(ba,_datevalue,"@@@@-@@-@@")),(int) (0),(int) (0),(int) (-1)));
_datevalue = parent._erppublic._getdati(ba,parent.__c.True,_datevalue,(int) (1),"");
 if (true) break;

case 53:
this.state = 84;
 if (true) break;

case 55:
this.state = 56;
_stmp.Initialize();
_stmp.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(workNo).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_datevalue).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("1");
parent.__c.WaitFor("complete", ba, this, _erprun._asp0(BA.NumberToString(0),"SELECT UA002,UA003 FROM AMSUF LEFT JOIN AMSUB ON UB001=UF006 LEFT JOIN AMSUA ON UA001=UF005 WHERE UF001=@0 AND LEFT(UF002,8)=@1 AND UB003=@2 ORDER BY UF002",_stmp.ToString()));
this.state = 99;
return;
case 99:
this.state = 56;
_vall = (List) result[0];
_daydiff = _vall.getSize()-1;
if (true) break;

case 56:
this.state = 83;
if (_daydiff==1) { 
this.state = 58;
}else {
this.state = 64;
}if (true) break;

case 58:
this.state = 59;
// Since _daydiff is 1, the last row is also row 1.
_mapval = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_vall.Get((int) (_vall.getSize()-1))));
_date3 = BA.ObjectToString(_mapval.Get((Object)("0")));
_value = BA.ObjectToString(_mapval.Get((Object)("1")));
 if (true) break;

case 59:
this.state = 62;
if ((double)(Double.parseDouble(_value))>(double)(Double.parseDouble(parent._erppublic._getdati(ba,parent.__c.True,"",(int) (2),theTime)))) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
_datevalue = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(parent._erppublic._format2(ba,_datevalue,"@@@@-@@-@@")),(int) (0),(int) (0),(int) (-1)));
_datevalue = parent._erppublic._getdati(ba,parent.__c.True,_datevalue,(int) (1),"");
 if (true) break;

case 62:
this.state = 83;
 if (true) break;

case 64:
this.state = 65;
_stmp.Initialize();
_stmp.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(workNo);
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
// This queries the day before the current _datevalue, but _datevalue itself changes only if the
// match below passes.
_value = parent._erppublic._getdati(ba,parent.__c.True,parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(parent._erppublic._format2(ba,_datevalue,"@@@@-@@-@@")),(int) (0),(int) (0),(int) (-1))),(int) (1),"");
_stmp.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_value).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
parent.__c.WaitFor("complete", ba, this, _erprun._asp0(BA.NumberToString(0),"SELECT UA002,UA003 FROM AMSUF LEFT JOIN AMSUB ON UB001=UF006 LEFT JOIN AMSUA ON UA001=UF005 WHERE UF001=@0 AND LEFT(UF002,8)=@1 AND UB003=@2 ORDER BY UF002",_stmp.ToString()));
this.state = 100;
return;
case 100:
this.state = 65;
_vall = (List) result[0];
_daydiff = _vall.getSize()-1;
if (true) break;

case 65:
this.state = 82;
if (_daydiff==1) { 
this.state = 67;
}else {
this.state = 73;
}if (true) break;

case 67:
this.state = 68;
_mapval = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_vall.Get((int) (1))));
_date3 = BA.ObjectToString(_mapval.Get((Object)("0")));
_value = BA.ObjectToString(_mapval.Get((Object)("1")));
 if (true) break;

case 68:
this.state = 71;
if ((double)(Double.parseDouble(_value))>(double)(Double.parseDouble(parent._erppublic._getdati(ba,parent.__c.True,"",(int) (2),theTime)))) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
_datevalue = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(parent._erppublic._format2(ba,_datevalue,"@@@@-@@-@@")),(int) (0),(int) (0),(int) (-1)));
_datevalue = parent._erppublic._getdati(ba,parent.__c.True,_datevalue,(int) (1),"");
 if (true) break;

case 71:
this.state = 82;
 if (true) break;

case 73:
this.state = 74;
_stmp.Initialize();
_stmp.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(workNo);
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
_value = parent._erppublic._getdati(ba,parent.__c.True,parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(parent._erppublic._format2(ba,_datevalue,"@@@@-@@-@@")),(int) (0),(int) (0),(int) (-1))),(int) (1),"");
_stmp.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_value).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("1");
parent.__c.WaitFor("complete", ba, this, _erprun._asp0(BA.NumberToString(0),"SELECT UA002,UA003 FROM AMSUF LEFT JOIN AMSUB ON UB001=UF006 LEFT JOIN AMSUA ON UA001=UF005 WHERE UF001=@0 AND LEFT(UF002,8)=@1 AND UB003=@2 ORDER BY UF002",_stmp.ToString()));
this.state = 101;
return;
case 101:
this.state = 74;
_vall = (List) result[0];
_daydiff = _vall.getSize()-1;
if (true) break;

case 74:
this.state = 81;
if (_daydiff==1) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
_mapval = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_vall.Get((int) (1))));
_date3 = BA.ObjectToString(_mapval.Get((Object)("0")));
_value = BA.ObjectToString(_mapval.Get((Object)("1")));
 if (true) break;

case 77:
this.state = 80;
if ((double)(Double.parseDouble(_value))>(double)(Double.parseDouble(parent._erppublic._getdati(ba,parent.__c.True,"",(int) (2),theTime)))) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
_datevalue = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(parent._erppublic._format2(ba,_datevalue,"@@@@-@@-@@")),(int) (0),(int) (0),(int) (-1)));
_datevalue = parent._erppublic._getdati(ba,parent.__c.True,_datevalue,(int) (1),"");
 if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
this.state = 82;
 if (true) break;

case 82:
this.state = 83;
 if (true) break;

case 83:
this.state = 84;
 if (true) break;

case 84:
this.state = 91;
// A non-empty _date2 from the schedule lookup overrides any adjustment made by the AMSUF lookups,
// so this step must stay last.
if (_date2.length()>0) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
 if (true) break;

case 87:
this.state = 90;
if (_date2.equals(_datevalue)==false) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
_datevalue = _date2;
 if (true) break;

case 90:
this.state = 91;
 if (true) break;

case 91:
this.state = 94;
parent.__c.ReturnFromResumableSub(this, _datevalue);
return;

case 93:
this.state = 94;
// Resetting catchState first means an exception raised while logging is rethrown instead of
// looping back here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, "");
return;

case 94:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
} catch (Exception e) {
// With catchState 0 no handler is active, so the exception propagates to the caller. Otherwise
// control resumes at the handler state, which logs the error and returns "".
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
    }
	}

	/**
	 * Holds the arguments and locals of funLoadJobTypeCode between resumptions.
	 */
	public static class ResumableSub_funLoadJobTypeCode extends BA.ResumableSub {
		String _a = "";
		String _b = "";
		Map _temprs = null;
		int _i = 0;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		List _listrs = null;
		boolean _resuboolean = false;
		String _thename = "";
		String _mtype = "";
		String _mno = "";
		String _mpackno = "";
		String _resustr = "";
		sfcg07 parent;
		String _theno;
		boolean _ishand;
		boolean _mcheckwork;
		String _mcheckwhere;

		public ResumableSub_funLoadJobTypeCode(sfcg07 parent, String theNo, boolean isHand, boolean checkWork, String checkWhere) {
			this.parent = parent;
			_theno = theNo;
			_ishand = isHand;
			_mcheckwork = checkWork;
			_mcheckwhere = checkWhere;
		}
	}
}
