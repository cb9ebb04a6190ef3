package com.pelrador.ams;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public erp80.library.erptoolbar _toolbar1 = null;
public String _mgridjoina = "";
public String _mopenfields = "";
public String[] _mopennameary = null;
public int _mopennamelen = 0;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public byte _m_isedit = 0;
public String _showbackstr = "";
public String[] _mapprovedxy = null;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public String _m_bootgrid = "";
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String _m_arylimit[] = null;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Runs as a B4A resumable sub; every case sets the next state, and a return waits for the pending
 * WaitFor to call resume again.
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
    public ResumableSub_cmdNew(com.pelrador.ams.amsg05 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
    }
    com.pelrador.ams.amsg05 parent;
    boolean _noshow;
    boolean _m_isclear = false;
    int _answer = 0;
    erp80.library.erpcombobox _cob = null;
    anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
    com.zenbelio.lib.erppublic._ftypecancel _mpara = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//try
state = 4;
catchState = 35;
break;

case 4:
//if
if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
 // no permission to create records
 if (!_noshow) {
parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!","\u63d0\u793a");
 }
state = 11;
return;
}
state = 11;
break;

case 11:
{
_m_isclear = true;
parent._toolbar1._enabled("New", false);
parent._mviewpager.setPagingEnabled(false);
parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
 // ask whether to clear the fields when records are already loaded
if (parent._allrecnid.getSize() > 1 && !_noshow) {
state = 17;
} else {
state = 23;
}
break;
}

case 17:
{
state = 18;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
// Resumes at state 37 with the chosen button in result[0].
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?","\u63d0\u793a","\u6e05\u7a7a","\u4fdd\u7559","",icon,true));
state = 37;
return;
}

case 37:
_answer = (Integer) result[0];
// The cancel answer keeps the field values, so only UF001 and UF005 are reset further down.
if (_answer == parent._merp._cancel) {
_m_isclear = false;
}
state = 23;
break;

case 23:
{
_cob = new erp80.library.erpcombobox();
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
// Assumes the page's scroll panel holds at least two child panels, the first with the fields and
// the second as _svp2.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
_img = new ImageViewWrapper();
if (parent._mapprovedxy.length > 3) {
 // clear the approval stamp
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved"))).getObject());
_img.setBitmap((Bitmap) Common.Null);
}
parent._m_isedit = (byte) 1;
parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 4, _m_isclear);
if (_m_isclear) {
parent._setobjecttodefault("");
} else {
parent._setobjecttodefault("UF001");
parent._setobjecttodefault("UF005");
}
parent._setbuttonbar(0, "Cancel", true);
parent._setbuttonbar(1, "Save", true);
parent._toolbar1._settitel(parent._thewincaption + "(\u65b0\u5efa)");
_mpara = new com.zenbelio.lib.erppublic._ftypecancel();
_mpara.Initialize();
parent._uf001_buttonclick(_mpara);
 // 4 = KEYCODE_BACK
Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", 4);
state = 36;
break;
}

