package com.pelrador.inv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.zenbelio.system.erpsystem;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _mwidth = 0;
public erptoolbar _toolbar1 = null;
public int _mloadtop = 0;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
public anywheresoftware.b4a.objects.LabelWrapper _pannewlab = null;
public anywheresoftware.b4a.objects.Timer _pantime = null;
public erpcodebar2 _zxslv = null;
public boolean _atscancard = false;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public byte _m_isedit = (byte)0;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Resumable body of cmdNew. Each WaitFor stores a resume state (66 to 71) and returns, and the
 * next resume call re-enters at that state with the awaited value in result[0].
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
public ResumableSub_cmdNew(com.pelrador.inv.invg05 parent,boolean _noshow,String _mtype) {
this.parent = parent;
this._noshow = _noshow;
this._mtype = _mtype;
}
com.pelrador.inv.invg05 parent;
boolean _noshow;
String _mtype;
boolean _m_isclear = false;
String scanInterval = "";
erpcombobox _cob = null;
int _answer = 0;
erpgrid _mgrid = null;
erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
boolean _resuboolean = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// errors raised from here on continue at state 64
this.state = 65;
this.catchState = 64;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 64;
if (true) break;

case 4:
// without the permission flag the sub ends here
this.state = 11;
// Only the first character of element 0 is read. An empty string there throws, and that exception
// goes to the logging state.
if ((parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1))).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent.__c.Not(_noshow)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
if (true) return;
 if (true) break;

case 11:
this.state = 12;
_m_isclear = parent.__c.True;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-1");
if (true) break;

case 12:
this.state = 17;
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
// The 300 ms timer is created only together with the label, so later calls reuse the same timer.
parent._pantime.Initialize(ba,"panTime",(long) (300));
// The label spans the full width at _mloadtop and is 70 dip high. The scanner below is offset by
// the same 70 dip.
parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,parent.__c.DipToCurrent((int) (70)));
 if (true) break;

case 16:
this.state = 17;
parent._pannewlab.setVisible(parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
scanInterval = "";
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
scanInterval = parent._erppublic._readini(ba,"ScanInterval","1000",parent.__c.File.getDirInternal(),parent._erppublic._appset);
parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
// The ini value defaults to "1000". It is parsed as a double and truncated, so "1500.7" gives
// 1500.
parent._zxslv._setinterval((int)(Double.parseDouble(parent._erppublic._val(ba,scanInterval))));
// The INVCB.CB038 map entry is the child index in _svp. That view's tag is the combobox the
// scanner is aligned to.
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
// Top is the toolbar bottom plus 70 dip. For example, toolbar top 0, height 56 and density 1 give
// a top of 126. Width runs from the combobox left edge to _freeeditwidth.
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70)),parent._erppublic._freeeditwidth-_cob._getleft(),_cob._getheight()+_cob._gettop());
parent._zxslv._setvisible(parent.__c.False);
 if (true) break;

case 22:
this.state = 23;
// The existing scanner view is taken out before it is added again at the current combobox
// position.
parent._zxslv._removeview();
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70)),parent._erppublic._freeeditwidth-_cob._getleft(),_cob._getheight()+_cob._gettop());
 if (true) break;

case 23:
this.state = 24;
parent._atscancard = parent.__c.False;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService","ErpSound");
parent._toolbar1._enabled("New",parent.__c.False);
// Paging is turned off before the current page is read, so the page stays fixed for the rest of
// the entry.
parent._mviewpager.setPagingEnabled(parent.__c.False);
// Every command except Save and Cancel gets the same mode during new-record entry.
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
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
 if (true) break;

case 24:
// with more than one record, ask whether the fields are to be cleared
this.state = 35;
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
this.state = 66;
return;
case 66:
this.state = 30;
// _answer stays 0 when the prompt is skipped.
_answer = (Integer) result[0];
;
if (true) break;

case 30:
this.state = 33;
// Only the cancel answer keeps the fields. With _noshow set, or one record or fewer, there is no
// prompt and the fields are cleared.
if (_answer==parent._merp._cancel) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_m_isclear = parent.__c.False;
 if (true) break;

