package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import java.util.Arrays;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public erpcombobox _jt004 = null;
	public erpcombobox _jt005 = null;
	public String _m_programid = "";
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	// Runs when the JT005 button is clicked: reads the shift codes of the job, lets the user pick one
	// when it is not unique, fills the date and shift fields and offers to load the schedule.
	public static class ResumableSub_JT005_ButtonClick extends BA.ResumableSub {
		public ResumableSub_JT005_ButtonClick(com.pelrador.mps.mpsg06 parent,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		com.pelrador.mps.mpsg06 parent;
		erppublic._ftypecancel _cancel;
		String _a = "";
		String _b = "";
		String _d = "";
		String[] _e = null;
		long _i = 0L;
		long _j = 0L;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		String _mdateno = "";
		String _mplandno = "";
		String _mclassno = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _resustr = "";
		String[] _c = null;
		erppublic._ftypereturn _mreturnvalue = null;
		erpopengrid _mopen = null;
		int _showtype = 0;
		int _answer = 0;
		long step23;
		long limit23;
		long step53;
		long limit53;
		long step78;
		long limit78;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
		switch (state) {
			case -1:
		return;

			case 0:
				this.state = 1;
if (true) break;

			case 1:
				this.state = 67;
				this.catchState = 66;
				this.state = 3;
if (true) break;

			case 3:
				this.state = 4;
				this.catchState = 66;
				_a = "";
				_b = "";
				_d = "";
				_e = new String[0];
Arrays.fill(_e,"");
				_i = 0L;
				_j = 0L;
				_temprs = new anywheresoftware.b4a.objects.collections.Map();
				_run = new erprun();
				_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
				_mdateno = parent._getobjectvalue("JK001",(byte) (0));
				_mplandno = parent._getobjectvalue("JK002",(byte) (0));
				_mclassno = parent._getobjectvalue("JK003",(byte) (0));
				_cancel.IsCancel = parent.__c.True;
				_run._initialize(ba);
				_sb.Initialize();
				_sb.Append(("\t")).Append(_mdateno);
				_sb.Append(("\t")).Append(_mplandno);
				_sb.Append(("\t")).Append(_mclassno);
				// Parameters are passed as one tab-separated string, each value preceded by a tab
				// and bound in order to @0, @1, @2. The row holds three shift triples: code, UA003
				// and UA022.
				parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JK013,AMSUA.UA003,AMSUA.UA022,JK014,AMSUA1.UA003,AMSUA1.UA022,JK015,AMSUA2.UA003,AMSUA2.UA022 FROM MPSJK LEFT JOIN AMSUA AMSUA ON AMSUA.UA001=JK013 LEFT JOIN AMSUA AMSUA1 ON AMSUA1.UA001=JK014 LEFT JOIN AMSUA AMSUA2 ON AMSUA2.UA001=JK015 WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString()));
				this.state = 68;
				return;
			case 68:
				this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_e = new String[9];
Arrays.fill(_e,"");
_a = "";
if (true) break;

case 4:
//if
this.state = 24;
// Data is read from index 1, so a list of one or no entries means the job was not found. In that
// case _j is set to 2, which skips the single-shift shortcut and always opens the picker.
if (_listrs.getSize()>1) { 
this.state = 6;
}else {
this.state = 23;
}if (true) break;

case 6:
this.state = 7;
// Columns are keyed by their position as a string, "0" to "8".
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int)(1))));
_j = 0L;
_sb.Append(("\t"));
if (true) break;

case 7:
//for
this.state = 18;
// Steps through the three triples at i = 0, 3 and 6. The third value of each triple goes through
// _val so the hour sums later can be parsed.
step23 = 3;
limit23 = 8;
_i = 0 ;
this.state = 69;
if (true) break;

case 69:
this.state = 18;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 9;
if (true) break;

case 70:
this.state = 69;
_i = _i + step23 ;
if (true) break;

case 9:
this.state = 10;
_d = BA.NumberToString(_i);
_e[(int) _i] = BA.ObjectToString(_temprs.Get((Object)(_d)));
_d = BA.NumberToString(_i+1);
_e[(int) (_i+1)] = BA.ObjectToString(_temprs.Get((Object)(_d)));
_d = BA.NumberToString(_i+2);
_e[(int) (_i+2)] = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(_d))));
if (true) break;

case 10:
//if
this.state = 17;
if (_e[(int) _i].length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Turns the triple offset into a shift position: i=0 gives 1, i=3 gives 2, i=6 gives 3.
_d = BA.NumberToString((_i+3)/(double)3);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM MPSJX WHERE JX001=@0 AND JX002=@1 AND JX003=@2 AND JX005=@3",_sb.ToString()+_d));
this.state = 71;
return;
case 71:
this.state = 13;
_resustr = (String) result[0];
if (true) break;

case 13:
//if
this.state = 16;
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_j += 1;
_b = _e[(int) _i];
// Only shifts that have MPSJX rows join the picker filter. Quotes are doubled so the code stays
// inside the literal.
_a = _a + " OR UA001='" + _b.replace("'", "''") + "'";
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 70;
if (true) break;

case 18:
//if
this.state = 21;
if (_j>0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
// Drops the leading " OR " (4 characters).
_a = _a.substring((int) (4));
if (true) break;

case 21:
this.state = 24;
if (true) break;

case 23:
this.state = 24;
_j = 2;
if (true) break;

case 24:
//if
this.state = 39;
// With exactly one qualifying shift, _b still holds its code, so it is looked up directly instead
// of asking the user.
if (_j==1 && _b.length()>0) { 
this.state = 26;
}else {
this.state = 38;
}if (true) break;

case 26:
this.state = 27;
_sb.Initialize();
_sb.Append(("\t")).Append(_b);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE UA001=@0",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 27;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 27:
//if
this.state = 36;
if (_listrs.getSize()>1) { 
this.state = 29;
}else {
this.state = 35;
}if (true) break;

case 29:
this.state = 30;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int)(1))));
_c = new String[4];
Arrays.fill(_c,"");
if (true) break;

