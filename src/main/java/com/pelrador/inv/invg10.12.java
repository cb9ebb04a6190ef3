package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public boolean _atscancard = false;
public boolean _m_isselectopen = false;
public boolean _mrunnow = false;
public com.zenbelio.lib.erppublic _erppublic = null;





public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
public ResumableSub_cmdMenu_ItemClicked(com.pelrador.inv.invg10 parent,de.amberhome.actionbarhelper.MenuItemWrapper _item) {
this.parent = parent;
this._item = _item;
}
com.pelrador.inv.invg10 parent;
de.amberhome.actionbarhelper.MenuItemWrapper _item;
boolean _resuboolean = false;

// Dispatches the clicked menu item by its id; errors are logged.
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
this.catchState = 49;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 49;
if (true) break;

case 4:
this.state = 47;
// Item ids 0 to 13 each pick a branch. Any other id matches nothing, so state stays 47 and the
// click does nothing.
switch (BA.switchObjectToInt(_item.getId(),0,1,2,3,4,5,6,7,8,9,10,11,12,13)) {
case 0: {
this.state = 6;
break; }
case 1: {
this.state = 8;
break; }
case 2: {
this.state = 10;
break; }
case 3: {
this.state = 12;
break; }
case 4: {
this.state = 20;
break; }
case 5: {
this.state = 22;
break; }
case 6: {
this.state = 24;
break; }
case 7: {
this.state = 26;
break; }
case 8: {
this.state = 28;
break; }
case 9: {
this.state = 30;
break; }
case 10: {
this.state = 32;
break; }
case 11: {
this.state = 34;
break; }
case 12: {
this.state = 44;
break; }
case 13: {
this.state = 46;
break; }
}
if (true) break;

case 6:
this.state = 47;
parent._cmdnew(parent.__c.False);
 if (true) break;

case 8:
this.state = 47;
parent._cmdbrow("","",parent.__c.False);
 if (true) break;

case 10:
this.state = 47;
parent._cmdedit(parent.__c.False);
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// Batch delete runs only when the title contains this text and selection mode is open. Otherwise
// one record is deleted.
if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen==parent.__c.True) { 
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
parent._cmddelete(parent.__c.False);
 if (true) break;

case 18:
this.state = 47;
if (true) break;

case 20:
this.state = 47;
parent._cmdapproved("",parent.__c.False);
 if (true) break;

case 22:
this.state = 47;
parent._cmdunapproved(parent.__c.False);
 if (true) break;

case 24:
this.state = 47;
parent._cmdinvalid(parent.__c.False);
 if (true) break;

case 26:
this.state = 47;
parent._cmdprint(parent.__c.False,parent.__c.False,"");
 if (true) break;

case 28:
this.state = 47;
parent._cmdmove((byte) (0));
 if (true) break;

case 30:
this.state = 47;
parent._cmdmove((byte) (3));
 if (true) break;

case 32:
this.state = 47;
parent._cmdrefresh();
 if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 42;
// _mrunnow blocks a second save while one is still waiting. It is cleared only after _cmdsave
// completes.
if (parent._mrunnow==parent.__c.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
parent._mrunnow = parent.__c.True;
 if (true) break;

case 38:
this.state = 41;
// When _atscancard is set, _cmdcreateinvcx must finish before the save starts.
if (parent._atscancard) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
// Resume point. The sub returns here and continues at 51 once "complete" is raised.
this.state = 51;
return;
case 51:
this.state = 41;
// The result is stored but does not change the path taken.
_resuboolean = (Boolean) result[0];
 if (true) break;

case 41:
this.state = 42;
parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
this.state = 52;
return;
case 52:
this.state = 42;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
 if (true) break;

case 42:
this.state = 47;
 if (true) break;

case 44:
this.state = 47;
parent._cmdcancel(parent.__c.False);
 if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
this.state = 53;
return;
case 53:
this.state = 47;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 47:
this.state = 50;
if (true) break;

case 49:
this.state = 50;
this.catchState = 0;
// Errors from any branch end up here and are logged. Resetting catchState first means a failure
// while logging is rethrown.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
if (true) break;

        }
      } catch (Exception e) {
        // catchState 0 means no handler is active, so the exception goes to the caller.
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
