package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erptoolbar;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public int _mwidth = 0;
	public erptoolbar _toolbar1 = null;
	public int _mloadtop = 0;
	public String _thewincaption = "";
	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp = null;
	public LabelWrapper _pannewlab = null;
	public Timer _pantime = null;
	public erpcodebar2 _zxslv = null;
	public boolean _atscancard = false;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public byte _m_isedit = 0;
	public Map _mobject = null;
	public List _allrecnid = null;
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

/**
 * Resumable body of cmdEdit. A true _noshow skips the missing-permission message, but editing is
 * still refused.
 */
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(invg10 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
invg10 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;
int _answer = 0;
String _scan_interval = "";
erpcombobox _cob = null;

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
this.state = 39;
// From here on, any exception jumps to state 38, where it is logged and the sub ends instead of
// propagating.
this.catchState = 38;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 38;
if (true) break;

case 4:
// The current page maps through _pagelimit to an index into _m_arylimit, so that entry must be at
// least three characters long.
this.state = 11;
// the third character of the page's limit string marks edit permission
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring(2, 3).equals("Y") == false) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_noshow==parent.__c.False) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

// Without permission the sub returns here and edit mode is never entered.
case 10:
this.state = 11;
return;

case 11:
this.state = 12;
// Element 0 of _allrecnid holds the position of the current record id. The record is reopened
// before editing.
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 40;
return;
case 40:
this.state = 12;
_resu = (erppublic._ftypereturn) result[0];
_answer = 0;
if (true) break;

case 12:
this.state = 17;
// The continuous-scan question is asked only while the label has never been created. Later edits
// assume the positive answer.
if (parent._pannewlab.IsInitialized()==parent.__c.False) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("","是否接着继续盘点?","连续扫","逐个扫","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 41;
return;
case 41:
this.state = 17;
_answer = (Integer) result[0];
 if (true) break;

case 16:
this.state = 17;
_answer = parent._merp._positive;
 if (true) break;

case 17:
this.state = 32;
if (_answer==parent._merp._positive) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation",(Object)("-1"));
if (true) break;

case 20:
this.state = 25;
if (parent._pannewlab.IsInitialized()==parent.__c.False) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
parent._pannewlab.Initialize(ba,"");
parent._pannewlab.setTextColor(parent.__c.Colors.Black);
parent._pannewlab.setColor(parent.__c.Colors.Yellow);
parent._pannewlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._pannewlab.setVisible(parent.__c.False);
// The 300 ms timer is created together with the label. It is enabled in state 35 only if the label
// exists, so a negative first answer leaves both unused.
parent._pantime.Initialize(ba,"panTime",(long) (300));
parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,parent.__c.DipToCurrent((int) (70)));
 if (true) break;

case 24:
this.state = 25;
parent._pannewlab.setVisible(parent.__c.True);
 if (true) break;

case 25:
this.state = 26;
_scan_interval = "";
if (true) break;

case 26:
this.state = 31;
if (parent._zxslv.IsInitialized()==parent.__c.False) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
// ScanInterval is read only when the scanner is first built. It defaults to "1000".
_scan_interval = parent._erppublic._readini(ba,"ScanInterval","1000",parent.__c.File.getDirInternal(),parent._erppublic._appset);
parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
parent._zxslv._setinterval((int) (Double.parseDouble(parent._erppublic._val(ba,_scan_interval))));
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get("INVCB.CB038")))).getTag());
// The scanner sits at the left edge of the CB038 combo, below the toolbar plus the 70 dip label.
// For example, with _freeeditwidth 720 and the combo's left at 200, it is 520 wide.
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._getheight()+_cob._gettop()));
parent._zxslv._setvisible(parent.__c.False);
 if (true) break;

case 30:
this.state = 31;
// The scanner is removed before it is added again at the same bounds, so its base is never added
// while still attached.
parent._zxslv._removeview();
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get("INVCB.CB038")))).getTag());
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._getheight()+_cob._gettop()));
 if (true) break;

case 31:
this.state = 32;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService",(Object)("ErpSound"));
parent._atscancard = parent.__c.False;
 if (true) break;

case 32:
this.state = 33;
parent._setbuttonbar(0,"Cancel",parent.__c.True);
parent._setbuttonbar(1,"Save",parent.__c.True);
parent._toolbar1._enabled("New",parent.__c.False);
parent._toolbar1._enabled("CodeBar",parent.__c.True);
// 2 marks edit mode.
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),parent.__c.False);
// Paging stays off so the current page, and its limit entry, cannot change during the edit.
parent._mviewpager.setPagingEnabled(parent.__c.False);
parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
// Only save, cancel and the two adjustment commands get state 3. Everything else is set to 2.
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._setbuttonandmenuenabled("cmdCreateINVCX",(byte) (3));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (3));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// Asks the callback to deliver the back key to this module's SetValue event while editing.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",(Object)(parent.__c.KeyCodes.KEYCODE_BACK));
 if (true) break;

case 33:
this.state = 36;
if (parent._pannewlab.IsInitialized()==parent.__c.True) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
parent._pantime.setEnabled(parent.__c.True);
 if (true) break;

case 36:
this.state = 39;
if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 39:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception is rethrown.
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
