package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;
import erp80.library.erptoolbar;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public byte _m_isedit = 0;
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

// State machine of the resumable cancel routine; each Wait For suspends and resumes at a later state.
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
public ResumableSub_cmdCancel(com.pelrador.sfc.sfcg11 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.sfc.sfcg11 parent;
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
this.state = 1;
continue;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 25;
continue;

case 4:
this.state = 11;
// When _noshow is true the confirmation is skipped and the routine goes straight to restoring the
// browse state.
if (_noshow==Common.False) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
// Resumes at 27, which stores the dialog result before the answer is tested.
this.state = 27;
return;

case 7:
this.state = 10;
// Choosing cancel returns False and leaves the toolbar and edit state untouched.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 10:
this.state = 11;
continue;

case 11:
this.state = 12;
parent._toolbar1._enabled("New",Common.True);
parent._toolbar1._enabled("CodeBar",Common.True);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),Common.True);
parent._mviewpager.setPagingEnabled(Common.True);
parent._setbuttonandmenuenabled("cmdNew",(byte) (4));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
continue;

case 12:
this.state = 17;
// Edit is offered only when mode 1 is not active and records exist; otherwise New is offered.
if (parent._m_isedit!=(int) (1) && parent._allrecnid.getSize()!=0) { 
this.state = 16;
continue;
}
this.state = 14;
continue;

case 14:
this.state = 17;
parent._setbuttonbar((int) (0),"New",Common.True);
continue;

case 16:
this.state = 17;
parent._setbuttonbar((int) (0),"Edit",Common.True);
continue;

case 17:
this.state = 18;
parent._setbuttonbar((int) (1),"Brow",Common.True);
continue;

case 18:
this.state = 23;
// The first entry is the index, so more than one entry means at least one record. For
// [2,"A","B","C"] the title reads "Caption(2/3)" and record "B" is reopened.
if (parent._allrecnid.getSize()>1) { 
this.state = 20;
continue;
}
this.state = 22;
continue;

case 20:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = (byte) (0);
// the first entry holds the index of the record to reopen
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
this.state = 28;
return;

case 22:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption);
// With no record to reopen, 127 marks the form as having nothing loaded, unlike 0 after a reopen.
parent._m_isedit = (byte) (127);
continue;

case 23:
this.state = 26;
// Both the reopen and the empty branch reach this callback before returning True.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, Common.True);
return;

// Any exception in states 3 to 23 lands here, is logged and gives False.
case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, Common.False);
return;

case 26:
this.state = -1;
this.catchState = 0;
continue;

case 27:
this.state = 7;
_answer = (Integer) result[0];
continue;

// Navigation buttons are enabled only after the reopen finishes.
case 28:
this.state = 23;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
continue;

default:
continue;
            }
}
        }
        catch (Exception e) {
// With no catch state set, the exception goes to the caller.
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
 * Holds the parameters and locals of the resumable change-tag routine across suspensions.
 */
public static class ResumableSub_cmdChangeTag extends BA.ResumableSub {
public ResumableSub_cmdChangeTag(com.pelrador.sfc.sfcg11 parent,String _mtype,String _mno,String _mpackno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mpackno = _mpackno;
}
com.pelrador.sfc.sfcg11 parent;
String _mtype;
String _mno;
String _mpackno;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
double _w = 0;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
double _mold = 0;
double _msum = 0;
double _mmakesum = 0;
double _mka023 = 0;
double _mnew = 0;
double _mlo010 = 0;
String _mlp022 = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
int _answer = 0;
boolean _tonext = false;
anywheresoftware.b4a.objects.collections.Map _temprsa = null;
com.zenbelio.lib.erppublic._ftypeparameter _mpara = null;
com.zenbelio.lib.erppublic._ftypereturn _typeresu = null;
erp80.library.erpinput _minput = null;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;
String _resustr = "";
}
}
