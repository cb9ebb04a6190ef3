package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;

// Resumable subroutines that handle double-clicks on grid cells: one for the LP grid, which
// starts a change-of-tag action, and one for the LQ grid, which shows a tag.
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _svp2 = null;
    public byte _m_isedit = 0;
public static class ResumableSub_SFCLP_CellDoubleClick extends BA.ResumableSub {
public ResumableSub_SFCLP_CellDoubleClick(com.pelrador.sfc.sfcg11 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cell = _cell;
this._cancel = _cancel;
}
com.pelrador.sfc.sfcg11 parent;
erppublic._ftypecells _cell;
erppublic._ftypecancel _cancel;
erpgrid _mgrid = null;
String _mpackno = "";
String _mtype = "";
String _mno = "";
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
// nothing to do while the form is being edited
state = 6;
if (parent._m_isedit!=(byte)(0)) { 
state = 3;
}if (true) break;

case 3:
state = 6;
if (true) return ;
if (true) break;

case 6:
state = 7;
if (true) break;

case 7:
state = 20;
// Setting catchState before entering state 9 means any failure from the grid lookup through the
// awaited change-tag call is logged in state 19 instead of being thrown.
this.catchState = 19;
state = 9;
if (true) break;

case 9:
state = 10;
this.catchState = 19;
// The LP grid is read from the tag of the view at index 1. The LQ handler uses index 0.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_mpackno = "";
if (true) break;

case 10:
state = 17;
// Rows at or below zero are ignored, which leaves the pack number empty.
if (_cell.Row>0) { 
state = 12;
}if (true) break;

case 12:
state = 13;
_mpackno = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LP003"));
if (true) break;

case 13:
state = 16;
// An empty LP003 value means there is no pack to change, so the tag change is skipped.
if (_mpackno.length()>0) { 
state = 15;
}if (true) break;

case 15:
state = 16;
_mtype = parent._getobjectvalue("LO001",(byte)(0));
_mno = parent._getobjectvalue("LO002",(byte)(0));
// Execution suspends here and resumes in state 21 when the change-tag sub raises "complete".
// result[0] then holds its Boolean outcome.
Common.WaitFor("complete", ba, this, parent._cmdchangetag(_mtype,_mno,_mpackno));
this.state = 21;
return;
case 21:
this.state = 16;
_resuboolean = (Boolean) result[0];
if (true) break;

case 16:
state = 17;
if (true) break;

case 17:
state = 20;
if (true) break;

case 19:
state = 20;
this.catchState = 0;
// The error is only logged, so a failed double-click ends quietly.
Common.LogImpl("4587536",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 20:
state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception propagates to the
            // caller. Otherwise control jumps to the catch state, with the exception kept as
            // LastException.
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_SFCLQ_CellDoubleClick extends BA.ResumableSub {
public ResumableSub_SFCLQ_CellDoubleClick(com.pelrador.sfc.sfcg11 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cell = _cell;
this._cancel = _cancel;
}
com.pelrador.sfc.sfcg11 parent;
erppublic._ftypecells _cell;
erppublic._ftypecancel _cancel;
erpgrid _mgrid = null;
String[] _celltexts = null;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
// nothing to do while the form is being edited
state = 6;
if (parent._m_isedit!=(byte)(0)) { 
state = 3;
}if (true) break;

case 3:
state = 6;
if (true) return ;
if (true) break;

case 6:
state = 7;
if (true) break;

case 7:
state = 16;
this.catchState = 15;
state = 9;
if (true) break;

case 9:
state = 10;
this.catchState = 15;
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_celltexts = new String[]{"","","",""};
if (true) break;

case 10:
state = 13;
if (_cell.Row>0) { 
state = 12;
}if (true) break;

case 12:
state = 13;
_celltexts[(int) (0)] = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LQ004"));
_celltexts[(int) (1)] = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LQ005"));
_celltexts[(int) (2)] = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LQ006"));
_celltexts[(int) (3)] = _mgrid._text(_cell.Row,_mgrid._getfieldsindex("LQ008"));
// The four LQ field texts are passed in order LQ004, LQ005, LQ006, LQ008.
Common.WaitFor("complete", ba, this, parent._tagshow(_celltexts[0],_celltexts[1],_celltexts[2],_celltexts[3],"TagAppend"));
this.state = 17;
return;
case 17:
this.state = 13;
_resuboolean = (Boolean) result[0];
if (true) break;

case 13:
state = 16;
if (true) break;

case 15:
state = 16;
this.catchState = 0;
Common.LogImpl("4653072",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 16:
state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
