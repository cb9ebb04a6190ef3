package com.pelrador.inv;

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

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * B4A class driving an entry form: each resumable sub below is a state machine, and every WaitFor
 * returns from resume and re-enters at the stored state.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public erptoolbar _toolbar1 = null;
public String _mgridjoina = "";
public String _mopenfields = "";
public String[] _mopennameary = null;
public int _mopennamelen = 0;
public String _thewincaption = "";
public ScrollViewWrapper _sv = null;
public PanelWrapper _svp = null;
public PanelWrapper _svp2 = null;
public AHPageContainer _mpagecontainer = null;
public AHViewPager _mviewpager = null;
public byte _m_isedit = (byte)0;
public String _showbackstr = "";
public Map _mobject = null;
public String[] _mapprovedxy = null;
public String _m_bootgrid = "";
public List _allrecnid = null;
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Puts the form into new-record mode. With _noshow set, the permission message and the
 * clear-or-keep prompt are both skipped, so fields are always cleared.
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
public ResumableSub_cmdNew(invg03 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
invg03 parent;
boolean _noshow;
boolean _m_isclear = false;
int _answer = 0;
erpcombobox _cob = null;
ImageViewWrapper _img = null;
erpgrid _mgrid = null;
erppublic._ftypecancel _mpara = null;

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
this.state = 36;
// From here on, any exception jumps to state 35, which only logs it, so a failed step leaves the
// form half-switched.
this.catchState = 35;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 35;
if (true) break;

case 4:
this.state = 11;
// The first character of _m_arylimit[0] must be "Y". An empty string throws here and goes to the
// logging path.
if ((parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1))).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (!_noshow) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
// no permission: leave the sub here
this.state = 11;
return;

case 11:
this.state = 12;
_m_isclear = Common.True;
parent._toolbar1._enabled("New",Common.False);
parent._toolbar1._enabled("CodeBar",Common.False);
// Paging is locked before state 23 reads the current page, so the views fetched there stay the
// ones being edited.
parent._mviewpager.setPagingEnabled(Common.False);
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
parent._setbuttonandmenuenabled("cmdUpImage",(byte) (2));
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
if (true) break;

case 12:
this.state = 23;
// The prompt appears only when more than one record id is held. Otherwise _m_isclear stays True.
if (parent._allrecnid.getSize()>1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 22;
if (!_noshow) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),Common.True));
this.state = 37;
return;
case 37:
this.state = 18;
_answer = (int) result[0];
if (true) break;

case 18:
this.state = 21;
// Only a cancel answer keeps the existing field contents.
if (_answer==parent._merp._cancel) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_m_isclear = Common.False;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 24;
_cob = new erpcombobox();
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage())));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_img = new ImageViewWrapper();
if (true) break;

case 24:
this.state = 27;
// The stamp image exists only when _mapprovedxy has more than three entries. Its view index comes
// from the "Approved" entry of _mobject.
if (parent._mapprovedxy.length>3) { 
this.state = 26;
}if (true) break;

case 26:
// clear the approval stamp image
this.state = 27;
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.setBitmap((Bitmap)(Common.Null));
 if (true) break;

case 27:
this.state = 28;
parent._m_isedit = (byte) (1);
// _m_isedit is set to 1 before this call, which also receives the clear flag.
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
_mgrid = new erpgrid();
// The detail grid is the tag of the first view on the second panel.
_mgrid = (erpgrid)parent._svp2.GetView((int) (0)).getTag();
_mgrid._setischange(Common.True);
if (true) break;

case 28:
this.state = 33;
if (_m_isclear) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
_mgrid._clearalltext((int) (2));
parent._setobjecttodefault("");
 if (true) break;

case 32:
this.state = 33;
// When keeping data, only CB001 and CB005 are reset to their defaults.
parent._setobjecttodefault("CB001");
parent._setobjecttodefault("CB005");
 if (true) break;

case 33:
this.state = 36;
_mgrid._appendmsflexgrid((int) (5));
parent._setbuttonbar((int) (0),"Cancel",Common.True);
parent._setbuttonbar((int) (1),"Save",Common.True);
parent._toolbar1._settitel(parent._thewincaption+"(新建)");
_mpara = new erppublic._ftypecancel();
_mpara.Initialize();
parent._cb001_buttonclick(_mpara);
// 4 is the back key code
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",4);
 if (true) break;

