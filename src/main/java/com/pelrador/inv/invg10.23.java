package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    public erppublic _erppublic = null;
    
public static class ResumableSub_ShowImg extends BA.ResumableSub {
public ResumableSub_ShowImg(com.pelrador.inv.invg10 parent,erpgrid _mgrid,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
com.pelrador.inv.invg10 parent;
erpgrid _mgrid;
int _row;
String _mitem = "";
String _mlot = "";
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each WaitFor saves the next state and returns. The sub re-enters here with result[0] holding
    // the query result, so any local used after a wait must live in a field.
    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                this._mitem = "";
                this._mlot = "";
                this._run = new erprun();
                this._temprs = new Map();
                this._sb = new StringBuilderWrapper();
                if (true) break;

case 1:
                this.state = 19;
                // From here on, an exception goes to state 18, which logs it and ends the sub
                // instead of letting it escape.
                this.catchState = 18;
                this.state = 3;
                if (true) break;

case 3:
                this.state = 4;
                this.catchState = 18;
                this._mitem = this._mgrid._getgridtext(_row,"CX004");
                this._mlot = this._mgrid._getgridtext(_row,"CX005");
                this._run._initialize(ba);
                this._sb.Initialize();
                // Parameters are tab-prefixed in the order of @0 then @1. For example, item A1
                // with lot L9 gives "\tA1\tL9", and with no lot gives "\tA1".
                this._sb.Append("\t").Append(_mitem);
                if (true) break;

case 4:
                this.state = 9;
                if ((_mlot.length()>0)) { 
                this.state = 6;
                }else {
                this.state = 8;
                }if (true) break;

case 6:
                this.state = 9;
                this._sb.Append("\t").Append(_mlot);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,CE018 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 20;
return;
case 20:
this.state = 9;
this._listrs = (List) result[0];
if (true) break;

case 8:
this.state = 9;
// Without a lot, the second column is '' so the later fallback always takes CB038.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,'' FROM INVCB WHERE CB001=@0",_sb.ToString()));
this.state = 21;
return;
case 21:
this.state = 9;
this._listrs = (List) result[0];
if (true) break;

case 9:
this.state = 12;
// Row 1 is the first record read, so a size under 2 means no record came back.
if ((_listrs.getSize()<2)) { 
this.state = 11;
}if (true) break;

case 11:
// no record found: clear the field and end
this.state = 12;
parent._setobjectvalue("INVCB.CB038","","",parent.__c.False,parent.__c.False);
return;

case 12:
this.state = 13;
this._temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int)(1))));
_mlot = BA.ObjectToString(this._temprs.Get((Object)("1")));
if (true) break;

