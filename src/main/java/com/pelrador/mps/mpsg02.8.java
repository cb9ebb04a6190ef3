package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erptoolbar;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public de.amberhome.viewpager.AHViewPager _mviewpager = null;
    public byte _m_isedit = (byte)0;
    public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

/**
 * Resumable cancel handler. It completes with True after the form is reset, and with False when
 * the user declines or an exception is caught.
 */
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
    public ResumableSub_cmdCancel(com.pelrador.mps.mpsg02 parent,boolean _noshow) {
        this.parent = parent;
        this._noshow = _noshow;
    }
    com.pelrador.mps.mpsg02 parent;
    boolean _noshow;
    int _answer = 0;
    erppublic._ftypereturn _resu = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;
                case 0:
                    state = 1;
                    break;
                case 1:
                    state = 26;
                    // Routing to 25 before the try states run sends any exception from states 3 to
                    // 23 to the log-and-return-False branch.
                    catchState = 25;
                    state = 3;
                    if (true) break;

                case 3:
                    // try block starts here
                    state = 4;
                    catchState = 25;
                    break;
                case 4:
                    state = 11;
                    // When _noshow is true the confirmation is skipped and the reset runs
                    // directly.
                    if (_noshow==false) { 
                    state = 6;
                    }
                    if (true) break;

                case 6:
                    // ask whether to discard the unsaved changes
                    state = 7;
                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
                    state = 27;
                    return;
                case 27:
                    state = 7;
                    _answer = (Integer) result[0];
                    if (true) break;

                case 7:
                    state = 10;
                    // Choosing cancel returns False before any toolbar or lock state has been
                    // changed, so the form stays in edit mode.
                    if (_answer==parent._merp._cancel) { 
                    state = 9;
                    }
                    if (true) break;

                case 9:
                    state = 10;
                    Common.ReturnFromResumableSub(this,parent.__c.False);
                    return;
                case 10:
                    state = 11;
                    if (true) break;

                case 11:
                    state = 12;
                    parent._toolbar1._enabled("New",parent.__c.True);
                    parent._toolbar1._enabled("CodeBar",parent.__c.True);
                    parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.True);
                    parent._mviewpager.setPagingEnabled(parent.__c.True);
                    parent._setbuttonandmenuenabled("cmdNew",(byte) (4));
                    parent._setbuttonandmenuenabled("cmdBrow",(byte) (4));
                    parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
                    parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
                    if (true) break;

                case 12:
                    state = 17;
                    // Slot 0 shows New when in new mode (m_isedit 1) or when no record ids are
                    // loaded, and Edit otherwise.
                    if (parent._m_isedit==1 || parent._allrecnid.getSize()==0) { 
                    state = 14;
                    }else {
                    state = 16;
                    }
                    if (true) break;

                case 14:
                    state = 17;
                    parent._setbuttonbar(0,"New",parent.__c.True);
                    if (true) break;

                case 16:
                    state = 17;
                    parent._setbuttonbar(0,"Edit",parent.__c.True);
                    if (true) break;

                case 17:
                    state = 18;
                    parent._setbuttonbar(1,"Brow",parent.__c.True);
                    if (true) break;

                case 18:
                    state = 23;
                    // Element 0 of _allrecnid is a position index, and record ids follow it, so a
                    // size above 1 means at least one record exists.
                    if (parent._allrecnid.getSize()>1) { 
                    state = 20;
                    }else {
                    state = 22;
                    }
                    if (true) break;

                case 20:
                    state = 23;
                    // The title shows the position over the record count, e.g. [2,"a","b","c"]
                    // gives "Caption(2/3)".
                    parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString((parent._allrecnid.getSize()-1))+")");
                    parent._m_isedit = (byte) (0);
                    // The current position is looked up first, so for [2,"a","b","c"] the record
                    // "b" is reopened.
                    Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                    state = 28;
                    return;
                case 28:
                    state = 23;
                    _resu = (erppublic._ftypereturn) result[0];
                    // Navigation buttons are enabled only after the reopen has completed.
                    parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
                    parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
                    parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
                    if (true) break;

                case 22:
                    state = 23;
                    parent._toolbar1._settitel(parent._thewincaption);
                    // When there is no record to show, m_isedit is set to 127, a value other than
                    // 0 and 1.
                    parent._m_isedit = (byte) (0x7f);
                    if (true) break;

                case 23:
                    state = 26;
                    // The owner is notified through its <eventname>_SetValue sub before True is
                    // returned.
                    Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
                    Common.ReturnFromResumableSub(this,parent.__c.True);
                    return;
                case 25:
                    // catch block: log the error and report failure
                    state = 26;
                    catchState = 0;
                    erppublic._logerror2(ba,Common.LastException(ba));
                    Common.ReturnFromResumableSub(this,parent.__c.False);
                    return;
                case 26:
                    state = -1;
                    catchState = 0;
                    if (true) break;

            }
            }
            } catch (Exception e) {
                // A catchState of 0 means the failure happened outside the try region, so it is
                // rethrown. Otherwise the handler state runs, and LastException returns this
                // exception.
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
