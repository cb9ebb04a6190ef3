package com.pelrador.inv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * B4X class whose event subs run as resumable state machines: each WaitFor stores the next state,
 * returns, and resume() continues there with the awaited value in result[0].
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
	public String _m_programid = "";
	public com.zenbelio.system.erpsystem _merp = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Handles the toolbar labels, dispatching on the sender's tag. The callback's <eventname>_GetValue
 * answers the permission request and <eventname>_Click receives the Back event.
 */
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
anywheresoftware.b4a.objects.LabelWrapper _v = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
erp80.library.erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new anywheresoftware.b4a.objects.LabelWrapper();
_v = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (true) break;

case 1:
//select
this.state = 20;
// A tag other than the three listed goes straight to state 20 and the click does nothing.
switch (BA.switchObjectToInt(_v.getTag(),(Object)("ScanFind"),(Object)("ScanCodeBar"),(Object)("Back"))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 20;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (246),(int) (246)),anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (213),(int) (213),(int) (213)));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// the callback is asked for the camera permission
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
//if
this.state = 13;
// When the callback denies the camera permission, the scanner is never started and no message
// appears.
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erp80.library.erpcodebar();
_mscancodebar._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_mscancodebar._stardscan()));
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
//if
this.state = 12;
// An empty scan result shows no message box.
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1,"条码");
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 20;
 if (true) break;

case 15:
this.state = 16;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (213),(int) (213),(int) (213)));
if (true) break;

case 16:
//if
this.state = 19;
// Back is raised only if the callback has a _Click sub taking exactly two arguments, so a missing
// handler is not an error.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Fills grid rows with work numbers. With mworkno set it looks up that one number; otherwise the
 * user picks from a list. A negative mrow means start at the first free row. Returns True after
 * filling; False when nothing is found or chosen, or on any exception.
 */
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
public ResumableSub_mSelectItem(com.pelrador.inv.invg03 parent,long _mrow,String _mworkno) {
this.parent = parent;
this._mrow = _mrow;
this._mworkno = _mworkno;
}
long limit48;
long limit62;
long limit66;
long step48;
long step62;
long step66;
com.pelrador.inv.invg03 parent;
long _mrow;
String _mworkno;
String _a = "";
String[] _c = null;
String[] _d = null;
anywheresoftware.b4a.objects.collections.List _e = null;
int[] _f = null;
long _i = 0L;
long _j = 0L;
long _x = 0L;
long _y = 0L;
long _w = 0L;
String _vbcrlf = "";
erp80.library.erpgrid _mgrid = null;
erp80.library.erpopengrid _mopen = null;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_a = "";
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new String[(int) (0)];
java.util.Arrays.fill(_d,"");
_e = new anywheresoftware.b4a.objects.collections.List();
_f = new int[(int) (6)];
_i = 0L;
_j = 0L;
_x = 0L;
_y = 0L;
_w = 0L;
// Lines are separated by CR+LF and fields by TAB, both for the picker result and for the line
// built from the query.
_vbcrlf = anywheresoftware.b4a.keywords.Common.Chr((int) (13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_mgrid = new erp80.library.erpgrid();
_mopen = new erp80.library.erpopengrid();
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 54;
this.catchState = 53;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 53;
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
 if (true) break;

case 4:
//if
this.state = 13;
if (_mworkno.length()>0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
_run = new erp80.library.erprun();
_run._initialize(ba);
_sb.Initialize();
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB);
_sb.Append(_mworkno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT AL001 [CD002],AL002 [CMSAL.AL002],AL006 [CD004],AJ002 [CMSAJ.AJ002],AL034 [CD006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.AL001=@0",_sb.ToString())));
this.state = 55;
return;
case 55:
this.state = 7;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 7:
//if
this.state = 10;
// the first row holds the column names, so fewer than two rows means nothing was found
if (_listrs.getSize()<2) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"没有找到{0}工号信息",_mworkno),"提示");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 10:
this.state = 13;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
// Only the first data row is used. It is rebuilt into a single TAB-separated line so both paths
// feed the same loop below.
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("2"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("3"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("4"))));
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(BA.ObjectToString(_temprs.Get((Object)("5"))));
_a = _sb.ToString();
_sb.Initialize();
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_mopen._openshow("CMSG08","CMSAL","","","","CMSAL.AL018<'3'","","SELECT AL001 [CD002],AL002 [CMSAL.AL002],AL006 [CD004],AJ002 [CMSAJ.AJ002],AL034 [CD006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.CreateDate=@0",parent._m_programid+"_Grid",0,anywheresoftware.b4a.keywords.Common.True,"","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",_mreturnvalue)));
this.state = 56;
return;
case 56:
this.state = 13;
_a = (String) result[0];
if (true) break;

