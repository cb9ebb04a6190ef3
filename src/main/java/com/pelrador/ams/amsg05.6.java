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

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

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
      * Resumable cancel of the current edit. It completes with True once the form is reset, and
      * with False when the user keeps editing or an error is logged.
      */
     public static class ResumableSub_cmdCancel extends BA.ResumableSub {
		public ResumableSub_cmdCancel(com.pelrador.ams.amsg05 parent,boolean _noshow) {
			this.parent = parent;
			this._noshow = _noshow;
		}
				com.pelrador.ams.amsg05 parent;
		boolean _noshow;

		int _answer = 0;
		com.zenbelio.lib.erppublic._ftypereturn _resu = null;


                    @Override
		public void resume(BA ba, Object[] result) throws Exception{
// state machine of the cmdCancel sub; an exception jumps to catchState
while (true) {
try {
while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
// From here on, any exception goes to state 25, which logs it and completes with False.
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
this.state = 11;
// When _noshow is true the prompt is skipped and the form is reset without asking.
if (_noshow==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// ask whether to discard the unsaved changes
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 27;
return;
case 27:
this.state = 7;
_answer = (Integer) result[0];
if (true) break;

case 7:
this.state = 10;
// Choosing cancel completes with False before any toolbar or button is re-enabled.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 12;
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
this.state = 17;
// Slot 0 shows New instead of Edit when m_isedit is 1 or the list is empty.
if (parent._m_isedit==1 || parent._allrecnid.getSize()==0) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._setbuttonbar((int) (0),"New",parent.__c.True);
 if (true) break;

case 16:
this.state = 17;
parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
if (true) break;

case 18:
this.state = 23;
// More than one element means there is at least one record besides the position slot.
if (parent._allrecnid.getSize()>1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = (byte) (0);
// Element 0 of _allrecnid holds the current position and the rest hold record ids. With [2,a,b,c]
// the title reads "(2/3)" and element 2, b, is opened.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))))));
this.state = 28;
return;
case 28:
this.state = 23;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
 if (true) break;

case 22:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption);
parent._m_isedit = (byte) (127);
 if (true) break;

case 23:
this.state = 26;
// The callback is told about the key event before completing with True.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this,parent.__c.True);
return;

case 25:
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;

            }
        }
}
catch (Exception e) {
// A catchState of 0 means no handler applies, so the exception propagates.
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
    }
}
}
