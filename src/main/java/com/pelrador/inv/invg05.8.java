package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erptoolbar;

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public int _mwidth = 0;
public int _mheight = 0;
public erptoolbar _toolbar1 = null;
public int _mloadtop = 0;
public String _thewincaption = "";
public ScrollViewWrapper _sv = null;
public LabelWrapper _pannewlab = null;
public erpcodebar2 _zxslv = null;
public boolean _atscancard = false;
public AHViewPager _mviewpager = null;
public byte _m_isedit = 0;
public List _allrecnid = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

   //取消
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
public ResumableSub_cmdCancel(com.pelrador.inv.invg05 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.inv.invg05 parent;
boolean _noshow;
int _answer = 0;
int _z = 0;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;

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
this.state = 1;
break;

case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 33;
break;

case 4:
this.state = 11;
// With _noshow true the confirmation box is skipped and editing is abandoned at once.
if (!_noshow) { 
this.state = 6;
}
break;

case 6:
{
this.state = 7;
erpsystem msgSystem = parent._merp;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
Common.WaitFor("complete", ba, this, msgSystem._msgbox2async2("是否放弃保存?","提示","确定","取消","",icon,true));
this.state = 35;
return;
}

case 7:
this.state = 10;
// Pressing the cancel button on "是否放弃保存?" keeps the edit open, so the sub resolves to false and
// nothing is reset.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,false);
return;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
parent._toolbar1._enabled("New",true);
parent._toolbar1._enabled("CodeBar",true);
break;

case 12:
this.state = 19;
if (parent._m_isedit==1) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
parent._atscancard = false;
break;

case 15:
this.state = 18;
if (parent._zxslv._getvisible()) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
// The scanner is stopped before its view is hidden and removed.
parent._zxslv._stopscanner();
parent._zxslv._setvisible(false);
break;

case 18:
this.state = 19;
parent._zxslv._removeview();
parent._pannewlab.setVisible(false);
_z = parent._mloadtop;
// The pager takes back the area from _mloadtop down, minus 50 dip at the bottom. For example,
// height 800, top 100 and a scale of 1 give 650.
parent._mviewpager.SetLayout(0,_z,parent._mwidth,parent._mheight-Common.DipToCurrent(50)-_z);
parent._toolbar1._setcaption("CodeBar","扫描");
break;

case 19:
{
this.state = 20;
PanelWrapper panel = parent._sv.getPanel();
parent._msetobjlockedandenabled(panel,"",(byte) 3,true);
parent._mviewpager.setPagingEnabled(true);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StopService","ErpSound");
parent._setbuttonandmenuenabled("cmdNew",(byte) 4);
parent._setbuttonandmenuenabled("cmdBrow",(byte) 4);
parent._setbuttonandmenuenabled("cmdSave",(byte) 2);
parent._setbuttonandmenuenabled("cmdCancel",(byte) 2);
break;
}

case 20:
this.state = 25;
// The button shows Edit only outside edit mode 1 and when the list has entries. Otherwise it shows
// New.
if (parent._m_isedit!=1 && parent._allrecnid.getSize()!=0) { 
this.state = 24;
}
else {
this.state = 22;
}
break;

case 22:
this.state = 25;
parent._setbuttonbar(0,"New",true);
break;

case 24:
this.state = 25;
parent._setbuttonbar(0,"Edit",true);
break;

case 25:
this.state = 26;
parent._setbuttonbar(1,"Brow",true);
break;

case 26:
this.state = 31;
// Entry 0 is the current index, so more than one entry means at least one record exists.
if (parent._allrecnid.getSize()>1) { 
this.state = 28;
}
else {
this.state = 30;
}
break;

case 28:
this.state = 31;
// The count leaves out entry 0. For example, [2, a, b, c] shows "(2/3)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get(0))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = 0;
// 重新显示数据: entry 0 holds the index of the current record
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
this.state = 36;
return;

case 30:
this.state = 31;
parent._toolbar1._settitel(parent._thewincaption);
// 127 is neither 0 nor 1, so later checks against 1 do not treat it as edit mode.
parent._m_isedit = 127;
break;

case 31:
this.state = 34;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-2");
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this,true);
return;

case 33:
this.state = 34;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 34:
this.state = -1;
this.catchState = 0;
break;

case 35:
this.state = 7;
// result[0] is the button code from the async message box.
_answer = (Integer) result[0];
break;

case 36:
// After the record reloads, control joins the shared exit at state 31.
this.state = 31;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) 4);
parent._setbuttonandmenuenabled("cmdLast",(byte) 4);
parent._setbuttonandmenuenabled("cmdRefresh",(byte) 4);
break;

default:
break;
}
}
} catch (Exception e) {
// catchState 0 means no handler is active, so the error propagates. Otherwise state 33 logs it and
// resolves to false.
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
