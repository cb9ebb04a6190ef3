package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public String _m_programid = "";
public PanelWrapper _boardbox = null;
public String[] _boardary = null;
public String _vbback = "";
public Timer _boardtime = null;
public int _mrowtime = 0;
public int _maddtime = 0;
public erpgrid _mboardgrid = null;
public int _mboardcount = 0;
public int _msfclirows = 0;
public erpsystem _merp = null;
public erppublic _erppublic = null;
public Common.ResumableSubWrapper  _subsavesnapshot() throws Exception{
ResumableSub_subSaveSnapshot rsub = new ResumableSub_subSaveSnapshot(this);
// The sub starts running at once; the returned wrapper lets a caller wait for its completion.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _toolbar1_click(String _itemid,boolean _checked) throws Exception{
new ResumableSub_ToolBar1_click(this,_itemid,_checked).resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	// Only CLASS_GETOBJVALUE is dispatched here; any other name reports SubNotFound.
	if (BA.fastSubCompare(sub, "CLASS_GETOBJVALUE"))
		return _class_getobjvalue((String) args[0]);
	return BA.SubDelegator.SubNotFound;
	}
public void  _complete(boolean _resuboolean) throws Exception{
}

public static class ResumableSub_BoardTime_Tick extends BA.ResumableSub {

public ResumableSub_BoardTime_Tick(mpst06 parent) {
this.parent = parent;
}
mpst06 parent;
int _i = 0;
int _mindex = 0;
int _t = 0;
boolean _u = false;
int step8;
int limit8;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The timer stays off until case 23, so a tick that waits on rollrow or BordShow cannot overlap
// the next one.
parent._boardtime.setEnabled(false);
parent._maddtime = (int) (parent._maddtime+1);
if (true) break;

case 1:
this.state = 23;
// Only every (_mrowtime+1)th tick does work. With _mrowtime 5, ticks one to five just count and
// the sixth resets _maddtime to 0.
if (parent._maddtime>parent._mrowtime) { 
this.state = 3;
}else {
this.state = 22;
}if (true) break;

case 3:
this.state = 4;
parent._maddtime = (int) (0);
_i = 0;
_mindex = 0;
_t = 0;
_u = false;
_mindex = (int) (-1);
if (true) break;

case 4:
// every second view of the board box holds a grid
this.state = 17;
step8 = (int) (2);
// _i only bounds the pass count; the grids come from _mindex, which runs 1, 3, 5. For _mboardcount
// 6 that gives views 1, 3 and 5.
limit8 = (int) (parent._mboardcount-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 6:
this.state = 7;
_mindex = (int) (_mindex+2);
parent._mboardgrid = (erpgrid)(parent._boardbox.GetView(_mindex).getTag());
parent.__c.WaitFor("complete", ba, this, (Object)(parent._mboardgrid._rollrow((int) (1),(int) (5))));
this.state = 26;
return;
case 26:
this.state = 7;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 7:
this.state = 16;
if (_resuboolean) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
// This branch jumps past case 15, so the counter at tag4-2 is left as it was.
this.state = 16;
parent._boardary[(int) (Double.parseDouble(parent._mboardgrid._tag4))] = "Y";
parent._mboardgrid._settoprow(parent._mboardgrid._getfixedrows());
_u = true;
if (true) break;

case 11:
this.state = 12;
// The counter at tag4-2 grows by _mrowtime on each pass where rollrow did not return true. With
// _mrowtime 5, a stored "55" becomes 60 and stays, while "60" becomes 65 and trips the reset
// below. tag4 must parse as a number of at least 2.
_t = (int) (Double.parseDouble(parent._erppublic._val(ba,parent._boardary[(int) (Double.parseDouble(parent._mboardgrid._tag4)-2)]))+parent._mrowtime);
if (true) break;

case 12:
this.state = 15;
if (_t>60) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent._boardary[(int) (Double.parseDouble(parent._mboardgrid._tag4))] = "Y";
_t = parent._mrowtime;
// Zeroing the stored row count makes the next BordShow skip its unchanged-count early return, so
// the board reloads unless SFCLI really holds zero rows.
parent._msfclirows = (int) (0);
_u = true;
if (true) break;

case 15:
this.state = 16;
parent._boardary[(int) (Double.parseDouble(parent._mboardgrid._tag4)-2)] = BA.NumberToString(_t);
if (true) break;

case 16:
this.state = 25;
;
if (true) break;

case 17:
this.state = 20;
if (_u) { 
this.state = 19;
}if (true) break;

case 20:
this.state = 23;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = -1;
;
parent._boardtime.setEnabled(true);
if (true) break;

case 19:
this.state = 20;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._bordshow(parent._boardary)));
this.state = 27;
return;
case 27:
this.state = 20;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 24:
this.state = 17;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 6;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step8)) ;
if (true) break;
            }
        }
    }
}
public static class ResumableSub_BoardTitel_Click extends BA.ResumableSub {

public ResumableSub_BoardTitel_Click(mpst06 parent) {
this.parent = parent;
}
mpst06 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Passing false makes the hide also run cmdbrow.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._bordhide(false)));
this.state = 1;
return;
case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_BordHide extends BA.ResumableSub {

public ResumableSub_BordHide(mpst06 parent,boolean _nobrow) {
this.parent = parent;
this._nobrow = _nobrow;
}
mpst06 parent;
boolean _nobrow;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
parent._boardtime.setEnabled(false);
parent._boardbox.setVisible(false);
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
if (true) break;

case 4:
this.state = 7;
// cmdbrow is awaited only when _nobrow is false. The sub returns true either way unless something
// throws, which is logged and returns false.
if (_nobrow==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdbrow("")));
this.state = 11;
return;
case 11:
this.state = 7;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 7:
this.state = 10;
;
if (true) {
Common.ReturnFromResumableSub(this,true);return;};
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        } 
       catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates. Otherwise
			// control moves to the handler state with the exception recorded for LastException.
			if (catchState == 0)
				throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
		}
    }
    }
}
public static class ResumableSub_BordShow extends BA.ResumableSub {

public ResumableSub_BordShow(mpst06 parent,String[] _mary) {
this.parent = parent;
this._mary = _mary;
}
mpst06 parent;
String[] _mary;
erprun _run = null;
erpgrid _mgrid = null;
StringBuilderWrapper _sb = null;
String[] _c = null;
String[] _e = null;
String[] _f = null;
String[] _g = null;
String _resustr = "";
int _i = 0;
int _j = 0;
int _z = 0;
int _mindex = 0;
int _x = 0;
int _s = 0;
double[] _d3 = null;
int[] _d2 = null;
int step28;
int limit28;
int step44;
int limit44;
int step53;
int limit53;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_run = new erprun();
_mgrid = new erpgrid();
_sb = new StringBuilderWrapper();
_i = 0;
_j = 0;
_z = 0;
_mindex = 0;
_x = 0;
_s = 0;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_e = new String[(int) (0)];
Arrays.fill(_e,"");
_f = new String[(int) (0)];
Arrays.fill(_f,"");
_g = new String[(int) (0)];
Arrays.fill(_g,"");
if (true) break;

case 1:
this.state = 42;
this.catchState = 41;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 41;
_run._initialize(ba);
// The SFCLI row count lets the board skip the GetBoard request when it has not changed since the
// last load.
Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM SFCLI WITH(NOLOCK)","")));
this.state = 43;
return;
case 43:
this.state = 4;
_resustr = (String) result[0];
;
_i = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
if (true) break;

case 4:
// nothing to reload while the order row count is unchanged
this.state = 9;
if (_i==parent._msfclirows) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
if (true) {
Common.ReturnFromResumableSub(this,true);return;};
if (true) break;

case 8:
this.state = 9;
parent._msfclirows = _i;
 if (true) break;

case 9:
this.state = 10;
;
_sb.Initialize();
// The request is the separator, "30:", the program id, then the board array joined by the same
// separator.
_sb.Append(parent._vbback).Append("30:").Append(parent._m_programid).Append(parent._erppublic._join(ba,_mary,(int) (0),(int) (-1),parent._vbback,true));
Common.WaitFor("complete", ba, this, (Object)(_run._asp5("G06","MPS","GetBoard",_sb.ToString())));
this.state = 44;
return;
case 44:
this.state = 10;
_resustr = (String) result[0];
;
if (true) break;

case 10:
this.state = 17;
// A reply under 20 characters is treated as a message rather than board data: it is shown if
// non-empty and the sub returns false.
if (_resustr.length()<20) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 16;
if (_resustr.length()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._merp._toastmessageshow2(_resustr,false);
 if (true) break;

case 16:
this.state = 17;
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
 if (true) break;

case 17:
this.state = 18;
;
// The leading character of the reply is dropped. A separator plus a space is appended so a
// trailing empty segment still yields an element, and _j = length-2 leaves out that sentinel
// piece.
_c = parent.__c.Regex.Split(parent._vbback,_resustr.substring((int) (1))+parent._vbback+" ");
_j = (int) (_c.length-2);
_mindex = (int) (-1);
if (true) break;

case 18:
this.state = 39;
step28 = 1;
limit28 = _j;
_i = (int) (0) ;
this.state = 45;
if (true) break;

case 20:
this.state = 21;
// _mindex moves for every segment, empty ones included, so segment n always maps to view 2n+1, the
// same views the timer walks.
_mindex = (int) (_mindex+2);
_mgrid = (erpgrid)(parent._boardbox.GetView(_mindex).getTag());
 if (true) break;

case 21:
this.state = 38;
if (_c[_i].length()>0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_mgrid._setredraw(false);
_mgrid._clearalltext((int) (1));
// The appended space keeps a trailing empty cell from being dropped by the split.
_e = parent.__c.Regex.Split("\t",_c[_i]+" ");
_f = parent._c_split_first_line_guard(_e);
_e[(int) (0)] = _f[(int) (0)];
// the first three characters give the number of columns of this grid
_z = (int) (Double.parseDouble(parent._erppublic._val(ba,_e[(int) (0)].substring((int) (0),(int) (3)))));
if (true) break;

case 24:
this.state = 29;
// Fewer than three columns is raised to three.
if (_z<3) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
_z = (int) (3);
 if (true) break;

case 29:
this.state = 30;
;
_mgrid._setcols(_z);
_mgrid._setrows((int) (0));
// Column widths come from the "|"-separated list at tag4+7 of the board array. A non-numeric entry
// throws and ends the sub through the catch with false.
_g = parent.__c.Regex.Split("\\|",_mary[(int) (Double.parseDouble(_mgrid._tag4)+7)]);
_s = _g.length;
_d3 = new double[(int) (_s)];
if (true) break;

case 30:
this.state = 33;
step44 = 1;
limit44 = (int) (_s-1);
_x = (int) (0) ;
this.state = 47;
if (true) break;

case 32:
this.state = 48;
_d3[_x] = (double)(Double.parseDouble(_g[_x]));
 if (true) break;

case 33:
this.state = 34;
;
_mgrid._colwidth((int) (0),_d3);
// drop the leading column count before filling the row
_e[(int) (0)] = _e[(int) (0)].substring((int) (3));
_mgrid._addrow(_e);
_f[(int) (0)] = BA.NumberToString(-1);
_s = _f.length;
_d2 = new int[(int) (_s)];
if (true) break;

case 34:
this.state = 37;
step53 = 1;
limit53 = (int) (_s-1);
// The loop starts at 1, so _d2[0] keeps its default 0.
_x = (int) (1) ;
this.state = 49;
if (true) break;

case 36:
this.state = 50;
_d2[_x] = (int) (Double.parseDouble(parent._erppublic._val(ba,_f[_x])));
 if (true) break;

case 37:
this.state = 38;
;
// The colours go to the last column, index _z-1.
_mgrid._backcolor(_z-1,_d2);
_mgrid._setredraw(true);
 if (true) break;

case 38:
this.state = 46;
;
// Every segment, empty or not, resets its grid's flag to "N" and its counter to _mrowtime.
parent._boardary[(int) (Double.parseDouble(_mgrid._tag4))] = "N";
parent._boardary[(int) (Double.parseDouble(_mgrid._tag4)-2)] = BA.NumberToString(parent._mrowtime);
if (true) break;

case 39:
this.state = 42;
;
if (true) {
Common.ReturnFromResumableSub(this,true);return;};
if (true) break;

case 41:
this.state = 42;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
 if (true) break;

case 42:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 45:
this.state = 39;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 20;
if (true) break;

case 46:
this.state = 45;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 47:
this.state = 33;
if ((step44 > 0 && _x <= limit44) || (step44 < 0 && _x >= limit44)) this.state = 32;
if (true) break;

case 48:
this.state = 47;
_x = ((int)(0 + _x + step44)) ;
if (true) break;

case 49:
this.state = 37;
if ((step53 > 0 && _x <= limit53) || (step53 < 0 && _x >= limit53)) this.state = 36;
if (true) break;

case 50:
this.state = 49;
_x = ((int)(0 + _x + step53)) ;
if (true) break;
            }
        } 
       catch (Exception e) {
			if (catchState == 0)
				throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
		}
    }
    }
}
}
