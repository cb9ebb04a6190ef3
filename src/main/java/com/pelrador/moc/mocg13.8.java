package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _svp2 = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * State machine: each WaitFor returns, and resume continues from the state set just before it.
	 */
	public static class ResumableSub_cmdCreatePUR extends BA.ResumableSub {
		public ResumableSub_cmdCreatePUR(com.pelrador.moc.mocg13 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg13 parent;
        int limit30,limit32,limit37;
        int step30,step32,step37;
        String fieldList = "",emptyText = "";
        int[] fieldIndexes = null;
        String[] cellValues = null;
        int rowIndex = 0,colIndex = 0,cellBase = 0;
        int _mcols = 0,_mrows = 0;
        erpgrid _mgrid = null;
        int _mlikestock = 0;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _vbback = "";
        int _answer = 0;
        String _mtype = "";
        String _mno = "";
        String _resustr = "";
        List _listrs = null;
        boolean _resuboolean = false;
        Map _temprs = null;
        erppublic._ftypeparameter _mpara = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
while (true) {
switch (state) {
case -1:
// Normal completion and the error path both return null here; only the early exits return False.
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
fieldList = "";
emptyText = "";
// 14 grid column indexes, one per field name below, in this order.
fieldIndexes = new int[(int)(14)];
cellValues = new String[(int)(0)];
Arrays.fill(cellValues,"");
rowIndex = 0;
colIndex = 0;
cellBase = 0;
_mcols = 0;
_mrows = 0;
_mgrid = new erpgrid();
_mlikestock = 0;
_sb = new StringBuilderWrapper();
_run = new erprun();
// Chr(8) separates the cell values sent to the server
_vbback = BA.ObjectToString(parent.__c.Chr((int)(8)));
break;

case 1:
//try
this.state = 42;
// An exception in any later state jumps to state 41, which logs it and ends the sub.
this.catchState = 41;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 41;
// The grid is the tag of view 1 in svp2; a cast failure is handled by state 41.
_mgrid = (erpgrid)(parent._svp2.GetView((int)(1)).getTag());
fieldIndexes[(int)(0)] = _mgrid._getfieldsindex("KB003");
fieldIndexes[(int)(1)] = _mgrid._getfieldsindex("INVCB.CB002");
fieldIndexes[(int)(2)] = _mgrid._getfieldsindex("INVCB.CB003");
fieldIndexes[(int)(3)] = _mgrid._getfieldsindex("KB004");
fieldIndexes[(int)(4)] = _mgrid._getfieldsindex("INVCE.CE003");
fieldIndexes[(int)(5)] = _mgrid._getfieldsindex("KB008");
fieldIndexes[(int)(6)] = _mgrid._getfieldsindex("KB005");
fieldIndexes[(int)(7)] = _mgrid._getfieldsindex("INVCB.CB014");
fieldIndexes[(int)(8)] = _mgrid._getfieldsindex("KB010");
fieldIndexes[(int)(9)] = _mgrid._getfieldsindex("CMSAF.AF002");
fieldIndexes[(int)(10)] = _mgrid._getfieldsindex("KB011");
fieldIndexes[(int)(11)] = _mgrid._getfieldsindex("OtherStock");
fieldIndexes[(int)(12)] = _mgrid._getfieldsindex("NoOtherStock");
fieldIndexes[(int)(13)] = _mgrid._getfieldsindex("INVCB.CB026");
_mcols = _mgrid._getcols();
_mrows = _mgrid._getrows();
// cellValues is a flat rows*cols array indexed row*cols+col; with 5 columns, row 2 column 3 lands
// at 13. Only the 14 listed columns are filled, so every other cell, and all of row 0, is sent as
// "".
cellValues = new String[(int)(_mcols*_mrows)];
Arrays.fill(cellValues,"");
break;

case 4:
//for
this.state = 11;
step30 = 1;
// Rows 1 to rows-1 only; with one row or none, no cell is copied.
limit30 = (int) ((_mrows-1));
rowIndex = (int) (1) ;
this.state = 43;
break;

case 6:
this.state = 7;
cellBase = (int) (rowIndex*_mcols);
break;

case 7:
//for
this.state = 10;
step32 = 1;
// The limit is inclusive, so 0..13 covers all 14 entries of fieldIndexes.
limit32 = 13;
colIndex = (int) (0) ;
this.state = 45;
break;

case 9:
this.state = 46;
cellValues[(int) (cellBase+fieldIndexes[colIndex])] = _mgrid._text(rowIndex,fieldIndexes[colIndex]);
break;

case 10:
this.state = 44;
break;

case 11:
this.state = 12;
_sb.Initialize();
break;

case 12:
//for
this.state = 15;
step37 = 1;
limit37 = (int) ((13));
colIndex = (int) (0) ;
this.state = 47;
break;

case 14:
this.state = 48;
// Each index gets a leading comma, so fieldList starts with one, e.g. ",0,3,7".
_sb.Append(",").Append(BA.NumberToString(fieldIndexes[colIndex]));
break;

case 15:
this.state = 16;
fieldList = _sb.ToString();
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u8003\u8651\u5f53\u524d\u5e93\u5b58\u91cf?","\u63d0\u793a","\u662f","\u5426","\u653e\u5f03",erppublic._getbmpfromxml(ba,"erp_msgbox48"),parent.__c.True));
this.state = 49;
return;
case 49:
this.state = 16;
_answer = (Integer) result[0];
break;

case 16:
//if
this.state = 23;
// The positive answer sends 1, the negative ends with False, and any other answer still continues
// with 0.
if (_answer==parent._merp._positive) { 
this.state = 18;
}else if(_answer==parent._merp._negative) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 18:
this.state = 23;
_mlikestock = (int) (1);
break;

case 20:
this.state = 23;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 22:
this.state = 23;
_mlikestock = (int) (0);
break;

case 23:
this.state = 24;
_mtype = parent._getobjectvalue("KX001",(byte) (0));
_mno = parent._getobjectvalue("KX002",(byte) (0));
_sb.Initialize();
// Tab-separated request with a leading tab; the server gets cols and rows so it can rebuild the
// grid from the Chr(8)-joined cells, and fieldList names which columns carry data.
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno).Append("\t").Append(parent._getobjectvalue("KX007",(byte) (0))).Append("\t").Append(BA.NumberToString(_mlikestock)).Append("\t").Append(parent._getobjectvalue("KX003",(byte) (0))).Append("\t").Append(parent._getobjectvalue("KX004",(byte) (0))).Append("\t").Append(parent._getobjectvalue("KX010",(byte) (0))).Append("\t").Append(parent._getobjectvalue("KX014",(byte) (0))).Append("\t").Append(BA.NumberToString(_mcols)).Append("\t").Append(BA.NumberToString(_mrows)).Append("\t").Append(fieldList).Append("\t").Append(parent._erppublic._join(ba,cellValues,(int) (0),(int) (-1),_vbback,parent.__c.True));
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G13","MOC","CreatePUR",_sb.ToString())));
this.state = 50;
return;
case 50:
this.state = 24;
_resustr = (String) result[0];
break;

case 24:
//if
this.state = 27;
// Any reply other than one character is shown as a toast, but processing goes on either way.
if ((_resustr.length()!=Double.parseDouble("1"))) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
parent._merp._toastmessageshow2(_resustr,parent.__c.False);
break;

case 27:
this.state = 28;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT KX006,KX007 FROM MOCKX WHERE KX001=@0 AND KX002=@1",_sb.ToString())));
this.state = 51;
return;
case 51:
this.state = 28;
_listrs = (List) result[0];
break;

case 28:
//if
this.state = 31;
// Fewer than two rows counts as failure; index 1 is read later, so this check must stay before it.
if (_listrs.getSize()<2) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
parent._merp._toastmessageshow2("\u751f\u6210\u8bf7\u8d2d\u5355\u5931\u8d25",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 31:
this.state = 32;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u7acb\u5373\u5ba1\u6838\u6b64\u5907\u6599\u5355\uff1f","\u63d0\u793a","\u662f","\u5426","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 52;
return;
case 52:
this.state = 32;
_answer = (Integer) result[0];
break;

case 32:
//if
this.state = 35;
if (_answer==parent._merp._positive) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
// The approval result is stored but never checked before the next prompt.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdapproved("",parent.__c.False)));
this.state = 53;
return;
case 53:
this.state = 35;
_resuboolean = (Boolean) result[0];
break;

case 35:
this.state = 36;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u6253\u5f00\u751f\u6210\u7684\u8bf7\u8d2d\u5355?","\u63d0\u793a","\u662f","\u5426","",erppublic._getbmpfromxml(ba,"erp_msgbox64"),parent.__c.True));
this.state = 54;
return;
case 54:
this.state = 36;
_answer = (Integer) result[0];
break;

case 36:
//if
this.state = 39;
if (_answer==parent._merp._positive) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
_temprs = new Map();
// Row 1 of the query result supplies keys "0" and "1" for Para3 and Para4.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mpara = new erppublic._ftypeparameter();
_mpara.Initialize();
_mpara.Para0 = "";
_mpara.Para1 = "0";
_mpara.Para2 = "0";
_mpara.Para3 = BA.ObjectToString(_temprs.Get((Object)("0")));
_mpara.Para4 = BA.ObjectToString(_temprs.Get((Object)("1")));
// Raises <eventname>_Click on the callback with "PURG04" and the parameters.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","PURG04",(Object)(_mpara));
break;

case 39:
this.state = 42;
break;

case 41:
this.state = 42;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 42:
this.state = -1;
this.catchState = 0;
break;

case 43:
this.state = 11;
if (step30 > 0 && rowIndex <= limit30 || step30 < 0 && rowIndex >= limit30) {
this.state = 6;
}
break;

case 44:
this.state = 43;
rowIndex = (int) (0 + rowIndex + step30) ;
break;

case 45:
this.state = 10;
if (step32 > 0 && colIndex <= limit32 || step32 < 0 && colIndex >= limit32) {
this.state = 9;
}
break;

case 46:
this.state = 45;
colIndex = (int) (0 + colIndex + step32) ;
break;

case 47:
this.state = 15;
if (step37 > 0 && colIndex <= limit37 || step37 < 0 && colIndex >= limit37) {
this.state = 14;
}
break;

case 48:
this.state = 47;
colIndex = (int) (0 + colIndex + step37) ;
break;

default:
break;
}
}
} catch (Exception e) {
// With catchState 0 no handler is active and the exception propagates to the caller.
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
