package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class sfcg11
		extends
			B4AClass.ImplB4AClass
		implements
			BA.SubDelegator {

public Common __c = null;
public PanelWrapper _svp2 = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

	/**
	 * Sends the SetSFCLQ request, then fills the grid tagged on view 0 of _svp2 from the first
	 * reply block and the grid on view 1 from the second. It completes with False for an empty
	 * reply or a second block without fields, otherwise with True.
	 */
	public static class ResumableSub_subSetSFCLQ2 extends BA.ResumableSub {
		public ResumableSub_subSetSFCLQ2(sfcg11 parent,String _mtype,String _mno,String _mitem,String _mpara) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mitem = _mitem;
			this._mpara = _mpara;
		}
		sfcg11 parent;
		String _mtype;
		String _mno;
		String _mitem;
		String _mpara;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		int _i = 0;
		int[] _c = null;
		String _resustr = "";
		String[] _e = null;
		String[] _d = null;
		int _j = 0;
		int _x = 0;
		int _y = 0;
		int _t = 0;
		int _u = 0;
		short _mshowzerosequin = 0;
		erpgrid _mgrid = null;
		int _answer = 0;
		int step37;
		int limit37;
		int step50;
		int limit50;
		int step80;
		int limit80;
		int step83;
		int limit83;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

				while (true) {
				try {
					switch (state) {
						case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
_i = 0;
_c = new int[0];
if (true) break;

case 1:
//try: errors go to state 70, normal flow ends at state 71
this.state = 71;
this.catchState = 70;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
// The request is five tab-led fields: the constant 2, then _mtype, _mno, _mitem and _mpara, in
// that order.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(2));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mitem);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
parent.__c.WaitFor("complete", ba, this, _run._asp5("G11","SFC","SetSFCLQ",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 4;
_resustr = (String) result[0];
;
if (true) break;

case 4:
//if
this.state = 9;
if (_resustr.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 9:
this.state = 10;
// blocks are separated by Chr(8), fields by tab
_e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
_d = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),_e[(int) (0)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+" ");
_j = 0;
_x = 0;
_y = 0;
_t = 0;
_u = 0;
_mshowzerosequin = (short) (0);
_mgrid = new erpgrid();
_mgrid = (erpgrid) (parent._svp2.GetView((int) (0)).getTag());
_c = new int[]{_mgrid._getfieldsindex("LQ004"),_mgrid._getfieldsindex("LQ005"),_mgrid._getfieldsindex("LQ006"),_mgrid._getfieldsindex("LQ007"),_mgrid._getfieldsindex("LQ008"),_mgrid._getfieldsindex("LQ012")};
_mgrid._setredraw(parent.__c.False);
_mgrid._setrows((int) (1));
// For example, 12 data fields give _j = 12, the loop runs with i = 1 and 7, and clearalltext gets
// 3.
_j = (int) (_d.length-2);
// six fields per row
_mgrid._clearalltext((int) (_j/6.0+1));
_y = 0;
_t = 0;
if (true) break;

case 10:
//for
this.state = 36;
step37 = (int) (6);
limit37 = _j;
_i = (int) (1) ;
this.state = 73;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 26;
// This is a string comparison, so only a value that _val renders exactly as "0" triggers the
// prompt. Field _t+4 is the fourth of the row and goes to the LQ007 column.
if ((parent._erppublic._val(ba,_d[(int) (_t+4)])).equals(BA.NumberToString(0))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//if
this.state = 25;
// The user is asked at most once per call. 1 means show, -1 means hide, 0 means not yet asked.
if (_mshowzerosequin==0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u8981\u663e\u793a\u8ba1\u5212\u6570\u4e3a0\u7684\u4fe1\u606f\u5417?","\u63d0\u9192","\u8981\u663e\u793a\u51fa\u6765","\u9690\u85cf\u5427","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 75;
return;
case 75:
this.state = 19;
_answer = (Integer) result[0];
;
if (true) break;

case 19:
//if
this.state = 24;
if (_answer==parent._merp._positive) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
_mshowzerosequin = (short) (1);
if (true) break;

case 23:
this.state = 24;
_mshowzerosequin = (short) (-1);
if (true) break;

case 24:
this.state = 25;
;
if (true) break;

case 25:
this.state = 26;
;
if (true) break;

case 26:
//if: rows with a zero plan quantity are skipped once the user chose to hide them
this.state = 35;
// Because of the short-circuit, parseDouble runs only after hiding was chosen. A value it cannot
// parse throws and lands in state 70.
if (_mshowzerosequin>-1 || (Double.parseDouble(parent._erppublic._val(ba,_d[(int) (_t+4)]))>0)) { 
this.state = 28;
}else {
this.state = 34;
}if (true) break;

case 28:
this.state = 29;
// _y counts only written rows, so hidden rows leave no gap in the grid.
_y = (int) (_y+1);
if (true) break;

case 29:
//for
this.state = 32;
step50 = (int) (1);
limit50 = (int) (5);
_x = (int) (0) ;
this.state = 76;
if (true) break;

case 31:
this.state = 77;
_mgrid._textmatrix(_y,_c[_x],_d[(int) (_t+1)]);
_t = (int) (_t+1);
if (true) break;
case 77:
this.state = 76;
_x = ((int)(0 + _x + this.step50));
if (true) break;

case 32:
this.state = 35;
;
if (true) break;

case 34:
this.state = 35;
// A hidden row still consumes its six fields, which keeps _t equal to _i - 1 for the next pass.
_t = (int) (_t+6);
if (true) break;

case 35:
this.state = 74;
;
if (true) break;

case 36:
this.state = 37;
;
_mgrid._setredraw(parent.__c.True);
if (true) break;

case 37:
//if
this.state = 40;
// checkautoset and setischange run only when at least one row was written.
if (_y>0) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
_mgrid._checkautoset((short) (-1));
_mgrid._setischange(parent.__c.True);
if (true) break;

case 40:
//if
this.state = 68;
if (_e.length>1) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
// If the reply had no Chr(8), _e[1] is the sentinel, _d gets two entries, and the branch at state
// 66 shows the whole reply as an error and returns False.
_d = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),_e[(int) (1)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+" ");
if (true) break;

case 43:
//if
this.state = 67;
if (_d.length>2) { 
this.state = 45;
}else {
this.state = 66;
}if (true) break;

case 45:
this.state = 46;
_mgrid = (erpgrid) (parent._svp2.GetView((int) (1)).getTag());
_c = new int[]{_mgrid._getfieldsindex("LP007"),_mgrid._getfieldsindex("LP005"),_mgrid._getfieldsindex("LP015"),_mgrid._getfieldsindex("LP010"),_mgrid._getfieldsindex("LP020"),_mgrid._getfieldsindex("LP006"),_mgrid._getfieldsindex("LP004")};
_mgrid._setredraw(parent.__c.False);
_j = (int) (_d.length-2);
// seven fields per row
_mgrid._clearalltext((int) (_j/7.0+1));
_y = 0;
_t = 0;
if (true) break;

case 46:
//for
this.state = 60;
step80 = (int) (7);
limit80 = _j;
_i = (int) (1) ;
this.state = 78;
if (true) break;

case 48:
this.state = 49;
_y = (int) (_y+1);
_u = (int) (0);
if (true) break;

case 49:
//for
this.state = 56;
step83 = (int) (1);
limit83 = (int) (6);
_x = (int) (0) ;
this.state = 80;
if (true) break;

case 51:
this.state = 52;
// Here _t is advanced before reading, so fields _t+1 to _t+7 map to the seven LP columns in _c
// order. Empty fields are not written.
_t = (int) (_t+1);
if (true) break;

case 52:
//if
this.state = 55;
if (_d[_t].length()>0) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_u = (int) (_u+1);
_mgrid._textmatrix(_y,_c[_x],_d[_t]);
if (true) break;

case 55:
this.state = 81;
;
if (true) break;

case 56:
//if: an empty row ends the loop
this.state = 59;
if (_u==0) { 
this.state = 58;
}if (true) break;

case 58:
// Jumping to state 60 ends the row loop, and _y has already counted this empty row.
this.state = 59;
this.state = 60;
;
if (true) break;

case 59:
this.state = 79;
;
if (true) break;

case 60:
this.state = 61;
;
_mgrid._setredraw(parent.__c.True);
if (true) break;

case 61:
//if
this.state = 64;
if (_y>0) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_mgrid._checkautoset((short) (-1));
_mgrid._setischange(parent.__c.True);
if (true) break;

case 64:
this.state = 67;
;
if (true) break;

case 66:
this.state = 67;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgboxasync2(_resustr,"\u9519\u8bef"));
this.state = 82;
return;
case 82:
this.state = 67;
_answer = (Integer) result[0];
;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 67:
this.state = 68;
;
if (true) break;

case 68:
this.state = 71;
;
if (true) break;

case 70:
this.state = 71;
this.catchState = 0;
// After logging, state 71 finishes the sub with True, the same as a normal run.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 71:
this.state = -1;
this.catchState = 0;
;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

case 73:
{
this.state = 36;
int step37 = this.step37;
int limit37 = this.limit37;
if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) {
this.state = 12;
}
if (true) break;
}

case 74:
this.state = 73;
_i = ((int)(0 + _i + this.step37));
;
if (true) break;

case 76:
{
this.state = 32;
int step50 = this.step50;
int limit50 = this.limit50;
if ((step50 > 0 && _x <= limit50) || (step50 < 0 && _x >= limit50)) {
this.state = 31;
}
if (true) break;
}

case 78:
{
this.state = 60;
int step80 = this.step80;
int limit80 = this.limit80;
if ((step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80)) {
this.state = 48;
}
if (true) break;
}

case 79:
this.state = 78;
_i = ((int)(0 + _i + this.step80));
;
if (true) break;

case 80:
{
this.state = 56;
int step83 = this.step83;
int limit83 = this.limit83;
if ((step83 > 0 && _x <= limit83) || (step83 < 0 && _x >= limit83)) {
this.state = 51;
}
if (true) break;
}

case 81:
this.state = 80;
_x = ((int)(0 + _x + this.step83));
;
if (true) break;
}
				} catch (Exception e) {
					// A catchState of 0 means the code is outside the try, so the exception goes
					// to the caller.
					if (this.catchState == 0) throw e;
					this.state = this.catchState;
					ba.setLastException(e);
				}
}
}
}
}