case 35:
this.state = 36;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 36:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}public static class ResumableSub_cmdOpen extends BA.ResumableSub {
public ResumableSub_cmdOpen(invg03 parent,String _m_no) {
this.parent = parent;
this._m_no = _m_no;
}
invg03 parent;
String _m_no;
String _approvedcode = "";
erppublic._ftypereturn _mreturn = null;
StringBuilderWrapper sqlBuilder = null;
erprun _run = null;
String cellText = "";
int index = 0;
int pos = 0;
erpcombobox _cob = null;
List _listrs = null;
Map _temprs = null;
boolean _resuboolean = false;
int step28;
int limit28;
int step46;
int limit46;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_approvedcode = "";
_mreturn = new erppublic._ftypereturn();
sqlBuilder = new StringBuilderWrapper();
_run = new erprun();
cellText = "";
index = 0;
pos = 0;
_cob = new erpcombobox();
if (true) break;

case 1:
this.state = 56;
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
sqlBuilder.Initialize();
sqlBuilder.Append("SELECT ").Append(parent._mopenfields);
sqlBuilder.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
sqlBuilder.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
// The single parameter is passed with a leading tab before _m_no.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),sqlBuilder.ToString(),"\t"+_m_no));
this.state = 57;
return;
case 57:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
this.state = 53;
// Only row 1 of the result is read. With one row or none, nothing is filled, yet Sure is still
// returned True with default FLag and Limit.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mreturn.FLag = (int) Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2")))));
 if (true) break;

case 7:
// column 1 holds the record's user, column 0 its group
this.state = 14;
// Limit is 0 for the user's own record, 3 for one from the same group, and 4 otherwise.
if (_temprs.Get((Object)("1")).equals(parent._erppublic._landinguserno)) {
this.state = 9;
}else if (_temprs.Get((Object)("0")).equals(parent._erppublic._landinggroup)) {
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 9:
this.state = 14;
_mreturn.Limit = (int) (0);
 if (true) break;

case 11:
this.state = 14;
_mreturn.Limit = (int) (3);
 if (true) break;

case 13:
this.state = 14;
_mreturn.Limit = (int) (4);
 if (true) break;

case 14:
this.state = 15;
// Columns 0–2 hold group, user and flag, so field data starts at column 3.
pos = (int) (2);
if (true) break;

case 15:
this.state = 52;
// Both branches walk the same columns: one by position and one by the column number as a string
// key. Any change to one must be mirrored in the other.
if (parent._erppublic._sdkversion>19) { 
this.state = 17;
}else {
this.state = 35;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
// loop over the open-name triples, reading values by position
this.state = 33;
// _mopennameary holds triples from index 3: view index, combo flag, numeric flag. Every triple
// start up to _mopennamelen needs its two following entries.
step28 = (int) (3);
limit28 = parent._mopennamelen;
index = (int) (3) ;
this.state = 58;
if (true) break;

case 58:
this.state = 33;
if ((step28 > 0 && index <= limit28) || (step28 < 0 && index >= limit28)) this.state = 20;
if (true) break;

case 59:
this.state = 58;
index = index + step28;
if (true) break;

case 20:
this.state = 21;
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[index])).getTag();
if (true) break;

case 21:
this.state = 32;
// A combo field takes two columns, text then value. For example, pos 2 reads text at 3 and value
// at 4 and leaves pos at 4.
if ((parent._mopennameary[(int) (index+1)]).equals(BA.NumberToString(1))) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 32;
pos = (int) (pos+1);
cellText = BA.ObjectToString(_temprs.GetValueAt((int) (pos)));
pos = (int) (pos+1);
_cob._additem(cellText,BA.ObjectToString(_temprs.GetValueAt((int) (pos))),Common.True);
 if (true) break;

case 25:
this.state = 26;
pos = (int) (pos+1);
if (true) break;

case 26:
this.state = 31;
// A numeric flag of "1" passes the value through _val before display.
if ((parent._mopennameary[(int) (index+2)]).equals("1")) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
cellText = parent._erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt((int) (pos))));
 if (true) break;

case 30:
this.state = 31;
cellText = BA.ObjectToString(_temprs.GetValueAt((int) (pos)));
 if (true) break;

case 31:
this.state = 32;
_cob._settext(cellText);
 if (true) break;

case 32:
this.state = 59;
// Every field also records cellText through _setback, including combos, where that is the display
// text.
_cob._setback(cellText);
 if (true) break;

case 33:
this.state = 52;
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
// loop over the open-name triples, reading values by key
this.state = 51;
step46 = (int) (3);
limit46 = parent._mopennamelen;
index = (int) (3) ;
this.state = 60;
if (true) break;

case 60:
this.state = 51;
if ((step46 > 0 && index <= limit46) || (step46 < 0 && index >= limit46)) this.state = 38;
if (true) break;

case 61:
this.state = 60;
index = index + step46;
if (true) break;

case 38:
this.state = 39;
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[index])).getTag();
if (true) break;

case 39:
this.state = 50;
if ((parent._mopennameary[(int) (index+1)]).equals(BA.NumberToString(1))) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 50;
pos = (int) (pos+2);
// Same columns as the positional branch: pos advances by 2, the text is at pos-1 and the value at
// pos.
cellText = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString((pos-1)))));
_cob._additem(cellText,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(pos)))),Common.True);
 if (true) break;

case 43:
this.state = 44;
pos = (int) (pos+1);
if (true) break;

case 44:
this.state = 49;
if ((parent._mopennameary[(int) (index+2)]).equals("1")) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
cellText = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(pos)))));
 if (true) break;

case 48:
this.state = 49;
cellText = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(pos))));
 if (true) break;

case 49:
this.state = 50;
_cob._settext(cellText);
 if (true) break;

case 50:
this.state = 61;
_cob._setback(cellText);
 if (true) break;

case 51:
this.state = 52;
 if (true) break;

case 52:
this.state = 53;
// The approval state comes from CB025. The grid loads keyed by CB001, after all fields are filled.
_approvedcode = parent._getobjectvalue("CB025",(byte) (0));
parent._setapproved(_approvedcode);
Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("CB001",(byte) (0))));
this.state = 62;
return;
case 62:
this.state = 53;
_resuboolean = (Boolean) result[0];
// Image and video upload are enabled only when _mid of _m_arylimit[2] at 2 with length 1 is "Y".
parent._setbuttonandmenuenabled("cmdUpImage",(byte)(parent._erppublic._mid(ba,parent._m_arylimit[2],(int) (2),(int) (1)).equals("Y") ? 1 : 0));
parent._setbuttonandmenuenabled("cmdUpVideo",(byte)(parent._erppublic._mid(ba,parent._m_arylimit[2],(int) (2),(int) (1)).equals("Y") ? 1 : 0));
if (true) break;

case 53:
this.state = 56;
_mreturn.Sure = Common.True;
Common.ReturnFromResumableSub(this,_mreturn);
return;

case 55:
this.state = 56;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,Common.False);
return;

case 56:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
