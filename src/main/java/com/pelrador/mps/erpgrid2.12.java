/*
 * Handles two editing events of a grid whose in-place editor is the erpcombobox in _mcell, passing
 * each to handler subs on _mcallback named by _meventname plus a suffix. On a cell click it
 * records the current row and column and lets an optional _CellClick handler cancel. If the grid
 * is not locked and the editor is visible, it then commits the editor text into the grid and hides
 * the editor. The commit may reformat the text per column, sets _m_ischange when the text changed,
 * and may await an asynchronous _CellRunCheck handler. The editor's button click awaits an
 * optional _CellRunCode handler that can replace the editor text; both flows log body exceptions
 * through _erppublic instead of throwing.
 */
package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
/**
 * When true, a click skips committing the editor, though the _CellClick event still fires.
 */
public boolean _mlocked = false;
public Object _tag2 = null;
public String _tag4 = "";
public int _m_row = 0;
public int _m_col = 0;
/**
 * Set to true by a commit whose text differs from the editor's _tag4; nothing here resets it to
 * false.
 */
public boolean _m_ischange = false;
/**
 * Copies of _m_row and _m_col taken at the start of every cell click.
 */
public int _mfintrow = 0;
public int _mfintcol = 0;
/**
 * Indexed by column; a non-empty entry reformats the committed text of style-5 editors.
 */
public String[] _m_gridfieldformatary = null;
/**
 * Indexed by column; a non-empty entry makes a commit call the _CellRunCheck handler.
 */
public String[] _m_gridfieldcheckary = null;
public erpcombobox _mcell = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

/**
 * Runs as a state machine: each case is one step, state picks the next one, and resume is
 * re-entered after a WaitFor.
 */
public static class ResumableSub_CellClick extends BA.ResumableSub {
    public ResumableSub_CellClick(erpgrid2 parent,erppublic._ftypecells _rc) {
        this.parent = parent;
        this._rc = _rc;
    }
    erpgrid2 parent;
    erppublic._ftypecells _rc;
    erppublic._ftypecancel _mcancel = null;
    String _text = "";
    boolean result;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
                    //C
                    this.state = 1;
                    if (true) break;

                case 1:
                    //try
                    this.state = 54;
                    // Any exception from here on jumps to state 53, which logs it and ends the
                    // sub.
                    this.catchState = 53;
                    this.state = 3;
                    if (true) break;

                case 3:
                    //C
                    this.state = 4;
                    this.catchState = 53;
parent._mfintrow = parent._m_row;
parent._mfintcol = parent._m_col;
if (true) break;

case 4:
//if
this.state = 11;
// The handler must take exactly two arguments: the cell record and a cancel record it can flag.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellClick",(int) (2))) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = parent.__c.False;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellClick",(Object)(_rc),(Object)(_mcancel));
if (true) break;

case 7:
//if
this.state = 10;
// A handler that sets IsCancel stops the click before any commit or hiding.
if (_mcancel.IsCancel) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) return ;
if (true) break;

case 10:
//C
this.state = 11;
;
 if (true) break;

case 11:
//if
this.state = 51;
if (parent._mlocked==parent.__c.False) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
;
 if (true) break;

case 14:
//if
this.state = 50;
if (parent._mcell._getvisible()) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
// The committed row and column come from the record stored on the editor, not from the constructor
// argument handed to _CellClick.
_rc = (erppublic._ftypecells)(parent._mcell._tag2);
_text = parent._mcell._gettext();
 if (true) break;

case 17:
//if
this.state = 24;
if (parent._mcell._getstyle()==5) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
;
 if (true) break;

case 20:
//if
this.state = 23;
// Reformatting runs only when the editor style is 5 and this column has a format. An index outside
// the array throws, is logged, and leaves the editor shown.
if (parent._m_gridfieldformatary[_rc.Col].length()>0) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
_text = parent._erppublic._showdati(ba,_text,parent._m_gridfieldformatary[_rc.Col]);
 if (true) break;

case 23:
//C
this.state = 24;
;
 if (true) break;

case 24:
//C
this.state = 25;
// The grid is written before the change check, so a changed value is stored even though
// _m_ischange was already true.
parent._textmatrixbycheck(_rc.Row,_rc.Col,_text);
if (true) break;

case 25:
//if
this.state = 34;
// _tag4 holds the editor's comparison value; any difference, including one made by the
// reformatting above, counts as a change.
if ((_text).equals(parent._mcell._tag4) == false) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
;
 if (true) break;

