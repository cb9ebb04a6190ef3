package com.pelrador.inv;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

/**
 * B4A class whose public fields hold its views, the toolbar, the scanner and its state. Each Sub
 * runs against these fields.
 */
public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _mwidth = 0;
public erp80.library.erptoolbar _toolbar1 = null;
public int _mloadtop = 0;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
public anywheresoftware.b4a.objects.LabelWrapper _pannewlab = null;
public anywheresoftware.b4a.objects.Timer _pantime = null;
public erp80.library.erpcodebar2 _zxslv = null;
public boolean _atscancard = false;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public byte _m_isedit = (byte)0;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String[] _m_arylimit = null;
public com.zenbelio.system.erpsystem _merp = null;

public com.zenbelio.lib.erppublic _erppublic = null;
/**
 * Resumable body of cmdNew. When _noshow is true, the no-permission message and the clear-or-keep
 * question are skipped.
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
public ResumableSub_cmdNew(com.pelrador.inv.invg10 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.inv.invg10 parent;
boolean _noshow;
boolean _m_isclear = false;
String _a = "";
erp80.library.erpcombobox _cob = null;
int _answer = 0;
erp80.library.erpgrid _mgrid = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mtype = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
boolean _resuboolean = false;

// Body of cmdNew as a state machine: "state" selects the next step, "catchState" the error handler.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 59;
this.catchState = 58;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 58;
if (true) break;

case 4:
this.state = 11;
// The first character of _m_arylimit[0] must be "Y" to continue. An empty string or array throws,
// and catchState 58 logs the error and ends the sub.
if ((parent._m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_noshow==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
// no permission for this action: stop here
this.state = 11;
return;

case 11:
this.state = 12;
// Fields are cleared by default. Only answering the question with _cancel keeps them.
_m_isclear = parent.__c.True;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation",(Object)("-1"));
if (true) break;

case 12:
this.state = 17;
// The label, and its 300 ms timer, are created once, hidden and 70dip high at _mloadtop. Later
// calls only show the existing label again.
if (parent._pannewlab.IsInitialized()==parent.__c.False) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._pannewlab.Initialize(ba,"");
parent._pannewlab.setTextColor(parent.__c.Colors.Black);
parent._pannewlab.setColor(parent.__c.Colors.Yellow);
parent._pannewlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._pannewlab.setVisible(parent.__c.False);
parent._pantime.Initialize(ba,"panTime",(long) (300));
parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,parent.__c.DipToCurrent((int) (70)));
 if (true) break;

case 16:
this.state = 17;
parent._pannewlab.setVisible(parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
_a = "";
if (true) break;

case 18:
this.state = 23;
if (parent._zxslv.IsInitialized()==parent.__c.False) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
// Scan interval is read from the ini file, with "1000" as the default.
_a = parent._erppublic._readini(ba,"ScanInterval","1000",parent.__c.File.getDirInternal(),parent._erppublic._appset);
parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
parent._zxslv._setinterval((int) Double.parseDouble(parent._erppublic._val(ba,_a)));
// The scanner sits at the left of the combobox whose view index is stored under "INVCB.CB038",
// starting 70dip below the toolbar. Its height is that combobox's top plus its height. This uses
// _sv and _svp before they are re-read for the current page, so both must already be set.
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._getheight()+_cob._gettop()));
parent._zxslv._setvisible(parent.__c.False);
 if (true) break;

case 22:
this.state = 23;
// Android throws if a view that already has a parent is added again, so the scanner base is
// removed before the AddView below.
parent._zxslv._removeview();
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._getheight()+_cob._gettop()));
 if (true) break;

case 23:
this.state = 24;
parent._atscancard = parent.__c.False;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService",(Object)("ErpSound"));
parent._toolbar1._enabled("New",parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.False);
// The commands set to 2 form one group and the entry commands set to 3 form another. Paging stays
// disabled for the whole new-record session.
parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._setbuttonandmenuenabled("cmdCreateINVCX",(byte) (3));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (3));
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
 if (true) break;

case 24:
this.state = 35;
// The clear-or-keep question is only asked when more than one record id is loaded.
if (parent._allrecnid.getSize()>1) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 34;
if (_noshow==parent.__c.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
// Suspends here and resumes at 60, with the dialog's answer in result[0].
this.state = 60;
return;

case 60:
this.state = 30;
_answer = (Integer) result[0];
if (true) break;

case 30:
this.state = 33;
if (_answer==parent._merp._cancel) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_m_isclear = parent.__c.False;
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 36;
// Re-bind to the page currently shown. On that page, panel child 0 is the field panel and child 1
// holds the two grids.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage())));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._m_isedit = BA.numberCast(byte.class, 1);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
_mgrid = new erp80.library.erpgrid();
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mgrid._setischange(parent.__c.True);
if (true) break;

case 36:
this.state = 41;
if (_m_isclear==parent.__c.True) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
_mgrid._clearalltext((int) (6));
 if (true) break;

case 40:
this.state = 41;
_mgrid._appendmsflexgrid((int) (5));
 if (true) break;

case 41:
this.state = 42;
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_mgrid._setischange(parent.__c.True);
if (true) break;

case 42:
this.state = 47;
if (_m_isclear==parent.__c.True) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
_mgrid._clearalltext((int) (6));
 if (true) break;

case 46:
this.state = 47;
_mgrid._appendmsflexgrid((int) (5));
 if (true) break;

case 47:
this.state = 52;
if (_m_isclear==parent.__c.False) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
// Keeping data resets with "" only. Clearing resets five named fields.
parent._setobjecttodefault("");
if (true) break;

case 51:
this.state = 52;
parent._setobjecttodefault("CW001");
parent._setobjecttodefault("CW002");
parent._setobjecttodefault("CW006");
parent._setobjecttodefault("CW007");
parent._setobjecttodefault("CW008");
if (true) break;

case 52:
this.state = 53;
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run._initialize(ba);
// setDateFormat is process-wide, so later DateTime parsing and formatting use yyyy-MM-dd too.
DateTime.setDateFormat("yyyy-MM-dd");
// CW003 gets the date one day after now.
parent._setobjectvalue("CW003",DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (1))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CW006","N","",parent.__c.True,parent.__c.False);
_mtype = "";
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT AB001,AB002,AB017 FROM CMSAB WHERE CMSAB.AB003=@0"),("\t"+BA.NumberToString(17)))));
this.state = 61;
return;

case 61:
this.state = 53;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 53:
this.state = 56;
// The type is taken only when the list has exactly two entries: key "0" of entry 1. Any other size
// leaves _mtype empty for mgetnewnumbers.
if (_listrs.getSize()==2) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1)));
_mtype = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 56:
this.state = 59;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._mgetnewnumbers(_mtype)));
this.state = 62;
return;

case 62:
this.state = 59;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._settitel(parent._thewincaption+"(新建)");
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",(Object)(parent.__c.KeyCodes.KEYCODE_BACK));
parent._pantime.setEnabled(parent.__c.True);
 if (true) break;

case 58:
this.state = 59;
this.catchState = 0;
// Any exception from states 3 to 56 lands here. It is logged and the sub ends.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 59:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
                }
            }
        } catch (Exception e) {
            // With catchState 0 there is no handler, so the exception propagates. Otherwise
            // execution continues at the handler state.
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
