package com.pelrador.moc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    /**
     * Batch delete is chosen only when this is true and the item title contains the batch marker.
     */
    public boolean _m_isselectopen = false;
    public boolean _mrunnow = false;

    public erppublic _erppublic = null;

/*
 * Dispatches a menu item click to the matching command; any exception is logged.
 */
public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
    public ResumableSub_cmdMenu_ItemClicked(mocg13 parent,MenuItemWrapper _item) {
        this.parent = parent;
        this._item = _item;
    }
    mocg13 parent;
    MenuItemWrapper _item;
    boolean _resuboolean = false;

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
this.state = 50;
// From here until state 49 or 50, any exception jumps to state 49 to be logged instead of
// propagating.
this.catchState = 49;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 49;
if (true) break;

case 4:
this.state = 47;
// Item ids 0 to 15 pick the command by position; any other id matches no case, stays at state 47
// and does nothing.
switch (BA.switchObjectToInt(_item.getId() , 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15)) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
case 6: {
this.state = 24;
if (true) break;
}
case 7: {
this.state = 26;
if (true) break;
}
case 8: {
this.state = 28;
if (true) break;
}
case 9: {
this.state = 30;
if (true) break;
}
case 10: {
this.state = 32;
if (true) break;
}
case 11: {
this.state = 34;
if (true) break;
}
case 12: {
this.state = 40;
if (true) break;
}
case 13: {
this.state = 42;
if (true) break;
}
case 14: {
this.state = 44;
if (true) break;
}
case 15: {
this.state = 46;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 47;
parent._cmdnew(false);
if (true) break;

case 8:
this.state = 47;
parent._cmdbrow("","",false);
if (true) break;

case 10:
this.state = 47;
parent._cmdedit(false);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// batch delete when the title says so and selection mode is open
if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._cmddeletelot();
if (true) break;

case 17:
this.state = 18;
parent._cmddelete(false);
if (true) break;

case 18:
this.state = 47;
if (true) break;

case 20:
this.state = 47;
parent._cmdapproved("",false);
if (true) break;

case 22:
this.state = 47;
parent._cmdunapproved(false);
if (true) break;

case 24:
this.state = 47;
parent._cmdinvalid(false);
if (true) break;

case 26:
this.state = 47;
parent._cmdprint(false,false,"");
if (true) break;

case 28:
this.state = 47;
parent._cmdmove((byte) 0);
if (true) break;

case 30:
this.state = 47;
parent._cmdmove((byte) 3);
if (true) break;

case 32:
this.state = 47;
parent._cmdrefresh();
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 38;
// guard against a second save while one is still running
if (!parent._mrunnow) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
// Set before waiting so clicks that arrive while the save is suspended are skipped by the check
// above.
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
this.state = 51;
// Suspends until _cmdsave raises "complete"; execution resumes at state 51 with the save result in
// result[0].
return;
case 51:
this.state = 38;
_resuboolean = (Boolean) result[0];
// Cleared only on this resume path, so the next save click can run.
parent._mrunnow = false;
if (true) break;

case 38:
this.state = 47;
if (true) break;

case 40:
this.state = 47;
parent._cmdcancel(false);
if (true) break;

case 42:
this.state = 47;
parent._cmdcreatesum(false,false);
if (true) break;

case 44:
this.state = 47;
parent._cmdreadyadjust();
if (true) break;

case 46:
this.state = 47;
parent._cmdcreatepur();
if (true) break;

case 47:
this.state = 50;
if (true) break;

case 49:
this.state = 50;
// Reset first so that an exception thrown while logging is rethrown rather than looping back here.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
if (true) break;
}
            } catch (Exception e) {
                // A zero catch state means no handler is active, so the exception leaves resume to
                // the caller.
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                ba.setLastException(e);
            }
}
}
}
/**
 * Holds the locals of cmdNew so they survive across its waits.
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
    public ResumableSub_cmdNew(mocg13 parent,boolean _noshow) {
        this.parent = parent;
        this._noshow = _noshow;
    }
    mocg13 parent;
    boolean _noshow;
    boolean _m_isclear = false;
    String _a = "";
    erpcombobox _cob = null;
    int _answer = 0;
    erpgrid _mgrid = null;
    erprun _run = null;
    Map _temprs = null;
    List _listrs = null;
    String _mtype = "";
    boolean _resuboolean = false;

}
}
