package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public String _m_programid = "";
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Fills the job rows of the grid with the machines picked for a job number; completes with True
 * after an update, and with False on every early exit or error.
 */
public static class ResumableSub_mSelectMachine extends BA.ResumableSub {
public ResumableSub_mSelectMachine(com.pelrador.mps.mpsg02 parent,int _mrow,int _mcol) {
this.parent = parent;
this._mrow = _mrow;
this._mcol = _mcol;
}
com.pelrador.mps.mpsg02 parent;
int _mrow;
int _mcol;
int readLimit;
int readStep;
int splitLimit;
int splitStep;
int removeLimit;
int removeStep;
String _a = "";
int _i = 0;
int _j = 0;
int _w = 0;
int _t = 0;
int _z = 0;
String[] _c = null;
int[] _d = null;
String[] _e = null;
String[] _f = null;
erp80.library.erpgrid _g_mpsjn = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
erp80.library.erpopengrid _mopen = null;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_a = "";
_i = 0;
_j = 0;
_w = 0;
_t = 0;
_z = 0;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new int[(int) (6)];
_e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
_f = new String[(int) (4)];
java.util.Arrays.fill(_f,"");
_g_mpsjn = new erp80.library.erpgrid();
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
continue;

case 1:
this.state = 64;
this.catchState = 63;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 63;
_g_mpsjn = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_d[(int) (0)] = _g_mpsjn._getfieldsindex("JN002");
_d[(int) (1)] = _g_mpsjn._getfieldsindex("CMSAL.AL002");
_d[(int) (2)] = _g_mpsjn._getfieldsindex("CMSAL.AL006");
_d[(int) (3)] = _g_mpsjn._getfieldsindex("CMSAJ.AJ002");
continue;

case 4:
//if
this.state = 9;
// A zero index for JN002 ends with False before any cell is read.
if (_d[(int) (0)]==0) { 
this.state = 6;
}
continue;

case 6:
this.state = 9;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 9:
this.state = 10;
continue;

case 10:
//for
this.state = 13;
this.readStep = 1;
// The limit is inclusive, so the four columns in _d[0..3] are copied into _f[0..3].
this.readLimit = 3;
_i = (int) (0) ;
this.state = 65;
continue;

case 12:
this.state = 66;
_f[_i] = _g_mpsjn._text(_mrow,_d[_i]);
continue;

case 13:
//if
this.state = 16;
if (_f[(int) (0)].length()==0) { 
this.state = 15;
}
continue;

case 15:
this.state = 16;
parent._merp._toastmessageshow2("请先选择工号！",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 16:
this.state = 17;
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT AL005 FROM CMSAL WHERE AL001=@0","\t"+_f[(int) (0)])));
this.state = 67;
return;

case 17:
//if
this.state = 22;
// The data row is read from index 1, so fewer than two entries means no row for this job number.
if (_listrs.getSize()<2) { 
this.state = 19;
}else {
this.state = 21;
}
continue;

case 19:
this.state = 22;
parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"找不到{0}工号！",(Object)(_f[(int) (0)])),parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 21:
this.state = 22;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
// Key "0" is the first selected column, AL005, used below as the workplace filter.
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
continue;

case 22:
//if
this.state = 25;
if (_a.length()==0) { 
this.state = 24;
}
continue;

case 24:
this.state = 25;
parent._merp._toastmessageshow2("请为工号设置工作场所！",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 25:
this.state = 26;
_mopen = new erp80.library.erpopengrid();
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
// Single quotes are doubled so the workplace value cannot end the SQL string literal early.
parent.__c.WaitFor("complete", ba, this, (Object)(_mopen._openshow("CMSG05","CMSAH","","","","AH001='"+_a.replace("'","''")+"'","","",parent._m_programid+"_Grid",(int) (0),parent.__c.True,"","",parent.__c.False,parent.__c.False,"",_mreturnvalue)));
this.state = 68;
return;

case 26:
//if
this.state = 31;
// An empty result from the picker counts as no selection and ends with False.
if (_a.length()==0) { 
this.state = 28;
}
continue;

case 28:
this.state = 31;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 31:
this.state = 32;
// one entry per line (CR LF) of the selection
_e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10))),_a);
_w = _e.length-1;
continue;

case 32:
//if
this.state = 35;
if (_w>0) { 
this.state = 34;
}
continue;

case 34:
this.state = 35;
// Adds _w+1 empty rows so the extra lines have room; three lines give _w=2 and add three rows.
_g_mpsjn._setrows(_g_mpsjn._getrows()+_w+1);
continue;