case 30:
//for
this.state = 33;
step53 = 1;
limit53 = 3;
_i = 0 ;
this.state = 73;
if (true) break;

case 73:
this.state = 33;
if ((step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53)) this.state = 32;
if (true) break;

case 74:
this.state = 73;
_i = _i + step53 ;
if (true) break;

case 32:
this.state = 74;
// Fills _c with UA001, UA002, UA003 and UA022, in that order.
_c[(int) _i] = BA.ObjectToString(_temprs.Get(((Object)(""+BA.NumberToString(_i)))));
if (true) break;

case 33:
this.state = 36;
if (true) break;

case 35:
this.state = 36;
_c = new String[0];
Arrays.fill(_c,"");
if (true) break;

case 36:
this.state = 39;
if (true) break;

case 38:
this.state = 39;
_c = new String[0];
Arrays.fill(_c,"");
if (true) break;

case 39:
//if
this.state = 46;
// If no single row was resolved, the user picks from the grid, limited by the filter in _a.
if (_c.length<2) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = 1;
parent.__c.WaitFor("complete", ba, this, _mopen._openshow("AMSG01","AMSUA","","","",_a,"","SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand3",_showtype,parent.__c.False,"\u8bf7\u9009\u62e9\u51fa\u52e4\u73ed\u522b","",parent.__c.False,parent.__c.False,"",_mreturnvalue));
this.state = 75;
return;
case 75:
this.state = 42;
_resustr = (String) result[0];
if (true) break;

case 42:
//if
this.state = 45;
// An empty pick leaves JT004 and JT005 unchanged.
if (_resustr.length()<1) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
// nothing was picked
if (true) return;
if (true) break;

case 45:
this.state = 46;
// The appended "\t " keeps empty trailing fields from being dropped, so _c[1] to _c[3] exist after
// a pick.
_c = Regex.Split("\t",_resustr+"\t ");
if (true) break;

case 46:
this.state = 47;
parent._jt005._settext(_c[0]);
parent._jt005._settitle(_c[1]);
_j = 0L;
_b = "";
if (true) break;

case 47:
//for
this.state = 60;
step78 = 3;
limit78 = 8;
_i = 0 ;
this.state = 76;
if (true) break;

case 76:
this.state = 60;
if ((step78 > 0 && _i <= limit78) || (step78 < 0 && _i >= limit78)) this.state = 49;
if (true) break;

case 77:
this.state = 76;
_i = _i + step78 ;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
//if
this.state = 55;
// _b becomes the first non-empty UA003 value, which is used as a start time. This is checked
// before the stop test, so the picked shift's own time can be used.
if (_b.length()==0) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
_b = _e[(int) (_i+1)];
if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
//if
this.state = 59;
if (_e[(int) _i].equals(_c[0])) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
// the picked shift is reached, stop adding hours
this.state = 60;
if (true) break;

case 59:
this.state = 77;
// Sums the hours of the shifts before the picked one. With 8 and 8 ahead of the third shift, _j =
// 16.
_j = (long) (_j + Double.parseDouble(parent._erppublic._val(ba,_e[(int) (_i+2)])));
if (true) break;

case 60:
this.state = 61;
// _mdateno must have at least 8 characters. Otherwise substring throws, the error is logged in
// state 66, and the sub ends. A late start time plus the summed hours can move JT004 to the next
// day.
_d = parent._erppublic._format2(ba,_mdateno.substring((int) (0),(int) (8)),"@@@@-@@-@@")+" "+parent._erppublic._format2(ba,_b,"@@:@@:@@");
parent._jt004._settext(parent._erppublic._formatdate(ba,parent._erppublic._dateadd(ba,"h",_j,_d),"yyyy-MM-dd","",""));
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u6293\u53d6\u6392\u5355\u4fe1\u606f?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 78;
return;
case 78:
this.state = 61;
_answer = (Integer) result[0];
if (true) break;

case 61:
//if
this.state = 64;
if (_answer==parent._merp._positive) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
// _c[2] and _c[3] come from the direct lookup or the picker. _c[3] goes through _val before it is
// parsed.
parent._subloadmps(parent._jt004._gettext(),parent._jt005._gettext(),_c[2],Double.parseDouble(parent._erppublic._val(ba,_c[3])));
if (true) break;

case 64:
this.state = 67;
if (true) break;

case 66:
this.state = 67;
this.catchState = 0;
// Any exception after state 1 lands here, is logged, and ends the sub without rethrowing.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 67:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
            }
        catch (Exception e0) {
			if (catchState == 0)
				throw e0;
			else {
				state = catchState;
				ba.setLastException(e0);
			}
		}
        }
    }
    }
}