case 13:
//if
this.state = 18;
// An empty result means the lookup or the picker gave nothing, and the grid stays untouched.
if (_a.length()==0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 18:
this.state = 19;
// The grid is taken from the tag of the first view in _svp2.
_mgrid = (erp80.library.erpgrid) parent._svp2.GetView((int) (0)).getTag();
_d = anywheresoftware.b4a.keywords.Common.Regex.Split(_vbcrlf,_a);
// j is the last row index; the scan below starts at row 1, so row 0 is never compared.
_j = (long) (_mgrid._getrows()-1);
_e.Initialize();
// w is the last index of e; -1 means no existing numbers.
_w = (long) (-1);
// The six column indexes must follow the order of the six TAB fields, because c[k] is written into
// f[k].
_f[(int) (0)] = _mgrid._getfieldsindex("CD002");
_f[(int) (1)] = _mgrid._getfieldsindex("CMSAL.AL002");
_f[(int) (2)] = _mgrid._getfieldsindex("CD004");
_f[(int) (3)] = _mgrid._getfieldsindex("CMSAJ.AJ002");
_f[(int) (4)] = _mgrid._getfieldsindex("CD006");
_f[(int) (5)] = _mgrid._getfieldsindex("CMSAI.AI002");
 if (true) break;

case 19:
//for
// collect the numbers already entered in the grid
this.state = 26;
this.step48 = 1;
this.limit48 = _j;
_i = (long) (1) ;
this.state = 57;
if (true) break;

case 57:
this.state = 26;
if ((this.step48 > 0 && _i <= this.limit48) || (this.step48 < 0 && _i >= this.limit48)) this.state = 21;
if (true) break;

case 58:
this.state = 57;
_i = ((long)(0 + _i + step48)) ;
if (true) break;

case 21:
this.state = 22;
_a = _mgrid._textbycheck((int) (_i),_f[(int) (0)]);
 if (true) break;

case 22:
//if
this.state = 25;
if (_a.length()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_e.Add((Object)(_a));
_w = (long) (_w+1);
 if (true) break;

case 25:
this.state = 58;
 if (true) break;

case 26:
this.state = 29;
if (_mrow<0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_mrow = (long) (_mgrid._getfreerowindex(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 if (true) break;

case 29:
this.state = 30;
_y = (long) (_d.length-1);
 if (true) break;

case 30:
//if
this.state = 33;
// Reserves room for every line, including ones skipped later. Example: 10 rows (j=9), mrow 8,
// three lines (y=2): 8+2+1=11 >= 9, so the grid grows to 12 rows.
if (_mrow+_y+1>=_j) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_mgrid._setrows((int) (_mrow+_y+2));
 if (true) break;

case 33:
//for
this.state = 51;
this.step62 = 1;
this.limit62 = _y;
_x = (long) (0) ;
this.state = 59;
if (true) break;

case 59:
this.state = 51;
if ((this.step62 > 0 && _x <= this.limit62) || (this.step62 < 0 && _x >= this.limit62)) this.state = 35;
if (true) break;

case 60:
this.state = 59;
_x = ((long)(0 + _x + step62)) ;
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
//if
this.state = 50;
// Skips blank lines, such as the one after a trailing CR+LF.
if (_d[(int) (_x)].length()>0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
// A non-blank line with fewer than six fields raises an exception in the writes below. This
// returns False, and rows already written stay filled.
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.TAB,_d[(int) (_x)]);
_a = _c[(int) (0)].trim();
if (true) break;

case 39:
//for
this.state = 46;
this.step66 = 1;
this.limit66 = _w;
// i is reused. If nothing matches, the loop leaves i at w+1. With no existing numbers (w=-1) the
// loop never runs and i=0 > -1, so the line is written.
_i = (long) (0) ;
this.state = 61;
if (true) break;

case 61:
this.state = 46;
if ((this.step66 > 0 && _i <= this.limit66) || (this.step66 < 0 && _i >= this.limit66)) this.state = 41;
if (true) break;

case 62:
this.state = 61;
_i = ((long)(0 + _i + step66)) ;
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
//if
this.state = 45;
// Exact, case-sensitive match against the trimmed first field. Numbers written in this call are
// not added to e, so repeats within one batch are all written.
if ((_e.Get((int) (_i))).equals((Object)(_a))) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
// already in the grid: leave the search loop with i not past w
this.state = 46;
if (true) break;

case 45:
this.state = 62;
 if (true) break;

case 46:
//if
this.state = 49;
if (_i>_w) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_mgrid._textmatrix((int) (_mrow),_f[(int) (0)],_c[(int) (0)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (1)],_c[(int) (1)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (2)],_c[(int) (2)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (3)],_c[(int) (3)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (4)],_c[(int) (4)]);
_mgrid._textmatrix((int) (_mrow),_f[(int) (5)],_c[(int) (5)]);
// mrow advances only for written lines, so skipped duplicates leave no gaps.
_mrow = (long) (_mrow+1);
 if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 60;
 if (true) break;

case 51:
this.state = 54;
_mgrid._checkautoset(-1);
// Marks the grid as changed after filling.
_mgrid._setischange(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 53:
this.state = 54;
this.catchState = 0;
// Any exception inside the try is logged, and the caller gets False.
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 54:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    }
    catch (Exception e) {
        // catchState 0 means the failure happened outside the try, so it propagates to the caller.
        if (this.catchState == 0) 
            throw e;

        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
}
}
}