case 35:
this.state = 36;
_d[(int) (4)] = _mcol;
_d[(int) (5)] = _g_mpsjn._getfieldsindex("CMSAH.AH003");
// Starts one row above the first data row because the scan increments before reading; one fixed
// row gives _t=0, and the first row read is 1.
_t = _g_mpsjn._getfixedrows()-1;
// The row count is taken after the growth so that it bounds both the scan and the removal.
_z = _g_mpsjn._getrows();
_g_mpsjn._setredraw(parent.__c.False);
continue;

case 36:
//for
this.state = 53;
this.splitStep = 1;
this.splitLimit = _w;
_i = (int) (0) ;
this.state = 69;
continue;

case 38:
this.state = 39;
_c = parent.__c.Regex.Split("\t",_e[_i]);
continue;

case 39:
// walk on to the row of this job number or to the next empty row
this.state = 52;
// _t is not reset for each line, so every line lands below the previous one. A row with this job
// number only gets the new machine and AH003. An empty row also gets the four job fields.
if (_t<_z) { 
this.state = 41;
}
continue;

case 41:
this.state = 42;
_t = _t+1;
_a = _g_mpsjn._text(_t,_d[(int) (0)]);
continue;

case 42:
//if
this.state = 51;
if (_a.equals(_f[(int) (0)])) { 
this.state = 44;
}else {
this.state = 46;
}
continue;

case 44:
this.state = 51;
_g_mpsjn._textmatrix(_t,_d[(int) (4)],_c[(int) (0)]);
_g_mpsjn._textmatrix(_t,_d[(int) (5)],_c[(int) (1)]);
this.state = 52;
continue;

case 46:
this.state = 47;
continue;

case 47:
//if
this.state = 50;
if (_a.length()==0) { 
this.state = 49;
}
continue;

case 49:
this.state = 50;
_g_mpsjn._textmatrix(_t,_d[(int) (0)],_f[(int) (0)]);
_g_mpsjn._textmatrix(_t,_d[(int) (1)],_f[(int) (1)]);
_g_mpsjn._textmatrix(_t,_d[(int) (2)],_f[(int) (2)]);
_g_mpsjn._textmatrix(_t,_d[(int) (3)],_f[(int) (3)]);
_g_mpsjn._textmatrix(_t,_d[(int) (4)],_c[(int) (0)]);
_g_mpsjn._textmatrix(_t,_d[(int) (5)],_c[(int) (1)]);
this.state = 52;
continue;

case 50:
this.state = 51;
continue;

case 51:
this.state = 39;
continue;

case 52:
this.state = 70;
continue;

case 53:
this.state = 54;
// Moves past the last written row so that row is not removed.
_t = _t+1;
continue;

case 54:
//for
// remove the remaining rows of this job number, from the bottom up
this.state = 61;
this.removeStep = -1;
this.removeLimit = _t;
// Going upward keeps the indexes of rows not yet checked valid after a removal.
_i = _z ;
this.state = 71;
continue;

case 56:
this.state = 57;
continue;

case 57:
//if
this.state = 60;
if (_g_mpsjn._text(_i,_d[(int) (0)]).equals(_f[(int) (0)])) { 
this.state = 59;
}
continue;

case 59:
this.state = 60;
_g_mpsjn._removeitem(_i);
continue;

case 60:
this.state = 72;
continue;

case 61:
this.state = 64;
// Flags the grid as edited only after all rows were written.
_g_mpsjn._setischange(parent.__c.True);
_g_mpsjn._setredraw(parent.__c.True);
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 63:
this.state = 64;
this.catchState = 0;
// Any exception after state 1 is logged here and the sub completes with False.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 64:
this.state = -1;
this.catchState = 0;
continue;

case 65:
//for
this.state = 13;
if ((readStep > 0 && _i <= readLimit) || (readStep < 0 && _i >= readLimit)) this.state = 12;
continue;

case 66:
this.state = 65;
_i = _i + readStep;
continue;

case 67:
this.state = 17;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
continue;

case 68:
this.state = 26;
_a = (String) result[0];
continue;

case 69:
//for
this.state = 53;
if ((splitStep > 0 && _i <= splitLimit) || (splitStep < 0 && _i >= splitLimit)) this.state = 38;
continue;

case 70:
this.state = 69;
_i = _i + splitStep;
continue;

case 71:
//for
this.state = 61;
if ((removeStep > 0 && _i <= removeLimit) || (removeStep < 0 && _i >= removeLimit)) this.state = 56;
continue;

case 72:
this.state = 71;
_i = _i + removeStep;
continue;

default:
continue;
}
}
        } catch (Exception e) {
            // With no catch state set, the exception leaves the resumable sub.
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
