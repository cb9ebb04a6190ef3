package com.pelrador.moc;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
public PanelWrapper _svp2 = null;
public AHPageContainer _mpagecontainer = null;
public LabelWrapper _pannewlab = null;
public Timer _pantime = null;
public erpcodebar2 _zxslv = null;
public boolean _atscancard = false;
public AHViewPager _mviewpager = null;
public byte _m_isedit = 0;
public Map _mobject = null;
public List _allrecnid = null;
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

// Puts the form into "new record" mode: checks the permission, prepares the scanner,
// clears or keeps the current data, fills default values and fetches a new document number.
public static class ResumableSub_cmdNew extends BA.ResumableSub {
boolean _m_isclear = false;
String _a = "";
erpcombobox _cob = null;
int _answer = 0;
erpgrid _mgrid = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
String _mtype = "";
boolean _resuboolean = false;
mocg13 parent;
boolean _noshow;

@Override
public void resume(BA ba, Object[] os) throws Exception{
        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
                            return;

case 0:
state = 1;
continue;

case 1:
// Any exception from here on jumps to state 80, which logs it and ends the sub. Steps already
// done, such as disabled buttons or cleared grids, are not undone.
state = 81;
catchState = 80;
state = 3;
continue;

case 3:
state = 4;
catchState = 80;
continue;

case 4:
//no permission to create a new record
state = 11;
// An empty first limit string makes substring throw; the exception is logged at state 80 and the
// form never enters new mode.
if (!this.parent._m_arylimit[0].substring(0, 1).equals("Y")) {
state = 6;
}
continue;

case 6:
state = 7;
continue;

case 7:
state = 10;
// With _noshow set, the refusal is silent.
if (!_noshow) {
state = 9;
}
continue;

case 9:
state = 10;
this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
continue;

case 10:
// The sub stops here without waiting, so none of the later steps run.
state = 11;
return;

case 11:
state = 12;
_m_isclear = true;
Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", "SetOrientation", "-1");
continue;

case 12:
state = 17;
// The label and its 300 ms timer are created only once. Later calls just show the label again.
if (!this.parent._pannewlab.IsInitialized()) {
state = 14;
continue;
}
state = 16;
continue;

case 14:
{
state = 17;
this.parent._pannewlab.Initialize(ba, "");
//black text
this.parent._pannewlab.setTextColor(-16777216);
//yellow background
this.parent._pannewlab.setColor(-256);
//vertically centered
this.parent._pannewlab.setGravity(16);
this.parent._pannewlab.setVisible(false);
this.parent._pantime.Initialize(ba, "panTime", 300L);
View labelView = this.parent._pannewlab.getObject();
this.parent._mbase.AddView(labelView, 0, this.parent._mloadtop, this.parent._mwidth, Common.DipToCurrent(70));
continue;
}

case 16:
state = 17;
this.parent._pannewlab.setVisible(true);
continue;

case 17:
state = 18;
_a = "";
continue;

case 18:
state = 23;
// The scanner view is created once. Later calls detach and re-add it so it lines up with the CB038
// combo box of the current page.
if (!this.parent._zxslv.IsInitialized()) {
state = 20;
continue;
}
state = 22;
continue;

case 20:
{
state = 23;
String dirInternal = File.getDirInternal();
_a = erppublic._readini(ba, "ScanInterval", "1000", dirInternal, erppublic._appset);
this.parent._zxslv._initialize(ba, this.parent, "zxslv", this.parent._sv.getObject());
this.parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
// The interval comes from the ini file and defaults to "1000". It is parsed as a double and
// truncated to int.
this.parent._zxslv._setinterval((int) Double.parseDouble(erppublic._val(ba, _a)));
_cob = (erpcombobox) this.parent._svp.GetView((int) BA.ObjectToNumber(this.parent._mobject.Get("INVCB.CB038"))).getTag();
View scannerView = this.parent._zxslv._getbase().getObject();
int scannerTop = this.parent._toolbar1._gettop() + this.parent._toolbar1._getheight() + Common.DipToCurrent(70);
this.parent._mbase.AddView(scannerView, _cob._getleft(), scannerTop, erppublic._freeeditwidth - _cob._getleft(),
        _cob._getheight() + _cob._gettop());
this.parent._zxslv._setvisible(false);
continue;
}

case 22:
{
state = 23;
this.parent._zxslv._removeview();
_cob = (erpcombobox) this.parent._svp.GetView((int) BA.ObjectToNumber(this.parent._mobject.Get("INVCB.CB038"))).getTag();
View scannerView = this.parent._zxslv._getbase().getObject();
int scannerTop = this.parent._toolbar1._gettop() + this.parent._toolbar1._getheight() + Common.DipToCurrent(70);
this.parent._mbase.AddView(scannerView, _cob._getleft(), scannerTop, erppublic._freeeditwidth - _cob._getleft(),
        _cob._getheight() + _cob._gettop());
continue;
}

case 23:
state = 24;
this.parent._atscancard = false;
Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", "StartService", "ErpSound");
this.parent._toolbar1._enabled("New", false);
// Paging is locked before the clear prompt is awaited, so the page read in state 35 is still the
// one the user started on.
this.parent._mviewpager.setPagingEnabled(false);
this.parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdCreateSum", (byte) 3);
this.parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 3);
this.parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
continue;

case 24:
//ask whether to clear the form only when records exist
state = 35;
// With one or fewer entries in _allrecnid, or with _noshow set, the form is cleared without
// asking.
if (this.parent._allrecnid.getSize() > 1) {
state = 26;
}
continue;

case 26:
state = 27;
continue;

case 27:
state = 34;
if (!_noshow) {
state = 29;
}
continue;

case 29:
{
state = 30;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
Common.WaitFor("complete", ba, this,
        this.parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?",
        "\u63d0\u793a", "\u6e05\u7a7a", "\u4fdd\u7559", "", icon, true));
state = 82;
return;
}