case 13:
this.state = 16;
// CE018 for the lot takes precedence; CB038 is used only when CE018 is empty.
if ((_mlot.length()==0)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_mlot = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 16:
this.state = 19;
parent._setobjectvalue("INVCB.CB038",_mlot,"",parent.__c.False,parent.__c.False);
if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 19:
this.state = -1;
this.catchState = 0;
if (true) break;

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

/**
 * Looks up an item, optionally with a lot, and writes the match into a grid row. It returns the
 * row index it used, which is a free row when -1 was passed in. On error the index is returned
 * unchanged.
 */
public static class ResumableSub_subCheckItemLot extends BA.ResumableSub {
public ResumableSub_subCheckItemLot(com.pelrador.inv.invg10 parent,erpgrid _mgrid,String _mitem,String _mlot,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._mitem = _mitem;
this._mlot = _mlot;
this._row = _row;
}
com.pelrador.inv.invg10 parent;
erpgrid _mgrid;
String _mitem;
String _mlot;
int _row;
erprun _run = null;
StringBuilderWrapper _sb = null;
List _listrs = null;
Map _temprs = null;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

            case 0:
                this.state = 1;
                this._run = new erprun();
                this._sb = new StringBuilderWrapper();
                if (true) break;

case 1:
                this.state = 28;
                this.catchState = 27;
                this.state = 3;
                if (true) break;

case 3:
                this.state = 4;
                this.catchState = 27;
                this._run._initialize(ba);
                this._sb.Initialize();
                if (true) break;

case 4:
                this.state = 17;
                if ((_mlot.length()>0)) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
                this.state = 7;
                this._sb.Append("\t").Append(_mitem);
                // _sb is built once and reused as-is by the CB006 retry, so both queries get the
                // same parameters.
                this._sb.Append("\t").Append(_mlot);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CE002 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 29;
return;
case 29:
this.state = 7;
this._listrs = (List) result[0];
if (true) break;

case 7:
this.state = 10;
// After both attempts, _listrs holds whichever result came last. The check after the branch
// decides between filling and clearing the row.
if ((_listrs.getSize()<2)) { 
this.state = 9;
}if (true) break;

case 9:
// not found by CB001: retry the same parameters against CB006
this.state = 10;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CE002 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB006=@0 AND CE002=@1",_sb.ToString()));
this.state = 30;
return;
case 30:
this.state = 10;
this._listrs = (List) result[0];
if (true) break;

case 10:
this.state = 17;
if (true) break;

case 12:
this.state = 13;
this._sb.Append("\t").Append(_mitem);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,'' FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0",_sb.ToString()));
this.state = 31;
return;
case 31:
this.state = 13;
this._listrs = (List) result[0];
if (true) break;

case 13:
this.state = 16;
if ((_listrs.getSize()<2)) { 
this.state = 15;
}if (true) break;

case 15:
// not found by CB001: retry against CB006
this.state = 16;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,'' FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB006=@0",_sb.ToString()));
this.state = 32;
return;
case 32:
this.state = 16;
this._listrs = (List) result[0];
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
// The free row is picked only after the lookup, so the same row is filled or cleared below.
if ((_row==-1)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_row = _mgrid._getfreerowindex(parent.__c.True,parent.__c.False,parent.__c.False);
if (true) break;

case 20:
this.state = 25;
if ((_listrs.getSize()>1)) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
this._temprs = new Map();
this._temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int)(1))));
// Column 0 is CB001 even when the match came through CB006, so the grid always gets the CB001
// code.
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("CX004"),BA.ObjectToString(_temprs.Get((Object)("0"))));
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("CX005"),BA.ObjectToString(_temprs.Get((Object)("1"))));
// The sub waits for the row refresh to finish before returning the row index.
parent.__c.WaitFor("complete", ba, this, parent._mrefreshitem(_row,parent.__c.True));
this.state = 33;
return;
case 33:
this.state = 25;
this._resuboolean = (Boolean) result[0];
if (true) break;

case 24:
this.state = 25;
// No match clears the item, its two description columns, the lot and CE003, so no stale values
// stay in the row.
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("CX004"),"");
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCB.CB002"),"");
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCB.CB003"),"");
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("CX005"),"");
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCE.CE003"),"");
if (true) break;

case 25:
this.state = 28;
if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,(Object)(_row));
return;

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

/**
 * Arguments and locals are fields so they survive each suspension. Each limit/step pair holds the
 * state of one loop across a wait.
 */
public static class ResumableSub_subLoadItem extends BA.ResumableSub {
public ResumableSub_subLoadItem(com.pelrador.inv.invg10 parent,String[] _mary,int _mlen,short _msetp) {
this.parent = parent;
this._mary = _mary;
this._mlen = _mlen;
this._msetp = _msetp;
}
com.pelrador.inv.invg10 parent;
String[] _mary;
int _mlen;
short _msetp;
int limit119;
int limit122;
int limit154;
int limit165;
int limit43;
int limit79;
int limit99;
int step119;
int step122;
int step154;
int step165;
int step43;
int step79;
int step99;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
erpgrid _mgrid = null;
erprun _run = null;
Map _temprs = null;
Map _temprsa = null;
StringBuilderWrapper _sb = null;
String _sbc = "";
List _listrsa = null;
List _listrsb = null;
List _listrs = null;
int _u = 0;
int _v = 0;
int _w = 0;
double _t = 0;
double _s = 0;
String _a = "";
String _b = "";
String[] _c = null;
short[] _d = null;
String _e = "";
String _e2 = "";
}
}
