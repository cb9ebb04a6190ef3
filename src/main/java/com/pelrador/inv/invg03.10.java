package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;
    public List _allrecnid = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

/**
 * Resumable discard of unsaved edits. It returns false when the user keeps editing or an error
 * occurs, and true once the form is back in browse mode.
 */
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
public ResumableSub_cmdCancel(com.pelrador.inv.invg03 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
invg03 parent;
boolean _noshow;
int _answer = 0;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
break;

case 1:
//try
this.state = 26;
// Any exception from here on jumps to state 25, which logs it and returns false.
this.catchState = 25;
this.state = 3;
break;

case 3:
//try
this.state = 4;
this.catchState = 25;
break;

case 4:
//if
this.state = 11;
// Ask for confirmation unless noShow is set
if (!_noshow) {
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",icon,true));
// Resumes in state 27 with the dialog's answer in result[0].
this.state = 27;
return;

case 27:
//C
this.state = 7;
_answer = (Integer) result[0];
break;

case 7:
//if
this.state = 10;
// Cancelling the prompt returns false with the edit state untouched.
if (_answer==parent._merp._cancel) {
this.state = 9;
}
break;

case 9:
//C
this.state = 10;
Common.ReturnFromResumableSub(this, false);
return;

case 10:
//C
this.state = 11;
break;

case 11:
//C
this.state = 12;
parent._toolbar1._enabled("New",true);
parent._toolbar1._enabled("CodeBar",true);
PanelWrapper panel = parent._sv.getPanel();
parent._msetobjlockedandenabled(panel,"",(byte) 3,true);
parent._mviewpager.setPagingEnabled(true);
parent._setbuttonandmenuenabled("cmdNew",(byte) 4);
parent._setbuttonandmenuenabled("cmdBrow",(byte) 4);
parent._setbuttonandmenuenabled("cmdSave",(byte) 2);
parent._setbuttonandmenuenabled("cmdCancel",(byte) 2);
parent._setbuttonandmenuenabled("cmdUpImage",(byte) 2);
break;

case 12:
//if
this.state = 17;
if (parent._m_isedit != 1 && parent._allrecnid.getSize() != 0) {
this.state = 16;
}else {
this.state = 14;
}
break;

case 14:
//C
this.state = 17;
parent._setbuttonbar(0,"New",true);
break;

case 16:
//C
this.state = 17;
parent._setbuttonbar(0,"Edit",true);
break;

case 17:
//C
this.state = 18;
parent._setbuttonbar(1,"Brow",true);
break;

case 18:
//if
this.state = 23;
// Entry 0 is the position index, so more than one entry means at least one record id exists.
if (parent._allrecnid.getSize()>1) {
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
//C
this.state = 23;
// The title counts ids only. For example, size 5 with entry 0 = 2 shows "(2/4)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get(0))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = 0;
// The first entry of allRecnid holds the index of the record to open
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get(0)))))));
this.state = 28;
return;

case 28:
//C
this.state = 23;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) 4);
parent._setbuttonandmenuenabled("cmdLast",(byte) 4);
parent._setbuttonandmenuenabled("cmdRefresh",(byte) 4);
break;

case 22:
//C
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption);
// With no record left to show, the title drops the position suffix.
parent._m_isedit = 127;
break;

case 23:
//C
this.state = 26;
// The caller is notified only on the success path, after the buttons are reset.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

case 25:
//catch
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 26:
//C
this.state = -1;
this.catchState = 0;
break;

default:
break;
                }
            }
        } catch (Exception e) {
            // catchState 0 means no try is active, so the exception propagates to the caller.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
}