case 30:
state = 33;
// Only the cancel answer keeps the current data. Any other answer clears it.
if (_answer == this.parent._merp._cancel) {
state = 32;
}
continue;

case 32:
state = 33;
_m_isclear = false;
continue;

case 33:
state = 34;
continue;

case 34:
state = 35;
continue;

case 35:
state = 36;
// The page views are fetched again because the current page may differ from the one cached
// earlier. Child 0 holds the edit panel and child 1 holds the grids.
this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
        (ScrollView) this.parent._mpagecontainer.GetPageObject(this.parent._mviewpager.getCurrentPage()));
this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
this.parent._m_isedit = 1;
this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 4, _m_isclear);
_mgrid = new erpgrid();
_mgrid = (erpgrid) this.parent._svp2.GetView(0).getTag();
_mgrid._setischange(true);
continue;

case 36:
state = 41;
if (_m_isclear) {
state = 38;
continue;
}
state = 40;
continue;

case 38:
state = 41;
// Clearing empties each grid. Keeping appends a row to each grid instead.
_mgrid._clearalltext(6);
continue;

case 40:
state = 41;
_mgrid._appendmsflexgrid(5);
continue;

case 41:
state = 42;
// The same clear-or-append step is repeated for grids 1 and 2 of the second panel.
_mgrid = (erpgrid) this.parent._svp2.GetView(1).getTag();
_mgrid._setischange(true);
continue;

case 42:
state = 47;
if (_m_isclear) {
state = 44;
continue;
}
state = 46;
continue;

case 44:
state = 47;
_mgrid._clearalltext(6);
continue;

case 46:
state = 47;
_mgrid._appendmsflexgrid(5);
continue;

case 47:
state = 48;
_mgrid = (erpgrid) this.parent._svp2.GetView(2).getTag();
_mgrid._setischange(true);
continue;

case 48:
state = 53;
if (_m_isclear) {
state = 50;
continue;
}
state = 52;
continue;

case 50:
state = 53;
_mgrid._clearalltext(6);
continue;

case 52:
state = 53;
_mgrid._appendmsflexgrid(5);
continue;

case 53:
state = 58;
if (_m_isclear) {
state = 55;
continue;
}
state = 57;
continue;

case 55:
state = 58;
// When keeping data, only the five listed fields go back to their defaults.
this.parent._setobjecttodefault("");
continue;

case 57:
state = 58;
this.parent._setobjecttodefault("KX001");
this.parent._setobjecttodefault("KX002");
this.parent._setobjecttodefault("KX011");
this.parent._setobjecttodefault("KX012");
this.parent._setobjecttodefault("KX013");
continue;

case 58:
state = 59;
_run = new erprun();
_temprs = new Map();
_run._initialize(ba);
Common.WaitFor("complete", ba, this,
        _run._asp0(BA.NumberToString(0), "SELECT AE001,AE002 FROM CMSAE ORDER BY AE001", ""));
