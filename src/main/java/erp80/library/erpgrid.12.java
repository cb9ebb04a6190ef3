package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;

/**
 * Grid that edits through one floating cell editor (_mcell) and raises events named _meventname
 * plus a suffix on _mcallback; each event is raised only if the callback has a sub with that name
 * and parameter count.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public boolean _mlocked = false;
    public Object _tag2 = null;
    public String _tag4 = "";
    public int _m_row = 0;
    public int _m_col = 0;
    public int _mfintrow = 0;
    public int _mfintcol = 0;
    public String[] _m_gridfieldnameary = null;
    public String[] _m_gridfieldformatary = null;
    public String[] _m_gridfieldcheckary = null;
    public erp80.library.erpcombobox _mcell = null;
    public B4XViewWrapper.XUI _xui = null;
    public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Handles a cell click by raising _CellClick, writing back any open edit, raising the edit and
 * check events, and then hiding the editor.
 */
public static class ResumableSub_CellClick extends BA.ResumableSub {
    public ResumableSub_CellClick(erpgrid parent,erppublic._ftypecells _rc) {
        this.parent = parent;
        this._rc = _rc;
    }
    erpgrid parent;
    erppublic._ftypecancel _mcancel = null;
    erppublic._ftypecells _rc;
    String _text = "";
    erppublic._ftypecells2 _mparameter = null;
    boolean _resuboolean = false;

    @Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 52;
this.catchState = 51;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
// remember the cell that had the focus
parent._mfintrow = parent._m_row;
parent._mfintcol = parent._m_col;
 if (true) break;

case 4:
//if
this.state = 11;
// The callback sub must take exactly two parameters (cell, cancel), or it is not called.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellClick",2)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = Common.False;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellClick",_rc,_mcancel);
 if (true) break;

case 7:
//if
this.state = 10;
// A cancelled click returns before the pending edit is written back, so the editor stays visible
// with its text.
if (_mcancel.IsCancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) return ;
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
//if
this.state = 49;
if (parent._mcell._getvisible()==Common.True) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 48;
if (parent._mlocked==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// From here on _rc is the cell the editor was opened on, not the cell just clicked.
_rc = (erppublic._ftypecells)(parent._mcell._tag2);
_text = parent._mcell._gettext();
 if (true) break;

case 17:
//if
this.state = 24;
if (parent._mcell._getstyle()==(6-1)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//if
this.state = 23;
// The format array needs a non-null entry for every column index; an empty entry keeps the raw
// text.
if (parent._m_gridfieldformatary[_rc.Col].length()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_text = parent._erppublic._showdati(ba,_text,parent._m_gridfieldformatary[_rc.Col]);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 25;
// Written to the grid before the change test, so an unchanged value is written back as well.
parent._textmatrixbycheck(_rc.Row,_rc.Col,_text);
 if (true) break;

case 25:
//if
this.state = 32;
// _tag4 holds the editor text from before the edit; _CellEditAfter fires only when the text
// differs.
if (_text.equals(parent._mcell._tag4)==Common.False) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
//if
this.state = 31;
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellEditAfter",1)) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_mparameter = new erppublic._ftypecells2();
_mparameter.Initialize();
_mparameter.Row = _rc.Row;
_mparameter.Col = _rc.Col;
_mparameter.Fields = parent._m_gridfieldnameary[_rc.Col];
_mparameter.Text = _text;
_mparameter.oldText = parent._mcell._tag4;
_mparameter.ChangeType = BA.NumberToString(1);
// Waits for _CellEditAfter to finish before any check runs, so the check sees the grid after that
// handler.
Common.WaitFor("complete", ba, this, Common.CallSubNew2(ba,parent._mcallback,parent._meventname+"_CellEditAfter",_mparameter));
this.state = 53;
return;
case 53:
this.state = 31;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
//if
this.state = 47;
// An empty check array skips all checks; otherwise it needs an entry for every column.
if (parent._m_gridfieldcheckary.length>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
//if
this.state = 46;
if (parent._m_gridfieldcheckary[_rc.Col].length()>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//if
this.state = 45;
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellRunCheck",2)) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_mcancel = new erppublic._ftypecancel();
_mcancel.IsCancel = Common.False;
_mcancel.SetNewVlaue = Common.True;
_mcancel.NewValue = _text;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 54;
return;
case 54:
this.state = 41;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 41:
//if
this.state = 44;
if (_mcancel.IsCancel==Common.False) { 
this.state = 43;
}if (true) break;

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
 if (true) break;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 49;
// The editor is hidden even when the grid is locked, as long as it was visible.
parent._mcell._setvisible(Common.False);
 if (true) break;

case 49:
this.state = 52;
 if (true) break;

case 51:
//catch
this.state = 52;
this.catchState = 0;
// Errors are logged and not rethrown; a failure before the hide step leaves the editor visible.
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 52:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // catchState 0 means the failing step was outside the guarded block, so the error goes
            // to the caller.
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
 * Runs _CellRunCode for the current cell; only a cancelled result closes the editor, optionally
 * setting NewValue first.
 */
public static class ResumableSub_CellCob_ButtonClick extends BA.ResumableSub {
    public ResumableSub_CellCob_ButtonClick(erpgrid parent,erppublic._ftypecancel _cancel) {
        this.parent = parent;
        this._cancel = _cancel;
    }
    erpgrid parent;
    erppublic._ftypecancel _cancel;
    erppublic._ftypecells _rc = null;
    boolean _resuboolean = false;

    @Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
if (true) break;

case 4:
//if
this.state = 15;
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellRunCode",2)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = parent._m_col;
_rc.Row = parent._m_row;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCode",_rc,_cancel));
this.state = 19;
return;
case 19:
this.state = 7;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 7:
//if
this.state = 14;
if (_cancel.IsCancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
if (_cancel.SetNewVlaue==Common.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._mcell._settext(_cancel.NewValue);
 if (true) break;

case 13:
this.state = 14;
parent._mcell._setvisible(Common.False);
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
//catch
this.state = 18;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 18:
this.state = -1;
this.catchState = 0;
// Completes with true on every path, even after a logged error.
Common.ReturnFromResumableSub(this, true);
return;

default:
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
}