case 35:
//catch
state = 36;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 36:
state = -1;
catchState = 0;
break;
            }
        }
       catch (Exception e) {
// With catchState 0 no catch block is active, so the error leaves the sub; otherwise execution
// jumps to the catch state and Common.LastException reads the stored error.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_cmdOpen extends BA.ResumableSub {
    public ResumableSub_cmdOpen(com.pelrador.ams.amsg05 parent,String _m_no) {
this.parent = parent;
this._m_no = _m_no;
    }
    com.pelrador.ams.amsg05 parent;
    String _m_no;
    int limit27;
    int limit45;
    int step27;
    int step45;
    com.zenbelio.lib.erppublic._ftypereturn _mreturn = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    erp80.library.erprun _run = null;
    String _a = "";
    int _i = 0;
    int _x = 0;
    erp80.library.erpcombobox _cob = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    boolean _resuboolean = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
_mreturn = new com.zenbelio.lib.erppublic._ftypereturn();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_a = "";
_i = 0;
_x = 0;
_cob = new erp80.library.erpcombobox();
//try
state = 3;
catchState = 55;
break;

case 3:
state = 4;
catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("SELECT ").Append(parent._mopenfields);
// The table name is also used as its own alias, so _mopenfields and _mgridjoina can qualify
// columns with it. Only _m_no is passed as the parameter @0.
_sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
_sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
state = 57;
return;

case 57:
_listrs = (List) result[0];
// Data rows start at index 1, so a list of size one or less has no record. The sub still returns
// Sure = true.
if (_listrs.getSize() > 1) {
state = 6;
} else {
state = 53;
}
break;

case 6:
{
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
// In the row, column "0" holds the group, "1" the user and "2" the flag; the fields start at
// column 3.
_mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2"))));
 // access level: own record, same group, or other
if (_temprs.Get("1").equals(erppublic._landinguserno)) {
_mreturn.Limit = 0;
} else if (_temprs.Get("0").equals(erppublic._landinggroup)) {
_mreturn.Limit = 3;
} else {
_mreturn.Limit = 4;
}
// _x is the last column consumed; each field moves it forward before reading.
_x = 2;
// Both loops fill the same fields from the same column numbers. The first reads the row by
// position, the second looks up the column number as a string key.
if (erppublic._sdkversion > 19) {
step27 = 3;
limit27 = parent._mopennamelen;
_i = 3;
state = 58;
} else {
step45 = 3;
limit45 = parent._mopennamelen;
_i = 3;
state = 60;
}
break;
}

case 58:
//for, reading the row by position
if (step27 > 0 && _i <= limit27 || step27 < 0 && _i >= limit27) {
state = 20;
} else {
state = 52;
}
break;

case 20:
{
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
// A pair uses two columns. With _x at 2, the key comes from column 3 and the text from column 4,
// and the next field starts at column 5.
_x += 2;
_a = BA.ObjectToString(_temprs.GetValueAt(_x - 1));
_cob._additem(_a, BA.ObjectToString(_temprs.GetValueAt(_x)), true);
} else {
_x++;
if (parent._mopennameary[_i + 2].equals("1")) {
// Numeric fields are passed through _val before display.
_a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
} else {
_a = BA.ObjectToString(_temprs.GetValueAt(_x));
}
_cob._settext(_a);
}
// Stores the loaded value in the field alongside its text.
_cob._setback(_a);
_i += step27;
state = 58;
break;
}

case 60:
//for, reading the row by key
if (step45 > 0 && _i <= limit45 || step45 < 0 && _i >= limit45) {
state = 38;
} else {
state = 52;
}
break;

case 38:
{
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
_x += 2;
_a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
_cob._additem(_a, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), true);
} else {
_x++;
if (parent._mopennameary[_i + 2].equals("1")) {
_a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
} else {
_a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
}
_cob._settext(_a);
}
_cob._setback(_a);
_i += step45;
state = 60;
break;
}

case 52:
state = 53;
// Resumes at state 62. The Boolean result is kept but not used.
Common.WaitFor("complete", ba, this, parent._showcloseup(parent._getobjectvalue("UF001", (byte) 0), parent._getobjectvalue("UF006", (byte) 0), parent._getobjectvalue("UF007", (byte) 0)));
state = 62;
return;

case 62:
state = 53;
_resuboolean = (Boolean) result[0];
break;

case 53:
state = 56;
_mreturn.Sure = true;
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 55:
//catch
state = 56;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
// On error the caller receives false instead of an _ftypereturn, so it has to check the type of
// the result.
Common.ReturnFromResumableSub(this, false);
return;

case 56:
state = -1;
catchState = 0;
break;
            }
        }
       catch (Exception e) {
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_cmdPrint extends BA.ResumableSub {
    public ResumableSub_cmdPrint(com.pelrador.ams.amsg05 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mlotprint = _mlotprint;
this._mpara = _mpara;
    }
    com.pelrador.ams.amsg05 parent;
    boolean _justprint;
    boolean _mlotprint;
    String _mpara;
    /**
     * The limit/step pairs hold the bounds of the four loops, kept as fields so they survive
     * across resumes.
     */
    int limit31;
    int limit55;
    int limit76;
    int limit87;
    int step31;
    int step55;
    int step76;
    int step87;
    String _mhandtop = "";
    String _mhandleft = "";
    String _motherpara = "";
    long _moption = 0L;
    erp80.library.erprun _run = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    String _mmoldno = "";
    int _i = 0;
    int _j = 0;
    String _mlastselectno = "";
    String _a = "";
    String[] _c = null;
    String _mlastselectindex = "";
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    erp80.library.erppopupselect _mpopupselect = null;
    String _resustr = "";
    String[] _mprintary = null;
}
}