state = 83;
return;

case 59:
state = 62;
// Each query result is read from index 1, never index 0. A size above 1 therefore means at least
// one row came back, and only the first of those rows is used.
if (_listrs.getSize() > 1) {
state = 61;
}
continue;

case 61:
{
state = 62;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
String code = BA.ObjectToString(_temprs.Get("0"));
String name = erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("1")));
this.parent._setobjectvalue("KX003", code, name, true, false);
continue;
}

case 62:
state = 63;
Common.WaitFor("complete", ba, this,
        _run._asp0(BA.NumberToString(0), "SELECT TOP 1 AF001,AF002 FROM CMSAF WHERE AF004=@0",
        new StringBuilder().append("\t").append("3").toString()));
state = 84;
return;

case 63:
state = 66;
if (_listrs.getSize() > 1) {
state = 65;
}
continue;

case 65:
{
state = 66;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
String code = BA.ObjectToString(_temprs.Get("0"));
String name = erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("1")));
this.parent._setobjectvalue("KX005", code, name, true, false);
continue;
}

case 66:
{
state = 67;
// DateTime.DateFormat is a process-wide setting, so this also changes how dates are formatted
// elsewhere afterwards.
DateTime.setDateFormat("yyyy-MM-dd");
//tomorrow
String tomorrow = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, 1));
this.parent._setobjectvalue("KX010", tomorrow, "", true, false);
this.parent._setobjectvalue("KX011", "N", "", true, false);
// KX016 defaults to "1" and becomes "3" only when AA125 is exactly "Y".
this.parent._setobjectvalue("KX016", "1", "", true, false);
Common.WaitFor("complete", ba, this,
        _run._asp0(BA.NumberToString(0), "SELECT AA125 FROM CMSAA", ""));
state = 85;
return;
}

case 67:
state = 74;
if (_listrs.getSize() > 1) {
state = 69;
}
continue;

case 69:
state = 70;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
continue;

case 70:
state = 73;
// A null AA125 value throws here, and the error is handled by the state 80 handler.
if (_temprs.Get("0").equals("Y")) {
state = 72;
}
continue;

case 72:
state = 73;
this.parent._setobjectvalue("KX016", "3", "", true, false);
continue;

case 73:
state = 74;
continue;

case 74:
state = 75;
// An empty type is passed on when zero or several document types match.
_mtype = "";
Common.WaitFor("complete", ba, this,
        _run._asp0(BA.NumberToString(0),
        "SELECT AB001 FROM CMSAB WHERE CMSAB.AB003=@0 AND CMSAB.AB058<>'Y'",
        new StringBuilder().append("\t").append("5C").toString()));
state = 86;
return;

case 75:
//use the document type only when exactly one matches
state = 78;
if (_listrs.getSize() == 2) {
state = 77;
}
continue;

case 77:
state = 78;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mtype = BA.ObjectToString(_temprs.Get("0"));
continue;

case 78:
state = 81;
Common.WaitFor("complete", ba, this, this.parent._mgetnewnumbers(_mtype));
state = 87;
return;

case 80:
state = 81;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
continue;

case 81:
state = -1;
catchState = 0;
continue;

case 82:
state = 30;
// The resumed value arrives in os[0]. Each of states 82–87 stores it and continues at the step
// after its wait.
_answer = (Integer) os[0];
continue;

case 83:
state = 59;
_listrs = (List) os[0];
continue;

case 84:
state = 63;
_listrs = (List) os[0];
continue;

case 85:
state = 67;
_listrs = (List) os[0];
continue;

case 86:
state = 75;
_listrs = (List) os[0];
continue;

case 87:
state = 81;
_resuboolean = (Boolean) os[0];
// The Cancel and Save buttons, the title suffix and the key handler are set only after the new
// number has been fetched. If any earlier step fails, they are never set.
this.parent._setbuttonbar(0, "Cancel", true);
this.parent._setbuttonbar(1, "Save", true);
this.parent._toolbar1._settitel(this.parent._thewincaption + "(\u65b0\u5efa)");
//4 is the back key code
Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_SetValue", "SetKeyEvent", 4);
// The timer is started last, once the form is fully prepared.
this.parent._pantime.setEnabled(true);
continue;

                        default:
                            continue;
                    }
                }
            } catch (Exception e) {
                // A catchState of 0 means no handler is active, so the exception escapes resume.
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
