package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erptoolbar;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname ="";
    public Object _mcallback= null;
    public int _mwidth=0;
    public int _mheight=0;
    public erptoolbar _toolbar1=null;
    public int _mloadtop=0;
    public String _thewincaption="";
    public ScrollViewWrapper _sv = null;
    public LabelWrapper _pannewlab = null;
    public erpcodebar2 _zxslv = null;
    public boolean _atscancard=false;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit=0;
    public List _allrecnid = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // State machine for the cancel command: asks for confirmation, resets the editing UI and reloads the current record.
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {
        public ResumableSub_cmdCancel(com.pelrador.moc.mocg13 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        com.pelrador.moc.mocg13 parent;
        boolean _noshow;
        int _answer = 0;
        int _z = 0;
        erppublic._ftypereturn _resu = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
            try {
            	while (true) {
            		switch (state) {
            			case -1: {
            				anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
            				return;
            			}

			case 0:
				state = 1;
				break;
			case 1:
				state = 34;
				catchState = 33;
				state = 3;
				break;

case 3:
	state = 4;
	catchState = 33;
break;
case 4:
state = 11;
// With _noshow set, the reset runs at once without the confirmation dialog.
if (!_noshow) { 
state = 6;
}if (true) break;
case 6:
state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
state = 35;
return;
case 35:
state = 7;
_answer = (Integer) result[0];
if (true) break;

case 7:
state = 10;
// Choosing cancel leaves the editing state untouched and returns False.
if (_answer==parent._merp._cancel) { 
state = 9;
}if (true) break;

case 9:
state = 10;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
state = 11;
if (true) break;

case 11:
state = 12;
parent._toolbar1._enabled("New",anywheresoftware.b4a.keywords.Common.True);
parent._toolbar1._enabled("CodeBar",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 12:
state = 19;
if (parent._m_isedit==1) { 
state = 14;
}if (true) break;

case 14:
state = 15;
parent._atscancard = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 15:
state = 18;
// The scanner is stopped only when visible, but its view is always removed below.
if (parent._zxslv._getvisible()) { 
state = 17;
}if (true) break;

case 17:
state = 18;
parent._zxslv._stopscanner();
parent._zxslv._setvisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 18:
state = 19;
parent._zxslv._removeview();
parent._pannewlab.setVisible(anywheresoftware.b4a.keywords.Common.False);
_z = parent._mloadtop;
// Viewpager height leaves room for a 50dip bar; e.g. a height of 800, top of 100 and 50dip at
// density 1 give 650.
parent._mviewpager.SetLayout((int) (0),_z,parent._mwidth,(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_z));
parent._toolbar1._setcaption("CodeBar","扫描");
if (true) break;

case 19:
state = 20;
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),anywheresoftware.b4a.keywords.Common.True);
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StopService","ErpSound");
parent._setbuttonandmenuenabled("cmdNew",(byte) (4));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
parent._setbuttonandmenuenabled("cmdCreateSum",(byte) (2));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (2));
if (true) break;

case 20:
state = 25;
// While a new record is being edited, or the list is empty, the first button offers New instead of
// Edit.
if (parent._m_isedit==1 || parent._allrecnid.getSize()==0) { 
state = 22;
}else {
state = 24;
}if (true) break;

case 22:
state = 25;
parent._setbuttonbar((int) (0),"New",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 24:
state = 25;
parent._setbuttonbar((int) (0),"Edit",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 25:
state = 26;
parent._setbuttonbar((int) (1),"Brow",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 26:
state = 31;
// A size of 1 holds only the position slot, so no record is left to reload.
if (parent._allrecnid.getSize()>1) { 
state = 28;
}else {
state = 30;
}if (true) break;

case 28:
state = 31;
// Title shows position over record count, e.g. a list of 6 entries at position 2 reads "(2/5)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = (byte) (0);
// Element 0 of _allrecnid holds the current position, so record ids sit at indexes 1 to size-1 and
// the id at that position is what gets reopened.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int)(0))))))));
state = 36;
return;
case 36:
state = 31;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
if (true) break;

case 30:
state = 31;
parent._toolbar1._settitel(parent._thewincaption);
// With no record to reopen, the edit flag goes to 127 instead of 0.
parent._m_isedit = (byte) (127);
if (true) break;

case 31:
state = 34;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-2");
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
// True tells the caller the cancel completed and the form was reset.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

// Any exception raised after state 1 is logged here and the sub returns False.
case 33:
state = 34;
catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 34:
state = -1;
catchState = 0;
if (true) break;

default:
if (true) break;
            }
            }
            }
            catch (Exception e) {
            // A zero catch state means no handler is active, so the exception propagates to the
            // caller.
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
            }
            }
		}
}
}