case 28:
//if
this.state = 33;
if (parent._m_ischange==parent.__c.False) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 33;
parent._m_ischange = parent.__c.True;
 if (true) break;

case 33:
//C
this.state = 34;
;
 if (true) break;

case 34:
//C
this.state = 35;
;
if (true) break;

case 35:
//if
this.state = 48;
// The length test guards an empty array; a null one would throw and be logged.
if (parent._m_gridfieldcheckary.length>0) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
;
 if (true) break;

case 38:
//if
this.state = 47;
if (parent._m_gridfieldcheckary[_rc.Col].length()>0) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 41;
if (true) break;

case 41:
//if
this.state = 46;
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellRunCheck",(int) (2))) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
_mcancel = new erppublic._ftypecancel();
_mcancel.IsCancel = parent.__c.False;
// Hands the handler the committed text as NewValue with SetNewVlaue already true.
_mcancel.SetNewVlaue = parent.__c.True;
_mcancel.NewValue = _text;
// Suspends here; resume re-enters at state 55 once the handler's complete event fires, and
// result[0] carries its Boolean.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",(Object)(_rc),(Object)(_mcancel)));
this.state = 55;
return;
case 55:
//C
this.state = 44;
;
this.result = (Boolean) result[0];
if (true) break;

case 44:
//if
this.state = 45;
if (_mcancel.IsCancel) { 
this.state = 46;
}if (true) break;

case 45:
//C
this.state = 46;
 if (true) break;

case 46:
//C
this.state = 47;
;
 if (true) break;

case 47:
//C
this.state = 48;
;
 if (true) break;

case 48:
//C
this.state = 49;
;
 if (true) break;

case 49:
//C
this.state = 50;
;
// Reached on every path through the visible-editor branch, so the editor is hidden whether or not
// the check handler cancelled.
parent._mcell._setvisible(parent.__c.False);
 if (true) break;

case 50:
//C
this.state = 51;
;
 if (true) break;

case 51:
//C
this.state = 54;
;
 if (true) break;

case 53:
//C
this.state = 54;
this.catchState = 0;
// Records the caught exception instead of rethrowing, so the caller's event never sees the
// failure.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;
if (true) break;

case 54:
//C
this.state = -1;
this.catchState = 0;
;
if (true) return ;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no try region is active, so the exception propagates; otherwise
            // control moves to the catch state.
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
 * Awaits the _CellRunCode handler for the editor's button, using the cancel record passed in by
 * the caller.
 */
public static class ResumableSub_CellCob_ButtonClick extends BA.ResumableSub {
    public ResumableSub_CellCob_ButtonClick(erpgrid2 parent,erppublic._ftypecancel _cancel) {
        this.parent = parent;
        this._cancel = _cancel;
    }
    erpgrid2 parent;
    erppublic._ftypecancel _cancel;
    erppublic._ftypecells _rc = null;
    boolean result;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
                    //C
                    this.state = 1;
                    if (true) break;

                case 1:
                    //try
                    this.state = 18;
                    this.catchState = 17;
                    this.state = 3;
                    if (true) break;

                case 3:
                    //C
                    this.state = 4;
                    this.catchState = 17;
if (true) break;

case 4:
//if
this.state = 15;
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_CellRunCode",(int) (2))) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_rc = new erppublic._ftypecells();
_rc.Initialize();
// Row and column are read from the live _m_row and _m_col, not from the editor's stored record.
_rc.Col = parent._m_col;
_rc.Row = parent._m_row;
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCode",(Object)(_rc),(Object)(_cancel)));
this.state = 19;
return;
case 19:
//C
this.state = 7;
;
this.result = (Boolean) result[0];
if (true) break;

case 7:
//if
this.state = 14;
// The handler's new value is applied only when it both sets IsCancel and sets SetNewVlaue. For
// example, with IsCancel true, SetNewVlaue true and NewValue "12", the editor text becomes "12".
if (_cancel.IsCancel) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
if (_cancel.SetNewVlaue) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent._mcell._settext(_cancel.NewValue);
 if (true) break;

case 13:
//C
this.state = 14;
;
 if (true) break;

case 14:
//C
this.state = 15;
;
 if (true) break;

case 15:
//C
this.state = 18;
;
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
// Failures in the handler call are logged, and the editor text is left unchanged.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;
if (true) break;

case 18:
//C
this.state = -1;
this.catchState = 0;
;
if (true) return ;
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