case 33:
this.state = 34;
;
 if (true) break;

case 34:
this.state = 35;
;
 if (true) break;

case 35:
this.state = 36;
// The scroll view and both panels are taken again from the page currently shown, replacing any
// earlier references.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
parent._m_isedit = (byte) (1);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
_mgrid = new erpgrid();
// The grid is the first child of the second panel and is reached through its tag.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mgrid._setischange(parent.__c.True);
 if (true) break;

case 36:
this.state = 41;
if (_m_isclear) { 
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
this.state = 46;
if (_m_isclear==parent.__c.True) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
parent._setobjecttodefault("");
 if (true) break;

// When fields are kept, only these fields are reset to defaults.
case 45:
this.state = 46;
parent._setobjecttodefault("CO001");
parent._setobjecttodefault("CO002");
parent._setobjecttodefault("CO013");
parent._setobjecttodefault("CO014");
parent._setobjecttodefault("CO002");
 if (true) break;

case 46:
this.state = 47;
_run = new erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AE001,AE002 FROM CMSAE ORDER BY AE001",""));
this.state = 67;
return;
case 67:
this.state = 47;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 47:
// row 0 of the result holds the column header
this.state = 50;
if (_listrs.getSize()>1) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// Keys "0" and "1" follow the column order AE001, AE002 of the query, so only the first row by
// AE001 is used.
parent._setobjectvalue("CO007",BA.ObjectToString(_temprs.Get((Object)("0"))),parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1")))),parent.__c.True,parent.__c.False);
 if (true) break;

case 50:
this.state = 51;
parent._setobjectvalue("CO003",parent._erppublic._getdati(ba,parent.__c.False,"",(int) (4),BA.NumberToString(0)),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CO024",BA.NumberToString(1),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CO009",BA.NumberToString(0),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CO011",BA.NumberToString(0),"",parent.__c.True,parent.__c.False);
 if (true) break;

case 51:
this.state = 62;
if (_mtype.length()>0) { 
this.state = 53;
}else {
this.state = 55;
}if (true) break;

case 53:
this.state = 62;
parent._setobjectvalue("CO001",_mtype,"",parent.__c.True,parent.__c.False);
parent.__c.WaitFor("complete", ba, this, parent._mgetnewnumbers(_mtype));
this.state = 68;
return;
case 68:
this.state = 62;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 55:
this.state = 56;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001 FROM CMSAB WHERE CMSAB.AB003=@0 AND CMSAB.AB058<>'Y'","\t"+"11"));
this.state = 69;
return;
case 69:
this.state = 56;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 56:
// a single matching type is taken as the default
this.state = 61;
// A size of 2 means the header plus one type. No type or several types lead to numbering with an
// empty type.
if (_listrs.getSize()==2) { 
this.state = 58;
}else {
this.state = 60;
}if (true) break;

case 58:
this.state = 61;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_mtype = BA.ObjectToString(_temprs.Get((Object)("0")));
parent.__c.WaitFor("complete", ba, this, parent._mgetnewnumbers(_mtype));
this.state = 70;
return;
case 70:
this.state = 61;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 60:
this.state = 61;
parent.__c.WaitFor("complete", ba, this, parent._mgetnewnumbers(""));
this.state = 71;
return;
case 71:
this.state = 61;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 61:
this.state = 62;
;
 if (true) break;

case 62:
this.state = 65;
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._settitel(parent._thewincaption+"(新建)");
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK);
// The timer is enabled last, so it starts only after the form is fully set up.
parent._pantime.setEnabled(parent.__c.True);
 if (true) break;

case 64:
this.state = 65;
// Cleared before logging so that an exception thrown while logging propagates instead of looping
// back here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 65:
this.state = -1;
this.catchState = 0;
 if (true) break;
            }
        }
        catch (Exception e) {
            // With catchState 0 there is no handler and the exception propagates; otherwise
            // control jumps to the logging state on the next loop pass.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
        }
    }
}
}
