package com.pelrador.ams;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	  public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public ScrollViewWrapper _sv = null;
	public erptoolbar _toolbar1 = null;
	public String _thewincaption = "";
	public AHViewPager _mviewpager = null;
	public byte _m_isedit = (byte)0;
	public List _allrecnid = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

// Asks before discarding unsaved edits, then puts the form back into browse mode.
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
public ResumableSub_cmdCancel(amsg07 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
amsg07 parent;
boolean _noshow;
int _answer = 0;
erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
this.state = 11;
// The prompt is skipped when _noshow is true, so the edits are discarded without asking.
if (_noshow==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 27;
return;
case 27:
this.state = 7;
_answer = (Integer) result[0];
if (true) break;

case 7:
this.state = 10;
// Choosing cancel ends the sub with false and leaves the form and toolbar in edit mode.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 12;
parent._toolbar1._enabled("New",parent.__c.True);
parent._toolbar1._enabled("CodeBar",parent.__c.True);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte)(3),parent.__c.True);
parent._mviewpager.setPagingEnabled(parent.__c.True);
parent._setbuttonandmenuenabled("cmdNew",(byte)(4));
parent._setbuttonandmenuenabled("cmdBrow",(byte)(4));
parent._setbuttonandmenuenabled("cmdSave",(byte)(2));
parent._setbuttonandmenuenabled("cmdCancel",(byte)(2));
if (true) break;

case 12:
this.state = 17;
// Button 0 offers "New" after editing with flag 1 or when no record ids are held, and "Edit"
// otherwise.
if (parent._m_isedit==(byte)(1) || parent._allrecnid.getSize()==0) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._setbuttonbar((int)(0),"New",parent.__c.True);
 if (true) break;

case 16:
this.state = 17;
parent._setbuttonbar((int)(0),"Edit",parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
parent._setbuttonbar((int)(1),"Brow",parent.__c.True);
if (true) break;

case 18:
this.state = 23;
// Element 0 of _allrecnid holds the current position, and the ids follow it, so a size above 1
// means at least one record. For example, [2, a, b, c] gives the title "Caption(2/3)" and reopens
// b.
if (parent._allrecnid.getSize()>1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int)(0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = (byte)(0);
// The record is reopened only after the edit flag is reset, so _cmdopen sees browse mode.
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int)(0))))))));
this.state = 28;
return;
case 28:
this.state = 23;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte)(4));
parent._setbuttonandmenuenabled("cmdLast",(byte)(4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte)(4));
 if (true) break;

case 22:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption);
// With no records left, the flag is set to 127 and the bare caption is shown.
parent._m_isedit = (byte)(127);
 if (true) break;

case 23:
this.state = 26;
// The owner's <eventname>_SetValue sub is told to reset key handling before true is returned.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

// Any exception after state 1 is logged and ends the sub with false.
case 25:
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 26:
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
}
